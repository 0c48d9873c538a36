/*
 * Gson-mapped record for a transit stop, also used for the stop entries in route-detail and
 * stop-list replies, so which fields are filled depends on the reply that produced it. It carries
 * the stop's name, position, distance, route identity, buses and a favourite flag. Each field has
 * a plain getter and setter, and only stopCode has a special JSON mapping. Fields absent from the
 * JSON stay null, or false for userFavorited.
 */
package ges.com.antalyasmartcity.api.models.transport.stops;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;
import ges.com.antalyasmartcity.api.models.transport.BusDetailModel;

import java.util.ArrayList;

public class StopModel {

    /**
     * Two position fields, stopLocation and location, exist side by side with their own accessors.
     * Neither is derived from the other.
     */
    public LocationModel stopLocation;

    public String routeLongName;

    public boolean userFavorited;

    /**
     * Kept as text apart from stopDistance, and this class never combines the two.
     */
    public String stopDistanceMetric;

    public LocationModel location;

    public String routeId;

    /**
     * Null when the reply has no buses array, so callers of getBuses must handle null as well as
     * an empty list.
     */
    public ArrayList<BusDetailModel> buses;

    public String title;

    /**
     * Gson fills this field from either the stopCode key or the stopId key, so replies using
     * either name map to the same field. If both keys appear, the one read last wins.
     */
    @SerializedName(value = "stopCode", alternate = "stopId")
    public String stopCode;

    public String routeShortName;

    public String stopName;

    /**
     * A boxed Double, so a missing distance stays null instead of becoming 0.
     */
    public Double stopDistance;

    public ArrayList<BusDetailModel> getBuses() {
        return buses;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteLongName() {
        return routeLongName;
    }

    public String getRouteShortName() {
        return routeShortName;
    }

    public String getStopCode() {
        return stopCode;
    }

    public Double getStopDistance() {
        return stopDistance;
    }

    public String getStopDistanceMetric() {
        return stopDistanceMetric;
    }

    public LocationModel getStopLocation() {
        return stopLocation;
    }

    public String getStopName() {
        return stopName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUserFavorited() {
        return userFavorited;
    }

    public void setBuses(ArrayList<BusDetailModel> buses) {
        this.buses = buses;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteLongName(String routeLongName) {
        this.routeLongName = routeLongName;
    }

    public void setRouteShortName(String routeShortName) {
        this.routeShortName = routeShortName;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    public void setStopDistance(Double stopDistance) {
        this.stopDistance = stopDistance;
    }

    public void setStopDistanceMetric(String stopDistanceMetric) {
        this.stopDistanceMetric = stopDistanceMetric;
    }

    public void setStopLocation(LocationModel stopLocation) {
        this.stopLocation = stopLocation;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFavorited(boolean userFavorited) {
        this.userFavorited = userFavorited;
    }
}
