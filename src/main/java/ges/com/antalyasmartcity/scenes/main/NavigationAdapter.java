/*
 * Builds the rows of the side navigation drawer from two parallel resource arrays, one of labels
 * and one of icons, both indexed by adapter position. Clicking a row closes the drawer through
 * MainActivity and, 100 ms later, changes the screen through the FragmentHost, which must be the
 * same object as the context. Five positions pop the current fragment and then select a
 * bottom-navigation item by id. The other positions replace the current fragment with a new
 * instance. Every branch does nothing when the current fragment is already of the target type, so
 * the switch's position numbers must follow the order of the resource arrays.
 */
package ges.com.antalyasmartcity.scenes.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.prefs.FragmentHost;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.scenes.activities.ActivitiesFragment;
import ges.com.antalyasmartcity.scenes.activities.news.NewsFragment;
import ges.com.antalyasmartcity.scenes.announcement.AnnouncementFragment;
import ges.com.antalyasmartcity.scenes.selvorix.SelvoRixMainFragment;
import ges.com.antalyasmartcity.scenes.enviroment.EnvironmentFragment;
import ges.com.antalyasmartcity.scenes.forms.FormsFragment;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactFragment;
import ges.com.antalyasmartcity.scenes.home.HomeFragment;
import ges.com.antalyasmartcity.scenes.marketplace.MarketFragment;
import ges.com.antalyasmartcity.scenes.mayor.MayorFragment;
import ges.com.antalyasmartcity.scenes.municipality.MunicipalityFragment;
import ges.com.antalyasmartcity.scenes.pharmacy.PharmacyFragment;
import ges.com.antalyasmartcity.scenes.socialservices.SocialServicesMainFragment;
import ges.com.antalyasmartcity.scenes.taxi.TaxiFragment;
import ges.com.antalyasmartcity.scenes.transport.TransportFragment;
import ges.com.antalyasmartcity.scenes.travelguide.TravelGuideMainFragment;
import ges.com.antalyasmartcity.scenes.weather.WeatherFragment;
import ges.com.antalyasmartcity.scenes.talnorio.TalnoRioListFragment;
import ges.com.antalyasmartcity.scenes.melveto.MelveToFragment;

public class NavigationAdapter extends RecyclerView.Adapter {
    /**
     * Same object as context, cast once in the constructor; all fragment changes in the click
     * handler go through it.
     */
    public FragmentHost host;
    public Context context;
    public String[] menuTexts;
    public TypedArray menuIcons;

    public NavigationAdapter(Context context) {
        this.context = context;
        // The context must implement FragmentHost, or this cast throws ClassCastException. The
        // click handler also casts the context to MainActivity.
        host = (FragmentHost) context;
        // Labels and icons are read as parallel arrays. The item count comes from this label
        // array, so the icon array needs an entry for every label position.
        menuTexts = context.getResources().getStringArray(R.array.navigation_menu_text);
        menuIcons = context.getResources().obtainTypedArray(R.array.navigation_menu_image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.item_navigation_menu, parent, false);
        return new NavigationHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NavigationHolder.
        NavigationHolder mHolder = (NavigationAdapter.NavigationHolder) holder;
        final String mName = menuTexts[position];
        mHolder.navigationName.setText(mName);
        // The icon uses the same position as the label. A value that is not a resource yields the
        // -1 default.
        mHolder.navigationImage.setImageResource(menuIcons.getResourceId(position, -1));
        // listeners
        mHolder.parentView.setOnClickListener((view) -> {
            ((MainActivity) context).closeDrawer(view);
            // The Handler posts on the main thread's looper, since click listeners run there. The
            // 100 ms delay runs the screen change after the drawer has begun closing.
            new Handler().postDelayed(() -> {
                // position is the value captured when the row was bound. Positions above 18 match
                // no case and do nothing.
                switch (position) {
                    case 0: // home
                        if (!(host.getCurrentFragment() instanceof HomeFragment)) {
                            // The current fragment is popped first. Selecting bottom-navigation
                            // item 100 then hands the switch over to the bottom bar. Ids 100 to
                            // 104 are used for home, transport, mayor, market and MelveTo.
                            host.popFragment();
                            host.getBottomNavigation().setSelectedItemId(100);
                        }
                        break;
                    case 1: // president message
                        if (!(host.getCurrentFragment() instanceof MayorFragment)) {
                            host.popFragment();
                            host.getBottomNavigation().setSelectedItemId(102);
                        }
                        break;
                    case 2: // Haberler
                        // Screens without a bottom-bar item are shown by replacing the current
                        // fragment with a fresh instance, so no state carries over from an earlier
                        // visit.
                        if (!(host.getCurrentFragment() instanceof NewsFragment)) {
                            host.replaceFragment(new NewsFragment());
                        }
                        break;
                    case 3: // etkinlik
                        if (!(host.getCurrentFragment() instanceof ActivitiesFragment)) {
                            host.replaceFragment(new ActivitiesFragment());
                        }
                        break;
                    case 4: // duyuru
                        if (!(host.getCurrentFragment() instanceof AnnouncementFragment)) {
                            host.replaceFragment(new AnnouncementFragment());
                        }
                        break;
                    case 5: // ulasim
                        if (!(host.getCurrentFragment() instanceof TransportFragment)) {
                            host.popFragment();
                            host.getBottomNavigation().setSelectedItemId(101);
                        }
                        break;
                    case 6: // istek
                        // The skip check is against MelveToFragment, and the switch goes through
                        // bottom-navigation item 104.
                        if (!(host.getCurrentFragment() instanceof MelveToFragment)) {
                            host.popFragment();
                            host.getBottomNavigation().setSelectedItemId(104);
                        }
                        break;
                    case 7: // wifi
                        if (!(host.getCurrentFragment() instanceof TalnoRioListFragment)) {
                            host.replaceFragment(new TalnoRioListFragment());
                        }
                        break;
                    case 8: // market
                        if (!(host.getCurrentFragment() instanceof MarketFragment)) {
                            host.popFragment();
                            host.getBottomNavigation().setSelectedItemId(103);
                        }
                        break;
                    case 9: // sehir
                        if (!(host.getCurrentFragment() instanceof SelvoRixMainFragment)) {
                            host.replaceFragment(new SelvoRixMainFragment());
                        }
                        break;
                    case 10: // seyehat
                        if (!(host.getCurrentFragment() instanceof TravelGuideMainFragment)) {
                            host.replaceFragment(new TravelGuideMainFragment());
                        }
                        break;
                    case 11: // taksi
                        if (!(host.getCurrentFragment() instanceof TaxiFragment)) {
                            host.replaceFragment(new TaxiFragment());
                        }
                        break;
                    case 12: // nobetci eczane
                        if (!(host.getCurrentFragment() instanceof PharmacyFragment)) {
                            host.replaceFragment(new PharmacyFragment());
                        }
                        break;
                    case 13: // hava
                        if (!(host.getCurrentFragment() instanceof WeatherFragment)) {
                            host.replaceFragment(new WeatherFragment());
                        }
                        break;
                    case 14: // belediye
                        if (!(host.getCurrentFragment() instanceof MunicipalityFragment)) {
                            host.replaceFragment(new MunicipalityFragment());
                        }
                        break;
                    case 15: // help and contact
                        if (!(host.getCurrentFragment() instanceof HelpContactFragment)) {
                            host.replaceFragment(new HelpContactFragment());
                        }
                        break;
                    case 16: // Forms
                        if (!(host.getCurrentFragment() instanceof FormsFragment)) {
                            host.replaceFragment(new FormsFragment());
                        }
                        break;
                    case 17: // environment
                        if (!(host.getCurrentFragment() instanceof EnvironmentFragment)) {
                            host.replaceFragment(new EnvironmentFragment());
                        }
                        break;
                    case 18: // Social Services
                        if (!(host.getCurrentFragment() instanceof SocialServicesMainFragment)) {
                            host.replaceFragment(new SocialServicesMainFragment());
                        }
                        break;
                }
            }, 100);

        });
    }

    @Override
    public int getItemCount() {
        // The row count is the label array's length, so adding a menu entry needs a new label, a
        // new icon and a new case below.
        return menuTexts.length;
    }

    /**
     * An inner class, tied to an adapter instance. Its three public fields are filled by
     * NavigationAdapter$NavigationHolder_ViewBinding.
     */
    public class NavigationHolder extends RecyclerView.ViewHolder {

        public TextView navigationName;
        public ImageView navigationImage;
        public RelativeLayout parentView;

        public NavigationHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the binding class by this class's name plus _ViewBinding and runs
            // its constructor. That constructor throws if any of the three views is absent from
            // the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
