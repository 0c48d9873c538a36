/*
 * Holds two lists of LineAndStopModel, one for lines and one for stops. The getters and setters do
 * no checks, so either list stays null until it is set.
 */
package ges.com.antalyasmartcity.api.models.transport.favorities;

import ges.com.antalyasmartcity.api.models.transport.LineAndStopModel;

import java.util.ArrayList;

public class TransportFavoritiesModel {
    public ArrayList<LineAndStopModel> lines;
    public ArrayList<LineAndStopModel> stops;

    public ArrayList<LineAndStopModel> getLines() {
        return lines;
    }

    public ArrayList<LineAndStopModel> getStops() {
        return stops;
    }

    public void setLines(ArrayList<LineAndStopModel> lines) {
        this.lines = lines;
    }

    public void setStops(ArrayList<LineAndStopModel> stops) {
        this.stops = stops;
    }
}
