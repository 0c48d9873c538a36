package ges.com.antalyasmartcity.scenes.melveto.write;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.melveto.MelveToMarker;
import app.prefs.FragmentHost;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;
import ges.com.antalyasmartcity.scenes.mediaview.FullScreenImageFragment;
import ges.com.antalyasmartcity.scenes.mediaview.MediaViewFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The media attached to a wish request: photos, videos and recordings picked on the write screen
 * (type "IMAGE", "VIDEO" or "AUDIO", held as a file) or sent with a request (a MIME type guessed
 * from the link, held as a link). With a listener (the write screen) each item can be removed;
 * the list is the caller's own, so a removal also drops the attachment from the form.
 */
public class MelveToMediaAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<MelveToItemModel> mediaItems;

    public MelveToMarker mediaListener;

    public FragmentHost navigator;

    public MelveToMediaAdapter(Context context, ArrayList<MelveToItemModel> mediaItems, MelveToMarker mediaListener, FragmentHost navigator) {
        this.context = context;
        this.mediaItems = mediaItems;
        this.mediaListener = mediaListener;
        this.navigator = navigator;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wish_media, parent, false);
        return new MediaHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        MediaHolder holder = (MediaHolder) _holder;
        MelveToItemModel item = mediaItems.get(position);
        // A local file wins over the link; server items have only the link.
        String path = item.getFile() != null ? item.getFile().getAbsolutePath() : item.getMediaLink();
        // Local types are upper case words and server types MIME types ("image/jpeg"); a null
        // type (no known extension) is shown as a plain file.
        String type = item.getType() == null ? "" : item.getType().toLowerCase(Locale.ROOT);

        holder.mediaType.setVisibility(View.GONE);
        if (type.startsWith("image")) {
            AppUtils.loadImage(context, path, holder.mediaImage);
        } else if (type.startsWith("video")) {
            if (item.getMediaThumbnail() != null) {
                holder.mediaImage.setImageBitmap(item.getMediaThumbnail());
            } else {
                holder.mediaImage.setImageResource(R.drawable.wish_media_video);
            }
            holder.mediaType.setText(context.getString(R.string.wish_media_video));
            holder.mediaType.setVisibility(View.VISIBLE);
        } else {
            holder.mediaImage.setImageResource(R.drawable.wish_media_audio);
            holder.mediaType.setText(context.getString(type.startsWith("audio") ? R.string.wish_media_audio : R.string.wish_media_file));
            holder.mediaType.setVisibility(View.VISIBLE);
        }

        // Images open in the full-screen viewer; videos and recordings in the media player.
        holder.parentView.setOnClickListener(view -> {
            if (type.startsWith("image")) {
                FullScreenImageFragment fragment = new FullScreenImageFragment();
                fragment.imagePaths.add(path);
                navigator.replaceFragment(fragment);
            } else {
                MediaViewFragment fragment = new MediaViewFragment();
                fragment.videoPath = path;
                navigator.replaceFragment(fragment);
            }
        });

        // Only the write screen passes a listener, and only there can attachments be removed.
        holder.removeMedia.setVisibility(mediaListener != null ? View.VISIBLE : View.GONE);
        holder.removeMedia.setOnClickListener(view -> {
            mediaItems.remove(item);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public class MediaHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentView;

        public ImageView mediaImage;

        public TextView mediaType;

        public ImageView removeMedia;

        public MediaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
