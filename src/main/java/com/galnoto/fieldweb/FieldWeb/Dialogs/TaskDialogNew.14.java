package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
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
import android.os.Bundle;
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
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddTaskActivity;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the add-task dialog on the activity passed in and posts the task. This instance is handed
 * to AddTechItemsAdapter as its listener.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    public final String TAG = TaskDialogNew.class.getSimpleName();
    Context mContext;
    AutoCompleteTextView mAutoCompleteCustName;
    private String assignedTaskTagName;
    private String assignedUserFirstName;
    private int assignedTaskTagId;
    private int assignedUserId;
    EditText mEditTextCustNumber;
    /**
     * Cleared after a save, close or cancel, so the next dialog starts without a picked customer.
     */
    CustomerList.ResultData customerObj;
    private int fsrId;
    String mTempLocName = "";
    /**
     * 0.0 in either coordinate means no location has been set.
     */
    double mTempLat = 0.0;
    double mTempLong = 0.0;
    Place mTempPlace = null;
    CounterForChronometer chronometerTimer;
    private boolean isRecording;
    
    AddTechItemsAdapter addTechItemsAdapter;
    String audioData;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;
    private int bufferSize;
    private Thread recordingThread;
    Chronometer chronometer;
    
    ImageView recAudio, recAudioPlay, recAudioStop;
    String audioFilePath;
    private AudioRecord recorder;

    /**
     * Sent as the customer details id when a name was typed but no customer object was picked.
     */
    int CustDetailsID=0;

    /**
     * A countdown that caps a recording. It is built with 30000 + 1000 ms and a 1000 ms tick, so
     * it fires onFinish after about 31 s. There it stops the recording and leaves the buttons in
     * the same state as pressing stop.
     */
    public class CounterForChronometer extends CountDownTimer {
        public CounterForChronometer(long startTime, long interval) {
            super(startTime, interval);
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
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

    /**
     * Builds and shows the bottom add-task dialog, prefilled from a lead, an AMC or an enquiry.
     * Every handler casts activity to HomeActivityNew. The phone-book handler also casts the
     * mContext field, not mContextt, so mContext must refer to that activity too.
     */
    public void addTaskFromLeadDetailsTech(Activity activity, ArrayList<String> userNameList, ArrayList<String> taskTagNameList, boolean fromEnquiryScreen, EnquiryList.ResultData resultData, int customerId, int eAMCServiceDetailsId, boolean isAMCMode, AMCDetails.ResultData resultData1, List<LeadDetailsDTO.ResultData> mLeadList, int customerDetailsid,Context mContextt) {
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
                activity.startActivityForResult(intent, 23487);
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
                    // This replaces the customer details id chosen a few lines above, so the
                    // customerDetailsid argument wins unless the task comes from an enquiry. In
                    // that case the enquiry's id replaces it again further down.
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
                    // this customer. The save runs asynchronously, so the local success message
                    // appears before the server replies, and the server's own message follows in
                    // saveAddTask.
                    clearFileFromMem();
                    customerObj = null;
                    saveAddTask(taskMutipart,mContextt,activity);
                    CommonFunction.showSuccessMsg("Task added successfully.", activity);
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

    private LinearLayoutManager mLayoutManager;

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
                            mBundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                            mBundle.putString("Task_Created_By", "CRM");
                            // True only when the server message equals this exact text, ignoring
                            // case.
                            mBundle.putBoolean("Task_Added", taskDTO.getMessage().equalsIgnoreCase("Task added successfully."));
                            mBundle.putString("Version_Name", "4.4.8");
                            mBundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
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

}
