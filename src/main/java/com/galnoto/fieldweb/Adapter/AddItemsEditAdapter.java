/*
 * Backs an editable list of material rows, each an item picked from a server search plus a
 * quantity, with mTechLists as the one list that every row reads and writes. Each change to that
 * list goes through postItems, which rebuilds the rows that have a nonzero item id and hands them
 * to the MultipleMaterialPostListener. A row's levelOneValidation appends an empty row through
 * addNewTech and restoreItem, and removeItem deletes a row. Picking an item fills in the row's
 * available quantity, rejects a name that another row already uses, and writes the result back
 * into mTechLists. The Context must be a HomeActivityNew for addNewTech and an AppCompatActivity
 * for the search.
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
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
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
 *A class for providing multiple material list view adapter for add material
 */
public class AddItemsEditAdapter extends RecyclerView.Adapter<AddItemsEditAdapter.ViewHolder> {
    protected final String TAG = "AddItemsEditAdapter";

    private Matcher mMatcher;
    private Pattern mPattern;
    private int mPosition;
    /**
     * The caller's list itself, stored without copying, so the caller and this adapter see the
     * same edits to names, ids and quantities.
     */
    public List<TasksList.MultipleItemAssigned> mTechLists;
    private LayoutInflater mInflater;
    private Context mContext;
    ArrayList<String> itemNameList;
    int selectedIndex;
    /**
     * Results of the most recent accepted search; the item-click handler looks the picked name up
     * here to find its quantity.
     */
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    private String mExistingItemName = "";
    private String mMessage = "";
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    /**
     * Only removeItem reads this list, clearing and removing its entry at a position when one
     * exists.
     */
    ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();
    public AddTask.MultipleItemAssigned mAddItem;
    ArrayAdapter<ItemsList.ResultData> adapter;
    /**
     * The adapter behind the search dialog's result list, replaced on each accepted response; the
     * click handler reads the picked item's name and id from it by index.
     */
    ArrayAdapter<ItemsList.ResultData> arrayAdapterItem1;
    MultipleMaterialPostListener listener;
    private boolean mResult = false;
    private String mCheckCharPattern = "";
    private String selectedItem = "";
    /**
     * Maps each clicked result index to itself; nothing in this class reads it back.
     */
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();
    private String isFirstTimeSel = "first";
    /**
     * The last query sent, so that responses to earlier queries can be recognised and dropped.
     */
    private String mLatestQuery = "";

    /**
     * Both listener and techLists are used right away by postItems, so neither may be null.
     */
    public AddItemsEditAdapter(MultipleMaterialPostListener listener, List<TasksList.MultipleItemAssigned> techLists, Context context,
                               ArrayList<String> skills) {
        this.mInflater = LayoutInflater.from(context);
        this.mTechLists = techLists;
        this.mContext = context;
        this.itemNameList = skills;
        this.listener = listener;
        // Sends the starting rows at once, so the listener holds them before the user edits
        // anything.
        postItems();
    }

    /** Hands the rows, as they stand, to the dialog that sends them. */
    private void postItems() {
        // Builds a new list on every call and skips rows whose item id is 0, such as placeholders
        // and cleared picks; for example, [{5, Bolt, 3}, {0, "", 0}] sends only the Bolt row.
        ArrayList<AddTask.MultipleItemAssigned> rows = new ArrayList<>();
        for (TasksList.MultipleItemAssigned item : mTechLists) {
            if (item.getItemId() != 0) {
                AddTask.MultipleItemAssigned row = new AddTask.MultipleItemAssigned();
                row.setItemId(item.getItemId());
                row.setItemName(item.getItemName());
                row.setItemQuantity(item.getItemQuantity());
                rows.add(row);
            }
        }
        listener.onMultipleMaterialPost(rows);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.add_bulk_edit_item_row, parent, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TasksList.MultipleItemAssigned item = mTechLists.get(position);
        if (item != null) {
            holder.items.setText(item.getItemName());

            // Setting the text also fires the quantity watcher, but the field is still disabled on
            // a new holder, so the value is not written back.
            try {
                int itemQuantity = item.getItemQuantity();
                holder.editTextItemQty.setText(String.valueOf(itemQuantity));
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Only the last row shows the add-more text; other rows hide it, so it follows the end of
        // the list as rows are added or removed.
        if (position == mTechLists.size() - 1) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);

        } else {
            if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
                holder.mTextViewAddMore.setVisibility(View.GONE);
            }
        }

        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);


        // The label is 1-based, so position 0 reads as the item string followed by #1.
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item) + " #" + (position + 1));

    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a holder is only reused for the same
        // position, so the enabled state and text a row gained from a pick stay with that row.
        return position;
    }

    //return the size of techlist from the list
    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        // The superclass returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }


    //Add view to recycler view for add more technician
    private void addNewTech() {
        // Fails with a ClassCastException unless the Context is a HomeActivityNew.
        ViewUtils.hideKeyboard(((HomeActivityNew) mContext));

        TasksList.MultipleItemAssigned multipleItemAssigned = new TasksList.MultipleItemAssigned();
        multipleItemAssigned.setItemId(0);
        multipleItemAssigned.setItemName("");
        multipleItemAssigned.setItemQuantity(0);

        // The message is compared with the English validation_failed text, whatever locale the app
        // is using, and cleared only on a match.
        if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
            mMessage = "";
        }
        // Inserting at index size appends the placeholder, whose id of 0 keeps it out of what
        // postItems sends.
        restoreItem(multipleItemAssigned, mTechLists.size());


    }

    /**
     * Returns the live entry, so changes to it show up in mTechLists; an out-of-range position
     * throws.
     */
    public TasksList.MultipleItemAssigned getItem(final int position) {
        return mTechLists.get(position);
    }


    /**
     * Called with a newly built list on every change to the rows.
     */
    public interface MultipleMaterialPostListener {
        void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> list);
    }

    //return the tech list
    public List<TasksList.MultipleItemAssigned> getData() {
        // Hands back the live list rather than a copy.
        return mTechLists;
    }

    /**
     * Mobile number validation
     *
     * @param value with mobile number
     * @return true if the mobile number is incorrect and false otherwise
     */
    private boolean isValidPhone(EditText value) {
        boolean check = false;
        // Counts characters of the raw text, so "98765 4321" has a length of 10 and is treated as
        // a valid number.
        if ((value.getText().toString().length() != 10)) {
            check = true;
        }
        return check;
    }

    /**
     * Empty validation
     *
     * @param value with email/mobile
     * @return true if the data is empty and false otherwise
     */
    private boolean isEmpty(EditText value) {
        return TextUtils.isEmpty(value.getText().toString());
    }

    /**
     * Space validation
     *
     * @param value with email/mobile
     * @return true if the data contains space and false otherwise
     */
    private boolean isContainsSpace(EditText value) {
        boolean check = false;
        if ((value.getText().toString().contains(" "))) {
            check = true;
        }
        return check;
    }


    //custom viewholder with technician edit text and add more text view
    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText txtUnassignQty;
        TextView items;
        EditText editTextItemQty;
        TextView mTextViewAddMore;
        TextView mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        TextInputLayout txtMobileLayout;
        TextInputLayout txtEmailLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // editTextItemQty and txtUnassignQty both point at the same view, so enabling one
            // enables the other.
            this.mTextViewAddMore = (TextView) itemView.findViewById(R.id.textView_add_more);
            this.mTextViewTechnicianNo = (TextView) itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = (ImageButton) itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = (TextInputLayout) itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout = (TextInputLayout) itemView.findViewById(R.id.txtEmailLayout);
            items =  itemView.findViewById(R.id.spin_items);
            editTextItemQty = itemView.findViewById(R.id.txtUnassignQty);
            txtUnassignQty = itemView.findViewById(R.id.txtUnassignQty);
            TextInputLayout textInputQuantity = itemView.findViewById(R.id.textInput_quantity);
            // Quantity entry stays disabled until an item is picked; the quantity watcher uses
            // this enabled state to tell user input from text set during binding.
            textInputQuantity.setEnabled( false);
            editTextItemQty.setEnabled( false);
            items.setEnabled( false);
            items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog searchDialog = new Dialog( mContext);
                    searchDialog.setContentView(R.layout.dialog_searchable_addtask_item);
                    // Sizes are in pixels, and the transparent background lets the dialog layout
                    // draw its own frame.
                    searchDialog.getWindow().setLayout(800, 1000);
                    searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    searchDialog.show();
                    EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);

                    final ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);


                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Search only once at least three characters are typed
                            if (!charSequence.toString().isEmpty() && charSequence.toString().length() >= 3) {
                                // Every keystroke from the third character on sends a request.
                                // Only the response to the latest query sets the adapter.
                                getLargeItemList(charSequence.toString(), listView);


                            } else {
                                // Below three characters the result list is emptied, and no
                                // request is sent.
                                listView.setAdapter(null);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            textInputQuantity.setEnabled( true);
                            editTextItemQty.setEnabled( true);
                            // selectedIndex is a field shared by all holders and points into the
                            // current arrayAdapterItem1.
                            selectedIndex = i;
                            mSpinnerSelectedItem.put(i, selectedIndex);
                            selectedItem = adapterView.getItemAtPosition(selectedIndex).toString();
                            try {
                                // Names are compared ignoring case, and the last match wins.
                                // Setting the quantity here fires the now-enabled quantity
                                // watcher, which stores this stock value in the row and calls
                                // postItems before the name and id are updated below.
                                for (int pos = 0; pos < mLargeItemsLists.size(); pos++) {
                                    if (arrayAdapterItem1.getItem(selectedIndex).getName().equalsIgnoreCase(mLargeItemsLists.get(pos).getName())) {
                                        int quanty = mLargeItemsLists.get(pos).getQuantity();
                                        txtUnassignQty.setText(String.valueOf(quanty));
                                        mExistingItemName = mLargeItemsLists.get(pos).getName();
                                        items.setText(mExistingItemName);

                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            // Reject an item name that is already selected
                            if(mTechLists.size()>0){
                                for(int i1=0;i1<mTechLists.size();i1++){
                                    // On a clash, clearing the quantity makes the watcher's
                                    // parseInt of "" throw, so the stored quantity keeps the
                                    // prefilled value. The empty name then sets the id to 0 below,
                                    // and postItems leaves the row out.
                                    if(i1 != getAdapterPosition() && items.getText().toString().equalsIgnoreCase(mTechLists.get(i1).getItemName())){
                                        Toast.makeText( mContext, "Same Item name not allowed!", Toast.LENGTH_SHORT).show();
                                        items.setText( "");
                                        txtUnassignQty.setText("");
                                    }
                                }
                            }
                            // The row's own entry takes the pick, so the dialog sends it.
                            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                                mTechLists.get(getAdapterPosition()).setItemName(items.getText().toString());
                                // The id is read from arrayAdapterItem1 at selectedIndex, or set
                                // to 0 when the name was cleared as a duplicate.
                                mTechLists.get(getAdapterPosition()).setItemId(items.getText().length() == 0 ? 0 : arrayAdapterItem1.getItem(selectedIndex).getId());
                                postItems();
                            }

                            searchDialog.dismiss();

                        }
                    });
                }
            });

            // Once an item is picked (the field is enabled), the quantity typed or filled in goes
            // into the row's own entry, and the rows are sent again.
            txtUnassignQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Text typed while the field is disabled, or after the holder has lost its
                        // position, is not recorded.
                        if (txtUnassignQty.isEnabled() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // Text that is not a whole number, such as "" or "1.5", makes parseInt
                            // throw; the exception is caught and the previous quantity is kept.
                            mTechLists.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(s.toString()));
                            postItems();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Called from outside this class on the current row, it is the only path shown that adds a
         * row: addNewTech runs only when this row has a real item and a nonzero quantity.
         */
        public void levelOneValidation() {
            try{
            // A missing item, an empty quantity or a zero quantity each stops addNewTech from
            // running.
            if (TextUtils.isEmpty(items.getText()) || items.getText().toString().equals(mContext.getString(R.string.select_item)) || items.getText().toString().equals( mContext.getString( R.string.none ))) {
                Toast.makeText(mContext.getApplicationContext(), "Please Select an Item!!", Toast.LENGTH_LONG).show();
                return;
            }

            if (isEmpty(editTextItemQty)) {
                editTextItemQty.setError(mContext.getString(R.string.please_enter_valid_quantity));
                return;
            }

            // The quantity is compared as text rather than parsed, so only the exact strings 0, 00
            // and 000 count as zero here.
            if (editTextItemQty.getText().toString().equalsIgnoreCase("0") || editTextItemQty.getText().toString().equalsIgnoreCase("00") || editTextItemQty.getText().toString().equalsIgnoreCase("000")) {
                Toast.makeText(mContext.getApplicationContext(), "Quantity should not be Zero!!", Toast.LENGTH_LONG).show();
            } else {
                addNewTech();
            }
        }catch (Exception e){
                e.getMessage();
            }}

    }

    /**
     * Remove view with animation on remove technician
     *
     * @param position of Current view to be removing
     */
    public void removeItem(int position) {
        try {
            // Clears the fields on the objects themselves before removing them, so anything else
            // still holding these references sees null and 0. selectedMaterialArray is only
            // touched when it has an entry at this position.
            if (position < selectedMaterialArray.size()) {
                // A row's fields are reset before the row is removed from the list.
                selectedMaterialArray.get(position).setItemName(null);
                selectedMaterialArray.get(position).setItemId( 0);
                selectedMaterialArray.get(position).setItemQuantity( 0);
            }
            mTechLists.get(position).setItemName( null );
            mTechLists.get( position ).setItemQuantity( 0 );
            mTechLists.get( position ).setItemId( 0 );

            if (position < selectedMaterialArray.size()) {
                selectedMaterialArray.remove(position);
            }
            // An out-of-range position throws at the earlier get and is swallowed, so mTechLists
            // and the listener are left as they were.
            mTechLists.remove(position);
            postItems();

            notifyItemRemoved(position);
            // A full refresh after the removal renumbers the Item # labels and moves the add-more
            // text to the new last row.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public void restoreItem(TasksList.MultipleItemAssigned assigned, int position) {
        // Position must lie between 0 and the list size, otherwise add throws and nothing here
        // catches it.
        mTechLists.add(position, assigned);
        postItems();
        // notify item added by position
        notifyItemInserted(position);
        // Rebinding every row updates the labels and hides add-more on the row that used to be
        // last.
        notifyDataSetChanged();
    }

    public void getLargeItemList(String itemName, ListView list_view) {
        try {
            // Fails with a ClassCastException, which is caught below, unless the Context is an
            // AppCompatActivity.
            AppCompatActivity baseActivity = (AppCompatActivity) mContext;
            if (Connectivity.isNetworkAvailableRetro(baseActivity)) {
                // Each search is made for the user id kept in SharedPrefManager.
                int agentId = SharedPrefManager.getInstance(baseActivity).getUserId();
                // Set before the request is queued; typing "bol" and then "bolt" sends two
                // requests, and if "bol" answers last it no longer equals "bolt" and is ignored.
                mLatestQuery = itemName;
                RetrofitClient.getInstance(baseActivity).getMyApi().getItemListLarge(agentId, itemName).enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            // Only a 200 response to the latest query replaces the list and
                            // adapter. Other codes, older queries, a null body (caught below) and
                            // onFailure leave the previous results in place.
                            if (response.code() == 200 && itemName.equals(mLatestQuery)) {

                                ItemsList itemsList = response.body();
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = itemsList.getResultData();
                                // Replacing this shared adapter also changes what the click
                                // handler's selectedIndex refers to.
                                arrayAdapterItem1 =
                                        new ArrayAdapter<ItemsList.ResultData>(baseActivity,
                                                android.R.layout.simple_list_item_1, mLargeItemsLists);
                                list_view.setAdapter(arrayAdapterItem1);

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
                // Without a network no request is sent and the current results stay, while the
                // no-connection dialog is shown.
                ServiceDialog.getInstance().noConnectionDialogRetro(baseActivity);

            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

}
