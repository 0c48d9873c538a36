package ges.com.antalyasmartcity.scenes.settings.profile.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class FavoritesAdapter$FavoriteHolder_ViewBinding implements Unbinder {
   /**
    * Run by ButterKnife.bind in FavoriteHolder. Each id must exist in
    * activities_favorite_inside_adapter, and each field name must match a public holder field.
    */
   public FavoritesAdapter$FavoriteHolder_ViewBinding(FavoritesAdapter.FavoriteHolder holder, View view) {
      holder.imageFavorite = c_2.b(view, R.id.image, "field 'imageFavorite'", ImageView.class);
      holder.titleFavorite = c_2.b(view, R.id.title, "field 'titleFavorite'", TextView.class);
      holder.typeFavorite = c_2.b(view, R.id.type, "field 'typeFavorite'", TextView.class);
      holder.dateFavorite = c_2.b(view, R.id.date, "field 'dateFavorite'", TextView.class);
      holder.likesAndFavorites = c_2.b(view, R.id.likesAndFavorites, "field 'likesAndFavorites'", ImageView.class);
      holder.parentView = c_2.b(view, R.id.parentView, "field 'parentView'", RelativeLayout.class);
   }
}
