/*
 * Provides static helpers that show app-wide dialogs: exit and logout confirmations, a checkout
 * confirmation, and blocking maintenance, token-expired and duplicate-instance alerts. The three
 * blocking alerts set the shared isAlertDialogShowing flag just before showing and clear it in
 * each handler that closes them. Logout and checkout cast the activity to HomeActivityNew to
 * unregister broadcasts; checkout also cancels the alarm and sends the stored location. Several
 * handlers cast the Context to Activity to end the task with finishAffinity or route to
 * LoginTouchlessActivity.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Every method here is static, so none of them needs an instance of this activity.
 */
public class AlertDialog extends AppCompatActivity {

    public static final String TAG = "AlertDialog";

    /**
     * True while a maintenance, token-expired or invalid-instance dialog is open; their closing
     * handlers set it back to false.
     */
    public static boolean isAlertDialogShowing = false;

    /**
     * Show exit alert dialog
     */
    public static void exitAlertDialog(final Activity activity) {
        // Uses the fully qualified androidx AlertDialog because this class's own name shadows it.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        builder.setTitle(R.string.exit_alert);

        //set the icon and message to display
        builder.setIcon(R.drawable.ic_alert_black_24dp);
        builder.setMessage(R.string.do_you_want_exit_app);
        //add a button
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, closing the app's screens.
                activity.finishAffinity();
            }
        });

        // The handler is empty because AlertDialog buttons dismiss the dialog on their own after a
        // click.
        builder.setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        //finally create and show the alert dialog
        builder.show();
    }


    /**
     * Show confirmation dialog for logout
     */
    public static void confirmationAlertDialog(final Activity activity, final String type) {
        // Works only for logout: the logout button acts only when type matches the title_logout
        // string.
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button buttonCancel, buttonLogout;
        buttonLogout = dialog.findViewById(R.id.button_logout);
        buttonCancel = dialog.findViewById(R.id.button_cancel);
        buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match ignores case. Any other type leaves the logout button doing nothing,
                // and the dialog stays open.
                if (type.equalsIgnoreCase(activity.getResources().getString(R.string.title_logout))) {
                    // Errors here, such as a ClassCastException when the activity is not a
                    // HomeActivityNew, are swallowed so logout still proceeds.
                    try {
                        ((HomeActivityNew) activity).unRegisterBroadcast();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Field workers are matched by group name "Fieldworker" or group id 2 and go
                    // through logoutTechnician; every other user goes through logout.
                    if (SharedPrefManager.getInstance(activity).getUserGroup().equalsIgnoreCase("Fieldworker")
                            || SharedPrefManager.getInstance(activity).getUserGroupId() == 2) {
                        SharedPrefManager.getInstance(activity).logoutTechnician(false);
                    } else {
                        SharedPrefManager.getInstance(activity).logout(false);
                    }
                    SharedPrefManager.getInstance(activity).clearPreferredLanguage();
                    Intent intent = new Intent(activity, LoginTouchlessActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginTouchlessActivity in the task
                    // is reused and everything above it is cleared. The current activity is then
                    // finished as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    dialog.dismiss();
                    activity.finish();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checkout Dialog
     */
    public static void checkOutDialog(final Activity activity, final String type) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Reuses the dialog_logout layout, replacing its message and its button label for
        // checkout.
        TextView messageText = dialog.findViewById(R.id.textView_message);
        messageText.setText(R.string.do_you_want_checkout);
        Button buttonCancel, buttonCheckOut;
        buttonCheckOut = dialog.findViewById(R.id.button_logout);
        buttonCancel = dialog.findViewById(R.id.button_cancel);
        buttonCheckOut.setText(R.string.check_out);
        buttonCheckOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type.equalsIgnoreCase(activity.getString(R.string.checkout))) {
                    // Only group "Fieldworker" or group ids 2, 3, 4 or 7 can check out. For other
                    // users the button does nothing and the dialog stays open.
                    if (SharedPrefManager.getInstance(activity).getUserGroup().equalsIgnoreCase("Fieldworker")
                            || SharedPrefManager.getInstance(activity).getUserGroupId() == 2
                            || SharedPrefManager.getInstance(activity).getUserGroupId() == 4
                            || SharedPrefManager.getInstance(activity).getUserGroupId() == 3
                            || SharedPrefManager.getInstance(activity).getUserGroupId() == 7
                    ) {
                        // Uses the last location stored in preferences and resolves it to an
                        // address before dismissing.
                        double latitude = SharedPrefManager.getInstance(activity).getUserLocation().getLatitude();
                        double longitude = SharedPrefManager.getInstance(activity).getUserLocation().getLongitude();
                        String address = MapUtils.getFullAddressFromLatLong(activity, latitude, longitude);
                        try {
                            ((HomeActivityNew) activity).unRegisterBroadcast();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // Unlike unRegisterBroadcast, the cancelAlarm and checkOut calls that
                        // follow sit outside any try, so the activity must be a HomeActivityNew
                        // for them to run.
                        dialog.dismiss();
                        ((HomeActivityNew) activity).cancelAlarm();
                        ((HomeActivityNew) activity).checkOut(latitude, longitude, address);
                    }
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Maintenance/Upgrade alert
     */
    public static void showMaintenanceDialog(final Context context, String message){
        // Blocks the app with a caller-supplied message; both the exit text and the close button
        // end the task.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_maintenance);
        TextView exit = (TextView) dialog.findViewById(R.id.exit);
        TextView textView = (TextView) dialog.findViewById(R.id.message_to_show_text_view);
        TextView supportPhone = (TextView) dialog.findViewById(R.id.textView_support_phone_no);

        ImageButton buttonCancel = (ImageButton) dialog.findViewById(R.id.image_button_cancel_maintenance);

        textView.setText(message);

        // Clears the flag before dismissing, then finishes the task; the context must be an
        // Activity for this cast.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAlertDialogShowing = false;
                dialog.dismiss();
                ((Activity)context).finishAffinity();
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user confirming.
        supportPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:00000000000"));
                if(context!=null){
                    context.startActivity(intent);
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAlertDialogShowing = false;
                dialog.dismiss();
                ((Activity)context).finishAffinity();
            }
        });
        // The flag is set before show so it already reads true while the dialog appears.
        isAlertDialogShowing = true;
        dialog.show();
    }

    /**
     * Token expired alert
     */
    public static void showTokenExpiredDialog(Context context, String message) {
        // Reports an expired token with the caller's message and offers re-login, a support call,
        // or closing the app.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_token_expire);
        TextView reLogin = (TextView) dialog.findViewById(R.id.textView_re_login);
        TextView textView = (TextView) dialog.findViewById(R.id.message_to_show_text_view);
        TextView supportPhone = (TextView) dialog.findViewById(R.id.textView_support_phone_no);
        ImageButton buttonCancel = (ImageButton) dialog.findViewById(R.id.image_button_cancel_maintenance);

        textView.setText(message);

        reLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAlertDialogShowing = false;
                final Activity activity = (Activity) context;

                // On the login screen itself, re-login only dismisses the dialog. Anywhere else,
                // the dialog is dismissed and navigation is posted to run after this click
                // callback returns.
                if (activity instanceof LoginTouchlessActivity) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, LoginTouchlessActivity.class);
                            // NEW_TASK and CLEAR_TOP start login on a cleared stack. NO_ANIMATION,
                            // together with overridePendingTransition(0, 0), suppresses the
                            // transition animation.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.overridePendingTransition(0, 0);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                }
            }
        });

        supportPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:00000000000"));
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        });

        // Closing this dialog ends the whole task rather than returning to the screen below it.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAlertDialogShowing = false;
                dialog.dismiss();
                ((Activity) context).finishAffinity();
            }
        });
        isAlertDialogShowing = true;
        dialog.show();
    }

    /**
     * Android Instance expire dialog
     */
    public static void showInvalidAndroidInstanceDialog(Context context) {
        // Shown when the account is flagged as an invalid instance; it logs that event as soon as
        // it is built.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_android_instance_expire);
        TextView reLogin = (TextView) dialog.findViewById(R.id.textView_re_login_android_expire);
        ImageButton buttonCancel = (ImageButton) dialog.findViewById(R.id.image_button_cancel_maintenance);
        // The duplicate_login event is logged once per call, before the user taps anything.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type",SharedPrefManager.getInstance(context).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(context).logEvent("duplicate_login",bundle);
        reLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAlertDialogShowing = false;
                Activity activity = (Activity) context;
                if (activity instanceof LoginTouchlessActivity) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Unlike the token-expired path, login starts with no intent flags and without
                    // posting to a Handler, then the current activity finishes.
                    activity.startActivity(new Intent(activity, LoginTouchlessActivity.class));
                    activity.finish();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAlertDialogShowing = false;
                dialog.dismiss();
                ((Activity) context).finishAffinity();
            }
        });
        // As with the other blocking alerts, the flag is raised just before showing and cleared in
        // the re-login and cancel handlers.
        isAlertDialogShowing = true;
        dialog.show();
    }
}
