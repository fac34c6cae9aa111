/*
 * Shows a read-only list of items, one row per TaskClosure.MultipleItemAssigned with its name,
 * assigned quantity and used quantity, all written as text at bind time. removeItem and
 * restoreItem change the backing list and notify RecyclerView of the single affected position, so
 * an item taken out can be put back at the same row.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;

import java.util.List;

public class TaskCompletedMultitemListAdapter extends RecyclerView.Adapter<TaskCompletedMultitemListAdapter.ViewHolder> {

    private List<ItemsList.ResultData> mItemsList;
    private LayoutInflater mInflater;

    // data is passed into the constructor
    public TaskCompletedMultitemListAdapter(Context context, List<TaskClosure.MultipleItemAssigned> multipleItemAssigneds) {
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is stored itself, not copied, so removeItem and restoreItem change
        // that list too.
        this.multipleItemAssignedArrayList = multipleItemAssigneds;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails;
        private TextView txtAssignQty;
        private TextView txtUsedQty;


        ViewHolder(View itemView) {
            super(itemView);
            txtItemDetails = itemView.findViewById(R.id.txtItemDetails);
            txtAssignQty = itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = itemView.findViewById(R.id.txtUsedQty);

        }

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_details_multiple_item_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the item in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TaskClosure.MultipleItemAssigned multipleItemAssigned = multipleItemAssignedArrayList.get(position);
        try {
            holder.txtItemDetails.setText(multipleItemAssigned.getItemName());
            // Numbers go through String.valueOf because setText with an int would be read as a
            // string resource id.
            holder.txtAssignQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            holder.txtUsedQty.setText(String.valueOf(multipleItemAssigned.getUsedItemQty()));
        } catch (Exception e) {
            // A failing getter leaves the row with the text it held before, which on a reused
            // holder belongs to another item.
            e.getMessage();
        }


    }


    // total number of rows
    @Override
    public int getItemCount() {
        return multipleItemAssignedArrayList.size();
    }


    // convenience method for getting data at click position
    public TaskClosure.MultipleItemAssigned getItem(int id) {
        // Takes a list position; an out-of-range value makes get throw.
        return multipleItemAssignedArrayList.get(id);
    }


    List<TaskClosure.MultipleItemAssigned> multipleItemAssignedArrayList;


    public List<TaskClosure.MultipleItemAssigned> getData() {
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        multipleItemAssignedArrayList.remove(position);
        // Notifying after the removal updates just that row and shifts later positions down by
        // one.
        notifyItemRemoved(position);
    }

    public void restoreItem(TaskClosure.MultipleItemAssigned item, int position) {
        // Inserting at the position removeItem used puts the item back in its old row; the
        // position must lie between 0 and the list size.
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }
}
