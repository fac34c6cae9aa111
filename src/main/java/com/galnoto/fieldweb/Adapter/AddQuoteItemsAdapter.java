/*
 * Adapter for a list of quote item rows, where each row picks an item from the hosting
 * HomeActivityNew's shared mItemsLists, takes a quantity and shows a price. Typing a quantity
 * looks up the item's sales price and writes sales price times quantity into the price field. That
 * write fires the price watcher, which stores the row's name, id, quantity, price and unit price
 * in selectedMaterialArray at the row's index and passes the whole list to the
 * MultipleMaterialPostListener. Add More validates the row and appends a blank row, up to 10 rows.
 * The cancel button removes a row, or on the first row returns to the owner dashboard.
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

public class AddQuoteItemsAdapter extends RecyclerView.Adapter<AddQuoteItemsAdapter.ViewHolder>{

    protected final String TAG = AddQuoteItemsAdapter.class.getSimpleName();

    /**
     * Rows shown by the adapter. This is the list given to the constructor, so restoreItem and
     * removeItem change the caller's list in place. On these row objects TempTechSrNo holds a
     * serial, set to the row count when the row is added.
     */
    public List<AddTask.MultipleItemAssigned> mTechLists;
    private LayoutInflater mInflater;


    private boolean mResult;


    private String mCheckCharPattern = "";
    private String mMessage = "";

    private Pattern mPattern;
    private Matcher mMatcher;
    private Context mContext;
    private String selectedItem = "";
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    /**
     * Entries built from the rows' price fields, one per row index, with blank entries filling
     * gaps. This same list instance is what the listener receives on every post, and removeItem
     * changes it without posting again.
     */
    ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();
    ArrayList<String> itemNameList;
    private int mPosition;

    public AddTask.MultipleItemAssigned mAddItem;
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();
    int selectedIndex;
    /**
     * Unit sales price of the item last matched by a quantity change in any row. It is one field
     * for the whole adapter and is copied into each posted entry as TempTechSrNo.
     */
    private int salesPricee;

    MultipleMaterialPostListener listener;


    /**
     * The context must be a HomeActivityNew, because the holders cast it to read mItemsLists,
     * mToolbar and the fragment manager. The listener is called after every accepted price change.
     */
    public AddQuoteItemsAdapter(MultipleMaterialPostListener listener, List<AddTask.MultipleItemAssigned> techList,Context context,ArrayList<String> itemNameList) {
        mInflater = LayoutInflater.from(context);
        this.mTechLists = techList;
        this.mContext = context;
        this.itemNameList = itemNameList;
        this.listener =listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.add_bulk_quote_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        AddTask.MultipleItemAssigned technicians = mTechLists.get(position);

        // Only the last row shows Add More, so new rows are added from the bottom. Because inserts
        // and removals rebind every row, the link moves to whichever row is now last.
        if (position == mTechLists.size() - 1) {
            /*  Show holder.mTextViewAddMore for last position of the list   */
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else {
            /*    If position of the list is not last then hide the holder.mTextViewAddMore   */
            if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
                holder.mTextViewAddMore.setVisibility(View.GONE);
            }
        }

        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // The label is the item string resource followed by the 1-based position, so position 2
        // gives "#3". It is rebuilt on every bind, which renumbers the rows after a removal.
        String technicianNo = mContext.getString(R.string.item) + " #" + ( position + 1 );
        holder.mTextViewTechnicianNo.setText(technicianNo);

    }

    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's default, RecyclerView.NO_ID, since no ids are supplied. Rows
        // are told apart through getItemViewType instead.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row object gets its own view type, so a holder is never reused for another row,
        // also after rows shift. The spinner and listener state set up in the holder constructor
        // therefore stays with its row, and onBindViewHolder does not restore it.
        return System.identityHashCode(mTechLists.get(position));
    }

    /**
     * Holds one row's views: a searchable item spinner, the quantity field txtUnassignQty, the
     * price field editTextItemQty, and the Add More and cancel controls. Its listeners use
     * getAdapterPosition, so their writes follow the row's current index after other rows are
     * removed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        EditText mEditTextPhoneNumber,meditTextEmailid;
        TextView mTextViewAddMore, mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        EditText mEditTextLastName;
        TextInputLayout  txtEmailLayout, txtMobileLayout;
        SearchableSpinner items;
        EditText editTextItemQty;
        EditText txtUnassignQty;

        /**
         * All listeners are attached once here. Because view types are per row, this runs once
         * for each new row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = itemView.findViewById(R.id.txtMobileLayout);

            txtEmailLayout = itemView.findViewById(R.id.txtEmailLayout);
            items = itemView.findViewById(R.id.spin_items);
            editTextItemQty = itemView.findViewById(R.id.edittext_task_item_quantity);
            TextInputLayout textInputQuantity = itemView.findViewById(R.id.textInput_quantity);

            txtUnassignQty= itemView.findViewById(R.id.txtUnassignQty);

            // The shared list keeps one "Select" placeholder at its top. A holder puts it there
            // only when it is missing, as a row that reuses a holder does not run this.
            if (((HomeActivityNew)mContext).mItemsLists.isEmpty() || !"Select".equals(((HomeActivityNew)mContext).mItemsLists.get(0).getName())) {
                ItemsList.ResultData model = new ItemsList.ResultData();
                model.setName("Select");
                ((HomeActivityNew)mContext).mItemsLists.add(0,model);
            }
            // Each holder builds its own ArrayAdapter over the activity's shared list and stores
            // it in the adapter-wide field. That field therefore refers to the newest holder's
            // adapter, and the spinner text comes from each entry's toString.
            adapter = new ArrayAdapter<ItemsList.ResultData>(mContext, android.R.layout.simple_spinner_item, ((HomeActivityNew)mContext).mItemsLists);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            items.setAdapter(adapter);


            items.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Position 0 is the "Select" placeholder and is ignored, which leaves the
                    // fields as they were. Choosing a real item enables the quantity input layout
                    // and the price field.
                    if (position != 0) {
                        textInputQuantity.setEnabled(true);
                        editTextItemQty.setEnabled(true);
                        selectedIndex = items.getSelectedItemPosition();
                        mSpinnerSelectedItem.put(position, selectedIndex);
                        // selectedItem and selectedIndex are shared by all rows, so they hold the
                        // choice made most recently in any row.
                        selectedItem =
                                parent.getItemAtPosition(position).toString();

                        if (selectedMaterialArray.size()>0){

                            // Every row compares the chosen name, ignoring case, with the names
                            // the other rows have in selectedMaterialArray, and on a match resets
                            // to the placeholder and clears both fields.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                for (int i = 0; i < selectedMaterialArray.size(); i++) {

                                    // For example, if entries 0 and 1 are named "Drill" and
                                    // "Tape", picking "drill" in row 2 matches index 0 and resets
                                    // row 2. The setSelection(0) call fires this listener again
                                    // with position 0, and that call is ignored.
                                    if (i != getAdapterPosition() && selectedMaterialArray.get(i).getItemName().equalsIgnoreCase(items.getSelectedItem().toString())) {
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

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Ten rows is the cap. Once the list holds 10 rows, Add More only shows the
                    // not_allowed message.
                    if (mTechLists.size() < 10) {
                        levelOneValidation();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                    }
                }
            });


            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 is never removed. Its cancel resets the toolbar title and replaces the
                    // home fragment container with a new OwnerDashboardFragment, added to the back
                    // stack so Back returns here.
                    if (getAdapterPosition() >= 1) {
                        removeItem(getAdapterPosition());
                    }else{
                        ((HomeActivityNew)mContext).mToolbar.setTitle(R.string.fieldweb);
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        OwnerDashboardFragment myFragment = new OwnerDashboardFragment();
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
                    }
                }
            });

            // Quantity watcher. It fills the price field from the matched item's sales price and
            // locks the item choice.
            txtUnassignQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // This only warns. afterTextChanged still runs, and a zero quantity gives a
                    // price of 0, which the price watcher then rejects without posting.
                    if (charSequence.toString().equalsIgnoreCase("0") || charSequence.toString().equalsIgnoreCase("00") || charSequence.toString().equalsIgnoreCase("000")){
                        Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    try {
                        // For example, an item with sales price 25 and quantity "4" writes "100"
                        // to the price field. Writing that text fires the price watcher, which
                        // builds and posts the row's entry. An empty quantity skips all of this.
                        if (!editable.toString().isEmpty()){
                            for (int i=0;i< ((HomeActivityNew)mContext).mItemsLists.size();i++){
                                if (((HomeActivityNew)mContext).mItemsLists.get(i).getName().equalsIgnoreCase(items.getSelectedItem().toString())){
                                    int salesPrice = ((HomeActivityNew)mContext).mItemsLists.get(i).getSalesPrice();

                                    salesPricee = salesPrice;
                                    editTextItemQty.setText(String.valueOf(salesPrice * Integer.parseInt(editable.toString())));

                                    // After a quantity is entered the spinner is disabled, so the
                                    // row's item can't be changed later. Clearing the quantity
                                    // takes the empty branch and doesn't enable the spinner again.
                                    items.setEnabled(false);
                                    editTextItemQty.setEnabled(true);



                                }

                            }
                        }

                    }
                    catch (Exception e) {
                        // A quantity that isn't a valid int, such as "-" or an overflowing number,
                        // makes parseInt throw. The exception is dropped, and the price stays as
                        // it was.
                        e.getMessage();
                    }
                }
                }
            );



            // Price watcher. It runs both when the user types a price and when the quantity
            // watcher writes one.
            editTextItemQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {

                        if (charSequence.toString().equalsIgnoreCase("0") || charSequence.toString().equalsIgnoreCase("00") || charSequence.toString().equalsIgnoreCase("000")){
                            Toast.makeText(mContext, "Price should not be zero!!", Toast.LENGTH_SHORT).show();

                        }
                        // Items are matched by comparing the spinner's selected text with each
                        // entry's name, ignoring case. Every matching entry is acted on, not just
                        // the first.
                        for (int j=0;j< ((HomeActivityNew)mContext).mItemsLists.size();j++){

                                if (!charSequence.toString().isEmpty() && items.getSelectedItem().toString().equalsIgnoreCase(((HomeActivityNew)mContext).mItemsLists.get(j).getName())){

                                    int unAssignedQuantity = ((HomeActivityNew)mContext).mItemsLists.get(j).getUnAssignedQuantity();
                                    // When the value does not exceed the item's unassigned
                                    // quantity, Add More is rebound to call levelOneValidation
                                    // after the same 10-row check as the constructor's listener.
                                    if (Integer.parseInt(charSequence.toString()) <= unAssignedQuantity) {
                                        mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mTechLists.size() < 10) {
                                                    levelOneValidation();
                                                } else {
                                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });

                                    }
                                }
                            }

                    }catch (Exception e){
                        e.getMessage();;
                    }

                }
                @Override
                public void afterTextChanged(Editable editable)
                {

                    try {

                        String price = editTextItemQty.getText().toString();
                        // An empty or non-positive price stops here, before any entry is built or
                        // posted. A price that isn't a valid int throws and is dropped by the
                        // outer catch.
                        if (price.isEmpty() || Integer.parseInt(price) <=0){
                            Toast.makeText(mContext, "Price should not be zero or empty!!", Toast.LENGTH_SHORT).show();

                        }else{

                        for (int i=0;i< ((HomeActivityNew)mContext).mItemsLists.size();i++){
                                if (items.getSelectedItem().toString().equalsIgnoreCase(((HomeActivityNew)mContext).mItemsLists.get(i).getName())){

                            AddTask.MultipleItemAssigned mAddItemslist = new AddTask.MultipleItemAssigned();

                            mAddItemslist.setItemName(((HomeActivityNew)mContext).mItemsLists.get(i).getName());


                            mAddItemslist.setItemId(((HomeActivityNew)mContext).mItemsLists.get(i).getId());
                            // The quantity is read again here. If it is empty, parseInt throws and
                            // the outer catch drops the change, so a price typed before any
                            // quantity is not posted.
                            mAddItemslist.setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));

                            mAddItemslist.setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));

                            // On these entries TempTechSrNo carries the unit sales price, unlike
                            // the row objects in mTechLists, where it is a serial.
                            mAddItemslist.setTempTechSrNo(salesPricee);

                            try{

                                int mItemsId = ((HomeActivityNew)mContext).mItemsLists.get(i).getId();

                                // selectedMaterialArray is indexed by adapter position. The
                                // entry at this row is updated in place; one with a different
                                // item id is a blank left there by the catch below.
                                if (selectedMaterialArray.get(getAdapterPosition()).getItemId() != mItemsId){

                                    // Either branch writes the same five values into the row's
                                    // existing entry and then posts the full list.
                                    selectedMaterialArray.get(getAdapterPosition()).setItemName(((HomeActivityNew)mContext).mItemsLists.get(i).getName());
                                    selectedMaterialArray.get(getAdapterPosition()).setItemId(((HomeActivityNew)mContext).mItemsLists.get(i).getId());
                                    selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));

                                    selectedMaterialArray.get(getAdapterPosition()).setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));

                                    selectedMaterialArray.get(getAdapterPosition()).setTempTechSrNo(salesPricee);

                                    listener.onMultipleMaterialPost(selectedMaterialArray);

                                }else{
                                    selectedMaterialArray.get(getAdapterPosition()).setItemName(((HomeActivityNew)mContext).mItemsLists.get(i).getName());
                                    selectedMaterialArray.get(getAdapterPosition()).setItemId(((HomeActivityNew)mContext).mItemsLists.get(i).getId());
                                    selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(txtUnassignQty.getText().toString()));

                                    selectedMaterialArray.get(getAdapterPosition()).setUsedItemQty(Integer.parseInt(editTextItemQty.getText().toString()));

                                    selectedMaterialArray.get(getAdapterPosition()).setTempTechSrNo(salesPricee);

                                    listener.onMultipleMaterialPost(selectedMaterialArray);
                                }

                            }catch (Exception e){
                                // Reached when selectedMaterialArray has no entry at this row's
                                // position yet. Rows above it without one get a blank entry, so
                                // the entry lands at the row's index even when rows are filled
                                // out of order.
                                while (selectedMaterialArray.size() < getAdapterPosition()) {
                                    AddTask.MultipleItemAssigned blank = new AddTask.MultipleItemAssigned();
                                    blank.setItemName("");
                                    selectedMaterialArray.add(blank);
                                }
                                selectedMaterialArray.add(mAddItemslist);
                                listener.onMultipleMaterialPost(selectedMaterialArray);
                               e.getMessage();
                            }

                                }
                            }

                        }
                    }catch (Exception ee){
                        ee.getMessage();
                    }



                }

            });
        }

        /**
         * Called from Add More. It checks only this row and, when every check passes, appends a
         * blank row through addNewTech.
         */
        public void levelOneValidation() {
            try {
                // No item chosen, an empty price, or a price of exactly "0", "00" or "000" keeps
                // addNewTech from running.
                if (items.getSelectedItemPosition() == 0 || items.getSelectedItem().toString().equals(mContext.getString(R.string.select_item)) || items.getSelectedItem().toString().equals(mContext.getString(R.string.none))){
                    Toast.makeText(mContext.getApplicationContext(), "Please Select an Item!!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (isEmpty(editTextItemQty)) {
                    editTextItemQty.setError("Price cannot be empty");
                    return;
                }
                if (editTextItemQty.getText().toString().equalsIgnoreCase("0") || editTextItemQty.getText().toString().equalsIgnoreCase("00") || editTextItemQty.getText().toString().equalsIgnoreCase("000")){
                    Toast.makeText(mContext.getApplicationContext(), "Price should not be Zero!!", Toast.LENGTH_LONG).show();

                }else {
                    addNewTech();
                }
            }catch (Exception e){
                e.getMessage();
            }


        }
    }

    ArrayAdapter<ItemsList.ResultData> adapter;
    /**
     * Appends a blank row with id 0, an empty name, quantity 0 and a serial equal to the current
     * row count. That serial is also the row's index, for example 3 for the fourth row. The
     * keyboard is hidden first.
     */
    private void addNewTech() {
        ViewUtils.hideKeyboard((HomeActivityNew) mContext);

        AddTask.MultipleItemAssigned mAddNewItem = new AddTask.MultipleItemAssigned();
        mAddNewItem.setTempTechSrNo(mTechLists.size());
        mAddNewItem.setItemId(0);
        mAddNewItem.setItemName("");
        mAddNewItem.setItemQuantity(0);
        // mMessage is compared with the validation_failed text looked up in English, so the result
        // doesn't depend on the device language. A match is cleared to "".
        if (mMessage != null) {
            if (mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),
                    R.string.validation_failed, mContext))) {
                mMessage = "";
            }
        }

        // Passing the current size as the position makes restoreItem append at the end.
        restoreItem(mAddNewItem, mTechLists.size());
    }

    /**
     * Returns the row object itself, so changes to it change the adapter's data.
     */
    public AddTask.MultipleItemAssigned getItem(int position) {
        return mTechLists.get(position);

    }

    /**
     * Returns the same list instance the adapter displays, not a copy.
     */
    public List<AddTask.MultipleItemAssigned> getData() {
        return mTechLists;
    }

    /*Validation*/
    // check phone

    private boolean isValidPhone(EditText editText) {
        if ((editText.getText().toString()).length() != 10) {
            return true;
        }

        return false;
    }

    /**
     * Validating empty
     */
    private boolean isEmpty(EditText editText) {
        // Whitespace-only text counts as not empty here.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Validating space
     */
    private boolean isContainsSpace(EditText editText) {
        return editText.getText().toString().contains(" ");
    }



    /**
     * Reached from a row's cancel button only for positions of 1 or more.
     */
    public void removeItem(int position) {
        try {

            // Entries are removed at the same index from both lists so that selectedMaterialArray
            // stays aligned with the rows. If the row has no entry in selectedMaterialArray, only
            // the row itself is removed.
            if (position < selectedMaterialArray.size()) {
                // The objects are emptied before they leave the lists, so any other reference to
                // them sees a null name, id 0 and quantity 0.
                selectedMaterialArray.get(position).setItemName(null);
                selectedMaterialArray.get(position).setItemId(0);
                selectedMaterialArray.get(position).setItemQuantity(0);
            }

            mTechLists.get(position).setItemName(null);
            mTechLists.get(position).setItemQuantity(0);
            mTechLists.get(position).setItemId(0);

            if (position < selectedMaterialArray.size()) {
                selectedMaterialArray.remove(position);
            }

            mTechLists.remove(position);
            int techListSize = position;


            // Decrements the serial of rows from index position onward, which are the rows after
            // the removed one, now shifted down by one.
            for (int i=techListSize; i < mTechLists.size(); i++){
                mTechLists.get(i).setTempTechSrNo(mTechLists.get(i).getTempTechSrNo()-1);
            }


            notifyItemRemoved(position);
            // The full refresh after the removal notice rebinds every row. This renumbers the
            // labels and shows Add More on the new last row.
            notifyDataSetChanged();

        }catch (Exception e){
            // Exceptions are caught and dropped, so a failed removal reports nothing to the
            // caller.
            e.getMessage();
        }

    }

    /**
     * Receives selectedMaterialArray itself, blank entries included, after each accepted price
     * change. The same instance is passed every time, so later edits and removals change what the
     * listener already holds.
     */
    public interface MultipleMaterialPostListener {

        void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> techListFinalArrayList);
    }


    /**
     * Inserts the row at position and shifts later rows up. The full refresh rebinds the existing
     * rows, so the previous last row hides its Add More link.
     */
    public void restoreItem(AddTask.MultipleItemAssigned item, int position) {
        mTechLists.add(position, item);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }



}
