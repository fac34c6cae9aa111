/*
 * Fetches a user's weekly passbook from the server on a background thread and hands the raw
 * response to a listener. doInBackground runs only when the base-class check passes, builds the
 * request through RequestBuilder, sends a GET with the user id and stores the reply in the
 * inherited mUrlConnectionResponse field. onPostExecute then reads that shared field on the UI
 * thread. The listener is called with the key "WeeklyPassbook" only when the result is true, the
 * stored response exists and its status is not 999.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

public class WeeklyPassbookAsyncTask extends BaseAsyncTask {

    protected static String TAG = WeeklyPassbookAsyncTask.class.getSimpleName();

    /**
     * The listener goes into the inherited field so onPostExecute can report to it; when it is
     * null the response is simply dropped.
     */
    public WeeklyPassbookAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context,priority);
        this.onTaskCompleteListener=onTaskCompleteListener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // Null means the base-class check failed and no request was made, so onPostExecute does
        // nothing; false means the work ran but did not succeed.
        Boolean result = null;
        if(super.doInBackground(null)) {
            try {

                result = false;
                // params[0] must be an Integer; a missing or differently typed value throws, is
                // caught below and yields false.
                int UserId = (int) params[0];
                String urlParameters = null;
                // A user id of 0 skips the request entirely and leaves the result false.
                if (UserId != 0) {
                    URLConnectionRequest mUrlConnectionRequest = new URLConnectionRequest();
                    // For example, user 42 gives the query "UserId=42", which sendGetRequest
                    // appends to the built URL.
                    urlParameters = "UserId=" + UserId;
                    if (urlParameters != null) {
                        Request mRequest= null;
                        mRequest = RequestBuilder.buildRequest(mContext,"Passbook/GetWeeklyPassbook?",null);
                        // The response is stored in the shared field instead of being returned,
                        // because onPostExecute needs the whole response object.
                        mUrlConnectionResponse = mUrlConnectionRequest.sendGetRequest(mRequest.getmURL(),
                            mRequest.getmHeader(), urlParameters,mRequest.getToken());
                        // Only HTTP 200 counts as success; any other status keeps the result false
                        // even though the response stays stored.
                        if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == 200) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            result = true;
                        }
                    }
                }
            } catch (Exception ex) {
                FWLogger.logInfo(TAG, "Exception in background service");
                ex.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result != null) {
            if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
                if (result) {
                    if (onTaskCompleteListener != null) {
                        onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "WeeklyPassbook");
                    }
                }
            }
        }
    }
}
