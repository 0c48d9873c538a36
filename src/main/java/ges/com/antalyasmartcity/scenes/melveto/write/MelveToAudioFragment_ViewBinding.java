/*
 * Binds six views of the recorder screen to MelveToAudioFragment's fields by id and type, failing
 * at once if any is missing.
 */
package ges.com.antalyasmartcity.scenes.melveto.write;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

/**
 * Binds the recorder screen's views to the fragment's fields by id. unbind does nothing.
 */
public class MelveToAudioFragment_ViewBinding implements Unbinder {
  /**
   * The fragment sets its back, record and add listeners right after binding in onCreateView, so
   * these fields must be filled before that code runs.
   */
  public MelveToAudioFragment_ViewBinding(MelveToAudioFragment target, View view) {
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
    target.recordStatus = Utils.findRequiredViewAsType(view, R.id.record_status, "field 'recordStatus'", TextView.class);
    target.recordButton = Utils.findRequiredViewAsType(view, R.id.record_button, "field 'recordButton'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(view, R.id.add_record, "field 'addButton'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
