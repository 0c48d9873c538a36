/*
 * Fills the fragment's six view fields from the inflated layout by resource id. This lets
 * NotificationFragment use title, back, menu, the list, the refresh panel and the card right after
 * ButterKnife.bind. findRequiredViewAsType throws if any id is missing or has the wrong widget
 * type.
 */
package ges.com.antalyasmartcity.scenes.settings.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  /**
   * Nothing is detached, so the fields keep pointing at the old views.
   */
  @Override
  public void unbind() {
  }
}
