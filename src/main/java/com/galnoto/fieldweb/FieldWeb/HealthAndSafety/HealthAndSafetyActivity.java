/*
 * Records the user's daily health check, an ArogyaSetu status picked from a spinner and a typed
 * body temperature, and sends it to the server as a new record or as an update to the last one. On
 * start it fetches the temperature unit list and the status list in the background, and every
 * result comes back through onTaskComplete, which branches on the task name. When the activity is
 * opened with isFromOptionMenu set, it loads the latest saved record into the form after the
 * status list arrives, and submit updates that record by id. Otherwise submit adds a new record
 * and then moves on to the home screen. A successful save marks today as logged in shared
 * preferences, and a failed one clears that mark.
 */
package com.galnoto.fieldweb.FieldWeb.HealthAndSafety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.galnoto.fieldweb.Adapter.ArogyaSetuSpinnerAdapter;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.AddHealthAndSafetyStatus;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.ArogyaSetuStatusList;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.BodyTempUnitType;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.GetHealthAndSafetyStatus;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.UpdateHealthAndSafetyStatus;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddHealthStatusAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetArogyaSetuStatusListAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetBodyTempUnitTypeAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetHealthAndSafetyStatusAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateHealthStatusAsyncTask;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click, task-completion and spinner-selection listener, so every view event and
 * background result lands on the main form state kept in the fields below.
 */
public class HealthAndSafetyActivity extends Activity implements View.OnClickListener,
        OnTaskCompleteListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag passed to each FWLogger call.
     */
    private String TAG = "HealthAndSafetyActivity";
    private ImageView mImageViewHealthAndSafety;
    private TextView mTextViewClose, mTextViewTempUnit;
    private EditText mEditTextTemp;
    /**
     * Filled from the BodyTempUnitType response and otherwise only stored.
     */
    private List<BodyTempUnitType.ResultData> mBodyTempUnitTypeList;
    /**
     * This is the same list object the spinner adapter shows, so a spinner position indexes
     * straight into it; its last entry is the placeholder appended in onTaskComplete.
     */
    private List<ArogyaSetuStatusList.ResultData> mArogyaSetuStatusList;
    private ArogyaSetuSpinnerAdapter mArogyaSetuSpinnerAdapter;
    private Spinner mSpinnerArogyaSetu;
    /**
     * Stays 0 until the spinner reports a selection, and validation rejects 0 the same way as the
     * placeholder id 999.
     */
    private int mSelectedStatusId = 0;
    private String mSelctedStatus = "";
    /**
     * True switches the screen to edit mode: it loads the latest record, submits an update, and
     * finishes instead of going home.
     */
    private boolean isFromOptionMenu;
    /**
     * Server id of the record loaded in edit mode; the update request sends it to say which record
     * to change.
     */
    private int mGetHASStatusId;

    private GetBodyTempUnitTypeAsyncTask mGetBodyTempUnitTypeAsyncTask;
    private GetArogyaSetuStatusListAsyncTask mGetArogyaSetuStatusListAsyncTask;
    private AddHealthStatusAsyncTask mAddHealthStatusAsyncTask;
    private UpdateHealthStatusAsyncTask mUpdateHealthStatusAsyncTask;
    private GetHealthAndSafetyStatusAsyncTask mGetHealthAndSafetyStatusAsyncTask;
    private Button mButtonSubmit;
    private String mSelectStatus = "";

    /**
     * These request objects are created once and refilled on each submit, so a second submit sends
     * the same instance with new values.
     */
    private AddHealthAndSafetyStatus.ResultData mHealthAndSafetyStatus = new AddHealthAndSafetyStatus.ResultData();
    private UpdateHealthAndSafetyStatus.ResultData mUpdateHealthAndSafetyStatus = new UpdateHealthAndSafetyStatus.ResultData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_and_safety);

        // With no extras the flag keeps its default of false, so the screen acts in add mode.
        if (getIntent().getExtras() != null) {
            isFromOptionMenu = getIntent().getExtras().getBoolean("isFromOptionMenu");
        }

        // Read before inIt so the placeholder label is ready when the status list response builds
        // the spinner entries.
        mSelectStatus = getResources().getString(R.string.select_status);

        inIt();

        mEditTextTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stays 0 when the text is empty or fails to parse, which falls to the light gray
                // colour below.
                float tempValue = 0;
                if (editable != null && !editable.toString().equalsIgnoreCase("") && !editable.equals("")) {
                    if (!isEmpty(mEditTextTemp)) {
                        // A parse failure clears the field and shows a toast. Clearing the text
                        // fires this watcher again with empty text, which only resets the colour.
                        try {
                            tempValue = Float.valueOf(editable.toString());
                        } catch (Exception e) {
                            mEditTextTemp.setText("");
                            Toast.makeText(HealthAndSafetyActivity.this, getResources().getString(R.string.please_enter_valid_no), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Colour hint only, separate from submit validation. For example 98.6 shows
                // task_done, 101 shows task_rejected, and 95 or an empty field shows light gray.
                if (tempValue >= 96 && tempValue <= 100) {
                    mEditTextTemp.setTextColor(ResourcesCompat.getColor(getResources(), R.color.task_done, null));
                } else if (tempValue > 100) {
                    mEditTextTemp.setTextColor(ResourcesCompat.getColor(getResources(), R.color.task_rejected, null));
                } else {
                    mEditTextTemp.setTextColor(ResourcesCompat.getColor(getResources(), R.color.light_gray, null));
                }
            }
        });

        // Hides the soft keyboard left open by the temperature field. Returning false lets the
        // spinner still handle the touch and open its list.
        mSpinnerArogyaSetu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideKeyboard(HealthAndSafetyActivity.this);
                return false;
            }
        });

    }

    /**
     * Starts both fetches before the views are looked up. The results only reach this class later
     * through onTaskComplete, which then uses the spinner found here.
     */
    private void inIt() {
        getGetBodyTempUnitType();
        getArogyaSetuStatusList();

        mImageViewHealthAndSafety = (ImageView) findViewById(R.id.imageView_HealthAndSafety);
        mTextViewClose = (TextView) findViewById(R.id.textView_close_healthAndSafety);
        mTextViewTempUnit = (TextView) findViewById(R.id.textView_body_temp_unit);
        mEditTextTemp = (EditText) findViewById(R.id.edittext_body_temp);
        mButtonSubmit = (Button) findViewById(R.id.button_submit);

        mSpinnerArogyaSetu = (Spinner) findViewById(R.id.spinner_arogya_setu_status);

        mTextViewClose.setOnClickListener(this);
        mTextViewTempUnit.setOnClickListener(this);
        mButtonSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_close_healthAndSafety:
                closeHealthAndSafety();
                break;
            case R.id.button_submit:
                // The temperature is parsed again here, after validation has already parsed it and
                // checked its range.
                if (isValidHealthStatus()) {
                    if (isFromOptionMenu) {
                        if (mUpdateHealthAndSafetyStatus != null) {
                            // Edit mode: the id comes from the record loaded by
                            // setHealthAndSafetyStatus. It stays 0 if that load never succeeded.
                            mUpdateHealthAndSafetyStatus.setId(mGetHASStatusId);
                            mUpdateHealthAndSafetyStatus.setUserId(SharedPrefManager.getInstance(HealthAndSafetyActivity.this).getUserId());
                            mUpdateHealthAndSafetyStatus.setAarogyaSetuStatusId(mSelectedStatusId);
                            mUpdateHealthAndSafetyStatus.setTemperature(Float.valueOf(mEditTextTemp.getText().toString()));
                            updateHealthStatus();
                        }
                    } else {
                        if (mHealthAndSafetyStatus != null) {
                            // Add mode sends no record id; the user id comes from the saved login
                            // in SharedPrefManager.
                            mHealthAndSafetyStatus.setUserId(SharedPrefManager.getInstance(HealthAndSafetyActivity.this).getUserId());
                            mHealthAndSafetyStatus.setAarogyaSetuStatusId(mSelectedStatusId);
                            mHealthAndSafetyStatus.setTemperature(Float.valueOf(mEditTextTemp.getText().toString()));
                            addHealthStatus();
                        }
                    }
                }
                break;
        }
    }

    private boolean isValidHealthStatus() {

        // 0 means no selection has been reported yet, and 999 is the placeholder entry. The error
        // is shown on the spinner's selected row when it is a TextView, with a toast as the
        // fallback.
        if (mSelectedStatusId == 0 || mSelectedStatusId == 999) {
            TextView errorText = (TextView) mSpinnerArogyaSetu.getSelectedView();
            if (errorText != null) {
                errorText.setError(getString(R.string.please_select_arogyasetu_status));
            } else {
                Toast.makeText(this, getString(R.string.please_select_arogyasetu_status), Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        if (isEmpty(mEditTextTemp)) {
            mEditTextTemp.setError(getString(R.string.please_enter_body_temperature));
            return false;
        }

        // The range checks below run in order and the first match wins. A reading is accepted only
        // if it is above 95 and below 99.5. For example 98.6 passes, 95 gets the hypothermia
        // error, 99.5 the hyperthermia error, 104 also the hyperthermia error because that branch
        // is tested first, 105 the hyperpyrexia error, and 107 or 80 the generic correct-value
        // error.
        if (!isEmpty(mEditTextTemp)) {
            float tempC = Float.valueOf(mEditTextTemp.getText().toString());
            if (tempC <= 87.8 || tempC >= 107.0f) {
                mEditTextTemp.setError(getString(R.string.please_enter_correct_value));
                return false;
            }

            if (tempC >= 87.8 && tempC <= 95) {
                mEditTextTemp.setError(getString(R.string.you_might_be_suffering_from_hypothermia));
                return false;
            } else if (tempC >= 99.5 && tempC <= 104) {
                mEditTextTemp.setError(getString(R.string.you_might_be_suffering_from_hyperthermia));
                return false;
            } else if (tempC >= 104 && tempC <= 107) {
                mEditTextTemp.setError(getString(R.string.you_might_be_suffering_from_hyperpyrexia));
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Checks the current text as a String, so a field holding only spaces counts as non-empty.
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Runs only in add mode. It passes the NewNotification extra on as a marker when this screen
     * received one, and finishes so Back does not return here.
     */
    private void navigateToHomeActivity() {
        if (!isFromOptionMenu) {
            Intent intent = new Intent(this, HomeActivityNew.class);
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("NewNotification") != null) {
                intent.putExtra("NewNotification", "NewNotification");
            }
            startActivity(intent);
            finish();
        }
    }

    private void closeHealthAndSafety() {
        finish();
    }

    /**
     * Expects a non-empty result list and always reads its last entry as the latest record. The
     * status id is mapped to a spinner position by a linear search over the status list, and
     * position 0 is used when that list is null. The temperature is formatted with Locale.US so
     * the decimal point is one Float.valueOf can parse on submit, for example 98.6 becomes
     * "98.60". Setting the text also runs the colour watcher.
     */
    private void setHealthAndSafetyStatus(GetHealthAndSafetyStatus healthAndSafetyStatus) {
        // The adapter exists only after the status list succeeded, which is also what triggers the
        // fetch that leads here.
        if (mArogyaSetuSpinnerAdapter != null) {
            FWLogger.logInfo(TAG, "setHealthAndSafetyStatus ");
            int statusId = healthAndSafetyStatus.getResultData().get(healthAndSafetyStatus.getResultData().size() - 1).getAarogyaSetuStatusId();
            float temperature = healthAndSafetyStatus.getResultData().get(healthAndSafetyStatus.getResultData().size() - 1).getTemperature();
            FWLogger.logInfo(TAG, "statusId = " + statusId);
            int index;
            if (mArogyaSetuStatusList != null) {
                for (index = 0; index < mArogyaSetuStatusList.size(); index++) {
                    if (mArogyaSetuStatusList.get(index).getId() == statusId) {
                        break;
                    }
                }
            } else {
                index = 0;
            }
            FWLogger.logInfo(TAG, "Index = " + index);
            mSpinnerArogyaSetu.setSelection(index);
            mEditTextTemp.setText((String.format(Locale.US, "%.2f", temperature)));
            mGetHASStatusId = healthAndSafetyStatus.getResultData().get(healthAndSafetyStatus.getResultData().size() - 1).getId();
        }
    }

    /**
     * Each task is kept in a field so onDestroy can cancel it. All use low priority and report
     * back to this activity.
     */
    private void getGetBodyTempUnitType() {
        mGetBodyTempUnitTypeAsyncTask = new GetBodyTempUnitTypeAsyncTask(HealthAndSafetyActivity.this, BaseAsyncTask.Priority.LOW, this);
        mGetBodyTempUnitTypeAsyncTask.execute();
    }

    private void getArogyaSetuStatusList() {
        mGetArogyaSetuStatusListAsyncTask = new GetArogyaSetuStatusListAsyncTask(HealthAndSafetyActivity.this, BaseAsyncTask.Priority.LOW, this);
        mGetArogyaSetuStatusListAsyncTask.execute();
    }

    private void addHealthStatus() {
        mAddHealthStatusAsyncTask = new AddHealthStatusAsyncTask(HealthAndSafetyActivity.this, BaseAsyncTask.Priority.LOW, this);
        // Sends the shared add request object filled in onClick.
        mAddHealthStatusAsyncTask.execute(mHealthAndSafetyStatus);
    }

    private void updateHealthStatus() {
        mUpdateHealthStatusAsyncTask = new UpdateHealthStatusAsyncTask(HealthAndSafetyActivity.this, BaseAsyncTask.Priority.LOW, this);
        mUpdateHealthStatusAsyncTask.execute(mUpdateHealthAndSafetyStatus);
    }

    private void getHealthAndSafetyStatus() {
        FWLogger.logInfo(TAG, "getHealthAndSafetyStatus async task call");
        mGetHealthAndSafetyStatusAsyncTask = new GetHealthAndSafetyStatusAsyncTask(HealthAndSafetyActivity.this, BaseAsyncTask.Priority.LOW, this);
        mGetHealthAndSafetyStatusAsyncTask.execute();
    }


    /**
     * Dispatches on the task name, ignoring case. Each branch parses result.resultData with Gson
     * and acts only when the code is "200" and the message matches the exact text that branch
     * expects, again ignoring case.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse result, String taskName) {
        FWLogger.logInfo(TAG, "onTaskComplete");
        if (taskName.equalsIgnoreCase("BodyTempUnitType")) {
            FWLogger.logInfo(TAG, "BodyTempUnitType");
            BodyTempUnitType bodyTempUnitType = new Gson().fromJson(result.resultData, BodyTempUnitType.class);
            if (bodyTempUnitType != null) {
                if (bodyTempUnitType.getCode().equalsIgnoreCase("200") &&
                        bodyTempUnitType.getMessage().equalsIgnoreCase("successfully.")) {
                    mBodyTempUnitTypeList = bodyTempUnitType.getResultData();
                }
            }
        } else if (taskName.equalsIgnoreCase("ArogyaSetuStatusList")) {
            FWLogger.logInfo(TAG, "ArogyaSetuStatusList");
            ArogyaSetuStatusList arogyaSetuStatusList = new Gson().fromJson(result.resultData, ArogyaSetuStatusList.class);
            if (arogyaSetuStatusList != null) {
                if (arogyaSetuStatusList.getCode().equalsIgnoreCase("200") &&
                        arogyaSetuStatusList.getMessage().equalsIgnoreCase("Successfully.")) {
                    // The placeholder is added to the server's list itself, so it becomes the last
                    // spinner position and onItemSelected can resolve it to id 999.
                    mArogyaSetuStatusList = arogyaSetuStatusList.getResultData();
                    // Placeholder "select status" entry with id 999, rejected by validation
                    ArogyaSetuStatusList.ResultData resultData = new ArogyaSetuStatusList.ResultData();
                    resultData.setArogyaSetuStatus(mSelectStatus);
                    resultData.setId(999);
                    mArogyaSetuStatusList.add(resultData);
                    mArogyaSetuSpinnerAdapter = new ArogyaSetuSpinnerAdapter(HealthAndSafetyActivity.this, mArogyaSetuStatusList);
                    mSpinnerArogyaSetu.setAdapter(mArogyaSetuSpinnerAdapter);
                    mSpinnerArogyaSetu.setOnItemSelectedListener(this);

                    // The posted runnable runs after the adapter and listener are set. Edit mode
                    // fetches the saved record only now, because setHealthAndSafetyStatus needs
                    // the adapter and list. Add mode moves the selection toward the end, where the
                    // placeholder sits.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFromOptionMenu) {
                                getHealthAndSafetyStatus();
                            } else {
                                mSpinnerArogyaSetu.setSelection(mArogyaSetuSpinnerAdapter.getCount());
                            }
                        }
                    });
                }
            }
        } else if (taskName.equalsIgnoreCase("AddHealthAndSafetyStatus")) {
            FWLogger.logInfo(TAG, "AddHealthStatus");
            AddHealthAndSafetyStatus addHealthAndSafetyStatus = new Gson().fromJson(result.resultData, AddHealthAndSafetyStatus.class);
            if (addHealthAndSafetyStatus != null) {
                if (addHealthAndSafetyStatus.getCode().equalsIgnoreCase("200") &&
                        addHealthAndSafetyStatus.getMessage().equalsIgnoreCase("Body Temperature added successfully.")) {
                    // Today's date is stored as yyyy-MM-dd next to the logged flag. A failure
                    // resets both, so the day does not count as logged.
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyLogged(true);
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyDate(DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                    navigateToHomeActivity();
                } else {
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyLogged(false);
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyDate(null);
                    Toast.makeText(this, addHealthAndSafetyStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (taskName.equalsIgnoreCase("GetHealthAndSafetyStatus")) {
            FWLogger.logInfo(TAG, "GetHealthAndSafetyStatus");
            GetHealthAndSafetyStatus getHealthAndSafetyStatus = new Gson().fromJson(result.resultData, GetHealthAndSafetyStatus.class);
            if (getHealthAndSafetyStatus != null) {
                if (getHealthAndSafetyStatus.getCode().equalsIgnoreCase("200") &&
                        getHealthAndSafetyStatus.getMessage().equalsIgnoreCase("Successfully.")) {
                    // Only a matching success fills the form; any other reply just shows the
                    // server's message and leaves the fields as they are.
                    setHealthAndSafetyStatus(getHealthAndSafetyStatus);
                } else {
                    Toast.makeText(this, getHealthAndSafetyStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (taskName.equalsIgnoreCase("UpdateHealthAndSafetyStatus")) {
            FWLogger.logInfo(TAG, "UpdateHealthAndSafetyStatus");
            UpdateHealthAndSafetyStatus updateHealthAndSafetyStatus = new Gson().fromJson(result.resultData, UpdateHealthAndSafetyStatus.class);
            if (updateHealthAndSafetyStatus != null) {
                if (updateHealthAndSafetyStatus.getCode().equalsIgnoreCase("200") &&
                        updateHealthAndSafetyStatus.getMessage().equalsIgnoreCase("Successfully.")) {
                    // Same preference updates as an add, but edit mode returns to the screen it
                    // came from by finishing instead of going home.
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyLogged(true);
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyDate(DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                    closeHealthAndSafety();
                } else {
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyLogged(false);
                    SharedPrefManager.getInstance(getApplicationContext()).setHealthSafetyDate(null);
                    Toast.makeText(this, updateHealthAndSafetyStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes the list given to the adapter, so the two must stay the same list.
        // Choosing the placeholder sets the id to 999, which validation rejects.
        mSelctedStatus = mArogyaSetuStatusList.get(position).getArogyaSetuStatus();
        mSelectedStatusId = mArogyaSetuStatusList.get(position).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    protected void onDestroy() {
        // Asks each started task to cancel so a late result is not delivered to this destroyed
        // screen. Tasks never started are null and are skipped.
        if (mGetBodyTempUnitTypeAsyncTask != null) {
            mGetBodyTempUnitTypeAsyncTask.cancel(true);
        }
        if (mGetArogyaSetuStatusListAsyncTask != null) {
            mGetArogyaSetuStatusListAsyncTask.cancel(true);
        }
        if (mAddHealthStatusAsyncTask != null) {
            mAddHealthStatusAsyncTask.cancel(true);
        }
        if (mUpdateHealthStatusAsyncTask != null) {
            mUpdateHealthStatusAsyncTask.cancel(true);
        }
        if (mGetHealthAndSafetyStatusAsyncTask != null) {
            mGetHealthAndSafetyStatusAsyncTask.cancel(true);
        }
        super.onDestroy();
    }
}
