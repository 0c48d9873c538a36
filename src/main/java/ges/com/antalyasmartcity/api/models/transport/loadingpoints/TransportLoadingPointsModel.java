/*
 * Describes the shape of the loading points reply: a wrapper holding a list of LoadingPoint
 * entries. Each entry has a name, an address, a distance, a distance unit, a numeric id and a
 * LocationModel. TransportLoadingPointsRequest fills this with Gson from the reply's result field
 * and also serializes it back to JSON for storage, so the field names must match the server's
 * keys. The accessors read and write fields without any validation.
 */
package ges.com.antalyasmartcity.api.models.transport.loadingpoints;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.util.ArrayList;

public class TransportLoadingPointsModel {

    /**
     * Stays null when the reply has no loadingPoints key, and getLoadingPoints then returns null
     * rather than an empty list.
     */
    public ArrayList<LoadingPoint> loadingPoints;

    public ArrayList<LoadingPoint> getLoadingPoints() {
        return this.loadingPoints;
    }

    public void setLoadingPoints(ArrayList<TransportLoadingPointsModel.LoadingPoint> loadingPoints) {
        this.loadingPoints = loadingPoints;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * TransportLoadingPointsModel.
     */
    public class LoadingPoint {

        public String loadingPointAddress;
        public String loadingPointName;
        /**
         * The distance arrives as text and is paired with a separate unit string; nothing here
         * converts it to a number.
         */
        public String loadingPointDistance;
        public String loadingPointDistanceMetric;
        /**
         * A primitive long, so it reads as 0 when the reply omits the id.
         */
        public long loadingPointID;
        public LocationModel loadingPointLocation;

        public String getLoadingPointAddress() {
            return this.loadingPointAddress;
        }

        public String getLoadingPointDistance() {
            return this.loadingPointDistance;
        }

        public String getLoadingPointDistanceMetric() {
            return this.loadingPointDistanceMetric;
        }

        public long getLoadingPointID() {
            return this.loadingPointID;
        }

        public LocationModel getLoadingPointLocation() {
            return this.loadingPointLocation;
        }

        public String getLoadingPointName() {
            return this.loadingPointName;
        }

        public void setLoadingPointAddress(String loadingPointAddress) {
            this.loadingPointAddress = loadingPointAddress;
        }

        public void setLoadingPointDistance(String loadingPointDistance) {
            this.loadingPointDistance = loadingPointDistance;
        }

        public void setLoadingPointDistanceMetric(String loadingPointDistanceMetric) {
            this.loadingPointDistanceMetric = loadingPointDistanceMetric;
        }

        public void setLoadingPointID(long loadingPointID) {
            this.loadingPointID = loadingPointID;
        }

        public void setLoadingPointLocation(LocationModel loadingPointLocation) {
            this.loadingPointLocation = loadingPointLocation;
        }

        public void setLoadingPointName(String loadingPointName) {
            this.loadingPointName = loadingPointName;
        }
    }
}
