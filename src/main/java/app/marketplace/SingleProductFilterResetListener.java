/*
 * Dialog button handler that resets the date filter of a MarketSingleProductFragment and requests
 * its prices again.
 */
package app.marketplace;

import android.content.DialogInterface;

import ges.com.antalyasmartcity.scenes.marketplace.MarketSingleProductFragment;

import java.util.Calendar;

public class SingleProductFilterResetListener implements DialogInterface.OnClickListener {
    public final MarketSingleProductFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.selectedYear = fragment.calendar.get(Calendar.YEAR);
        fragment.selectedMonth = fragment.calendar.get(Calendar.MONTH);
        fragment.selectedDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
        // Cleared after the selected date has been copied from the fragment's calendar, then
        // passed unchanged to requestPrices. Unlike the product-list reset, this handler does not
        // touch any search text.
        fragment.lastUpdatedDate = "";
        fragment.requestPrices(fragment.lastUpdatedDate);
    }

    public SingleProductFilterResetListener(MarketSingleProductFragment fragment) {
        this.fragment = fragment;
    }
}
