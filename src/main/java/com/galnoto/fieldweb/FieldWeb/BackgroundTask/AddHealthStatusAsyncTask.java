/*
 * Posts a health-and-safety status to the server: doInBackground serializes the first parameter
 * with Gson and sends it as the raw POST body, and onPostExecute then passes the response to the
 * listener. The two methods share mUrlConnectionResponse, which the background step sets and the
 * completion step reads. The Boolean result is true only for an HTTP 200 reply, false for any
 * other status, a missing response or an exception, and null when the base class check fails.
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

import java.net.HttpURLConnection;

public class AddHealthStatusAsyncTask extends BaseAsyncTask {

    protected static String TAG = AddHealthStatusAsyncTask.class.getSimpleName();

    public AddHealthStatusAsyncTask(Context mContext, Priority mPriority, OnTaskCompleteListener onTaskCompleteListener) {
        super(mContext, mPriority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // A failed base check yields null rather than false, so onPostExecute skips the callback
        // without counting it as a failed send.
        if (super.doInBackground(null)) {
            try {
                boolean result = false;
                Gson gson = new Gson();
                // Gson turns the whole object into one JSON string, and this string, not the
                // request's own data, becomes the POST body.
                String jsonStr = gson.toJson(params[0]);
                if (jsonStr == null || jsonStr.equalsIgnoreCase("")) {
                    return false;
                }
                URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                if (jsonStr != null) {
                    // No data is given to the builder here because the body is passed separately
                    // as jsonStr on the next call.
                    Request request = RequestBuilder.buildRequest(mContext, "HealthAndSafety/AddHealthAndSafetyStatus", null);
                    mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(request.getmURL(), request.getmHeader(), jsonStr, request.getToken());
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
        // The callback fires only when the result is true and the status is not 999.
        if (aBoolean != null && mUrlConnectionResponse != null) {
            if (mUrlConnectionResponse.statusCode != 999) {
                if (aBoolean && onTaskCompleteListener != null) {
                    // The second argument is the tag that names this request for the listener, and
                    // it differs from the endpoint path.
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "AddHealthAndSafetyStatus");
                }
            }
        }
    }

}
