/*
 * Uploads a history of travelled path points as one JSON array. doInBackground serializes its
 * first parameter with Gson, reparses the text as a JSONArray and posts it through an array
 * request from RequestBuilder. The reply goes into mUrlConnectionResponse, which onPostExecute
 * hands to the listener when the result is true. The result is true only for HTTP 200, false for
 * any other outcome including exceptions, and null when the base class check fails.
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

import org.json.JSONArray;

import java.net.HttpURLConnection;

public class AddTravelledPathHistroyAsyncTask extends BaseAsyncTask {

    protected static String TAG = AddTravelledPathHistroyAsyncTask.class.getSimpleName();

    public AddTravelledPathHistroyAsyncTask(Context mContext, Priority mPriority, OnTaskCompleteListener onTaskCompleteListener) {
        super(mContext, mPriority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        JSONArray jsonArray = null;
        if (super.doInBackground(null)) {
            try {
                boolean result = false;
                Gson gson = new Gson();
                String jsonStr = gson.toJson(params[0]);
                try {
                    // The first parameter must serialize to a JSON array, such as a list of
                    // points; an object or a single value makes this constructor throw, which
                    // leaves jsonArray null so the task returns false without sending.
                    jsonArray = new JSONArray(jsonStr);
                    FWLogger.logInfo(TAG, jsonArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonArray == null) {
                    return result;
                }
                URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();
                if (jsonArray != null) {
                    // buildArrayRequest is used here instead of buildRequest, and the body is read
                    // from getmArrayData on the next line to match it.
                    Request request = RequestBuilder.buildArrayRequest(mContext, "Users/AddPathTravelledHistory", jsonArray);
                    mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(request.getmURL(), request.getmHeader(), request.getmArrayData().toString(), request.getToken());
                    if (mUrlConnectionResponse != null) {
                        if (mUrlConnectionResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            result = true;
                        }
                    }
                }
                // Reaching this point with false means the server answered with a status other
                // than 200 or gave no response.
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
                    // The listener receives "TravelledPathHistory" as the tag for this request.
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "TravelledPathHistory");
                }
            }
        }
    }
}
