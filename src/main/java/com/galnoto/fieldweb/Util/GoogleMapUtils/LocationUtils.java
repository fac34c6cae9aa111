package com.galnoto.fieldweb.Util.GoogleMapUtils;

import android.location.Location;

/**
 * Text forms of a location fix for logs.
 */
public class LocationUtils {

    /**
     * "(latitude, longitude)", or "Unknown location" for a null fix.
     */
    public static String getLocationText(Location location) {
        return location == null ? "Unknown location" :
                "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }
}
