/*
 * Drives a RecyclerView of material rows: each row picks one item from a server search and takes a
 * quantity for it. The rows are backed by mTechLists. Tapping a row's item field opens a dialog
 * where typing three or more characters calls getLargeItemList, which fills the shared
 * mLargeItemsLists and arrayAdapterItem1. Picking an entry sets the row's name and available
 * quantity. The quantity watcher then checks the typed value against that quantity and writes
 * name, id and quantity into selectedMaterialArray, which goes whole to
 * MultipleMaterialPostListener. The add-more link appends blank rows through addNewTech and
 * restoreItem, up to ten, and the cancel button removes rows through removeItem.
 */
package com.galnoto.fieldweb.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context passed in must be a HomeActivityNew, since the keyboard and toolbar code casts it to
 * that type and other code casts it to AppCompatActivity; any other context throws
 * ClassCastException on those paths.
 */
public class AddItemsAdapter extends RecyclerView.Adapter<AddItemsAdapter.ViewHolder> {

    protected final String TAG = "AddItemsAdapter";
    /**
     * Row models, one per visible row. The constructor stores the caller's list itself, so rows
     * added or removed here change the caller's list too.
     */
    public List<AddTask.MultipleItemAssigned> mTechLists;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Result of the latest accepted search, shared by every row. It stays null until the first 200
     * response, so loops over it before then throw inside the surrounding try blocks and do
     * nothing.
     */
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    /**
     * Query of the newest request sent; responses for any other text are ignored.
     */
    private String mLatestQuery = "";
    private String mMessage = "";
    boolean isSameNameNotExists = false;
    private Pattern mPattern;
    private Matcher mMatcher;

    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    private String mExistingItemName = "";
    public AddTask.MultipleItemAssigned mAddItem;
    /**
     * Entries the rows have committed, read by position with getAdapterPosition() and sent whole
     * to the listener after each commit.
     */
    ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();

    private boolean mResult = false;
    private String mCheckCharPattern = "";

    private int mPosition;
    ArrayList<String> itemNameList;
    ArrayAdapter<ItemsList.ResultData> adapter;
    /**
     * Both selectedIndex and mSpinnerSelectedItem hold the clicked list position, and they are
     * shared by all rows rather than kept per row.
     */
    int selectedIndex;
    private String selectedItem = "";
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();
    /**
     * Adapter over the latest search result; the item click reads the tapped entry from it.
     */
    ArrayAdapter<ItemsList.ResultData> arrayAdapterItem1;

    MultipleMaterialPostListener listener;
    // data is passed into the constructor
    public AddItemsAdapter(MultipleMaterialPostListener listener, List<AddTask.MultipleItemAssigned> techLists, Context context,
                           ArrayList<String> itemNameList) {
        this.mInflater = LayoutInflater.from(context);
        this.mTechLists = techLists;
        this.mContext = context;
        this.itemNameList = itemNameList;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params but leaves attaching
        // the row to RecyclerView.
        View view = mInflater.inflate(R.layout.add_bulk_item_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AddTask.MultipleItemAssigned mObj = mTechLists.get(position);

        // Only the last row shows the add-more link. Because a holder stays with its row object, a
        // former last row has to hide the link itself: with two rows, adding a third rebinds
        // position 1, which is no longer last, so its link is hidden.
        if (position == mTechLists.size() - 1) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
            holder.mTextViewAddMore.setVisibility(View.GONE);
        }
        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // The label is 1-based and is recomputed on every bind, so after a removal and full
        // refresh the rows renumber, e.g. Item #3 becomes Item #2.
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item) + " #" + (position + 1));


    }

    // total number of rows
    @Override
    public int getItemCount()
    {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public int getItemViewType(int position) {
        // Every row object is its own view type, so RecyclerView gives a row back only the holder
        // built for it, also after rows shift. Each holder keeps the listeners, picked item and
        // typed quantity that it set up itself.
        return System.identityHashCode(mTechLists.get(position));
    }

    /**
     * Builds a blank row whose temporary serial number is the current row count, which is also the
     * index it takes. With three rows the new one gets serial 3 and is appended at position 3.
     */
    private void addNewTech() {
        ViewUtils.hideKeyboard((HomeActivityNew) mContext);

        AddTask.MultipleItemAssigned mObj = new AddTask.MultipleItemAssigned();
        mObj.setTempTechSrNo(mTechLists.size());
        mObj.setItemId(0);
        mObj.setItemName("");
        mObj.setItemQuantity(0);

        // The message is compared with the English text of validation_failed, so the match does
        // not depend on the device language.
        if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
            mMessage = "";
        }
        restoreItem(mObj, mTechLists.size());
    }

    public AddTask.MultipleItemAssigned getItem(int position) {
        return mTechLists.get(position);
    }

    public List<AddTask.MultipleItemAssigned> getData() {
        return mTechLists;
    }

    /**
     * Returns true whenever the text length differs from 10: "12345" gives true and "1234567890"
     * gives false.
     */
    private boolean isValidPhone(EditText editText) {
        return editText.getText().toString().length() != 10;
    }

    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * True when a space appears anywhere in the text, including at the start or end.
     */
    private boolean isContainsSpace(EditText editText) {
        return editText.getText().toString().contains(" ");
    }


    /**
     * Each holder wires all its listeners once, in its constructor. The anonymous listeners
     * capture this holder's views, so they always act on the same row's fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewAddMore, mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        TextInputLayout txtMobileLayout, txtEmailLayout;
        TextView items, txtUnassignQty;
        EditText editTextItemQty, mEditTextLastName, mEditTextPhoneNumber, meditTextEmailid;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout = itemView.findViewById(R.id.txtEmailLayout);
            // A plain TextView stands in for a spinner. Its text is the chosen item name, and the
            // validation and duplicate checks read that text.
            items = itemView.findViewById(R.id.spin_items);
            editTextItemQty = itemView.findViewById(R.id.edittext_task_item_quantity);
            TextInputLayout textInputQuantity = itemView.findViewById(R.id.textInput_quantity);
            txtUnassignQty = itemView.findViewById(R.id.txtUnassignQty);

            items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // set up the searchable item dialog
                    final Dialog searchDialog = new Dialog(mContext);
                    searchDialog.setContentView(R.layout.dialog_searchable_addtask_item);

                    // The dialog window is sized in pixels, 800 by 1000. The transparent
                    // background lets the dialog layout draw its own background.
                    searchDialog.getWindow().setLayout(800, 1000);
                    searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    searchDialog.show();

                    final EditText editTextSearch = searchDialog.findViewById(R.id.edit_textSearch);
                    final ListView listView = searchDialog.findViewById(R.id.list_view);

                    editTextSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // A search is sent only from three characters on, and each further
                            // keystroke sends another request. For example "ab" clears the list,
                            // while "abc" and then "abcd" both query the server, and only the
                            // "abcd" response is applied.
                            if (!s.toString().isEmpty() && s.toString().length() >= 3) {
                                getLargeItemList(s.toString(), listView);
                            } else {
                                listView.setAdapter(null);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            textInputQuantity.setEnabled(true);
                            editTextItemQty.setEnabled(true);
                            // Both values are the tapped list position, not an item id, and any
                            // row's pick overwrites them.
                            selectedIndex = position;
                            mSpinnerSelectedItem.put(position, selectedIndex);
                            selectedItem = parent.getItemAtPosition(position).toString();

                            try {
                                // The tapped entry is matched by name, ignoring case, against the
                                // search result. Each match sets the available quantity and the
                                // row name, so if two entries share a name the last one wins.
                                for (int i = 0; i < mLargeItemsLists.size(); i++) {
                                    if (arrayAdapterItem1.getItem(position).getName().equalsIgnoreCase(mLargeItemsLists.get(i).getName())) {
                                        int largeItem = mLargeItemsLists.get(i).getQuantity();
                                        txtUnassignQty.setText(String.valueOf(largeItem)); // available item balance qty display
                                        mExistingItemName = mLargeItemsLists.get(i).getName();
                                        items.setText(mExistingItemName);
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            // Duplicate names are checked against the other rows' entries. A
                            // duplicate clears the picked name and the available quantity.
                            if (selectedMaterialArray.size() > 0) {
                                for (int i = 0; i < selectedMaterialArray.size(); i++) {
                                    // Index i of selectedMaterialArray is treated as row position
                                    // i, so the current row's own earlier entry is skipped and
                                    // does not count as a duplicate.
                                    if (i != getAdapterPosition() && selectedMaterialArray.get(i).getItemName().equalsIgnoreCase(items.getText().toString())) {
                                        Toast.makeText(mContext, "Same Item name not allowed!", Toast.LENGTH_SHORT).show();
                                        items.setText("");
                                        txtUnassignQty.setText("");
                                    }
                                }
                            }
                            // The dialog closes after every pick, including one rejected as a
                            // duplicate.
                            searchDialog.dismiss();
                        }
                    });
                }
            });

            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row is appended only while there are fewer than ten rows and this row has
                    // a name and a non-zero quantity. Note that the quantity watcher can later
                    // replace this listener.
                    if (mTechLists.size() < 10) {
                        if (levelOneValidation()) {
                            addNewTech();
                        }
                    } else {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                        CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed), appCompatActivity);
                    }
                }
            });

            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows from position 1 on are cleared and removed. Cancelling the first row
                    // instead leaves the screen: the toolbar title is reset and the dashboard
                    // fragment replaces this one, with a back stack entry so Back returns here.
                    if (getAdapterPosition() >= 1) {
                        items.setText("");
                        txtUnassignQty.setText("");
                        editTextItemQty.setText("");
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
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Only the literal texts "0", "00" and "000" give this warning. "0000" is
                        // not caught here, but afterTextChanged catches it because it parses to
                        // zero.
                        if (s.toString().equalsIgnoreCase("0") || s.toString().equalsIgnoreCase("00") || s.toString().equalsIgnoreCase("000")) {
                            Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                        }

                        for (int i = 0; i < mLargeItemsLists.size(); i++) {

                            // The check runs only while the row's name matches a search result
                            // entry. A non-numeric text makes parseInt throw, and the catch below
                            // skips the rest of the check.
                            if (!s.toString().isEmpty() && items.getText().toString().equalsIgnoreCase(mLargeItemsLists.get(i).getName())) {
                                int largeItem = mLargeItemsLists.get(i).getQuantity();

                                // This swaps the add-more behaviour. With 5 available, typing 7
                                // makes the link only show the warning, while typing 3 restores a
                                // handler with the ten-row limit and row validation. Rows cannot
                                // be added until the quantity fits.
                                if (Integer.parseInt(s.toString()) > largeItem) {
                                    Toast.makeText(mContext, "Qty should not be greater than available qty.!!", Toast.LENGTH_LONG).show();

                                    mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(mContext, "Qty should not be greater than available qty.!!", Toast.LENGTH_LONG).show();

                                        }
                                    });

                                } else {

                                    mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mTechLists.size() >= 10) {
                                                CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed), (AppCompatActivity) mContext);
                                            } else if (levelOneValidation()) {
                                                addNewTech();
                                            }

                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // An empty field makes parseInt throw, and the catch ignores it, so
                        // clearing the quantity commits nothing and leaves any earlier entry
                        // unchanged.
                        String qty = editTextItemQty.getText().toString();
                        if (Integer.parseInt(qty) <= 0) {
                            Toast.makeText(mContext, "Used Qty should not be zero or empty!!", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int j = 0; j < mLargeItemsLists.size(); j++) {
                                if (items.getText().toString().equalsIgnoreCase(mLargeItemsLists.get(j).getName())) {

                                    // This local object shadows the mAddItem field and is used
                                    // only when this row has no entry yet.
                                    AddTask.MultipleItemAssigned mAddItem = new AddTask.MultipleItemAssigned();
                                    mAddItem.setItemName(mLargeItemsLists.get(j).getName());
                                    mAddItem.setItemId(mLargeItemsLists.get(j).getId());
                                    mAddItem.setItemQuantity(Integer.parseInt(qty));



                                    try {
                                        int id = mLargeItemsLists.get(j).getId();

                                        // When an entry exists at this row's position, it gets the
                                        // name, id and quantity. When it does not, get throws
                                        // IndexOutOfBoundsException and the catch below appends
                                        // instead. For example, the first commit on row 0 with an
                                        // empty list appends and leaves the list with size 1.
                                        if(selectedMaterialArray.get(getAdapterPosition()).getItemId() != id){

                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(mLargeItemsLists.get(j).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(mLargeItemsLists.get(j).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(qty));
                                            listener.onMultipleMaterialPost(selectedMaterialArray);
                                        }else {

                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(mLargeItemsLists.get(j).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(mLargeItemsLists.get(j).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(qty));
                                            listener.onMultipleMaterialPost(selectedMaterialArray);
                                        }
                                    } catch (Exception e) {
                                        // The new entry goes to the end of the list, so its index
                                        // equals the row position only when rows commit their
                                        // first quantity in row order, such as row 0 and then row
                                        // 1.
                                        selectedMaterialArray.add(mAddItem);
                                        listener.onMultipleMaterialPost(selectedMaterialArray);
                                        e.getMessage();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
        }

        /**
         * Returns false, with a message, when no item name is set, when the quantity is empty, or
         * when the quantity is "0", "00" or "000". For example, "apple" with "5" passes and
         * "apple" with "" fails. An exception inside falls through to true.
         */
        public boolean levelOneValidation() {
            try {

                if (items.getText().toString().isEmpty()) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                    CommonFunction.showFailureMsg("Please Select an Item!!", appCompatActivity);
                    return false;
                }
                if (isEmpty(editTextItemQty)) {
                    editTextItemQty.setError(mContext.getString(R.string.please_enter_valid_quantity));
                    return false;
                }

                if (editTextItemQty.getText().toString().equalsIgnoreCase("0") || editTextItemQty.getText().toString().equalsIgnoreCase("00") || editTextItemQty.getText().toString().equalsIgnoreCase("000")) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                    CommonFunction.showFailureMsg("Quantity should not be Zero!!", appCompatActivity);
                    return false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            return true;
        }

    }

    /**
     * Clears the row's entry and model, then removes both at the same index so
     * selectedMaterialArray stays aligned with the rows. Later rows get their serial number
     * lowered by one: with serials 0, 1 and 2, removing position 1 leaves 0 and 1.
     */
    public void removeItem(int position) {
        try {
            // The committed list can be shorter than the row list, because a row has no entry
            // until its first quantity commit, so the index is checked before any access.
            if (position < selectedMaterialArray.size()) {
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

            for (int i = position; i < mTechLists.size(); i++) {
                mTechLists.get(i).setTempTechSrNo(mTechLists.get(i).getTempTechSrNo() - 1);
            }
            notifyItemRemoved(position);
            // The full refresh rebinds every row, which updates the Item # labels and moves the
            // add-more link to the new last row.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Called with the whole committed list, not just the changed entry, after each quantity
     * commit.
     */
    public interface MultipleMaterialPostListener {
        void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> itemAssignedList);

    }

    /**
     * The search runs asynchronously. Only a 200 response to the latest query replaces
     * mLargeItemsLists and arrayAdapterItem1. Other codes, older queries and failures leave the
     * previous result in place. The result is shared by all rows, so quantity checks compare
     * against the last search from any row.
     */
    public void getLargeItemList(String searchTaskItem, ListView listView) {
        try {
            final AppCompatActivity mainActivity = (AppCompatActivity) mContext;

            // Without a network no request is sent and a no-connection dialog is shown, so the
            // previous result stays in the list.
            if (Connectivity.isNetworkAvailableRetro(mainActivity)) {
                final int mUserId = SharedPrefManager.getInstance(mainActivity).getUserId();
                // The query is recorded before sending, so when an older response arrives later it
                // no longer equals mLatestQuery and is dropped.
                mLatestQuery = searchTaskItem;
                RetrofitClient.getInstance(mainActivity).getMyApi().getItemListLarge(mUserId, searchTaskItem).
                        enqueue(new Callback<ItemsList>() {
                            @Override
                            public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                                try {
                                    // A 200 response with no body makes getResultData throw, and
                                    // the catch leaves the previous result in place.
                                    if (response.code() == 200 && searchTaskItem.equals(mLatestQuery)) {
                                        ItemsList largeItemsList = response.body();
                                        mLargeItemsLists = new ArrayList<>();
                                        mLargeItemsLists = largeItemsList.getResultData();
                                        // The result goes into the ListView of the dialog that
                                        // issued this search, captured when the request was sent.
                                        arrayAdapterItem1 = new ArrayAdapter<ItemsList.ResultData>(mainActivity, android.R.layout.simple_list_item_1, mLargeItemsLists);
                                        listView.setAdapter(arrayAdapterItem1);
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<ItemsList> call, Throwable t) {
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mainActivity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Inserts the row model at the given index; addNewTech passes the row count, which appends.
     * The full refresh rebinds the row that was last before, so it hides its add-more link.
     */
    public void restoreItem(AddTask.MultipleItemAssigned item, int position) {
        mTechLists.add(position, item);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }
}
