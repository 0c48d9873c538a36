/*
 * Carries one live bus entry: its id, display name, route code, plate, arrival text, stops still
 * to go and current location. Each accessor only reads or writes the matching public field.
 */
package ges.com.antalyasmartcity.api.models.transport;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

public class BusDetailModel {
    public int busId;
    public String displayName, routeCode, plateNumber;
    /**
     * Kept as text, so any unit or wording comes from the source unchanged and is never parsed
     * here.
     */
    public String arrivesIn;
    /**
     * An int field that is never set reads as 0, which looks the same as a bus with no stops left.
     */
    public int remainingStops;
    public LocationModel location;

    public int getBusId() {
        return busId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getArrivesIn() {
        return arrivesIn;
    }

    public int getRemainingStops() {
        return remainingStops;
    }

    public LocationModel getLocation() {
        return location;
    }

    public void setArrivesIn(String arrivesIn) {
        this.arrivesIn = arrivesIn;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemainingStops(int remainingStops) {
        this.remainingStops = remainingStops;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }
}
