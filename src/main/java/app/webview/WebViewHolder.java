package app.webview;

import com.downloader.OnCancelListener;

import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

/**
 * Holds the web view activity; as a download cancel listener it does nothing on cancel.
 */
public final class WebViewHolder implements OnCancelListener {
    private final WebViewActivity activity;

    public WebViewHolder(WebViewActivity fragment) {
        this.activity = fragment;
    }

    @Override
    public void onCancel() {
    }


}
