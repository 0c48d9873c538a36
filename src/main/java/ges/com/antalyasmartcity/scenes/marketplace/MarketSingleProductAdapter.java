/*
 * Lists the price history of one product. Each row shows a formatted price date, an amount with
 * currency and unit, and an up, flat or down arrow. The adapter keeps the full list and a filtered
 * one, and rows are drawn from the filtered list. The Filter it returns replaces that list with
 * the rows whose date text contains the search string. Both lists start as the same object passed
 * to the constructor.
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
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketSingleProductModel;

import java.util.ArrayList;

public class MarketSingleProductAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The full list that the filter searches; nothing in this adapter changes it.
     */
    public ArrayList<MarketSingleProductModel.SingleProduct> products;
    /**
     * The rows currently shown. It is the same object as products until a filter result is
     * published.
     */
    public ArrayList<MarketSingleProductModel.SingleProduct> filteredProducts;
    public Context context;

    public MarketSingleProductAdapter(Context context, FragmentHost fragmentHost, ArrayList<MarketSingleProductModel.SingleProduct> products) {
        Boolean.valueOf(true);
        this.context = context;
        this.products = this.filteredProducts = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_market, parent, false);
        return new MarketListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MarketListHolder marketListHolder = (MarketListHolder) holder;

        MarketSingleProductModel.SingleProduct product = this.filteredProducts.get(position);

        // The name field holds the price date, not a product name.
        marketListHolder.name.setText(DateUtils.formatLongDate(this.context, product.getProductPriceDate(), "yyyy-MM-dd HH:mm:ss"));

        // Prefers the maximum price and falls back to the minimum. If neither exists the text
        // stays null, which hides both the amount and the arrow.
        String amountText = product.getProductMaxPrice() != null ? product.getProductMaxPrice() + ""
                : product.getProductMinPrice() != null ? product.getProductMinPrice() + "" : null;

        if (amountText != null) {
            // Passing the text through Double.valueOf prints it as a double, so a maximum price of
            // 12 shows as 12.0. A currency of tl in any case becomes the ₺ sign, giving "12.0 ₺ /
            // " followed by the metric.
            marketListHolder.amount.setText(String.format(
                    "%s %s / %s",
                    Double.valueOf(amountText),
                    product.getProductPriceCurrency().toLowerCase().equals("tl") ? "₺" : product.getProductPriceCurrency(),
                    product.getProductMetric()));
            marketListHolder.amount.setVisibility(View.VISIBLE);
            marketListHolder.statusImage.setVisibility(View.VISIBLE);

        } else {
            marketListHolder.amount.setVisibility(View.GONE);
            marketListHolder.statusImage.setVisibility(View.GONE);
        }

        // 1, 0 and -1 select the up, flat and down arrows; any other state sets no image.
        if (product.getProductPriceState() == (long) 1) marketListHolder.statusImage.setImageResource(R.drawable.ic_market_up);
        else if (product.getProductPriceState() == (long) 0) marketListHolder.statusImage.setImageResource(R.drawable.ic_market_fixed);
        else if (product.getProductPriceState() == (long) -1) marketListHolder.statusImage.setImageResource(R.drawable.ic_market_down);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                // An empty constraint returns the full list object itself. Otherwise matching is
                // case-insensitive on the raw price date text, so typing part of a yyyy-MM-dd
                // HH:mm:ss timestamp matches.
                String charString = constraint.toString();
                ArrayList<MarketSingleProductModel.SingleProduct> resultList;

                if (charString.isEmpty()) {
                    resultList = products;
                } else {

                    ArrayList<MarketSingleProductModel.SingleProduct> filteredList = new ArrayList<>();
                    for (MarketSingleProductModel.SingleProduct row : products) {
                        if (row.getProductPriceDate().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread, which only builds the result.
                // filteredProducts is set here on the UI thread before the list is redrawn.
                filteredProducts = (ArrayList<MarketSingleProductModel.SingleProduct>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so a search with no match shows an empty list.
        return this.filteredProducts.size();
    }

    public class MarketListHolder extends RecyclerView.ViewHolder  {

        public ImageView image;
        public TextView name;
        public TextView amount;
        public ImageView statusImage;
        public LinearLayout parentView;

        /**
         * After binding, the image view is hidden and any row background from item_market is
         * removed; resource id 0 clears it.
         */
        public MarketListHolder(View view) {
            super(view);
            ButterKnife.bind(MarketListHolder.this, view);
            this.image.setVisibility(View.GONE);
            this.parentView.setBackgroundResource(0);
        }
    }
}
