/*
 * Wires the fragment's views by layout id for ButterKnife, and must run before the fragment reads
 * any view field. The constructor looks up each required view in source, casts it and assigns it
 * to the fragment. It attaches text watchers to the stop and route search fields, and sends clicks
 * on the clear-stop icon and the delete, save and cancel buttons to ClickTransportationAdd through
 * debounced listeners. The watchers act only while the fragment's stopMode is null, so filling the
 * fields in edit mode leaves the layout alone.
 */
package ges.com.antalyasmartcity.scenes.transport.favorities.favoritiesadd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportFavoritiesAddFragment_ViewBinding implements Unbinder {

    /**
     * Each required lookup throws if the id is missing or the view has another type, naming the
     * field in the message.
     */
    public TransportFavoritiesAddFragment_ViewBinding(final TransportFavoritiesAddFragment target, View source) {

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.myTitleName = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'myTitleName'", EditText.class);
        // One lookup serves both the field and its watcher, which is why the message names a field
        // and a method.
        View view = Utils.findRequiredView(source, R.id.search_stop, "field 'searchStopText' and method 'searchStationText'");
        target.searchStopText = Utils.castView(view, R.id.search_stop, "field 'searchStopText'", EditText.class);

        searchStopWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence c = Utils.castParam(s, "afterTextChanged", 0, "searchStationText", 0, CharSequence.class);
                if (target.stopMode == null) {
                    target.routeSearch.setVisibility(c.length() > 0 ? View.GONE : View.VISIBLE);
                    target.clearStopSearch.setVisibility(c.length() <= 0 ? View.GONE : View.VISIBLE);
                    target.rvStop.setVisibility(View.GONE);

                    if (c.length() == 0)
                        target.selectTextLayout.setVisibility(View.GONE);

                }
            }
        };

        ((TextView) view).addTextChangedListener(searchStopWatcher);
        // The fragment later sets its own listener on this same view after binding, which replaces
        // this forward.
        view = Utils.findRequiredView(source, R.id.clear_stop, "field 'clearStopSearch' and method 'ClickTransportationAdd'");
        target.clearStopSearch = Utils.castView(view, R.id.clear_stop, "field 'clearStopSearch'", ImageView.class);

        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickTransportationAdd(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_route, "field 'searchRouteText' and method 'searchRouteText'");
        target.searchRouteText = Utils.castView(view, R.id.search_route, "field 'searchRouteText'", EditText.class);

        searchRouteWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence c = Utils.castParam(s, "afterTextChanged", 0, "searchRouteText", 0, CharSequence.class);
                if (target.stopMode == null) {
                    target.stopSearch.setVisibility(c.length() > 0 ? View.GONE : View.VISIBLE);
                    target.clearRouteSearch.setVisibility(c.length() <= 0 ? View.GONE : View.VISIBLE);
                    target.rvRoute.setVisibility(View.GONE);
                    if (c.length() == 0)
                        target.selectTextLayout.setVisibility(View.GONE);

                }
            }
        };

        ((TextView) view).addTextChangedListener(searchRouteWatcher);
        // Bound without a click listener; its clicks are handled only by the listener the fragment
        // sets.
        target.clearRouteSearch = Utils.findRequiredViewAsType(source, R.id.clear_routes, "field 'clearRouteSearch'", ImageView.class);
        target.stopSearch = Utils.findRequiredViewAsType(source, R.id.stop_search, "field 'stopSearch'", RelativeLayout.class);
        target.routeSearch = Utils.findRequiredViewAsType(source, R.id.route_search, "field 'routeSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'deleteFavorities' and method 'ClickTransportationAdd'");
        target.deleteFavorities = Utils.castView(view, R.id.btn_delete, "field 'deleteFavorities'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickTransportationAdd(clickedView);
            }
        });
        target.rvStop = Utils.findRequiredViewAsType(source, R.id.stop_list, "field 'rvStop'", RecyclerView.class);
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.route_list, "field 'rvRoute'", RecyclerView.class);
        target.selectedText = Utils.findRequiredViewAsType(source, R.id.select_stop_route_text, "field 'selectedText'", TextView.class);
        target.selectTextTitle = Utils.findRequiredViewAsType(source, R.id.select_stop_route_title, "field 'selectTextTitle'", TextView.class);
        target.selectTextLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'selectTextLayout'", RelativeLayout.class);
        target.textLayout = Utils.findRequiredViewAsType(source, R.id.text, "field 'textLayout'", TextView.class);

        // Save and cancel get no field, only a click forward.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'ClickTransportationAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickTransportationAdd(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'ClickTransportationAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ClickTransportationAdd(clickedView);
            }
        });
    }

    /**
     * Held as fields so the binding keeps a reference to both watchers.
     */
    public TextWatcher searchRouteWatcher;

    public TextWatcher searchStopWatcher;

  /**
   * Releases nothing; the watchers and click listeners stay attached to the views.
   */
  @Override
  public void unbind() {
  }
}
