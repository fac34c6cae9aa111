/*
 * Shows a task rate summary as one row. Its header holds the task name and amount, and it hosts a
 * nested RecyclerView that lists the task's used items through TechRateMultitemListChildAdapter.
 * The constructor stores the task name, an integer amount and the item list. onBindViewHolder
 * writes the header with the preference currency symbol and then gives the same list to a new
 * child adapter. Because the row count is fixed at one, the header appears even when the item list
 * is empty.
 */
package com.galnoto.fieldweb.Adapter.TechAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class TechRateMultitemListParentAdapter extends RecyclerView.Adapter<TechRateMultitemListParentAdapter.ViewHolder> {

    private List<ItemsList.ResultData> mItemsList;
    private TechRateMultitemListChildAdapter techRateMultitemListChildAdapter;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mTaskName = "";
    /**
     * The amount is an int, so it prints with no decimal part. For example, 1500 with the symbol
     * "Rs" shows as "₹ 1500".
     */
    int mTaskAmt = 0;
    // data is passed into the constructor
    List<TaskClosure.MultipleItemAssigned> multipleItemAssignedArrayList;

    public TechRateMultitemListParentAdapter(Context context, String taskName, int taskAmt, List<TaskClosure.MultipleItemAssigned> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        mContext = context;
        mTaskName = taskName;
        mTaskAmt = taskAmt;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tech_multiple_item_price_parent_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new layout manager is created on each bind of the single row and replaces the nested
        // list's previous one.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        holder.itemSummaryRecycleview.setLayoutManager(verticalLayoutManager);
        // This tells the nested RecyclerView that changes to its adapter's content do not change
        // its own size, so it need not request a new layout for them.
        holder.itemSummaryRecycleview.setHasFixedSize(true);


        try {
            holder.txtItemDetails.setText(mTaskName);
            String countrySymbol=SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            // Null becomes an empty string so equals can run. A null symbol with an amount of 500
            // then shows " 500".
            if (countrySymbol == null) countrySymbol = "";

            if(countrySymbol.equals("Rs"))
            {
                holder.txtPrice.setText("₹ "+mTaskAmt);
            }
            else
            {
                holder.txtPrice.setText(countrySymbol+" "+mTaskAmt);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // With an empty list no child adapter is attached here, so the nested list shows no rows.
        if(multipleItemAssignedArrayList.size()>0) {
            // The child adapter gets this same list reference. Its removeItem and restoreItem
            // therefore change the list this adapter checks on the next bind.
            techRateMultitemListChildAdapter = new TechRateMultitemListChildAdapter(mContext, multipleItemAssignedArrayList);
            holder.itemSummaryRecycleview.setAdapter(techRateMultitemListChildAdapter);
        }
    }

    // a single row holding the task and its nested item list
    @Override
    public int getItemCount() {
        return  1;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails, txtAssignQty, txtUsedQty, txtPrice;
        private RecyclerView itemSummaryRecycleview;


        ViewHolder(View itemView) {
            super(itemView);

            txtItemDetails = (TextView) itemView.findViewById(R.id.txtItemDetails);
            // txtAssignQty and txtUsedQty are looked up in the parent row, but onBindViewHolder
            // never sets them.
            txtAssignQty = (TextView) itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = (TextView) itemView.findViewById(R.id.txtUsedQty);
            txtPrice = (TextView) itemView.findViewById(R.id.txtPrice);
            itemSummaryRecycleview = (RecyclerView) itemView.findViewById(R.id.itemSummaryRecycleview);

        }
    }

    int finalprice;


}
