/*
 * Wires the wish list screen into MelveToListFragment and keeps what unbind later needs: the
 * fragment, the search box and its watcher. The constructor fills the fields and attaches the two
 * listeners. unbind nulls the fields and detaches the watcher; it may run only once, after
 * construction.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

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

/**
 * Binds the list, the search box and its clear button, and the empty animation into
 * MelveToListFragment. Typing in the search box calls searchChanged.
 */
public class MelveToListFragment_ViewBinding implements Unbinder {
  private MelveToListFragment target;
  private View searchTextView;
  /**
   * Kept so unbind removes exactly the watcher instance that was added.
   */
  public TextWatcher searchTextWatcher;

  public MelveToListFragment_ViewBinding(final MelveToListFragment target, View source) {
    this.target = target;
    target.melveToRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'melveToRv'", RecyclerView.class);
    target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearText' and method 'clearSearchText'");
    target.clearText = Utils.castView(view, R.id.clear_text, "field 'clearText'", ImageView.class);
    // This listener debounces: after a click it ignores further clicks on bound views until its
    // guard is turned back on from the main looper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View it) {
        // Emptying the box runs searchChanged, which hides the button and shows the full list.
        target.searchText.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'searchChanged'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", EditText.class);
    searchTextView = view;
    // Only afterTextChanged forwards the text. castParam checks that the Editable is a
    // CharSequence before searchChanged receives it, so each edit, including clearing, reaches the
    // fragment once.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) { }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

      @Override
      public void afterTextChanged(Editable editable) {
        target.searchChanged(Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    MelveToListFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.melveToRv = null;
    target.emptyAnimation = null;
    target.searchLayout = null;
    target.clearText = null;
    target.searchText = null;
    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;
  }
}
