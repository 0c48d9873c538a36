/*
 * Receives Dexter's answer to the location permission request started by HelpContactClickListener
 * and reaches the adapter and contact through that owner. When permission is granted, it shows a
 * GPS dialog if location is off, and otherwise opens a MapsFragment titled with the contact's
 * name. A permanent denial shows a dialog pointing to the permission settings, and an ordinary
 * denial does nothing.
 */
package app.helpcontact2;

import android.app.Activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.maps.MapsFragment;

public class MapsPermissionListener implements PermissionListener {

    public final HelpContactClickListener owner;

    public MapsPermissionListener(HelpContactClickListener owner) {
        this.owner = owner;
    }

    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                             PermissionToken token) {
        // Lets the system prompt go ahead without showing a rationale first.
        token.continuePermissionRequest();
    }

    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
        // adapter.context must be an Activity for these casts. With location services off, the GPS
        // dialog shows instead of the map.
        if (!owner.adapter.navigator.getSidePanel().isLocationEnabled()) {
            new AppDialog(((Activity) owner.adapter.context), 3).showGpsDialog(null,
                    (Activity) owner.adapter.context);
        } else {
            FragmentHost host = owner.adapter.navigator;
            new MapsFragment();
            String name = owner.contact.getName();
            MapsFragment fragment = new MapsFragment();
            // The contact's name goes to titleText before the map fragment replaces the current
            // screen.
            fragment.titleText = name;
            host.replaceFragment(fragment);
        }
    }

    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
        // Only a permanent denial gets the dialog, since the system prompt will not appear again
        // for it; an ordinary denial ends here silently.
        if (response.isPermanentlyDenied()) {
            AppDialog.showPermissionDialog(((Activity) owner.adapter.context),
                    owner.adapter.context.getString(R.string.permission_location_content), 98);
        }
    }
}
