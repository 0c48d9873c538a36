/*
 * Holds the views of a transport card row and fills them from a card lookup answer, since it
 * implements the response callback that a request reports back to. Only the failure callback
 * writes to the views; the success and error callbacks do nothing. The context field must be set
 * before a response arrives, because the date formatting reads it.
 */
package ges.com.antalyasmartcity.scenes.home.transport;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.ui.maps.DateUtils;

import ges.com.antalyasmartcity.api.models.transport.card.TransportCardBalanceRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;

public class TransportHolder extends RecyclerView.ViewHolder implements ResponseCallback {

    public TextView balance;
    public TextView lastUsage;
    public TextView lastReload;
    public TextView stopNo1;
    public TextView stopName1;
    public TextView distance1;

    public TextView stopNo2;
    public TextView stopName2;
    public TextView distance2;

    public TransportCardBalanceRequest balanceRequest;
    public Context context;

    public TransportHolder(View view) {
        super(view);
        // Fills the TextView fields through the generated TransportHolder_ViewBinding, so a
        // missing or mistyped view id makes construction throw here.
        ButterKnife.bind(this, view);
    }

    @Override public void onSuccess(Object response) {

    }

    @Override
    public void onFailure(Object response) {
        // The cast is unchecked, so any response other than a TransportCardModel throws
        // ClassCastException.
        TransportCardModel model = (TransportCardModel) response;
        balance.setText(model.getCardBalance());
        lastUsage.setText(model.getCardLastUsage());
        lastReload.setText(model.getCardLastReload());

        // These three calls replace the text just set: a balance of 12.50 shows as 12.50TL, and
        // both dates go through DateUtils with the pattern yyyy-MM-dd HH:mm:ss.
        balance.setText(model.getCardBalance()+"TL");
        lastReload.setText(DateUtils.formatLongDate(context, model.getCardLastReload(), "yyyy-MM-dd HH:mm:ss"));
        lastUsage.setText(DateUtils.formatLongDate(context, model.getCardLastUsage(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override public void onError(String errorMsg) {

    }
}
