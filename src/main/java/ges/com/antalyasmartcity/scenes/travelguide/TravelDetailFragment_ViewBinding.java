/*
 * Binds each view field of TravelDetailFragment to its view in the inflated layout, by resource id
 * and expected type, when ButterKnife.bind runs in onCreateView. The constructor also makes the
 * directions button, range row and walk icon call LocationDirection when tapped. unbind leaves the
 * fields and listeners in place.
 */
package ges.com.antalyasmartcity.scenes.travelguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ges.com.antalyasmartcity.R;

/**
 * Implements Unbinder so that ButterKnife can return it from bind.
 */
public class TravelDetailFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: an id missing from the layout makes the lookup throw, with the
     * quoted field text in the message, and binding stops at that point.
     */
    public TravelDetailFragment_ViewBinding(final TravelDetailFragment target, View source) {

        // Field names and ids do not always match, e.g. phone is phoneLabel and bookmark is
        // favoriteButton, so a layout change means checking each line here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu_button, "field 'menu'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.relatedRv = Utils.findRequiredViewAsType(source, R.id.relatedRv, "field 'relatedRv'", RecyclerView.class);
        target.popView = Utils.findRequiredViewAsType(source, R.id.popView, "field 'popView'", RelativeLayout.class);
        target.popArrow = Utils.findRequiredViewAsType(source, R.id.popArrow, "field 'popArrow'", ImageView.class);
        target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
        target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phoneLabel, "field 'phone'", TextView.class);
        target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2Label, "field 'phone2'", TextView.class);
        target.bookmark = Utils.findRequiredViewAsType(source, R.id.favoriteButton, "field 'bookmark'", ImageView.class);
        // A layout view of another type than the class given fails the typed lookup, so changing a
        // view's kind means changing it here too.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ScrollView.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
        target.mailLabel = Utils.findRequiredViewAsType(source, R.id.mailLabel, "field 'mailLabel'", TextView.class);
        target.conditionLabel = Utils.findRequiredViewAsType(source, R.id.conditionLabel, "field 'conditionLabel'", TextView.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.addressLabel, "field 'addressLabel'", TextView.class);
        target.organizerLabel = Utils.findRequiredViewAsType(source, R.id.organizerLabel, "field 'organizerLabel'", TextView.class);
        // The view is found once and then cast, because it needs both a field and a click
        // listener.
        View view = Utils.findRequiredView(source, R.id.directionsButton, "field 'directionsButton' and method 'LocationDirection'");
        target.directionsButton = Utils.castView(view, R.id.directionsButton, "field 'directionsButton'", TextView.class);
        // Debouncing drops a second tap that arrives right after the first, so directions open
        // once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LocationDirection(v);
            }
        });
        target.titleTravel = Utils.findRequiredViewAsType(source, R.id.title_travel, "field 'titleTravel'", TextView.class);
        target.titleTravelFirst = Utils.findRequiredViewAsType(source, R.id.title_travel_first, "field 'titleTravelFirst'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'share'", ImageView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
        target.rangeText = Utils.findRequiredViewAsType(source, R.id.rangeText, "field 'rangeText'", TextView.class);
        // The range row is both a field and a directions trigger; showDetail only makes it visible
        // when a distance is known.
        View view2 = Utils.findRequiredView(source, R.id.rangeLayout, "field 'rangeLayout' and method 'LocationDirection'");
        target.rangeLayout = Utils.castView(view2, R.id.rangeLayout, "field 'rangeLayout'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LocationDirection(v);
            }
        });
        target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.conditionLayout, "field 'conditionLayout'", LinearLayout.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        target.organizerLayout = Utils.findRequiredViewAsType(source, R.id.organizerLayout, "field 'organizerLayout'", RelativeLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", LinearLayout.class);
        target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
        target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mailLayout, "field 'mailLayout'", RelativeLayout.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
        target.rightClick = Utils.findRequiredViewAsType(source, R.id.right_click, "field 'rightClick'", ImageView.class);
        // The walk icon has no field and is looked up only to attach the directions listener, yet
        // it must still exist in the layout.
        View view3 = Utils.findRequiredView(source, R.id.walkIcon, "method 'LocationDirection'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LocationDirection(v);
            }
        });
    }

  /**
   * Empty, so the fields keep their views and listeners after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
