package ges.com.antalyasmartcity.scenes.transport.routes.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c_2;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class TransportRoutesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Runs from ButterKnife.bind in the fragment. Some ids do not match their field names: busHour
   * comes from maps_and_phone, and changeText and changeImage come from change_rota and
   * change_rota_image.
   */
  public TransportRoutesDetailFragment_ViewBinding(TransportRoutesDetailFragment target,
      View source) {
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.menu = c_2.b(source, R.id.menu_button, "field 'menu'", ImageView.class);
    target.back = c_2.b(source, R.id.back_button, "field 'back'", ImageView.class);
    target.bottomSheetLayout = c_2.b(source, R.id.bottom_sheet, "field 'bottomSheetLayout'", RelativeLayout.class);
    target.titleItem = c_2.b(source, R.id.title_bus, "field 'titleItem'", TextView.class);
    target.nameItem = c_2.b(source, R.id.name_bus, "field 'nameItem'", TextView.class);
    target.rvChildList = c_2.b(source, R.id.rvChildList, "field 'rvChildList'", RecyclerView.class);
    target.busHour = c_2.b(source, R.id.maps_and_phone, "field 'busHour'", LinearLayout.class);
    target.changeText = c_2.b(source, R.id.change_rota, "field 'changeText'", TextView.class);
    target.changeImage = c_2.b(source, R.id.change_rota_image, "field 'changeImage'", ImageView.class);
    target.favoritedLayout = c_2.b(source, R.id.favorited, "field 'favoritedLayout'", LinearLayout.class);
    target.favoritedImage = c_2.b(source, R.id.favorited_image, "field 'favoritedImage'", ImageView.class);
    target.shareText = c_2.b(source, R.id.share_text, "field 'shareText'", TextView.class);
  }

  /**
   * Nothing is cleared, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {

  }
}
