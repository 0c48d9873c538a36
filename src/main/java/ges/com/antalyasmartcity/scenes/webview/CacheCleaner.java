package ges.com.antalyasmartcity.scenes.webview;

import android.webkit.WebStorage;

/**
 * Clears what the web screen's pages stored on the device (DOM storage is switched on there), so
 * the next page starts clean.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clear() {
        WebStorage.getInstance().deleteAllData();
    }
}
