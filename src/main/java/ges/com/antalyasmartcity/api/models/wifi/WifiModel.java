/*
 * Holds one wifi location: an id, title, address, a distance string, a distance metric of
 * unspecified type and a LocationModel. All are public fields with plain accessors. Only
 * getDistance transforms its value: it reformats a numeric distance for display and otherwise
 * falls back to the stored string.
 */
package ges.com.antalyasmartcity.api.models.wifi;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.text.DecimalFormat;

public class WifiModel {
    public long id;
    public String title;
    public String address;
    public String distance;
    public Object distanceMetric;
    public LocationModel location;

    public String getAddress() {
        return address;
    }

    /**
     * Commas become dots before parsing, so "1,2345" is read as 1.2345 and formatted to "1.23".
     * The pattern allows at most two fraction digits. DecimalFormat uses the default locale's
     * decimal separator in its output. A null distance makes replaceAll throw, which is caught, so
     * null is returned.
     */
    public String getDistance() {
        String mDistance = distance;
        try {
            DecimalFormat df = new DecimalFormat("##.##");
            mDistance = df.format(Double.valueOf(distance.replaceAll(",",".")));
        } catch (Exception ex) {
            // not a number: keep the raw value
        }
        return mDistance;
    }

    public Object getDistanceMetric() {
        return distanceMetric;
    }

    public long getID() {
        return id;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMetric(Object distanceMetric) {
        this.distanceMetric = distanceMetric;
    }

    public void setID(long id) {
        this.id = id;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
