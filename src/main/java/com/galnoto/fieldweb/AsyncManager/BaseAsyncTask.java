/*
 * Base for Android background tasks that check connectivity and turn the outcome into dialogs
 * shown to the user. onPreExecute shows a transparent progress dialog, and doInBackground reports
 * whether a network is available. onPostExecute then shows a no-connection dialog for a null
 * result, or, for status codes 999, 401 and 888 in mUrlConnectionResponse, logs out, shows a
 * matching alert and cancels. This class only reads mUrlConnectionResponse, so subclasses must set
 * it before onPostExecute runs. Setting mShowDialog to false suppresses the progress dialog and
 * every alert, which suits silent background work.
 */
package com.galnoto.fieldweb.AsyncManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.SharedPrefManager;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Boolean> {

    public OnTaskCompleteListener onTaskCompleteListener;
    /**
     * Named values for TaskState, which starts as ISSTOPED (false); they are static and not final,
     * so any class can change them.
     */
    public static boolean ISRUNNING = true;
    public static boolean ISSTOPED = false;
    protected boolean TaskState = ISSTOPED;
    protected Context mContext = null;
    protected Priority priority;
    protected ProgressDialog progressDialog;
    protected URLConnectionResponse mUrlConnectionResponse;
    /**
     * Defaults to true, so tasks built with the two-argument constructor show the progress dialog
     * and alerts.
     */
    protected boolean mShowDialog = true;

    public BaseAsyncTask(Context context, Priority type) {
        mContext = context;
        priority = type;
    }

    public BaseAsyncTask(Context context, Priority type, boolean showDialog) {
        mContext = context;
        priority = type;
        mShowDialog = showDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The null check means the dialog is created at most once per task instance.
        if (progressDialog == null && mShowDialog) {
            progressDialog = new ProgressDialog(mContext);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                // A transparent window background leaves only the custom layout visible.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
                // Called after show, because the dialog builds its default content when first
                // shown and this call then replaces it with the custom layout.
                progressDialog.setContentView(R.layout.progress_dialog);
            }
        }
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        // The base doInBackground only returns true or false, so a null result comes from a
        // subclass that overrides it.
        if (result == null) {
            if (mShowDialog) {//any dialog should not be shown when it is background task
                if (mContext != null && !AlertDialog.isAlertDialogShowing) {
                    ServiceDialog.getInstance().noConnectionDialog(mContext);
                }
            }
        } else if (result != null && mUrlConnectionResponse != null && mShowDialog) {

            // Each status branch checks the shared isAlertDialogShowing flag, so when several
            // tasks fail at once only the first one logs out and shows an alert.
            if (mUrlConnectionResponse.statusCode == 999) {
                if (!AlertDialog.isAlertDialogShowing) {
                    SharedPrefManager.getInstance(mContext).logout(false);
                    //show maintenance dialog for 999
                    AlertDialog.showMaintenanceDialog(mContext, mUrlConnectionResponse.message);
                    this.cancel(true);
                }
            } else if (mUrlConnectionResponse.statusCode == 401) { //Logout on expired token
                if (!AlertDialog.isAlertDialogShowing) {
                    SharedPrefManager.getInstance(mContext).logout(false);
                    AlertDialog.showTokenExpiredDialog(mContext, mUrlConnectionResponse.message);
                    this.cancel(true);
                }
            }else if (mUrlConnectionResponse.statusCode == 888){
                if (!AlertDialog.isAlertDialogShowing) {
                    SharedPrefManager.getInstance(mContext).logout(false);
                    AlertDialog.showInvalidAndroidInstanceDialog(mContext);
                    this.cancel(true);
                }
            }
        }

        // The dialog is only dismissed and cleared while it is showing; otherwise the reference is
        // kept.
        if (progressDialog != null) {
            if (mShowDialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }

    }

    @Override
    protected Boolean doInBackground(Object... params) {
        boolean isNetworkAvailable = false;
        // The result depends only on connectivity; returns true when a network is available, false
        // otherwise.
        if (Connectivity.isNetworkAvailable(mContext)) {
            isNetworkAvailable = true;
        }
        return isNetworkAvailable;
    }

    @Override
    protected void onCancelled() {
        // Drops the listener so nothing can report completion to the caller after cancellation.
        if (onTaskCompleteListener != null) {
            onTaskCompleteListener = null;
        }
        if (progressDialog != null) {
            if (mShowDialog) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }
        super.onCancelled();
    }

    /**
     * The constructors store this in priority; nothing in this class reads it.
     */
    public enum Priority {
        LOW,
        MEDIUM,
        HIGH
    }

}
