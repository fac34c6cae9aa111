/*
 * Shows an editable list of service rows, up to ten. In each row the user picks a service from a
 * searchable dialog and types a quantity, and the row then shows quantity times the service's
 * catalog price. Rows live in mTechLists, catalog entries with unit prices in serviceNameList, and
 * rows that have a quantity in selectedMaterialArray. Each time a quantity is accepted, that whole
 * selected list is passed to the listener. Adding rows and picking services cast the context to
 * HomeActivityNew, so the adapter has to be built with that activity.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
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

public class AddQuoteServiceAdapter extends RecyclerView.Adapter<AddQuoteServiceAdapter.ViewHolder> {

    /**
     * Rows on screen, kept as the caller's own list object, so adds and removes here change the
     * caller's list too.
     */
    public List<EnquiryServiceTypeDTO.ResultData> mTechLists;
    protected final String TAG = AddQuoteServiceAdapter.class.getSimpleName();
    public AddTask.MultipleItemAssigned mAddItem;
    boolean isSameNameNotExists = false;
    /**
     * Holds one entry per service that has a valid quantity, each carrying the quantity and line
     * total. Service names here are unique, compared without regard to case.
     */
    ArrayList<AddTask> selectedItemlArray = new ArrayList<>();
    ArrayList<EnquiryServiceTypeDTO.ResultData> selectedMaterialArray = new ArrayList<>();
    List<EnquiryServiceTypeDTO.ResultData> serviceNameList;
    private String mMessage = "";
    private LayoutInflater mInflater;
    private Context mContext;
    private int mPosition;
    private boolean mResult = false;
    private Matcher mMatcher;
    private Pattern mPattern;
    private String mCheckCharPattern = "";
    int selectedIndex;
    private String selectedItem = "";
    MultipleServicePostListener listener;
    private String selectedItemName;

    ArrayAdapter<String> adapter;
    Map<Integer, Integer> mSpinnerSelectedItem = new HashMap<>();
    /**
     * Keyed by object identity, not equals(), so two rows with equal contents still get different
     * view types.
     */
    private final Map<EnquiryServiceTypeDTO.ResultData, Integer> mRowViewTypes = new IdentityHashMap<>();

    /**
     * The data list becomes the rows and the items list the catalog that service picks and prices
     * are looked up in.
     */
    public AddQuoteServiceAdapter(MultipleServicePostListener listener, List<EnquiryServiceTypeDTO.ResultData> data, Context context, List<EnquiryServiceTypeDTO.ResultData> items) {
        mInflater = LayoutInflater.from(context);
        this.mTechLists = data;
        mContext = context;
        this.serviceNameList = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout serves every view type; the type only keeps holders from moving between
        // rows.
        View view = mInflater.inflate(R.layout.add_bulk_service_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        EnquiryServiceTypeDTO.ResultData data = mTechLists.get(position);
        // Only the last row shows the add-more link. Other rows hide it in case their holder
        // showed it while it was last.
        if (position == (mTechLists.size() - 1)) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else if (holder.mTextViewAddMore.getVisibility() == View.VISIBLE) {
            holder.mTextViewAddMore.setVisibility(View.GONE);
        }
        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // Row labels are 1-based, so position 0 reads "#1".
        holder.mTextViewTechnicianNo.setText(mContext.getString(R.string.service) + " #" + (position + 1));

    }

    @Override
    public int getItemCount() {
        return mTechLists.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses RecyclerView's default, so rows have no stable ids.
        return super.getItemId(position);
    }

    private void addNewTech() {
        // The cast fails unless the context is HomeActivityNew; the caller levelOneValidation
        // swallows that exception.
        ViewUtils.hideKeyboard((HomeActivityNew) mContext);
        EnquiryServiceTypeDTO.ResultData data = new EnquiryServiceTypeDTO.ResultData();
        // The new row's id is the row count before adding, so with 3 rows the new one gets id 3.
        // After removals, ids can repeat.
        data.setId(mTechLists.size());
        data.setServiceName("");
        data.setPrice(0.0);

        // Clears mMessage only when it equals the English validation_failed text; any other
        // message is kept.
        if (mMessage != null &&
                mMessage.equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),
                        R.string.validation_failed, mContext))) {
            mMessage = "";
        }

        // Appending at the end makes the new row the last one, so it takes over the add-more link
        // when bound.
        restoreItem(data, mTechLists.size());
    }

    public EnquiryServiceTypeDTO.ResultData getItem(int position) {
        return mTechLists.get(position);
    }

    public List<EnquiryServiceTypeDTO.ResultData> getData() {
        return mTechLists;
    }

    private boolean isValidPhone(EditText editText) {
        // Returns true when the text is any length other than 10 characters.
        return editText.getText().toString().length() != 10;
    }

    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    private boolean isContainsSpace(EditText editText) {
        return editText.getText().toString().contains(" ");
    }

    public void removeItem(int position) {

        // An out-of-range position throws at the first get, before anything is removed, and the
        // catch discards it.
        try {
            // A row without a quantity has no entry in the selected list, so the entry is found
            // by the row's service name.
            String rowService = mTechLists.get(position).getServiceName();
            // Only the first entry with a matching name is removed. That is enough because picks
            // and quantities refuse duplicate names.
            for (int index = 0; index < selectedMaterialArray.size(); index++) {
                if (rowService != null && rowService.equalsIgnoreCase(selectedMaterialArray.get(index).getServiceName())) {
                    selectedMaterialArray.remove(index);
                    break;
                }
            }
            mTechLists.remove(position);
            notifyItemRemoved(position);
            notifyDataSetChanged();
            // Rebinds the new last row so it shows the add-more link after the old last row is
            // removed.
            if (mTechLists.size() > 0) {
                notifyItemChanged(mTechLists.size() - 1);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void restoreItem(EnquiryServiceTypeDTO.ResultData item, int position) {
        // The item is inserted at position, shifting later rows down, and gets its own view type
        // when first bound.
        mTechLists.add(position, item);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so a holder is reused only for the same row.
        // The chosen quantity lives in the row's views; the chosen service also in mTechLists.
        EnquiryServiceTypeDTO.ResultData row = mTechLists.get(position);
        // Types are given in order of first binding. For example, rows A and B get 0 and 1, and a
        // new row C gets 2. If B is removed, C keeps type 2 at position 1. Since no two rows share
        // a type, RecyclerView never recycles one row's holder for another. The quantity typed
        // into a row's views therefore stays with that row. Entries for removed rows stay in the
        // map.
        Integer type = mRowViewTypes.get(row);
        if (type == null) {
            type = mRowViewTypes.size();
            mRowViewTypes.put(row, type);
        }
        return type;
    }

    public interface MultipleServicePostListener {
        void onMultipleServicePost(ArrayList<EnquiryServiceTypeDTO.ResultData> data);
    }

    /**
     * View holder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextInputLayout txtMobileLayout, txtEmailLayout;
        TextView mTextViewAddMore, mTextViewTechnicianNo, items, txtUnassignQty;
        ImageButton mImageButtonCancelAddTech;
        EditText edittextPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextViewAddMore = itemView.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = itemView.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = itemView.findViewById(R.id.imageButton_cancel_add_tech);
            txtMobileLayout = itemView.findViewById(R.id.txtMobileLayout);
            txtEmailLayout = itemView.findViewById(R.id.txtEmailLayout);
            items = itemView.findViewById(R.id.spin_items);
            txtUnassignQty = itemView.findViewById(R.id.txtUnassignQty);
            edittextPrice = itemView.findViewById(R.id.edittextPrice);

            // Opens the searchable service picker for this row. The picker lists the activity's
            // mServiceTypeList, not serviceNameList.
            items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.dialog_searchable_spinner_service_type);
                    // The window size is in pixels, not dp, so its apparent size changes with
                    // screen density.
                    dialog.getWindow().setLayout(800, 1000);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                    EditText editText = dialog.findViewById(R.id.edit_textSearch);
                    ListView listView = dialog.findViewById(R.id.list_view);
                    final ArrayAdapter arrayServiceList = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, ((HomeActivityNew) mContext).mServiceTypeList);
                    listView.setAdapter(arrayServiceList);
                    editText.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filtering narrows the adapter itself, so positions in the click
                            // handler refer to the filtered list.
                            arrayServiceList.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }
                    });

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            try {

                                // getItem works on the filtered list, so the name matches the
                                // clicked line even after a search.
                                selectedItemName = (String) arrayServiceList.getItem(i);

                                boolean isAlreadyExist = false;
                                // Duplicates are checked only against rows that already have a
                                // quantity. A name picked in another row with no quantity yet is
                                // not caught here.
                                for (EnquiryServiceTypeDTO.ResultData materialTechDTO : selectedMaterialArray) {
                                    if (materialTechDTO.getServiceName().equalsIgnoreCase(selectedItemName)) {
                                        isAlreadyExist = true;
                                        break;
                                    } else {
                                        isAlreadyExist = false;
                                    }
                                }

                                if (isAlreadyExist) {
                                    Toast.makeText(mContext, "Same Service name not allowed!", Toast.LENGTH_SHORT).show();
                                } else {

                                    items.setEnabled(true);

                                    // The catalog match uses exact, case-sensitive equals. If no
                                    // catalog name matches, the field stays enabled and the row
                                    // keeps its earlier service.
                                    for (EnquiryServiceTypeDTO.ResultData userlist : serviceNameList) {
                                        if (selectedItemName.equals(userlist.getServiceName())) {
                                            items.setText(userlist.getServiceName());
                                            // The holder's position can be NO_POSITION while a
                                            // layout change is pending, so the row is updated only
                                            // when the position is valid.
                                            int row = getAdapterPosition();
                                            if (row != RecyclerView.NO_POSITION) {
                                                mTechLists.get(row).setServiceName(userlist.getServiceName());
                                            }
                                            // Disabling the field stops the picker from being
                                            // opened again for this row once a service is set.
                                            items.setEnabled(false);

                                            break;
                                        }

                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // The dialog closes after every click, including a refused duplicate
                            // or a caught exception.
                            dialog.dismiss();
                        }
                    });

                }
            });

            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With 10 rows already present, only the not_allowed toast is shown.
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
                    int pos = getAdapterPosition();
                    // Position 0, and NO_POSITION, are never removed. Cancelling the first row
                    // instead leaves the form for the owner dashboard.
                    if (pos > 0 && pos < mTechLists.size()) {
                        removeItem(pos);
                    } else {
                        ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.fieldweb);
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();
                        OwnerDashboardFragment dashboardFragment = new OwnerDashboardFragment();
                        // Replacing the container and adding to the back stack lets Back return to
                        // this form.
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container,
                                dashboardFragment).addToBackStack(null).commit();
                    }
                }
            });

            txtUnassignQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Warns only for the literal texts "0", "00" and "000"; afterTextChanged
                    // handles every non-positive value.
                    if (charSequence.toString().equalsIgnoreCase("0")|| charSequence.toString().equalsIgnoreCase("00")|| charSequence.toString().equalsIgnoreCase("000")) {
                        Toast.makeText(mContext, "Qty should not be zero!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {


                    try {

                        String txtQty = txtUnassignQty.getText().toString();

                        // Non-numeric or out-of-int-range text makes parseInt throw. The catch
                        // then swallows it and nothing is updated.
                        if (!txtQty.isEmpty() && Integer.parseInt(txtQty) > 0) {
                            for (int index = 0; index < serviceNameList.size(); index++) {
                                // The row's own service field holds its pick. If nothing was
                                // picked yet, no service matches and the quantity is ignored.
                                if (items.getText().toString().equalsIgnoreCase(serviceNameList.get(index).getServiceName())) {
                                    boolean isAlreadyExist = false;
                                    for (EnquiryServiceTypeDTO.ResultData materialTechDTO : selectedMaterialArray) {
                                        if (materialTechDTO.getServiceName().equalsIgnoreCase(serviceNameList.get(index).getServiceName())) {

                                            // An existing entry is updated in place. For example,
                                            // quantity 3 with unit price 250.0 stores qty 3 and
                                            // price 750.0, and the price field shows "750.0".
                                            materialTechDTO.setQty(Integer.valueOf(txtQty));
                                            double amt = Double.parseDouble(txtQty) * serviceNameList.get(index).getPrice();
                                            materialTechDTO.setPrice(amt);
                                            // Writing the price field does not re-enter this
                                            // watcher, which listens only to the quantity field.
                                            edittextPrice.setText(String.valueOf(Double.parseDouble(txtQty) * serviceNameList.get(index).getPrice()));

                                            isAlreadyExist = true;
                                            break;
                                        }
                                    }

                                    if (!isAlreadyExist) {
                                        // A first quantity for this service adds a new entry with
                                        // the catalog id and the line total as its price, not the
                                        // unit price.
                                        EnquiryServiceTypeDTO.ResultData resultData = new EnquiryServiceTypeDTO.ResultData();
                                        resultData.setServiceName(serviceNameList.get(index).getServiceName());
                                        resultData.setId(serviceNameList.get(index).getId());
                                        resultData.setQty(Integer.valueOf(txtQty));
                                        double amt = Double.parseDouble(txtQty) * serviceNameList.get(index).getPrice();
                                        resultData.setPrice(amt);
                                        edittextPrice.setText(String.valueOf(Double.parseDouble(txtQty) * serviceNameList.get(index).getPrice()));

                                        selectedMaterialArray.add(resultData);
                                    }

                                    // The listener receives the adapter's own live list, not a
                                    // copy, after every accepted quantity.
                                    listener.onMultipleServicePost(selectedMaterialArray);
                                    // Stops after the first catalog match, so at most one entry is
                                    // added or updated per edit.
                                    break;
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "Qty should not be zero or empty!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        /**
         * Adds a new empty row at the end; any exception from addNewTech is caught and discarded.
         */
        public void levelOneValidation() {

            try {
                addNewTech();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

}
