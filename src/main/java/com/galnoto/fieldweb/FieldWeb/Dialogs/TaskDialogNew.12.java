package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * Activity that builds the add-task bottom dialog and receives item-list callbacks from four
 * adapters. Selections and recording state live in fields because the many dialog callbacks read
 * and write them.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    CustomerList.ResultData customerObj;
    Context mContext;
    public final String TAG;
    private String assignedUserFirstName;
    private int assignedUserId, assignedTaskTagId, locationID;
    private List<CustomerList.ResultData> tempCustomerList;
    private String assignedTaskTagName;
    private int quoteId;
    private int fsrId, bufferSize;
    AddItemsAdapter addItemsAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isRecording;
    private Thread recordingThread;
    private AudioRecord recorder;
    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    String mTempLocName = "";
    /**
     * A coordinate of 0 means no location has been chosen. Submitting requires both coordinates to
     * be non-zero.
     */
    double mTempLat=0;  double mTempLong=0;Place mTempPlace = null;
    Chronometer chronometer;
    ImageView recAudio, recAudioStop, recAudioPlay;
    CounterForChronometer chronometerTimer;
    String audioData;
    String audioFilePath;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;


    /*
     * Stops the audio recording when the countdown ends
     */
    public class CounterForChronometer extends CountDownTimer{

        public CounterForChronometer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the time runs out, recording stops and the buttons return to the same state the
         * stop button leaves them in: record and play enabled, stop dimmed.
         */
        @Override
        public void onFinish() {
            FWLogger.logInfo(TAG, "Timer Completed..");
            stopRecording();
            chronometer.stop();

            recAudio.setEnabled(true);
            recAudio.setAlpha(1f);
            recAudioStop.setEnabled(false);
            recAudioStop.setAlpha(.5f);
            recAudioPlay.setEnabled(true);
            recAudioPlay.setAlpha(1f);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division logs whole seconds left, e.g. 30 999 ms logs 30 and 999 ms logs 0.
            FWLogger.logInfo(TAG, "Timer  : " + millisUntilFinished / 1000);
        }
    }

    /**
     * Shows the add-task dialog, prefilled from an AMC or an enquiry when the flags say so. The
     * activity must be a HomeActivityNew, since its lists and methods are cast and used
     * throughout. Saving goes through saveAddTask on that activity.
     */
    public void addTaskFromAMCDialog(Activity activity, ArrayList<String> mMaterialNameList, ArrayList<String> mUserFirstName, ArrayList<String> mTaskTagName,
                                     boolean isFromEnquiry, EnquiryList.ResultData enquiryObj, final int positionOfObject,
                                     int amcServicesID, boolean isFromAMC, AMCDetails.ResultData amcObj, final List<CustomerList.ResultData> customerList, int CustId) {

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
                    activity.startActivityForResult(intent, 23487);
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
                        // This replaces the customer id chosen above with CustId for every task,
                        // whether or not a customer was picked. For enquiries it is replaced once
                        // more further down with the enquiry's own customer id, so the last
                        // assignment decides the value sent.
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

}
