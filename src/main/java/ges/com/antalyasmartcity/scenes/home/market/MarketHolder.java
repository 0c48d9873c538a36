/*
 * Row holder for the market section of the home list: binding through MarketHolder_ViewBinding
 * fills the list, the notification switch and the title, while adapter stays null until a caller
 * assigns a MarketProductAdapter.
 */
package ges.com.antalyasmartcity.scenes.home.market;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.scenes.marketplace.MarketProductAdapter;

public class MarketHolder extends RecyclerView.ViewHolder {

    public RecyclerView rvHomeMarket;
    public Switch notification;
    public TextView title;

    public MarketProductAdapter adapter;

    public MarketHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
