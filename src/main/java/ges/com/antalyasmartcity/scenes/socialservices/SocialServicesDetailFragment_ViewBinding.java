package ges.com.antalyasmartcity.scenes.socialservices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class SocialServicesDetailFragment_ViewBinding implements Unbinder {
    /**
     * Every id must exist in socialservices_detail_fragment, the layout the fragment inflates.
     * refresh binds to refresh_layout and rvMedia to relatedRv, so renaming a layout id means
     * changing it here too.
     */
    public SocialServicesDetailFragment_ViewBinding(SocialServicesDetailFragment socialServicesDetailFragment, View view) {
        socialServicesDetailFragment.title = c_2.b(view, R.id.title, "field 'title'", TextView.class);
        socialServicesDetailFragment.menu = c_2.b(view, R.id.menu_button, "field 'menu'", ImageView.class);
        socialServicesDetailFragment.back = c_2.b(view, R.id.back_button, "field 'back'", ImageView.class);
        socialServicesDetailFragment.parentDetail = c_2.b(view, R.id.parentDetail, "field 'parentDetail'", RelativeLayout.class);
        socialServicesDetailFragment.relatedLayout = c_2.b(view, R.id.relatedLayout, "field 'relatedLayout'", RelativeLayout.class);
        socialServicesDetailFragment.rvMedia = c_2.b(view, R.id.relatedRv, "field 'rvMedia'", RecyclerView.class);
        socialServicesDetailFragment.directionsButton = c_2.b(view, R.id.directionsButton, "field 'directionsButton'", RelativeLayout.class);
        socialServicesDetailFragment.phoneLayout = c_2.b(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
        socialServicesDetailFragment.phoneLayoutTwo = c_2.b(view, R.id.phoneLayoutTwo, "field 'phoneLayoutTwo'", LinearLayout.class);
        socialServicesDetailFragment.likeIcon = c_2.b(view, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
        socialServicesDetailFragment.likeCount = c_2.b(view, R.id.likeCount, "field 'likeCount'", TextView.class);
        socialServicesDetailFragment.share = c_2.b(view, R.id.share, "field 'share'", ImageView.class);
        socialServicesDetailFragment.image = c_2.b(view, R.id.image, "field 'image'", ImageView.class);
        socialServicesDetailFragment.address = c_2.b(view, R.id.address, "field 'address'", TextView.class);
        socialServicesDetailFragment.header = c_2.b(view, R.id.header, "field 'header'", TextView.class);
        socialServicesDetailFragment.description = c_2.b(view, R.id.description, "field 'description'", TextView.class);
        socialServicesDetailFragment.phone = c_2.b(view, R.id.phone, "field 'phone'", TextView.class);
        socialServicesDetailFragment.phoneTwo = c_2.b(view, R.id.phone_two, "field 'phoneTwo'", TextView.class);
        socialServicesDetailFragment.addressLayout = c_2.b(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
        socialServicesDetailFragment.contactLayout = c_2.b(view, R.id.contactLayout, "field 'contactLayout'", RelativeLayout.class);
        socialServicesDetailFragment.refresh = c_2.b(view, R.id.refresh_layout, "field 'refresh'", RelativeLayout.class);
    }
}
