/*
 * Fills a card row holder's number, name and action icon fields from its item view by id. Each
 * lookup throws when the id is absent from the row layout. unbind leaves the fields set.
 */
package ges.com.antalyasmartcity.scenes.transport.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportMyCardAdapter$TransportMyCardHolder_ViewBinding implements Unbinder {
  public TransportMyCardAdapter$TransportMyCardHolder_ViewBinding(
      TransportMyCardAdapter.TransportMyCardHolder target, View source) {

    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.deleteCard = Utils.findRequiredViewAsType(source, R.id.card_delete, "field 'deleteCard'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
