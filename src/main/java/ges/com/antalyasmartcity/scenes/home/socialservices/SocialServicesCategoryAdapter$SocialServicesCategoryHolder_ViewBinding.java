/*
 * Fills the cell fields of the adapter's inner SocialServicesCategoryHolder: the category title
 * from the title ID and the clickable parentView. The dollar sign matches the inner class's binary
 * name, which is how ButterKnife.bind locates this class.
 */
package ges.com.antalyasmartcity.scenes.home.socialservices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SocialServicesCategoryAdapter$SocialServicesCategoryHolder_ViewBinding implements Unbinder {
    public SocialServicesCategoryAdapter$SocialServicesCategoryHolder_ViewBinding(SocialServicesCategoryAdapter.SocialServicesCategoryHolder target, View source) {
        target.titleMuni = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleMuni'", TextView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
