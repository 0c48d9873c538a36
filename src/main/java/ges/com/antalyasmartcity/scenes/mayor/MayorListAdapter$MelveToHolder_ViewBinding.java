/*
 * Finds the message, status date and status text views of one mayor message row by id and stores
 * them on the holder, throwing through Utils when an id is missing; MayorListAdapter then fills
 * them in onBindViewHolder.
 */
package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MayorListAdapter$MelveToHolder_ViewBinding implements Unbinder {
    public MayorListAdapter$MelveToHolder_ViewBinding(MayorListAdapter.MelveToHolder target, View source) {

        target.messgeContext = Utils.findRequiredViewAsType(source, R.id.messge_context, "field 'messgeContext'", TextView.class);
        target.trackingStatusDate = Utils.findRequiredViewAsType(source, R.id.tracking_status_date, "field 'trackingStatusDate'", TextView.class);
        target.trackingStatus = Utils.findRequiredViewAsType(source, R.id.tracking_status, "field 'trackingStatus'", TextView.class);

    }

    public void unbind() {
    }
}
