/*
 * Checks the core layer against the Application that Robolectric builds for each test and reaches
 * through RuntimeEnvironment. The first and last tests both depend on the NetworkReceiver that the
 * Application registers in onCreate. The last test looks that receiver up and feeds it broadcasts
 * by hand. The preference test parses sample JSON with Gson, saves the lists and reads them back
 * through the same SharedPrefsStore instance. The status test parses reply JSON into
 * ServiceResponse and checks isSuccess on each.
 */
package ges.com.antalyasmartcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;

import app.api.ServiceResponse;
import app.prefs.SharedPrefsStore;
import app.settings.AppSettings;
import app.settings.NetworkReceiver;
import ges.com.antalyasmartcity.api.models.mayor.MayorMessageModel;
import ges.com.antalyasmartcity.api.models.settings.address.CityModel;
import ges.com.antalyasmartcity.helpers.core.GesBaseApplication;

/**
 * The core layer under Robolectric: the Application's start, the preference store's lists, the
 * reply status rule and the connectivity flag.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    @Test
    public void applicationIsGesBaseApplicationAndRegistersConnectivityReceiver() {
        // RuntimeEnvironment returns the Application Robolectric created from the manifest, with
        // onCreate already run, so the instanceof check confirms which class the manifest names.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GesBaseApplication);

        boolean registered = false;
        // The flag turns true only when a registered receiver is a NetworkReceiver and its filter
        // lists the connectivity action. A NetworkReceiver registered for some other action does
        // not count.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NetworkReceiver
                    && wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
                registered = true;
            }
        }
        assertTrue("onCreate registered the CONNECTIVITY_CHANGE receiver", registered);
    }

    @Test
    public void savedListsReadBackUnderTheirKeys() {
        SharedPrefsStore store = new SharedPrefsStore(RuntimeEnvironment.getApplication());

        // The TypeToken keeps the list's element type, which erasure would drop, so Gson builds
        // MayorMessageModel items rather than generic maps.
        ArrayList<MayorMessageModel> messages = new Gson().fromJson(
                "[{\"message\":\"Street light is broken\",\"messageDesc\":\"Forwarded\",\"date\":\"2020-01-02 10:20:30\"},"
                        + "{\"message\":\"Thanks\",\"messageDesc\":\"Read\",\"date\":\"2020-01-03 08:00:00\"}]",
                new TypeToken<ArrayList<MayorMessageModel>>() { }.getType());
        store.saveMayorMessages(messages);
        // The read-back checks both order and fields: the first item's message and description and
        // the second item's date must survive the round trip.
        ArrayList<MayorMessageModel> readMessages = store.getMayorMessages();
        assertEquals(2, readMessages.size());
        assertEquals("Street light is broken", readMessages.get(0).getMessage());
        assertEquals("Forwarded", readMessages.get(0).getMessageDesc());
        assertEquals("2020-01-03 08:00:00", readMessages.get(1).getDate());

        // The address loaders save typed lists through saveObjects; getList reads them by class.
        ArrayList<CityModel> cities = new Gson().fromJson("[{\"cityId\":\"7\",\"cityName\":\"Antalya\"},{\"cityId\":\"15\",\"cityName\":\"Burdur\"}]",
                new TypeToken<ArrayList<CityModel>>() { }.getType());
        store.saveObjects(AppSettings.cityLabel, cities);
        // getList returns a list of Object, so each item is cast back to CityModel. The second
        // item is read to show the saved order is kept.
        ArrayList<Object> readCities = store.getList(AppSettings.cityLabel, CityModel.class);
        assertEquals(2, readCities.size());
        assertEquals("15", ((CityModel) readCities.get(1)).getCityId());
        assertEquals("Burdur", ((CityModel) readCities.get(1)).getCityName());
    }

    @Test
    public void onlyStatus100IsSuccess() {
        Gson gson = new Gson();
        // Success depends on the status string alone: "100" passes even with an empty message,
        // "-116" fails, and a reply with no status field fails too.
        assertTrue(gson.fromJson("{\"status\":\"100\",\"message\":\"\",\"showMessage\":false}", ServiceResponse.class).isSuccess());
        assertFalse(gson.fromJson("{\"status\":\"-116\",\"message\":\"x\",\"showMessage\":true}", ServiceResponse.class).isSuccess());
        assertFalse(gson.fromJson("{\"message\":\"no status\"}", ServiceResponse.class).isSuccess());
    }

    @Test
    public void connectivityBroadcastStoresTheNoConnectivityFlag() {
        GesBaseApplication app = (GesBaseApplication) RuntimeEnvironment.getApplication();
        // The receiver is taken from the registrations made in onCreate, which the first test
        // checks. If none is found it stays null and the onReceive call below throws.
        NetworkReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof NetworkReceiver) {
                receiver = (NetworkReceiver) wrapper.getBroadcastReceiver();
            }
        }

        // Android hands a receiver registered on the Application that Application as its context
        // (Robolectric's broadcast delivery passes the base context instead), so it is called
        // here the way the platform calls it.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertTrue("connection lost is stored as true", app.getOffline());

        // Without EXTRA_NO_CONNECTIVITY the stored flag goes back to false, so the same receiver
        // clears the offline state set by the previous broadcast.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse("a broadcast without the extra counts as connected", app.getOffline());
    }
}
