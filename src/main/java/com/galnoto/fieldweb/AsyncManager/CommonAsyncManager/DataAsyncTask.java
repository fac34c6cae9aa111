/*
 * Runs one HTTP call through URLConnectionRequest in doInBackground. The DataOperation chooses the
 * request builder and the send method. doInBackground returns either the response or the exception
 * it caught, and onPostExecute picks the callback on the main thread.
 */
package com.galnoto.fieldweb.AsyncManager.CommonAsyncManager;

import android.content.Context;
import android.os.AsyncTask;

import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.Util.FWLogger;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one request to an API endpoint off the main thread and reports the outcome to a
 * DataCallBack: onSuccess with the response for HTTP 200, else onFailed with the response or the
 * exception. GET and DELETE take the data as the query string; the other operations post it as a
 * JSON body (a JSON array for WEBAPI_POST_TELECMI).
 */
public class DataAsyncTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = DataAsyncTask.class.getSimpleName();

    private final Context mContext;
    private final DataOperation mOperation;
    private final String mData;
    private final String mEndpoint;
    private final DataCallBack mCallBack;

    public DataAsyncTask(Context context, DataOperation operation, String data, String endpoint, DataCallBack callBack) {
        mContext = context;
        mOperation = operation;
        mData = data;
        mEndpoint = endpoint;
        mCallBack = callBack;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        // Any failure, including a JSON parse error on mData, is caught and returned, so a
        // callback still runs.
        try {
            URLConnectionRequest url = new URLConnectionRequest();
            Request request;
            switch (mOperation) {
                case GET:
                    // GET and DELETE build no body; mData is passed to the send call unchanged.
                    request = RequestBuilder.buildRequest(mContext, mEndpoint, null);
                    return url.sendGetRequest(request.getmURL(), request.getmHeader(), mData, request.getToken());
                case DELETE:
                    request = RequestBuilder.buildRequest(mContext, mEndpoint, null);
                    return url.sendDeleteRequest(request.getmURL(), request.getmHeader(), mData, request.getToken());
                case WEBAPI_POST_TELECMI:
                    // mData must parse as a JSON array here. The parsed array only feeds the
                    // builder; the raw mData string is what gets sent.
                    request = RequestBuilder.TeleCMIbuildArrayRequest(mContext, mEndpoint, new JSONArray(mData));
                    return url.sendPostRequest(request.getmURL(), request.getmHeader(), mData, request.getToken());
                case PUT:
                    request = RequestBuilder.buildRequest(mContext, mEndpoint, new JSONObject(mData));
                    return url.sendPutRequest(request.getmURL(), request.getmHeader(), mData, request.getToken());
                default:
                    // POST and any other operation need mData to parse as a JSON object, else the
                    // JSONException reaches onFailed.
                    request = RequestBuilder.buildRequest(mContext, mEndpoint, new JSONObject(mData));
                    return url.sendPostRequest(request.getmURL(), request.getmHeader(), mData, request.getToken());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Request " + mEndpoint + " failed: " + e.getMessage());
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Only 200 counts as success: a 201 response and a returned exception both go to onFailed,
        // which must check the object's type.
        if (result instanceof URLConnectionResponse
                && ((URLConnectionResponse) result).statusCode == HttpURLConnection.HTTP_OK) {
            mCallBack.onSuccess(result);
        } else {
            mCallBack.onFailed(result);
        }
    }
}
