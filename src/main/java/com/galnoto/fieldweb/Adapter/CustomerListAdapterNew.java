/*
 * Shows customers in a RecyclerView, with a text filter over a full list. Two fields point at the
 * full list and the shown list. Both start as the same list, and every count, bind, lookup and
 * click position refers to the shown one. A non-empty query builds a new shown list, while an
 * empty one points it back at the full list, and either way every row is rebound. Removal and
 * restore keep the two lists in step, and the row controls report clicks to one listener with the
 * clicked view and the position.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapterNew extends RecyclerView.Adapter<CustomerListAdapterNew.ViewHolder> implements Filterable {
    protected final String TAG = "CustomerListAdapterNew";
    /**
     * The list the rows display; it is the same object as mResultDataList until a non-empty query
     * replaces it with a filtered copy.
     */
    private List<CustomerList.ResultData> mResultDataListFilter;
    /**
     * The full, unfiltered list that queries search; removeItem and restoreItem compare the two
     * fields by identity to decide whether this list needs its own update.
     */
    private List<CustomerList.ResultData> mResultDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mPosition;
    private RecyclerTouchListener mClickListener;

    // data is passed into the constructor
    public CustomerListAdapterNew(List<CustomerList.ResultData> canesList, Context context, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mResultDataListFilter = canesList;
        this.mResultDataList = canesList;
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.customerlist_custom_new, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CustomerList.ResultData resultData = mResultDataListFilter.get(position);
        holder.textViewCustName.setText(resultData.getCustomerName());
        holder.textViewAddress.setText(resultData.getAddress());

        try {
            // a missing, empty or "NA" tag is not shown
            if (resultData.getCustomerTagName() == null || resultData.getCustomerTagName().isEmpty()
                    || resultData.getCustomerTagName().equalsIgnoreCase("NA")) {
                holder.textViewcustTag.setVisibility(View.GONE);
            } else {
                holder.textViewcustTag.setVisibility(View.VISIBLE);
                holder.textViewcustTag.setText(resultData.getCustomerTagName());
            }
        } catch (Exception e) {
            // Any failure while reading or showing the tag hides it, so the rest of the row still
            // binds.
            holder.textViewcustTag.setVisibility(View.GONE);
            e.getMessage();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mResultDataListFilter.size();
    }

    // returns the item at the given position of the shown list
    public CustomerList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    /**
     * Returns the shown list itself, so changes made through it do not notify the adapter.
     */
    public List<CustomerList.ResultData> getData() {
        return mResultDataListFilter;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewCustName;
        TextView textViewAddress;
        TextView textViewcustTag;
        View layout;
        ImageView imageViewMessage;
        ImageView imageViewCall;
        ImageView imageViewEdit;
        ImageView imageViewDelete;
        ImageView mAddTaskCRM;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.custCard);
            textViewCustName = (TextView) itemView.findViewById(R.id.textView_customer_name);
            textViewAddress = (TextView) itemView.findViewById(R.id.textView_address);
            textViewcustTag = (TextView) itemView.findViewById(R.id.custTag);
            imageViewMessage = (ImageView) itemView.findViewById(R.id.imageView_message);
            imageViewCall = (ImageView) itemView.findViewById(R.id.imageView_call);
            imageViewEdit = (ImageView) itemView.findViewById(R.id.imageView_edit);
            imageViewDelete = (ImageView) itemView.findViewById(R.id.imageView_delete);
            mAddTaskCRM = (ImageView) itemView.findViewById(R.id.addTaskCRM);
            imageViewMessage.setOnClickListener(ViewHolder.this);
            imageViewCall.setOnClickListener(ViewHolder.this);
            imageViewEdit.setOnClickListener(ViewHolder.this);
            imageViewDelete.setOnClickListener(ViewHolder.this);
            mAddTaskCRM.setOnClickListener(ViewHolder.this);
            layout.setOnClickListener(ViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            // Every clickable control of the row shares this handler, so the listener gets the
            // clicked view itself to tell the controls apart, plus the row's position in the shown
            // list.
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    public void setClickListener(RecyclerTouchListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased once and matched against the lowercased name and
                // address, so "ann" finds "Ann Lee"; the phone number is matched as text against
                // the raw query.
                String charString = charSequence.toString().toLowerCase();
                List<CustomerList.ResultData> shownList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list object itself, so the two fields
                    // become identical again and later removes touch one list only.
                    shownList = mResultDataList;
                } else {
                    ArrayList<CustomerList.ResultData> filteredList = new ArrayList<>();
                    for (CustomerList.ResultData resultData : mResultDataList) {

                        // match on name, phone number or address
                        if (resultData.getCustomerName().toLowerCase().contains(charString)
                                || String.valueOf(resultData.getMobileNumber()).contains(charSequence)
                                || resultData.getAddress().toLowerCase().contains(charString)) {
                            filteredList.add(resultData);
                        }
                    }
                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering; it replaces the shown list and redraws
                // all rows, since any position may have shifted.
                mResultDataListFilter = (ArrayList<CustomerList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

// for delete
    public void removeItem(int position) {
        // Acts on the shown list at the shown position, and drops the same item from the full list
        // when a query is applied and the two fields hold different lists.
        CustomerList.ResultData removed = mResultDataListFilter.remove(position);
        // Example: full [A,B,C] and shown [A,C]; removeItem(1) takes C from the shown list, then
        // drops C from the full list by equality, leaving [A,B]. With no query both fields are one
        // list, so the single remove is enough.
        if (mResultDataListFilter != mResultDataList) {
            mResultDataList.remove(removed);
        }
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    /**
     * position must be within 0..size of the shown list, else add throws IndexOutOfBoundsException.
     */
    public void restoreItem(CustomerList.ResultData item, int position) {
        if (mResultDataListFilter != mResultDataList) {
            // Inserts into the full list just before the item now at the target shown position, or
            // at its end when restoring after the last shown item. Example: full [A,B,C], shown
            // [A,C] and restoreItem(X,1): C is found at full index 2, giving full [A,B,X,C] and
            // shown [A,X,C].
            int fullPosition = position < mResultDataListFilter.size()
                    ? mResultDataList.indexOf(mResultDataListFilter.get(position)) : mResultDataList.size();
            mResultDataList.add(fullPosition, item);
        }
        mResultDataListFilter.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}
