/*
 * Listener that LocationService hands each location fix to once its server report has finished.
 */
package app.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
}
