package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase:firebase-messaging),
 * which the registry does not serve. There is no push server: like the library, the service is
 * started with a "com.google.firebase.MESSAGING_EVENT" intent whose extras are the message (handed to
 * onMessageReceived), or with a "com.google.firebase.messaging.NEW_TOKEN" intent whose "token"
 * extra is a new registration token (handed to onNewToken). Both callbacks have the library's
 * empty default bodies.
 */
public class FirebaseMessagingService extends Service {

    /** Called when a new registration token is issued. */
    public void onNewToken(String token) {
    }

    /** Called for each message that reaches the app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
