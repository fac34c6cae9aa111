/*
 * Lists the names of the items assigned to a task, numbering each row from 1. It shows the list
 * given to the constructor and keeps that same object, so removeItem and restoreItem change the
 * caller's list as well as the screen.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.R;

import java.util.List;

public class MultipleItemListAdapter extends RecyclerView.Adapter<MultipleItemListAdapter.ViewHolder> {

    private List<ItemsList.ResultData> mItemsList;
    private LayoutInflater mInflater;
    List<TasksList.MultipleItemAssigned> multipleItemAssignedArrayList;

    // data is passed into the constructor
    public MultipleItemListAdapter(Context context, List<TasksList.MultipleItemAssigned> mItemList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = mItemList;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.multiple_item_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are bound straight from the list, so the row's position is also its index in the
        // assigned items.
        TasksList.MultipleItemAssigned multipleItemAssignedData = multipleItemAssignedArrayList.get(position);

        try {
            if ((multipleItemAssignedData.getItemName() != null)) {
                // The number comes from the position, e.g. position 0 with the name "Pump" is
                // shown as "1. Pump"; a null name leaves the recycled row's old text in place.
                holder.mtxtMultiItemName.setText((position+1)+". "+multipleItemAssignedData.getItemName());
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return multipleItemAssignedArrayList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mtxtMultiItemName;

        ViewHolder(View itemView) {
            super(itemView);
            mtxtMultiItemName = itemView.findViewById(R.id.txtMultiItemName);


        }

    }



    // convenience method for getting data at click position
    public TasksList.MultipleItemAssigned getItem(int id) {
        return multipleItemAssignedArrayList.get(id);
    }

    public List<TasksList.MultipleItemAssigned> getData() {
        return multipleItemAssignedArrayList;
    }

    /**
     * Deletes from the shared list and tells the view exactly which row went, so the other rows
     * keep their place.
     */
    public void removeItem(int position) {
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts an item back at the given index, e.g. one just removed by removeItem, and shows it
     * there.
     */
    public void restoreItem(TasksList.MultipleItemAssigned item, int position) {
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }

}
