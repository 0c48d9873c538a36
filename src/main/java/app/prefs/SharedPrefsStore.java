/*
 * Caches app data in the default SharedPreferences as JSON. Single objects are stored as one JSON
 * string under a key. Lists are stored as one string: each item is serialized with Gson and the
 * items are joined with a fixed separator by saveRawList, then split apart again by getStringList
 * before each string is deserialized. Each saveX method has a getX partner that must build the
 * same key, often a base name plus a type, id or locale suffix. Weather data is also stamped with
 * a save time so getWeatherModel can drop it after a day. Callers reach the shared store through
 * getInstance once appContext is set.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.util.JsonUtils;

import app.api.Endpoints;

import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixCategoryModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixDetailModel;
import ges.com.antalyasmartcity.api.models.selvorix.SelvoRixSubCategoryModel;
import ges.com.antalyasmartcity.api.models.environments.EnvironmentModel;
import ges.com.antalyasmartcity.api.models.forms.FormModel;
import ges.com.antalyasmartcity.api.models.helpcontact.HelpContact;
import ges.com.antalyasmartcity.api.models.home.HomeDetailModel;
import ges.com.antalyasmartcity.api.models.market.MarketPlacesModel;
import ges.com.antalyasmartcity.api.models.mayor.MayorMessageModel;
import ges.com.antalyasmartcity.api.models.mayor.MayorModel;
import ges.com.antalyasmartcity.api.models.muni.MunicipalityModel;
import ges.com.antalyasmartcity.api.models.news.CategoryModel;
import ges.com.antalyasmartcity.api.models.news.GenericDataTypeModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PharmacyModel;
import ges.com.antalyasmartcity.api.models.pharmacy.PlacesModel;
import ges.com.antalyasmartcity.api.models.settings.HomePageLayoutOrderModel;
import ges.com.antalyasmartcity.api.models.settings.LanguageModel;
import ges.com.antalyasmartcity.api.models.settings.NotificationModel;
import ges.com.antalyasmartcity.api.models.socialservices.SocialServicesModel;
import ges.com.antalyasmartcity.api.models.taxi.TaxiModel;
import ges.com.antalyasmartcity.api.models.transport.announcements.TransportAnnouncementsModel;
import ges.com.antalyasmartcity.api.models.transport.card.TransportCardModel;
import ges.com.antalyasmartcity.api.models.weather.WeatherModel;
import ges.com.antalyasmartcity.api.models.wifi.WifiModel;
import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SharedPrefsStore {


    /**
     * Context used only by getInstance to build the shared instance, so it must be assigned before
     * the first getInstance call; changing it later has no effect on an instance already built.
     */
    public static Context appContext;

    /**
     * Lazily created shared store; null until the first getInstance call.
     */
    public static SharedPrefsStore instance;

    /**
     * Backing preferences; every read and write in this class goes through this one object.
     */
    public SharedPreferences prefs;

    /**
     * Public, so extra instances can be made, but all of them open the same default preferences
     * file for the context and therefore share keys.
     */
    public SharedPrefsStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds the instance once from appContext and then returns that same object; synchronized so
     * two threads racing on the first call cannot each create one.
     */
    public static synchronized SharedPrefsStore getInstance() {
        if (instance == null) instance = new SharedPrefsStore(appContext);
        return instance;
    }


    /**
     * Rejects a null key (through checkKey) or a null value with NullPointerException before
     * anything is written.
     */
    public void saveString(String key, String value) {
        checkKey(key);
        if (value == null) throw new NullPointerException();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Replaces the whole "Environments" list; an empty input list is stored as an empty string,
     * which getEnvironments reads back as an empty list.
     */
    public void saveEnvironments(ArrayList<EnvironmentModel> data) {
        String key = "Environments";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (EnvironmentModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * The type is appended to the key with no separator, so type "City" uses
     * "AnnouncementListCity"; getAnnouncements must get the same type to find the list.
     */
    public void saveAnnouncements(ArrayList<AnnouncmentModel> data, String type) {
        String key = "AnnouncementList" + type;
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (AnnouncmentModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Stores one object as a single JSON string instead of a joined list, so it must be read back
     * with getString plus a single fromJson, as getMarketPlaces does.
     */
    public void saveMarketPlaces(MarketPlacesModel exhibitionMembers) {
        String key = "MarketPlaces";
        checkKey(key);

        String data = new Gson().toJson(exhibitionMembers);
        saveString(key, data);
    }

    public void savePharmacyPlaces(PlacesModel placesModel) {
        String key = "PharmacyPlaces";
        checkKey(key);

        String data = new Gson().toJson(placesModel);
        saveString(key, data);
    }

    /**
     * Writes two keys, the weather JSON and its save time; getWeatherModel needs both to return
     * cached data.
     */
    public void saveWeatherModel(WeatherModel placesModel) {
        String key = "WeatherModel";

        // The stamp has minute precision in the device's default time zone, and getWeatherModel
        // parses it with the same pattern, so the two patterns must stay equal.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date date = new Date();

        checkKey(key);

        String data = new Gson().toJson(placesModel);
        // The model is written before the time stamp; each write is its own apply, so the pair is
        // not updated as one unit.
        saveString(key, data);
        // Remember when the weather was stored so stale data can be ignored
        saveString("WeatherDate", dateFormat.format(date));
    }

    /**
     * Reads the single JSON string under "HomeDetail"; getString gives an empty string when the
     * key is absent, and that is what gets passed to the parser.
     */
    public HomeDetailModel getHomeDetail() {
        String json = getString("HomeDetail");
        return (HomeDetailModel) JsonUtils.fromJson(json, HomeDetailModel.class);
    }

    public MarketPlacesModel getMarketPlaces() {
        String json = getString("MarketPlaces");
        return (MarketPlacesModel) JsonUtils.fromJson(json, MarketPlacesModel.class);
    }

    public PlacesModel getPharmacyPlaces() {
        String json = getString("PharmacyPlaces");
        return (PlacesModel) JsonUtils.fromJson(json, PlacesModel.class);
    }

    /**
     * Returns the cached weather only when it was saved less than 24 hours ago; otherwise, or when
     * the stamp cannot be parsed, it returns a fresh empty WeatherModel.
     */
    public WeatherModel getWeatherModel() {
        String json = getString("WeatherModel");
        Date currentDate = null;
        try {
            currentDate = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            String weatherDate = getString("WeatherDate");
            // If no weather was ever saved, getString returns an empty string, parse throws
            // ParseException, and control falls through to the default model below.
            Date dateBeforeString = formatter.parse(weatherDate);
            Date dateAfterString = currentDate;
            long timeDifference = dateAfterString.getTime() - dateBeforeString.getTime();
            // Integer division rounds down to whole hours: 23 h 59 min gives 23 and the cache is
            // used, while 30 h gives 30 and it is not.
            long hoursDiff = timeDifference / (60 * 60 * 1000);

            // Cached weather is only used for 24 hours
            if (hoursDiff < 24) {
                return new Gson().fromJson(json, WeatherModel.class);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached both when the data is older than 24 hours and after a parse failure, so callers
        // never get null from this method.
        return new WeatherModel();
    }

    public void saveMayorMessages(ArrayList<MayorMessageModel> data) {
        String key = "MayorMessageModel";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (MayorMessageModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public MayorModel getMayorModel() {
        String json = getString("MayorModel");
        return (MayorModel) JsonUtils.fromJson(json, MayorModel.class);
    }

    /**
     * Generic list writer for any element type; the key is passed as is, so the matching reader
     * (for example getList, getDetailList or getDataList) must use the same key and element class.
     */
    public void saveObjects(String key, ArrayList<?> data) {
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (Object item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Every list getter follows this pattern: fetch the split strings for the key and deserialize
     * each one into the element class, keeping the stored order; a missing key yields an empty
     * list.
     */
    public ArrayList<HomePageLayoutOrderModel> getHomePageLayouts() {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList("HomePageLayoutOrderModel");
        ArrayList<HomePageLayoutOrderModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, HomePageLayoutOrderModel.class));
        }
        return response;
    }

    /**
     * Reads a separate key from getHomePageLayouts but deserializes into the same
     * HomePageLayoutOrderModel class.
     */
    public ArrayList<HomePageLayoutOrderModel> getHomePageLayoutNames() {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList("HomePageLayoutNamesModel");
        ArrayList<HomePageLayoutOrderModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, HomePageLayoutOrderModel.class));
        }
        return response;
    }

    public ArrayList<MayorMessageModel> getMayorMessages() {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList("MayorMessageModel");
        ArrayList<MayorMessageModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, MayorMessageModel.class));
        }
        return response;
    }

    public ArrayList<MunicipalityModel> getMunicipalities() {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList("Municipality");
        ArrayList<MunicipalityModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, MunicipalityModel.class));
        }
        return response;
    }

    public void saveMunicipalities(ArrayList<MunicipalityModel> data) {
        String key = "Municipality";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (MunicipalityModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * The "trv" prefix plus the id is the key that saveDetail builds from getDetailId, so id "42"
     * reads "trv42".
     */
    public GenericDetailModel getTravelDetail(String id) {
        String json = getString("trv" + id);
        return (GenericDetailModel) JsonUtils.fromJson(json, GenericDetailModel.class);
    }

    /**
     * Key is "trv" followed by the model's own detail id, matching getTravelDetail and
     * getDetailModel(id, "trv").
     */
    public void saveDetail(GenericDetailModel data) {
        String key = "trv" + data.getDetailId();
        checkKey(key);
        Gson jsonMapper = new Gson();
        saveString(key, jsonMapper.toJson(data));
    }

    /**
     * Same JSON format as saveDetail but under a key of the caller's choice; read it back with
     * getString and a GenericDetailModel parse, or with getDetailModel when the key is a suffix
     * plus id.
     */
    public void saveDetailAt(GenericDetailModel data, String key) {
        checkKey(key);
        saveString(key, new Gson().toJson(data));
    }

    public PharmacyModel getPharmacy(String key) {
        // Keeps only the last path segment as the key: "a/b/c" gives "c", a key with no slash is
        // used whole, and "a/b/" gives "b" because split drops trailing empty segments.
        String ky = key.split("/")[key.split("/").length - 1];
        String json = getString(ky);
        return (PharmacyModel) JsonUtils.fromJson(json, PharmacyModel.class);
    }

    /**
     * Uses the same last-segment rule as getPharmacy, so a full path and its last segment map to
     * the same stored entry.
     */
    public void savePharmacy(PharmacyModel data, String key) {
        String ky = key.split("/")[key.split("/").length - 1];
        checkKey(ky);
        saveString(ky, new Gson().toJson(data));
    }

    /**
     * Untyped reader; every element is an instance of mClass, so callers must cast each item
     * themselves.
     */
    public ArrayList<Object> getList(String key, Class<?> mClass) {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<Object> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, mClass));
        }
        return response;
    }



    /**
     * Rejects a null key; unlike saveString there is no value check because a primitive cannot be
     * null.
     */
    public void saveBoolean(String key, boolean value) {
        checkKey(key);
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * No checkKey here, unlike the save methods; removing a key that does not exist is a no-op in
     * SharedPreferences.
     */
    public void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * "CITY_CAT" is exactly the key saveCityCategories writes; the per-id detail and subcategory
     * lists use longer keys, so they do not collide with it.
     */
    public ArrayList<SelvoRixCategoryModel> getCityCategories() {
        String key = "CITY_CAT";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<SelvoRixCategoryModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, SelvoRixCategoryModel.class));
        }
        return response;
    }

    public ArrayList<HelpContact> getHelpContacts() {
        String key = "HelpContact";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<HelpContact> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, HelpContact.class));
        }
        return response;
    }

    public void saveCityCategories(ArrayList<SelvoRixCategoryModel> data) {
        String key = "CITY_CAT";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (SelvoRixCategoryModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public void saveHelpContacts(ArrayList<HelpContact> data) {
        String key = "HelpContact";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (HelpContact item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * listType 1 selects the like list, and any other value selects the favourites list; listType
     * 1 with objectId 7 gives "UserLikeList_7".
     */
    public void saveUserList(List<GenericDetailModel> data, int listType, int objectId) {
        String key = listType == 1 ? "UserLikeList_" + objectId : "UserFavList_" + objectId;
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (GenericDetailModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        // Rebuilds the same key as above, so the list is written under the key that was checked.
        String localKey = listType == 1 ? "UserLikeList_" + objectId : "UserFavList_" + objectId;
        saveRawList(localKey, temp);
    }

    /**
     * Must get the same listType and objectId that were used in saveUserList; listType 2 and
     * objectId 7 read "UserFavList_7".
     */
    public ArrayList<GenericDetailModel> getUserList(int listType, int objectId) {
        String key = listType == 1 ? "UserLikeList_" + objectId : "UserFavList_" + objectId;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<GenericDetailModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, GenericDetailModel.class));
        }
        return response;
    }

    /**
     * Id 12 reads "CITY_CAT_DETAIL12", which is the key saveCityDetails writes for the same id.
     */
    public ArrayList<SelvoRixDetailModel> getCityDetails(int id) {
        String key = "CITY_CAT_DETAIL" + id;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<SelvoRixDetailModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, SelvoRixDetailModel.class));
        }
        return response;
    }

    /**
     * The suffix comes before the key in the stored name, so ("42", "trv") reads "trv42", the same
     * entry saveDetail and getTravelDetail use.
     */
    public GenericDetailModel getDetailModel(String key, String suffix) {
        String json = getString(suffix + key);
        return (GenericDetailModel) JsonUtils.fromJson(json, GenericDetailModel.class);
    }

    public ArrayList<TransportAnnouncementsModel> getTransportAnnouncements() {
        String key = "TransportAnnouncements";
        // The device's current language is part of the key, so with an English default locale this
        // reads "TransportAnnouncements_en"; after the locale changes, a different (possibly
        // empty) list is read.
        key = key + "_" + Locale.getDefault().getLanguage();
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<TransportAnnouncementsModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, TransportAnnouncementsModel.class));
        }
        return response;
    }

    public ArrayList<TransportCardModel> getTransportCards() {
        String key = "TransportCardModel";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<TransportCardModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, TransportCardModel.class));
        }
        return response;
    }

    /**
     * The key is the Endpoints.wishesComplaintsPath string itself, used as is.
     */
    public ArrayList<MelveToModel> getWishRequests() {
        String key = Endpoints.wishesComplaintsPath;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<MelveToModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, MelveToModel.class));
        }
        return response;
    }

    /**
     * The caller-chosen key must later be given as the type argument of getCategories to read the
     * list back.
     */
    public void saveCategories(String key, ArrayList<CategoryModel> data) {
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (CategoryModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public void saveDataList(String key, ArrayList<GenericDataTypeModel> data) {
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (GenericDataTypeModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public void saveDetailList(String key, ArrayList<GenericDetailModel> data) {
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (GenericDetailModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Id-suffixed key mirrors getCityDetails; each id keeps its own list.
     */
    public void saveCityDetails(ArrayList<SelvoRixDetailModel> data, int id) {
        String key = "CITY_CAT_DETAIL" + id;
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (SelvoRixDetailModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Stores the nested Places items themselves rather than a whole PlacesModel, so getTaxiPlaces
     * deserializes PlacesModel.Places.
     */
    public void saveTaxiPlaces(ArrayList<PlacesModel.Places> data) {
        String key = "TaxiPlaces";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (PlacesModel.Places item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Type must match the one used in saveAnnouncements, since it is appended straight onto
     * "AnnouncementList".
     */
    public ArrayList<AnnouncmentModel> getAnnouncements(String type) {
        String key = "AnnouncementList" + type;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<AnnouncmentModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, AnnouncmentModel.class));
        }
        return response;
    }

    public ArrayList<EnvironmentModel> getEnvironments() {
        String key = "Environments";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<EnvironmentModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, EnvironmentModel.class));
        }
        return response;
    }

    public ArrayList<LanguageModel> getLanguages() {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList("LANGUAGE_LIST");
        ArrayList<LanguageModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, LanguageModel.class));
        }
        return response;
    }

    /**
     * The type is the entire key with no prefix, so it shares the key space with every other key
     * in the store; a null type is rejected by saveRawList's checkKey.
     */
    public void saveTaxis(ArrayList<TaxiModel> data, String type) {
        String key = type;
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (TaxiModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public void saveTransportCards(ArrayList<TransportCardModel> data) {
        String key = "TransportCardModel";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (TransportCardModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public void saveForms(ArrayList<FormModel> data) {
        String key = "Forms";
        Gson jsonMapper = JsonUtils.gsonFor(this, key);
        ArrayList<String> temp = new ArrayList<>();
        for (FormModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Builds the locale-dependent key at save time, so the list is only found again while the
     * default language is the same.
     */
    public void saveTransportAnnouncements(ArrayList<TransportAnnouncementsModel> data) {
        String key = "TransportAnnouncements";
        key = key + "_" + Locale.getDefault().getLanguage();
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (TransportAnnouncementsModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    /**
     * Reader for lists written by saveDetailList or saveObjects with GenericDetailModel items
     * under the same key.
     */
    public ArrayList<GenericDetailModel> getDetailList(String key) {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<GenericDetailModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, GenericDetailModel.class));
        }
        return response;
    }

    /**
     * Reads the list that saveWifis stored under the same key.
     */
    public ArrayList<WifiModel> getWifis(String key) {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<WifiModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, WifiModel.class));
        }
        return response;
    }

    public ArrayList<PlacesModel.Places> getTaxiPlaces() {
        String key = "TaxiPlaces";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<PlacesModel.Places> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, PlacesModel.Places.class));
        }
        return response;
    }

    public ArrayList<GenericDataTypeModel> getDataList(String key) {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<GenericDataTypeModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, GenericDataTypeModel.class));
        }
        return response;
    }

    public ArrayList<SelvoRixSubCategoryModel> getCitySubCategories(int id) {
        String key = "CITY_SUB_CAT" + id;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<SelvoRixSubCategoryModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, SelvoRixSubCategoryModel.class));
        }
        return response;
    }

    public void saveCitySubCategories(ArrayList<SelvoRixSubCategoryModel> data, int id) {
        String key = "CITY_SUB_CAT" + id;
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (SelvoRixSubCategoryModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(key, temp);
    }

    public ArrayList<FormModel> getForms() {
        String key = "Forms";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<FormModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, FormModel.class));
        }
        return response;
    }

    public ArrayList<CategoryModel> getCategories(String type) {
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(type);
        ArrayList<CategoryModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, CategoryModel.class));
        }
        return response;
    }

    /**
     * The type string is the key itself, as in saveTaxis.
     */
    public void saveWifis(String type, ArrayList<WifiModel> data) {
        Gson jsonMapper = JsonUtils.gsonFor(this, type);
        ArrayList<String> temp = new ArrayList<>();
        for (WifiModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        saveRawList(type, temp);
    }

    /**
     * Key is "SocialServicesList" plus the type, matching getSocialServices.
     */
    public void saveSocialServices(ArrayList<SocialServicesModel> data, String type) {
        String key = "SocialServicesList" + type;
        checkKey(key);
        Gson jsonMapper = new Gson();
        ArrayList<String> temp = new ArrayList<>();
        for (SocialServicesModel item : data) {
            temp.add(jsonMapper.toJson(item));
        }
        // Assigns the same value the key already holds, so the list is written under the key
        // checked above.
        key = "SocialServicesList" + type;
        saveRawList(key, temp);
    }

    /**
     * Rejects a null key; the value is stored as a preferences int, so reading it back needs an
     * int getter.
     */
    public void saveInt(String key, int value) {
        checkKey(key);
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Rejects a null key; stored as a preferences long.
     */
    public void saveLong(String key, long value) {
        checkKey(key);
        prefs.edit().putLong(key, value).apply();
    }

    public ArrayList<SocialServicesModel> getSocialServices(String type) {
        String key = "SocialServicesList" + type;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<SocialServicesModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, SocialServicesModel.class));
        }
        return response;
    }

    /**
     * Reads the list saveTaxis wrote under this exact type string.
     */
    public ArrayList<TaxiModel> getTaxis(String type) {
        String key = type;
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<TaxiModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, TaxiModel.class));
        }
        return response;
    }


    /**
     * Reads the "TravelNearby" list; the stored strings must be GenericDetailModel JSON.
     */
    public ArrayList<GenericDetailModel> getTravelNearby() {
        String key = "TravelNearby";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<GenericDetailModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, GenericDetailModel.class));
        }
        return response;
    }

    /**
     * Returns the empty string, never null, when the key is absent, so callers cannot tell a
     * missing key from an empty stored value.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public ArrayList<NotificationModel> getNotifications() {
        String key = "NotificationList";
        Gson jsonMapper = new Gson();
        ArrayList<String> tempResponse = getStringList(key);
        ArrayList<NotificationModel> response = new ArrayList<>();
        for (String temp : tempResponse) {
            response.add(jsonMapper.fromJson(temp, NotificationModel.class));
        }
        return response;
    }

    /**
     * A missing key gives an empty string, and TextUtils.split returns an empty array for empty
     * text, so the result is an empty list; the returned ArrayList is a new copy the caller may
     * change.
     */
    public ArrayList<String> getStringList(String jsonKey) {
        return new ArrayList<>(Arrays.asList(
                TextUtils.split(prefs.getString(jsonKey, ""), "\u201a\u2017\u201a")));
    }


    /**
     * Only a null check; an empty key passes and is stored like any other.
     */
    public void checkKey(String key) {
        if (key == null) throw new NullPointerException();
    }

    // Lists are stored as one string, entries joined by a separator unlikely to appear in JSON
    public void saveRawList(String key, ArrayList<String> listOfStringData) {
        // All list writers pass through here, so a null key is rejected before any write.
        checkKey(key);
        // Converts to an array because TextUtils.join is called with an object array.
        String[] allChars = listOfStringData.toArray(new String[listOfStringData.size()]);
        // The separator must be the same string getStringList splits on; if one changes without
        // the other, every stored list reads back as one unusable entry, and an item that contains
        // the separator is split into pieces on read.
        prefs.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", allChars)).apply();
    }

}
