package app.core.common.data.download;

import android.view.View;

import com.downloader.OnCancelListener;

import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

/**
 * Told when a file download of the web screen is cancelled; the screen's progress overlay then
 * goes away, as it does when the download pauses.
 */
public class DownloadCancelListener implements OnCancelListener {
    public final WebViewActivity activity;

    public DownloadCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.progress.setVisibility(View.GONE);
    }
}
