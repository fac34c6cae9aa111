/*
 * Base activity that requests location permissions and drives Play in-app updates for the screens
 * built on it. A caller asks for permissions with requestToEnableAllPermission, which returns true
 * at once if they are held; otherwise it stores the listener and tag and starts a system request.
 * onRequestPermissionsResult then folds the answers, may chain a second request for background
 * location on Android R and later, and reports success to the listener with the stored tag. For
 * updates, onCreate creates the AppUpdateManager and starts an immediate update if one is
 * available, onResume re-checks progress through that same manager, and onActivityResult closes
 * the screen when the update flow ends without RESULT_OK.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Arrays;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Every permission request in this class uses this code, and onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * onActivityResult re-checks permissions and may notify the listener when a result comes back
     * with this code.
     */
    private static final int REQUEST_CODE_PERMISSON_ENABLE_FROM_SETTTING = 1001;

    /**
     * Tags that callers pass as permissionRequestedFor; the class only stores the chosen tag and
     * hands it back to the listener, and never branches on its value.
     */
    public static final String PERMISSION_REQUEST_ACCESS_LOCATION = "location permission";
    public static final String PERMISSION_REQUEST_ACCESS_CAMERA = "camera permission";
    public static final String PERMISSION_REQUEST_ACCESS_GALLERY = "gallery permission";
    public static final String PERMISSION_REQUEST_REC_AUDIO = "Rec Audio permission";
    public static final String PERMISSION_REQUEST_ACCESS_ALL = "all permission";

    /**
     * Public request code for subclasses; its value 100 differs from the codes this class handles
     * (1, 1001 and 530).
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Last background-location check result, written only on Android Q and later by
     * checkAllPermissionEnabled and requestToEnableAllPermission.
     */
    int checkBackgroundLocation;
    private String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set through setRequestPermissionsUpdateListener or requestToEnableAllPermission; both
     * permission callbacks read it, so it must be set before they fire.
     */
    private RequestPermissionsUpdateListener mListener;
    /**
     * Tag of the last request, passed back unchanged when the listener is told that permissions
     * were granted.
     */
    private String PERMISSION_REQUESTED_FOR = "";
    private boolean isDialogShowing = false;

    public void setRequestPermissionsUpdateListener(RequestPermissionsUpdateListener listener) {

        this.mListener = listener;
    }

    public interface RequestPermissionsUpdateListener {
        void onRequestPermissionsUpdate(boolean granted, String permissionRequestedFor);
    }

    /**
     * Reports whether location access counts as complete for the running Android version, without
     * asking the user anything.
     */
    public boolean checkAllPermissionEnabled() {
        int resultFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // On Android 13 and above the check passes without background location, but not when fine
        // or coarse location is missing
        boolean isRecAudioPermissionGranted = Build.VERSION.SDK_INT >= 33
                && resultFine == PackageManager.PERMISSION_GRANTED && resultCoarse == PackageManager.PERMISSION_GRANTED;

        // On Q through API 32 all three permissions are needed, because the fallback flag is false
        // before API 33. For example, with fine and coarse granted but background denied, this
        // returns false on API 30 and true on API 34.
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            checkBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (resultFine == PackageManager.PERMISSION_GRANTED &&
                    resultCoarse == PackageManager.PERMISSION_GRANTED &&
                    checkBackgroundLocation == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return isRecAudioPermissionGranted;
            }
        } else {
            // Before Q there is no background permission and the fallback flag is always false, so
            // fine and coarse alone decide the result.
            if (resultFine == PackageManager.PERMISSION_GRANTED &&
                    resultCoarse == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return isRecAudioPermissionGranted;
            }
        }
    }

    /**
     * Returns true when nothing needs asking. Otherwise it starts an asynchronous system request
     * and returns false, and the outcome arrives later in onRequestPermissionsResult. Unlike
     * checkAllPermissionEnabled, it still needs background location on API 33 and later, so there
     * it can ask for background even when fine and coarse are granted.
     */
    public boolean requestToEnableAllPermission(RequestPermissionsUpdateListener mListener, String permissionRequestedFor) {
        // Stored before any check, so the tag is in place when the asynchronous result calls back.
        this.PERMISSION_REQUESTED_FOR = permissionRequestedFor;
        int resultFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            checkBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

            if (resultFine == PackageManager.PERMISSION_GRANTED &&
                    resultCoarse == PackageManager.PERMISSION_GRANTED &&
                    checkBackgroundLocation == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                setRequestPermissionsUpdateListener(mListener);
                checkAndSetPermissions();
                return false;
            }

        } else {
            if (resultFine == PackageManager.PERMISSION_GRANTED &&
                    resultCoarse == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                setRequestPermissionsUpdateListener(mListener);
                checkAndPerSetBelowAndroidQ();
                return false;
            }
        }
    }

    /**
     * Each branch makes the same call, so whatever the rationale state, the request is for fine
     * and coarse location.
     */
    private void checkAndPerSetBelowAndroidQ() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionBelowAndroidQ();

        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissionBelowAndroidQ();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissionBelowAndroidQ();
        } else {
            requestPermissionBelowAndroidQ();

        }
    }

    /**
     * Each branch ends in requestRunTomePermissions, so the rationale checks don't change what is
     * requested; the version-specific choice is made there.
     */
    private void checkAndSetPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestRunTomePermissions();

        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestRunTomePermissions();
        } else if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                requestRunTomePermissions();
            } else {
                requestRunTomePermissions();

            }
        } else {
            requestRunTomePermissions();

        }
    }

    private void requestPermissionBelowAndroidQ() {
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
        }, REQUEST_CODE_PERMISSIONS);
    }

    /**
     * Below Android R, foreground and background location are requested together in one call.
     * From R on, foreground location is requested first and background location in a second call.
     */
    private void requestRunTomePermissions() {
        // A first call here asks only for fine and coarse. Once those are granted,
        // onRequestPermissionsResult calls back in, and this branch then asks for background
        // alone.
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE_PERMISSIONS);
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                }, REQUEST_CODE_PERMISSIONS);
            }
            // The return keeps the combined request below from also running on R and later.
            return;
        }
        // Within this class only API 29 reaches this line: its callers run it on Q and later or on
        // R and later, and R and later return above.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }, REQUEST_CODE_PERMISSIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then the update check, which sets mAppUpdateManager before
        // onResume uses it.
        super.onCreate(savedInstanceState);
        FWLogger.logInfo(TAG, "onCreate");
        checkForAppUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "onResume");
        // Relies on mAppUpdateManager having been set by checkForAppUpdate in onCreate; the
        // lifecycle runs onCreate before the first onResume.
        checkNewAppVersionState();
    }

    @Override
    protected void onPause() {
        FWLogger.logInfo(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Starts true and is ANDed with each result, so any single denial makes it false. An
            // empty grantResults array (an interrupted request) makes it false.
            boolean PermissionAllowed = grantResults.length > 0;
            for (int i : grantResults) {
                PermissionAllowed = PermissionAllowed && (i == PackageManager.PERMISSION_GRANTED);
            }

            // Nothing is reported when any permission is denied or the request was interrupted;
            // the listener is only ever called with true.
            if (PermissionAllowed) {
                // After fine and coarse are granted on R and later, background is still missing if
                // checkAllPermissionEnabled is false, so a second request is chained and the
                // listener waits. On API 33 and later that check already passes, so the listener
                // is told at once. The second request's permissions lack ACCESS_FINE_LOCATION, so
                // it skips this branch and reaches the listener.
                if (VERSION.SDK_INT >= VERSION_CODES.R
                        && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        && !checkAllPermissionEnabled()) {
                    requestRunTomePermissions();
                    return;
                }

                // A NullPointerException from an unset listener is caught and dropped here, along
                // with any error thrown inside the listener.
                try {
                    mListener.onRequestPermissionsUpdate(true, PERMISSION_REQUESTED_FOR);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FWLogger.logInfo(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERMISSON_ENABLE_FROM_SETTTING) {
            // The listener is notified only when checkAllPermissionEnabled now passes; there is no
            // call when permissions are still missing.
            if (checkAllPermissionEnabled()) {

                mListener.onRequestPermissionsUpdate(true, PERMISSION_REQUESTED_FOR);
            }

        } else if (requestCode == REQ_CODE_VERSION_UPDATE) {
            FWLogger.logInfo(TAG, "REQ_CODE_VERSION_UPDATE");
            // Any result other than RESULT_OK, such as the user cancelling the immediate update,
            // unregisters the install listener and closes this activity.
            if (resultCode != RESULT_OK) {
                FWLogger.logInfo(TAG, "Update flow failed! Result code: " + resultCode);
                unregisterInstallStateUpdListener();
                finish();
            } else if (resultCode == RESULT_OK) {
                SharedPrefManager.getInstance(getApplicationContext()).setFirstTime(true);
            }
        }
    }

    private AppUpdateManager mAppUpdateManager;
    private InstallStateUpdatedListener mInstallStateUpdatedListener;
    private static final int DAYS_FOR_FLEXIBLE_UPDATE = 1;
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private static final int HIGH_PRIORITY_UPDATE = 3;

    @Override
    protected void onDestroy() {
        FWLogger.logInfo(TAG, "onDestroy");
        super.onDestroy();
        // Runs after super.onDestroy; the method skips the call when the manager or the listener
        // was never created.
        unregisterInstallStateUpdListener();
    }

    private void checkForAppUpdate() {
        FWLogger.logInfo(TAG, "checkForAppUpdate");
        // The manager is built from the application context rather than from this activity.
        mAppUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        // This listener shows the restart snackbar when an install state reaches DOWNLOADED;
        // unregisterInstallStateUpdListener uses this same reference.
        mInstallStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    FWLogger.logInfo(TAG, "onStateUpdate checkForAppUpdate");
                    popupSnackbarForCompleteUpdateAndUnregister();
                }
            }
        };

        // Only a success listener is attached, so a failed query leaves the screen running with no
        // update prompt. When an update is available, the immediate, blocking flow starts.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    FWLogger.logInfo(TAG, "addOnSuccessListener checkForAppUpdate");
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
    }

    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        FWLogger.logInfo(TAG, "startAppUpdateImmediate");
        try {
            // The flow's outcome comes back to onActivityResult under REQ_CODE_VERSION_UPDATE. If
            // sending the intent fails, the stack trace is printed and the screen carries on.
            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, BaseActivity.this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flexible variant of the flow; when sending fails it also unregisters the install-state
     * listener.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        FWLogger.logInfo(TAG, "startAppUpdateFlexible");
        try {
            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, BaseActivity.this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    private void popupSnackbarForCompleteUpdateAndUnregister() {
        FWLogger.logInfo(TAG, "popupSnackbarForCompleteUpdateAndUnregister");
        // LENGTH_INDEFINITE keeps the message up until the user acts or dismisses it, so the
        // restart prompt stays visible.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.update_downloaded),
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // completeUpdate installs the downloaded update and restarts the app.
                mAppUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
        // Unregistered once the prompt is shown, since the downloaded state needs no further
        // install events.
        unregisterInstallStateUpdListener();
    }

    private void checkNewAppVersionState() {
        FWLogger.logInfo(TAG, "checkNewAppVersionState");
        // Runs a fresh query on each resume. The two checks below are independent, so both can act
        // on the same result.
        mAppUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        new OnSuccessListener<AppUpdateInfo>() {
                            @Override
                            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                //FLEXIBLE:
                             /* If the update is downloaded but not installed,
                             * notify the user to complete the update.
                             */
                                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                    FWLogger.logInfo(TAG, "addOnSuccessListener checkNewAppVersionState DOWNLOADED");
                                    popupSnackbarForCompleteUpdateAndUnregister();
                                }

                                //IMMEDIATE:
                                if (appUpdateInfo.updateAvailability()
                                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                    //If an in-app update is already running, resume the update.
                                    FWLogger.logInfo(TAG, "addOnSuccessListener checkNewAppVersionState");
                                    startAppUpdateImmediate(appUpdateInfo);
                                }
                            }
                        });
    }

    private void unregisterInstallStateUpdListener() {
        FWLogger.logInfo(TAG, "unregisterInstallStateUpdListener");
        if (mAppUpdateManager != null && mInstallStateUpdatedListener != null)
            mAppUpdateManager.unregisterListener(mInstallStateUpdatedListener);
    }

    /**
     * Reads a string in requestedLocale without changing the context's own configuration, because
     * the locale is set on a copy and a separate configuration context resolves the resource. The
     * CharSequence is turned into plain text, so any styling spans are dropped, and an unknown
     * resourceId throws Resources.NotFoundException.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(requestedLocale);
        result = context.createConfigurationContext(config).getText(resourceId).toString();
        return result;
    }

    /**
     * Public request code 2, distinct from the codes this class handles.
     */
    public final static int PICK_IMAGE_GALLERY = 2;

}
