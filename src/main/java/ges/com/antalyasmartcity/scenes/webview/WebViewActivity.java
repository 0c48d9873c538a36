/*
 * Shows the page named by the "url" extra in a WebView, with the upper-cased "title" extra as its
 * heading and a progress overlay during loading. A link containing "download:" is not loaded. The
 * text after the marker goes into downloadUrl, Dexter asks for write-storage permission, and
 * downloadFile saves the file with PRDownloader. A permanent denial opens a permission dialog with
 * code 98, and a result carrying that code reruns the check. Back walks the WebView history first,
 * and only then clears the cache and finishes.
 */
package ges.com.antalyasmartcity.scenes.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.common.data.download.DownloadCancelListener;
import app.prefs.ConnectivityActivity;
import app.ui.dialog.AppDialog;

import butterknife.ButterKnife;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import ges.com.antalyasmartcity.R;

import java.util.Date;
import java.util.List;

public class WebViewActivity extends ConnectivityActivity {

    /**
     * Taken from the "url" intent extra in onCreate.
     */
    public String url;

    public RelativeLayout progress;

    public WebView webView;

    public TextView title;

    public ImageView back;

    public ImageView menu;

    /**
     * Self reference set in onCreate and returned by the static getActivity, which returns null
     * before onCreate.
     */
    public Activity activity;

    /**
     * Written in shouldOverrideUrlLoading and read after the permission check completes, so the
     * asynchronous callback can reach it.
     */
    public String downloadUrl;

    /**
     * Saves into the external "download" folder as "abb_<millis>.jpg", so each call gets a new
     * name unless two calls fall in the same millisecond. The two lambdas show and hide the
     * progress overlay, and so does the end of the download.
     */
    public final void downloadFile(String url) {
        final String name = "abb_"
                + new Date().getTime() + ".jpg";
        // Built from the external storage directory's string form plus "/download/".
        String path = Environment.getExternalStorageDirectory() + "/download/";
        final DownloadRequestBuilder downloadRequest = PRDownloader.download(url, path, name);

        DownloadRequest downloadTask = downloadRequest.build();

        downloadTask.setOnStartOrResumeListener(() -> progress.setVisibility(View.VISIBLE));

        downloadTask.setOnPauseListener(() -> progress.setVisibility(View.GONE));

        downloadTask.setOnCancelListener(new DownloadCancelListener(this));

        downloadTask.setOnProgressListener(progress -> {
        });

        // Register the request in the queue and hand it to the download executor.
        downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(com.downloader.Error error) {
                progress.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Each back press moves one page back in the history. It finishes only once the history is
        // empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            progress.setVisibility(View.GONE);
            CacheCleaner.clear();
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_fragment);
        // Must follow setContentView, because binding looks views up in that layout.
        ButterKnife.bind(this);

        // Resolves the storage directory; the resulting path is not used.
        Context context = getApplicationContext();
        (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0] :
                context.getApplicationContext().getFilesDir()).getAbsolutePath();

        activity = this;

        menu.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(v -> onBackPressed());

        Bundle b = getIntent().getExtras();

        // The title is read only when a "url" extra exists.
        if (b != null && b.get("url") != null) {
            url = b.getString("url");
            title.setText(b.getString("title").toUpperCase());

        } else {
            this.finish();
        }

        // JavaScript and DOM storage let scripted pages run. Overview mode with a wide viewport
        // fits the page to the screen width, and zoom stays available by pinch with no on-screen
        // controls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Every load goes to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Shown before loading and hidden in onPageFinished.
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The marker can appear anywhere in the address. For "download:abc" the split
                // gives "" and "abc", the length is 2, and "abc" is stored. Returning true keeps
                // the WebView from loading that address.
                if (url.split("download:").length > 1) {
                    downloadUrl = url.split("download:")[1];
                    downloadWithPermission();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the overlay that was shown before loadUrl.
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

        });
    }

    public static Activity getActivity(WebViewActivity webViewActivity) {
        // Return the activity.
        return webViewActivity.activity;
    }

    public void downloadWithPermission() {
        // Outcomes: if granted, the download starts. If permanently denied, the dialog opens. Any
        // other denial does nothing.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    downloadFile(downloadUrl);
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    AppDialog.showPermissionDialog(WebViewActivity.this,
                            WebViewActivity.this.getString(R.string.permission_content),
                            98);

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system request without showing a rationale first.
                token.continuePermissionRequest();
            }
        }).check();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats the check for code 98 whatever resultCode is, so the download starts if
        // permission is now granted.
        if (requestCode == 98) {
            this.downloadWithPermission();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        progress.setVisibility(View.GONE);
    }
}
