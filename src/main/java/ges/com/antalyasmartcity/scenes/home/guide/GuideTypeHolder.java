/*
 * Shows the two guide entries on the home screen, one for SelvoRix and one for the travel guide.
 * bindGuides writes each guide's point count into its count label. It then makes every view of
 * each entry open that guide's main screen through the router.
 */
package ges.com.antalyasmartcity.scenes.home.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.customviews.roundedimageview.RoundedImageView;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideMainFragment;

import java.util.ArrayList;

public class GuideTypeHolder extends RecyclerView.ViewHolder {

    public RoundedImageView cityGuid;
    public RoundedImageView travelGuid;
    public TextView city_title;
    public TextView city_point;
    public TextView travel_title;
    public TextView travel_point;
    public ImageView image2_city;
    public ImageView image2_travel;


    public  GuideTypeHolder(View itemView) {
        super(itemView);
        // Fills the eight view fields that bindGuides sets text and listeners on.
        ButterKnife.bind(this, itemView);
    }

    /**
     * guides is a raw list cast to TravelGuide elements, and any other element type throws
     * ClassCastException in the loop. Only titles selvoRix and travelGuide are used, and each
     * reads only the first inner entry's point count. An empty inner list throws
     * IndexOutOfBoundsException, and a repeated title leaves the last count shown.
     */
    public void bindGuides(FragmentHost router, ArrayList guides ){
        // Titles are matched exactly and case-sensitively. An element with any other title is
        // skipped and leaves both labels unchanged.
        for(HomeDetailModel.TravelGuide guide : (ArrayList<HomeDetailModel.TravelGuide>)guides) {
            if (guide.getTitle().equals("selvoRix")) {
                // Adding "" turns the count into text, because setText with a bare int would treat
                // it as a string resource id. A count of 12 shows as "12".
                city_point.setText(guide.getSelvoRix().get(0).getPointCount() + "");
            } else if (guide.getTitle().equals("travelGuide")) {
                travel_point.setText(guide.getTravelGuide().get(0).getPointCount() + "");
            }
        }

        // One listener serves the image, title, count and second image, so a tap on any of them
        // opens a new travel guide screen through the router given to this call.
        View.OnClickListener travelGuidOnClickListener = v -> {
            TravelGuideMainFragment travelGuide = new TravelGuideMainFragment();
            router.replaceFragment(travelGuide);
        };
        travelGuid.setOnClickListener(travelGuidOnClickListener);
        travel_title.setOnClickListener(travelGuidOnClickListener);
        travel_point.setOnClickListener(travelGuidOnClickListener);
        image2_travel.setOnClickListener(travelGuidOnClickListener);
        // The SelvoRix entry gets the same four-view wiring. Rebinding replaces earlier listeners,
        // since each view keeps only one.
        View.OnClickListener cityGuidOnClickListener = v -> {
            SelvoRixMainFragment selvoRixMainFragment = new SelvoRixMainFragment();
            router.replaceFragment(selvoRixMainFragment);
        };
        city_title.setOnClickListener(cityGuidOnClickListener);
        city_point.setOnClickListener(cityGuidOnClickListener);
        cityGuid.setOnClickListener(cityGuidOnClickListener);
        image2_city.setOnClickListener(cityGuidOnClickListener);

    }
}
