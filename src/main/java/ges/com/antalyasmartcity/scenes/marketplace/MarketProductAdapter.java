/*
 * Backs one place's product price list. It keeps the full price list and a filtered view, and
 * renders each row's name, price text, icon and price-direction image. A row tap opens a detail
 * screen for that price, handing it the sourceName stored at construction as lastUpdatedDate.
 * Search filtering matches product names case-insensitively and swaps in a new list without
 * touching the full one.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketProductModel;

import java.util.ArrayList;

public class MarketProductAdapter extends RecyclerView.Adapter implements Filterable {
    public FragmentHost navigator;
    public String sourceName = "";

    public Context context;
    public ArrayList<MarketProductModel.Price> prices;
    public ArrayList<MarketProductModel.Price> filteredPrices;

    public MarketProductAdapter(Context context, FragmentHost navigator, ArrayList<MarketProductModel.Price> prices, String sourceName) {
        this.context = context;
        this.navigator = navigator;
        this.prices = prices;
        // filteredPrices stays the same list object as prices until a non-empty query replaces it.
        this.filteredPrices = prices;

        this.sourceName = sourceName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType
    ) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_market, viewGroup, false);
        return new MarketListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            final int position
    ) {
        final MarketListHolder holder = (MarketListHolder)viewHolder;
        // Getting the product at this position from the dataset
        final MarketProductModel.Price price = this.filteredPrices.get(position);

        // Set item views
        holder.name.setText(price.getProductName());

        // The price text and status image appear when either bound exists; when both are null,
        // both views are hidden.
        if (price.getProductMaxPrice() != null || price.getProductMinPrice() != null) {
            // The maximum wins when both bounds exist. For example, max null, min 12.5, currency
            // "TL" and metric "kg" give "12.5 ₺ / kg", and a Double of 10 prints as "10.0".
            Double productPrice = price.getProductMaxPrice() == null ? price.getProductMinPrice() : price.getProductMaxPrice();
            // The currency match ignores case, so "TL" or "tl" becomes the ₺ sign, and any other
            // code is shown as given.
            String productPriceCurrency = price.getProductPriceCurrency().toLowerCase().equals("tl")?"₺":price.getProductPriceCurrency();
            holder.amount.setText(productPrice + " "+ productPriceCurrency + " / " + price.getProductMetric());
            holder.amount.setVisibility(View.VISIBLE);
            holder.statusImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.amount.setVisibility(View.GONE);
            holder.statusImage.setVisibility(View.GONE);
        }

        AppUtils.loadImage(this.context, price.getProductIcon(), holder.image);

        // State 1 sets ic_market_up, 0 sets ic_market_fixed and -1 sets ic_market_down; any other
        // state sets no image here.
        if (price.getProductPriceState() == 1) {
            holder.statusImage.setImageResource(R.drawable.ic_market_up);
        }
        else if (price.getProductPriceState() == 0) {
            holder.statusImage.setImageResource(R.drawable.ic_market_fixed);
        }
        else if (price.getProductPriceState() == -1) {
            holder.statusImage.setImageResource(R.drawable.ic_market_down);
        }

        holder.parentView.setOnClickListener(v -> {
            FragmentHost nav = navigator;
            new MarketSingleProductFragment();
            MarketSingleProductFragment fragment = new MarketSingleProductFragment();
            fragment.product = price;
            // The detail screen receives the price row plus sourceName, and replaceFragment swaps
            // it in for this list.
            fragment.lastUpdatedDate = sourceName;
            nav.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only the matching rows are shown.
        return this.filteredPrices.size();
    }

    public class MarketListHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView amount;
        public TextView name;
        public ImageView statusImage;
        public LinearLayout parentView;

        public MarketListHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                ArrayList<MarketProductModel.Price> result;
                // An empty query gives back the original list. Otherwise a new list holds each row
                // whose lower-cased product name contains the lower-cased query.
                if (charString.isEmpty()) {
                    result = prices;
                } else {
                    ArrayList<MarketProductModel.Price> filteredList = new ArrayList<>();
                    for (MarketProductModel.Price row : prices) {
                        if (row.getProductName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the filtered reference, then redraws every row.
                filteredPrices = (ArrayList<MarketProductModel.Price>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
