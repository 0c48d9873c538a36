/*
 * Shows a row of images from a list of links, one image per item. Tapping an image opens
 * FullScreenImageFragment through the host, starting at that image. The list is held by reference,
 * and the full-screen view receives that same list. There is one view type.
 */
package ges.com.antalyasmartcity.scenes.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.mediaview.FullScreenImageFragment;

import java.util.ArrayList;

public class ActivitiesRelatedAdapter extends RecyclerView.Adapter {
    public Context context;
    public FragmentHost host;
    public ArrayList<String> imageLinks;

    public ActivitiesRelatedAdapter(Context context, ArrayList<String> imageLinks, FragmentHost host, int i) {
        this.context = context;
        // The list is stored as given and passed on to the full-screen fragment when an image is
        // tapped.
        this.imageLinks = imageLinks;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activities_related_adapter, viewGroup, false);
        return new ActivitiesRelatedAdapter.RelatedHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ActivitiesRelatedAdapter.RelatedHolder holder = (ActivitiesRelatedAdapter.RelatedHolder) viewHolder;

        // AppUtils.loadImage loads the link into the holder's rounded image.
        AppUtils.loadImage(context, imageLinks.get(position), holder.parentView);

        holder.parentView.setOnClickListener(v -> {
            // The fragment gets the whole list and the tapped position, so it starts at that
            // image. Tapping the third image sets startPosition 2.
            FullScreenImageFragment fragment = new FullScreenImageFragment();
            fragment.imagePaths = imageLinks;
            fragment.startPosition = position;
            host.replaceFragment(fragment);
        });
    }

    @Override
    public int getItemCount() {
        // The count is the number of links; an empty list shows nothing.
        return imageLinks.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class RelatedHolder extends RecyclerView.ViewHolder {
        public RoundedImageView parentView;

        public RelatedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
