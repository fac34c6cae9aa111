package com.galnoto.fieldweb.FieldWeb;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.SendEmailAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateProfilePicAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import java.io.File;
import java.io.IOException;

/**
 * Home screen host that swaps dashboard and tab fragments, picks or captures images, and runs the
 * action that was waiting on a permission answer.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener,
        BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = "HomeActivityNew";
    /**
     * Static, so the flag is shared by every instance; pickImage sets it to true whichever option
     * is chosen.
     */
    public static boolean isOwner = false;
    public BaseActivity.RequestPermissionsUpdateListener mListener;
    private Uri mImageUri;
    private SendEmailAsyncTask mSendEmailAsyncTask;
    private UpdateProfilePicAsyncTask mUpdateProfilePicAsyncTask;
    private AddLiveLocationAsyncTask mSendLocationToServerAsyncTask;
    private BroadcastReceiver GPSBroadcastReceiver;
    private BroadcastReceiver batteryBroadcastReceiver;
    private String mCapturedImagePath,fromItemDialog;
    private LocationUpdatesService mLocationUpdatesService;
    private LocationUpdateReceiver mLocationUpdateReceiver;
    /**
     * Tracks whether mServiceConnection is bound, so onStop unbinds only once; unbinding a
     * connection that is not bound throws IllegalArgumentException.
     */
    public boolean mBound = false;

    private final ServiceConnection mServiceConnection;

    @Override
    protected void onStop() {
        super.onStop();
        FWLogger.logInfo(TAG, "Activity life cycle onStop");
        if (mBound) {
            FWLogger.logInfo(TAG, "onStop mBound true");
            unbindService(mServiceConnection);
            mBound = false;
        }
    }

    @Override
    public void onDestroy() {
        FWLogger.logInfo(TAG, "Activity life cycle onDestroy");
            // Closing the progress dialog here keeps its window from outliving the activity.
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            // Cancelling pending tasks keeps their results from arriving after the activity is
            // gone.
            if (mSendLocationToServerAsyncTask != null)
                mSendLocationToServerAsyncTask.cancel(true);
            if (mSendEmailAsyncTask != null)
                mSendEmailAsyncTask.cancel(true);
            if (mUpdateProfilePicAsyncTask != null)
                mUpdateProfilePicAsyncTask.cancel(true);
        mLocationUpdatesService.removeLocationUpdates();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationUpdateReceiver);
        super.onDestroy();
    }

    /**
     * The unregister calls run only for field workers (group "Fieldworker" or group id 2).
     * unregisterReceiver throws on a receiver that is not registered, so this condition must match
     * the one used to register them.
     */
    public void unRegisterBroadcast() {
        if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") || SharedPrefManager
                .getInstance(
                        getApplicationContext()).getUserGroupId() == 2)) {
            unregisterReceiver(batteryBroadcastReceiver);
            unregisterReceiver(GPSBroadcastReceiver);
        }

    }

    /**
     * The permission text must equal, ignoring case, the label passed to
     * requestToEnableAllPermission. The location check is separate from the camera and gallery
     * chain.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean flag, String permission) {

        if (flag) {
            if (permission.equalsIgnoreCase("location permission")) {
                FWLogger.logInfo(TAG, "onRequestPermissionsUpdate");
                verifyLocationSettings();
            }
            if (permission.equalsIgnoreCase("camera permission")) {
                captureImage();
            } else if (permission.equalsIgnoreCase("gallery permission")) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 marks a gallery pick and 100 a camera capture; the result
                // handling tells them apart by these codes.
                startActivityForResult(intent, 2);
            }

        }

    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        FWLogger.logInfo(TAG, "getBackStackEntryCount = " + backStackCount);
        // With an empty back stack, only a dashboard asks to exit; any other tab goes back to home
        // first.
        if (backStackCount == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
            if (fragment instanceof OwnerDashboardFragment || fragment instanceof TechDashboardFragmentNew) {
                AlertDialog.exitAlertDialog(this);
            } else {
                navigateToTab(R.id.navigation_home);
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void pickImage(String nameFragment) {
        checkCameraPermission();
        fromItemDialog = nameFragment;
        final CharSequence[] options = {getResources().getString(R.string.take_photo),
                getResources().getString(R.string.choose_from_gallery),
                getResources().getString(R.string.cancel)};

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HomeActivityNew.this);
        builder.setTitle(getResources().getString(R.string.select_option));
        // Not cancelable, so the user must tap one of the three options, Cancel included.
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their localized text, so the three labels must stay
                // distinct.
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    if (!CameraUtils.isDeviceSupportCamera(getApplicationContext()))
                        CommonFunction.showFailureMsg(getString(R.string.device_doesnt_supprt_camera), HomeActivityNew.this);
                    if (checkAllPermissionEnabled()) {
                        captureImage();
                    } else {
                        // If permission is granted at once, capture now; otherwise
                        // onRequestPermissionsUpdate captures later under the same label.
                        if (requestToEnableAllPermission(mListener, "camera permission")) {
                            captureImage();
                        }
                    }
                    isOwner = true;
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    if (checkAllPermissionEnabled()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    } else {
                        if (requestToEnableAllPermission(mListener, "gallery permission")) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 2);
                        }
                    }
                    isOwner = true;
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    isOwner = true;
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;
        try {
            // The millisecond prefix, plus the random part createTempFile adds, keeps each capture
            // in its own file.
            photoFile = File.createTempFile(
                    System.currentTimeMillis() + "_profile",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is kept because with EXTRA_OUTPUT the camera writes to the file and may return
        // no image data.
        mCapturedImagePath =  photoFile.getAbsolutePath();
        // The authority must match a FileProvider declared for this app.
        mImageUri = FileProvider.getUriForFile(HomeActivityNew.this,
                "com.galnoto.fieldweb.provider",
                photoFile);

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);

            startActivityForResult(takePictureIntent, 100);


    }

}
