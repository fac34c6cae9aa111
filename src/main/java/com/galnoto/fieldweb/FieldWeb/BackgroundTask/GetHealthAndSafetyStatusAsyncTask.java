/*
 * Fetches the health-and-safety status of the signed-in technician and hands the raw response to a
 * listener tagged "GetHealthAndSafetyStatus". It reads the user id from SharedPrefManager and
 * sends it as TechUserId in an authenticated GET. The reply is kept in the inherited
 * mUrlConnectionResponse, and the result is true only for HTTP 200. onPostExecute reads that
 * stored reply and calls the listener only in that case.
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

public class GetHealthAndSafetyStatusAsyncTask extends BaseAsyncTask {

    /**
     * An instance field, so each task object carries its own TAG rather than sharing a static one.
     */
    protected String TAG = GetHealthAndSafetyStatusAsyncTask.class.getSimpleName();
    /**
     * Hides the same-named listener field from the base class; the constructor and onPostExecute
     * both use this one.
     */
    public OnTaskCompleteListener onTaskCompleteListener;

    public GetHealthAndSafetyStatusAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] object) {
        Boolean returnFlag = null;
        Request request = null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // An id of 0 skips the request and yields false.
                int userId = SharedPrefManager.getInstance(mContext).getUserId();

                if (userId != 0){
                    // User 15 gives "TechUserId=15".
                    String data = "TechUserId=" + userId;
                    FWLogger.logInfo(TAG, "query = " + data);
                    url = new URLConnectionRequest();
                    if (data != null) {
                        request = RequestBuilder.buildRequest(mContext, "HealthAndSafety/GetHealthAndSafetyStatus?", null);
                        mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), data,request.getToken());
                        if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == 200) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            returnFlag = true;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including one while building or sending the request, ends in
                // false and no callback.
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

        // A stored status of 999 blocks the callback even though the result was true.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999 && result) {
            if (onTaskCompleteListener != null){
                onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "GetHealthAndSafetyStatus");
            }
        }
    }
}
