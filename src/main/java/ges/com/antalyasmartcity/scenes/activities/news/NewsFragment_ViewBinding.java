/*
 * Looks up each view of NewsFragment's layout by ID and assigns it to the matching public field.
 * The text passed with each lookup names the field, for Utils to use when a view is missing or has
 * the wrong type.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind(this, view) in onCreateView reaches this constructor through the
     * _ViewBinding name, so all eight fields are set before onCreateView reads title, back or
     * searchField.
     */
    public NewsFragment_ViewBinding(NewsFragment newsFragment, View view) {
        newsFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        newsFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        newsFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        newsFragment.tabActual = Utils.findRequiredViewAsType(view, R.id.tabLayoutActual, "field 'tabActual'", TabLayout.class);
        newsFragment.image_date = Utils.findRequiredViewAsType(view, R.id.image_date, "field 'image_date'", ImageView.class);
        newsFragment.searchField = Utils.findRequiredViewAsType(view, R.id.searchField, "field 'searchField'", EditText.class);
        newsFragment.search_layout = Utils.findRequiredViewAsType(view, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
        newsFragment.clearText = Utils.findRequiredViewAsType(view, R.id.clear_text, "field 'clearText'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
