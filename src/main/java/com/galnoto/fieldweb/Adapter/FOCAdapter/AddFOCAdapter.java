/*
 * Drives an editable list of free-of-charge item request rows in a RecyclerView, with one row per
 * entry of the caller's list. The add-more link on the last row checks that row's item and
 * quantity and appends a blank entry, and the cancel button removes any row except the first.
 * Typing a non-zero quantity copies the row's item name and quantity into a second list that all
 * rows share, linked to the row through an identity map, and hands that whole list to the
 * MultipleMaterialPostListener. Removing a row drops its linked entry from that list and moves the
 * serial numbers of later rows down by one.
 */
package com.galnoto.fieldweb.Adapter.FOCAdapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FOC.AddFocDTO;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddFOCAdapter extends RecyclerView.Adapter<AddFOCAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    public OnItemClickListener txtlistener;
    /**
     * This is the list object passed to the constructor, so adding and removing rows here changes
     * the caller's list too.
     */
    public List<AddFocDTO.FOC_Item_Request_Details> mTechLists;
    private Context mContext;
    MultipleMaterialPostListener listener;
    Activity mActivity;
    ArrayAdapter<ItemsList.ResultData> adapter;
    protected final String TAG = AddFOCAdapter.class.getSimpleName();
    ArrayList<String> itemNameList;
    private int salesPricee;
    public AddTask.MultipleItemAssigned mAddItem;
    private Matcher mMatcher;
    private Pattern mPattern;
    private int mPosition;
    private String mMessage = "";
    private String fileName = "";
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    /**
     * These entries are separate objects from the row entries in mTechLists, created the first
     * time a row gets a quantity, and this list is what the listener receives.
     */
    ArrayList<AddFocDTO.FOC_Item_Request_Details> selectedMaterialArray = new ArrayList<>();
    // Maps each row entry of mTechLists to the entry it has in selectedMaterialArray.
    Map<AddFocDTO.FOC_Item_Request_Details, AddFocDTO.FOC_Item_Request_Details> mPostedByRow = new IdentityHashMap<>();
    private boolean mResult = false;
    private String mCheckCharPattern = "";
    private String selectedItem = "";
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();
    int selectedIndex;


    // data is passed into the constructor


    public AddFOCAdapter(MultipleMaterialPostListener listener, List<AddFocDTO.FOC_Item_Request_Details> data, Context context, ArrayList<String> itemNameList) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied.
        this.mTechLists = data;
        this.mContext = context;
        this.itemNameList = itemNameList;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout; the view types returned by getItemViewType only
        // keep holders apart.
        View view = mInflater.inflate(R.layout.add_bulk_request_foc_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddFocDTO.FOC_Item_Request_Details reqFOCItemDetails = mTechLists.get(position);

        // Only the last row shows the add-more link. When a row is appended, the full refresh
        // rebinds the old last row, which must hide it. For example, with rows 0 to 2, adding row
        // 3 hides the link on row 2 and shows it on row 3.
        if (position == (mTechLists.size() - 1))
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        else if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE)
            holder.mTextViewAddMore.setVisibility(View.GONE);

        // The cancel button shows on every row, and its click handler rejects the first row.
        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // The label is 1-based and is rebuilt on each bind. After removing Item #2 of three rows,
        // the old Item #3 is rebound as Item #2.
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item) + " #" + (position + 1));

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID because stable ids are not turned on, so rows are
        // told apart only by position and view type.
        return super.getItemId(position);
    }


    /**
     * onBindViewHolder never writes the item or quantity text. Typed values live only in the row's
     * own holder views, and that is why a holder must stay tied to one row.
     */
    @Override
    public int getItemViewType(int position) {
        // Every row object gets its own view type, so a holder built for one row is never reused
        // for another, also after rows shift.
        return System.identityHashCode(mTechLists.get(position));
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewAddMore, mTextViewTechnicianNo, upload_label;
        EditText mEditTextLastName, mEditTextPhoneNumber, meditTextEmailid, items, editTextItemQty, txtUnassignQty;
        ImageButton mImageButtonCancelAddTech;
        TextInputLayout txtMobileLayout, txtEmailLayout;

        EditText editTextCreateDatePicker, editTextValidityDate;


        public ViewHolder(View itemView) {
            super(itemView);

            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout = itemView.findViewById(R.id.txtEmailLayout);
            // This text field holds the chosen item's name. levelOneValidation treats the
            // select_item or none strings as no choice, and the quantity watcher copies this text
            // into the posted entry.
            items = itemView.findViewById(R.id.spin_items);
            editTextItemQty = itemView.findViewById(R.id.edittext_task_item_quantity);
            TextInputLayout textInput_quantity;
            textInput_quantity = itemView.findViewById(R.id.textInput_quantity);

            txtUnassignQty = itemView.findViewById(R.id.txtUnassignQty);
            editTextCreateDatePicker = itemView.findViewById(R.id.edittext_createdate_picker);
            editTextValidityDate = itemView.findViewById(R.id.edittext_validitydate_picker);

            upload_label = itemView.findViewById(R.id.upload_label);
            upload_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row is added only while there are fewer than 10, so the list tops out at
                    // 10. With 9 rows the last row is validated and a 10th is added; with 10 rows
                    // only the toast shows.
                    if (mTechLists.size() < 10)
                        levelOneValidation();
                    else
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();

                }
            });

            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Position 0 cannot be removed. A holder with no position gets -1
                    // (NO_POSITION), which also fails this check and shows the message.
                    if (getAdapterPosition() >= 1)
                        removeItem(getAdapterPosition());
                    else
                        CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed), (Activity) mContext);
                }
            });

            txtUnassignQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only the exact strings "0", "00" and "000" get this toast. Returning here
                    // does not stop afterTextChanged, which runs anyway.
                    if (s.toString().equalsIgnoreCase("0") ||
                            s.toString().equalsIgnoreCase("00") ||
                            s.toString().equalsIgnoreCase("000")) {

                        Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        // Each non-zero value updates and posts this row's entry, and the first one
                        // disables the item field. Text that is not a number makes parseInt throw,
                        // and the exception is swallowed.
                        if (!s.toString().isEmpty()) {
                            // Any all-zero text such as "0000" parses to 0 and is skipped without
                            // a toast, so an entry already posted keeps its last non-zero
                            // quantity.
                            int qty = Integer.parseInt(txtUnassignQty.getText().toString());
                            if (qty == 0)
                                return;
                            // If the holder has no position, get(-1) throws and the catch swallows
                            // it, so nothing is posted.
                            AddFocDTO.FOC_Item_Request_Details row = mTechLists.get(getAdapterPosition());
                            AddFocDTO.FOC_Item_Request_Details itemDetails = mPostedByRow.get(row);
                            // This list is shared by all rows and gets one entry per row with a
                            // quantity, in the order the rows got one. The whole list is re-sent
                            // on each post.
                            if (itemDetails == null) {
                                itemDetails = new AddFocDTO.FOC_Item_Request_Details();
                                mPostedByRow.put(row, itemDetails);
                                selectedMaterialArray.add(itemDetails);
                            }
                            // The name is read on every change, but the item field is disabled
                            // after the first post. Typing "12" posts twice, first with quantity 1
                            // and then with 12, and both times it updates the same entry under the
                            // same name.
                            itemDetails.setItemRequestName(items.getText().toString());
                            itemDetails.setItemRequestQty(qty);
                            // The listener gets the same list instance on every call, each time
                            // holding all rows that have a quantity.
                            listener.onMultipleFOCPost(selectedMaterialArray);
                            items.setEnabled(false);

                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }
            });


        }

        /**
         * A row is added only when an item is selected and the quantity is neither empty nor zero.
         */
        public void levelOneValidation() {

            try {
                // Either placeholder string means no item is chosen, so no row is added.
                if (items.getText().toString().equals(mContext.getString(R.string.select_item)) || items.getText().toString().equals(mContext.getString(R.string.none))) {
                    Toast.makeText(mContext.getApplicationContext(), "Please Select an Item!!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (isEmpty(txtUnassignQty)) {
                    txtUnassignQty.setError("Quantity cannot be empty");
                    return;
                }
                if (txtUnassignQty.getText().toString().equalsIgnoreCase("0") ||
                        txtUnassignQty.getText().toString().equalsIgnoreCase("00") ||
                        txtUnassignQty.getText().toString().equalsIgnoreCase("000")) {
                    Toast.makeText(mContext.getApplicationContext(), "Quantity should not be Zero!!", Toast.LENGTH_LONG).show();
                } else {
                    // Any exception thrown while adding, including the activity cast in
                    // addNewTech, is swallowed by the catch below.
                    addNewTech();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }


    }

    // allows clicks events to be caught
    public interface OnItemClickListener {
        void onTextViewClick(int position);
    }

    public interface MultipleMaterialPostListener {
        /**
         * Called from a row's quantity watcher after that row's entry is created or updated, with
         * the list holding every row entry that has a quantity.
         */
        void onMultipleFOCPost(ArrayList<AddFocDTO.FOC_Item_Request_Details> selectedMaterialArray);
    }

    private void addNewTech() {

        // mContext must be a HomeActivityNew, or this cast throws.
        ViewUtils.hideKeyboard((HomeActivityNew) mContext);
        AddFocDTO.FOC_Item_Request_Details addFocDTO = new AddFocDTO.FOC_Item_Request_Details();

        // The new row goes at index size, so its serial number equals its index. For example, with
        // 3 rows it gets serial 3 at index 3, and removeItem keeps serial equal to index by
        // decrementing later rows.
        addFocDTO.setTempFocSerialNumber(mTechLists.size());
        addFocDTO.setItemRequestName("");
        addFocDTO.setItemRequestQty(0);
        // The comparison uses the English text of validation_failed whatever the device locale is,
        // and clears mMessage when it matches.
        if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext)))
            mMessage = "";

        // Appends at the end, and restoreItem refreshes all rows so the add-more link moves to the
        // new row.
        restoreItem(addFocDTO, (mTechLists.size()));
    }

    public AddFocDTO.FOC_Item_Request_Details getItem(int id) {
        return mTechLists.get(id);
    }

    public List<AddFocDTO.FOC_Item_Request_Details> getData() {
        // Returns the live list, so changes made by the caller show up in the adapter.
        return mTechLists;
    }

    private boolean isValidPhone(EditText editText) {
        // Returns true when the text is not exactly 10 characters long.
        if (editText.getText().toString().length() != 10) {
            return true;
        } else
            return false;
    }

    private boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());
    }

    private boolean isContainsSpace(EditText etText) {
        return etText.getText().toString().contains(" ");
    }

    /**
     * Removes the row at this index, and the row's entry from selectedMaterialArray if it has one.
     */
    public void removeItem(int position) {
        try {
            // The IdentityHashMap matches by reference, so two rows with equal field values still
            // map to their own posted entries.
            AddFocDTO.FOC_Item_Request_Details posted = mPostedByRow.remove(mTechLists.get(position));
            if (posted != null) {
                // The entry's fields are blanked before it leaves the list, so anyone still
                // holding it sees an empty name and zero quantity.
                posted.setItemRequestName(null);
                posted.setItemRequestQty(0);
                // The loop walks backwards so that removing at index i does not shift the entries
                // not yet checked. It matches by reference, not equals.
                for (int i = selectedMaterialArray.size() - 1; i >= 0; i--)
                    if (selectedMaterialArray.get(i) == posted)
                        selectedMaterialArray.remove(i);
            }

            mTechLists.get(position).setItemRequestName("");
            mTechLists.get(position).setItemRequestQty(0);

            mTechLists.remove(position);
            // Later rows move up one place, so their serials drop by one. For example, removing
            // index 1 from serials 0, 1, 2, 3 leaves 0, 1, 2.
            for (int i = position; i < mTechLists.size(); i++)
                mTechLists.get(i).setTempFocSerialNumber(mTechLists.get(i).getTempFocSerialNumber() - 1);

            notifyItemRemoved(position);
            // A full refresh follows the removal notice so every row's Item # label and the
            // add-more link are rebuilt.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void restoreItem(AddFocDTO.FOC_Item_Request_Details item, int position) {
        mTechLists.add(position, item);
        notifyItemInserted(position);
        // The full refresh rebinds the previous last row so it hides its add-more link.
        notifyDataSetChanged();
    }
}
