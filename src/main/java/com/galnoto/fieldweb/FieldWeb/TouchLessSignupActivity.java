/*
 * Runs a sign-up screen that takes a mobile number or email address, depending on the chosen
 * country, or an email obtained through Google sign-in, and asks the server for a temporary
 * touchless registration. On creation it wires the views and both Google sign-in clients, applies
 * the saved language, prefills the number passed in, and fetches the country list. A background
 * thread then downloads every flag in list order, and the entry whose code is "91" becomes the
 * default selection. Picking a country in the bottom dialog sets mCountryDetailsId and switches
 * between the mobile layout and the email-plus-Google layout, and that visibility decides which
 * field Get OTP validates and sends. The isGoogleSignIN and isEmailOrMobile flags are set before
 * userSignUpGetOTP runs and read in its callback, which routes Google sign-ups to WelcomeActivity,
 * typed input to VerifyOTPActivity, and existing credentials back to login.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CustomCountryAdapter;
import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.DTO.Notification.RegisterDeviceId;
import com.galnoto.fieldweb.DTO.RegisterHere.TouchlessTempRegistration;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeSplashWhatsappActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.LocaleUtils;
import com.galnoto.fieldweb.Util.RecyclerTouchListeners;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for Get OTP and Login, as the connection-failure listener that
 * enableAutoManage requires, and as the position listener handed to CustomCountryAdapter.
 */
public class TouchLessSignupActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, CustomCountryAdapter.CommonAdapterPositionListener {

    /**
     * Log tag passed to every FWLogger call in this class.
     */
    private final String TAG = TouchLessSignupActivity.class.getSimpleName();
    private EditText mEditTextMobileNo, edt_Non_IndiaEmail;
    private Button mButtonGetOTP;
    private TextView mTextViewLogin,txtCountryName,mTextViewMobileNOPrefix;
    /**
     * Filled from the Google account on a successful sign-in and forwarded to WelcomeActivity as
     * DisplayName; it stays empty for typed sign-ups.
     */
    private String googleDisplayName = "";
    LinearLayout lnlForIndiaMobile,lnlGoogleSignIn,lnlSetData;
    /**
     * Stays null until the country list request succeeds; the country row checks for null so the
     * picker never opens before data exists.
     */
    private List<GetCountryList.ResultData> mCountrtyLists = null;
    /**
     * Flag bitmaps appended in the same order as mCountrtyLists, so index i of both lists
     * describes the same country while the download thread runs to completion.
     */
    ArrayList<Bitmap> bitmap_array;
    /**
     * isEmailOrMobile holds "Mobile" or "Emailid" and tells navigateToVerifyOTP which field to
     * forward; isGoogleSignIN holds "Google" only for the Google flow and sends a successful
     * response to WelcomeActivity instead.
     */
    private String isEmailOrMobile = "", isGoogleSignIN = "";
    CustomCountryAdapter mcustomCountryAdapter = null;
    /**
     * mCountryDetailsId is sent with the sign-up request and forwarded to the next screen; it
     * stays 0 until the default country is found or the user picks one.
     */
    int mCommonAdapterPosition,mCountryDetailsId;
    SignInButton signInButton;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Both values are copied from a successful sign-up response and read by the navigation methods
     * afterwards.
     */
    int mOTP, mTouchlessSignupId;
    /**
     * call back int to idenitfy google sign in .
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Variable to store google sign in instance
     */
    private GoogleApiClient googleApiClient;

    /**
     * Shows the selected country's flag, set from bitmap_array for the default and loaded by
     * Picasso after a pick.
     */
    private ImageView countryImg;
    ImageView whatsapp,video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before inIt, because every findViewById call there depends
        // on it.
        setContentView(R.layout.touchless_signup_activity);

        inIt();

    }

    /**
     * Looks up the views, builds the Google clients, attaches listeners, applies the locale and
     * prefill, then starts the country list request whose result arrives later.
     */
    private void inIt(){
        /*Text View*/
        mTextViewMobileNOPrefix = findViewById(R.id.textView_mobile_no_prefix);
        /*Edit Text*/
        mEditTextMobileNo = findViewById(R.id.edittext_mobile_no_for_otp);
        edt_Non_IndiaEmail = findViewById(R.id.edt_Non_IndiaEmail);
        /*Button*/
        mButtonGetOTP = findViewById(R.id.button_get_otp);
        /*Text View*/
        mTextViewLogin = findViewById(R.id.textView_Login);
        // Initialize sign in button
        signInButton = (SignInButton)findViewById(R.id.sign_in_button);
        lnlForIndiaMobile = findViewById(R.id.lnlForIndiaMobile);
        lnlGoogleSignIn = findViewById(R.id.lnlGoogleSignIn);
        lnlSetData = findViewById(R.id.lnlSetData);
        countryImg = findViewById(R.id.countryImg);
        txtCountryName = findViewById(R.id.txtCountryName);
        whatsapp = findViewById(R.id.whatsapp);
        video = findViewById(R.id.video);

        // Configure sign in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Both clients share the same options; this one is used only to sign out, while
        // googleApiClient builds the sign-in intent.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Looks up the same view again, so signInButton refers to the same button either way.
        signInButton = (SignInButton) findViewById(R.id.sign_in_button);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the intent starts so that, when the sign-up response arrives, the
                // callback routes to WelcomeActivity instead of the OTP screen.
                isGoogleSignIN = "Google";
                // Signing out first drops the last chosen account, so the account picker is
                // offered again instead of reusing it.
                mGoogleSignInClient.signOut();
                Intent i = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // The chosen account comes back through onActivityResult under RC_SIGN_IN.
                startActivityForResult(i, RC_SIGN_IN);
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The message text is URL-encoded so spaces and punctuation survive as a query
                    // parameter; UTF-8 is always supported, so the catch below is only there
                    // because the exception is checked.
                    Uri uri = Uri.parse("https://wa.me/+910000000000/?text=" + URLEncoder.encode("Hello, I am having trouble signing up in FieldWeb. Please help", "UTF-8"));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(sendIntent);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens YouTubeSplashWhatsappActivity with the application context; this screen
                // stays in the back stack.
                Intent intent = new Intent(getApplicationContext(), YouTubeSplashWhatsappActivity.class);
                startActivity(intent);
            }
        });

        try {
            // With no saved language, "en" is stored together with 0 and then applied; any
            // exception is swallowed and the screen keeps its current locale.
            if (SharedPrefManager
                    .getInstance(getApplicationContext()).getPreferredLanguage() != null) {
                LocaleUtils.setLocale(this,
                        SharedPrefManager.getInstance(getApplicationContext())
                                .getPreferredLanguage());
            } else {
                SharedPrefManager.getInstance(getApplicationContext())
                        .setPreferredLanguage("en", 0);
                LocaleUtils.setLocale(this,
                        SharedPrefManager.getInstance(getApplicationContext())
                                .getPreferredLanguage());
            }
        }catch (Exception e){
            String excMsg = e.getMessage();
        }

        try {
            // A missing extra yields null, so contains throws and the catch leaves the field
            // empty; a value containing "@" is not copied, because this field takes only the
            // mobile number.
            String LoginMobNumber = getIntent().getStringExtra("LoginMobNumber");
            if (!LoginMobNumber.contains("@")){
                mEditTextMobileNo.setText(LoginMobNumber);
            }
        }catch (Exception e){
            String excMsg = e.getMessage();
        }

        // Runs asynchronously, so the listeners below are attached before any country data exists.
        GetCountryList();
        /*Click Listener */
        mButtonGetOTP.setOnClickListener(this);
        mTextViewLogin.setOnClickListener(this);

        // The country row opens the picker only after mCountrtyLists is loaded; before that a
        // toast asks the user to retry.
        lnlSetData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (mCountrtyLists == null) {
                        Toast.makeText(TouchLessSignupActivity.this, "Country list not loaded, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    countryListPopUp();
                } catch (Exception e) {
                    String excMsg = e.getMessage();
                }
            }
        });
    }

    /**********************************************************************************************
     Function:        GetCountryList
     **********************************************************************************************/
    private void GetCountryList() {
        // Fetches the country list through Retrofit and, on success, stores it and starts the flag
        // download that also selects the default country.
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                RetrofitClient
                        .getInstance(this)
                        .getMyApi()
                        .getCountryList()
                        .enqueue(new Callback<GetCountryList>() {
                                     @Override
                                     public void onResponse(Call<GetCountryList> call,
                                                            Response<GetCountryList> response) {
                                         try {
                                             // Success needs HTTP 200 and also a body whose code
                                             // is "200" and whose message is "success", both
                                             // compared case-insensitively; anything else leaves
                                             // mCountrtyLists null.
                                             if (response.code() == 200) {

                                                 GetCountryList getCountryList = response.body();

                                                 FWLogger.logInfo(TAG, "GetCountryList Successful");
                                                 if (getCountryList != null) {
                                                     if (getCountryList.getCode().equalsIgnoreCase("200")
                                                             && getCountryList.getMessage().equalsIgnoreCase("success")) {

                                                         mCountrtyLists = new ArrayList();
                                                         mCountrtyLists = getCountryList.getResultData();
                                                         bitmap_array = new ArrayList<Bitmap>();

                                                         // The flags are fetched on a plain thread, because
                                                         // getBitmapFromURL does network I/O and Android
                                                         // forbids that on the main thread.
                                                         new Thread(){
                                                             @Override
                                                             public void run() {

                                                                 // Appending in loop order keeps bitmap_array aligned
                                                                 // with mCountrtyLists; for example, the third
                                                                 // country's flag lands at index 2.
                                                                 for (int i = 0; i < mCountrtyLists.size(); i++) {
                                                                     Bitmap bmp = CommonFunction.getBitmapFromURL(mCountrtyLists.get(i).getCountryFlag());
                                                                     bitmap_array.add(bmp);

                                                                     // If several entries have code "91", each one
                                                                     // overwrites mCountryDetailsId, so the last one
                                                                     // wins; with none, the id stays 0 and the layout
                                                                     // keeps its XML visibility.
                                                                     if (mCountrtyLists.get(i).getCountryCode().equalsIgnoreCase("91")){
                                                                         mCountryDetailsId = mCountrtyLists.get(i).getCountryDetailsId();
                                                                         // Copied into a final local because the Runnable
                                                                         // must capture a fixed value while i keeps
                                                                         // advancing.
                                                                         final int index = i;
                                                                         // View updates are posted to the main thread,
                                                                         // because views may only be touched there.
                                                                         runOnUiThread(new Runnable() {
                                                                             @Override
                                                                             public void run() {
                                                                                 lnlForIndiaMobile.setVisibility(View.VISIBLE);
                                                                                 edt_Non_IndiaEmail.setVisibility(View.GONE);
                                                                                 lnlGoogleSignIn.setVisibility(View.GONE);
                                                                                 countryImg.setImageBitmap(bitmap_array.get(index));
                                                                                 txtCountryName.setText(mCountrtyLists.get(index).getCountryName());
                                                                                 // The prefix is written as "+ " plus the code, for
                                                                                 // example "+ 91".
                                                                                 mTextViewMobileNOPrefix.setText("+ "+mCountrtyLists.get(index).getCountryCode());
                                                                             }
                                                                         });
                                                                     }
                                                                 }
                                                             }
                                                         }.start();

                                                     }
                                                 }
                                             }
                                         }catch (Exception e){
                                             String excMsg = e.getMessage();
                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<GetCountryList> call, Throwable t) {
                                         // Only logs, so mCountrtyLists stays null and the country
                                         // row keeps showing its retry toast.
                                         FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
                                     }
                                 }
                        );

            } else {
                // Offline, a dialog is shown and no request is queued; nothing retries it.
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            String excMsg = e.getMessage();
        }
    }

    /**********************************************************************************************
     Function:       Calling TouchlessSignUp Service and navigate to Verify OTP Screen
     **********************************************************************************************/
    private void userSignUpGetOTP(String emailidNumber) {
        // Sends the given number or email with mCountryDetailsId and, in the callback, navigates
        // based on the response and on isGoogleSignIN.
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                RetrofitClient
                        .getInstance(this)
                        .getMyApi()
                        .doTouchlessSignUp(emailidNumber, mCountryDetailsId)
                        .enqueue(new Callback<TouchlessTempRegistration>() {
                                     @Override
                                     public void onResponse(Call<TouchlessTempRegistration> call,
                                                            Response<TouchlessTempRegistration> response) {
                                         try {
                                             if (response.code() == 200) {

                                                 TouchlessTempRegistration touchlessTempRegistration = response.body();

                                                 FWLogger.logInfo(TAG, "REGISTER HERE : OTP RECEIVED Successful");

                                                 if (touchlessTempRegistration != null) {

                                                     // The message is compared with the otp_sent string
                                                     // resolved for Locale("en"), so the check matches
                                                     // whatever language the UI is showing.
                                                     if (touchlessTempRegistration.getCode().equalsIgnoreCase("200")
                                                             && touchlessTempRegistration
                                                             .getMessage().equalsIgnoreCase(BaseActivity
                                                                     .getLocaleStringResource(new Locale("en"),
                                                                             R.string.otp_sent, TouchLessSignupActivity.this))) {

                                                         // Stored before branching, because both the welcome
                                                         // path and the OTP path forward this id.
                                                         mTouchlessSignupId = touchlessTempRegistration.getResultData().getTouchlessSignupId();

                                                         // The Google flow skips OTP entry, since the email
                                                         // came from a signed-in account.
                                                         if (isGoogleSignIN.equalsIgnoreCase("Google")){
                                                             navigateToWelcome();
                                                         }else {
                                                             // The OTP returned by the server is kept here and
                                                             // forwarded as a string to VerifyOTPActivity.
                                                             mOTP = touchlessTempRegistration.getResultData().getOTP();
                                                             navigateToVerifyOTP();
                                                         }

                                                     }else if (touchlessTempRegistration.getCode().equalsIgnoreCase("404")
                                                             && touchlessTempRegistration.getMessage().equalsIgnoreCase("Credentails already exist")){
                                                         // A 404 whose message equals the literal
                                                         // "Credentails already exist", ignoring case, sends
                                                         // the user to login and closes this screen.
                                                         Toast.makeText(TouchLessSignupActivity.this, "Credentials already exist,Please login to proceed", Toast.LENGTH_SHORT).show();
                                                         Intent mainIntent = new Intent(TouchLessSignupActivity.this, LoginTouchlessActivity.class);
                                                         // If LoginTouchlessActivity is already in the task,
                                                         // CLEAR_TOP removes the activities above it instead
                                                         // of stacking a new copy.
                                                         mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                         startActivity(mainIntent);
                                                         finish();
                                                     }else {
                                                         // Covers every other code and message pair,
                                                         // including other 404 messages.
                                                         Toast.makeText(TouchLessSignupActivity.this, "Unable to sign up, please try again", Toast.LENGTH_SHORT).show();
                                                     }
                                                 }
                                             }
                                         }catch (Exception e){
                                             String excMsg = e.getMessage();
                                             // Reached when, for example, getCode, getMessage or
                                             // getResultData returns null and a dereference
                                             // throws; the user sees the same failure toast.
                                             Toast.makeText(TouchLessSignupActivity.this, "Unable to sign up, please try again", Toast.LENGTH_SHORT).show();
                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<TouchlessTempRegistration> call, Throwable t) {
                                         // Network failures are only logged; no toast is shown
                                         // here.
                                         FWLogger.logInfo(TAG, "Exception in TouchlessTempRegistration API:");
                                     }
                                 }
                        );

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in TouchlessTempRegistration API:");
            String excMsg = e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        // Both handled ids come from the listeners attached at the end of inIt.
        switch (v.getId()) {
            /*onClick get Otp and Navigate to Verify OTP Screen*/
            case R.id.button_get_otp:
                // Cleared so a typed submission takes the OTP path even after an earlier Google
                // attempt set the flag.
                isGoogleSignIN = "";
                // Visibility reflects the current country: the mobile layout for code "91",
                // otherwise the email field; if neither is visible, the click does nothing.
                if (lnlForIndiaMobile.getVisibility() == View.VISIBLE){
                    isEmailOrMobile = "Mobile";
                    // Validation failures place an error message on the field and stop here
                    // without any request.
                    if (!validateMobileNumber()) {
                        return;
                    } else {
                        userSignUpGetOTP(mEditTextMobileNo.getText().toString());
                    }
                }else {
                    if (edt_Non_IndiaEmail.getVisibility() == View.VISIBLE) {
                        isEmailOrMobile = "Emailid";
                        if (!validateEmailId()){
                            return;
                        }else {
                            userSignUpGetOTP(edt_Non_IndiaEmail.getText().toString());
                        }
                    }
                }
                break;

            case R.id.textView_Login:
                // Goes to the login screen and finishes this one, so Back does not return here.
                Intent mainIntent = new Intent(this, LoginTouchlessActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in intent
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed picker still produces a result object, which
            // handleSignInResult reports as unsuccessful.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // On success the account email is written into the email field first, because
        // navigateToWelcome later reads it from there; isEmailOrMobile is not set, so routing
        // relies on isGoogleSignIN.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            edt_Non_IndiaEmail.setText(acct.getEmail());
            googleDisplayName = acct.getDisplayName();
            userSignUpGetOTP(edt_Non_IndiaEmail.getText().toString());

        } else {
            // Any unsuccessful result, not only a cancel, shows this toast and sends nothing.
            Toast.makeText(getApplicationContext(), "Sign in cancel", Toast.LENGTH_LONG).show();
        }
    }

    private void navigateToWelcome(){

        try {
            // This screen is not finished, so Back from WelcomeActivity returns here.
            Intent mainIntent = new Intent(TouchLessSignupActivity.this, WelcomeActivity.class);
            mainIntent.putExtra("EmailOrContactNo", edt_Non_IndiaEmail.getText().toString().trim());
            mainIntent.putExtra("TouchlessSignupId", mTouchlessSignupId);
            mainIntent.putExtra("CountryDetailsId", mCountryDetailsId);
            mainIntent.putExtra("DisplayName", googleDisplayName);
            // The "Google" value is passed as FromWhere, while the OTP path passes
            // "FromRegisterHere".
            mainIntent.putExtra("FromWhere", "Google");
            startActivity(mainIntent);
        }catch (Exception e){
            String excMsg = e.getMessage();
        }

    }

    private void gotoProfile() {
        try{
            // Tries silent sign-in; a cached account completes at once, otherwise the callback
            // fires later, and both paths go through handleSignInResult and so start a sign-up
            // request on success.
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (opr.isDone()) {
                // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
                // and the GoogleSignInResult will be available instantly.
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                // If the user has not previously signed in on this device or the sign-in has expired,
                // this asynchronous branch will attempt to sign in the user silently.  Cross-device
                // single sign-on will occur in this branch.
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }
        }catch (Exception e){
            String excMsg = e.getMessage();
        }

    }

    /**********************************************************************************************
     Function:        validateMobileNumber
     **********************************************************************************************/
    private boolean validateMobileNumber() {
        // Returns false when the field is empty or when CommonFunction.isValidPhone returns true,
        // and puts the matching error on the field; otherwise it returns true.
        FWLogger.logInfo(TAG, "validate MobileNo");
        boolean result = true;
        if (CommonFunction.isEmpty(mEditTextMobileNo)) {
            mEditTextMobileNo.setError(getString(R.string.enter_your_mobile_email));
            result = false;
        } else if (CommonFunction.isValidPhone(mEditTextMobileNo)) {
            mEditTextMobileNo.setError(getString(R.string.please_enter_valid_number));
            result = false;
        }
        return result;
    }

    /**********************************************************************************************
     Function:        validateEmailID
     **********************************************************************************************/
    private boolean validateEmailId() {
        FWLogger.logInfo(TAG, "validate Email ID");
        boolean result = true;
        // The text is read before the checks so isEmailValid receives the raw string, while the
        // emptiness check takes the EditText itself.
        String emailid = edt_Non_IndiaEmail.getText().toString();
        if (CommonFunction.isEmpty(edt_Non_IndiaEmail)) {
            edt_Non_IndiaEmail.setError(getString(R.string.enter_your_email_id));
            result = false;
        } else if (!CommonFunction.isEmailValid(emailid)) {
            edt_Non_IndiaEmail.setError(getString(R.string.please_enter_valid_emailid));
            result = false;
        }
        return result;
    }

    /**********************************************************************************************
     Function:        sendRegistrationToServer
     **********************************************************************************************/
    private void sendRegistrationToServer(String token) {
        try{

            if (Connectivity.isNetworkAvailableRetro(this)) {
                // Sends the token with a fixed device type and ids read from SharedPrefManager;
                // the outcome is only logged, and the UI is not affected.
                String deviceType = "Android Device";
                int userId = SharedPrefManager
                        .getInstance(this)
                        .getUserId();
                int clientId = SharedPrefManager
                        .getInstance(this)
                        .getUserId();
                RetrofitClient
                        .getInstance(this)
                        .getMyApi()
                        .doSendRegistrationToServer(token, deviceType, userId, clientId)
                        .enqueue(new Callback<RegisterDeviceId>() {
                            @Override
                            public void onResponse(Call<RegisterDeviceId> call, Response<RegisterDeviceId> response) {
                                try{
                                    if (response.code() == 200) {

                                        RegisterDeviceId registerFCMDevice = response.body();

                                        FWLogger.logInfo(TAG, "Device Registration");

                                        if (registerFCMDevice != null) {
                                            // Completion needs code "200" and message "success";
                                            // any other body just has its message logged.
                                            if (registerFCMDevice.getCode().equalsIgnoreCase("200") && registerFCMDevice.getMessage().equalsIgnoreCase("success")) {
                                                FWLogger.logInfo(TAG, "Device Registration Completed.");
                                            } else {
                                                FWLogger.logInfo(TAG, registerFCMDevice.getMessage());
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    String excMsg = e.getMessage();
                                }


                            }

                            @Override
                            public void onFailure(Call<RegisterDeviceId> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in RegisterDevice API:");
                            }
                        });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }

        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in RegisterDevice API:");
            String excMsg = e.getMessage();
        }

    }

    /**********************************************************************************************
     Function:        navigate To Verify OTP Screen
     **********************************************************************************************/
    private void navigateToVerifyOTP() {
        // Forwards the field chosen by isEmailOrMobile with the OTP, signup id, country id and
        // name, then finishes; if the flag is neither value, nothing happens.
        if (isEmailOrMobile.equalsIgnoreCase("Mobile")){
            Intent mainIntent = new Intent(this, VerifyOTPActivity.class);
            mainIntent.putExtra("UserID", mEditTextMobileNo.getText().toString().trim());
            // The numeric OTP is converted to text, for example 4821 becomes "4821".
            mainIntent.putExtra("UserOTP", String.valueOf(mOTP));
            mainIntent.putExtra("TouchlessSignupId", mTouchlessSignupId);
            mainIntent.putExtra("CountryDetailsId", mCountryDetailsId);
            mainIntent.putExtra("CountryName", txtCountryName.getText().toString().trim());
            mainIntent.putExtra("FromWhere", "FromRegisterHere");
            startActivity(mainIntent);
            finish();
        }else if (isEmailOrMobile.equalsIgnoreCase("Emailid")){
            Intent mainIntent = new Intent(this, VerifyOTPActivity.class);
            mainIntent.putExtra("UserID", edt_Non_IndiaEmail.getText().toString().trim());
            mainIntent.putExtra("UserOTP", String.valueOf(mOTP));
            mainIntent.putExtra("TouchlessSignupId", mTouchlessSignupId);
            mainIntent.putExtra("CountryDetailsId", mCountryDetailsId);
            mainIntent.putExtra("CountryName", txtCountryName.getText().toString().trim());
            mainIntent.putExtra("FromWhere", "FromRegisterHere");
            startActivity(mainIntent);
            finish();
            finish();
        }

    }

    //Country List
    private void countryListPopUp() {
        // Builds a cancelable, untitled dialog anchored to the bottom of the screen, with a search
        // box above the country list.
        FWDialog dialog = new FWDialog(this,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.country_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final EditText edtSearchCountry = (EditText) dialog.findViewById(R.id.edtSearchCountry);
        final RecyclerView lstCountry = dialog.findViewById(R.id.lstCountry);

        // The adapter is built only when the list has entries, and it receives the countries
        // together with their aligned flag bitmaps.
        if (mCountrtyLists.size() > 0) {
            RecyclerView.LayoutManager ownershipTransferAdapterLayoutManager = new LinearLayoutManager(this);
            lstCountry.setLayoutManager(ownershipTransferAdapterLayoutManager);
            // This activity is passed as the position listener, so the adapter reports selections
            // through onItemSelected.
            mcustomCountryAdapter = new CustomCountryAdapter(this, TouchLessSignupActivity.this, mCountrtyLists, bitmap_array, this);
            lstCountry.setAdapter(mcustomCountryAdapter);
        }

        edtSearchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the adapter by the typed text, which changes what each
                // visible position refers to.
                mcustomCountryAdapter.getFilter().filter(s.toString());
                mcustomCountryAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lstCountry.addOnItemTouchListener(new RecyclerTouchListeners(this,
                lstCountry, new RecyclerTouchListeners.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {

                    // With search text present, a position indexes the filtered adapter, so the
                    // item is read through getItem; with an empty search, the position matches
                    // mCountrtyLists directly.
                    if (!edtSearchCountry.getText().toString().isEmpty()) {

                        // The flag is reloaded from its URL by Picasso, not taken from
                        // bitmap_array, whose indexes follow the unfiltered list.
                        Picasso.get().load(mcustomCountryAdapter
                                .getItem(position)
                                .getCountryFlag())
                                .into(countryImg);

                        txtCountryName.setText(mcustomCountryAdapter.getItem(position).getCountryName());

                        // Stored so the next sign-up request and the forwarded extras use the
                        // newly picked country.
                        mCountryDetailsId = mcustomCountryAdapter.getItem(position).getCountryDetailsId();
                        try {
                            // Code "91" shows the mobile input and hides the email field and
                            // Google button; any other code does the reverse.
                            if (mcustomCountryAdapter.getItem(position).getCountryCode().equalsIgnoreCase("91")){
                                lnlForIndiaMobile.setVisibility(View.VISIBLE);
                                edt_Non_IndiaEmail.setVisibility(View.GONE);
                                lnlGoogleSignIn.setVisibility(View.GONE);
                                mTextViewMobileNOPrefix.setText("+"+mcustomCountryAdapter.getItem(position).getCountryCode());
                            }else {
                                mTextViewMobileNOPrefix.setText("+ "+mcustomCountryAdapter.getItem(position).getCountryCode());
                                lnlForIndiaMobile.setVisibility(View.GONE);
                                edt_Non_IndiaEmail.setVisibility(View.VISIBLE);
                                lnlGoogleSignIn.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e) {
                            String excMsg = e.getMessage();
                        }

                    } else {
                        if (mCountrtyLists.size() > 0) {
                            // Requires at least one downloaded flag, so a tap while the first
                            // download is still pending leaves the selection unchanged but still
                            // closes the dialog.
                            if (bitmap_array.size() > 0) {

                                Picasso.get().load(mCountrtyLists.get(position).getCountryFlag())
                                        .into(countryImg);

                                txtCountryName.setText(mCountrtyLists.get(position).getCountryName());
                                mCountryDetailsId = mCountrtyLists.get(position).getCountryDetailsId();

                                try {
                                    if (mCountrtyLists.size() > 0){
                                        if (mCountrtyLists.get(position).getCountryCode().equalsIgnoreCase("91")){
                                            lnlForIndiaMobile.setVisibility(View.VISIBLE);
                                            edt_Non_IndiaEmail.setVisibility(View.GONE);
                                            lnlGoogleSignIn.setVisibility(View.GONE);
                                            mTextViewMobileNOPrefix.setText("+ "+mCountrtyLists.get(position).getCountryCode());
                                        }else {
                                            mTextViewMobileNOPrefix.setText("+ "+mCountrtyLists.get(position).getCountryCode());
                                            lnlForIndiaMobile.setVisibility(View.GONE);
                                            edt_Non_IndiaEmail.setVisibility(View.VISIBLE);
                                            lnlGoogleSignIn.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }catch (Exception e) {
                                    String excMsg = e.getMessage();
                                }

                            }
                        }
                    }

                    // Reached only if nothing above threw; an exception from the outer block
                    // leaves the dialog open.
                    dialog.dismiss();

                } catch (Exception e) {
                    String excMsg = e.getMessage();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The listeners are attached before the dialog is shown, so the first tap or keystroke is
        // already handled.
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Only logs before normal teardown; the auto-managed Google client is released by its own
        // lifecycle handling.
        FWLogger.logInfo(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onItemSelected(int commonAdapterPosition) {
        // Stores the position reported by CustomCountryAdapter; selection handling itself happens
        // in the touch listener inside countryListPopUp.
        mCommonAdapterPosition = commonAdapterPosition;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

}
