package ges.com.antalyasmartcity.api.models.transport.routes;

/**
 * One bus line, as listed under result.routes by the route, favourite and passing-routes replies.
 * The route fields have the same names as in StopModel. title is the name the user gave a
 * favourite; userFavorited stays false when the reply leaves it out.
 */
public class RouteModel {

    public String routeId;

    public String routeShortName;

    public String routeLongName;

    public String agencyName;

    public String title;

    public boolean userFavorited;

    public String getAgencyName() {
        return agencyName;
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

    public String getTitle() {
        return title;
    }

    public boolean isUserFavorited() {
        return userFavorited;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteLongName(String routeLongName) {
        this.routeLongName = routeLongName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFavorited(boolean userFavorited) {
        this.userFavorited = userFavorited;
    }
}
