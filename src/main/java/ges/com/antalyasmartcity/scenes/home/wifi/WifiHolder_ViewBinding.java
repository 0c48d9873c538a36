/*
 * Binds the Wi-Fi row's list and button for WifiHolder; the list comes from the id recyclerWifi,
 * which differs from the field name.
 */
package ges.com.antalyasmartcity.scenes.home.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WifiHolder_ViewBinding implements Unbinder {
  public WifiHolder_ViewBinding(WifiHolder target, View source) {
    target.rvHomeWifi = Utils.findRequiredViewAsType(source, R.id.recyclerWifi, "field 'rvHomeWifi'", RecyclerView.class);
    target.allButton = Utils.findRequiredViewAsType(source, R.id.allButton, "field 'allButton'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
