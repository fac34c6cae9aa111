/*
 * Shows per-technician stock rows for an item in a RecyclerView, each with a task id, technician
 * name and quantity, and filters them by technician name. Two list references are kept: the source
 * list that the filter searches, and the displayed list that binding, counting, lookups, removal
 * and restore all read. Both start as the caller's same list object, so until a non-empty search
 * is applied, removeItem and restoreItem also change the source. A search swaps in a new displayed
 * list and redraws every row. Row taps go to the registered listener, and a row's refresh view
 * opens a return-item dialog filled from that row.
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

import com.galnoto.fieldweb.DTO.Item.TechWiseItemList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class ItemInventoryAdapter extends RecyclerView.Adapter<ItemInventoryAdapter.ViewHolder> implements Filterable {

    /**
     * Source rows that the filter searches; nothing in this class replaces this reference after
     * construction.
     */
    private List<TechWiseItemList.ResultData> mUserList;
    /**
     * Rows currently on screen; every position passed into or out of this adapter indexes this
     * list, not the source.
     */
    private List<TechWiseItemList.ResultData> mResultDataListFilter;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Set through setClickListener; row taps call it with the holder's adapter position.
     */
    private RecyclerTouchListener mClickListener;

    // data is passed into the constructor
    public ItemInventoryAdapter(Context context, List<TechWiseItemList.ResultData> mUserList) {
        this.mInflater = LayoutInflater.from(context);
        this.mUserList = mUserList;
        // Shares the caller's list object rather than copying it, so the displayed and source
        // fields are the same list until a non-empty search replaces this one.
        this.mResultDataListFilter = mUserList;
        mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ItemInventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.advance_item_inventory_tech_list, parent, false);
        return new ItemInventoryAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ItemInventoryAdapter.ViewHolder holder, int position) {

        // The position indexes the displayed list, which after a search holds only the matching
        // rows.
        TechWiseItemList.ResultData resultData = mResultDataListFilter.get(position);
        // task id 0 means no task is linked
        if (resultData.getTaskId() == 0) {
            holder.txtTaskid.setText("NA");
        } else {
            holder.txtTaskid.setText(String.valueOf(resultData.getTaskId()));
        }

        holder.mTechnicianName.setText(resultData.getTechFullName());
        holder.txtItemQty.setText(String.valueOf(resultData.getQuantity()));
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mResultDataListFilter.size();
    }

    // convenience method for getting data at click position
    public TechWiseItemList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    /**
     * Returns the live displayed list, so changes made through it show here but are not announced
     * to the RecyclerView.
     */
    public List<TechWiseItemList.ResultData> getData(){
        return mResultDataListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void removeItem(int position) {
        // Removes from the displayed list; while no search is active this is the source list too,
        // so the row is also gone from later searches. notifyItemRemoved lets the RecyclerView
        // animate just that row.
        mResultDataListFilter.remove(position);
        notifyItemRemoved(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public void onClick(View view) {
            mClickListener.onClick(view, getAdapterPosition());
        }

        private TextView mTechnicianName, txtItemQty, txtRefresh, txtTaskid;
        private ImageView mProfile;

        ViewHolder(View itemView) {
            super(itemView);
            mTechnicianName = itemView.findViewById(R.id.technician_name);
            txtItemQty = itemView.findViewById(R.id.txtItemQty);
            txtTaskid = itemView.findViewById(R.id.txtTaskid);
            txtRefresh = itemView.findViewById(R.id.txtRefresh);
            mProfile = itemView.findViewById(R.id.technician_image);
            // Row taps report the bound adapter position; the listener decides what to do with it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onClick(view, getAdapterPosition());
                }
            });

            txtRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder whose row was removed or not yet laid out reports NO_POSITION (-1),
                    // and reading the list with that would throw, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Passes the row's technician, quantity, item name, item id, user id, task id
                    // and record id to the return-item dialog; the position is read again for each
                    // argument, always against the displayed list.
                    ItemDialog.getInstance().updateReturnItem(mContext,
                            mResultDataListFilter.get(getAdapterPosition()).getTechFullName(),
                            mResultDataListFilter.get(getAdapterPosition()).getQuantity(),
                            mResultDataListFilter.get(getAdapterPosition()).getName(),
                            mResultDataListFilter.get(getAdapterPosition()).getItemId(),
                            mResultDataListFilter.get(getAdapterPosition()).getUserId(),
                            mResultDataListFilter.get(getAdapterPosition()).getTaskId(),
                            mResultDataListFilter.get(getAdapterPosition()).getId());
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread, so it only builds a result
                // list and assigns no adapter fields.
                String charString = charSequence.toString();
                List<TechWiseItemList.ResultData> resultList;
                if (charString.isEmpty()) {
                    // An empty query hands back the source list object itself, so afterwards the
                    // displayed and source fields are shared again.
                    resultList = mUserList;
                } else {
                    List<TechWiseItemList.ResultData> filteredList = new ArrayList<>();
                    for (TechWiseItemList.ResultData resultData : mUserList) {
                        // Both the name and the query are lowercased, so "tech" and "Tech" both
                        // match "Tech One".
                        if (resultData.getTechFullName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(resultData);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread; because the whole displayed list is
                // replaced, notifyDataSetChanged rebinds every row instead of sending per-item
                // notifications.
                mResultDataListFilter = (ArrayList<TechWiseItemList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void restoreItem(TechWiseItemList.ResultData item, int position) {
        // Inserts into the displayed list at position, which must be between 0 and its size; for
        // example, after removeItem(2), restoreItem(row, 2) puts the row back in its old slot.
        mResultDataListFilter.add(position, item);
        notifyItemInserted(position);
    }
}
