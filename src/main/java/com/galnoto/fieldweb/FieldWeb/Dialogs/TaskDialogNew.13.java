package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Activity that builds the add-task dialog and receives the adapters' item and material callbacks.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    public final String TAG;
    Context mContext;
    private int quoteId;
    int CustDetailsID = 0;
    private int fsrId;
    String mTempLocName = "";
    double mTempLat = 0.0, mTempLong = 0.0;
    private int assignedUserId;
    private String assignedUserFirstName;
    private int locationID;
    private int assignedTaskTagId;
    private String assignedTaskTagName;

    Place mTempPlace = null;
    CustomerList.ResultData customerObj;
    AddItemsAdapter addItemsAdapter;
    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    CounterForChronometer chronometerTimer;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;

    Chronometer chronometer;
    private LinearLayoutManager mLayoutManager;

    /**
     * Countdown that ends a recording when its time runs out. onFinish leaves recording and stop
     * disabled-or-enabled the same way as a manual stop, with playback enabled.
     */
    public class CounterForChronometer extends CountDownTimer {
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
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
            // The log shows seconds left, for example 31000 ms shows as 31.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

    ImageView recAudio, recAudioStop, recAudioPlay;
    private AudioRecord recorder;
    private Thread recordingThread;
    private boolean isRecording;
    private int bufferSize;
    String audioFilePath;
    String audioData;

    //================================================================================
    // Dialog for creating task from Customer Details Activity
    //================================================================================
    @SuppressLint("MissingPermission")
    public void addTaskFromCustomerDetails(final Activity mActivity, ArrayList<String> mItemNamesList, ArrayList<String> mUserNamesList, ArrayList<String> mTaskTagNamesList, boolean isTaskAddedFromEnquiry, EnquiryList.ResultData enquiryObj, int flag, int AMCserviceDetailsId, boolean isTaskAddedFromAMCDetails, AMCDetails.ResultData amcObj, List<CustomerList.ResultData> finalCustomerList, CustomerList.ResultData mCRMResultdata,Context mApplicationContext) {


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
                mActivity.startActivityForResult(intent, 23487);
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

}
