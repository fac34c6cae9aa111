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
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.ReassignTaskDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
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
 * Activity subclass used here to build the re-assign dialog on top of another activity that is
 * passed in. It implements the item-adapter listener interfaces so those adapters report back to
 * it. State kept in fields (picked customer, audio, picked user and tag ids) lives on this
 * instance between calls.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    public final String TAG;
    private LinearLayoutManager mLayoutManager;
    private AudioRecord recorder;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    CustomerList.ResultData customerObj;
    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    Chronometer chronometer;
    Chronometer editChronometer;
    CounterForEditChronometer editChronometerTimer;
    ImageView recAudio;
    Context mContext;
    private int fsrId;
    private int assignedTaskTagId;
    private int assignedUserId;
    private int quoteId;
    private int bufferSize;
    private Thread recordingThread;
    private boolean isRecording;
    ImageView editRecAudio, editRecAudioStop, editRecAudioPlay;

    private String assignedUserFirstName, assignedTaskTagName;
    String audioData, audioFilePath;

    AddItemsAdapter addItemsAdapter;
    AddItemsEditAdapter addItemsEditAdapter;

    int CustDetailsID = 0;
    String mTempLocName = "";
    String mEditAudio = "";
    /**
     * 0 stands for "no coordinate". Submit omits latitude, longitude and the geocoded pin code
     * while the relevant value is 0, so an exact 0.0 coordinate is never sent.
     */
    double mTempLat = 0;
    double mTempLong = 0;
    Place mTempPlace = null;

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
                // mLargeItemsLists starts null. This picker has no item-click handling.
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
                activity.startActivityForResult(intent, 23487);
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
                    // user. The same holds for the tag. Both ids are fields that are not reset
                    // when the dialog closes, so a pick carries into a later dialog on the same
                    // instance.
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
                            // The item list sent is rebuilt from mResultData's items, copying id,
                            // quantity and name for each one.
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

}
