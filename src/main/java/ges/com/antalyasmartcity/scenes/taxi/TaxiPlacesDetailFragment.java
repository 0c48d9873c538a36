/*
 * Shows the taxis of one place. The caller sets place, then onCreateView binds the views, puts the
 * place name in the title and asks TaxiPlacesDetailLoader for the place's detail. Results come
 * back through ResponseCallback. An ArrayList arrives through onFailure. The
 * "TAXI_PLACES_DETAIL_FAIL" marker arrives through onSuccess, which then reads taxis from
 * appSession. Both paths go through refreshAdapter. The same URL, placesUrl plus the place id plus
 * taxisPath, is the session key, is handed to the adapter, and is used as the tag that
 * onDestroyView cancels.
 */
package ges.com.antalyasmartcity.scenes.taxi;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import com.airbnb.lottie.LottieAnimationView;

import app.taxi.TaxiPlacesDetailLoader;
import app.api.Endpoints;
import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel.Places;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;

import java.util.ArrayList;

public class TaxiPlacesDetailFragment extends BaseFragment implements ResponseCallback {
    public ImageView back;

    public RecyclerView recyclerView;

    public TextView title;

    public ImageView menu;

    public LinearLayout searchLayout;

    public ImageView clearSearch;

    public EditText searchText;

    public LottieAnimationView emptyAnimation;

    public TaxiAdapter adapter;
    public ArrayList<TaxiModel> items;
    public TaxiPlacesDetailLoader presenter;
    /**
     * Must be set before the view is created, because onCreateView, onDestroyView and
     * refreshAdapter all dereference it.
     */
    public Places place;

    public View rootView;

    public TaxiPlacesDetailFragment() {
        // Starts empty, which updateEmptyState treats the same as having no data.
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        String path = Endpoints.placesUrl + place.getPlaceID() + Endpoints.taxisPath;
        // AndroidNetworking.cancel stops pending requests carrying this tag, so a response for
        // this place does not arrive after the view is gone.
        AndroidNetworking.cancel(path);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.common_fragment, container, false);
        if (rootView == null) {
            return rootView;
        }
        ButterKnife.bind(this, rootView);
        searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> navigateBack());
        title.setText(place.getPlaceName().toUpperCase());
        menu.setOnClickListener(this);
        hideLoading();
        // The loader gets this fragment as its callback, so every result comes back to onSuccess,
        // onFailure or onError.
        presenter = new TaxiPlacesDetailLoader(this, navigator);
        presenter.requestPlaceDetail(place.getPlaceID());
        return rootView;
    }

    @Override
    public void onSuccess(Object result) {
        // result null ise
        if (result == null) {
            return;
        }
        // TAXI_PLACES_DETAIL_FAIL ise
        if ((result instanceof String) && result.equals("TAXI_PLACES_DETAIL_FAIL")) {
             appSession.getTaxis(Endpoints.placesUrl + place.getPlaceID() + Endpoints.taxisPath);
            // Reads the taxi list stored in the session under this place's URL.
            items = appSession.getTaxis(Endpoints.placesUrl + place.getPlaceID() + Endpoints.taxisPath);
            refreshAdapter();
        } else if (result instanceof FavLikeErrorModel) {
            searchText.setText("");
            // Flips the userFavorited flag of the item at the reported position (true ^ x is !x),
            // for example true becomes false, then redraws that row and shows a warning. Clearing
            // searchText first runs the adapter filter with an empty query.
            items.get(((FavLikeErrorModel) result).getPosition()).setUserFavorited(true ^ items.get(((FavLikeErrorModel) result).getPosition()).getUserFavorited());
            adapter.notifyItemChanged(((FavLikeErrorModel) result).getPosition());
            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
        }
    }

    @Override
    public void onFailure(Object result) {
        // result null ise
        if (result == null) {
            return;
        }
        // result arrayList ise
        if (result instanceof ArrayList) {
            // The list is cast to TaxiModel elements without checking them.
            items = (ArrayList<TaxiModel>) result;
            refreshAdapter();
        }
    }

    @Override
    public void onError(String result) {
        Toasty.error(activity, result).show();
    }

    public final void refreshAdapter() {
        // The first call creates the adapter and sets up the list. Later calls replace both
        // visibleTaxis and allTaxis with items, so any filter still in effect is dropped.
        updateEmptyState(items);
        if (adapter == null) {
            adapter = new TaxiAdapter(rootView.getContext(),
                    this, navigator, items, false, Endpoints.placesUrl + place.getPlaceID() + Endpoints.taxisPath);
            JsonUtils.setUpList(recyclerView);
            recyclerView.setAdapter(adapter);
            return;
        }
        adapter.visibleTaxis = adapter.allTaxis = items;
        adapter.notifyDataSetChanged();
    }

    public final void updateEmptyState(ArrayList<?> items) {

        // An empty list is treated as null, so it counts as no data.
        if (items != null && items.size() == 0) {
            items = null;
        }

        // 0 and 8 are View.VISIBLE and View.GONE. For an empty list the animation is shown and the
        // list and search bar are hidden. For a non-empty list it is the reverse.
        emptyAnimation.setVisibility(items == null ? 0 : 8);
        recyclerView.setVisibility(!(items == null) ? 0 : 8);
        searchLayout.setVisibility(!(items == null) ? 0 : 8);
    }

}
