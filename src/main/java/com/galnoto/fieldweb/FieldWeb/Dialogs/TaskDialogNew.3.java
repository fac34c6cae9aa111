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
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTask;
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

public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener , AddTechItemsAdapter.MultipleMaterialPostListener {

    Chronometer chronometer;
    ImageView recAudio;

    Chronometer editChronometer;
    AutoCompleteTextView mAutoCompleteCustName;
    EditText mEditTextCustNumber;
    CounterForEditChronometer editChronometerTimer;
    ImageView editRecAudio,editRecAudioStop,editRecAudioPlay;
    Context mContext;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    String mTempLocName = "";
    String mEditAudio = "";
    double mTempLat = 0, mTempLong = 0;
    Place mTempPlace = null;

    private int assignedUserId, assignedTaskTagId, locationID;
    private String assignedUserFirstName, assignedTaskTagName;

    public final String TAG;
    String audioFilePath;
    String audioData;
    CustomerList.ResultData customerObj;
    private AudioRecord recorder;
    private int bufferSize;
    private Thread recordingThread;
    private boolean isRecording;
    private int customerDetailsID, quoteId,fsrId;

    AddItemsAdapter addItemsAdapter;
    AddItemsEditAdapter addItemsEditAdapter;


    private LinearLayoutManager mLayoutManager;


    public void updateTaskDialog(Activity activity, ArrayList<String> arrayListTask, ArrayList<String> userNamesArray, ArrayList<String> taskTagNamesArray,TasksList.ResultData mResultData, List<CustomerList.ResultData> customerList, Context mContextt) {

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
                activity.startActivityForResult(autocompleteIntent, 23487);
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
                    // coordinates. A typed name without a pick keeps the id loaded from the task.
                    // An empty name also falls back to the task's id, so the final else is never
                    // reached.
                    if (customerObj != null && !autoCompleteTextViewName.getText().toString().isEmpty()) {
                        resultData.setCustomerDetailsid(customerObj.getCustomerDetailsid());
                        mTempLat = Double.parseDouble(customerObj.getLatitude());
                        mTempLong = Double.parseDouble(customerObj.getLongitude());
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
                            // The items sent are copied from the task as loaded, not from the
                            // adapter rows shown in the dialog.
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

}
