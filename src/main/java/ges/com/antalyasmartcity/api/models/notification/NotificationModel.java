package ges.com.antalyasmartcity.api.models.notification;

/**
 * The payload of a push message (its "data" JSON), which the home screen opens once its content
 * is ready. moduleId picks the screen; the other fields are used only by the modules that need
 * them: url (0), id (detail screens), title, and the route and stop of an alarm (114).
 */
public class NotificationModel {

    public int moduleId;

    public int id;

    public String url;

    public String title;

    public String routeId;

    public String routeName;

    public String stopId;

    public String stopName;

    public int getId() {
        return id;
    }

    public int getModuleId() {
        return moduleId;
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

    public String getUrl() {
        return url;
    }
}
