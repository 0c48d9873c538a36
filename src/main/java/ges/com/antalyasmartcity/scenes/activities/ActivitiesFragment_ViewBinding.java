/*
 * Looks up each view of the activities layout by id and assigns it to the matching public field of
 * ActivitiesFragment, so that the fragment can use the views after ButterKnife.bind. All the work
 * happens in the constructor, and unbind leaves the fields set.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
     * has another class. Each of these ids must therefore exist in the inflated layout with the
     * listed type.
     */
    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.tabActual = Utils.findRequiredViewAsType(source, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);
        target.image_date = Utils.findRequiredViewAsType(source, R.id.image_date, "field 'image_date'", ImageView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
        target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
        target.startField = Utils.findRequiredViewAsType(source, R.id.startField, "field 'startField'", TextView.class);
        target.endField = Utils.findRequiredViewAsType(source, R.id.endField, "field 'endField'", TextView.class);
        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", Button.class);
        // startDateLayout and endDateLayout are bound to the ids startDate and endDate; they have
        // no tie to the fragment's string fields of those names.
        target.startDateLayout = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDateLayout'", LinearLayout.class);
        target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDateLayout'", LinearLayout.class);
        target.clearText = Utils.findRequiredViewAsType(source, R.id.clear_text, "field 'clearText'", ImageView.class);
        target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackBarLayout, "field 'snackBarLayout'", RelativeLayout.class);
    }

  /**
   * Does nothing, so the fragment keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
