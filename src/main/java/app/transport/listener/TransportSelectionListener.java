package app.transport.listener;

import ges.com.antalyasmartcity.api.models.transport.routes.RouteModel;
import ges.com.antalyasmartcity.api.models.transport.stops.StopModel;

/**
 * Receives the route or stop that was selected.
 */
public interface TransportSelectionListener {

    void onRouteSelected(final RouteModel route);

    void onStopSelected(final StopModel stop);

}
