/*
 * Binds every view field of MelveToListDetailFragment to its layout. ButterKnife.bind in
 * onCreateView runs this constructor, which looks up seventeen views by id and casts each to its
 * field's type. All lookups are required, so a missing id or a view of another type throws at
 * binding time, with the quoted field name in the message, before onCreateView reads any of them.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

public class MelveToListDetailFragment_ViewBinding implements Unbinder {
    public MelveToListDetailFragment_ViewBinding(MelveToListDetailFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        // For this cast to succeed, status_image must be a RoundedImageView in the layout, not
        // just any ImageView.
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", RoundedImageView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.trackingNo = Utils.findRequiredViewAsType(source, R.id.tracking_no, "field 'trackingNo'", TextView.class);
        target.wish_message = Utils.findRequiredViewAsType(source, R.id.wish_message, "field 'wish_message'", TextView.class);
        target.tcNo = Utils.findRequiredViewAsType(source, R.id.tc_no, "field 'tcNo'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // returnMessageLayout and submitReplyLayout are the two containers the fragment makes
        // visible together when a reply date exists.
        target.returnMessageLayout = Utils.findRequiredViewAsType(source, R.id.returnMessageLayout, "field 'returnMessageLayout'", RelativeLayout.class);
        target.submitReplyLayout = Utils.findRequiredViewAsType(source, R.id.submit_reply_layout, "field 'submitReplyLayout'", RelativeLayout.class);
        target.returnMessage = Utils.findRequiredViewAsType(source, R.id.return_message, "field 'returnMessage'", TextView.class);
        target.replayResult = Utils.findRequiredViewAsType(source, R.id.replay_result, "field 'replayResult'", TextView.class);
        target.replyStatus = Utils.findRequiredViewAsType(source, R.id.reply_status, "field 'replyStatus'", TextView.class);
        target.replyDate = Utils.findRequiredViewAsType(source, R.id.reply_date, "field 'replyDate'", TextView.class);
        target.tcknLabel = Utils.findRequiredViewAsType(source, R.id.tcknLabel, "field 'tcknLabel'", TextView.class);
        // onCreateView sets the media adapter on mediaRv, so this view must be bound before that
        // call.
        target.mediaRv = Utils.findRequiredViewAsType(source, R.id.media_rv, "field 'mediaRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
