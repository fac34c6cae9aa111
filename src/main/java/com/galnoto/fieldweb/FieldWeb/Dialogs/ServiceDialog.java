/*
 * Builds and shows the app's service alert dialogs from one shared instance returned by
 * getInstance. It records in isAlertDialogShowing whether one of its dialogs is up. Each show
 * method sets the flag to true just before showing, and the button or cancel handlers set it back
 * to false when they close the dialog. The handlers cast the passed Context to Activity or
 * HomeActivityNew, so callers must pass the hosting activity and not an application context.
 * Closing the no-Play-services dialog, or either no-connection dialog through its cancel button,
 * ends the task with finishAffinity.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ServiceDialog {
    /**
     * Single instance, created lazily on the first getInstance call and reused after that.
     */
    private static ServiceDialog mServiceDialog;
    /**
     * Public flag that is set true before each dialog here is shown and false in the handlers that
     * close one, so it tracks the dialog shown last.
     */
    public boolean isAlertDialogShowing = false;

    //Use for no google service available
    public void showNoGooglePlayServiceAvailableDialog(final Context context) {
        // Has only a Close button, which dismisses the dialog and calls finishAffinity on the
        // context cast to Activity. That finishes this activity and the ones below it in the task,
        // so the app is left rather than run without Play services.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_alert_no_google_play_service);
        builder.setMessage(R.string.no_google_playservice_available);
        builder.setPositiveButton(context.getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isAlertDialogShowing = false;
                dialog.dismiss();
                ((Activity) context).finishAffinity();

            }
        });

        AlertDialog dialog = builder.create();
        isAlertDialogShowing = true;
        dialog.show();
    }

    //Use for no network
    public void showRefreshInternetConnectionDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_alert_no_internet);
        builder.setMessage(R.string.msg_alert_no_internet);
        builder.setPositiveButton(context.getString(R.string.btn_label_refresh), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Analitics
                Bundle bundle = new Bundle();
                // The analytics bundle holds the user ID and group from SharedPrefManager, a fixed
                // version name and platform, and the time from DateUtils. It is logged as
                // "refresh_internet" before the connectivity check, so every tap is counted
                // whether or not the network has come back.
                bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(context).logEvent("refresh_internet", bundle);
                //Analitics
                if (((HomeActivityNew) context).isInternetConnectionAvailable()) {

                    ((HomeActivityNew) context).verifyLocationSettings();
                    // When the network is back, the location-settings check continues on
                    // HomeActivityNew before this dialog closes.
                    isAlertDialogShowing = false;
                    dialog.dismiss();
                } else {

                    // AlertDialog buttons dismiss their dialog by default, so a new copy is built
                    // and shown here. This keeps the user on the prompt until the network returns,
                    // and the new call sets the flag to true again.
                    showRefreshInternetConnectionDialog(context);
                }
            }
        });
        // Back press or an outside touch cancels the dialog without refreshing, so only the flag
        // is reset here.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                isAlertDialogShowing = false;
            }
        });
        AlertDialog dialog = builder.create();
        isAlertDialogShowing = true;
        dialog.show();
    }


    public void showGPSEnableDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_alert_enable_gps);
        builder.setMessage(R.string.title_alert_enable_gps_message);
        builder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //Analitics
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                // Logs "gps_enable" with the same fields as the refresh event before the user is
                // sent to the settings screen.
                FirebaseAnalytics.getInstance(context).logEvent("gps_enable", bundle);
                // The system location settings screen opens through startActivityForResult with
                // HomeActivityNew.LOCATION_REQUEST_CODE, so the result comes back to that
                // activity.
                dialog.dismiss();
                ((HomeActivityNew) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), HomeActivityNew.LOCATION_REQUEST_CODE);
                isAlertDialogShowing = false;
            }
        });
        // The dialog is not cancelable and has only the Yes button, so the only way to leave it is
        // to open the location settings.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        isAlertDialogShowing = true;
        dialog.show();
    }


    /**
     * Private, so instances come only from getInstance.
     */
    private ServiceDialog() {

    }

    public static ServiceDialog getInstance() {
        if (mServiceDialog == null) {
            mServiceDialog = new ServiceDialog();
        }
        return mServiceDialog;
    }
    public void noConnectionDialog(final Context context){
        // A custom FWDialog using the slide animation style and the dialog_no_connection layout.
        // It is not cancelable, so only its two buttons close it.
        final FWDialog dialog = new FWDialog(context,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_connection);

        TextView refresh = (TextView) dialog.findViewById(R.id.refresh);
        ImageButton cancelDialog = (ImageButton) dialog.findViewById(R.id.image_button_cancel_no_connection);
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button closes the dialog and ends the task through finishAffinity,
                // the same way the no-Play-services dialog does.
                if(dialog!=null && dialog.isShowing()){
                    isAlertDialogShowing = false;
                    dialog.dismiss();
                    ((Activity)context).finishAffinity();
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh checks the network again. When connected, it resets the flag, resumes
                // the location check if the host is HomeActivityNew, and dismisses. Otherwise it
                // shows a failure message and leaves the dialog open for another try.
                if(Connectivity.isNetworkAvailable(context)){
                    isAlertDialogShowing = false;
                    if (context instanceof HomeActivityNew) {
                        ((HomeActivityNew) context).verifyLocationSettings();
                    }
                    dialog.dismiss();
                }else{
                    CommonFunction.showFailureMsg(context.getString(R.string.please_connect_internet_and_try_again),(Activity) context);
                }
            }
        });

        isAlertDialogShowing = true;
        // The dialog was just created, so this check passes and the dialog is shown once.
        if(!dialog.isShowing()){
            dialog.show();
        }

    }
    /**
     * Same layout and cancel behaviour as noConnectionDialog, but Refresh only closes the dialog
     * once the network is back. saveFOCItemStatus uses it, and the request that found no network
     * is not sent again.
     */
    public void noConnectionDialogRetro(final Context context){
        final FWDialog dialog = new FWDialog(context,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_connection);

        TextView refresh = (TextView) dialog.findViewById(R.id.refresh);
        ImageButton cancelDialog = (ImageButton) dialog.findViewById(R.id.image_button_cancel_no_connection);
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null && dialog.isShowing()){
                    isAlertDialogShowing = false;
                    dialog.dismiss();
                    ((Activity)context).finishAffinity();
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Connectivity.isNetworkAvailable(context)){
                    isAlertDialogShowing = false;

                    // The dialog closes with no follow-up action, so the user has to repeat what
                    // they were doing.
                    dialog.dismiss();
                }else{
                    CommonFunction.showFailureMsg(context.getString(R.string.please_connect_internet_and_try_again),(Activity) context);
                }
            }
        });

        isAlertDialogShowing = true;
        if(!dialog.isShowing()){
            dialog.show();
        }

    }
}
