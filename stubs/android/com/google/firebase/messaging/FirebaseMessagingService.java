package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
 * which the registry does not serve. There is no push server: the service is a plain Service whose
 * two callbacks run when a message or a new token is handed to it (onMessageReceived / onNewToken),
 * with the same empty default bodies as the library.
 */
public class FirebaseMessagingService extends Service {

    /** Called when a new registration token is issued. */
    public void onNewToken(String token) {
    }

    /** Called for each message that reaches the app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
