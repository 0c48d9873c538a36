/*
 * Static helpers, each wrapping a short, frequently repeated sequence: Gson parsing, which builds
 * a new Gson on every call, a one-entry map, string building, text comparison, screen titles and
 * list setup. None of them keeps state between calls.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.prefs.FragmentHost;
import app.prefs.SharedPrefsStore;

import java.util.HashMap;

/**
 * The short code sequences that many screens and requests repeat: one method for each shape.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * A reply has come, so the host's navigation shows again before the reply is read.
     */
    public static <T> T fromJson(FragmentHost host, String json, Class<T> type) {
        host.showNavigation();
        return new Gson().fromJson(json, type);
    }

    public static Gson gsonFor(SharedPrefsStore store, String key) {
        // Called for its effect on the store; the returned Gson does not depend on the key.
        store.checkKey(key);
        return new Gson();
    }

    public static HashMap<String, String> singleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static StringBuilder urlBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The builder is changed as well as read, so repeated calls add up, e.g. a builder holding
     * "a/" with 5 and "/x" becomes and returns "a/5/x".
     */
    public static String append(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    public static boolean textEquals(TextView field, String text) {
        // Exact and case-sensitive comparison of the current text.
        return field.getText().toString().equals(text);
    }

    public static void setTitle(View root, int titleRes, TextView title) {
        title.setText(root.getContext().getString(titleRes));
    }

    public static void setUpList(RecyclerView list) {
        // A LinearLayoutManager with default settings, so the list is vertical.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    }
}
