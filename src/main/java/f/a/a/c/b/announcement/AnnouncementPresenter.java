/*
 * Loads announcements either as a list for one category or as a single announcement. The choice
 * depends on whether announcementId is null when the reply arrives. loadByCategory stores the
 * category id as text and requests the list endpoint. The listener caches the list per category,
 * or caches the single detail under its detail URL, and passes the result to the callback's
 * onFailure. Every failure path reports "ANNOUNCEMENT_FAIL" through onSuccess, and showMessage
 * follows any parsed reply.
 */
package f.a.a.c.b.announcement;

import timber.log.Timber;

import com.androidnetworking.interfaces.StringRequestListener;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.api.ResponseHandler;
import app.api.ServiceResponse;
import app.prefs.FragmentHost;
import com.google.gson.Gson;

import ges.com.antalyasmartcity.api.models.announcement.AnnouncmentModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class AnnouncementPresenter extends ResponseHandler {
    public ResponseCallback listView;
    public FragmentHost loadingView;
    /**
     * Kept as text because it is also the cache key for saveAnnouncements.
     */
    public String categoryId = "";
    /**
     * null selects list handling in the listener; any other value makes it parse result as one
     * object.
     */
    public String announcementId = null;
    public String endpoint = "";
    /**
     * Address of one announcement: the caller appends the id and sets announcementId to match.
     */
    public String detailUrl = Endpoints.announcementDetailUrl;

    public AnnouncementPresenter(ResponseCallback listView, FragmentHost loadingView) {
        super();
        this.listView = listView;
        this.loadingView = loadingView;
        endpoint = Endpoints.announcementsUrl;
    }

    public void loadByCategory(int categoryId) {
        // Example: 5 becomes "5", which is used both as the categoryId query value and as the
        // cache key.
        this.categoryId = categoryId + "";
        HashMap<String, String> seql = new HashMap<>();
        seql.put("categoryId", this.categoryId);
        // Only categoryId is sent. announcementId is not reset here, so it must already be null
        // for the reply to be read as a list.
        scRestManager.get(endpoint, seql, endpoint, responseListener);
    }

    public StringRequestListener responseListener = new StringRequestListener() {
        @Override
        public void onResponse(String ress) {
            loadingView.showNavigation();
            Timber.d("ress \n" + ress);
            ServiceResponse serviceResponse = new Gson().fromJson(ress, ServiceResponse.class);
            if (serviceResponse.isSuccess()) {
                try {
                    if (announcementId == null) {
                        String announcementsArr = new JSONObject(ress).getJSONObject("result").getJSONArray("announcements").toString();
                        AnnouncmentModel[] eventsModel = new Gson().fromJson(announcementsArr, AnnouncmentModel[].class);
                        ArrayList<AnnouncmentModel> list = new ArrayList<>(Arrays.asList(eventsModel));

                        tinyDB.saveAnnouncements(list, categoryId);

                        listView.onFailure(list);
                    } else {
                        // In detail mode result is an object, read here as raw JSON text and then
                        // mapped by Gson.
                        String announcementObject = new JSONObject(ress).getString("result");
                        GenericDetailModel eventModel = new Gson().fromJson(announcementObject, GenericDetailModel.class);

                        // Cached under announcementDetailUrl with the id appended, so id "12" adds
                        // "12" to that URL.
                        tinyDB.saveDetailAt(eventModel, Endpoints.announcementDetailUrl + announcementId);

                        listView.onFailure(eventModel);
                    }
                } catch (Exception e) {
                    // No stack trace is printed; parse errors in both list and detail mode land
                    // here.
                    listView.onSuccess("ANNOUNCEMENT_FAIL");
                }
            } else {
                // status -116 on a category list: cache an empty list
                if (announcementId == null && serviceResponse.status.equals("-116")) {
                    tinyDB.saveAnnouncements(new ArrayList<AnnouncmentModel>(), categoryId);
                }
                listView.onSuccess("ANNOUNCEMENT_FAIL");
            }
            showMessage(serviceResponse, listView);
        }

        @Override
        public void onError(com.androidnetworking.error.ANError message) {
            listView.onSuccess("ANNOUNCEMENT_FAIL");
            loadingView.showNavigation();
            checkResponse(message, listView);
        }
    };
}
