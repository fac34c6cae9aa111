/*
 * Verifies a one-time password for a touchless login or sign-up, then sends the user to the next
 * screen. The expected code arrives as an intent extra and is kept in mOTP. The code the user
 * types is captured when the OtpView reports completion, and verifyOtp compares the two and picks
 * the next screen from the "FromWhere" extra and the stored user group. For phone numbers it
 * starts an SMS user-consent flow: a receiver registered between onStart and onStop launches the
 * consent prompt, and onActivityResult pulls the code out of the message. A 270-second timer
 * expires the code, and a resend fetches a new one and locks the resend link for 60 seconds.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.DTO.RegisterHere.TouchlessTempRegistration;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HealthAndSafety.HealthAndSafetyActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Services.SmsBroadcastReceiver;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener and OTP-completion listener, and inIt hands it to the
 * views.
 */
public class VerifyOTPActivity extends BaseActivity implements View.OnClickListener, OnOtpCompletionListener {
    private final String TAG = VerifyOTPActivity.class.getSimpleName();
    private OtpView mOtpView;
    private TextView mTextViewResendOTP;
    private TextView mTextViewTimer;

    private Button buttonVerify_otp;
    private Handler mHandler;
    private CountDownTimer mResendTimer;
    private CountDownTimer mExpiryTimer;
    public int counter = 0;
    private TextView mtxtOtpExpired;
    private ImageView backButton;

    /**
     * The sign-up and country ids are read from the intent only on the "FromRegisterHere" path,
     * and a sign-up resend may replace the sign-up id. Both are passed to WelcomeActivity after a
     * match and stay 0 otherwise.
     */
    private int mTouchlessSignupId;
    private int mCountryDetailsId;
    /**
     * Holds the expected code. A value of 0 means there is no valid code, either because parsing
     * failed or because the expiry timer has run out, and verifyOtp rejects every attempt while it
     * is 0.
     */
    private int mOTP = 0;
    /**
     * Holds the code typed by the user, parsed to an int in onOtpCompleted. It stays 0 until the
     * OtpView reports that every digit has been entered.
     */
    private int mOTPEnteredByUser = 0;
    private String mUserGroup = "";

    private String intentUserOTP = "";
    private String MobileOrEmailid = "";
    /**
     * Compared, ignoring case, with "FromLogin" and "FromRegisterHere". It picks both the API used
     * for a resend and the screen shown after a match.
     */
    private String FromWhichActivity = "";
    private String mCountryName = "";
    private int mOTPAttempt = 0;
    /**
     * Request code for the consent prompt launched from the receiver. onActivityResult reads the
     * SMS only when this code comes back.
     */
    private static final int REQ_USER_CONSENT = 200;
    /**
     * A new receiver is created in each onStart and unregistered in onStop.
     */
    SmsBroadcastReceiver smsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FWLogger.logInfo(TAG, "onCreate");
        setContentView(R.layout.activity_mobile_no_verification_touchless);
        inIt();
    }

    private void inIt() {
        try {
            backButton = findViewById(R.id.backButton);
            buttonVerify_otp = findViewById(R.id.buttonVerify_otp);
            mOtpView = findViewById(R.id.otp_view);
            mTextViewResendOTP = findViewById(R.id.textview_resend_otp);
            mTextViewTimer = findViewById(R.id.textView_timer);
            mtxtOtpExpired = findViewById(R.id.txtOtpExpired);
            try {
                Intent intent = getIntent();
                MobileOrEmailid = intent.getStringExtra("UserID");
                intentUserOTP = intent.getStringExtra("UserOTP");
                FromWhichActivity = intent.getStringExtra("FromWhere");
                mCountryName = intent.getStringExtra("CountryName");
                // A missing or non-numeric extra throws here. The catch below then skips the
                // expiry timer, the verified-flag reset, the consent flow and the sign-up ids, and
                // mOTP stays 0 so verification fails until a resend succeeds.
                mOTP = Integer.parseInt(intentUserOTP);
                // The 270-second expiry countdown starts as soon as the expected code is known.
                OTPExpired();

                // Clears any earlier verified flag, so the stored flag reads false until verifyOtp
                // sets it true on a match.
                SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(false);
                // An identifier containing "@" is treated as an email, so the SMS consent flow
                // starts only for phone numbers.
                if(!MobileOrEmailid.contains("@")) {
                    startSmartUserConsent();
                }

                if (FromWhichActivity.equalsIgnoreCase("FromRegisterHere")) {
                    mTouchlessSignupId = intent.getIntExtra("TouchlessSignupId",0);
                    mCountryDetailsId = intent.getIntExtra("CountryDetailsId",0);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }

            backButton.setOnClickListener(this);
            buttonVerify_otp.setOnClickListener(this);
            mOtpView.setOtpCompletionListener(this);
            mTextViewResendOTP.setOnClickListener(this);

            // Touching the OTP field hides the "OTP expired" notice. Returning false lets the
            // OtpView still handle the touch itself.
            mOtpView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        if (mtxtOtpExpired.getVisibility()==View.VISIBLE) {
                            mtxtOtpExpired.setVisibility(View.GONE);
                            mtxtOtpExpired.setText("");
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonVerify_otp: {
                FWLogger.logInfo(TAG, "Button verify OTP");
                verifyOtp();
                break;
            }
            case R.id.textview_resend_otp: {
                FWLogger.logInfo(TAG, "Text Resend clicked");
                resendOtp();
                break;
            }
            case R.id.backButton: {
                // The back button clears the session with logout(false) and reopens the touchless
                // login screen. FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing
                // login instance.
                SharedPrefManager.getInstance(VerifyOTPActivity.this).logout(false);
                Intent intent = new Intent(this, LoginTouchlessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            }
        }
    }

    private void verifyOtp() {
        FWLogger.logInfo(TAG, "verifyOtp");
        // All four conditions must hold. After expiry mOTP is 0, and before the field is complete
        // mOTPEnteredByUser is 0, so both cases reach the else branch with an invalid-OTP error.
        if (mOTP != 0 && mOTPEnteredByUser != 0 && mUserGroup != null && !MobileOrEmailid.equalsIgnoreCase("")) {
            // Both codes are compared as ints, so leading zeros do not matter: a typed "0421" and
            // a sent "421" both become 421.
            if (mOTP == mOTPEnteredByUser) {
                FWLogger.logInfo(TAG, "verifyOtp verified");
                SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(true);
                Bundle params = new Bundle();
                params.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                // The identifier is logged under Email_Id or Mobile_No, using the same "@" test
                // that decides whether to start the SMS flow.
                if(MobileOrEmailid.contains("@")) {
                    params.putString("Email_Id", MobileOrEmailid);
                }else {
                    params.putString("Mobile_No", MobileOrEmailid);
                }
                params.putString("Version_Name", "4.4.8");
                params.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                params.putString("Time", DateUtils.getDateForWithGAFormat());
                params.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(this).logEvent("otp_submit", params);

                // Login users in the "Owner" group, or with group id 1 or 7, go to the welcome
                // slider, and other login users go home. Any other source, such as a sign-up, goes
                // to WelcomeActivity with the sign-up details.
                if (FromWhichActivity.equalsIgnoreCase("FromLogin")) {
                    if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1 ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                        navigateWelcomeSliderActivity();
                    } else {
                        navigateToHomeActivity();
                    }

                } else {
                    navigateToWelcomActivity();
                }
            } else {
                FWLogger.logInfo(TAG, "verifyOtp not verified");
                Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_LONG).show();
                mOtpView.setError(getString(R.string.invalid_otp));
            }
        } else {
            FWLogger.logInfo(TAG, "verifyOtp not verified due to 1 or more null objects");
            Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            // The stored flag is reset on this failure path as well as at startup.
            SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(false);
            mOtpView.setError(getString(R.string.invalid_otp));
        }
    }

    /**
     * Gets a new login code by repeating the touchless login call with this identifier, an empty
     * second argument, the device id and "en". Network failures are only logged, so the old mOTP,
     * or 0 after expiry, stays in place.
     */
    private void VerifyUserWithOTPDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                RetrofitClient.getInstance(this).getMyApi().doTouchlessLogin(MobileOrEmailid, "", CommonFunction.getUniqueDeviceID(this), "en").enqueue(new Callback<FWUser>() {
                    @Override
                    public void onResponse(Call<FWUser> call, Response<FWUser> response) {
                        try {
                            if (response.code() == 200) {

                                FWUser model = response.body();
                                FWLogger.logInfo(TAG, "Login Successful");
                                if (model != null) {
                                    // Success needs HTTP 200, a body code of "200", and a message
                                    // equal to the login_successfully string looked up in the "en"
                                    // locale, the same language sent with the request. Any other
                                    // body shows the server's message as a toast.
                                    if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.login_successfully, VerifyOTPActivity.this))) {
                                        SharedPrefManager.getInstance(getApplicationContext()).userLogin(model, CommonFunction.getUniqueDeviceID(VerifyOTPActivity.this));
                                        // The user is saved through userLogin before the new code
                                        // is read. A non-numeric OTP throws here and the catch
                                        // swallows it, leaving mOTP unchanged.
                                        mOTP = Integer.parseInt(model.getResultdata().getOTP());
                                    } else {
                                        Toast.makeText(VerifyOTPActivity.this, model.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<FWUser> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UserLoginMobile API:");
                    }
                });
            } else {
                // With no network, nothing is requested and a no-connection dialog is shown
                // instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(VerifyOTPActivity.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in UserLoginMobile API:");
            ex.getMessage();
        }
    }

    /**
     * Gets a new sign-up code by repeating the touchless sign-up call with the identifier and
     * country id. A 200 response whose message matches the otp_sent string in the current locale
     * replaces both the sign-up id and mOTP. Any other response, or a failure, leaves them
     * unchanged.
     */
    private void userSignUpGetOTP() {
        try {
            RetrofitClient.getInstance(this).getMyApi().doTouchlessSignUp(MobileOrEmailid,mCountryDetailsId).enqueue(new Callback<TouchlessTempRegistration>() {
                @Override
                public void onResponse(Call<TouchlessTempRegistration> call, Response<TouchlessTempRegistration> response) {
                    try {
                        if (response.code() == 200) {
                            TouchlessTempRegistration model = response.body();
                            FWLogger.logInfo(TAG, "RESEND OTP RECEIVED FROM REG HERE : OTP RECEIVED Successful");
                            if (model != null) {
                                if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase(getString(R.string.otp_sent))) {
                                    mTouchlessSignupId = model.getResultData().getTouchlessSignupId();
                                    mOTP = model.getResultData().getOTP();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }

                @Override
                public void onFailure(Call<TouchlessTempRegistration> call, Throwable t) {
                    FWLogger.logInfo(TAG, "Exception in TouchlessTempRegistration API:");
                }
            });
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in TouchlessTempRegistration API:");
            ex.getMessage();
        }
    }

    /**
     * Passes the sign-up id, identifier, country id and country name to the welcome screen, then
     * finishes so back does not return here.
     */
    private void navigateToWelcomActivity() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("TouchlessSignupId", mTouchlessSignupId);
        intent.putExtra("EmailOrContactNo", MobileOrEmailid);
        intent.putExtra("CountryDetailsId", mCountryDetailsId);
        intent.putExtra("CountryName", mCountryName);
        startActivity(intent);
        finish();
    }

    private void navigateToHomeActivity() {
        startActivity(new Intent(this, HomeActivityNew.class));
        finish();
    }

    private void navigateWelcomeSliderActivity() {
        startActivity(new Intent(this, WelcomeSliderActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back button: after the default back handling it logs out and
        // reopens the login screen with CLEAR_TOP.
        super.onBackPressed();
        SharedPrefManager.getInstance(VerifyOTPActivity.this).logout(false);
        Intent intent = new Intent(this, LoginTouchlessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOtpCompleted(String otp) {
        FWLogger.logInfo(TAG, "onOtpCompleted");
        // This callback is the only place the typed code is stored, so a partly filled field
        // leaves the previous value, or 0, for verifyOtp.
        mOTPEnteredByUser = Integer.valueOf(otp);
        ViewUtils.hideKeyboard(VerifyOTPActivity.this);
    }

    /**
     * The new code arrives asynchronously. Until the API callback runs, mOTP still holds the old
     * value, or 0 after expiry, while the expiry timer below restarts at once.
     */
    private void resendOtp() {
        mtxtOtpExpired.setVisibility(View.GONE);
        if(!MobileOrEmailid.contains("@")) {
            startSmartUserConsent();
        }
        if (FromWhichActivity.equalsIgnoreCase("FromRegisterHere")) {
            userSignUpGetOTP();
        } else {
            VerifyUserWithOTPDetails();
        }

        OTPExpired();

        mTextViewResendOTP.setEnabled(false);
        mTextViewResendOTP.setTextColor(Color.GRAY);
        // Counts down 60 seconds in one-second ticks for display only. The handler below
        // re-enables the link after the same 60 seconds.
        mResendTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: with 45,000 ms left the minutes are 0 and the seconds 45 − 0 = 45,
                // shown as "00:45". At 60,000 ms the minutes are 1 and the seconds 60 − 60 = 0,
                // shown as "01:00".
                mTextViewTimer.setText("" + String.format("0%d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                mTextViewTimer.setText("");
            }
        }.start();

        // Kept in a field so onDestroy can remove the pending re-enable.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextViewResendOTP.setEnabled(true);
                mTextViewResendOTP.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 60000);
    }

    /**
     * Forwards a "NewNotification" marker when this activity was started with one, and opens the
     * health and safety screen with isFromOptionMenu set to false.
     */
    private void navigateToHealthAndSafetyActivity() {
        Intent intent = new Intent(this, HealthAndSafetyActivity.class);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("NewNotification") != null) {
                intent.putExtra("NewNotification", "NewNotification");
            }
        }
        intent.putExtra("isFromOptionMenu", false);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels any running expiry timer first, so repeated calls leave one countdown of 270,000 ms
     * (4.5 minutes). When it ends, mOTP becomes 0 and the expired notice appears, and verifyOtp
     * fails until a resend supplies a new code.
     */
    private void OTPExpired() {
        try {
            if (mExpiryTimer != null) {
                mExpiryTimer.cancel();
            }
            mExpiryTimer = new CountDownTimer(270000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    mOTP = 0;
                    mtxtOtpExpired.setVisibility(View.VISIBLE);
                    mtxtOtpExpired.setText(R.string.otp_expired);
                }
            }.start();
        }catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Passing null as the sender lets the consent API accept a one-time-code message from any
     * sender. The matching SMS then reaches the receiver registered in onStart.
     */
    private void startSmartUserConsent() {
        SmsRetriever.getClient(VerifyOTPActivity.this).startSmsUserConsent(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The message is read only when consent was granted and data came back. Otherwise the user
        // can still type the code.
        if ( requestCode == REQ_USER_CONSENT) {
            if((resultCode == RESULT_OK) && (data != null)){
                // The whole SMS text; the code is extracted from it with a regex
                String message = data.getStringExtra( SmsRetriever.EXTRA_SMS_MESSAGE );
                getOtpFromMessage(message);
            }
        }
    }

    /**
     * Fills the OtpView with the first run of four digits and verifies at once. verifyOtp compares
     * against mOTPEnteredByUser, which only onOtpCompleted sets, so the result depends on that
     * callback having run for the filled text. If the message has no four digits, nothing happens.
     */
    private void getOtpFromMessage(String message) {
        // Matches the first 4-digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        Matcher matcher =  pattern.matcher(message);
        if(matcher.find()){
            mOtpView.setText(matcher.group(0));
            verifyOtp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                for (int grantResult : grantResults) {
                }
                break;
        }
    }

    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;

    /**
     * Function To register Broadcast Receiver for SMS
     */
    private void registerBroadcastReceiver() {
        // A new receiver and listener are built on every onStart, matching the unregister in
        // onStop.
        smsBroadcastReceiver = new SmsBroadcastReceiver( );

        smsBroadcastReceiver.smsBroadcastReceiverListener =
                new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            // Only launch the consent intent if it resolves to the GMS user consent prompt
                            ComponentName componentName = intent.resolveActivity(getPackageManager());
                            if (componentName.getPackageName().equals("com.google.android.gms")
                                    && componentName.getClassName().equals("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")) {
                                // The consent result returns to onActivityResult under
                                // REQ_USER_CONSENT.
                                startActivityForResult(intent, REQ_USER_CONSENT);
                            }
                        }catch (Exception ex) {
                            // If no activity resolves the intent, componentName is null and the
                            // call throws. The catch swallows it and no prompt is shown.
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                };

        // Listens for SMS_RETRIEVED_ACTION, which Play services broadcasts when a message matching
        // the consent request arrives.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Play services sends this broadcast, so from API 34 the receiver must be exported.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(smsBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        // The receiver is registered here and removed in onStop, so it is active only while the
        // screen is visible.
        super.onStart();
        try {
            registerBroadcastReceiver();
        }catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException if registration failed in
            // onStart, and the catch absorbs it.
            unregisterReceiver(smsBroadcastReceiver);
        }catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both countdowns and the pending re-enable so no callback touches this activity's
        // views after it is destroyed.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        if (mExpiryTimer != null) {
            mExpiryTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
