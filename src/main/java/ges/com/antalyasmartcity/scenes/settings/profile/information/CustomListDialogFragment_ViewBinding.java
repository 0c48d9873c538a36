/*
 * Fills CustomListDialogFragment's RecyclerView, the otherClick layout and the cancel text by id
 * when ButterKnife.bind runs in onCreateView. Each lookup throws if its view is missing or has
 * another class. unbind is empty, so the fields keep their views.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.information;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class CustomListDialogFragment_ViewBinding implements Unbinder {
   public CustomListDialogFragment_ViewBinding(CustomListDialogFragment fragment, View view) {
      fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      fragment.otherClick = Utils.findRequiredViewAsType(view, R.id.other_click, "field 'otherClick'", RelativeLayout.class);
      fragment.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", TextView.class);
   }

  @Override
  public void unbind() {
  }
}
