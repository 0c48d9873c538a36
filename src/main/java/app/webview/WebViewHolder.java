package app.webview;

import c.f.b_2;

import ges.com.antalyasmartcity.scenes.webview.WebViewActivity;

/**
 * Holds the web view activity; declares no members beyond that reference.
 */
public final class WebViewHolder implements b_2 {
    private final WebViewActivity activity;

    public WebViewHolder(WebViewActivity fragment) {
        this.activity = fragment;
    }


}
