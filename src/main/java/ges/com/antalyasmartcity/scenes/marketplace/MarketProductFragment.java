/*
 * Shows the market price list of one place for a chosen day, and lets the user pick another day,
 * search, share or download the list. onCreateView calls loadPrices. Online, loadPrices sends a
 * GET request through a request object built with this fragment; offline, it calls onSuccess
 * directly. onSuccess reads the stored price JSON, and both onSuccess and onFailure pass a
 * non-empty model to displayProducts. The methods share lastUpdatedDate, the picked day fields and
 * productModel, and the endpoint path built from place is both the stored-response key prefix and
 * the cancel tag.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.RestManager;
import market.MarketProductRequest;
import app.marketplace.ProductFilterResetListener;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.ui.maps.AppUtils;
import app.ui.maps.DateUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.market.MarketPlacesModel;
import ges.com.antalyasmartcity.api.models.market.MarketProductModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MarketProductFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    public MarketPlacesModel.Places place;
    /**
     * Empty means no day has been chosen and nothing has loaded yet. Otherwise it holds a
     * timestamp in the dateFormat pattern, built from the picker or copied from the server's
     * last-updated date, and it forms part of the key that onSuccess reads.
     */
    public String lastUpdatedDate = "";
    /**
     * A new request object replaces this one on every loadPrices call.
     */
    public MarketProductRequest priceLoader;

    /**
     * These start at today and track the day shown in the picker. The month is zero-based, as
     * Calendar and DatePicker use it, so it indexes DateUtils.MONTH_NAMES directly but is one less
     * than the printed month.
     */
    public int pickedYear = Calendar.getInstance().get(Calendar.YEAR),
            pickedMonth = Calendar.getInstance().get(Calendar.MONTH),
            pickedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    public MarketProductAdapter adapter;
    /**
     * Null when the last displayed response had no price array; share and download check it before
     * doing anything.
     */
    public MarketProductModel productModel;
    /**
     * When false, no loading indicator is started on create and the back button is made invisible.
     */
    public Boolean showBackButton = true;

    /**
     * The parse in updateDateFields and checkDateAndNotify uses this pattern, and the
     * lastUpdatedDate strings built by hand follow it too.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public Calendar calendar = Calendar.getInstance();

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView districtList;
    public RelativeLayout detailLayout;
    public LinearLayout searchLayout;
    public TextView dateText;

    public ImageView share;
    public ImageView download;
    public EditText search;
    public LottieAnimationView emptyAnimation;
    public ImageView clearSearch;

    /**
     * Opens a date picker on the picked day, limited to today or earlier. Choosing a day clears
     * the search box, stores and shows the day, and reloads prices from midnight of that day.
     */
    public void dateButtonOnClick() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(rootView.getContext(), (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {

            // Emptying the search box fires the search text watcher, which resets the adapter
            // filter before the new list arrives.
            search.setText("");

            pickedYear = year;
            pickedMonth = monthOfYear;
            pickedDay = dayOfMonth;

            // The day is zero-padded and the month name is a string resource, so dayOfMonth 5 with
            // monthOfYear 2 shows "05", then the third entry of MONTH_NAMES, then the year.
            dateText.setText(String.format("%s%s %s %s",
                    (dayOfMonth < 10 ? "0" : ""), dayOfMonth,
                    getContext().getResources().getString(DateUtils.MONTH_NAMES[monthOfYear]), year));

            // The month is shifted to one-based and padded, so monthOfYear 2 and dayOfMonth 5 give
            // month "03" and day "05" in a string that matches dateFormat.
            lastUpdatedDate = String.format("%s-%s-%s 00:00:00", year, (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1), (dayOfMonth < 10 ? "0" : "") + dayOfMonth);

            loadPrices(lastUpdatedDate);

        }, pickedYear, pickedMonth, pickedDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.picker_clear), new ProductFilterResetListener(MarketProductFragment.this));

        // Days after today cannot be selected.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Binds a loaded model to the header, the visibility flags and the list adapter. Both callers
     * pass only models with a non-empty price array.
     */
    public final void displayProducts(MarketProductModel productModel) {

        // Each price is tagged with this place's id before the prices reach the adapter.
        for (MarketProductModel.Price price : productModel.getPrices()) {
            price.setPlaceId(place.getPlaceId());
        }

        title.setText(place.getPlaceName().toUpperCase());
        // updateVisibility makes share and download visible for a non-empty list. The link checks
        // below must therefore run after it, so they can hide those buttons again when there is no
        // price list link.
        updateVisibility(productModel);

        if (productModel.getPrices() != null) {
            this.productModel = productModel;

            if (this.productModel.getPriceListLink() == null)
                download.setVisibility(View.GONE);
            if (this.productModel.getPriceListLink() == null)
                share.setVisibility(View.GONE);

            // From here on, the shown day and the stored key follow the server's last-updated
            // date, not the day that was requested.
            lastUpdatedDate = productModel.getPriceLastUpdatedDate();
            dateText.setText(DateUtils.formatLongDate(rootView.getContext(), productModel.getPriceLastUpdatedDate(), "yyyy-MM-dd HH:mm:ss"));

            // A new adapter is made for each load, so any active search filter goes away with the
            // old adapter.
            adapter = new MarketProductAdapter(rootView.getContext(), navigator, productModel.getPrices(), productModel.getPriceLastUpdatedDate());

            districtList.setItemAnimator(new DefaultItemAnimator());
            districtList.setAdapter(adapter);
        } else {
            this.productModel = null;
        }
    }

    /**
     * On the first load only, while lastUpdatedDate is still empty, this warns if the server's
     * last update was not today. Both sides are reduced to yyyy-MM-dd, so only the day is
     * compared. Callers must run it before they overwrite lastUpdatedDate.
     */
    public final void checkDateAndNotify(String lastUpdatedDate, String priceLastUpdatedDate) {
        if (lastUpdatedDate.equals("")) {
            try {
                DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

                String dateNow = df1.format(new Date());
                String dateBack = df1.format(dateFormat.parse(priceLastUpdatedDate));

                if (!dateNow.equals(dateBack)) {
                    AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.market_info));
                }

            } catch (ParseException e) {
                // If the server date cannot be parsed, only the trace is printed and no dialog is
                // shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        if (this.showBackButton) showLoading();
        rootView = inflater.inflate(R.layout.market_fragment, container, false);
        ButterKnife.bind(MarketProductFragment.this, rootView);

        search.setCustomSelectionActionModeCallback(new SearchActionCallback());

        // INVISIBLE, not GONE, keeps the button's space in the layout.
        back.setVisibility(!showBackButton ? View.INVISIBLE : View.VISIBLE);
        back.setOnClickListener((v) -> navigateBack());
        title.setText("");
        menu.setOnClickListener(this);

        // On first creation lastUpdatedDate is empty, and both the request and the offline branch
        // treat that as no chosen day.
        loadPrices(lastUpdatedDate);
        return rootView;
    }

    /**
     * Online, this sends startDate as a parameter to the place's market endpoint, using a request
     * object built with this fragment whose callback goes to RestManager.get. Offline, it settles
     * which day to show and then goes straight to onSuccess.
     */
    public final void loadPrices(String priceDate) {
        if (activity.isOnline()) {
            hideLoading();

            this.priceLoader = new MarketProductRequest(this, navigator);
            MarketProductRequest priceLoader = this.priceLoader;
            int placeId = place.getPlaceId();
            priceLoader.priceDate = priceDate;
            HashMap<String, String> params = new HashMap<>();
            params.put("startDate", priceDate);
            // The same path, with lastUpdatedDate appended, is the key onSuccess reads, and on its
            // own it is the cancel tag in onDestroyView. All three must build it the same way.
            priceLoader.productId = Endpoints.placesUrl + placeId + "/" + Endpoints.marketPath;
            RestManager restManager = priceLoader.scRestManager;
            String url = priceLoader.productId;
            // The URL is passed twice: once as the address and once as the tag that onDestroyView
            // cancels by.
            restManager.get(url, params, url, priceLoader.callback);

        } else {

            // With no chosen day, the offline path falls back to the picked fields. These hold
            // today unless an earlier load set them, because updateDateFields cannot parse an
            // empty lastUpdatedDate and leaves them unchanged.
            if (priceDate.equals("")) {
                updateDateFields();

                dateText.setText(String.format("%s%s %s %s",
                        (pickedDay < 10 ? "0" : ""), pickedDay,
                        getContext().getResources().getString(DateUtils.MONTH_NAMES[pickedMonth]), pickedYear));

                // Rebuilding lastUpdatedDate as midnight of the picked day gives onSuccess the key
                // for that day's stored response.
                lastUpdatedDate = String.format("%s-%s-%s 00:00:00", pickedYear, (pickedMonth + 1 < 10 ? "0" : "") + (pickedMonth + 1), (pickedDay < 10 ? "0" : "") + pickedDay);
            }

            // Without a connection the cached price list is shown
            onSuccess("FAIL");
        }
    }

    /**
     * Copies lastUpdatedDate into the picked year, month and day so the picker reopens on the
     * shown day. If parsing fails, the previous values stay.
     */
    public void updateDateFields() {
        try {
            calendar.setTime(dateFormat.parse(lastUpdatedDate));
            pickedYear = calendar.get(Calendar.YEAR);
            pickedMonth = calendar.get(Calendar.MONTH);
            pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty price array is treated as no model: the empty animation replaces the list, and
     * search, share and download are hidden.
     */
    public final void updateVisibility(MarketProductModel model) {

        if(model != null){
            if(model.getPrices().size() == 0)
                model = null;
        }

        emptyAnimation.setVisibility(model == null ? View.VISIBLE : View.GONE);
        districtList.setVisibility(model == null ? View.GONE : View.VISIBLE);

        searchLayout.setVisibility(model == null ? View.GONE : View.VISIBLE);
        share.setVisibility(model == null ? View.GONE : View.VISIBLE);
        download.setVisibility(model == null ? View.GONE : View.VISIBLE);

        // The date row stays visible after an empty result for a chosen day, so the user can still
        // pick another day. It is hidden only when no day was chosen and nothing loaded.
        if (lastUpdatedDate.equals("") && model == null) {
            detailLayout.setVisibility(View.GONE);

        } else {
            detailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles both the share and download buttons, told apart by view id. With no loaded model it
     * only shows a warning.
     */
    public void shareAndDownloadOnClick(View view) {

        if (this.productModel == null) {
            AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.empty_market_list));

        } else {
            switch (view.getId()) {
                case R.id.share:
                    // Shares a title, the last-updated date with its day name and the price list
                    // link; the remaining arguments are null.
                    AppUtils.shareText(rootView.getContext(), "Antalya " + getString(R.string.market),
                            DateUtils.formatDateWithDayName(rootView.getContext(), this.productModel.getPriceLastUpdatedDate(), "yyyy-MM-dd HH:mm:ss"),
                            null, this.productModel.getPriceListLink(), null, null, null, null);
                    break;
                case R.id.download:
                    // Without a link there is nothing to download, so the user is asked to try
                    // again.
                    if (this.productModel.getPriceListLink() == null) {
                        AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), getString(R.string.try_again));
                    } else {
                        // Write permission for external storage is requested through Dexter before
                        // the download is queued.
                        Dexter.withActivity(this.activity)
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {

                                        AppDialog downloadDialog = new AppDialog(rootView.getContext(), 4);
                                        downloadDialog.setDialogTitle(rootView.getResources().getString(R.string.download_text));
                                        downloadDialog.setMessage(rootView.getResources().getString(R.string.download_desc));
                                        downloadDialog.setConfirmText(rootView.getResources().getString(R.string.download));
                                        downloadDialog.setCancelText(rootView.getResources().getString(R.string.cancel));
                                        // On confirm, the list link is queued with the system
                                        // DownloadManager into the public Downloads folder. A
                                        // notification shows while it runs and after it completes,
                                        // and the dialog is then closed.
                                        downloadDialog.confirmListener = (dialog) -> {

                                            Context context = rootView.getContext();
                                            String urlTxt = productModel.getPriceListLink();
                                            // The last-updated timestamp is cut at its first
                                            // space, so only its yyyy-MM-dd part enters the name,
                                            // between the underscored market_place string and the
                                            // .xlsx ending.
                                            String fileName = getString(R.string.market_place).replace(" ", "_") + "_" + productModel.getPriceLastUpdatedDate().split(" ")[0] + ".xlsx";

                                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlTxt));

                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName.replace(" ", "_"));

                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                            request.allowScanningByMediaScanner();

                                            DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                                            downloadmanager.enqueue(request);
                                            dialog.cancel();
                                        };

                                        downloadDialog.show();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {

                                        // Only a permanent denial gets a dialog, which offers the
                                        // app's system settings page. An ordinary denial does
                                        // nothing, and the button can be pressed again.
                                        if (response.isPermanentlyDenied()) {
                                            AppDialog permissionDialog = new AppDialog(activity, 3);
                                            permissionDialog.setDialogTitle(activity.getResources().getString(R.string.permission_denied_market));
                                            permissionDialog.setMessage(getString(R.string.permission_denied_market_desc));
                                            permissionDialog.setConfirmText(activity.getResources().getString(R.string.settings));
                                            permissionDialog.setCancelText(activity.getResources().getString(R.string.cancel));
                                            permissionDialog.confirmListener = (dialog) -> {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", "ges.com.antalyasmartcity", null);
                                                intent.setData(uri);
                                                activity.startActivityForResult(intent, 98);
                                                dialog.cancel();
                                            };
                                            permissionDialog.cancelListener = Dialog::cancel;
                                            permissionDialog.show();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        // No rationale is shown; the permission request just
                                        // continues.
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    }

                    break;
            }
        }
    }

    /**
     * The content of obj is ignored apart from the null check. The price JSON is read from
     * appSession.prefs under the endpoint path plus lastUpdatedDate, and the offline branch of
     * loadPrices calls this with a non-null string to reach the same code.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj == null) return;

        String priceResponse = appSession.prefs.getString(Endpoints.placesUrl + place.getPlaceId() + "/" + Endpoints.marketPath + lastUpdatedDate, "");
        MarketProductModel productModel = new Gson().fromJson(priceResponse, MarketProductModel.class);

        // Only a non-empty list is displayed. checkDateAndNotify runs before lastUpdatedDate is
        // replaced by the server's date, and the picked fields then follow that date.
        if (productModel != null && productModel.getPrices() != null && productModel.getPrices().size() != 0) {
            checkDateAndNotify(lastUpdatedDate, productModel.getPriceLastUpdatedDate());
            lastUpdatedDate = productModel.getPriceLastUpdatedDate();
            updateDateFields();
            displayProducts(productModel);
        } else {
            // When nothing usable is stored, the title falls back to the generic market name and
            // the empty state is shown.
            title.setText(rootView.getResources().getString(R.string.market).toUpperCase());
            updateVisibility(null);
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    /**
     * A non-null obj is cast directly, so it must be a MarketProductModel. A non-empty list is
     * shown the same way as in onSuccess.
     */
    @Override
    public void onFailure(Object obj) {
        if (obj != null) {
            MarketProductModel productModel = (MarketProductModel) obj;

            if (productModel.getPrices() != null && productModel.getPrices().size() != 0) {
                checkDateAndNotify(lastUpdatedDate, productModel.getPriceLastUpdatedDate());
                lastUpdatedDate = productModel.getPriceLastUpdatedDate();
                updateDateFields();
                displayProducts(productModel);
                return;
            }
        }

        // Unlike the empty result in onSuccess, this hides the date row even when a day was
        // chosen, and the title is not upper-cased.
        updateVisibility(null);
        detailLayout.setVisibility(View.GONE);
        title.setText(getString(R.string.market));
    }

    @Override
    public void onDestroyView() {
        // Built exactly like the request tag in loadPrices, so the pending request for this place
        // is the one cancelled.
        Object obj = Endpoints.placesUrl + place.getPlaceId() + "/" + Endpoints.marketPath;
        AndroidNetworking.cancel(obj);
        showNavigation();

        super.onDestroyView();
    }
}
