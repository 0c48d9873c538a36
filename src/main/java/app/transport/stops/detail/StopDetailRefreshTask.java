/*
 * Timer job for the stop detail screen: each run refreshes the screen and then requests the stop's
 * details again by its stop code.
 */
package app.transport.stops.detail;

import ges.com.antalyasmartcity.scenes.transport.stops.detail.TransportStopsDetailFragment;

import java.util.TimerTask;

public class StopDetailRefreshTask extends TimerTask {

    public final TransportStopsDetailFragment fragment;

    public StopDetailRefreshTask(TransportStopsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Timer tasks run on the timer's own thread, so the view work is posted to the UI thread.
        fragment.activity.runOnUiThread(() -> {
            TransportStopsDetailFragment.refresh(fragment);
            fragment.detailRequest.request(fragment.stop.getStopCode());
        });
    }

}
