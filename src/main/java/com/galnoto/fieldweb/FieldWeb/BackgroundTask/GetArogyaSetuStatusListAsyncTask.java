/*
 * Requests the Arogya Setu status list for the signed-in user and passes the raw response to a
 * listener. The user id comes from SharedPrefManager rather than from execute arguments, and it
 * only gates the call: the GET carries an empty query string. doInBackground stores the reply in
 * the inherited mUrlConnectionResponse and returns true only for HTTP 200. onPostExecute reads
 * that field and calls the listener with the tag "ArogyaSetuStatusList".
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

public class GetArogyaSetuStatusListAsyncTask extends BaseAsyncTask {

    protected static String TAG = GetArogyaSetuStatusListAsyncTask.class.getSimpleName();
    /**
     * Declaring this field hides the same-named listener field that sibling tasks inherit from the
     * base class; the constructor and onPostExecute both use this one.
     */
    public OnTaskCompleteListener onTaskCompleteListener;


    public GetArogyaSetuStatusListAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);

        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] object) {

        // Stays null when the base check fails, which onPostExecute treats as nothing to report.
        Boolean returnFlag = null;

        Request request = null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // An id of 0 skips the request and leaves the result false.
                int userId = SharedPrefManager.getInstance(mContext).getUserId();

                if (userId != 0){

                    url = new URLConnectionRequest();
                    request = RequestBuilder.buildRequest(mContext,
                            "HealthAndSafety/GetArogyaSetuStatusList",
                            null);
                    // The data argument is an empty string, so the user id is not sent with this
                    // request.
                    mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), "",request.getToken());
                    if (mUrlConnectionResponse != null) {
                        if (mUrlConnectionResponse.statusCode == 200) {
                            FWLogger.logInfo(TAG, "\n"
                                    + mUrlConnectionResponse.toString());
                            returnFlag = true;
                        }
                    }
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in background service");
                e.printStackTrace();
                returnFlag = false;
            }
        }
        return returnFlag;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // Every condition must hold before the listener runs: a non-null true result, a stored
        // response, and a status other than 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result) {
                if (onTaskCompleteListener != null) {
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "ArogyaSetuStatusList");
                }
            }
        }

    }
}
