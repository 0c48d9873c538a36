/*
 * Looks up the title view as a TextView, failing if the id is absent, then throws null, which
 * raises a NullPointerException, so the constructor never completes; unbind does nothing.
 */
package ges.com.antalyasmartcity.scenes.smartcities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SmartCitiesFragment_ViewBinding implements Unbinder {
    public SmartCitiesFragment_ViewBinding(SmartCitiesFragment smartCitiesFragment, View view) {
        // the fragment declares no field to receive the view
        TextView title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        throw null;
    }

  @Override
  public void unbind() {
  }
}
