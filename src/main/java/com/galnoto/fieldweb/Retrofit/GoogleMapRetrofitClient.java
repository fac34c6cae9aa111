package com.galnoto.fieldweb.Retrofit;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the map service's web API, for Api.getDirections ("directions/json").
 */
public class GoogleMapRetrofitClient {

    private static final String BASE_URL = System.getProperty("fieldweb.maps_host", "https://maps.googleapis.com") + "/maps/api/";
    private static GoogleMapRetrofitClient mInstance;
    private final Api myApi;

    private GoogleMapRetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static synchronized GoogleMapRetrofitClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GoogleMapRetrofitClient();
        }
        return mInstance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
