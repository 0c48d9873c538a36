/*
 * Shows the price history of one market product from a chosen start date. onCreateView fills the
 * header from product, moves the calendar to lastUpdatedDate and calls requestPrices. The request
 * answers through onSuccess, onFailure or onError, and the first two either bind a model to the
 * list or show the empty state. dateButtonOnClick lets the user pick another day, rewrites
 * lastUpdatedDate and requests again. lastUpdatedDate, calendar and the selectedYear,
 * selectedMonth and selectedDay fields are read and written across these steps.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import market.MarketSingleProductRequest;
import app.marketplace.SingleProductFilterResetListener;
import app.prefs.BaseFragment;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketProductModel;
import ges.com.antalyasmartcity.api.models.market.MarketSingleProductModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MarketSingleProductFragment extends BaseFragment implements ResponseCallback {
    /**
     * Start date in the yyyy-MM-dd HH:mm:ss pattern of dateFormat; it is sent as startDate with
     * each request and is part of the cache key read in onSuccess. It starts empty and is replaced
     * by the picker and by bindModel.
     */
    public String lastUpdatedDate = "";
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public Calendar calendar = Calendar.getInstance();

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView districtList;
    public TextView dateText;
    public LottieAnimationView emptyAnimation;
    public TextView name;
    public TextView textDesc;
    public ImageView image;

    public View rootView;
    /**
     * Date last shown in the date text, and the date the picker opens on; selectedMonth is
     * zero-based like Calendar.MONTH.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public MarketSingleProductAdapter adapter;

    /**
     * Product whose prices are shown; it must be non-null before onCreateView, since its id, name
     * and icon are read there and in onDestroyView.
     */
    public MarketProductModel.Price product;
    public MarketSingleProductRequest priceRequest;

    public MarketSingleProductFragment() {
    }

    @Override
    public void onDestroyView() {
        // Builds the same string that requestPrices passes as the tag of its request, so a pending
        // price request for this product is cancelled with the view; the two strings must stay
        // identical.
        AndroidNetworking.cancel(JsonUtils.urlBuilder(Endpoints.serviceUrl).append(Endpoints.marketPath).append(product.getProductId()).toString());
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        showLoading();

        // Inflate the layout for this UI
        rootView = inflater.inflate(R.layout.market_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> {
            navigateBack();
        });
        menu.setOnClickListener(this);
        title.setText(product.getProductName().toUpperCase());
        name.setText(product.getProductName().toUpperCase());

        AppUtils.loadImage(getContext(), product.getProductIcon(), image);


        try {
            // When lastUpdatedDate is empty or not in the pattern, parse throws and the selected
            // fields keep their previous values (zero on first use), so the picker then opens on
            // those.
            calendar.setTime(dateFormat.parse(lastUpdatedDate));
            updateDateText();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Replaces the text updateDateText just set with DateUtils' long format of the same date.
        dateText.setText(DateUtils.formatLongDate(rootView.getContext(), lastUpdatedDate, "yyyy-MM-dd HH:mm:ss"));

        requestPrices(lastUpdatedDate);

        return rootView;
    }

    public void dateButtonOnClick() {

        // The picker's month is zero-based, so the stored string adds one: for year Y, month index
        // 2 and day 5 the new start date is "Y-03-05 00:00:00", and a new request is sent at once.
        DatePickerDialog datePickerDialog = new DatePickerDialog(rootView.getContext(), (view1, year, month, dayOfMonth) -> {

            MarketSingleProductFragment.this.selectedYear = year;
            MarketSingleProductFragment.this.selectedMonth = month;
            MarketSingleProductFragment.this.selectedDay = dayOfMonth;
            dateText.setText(new StringBuilder().append(dayOfMonth < 10 ? "0" : "").append(dayOfMonth).append(" ").append(getContext().getResources().getString(DateUtils.MONTH_NAMES[month])).append(" ").append(year).toString());
            lastUpdatedDate = year + "-" + (month + 1 < 10 ? "0" : "") + (month + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth + " 00:00:00";
            requestPrices(lastUpdatedDate);

        }, selectedYear, selectedMonth, selectedDay);

        // The neutral button carries the picker_clear label and hands this fragment to
        // SingleProductFilterResetListener.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.picker_clear), new SingleProductFilterResetListener(this));

        // Days after the present moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    public final void updateEmptyState(MarketSingleProductModel data) {
        // A null model and a model with no dates are handled alike: the empty animation is shown
        // and the list and its description are hidden.
        if (data == null || data.getDates().size() == 0)
            data = null;

        emptyAnimation.setVisibility(data == null ? View.VISIBLE : View.GONE);
        districtList.setVisibility(data == null ? View.GONE : View.VISIBLE);
        textDesc.setVisibility(data == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    public final void requestPrices(String date) {
        hideLoading();

        // A new request object replaces the previous one on each call; pathSuffix holds the date,
        // and the third argument to get is the tag that onDestroyView cancels.
        priceRequest =
                new MarketSingleProductRequest(this, navigator);
        int productId = product.getProductId();
        int placeId = product.getPlaceId();
        priceRequest.cityId = productId;
        priceRequest.pathSuffix = date;
        HashMap map = JsonUtils.singleEntryMap("startDate", date);
        // For place 4 and product 9 the URL is placesUrl + "4/" + marketPath + "9", with the date
        // sent as the startDate query value.
        priceRequest.scRestManager.get(Endpoints.placesUrl + placeId + "/" + Endpoints.marketPath + productId, map,
                JsonUtils.urlBuilder(Endpoints.serviceUrl).append(Endpoints.marketPath).append(productId).toString(),
                priceRequest.callback);
    }

    @Override
    public void onSuccess(Object result) {
        // Only a non-null result goes on; the model itself is then read from the stored JSON, not
        // from result.
        if (result == null) return;
        // cached response is stored under the price url followed by the requested date
        String key = JsonUtils.urlBuilder(Endpoints.serviceUrl).append(Endpoints.marketPath).append(product.getProductId()).append(lastUpdatedDate).toString();
        String data = appSession.prefs.getString(key, "");
        MarketSingleProductModel model = (MarketSingleProductModel) JsonUtils.fromJson(data, MarketSingleProductModel.class);
        // A missing model, or one with no dates, shows the empty state and leaves the adapter
        // untouched.
        if (model == null || model.getDates() == null || model.getDates().size() == 0) {
            updateEmptyState(null);
            return;
        }
        try {
            // The calendar and picker fields move to the requested date before bindModel replaces
            // lastUpdatedDate.
            calendar.setTime(dateFormat.parse(lastUpdatedDate));
            updateDateText();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        bindModel(model);
    }


    /**
     * Sets the empty state for model, then replaces lastUpdatedDate with the model's own
     * last-updated date and builds a new adapter over its dates for the list.
     */
    public final void bindModel(MarketSingleProductModel model) {
        updateEmptyState(model);
        if (model == null || model.getDates() == null) return;

        lastUpdatedDate = model.getPriceLastUpdatedDate();

        adapter = new MarketSingleProductAdapter(rootView.getContext(), navigator, model.getDates());
        JsonUtils.setUpList(districtList);
        districtList.setAdapter(adapter);
    }

    @Override
    public void onFailure(Object result) {
        if (result != null) {
            MarketSingleProductModel model = (MarketSingleProductModel) result;
            if (model.getDates() != null && model.getDates().size() != 0) {

                try {
                    // On first load with no date set, the model's last-updated date becomes the
                    // date shown and the one the picker opens on.
                    if (lastUpdatedDate.equals(""))
                        lastUpdatedDate = model.getPriceLastUpdatedDate();
                    calendar.setTime(dateFormat.parse(lastUpdatedDate));
                    updateDateText();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                bindModel(model);
                return;
            }
        }
        updateEmptyState(null);
    }

    public void updateDateText() {
        // Copies the calendar's date into the fields the picker opens on; for day 7 of month index
        // 0 the text is "07 " followed by the MONTH_NAMES[0] string, a space and the year.
        this.selectedYear = calendar.get(Calendar.YEAR);
        this.selectedMonth = calendar.get(Calendar.MONTH);
        this.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateText.setText(new StringBuilder().append(selectedDay < 10 ? "0" : "").append(selectedDay).append(" ").append(getContext().getResources().getString(DateUtils.MONTH_NAMES[selectedMonth])).append(" ").append(selectedYear).toString());
    }
}
