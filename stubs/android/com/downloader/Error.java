package com.downloader;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * Why a download failed: the server answered with an error status, or the connection or the file
 * write failed.
 */
public class Error {
    public final boolean serverError;
    public final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }
}
