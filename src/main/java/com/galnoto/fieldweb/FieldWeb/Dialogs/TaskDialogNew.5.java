package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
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
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddTaskActivity;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TaskDialogNew extends Activity
        implements AddItemsAdapter.MultipleMaterialPostListener,
        ReassignAddItemsAdapter.ReassignItemPostListener,
        AddItemsEditAdapter.MultipleMaterialPostListener,
        AddTechItemsAdapter.MultipleMaterialPostListener {
    private LinearLayoutManager mLayoutManager;
    Context mContext;
    int CustDetailsID = 0;
    public final String TAG;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;
    EditText mEditTextCustNumber;
    CustomerList.ResultData customerObj;
    AutoCompleteTextView mAutoCompleteCustName;
    private int locationID;
    private int quoteId;
    private int fsrId;
    private String assignedUserFirstName, assignedTaskTagName;
    private int assignedUserId, assignedTaskTagId;
    double mTempLat = 0.0, mTempLong = 0.0;
    String mTempLocName = "";
    Place mTempPlace = null;
    AddItemsAdapter addItemsAdapter;

    /**
     * Shows the dialog for re-assigning a task, prefilled from the given task.
     */
    public void reAssignCompletedTaskDialog(final Activity activity, ArrayList<String> mTechnicianLists, ArrayList<String> userNameList, ArrayList<String> tagNameLists, TasksList.ResultData mResultData, final List<UsersList.ResultData> mUserLists, final List<CustomerList.ResultData> customerList, Context mContextt) {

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
                activity.startActivityForResult(intent, 23487);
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


}
