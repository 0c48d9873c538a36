/*
 * Looks up each view of the market detail layout by id in source, casts it to its field's type and
 * stores it on the target fragment, then wires the date_text, date_desc and date views to
 * dateButtonOnClick. Utils.findRequiredView throws when an id is absent, naming the field or
 * method given in its description, so each id here must exist in the inflated layout.
 * DebouncingOnClickListener drops clicks that come too soon after one another, so a quick double
 * tap opens one picker.
 */
package ges.com.antalyasmartcity.scenes.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class MarketSingleProductFragment_ViewBinding implements Unbinder {
    public MarketSingleProductFragment_ViewBinding(MarketSingleProductFragment target, View source) {

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.districtList = Utils.findRequiredViewAsType(source, R.id.rvDistrictList, "field 'districtList'", RecyclerView.class);
        // date_text is fetched once as a plain View because it is both stored as a field and given
        // a click listener.
        View dateTextView = Utils.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'dateButtonOnClick'");
        target.dateText = Utils.castView(dateTextView, R.id.date_text, "field 'dateText'", TextView.class);
        dateTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dateButtonOnClick();
            }
        });
        target.emptyAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'emptyAnimation'", LottieAnimationView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // date_desc and date are not kept as fields; their only role here is to open the same
        // picker.
        Utils.findRequiredView(source, R.id.date_desc, "method 'dateButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dateButtonOnClick();
            }
        });
        Utils.findRequiredView(source, R.id.date, "method 'dateButtonOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.dateButtonOnClick();
            }
        });
    }

    public void unbind() {
    }
}
