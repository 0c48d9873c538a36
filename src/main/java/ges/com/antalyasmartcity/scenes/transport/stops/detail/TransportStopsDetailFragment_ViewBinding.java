/*
 * Connects the header, bottom sheet, bus list and favorite views of the transport_maps layout to
 * the fields of TransportStopsDetailFragment, looking each one up by id. Each lookup fails at once
 * if the view is missing or has another type. Several fields use ids that differ from their names,
 * such as busHour and maps_and_phone.
 */
package ges.com.antalyasmartcity.scenes.transport.stops.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportStopsDetailFragment_ViewBinding implements Unbinder {
    /**
     * This runs from ButterKnife.bind in onCreateView, which is why that method binds before it
     * touches any view field.
     */
    public TransportStopsDetailFragment_ViewBinding(TransportStopsDetailFragment transportStopsDetailFragment, View view) {
        transportStopsDetailFragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        transportStopsDetailFragment.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
        transportStopsDetailFragment.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        // BottomSheetBehavior.from needs this view to sit in a CoordinatorLayout with a
        // bottom-sheet behavior, or it throws.
        transportStopsDetailFragment.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.bottom_sheet, "field 'bottomSheetLayout'", RelativeLayout.class);
        transportStopsDetailFragment.titleItem = Utils.findRequiredViewAsType(view, R.id.title_bus, "field 'titleItem'", TextView.class);
        transportStopsDetailFragment.nameItem = Utils.findRequiredViewAsType(view, R.id.name_bus, "field 'nameItem'", TextView.class);
        transportStopsDetailFragment.rvChildList = Utils.findRequiredViewAsType(view, R.id.rvChildList, "field 'rvChildList'", RecyclerView.class);
        // busHour, changeText and changeImage are bound only so that onCreateView can hide them
        // with GONE.
        transportStopsDetailFragment.busHour = Utils.findRequiredViewAsType(view, R.id.maps_and_phone, "field 'busHour'", LinearLayout.class);
        transportStopsDetailFragment.changeText = Utils.findRequiredViewAsType(view, R.id.change_rota, "field 'changeText'", TextView.class);
        transportStopsDetailFragment.changeImage = Utils.findRequiredViewAsType(view, R.id.change_rota_image, "field 'changeImage'", ImageView.class);
        transportStopsDetailFragment.favoritedLayout = Utils.findRequiredViewAsType(view, R.id.favorited, "field 'favoritedLayout'", LinearLayout.class);
        transportStopsDetailFragment.favoritedImage = Utils.findRequiredViewAsType(view, R.id.favorited_image, "field 'favoritedImage'", ImageView.class);
        transportStopsDetailFragment.shareText = Utils.findRequiredViewAsType(view, R.id.share_text, "field 'shareText'", TextView.class);
    }

    public void unbind() {
    }
}
