/*
 * One shape serves lines, stops and buses. Gson's alternate names let a line object ("lineId",
 * "lineName"...), a stop object ("stopId", "stopName"...) or a bus object ("busId",
 * "displayName"...) fill the same id, name, code and location fields. isLine tells the two main
 * kinds apart. The accessors only read or write fields.
 */
package ges.com.antalyasmartcity.api.models.transport;

import com.google.gson.annotations.SerializedName;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

public class LineAndStopModel {

    /**
     * Gson accepts any one of these keys. If a JSON object holds several, the last one processed
     * wins. For example {"stopId":5} sets id to 5.
     */
    public @SerializedName(value = "lineId", alternate = {"stopId", "busId"})
    int id;

    public @SerializedName(value = "lineName", alternate = {"stopName", "displayName"})
    String name;

    public @SerializedName(value = "lineCode", alternate = {"stopCode", "routeCode"})
    String code;

    /**
     * Buses have no title key, so title stays null for bus JSON.
     */
    public @SerializedName(value = "lineTitle", alternate = "stopTitle")
    String title;

    public @SerializedName(value = "lineLocation", alternate = {"stopLocation", "location"})
    LocationModel location;

    /**
     * These names match BusDetailModel's fields, so bus JSON fills them as well. For line or stop
     * JSON they stay null or 0.
     */
    public String plateNumber;
    public String arrivesIn;
    public int remainingStops;
    /**
     * isLine starts false, so an entry counts as a stop unless JSON or setLine says otherwise.
     * userFavorited has no default and stays null when absent, so check it before unboxing.
     */
    public Boolean isLine = false, userFavorited;

    public String getArrivesIn() {
        return arrivesIn;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public Boolean getLine() {
        return isLine;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getRemainingStops() {
        return remainingStops;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getUserFavorited() {
        return userFavorited;
    }

    public void setArrivesIn(String arrivesIn) {
        this.arrivesIn = arrivesIn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLine(Boolean line) {
        isLine = line;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemainingStops(int remainingStops) {
        this.remainingStops = remainingStops;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFavorited(Boolean userFavorited) {
        this.userFavorited = userFavorited;
    }
}
