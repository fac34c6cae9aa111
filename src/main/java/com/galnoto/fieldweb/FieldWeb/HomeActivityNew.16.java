package com.galnoto.fieldweb.FieldWeb;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddTechListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AMCDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.AddEditLeadDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Services.AlarmReceiver;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Home screen activity. It picks phone contacts for several dialogs, writes GPS tags into images,
 * encodes bitmaps, schedules the status alarm and runs the guided app tours.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = "HomeActivityNew";
    /**
     * Static, so all instances share it. OnDemandAppGuideForTech resets it to false when its tour
     * finishes.
     */
    public static boolean onDemandAppTourFlag = false;

    public Toolbar mToolbar;
    public RecyclerView mDatesRecyclerView;
    public CoordinatorLayout mBottomCoordinator;
    public RelativeLayout mRelativeHeaderLayout;

    public BottomNavigationView mBottomNavigationView;

    /**
     * Holds the Base64 JPEG from the most recent ConvertBitmapToString call.
     */
    private String mImageEncodeBaseString;

    /**
     * Writes the coordinate into the EXIF GPS tags of the file at imagePath, changing that file in
     * place.
     */
    public void saveLocationDataToImage(String imagePath, double latitude, double longitude) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, convertToDegreeMinuteSeconds(latitude));
            // A value of exactly 0 takes the else branch and is tagged "S", and longitude likewise
            // gets "W". The magnitude is 0 in that case, so the stored position is the same either
            // way.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, convertToDegreeMinuteSeconds(longitude));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
            // None of the attributes set above reach the file until this call. A failed write is
            // only printed, so the caller cannot tell whether the tags were saved.
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Formats a coordinate as the EXIF rational "deg/1,min/1,sec/1"
    private String convertToDegreeMinuteSeconds(double decimal) {
        // The sign is dropped here because EXIF stores only magnitudes. The hemisphere goes into
        // the separate REF tags written by saveLocationDataToImage.
        decimal = Math.abs(decimal);
        int degrees = (int) decimal;
        // After this step decimal holds the total minutes, so "% 60" keeps only the minutes past
        // the whole degree. Example: 12.3456 gives 740.736 total minutes, so minutes is 20. That
        // is 44444.16 total seconds, so seconds is 44, and the result is "12/1,20/1,44/1".
        decimal *= 60;
        int minutes = (int) (decimal % 60);
        // Seconds are truncated to whole numbers, so precision stops at one arc-second. Each part
        // is written with denominator 1.
        int seconds = (int) (decimal * 60 % 60);
        return degrees + "/1," + minutes + "/1," + seconds + "/1";
    }

    private void retrieveContactDetailsTask(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            // getColumnIndex returns -1 when the queried URI lacks a column, and then nothing is
            // passed on. The pickers in this class query Phone.CONTENT_URI, whose rows carry both
            // the display name and the number.
            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                // All retrieveContact methods normalize the number this way: every "+91", space
                // and hyphen is stripped, so "+91 12345-67890" arrives as "1234567890".
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                TaskDialogNew.getInstance().getContactData(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactDetailsAMC(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                AMCDialog.getInstance().getContactData(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactDetailsLead(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                AddEditLeadDialog.getInstance().getContactData(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactDetailsEnquiry(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                EnquiryDialogNew.getInstance().getContactData(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactDetailsEnquiryForService(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                // Delivers to the same EnquiryDialogNew method as retrieveContactDetailsEnquiry.
                // Only the request code that led here differs.
                EnquiryDialogNew.getInstance().getContactData(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactForAddUpdateCustPri(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                // Fills the primary contact fields; retrieveContactForAddUpdateCustSec fills the
                // secondary ones through a separate method.
                EnquiryDialogNew.getInstance().getContactDataForAddUpdateCustPri(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactForAddUpdateCustSec(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex).replace("+91", "").replace(" ", "").replace("-", "");

                EnquiryDialogNew.getInstance().getContactDataForAddUpdateCustSec(contactName, contactNumber);
            }

            cursor.close();
        }
    }

    private void retrieveContactDetailsAddTech(Uri contactData) {
        Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            if (nameIndex != -1 && phoneIndex != -1) {
                String contactName = cursor.getString(nameIndex);
                String contactNumber = cursor.getString(phoneIndex);

                String fname = "", lname = "";

                // Only the first and last space-separated words are kept, so middle names are
                // dropped: "A B C" gives fname "A" and lname "C". A single word leaves lname
                // empty. A name made only of spaces splits to an empty array, so both stay empty.
                // An empty name gives one empty part.
                String[] parts = contactName.split(" ");
                if (parts.length >= 2) {
                    fname = parts[0];
                    lname = parts[parts.length - 1];
                } else if (parts.length == 1) {
                    fname = parts[0];
                }

                // Every "+91", space and hyphen is removed, not only a leading prefix. Example:
                // "+91 12345-67890" becomes "1234567890".
                contactNumber = contactNumber.replace("+91", "").replace(" ", "").replace("-", "");

                AddTechListAdapter.getContactData(fname, lname, contactNumber);
            }

            cursor.close();
        }
    }

    public void getContactDetailsIntentTask() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Each picker in this class uses its own request code from 108 to 115. The code is the
        // only thing that tells the returned results apart, so the codes must stay unique.
        startActivityForResult(intent, 108);
    }

    public void getContactDetailsIntentAMC() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 109);
    }

    public void getContactDetailsIntentLead() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 110);
    }

    public void getContactDetailsIntentEnquiry() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 111);
    }

    public void getContactDetailsIntentEnquiryForService() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 112);
    }

    public void getContactDetailsIntentAddUpdateCustPri() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 113);
    }

    public void getContactDetailsIntentAddUpdateCustSec() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 114);
    }

    public void getContactDetailsIntentAddTech() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 115);
    }

    public void ConvertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG compression, so the encoded string can be large.
        // Base64.DEFAULT also inserts line breaks into the output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        // Each call replaces the string stored by the previous one.
        mImageEncodeBaseString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        FWLogger.logInfo(TAG, mImageEncodeBaseString);
    }

    public void hideHeader() {
        // All four views must already be assigned before hideHeader or showHeader is called.
        mRelativeHeaderLayout.setVisibility(View.GONE);
        mDatesRecyclerView.setVisibility(View.GONE);
        mBottomNavigationView.setVisibility(View.GONE);
        mBottomCoordinator.setVisibility(View.GONE);
    }

    public void showHeader() {
        mRelativeHeaderLayout.setVisibility(View.VISIBLE);
        mDatesRecyclerView.setVisibility(View.VISIBLE);
        mBottomNavigationView.setVisibility(View.VISIBLE);
        mBottomCoordinator.setVisibility(View.VISIBLE);
    }

    /**
     * Schedules a repeating broadcast to AlarmReceiver that carries the battery and GPS status as
     * extras.
     */
    private void setupAlarm(int interval, int batteryStatus, boolean gpsStatus) {
        try {
            FWLogger.logInfo(TAG, "Home_Battery_Status : " + batteryStatus + " Home_GPS_Status : " + gpsStatus);
            AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE); //AlarmManager instance

            Intent alarmIntent = new Intent(getBaseContext(), AlarmReceiver.class);
            alarmIntent.putExtra("BatteryStatus", batteryStatus);
            alarmIntent.putExtra("GPSStatus", gpsStatus);
            // Request code 1253 and the AlarmReceiver intent identify this alarm. A later call
            // with an equal PendingIntent replaces the earlier alarm in AlarmManager rather than
            // adding a second one. Android 12 and later require the mutability flag to be given
            // explicitly.
            PendingIntent mAlarmSender = PendingIntent.getBroadcast(this, 1253, alarmIntent, PendingIntent.FLAG_MUTABLE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // RTC does not wake a sleeping device, and setInexactRepeating lets the system shift
            // and batch deliveries. The interval, in milliseconds, is therefore only approximate.
            // The first delivery is due at once.
            mAlarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), interval, mAlarmSender);
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Alarm_Exception" + e.getMessage());
        }
    }

    // Bottom Navigation
    // Tasks
    public void OnDemandAppGuideForTech() {
        // define target
        TapTarget tap = TapTarget.forView(findViewById(R.id.navigation_task), getString(R.string.app_tour_task_title_for_tech), getString(R.string.app_tour_task_desc_for_tech))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        // getChildAt(1) takes the toolbar's second child by position. The order of the toolbar's
        // children therefore decides which view is spotlighted.
        TapTarget tap_add_item = TapTarget.forView(mToolbar.getChildAt(1), getString(R.string.manage_issued_item_expenditure_tech), getString(R.string.manage_issued_item_expenditure_tech_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        // Start tour
        TapTargetSequence sequence = new TapTargetSequence(this);
        // Targets are shown in the order they are listed.
        sequence.targets(tap, tap_add_item);
        sequence.listener(new TapTargetSequence.Listener() {
            public void onSequenceFinish() {
                // The flag is cleared only when every step is finished. Neither target is
                // cancelable, so tapping outside cannot end this sequence early.
                onDemandAppTourFlag = false;
            }

            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        });
        sequence.start();
    }

    public void AppGuideForTech_Skippable() {
        // define target
        TapTarget tap = TapTarget.forView(findViewById(R.id.navigation_task), getString(R.string.app_tour_task_title_for_tech), getString(R.string.app_tour_task_desc_for_tech))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        TapTarget tap_add_item = TapTarget.forView(mToolbar.getChildAt(1), getString(R.string.manage_issued_item_expenditure_tech), getString(R.string.manage_issued_item_expenditure_tech_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        // Start tour
        TapTargetSequence sequence = new TapTargetSequence(this);
        sequence.targets(tap, tap_add_item);
        sequence.listener(new TapTargetSequence.Listener() {
            public void onSequenceFinish() {
                // Finishing and cancelling both mark the tour completed, so skipping it counts the
                // same as watching it to the end.
                SharedPrefManager.getInstance(getApplicationContext()).setAppTourCompleted(true);
            }

            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            public void onSequenceCanceled(TapTarget lastTarget) {
                SharedPrefManager.getInstance(getApplicationContext()).setAppTourCompleted(true);
            }
        });
        sequence.start();
    }

    public void AppGuideForOwner_Skippable() {
        // define target
        TapTarget tap_manage_task = TapTarget.forView(findViewById(R.id.navigation_task), getString(R.string.app_tour_manage_task_title_owner), getString(R.string.app_tour_manage_task_desc_owner))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)


        TapTarget tap_crm = TapTarget.forView(findViewById(R.id.navigation_crm), getString(R.string.manage_crm), getString(R.string.crm_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        TapTarget tap_AMC = TapTarget.forView(findViewById(R.id.navigation_tech), getString(R.string.manage_amc), getString(R.string.manage_amc_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);

        TapTarget tap_add_item = TapTarget.forView(mToolbar.getChildAt(1), getString(R.string.manage_expense_assigned_items), getString(R.string.manage_expense_assigned_items_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);

        TapTarget tap_help = TapTarget.forToolbarMenuItem(mToolbar, R.id.help, getString(R.string.help_and_support_tour), getString(R.string.help_and_support_tour))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(true)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(30);

        // Start tour
        TapTargetSequence sequence = new TapTargetSequence(this);
        // Five steps, shown in this order. The help step targets a toolbar menu item by id rather
        // than a view.
        sequence.targets(tap_manage_task, tap_crm, tap_AMC, tap_add_item, tap_help);
        sequence.listener(new TapTargetSequence.Listener() {
            public void onSequenceFinish() {
                // A new fragment instance, not one attached to the activity, continues with the
                // dashboard part of the tour. It receives this activity as its argument.
                OwnerDashboardFragment ownerDashboardFragment = new OwnerDashboardFragment();
                ownerDashboardFragment.OwnerAppTour_Skippable(HomeActivityNew.this);
            }

            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            // Cancelling ends the owner tour here: the dashboard part does not start and nothing
            // is saved.
            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        });
        sequence.start();
    }

    public void AppGuideForOwner_NonSkippable() {
        // define target
        TapTarget tap_manage_task = TapTarget.forView(findViewById(R.id.navigation_task), getString(R.string.app_tour_manage_task_title_owner), getString(R.string.app_tour_manage_task_desc_owner))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        TapTarget tap_crm = TapTarget.forView(findViewById(R.id.navigation_crm), getString(R.string.manage_crm), getString(R.string.crm_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);                  // Specify the target radius (in dp)

        TapTarget tap_AMC = TapTarget.forView(findViewById(R.id.navigation_tech), getString(R.string.manage_amc), getString(R.string.manage_amc_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);

        TapTarget tap_add_item = TapTarget.forView(mToolbar.getChildAt(1), getString(R.string.manage_expense_assigned_items), getString(R.string.manage_expense_assigned_items_desc))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(50);

        TapTarget tap_help = TapTarget.forToolbarMenuItem(mToolbar, R.id.help, getString(R.string.help_and_support_tour), getString(R.string.help_and_support_tour))
                .drawShadow(true)   // Whether to draw a drop shadow or not
                .cancelable(false)  // Whether tapping outside the outer circle dismisses the view
                .targetCircleColor(R.color.black)   // Specify a color for the target circle
                .transparentTarget(true)   // Specify whether the target is transparent (displays the content underneath)
                .outerCircleColor(R.color.transperant_black)   // set color of the outer circle
                .dimColor(R.color.black)
                .targetRadius(30);

        // Start tour
        TapTargetSequence sequence = new TapTargetSequence(this);
        sequence.targets(tap_manage_task, tap_crm, tap_AMC, tap_add_item, tap_help);
        sequence.listener(new TapTargetSequence.Listener() {
            public void onSequenceFinish() {
                // The dashboard tour is started before the completed flag is saved. The flag is
                // written only when the user finishes all five steps, since none of them can be
                // cancelled.
                OwnerDashboardFragment ownerDashboardFragment = new OwnerDashboardFragment();
                ownerDashboardFragment.OwnerAppTour_NonSkippable(HomeActivityNew.this);
                SharedPrefManager.getInstance(getApplicationContext()).setAppTourCompleted(true);
            }

            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        });
        sequence.start();
    }
}
