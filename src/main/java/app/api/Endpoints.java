package app.api;

/**
 * Every URL is built once, when the class loads, by concatenation with baseUrl. The fields are not
 * final, but reassigning baseUrl later leaves every derived URL unchanged.
 */
public class Endpoints {



    /**
     * Ends with a slash, so every suffix below is written without a leading one. Read from the
     * system property "api.baseUrl" (set it before this class loads), by default the address below.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://api.example/");

    /**
     * The news host (was https://api.city.example/) and the market price host, which only names
     * cache keys and request tags (was https://service.example/, and https://api.service.example/
     * in one cache key), as paths on baseUrl.
     */
    public static String cityUrl = baseUrl + "city/";
    public static String serviceUrl = baseUrl + "service/";




    //region AUTHENTICATION
    public static String createUserTokenUrl = baseUrl + "Authentication/createUserToken";
    public static String userTokenInfoUrl = baseUrl + "Authentication/userTokenInformation";
    public static String loginByPasswordUrl = baseUrl + "Authentication/loginByPassword";
    public static String securityCodeUrl = baseUrl + "Authentication/getSecurityCode";
    public static String createUserUrl = baseUrl + "Authentication/createUser";
    public static String controlActivationCodeUrl = baseUrl + "Authentication/controlActivationCode";
    public static String controlSecurityCodeUrl = baseUrl + "Authentication/controlSecurityCode";
    public static String activationCodeUrl = baseUrl + "Authentication/getActivationCode";
    public static String pictureGroupUrl = baseUrl + "Authentication/pictureGroup";
    public static String loginByQuickImageUrl = baseUrl + "Authentication/loginByQuickImage";
    public static String logOutUrl = baseUrl + "Authentication/logOut";
    //endregion

    //region WEATHER
    public static String locationUrl = baseUrl + "location";
    public static String weatherUrl = baseUrl + "weather";
    //endregion

    //region NEWS
    public static String newsPath = "news";
    /**
     * Same value as categoriesUrl. The trailing slash lets an id be appended directly, e.g. + "7"
     * gives baseUrl + "categories/7".
     */
    public static String newsCategoriesUrl = baseUrl + "categories/";
    public static String newsSearchUrl = baseUrl + "news/search";
    //endregion

    //region ACTIVITY
    public static String activitiesPath = "activities";
    public static String activitiesSearchUrl = baseUrl + "activities/search";
    //endregion

    //region PLACES
    public static String categoriesUrl = baseUrl + "categories/";
    //endregion

    //region PHARMACIES
    public static String pharmaciesPath = "pharmacies";
    public static String pharmaciesPlacesUrl = baseUrl + "pharmacies/places";
    public static String pharmaciesNearbyUrl = baseUrl + "pharmacies/nearby";
    //endregion

    //region PLACES
    public static String placesUrl = baseUrl + "places/";
    //endregion

    //region WIFI
    public static String wifiUrl = baseUrl + "wifi";
    //endregion

    //region MAYOR
    public static String mayorUrl = baseUrl + "mayor";
    public static String mayorMessagesUrl = baseUrl + "mayor/messages";
    //endregion

    //region TAXI
    public static String taxisPath = "/taxis";
    public static String taxisNearbyUrl = baseUrl + "taxis/nearby";
    public static String taxisFavoritesUrl = baseUrl + "taxis/favorites";
    public static String taxisPlacesUrl = baseUrl + "taxis/places";
    //endregion

    //region E-MUNICIPALITY
    public static String emunicipalityUrl = baseUrl + "emunicipality";
    //endregion

    //region WEB FORM
    public static String webFormSentUrl = baseUrl + "WebFormSentMobileApplication";
    //endregion

    //region ENVIRONMENT
    public static String environmentUrl = baseUrl + "Enviroment/GetEnviroment";
    //endregion

    //region HELP & CONTACT
    public static String helpContactUrl = baseUrl + "helpcontact";
    //endregion

    //region ANNOUNCEMENT
    public static String announcementCategoriesUrl = baseUrl + "announcements/categories";
    /**
     * The URLs ending in "/" take an id appended directly. The detail variants differ only by the
     * extra "detail/" segment.
     */
    public static String announcementsUrl = baseUrl + "announcements/";
    public static String announcementDetailUrl = baseUrl + "announcements/detail/";
    //endregion

    //region SOCIALSERVICES
    public static String socialServicesCategoriesUrl = baseUrl + "socialServices/categories";
    public static String socialServicesUrl = baseUrl + "socialServices/";
    public static String socialServicesDetailUrl = baseUrl + "socialServices/detail/";
    //endregion

    //region MARKET
    public static String marketPath = "market/";
    public static String marketPlacesUrl = baseUrl + "market/places";
    //endregion

    //region SELVORIX
    public static String selvoRixCategoriesUrl = baseUrl + "selvorix/categories";
    public static String selvoRixSubCategoriesUrl = baseUrl + "categories/%s/selvoRix/subCategories";
    /**
     * Entries holding "%s" are String.format templates. String.format(selvoRixCategoryUrl, "12")
     * yields baseUrl + "categories/12/selvoRix".
     */
    public static String selvoRixCategoryUrl = baseUrl + "categories/%s/selvoRix";
    public static String selvoRixSearchUrl = baseUrl + "selvoRix/search";
    //endregion

    //region TRAVELGUIDE
    public static String travelGuideUrl = baseUrl + "travelGuide";
    public static String travelGuideCategoryUrl = baseUrl + "categories/%s/travelGuide";
    public static String travelGuideDetailUrl = baseUrl + "travelGuide/";
    public static String travelGuideNearbyUrl = baseUrl + "travelGuide/nearby";
    public static String currencyUrl = baseUrl + "Currency";
    /**
     * String.format inserts the keyword verbatim, so any URL encoding has to happen before it is
     * passed in.
     */
    public static String travelGuideSearchUrl = baseUrl + "TravelGuide/search?keyword=%s";
    //endregion

    //region PROFILE&SETTINGS
    public static String userLanguageUrl = baseUrl + "setting/userLanguage";
    public static String profileUrl = baseUrl + "profile";
    public static String profileNotificationUrl = baseUrl + "profile/notification";
    public static String appLanguagesUrl = baseUrl + "setting/appLanguages";
    public static String homePageLayoutOrderUrl = baseUrl + "setting/homePageLayoutOrder";
    public static String layoutNamesUrl = baseUrl + "setting/layoutNames";
    public static String profileInteractivityUrl = baseUrl + "profile/interactivity";
    public static String versionUrl = baseUrl + "setting/version/1";
    public static String citiesUrl = baseUrl + "setting/GetCities";
    /**
     * Takes one id as its only argument. With "34" the result ends in "GetTowns?CityId=34".
     * neighborhoodsUrl works the same way with TownId.
     */
    public static String townsUrl = baseUrl + "setting/GetTowns?CityId=%s";
    public static String neighborhoodsUrl = baseUrl + "setting/GetNeighborhoods?TownId=%s";
    //endregion

    //region INTERACTIVITY
    public static String likeUrl = baseUrl + "like";
    public static String favoriteUrl = baseUrl + "favorite";
    public static String loadingPointsUrl = baseUrl + "transport/loadingPoints";
    //endregion

    //region TRANSPORT
    public static String transportStopsUrl = baseUrl + "transport/stops";
    /**
     * Same URL as transportStopsUrl. cardsListUrl and cardsUrl are likewise identical.
     */
    public static String transportStopsListUrl = baseUrl + "transport/stops";
    public static String stopDetailUrl = baseUrl + "transport/stopDetail";
    public static String routesUrl = baseUrl + "transport/routes";
    /**
     * routeStopsUrl and stopRoutesUrl each take one id, placed inside the path rather than the
     * query.
     */
    public static String routeStopsUrl = baseUrl + "transport/routes/%s/stops";
    public static String stopRoutesUrl = baseUrl + "transport/stops/%s/routes";
    public static String transportFavoritesUrl = baseUrl + "transport/favorites";
    public static String transportAnnouncementsUrl = baseUrl + "transport/announcements";
    public static String announcementsPath = "announcements";
    public static String cardBalanceUrl = baseUrl + "transport/cardBalance";
    public static String cardsUrl = baseUrl + "transport/cards";
    public static String cardsListUrl = baseUrl + "transport/cards";
    /**
     * Takes one argument, the card identifier, which becomes the last path segment.
     */
    public static String cardUrl = baseUrl + "transport/cards/%s";
    public static String departureTimesUrl = baseUrl + "transport/departureTimes";
    public static String alarmsUrl = baseUrl + "transport/alarms";
    //endregion

    //region WISHES AND COMPLAINTS
    public static String wishesComplaintsPath = baseUrl + "wishesComplaints";
    //endregion

    //region HOME
    public static String homePath = baseUrl + "home";
    //endregion

    //region MESSAGE
    public static String broadcastUrl = baseUrl + "broadcast/broadcast";
    //endregion

    //region GENERIC SEARCH
    public static String genericSearchContentUrl = baseUrl + "genericSearch/content";
    public static String genericSearchUrl = baseUrl + "genericSearch";
    //endregion

}
