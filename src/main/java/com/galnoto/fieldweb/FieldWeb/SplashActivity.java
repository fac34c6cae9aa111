/*
 * Plays the intro video on a normal launch and then sends the user to the permission screen, the
 * home screen or the login screen, based on flags in SharedPrefManager. onCreate first does
 * startup housekeeping: it clears the user id on a first run, copies the database and applies the
 * stored or default language. A launch carrying a dataMessage extra goes straight to login with a
 * NewNotification marker, and other launches with extras are routed at once. Without extras, a
 * runnable posted for 3 s does the routing. mFinishedForRouting links startNextActivity and
 * onDestroy so that the pending routing is kept when the video ends or fails to play.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.LocaleUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

public class SplashActivity extends AppCompatActivity {

    private String TAG = "SplashActivity";
    VideoView videoView;
    private Handler mHandler;
    /**
     * Set by startNextActivity; tells onDestroy to leave the posted routing runnable queued.
     */
    private boolean mFinishedForRouting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setClickable(false);
        if (SharedPrefManager.getInstance(getApplicationContext()).isFirstTime()) {
            // Runs once per first-time flag: the flag is cleared right after, and
            // RuntimePermissionActivity sets it again after an OK version-update result.
            SharedPrefManager.getInstance(SplashActivity.this).removeUserId();
            SharedPrefManager.getInstance(getApplicationContext()).setFirstTime(false);
        }
        if(!SharedPrefManager.getInstance(getApplicationContext()).isPermissionAccepted()) {
            // Forces the enabled flag to false whenever permissions are not recorded as accepted.
            SharedPrefManager.getInstance(getApplicationContext()).setPermissionEnabled(false);
        }

        try {
            DatabaseHandler myDbHelper = new DatabaseHandler(SplashActivity.this);
            // A failed copy is only logged, so startup continues.
            myDbHelper.copyDataBase(SplashActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage()!=null){
            LocaleUtils.setLocale(SplashActivity.this,SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage());
        }else{
            // With no stored language, English is saved with index 0 and read back, so both
            // branches apply the locale from the stored value.
            SharedPrefManager.getInstance(getApplicationContext()).setPreferredLanguage("en",0);
            LocaleUtils.setLocale(SplashActivity.this,SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage());
        }
        if (getIntent().getExtras() != null) {
            FWLogger.logInfo(TAG, "Intent got extras: ");
            // A dataMessage extra marks a launch from a push notification. It skips the permission
            // and login checks and hands LoginTouchlessActivity the NewNotification extra.
            if(getIntent().getExtras().getString("dataMessage")!=null) {
                FWLogger.logInfo(TAG, "Intent Push notification data message background : "+getIntent().getExtras().getString("dataMessage"));
                Intent intentNotification = new Intent(SplashActivity.this, LoginTouchlessActivity.class);
                intentNotification.putExtra("NewNotification", "NewNotification");
                startActivity(intentNotification);
                finish();
            }else {
                // Follows the same three-way order as the delayed runnable below, but without the
                // video or the delay.
                if (!SharedPrefManager.getInstance(getApplicationContext()).isPermissionAccepted()) {
                    startActivity(new Intent(SplashActivity.this, RuntimePermissionActivity.class));
                    finish();
                } else if(SharedPrefManager.getInstance(SplashActivity.this).isLoggedIn()
                        && SharedPrefManager.getInstance(getApplicationContext()).isOTPVerified()){
                    startActivity(new Intent(SplashActivity.this, HomeActivityNew.class));
                    finish();
                }else {
                    startActivity(new Intent(SplashActivity.this, LoginTouchlessActivity.class));
                    finish();
                }
            }
            // Returning here means the handler is never posted, so launches with extras are routed
            // only once.
            return;
        } else {
            try {
                    // An android.resource URI lets the VideoView play the raw app_intro_video
                    // resource.
                    Uri videoFileUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.app_intro_video);
                    videoView.setVideoURI(videoFileUri);
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            startNextActivity();
                        }
                    });
                    videoView.start();
            } catch (Exception e) {
                // If setting up playback throws, the activity ends the same way as after a
                // finished video. The handler below is still posted, because finish() does not
                // stop onCreate.
                startNextActivity();
            }

        }
        // This is posted when there are no extras. After 3000 ms (3 s) the routing runs whether the
        // video is still playing or has already ended, unless the screen is closed some other way first.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Permission acceptance is checked first, so a user who has not accepted
                // permissions reaches RuntimePermissionActivity even when logged in. The home
                // screen needs both the logged-in and the OTP-verified flags.
                if (!SharedPrefManager.getInstance(getApplicationContext()).isPermissionAccepted()) {
                    Intent intent = new Intent(SplashActivity.this, RuntimePermissionActivity.class);
                    startActivity(intent);
                    finish();
                } else if(SharedPrefManager.getInstance(SplashActivity.this).isLoggedIn()
                        && SharedPrefManager.getInstance(getApplicationContext()).isOTPVerified()){
                    Intent intent = new Intent(SplashActivity.this, HomeActivityNew.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Intent intent = new Intent(SplashActivity.this, LoginTouchlessActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000L);

    }

    /**
     * Finishes without starting any screen. Navigation is left to the delayed runnable, which
     * onDestroy keeps queued because this flag is set.
     */
    private void startNextActivity() {
        mFinishedForRouting = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        // When the splash closes for any other reason, such as a back press, the pending routing
        // is dropped so no screen opens after the user has left.
        if (mHandler != null && !mFinishedForRouting) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
