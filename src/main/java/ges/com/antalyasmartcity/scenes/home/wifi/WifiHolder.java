/*
 * Shows a list of WifiModel entries inside a home screen row and opens the full list screen on
 * request. setupAdapter must run after construction, since it uses the views the constructor
 * binds. It builds a WifiAdapter with this holder as the selection listener, prepares the
 * RecyclerView through JsonUtils and wires the all button to the host.
 */
package ges.com.antalyasmartcity.scenes.home.wifi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.wifi.WifiModel;
import ges.com.antalyasmartcity.scenes.talnorio.WifiAdapter;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;

import java.util.ArrayList;

public class WifiHolder extends RecyclerView.ViewHolder implements WifiAdapter.OnTalnoRioSelectedListener {

    public RecyclerView rvHomeWifi;
    public TextView allButton;
    public WifiAdapter adapter;

    public WifiHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setupAdapter(Context context, FragmentHost fragmentHost, ArrayList<WifiModel> wifiModels){
        // Each call builds a new adapter and replaces the previous one, so calling it again swaps
        // the list and sets a new click listener.
        adapter = new WifiAdapter(context, fragmentHost, wifiModels, this);
        JsonUtils.setUpList(rvHomeWifi);
        rvHomeWifi.setAdapter(adapter);

        // Every click swaps in a fresh TalnoRioListFragment through the host.
        allButton.setOnClickListener( v -> fragmentHost.replaceFragment(new TalnoRioListFragment()));
    }

    /**
     * Left empty, so picking an entry in this row makes the holder do nothing.
     */
    @Override
    public void onTalnoRioSelected(WifiModel wifiModel) {

    }
}
