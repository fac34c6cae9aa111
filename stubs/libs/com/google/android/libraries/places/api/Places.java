// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places), which no
// registry here serves in a version this build can link. Keeps the API key; there is no Google host.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
