/*
 * Reacts to edits of the news search field. The clear button shows while there is text and the
 * date icon while the field is empty. The search resets once when the field empties after having
 * held text.
 */
package app.news.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;

public class NewsSearchWatcher implements TextWatcher {

    public final NewsFragment fragment;

    public NewsSearchWatcher(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void afterTextChanged(Editable s) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // initialLoad marks that the field held text, so resetSearch(true) runs once per clearing
        // and not on every empty event.
        if(fragment.searchField.getText().length() == 0){
            if (fragment.initialLoad) {
                fragment.initialLoad = false;
                fragment.resetSearch(true);
            }
        } else {
            fragment.initialLoad = true;
        }

        fragment.clearText.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
        fragment.image_date.setVisibility(s.toString().equals("") ? View.VISIBLE : View.GONE);
    }
}
