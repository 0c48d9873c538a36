/*
 * A plain Gson-filled holder for one point of a route's shape: its position and a sequence number
 * giving its order along the line.
 */
package ges.com.antalyasmartcity.api.models.transport.routes;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

public class ShapesModel {

    public int sequence;

    public LocationModel location;

    public LocationModel getLocation() {
        return location;
    }

    public int getSequence() {
        return sequence;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
