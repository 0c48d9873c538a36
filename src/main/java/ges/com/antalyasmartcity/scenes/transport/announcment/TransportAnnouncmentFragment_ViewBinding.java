/*
 * Connects the fragment's fields to the views of its layout and wires two inputs: edits of the
 * search box feed the adapter filter, and taps on the date icon open the date picker.
 */
package ges.com.antalyasmartcity.scenes.transport.announcment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TransportAnnouncmentFragment_ViewBinding implements Unbinder {
  public TextWatcher searchTextWatcher;

  public TransportAnnouncmentFragment_ViewBinding(TransportAnnouncmentFragment target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.announcmentRv = Utils.findRequiredViewAsType(source, R.id.rv_announcment, "field 'announcmentRv'", RecyclerView.class);
    // One view serves as both the searchText field and the source of the text watcher below.
    View searchView = Utils.findRequiredView(source, R.id.announcment_search, "field 'searchText' and method 'searchChanged'");
    target.searchText = Utils.castView(searchView, R.id.announcment_search, "field 'searchText'", EditText.class);
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every edit, including the programmatic clear in the date picker, resets the hint and
        // filters by the whole current text, so an emptied box shows all announcements.
        CharSequence s = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
        target.searchText.setHint(target.getResources().getString(R.string.announcement_search));
        TransportAnnouncmentAdapter adapter = target.adapter;
        // Before the first list arrives there is no adapter, and text typed then is only applied
        // by the next edit after one exists.
        if (adapter != null) {
          adapter.getFilter().filter(s);
        }
      }
    };
    ((TextView) searchView).addTextChangedListener(searchTextWatcher);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    // Debouncing drops taps that arrive before the previous one has been handled, so quick taps do
    // not open two pickers.
    Utils.findRequiredView(source, R.id.image_date, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.settingButtonOnClick();
      }
    });
  }

  /**
   * Leaves the text watcher and click listener attached.
   */
  @Override
  public void unbind() {
  }
}
