package com.galnoto.fieldweb.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Alarm target of the home screen's GPS and battery alarm. It hands the battery level and GPS
 * state carried by the alarm to the GPSBatteryStatus foreground service, which posts them.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context.getApplicationContext(), GPSBatteryStatus.class);
        serviceIntent.putExtra("BatteryStatus", intent.getIntExtra("BatteryStatus", 0));
        serviceIntent.putExtra("GPSStatus", intent.getBooleanExtra("GPSStatus", false));
        try {
            ContextCompat.startForegroundService(context.getApplicationContext(), serviceIntent);
        } catch (IllegalStateException e) {
            Log.e("AlarmReceiver", "Could not start GPSBatteryStatus service", e);
        }
    }
}
