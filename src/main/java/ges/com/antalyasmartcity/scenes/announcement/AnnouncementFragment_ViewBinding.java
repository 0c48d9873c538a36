/*
 * Looks up eight views of the announcement screen by id and stores each in a field of the
 * fragment, checked against its expected type. All the work happens in the constructor, and
 * nothing is kept afterwards.
 */
package ges.com.antalyasmartcity.scenes.announcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

/**
 * Fills the fragment's fields from announcement_fragment.
 */
public class AnnouncementFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup uses findRequiredViewAsType. A missing id or a view of another type throws here
   * instead of leaving a null field; the quoted name only labels that error.
   */
  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.tabAnnouncement = Utils.findRequiredViewAsType(source, R.id.tabLayoutAnnouncement, "field 'tabAnnouncement'", TabLayout.class);
    target.image_date = Utils.findRequiredViewAsType(source, R.id.image_date, "field 'image_date'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.announcment_search, "field 'search'", EditText.class);
    target.announcementRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'announcementRv'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
  }

  /**
   * No listener is attached and no reference is kept, so there is nothing to release; the
   * fragment's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
