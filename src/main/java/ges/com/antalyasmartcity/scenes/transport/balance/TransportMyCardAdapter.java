/*
 * Shows the saved cards as rows with number, name and an icon whose image depends on inDeleteMode,
 * which the fragment toggles. Tapping a row puts its number into the fragment's field and sends a
 * balance request. Tapping the icon in delete mode asks for confirmation and then calls
 * onDeleteConfirmed. Both handlers cast listener to TransportBalanceFragment and read its
 * navigator, rootView and activity.
 */
package ges.com.antalyasmartcity.scenes.transport.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.transport.base.TransportMarkerBase;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardBalanceRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;

import java.util.ArrayList;

public class TransportMyCardAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list passed to the constructor is stored, not copied, so the fragment's later adds and
     * removes change what this adapter shows.
     */
    public ArrayList<TransportCardModel> cards;
    public TransportMarkerBase listener;
    /**
     * Read only while a row is bound, so a change appears after notifyDataSetChanged.
     */
    public Boolean inDeleteMode = false;

    @Override
    public int getItemCount() {
        return cards.size();
    }


    public TransportMyCardAdapter(Context context, TransportMarkerBase listener, FragmentHost navigator, ArrayList<TransportCardModel> models) {
        this.context = context;
        this.cards = models;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransportMyCardHolder(LayoutInflater.from(context).inflate(R.layout.item_transport_my_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransportMyCardHolder cardHolder = (TransportMyCardHolder) holder;
        final TransportCardModel model = cards.get(position);
        cardHolder.cardNumber.setText(model.getCardNumber());
        cardHolder.cardName.setText(model.getCardName());
        // The icon is the delete image in delete mode and the arrow image otherwise.
        cardHolder.deleteCard.setImageResource(inDeleteMode ? R.drawable.ic_delete : R.drawable.ic_arrow_right);

        // Outside delete mode this click does nothing; the row's own click handles the balance
        // lookup.
        cardHolder.deleteCard.setOnClickListener(v -> {
            if (inDeleteMode) {
                TransportBalanceFragment context = (TransportBalanceFragment) listener;
                if (context.navigator.isOnline()) {
                    AppDialog delete = new AppDialog(context.rootView.getContext(), 1);
                    delete.setDialogTitle(context.rootView.getResources().getString(R.string.delete_card_info));
                    delete.setMessage(context.rootView.getResources().getString(R.string.delete_card_info_desc));
                    delete.setCancelText(context.rootView.getResources().getString(R.string.cancel));
                    delete.setConfirmText(context.rootView.getResources().getString(R.string.ok));
                    delete.setCancelVisible(true);
                    delete.cancelListener = TransportBalanceFragment::cancelDialog;
                    // The model captured when the row was bound goes to the fragment along with
                    // the dialog, which onDeleteConfirmed dismisses.
                    delete.confirmListener = x -> context.onDeleteConfirmed(model, x);
                    delete.show();
                } else {
                    AppDialog.showWarning(context.activity, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
                }
            }
        });
        cardHolder.itemView.setOnClickListener(v -> {
            TransportBalanceFragment context = (TransportBalanceFragment) listener;
            if (context.navigator.isOnline()) {
                // Dashes are removed for both the field and the request; for example, "1234-5678"
                // becomes "12345678".
                context.cardNumber.setText(model.getCardNumber().replace("-", ""));
                context.hideLoading();
                context.balanceRequest = new TransportCardBalanceRequest(context, context.navigator);
                context.balanceRequest.request(model.getCardNumber().replace("-", ""));
            } else {
                AppDialog.showWarning(context.activity, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            }
        });
    }

    /**
     * Its three views are assigned by TransportMyCardAdapter$TransportMyCardHolder_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    public class TransportMyCardHolder extends RecyclerView.ViewHolder {
        public TextView cardNumber;
        public TextView cardName;

        public ImageView deleteCard;

        public TransportMyCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
