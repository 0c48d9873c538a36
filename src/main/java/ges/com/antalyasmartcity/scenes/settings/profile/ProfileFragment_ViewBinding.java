/*
 * Wires ProfileFragment's views by ID into its public fields and installs the edit button's click
 * handler, which holds the edit and save logic. A first click with the Information child current
 * enters edit mode. A second click builds the updated user, validates a non-empty email and
 * citizen ID, and then either starts uploadProfile or stays in edit mode. unbind nulls the bound
 * fields and can run only once.
 */
package ges.com.antalyasmartcity.scenes.settings.profile;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.settings.profile.information.InformationFragment;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a
    // double tap does not toggle the mode twice.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'editMode' and method 'editButtonOnClick'");
    target.editMode = Utils.castView(view, R.id.btn_edit, "field 'editMode'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler body runs only when isOnline() returns true. Otherwise a network warning is
        // shown and editing is reset to false.
        if(target.activity.isOnline()) {
          // editState starts as the editing value before the toggle: false when entering edit mode
          // and true when saving. A failed check clears it, which picks staying in edit mode over
          // uploading.
          Boolean editState = false;
          if (clickedView.getId() == R.id.btn_edit) {
            // Outside the Information child, the click only selects the first tab, which switches
            // to Information through the tab listener.
            if (target.currentFragment instanceof InformationFragment) {
              editState = target.editing;
              // The TabLayout's first child holds the three tab views; they are disabled when
              // entering edit mode and enabled when saving.
              ViewGroup viewGroup = (ViewGroup) target.tabProfile.getChildAt(0);
              viewGroup.getChildAt(0).setEnabled(editState);
              viewGroup.getChildAt(1).setEnabled(editState);
              viewGroup.getChildAt(2).setEnabled(editState);
              target.editing = !target.editing;
              if (target.editing) {
                // When another tab is selected, a fresh Information child is swapped in first, so
                // the cast below acts on the shown child.
                if(target.tabProfile.getSelectedTabPosition() != 0)
                  target.showChildFragment(new InformationFragment());
                target.editMode.setText(target.getResources().getString(R.string.profile_save));
                ((InformationFragment) target.currentFragment).setEditable(true);
                target.deleteButton.setVisibility(View.VISIBLE);
                target.addButton.setVisibility(View.VISIBLE);
              } else {
                target.deleteButton.setVisibility(View.GONE);
                target.addButton.setVisibility(View.GONE);

                UserModel usr = ((InformationFragment) target.currentFragment).buildUpdatedUser();
                // The tag set by the delete button becomes an empty image link in the uploaded
                // user.
                if (target.userImage.getTag() == "img_removed")
                  usr.setImageLink("");

                //Control mail address (if it is not empty)!!
                if (!usr.getEmail().equals("")) {

                  // Only a non-empty email is checked; it is trimmed and must match Android's
                  // EMAIL_ADDRESS pattern.
                  String trimmedEmail = usr.getEmail().trim();
                  boolean checkoutEmailAdress = !TextUtils.isEmpty(trimmedEmail) && Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches();

                  if (!checkoutEmailAdress) {
                    AppDialog.showWarning(clickedView.getContext(), target.getString(R.string.warning), target.getString(R.string.mail_warning));
                    editState = false;
                  }
                }

                //Control Citizen id Number (if it is not empty)!!
                if (!usr.getCitizenId().equals("")) {

                  String citizenIdNumber = usr.getCitizenId().trim();
                  int check = 0;
                  int[] checkCitnzId = new int[11];

                  // The trimmed ID must be exactly 11 characters; any other length leaves check at
                  // 0 and shows the warning.
                  if (citizenIdNumber != null && citizenIdNumber.length() == 11) {

                    char[] charCitizenId = citizenIdNumber.toCharArray();
                    for (int i = 0; i < 11; i++) {
                      // Each character becomes its digit value by subtracting '0'.
                      checkCitnzId[i] = charCitizenId[i] - '0';
                    }
                    // The first digit must be non-zero and the last digit even.
                    if (checkCitnzId[0] != 0 && checkCitnzId[10] % 2 != 1) {
                      // Tenth digit = (7 × (d1+d3+d5+d7+d9) − (d2+d4+d6+d8)) mod 10. For
                      // 10000000146: 7×2 − 0 = 14, and 14 mod 10 = 4 matches. A negative
                      // difference is brought into the range 0-9 before the comparison.
                      if (((((checkCitnzId[0] + checkCitnzId[2] + checkCitnzId[4] + checkCitnzId[6] + checkCitnzId[8]) * 7) -
                              (checkCitnzId[1] + checkCitnzId[3] + checkCitnzId[5] + checkCitnzId[7])) % 10 + 10) % 10 == checkCitnzId[9]) {
                        // The eleventh digit must equal the sum of the first ten mod 10; for
                        // 10000000146 the sum 1+1+4 = 6 matches.
                        if ((checkCitnzId[0] + checkCitnzId[1] + checkCitnzId[2] + checkCitnzId[3] + checkCitnzId[4] + checkCitnzId[5] + checkCitnzId[6]
                                + checkCitnzId[7] + checkCitnzId[8] + checkCitnzId[9]) % 10 == checkCitnzId[10]) {
                          check = 1;
                        }
                      }
                    }
                  }
                  if (check == 0) {
                    AppDialog.showWarning(clickedView.getContext(), target.getString(R.string.warning), target.getString(R.string.tckn_warning));
                    editState = false;
                  }
                }

                if (editState) {
                  target.hideLoading();
                  // Both checks passed, so the edited user and every picked file go to the
                  // requester.
                  target.requester.uploadProfile(usr, target.selectedFiles);
                } else {
                  // A failed check undoes the toggle: editing goes back to true, the tabs are
                  // disabled again and the add and delete buttons reappear, so the fields can be
                  // corrected.
                  target.editing = !target.editing;
                  viewGroup.getChildAt(0).setEnabled(false);
                  viewGroup.getChildAt(1).setEnabled(false);
                  viewGroup.getChildAt(2).setEnabled(false);
                  target.deleteButton.setVisibility(View.VISIBLE);
                  target.addButton.setVisibility(View.VISIBLE);
                }
              }
            } else target.tabProfile.getTabAt(0).select();
          }
        }
        else {
          AppDialog.showWarning(clickedView.getContext(), target.getString(R.string.network_info_title), target.getString(R.string.network_info_content));
          target.editing = false;
        }
      }
    });
    // findRequiredViewAsType throws when an ID is missing from the source view, so each of these
    // IDs must exist in the inflated layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
    target.tabProfile = Utils.findRequiredViewAsType(source, R.id.tabLayoutProfile, "field 'tabProfile'", TabLayout.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", ImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'userName'", TextView.class);
    target.userGsm = Utils.findRequiredViewAsType(source, R.id.tv_person_gsm, "field 'userGsm'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.circular_image, "field 'userImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMode = null;
    target.title = null;
    target.menu = null;
    target.back = null;
    target.tabProfile = null;
    target.addButton = null;
    target.deleteButton = null;
    target.userName = null;
    target.userGsm = null;
    target.userImage = null;
  }
}
