package com.galnoto.fieldweb.Adapter.TechAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

/**
 * Shows the items used on a task as nested rows under TechRateMultitemListParentAdapter. Each
 * row's price is the used quantity times the sales price.
 */
public class TechRateMultitemListChildAdapter extends RecyclerView.Adapter<TechRateMultitemListChildAdapter.ViewHolder> {
    private List<ItemsList.ResultData> mItemsList;
    private LayoutInflater mInflater;
    // data is passed into the constructor
    List<TaskClosure.MultipleItemAssigned> multipleItemAssignedArrayList;

    public TechRateMultitemListChildAdapter(Context context, List<TaskClosure.MultipleItemAssigned> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tech_multiple_item_price_child_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TaskClosure.MultipleItemAssigned multiple = multipleItemAssignedArrayList.get(position);
        // Exceptions are caught and dropped, so a failing row keeps its holder's previous text.
        try {
            holder.txtItemDetails.setText(multiple.getItemName());
            holder.txtUsedQty.setText(String.valueOf(multiple.getUsedItemQty()));

             // These are adapter fields, not locals. Each bind overwrites all three before reading
             // them, so only the current row's values are used.
             usedqty= multiple.getUsedItemQty();//used
             salesprice=multiple.getSalesPrice();
             // The sales price keeps its fraction when multiplied. For example, 3 used at 12.75
             // gives 3 × 12.75 = 38.25, shown as "38.25".
             finalprice=usedqty* salesprice;
            String countrySymbol=SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();

            // "Rs" is shown as the rupee sign; any other symbol is shown as stored, followed by a
            // space.
            if(countrySymbol.equals("Rs"))
            {
                holder.txtPrice.setText("₹ "+String.valueOf(finalprice));
            }
            else
            {
                holder.txtPrice.setText(countrySymbol+" "+String.valueOf(finalprice));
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
        private TextView txtItemDetails, txtAssignQty, txtUsedQty, txtPrice;

    //        for rates we will use used as qty
    //        although we have cost also but we will use sales price for client

        ViewHolder(View itemView) {
            super(itemView);

            txtItemDetails = (TextView) itemView.findViewById(R.id.txtItemDetails);
            txtAssignQty = (TextView) itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = (TextView) itemView.findViewById(R.id.txtUsedQty);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
        }


    }

    /**
     * These fields hold the values of the last bound row only.
     */
    double salesprice=0.0;
    int usedqty;
    double finalprice=0.0;
    public TaskClosure.MultipleItemAssigned getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }
    public List<TaskClosure.MultipleItemAssigned> getData(){
        return multipleItemAssignedArrayList;
    }
    public void removeItem(int position) {
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(TaskClosure.MultipleItemAssigned item, int position) {
        multipleItemAssignedArrayList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
