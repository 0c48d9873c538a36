/*
 * Shows the signed-in user's messages to the mayor and lets them write a new one. On view creation
 * it requests the message list, and every reply arrives through the ResponseCallback methods.
 * Those methods pick a branch from the reply: a string marker, a UserModel or a list of
 * MayorMessageModel. Pressing create checks the cached current user, fetching the profile first
 * when there is none, and only a complete profile switches from the list screen to the form
 * screen. The send button itself is wired in MayorWriteFragment_ViewBinding, and showMessages
 * rebuilds the adapter that the search field filters.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.mayor.MayorMessageModel;
import ges.com.antalyasmartcity.api.models.settings.UserModel;
import app.settings.AppSettings;
import app.prefs.BaseFragment;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;
import app.ui.maps.AppUtils;
import app.api.Endpoints;
import app.api.ResponseCallback;
import mayor.MayorMessagesRequest;
import mayor.MayorSendMessageRequest;
import app.net.settings.ProfileRequest;
import ges.com.antalyasmartcity.scenes.settings.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MayorWriteFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    /**
     * These view fields are public because ButterKnife.bind assigns them from
     * MayorWriteFragment_ViewBinding, and unbind sets them back to null.
     */
    public RelativeLayout cardLayout;
    public ImageView popArrow;
    public EditText message;
    public Button createMessage;
    public Button cancelMessage;
    public ScrollView formScreen;
    public LinearLayout listScreen;
    public RecyclerView rvMayorList;
    public LottieAnimationView lottieAnimation;
    public RelativeLayout searchLayout;
    public ImageView clearSearch;
    public EditText searchText;
    public TextView tcknValue;
    public TextView tcknLabel;
    public TextView nameSurname;
    public TextView phone;
    public TextView email;
    public TextView phoneMain;

    /**
     * Created anew by the send button listener in the binding class on each send that passes
     * validation.
     */
    public MayorSendMessageRequest messagePresenter;
    public MayorMessagesRequest listPresenter;
    public ProfileRequest userInfoPresenter;
    /**
     * Replaced on every showMessages call; the search watcher reads it and skips filtering while
     * it is still null.
     */
    public MayorListAdapter listAdapter;

    /**
     * Starts true, so the first tap sets the arrow to ic_arrow_up and the height to
     * information_arrow_up; each tap then flips it.
     */
    public boolean cardExpanded = true;
    /* ONCREATE VIEW ONCREATE */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.mayor_write_fragment, viewGroup, false);
        // Must run before any view field below is used, since the fields stay null until the
        // binding assigns them.
        ButterKnife.bind(this, rootView);

        searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());

        // The messages URL is passed again as the third argument, and onDestroyView cancels under
        // that same value so a late reply is dropped.
        listPresenter = new MayorMessagesRequest(this, navigator);
        hideLoading();
        listPresenter.scRestManager.get(Endpoints.mayorMessagesUrl, new HashMap<String, String>(), Endpoints.mayorMessagesUrl, listPresenter.callback);

        // With no cached user, the profile request's UserModel comes back through onFailure, which
        // then calls checkProfileAndSend.
        createMessage.setOnClickListener(btn -> {
            hideNavigation();
            if (AppSettings.currentUser != null)
                checkProfileAndSend();
            else {
                userInfoPresenter = new ProfileRequest(this, navigator);
                hideLoading();
                userInfoPresenter.request();
            }
        });

        cancelMessage.setOnClickListener(v -> {
            hideNavigation();
            // Confirmation is asked only when text would be lost; an empty field simply returns to
            // the list.
            if (message.getText().length() > 0) {
                AppDialog dialog = new AppDialog(activity, 3);
                dialog.setDialogTitle(activity.getResources().getString(R.string.warning));
                dialog.setMessage(activity.getResources().getString(R.string.cancel_message));
                dialog.setConfirmText(activity.getResources().getString(R.string.ok));
                dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                dialog.confirmListener = d -> {
                    message.setText("");
                    showForm(false);
                    d.cancel();
                };
                dialog.cancelListener = d -> d.cancel();
                dialog.show();
            } else {
                message.setText("");
                showForm(false);
            }
        });

        // Toggles the information card between its collapsed and expanded height
        cardLayout.setOnClickListener(v -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardLayout.getLayoutParams();
            // Enables CHANGING transitions so the height change below animates instead of jumping.
            cardLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            if (cardExpanded) {
                popArrow.setImageResource(R.drawable.ic_arrow_up);
                layoutParams.height = AppUtils.dpToPx(getContext().getResources().getInteger(R.integer.information_arrow_up));
            } else {
                popArrow.setImageResource(R.drawable.ic_arrow_down);
                layoutParams.height = AppUtils.dpToPx(getContext().getResources().getInteger(R.integer.information_arrow_down));
            }
            cardLayout.setLayoutParams(layoutParams);
            cardExpanded = !cardExpanded;
        });

        return rootView;
    }
    /* ONCREATE VIEW ONCREATE */

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        // Stops a pending list request so its callback does not reach this fragment after its
        // views are gone.
        AndroidNetworking.cancel(Endpoints.mayorMessagesUrl);
        showNavigation();
        super.onDestroyView();
    }
    /**
     * Requires a citizen id or a passport number, plus name, email and surname; null and "" both
     * count as missing. For example, citizen id "" with passport "U1" and the other fields set
     * passes. Precondition: AppSettings.currentUser is non-null.
     */
    public final void checkProfileAndSend() {
            if (
                ((AppSettings.currentUser.getCitizenId() == null || AppSettings.currentUser.getCitizenId().equals("")) &&
                    (AppSettings.currentUser.getPassportNo() == null || AppSettings.currentUser.getPassportNo().equals(""))) ||
                    (AppSettings.currentUser.getName() == null || AppSettings.currentUser.getName().equals("")) ||
                    (AppSettings.currentUser.getEmail() == null || AppSettings.currentUser.getEmail().equals("")) ||
                    (AppSettings.currentUser.getSurname() == null || AppSettings.currentUser.getSurname().equals(""))
            ) {
                AppDialog dialog = new AppDialog(activity, 3);
                dialog.setDialogTitle(activity.getResources().getString(R.string.warning));
                dialog.setMessage(activity.getResources().getString(R.string.mayor_for_required));
                dialog.setConfirmText(activity.getResources().getString(R.string.profile_edit));
                dialog.setCancelText(activity.getResources().getString(R.string.cancel));
                dialog.confirmListener = this::openProfile;
                dialog.cancelListener = MayorWriteFragment::dismissDialog;
                dialog.show();
            } else {
                showForm(true);
                fillUserInfo();
                // fillUserInfo always writes the citizen id, so a passport-only user gets the
                // label and value overwritten here; "" + a null id would otherwise show the text
                // "null".
                if ((AppSettings.currentUser.getCitizenId() == null || AppSettings.currentUser.getCitizenId().equals("")) &&
                    AppSettings.currentUser.getPassportNo() != null && !AppSettings.currentUser.getPassportNo().equals("")
                ) {
                    tcknLabel.setText(getString(R.string.user_pasport));
                    tcknValue.setText("" + AppSettings.currentUser.getPassportNo());
                }
            }
    }

    /**
     * Static with an AppDialog parameter so it fits as a method reference for cancelListener.
     */
    public static void dismissDialog(AppDialog dialog) { dialog.cancel(); }

    /**
     * Swaps in the profile screen so the user can fill the missing fields, then closes the
     * prompting dialog.
     */
    public void openProfile(AppDialog dialog) {
        navigator.replaceFragment(new ProfileFragment());
        dialog.cancel();
    }

    public void fillUserInfo() {
        // The "" + prefix turns a null id into the text "null" rather than passing null to
        // setText.
        tcknValue.setText("" + AppSettings.currentUser.getCitizenId());
        nameSurname.setText(AppSettings.currentUser.getName() + " " + AppSettings.currentUser.getSurname());
        phone.setText(AppUtils.formatPhoneNumber(AppSettings.currentUser.getGSM()));
        email.setText(AppSettings.currentUser.getEmail());
        // Shows the same formatted GSM number as phone, wrapped in square brackets.
        phoneMain.setText("[" + AppUtils.formatPhoneNumber(AppSettings.currentUser.getGSM()) + "]");
    }

    @Override
    public void onSuccess(Object response) {
        // Null replies are ignored. The two string markers show a retry warning. Any other reply
        // means the list is read back from appSession, and an empty list shows the animation
        // instead.
        if (response == null) return;
        if (response.equals("PROFILE_FAIL")) {
            AppDialog.showWarning(
                activity,
                getString(R.string.warning),
                getString(R.string.try_again)
            );
        } else if (response.equals("FAIL_SEND_MESSAGE")) {
            AppDialog.showWarning(
                rootView.getContext(),
                getResources().getString(R.string.warning),
                getResources().getString(R.string.try_again)
            );
        } else {
            if (appSession.getMayorMessages().size() > 0) showMessages(appSession.getMayorMessages());
            else lottieAnimation.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onError(String error) {
        Toasty.error(activity, error).show();
    }

    @Override
    public void onFailure(Object response) {
        // Null replies are ignored. The send-success marker, a profile UserModel and a message
        // list each take their own branch, and anything else shows the empty-state animation.
        if (response == null) return;
        if (response.equals("SUCCESS_SEND_MESSAGE")) {
            AppDialog dialog = new AppDialog(activity, 2);
            dialog.setDialogTitle(activity.getResources().getString(R.string.success));
            dialog.setMessage(activity.getResources().getString(R.string.mayor_success_message));
            dialog.setConfirmText(activity.getResources().getString(R.string.ok));
            // After the user confirms, the list is fetched again so the new message appears, and
            // the form is closed and cleared.
            dialog.confirmListener = d -> {
                hideLoading();
                listPresenter.scRestManager.get(Endpoints.mayorMessagesUrl, new HashMap<String, String>(), Endpoints.mayorMessagesUrl, listPresenter.callback);
                showForm(false);
                message.setText("");
                d.cancel();
            };
            dialog.show();
        } else if (response instanceof UserModel) {
            checkProfileAndSend();
        } else if (
            response instanceof List &&
                !((ArrayList) response).isEmpty() &&
                ((ArrayList) response).get(0) instanceof MayorMessageModel
            ) {
            showMessages((ArrayList) response);
        } else {
            lottieAnimation.setVisibility(View.VISIBLE);
        }
    }

    public final void showForm(Boolean show) {
        // Exactly one of the form and the list is visible after each call: true shows the form and
        // false shows the list.
        formScreen.setVisibility(show ? View.VISIBLE : View.GONE);
        listScreen.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public final void showMessages(ArrayList<MayorMessageModel> messages){
        // An empty list shows the animation and hides the search bar, since there is nothing to
        // filter.
        lottieAnimation.setVisibility(messages.size() > 0 ? View.GONE : View.VISIBLE);
        searchLayout.setVisibility(messages.size() > 0 ? View.VISIBLE : View.GONE);
        // A fresh adapter replaces the old one, so the search watcher filters only the newest
        // list.
        listAdapter = new MayorListAdapter(rootView.getContext(), navigator, messages);
        rvMayorList.setLayoutManager(new LinearLayoutManager(rvMayorList.getContext()));
        rvMayorList.setAdapter(listAdapter);
    }
}
