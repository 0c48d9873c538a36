/*
 * Shows one row per notification module with a title and an on/off switch. Tapping a row while
 * online sends the inverted status through NotificationRequest and flips the local model at once.
 * The adapter is the request's callback, so a failure reply lands in onFailure, which flips back
 * the row saved in selectedPosition and redraws it. Success and error replies change nothing.
 */
package ges.com.antalyasmartcity.scenes.settings.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ResponseCallback;
import app.net.settings.NotificationRequest;
import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.settings.NotificationModel;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> implements ResponseCallback {

    public ArrayList<NotificationModel> notifications;
    public NotificationRequest notificationPresenter;
    public FragmentHost connectivity;
    public Context context;

    /**
     * Holds the row of the most recent request. A second tap before the first reply overwrites it,
     * so a later failure reverts the latest row.
     */
    public int selectedPosition = 0;

    public NotificationAdapter(Context context, FragmentHost connectivity, ArrayList<NotificationModel> notificationModels) {
        this.context = context;
        this.connectivity = connectivity;
        this.notifications = notificationModels;
        // Passing this makes the adapter receive the request results.
        this.notificationPresenter = new NotificationRequest(this, connectivity);
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View link = LayoutInflater.from(context)
                .inflate(R.layout.item_notification
                        , viewGroup, false);
        return new NotificationHolder(link);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, final int position) {
        // Sets the switch from the model on every bind, so redraws after onFailure pick up the
        // reverted value.
        NotificationModel notificationModel = notifications.get(position);
        holder.titleNotification.setText(notificationModel.getModuleName());
        holder.isNotification.setChecked(notificationModel.isNotification());

        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time rather than the captured one, so the model matches
            // the row even after the list shifts.
            NotificationModel notificationAdapter = notifications.get(holder.getAdapterPosition());
            if (connectivity.isOnline()) {
                selectedPosition = holder.getAdapterPosition();
                // Sends the opposite of the current flag. For example, with isNotification false
                // the request carries true.
                notificationPresenter.setNotificationStatus(notificationAdapter.getModuleId(),
                        !notificationAdapter.isNotification());
                connectivity.hideLoading();

                // selectedPosition comes from the same position as notificationAdapter, so this
                // flips that same model before any reply. In the example, the model becomes true.
                notifications.get(selectedPosition).setNotification(!notificationAdapter.isNotification());
            } else
                AppDialog.showWarning(context, context.getString(R.string.network_info_title), context.getString(R.string.network_info_content));
            // Runs in both branches. Online it shows the flipped value (true in the example).
            // Offline the model is untouched, so the switch shows the stored value again.
            holder.isNotification.setChecked(notificationAdapter.isNotification());
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onFailure(Object o) {
        // Undo the toggle of the selected row and redraw it
        notifications.get(selectedPosition).setNotification(!notifications.get(selectedPosition).isNotification());
        notifyItemChanged(selectedPosition, notifications.get(selectedPosition));

    }

    @Override
    public void onError(String errorMessage) { }

    @Override
    public void onSuccess(Object response) { }

    /**
     * Inner, non-static class. The constructor fills its fields through ButterKnife.bind.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_notification)
        public TextView titleNotification;

        @BindView(R.id.status_notification)
        public Switch isNotification;

        public NotificationHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
