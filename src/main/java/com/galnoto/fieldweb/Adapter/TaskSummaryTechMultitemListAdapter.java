/*
 * Lists a task's assigned items with a price column: each row shows the item name, the assigned
 * quantity, the used quantity from a parallel list of used-item DTOs, and the used quantity times
 * the item's sales price with a currency symbol read from SharedPrefManager. The two lists are
 * paired by position, not by item id, so entry i of usedItemDetailsDtos is shown beside assigned
 * item i. A failure while binding drops into a catch that rewrites the name and assigned quantity
 * and blanks the price.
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
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class TaskSummaryTechMultitemListAdapter extends RecyclerView.Adapter<TaskSummaryTechMultitemListAdapter.ViewHolder> {

    private List<ItemsList.ResultData> mItemsList;
    private LayoutInflater mInflater;

    // data is passed into the constructor
    public TaskSummaryTechMultitemListAdapter(Context context, List<TasksList.MultipleItemAssigned> multipleItemAssigneds, ArrayList<TaskClosure.UsedItemDetailsDto> usedItemDetailsDtos) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssigneds;
        this.usedItemDetailsDtos = usedItemDetailsDtos;
    }
    /**
     * These are adapter fields overwritten on every bind, so they hold only the values of the row
     * bound last.
     */
    int usedqty,salesprice,finalprice;
    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails;
        private TextView txtAssignQty;
        private TextView txtUsedQty;
        private TextView txtPrice;


        ViewHolder(View itemView) {
            super(itemView);
            txtItemDetails = itemView.findViewById(R.id.txtItemDetails);
            txtAssignQty = itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = itemView.findViewById(R.id.txtUsedQty);
            txtPrice = itemView.findViewById(R.id.txtPrice);


        }

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_details_multiple_item_price_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the item in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TasksList.MultipleItemAssigned multipleItemAssigned = multipleItemAssignedArrayList.get(position);

        try {
            // Fetched first, so if the used list is shorter than the assigned list, get throws
            // before any text is set. The catch below then resets the row; a missing symbol
            // clears only the price.
            TaskClosure.UsedItemDetailsDto usedItemDetailsDto=usedItemDetailsDtos.get(position);

            holder.txtItemDetails.setText(multipleItemAssigned.getItemName());
            holder.txtAssignQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            holder.txtUsedQty.setText(String.valueOf(usedItemDetailsDto.getUsedQty()));

            usedqty=usedItemDetailsDto.getUsedQty();
            salesprice=multipleItemAssigned.getSalesPrice();
            // Integer product: a used quantity of 3 at a sales price of 250 gives 750.
            finalprice=usedqty*salesprice;

            SharedPrefManager sp = SharedPrefManager.getInstance(mInflater.getContext());
            String currencysymbol = sp.getCountrySymbol();
            // The stored symbol "Rs" is shown as the rupee sign, giving "₹ 750" for the example
            // above; any other symbol is printed as stored, such as "$ 750".
            if (currencysymbol.equals("Rs")) {
                holder.txtPrice.setText("₹ " + String.valueOf(finalprice));
            }
            else {
                holder.txtPrice.setText(currencysymbol+" " +String.valueOf(finalprice));
            }

        } catch (Exception e) {
            e.getMessage();
            holder.txtItemDetails.setText(multipleItemAssigned.getItemName());
            holder.txtAssignQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            // Cleared only when the used list is missing or too short for this row; if the failure
            // came after the used text was set, that text is kept.
            if (usedItemDetailsDtos == null || position >= usedItemDetailsDtos.size()) {
                holder.txtUsedQty.setText("");
            }
            holder.txtPrice.setText("");
        }


    }


    // total number of rows
    @Override
    public int getItemCount() {
        return multipleItemAssignedArrayList.size();
    }


    // convenience method for getting data at click position
    public TasksList.MultipleItemAssigned getItem(int id) {
        // The argument is a list position; an out-of-range value makes get throw.
        return multipleItemAssignedArrayList.get(id);
    }


    List<TasksList.MultipleItemAssigned> multipleItemAssignedArrayList;
    /**
     * Read by index beside multipleItemAssignedArrayList; when it is shorter, the extra rows show
     * no used quantity or price.
     */
    ArrayList<TaskClosure.UsedItemDetailsDto> usedItemDetailsDtos;

    public List<TasksList.MultipleItemAssigned> getData() {
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        // Changes only the assigned list and notifies that one row; usedItemDetailsDtos is not
        // touched.
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(TasksList.MultipleItemAssigned item, int position) {
        // Reinserts at the given position, which must lie between 0 and the list size; the used
        // list is not touched.
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }
}
