/*
 * Shows saved transport alarms in a RecyclerView, one row per AlarmModel with its title, stop id
 * and route name. Tapping a row's directions area hands the alarm to the parent
 * TransportAlarmFragment, which opens the edit form in its frame. Tapping the delete control
 * records the row index in selectedPosition and sends a delete request that reports back to this
 * adapter. The success string for the delete is checked in onFailure and the failure string in
 * onSuccess. On success the row is removed and the parent's empty view appears once the list is
 * empty.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.transport.model.TransportMarker;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.alarm.AlarmModel;
import ges.com.antalyasmartcity.api.models.transport.alarm.TransportAlarmRequest;

import java.util.ArrayList;

public class TransportAlarmAdapter extends RecyclerView.Adapter implements ResponseCallback{

    public Context context;
    /**
     * The caller's list object is stored as is, so removing a row here also removes it from the
     * list the caller holds.
     */
    public ArrayList<AlarmModel> alarms;
    /**
     * Row index of the delete in flight. It is set before the request is sent so that onFailure
     * knows which entry to remove.
     */
    public int selectedPosition = 0;
    /**
     * Cast to TransportAlarmFragment in the click handlers and in onFailure, so it must be that
     * type or those casts throw.
     */
    public TransportMarker parentFragment;
    /**
     * Supplies the isOnline check and hideLoading, and is handed to each delete request.
     */
    public FragmentHost presenter;


    public TransportAlarmAdapter(Context context,FragmentHost presenter, TransportMarker parentFragment, ArrayList<AlarmModel> alarms) {
        this.context = context;
        this.alarms = alarms;
        this.parentFragment = parentFragment;
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Row holder bound through ButterKnife. Its constructor turns the reused maps_and_phone
     * control into a delete button.
     */
    public class CustomItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.directions)
        public LinearLayout directions;
        @BindView(R.id.busline_number)
        public TextView number;
        @BindView(R.id.busline_my_name)
        public TextView name;
        @BindView(R.id.busline_name)
        public TextView buslineName;
        @BindView(R.id.alarm_image)
        public ImageView alarmImage;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.maps_and_phone)
        public LinearLayout deleteClick;
        @BindView(R.id.maps_and_phone_image)
        public ImageView deleteImage;
        @BindView(R.id.maps_and_phone_text)
        public TextView deleteText;

        public CustomItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Alarm rows do not show the alarm icon, because the whole list already consists of
            // alarms.
            alarmImage.setVisibility(View.GONE);
            deleteImage.setImageResource(R.drawable.ic_delete);
            deleteText.setText(R.string.delete);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Attaching it here as
        // well would fail when the row is added.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_transport, viewGroup, false);
        RecyclerView.ViewHolder rcv = new CustomItemHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder creates only CustomItemHolder.
        CustomItemHolder myHolder = (CustomItemHolder) viewHolder;

        final AlarmModel alarmModel = alarms.get(i);
        myHolder.name.setText(alarmModel.getTitle());
        // The concatenation turns the stop id into a String, so setText receives the id as text.
        myHolder.number.setText(alarmModel.getStopId() + "");
        myHolder.buslineName.setText(alarmModel.getRouteName());

        // Switches the parent from its list to its form frame, highlights the create tab, and
        // opens the add fragment in edit mode for this alarm, with the title bar hidden.
        myHolder.directions.setOnClickListener(view -> {
            TransportAlarmFragment parent = (TransportAlarmFragment)parentFragment;
            parent.frameAlarm.setVisibility(View.VISIBLE);
            parent.recyclerAlarm.setVisibility(View.GONE);
            parent.highlightTab(R.id.alarm_create);
            parent.showFragment(TransportAlarmAddFragment.newInstance(parent, alarmModel, false));
        });

        myHolder.deleteClick.setOnClickListener(view -> {

            // The delete is sent only when isOnline() returns true. Otherwise the network warning
            // is shown.
            if (presenter.isOnline()){
                // i is the index at bind time. After a removal, notifyDataSetChanged rebinds every
                // row, so the listeners pick up the shifted indices.
                selectedPosition = i;
                TransportAlarmRequest request = new TransportAlarmRequest(this,presenter);
                presenter.hideLoading();
               request.requestDelete(alarmModel.getId());
            }else {
                AppDialog.showWarning(context,context.getString(R.string.network_info_title),context.getString(R.string.network_info_content));
            }

        });

    }


    @Override
    public void onFailure(Object response) {
        // On a delete success the row at selectedPosition is removed. For example, with three
        // alarms and index 1 deleted, two rows stay and all rows are rebound.
        if (response.equals("SUCCESS_ALARM_DELETE")){
            alarms.remove(selectedPosition);
            notifyDataSetChanged();
            // When the last alarm is removed, the size becomes 0 and the parent's empty view is
            // shown.
            if (alarms.size() == 0){
                TransportAlarmFragment parent = (TransportAlarmFragment)parentFragment;
                parent.empty.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onSuccess(Object data) {
        // A null result is ignored. Only the delete failure string shows the try-again warning,
        // and any other value is ignored.
        if (data == null){
            return;
        }
        if (data.equals("FAIL_ALARM_DELETE")){
            AppDialog.showWarning(context,context.getString(R.string.warning),context.getString(R.string.try_again));
        }
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }
}
