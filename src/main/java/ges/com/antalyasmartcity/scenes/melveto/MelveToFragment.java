/*
 * Hosts the wish-and-request section: a header, three panel entries and a child container that
 * swaps between the list of the user's applications and the form for a new one. Taps on the
 * entries arrive in panelOnClick, which moves the highlight with highlightMenuItem and swaps
 * children with loadFragment; both methods share selectedMenuId and rootView. Opening the form
 * first checks connectivity and sign-in. It then either uses the cached AppSettings.currentUser or
 * issues a ProfileRequest with this fragment as its callback. openNewApplication admits the form
 * only when the profile holds an identity number and a full name, and otherwise offers to edit the
 * profile.
 */
package ges.com.antalyasmartcity.scenes.melveto;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.net.settings.ProfileRequest;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.maps.AppUtils;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;
import ges.com.antalyasmartcity.scenes.melveto.list.MelveToListFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;

public class MelveToFragment extends BaseFragment implements ResponseCallback {

    /**
     * Child screen that loadFragment last placed in the framePharmacy container.
     */
    public Fragment currentFragment;
    /**
     * Id of the panel entry whose background currently shows the highlight. highlightMenuItem
     * clears this id's background before moving the highlight, so it must name a view inside
     * rootView.
     */
    public int selectedMenuId;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public View rootView;

    /**
     * Created only when the new-application entry is tapped and no user is cached, with this
     * fragment passed as its callback.
     */
    public ProfileRequest requestHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wish_request_fragment, container, false);
        // Binding must come before the next lines, because back, menu and title are filled in only
        // by MelveToFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        // This is the section's root screen, so the back arrow is hidden even though it stays
        // wired.
        back.setVisibility(View.INVISIBLE);
        back.setOnClickListener(view -> navigateBack());
        JsonUtils.setTitle(rootView, R.string.wish_and_request, title);
        menu.setOnClickListener(this);
        // Starting with my_application matches the list loaded below, so the first highlight
        // change clears the right entry.
        selectedMenuId = R.id.my_application;
        loadFragment(new MelveToListFragment());
        return rootView;
    }

    /**
     * The transaction runs only when isAdded() holds; otherwise the call does nothing and
     * currentFragment keeps its old value.
     */
    public void loadFragment(Fragment fragment) {
        if (isAdded()) {
            // No back-stack entry is added, so switching panels does not pile up screens for the
            // back button.
            FragmentTransaction fragmentManager = getChildFragmentManager().beginTransaction();
            fragmentManager.replace(R.id.framePharmacy, fragment);
            fragmentManager.commit();
            currentFragment = fragment;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Only the string PROFILE_FAIL triggers the retry warning; every other success payload is
        // ignored here.
        if (data.equals("PROFILE_FAIL")) {
            AppDialog.showWarning(activity,
                    getString(R.string.warning),
                    getString(R.string.try_again)
            );
        }
    }

    @Override
    public void onError(String error) {
        Toasty.error(activity, error).show();
    }

    @Override
    public void onFailure(Object data) {
        // openNewApplication reads AppSettings.currentUser rather than data, so this type check
        // only decides whether to continue; other payloads are dropped.
        if (data instanceof UserModel) {
            openNewApplication();
        }
    }

    public void highlightMenuItem(int _newMenuId) {
        // The panel_show and panel ids leave the highlight where it is. Example: going from
        // my_application to new_application makes my_application transparent, gives
        // new_application the shadowbg background and stores new_application as selected.
        if (_newMenuId != R.id.panel_show && _newMenuId != R.id.panel) {
            rootView.findViewById(selectedMenuId).setBackgroundResource(android.R.color.transparent);

            rootView.findViewById(_newMenuId).setBackgroundResource(R.drawable.shadowbg);

            selectedMenuId = _newMenuId;
        }
    }

    /**
     * Handles the three entries bound in the view binding. An unmatched id still runs
     * hideNavigation and AndroidNetworking.cancelAll() but nothing else.
     */
    public void panelOnClick(View _v) {
        // Every tap first hides navigation and cancels all pending AndroidNetworking requests, so
        // requests from the previous panel are cancelled before anything else starts.
        hideNavigation();
        AndroidNetworking.cancelAll();
        switch (_v.getId()) {
            case R.id.my_application: {
                highlightMenuItem(_v.getId());
                loadFragment(new MelveToListFragment());
                break;
            }
            case R.id.new_application: {
                // The form is reached only when isOnline() returns true and isBackEnabled()
                // returns true. Otherwise a network warning or a sign-in dialog is shown.
                if (activity.isOnline()) {
                    if (navigator.isBackEnabled()) {
                        // A cached user goes straight to the profile checks. Otherwise the profile
                        // is requested first, and the flow continues from this fragment's callback
                        // methods.
                        if (AppSettings.currentUser != null) {
                            openNewApplication();
                        } else {
                            requestHandler = new ProfileRequest(this, navigator);
                            hideLoading();
                            requestHandler.request();
                        }
                    } else {
                        AppDialog.showSignInDialog(activity);
                    }
                } else {
                    AppDialog.showWarning(activity,
                            getString(R.string.network_info_title),
                            getString(R.string.network_info_content)
                    );
                }
                break;
            }
            case R.id.phone_call: {
                // Calling the centre changes neither the highlight nor the child screen.
                AppUtils.callPhone(getContext(), AppSettings.callCentrePhone);
                break;
            }
        }
    }

    // A new application needs an ID or passport number together with name and surname
    public final void openNewApplication() {
        // currentUser must be non-null here, and null and empty strings both count as missing.
        // Example: an empty citizen id with a passport number present, plus a non-empty name and
        // surname, passes both checks and opens the write form.
        if ((AppSettings.currentUser.getCitizenId() != null && !AppSettings.currentUser.getCitizenId().equals("")) ||
                (AppSettings.currentUser.getPassportNo() != null && !AppSettings.currentUser.getPassportNo().equals(""))) {
            if (AppSettings.currentUser.getName() != null && !AppSettings.currentUser.getName().equals("") &&
                    AppSettings.currentUser.getSurname() != null && !AppSettings.currentUser.getSurname().equals("")) {
                highlightMenuItem(R.id.new_application);
                loadFragment(new MelveToWriteFragment());
            } else {
                // Both failing branches build the same dialog. Confirming replaces the whole
                // screen through navigator with ProfileFragment, not just the child container.
                AppDialog dialog = new AppDialog(activity, 3);
                dialog.setDialogTitle(activity.getResources().getString(R.string.info));
                dialog.setMessage(activity.getResources().getString(R.string.wish_for_required));
                dialog.setConfirmText(activity.getResources().getString(R.string.profile_edit));
                dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                dialog.confirmListener = dialog1 -> {
                    navigator.replaceFragment(new ProfileFragment());
                    dialog1.cancel();
                };
                dialog.cancelListener = dialog1 -> dialog1.cancel();
                dialog.show();
            }

        } else {
            AppDialog dialog = new AppDialog(activity, 3);
            dialog.setDialogTitle(activity.getResources().getString(R.string.info));
            dialog.setMessage(activity.getResources().getString(R.string.wish_for_required));
            dialog.setConfirmText(activity.getResources().getString(R.string.profile_edit));
            dialog.setCancelText(activity.getResources().getString(R.string.cancel));
            dialog.confirmListener = dialog1 -> {
                navigator.replaceFragment(new ProfileFragment());
                dialog1.cancel();
            };
            dialog.cancelListener = dialog1 -> dialog1.cancel();
            dialog.show();
        }
    }
}
