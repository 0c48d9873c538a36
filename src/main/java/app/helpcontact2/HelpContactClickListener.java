/*
 * Handles a tap on a help contact. A contact with a phone number is called through
 * AppUtils.callPhone, and a contact without one leads toward a map screen. On that path the
 * navigator must report online; Dexter is then asked for fine location permission, and
 * MapsPermissionListener handles the answer. When offline, a network warning dialog shows instead.
 */
package app.helpcontact2;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.karumi.dexter.Dexter;

import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactAdapter;

public class HelpContactClickListener implements View.OnClickListener {

    public final HelpContactAdapter adapter;
    public final HelpContact contact;

    public HelpContactClickListener(HelpContactAdapter adapter,
                                    HelpContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override public void onClick(View view) {
        if (contact.getPhone() != null) {
            AppUtils.callPhone(adapter.context, contact.getPhone());
        } else if (contact.getPhone() == null) {
            // The location permission is checked only when isOnline() returns true. Otherwise a
            // network warning shows. adapter.context must be an Activity for the cast.
            if (adapter.navigator.isOnline()) {
                // The outcome arrives later in the MapsPermissionListener built with this
                // listener, which reads the adapter and contact back through it.
                Dexter.withActivity(((Activity) adapter.context))
                        .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(new MapsPermissionListener(this))
                        .check();
            } else {
                AppDialog.showWarning(adapter.context,
                        adapter.context.getString(R.string.network_info_title),
                        adapter.context.getString(R.string.network_info_content));
            }
        }
    }
}
