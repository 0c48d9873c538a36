/*
 * Groups typed characters as five, a dash, five, a dash and one more, rewriting the EditText from
 * inside onTextChanged. digits holds the last text seen, so a longer new text means something was
 * added. skipNextChange drops the event caused by the watcher's own setText, and cursorPosition
 * carries the caret to afterTextChanged.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneMaskWatcher implements TextWatcher {

    public EditText editText;
    public int cursorPosition = 0;
    public boolean skipNextChange = false;
    public String digits = "";

    public PhoneMaskWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (skipNextChange) {
            skipNextChange = false;
            return;
        }
        if (digits.length() < s.length()) {
            digits = s.toString().replace("-", "");
            // Dashes are stripped and placed again: "123456" becomes "12345-6". At 12 or more
            // characters the end index works out to 11, so only eleven are kept, e.g.
            // "123456789012" gives "12345-67890-1".
            if (digits.length() >= 5 && digits.length() < 10) {
                digits = digits.substring(0, 5) + "-" + digits.substring(5);
            } else if (digits.length() >= 10 && digits.length() < 12) {
                digits = digits.substring(0, 5) + "-" + digits.substring(5, 10) + "-" + digits.substring(10);
            } else if (digits.length() >= 12) {
                digits = digits.substring(0, 5) + "-" + digits.substring(5, 10) + "-" + digits.substring(10, digits.substring(0).length() - (digits.length() - 11));
            }
            skipNextChange = true;
            editText.setText(digits);
        } else if (digits.length() > 1 && s.length() > 0 && s.toString().substring(s.toString().length() - 1).equals("-")) {
            skipNextChange = true;
            digits = s.toString().substring(0, s.toString().length() - 1);
            editText.setText(digits);
        }
        digits = editText.getText().toString();
        // Moves the caret by the characters the reformat added or removed relative to the edited
        // text; afterTextChanged clamps it to the text length.
        cursorPosition = digits.length() - s.length() + start + count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int position = cursorPosition > editText.getText().length() ? editText.getText().length() : cursorPosition;
        editText.setSelection(position);
    }
}
