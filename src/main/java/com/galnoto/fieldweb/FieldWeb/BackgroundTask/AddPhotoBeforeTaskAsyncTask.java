/*
 * Uploads the details of a photo taken before work on a task starts. doInBackground expects five
 * parameters in a fixed order (image name, notes, creator id, file path and task id) and maps them
 * to the server's field names in one JSON object. That object is posted to the pre-device-info
 * endpoint, and the reply is stored in mUrlConnectionResponse for onPostExecute. The result is
 * true only for HTTP 200, false for other statuses, a missing reply or an exception, and null when
 * the base class check fails, in which case no callback runs.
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

public class AddPhotoBeforeTaskAsyncTask extends BaseAsyncTask {
    protected static String TAG = AddPhotoBeforeTaskAsyncTask.class.getSimpleName();

    public AddPhotoBeforeTaskAsyncTask(Context mContext, Priority mPriority, OnTaskCompleteListener onTaskCompleteListener) {
        super(mContext, mPriority);
        this.onTaskCompleteListener = onTaskCompleteListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        if (super.doInBackground(null)) {
            try {
                boolean result = false;
                String imageName = (String) params[0];
                String notes = (String) params[1];
                // Indices 2 and 4 must hold Integers and the rest Strings; a mismatch throws
                // ClassCastException, which is caught below and returned as false.
                int createdBy = (int) params[2];
                // Only the path string is sent; this task never reads or uploads the file itself.
                String filePath = (String) params[3];
                int taskId = (int) params[4];
                JSONObject jsonObject = null;
                try {
                    JSONObject json = new JSONObject();
                    json.put("DeviceInfoImageName", imageName);
                    json.put("DeviceInfoNotes", notes);
                    json.put("CreatedBy", createdBy);
                    json.put("DeviceInfoImagePath", filePath);
                    json.put("TaskId", taskId);
                    jsonObject = json;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FWLogger.logInfo(TAG, "jsonObject = " + jsonObject.toString());
                if (jsonObject == null) {
                    return result;
                }
                URLConnectionRequest urlConnectionRequest = new URLConnectionRequest();
                if (jsonObject != null) {
                    // The JSON object is handed to the builder, and the builder's stored data is
                    // then read back as the POST body.
                    Request request = RequestBuilder.buildRequest(mContext, "Task/AddPreDeviceInfoDetails", jsonObject);
                    mUrlConnectionResponse = urlConnectionRequest.sendPostRequest(request.getmURL(), request.getmHeader(), request.getmData().toString(), request.getToken());
                    if (mUrlConnectionResponse != null) {
                        if (mUrlConnectionResponse.statusCode == HttpURLConnection.HTTP_OK) {
                            FWLogger.logInfo(TAG, "\n" + mUrlConnectionResponse.toString());
                            result = true;
                        }
                    }
                }
                return result;
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in background service");
                e.printStackTrace();
                return false;
            }
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean != null && mUrlConnectionResponse != null) {
            if (mUrlConnectionResponse.statusCode != 999) {
                if (aBoolean && onTaskCompleteListener != null) {
                    // The listener gets "AddPhotoBeforeTask" as the tag, which is not the endpoint
                    // name.
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "AddPhotoBeforeTask");
                }
            }
        }
    }
}
