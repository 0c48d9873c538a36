/*
 * Looks up MarketHolder's three views in the row layout by ID, each cast to the field's type.
 * findRequiredViewAsType throws when an ID is absent or the view has another type, and the quoted
 * field name is used in that message.
 */
package ges.com.antalyasmartcity.scenes.home.market;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MarketHolder_ViewBinding implements Unbinder {
    public MarketHolder_ViewBinding(MarketHolder target, View source) {
        target.rvHomeMarket = Utils.findRequiredViewAsType(source, R.id.rvHomeMarket, "field 'rvHomeMarket'", RecyclerView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", Switch.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
