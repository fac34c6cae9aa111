/*
 * Fetches the body temperature unit types from the health-and-safety endpoint and delivers the raw
 * response to a listener tagged "BodyTempUnitType". doInBackground first checks the base
 * precondition and requires a non-zero user id from SharedPrefManager. It then sends a GET with an
 * empty query and returns true only for HTTP 200. onPostExecute reads the stored
 * mUrlConnectionResponse and calls back only on that success.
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

public class GetBodyTempUnitTypeAsyncTask extends BaseAsyncTask {

    /**
     * Unlike most sibling tasks, TAG here is an instance field, so each task object holds its own
     * copy.
     */
    protected String TAG = GetBodyTempUnitTypeAsyncTask.class.getSimpleName();
    /**
     * Hides the same-named listener field from the base class; the constructor and onPostExecute
     * both use this one.
     */
    public OnTaskCompleteListener onTaskCompleteListener;

    public GetBodyTempUnitTypeAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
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
        // If the base check returns false, returnFlag stays null and no callback happens.
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                int userId = SharedPrefManager.getInstance(mContext).getUserId();

                if (userId != 0){
                    url = new URLConnectionRequest();
                    request = RequestBuilder.buildRequest(mContext, "HealthAndSafety/GetBodyTemperatureUnitType", null);
                    mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), "",request.getToken());
                    // A null response or any non-200 status, such as 404, leaves the result false.
                    if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == 200) {
                        FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                        returnFlag = true;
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

        // result is tested for null before it is unboxed at the end of the condition, so a null
        // result short-circuits before any unboxing.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999 && result) {
            if (onTaskCompleteListener != null){
                onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "BodyTempUnitType");
            }
        }

    }
}
