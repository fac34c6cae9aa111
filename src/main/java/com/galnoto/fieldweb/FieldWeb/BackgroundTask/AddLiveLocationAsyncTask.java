/*
 * Sends the device's current position to the server as a live-location update. doInBackground
 * reads a user id, a latitude and a longitude from its parameters in that order, wraps them in one
 * JSON object and posts it through a request built by RequestBuilder. The reply is kept in
 * mUrlConnectionResponse for onPostExecute, which notifies the listener only on a true result. The
 * task returns true only for HTTP 200, false for other statuses or any exception, and null when
 * the base class check fails.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class AddLiveLocationAsyncTask extends BaseAsyncTask {

    protected static String TAG = AddLiveLocationAsyncTask.class.getSimpleName();

    public AddLiveLocationAsyncTask(Context mContext,
                                    Priority mPriority, OnTaskCompleteListener onTaskCompleteListener) {
        // Unlike the other tasks, this one passes a third argument, false, to the base
        // constructor.
        super(mContext, mPriority, false);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        if (super.doInBackground(null)) {
            try {
                boolean result = false;
                Gson gson = new Gson();
                // The casts unbox an Integer and two Doubles; a parameter of another type throws
                // ClassCastException, which the outer catch turns into a false result.
                int userId = (int) params[0];
                double lat = (double) params[1];
                double lon = (double) params[2];
                JSONObject jsonObject = null;
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserId", userId);
                    // Coordinates go out as strings, so a latitude of 12.5 is sent as "12.5"
                    // rather than as a JSON number.
                    json.put("Latitude", String.valueOf(lat));
                    json.put("Longitude", String.valueOf(lon));
                    jsonObject = json;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject.toString());
                if (jsonObject == null) {
                    return result;
                }
                URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();
                if (jsonObject != null) {
                    Request request = RequestBuilder.buildRequest(mContext, "Task/AddLiveLocation", jsonObject);
                    // The body comes from the request's data, which the builder was given as
                    // jsonObject, rather than from jsonObject directly.
                    mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(request.getmURL(), request.getmHeader(), request.getmData().toString(), request.getToken());
                    if (mUrlConnectionResponse != null) {
                        if (mUrlConnectionResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            result = true;
                        }
                    }
                }
                return result;
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in background service");
                e.printStackTrace();
                return false;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean != null && mUrlConnectionResponse != null) {
            if (mUrlConnectionResponse.statusCode != 999) {
                if (aBoolean && onTaskCompleteListener != null) {
                    // The listener receives "LocationUpdateToServer" as the tag for this request.
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "LocationUpdateToServer");
                }
            }
        }
    }
}
