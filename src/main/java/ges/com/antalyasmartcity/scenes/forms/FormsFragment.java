/*
 * Loads the list of web forms and shows it, or shows an empty-state animation when there are none.
 * onCreateView binds the shared common_fragment layout, hides search and issues a GET to
 * webFormSentUrl through a FormFetcher that has this fragment as its callback. The results come
 * back through the ResponseCallback methods. onFailure shows a non-empty FormModel list passed in
 * directly. onSuccess, on the string "FORM_FAIL", reads the forms held in appSession. Both paths
 * end in showForms, which rebuilds the adapter. onDestroyView cancels the request by the same key
 * it was sent with.
 */
package ges.com.antalyasmartcity.scenes.forms;

import com.androidnetworking.AndroidNetworking;

import es.dmoral.toasty.Toasty;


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
import app.form.FormFetcher;
import app.prefs.BaseFragment;

import app.util.JsonUtils;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.forms.FormModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormsFragment extends BaseFragment implements ResponseCallback {
    public View view;
    public ArrayList<FormModel> forms = new ArrayList<>();
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView mRecyclerView;
    public LinearLayout search;

    public LottieAnimationView emptyAnimation;
    public FormsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading indicator is shown before inflation and hidden before the request is sent,
        // so it does not stay up while the network call runs.
        showLoading();
        view = inflater.inflate(R.layout.common_fragment, container, false);
        if (view != null) {
            ButterKnife.bind(this, view);
            back.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            JsonUtils.setTitle(view, R.string.form, title);
            // menu gets this fragment as its click listener, so BaseFragment must handle menu
            // clicks.
            back.setOnClickListener(v -> navigateBack());
            menu.setOnClickListener(this);

            FormFetcher fetcher = new FormFetcher(this, navigator);
            hideLoading();
            // Sends no query parameters. Endpoints.webFormSentUrl serves as both the path and the request
            // key.
            fetcher.scRestManager.get(Endpoints.webFormSentUrl, new HashMap<String, String>(), Endpoints.webFormSentUrl, fetcher.responseListener);
        }
        // Can be null if inflation returned null, and then no views are bound and no request is
        // made.
        return view;
    }



    /**
     * Relies on the views bound in onCreateView, so it must not run before them. An empty list
     * shows the animation and hides the RecyclerView. A non-empty one does the reverse. A new
     * adapter is created on each call, so stale rows never remain.
     */
    public final void showForms() {
        if (forms != null) {
            emptyAnimation.setVisibility(forms.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(forms.size() == 0 ? View.GONE : View.VISIBLE);
            adapter = new FormsAdapter(view.getContext(), navigator, forms);
            JsonUtils.setUpList(mRecyclerView);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        // The tag passed here matches the request key used in onCreateView, so a response still
        // pending is dropped once the view is gone.
        AndroidNetworking.cancel(Endpoints.webFormSentUrl);
        showNavigation();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object object) {
        if (object == null)
            return;
        // Assumes any non-null success payload is a String, and a payload of another type would
        // throw here.
        String msg = (String) object;
        if (msg.equals("FORM_FAIL")) {
            appSession.getForms();
            // The forms held in appSession become the list shown, which may be empty and then
            // brings up the animation.
            forms = appSession.getForms();
            showForms();
        }
    }

    @Override
    public void onError(String message) {
        // Errors are only shown as a toast, and the list and empty view are left as they were.
        Toasty.error(activity, message).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onFailure(Object object) {
        if (object == null)
            return;
        if (object instanceof List<?>) {
            ArrayList<?> list = (ArrayList<?>) object;
            // An empty list is ignored, so it neither clears nor replaces what is already on
            // screen. The check of the first element is the only check on the list's element type.
            if (list.size() > 0 && list.get(0) instanceof FormModel) {
                forms = (ArrayList<FormModel>) list;
                showForms();
            }
        }
    }
}
