/*
 * Sends task closure details to the server as a JSON POST on a background thread and notifies a
 * listener when it succeeds. Gson serializes the caller's first parameter into a string, which
 * becomes the body directly. RequestBuilder, called with null data, supplies the URL, headers and
 * token. The reply sits in the inherited mUrlConnectionResponse until onPostExecute, which passes
 * it on tagged "TaskClosure" only after HTTP 200.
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

public class UpdateTaskClosure extends BaseAsyncTask {

    protected static String TAG = UpdateTaskClosure.class.getSimpleName();

    public UpdateTaskClosure(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Despite its name this holds the serialized JSON text as a String, not a JSONObject.
        String jsonObject = null;

        // Null signals that the base-class check refused to run the task.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                Gson gsonObj = new Gson();

                // Gson returns a string for any argument, and a null argument becomes the text
                // "null".
                jsonObject = gsonObj.toJson(params[0]);
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject);

                if(jsonObject!=null){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (jsonObject != null) {
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Task/AddTaskClosureDetails", null);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                jsonObject, requestInfo.getToken());
                        // Anything other than status 200 leaves false.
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
        // The callback needs a true result and a stored response whose status is not 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "TaskClosure");
        }
    }
}
