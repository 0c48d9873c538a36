/*
 * Builds the suggestion and complaint form: it shows the signed-in user's identity, collects a
 * text message and attaches photos, videos or gallery items before sending. The camera, gallery
 * and sound buttons ask for permissions through Dexter before going further. onActivityResult
 * turns each returned result into a MelveToItemModel in the shared mediaItems list and rebuilds
 * the adapter over that list. The send button checks connectivity, the text and the profile
 * fields, then creates a WishMessagePresenter with this fragment as its ResponseCallback, so
 * results come back through onSuccess and onFailure as string markers. onCreateView must run
 * first, because it binds the views and sets mediaListener.
 */
package ges.com.antalyasmartcity.scenes.melveto.write;

import es.dmoral.toasty.Toasty;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.api.ResponseCallback;
import app.wish.WishMessagePresenter;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.main.core.ui.wishrequest.write.WishRequestGalleryListener;
import app.melveto.MelveToMarker;
import app.melveto.MelveToPermissionListener;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Öneri ve şikayetler form ekranı
 *
 */

public class MelveToWriteFragment extends BaseFragment implements ResponseCallback,MelveToMarker {
    /**
     * The public view fields are filled by MelveToWriteFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView; they are null before that.
     */
    public RecyclerView mediaListRV;
    public Button sendButton;
    public EditText wishMessage;
    public LinearLayout photoButton;
    public LinearLayout videoButton;
    public LinearLayout soundButton;
    public LinearLayout galleryButton;
    public TextView phoneMain;
    public TextView phone;
    public TextView nameSurname;
    public TextView tckn;
    public TextView tcknLabel;
    public ImageView popArrow;
    public RelativeLayout cardLayout;
    public View rootView;
    public WishMessagePresenter messageSender;
    /**
     * Starts true, and the card click handler flips it on each tap.
     */
    public boolean popExpanded = true;
    public MelveToMediaAdapter mediaAdapter;
    /**
     * One list is shared by the adapter, the send call and the success dialog, so clearing or
     * adding here changes what all of them see.
     */
    public ArrayList<MelveToItemModel> mediaItems = new ArrayList<>();
    public MelveToMarker mediaListener;
    /**
     * Request codes that onActivityResult uses to tell a video capture, a photo capture and a
     * gallery pick apart.
     */
    public int videoCaptureRequest = 1001, imageCaptureRequest = 1002, mediaPickRequest = 1003;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, and the adapter is not rebuilt for
        // them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == mediaPickRequest) {
                Uri uri = data.getData();
                // A gallery pick is classed by whether the URI text contains "image" or "video". A
                // URI containing neither adds nothing, but the adapter is still rebuilt below.
                if (uri.toString().contains("image")) {
                    mediaItems.add(new MelveToItemModel(new File(AppUtils.getRealPathFromUri(uri, rootView.getContext())), "IMAGE", null, null));
                } else if (uri.toString().contains("video")) {
                    Bitmap thumb = null;
                    try {
                        MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                        try {
                            mMMR.setDataSource(getContext(), uri);
                            // getFrameAtTime takes microseconds, so 100000 grabs a frame at 0.1 s
                            // as the thumbnail. Any exception leaves thumb null and the item is
                            // still added.
                            thumb = mMMR.getFrameAtTime(100000);
                        } finally {
                            mMMR.release();
                        }
                    } catch (Exception e) {

                    }
                    mediaItems.add(new MelveToItemModel(new File(AppUtils.getRealPathFromUri(uri, rootView.getContext())), "VIDEO", null, thumb));

                }
            } else if (requestCode == videoCaptureRequest) {
                Uri videoPath = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Looks up the file path of the recorded video through the MediaStore DATA column,
                // reading the first row.
                Cursor cursor = getActivity().managedQuery(videoPath, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                Bitmap thumb;
                try {
                    mMMR.setDataSource(getContext(), videoPath);
                    thumb = mMMR.getFrameAtTime(100000);
                } finally {
                    try {
                        mMMR.release();
                    } catch (Exception e) {

                    }
                }
                mediaItems.add(new MelveToItemModel(new File(cursor.getString(columnIndex)), "VIDEO", null, thumb));
            } else if (requestCode == imageCaptureRequest) {
                // The "data" extra holds the Bitmap returned by the camera app. It is saved into
                // MediaStore, and the saved entry's path is read back so the item can point at a
                // real file.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Context inContext = getContext();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), photo, "Title", null);
                Uri filePath = Uri.parse(path);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getActivity().managedQuery(filePath, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                mediaItems.add(new MelveToItemModel(new File(cursor.getString(columnIndex)), "IMAGE", null, null));
            }
            // Runs after any of the three branches, so every successful result replaces the
            // adapter with a new one over the current list.
            refreshMediaAdapter();
        }
    }


    /**
     * Builds a new adapter each time instead of notifying the old one. It passes mediaListener,
     * which is only set once onCreateView has run, and makes the list visible.
     */
    public final void refreshMediaAdapter() {
        this.mediaAdapter = new MelveToMediaAdapter(activity, mediaItems, mediaListener, navigator);
        mediaListRV.setAdapter(mediaAdapter);
        mediaListRV.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the navigator of the given fragment.
     */
    public static FragmentHost getPresenter(MelveToWriteFragment activity) {
        return activity.navigator;
    }

    @Override
    public void onFailure(Object object) {
        // The "SUCCESS_SEND_MESSAGE" marker arrives through onFailure. Only that marker opens the
        // success dialog, and any other object is ignored.
        if (object instanceof String && object.equals("SUCCESS_SEND_MESSAGE")) {
            // The list is emptied as soon as the dialog opens. The confirm action below clears it
            // again and also resets the text and notifies the adapter.
            mediaItems.clear();
            AppDialog confirmDialog = new AppDialog(this.activity, 2);
            confirmDialog.setDialogTitle(this.activity.getResources().getString(R.string.success));
            confirmDialog.setMessage(this.activity.getResources().getString(R.string.wish_success));
            confirmDialog.setConfirmText(this.activity.getResources().getString(R.string.ok));
            AppDialog.ActionListener confirmListener = sweetAlertDialog -> {
                wishMessage.setText("");
                mediaItems.clear();
                if (mediaAdapter != null){
                    mediaAdapter.notifyDataSetChanged();
                }
                sweetAlertDialog.cancel();
            };
            confirmDialog.confirmListener = confirmListener;
            confirmDialog.show();
        }
    }

    /**
     * Needs AppSettings.currentUser to be non-null. A non-empty citizen id wins. Otherwise a
     * non-null passport number is shown, even an empty one, and the label switches to the passport
     * text. If neither applies, the field is blanked.
     */
    public void fillUserInfo() {
        if (AppSettings.currentUser.getCitizenId() != null && !AppSettings.currentUser.getCitizenId().equals("")) {
            this.tckn.setText(AppSettings.currentUser.getCitizenId());
        } else if (AppSettings.currentUser.getPassportNo() != null) {
            this.tckn.setText(AppSettings.currentUser.getPassportNo());
            this.tcknLabel.setText(getString(R.string.user_pasport));
        } else {
            this.tckn.setText("");
        }
        this.nameSurname.setText(AppSettings.currentUser.getName() + " " + AppSettings.currentUser.getSurname());
        this.phone.setText(AppUtils.formatPhoneNumber(AppSettings.currentUser.getGSM()));
        // The same formatted GSM number is shown twice, the second time wrapped in square
        // brackets.
        this.phoneMain.setText("[" + AppUtils.formatPhoneNumber(AppSettings.currentUser.getGSM()) + "]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.wish_request_write_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Must be set before refreshMediaAdapter runs, because each adapter receives this
        // listener.
        mediaListener = this;
        videoButton.setOnClickListener(view -> {
            // Each media button only starts a new request while fewer than four items are held. At
            // four, an info dialog shows instead.
            if (mediaItems.size() < 4) {
                requestMedia(videoCaptureRequest);
            } else {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.info_media));
            }
        });
        photoButton.setOnClickListener(view -> {
            if (mediaItems.size() < 4) {
                requestMedia(imageCaptureRequest);
            } else {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.info_media));
            }
        });
        galleryButton.setOnClickListener(view -> {
            if (mediaItems.size() < 4) {
                // A gallery pick needs both storage permissions. What happens once they are
                // granted is handed to WishRequestGalleryListener.
                Dexter.withActivity(activity)
                        .withPermissions(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new WishRequestGalleryListener(this))
                        .onSameThread()
                        .check();
            } else {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.info_media));
            }
        });

        soundButton.setOnClickListener(view -> {
            if (mediaItems.size() < 4) {
                Dexter.withActivity(activity)
                        .withPermissions(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.RECORD_AUDIO
                        ).withListener(new MelveToPermissionListener(this))
                        .onSameThread()
                        .check();
            } else {
                AppDialog.showInfo(getContext(), getString(R.string.info), getString(R.string.info_media));
            }
        });

        sendButton.setOnClickListener(view -> {
            // Sending goes ahead only when isOnline() returns true. Any other result shows the
            // network warning.
            if (navigator.isOnline()) {
                // The text is trimmed only for this check, so spaces-only input counts as empty,
                // but the untrimmed text is what gets sent.
                if (wishMessage.getText().toString().trim().equals("")) {
                    AppDialog.showInfo(rootView.getContext(), getString(R.string.warning), getString(R.string.required));
                } else if (AppSettings.currentUser != null && (AppSettings.currentUser.getCitizenId() != null && !AppSettings.currentUser.getCitizenId().equals("") || AppSettings.currentUser.getPassportNo() != null && !AppSettings.currentUser.getPassportNo().equals("")) && (AppSettings.currentUser.getName() != null && !AppSettings.currentUser.getName().equals("")) && (AppSettings.currentUser.getSurname() != null && !AppSettings.currentUser.getSurname().equals(""))) {
                    // A new presenter is created per send, with this fragment as its callback.
                    messageSender = new WishMessagePresenter(this, navigator);
                    this.hideLoading();
                    messageSender.sendMessage(activity, wishMessage.getText().toString(), mediaItems);
                } else {
                    AppDialog confirmDialog = new AppDialog(this.activity, 3);
                    confirmDialog.setDialogTitle(this.activity.getResources().getString(R.string.info));
                    confirmDialog.setMessage(this.activity.getResources().getString(R.string.wish_for_required));
                    confirmDialog.setConfirmText(this.activity.getResources().getString(R.string.profile_edit));
                    confirmDialog.setCancelText(this.activity.getResources().getString(R.string.cancel));
                    AppDialog.ActionListener confirmListener = sweetAlertDialog -> {
                        navigator.replaceFragment(new ProfileFragment());
                        sweetAlertDialog.cancel();
                    };
                    AppDialog.ActionListener cancelListener = sweetAlertDialog -> sweetAlertDialog.cancel();

                    confirmDialog.confirmListener = confirmListener;
                    confirmDialog.cancelListener = cancelListener;
                    confirmDialog.show();
                }
            } else {
                AppDialog.showWarning(getContext(), getString(R.string.network_info_title), getString(R.string.network_info_content));
            }
        });

        fillUserInfo();
        cardLayout.setOnClickListener(v -> {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardLayout.getLayoutParams();
            // Turns on CHANGING animations so the height change below is animated by the layout's
            // transition.
            cardLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            int dp;
            // Starting from true, the first tap grows the card to 165 dp with the up arrow and
            // sets the flag false. The next tap shrinks it to 45 dp with the down arrow.
            if (popExpanded) {
                popArrow.setImageResource(R.drawable.ic_arrow_up);
                dp = 165;
            } else {
                popArrow.setImageResource(R.drawable.ic_arrow_down);
                dp = 45;
            }
            params.height = AppUtils.dpToPx(dp);
            cardLayout.setLayoutParams(params);

            popExpanded = !popExpanded;
        });

        return rootView;
    }

    @Override
    public void onSuccess(Object object) {
        // The "FAIL_SEND_MESSAGE" marker arrives through onSuccess and shows a try-again warning.
        // Other objects do nothing here.
        if (object.equals("FAIL_SEND_MESSAGE")) {
            AppDialog.showWarning(rootView.getContext(), getResources().getString(R.string.warning), getResources().getString(R.string.try_again));
        }
    }

    @Override
    public void onError(String text) {
        Toasty.error(this.activity, text).show();
    }

    public MelveToWriteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects videoCaptureRequest or imageCaptureRequest. Any other value still asks for the
     * permissions but launches nothing.
     */
    public void requestMedia(int type) {
        Dexter.withActivity(activity)
                .withPermissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Only when all three permissions are granted is a capture intent launched, under
                // the same request code so onActivityResult can route it.
                if (report.areAllPermissionsGranted()) {
                    Intent intent;
                    if (type == videoCaptureRequest) {
                        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at one minute. A
                        // quality value of 1 asks for high quality.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, videoCaptureRequest, null);

                    } else if (type == imageCaptureRequest) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, imageCaptureRequest, null);
                    }

                }
                // check for permanent denial of any permission
                else if (report.isAnyPermissionPermanentlyDenied()) {
                    AppDialog.showPermissionDialog(activity, getString(R.string.permission_camera), 98);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes on with the system permission request without showing any rationale to the
                // user.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }
}
