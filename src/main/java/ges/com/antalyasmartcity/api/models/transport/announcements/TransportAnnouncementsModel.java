package ges.com.antalyasmartcity.api.models.transport.announcements;

/**
 * One transport announcement from result.announcements. date and hour are both full
 * "yyyy-MM-dd HH:mm:ss" texts; the adapter shows the day from one and the time from the other.
 */
public class TransportAnnouncementsModel {

    public int id;

    public String title;

    public String summary;

    public String date;

    public String hour;

    public String imageLink;

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
