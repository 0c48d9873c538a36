/*
 * Builds the home screen list from a JSON snapshot that is read once from default shared
 * preferences when the adapter is created. Later writes to that preference are not seen by an
 * adapter that already exists. getItemViewType turns each entry's title into a number,
 * onCreateViewHolder turns that number into a holder and layout, and onBindViewHolder switches on
 * the same title again and casts the holder, so the three switches must agree. Tabbed sections
 * clear and rebuild their tabs and listeners on every bind because holders are recycled between
 * positions. Null entries and unknown titles become blank rows that are never bound.
 */
package app.home.tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.prefs.FragmentHost;
import app.callback.HolderCallback;
import app.home.actual.ActualTabListener;
import app.home.announcement.AnnouncementTabListener;
import app.home.nearby.NearTabListener;

import app.util.JsonUtils;

import ges.com.antalyasmartcity.R;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;
import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardBalanceRequest;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;
import ges.com.antalyasmartcity.scenes.helpcontact.HelpContactAdapter;
import ges.com.antalyasmartcity.scenes.home.actual.ActualTypeHolder;
import ges.com.antalyasmartcity.scenes.home.announcement.AnnouncementHolder;
import ges.com.antalyasmartcity.scenes.home.guide.GuideTypeHolder;
import ges.com.antalyasmartcity.scenes.home.helpcontact.HelpContactHolder;
import ges.com.antalyasmartcity.scenes.home.market.MarketHolder;
import ges.com.antalyasmartcity.scenes.home.muni.MuniHolder;
import ges.com.antalyasmartcity.scenes.home.nearby.NearTypeHolder;
import ges.com.antalyasmartcity.scenes.home.socialservices.SocialServicesCategoryHolder;
import ges.com.antalyasmartcity.scenes.home.transport.TransportHolder;
import ges.com.antalyasmartcity.scenes.home.wifi.WifiHolder;
import ges.com.antalyasmartcity.scenes.marketplace.MarketProductAdapter;

import java.util.ArrayList;

/**
 * Renders the home sections stored under the "HomeDetail" preference, one row per content entry,
 * in stored order. Each section title must map to a view type in getItemViewType(), to a holder in the view-type
 * switch, and to a matching cast in the bind switch. Adding a section means editing all three
 * together.
 */
public class HomeTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public boolean loaded;
  /**
   * Used for preference access and string resources, and passed to the section holders and the
   * child adapters built during binding.
   */
  public Context context;
  /**
   * Navigation host handed to the section holders and their adapters, so their rows and "all"
   * buttons can open other screens.
   */
  public FragmentHost listener;
  /**
   * Replaced in the constructor by the parsed list; its indexes are the adapter positions used by
   * getItemCount and both switches.
   */
  public ArrayList<HomeDetailModel.Content> contents = new ArrayList<>();

  public HomeTabsAdapter(Context context, HolderCallback cb, FragmentHost listener) {
    new Handler();
    new Runnable() {
      @Override public void run() {
        loaded = true;
      }
    };
    this.context = context;
    this.listener = listener;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    // An empty string is the default when the key was never written.
    String value = prefs.getString("HomeDetail", "");
    HomeDetailModel model = (HomeDetailModel) JsonUtils.fromJson(value, HomeDetailModel.class);
    contents = model.getContent();
  }

  /**
   * View types must match the numbers returned by getItemViewType(). Case 7 reuses the muni layout for help
   * contacts, so HelpContactHolder reads its views from item_tab_muni. Any other type gets an
   * empty row.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0: {
        return new ActualTypeHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_actual, parent, false));
      }
      case 2: {
        return new NearTypeHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_near, parent, false));
      }
      case 3: {
        return new TransportHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_transport, parent, false));
      }
      case 4: {
        return new MarketHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_market, parent, false));
      }
      case 5: {
        return new MuniHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_muni, parent, false));
      }
      case 6: {
        return new AnnouncementHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_announcement, parent, false));
      }
      case 1: {
        return new GuideTypeHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_guid, parent, false));
      }
      case 7: {
        return new HelpContactHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_muni, parent, false));
      }
      case 8: {
        return new WifiHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_wifi, parent, false));
      }
      case 9: {
        return new SocialServicesCategoryHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_social_services, parent, false));
      }
    }
    // Reached for type -1, which getItemViewType returns for a null entry or an unknown title;
    // onBindViewHolder skips null entries and has no case for unknown titles, so this anonymous
    // holder is never cast.
    return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HomeDetailModel.Content content = contents.get(position);
    // Null entries were given type -1 and a blank view, so they are left unbound.
    if (content != null) {
      // Titles here must match getItemViewType exactly; a title cased here but absent there gets
      // the blank holder, and the cast below then throws ClassCastException.
      switch (content.getTitle()) {
        case "actual": {
          ActualTypeHolder actualHolder = (ActualTypeHolder) holder;
          FragmentHost host = listener;
          ArrayList<HomeDetailModel.Actual> actuals = content.getActual();
          actualHolder.router = host;
          // Holders are recycled, so listeners and tabs from an earlier bind are removed first;
          // without this each rebind would append another set of tabs and another listener.
          actualHolder.tabActual.clearOnTabSelectedListeners();
          actualHolder.tabActual.removeAllTabs();
          actualHolder.tabActual.addOnTabSelectedListener(new ActualTabListener(actualHolder, context));
          // Example: entries titled news, video and activity give two tabs tagged "news" and
          // "activity"; "video" reaches continue and adds no tab.
          for (HomeDetailModel.Actual actual : actuals) {
            String key;
            int titleRes;
            if (actual.getTitle().equals("news")) {
              actualHolder.newsList = actual.getNews();
              // Only the news entry builds the holder's list adapter, with a span count of 10; the
              // activity and announcement lists are only stored on the holder here.
              actualHolder.spanCount = 10;
              actualHolder.setupAdapter(context, actualHolder.newsList);
              key = "news";
              titleRes = R.string.news;
            } else if (actual.getTitle().equals("activity")) {
              actualHolder.activityList = actual.getActivity();
              key = "activity";
              titleRes = R.string.activity;
            } else if (actual.getTitle().equals("announcement")) {
              actualHolder.announcementList = actual.getAnnouncement();
              key = "announcement";
              titleRes = R.string.announcement;
            } else {
              continue;
            }
            TabLayout.Tab tab = actualHolder.tabActual.newTab();
            tab.setText(context.getString(titleRes));
            // The tag carries the entry key, so a selected tab can be identified by kind rather
            // than by position, since skipped entries shift positions.
            tab.setTag(key);
            actualHolder.tabActual.addTab(tab);
          }
          // The lambda captures this holder and host; the holder's openSelectedTab decides where
          // the button leads.
          actualHolder.allButton.setOnClickListener(v -> actualHolder.openSelectedTab(host, v));
          break;
        }
        case "nearby": {
          NearTypeHolder nearHolder = (NearTypeHolder) holder;
          FragmentHost host = listener;
          ArrayList<HomeDetailModel.Nearby> nearbyList = content.getNearby();
          nearHolder.navigator = host;
          nearHolder.context = context;
          // Same reset as the actual section, for the same recycling reason.
          nearHolder.nearTab.clearOnTabSelectedListeners();
          nearHolder.nearTab.removeAllTabs();
          nearHolder.nearTab.addOnTabSelectedListener(new NearTabListener(nearHolder));
          for (HomeDetailModel.Nearby nearby : nearbyList) {
            String key;
            int titleRes;
            if (nearby.getTitle().equals("pharmacy")) {
              nearHolder.pharmacies = nearby.getPharmacy();
              // Pharmacies are pushed to the holder's views right away; taxi and weather data are
              // only stored on the holder.
              nearHolder.showPharmacies();
              key = "pharmacy";
              titleRes = R.string.pharmacy_min;
            } else if (nearby.getTitle().equals("taxi")) {
              nearHolder.taxis = nearby.getTaxi();
              key = "taxi";
              titleRes = R.string.taxi;
            } else if (nearby.getTitle().equals("weather")) {
              nearHolder.weather = nearby.getWeather();
              // Only the weather entry changes the weather frame's background, to a dark gradient
              // drawable.
              nearHolder.childFrameWeather.setBackground(context.getResources()
                  .getDrawable(R.drawable.weather_gradient_dark));
              key = "weather";
              titleRes = R.string.weather;
            } else {
              continue;
            }
            TabLayout.Tab tab = nearHolder.nearTab.newTab();
            tab.setText(context.getString(titleRes));
            tab.setTag(key);
            nearHolder.nearTab.addTab(tab);
          }
          nearHolder.allButton.setOnClickListener(v -> nearHolder.openSelectedTab(host, v));
          break;
        }
        case "transportation": {
          TransportHolder transportHolder = (TransportHolder) holder;
          TransportCardModel transportation = content.getTransportation();
          transportHolder.context = context;
          // A null transportation entry leaves the row without a balance request.
          if (transportation != null) {
            // A new request object is built on every bind, so rebinding the row asks for the
            // balance again with the stored card number.
            transportHolder.balanceRequest = new TransportCardBalanceRequest(transportHolder, listener);
            transportHolder.balanceRequest.request(transportation.getCardNumber());
          }
          break;
        }
        case "market": {
          MarketHolder marketHolder = (MarketHolder) holder;
          HomeDetailModel.Market market = content.getMarket();
          // Appends to the layout's original title text, so "Prices" with place "Center" shows
          // "Prices-Center".
          if (marketHolder.title.getTag() == null) {
            marketHolder.title.setTag(marketHolder.title.getText().toString());
          }
          // Because the base text comes from the tag rather than from the current text, rebinding
          // a recycled row shows "Prices-Center" again instead of "Prices-Center-Center".
          marketHolder.title.setText(marketHolder.title.getTag() + "-" + market.getPlaceName());
          marketHolder.notification.setChecked(market.getNotificationEnabled());
          // A fresh product adapter is created on every bind and attached only after setUpList has
          // prepared the list.
          marketHolder.adapter = new MarketProductAdapter(context, listener, market.getPrices(), "");
          JsonUtils.setUpList(marketHolder.rvHomeMarket);
          marketHolder.rvHomeMarket.setAdapter(marketHolder.adapter);
          break;
        }
        case "muni": {
          ((MuniHolder) holder).bindMunicipalities(context, listener, content.getMuni());
          break;
        }
        case "announcementsTab": {
          AnnouncementHolder announcementHolder = (AnnouncementHolder) holder;
          ArrayList<HomeDetailModel.AnnouncementTab> announcementTabs = content.getAnnouncementTab();
          announcementHolder.router = listener;
          announcementHolder.context = context;
          announcementHolder.tabAnnouncement.clearOnTabSelectedListeners();
          announcementHolder.tabAnnouncement.removeAllTabs();
          // Runs once per tab entry, and tab i gets tag i; for three entries the tags are 0, 1 and
          // 2, matching indexes into announcementTabs.
          for (int i = 0; i <= announcementTabs.size() - 1; i++) {
            HomeDetailModel.AnnouncementTab announcementTab = announcementTabs.get(i);
            TabLayout tabAnnouncement = announcementHolder.tabAnnouncement;
            TabLayout.Tab tab = tabAnnouncement.newTab();
            tab.setText(announcementTab.getTitle());
            tabAnnouncement.addTab(tab);
            // the tab index is stored as the tab's tag
            announcementHolder.tabAnnouncement.getTabAt(i).setTag(i);
          }
          // The first tab's data is shown directly; this needs at least one entry, since get(0) on
          // an empty list throws IndexOutOfBoundsException.
          announcementHolder.announcements = announcementTabs.get(0).getData();
          announcementHolder.initAdapter();
          // The listener is attached only after all tabs exist and the first tab's data is shown,
          // so building the tabs never reaches it; it receives the same list that the tags index
          // into.
          announcementHolder.tabAnnouncement.addOnTabSelectedListener(new AnnouncementTabListener(announcementHolder, announcementTabs));
          break;
        }
        case "guide": {
          ((GuideTypeHolder) holder).bindGuides(listener, content.getGuide());
          break;
        }
        case "helpContact": {
          HelpContactHolder helpHolder = (HelpContactHolder) holder;
          FragmentHost host = listener;
          ArrayList<HelpContact> helpContacts = content.getHelpContact();
          // This holder is inflated from the muni layout, so its title is overwritten here with
          // the help contact string.
          helpHolder.title.setText(context.getString(R.string.help_contact));
          helpHolder.adapter = new HelpContactAdapter(context, host, helpContacts, false);
          JsonUtils.setUpList(helpHolder.rvHomeMuni);
          // Set after setUpList, so this two-column grid is the layout manager in effect even if
          // setUpList installs another.
          helpHolder.rvHomeMuni.setLayoutManager(new GridLayoutManager(context, 2));
          helpHolder.rvHomeMuni.setAdapter(helpHolder.adapter);
          // The all button calls a static method of the holder, using the host captured here.
          helpHolder.allButton.setOnClickListener(v -> HelpContactHolder.openHelpContact(host, v));
          break;
        }
        case "wifi": {
          ((WifiHolder) holder).setupAdapter(context, listener, content.getWifi());
          break;
        }
        case "socialServices": {
          ((SocialServicesCategoryHolder) holder).bindCategories(context, listener, content.getSocialServices());
          break;
        }
      }
    }
  }

  @Override public int getItemCount() {
    return contents.size();
  }

  /**
   * The numbers are not in title order (guide is 1), and each must match a case in
   * onCreateViewHolder; for example "helpContact" gives 7, which builds a HelpContactHolder over
   * item_tab_muni.
   */
  @Override public int getItemViewType(int position) {
    if (contents.get(position) == null) {
      return -1;
    }
    // A switch on a String throws NullPointerException when the string is null, so every non-null
    // entry needs a title.
    switch (contents.get(position).getTitle()) {
      case "actual" : {
        return 0;
      }
      case "nearby" : {
        return 2;
      }
      case "transportation" : {
        return 3;
      }
      case "market" : {
        return 4;
      }
      case "muni" : {
        return 5;
      }
      case "announcementsTab" : {
        return 6;
      }
      case "guide" : {
        return 1;
      }
      case "helpContact" : {
        return 7;
      }
      case "wifi" : {
        return 8;
      }
      case "socialServices" : {
        return 9;
      }
    }
    // Unknown titles share -1 with null entries and get the blank row.
    return -1;
  }
}
