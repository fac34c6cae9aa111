package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAssetIDAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerNumberAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.CityAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.StateAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.FSR.RoutineServiceCustomerListDTO;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.AddTaskRoutineService;
import com.galnoto.fieldweb.DTO.Task.OnHoldTaskDetails;
import com.galnoto.fieldweb.DTO.Task.ReassignTaskDTO;
import com.galnoto.fieldweb.DTO.Task.TaskValidateDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTask;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.TeleCMI.Connect;
import com.galnoto.fieldweb.DTO.TeleCMI.Pcmo;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskRequestItems_FW;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddTaskActivity;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.Network.SpeedTestHelper;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.WriteWaveFileHeader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.mukesh.OtpView;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that hosts the task dialog helpers: it receives item-post callbacks from several
 * adapters, fills state, city and item lists from the API, and runs the recording countdowns.
 */
public class TaskDialogNew extends Activity
        implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    /**
     * Holds the shared instance handed out by getInstance(); it stays null until the first call.
     */
    private static TaskDialogNew mTaskDialog = null;
    public List<ItemsList.ResultData> mItemsLists = null;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    private String mLatestItemQuery = "";
    public List<StateDTO.ResultData> mStateList = null;
    public List<CityDTO.ResultData> mCityList = null;

    public static ImageView photo1, photo2, photo3, mImageViewBeforeTask, mImageViewBeforeTask2, mImageViewBeforeTask3;

    private DatabaseHandler databaseHandler;

    Context mContext;
    AddItemsAdapter addItemsAdapter;
    AddTechItemsAdapter addTechItemsAdapter;
    ReassignAddItemsAdapter reassignAddItemsAdapter;
    AddItemsEditAdapter addItemsEditAdapter, addItemRejectedAdpter;
    private String speedStatus = "";
    private String totalDistance, totalDuration;
    private boolean isDataMismatch = false;
    private static GeoApiContext geoApiContext;
    private ImageView rejImg1, rejImg2, rejImg3;
    private String mEncodedBaseString1 = null, mEncodedBaseString2 = null, mEncodedBaseString3 = null,
            imageFileName1 = "", imageFileName2 = "", imageFileName3 = "",
            mRejBaseStringImg1 = "", mRejBaseStringImg2 = "", mRejBaseStringImg3 = "";

    /**
     * Starts empty rather than null, so it can be added to without a null check.
     */
    private ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> imageDtlsArry = new ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls>();

    private LinearLayoutManager mLayoutManager;
    ImageView recAudio, recAudioPlay, recAudioStop;
    /**
     * Holds the raw samples while recording; the final file takes the .wav extension below.
     */
    private static final String AUDIO_RECORDER_TEMP_FILE = "record_temp.raw";
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    private static final String AUDIO_RECORDER_FILE_EXT_WAV = ".wav";
    /**
     * Sample rate, channel layout and encoding all describe the same recording, so changing one
     * changes the data size per second.
     */
    private static final int RECORDER_SAMPLERATE = 44100;
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_STEREO;
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Must stay in step with ENCODING_PCM_16BIT. At these settings raw audio runs 44100 × 2
     * channels × 16/8 bytes = 176,400 bytes per second.
     */
    private static final int RECORDER_BPP = 16;

    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    public ArrayList<String> mItemsNameList;
    Chronometer chronometer, editChronometer;
    ImageView editRecAudio, editRecAudioStop, editRecAudioPlay;
    CounterForChronometer chronometerTimer;
    CounterForEditChronometer editChronometerTimer;
    private String mName, mNumber;
    int selectedFSRID = 0, CustDetailsID = 0;
    private int assignedUserId;
    private String assignedUserFirstName;
    private int assignedTaskTagId;
    private String assignedTaskTagName;
    String mTempLocName = "", mEditAudio = "";
    double mTempLat = 0, mTempLong = 0;
    Place mTempPlace = null;
    private int itemId, itemQty;
    private int locationID;
    public final String TAG = "TaskDialogNew";
    CustomerList.ResultData customerObj = null;
    private int customerDetailsID;
    private AudioRecord recorder = null;
    private int bufferSize = 0;
    private int quoteId = 0, fsrId = 0;
    private Thread recordingThread = null;
    private volatile boolean isRecording = false;
    String audioData = "";
    String recFilePath = "";
    String audioFilePath = "";
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray = new ArrayList<>();
    ArrayList<TasksList.MultipleItemAssigned> reassignMultiItemList = new ArrayList<>();
    private List<CustomerList.ResultData> tempCustomerList = new ArrayList<>();
    String tlat;
    String tlong;
    protected double mFieldLat = 0.0;
    protected double mFieldLong = 0.0;
    protected double mTechLat = 0.0;
    protected double mTechLong = 0.0;

    private TaskDialogNew() {}


    /**
     * Creates the one shared instance on the first call and returns that same object on every
     * later call. The private constructor keeps other classes from creating their own.
     */
    public static TaskDialogNew getInstance() {
        if (mTaskDialog == null) {
            mTaskDialog = new TaskDialogNew();
        }
        return mTaskDialog;
    }

    /** An item picked in an edit or reassign dialog's item search joins the items sent with the task. */
    private void addPickedItem(AdapterView<?> list, int position, TextView itemView, Dialog searchDialog) {
        ItemsList.ResultData item = (ItemsList.ResultData) list.getItemAtPosition(position);
        AddTask.MultipleItemAssigned row = new AddTask.MultipleItemAssigned();
        row.setItemId(item.getId());
        row.setItemName(item.getName());
        row.setItemQuantity(1);
        finalPostArray.add(row);
        itemView.setText(item.getName());
        searchDialog.dismiss();
    }

    /**
     * Each task dialog starts with no technician, tag, FSR, quote, customer, place or item rows of
     * the dialog before (this one object serves every dialog).
     */
    private void resetPicks() {
        assignedUserId = 0;
        assignedTaskTagId = 0;
        fsrId = 0;
        quoteId = 0;
        customerObj = null;
        mTempLat = 0;
        mTempLong = 0;
        mTempLocName = "";
        finalPostArray = new ArrayList<>();
    }

    // Limits the length of an audio recording in the task dialog and resets the record controls when it runs out
    public class CounterForChronometer extends CountDownTimer
    {
        /**
         * millisInFuture caps the recording length. countDownInterval only sets how often onTick
         * runs.
         */
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            // Recording is stopped before the buttons change, so Play only becomes usable once
            // capture has ended.
            stopRecording();
            chronometer.stop();
            recAudio.setEnabled(true);
            recAudio.setAlpha(1.0f);
            recAudioStop.setEnabled(false);
            // An alpha of 0.5 marks a disabled control, and 1.0 marks an enabled one.
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1.0f);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 2500 ms remaining is logged as 2.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void addTaskDialog(Activity activity, ArrayList<String> itemNameList, ArrayList<String> userNameList,
                              ArrayList<String> taskTagNameList, boolean fromEnquiry, EnquiryList.ResultData enquiryResultData,
                              int modeType, int amcServiceId, boolean fromAMC, AMCDetails.ResultData amcResultData,
                              List<CustomerList.ResultData> customerListResultData, Context mContextt) {
        resetPicks();
        //Define match_parent dialog
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        // The no-title feature has to be requested before setContentView, or the window throws
        // once content is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled by back or outside taps. It closes only through the close
        // and cancel buttons or after a successful submit.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        //Layout
        TextInputLayout textInputDate = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout textInputTime = dialog.findViewById(R.id.textInput_time);
        TextInputLayout textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        TextInputLayout textInputTaskDescription = dialog.findViewById(R.id.textInput_task_description);
        TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);
        TextInputLayout textInputAddress = dialog.findViewById(R.id.textInput_task_address);
        TextInputLayout textInputLandmark = dialog.findViewById(R.id.textInput_address_desc);
        RecyclerView rvItemList = dialog.findViewById(R.id.recyclerView_item_list);

        mContext = activity;

        TextView textViewHowTo = dialog.findViewById(R.id.textView_how_to_add);
        //Views
        EditText editTextTaskName = dialog.findViewById(R.id.edittext_task_name);
        EditText editTextDatePicker = dialog.findViewById(R.id.edittext_date_picker);

        AutoCompleteTextView editTextState = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView editTextCity = dialog.findViewById(R.id.autoCity);
        EditText editTextPincode = dialog.findViewById(R.id.edtPincode);

        EditText editTextAddress   = dialog.findViewById(R.id.edittext_task_address);
        EditText editTextLandmark  = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText editTextTaskDescription = dialog.findViewById(R.id.edittext_task_description);
        EditText editTextWages = dialog.findViewById(R.id.edittext_task_wages);
        EditText editTextTimePicker = dialog.findViewById(R.id.edittext_time);
        EditText editTextBrandName = dialog.findViewById(R.id.edittext_task_brand_desc);

        AutoCompleteTextView editTextModelNumber = dialog.findViewById(R.id.edittext_task_model_desc);

        //Del
        ImageView closeDialog = dialog.findViewById(R.id.closeAddTask);

        ImageView closeContact = dialog.findViewById(R.id.imageView_phonebook);

        //Spinner
        TextView spinnerTechnician = dialog.findViewById(R.id.spin_technicians);
        TextView spinnerTag = dialog.findViewById(R.id.spin_tag);
        TextView spinnerQuote = dialog.findViewById(R.id.spin_quote);

        TextView spinnerTextView = dialog.findViewById(R.id.spinTexView); // FSR

        //ScrollView
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);

        //Button
        Button btnAddJobSubmit = dialog.findViewById(R.id.button_add);
        Button btnJobCancel = dialog.findViewById(R.id.button_cancel);

        // reset the selected customer location
        locationID = 0;


        //auto state list 
        getStateList(activity, mContextt, editTextState, editTextCity);

        // Seeds the items list with one blank row (id 0, quantity 0, empty name), so the list
        // opens with a row ready to fill.
        ArrayList<AddTask.MultipleItemAssigned> itemList = new ArrayList<>();
        AddTask.MultipleItemAssigned objAddItem = new AddTask.MultipleItemAssigned();
        objAddItem.setItemId(0);
        objAddItem.setItemQuantity(0);
        objAddItem.setItemName("");
        itemList.add(objAddItem);

        mLayoutManager = new LinearLayoutManager(mContext);
        addItemsAdapter = new AddItemsAdapter(this, itemList, mContext, itemNameList);
        mLayoutManager = new LinearLayoutManager(mContext);

        rvItemList.setLayoutManager(mLayoutManager);
        rvItemList.setAdapter(addItemsAdapter);

        //Segmented Group
        SegmentedGroup segmentedGroupTaskType = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupTaskSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linearLayoutMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);

        LinearLayout linearLayoutItems = dialog.findViewById(R.id.items);

        LinearLayout linearLayoutQuote = dialog.findViewById(R.id.quote);
        LinearLayout linearLayoutFSR = dialog.findViewById(R.id.linear_FSR);

        SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);

        RadioButton radioButtonRate = dialog.findViewById(R.id.radiobuttonRate);
        RadioButton radioButtonAMC  = dialog.findViewById(R.id.radiobuttonAMC);
        RadioButton radioButtonFSR  = dialog.findViewById(R.id.radiobuttonFSR);


        // Recording
        chronometer = dialog.findViewById(R.id.chronometer);
        recAudio = dialog.findViewById(R.id.recAudio);
        recAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        recAudioPlay = dialog.findViewById(R.id.imageView_play_audio);

        // baground Running Audio Record Time
        Long timer = Long.valueOf(31000);
        Long timeTick = Long.valueOf(1000);
        chronometerTimer = new CounterForChronometer(timer, timeTick);
        // 8000 Hz mono 16-bit PCM. The minimum buffer size depends on these values, so any
        // recorder built from bufferSize must use the same three settings.
        bufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        recAudioStop.setEnabled(false);
        recAudioStop.setAlpha(0.5f);

        recAudioPlay.setEnabled(false);
        recAudioPlay.setAlpha(0.5f);

        //Set Adapter to Textview (AutoComplete)
        AutoCompleteTextView autoCompleteCustName = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = autoCompleteCustName;

        CustomerAdapter adapter = new CustomerAdapter(activity, R.layout.customer_name_item, customerListResultData);
        autoCompleteCustName.setAdapter(adapter);


        AutoCompleteTextView editTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        mEditTextCustNumber = editTextCustNumber;

        CustomerNumberAdapter custMobileAdapter = new CustomerNumberAdapter(activity, R.layout.customer_name_item, customerListResultData);
        editTextCustNumber.setAdapter(custMobileAdapter);

        // Collect the customers that have a model number other than empty or NA
        try {
            // Only customers whose model number is set and is neither "" nor "NA" are added to
            // tempCustomerList, which backs the model number suggestions.
            for (int i = 0; i <= customerListResultData.size(); i++) {
                if (customerListResultData.get(i).getModelNumber() != null) {
                       if (!customerListResultData.get(i).getModelNumber().equals("") && !customerListResultData.get(i).getModelNumber().equals(
                               "NA")) {

                           CustomerList.ResultData allCustomerObj = new CustomerList.ResultData();
                           allCustomerObj.setModelNumber(customerListResultData.get(i).getModelNumber());
                           allCustomerObj.setCustomerName(customerListResultData.get(i).getCustomerName());
                           allCustomerObj.setMobileNumber(customerListResultData.get(i).getMobileNumber());
                           allCustomerObj.setAddress(customerListResultData.get(i).getAddress());
                           allCustomerObj.setDescription(customerListResultData.get(i).getDescription());

                           try {
                               allCustomerObj.setLatitude(customerListResultData.get(i).getLatitude());
                               allCustomerObj.setLongitude(customerListResultData.get(i).getLongitude());
                           } catch (Exception e) {
                               e.getMessage();
                               allCustomerObj.setLatitude("0.0");
                               allCustomerObj.setLongitude("0.0");
                           }


                           allCustomerObj.setLocationId(customerListResultData.get(i).getLocationId());
                           allCustomerObj.setCustomerDetailsid(customerListResultData.get(i).getCustomerDetailsid());

                           allCustomerObj.setBrandName(customerListResultData.get(i).getBrandName());
                           tempCustomerList.add(allCustomerObj);

                       }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        CustomerAssetIDAdapter custAssetIDAdapter = new CustomerAssetIDAdapter(activity, R.layout.customer_name_item, tempCustomerList);
        editTextModelNumber.setAdapter(custAssetIDAdapter);


        editTextState.setOnItemClickListener((parent, view, position, id) -> {
            // The picked state's value is passed on to load that state's cities into the city
            // field.
            StateDTO.ResultData st = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                int strCountry = st.getValue();
                getCityList(activity, mContext, strCountry, editTextCity);

            } catch (Exception e) {
                e.getMessage();
            }
        });


        closeContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).getContactDetailsIntentTask();

            }
        });

        textViewHowTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), YouTubeAddTaskActivity.class);
                mContext.startActivity(intent);
            }
        });


        //Item Select Listener
        autoCompleteCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                FWLogger.logInfo(TAG, "Name : " + customerListResultData.get(position).getCustomerName() + " Number : " + customerListResultData.get(position).getMobileNumber()
                        + " ID : " + customerListResultData.get(position).getCustomerDetailsid() + " Description : " + customerListResultData.get(position).getDescription());


                // Picking by name fills number, address, landmark, model, brand, location id,
                // state, city and pin code from the same customer.
                customerObj = customerListResultData.get(position);
                editTextCustNumber.setText(customerObj.getMobileNumber()); // customer number
                editTextAddress.setText(customerObj.getAddress()); // address
                editTextLandmark.setText(customerObj.getDescription()); // landmark
                editTextModelNumber.setText(customerObj.getModelNumber()); // Model number

                editTextBrandName.setText(customerObj.getBrandName()); // Brand

                // The location id sent with the task comes from here or from the number pick. It
                // was reset to 0 when the dialog opened.
                locationID = customerObj.getLocationId();

                try {
                    editTextState.setText(customerObj.getState());
                    editTextCity.setText(customerObj.getCity());
                    editTextPincode.setText(customerObj.getPinCode());

                } catch (Exception e) {
                    e.getMessage();
                }

                // If either parse throws, the earlier coordinates stay. The latitude may already
                // have been updated while the longitude was not.
                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }


            }
        });


        editTextCustNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                customerObj = customerListResultData.get(i);
                autoCompleteCustName.setText(customerObj.getCustomerName()); // name
                editTextAddress.setText(customerObj.getAddress()); // address
                editTextLandmark.setText(customerObj.getDescription()); // landmark
                editTextModelNumber.setText(customerObj.getModelNumber()); // Model number

                editTextBrandName.setText(customerObj.getBrandName()); // Brand


                locationID = customerObj.getLocationId();

                try {
                    editTextState.setText(customerObj.getState());
                    editTextCity.setText(customerObj.getCity());
                    editTextPincode.setText(customerObj.getPinCode());

                } catch (Exception e) {
                    e.getMessage();
                }

                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }


            }
        });


        editTextModelNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // Indexes tempCustomerList, not the full customer list, because that is the list
                // behind the model number adapter.
                customerObj = tempCustomerList.get(i);

                // A model number pick does not touch locationID, state, city or pin code, so those
                // keep their earlier values.
                autoCompleteCustName.setText(customerObj.getCustomerName()); // name
                editTextCustNumber.setText(customerObj.getMobileNumber()); // customer number
                editTextAddress.setText(customerObj.getAddress()); // address
                editTextLandmark.setText(customerObj.getDescription()); // landmark
                editTextBrandName.setText(customerObj.getBrandName()); // Brand


                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });


        //EditText Remove Focus if Single Tap
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTaskName.clearFocus();
                editTextAddress.clearFocus();
                editTextLandmark.clearFocus();
                return false;
            }
        });

        //Current time + 15 minutes
        String instructedTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins());


        editTextTimePicker.setError(null);
        editTextTimePicker.setText(instructedTime);
        textInputTime.setEnabled(true);
        textInputDate.setEnabled(true);

        editTextTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(activity, editTextTimePicker);
            }
        });


        //Spinner Quote List
        ArrayList<String> listQuoteData = new ArrayList<>();
        // The names are captured once when the dialog opens. Picks are matched against the same
        // list object, so both must come from mQuoteBindListResultData.
        List<QuoteBindListDTO.ResultData> listOfQutoe = ((HomeActivityNew) activity).mQuoteBindListResultData;
        for (QuoteBindListDTO.ResultData quoteBindObj : listOfQutoe) {
            listQuoteData.add(quoteBindObj.getQuoteName());
        }

        spinnerQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialogQuoteBindSearchable = new Dialog(mContext);
                dialogQuoteBindSearchable.setContentView(R.layout.dialog_searchable_spinner_quote);
                // Fixed window size in pixels, not dp, so the popup appears at different physical
                // sizes on different screen densities.
                dialogQuoteBindSearchable.getWindow().setLayout(800, 1000);
                dialogQuoteBindSearchable.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogQuoteBindSearchable.show();

                EditText edtQuoteBind = dialogQuoteBindSearchable.findViewById(R.id.edit_textSearch);
                ListView listViewQuiteBind = dialogQuoteBindSearchable.findViewById(R.id.list_view);


                ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listQuoteData);
                listViewQuiteBind.setAdapter(arrayAdapterQuoteBindList);

                edtQuoteBind.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterQuoteBindList.getFilter().filter(s);
                    }


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listViewQuiteBind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < listOfQutoe.size(); i++) {
                                // getItem(position) reads from the filtered adapter, so the
                                // position refers to the filtered view. The choice is resolved by
                                // comparing names against the full list instead of by index. There
                                // is no break, so if two quotes share a name, the last one wins.
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoe.get(i).getQuoteName())) {
                                    quoteId = listOfQutoe.get(i).getId();
                                    editTextTaskName.setText(listOfQutoe.get(i).getQuoteName());
                                    spinnerQuote.setText(listOfQutoe.get(i).getQuoteName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        dialogQuoteBindSearchable.dismiss();
                    }
                });

            }
        });


        //Spinner FSR List
        ArrayList<String> listFSRBindData = new ArrayList<>();
        List<FSRBindListDTO.ResultData> listOfFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;
        for (FSRBindListDTO.ResultData fsrBindListObj : listOfFSRBind) {
            listFSRBindData.add(fsrBindListObj.getFSRName());
        }


        spinnerTextView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                Dialog dialogFSRBindSearchable = new Dialog(mContext);
                dialogFSRBindSearchable.setContentView(R.layout.dialog_searchable_spinner);
                dialogFSRBindSearchable.getWindow().setLayout(650, 800);
                dialogFSRBindSearchable.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogFSRBindSearchable.show();

                EditText edtFSRBind = dialogFSRBindSearchable.findViewById(R.id.edit_textSearch);
                ListView listViewFSRBind = dialogFSRBindSearchable.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterFSRBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listFSRBindData);
                listViewFSRBind.setAdapter(arrayAdapterFSRBindList);

                edtFSRBind.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterFSRBindList.getFilter().filter(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listViewFSRBind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < listOfFSRBind.size(); i++) {
                                // Matched by FSR name. There is no break, so with duplicate names
                                // the last match's id is kept.
                                if (arrayAdapterFSRBindList.getItem(position).equals(listOfFSRBind.get(i).getFSRName())) {
                                    fsrId = listOfFSRBind.get(i).getFSRId();
                                    spinnerTextView.setText(listOfFSRBind.get(i).getFSRName());
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                        dialogFSRBindSearchable.dismiss();
                    }
                });

            }
        });


        //Spinner Technician List
        spinnerTechnician.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                Dialog dialogSearchable = new Dialog(dialog.getContext());
                dialogSearchable.setContentView(R.layout.dialog_searchable_spinner_technician);
                dialogSearchable.getWindow().setLayout(800, 1000);
                dialogSearchable.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogSearchable.show();

                EditText edtSearch = dialogSearchable.findViewById(R.id.edit_textSearch);
                ListView listView = dialogSearchable.findViewById(R.id.list_view);


                ArrayAdapter<String> arrayAdapterList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, userNameList);
                listView.setAdapter(arrayAdapterList);

                edtSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterList.getFilter().filter(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        try {
                            for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); i++) {
                                // Matched by first name, for the same filter-position reason as
                                // the quote list. break keeps the first user with that name, so
                                // duplicate first names always resolve to the earlier entry in
                                // mUsersLists.
                                if (arrayAdapterList.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                    assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();
                                    spinnerTechnician.setText(assignedUserFirstName);

                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }


                        dialogSearchable.dismiss();
                    }
                });

            }
        });


        //Spinner Tag List
        spinnerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialogTaskBindSearchable = new Dialog(dialog.getContext());
                dialogTaskBindSearchable.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                dialogTaskBindSearchable.getWindow().setLayout(800, 1000);
                dialogTaskBindSearchable.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogTaskBindSearchable.show();

                EditText edtTaskBind = dialogTaskBindSearchable.findViewById(R.id.edit_textSearch);
                ListView listViewTaskBind = dialogTaskBindSearchable.findViewById(R.id.list_view);


                ArrayAdapter<String> arrayAdapterTaskBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, taskTagNameList);
                listViewTaskBind.setAdapter(arrayAdapterTaskBindList);

                edtTaskBind.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTaskBindList.getFilter().filter(s);
                    }


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listViewTaskBind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); i++) {
                                // Matched by tag name against mTagLists. break keeps the first tag
                                // with that name.
                                if (arrayAdapterTaskBindList.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();
                                    spinnerTag.setText(assignedTaskTagName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        dialogTaskBindSearchable.dismiss();
                    }
                });

            }
        });


        //Autofill AMC Details
        if (fromAMC) {
            // The name, number and address fields are locked once they are filled from the AMC, so
            // the user cannot change them.
            if (amcResultData.getAMCName() != null) {
                editTextTaskName.setText(amcResultData.getAMCName());
            }


            // Every getter chain below dereferences getProductDetail() and its info objects
            // without a null check. Those must be present whenever fromAMC is true.
            if (amcResultData.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null) {
                autoCompleteCustName.setText(amcResultData.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                autoCompleteCustName.setEnabled(false);
            }


            if (amcResultData.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null) {
                editTextCustNumber.setText("" + amcResultData.getProductDetail().getCustomerDetailInfoDto().getMobileNumber());
                textInputCustomerNumber.setEnabled(false);
            }


            if (amcResultData.getProductDetail().getCustomerLocationInfoDto().getAddress() != null) {
                editTextAddress.setText(amcResultData.getProductDetail().getCustomerLocationInfoDto().getAddress());
                textInputAddress.setEnabled(false);
            }


            if (amcResultData.getProductDetail().getCustomerLocationInfoDto().getDescription() != null) {
                editTextLandmark.setText(amcResultData.getProductDetail().getCustomerLocationInfoDto().getDescription());
            }

            if (amcResultData.getProductDetail().getCustomerLocationInfoDto().getName() != null) {
                mTempLocName = amcResultData.getProductDetail().getCustomerLocationInfoDto().getName();
            }

            if (amcResultData.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null) {
                mTempLat = Double.parseDouble(amcResultData.getProductDetail().getCustomerLocationInfoDto().getLatitude());
            }

            if (amcResultData.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null) {
                mTempLong = Double.parseDouble(amcResultData.getProductDetail().getCustomerLocationInfoDto().getLongitude());
            }

        }


        //Autofill Enquiry Details
        if (fromEnquiry && enquiryResultData != null) {

            if (enquiryResultData.getServiceName() != null) {
                editTextTaskName.setText(enquiryResultData.getServiceName());
            }


            if (enquiryResultData.getCustomerName() != null) {
                autoCompleteCustName.setText(enquiryResultData.getCustomerName());
                autoCompleteCustName.setEnabled(false);
            }


            if (enquiryResultData.getMobileNumber() != null) {
                editTextCustNumber.setText(enquiryResultData.getMobileNumber());
                textInputCustomerNumber.setEnabled(false);
            }


            if (enquiryResultData.getLocDescription() != null) {
                editTextLandmark.setText(enquiryResultData.getLocDescription());
                textInputLandmark.setEnabled(false);
            }


            if (enquiryResultData.getAddress() != null) {
                editTextAddress.setText(enquiryResultData.getAddress());
                textInputAddress.setEnabled(false);
            }


            if (enquiryResultData.getTechnicalProblem() != null) {
                editTextTaskDescription.setText(enquiryResultData.getTechnicalProblem());
            }


            // A task type of 0 leaves the segmented group as the layout defines it.
            if (enquiryResultData.getTaskTypeId() != 0) {
                if (enquiryResultData.getTaskTypeId() == 1) {
                    segmentedGroupTaskType.check(R.id.radiobuttonUrgent);
                } else if (enquiryResultData.getTaskTypeId() == 2) {
                    segmentedGroupTaskType.check(R.id.radiobuttonToday);
                    textInputTime.setEnabled(true);
                } else {
                    segmentedGroupTaskType.check(R.id.radiobuttonOther);
                    textInputDate.setEnabled(true);
                    textInputTime.setEnabled(true);
                }
            }


            if (enquiryResultData.getLatitude() != null) {
                mTempLat = Double.parseDouble(enquiryResultData.getLatitude());
            }


            if (enquiryResultData.getLongitude() != null) {
                mTempLong = Double.parseDouble(enquiryResultData.getLongitude());
            }


            if (enquiryResultData.getLocName() != null) {
                mTempLocName = enquiryResultData.getLocName();//locName
            }


            if (enquiryResultData.getPrefDate() != null) {
                editTextDatePicker.setText(enquiryResultData.getPrefDate());
            }

        }


        // Called after the enquiry pre-fill. Whatever it writes into the date field replaces the
        // enquiry's preferred date. Its return value is discarded here.
        getCurrentTimePlusOne(editTextDatePicker);


        segmentedGroupTaskSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radiobuttonCustomer:
                        autoCompleteCustName.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        closeContact.setVisibility(View.VISIBLE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonInstructions:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        closeContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.VISIBLE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.VISIBLE);
                        break;

                    case R.id.radiobuttonItems:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        closeContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.VISIBLE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonQuotation:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        closeContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.VISIBLE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                   case R.id.radiobuttonFSR:
                       autoCompleteCustName.setVisibility(View.GONE);
                       textInputCustomerNumber.setVisibility(View.GONE);
                       closeContact.setVisibility(View.GONE);
                       linearLayoutItems.setVisibility(View.GONE);
                       linearLayoutMoreDetails.setVisibility(View.GONE);
                       linearLayoutQuote.setVisibility(View.GONE);
                       linearLayoutFSR.setVisibility(View.VISIBLE);
                       textInputTaskDescription.setVisibility(View.GONE);
                       break;

                    default:
                        break;
                }
            }
        });


        // In AMC mode Rate cannot be picked by tapping, which keeps the payment mode on AMC.
        if (fromAMC) {
            radioButtonRate.setClickable(false);
        }

        //Rate
        //AMC
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonRate:
                        editTextWages.setHint("");
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;
                    // Clears and disables wages, since AMC tasks send no wages.
                    case R.id.radiobuttonAMC:
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;
                    default:
                        break;
                }
            }
        });


        //Date picker Dialog
        editTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(activity, editTextDatePicker);
            }
        });


        //Places picker
        editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initialize the SDK
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));

                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(activity);
                // The request code under which the picker's result comes back to the activity.
                // Whatever handles that result must check for this same number.
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });


        //Button Add Task Submit
        btnAddJobSubmit.setOnClickListener(new View.OnClickListener() {
            // One-element arrays keep the flags on the listener across taps. If reading the
            // preferences throws, the values from the previous tap (false on the first tap) stay
            // in force.
            boolean isStateEn[] = new boolean[1];
            boolean isCityEn[] = new boolean[1];
            boolean isPinCodeEn[] = new boolean[1];
            boolean isTagEn[] = new boolean[1];

            @Override
            public void onClick(View v) {
                try {
                    isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                } catch (Exception e
                ) {
                    e.getMessage();
                }


                String selectedTime = editTextTimePicker.getText().toString();

                // The chain stops at the first failing field, so only one error shows per tap.
                // Leading whitespace is refused outright, e.g. " Repair" fails even though its
                // trimmed form is not empty.
                if (isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                } else if (!isEmpty(editTextTaskName) && (Character.isWhitespace(editTextTaskName.getText().toString().charAt(0)) || editTextTaskName.getText().toString().trim().isEmpty())) {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (!isEmpty(autoCompleteCustName) && (Character.isWhitespace(autoCompleteCustName.getText().toString().charAt(0)) || autoCompleteCustName.getText().toString().trim().isEmpty())) {
                    autoCompleteCustName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (spinnerTechnician.getText().toString().isEmpty()) {
                    spinnerTechnician.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(editTextAddress)) {
                    editTextAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(editTextLandmark)) {
                    editTextLandmark.setError(activity.getString(R.string.please_enter_landmark));
                } else if (!isEmpty(editTextLandmark) && (Character.isWhitespace(editTextLandmark.getText().toString().charAt(0)) || editTextLandmark.getText().toString().trim().isEmpty())) {
                    editTextLandmark.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (isEmpty(editTextDatePicker)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                } else if (isEmpty(editTextTimePicker)) {
                    editTextTimePicker.setError(activity.getString(R.string.please_enter_time));
                } else {

                    // The combined date and time must lie in the future. Both fields get the same
                    // error because either one may be the cause.
                    if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), selectedTime)) {
                        editTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                        editTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    } else if (!isEmpty(editTextTaskDescription) && (Character.isWhitespace(editTextTaskDescription.getText().toString().charAt(0)) || editTextTaskDescription.getText().toString().trim().isEmpty())) {
                        editTextTaskDescription.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    } else if (mTempLat == 0 || mTempLong == 0) {
                        editTextAddress.setError(activity.getString(R.string.please_enter_address));
                        CommonFunction.showFailureMsg(activity.getResources().getString(R.string.please_enter_address_correctly), activity);
                    } else if (!autoCompleteCustName.getText().toString().isEmpty() && editTextCustNumber.getText().toString().isEmpty()) {
                        editTextCustNumber.setError(activity.getString(R.string.please_enter_cust_number));
                    } else if (autoCompleteCustName.getText().toString().isEmpty() && !editTextCustNumber.getText().toString().isEmpty()) {
                        autoCompleteCustName.setError(activity.getString(R.string.please_enter_cust_name));
                    } else if (isStateEn[0] && editTextState.getText().toString().isEmpty()) {
                        editTextState.setError(activity.getString(R.string.please_select_state));
                    } else if (isCityEn[0] && editTextCity.getText().toString().isEmpty()) {
                        editTextCity.setError(activity.getString(R.string.please_select_city));
                    } else if (isPinCodeEn[0] && editTextPincode.getText().toString().isEmpty()) {
                        editTextPincode.setError(activity.getString(R.string.please_enter_pincode));
                    } else if (isTagEn[0] && spinnerTag.getText().toString().isEmpty()) {
                        spinnerTag.setError(activity.getString(R.string.please_enter_tag));
                    } else {

                        //Phone Number show error
                        if (!isEmpty(editTextCustNumber)) {
                            // A number that parses to 0, e.g. "0000000000", is refused before the
                            // length check.
                            if (Long.valueOf(editTextCustNumber.getText().toString()) == 0) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            } else if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1) {
                                if (isValidPhone(editTextCustNumber)) {
                                    editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                    return;
                                }
                            } else {
                                if (CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                                    editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                    return;
                                }
                            }
                        }

                        //Wages Show Error in Rate mode
                        if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                            if (isEmpty(editTextWages)) {
                                editTextWages.setError(activity.getString(R.string.please_enter_rate));
                                return;
                            } else if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                                editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                                return;
                            }
                        }

                        AddTask.ResultData addTaskReqPayLoad = new AddTask.ResultData();

                        //Selected RadioButton Type
                        int taskType = segmentedGroupTaskType.indexOfChild(dialog.findViewById(segmentedGroupTaskType.getCheckedRadioButtonId()));


                        FWLogger.logInfo(TAG, "tasktype : " + taskType);
                        if (fromEnquiry) {
                            addTaskReqPayLoad.setId(enquiryResultData.getEnquiryId());
                        } else {
                            addTaskReqPayLoad.setId(0);
                        }


                        // The id is only taken from customerObj while a name is still present. If
                        // the name field has been cleared, 0 is sent even when a customer was
                        // picked earlier.
                        if (customerObj != null && !autoCompleteCustName.getText().toString().isEmpty()) {
                            addTaskReqPayLoad.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        } else {
                            addTaskReqPayLoad.setCustomerDetailsid(0);
                        }


                        addTaskReqPayLoad.setName(editTextTaskName.getText().toString());
                        addTaskReqPayLoad.setCustomerName(autoCompleteCustName.getText().toString());
                        addTaskReqPayLoad.setContactNo(editTextCustNumber.getText().toString());
                        addTaskReqPayLoad.setTaskStatus(4);

                        // The value sent is the checked button's child index plus one, e.g. the
                        // first child gives 1. If nothing is checked, findViewById(-1) returns
                        // null, indexOfChild gives -1, and 0 is sent. The enquiry pre-fill maps 1,
                        // 2 and anything else to Urgent, Today and Other, so the two only agree
                        // while those buttons keep that child order.
                        addTaskReqPayLoad.setTaskType(taskType + 1);

                        addTaskReqPayLoad.setBrandName(editTextBrandName.getText().toString());
                        addTaskReqPayLoad.setModelNumber(editTextModelNumber.getText().toString());

                        FWLogger.logInfo(TAG, String.valueOf(taskType));
                        addTaskReqPayLoad.setTaskDate(editTextDatePicker.getText().toString());

                        FWLogger.logInfo(TAG, "selectedTime " + selectedTime);
                        addTaskReqPayLoad.setTime(selectedTime);

                        FWLogger.logInfo(TAG, "selectedTime get " + addTaskReqPayLoad.getTime());

                        try {
                            if (locationID == 0) {
                                addTaskReqPayLoad.setLocationId(0);
                            } else {
                                addTaskReqPayLoad.setLocationId(locationID);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }


                        //Rate
                        if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                            addTaskReqPayLoad.setPaymentMode("Rate");
                            addTaskReqPayLoad.setPaymentModeId(2);
                            addTaskReqPayLoad.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));


                        } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                            addTaskReqPayLoad.setPaymentMode("AMC");
                            addTaskReqPayLoad.setPaymentModeId(1);
                        }



                        addTaskReqPayLoad.setUserId(assignedUserId);
                        addTaskReqPayLoad.setTaskTagId(assignedTaskTagId);
                        addTaskReqPayLoad.setItemId(0);

                        addTaskReqPayLoad.setIsActive(true);
                        addTaskReqPayLoad.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                        addTaskReqPayLoad.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                        // mTempLocName starts as "" and is only replaced by the AMC, enquiry or
                        // place data.
                        if (mTempLocName != null) {
                            addTaskReqPayLoad.setLocName(mTempLocName);
                        }

                        // Coordinates are only added when non-zero. Validation above already
                        // rejected zero.
                        if (mTempLat != 0) {
                            addTaskReqPayLoad.setLatitude(String.valueOf(mTempLat));
                        }

                        if (mTempLong != 0) {
                            addTaskReqPayLoad.setLongitude(String.valueOf(mTempLong));
                        }

                        if (editTextLandmark.getText().toString() != null) {
                            addTaskReqPayLoad.setLocDescription(editTextLandmark.getText().toString());
                        }

                        if (editTextAddress.getText().toString() != null) {
                            addTaskReqPayLoad.setAddress(editTextAddress.getText().toString());
                        }


                        if(mTempLong != 0 && mTempLat != 0) {
                            // Reverse-geocodes the stored coordinates. This value only survives if
                            // the later state/city/pin block throws before its setPinCode.
                            addTaskReqPayLoad.setPinCode(MapUtils.getPostalCodeFromLatLong(activity,mTempLat,mTempLong));
                        }

                        addTaskReqPayLoad.setLocIsActive(true);

                        addTaskReqPayLoad.setIsSuccessful(true);
                        addTaskReqPayLoad.setIsModelError(true);
                        addTaskReqPayLoad.setDescription(editTextTaskDescription.getText().toString());


                        if (amcServiceId != 0) {
                            addTaskReqPayLoad.setAMCServiceDetailsId(amcServiceId);
                        }

                        if (fromEnquiry) {
                            // Runs after the customer-pick branch above, so for an enquiry its
                            // customer id always replaces the one taken from customerObj.
                            addTaskReqPayLoad.setCustomerDetailsid(enquiryResultData.getCustomerDetailsid());
                        }


                        try {
                            // Only the Base64 string carries the recording. The file path is
                            // always sent as empty, and an empty string is normalised to null.
                            if (audioData != null && !audioData.isEmpty()) {
                                addTaskReqPayLoad.setAudioFilePath("");
                                addTaskReqPayLoad.setBase64AudioString(audioData);
                            } else {
                                audioData = null;
                                addTaskReqPayLoad.setAudioFilePath("");
                            }


                            //Item
                            try {
                                ArrayList<AddTask.MultipleItemAssigned> items = new ArrayList<>();

                                // Each entry is copied into a new object, so the payload does not
                                // share item instances with finalPostArray.
                                for (int i = 0; i < finalPostArray.size(); i++) {
                                    AddTask.MultipleItemAssigned obj = new AddTask.MultipleItemAssigned();

                                    obj.setItemId(finalPostArray.get(i).getItemId());
                                    obj.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                    obj.setItemName(finalPostArray.get(i).getItemName());

                                    items.add(obj);
                                }


                                addTaskReqPayLoad.setMultipleItemAssigned(items);

                                addTaskReqPayLoad.setOnHoldTaskId(0);

                                    // The placeholder text "Select FSR" and an empty field both
                                    // mean no FSR, so 0 is sent. Otherwise the id from the last
                                    // pick is used.
                                    if(spinnerTextView.getText().toString().equalsIgnoreCase("Select FSR") || spinnerTextView.getText().toString().isEmpty() ){
                                        addTaskReqPayLoad.setFSRId(0);
                                    }else {
                                        addTaskReqPayLoad.setFSRId(fsrId);
                                    }


                            } catch (Exception e) {
                                e.getMessage();
                            }


                            try {
                                addTaskReqPayLoad.setState(editTextState.getText().toString());
                                addTaskReqPayLoad.setCity(editTextCity.getText().toString());
                                // Runs after the geocoded pin code above and replaces it with the
                                // pin code field's text, even when that text is empty.
                                addTaskReqPayLoad.setPinCode(editTextPincode.getText().toString());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            ((HomeActivityNew) activity).saveAddTask(addTaskReqPayLoad);


                        } catch (Exception e) {
                            e.getMessage();
                        }

                        // Runs after saveAddTask has been handed the payload. It resets the audio
                        // fields and releases the recorder before the dialog closes.
                        clearFileFromMem();
                        customerObj = null;
                        dialog.dismiss();
                    }
                }

            }

            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }

            // Returns true when the number is not exactly 10 characters, i.e. when it must be
            // rejected. It counts characters, not digits.
            private boolean isValidPhone(EditText mobileNum) {
                return mobileNum.getText().toString().length() != 10;
            }
        });

        //Button Cancel
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                // Clears the shared item list so the next dialog does not start with these items.
                finalPostArray.clear();
                audioFilePath = "";
                if (null != recorder) {
                    isRecording = false;
                    // stop() is only called on an initialised recorder, because AudioRecord throws
                    // IllegalStateException otherwise. release() runs either way to free the
                    // native recorder.
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });

        btnJobCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                finalPostArray.clear();
                audioFilePath = "";
                if (null != recorder) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });


        //Map Callback
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... args) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                // Expects a Place in the first argument. It fills the address and replaces the
                // coordinates and location name with the picked place's values.
                if (args != null) {
                    place = (Place) args[0];
                }

                if (place != null) {
                    // Clears the earlier "enter address" errors now that a location with
                    // coordinates exists.
                    editTextAddress.setError(null);
                    editTextLandmark.setError(null);
                    editTextAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }

            }
        });

        // With setCancelable(false) and the buttons using dismiss(), this only runs on an explicit
        // cancel(). A plain dismiss does not reset mTempPlace or the FWDialog callback.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });


        recAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recAudioStop.setEnabled(true);
                recAudioStop.setAlpha(1f);

                recAudio.setEnabled(false);
                recAudio.setAlpha(0.5f);

                recAudioPlay.setEnabled(false);
                recAudioPlay.setAlpha(0.5f);

                // Starts the 31-second limit timer together with the visible chronometer, so the
                // timer can stop the recording on its own.
                chronometerTimer.start();

                chronometer.setFormat("Time (%s)");
                // The display counts up from now. The countdown timer alone enforces the limit.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();


                startRecording();

            }
        });

        recAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                recAudio.setEnabled(true);
                recAudio.setAlpha(1f);

                recAudioStop.setEnabled(false);
                recAudioStop.setAlpha(0.5f);

                recAudioPlay.setEnabled(true);
                recAudioPlay.setAlpha(1f);

                // Cancelling the countdown keeps onFinish from running a second stop after this
                // manual one.
                chronometerTimer.cancel();
                chronometer.stop();
                stopRecording();

            }
        });

        recAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    FWLogger.logInfo(TAG, "getFilename() : " + audioFilePath);
                    // Playback only starts when AudioPermission() returns true. Otherwise it is
                    // called again and nothing plays.
                    if ((((HomeActivityNew) activity).AudioPermission())) {
                        File audioPath = new File(audioFilePath);

                        if (audioPath.exists()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                Uri audioUri = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", audioPath);

                                Intent audioIntent = new Intent();
                                audioIntent.setAction(Intent.ACTION_VIEW);
                                audioIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                audioIntent.setDataAndType(audioUri, "audio/*");

                                activity.startActivity(audioIntent);

                            } else {

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(audioPath), "audio");
                                activity.startActivity(intent);
                            }
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            alert.setTitle("");
                            alert.setMessage("File does not exist");

                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            });
                             alert.create().show();
                        }

                    } else {
                        ((HomeActivityNew) activity).AudioPermission();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
    }

    /**
     * Fills the name and number fields from a contact pick. It relies on addTaskDialog having run
     * first, because that is where both fields are assigned.
     */
    public void getContactData(String name, String number) {
        this.mName = name;
        this.mNumber = number;

        mAutoCompleteCustName.setText(mName);
        mEditTextCustNumber.setText(mNumber);
    }

    /**
     * Drops both the Base64 data and the path before releasing the recorder and deleting the wav
     * files, so a later task starts without this recording.
     */
    private void clearFileFromMem() {
        try {
            audioFilePath = "";
            audioData = null;
            if (null != recorder) {
                isRecording = false;
                if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    recorder.stop();
                }
                recorder.release();
                recorder = null;
                recordingThread = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        deleteWavFilesFromPath();
    }

    private int getCurrentTimePlusOne(EditText editTextdatePicker) {
        int newTime = 0;
        // Only the branch where hour+1 exceeds 12 and the meridian is 1 moves the date to the next
        // day. Examples: hour 12 with meridian 1 gives 1 and the next day's date. Hour 12 with
        // meridian 0 gives 1 and the current date. Hour 11 with either meridian gives 12 and the
        // current date.
        if ((DateUtils.getCurrentHours() + 1) == 12 && DateUtils.getCurrentMeridian() == 0) {
            newTime = DateUtils.getCurrentHours() + 1;
            DateUtils.currentDatePicker(editTextdatePicker);
        } else if ((DateUtils.getCurrentHours() + 1) == 12 && DateUtils.getCurrentMeridian() == 1) {
            newTime = DateUtils.getCurrentHours() + 1;
            DateUtils.currentDatePicker(editTextdatePicker);
        } else if ((DateUtils.getCurrentHours() + 1) > 12 && DateUtils.getCurrentMeridian() == 0) {
            newTime = 1;
            DateUtils.currentDatePicker(editTextdatePicker);
        } else if ((DateUtils.getCurrentHours() + 1) > 12 && DateUtils.getCurrentMeridian() == 1) {
            newTime = 1;
            DateUtils.nextDayDatePicker(editTextdatePicker);
        } else {
            newTime = DateUtils.getCurrentHours() + 1;
            DateUtils.currentDatePicker(editTextdatePicker);
        }
        FWLogger.logInfo(TAG, "+1 Time : " + newTime);
        return newTime;
    }

    public void updateTaskDialog(Activity activity, ArrayList<String> arrayListTask, ArrayList<String> userNamesArray, ArrayList<String> taskTagNamesArray,TasksList.ResultData mResultData, List<CustomerList.ResultData> customerList, Context mContextt) {
        resetPicks();

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not close the dialog. It ends only through the close, cancel
        // or update buttons, each of which clears state.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        mContext = activity;

        // Zero here means "nothing picked in this dialog". On save, each zero falls back to the
        // task's own value.
        assignedUserId = 0;
        customerDetailsID = 0;
        locationID = 0;
        // One-element arrays let the click listener below write these flags, since captured locals
        // must be effectively final.
        boolean isStateEn[] = new boolean[1];
        boolean isCityEn[] = new boolean[1];
        boolean isPinCodeEn[] = new boolean[1];
        boolean isTagEn[] = new boolean[1];

        TextInputLayout textInputDatePickerEnd = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout textInputTimePickerEnd = dialog.findViewById(R.id.textInput_time);
        TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);
        TextInputLayout textInputQuantity = dialog.findViewById(R.id.textInput_quantity);
        AutoCompleteTextView autoCompleteTextView = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView autoCity = dialog.findViewById(R.id.autoCity);
        EditText edtPinCode = dialog.findViewById(R.id.edtPincode);
        TextView textViewHowToAdd = dialog.findViewById(R.id.textView_how_to_add);
        EditText editTextTaskName = dialog.findViewById(R.id.edittext_task_name);
        EditText editTextDatePickerEnd = dialog.findViewById(R.id.edittext_date_picker);
        EditText editTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        mEditTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        EditText editTextTaskAddress = dialog.findViewById(R.id.edittext_task_address);
        EditText editTextTaskAddressDesc = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText editTextDescription = dialog.findViewById(R.id.edittext_task_description);
        EditText editTextWages = dialog.findViewById(R.id.edittext_task_wages);
        EditText editTextQuantity = dialog.findViewById(R.id.edittext_task_item_quantity);
        EditText editTextTimePickerEnd = dialog.findViewById(R.id.edittext_time);
        TextView textViewDialogTitle = dialog.findViewById(R.id.textView_dialog_title);
        EditText editTextTaskBrandDesc = dialog.findViewById(R.id.edittext_task_brand_desc);
        EditText editTextTaskModelDesc = dialog.findViewById(R.id.edittext_task_model_desc);
        ImageView closeAddTask = dialog.findViewById(R.id.closeAddTask);
        ImageView imageViewContact = dialog.findViewById(R.id.imageView_phonebook);
        TextView spinnerTechnicians = dialog.findViewById(R.id.spin_technicians);
        TextView spinnerTag = dialog.findViewById(R.id.spin_tag);
        TextView spinnerItems = dialog.findViewById(R.id.spin_items);
        TextView spinnerQuotes = dialog.findViewById(R.id.spin_quote);
        TextView spinnerFSR = dialog.findViewById(R.id.spinTexView);
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        Button buttonAdd = dialog.findViewById(R.id.button_add);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        RecyclerView recyclerItemList = dialog.findViewById(R.id.recyclerView_item_list);

        textViewHowToAdd.setText(R.string.hedittask);
        getStateList(activity,mContextt,autoCompleteTextView,autoCity);

        try {
            // A task that already has items shows them in the edit adapter and disables the item
            // picker. Otherwise a single blank row (id 0, quantity 0, empty name) is offered.
            if (mResultData.getMultipleItemAssigned().size()>0)
            {
                spinnerItems.setEnabled(false);
                ArrayList<ItemsList.ResultData> data = new ArrayList<>();
                List<TasksList.MultipleItemAssigned> arrayList = mResultData.getMultipleItemAssigned();
                mLayoutManager = new LinearLayoutManager(mContext);
                addItemsEditAdapter = new AddItemsEditAdapter(this,arrayList, mContext, arrayListTask);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerItemList.setLayoutManager(mLayoutManager);
                recyclerItemList.setAdapter(addItemsEditAdapter);

            }
            else {
                ArrayList<AddTask.MultipleItemAssigned> data = new ArrayList<>();
                AddTask.MultipleItemAssigned multipleItemAssigned = new AddTask.MultipleItemAssigned();
                multipleItemAssigned.setItemId(0);
                multipleItemAssigned.setItemQuantity(0);
                multipleItemAssigned.setItemName("");
                data.add(multipleItemAssigned);

                mLayoutManager = new LinearLayoutManager(mContext);
                addItemsAdapter = new AddItemsAdapter(this, data, mContext, arrayListTask);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerItemList.setLayoutManager(mLayoutManager);
                recyclerItemList.setAdapter(addItemsAdapter);
            }

        }catch (Exception e)
        {
            e.getMessage();
        }


        SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linearAddMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout linearItems = dialog.findViewById(R.id.items);
        LinearLayout linearQuote = dialog.findViewById(R.id.quote);
        LinearLayout linearFSR = dialog.findViewById(R.id.linear_FSR);
        TextInputLayout textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        TextInputLayout textInputTaskDescription = dialog.findViewById(R.id.textInput_task_description);




        autoCompleteTextView.setOnItemClickListener((adapterView, view, i, l) -> {
            StateDTO.ResultData resultData = (StateDTO.ResultData) adapterView.getItemAtPosition(i);
            try {
                getCityList(activity,mContextt,resultData.getValue(),autoCity);

            }catch (Exception e)
            {
                e.getMessage();
            }

        });

        imageViewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();

            }
        });

        textViewHowToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentYouTubeVideo = new Intent(activity.getApplicationContext(), YouTubeAddTaskActivity.class);
                activity.startActivity(intentYouTubeVideo);
            }
        });

        editRecAudio = dialog.findViewById(R.id.recAudio);
        editRecAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        editRecAudioPlay = dialog.findViewById(R.id.imageView_play_audio);
        editChronometer = dialog.findViewById(R.id.chronometer);
        // Built with 31,000 ms in total and a 1,000 ms interval; it is started and cancelled
        // together with the chronometer.
        editChronometerTimer = new CounterForEditChronometer(31 * 1000, 1000);
        // The minimum buffer for 8000 Hz mono 16-bit PCM. A recorder using this size must use the
        // same rate and format. getMinBufferSize returns a negative error code if the device does
        // not support the combination.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);

        SegmentedGroup segmentedGroupType = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
        AutoCompleteTextView autoCompleteTextViewName = dialog.findViewById(R.id.autoComplete_cust_name);

        // Keeps the task's customer id so saving without picking a customer preserves it.
        if (mResultData.getCustomerName()!= null)
        {
            autoCompleteTextViewName.setText(mResultData.getCustomerName());
            customerDetailsID = mResultData.getCustomerDetailsid();

        }

        mAutoCompleteCustName = autoCompleteTextViewName;
        autoCompleteTextViewName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));

        editRecAudioStop.setEnabled(false);
        editRecAudioStop.setAlpha(0.5f);


        // Copies the picked customer's contact, address, brand, model, state, city and pin code
        // into the form, and takes its location id for the save.
        autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                FWLogger.logInfo(TAG, "Name : " + customerList.get(i).getCustomerName() + " Number : " + customerList.get(i).getMobileNumber() + " ID : " + customerList.get(i).getCustomerDetailsid() + " Description : " + customerList.get(i).getDescription());
                customerObj = customerList.get(i);
                editTextCustNumber.setText(customerList.get(i).getMobileNumber());
                editTextTaskAddress.setText(customerList.get(i).getAddress());
                editTextTaskAddressDesc.setText(customerList.get(i).getDescription());
                editTextTaskBrandDesc.setText(customerObj.getBrandName());
                editTextTaskModelDesc.setText(customerObj.getModelNumber());
                locationID = customerObj.getLocationId();

                try
                {
                    autoCompleteTextView.setText(customerObj.getState());
                    autoCity.setText(customerObj.getCity());
                    edtPinCode.setText(customerObj.getPinCode());
                }catch (Exception e)
                {
                    e.getMessage();
                }


            }
        });

        // Clears focus from the text fields while scrolling. Returning false lets the scroll view
        // still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTaskName.clearFocus();
                editTextTaskAddress.clearFocus();
                editTextTaskAddressDesc.clearFocus();
                return false;
            }
        });
        // The default time is the current time plus fifteen minutes in 24-hour HH:mm:ss. For
        // example, 14:50:10 becomes "15:05:10".
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins());
        editTextTimePickerEnd.setError(null);
        editTextTimePickerEnd.setText(currentTime);
        textInputTimePickerEnd.setEnabled(true);
        textInputDatePickerEnd.setEnabled(true);

        editTextTimePickerEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(activity, editTextTimePickerEnd);
            }
        });

        getCurrentTimePlusOne(editTextDatePickerEnd);
        // The task's own date and time replace those defaults, so saving an edit keeps its schedule.
        if (mResultData.getTaskDate() != null && !mResultData.getTaskDate().isEmpty())
            editTextDatePickerEnd.setText(mResultData.getTaskDate().split("T")[0]);
        if (mResultData.getTaskTime() != null && !mResultData.getTaskTime().isEmpty())
            editTextTimePickerEnd.setText(mResultData.getTaskTime());
        editTextDatePickerEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(activity, editTextDatePickerEnd);
            }
        });
        buttonAdd.setText(R.string.update);

        ArrayList<String> mQuoteBindList = new ArrayList<>();
        // The quote names are copied once when the dialog opens. Later changes to the host's list
        // are not seen by this dialog.
        List<QuoteBindListDTO.ResultData> listOfQutoeBind = ((HomeActivityNew) mContext).mQuoteBindListResultData;
        for (QuoteBindListDTO.ResultData quoteBind : listOfQutoeBind) {
            mQuoteBindList.add(quoteBind.getQuoteName());
        }
        spinnerQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_spinner_quote);

                // These sizes are raw pixels, so the popup looks smaller on denser screens.
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                EditText editTextSearch = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mQuoteBindList);

                listView.setAdapter(arrayAdapterQuoteBindList);

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterQuoteBindList.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Quotes are matched by name with no break, so if names repeat, the
                            // last match sets quoteId.
                            for (int i = 0; i < listOfQutoeBind.size(); i++) {
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoeBind.get(i).getQuoteName())) {
                                    quoteId = listOfQutoeBind.get(i).getId();
                                    editTextTaskName.setText(listOfQutoeBind.get(i).getQuoteName());
                                    spinnerQuotes.setText(listOfQutoeBind.get(i).getQuoteName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        dialog.dismiss();

                    }
                });
            }
        });
        spinnerItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_addtask_item);

                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                EditText editTextSearch = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                // The list view gets no adapter here. One is attached only by getLargeItemList
                // once the search text has at least three characters, and it is removed again
                // below that.
                ArrayAdapter<ItemsList.ResultData> arrayAdapterItems = new ArrayAdapter<>(activity,
                        android.R.layout.simple_list_item_1, mLargeItemsLists);

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // search only once at least three characters are typed
                        if (!s.toString().isEmpty() && s.toString().length() >= 3) {
                            getLargeItemList(s.toString(), listView, arrayAdapterItems);
                        } else {
                            listView.setAdapter(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener((parent, row, position, rowId) -> addPickedItem(parent, position, spinnerItems, dialog));


            }
        });

        spinnerTechnicians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    Dialog searchDialog = new Dialog(dialog.getContext());
                    searchDialog.setContentView(R.layout.dialog_searchable_spinner_technician);

                    int width = 800;
                    int height = 1000;
                    searchDialog.getWindow().setLayout(width, height);
                    searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    searchDialog.show();
                    EditText editTextSearch = searchDialog.findViewById(R.id.edit_textSearch);
                    ListView listView = searchDialog.findViewById(R.id.list_view);
                    ArrayAdapter<String> arrayAdapterTechnician = new ArrayAdapter<>(activity,
                            android.R.layout.simple_list_item_1, userNamesArray);

                    listView.setAdapter(arrayAdapterTechnician);

                    editTextSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapterTechnician.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });


                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            try {
                                // Technicians are matched by first name and the loop stops at the
                                // first match, so duplicate first names always resolve to the
                                // earliest user.
                                for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); i++) {
                                    if (arrayAdapterTechnician.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                        assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                        assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();

                                        spinnerTechnicians.setText(assignedUserFirstName);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            searchDialog.dismiss();

                        }
                    });
                }
            }
        });


        spinnerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    Dialog searchDialog = new Dialog(dialog.getContext());
                    searchDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);

                    int width = 800;
                    int height = 1000;
                    searchDialog.getWindow().setLayout(width, height);
                    searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    searchDialog.show();
                    EditText editTextSearch = searchDialog.findViewById(R.id.edit_textSearch);
                    ListView listView = searchDialog.findViewById(R.id.list_view);
                    ArrayAdapter<String> arrayAdapterTaskTags = new ArrayAdapter<>(activity,
                            android.R.layout.simple_list_item_1, taskTagNamesArray);

                    listView.setAdapter(arrayAdapterTaskTags);

                    editTextSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapterTaskTags.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });


                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            try {
                                // Tags are matched by name; the first match wins.
                                for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); i++) {
                                    if (arrayAdapterTaskTags.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                        assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();

                                        spinnerTag.setText(assignedTaskTagName);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            searchDialog.dismiss();

                        }
                    });
                }
            }
        });

        ArrayList<String> mFSRBindList = new ArrayList<>();
        List<FSRBindListDTO.ResultData> listOfFSRBind = ((HomeActivityNew)mContext).mFSRBindListResultData;
        for (FSRBindListDTO.ResultData fsrBind : listOfFSRBind ) {
            mFSRBindList.add(fsrBind.getFSRName());
        }
        spinnerFSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_spinner);

                int width = 650;
                int height = 800;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                EditText editTextSearch = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_list_item_1, mFSRBindList);

                listView.setAdapter(arrayAdapter);

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // FSRs are matched by name with no break, so the last duplicate sets
                            // fsrId.
                            for (int i = 0; i < listOfFSRBind.size(); i++) {
                                if (arrayAdapter.getItem(position).equals(listOfFSRBind.get(i).getFSRName())) {
                                    fsrId = listOfFSRBind.get(i).getFSRId();
                                    spinnerFSR.setText(listOfFSRBind.get(i).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        dialog.dismiss();

                    }
                });
            }
        });

        // Each segment shows exactly one section and hides all the others. A new segment must hide
        // its section in every other case too.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonCustomer:
                        linearItems.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);

                        linearAddMoreDetails.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);

                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        imageViewContact.setVisibility(View.VISIBLE);
                        break;

                    case R.id.radiobuttonItems:
                        autoCompleteTextViewName.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);

                        linearItems.setVisibility(View.VISIBLE);


                        break;

                    case R.id.radiobuttonQuotation:
                        autoCompleteTextViewName.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        linearItems.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);

                        linearQuote.setVisibility(View.VISIBLE);


                        break;

                    case R.id.radiobuttonInstructions:
                        autoCompleteTextViewName.setVisibility(View.GONE);
                        linearItems.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);

                        textInputTaskDescription.setVisibility(View.VISIBLE);
                        linearAddMoreDetails.setVisibility(View.VISIBLE);


                        break;

                    case R.id.radiobuttonFSR:
                        autoCompleteTextViewName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        linearItems.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);

                        linearFSR.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });

        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonRate:

                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;


                    // AMC clears and disables the wages field, so no rate is sent in that mode.
                    case R.id.radiobuttonAMC:
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;
                }

            }
        });

        editTextTaskAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places is initialised on every tap before the full-screen autocomplete opens.
                // The chosen place comes back through the dialog's update listener below.
                Places.initialize(activity.getApplicationContext(), mContext.getResources().getString(R.string.place_api_key));
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent autocompleteIntent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).build(activity);
                // request code of the place autocomplete result
                activity.startActivityForResult(autocompleteIntent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        textViewDialogTitle.setText(R.string.edit_task);


        if (mResultData.getName() != null) {
            editTextTaskName.setText(mResultData.getName());
        }
        if (mResultData.getContactNo() != null) {
            editTextCustNumber.setText(mResultData.getContactNo());
        }
        if (mResultData.getLocationDesc() != null) {
            editTextTaskAddressDesc.setText(mResultData.getLocationDesc());
        }
        if (mResultData.getFullAddress() != null) {
            editTextTaskAddress.setText(mResultData.getFullAddress());
        }
        if (mResultData.getBrandName() != null) {
            editTextTaskBrandDesc.setText(mResultData.getBrandName());
        }
        if (mResultData.getModelNumber() != null) {
            editTextTaskModelDesc.setText(mResultData.getModelNumber());
        }
        if (mResultData.getDescription() != null) {
            editTextDescription.setText(mResultData.getDescription());
        }
        if (mResultData.getAssignedTo() != null) {
            spinnerTechnicians.setText(mResultData.getAssignedTo());
        }
        if (mResultData.getTask_TagName() != null) {
            spinnerTag.setText(mResultData.getTask_TagName());
        }
        if (mResultData.getState() != null)
        {
            autoCompleteTextView.setText(mResultData.getState());
        }
        if (mResultData.getCityName() != null)
        {
            autoCity.setText(mResultData.getCityName());
        }
        if (mResultData.getPinCode() != null)
        {
            edtPinCode.setText(mResultData.getPinCode());
        }

        // Task type 1 selects Urgent and 2 selects Today. Any other non-zero value selects Other,
        // and 0 leaves the layout's default.
        if (mResultData.getTaskTypeId() != 0) {
            if (mResultData.getTaskTypeId() == 1) {
                segmentedGroupType.check(R.id.radiobuttonUrgent);
            } else if (mResultData.getTaskTypeId() == 2) {
                segmentedGroupType.check(R.id.radiobuttonToday);
            } else {
                segmentedGroupType.check(R.id.radiobuttonOther);
            }
        }



        // Double.parseDouble throws NumberFormatException for non-numeric text. Null values leave
        // the coordinates at 0, which the save treats as unset.
        if (mResultData.getLatitude() != null) {
            mTempLat = Double.parseDouble(mResultData.getLatitude());
        }
        if (mResultData.getLongitude() != null) {
            mTempLong = Double.parseDouble(mResultData.getLongitude());
        }
        if (mResultData.getLocationName() != null) {
            mTempLocName = mResultData.getLocationName();
        }
        FWLogger.logInfo(TAG, " " + mResultData.getTaskDate());

        if (mResultData.getAudioFilePath() != null && !mResultData.getAudioFilePath().isEmpty()) {
            audioFilePath = mResultData.getAudioFilePath();
        }
        // Payment mode 1 is AMC and 2 is Rate. Any other value leaves the group as the layout sets
        // it.
        if ((mResultData.getPaymentModeId() == 1)) {
            editTextWages.setText("");
            textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
            textInputWages.setEnabled(false);
            segmentedGroupRate.check(R.id.radiobuttonAMC);
        } else if ((mResultData.getPaymentModeId() == 2)) {
            segmentedGroupRate.check(R.id.radiobuttonRate);
            editTextWages.setText("" + mResultData.getWagesPerHours());
            textInputWages.setEnabled(true);
        }
        editRecAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that playback should use the newly recorded local file.
                mEditAudio = "EditREC";
                editRecAudio.setEnabled(false);
                editRecAudio.setAlpha(0.5f);
                editRecAudioStop.setEnabled(true);
                editRecAudioStop.setAlpha(1f);
                editRecAudioPlay.setEnabled(false);
                editRecAudioPlay.setAlpha(0.5f);
                editChronometerTimer.start();
                editChronometer.setFormat("Time (%s)");
                editChronometer.setBase(SystemClock.elapsedRealtime());
                editChronometer.start();
                startRecording();
            }
        });
        editRecAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRecAudio.setEnabled(true);
                editRecAudio.setAlpha(1f);
                editRecAudioStop.setEnabled(false);
                editRecAudioStop.setAlpha(0.5f);
                editRecAudioPlay.setEnabled(true);
                editRecAudioPlay.setAlpha(1f);

                editChronometerTimer.cancel();
                editChronometer.stop();
                stopRecording();

            }
        });

        editRecAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (audioFilePath!=null && !audioFilePath.isEmpty())
                    {
                        FWLogger.logInfo(TAG,"getFilename() : " +audioFilePath);
                        // Playback needs every app permission granted. Otherwise the host activity
                        // is asked to request them and nothing plays.
                        if (((HomeActivityNew) activity).checkAllPermissionEnabled()) {
                            if (audioFilePath!=null && !audioFilePath.isEmpty())
                            {
                                // "EditREC" is set only by the record button. It means
                                // audioFilePath points to a fresh local recording. Otherwise the
                                // path loaded from the task is opened as a URI.
                                if (mEditAudio.equalsIgnoreCase("EditREC")){
                                    final File recording_file = new File(audioFilePath);
                                    if (recording_file.exists()) {
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            Uri photoURI = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", recording_file);
                                            Intent intent = new Intent();
                                            intent.setAction(android.content.Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.setDataAndType(photoURI, "audio/*");
                                            activity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction(android.content.Intent.ACTION_VIEW);
                                            Uri myuri = Uri.fromFile(recording_file);
                                            intent.setDataAndType(myuri, "audio");
                                            activity.startActivity(intent);

                                        }
                                    } else {
                                        AlertDialog.Builder alertBox = new AlertDialog.Builder(activity);
                                        alertBox.setTitle("");
                                        alertBox.setMessage("File does not exist");
                                        alertBox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {

                                            }
                                        });
                                        alertBox.create().show();
                                    }
                                }
                                else {
                                    // A path loaded from the task is opened as a URI by whatever
                                    // audio viewer handles it.
                                    Uri mp3Uri = Uri.parse(audioFilePath);
                                    Intent intent = new Intent();
                                    intent.setAction(android.content.Intent.ACTION_VIEW);
                                    intent.setDataAndType(mp3Uri,"audio/*");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }
                            }
                            else
                            {
                                CommonFunction.showFailureMsg("Audio File not found!!", activity);
                            }

                        } else {
                            ((HomeActivityNew) activity).requestToEnableAllPermission(((HomeActivityNew) activity), "Rec Audio permission");
                        }
                    }
                    else
                    {
                        CommonFunction.showFailureMsg("Audio File not found!!", activity);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String selectedTimeEnd = editTextTimePickerEnd.getText().toString();
                try {
                     // The required-field flags are re-read from preferences on every tap. If
                     // reading fails, the values from the previous tap remain.
                     isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                     isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                     isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                     isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                }catch (Exception e)
                {
                    e.getMessage();
                }


                // The recording marker is cleared before validation runs, so even a save that
                // fails validation ends the "EditREC" mode. After that, the play button treats
                // audioFilePath as a URI rather than a local file.
                mEditAudio = "";
                // The checks run as one else-if chain, so each click flags only the first failing
                // field and leaves the dialog open. The charAt(0) calls in later branches are
                // reached only after isEmpty has ruled out an empty string.
                if (isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                }else if (!isEmpty(editTextTaskName) && (Character.isWhitespace(editTextTaskName.getText().toString().charAt(0)) || editTextTaskName.getText().toString().trim().isEmpty()))
                {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                }
                else if (!isEmpty(autoCompleteTextViewName) && (Character.isWhitespace(autoCompleteTextViewName.getText().toString().charAt(0)) || autoCompleteTextViewName.getText().toString().trim().isEmpty()))
                {
                    autoCompleteTextViewName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                }  else if (spinnerTechnicians.getText().toString().isEmpty()) {

                    spinnerTechnicians.setError(activity.getString(R.string.please_select_option));

                } else if (isEmpty(editTextTaskAddress)) {
                    editTextTaskAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(editTextTaskAddressDesc)) {
                    if (!isEmpty(editTextTaskAddressDesc) && (Character.isWhitespace(editTextTaskAddressDesc.getText().toString().charAt(0)) || editTextTaskAddressDesc.getText().toString().trim().isEmpty()))
                    {
                        editTextTaskAddressDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    }else {
                        editTextTaskAddressDesc.setError(activity.getString(R.string.please_enter_landmark));
                    }

                } else if (isEmpty(editTextDatePickerEnd)) {
                    editTextDatePickerEnd.setError(activity.getString(R.string.please_enter_date));
                } else if (!DateUtils.isFutureDate(editTextDatePickerEnd.getText().toString(), selectedTimeEnd)) {
                    editTextDatePickerEnd.setError(activity.getString(R.string.please_enter_valid_date_time));
                    editTextTimePickerEnd.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if (!isEmpty(editTextDescription) && (Character.isWhitespace(editTextDescription.getText().toString().charAt(0)) || editTextDescription.getText().toString().trim().isEmpty()))
                {
                    editTextDescription.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                }else if (isStateEn[0] && autoCompleteTextView.getText().toString().isEmpty()) {
                    autoCompleteTextView.setError(activity.getString(R.string.please_select_state));
                }
                else if (isCityEn[0] && autoCity.getText().toString().isEmpty())
                {
                    autoCity.setError(activity.getString(R.string.please_select_city));
                }
                else if (isPinCodeEn[0] && edtPinCode.getText().toString().isEmpty())
                {
                    edtPinCode.setError(activity.getString(R.string.please_enter_pincode));
                }
                else if (isTagEn[0] && spinnerTag.getText().toString().isEmpty())
                {
                    spinnerTag.setError(activity.getString(R.string.please_enter_tag));
                }else {

                    // The number is optional, but when present it must parse as a long and be
                    // non-zero. Long.valueOf throws NumberFormatException for non-digit text or
                    // values beyond the long range, and nothing here catches it.
                    if (!isEmpty(editTextCustNumber)) {
                        if (Long.valueOf(editTextCustNumber.getText().toString()) == 0) {
                            editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        } else if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1) {
                            if (isValidPhone(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        } else {
                            if (CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        }
                    }

                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        if (isEmpty(editTextWages))
                        {
                            editTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        }
                        else if (Integer.valueOf(editTextWages.getText().toString()) == 0)
                        {
                            editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }
                    UpdateTask.ResultData resultData = new UpdateTask.ResultData();


                    // The task type is the position of the checked button among the group's
                    // children, plus one. For example, the second button gives index 1 and is sent
                    // as type 2, the same number the loader maps to radiobuttonToday. Reordering
                    // the buttons in the layout changes the ids sent. With nothing checked, the
                    // lookup finds no view and indexOfChild returns -1, so type 0 is sent.
                    int selectedTaskTypeIndex = segmentedGroupType.indexOfChild(dialog.findViewById(segmentedGroupType.getCheckedRadioButtonId()));
                    FWLogger.logInfo(TAG, "tasktype : " + selectedTaskTypeIndex);


                    // Customer id precedence: a customer picked from the list gives its own id and
                    // coordinates (one with no coordinates keeps the task's). A typed name without a pick keeps the id loaded from the task.
                    // An empty name also falls back to the task's id, so the final else is never
                    // reached.
                    if (customerObj != null && !autoCompleteTextViewName.getText().toString().isEmpty()) {
                        resultData.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        try {
                            mTempLat = Double.parseDouble(customerObj.getLatitude());
                            mTempLong = Double.parseDouble(customerObj.getLongitude());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else if (!autoCompleteTextViewName.getText().toString().isEmpty() ) {
                        try
                        {
                            resultData.setCustomerDetailsid(customerDetailsID);
                        }catch (Exception e)
                        {
                            e.getMessage();
                        }

                    }else if (autoCompleteTextViewName.getText().toString().isEmpty()) {

                        resultData.setCustomerDetailsid(mResultData.getCustomerDetailsid());
                    } else {
                        resultData.setCustomerDetailsid(0);
                    }


                    resultData.setId(mResultData.getId());
                    resultData.setName(editTextTaskName.getText().toString());
                    resultData.setCustomerName(autoCompleteTextViewName.getText().toString());
                    resultData.setContactNo(editTextCustNumber.getText().toString());
                    resultData.setTaskStatus(4);
                    // Task types are 1-based while child indexes are 0-based.
                    resultData.setTaskType(selectedTaskTypeIndex + 1);
                    FWLogger.logInfo(TAG, String.valueOf(selectedTaskTypeIndex));
                    resultData.setTaskDate(editTextDatePickerEnd.getText().toString());
                    FWLogger.logInfo(TAG, "selectedTime " + selectedTimeEnd);
                    resultData.setTime(selectedTimeEnd);
                    FWLogger.logInfo(TAG, "selectedTime get " + resultData.getTime());

                    try {
                        // locationID 0 means no customer was picked, so the task's existing
                        // location id is kept. It is reset to 0 again after submitting so a later
                        // open does not reuse it.
                        if (locationID == 0) {
                            resultData.setLocationId(mResultData.getLocationId());
                        } else {
                            resultData.setLocationId(locationID);
                        }

                    }catch (Exception e)
                    {
                        e.getMessage();
                    }



                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        resultData.setPaymentMode("Rate");
                        resultData.setPaymentModeId(2);
                        resultData.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));
                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        resultData.setPaymentMode("AMC");
                        resultData.setPaymentModeId(1);
                    }

                    // Zero means no technician was picked in the search dialog, so the task's
                    // current user is kept. The picked id is cleared after use.
                    if (assignedUserId == 0) {
                        resultData.setUserId(mResultData.getUserId());

                    } else {
                        resultData.setUserId(assignedUserId);
                        assignedUserId = 0;
                    }
                    // Zero means no tag was picked, so the task's current tag id is kept. Unlike
                    // assignedUserId, this field is not cleared here.
                    if (assignedTaskTagId == 0) {
                        resultData.setTaskTagId(mResultData.getTask_TagId());
                    } else {

                        resultData.setTaskTagId(assignedTaskTagId);
                    }

                    // Only the first existing item's id and quantity fill the single-item fields.
                    // The full list is copied separately below.
                    if (mResultData.getMultipleItemAssigned().size()>0)
                    {
                        resultData.setItemId(mResultData.getMultipleItemAssigned().get(0).getItemId());
                        resultData.setItemQuantity(mResultData.getMultipleItemAssigned().get(0).getItemQuantity());
                    }


                    resultData.setIsActive(true);
                    resultData.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    resultData.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    // Latitude and longitude of exactly 0 are treated as unset and are not sent.
                    // Both start at 0 and stay there when the task has no coordinates and no place
                    // or customer supplied them.
                    if (mTempLocName != null)
                        resultData.setLocName(mTempLocName);
                    if (mTempLat != 0)
                        resultData.setLatitude(String.valueOf(mTempLat));
                    if (mTempLong != 0)
                        resultData.setLongitude(String.valueOf(mTempLong));
                    if (editTextTaskAddressDesc.getText().toString() != null)
                        resultData.setLocDescription(editTextTaskAddressDesc.getText().toString());
                    if (editTextTaskAddress.getText().toString() != null)
                        resultData.setAddress(editTextTaskAddress.getText().toString());
                    // This pin code from reverse geocoding is replaced further down by the text of
                    // the pin code field, which is set later on the same object.
                    if (mTempLong !=0 && mTempLat != 0){
                        resultData.setPinCode(MapUtils.getPostalCodeFromLatLong(activity,mTempLat,mTempLong));
                    }


                    resultData.setLocIsActive(true);
                    resultData.setIsSuccessful(true);
                    resultData.setIsModelError(true);
                    resultData.setDescription(editTextDescription.getText().toString());

                    try {
                        // When audioData is present it is sent as a base64 string with an empty
                        // file path. Otherwise only an empty path is sent.
                        if (audioData != null && !audioData.isEmpty()) {
                            resultData.setAudioFilePath("");
                            resultData.setBase64AudioString(audioData);
                        } else {
                            audioData = null;
                            resultData.setAudioFilePath("");
                        }

                        try {
                            // The items sent are the dialog's rows, which its item adapters and
                            // picker keep in finalPostArray; with none there, the task's own.
                            List<TasksList.MultipleItemAssigned> data = new ArrayList<>();
                            data = mResultData.getMultipleItemAssigned();
                            List<UpdateTask.MultipleItemAssigned> lastMutableList = new ArrayList<>();
                            for (int i = 0; i<data.size();i++)
                            {
                                UpdateTask.MultipleItemAssigned multipleItemAssigned = new UpdateTask.MultipleItemAssigned();
                                multipleItemAssigned.setItemId(data.get(i).getItemId());
                                multipleItemAssigned.setItemQuantity(data.get(i).getItemQuantity());
                                multipleItemAssigned.setItemName(data.get(i).getItemName());
                                lastMutableList.add(multipleItemAssigned);
                            }
                            if (!finalPostArray.isEmpty()) {
                                lastMutableList.clear();
                                for (AddTask.MultipleItemAssigned row : finalPostArray) {
                                    UpdateTask.MultipleItemAssigned item = new UpdateTask.MultipleItemAssigned();
                                    item.setItemId(row.getItemId());
                                    item.setItemQuantity(row.getItemQuantity());
                                    item.setItemName(row.getItemName());
                                    lastMutableList.add(item);
                                }
                            }
                            resultData.setMultipleItemAssigned(lastMutableList);
                            resultData.setBrandName(editTextTaskBrandDesc.getText().toString());
                            resultData.setModelNumber(editTextTaskModelDesc.getText().toString());
                            // "Select FSR" is the placeholder text, so it and an empty label both
                            // mean no FSR and are sent as id 0.
                            if (spinnerFSR.getText().toString().equalsIgnoreCase("Select FSR") || spinnerFSR.getText().toString().isEmpty())
                            {
                                resultData.setFSRId(0);
                            }
                            else {
                                resultData.setFSRId(fsrId);
                            }
                        }catch (Exception e)
                        {
                            e.getMessage();
                        }

                        try
                        {
                            resultData.setState(autoCompleteTextView.getText().toString());
                            resultData.setCity(autoCity.getText().toString());
                            resultData.setPinCode(edtPinCode.getText().toString());
                        }catch (Exception e)
                        {
                            e.getMessage();
                        }



                        // Cleared before the update is sent so the next edit starts from the
                        // task's own location.
                        locationID = 0;
                        ((HomeActivityNew) activity).updateTask(resultData);

                    }catch (Exception e)
                    {
                        e.getMessage();
                    }


                    // This cleanup runs even when building or sending the update threw, because
                    // that exception is caught inside the block above.
                    clearFileFromMem();
                    customerObj = null;
                    dialog.dismiss();

                }


            }

            // Only a zero-length string counts as empty; whitespace-only text is not.
            private boolean isEmpty(EditText textInputEditText) {
                return TextUtils.isEmpty(textInputEditText.getText().toString());
            }

            // Returns true when the number is not exactly 10 characters, meaning invalid.
            private boolean isValidPhone(EditText etPhone) {
                if (etPhone.getText().toString().length() != 10) {
                    return true;
                } else {
                    return false;
                }
            }


        });

        closeAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets per-edit state and frees the recorder. isRecording is cleared first so a
                // recording loop polling it can end. stop() is called only in STATE_INITIALIZED
                // because AudioRecord.stop() throws IllegalStateException otherwise.
                mEditAudio = "";
                customerObj = null;
                audioFilePath = "";
                audioData = null;
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });


        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same teardown as the close icon; both paths must release the recorder before
                // dismissing.
                mEditAudio = "";
                customerObj = null;
                audioFilePath = "";
                audioData = null;
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });


        // The place picked in the autocomplete screen arrives as result[0]. Its address fills the
        // field, and its coordinates and name replace the task's for the save.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {

            @Override
            public void onDialogUpdate(Object... result) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (result != null) {
                    place = (Place) result[0];
                }

                editTextTaskAddress.setError(null);
                editTextTaskAddressDesc.setError(null);
                if (place != null) {
                    editTextTaskAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });


        // dismiss() does not fire cancel listeners, and the dialog is not cancelable. So this runs
        // only on an explicit cancel() and is not part of the button paths above.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                mTempPlace = null;

                FWDialog.removeCallBack();

            }
        });
        // Shown only after every listener is attached.
        dialog.show();


    }

    /**
     * Shows a bottom dialog prefilled from mResultData and, on submit, sends a ReassignTaskDTO
     * through HomeActivityNew.reAssignAsyncTask. activity must be a HomeActivityNew, since it is
     * cast in several places. mResultData and customerList must be non-null. userNameLists and
     * taskTagNameList must hold the same names as HomeActivityNew's user and tag lists, because a
     * pick is matched back to its id by name.
     */
    public void reAssignTaskDialog(Activity activity,
                                   ArrayList<String> items,
                                   ArrayList<String> userNameLists,
                                   ArrayList<String> taskTagNameList,
                                   TasksList.ResultData mResultData,
                                   List<CustomerList.ResultData> customerList,
                                   Context context) {
        resetPicks();
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The contact button casts mContext to HomeActivityNew.
        this.mContext = activity;
        // One-element arrays let the submit listener below overwrite these flags, because a
        // captured local must be effectively final.
        final boolean isStateEn[] = {false};
        final boolean isCityEn[] = {false};
        final boolean isPinCodeEn[] = {false};
        final boolean isTagEn[] = {false};
        AutoCompleteTextView autoState = (AutoCompleteTextView) dialog.findViewById(R.id.autoState);
        AutoCompleteTextView autoCity = (AutoCompleteTextView) dialog.findViewById(R.id.autoCity);
        EditText edtPincode = (EditText) dialog.findViewById(R.id.edtPincode);

        TextInputLayout textInputLayoutSelectDate = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout textInputLayoutTime = dialog.findViewById(R.id.textInput_time);
        TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);

        TextInputLayout textInputQuantity = dialog.findViewById(R.id.textInput_quantity);

        TextView textViewhowToAdd = dialog.findViewById(R.id.textView_how_to_add);

        EditText editTextTaskName = dialog.findViewById(R.id.edittext_task_name);
        EditText editTextDatePicker = dialog.findViewById(R.id.edittext_date_picker);
        EditText editTextCustNumber = mEditTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        EditText editTextAddress = dialog.findViewById(R.id.edittext_task_address);
        EditText editTextLandmark = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText editTextTaskDesc = dialog.findViewById(R.id.edittext_task_description);
        EditText editTextWages = dialog.findViewById(R.id.edittext_task_wages);
        EditText editTextItemQuantity = dialog.findViewById(R.id.edittext_task_item_quantity);
        EditText editTextTimePicker = dialog.findViewById(R.id.edittext_time);
        TextView textViewDialogTitle = dialog.findViewById(R.id.textView_dialog_title);
        EditText edittextBrandDesc = dialog.findViewById(R.id.edittext_task_brand_desc);
        EditText edittextModelDesc = dialog.findViewById(R.id.edittext_task_model_desc);
        ImageView closeImageButton = dialog.findViewById(R.id.closeAddTask);
        ImageView imageButtonContact = dialog.findViewById(R.id.imageView_phonebook);
        TextView autoCompleteUser = dialog.findViewById(R.id.spin_technicians);
        TextView autoCompleteTag = dialog.findViewById(R.id.spin_tag);
        TextView autoCompleteItems = dialog.findViewById(R.id.spin_items);
        TextView autoCompleteQuote = dialog.findViewById(R.id.spin_quote);
        TextView autoCompleteFSR = dialog.findViewById(R.id.spinTexView);
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        Button buttonAddTask = dialog.findViewById(R.id.button_add);
        Button buttonCancelTask = dialog.findViewById(R.id.button_cancel);
        RecyclerView recyclerViewItems = dialog.findViewById(R.id.recyclerView_item_list);

        textViewhowToAdd.setText(R.string.hreassigntask);

        getStateList(activity, context, autoState, autoCity);

        try {
            // Existing items open in the edit adapter. Otherwise one blank row is shown, with id
            // 0, quantity 0 and an empty name. A null item list throws here, and the catch leaves
            // the RecyclerView without an adapter.
            if (mResultData.getMultipleItemAssigned().size() > 0) {
                List<TasksList.MultipleItemAssigned> multipleItemAssignedList = new ArrayList<>();
                multipleItemAssignedList = mResultData.getMultipleItemAssigned();
                mLayoutManager = new LinearLayoutManager(mContext);
                addItemsEditAdapter = new AddItemsEditAdapter((AddItemsEditAdapter.MultipleMaterialPostListener) (TaskDialogNew.this), multipleItemAssignedList, mContext, items);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerViewItems.setLayoutManager(mLayoutManager);
                recyclerViewItems.setAdapter(addItemsEditAdapter);
            } else {
                ArrayList<AddTask.MultipleItemAssigned> multipleItemAssignedList = new ArrayList<>();
                AddTask.MultipleItemAssigned multipleItemAssignedData = new AddTask.MultipleItemAssigned();
                multipleItemAssignedData.setItemId(0);
                multipleItemAssignedData.setItemQuantity(0);
                multipleItemAssignedData.setItemName("");
                multipleItemAssignedList.add(multipleItemAssignedData);
                mLayoutManager = new LinearLayoutManager(mContext);
                addItemsAdapter = new AddItemsAdapter(TaskDialogNew.this, multipleItemAssignedList, mContext, items);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerViewItems.setLayoutManager(mLayoutManager);
                recyclerViewItems.setAdapter(addItemsAdapter);
            }
        } catch (Exception ignored) {

        }

        SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linearLayoutMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout linearLayoutItems = dialog.findViewById(R.id.items);
        LinearLayout linearLayoutQuote = dialog.findViewById(R.id.quote);
        LinearLayout linearLayoutFSR = dialog.findViewById(R.id.linear_FSR);
        TextInputLayout textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        TextInputLayout textInputDescription = dialog.findViewById(R.id.textInput_task_description);

        /*STATE SELECTION LOADS ITS CITIES*/

        autoState.setOnItemClickListener((parent, view, position, id) -> {
            StateDTO.ResultData result = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                getCityList(activity, context, result.getValue(), autoCity);
            } catch (Exception e) {
                e.getMessage();
            }
        });

        imageButtonContact.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("IntentReset")
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        });
        textViewhowToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity.getApplicationContext(), YouTubeAddTaskActivity.class);
                activity.startActivity(i);
            }
        });
        editRecAudio = dialog.findViewById(R.id.recAudio);
        editRecAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        editRecAudioPlay = dialog.findViewById(R.id.imageView_play_audio);
        editChronometer = dialog.findViewById(R.id.chronometer);
        editChronometerTimer = new CounterForEditChronometer(31000, 1000);
        // Minimum buffer size in bytes for 8000 Hz mono 16-bit PCM. AudioRecord returns a negative
        // error code instead when the device rejects these parameters.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SegmentedGroup segmentedGroupTaskType = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupRates = dialog.findViewById(R.id.segmentedGroupRate);
        AutoCompleteTextView autoCompleteCustomer = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = autoCompleteCustomer;

        /*CUSTOMER AUTOCOMPLETE ADAPTER*/
        CustomerAdapter customerAdapter = new CustomerAdapter(activity, R.layout.customer_name_item, customerList);
        autoCompleteCustomer.setAdapter(customerAdapter);

        // Stop stays disabled and dimmed until a recording starts.
        editRecAudioStop.setEnabled(false);
        editRecAudioStop.setAlpha(0.5f);

        autoCompleteCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName() + " Number : " + customerList.get(position).getMobileNumber()
                        + " ID : " + customerList.get(position).getCustomerDetailsid() + " Description : " + customerList.get(position).getDescription());
                // customerObj supplies the customer id on submit. position indexes customerList
                // directly.
                customerObj = customerList.get(position);
                editTextCustNumber.setText(customerList.get(position).getMobileNumber());
                editTextAddress.setText(customerList.get(position).getAddress());
                editTextLandmark.setText(customerList.get(position).getDescription());
                edittextBrandDesc.setText(customerObj.getBrandName());
                edittextModelDesc.setText(customerObj.getModelNumber());

                try {
                    autoState.setText(customerList.get(position).getState());
                    autoCity.setText(customerList.get(position).getCity());
                    edtPincode.setText(customerList.get(position).getPinCode());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // Clears focus from the text fields when the scroll area is touched. Returning false
        // leaves the touch to the ScrollView, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTaskName.clearFocus();
                editTextAddress.clearFocus();
                editTextLandmark.clearFocus();
                return false;
            }
        });

        // 24-hour HH:mm:ss in the device locale, for example 14:05:00. Submit sends this text
        // unchanged as the task time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String stringTime = simpleDateFormat.format(DateUtils.getPlusFifteenMins());
        editTextTimePicker.setError(null);
        editTextTimePicker.setText(stringTime);
        textInputLayoutTime.setEnabled(true);
        textInputLayoutSelectDate.setEnabled(true);
        editTextTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.timePicker(activity, editTextTimePicker);
            }
        });

        getCurrentTimePlusOne(editTextDatePicker);
        editTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.datePicker(activity, editTextDatePicker);
            }
        });

        buttonAddTask.setText(R.string.re_assign);

        List<String> quoteBindList = new ArrayList<>();
        HomeActivityNew homeActivityNew = (HomeActivityNew) activity;
        List<QuoteBindListDTO.ResultData> listOfQutoeBind = homeActivityNew.mQuoteBindListResultData;
        // Quote and FSR names are captured once when the dialog opens. HomeActivityNew's lists
        // must be non-null here, or building the dialog throws.
        for (QuoteBindListDTO.ResultData data : listOfQutoeBind) {
            quoteBindList.add(data.getQuoteName());
        }
        autoCompleteQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(mContext);
                mDialog.setContentView(R.layout.dialog_searchable_spinner_quote);
                // Window.setLayout takes pixels, so the picker's size does not scale with screen
                // density.
                mDialog.getWindow().setLayout(800, 1000);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.show();

                EditText editText = mDialog.findViewById(R.id.edit_textSearch);
                ListView listView = mDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, quoteBindList);
                listView.setAdapter(arrayAdapterQuoteBindList);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterQuoteBindList.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // getItem(position) reads the filtered list, so it returns the name
                            // that was tapped. It is matched back without a break, so with
                            // duplicate quote names the last one wins.
                            for (int j = 0; j < listOfQutoeBind.size(); j++) {
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoeBind.get(j).getQuoteName())) {
                                    quoteId = listOfQutoeBind.get(j).getId();
                                    editTextTaskName.setText(listOfQutoeBind.get(j).getQuoteName());
                                    autoCompleteQuote.setText(listOfQutoeBind.get(j).getQuoteName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        mDialog.dismiss();
                    }
                });
            }
        });

        autoCompleteItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(mContext);
                mDialog.setContentView(R.layout.dialog_searchable_addtask_item);
                mDialog.getWindow().setLayout(800, 1000);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.show();
                EditText editText = mDialog.findViewById(R.id.edit_textSearch);
                ListView listView = mDialog.findViewById(R.id.list_view);
                // mLargeItemsLists starts null; a search shows the items found.
                ArrayAdapter<ItemsList.ResultData> arrayAdapterItem = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mLargeItemsLists);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Searching starts at three characters: "ab" clears the list and "abc"
                        // calls getLargeItemList. The adapter is only handed to getLargeItemList,
                        // not attached here.
                        if (!charSequence.toString().isEmpty()) {
                            if (charSequence.toString().length() >= 3) {
                                getLargeItemList(charSequence.toString(), listView, arrayAdapterItem);
                            } else {
                                listView.setAdapter(null);
                            }
                        } else {
                            listView.setAdapter(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                listView.setOnItemClickListener((parent, row, position, rowId) -> addPickedItem(parent, position, autoCompleteItems, mDialog));
            }
        });

        autoCompleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(dialog.getContext());
                mDialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                mDialog.getWindow().setLayout(800, 1000);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.show();
                EditText editText = mDialog.findViewById(R.id.edit_textSearch);
                ListView listView = mDialog.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, userNameLists);
                listView.setAdapter(arrayAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapter.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The first user whose first name equals the tapped entry wins. Two
                            // users with the same first name always resolve to the earlier one.
                            for (int j = 0; j < ((HomeActivityNew) activity).mUsersLists.size(); j++) {
                                if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(j).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(j).getId();
                                    assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(j).getFirstName();
                                    autoCompleteUser.setText(assignedUserFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        mDialog.dismiss();
                    }
                });
            }
        });

        autoCompleteTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(dialog.getContext());
                mDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                mDialog.getWindow().setLayout(800, 1000);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.show();
                EditText editText = mDialog.findViewById(R.id.edit_textSearch);
                ListView listView = mDialog.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapterTag = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, taskTagNameList);
                listView.setAdapter(arrayAdapterTag);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTag.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The first tag with the tapped name wins, and duplicates resolve to
                            // the earlier one.
                            for (int j = 0; j < ((HomeActivityNew) activity).mTagLists.size(); j++) {
                                if (arrayAdapterTag.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(j).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(j).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(j).getTaskTagName();
                                    autoCompleteTag.setText(assignedTaskTagName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        mDialog.dismiss();
                    }
                });
            }
        });

        /*FSR*/

        List<String> fsrBindList = new ArrayList<>();
        List<FSRBindListDTO.ResultData> listOfFSRBind = homeActivityNew.mFSRBindListResultData;
        for (FSRBindListDTO.ResultData data : listOfFSRBind) {
            fsrBindList.add(data.getFSRName());
        }

        autoCompleteFSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(mContext);
                mDialog.setContentView(R.layout.dialog_searchable_spinner);
                // The FSR picker uses a smaller fixed pixel size than the others.
                mDialog.getWindow().setLayout(650, 800);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.show();

                EditText editText = mDialog.findViewById(R.id.edit_textSearch);
                ListView listView = mDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterFSRList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, fsrBindList);
                listView.setAdapter(arrayAdapterFSRList);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterFSRList.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // No break here, so with duplicate FSR names the last one's id is
                            // kept.
                            for (int j = 0; j < listOfFSRBind.size(); j++) {
                                if (arrayAdapterFSRList.getItem(position).equals(listOfFSRBind.get(j).getFSRName())) {
                                    fsrId = listOfFSRBind.get(j).getFSRId();
                                    autoCompleteFSR.setText(listOfFSRBind.get(j).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        mDialog.dismiss();
                    }
                });
            }
        });

        // Each selection shows its own section and hides the rest. The task description is visible
        // only under Instructions.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobuttonCustomer:
                        autoCompleteCustomer.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        imageButtonContact.setVisibility(View.VISIBLE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonInstructions:
                        autoCompleteCustomer.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageButtonContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.VISIBLE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputDescription.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobuttonItems:
                        autoCompleteCustomer.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageButtonContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.VISIBLE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonQuotation:
                        autoCompleteCustomer.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageButtonContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.VISIBLE);
                        linearLayoutFSR.setVisibility(View.GONE);
                        textInputDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonFSR:
                        autoCompleteCustomer.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageButtonContact.setVisibility(View.GONE);
                        linearLayoutItems.setVisibility(View.GONE);
                        linearLayoutMoreDetails.setVisibility(View.GONE);
                        linearLayoutQuote.setVisibility(View.GONE);
                        linearLayoutFSR.setVisibility(View.VISIBLE);
                        textInputDescription.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // AMC clears and disables wages; Rate enables entry. Submit reads wages only when Rate is
        // checked.
        RadioGroup.OnCheckedChangeListener ratesListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobuttonRate: {
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                    }
                    break;
                    case R.id.radiobuttonAMC: {
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                    }
                    break;
                }
            }
        };
        segmentedGroupRates.setOnCheckedChangeListener(ratesListener);

        editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Places is initialized on every tap. The chosen place comes back to the host
                // activity's result handling under this request code.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        textViewDialogTitle.setText(R.string.re_assign);

        // Only non-null fields are prefilled, so null values leave the layout defaults in place.
        if (mResultData.getName() != null) {
            editTextTaskName.setText(mResultData.getName());
        }
        if (mResultData.getCustomerName() != null) {
            autoCompleteCustomer.setText(mResultData.getCustomerName());
        }
        if (mResultData.getContactNo() != null) {
            editTextCustNumber.setText(mResultData.getContactNo());
        }
        if (mResultData.getLocationDesc() != null) {
            editTextLandmark.setText(mResultData.getLocationDesc());
        }
        if (mResultData.getFullAddress() != null) {
            editTextAddress.setText(mResultData.getFullAddress());
        }
        if (mResultData.getBrandName() != null) {
            edittextBrandDesc.setText(mResultData.getBrandName());
        }
        if (mResultData.getModelNumber() != null) {
            edittextModelDesc.setText(mResultData.getModelNumber());
        }
        if (mResultData.getDescription() != null) {
            editTextTaskDesc.setText(mResultData.getDescription());
        }
        if (mResultData.getAssignedTo() != null) {
            autoCompleteUser.setText(mResultData.getAssignedTo());
        }
        if (mResultData.getTask_TagName() != null) {
            autoCompleteTag.setText(mResultData.getTask_TagName());
        }
        if ((mResultData.getState()) != null) {
            autoState.setText(mResultData.getState());
        }
        if (mResultData.getCityName() != null) {
            autoCity.setText(mResultData.getCityName());
        }
        if ((mResultData.getPinCode()) != null) {
            edtPincode.setText(mResultData.getPinCode());
        }
        // 0 leaves the type group as the layout sets it. Any value other than 1 or 2 maps to
        // Other.
        if (mResultData.getTaskTypeId() != 0) {
            if (mResultData.getTaskTypeId() == 1) {
                segmentedGroupTaskType.check(R.id.radiobuttonUrgent);
            } else if (mResultData.getTaskTypeId() == 2) {
                segmentedGroupTaskType.check(R.id.radiobuttonToday);
            } else {
                segmentedGroupTaskType.check(R.id.radiobuttonOther);
            }
        }

        // Coordinates must be numeric strings. parseDouble throws on anything else, and the dialog
        // is then not shown.
        if (mResultData.getLatitude() != null) {
            mTempLat = Double.parseDouble(mResultData.getLatitude());
        }
        if (mResultData.getLongitude() != null) {
            mTempLong = Double.parseDouble(mResultData.getLongitude());
        }
        if (mResultData.getLocationName() != null) {
            mTempLocName = mResultData.getLocationName();
        }
        FWLogger.logInfo(TAG, " " + mResultData.getTaskDate());

        // An empty stored path leaves audioFilePath as it was.
        if (mResultData.getAudioFilePath() != null && !mResultData.getAudioFilePath().isEmpty()) {
            audioFilePath = mResultData.getAudioFilePath();
        }
        // ratesListener is registered above, so check() here also runs it. The AMC branch
        // therefore ends with wages cleared and disabled either way, and the Rate branch gets the
        // enter-amount hint before the stored wages are written. Any mode other than 1 or 2 leaves
        // the rate group as the layout sets it.
        if (mResultData.getPaymentModeId() == 1) {
            editTextWages.setText("");
            textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
            textInputWages.setEnabled(false);
            segmentedGroupRates.check(R.id.radiobuttonAMC);
        } else if (mResultData.getPaymentModeId() == 2) {
            segmentedGroupRates.check(R.id.radiobuttonRate);
            editTextWages.setText("" + mResultData.getWagesPerHours());
            textInputWages.setEnabled(true);
        }

        // Marks the audio as a recording made in this dialog, so play opens it as a local file.
        // Only one of record and stop is enabled at a time, and play is off while recording.
        editRecAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditAudio = "EditREC";
                editRecAudio.setEnabled(false);
                editRecAudio.setAlpha(0.5f);
                editRecAudioStop.setEnabled(true);
                editRecAudioStop.setAlpha(1f);
                editRecAudioPlay.setEnabled(false);
                editRecAudioPlay.setAlpha(0.5f);
                editChronometerTimer.start();
                editChronometer.setFormat("Time (%s)");
                editChronometer.setBase(SystemClock.elapsedRealtime());
                editChronometer.start();
                startRecording();
            }
        });

        // Re-enables record and play. The timer and chronometer stop before stopRecording() runs.
        editRecAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRecAudio.setEnabled(true);
                editRecAudio.setAlpha(1f);
                editRecAudioStop.setEnabled(false);
                editRecAudioStop.setAlpha(0.5f);
                editRecAudioPlay.setEnabled(true);
                editRecAudioPlay.setAlpha(1f);
                editChronometerTimer.cancel();
                editChronometer.stop();
                stopRecording();
            }
        });

        // There are two playback paths. After a recording in this dialog the path is a local file;
        // otherwise it is parsed as a URI, as for the audio path stored on the task.
        editRecAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (audioFilePath != null && !audioFilePath.isEmpty()) {
                        FWLogger.logInfo(TAG, "getFilename() : " + audioFilePath);
                        // Playback needs every permission HomeActivityNew checks. Otherwise it
                        // asks for them and plays nothing.
                        if (((HomeActivityNew) activity).checkAllPermissionEnabled()) {
                            if (audioFilePath != null && !audioFilePath.isEmpty()) {
                                if (mEditAudio.equalsIgnoreCase("EditREC")) {
                                    File mFile = new File(audioFilePath);
                                    if (mFile.exists()) {
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            Uri uri = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", mFile);
                                            Intent intent = new Intent();
                                            intent.setAction(android.content.Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.setDataAndType(uri, "audio/*");
                                            activity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction(android.content.Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.fromFile(mFile), "audio");
                                            activity.startActivity(intent);
                                        }
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setTitle("");
                                        builder.setMessage("File does not exist");
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        builder.create().show();
                                    }
                                } else {
                                    Uri path = Uri.parse(audioFilePath);
                                    Intent intent = new Intent();
                                    intent.setAction(android.content.Intent.ACTION_VIEW);
                                    intent.setDataAndType(path, "audio/*");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                }

                            } else {
                                CommonFunction.showFailureMsg("Audio File not found!!", activity);
                            }
                        } else {
                            ((HomeActivityNew) activity).requestToEnableAllPermission((HomeActivityNew) activity, "Rec Audio permission");
                        }
                    } else {
                        CommonFunction.showFailureMsg("Audio File not found!!", activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        buttonAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String timeAtMin = editTextTimePicker.getText().toString();
                ReassignTaskDTO reassignTaskDTO;
                try {
                    // The flags are read on every submit, so changed settings apply without
                    // reopening the dialog. If reading fails, the previous values stay, which are
                    // false on the first submit.
                    isStateEn[0] = SharedPrefManager.getInstance(context).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(context).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(context).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(context).isTagEn();
                } catch (Exception e) {
                    e.getMessage();
                }

                // This is reset before validation. After this click, even a rejected one, the play
                // button treats audioFilePath as a URI rather than a local recording.
                mEditAudio = "";

                // The checks form one else-if chain, so only the first failing field gets an
                // error, and the task is sent only from the final else. A task name with leading
                // whitespace, such as " Fix pump", or one made only of spaces is rejected.
                if (isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                } else if ((!isEmpty(editTextTaskName)) && Character.isWhitespace(editTextTaskName.getText().toString().charAt(0))
                        || editTextTaskName.getText().toString().trim().isEmpty()) {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                } else if ((!isEmpty(autoCompleteCustomer)) && (Character.isWhitespace(autoCompleteCustomer.getText().toString().charAt(0)) ||
                        autoCompleteCustomer.getText().toString().trim().isEmpty())) {
                    // The customer name may be empty, but if given it must not start with
                    // whitespace.
                    autoCompleteCustomer.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                } else if (autoCompleteUser.getText().toString().isEmpty()) {
                    autoCompleteUser.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(editTextAddress)) {
                    editTextAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(editTextLandmark)) {
                    if ((!isEmpty(editTextLandmark)) && (Character.isWhitespace(editTextLandmark.getText().toString().charAt(0))
                            || editTextLandmark.getText().toString().trim().isEmpty())) {
                        editTextLandmark.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                        return;
                    } else {
                        editTextLandmark.setError(activity.getString(R.string.please_enter_landmark));
                    }
                } else if (isEmpty(editTextDatePicker)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                } else if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), timeAtMin)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    editTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if ((!isEmpty(editTextTaskDesc)) && (Character.isWhitespace(editTextTaskDesc.getText().toString().charAt(0)) ||
                        editTextTaskDesc.getText().toString().trim().isEmpty())) {
                    editTextTaskDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                } else if (isStateEn[0] && autoState.getText().toString().isEmpty()) {
                    autoState.setError(activity.getString(R.string.please_select_state));
                } else if (isCityEn[0] && autoCity.getText().toString().isEmpty()) {
                    autoCity.setError(activity.getString(R.string.please_select_city));
                } else if (isPinCodeEn[0] && edtPincode.getText().toString().isEmpty()) {
                    edtPincode.setError(activity.getString(R.string.please_enter_pincode));
                } else if (isTagEn[0] && autoCompleteTag.getText().toString().isEmpty()) {
                    autoCompleteTag.setError(activity.getString(R.string.please_enter_tag));
                } else {
                    if (!isEmpty(editTextCustNumber)) {
                        // All-zero numbers such as 0000000000 are rejected here. Text that is not
                        // digits, or is beyond the long range, makes Long.valueOf throw
                        // NumberFormatException, and nothing here catches it.
                        if (Long.valueOf(editTextCustNumber.getText().toString()) == 0) {
                            editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        } else {
                            // Country id 1 needs exactly 10 characters. isValidPhone returns true
                            // when the length is not 10, so true means reject;
                            // CommonFunction.isValidPhoneNRI is used the same way for other
                            // countries.
                            if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1) {
                                if (isValidPhone(editTextCustNumber)) {
                                    editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                    return;
                                }
                            } else {
                                if (CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                                    editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                    return;
                                }
                            }
                        }
                        // The name lookup is case-insensitive and keeps the last match. With no
                        // match, CustDetailsID keeps whatever it held before, since it is not
                        // reset between submits.
                        try {
                            if (customerList.size() > 0) {
                                for (int j = 0; j < customerList.size(); j++) {
                                    if (autoCompleteCustomer.getText().toString().equalsIgnoreCase(customerList.get(j).getCustomerName())) {
                                        CustDetailsID = customerList.get(j).getCustomerDetailsid();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }


                    if (segmentedGroupRates.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        if (isEmpty(editTextWages)) {
                            editTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        } else {
                            // Zero is rejected. Non-numeric or out-of-int-range text makes
                            // Integer.valueOf throw, and that is not caught.
                            if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                                editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                                return;
                            }
                        }
                    }

                    reassignTaskDTO = new ReassignTaskDTO();

                    // Task type is the checked button's position in the type group plus one. The
                    // group's child order must therefore stay Urgent, Today, Other to agree with
                    // the prefill mapping above; for example, Today at index 1 gives task type 2.
                    // With nothing checked, getCheckedRadioButtonId() is -1, no view is found,
                    // indexOfChild returns -1 and task type 0 is sent.
                    int selectionId = segmentedGroupTaskType.indexOfChild(dialog.findViewById(segmentedGroupTaskType.getCheckedRadioButtonId()));
                    FWLogger.logInfo(TAG, "tasktype : " + selectionId);

                    // A customer picked from the dropdown takes precedence. A typed name falls
                    // back to CustDetailsID, which is refreshed only when a contact number was
                    // entered, and an empty name sends 0.
                    if (customerObj != null && !autoCompleteCustomer.getText().toString().isEmpty()) {
                        reassignTaskDTO.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                    } else if (customerObj == null && !autoCompleteCustomer.getText().toString().isEmpty()) {
                        reassignTaskDTO.setCustomerDetailsid(CustDetailsID);
                    } else if (!autoCompleteCustomer.getText().toString().isEmpty()) {
                        try {
                            for (int j = 0; j < customerList.size(); j++) {
                                if ((autoCompleteCustomer.getText().toString().equalsIgnoreCase(customerList.get(j).getCustomerName()))
                                        && (mEditTextCustNumber.getText().toString().equalsIgnoreCase(customerList.get(j).getMobileNumber()))) {
                                    reassignTaskDTO.setCustomerDetailsid(customerList.get(j).getCustomerDetailsid());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        reassignTaskDTO.setCustomerDetailsid(0);
                    }
                    reassignTaskDTO.setId(mResultData.getId());
                    reassignTaskDTO.setName(editTextTaskName.getText().toString());
                    reassignTaskDTO.setCustomerName(autoCompleteCustomer.getText().toString());
                    reassignTaskDTO.setContactNo(editTextCustNumber.getText().toString());
                    reassignTaskDTO.setTaskStatus(4);
                    reassignTaskDTO.setTaskType(selectionId + 1);
                    FWLogger.logInfo(TAG, String.valueOf(selectionId));
                    reassignTaskDTO.setTaskDate(editTextDatePicker.getText().toString());

                    FWLogger.logInfo(TAG, "selectedTime " + timeAtMin);
                    reassignTaskDTO.setTime(timeAtMin);
                    FWLogger.logInfo(TAG, "selectedTime get " + reassignTaskDTO.getTime());

                    try {
                        reassignTaskDTO.setLocationId(mResultData.getLocationId());
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    if (segmentedGroupRates.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        reassignTaskDTO.setPaymentMode("Rate");
                        reassignTaskDTO.setPaymentModeId(2);
                        reassignTaskDTO.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));
                    } else if (segmentedGroupRates.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        reassignTaskDTO.setPaymentMode("AMC");
                        reassignTaskDTO.setPaymentModeId(1);
                    }

                    // Zero means nothing was picked in the picker, so the task keeps its current
                    // user. The same holds for the tag.
                    if (assignedUserId == 0) {
                        reassignTaskDTO.setUserId(mResultData.getUserId());
                    } else {
                        reassignTaskDTO.setUserId(assignedUserId);
                    }
                    if (assignedTaskTagId == 0) {
                        reassignTaskDTO.setTaskTagId(mResultData.getTask_TagId());
                    } else {
                        reassignTaskDTO.setTaskTagId(assignedTaskTagId);
                    }
                    // The single-item fields carry the first existing item. Nothing is set when
                    // the task has no items.
                    if (mResultData.getMultipleItemAssigned().size() > 0) {
                        reassignTaskDTO.setItemId(mResultData.getMultipleItemAssigned().get(0).getItemId());
                        reassignTaskDTO.setItemQuantity(mResultData.getMultipleItemAssigned().get(0).getItemQuantity());
                    }
                    reassignTaskDTO.setIsActive(true);
                    reassignTaskDTO.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    reassignTaskDTO.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    if (mTempLocName != null) {
                        reassignTaskDTO.setLocName(mTempLocName);
                    }
                    if (mTempLat != 0) {
                        reassignTaskDTO.setLatitude(String.valueOf(mTempLat));
                    }
                    if (mTempLong != 0) {
                        reassignTaskDTO.setLongitude(String.valueOf(mTempLong));
                    }
                    if (editTextLandmark.getText().toString() != null) {
                        reassignTaskDTO.setLocDescription(editTextLandmark.getText().toString());
                    }
                    if (editTextAddress.getText().toString() != null) {
                        reassignTaskDTO.setAddress(editTextAddress.getText().toString());
                    }
                    // The geocoded postal code is only a fallback. The pin-code field's text is
                    // set again further down and replaces it whenever that step runs.
                    if (mTempLong != 0 && mTempLat != 0) {
                        reassignTaskDTO.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                    }
                    reassignTaskDTO.setLocIsActive(true);
                    reassignTaskDTO.setIsSuccessful(true);
                    reassignTaskDTO.setIsModelError(true);
                    reassignTaskDTO.setDescription(editTextTaskDesc.getText().toString());
                    try {
                        // A new recording is sent as a base64 string with an empty path. Without
                        // one, the path is also sent empty and no base64 string is set.
                        if (audioData != null && !audioData.isEmpty()) {
                            reassignTaskDTO.setAudioFilePath("");
                            reassignTaskDTO.setBase64AudioString(audioData);
                        } else {
                            audioData = null;
                            reassignTaskDTO.setAudioFilePath("");
                        }

                        try {
                            // The item list sent is the dialog's rows (finalPostArray, kept by its
                            // item adapters and picker); with none there, mResultData's items.
                            List<TasksList.MultipleItemAssigned> multipleItemAssignedList = new ArrayList<>();
                            multipleItemAssignedList = mResultData.getMultipleItemAssigned();
                            List<ReassignTaskDTO.MultipleItemAssigned> multipleItemAssigned = new ArrayList<>();
                            for (int i = 0; i < multipleItemAssignedList.size(); i++) {
                                ReassignTaskDTO.MultipleItemAssigned multipleItemAssigneds = new ReassignTaskDTO.MultipleItemAssigned();
                                multipleItemAssigneds.setItemId(multipleItemAssignedList.get(i).getItemId());
                                multipleItemAssigneds.setItemQuantity(multipleItemAssignedList.get(i).getItemQuantity());
                                multipleItemAssigneds.setItemName(multipleItemAssignedList.get(i).getItemName());
                                multipleItemAssigned.add(multipleItemAssigneds);
                            }
                            if (!finalPostArray.isEmpty()) {
                                multipleItemAssigned.clear();
                                for (AddTask.MultipleItemAssigned row : finalPostArray) {
                                    ReassignTaskDTO.MultipleItemAssigned item = new ReassignTaskDTO.MultipleItemAssigned();
                                    item.setItemId(row.getItemId());
                                    item.setItemQuantity(row.getItemQuantity());
                                    item.setItemName(row.getItemName());
                                    multipleItemAssigned.add(item);
                                }
                            }
                            reassignTaskDTO.setMultipleItemAssigned(multipleItemAssigned);
                            reassignTaskDTO.setBrandName(edittextBrandDesc.getText().toString());
                            reassignTaskDTO.setModelNumber(edittextModelDesc.getText().toString());
                            // "Select FSR" is compared case-insensitively as placeholder text. It,
                            // or an empty field, sends FSR id 0.
                            if (autoCompleteFSR.getText().toString().equalsIgnoreCase("Select FSR") || autoCompleteFSR.getText().toString().isEmpty()) {
                                reassignTaskDTO.setFSRId(0);
                            } else {
                                reassignTaskDTO.setFSRId(fsrId);
                            }
                            reassignTaskDTO.setNewTaskId(mResultData.getNewTaskId());
                            try {
                                reassignTaskDTO.setState(autoState.getText().toString());
                                reassignTaskDTO.setCity(autoCity.getText().toString());
                                reassignTaskDTO.setPinCode(edtPincode.getText().toString());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        ((HomeActivityNew) activity).reAssignAsyncTask(reassignTaskDTO);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    clearFileFromMem();
                    customerObj = null;
                    dialog.dismiss();
                }
            }

            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }

            private boolean isValidPhone(EditText editText) {
                return editText.getText().toString().length() != 10;
            }
        });

        // Close and cancel discard the in-progress audio, the stored audio path and the picked
        // customer in the same way.
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditAudio = "";
                customerObj = null;
                audioFilePath = "";
                audioData = null;
                if (recorder != null) {
                    isRecording = false;
                    // stop() on an AudioRecord that never reached STATE_INITIALIZED throws
                    // IllegalStateException, hence the check. release() runs either way to free
                    // the native recorder, after isRecording is cleared.
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });
        buttonCancelTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditAudio = "";
                customerObj = null;
                audioFilePath = "";
                audioData = null;
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });

        // data[0] must be a Place, and an empty array throws. Null data only clears the errors. A
        // picked place overwrites the address text and the coordinates and name sent on submit.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... data) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (data != null) {
                    place = (Place) data[0];
                }
                editTextAddress.setError(null);
                editTextLandmark.setError(null);
                if (place != null) {
                    editTextAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });

        // setCancelable(false) blocks back presses and outside taps. dismiss() from the close,
        // cancel and submit paths does not fire an OnCancelListener, so this runs only when
        // cancel() is called on the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });
        dialog.show();
    }

    /**
     * Shows the dialog for re-assigning a task, prefilled from the given task.
     */
    public void reAssignCompletedTaskDialog(final Activity activity, ArrayList<String> mTechnicianLists, ArrayList<String> userNameList, ArrayList<String> tagNameLists, TasksList.ResultData mResultData, final List<UsersList.ResultData> mUserLists, final List<CustomerList.ResultData> customerList, Context mContextt) {
        resetPicks();

        // Every cast to HomeActivityNew below requires that activity is one, or a
        // ClassCastException is thrown while building or using the dialog. mContextt is only used
        // to read the preference flags.
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back and outside taps do not close it. It closes only
        // through the close image, the cancel button or a successful submit.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // mContext is a field shared with the popups and the phonebook click, so it must be set
        // before any of them runs.
        mContext = activity;
        AutoCompleteTextView autoState = (AutoCompleteTextView) dialog.findViewById(R.id.autoState);
        AutoCompleteTextView autoCity = (AutoCompleteTextView) dialog.findViewById(R.id.autoCity);
        EditText edtPincode = (EditText) dialog.findViewById(R.id.edtPincode);

        // The flags are one-element arrays so the anonymous click handler can write to them while
        // the variables stay effectively final.
        final boolean[] isStateEn = new boolean[1];
        final boolean[] isCityEn = new boolean[1];
        final boolean[] isPinCodeEn = new boolean[1];
        final boolean[] isTagEn = new boolean[1];

        ImageView closeImage = dialog.findViewById(R.id.closeAddTask);
        final TextInputLayout textInputLayoutDatePicker = dialog.findViewById(R.id.textInput_date_picker);
        final TextInputLayout textInputLayoutTimePicker = dialog.findViewById(R.id.textInput_time);
        final TextInputLayout textInputLayoutWages = dialog.findViewById(R.id.textInput_wages);
        final TextInputLayout textInputLayoutQuantity = dialog.findViewById(R.id.textInput_quantity);
        ImageView imageViewPhoneBook = dialog.findViewById(R.id.imageView_phonebook);
        TextView howToAdd = dialog.findViewById(R.id.textView_how_to_add);
        final EditText editTextTaskName = (EditText) dialog.findViewById(R.id.edittext_task_name);
        final EditText editTextDatePicker = (EditText) dialog.findViewById(R.id.edittext_date_picker);
        // The view is also kept in a field so code outside this method can fill in the customer
        // number.
        final EditText editTextCustNumber = mEditTextCustNumber = (EditText) dialog.findViewById(R.id.edittext_customer_number);
        final EditText editTextTaskAddress = (EditText) dialog.findViewById(R.id.edittext_task_address);
        final EditText editTextTaskLandmark = (EditText) dialog.findViewById(R.id.edittext_task_address_desc);
        final EditText editTextTaskDescription = (EditText) dialog.findViewById(R.id.edittext_task_description);
        final EditText editTextTaskWages = (EditText) dialog.findViewById(R.id.edittext_task_wages);
        final EditText editTextItemQuantity = (EditText) dialog.findViewById(R.id.edittext_task_item_quantity);
        final EditText editTextTimePicker = (EditText) dialog.findViewById(R.id.edittext_time);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.textView_dialog_title);
        EditText editTextBrandDesc = (EditText) dialog.findViewById(R.id.edittext_task_brand_desc);
        EditText editTextModelDesc = (EditText) dialog.findViewById(R.id.edittext_task_model_desc);
        TextView spinTechnician = (TextView) dialog.findViewById(R.id.spin_technicians);
        TextView spinTaskTag = (TextView) dialog.findViewById(R.id.spin_tag);
        TextView spinItems = (TextView) dialog.findViewById(R.id.spin_items);
        TextView spinQuotes = (TextView) dialog.findViewById(R.id.spin_quote);
        TextView spinFSR = (TextView) dialog.findViewById(R.id.spinTexView);
        ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.scroll_view);
        Button buttonAdd = (Button) dialog.findViewById(R.id.button_add);
        Button buttonCancel = (Button) dialog.findViewById(R.id.button_cancel);

        SegmentedGroup segmentedGroupTaskType = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupRate = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupRate);
        RadioButton rbRate = (RadioButton) dialog.findViewById(R.id.radiobuttonRate);
        RadioButton rbAmc = (RadioButton) dialog.findViewById(R.id.radiobuttonAMC);

        SegmentedGroup segmentedGroupSelection = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout moreDetailsLinearLayout = (LinearLayout) dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout itemsLinearLayout = (LinearLayout) dialog.findViewById(R.id.items);
        LinearLayout quoteLayout = (LinearLayout) dialog.findViewById(R.id.quote);
        LinearLayout fsrLayout = (LinearLayout) dialog.findViewById(R.id.linear_FSR);
        final TextInputLayout textInputTaskDescription = (TextInputLayout) dialog.findViewById(R.id.textInput_task_description);
        final TextInputLayout textInputCustomerNumber = (TextInputLayout) dialog.findViewById(R.id.textInput_customer_number);
        RecyclerView items = (RecyclerView) dialog.findViewById(R.id.recyclerView_item_list);

        getStateList(activity, mContextt, autoState, autoCity);

        // The list starts with one blank row (id 0, quantity 0, empty name) so there is an entry
        // to fill in.
        ArrayList<AddTask.MultipleItemAssigned> multipleItemAssigneds = new ArrayList<>();
        AddTask.MultipleItemAssigned mMultipleItemAssigned = new AddTask.MultipleItemAssigned();
        mMultipleItemAssigned.setItemId(0);
        mMultipleItemAssigned.setItemQuantity(0);
        mMultipleItemAssigned.setItemName("");
        multipleItemAssigneds.add(mMultipleItemAssigned);

        mLayoutManager = new LinearLayoutManager(mContext);
        addItemsAdapter = new AddItemsAdapter(TaskDialogNew.this, multipleItemAssigneds, mContext, mTechnicianLists);
        mLayoutManager = new LinearLayoutManager(mContext);
        items.setLayoutManager(mLayoutManager);
        items.setAdapter(addItemsAdapter);


        howToAdd.setText(R.string.hreassigntask);
        buttonAdd.setText(R.string.re_assign);
        // Picking a state reloads the city list for that state's value. Any error from the load is
        // swallowed.
        autoState.setOnItemClickListener((parent, view, position, id) -> {
            StateDTO.ResultData value = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                getCityList(activity, mContextt, value.getValue(), autoCity);
            } catch (Exception e) {
                e.getMessage();
            }
        });
        howToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity.getApplicationContext(), YouTubeAddTaskActivity.class);
                activity.startActivity(intent);
            }
        });

        // Kept in a field for the same reason as the customer number view.
        final AutoCompleteTextView autoCompleteCustName = mAutoCompleteCustName = (AutoCompleteTextView) dialog.findViewById(R.id.autoComplete_cust_name);
        autoCompleteCustName.setAdapter(new CustomerAdapter(activity,R.layout.customer_name_item, customerList));

        // Selecting a customer overwrites number, address, landmark, brand, model and location id
        // with that customer's data. It also keeps the customer in customerObj until the dialog
        // closes.
        autoCompleteCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName() + " Number : " + customerList.get(position).getMobileNumber() + " ID : " + customerList.get(position).getCustomerDetailsid()+" Description : "+customerList.get(position).getDescription());
                customerObj = customerList.get(position);
                editTextCustNumber.setText(customerList.get(position).getMobileNumber());
                editTextTaskAddress.setText(customerList.get(position).getAddress());
                editTextTaskLandmark.setText(customerList.get(position).getDescription());
                editTextBrandDesc.setText(customerObj.getBrandName());
                editTextModelDesc.setText(customerObj.getModelNumber());
                locationID = customerObj.getLocationId();

                // State, city and pincode are filled separately so a failure here does not undo
                // the fields set above.
                try {
                    autoState.setText(customerObj.getState());
                    autoCity.setText(customerObj.getCity());
                    edtPincode.setText(customerObj.getPinCode());
                }catch (Exception e){
                    e.getMessage();
                }

            }
        });

        imageViewPhoneBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        });
        // Returning false leaves the touch to the ScrollView, so scrolling still works. The three
        // text fields only lose focus.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextTaskName.clearFocus();editTextTaskAddress.clearFocus();editTextTaskLandmark.clearFocus();
                return false;
            }
        });


        // Default time is 24-hour "HH:mm:ss", fifteen minutes ahead. At 14:50 it reads "15:05:00".
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins());
        editTextTimePicker.setError(null);
        editTextTimePicker.setText(currentTime);
        textInputLayoutTimePicker.setEnabled(true);
        textInputLayoutDatePicker.setEnabled(true);
        editTextTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.timePicker(activity, editTextTimePicker);
            }
        });

        editTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.datePicker(activity, editTextDatePicker);
            }
        });

        getCurrentTimePlusOne(editTextDatePicker);
        ArrayList<String> mQuoteBindList = new ArrayList<String>();
        // Quote names come from the activity's cached list, built once per dialog. Quotes loaded
        // later do not appear until the dialog is reopened.
        List<QuoteBindListDTO.ResultData> listOfQutoeBind = ((HomeActivityNew) activity).mQuoteBindListResultData;
        for (QuoteBindListDTO.ResultData mResultData1 : listOfQutoeBind) {
            mQuoteBindList.add(mResultData1.getQuoteName());
        }

        spinQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog quoteContent = new Dialog(mContext);
                quoteContent.setContentView(R.layout.dialog_searchable_spinner_quote);
                // Popup size is fixed in pixels, 800 wide by 1000 high, whatever the screen
                // density.
                quoteContent.getWindow().setLayout(800, 1000);
                quoteContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                quoteContent.show();
                EditText editText = quoteContent.findViewById(R.id.edit_textSearch);
                ListView listView = quoteContent.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mQuoteBindList);
                listView.setAdapter(arrayAdapterQuoteBindList);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterQuoteBindList.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < listOfQutoeBind.size(); i++) {
                                // The adapter's item at this position is the visible, possibly
                                // filtered entry. It is matched back to its quote by name. With no
                                // break, the last quote with that name decides quoteId.
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoeBind.get(i).getQuoteName())) {
                                    quoteId = listOfQutoeBind.get(i).getId();
                                    editTextTaskName.setText(listOfQutoeBind.get(i).getQuoteName());
                                    spinQuotes.setText(listOfQutoeBind.get(i).getQuoteName());
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                        quoteContent.dismiss();
                    }
                });
            }
        });

        spinItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog itemsContent = new Dialog(mContext);
                itemsContent.setContentView(R.layout.dialog_searchable_addtask_item);
                itemsContent.getWindow().setLayout(800, 1000);
                itemsContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                itemsContent.show();
                EditText editText = itemsContent.findViewById(R.id.edit_textSearch);
                ListView listView = itemsContent.findViewById(R.id.list_view);
                // The item list is not shown until a search runs. It starts from mLargeItemsLists,
                // which may still be null here.
                final ArrayAdapter<ItemsList.ResultData> arrayAdapterItem = new ArrayAdapter<ItemsList.ResultData>(activity, android.R.layout.simple_list_item_1, mLargeItemsLists);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Search only from the third typed character on
                        if (!s.toString().isEmpty() && s.toString().length() >= 3) {

                            getLargeItemList(s.toString(), listView, arrayAdapterItem);
                        } else {
                            // Fewer than three characters clears the list instead of showing stale
                            // results.
                            listView.setAdapter(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener((parent, row, position, rowId) -> addPickedItem(parent, position, spinItems, itemsContent));


            }
        });
        spinTechnician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup takes its context from the task dialog, not from mContext.
                final Dialog techniciansContent = new Dialog(dialog.getContext());
                techniciansContent.setContentView(R.layout.dialog_searchable_spinner_technician);
                techniciansContent.getWindow().setLayout(800, 1000);
                techniciansContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                techniciansContent.show();
                EditText editText = techniciansContent.findViewById(R.id.edit_textSearch);
                ListView listView = techniciansContent.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, userNameList);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Technicians are matched by first name, and the break makes the first
                            // match win. Two technicians sharing a first name both resolve to the
                            // earlier one in mUsersLists.
                            for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); i++) {
                                if (arrayAdapterTech.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                    assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();
                                    spinTechnician.setText(assignedUserFirstName);
                                    break;
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                        techniciansContent.dismiss();
                    }
                });
            }
        });

        spinTaskTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog mTaskTagContent = new Dialog(dialog.getContext());
                mTaskTagContent.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                mTaskTagContent.getWindow().setLayout(800, 1000);
                mTaskTagContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTaskTagContent.show();
                EditText editText = mTaskTagContent.findViewById(R.id.edit_textSearch);
                ListView listView = mTaskTagContent.findViewById(R.id.list_view);
                ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, tagNameLists);
                listView.setAdapter(arrayAdapterTaskTag);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTaskTag.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Tags are matched by name against the activity's tag list, and the
                            // first match wins.
                            for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); i++) {
                                if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();
                                    spinTaskTag.setText(assignedTaskTagName);
                                    break;
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                        mTaskTagContent.dismiss();
                    }
                });
            }
        });

        ArrayList<String> mFSRBindList = new ArrayList<String>();
        List<FSRBindListDTO.ResultData> listofFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;
        for (FSRBindListDTO.ResultData mResultData1 : listofFSRBind) {
            mFSRBindList.add(mResultData1.getFSRName());
        }
        spinFSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog fsrListContent = new Dialog(mContext);
                fsrListContent.setContentView(R.layout.dialog_searchable_spinner);
                // The FSR popup is smaller, 650 by 800 pixels.
                fsrListContent.getWindow().setLayout(650, 800);
                fsrListContent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fsrListContent.show();
                EditText editText = fsrListContent.findViewById(R.id.edit_textSearch);
                ListView listView = fsrListContent.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mFSRBindList);
                listView.setAdapter(arrayAdapterQuoteBindList);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterQuoteBindList.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < listofFSRBind.size(); i++) {
                                // As with quotes, the last FSR with a matching name decides fsrId.
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listofFSRBind.get(i).getFSRName())) {
                                    fsrId = listofFSRBind.get(i).getFSRId();
                                    spinFSR.setText(listofFSRBind.get(i).getFSRName());
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                        fsrListContent.dismiss();
                    }
                });
            }
        });

        // Each case sets all eight views, so exactly one section is shown whatever the previous
        // selection was.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobuttonInstructions:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        itemsLinearLayout.setVisibility(View.GONE);
                        moreDetailsLinearLayout.setVisibility(View.VISIBLE);
                        quoteLayout.setVisibility(View.GONE);
                        fsrLayout.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobuttonCustomer:
                        autoCompleteCustName.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        imageViewPhoneBook.setVisibility(View.VISIBLE);
                        itemsLinearLayout.setVisibility(View.GONE);
                        moreDetailsLinearLayout.setVisibility(View.GONE);
                        quoteLayout.setVisibility(View.GONE);
                        fsrLayout.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonItems:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        itemsLinearLayout.setVisibility(View.VISIBLE);
                        moreDetailsLinearLayout.setVisibility(View.GONE);
                        quoteLayout.setVisibility(View.GONE);
                        fsrLayout.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonQuotation:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        itemsLinearLayout.setVisibility(View.GONE);
                        moreDetailsLinearLayout.setVisibility(View.GONE);
                        quoteLayout.setVisibility(View.VISIBLE);
                        fsrLayout.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonFSR:
                        autoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        itemsLinearLayout.setVisibility(View.GONE);
                        moreDetailsLinearLayout.setVisibility(View.GONE);
                        quoteLayout.setVisibility(View.GONE);
                        fsrLayout.setVisibility(View.VISIBLE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Payment mode 1 maps to the AMC button and 2 to Rate. Any other id leaves the rate group
        // as the layout set it.
        if (mResultData.getPaymentModeId() == 1) {
            editTextTaskWages.setText("");
            textInputLayoutWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
            textInputLayoutWages.setEnabled(false);
            segmentedGroupRate.check(R.id.radiobuttonAMC);
        }
        else if (mResultData.getPaymentModeId() == 2) {
            segmentedGroupRate.check(R.id.radiobuttonRate);
            editTextTaskWages.setText("" + mResultData.getWagesPerHours());
            textInputLayoutWages.setEnabled(true);
        }

        // This listener is attached only after the initial check() calls above, so prefilling the
        // payment mode does not run it.
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobuttonRate:
                        textInputLayoutWages.setHint(activity.getString(R.string.please_enter_amount));
                        textInputLayoutWages.setEnabled(true);
                        break;
                    case R.id.radiobuttonAMC:
                        editTextTaskWages.setText("");
                        textInputLayoutWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        textInputLayoutWages.setEnabled(false);
                        break;

                    default:
                        break;
                }
            }
        });

        editTextTaskAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Place result returns to the activity under request code 23487. In this
                // dialog, a Place is applied to the form in onDialogUpdate below.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete
                        .IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldList)
                        .build(activity);
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        dialogTitle.setText(activity.getString(R.string.re_assign));

        // Null fields keep the layout's default text rather than showing "null".
        if(mResultData.getName()!=null){
            editTextTaskName.setText(mResultData.getName());
        }
        if(mResultData.getCustomerName()!=null){
            autoCompleteCustName.setText(mResultData.getCustomerName());
        }
        if(mResultData.getContactNo()!=null){
            editTextCustNumber.setText(mResultData.getContactNo());
        }
        if(mResultData.getLocationDesc()!=null){
            editTextTaskLandmark.setText(mResultData.getLocationDesc());
        }
        if(mResultData.getFullAddress()!=null){
            editTextTaskAddress.setText(mResultData.getFullAddress());
        }
        if(mResultData.getBrandName()!=null){
            editTextBrandDesc.setText(mResultData.getBrandName());
        }
        if(mResultData.getModelNumber()!=null){
            editTextModelDesc.setText(mResultData.getModelNumber());
        }
        if(mResultData.getDescription()!=null){
            editTextTaskDescription.setText(mResultData.getDescription());
        }
        if(mResultData.getAssignedTo()!=null){
            spinTechnician.setText(mResultData.getAssignedTo());
        }
        if(mResultData.getTask_TagName()!=null){
            spinTaskTag.setText(mResultData.getTask_TagName());
        }
        if(mResultData.getState()!=null){
            autoState.setText(mResultData.getState());
        }
        if(mResultData.getCityName()!=null){
            autoCity.setText(mResultData.getCityName());
        }
        if(mResultData.getPinCode()!=null){
            edtPincode.setText(mResultData.getPinCode());
        }
        // Type 1 checks Urgent, 2 checks Today and any other non-zero id checks Other. 0 leaves
        // the layout's default selection.
        if (mResultData.getTaskTypeId() != 0) {
            if (mResultData.getTaskTypeId() == 1) {
                segmentedGroupTaskType.check(R.id.radiobuttonUrgent);
            } else if (mResultData.getTaskTypeId() == 2) {
                segmentedGroupTaskType.check(R.id.radiobuttonToday);
            } else{
                segmentedGroupTaskType.check(R.id.radiobuttonOther);
            }
        }

        // Double.parseDouble throws NumberFormatException on text that is not a number. 0.0 stands
        // for "no location" here and on submit, so a point exactly on the equator or the prime
        // meridian is not sent.
        if(mResultData.getLatitude()!=null){
            mTempLat = Double.parseDouble(mResultData.getLatitude());
        }
        if(mResultData.getLongitude()!=null){
            mTempLong = Double.parseDouble(mResultData.getLongitude());
        }
        if(mResultData.getLocationName()!=null){
            mTempLocName = mResultData.getLocationName();
        }

        FWLogger.logInfo(TAG, " "+mResultData.getTaskDate());


        // Reassigning keeps the stored payment mode. The wages field, the rate group and both of
        // its buttons are disabled, so the user cannot change what was prefilled.
        if(mResultData.getPaymentModeId()==1){
            editTextTaskWages.setText("");
            textInputLayoutWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
        }else if(mResultData.getPaymentModeId()==2){
            editTextTaskWages.setText(""+mResultData.getWagesPerHours());
        }
        textInputLayoutWages.setEnabled(false);
        segmentedGroupRate.setEnabled(false);
        rbAmc.setEnabled(false);rbRate.setEnabled(false);
        segmentedGroupRate.requestFocus();
        // When the task already carries an item, the item and its quantity are shown locked.
        // Otherwise the user may pick an item and quantity.
        if(mResultData.getItemId()!=0){
            spinItems.setText(mResultData.getItemName());
            spinItems.setEnabled(false);
            editTextItemQuantity.setText(""+mResultData.getQuantity());
            editTextItemQuantity.setEnabled(false);
            textInputLayoutQuantity.setEnabled(false);
        }else{
            spinItems.setEnabled(true);
            editTextItemQuantity.setEnabled(true);
            textInputLayoutQuantity.setEnabled(true);
        }



        buttonAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks run in this order, and only the first failing field gets an error;
                // nothing is saved until all pass. The state, city, pincode and tag checks apply
                // only when their preference flag is on. The flags are re-read on every tap.
                String selectedTime = editTextTimePicker.getText().toString();
                try {
                    isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                } catch (Exception ignored) {
                    ignored.getMessage();
                }
                FWLogger.logInfo(TAG, "CHECK Time : " + DateUtils.isFutureDate(editTextDatePicker.getText().toString(), selectedTime));
                if (spinTechnician.getText().toString().isEmpty()) {
                    spinTechnician.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(editTextDatePicker)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                } else if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), selectedTime)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    editTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if (isStateEn[0] && autoState.getText().toString().isEmpty()) {
                    autoState.setError(activity.getString(R.string.please_select_state));
                } else if (isCityEn[0] && autoCity.getText().toString().isEmpty()) {
                    autoCity.setError(activity.getString(R.string.please_select_city));
                } else if (isPinCodeEn[0] && edtPincode.getText().toString().isEmpty()) {
                    edtPincode.setError(activity.getString(R.string.please_enter_pincode));
                } else if (isTagEn[0] && spinTaskTag.getText().toString().isEmpty()) {
                    spinTaskTag.setError(activity.getString(R.string.please_enter_tag));
                } else {
                    try {
                        if (customerList.size() > 0) {
                            // Customer names are compared ignoring case, and the last match in the
                            // list wins. If nothing matches, CustDetailsID keeps whatever it held
                            // before.
                            for (int i = 0; i < customerList.size(); i++) {
                                if (autoCompleteCustName.getText().toString().equalsIgnoreCase(customerList.get(i).getCustomerName())) {
                                    CustDetailsID = customerList.get(i).getCustomerDetailsid();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        ignored.getMessage();
                    }
                    AddTask.ResultData mTemp = new AddTask.ResultData();
                    // The task type sent is the checked button's position in the group plus one,
                    // so the button order in the layout must match type ids 1, 2 and 3; the second
                    // button gives 2. With nothing checked, getCheckedRadioButtonId is -1,
                    // findViewById finds no view, indexOfChild returns -1 and the type sent is 0.
                    int selectedId = segmentedGroupTaskType.getCheckedRadioButtonId();
                    View radioTaskTypeId = dialog.findViewById(selectedId);
                    int taskTypeId = segmentedGroupTaskType.indexOfChild(radioTaskTypeId);
                    if (customerObj != null && !autoCompleteCustName.getText().toString().isEmpty())
                        mTemp.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                    else if (customerObj == null && !autoCompleteCustName.getText().toString().isEmpty())
                        mTemp.setCustomerDetailsid(CustDetailsID);
                    else
                        mTemp.setCustomerDetailsid(0);

                    // Id 0 together with the original task's id in OnHoldTaskId, set further down,
                    // submits this as a new task linked to the one being reassigned rather than as
                    // an edit of it.
                    mTemp.setId(0);
                    mTemp.setName(editTextTaskName.getText().toString());
                    mTemp.setCustomerName(autoCompleteCustName.getText().toString());
                    mTemp.setContactNo(editTextCustNumber.getText().toString());
                    mTemp.setTaskStatus(4);
                    if (customerObj == null) // a customer picked in the dialog is kept
                        mTemp.setCustomerDetailsid(mResultData.getCustomerDetailsid());
                    mTemp.setTaskType((taskTypeId) + 1);
                    FWLogger.logInfo(TAG, String.valueOf(taskTypeId));
                    mTemp.setTaskDate(editTextDatePicker.getText().toString());

                    FWLogger.logInfo(TAG, "selectedTime "+selectedTime);
                    mTemp.setTime(selectedTime);
                    FWLogger.logInfo(TAG, "selectedTime get "+mTemp.getTime());

                    mTemp.setLocationId(mResultData.getLocationId());


                    // With Rate checked, the wages text must hold a whole number. Integer.valueOf
                    // throws NumberFormatException otherwise, and this click handler does not
                    // catch it.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        mTemp.setPaymentMode("" + "Rate");
                        mTemp.setPaymentModeId(2);
                        mTemp.setWagesPerHour(Integer.valueOf(editTextTaskWages.getText().toString()));
                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        mTemp.setPaymentMode("AMC");
                        mTemp.setPaymentModeId(1);
                    }

                    // 0 means no technician was picked in this dialog, so the original task's user
                    // is kept.
                    if (assignedUserId == 0) {
                        mTemp.setUserId(mResultData.getUserId());
                    } else {
                        mTemp.setUserId(assignedUserId);
                    }

                    // 0 means no tag was picked here, so the original task's tag is kept.
                    if (assignedTaskTagId == 0) {
                        mTemp.setTaskTagId(mResultData.getTask_TagId());
                    } else {
                        mTemp.setTaskTagId(assignedTaskTagId);
                    }

                    // Each pass overwrites the same single item id and quantity, so only the last
                    // assigned item survives on these fields. Items (5, qty 2) then (9, qty 3)
                    // leave item 9 with quantity 3.
                    if(mResultData.getMultipleItemAssigned().size()>0){
                        for(int i=0; i< mResultData.getMultipleItemAssigned().size(); i++){
                            mTemp.setItemId(mResultData.getMultipleItemAssigned().get(i).getItemId());
                            mTemp.setItemQuantity(mResultData.getMultipleItemAssigned().get(i).getItemQuantity());
                        }
                    }

                    // A non-zero quantity typed in the form replaces the one copied above. With
                    // the example above, typing 4 sends item 9 with quantity 4; leaving it empty
                    // or 0 keeps 3.
                    if (!isEmpty(editTextItemQuantity) && Integer.valueOf(editTextItemQuantity.getText().toString()) != 0)
                        mTemp.setItemQuantity(Integer.valueOf(editTextItemQuantity.getText().toString()));

                    mTemp.setIsActive(true);
                    mTemp.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    mTemp.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    if ((mTempLocName != null))
                        mTemp.setLocName(mTempLocName);

                    // Latitude and longitude are sent independently, and only when non-zero.
                    if (mTempLat != 0.0) {
                        mTemp.setLatitude(String.valueOf(mTempLat));
                    }

                    if (mTempLong != 0.0) {
                        mTemp.setLongitude(String.valueOf(mTempLong));
                    }
                    if (editTextTaskLandmark.getText().toString() != null) {
                        mTemp.setLocDescription(editTextTaskLandmark.getText().toString());
                    }
                    if (editTextTaskAddress.getText().toString() != null) {
                        mTemp.setAddress(editTextTaskAddress.getText().toString());
                    }

                    // The postal code is looked up only when both coordinates are set.
                    if (mTempLong != 0.0 && mTempLat != 0.0) {
                        mTemp.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                    }
                    mTemp.setLocIsActive(true);
                    mTemp.setIsSuccessful(true);
                    mTemp.setIsModelError(true);
                    mTemp.setDescription(editTextTaskDescription.getText().toString());
                    // finalPostArray is only assigned outside this method. While it is still null,
                    // the loop throws at once and this catch skips the item list, brand, model and
                    // FSR id together.
                    try {
                        List<AddTask.MultipleItemAssigned> mulitpleItems = new ArrayList<>();
                        for (int i = 0; i < finalPostArray.size(); i++) {
                            AddTask.MultipleItemAssigned mTempObj = new AddTask.MultipleItemAssigned();
                            mTempObj.setItemId(finalPostArray.get(i).getItemId());
                            mTempObj.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                            mTempObj.setItemName(finalPostArray.get(i).getItemName());
                            mulitpleItems.add(mTempObj);
                        }
                        mTemp.setMultipleItemAssigned(mulitpleItems);
                        mTemp.setBrandName(editTextBrandDesc.getText().toString());
                        mTemp.setModelNumber(editTextModelDesc.getText().toString());
                        // The id is only sent when the field shows an actual FSR rather than the
                        // "Select FSR" placeholder or nothing. Otherwise 0 is sent.
                        if(!(spinFSR.getText().toString().equalsIgnoreCase("Select FSR")) && !(spinFSR.getText().toString().isEmpty())){
                            mTemp.setFSRId(fsrId);
                        }else{
                            mTemp.setFSRId(0);
                        }
                    }catch (Exception e){
                        e.getMessage();
                    }
                    mTemp.setOnHoldTaskId(mResultData.getId());
                    // State, city and pincode are taken from the form last, so these field values
                    // are what get submitted.
                    try{
                        mTemp.setState(autoState.getText().toString());
                        mTemp.setCity(autoCity.getText().toString());
                        mTemp.setPinCode(edtPincode.getText().toString());
                    }catch (Exception e){
                        e.getMessage();
                    }
                    ((HomeActivityNew) activity).saveAddTask(mTemp);
                    customerObj = null;
                    dialog.dismiss();
                }
            }

            // Blank means empty text only. Whitespace counts as filled.
            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customerObj is a field that outlives the dialog, so every close path clears it.
                customerObj = null;
                dialog.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerObj = null;
                dialog.dismiss();
            }
        });

        // objects[0] must be a Place, or the cast throws. A null place only clears the address and
        // landmark errors and leaves the earlier location in place.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... objects) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (objects != null) {
                    place = (Place) objects[0];
                }
                editTextTaskAddress.setError(null);
                editTextTaskLandmark.setError(null);
                if (place != null) {
                    editTextTaskAddress.setText(place.getAddress());
                    mTempPlace = place;
                    // Coordinates and name are replaced together so the submitted location always
                    // comes from one Place.
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });

        // Cancel clears the picked place and the callback registered on FWDialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

        dialog.show();
    }

    /**
     * Builds the bottom sheet that re-assigns an existing task, prefilled from mResultData, and
     * hands a ReassignTaskDTO to HomeActivityNew.reAssignAsyncTask. The activity must be a
     * HomeActivityNew, and its quote and FSR bind lists must be non-null, because they are cast
     * and iterated while building.
     */
    public void reAssignOnholdTaskDialog(Activity activity, ArrayList<String> mItemNameList, ArrayList<String> mTechnicianNameList, ArrayList<String> mTaskTagName, TasksList.ResultData mResultData, List<UsersList.ResultData> mUsersLists, List<CustomerList.ResultData> customerLists, Context mContextLife) {
        resetPicks();
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside taps do not close this dialog. Only the close, cancel and
        // submit controls do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        mContext = activity;

        AutoCompleteTextView autoState = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView autoCity = dialog.findViewById(R.id.autoCity);
        // One-element arrays let the click listener below write these flags. A captured local must
        // be effectively final, but the contents of an array may still change.
        final boolean[] isStateEn = new boolean[1];
        final boolean[] isCityEn = new boolean[1];
        final boolean[] isPinCodeEn = new boolean[1];
        final boolean[] isTagEn = new boolean[1];
        EditText edtPincode = dialog.findViewById(R.id.edtPincode);
        TextInputLayout textInputDate = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout textInputTime = dialog.findViewById(R.id.textInput_time);
        TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);
        TextInputLayout textInputQuantity = dialog.findViewById(R.id.textInput_quantity);

        ImageView imgCloseWindow = dialog.findViewById(R.id.closeAddTask);
        ImageView phonebutton = dialog.findViewById(R.id.imageView_phonebook);
        TextView txtHowToAdd = dialog.findViewById(R.id.textView_how_to_add);
        EditText editTextTaskName = dialog.findViewById(R.id.edittext_task_name);
        EditText editDate = dialog.findViewById(R.id.edittext_date_picker);
        mEditTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        // This local alias lets the listeners below reach the customer number field.
        EditText editTextCustNumber = mEditTextCustNumber;
        EditText editTextAddress = dialog.findViewById(R.id.edittext_task_address);
        EditText edtLandmark = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText edittext_task_description = dialog.findViewById(R.id.edittext_task_description);
        EditText edtWages = dialog.findViewById(R.id.edittext_task_wages);
        EditText edtItemQty = dialog.findViewById(R.id.edittext_task_item_quantity);
        EditText edtTimePicker = dialog.findViewById(R.id.edittext_time);
        TextView txtViewDialogTitle = dialog.findViewById(R.id.textView_dialog_title);
        EditText edtBrandName = dialog.findViewById(R.id.edittext_task_brand_desc);
        EditText edtModalDesc = dialog.findViewById(R.id.edittext_task_model_desc);
        TextView textViewTechnician = dialog.findViewById(R.id.spin_technicians);
        TextView textViewTaskTag = dialog.findViewById(R.id.spin_tag);
        TextView textViewItemName = dialog.findViewById(R.id.spin_items);
        TextView textViewQuoteName = dialog.findViewById(R.id.spin_quote);
        TextView textViewFSR = dialog.findViewById(R.id.spinTexView);
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        Button buttonAddTask = dialog.findViewById(R.id.button_add);
        final Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        SegmentedGroup segmentedGroup = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
        RadioButton radioButtonRate = dialog.findViewById(R.id.radiobuttonRate);
        RadioButton radioButtonAMC = dialog.findViewById(R.id.radiobuttonAMC);
        SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linear_AddMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout linear_items = dialog.findViewById(R.id.items);
        LinearLayout quote_items = dialog.findViewById(R.id.quote);
        LinearLayout linear_fsr = dialog.findViewById(R.id.linear_FSR);
        TextInputLayout textInputLayoutTaskDescription = dialog.findViewById(R.id.textInput_task_description);
        TextInputLayout textInputLayoutCustNumber = dialog.findViewById(R.id.textInput_customer_number);
        RecyclerView recyclerViewItemList = dialog.findViewById(R.id.recyclerView_item_list);

        /*Loading state list*/
        getStateList(activity, mContextLife, autoState, autoCity);

        /*Setting Item List in adapter*/
        try {
            // A task that already has items gets the edit adapter seeded with them. Otherwise a
            // single blank row is shown so the user has one editable line.
            if (mResultData.getMultipleItemAssigned().size() > 0) {
                List<TasksList.MultipleItemAssigned> itemListAssignedToTask = new ArrayList<>();
                itemListAssignedToTask = mResultData.getMultipleItemAssigned();
                mLayoutManager = new LinearLayoutManager(mContext);
                addItemRejectedAdpter = new AddItemsEditAdapter(this, itemListAssignedToTask, mContext, mItemNameList);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerViewItemList.setLayoutManager(mLayoutManager);
                recyclerViewItemList.setAdapter(addItemRejectedAdpter);
            } else {
                // The blank row uses id 0, quantity 0 and an empty name.
                ArrayList<AddTask.MultipleItemAssigned> itemLists = new ArrayList<>();
                AddTask.MultipleItemAssigned itemListDTO = new AddTask.MultipleItemAssigned();
                itemListDTO.setItemId(0);
                itemListDTO.setItemQuantity(0);
                itemListDTO.setItemName("");
                itemLists.add(itemListDTO);
                mLayoutManager = new LinearLayoutManager(mContext);
                addItemsAdapter = new AddItemsAdapter(this, itemLists, mContext, mItemNameList);
                mLayoutManager = new LinearLayoutManager(mContext);
                recyclerViewItemList.setLayoutManager(mLayoutManager);
                recyclerViewItemList.setAdapter(addItemsAdapter);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        txtHowToAdd.setText(R.string.hreassigntask);
        buttonAddTask.setText(R.string.re_assign);

        /*setting city for particular state*/
        autoState.setOnItemClickListener(((parent, view, position, id) -> {
            // The state adapter must hold StateDTO.ResultData objects for this cast. Picking a
            // state reloads the cities for its value.
            StateDTO.ResultData data = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                getCityList(activity, mContextLife, data.getValue(), autoCity);
            } catch (Exception e) {
                e.getMessage();
            }
        }));

        txtHowToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity.getApplicationContext(), YouTubeAddTaskActivity.class);
                activity.startActivity(intent);

            }
        });

        AutoCompleteTextView autoCompleteTextView = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = autoCompleteTextView;

        CustomerAdapter customerAdapter = new CustomerAdapter(activity, R.layout.customer_name_item, customerLists);
        autoCompleteTextView.setAdapter(customerAdapter);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes customerLists directly, so CustomerAdapter's rows
                // must map one-to-one and in order onto customerLists.
                FWLogger.logInfo(TAG, "Name : " + customerLists.get(position).getCustomerName() + " Number : " + customerLists.get(position).getMobileNumber() + " ID : " + customerLists.get(position).getCustomerDetailsid() + " Description : " + customerLists.get(position).getDescription());
                // This is kept for the submit, where it supplies the customer id. Close, cancel
                // and submit reset it to null.
                customerObj = customerLists.get(position);
                editTextCustNumber.setText(customerLists.get(position).getMobileNumber());
                editTextAddress.setText(customerLists.get(position).getAddress());
                edtLandmark.setText(customerLists.get(position).getDescription());
                edtBrandName.setText(customerObj.getBrandName());
                edtModalDesc.setText(customerObj.getModelNumber());
                // State, city and pincode are set in their own try, so a failure there keeps the
                // fields already filled above.
                try {
                    autoState.setText(customerLists.get(position).getState());
                    autoCity.setText(customerLists.get(position).getCity());
                    edtPincode.setText(customerLists.get(position).getPinCode());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        phonebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTaskName.clearFocus();
                editTextAddress.clearFocus();
                edtLandmark.clearFocus();
                // Returning false lets the scroll view still handle the touch after focus is
                // cleared.
                return false;
            }
        });
        //set time 15 mins after current time
        String timeFormat = "HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());
        // HH:mm:ss is a 24-hour value with seconds, for example 15:05:10.
        String time = simpleDateFormat.format(DateUtils.getPlusFifteenMins());
        edtTimePicker.setError(null);
        edtTimePicker.setText(time);
        textInputTime.setEnabled(true);
        textInputDate.setEnabled(true);

        edtTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.timePicker(activity, edtTimePicker);
            }
        });
        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.datePicker(activity, editDate);
            }
        });

        getCurrentTimePlusOne(editDate);

        final ArrayList<String> mQuoteBindList = new ArrayList<>();
        // This cast fails unless the dialog is opened from HomeActivityNew.
        HomeActivityNew abc = (HomeActivityNew) activity;
        final List<QuoteBindListDTO.ResultData> listOfQutoeBind = abc.mQuoteBindListResultData;
        for (QuoteBindListDTO.ResultData quoteBindListDTO : listOfQutoeBind) {
            mQuoteBindList.add(quoteBindListDTO.getQuoteName());
        }
        textViewQuoteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog listDialog = new Dialog(mContext);
                listDialog.setContentView(R.layout.dialog_searchable_spinner_quote);
                // Window sizes here are raw pixels, so the picker looks larger or smaller
                // depending on screen density.
                listDialog.getWindow().setLayout(800, 1000);
                listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                listDialog.show();
                EditText editText = listDialog.findViewById(R.id.edit_textSearch);
                ListView listView = listDialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mQuoteBindList);
                listView.setAdapter(arrayAdapterQuoteBindList);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filtering is asynchronous. getItem(position) in the click handler reads
                        // the filtered list, which is why the pick is matched back by name.
                        arrayAdapterQuoteBindList.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // This loop has no break, so with duplicate quote names the last match
                            // sets quoteId. With no match, quoteId keeps any earlier value. A pick
                            // also overwrites the task name with the quote name.
                            for (int i = 0; i < listOfQutoeBind.size(); ++i) {
                                if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoeBind.get(i).getQuoteName())) {
                                    quoteId = listOfQutoeBind.get(i).getId();
                                    editTextTaskName.setText(listOfQutoeBind.get(i).getQuoteName());
                                    textViewQuoteName.setText(listOfQutoeBind.get(i).getQuoteName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        listDialog.dismiss();
                    }
                });
            }
        });

        textViewItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog listDialog = new Dialog(mContext);
                listDialog.setContentView(R.layout.dialog_searchable_addtask_item);
                listDialog.getWindow().setLayout(800, 1000);
                listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                listDialog.show();
                EditText editText = listDialog.findViewById(R.id.edit_textSearch);
                ListView listView = listDialog.findViewById(R.id.list_view);
                final ArrayAdapter<ItemsList.ResultData> arrayAdapterItems = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mLargeItemsLists);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // search only once at least 3 characters are typed
                        if (!s.toString().isEmpty() && s.toString().length() >= 3) {
                            getLargeItemList(s.toString(), listView, arrayAdapterItems);
                        } else {
                            // Fewer than 3 characters, including a field cleared by deleting,
                            // empties the result list.
                            listView.setAdapter(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener((parent, row, position, rowId) -> addPickedItem(parent, position, textViewItemName, listDialog));

            }
        });

        textViewTechnician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog listDialog = new Dialog(dialog.getContext());
                listDialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                listDialog.getWindow().setLayout(800, 1000);
                listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                listDialog.show();
                EditText editText = listDialog.findViewById(R.id.edit_textSearch);
                ListView listView = listDialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mTechnicianNameList);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The picked name is matched against HomeActivityNew.mUsersLists by
                            // first name, so mTechnicianNameList must be built from those same
                            // first names. With duplicate first names the first match wins because
                            // of the break.
                            for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); ++i) {
                                if (arrayAdapterTech.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                    assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();
                                    textViewTechnician.setText(assignedUserFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        listDialog.dismiss();
                    }
                });

            }
        });

        textViewTaskTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog listDialog = new Dialog(dialog.getContext());
                listDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                listDialog.getWindow().setLayout(800, 1000);
                listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                listDialog.show();
                EditText editText = listDialog.findViewById(R.id.edit_textSearch);
                ListView listView = listDialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mTaskTagName);
                listView.setAdapter(arrayAdapterTaskTag);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTaskTag.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Tags are matched by name against HomeActivityNew.mTagLists, and with
                            // duplicate names the first match wins.
                            for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); ++i) {
                                if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();
                                    textViewTaskTag.setText(assignedTaskTagName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        listDialog.dismiss();
                    }
                });
            }
        });

        final ArrayList<String> mFSRBindList = new ArrayList<String>();
        final List<FSRBindListDTO.ResultData> listOfFSRBind = abc.mFSRBindListResultData;
        for (FSRBindListDTO.ResultData fsrBindListDTO : listOfFSRBind) {
            mFSRBindList.add(fsrBindListDTO.getFSRName());
        }
        textViewFSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog listDialog = new Dialog(mContext);
                listDialog.setContentView(R.layout.dialog_searchable_spinner);
                listDialog.getWindow().setLayout(650, 800);
                listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                listDialog.show();
                EditText editText = listDialog.findViewById(R.id.edit_textSearch);
                ListView listView = listDialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mFSRBindList);
                listView.setAdapter(arrayAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                        // When user changed the Text
                        arrayAdapter.getFilter().filter(cs);
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Without a break, duplicate FSR names resolve to the last match. With
                            // no match, fsrId keeps its previous value, and that value is sent
                            // unless the label still reads the placeholder.
                            for (int i = 0; i < listOfFSRBind.size(); ++i) {
                                if (arrayAdapter.getItem(position).equals(listOfFSRBind.get(i).getFSRName())) {
                                    fsrId = listOfFSRBind.get(i).getFSRId();
                                    textViewFSR.setText(listOfFSRBind.get(i).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        listDialog.dismiss();
                    }
                });
            }
        });

        // Each tab only toggles visibility. Values left in hidden sections are still read and sent
        // at submit.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonCustomer:
                        autoCompleteTextView.setVisibility(View.VISIBLE);
                        textInputLayoutCustNumber.setVisibility(View.VISIBLE);
                        phonebutton.setVisibility(View.VISIBLE);
                        linear_items.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        quote_items.setVisibility(View.GONE);
                        linear_fsr.setVisibility(View.GONE);
                        textInputLayoutTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonItems:
                        autoCompleteTextView.setVisibility(View.GONE);
                        textInputLayoutCustNumber.setVisibility(View.GONE);
                        phonebutton.setVisibility(View.GONE);
                        linear_items.setVisibility(View.VISIBLE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        quote_items.setVisibility(View.GONE);
                        linear_fsr.setVisibility(View.GONE);
                        textInputLayoutTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonInstructions:
                        autoCompleteTextView.setVisibility(View.GONE);
                        textInputLayoutCustNumber.setVisibility(View.GONE);
                        phonebutton.setVisibility(View.GONE);
                        linear_items.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.VISIBLE);
                        quote_items.setVisibility(View.GONE);
                        linear_fsr.setVisibility(View.GONE);
                        textInputLayoutTaskDescription.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobuttonQuotation:
                        autoCompleteTextView.setVisibility(View.GONE);
                        textInputLayoutCustNumber.setVisibility(View.GONE);
                        phonebutton.setVisibility(View.GONE);
                        linear_items.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        quote_items.setVisibility(View.VISIBLE);
                        linear_fsr.setVisibility(View.GONE);
                        textInputLayoutTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonFSR:
                        autoCompleteTextView.setVisibility(View.GONE);
                        textInputLayoutCustNumber.setVisibility(View.GONE);
                        phonebutton.setVisibility(View.GONE);
                        linear_items.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        quote_items.setVisibility(View.GONE);
                        linear_fsr.setVisibility(View.VISIBLE);
                        textInputLayoutTaskDescription.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Payment mode id 1 is AMC, with wages cleared and disabled, and 2 is Rate, with the
        // stored wages shown. Any other id leaves the rate group unchecked, and then no payment
        // fields are sent.
        if (mResultData.getPaymentModeId() == 1) {
            edtWages.setText("");
            textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
            textInputWages.setEnabled(false);
            segmentedGroupRate.check(R.id.radiobuttonAMC);
        } else if (mResultData.getPaymentModeId() == 2) {
            segmentedGroupRate.check(R.id.radiobuttonRate);
            edtWages.setText("" + mResultData.getWagesPerHours());
            textInputWages.setEnabled(true);
        }

        // This listener is registered after the initial check() above, so the prefill does not run
        // it.
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonAMC: {
                        edtWages.setText("");
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        textInputWages.setEnabled(false);
                        break;
                    }
                    case R.id.radiobuttonRate: {
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        textInputWages.setEnabled(true);
                        break;
                    }
                }
            }
        });
        editTextAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                // onDialogUpdate reads the address, lat/long and name of the returned Place. Each
                // of those fields has to stay in this list, or the Places SDK leaves the matching
                // getter null.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                // request code of the address autocomplete result
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });
        txtViewDialogTitle.setText(activity.getString(R.string.re_assign));
        // Only non-null task values are copied, and null values leave the blank layout text.
        if (mResultData.getName() != null) {
            String name = mResultData.getName();
            editTextTaskName.setText(name);
        }
        if (mResultData.getCustomerName() != null) {
            String CustomerName = mResultData.getCustomerName();
            autoCompleteTextView.setText(CustomerName);
        }
        if (mResultData.getContactNo() != null) {
            String contactNo = mResultData.getContactNo();
            editTextCustNumber.setText(contactNo);
        }
        if (mResultData.getLocationDesc() != null) {
            String locationDesc = mResultData.getLocationDesc();
            edtLandmark.setText(locationDesc);
        }
        if (mResultData.getFullAddress() != null) {
            String fullAddress = mResultData.getFullAddress();
            editTextAddress.setText(fullAddress);
        }
        if (mResultData.getBrandName() != null) {
            String brandName = mResultData.getBrandName();
            edtBrandName.setText(brandName);
        }
        if (mResultData.getModelNumber() != null) {
            String modalNumber = mResultData.getModelNumber();
            edtModalDesc.setText(modalNumber);
        }
        if (mResultData.getDescription() != null) {
            String description = mResultData.getDescription();
            edittext_task_description.setText(description);
        }
        if (mResultData.getAssignedTo() != null) {
            String assignedTo = mResultData.getAssignedTo();
            textViewTechnician.setText(assignedTo);
        }
        if (mResultData.getTask_TagName() != null) {
            String task_tagname = mResultData.getTask_TagName();
            textViewTaskTag.setText(task_tagname);
        }
        if (mResultData.getState() != null) {
            String state = mResultData.getState();
            autoState.setText(state);
        }
        if (mResultData.getCityName() != null) {
            String city = mResultData.getCityName();
            autoCity.setText(city);
        }
        if (mResultData.getPinCode() != null) {
            String pincode = mResultData.getPinCode();
            edtPincode.setText(pincode);
        }
        // Type 0 leaves no task type checked. 1 is Urgent, 2 is Today, and any other value is
        // Other.
        if (mResultData.getTaskTypeId() != 0) {
            if (mResultData.getTaskTypeId() == 1) {
                segmentedGroup.check(R.id.radiobuttonUrgent);
            } else if (mResultData.getTaskTypeId() == 2) {
                segmentedGroup.check(R.id.radiobuttonToday);
            } else {
                segmentedGroup.check(R.id.radiobuttonOther);
            }
        }
        // A non-numeric latitude or longitude string throws here, and the dialog is then never
        // shown. When the value is null, the coordinate from any earlier call on this instance
        // stays.
        if (mResultData.getLatitude() != null) {
            this.mTempLat = Double.parseDouble(mResultData.getLatitude());
        }
        if (mResultData.getLongitude() != null) {
            this.mTempLong = Double.parseDouble(mResultData.getLongitude());
        }
        if (mResultData.getLocationName() != null) {
            this.mTempLocName = mResultData.getLocationName();
        }
        FWLogger.logInfo(TAG, " " + mResultData.getTaskDate());

        // Payment mode cannot change during a re-assign: wages, the rate group and both rate
        // buttons are locked after the prefill. The submit therefore sends the task's existing
        // mode.
        if (mResultData.getPaymentModeId() == 1) {
            edtWages.setText("");
            textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
        } else if (mResultData.getPaymentModeId() == 2) {
            edtWages.setText("" + mResultData.getWagesPerHours());
        }
        textInputWages.setEnabled(false);
        segmentedGroupRate.setEnabled(false);
        radioButtonAMC.setEnabled(false);
        radioButtonRate.setEnabled(false);
        segmentedGroupRate.requestFocus();
        if (mResultData.getItemId() != 0) {
            textViewItemName.setText(mResultData.getItemName());
            textViewItemName.setEnabled(false);
            edtItemQty.setText("" + mResultData.getQuantity());
            edtItemQty.setEnabled(false);
            textInputQuantity.setEnabled(false);
        } else {
            textViewItemName.setEnabled(true);
            edtItemQty.setEnabled(true);
            textInputQuantity.setEnabled(true);
        }

        // The checks run in order and stop at the first failing field, so only one error shows per
        // tap.
        buttonAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String timeSelected = edtTimePicker.getText().toString();
                try {
                    // These flags decide whether state, city, pincode and tag are required. If
                    // reading them throws, the flags keep their last values, which are false on
                    // the first submit because new boolean arrays start as false.
                    isStateEn[0] = SharedPrefManager.getInstance(mContextLife).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextLife).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextLife).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextLife).isTagEn();
                } catch (Exception e) {
                    e.getMessage();
                }
                mEditAudio = "";
                if (isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                } else if (!isEmpty(editTextTaskName) && (Character.isWhitespace(editTextTaskName.getText().toString().charAt(0)) || editTextTaskName.getText().toString().trim().isEmpty())) {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (!isEmpty(autoCompleteTextView) && (Character.isWhitespace(autoCompleteTextView.getText().toString().charAt(0)) || autoCompleteTextView.getText().toString().trim().isEmpty())) {
                    autoCompleteTextView.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (textViewTechnician.getText().toString().isEmpty()) {
                    textViewTechnician.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(editTextAddress)) {
                    editTextAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(edtLandmark)) {
                    if (!isEmpty(edtLandmark)) {
                        if (Character.isWhitespace(edtLandmark.getText().toString().charAt(0)) || (edtLandmark.getText().toString().trim().isEmpty())) {
                            edtLandmark.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                        }
                    } else {
                        edtLandmark.setError(activity.getString(R.string.please_enter_landmark));
                    }
                } else if (isEmpty(editDate)) {
                    editDate.setError(activity.getString(R.string.please_enter_date));
                } else if (!DateUtils.isFutureDate(editDate.getText().toString(), timeSelected)) {
                    editDate.setError(activity.getString(R.string.please_enter_valid_date_time));
                    edtTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if (!isEmpty(edittext_task_description) && (Character.isWhitespace(edittext_task_description.getText().toString().charAt(0)) || edittext_task_description.getText().toString().trim().isEmpty())) {
                    edittext_task_description.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (isStateEn[0] && autoState.getText().toString().isEmpty()) {
                    autoState.setError(activity.getString(R.string.please_select_state));
                } else if (isCityEn[0] && autoCity.getText().toString().isEmpty()) {
                    autoCity.setError(activity.getString(R.string.please_select_city));
                } else if (isPinCodeEn[0] && edtPincode.getText().toString().isEmpty()) {
                    edtPincode.setError(activity.getString(R.string.please_enter_pincode));
                } else if (isTagEn[0] && textViewTaskTag.getText().toString().isEmpty()) {
                    textViewTaskTag.setError(activity.getString(R.string.please_enter_tag));
                } else {
                    if (!isEmpty(editTextCustNumber)) {
                        // The number is parsed as a long, so it must hold digits only. For
                        // example, "0000000000" parses to 0 and is refused.
                        if (Long.valueOf(editTextCustNumber.getText().toString()) == 0) {
                            editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        }
                        if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1) {
                            // isValidPhone returns true when the number is invalid, so true here
                            // means reject. With country id 1 the number must be exactly 10
                            // characters; other countries go through
                            // CommonFunction.isValidPhoneNRI, which follows the same convention.
                            if (isValidPhone(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        } else {
                            if (CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        }
                    }
                    // In Rate mode the wages are required and parsed as an int. "0" or "00" parses
                    // to 0 and is refused.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        if (isEmpty(edtWages)) {
                            edtWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        } else {
                            if (Integer.valueOf(edtWages.getText().toString()) == 0) {
                                edtWages.setError(activity.getString(R.string.please_enter_valid_amount));
                                return;
                            }
                        }
                    }

                    /*Building the re-assign request*/
                    ReassignTaskDTO reassignTaskDTO = new ReassignTaskDTO();
                    int selectedID = segmentedGroup.indexOfChild(dialog.findViewById(segmentedGroup.getCheckedRadioButtonId()));
                    FWLogger.logInfo(TAG, "tasktype : " + selectedID);
                    // A picked customer's id wins whenever the name field is non-empty, even if
                    // the name was edited after the pick. Without a pick, a customer counts only
                    // if both name (ignoring case) and number match. Several matches leave the
                    // last one, and no match leaves the id at the DTO default. An empty name sends
                    // 0.
                    if (customerObj != null && !autoCompleteTextView.getText().toString().isEmpty()) {
                        reassignTaskDTO.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                    } else if (!autoCompleteTextView.getText().toString().isEmpty()) {
                        try {
                            for (int i = 0; i < customerLists.size(); ++i) {
                                if (!autoCompleteTextView.getText().toString().equalsIgnoreCase(customerLists.get(i).getCustomerName()) || !mEditTextCustNumber.getText().toString().equalsIgnoreCase(customerLists.get(i).getMobileNumber())) {
                                    continue;
                                } else {
                                    reassignTaskDTO.setCustomerDetailsid(customerLists.get(i).getCustomerDetailsid());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        reassignTaskDTO.setCustomerDetailsid(0);
                    }
                    reassignTaskDTO.setId(mResultData.getId());
                    reassignTaskDTO.setName(editTextTaskName.getText().toString());
                    reassignTaskDTO.setCustomerName(autoCompleteTextView.getText().toString());
                    reassignTaskDTO.setContactNo(editTextCustNumber.getText().toString());
                    reassignTaskDTO.setTaskStatus(4);
                    reassignTaskDTO.setTaskType(selectedID + 1);
                    FWLogger.logInfo(TAG, String.valueOf(selectedID));
                    reassignTaskDTO.setTaskDate(editDate.getText().toString());
                    FWLogger.logInfo(TAG, "selectedTime " + timeSelected);
                    reassignTaskDTO.setTime(timeSelected);
                    FWLogger.logInfo(TAG, "selectedTime get " + reassignTaskDTO.getTime());
                    try {
                        reassignTaskDTO.setLocationId(mResultData.getLocationId());
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    // The mode name and id are sent as a pair, Rate with 2 and AMC with 1,
                    // matching the prefill mapping.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        reassignTaskDTO.setPaymentMode("Rate");
                        reassignTaskDTO.setPaymentModeId(2);
                        reassignTaskDTO.setWagesPerHour(Integer.valueOf(edtWages.getText().toString()));
                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        reassignTaskDTO.setPaymentMode("AMC");
                        reassignTaskDTO.setPaymentModeId(1);
                    }

                    // Zero means no technician was picked here, so the task's current assignee is
                    // kept.
                    if (assignedUserId == 0) {
                        reassignTaskDTO.setUserId(mResultData.getUserId());
                    } else {
                        reassignTaskDTO.setUserId(assignedUserId);
                    }
                    if (assignedTaskTagId == 0) {
                        reassignTaskDTO.setTaskTagId(mResultData.getTask_TagId());
                    } else {
                        reassignTaskDTO.setTaskTagId(assignedTaskTagId);
                    }
                    // Only the first assigned item's id goes into the single item id. The full
                    // list is sent below.
                    if (mResultData.getMultipleItemAssigned().size() > 0) {
                        reassignTaskDTO.setItemId(mResultData.getMultipleItemAssigned().get(0).getItemId());
                    }
                    // A quantity of 0 leaves the DTO's quantity at its default.
                    if (!isEmpty(edtItemQty)) {
                        if (Integer.valueOf(edtItemQty.getText().toString()) != 0) {
                            reassignTaskDTO.setItemQuantity(Integer.valueOf(edtItemQty.getText().toString()));
                        }
                    }
                    reassignTaskDTO.setIsActive(true);
                    reassignTaskDTO.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    reassignTaskDTO.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());


                    if (mTempLocName != null) {
                        reassignTaskDTO.setLocName(mTempLocName);
                    }
                    if (mTempLat != 0.0) {
                        reassignTaskDTO.setLatitude(String.valueOf(mTempLat));
                    }
                    if (mTempLong != 0.0) {
                        reassignTaskDTO.setLongitude(String.valueOf(mTempLong));
                    }

                    if (edtLandmark.getText().toString() != null) {
                        reassignTaskDTO.setLocDescription(edtLandmark.getText().toString());
                    }
                    if (editTextAddress.getText().toString() != null) {
                        reassignTaskDTO.setAddress(editTextAddress.getText().toString());
                    }

                    /*Get postal code from location latlong*/
                    if (mTempLong != 0.0 && mTempLat != 0.0) {
                        String postal = MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong);
                        reassignTaskDTO.setPinCode(postal);
                    }

                    reassignTaskDTO.setLocIsActive(true);
                    reassignTaskDTO.setIsSuccessful(true);
                    reassignTaskDTO.setIsModelError(true);
                    reassignTaskDTO.setDescription(edittext_task_description.getText().toString());

                    try {
                        // Non-empty audio is sent as a base64 string. Otherwise audioData is set
                        // to null and only an empty path is sent.
                        if (audioData != null && !audioData.isEmpty()) {
                            reassignTaskDTO.setAudioFilePath("");
                            reassignTaskDTO.setBase64AudioString(audioData);
                        } else {
                            audioData = null;
                            reassignTaskDTO.setAudioFilePath("");
                        }
                        try {
                            // Items start as a copy of the task's current assignment.
                            List<TasksList.MultipleItemAssigned> myItemList = new ArrayList<TasksList.MultipleItemAssigned>();
                            myItemList = mResultData.getMultipleItemAssigned();
                            List<ReassignTaskDTO.MultipleItemAssigned> items = new ArrayList<>();
                            for (int i = 0; i < myItemList.size(); i++) {

                                ReassignTaskDTO.MultipleItemAssigned multipleItemAssigned = new ReassignTaskDTO.MultipleItemAssigned();
                                multipleItemAssigned.setItemId(myItemList.get(i).getItemId());
                                multipleItemAssigned.setItemQuantity(myItemList.get(i).getItemQuantity());
                                multipleItemAssigned.setItemName(myItemList.get(i).getItemName());
                                items.add(multipleItemAssigned);
                            }
                            reassignTaskDTO.setMultipleItemAssigned(items);
                            reassignTaskDTO.setBrandName(edtBrandName.getText().toString());
                            reassignTaskDTO.setModelNumber(edtModalDesc.getText().toString());
                            reassignTaskDTO.setNewTaskId(mResultData.getNewTaskId());
                            // The literal "Select FSR" (any case) or an empty label means no FSR
                            // and sends 0. The string must match the placeholder text the layout
                            // shows.
                            if (textViewFSR.getText().toString().equalsIgnoreCase("Select FSR") || textViewFSR.getText().toString().isEmpty()) {
                                reassignTaskDTO.setFSRId(0);
                            } else {
                                reassignTaskDTO.setFSRId(fsrId);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        try {
                            // A non-empty list posted back by the item adapters replaces the items
                            // copied from the task above. If finalPostArray was never set, size()
                            // throws, the catch swallows it, and the task's own items are sent
                            // unchanged.
                            if (finalPostArray.size() > 0) {
                                List<ReassignTaskDTO.MultipleItemAssigned> items = new ArrayList<>();
                                for (int i = 0; i < finalPostArray.size(); i++) {
                                    ReassignTaskDTO.MultipleItemAssigned multipleItemAssigned = new ReassignTaskDTO.MultipleItemAssigned();
                                    multipleItemAssigned.setItemId(finalPostArray.get(i).getItemId());
                                    multipleItemAssigned.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                    multipleItemAssigned.setItemName(finalPostArray.get(i).getItemName());
                                    items.add(multipleItemAssigned);
                                }
                                reassignTaskDTO.setMultipleItemAssigned(items);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        /*Adding State, city and pincode*/
                        try {
                            reassignTaskDTO.setState(autoState.getText().toString());
                            reassignTaskDTO.setCity(autoCity.getText().toString());
                            reassignTaskDTO.setPinCode(edtPincode.getText().toString());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        ((HomeActivityNew) activity).reAssignAsyncTask(reassignTaskDTO);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }

                    clearFileFromMem();
                    // The pick is cleared so the next dialog on this instance does not reuse this
                    // customer.
                    customerObj = null;
                    dialog.dismiss();
                }
            }

            private boolean isEmpty(EditText etText) {
                return TextUtils.isEmpty(etText.getText().toString());
            }

            // Here true means the length is wrong, so the caller rejects the number.
            private boolean isValidPhone(EditText mEditTextCustNumber) {
                if (mEditTextCustNumber.getText().toString().length() != 10) {
                    return true;
                }
                return false;
            }
        });

        imgCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pick is cleared so a reopened dialog starts without a customer.
                customerObj = null;
                dialog.dismiss();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerObj = null;
                dialog.dismiss();
            }
        });

        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... values) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (values != null) {
                    place = (Place) values[0];
                }
                editTextAddress.setError(null);
                edtLandmark.setError(null);
                if (place != null) {
                    editTextAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });
        // Android calls this only when the dialog is cancelled. The close, cancel and submit paths
        // use dismiss(), which does not trigger it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });
        dialog.show();
    }

    /**
     * Shows the bottom sheet for a task. LaunchType 4 shows the accept texts, 3 shows the continue
     * texts, and any other value keeps the layout's own texts. Rejecting needs a note and at least
     * one image.
     */
    public void acceptTaskDialog(Activity activity, TasksList.ResultData mResultData, int LaunchType, Context mContext) {
        clearBitmapArray();
        totalDistance = null; // no distance is known for this task until it is measured
        // The network speed decides below whether an accept is also kept for a later sync.
        speedStatus = null;
        new SpeedTestHelper(activity).startSpeedTest(result -> speedStatus = result);

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps do not close the sheet. It closes only through the cancel
        // icon or a button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_accept_task);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView txtTaskName = dialog.findViewById(R.id.textView_task_name);

        TextView txtDesc = dialog.findViewById(R.id.textView_description);
        TextView txtCustName = dialog.findViewById(R.id.textView_cust_name);
        TextView txtCustAddr = dialog.findViewById(R.id.textView_cust_address);
        TextView txtLandmark = dialog.findViewById(R.id.textView_landmark);
        TextInputLayout rejeReasonLayout = dialog.findViewById(R.id.rejeReasonLayout);
        EditText edtRejectNote = dialog.findViewById(R.id.edtRejectNote);
        RelativeLayout lnlRespoCode = dialog.findViewById(R.id.lnlResponseCode);
        OtpView edtResponseCode = dialog.findViewById(R.id.responseCode);
        LinearLayout lnlRejectImgUpload = dialog.findViewById(R.id.lnlRejectImgUpload);
        rejImg1 = dialog.findViewById(R.id.rejImg1);
        rejImg2 = dialog.findViewById(R.id.rejImg2);
        rejImg3 = dialog.findViewById(R.id.rejImg3);

        TextView txtAcceptTitle = dialog.findViewById(R.id.textView_accept_title);
        ImageView imgPhone = dialog.findViewById(R.id.imageView_calll);
        ImageView img_amc = dialog.findViewById(R.id.imageView_amc);
        ImageView img_cancel = dialog.findViewById(R.id.imageView_cancel);
        ImageView img_locationpin = dialog.findViewById(R.id.imageView_location);

        try {

            tlat = mResultData.getLatitude();
            tlong = mResultData.getLongitude();

            // Distance is measured from the stored user location only when both task coordinates
            // are present. If parsing fails, totalDistance keeps whatever value it held before.
            if (tlat != null && tlong != null) {
                double fromlat = SharedPrefManager.getInstance(activity.getApplicationContext()).getUserLocation().getLatitude();
                double fromlong = SharedPrefManager.getInstance(activity.getApplicationContext()).getUserLocation().getLongitude();
                LatLng fromLatLng = new LatLng(fromlat, fromlong);
                double tolat = Double.parseDouble(mResultData.getLatitude());
                double tolong = Double.parseDouble(mResultData.getLongitude());
                // Measured off the main thread (the lookup waits for the directions reply).
                new Thread(() -> totalDistance = getKMBetweenTwoLocation(activity, fromLatLng, new LatLng(tolat, tolong))).start();
            } else {
                totalDistance = "0.00 km";
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // A non-zero response code shows the code entry field. A zero code hides it.
            if (mResultData.getResponseCode() != 0) {
                lnlRespoCode.setVisibility(View.VISIBLE);
            } else {
                lnlRespoCode.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // A null payment mode leaves the icon at the visibility set in the layout.
        if (mResultData.getPaymentMode() != null) {
            if (mResultData.getPaymentMode().equalsIgnoreCase("AMC")) {
                img_amc.setVisibility(View.VISIBLE);
            } else {
                img_amc.setVisibility(View.INVISIBLE);
            }
        }

        if (mResultData.getLocationDesc() != null && !mResultData.getLocationDesc().isEmpty()) {
            txtLandmark.setText(mResultData.getLocationDesc());
        } else {
            // The text is cleared explicitly so nothing is left showing from the layout.
            txtLandmark.setText("");
        }

        Button btnAccept = dialog.findViewById(R.id.button_accept);
        Button btnReject = dialog.findViewById(R.id.button_reject);
        txtTaskName.setText(mResultData.getName());

        // 4: accept a new task, 3: continue a started task
        if (LaunchType == 4) {

            txtAcceptTitle.setText(activity.getResources().getString(R.string.accept_task));
            btnAccept.setText(activity.getResources().getString(R.string.accept));

        } else if (LaunchType == 3) {

            txtAcceptTitle.setText(activity.getResources().getString(R.string.cont_task));
            btnAccept.setText(activity.getResources().getString(R.string.continue_task));
        }

        if (mResultData.getDescription() != null && !mResultData.getDescription().isEmpty()) {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(mResultData.getDescription());
        } else {
            txtDesc.setVisibility(View.GONE);
        }

        if (mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty()) {
            txtCustName.setText(mResultData.getCustomerName());
        } else {
            txtCustName.setText(activity.getString(R.string.na));
        }
        txtCustAddr.setText(mResultData.getFullAddress());

        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // A null flag throws here and the exception is swallowed, so the tap does
                    // nothing.
                    if ((SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True") || SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true"))
                            && mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                        TelCMI(activity, mResultData.getContactNo());
                    } else {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed. An empty or null number shows a message instead.
                        if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            String phone = "tel:" + mResultData.getContactNo();
                            intent.setData(Uri.parse(phone));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        img_locationpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavigation(activity);
            }
        });

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot passes its own tag to pickImage, so the result can be matched to image
                // 1, 2 or 3.
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });
        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Context context = v.getContext();
                    // A new handler is created on every tap, using the context of the tapped view.
                    databaseHandler = new DatabaseHandler(context);
                    getValidateTaskDetails(mResultData, activity, mContext, dialog, edtResponseCode);

                } catch (Exception e) {
                    e.getMessage();
                }

                // The sheet is dismissed even when validation throws, because the exception is
                // swallowed above.
                dialog.dismiss();

            }

        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is rebuilt on every press so that entries from an earlier attempt are
                // not sent again.
                imageDtlsArry = new ArrayList<>();

                // The reason and image fields are revealed before validation. On the first press
                // the note is still empty, so the press only shows the fields and the error.
                rejeReasonLayout.setVisibility(View.VISIBLE);
                lnlRejectImgUpload.setVisibility(View.VISIBLE);

                if (edtRejectNote.getText().toString().isEmpty()) {
                    edtRejectNote.setError(activity.getString(R.string.enter_reject_reason));
                } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                    Toast.makeText(activity, "At least One Image is mandatory to Reject the Task !!", Toast.LENGTH_LONG).show();

                } else {
                    try {
                        getValidateTaskDetailsForReject(mResultData, activity, mContext, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }

        });

        dialog.show();
    }

    /**
     * Shows a reject-only sheet for an inactive or older task. It uses the same rules as
     * accept-sheet rejection: a note and at least one image. The task is then sent straight to
     * proceedForReject.
     */
    public void rejectInactive_OldTaskAtFW(Activity activity, TasksList.ResultData mResultData, int LaunchType) {
        clearBitmapArray();
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject_inactive_older_task);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout lnlRejectImgUpload = dialog.findViewById(R.id.lnlRejectImgUpload);

        TextInputLayout rejeReasonLayout = dialog.findViewById(R.id.rejeReasonLayout);
        EditText edtRejectNote = dialog.findViewById(R.id.edtRejectNote);

        TextView txtTaskName = dialog.findViewById(R.id.textView_task_name);
        ImageView img_cancel = dialog.findViewById(R.id.imageView_cancel);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnReject = dialog.findViewById(R.id.button_reject);
        rejImg1 = dialog.findViewById(R.id.rejImg1);
        rejImg2 = dialog.findViewById(R.id.rejImg2);
        rejImg3 = dialog.findViewById(R.id.rejImg3);

        txtTaskName.setText(mResultData.getName());

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag decides which of the three image slots the picked image fills.
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });
        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The list is rebuilt on every press because proceedForReject appends to it.
                    // Without the reset, a second press would send the earlier images again.
                    imageDtlsArry = new ArrayList<>();

                    rejeReasonLayout.setVisibility(View.VISIBLE);
                    lnlRejectImgUpload.setVisibility(View.VISIBLE);

                    if (edtRejectNote.getText().toString().isEmpty()) {
                        edtRejectNote.setError(activity.getString(R.string.enter_reject_reason));
                    } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                        Toast.makeText(activity, "At least One Image is mandatory to Reject the Task !!", Toast.LENGTH_LONG).show();

                    } else {
                        proceedForReject(activity, mResultData, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends a rejection for the task. Each non-empty image path becomes one entry tagged with the
     * task id and the task's user id. Empty paths are skipped, so from the callers shown here 1 to
     * 3 entries are sent.
     */
    private void proceedForReject(Activity activity, TasksList.ResultData mTaskListData, String mRejImagePath1, String mRejImagePath2, String mRejImagePath3, EditText edtRejectNote, Dialog dialog) {
        try {

            ((HomeActivityNew) (activity)).mTaskListData = mTaskListData;

            UpdateTaskStatus mUpdateTaskStatusData = new UpdateTaskStatus();

            try {
                // An exception while building entries is swallowed. The status is still sent with
                // whatever entries were added before the failure.
                if (!mRejImagePath1.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath1);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
                if (!mRejImagePath2.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath2);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
                if (!mRejImagePath3.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath3);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
            } catch (Exception e) {
                e.getMessage();
            }

            //Reject  TaskStatus(2)
            mUpdateTaskStatusData.setTaskStatus(2);

            //Reject  TaskState(0)
            mUpdateTaskStatusData.setTaskState(0);

            // The note is read before it is cleared below, so the cleared field never reaches the
            // request.
            mUpdateTaskStatusData.setRejectedTaskNotes(edtRejectNote.getText().toString());

            //Rejected task, hence totalDistance = 0.0
            mUpdateTaskStatusData.setTotalDistance(0.0);

            //Current Task ID
            mUpdateTaskStatusData.setTaskId(mTaskListData.getId());

            //Current User ID
            mUpdateTaskStatusData.setUserId(mTaskListData.getUserId());

            try {
                // The remainder is always between 0 and Integer.MAX_VALUE - 1, so the int cast
                // never turns negative. For example, 5,000,000,000 % 2,147,483,647 = 705,032,706.
                mUpdateTaskStatusData.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
            } catch (Exception e) {
                e.getMessage();
            }
            mUpdateTaskStatusData.setTask_Rejected_Image_Dtls(imageDtlsArry);

            ((HomeActivityNew) activity).updateTaskStatus(mUpdateTaskStatusData);

            // The note is cleared after sending so that the same text is not shown or resent on
            // the next rejection.
            edtRejectNote.setText("");
            dialog.dismiss();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Accepts an inactive task once its date is reached. It checks date validity and the optional
     * response code, then sends status 3 through HomeActivityNew. Every exception is caught and
     * swallowed, so a failure ends silently.
     */
    private void proceedToAcceptTask(Activity mActivity, TasksList.ResultData mTaskListData, Dialog dialog, EditText inputResponseCode, Context context) {
        try {
            // Only a task with status id 4 whose status text equals InActive (case ignored) goes
            // through this flow. Any other task returns without a message.
            if (mTaskListData.getTaskStatusId() == 4 && mTaskListData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.InActive.name())) {
                int validity = isTaskDateValid(mTaskListData);
                FWLogger.logInfo(TAG,"validity : "+validity);
                // The results handled here are 999 (shown as a date format mismatch), 0 (dismiss
                // once GPS, internet and permission checks pass) and -1 (before the task date).
                // The day-count checks below still run after any of them.
                if (validity == 999) {
                    CommonFunction.showFailureMsg(mActivity.getString(R.string.date_format_mismatched), mActivity);
                } else if (validity == 0) {
                    if (verifyGPSAndInternetAndPermission(mActivity))
                        dialog.dismiss();
                } else if (validity == -1) {
                    CommonFunction.showFailureMsg(mActivity.getString(R.string.you_cant_accept_task_before_task_date), mActivity);
                }
                Date startDate = null, endDate = null;
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateCurr = dateFormat.format(date);
                // Keeps only the part before "T" of a date-time string such as
                // "yyyy-MM-ddTHH:mm:ss", so both dates parse to midnight and compare by day only.
                String[] taskDate = mTaskListData.getTaskDate().split("T");
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    startDate = myFormat.parse(taskDate[0]);
                    endDate = myFormat.parse(dateCurr);
                    // Whole days between the task date and today, sign dropped by Math.abs. For a
                    // task dated five days back this is 5*86400000/86400000 = 5, and a task five
                    // days ahead also gives 5. The compareTo checks after this are what tell past
                    // from future.
                    long difference_In_Days = (Math.abs(startDate.getTime() - endDate.getTime()) / (1000 * 60 * 60 * 24));

                    // A task more than three days in the past is rejected through
                    // rejectInactive_OldTaskAtFW with 4, and no accept is attempted.
                    if (difference_In_Days > 3 && startDate.compareTo(endDate) < 0) {//reject the task automatically.
                        getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                    } else {
                        int result = startDate.compareTo(endDate);
                        // A positive compare means the task date is after today, so accepting is
                        // refused whatever the day count is.
                        if (result > 0) {
                            CommonFunction.showFailureMsg("It's too Early to Accept the Task!", mActivity);
                        } else if (difference_In_Days == 0 || difference_In_Days == 1 || difference_In_Days == 2 || (difference_In_Days == 3 && startDate.compareTo(endDate) <= 0) || difference_In_Days > 3) {
                            ((HomeActivityNew) mActivity).mTaskListData = mTaskListData;
                            try {
                                if (mTaskListData.getResponseCode() != 0) {
                                    // An empty entry shows the prompt but does not return. The
                                    // parseInt just below then throws on "", the catch below
                                    // swallows it, and no update is built or sent.
                                    if (inputResponseCode.getText().toString().isEmpty())
                                        CommonFunction.showFailureMsg("Please Enter Response Code !!", mActivity);
                                    // Accept goes ahead only when the typed number equals the
                                    // task's response code. Non-numeric text throws and is
                                    // swallowed in the same way as an empty entry.
                                    if (mTaskListData.getResponseCode() == Integer.parseInt(inputResponseCode.getText().toString())) {
                                        //call update status API
                                        UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                                        // An accept is sent as status 3 and state 0, with empty
                                        // rejection notes.
                                        updateTaskStatus.setTaskStatus(3);
                                        updateTaskStatus.setTaskState(0);
                                        updateTaskStatus.setRejectedTaskNotes("");
                                        updateTaskStatus.setTaskId(mTaskListData.getId());
                                        updateTaskStatus.setUserId(mTaskListData.getUserId());
                                        try {
                                            // Keeps the first word of a text such as "1,234 km"
                                            // and strips commas to get 1234; "12.5 km" gives 12.5. A
                                            // null totalDistance ends in 0.0.
                                            String tempDistance = totalDistance.split(" ")[0];
                                            if (tempDistance.contains(",")) {
                                                tempDistance = tempDistance.replace(",", "");
                                                updateTaskStatus.setTotalDistance(Double.parseDouble(tempDistance));
                                            } else {
                                                updateTaskStatus.setTotalDistance(Double.parseDouble(totalDistance.split(" ")[0]));
                                            }
                                        } catch (Exception ex) {
                                            updateTaskStatus.setTotalDistance(0.0);
                                            ex.getMessage();
                                        }
                                        try {
                                            // The remainder keeps the value within 0..2147483646,
                                            // so the int cast cannot overflow. For example,
                                            // 4,294,967,300 ms gives 4,294,967,300 -
                                            // 2*2,147,483,647 = 6. The value wraps around, so it
                                            // is not a readable clock time.
                                            updateTaskStatus.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                                        } catch (Exception ex) {
                                            ex.getMessage();
                                        }
                                        // A null or weak speedStatus (anything but Excellent, Good
                                        // or Fair) first stores the accept locally through
                                        // insertAcceptTask1 with "0" and then sends it. Good
                                        // connections only send it.
                                        if (speedStatus == null) {
                                            databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                            ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                        } else if (speedStatus.equalsIgnoreCase("Excellent") ||
                                                speedStatus.equalsIgnoreCase("Good") ||
                                                speedStatus.equalsIgnoreCase("Fair")) {
                                            // Posts the status update to the UI thread; the same
                                            // branch in the no-response-code path calls it
                                            // directly.
                                            mActivity.runOnUiThread(() -> ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus));
                                        } else {
                                            databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                            ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                        }
                                    } else {
                                        CommonFunction.showFailureMsg("Please Enter Valid Response Code!!", mActivity);
                                    }
                                } else {
                                    //call update status API
                                    UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                                    updateTaskStatus.setTaskStatus(3);
                                    updateTaskStatus.setTaskState(0);
                                    updateTaskStatus.setRejectedTaskNotes("");
                                    updateTaskStatus.setTaskId(mTaskListData.getId());
                                    updateTaskStatus.setUserId(mTaskListData.getUserId());
                                    try {
                                        // Same distance parsing as the response-code path: "12.5 km"
                                        // gives 12.5, and "1,234 km" becomes 1234.0 once the commas
                                        // are stripped.
                                        String tempDistance = totalDistance.split(" ")[0];
                                        if (tempDistance.contains(",")) {
                                            tempDistance = tempDistance.replace(",", "");
                                            updateTaskStatus.setTotalDistance(Double.parseDouble(tempDistance));
                                        } else {
                                            updateTaskStatus.setTotalDistance(Double.parseDouble(totalDistance.split(" ")[0]));
                                        }
                                    } catch (Exception ex) {
                                        updateTaskStatus.setTotalDistance(0.0);
                                        ex.getMessage();
                                    }
                                    try {
                                        updateTaskStatus.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    if (speedStatus == null) {
                                        databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    } else if (speedStatus.equalsIgnoreCase("Excellent") ||
                                            speedStatus.equalsIgnoreCase("Good") ||
                                            speedStatus.equalsIgnoreCase("Fair")) {
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    } else {
                                        databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        } else if (difference_In_Days < 3 && startDate.compareTo(endDate) < 0) {
                            getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                        } else if (difference_In_Days >= 1) {
                            CommonFunction.showFailureMsg("It's too Early to Accept the Task!", mActivity);
                        } else if (difference_In_Days <= 1) {
                            getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Asks the server for the current copy of the task by user id, task id and new task id, and
     * only then runs the accept checks. With no network, only the no-connection dialog is shown.
     */
    protected void getValidateTaskDetails(TasksList.ResultData finalMTaskListData1, Activity mActivity, Context mContext, Dialog dialog, EditText inputResponseCode) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), finalMTaskListData1.getId(), finalMTaskListData1.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            // Only HTTP 200 is handled; the callback does nothing for other status
                            // codes.
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                // The body carries its own code. "200" means task data follows;
                                // "201" with "No Data Found." means the task no longer exists, so
                                // the dashboard is reloaded.
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {

                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        validateParam(mTaskListDTO, finalMTaskListData1, mActivity, dialog, inputResponseCode, mContext);
                                    }

                                } else {
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    /**
     * Compares the local task with the server copy field by field and overwrites each differing
     * local field with the server value. Any difference reloads the dashboard instead of
     * accepting, so an accept is never sent for stale data. A null DTO does nothing.
     */
    private void validateParam(TaskValidateDTO mTaskListValidateDTO, TasksList.ResultData mTaskListData, Activity mActivity, Dialog dialog, EditText inputResponseCode, Context context) {
        try {
            if (mTaskListValidateDTO != null) {
                if (mTaskListData.getId() != mTaskListValidateDTO.getResultData().getTaskId()) {
                    mTaskListData.setId(mTaskListValidateDTO.getResultData().getTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getUserId() != mTaskListValidateDTO.getResultData().getUserId()) {
                    mTaskListData.setUserId(mTaskListValidateDTO.getResultData().getUserId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getNewTaskId().equals(mTaskListValidateDTO.getResultData().getNewTaskId())) {
                    mTaskListData.setNewTaskId(mTaskListValidateDTO.getResultData().getNewTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getCustomerDetailsid() != mTaskListValidateDTO.getResultData().getCustomerDetailsId()) {
                    mTaskListData.setCustomerDetailsid(mTaskListValidateDTO.getResultData().getCustomerDetailsId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getLocationId() != mTaskListValidateDTO.getResultData().getLocationId()) {
                    mTaskListData.setLocationId(mTaskListValidateDTO.getResultData().getLocationId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getTaskDate().equals(mTaskListValidateDTO.getResultData().getTaskDate())) {
                    mTaskListData.setTaskDate(mTaskListValidateDTO.getResultData().getTaskDate());
                    isDataMismatch = true;
                }
                if (mTaskListData.getTaskStatusId() != mTaskListValidateDTO.getResultData().getTaskStatus()) {
                    mTaskListData.setTaskStatusId(mTaskListValidateDTO.getResultData().getTaskStatus());
                    isDataMismatch = true;
                }
                if (isDataMismatch) {
                    // Cleared before reloading because the flag is a field shared by the accept
                    // and reject checks. Left set, the next check would reload even when nothing
                    // differs.
                    isDataMismatch = false;
                    ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                } else {
                    proceedToAcceptTask(mActivity, mTaskListData, dialog, inputResponseCode, context);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Same field-by-field check as validateParam, but with no differences it continues to
     * proceedForReject with the three image strings and the note.
     */
    private void validateParamForReject(TaskValidateDTO mTaskListValidateDTO, TasksList.ResultData mTaskListData, Activity mActivity, String mRejBaseStringImg1, String mRejBaseStringImg2, String mRejBaseStringImg3, EditText edtRejectNote, Dialog dialog) {
        try {
            if (mTaskListValidateDTO != null) {
                if (mTaskListData.getId() != mTaskListValidateDTO.getResultData().getTaskId()) {
                    mTaskListData.setId(mTaskListValidateDTO.getResultData().getTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getUserId() != mTaskListValidateDTO.getResultData().getUserId()) {
                    mTaskListData.setUserId(mTaskListValidateDTO.getResultData().getUserId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getNewTaskId().equals(mTaskListValidateDTO.getResultData().getNewTaskId())) {
                    mTaskListData.setNewTaskId(mTaskListValidateDTO.getResultData().getNewTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getCustomerDetailsid() != mTaskListValidateDTO.getResultData().getCustomerDetailsId()) {
                    mTaskListData.setCustomerDetailsid(mTaskListValidateDTO.getResultData().getCustomerDetailsId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getLocationId() != mTaskListValidateDTO.getResultData().getLocationId()) {
                    mTaskListData.setLocationId(mTaskListValidateDTO.getResultData().getLocationId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getTaskDate().equals(mTaskListValidateDTO.getResultData().getTaskDate())) {
                    mTaskListData.setTaskDate(mTaskListValidateDTO.getResultData().getTaskDate());
                    isDataMismatch = true;
                }
                if (mTaskListData.getTaskStatusId() != mTaskListValidateDTO.getResultData().getTaskStatus()) {
                    mTaskListData.setTaskStatusId(mTaskListValidateDTO.getResultData().getTaskStatus());
                    isDataMismatch = true;
                }
                if (isDataMismatch) {
                    // Reset for the same reason as in validateParam: the flag outlives this call.
                    isDataMismatch = false;
                    ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                } else {
                    proceedForReject(mActivity, mTaskListData, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Reject counterpart of getValidateTaskDetails. Unlike the accept path, a non-"200" body code
     * also dismisses the dialog.
     */
    protected void getValidateTaskDetailsForReject(TasksList.ResultData finalMTaskListData1, Activity mActivity, Context mContext, String mRejBaseStringImg1, String mRejBaseStringImg2, String mRejBaseStringImg3, EditText edtRejectNote, Dialog dialog) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), finalMTaskListData1.getId(), finalMTaskListData1.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {
                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        validateParamForReject(mTaskListDTO, finalMTaskListData1, mActivity, mRejBaseStringImg1,mRejBaseStringImg2,mRejBaseStringImg3,edtRejectNote, dialog);
                                    }

                                } else {
                                    dialog.dismiss();
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    /**
     * Uses the same validate call, and either body code reloads the dashboard and closes the
     * dialog. The returned task data itself is not used.
     */
    protected void getRejectInactoveOldTask(TasksList.ResultData tasksList, Activity mActivity, Context mContext, Dialog dialog) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), tasksList.getId(), tasksList.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {
                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                        dialog.dismiss();
                                    }

                                } else {
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                    dialog.dismiss();
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    //rejection methods

    public void setRejectTaskImg1(Bitmap bitmap) {
        // Clears the placeholder background so it does not show around the chosen image.
        rejImg1.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        // The name is the current time in yyyyMMdd_HHmmss followed by "_RejTaskImg_.jpg". Two
        // images picked within the same second get the same name.
        imageFileName1 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, then Base64 with DEFAULT flags, which breaks the output into lines.
        // This string is what the reject flow passes on.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg1.setImageBitmap(bitmap);
    }

    /**
     * Same steps as setRejectTaskImg1, for the second slot.
     */
    public void setRejectTaskImg2(Bitmap bitmap) {
        rejImg2.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        imageFileName2 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg2 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg2.setImageBitmap(bitmap);
    }

    /**
     * Same steps as setRejectTaskImg1, for the third slot.
     */
    public void setRejectTaskImg3(Bitmap bitmap) {
        rejImg3.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        imageFileName3 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg3 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg3.setImageBitmap(bitmap);
    }

    /** Navigation to this task's place, not to the one of the last accept sheet. */
    public void startNavigation(Activity mActivity, TasksList.ResultData task) {
        tlat = task.getLatitude();
        tlong = task.getLongitude();
        startNavigation(mActivity);
    }

    public void startNavigation(Activity mActivity) {
        try {
            // The navigation intent and the browser fallback both use tlat/tlong. A null or
            // non-numeric tlat throws here and is swallowed below.
            Uri gmmIntentUri = Uri.parse("google.navigation:q="+ Double.valueOf(tlat)+","+Double.valueOf(tlong));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to the Google Maps app. When that app is missing, startActivity
            // throws ActivityNotFoundException and the web maps URL is tried instead.
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                mActivity.startActivity(mapIntent);
            } catch (ActivityNotFoundException ex) {
                try {
                    Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr="+tlat+","+tlong));
                    mActivity.startActivity(unrestrictedIntent);
                } catch (ActivityNotFoundException innerEx) {
                    // no maps application available
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * The caller must pass a non-empty list, because only element 0 is used and an empty list
     * throws at the first get(0). The activity must be a HomeActivityNew, since it is cast for the
     * FSR list and for saving.
     */
    public void startTaskSelfCreation(final Context mContext, final List<RoutineServiceCustomerListDTO.ResultData> mRoutineCustomerList, final Activity activity) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_accept_task_routine_service);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // This is stored before the search dialog is opened, because that dialog is built on
        // TaskDialogNew.this.mContext.
        this.mContext = mContext;
        final EditText editTextTaskName = (EditText) dialog.findViewById(R.id.taskCustName);
        final EditText editTextWages = (EditText) dialog.findViewById(R.id.edittext_task_wages);
        final TextInputLayout textInputWages = (TextInputLayout) dialog.findViewById(R.id.textInput_wages);
        final ImageView imageViewCall = (ImageView) dialog.findViewById(R.id.imageView_calll);
        final ImageView imageViewCancel = (ImageView) dialog.findViewById(R.id.imageView_cancel);
        final Button buttonAccept = (Button) dialog.findViewById(R.id.button_accept);
        final TextView spinRoutine = (TextView) dialog.findViewById(R.id.spin_routine);
        final TextView textViewCustName = (TextView) dialog.findViewById(R.id.textView_cust_name);
        final TextView textViewCustAddress = (TextView) dialog.findViewById(R.id.textView_cust_address);
        final TextView textViewCustLandmark = (TextView) dialog.findViewById(R.id.textView_landmark);

        final SegmentedGroup segmentedGroupRate = (SegmentedGroup) dialog.findViewById(R.id.segmentedGroupRate);
        final RadioButton radioButtonRate = (RadioButton) dialog.findViewById(R.id.radiobuttonRate);

        textViewCustName.setText(mRoutineCustomerList.get(0).getCustomerName());
        textViewCustAddress.setText(mRoutineCustomerList.get(0).getAddress());
        textViewCustLandmark.setText(mRoutineCustomerList.get(0).getDescription());

        // Enable or disable the wages field depending on the selected payment mode
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonAMC:
                        // AMC clears and disables the wages field, and accept then sends wages as
                        // 0.
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;

                    case R.id.radiobuttonRate:
                        editTextWages.setHint("");
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;
                }
            }
        });

        // The names are added in the same order as listOfFSRBind, and the picked name is mapped
        // back to its id by that list.
        final ArrayList mFSRBindList = new ArrayList<String>();
        final List listOfFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;

        for (FSRBindListDTO.ResultData mFsrbind : (List<FSRBindListDTO.ResultData>) listOfFSRBind) {
            mFSRBindList.add(mFsrbind.getFSRName());
        }
        spinRoutine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Dialog searchDialog = new Dialog(TaskDialogNew.this.mContext);
                searchDialog.setContentView(R.layout.dialog_searchable_spinner);
                // The size is in raw pixels, not dp.
                searchDialog.getWindow().setLayout(650, 800);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                searchDialog.show();

                EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mFSRBindList);
                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int mListSize = 0;
                        try {
                            for (mListSize = 0; mListSize < listOfFSRBind.size(); mListSize++) {
                                // The search box filters the adapter, so position indexes the
                                // filtered list and not listOfFSRBind. Matching goes by name
                                // instead, and every entry is checked, so if two FSRs share a name
                                // the last one's id wins.
                                if (adapter.getItem(position).equals(((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRName())) {
                                    fsrId = ((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRId();
                                    spinRoutine.setText(((FSRBindListDTO.ResultData) listOfFSRBind.get(mListSize)).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });

        imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any flag value other than "true" (in any letter case), or a missing number,
                    // takes the phone app branch with its null/empty check below. Otherwise the
                    // number goes to TelCMI.
                    if ((!SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true") && !SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True"))
                            || mRoutineCustomerList.get(0).getMobileNumber() == null || mRoutineCustomerList.get(0).getMobileNumber().isEmpty()) {
                        // A missing or empty number shows a failure message instead of dialing.
                        if (mRoutineCustomerList.get(0).getMobileNumber() != null && !mRoutineCustomerList.get(0).getMobileNumber().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mRoutineCustomerList.get(0).getMobileNumber()));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    } else {
                        TelCMI(activity, mRoutineCustomerList.get(0).getMobileNumber());
                    }
                } catch (Exception mEx) {
                    mEx.getMessage();
                }
            }
        });

        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTaskRoutineService.ResultData mAddTaskRoutineService = new AddTaskRoutineService.ResultData();
                mAddTaskRoutineService.setId(0);
                if (CommonFunction.isEmpty(editTextTaskName)) {
                    editTextTaskName.setError(activity.getString(R.string.please_enter_task_name));
                } else if (!CommonFunction.isEmpty(editTextTaskName) && Character.isWhitespace(editTextTaskName.getText().toString().charAt(0))
                        || editTextTaskName.getText().toString().trim().isEmpty()) {
                    editTextTaskName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else {

                    mAddTaskRoutineService.setName(editTextTaskName.getText().toString());
                    mAddTaskRoutineService.setDescription(textViewCustLandmark.getText().toString());
                    mAddTaskRoutineService.setTaskStatus(4);
                    mAddTaskRoutineService.setTaskType(1);
                    // The date part comes from today's local date, and the time of day is always
                    // sent as the literal T00:00:00.
                    mAddTaskRoutineService.setTaskDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00");
                    // The time field is the value from DateUtils.getPlusFifteenMins(), formatted
                    // as HH:mm:ss.
                    mAddTaskRoutineService.setTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins()));

                    mAddTaskRoutineService.setLocationId(0);
                    mAddTaskRoutineService.setCustomerName(textViewCustName.getText().toString());
                    mAddTaskRoutineService.setContactNo(mRoutineCustomerList.get(0).getMobileNumber());

                    // Rate mode needs a wage before anything is sent.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                        if (CommonFunction.isEmpty(editTextWages)) {
                            editTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        } else if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                            editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }

                    // If neither button is checked, the payment mode, its id and the wages are
                    // left unset.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                        mAddTaskRoutineService.setPaymentMode("Rate");
                        mAddTaskRoutineService.setPaymentModeId(2);
                        mAddTaskRoutineService.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));

                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        mAddTaskRoutineService.setPaymentMode("AMC");
                        mAddTaskRoutineService.setPaymentModeId(1);
                        mAddTaskRoutineService.setWagesPerHour(0);
                    }

                    mAddTaskRoutineService.setUserId(SharedPrefManager.getInstance(activity).getUserId());
                    mAddTaskRoutineService.setItemId(0);

                    mAddTaskRoutineService.setIsActive(true);
                    mAddTaskRoutineService.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    mAddTaskRoutineService.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                    mAddTaskRoutineService.setLocName(textViewCustAddress.getText().toString());
                    mAddTaskRoutineService.setLatitude("");
                    mAddTaskRoutineService.setLongitude("");
                    mAddTaskRoutineService.setLocDescription(textViewCustLandmark.getText().toString());
                    mAddTaskRoutineService.setAddress(textViewCustAddress.getText().toString());
                    mAddTaskRoutineService.setPinCode(mRoutineCustomerList.get(0).getPinCode());
                    mAddTaskRoutineService.setLocIsActive(true);
                    mAddTaskRoutineService.setIsSuccessful(true);
                    mAddTaskRoutineService.setIsModelError(true);
                    mAddTaskRoutineService.setItemQuantity(0);
                    mAddTaskRoutineService.setAMCServiceDetailsId(0);
                    mAddTaskRoutineService.setCustomerDetailsid(mRoutineCustomerList.get(0).getCustomerDetailsid());
                    mAddTaskRoutineService.setAudioFilePath("");
                    mAddTaskRoutineService.setNewAddedTaskId(0);
                    mAddTaskRoutineService.setBase64AudioString("");
                    mAddTaskRoutineService.setOnHoldTaskId(0);
                    mAddTaskRoutineService.setLeadId(0);
                    mAddTaskRoutineService.setQuotationId(0);
                    mAddTaskRoutineService.setBrandName("");
                    mAddTaskRoutineService.setModelNumber("");
                    // The placeholder text "Select FSR", or an empty label, means nothing was
                    // picked, so 0 is sent in place of a stale fsrId.
                    if (spinRoutine.getText().toString().equalsIgnoreCase("Select FSR") || spinRoutine.getText().toString().isEmpty()) {
                        mAddTaskRoutineService.setFSRId(0);
                    } else {
                        mAddTaskRoutineService.setFSRId(fsrId);
                    }

                    ((HomeActivityNew) activity).saveAddTaskRoutineService(mAddTaskRoutineService);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The fragment must be a CountdownTechFragmentNew. Each image view picks into its own slot, 1
     * to 3.
     */
    public void captureBeforeTaskPhotoDialog(final Activity activity, final TasksList.ResultData data, final Fragment fragment) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_before_task_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final Button buttonUpload = (Button) dialog.findViewById(R.id.button_upload);
        EditText editTextNote = (EditText) dialog.findViewById(R.id.editText_note);
        mImageViewBeforeTask = (ImageView) dialog.findViewById(R.id.imageView_before_task);
        mImageViewBeforeTask2 = (ImageView) dialog.findViewById(R.id.imageView_before_task2);
        mImageViewBeforeTask3 = (ImageView) dialog.findViewById(R.id.imageView_before_task3);

        mImageViewBeforeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage, 1, null);
            }
        });

        mImageViewBeforeTask2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage2, 2, null);
            }
        });

        mImageViewBeforeTask3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CountdownTechFragmentNew) fragment).pickImage(CountdownTechFragmentNew.mBeforeTaskImage3, 3, null);
            }
        });

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the three encoded images must be non-null before the task can
                // start.
                if (CountdownTechFragmentNew.mEncodedBaseString == null && CountdownTechFragmentNew.mEncodedBaseString4 == null && CountdownTechFragmentNew.mEncodedBaseString5 == null) {
                    CommonFunction.showFailureMsg("Please Add/Capture Image",activity);
                } else {
                    try {
                        ((CountdownTechFragmentNew) fragment).addPhotoBeforeTask(editTextNote.getText().toString());
                        ((CountdownTechFragmentNew) fragment).updatestatusfromTaskDialog();
                        ((CountdownTechFragmentNew) fragment).startTimer();
                        ((CountdownTechFragmentNew) fragment).mButtonStartTask.setText(activity.getResources().getString(R.string.end_task));
                        dialog.dismiss();
                        // The static images are cleared only after a full success, so the next
                        // before-task dialog starts empty.
                        CountdownTechFragmentNew.mEncodedBaseString = null;
                        CountdownTechFragmentNew.mEncodedBaseString4 = null;
                        CountdownTechFragmentNew.mEncodedBaseString5 = null;
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.getMessage();
                    }
                }
            }
        });
        dialog.show();
    }

    public void captureRejTaskPhotoDialog(final Activity activity, final TasksList.ResultData data) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This dialog can be cancelled, but a back press or outside touch does not run
        // clearBitmapArray. Picked images then stay set for the next rejection dialog on this
        // instance.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reject_task_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final Button buttonUpload = (Button) dialog.findViewById(R.id.button_upload);
        Button buttonCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final EditText editTextNote = (EditText) dialog.findViewById(R.id.editText_note);
        ImageView imageViewCancel = (ImageView) dialog.findViewById(R.id.imageView_cancel);
        rejImg1 = (ImageView) dialog.findViewById(R.id.rejImg1);
        rejImg2 = (ImageView) dialog.findViewById(R.id.rejImg2);
        rejImg3 = (ImageView) dialog.findViewById(R.id.rejImg3);

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });

        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });


        imageViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearBitmapArray();
                editTextNote.setText("");
                dialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearBitmapArray();
                dialog.dismiss();
            }
        });

        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The list is rebuilt on every tap, so pressing upload again does not
                    // duplicate image entries.
                    imageDtlsArry = new ArrayList<>();
                    // The checks run in order: a reject note is required first, then at least one
                    // image.
                    if (editTextNote.getText().toString().isEmpty()) {
                        editTextNote.setError(activity.getString(R.string.enter_reject_reason));
                    } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                        Toast.makeText(activity,"At least One Image is mandatory to Reject the Task !!",Toast.LENGTH_LONG).show();
                    } else {
                        ((HomeActivityNew) activity).mTaskListData = data;
                        final UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                        try {
                            // Only non-empty slots are added, in slot order 1 to 3. Each entry
                            // carries the task id and the task's user id as rejectedBy.
                            if(!mRejBaseStringImg1.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg1);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                            if(!mRejBaseStringImg2.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg2);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                            if(!mRejBaseStringImg3.isEmpty()) {
                                UpdateTaskStatus.Task_Rejected_Image_Dtls obj = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                                obj.setImagePath(mRejBaseStringImg3);
                                obj.setTaskId(data.getId());
                                obj.setRejectedBy(data.getUserId());
                                imageDtlsArry.add(obj);
                            }
                    }catch (Exception e){
                        e.getMessage();
                        }
                        updateTaskStatus.setTaskStatus(2);
                        updateTaskStatus.setTaskState(0);
                        updateTaskStatus.setRejectedTaskNotes(editTextNote.getText().toString());
                        updateTaskStatus.setTotalDistance(0.0);
                        updateTaskStatus.setTaskId(data.getId());
                        updateTaskStatus.setUserId(data.getUserId());
                        try {
                            // The time is milliseconds folded into int range, not a clock reading.
                            // For example, 1,700,000,000,000 % 2,147,483,647 = 1,340,435,223. The
                            // result is never negative while the clock is past the epoch.
                            updateTaskStatus.setTime ((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        updateTaskStatus.setTask_Rejected_Image_Dtls(imageDtlsArry);
                        ((HomeActivityNew) activity).updateTaskStatus(updateTaskStatus);
                        // The slots and note are cleared after the hand-off so the next rejection
                        // starts empty. imageDtlsArry is rebuilt on the next tap.
                        mRejBaseStringImg1 ="";
                        mRejBaseStringImg2 ="";
                        mRejBaseStringImg3 ="";
                        editTextNote.setText("");
                        dialog.dismiss();
                    }
                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        });
        dialog.show();
    }

    /**
     * This resets the three rejection image slots and the detail list.
     */
    private void clearBitmapArray() {
        mRejBaseStringImg1 = "";
        mRejBaseStringImg2 = "";
        mRejBaseStringImg3 = "";
        imageDtlsArry = new ArrayList<>();
    }

    /**
     * Each call replaces the stored list rather than adding to it.
     */
    @Override
    public void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> finalPostArray) {
        this.finalPostArray = finalPostArray;
    }

    @Override
    public void onReassignItemPostListener(ArrayList<TasksList.MultipleItemAssigned> reassignMultiItemList) {
        this.reassignMultiItemList = reassignMultiItemList;
    }

    /**
     * Builds the bottom-anchored on-hold dialog. It cannot be cancelled by tapping outside, so it
     * closes only through its buttons. Submitting needs a non-empty note (whitespace counts as
     * text) and at least one photo.
     */
    public void onHoldDialog(final Activity context, final Fragment fragment, final TasksList.ResultData mTaskListResultData, final FragmentManager fragmentManagerr) {

        final FWDialog onHoldDialog = new FWDialog(context, R.style.DialogSlideAnim);
        onHoldDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        onHoldDialog.setCancelable(false);
        onHoldDialog.setContentView(R.layout.dialog_on_hold);

        onHoldDialog.getWindow().setGravity(Gravity.BOTTOM);

        final Button updateStatus_onhold = (Button) onHoldDialog.findViewById(R.id.button_onhold);
        final ImageView button_cancel = (ImageView) onHoldDialog.findViewById(R.id.button_cancel);
        final Button btnReqItemfromTask = (Button) onHoldDialog.findViewById(R.id.btnReqItemfromTask);

        photo1 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo1);
        photo2 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo2);
        photo3 = (ImageView) onHoldDialog.findViewById(R.id.imageview_photo3);

        final EditText edtOnHoldNote = (EditText) onHoldDialog.findViewById(R.id.edittext_onhold_note);

        updateStatus_onhold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OnHoldNote = edtOnHoldNote.getText().toString();

                if (OnHoldNote.isEmpty()) {
                    edtOnHoldNote.setError("Please Enter the Reason!!");
                } else if (mEncodedBaseString1 == null && mEncodedBaseString2 == null && mEncodedBaseString3 == null) {
                    CommonFunction.showFailureMsg("At Least One Image is Mandatory to put task on hold !! ", context);
                } else {
                    updateTask(context, mTaskListResultData, OnHoldNote);

                    // The dialog closes as soon as the request is queued, without waiting for the
                    // server response.
                    onHoldDialog.dismiss();
                }
            }
        });

        btnReqItemfromTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    onHoldDialog.dismiss();

                    FragmentTransaction fragmentTransaction = fragmentManagerr.beginTransaction();

                    TaskRequestItems_FW taskRequestItems_fw = new TaskRequestItems_FW();

                    Bundle bundle = new Bundle();
                    bundle.putString("FRM_TSK_COUNTER_ON_HOLD", "COUNTER_STRIKE_ONHOLD");
                    bundle.putInt("TASK_ID", mTaskListResultData.getId());
                    bundle.putSerializable("TASK", mTaskListResultData);

                    taskRequestItems_fw.setArguments(bundle);

                    // add rather than replace, with a back-stack entry, so Back returns to the
                    // fragment underneath.
                    fragmentTransaction.add(R.id.home_fragment_container, taskRequestItems_fw, "ADD_FOC_FRAGMENT_TAG");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHoldDialog.dismiss();
            }
        });

        photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned flag is not checked; the picker opens straight after the check. The
                // context must be a HomeActivityNew or the cast throws.
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_1");
            }
        });

        photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_2");
            }
        });

        photo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission(context);
                ((HomeActivityNew) context).pickImage("fromOnHold_3");
            }
        });

        onHoldDialog.show();
    }

    /**
     * Clearing the background hides the placeholder behind the chosen image. If encoding throws,
     * the slot keeps its previous value and the image is not updated.
     */
    public void setonHoldTaskPhoto_1(Bitmap CurrentBitmap) {
        try {
            photo1.setBackground(null);

            mEncodedBaseString1 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString1);

            photo1.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void setonHoldTaskPhoto_2(Bitmap CurrentBitmap) {
        try {
            photo2.setBackground(null);

            mEncodedBaseString2 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString2);

            photo2.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void setonHoldTaskPhoto_3(Bitmap CurrentBitmap) {
        try {
            photo3.setBackground(null);

            mEncodedBaseString3 = ImageUtils.ConvertBitmapToString(CurrentBitmap);
            FWLogger.logInfo(TAG, "OnHoldTask_Base64 : " + mEncodedBaseString3);

            photo3.setImageBitmap(CurrentBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true if any listed permission is already granted. On API 33 and above one of the
     * three media permissions is enough, and otherwise camera or external-storage write is enough.
     * Missing permissions are requested with request code 1 on the passed activity.
     */
    private boolean checkCameraPermission(Activity context) {
        boolean isCameraPermissionGiven = false;

        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU) {
                int readImage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO);
                int readdImage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
                int readVideo_result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);

                if (readImage_result == PackageManager.PERMISSION_GRANTED || readdImage_result == PackageManager.PERMISSION_GRANTED || readVideo_result == PackageManager.PERMISSION_GRANTED) {
                    isCameraPermissionGiven = true;
                } else {
                    context.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                }
            }

            int camera_Image_result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int External_Storage_result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (camera_Image_result == PackageManager.PERMISSION_GRANTED || External_Storage_result == PackageManager.PERMISSION_GRANTED) {
                isCameraPermissionGiven = true;
            } else {
                context.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isCameraPermissionGiven;
    }

    /**
     * Checks run in order: internet, then permissions, then GPS. Only the first failing check
     * prompts the user. It returns true only when all pass, and in that case the location service
     * has already been started.
     */
    private boolean verifyGPSAndInternetAndPermission(Activity context) {
        boolean isAllConditionSuccess = false;
        boolean isInternet = ((HomeActivityNew) context).isInternetConnectionAvailable();
        if (isInternet) {
            FWLogger.logInfo(TAG, "isInternetConnectionAvailable ");
            boolean isAllPermissionEnable = ((HomeActivityNew) context).checkAllPermissionEnabled();
            if (isAllPermissionEnable) {
                FWLogger.logInfo(TAG, "checkAllPermissionEnabled ");
                boolean isGPSEnabled = ((HomeActivityNew) context).isGPSEnabled();
                if (isGPSEnabled) {
                    FWLogger.logInfo(TAG, "isGPSEnabled ");
                    isAllConditionSuccess = true;
                    //start service
                    ((HomeActivityNew) context).startRequestingLocationService();
                } else {
                    //GPS is not enable request to enable it
                    FWLogger.logInfo(TAG, "GPS is not enabled request to enable");
                    // This guard keeps a second GPS dialog from stacking on one already showing.
                    if (!com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog.isAlertDialogShowing) {
                        ServiceDialog.getInstance().showGPSEnableDialog((HomeActivityNew) context);
                    }
                }
            } else {
                //Permission is not enable request to enable it
                FWLogger.logInfo(TAG, "Permission is not enabled request to enable");
                ((HomeActivityNew) context).mListener = (HomeActivityNew) context;
                ((HomeActivityNew) context).requestToEnableAllPermission(((HomeActivityNew) context).mListener, "location permission");

            }
        } else {
            FWLogger.logInfo(TAG, "Internet Connection not Available ");
            //Internet Connection is not available show dialog
            ServiceDialog.getInstance().showRefreshInternetConnectionDialog((HomeActivityNew) context);
        }

        return isAllConditionSuccess;
    }

    /**
     * Returns -1, 0 or 1 from Date.compareTo (today against the task date), so a task dated after
     * today gives -1, today gives 0 and earlier gives 1. 999 can never come from compareTo, so it
     * safely marks a blank task date. Both sides are reparsed as yyyy-MM-dd, so the time of day is
     * dropped.
     */
    private int isTaskDateValid(TasksList.ResultData mTaskListResultData) {
        int diff = 999;
        if (!mTaskListResultData.getTaskDate().equalsIgnoreCase("")) {
            Date date2 = DateUtils.stringToDateFormatter(mTaskListResultData.getTaskDate(), "yyyy-MM-dd");

            String dateMillis = DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
            FWLogger.logInfo(TAG, "dateMillis : " + dateMillis);

            Date date = DateUtils.stringToDateFormatter(dateMillis, "yyyy-MM-dd");
            FWLogger.logInfo(TAG, "date : " + date);

            diff = date.compareTo(date2);
        } else {
            diff = 999;//case for task date blank
        }
        return diff;
    }

    /**
     * Each call yields a new timestamped .wav name and also stores it in audioFilePath.
     */
    private String getFilename() {
        String finalAudioFilePath = "";

        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioRecorder");

        if (!file.exists()) {
            file.mkdirs();
        }
        finalAudioFilePath = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".wav");
        audioFilePath = finalAudioFilePath;
        return (finalAudioFilePath);
    }

    /**
     * Always returns the same path inside AudioRecorder. FileOutputStream truncates it on open, so
     * a new recording overwrites the previous raw data.
     */
    private String getTempFilename() {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "AudioRecorder");
        if (!file.exists()) {
            file.mkdirs();
        }

        File tempFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "record_temp.raw");

        if (tempFile.exists())
            tempFile.delete();

        return (file.getAbsolutePath() + "/" + "record_temp.raw");
    }

    /**
     * Captures 44100 Hz stereo 16-bit PCM. bufferSize must already be set, since it sizes both the
     * recorder and the read buffer.
     */
    private void startRecording() {
        try {
            // The buffer is sized for these settings (the dialogs size it for 8 kHz mono).
            bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, this.bufferSize);
        } catch (Exception e) {
            e.getMessage();
        }

        if (this.recorder.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
        }

        // This must be set before the thread starts, or the write loop sees false and exits at
        // once.
        isRecording = true;

        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeAudioDataToFile();
            }
        }, "AudioRecorder Thread");

        recordingThread.start();
    }

    /**
     * Runs on the recording thread until isRecording turns false. If the temp file cannot be
     * opened, nothing is recorded. Only the bytes each read returns are written; errors write nothing.
     */
    private void writeAudioDataToFile() {
        byte data[] = new byte[bufferSize];
        String filename = getTempFilename();
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        int read;

        if (null != os) {
            while (isRecording) {
                read = recorder.read(data, 0, bufferSize);

                if (read > 0) {
                    try {
                        os.write(data, 0, read);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing isRecording ends the write loop on the recording thread, which is waited for, so
     * that it has closed the temp file and no longer reads the recorder. The recorder is released
     * and nulled so a later start builds a fresh one. The raw temp data is then wrapped as a WAV
     * and the temp file removed.
     */
    private void stopRecording() {
        if (null != recorder) {
            isRecording = false;

            if (recorder.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
                recorder.stop();
            }

            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            recorder.release();

            recorder = null;
            recordingThread = null;
        }

        FWLogger.logInfo(TAG, "getTempFilename() : " + getTempFilename());

        copyWaveFile(getTempFilename(), getFilename());
        deleteTempFile();

    }

    private void deleteTempFile() {
        File file = new File(getTempFilename());
        if (file.exists()) {
            file.delete();//delete temp data file from storage
        }
    }

    /**
     * Deletes each entry directly under AudioRecorder. A subdirectory that still has files in it
     * is not removed by File.delete.
     */
    private void deleteWavFilesFromPath() {
        try {
            File fileDir = mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

            File file = new File(fileDir + "/AudioRecorder");

            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    new File(file, children[i]).delete();
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The header values must match the capture settings in startRecording: 44100 Hz, 2 channels,
     * 16-bit. byteRate works out to 16 * 44100 * 2 / 8 = 176400 bytes per second. totalDataLen is
     * the RIFF chunk size, the raw PCM length plus 36, so 1,000,000 raw bytes give 1,000,036.
     */
    private void copyWaveFile(String inFilename, String outFilename) {
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen = 0;
        long totalDataLen = totalAudioLen + 36;
        long longSampleRate = 44100;
        int channels = 2;
        long byteRate = 16 * 44100 * channels / 8;

        byte[] data = new byte[bufferSize];

        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            totalAudioLen = in.getChannel().size();
            totalDataLen = totalAudioLen + 36;

            FWLogger.logInfo(TAG, "File size: " + totalDataLen);

            // This holds the raw temp path, which stopRecording deletes right after this method
            // returns.
            recFilePath = inFilename;

            new WriteWaveFileHeader(out, totalAudioLen, totalDataLen,
                    longSampleRate, channels, byteRate);

            int read;
            while ((read = in.read(data)) != -1) {
                out.write(data, 0, read);
            }

            // FileOutputStream does not buffer, so every byte written is already in the file when
            // it is read back here, before out is closed.
            audioData = encodeToBase64(outFilename);
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory and encodes it as one line with no line breaks (NO_WRAP).
     * The int cast limits this to files under 2 GB. Returns null on an I/O error.
     */
    private String encodeToBase64(String filePath) {
        try {
            File file = new File(filePath);
            byte[] b = new byte[(int) file.length()];

            FileInputStream fileInputStream = new FileInputStream(filePath);
            fileInputStream.read(b);
            fileInputStream.close();

            String s = Base64.encodeToString(b, Base64.NO_WRAP);

            return s;
        } catch (IOException e) {
            FWLogger.logInfo(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Sends the note and up to three Base64 photos, with Id 0 and status 5. Null photo slots are
     * sent as null. Only a 200 response with a body clears the photo slots, both here and in
     * CountdownTechFragmentNew, and reopens HomeActivityNew. Any other outcome only hides the
     * progress dialog and keeps the photos.
     */
    public void updateTask(final Activity context, final TasksList.ResultData updateTask, String onHoldNote) {

        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                CommonFunction.showProgressDialog(context);

                OnHoldTaskDetails onHoldTaskDetails = new OnHoldTaskDetails();
                onHoldTaskDetails.setId(0);
                onHoldTaskDetails.setTaskId(updateTask.getId());
                onHoldTaskDetails.setUserId(updateTask.getUserId());
                onHoldTaskDetails.setOnHoldNotes(onHoldNote);

                onHoldTaskDetails.setPick1(mEncodedBaseString1);
                onHoldTaskDetails.setPick2(mEncodedBaseString2);
                onHoldTaskDetails.setPick3(mEncodedBaseString3);

                onHoldTaskDetails.setCreatedBy(updateTask.getCreatedBy());
                onHoldTaskDetails.setCreatedDate(updateTask.getCreatedDate());
                onHoldTaskDetails.setUpdatedBy(updateTask.getUpdatedBy());
                onHoldTaskDetails.setUpdatedDate(updateTask.getUpdatedDate());
                onHoldTaskDetails.setTaskStatus(5);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<OnHoldTaskDetails> call = api.postOnHoldTaskStatus(onHoldTaskDetails, "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                call.enqueue(new Callback<OnHoldTaskDetails>() {
                    @Override
                    public void onResponse(Call<OnHoldTaskDetails> call, Response<OnHoldTaskDetails> response) {

                        try {
                            CommonFunction.hideProgressDialog(context);
                            if (response.code() == 200) {
                                OnHoldTaskDetails onHoldTaskDetails = response.body();

                                if (onHoldTaskDetails != null) {
                                    mEncodedBaseString1 = null;
                                    mEncodedBaseString2 = null;
                                    mEncodedBaseString3 = null;

                                    CountdownTechFragmentNew.mEncodedBaseString1 = null;
                                    CountdownTechFragmentNew.mEncodedBaseString2 = null;
                                    CountdownTechFragmentNew.mEncodedBaseString3 = null;

                                    CommonFunction.showSuccessMsg("Status Updated Successfully.", context);

                                    Intent intent = new Intent(context, HomeActivityNew.class);
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<OnHoldTaskDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
                        CommonFunction.hideProgressDialog(context);
                    }
                });
            } else {
                CommonFunction.hideProgressDialog(context);
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(context);
            FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
            e.getMessage();
        }
    }

    /**
     * Builds and shows the bottom add-task dialog. Prefills are applied in order: first quotation,
     * then AMC, then enquiry, so a later source overwrites an earlier one. Only the first entry of
     * mQuoteList is ever read. activity must be a HomeActivityNew, because it is cast for the user
     * lists, tag lists, permission check and saving.
     */
    public void addTaskFromQuoteDialog(Activity activity, ArrayList<String> itemNameList,
                                   ArrayList<String> userNameList, ArrayList<String> taskTagNameList,
                                   boolean onEnquiry, EnquiryList.ResultData enquiryObj, int adapterpostion,
                                   int amcServiceId, boolean onAMC, AMCDetails.ResultData amcObj,
                                   List<CustomerList.ResultData> customerList, List<QuotationDetailsDTO.ResultData> mQuoteList, int mQuoteID, int mCustDetailsID, Context mContextt) {
        resetPicks();

        // Not cancelable, so only the close icon, Cancel, or a successful Add closes it.
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_from_quote);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextInputLayout mTextInputDatePicker = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout mTextInputTimePicker = dialog.findViewById(R.id.textInput_time);
        TextInputLayout mTextInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        TextInputLayout inputTaskDesc = dialog.findViewById(R.id.textInput_task_description);
        TextInputLayout mTextInputWages = dialog.findViewById(R.id.textInput_wages);
        TextInputLayout mTextInputTaskAddress = dialog.findViewById(R.id.textInput_task_address);
        TextInputLayout mTextInputTaskAddressDesc = dialog.findViewById(R.id.textInput_address_desc);

        final RecyclerView recyclerViewItems = dialog.findViewById(R.id.recyclerView_item_list);
        // Must be set before the items adapter and layout manager below, which take mContext.
        mContext = activity;
        AutoCompleteTextView mAutoTextState = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView mAutoTextCity = dialog.findViewById(R.id.autoCity);
        EditText mEdtPinCode = dialog.findViewById(R.id.edtPincode);

        // One-element arrays let the anonymous click listener below write these flags, because
        // locals captured by an inner class must be effectively final. They start false and are
        // refreshed on every Add tap.
        boolean[] isStateEn = new boolean[1];
        boolean[] isCityEn = new boolean[1];
        boolean[] isPinCodeEn = new boolean[1];
        boolean[] isTagEn = new boolean[1];

        TextView mTxtHowToAdd = dialog.findViewById(R.id.textView_how_to_add);

        EditText mEditTextTaskTitle = dialog.findViewById(R.id.edittext_task_name);
        EditText mEditTextDatePicker = dialog.findViewById(R.id.edittext_date_picker);
        mEditTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        EditText editTextCustNumber = mEditTextCustNumber;
        EditText mEditTextTaskAddress = dialog.findViewById(R.id.edittext_task_address);
        EditText mEditTextTaskAddressDesc = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText mEditTextTaskDesc = dialog.findViewById(R.id.edittext_task_description);
        EditText mEditTextWages = dialog.findViewById(R.id.edittext_task_wages);
        EditText mEditTextTimePicker = dialog.findViewById(R.id.edittext_time);
        ImageView closeAddTask = dialog.findViewById(R.id.closeAddTask);
        ImageView imgPhoneBook = dialog.findViewById(R.id.imageView_phonebook);
        TextView technicians = dialog.findViewById(R.id.spin_technicians);
        TextView mTextSpinnerTag = dialog.findViewById(R.id.spin_tag);
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        Button add = dialog.findViewById(R.id.button_add);
        Button cancel = dialog.findViewById(R.id.button_cancel);

        getStateList(activity, mContextt, mAutoTextState, mAutoTextCity);

        // One blank row (id 0, quantity 0, empty name) so the items list starts with a single
        // editable entry.
        ArrayList<AddTask.MultipleItemAssigned> itemListHighLevel = new ArrayList<>();
        AddTask.MultipleItemAssigned uiModel = new AddTask.MultipleItemAssigned();
        uiModel.setItemId(0);
        uiModel.setItemQuantity(0);
        uiModel.setItemName("");
        itemListHighLevel.add(uiModel);

        mLayoutManager = new LinearLayoutManager(mContext);

        addItemsAdapter = new AddItemsAdapter(this, itemListHighLevel, mContext, itemNameList);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewItems.setLayoutManager(mLayoutManager);
        recyclerViewItems.setAdapter(addItemsAdapter);

        final SegmentedGroup segmentedGroupType = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linear_AddMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout linear_items = dialog.findViewById(R.id.items);
        LinearLayout lnlQuotation = dialog.findViewById(R.id.lnlQuotation);
        TextView mTextLblQuoteNameNum = dialog.findViewById(R.id.lblQuoteNameNum);

        final SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
        RadioButton radiobuttonRate = dialog.findViewById(R.id.radiobuttonRate);
        RadioButton radiobuttonAMC = dialog.findViewById(R.id.radiobuttonAMC);

        chronometer = dialog.findViewById(R.id.chronometer);
        recAudio = dialog.findViewById(R.id.recAudio);
        recAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        recAudioPlay = dialog.findViewById(R.id.imageView_play_audio);

        // Auto-stops recording after 31000 ms and ticks every 1000 ms. onTick logs whole seconds
        // left by integer division, so 30999 ms logs 30.
        chronometerTimer = new CounterForChronometer(31000, 1000);
        // Minimum buffer for 8000 Hz, mono, 16-bit PCM, computed once per dialog.
        bufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        recAudioStop.setEnabled(false);
        recAudioStop.setAlpha(0.5f);
        recAudioPlay.setEnabled(false);
        recAudioPlay.setAlpha(0.5f);

        AutoCompleteTextView autoCompleteCustName = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = autoCompleteCustName;
        autoCompleteCustName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));

        // Prefill the dialog from the quotation
        try{
            // An empty list leaves every field blank. The outer catch means a quote with no
            // customer or location stops the prefill at that point. The inner tries let a failed
            // state/city/pin fill leave the coordinate parse unaffected.
            if(mQuoteList.size() > 0){
                autoCompleteCustName.setText(mQuoteList.get(0).getCustomer().getCustomerName());
                editTextCustNumber.setText(mQuoteList.get(0).getCustomer().getMobileNumber());
                mEditTextTaskAddress.setText(mQuoteList.get(0).getCustomer().getLocationList().getAddress());
                mEditTextTaskAddressDesc.setText(mQuoteList.get(0).getCustomer().getLocationList().getDescription());
                mEditTextTaskTitle.setText(mQuoteList.get(0).getQuoteName());
                mTextLblQuoteNameNum.setText("#"+mQuoteList.get(0).getId() + " " +mQuoteList.get(0).getQuoteName());

                try{
                    mAutoTextState.setText(mQuoteList.get(0).getCustomer().getLocationList().getState());
                    mAutoTextCity.setText(mQuoteList.get(0).getCustomer().getLocationList().getCity());
                    mEdtPinCode.setText(mQuoteList.get(0).getCustomer().getLocationList().getPinCode());
                }catch(Exception ex){
                    ex.getMessage();
                }

                try{
                    // A missing or non-numeric value keeps the previous coordinates, which start
                    // at 0.0. Submit then refuses the task until an address is picked.
                    mTempLat = Double.parseDouble(mQuoteList.get(0).getCustomer().getLocationList().getLatitude());
                    mTempLong = Double.parseDouble(mQuoteList.get(0).getCustomer().getLocationList().getLongitude());
                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }

        // Picking a state loads that state's cities into the city field. The state's value is
        // passed as the key.
        mAutoTextState.setOnItemClickListener((parent, view, position, l) -> {

            StateDTO.ResultData state = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                getCityList(activity,mContextt, state.getValue(),mAutoTextCity);
            } catch (Exception e) {
                e.getMessage();
            }
        });

        final View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        };

        imgPhoneBook.setOnClickListener(mClickListener);

        mTxtHowToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(), YouTubeAddTaskActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The chosen customer is kept in customerObj. Its number, address, landmark, state, city,
        // pin and coordinates replace any prefilled values.
        autoCompleteCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName() +
                        " Number : " + customerList.get(position).getMobileNumber() +
                        " ID : " + customerList.get(position).getCustomerDetailsid() +
                        " Description : " + customerList.get(position).getDescription());

                customerObj = customerList.get(position);

                editTextCustNumber.setText(customerObj.getMobileNumber());
                mEditTextTaskAddress.setText(customerObj.getAddress());
                mEditTextTaskAddressDesc.setText(customerObj.getDescription());

                try {
                    mAutoTextState.setText(customerObj.getState());
                    mAutoTextCity.setText(customerObj.getCity());
                    mEdtPinCode.setText(customerObj.getPinCode());
                } catch (Exception e) {
                    e.getMessage();
                }

                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // Touching the scroll area drops focus from the text fields. Returning false lets the
        // scroll itself continue.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditTextTaskTitle.clearFocus();
                mEditTextTaskAddress.clearFocus();
                mEditTextTaskAddressDesc.clearFocus();
                return false;
            }
        });

        final SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        // The default time comes from DateUtils.getPlusFifteenMins and is formatted as 24-hour
        // HH:mm:ss.
        String currentTime = simpleTimeFormat.format(DateUtils.getPlusFifteenMins());
        mEditTextTimePicker.setError(null);
        mEditTextTimePicker.setText(currentTime);

        // Both pickers are enabled whatever the task type, so the enquiry branches that enable
        // them again change nothing.
        mTextInputTimePicker.setEnabled(true);
        mTextInputDatePicker.setEnabled(true);

        mEditTextTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(activity, mEditTextTimePicker);
            }
        });

        technicians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Searchable pop-up for picking a technician
                Dialog searchDialog = new Dialog(dialog.getContext());

                searchDialog.setContentView(R.layout.dialog_searchable_spinner_technician);

                // Fixed size of 800 by 1000 pixels. The transparent background lets the layout's
                // own shape show.
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                searchDialog.show();

                EditText editText = searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = searchDialog.findViewById(R.id.list_view);

                final ArrayAdapter arrayAdapterTech = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, userNameList);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                        try {
                            // The filtered list position j is turned back into a name through the
                            // adapter, then matched by first name. When two users share a first
                            // name, the first one in mUsersLists is always chosen. If no user
                            // matches, assignedUserId keeps its earlier value.
                            for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); i++) {
                                if (arrayAdapterTech.getItem(j).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                    assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();
                                    technicians.setText(assignedUserFirstName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });

        mTextSpinnerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searchable pop-up for picking a task tag
                Dialog searchDialog = new Dialog(dialog.getContext());

                searchDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);

                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                searchDialog.show();

                EditText editText = searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = searchDialog.findViewById(R.id.list_view);

                final ArrayAdapter arrayAdapterTaskTag = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, taskTagNameList);
                listView.setAdapter(arrayAdapterTaskTag);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTaskTag.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                        try {
                            // As with technicians, matching is by tag name, and the first tag with
                            // that name in mTagLists wins.
                            for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); i++) {
                                if (arrayAdapterTaskTag.getItem(j).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();
                                    mTextSpinnerTag.setText(assignedTaskTagName);
                                    break;
                                }
                            }
                        }catch(Exception e){
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });


        // When onAMC is true, amcObj and its product, customer and location DTOs must be non-null,
        // since this block has no try. A non-numeric latitude or longitude throws
        // NumberFormatException here.
        if (onAMC) {
            if (amcObj.getAMCName() != null) {
                mEditTextTaskTitle.setText(amcObj.getAMCName());
            }
            if (amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null) {
                autoCompleteCustName.setText(amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                autoCompleteCustName.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null) {
                String getMobileNo = amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() + "";
                editTextCustNumber.setText(getMobileNo);
                mTextInputCustomerNumber.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress() != null) {
                mEditTextTaskAddress.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress());
                mTextInputTaskAddress.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription() != null) {
                mEditTextTaskAddressDesc.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription());
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getName() != null) {
                mTempLocName = amcObj.getProductDetail().getCustomerLocationInfoDto().getName();

            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null) {
                mTempLat = Double.parseDouble(amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude());

            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null) {
                mTempLong = Double.parseDouble(amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude());
            }
        }
        if (onEnquiry) {
            if (enquiryObj != null) {
                if (enquiryObj.getServiceName() != null) {
                    mEditTextTaskTitle.setText(enquiryObj.getServiceName());
                }
                if (enquiryObj.getCustomerName() != null) {
                    autoCompleteCustName.setText(enquiryObj.getCustomerName());
                    autoCompleteCustName.setEnabled(false);
                }
                if (enquiryObj.getMobileNumber() != null) {
                    editTextCustNumber.setText(enquiryObj.getMobileNumber());
                    mTextInputCustomerNumber.setEnabled(false);
                }
                if (enquiryObj.getLocDescription() != null) {

                    mEditTextTaskAddressDesc.setText(enquiryObj.getLocDescription());
                    mTextInputTaskAddressDesc.setEnabled(false);
                }
                if (enquiryObj.getAddress() != null) {
                    mEditTextTaskAddress.setText(enquiryObj.getAddress());
                    mTextInputTaskAddress.setEnabled(false);
                }
                if (enquiryObj.getTechnicalProblem() != null) {
                    mEditTextTaskDesc.setText(enquiryObj.getTechnicalProblem());
                }
                // Type id 1 selects Urgent, 2 selects Today, and any other non-zero id selects
                // Other. An id of 0 leaves the group's default selection.
                if (enquiryObj.getTaskTypeId() != 0) {
                    if (enquiryObj.getTaskTypeId() == 1) {
                        segmentedGroupType.check(R.id.radiobuttonUrgent);
                    } else if (enquiryObj.getTaskTypeId() == 2) {
                        segmentedGroupType.check(R.id.radiobuttonToday);
                        mTextInputTimePicker.setEnabled(true);
                    } else {
                        segmentedGroupType.check(R.id.radiobuttonOther);
                        mTextInputDatePicker.setEnabled(true);
                        mTextInputTimePicker.setEnabled(true);
                    }
                }
                if (enquiryObj.getLatitude() != null) {
                    mTempLat = Double.parseDouble(enquiryObj.getLatitude());
                }
                if (enquiryObj.getLongitude() != null) {
                    mTempLong = Double.parseDouble(enquiryObj.getLongitude());
                }
                if (enquiryObj.getLocName() != null) {
                    mTempLocName = enquiryObj.getLocName();
                }
                if (enquiryObj.getPrefDate() != null) {
                    mEditTextDatePicker.setText(enquiryObj.getPrefDate());
                }
            }
        }
        getCurrentTimePlusOne(mEditTextDatePicker);


        // Each tab shows only its own section and hides the others. The customer tab shows the
        // name, number and phonebook icon.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonCustomer:
                        autoCompleteCustName.setVisibility(View.VISIBLE);
                        mTextInputCustomerNumber.setVisibility(View.VISIBLE);
                        imgPhoneBook.setVisibility(View.VISIBLE);
                        linear_items.setVisibility(View.GONE);
                        lnlQuotation.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        inputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonInstructions:
                        autoCompleteCustName.setVisibility(View.GONE);
                        mTextInputCustomerNumber.setVisibility(View.GONE);
                        imgPhoneBook.setVisibility(View.GONE);
                        linear_items.setVisibility(View.GONE);
                        lnlQuotation.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.VISIBLE);
                        inputTaskDesc.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobuttonItems:
                        autoCompleteCustName.setVisibility(View.GONE);
                        mTextInputCustomerNumber.setVisibility(View.GONE);
                        imgPhoneBook.setVisibility(View.GONE);
                        linear_items.setVisibility(View.VISIBLE);
                        lnlQuotation.setVisibility(View.GONE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        inputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonQuotation:
                        autoCompleteCustName.setVisibility(View.GONE);
                        mTextInputCustomerNumber.setVisibility(View.GONE);
                        imgPhoneBook.setVisibility(View.GONE);
                        linear_items.setVisibility(View.GONE);
                        lnlQuotation.setVisibility(View.VISIBLE);
                        linear_AddMoreDetails.setVisibility(View.GONE);
                        inputTaskDesc.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Rate is checked before wages are prefilled, so the amount field starts enabled.
        radiobuttonRate.setChecked(true);

        try {
            mTextInputWages.setHint(activity.getString(R.string.please_enter_amount));
            mTextInputWages.setEnabled(true);
            // Wages default to the first quote's grand total truncated to an int, so 1499.99
            // becomes 1499. With no quote the catch leaves the field empty.
            mEditTextWages.setText(String.valueOf((int) mQuoteList.get(0).getGrandTotalAmount()));
        }catch(Exception ex){
            ex.getMessage();
        }

        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonRate:
                        mEditTextWages.setHint("");
                        mTextInputWages.setEnabled(true);
                        try{
                            mEditTextWages.setText(String.valueOf((int) mQuoteList.get(0).getGrandTotalAmount()));
                        }catch(Exception ex){
                            ex.getMessage();
                        }
                        mTextInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;
                    // In AMC mode wages are cleared and disabled. Submit then skips the wage
                    // checks and sends payment mode id 1 with no wages.
                    case R.id.radiobuttonAMC:
                        mEditTextWages.setText("");
                        mTextInputWages.setEnabled(false);
                        mTextInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;
                }
            }
        });

        mEditTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(activity, mEditTextDatePicker);
            }
        });

        mEditTextTaskAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places is initialized on every tap. The picked Place is applied through
                // onDialogUpdate below.
                String apiKey = activity.getResources().getString(R.string.place_api_key);

                // Initialize the SDK
                Places.initialize(activity.getApplicationContext(), apiKey);

                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // Start the autocomplete intent; the result comes back to the activity with request code 23487
                Intent intentAdd = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(activity);
                activity.startActivityForResult(intentAdd, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The time is read once, so the future-date check and the saved task use the same
                // value.
                final String selectedTime = mEditTextTimePicker.getText().toString();

                try{
                    // Flags are re-read on every tap so changed settings apply. If reading fails,
                    // the values from the previous tap are kept (false at first).
                    isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                }catch (Exception e){
                    e.getMessage();
                }

                // Checks run in this order and only the first failing field gets an error on each
                // tap. State, city, pin and tag are required only when the matching
                // SharedPrefManager flag is on.
                if (isEmpty(mEditTextTaskTitle)) {

                    mEditTextTaskTitle.setError(activity.getString(R.string.please_enter_task_name));

                } else if (!isEmpty(mEditTextTaskTitle) && Character.isWhitespace(mEditTextTaskTitle.getText().toString().charAt(0)) || mEditTextTaskTitle.getText().toString().trim().isEmpty()) {
                    mEditTextTaskTitle.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (!isEmpty(autoCompleteCustName) && (Character.isWhitespace(autoCompleteCustName.getText().toString().charAt(0)) || (autoCompleteCustName.getText().toString().trim().isEmpty()))) {
                    autoCompleteCustName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (technicians.getText().toString().isEmpty()) {
                    technicians.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(mEditTextTaskAddress)) {
                    mEditTextTaskAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(mEditTextTaskAddressDesc)) {
                    mEditTextTaskAddressDesc.setError(activity.getString(R.string.please_enter_landmark));
                } else if (!isEmpty(mEditTextTaskAddressDesc) && (Character.isWhitespace(mEditTextTaskAddressDesc.getText().toString().charAt(0)) || (mEditTextTaskAddressDesc.getText().toString().trim().isEmpty()))) {
                    mEditTextTaskAddressDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (isEmpty(mEditTextDatePicker)) {
                    mEditTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                } else if (isEmpty(mEditTextTimePicker)) {
                    mEditTextTimePicker.setError(activity.getString(R.string.please_enter_time));
                } else if (!DateUtils.isFutureDate(mEditTextDatePicker.getText().toString(), selectedTime)) {
                    mEditTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    mEditTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if (!isEmpty(mEditTextTaskDesc) && (Character.isWhitespace(mEditTextTaskDesc.getText().toString().charAt(0)) || (mEditTextTaskDesc.getText().toString().trim().isEmpty()))) {
                    mEditTextTaskDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));

                } else if (mTempLat == 0.0 || mTempLong == 0.0) {
                    mEditTextTaskAddress.setError(activity.getString(R.string.please_enter_address));
                    CommonFunction.showFailureMsg(activity.getResources().getString(R.string.please_enter_address_correctly), activity);
                } else if (!autoCompleteCustName.getText().toString().isEmpty() && isEmpty(editTextCustNumber)) {
                    editTextCustNumber.setError(activity.getString(R.string.please_enter_cust_number));
                } else if (autoCompleteCustName.getText().toString().isEmpty() && !isEmpty(editTextCustNumber)) {
                    autoCompleteCustName.setError(activity.getString(R.string.please_enter_cust_name));

                } else if (isStateEn[0] && mAutoTextState.getText().toString().isEmpty()){
                    mAutoTextState.setError(activity.getString(R.string.please_select_state));
                }else if(isCityEn[0] && mAutoTextCity.getText().toString().isEmpty()){
                    mAutoTextCity.setError(activity.getString(R.string.please_select_city));
                }else if(isPinCodeEn[0] && mEdtPinCode.getText().toString().isEmpty()){
                    mEdtPinCode.setError(activity.getString(R.string.please_enter_pincode));
                }else if(isTagEn[0] && mTextSpinnerTag.getText().toString().isEmpty()){
                    mTextSpinnerTag.setError(activity.getString(R.string.please_enter_tag));
                } else {
                    if (!isEmpty(editTextCustNumber)) {
                        // A number made only of zeros, such as 0000000000, parses to 0 and is
                        // refused.
                        if (Long.valueOf(editTextCustNumber.getText().toString()) == 0) {
                            editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        }
                        // A true result means the number is rejected. For country details id 1
                        // that happens when the length is not exactly 10 digits, so 98765 fails.
                        // Other countries go through CommonFunction.isValidPhoneNRI.
                        if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1 ? isValidPhone(editTextCustNumber) : CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                            editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        }
                    }
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        if (isEmpty(mEditTextWages)) {
                            mEditTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        }
                        // A zero amount, including "00", is refused.
                        if (Integer.valueOf(mEditTextWages.getText().toString()) == 0) {
                            mEditTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }

                    AddTask.ResultData task = new AddTask.ResultData();

                    // The task type is the position of the checked button inside
                    // segmentedGroupType, and the task is sent with that value plus one. For
                    // example, the second button gives index 1 and type 2. If nothing is checked,
                    // findViewById(-1) yields null, indexOfChild returns -1, and the type sent is
                    // 0.
                    int selectedTaskType = segmentedGroupType.indexOfChild(dialog.findViewById(segmentedGroupType.getCheckedRadioButtonId()));
                    FWLogger.logInfo(TAG, "tasktype : " + selectedTaskType);

                    if (onEnquiry) {
                        task.setId(enquiryObj.getEnquiryId());
                    } else {
                        task.setId(0);
                    }

                    // A customer picked from suggestions supplies its id only while the name field
                    // is non-empty. Otherwise mCustDetailsID from the caller is used.
                    if(customerObj != null) {
                        if(!autoCompleteCustName.getText().toString().isEmpty()) {
                            task.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        }else{
                            task.setCustomerDetailsid(mCustDetailsID);
                        }
                    }else{
                        task.setCustomerDetailsid(mCustDetailsID);
                    }
                    task.setName(mEditTextTaskTitle.getText().toString());
                    task.setCustomerName(autoCompleteCustName.getText().toString());
                    task.setContactNo(editTextCustNumber.getText().toString());
                    task.setTaskStatus(4);
                    task.setTaskType(selectedTaskType + 1);

                    FWLogger.logInfo(TAG, String.valueOf(selectedTaskType));
                    task.setTaskDate(mEditTextDatePicker.getText().toString());
                    FWLogger.logInfo(TAG, "selectedTime " + selectedTime);
                    task.setTime(selectedTime);
                    FWLogger.logInfo(TAG, "selectedTime get " + task.getTime());
                    task.setLocationId(0);

                    // Rate sends payment mode id 2 together with the wage amount. AMC sends id 1
                    // and leaves wages unset.
                    if(segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        task.setPaymentMode("Rate");
                        task.setPaymentModeId(2);
                        task.setWagesPerHour(Integer.valueOf(mEditTextWages.getText().toString()));
                    }else if(segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC){
                        task.setPaymentMode("AMC");
                        task.setPaymentModeId(1);
                    }

                    task.setUserId(assignedUserId);
                    task.setTaskTagId(assignedTaskTagId);
                    task.setItemId(0);
                    task.setIsActive(true);

                    task.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    task.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                    // mTempLocName starts as an empty string, but a Place name can replace it, so
                    // it is checked for null.
                    if (mTempLocName != null) {
                        task.setLocName(mTempLocName);
                    }

                    if (mTempLat != 0.0 && mTempLong != 0.0) {
                        task.setLatitude(String.valueOf(mTempLat));
                        task.setLongitude(String.valueOf(mTempLong));
                    }


                    if (mEditTextTaskAddressDesc.getText().toString() != null) {
                        task.setLocDescription(mEditTextTaskAddressDesc.getText().toString());
                    }

                    if (mEditTextTaskAddress.getText().toString() != null) {
                        task.setAddress(mEditTextTaskAddress.getText().toString());
                    }

                    // The pin code taken from the coordinates is set first. It is then replaced by
                    // the pin code field's text further down, so the typed value always wins when
                    // that step succeeds.
                    if (mTempLong != 0.0 && mTempLat != 0.0) {
                        task.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                    }

                    task.setLocIsActive(true);
                    task.setIsSuccessful(true);
                    task.setIsModelError(true);

                    task.setDescription(mEditTextTaskDesc.getText().toString());
                    // The AMC service id is sent only when non-zero.
                    if (amcServiceId != 0) {
                        task.setAMCServiceDetailsId(amcServiceId);
                    }
                    // This must stay after the customer-id block above. For an enquiry it replaces
                    // whatever id that block chose, so the enquiry's own customer always wins.
                    if(onEnquiry){
                        task.setCustomerDetailsid(enquiryObj.getCustomerDetailsid());
                    }

                    try {

                        // Audio is sent only as the base64 string. An empty string is turned into
                        // null so no empty audio is sent.
                        if (audioData != null && !audioData.isEmpty()) {
                            task.setAudioFilePath("");
                            task.setBase64AudioString(audioData);
                        } else {
                            audioData = null;
                            task.setAudioFilePath("");
                        }

                        // Everything in this try after a failing step is skipped, including the
                        // on-hold and quotation ids. finalPostArray starts null and is only filled
                        // through the item listener callbacks.
                        try {
                            List<AddTask.MultipleItemAssigned> uiModel1 = new ArrayList<>();

                            for (int i = 0; i < finalPostArray.size(); i++) {
                                AddTask.MultipleItemAssigned uiModel2 = new AddTask.MultipleItemAssigned();
                                uiModel2.setItemId(finalPostArray.get(i).getItemId());
                                uiModel2.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                uiModel2.setItemName(finalPostArray.get(i).getItemName());

                                uiModel1.add(uiModel2);
                            }
                            task.setMultipleItemAssigned(uiModel1);
                            task.setOnHoldTaskId(0);
                            task.setQuotationId(mQuoteID);
                        }catch(Exception ex){
                            ex.getMessage();
                        }
                        try{
                            task.setState(mAutoTextState.getText().toString());
                            task.setCity(mAutoTextCity.getText().toString());
                            task.setPinCode(mEdtPinCode.getText().toString());
                        }catch (Exception ex){
                            ex.getMessage();
                        }

                        ((HomeActivityNew) activity).saveAddTask(task);
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    clearFileFromMem();

                    // Cleared so the next dialog does not start with this customer.
                    customerObj = null;
                    dialog.dismiss();
                }
            }

            private boolean isEmpty(EditText editText) {

                return TextUtils.isEmpty(editText.getText().toString());

            }

            // Returns true when the number is not 10 digits long, i.e. when it is invalid
            private boolean isValidPhone(EditText text) {
                return !(text.getText().toString().length() == 10);
            }
        });

        closeAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                audioFilePath = "";
                // isRecording is cleared before the recorder is released. stop() is called only on
                // an initialized AudioRecord, because stop() on an uninitialized one throws
                // IllegalStateException.
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                audioFilePath = "";
                // Same teardown as the close icon: release the recorder and drop the thread
                // reference before dismissing.
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });

        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... objects) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                // Only the first argument is read and it must be a Place. Applying it sets the
                // coordinates, which lets the 0.0 location check in Add pass.
                Place place = null;
                if (objects != null)
                    place = (Place) objects[0];
                if (place != null) {
                    mEditTextTaskAddress.setError(null);
                    mEditTextTaskAddressDesc.setError(null);

                    mEditTextTaskAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });

        // Because setCancelable(false) is set above, back presses and outside touches do not reach
        // this listener. dismiss() from the buttons does not call it either.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

        recAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recAudioStop.setEnabled(true);
                recAudioStop.setAlpha(1.0f);
                recAudio.setEnabled(false);
                recAudio.setAlpha(0.5f);
                recAudioPlay.setEnabled(false);
                recAudioPlay.setAlpha(0.5f);
                chronometerTimer.start();
                chronometer.setFormat("Time (%s)");
                // The chronometer base is reset on each recording, so the shown time restarts from
                // zero.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                startRecording();
            }
        });

        recAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recAudio.setEnabled(true);
                recAudio.setAlpha(1.0f);
                recAudioStop.setEnabled(false);
                recAudioStop.setAlpha(0.5f);
                recAudioPlay.setEnabled(true);
                recAudioPlay.setAlpha(1.0f);
                // The countdown is cancelled so its onFinish does not run stopRecording a second
                // time.
                chronometerTimer.cancel();
                chronometer.stop();
                stopRecording();
            }
        });

        recAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    FWLogger.logInfo(TAG, "getFilename() : " + audioFilePath);


                    if (((HomeActivityNew) activity).AudioPermission()) {

                        File audioFile = new File(audioFilePath);

                        if (audioFile.exists()) {

                            if (Build.VERSION.SDK_INT >= 24) {
                                Uri apkURI = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", audioFile);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                //Set flag to give temporary permission to external app to use your FileProvider
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(apkURI, "audio/*");
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);

                                Uri uri = Uri.fromFile(audioFile);
                                intent.setDataAndType(uri, "audio");
                                activity.startActivity(intent);
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("");
                            builder.setMessage("File does not exist");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.create().show();
                        }

                    } else {
                        ((HomeActivityNew) activity).AudioPermission();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.show();
    }

    /**
     * Shows the add-task dialog, prefilled from an AMC or an enquiry when the flags say so. The
     * activity must be a HomeActivityNew, since its lists and methods are cast and used
     * throughout. Saving goes through saveAddTask on that activity.
     */
    public void addTaskFromAMCDialog(Activity activity, ArrayList<String> mMaterialNameList, ArrayList<String> mUserFirstName, ArrayList<String> mTaskTagName,
                                     boolean isFromEnquiry, EnquiryList.ResultData enquiryObj, final int positionOfObject,
                                     int amcServicesID, boolean isFromAMC, AMCDetails.ResultData amcObj, final List<CustomerList.ResultData> customerList, int CustId) {
        resetPicks();

            final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_add_task_new);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextInputLayout textInputDate = dialog.findViewById(R.id.textInput_date_picker),
                    textInputTime = dialog.findViewById(R.id.textInput_time),
                    textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number),
                    textInputTaskDescription = dialog.findViewById(R.id.textInput_task_description),
                    textInputWages = dialog.findViewById(R.id.textInput_wages),
                    textInputAddress = dialog.findViewById(R.id.textInput_task_address),
                    textInputAddressDesc = dialog.findViewById(R.id.textInput_address_desc);
            RecyclerView recyclerView_item_list = dialog.findViewById(R.id.recyclerView_item_list);

            mContext = activity;

            TextView textView_how_to_add=dialog.findViewById(R.id.textView_how_to_add);

            final EditText editTextTaskTitle = dialog.findViewById(R.id.edittext_task_name),
                    editTextDatePicker = dialog.findViewById(R.id.edittext_date_picker),
                    editTextAddress = dialog.findViewById(R.id.edittext_task_address),
                    editTextLandmark = dialog.findViewById(R.id.edittext_task_address_desc),
                    editTextTaskDesc = dialog.findViewById(R.id.edittext_task_description),
                    editTextWages = dialog.findViewById(R.id.edittext_task_wages),
                    editTextTimePicker = dialog.findViewById(R.id.edittext_time),
                    editTextBrandName = dialog.findViewById(R.id.edittext_task_brand_desc);

            final ImageView closeDialog = dialog.findViewById(R.id.closeAddTask),
                    phonebook = dialog.findViewById(R.id.imageView_phonebook);

            final TextView spinTechnicians = dialog.findViewById(R.id.spin_technicians),
                    spinTags = dialog.findViewById(R.id.spin_tag),
                    spinQuote = dialog.findViewById(R.id.spin_quote),
                    spinTexView = dialog.findViewById(R.id.spinTexView);

            final ScrollView scrollView = dialog.findViewById(R.id.scroll_view);

            final Button btnAddTask = dialog.findViewById(R.id.button_add),
                    btnCancel = dialog.findViewById(R.id.button_cancel);

            // The item list starts with one blank entry (id 0, quantity 0, empty name), so the
            // item list opens with one row ready to fill in.
            final ArrayList<AddTask.MultipleItemAssigned> mListOfItems = new ArrayList<>();
            final AddTask.MultipleItemAssigned itemsAssigned2 = new AddTask.MultipleItemAssigned();
            itemsAssigned2.setItemId(0);
            itemsAssigned2.setItemQuantity(0);
            itemsAssigned2.setItemName("");
            mListOfItems.add(itemsAssigned2);
            mLayoutManager = new LinearLayoutManager(mContext);
            addItemsAdapter = new AddItemsAdapter(this, mListOfItems, mContext, mMaterialNameList);
            mLayoutManager = new LinearLayoutManager(mContext);
            recyclerView_item_list.setLayoutManager(mLayoutManager);
            recyclerView_item_list.setAdapter(addItemsAdapter);

            final SegmentedGroup segmentedGroup = dialog.findViewById(R.id.segmentedGroupType);
            final SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
            final LinearLayout balance = dialog.findViewById(R.id.linear_AddMoreDetails);
            final LinearLayout items = dialog.findViewById(R.id.items);
            final LinearLayout quotation = dialog.findViewById(R.id.quote);
            final LinearLayout FSR = dialog.findViewById(R.id.linear_FSR);
            final SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
            final RadioButton defaultBtn = dialog.findViewById(R.id.radiobuttonRate);
            final RadioButton btnAMC = dialog.findViewById(R.id.radiobuttonAMC);
            final RadioButton btnFSR = dialog.findViewById(R.id.radiobuttonFSR);

            chronometer = dialog.findViewById(R.id.chronometer);
            recAudio = dialog.findViewById(R.id.recAudio);
            recAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
            recAudioPlay = dialog.findViewById(R.id.imageView_play_audio);
            // The timer runs for 31 000 ms with 1 000 ms ticks, so recording stops by itself about
            // 31 s after it starts unless the stop button cancels the timer first.
            chronometerTimer = new CounterForChronometer(30000+1000, 1000);
            // The arguments are passed positionally as sample rate, channel configuration and
            // encoding. The result is kept in bufferSize for the recorder.
            bufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(.5f);
            recAudioPlay.setEnabled(false);
            recAudioPlay.setAlpha(.5f);
            final AutoCompleteTextView autoCompleteCustName = dialog.findViewById(R.id.autoComplete_cust_name);
            mAutoCompleteCustName = autoCompleteCustName;
            autoCompleteCustName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));

            final AutoCompleteTextView editTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
            mEditTextCustNumber = editTextCustNumber;
            editTextCustNumber.setAdapter(new CustomerNumberAdapter(activity, R.layout.customer_name_item, customerList));

            //ModelNumber Field Validation for null or Empty & adding data
            try {
                // Only customers with a model number that is not null, not empty and not "NA" go
                // into the asset-id list. Each one is copied into a new object, so the asset
                // adapter indexes tempCustomerList and not customerList.
                for (int i = 0; i < customerList.size(); i++) {
                    if (customerList.get(i).getModelNumber() != null &&
                            !customerList.get(i).getModelNumber().equals("") &&
                            !customerList.get(i).getModelNumber().equals("NA")) {
                        CustomerList.ResultData customerObj = new CustomerList.ResultData();
                        customerObj.setModelNumber(customerList.get(i).getModelNumber());
                        customerObj.setCustomerName(customerList.get(i).getCustomerName());
                        customerObj.setMobileNumber(customerList.get(i).getMobileNumber());
                        customerObj.setAddress(customerList.get(i).getAddress());
                        customerObj.setDescription(customerList.get(i).getDescription());
                        try {
                            customerObj.setLatitude(customerList.get(i).getLatitude());
                            customerObj.setLongitude(customerList.get(i).getLongitude());
                        }
                        catch (Exception e){
                            e.getMessage();
                            // If reading the coordinates fails, the copy gets the string "0.0".
                            // Selecting such a customer then leaves both coordinates at 0, and the
                            // submit check refuses the task until a place is picked.
                            customerObj.setLatitude("0.0");
                            customerObj.setLongitude("0.0");
                        }
                        customerObj.setLocationId(customerList.get(i).getLocationId());
                        customerObj.setCustomerDetailsid(customerList.get(i).getCustomerDetailsid());
                        customerObj.setBrandName(customerList.get(i).getBrandName());
                        tempCustomerList.add(customerObj);
                    }
                }
            }
            catch (Exception e){
                e.getMessage();
            }

            final AutoCompleteTextView mAutoCompleteCustAssetID = dialog.findViewById(R.id.edittext_task_model_desc);
            mAutoCompleteCustAssetID.setAdapter(new CustomerAssetIDAdapter(activity, R.layout.customer_name_item, tempCustomerList));

            /*
             * Phone Book button Redirect
             */

            phonebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivityNew) mContext).getContactDetailsIntentTask();
                }
            });

            textView_how_to_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent youTubeIntent = new Intent(mContext.getApplicationContext(), YouTubeAddTaskActivity.class);
                    mContext.startActivity(youTubeIntent);
                }
            });

            autoCompleteCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName()
                            + " Number : " + customerList.get(position).getMobileNumber()
                            + " ID : " + customerList.get(position).getCustomerDetailsid()
                            + " Description : " + customerList.get(position).getDescription());

                    // The position indexes customerList directly. A failed coordinate parse keeps
                    // whatever latitude and longitude were set before.
                    customerObj = customerList.get(position);
                    editTextCustNumber.setText(customerObj.getMobileNumber());
                    editTextAddress.setText(customerObj.getAddress());
                    editTextLandmark.setText(customerObj.getDescription());
                    editTextBrandName.setText(customerObj.getBrandName());
                    mAutoCompleteCustAssetID.setText(customerObj.getModelNumber());
                    try {
                        mTempLat = Double.parseDouble(customerObj.getLatitude());
                        mTempLong = Double.parseDouble(customerObj.getLongitude());
                    }catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            });

            editTextCustNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    customerObj = customerList.get(position);
                    autoCompleteCustName.setText(customerObj.getCustomerName());
                    editTextAddress.setText(customerObj.getAddress());
                    editTextLandmark.setText(customerObj.getDescription());
                    editTextBrandName.setText(customerObj.getBrandName());
                    mAutoCompleteCustAssetID.setText(customerObj.getModelNumber());
                    // Only the number picker stores locationID. Picking by name or by asset id
                    // leaves it unchanged.
                    locationID = customerObj.getLocationId();
                    try {
                        mTempLat = Double.parseDouble(customerObj.getLatitude());
                        mTempLong = Double.parseDouble(customerObj.getLongitude());
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            });

            mAutoCompleteCustAssetID.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes tempCustomerList, the filtered asset list, because that
                    // is the list behind this adapter.
                    customerObj = tempCustomerList.get(position);
                    autoCompleteCustName.setText(customerObj.getCustomerName());
                    editTextCustNumber.setText(customerObj.getMobileNumber());
                    editTextAddress.setText(customerObj.getAddress());
                    editTextLandmark.setText(customerObj.getDescription());
                    editTextBrandName.setText(customerObj.getBrandName());
                    try {
                        mTempLat = Double.parseDouble(customerObj.getLatitude());
                        mTempLong = Double.parseDouble(customerObj.getLongitude());
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            });

            /**
             * Clear the edittext focus when the user touches the scroll view
             */
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // while the three text fields lose focus.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    editTextTaskTitle.clearFocus();
                    editTextAddress.clearFocus();
                    editTextLandmark.clearFocus();
                    return false;
                }
            });
            // The time field defaults to the time DateUtils.getPlusFifteenMins() returns,
            // formatted as 24-hour HH:mm:ss in the device locale.
            final String timeString = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins());
            editTextTimePicker.setError(null);
            editTextTimePicker.setText(timeString);
            textInputTime.setEnabled(true);
            textInputDate.setEnabled(true);

            /**
             * Time Picker
             */
            editTextTimePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.timePicker(activity, editTextTimePicker);
                }
            });

            /**
             * Quote List Bind Code Integration
             */
            final ArrayList<String> mQuoteBindList = new ArrayList<>();
            List<QuoteBindListDTO.ResultData> listOfQutoeBind;
            listOfQutoeBind = ((HomeActivityNew) activity).mQuoteBindListResultData;
            for (QuoteBindListDTO.ResultData quoteListData : listOfQutoeBind) {
                mQuoteBindList.add(quoteListData.getQuoteName());
            }

            spinQuote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialogQuote = new Dialog(mContext);
                    dialogQuote.setContentView(R.layout.dialog_searchable_spinner_quote);
                    // Window sizes are in pixels, so the picker takes up a different share of the
                    // screen on different display densities.
                    dialogQuote.getWindow().setLayout(800, 1000);
                    dialogQuote.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogQuote.show();

                    EditText editText = dialogQuote.findViewById(R.id.edit_textSearch);
                    ListView listView = dialogQuote.findViewById(R.id.list_view);
                    final ArrayAdapter<String> arrayAdapterQuoteBindList = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mQuoteBindList);
                    listView.setAdapter(arrayAdapterQuoteBindList);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapterQuoteBindList.getFilter().filter(s);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                for (int i = 0; i < listOfQutoeBind.size(); i++) {
                                    // The picker lists names, and after filtering, a row's
                                    // position no longer matches an index in listOfQutoeBind. The
                                    // chosen name is therefore looked up again. There is no break,
                                    // so when names repeat, the last matching quote wins. The
                                    // quote name also overwrites the task title.
                                    if (arrayAdapterQuoteBindList.getItem(position).equals(listOfQutoeBind.get(i).getQuoteName())) {
                                        quoteId = listOfQutoeBind.get(i).getId();
                                        editTextTaskTitle.setText(listOfQutoeBind.get(i).getQuoteName());
                                        spinQuote.setText(listOfQutoeBind.get(i).getQuoteName());
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }

                            dialogQuote.dismiss();
                        }
                    });
                }
            });

            /**
             * FSR List Bind Code Integration
             */
            final ArrayList<String> mFSRBindList = new ArrayList<>();
            List<FSRBindListDTO.ResultData> listOfFSRBind;
            listOfFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;
            for (FSRBindListDTO.ResultData quoteListData : listOfFSRBind) {
                mFSRBindList.add(quoteListData.getFSRName());
            }

            spinTexView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialogFSR = new Dialog(mContext);
                    dialogFSR.setContentView(R.layout.dialog_searchable_spinner);
                    dialogFSR.getWindow().setLayout(650, 800);
                    dialogFSR.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogFSR.show();

                    EditText editText = dialogFSR.findViewById(R.id.edit_textSearch);
                    ListView listView = dialogFSR.findViewById(R.id.list_view);
                    final ArrayAdapter<String> arrayAdapterFSRBindList = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mFSRBindList);
                    listView.setAdapter(arrayAdapterFSRBindList);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapterFSRBindList.getFilter().filter(s);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                for (int i = 0; i < listOfFSRBind.size(); i++) {
                                    // Items are matched by name for the same filtering reason as
                                    // quotes. Without a break, the last FSR with a matching name
                                    // supplies fsrId.
                                    if (arrayAdapterFSRBindList.getItem(position).equals(listOfFSRBind.get(i).getFSRName())) {
                                        fsrId = listOfFSRBind.get(i).getFSRId();
                                        spinTexView.setText(listOfFSRBind.get(i).getFSRName());
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }

                            dialogFSR.dismiss();
                        }
                    });
                }
            });

            /**
             * Spinner Technicians dialog in Select Option to get selected Technician detail
             */

            spinTechnicians.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Built on the main dialog's context, while the quote and FSR pickers use
                    // mContext.
                    final Dialog dialog1 = new Dialog(dialog.getContext());
                    dialog1.setContentView(R.layout.dialog_searchable_spinner_technician);
                    dialog1.getWindow().setLayout(800, 1000);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.show();

                    EditText editText = dialog1.findViewById(R.id.edit_textSearch);
                    ListView listView = dialog1.findViewById(R.id.list_view);
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mUserFirstName);
                    listView.setAdapter(arrayAdapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                for (int i = 0; i < ((HomeActivityNew) activity).mUsersLists.size(); i++) {
                                    // Items are matched by first name, and the loop breaks on the
                                    // first match. Two users who share a first name always resolve
                                    // to the one listed first in mUsersLists.
                                    if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(i).getFirstName())) {
                                        assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(i).getId();
                                        assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(i).getFirstName();
                                        spinTechnicians.setText(assignedUserFirstName);
                                        break;
                                    }
                                }
                            }
                                catch (Exception e)
                            {
                                 e.getMessage();
                            }

                            dialog1.dismiss();
                        }
                    });
                }
            });

            /**
             * Spinner Task Tags DialogBox to get selected Tags from the list
             */

            spinTags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog2 = new Dialog(dialog.getContext());
                    dialog2.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                    dialog2.getWindow().setLayout(800, 1000);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog2.show();

                    EditText editText = dialog2.findViewById(R.id.edit_textSearch);
                    ListView listView = dialog2.findViewById(R.id.list_view);
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, mTaskTagName);
                    listView.setAdapter(arrayAdapter);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            arrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            try {
                                for (int i = 0; i < ((HomeActivityNew) activity).mTagLists.size(); i++) {
                                    // Items are matched by tag name, and the first tag in
                                    // mTagLists with that name is used.
                                    if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName())) {
                                        assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(i).getTaskTagName();
                                        spinTags.setText(assignedTaskTagName);
                                        break;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }

                            dialog2.dismiss();
                        }
                    });
                }
            });

            /*
             * Check if data is from AMC, Load and Set its Data
             */
            if (isFromAMC) {
                // The AMC prefill locks the customer name, number and address inputs so they keep
                // the AMC's values. Coordinates and location name are copied so the non-zero
                // location check can pass without a place pick.
                if (amcObj.getAMCName() != null) {
                    editTextTaskTitle.setText(amcObj.getAMCName());
                }
            }
            if (isFromAMC && amcObj.getProductDetail() != null) {
                if (amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null) {
                    autoCompleteCustName.setText(amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                    autoCompleteCustName.setEnabled(false);
                }
                if (amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null) {
                    editTextCustNumber.setText(amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() + "");

                    textInputCustomerNumber.setEnabled(false);
                }
                if (amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress() != null) {
                    editTextAddress.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress());
                    textInputAddress.setEnabled(false);
                }
                if (amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription() != null) {
                    editTextLandmark.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription());
                }

                if (amcObj.getProductDetail().getCustomerLocationInfoDto().getName() != null)
                    mTempLocName = amcObj.getProductDetail().getCustomerLocationInfoDto().getName();

                if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null)
                    mTempLat = Double.parseDouble(amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude());

                if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null)
                    mTempLong = Double.parseDouble(amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude());

            }

            /*
             * Check if data is from Enquiry, Load and Set its Data
             */
            if (isFromEnquiry) {
                if (enquiryObj != null) {
                    if (enquiryObj.getServiceName() != null) {
                        editTextTaskTitle.setText(enquiryObj.getServiceName());
                    }
                    if (enquiryObj.getCustomerName() != null) {
                        autoCompleteCustName.setText(enquiryObj.getCustomerName());
                        autoCompleteCustName.setEnabled(false);
                    }
                    if (enquiryObj.getMobileNumber() != null) {
                        editTextCustNumber.setText(enquiryObj.getMobileNumber());

                        textInputCustomerNumber.setEnabled(false);
                    }
                    if (enquiryObj.getLocDescription() != null) {
                        editTextLandmark.setText(enquiryObj.getLocDescription());
                        textInputAddressDesc.setEnabled(false);
                    }
                    if (enquiryObj.getAddress() != null) {
                        editTextAddress.setText(enquiryObj.getAddress());
                        textInputAddress.setEnabled(false);
                    }
                    if (enquiryObj.getTechnicalProblem() != null) {
                        editTextTaskDesc.setText(enquiryObj.getTechnicalProblem());
                    }
                    // A task type of 0 leaves the default selection. 1 checks Urgent, 2 checks
                    // Today, and any other non-zero value checks Other.
                    if (enquiryObj.getTaskTypeId() != 0) {
                        if (enquiryObj.getTaskTypeId() == 1) {
                            segmentedGroup.check(R.id.radiobuttonUrgent);
                        } else if (enquiryObj.getTaskTypeId() == 2) {
                            segmentedGroup.check(R.id.radiobuttonToday);
                            textInputTime.setEnabled(true);
                        } else {
                            segmentedGroup.check(R.id.radiobuttonOther);
                            textInputDate.setEnabled(true);
                            textInputTime.setEnabled(true);
                        }
                    }
                    if (enquiryObj.getLatitude() != null)
                        mTempLat = Double.parseDouble(enquiryObj.getLatitude());
                    if (enquiryObj.getLongitude() != null)
                        mTempLong = Double.parseDouble(enquiryObj.getLongitude());
                    if (enquiryObj.getLocName() != null)
                        mTempLocName = enquiryObj.getLocName();
                    if (enquiryObj.getPrefDate() != null)
                        editTextDatePicker.setText(enquiryObj.getPrefDate());
                }
            }

            getCurrentTimePlusOne(editTextDatePicker);

            segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Each tab shows exactly one of the items, FSR, instructions or quotation
                    // sections, or the customer fields. The customer name, number and phonebook
                    // are visible only on the Customer tab, and the task description only on
                    // Instructions.
                    switch (checkedId) {
                        case R.id.radiobuttonItems:
                            autoCompleteCustName.setVisibility(View.GONE);
                            textInputCustomerNumber.setVisibility(View.GONE);
                            phonebook.setVisibility(View.GONE);
                            items.setVisibility(View.VISIBLE);
                            balance.setVisibility(View.GONE);
                            quotation.setVisibility(View.GONE);
                            FSR.setVisibility(View.GONE);
                            textInputTaskDescription.setVisibility(View.GONE);
                            break;
                        case R.id.radiobuttonFSR:
                            autoCompleteCustName.setVisibility(View.GONE);
                            textInputCustomerNumber.setVisibility(View.GONE);
                            phonebook.setVisibility(View.GONE);
                            items.setVisibility(View.GONE);
                            balance.setVisibility(View.GONE);
                            quotation.setVisibility(View.GONE);
                            FSR.setVisibility(View.VISIBLE);
                            textInputTaskDescription.setVisibility(View.GONE);
                            break;
                        case R.id.radiobuttonInstructions:
                            autoCompleteCustName.setVisibility(View.GONE);
                            textInputCustomerNumber.setVisibility(View.GONE);
                            phonebook.setVisibility(View.GONE);
                            items.setVisibility(View.GONE);
                            balance.setVisibility(View.VISIBLE);
                            quotation.setVisibility(View.GONE);
                            FSR.setVisibility(View.GONE);
                            textInputTaskDescription.setVisibility(View.VISIBLE);
                            break;
                        case R.id.radiobuttonQuotation:
                            autoCompleteCustName.setVisibility(View.GONE);
                            textInputCustomerNumber.setVisibility(View.GONE);
                            phonebook.setVisibility(View.GONE);
                            items.setVisibility(View.GONE);
                            balance.setVisibility(View.GONE);
                            quotation.setVisibility(View.VISIBLE);
                            FSR.setVisibility(View.GONE);
                            textInputTaskDescription.setVisibility(View.GONE);
                            break;
                        case R.id.radiobuttonCustomer:
                            autoCompleteCustName.setVisibility(View.VISIBLE);
                            textInputCustomerNumber.setVisibility(View.VISIBLE);
                            phonebook.setVisibility(View.VISIBLE);
                            items.setVisibility(View.GONE);
                            balance.setVisibility(View.GONE);
                            quotation.setVisibility(View.GONE);
                            FSR.setVisibility(View.GONE);
                            textInputTaskDescription.setVisibility(View.GONE);
                            break;
                    }
                }
            });

            // AMC tasks cannot be switched to Rate mode once they are opened from an AMC.
            if (isFromAMC)
                defaultBtn.setClickable(false);

            segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.radiobuttonRate:
                            editTextWages.setHint("");
                            textInputWages.setEnabled(true);
                            textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                            break;

                        // Switching to AMC clears any wage already typed, so a stale amount is not
                        // shown while the field is disabled.
                        case R.id.radiobuttonAMC:
                            editTextWages.setText("");
                            textInputWages.setEnabled(false);
                            textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                            break;
                    }
                }
            });

            editTextDatePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.datePicker(activity, editTextDatePicker);
                }
            });

            /*
            *  Places API Dialog show
            */
            editTextAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Places is initialised again on every tap. The requested fields (id, name,
                    // coordinates, address) are the ones onDialogUpdate reads.
                    Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                    activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
                }
            });

            btnAddTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String time = editTextTimePicker.getText().toString();
                    // The checks run in order, and the first one that fails sets its error and
                    // ends the click. Only one error appears per tap, and nothing is saved until
                    // every check passes.
                    if (isEmpty(editTextTaskTitle)) {
                        editTextTaskTitle.setError(activity.getString(R.string.please_enter_task_name));
                    } else if (!isEmpty(editTextTaskTitle) && Character.isWhitespace(editTextTaskTitle.getText().toString().charAt(0)) || editTextTaskTitle.getText().toString().trim().isEmpty()) {
                        editTextTaskTitle.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    } else if (!isEmpty(autoCompleteCustName) && (Character.isWhitespace(autoCompleteCustName.getText().toString().charAt(0)) ||
                            autoCompleteCustName.getText().toString().trim().isEmpty()))
                    {
                        autoCompleteCustName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    }
                    else if (spinTechnicians.getText().toString().isEmpty()) {
                        spinTechnicians.setError(activity.getString(R.string.please_select_option));
                    } else if (isEmpty(editTextAddress)) {
                        editTextAddress.setError(activity.getString(R.string.please_enter_address));
                    } else if (isEmpty(editTextLandmark)) {
                        editTextLandmark.setError(activity.getString(R.string.please_enter_landmark));
                    } else if (!isEmpty(editTextLandmark) && (Character.isWhitespace(editTextLandmark.getText().toString().charAt(0)) || editTextLandmark.getText().toString().trim().isEmpty())) {
                        editTextLandmark.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    } else if (isEmpty(editTextDatePicker)) {
                        editTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                    } else if (isEmpty(editTextTimePicker)) {
                        editTextTimePicker.setError(activity.getString(R.string.please_enter_time));
                    } else if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), time)) {
                        editTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                        editTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    } else if (!isEmpty(editTextTaskDesc) && (Character.isWhitespace(editTextTaskDesc.getText().toString().charAt(0))
                            || editTextTaskDesc.getText().toString().trim().isEmpty())) {
                        editTextTaskDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    }
                    else if (!(mTempLat != 0.0 && mTempLong != 0.0)) {
                        editTextAddress.setError(activity.getString(R.string.please_enter_address));
                        CommonFunction.showFailureMsg(activity.getResources().getString(R.string.please_enter_address_correctly), activity);
                    }
                    else if (!autoCompleteCustName.getText().toString().isEmpty() &&
                            editTextCustNumber.getText().toString().isEmpty()) {
                        // Customer name and number must be given together or left out together. A
                        // number alone, or a name alone, is refused.
                        editTextCustNumber.setError(activity.getString(R.string.please_enter_cust_number));
                    }
                    else if (autoCompleteCustName.getText().toString().isEmpty() &&
                            !editTextCustNumber.getText().toString().isEmpty()){
                        autoCompleteCustName.setError(activity.getString(R.string.please_enter_cust_name));
                    }
                    else {
                        // The number is optional. Its format is only checked when something has
                        // been entered.
                        if (!isEmpty(editTextCustNumber))
                        {
                            // Rejects a number made only of zeros, e.g. "0000000000" parses to 0.
                            // Long.valueOf throws on any non-digit text, and nothing in this
                            // handler catches it.
                            if(Long.valueOf(editTextCustNumber.getText().toString()) != 0) {
                                // Country details id 1 requires exactly 10 characters. Every other
                                // country is checked by CommonFunction.isValidPhoneNRI. Both
                                // checks return true for a number that should be refused.
                                if(SharedPrefManager.getInstance(activity).getCountryDetailsID()==1){
                                    if (isValidPhone(editTextCustNumber)){
                                        editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                        return;
                                    }
                                }else{
                                    if (CommonFunction.isValidPhoneNRI(editTextCustNumber)){
                                        editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                        return;
                                    }
                                }
                            }
                            else {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        }

                        // The wage checks apply only in Rate mode. AMC mode clears and disables
                        // the field, so it skips these checks.
                        if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                            if (isEmpty(editTextWages)) {
                                editTextWages.setError(activity.getString(R.string.please_enter_rate));
                                return;
                            }
                            // Integer.valueOf rejects values beyond int range and non-digit text
                            // by throwing. "0" and "000" both parse to 0 and are refused.
                            if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                                editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                                return;
                            }
                        }

                        final AddTask.ResultData addTaskObj = new AddTask.ResultData();
                        // The task type is the checked button's position inside segmentedGroup,
                        // not its id. The first button gives 0, which becomes type 1 below. If no
                        // button is checked, getCheckedRadioButtonId() returns -1, findViewById
                        // finds no view, and indexOfChild returns -1, so the type sent is 0.
                        // Reordering the buttons in the layout changes the numbers sent.
                        final int taskType = segmentedGroup.indexOfChild(dialog.findViewById(segmentedGroup.getCheckedRadioButtonId()));
                        FWLogger.logInfo(TAG, "tasktype : " + taskType);

                        if (isFromEnquiry) {
                            addTaskObj.setId(enquiryObj.getEnquiryId());
                        } else {
                            addTaskObj.setId(0);
                        }
                        // A customer id is taken only when a customer was picked and the name
                        // field still has text. Clearing the name after picking sends 0 here.
                        if(customerObj!=null && !autoCompleteCustName.getText().toString().isEmpty()) {
                            addTaskObj.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        } else {
                            addTaskObj.setCustomerDetailsid(0);
                        }
                        addTaskObj.setName(editTextTaskTitle.getText().toString());
                        addTaskObj.setCustomerName(autoCompleteCustName.getText().toString());
                        addTaskObj.setContactNo(editTextCustNumber.getText().toString());
                        addTaskObj.setTaskStatus(4);
                        // Adds one to the zero-based child index, so the first button sends 1 and
                        // the second sends 2. The enquiry prefill maps ids 1 and 2 back to the
                        // Urgent and Today buttons, so both directions only agree while those
                        // buttons keep that order in the group.
                        addTaskObj.setTaskType(taskType + 1);
                        addTaskObj.setBrandName(editTextBrandName.getText().toString());
                        addTaskObj.setModelNumber(mAutoCompleteCustAssetID.getText().toString());
                        FWLogger.logInfo(TAG,String.valueOf(taskType));
                        addTaskObj.setTaskDate(editTextDatePicker.getText().toString());
                        FWLogger.logInfo(TAG, "selectedTime " + time);
                        addTaskObj.setTime(time);
                        FWLogger.logInfo(TAG, "selectedTime get " + addTaskObj.getTime());
                        addTaskObj.setLocationId(0);
                        // With no customer picked, the task is for CustId. For enquiries it is
                        // replaced further down with the enquiry's own customer id.
                        if (customerObj == null || autoCompleteCustName.getText().toString().isEmpty())
                            addTaskObj.setCustomerDetailsid(CustId);
                        // Rate sends payment mode id 2 together with the wage. AMC sends id 1 and
                        // no wage. If neither button is checked, no payment mode is set at all.
                        if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                            addTaskObj.setPaymentMode("Rate");
                            addTaskObj.setPaymentModeId(2);
                            addTaskObj.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));
                        } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                            addTaskObj.setPaymentMode("AMC");
                            addTaskObj.setPaymentModeId(1);
                        }
                        addTaskObj.setUserId(assignedUserId);
                        addTaskObj.setTaskTagId(assignedTaskTagId);
                        addTaskObj.setItemId(0);
                        addTaskObj.setIsActive(true);
                        addTaskObj.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                        addTaskObj.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                        //Location details from the Places API or the customer list

                        if (mTempLocName != null) {
                            addTaskObj.setLocName(mTempLocName);
                        }
                        if (mTempLat != 0.0) {
                            addTaskObj.setLatitude(String.valueOf(mTempLat));
                        }
                        if (mTempLong != 0.0) {
                            addTaskObj.setLongitude(String.valueOf(mTempLong));
                        }
                        if (editTextLandmark.getText().toString() != null) {
                            addTaskObj.setLocDescription(editTextLandmark.getText().toString());
                        }
                        if (editTextAddress.getText().toString() != null) {
                            addTaskObj.setAddress(editTextAddress.getText().toString());
                        }
                        // The pin code lookup runs only with both coordinates non-zero. The
                        // earlier location check already guarantees this on every path that
                        // reaches this point.
                        if (mTempLong != 0.0 && mTempLat != 0.0) {
                            addTaskObj.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                        }

                        addTaskObj.setLocIsActive(true);
                        addTaskObj.setIsSuccessful(true);
                        addTaskObj.setIsModelError(true);
                        addTaskObj.setDescription(editTextTaskDesc.getText().toString());
                        // The AMC service id is sent only when non-zero, so a value of 0 means the
                        // task is not linked to an AMC service.
                        if (amcServicesID != 0) {
                            addTaskObj.setAMCServiceDetailsId(amcServicesID);
                        }
                        // Runs after the CustId assignment, so for enquiry tasks the enquiry's
                        // customer id is the one that is kept.
                        if (isFromEnquiry) {
                            addTaskObj.setCustomerDetailsid(enquiryObj.getCustomerDetailsid());
                        }

                        try {
                            // An empty recording is normalised to null, so only non-empty audio
                            // data is attached. The file path is always sent empty, and the audio
                            // travels only as the base64 string.
                            if (audioData != null && !audioData.isEmpty())
                            {
                                addTaskObj.setAudioFilePath("");
                                addTaskObj.setBase64AudioString(audioData);
                            }
                            else {
                                audioData = null;
                                addTaskObj.setAudioFilePath("");
                            }
                            try {
                                ArrayList<AddTask.MultipleItemAssigned> mList = new ArrayList<>();
                                // If finalPostArray has not been set yet, this loop throws. The
                                // catch below swallows the error, and the task is still saved, but
                                // without items, an on-hold id or an FSR id. Each entry is copied
                                // into a new object so the list sent is separate from
                                // finalPostArray.
                                for (int i = 0; i < finalPostArray.size(); i++) {
                                    AddTask.MultipleItemAssigned itemsAssigned1 = new AddTask.MultipleItemAssigned();
                                    itemsAssigned1.setItemId(finalPostArray.get(i).getItemId());
                                    itemsAssigned1.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                    itemsAssigned1.setItemName(finalPostArray.get(i).getItemName());
                                    mList.add(itemsAssigned1);
                                }
                                addTaskObj.setMultipleItemAssigned(mList);
                                addTaskObj.setOnHoldTaskId(0);

                                // Both the placeholder text "Select FSR" (in any case) and an
                                // empty label mean no FSR was chosen, and send 0. Any other label
                                // sends the fsrId stored by the last pick in the FSR picker.
                                if (spinTexView.getText().toString().equalsIgnoreCase("Select FSR") || spinTexView.getText().toString().isEmpty()) {
                                    addTaskObj.setFSRId(0);
                                } else {
                                    addTaskObj.setFSRId(fsrId);
                                }
                            }
                            catch (Exception e)
                            {
                                e.getMessage();
                            }

                            ((HomeActivityNew) activity).saveAddTask(addTaskObj);

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        // Runs after the save call, even if building or saving the task threw and
                        // was swallowed above. The dialog always closes once validation passes.
                        clearFileFromMem();
                        customerObj = null;
                        dialog.dismiss();
                    }
                }

                private boolean isEmpty(EditText editText) {
                    return TextUtils.isEmpty(editText.getText().toString());
                }
                // Returns true when the length is not 10, so true means the number is refused. For
                // example, "98765" gives true and "9876543210" gives false.
                private boolean isValidPhone(EditText editText) {
                    return (editText.getText().toString().length() != 10);
                }
            });

            closeDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing customerObj here keeps a customer picked in this dialog from being
                    // sent with the next task created through this instance.
                    customerObj = null;
                    audioFilePath="";
                          if (recorder!=null) {
                            isRecording = false;
                            // AudioRecord.stop() throws IllegalStateException unless the recorder
                            // is initialized, so it is only called in that state. release() runs
                            // in every case, and the field is cleared so a later close does not
                            // release the same recorder twice.
                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                                recorder.stop();
                            }
                            recorder.release();
                            recorder = null;
                            recordingThread = null;
                        }
                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customerObj = null;
                    audioFilePath="";
                    // This is the same teardown as the close icon. The flag is cleared first, then
                    // the recorder is stopped only if it is initialized, then it is released and
                    // dropped.
                    if (recorder!=null) {
                        isRecording = false;
                        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                            recorder.stop();
                        }
                        recorder.release();
                        recorder = null;
                        recordingThread = null;
                    }
                    dialog.dismiss();
                }
            });

            // The Place passed in replaces the coordinates and location name, so a place picked
            // after a customer overrides that customer's location. Only the first parameter is
            // read, and a non-null params array is cast to Place without a type check.
            dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
                @Override
                public void onDialogUpdate(Object... params) {
                    FWLogger.logInfo(TAG, "onDialogUpdate");
                    Place place = null;
                    if (params != null) {
                        place = (Place) params[0];
                    }
                    if (place != null) {
                        editTextAddress.setError(null);
                        editTextLandmark.setError(null);
                        editTextAddress.setText(place.getAddress());
                        mTempPlace = place;
                        // These read the LAT_LNG and NAME fields, so they depend on the field list
                        // requested when the Places intent is built.
                        mTempLat = mTempPlace.getLatLng().latitude;
                        mTempLong = mTempPlace.getLatLng().longitude;
                        mTempLocName = mTempPlace.getName();
                    }
                }
            });


            // dismiss() from the buttons does not fire this listener, and setCancelable(false)
            // blocks cancelling by back press or outside touch. It therefore runs only when
            // cancel() is called on the dialog.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mTempPlace = null;
                    FWDialog.removeCallBack();
                }
            });

            recAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    recAudioStop.setEnabled(true);
                    recAudioStop.setAlpha(1f);
                    recAudio.setEnabled(false);
                    recAudio.setAlpha(.5f);
                    recAudioPlay.setEnabled(false);
                    recAudioPlay.setAlpha(.5f);

                    // The countdown starts together with the on-screen chronometer, so the
                    // chronometer's elapsed time matches the remaining time the timer logs.
                    chronometerTimer.start();

                    chronometer.setFormat("Time (%s)");
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                    startRecording();
                }
            });

            recAudioStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recAudio.setEnabled(true);
                    recAudio.setAlpha(1f);
                    recAudioStop.setEnabled(false);
                    recAudioStop.setAlpha(.5f);
                    recAudioPlay.setEnabled(true);
                    recAudioPlay.setAlpha(1f);
                    // The countdown is cancelled before recording stops, so onFinish cannot stop
                    // the same recording a second time.
                    chronometerTimer.cancel();
                    chronometer.stop();
                    stopRecording();
                }
            });

            recAudioPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FWLogger.logInfo(TAG, "getFilename() : "+audioFilePath);
                        // If AudioPermission() returns false, it is called a second time in the
                        // else branch, and nothing plays on this tap.
                        if (((HomeActivityNew) activity).AudioPermission()) {
                            File file = null;
                            file = new File(audioFilePath);
                            if(file.exists()){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    final Uri contentUri = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", file);
                                    final Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(contentUri, "audio/*");
                                    activity.startActivity(intent);
                                } else {
                                    final Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(file), "audio/*");
                                    activity.startActivity(intent);
                                }
                            }
                            else {
                                    final AlertDialog.Builder alert_invalid = new AlertDialog.Builder(activity);
                                    alert_invalid.setTitle("");
                                    alert_invalid.setMessage("File does not exist");
                                    alert_invalid.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    });
                                    alert_invalid.create().show();
                                }
                        } else {
                            ((HomeActivityNew)activity).AudioPermission();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
    }

    //================================================================================
    // Dialog for creating task from Customer Details Activity
    //================================================================================
    @SuppressLint("MissingPermission")
    public void addTaskFromCustomerDetails(final Activity mActivity, ArrayList<String> mItemNamesList, ArrayList<String> mUserNamesList, ArrayList<String> mTaskTagNamesList, boolean isTaskAddedFromEnquiry, EnquiryList.ResultData enquiryObj, int flag, int AMCserviceDetailsId, boolean isTaskAddedFromAMCDetails, AMCDetails.ResultData amcObj, List<CustomerList.ResultData> finalCustomerList, CustomerList.ResultData mCRMResultdata,Context mApplicationContext) {
        resetPicks();


        // Builds and shows the add-task dialog. It fills fields from CRM, AMC or enquiry data when
        // those are given, validates input, and passes the finished task to saveAddTask.
        final FWDialog taskDialogFWDialog = new FWDialog(mActivity, R.style.DialogSlideAnim);
        taskDialogFWDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close the dialog. Only close, cancel or a successful add
        // dismisses it.
        taskDialogFWDialog.setCancelable(false);
        taskDialogFWDialog.setContentView(R.layout.dialog_add_task_new);
        taskDialogFWDialog.getWindow().setGravity(Gravity.BOTTOM);

        TextInputLayout textInputDatePicker = taskDialogFWDialog.findViewById(R.id.textInput_date_picker),
                textInputTime = taskDialogFWDialog.findViewById(R.id.textInput_time),
                textInputCustomerNumber = taskDialogFWDialog.findViewById(R.id.textInput_customer_number),
                textInputTaskDescription = taskDialogFWDialog.findViewById(R.id.textInput_task_description),
                textInputWages = taskDialogFWDialog.findViewById(R.id.textInput_wages),
                textInputTaskAddress = taskDialogFWDialog.findViewById(R.id.textInput_task_address),
                textInputAddressDesc = taskDialogFWDialog.findViewById(R.id.textInput_address_desc);
        RecyclerView mRecyclerViewItem = taskDialogFWDialog.findViewById(R.id.recyclerView_item_list);
        AutoCompleteTextView autoCompleteStateName = taskDialogFWDialog.findViewById(R.id.autoState);
        AutoCompleteTextView autoCompleteCityName = taskDialogFWDialog.findViewById(R.id.autoCity);
        EditText edtPincode = taskDialogFWDialog.findViewById(R.id.edtPincode);

        // One-element arrays let the click listener write these values, because captured locals
        // must be effectively final.
        boolean[] isStateEnable = new boolean[1];
        boolean[] isCityEnable = new boolean[1];
        boolean[] isPinCodeEnable = new boolean[1];
        boolean[] isTagEnable = new boolean[1];

        mContext = mActivity;
        TextView tvHowToAdd = taskDialogFWDialog.findViewById(R.id.textView_how_to_add);
        EditText editTextTaskTitle, editTextDatePicker, editTextCustomerNumber, editTextTaskAddress,
                editTextAddressDesc, editTextTaskDesc, editTextWages, editTextTime, edittext_task_brand_desc
                , edittext_task_model_desc;
        Button buttonAdd, buttonCancel;
        editTextTaskTitle = taskDialogFWDialog.findViewById(R.id.edittext_task_name);
        editTextDatePicker = taskDialogFWDialog.findViewById(R.id.edittext_date_picker);
        // The number field is also stored in mEditTextCustNumber so code outside this method can
        // reach it.
        editTextCustomerNumber = mEditTextCustNumber = taskDialogFWDialog.findViewById(R.id.edittext_customer_number);
        editTextTaskAddress = taskDialogFWDialog.findViewById(R.id.edittext_task_address);
        editTextAddressDesc = taskDialogFWDialog.findViewById(R.id.edittext_task_address_desc);
        editTextTaskDesc = taskDialogFWDialog.findViewById(R.id.edittext_task_description);
        editTextWages = taskDialogFWDialog.findViewById(R.id.edittext_task_wages);
        editTextTime = taskDialogFWDialog.findViewById(R.id.edittext_time);
        edittext_task_brand_desc = taskDialogFWDialog.findViewById(R.id.edittext_task_brand_desc);
        edittext_task_model_desc = taskDialogFWDialog.findViewById(R.id.edittext_task_model_desc);

        ImageView close = taskDialogFWDialog.findViewById(R.id.closeAddTask);
        ImageView imageViewContact = taskDialogFWDialog.findViewById(R.id.imageView_phonebook);

        TextView spinTechnicians = taskDialogFWDialog.findViewById(R.id.spin_technicians);
        TextView spinTag = taskDialogFWDialog.findViewById(R.id.spin_tag);
        TextView spinQuotation = taskDialogFWDialog.findViewById(R.id.spin_quote);
        TextView spinFSR = taskDialogFWDialog.findViewById(R.id.spinTexView);

        ScrollView mScrollView = taskDialogFWDialog.findViewById(R.id.scroll_view);
        buttonAdd = taskDialogFWDialog.findViewById(R.id.button_add);
        buttonCancel = taskDialogFWDialog.findViewById(R.id.button_cancel);

        ArrayList<AddTask.MultipleItemAssigned> addItemsModels = new ArrayList<>();
        // The item list starts with one blank row (id 0, quantity 0, empty name), so one entry row
        // is always shown.
        AddTask.MultipleItemAssigned addItemModel = new AddTask.MultipleItemAssigned();
        addItemModel.setItemId(0);
        addItemModel.setItemQuantity(0);
        addItemModel.setItemName("");

        addItemsModels.add(addItemModel);

        mLayoutManager = new LinearLayoutManager(mContext);
        addItemsAdapter = new AddItemsAdapter(TaskDialogNew.this, addItemsModels, mContext, mItemNamesList
        );
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerViewItem.setLayoutManager(mLayoutManager);
        mRecyclerViewItem.setAdapter(addItemsAdapter);


        SegmentedGroup segmentedGroupType, segmentedGroupSelection;
        segmentedGroupType = taskDialogFWDialog.findViewById(R.id.segmentedGroupType);
        segmentedGroupSelection = taskDialogFWDialog.findViewById(R.id.segmentedGroupSelection);

        LinearLayout llAddMoreDetails, llItems, llQuotation, llFSR;
        llAddMoreDetails = taskDialogFWDialog.findViewById(R.id.linear_AddMoreDetails);
        llItems = taskDialogFWDialog.findViewById(R.id.items);
        llQuotation = taskDialogFWDialog.findViewById(R.id.quote);
        llFSR = taskDialogFWDialog.findViewById(R.id.linear_FSR);

        SegmentedGroup segmentedGroupRate = taskDialogFWDialog.findViewById(R.id.segmentedGroupRate);
        RadioButton radioButtonRate, radioButtonAMC, radioButtonFSR;
        radioButtonRate = taskDialogFWDialog.findViewById(R.id.radiobuttonRate);
        radioButtonAMC = taskDialogFWDialog.findViewById(R.id.radiobuttonAMC);
        radioButtonFSR = taskDialogFWDialog.findViewById(R.id.radiobuttonFSR);


        chronometer = taskDialogFWDialog.findViewById(R.id.chronometer);
        recAudio = taskDialogFWDialog.findViewById(R.id.recAudio);
        recAudioStop = taskDialogFWDialog.findViewById(R.id.imageView_stop_audio);
        recAudioPlay = taskDialogFWDialog.findViewById(R.id.imageView_play_audio);
        // Recording is capped at 31 seconds with a tick every second. When the cap is reached,
        // onFinish stops the recording and resets the buttons as the stop button does.
        chronometerTimer = new CounterForChronometer(1000 * 31, 1000);

        // This is the minimum buffer for 8000 Hz mono 16-bit PCM, kept in bufferSize for the
        // recorder.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recAudioStop.setEnabled(false);
        recAudioStop.setAlpha(0.5f);
        recAudioPlay.setEnabled(false);
        recAudioPlay.setAlpha(0.5f);

        getStateList(mActivity,mApplicationContext,autoCompleteStateName,autoCompleteCityName);

        mAutoCompleteCustName = taskDialogFWDialog.findViewById(R.id.autoComplete_cust_name);

        mAutoCompleteCustName.setAdapter(new CustomerAdapter(mActivity, R.layout.customer_name_item, finalCustomerList));

//============for CRM==============================
        if (mCRMResultdata != null) {
            try {

                mAutoCompleteCustName.setText(mCRMResultdata.getCustomerName());
                editTextCustomerNumber.setText(mCRMResultdata.getMobileNumber());
                {
                    String address = mCRMResultdata.getAddress();
                    editTextTaskAddress.setText(address);
                }

                {
                    String description = mCRMResultdata.getDescription();
                    editTextAddressDesc.setText(description);
                }

                if (mCRMResultdata.getState()!=null)
                {
                    autoCompleteStateName.setText(mCRMResultdata.getState());
                }
                if (mCRMResultdata.getCity()!=null)
                {
                    autoCompleteCityName.setText(mCRMResultdata.getCity());
                }
                if (mCRMResultdata.getPinCode()!=null)
                {
                    edtPincode.setText(mCRMResultdata.getPinCode());
                }

                mAutoCompleteCustName.setEnabled(false);
                editTextCustomerNumber.setEnabled(false);
                spinQuotation.setEnabled(false);

                imageViewContact.setEnabled(false);

                try {
                    mTempLat = Double.parseDouble(mCRMResultdata.getLatitude());
                    mTempLong = Double.parseDouble(mCRMResultdata.getLongitude());
                } catch (Exception ex) {
                    ex.getMessage();
                }
                try {
                    {
                        String brandName = mCRMResultdata.getBrandName();
                        edittext_task_brand_desc.setText(brandName);
                    }
                    {
                        String modelNumber = mCRMResultdata.getModelNumber();
                        edittext_task_model_desc.setText(modelNumber);
                    }
                } catch (Exception ex) {
                    String msg = ex.getMessage();
                }

            } catch (Exception ex) {
                String msg = ex.getMessage();
            }

        }


        // Choosing a state loads the city list for that state's value into the city field.
        autoCompleteStateName.setOnItemClickListener((parent, view, position, id) -> {

            StateDTO.ResultData obj = (StateDTO.ResultData) parent.getItemAtPosition(position);

            try {
                getCityList(mActivity,mApplicationContext,obj.getValue(),autoCompleteCityName);

            } catch (Exception ex) {
                String msg = ex.getMessage();
            }

        });

        
        // The contact picker is run by HomeActivityNew, so the host must be that activity.
        imageViewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        });


        tvHowToAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext.getApplicationContext(), YouTubeAddTaskActivity.class);
                mContext.startActivity(i);
            }
        });


        // position is used as an index into finalCustomerList, so the adapter's rows must be in
        // the same order as that list.
        mAutoCompleteCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FWLogger.logInfo(TAG, "Name : " + finalCustomerList.get(position).getCustomerName() + " Number : " + finalCustomerList.get(position).getMobileNumber()
                        + " ID : " + finalCustomerList.get(position).getCustomerDetailsid() + " Description : " + finalCustomerList.get(position).getDescription());
                customerObj = finalCustomerList.get(position);
                editTextCustomerNumber.setText(customerObj.getMobileNumber());
                editTextTaskAddress.setText(customerObj.getAddress());
                editTextAddressDesc.setText(customerObj.getDescription());
                edittext_task_brand_desc.setText(customerObj.getBrandName());
                edittext_task_model_desc.setText(customerObj.getModelNumber());
                try
                {
                    autoCompleteStateName.setText(customerObj.getState());
                    autoCompleteCityName.setText(customerObj.getCity());
                    edtPincode.setText(customerObj.getPinCode());
                }catch (Exception ex)
                {

                    ex.getMessage();
                }

                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });

        // Touching the scroll area clears focus from the three text fields. Returning false lets
        // the scroll view still handle the touch.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTaskTitle.clearFocus();
                editTextTaskAddress.clearFocus();
                editTextAddressDesc.clearFocus();
                return false;
            }
        });

        // The time field starts from DateUtils.getPlusFifteenMins() formatted as HH:mm:ss, for
        // example 14:30:00.
        Date mDate = DateUtils.getPlusFifteenMins();
        String strDateFormat = "HH:mm:ss";
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat, Locale.getDefault());
        String formattedDate = dateFormat.format(mDate);

        editTextTime.setError(null);
        editTextTime.setText(formattedDate);
        textInputTime.setEnabled(true);
        textInputDatePicker.setEnabled(true);

        editTextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(mActivity, editTextTime);
            }
        });

        ArrayList<String> mQuoteBindList = new ArrayList<>();
        // The host must be HomeActivityNew, or this cast throws ClassCastException. Quote names
        // are copied once when the dialog opens, while ids are looked up in the host's live list
        // when one is picked.
        List<QuoteBindListDTO.ResultData> listOfQuoteBind = ((HomeActivityNew) mActivity).mQuoteBindListResultData;


        for (QuoteBindListDTO.ResultData data : listOfQuoteBind) {
            mQuoteBindList.add(data.getQuoteName());
        }

        spinQuotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_spinner_quote);
                // Window size is in pixels: 800 wide by 1000 high.
                dialog.getWindow().setLayout(800, 1000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mQuoteBindList);

                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Quotes are matched by name with no break, so with duplicate names
                            // the last match's id is used. Picking a quote also sets the task
                            // title.
                            for (int i = 0; i < listOfQuoteBind.size(); i++) {
                                if (adapter.getItem(position).equals(listOfQuoteBind.get(i).getQuoteName())) {
                                    quoteId = listOfQuoteBind.get(i).getId();
                                    editTextTaskTitle.setText(listOfQuoteBind.get(i).getQuoteName());
                                    spinQuotation.setText(listOfQuoteBind.get(i).getQuoteName());

                                }

                            }
                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        ArrayList<String> mFSRBindList = new ArrayList<>();
        List<FSRBindListDTO.ResultData> listOfFSRBind = ((HomeActivityNew) mActivity).mFSRBindListResultData;

        for (FSRBindListDTO.ResultData data : listOfFSRBind) {
            mFSRBindList.add(data.getFSRName());
        }

        spinFSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_spinner);
                dialog.getWindow().setLayout(650, 800);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mFSRBindList);

                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Same matching by name as for quotes: with duplicate FSR names the
                            // last match wins.
                            for (int i = 0; i < listOfFSRBind.size(); i++) {
                                if (adapter.getItem(position).equals(listOfFSRBind.get(i).getFSRName())) {

                                    fsrId = listOfFSRBind.get(i).getFSRId();
                                    spinFSR.setText(listOfFSRBind.get(i).getFSRName());

                                }

                            }
                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        spinTechnicians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(taskDialogFWDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                dialog.getWindow().setLayout(800, 1000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mUserNamesList);

                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Technicians are matched by first name and the loop breaks on the
                            // first match, so users who share a first name resolve to the earlier
                            // one.
                            for (int i = 0; i < ((HomeActivityNew) mActivity).mUsersLists.size(); i++) {
                                if (adapter.getItem(position).equals(((HomeActivityNew) mActivity).mUsersLists.get(i).getFirstName())) {
                                    assignedUserId = ((HomeActivityNew) mActivity).mUsersLists.get(i).getId();
                                    assignedUserFirstName = ((HomeActivityNew) mActivity).mUsersLists.get(i).getFirstName();
                                    spinTechnicians.setText(assignedUserFirstName);
                                    break;
                                }

                            }
                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        spinTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(taskDialogFWDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                dialog.getWindow().setLayout(800, 1000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mTaskTagNamesList);

                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // Tags are matched by name, and the first match wins.
                            for (int i = 0; i < ((HomeActivityNew) mActivity).mTagLists.size(); i++) {
                                if (adapter.getItem(position).equals(((HomeActivityNew) mActivity).mTagLists.get(i).getTaskTagName())) {
                                    assignedTaskTagId = ((HomeActivityNew) mActivity).mTagLists.get(i).getTaskTagId();
                                    assignedTaskTagName = ((HomeActivityNew) mActivity).mTagLists.get(i).getTaskTagName();
                                    spinTag.setText(assignedTaskTagName);
                                    break;
                                }

                            }
                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        // AMC prefill reads the customer and location through getProductDetail(), and each field
        // is filled only when its value is non-null. Number and address are locked once filled.
        if (isTaskAddedFromAMCDetails) {

            if (amcObj.getAMCName() != null) {
                editTextTaskTitle.setText(amcObj.getAMCName());
            }
            if (amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null) {
                mAutoCompleteCustName.setText(amcObj.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                mAutoCompleteCustName.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null) {
                // Concatenating with "" turns the mobile number into a String whatever type it is
                // returned as.
                String mobileNumber = "" + amcObj.getProductDetail().getCustomerDetailInfoDto().getMobileNumber();
                editTextCustomerNumber.setText(mobileNumber);
                textInputCustomerNumber.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress() != null) {
                editTextTaskAddress.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getAddress());
                textInputTaskAddress.setEnabled(false);
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription() != null) {
                editTextAddressDesc.setText(amcObj.getProductDetail().getCustomerLocationInfoDto().getDescription());
            }

            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getName() != null) {
                mTempLocName = amcObj.getProductDetail().getCustomerLocationInfoDto().getName();
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null) {
                String latitude = amcObj.getProductDetail().getCustomerLocationInfoDto().getLatitude();
                mTempLat = Double.parseDouble(latitude);
            }
            if (amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null) {
                mTempLong = Double.parseDouble(amcObj.getProductDetail().getCustomerLocationInfoDto().getLongitude());
            }
        }

        //enquiry fill code
        if (isTaskAddedFromEnquiry) {
            if (enquiryObj != null) {

                if (enquiryObj.getServiceName() != null) {
                    editTextTaskTitle.setText(enquiryObj.getServiceName());
                }
                if (enquiryObj.getCustomerName() != null) {
                    mAutoCompleteCustName.setText(enquiryObj.getCustomerName());
                    mAutoCompleteCustName.setEnabled(false);
                }
                if (enquiryObj.getMobileNumber() != null) {
                    editTextCustomerNumber.setText(enquiryObj.getMobileNumber());
                    textInputCustomerNumber.setEnabled(false);
                }
                if (enquiryObj.getLocDescription() != null) {
                    editTextAddressDesc.setText(enquiryObj.getLocDescription());
                    textInputAddressDesc.setEnabled(false);
                }
                if (enquiryObj.getAddress() != null) {
                    editTextTaskAddress.setText(enquiryObj.getAddress());
                    textInputTaskAddress.setEnabled(false);
                }
                if (enquiryObj.getTechnicalProblem() != null) {
                    editTextTaskDesc.setText(enquiryObj.getTechnicalProblem());
                }
                // Enquiry task type 1 checks urgent, 2 checks today, and any other non-zero value
                // checks other. A value of 0 leaves the current selection.
                if (enquiryObj.getTaskTypeId() != 0) {
                    if (enquiryObj.getTaskTypeId() == 1) {
                        segmentedGroupType.check(R.id.radiobuttonUrgent);
                    } else if (enquiryObj.getTaskTypeId() == 2) {
                        segmentedGroupType.check(R.id.radiobuttonToday);
                        textInputTime.setEnabled(true);
                    } else {
                        segmentedGroupType.check(R.id.radiobuttonOther);
                        textInputDatePicker.setEnabled(true);
                        textInputTime.setEnabled(true);
                    }
                }
                if (enquiryObj.getLatitude() != null) {
                    mTempLat = Double.parseDouble(enquiryObj.getLatitude());
                }
                if (enquiryObj.getLongitude() != null) {
                    mTempLong = Double.parseDouble(enquiryObj.getLongitude());
                }
                if (enquiryObj.getLocName() != null) {
                    mTempLocName = enquiryObj.getLocName();
                }
                if (enquiryObj.getPrefDate() != null) {

                    editTextDatePicker.setText(enquiryObj.getPrefDate());
                }
            }
        }

        getCurrentTimePlusOne(editTextDatePicker);

        // Each option shows exactly one section and hides the rest. The customer option also shows
        // the name, number and contact picker.
        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radiobuttonCustomer:
                        mAutoCompleteCustName.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        imageViewContact.setVisibility(View.VISIBLE);
                        llItems.setVisibility(View.GONE);
                        llAddMoreDetails.setVisibility(View.GONE);
                        llQuotation.setVisibility(View.GONE);
                        llFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonInstructions:
                        mAutoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        llItems.setVisibility(View.GONE);
                        llAddMoreDetails.setVisibility(View.VISIBLE);
                        llQuotation.setVisibility(View.GONE);
                        llFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.VISIBLE);
                        break;

                    case R.id.radiobuttonItems:
                        mAutoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        llItems.setVisibility(View.VISIBLE);
                        llAddMoreDetails.setVisibility(View.GONE);
                        llQuotation.setVisibility(View.GONE);
                        llFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonQuotation:
                        mAutoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        llItems.setVisibility(View.GONE);
                        llAddMoreDetails.setVisibility(View.GONE);
                        llQuotation.setVisibility(View.VISIBLE);
                        llFSR.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;

                    case R.id.radiobuttonFSR:
                        mAutoCompleteCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewContact.setVisibility(View.GONE);
                        llItems.setVisibility(View.GONE);
                        llAddMoreDetails.setVisibility(View.GONE);
                        llQuotation.setVisibility(View.GONE);
                        llFSR.setVisibility(View.VISIBLE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                }
            }
        });

        if (isTaskAddedFromAMCDetails) {
            // For AMC tasks the Rate option cannot be chosen, so payment stays in AMC mode.
            radioButtonRate.setClickable(false);
        }

        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    // AMC mode clears and disables wages, so no rate is sent.
                    case R.id.radiobuttonAMC:
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);
                        textInputWages.setHint(mActivity.getString(R.string.not_applicable_in_amc_mode));
                        break;

                    case R.id.radiobuttonRate:
                        editTextWages.setHint("");
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(mActivity.getString(R.string.please_enter_amount));
                        break;
                }
            }
        });

        editTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(mActivity, editTextDatePicker);
            }

        });

        editTextTaskAddress.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                // The chosen place is returned to the host activity with request code 23487.
                // onDialogUpdate below expects that Place as args[0].
                Places.initialize(mActivity.getApplicationContext(), mActivity.getResources().getString(R.string.place_api_key));
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(mActivity);
                mActivity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        // Validation stops at the first failing check, so only one field shows an error per tap.
        // The order decides which error the user sees first. Checks inside the final else return
        // early in the same way.
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String timeText = editTextTime.getText().toString();

                try {
                    // The settings are read again on every tap so changes to them take effect. If
                    // reading throws, the flags keep their previous values, which start as false.
                    isStateEnable[0] = SharedPrefManager.getInstance(mApplicationContext).isStateEn();
                    isCityEnable[0] = SharedPrefManager.getInstance(mApplicationContext).isCityEn();
                    isPinCodeEnable[0] = SharedPrefManager.getInstance(mApplicationContext).isPinCodeEn();
                    isTagEnable[0] = SharedPrefManager.getInstance(mApplicationContext).isTagEn();
                }catch (Exception ex)
                {
                    ex.getMessage();
                }

                if (isEmpty(editTextTaskTitle)) {

                    editTextTaskTitle.setError(mActivity.getString(R.string.please_enter_task_name));

                } else if (!isEmpty(editTextTaskTitle) && Character.isWhitespace(editTextTaskTitle.getText().toString().charAt(0)) || editTextTaskTitle.getText().toString().trim().isEmpty()) {

                    editTextTaskTitle.setError(mActivity.getResources().getString(R.string.space_is_not_allowed));

                }else if (!isEmpty(mAutoCompleteCustName) && (Character.isWhitespace(mAutoCompleteCustName.getText().toString().charAt(0)) || mAutoCompleteCustName.getText().toString().trim().isEmpty())) {

                    mAutoCompleteCustName.setError(mActivity.getResources().getString(R.string.space_is_not_allowed));

                }else if (spinTechnicians.getText().toString().isEmpty()) {

                    spinTechnicians.setError(mActivity.getString(R.string.please_select_option));

                } else if (isEmpty(editTextTaskAddress)) {

                    editTextTaskAddress.setError(mActivity.getString(R.string.please_enter_address));

                }  else if (isEmpty(editTextAddressDesc)) {

                    editTextAddressDesc.setError(mActivity.getString(R.string.please_enter_landmark));

                } else if (!isEmpty(editTextAddressDesc) && (Character.isWhitespace(editTextAddressDesc.getText().toString().charAt(0)) || editTextAddressDesc.getText().toString().trim().isEmpty())) {

                    editTextAddressDesc.setError(mActivity.getResources().getString(R.string.space_is_not_allowed));

                } else if (isEmpty(editTextDatePicker)) {

                    editTextDatePicker.setError(mActivity.getString(R.string.please_enter_date));

                } else if (isEmpty(editTextTime)) {

                    editTextTime.setError(mActivity.getString(R.string.please_enter_time));

                } else if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), timeText)) {

                    editTextDatePicker.setError(mActivity.getString(R.string.please_enter_valid_date_time));
                    editTextTime.setError(mActivity.getString(R.string.please_enter_valid_date_time));

                } else if (!isEmpty(editTextTaskDesc) && (Character.isWhitespace(editTextTaskDesc.getText().toString().charAt(0)) || editTextTaskDesc.getText().toString().trim().isEmpty())) {

                    editTextTaskDesc.setError(mActivity.getResources().getString(R.string.space_is_not_allowed));

                } else if (mTempLat == 0 || mTempLong == 0) {

                    editTextTaskAddress.setError(mActivity.getString(R.string.please_enter_address));
                    CommonFunction.showFailureMsg(mActivity.getResources().getString(R.string.please_enter_address_correctly), mActivity);

                } else if (!mAutoCompleteCustName.getText().toString().isEmpty() && editTextCustomerNumber.getText().toString().isEmpty()) {
                    editTextCustomerNumber.setError(mActivity.getString(R.string.please_enter_cust_number));
                } else if (mAutoCompleteCustName.getText().toString().isEmpty() && !editTextCustomerNumber.getText().toString().isEmpty()) {
                    mAutoCompleteCustName.setError(mActivity.getString(R.string.please_enter_cust_name));
                }else if (isStateEnable[0] && autoCompleteStateName.getText().toString().isEmpty()) {
                    autoCompleteStateName.setError(mActivity.getString(R.string.please_select_state));
                } else if (isCityEnable[0] && autoCompleteCityName.getText().toString().isEmpty()) {
                    autoCompleteCityName.setError(mActivity.getString(R.string.please_select_city));
                } else if (isPinCodeEnable[0] && edtPincode.getText().toString().isEmpty()) {
                    edtPincode.setError(mActivity.getString(R.string.please_enter_pincode));
                } else if (isTagEnable[0] && spinTag.getText().toString().isEmpty()) {
                    spinTag.setError(mActivity.getString(R.string.please_enter_tag));
                } else {

                    if (!isEmpty(editTextCustomerNumber)) {
                        // A number made only of zeros, such as 0000000000, is rejected before the
                        // length checks.
                        if (Long.valueOf(editTextCustomerNumber.getText().toString()) == 0) {
                            editTextCustomerNumber.setError(mActivity.getString(R.string.please_enter_valid_number));
                            return;
                        }
                        // Country id 1 uses the 10-digit rule. Other countries use
                        // CommonFunction.isValidPhoneNRI. Both return true when the number is
                        // invalid.
                        if (SharedPrefManager.getInstance(mActivity).getCountryDetailsID() == 1) {

                            if (isValidPhone(editTextCustomerNumber)) {
                                editTextCustomerNumber.setError(mActivity.getString(R.string.please_enter_valid_number));
                                return;
                            }

                        } else {
                            if (CommonFunction.isValidPhoneNRI(editTextCustomerNumber)) {
                                editTextCustomerNumber.setError(mActivity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        }
                    }

                    // Wages are checked only in Rate mode. In AMC mode the field has been cleared
                    // and disabled. "0" and "00" both parse to zero and are rejected.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {

                        if (isEmpty(editTextWages)) {

                            editTextWages.setError(mActivity.getString(R.string.please_enter_rate));
                            return;
                        }
                        String wages = editTextWages.getText().toString();
                        if (Integer.valueOf(wages) == 0) {
                            editTextWages.setError(mActivity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }

                    AddTask.ResultData result = new AddTask.ResultData();

                    // The task type is the checked button's child index plus one, so the first,
                    // second and third buttons send 1, 2 and 3. If none is checked, findViewById
                    // gets NO_ID and returns null, indexOfChild gives -1, and the type becomes 0.
                    // The enquiry prefill maps 1 to urgent and 2 to today, which only lines up if
                    // the children are ordered urgent, today, other.
                    int checkedId = segmentedGroupType.indexOfChild(taskDialogFWDialog.findViewById(segmentedGroupType.getCheckedRadioButtonId()));

                    FWLogger.logInfo(TAG, "tasktype : " + checkedId);

                    if (isTaskAddedFromEnquiry) {

                        result.setId(enquiryObj.getEnquiryId());
                    } else {
                        result.setId(0);
                    }

                    try {

                        // Customers are matched by name, ignoring case. There is no break, so the
                        // last entry with that name wins. A match replaces the coordinates from a
                        // picked place or a prefill with that customer's stored ones. If parsing
                        // throws, the loop ends with CustDetailsID and locationID already taken
                        // from that entry but the coordinates unchanged.
                        if (finalCustomerList.size() > 0) {
                            for (int i = 0; i < finalCustomerList.size(); i++) {
                                if (mAutoCompleteCustName.getText().toString().equalsIgnoreCase(finalCustomerList.get(i).getCustomerName())) {

                                    CustDetailsID = finalCustomerList.get(i).getCustomerDetailsid();

                                    locationID = 0;
                                    locationID = finalCustomerList.get(i).getLocationId();
                                    mTempLat = Double.parseDouble(finalCustomerList.get(i).getLatitude());
                                    mTempLong = Double.parseDouble(finalCustomerList.get(i).getLongitude());

                                    result.setLocationId(locationID);

                                }
                            }
                        }
                    } catch (Exception ex) {
                        String msg = ex.getMessage();
                    }


                    // Only the first branch that fits runs. A customer picked from the list wins
                    // over a typed name matched above, and that wins over CRM data. The CRM
                    // location id is used only when no customer id was set by the branches before
                    // it.
                    if (customerObj != null && !mAutoCompleteCustName.getText().toString().isEmpty()) {

                        result.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        result.setLocationId(locationID);

                    } else if (customerObj == null && !mAutoCompleteCustName.getText().toString().isEmpty()) {

                        result.setCustomerDetailsid(CustDetailsID);

                    } else if (CustDetailsID != 0 && mCRMResultdata != null) {

                        result.setCustomerDetailsid(mCRMResultdata.getCustomerDetailsid());
                    } else if (locationID == 0 && mCRMResultdata != null) {

                        result.setLocationId(mCRMResultdata.getLocationId());

                    } else {

                        result.setCustomerDetailsid(0);

                    }

                    result.setName(editTextTaskTitle.getText().toString());
                    result.setCustomerName(mAutoCompleteCustName.getText().toString());
                    result.setContactNo(editTextCustomerNumber.getText().toString());

                    // Every task created here is sent with status 4.
                    result.setTaskStatus(4);
                    result.setTaskType(checkedId + 1);
                    result.setBrandName(edittext_task_brand_desc.getText().toString());
                    result.setModelNumber(edittext_task_model_desc.getText().toString());
                    FWLogger.logInfo(TAG, String.valueOf(checkedId));
                    result.setTaskDate(editTextDatePicker.getText().toString());
                    FWLogger.logInfo(TAG, "selectedTime" + " " + timeText);
                    result.setTime(timeText);
                    FWLogger.logInfo(TAG, "selectedTime get" + " " + result.getTime());

                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        // Payment mode ids: Rate sends 2 and AMC sends 1. If neither is checked,
                        // no payment mode is set.
                        result.setPaymentMode("Rate");
                        result.setPaymentModeId(2);
                        result.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));
                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        result.setPaymentMode("AMC");
                        result.setPaymentModeId(1);
                    }

                    result.setUserId(assignedUserId);
                    result.setTaskTagId(assignedTaskTagId);
                    result.setItemId(0);

                    result.setIsActive(true);
                    result.setCreatedBy(SharedPrefManager.getInstance(mActivity).getUserId());
                    result.setUpdatedBy(SharedPrefManager.getInstance(mActivity).getUserId());

                    if (mTempLocName != null) {
                        result.setLocName(mTempLocName);
                    }

                    // Coordinates are sent only when non-zero. Validation has already required
                    // both to be non-zero.
                    if (mTempLat != 0.0) {

                        result.setLatitude(String.valueOf(mTempLat));
                    }
                    if (mTempLong != 0.0) {
                        result.setLongitude(String.valueOf(mTempLong));
                    }
                    if (editTextAddressDesc.getText().toString() != null) {
                        result.setLocDescription(editTextAddressDesc.getText().toString());

                    }
                    if (editTextTaskAddress.getText().toString() != null) {
                        result.setAddress(editTextTaskAddress.getText().toString());
                    }

                    // This postal code is always replaced by the pincode field's text further down
                    // whenever that step completes.
                    if (mTempLong != 0.0 && mTempLat != 0.0) {


                        result.setPinCode(MapUtils.getPostalCodeFromLatLong(mActivity, mTempLat, mTempLong));
                    }
                    result.setLocIsActive(true);
                    result.setIsSuccessful(true);
                    result.setIsModelError(true);
                    result.setDescription(editTextTaskDesc.getText().toString());
                    if (AMCserviceDetailsId != 0) {
                        result.setAMCServiceDetailsId(AMCserviceDetailsId);
                    }
                    // For enquiry tasks the enquiry's customer id replaces whatever the branches
                    // above chose.
                    if (isTaskAddedFromEnquiry) {
                        result.setCustomerDetailsid(enquiryObj.getCustomerDetailsid());
                    }

                    try {
                        // An empty audio string is treated as no recording. Base64 data is sent
                        // only when it is non-empty, and the file path is always sent as an empty
                        // string.
                        if (audioData != null) {
                            if (audioData.isEmpty()) {
                                audioData = null;
                                result.setAudioFilePath("");
                            } else {
                                result.setAudioFilePath("");
                                result.setBase64AudioString(audioData);
                            }
                        } else {
                            audioData = null;
                            result.setAudioFilePath("");
                        }

                        try {

                            List<AddTask.MultipleItemAssigned> mMultipleItemAssignedList = new ArrayList<>();
                            // finalPostArray is filled only by the item listener callbacks. If it
                            // was never set, this loop throws and the catch skips
                            // setMultipleItemAssigned, setOnHoldTaskId and the FSR id together.
                            for (int i = 0; i < finalPostArray.size(); i++) {
                                AddTask.MultipleItemAssigned obj = new AddTask.MultipleItemAssigned();

                                obj.setItemId(finalPostArray.get(i).getItemId());
                                obj.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                obj.setItemName(finalPostArray.get(i).getItemName());

                                mMultipleItemAssignedList.add(obj);

                            }

                            result.setMultipleItemAssigned(mMultipleItemAssignedList);
                            result.setOnHoldTaskId(0);


                            // "Select FSR" counts as no selection, like an empty field, and sends
                            // FSR id 0.
                            if (spinFSR.getText().toString().equalsIgnoreCase("Select FSR") || spinFSR.getText().toString().isEmpty()) {
                                result.setFSRId(0);
                            } else {
                                result.setFSRId(fsrId);
                            }
                        } catch (Exception ex) {
                            String msg = ex.getMessage();
                        }
                    } catch (Exception ex) {
                        String s = ex.getMessage();
                    }
                    try {
                        result.setState(autoCompleteStateName.getText().toString());
                        result.setCity(autoCompleteCityName.getText().toString());
                        result.setPinCode(edtPincode.getText().toString());
                    } catch (Exception ex) {
                        String msg = ex.getMessage();
                    }

                    // The audio file is cleared and customerObj is reset before saving, so the
                    // next dialog does not reuse the old customer selection. The dialog closes
                    // right after saveAddTask.
                    clearFileFromMem();
                    customerObj = null;
                    saveAddTask(result, mContext, mActivity);
                    taskDialogFWDialog.dismiss();
                }
            }

            // This does not trim, so whitespace-only text counts as non-empty. That is why the
            // separate whitespace checks exist.
            private boolean isEmpty(EditText myEditText) {
                String text= new String(myEditText.getText().toString());
                return TextUtils.isEmpty(text);
            }

            // True when the number does not have exactly 10 digits
            private boolean isValidPhone(EditText myEditText)
            {
                // Only the length counts. "9876543210" passes, and "98765 43210" has 11 characters
                // and fails.
                String text= new String(myEditText.getText().toString());
                boolean check;
                if(text.length() != 10)
                {
                    check = true;
                }
                else
                {
                    check = false;
                }
                return check;
            }

        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                audioFilePath = "";

                // The flag is cleared before the recorder is stopped. stop is called only when the
                // recorder is initialized, because AudioRecord.stop throws IllegalStateException
                // on an uninitialized recorder. Release frees the native recorder, and the fields
                // are nulled so a later stop cannot touch it.
                if (null != recorder) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                        recorder.stop();
                    recorder.release();

                    recorder = null;
                    recordingThread = null;
                }
                taskDialogFWDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                audioFilePath = "";

                if (null != recorder) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                        recorder.stop();
                    recorder.release();

                    recorder = null;
                    recordingThread = null;
                }
                taskDialogFWDialog.dismiss();
            }
        });


        taskDialogFWDialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... args) {

                FWLogger.logInfo(TAG, "onDialogUpdate");

                Place mPlace = null;

                // args must hold a Place at index 0. Another type throws ClassCastException, and
                // an empty array throws an index error. Null args or a null Place leaves the
                // address unchanged.
                if (args != null) {
                    mPlace = (Place) args[0];

                }
                if (mPlace != null) {

                    editTextTaskAddress.setError(null);
                    editTextAddressDesc.setError(null);
                    editTextTaskAddress.setText(mPlace.getAddress());
                    mTempPlace = mPlace;

                    // A picked place sets the coordinates. On submit, a customer whose name
                    // matches still replaces them.
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();

                }
            }
        });

        // The dialog is not cancelable, so back and outside taps do not reach this. It runs only
        // when cancel is called in code.
        taskDialogFWDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

        recAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recAudioStop.setEnabled(true);
                recAudioStop.setAlpha(1f);
                recAudio.setEnabled(false);
                recAudio.setAlpha(0.5f);
                recAudioPlay.setEnabled(false);
                recAudioPlay.setAlpha(0.5f);
                // The chronometer base is reset to the current time so each recording shows time
                // from zero.
                chronometerTimer.start();
                chronometer.setFormat("Time (%s)");
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                startRecording();

            }
        });

        recAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recAudio.setEnabled(true);
                recAudio.setAlpha(1f);
                recAudioStop.setEnabled(false);
                recAudioStop.setAlpha(0.5f);
                recAudioPlay.setEnabled(true);
                recAudioPlay.setAlpha(1f);
                // The timer is cancelled so onFinish does not run stopRecording a second time
                // after a manual stop.
                chronometerTimer.cancel();
                chronometer.stop();
                stopRecording();
            }
        });

        recAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FWLogger.logInfo(TAG, "getFilename() : " + audioFilePath);

                    // Playback needs a true result from AudioPermission, and the recorded file
                    // must exist.
                    if (((HomeActivityNew) mActivity).AudioPermission()) {

                        File imgFile = new File(audioFilePath);

                        if (imgFile.exists()) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri path;
                                path = FileProvider.getUriForFile(mActivity, "com.galnoto.fieldweb.provider", imgFile);
                                Intent intent;
                                intent = new Intent();
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(path, "audio/*");
                                mActivity.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(android.content.Intent.ACTION_VIEW);
                                // Before API 24 a plain file URI is used, with the MIME type
                                // "audio".
                                intent.setDataAndType(Uri.fromFile(imgFile), "audio");
                                mActivity.startActivity(intent);
                            }


                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                            alertDialog.setTitle("");
                            alertDialog.setMessage("File does not exist");
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            AlertDialog alert = alertDialog.create();
                            alert.show();
                        }

                    } else {
                        ((HomeActivityNew) mActivity).AudioPermission();
                        return;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        taskDialogFWDialog.show();
    }

    /**
     * Builds and shows the bottom add-task dialog, prefilled from a lead, an AMC or an enquiry.
     * Every handler casts activity to HomeActivityNew. The phone-book handler also casts the
     * mContext field, not mContextt, so mContext must refer to that activity too.
     */
    public void addTaskFromLeadDetailsTech(Activity activity, ArrayList<String> userNameList, ArrayList<String> taskTagNameList, boolean fromEnquiryScreen, EnquiryList.ResultData resultData, int customerId, int eAMCServiceDetailsId, boolean isAMCMode, AMCDetails.ResultData resultData1, List<LeadDetailsDTO.ResultData> mLeadList, int customerDetailsid,Context mContextt) {
        resetPicks();
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final TextInputLayout textInputDatePicker = dialog.findViewById(R.id.textInput_date_picker);
        final TextInputLayout textInputTime = dialog.findViewById(R.id.textInput_time);
        final TextInputLayout textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        final TextInputLayout textInputTaskDescription = dialog.findViewById(R.id.textInput_task_description);
        final TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);
        final TextInputLayout textInputAddress = dialog.findViewById(R.id.textInput_task_address);
        final TextInputLayout textInputAddressDesc = dialog.findViewById(R.id.textInput_address_desc);
        final RecyclerView recyclerViewTech = dialog.findViewById(R.id.recyclerView_item_list);
        final AutoCompleteTextView autoState = dialog.findViewById(R.id.autoState);
        final AutoCompleteTextView autoCity = dialog.findViewById(R.id.autoCity);
        final EditText edtPincode = dialog.findViewById(R.id.edtPincode);

        // These are one-element arrays so the Add click handler can write them. They are re-read
        // from preferences on every tap, so a change in the settings applies without reopening the
        // dialog.
        final boolean[] isStateEn = new boolean[1];
        final boolean[] isCityEn = new boolean[1];
        final boolean[] isPinCodeEn = new boolean[1];
        final boolean[] isTagEn = new boolean[1];


        TextView textView_how_to_add_ = (TextView) dialog.findViewById(R.id.textView_how_to_add);
        final EditText editTextTaskTitle = dialog.findViewById(R.id.edittext_task_name);
        final EditText editTextDatePicker = dialog.findViewById(R.id.edittext_date_picker);
        final EditText editTextCustNumber = dialog.findViewById(R.id.edittext_customer_number);
        mEditTextCustNumber = editTextCustNumber;
        final EditText editTextAddress = dialog.findViewById(R.id.edittext_task_address);
        final EditText editTextLandmark = dialog.findViewById(R.id.edittext_task_address_desc);
        final EditText editTextTaskDesc = dialog.findViewById(R.id.edittext_task_description);
        final EditText editTextWages = dialog.findViewById(R.id.edittext_task_wages);
        final EditText editTextTimePicker = dialog.findViewById(R.id.edittext_time);

        final EditText editTextBrandName = dialog.findViewById(R.id.edittext_task_brand_desc);
        final EditText editTextModelNumber = dialog.findViewById(R.id.edittext_task_model_desc);

        ImageView buttonCloseAddTask = dialog.findViewById(R.id.closeAddTask);
        final ImageView imageViewPhoneBook = dialog.findViewById(R.id.imageView_phonebook);
        final TextView spinnerTechnicians = dialog.findViewById(R.id.spin_technicians);
        final TextView spin_tag = dialog.findViewById(R.id.spin_tag);
        final TextView quoteSpin = dialog.findViewById(R.id.spin_quote);
        final TextView spinTexView = dialog.findViewById(R.id.spinTexView);
        final ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        final Button buttonAdd = dialog.findViewById(R.id.button_add);
        Button buttonCancel = dialog.findViewById(R.id.button_cancel);
        final SegmentedGroup segmentedGroupBookingType = dialog.findViewById(R.id.segmentedGroupType);

        final SegmentedGroup segmentedGroupSelection = dialog.findViewById(R.id.segmentedGroupSelection);
        final LinearLayout linearLayoutAddDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        final LinearLayout items = dialog.findViewById(R.id.items);
        final LinearLayout quote = dialog.findViewById(R.id.quote);
        final LinearLayout fsr = dialog.findViewById(R.id.linear_FSR);

        final SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
        final RadioButton radiobuttonRate = dialog.findViewById(R.id.radiobuttonRate);
        final RadioButton btnAMC = dialog.findViewById(R.id.radiobuttonAMC);
        final RadioButton radiobuttonFSR = dialog.findViewById(R.id.radiobuttonFSR);
        chronometer = dialog.findViewById(R.id.chronometer);
        recAudio = dialog.findViewById(R.id.recAudio);
        recAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        recAudioPlay = dialog.findViewById(R.id.imageView_play_audio);

        // 30000 milli seconds = 30 seconds | 25000 milli seconds = 25 seconds
        // 60000 milli seconds = 60 seconds
        // 60000 milli seconds = 1 minutes
        chronometerTimer = new CounterForChronometer(30000 + 1000, 1000); // set chronometer timer for 30 +1 seconds
        // 8000 Hz, mono, 16-bit PCM. The minimum size depends on the device, and a negative value
        // means these parameters are not supported.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recAudioStop.setEnabled(false);
        recAudioStop.setAlpha(0.5f);
        recAudioPlay.setEnabled(false);
        recAudioPlay.setAlpha(0.5f);

        getStateList(activity,mContextt, autoState, autoCity);
        // The item list starts with one blank row (id 0, quantity 0, empty name), so the adapter
        // always has a row to edit.
        ArrayList<AddTask.MultipleItemAssigned> postArray = new ArrayList<>();
        AddTask.MultipleItemAssigned obj = new AddTask.MultipleItemAssigned();
        obj.setItemId(0);
        obj.setItemQuantity(0);
        obj.setItemName("");
        postArray.add(obj);
        mLayoutManager = new LinearLayoutManager(mContextt);
        addTechItemsAdapter = new AddTechItemsAdapter(this, postArray, mContextt);
        recyclerViewTech.setLayoutManager(mLayoutManager);
        recyclerViewTech.setAdapter(addTechItemsAdapter);


        // Choosing a state loads the cities for that state's value into autoCity. Typed text that
        // matches no entry never triggers this.
        autoState.setOnItemClickListener((parent, view, position, id) -> {
            StateDTO.ResultData obj2 = (StateDTO.ResultData) parent.getItemAtPosition(position);
            try {
                getCityList(activity,mContextt, obj2.getValue(), autoCity);
            } catch (Exception e) {
                e.getMessage();
            }
        });


        final AutoCompleteTextView autoCompleteTextViewCustName = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = autoCompleteTextViewCustName;
        spin_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Dialog searchDialog = new Dialog(dialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                // setLayout takes pixels, so this dialog's size varies with screen density.
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText editText =  searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = searchDialog.findViewById(R.id.list_view);

                final ArrayAdapter<String> arrayAdapter =
                        new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, taskTagNameList);
                listView.setAdapter(arrayAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                        try {
                            if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3) {
                                // Owners and user group ids 1, 7, 4 and 3 pick from mTagLists.
                                // Every other user picks from mTagListsTechnician. The activity
                                // must be a HomeActivityNew for either cast.
                                for (int j = 0; j < ((HomeActivityNew) activity).mTagLists.size(); j++) {
                                    // Filtering changes what the positions refer to, so the choice
                                    // is matched back to the tag list by name, not by index. With
                                    // duplicate tag names the first match wins.
                                    if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mTagLists.get(j).getTaskTagName())) {
                                        assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(j).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(j).getTaskTagName();
                                        spin_tag.setText(assignedTaskTagName);
                                        break;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ((HomeActivityNew) activity).mTagListsTechnician.size(); j++) {
                                    if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mTagListsTechnician.get(j).getTaskTagName())) {
                                        assignedTaskTagId = ((HomeActivityNew) activity).mTagListsTechnician.get(j).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) activity).mTagListsTechnician.get(j).getTaskTagName();
                                        spin_tag.setText(assignedTaskTagName);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();

                    }
                });
            }
        });

        // Prefill from a lead uses only its first entry. Any exception, such as an empty list on
        // the first get, abandons the rest of the prefill, including the technician picker and
        // field locking.
        if (mLeadList != null) {
            try {
                autoCompleteTextViewCustName.setText(mLeadList.get(0).getCustomerName());
                editTextCustNumber.setText(mLeadList.get(0).getMobileNumber());
                editTextAddress.setText(mLeadList.get(0).getAddress());
                editTextLandmark.setText(mLeadList.get(0).getLocDescription());

                if(mLeadList.get(0).getState() != null){
                    autoState.setText(mLeadList.get(0).getState());
                }

                if (mLeadList.get(0).getCity() != null) {
                    autoCity.setText(mLeadList.get(0).getCity());
                }

                if (mLeadList.get(0).getPinCode() !=null) {
                    edtPincode.setText(mLeadList.get(0).getPinCode());
                }

                // A Fieldworker, or user group id 2, is always assigned to themselves, and the
                // technician picker is never wired for them.
                if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Fieldworker") || SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
                    spinnerTechnicians.setText(SharedPrefManager.getInstance(mContext).getUserFirstName());
                    assignedUserId = SharedPrefManager.getInstance(mContext).getUserId();
                } else {
                    spinnerTechnicians.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            final Dialog searchDialog = new Dialog(dialog.getContext());
                            searchDialog.setContentView(R.layout.dialog_searchable_spinner_technician);
                            searchDialog.getWindow().setLayout(800, 1000);
                            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            searchDialog.show();
                            EditText editText =  searchDialog.findViewById(R.id.edit_textSearch);
                            ListView listView = searchDialog.findViewById(R.id.list_view);

                            final ArrayAdapter<String> arrayAdapter =
                                    new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, userNameList);
                            listView.setAdapter(arrayAdapter);
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    arrayAdapter.getFilter().filter(s);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                                    try {
                                        for (int j = 0; j < ((HomeActivityNew) activity).mUsersLists.size(); j++) {
                                            // Users are matched by first name after filtering, so
                                            // two technicians with the same first name always
                                            // resolve to the first in mUsersLists.
                                            if (arrayAdapter.getItem(position).equals(((HomeActivityNew) activity).mUsersLists.get(j).getFirstName())) {
                                                assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(j).getId();
                                                assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(j).getFirstName();
                                                spinnerTechnicians.setText(assignedUserFirstName);
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    searchDialog.dismiss();

                                }
                            });
                        }
                    });
                }


                // Lead coordinates arrive as strings. If either fails to parse, the coordinates
                // keep their earlier values, and the address check on Add blocks until a place is
                // picked.
                try {
                    mTempLat = Double.parseDouble(mLeadList.get(0).getLatitude());
                    mTempLong = Double.parseDouble(mLeadList.get(0).getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }

                // Customer, number, quote and phone-book picker are locked once a lead supplied
                // them.
                autoCompleteTextViewCustName.setEnabled(false);
                editTextCustNumber.setEnabled(false);
                quoteSpin.setEnabled(false);
                imageViewPhoneBook.setEnabled(false);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        imageViewPhoneBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        });

        textView_how_to_add_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getApplicationContext(),
                        YouTubeAddTaskActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Touching the scroll view drops focus from the text fields. Returning false lets the
        // scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                editTextTaskTitle.clearFocus();
                editTextAddress.clearFocus();
                editTextLandmark.clearFocus();


                return false;
            }
        });


        // The time defaults to 15 minutes from now in 24-hour form, for example 14:05:00 for a
        // dialog opened at 13:50:00.
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateUtils.getPlusFifteenMins());
        editTextTimePicker.setError(null);
        editTextTimePicker.setText(currentTime);
        textInputTime.setEnabled(true);
        textInputDatePicker.setEnabled(true);

        editTextTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(activity, editTextTimePicker);
            }
        });

        // FSR names are copied once when the dialog opens, so FSRs loaded later do not appear in
        // the picker.
        ArrayList<String> mFSRBindList = new ArrayList<>();
        List<FSRBindListDTO.ResultData> listOfFSRBind = ((HomeActivityNew) activity).mFSRBindListResultData;
        for (FSRBindListDTO.ResultData resultDTO : listOfFSRBind) {
            mFSRBindList.add(resultDTO.getFSRName());
        }

        spinTexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog searchDialog = new Dialog(mContext);
                searchDialog.setContentView(R.layout.dialog_searchable_spinner);
                searchDialog.getWindow().setLayout(650, 800);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText editText =  searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = searchDialog.findViewById(R.id.list_view);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        android.R.layout.simple_list_item_1, mFSRBindList);
                listView.setAdapter(adapter);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // There is no break here, so if several FSRs share a name, the last
                            // match sets fsrId.
                            for (int j = 0; j < listOfFSRBind.size(); j++) {
                                if (adapter.getItem(position).equals(listOfFSRBind.get(j).getFSRName())) {
                                    fsrId = listOfFSRBind.get(j).getFSRId();
                                    spinTexView.setText(listOfFSRBind.get(j).getFSRName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });

        // In AMC mode, resultData1 and its product, customer and location details must not be
        // null. Its latitude and longitude must be numeric strings, or parseDouble throws here.
        if (isAMCMode) {
            if (resultData1.getAMCName() != null) {
                editTextTaskTitle.setText(resultData1.getAMCName());
            }

            if (resultData1.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null) {
                autoCompleteTextViewCustName.setText(resultData1.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                autoCompleteTextViewCustName.setEnabled(false);
            }

            if (resultData1.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null) {
                editTextCustNumber.setText("" + resultData1.getProductDetail().getCustomerDetailInfoDto().getMobileNumber());
                textInputCustomerNumber.setEnabled(false);
            }

            if (resultData1.getProductDetail().getCustomerLocationInfoDto().getAddress() != null) {
                editTextAddress.setText(resultData1.getProductDetail().getCustomerLocationInfoDto().getAddress());
                textInputAddress.setEnabled(false);
            }

            if (resultData1.getProductDetail().getCustomerLocationInfoDto().getDescription() != null) {
                editTextLandmark.setText(resultData1.getProductDetail().getCustomerLocationInfoDto().getDescription());
            }
            if (resultData1.getProductDetail().getCustomerLocationInfoDto().getName() != null) {
                mTempLocName = resultData1.getProductDetail().getCustomerLocationInfoDto().getName();
            }
            if (resultData1.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null) {
                mTempLat = Double.parseDouble(resultData1.getProductDetail().getCustomerLocationInfoDto().getLatitude());
            }
            if (resultData1.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null) {
                mTempLong = Double.parseDouble(resultData1.getProductDetail().getCustomerLocationInfoDto().getLongitude());
            }


        }

        // Runs after the AMC prefill, so values given by an enquiry replace those from the AMC.
        if (fromEnquiryScreen && resultData != null) {
            if (resultData.getServiceName() != null) {
                editTextTaskTitle.setText(resultData.getServiceName());
            }
            if (resultData.getCustomerName() != null) {
                autoCompleteTextViewCustName.setText(resultData.getCustomerName());
                autoCompleteTextViewCustName.setEnabled(false);
            }

            if (resultData.getMobileNumber() != null) {
                editTextCustNumber.setText(resultData.getMobileNumber());
                textInputCustomerNumber.setEnabled(false);
            }

            if (resultData.getLocDescription() != null) {
                editTextLandmark.setText(resultData.getLocDescription());
                textInputAddressDesc.setEnabled(false);
            }

            if (resultData.getAddress() != null) {
                editTextAddress.setText(resultData.getAddress());
                textInputAddress.setEnabled(false);
            }

            if (resultData.getTechnicalProblem() != null) {
                editTextTaskDesc.setText(resultData.getTechnicalProblem());
            }

            // Task type id 1 checks Urgent, 2 checks Today, and any other non-zero id checks
            // Other. 0 leaves the booking type untouched.
            if (resultData.getTaskTypeId() != 0) {
                if (resultData.getTaskTypeId() == 1) {
                    segmentedGroupBookingType.check(R.id.radiobuttonUrgent);
                } else if (resultData.getTaskTypeId() == 2) {
                    segmentedGroupBookingType.check(R.id.radiobuttonToday);
                    textInputTime.setEnabled(true);
                } else {
                    segmentedGroupBookingType.check(R.id.radiobuttonOther);
                    textInputDatePicker.setEnabled(true);
                    textInputTime.setEnabled(true);
                }
            }

            if (resultData.getLatitude() != null) {
                mTempLat = Double.parseDouble(resultData.getLatitude());
            }
            if (resultData.getLongitude() != null) {
                mTempLong = Double.parseDouble(resultData.getLongitude());
            }
            if (resultData.getLocName() != null) {
                mTempLocName = resultData.getLocName();
            }
            if (resultData.getPrefDate() != null) {
                editTextDatePicker.setText(resultData.getPrefDate());
            }

        }

        getCurrentTimePlusOne(editTextDatePicker);

        segmentedGroupSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonCustomer:
                        autoCompleteTextViewCustName.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        imageViewPhoneBook.setVisibility(View.VISIBLE);
                        items.setVisibility(View.GONE);
                        linearLayoutAddDetails.setVisibility(View.GONE);
                        quote.setVisibility(View.GONE);
                        fsr.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonInstructions:
                        autoCompleteTextViewCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        linearLayoutAddDetails.setVisibility(View.VISIBLE);
                        items.setVisibility(View.GONE);
                        quote.setVisibility(View.GONE);
                        fsr.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobuttonItems:
                        autoCompleteTextViewCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        linearLayoutAddDetails.setVisibility(View.GONE);
                        items.setVisibility(View.VISIBLE);
                        quote.setVisibility(View.GONE);
                        fsr.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonQuotation:
                        autoCompleteTextViewCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        linearLayoutAddDetails.setVisibility(View.GONE);
                        items.setVisibility(View.GONE);
                        quote.setVisibility(View.VISIBLE);
                        fsr.setVisibility(View.GONE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonFSR:
                        autoCompleteTextViewCustName.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        imageViewPhoneBook.setVisibility(View.GONE);
                        linearLayoutAddDetails.setVisibility(View.GONE);
                        items.setVisibility(View.GONE);
                        quote.setVisibility(View.GONE);
                        fsr.setVisibility(View.VISIBLE);
                        textInputTaskDescription.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // In AMC mode the Rate option cannot be clicked, so wages stay off.
        if (isAMCMode) {
            radiobuttonRate.setClickable(false);
        }
        // Choosing AMC clears and disables the wage field. Choosing Rate enables it again, but the
        // cleared value is not restored.
        segmentedGroupRate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonRate:
                        editTextWages.setHint("");
                        textInputWages.setEnabled(true);
                        textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                        break;
                    case R.id.radiobuttonAMC:
                        editTextWages.setText("");
                        textInputWages.setEnabled(false);

                        textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                        break;
                }
            }
        });


        editTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateUtils.datePicker(activity, editTextDatePicker);
            }
        });

        editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen place is applied by the dialog's update listener, which reads its
                // address, coordinates and name. ADDRESS, LAT_LNG and NAME must stay in the
                // requested fields, or those getters return null there.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));

                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });


        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedTime = editTextTimePicker.getText().toString();

                try {
                    isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                }catch (Exception e){
                    e.getMessage();
                }

                if (isEmpty(editTextTaskTitle)) {
                    editTextTaskTitle.setError(activity.getString(R.string.please_enter_task_name));
                } else if (!isEmpty(editTextTaskTitle) && Character.isWhitespace(editTextTaskTitle.getText().toString().charAt(0)) || editTextTaskTitle.getText().toString().trim().isEmpty()) {
                    editTextTaskTitle.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (!isEmpty(autoCompleteTextViewCustName) && (Character.isWhitespace(autoCompleteTextViewCustName.getText().toString().charAt(0)) || autoCompleteTextViewCustName.getText().toString().trim().isEmpty())) {
                    autoCompleteTextViewCustName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (spinnerTechnicians.getText().toString().isEmpty()) {
                    spinnerTechnicians.setError(activity.getString(R.string.please_select_option));
                } else if (isEmpty(editTextAddress)) {
                    editTextAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (isEmpty(editTextLandmark)) {
                    editTextLandmark.setError(activity.getString(R.string.please_enter_landmark));
                } else if (!isEmpty(editTextLandmark) && Character.isWhitespace(editTextLandmark.getText().toString().charAt(0)) || editTextLandmark.getText().toString().trim().isEmpty()) {
                    editTextLandmark.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (isEmpty(editTextDatePicker)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_date));
                } else if (isEmpty(editTextTimePicker)) {
                    editTextTimePicker.setError(activity.getString(R.string.please_enter_time));
                } else if (!DateUtils.isFutureDate(editTextDatePicker.getText().toString(), selectedTime)) {
                    editTextDatePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                    editTextTimePicker.setError(activity.getString(R.string.please_enter_valid_date_time));
                } else if (!isEmpty(editTextTaskDesc) && (Character.isWhitespace(editTextTaskDesc.getText().toString().charAt(0)) || editTextTaskDesc.getText().toString().trim().isEmpty())) {
                    editTextTaskDesc.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                } else if (mTempLat == 0.0 || mTempLong == 0.0) {
                    editTextAddress.setError(activity.getString(R.string.please_enter_address));
                    CommonFunction.showFailureMsg(activity.getResources().getString(R.string.please_enter_address_correctly), activity);
                } else if (!autoCompleteTextViewCustName.getText().toString().isEmpty() && editTextCustNumber.getText().toString().isEmpty()) {
                    editTextCustNumber.setError(activity.getString(R.string.please_enter_cust_number));
                } else if (autoCompleteTextViewCustName.getText().toString().isEmpty() && !editTextCustNumber.getText().toString().isEmpty()) {
                    autoCompleteTextViewCustName.setError(activity.getString(R.string.please_enter_cust_name));
                }
                else if (isStateEn[0] && autoState.getText().toString().isEmpty()) {
                    autoState.setError(activity.getString(R.string.please_select_state));
                }
                else if (isCityEn[0] && autoCity.getText().toString().isEmpty()) {
                    autoCity.setError(activity.getString(R.string.please_select_city));
                }
                else if (isPinCodeEn[0] && edtPincode.getText().toString().isEmpty()) {
                    edtPincode.setError(activity.getString(R.string.please_enter_pincode));
                }
                else if (isTagEn[0] && spin_tag.getText().toString().isEmpty()) {
                    spin_tag.setError(activity.getString(R.string.please_enter_tag));
                }
                else {
                    // check the custNumber length
                    if (!isEmpty(editTextCustNumber) && (Long.valueOf(editTextCustNumber.getText().toString()) == 0)) {
                        editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                        return;
                    } else if (!isEmpty(editTextCustNumber)) {
                        // Country details id 1 requires exactly 10 characters. Any other country
                        // goes through isValidPhoneNRI, where a true result also rejects the
                        // number.
                        if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1) {
                            if (isValidPhone(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        } else {
                            if (CommonFunction.isValidPhoneNRI(editTextCustNumber)) {
                                editTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                                return;
                            }
                        }

                    }

                    // In Rate mode a wage is required and must not parse to 0. AMC mode skips
                    // wages entirely.
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        if (isEmpty(editTextWages)) {
                            editTextWages.setError(activity.getString(R.string.please_enter_rate));
                            return;
                        } else if (Integer.valueOf(editTextWages.getText().toString()) == 0) {
                            editTextWages.setError(activity.getString(R.string.please_enter_valid_amount));
                            return;
                        }
                    }

                    AddTask.ResultData taskMutipart = new AddTask.ResultData();

                    // The task type comes from the checked button's position in the group, not its
                    // id. If no button is checked, the id is -1, findViewById returns null,
                    // indexOfChild gives -1, and the task type sent becomes 0.
                    int checkedRatio = segmentedGroupBookingType.indexOfChild(dialog.findViewById(segmentedGroupBookingType.getCheckedRadioButtonId()));
                    FWLogger.logInfo(TAG, "tasktype : " + checkedRatio);

                    if (fromEnquiryScreen) {
                        taskMutipart.setId(resultData.getEnquiryId());
                    } else {
                        taskMutipart.setId(0);
                    }
                    // The first branch needs a picked customer and a typed name. The second covers
                    // a typed name with no picked customer and sends CustDetailsID. The last falls
                    // back to the first lead, so mLeadList must hold at least one entry there.
                    if (customerObj != null && !autoCompleteTextViewCustName.getText().toString().isEmpty()) {
                        taskMutipart.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                    }
                    else if(customerObj == null && !autoCompleteTextViewCustName.getText().toString().isEmpty()) {
                        taskMutipart.setCustomerDetailsid(CustDetailsID);
                    }else {
                        taskMutipart.setCustomerDetailsid(mLeadList.get(0).getCustomerDetailsid());
                    }
                    // The lead id is always read from the first entry of mLeadList, so the dialog
                    // must be opened with a non-empty lead list for a save to reach the request.
                    taskMutipart.setLeadId(mLeadList.get(0).getLeadId());
                    taskMutipart.setName(editTextTaskTitle.getText().toString());
                    taskMutipart.setCustomerName(autoCompleteTextViewCustName.getText().toString());
                    taskMutipart.setContactNo(editTextCustNumber.getText().toString());

                    taskMutipart.setTaskStatus(4);
                    // Task type follows the position of the checked booking type button (1 urgent, 2 today, 3 other)
                    taskMutipart.setTaskType(checkedRatio + 1);

                    taskMutipart.setBrandName(editTextBrandName.getText().toString());
                    taskMutipart.setModelNumber(editTextModelNumber.getText().toString());

                    FWLogger.logInfo(TAG, String.valueOf(checkedRatio));
                    taskMutipart.setTaskDate(editTextDatePicker.getText().toString());

                    FWLogger.logInfo(TAG, "selectedTime " + selectedTime);
                    taskMutipart.setTime(selectedTime);

                    FWLogger.logInfo(TAG, "selectedTime get " + taskMutipart.getTime());
                    taskMutipart.setLocationId(0);
                    // With no customer picked, the task is for the customerDetailsid argument. For
                    // an enquiry the enquiry's id replaces it further down.
                    if (customerObj == null || autoCompleteTextViewCustName.getText().toString().isEmpty())
                        taskMutipart.setCustomerDetailsid(customerDetailsid);
                    if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                        taskMutipart.setPaymentMode("Rate");
                        // The payment mode name and id are sent as a pair: "Rate" with 2 here,
                        // "AMC" with 1 below. Keep them matched when changing either.
                        taskMutipart.setPaymentModeId(2);
                        taskMutipart.setWagesPerHour(Integer.valueOf(editTextWages.getText().toString()));
                    } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                        taskMutipart.setPaymentMode("AMC");
                        taskMutipart.setPaymentModeId(1);
                    }
                    taskMutipart.setUserId(assignedUserId);
                    taskMutipart.setTaskTagId(assignedTaskTagId);

                    taskMutipart.setItemId(0);
                    taskMutipart.setIsActive(true);

                    taskMutipart.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                    taskMutipart.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                    if (mTempLocName != null) {
                        taskMutipart.setLocName(mTempLocName);
                    }

                    if (mTempLat != 0.0) {
                        taskMutipart.setLatitude(String.valueOf(mTempLat));
                    }
                    if (mTempLong != 0.0) {
                        taskMutipart.setLongitude(String.valueOf(mTempLong));
                    }
                    if (editTextLandmark.getText().toString() != null) {
                        taskMutipart.setLocDescription(editTextLandmark.getText().toString());
                    }

                    if (editTextAddress.getText().toString() != null) {
                        taskMutipart.setAddress(editTextAddress.getText().toString());
                    }

                    if (mTempLong != 0.0 && mTempLat != 0.0) {
                        taskMutipart.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                    }

                    taskMutipart.setLocIsActive(true);
                    taskMutipart.setIsSuccessful(true);
                    taskMutipart.setIsModelError(true);
                    taskMutipart.setDescription(editTextTaskDesc.getText().toString());

                    if (eAMCServiceDetailsId != 0) {
                        taskMutipart.setAMCServiceDetailsId(eAMCServiceDetailsId);
                    }

                    if (fromEnquiryScreen) {
                        taskMutipart.setCustomerDetailsid(resultData.getCustomerDetailsid());
                    }
                    try {
                        // Audio is sent inline as a Base64 string, so the file path always goes
                        // empty. An empty audioData is reset to null so no audio string is
                        // attached.
                        if (audioData != null && !audioData.isEmpty()) {
                            taskMutipart.setAudioFilePath("");
                            taskMutipart.setBase64AudioString(audioData);
                        } else {
                            audioData = null;
                            taskMutipart.setAudioFilePath("");
                        }

                        try {
                            List<AddTask.MultipleItemAssigned> mMultipleItemAssigned = new ArrayList<>();
                            // If finalPostArray is still null here, the exception is swallowed by
                            // the inner catch. Then the item list, OnHoldTaskId and the FSR id are
                            // all left unset on the task.
                            for (int i = 0; i < finalPostArray.size(); i++) {
                                AddTask.MultipleItemAssigned obj = new AddTask.MultipleItemAssigned();
                                obj.setItemId(finalPostArray.get(i).getItemId());
                                obj.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                                obj.setItemName(finalPostArray.get(i).getItemName());

                                mMultipleItemAssigned.add(obj);
                            }

                            taskMutipart.setMultipleItemAssigned(mMultipleItemAssigned);

                            taskMutipart.setOnHoldTaskId(0);

                            // The text "Select FSR" or an empty label means no FSR was picked, and
                            // 0 is sent.
                            if (spinTexView.getText().toString().equalsIgnoreCase("Select FSR") || spinTexView.getText().toString().isEmpty()) {
                                taskMutipart.setFSRId(0);
                            } else {
                                taskMutipart.setFSRId(fsrId);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                    } catch (Exception e) {
                        e.getMessage();
                    }

                    try {
                        taskMutipart.setState(autoState.getText().toString());
                        taskMutipart.setCity(autoCity.getText().toString());
                        // The pincode typed in the field replaces the one looked up from the
                        // coordinates just above, even when the field is empty.
                        taskMutipart.setPinCode(edtPincode.getText().toString());
                    }catch (Exception e){
                        e.getMessage();
                    }

                    // State is reset before the request goes out, so a later dialog does not reuse
                    // this customer. The outcome is told only by saveAddTask: the server's message
                    // on success, or the no-connection dialog when offline.
                    clearFileFromMem();
                    customerObj = null;
                    saveAddTask(taskMutipart,mContextt,activity);
                    dialog.dismiss();

                }
            }

            // Empty means no characters at all, so a field holding only spaces counts as not
            // empty.
            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }

            // Returns true when the text is not exactly 10 characters. A true result therefore
            // marks the number as rejected. For example, "98765" returns true and "9876543210"
            // returns false.
            private boolean isValidPhone(EditText editText) {
                return editText.getText().toString().length()!= 10;
            }
        });


        buttonCloseAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customerObj = null;
                audioFilePath = "";
                // isRecording is cleared before the recorder is stopped and released. stop() is
                // called only in STATE_INITIALIZED, because AudioRecord.stop() throws
                // IllegalStateException otherwise.
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });
        // Does the same reset as the close icon. Keep the two handlers in step.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                audioFilePath = "";
                if (recorder != null) {
                    isRecording = false;
                    if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });


        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... args) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                // Expects a Place as the first argument. Storing its coordinates here is what lets
                // the address check on Add pass.
                Place pickedLocPlace = args != null ? (Place) args[0] : null;
                if (pickedLocPlace != null) {
                    editTextAddress.setError(null);
                    editTextLandmark.setError(null);
                    editTextAddress.setText(pickedLocPlace.getAddress());
                    mTempPlace = pickedLocPlace;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

        recAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recAudioStop.setEnabled(true);
                recAudioStop.setAlpha(1f);
                recAudio.setEnabled(false);
                recAudio.setAlpha(0.5f);
                recAudioPlay.setEnabled(false);
                recAudioPlay.setAlpha(0.5f);
                chronometerTimer.start();
                chronometer.setFormat("Time (%s)");
                // Resetting the base to now makes the display start from zero on every new
                // recording.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                startRecording();

            }
        });
        recAudioStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recAudio.setEnabled(true);
                recAudio.setAlpha(1f);
                recAudioStop.setEnabled(false);
                recAudioStop.setAlpha(0.5f);
                recAudioPlay.setEnabled(true);
                recAudioPlay.setAlpha(1f);
                // Cancelling the countdown keeps onFinish from stopping the recording a second
                // time after a manual stop.
                chronometerTimer.cancel();
                chronometer.stop();
                stopRecording();

            }
        });
        recAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    FWLogger.logInfo(TAG, "getFilename() : " + audioFilePath);
                    // Playback starts only when AudioPermission() returns true. Otherwise the else
                    // branch calls it again.
                    if (((HomeActivityNew) activity).AudioPermission()) {
                        File file = new File(audioFilePath);
                        if (file.exists()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri videoURI = FileProvider.getUriForFile(activity, "com.galnoto.fieldweb.provider", file);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(videoURI, "audio/*");
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(file), "audio");
                                activity.startActivity(intent);
                            }
                        } else {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                            builder.setTitle("");
                            builder.setMessage("File does not exist");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            });
                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    } else {
                        ((HomeActivityNew) activity).AudioPermission();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the task only when a network is available and posts it with the stored bearer token.
     * Only HTTP 200 shows the server message, logs the analytics event and opens the task list.
     * Other codes and failures are only logged. mActivity must be a HomeActivityNew.
     */
    public void saveAddTask(AddTask.ResultData obj,Context mContext,Activity mActivity) {
        try {
            if (!Connectivity.isNetworkAvailableRetro(mActivity)) {
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
                return;
            }

            final Api api = RetrofitClient.getInstance(mActivity).getMyApi();
            String token = SharedPrefManager.getInstance(mContext).getUserToken();
            final Call<AddTask> call = api.saveAddTask(obj,  "Bearer " + token);

            call.enqueue(new Callback<AddTask>() {

                @Override
                public void onResponse(Call<AddTask> call, Response<AddTask> response) {
                    try {
                        if (response.code() == 200) {
                            AddTask taskDTO = response.body();
                            CommonFunction.showSuccessMsg(taskDTO.getMessage(), mActivity);
                            /* Firebase Sent Event log into server */
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("User_Id", SharedPrefManager.getInstance(mContext).getUserId());
                            mBundle.putString("Task_Created_By", "CRM");
                            // True only when the server message equals this exact text, ignoring
                            // case.
                            mBundle.putBoolean("Task_Added", taskDTO.getMessage().equalsIgnoreCase("Task added successfully."));
                            mBundle.putString("Version_Name", "4.4.8");
                            mBundle.putString("User_Type", SharedPrefManager.getInstance(mContext).getUserGroup());
                            mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                            mBundle.putString("Platform", "Android");
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                            mFirebaseAnalytics.logEvent("add_task", mBundle);
                            FWLogger.logInfo(TAG, "Added Task = " + taskDTO.getResultData());
                            ((HomeActivityNew) mActivity).loadFragment(new MainTaskFragmentNew(),R.id.navigation_task);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                @Override
                public void onFailure(Call<AddTask> call, Throwable t) {
                    FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
                }
            });
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
            e.getMessage();
        }
    }

    /**
     * Builds the add-task dialog and prefills it from enquiry or AMC data when those are supplied.
     * It validates the input and posts the task through saveAddTask. activity must be a
     * HomeActivityNew, because its quote, FSR, user and tag lists are read directly.
     */
    public void addTaskDialogFromEnquiry(Activity activity, ArrayList<String> itemList, ArrayList<String> techList, ArrayList<String> taskTagNameList, boolean isFromEnquiry, EnquiryList.ResultData resultData, int isInCustomerFlow, int amcServiceID, boolean isAMCEnabled, AMCDetails.ResultData amcResultData, List<CustomerList.ResultData> customerResultData, Context mContextt) {
        resetPicks();

        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close the dialog. It closes only through the add, close and cancel
        // buttons, and the close and cancel buttons release the recorder.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_task_new);
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        TextInputLayout textInputDatePicker = dialog.findViewById(R.id.textInput_date_picker);
        TextInputLayout textInputTimePicker = dialog.findViewById(R.id.textInput_time);
        TextInputLayout textInputCustomerNumber = dialog.findViewById(R.id.textInput_customer_number);
        TextInputLayout textInputTaskDesc = dialog.findViewById(R.id.textInput_task_description);
        TextInputLayout textInputWages = dialog.findViewById(R.id.textInput_wages);
        TextInputLayout textInputTaskAddress = dialog.findViewById(R.id.textInput_task_address);
        TextInputLayout textInputTaskDesAddress = dialog.findViewById(R.id.textInput_address_desc);
        RecyclerView itemRecyclerView = dialog.findViewById(R.id.recyclerView_item_list);
        mContext = activity;
        //State/City/Pin
        AutoCompleteTextView stateAutoCompleteTextView = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView cityAutoCompleteTextView = dialog.findViewById(R.id.autoCity);
        EditText pinCodeAutoCompleteTextView = dialog.findViewById(R.id.edtPincode);
        // These are one-element arrays so the click listener below can write the flags while the
        // variables stay final.
        final boolean[] isStateEn = new boolean[1];
        final boolean[] isCityEn = new boolean[1];
        final boolean[] isPinCodeEn = new boolean[1];
        final boolean[] isTagEn = new boolean[1];
        TextView howToAddTask = dialog.findViewById(R.id.textView_how_to_add);

        EditText taskNameEditText = dialog.findViewById(R.id.edittext_task_name);
        EditText datePickerEditText = dialog.findViewById(R.id.edittext_date_picker);
        EditText addressEditText = dialog.findViewById(R.id.edittext_task_address);
        EditText addressDescEditText = dialog.findViewById(R.id.edittext_task_address_desc);
        EditText taskDescriptionEditText = dialog.findViewById(R.id.edittext_task_description);
        EditText wagesEditText = dialog.findViewById(R.id.edittext_task_wages);
        EditText timePickerEditText = dialog.findViewById(R.id.edittext_time);
        EditText brandNameEditText = dialog.findViewById(R.id.edittext_task_brand_desc);

        ImageView closeTaskImageView = dialog.findViewById(R.id.closeAddTask);
        ImageView phoneBook = dialog.findViewById(R.id.imageView_phonebook);

        TextView pickTechnicianSpinner = dialog.findViewById(R.id.spin_technicians);
        TextView pickTaskTagSpinner = dialog.findViewById(R.id.spin_tag);
        TextView pickQuoteSpinner = dialog.findViewById(R.id.spin_quote);
        TextView spinnerFSR = dialog.findViewById(R.id.spinTexView);
        ScrollView scrollView = dialog.findViewById(R.id.scroll_view);
        Button addTaskButton = dialog.findViewById(R.id.button_add);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);

        ArrayList<AddTask.MultipleItemAssigned> initialItems = new ArrayList<AddTask.MultipleItemAssigned>();

        // One blank item row, with id 0, quantity 0 and an empty name, is shown so the list opens
        // with a row ready to fill.
        AddTask.MultipleItemAssigned emptyItem = new AddTask.MultipleItemAssigned();
        emptyItem.setItemId(0);
        emptyItem.setItemQuantity(0);
        emptyItem.setItemName("");
        initialItems.add(emptyItem);


        mLayoutManager = new LinearLayoutManager(mContext);
        addItemsAdapter = new AddItemsAdapter(TaskDialogNew.this, initialItems, mContext, itemList);
        mLayoutManager = new LinearLayoutManager(mContext);
        itemRecyclerView.setLayoutManager(mLayoutManager);
        itemRecyclerView.setAdapter(addItemsAdapter);


        SegmentedGroup segmentedGroupTaskType = dialog.findViewById(R.id.segmentedGroupType);
        SegmentedGroup segmentedGroupSelectionType = dialog.findViewById(R.id.segmentedGroupSelection);
        LinearLayout linearAddMoreDetails = dialog.findViewById(R.id.linear_AddMoreDetails);
        LinearLayout linearAddItems = dialog.findViewById(R.id.items);
        LinearLayout linearQuote = dialog.findViewById(R.id.quote);
        LinearLayout linearFSR = dialog.findViewById(R.id.linear_FSR);
        SegmentedGroup segmentedGroupRate = dialog.findViewById(R.id.segmentedGroupRate);
        RadioButton radioButtonRate = dialog.findViewById(R.id.radiobuttonRate);
        RadioButton radioButtonAMC = dialog.findViewById(R.id.radiobuttonAMC);
        RadioButton radioButtonFSR = dialog.findViewById(R.id.radiobuttonFSR);

        //Audio Variable Assign
        chronometer = dialog.findViewById(R.id.chronometer);
        recAudio = dialog.findViewById(R.id.recAudio);
        recAudioStop = dialog.findViewById(R.id.imageView_stop_audio);
        recAudioPlay = dialog.findViewById(R.id.imageView_play_audio);

        // 31000 ms with a 1000 ms interval gives about one tick per second, and stopRecording runs
        // automatically after about 31 seconds.
        chronometerTimer = new CounterForChronometer(31000, 1000);
        //Find the minimum buffer size required for the successful creation of an AudioRecord object
        this.bufferSize = AudioRecord.getMinBufferSize(
                8000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );

        // Stop and play start disabled. Only the record button is usable until a recording starts.
        recAudioStop.setEnabled(false);
        recAudioStop.setAlpha(0.5f);
        recAudioPlay.setEnabled(false);
        recAudioPlay.setAlpha(0.5f);

        getStateList(activity, mContextt, stateAutoCompleteTextView, cityAutoCompleteTextView);

        stateAutoCompleteTextView.setOnItemClickListener((parent, arg1, pos, id) -> {
            StateDTO.ResultData objStateDTO = (StateDTO.ResultData)
                    parent.getItemAtPosition(pos);
            try {
                getCityList(activity, mContextt, objStateDTO.getValue(), cityAutoCompleteTextView);
            } catch (Exception ex3) {
                ex3.getMessage();
            }
        });

        AutoCompleteTextView custNameAutoComplete = dialog.findViewById(R.id.autoComplete_cust_name);
        mAutoCompleteCustName = custNameAutoComplete;

        CustomerAdapter adapter = new CustomerAdapter(activity, R.layout.customer_name_item, customerResultData);
        custNameAutoComplete.setAdapter(adapter);

        AutoCompleteTextView custNumberAutoComplete = dialog.findViewById(R.id.edittext_customer_number);
        mEditTextCustNumber = custNumberAutoComplete;

        CustomerNumberAdapter customerNumberAdapter = new CustomerNumberAdapter(activity, R.layout.customer_name_item, customerResultData);
        custNumberAutoComplete.setAdapter(customerNumberAdapter);
        // Collect the customers that have a model number; the first failure ends the scan
        try {
            for (int i = 0; i <= customerResultData.size(); i++) {
                if (customerResultData.get(i).getModelNumber() != null &&
                        !customerResultData.get(i).getModelNumber().equals("") &&
                        !customerResultData.get(i).getModelNumber().equals("NA")) {
                    CustomerList.ResultData customerResultData1 = new CustomerList.ResultData();
                    customerResultData1.setModelNumber(customerResultData.get(i).getModelNumber());
                    customerResultData1.setCustomerName(customerResultData.get(i).getCustomerName());
                    customerResultData1.setMobileNumber(customerResultData.get(i).getMobileNumber());
                    customerResultData1.setAddress(customerResultData.get(i).getAddress());
                    customerResultData1.setDescription(customerResultData.get(i).getDescription());
                    customerResultData1.setState(customerResultData.get(i).getState());
                    customerResultData1.setCity(customerResultData.get(i).getCity());
                    customerResultData1.setPinCode(customerResultData.get(i).getPinCode());
                    // A failure reading the coordinates stores "0.0", which the check on mTempLat
                    // and mTempLong at submit treats as no location.
                    try {
                        customerResultData1.setLatitude(customerResultData.get(i).getLatitude());
                        customerResultData1.setLongitude(customerResultData.get(i).getLongitude());
                    } catch (Exception ex1) {
                        ex1.getMessage();
                        customerResultData1.setLatitude("0.0");
                        customerResultData1.setLongitude("0.0");
                    }
                    customerResultData1.setLocationId(customerResultData.get(i).getLocationId());
                    customerResultData1.setCustomerDetailsid(customerResultData.get(i).getCustomerDetailsid());
                    customerResultData1.setBrandName(customerResultData.get(i).getBrandName());
                    tempCustomerList.add(customerResultData1);
                }
            }
        } catch (Exception ex3) {
            ex3.getMessage();
        }

        AutoCompleteTextView customerAsset = dialog.findViewById(R.id.edittext_task_model_desc);
        CustomerAssetIDAdapter customerIDAdapter = new CustomerAssetIDAdapter(activity, R.layout.customer_name_item, tempCustomerList);
        customerAsset.setAdapter(customerIDAdapter);

        //On click listening on Contact fetch from Phonebook//
        View.OnClickListener contact = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).getContactDetailsIntentTask();
            }
        };
        phoneBook.setOnClickListener(contact);

        //How to add task from YouTube Video//
        howToAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToBrowser = new Intent(mContext.getApplicationContext(), YouTubeAddTaskActivity.class);
                mContext.startActivity(goToBrowser);
            }
        });

        //Fetching the details from the customer list using autocomplete text view
        custNameAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                FWLogger.logInfo(TAG, "Name : " + customerResultData.get(position).getCustomerName() + " Number : " + customerResultData.get(position).getMobileNumber() + " ID : " + customerResultData.get(position).getCustomerDetailsid() + " Description : " + customerResultData.get(position).getDescription());
                customerObj = customerResultData.get(position);
                custNumberAutoComplete.setText(customerObj.getMobileNumber());
                addressEditText.setText(customerObj.getAddress());
                addressDescEditText.setText(customerObj.getDescription());
                brandNameEditText.setText(customerObj.getBrandName());
                customerAsset.setText(customerObj.getModelNumber());
                locationID = customerObj.getLocationId();
                try {
                    stateAutoCompleteTextView.setText(customerResultData.get(position).getState());
                    cityAutoCompleteTextView.setText(customerResultData.get(position).getCity());
                    pinCodeAutoCompleteTextView.setText(customerResultData.get(position).getPinCode());
                } catch (Exception ex3) {
                    ex3.getMessage();
                }
                try {
                    // A coordinate that is missing or not a number is skipped, which keeps
                    // whatever latitude and longitude were set before.
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception ex3) {
                    ex3.getMessage();
                }
            }
        });
        custNumberAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                customerObj = customerResultData.get(position);
                custNameAutoComplete.setText(customerObj.getCustomerName());
                addressEditText.setText(customerObj.getAddress());
                addressDescEditText.setText(customerObj.getDescription());
                brandNameEditText.setText(customerObj.getBrandName());
                customerAsset.setText(customerObj.getModelNumber());
                locationID = customerObj.getLocationId();
                try {
                    stateAutoCompleteTextView.setText(customerResultData.get(position).getState());
                    cityAutoCompleteTextView.setText(customerResultData.get(position).getCity());
                    pinCodeAutoCompleteTextView.setText(customerResultData.get(position).getPinCode());
                } catch (Exception ex3) {
                    ex3.getMessage();
                }
                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception ex3) {
                    ex3.getMessage();
                }
            }
        });

        // Picking an asset fills the name, number, address and coordinates. Unlike the name and
        // number pickers, it leaves locationID and the state, city and pin fields unchanged.
        customerAsset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                customerObj = tempCustomerList.get(position);
                custNameAutoComplete.setText(customerObj.getCustomerName());
                custNumberAutoComplete.setText(customerObj.getMobileNumber());
                addressEditText.setText(customerObj.getAddress());
                addressDescEditText.setText(customerObj.getDescription());
                brandNameEditText.setText(customerObj.getBrandName());
                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception ex3) {
                    ex3.getMessage();
                }
            }
        });
        //Changing Focus on Layout Clicked//
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                taskNameEditText.clearFocus();
                addressEditText.clearFocus();
                addressDescEditText.clearFocus();
                return false;
            }
        });
        //Displaying Date and Time
        SimpleDateFormat sdfT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The default time is the current time plus fifteen minutes in HH:mm:ss, for example
        // 14:05:00 becomes 14:20:00. This gives the future-date check at submit room to pass.
        String selectedTime = sdfT.format(DateUtils.getPlusFifteenMins());
        timePickerEditText.setError(null);
        timePickerEditText.setText(selectedTime);

        textInputTimePicker.setEnabled(true);
        textInputDatePicker.setEnabled(true);

        // time picker
        timePickerEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.timePicker(activity, timePickerEditText);
            }
        });

        final List<QuoteBindListDTO.ResultData> listOfQutoeBind;
        final List<FSRBindListDTO.ResultData> listOfFSRBind;

        // The quote and FSR lists are snapshotted when the dialog opens. Entries added to
        // HomeActivityNew later do not appear until the dialog is rebuilt.
        HomeActivityNew homeActivity = (HomeActivityNew) activity;
        listOfQutoeBind = homeActivity.mQuoteBindListResultData;
        List<String> listQuote;
        listQuote = new ArrayList<>();
        for (QuoteBindListDTO.ResultData quoteBindListDTO : listOfQutoeBind) {
            String quoteBindList = quoteBindListDTO.getQuoteName();
            listQuote.add(quoteBindList);
        }
        pickQuoteSpinner.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(mContext);
                dialog1.setContentView(R.layout.dialog_searchable_spinner_quote);
                // The sizes are raw pixels, not dp, so the dialog looks different on screens with
                // different densities.
                dialog1.getWindow().setLayout(800, 1000);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.show();
                EditText editText = dialog1.findViewById(R.id.edit_textSearch);
                ListView listView = dialog1.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listQuote);
                listView.setAdapter(arrayAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // The adapter may be filtered, so the clicked text is matched back to the source
                // list by name. There is no break, so when two quotes share a name, the last one
                // sets quoteId. A picked quote also becomes the task name.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            for (int k = 0; k < listOfQutoeBind.size(); k++) {
                                if (arrayAdapter.getItem(i).equals(listOfQutoeBind.get(k).getQuoteName())) {
                                    quoteId = listOfQutoeBind.get(k).getId();
                                    taskNameEditText.setText(listOfQutoeBind.get(k).getQuoteName());
                                    pickQuoteSpinner.setText(listOfQutoeBind.get(k).getQuoteName());
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        dialog1.dismiss();
                    }
                });
            }
        });

        listOfFSRBind = homeActivity.mFSRBindListResultData;
        List<String> listFSR;
        listFSR = new ArrayList<>();
        for (FSRBindListDTO.ResultData fsrBindListDTO : listOfFSRBind) {
            String fsrBindList = fsrBindListDTO.getFSRName();
            listFSR.add(fsrBindList);
        }

        spinnerFSR.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Dialog dialog1 = new Dialog(mContext);

                dialog1.setContentView(R.layout.dialog_searchable_spinner);
                dialog1.getWindow().setLayout(650, 800);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog1.show();
                EditText editText = dialog1.findViewById(R.id.edit_textSearch);
                ListView listView = dialog1.findViewById(R.id.list_view);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listFSR);
                listView.setAdapter(arrayAdapter);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Matches by name because the search filter changes positions. With duplicate FSR
                // names, the last match wins.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            for (int k = 0; k < listOfFSRBind.size(); k++) {
                                if (arrayAdapter.getItem(i).equals(listOfFSRBind.get(k).getFSRName())) {
                                    fsrId = listOfFSRBind.get(k).getFSRId();
                                    spinnerFSR.setText(listOfFSRBind.get(k).getFSRName());
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        dialog1.dismiss();
                    }
                });
            }
        });


                pickTechnicianSpinner.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        final Dialog dialog1 = new Dialog(dialog.getContext());
                        dialog1.setContentView(R.layout.dialog_searchable_spinner_technician);
                        dialog1.getWindow().setLayout(800, 1000);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog1.show();
                        EditText editText = dialog1.findViewById(R.id.edit_textSearch);
                        ListView listView = dialog1.findViewById(R.id.list_view);
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, techList);
                        listView.setAdapter(arrayAdapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                arrayAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // Matches the technician by first name and stops at the first hit. Two
                        // technicians with the same first name always resolve to the earlier one
                        // in mUsersLists.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    for (int k = 0; k < ((HomeActivityNew) activity).mUsersLists.size(); k++) {
                                        if (arrayAdapter.getItem(i).equals(((HomeActivityNew) activity).mUsersLists.get(k).getFirstName())) {
                                            assignedUserId = ((HomeActivityNew) activity).mUsersLists.get(k).getId();
                                            assignedUserFirstName = ((HomeActivityNew) activity).mUsersLists.get(k).getFirstName();
                                            pickTechnicianSpinner.setText(assignedUserFirstName);
                                            break;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }
                                dialog1.dismiss();
                            }
                        });
                    }
                });

                pickTaskTagSpinner.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        final Dialog dialog1 = new Dialog(dialog.getContext());
                        dialog1.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                        dialog1.getWindow().setLayout(800, 1000);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog1.show();
                        EditText editText = dialog1.findViewById(R.id.edit_textSearch);
                        ListView listView = dialog1.findViewById(R.id.list_view);
                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, taskTagNameList);
                        listView.setAdapter(arrayAdapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                arrayAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }

                        });
                        // Matches the tag by name and stops at the first hit, so a duplicate tag
                        // name resolves to the earlier entry in mTagLists.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    for (int k = 0; k < ((HomeActivityNew) activity).mTagLists.size(); k++) {
                                        if (arrayAdapter.getItem(i).equals(((HomeActivityNew) activity).mTagLists.get(k).getTaskTagName())) {
                                            assignedTaskTagId = ((HomeActivityNew) activity).mTagLists.get(k).getTaskTagId();
                                            assignedTaskTagName = ((HomeActivityNew) activity).mTagLists.get(k).getTaskTagName();
                                            pickTaskTagSpinner.setText(assignedTaskTagName);
                                            break;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }
                                dialog1.dismiss();
                            }
                        });
                    }
                });

                //Initializing All Fields In case of AMC
                if(isAMCEnabled)
                {
                    if( amcResultData.getAMCName() != null )
                    {
                        taskNameEditText.setText(amcResultData.getAMCName());
                    }
                    if( amcResultData.getProductDetail().getCustomerDetailInfoDto().getCustomerName() != null )
                    {
                        custNameAutoComplete.setText(amcResultData.getProductDetail().getCustomerDetailInfoDto().getCustomerName());
                        custNameAutoComplete.setEnabled(false);
                    }
                    if( amcResultData.getProductDetail().getCustomerDetailInfoDto().getMobileNumber() != null )
                    {
                        // Appending "" turns the mobile number into a String whatever type the
                        // getter returns.
                        custNumberAutoComplete.setText(amcResultData.getProductDetail().getCustomerDetailInfoDto().getMobileNumber()+"");
                        textInputCustomerNumber.setEnabled(false);
                    }
                    if( amcResultData.getProductDetail().getCustomerLocationInfoDto().getAddress() != null )
                    {
                        addressEditText.setText(amcResultData.getProductDetail().getCustomerLocationInfoDto().getAddress());
                        textInputTaskAddress.setEnabled(false);
                    }
                    if( amcResultData.getProductDetail().getCustomerLocationInfoDto().getDescription() != null )
                    {
                        addressDescEditText.setText(amcResultData.getProductDetail().getCustomerLocationInfoDto().getDescription());
                    }
                    if( amcResultData.getProductDetail().getCustomerLocationInfoDto().getName() != null )
                    {
                        mTempLocName = amcResultData.getProductDetail().getCustomerLocationInfoDto().getName();
                    }
                    if( amcResultData.getProductDetail().getCustomerLocationInfoDto().getLatitude() != null )
                    {
                        mTempLat = Double.parseDouble(amcResultData.getProductDetail().getCustomerLocationInfoDto().getLatitude());
                    }
                    if( amcResultData.getProductDetail().getCustomerLocationInfoDto().getLongitude() != null )
                    {
                        mTempLong = Double.parseDouble(amcResultData.getProductDetail().getCustomerLocationInfoDto().getLongitude());
                    }
                }

                //Initializing All Fields In case of Add Task From Enquiry
                if (isFromEnquiry && resultData != null) {
                    if (resultData.getServiceName() != null) {
                        taskNameEditText.setText(resultData.getServiceName());
                    }
                    if (resultData.getCustomerName() != null) {
                        custNameAutoComplete.setText(resultData.getCustomerName());
                        custNameAutoComplete.setEnabled(false);
                    }
                    if (resultData.getMobileNumber() != null) {
                        custNumberAutoComplete.setText(resultData.getMobileNumber());
                        textInputCustomerNumber.setEnabled(false);
                    }
                    // An enquiry without a landmark leaves the field open, as the task needs one.
                    if (resultData.getLocDescription() != null && !resultData.getLocDescription().isEmpty()) {
                        addressDescEditText.setText(resultData.getLocDescription());
                        textInputTaskDesAddress.setEnabled(false);
                    }
                    if (resultData.getAddress() != null) {
                        addressEditText.setText(resultData.getAddress());
                        textInputTaskAddress.setEnabled(false);
                    }
                    if(resultData.getTechnicalProblem() != null){
                        taskDescriptionEditText.setText(resultData.getTechnicalProblem());
                    }
                    if (resultData.getTaskTypeId() != 0) {
                        if (resultData.getTaskTypeId() == 1) {
                            segmentedGroupTaskType.check(R.id.radiobuttonUrgent);
                        } else if (resultData.getTaskTypeId() == 2) {
                            segmentedGroupTaskType.check(R.id.radiobuttonToday);
                            textInputTimePicker.setEnabled(true);
                        } else {
                            segmentedGroupTaskType.check(R.id.radiobuttonOther);
                            textInputDatePicker.setEnabled(true);
                            textInputTimePicker.setEnabled(true);
                        }
                    }

                    // The coordinates are the enquiry's own. Ones that are not numbers leave the
                    // earlier coordinates.
                    try {
                        if (resultData.getLatitude() != null) {
                            mTempLat = Double.parseDouble(resultData.getLatitude());
                        }
                        if (resultData.getLongitude() != null) {
                            mTempLong = Double.parseDouble(resultData.getLongitude());
                        }
                    } catch (Exception ex3) {
                        ex3.getMessage();
                    }

                    if (resultData.getLocName() != null) {
                        mTempLocName = resultData.getLocName();
                    }
                    if (resultData.getPrefDate() != null) {
                        String prefDate = resultData.getPrefDate();
                        datePickerEditText.setText(prefDate);
                    }
                    try {
                        if (resultData.getState() != null) {
                            stateAutoCompleteTextView.setText(resultData.getState());
                        }
                        if (resultData.getCity() != null) {
                            cityAutoCompleteTextView.setText(resultData.getCity());
                        }
                        if (resultData.getPinCode() != null) {
                            pinCodeAutoCompleteTextView.setText(resultData.getPinCode());
                        }
                    } catch (Exception ex3) {
                        ex3.getMessage();
                    }
                }
            getCurrentTimePlusOne(datePickerEditText);

        //Show the section that matches the selected tab
        segmentedGroupSelectionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonQuotation:
                        custNameAutoComplete.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        phoneBook.setVisibility(View.GONE);
                        linearAddItems.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.VISIBLE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonFSR:
                        custNameAutoComplete.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        phoneBook.setVisibility(View.GONE);
                        linearAddItems.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.VISIBLE);
                        textInputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonCustomer:
                        custNameAutoComplete.setVisibility(View.VISIBLE);
                        textInputCustomerNumber.setVisibility(View.VISIBLE);
                        phoneBook.setVisibility(View.VISIBLE);
                        linearAddItems.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonItems:
                        custNameAutoComplete.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        phoneBook.setVisibility(View.GONE);
                        linearAddItems.setVisibility(View.VISIBLE);
                        linearAddMoreDetails.setVisibility(View.GONE);
                        linearQuote.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDesc.setVisibility(View.GONE);
                        break;
                    case R.id.radiobuttonInstructions:
                        custNameAutoComplete.setVisibility(View.GONE);
                        textInputCustomerNumber.setVisibility(View.GONE);
                        phoneBook.setVisibility(View.GONE);
                        linearAddItems.setVisibility(View.GONE);
                        linearAddMoreDetails.setVisibility(View.VISIBLE);
                        linearQuote.setVisibility(View.GONE);
                        linearFSR.setVisibility(View.GONE);
                        textInputTaskDesc.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //Selecting dynamic radio button either rate or AMC
        segmentedGroupRate.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.radiobuttonRate:
                    wagesEditText.setHint("");
                    textInputWages.setEnabled(true);
                    textInputWages.setHint(activity.getString(R.string.please_enter_amount));
                    break;

                    case R.id.radiobuttonAMC:
                    wagesEditText.setText("");
                    textInputWages.setEnabled(false);
                    textInputWages.setHint(activity.getString(R.string.not_applicable_in_amc_mode));
                    break;
                }
        });

        //Rate cannot be chosen for an AMC task
        if(isAMCEnabled) {
            radioButtonRate.setClickable(false);
        }

        //Open DatePicker from clicking on the EditText
        datePickerEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(activity, datePickerEditText);
            }
        });

        View.OnClickListener googleAutoList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                // onDialogUpdate reads getAddress, getLatLng and getName, so ADDRESS, LAT_LNG and
                // NAME must stay in this list.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                // The result comes back to the activity's onActivityResult under this request
                // code, so the handler there must use the same number.
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        };

        addressEditText.setOnClickListener(googleAutoList);

        addTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String selectedTime = timePickerEditText.getText().toString();
                // The State, City, Pin code and Tag flags are reread from preferences on every
                // tap, so a settings change applies without reopening the dialog. If the read
                // fails, the earlier values stay, and on the first tap those are false, which
                // leaves the fields optional.
                try{
                    isStateEn[0] = SharedPrefManager.getInstance(mContextt).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContextt).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContextt).isPinCodeEn();
                    isTagEn[0] = SharedPrefManager.getInstance(mContextt).isTagEn();
                }catch (Exception ex3){
                    ex3.getMessage();
                }
                // Checks run in this order and stop at the first failure. Only one field shows an
                // error at a time, and nothing is posted until every check passes.
                if (isEmpty(taskNameEditText)) {
                    taskNameEditText.setError(activity.getString(R.string.please_enter_task_name));
                    return;
                }
                else if((!isEmpty(taskNameEditText)) && (Character.isWhitespace(taskNameEditText.getText().toString().charAt(0)) || taskNameEditText.getText().toString().trim().isEmpty())){
                    taskNameEditText.setError(activity.getResources().getString(R.string.space_is_not_allowed));;
                    return;
                }
                else if ((!isEmpty(custNameAutoComplete)) && (Character.isWhitespace(custNameAutoComplete.getText().toString().charAt(0)) || custNameAutoComplete.getText().toString().trim().isEmpty())){
                    custNameAutoComplete.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                }
                else if(pickTechnicianSpinner.getText().toString().isEmpty()){
                    pickTechnicianSpinner.setError(activity.getString(R.string.please_select_option));
                    return;
                }
                else if (isEmpty(addressEditText)) {
                    addressEditText.setError(activity.getString(R.string.please_enter_address));
                    return;
                }
                else if (isEmpty(addressDescEditText)) {
                    addressDescEditText.setError(activity.getString(R.string.please_enter_landmark));
                    return;
                }
                else if((!isEmpty(addressDescEditText)) && (Character.isWhitespace(addressDescEditText.getText().toString().charAt(0)) || addressDescEditText.getText().toString().trim().isEmpty())){
                    addressDescEditText.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                }
                else if (isEmpty(datePickerEditText)) {
                    datePickerEditText.setError(activity.getString(R.string.please_enter_date));
                    return;
                }
                else if (isEmpty(timePickerEditText)) {
                    timePickerEditText.setError(activity.getString(R.string.please_enter_time));
                    return;
                }

                else if (!DateUtils.isFutureDate(datePickerEditText.getText().toString(), selectedTime)) {
                    datePickerEditText.setError(activity.getString(R.string.please_enter_valid_date_time));
                    timePickerEditText.setError(activity.getString(R.string.please_enter_valid_date_time));
                    return;
                }
                else if((!isEmpty(taskDescriptionEditText)) && (Character.isWhitespace(taskDescriptionEditText.getText().toString().charAt(0)) || taskDescriptionEditText.getText().toString().trim().isEmpty())){
                    taskDescriptionEditText.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    return;
                }
                else if(mTempLat == 0 || mTempLong ==0){
                    addressEditText.setError(activity.getString(R.string.please_enter_address));
                    CommonFunction.showFailureMsg(activity.getResources().getString(R.string.please_enter_address_correctly), activity);
                    return;
                }
                else if ((!custNameAutoComplete.getText().toString().isEmpty() )&& custNumberAutoComplete.getText().toString().isEmpty() ){
                    custNumberAutoComplete.setError(activity.getString(R.string.please_enter_cust_number));
                    return;
                }
                else if ((custNameAutoComplete.getText().toString().isEmpty()) && (!custNumberAutoComplete.getText().toString().isEmpty()) ){
                     custNameAutoComplete.setError(activity.getString(R.string.please_enter_cust_name));
                     return;
                 } else if (isStateEn[0] && stateAutoCompleteTextView.getText().toString().isEmpty()) {
                     stateAutoCompleteTextView.setError(activity.getString(R.string.please_select_state));
                     return;
                 } else if (isCityEn[0] && cityAutoCompleteTextView.getText().toString().isEmpty()) {
                     cityAutoCompleteTextView.setError(activity.getString(R.string.please_select_city));
                     return;
                 } else if (isPinCodeEn[0] && pinCodeAutoCompleteTextView.getText().toString().isEmpty()) {
                     pinCodeAutoCompleteTextView.setError(activity.getString(R.string.please_enter_pincode));
                     return;
                 } else if (isTagEn[0] && pickTaskTagSpinner.getText().toString().isEmpty()) {
                     pickTaskTagSpinner.setError(activity.getString(R.string.please_enter_tag));
                     return;
                 } else if (!isEmpty(custNumberAutoComplete)) {
                    // A number made only of zeros, such as "0000000000", parses to 0 and is
                    // rejected.
                    if(Long.valueOf(custNumberAutoComplete.getText().toString()) == 0){
                        custNumberAutoComplete.setError(activity.getString(R.string.please_enter_valid_number));
                        return;
                    }else if(!(SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1)){
                        if(CommonFunction.isValidPhoneNRI(custNumberAutoComplete)) {
                            custNumberAutoComplete.setError(activity.getString(R.string.please_enter_valid_number));
                            return;
                        }
                    } else if (isValidPhone(custNumberAutoComplete)) {
                        custNumberAutoComplete.setError(activity.getString(R.string.please_enter_valid_number));
                        return;
                    }
                }

                if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                    if (isEmpty(wagesEditText)) {
                        wagesEditText.setError(activity.getString(R.string.please_enter_rate));
                        return;
                    } else if (Integer.valueOf(wagesEditText.getText().toString()) == 0) {
                        wagesEditText.setError(activity.getString(R.string.please_enter_valid_amount));
                        return;
                    }
                }

                AddTask.ResultData resultData1 = new AddTask.ResultData();

                //Segmented Group Selection
                int taskId = segmentedGroupTaskType.indexOfChild(dialog.findViewById(segmentedGroupTaskType.getCheckedRadioButtonId()));
                FWLogger.logInfo(TAG, "tasktype : " + taskId);
                if (isFromEnquiry) {
                    resultData1.setId(resultData.getEnquiryId());
                    resultData1.setEnquiryId(resultData.getEnquiryId());
                } else {
                    resultData1.setId(0);
                }

                // While a customer name is typed, a customer picked from the suggestions sends its
                // own id, else an existing enquiry record sends its customer id. Otherwise 0 is sent.
                if (customerObj != null && !custNameAutoComplete.getText().toString().isEmpty()) {
                    resultData1.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                } else if ((resultData == null) || (custNameAutoComplete.getText().toString().isEmpty())) {
                    resultData1.setCustomerDetailsid(0);
                } else {
                    resultData1.setCustomerDetailsid(resultData.getCustomerDetailsid());
                }

                resultData1.setName(taskNameEditText.getText().toString());
                resultData1.setCustomerName(custNameAutoComplete.getText().toString());
                resultData1.setContactNo(custNumberAutoComplete.getText().toString());
                resultData1.setTaskStatus(4);
                // taskId is the index of the checked button inside segmentedGroupTaskType, so the
                // posted task type is that position plus one. The third child (index 2) is posted
                // as 3. If nothing is checked, findViewById gets -1 and returns null,
                // indexOfChild(null) gives -1, and the type posted is 0. The enquiry branch maps
                // types 1, 2 and other values to Urgent, Today and Other, so that round trip only
                // works while those buttons stay the first, second and third children.
                resultData1.setTaskType(taskId + 1);
                resultData1.setBrandName(brandNameEditText.getText().toString());
                resultData1.setModelNumber(customerAsset.getText().toString());
                FWLogger.logInfo(TAG, String.valueOf(taskId));
                resultData1.setTaskDate(datePickerEditText.getText().toString());
                FWLogger.logInfo(TAG, "selectedTime " + selectedTime);
                resultData1.setTime(selectedTime);
                FWLogger.logInfo(TAG, "selectedTime get " + resultData1.getTime());

                try {
                    // A customer picked from the suggestions sends its own location id while a
                    // name is typed. Otherwise the enquiry's location id is reused only when the
                    // typed name matches the enquiry's customer name, ignoring case. With no
                    // enquiry record, resultData is null, the catch absorbs the failure, and no
                    // location id is set.
                    if (customerObj != null && !custNameAutoComplete.getText().toString().isEmpty()) {
                        resultData1.setLocationId(customerObj.getLocationId());
                    } else if (!custNameAutoComplete.getText().toString().isEmpty() && custNameAutoComplete.getText().toString().equalsIgnoreCase(resultData.getCustomerName())) {
                        resultData1.setLocationId(resultData.getLocationId());
                    }
                }catch (Exception ex3){
                    ex3.getMessage();
                }

                //Selecting Rate or AMC task type
                if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonRate) {
                    resultData1.setPaymentMode("Rate");
                    resultData1.setPaymentModeId(2);
                    resultData1.setWagesPerHour(Integer.valueOf(wagesEditText.getText().toString()));
                } else if (segmentedGroupRate.getCheckedRadioButtonId() == R.id.radiobuttonAMC) {
                    resultData1.setPaymentMode("AMC");
                    resultData1.setPaymentModeId(1);
                }

                //Assignee Name and User ID
                resultData1.setUserId(assignedUserId);
                resultData1.setTaskTagId(assignedTaskTagId);
                resultData1.setItemId(0);

                resultData1.setIsActive(true);
                resultData1.setCreatedBy(SharedPrefManager.getInstance(activity).getUserId());
                resultData1.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());

                //Google Maps/// ----- Location Info -----
                if (mTempLocName != null) {
                    resultData1.setLocName(mTempLocName);
                }
                if (mTempLat != 0) {
                    resultData1.setLatitude(String.valueOf(mTempLat));
                }
                if (mTempLong != 0) {
                    resultData1.setLongitude(String.valueOf(mTempLong));
                }
                if (addressDescEditText.getText().toString() != null) {
                    resultData1.setLocDescription(addressDescEditText.getText().toString());
                }
                if (addressEditText.getText().toString() != null) {
                    resultData1.setAddress(addressEditText.getText().toString());
                }


                // The postal code is looked up only when both coordinates are non-zero.
                if (mTempLong != 0 && mTempLat != 0 ){
                    resultData1.setPinCode(MapUtils.getPostalCodeFromLatLong(activity, mTempLat, mTempLong));
                }

                resultData1.setLocIsActive(true);
                resultData1.setIsSuccessful(true);
                resultData1.setIsModelError(true);
                resultData1.setDescription(taskDescriptionEditText.getText().toString());

                //Assigning ID from AMC End Point
                if(amcServiceID != 0)
                {
                    resultData1.setAMCServiceDetailsId(amcServiceID);
                }

                if(isFromEnquiry && (customerObj == null || custNameAutoComplete.getText().toString().isEmpty()))
                {
                    // Unless a picked customer's id was chosen above, enquiries send their own
                    // customer id, even when the customer name field was cleared.
                    resultData1.setCustomerDetailsid(resultData.getCustomerDetailsid());
                }

                try{
                    // checking audio and setting audio to object
                    if(audioData != null && !audioData.isEmpty()){
                        resultData1.setAudioFilePath("");
                        resultData1.setBase64AudioString(audioData);
                    }else{
                        audioData = null;
                        resultData1.setAudioFilePath("");
                    }

                    // creating multiple item to pass as object
                    try{
                        ArrayList<AddTask.MultipleItemAssigned> itemPostList = new ArrayList<AddTask.MultipleItemAssigned>();
                        // Each selected item is copied into a new object, so later edits to
                        // finalPostArray do not change the list attached to this task.
                        for(int i=0; i< finalPostArray.size(); i++){
                            AddTask.MultipleItemAssigned finalPostArray1 = new AddTask.MultipleItemAssigned();
                            finalPostArray1.setItemId(finalPostArray.get(i).getItemId());
                            finalPostArray1.setItemQuantity(finalPostArray.get(i).getItemQuantity());
                            finalPostArray1.setItemName(finalPostArray.get(i).getItemName());
                            itemPostList.add(finalPostArray1);
                        }
                        resultData1.setMultipleItemAssigned(itemPostList);
                        resultData1.setOnHoldTaskId(0);

                        // "Select FSR" is the placeholder text. Both it and an empty field post
                        // FSR id 0 instead of the last fsrId picked.
                        if(spinnerFSR.getText().toString().equalsIgnoreCase("Select FSR") || spinnerFSR.getText().toString().isEmpty()){
                            resultData1.setFSRId(0);
                        }else {
                            resultData1.setFSRId(fsrId);
                        }
                    }catch (Exception ex3){
                        ex3.getMessage();
                    }

                    try{
                        resultData1.setState(stateAutoCompleteTextView.getText().toString());
                        resultData1.setCity(cityAutoCompleteTextView.getText().toString());
                        // This replaces the pin code geocoded from the latitude and longitude
                        // above. The pin field text always wins, even when it is empty.
                        resultData1.setPinCode(pinCodeAutoCompleteTextView.getText().toString());
                    } catch (Exception ex3){
                        ex3.getMessage();
                    }

                    saveAddTask(resultData1, mContextt, activity);
                }
                catch (Exception ex3){
                    ex3.getMessage();
                }

                // These lines run after saveAddTask even when building or saving threw inside the
                // try above. The dialog always closes once validation has passed.
                clearFileFromMem();
                customerObj = null;
                dialog.dismiss();
            }
            private boolean isEmpty(EditText editText) {
                return TextUtils.isEmpty(editText.getText().toString());
            }
            // Returns true when the text is not exactly 10 characters long. A true result means
            // the number is rejected, so "98765" fails and "9876543210" passes.
            private boolean isValidPhone(EditText editText) {
                return editText.getText().toString().length() != 10;
            }
        });
        //Finish new_task dialog
        closeTaskImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                finalPostArray.clear();
                audioFilePath = "";
                // The recorder is stopped only while it is STATE_INITIALIZED, because
                // AudioRecord.stop() throws IllegalStateException on an uninitialised recorder. It
                // is then released and cleared to null so a later check sees no recorder.
                if (recorder != null) {
                    isRecording = false;
                    if (null != recorder && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerObj = null;
                finalPostArray.clear();
                audioFilePath = "";
                // This teardown must stay identical to the close button's so both exits leave the
                // recorder released and the item list empty.
                if (recorder != null) {
                    isRecording = false;
                    if (null != recorder && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        recorder.stop();
                    }
                    recorder.release();
                    recorder = null;
                    recordingThread = null;
                }

                dialog.dismiss();
            }
        });

        //Place picked from the autocomplete screen
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... objects) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (objects != null)
                    place = (Place) objects[0];

                if (place != null) {
                    addressEditText.setError(null);
                    addressDescEditText.setError(null);
                    addressEditText.setText(place.getAddress());
                    mTempPlace = place;
                    // A picked place replaces any latitude, longitude and name taken earlier from
                    // a customer, AMC or enquiry record. Whichever source was chosen last is what
                    // gets posted.
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });
        // dismiss() in the buttons above does not trigger onCancel, and setCancelable(false) stops
        // the back key from cancelling. This runs only when the dialog is cancelled explicitly.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

        // The countdown and chronometer start before startRecording so the automatic stop and the
        // displayed time share the same starting point. setBase to now makes the display count up
        // from zero.
        recAudio.setOnClickListener(v -> {
            recAudioStop.setEnabled(true);
            recAudioStop.setAlpha(1f);
            recAudio.setEnabled(false);
            recAudio.setAlpha(0.5f);
            recAudioPlay.setEnabled(false);
            recAudioPlay.setAlpha(0.5f);
            chronometerTimer.start();
            chronometer.setFormat("Time (%s)");
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            startRecording();
        });

        recAudioStop.setOnClickListener(v -> {

            recAudio.setEnabled(true);
            recAudio.setAlpha(1f);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1f);
            // The countdown is cancelled here so its onFinish cannot call stopRecording a second
            // time after a manual stop.
            chronometerTimer.cancel();
            chronometer.stop();
            stopRecording();
        });

        recAudioPlay.setOnClickListener(v -> {
            try {
                File file;
                FWLogger.logInfo(TAG,"getFilename() : "+audioFilePath);
                // Playback starts only when AudioPermission() returns true. Otherwise it is called
                // again and nothing is played.
                if (((HomeActivityNew) activity).AudioPermission()) {
                    file = new File(audioFilePath);
                    if (file.exists()) {
                        if (Build.VERSION.SDK_INT >= 24) {//24 Android 7.0 following use FileProvider
                            Uri audioUri = FileProvider.getUriForFile(activity,
                                    "com.galnoto.fieldweb.provider", file);
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_VIEW);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setDataAndType(audioUri, "audio/*");
                            activity.startActivity(shareIntent);
                        } else {
                            // Before API 24, a plain file URI can be handed to the viewer.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(file), "audio");
                            activity.startActivity(intent);
                        }
                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setTitle("");
                        alert.setMessage("File does not exist");
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog1, int which) {
                            }
                        });
                        alert.create().show();
                    }
                } else {
                    ((HomeActivityNew) activity).AudioPermission();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    /**
     * Builds a single TeleCMI call request and hands it to HomeActivityNew.postData; any failure,
     * including a context that is not a HomeActivityNew, is swallowed by the catch.
     */
    private void TelCMI(Activity context, String mTech_Mobile) {
        try {

            String mMobile = SharedPrefManager.getInstance(context).getMOBILE_OR_EMAIL();
            List<TeleCMICall> telCMIList = new ArrayList<>();
            ArrayList<Pcmo> pcmoList = new ArrayList<>();
            ArrayList<Connect> connectList = new ArrayList<>();

            TeleCMICall telCMI = new TeleCMICall();
            telCMI.setAppid(0);
            telCMI.setSecret("YOUR_TELECMI_SECRET");
            telCMI.setFrom(Long.valueOf("910000000000"));
            // The "91" prefix is joined as text before parsing, e.g. "9876543210" becomes
            // 919876543210; a null or non-digit mobile makes Long.valueOf throw and the call is
            // never posted.
            telCMI.setTo(Long.valueOf("91" + mMobile));

            Pcmo ppcmo = new Pcmo();
            ppcmo.setAction("record");

            Pcmo pcmo1 = new Pcmo();
            pcmo1.setAction("bridge");
            pcmo1.setDuration(100);
            pcmo1.setTimeout(20);
            pcmo1.setFrom(Long.valueOf("910000000000"));
            pcmo1.setLoop(2);

            // The list is attached while still empty and filled further down, so the request sees
            // both actions only if the setter keeps this same list.
            telCMI.setPcmo(pcmoList);

            Connect conn1 = new Connect();
            conn1.setType("pstn");
            conn1.setNumber(Long.valueOf("91" + mTech_Mobile));
            connectList.add(conn1);

            pcmo1.setConnect(connectList);

            // The record action is added before the bridge action, so it comes first in the list.
            pcmoList.add(ppcmo);
            pcmoList.add(pcmo1);

            telCMIList.add(telCMI);

            ((HomeActivityNew) context).postData(telCMIList);


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the distance text of the first leg of the first route, or whatever totalDistance
     * held before if the lookup fails.
     */
    public String getKMBetweenTwoLocation(final Context context, final LatLng source, final LatLng destination) {
        GeoApiContext context1 = new GeoApiContext.Builder()
                .apiKey(context.getResources().getString(R.string.direction_api_key))
                .baseUrlOverride(System.getProperty("fieldweb.maps_host", "https://maps.googleapis.com"))
                .build();
        geoApiContext = context1;
        final DirectionsApiRequest directions = DirectionsApi.getDirections(context1, source.latitude + "," + source.longitude, destination.latitude + "," + destination.longitude);
        try {
            // await() runs the request synchronously and blocks the caller, so this method must
            // run off the main thread.
            DirectionsResult result = directions.await();
            if (result.routes != null && result.routes.length > 0) {
                DirectionsRoute route = result.routes[0];
                if (route.legs != null) {
                    // An empty legs array throws here and is caught below, leaving the fields
                    // unchanged.
                    totalDistance = String.valueOf(route.legs[0].distance);
                    totalDuration = String.valueOf(route.legs[0].duration);
                    // Splitting on the first space keeps only the number, e.g. "12.3 km" logs
                    // "12.3".
                    FWLogger.logInfo(TAG, "Distance : " + totalDistance.split(" ")[0] + "  Duration : " + totalDuration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalDistance;
    }

    /**
     * Loads items that match the typed text and then attaches the given adapter; fails silently
     * when mContext is not an AppCompatActivity.
     */
    public void getLargeItemList(String activateEditText, ListView mListView_item, ArrayAdapter arrayAdapter1) {
        try {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                int userId = SharedPrefManager.getInstance(activity).getUserId();
                mLatestItemQuery = activateEditText;
                RetrofitClient.getInstance(activity).getMyApi().getItemListLarge(userId, activateEditText).enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            // Retrofit delivers this callback on the main thread, so the adapter
                            // can be set directly; a null body throws and is swallowed. A reply
                            // to an older query than the latest is left out.
                            if (response.code() == 200 && activateEditText.equals(mLatestItemQuery)) {
                                ItemsList obj_itemsList = response.body();
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = obj_itemsList.getResultData();
                                // A new adapter over the items found (the one passed in holds the list
                                // as it was when the picker opened).
                                mListView_item.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mLargeItemsLists));
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    // Network failures are ignored, so the list keeps its earlier contents.
                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * This method is used to get list of states
     */
    public void getStateList(Activity context, Context mContext, AutoCompleteTextView autoCompTextState, AutoCompleteTextView autoCompTextCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                RetrofitClient.getInstance(context).getMyApi().getStateList().enqueue(new Callback<StateDTO>() {
                    @Override
                    public void onResponse(Call<StateDTO> call, Response<StateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                StateDTO getStates = response.body();
                                // Both the HTTP status and the code in the body must be "200"
                                // before the list is replaced.
                                if (getStates != null && getStates.getCode().equalsIgnoreCase("200")) {
                                    mStateList = getStates.getResultData();
                                    StateAdapter adapter = new StateAdapter(mContext, R.layout.state_name, mStateList);

                                    // Posts the adapter to this activity's UI thread, not to the
                                    // context passed in.
                                    runOnUiThread(() -> {
                                        autoCompTextState.setAdapter(adapter);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<StateDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Getstates API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Getstates API:");
            e.getMessage();
        }
    }

    /**
     * This method is used to get list of cities
     */
    public void getCityList(Activity context, Context mContext, int mState_id, AutoCompleteTextView autoCompTextCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(context)) {
                Api retrofitAPI = RetrofitClient.getInstance(context).getMyApi();
                String token = SharedPrefManager.getInstance(mContext).getUserToken();
                retrofitAPI.getCityList(mState_id, "Bearer " + token).enqueue(new Callback<CityDTO>() {
                    @Override
                    public void onResponse(Call<CityDTO> call, Response<CityDTO> response) {
                        try {
                            if (response.code() == 200) {
                                CityDTO obj_cities = response.body();
                                if (obj_cities != null && obj_cities.getCode().equalsIgnoreCase("200")) {
                                    mCityList = obj_cities.getResultData();
                                    CityAdapter adapter = new CityAdapter(mContext, R.layout.state_name, mCityList);

                                    runOnUiThread(() -> {
                                        autoCompTextCity.setAdapter(adapter);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CityDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetCities API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCities API:");
            e.getMessage();
        }
    }

    /**
     * <p>Stops the recording and resets the edit recording controls when the timer runs out</p>
     */
    public class CounterForEditChronometer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CounterForEditChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            // Recording is stopped first, then the edit controls are reset the same way as in
            // CounterForChronometer.
            stopRecording();
            editChronometer.stop();
            editRecAudio.setEnabled(true);
            editRecAudio.setAlpha(1.0f);
            editRecAudioStop.setEnabled(false);
            editRecAudioStop.setAlpha(0.5f);
            editRecAudioPlay.setEnabled(true);
            editRecAudioPlay.setAlpha(1.0f);
        }
    }
}
