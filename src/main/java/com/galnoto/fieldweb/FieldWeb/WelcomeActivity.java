/*
 * Collects the owner's first name, last name, company name and field-worker count after touchless
 * sign-up, then registers the owner and posts a lead message when the user proceeds. Values from
 * the launching intent (contact, country, sign-up ids, display name) prefill the form and go into
 * both requests. Registration goes through Retrofit; on a success reply the sign-up is stored in
 * shared preferences, an analytics event is logged, the device token is sent if one is stored, and
 * the app moves to the welcome slider. The lead is posted by OkHttp as a JSON webhook message,
 * separately from registration. A seek bar and the worker-count text field mirror each other
 * within 0 to 100.
 */
package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Notification.RegisterDeviceId;
import com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles both the Retrofit callbacks and the OnTaskCompleteListener path; both apply the same
 * success rules to the registration and device-registration replies.
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener, OnTaskCompleteListener {

    private final String TAG = WelcomeActivity.class.getSimpleName();
    private ImageView backButton;
    private EditText edtFirstName, edtLastName, edtComanyName, edt_NoofFieldWorker;
    private Button button_proceed;

    private SeekBar seekBar;
    /**
     * The two ids default to 0 when the intent has no such extra, and are sent unchanged in the
     * registration request.
     */
    private int mTouchlessSignupId, mCountryDetailsId, totalnoOfWorkers;
    /**
     * The empty-string defaults are replaced in inIt by intent extras, which are null when the
     * extra is absent.
     */
    private String mEmailOrContactNo = "", mFromWhere = "", mDisplayName = "", mCountryName = "";

    // Slack webhook URL
    private static final String SLACK_WEBHOOK_URL = System.getProperty("fieldweb.lead_webhook_url", "https://hooks.slack.com/services/YOUR_WEBHOOK_PATH");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        inIt();
    }

    /**
     * Binds the views and reads the intent extras before attaching the seek bar and text
     * listeners, so the prefilled names are set before any watcher exists.
     */
    private void inIt() {
        backButton = findViewById(R.id.backButton);

        edtFirstName = findViewById(R.id.edtFirstName);
        edtLastName = findViewById(R.id.edtLastName);
        edtComanyName = findViewById(R.id.edtComanyName);
        edt_NoofFieldWorker = findViewById(R.id.edt_NoofFieldWorker);

        button_proceed = findViewById(R.id.button_proceed);
        seekBar = findViewById(R.id.seekBar);

        backButton.setOnClickListener(this);
        button_proceed.setOnClickListener(this);
        try {
            Intent intent = getIntent();
            mEmailOrContactNo = intent.getStringExtra("EmailOrContactNo");
            mCountryName = intent.getStringExtra("CountryName");
            mTouchlessSignupId = intent.getIntExtra("TouchlessSignupId", 0);
            mCountryDetailsId = intent.getIntExtra("CountryDetailsId", 0);
            // Clears the OTP-verified flag on entry; only a successful owner registration sets it
            // back to true.
            SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(false);
            try {
                if (mDisplayName != null || mFromWhere != null) {
                    mFromWhere = intent.getStringExtra("FromWhere");
                    mDisplayName = intent.getStringExtra("DisplayName");
                    // A display name of "First Last" gives first name "First" and last name
                    // "Last"; a single word sets the first name and then throws at index 1, which
                    // the inner catch swallows, leaving the last name empty.
                    String[] arrSplit = mDisplayName.split(" ");
                    edtFirstName.setText(arrSplit[0]);
                    edtLastName.setText(arrSplit[1]);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Progress is copied into the text field only when a touch starts or stops, not while the
        // thumb is dragged, because onProgressChanged is empty.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                edt_NoofFieldWorker.setText(String.valueOf(seekBar.getProgress()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                edt_NoofFieldWorker.setText(String.valueOf(seekBar.getProgress()));
            }
        });

        edt_NoofFieldWorker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int count = Integer.parseInt(editable.toString());
                    if (count >= 0 && count <= 100) {
                        // setProgress fires onProgressChanged, which does nothing, so updating the
                        // bar does not write back into the text and start a loop.
                        seekBar.setProgress(count);
                    } else {
                        // Clearing the text fires this watcher again; parsing "" throws and is
                        // caught, so the second pass changes nothing.
                        edt_NoofFieldWorker.setText("");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Proceed starts registration and the lead post one after the other; the lead post neither
        // waits for nor depends on whether validation or registration succeeded.
        switch (view.getId()) {
            case R.id.backButton:
                navigateToTouchLessSignupActivity();
                break;
            case R.id.button_proceed:
                registerTouchLessOwner();
                sendLeadToSlack();
                break;
        }
    }

    /**
     * Reached only after a success reply; finish() removes this screen so back does not return to
     * the form.
     */
    private void navigateToWelcomeSliderActivity() {
        Intent intent = new Intent(WelcomeActivity.this, WelcomeSliderActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Used by both the back button and onBackPressed; finishing here drops this screen from the
     * back stack.
     */
    private void navigateToTouchLessSignupActivity() {
        Intent intent = new Intent(WelcomeActivity.this, TouchLessSignupActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the stored push token with the stored user id; the reply is only logged and has no
     * effect on navigation.
     */
    private void sendRegistrationToServer(String fcmID) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                String deviceType = "Android Device";
                int oldUserPortalId = SharedPrefManager.getInstance(this).getUserId();
                // Both the old and the new user id sent to the server are read from the same
                // preference, so they are always equal.
                int userPortalId = SharedPrefManager.getInstance(this).getUserId();
                Call<RegisterDeviceId> call = RetrofitClient.getInstance(this).getMyApi().
                        doSendRegistrationToServer(fcmID, deviceType, oldUserPortalId, userPortalId);
                call.enqueue(new Callback<RegisterDeviceId>() {
                    @Override
                    public void onResponse(Call<RegisterDeviceId> call, Response<RegisterDeviceId> response) {
                        try {
                            if (response.code() == 200) {
                                RegisterDeviceId model = response.body();
                                FWLogger.logInfo(TAG, "Device Registration");
                                FWLogger.logInfo(TAG, "Device Registration");
                                if (model != null) {
                                    // Success needs both a "200" code string and a "success"
                                    // message, compared ignoring case; any other reply has its
                                    // message logged.
                                    if (model.getCode().equalsIgnoreCase("200")
                                            && model.getMessage().equalsIgnoreCase("success")) {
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
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in RegisterDevice API:");
            ex.getMessage();
        }
    }

    /**
     * Builds a webhook message from the current form values, the contact passed in the intent and
     * a local timestamp, then posts it asynchronously and reports the outcome with a toast or
     * message.
     */
    private void sendLeadToSlack() {
        String customerName = edtFirstName.getText().toString() + " " + edtLastName.getText().toString();
        String businessName = edtComanyName.getText().toString();
        String contactInfo = mEmailOrContactNo;
        String noof_workers = edt_NoofFieldWorker.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Day and month are printed without leading zeros, then the 24-hour time after a hyphen,
        // in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy-HH:mm:ss", Locale.getDefault());
        String formattedDate = sdf.format(calendar.getTime());  // Get the current date and time

        // Create the JSON payload for Slack with lead details
        JSONObject json = new JSONObject();
        try {
            // The payload holds a header text plus one attachment whose author, title, text and
            // footer carry name, contact, company and time, with country and worker count as two
            // short side-by-side fields.
            json.put("text", "------------------------------------New Lead From Android----------------------------------------");

            JSONObject attachment = new JSONObject();
            attachment.put("color", "#800000");  // Set color for the attachment
            attachment.put("author_name", "Customer Name : " + customerName);
            attachment.put("title", "Mobile Number / Email : " + contactInfo);
            attachment.put("text", "Company Name : " + businessName);
            attachment.put("footer", formattedDate);

            // Add footer icon
            attachment.put("footer_icon", "https://slack-imgs.com/?c=1&o1=wi32.he32.si.gu&url=https%3A%2F%2Fstatic.vecteezy.com%2Fsystem%2Fresources%2Fthumbnails%2F003%2F738%2F383%2Fsmall%2Fappointment-date-icon-free-vector.jpg");

            // Add fields (e.g., worker count and country)
            JSONArray fields = new JSONArray();
            JSONObject field1 = new JSONObject();
            field1.put("title", "Country");
            field1.put("value", mCountryName);
            field1.put("short", true);

            JSONObject field2 = new JSONObject();
            field2.put("title", "No of Fieldworker");
            field2.put("value", noof_workers);
            field2.put("short", true);
            fields.put(field1);
            fields.put(field2);

            // Attach fields to the main attachment
            attachment.put("fields", fields);

            // Add attachment to the payload
            JSONArray attachments = new JSONArray();
            attachments.put(attachment);
            json.put("attachments", attachments);

        } catch (JSONException e) {
            // On a JSONException the partly built object is still serialised and posted below.
            e.printStackTrace();
        }

        // OkHttp request to send data to Slack
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());

        Request request = new Request.Builder()
                .url(SLACK_WEBHOOK_URL)
                .post(body)
                .build();

        // OkHttp calls these callbacks on a background thread, so UI feedback is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WelcomeActivity.this, "Failed to send lead to Slack", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is closed before the UI runnable; isSuccessful only reads the status
                // code, which stays available after closing.
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            CommonFunction.showSuccessMsg("Lead sent successfully to Slack!", WelcomeActivity.this);
                        } else {
                            CommonFunction.showFailureMsg("Failed to send lead to Slack", WelcomeActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks fields top to bottom and stops at the first problem, so only one field shows an error
     * at a time.
     */
    private boolean isValidate() {
        if (edtFirstName.getText().toString().isEmpty()) {
            edtFirstName.setError(getString(R.string.please_enter_first_name));
            return false;
        } else if (edtLastName.getText().toString().isEmpty()) {
            edtLastName.setError(getString(R.string.please_enter_last_name));
            return false;
        } else if (edtComanyName.getText().toString().isEmpty()) {
            edtComanyName.setError(getString(R.string.company_name));
            return false;
        } else if (edt_NoofFieldWorker.getText().toString().isEmpty()) {
            edt_NoofFieldWorker.setError(getString(R.string.please_enter_no_of_worker));
            return false;
        } else {
            // Runs only when the worker field is non-empty; "0" passes the text watcher's range
            // but fails here.
            if (isNumberGreater(edt_NoofFieldWorker)) {
                edt_NoofFieldWorker.setError(getString(R.string.no_of_worker_should_not_greater));
                return false;
            }
        }
        return true;
    }

    // Returns true unless the text is a whole number from 1 to 100
    private boolean isNumberGreater(EditText edtView) {
        try {
            // "7" and "42" match, "100" matches, while "0", "07" and "101" do not, since the first
            // digit must be 1 to 9 with at most one digit after it, or exactly 100.
            String pattern = "^[1-9][0-9]?$|^100$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(edtView.getText().toString());

            if (!edtView.getText().toString().isEmpty() && m.matches()){
                return false;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // Reached on no match or on an exception, so any failure counts as invalid.
        return true;
    }

    /**
     * Checks the network before validating, so offline users see the no-connection dialog even
     * with empty fields; with a connection, only a valid form is sent.
     */
    private void registerTouchLessOwner() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                if (isValidate()) {
                    String androidId = CommonFunction.getUniqueDeviceID(this);
                    RegisterOwner.ResultData resultData = new RegisterOwner.ResultData();
                    RegisterOwner.LgModel lgModel = new RegisterOwner.LgModel();
                    resultData.setTouchlessSignupId(mTouchlessSignupId);
                    resultData.setEmailOrContactNo(mEmailOrContactNo);
                    // The OTP, audit user ids and dates are sent as zeros and empty strings.
                    resultData.setOTP(0);
                    resultData.setCountryDetailsId(mCountryDetailsId);
                    resultData.setFirstName(edtFirstName.getText().toString());
                    resultData.setLastName(edtLastName.getText().toString());
                    resultData.setCreatedBy(0);
                    resultData.setCreatedDate("");
                    resultData.setUpdatedBy(0);
                    resultData.setUpdatedDate("");
                    resultData.setCompanyName(edtComanyName.getText().toString());
                    // Cannot throw here because isValidate has already limited the text to 1 to
                    // 100.
                    resultData.setNoOfUsers(Integer.parseInt(edt_NoofFieldWorker.getText().toString()));
                    lgModel.setAndroidID(androidId);
                    resultData.setLgModel(lgModel);
                    try {
                        Call<RegisterOwner> call = RetrofitClient.getInstance(this).getMyApi().registerOwner(resultData);
                        call.enqueue(new Callback<RegisterOwner>() {
                            @Override
                            public void onResponse(Call<RegisterOwner> call, Response<RegisterOwner> response) {
                                try {
                                    if (response.code() == 200) {
                                        RegisterOwner model = response.body();
                                        FWLogger.logInfo(TAG, "REGISTER TOUCHLESS OWNER : FIRST_NAME/LAST_NAME/NO_OF_USERS");
                                        if (model != null) {
                                            // The reply message is compared with the owner-created
                                            // string loaded in English, so the check does not
                                            // depend on the app's display language.
                                            if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.owner_created_successfully, WelcomeActivity.this))) {
                                                // The sign-up is saved and the OTP flag set before
                                                // analytics and navigation, so the next screen finds
                                                // a stored owner.
                                                SharedPrefManager.getInstance(getApplicationContext()).ownerSignUp(model, CommonFunction.getUniqueDeviceID(WelcomeActivity.this));
                                                SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(true);
                                                Bundle params = new Bundle();
                                                params.putInt("User_Id", model.getResultData().getLoginOutPut().getUserID());
                                                params.putString("User_Type", model.getResultData().getLoginOutPut().getUserGroupName());
                                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                                params.putString("Platform", "Android");
                                                params.putString("Version_Name", "4.4.8");
                                                FirebaseAnalytics.getInstance(WelcomeActivity.this).logEvent("sign_up", params);
                                                // The device token is sent only when one has already
                                                // been stored; registration proceeds without it
                                                // otherwise.
                                                if (SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID() != null) {
                                                    sendRegistrationToServer(SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID());
                                                }
                                                // Any reply other than the success case leaves the
                                                // user on this form with no message.
                                                navigateToWelcomeSliderActivity();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<RegisterOwner> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in RegisterOwner API:");
                            }
                        });
                    } catch (Exception ex) {
                        FWLogger.logInfo(TAG, "Exception in RegisterOwner API:");
                        ex.getMessage();
                    }
                }
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onTaskComplete(URLConnectionResponse urlConnectionResponse, String type) {
        try {
            if (type.equalsIgnoreCase("RegisterOwner")) {
                FWLogger.logInfo(TAG, "REGISTER TOUCHLESS OWNER : FIRST_NAME/LAST_NAME/NO_OF_USERS");
                // Gson parses the reply text into the same model Retrofit returns, so the field
                // checks below match the callback path.
                RegisterOwner model = new Gson().fromJson(urlConnectionResponse.resultData, RegisterOwner.class);
                if (model != null) {
                    if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.owner_created_successfully, WelcomeActivity.this))) {
                        SharedPrefManager.getInstance(getApplicationContext()).ownerSignUp(model, CommonFunction.getUniqueDeviceID(WelcomeActivity.this));
                        SharedPrefManager.getInstance(getApplicationContext()).setOTPVerified(true);
                        Bundle params = new Bundle();
                        params.putInt("User_Id", model.getResultData().getLoginOutPut().getUserID());
                        params.putString("User_Type", model.getResultData().getLoginOutPut().getUserGroupName());
                        params.putString("Time", DateUtils.getDateForWithGAFormat());
                        params.putString("Platform", "Android");
                        params.putString("Version_Name", "4.4.8");
                        FirebaseAnalytics.getInstance(WelcomeActivity.this).logEvent("sign_up", params);
                        if (SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID() != null) {
                            sendRegistrationToServer(SharedPrefManager.getInstance(getApplicationContext()).getRegFCMID());
                        }
                        navigateToWelcomeSliderActivity();
                    }
                }
            } else if (type.equalsIgnoreCase("RegisterDeviceId")) {
                RegisterDeviceId model = new Gson().fromJson(urlConnectionResponse.resultData, RegisterDeviceId.class);
                FWLogger.logInfo(TAG, "Device Registration");
                if (model != null) {
                    if (model.getCode().equalsIgnoreCase("200") && model.getMessage().equalsIgnoreCase("success")) {
                        FWLogger.logInfo(TAG, "Device Registration Completed.");
                    } else {
                        FWLogger.logInfo(TAG, model.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then opens the signup screen explicitly and
        // finishes this one.
        super.onBackPressed();
        try {
            navigateToTouchLessSignupActivity();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
