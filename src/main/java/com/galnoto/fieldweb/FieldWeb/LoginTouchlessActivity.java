/*
 * Handles the first login step: the country list is fetched, India (code 91) is preselected, and
 * the chosen country decides whether a mobile number or an e-mail id is asked for. On login, the
 * visible field's text goes to the touchless-login call; on success the user is stored with the
 * OTP flag cleared, a login analytics event is logged, the stored push id is registered for the
 * user, and the OTP screen opens with the OTP and country. Sign-up gets whatever was typed. All
 * network work is asynchronous, and the Retrofit callbacks update the views.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.DTO.Notification.RegisterDeviceId;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Touchless login. The user picks a country and gives a mobile number (India) or an e-mail id
 * (other countries). The server answers with the user and an OTP; the user is stored and the OTP
 * is checked on VerifyOTPActivity. Unknown users go to sign-up with what they typed.
 */
public class LoginTouchlessActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag for the API results and failures.
     */
    private final String TAG = LoginTouchlessActivity.class.getSimpleName();
    private Spinner mSpinnerCountry;
    private LinearLayout lnlForIndiaMobile;
    private TextView mTextViewMobileNOPrefix, mTextViewSignUp;
    private EditText mEditTextMobileNo, edt_Non_IndiaEmail;
    private Button mButtonLogin;
    /**
     * Filled by setCountryList; spinner positions index this list, since the adapter's names are
     * built in the same order.
     */
    private List<GetCountryList.ResultData> mCountryLists = new ArrayList<>();
    /**
     * Set by onItemSelected and passed on to VerifyOTPActivity; it stays empty if no country was
     * ever selected.
     */
    private String mCountryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification tap of a user who is already in goes straight to the notifications.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("NewNotification") != null
                && SharedPrefManager.getInstance(getApplicationContext()).isLoggedIn()
                && SharedPrefManager.getInstance(getApplicationContext()).isOTPVerified()) {
            // The extra is forwarded so HomeActivityNew opens on the notifications.
            Intent intent = new Intent(this, HomeActivityNew.class);
            intent.putExtra("NewNotification", "NewNotification");
            startActivity(intent);
            finish();
            // Returns before setContentView, so this screen is never laid out in that case.
            return;
        }
        // As on the sign-up screen: with no stored language (a logout clears it), English is stored.
        if (SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage() == null) {
            SharedPrefManager.getInstance(getApplicationContext()).setPreferredLanguage("en", 0);
        }
        setContentView(R.layout.activity_login_touchless);
        // Must follow setContentView, because inIt looks up views in that layout.
        inIt();
    }

    private void inIt() {
        mSpinnerCountry = findViewById(R.id.spinner_country);
        lnlForIndiaMobile = findViewById(R.id.lnlForIndiaMobile);
        mTextViewMobileNOPrefix = findViewById(R.id.textView_mobile_no_prefix);
        mEditTextMobileNo = findViewById(R.id.edittext_mobile_no_for_otp);
        edt_Non_IndiaEmail = findViewById(R.id.edt_Non_IndiaEmail);
        mButtonLogin = findViewById(R.id.button_login);
        mTextViewSignUp = findViewById(R.id.textView_signup);

        mButtonLogin.setOnClickListener(this);
        mTextViewSignUp.setOnClickListener(this);
        // The spinner is only filled when this request succeeds; until then no country can be
        // picked.
        GetCountryList();
    }

    /**********************************************************************************************
     Function:        GetCountryList
     **********************************************************************************************/
    private void GetCountryList() {
        // Offline, a no-connection dialog is shown and nothing is requested.
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                RetrofitClient.getInstance(this).getMyApi().getCountryList().enqueue(new Callback<GetCountryList>() {
                    @Override
                    public void onResponse(Call<GetCountryList> call, Response<GetCountryList> response) {
                        try {
                            // The body is used only for HTTP 200 and, inside it, code "200" with
                            // message "success" (any case); any other answer leaves the spinner
                            // empty.
                            if (response.code() == 200) {
                                GetCountryList getCountryList = response.body();
                                FWLogger.logInfo(TAG, "GetCountryList Successful");
                                if (getCountryList != null && getCountryList.getCode().equalsIgnoreCase("200")
                                        && getCountryList.getMessage().equalsIgnoreCase("success")) {
                                    // Retrofit on Android runs this callback on the main thread,
                                    // so the spinner can be filled here.
                                    setCountryList(getCountryList.getResultData());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCountryList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            e.getMessage();
        }
    }

    /**
     * Fills the country spinner and selects India (code 91), which asks for a mobile number.
     */
    private void setCountryList(List<GetCountryList.ResultData> countryLists) {
        // The list is kept as given, not copied.
        mCountryLists = countryLists;
        List<String> countryNames = new ArrayList<>();
        // Falls back to the first entry when no country has code "91"; if several do, the last one
        // wins. Example: codes [1, 44, 91] give index 2.
        int indiaIndex = 0;
        for (int i = 0; i < mCountryLists.size(); i++) {
            countryNames.add(mCountryLists.get(i).getCountryName());
            if (mCountryLists.get(i).getCountryCode().equalsIgnoreCase("91")) {
                indiaIndex = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter reads the names list, whose positions match mCountryLists.
        mSpinnerCountry.setAdapter(adapter);
        // The listener is set before the selection, so the starting country also goes through
        // onItemSelected.
        mSpinnerCountry.setOnItemSelectedListener(this);
        mSpinnerCountry.setSelection(indiaIndex);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        GetCountryList.ResultData country = mCountryLists.get(position);
        mCountryName = country.getCountryName();
        // Shows the dial code with a plus, for example "+ 91".
        mTextViewMobileNOPrefix.setText("+ " + country.getCountryCode());
        // Only code "91" asks for a mobile number; every other country asks for an e-mail id. The
        // login and sign-up buttons rely on this visibility, not on the country itself.
        if (country.getCountryCode().equalsIgnoreCase("91")) {
            lnlForIndiaMobile.setVisibility(View.VISIBLE);
            edt_Non_IndiaEmail.setVisibility(View.GONE);
        } else {
            lnlForIndiaMobile.setVisibility(View.GONE);
            edt_Non_IndiaEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_login:
                // The mobile block's visibility decides which field is checked and sent. With
                // India selected, "9876543210" is sent as the user name; otherwise the trimmed
                // e-mail text is sent.
                if (lnlForIndiaMobile.getVisibility() == View.VISIBLE) {
                    if (validateMobileNumber()) {
                        userLoginGetOTP(mEditTextMobileNo.getText().toString().trim());
                    }
                } else if (validateEmailId()) {
                    userLoginGetOTP(edt_Non_IndiaEmail.getText().toString().trim());
                }
                break;
            case R.id.textView_signup:
                Intent intent = new Intent(this, TouchLessSignupActivity.class);
                // The sign-up screen gets the visible field's text under the "LoginMobNumber" key
                // even when that text is an e-mail id, and it may be empty.
                intent.putExtra("LoginMobNumber", lnlForIndiaMobile.getVisibility() == View.VISIBLE
                        ? mEditTextMobileNo.getText().toString().trim() : edt_Non_IndiaEmail.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**********************************************************************************************
     Function:       Calling UserLoginMobile and navigate to Verify OTP Screen
     **********************************************************************************************/
    private void userLoginGetOTP(final String userName) {
        // Sends the user name, the device id and the language, and on success stores the user and
        // moves to OTP checking.
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                // The same device id goes to the server and into stored preferences with the user.
                final String androidId = CommonFunction.getUniqueDeviceID(this);
                String language = SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage();
                // With no stored language, "en" is sent.
                RetrofitClient.getInstance(this).getMyApi().doTouchlessLogin(userName, "", androidId, language != null ? language : "en").enqueue(new Callback<FWUser>() {
                    @Override
                    public void onResponse(Call<FWUser> call, Response<FWUser> response) {
                        try {
                            if (response.code() == 200) {
                                FWUser model = response.body();
                                if (model != null) {
                                    // Success needs code "200" and a message equal to the English
                                    // text of login_successfully, which is looked up with an
                                    // English locale whatever the app language is. Any other
                                    // message is shown as a toast.
                                    if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.login_successfully, LoginTouchlessActivity.this))) {
                                        FWLogger.logInfo(TAG, "Login Successful");
                                        // Stored before the OTP screen, which reads the user group.
                                        // The OTP flag is cleared first, so a stale one cannot let
                                        // this user in before the OTP is checked.
                                        SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(false);
                                        SharedPrefManager.getInstance(getApplicationContext()).userLogin(model, androidId);
                                        // Analytics "login" event carrying the user id, user
                                        // group, time and platform.
                                        Bundle params = new Bundle();
                                        params.putInt("User_Id", model.getResultdata().getUserid());
                                        params.putString("User_Type", model.getResultdata().getUsergroupname());
                                        params.putString("Time", DateUtils.getDateForWithGAFormat());
                                        params.putString("Platform", "Android");
                                        params.putString("Version_Name", "4.4.8");
                                        FirebaseAnalytics.getInstance(LoginTouchlessActivity.this).logEvent("login", params);
                                        // Runs after userLogin, so sendRegistrationToServer reads
                                        // the id of the user who just logged in. It is skipped
                                        // when no push id has been stored.
                                        if (SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID() != null) {
                                            sendRegistrationToServer(SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID());
                                        }
                                        // The OTP from the server travels in the intent for
                                        // checking on the next screen.
                                        navigateToVerifyOTP(userName, model.getResultdata().getOTP());
                                    } else {
                                        Toast.makeText(LoginTouchlessActivity.this, model.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<FWUser> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UserLoginMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UserLoginMobile API:");
            e.getMessage();
        }
    }

    /**********************************************************************************************
     Function:        sendRegistrationToServer
     **********************************************************************************************/
    private void sendRegistrationToServer(String token) {
        // Registers the push token for the current user. Offline nothing is sent and no dialog
        // appears, so login still moves on to the OTP screen.
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                // Read from preferences, so this must run after userLogin has stored the user; the
                // id fills two request parameters.
                int userId = SharedPrefManager.getInstance(this).getUserId();
                RetrofitClient.getInstance(this).getMyApi().doSendRegistrationToServer(token, "Android Device", userId, userId).enqueue(new Callback<RegisterDeviceId>() {
                    @Override
                    public void onResponse(Call<RegisterDeviceId> call, Response<RegisterDeviceId> response) {
                        try {
                            if (response.code() == 200) {
                                RegisterDeviceId model = response.body();
                                if (model != null) {
                                    // The result is only logged; a failed registration does not
                                    // stop the login.
                                    if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Device Registration Completed.");
                                    } else {
                                        FWLogger.logInfo(TAG, model.getMessage());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterDeviceId> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in RegisterDevice API:");
                    }
                });
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in RegisterDevice API:");
            e.getMessage();
        }
    }

    /**
     * Passes the typed user name, the OTP, the source "FromLogin" and the selected country to the
     * OTP screen.
     */
    private void navigateToVerifyOTP(String userName, String otp) {
        Intent intent = new Intent(this, VerifyOTPActivity.class);
        intent.putExtra("UserID", userName);
        intent.putExtra("UserOTP", otp);
        intent.putExtra("FromWhere", "FromLogin");
        intent.putExtra("CountryName", mCountryName);
        // A notification extra from the launch intent is carried on, so the user can reach
        // notifications once the OTP is checked.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("NewNotification") != null) {
            intent.putExtra("NewNotification", "NewNotification");
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the OTP screen does not
        // return to it.
        finish();
    }

    /**
     * Returns false and puts the error on the field when the number is empty or when isValidPhone
     * returns true; any other input passes.
     */
    private boolean validateMobileNumber() {
        if (CommonFunction.isEmpty(mEditTextMobileNo)) {
            mEditTextMobileNo.setError(getString(R.string.enter_your_mobile_email));
            return false;
        } else if (CommonFunction.isValidPhone(mEditTextMobileNo)) {
            mEditTextMobileNo.setError(getString(R.string.please_enter_valid_number));
            return false;
        }
        return true;
    }

    /**
     * Returns false with a field error when the e-mail is empty or fails isEmailValid; the
     * untrimmed text is checked, while onClick sends the trimmed text.
     */
    private boolean validateEmailId() {
        if (CommonFunction.isEmpty(edt_Non_IndiaEmail)) {
            edt_Non_IndiaEmail.setError(getString(R.string.enter_your_email_id));
            return false;
        } else if (!CommonFunction.isEmailValid(edt_Non_IndiaEmail.getText().toString())) {
            edt_Non_IndiaEmail.setError(getString(R.string.please_enter_valid_emailid));
            return false;
        }
        return true;
    }
}
