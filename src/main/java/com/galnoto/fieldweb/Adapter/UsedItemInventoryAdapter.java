/*
 * Shows used-item records in a RecyclerView and lets the user narrow the rows by technician name.
 * Each row shows the technician name, the assigned, issued and used quantities, the task ID and
 * the task name. The constructor stores one list as both the master list and the displayed list.
 * getFilter builds a new displayed list from the master list, and publishResults swaps it in and
 * redraws. The refresh view of a row opens the item dialog for that record, its details view opens
 * the task details screen, and a tap on the row goes to the listener set through setClickListener.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.GetUsedItemList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.FieldWeb.Task.CRMTaskDetailsFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class UsedItemInventoryAdapter extends RecyclerView.Adapter<UsedItemInventoryAdapter.ViewHolder>
        implements Filterable {

    Fragment fragment;
    private Context mContext;
    /**
     * The list the rows are drawn from and indexed by; binding, getItem, removeItem and the click
     * handlers all read this list, so positions refer to the filtered view.
     */
    private List<GetUsedItemList.ResultData> mResultDataListFilter;

    private RecyclerTouchListener mClickListener;
    /**
     * Master list that the filter searches; it is never reassigned here, so an empty query brings
     * back every record it holds.
     */
    private List<GetUsedItemList.ResultData> mUserList;
    private LayoutInflater mInflater;


    public UsedItemInventoryAdapter(Context context, List<GetUsedItemList.ResultData> users) {
        this.mInflater = LayoutInflater.from(context);
        this.mUserList = users;
        // Both fields start as the same list object, so until a filter result is published,
        // removeItem and restoreItem also change the list the filter searches.
        this.mResultDataListFilter = users;
        this.mContext = context;
    }

    @Override
    public UsedItemInventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.advance_useditem_inventory_task_list, parent, false);
        return new UsedItemInventoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UsedItemInventoryAdapter.ViewHolder holder, int position) {
        GetUsedItemList.ResultData user = mResultDataListFilter.get(position);

        // Any exception from a getter is swallowed, so the views not yet set keep the text a
        // recycled holder last showed.
        try {
            holder.mTechnicianName.setText(user.getTechFullName());
            // The numbers are turned into text first because setText with an int would be read as
            // a string resource ID.
            holder.txtAssignedQty.setText(String.valueOf(user.getAssignedQty()));
            holder.txtIssuedQty.setText(String.valueOf(user.getItemIssuedQuantity()));
            holder.txtUsedQty.setText(String.valueOf(user.getUsedQty()));
            holder.textViewtaskID.setText(String.valueOf(user.getTaskId()));
            holder.task_name.setText(String.valueOf(user.getTaskName()));


        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the RecyclerView only asks for positions that exist in it.
        return mResultDataListFilter.size();
    }

    public GetUsedItemList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    public List<GetUsedItemList.ResultData> getData() {
        return mResultDataListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // Set this before any row is tapped, because the row click handler calls the listener
        // without a null check.
        this.mClickListener = itemClickListener;
    }


    public void removeItem(int position) {
        mResultDataListFilter.remove(position);
        // Only the one removed row is animated instead of the whole list being redrawn;
        // restoreItem puts a record back at a given position the same way.
        notifyItemRemoved(position);
    }

    public void restoreItem(GetUsedItemList.ResultData item, int position) {
        mResultDataListFilter.add(position, item);
        notifyItemInserted(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTechnicianName;
        private TextView txtAssignedQty, txtIssuedQty, txtUsedQty;
        private TextView txtRefresh;
        private TextView task_name, task_details;

        private ImageView mProfile;
        private TextView textViewtaskID;

        ViewHolder(View itemView) {
            super(itemView);


            mTechnicianName = itemView.findViewById(R.id.task_tech_name);
            txtAssignedQty = itemView.findViewById(R.id.txtAssignedQty);
            txtIssuedQty = itemView.findViewById(R.id.txtIssuedQty);
            txtUsedQty = itemView.findViewById(R.id.txtUsedQty);
            txtRefresh = itemView.findViewById(R.id.txtRefresh);
            mProfile = itemView.findViewById(R.id.technician_image);

            textViewtaskID = itemView.findViewById(R.id.textViewtaskID);
            task_name = itemView.findViewById(R.id.task_name);
            task_details = itemView.findViewById(R.id.task_details);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // This listener replaces the one set just above, so a tap on the row goes to
            // mClickListener with the row's current adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onClick(view, getAdapterPosition());

                }
            });

            txtRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is looked up by the adapter position at click time, not at bind
                    // time, so it follows rows that have moved through removal, insertion or
                    // filtering.
                    ItemDialog.getInstance().updateUsedItem(mContext, mResultDataListFilter.get(getAdapterPosition()));
                }
            });

            task_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The cast assumes the row's context is an AppCompatActivity, which is needed
                    // for the support fragment manager.
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();

                    CRMTaskDetailsFragmentNew crmTaskDetailsFragment = new CRMTaskDetailsFragmentNew();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putBoolean("downloadReport", true);
                    dataBundle.putBoolean("allowToReassign", true);

                    // The task details screen reads the task from this ID and the two flags set
                    // above.
                    dataBundle.putInt("taskID", mResultDataListFilter.get(getAdapterPosition()).getTaskId());

                    // set dataBundle to the task details fragment
                    crmTaskDetailsFragment.setArguments(dataBundle);

                    // The details screen replaces the container's content, and adding the
                    // transaction to the back stack lets Back return to this list.
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.home_fragment_container, crmTaskDetailsFragment)
                            .addToBackStack(null).commit();

                }
            });


        }

        @Override
        public void onClick(View v) {
            // Passes the click on with the holder's current adapter position, in the same way as
            // the row listener.
            mClickListener.onClick(v, getAdapterPosition());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<GetUsedItemList.ResultData> result;
                // An empty query hands back the master list object itself, so no copy is made.
                if (charString.isEmpty()) {
                    result = mUserList;
                } else {
                    List<GetUsedItemList.ResultData> filteredList = new ArrayList<>();

                    for (GetUsedItemList.ResultData row : mUserList) {

                        // Both the name and the query are lower-cased, so matching ignores case.
                        if (row.getTechFullName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                // Filter runs this on a worker thread; only publishResults sets the field,
                // on the main thread.
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The list is swapped and redrawn here on the main thread, so getItemCount and
                // binding see the new list together.
                mResultDataListFilter = (ArrayList<GetUsedItemList.ResultData>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
