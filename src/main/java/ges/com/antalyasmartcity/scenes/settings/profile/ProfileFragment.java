/*
 * Drives a profile screen that binds header views, swaps Information, Favorites and Likes children
 * into R.id.childFragment through a tab bar, and loads the user through a ProfileRequest created
 * in onCreateView. Results come back through the ResponseCallback methods, which read
 * AppSettings.currentUser to refresh the name, GSM, image and the Information child's fields. The
 * editing flag gates tab switches, back and menu navigation, and image picking; the edit button
 * handler in ProfileFragment_ViewBinding toggles it. A picked gallery image is shown, and its file
 * is appended to selectedFiles, which that handler passes to uploadProfile on save.
 */
package ges.com.antalyasmartcity.scenes.settings.profile;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.net.settings.ProfileRequest;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;
import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.settings.profile.favorites.FavoritesFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.information.InformationFragment;
import ges.com.antalyasmartcity.scenes.settings.profile.likes.LikesFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment implements ResponseCallback {

    public TextView title;
    public ImageView menu;
    public ImageView back;
    public Button editMode;
    public TabLayout tabProfile;
    public ImageView addButton;
    public ImageView deleteButton;
    public TextView userName;
    public TextView userGsm;
    public RoundedImageView userImage;

    /**
     * The child last passed to showChildFragment while the fragment was added; the result
     * callbacks and the edit handler cast it to InformationFragment.
     */
    public Fragment currentFragment;
    public ProfileRequest requester;
    /**
     * True while the profile is in edit mode; the edit button handler in the binding class toggles
     * it and resets it to false when offline.
     */
    public Boolean editing = false;
    /**
     * Image files appended on each successful gallery pick; the edit handler passes the whole list
     * to uploadProfile.
     */
    public ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the gallery pick started in
     * pickImage.
     */
    public int pickImageRequestCode= 1003;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSuccess(Object data) {
        // A "PROFILE_FAIL" string refreshes the header from AppSettings.currentUser. With no
        // current user it shows a single-button warning whose confirm closes the dialog and
        // navigates back. "PROFILE_SET_FAIL" shows a retry warning, and any other payload is
        // ignored.
        if(data != null && data.equals("PROFILE_FAIL"))
        {
            // The child fields are filled only while the Information child is current.
            if(AppSettings.currentUser != null) {
                if(currentFragment instanceof InformationFragment)
                    ((InformationFragment) currentFragment).fillFieldsFromUser();
                userName.setText(AppSettings.currentUser.getName() + " " + AppSettings.currentUser.getSurname());
                // Unlike the UserModel branch in onFailure, this shows the GSM unformatted and
                // loads no image.
                userGsm.setText(AppSettings.currentUser.getGSM());
            }else {
                AppDialog appDialog = new AppDialog(getContext(), 3);
                appDialog.setDialogTitle(getResources().getString(R.string.warning));
                appDialog.setMessage(getResources().getString(R.string.try_again));
                appDialog.setConfirmText(getResources().getString(R.string.ok));
                appDialog.setCancelVisible(false);
                appDialog.confirmListener = sDialog -> {
                    sDialog.cancel();
                    navigateBack();
                };
                appDialog.show();
            }
        }else if(data != null && data.equals("PROFILE_SET_FAIL"))
            AppDialog.showWarning(getContext(), getString(R.string.warning), getString(R.string.try_again));
    }


    @Override
    public void onFailure(Object data) {
        // A UserModel payload refreshes the child fields (when the Information child is current),
        // name, formatted GSM and image, all from AppSettings.currentUser.
        if(data != null && data instanceof UserModel){
            if(currentFragment instanceof InformationFragment)
                ((InformationFragment) currentFragment).fillFieldsFromUser();
            userName.setText(AppSettings.currentUser.getName() + " " + AppSettings.currentUser.getSurname());
            userGsm.setText(AppUtils.formatPhoneNumber(AppSettings.currentUser.getGSM()));
            AppUtils.loadImage(getContext(), AppSettings.currentUser.getImageLink(), userImage);
        }
        else if(data != null && data.equals("PROFILE_SET_SUCCESS")){
            editMode.setText(getResources().getString(R.string.profile_edit));
            ((InformationFragment) currentFragment).setEditable(false);
            AppSettings.currentUser = ((InformationFragment) currentFragment).updatedUser;
            userName.setText(AppSettings.currentUser.getName() + " " + AppSettings.currentUser.getSurname());
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels in-flight requests tagged with Endpoints.profileUrl before the views are torn
        // down, then shows the navigation again.
        AndroidNetworking.cancel(Endpoints.profileUrl);
        showNavigation();
        super.onDestroyView();
    }


    @Override
    // Inflate the view for the fragment based on layout XML
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // Fills the view fields through ProfileFragment_ViewBinding, which also installs the edit
        // button's click handler; every view field is null before this call.
        ButterKnife.bind(this, view);

        back.setVisibility(View.VISIBLE);
        JsonUtils.setTitle(view, R.string.profile, title);

        // Removing the image only swaps in the default drawable and tags the view "img_removed";
        // on save the edit handler reads that tag to send an empty image link.
        deleteButton.setOnClickListener(event -> {
            userImage.setImageResource(R.drawable.default_image);
            userImage.setTag("img_removed");
        });

        // Back and the menu are both blocked while editing, and a warning is shown instead, so
        // unsaved edits are not left behind.
        back.setOnClickListener(v -> {
            if(!editing)
                navigateBack();
            else
                AppDialog.showWarning(view.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });

        menu.setOnClickListener(v -> {
            if(!editing) ((MainActivity)this.getActivity()).openDrawer();
            else AppDialog.showWarning(view.getContext(), getString(R.string.warning), getString(R.string.recording_continues));
        });

        // Only onTabSelected acts, so reselecting the current tab does not rebuild its child.
        tabProfile.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() values 0, 1 and 2 select Information, Favorites and Likes. Every switch is
                // ignored while editing.
                if(tab.getPosition() == 0 && !editing) showChildFragment(new InformationFragment());
                else if(tab.getPosition() == 1 && !editing) showChildFragment(new FavoritesFragment());
                else if(tab.getPosition() == 2 && !editing) showChildFragment(new LikesFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //Set the default fragment to be loaded
        showChildFragment(new InformationFragment());

        // The requester must exist before the edit handler can call uploadProfile on it; request()
        // starts the profile load for this callback.
        requester = new ProfileRequest(this, navigator);
        hideLoading();
        requester.request();

        // The avatar and the add button both open the picker, and only in edit mode.
        userImage.setOnClickListener(v->{
            if(editing)
               pickImage();
        });

        addButton.setOnClickListener(v->{
            if(editing)
                pickImage();
        });

        return view;
    }


    public void pickImage(){
        // Asks for both storage permissions; the gallery opens only when all are granted. A
        // permanent denial shows a permission dialog, and a plain denial does nothing.
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            galleryIntent.setType("image/*");
                            startActivityForResult(galleryIntent, pickImageRequestCode, null);
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            AppDialog.showPermissionDialog(activity, getString(R.string.permission_storage), 98);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                                   PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing a rationale.
                        permissionToken.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored. The URI is resolved to a file path
        // twice: once to decode the preview bitmap and once to build the File queued for upload.
        if (resultCode == Activity.RESULT_OK && requestCode == pickImageRequestCode) {
            Uri selected = data.getData();
            userImage.setImageBitmap(BitmapFactory.decodeFile(AppUtils.getRealPathFromUri(selected, getContext())));

            selectedFiles.add(new File(AppUtils.getRealPathFromUri(selected, getContext())));
        }
    }


    // Shows Fragment in ChildFragment Container
    public void showChildFragment(Fragment fragment) {
        // When isAdded() is false nothing is shown, and currentFragment keeps the previous child.
        if(isAdded()) {
            currentFragment = fragment;
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // replace removes the previous child, so R.id.childFragment holds one child at a time.
            fragmentTransaction.replace(R.id.childFragment, fragment);
            fragmentTransaction.commit();
        }
    }


    @Override
    public void onError(String message) {
        // Shows the message as an error toast on the hosting activity.
        Toasty.error(activity, message).show();
    }
}
