package ges.com.antalyasmartcity.api.models.announcement;

/**
 * One city announcement from result.announcements, cached per category. It has the shape of its
 * transport sibling, TransportAnnouncementsModel; the id opens the announcement detail.
 */
public class AnnouncmentModel {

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
