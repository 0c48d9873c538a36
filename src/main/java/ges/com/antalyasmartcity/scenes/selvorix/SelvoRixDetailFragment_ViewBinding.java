/*
 * Binds the six views of SelvoRixDetailFragment from its layout with one required lookup per ID,
 * when onCreateView calls ButterKnife.bind.
 */
package ges.com.antalyasmartcity.scenes.selvorix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import ges.com.antalyasmartcity.R;

public class SelvoRixDetailFragment_ViewBinding implements Unbinder {
    public SelvoRixDetailFragment_ViewBinding(SelvoRixDetailFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The fields menu, back and empty are bound to the IDs menu_button, back_button and
        // lottie_animation, so these names differ from their IDs.
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.searchField = Utils.findRequiredViewAsType(source, R.id.searchField, "field 'searchField'", EditText.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'empty'", LottieAnimationView.class);
    }

    /**
     * Nothing is released here, and the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
