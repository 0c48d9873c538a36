/*
 * Turns each incoming push message into a notification that opens the app. The message's "data"
 * entry is URL-decoded as UTF-8 and put on an intent for IntroActivity, which is wrapped in a
 * pending intent and posted through NotificationHelper. The helper is created only on Android O
 * and later, and the same version check guards its use, so on older versions nothing is shown.
 */
package ges.com.antalyasmartcity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.notification.NotificationHelper;

import ges.com.antalyasmartcity.scenes.auth.intro.IntroActivity;

import java.net.URLDecoder;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception, such as a null "data" entry failing in URLDecoder.decode, is logged
        // and no notification is shown.
        try {
            Intent intent       = new Intent(getApplicationContext(), IntroActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("data", URLDecoder.decode((String) remoteMessage.getData().get("data"), "UTF-8"));

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras with the newest data; FLAG_ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder n = notificationHelper.buildNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), pendingIntent);
                // Because the id is always 1, each new notification replaces the one still
                // showing.
                notificationHelper.getNotificationManager().notify(1, n.build());
            }
        } catch (Exception e) {
            Timber.e(e, "Could not show notification for push message");
        }
    }

}
