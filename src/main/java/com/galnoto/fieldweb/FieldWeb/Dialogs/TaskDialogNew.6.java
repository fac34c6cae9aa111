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
import com.galnoto.fieldweb.DTO.Task.ReassignTaskDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.User.UsersList;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    public final String TAG;
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    /**
     * These hold the location from the task prefill or from the latest Places pick, whichever came
     * last. A coordinate of exactly 0.0 counts as unset and is not sent.
     */
    Place mTempPlace = null;
    double mTempLat = 0.0, mTempLong = 0.0;
    String audioData, mTempLocName = "", mEditAudio = "";
    ArrayList<AddTask.MultipleItemAssigned> finalPostArray;
    Context mContext;
    AddItemsAdapter addItemsAdapter;
    AddItemsEditAdapter addItemRejectedAdpter;
    private int fsrId;
    private LinearLayoutManager mLayoutManager;
    CustomerList.ResultData customerObj;
    EditText mEditTextCustNumber;
    AutoCompleteTextView mAutoCompleteCustName;
    /**
     * Zero means nothing was picked in this dialog, and the submit falls back to the task's own
     * user and tag. These are fields, so a pick stays on this instance until it is overwritten.
     */
    private int assignedUserId, quoteId, assignedTaskTagId;
    private String assignedUserFirstName, assignedTaskTagName;

    /**
     * Builds the bottom sheet that re-assigns an existing task, prefilled from mResultData, and
     * hands a ReassignTaskDTO to HomeActivityNew.reAssignAsyncTask. The activity must be a
     * HomeActivityNew, and its quote and FSR bind lists must be non-null, because they are cast
     * and iterated while building.
     */
    public void reAssignOnholdTaskDialog(Activity activity, ArrayList<String> mItemNameList, ArrayList<String> mTechnicianNameList, ArrayList<String> mTaskTagName, TasksList.ResultData mResultData, List<UsersList.ResultData> mUsersLists, List<CustomerList.ResultData> customerLists, Context mContextLife) {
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
                activity.startActivityForResult(intent, 23487);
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
            ArrayAdapter myAdap = (ArrayAdapter) textViewItemName.getText();
            int spinnerPosition = myAdap.getPosition(mResultData.getItemName());
            textViewItemName.setText(spinnerPosition);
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

}
