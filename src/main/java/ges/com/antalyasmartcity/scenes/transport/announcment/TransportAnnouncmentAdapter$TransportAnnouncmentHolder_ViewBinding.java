/*
 * Looks up the six views of one announcement row by resource id and stores them in the holder's
 * public fields, so the adapter can fill them without searching the row again.
 */
package ges.com.antalyasmartcity.scenes.transport.announcment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TransportAnnouncmentAdapter$TransportAnnouncmentHolder_ViewBinding implements Unbinder {
  public TransportAnnouncmentAdapter$TransportAnnouncmentHolder_ViewBinding(
      TransportAnnouncmentAdapter.TransportAnnouncmentHolder target, View source) {
    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // naming the quoted field, instead of leaving a null.
    target.announcmentImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'announcmentImage'", ImageView.class);
    target.announcmentDate = Utils.findRequiredViewAsType(source, R.id.announcement_date, "field 'announcmentDate'", TextView.class);
    target.announcmentHour = Utils.findRequiredViewAsType(source, R.id.announcement_hour, "field 'announcmentHour'", TextView.class);
    target.announcmentTitle = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'announcmentTitle'", TextView.class);
    target.announcmentDesc = Utils.findRequiredViewAsType(source, R.id.announcement_desc, "field 'announcmentDesc'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
  }

  /**
   * Releases nothing; the holder's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
