/*
 * Fills an ActivitiesOtherDatesAdapter row's date and hour text views from its inflated view. It
 * throws if either id is missing or of the wrong type. Unbinding releases nothing.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class ActivitiesOtherDatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ActivitiesOtherDatesAdapter$ViewHolder_ViewBinding(ActivitiesOtherDatesAdapter.ViewHolder target,
      View source) {
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.hourText = Utils.findRequiredViewAsType(source, R.id.hourText, "field 'hourText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
