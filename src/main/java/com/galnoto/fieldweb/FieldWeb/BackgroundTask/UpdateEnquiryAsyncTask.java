/*
 * Posts an updated customer enquiry to the server on a background thread and reports the reply
 * through a listener. Gson serializes the caller's first parameter into the request body.
 * RequestBuilder gets null data and supplies only the URL, headers and token. The reply lands in
 * the inherited mUrlConnectionResponse, which onPostExecute reads, and a successful update is
 * delivered with the tag "AddEnquiry".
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

public class UpdateEnquiryAsyncTask extends BaseAsyncTask {

    protected static String TAG = UpdateEnquiryAsyncTask.class.getSimpleName();

    public UpdateEnquiryAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Left null if the base check refuses, so onPostExecute skips the callback.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                // Gson serializes params[0] by reflection over its fields, and their names become
                // the JSON keys; a null argument yields the text "null".
                String data = new Gson().toJson(params[0]);

                FWLogger.logInfo(TAG, "data = "+data);

                if(data!=null && !data.equalsIgnoreCase("")){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (data != null) {
                        // Null data is passed because the body is sent separately as the
                        // serialized string.
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "CustomerInquiry/UpdateCustomerInquiry", null);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                data, requestInfo.getToken());
                        // Only HTTP 200 counts as success; other statuses leave false.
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
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "AddEnquiry");
        }
    }
}
