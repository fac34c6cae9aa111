/*
 * Marks notifications as read by posting an object the caller supplies, serialized with Gson, and
 * reports success to a listener. It passes null as the token to sendPostRequest instead of the
 * builder's token. The builder still supplies the URL and headers. The reply is stored in the
 * inherited mUrlConnectionResponse, and onPostExecute forwards it tagged
 * "UpdateNotificationIsRead" only after HTTP 200.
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

public class UpdateNotificationIsReadAsyncTask extends BaseAsyncTask {

    /**
     * A private instance field, unlike the static protected TAG in the sibling tasks.
     */
    private String TAG = UpdateNotificationIsReadAsyncTask.class.getSimpleName();

    public UpdateNotificationIsReadAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Stays null when the base class refuses, so no callback follows.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                String data = new Gson().toJson(params[0]);

                // Logs the full serialized body before it is sent.
                FWLogger.logInfo(TAG, data);

                if(data!=null && !data.equalsIgnoreCase("")){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (data != null) {
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Notification/UpdateNotificationIsReadStatus", null);
                        // The token argument is null rather than requestInfo.getToken(); the URL
                        // and headers still come from the builder.
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                data, null);
                        // Only status 200 sets true.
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
        // The listener is called only for true, a stored response and a status other than 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "UpdateNotificationIsRead");
        }
    }
}
