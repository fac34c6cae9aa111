/*
 * Fetches the current week's daily passbook for one user id and hands the raw response to a
 * listener. The caller passes the user id as the first execute argument. doInBackground builds the
 * request with RequestBuilder and sends an authenticated GET. It stores the reply in the inherited
 * mUrlConnectionResponse and returns true only for HTTP 200. onPostExecute then reads that shared
 * field on the main thread and calls the listener with the tag "DailyPassbook", which lets the
 * listener tell this reply from others.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

public class DailyPassbookAsyncTask extends BaseAsyncTask {

    protected static String TAG = DailyPassbookAsyncTask.class.getSimpleName();

    public DailyPassbookAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] objects) {
        // Stays null when the base doInBackground check fails; onPostExecute treats null like
        // false and calls nothing.
        Boolean returnFlag = null;
        Request request = null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // objects[0] must be an Integer; a missing or non-Integer argument throws, and the
                // catch below turns that into false.
                int userId = ((int) objects[0]);

                // A user id of 0 sends no request and returns false, so no callback follows.
                if (userId != 0){
                    url = new URLConnectionRequest();
                    // User 42 gives "UserId=42", which is passed to sendGetRequest separately from
                    // the endpoint path.
                    String data = "UserId=" + userId;

                    if (data != null) {
                        request = RequestBuilder.buildRequest(mContext,
                                "Passbook/GetDailyOfCurrentWeekPassbook?",
                                null);
                        mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), data,request.getToken());
                        if (mUrlConnectionResponse != null) {
                            if (mUrlConnectionResponse.statusCode == 200) {
                                FWLogger.logInfo(TAG, "\n"
                                        + mUrlConnectionResponse.toString());
                                returnFlag = true;
                            }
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

        if (result != null && result) {
            // The response needs no null check here because result is true only after a non-null
            // 200 reply was stored; a status of 999 still suppresses the callback.
            if (onTaskCompleteListener != null && mUrlConnectionResponse.statusCode != 999) {
                onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,"DailyPassbook");
            }
        }
    }

}
