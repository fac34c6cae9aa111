/*
 * Receives restart broadcasts, such as the one GPSBatteryStatus sends from onDestroy, and starts
 * LocationUpdatesService. On API 26 and up it uses a foreground-service start, and below that a
 * plain start.
 */
package com.galnoto.fieldweb.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;

public class RestarterLocation extends BroadcastReceiver {
    Intent serviceIntent;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Restart the location updates service
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        try {
            serviceIntent = new Intent(context, LocationUpdatesService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        } catch (IllegalStateException e) {
            // Starting a service can throw IllegalStateException when the app may not start it
            // from its current state; the failure is only logged.
            e.getMessage();
            Log.e("RestarterLocation","Failed to start the service");
        }
    }
}
