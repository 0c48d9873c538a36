package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

/**
 * Binds the alarm list layout's views by id to the fragment's public fields. This must run before
 * onCreate-style setup touches title, back or empty.
 */
public class TransportAlarmFragment_ViewBinding implements Unbinder {

    public TransportAlarmFragment_ViewBinding(final TransportAlarmFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.frameAlarm = c_2.b(source, R.id.frameAlarm, "field 'frameAlarm'", FrameLayout.class);
        target.recyclerAlarm = c_2.b(source, R.id.recyclerAlarm, "field 'recyclerAlarm'", RecyclerView.class);
        target.empty = c_2.b(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
        View view;
        // Both tabs share one handler, and alarmPanelOnClick tells them apart by view id. A layout
        // without either id fails here.
        view = c_2.a(source, R.id.alarm_list, "method 'alarmPanelOnClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.alarmPanelOnClick(clicked);
            }
        });
        view = c_2.a(source, R.id.alarm_create, "method 'alarmPanelOnClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.alarmPanelOnClick(clicked);
            }
        });
    }

    /**
     * Unbinding releases nothing, so the fields keep their views.
     */
    @Override
    public void a() {
    }
}
