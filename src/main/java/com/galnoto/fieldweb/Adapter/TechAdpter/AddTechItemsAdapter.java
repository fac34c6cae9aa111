/*
 * A RecyclerView adapter that shows editable rows where the user picks inventory items and enters
 * the quantity used. Tapping a row's item label opens a searchable dialog. Typing three or more
 * characters calls getLargeItemList, which fetches matching items over Retrofit into the shared
 * mLargeItemsLists and the dialog's list. Picking an entry sets the row's name and available
 * quantity. Typing a quantity then writes the name, id and quantity into selectedMaterialArray at
 * the row's adapter position and passes that whole list to MultipleMaterialPostListener. The
 * add-more link on the last row validates the row and appends a blank one, up to 10 rows.
 */
package com.galnoto.fieldweb.Adapter.TechAdpter;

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

public class AddTechItemsAdapter extends RecyclerView.Adapter<AddTechItemsAdapter.ViewHolder> {

    protected final String TAG=AddTechItemsAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    public AddTask.MultipleItemAssigned mAddItem;
    public List<AddTask.MultipleItemAssigned> mTechLists;
    MultipleMaterialPostListener listener;
    private Context mContext;
    private String mMessage = "";
    private int mPosition;
    ArrayAdapter<ItemsList.ResultData> adapter;
    boolean isSameNameNotExists = false;
    ArrayList<String> itemNameList;
    int selectedIndex;
    private Pattern mPattern;
    private Matcher mMatcher;
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    private String mLatestQuery = "";
    ArrayAdapter<ItemsList.ResultData> arrayAdapterItem1;
    ArrayList<AddTask.MultipleItemAssigned> selectedMaterialArray = new ArrayList<>();
    private boolean mResult = false;
    private String mCheckCharPattern ="",selectedItem="";
    Map<Integer,Integer> mSpinnerSelectedItem = new HashMap<>();


    // data is passed into the constructor
    public AddTechItemsAdapter(MultipleMaterialPostListener listener, List<AddTask.MultipleItemAssigned> data, Context context) {
        this.mInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself rather than a copy, so rows added or removed here also
        // change that list.
        this.mTechLists = data;

        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.add_bulk_item_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        AddTask.MultipleItemAssigned multipleItemAssigned = mTechLists.get(position);
        // Only the last row shows the add-more link. The full rebind after an insert or removal
        // hides it again on the row that used to be last.
        if (position == mTechLists.size() - 1) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
            holder.mTextViewAddMore.setEnabled(true);
        } else {
            if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
                holder.mTextViewAddMore.setVisibility(View.GONE);
            }
        }

        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // Rows with a recorded entry show its name and quantity, and later rows are cleared. For
        // example, with 2 entries and 3 rows, the row at index 2 shows empty fields. Clearing the
        // quantity fires its TextWatcher, whose parse of "" throws and is caught, so nothing is
        // recorded.
        if (position < selectedMaterialArray.size()) {
            holder.items.setText(selectedMaterialArray.get(position).getItemName());
            holder.editTextItemQty.setText(String.valueOf(selectedMaterialArray.get(position).getItemQuantity()));
        } else {
            holder.items.setText("");
            holder.editTextItemQty.setText("");
        }
        // Numbers rows from 1, so position 0 is labelled #1.
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.item)+ " #"+ (position+1));
    }

    @Override
    public int getItemViewType(int position) {
        // Each row object is its own view type, so a holder is only reused for the same row, also
        // after rows shift.
        return System.identityHashCode(mTechLists.get(position));
    }

    // total number of rows

    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        // Keeps the default, so rows have no stable ids.
        return super.getItemId(position);
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {


        TextView mTextViewTechnicianNo, mTextViewAddMore,items;
        EditText mEditTextPhoneNumber, mEditTextLastName, meditTextEmailid ;
        ImageButton mImageButtonCancelAddTech;
        EditText editTextItemQty;
        /**
         * Shows the available quantity of the item picked in this row.
         */
        TextView txtUnassignQty;


        public ViewHolder(View itemView) {
            super(itemView);


            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            items = itemView.findViewById(R.id.spin_items);
            editTextItemQty = itemView.findViewById(R.id.edittext_task_item_quantity);
            txtUnassignQty = itemView.findViewById(R.id.txtUnassignQty);
            items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.dialog_searchable_addtask_item);
                    // setLayout takes pixels, so the dialog is 800 by 100*10 = 1000 pixels on
                    // every screen density.
                    int width = 800; // adjust values based on your requirements
                    int height = 100*10; // adjust values based on your requirements
                    dialog.getWindow().setLayout(width, height);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    final EditText edittext = dialog.findViewById(R.id.edit_textSearch);
                    final ListView listView = dialog.findViewById(R.id.list_view);
                    edittext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence str, int i, int i1, int i2) {

                            // Search only once at least 3 characters are typed
                            if (!str.toString().isEmpty() && str.toString().length() >= 3)
                            {
                                getLargeItemList(str.toString(), listView);
                            } else {
                                // Clears only the visible list. mLargeItemsLists keeps the last
                                // results, and the quantity watchers still match against them.
                                listView.setAdapter(null);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener ()
                {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View v, int position, long id)
                    {
                        // Enables the quantity field only once an entry is picked from the search
                        // results.
                        editTextItemQty.setEnabled(true);
                        selectedIndex = position;
                        // Key and value are both the clicked list position.
                        mSpinnerSelectedItem.put(position,selectedIndex);
                        selectedItem = adapter.getItemAtPosition(position).toString();

                        try {
                            // Matches the clicked entry by name, ignoring case, against the same
                            // results the list shows. If several entries match, the last one sets
                            // the label and available quantity. An exception here is swallowed,
                            // and the duplicate check below still runs.
                            for (int i = 0; i < mLargeItemsLists.size();i++){
                                if (mLargeItemsLists.get(i).getName().equalsIgnoreCase(arrayAdapterItem1.getItem(position).getName()))
                                {
                                    int QTY = mLargeItemsLists.get(i).getQuantity();
                                    txtUnassignQty.setText(String.valueOf(QTY));
                                    items.setText(mLargeItemsLists.get(i).getName());

                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // A name already recorded by another row clears the label and available
                        // quantity.
                        if (selectedMaterialArray.size()>0)
                        {

                            for (int j=0;j<selectedMaterialArray.size();j++) {
                                // Skips this row's own entry, so picking the same item again on
                                // the same row is allowed. The quantity field keeps its text after
                                // the label is cleared.
                                if (j != getAdapterPosition() && selectedMaterialArray.get(j).getItemName().equalsIgnoreCase(items.getText().toString())) {
                                    Toast.makeText(mContext, "Same Item name not allowed!", Toast.LENGTH_SHORT).show();
                                    items.setText("");
                                    txtUnassignQty.setText("");

                                }
                            }

                        }

                        dialog.dismiss();
                    }
                    });

                }
            });

            mTextViewAddMore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // The limit counts every row, so with 10 rows the not_allowed message shows
                    // and no row is added.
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
                    int adapterPosition = getAdapterPosition();

                    // Rows after the first are removed. Position 0, or NO_POSITION (-1) for an
                    // unbound holder, instead leaves the screen for the owner dashboard and puts
                    // it on the back stack. mContext must be a HomeActivityNew for the toolbar
                    // cast.
                    if (adapterPosition >= 1) {
                        removeItem(getAdapterPosition());
                    }
                    else
                    {
                        ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.fieldweb);
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        OwnerDashboardFragment myFragment = new OwnerDashboardFragment();
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
                    }
                }
            });

            editTextItemQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    try
                    {
                        // Only the exact strings 0, 00 and 000 warn here. The value still reaches
                        // afterTextChanged, which rejects any number of zero or below.
                        if (s.toString().equalsIgnoreCase("0") || s.toString().equalsIgnoreCase("00") || s.toString().equalsIgnoreCase("000"))
                        {
                            Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                        }
                    // For each result whose name matches the row label, the add-more listener is
                    // swapped by comparing the typed number with that item's stock. For example,
                    // with 5 available, typing 7 blocks adding rows and typing 3 restores normal
                    // validation.
                    for (int k = 0; k < mLargeItemsLists.size(); k++)
                    {
                            if (!s.toString().isEmpty())
                            {
                                if (items.getText().toString().equalsIgnoreCase(mLargeItemsLists.get(k).getName()))
                                {
                                    int MainQty = mLargeItemsLists.get(k).getQuantity();

                                    // Text that does not parse as an int throws and is caught, and
                                    // the current add-more listener stays.
                                    if (Integer.parseInt(s.toString()) > MainQty)
                                    {
                                        Toast.makeText(mContext, "Qty should not be greater than available qty.!!", Toast.LENGTH_LONG).show();
                                        // Both branches replace the listener set in the
                                        // constructor. The accepted branch keeps the same
                                        // 10-row limit.
                                        mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                Toast.makeText(mContext, "Qty should not be greater than available qty.!!", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }else {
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

                    }
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                    try
                    {
                        // Parses the whole field. Empty or non-numeric text throws, the exception
                        // is caught, and nothing is recorded.
                        int usedQty = Integer.parseInt(editTextItemQty.getText().toString());
                        if (usedQty <= 0)
                        {

                            Toast.makeText(mContext, "Used Qty should not be zero or empty!!", Toast.LENGTH_SHORT).show();

                        } else {
                            boolean found = false;
                            for (int j = 0; j < mLargeItemsLists.size(); j++)
                            {
                                if (items.getText().toString().equalsIgnoreCase(mLargeItemsLists.get(j).getName()))
                                {
                                    found = true;
                                    // This model is used only when the row has no entry yet and
                                    // the catch below appends it.
                                    AddTask.MultipleItemAssigned model = new AddTask.MultipleItemAssigned();
                                    model.setItemName(mLargeItemsLists.get(j).getName());
                                    model.setItemId(mLargeItemsLists.get(j).getId());
                                    model.setItemQuantity(Integer.parseInt(editTextItemQty.getText().toString()));

                                    try
                                    {
                                        int ID = mLargeItemsLists.get(j).getId();

                                        // getAdapterPosition indexes selectedMaterialArray, which
                                        // relies on entries being in row order. Whether or not the
                                        // stored id differs, that entry is overwritten.
                                        if (selectedMaterialArray.get(getAdapterPosition()).getItemId() != ID) {

                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(mLargeItemsLists.get(j).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(mLargeItemsLists.get(j).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(editTextItemQty.getText().toString()));

                                            listener.onMultipleMaterialPost(selectedMaterialArray);
                                        } else {
                                            selectedMaterialArray.get(getAdapterPosition()).setItemName(mLargeItemsLists.get(j).getName());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemId(mLargeItemsLists.get(j).getId());
                                            selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(Integer.parseInt(editTextItemQty.getText().toString()));

                                            listener.onMultipleMaterialPost(selectedMaterialArray);

                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // No entry yet for this row
                                        selectedMaterialArray.add(model);
                                        listener.onMultipleMaterialPost(selectedMaterialArray);
                                        e.getMessage();
                                    }

                                }
                            }
                            // Handles a label that matches no current result, for example after a
                            // later search replaced mLargeItemsLists. If the label still equals
                            // this row's recorded name, only the quantity is updated. A row
                            // recorded as Cable, changed to 4 after searching for pump, gets
                            // quantity 4.
                            if (!found && getAdapterPosition() < selectedMaterialArray.size()
                                    && items.getText().toString().equalsIgnoreCase(selectedMaterialArray.get(getAdapterPosition()).getItemName()))
                            {
                                selectedMaterialArray.get(getAdapterPosition()).setItemQuantity(usedQty);
                                listener.onMultipleMaterialPost(selectedMaterialArray);
                            }

                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });


        }

        /**
         * Each failed check reports its message and stops addNewTech.
         */
        public void levelOneValidation() {
            try {
                if(items.getText().toString().isEmpty())
                {
                    // The casts here and in addNewTech require mContext to be an
                    // AppCompatActivity.
                    CommonFunction.showFailureMsg("Please Select an Item!!",(AppCompatActivity) mContext);
                } else if (isEmpty(editTextItemQty)) {
                    editTextItemQty.setError(mContext.getString(R.string.please_enter_valid_quantity));
                } else if ((editTextItemQty.getText().toString().equalsIgnoreCase("0")) || (editTextItemQty.getText().toString().equalsIgnoreCase("00")) || (editTextItemQty.getText().toString().equalsIgnoreCase("000"))) {
                    Toast.makeText(mContext.getApplicationContext(), "Quantity should not be Zero!!", Toast.LENGTH_LONG).show();
                }else {
                    addNewTech();
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Appends an empty row at the end of the list.
     */
    private void addNewTech() {

        ViewUtils.hideKeyboard((HomeActivityNew) mContext);

            AddTask.MultipleItemAssigned item = new AddTask.MultipleItemAssigned();
            // The new row's serial equals the current row count, which is its index. With 3 rows
            // the new row gets 3.
            item.setTempTechSrNo(mTechLists.size());
            item.setItemId(0);
            item.setItemName("");
            item.setItemQuantity(0);
            // Compares against the English text of validation_failed, resolved for Locale en
            // rather than the device locale.
            if (mMessage != null && mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, mContext))) {
                mMessage = "";
            }

            // Goes through restoreItem so the insert is announced and every row is rebound.
            restoreItem(item, mTechLists.size());

    }


    /**
     * Returns the live row objects, not copies.
     */
    public AddTask.MultipleItemAssigned getItem(int i)
    {
        return mTechLists.get(i);
    }
    public List<AddTask.MultipleItemAssigned> getData()
    {
        return mTechLists;
    }

    // parent activity will implement this method to respond to click events
    public interface MultipleMaterialPostListener {
        /**
         * Receives selectedMaterialArray itself on every call, not a snapshot.
         */
        void onMultipleMaterialPost(ArrayList<AddTask.MultipleItemAssigned> mMultiMaterialUsed);
    }

    private boolean isValidPhone(EditText editText) {
        return editText.getText().toString().length() != 10;
    }


    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    private boolean isContainsSpace(EditText editText) {
        return editText.getText().toString().contains(" ");
    }

    /**
     * If selectedMaterialArray has no entry at this position, only the row itself is removed.
     */
    public void removeItem(int position)
    {
        try
        {
            if (position < selectedMaterialArray.size()) {
                selectedMaterialArray.get(position).setItemName(null);
                selectedMaterialArray.get(position).setItemId(0);
                selectedMaterialArray.get(position).setItemQuantity(0);
            }

            mTechLists.get(position).setItemName(null);
            mTechLists.get(position).setItemQuantity(0);
            mTechLists.get(position).setItemId(0);

            // Removes the entry at the same index, so later entries move up in step with their
            // rows. The listener is not called here.
            if (position < selectedMaterialArray.size()) {
                selectedMaterialArray.remove(position);
            }
            mTechLists.remove(position);

            // Renumbers the rows that moved up into the removed one's place.
            // E.g. removing position 3 decrements the rows now at 3 and after.
            for (int k = position; k < mTechLists.size(); k++)
            {
                mTechLists.get(k).setTempTechSrNo(mTechLists.get(k).getTempTechSrNo()-1);
            }

            notifyItemRemoved(position);
            // The full rebind refreshes the #n labels and moves the add-more link to the new last
            // row.
            notifyDataSetChanged();


        }catch (Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * Changes only the rows. selectedMaterialArray is not touched.
     */
    public void restoreItem(AddTask.MultipleItemAssigned item, int position) {
        mTechLists.add(position, item);
        notifyItemInserted(position);
        // Rebinding every row hides the add-more link on the previous last row and renumbers the
        // labels.
        notifyDataSetChanged();

    }

    /**
     * Every call replaces the shared mLargeItemsLists used by all rows. Requests run
     * asynchronously, and only the response to the last one typed is kept.
     */
    public void getLargeItemList(final String str, final ListView listView)
    {

        try
        {
            final AppCompatActivity activity = (AppCompatActivity) mContext;
            // When offline, the no-connection dialog shows and no request is sent.
            if (Connectivity.isNetworkAvailableRetro(activity))
            {
                // The stored user id is sent with the query text.
                int userId = SharedPrefManager.getInstance(activity).getUserId();
                // Set before the call is queued, so each response can check whether a newer query
                // has replaced it.
                mLatestQuery = str;

                Call<ItemsList> call = RetrofitClient
                        .getInstance(activity).getMyApi().getItemListLarge(userId, str);

                call.enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response)
                    {

                        try {
                            // Other status codes, older queries and failures leave the previous
                            // results and list untouched.
                            if (response.code() == 200 && str.equals(mLatestQuery))
                            {

                                ItemsList stateList = response.body();
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = stateList.getResultData();

                                // simple_list_item_1 shows each ResultData through its toString.
                                // The row click handler reads the same list back by position.
                                arrayAdapterItem1 = new ArrayAdapter<ItemsList.ResultData>
                                        (activity, android.R.layout.simple_list_item_1, mLargeItemsLists);
                                // Fills the list in the dialog that started this search.
                                listView.setAdapter(arrayAdapterItem1);
                            }
                        }
                        catch (Exception e)
                        {e.getMessage();}
                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                    }
                });
            }
            else
            {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }

        } catch (Exception e)
        {
            e.getMessage();
        }

    }

}
