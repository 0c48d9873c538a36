/*
 * Binds the four views of one travel guide category row (container, icon, search icon, title) onto
 * a story adapter holder by id. Every view is required, so the row layout must contain each id or
 * the constructor throws.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class TravelGuideStoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs through ButterKnife.bind from the holder's constructor, so the fields are set before any
   * bind call reads them.
   */
  public TravelGuideStoryAdapter$ViewHolder_ViewBinding(final TravelGuideStoryAdapter.ViewHolder target,
      View source) {
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
