/*
 * Fragment screen that requests the environment list from Endpoints.environmentUrl when its view
 * is created. It shows the result in a RecyclerView through EnvironmentAdapter, or a Lottie empty
 * animation when there is nothing to show. Results come back through the ResponseCallback methods:
 * onFailure takes a list of models as the body, while onSuccess with the marker "ENVIRONMENT_FAIL"
 * falls back to environments kept in appSession. Both paths end in updateList, which rebuilds the
 * adapter over the current items.
 */
package ges.com.antalyasmartcity.scenes.enviroment;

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

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.environment.EnvironmentFetcher;
import app.prefs.BaseFragment;
import app.util.JsonUtils;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;


import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnvironmentFragment extends BaseFragment implements ResponseCallback {
    public TextView title;
    public ImageView menu;
    public ImageView back;
    public RecyclerView mRecyclerView;
    public LinearLayout search;
    public LottieAnimationView emptyAnimation;
    public View rootView;
    /**
     * Starts empty and is replaced, not appended to, by each response, so the adapter sees the
     * latest list.
     */
    public ArrayList<EnvironmentModel> items = new ArrayList<>();
    public EnvironmentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Cancels any pending request tagged with the web form URL before the screen shows again.
        AndroidNetworking.cancel(Endpoints.webFormSentUrl);
        showNavigation();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loading is shown first and hidden again before the request is sent, so the indicator
        // does not wait for the response.
        showLoading();
        this.rootView = inflater.inflate(R.layout.common_fragment, container, false);
        if (this.rootView != null) {
            // Fills title, menu, back, mRecyclerView, search and emptyAnimation; every view access
            // below depends on this call.
            ButterKnife.bind(this, this.rootView);
            this.back.setVisibility(View.VISIBLE);
            this.search.setVisibility(View.GONE);
            JsonUtils.setTitle(this.rootView, R.string.environment, this.title);
            this.back.setOnClickListener(view -> navigateBack());
            // The fragment itself, as a View.OnClickListener, handles menu taps.
            this.menu.setOnClickListener(this);

            // The fetcher is given this fragment, a ResponseCallback, and its responseListener is
            // handed to the request below.
            EnvironmentFetcher environmentFetcher = new EnvironmentFetcher(EnvironmentFragment.this, this.navigator);
            this.hideLoading();
            environmentFetcher.scRestManager.get(Endpoints.environmentUrl, new HashMap<String, String>(),
                    Endpoints.environmentUrl, environmentFetcher.responseListener);
        }
        return this.rootView;
    }

    @Override
    public void onSuccess(Object body) {
        // A null body is ignored and leaves the current list on screen.
        if (body == null) {
            return;
        }
        // The request failed, so show the locally stored environments instead
        if (body.equals("ENVIRONMENT_FAIL")) {
            this.appSession.getEnvironments();
            this.items = this.appSession.getEnvironments();
            updateList();
        }
    }

    @Override
    public void onFailure(Object body) {
        if (body == null) {
            return;
        }
        // Only a non-empty list whose first element is an EnvironmentModel is shown. An empty
        // list, or one holding another type, shows the empty animation instead.
        if (body instanceof List) {
            if (((ArrayList) body).size() > 0 && ((ArrayList) body).get(0) instanceof EnvironmentModel) {
                this.items = (ArrayList<EnvironmentModel>) body;
                updateList();
            } else {
                this.emptyAnimation.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public final void updateList() {
        if (items != null) {
            // Example: 0 items shows the animation and hides the list; 3 items does the reverse.
            this.emptyAnimation.setVisibility(this.items.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(this.items.size() == 0 ? View.GONE : View.VISIBLE);
            // A new adapter is built on each update instead of notifying the old one; activity and
            // navigator come from BaseFragment.
            adapter = new EnvironmentAdapter(this.activity, this.navigator, this.items);
            JsonUtils.setUpList(mRecyclerView);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String message) {
        Toasty.error(this.activity, message).show();
    }
}
