package ges.com.antalyasmartcity.api.models.transport.alarm;

import com.google.gson.annotations.SerializedName;

/**
 * One bus-arrival alarm from result.alarms. The days are one text of 1-based day ids joined by
 * "-", e.g. "1-3-5", under the same "days" name that TransportAlarmRequest sends; the hour is
 * the "HH:mm" text the user picked.
 */
public class AlarmModel {

    public int id;

    public String title;

    public String routeId;

    public String routeName;

    public String stopId;

    public String stopName;

    @SerializedName("days")
    public String day;

    public String hour;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public String getTitle() {
        return title;
    }
}
