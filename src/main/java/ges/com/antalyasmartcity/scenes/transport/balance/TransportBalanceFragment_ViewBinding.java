package ges.com.antalyasmartcity.scenes.transport.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Assigns the fragment's view fields by id and routes five click targets to balanceScreenOnClick,
 * which tells them apart by view id.
 */
public class TransportBalanceFragment_ViewBinding implements Unbinder {
  public TransportBalanceFragment_ViewBinding(final TransportBalanceFragment target, View source) {
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // delete_card_text is both the deleteCard field and a click source, so its text shows the
    // current delete-mode label.
    view = c_2.a(source, R.id.delete_card_text, "field 'deleteCard' and method 'balanceScreenOnClick'");
    target.deleteCard = c_2.b(view, R.id.delete_card_text, "field 'deleteCard'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
    target.cardRv = c_2.b(source, R.id.card_list, "field 'cardRv'", RecyclerView.class);
    target.cardNumber = c_2.b(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    target.balance = c_2.b(source, R.id.balance, "field 'balance'", TextView.class);
    target.lastUsage = c_2.b(source, R.id.last_usage, "field 'lastUsage'", TextView.class);
    target.lastReload = c_2.b(source, R.id.last_reload, "field 'lastReload'", TextView.class);
    view = c_2.a(source, R.id.add_card_text, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    view = c_2.a(source, R.id.add_card, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    view = c_2.a(source, R.id.delete_card, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.balanceScreenOnClick(view);
      }
    });
    view = c_2.a(source, R.id.card_number_button, "method 'balanceScreenOnClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.balanceScreenOnClick(view);
      }
    });
  }

  /**
   * Does nothing: fields and click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
