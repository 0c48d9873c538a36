/*
 * Adds a mask's literal characters as the user types, where '#' marks a slot for typed input.
 * beforeTextChanged flags edits that remove characters. afterTextChanged ignores those edits, and
 * also its own appends and inserts, which call it again while formatting is set.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskTextWatcher implements TextWatcher {

    public final String mask;
    public boolean formatting = false;
    public boolean deleting = false;

    public MaskTextWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting || deleting) {
            return;
        }
        formatting = true;

        int index = editable.length();
        if (index < this.mask.length()) {
            // With mask "##/##", the text "12" gets '/' appended. The text "123", where the
            // literal was skipped, gets '/' inserted before the last digit, giving "12/3".
            if (this.mask.charAt(index) != '#') {
                editable.append(this.mask.charAt(index));
            } else if (this.mask.charAt(index - 1) != '#') {
                editable.insert(index - 1, this.mask, index - 1, index);
            }
        }

        formatting = false;
    }
}
