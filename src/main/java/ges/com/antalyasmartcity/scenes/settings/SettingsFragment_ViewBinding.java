/*
 * Connects the settings layout to SettingsFragment: it looks up the required views, stores them in
 * the fragment's public fields and attaches listeners that call the fragment's handlers. Eight row
 * and icon views forward to settingButtonOnClick, which picks its action by view id. The logout
 * label and icon both call logOutClick. The quick-login switch listener reads and clears the
 * fragment's firstLoad flag, then opens QuickLoginActivity, asks for sign-in, sends a
 * picture-group request or reverts the switch when offline.
 */
package ges.com.antalyasmartcity.scenes.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.auth.request.PictureGroupRequest;
import app.settings2.SettingsPictureCallback;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.auth.quicklogin.QuickLoginActivity;

public class SettingsFragment_ViewBinding implements Unbinder {
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        // Each required lookup throws when the id is missing from the layout, naming the field in
        // its message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        // The switch is looked up once as a plain View, so the same object can be cast for the
        // field and also given the change listener.
        View view = Utils.findRequiredView(source, R.id.switchQuick, "field 'quickLogin' and method 'onGenderSelected'");
        target.quickLogin = Utils.castView(view, R.id.switchQuick, "field 'quickLogin'", Switch.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                SettingsFragment fragment = target;
                // The first change comes from restoring the switch state, not from the user
                boolean firstLoad = fragment.firstLoad;
                fragment.firstLoad = false;
                if (!firstLoad) {
                    if (fragment.navigator.isOnline()) {
                        if (checked) {
                            // Turning the switch on needs a signed-in user; otherwise the switch
                            // is set back to off and the sign-in dialog opens.
                            if (fragment.navigator.isBackEnabled()) {
                                if (button.isChecked()) {
                                    Intent intent = new Intent(fragment.rootView.getContext(), QuickLoginActivity.class);
                                    intent.putExtra("screenType", 2);
                                    fragment.startActivity(intent, null);
                                }
                            } else {
                                button.setChecked(false);
                                AppDialog.showSignInDialog(fragment.activity);
                            }
                        } else {
                            // Turning the switch off goes through a picture-group request for
                            // group 0, and SettingsPictureCallback is given the switch and the new
                            // state.
                            new PictureGroupRequest(new SettingsPictureCallback(fragment, button, checked)).requestPictureGroup(0);
                        }
                    } else {
                        AppDialog.showWarning(fragment.activity, fragment.getString(R.string.network_info_title), fragment.getString(R.string.network_info_content));
                        // Reverting to !checked restores the state shown before this change.
                        button.setChecked(!checked);
                    }
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logOutClick'");
        target.logout = Utils.castView(view2, R.id.logout, "field 'logout'", TextView.class);
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first one
        // is handled, so a double tap does not send two logout requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logOutClick();
            }
        });
        target.version = Utils.findRequiredViewAsType(source, R.id.arrowVersion, "field 'version'", TextView.class);
        // The row and icon of each entry share settingButtonOnClick, and the handler's switch on
        // view id decides what happens.
        Utils.findRequiredView(source, R.id.profile, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.notification, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.personalize, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.language, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.imageProfile, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.imageLanguage, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.imagePersonalize, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.imagenotification, "method 'settingButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingButtonOnClick(v);
            }
        });
        // The logout icon repeats the action of the logout label.
        Utils.findRequiredView(source, R.id.imageLogout, "method 'logOutClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logOutClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
