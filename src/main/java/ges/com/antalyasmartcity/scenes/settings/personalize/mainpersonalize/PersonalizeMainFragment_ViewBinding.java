package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Binds the fragment's views by id and sends clicks on button_deletesave, button_addcancel and
 * save_button to PersonalizeMainClick, which switches on the same ids. An id changed here without
 * a matching case there gives a button that does nothing. Title, menu and back get their listeners
 * in onCreateView.
 */
public class PersonalizeMainFragment_ViewBinding implements Unbinder {
  public PersonalizeMainFragment_ViewBinding(final PersonalizeMainFragment target, View source) {
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewAdd = c_2.b(source, R.id.recyclerViewAdd, "field 'mRecyclerViewAdd'", RecyclerView.class);
    View view;
    view = c_2.a(source, R.id.button_deletesave, "field 'rvDeleteSave' and method 'PersonalizeMainClick'");
    target.rvDeleteSave = c_2.a(view, R.id.button_deletesave, "field 'rvDeleteSave'", RelativeLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    view = c_2.a(source, R.id.button_addcancel, "field 'rvAddCancel' and method 'PersonalizeMainClick'");
    target.rvAddCancel = c_2.a(view, R.id.button_addcancel, "field 'rvAddCancel'", RelativeLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    target.slider = c_2.b(source, R.id.layoutSlider, "field 'slider'", TextView.class);
    target.addCancel = c_2.b(source, R.id.add_cancel, "field 'addCancel'", TextView.class);
    target.deleteSave = c_2.b(source, R.id.delete_save, "field 'deleteSave'", TextView.class);
    view = c_2.a(source, R.id.save_button, "field 'saveButton' and method 'PersonalizeMainClick'");
    target.saveButton = c_2.a(view, R.id.save_button, "field 'saveButton'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    target.plus = c_2.b(source, R.id.plus, "field 'plus'", ImageView.class);
    target.delete = c_2.b(source, R.id.delete, "field 'delete'", ImageView.class);
  }
}
