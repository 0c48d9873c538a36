/*
 * Toggles two of an activities fragment's views as its search text changes.
 */
package app.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;

public class SearchTextWatcher implements TextWatcher {

    public final ActivitiesFragment fragment;

    public SearchTextWatcher(ActivitiesFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the clear button and shows the date icon; any text does the reverse.
        // Only this callback acts, and it compares the full current text each time.
        fragment.clearText.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
        fragment.image_date.setVisibility(s.toString().equals("") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
