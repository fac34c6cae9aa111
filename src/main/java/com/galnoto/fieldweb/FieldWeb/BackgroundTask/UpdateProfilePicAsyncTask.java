/*
 * Uploads a user's profile photo by posting a JSON body on a background thread, then passes the
 * reply to a listener. doInBackground reads a user id and two strings from params and builds the
 * JSON object. RequestBuilder wraps that object, and the builder's data is posted; the reply is
 * stored in the inherited mUrlConnectionResponse. onPostExecute forwards it tagged
 * "UpdateProfilePic" only when the upload returned HTTP 200.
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

public class UpdateProfilePicAsyncTask extends BaseAsyncTask {

    protected static String TAG = UpdateProfilePicAsyncTask.class.getSimpleName();

    public UpdateProfilePicAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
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

        // Null means the base gate failed, and onPostExecute then does nothing.
        Boolean bReturn = null;
        if(super.doInBackground(null)) {
            try {
                bReturn = false;
                Gson gsonObj = new Gson();

                // Expects params as a boxed Integer userId followed by two Strings; a wrong type
                // or a short array throws, is caught and gives false.
                int userId = (int) params[0];
                String fileName = (String)params[1];
                String fileExtension = (String)params[2];

                JSONObject obj = new JSONObject();
                try {
                    // The second parameter goes under "File" and the third under "FileName"; for
                    // params (7, "a", "b") the body carries UserId 7, File "a" and FileName "b".
                    obj.put("UserId",userId);
                    obj.put("File",fileName);
                    obj.put("FileName",fileExtension);

                    jsonObject = obj;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject.toString());

                if(jsonObject!=null){

                    URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();

                    if (jsonObject != null) {
                        // The builder is given the JSON object, and the body actually sent is the
                        // builder's data converted back to a string.
                        Request requestInfo = RequestBuilder.buildRequest(mContext, "Users/UploadPhoto", jsonObject);
                        mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(requestInfo.getmURL(),
                                requestInfo.getmHeader(),
                                requestInfo.getmData().toString(), requestInfo.getToken());
                        // Status 200 is the only success case; anything else leaves false.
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
        // The callback also requires a stored response whose status is not 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result)
                if (onTaskCompleteListener != null)
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "UpdateProfilePic");
        }
    }
}
