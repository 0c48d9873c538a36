/*
 * Binds the fragment's public view fields to views in the inflated layout by id, and sends clicks
 * on the gender view to genderOnClick. Every lookup is required, so a missing or wrongly typed
 * view fails at bind time with a message naming the field.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class InformationFragment_ViewBinding implements Unbinder {
  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'userEmail'", EditText.class);
    // userTc is bound to the tckn id and userPassport to pasport, so the layout must keep these
    // ids.
    target.userTc = Utils.findRequiredViewAsType(source, R.id.tckn, "field 'userTc'", EditText.class);
    target.userPassport = Utils.findRequiredViewAsType(source, R.id.pasport, "field 'userPassport'", EditText.class);
    View view;
    // The gender view is looked up once and serves as both the field and the click source.
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.gender, "field 'userGender' and method 'genderOnClick'");
    target.userGender = Utils.castView(view, R.id.gender, "field 'userGender'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.genderOnClick(v);
      }
    });
    target.citizenStatus = Utils.findRequiredViewAsType(source, R.id.citizen_status, "field 'citizenStatus'", Switch.class);
    target.passportText = Utils.findRequiredViewAsType(source, R.id.passport_text, "field 'passportText'", TextView.class);
    target.tcknText = Utils.findRequiredViewAsType(source, R.id.tckn_text, "field 'tcknText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.townText = Utils.findRequiredViewAsType(source, R.id.district_text, "field 'townText'", TextView.class);
    target.neighborhoodText = Utils.findRequiredViewAsType(source, R.id.neighborhood_text, "field 'neighborhoodText'", TextView.class);
  }

  /**
   * Empty, so the bound fields and the gender click listener stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
