/*
 * Base fragment that binds itself to its host activity on attach and forwards bottom navigation,
 * loading panel, drawer and back navigation requests to that host. The host is kept twice, as a
 * ConnectivityActivity for the network banner and as a FragmentHost for navigation. onAttach must
 * run before onCreate, because onCreate hands the stored activity to SharedPrefsStore. Most host
 * calls sit in try/catch blocks, so a failing host call prints a stack trace instead of crashing
 * the screen.
 */
package app.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.AppSettings;
import app.api.RestManager;
import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.home.HomeFragment;
import ges.com.antalyasmartcity.scenes.main.MainActivity;
import ges.com.antalyasmartcity.scenes.marketplace.MarketFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketProductFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorWriteFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.melveto.MelveToFragment;
import ges.com.antalyasmartcity.scenes.melveto.write.MelveToWriteFragment;

/**
 * A base fragment class for various uses
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    public FragmentHost navigator;
    public SharedPrefsStore appSession;
    public ConnectivityActivity activity;

    /**
     * {@inheritDoc} Ensures that the fragment is attached to the correct super
     * activity.
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException unless the host activity extends
        // ConnectivityActivity and also implements FragmentHost.
        this.activity = (ConnectivityActivity) activity;
        this.navigator = (FragmentHost) activity;

        // Any exception from the banner refresh is dropped, so attaching still completes.
        try {
            this.activity.refreshNetworkBanner();
        } catch (Exception ignored) {

        }
    }



    /**
     * Call this method to hide BottomNavigation in child fragments.
     */

    public void hideNavigation() {
        try {
            navigator.hideNavigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showNavigation() {
        try {
            navigator.showNavigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this method to go back to the previous fragment
     */
    public void navigateBack() {

        hideNavigation();

        try {
            // popBackStack is queued rather than run at once, so the fragment list read below
            // still holds the entries from before this pop.
            activity.getSupportFragmentManager().popBackStack();
            // backF is the second-to-last entry, for example index 1 when getFragments() holds 3. With
            // fewer than two entries this throws, and the outer catch ends the method.
            Fragment backF = getParentFragmentManager().getFragments().get(getParentFragmentManager().getFragments().size() - 2);
            // Only these six screen types make the host pop its own fragment as well; for any
            // other previous screen only the later checks apply.
            if (backF instanceof HomeFragment || backF instanceof MayorFragment || backF instanceof TransportFragment || backF instanceof MarketFragment || backF instanceof MarketProductFragment || backF instanceof MelveToFragment) {


                try {
                    navigator.popFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // When returning to this screen, its visible child is refilled with user info only
                // if that child is the write form.
                if (backF instanceof MelveToFragment) {
                    Fragment lastF = ((MelveToFragment) backF).currentFragment;
                    if (lastF != null && lastF instanceof MelveToWriteFragment) {
                        ((MelveToWriteFragment) lastF).fillUserInfo();
                    }
                }
            }

            // homeRefreshNeeded is a one-shot flag: it is cleared before the request, so one back
            // navigation triggers at most one home reload.
            if (backF instanceof HomeFragment && AppSettings.homeRefreshNeeded) {
                AppSettings.homeRefreshNeeded = false;
                ((HomeFragment) backF).homePresenter.request();
            }

            // The second-to-last entry is read again; when it is a MayorFragment, its current
            // child is refilled with user info if it is the write form.
            if (getParentFragmentManager().getFragments().get(getParentFragmentManager().getFragments().size() - 2) instanceof MayorFragment) {
                Fragment lastF = ((MayorFragment) backF).currentChild;
                if (lastF instanceof MayorWriteFragment) {
                    ((MayorWriteFragment) lastF).fillUserInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set in onAttach, so this static context comes from the attached host
        // activity and is assigned before the shared store instance is fetched.
        SharedPrefsStore.appContext = activity;
        appSession = SharedPrefsStore.getInstance();
        // The returned instance is not kept; the call is made only for its effect.
        RestManager.getInstance();
    }


    @Override
    public void onClick(View view) {
        // Only the menu button is handled; clicks from any other view id fall through and do
        // nothing.
        switch (view.getId()) {

            // Throws ClassCastException unless getActivity() returns a MainActivity.
            case R.id.menu_button:
                hideNavigation();
                ((MainActivity) getActivity()).openDrawer();
                break;
        }

    }


    /**
     * Shows the loading panel.
     */
    public void showLoading() {
        try {
            navigator.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the loading panel.
     */
    public void hideLoading() {
        try {
            navigator.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
