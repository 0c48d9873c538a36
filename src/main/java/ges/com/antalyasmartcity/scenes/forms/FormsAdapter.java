/*
 * Shows a list of FormModel entries as a RecyclerView of tappable rows, each with the form name as
 * its title. onCreateViewHolder inflates a row and wraps it in a FormHolder. onBindViewHolder
 * fills that holder and sets a click listener that opens WebViewActivity on the form's link. The
 * list passed to the constructor is used directly, so a caller that changes it must notify the
 * adapter itself.
 */
package ges.com.antalyasmartcity.scenes.forms;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.forms.FormModel;
import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

import java.util.ArrayList;

public class FormsAdapter extends RecyclerView.Adapter {
    public ArrayList<FormModel> items;
    public Context context;

    public FormsAdapter(Context context, FragmentHost presenter, ArrayList<FormModel> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FormHolder.
        FormHolder contactHolder= (FormHolder) holder;
        final FormModel item = items.get(position);
        contactHolder.title.setText(item.getFormName());

        contactHolder.parentView.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            // The activity gets the form link with "?mobil=webview" appended as plain text. The
            // form name goes under the key "title".
            intent.putExtra("url", item.getFormLink()+"?mobil=webview");
            intent.putExtra("title", item.getFormName());
            context.startActivity(intent);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row reuses the help-contact row layout, and the constructor hides its number view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_contact, parent, false);
        return new FormHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because size() is called on it directly.
        return items.size();
    }

    public class FormHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView number;
        public RelativeLayout parentView;

        public FormHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Form rows show only a title, so the number view from the shared layout is removed
            // from the layout pass.
            number.setVisibility(View.GONE);
        }
    }

}
