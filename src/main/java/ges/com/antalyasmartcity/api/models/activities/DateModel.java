package ges.com.antalyasmartcity.api.models.activities;

/**
 * One date of an event, as listed in a detail's "dates" array. Both values are texts in the form
 * "yyyy-MM-dd HH:mm:ss"; callers format the day and the hour parts separately.
 */
public class DateModel {

    public String day;

    public String hour;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }
}
