/*
 * Row holder for the home screen's nearby section. A tab strip picks pharmacy, taxi or weather
 * content, a shared RecyclerView shows the lists, and a frame holds the weather. Views come from
 * NearTypeHolder_ViewBinding, and the caller must set context, navigator and taxiAdapter before
 * the callbacks run, since they use them. As a ResponseCallback it receives favourite-request
 * results, and on a FavLikeErrorModel it reverts that taxi's flag.
 */
package ges.com.antalyasmartcity.scenes.home.nearby;

import es.dmoral.toasty.Toasty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.api.models.likeandfavorite.FavLikeErrorModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyAdapter;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiAdapter;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;

import java.util.ArrayList;

public class NearTypeHolder extends RecyclerView.ViewHolder implements ResponseCallback {
    /**
     * showPharmacies creates pharmacyAdapter, but taxiAdapter is never created here and must be
     * assigned before a favourite error arrives.
     */
    public PharmacyAdapter pharmacyAdapter;
    public TaxiAdapter taxiAdapter;

    public TabLayout nearTab;
    public RecyclerView recyclerNear;
    public FrameLayout childFrameWeather;
    public TextView allButton;

    public ImageView topDayIcon;
    public TextView city;
    public TextView weatherLabel;
    public TextView weatherDegree;
    public TextView lowHigh;
    public TextView winSpeed;
    public TextView rainRate;
    public TextView pressure;


    /**
     * These lists start empty, so an adapter built before data arrives gets an empty list instead
     * of null.
     */
    public ArrayList<PharmacyModel.Pharmacy> pharmacies = new ArrayList<>();
    public ArrayList<TaxiModel> taxis = new ArrayList<>();

    public Context context;
    public FragmentHost navigator;

    public HomeDetailModel.Weather weather;

    public NearTypeHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * Tags are compared with equals against exact strings, so each tab's tag must be set to one of
     * the three; any other tag returns without navigating.
     */
    public void openSelectedTab(FragmentHost navigator, View v) {
        BaseFragment fragment = null;
        TabLayout.Tab tab = nearTab.getTabAt(nearTab.getSelectedTabPosition());
        if (tab.getTag().equals("pharmacy")) {
            fragment = new PharmacyFragment();
        } else if (tab.getTag().equals("taxi")) {
            fragment = new TaxiFragment();
        } else if (tab.getTag().equals("weather")) {
            fragment = new WeatherFragment();
        } else {
            return;
        }

        navigator.replaceFragment(fragment);
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null) return;

        // Other successful results are ignored. The error's position indexes both taxis and
        // taxiAdapter's rows, so both must list taxis in the same order: if position 2 was
        // switched to favourite before the request, it is switched back and row 2 redrawn.
        if (object instanceof FavLikeErrorModel) {
            // Undo the optimistic favourite toggle and tell the user to retry
            taxis.get(((FavLikeErrorModel) object).getPosition()).setUserFavorited(!taxis.get(((FavLikeErrorModel) object).getPosition()).getUserFavorited());
            taxiAdapter.notifyItemChanged(((FavLikeErrorModel) object).getPosition());
            AppDialog.showWarning(context, context.getString(R.string.warning), context.getString(R.string.try_again));
        }
    }

    @Override
    public void onFailure(Object object) {

    }

    @Override
    public void onError(String error) {
        // Needs context to be set; the error text from the request is shown as given.
        Toasty.error(context, error).show();
    }

    /**
     * Puts the shared list into pharmacy mode by showing it and hiding the weather frame, then
     * attaches a new PharmacyAdapter over pharmacies; context must be set first.
     */
    public void showPharmacies() {
        recyclerNear.setVisibility(View.VISIBLE);
        childFrameWeather.setVisibility(View.GONE);
        pharmacyAdapter = new PharmacyAdapter(context, null, pharmacies, true);
        recyclerNear.setAdapter(pharmacyAdapter);
    }
}
