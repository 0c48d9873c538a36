/*
 * Binds TransportFragment's views for ButterKnife; ButterKnife.bind(this, v) in the fragment's
 * onCreateView builds this class with the fragment and its inflated layout. The constructor looks
 * up each view by id in source and stores the ones the fragment keeps as fields. It gives each
 * clickable view a debounced listener that forwards to transportPanelOnClick, where the view's id
 * picks the action. Every lookup is required, so a layout that lacks one of these ids throws
 * during binding rather than leaving a null field.
 */
package ges.com.antalyasmartcity.scenes.transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportFragment_ViewBinding implements Unbinder {
  public TransportFragment_ViewBinding(final TransportFragment target, View source) {
    // findRequiredViewAsType finds the view and casts it. It throws with the quoted description
    // when the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    // view is reused for each view that needs both a field and a listener, so the cast and
    // setOnClickListener act on the same lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.bg_transparent, "field 'bgTransparent' and method 'transportPanelOnClick'");
    target.bgTransparent = Utils.castView(view, R.id.bg_transparent, "field 'bgTransparent'", LinearLayout.class);
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in a task posted to the main thread. Two fast taps, even on different tabs, therefore run
    // transportPanelOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    // The two panel layouts are bound as fields only; clicks on them get no listener here.
    target.secondPanel = Utils.findRequiredViewAsType(source, R.id.panel_second, "field 'secondPanel'", LinearLayout.class);
    target.thirdPanel = Utils.findRequiredViewAsType(source, R.id.panel_third, "field 'thirdPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'transportPanelOnClick'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.where_bus, "field 'whereIsBus' and method 'transportPanelOnClick'");
    target.whereIsBus = Utils.castView(view, R.id.where_bus, "field 'whereIsBus'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_stop, "field 'lineStop' and method 'transportPanelOnClick'");
    target.lineStop = Utils.castView(view, R.id.line_stop, "field 'lineStop'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_show, "field 'showPanel' and method 'transportPanelOnClick'");
    target.showPanel = Utils.castView(view, R.id.panel_show, "field 'showPanel'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    // snackBarLayout holds the location settings snackbar shown from requestLocationPermission.
    target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    // From here on the views are bound for clicks only and get no field; TransportFragment knows
    // them only by id in transportPanelOnClick.
    view = Utils.findRequiredView(source, R.id.announcement, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filling_places, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    // Clicks on panel also reach transportPanelOnClick, where no case matches, so they end at the
    // default return.
    view = Utils.findRequiredView(source, R.id.panel, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm, "method 'transportPanelOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transportPanelOnClick(v);
      }
    });
  }

  /**
   * Clears nothing: after unbind the fields still hold their views and the listeners stay
   * attached.
   */
  @Override
  public void unbind() {
  }
}
