/*
 * Builds a high-priority notification for a push message and posts it under the caller's numeric
 * id. A tap opens the app through a PendingIntent that carries the raw payload.
 */
package com.galnoto.fieldweb.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galnoto.fieldweb.FieldWeb.SplashActivity;
import com.galnoto.fieldweb.R;

/**
 * Shows a push message received in the foreground as a local notification. A tap opens the app
 * the way a background push does: SplashActivity with the payload in the "dataMessage" extra.
 */
public class NotificationHelper {

    /**
     * @param notificationId the notification's id, a number in text form
     */
    public void showNotification(Context context, String title, String body, String notificationId, String payload) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        // Creates the channel on Android O and later with high importance, so the notification can
        // appear as a heads-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, SplashActivity.class);
        // Clearing the task means a tap starts SplashActivity in a fresh task rather than on top
        // of screens already open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("dataMessage", payload);
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent whose extras are replaced, so a tap on any of them carries the newest
        // payload; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.fw_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        try {
            // A notification posted with an id already in use replaces the earlier one; an id that
            // isn't a number throws NumberFormatException out of this method.
            NotificationManagerCompat.from(context).notify(Integer.parseInt(notificationId), builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted
            FWLogger.logInfo("NotificationHelper", "Notification not shown: " + e.getMessage());
        }
    }
}
