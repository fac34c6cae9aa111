package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAssetIDAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerNumberAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddTaskActivity;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that builds and shows the add-task dialog. It also serves as the item-selection
 * listener for the adapters it creates, and those callbacks fill finalPostArray.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    Context mContext;

    //////Getting and Setting Current Location and Postal Codes//////
    String mTempLocName = "";
    double mTempLat = 0, mTempLong = 0;
    Place mTempPlace = null;
    public final String TAG;
    private List<CustomerList.ResultData> tempCustomerList;
    private LinearLayoutManager mLayoutManager;
    private int assignedUserId;
    private String assignedUserFirstName;
    private int assignedTaskTagId;
    private int quoteId;
    private String assignedTaskTagName;
    CustomerList.ResultData customerObj;
    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    AddItemsAdapter addItemsAdapter;
    private int locationID;
    private int fsrId;

    //Audio Record variable

    ImageView recAudio, recAudioStop, recAudioPlay;
    CounterForChronometer chronometerTimer;
    Chronometer chronometer;
    /**
     * This caps a recording at the length passed in. onFinish must leave the buttons in the same
     * state as the stop button, because it stands in for a stop press when time runs out.
     */
    public class CounterForChronometer extends CountDownTimer {
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG,"Timer Completed..");
            stopRecording();
            chronometer.stop();
            recAudio.setEnabled(true);
            recAudio.setAlpha(1f);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1f);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time. With 30999 ms left, the log shows 30.
            FWLogger.logInfo(TAG,"Timer  : " + millisUntilFinished / 1000);
        }
    }
    private AudioRecord recorder;
    private int bufferSize;
    private Thread recordingThread;
    private boolean isRecording;

    //Audio to Base64 String
    String audioFilePath, audioData;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;

    /**
     * Builds the add-task dialog and prefills it from enquiry or AMC data when those are supplied.
     * It validates the input and posts the task through saveAddTask. activity must be a
     * HomeActivityNew, because its quote, FSR, user and tag lists are read directly.
     */
    public void addTaskDialogFromEnquiry(Activity activity, ArrayList<String> itemList, ArrayList<String> techList, ArrayList<String> taskTagNameList, boolean isFromEnquiry, EnquiryList.ResultData resultData, int isInCustomerFlow, int amcServiceID, boolean isAMCEnabled, AMCDetails.ResultData amcResultData, List<CustomerList.ResultData> customerResultData, Context mContextt) {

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
                    if (resultData.getLocDescription() != null) {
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

                    // The coordinates are taken from the first customer in the list. An empty list
                    // throws, the catch absorbs it, and the earlier coordinates are kept.
                    try {
                        if (customerResultData.get(0).getLatitude() != null) {
                            mTempLat = Double.parseDouble(customerResultData.get(0).getLatitude());
                        }
                        if (customerResultData.get(0).getLongitude() != null) {
                            mTempLong = Double.parseDouble(customerResultData.get(0).getLongitude());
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
                activity.startActivityForResult(intent, 23487);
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

                // A customer id is sent only when an enquiry record exists and a customer name is
                // typed. Otherwise 0 is sent.
                if ((resultData == null) || (custNameAutoComplete.getText().toString().isEmpty())) {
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
                    // The enquiry's location id is reused only when the typed name matches the
                    // enquiry's customer name, ignoring case. With no enquiry record, resultData
                    // is null, the catch absorbs the failure, and no location id is set.
                    if (!custNameAutoComplete.getText().toString().isEmpty() && custNameAutoComplete.getText().toString().equalsIgnoreCase(resultData.getCustomerName())) {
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

                if(isFromEnquiry)
                {
                    // For enquiries this replaces the customer id chosen above, even when the
                    // customer name field was cleared.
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
}
