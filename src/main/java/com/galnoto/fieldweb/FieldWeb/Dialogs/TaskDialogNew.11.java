package com.galnoto.fieldweb.FieldWeb.Dialogs;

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
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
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

/**
 * Activity subclass that builds the add-task dialog. It implements the item adapters' listener
 * interfaces so the adapter created below can report item rows back through this instance.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    AddItemsAdapter addItemsAdapter;
    private int assignedTaskTagId;
    private String assignedTaskTagName;
    private String assignedUserFirstName;
    Chronometer chronometer;
    CounterForChronometer chronometerTimer;
    AutoCompleteTextView mAutoCompleteCustName;
    Context mContext;
    EditText mEditTextCustNumber;
    private LinearLayoutManager mLayoutManager;
    ImageView recAudio;
    ImageView recAudioPlay;
    ImageView recAudioStop;
    String mTempLocName = "";
    double mTempLat = 0.0;
    double mTempLong = 0.0;
    Place mTempPlace = null;
    public final String TAG;
    CustomerList.ResultData customerObj;
    private AudioRecord recorder;
    private int bufferSize;
    private Thread recordingThread;
    private boolean isRecording;
    String audioData;
    String audioFilePath;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;
    private int assignedUserId;

    // Limits an audio recording and resets the record/stop/play buttons when the time is up
    public class CounterForChronometer extends CountDownTimer {
        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Mirrors the stop button's state changes. There is no cancel() call because the countdown
         * has already ended.
         */
        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            stopRecording();
            chronometer.stop();
            recAudio.setEnabled(true);
            recAudio.setAlpha(1.0f);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(0.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1.0f);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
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
                activity.startActivityForResult(intentAdd, 23487);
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

}
