/*
 * Asks the user for location permissions, and on API 33 to 35 also for notification permission,
 * then moves on to LoginTouchlessActivity once they are granted. The turn-on button calls
 * checkAllPermissionEnabled, which leaves at once if everything is already granted. Otherwise
 * requestToEnableAllPermission picks the permission set for the API level and calls
 * requestPermissions with REQUEST_CODE_PERMISSIONS. onRequestPermissionsResult either stores
 * success in SharedPrefManager and navigates, or shows a non-cancelable dialog that leads to the
 * app's system settings page. Coming back from settings reaches onActivityResult, which re-runs
 * the same check, so the screen stays until the needed permissions are granted or the user leaves.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

public class RuntimePermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Request code for the app-settings screen; onActivityResult matches it to re-check
     * permissions when the user returns.
     */
    private static final int REQUEST_CODE_PERMISSON_ENABLE_FROM_SETTTING = 1001;
    /**
     * Handled only in onActivityResult: a non-OK result closes this screen and an OK result sets
     * the first-time flag.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    public static final String PERMISSION_REQUEST_ACCESS_ALL = "all permission";
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int PICK_IMAGE_GALLERY = 2;
    /**
     * Holds the argument of the latest requestToEnableAllPermission call.
     */
    private String PERMISSION_REQUESTED_FOR = "";
    /**
     * Stops a second denial dialog from opening over one already shown; it is cleared when that
     * dialog's settings button is tapped.
     */
    private boolean isDialogShowing = false;
    /**
     * Last ACCESS_BACKGROUND_LOCATION check result, written only on the API 29+ paths.
     */
    int checkBackgroundLocation;
    Button btn_noThanks,btn_turnOn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runtime_permissions);
        btn_noThanks=findViewById(R.id.btn_noThanks);
        btn_turnOn=findViewById(R.id.btn_turnOn);
        btn_noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the screen without writing any permission flag.
                finish();
            }
        });

        btn_turnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkAllPermissionEnabled navigates away by itself when everything is granted,
                // so the request runs only when something is missing.
                if(!checkAllPermissionEnabled()){
                    // The flag is set before the request goes out, whatever the user then answers.
                    SharedPrefManager.getInstance(getApplicationContext()).setisFirstTimeAddMoreTechPopup(true);
                    requestToEnableAllPermission(PERMISSION_REQUEST_ACCESS_ALL);
                }

            }
        });
    }


    /**
     * Returns true when fine and coarse location are granted, plus background location on API 29
     * and above. As side effects it then stores the enabled flag, opens LoginTouchlessActivity and
     * finishes this activity, so callers must not keep using the activity after a true result.
     * Otherwise it returns false without navigating.
     */
    public boolean checkAllPermissionEnabled() {
        int resultFineLoc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int  result;
        if (Build.VERSION.SDK_INT >= 29) {
             // The chained assignment also keeps the result in the checkBackgroundLocation field.
             result = checkBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (resultFineLoc == PackageManager.PERMISSION_GRANTED
                    && resultCoarse == PackageManager.PERMISSION_GRANTED
                    &&result == PackageManager.PERMISSION_GRANTED) {
                SharedPrefManager.getInstance(getApplicationContext()).setPermissionEnabled(true);
                startActivity(new Intent(RuntimePermissionActivity.this, LoginTouchlessActivity.class));
                finish();
                return true;
            }
        }else{
            if (resultFineLoc == PackageManager.PERMISSION_GRANTED
                    && resultCoarse == PackageManager.PERMISSION_GRANTED
                    ) {
                SharedPrefManager.getInstance(getApplicationContext()).setPermissionEnabled(true);
                startActivity(new Intent(RuntimePermissionActivity.this, LoginTouchlessActivity.class));
                finish();
                return true;
            }
        }
        return false;
    }
    /**
     * Branches on API level: exactly 33, 34 and 35 take the Tiramisu path that adds
     * POST_NOTIFICATIONS, and every other level asks for fine and coarse location only. Returns
     * true only when the non-Tiramisu path finds everything already granted. After issuing a
     * request, or on the Tiramisu path, it returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    public boolean requestToEnableAllPermission(String permissionFor) {
        if(!(Build.VERSION.SDK_INT==33) && !(Build.VERSION.SDK_INT==34) &&
                !(Build.VERSION.SDK_INT==35) ){
            //Request all permission except Post Notification
            PERMISSION_REQUESTED_FOR = permissionFor;
            int resultFineLoc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int resultCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int result;
            // Example: on API 30 with fine and coarse granted but background denied, this test
            // fails and checkAndSetPermissions issues a request.
            if (Build.VERSION.SDK_INT >= 29) {
                result = checkBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                if (resultFineLoc == PackageManager.PERMISSION_GRANTED
                        && resultCoarse == PackageManager.PERMISSION_GRANTED
                        &&result == PackageManager.PERMISSION_GRANTED)  {
                    return true;
                }
                else {
                    checkAndSetPermissions();
                }
            }else{
                if (resultFineLoc == PackageManager.PERMISSION_GRANTED
                        && resultCoarse == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    checkAndPerSetBelowAndroidQ();
                }
            }
            return false;
        }else{
            //Request all permission including Post Notification permission
            PERMISSION_REQUESTED_FOR = permissionFor;
            int resultFineLoc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int resultCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int result;
            result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            // If any of the three checks is not granted the request goes out. If all are granted
            // nothing is requested and false is still returned.
            if (resultFineLoc != PackageManager.PERMISSION_GRANTED
                    || resultCoarse != PackageManager.PERMISSION_GRANTED
                    || result != PackageManager.PERMISSION_GRANTED) {
                checkAndSetPermissionsTiramisu();
            }
            return false;
        }
    }
    /**
     * Each branch calls the same request, so fine and coarse location are requested whether or not
     * a rationale would be shown.
     */
    private void checkAndPerSetBelowAndroidQ() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissionBelowAndroidQ();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissionBelowAndroidQ();
        }else{
            requestPermissionBelowAndroidQ();
        }
    }
    private void requestPermissionBelowAndroidQ() {
        String[] requiredPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermissions(requiredPermissions, REQUEST_CODE_PERMISSIONS);
    }
    /**
     * All four branches end in requestRunTimePermissions; the rationale checks only decide which
     * branch is taken.
     */
    private void checkAndSetPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestRunTimePermissions();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestRunTimePermissions();
        }else if (Build.VERSION.SDK_INT >= 29 && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            requestRunTimePermissions();
        }
        else {
            requestRunTimePermissions();
        }
    }
    /**
     * As in checkAndSetPermissions, every branch makes the same request. The SDK_INT >= 29 test
     * always holds here, because this method is reached only on API 33 to 35.
     */
    private void checkAndSetPermissionsTiramisu() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestRunTimePermissionTiramisu();
        }else if (Build.VERSION.SDK_INT >= 29 && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            requestRunTimePermissionTiramisu();
        }
        else {
            requestRunTimePermissionTiramisu();
        }
    }
    private void requestRunTimePermissions() {
        String[] requiredPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
               };
        requestPermissions(requiredPermissions, REQUEST_CODE_PERMISSIONS);
    }
    private void requestRunTimePermissionTiramisu() {
        String[] requiredPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};
        // Uses the same request code as the other requests, so onRequestPermissionsResult handles
        // them all alike. POST_NOTIFICATIONS is a runtime permission from API 33, matching the
        // only path that requests it.
        requestPermissions(requiredPermissions, REQUEST_CODE_PERMISSIONS);
    }

    /**
     * Example: grantResults {GRANTED, DENIED, GRANTED} combines to false and leads to the settings
     * dialog, while {GRANTED, GRANTED, GRANTED} leads to login. Results for other request codes
     * are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Granted only if every requested permission was granted
            boolean grantResultCheck = grantResults.length > 0;

            // An empty grantResults leaves the flag false, and that case is not handled as granted.
            for (int grantResult : grantResults) {
                grantResultCheck &= (grantResult == PackageManager.PERMISSION_GRANTED);
            }

            if (grantResultCheck) {
                // Failures while storing the flag or starting the next screen are caught and
                // dropped, which leaves the user on this screen.
                try {
                    SharedPrefManager.getInstance(getApplicationContext()).setPermissionEnabled(true);
                    startActivity(new Intent(RuntimePermissionActivity.this, LoginTouchlessActivity.class));
                    finish();
                } catch (Exception e) {
                    e.getMessage();
                }

            } else {
                // Permission not granted from user side so we are opening the settings screen forcefully
                if (isDialogShowing == false) {
                    isDialogShowing = true;
                    // Non-cancelable with a single button, so the dialog can only be left by
                    // opening the app's details page in settings.
                    new android.app.AlertDialog.Builder(this)
                            .setTitle(R.string.permissions_required)
                            .setMessage("You have denied permissions to some features which are required by this app. Below is the list of features which should be enabled.\n" +
                                    " * Camera\n" +
                                    " * Storage\n" +
                                    " * Location \n"+"Please go to settings and enable permissions.")
                            .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isDialogShowing = false;
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI built from getPackageName() points the
                                    // settings action at this app's own details page.
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    // Started for result, so returning from settings triggers
                                    // onActivityResult with code 1001 and a fresh permission
                                    // check.
                                    startActivityForResult(intent, REQUEST_CODE_PERMISSON_ENABLE_FROM_SETTTING);
                                }
                            }).setCancelable(false)
                            .create()
                            .show();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PERMISSON_ENABLE_FROM_SETTTING) {
            // The result code from settings is not used here; only the current grant state decides
            // whether to move on to login.
            checkAllPermissionEnabled();
        }else if(requestCode == REQ_CODE_VERSION_UPDATE) {
            if(resultCode != RESULT_OK) {
                finish();
            }else if(resultCode == RESULT_OK) {
                // SplashActivity reads this flag on its next launch to remove the stored user id,
                // and then resets it.
                SharedPrefManager.getInstance(getApplicationContext()).setFirstTime(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
