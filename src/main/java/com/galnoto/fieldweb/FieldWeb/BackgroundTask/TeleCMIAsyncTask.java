/*
 * Posts a call object to the /ind_pcmo_make_call path and gives the raw response to a listener
 * tagged "TeleCMI". The caller passes, as the first execute argument, an object that Gson
 * serializes to a JSON array. doInBackground parses that array, builds the request with
 * RequestBuilder.TeleCMIbuildArrayRequest and posts element 0 as the body. It stores the reply in
 * mUrlConnectionResponse and returns true only for HTTP 200; onPostExecute reads that reply and
 * calls back on success.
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

import org.json.JSONArray;

public class TeleCMIAsyncTask extends BaseAsyncTask {
    protected static String TAG = TeleCMIAsyncTask.class.getSimpleName();


    public TeleCMIAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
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
        // Declared as Object so it can stay null when parsing fails; later uses cast it to
        // JSONArray.
        Object arrayObject = null;
        Request request = null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                Gson gson = new Gson();
                // A List or array argument serializes to "[...]"; a single object serializes to
                // "{...}", which the JSONArray constructor below rejects.
                String json = gson.toJson(object[0]);
                try {
                    arrayObject = new JSONArray(json);
                        FWLogger.logInfo(TAG, ((JSONArray)arrayObject).toString());
                } catch (Exception ex) {
                    // This inner catch only leaves arrayObject null; the request is then skipped
                    // and the result stays false.
                    ex.printStackTrace();
                }
                if (arrayObject != null) {
                    url = new URLConnectionRequest();
                    if (arrayObject != null) {
                        // If element 0 is missing or is not a JSON object, optJSONObject returns
                        // null and the toString call throws, which the outer catch turns into
                        // false.
                        request = RequestBuilder.TeleCMIbuildArrayRequest(mContext,"/ind_pcmo_make_call", (JSONArray) arrayObject);
                        // The body is the call object, the array's one element
                        mUrlConnectionResponse = url.sendPostRequest(request.getmURL(), request.getmHeader(), request.getmArrayData().optJSONObject(0).toString(), request.getToken());
                        if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == 200) {
                                FWLogger.logInfo(TAG, "\n"
                                        + mUrlConnectionResponse.toString());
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
        // A 999 status or a missing response suppresses the callback even when the result is true.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result) {
                if (onTaskCompleteListener != null){
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,"TeleCMI");
                }
            }
        }

    }

}
