/*
 * Finds the title label and the status switch of one notification row by resource id and stores
 * them in the holder's public fields; findRequiredViewAsType throws if either view is absent or
 * has another type.
 */
package ges.com.antalyasmartcity.scenes.settings.notifications;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  public NotificationAdapter$NotificationHolder_ViewBinding(NotificationAdapter.NotificationHolder target,
      View source) {
    target.titleNotification = Utils.findRequiredViewAsType(source, R.id.title_notification, "field 'titleNotification'", TextView.class);
    target.isNotification = Utils.findRequiredViewAsType(source, R.id.status_notification, "field 'isNotification'", Switch.class);
  }

  /**
   * Releases nothing, so the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
