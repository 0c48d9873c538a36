/*
 * A styled confirm and cancel dialog whose text and visibility can be set before or after it is
 * shown. Each setter stores its value in a field and updates its view only when that view exists.
 * onCreate inflates the layout, binds the views and replays the stored values, then shows the icon
 * frame chosen by the style code. Button taps go to confirmListener or cancelListener, which must
 * close the dialog themselves; when a listener is unset, its button just dismisses the dialog.
 * Static helpers build and show preset dialogs for plain messages and for settings or sign-in
 * redirects.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.text.PhoneMaskWatcher;

import ges.com.antalyasmartcity.R;

public class AppDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the dialog itself, so one listener can read its input fields and close it.
     */
    public interface ActionListener {
        void onDialogAction(AppDialog dialog);
    }

    /**
     * Routes taps by view id; only the two button ids are handled. Once a listener is set, the
     * dialog stays open unless that listener calls cancel or dismiss, as every listener set in
     * these files does.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onDialogAction(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onDialogAction(this);
            } else {
                dismiss();
            }
        }
    }

    public View rootView;
    /**
     * Picks the icon frame and title colour applied in onCreate; any value outside 1 to 6 leaves
     * every frame at its layout default and the title colour unchanged.
     */
    public int style;

    /**
     * Pending values kept so that setters called before show() still take effect. phoneText is
     * assigned directly and read once in onCreate, so later changes do not reach the view.
     */
    public String message, title, confirmText, cancelText, editOneText, editTwoText, phoneText;
    public TextView titleView;
    public TextView contentView;
    public ImageView infoFrame;
    public ImageView errorFrame;
    public ImageView successFrame;
    public ImageView warningFrame;
    public RelativeLayout customFrame;
    public LinearLayout phoneLayout;
    public TextView phoneNumberView;
    public EditText editOne;
    public EditText editTwo;
    public TextView confirmButton;
    public TextView cancelButton;
    public View divider ,dividerTwo;

    /**
     * These default to false, so the replay in onCreate hides the cancel button and input frame
     * unless a setter turned them on.
     */
    public boolean cancelVisible, contentVisible, editVisible;
    public String editOneHint, editTwoHint;


    public ActionListener confirmListener;
    public ActionListener cancelListener;

    /**
     * Style 2 gives the success icon. With no cancel text set, the replay hides the cancel button,
     * which leaves a single confirm button.
     */
    public static void showSuccess(Context context, String title, String content) {
        AppDialog appDialog = new AppDialog(context, 2);
        appDialog.setDialogTitle(title).setMessage(content).show();
    }
    public static void showWarning(Context context, String title, String content) {
        AppDialog appDialog = new AppDialog(context, 3);
        appDialog.setDialogTitle(title).setMessage(content).show();
    }
    public static void showInfo(Context context, String title, String content) {
        AppDialog appDialog = new AppDialog(context, 4);
        appDialog.setDialogTitle(title).setMessage(content).show();
    }
    /**
     * Opens this app's details screen in system settings with startActivityForResult, so the
     * activity's onActivityResult receives requestCode when the user returns; the dialog is
     * cancelled right after launching.
     */
    public static void showPermissionDialog(Activity activity, String message, int requestCode){
        AppDialog appDialog = new AppDialog(activity, 3);
        appDialog.setDialogTitle(activity.getResources().getString(R.string.permission_title));
        appDialog.setMessage(message);
        appDialog.setConfirmText(activity.getResources().getString(R.string.settings));
        appDialog.setCancelText(activity.getResources().getString(R.string.cancel));
        appDialog.confirmListener = dialog -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "ges.com.antalyasmartcity", null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
            dialog.cancel();
        };
        appDialog.cancelListener = AppDialog::cancel;
        appDialog.show();
    }

    /**
     * Both buttons close the dialog; confirm also leads to sign-in through SignInRedirectListener.
     */
    public static void showSignInDialog(Activity activity){
        AppDialog appDialog = new AppDialog(activity, 4);
        appDialog.setDialogTitle(activity.getResources().getString(R.string.user_false_title));
        appDialog.setMessage(activity.getResources().getString(R.string.user_false_content));
        appDialog.setConfirmText(activity.getResources().getString(R.string.sign_in));
        appDialog.setCancelText(activity.getResources().getString(R.string.cancel));
        appDialog.confirmListener = new SignInRedirectListener(activity);
        appDialog.cancelListener = new CancelOnlyListener();
        appDialog.show();
    }

    /**
     * Builds and shows a separate dialog and leaves the instance it is called on untouched.
     * Resources come from activity when it is given, otherwise from fragment's context, so
     * fragment must be non-null whenever activity is null. Request code 99 reaches the
     * onActivityResult of whichever of the two started the settings screen.
     */
    public final void showGpsDialog(Fragment fragment, Activity activity){
        AppDialog gpsDialog = new AppDialog(activity == null ? fragment.getContext() : activity, 3);
        gpsDialog.setDialogTitle((activity == null ? fragment.getContext() : activity).getResources().getString(R.string.gps_title));
        gpsDialog.setMessage((activity == null? fragment.getContext() : activity).getResources().getString(R.string.gps_content));
        gpsDialog.setConfirmText((activity == null? fragment.getContext() : activity).getResources().getString(R.string.gps_open));
        gpsDialog.setCancelText((activity == null? fragment.getContext() : activity).getResources().getString(R.string.cancel));

        gpsDialog.confirmListener = dialog -> {
            if(activity == null)
                fragment.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 99);
            else
                activity.startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 99);

            dialog.cancel();
        };
        gpsDialog.cancelListener = AppDialog::cancel;
        gpsDialog.show();
    }

    /**
     * The back button cancels the dialog, but a touch outside it does not. No view exists until
     * show() runs onCreate.
     */
    public AppDialog(Context context, int style) {
        super(context, R.style.ges_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.style = style;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ges_dialog);

        // Used only as a guard for the style switch below.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = findViewById(R.id.title_text);
        contentView = findViewById(R.id.content_text);

        infoFrame = findViewById(R.id.info_frame);
        errorFrame = findViewById(R.id.error_frame);
        successFrame = findViewById(R.id.success_frame);
        warningFrame = findViewById(R.id.warning_frame);
        customFrame = findViewById(R.id.custom_frame);
        editOne = findViewById(R.id.custom_edit_one);
        editTwo = findViewById(R.id.custom_edit_two);

        phoneLayout = findViewById(R.id.phone_layout);
        phoneNumberView = findViewById(R.id.phone_number);
        dividerTwo = findViewById(R.id.divider_two);

        confirmButton = findViewById(R.id.confirm_button);
        divider = findViewById(R.id.divider);
        cancelButton = findViewById(R.id.cancel_button);

        LinearLayout lytLoading = findViewById(R.id.loading);
        ViewGroup.LayoutParams params = lytLoading.getLayoutParams();
        // Stretches the loading row to the screen width minus 100 px; on a 1080 px wide screen it
        // becomes 980 px.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels - 100;
        lytLoading.setLayoutParams(params);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Replays values set before show(); until now every view field was null, so those setters
        // only stored their values.
        setCancelVisible(cancelVisible).setEditVisible(editVisible);
        // setCancelVisible above ran first, so any non-null cancelText here makes the cancel
        // button visible again. showPermissionDialog never calls setCancelVisible(true), yet it
        // ends with both buttons. A null title or message keeps the layout's own text.
        setDialogTitle(title).setMessage(message).setCancelText(cancelText).setConfirmText(confirmText);
        setEditOneText(editOneText).setEditTwoText(editTwoText);
        if (phoneNumberView != null && phoneText != null) {
            phoneNumberView.setText(phoneText);
        }
        // The switch runs after the visibility replay, so style 5 shows the input frame even when
        // editVisible is false.
        if (rootView != null) {
            // 1 error, 2 success, 3 warning, 4 info, 5 custom input, 6 phone
            switch (style) {
                case 1:
                    errorFrame.setVisibility(View.VISIBLE);
                    titleView.setTextColor(getContext().getResources().getColor(R.color.dialog_error));
                    break;
                case 2:
                    successFrame.setVisibility(View.VISIBLE);
                    titleView.setTextColor(getContext().getResources().getColor(R.color.dialog_success));
                    break;
                case 3:
                    warningFrame.setVisibility(View.VISIBLE);
                    titleView.setTextColor(getContext().getResources().getColor(R.color.dialog_warning));
                    break;
                case 4:
                    infoFrame.setVisibility(View.VISIBLE);
                    titleView.setTextColor(getContext().getResources().getColor(R.color.dialog_info));
                    break;
                case 5:
                    customFrame.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    // The watcher is attached to the first field only, once per creation.
                    editOne.addTextChangedListener(new PhoneMaskWatcher(editOne));
                    break;
                case 6:
                    phoneLayout.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * A null argument is stored but never hides the button; any non-null text also forces the
     * button visible.
     */
    public AppDialog setCancelText(String cancelStr) {
        this.cancelText = cancelStr;
        if (cancelButton != null && cancelText != null) {
            setCancelVisible(true);
            cancelButton.setText(this.cancelText);
        }
        return this;
    }

    /**
     * The two dividers swap: divider shows with the cancel button and dividerTwo shows in its
     * place when the button is hidden. Both dividers are bound in onCreate together with the
     * button, so they are non-null whenever cancelButton is.
     */
    public AppDialog setCancelVisible(boolean visible) {
        cancelVisible = visible;
        if (cancelButton != null) {
            cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
            divider.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
            dividerTwo.setVisibility(cancelVisible ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * editOne is bound only in onCreate, so this works only after the dialog has been shown.
     */
    public String getEditOne() {
        return editOne.getText().toString();
    }

    public AppDialog setConfirmText(String confirmStr) {
        this.confirmText = confirmStr;
        if (confirmButton != null && this.confirmText != null) {
            confirmButton.setText(this.confirmText);
        }
        return this;
    }

    /**
     * Shows or hides the frame that holds the two input fields.
     */
    public AppDialog setEditVisible(boolean visible) {
        this.editVisible = visible;
        if (customFrame != null) {
            customFrame.setVisibility(editVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Only shows or hides the message view; setMessage and both edit-text setters call it with
     * true.
     */
    public AppDialog setContentVisible(boolean visible) {
        this.contentVisible = visible;
        if (contentView != null) {
            contentView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Same rule as getEditOne: call only after the dialog has been shown.
     */
    public String getEditTwo() {
        return editTwo.getText().toString();
    }

    /**
     * A null argument leaves the current text and visibility untouched, keeping whatever the
     * layout or an earlier call set.
     */
    public AppDialog setMessage(String message) {
        this.message = message;
        if (contentView != null && this.message != null) {
            setContentVisible(true);
            contentView.setText(this.message);

        }
        return this;
    }

    /**
     * Also reveals the message view, even when the dialog uses only the input fields.
     */
    public AppDialog setEditOneText(String editOneText) {
        this.editOneText = editOneText;
        if (editOne != null && this.editOneText != null) {
            setContentVisible(true);
            editOne.setText(this.editOneText);
        }
        return this;
    }

    public AppDialog setEditTwoText(String editTwoText) {
        this.editTwoText = editTwoText;
        if (editTwo != null && this.editTwoText != null) {
            setContentVisible(true);
            editTwo.setText(this.editTwoText);
        }
        return this;
    }

    /**
     * Writes to the layout's own title view, not the window title that Dialog.setTitle sets; a
     * null argument keeps the previous text.
     */
    public AppDialog setDialogTitle(String title) {
        this.title = title;
        if (titleView != null && this.title != null) {
            titleView.setText(this.title);
        }
        return this;
    }
}
