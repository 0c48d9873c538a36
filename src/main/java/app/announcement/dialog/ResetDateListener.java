package app.announcement.dialog;

import android.content.DialogInterface;

import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;

import java.util.Calendar;

public class ResetDateListener implements DialogInterface.OnClickListener {

    public final AnnouncementFragment fragment;
    public final Calendar calendar;

    public ResetDateListener(AnnouncementFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    /**
     * Clears the search text and sets the picker fields back to the given Calendar before the list
     * of the current category is loaded again.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.search.setText("");
        fragment.pickerYear = calendar.get(Calendar.YEAR);
        fragment.pickerMonth = calendar.get(Calendar.MONTH);
        fragment.pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
        fragment.presenter.loadByCategory(fragment.categoryId);
    }
}
