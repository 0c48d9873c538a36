/*
 * Copies six views out of a favorites row into a FavoriteHolder's fields by looking each one up by
 * id with Butter Knife's findRequiredViewAsType. That call checks that the view exists and has the
 * requested class, and otherwise throws an error that names the field from the description string.
 * All the work happens in the constructor when ButterKnife.bind runs for the holder. unbind is
 * empty, so the fields keep their views afterwards.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class FavoritesAdapter$FavoriteHolder_ViewBinding implements Unbinder {
   public FavoritesAdapter$FavoriteHolder_ViewBinding(FavoritesAdapter.FavoriteHolder holder, View view) {
      holder.imageFavorite = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageFavorite'", ImageView.class);
      holder.titleFavorite = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleFavorite'", TextView.class);
      holder.typeFavorite = Utils.findRequiredViewAsType(view, R.id.type, "field 'typeFavorite'", TextView.class);
      holder.dateFavorite = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateFavorite'", TextView.class);
      holder.likesAndFavorites = Utils.findRequiredViewAsType(view, R.id.likesAndFavorites, "field 'likesAndFavorites'", ImageView.class);
      holder.parentView = Utils.findRequiredViewAsType(view, R.id.parentView, "field 'parentView'", RelativeLayout.class);
   }

  @Override
  public void unbind() {
  }
}
