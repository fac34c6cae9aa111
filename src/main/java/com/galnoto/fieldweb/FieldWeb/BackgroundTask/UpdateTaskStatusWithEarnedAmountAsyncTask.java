/*
 * Reports a task's new state and status together with the amount earned for it, posting a JSON
 * body to a passbook endpoint on a background thread. doInBackground reads five int parameters,
 * builds a JSON object and hands it to RequestBuilder. It posts the builder's data and keeps the
 * reply in the inherited mUrlConnectionResponse. onPostExecute forwards the reply tagged
 * "UpdateTaskWithEarnedAmount" only when the request returned HTTP 200.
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

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class UpdateTaskStatusWithEarnedAmountAsyncTask extends BaseAsyncTask {

    protected static String TAG = UpdateTaskStatusWithEarnedAmountAsyncTask.class.getSimpleName();

    public UpdateTaskStatusWithEarnedAmountAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        JSONObject jsonObject = null;

        // Null unless the base gate passes; a null result means no callback.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                Gson gsonObj = new Gson();

                // The parameter order is userId, taskId, earningAmount, taskState, taskStatus, and
                // it differs from the order the keys are put below. Callers must follow this read
                // order.
                int userId = (int) params[0];
                int taskId = (int) params[1];
                // The amount must be a boxed Integer; a Double or Float throws ClassCastException,
                // which is caught and yields false.
                int earningAmount = (int)params[2];
                int taskState = (int)params[3];
                int taskStatus = (int)params[4];

                // For params (7, 31, 250, 2, 1) the body holds EarningAmount 250, TaskId 31,
                // UserId 7, TaskState 2 and TaskStatus 1.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("EarningAmount",earningAmount);
                    obj.put("TaskId",taskId);
                    obj.put("UserId",userId);
                    obj.put("TaskState",taskState);
                    obj.put("TaskStatus",taskStatus);

                    jsonObject = obj;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject.toString());

                if(jsonObject!=null){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (jsonObject != null) {
                        // The posted body is the builder's data turned back into a string, not
                        // jsonObject itself.
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Passbook/UpdateTaskStatusWithEarnedAmount", jsonObject);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                requestInfo.getmData().toString(), requestInfo.getToken());
                        // Only status 200 counts as success; the response is stored either way.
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
        // The callback requires a true result, a stored response and a status other than 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "UpdateTaskWithEarnedAmount");
        }
    }
}
