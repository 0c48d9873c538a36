package ges.com.antalyasmartcity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.Endpoints;
import app.api.ResponseCallback;
import app.auth.request.LoginRequest;
import app.auth.request.QuickLoginRequest;
import app.auth.request.TokenRequest;
import app.favorite.FavoriteRequest;
import app.favorite.LikeRequest;
import app.net.settings.InteractivitiesRequest;
import app.news.NewsListRequest;
import app.news.NewsSearchRequest;
import app.prefs.FragmentHost;
import app.prefs.SharedPrefsStore;
import app.wish.WishListPresenter;
import app.wish.WishMessagePresenter;
import ges.com.antalyasmartcity.api.models.melveto.MelveToItemModel;
import ges.com.antalyasmartcity.api.models.melveto.MelveToModel;
import ges.com.antalyasmartcity.api.models.news.GenericDetailModel;

/**
 * The app's request classes, called the way its screens call them, through RestManager against
 * the stand-in server: what each callback receives and what the store and the server then hold.
 * Some requests deliver their success through onFailure (and failure through onSuccess) as
 * written; the screens that use them are paired the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /** A screen that records what arrives; LoginRequest and QuickLoginRequest need an Activity. */
    public static class Screen extends Activity implements ResponseCallback {
        final List<Object> successes = new ArrayList<>(), failures = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onSuccess(Object responseObj) {
            successes.add(responseObj);
        }

        @Override
        public void onError(String errorMessage) {
            errors.add(errorMessage);
        }

        @Override
        public void onFailure(Object errRes) {
            failures.add(errRes);
        }

        int count() {
            return successes.size() + failures.size() + errors.size();
        }
    }

    Screen screen;
    SharedPrefsStore store;
    /** The host the requests hand the bottom bar back to; only showNavigation is called. */
    FragmentHost host = (FragmentHost) Proxy.newProxyInstance(FragmentHost.class.getClassLoader(),
            new Class<?>[]{FragmentHost.class}, (proxy, method, args) -> null);

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        // What a ConnectivityActivity's onCreate does: the store is built on this test's application.
        SharedPrefsStore.appContext = RuntimeEnvironment.getApplication();
        SharedPrefsStore.instance = null;
        store = SharedPrefsStore.getInstance();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    /** Runs the request and waits for the next reply to reach the screen. */
    void send(Runnable request) {
        int before = screen.count();
        request.run();
        StandIn.idleUntil(() -> screen.count() > before);
    }

    Object last(List<Object> list) {
        return list.get(list.size() - 1);
    }

    /** IntroActivity's token request: the device gets a userToken, which RestManager sends from then on. */
    void token() {
        send(() -> new TokenRequest(screen).request("firebase-test-id"));
    }

    /** SignInActivity's password login. */
    void login(String phone, String password) {
        send(() -> {
            LoginRequest loginRequest = new LoginRequest(screen);
            HashMap<String, Object> params = new HashMap<>();
            params.put("phoneNumber", phone);
            params.put("password", password);
            loginRequest.scRestManager.post(Endpoints.loginByPasswordUrl, params, Endpoints.loginByPasswordUrl, loginRequest.listener);
        });
    }

    @Test
    public void signInWithPasswordAndWrongPasswordRefused() {
        token();
        assertEquals("TOKEN_SUCCESS", screen.successes.get(0));
        assertFalse(store.prefs.getString("ut", "").isEmpty());

        login("905321112233", "000000");
        assertEquals("Telefon numarası veya şifre hatalı.", screen.errors.get(screen.errors.size() - 1));
        // The device is not signed in: token info says so.
        send(() -> new QuickLoginRequest(screen).request());
        assertEquals("QUICK_FAIL", last(screen.failures));

        login("905321112233", "123456");
        assertEquals("LOGIN_SUCCESS", last(screen.successes));
        assertEquals("tr", store.prefs.getString("language", ""));
        // The server now holds the sign-in for this token, and the user has a quick-login picture.
        send(() -> new QuickLoginRequest(screen).request());
        assertEquals("QUICK_SUCCESS", last(screen.successes));
    }

    @Test
    public void newsCategoryPagesByBlockIndexAndOnlyPageOneIsCached() {
        token();
        NewsListRequest request = new NewsListRequest(screen, host);
        send(() -> request.loadNews(1, 1, ""));
        @SuppressWarnings("unchecked")
        List<GenericDetailModel> first = (List<GenericDetailModel>) last(screen.failures);
        assertFalse(first.isEmpty());
        assertEquals(first.size(), store.getDetailList("NEWS_CATEGORY1").size());

        // The category has fewer than ten items: page 2 is empty and leaves page 1 cached.
        send(() -> request.loadNews(1, 2, ""));
        assertEquals("FAIL", last(screen.successes));
        assertEquals(first.size(), store.getDetailList("NEWS_CATEGORY1").size());
    }

    @Test
    public void newsSearchWithNoHitsFails() {
        token();
        int successes = screen.successes.size();
        NewsSearchRequest searchRequest = new NewsSearchRequest(screen, host);
        HashMap<String, String> keywordParams = new HashMap<>();
        keywordParams.put("keyword", "zzqx-no-such-word");
        send(() -> searchRequest.scRestManager.get(Endpoints.newsSearchUrl, keywordParams, Endpoints.newsSearchUrl, searchRequest.searchCallback));
        assertEquals("NEWS_SEARCH_FAIL", last(screen.failures));
        assertEquals(successes, screen.successes.size());
    }

    /** LikesFragment.loadLikes: type 1 (likes), every module. */
    void loadLikes() {
        InteractivitiesRequest request = new InteractivitiesRequest(screen, host);
        request.type = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("moduleId", "0");
        send(() -> request.scRestManager.get(Endpoints.profileInteractivityUrl, map, Endpoints.profileInteractivityUrl, request.interactivitiesCallback));
    }

    @Test
    public void likeAndFavouriteToggledAndReadBack() {
        token();
        // LikeRequest, FavoriteRequest, NewsListRequest and InteractivitiesRequest report success
        // through onFailure and failure tags through onSuccess, as the screens that use them read them.
        send(() -> new LikeRequest(screen, host, 0).sendLike(10, 102, true));
        assertEquals("LIKE_SUCCESS", last(screen.failures));
        loadLikes();
        assertEquals(102, ((GenericDetailModel) ((List<?>) last(screen.failures)).get(0)).detailId);
        assertEquals(1, store.getUserList(1, 0).size());

        send(() -> new FavoriteRequest(screen, host, 0).sendFavorite(10, 103, true));
        assertEquals("FAV_SUCCESS", last(screen.failures));
        send(() -> new InteractivitiesRequest(screen, host).loadInteractivities(10));
        assertEquals(103, store.getUserList(2, 10).get(0).detailId);

        // Toggled off: the likes list is empty again, and so is what the store holds.
        send(() -> new LikeRequest(screen, host, 0).sendLike(10, 102, false));
        loadLikes();
        assertEquals("INTERACTIVITIES_FAIL", last(screen.successes));
        assertTrue(store.getUserList(1, 0).isEmpty());
    }

    @Test
    public void wishWithAFileIsStoredAndListed() throws Exception {
        token();
        login("905447778899", "654321");
        File photo = File.createTempFile("wish", ".jpg");
        photo.deleteOnExit();
        byte[] bytes = "not really a picture".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        ArrayList<MelveToItemModel> items = new ArrayList<>();
        items.add(new MelveToItemModel(photo, "IMAGE", null, null));

        // As written, the wishes requests report success through onFailure.
        send(() -> new WishMessagePresenter(screen, host).sendMessage(screen, "Kaldırım taşları kırık.", items));
        assertEquals("SUCCESS_SEND_MESSAGE", last(screen.failures));

        WishListPresenter presenter = new WishListPresenter(screen, host);
        send(() -> presenter.scRestManager.get(Endpoints.wishesComplaintsPath, new HashMap<String, String>(), Endpoints.wishesComplaintsPath, presenter.callback));
        MelveToModel wish = (MelveToModel) ((List<?>) last(screen.failures)).get(0);
        assertEquals("Kaldırım taşları kırık.", wish.getContent());
        assertEquals(1, wish.getMedia().size());
        try (InputStream in = new URL(wish.getMedia().get(0)).openStream()) {
            assertArrayEquals(bytes, okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
        }
    }
}
