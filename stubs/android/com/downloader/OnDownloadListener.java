package com.downloader;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * Told when the file is complete, or that the download failed.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
