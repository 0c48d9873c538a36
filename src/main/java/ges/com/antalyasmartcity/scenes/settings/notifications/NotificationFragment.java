/*
 * Settings screen that lists notification modules. onCreateView binds the views, sets the title,
 * wires back and menu, then asks NotificationRequest to load the settings with this fragment as
 * callback. A List success, or a failure tagged NOTIFICATION_GET_FAIL, both lead to
 * showNotifications. That method builds the adapter from appSession's notifications, or shows the
 * refresh panel when there are none. Tapping the refresh panel hides it, shows the card and loads
 * again.
 */
package ges.com.antalyasmartcity.scenes.settings.notifications;

import es.dmoral.toasty.Toasty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonUtils;

import app.api.ResponseCallback;
import app.net.settings.NotificationRequest;
import app.prefs.BaseFragment;


import ges.com.antalyasmartcity.R;

import java.util.List;

public class NotificationFragment extends BaseFragment implements ResponseCallback {

    public View rootView;
    public NotificationAdapter notificationAdapter;
    public NotificationRequest presenter;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.menu_button)
    public ImageView menu;

    @BindView(R.id.back_button)
    public ImageView back;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    public RelativeLayout refresh;

    @BindView(R.id.cardView)
    public CardView cardView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.notification_fragment, container, false);
        // Binding and setup run only when inflation yields a view. Otherwise null is returned.
        if (rootView != null) {
            ButterKnife.bind(this, rootView);

            back.setVisibility(View.VISIBLE);
            JsonUtils.setTitle(rootView, R.string.notification, title);

            back.setOnClickListener(view -> navigateBack());
            menu.setOnClickListener(this);

            // Uses navigator as the FragmentHost, the same host later passed to the adapter for
            // online checks.
            presenter = new NotificationRequest(this, navigator);
            hideLoading();
            presenter.loadNotificationSettings();

            refresh.setOnClickListener(v -> {
                // Undoes the empty-list layout before retrying. If the retry is empty again,
                // showNotifications shows the panel once more.
                refresh.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                hideLoading();
                presenter.loadNotificationSettings();
            });
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailure(Object o) {
        // Null failures are ignored. Only the exact NOTIFICATION_GET_FAIL value triggers a redraw.
        if (o == null)
            return;

        if (o.equals("NOTIFICATION_GET_FAIL"))
            showNotifications();
    }

    @Override
    public void onError(String errorMessage) {
        // Shows the message as an error toast.
        Toasty.error(getContext(), errorMessage).show();
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null)
            return;

        // Only List responses are treated as a finished load. Other success objects are ignored.
        if (response instanceof List)
            showNotifications();
    }

    public final void showNotifications() {
        // Reads appSession rather than the response, so the data must already be stored there when
        // onSuccess or onFailure runs.
        if (appSession.getNotifications().size() > 0) {
            notificationAdapter = new NotificationAdapter(rootView.getContext(), navigator, appSession.getNotifications());
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider));
            mRecyclerView.addItemDecoration(itemDecoration);
            mRecyclerView.setAdapter(notificationAdapter);

        } else {
            // With zero entries the card is hidden and the refresh panel is shown instead of an
            // empty list.
            refresh.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
        }
    }
}
