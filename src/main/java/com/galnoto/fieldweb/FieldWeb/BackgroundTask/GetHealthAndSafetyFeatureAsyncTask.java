/*
 * Asks the server whether the health-and-safety feature is enabled for the signed-in technician
 * and gives the raw reply to a listener tagged "HealthAndSafety". The user id from
 * SharedPrefManager is sent as TechUserId in an authenticated GET. doInBackground stores the reply
 * in the inherited mUrlConnectionResponse and returns true only for HTTP 200. onPostExecute then
 * reads that field on the main thread, so it relies on doInBackground having run first in the
 * usual AsyncTask order.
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

public class GetHealthAndSafetyFeatureAsyncTask extends BaseAsyncTask {

    protected static String TAG = GetHealthAndSafetyFeatureAsyncTask.class.getSimpleName();
    /**
     * Hides the same-named listener field from the base class; the constructor and onPostExecute
     * both use this one.
     */
    public OnTaskCompleteListener onTaskCompleteListener;

    /**
     * A background check: it shows no progress or status dialogs over the dashboard that runs it.
     */
    public GetHealthAndSafetyFeatureAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority, false);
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
        // When the base check fails, the result stays null and no callback follows.
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                int userId = SharedPrefManager.getInstance(mContext).getUserId();

                // A stored id of 0 skips the request and returns false.
                if (userId != 0){
                    // User 42 gives "TechUserId=42", passed to sendGetRequest apart from the
                    // endpoint path.
                    String data = "TechUserId=" + userId;
                    FWLogger.logInfo(TAG, "query = " + data);
                    url = new URLConnectionRequest();
                    if (data != null) {
                        request = RequestBuilder.buildRequest(mContext, "HealthAndSafety/IsHealthAndSafetyFeatureEnabled?", null);
                        mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), data,request.getToken());
                        // Only a non-null 200 reply counts as success; the body is not parsed
                        // here, only logged and later passed on whole.
                        if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == 200) {
                            FWLogger.logInfo(TAG, "\n"+ mUrlConnectionResponse.toString());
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

        // The listener runs only for a non-null true result, a stored response, and a status other
        // than 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999 && result) {
            if (onTaskCompleteListener != null){
                onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "HealthAndSafety");
            }
        }

    }
}
