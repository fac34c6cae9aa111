/*
 * Shows one row per custom field definition and collects what the user enters into a single shared
 * list of answers. Each row shows one input group chosen by fieldTypeId: 1 number, 2 text, 3 date,
 * 4 yes/no, 5 dropdown. Binding a row first stores any value the definition already carries, then
 * attaches watchers and click listeners that add, update or remove that field's answer in the
 * shared list. After each change the whole list is handed to the CustomLabelPostListener. Answers
 * are matched to rows by fieldId, and each write either updates the first answer with that id in
 * place or removes it and appends a new copy.
 */
package com.galnoto.fieldweb.Adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.CustomFieldDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.ToggleRadioButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskClosureCustomLabelAdapter extends RecyclerView.Adapter<TaskClosureCustomLabelAdapter.ViewHolder>{
    private LayoutInflater mInflater;

    /**
     * Field definitions, one per row, in the order given to the constructor. The adapter keeps the
     * caller's list itself, so getData and getItem return those same objects.
     */
    List<CustomFieldDTO.ResultData> mCustomFieldLabelList;
    /**
     * Called with inputCustomLabelArry after every change, including while rows are being bound,
     * so it can fire several times for one bind.
     */
    CustomLabelPostListener listener;
    Context mContext;

    /**
     * Answers collected from all rows. It is shared by every ViewHolder and stays intact when rows
     * are recycled. Its entries are new ResultData objects copied from the definitions, never the
     * definitions themselves. The listener receives this same object each time, so it sees later
     * edits too.
     */
    ArrayList<CustomFieldDTO.ResultData> inputCustomLabelArry =new ArrayList<>();
    /**
     * Rebuilt each time a dropdown row is bound. The first item is always the "Select"
     * placeholder.
     */
    List<String> dropdownItems;

    /**
     * Set while a type-5 row is bound and read again later in that same bind to restore the saved
     * selection.
     */
    ArrayAdapter<String> adapter;

    // data is passed into the constructor
    public TaskClosureCustomLabelAdapter(CustomLabelPostListener listener,Context context, List<CustomFieldDTO.ResultData> customlabellist) {
        this.mInflater = LayoutInflater.from(context);
        this.mCustomFieldLabelList = customlabellist;
        this.mContext = context;
        this.listener = listener;
    }

    // inflates the cell layout from xml when needed
    @Override
    public TaskClosureCustomLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.task_closure_custom_label_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(TaskClosureCustomLabelAdapter.ViewHolder holder, int position) {
        // The listeners created below capture this definition, so each one acts on the field that
        // was bound at this time.
        CustomFieldDTO.ResultData mCustomField =mCustomFieldLabelList.get(position);
        try{
            // Watchers left on a recycled holder from its previous bind are removed before any
            // text is restored. Without this, setText would run the old row's watcher and store
            // this value under the previous field's id. The new watchers are added only after the
            // restore.
            holder.edtNumber.removeTextChangedListener(holder.numberWatcher);
            holder.edtText.removeTextChangedListener(holder.textWatcher);
            holder.txtSrNo.setText(String.valueOf(mCustomField.getSerialNo()));
            holder.txtLabelName.setText(String.valueOf(mCustomField.getLabel()));

            try {
                // All five groups are hidden first because a recycled row may still show another
                // type's group. A fieldTypeId outside 1 to 5 leaves all of them hidden, so only
                // the serial number and label are shown.
                holder.lnlNumberInput.setVisibility(View.GONE);
                holder.lnlTextInput.setVisibility(View.GONE);
                holder.lnlDatePickInput.setVisibility(View.GONE);
                holder.lnlBooleanInput.setVisibility(View.GONE);
                holder.lnlDropdown.setVisibility(View.GONE);
                if(mCustomField.getFieldTypeId() == 1){
                    holder.lnlNumberInput.setVisibility(View.VISIBLE);
                }else if(mCustomField.getFieldTypeId() == 2){
                    holder.lnlTextInput.setVisibility(View.VISIBLE);
                }else if(mCustomField.getFieldTypeId() == 3){
                    holder.lnlDatePickInput.setVisibility(View.VISIBLE);
                }else if(mCustomField.getFieldTypeId() == 4){
                    holder.lnlBooleanInput.setVisibility(View.VISIBLE);
                }else if(mCustomField.getFieldTypeId() == 5){
                    holder.lnlDropdown.setVisibility(View.VISIBLE);

                    try {
                        // The placeholder sits at index 0, so real options start at index 1. The
                        // spinner listener below treats index 0 as "nothing chosen".
                        dropdownItems =new ArrayList<>();
                        dropdownItems.add("Select");
                        dropdownItems.addAll(mCustomField.getDropdownValue());

                        // Initializing an ArrayAdapter
                        adapter = new ArrayAdapter<>(
                                mContext, android.R.layout.simple_spinner_item, dropdownItems);

                        // Set the ArrayAdapter (ad) data on the
                        // Spinner which binds data to spinner
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        holder.spinnerText.setAdapter(adapter);
                    }catch (Exception e){
                        String errorMessage = e.getMessage();
                    }

                }
            }catch (Exception e){
                String errorMessage = e.getMessage();
            }

            // Seeds the answer list from values the definitions already carry. For types 1 to 4,
            // any stored answer for the fieldId is removed and a fresh copy is appended.
            // removeExistingEntry notifies the listener, and each branch notifies it again after
            // appending.
            try {
                if (mCustomField.getFieldTypeId() == 1) {
                    if (mCustomField.getUserValue() != null) {
                        // Runs while no watcher is attached, so restoring the text does not
                        // trigger the afterTextChanged logic.
                        holder.edtNumber.setText(mCustomField.getUserValue());
                        removeExistingEntry(mCustomField.getFieldId());

                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        c.setUserValue(mCustomField.getUserValue());
                        inputCustomLabelArry.add(c);
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                    }
                }else if (mCustomField.getFieldTypeId() == 2) {
                    if (mCustomField.getUserValue() != null) {
                        holder.edtText.setText(mCustomField.getUserValue());
                        removeExistingEntry(mCustomField.getFieldId());

                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        c.setUserValue(mCustomField.getUserValue());
                        inputCustomLabelArry.add(c);
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                    }

                }else if (mCustomField.getFieldTypeId() == 3) {
                    if (mCustomField.getUserValue() != null) {
                        holder.edtDate.setText(mCustomField.getUserValue());
                        removeExistingEntry(mCustomField.getFieldId());

                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        c.setUserValue(mCustomField.getUserValue());
                        inputCustomLabelArry.add(c);
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                    }

                }else if (mCustomField.getFieldTypeId() == 4) {
                    // Matched without regard to case, so "true" or "TRUE" checks Yes. The stored
                    // value is normalized to "True". A non-null value that is neither word checks
                    // no button and stores nothing.
                    if (mCustomField.getUserValue() != null && mCustomField.getUserValue().equalsIgnoreCase("True")) {
                        holder.inputYesBtn.setChecked(true);
                        removeExistingEntry(mCustomField.getFieldId());

                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        // The literal is stored instead of the user value, so the listener always
                        // receives exactly "True" or "False".
                        c.setUserValue("True");
                        inputCustomLabelArry.add(c);
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                    } else if (mCustomField.getUserValue() != null && mCustomField.getUserValue().equalsIgnoreCase("False")) {
                        holder.inputNoBtn.setChecked(true);
                        removeExistingEntry(mCustomField.getFieldId());

                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        c.setUserValue("False");
                        inputCustomLabelArry.add(c);
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                    }

                }else if (mCustomField.getFieldTypeId() == 5) {
                    // Only restores the spinner position; no answer is added here. getPosition
                    // matches with equals, so the match is case-sensitive, and it returns -1 when
                    // the value is not among the options, which leaves the selection as it is.
                    if (mCustomField.getUserValue() != null) {
                        int spinnerPosition = adapter.getPosition(mCustomField.getUserValue());
                        if(spinnerPosition>= 0) {
                            holder.spinnerText.setSelection(spinnerPosition);
                        }
                    }
                }

            }catch (Exception e){
                String errorMessage = e.getMessage();
            }

            // The watcher is kept in the holder field within the same expression, so the next bind
            // of this holder can detach it.
            holder.edtNumber.addTextChangedListener(holder.numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty string updates the first answer with this fieldId, or appends a
                    // copy if there is none. An empty string removes that answer. For example,
                    // typing "1" then "2" appends "1" and then updates it to "12"; clearing the
                    // field removes it. The listener is notified in every case.
                    String str = s.toString();
                    boolean keyExists = false;
                    if (!str.isEmpty()) {
                        for (CustomFieldDTO.ResultData data : inputCustomLabelArry) {
                            if (data.getFieldId() == mCustomField.getFieldId()) {
                                data.setUserValue(str);
                                keyExists = true;
                                break;
                            }
                        }

                        if (!keyExists) {
                            CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                            c.setSerialNo(mCustomField.getSerialNo());
                            c.setFieldId(mCustomField.getFieldId());
                            c.setLabel(mCustomField.getLabel());
                            c.setInputId(mCustomField.getInputId());
                            c.setFieldTypeId(mCustomField.getFieldTypeId());
                            c.setFieldTypeName(mCustomField.getFieldTypeName());
                            c.setIsRequired(mCustomField.getIsRequired());
                            c.setUserValue(str);
                            inputCustomLabelArry.add(c);
                        }
                    }else{
                        // Remove the entry if the input is empty
                        for (int i = 0; i < inputCustomLabelArry.size(); i++) {
                            if (inputCustomLabelArry.get(i).getFieldId() == mCustomField.getFieldId()) {
                                inputCustomLabelArry.remove(i);
                                break;
                            }
                        }
                    }
                    listener.onCustomLabelPostListener(inputCustomLabelArry);
                }
            });

            // Same rules as the number watcher, applied to the free-text input.
            holder.edtText.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke reaches here, so the stored answer always equals the current
                    // text, or is absent when the text is empty.
                    String str = s.toString();
                    boolean keyExists = false;
                    if (!str.isEmpty()) {
                        for (CustomFieldDTO.ResultData data : inputCustomLabelArry) {
                            if (data.getFieldId() == mCustomField.getFieldId()) {
                                data.setUserValue(str);
                                keyExists = true;
                                break;
                            }
                        }

                        if (!keyExists) {
                            CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                            c.setSerialNo(mCustomField.getSerialNo());
                            c.setFieldId(mCustomField.getFieldId());
                            c.setLabel(mCustomField.getLabel());
                            c.setInputId(mCustomField.getInputId());
                            c.setFieldTypeId(mCustomField.getFieldTypeId());
                            c.setFieldTypeName(mCustomField.getFieldTypeName());
                            c.setIsRequired(mCustomField.getIsRequired());
                            c.setUserValue(str);
                            inputCustomLabelArry.add(c);
                        }
                    }else{
                        // Remove the entry if the input is empty
                        for (int i = 0; i < inputCustomLabelArry.size(); i++) {
                            if (inputCustomLabelArry.get(i).getFieldId() == mCustomField.getFieldId()) {
                                inputCustomLabelArry.remove(i);
                                break;
                            }
                        }
                    }
                    listener.onCustomLabelPostListener(inputCustomLabelArry);
                }
            });

        }catch (Exception e){
            // An exception anywhere above is swallowed, and the click, date and spinner listeners
            // below are still attached.
            String errorMessage = e.getMessage();
        }

        // Handle Yes button click
        holder.inputYesBtn.setOnClickListener(v -> {
            holder.inputNoBtn.setChecked(false); // Uncheck "No" button

            // Replaces the answer rather than updating it in place, so alternating Yes and No
            // leaves one answer for the field. The listener is notified here and again at the end
            // of the click.
            removeExistingEntry(mCustomField.getFieldId());

            CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
            c.setSerialNo(mCustomField.getSerialNo());
            c.setFieldId(mCustomField.getFieldId());
            c.setLabel(mCustomField.getLabel());
            c.setInputId(mCustomField.getInputId());
            c.setFieldTypeId(mCustomField.getFieldTypeId());
            c.setFieldTypeName(mCustomField.getFieldTypeName());
            c.setIsRequired(mCustomField.getIsRequired());
            c.setUserValue("True");
            inputCustomLabelArry.add(c);

            // The button is checked explicitly after the answer is stored, so the row shows Yes
            // even if the click left it unchecked.
            holder.inputYesBtn.setChecked(true);


            // Notify listener
            listener.onCustomLabelPostListener(inputCustomLabelArry);

        });

        // Handle No button click
        holder.inputNoBtn.setOnClickListener(v -> {
            holder.inputYesBtn.setChecked(false); // Uncheck "Yes" button

            // Same replace-then-append order as the Yes handler, storing "False" instead.
            removeExistingEntry(mCustomField.getFieldId());

            CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
            c.setSerialNo(mCustomField.getSerialNo());
            c.setFieldId(mCustomField.getFieldId());
            c.setLabel(mCustomField.getLabel());
            c.setFieldTypeId(mCustomField.getFieldTypeId());
            c.setInputId(mCustomField.getInputId());
            c.setFieldTypeName(mCustomField.getFieldTypeName());
            c.setIsRequired(mCustomField.getIsRequired());
            c.setUserValue("False");
            inputCustomLabelArry.add(c);

            holder.inputNoBtn.setChecked(true);

            // Notify listener
            listener.onCustomLabelPostListener(inputCustomLabelArry);

        });

        holder.edtDate.setOnClickListener(view -> {
            // The bind-time position is passed along; the picker uses it to copy this row's
            // definition into the new answer.
            inputDatePicker(mContext, holder.edtDate,position);
        });


        holder.spinnerText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Get the selected item
                String input = holder.spinnerText.getSelectedItem().toString();

                boolean keyExists = false;

                try{
                    // Index 0 is the "Select" placeholder. Choosing it drops this row's required
                    // dropdown entry (type 5) if it holds a value, and shows a toast for its
                    // label. It then notifies the listener and returns.
                    if (position == 0 && input.equalsIgnoreCase("Select")) {
                        // Remove this row's required dropdown entry that holds a value when "Select" is chosen
                        for (int i = 0; i < inputCustomLabelArry.size(); i++) {
                            // Only a required dropdown answer that is not empty is dropped. For an
                            // optional field, choosing "Select" leaves any earlier choice in the
                            // list.
                            if (inputCustomLabelArry.get(i).getFieldId() == mCustomField.getFieldId()
                                    && inputCustomLabelArry.get(i).getFieldTypeId() == 5
                                    && inputCustomLabelArry.get(i).getIsRequired()
                                    && !inputCustomLabelArry.get(i).getUserValue().isEmpty()) {

                                // The toast uses the label stored in the answer, which was copied
                                // from the definition.
                                Toast.makeText(mContext , inputCustomLabelArry.get(i).getLabel()+" is Required !!", Toast.LENGTH_SHORT).show();
                                inputCustomLabelArry.remove(i);
                                break;
                            }
                        }
                        listener.onCustomLabelPostListener(inputCustomLabelArry);
                        // Returning here skips the update below. The listener was just notified,
                        // so it is not called a second time for this selection.
                        return;
                    }
                    // Any real option overwrites this field's first matching answer in place, or a
                    // copy is appended when none exists yet.
                    for (CustomFieldDTO.ResultData data : inputCustomLabelArry) {
                        if (data.getFieldId() == mCustomField.getFieldId()) {
                            data.setUserValue(input);
                            keyExists = true;
                            break;
                        }
                    }

                    if (!keyExists) {
                        CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                        c.setSerialNo(mCustomField.getSerialNo());
                        c.setFieldId(mCustomField.getFieldId());
                        c.setLabel(mCustomField.getLabel());
                        c.setInputId(mCustomField.getInputId());
                        c.setFieldTypeId(mCustomField.getFieldTypeId());
                        c.setFieldTypeName(mCustomField.getFieldTypeName());
                        c.setIsRequired(mCustomField.getIsRequired());
                        c.setUserValue(input);
                        inputCustomLabelArry.add(c);
                    }

                }catch (Exception e){
                    String errorMessage = e.getMessage();
                }

                // Runs even when the try block caught an exception, so the listener still gets the
                // list in whatever state it reached.
                listener.onCustomLabelPostListener(inputCustomLabelArry);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Removes only the first answer whose fieldId matches; the break ends the loop right after the
     * removal, before indices shift. It notifies the listener even when nothing was removed.
     * Callers then append and notify again, so the listener briefly sees the list without this
     * field.
     */
    private void removeExistingEntry(int fieldId) {
        // Remove existing entry for the specific fieldId if it exists
        for (int i = 0; i < inputCustomLabelArry.size(); i++) {
            if (inputCustomLabelArry.get(i).getFieldId() == fieldId) {
                inputCustomLabelArry.remove(i);
                break; // Exit loop after removing the entry
            }
        }
        // Notify listener after removing the entry
        listener.onCustomLabelPostListener(inputCustomLabelArry);
    }

    /**
     * Opens a date dialog and stores the picked date as text and as an answer for the row at
     * position.
     */
    private void inputDatePicker(Context myContext,EditText myEditText,int position){

        // The dialog opens on the current date taken from this Calendar, not on the date already
        // in the field. The same instance then receives the picked date.
        final Calendar myCalendar = Calendar.getInstance();
        String myFormatMM = "dd-MM-yyyy";

        DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                // DatePicker reports the month as 0-based and Calendar.MONTH is also 0-based, so
                // arg2 is passed unchanged. Picking month index 0, day 5 is shown as "05-01-"
                // followed by the year.
                myCalendar.set(Calendar.YEAR, arg1);
                myCalendar.set(Calendar.MONTH, arg2);
                myCalendar.set(Calendar.DAY_OF_MONTH, arg3);

                // Locale.US keeps the digits and separators the same whatever the device locale
                // is.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormatMM, Locale.US);

                // Clears any error set on the field, now that it holds a date.
                myEditText.setError(null);
                myEditText.setText(sdf.format(myCalendar.getTime()));

                CustomFieldDTO.ResultData c = new CustomFieldDTO.ResultData();
                c.setFieldId(mCustomFieldLabelList.get(position).getFieldId());
                c.setLabel(mCustomFieldLabelList.get(position).getLabel());
                c.setSerialNo(mCustomFieldLabelList.get(position).getSerialNo());
                c.setFieldTypeId(mCustomFieldLabelList.get(position).getFieldTypeId());
                c.setFieldTypeName(mCustomFieldLabelList.get(position).getFieldTypeName());
                // Read back from the EditText after setText, so the stored answer is exactly the
                // formatted string shown.
                c.setUserValue(myEditText.getText().toString());
                c.setInputId(mCustomFieldLabelList.get(position).getInputId());

                // Replace any date previously picked for this field
                removeExistingEntry(c.getFieldId());
                inputCustomLabelArry.add(c);

                listener.onCustomLabelPostListener(inputCustomLabelArry);

            }

        };

        // The dialog starts on the year, month and day held in myCalendar, which is the current
        // date.
        new DatePickerDialog(myContext, o, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }


    // total number of cells
    @Override
    public int getItemCount() {
        // One row per field definition, however many answers have been collected.
        return mCustomFieldLabelList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtSrNo;
        private TextView txtLabelName;
        private TextView txtLabelType;
        /**
         * The five input groups; onBindViewHolder shows at most one of them per row.
         */
        private LinearLayout lnlNumberInput,lnlTextInput,lnlDatePickInput,lnlBooleanInput,lnlDropdown;

        private EditText edtNumber,edtText,edtDate;
        /**
         * Yes and No buttons; the click handlers keep them mutually exclusive by unchecking the
         * other button.
         */
        private ToggleRadioButton inputYesBtn,inputNoBtn;
        private Spinner spinnerText;
        /**
         * Watchers from the last bind, kept so they can be removed before the holder is rebound.
         */
        private TextWatcher numberWatcher, textWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            txtSrNo = itemView.findViewById(R.id.txtSrNo);
            txtLabelName = itemView.findViewById(R.id.txtLabelName);
            lnlNumberInput=itemView.findViewById(R.id.lnlNumberInput);
            lnlTextInput=itemView.findViewById(R.id.lnlTextInput);
            lnlDatePickInput=itemView.findViewById(R.id.lnlDatePickInput);
            lnlBooleanInput=itemView.findViewById(R.id.lnlBooleanInput);
            lnlDropdown=itemView.findViewById(R.id.lnlDropdown);

            edtNumber=itemView.findViewById(R.id.edtNumber);
            edtText=itemView.findViewById(R.id.edtText);
            edtDate=itemView.findViewById(R.id.edtDate);
            inputYesBtn=itemView.findViewById(R.id.inputYesBtn);
            inputNoBtn=itemView.findViewById(R.id.inputNoBtn);
            spinnerText=itemView.findViewById(R.id.spinnerText);
        }

    }

    // convenience method for getting data at click position
    public CustomFieldDTO.ResultData getItem(int id) {
        // Returns the definition at the given position, not the answer the user entered for it.
        return mCustomFieldLabelList.get(id);
    }

    public List<CustomFieldDTO.ResultData> getData() {
        // Returns the definition list passed to the constructor, the same object rather than a
        // copy.
        return mCustomFieldLabelList;
    }

    //Interface to send the entered custom label values to the Activity
    public interface CustomLabelPostListener
    {
        /**
         * Receives the adapter's own answer list, not a copy. Later edits keep changing the object
         * the receiver holds.
         */
        void onCustomLabelPostListener(ArrayList<CustomFieldDTO.ResultData> customLabelArray);
    }


}
