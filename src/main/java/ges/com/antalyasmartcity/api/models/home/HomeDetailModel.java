/*
 * Models the home screen payload as a tree of Gson-mapped holders: a list of Slider banners and a
 * list of Content sections. Each Content carries its own title and optional groups, such as Actual
 * item lists, a Market price summary, Nearby weather, pharmacy and taxi data, travel guides and
 * announcement tabs. Every nested type is a non-static inner class with public fields and plain
 * accessors, so nothing is computed. The only mapping rule beyond field names is the alternate
 * JSON key on Weather.state. A group the input leaves out is left at its default, null for objects
 * and lists.
 */
package ges.com.antalyasmartcity.api.models.home;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;
import ges.com.antalyasmartcity.api.models.market.MarketProductModel;
import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;
import ges.com.antalyasmartcity.api.models.wifi.WifiModel;

import java.util.ArrayList;

public class HomeDetailModel {
    /**
     * Top-level banner list, kept apart from the sectioned content; null when the input has no
     * slider key.
     */
    public ArrayList<Slider> slider;
    /**
     * Each Content may fill only some of its groups, and the ones left unfilled stay null, so each
     * group needs its own null check before use.
     */
    public ArrayList<Content> content;

    public ArrayList<Content> getContent() {
        return content;
    }

    public ArrayList<Slider> getSlider() {
        return slider;
    }

    public void setContent(ArrayList<Content> content) {
        this.content = content;
    }

    public void setSlider(ArrayList<Slider> slider) {
        this.slider = slider;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * home.new Content(). The same holds for every nested type in this file.
     */
    public class Content {
        public ArrayList<Actual> actual;
        /**
         * This one field backs two accessor pairs, getAnnouncementTab/setAnnouncementTab and
         * getAnnouncementsTab/setAnnouncementsTab. Both names read and write the same list, so a
         * value set through one is returned by the other.
         */
        public ArrayList<AnnouncementTab> announcementsTab;
        public ArrayList<TravelGuide> guide;
        public Market market;
        public ArrayList<Nearby> nearby;
        /**
         * Typed as TransportCardModel from the transport card package, not as the Transport class
         * declared further down.
         */
        public TransportCardModel transportation;
        public String title;
        /**
         * helpContact, muni, wifi and socialServices reuse models from other packages, so the JSON
         * shape of their items is defined by those classes.
         */
        public ArrayList<HelpContact> helpContact;
        public ArrayList<MunicipalityModel> muni;
        public ArrayList<WifiModel> wifi;
        public ArrayList<CategoryModel> socialServices;

        public ArrayList<Actual> getActual() {
            return this.actual;
        }

        public ArrayList<AnnouncementTab> getAnnouncementTab() {
            return this.announcementsTab;
        }
        /**
         * Returns the same list as getAnnouncementTab; this is the name that matches the field.
         */
        public ArrayList<AnnouncementTab> getAnnouncementsTab() {
            return this.announcementsTab;
        }

        public ArrayList<TravelGuide> getGuide() {
            return this.guide;
        }

        public ArrayList<HelpContact> getHelpContact() {
            return helpContact;
        }

        public Market getMarket() {
            return this.market;
        }

        public ArrayList<MunicipalityModel> getMuni() {
            return muni;
        }

        public ArrayList<Nearby> getNearby() {
            return this.nearby;
        }

        public ArrayList<CategoryModel> getSocialServices() {
            return socialServices;
        }

        public String getTitle() {
            return this.title;
        }

        public TransportCardModel getTransportation() {
            return this.transportation;
        }

        public ArrayList<WifiModel> getWifi() {
            return wifi;
        }

        public void setActual(ArrayList<Actual> actual) {
            this.actual = actual;
        }

        public void setAnnouncementTab(ArrayList<AnnouncementTab> announcementTab) {
            this.announcementsTab = announcementTab;
        }

        public void setAnnouncementsTab(ArrayList<AnnouncementTab> announcementTab) {
            this.announcementsTab = announcementTab;
        }

        public void setGuide(ArrayList<TravelGuide> guide) {
            this.guide = guide;
        }

        public void setHelpContact(ArrayList<HelpContact> helpContact) {
            this.helpContact = helpContact;
        }

        public void setMarket(Market market) {
            this.market = market;
        }

        public void setMuni(ArrayList<MunicipalityModel> municipalityModels) {
            this.muni = municipalityModels;
        }

        public void setNearby(ArrayList<Nearby> nearby) {
            this.nearby = nearby;
        }

        public void setSocialServices(ArrayList<CategoryModel> socialServices) {
            this.socialServices = socialServices;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTransportation(TransportCardModel transportationModel) {
            transportation = transportationModel;
        }

        public void setWifi(ArrayList<WifiModel> wifi) {
            this.wifi = wifi;
        }
    }

    /**
     * Groups three lists of the shared GenericDetailModel under one title, so announcement,
     * activity and news items all have the same shape.
     */
    public class Actual {
        public String title;
        public ArrayList<GenericDetailModel> announcement;
        public ArrayList<GenericDetailModel> activity;
        public ArrayList<GenericDetailModel> news;

        public ArrayList<GenericDetailModel> getActivity() {
            return this.activity;
        }

        public ArrayList<GenericDetailModel> getAnnouncement() {
            return this.announcement;
        }

        public ArrayList<GenericDetailModel> getNews() {
            return this.news;
        }

        public String getTitle() {
            return this.title;
        }

        public void setActivity(ArrayList<GenericDetailModel> activity) {
            this.activity = activity;
        }

        public void setAnnouncement(ArrayList<GenericDetailModel> announcement) {
            this.announcement = announcement;
        }

        public void setNews(ArrayList<GenericDetailModel> news) {
            this.news = news;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Price summary for a single place; prices reuse the Price type nested in MarketProductModel.
     */
    public class Market {
        public String placeName;
        /**
         * Primitive int, so it reads 0 when the input leaves it out.
         */
        public int placeId;
        /**
         * Primitive boolean, so it reads false when the input omits it; its getter is
         * getNotificationEnabled, not an is-prefixed name.
         */
        public boolean notificationEnabled;
        public ArrayList<MarketProductModel.Price> prices;

        public boolean getNotificationEnabled() {
            return notificationEnabled;
        }

        public int getPlaceId() {
            return placeId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public ArrayList<MarketProductModel.Price> getPrices() {
            return prices;
        }

        public void setNotificationEnabled(boolean notificationEnabled) {
            this.notificationEnabled = notificationEnabled;
        }

        public void setPlaceId(int placeId) {
            this.placeId = placeId;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public void setPrices(ArrayList<MarketProductModel.Price> prices) {
            this.prices = prices;
        }
    }

    /**
     * Per-section extras: a single Weather object plus lists of pharmacies, typed as
     * PharmacyModel.Pharmacy, and taxis. Any of the three may be null on its own.
     */
    public class Nearby {
        public String title;
        public Weather weather;
        public ArrayList<PharmacyModel.Pharmacy> pharmacy;
        public ArrayList<TaxiModel> taxi;

        public ArrayList<PharmacyModel.Pharmacy> getPharmacy() {
            return this.pharmacy;
        }

        public ArrayList<TaxiModel> getTaxi() {
            return this.taxi;
        }

        public String getTitle() {
            return this.title;
        }

        public Weather getWeather() {
            return this.weather;
        }

        public void setPharmacy(ArrayList<PharmacyModel.Pharmacy> pharmacy) {
            this.pharmacy = pharmacy;
        }

        public void setTaxi(ArrayList<TaxiModel> taxi) {
            this.taxi = taxi;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeather(Weather weather) {
            this.weather = weather;
        }
    }

    /**
     * Every reading, including degrees, rates, pressure and wind speed, is kept as text. Units and
     * number formatting arrive exactly as given, and nothing here parses them.
     */
    public class Weather {
        public String city;
        public String degree;
        public String degreeHigh;
        public String degreeLow;
        public String moistureRate;
        public String pressure;
        public String rainRate;
        public String seaWater;
        /**
         * Gson fills state from either a state key or an iconName key in the JSON, and writes it
         * back out under state only.
         */
        @SerializedName(value = "state", alternate = "iconName")
        public String state;
        public String windSpeed;

        public String getCity() {
            return this.city;
        }

        public String getDegree() {
            return this.degree;
        }

        public String getDegreeHigh() {
            return this.degreeHigh;
        }

        public String getDegreeLow() {
            return this.degreeLow;
        }

        public String getMoistureRate() {
            return this.moistureRate;
        }

        public String getPressure() {
            return this.pressure;
        }

        public String getRainRate() {
            return this.rainRate;
        }

        public String getSeaWater() {
            return this.seaWater;
        }

        public String getState() {
            return this.state;
        }

        public String getWindSpeed() {
            return this.windSpeed;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setDegreeHigh(String degreeHigh) {
            this.degreeHigh = degreeHigh;
        }

        public void setDegreeLow(String degreeLow) {
            this.degreeLow = degreeLow;
        }

        public void setMoistureRate(String moistureRate) {
            this.moistureRate = moistureRate;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setRainRate(String rainRate) {
            this.rainRate = rainRate;
        }

        public void setSeaWater(String seaWater) {
            this.seaWater = seaWater;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * selvoRix and travelGuide share the TravelGuideModel shape, each holding a title and a point
     * count.
     */
    public class TravelGuide {
        /**
         * selvoRix and travelGuide are set independently, so either list may be null while the
         * other holds entries.
         */
        public String title;
        public ArrayList<TravelGuideModel> selvoRix;
        public ArrayList<TravelGuideModel> travelGuide;

        public ArrayList<TravelGuideModel> getSelvoRix() {
            return selvoRix;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<TravelGuideModel> getTravelGuide() {
            return travelGuide;
        }

        public void setSelvoRix(ArrayList<TravelGuideModel> selvoRix) {
            this.selvoRix = selvoRix;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTravelGuide(ArrayList<TravelGuideModel> travelGuide) {
            this.travelGuide = travelGuide;
        }
    }

    /**
     * pointCount is a long, so counts beyond the int range still fit.
     */
    public class TravelGuideModel {
        public String title;
        public long pointCount;

        public long getPointCount() {
            return pointCount;
        }

        public String getTitle() {
            return title;
        }

        public void setPointCount(long pointCount) {
            this.pointCount = pointCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A tab's data uses AnnouncmentModel, whereas Actual.announcement uses GenericDetailModel, so
     * the two lists are not interchangeable.
     */
    public class AnnouncementTab {
        public String title;
        public ArrayList<AnnouncmentModel> data;

        public ArrayList<AnnouncmentModel> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public void setData(ArrayList<AnnouncmentModel> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * link and imageLink are stored independently, and either may be null while the other is set.
     */
    public class Slider {
        public String link;
        public String imageLink;
        public String title;

        public String getImageLink() {
            return imageLink;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * balance, lastUsage and lastReload are plain strings, so no arithmetic or date parsing
     * happens in this class.
     */
    public class Transport {
        public String lastUsage;
        public ArrayList<Stop> stops;
        public String lastReload;
        public String balance;

        public String getBalance() {
            return balance;
        }

        public String getLastReload() {
            return lastReload;
        }

        public String getLastUsage() {
            return lastUsage;
        }

        public ArrayList<Stop> getStops() {
            return stops;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setLastReload(String lastReload) {
            this.lastReload = lastReload;
        }

        public void setLastUsage(String lastUsage) {
            this.lastUsage = lastUsage;
        }

        public void setStops(ArrayList<Stop> stops) {
            this.stops = stops;
        }
    }

    /**
     * Kept as text: distance is not reformatted the way SelvoRixDetailModel.getDistance does it,
     * and a stop number with leading zeros comes back unchanged.
     */
    public class Stop {
        /**
         * Setters store values as given, so a null distance or stopNo passes straight through to
         * the getters.
         */
        public String distance;
        public String stopName;
        public String stopNo;

        public String getDistance() {
            return distance;
        }

        public String getStopName() {
            return stopName;
        }

        public String getStopNo() {
            return stopNo;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setStopName(String stopName) {
            this.stopName = stopName;
        }

        public void setStopNo(String stopNo) {
            this.stopNo = stopNo;
        }
    }
}
