/*
 * Copies 21 views from the inflated social-services detail layout into
 * SocialServicesDetailFragment's public fields. Utils.findRequiredViewAsType throws an
 * IllegalStateException naming the field when an id is missing, so the layout must provide every
 * id with a view of the requested type. unbind is empty, so the fields keep their views.
 */
package ges.com.antalyasmartcity.scenes.socialservices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SocialServicesDetailFragment_ViewBinding implements Unbinder {
    /**
     * Ids and field names differ in several places, which matters when renaming either: menu and
     * back use menu_button and back_button, rvMedia uses relatedRv, phoneTwo uses phone_two, and
     * refresh uses refresh_layout.
     */
    public SocialServicesDetailFragment_ViewBinding(SocialServicesDetailFragment socialServicesDetailFragment, View view) {
        socialServicesDetailFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        socialServicesDetailFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        socialServicesDetailFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        socialServicesDetailFragment.parentDetail = Utils.findRequiredViewAsType(view, R.id.parentDetail, "field 'parentDetail'", RelativeLayout.class);
        socialServicesDetailFragment.relatedLayout = Utils.findRequiredViewAsType(view, R.id.relatedLayout, "field 'relatedLayout'", RelativeLayout.class);
        // rvMedia must be a RecyclerView, since bindDetail sets the gallery adapter on it.
        socialServicesDetailFragment.rvMedia = Utils.findRequiredViewAsType(view, R.id.relatedRv, "field 'rvMedia'", RecyclerView.class);
        // directionsButton, addressLayout, contactLayout and refresh are RelativeLayouts while the
        // two phone rows are LinearLayouts; changing a view's type in the layout makes this lookup
        // throw at bind time.
        socialServicesDetailFragment.directionsButton = Utils.findRequiredViewAsType(view, R.id.directionsButton, "field 'directionsButton'", RelativeLayout.class);
        socialServicesDetailFragment.phoneLayout = Utils.findRequiredViewAsType(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
        socialServicesDetailFragment.phoneLayoutTwo = Utils.findRequiredViewAsType(view, R.id.phoneLayoutTwo, "field 'phoneLayoutTwo'", LinearLayout.class);
        socialServicesDetailFragment.likeIcon = Utils.findRequiredViewAsType(view, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        socialServicesDetailFragment.likeCount = Utils.findRequiredViewAsType(view, R.id.likeCount, "field 'likeCount'", TextView.class);
        socialServicesDetailFragment.share = Utils.findRequiredViewAsType(view, R.id.share, "field 'share'", ImageView.class);
        socialServicesDetailFragment.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        socialServicesDetailFragment.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        socialServicesDetailFragment.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", TextView.class);
        socialServicesDetailFragment.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        socialServicesDetailFragment.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        socialServicesDetailFragment.phoneTwo = Utils.findRequiredViewAsType(view, R.id.phone_two, "field 'phoneTwo'", TextView.class);
        socialServicesDetailFragment.addressLayout = Utils.findRequiredViewAsType(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        socialServicesDetailFragment.contactLayout = Utils.findRequiredViewAsType(view, R.id.contactLayout, "field 'contactLayout'", RelativeLayout.class);
        // refresh_layout is the retry button that bindDetail shows when there is no detail.
        socialServicesDetailFragment.refresh = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    }

  @Override
  public void unbind() {
  }
}
