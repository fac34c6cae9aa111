/*
 * Asks the server to email a task's PDF report to an address and passes the raw response to a
 * listener tagged "SendReport". The caller passes task id, user id and email address to execute,
 * in that order. doInBackground URL-encodes the address into the query and sends an authenticated
 * GET. It keeps the reply in the inherited mUrlConnectionResponse and returns true only for HTTP
 * 200; onPostExecute reads that reply and calls back on success.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import java.net.URLEncoder;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

public class SendEmailAsyncTask extends BaseAsyncTask {
    protected static String TAG = SendEmailAsyncTask.class.getSimpleName();
    /**
     * Hides the same-named listener field from the base class; the constructor and onPostExecute
     * both use this one.
     */
    public OnTaskCompleteListener onTaskCompleteListener;


    public SendEmailAsyncTask(Context context, BaseAsyncTask.Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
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
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // A missing argument, a non-Integer id or a non-String address throws here, and
                // the catch turns it into false.
                int taskId = ((int) object[0]);
                int userId = ((int) object[1]);
                String emailId = (String) object[2];

                // Only the task id gates the request; a user id of 0 is still sent as "UserId=0".
                if (taskId != 0){
                    // Task 9 and user 4 give "UserId=4&TaskID=9&EmailId=" followed by the address
                    // in URL-encoded form.
                    String data = "UserId=" + userId  + "&TaskID="+ taskId + "&EmailId=" + URLEncoder.encode(emailId, "UTF-8");
                    url = new URLConnectionRequest();
                    request = RequestBuilder.buildRequest(mContext,
                            "Report/SendEmailToCustomerPDFReport?",
                            null);
                    // A null address makes URLEncoder.encode throw before this call, so no request
                    // is sent and the result is false.
                    mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), data,request.getToken());
                    if (mUrlConnectionResponse != null) {
                        if (mUrlConnectionResponse.statusCode == 200) {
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

        // The listener runs only for a true result with a stored response whose status is not 999.
        if (result != null && mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode != 999) {
            if (result) {
                if (onTaskCompleteListener != null){
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,"SendReport");
                }
            }
        }

    }
}
