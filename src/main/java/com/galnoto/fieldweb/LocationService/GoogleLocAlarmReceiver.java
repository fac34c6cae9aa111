package com.galnoto.fieldweb.LocationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GoogleLocAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver's own context is used if no application context exists.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        // Any exception from startService is caught here, so the broadcast finishes without
        // crashing.
        try {
            Intent serviceCheckIntent = new Intent(appContext,GoogleLocationService.class);
            appContext.startService(serviceCheckIntent);
        } catch (Exception e) {
            String error = e.getMessage();
        }
    }
}
