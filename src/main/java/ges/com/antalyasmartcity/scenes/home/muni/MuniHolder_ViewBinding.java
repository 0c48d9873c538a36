/*
 * Fills MuniHolder's grid and button fields from the row layout. It uses the recyclerMuni and
 * allButton IDs that HelpContactHolder_ViewBinding also uses. A missing or wrongly typed view
 * makes findRequiredViewAsType throw while the holder is built.
 */
package ges.com.antalyasmartcity.scenes.home.muni;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MuniHolder_ViewBinding implements Unbinder {
    public MuniHolder_ViewBinding(MuniHolder target, View source) {
        target.rvHomeMuni = Utils.findRequiredViewAsType(source, R.id.recyclerMuni, "field 'rvHomeMuni'", RecyclerView.class);
        target.allButton = Utils.findRequiredViewAsType(source, R.id.allButton, "field 'allButton'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
