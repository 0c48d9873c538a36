package ges.com.antalyasmartcity.scenes.mayor;

import android.view.View;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class MayorListAdapter$MelveToHolder_ViewBinding implements Unbinder {
    /**
     * Fills each row's three text views from the item_mayor view passed in, by these ids.
     */
    public MayorListAdapter$MelveToHolder_ViewBinding(MayorListAdapter.MelveToHolder target, View source) {

        target.messgeContext = c_2.b(source, R.id.messge_context, "field 'messgeContext'", TextView.class);
        target.trackingStatusDate = c_2.b(source, R.id.tracking_status_date, "field 'trackingStatusDate'", TextView.class);
        target.trackingStatus = c_2.b(source, R.id.tracking_status, "field 'trackingStatus'", TextView.class);

    }

    public void unbind() {
    }
}
