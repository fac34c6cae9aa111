package com.galnoto.fieldweb.FieldWeb;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.DTO.UM.EditEmpDTO;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.TeleCMIAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Intercom.Settings;
import com.galnoto.fieldweb.LocationService.GoogleLocAlarmReceiver;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";
    boolean isValidateSuccess;
    private String fromWhere;
    TextView mTextViewSubmit;


    /**
     * Listeners receive only fixes where both coordinates are non-zero.
     */
    public interface UpdateLocation {
        public void onLocationUpdate(double lat, double log);
    }

    public UpdateLocation mUpdateLocation;


    private class LocationUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra key must match the one the sender uses; a missing or null location only
            // produces the log line.
            Location location = intent.getParcelableExtra("com.galnoto.fieldweb.location");
            FWLogger.logInfo(TAG, "onReceive: " + LocationUtils.getLocationText(location));
            if (location != null) {
                FWLogger.logInfo(TAG, "Got The location : " + LocationUtils.getLocationText(location));
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                // A fix is dropped if either coordinate is exactly 0, not only 0,0, so points on
                // the equator or prime meridian never reach mUpdateLocation.
                if (lat != 0 && lon != 0) {

                    FWLogger.logInfo(TAG,getString(R.string.msg_location_service_started ) + "\n Home_Location_Latitude : " + lat + "\n Home_Location_Longitude: " + lon);

                    if (mUpdateLocation != null) {
                        mUpdateLocation.onLocationUpdate(lat, lon);
                    }
                    if (SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup() != null) {
                        FWLogger.logInfo(TAG, "User : " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                    }
                }
            }
        }
    }

    TeleCMIAsyncTask teleCMIAsyncTask;

    private void AddTechValidate(List<AddBulkFWDTO.ResultData> dto) {
        try {
            // Nothing happens unless validation has passed; an empty list then shows
            // can_not_add_tech without calling the API.
            if (isValidateSuccess) {
                if (dto.size() > 0) {

                    try {

                        if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                            Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                            Call<AddBulkFWDTO> call = api.addBulkFW(dto, ("Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()));
                            call.enqueue(new Callback<AddBulkFWDTO>() {
                                @Override
                                public void onResponse(Call<AddBulkFWDTO> call, Response<AddBulkFWDTO> response) {
                                    try {
                                        if (response.code() == 200) {
                                            AddBulkFWDTO resultDTO = response.body();
                                            if (resultDTO != null) {

                                                FWLogger.logInfo(TAG, "Result : " + resultDTO.getCode() + "   " + resultDTO.getMessage());
                                                // Success needs HTTP 200 plus a body code of "200"
                                                // and a message of "Success", both compared ignoring
                                                // case.
                                                if (resultDTO.getCode().equalsIgnoreCase("200") && resultDTO.getMessage().equalsIgnoreCase("Success")) {

                                                    Bundle params = new Bundle();
                                                    params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                                    params.putInt("No_Of_Tech", resultDTO.getResultData().size());
                                                    params.putString("Version_Name", "4.4.8");
                                                    params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                                    params.putString("Time", DateUtils.getDateForWithGAFormat());
                                                    params.putString("Platform", "Android");
                                                    FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("add_bulk_tech", params);

                                                    CommonFunction.showSuccessMsg(getString(R.string.fw_added_successfully), HomeActivityNew.this);
                                                    // fromWhere is set before getUserList() so it is
                                                    // already in place when the list refresh runs.
                                                    fromWhere = "FIRST_ADD_TECH";
                                                    getUserList();
                                                } else {
                                                    // The message is compared with the English-locale
                                                    // validation_failed text, so the device language
                                                    // does not change the match; the user sees the
                                                    // localized text.
                                                    if (resultDTO.getCode().equalsIgnoreCase("200") && resultDTO.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, HomeActivityNew.this))) {
                                                        CommonFunction.showFailureMsg(getString(R.string.validation_failed), HomeActivityNew.this);

                                                    } else {
                                                        CommonFunction.showFailureMsg(resultDTO.getMessage(), HomeActivityNew.this);
                                                    }
                                                    // Every non-success body disables submit, whatever
                                                    // message was shown.
                                                    disableSubmit(mTextViewSubmit);
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }

                                @Override
                                public void onFailure(Call<AddBulkFWDTO> call, Throwable t) {
                                    FWLogger.logInfo(TAG, "Exception in AddBulkUsersValidation API:");
                                }
                            });
                        } else {
                            ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
                        }
                    } catch (Exception ex) {
                        FWLogger.logInfo(TAG, "Exception in AddBulkUsersValidation API:");
                        ex.getMessage();
                    }
                } else {
                    CommonFunction.showFailureMsg(getResources().getString(R.string.can_not_add_tech), HomeActivityNew.this);
                }
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    public void addTechInv(){


    }

    public void getEmpDetailsForKYC(int emp_id) {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                // The progress dialog is hidden in onFailure, in the catch below, and on an HTTP
                // 200 response.
                CommonFunction.showProgressDialog(HomeActivityNew.this);
                int _user_id = SharedPrefManager.getInstance(HomeActivityNew.this.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this.getApplicationContext()).getMyApi();
                Call<EditEmpDTO> call = api.getEmpDetailsForEdit(_user_id, emp_id, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<EditEmpDTO>() {
                    @Override
                    public void onResponse(Call<EditEmpDTO> call, Response<EditEmpDTO> response) {
                        try {
                            if (response.code() == 200) {
                                CommonFunction.hideProgressDialog(HomeActivityNew.this);
                                EditEmpDTO mEmpDto = response.body();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EditEmpDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        FWLogger.logInfo(TAG, "Exception in GetEmployeeDetailsForUpdate API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            FWLogger.logInfo(TAG, "Exception in GetEmployeeDetailsForUpdate API:");
            ex.getMessage();
        }

    }


    public void setupAlarm(int interval) {
        try {

            AlarmManager am = (AlarmManager) getSystemService(getBaseContext().ALARM_SERVICE);

            Intent alarmIntent = new Intent(getBaseContext(), GoogleLocAlarmReceiver.class);
            // Request code 1235 is shared with cancelAlarm; a different code here would schedule
            // an alarm that cancelAlarm cannot remove.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1235, alarmIntent, PendingIntent.FLAG_MUTABLE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The first trigger is now and repeats every interval milliseconds. RTC does not wake
            // a sleeping device, and an inexact repeat lets the system shift each delivery.
            am.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), interval, pendingIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void cancelAlarm() {
        try {
            Intent intent = new Intent(getBaseContext(), GoogleLocAlarmReceiver.class);
            // Request code 1235 and an intent for GoogleLocAlarmReceiver must match the ones in
            // setupAlarm, or cancel() finds no matching PendingIntent and the repeating alarm
            // keeps firing.
            final PendingIntent pIntent = PendingIntent.getBroadcast(getApplicationContext(), 1235, intent, PendingIntent.FLAG_MUTABLE);
            AlarmManager alarm = (AlarmManager) getSystemService(getBaseContext().ALARM_SERVICE);
            alarm.cancel(pIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Enabled state and background always change together: gray while disabled, normal while
     * enabled.
     */
    public void disableSubmit(TextView textView) {
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.rounded_button_gray);
    }
    public void enableSubmit(TextView textView) {
        textView.setEnabled(true);
        textView.setBackgroundResource(R.drawable.rounded_button);
    }
    public void enableValidate(TextView textView) {
        textView.setEnabled(true);
        textView.setBackgroundResource(R.drawable.rounded_button);
    }
    public void disableValidate(TextView textView) {
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.rounded_button_gray);
    }


    private Settings settings;
    /**
     * Intercom
     */
    private void RegisterUserFor_Intercom() {
        try {
            String last_user_id= SharedPrefManager.getInstance(getApplicationContext()).getMOBILE_OR_EMAIL();

            String user_name = SharedPrefManager.getInstance(getApplicationContext()).getUserFirstName();


            settings.setValue( "LAST_USER_ID" , last_user_id);


            Registration registration =  new Registration();
            // A non-empty identifier without "@" registers as a user id with a name. Anything
            // else, including an empty one, registers as an email. A null identifier throws here
            // and is swallowed below, so nothing is registered.
            if( !last_user_id.equals("") && ! last_user_id.contains("@")) {
                registration = registration.withUserId(last_user_id)
                .withUserAttributes(new UserAttributes.Builder().withName(user_name).build());
            }
            else {
                registration = registration.withEmail(last_user_id);
            }

            // The hash is computed over the same identifier used for registration and set before
            // registerIdentifiedUser runs.
            intercomCheckSecureMode(last_user_id);

            Intercom.client().registerIdentifiedUser(registration);

            onClickMessengerShow();
        }
        catch (Exception e){
            e.getMessage();
        }

    }
    /**
     * Creates settings and initialises Intercom. This must run before RegisterUserFor_Intercom or
     * intercomCheckSecureMode, which read settings and call Intercom.client().
     */
    private void initializeInterCom(){
        try{

            settings = new Settings ( getApplicationContext() );

            final String APP_ID = getResources().getString( R.string.chat_support_app_id);     // Your Intercom APP_ID
            final String API_KEY = getResources().getString( R.string.chat_support_key );  // Your Intercom API_KEY

            Intercom.initialize(getApplication(), API_KEY, APP_ID);
            Intercom.setLogLevel( Log.DEBUG);

        }
        catch (Exception e){
            e.getMessage();
        }

    }
    public void intercomCheckSecureMode(String data){
        // The user hash is set only when a key is stored; an empty value skips it.
        String SDK_SECURE_MODE_SECRET_KEY = settings.getValue( "SDK_SECURE_MODE_SECRET_KEY" );

        Log.i( TAG , "Check secure mode. Data: "+ data +" / Set Secure mode?: "+ !SDK_SECURE_MODE_SECRET_KEY.equals("") );

        if( !SDK_SECURE_MODE_SECRET_KEY.equals("") ){
            Intercom.client().setUserHash( generateHash( data , SDK_SECURE_MODE_SECRET_KEY ));
        }
    }
    /**
     * HMAC-SHA256 always gives 32 bytes, so a good result is 64 lowercase hex chars; a byte 0x0A
     * becomes "0A" and then "0a". Any failure returns "" instead of throwing.
     */
    public String generateHash(String data, String key) {
        final String HMAC_SHA256 = "HmacSHA256";
        try {
            Mac sha256 = Mac.getInstance(HMAC_SHA256);
            // The key and data bytes use the platform default charset, so non-ASCII input hashes
            // differently if that charset changes.
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), HMAC_SHA256);
            sha256.init(secret_key);
            byte[] result = sha256.doFinal(data.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            System.out.println("Error");
        }
        return "";
    }
    public void onClickMessengerShow() {
        Intercom.client().displayMessenger();
    }
    public void onCreateInitialiseIntercom(){
        try {
            Intent intent = getIntent();

            if ( intent != null ) {
                String action = intent.getAction(),
                        dataString = intent.getDataString();

                Bundle extras = intent.getExtras();

                // An empty Bundle stands in for missing extras so the log line below can call
                // toString().
                if (extras == null) extras = new Bundle();

                Log.i(TAG, "Intent. action: " + action + " |data: " + dataString + "|extras:" + extras.toString());
            }


            // Runs whether or not the activity has an intent.
            Intercom.client().handlePushMessage();
        }
        catch (Exception e){
            e.getMessage();
        }
    }


    /**
     * Tele CMI API
     * @param callList
     */
    public void postData(List<TeleCMICall> callList){
        try{

            // Results come back to this activity through its OnTaskCompleteListener.
            teleCMIAsyncTask = new TeleCMIAsyncTask(HomeActivityNew.this, BaseAsyncTask.Priority.LOW, HomeActivityNew.this);
            teleCMIAsyncTask.execute(callList);

        }catch (Exception e){
            e.getMessage();
        }
    }

    public void openPdfFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picked file comes back to onActivityResult with request code 999.
        startActivityForResult(Intent.createChooser(intent, "Select a PDF file"), 999);
    }

    private static void openPdfFile(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Grants the viewer read access to the file Uri; the context must be an Activity because
        // the failure message casts it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonFunction.showFailureMsg("No PDF viewer app found", (Activity) context);
        }
    }


    public void getAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result; the lookup runs on the calling thread and an
            // IOException is only printed.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressString = address.getAddressLine(0); // Get the full address line
                System.out.println("Address: " + addressString);
            } else {
                System.out.println("No address found");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses rational triples such as "40/1,26/1,4650/100" with ref "N": 40 + 26/60 + 46.5/3600 =
     * 40.44625, and ref "S" gives -40.44625. Fewer than three parts or a missing "/" throws, and a
     * zero denominator yields Infinity or NaN.
     */
    private float convertToDegree(String stringDMS, String ref) {
        String[] DMS = stringDMS.split(",", 3);
        String[] stringD = DMS[0].split("/", 2);
        double D0 = Double.parseDouble(stringD[0]) / Double.parseDouble(stringD[1]);

        String[] stringM = DMS[1].split("/", 2);
        double M0 = Double.parseDouble(stringM[0]) / Double.parseDouble(stringM[1]);

        String[] stringS = DMS[2].split("/", 2);
        double S0 = Double.parseDouble(stringS[0]) / Double.parseDouble(stringS[1]);

        // The sum is done in double and only the result is narrowed to float, which keeps about
        // seven significant digits.
        float result = (float) (D0 + (M0 / 60) + (S0 / 3600));

        // Adjust sign for coordinates in the south or west direction
        if (ref.equals("S") || ref.equals("W")) {
            result = -result;
        }

        return result;
    }


    private void drawTextOnImage(String imagePath, String text) {
        // Load the original image
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        // Bitmaps from BitmapFactory are immutable by default, and a Canvas needs a mutable
        // ARGB_8888 copy to draw on.
        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Create a Canvas object to draw on the bitmap
        Canvas canvas = new Canvas(mutableBitmap);

        // Create a Paint object for drawing the text
        Paint paint = new Paint();
        paint.setColor(Color.RED); // Set text color
        paint.setTextSize(20); // Set text size
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD)); // Set bold text

        // Position of the text near the bottom left
        float x = 50;

        // drawText takes the text baseline, so the text sits 100 px above the bottom edge and 50
        // px from the left at 20 px size.
        float y = mutableBitmap.getHeight() - 100; // 100 pixels from the bottom

        // Draw the text on the canvas (bitmap)
        canvas.drawText(text, x, y, paint);
    }
}
