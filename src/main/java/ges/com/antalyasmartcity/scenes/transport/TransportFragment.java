/*
 * Runs the transport screen: a header, a row of tabs and a slide-out panel of extra actions, with
 * a child container (frameTransport) whose content changes as tabs are tapped. Every bound tab and
 * panel view sends its click to transportPanelOnClick. That method uses the view id to swap the
 * child fragment through replaceFragment, hand a new screen to navigator, place a phone call or
 * toggle the panel. selectedViewId and the highlight drawn by highlightSelected move together.
 * onCreateView binds the views and takes the LocationService from navigator before it starts the
 * location permission check, because that check's callbacks read presenter and hostFragment.
 */
package ges.com.antalyasmartcity.scenes.transport;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.settings.AppSettings;
import app.ui.dialog.AppDialog;
import app.location.LocationService;
import app.ui.maps.AppUtils;
import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.transport.alarm.TransportAlarmFragment;
import ges.com.antalyasmartcity.scenes.transport.announcment.TransportAnnouncmentFragment;
import ges.com.antalyasmartcity.scenes.transport.balance.TransportBalanceFragment;
import ges.com.antalyasmartcity.scenes.transport.favorities.TransportFavoritiesFragment;
import ges.com.antalyasmartcity.scenes.transport.loadingpoints.TransportLoadingPointsFragment;
import ges.com.antalyasmartcity.scenes.transport.nearbystops.TransportNearbyStopFragment;
import ges.com.antalyasmartcity.scenes.transport.routes.TransportRouteFragment;
import ges.com.antalyasmartcity.scenes.transport.stops.TransportStopFragment;

public class TransportFragment extends BaseFragment {

    /**
     * Id of the tab view that is highlighted now; a click on this same id is ignored. It starts as
     * where_bus in onCreateView and must name a view inside rootView, because highlightSelected
     * looks it up there.
     */
    public int selectedViewId;
    /**
     * Inflated layout, kept so highlightSelected can find tab views by id.
     */
    public View rootView;
    /**
     * Set to this fragment in onCreateView so the anonymous permission listener can pass the
     * fragment to the settings snackbar; inside that listener, this would mean the listener.
     */
    public Fragment hostFragment;
    /**
     * Taken from navigator.getSidePanel(); it checks whether location is enabled and asks for a
     * fix.
     */
    public LocationService presenter;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public LinearLayout bgTransparent;

    public LinearLayout secondPanel;

    public LinearLayout thirdPanel;

    public LinearLayout favorite;

    public LinearLayout whereIsBus;

    public LinearLayout lineStop;

    public ImageView showPanel;

    public RelativeLayout snackBarLayout;

    /**
     * Open state of the extra panel. panel_show and bg_transparent flip it, and the other panel
     * actions reset it to false. Example: when it is false, a tap on panel_show makes it true and
     * shows the panel; a tap on the backdrop makes it false and hides the panel.
     */
    public Boolean panelShown = false;

    /**
     * Click entry for every bound tab and panel view. Tabs that stay inside this screen
     * (line_stop, where_bus, favorite, nearby) move the highlight, hide the panel and swap the
     * child container. Announcement, balance, alarm and filling_places give a new fragment to
     * navigator and leave selectedViewId as it is. Example: after start selectedViewId is
     * where_bus, so a tap on line_stop shows TransportRouteFragment and highlights line_stop, and
     * a second tap on line_stop returns at the first check.
     */
    public void transportPanelOnClick(View v) {

        if (v.getId() == selectedViewId)
            return;

        BaseFragment fragment;
        switch (v.getId()) {

            case R.id.line_stop:
                highlightSelected(v.getId());
                setPanelVisible(false);
                replaceFragment(new TransportRouteFragment());
                return;

            case R.id.where_bus:
                highlightSelected(v.getId());
                setPanelVisible(false);
                replaceFragment(new TransportStopFragment());
                return;

            case R.id.favorite:
                if (R.id.favorite != selectedViewId) {
                    // Favorites and balance open only when navigator.isBackEnabled() is true;
                    // otherwise the sign-in dialog appears and nothing else changes.
                    if (navigator.isBackEnabled()) {
                        highlightSelected(v.getId());
                        setPanelVisible(false);
                        replaceFragment(new TransportFavoritiesFragment());
                    } else
                        AppDialog.showSignInDialog(activity);
                }
                return;

            // Clearing locationSettingsDialogCancelled re-enables the settings dialog on permanent denial, which the
            // cancel button had turned off.
            case R.id.nearby:
                // mapReady is reset on every nearby tap, whichever branch follows. The nearby
                // screen opens only when a location is already stored; without one the highlight
                // stays where it was and the permission flow runs.
                AppSettings.mapReady = false;
                AppSettings.locationSettingsDialogCancelled = false;
                if(AppSettings.currentLocation != null) {
                    highlightSelected(v.getId());
                    setPanelVisible(false);
                    replaceFragment(new TransportNearbyStopFragment());
                }else requestLocationPermission();
                return;

            case R.id.announcement:
                panelShown = false;
                fragment = new TransportAnnouncmentFragment();
                break;

            case R.id.balance:
                if (navigator.isBackEnabled()) {
                    fragment = new TransportBalanceFragment();
                    panelShown = false;
                    break;
                }
                AppDialog.showSignInDialog(activity);
                return;

            case R.id.alarm:
                panelShown = false;
                fragment = new TransportAlarmFragment();
                break;

            // Hides the panel and dials the transport number from resources; the tab highlight and
            // the child fragment stay as they are.
            case R.id.phone:
                panelShown = false;
                setPanelVisible(false);
                AppUtils.callPhone(getContext(), getResources().getString(R.string.transport_number));
                return;

            // The show button and the backdrop both toggle the panel. highlightSelected returns
            // early for panel_show, so the tab highlight and selectedViewId do not change.
            case R.id.panel_show:
            case R.id.bg_transparent:
                panelShown = !panelShown;
                highlightSelected(R.id.panel_show);
                setPanelVisible(panelShown);
                return;

            case R.id.filling_places:
                panelShown = false;
                fragment = new TransportLoadingPointsFragment();
                break;

            default:
                return;
        }
        // Reached only by the cases that break with fragment set; every other case has already
        // returned.
        try {
            navigator.replaceFragment(fragment);
        } catch (Exception e) {
        }
    }


    /**
     * Asks for fine location through Dexter. On grant, a disabled location service shows the
     * settings snackbar in snackBarLayout; an enabled one asks presenter for a location only if
     * none is stored yet. Called on each onCreateView and from the nearby tab while no location is
     * known.
     */
    public void requestLocationPermission(){
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (!presenter.isLocationEnabled())
                            AppUtils.showLocationSettingsSnackbar(snackBarLayout, hostFragment);
                        else
                            if(AppSettings.currentLocation==null)
                            presenter.requestLocation();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The dialog appears only on permanent denial, and only while locationSettingsDialogCancelled is
                        // false. Cancelling sets locationSettingsDialogCancelled, which suppresses it on later denials
                        // until the nearby tab clears it.
                        if (response.isPermanentlyDenied() && !AppSettings.locationSettingsDialogCancelled) {
                            AppDialog dialog = new AppDialog(activity, 3);
                            dialog.setDialogTitle(activity.getResources().getString(R.string.permission_title));
                            dialog.setMessage(getString(R.string.permission_location_content));
                            dialog.setConfirmText(activity.getResources().getString(R.string.settings));
                            dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                            // Confirm opens the system details page for this app package, where
                            // the permission can be turned on, then closes the dialog; 98 is the
                            // request code passed back to the activity's onActivityResult.
                            dialog.confirmListener = d -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "ges.com.antalyasmartcity", null);
                                intent.setData(uri);
                                activity.startActivityForResult(intent,98);
                                d.cancel();
                            };
                            dialog.cancelListener = d -> {
                                AppSettings.locationSettingsDialogCancelled = true;
                                d.cancel();
                            };
                            dialog.show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.transport_fragment, container, false);
        rootView = v;
        // bind must run before back, title and menu are used, because it fills those fields and
        // attaches the click listeners.
        ButterKnife.bind(this, v);
        back.setVisibility(View.INVISIBLE);
        title.setText(v.getResources().getString(R.string.transport));
        menu.setOnClickListener(this);

        // presenter and hostFragment are set before requestLocationPermission below, because its
        // callbacks read them.
        presenter = navigator.getSidePanel();
        hostFragment = this;

        // selectedViewId is set directly and not through highlightSelected, so no background
        // changes here; the stop screen is the first child shown.
        selectedViewId = R.id.where_bus;
        replaceFragment(new TransportStopFragment());

        requestLocationPermission();

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Swaps the child shown in frameTransport through the child fragment manager, so these screens
     * live inside this fragment and do not replace it.
     */
    public void replaceFragment(Fragment fragment) {

        // When isAdded() is false the call changes nothing, and the child fragment stays as it was.
        if (isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.frameTransport, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Shows or hides the backdrop and both panel layouts together. GONE lets hidden panels take no
     * layout space. hideNavigation runs on every call, whether the panel opens or closes.
     */
    @SuppressLint("WrongConstant")
    public final void setPanelVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        bgTransparent.setVisibility(visibility);
        secondPanel.setVisibility(visibility);
        thirdPanel.setVisibility(visibility);
        hideNavigation();

    }

    /**
     * Moves the highlight: sets the old selection's background to transparent, draws shadowbg on
     * viewId and records viewId. panel_show and panel are skipped, so opening the panel never
     * replaces the selected tab.
     */
    public void highlightSelected(int viewId) {
        if (viewId == R.id.panel_show || viewId == R.id.panel)
            return;
        rootView.findViewById(selectedViewId).setBackgroundResource(android.R.color.transparent);
        rootView.findViewById(viewId).setBackgroundResource(R.drawable.shadowbg);
        selectedViewId = viewId;
    }
}
