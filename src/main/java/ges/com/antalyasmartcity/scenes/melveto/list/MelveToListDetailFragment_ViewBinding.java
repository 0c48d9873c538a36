package ges.com.antalyasmartcity.scenes.melveto.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;

/**
 * Binds the 17 detail views by id. status_image must be a RoundedImageView in the layout. unbind
 * does nothing, so the references stay set.
 */
public class MelveToListDetailFragment_ViewBinding implements Unbinder {
    public MelveToListDetailFragment_ViewBinding(MelveToListDetailFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.statusImage = c_2.b(source, R.id.status_image, "field 'statusImage'", RoundedImageView.class);
        target.statusText = c_2.b(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.trackingNo = c_2.b(source, R.id.tracking_no, "field 'trackingNo'", TextView.class);
        target.wish_message = c_2.b(source, R.id.wish_message, "field 'wish_message'", TextView.class);
        target.tcNo = c_2.b(source, R.id.tc_no, "field 'tcNo'", TextView.class);
        target.name = c_2.b(source, R.id.name, "field 'name'", TextView.class);
        // The ids mix naming styles (returnMessageLayout, submit_reply_layout, tcknLabel) and must
        // match the layout exactly.
        target.returnMessageLayout = c_2.b(source, R.id.returnMessageLayout, "field 'returnMessageLayout'", RelativeLayout.class);
        target.submitReplyLayout = c_2.b(source, R.id.submit_reply_layout, "field 'submitReplyLayout'", RelativeLayout.class);
        target.returnMessage = c_2.b(source, R.id.return_message, "field 'returnMessage'", TextView.class);
        target.replayResult = c_2.b(source, R.id.replay_result, "field 'replayResult'", TextView.class);
        target.replyStatus = c_2.b(source, R.id.reply_status, "field 'replyStatus'", TextView.class);
        target.replyDate = c_2.b(source, R.id.reply_date, "field 'replyDate'", TextView.class);
        target.tcknLabel = c_2.b(source, R.id.tcknLabel, "field 'tcknLabel'", TextView.class);
        target.mediaRv = c_2.b(source, R.id.media_rv, "field 'mediaRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
