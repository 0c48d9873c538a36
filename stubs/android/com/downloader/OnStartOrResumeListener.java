package com.downloader;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * Told when a download starts.
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
