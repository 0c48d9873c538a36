package ges.com.antalyasmartcity.api.models.activities;

/**
 * A latitude/longitude pair, read by Gson from the "location" objects of the replies and also
 * built from a device fix. Boxed, so an absent coordinate stays null; callers check for null
 * before using one.
 */
public class LocationModel {

    public Double latitude;

    public Double longitude;

    public LocationModel() {
    }

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
