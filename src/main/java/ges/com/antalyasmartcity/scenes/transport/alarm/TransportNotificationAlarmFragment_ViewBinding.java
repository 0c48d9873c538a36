/*
 * Connects TransportNotificationAlarmFragment to its inflated layout by looking up each view by
 * id, checking its type and assigning it to the matching public field. No click handlers are bound
 * here, so the fragment sets its own listeners in onCreateView. ButterKnife.bind runs this
 * constructor.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

public class TransportNotificationAlarmFragment_ViewBinding implements Unbinder {


    public TransportNotificationAlarmFragment_ViewBinding(TransportNotificationAlarmFragment target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.stopName = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'stopName'", TextView.class);
        // Field and id names differ here: routeName reads line_name and recyclerView reads
        // child_list, so a layout change must keep these ids.
        target.routeName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'routeName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_alarm, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_list, "field 'recyclerView'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
