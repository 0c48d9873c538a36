package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

/**
 * Fills the view fields of ActivitiesFragment from its inflated layout. Every id must exist there
 * with the declared widget type.
 */
public class ActivitiesFragment_ViewBinding implements Unbinder {

    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.tabActual = c_2.b(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);
        target.image_date = c_2.b(source, R.id.image_date, "field 'image_date'", ImageView.class);
        target.searchField = c_2.b(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.search_layout = c_2.b(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        target.dateLayout = c_2.b(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
        target.startField = c_2.b(source, R.id.startField, "field 'startField'", TextView.class);
        target.endField = c_2.b(source, R.id.endField, "field 'endField'", TextView.class);
        target.filterButton = c_2.b(source, R.id.filterButton, "field 'filterButton'", Button.class);
        // Field names differ from ids here and elsewhere (startDate → startDateLayout, menu_button
        // → menu, tabLayoutActual → tabActual), so a rename must change both sides. startDate the
        // id is unrelated to the startDate String.
        target.startDateLayout = c_2.b(source, R.id.startDate, "field 'startDateLayout'", LinearLayout.class);
        target.endDateLayout = c_2.b(source, R.id.endDate, "field 'endDateLayout'", LinearLayout.class);
        target.clearText = c_2.b(source, R.id.clear_text, "field 'clearText'", ImageView.class);
        target.snackBarLayout = c_2.b(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    }
}
