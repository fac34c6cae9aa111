package com.galnoto.fieldweb.Retrofit;

import android.content.Context;

import com.galnoto.fieldweb.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app's web API, at BuildConfig.PROTOCOL + SERVICE_IP + DIRECTORY.
 * The context is not needed, so callers may pass null (detached fragments do).
 */
public class RetrofitClient {

    private static RetrofitClient mInstance;
    private final Api myApi;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.PROTOCOL + BuildConfig.SERVICE_IP + BuildConfig.DIRECTORY)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public Api getMyApi() {
        return myApi;
    }
}
