package com.galnoto.fieldweb.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class GoogleLocAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver's own context is used if no application context exists.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        // Any exception from the start is caught here, so the broadcast finishes without
        // crashing. From API 26 an alarm may start the service only in the foreground.
        try {
            Intent serviceCheckIntent = new Intent(appContext,GoogleLocationService.class);
            ContextCompat.startForegroundService(appContext, serviceCheckIntent);
        } catch (Exception e) {
            String error = e.getMessage();
        }
    }
}
