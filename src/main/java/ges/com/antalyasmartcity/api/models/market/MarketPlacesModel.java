package ges.com.antalyasmartcity.api.models.market;

import java.util.ArrayList;

/**
 * The market places, read from the "result" object of the market places reply and cached whole.
 */
public class MarketPlacesModel {

    public ArrayList<Places> places;

    public ArrayList<Places> getPlaces() {
        return places;
    }

    /**
     * One market place; its id goes into the price URLs.
     */
    public static class Places {

        public int placeId;

        public String placeName;

        public int getPlaceId() {
            return placeId;
        }

        public String getPlaceName() {
            return placeName;
        }
    }
}
