/*
 * Shows liked or favorited items in a RecyclerView and turns taps on a row's icon into like or
 * favorite requests. The type string decides which: "likes" sends a LikeRequest with false, and
 * "favorites" sends a FavoriteRequest with the negated current flag. Both check isBackEnabled and
 * isOnline first. Each tap records its row in selectedPosition, which onFailure later reads to
 * drop that row and update the owning fragment's empty state. Row taps open a detail screen chosen
 * by module id and hand it this adapter and the row position. onItemShared and onItemOpened then
 * remove the row or reload the list depending on the state they are given.
 */
package ges.com.antalyasmartcity.scenes.settings.profile.favorites;

import es.dmoral.toasty.Toasty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.favorite.FavoriteRequest;
import app.favorite.LikeRequest;
import app.net.settings.InteractivitiesRequest;
import app.prefs.FragmentHost;
import app.ui.adapters.ItemActionListener;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesDetailFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.likes.LikesFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesDetailFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelDetailFragment;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResponseCallback, ItemActionListener {

    /**
     * Supplies the context and strings, and is cast to FavoritesFragment or LikesFragment in the
     * callbacks, so its class must match type.
     */
    public Fragment fragment;
    public ArrayList<GenericDetailModel> items;
    public FragmentHost presenter;
    /**
     * The shown branches handle "likes" and "favorites"; onFailure treats every value other than
     * "likes" as favorites and casts fragment to match.
     */
    public String type;
    /**
     * Row of the last icon tap, written just before each request goes out and read by onFailure to
     * pick the row to remove.
     */
    public int selectedPosition;

    public FavoritesAdapter(Fragment fragment, String type, ArrayList<GenericDetailModel> items, FragmentHost fragmentHost, int selectedPosition) {
        this.fragment = fragment;
        this.items = items;
        this.presenter = fragmentHost;
        this.type = type;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not stay with its item after a removal shifts the
        // list.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onItemShared(int position, boolean isFavorite) {
        // Acts only when hosted by FavoritesFragment. false removes the row at position, which
        // must lie inside items, and refreshes the empty animation; true replaces the fragment's
        // presenter with a new InteractivitiesRequest and reloads the whole list.
        if (fragment instanceof FavoritesFragment) {
            if (!isFavorite && items.size() > 0) {
                items.remove(position);
                notifyDataSetChanged();
                ((FavoritesFragment) fragment).updateEmptyAnimation(items.isEmpty());
            } else if (isFavorite) {
                // Reload the favorites list from the server
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                // loadInteractivities is given the moduleId field of this new request object.
                favoritesFragment.presenter = new InteractivitiesRequest(favoritesFragment, favoritesFragment.navigator);
                favoritesFragment.hideLoading();
                InteractivitiesRequest request = favoritesFragment.presenter;
                request.loadInteractivities(request.moduleId);
            }
        }
    }

    /**
     * Follows the same rules as onItemShared, for the likes list.
     */
    @Override
    public void onItemOpened(int position, boolean isLike) {
        if (fragment instanceof LikesFragment) {
            if (!isLike && items.size() > 0) {
                items.remove(position);
                notifyDataSetChanged();
                ((LikesFragment) fragment).setEmptyStateVisible(items.isEmpty());
            } else if (isLike) {
                ((LikesFragment) fragment).loadLikes();
            }
        }
    }

    @Override
    public void onFavoriteToggled(int position, boolean favorite) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the fragment's context; attachToRoot is false because the
        // RecyclerView attaches each row itself.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.activities_favorite_inside_adapter, parent, false);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteHolder favoriteHolder = (FavoriteHolder) holder;
        GenericDetailModel model = items.get(position);
        // type must not be null, because equals is called on it. A value matching neither string
        // leaves the icon and listener as the layout or an earlier bind of a recycled holder left
        // them.
        if (type.equals("likes")) {
            favoriteHolder.likesAndFavorites.setImageResource(R.drawable.ic_like_select);
            favoriteHolder.likesAndFavorites.setOnClickListener((View view) -> {
                // The request goes out only when isBackEnabled() and isOnline() both return true.
                // The first false shows the sign-in dialog, the second the network warning.
                if (presenter.isBackEnabled()) {
                    if (presenter.isOnline()) {
                        selectedPosition = position;
                        presenter.hideLoading();
                        // Always sends false, so a tap in the likes list only withdraws a like; a
                        // row for module 10, detail 42 sends (10, 42, false).
                        new LikeRequest(FavoritesAdapter.this, presenter, position).sendLike(model.getModuleId(), model.getDetailId(), false);
                    } else {
                        AppDialog.showWarning(fragment.getContext(), fragment.getString(R.string.network_info_title), fragment.getString(R.string.network_info_content));
                    }
                } else {
                    AppDialog.showSignInDialog(fragment.getActivity());
                }
            });
        } else if (type.equals("favorites")) {
            favoriteHolder.likesAndFavorites.setImageResource(R.drawable.ic_bookmark_select);


            favoriteHolder.likesAndFavorites.setOnClickListener((View view) -> {
                if (presenter.isBackEnabled()) {
                    if (presenter.isOnline()) {
                        selectedPosition = position;
                        presenter.hideLoading();
                        // Sends the opposite of the row's current flag: a row whose
                        // getUserFavorited() is true sends false.
                        new FavoriteRequest(FavoritesAdapter.this, presenter, position).sendFavorite(model.getModuleId(), model.getDetailId(), !model.getUserFavorited());
                    } else {
                        AppDialog.showWarning(fragment.getContext(), fragment.getString(R.string.network_info_title), fragment.getString(R.string.network_info_content));
                    }

                } else {
                    AppDialog.showSignInDialog(fragment.getActivity());
                }
            });
        }

        // INVISIBLE rather than GONE keeps the date's space, so rows without a date keep the same
        // layout; the date is formatted from the pattern yyyy-MM-dd HH:mm:ss.
        if (model.getDate() != null) {
            fragment.getContext();
            favoriteHolder.dateFavorite.setVisibility(View.VISIBLE);
            favoriteHolder.dateFavorite.setText(DateUtils.formatShortDate(model.getDate(),"yyyy-MM-dd HH:mm:ss"));
        } else {
            favoriteHolder.dateFavorite.setVisibility(View.INVISIBLE);
        }
        favoriteHolder.titleFavorite.setText(model.getHeader());
        // Rows with module id 6 get a fixed local drawable, fitted with FIT_CENTER, instead of
        // loading getImageLink.
        if (model.getModuleId() != 6) {
            AppUtils.loadImage(fragment.getContext(), model.getImageLink(), favoriteHolder.imageFavorite);
        } else {
            favoriteHolder.imageFavorite.setImageResource(R.drawable.ic_taxi);
            favoriteHolder.imageFavorite.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        favoriteHolder.typeFavorite.setText(model.getModuleName());

        // Module ids 10 and 1 open ActivitiesDetailFragment with the detail id as a string, 15
        // opens TravelDetailFragment with the whole model, and 13 opens
        // SocialServicesDetailFragment.
        if (model.getModuleId() == 10 || model.getModuleId() == 1) {
            favoriteHolder.parentView.setOnClickListener(view -> presenter.replaceFragment(ActivitiesDetailFragment.newInstance(model.getModuleId(), model.getDetailId() + "", this, position)));
        } else if (model.getModuleId() == 15) {
            favoriteHolder.parentView.setOnClickListener(view -> presenter.replaceFragment(TravelDetailFragment.newInstance(model, model.getModuleId(), this, position)));
        } else if (model.getModuleId() == 13) {
            favoriteHolder.parentView.setOnClickListener(view -> {
                presenter.replaceFragment(SocialServicesDetailFragment.newInstance(model.getDetailId(), this, position));
            });
        } else {
            // Any other module id clears the listener, so a recycled holder does not keep a
            // previous row's tap target.
            favoriteHolder.parentView.setOnClickListener(null);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Shows the warning title with the try-again text, whatever object arrives.
        AppDialog.showWarning(fragment.getContext(), fragment.getString(R.string.warning), fragment.getString(R.string.try_again));

    }

    @Override
    public void onError(String errorMessage) {
        // Shows the error text in a Toasty error toast.
        Toasty.error(fragment.getContext(), errorMessage).show();
    }

    @Override
    public void onFailure(Object object) {
        // Removes the row at selectedPosition and sets the empty state from what remains; with
        // three items and selectedPosition 1, two remain and the empty state is hidden, while
        // removing the only item shows it.
        if (type.equals("likes")) {
            items.remove(selectedPosition);
            if (items.size() > 0) {
                ((LikesFragment) fragment).setEmptyStateVisible(false);
            } else {
                ((LikesFragment) fragment).setEmptyStateVisible(true);
            }
        } else {
            items.remove(selectedPosition);
            if (items.size() > 0) {
                ((FavoritesFragment) fragment).updateEmptyAnimation(false);
            } else {
                ((FavoritesFragment) fragment).updateEmptyAnimation(true);
            }
        }
        // Full refresh, so every visible row is rebound and its lambdas capture their new
        // positions after the shift.
        this.notifyDataSetChanged();
    }

    public class FavoriteHolder extends RecyclerView.ViewHolder {

        public ImageView imageFavorite;
        public TextView titleFavorite;
        public TextView dateFavorite;
        public TextView typeFavorite;
        public ImageView likesAndFavorites;
        public RelativeLayout parentView;

        public FavoriteHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated view binding; this must run before
            // likesAndFavorites is used below, or that field is still null.
            ButterKnife.bind(this, itemView);
            // Forces the icon visible on every row, whatever the layout sets.
            likesAndFavorites.setVisibility(View.VISIBLE);
        }
    }


}
