/*
 * Connects the travel guide home fragment's fields to views in its inflated layout by resource id
 * and attaches a text watcher to the search field. Every lookup is required, so a layout missing
 * any of these ids fails inside this constructor rather than later. The watcher is the only
 * behaviour added here: on each edit it shows or hides the clear-text button depending on whether
 * the search field holds any text.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TravelGuideMainFragment_ViewBinding implements Unbinder {
  /**
   * Keeps a reference to the listener registered on the search field, so the binding still holds
   * it after the constructor returns.
   */
  public TextWatcher searchTextWatcher;

  public TravelGuideMainFragment_ViewBinding(final TravelGuideMainFragment target, View source) {
    // Each findRequiredViewAsType call looks the id up under source and casts it to the given
    // class; a missing id or wrong type throws, and the quoted string names the field in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mainRecycle, "field 'mRecyclerView'", RecyclerView.class);
    target.topRecycle = Utils.findRequiredViewAsType(source, R.id.topRecycle, "field 'topRecycle'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.popView = Utils.findRequiredViewAsType(source, R.id.popView, "field 'popView'", RelativeLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.nearbyIcon = Utils.findRequiredViewAsType(source, R.id.nearbyIcon, "field 'nearbyIcon'", ImageView.class);
    target.currencyIcon = Utils.findRequiredViewAsType(source, R.id.currencyIcon, "field 'currencyIcon'", ImageView.class);
    target.favText = Utils.findRequiredViewAsType(source, R.id.favText, "field 'favText'", TextView.class);
    target.currencyText = Utils.findRequiredViewAsType(source, R.id.currencyText, "field 'currencyText'", TextView.class);
    target.nearbyText = Utils.findRequiredViewAsType(source, R.id.nearbyText, "field 'nearbyText'", TextView.class);
    target.nearbyButton = Utils.findRequiredViewAsType(source, R.id.nearbyButton, "field 'nearbyButton'", LinearLayout.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favoriteButton, "field 'favoriteButton'", LinearLayout.class);
    target.currencyButton = Utils.findRequiredViewAsType(source, R.id.currencyButton, "field 'currencyButton'", LinearLayout.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    target.popArrow = Utils.findRequiredViewAsType(source, R.id.popArrow, "field 'popArrow'", ImageView.class);
    target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first because the same view serves both the searchText field and
    // the text listener added below.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchText' and method 'searchChanged'");
    target.searchText = Utils.castView(view, R.id.search, "field 'searchText'", EditText.class);
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only checks that the Editable can be treated as a CharSequence; its return value is
        // discarded and the visibility rule below reads the field's text directly.
        Utils.castParam(s, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        // show the clear button only while the search field has text
        target.clearTextButton.setVisibility(target.searchText.getText().length() > 0 ? View.VISIBLE : View.GONE);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // clearTextButton is bound after the watcher is registered; this works because the watcher
    // reads it only when the text changes, which does not happen while this constructor runs.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", LinearLayout.class);
    target.clearTextButton = Utils.findRequiredViewAsType(source, R.id.clear_text, "field 'clearTextButton'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  /**
   * Does nothing: the target keeps its view fields and the search field keeps its watcher.
   */
  @Override
  public void unbind() {
  }
}
