/*
 * Shows a lira currency converter plus dollar, euro and ruble rate rows, and fetches the rates
 * once when the view is first built. Rates arrive through onFailure, which stores them in
 * currencies and fills the rows. Every edit of leftPrice runs convertCurrency, which multiplies or
 * divides by the selected rate depending on liraToForeign. The currency dialog and the swap icon
 * change selectedCurrency, liraToForeign and isCalculating, then recompute. skipTextChange stops
 * the text written during a swap from being converted again.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import es.dmoral.toasty.Toasty;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.api.ResponseCallback;
import app.travel.requests.CurrencyLoader;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.travelguide.CurrencyModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TravelExchangeFragment extends BaseFragment implements ResponseCallback {
    public RelativeLayout topExchangeButton;
    public ImageView symbol;
    public EditText leftPrice;
    public TextView rightPrice;
    public TextView dolarValue;
    public TextView euroValue;
    public TextView rubleValue;
    public ImageView dolarStatus;
    public ImageView euroStatus;
    public ImageView rubleStatus;
    public ImageView calculation;
    public View rootView;
    public CurrencyLoader currencyPresenter;
    /**
     * Filled by onFailure; positions 0, 1 and 2 feed the dollar, euro and ruble rows. Until it
     * arrives, every conversion fails the lookup and shows 0.0.
     */
    public ArrayList<CurrencyModel> currencies = new ArrayList<>();
    /**
     * 0, 1 or 2, matching both the dialog's item order and the positions in currencies.
     */
    public int selectedCurrency = 0;
    /**
     * Flipped on each press of the swap icon; true means the left field holds lira and the right
     * shows the selected currency.
     */
    public Boolean isCalculating = false;
    /**
     * Set just before the swap writes into leftPrice, so the one text change that write causes is
     * not converted again; convertCurrency clears it.
     */
    public Boolean skipTextChange = false;
    /**
     * True while the left field holds the selected currency and the right shows lira, so the
     * amount is multiplied by the rate; false divides instead.
     */
    public boolean liraToForeign = true;
    public BottomSheetBehavior bottomSheet;

    public TravelExchangeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, so later calls return it without rebinding,
        // re-registering listeners or requesting rates again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.travel_guide_exchange, container, false);
            ButterKnife.bind(this, rootView);

            currencyPresenter = new CurrencyLoader(this, navigator);
            // The rates come back later through the callback methods below, not as a return value.
            currencyPresenter.request("TRY");

            // Focusing the amount field sets the bottom sheet's half-expanded ratio to 0.5, so
            // bottomSheet has to be assigned before the field can take focus.
            leftPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    bottomSheet.setHalfExpandedRatio(0.5F);
                }
            });

            topExchangeButton.setOnClickListener(view -> {
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setTitle(activity.getResources().getString(R.string.select_exchange));
                String[] arr = {activity.getResources().getString(R.string.dollar), activity.getResources().getString(R.string.euro), activity.getResources().getString(R.string.ruble)};

                // Picking a currency always returns to the foreign-to-lira direction, which is why
                // the right field gets the lira icon and isCalculating is reset.
                DialogInterface.OnClickListener adbListener = (dialog, selected) -> {
                    liraToForeign = true;
                    // skipTextChange is cleared as well; otherwise a pending skip would make the
                    // convertCurrency call below return without recomputing.
                    isCalculating = skipTextChange = false;
                    rightPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_turkish_lira_symbol_black), null, null, null);
                    switch (selected) {
                        case 0:
                            selectedCurrency = 0;
                            symbol.setImageResource(R.drawable.ic_icon_material_attach_money);
                            leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_attach_money), null, null, null);
                            leftPrice.setHint(activity.getResources().getString(R.string.dollar));
                            break;
                        case 1:
                            selectedCurrency = 1;
                            symbol.setImageResource(R.drawable.ic_icon_material_euro_symbol);
                            leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_euro_symbol), null, null, null);
                            leftPrice.setHint(activity.getResources().getString(R.string.euro));
                            break;
                        case 2:
                            selectedCurrency = 2;
                            symbol.setImageResource(R.drawable.ic_icon_payment_rub);
                            leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_payment_rub), null, null, null);
                            leftPrice.setHint(activity.getResources().getString(R.string.ruble));
                            break;
                    }
                    convertCurrency();
                };
                adb.setItems(arr, adbListener);
                adb.create().show();
            });

            // Every change recomputes the right field, including changes made by setText during a
            // swap.
            leftPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    convertCurrency();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            calculation.setOnClickListener(view -> {
                skipTextChange = true;
                isCalculating = !isCalculating;
                // Example: with euro selected, the first press puts lira on the left and the euro
                // icon and hint on the right; a second press restores euro on the left and lira on
                // the right.
                if (isCalculating) {
                    liraToForeign = false;
                    if (selectedCurrency == 0) {
                        rightPrice.setHint(activity.getResources().getString(R.string.dollar));
                        rightPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_attach_money), null, null, null);
                    }
                    if (selectedCurrency == 1) {
                        rightPrice.setHint(activity.getResources().getString(R.string.euro));
                        rightPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_euro_symbol), null, null, null);
                    }
                    if (selectedCurrency == 2) {
                        rightPrice.setHint(activity.getResources().getString(R.string.ruble));
                        rightPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_payment_rub), null, null, null);
                    }
                    leftPrice.setHint(activity.getResources().getString(R.string.lira));
                    leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_turkish_lira_symbol_black), null, null, null);

                } else {
                    liraToForeign = true;
                    rightPrice.setHint(activity.getResources().getString(R.string.lira));
                    rightPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_turkish_lira_symbol_black), null, null, null);
                    if (selectedCurrency == 0) {
                        leftPrice.setHint(activity.getResources().getString(R.string.dollar));
                        leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_attach_money), null, null, null);
                    }
                    if (selectedCurrency == 1) {
                        leftPrice.setHint(activity.getResources().getString(R.string.euro));
                        leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_material_euro_symbol), null, null, null);
                    }
                    if (selectedCurrency == 2) {
                        leftPrice.setHint(activity.getResources().getString(R.string.ruble));
                        leftPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_icon_payment_rub), null, null, null);
                    }
                }
                // Swaps the two amounts so the last result becomes the new input; when the right
                // field holds the 0.0 error value, both texts are left as they are.
                String temp = rightPrice.getText().toString();
                if (!temp.equals("0.0")) {
                    // Writing rightPrice fires no watcher; only the leftPrice write below does,
                    // and that change is the one skipTextChange absorbs.
                    rightPrice.setText(leftPrice.getText().toString());
                    leftPrice.setText(temp);
                }
                // Keeps the cursor after the swapped-in text so typing continues at its end.
                leftPrice.setSelection(leftPrice.getText().toString().length());
            });

            // Enter only hides navigation; returning false leaves the key event to the field's
            // normal handling.
            leftPrice.setOnKeyListener((view, i, keyEvent) -> {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_ENTER:
                            hideNavigation();
                            break;
                    }
                }
                return false;
            });
        }
        return rootView;
    }

    /**
     * Reads leftPrice, applies the selected rate in the current direction and writes the formatted
     * result to rightPrice. Any parse or lookup failure, such as an empty field or rates not yet
     * loaded, shows 0.0 instead.
     */
    public final void convertCurrency() {
        try {
            // The text change caused by swapping the two fields is not converted again
            if (skipTextChange) {
                skipTextChange = false;
                return;
            }
            // Commas become dots, so input like 12,5 parses as 12.5.
            Double price = Double.parseDouble(leftPrice.getText().toString().replace(",", "."));
            Double result = liraToForeign ?
                    (price * Double.parseDouble(currencies.get(selectedCurrency).getCurrencyRate())) :
                    (price / Double.parseDouble(currencies.get(selectedCurrency).getCurrencyRate()));
            // Whole results print without decimals and others with two. For example, 10 times a
            // rate of 3.5 gives 35.0 and prints 35, while 10 times 3.25 gives 32.5, with a
            // fractional part of 0.5, and prints 32.50.
            rightPrice.setText(new DecimalFormat(result - (int) result.doubleValue() > 0 ? "0.00" : "0").format(result));
        } catch (Exception e) {
            rightPrice.setText("0.0");
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) return;
        if (!activity.isOnline()) {
            AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
        } else {
            AppDialog.showWarning(activity, getString(R.string.warning), getString(R.string.try_again));
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(activity, message).show();
    }

    @Override
    public void onFailure(Object object) {
        if (object instanceof List) {
            ArrayList<CurrencyModel> list = (ArrayList<CurrencyModel>) object;
            if (list.size() > 0 && list.get(0) instanceof CurrencyModel) {
                // The list replaces currencies and needs at least three entries, since positions 0
                // to 2 are read below.
                currencies = list;

                dolarValue.setText(currencies.get(0).getCurrencyRate());
                euroValue.setText(currencies.get(1).getCurrencyRate());
                rubleValue.setText(currencies.get(2).getCurrencyRate());
                // A status of 1 shows an up arrow; any other value shows a down arrow.
                dolarStatus.setImageResource(currencies.get(0).getCurrencyStatus() == 1 ? R.drawable.ic_icon_material_arrow_drop_up : R.drawable.ic_icon_material_arrow_drop_down);
                euroStatus.setImageResource(currencies.get(1).getCurrencyStatus() == 1 ? R.drawable.ic_icon_material_arrow_drop_up : R.drawable.ic_icon_material_arrow_drop_down);
                rubleStatus.setImageResource(currencies.get(2).getCurrencyStatus() == 1 ? R.drawable.ic_icon_material_arrow_drop_up : R.drawable.ic_icon_material_arrow_drop_down);
            } else {
                AppDialog.showWarning(activity, getString(R.string.warning), getString(R.string.try_again));
            }
        }
    }
}
