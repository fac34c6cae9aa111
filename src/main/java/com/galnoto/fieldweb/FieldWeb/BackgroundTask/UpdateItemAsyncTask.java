/*
 * Posts edits to an item on a background thread and passes the server reply to a listener. Gson
 * serializes the first parameter into the body. The builder receives null data and supplies the
 * endpoint, headers and token. The reply is stored in the inherited mUrlConnectionResponse for
 * onPostExecute, which forwards it tagged "EditItem" only after HTTP 200.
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

public class UpdateItemAsyncTask extends BaseAsyncTask {

    protected static String TAG = UpdateItemAsyncTask.class.getSimpleName();

    public UpdateItemAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        // Null until the base gate passes; a null result suppresses the callback.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                // The object in params[0] is serialized field by field, and its field names become
                // the JSON keys the server receives.
                String data = new Gson().toJson(params[0]);

                // The connection helper is created here, before the data check, so it exists even
                // when the request is skipped.
                URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                if(data!=null && !data.equalsIgnoreCase("")){

                    if (data != null) {

                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Item/UpdateEditItemByItemId", null);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                data, requestInfo.getToken());
                        // Success needs a non-null response with status 200; otherwise the result
                        // stays false.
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
        // Also checks the stored status against 999 before calling the listener.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "EditItem");
        }
    }
}
