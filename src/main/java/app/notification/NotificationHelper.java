/*
 * Registers the app's two notification channels and builds notifications for them, caching the
 * system NotificationManager lazily. Construction creates a default-importance private channel
 * "default" and a high-importance public channel "second", both named after the app;
 * buildNotification always targets "second".
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import ges.com.antalyasmartcity.R;

public class NotificationHelper extends ContextWrapper {
    public NotificationManager notificationManager;

    /**
     * NotificationChannel needs Android 8.0 (API 26) or later; creating a channel whose id already
     * exists keeps the user's settings for it.
     */
    public NotificationHelper(Context context) {
        super(context);

        String channelName = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel =  new NotificationChannel("default", channelName, importance);

        channel.setLightColor(Color.GREEN);
        // On a secure lock screen, this channel's notifications show without their content.
        int visibility = Notification.VISIBILITY_PRIVATE;
        channel.setLockscreenVisibility(visibility);

        getNotificationManager().createNotificationChannel(channel);


        String channelName2 = getString(R.string.app_name);
        int importance2 = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel2 =  new NotificationChannel("second", channelName2, importance2);

        channel2.setLightColor(Color.BLUE);
        int visibility2 = Notification.VISIBILITY_PUBLIC ;
        channel2.setLockscreenVisibility(visibility2);

        getNotificationManager().createNotificationChannel(channel2);

    }

    /**
     * Returns a builder, not a posted notification: the caller still passes build() to the
     * manager's notify. Tapping fires the intent and dismisses the notification.
     */
    public Notification.Builder buildNotification(String title, String content, PendingIntent intent) {
        return new Notification.Builder(getApplicationContext(), "second")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(ges.com.antalyasmartcity.R.mipmap.ic_abblogo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), ges.com.antalyasmartcity.R.mipmap.ic_abblogo))
                .setContentIntent(intent)
                .setAutoCancel(true);
    }


    public final NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

}
