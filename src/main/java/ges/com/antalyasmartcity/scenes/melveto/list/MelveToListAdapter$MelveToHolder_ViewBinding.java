/*
 * Fills the view fields of one list row. ButterKnife.bind in the MelveToHolder constructor runs
 * this constructor, which looks up seven views in the row's layout and stores them on the holder
 * for onBindViewHolder to fill. Every lookup is required, so a row layout without one of these ids
 * throws when the holder is created.
 */
package ges.com.antalyasmartcity.scenes.melveto.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MelveToListAdapter$MelveToHolder_ViewBinding implements Unbinder {
    public MelveToListAdapter$MelveToHolder_ViewBinding(MelveToListAdapter.MelveToHolder target, View source) {
        target.statusImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'statusImage'", ImageView.class);
        target.trackingNo = Utils.findRequiredViewAsType(source, R.id.tracking_no, "field 'trackingNo'", TextView.class);
        target.trackingDate = Utils.findRequiredViewAsType(source, R.id.tracking_date, "field 'trackingDate'", TextView.class);
        target.messgeContext = Utils.findRequiredViewAsType(source, R.id.messge_context, "field 'messgeContext'", TextView.class);
        target.trackingStatus = Utils.findRequiredViewAsType(source, R.id.tracking_status, "field 'trackingStatus'", TextView.class);
        target.trackingStatusDate = Utils.findRequiredViewAsType(source, R.id.tracking_status_date, "field 'trackingStatusDate'", TextView.class);
        // parentView is the row's click target; onBindViewHolder attaches the listener that opens
        // the detail screen to it.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
