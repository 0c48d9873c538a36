// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: the listener that receives a request's reply as text.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Called on the main thread: onResponse for a 2xx reply, onError for anything else. */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
