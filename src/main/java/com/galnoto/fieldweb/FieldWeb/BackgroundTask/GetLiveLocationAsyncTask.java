/*
 * Fetches the live location for a user id, passed as the first execute argument, and hands the raw
 * response to a listener tagged "GetLiveLocation". The constructor passes false as the base
 * constructor's third argument, as the health-and-safety feature check does. doInBackground sends
 * the id as UserId in an authenticated GET, stores the reply in mUrlConnectionResponse and returns
 * true only for HTTP 200. onPostExecute calls the listener on success and logs "Server Error" when
 * a stored reply was not a 200.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

public class GetLiveLocationAsyncTask extends BaseAsyncTask {

    protected static String TAG = GetLiveLocationAsyncTask.class.getSimpleName();


    public GetLiveLocationAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority,false);
        this.onTaskCompleteListener = onTaskCompleteListener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] objects) {
        Boolean returnFlag = null;
        Request request =null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // objects[0] must be an Integer; a missing or non-Integer argument throws and is
                // caught below as false.
                int userId = ((int) objects[0]);

                // With id 0 no request is sent, so the response stays null and onPostExecute
                // neither calls back nor logs an error.
                if (userId != 0){
                    url = new URLConnectionRequest();
                    // User 8 gives "UserId=8".
                    String data = "UserId=" + userId;

                    if (data != null) {
                        request = RequestBuilder.buildRequest(mContext,
                                "Task/GetLiveLocation?",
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

        // The 999 check sits in the outer condition, so a 999 reply neither calls back nor logs an
        // error.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result) {
                if (onTaskCompleteListener != null) {
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,"GetLiveLocation");
                }
            } else {
                // Reached only when a response was stored but the result is false, for example a
                // 500 reply.
                FWLogger.logInfo(TAG,"Server Error");
            }
        }
    }
}
