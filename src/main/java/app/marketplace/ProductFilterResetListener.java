/*
 * Dialog button handler that resets the product-price filters of a MarketProductFragment and
 * reloads its prices.
 */
package app.marketplace;

import android.content.DialogInterface;
import android.view.View;

import ges.com.antalyasmartcity.scenes.marketplace.MarketProductFragment;

import java.util.Calendar;

public class ProductFilterResetListener implements DialogInterface.OnClickListener {
    public final MarketProductFragment fragment;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The picked date goes back to the fragment's calendar, so whatever date that calendar
        // holds becomes the new pick. The search text is cleared and its clear button hidden
        // before loadPrices receives the emptied lastUpdatedDate.
        fragment.pickedYear = fragment.calendar.get(Calendar.YEAR);
        fragment.pickedMonth = fragment.calendar.get(Calendar.MONTH);
        fragment.pickedDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
        fragment.lastUpdatedDate="";
        fragment.search.setText("");
        fragment.clearSearch.setVisibility(View.GONE);
        fragment.loadPrices(fragment.lastUpdatedDate);
    }

    public ProductFilterResetListener(MarketProductFragment fragment) {
        this.fragment = fragment;
    }
}
