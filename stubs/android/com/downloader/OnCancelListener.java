package com.downloader;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * Told when a download is cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
