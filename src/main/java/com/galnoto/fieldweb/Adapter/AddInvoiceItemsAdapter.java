/*
 * Manages an editable list of invoice item rows in a RecyclerView and reports the priced items to
 * a listener. Each row has a searchable spinner over the hosting HomeActivityNew's shared item
 * list, a quantity field and a price field. Typing a quantity looks up the chosen item's sales
 * price, writes price times quantity into the price field and locks the spinner. That price change
 * then builds or updates the row's entry in selectedMaterialArray and passes the whole array to
 * the listener. "Add More" validates the last row and appends a blank one, up to 10 rows; cancel
 * removes a row, or leaves the screen from the first row.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are backed by mTechLists, and priced entries by selectedMaterialArray. Both are indexed by
 * row position, and removeItem keeps them in step.
 */
public class AddInvoiceItemsAdapter extends RecyclerView.Adapter<AddInvoiceItemsAdapter.ViewHolder> {



    protected  final String TAG = AddInvoiceItemsAdapter.class.getSimpleName();

    /**
     * Each ViewHolder constructor reassigns this field, so it holds only the ArrayAdapter of the
     * most recently created holder.
     */
    ArrayAdapter<ItemsList.ResultData> adapter;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * One element per visible row. The caller's list is kept by reference, so rows added or
     * removed here change that same list.
     */
    public List<AddTask.MultipleItemAssigned> mTechLists;
    private String mMessage = "";

    private Pattern mPattern;
    private Matcher mMatcher;
    private int mPosition;

    public AddTask.MultipleItemAssigned mAddItem;
    ArrayList<String> itemNameList;
    /**
     * Written by every row's spinner listener, so it holds the text of the last real item chosen
     * in any row.
     */
    private String selectedItem = "";
    /**
     * Maps the spinner position passed to the listener to the position read back from the spinner,
     * which are the same number at that moment (choosing entry 3 stores 3 to 3). It is keyed by
     * entry, not by row.
     */
    Map<Integer,Integer> mSpinnerSelectedItem = new HashMap<>();
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    /**
     * Index n holds the priced entry for row n. Rows not yet priced may hold blank entries whose
     * name is an empty string.
     */
    ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();
    /**
     * Last unit sales price looked up by any row's watcher. It is copied into each entry's
     * TempTechSrNo.
     */
    private int salesPricee;



    // data is passed into the constructor
    public AddInvoiceItemsAdapter(MultipleMaterialPostListener listener, List<AddTask.MultipleItemAssigned> addItems, Context context, ArrayList<String> itemNameList ) {
        // getData later returns this same list object, not a copy.
        this.mInflater = LayoutInflater.from(context);
        this.mTechLists = addItems;
        this.mContext = context;
        this.itemNameList =  itemNameList;
        this.listener =  listener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives each row object its own type, so this runs once per row object.
        // The ViewHolder constructor wires that row's spinner and watchers only then.
        View view = mInflater.inflate(R.layout.add_bulk_quote_item_row, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Only the label and the two buttons are bound here. The spinner choice and the typed quantity
     * and price live in the holder's views and are never restored from the row object.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AddTask.MultipleItemAssigned items = mTechLists.get(position);

        // Only the last row shows "Add More". With three rows, only position 2 shows it, and
        // positions 0 and 1 hide it after the full rebind that follows an append or removal.
        if (position == mTechLists.size() - 1) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else {
            if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
                holder.mTextViewAddMore.setVisibility(View.GONE);
            }
        }



        // Cancel shows on every row, including the first, where its click handler leaves the
        // screen instead of removing the row.
        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // The label is one-based, so position 0 reads as the item string followed by " #1".
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item) + " #" + String.valueOf(position+1));

    }

    @Override
    public int getItemViewType(int position) {
        // Each row object gets its own view type, so RecyclerView never reuses a holder for another
        // row, also after rows shift. Each row's spinner, watchers and typed text stay bound to it.
        return System.identityHashCode(mTechLists.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    /**
     * Defers to RecyclerView's default, which returns NO_ID, since stable ids are not used here.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder   {
        TextView mTextViewTechnicianNo;
        EditText mEditTextPhoneNumber, mEditTextLastName;
        TextView mTextViewAddMore;
        ImageButton mImageButtonCancelAddTech;

        TextInputLayout txtMobileLayout;
        SearchableSpinner items;
        /**
         * editTextItemQty holds the row's price (unit sales price times quantity), as the watchers
         * and validation messages treat it. txtUnassignQty holds the quantity.
         */
        EditText editTextItemQty,meditTextEmailid;
        EditText txtUnassignQty;
        TextInputLayout txtEmailLayout;




        /**
         * All listeners are attached once here, and they read this holder's own views and its
         * current adapter position.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewAddMore           =     itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo      =     itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech  =     itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout            =     itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout             =     itemView.findViewById(R.id.txtEmailLayout);
            items                      =     itemView.findViewById(R.id.spin_items);
            editTextItemQty            =     (EditText) itemView.findViewById(R.id.edittext_task_item_quantity);
            TextInputLayout textInputQuantity = (TextInputLayout) itemView.findViewById(R.id.textInput_quantity);
            txtUnassignQty             =       (EditText) itemView.findViewById(R.id.txtUnassignQty);


            // The shared item list keeps one "Select" placeholder at index 0. A holder inserts it
            // only when it is missing, as a row that reuses a holder does not run this.
            try {
                // placeholder entry at the top of the shared item list
                if (((HomeActivityNew) mContext).mItemsListsTech.isEmpty() || !"Select".equals(((HomeActivityNew) mContext).mItemsListsTech.get(0).getName())) {
                    ItemsList.ResultData  reultData  =  new ItemsList.ResultData();
                    reultData.setName("Select");
                    ((HomeActivityNew) mContext).mItemsListsTech.add(0,reultData);
                }

                // Every row's spinner is backed by the same activity list, so index 0 is the
                // placeholder in each of them.
                adapter = new ArrayAdapter<ItemsList.ResultData>(mContext, android.R.layout.simple_spinner_item, ((HomeActivityNew) mContext).mItemsListsTech);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                items.setAdapter(adapter);

            }catch (Exception e){
                String msg = e.getMessage();
            }


            items.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Index 0 is the placeholder, so choosing it, or the reset to 0 below, enables
                    // nothing and runs no duplicate check.
                    if (i != 0) {

                        textInputQuantity.setEnabled(true);

                        editTextItemQty.setEnabled(true);

                        // This is a single field shared by all rows.
                        selectedIndex = items.getSelectedItemPosition();
                        mSpinnerSelectedItem.put(i, selectedIndex);
                        selectedItem = adapterView.getItemAtPosition(i).toString();

                        if (selectedMaterialArray != null && selectedMaterialArray.size() > 0) {

                            // Every row is compared with the entries already collected for the
                            // other rows.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                                for (int arrayIndex = 0; arrayIndex < selectedMaterialArray.size(); arrayIndex++) {

                                    if (selectedMaterialArray != null && selectedMaterialArray.size() != 0) {


                                        // Names are compared ignoring case. For example, if row
                                        // 0's entry is "Cable" and row 1 picks "cable", row 1
                                        // shows a toast, its spinner returns to the placeholder
                                        // and both fields are cleared. Clearing the price also
                                        // fires the price watcher's "zero or empty" toast. Blank
                                        // entries have an empty name and never match a real item.
                                        if (arrayIndex != getAdapterPosition() && selectedMaterialArray.get(arrayIndex).getItemName().equalsIgnoreCase(items.getSelectedItem().toString())) {
                                            Toast.makeText(mContext, "Same Item name not allowed!", Toast.LENGTH_SHORT).show();
                                            items.setSelection(0);
                                            editTextItemQty.setText("");
                                            txtUnassignQty.setText("");

                                        }
                                    }


                                }
                            }
                        }

                    }




                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // The 10-row cap is checked against the total row count. With 10 rows, no validation
            // runs and only the not_allowed message appears.
            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItemCount() < 10) {
                        levelOneValidation();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // getAdapterPosition returns NO_POSITION (-1) while the holder is unbound, and that
            // case also takes the else branch.
            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() >= 1 ) {
                        removeItem(getAdapterPosition());
                    } else {

                        ((HomeActivityNew)mContext).mToolbar.setTitle(R.string.fieldweb);
                        // Replaces the fragment container with the dashboard and adds the change
                        // to the back stack, so back returns to this screen.
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        OwnerDashboardFragment myFragment = new OwnerDashboardFragment();
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
                    }
                }
            });




            // The quantity watcher drives the price: each quantity edit rewrites the price field.
            txtUnassignQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                            // This only warns. The text is kept, and afterTextChanged still
                            // computes a price from it.
                            if(s.toString().equalsIgnoreCase("0")||s.toString().equalsIgnoreCase("00")||s.toString().equalsIgnoreCase("000")) {
                                Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                            }



                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The selected item is found by a case-insensitive name match in the shared
                    // list. With a sales price of 25 and quantity "4", the price field becomes
                    // "100". That setText fires the price watcher, which records the row. Text
                    // that Integer.parseInt rejects throws, the catch drops it, and the price
                    // field stays as it was.
                    try {
                        if(!s.toString().isEmpty()){


                            for (int i = 0; i < ((HomeActivityNew)mContext).mItemsListsTech.size(); i++) {

                                if( ((HomeActivityNew)mContext).mItemsListsTech.get(i).getName().equalsIgnoreCase(items.getSelectedItem().toString())) {

                                    int salesPrice =  ((HomeActivityNew)mContext).mItemsListsTech.get(i).getSalesPrice();

                                 salesPricee = salesPrice;

                                    editTextItemQty.setText(String.valueOf(salesPrice * Integer.parseInt(s.toString())));

                                    // Once a quantity produces a price, the row's item can no
                                    // longer be changed from the spinner.
                                    items.setEnabled(false);


                                    editTextItemQty.setEnabled(true);


                                }
                            }
                        }


                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }



                }
            });


            // The price watcher records the row, turning the spinner choice, quantity and price
            // into an entry in selectedMaterialArray.
            editTextItemQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {


                        // This only warns, like the quantity check. afterTextChanged does its own
                        // check for zero or less.
                        if(s.toString().equalsIgnoreCase("0") || s.toString().equalsIgnoreCase("00") || s.toString().equalsIgnoreCase("000") ) {
                            Toast.makeText(mContext, "Price should not be zero!!", Toast.LENGTH_SHORT).show();
                        }

                        for (int i = 0; i < ((HomeActivityNew)mContext).mItemsListsTech.size(); i++) {


                              if(!s.toString().isEmpty()) {

                                  if( items.getSelectedItem().toString().equalsIgnoreCase(((HomeActivityNew)mContext).mItemsListsTech.get(i).getName())  ) {
                                      // Once a price is typed for a listed item, "Add More" on
                                      // this row is rebound to call levelOneValidation, with the
                                      // same 10-row check.
                                      mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              if (getItemCount() < 10) {
                                                  levelOneValidation();
                                              } else {
                                                  Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                                              }
                                          }
                                      });

                                  }

                              }



                        }


                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {


                    try {

                        // Empty text or a value of zero or less only shows a toast and records
                        // nothing. Non-numeric text makes parseInt throw into the outer catch.
                        if(editTextItemQty.getText().toString().isEmpty() || Integer.parseInt(editTextItemQty.getText().toString()) <=0 ){

                            Toast.makeText(mContext, "Price should not be zero or empty!!", Toast.LENGTH_SHORT).show();

                        }else {



                            for (int i = 0; i < ((HomeActivityNew)mContext).mItemsListsTech.size(); i++) {

                                if( items.getSelectedItem().toString().equalsIgnoreCase(((HomeActivityNew)mContext).mItemsListsTech.get(i).getName())) {

                                    salesPricee = ((HomeActivityNew)mContext).mItemsListsTech.get(i).getSalesPrice();
                                    AddTask.MultipleItemAssigned addTask = new AddTask.MultipleItemAssigned();

                                    addTask.setItemName(((HomeActivityNew)mContext).mItemsListsTech.get(i).getName());
                                    addTask.setItemId(((HomeActivityNew)mContext).mItemsListsTech.get(i).getId());
                                    // If the quantity field is empty, parseInt throws here, before
                                    // the inner try, so typing a price without a quantity records
                                    // no entry.
                                    addTask.setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));
                                    addTask.setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));
                                    // In these entries TempTechSrNo carries the unit sales price,
                                    // not a row number.
                                    addTask.setTempTechSrNo(salesPricee);


                                    try {

                                        int id =  ((HomeActivityNew)mContext).mItemsListsTech.get(i).getId();

                                        // selectedMaterialArray is indexed by row position. A row
                                        // with no entry yet throws IndexOutOfBounds here, and the
                                        // catch puts addTask at the row's index. An entry with a
                                        // different item id, a blank left there by the catch, is
                                        // overwritten.
                                        if(selectedMaterialArray.get(getAdapterPosition()).getItemId() != id) {

                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(((HomeActivityNew)mContext).mItemsListsTech.get(i).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(((HomeActivityNew)mContext).mItemsListsTech.get(i).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));
                                            selectedMaterialArray.get(getAdapterPosition()).setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));
                                            selectedMaterialArray.get(getAdapterPosition()).setTempTechSrNo(salesPricee);

                                            // The listener receives the whole array, the same list
                                            // object each time, not just this row's entry.
                                            listener.onMultipleMaterialPost(selectedMaterialArray);

                                        }else {

                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(((HomeActivityNew)mContext).mItemsListsTech.get(i).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(((HomeActivityNew)mContext).mItemsListsTech.get(i).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));
                                            selectedMaterialArray.get(getAdapterPosition()).setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));
                                            selectedMaterialArray.get(getAdapterPosition()).setTempTechSrNo(salesPricee);

                                            listener.onMultipleMaterialPost(selectedMaterialArray);


                                        }
                                    } catch (Exception e) {
                                        // Rows above this one that have no entry yet get a blank
                                        // one, so a row priced before them keeps its own index.
                                        while (selectedMaterialArray.size() < getAdapterPosition()) {
                                            AddTask.MultipleItemAssigned blank = new AddTask.MultipleItemAssigned();
                                            blank.setItemName("");
                                            selectedMaterialArray.add(blank);
                                        }
                                        // Example: row 2 priced while the array is empty, so
                                        // get(2) throws, two blanks are added for rows 0 and 1,
                                        // and this entry lands at index 2.
                                        selectedMaterialArray.add(addTask);
                                        listener.onMultipleMaterialPost(selectedMaterialArray);
                                        String msg = e.getMessage();
                                    }



                                }
                            }
                        }


                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }



                }
            });



        }



        /**
         * The checks run in order and stop at the first failure: a real item chosen (not position
         * 0 or the select_item or none strings), a non-empty price, then a price other than "0",
         * "00" or "000". Only after all three pass is a row appended.
         */
        public void levelOneValidation(){
            try {

                if (items.getSelectedItemPosition() == 0 || items.getSelectedItem().toString().equals(mContext.getString(R.string.select_item)) || items.getSelectedItem().toString().equals(mContext.getString(R.string.none))) {
                    Toast.makeText(mContext.getApplicationContext(), "Please Select an Item!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // An empty price marks the field with an error, and no row is added.
                if (isEmpty(editTextItemQty)) {
                    editTextItemQty.setError("Price cannot be empty");
                    return;
                }
                if (!editTextItemQty.getText().toString().equalsIgnoreCase("0")  && !editTextItemQty.getText().toString().equalsIgnoreCase("00") && !editTextItemQty.getText().toString().equalsIgnoreCase("000") ) {

                    addNewTech();
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Price should not be Zero!!", Toast.LENGTH_LONG).show();
                }

            }catch (Exception e){
                String msg = e.getMessage();
            }


        }

    }

    private boolean isValidPhone(EditText editText){
        String phone = editText.getText().toString();
        return  phone.length() != 10;
    }

    /**
     * TextUtils.isEmpty is true only for zero length, so a field holding only spaces counts as
     * filled.
     */
    private boolean isEmpty(EditText etText){
        return  TextUtils.isEmpty(etText.getText().toString());
    }

    private boolean isContainsSpace(EditText etText){
        return etText.getText().toString().contains(" ");
    }


    /**
     * The row's entry in both lists is zeroed before removal, so anything else holding those
     * objects sees a null name, id 0 and quantity 0. selectedMaterialArray loses the same index as
     * mTechLists, so later entries stay aligned with their rows.
     */
    public void removeItem(int position) {

        try {

            if (position < selectedMaterialArray.size()) {
                selectedMaterialArray.get(position).setItemName(null);
                selectedMaterialArray.get(position).setItemId(0);
                selectedMaterialArray.get(position).setItemQuantity(0);
            }

            mTechLists.get(position).setItemName(null);
            mTechLists.get(position).setItemQuantity(0);
            mTechLists.get(position).setItemId(0);



            if (position < selectedMaterialArray.size()) selectedMaterialArray.remove(position);

            mTechLists.remove(position);

            // Rows from position onward, which moved up by one, have TempTechSrNo lowered by one.
            // The rows before the removed one are left as they are.
            for (int i1 = position; i1 < mTechLists.size(); i1++) {
                // Example: four rows with TempTechSrNo 0 to 3; removing position 1 moves the old
                // rows 2 and 3 up to positions 1 and 2, with values 1 and 2.
                int tempPosition = mTechLists.get(i1).getTempTechSrNo() - 1;
                mTechLists.get(i1).setTempTechSrNo(tempPosition);
            }


            // The full rebind after notifyItemRemoved renumbers the labels and moves "Add More" to
            // the new last row.
            notifyItemRemoved(position);
            notifyDataSetChanged();


        } catch (Exception e) {
            String msg = e.getMessage();
        }


    }

    /**
     * position must be between 0 and the current size. The full refresh hides "Add More" on the
     * row that was last before the insert.
     */
    public void restoreItem(AddTask.MultipleItemAssigned items, int position) {
        mTechLists.add(position, items);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * With three rows, the new row gets TempTechSrNo 3, is inserted at index 3 and is labelled
     * "#4".
     */
    private void addNewTech() {

        ViewUtils.hideKeyboard((HomeActivityNew) mContext);

        AddTask.MultipleItemAssigned addItem = new AddTask.MultipleItemAssigned();
        addItem.setTempTechSrNo(getItemCount());
        addItem.setItemId(0);
        addItem.setItemName("");
        addItem.setItemQuantity(0);

        // mMessage is compared with the English text of validation_failed whatever the device
        // locale, and cleared when they match.
        if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
            mMessage = "";
        }
        restoreItem(addItem, getItemCount());
    }


    /**
     * Reads the live row list, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public AddTask.MultipleItemAssigned getItem(int position) {
        return mTechLists.get(position);
    }

    /**
     * This is the same list passed to the constructor and changed in place by row additions and
     * removals.
     */
    public List<AddTask.MultipleItemAssigned> getData(){
        return  mTechLists;
    }

    /**
     * The spinner position last chosen in any row. It is shared, not kept per row.
     */
    int selectedIndex;


    /**
     * Set once in the constructor and called after each price edit that records or updates a row
     * entry.
     */
    MultipleMaterialPostListener listener;

    /**
     * Implementers receive the adapter's own selectedMaterialArray, indexed by row position. It
     * can hold blank entries with an empty name for rows priced out of order.
     */
    public interface  MultipleMaterialPostListener {

        void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray);


    }







}
