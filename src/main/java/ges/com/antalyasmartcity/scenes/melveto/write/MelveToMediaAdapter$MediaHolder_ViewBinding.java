/*
 * Fills one media row's holder: its container, thumbnail, type label and remove button, each by id
 * and expected type.
 */
package ges.com.antalyasmartcity.scenes.melveto.write;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

/**
 * Binds the four views of item_wish_media by id. unbind does nothing.
 */
public class MelveToMediaAdapter$MediaHolder_ViewBinding implements Unbinder {
    /**
     * Runs from the holder's constructor whenever the adapter creates a row, so a recycled holder
     * keeps the views found here; a missing id throws.
     */
    public MelveToMediaAdapter$MediaHolder_ViewBinding(MelveToMediaAdapter.MediaHolder target, View source) {
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
        target.mediaImage = Utils.findRequiredViewAsType(source, R.id.media_image, "field 'mediaImage'", ImageView.class);
        target.mediaType = Utils.findRequiredViewAsType(source, R.id.media_type, "field 'mediaType'", TextView.class);
        target.removeMedia = Utils.findRequiredViewAsType(source, R.id.remove_media, "field 'removeMedia'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
