/*
 * Fills the single grid field of the top-level SocialServicesCategoryHolder from the recyclerMuni
 * ID, the one the municipality rows use, so this row's layout must name its list with that ID.
 */
package ges.com.antalyasmartcity.scenes.home.socialservices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SocialServicesCategoryHolder_ViewBinding implements Unbinder {
    public SocialServicesCategoryHolder_ViewBinding(SocialServicesCategoryHolder target, View source) {
        target.rvHomeSocialService = Utils.findRequiredViewAsType(source, R.id.recyclerMuni, "field 'rvHomeSocialService'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
