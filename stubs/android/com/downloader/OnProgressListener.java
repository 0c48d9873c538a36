package com.downloader;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * Told how many bytes have arrived so far.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
