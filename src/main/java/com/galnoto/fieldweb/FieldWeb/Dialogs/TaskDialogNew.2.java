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
import androidx.annotation.RequiresApi;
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

public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    public final String TAG;
    Context mContext;
    Chronometer chronometer;
    ImageView recAudio, recAudioStop, recAudioPlay;
    String audioData;
    String audioFilePath;
    private AudioRecord recorder = null;
    private Thread recordingThread = null;
    private boolean isRecording = false;
    private int bufferSize;
    private int quoteId, fsrId; //spinner quote id, spinner  FSR id
    private int assignedUserId, assignedTaskTagId; //spinner tech id, spinner tag id
    private String assignedUserFirstName, assignedTaskTagName; // spinner tech name, spinner tag name
    String mTempLocName = "";
    double mTempLat = 0; // map lat lng
    double mTempLong = 0; // map lat lng
    Place mTempPlace = null; // map lat lng
    CounterForChronometer chronometerTimer;
    private LinearLayoutManager mLayoutManager;
    CustomerList.ResultData customerObj; //Customer object for auto complete
    AddItemsAdapter addItemsAdapter; // Items Adapter
    EditText mEditTextCustNumber;
    AutoCompleteTextView mAutoCompleteCustName;
    private String mName, mNumber;
    private List<CustomerList.ResultData> tempCustomerList; // customers that have a model number
    private int locationID;

    // Items to post with the task
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;

    // Stops the recording when the maximum recording time is over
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
            // Integer seconds left, e.g. 30999 ms logs 30.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void addTaskDialog(Activity activity, ArrayList<String> itemNameList, ArrayList<String> userNameList,
                              ArrayList<String> taskTagNameList, boolean fromEnquiry, EnquiryList.ResultData enquiryResultData,
                              int modeType, int amcServiceId, boolean fromAMC, AMCDetails.ResultData amcResultData,
                              List<CustomerList.ResultData> customerListResultData, Context mContextt) {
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
                activity.startActivityForResult(intent, 23487);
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

}
