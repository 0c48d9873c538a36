/*
 * Holds one stop's timetable as three lists (Saturday, Sunday and weekdays), each entry pairing an
 * arrival time with a departure time. Gson fills it from the "result" field of the departure times
 * reply. The accessors only read and write the fields.
 */
package ges.com.antalyasmartcity.api.models.transport.departuretimes;

import java.util.ArrayList;

public class DepartureTimesModel {
    /**
     * Each list is null when the reply lacks that key, and empty when the key holds an empty
     * array.
     */
    public ArrayList<Times> saturday;
    public ArrayList<Times> sunday;
    public ArrayList<Times> weekdays;

    public ArrayList<Times> getSaturday() {
        return saturday;
    }

    public ArrayList<Times> getSunday() {
        return sunday;
    }

    public ArrayList<Times> getWeekdays() {
        return weekdays;
    }

    public void setSaturday(ArrayList<Times> saturday) {
        this.saturday = saturday;
    }

    public void setSunday(ArrayList<Times> sunday) {
        this.sunday = sunday;
    }

    public void setWeekdays(ArrayList<Times> weekdays) {
        this.weekdays = weekdays;
    }

    /**
     * Both times are plain strings in whatever format the service sends; nothing here parses or
     * orders them.
     */
    public class Times{
        public String arrivalTime;
        public String departureTime;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }
    }
}
