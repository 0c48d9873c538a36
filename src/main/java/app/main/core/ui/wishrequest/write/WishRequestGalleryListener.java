package app.main.core.ui.wishrequest.write;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;

import java.util.List;

/**
 * Handles the storage permission request made before picking a photo or video from the gallery.
 */
public class WishRequestGalleryListener implements MultiplePermissionsListener {

    public final MelveToWriteFragment fragment;

    public WishRequestGalleryListener(MelveToWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Every requested permission must be granted; a partial grant does not open the gallery.
        if (report.areAllPermissionsGranted()) {
            // The picked URI is sorted into an image or a video by its text in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/* video/*");
            fragment.startActivityForResult(intent, fragment.mediaPickRequest);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // 98 is passed to the dialog as its request code.
            AppDialog.showPermissionDialog(fragment.activity,
                    fragment.getString(R.string.permission_storage),
                    98);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompts without showing a rationale.
        token.continuePermissionRequest();
    }

}
