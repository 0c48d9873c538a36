/*
 * Holds a list of pharmacy records, each a Pharmacy with id, name, contact details, district,
 * location, and a distance stored as text with a separate unit. Every field is public and has a
 * plain getter and setter. The only logic is getPharmacyDistance, which rounds the stored distance
 * text to at most two decimals and falls back to the raw text when the text cannot be parsed.
 */
package ges.com.antalyasmartcity.api.models.pharmacy;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PharmacyModel {

    //region DEFINE
    public ArrayList<Pharmacy> pharmacies;
    //endregion

    //region GETTER
    public ArrayList<Pharmacy> getPharmacies() {
        // Returns the held list itself, so changes made through it show in this model; it is null
        // until setPharmacies runs.
        return pharmacies;
    }
    //endregion

    //region SETTER
    public void setPharmacies(ArrayList<Pharmacy> pharmacies) {
        this.pharmacies = pharmacies;
    }
    //endregion

    //region PHARMACY CLASS
    public class Pharmacy{
        //region DEFINE
        public long pharmacyId;
        public String pharmacyName;
        public String pharmacyAddress;
        public String pharmacyPhone;
        public String pharmacyDistrict;
        public String pharmacyDistance;
        public LocationModel pharmacyLocation;
        /**
         * Read and written through getPharmacyMetric and setPharmacyMetric, whose names leave out
         * the word Distance.
         */
        public String pharmacyDistanceMetric;
        //endregion

        //region GETTER
        public String getPharmacyAddress() {
            return pharmacyAddress;
        }

        /**
         * Commas become dots, so "3,456" parses as 3.456, which the pattern rounds half-even to at
         * most two fraction digits, giving 3.46 with the default locale's separator. "5" stays "5"
         * because # digits are optional, and the integer part is never cut. A null or non-numeric
         * distance throws inside the try, and the raw field, possibly null, is returned.
         */
        public String getPharmacyDistance() {
            try {
                DecimalFormat df = new DecimalFormat("##.##");
                return df.format(Double.valueOf(pharmacyDistance.replaceAll(",", ".")));
            }catch (Exception e){
                return pharmacyDistance;
            }
        }

        public String getPharmacyDistrict() {
            return pharmacyDistrict;
        }

        public long getPharmacyId() {
            return pharmacyId;
        }

        public LocationModel getPharmacyLocation() {
            return pharmacyLocation;
        }

        public String getPharmacyMetric() {
            return pharmacyDistanceMetric;
        }

        public String getPharmacyName() {
            return pharmacyName;
        }

        public String getPharmacyPhone() {
            return pharmacyPhone;
        }
        //endregion

        //region SETTER
        public void setPharmacyAddress(String pharmacyAddress) {
            this.pharmacyAddress = pharmacyAddress;
        }

        public void setPharmacyDistance(String pharmacyDistance) {
            this.pharmacyDistance = pharmacyDistance;
        }

        public void setPharmacyDistrict(String pharmacyDistrict) {
            this.pharmacyDistrict = pharmacyDistrict;
        }

        public void setPharmacyId(long pharmacyId) {
            this.pharmacyId = pharmacyId;
        }

        public void setPharmacyLocation(LocationModel pharmacyLocation) {
            this.pharmacyLocation = pharmacyLocation;
        }

        public void setPharmacyMetric(String pharmacyDistanceMetric) {
            this.pharmacyDistanceMetric = pharmacyDistanceMetric;
        }

        public void setPharmacyName(String pharmacyName) {
            this.pharmacyName = pharmacyName;
        }

        public void setPharmacyPhone(String pharmacyPhone) {
            this.pharmacyPhone = pharmacyPhone;
        }
        //endregion
    }
    //endregion

}
