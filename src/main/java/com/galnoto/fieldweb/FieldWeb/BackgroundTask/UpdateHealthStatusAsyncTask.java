/*
 * Posts a health-and-safety status update built from an object the caller supplies, and notifies a
 * listener on success. Gson turns the first parameter into JSON, which is sent as the POST body.
 * RequestBuilder, given null data, provides only the URL, headers and token. The response is held
 * in the inherited mUrlConnectionResponse between the background step and onPostExecute, which
 * calls the listener with "UpdateHealthAndSafetyStatus" only for a true result.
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

public class UpdateHealthStatusAsyncTask extends BaseAsyncTask {

    /**
     * Unlike the static TAG in the sibling tasks, this is an instance field; its value is the same
     * simple class name.
     */
    protected String TAG = UpdateHealthStatusAsyncTask.class.getSimpleName();

    public UpdateHealthStatusAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Null means the base-class precondition failed and nothing was sent.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                // Any exception from serialization or from the request is caught below and turned
                // into false.
                String data = new Gson().toJson(params[0]);

                // Rejects an empty serialization before any network work is done.
                if(data!=null && !data.equalsIgnoreCase("")){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (data != null) {
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "HealthAndSafety/UpdateHealthAndSafetyStatus", null);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                data, requestInfo.getToken());
                        // A status other than 200 leaves false, so the listener is not called even
                        // though the response is kept.
                        if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            bReturn = true;
                        }
                    }

                }


            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in background service");
                e.printStackTrace();
                bReturn = false;
            }
        }
        return bReturn;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Requires a true result, a stored response and a status other than 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,
                            "UpdateHealthAndSafetyStatus");
        }
    }
}
