/*
 * Fetches today's passbook for one user with an HTTP GET on a background thread, then passes the
 * response to a listener. doInBackground builds a "UserId=<id>" string and sends it. The reply is
 * stored in the inherited mUrlConnectionResponse field, which onPostExecute reads afterwards. The
 * returned Boolean links the two steps: null means the base class declined to run, false means the
 * request was skipped or failed, and only true reaches the listener, tagged "TodayPassbook".
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

import java.net.HttpURLConnection;

public class TodayPassbookAsyncTask extends BaseAsyncTask {

    protected static String TAG = TodayPassbookAsyncTask.class.getSimpleName();

    public TodayPassbookAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Stays null when the base-class check fails, and onPostExecute treats null as "do
        // nothing".
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                // params[0] must be a boxed Integer; another type or an empty array throws, is
                // caught below and gives false.
                int userId = (int) params[0];

                // A zero id skips the request, so the task ends with false and the listener is
                // never called.
                if(userId != 0){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();
                    // For userId 42 this gives "UserId=42", sent as the GET data to an endpoint
                    // path that ends in "?".
                    String data = "UserId=" + userId;
                    if (data != null) {
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Passbook/GetTodaysPassbookByUserId?", null);
                        mUrlConnectionResponse = urlConnectionRequest.sendGetRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                data, requestInfo.getToken());
                        // Only status 200 marks success; any other status leaves false, though the
                        // response stays stored.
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
        // The listener fires only for a true result with a stored response whose status is not
        // 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "TodayPassbook");
        }
    }
}
