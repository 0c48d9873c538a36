/*
 * Shows the help contact list screen. onCreateView inflates a shared list layout, hides its search
 * bar, shows the back button and sends a GET request for the contacts, tagged with helpContactUrl.
 * The ResponseCallback methods accept two kinds of result, and both paths end in populateAdapter.
 * onFailure takes a list of HelpContact objects. onSuccess takes the string "HELP_CONTACT_FAIL",
 * which makes the screen use the contacts held in appSession. Destroying the view cancels the
 * request by the same tag.
 */
package ges.com.antalyasmartcity.scenes.helpcontact;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;

import app.util.JsonUtils;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.helpcontact.HelpContactRequest;
import app.prefs.BaseFragment;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpContactFragment extends BaseFragment implements ResponseCallback{

    public View rootView;
    /**
     * Starts empty and is replaced, not appended to, by each result handled below.
     */
    public ArrayList<HelpContact> helpContacts = new ArrayList<>();
    public HelpContactAdapter adapter;

    public TextView title;

    public ImageView menu;

    public ImageView back;

    public RecyclerView mRecyclerView;

    public LinearLayout search;

    public LottieAnimationView emptyAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showLoading();
        rootView = inflater.inflate(R.layout.common_fragment, container, false);
        if(rootView != null) {
            ButterKnife.bind(this, rootView);
            back.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            JsonUtils.setTitle(rootView, R.string.help_contact, title);
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);
            HelpContactRequest request = new HelpContactRequest(this, navigator);
            showLoading();
            // The URL doubles as the request tag, which onDestroyView uses to cancel it.
            request.helpContactTag = Endpoints.helpContactUrl;
            // Sent with no query parameters.
            request.scRestManager.get(request.helpContactTag, new HashMap<String, String>(), request.helpContactTag, request.helpContactCallback);
        }
        return rootView;
    }

    public final void populateAdapter() {
        if(helpContacts != null) {
            // An empty list shows the empty animation and hides the list. For example, 0 contacts
            // gives animation VISIBLE and list GONE, and 5 contacts gives the reverse.
            emptyAnimation.setVisibility(helpContacts.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(helpContacts.size() == 0 ? View.GONE : View.VISIBLE);
            // A new adapter is built on each call, always with phone numbers shown.
            adapter = new HelpContactAdapter(rootView.getContext(), navigator, helpContacts, true);
            JsonUtils.setUpList(mRecyclerView);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Uses the tag set in onCreateView, so a request still pending when the view goes is
        // cancelled.
        AndroidNetworking.cancel(Endpoints.helpContactUrl);
        showNavigation();
        // Same as the superclass implementation: marks the lifecycle call as handled.
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object result) {
        if(result == null)return;
        // A non-null result here must be a String, because it is cast before the compare. Only
        // "HELP_CONTACT_FAIL" is acted on, and the contacts then come from appSession; any other
        // string is ignored.
        if(((String)result).equals("HELP_CONTACT_FAIL")) {
            appSession.getHelpContacts();
            helpContacts = appSession.getHelpContacts();
            populateAdapter();
        }
    }

    @Override
    public void onFailure(Object result) {
        if(result == null)return;
        if (!(result instanceof List)) return;
        // The list is used only when it is non-empty and its first element is a HelpContact. An
        // empty list returns without touching the screen, so the previous contents stay.
        if (((ArrayList<HelpContact>) result).size() > 0 && ((ArrayList<HelpContact>) result).get(0) instanceof HelpContact) {
            helpContacts = (ArrayList<HelpContact>) result;
            populateAdapter();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Shows the error text as an error toast on the host activity.
        Toasty.error(activity, errorMessage).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
