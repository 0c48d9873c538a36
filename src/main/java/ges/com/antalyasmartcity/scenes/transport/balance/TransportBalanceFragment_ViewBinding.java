/*
 * Assigns TransportBalanceFragment's view fields from the layout by id and routes five views to
 * balanceScreenOnClick. Each lookup uses ButterKnife's required-view helpers, which throw when an
 * id is missing from the inflated layout. The click listeners are DebouncingOnClickListener
 * instances, so rapid repeat taps are dropped before they reach the fragment.
 */
package ges.com.antalyasmartcity.scenes.transport.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportBalanceFragment_ViewBinding implements Unbinder {
  public TransportBalanceFragment_ViewBinding(final TransportBalanceFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // delete_card_text is both the deleteCard field and a click source, so the same view is looked
    // up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.delete_card_text, "field 'deleteCard' and method 'balanceScreenOnClick'");
    target.deleteCard = Utils.findRequiredViewAsType(view, R.id.delete_card_text, "field 'deleteCard'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardRv'", RecyclerView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.lastUsage = Utils.findRequiredViewAsType(source, R.id.last_usage, "field 'lastUsage'", TextView.class);
    target.lastReload = Utils.findRequiredViewAsType(source, R.id.last_reload, "field 'lastReload'", TextView.class);
    // add_card_text and add_card both lead to the add-card dialog through the same handler.
    view = Utils.findRequiredView(source, R.id.add_card_text, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    // delete_card shares the delete-mode toggle with delete_card_text.
    view = Utils.findRequiredView(source, R.id.delete_card, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    // The balance button triggers the card number length check and the balance request.
    view = Utils.findRequiredView(source, R.id.card_number_button, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.balanceScreenOnClick(view);
      }
    });
  }

  /**
   * Clears nothing; the fragment's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
