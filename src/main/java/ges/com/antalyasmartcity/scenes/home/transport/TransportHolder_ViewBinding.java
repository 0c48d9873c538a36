/*
 * Looks up each view of a transport row by its resource id and stores it in the matching
 * TransportHolder field. ButterKnife.bind in the holder's constructor creates this object, so all
 * lookups happen in that one call, and unbind leaves every field as it is.
 */
package ges.com.antalyasmartcity.scenes.home.transport;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportHolder_ViewBinding implements Unbinder {
  public TransportHolder_ViewBinding(TransportHolder target, View source) {
    // findRequiredViewAsType throws IllegalStateException, naming the field text passed here, when
    // the id is absent or the view is not a TextView.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.lastUsage = Utils.findRequiredViewAsType(source, R.id.lastUsage, "field 'lastUsage'", TextView.class);
    target.lastReload = Utils.findRequiredViewAsType(source, R.id.lastReload, "field 'lastReload'", TextView.class);
    target.stopNo1 = Utils.findRequiredViewAsType(source, R.id.stopNo1, "field 'stopNo1'", TextView.class);
    target.stopName1 = Utils.findRequiredViewAsType(source, R.id.stopName1, "field 'stopName1'", TextView.class);
    target.distance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'distance1'", TextView.class);
    target.stopNo2 = Utils.findRequiredViewAsType(source, R.id.stopNo2, "field 'stopNo2'", TextView.class);
    target.stopName2 = Utils.findRequiredViewAsType(source, R.id.stopName2, "field 'stopName2'", TextView.class);
    target.distance2 = Utils.findRequiredViewAsType(source, R.id.distance2, "field 'distance2'", TextView.class);
  }

  /**
   * Nothing is released, and the holder's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
