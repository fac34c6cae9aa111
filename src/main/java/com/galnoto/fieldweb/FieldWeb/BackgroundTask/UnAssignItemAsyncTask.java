/*
 * Sends a POST that unassigns a quantity of an item from a user on a background thread, then
 * passes the server reply to a listener. doInBackground packs three int parameters into a JSON
 * body and hands it to RequestBuilder. It posts the builder's data and stores the reply in the
 * inherited mUrlConnectionResponse, which onPostExecute later checks. Only a true result, which
 * requires HTTP 200, reaches the listener, tagged "UnAssignItem".
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class UnAssignItemAsyncTask extends BaseAsyncTask {

    protected static String TAG = UnAssignItemAsyncTask.class.getSimpleName();

    public UnAssignItemAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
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

        // Null here means the base-class gate refused to run, and onPostExecute ignores that case.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                // Expects params in the order userId, itemId, quantity, each a boxed Integer; a
                // wrong type or a short array throws, is caught and returns false.
                int userId = (int) params[0];
                int itemId = (int) params[1];
                int quantity = (int) params[2];

                // For params (7, 15, 3) the body carries UserId 7, ItemId 15 and Quantity 3.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserId",userId);
                    obj.put("ItemId",itemId);
                    obj.put("Quantity",quantity);

                    jsonObject = obj;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject.toString());

                if(jsonObject!=null){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (jsonObject != null) {
                        // The JSON object goes to the builder, and the string actually posted is
                        // requestInfo.getmData().toString(), so the sent body comes from the
                        // builder rather than directly from jsonObject.
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Item/UnAssignItem", jsonObject);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                requestInfo.getmData().toString(), requestInfo.getToken());
                        // Success requires a non-null response with status 200; anything else
                        // keeps false while the response remains stored in the field.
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
        // Fires the listener only when the result is true, a response was stored and its status is
        // not 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "UnAssignItem");
        }
    }
}
