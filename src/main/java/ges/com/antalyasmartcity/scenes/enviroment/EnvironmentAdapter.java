/*
 * Shows environment entries in a RecyclerView, one row per model, each row showing its title and
 * opening the entry's link in WebViewActivity when tapped. Each holder is bound by ButterKnife
 * when it is created, rows are filled in onBindViewHolder, and the FragmentHost is asked on every
 * tap whether the device is online. getItemCount reads the size of the stored list, so the row
 * count follows that list.
 */
package ges.com.antalyasmartcity.scenes.enviroment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.FragmentHost;
import app.ui.dialog.AppDialog;

import butterknife.ButterKnife;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.environments.EnvironmentModel;
import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

import java.util.ArrayList;

public class EnvironmentAdapter extends RecyclerView.Adapter {

    public ArrayList<EnvironmentModel> items;
    public Context context;
    /**
     * Asked for connectivity on each row tap, so it must be non-null before any row is clicked.
     */
    public FragmentHost clickListener;

    public class EnvironmentHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView number;
        public RelativeLayout parentView;

        public EnvironmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Hidden once per holder; onBindViewHolder never touches it, so it stays hidden when
            // rows are recycled.
            this.number.setVisibility(View.GONE);
        }
    }

    public EnvironmentAdapter(Context context, FragmentHost host, ArrayList<EnvironmentModel> items) {
        this.context = context;
        this.items = items;
        this.clickListener = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_contact, parent, false);
        return new EnvironmentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EnvironmentHolder environmentHolder = (EnvironmentHolder) holder;
        final EnvironmentModel model = items.get(position);
        environmentHolder.title.setText(model.getTitle());
        // A new listener replaces the old one on each bind, so a recycled row opens the model of
        // its current position, captured as final.
        environmentHolder.parentView.setOnClickListener(view -> {
            // The web view opens only when the host's isOnline() returns true. Otherwise the
            // network warning dialog is shown.
            if(clickListener.isOnline()) {
                Intent intentWE = new Intent(context, WebViewActivity.class);
                // Extras are keyed "url" and "title"; the receiving activity must read the same
                // keys.
                intentWE.putExtra("url", model.getLink());
                intentWE.putExtra("title", model.getTitle());
                context.startActivity(intentWE);
            } else {
                AppDialog.showWarning(context, context.getResources().getString(R.string.network_info_title), context.getResources().getString(R.string.network_info_content));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
