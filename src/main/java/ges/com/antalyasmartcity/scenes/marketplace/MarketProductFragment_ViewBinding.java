/*
 * Connects the market fragment's layout to its fields and handlers: each view is looked up by id,
 * cast to the field's type and assigned on the target, and the lookup fails if the view is absent.
 * Three separate views open the date picker. Share and download go to one handler, and a text
 * watcher on the search box drives the product adapter's filter. The click listeners are
 * debounced, so a quick second tap is ignored.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MarketProductFragment_ViewBinding implements Unbinder {

    public TextWatcher searchTextWatcher;

    /**
     * The fragment's view fields are set only here, so this must finish before the fragment
     * touches any bound view.
     */
    public MarketProductFragment_ViewBinding(MarketProductFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.districtList = Utils.findRequiredViewAsType(source, R.id.rvDistrictList, "field 'districtList'", RecyclerView.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);

        // The lookup message names both the field and the method, because this view is stored and
        // also opens the date picker.
        View view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'dateButtonOnClick'");
        target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateButtonOnClick();
            }
        });

        // Share and download use the same handler, which switches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'shareAndDownloadOnClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareAndDownloadOnClick(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'shareAndDownloadOnClick'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareAndDownloadOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.district_search, "field 'search' and method 'searchChanged'");
        target.search = Utils.castView(view, R.id.district_search, "field 'search'", EditText.class);

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The edited text is cast for the filter call; the length check below reads the
                // field instead, which holds the same content.
                CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                // The clear button is only ever shown here; it is hidden in the clear button's own
                // click handler.
                if (target.search.getText().length() > 0) {
                    target.clearSearch.setVisibility(View.VISIBLE);
                }

                // Before the first list loads, the adapter is null and typing filters nothing.
                // Each new adapter starts unfiltered.
                if (target.adapter != null) {
                    target.adapter.getFilter().filter(text);
                }
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);

        target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);

        view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        target.clearSearch = Utils.castView(view, R.id.clear_text, "field 'clearSearch'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Setting empty text fires the watcher above, which restores the full list through
                // the filter.
                target.search.setText("");
                target.clearSearch.setVisibility(View.GONE);
                target.hideNavigation();
            }
        });

        // The date description and the date icon open the same picker as the date text.
        view = Utils.findRequiredView(source, R.id.date_desc, "method 'dateButtonOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateButtonOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.date, "method 'dateButtonOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateButtonOnClick();
            }
        });
    }

  /**
   * Nothing is released here, so the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
