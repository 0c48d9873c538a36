/*
 * Binds the global search screen's views into the fragment's fields and attaches its search
 * behaviour. The constructor looks up each required view by id and assigns it. It then attaches a
 * text watcher to the search field. On each edit the watcher toggles the clear button, cancels
 * both search requests by tag, and either starts a search through lastSearchPresenter or shows the
 * last searches. The watcher reads seacrhDesc, seacrhCount and clearSearch, which are assigned
 * further down this constructor, so it must not fire before the constructor returns.
 */
package ges.com.antalyasmartcity.scenes.globalsearch;

import com.androidnetworking.AndroidNetworking;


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

import app.api.Endpoints;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
    /**
     * Holds the same watcher instance that the constructor attaches to the search field.
     */
    public TextWatcher searchWatcher;

    public GlobalSearchFragment_ViewBinding(final GlobalSearchFragment globalSearchFragment, View view) {
        globalSearchFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        globalSearchFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        globalSearchFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        globalSearchFragment.rvSearchList = Utils.findRequiredViewAsType(view, R.id.rvSearchList, "field 'rvSearchList'", RecyclerView.class);
        // The search view is found once and then cast, because it serves both as the searchText
        // field and as the watcher's target.
        View searchField = Utils.findRequiredView(view, R.id.search, "field 'searchText' and method 'searchChanged'");
        globalSearchFragment.searchText = Utils.castView(searchField, R.id.search, "field 'searchText'", EditText.class);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CharSequence text = Utils.castParam(editable, "afterTextChanged", 0, "searchChanged", 0, CharSequence.class);
                int visibility;
                // Any non-empty text shows the clear button; empty text hides it and frees its
                // space (GONE).
                if (text.length() > 0) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }

                globalSearchFragment.clearSearch.setVisibility(visibility);
                // Both search requests are cancelled by tag on every edit, before any new request
                // starts, so a request for earlier text is dropped in favour of the new one.
                AndroidNetworking.cancel(Endpoints.genericSearchContentUrl);
                AndroidNetworking.cancel(Endpoints.genericSearchUrl);
                globalSearchFragment.seacrhCount.setVisibility(View.GONE);
                // A search starts only at three or more characters. "ab" (length 2) switches to
                // the last-searches list, while "abc" (length 3) sends "abc" to the presenter when
                // online. Offline, a warning dialog is shown and no request is sent.
                if (text.length() > 2) {
                    if (globalSearchFragment.activity.isOnline()) {
                        globalSearchFragment.seacrhDesc.setText(globalSearchFragment.getResources().getString(R.string.seacrh_text));
                        globalSearchFragment.showLoading();
                        globalSearchFragment.lastSearchPresenter.request(text.toString());
                    } else {
                        AppDialog.showWarning(globalSearchFragment.view.getContext(), globalSearchFragment.getString(R.string.network_info_title), globalSearchFragment.getString(R.string.network_info_content));
                    }
                } else {
                    globalSearchFragment.seacrhDesc.setText(globalSearchFragment.getResources().getString(R.string.last_seacrh_text));
                    globalSearchFragment.showLastSearches();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        };
        this.searchWatcher = watcher;
        ((TextView) searchField).addTextChangedListener(watcher);
        globalSearchFragment.seacrhDesc = Utils.findRequiredViewAsType(view, R.id.search_text, "field 'seacrhDesc'", TextView.class);
        globalSearchFragment.seacrhCount = Utils.findRequiredViewAsType(view, R.id.search_count, "field 'seacrhCount'", TextView.class);
        globalSearchFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", RelativeLayout.class);
        globalSearchFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.lottie_animation, "field 'emptyView'", LottieAnimationView.class);
        View clearButton = Utils.findRequiredView(view, R.id.clear_text, "field 'clearSearch' and method 'clearSearchText'");
        globalSearchFragment.clearSearch = Utils.castView(clearButton, R.id.clear_text, "field 'clearSearch'", ImageView.class);
        clearButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                GlobalSearchFragment fragment = globalSearchFragment;
                // Setting empty text runs the watcher above, which hides the clear button and
                // switches back to the last-searches list.
                fragment.searchText.setText("");
                fragment.hideNavigation();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
