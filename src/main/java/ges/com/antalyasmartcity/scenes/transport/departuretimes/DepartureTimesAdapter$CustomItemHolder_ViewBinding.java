/*
 * Sets a departure row holder's arrivalTime to the TextView with id text in the row; ButterKnife
 * finds this class by the holder's binary name plus _ViewBinding.
 */
package ges.com.antalyasmartcity.scenes.transport.departuretimes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class DepartureTimesAdapter$CustomItemHolder_ViewBinding implements Unbinder {
  public DepartureTimesAdapter$CustomItemHolder_ViewBinding(
      DepartureTimesAdapter.CustomItemHolder target, View source) {
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.text, "field 'arrivalTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
