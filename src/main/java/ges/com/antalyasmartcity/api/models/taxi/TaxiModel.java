/*
 * Holds one taxi's details (name, phone, address, distance with its unit, location, favourite
 * flag) as plain public fields. Gson can fill it from JSON, and it is Serializable so it can be
 * passed whole. Every getter and setter reads or writes one field directly, except
 * getTaxiDistance, which turns the numeric distance into a short display string.
 */
package ges.com.antalyasmartcity.api.models.taxi;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.io.Serializable;
import java.text.DecimalFormat;

public class TaxiModel implements Serializable {

    public String taxiDistanceMetric, taxiAddress, taxiPhone, taxiName;
    /**
     * The JSON key "taxiId" differs in case from the field name, so without this annotation Gson
     * would not fill taxiID and it would stay 0.
     */
    @SerializedName("taxiId")
    public long taxiID;
    /**
     * Boxed Double so that a missing distance stays null instead of becoming 0.0; getTaxiDistance
     * relies on that to return null.
     */
    public Double taxiDistance;
    public boolean userFavorited;
    public LocationModel taxiLocation;


    public String getTaxiAddress() {
        return taxiAddress;
    }

    /**
     * DecimalFormat "##.##" rounds to at most two decimals with half-even rounding and drops
     * trailing zeros, e.g. 3.456 gives "3.46" and 2.0 gives "2". The separator follows the default
     * locale, so it may print "3,46".
     */
    public String getTaxiDistance() {
        String output;
        try {
            DecimalFormat df = new DecimalFormat("##.##");
            output = df.format(taxiDistance);
        } catch (Exception e) {
            if (taxiDistance != null) {
                output = taxiDistance + "";
            }
            else{
                output = null;
            }
        }
        return output;
    }

    public String getTaxiDistanceMetric() {
        return taxiDistanceMetric;
    }

    public long getTaxiID() {
        return taxiID;
    }

    public LocationModel getTaxiLocation() {
        return taxiLocation;
    }

    public String getTaxiName() {
        return taxiName;
    }

    public String getTaxiPhone() {
        return taxiPhone;
    }

    public boolean getUserFavorited() {
        return userFavorited;
    }

    public void setTaxiAddress(String taxiAddress) {
        this.taxiAddress = taxiAddress;
    }

    public void setTaxiDistance(Double taxiDistance) {
        this.taxiDistance = taxiDistance;
    }

    public void setTaxiDistanceMetric(String taxiDistanceMetric) {
        this.taxiDistanceMetric = taxiDistanceMetric;
    }

    public void setTaxiID(long taxiID) {
        this.taxiID = taxiID;
    }

    public void setTaxiLocation(LocationModel taxiLocation) {
        this.taxiLocation = taxiLocation;
    }

    public void setTaxiName(String taxiName) {
        this.taxiName = taxiName;
    }

    public void setTaxiPhone(String taxiPhone) {
        this.taxiPhone = taxiPhone;
    }

    public void setUserFavorited(boolean userFavorited) {
        this.userFavorited = userFavorited;
    }
}
