/*
 * Reacts to the result of a multi-permission request made from the write screen. When every
 * permission is granted, it opens a new audio screen that uses the same media listener. When any
 * permission is permanently denied, it shows a dialog with the audio permission text. A denial
 * that is not permanent leaves the screen unchanged.
 */
package app.melveto;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToAudioFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;

import java.util.List;

public class MelveToPermissionListener implements MultiplePermissionsListener {

    public final MelveToWriteFragment fragment;

    public MelveToPermissionListener(MelveToWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report.areAllPermissionsGranted()) {
            FragmentHost host = MelveToWriteFragment.getPresenter(fragment);
            MelveToMarker mediaListener = fragment.mediaListener;
            MelveToAudioFragment audioFragment = new MelveToAudioFragment();
            // The audio screen reports through the listener the write screen already uses, and
            // starts with no recorded audio.
            audioFragment.mediaListener = mediaListener;
            audioFragment.recordedAudio = null;
            host.replaceFragment(audioFragment);
        } else if(report.isAnyPermissionPermanentlyDenied()){
            AppDialog.showPermissionDialog(fragment.activity,
                    fragment.getString(R.string.permission_audio),
                    98);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request without showing a custom rationale, so the system prompt is shown
        // again.
        token.continuePermissionRequest();
    }

}
