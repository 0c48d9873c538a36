/*
 * Lists the signed-in user's wish requests and lets the user search them. When
 * navigator.isBackEnabled() is true, onCreateView starts a WishListPresenter request; otherwise it
 * shows a sign-in dialog and makes no request. onSuccess and onFailure both call loadWishRequests,
 * which reads the list from appSession rather than from the callback data. It then either installs
 * a MelveToListAdapter or shows the empty animation. searchChanged passes the text to that
 * adapter's filter and toggles the clear icon.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.wish.WishListPresenter;
import app.prefs.BaseFragment;
import app.prefs.SharedPrefsStore;
import app.ui.dialog.AppDialog;
import app.ui.grid.SearchActionCallback;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;
import ges.com.antalyasmartcity.scenes.auth.signIn.SignInActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MelveToListFragment extends BaseFragment implements ResponseCallback {

    public RecyclerView melveToRv;

    public EditText searchText;

    public ImageView clearText;

    public LottieAnimationView emptyAnimation;

    public RelativeLayout searchLayout;

    public WishListPresenter presenter;

    /**
     * loadWishRequests replaces this wholesale with the session's list.
     */
    public ArrayList<MelveToModel> wishRequests = new ArrayList<>();

    /**
     * Stays null until loadWishRequests sees at least one request.
     */
    public MelveToListAdapter adapter;

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.wish_request_list_fragment, container, false);

        ButterKnife.bind(this, rootView);

        searchText.setCustomSelectionActionModeCallback(new SearchActionCallback());
        if (navigator.isBackEnabled()) {

            presenter = new WishListPresenter(this, navigator);

            hideLoading();
            // The request is sent with an empty parameter map, and presenter.callback receives the
            // response. This fragment was given to the presenter as its callback target.
            presenter.scRestManager.get(Endpoints.wishesComplaintsPath, new HashMap<String, String>(), Endpoints.wishesComplaintsPath, presenter.callback);
        } else {
            // Guests are asked to sign in before seeing their applications
            AppDialog dialog = new AppDialog(activity, 4);
            dialog.setDialogTitle(activity.getResources().getString(R.string.user_false_title));
            dialog.setMessage(activity.getResources().getString(R.string.user_false_content));
            dialog.setConfirmText(activity.getResources().getString(R.string.sign_in));
            dialog.setCancelText(activity.getResources().getString(R.string.cancel));
            dialog.confirmListener = dialog1 -> {
                //Go to Login Page
                dialog1.cancel();

                Intent loginIntent = new Intent(activity, SignInActivity.class);
                new SharedPrefsStore(activity).saveBoolean("loginFree", false);
                activity.startActivity(loginIntent);
            };
            dialog.cancelListener = dialog12 -> {
                navigator.getBottomNavigation().setSelectedItemId(100);
                dialog12.cancel();

            }

            ;
            dialog.show();
        }
        return rootView;
    }

    /**
     * Reads the session's list instead of any callback data. An empty list shows the empty
     * animation and hides the search bar, leaving adapter and the RecyclerView as they were.
     */
    public final void loadWishRequests() {
        wishRequests = appSession.getWishRequests();
        if (wishRequests.size() > 0) {
            // A new adapter is built on each non-empty load, so the full list is shown again even
            // if search text remains in the field.
            adapter = new MelveToListAdapter(rootView.getContext(), navigator, wishRequests);
            JsonUtils.setUpList(melveToRv);
            melveToRv.setAdapter(adapter);
            emptyAnimation.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            emptyAnimation.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Success and failure render the same way, from whatever appSession holds.
        loadWishRequests();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object data) {
        loadWishRequests();
    }

    /**
     * adapter is set only by a non-empty load, so this must only run after one. Example: typing ab
     * shows the clear icon and narrows the rows to matches; clearing the text hides the icon and
     * restores the full list.
     */
    public void searchChanged(CharSequence search) {
        clearText.setVisibility(
               search.length() > 0 ? View.VISIBLE : View.GONE
        );

        adapter.getFilter().filter(search);
    }
}
