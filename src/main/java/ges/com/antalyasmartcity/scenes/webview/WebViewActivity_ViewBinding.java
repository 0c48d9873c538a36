/*
 * Connects the title, back button, web view, progress overlay and menu button of a WebViewActivity
 * to layout views by id. findRequiredViewAsType throws when a view is missing or has another type,
 * and unbind leaves the fields set.
 */
package ges.com.antalyasmartcity.scenes.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import ges.com.antalyasmartcity.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity_ViewBinding(WebViewActivity activity, View view) {
        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        activity.back = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back'", ImageView.class);
        activity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        activity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", RelativeLayout.class);
        activity.menu = Utils.findRequiredViewAsType(view, R.id.menu_button, "field 'menu'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
