package ges.com.antalyasmartcity.scenes.transport.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import ges.com.antalyasmartcity.R;

/**
 * Binds the eight view fields of the notification alarm layout by id. No click handlers are bound
 * here, because the fragment sets its own listeners.
 */
public class TransportNotificationAlarmFragment_ViewBinding implements Unbinder {


    public TransportNotificationAlarmFragment_ViewBinding(TransportNotificationAlarmFragment target, View source) {
        target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
        target.stopName = c_2.b(source, R.id.stop_name, "field 'stopName'", TextView.class);
        target.routeName = c_2.b(source, R.id.line_name, "field 'routeName'", TextView.class);
        target.tabLayout = c_2.b(source, R.id.tab_layout_alarm, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = c_2.b(source, R.id.child_list, "field 'recyclerView'", RecyclerView.class);
        target.empty = c_2.b(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
    }

    /**
     * Unbinding releases nothing, and the fields keep their views.
     */
    @Override
    public void a() {
    }
}
