/*
 * Looks up the four views of one environment list row in the given source view and assigns them to
 * the holder's public fields. It uses ButterKnife's Utils, so a missing id or a view of another
 * type fails at bind time with the field name in the message.
 */
package ges.com.antalyasmartcity.scenes.enviroment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class EnvironmentAdapter$EnvironmentHolder_ViewBinding implements Unbinder {

    /**
     * Runs when EnvironmentHolder calls ButterKnife.bind; number is found here and then hidden by
     * the holder right after binding.
     */
    public EnvironmentAdapter$EnvironmentHolder_ViewBinding(EnvironmentAdapter.EnvironmentHolder target, View source) {
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
