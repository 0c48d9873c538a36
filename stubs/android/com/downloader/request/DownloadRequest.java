/*
 * Fetches the body of a GET on url into dirPath/fileName on one shared background thread and posts
 * start, progress, completion and errors to the main thread; PRDownloader can also pause, resume
 * and cancel a download by its id, but this stub has no such calls and never invokes the pause or
 * cancel listeners it keeps.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
 * start() really downloads: the body of a GET on url is written to dirPath/fileName on a
 * background thread over HttpURLConnection, and the listeners are told on the main thread, as the
 * library does.
 */
public class DownloadRequest {

    /** Downloads run one after another on this thread, like the library's network executor. */
    private static final ExecutorService NETWORK_EXECUTOR = Executors.newSingleThreadExecutor();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * Stored but never called in this stub, unlike PRDownloader, which calls these when a download
     * is paused or cancelled.
     */
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Queues the download and returns its id.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        NETWORK_EXECUTOR.submit(this::run);
        return getUniqueId();
    }

    /**
     * The download id is the hash code of the MD5 hex digest of the request's path parts.
     */
    private int getUniqueId() {
        String key = url + File.separator + dirPath + File.separator + fileName;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte value : hash) {
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        return hex.toString().hashCode();
    }

    private void run() {
        if (onStartOrResumeListener != null) {
            mainThread.post(onStartOrResumeListener::onStartOrResume);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status >= 400) {
                deliverError(new Error(true, false));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            dir.mkdirs();
            long written = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(written, total);
                        mainThread.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            mainThread.post(onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            deliverError(new Error(false, true));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverError(Error error) {
        mainThread.post(() -> onDownloadListener.onError(error));
    }
}
