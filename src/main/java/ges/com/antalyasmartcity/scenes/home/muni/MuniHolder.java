/*
 * Row holder that shows a two-column grid of municipalities on the home screen and a button that
 * leads to the full municipality screen. Views come from MuniHolder_ViewBinding when the
 * constructor binds. bindMunicipalities must then run, with a context, a navigator and the list,
 * before the row shows anything.
 */
package ges.com.antalyasmartcity.scenes.home.muni;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.JsonUtils;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityAdapter;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;

import java.util.ArrayList;

public class MuniHolder extends RecyclerView.ViewHolder {

    public RecyclerView rvHomeMuni;
    public TextView allButton;

    public MunicipalityAdapter adapter;

    public MuniHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
    
    /**
     * Builds a new MunicipalityAdapter on every call, so rebinding replaces the previous adapter
     * and click listener. With 5 municipalities the 2-column grid gives 3 rows, and the last row
     * holds one cell.
     */
    public void bindMunicipalities(Context context, FragmentHost navigator, ArrayList<MunicipalityModel> municipalities) {
        adapter = new MunicipalityAdapter(context, navigator, municipalities);
        JsonUtils.setUpList(rvHomeMuni);
        // Set after JsonUtils.setUpList, so this grid replaces any layout manager that call may
        // have installed.
        rvHomeMuni.setLayoutManager(new GridLayoutManager(context, 2));
        rvHomeMuni.setAdapter(adapter);

        // setOnClickListener replaces the earlier listener, so a recycled row opens the screen
        // once per click, using the navigator from the latest bind.
        allButton.setOnClickListener(view -> {
            navigator.replaceFragment(new MunicipalityFragment());
        });
    }
}
