package ges.com.antalyasmartcity.api.models.pharmacy;

import java.util.ArrayList;

/**
 * The districts that pharmacies and taxis are listed by: the pharmacy reply's "result" object
 * holds the places array, while the taxi reply's places array is read as bare Places.
 */
public class PlacesModel {

    public ArrayList<Places> places;

    public ArrayList<Places> getPlaces() {
        return places;
    }

    public void setPlaces(ArrayList<Places> places) {
        this.places = places;
    }

    /**
     * One district. The JSON name is "placeID", with a capital ID, unlike the market's "placeId".
     */
    public static class Places {

        public int placeID;

        public String placeName;

        public int getPlaceID() {
            return placeID;
        }

        public String getPlaceName() {
            return placeName;
        }
    }
}
