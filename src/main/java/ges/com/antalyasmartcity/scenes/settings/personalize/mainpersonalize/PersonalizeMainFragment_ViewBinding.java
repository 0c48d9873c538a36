/*
 * Fills the fragment's view fields from its root view by id, and routes clicks on the delete/save,
 * add/cancel and save views to PersonalizeMainClick. ButterKnife.bind in onCreateView reaches this
 * class by name. Each required lookup throws if its view is missing or of the wrong type, and the
 * quoted string names the field in the error.
 */
package ges.com.antalyasmartcity.scenes.settings.personalize.mainpersonalize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class PersonalizeMainFragment_ViewBinding implements Unbinder {
  public PersonalizeMainFragment_ViewBinding(final PersonalizeMainFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewAdd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdd, "field 'mRecyclerViewAdd'", RecyclerView.class);
    View view;
    // findRequiredView and castView are split so one view can both fill the field and take the
    // click listener. PersonalizeMainClick switches on v.getId(), so these ids must match its
    // cases.
    view = Utils.findRequiredView(source, R.id.button_deletesave, "field 'rvDeleteSave' and method 'PersonalizeMainClick'");
    target.rvDeleteSave = Utils.castView(view, R.id.button_deletesave, "field 'rvDeleteSave'", RelativeLayout.class);
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs PersonalizeMainClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_addcancel, "field 'rvAddCancel' and method 'PersonalizeMainClick'");
    target.rvAddCancel = Utils.castView(view, R.id.button_addcancel, "field 'rvAddCancel'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    // slider, addCancel and deleteSave are only looked up here; PersonalizeMainClick changes their
    // visibility or text.
    target.slider = Utils.findRequiredViewAsType(source, R.id.layoutSlider, "field 'slider'", TextView.class);
    target.addCancel = Utils.findRequiredViewAsType(source, R.id.add_cancel, "field 'addCancel'", TextView.class);
    target.deleteSave = Utils.findRequiredViewAsType(source, R.id.delete_save, "field 'deleteSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'PersonalizeMainClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PersonalizeMainClick(v);
      }
    });
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  /**
   * Clears no fields and removes no listeners.
   */
  @Override
  public void unbind() {
  }
}
