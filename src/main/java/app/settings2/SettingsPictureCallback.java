/*
 * Handles the server's answer to changing a picture-group setting from a switch in
 * SettingsFragment. On success, and on a PICTURE_GROUP_SET_FAIL failure, it shows a try-again
 * warning, sets firstLoad and flips the switch back to the opposite of checked. onError does
 * nothing.
 */
package app.settings2;

import android.widget.CompoundButton;

import app.api.ResponseCallback;
import app.settings.AppSettings;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.auth.MessageModel;
import ges.com.antalyasmartcity.scenes.settings.SettingsFragment;

public class SettingsPictureCallback implements ResponseCallback {
    public final SettingsFragment fragment;
    public final CompoundButton button;
    /**
     * The state the switch was moved to when the request was sent; reverting sets the switch to
     * !checked.
     */
    public final boolean checked;

    @Override
    public void onSuccess(Object response) {
        AppDialog.showWarning(fragment.getContext(),
                fragment.getString(R.string.warning),
                fragment.getString(R.string.try_again));
        // firstLoad is set to true just before setChecked, because a change of state there
        // notifies the switch's OnCheckedChangeListener again.
        fragment.firstLoad = true;
        button.setChecked(!checked);
    }

    @Override
    public void onFailure(Object response) {
        // response must be a MessageModel. Other failures leave the switch as chosen and only
        // clear quickLoginEnabled.
        if (((MessageModel) response)
                .getResponseType().equals("PICTURE_GROUP_SET_FAIL")) {
            AppDialog.showWarning(fragment.getContext(),
                    fragment.getString(R.string.warning),
                    fragment.getString(R.string.try_again));
            fragment.firstLoad = true;
            button.setChecked(!checked);
        } else {
            AppSettings.quickLoginEnabled = false;
        }
    }

    @Override
    public void onError(String error) {

    }

    public SettingsPictureCallback(SettingsFragment fragment,
                                   CompoundButton button,
                                   boolean checked) {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
    }
}
