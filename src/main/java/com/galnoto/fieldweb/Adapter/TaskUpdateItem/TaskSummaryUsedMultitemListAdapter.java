/*
 * Shows one RecyclerView row per multiple-item assignment, giving the item name, its quantity and
 * a price. The price is the quantity times the sales price, prefixed with the currency symbol from
 * SharedPrefManager. The adapter holds the caller's list by reference, not as a copy. removeItem
 * and restoreItem edit that list in place and send position-specific notifications, so a removed
 * row can be put back at its old index. getItem and getData read from that same list.
 */
package com.galnoto.fieldweb.Adapter.TaskUpdateItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class TaskSummaryUsedMultitemListAdapter extends
        RecyclerView.Adapter<TaskSummaryUsedMultitemListAdapter.ViewHolder> {
    private List<ItemsList.ResultData> mItemsList;
    private LayoutInflater mInflater;
    List<UpdateReIssuedItems.MultipleItemAssigned> multipleItemAssignedArrayList;
    /**
     * Scratch values that each bind overwrites, so they only reflect the last row bound.
     */
    int usedqty,finalprice;
    int salesprice;

    // data is passed into the constructor
    public TaskSummaryUsedMultitemListAdapter(Context context, List<UpdateReIssuedItems.MultipleItemAssigned> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        // Stores the caller's list itself, so changes made through removeItem and restoreItem are
        // visible to the caller, and the reverse.
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    // inflates the row layout from xml when needed
    @Override
    public TaskSummaryUsedMultitemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_summary_multiple_item_price_row, parent, false);
        return new TaskSummaryUsedMultitemListAdapter.ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TaskSummaryUsedMultitemListAdapter.ViewHolder holder, int position) {
        UpdateReIssuedItems.MultipleItemAssigned multipleItemAssigned = multipleItemAssignedArrayList.get(position);
        try {
            holder.txtItemDetails.setText(multipleItemAssigned.getItemName());
            // The assigned and used columns both show getItemQuantity(), so the two always read
            // the same in this row.
            holder.txtAssignQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            holder.txtUsedQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            usedqty = multipleItemAssigned.getItemQuantity();
            salesprice = multipleItemAssigned.getSalesPrice();
            // For example, a quantity of 3 at a sales price of 50 gives 150.
            finalprice = usedqty * salesprice;
            String s = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            // The stored symbol "Rs" is shown as the Indian rupee sign ("₹ 150"); any other symbol
            // is shown as is, followed by a space ("$ 150").
            if (s.equals("Rs")) {
                holder.txtPrice.setText("\u20B9 " + String.valueOf(finalprice));
            } else {
                holder.txtPrice.setText(s + " " + finalprice);
            }

        } catch (Exception e) {
            // Any exception while binding is swallowed, so the row keeps whatever text was set
            // before the failure.
            e.getMessage();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return multipleItemAssignedArrayList.size();
    }


    public UpdateReIssuedItems.MultipleItemAssigned getItem(int i) {
        return multipleItemAssignedArrayList.get(i);
    }

    public List<UpdateReIssuedItems.MultipleItemAssigned> getData() {
        return multipleItemAssignedArrayList;
    }


    public void removeItem(int position) {
        // Must run before notifyItemRemoved so the RecyclerView sees the list with the item
        // already gone.
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(UpdateReIssuedItems.MultipleItemAssigned resultData, int position) {
        // Inserts at the original index so an undo puts the row back where it was; the position
        // must be between 0 and size.
        multipleItemAssignedArrayList.add(position, resultData);
        notifyItemInserted(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails, txtAssignQty, txtUsedQty,txtPrice;


        ViewHolder(View itemView) {
            super(itemView);

            txtItemDetails = (TextView) itemView.findViewById(R.id.txtItemDetails);
            txtAssignQty = (TextView) itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = (TextView) itemView.findViewById(R.id.txtUsedQty);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
        }

    }


}
