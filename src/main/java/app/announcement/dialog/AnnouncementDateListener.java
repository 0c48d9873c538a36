/*
 * Stores a date picked in a DatePickerDialog on the announcement fragment, reloads the fragment's
 * current category, and writes the date into its search field as year-month-day with the month and
 * day zero-padded.
 */
package app.announcement.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;

public class AnnouncementDateListener implements DatePickerDialog.OnDateSetListener {

    public final AnnouncementFragment fragment;

    public AnnouncementDateListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        fragment.pickerYear = year;
        fragment.pickerMonth = monthOfYear;
        fragment.pickerDay = dayOfMonth;
        fragment.presenter.loadByCategory(fragment.categoryId);

        // monthOfYear is zero-based, hence the +1; for example 2021, 2, 5 becomes "2021-03-05".
        fragment.search.setText(year + "-" + (monthOfYear + 1 < 10 ? "0" : "")
                + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
        EditText search = fragment.search;
        // Moves the cursor to the end of the new text.
        search.setSelection(search.getText().length());
    }
}
