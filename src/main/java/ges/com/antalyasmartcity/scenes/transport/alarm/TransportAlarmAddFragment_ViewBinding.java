/*
 * Assigns the alarm form fragment's view fields by looking up each required view by id and casting
 * it to the field's type. ButterKnife's Utils throws if any view is missing. It also attaches a
 * TextWatcher to the stop search field. After every edit, that watcher shows the clear-stop icon
 * only for non-empty text and hides the stop results. unbind is empty, so the watcher stays
 * attached and the fragment's fields remain set.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportAlarmAddFragment_ViewBinding implements Unbinder {
    /**
     * Keeps a reference to the listener added to the stop search field.
     */
    public TextWatcher searchStopWatcher;

    public TransportAlarmAddFragment_ViewBinding(final TransportAlarmAddFragment transportAlarmAddFragment, View view) {
        transportAlarmAddFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        transportAlarmAddFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        transportAlarmAddFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        transportAlarmAddFragment.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layoutDetail, "field 'layoutTitle'", LinearLayout.class);
        // The view is looked up once and used both for the searchStopText field and for attaching
        // the watcher.
        View view2 = Utils.findRequiredView(view, R.id.search_stop, "field 'searchStopText' and method 'searchStationText'");
        transportAlarmAddFragment.searchStopText = Utils.castView(view2, R.id.search_stop, "field 'searchStopText'", EditText.class);
        // The watcher reads clearStopSearch and rvStop only when it fires. So assigning them
        // further down works, as long as no text change happens while this constructor runs.
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // castParam checks that the Editable is a CharSequence before length is read.
                // Clearing the field to "" hides the icon, and any character shows it.
                transportAlarmAddFragment.clearStopSearch.setVisibility(Utils.castParam(editable, "afterTextChanged", 0, "searchStationText", 0, CharSequence.class).length() > 0 ? View.VISIBLE : View.GONE);
                // Any edit hides the old results. They become visible again only when a new stop
                // list arrives in the fragment's onFailure.
                transportAlarmAddFragment.rvStop.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        this.searchStopWatcher = watcher;
        ((TextView) view2).addTextChangedListener(watcher);
        transportAlarmAddFragment.clearStopSearch = Utils.findRequiredViewAsType(view, R.id.clear_stop, "field 'clearStopSearch'", ImageView.class);
        transportAlarmAddFragment.searchRouteText = Utils.findRequiredViewAsType(view, R.id.search_route, "field 'searchRouteText'", TextView.class);
        transportAlarmAddFragment.clearRouteSearch = Utils.findRequiredViewAsType(view, R.id.clear_routes, "field 'clearRouteSearch'", ImageView.class);
        transportAlarmAddFragment.stopName = Utils.findRequiredViewAsType(view, R.id.stop_name, "field 'stopName'", TextView.class);
        transportAlarmAddFragment.routeName = Utils.findRequiredViewAsType(view, R.id.line_name, "field 'routeName'", TextView.class);
        transportAlarmAddFragment.rvStop = Utils.findRequiredViewAsType(view, R.id.stop_list, "field 'rvStop'", RecyclerView.class);
        transportAlarmAddFragment.rvRoute = Utils.findRequiredViewAsType(view, R.id.route_list, "field 'rvRoute'", RecyclerView.class);
        transportAlarmAddFragment.hourSelect = Utils.findRequiredViewAsType(view, R.id.hour_select, "field 'hourSelect'", TextView.class);
        transportAlarmAddFragment.daySelect = Utils.findRequiredViewAsType(view, R.id.day_select, "field 'daySelect'", TextView.class);
        transportAlarmAddFragment.save = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'save'", Button.class);
        transportAlarmAddFragment.cancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'cancel'", Button.class);
        // alarmTitle and searchStopText have no @BindView in the fragment, and are assigned only
        // here.
        transportAlarmAddFragment.alarmTitle = Utils.findRequiredViewAsType(view, R.id.alarm_title, "field 'alarmTitle'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
