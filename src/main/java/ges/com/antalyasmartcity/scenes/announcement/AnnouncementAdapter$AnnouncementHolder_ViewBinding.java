/*
 * Looks up each view of an item_announcement row by id and stores it in the matching field of an
 * AnnouncementHolder, all in the constructor.
 */
package ges.com.antalyasmartcity.scenes.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

/**
 * Fills the holder's fields from item_announcement.
 */
public class AnnouncementAdapter$AnnouncementHolder_ViewBinding implements Unbinder {
  public AnnouncementAdapter$AnnouncementHolder_ViewBinding(AnnouncementAdapter.AnnouncementHolder target, View source) {
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field given here in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.announcement_date, "field 'date'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.announcement_hour, "field 'hour'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.announcement_desc, "field 'summary'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
