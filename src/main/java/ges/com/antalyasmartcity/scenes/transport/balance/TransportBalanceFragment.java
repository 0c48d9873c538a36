/*
 * Lets the user look up a transport card's balance and keep a list of saved cards. onCreateView
 * binds the views, masks the card number field and asks for the saved card list. Every request
 * reports back through the ResponseCallback methods with a card list, a single card carrying its
 * balance, or a status string, and onFailure and onSuccess branch on which one arrived. Lists go
 * to loadCards, which builds a TransportMyCardAdapter that calls back into this fragment for
 * balance lookups and deletions. selectedCard and newCard are set before their requests are sent,
 * because the reply handlers read them when the answer arrives.
 */
package ges.com.antalyasmartcity.scenes.transport.balance;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.prefs.BaseFragment;
import app.settings.AppSettings;
import app.transport.base.TransportMarkerBase;
import app.ui.dialog.AppDialog;
import app.ui.maps.DateUtils;
import app.ui.text.PhoneMaskWatcher;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardAddRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardBalanceRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardDeleteRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardListRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;

import java.util.ArrayList;
import java.util.List;

public class TransportBalanceFragment extends BaseFragment implements TransportMarkerBase, ResponseCallback {

    /**
     * The same list object is handed to the adapter, so adding or removing here and then calling
     * notifyDataSetChanged updates the rows.
     */
    public ArrayList<TransportCardModel> cards;
    /**
     * Set by onDeleteConfirmed just before the delete request and read again when
     * "SUCCESS_CARD_DELETE" arrives.
     */
    public TransportCardModel selectedCard;
    public TransportMyCardAdapter cardAdapter;
    public TransportCardListRequest cardListRequest;
    public TransportCardBalanceRequest balanceRequest;
    public TransportCardAddRequest addCardRequest;
    public TransportCardDeleteRequest deleteCardRequest;
    /**
     * Holds the number and name typed into the add dialog until the add reply arrives. It is
     * appended to the list on "SUCCESS_ADD" and used to refill the dialog on "FAIL_ADD".
     */
    public TransportCardModel newCard = new TransportCardModel();

    /**
     * These view fields are filled in by TransportBalanceFragment_ViewBinding during
     * ButterKnife.bind in onCreateView.
     */
    public TextView lastReload;

    public TextView lastUsage;

    public TextView deleteCard;

    public ImageView back;

    public ImageView menu;

    public TextView title;

    public RecyclerView cardRv;

    public EditText cardNumber;

    public TextView balance;

    public View rootView;

    /**
     * The two arguments prefill the dialog. The add buttons pass empty strings, and onSuccess
     * passes the values from the failed attempt so the user can correct them.
     */
    public final void showAddCardDialog(String cardNumbere, String cardNamee) {
        AppDialog card = new AppDialog(rootView.getContext(), 5);
        card.editOneHint = rootView.getResources().getString(R.string.balance_card_number);
        if (card.editOne != null && card.editOneHint != null) {
            card.setEditVisible(true);
            card.editOne.setHint(card.editOneHint);
        }
        card.editTwoHint = rootView.getResources().getString(R.string.balance_card_name);
        if (card.editTwo != null && card.editTwoHint != null) {
            card.setEditVisible(true);
            card.editTwo.setHint(card.editTwoHint);
        }
        card.setCancelText(rootView.getResources().getString(R.string.cancel));
        card.setConfirmText(rootView.getResources().getString(R.string.ok));
        card.setCancelVisible(true);
        card.setEditOneText(cardNumbere);
        card.setEditTwoText(cardNamee);
        card.cancelListener = d -> d.cancel();
        card.confirmListener = d -> {
            // A request is sent only when navigator.isOnline() returns true; otherwise the
            // network warning is shown.
            if (navigator.isOnline()) {
                // Returning here skips d.cancel(), so the add dialog stays open behind the
                // "required" notice.
                if (d.getEditOne().toLowerCase().equals("") ||
                        d.getEditTwo().toLowerCase().equals("")) {
                    AppDialog required = new AppDialog(rootView.getContext(), 4);
                    required.setDialogTitle(rootView.getResources().getString(R.string.required));
                    required.setMessage(rootView.getResources().getString(R.string.card_cannot_be_empty));
                    required.setConfirmText(rootView.getResources().getString(R.string.roger));
                    required.setCancelVisible(false);
                    required.confirmListener = x -> x.cancel();
                    required.show();
                    return;
                }
                // The raw text is measured with >=, so any input at least
                // AppSettings.cardNumberLength characters long is sent. For example, with a length
                // of 16, both 16 and 19 characters pass.
                if (d.getEditOne().length() >= AppSettings.cardNumberLength) {
                    addCardRequest = new TransportCardAddRequest(this, navigator);
                    // The entered values are kept before the request goes out, because the reply
                    // handlers only receive a status string.
                    newCard = new TransportCardModel();
                    newCard.setCardNumber(d.getEditOne());
                    newCard.setCardName(d.getEditTwo());
                    hideLoading();
                    addCardRequest.request(d.getEditOne(), d.getEditTwo());
                    // The dialog closes as soon as the request is sent; the outcome arrives later
                    // through onFailure or onSuccess.
                    d.cancel();
                } else {
                    AppDialog.showWarning(rootView.getContext(), getString(R.string.warning), String.format(activity.getResources().getString(R.string.balance_card_error_info), AppSettings.cardNumberLength + ""));
                }
            } else {
                AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
        };
        card.show();
        // Non-empty prefill values are applied a second time, after show(); the first calls happen
        // before the dialog is displayed.
        if (!cardNumbere.equals("")) {
            card.setEditOneText(cardNumbere);
            card.setEditTwoText(cardNamee);
        }
    }

    /**
     * Branches on the runtime type of data. A non-empty list whose first element is a
     * TransportCardModel replaces cards and rebuilds the list. A single TransportCardModel fills
     * the balance panel. The strings "SUCCESS_ADD" and "SUCCESS_CARD_DELETE" update the list, and
     * an empty list changes nothing.
     */
    @Override
    public void onFailure(Object data) {

        if (data instanceof List) {
            if (((ArrayList) data).size() > 0) {
                if (((ArrayList) data).get(0) instanceof TransportCardModel) {
                    cards = (ArrayList<TransportCardModel>) data;
                    loadCards();
                }
            }
        } else if (data instanceof TransportCardModel) {
            balance.setText(((TransportCardModel) data).getCardBalance() + "TL");
            // Both dates are parsed with the pattern "yyyy-MM-dd HH:mm:ss" before DateUtils
            // formats them for display.
            lastReload.setText(DateUtils.formatLongDate(getContext(), ((TransportCardModel) data).getCardLastReload(), "yyyy-MM-dd HH:mm:ss"));
            lastUsage.setText(DateUtils.formatLongDate(getContext(), ((TransportCardModel) data).getCardLastUsage(), "yyyy-MM-dd HH:mm:ss"));

        } else if (data.equals("SUCCESS_ADD")) {
            // cards is still null if no list reply has arrived yet; in that case the first added
            // card creates the adapter through loadCards.
            if (cards == null) cards = new ArrayList<>();
            cards.add(newCard);
            if (cardAdapter == null) loadCards(); else cardAdapter.notifyDataSetChanged();
        } else if (data.equals("SUCCESS_CARD_DELETE")) {
            // The card is removed from both the session's saved list and the displayed list, and
            // ArrayList.remove matches it with TransportCardModel.equals.
            ArrayList<TransportCardModel> savedCards = appSession.getTransportCards();
            savedCards.remove(selectedCard);
            appSession.saveTransportCards(savedCards);
            cards.remove(selectedCard);
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the clicks that TransportBalanceFragment_ViewBinding wires to the balance button
     * and to the add and delete controls, and chooses the action by view id.
     */
    public void balanceScreenOnClick(View view) {
        switch (view.getId()) {
            case R.id.card_number_button:
                if (navigator.isOnline()) {
                    // Dashes from the input mask are removed before the length check. For example,
                    // "1234-5678-9012-3456" becomes 16 characters and passes only if
                    // AppSettings.cardNumberLength is 16.
                    if (cardNumber.getText().toString().replace("-", "").length() == AppSettings.cardNumberLength) {
                        hideLoading();
                        balanceRequest = new TransportCardBalanceRequest(this, navigator);
                        balanceRequest.request(cardNumber.getText().toString().replace("-", ""));
                    } else {
                        AppDialog.showInfo(getContext(), getString(R.string.error_card), String.format(getString(R.string.balance_card_error_info), AppSettings.cardNumberLength + ""));
                    }
                } else {
                    AppDialog.showWarning(activity, getString(R.string.network_info_title), getString(R.string.network_info_content));
                }
                break;
            case R.id.delete_card_text:
            case R.id.delete_card:
                if (cardAdapter != null) {
                    // The label is picked from the mode before it flips. Entering delete mode
                    // shows the "close" text, and leaving it shows "delete" again.
                    deleteCard.setText((cardAdapter.inDeleteMode ? getResources().getString(R.string.delete) : getResources().getString(R.string.close)));
                    cardAdapter.inDeleteMode = !cardAdapter.inDeleteMode;
                    cardAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.add_card_text:
            case R.id.add_card:
                showAddCardDialog("", "");
                break;


        }
    }

    /**
     * Static so the adapter's delete dialog can use it as a method reference for its cancel
     * listener.
     */
    public static void cancelDialog(AppDialog dialog) {
        dialog.cancel();
    }

    /**
     * Does nothing while cards is null. Otherwise a new adapter is built around the current list
     * and attached to the RecyclerView.
     */
    public final void loadCards() {
        if (cards != null) {
            cardAdapter = new TransportMyCardAdapter(rootView.getContext(), this, navigator, cards);
            JsonUtils.setUpList(cardRv);
            cardRv.addItemDecoration(new DividerItemDecoration(cardRv.getContext(), LinearLayoutManager.VERTICAL));
            cardRv.setAdapter(cardAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        // ButterKnife.bind must run before any bound field is used, because back, title, menu and
        // cardNumber are only set by the binding.
        rootView = inflater.inflate(R.layout.transport_balance_fragment, container, false);
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
            back.setVisibility(View.VISIBLE);
            JsonUtils.setTitle(rootView, R.string.check_balance, title);
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);

            // The balance check and the row click both strip '-' from this field's text before
            // using the number.
            cardNumber.addTextChangedListener(new PhoneMaskWatcher(cardNumber));

            hideLoading();
            cardListRequest = new TransportCardListRequest(this, navigator);
            // The card list reply arrives later and is handled by onFailure, or by onSuccess with
            // "FAIL".
            cardListRequest.request();
        }
        return rootView;
    }

    /**
     * null is ignored. On "FAIL" the list shown is the one stored in the session. On "FAIL_ADD"
     * the add dialog reopens with the values kept in newCard.
     */
    @Override
    public void onSuccess(Object data) {
        if (data == null) return;

        if (data.equals("FAIL")) {
            appSession.getTransportCards();
            cards = appSession.getTransportCards();
            loadCards();
        }
        if(data.equals("FAIL_ADD")) {
            showAddCardDialog(newCard.getCardNumber(), newCard.getCardName());
        }
        else if(data.equals("FAIL_ADD")) {
            AppDialog.showInfo(getContext(), getString(R.string.info), getResources().getString(R.string.add_card_error));
        }
    }

    @Override
    public void onError(String error) {
        // The error text passed in is shown unchanged in an info dialog.
        AppDialog.showInfo(getContext(), getString(R.string.info), error);
    }

    /**
     * Called by the adapter's delete confirmation. selectedCard is stored before the request,
     * because onFailure removes it when "SUCCESS_CARD_DELETE" comes back. The label is reset to
     * "delete" and the confirmation dialog is dismissed.
     */
    public void onDeleteConfirmed(TransportCardModel card, AppDialog appDialog) {
        selectedCard = card;
        hideLoading();
        deleteCardRequest = new TransportCardDeleteRequest(this, navigator);
        deleteCardRequest.request(selectedCard.getCardNumber());
        deleteCard.setText(getResources().getString(R.string.delete));
        appDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
