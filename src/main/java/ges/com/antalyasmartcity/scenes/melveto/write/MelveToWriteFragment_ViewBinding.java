/*
 * Binds the views of the suggestion form layout to the public fields of MelveToWriteFragment by
 * resource id, and is run when ButterKnife.bind is called with that fragment.
 */
package ges.com.antalyasmartcity.scenes.melveto.write;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

/**
 * Holds no state of its own, and its constructor does all the work.
 */
public class MelveToWriteFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup uses findRequiredViewAsType, which throws if the id is missing from the view tree
   * or the view has a different type. The quoted field name only appears in that error message.
   * Fields not listed here, such as rootView, are not touched.
   */
  public MelveToWriteFragment_ViewBinding(MelveToWriteFragment target, View view) {
    target.tcknLabel = Utils.findRequiredViewAsType(view, R.id.tcknLabel, "field 'tcknLabel'", TextView.class);
    target.tckn = Utils.findRequiredViewAsType(view, R.id.tckn_value, "field 'tckn'", TextView.class);
    target.nameSurname = Utils.findRequiredViewAsType(view, R.id.name_surname, "field 'nameSurname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
    target.phoneMain = Utils.findRequiredViewAsType(view, R.id.phone_text, "field 'phoneMain'", TextView.class);
    target.galleryButton = Utils.findRequiredViewAsType(view, R.id.gallery, "field 'galleryButton'", LinearLayout.class);
    target.soundButton = Utils.findRequiredViewAsType(view, R.id.audio, "field 'soundButton'", LinearLayout.class);
    target.videoButton = Utils.findRequiredViewAsType(view, R.id.video, "field 'videoButton'", LinearLayout.class);
    target.photoButton = Utils.findRequiredViewAsType(view, R.id.image, "field 'photoButton'", LinearLayout.class);
    target.wishMessage = Utils.findRequiredViewAsType(view, R.id.wish_message, "field 'wishMessage'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(view, R.id.send, "field 'sendButton'", Button.class);
    target.mediaListRV = Utils.findRequiredViewAsType(view, R.id.media_rv, "field 'mediaListRV'", RecyclerView.class);
    target.popArrow = Utils.findRequiredViewAsType(view, R.id.popArrow, "field 'popArrow'", ImageView.class);
    target.cardLayout = Utils.findRequiredViewAsType(view, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
  }

  /**
   * Unbinding does nothing, so the fragment's view fields stay assigned after this call.
   */
  @Override
  public void unbind() {
  }
}
