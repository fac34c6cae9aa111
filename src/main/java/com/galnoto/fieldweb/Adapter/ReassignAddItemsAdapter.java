/*
 * Shows an editable list of item rows, each with an item spinner and a quantity field, and reports
 * the chosen items with their quantities to a listener. All the spinners are backed by the hosting
 * HomeActivityNew's shared mItemsLists, which keeps a "Select" entry at index 0. Typing a quantity
 * builds an entry for the row's selected item. That entry replaces the row's previous one in
 * selectedMaterialArray, and the whole array is then passed to the listener. The add-more link on
 * the last row validates that row and appends a new empty row, up to ten rows. The cancel button
 * removes a row and its entry, or on the first row leaves the screen.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReassignAddItemsAdapter extends RecyclerView.Adapter<ReassignAddItemsAdapter.ViewHolder> {
    protected final String TAG = "ReassignAddItemsAdapter";
    /**
     * Backing rows, taken as the caller's own list object rather than a copy; removeItem and
     * restoreItem change it in place.
     */
    public List<TasksList.MultipleItemAssigned> mTechLists;
    private int mPosition;
    private Context mContext;
    ReassignItemPostListener listener;
    private String mMessage = "";
    ArrayList<String> itemNameList;
    /**
     * Shared by all rows: selectedIndex holds the last non-"Select" spinner position picked in any
     * row.
     */
    int selectedIndex, itemPos;
    /**
     * Reassigned by each new ViewHolder, so it refers to the spinner adapter of the most recently
     * created row.
     */
    ArrayAdapter<ItemsList.ResultData> adapter;
    ArrayList<AddTask> selectedItemlArray = new ArrayList();
    public TasksList.MultipleItemAssigned mAddItem;
    /**
     * Entries currently reported to the listener. Each row tracks its own entry in mRowItem, so a
     * later edit replaces it and cancel removes it.
     */
    ArrayList<TasksList.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();
    private LayoutInflater mInflater;
    private boolean mResult = false;
    private String mCheckCharPattern = "";
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();

    // data is passed into the constructor
    public ReassignAddItemsAdapter(ReassignItemPostListener listener, List<TasksList.MultipleItemAssigned> data, Context context, ArrayList<String> itemNameList) {
        this.mInflater = LayoutInflater.from(context);
        this.mTechLists = data;
        this.mContext = context;
        this.itemNameList = itemNameList;
        this.listener = listener;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.add_bulk_item_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        TasksList.MultipleItemAssigned assigned = mTechLists.get(position);

        // Only the last row shows the add-more link, so new rows always go at the end; a row that
        // was last before another was appended hides the link when rebound.
        if (position == mTechLists.size() - 1) {
            viewHolder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else {
            if (viewHolder.mTextViewAddMore.getVisibility() == View.VISIBLE)
                viewHolder.mTextViewAddMore.setVisibility(View.GONE);
        }

        viewHolder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // Rows are numbered from one, so position 0 shows "#1" after the item label.
        viewHolder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item) + " #" + (position + 1));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The activity must be a HomeActivityNew or the casts throw. The "Select" entry at index 0 of
     * the activity's shared list stays when the new row's holder is built.
     */
    private void addNewTech() {
        ViewUtils.hideKeyboard(((HomeActivityNew) mContext));
        // Compares against the English text of validation_failed whatever the device locale, and
        // clears the message when it matches.
        if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
            mMessage = "";
        }
        // Each new row is its own object, so it gets its own view type. It is appended, so its
        // index equals the current row count.
        mAddItem = new TasksList.MultipleItemAssigned();
        restoreItem(mAddItem, mTechLists.size());
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewAddMore;
        TextView mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        TextInputLayout txtMobileLayout;
        TextInputLayout txtEmailLayout;
        EditText mEditTextPhoneNumber;

        Spinner items;
        EditText editTextItemQty;
        EditText meditTextEmailid;
        EditText mEditTextLastName;
        /**
         * This row's current entry in selectedMaterialArray. It is null until a valid quantity is
         * typed and again after the row is cancelled; it lets an edit replace the row's old entry
         * and lets cancel remove it.
         */
        TasksList.MultipleItemAssigned mRowItem;

        public ViewHolder(View view) {
            super(view);
            mTextViewAddMore = view.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = view.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = view.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = (TextInputLayout) view.findViewById(R.id.txtMobileLayout);
            txtEmailLayout = (TextInputLayout) view.findViewById(R.id.txtEmailLayout);
            items = (Spinner) view.findViewById(R.id.spin_items);
            editTextItemQty = (EditText) view.findViewById(R.id.edittext_task_item_quantity);
            // Local to the constructor; the spinner listener below enables and disables it
            // together with the quantity field.
            TextInputLayout textInputQuantity = view.findViewById(R.id.textInput_quantity);

            // The shared list holds one "Select" entry at index 0 for all rows.
            if (((HomeActivityNew) mContext).mItemsLists.isEmpty() || !"Select".equals(((HomeActivityNew) mContext).mItemsLists.get(0).getName())) {
                ItemsList.ResultData itemsList = new ItemsList.ResultData();
                itemsList.setName("Select");
                ((HomeActivityNew) mContext).mItemsLists.add(0,itemsList);
            }
            // Each row gets its own ArrayAdapter over the same shared list, so every spinner shows
            // the same items in the same order.
            adapter = new ArrayAdapter<ItemsList.ResultData>(mContext, android.R.layout.simple_spinner_item, ((HomeActivityNew) mContext).mItemsLists);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            items.setAdapter(adapter);
            items.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the "Select" entry, so no quantity can be typed until a real
                    // item is picked. With [Select, Bolt, Nut], picking Nut at position 2 enables
                    // the field and records selectedIndex 2.
                    if (position == 0 ){
                        textInputQuantity.setEnabled(false);
                        editTextItemQty.setEnabled(false);
                    }else {
                        textInputQuantity.setEnabled(true);
                        editTextItemQty.setEnabled(true);
                        selectedIndex = items.getSelectedItemPosition();
                        mSpinnerSelectedItem.put(position, selectedIndex);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Caps the list at ten rows. With 9 rows the last row is validated and a tenth
                    // may be added; with 10 a not-allowed message is shown instead.
                    if (mTechLists.size() < 10) {
                        levelOneValidation();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows after the first are removed together with their entry. The listener is
                    // called only when an entry existed, so cancelling a row that never had a
                    // valid quantity sends nothing.
                    if (getAdapterPosition() >= 1) {
                        if (selectedMaterialArray.remove(mRowItem)) {
                            listener.onReassignItemPostListener(selectedMaterialArray);
                        }
                        // Cleared before removal so this holder carries no stale entry.
                        mRowItem = null;
                        removeItem(getAdapterPosition());
                    } else {
                        ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.fieldweb);
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();
                        OwnerDashboardFragment myFragment = new OwnerDashboardFragment();
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
                    }
                }
            });

            editTextItemQty.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                    String quantityItems = editTextItemQty.getText().toString();

                    // An empty or non-positive quantity such as "0" only shows a message. Any
                    // earlier entry for the row stays in selectedMaterialArray, and nothing is
                    // sent to the listener.
                    if (quantityItems.isEmpty() || Integer.parseInt(quantityItems) <= 0) {
                        Toast.makeText(mContext, "Used Qty should not be zero or empty!!", Toast.LENGTH_SHORT).show();
                    } else {

                        try {
                            // Every item whose name matches the spinner text, ignoring case, adds
                            // an entry. Each accepted edit replaces this row's earlier entry, so
                            // the listener receives one entry per row with its latest quantity.
                            for (int i = 0; i < ((HomeActivityNew) mContext).mItemsLists.size(); i++) {
                                // getSelectedItem returns the ResultData object itself, so its
                                // toString is compared with each item's name.
                                if (items.getSelectedItem().toString().equalsIgnoreCase(((HomeActivityNew) mContext).mItemsLists.get(i).getName())) {
                                    TasksList.MultipleItemAssigned multipleItemAssigned = new TasksList.MultipleItemAssigned();
                                    multipleItemAssigned.setItemName(((HomeActivityNew) mContext).mItemsLists.get(i).getName());
                                    multipleItemAssigned.setItemId(((HomeActivityNew) mContext).mItemsLists.get(i).getId());
                                    multipleItemAssigned.setItemQuantity(Integer.parseInt(quantityItems));
                                    selectedMaterialArray.remove(mRowItem);
                                    selectedMaterialArray.add(multipleItemAssigned);
                                    mRowItem = multipleItemAssigned;
                                    listener.onReassignItemPostListener(selectedMaterialArray);
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        /**
         * Level one validation
         */
        public void levelOneValidation() {
            // The "Select" position or an item shown with the none text triggers the message. The
            // quantity check below alone decides whether addNewTech runs: with an item picked and
            // an empty quantity, the field shows an error and no row is added.
            if (items.getSelectedItemPosition() == 0 || items.getSelectedItem().toString().equals(mContext.getString(R.string.none))) {
                Toast.makeText(mContext.getApplicationContext(), "Please Select an Item!!", Toast.LENGTH_LONG).show();
            }
            if (isEmpty(editTextItemQty)) {
                editTextItemQty.setError(mContext.getString(R.string.please_enter_valid_quantity));
            } else {
                addNewTech();
            }
        }
    }

    public TasksList.MultipleItemAssigned getItem(int pos) {
        return mTechLists.get(pos);
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it affect the
     * adapter.
     */
    public List<TasksList.MultipleItemAssigned> getData() {
        return mTechLists;
    }

    /**
     * Returns true when the phone number is not 10 characters long
     */
    private boolean isValidPhone(EditText editText) {
        String str = editText.getText().toString();
        if (str.length() != 10) {
            return true;
        }
        return false;
    }

    /**
     * Method to check the editText is empty or not
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Returns true when the text contains a space
     */
    private boolean isContainsSpace(EditText editText) {
        if (editText.getText().toString().contains(" "))
            return true;
        else
            return false;
    }

    /**
     * Returning the row object's identity gives every row its own view type, so a holder is never
     * reused for another row, also after rows shift or a row is added after a removal.
     */
    @Override
    public int getItemViewType(int position) {
        return System.identityHashCode(mTechLists.get(position));
    }

    /**
     * Removes from the backing list before notifying, so the counts RecyclerView sees match. The
     * full refresh then rebinds the remaining rows to update their numbers and the add-more link:
     * removing row #2 of 3 turns the old #3 into #2 and keeps the link on it.
     */
    public void removeItem(int position) {
        mTechLists.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Inserting at a position equal to the size appends the row. The full refresh lets the old
     * last row hide its add-more link and the new row show it.
     */
    public void restoreItem(TasksList.MultipleItemAssigned assigned, int position) {
        mTechLists.add(position, assigned);
        // notify item added by position
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * Receives the whole selectedMaterialArray, the same list object each time, after each
     * accepted quantity edit and after a row that had an entry is cancelled.
     */
    public interface ReassignItemPostListener {
        void onReassignItemPostListener(ArrayList<TasksList.MultipleItemAssigned> selectedMaterialArray);
    }
}
