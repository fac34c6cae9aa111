package com.galnoto.fieldweb.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galnoto.fieldweb.FieldWeb.SplashActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;

/**
 * Receives TaskReminderService's FWInactiveTaskReminder broadcast and reminds the technician, with
 * a notification that opens the app, that a task of today is inactive.
 */
public class InactiveTaskReminderReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "channel_01";
    private static final int NOTIFICATION_ID = 13;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.fw_logo)
                .setContentTitle(context.getString(R.string.inactive))
                .setContentText("You have a task that is not started yet.")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open, PendingIntent.FLAG_IMMUTABLE));
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted
            FWLogger.logInfo("InactiveTaskReminderReceiver", "Reminder not shown: " + e.getMessage());
        }
    }
}
