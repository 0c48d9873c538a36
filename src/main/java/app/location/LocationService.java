/*
 * Tracks the device position through LocationManager and reports each new fix to the server.
 * Construction runs requestLocation, which registers this object for network updates and, when no
 * network fix is cached, for GPS updates, then returns any cached last-known fix. Each update
 * arrives in onLocationChanged. It resolves an address and posts the city, district, neighborhood
 * and coordinates, then stores the fix in AppSettings.currentLocation. Once the post answers, or
 * fails for any reason but cancellation, it hands the fix to the registered callback.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.settings.AppSettings;
import app.ui.maps.AppUtils;

import ges.com.antalyasmartcity.api.models.activities.LocationModel;

import java.util.HashMap;

import status.StatusRequest;

public class LocationService extends Service implements LocationListener {
    /**
     * Used for the system location service, the secure settings lookup and address resolution; it
     * is assigned before the constructor calls requestLocation, which needs it.
     */
    public final Context context;
    /**
     * Provider states as captured by the latest requestLocation call; toggling a provider later
     * does not refresh them, since onProviderEnabled and onProviderDisabled do nothing.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    /**
     * Cached last-known fix filled only by requestLocation; onLocationChanged does not update it.
     */
    public Location lastLocation;
    public LocationManager locationManager;
    /**
     * When null, fixes are still posted and stored, but nobody is notified.
     */
    public LocationCallback callback;
    public LocationService(Context context){
        this.context = context;
        requestLocation();
    }
    /**
     * Returns the cached fix, or null when nothing is cached. Any exception, such as a
     * SecurityException when location permission is missing, is printed and swallowed, so callers
     * see only the return value.
     */
    @SuppressLint("MissingPermission")
    public Location requestLocation(){
        try{
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if(gpsEnabled || networkEnabled){
                if(networkEnabled){
                    // Callbacks come at most every 30 000 ms (1000 * 30) and only after at least
                    // 500 m of movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000* 30 , 500, this);
                    Log.d("Network", "Network");
                    if(locationManager != null){
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if(lastLocation != null){
                            lastLocation.getLatitude();
                            lastLocation.getLongitude();
                        }
                    }
                }
                if(gpsEnabled){
                    // GPS is registered only if lastLocation is still null at this point. With
                    // both providers on and a cached network fix, only network updates arrive.
                    if(lastLocation == null){
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 30 , 500, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if(locationManager != null){
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if(lastLocation != null){
                                lastLocation.getLatitude();
                                lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return lastLocation;
    }

    public boolean isLocationEnabled() {
        // A missing setting reads as 0, which equals LOCATION_MODE_OFF, so it counts as disabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0) != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Binding is not supported; a null binder means no client can bind.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs for every update from either registered provider.
     */
    @Override public void onLocationChanged(Location location) {
        LocationModel locationModel = new LocationModel();
        locationModel.setLatitude(location.getLatitude());
        locationModel.setLongitude(location.getLongitude());
        StatusRequest statusRequest = new StatusRequest();
        // The three area names put into params below are read from the Address returned here.
        Address address = AppUtils.getAddress(this.context, locationModel);
        HashMap<String, Object> params = new HashMap<>();

        params.put("cityName", address.getAdminArea());
        params.put("districtName", address.getSubAdminArea());
        params.put("neighborhoodName", address.getSubLocality());
        params.put("locationLatitude", locationModel.getLatitude());
        params.put("locationLongitude", locationModel.getLongitude());

        // The screens' nearby requests carry no position, so the callback waits until the server
        // has answered this report.
        statusRequest.callback = new StringRequestListener() {
            @Override public void onResponse(String json) {
                if(callback != null){
                    callback.onLocationChanged(location);
                }
            }

            @Override public void onError(ANError apiError) {
                // A report that failed still hands the fix on; one cancelled as the user left does not.
                if (!ANError.REQUEST_CANCELLED_ERROR.equals(apiError.getErrorDetail())) onResponse(null);
            }
        };
        statusRequest.scRestManager.post(Endpoints.locationUrl, params, Endpoints.locationUrl, statusRequest.callback);
        // The shared current location is set as soon as the post is sent, without waiting for the
        // server, so it holds the newest fix even if the report fails.
        AppSettings.currentLocation = locationModel;
    }

    /**
     * Status changes are ignored; the enabled flags keep their values from requestLocation.
     */
    @Override public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override public void onProviderEnabled(String provider) {

    }

    @Override public void onProviderDisabled(String provider) {

    }



}
