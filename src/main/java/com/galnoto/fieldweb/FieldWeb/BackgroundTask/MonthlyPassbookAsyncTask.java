/*
 * Fetches a user's monthly passbook for a given month and year and hands the raw response to a
 * listener tagged "MonthlyPassbook". The caller must pass three Integers to execute, in order:
 * user id, month, year. doInBackground builds the query from them and sends an authenticated GET
 * to the V2 monthly endpoint. It keeps the reply in the inherited mUrlConnectionResponse and
 * returns true only for HTTP 200; onPostExecute reads that reply and calls back on success.
 */
package com.galnoto.fieldweb.FieldWeb.BackgroundTask;

import android.content.Context;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Util.FWLogger;

public class MonthlyPassbookAsyncTask extends BaseAsyncTask{
    protected static String TAG = MonthlyPassbookAsyncTask.class.getSimpleName();


    public MonthlyPassbookAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
        super(context, priority);
        this.onTaskCompleteListener = onTaskCompleteListener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Object[] objects) {
        // Stays null when the base check fails, so onPostExecute skips the callback.
        Boolean returnFlag = null;
        Request request = null;
        URLConnectionRequest url;
        if (super.doInBackground(null)) {
            try {
                returnFlag = false;
                // All three arguments are unboxed before the user id is checked, so a missing or
                // non-Integer month or year throws even for user 0, and the catch turns it into
                // false.
                int userId = ((int)objects[0]);
                int passbookMonth =  ((int)objects[1]);
                int passbookYear =  ((int)objects[2]);
                // Month and year are not range-checked here; only a user id of 0 blocks the
                // request.
                if (userId != 0){
                    url = new URLConnectionRequest();
                    // User 7 and month 3 give "UserId=7&PassbookMonth=3&PassbookYear=" followed by
                    // the year digits.
                    String data = "UserId=" + userId + "&PassbookMonth=" + passbookMonth + "&PassbookYear="
                            +passbookYear;

                    if (data != null) {
                        request = RequestBuilder.buildRequest(mContext,
                                "Passbook/GetMonthlyPassbookV2?",
                                null);
                        mUrlConnectionResponse = url.sendGetRequest(request.getmURL(), request.getmHeader(), data,request.getToken());
                        if (mUrlConnectionResponse != null) {
                            if (mUrlConnectionResponse.statusCode == 200) {
                                FWLogger.logInfo(TAG, "\n"
                                        + mUrlConnectionResponse.toString());
                                returnFlag = true;
                            }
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
                if (onTaskCompleteListener != null) {
                    onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse,"MonthlyPassbook");
                }
            }
        }
    }

}
