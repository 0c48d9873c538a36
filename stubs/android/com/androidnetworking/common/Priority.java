// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry serves: request priority. The app sends every request as IMMEDIATE, and the stand-in
// starts every request at once.
package com.androidnetworking.common;

public enum Priority {
    IMMEDIATE
}
