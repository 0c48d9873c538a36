/*
 * Connects TransportAlarmFragment to its inflated layout. Each view is looked up by id, checked
 * against its type and assigned to the matching public field. Clicks on the alarm_list and
 * alarm_create views are routed to alarmPanelOnClick through debouncing listeners, which drop
 * repeated clicks until the pending one is handled. ButterKnife.bind in onCreateView runs this
 * constructor.
 */
package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class TransportAlarmFragment_ViewBinding implements Unbinder {

    public TransportAlarmFragment_ViewBinding(final TransportAlarmFragment target, View source) {
        // The quoted text names the field in the exception that is thrown when the layout lacks
        // this id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.frameAlarm = Utils.findRequiredViewAsType(source, R.id.frameAlarm, "field 'frameAlarm'", FrameLayout.class);
        target.recyclerAlarm = Utils.findRequiredViewAsType(source, R.id.recyclerAlarm, "field 'recyclerAlarm'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
        View view;
        // Both tab views share one handler, which tells them apart by switching on the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.alarm_list, "method 'alarmPanelOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.alarmPanelOnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_create, "method 'alarmPanelOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.alarmPanelOnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
