/*
 * Shows quotation service rows in a RecyclerView using the quot_sub_service_row layout, one row
 * per list element. Unlike the item adapters, it derives the unit price by dividing the stored
 * price by the quantity, and shows the stored price as the total. Both list fields refer to the
 * same list, so removeItem and restoreItem are reflected in getItemCount and binding at once. The
 * currency symbol comes from SharedPrefManager on each bind.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.SaveQuotationDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotSubServiceAdapter extends RecyclerView.Adapter<QuotSubServiceAdapter.ViewHolder> {

    /**
     * Its context feeds SharedPrefManager.getInstance during binding.
     */
    private LayoutInflater mInflater;
    /**
     * Caller's list, not a copy; every read goes through this field.
     */
    List<SaveQuotationDTO.QuoteServiceList> multipleItemAssignedArrayList;
    /**
     * Same object as multipleItemAssignedArrayList; the edit methods use this reference.
     */
    private List<SaveQuotationDTO.QuoteServiceList> mItemsList;


    public QuotSubServiceAdapter(Context context,
                                 List<SaveQuotationDTO.QuoteServiceList> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        this.mItemsList = multipleItemAssignedArrayList;
    }

    /**
     * Overrides the adapter method by signature even without the annotation.
     */
    public QuotSubServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubServiceAdapter.ViewHolder holder, int position) {

        // Read before the try, so an out-of-range position propagates rather than clearing the
        // row.
        SaveQuotationDTO.QuoteServiceList multipleItemAssignedDTO = multipleItemAssignedArrayList.get(position);
        // Anything thrown here, including a null symbol reaching equals, clears the row's figures.
        try {
            // Set before any pricing, so the name stays on the row even when the catch clears the
            // figures.
            holder.txtserviceName.setText(multipleItemAssignedDTO.getServiceName());
            String countrySymbol = SharedPrefManager.getInstance( mInflater.getContext()).getCountrySymbol();
            // Both branches compute the same amount and differ only in the prefix: "Rs" gives the
            // rupee sign, anything else is printed as stored.
            if (countrySymbol.equals("Rs")) {
                // The unit price is derived rather than read: a price of 300 and a quantity of 3
                // give 100.0, shown as "₹ 100.0" next to a total of "₹ 300".
                double resultAmount = (multipleItemAssignedDTO.getPrice()) / (multipleItemAssignedDTO.getQuantity());
                holder.txtUnitPrice.setText("₹ " + String.valueOf(resultAmount));
                holder.txtTotal.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getPrice()));

            } else {
                double resultAmount = (multipleItemAssignedDTO.getPrice()) / (multipleItemAssignedDTO.getQuantity());
                holder.txtUnitPrice.setText( countrySymbol + " " +  String.valueOf(resultAmount));
                holder.txtTotal.setText( countrySymbol + " " + String.valueOf(multipleItemAssignedDTO.getPrice()));
            }
            // Quantity is set only after both prices, so a failure while pricing is cleared in
            // the catch below.
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));

        } catch (Exception e) {
            e.getMessage();
            // Clearing these views stops a recycled row from showing another service's prices
            // beside this service's name.
            holder.txtUnitPrice.setText("");
            holder.txtTotal.setText("");
            holder.txtQty.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so removals and restorations change the row count at once.
        return multipleItemAssignedArrayList.size();
    }

    public SaveQuotationDTO.QuoteServiceList getItem(int position) {
        // No bounds check; List.get throws for an invalid index.
        return multipleItemAssignedArrayList.get(position);
    }

    public List<SaveQuotationDTO.QuoteServiceList> getData(){
        // Returns the live list; edits through it are not announced to RecyclerView.
        return multipleItemAssignedArrayList;
    }
    public void removeItem(int position) {
        // The item is removed before notifying, so the new size matches the removal event. A
        // position outside 0..size-1 throws first.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }
    public void restoreItem(SaveQuotationDTO.QuoteServiceList item, int position) {
        // Index range 0..size; reinserting at the old index restores the previous order.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Caches the five TextViews of quot_sub_service_row for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSrNo, txtserviceName, txtQty, txtUnitPrice, txtTotal;

        ViewHolder(View itemView) {
            super(itemView);
            txtSrNo = (TextView) itemView.findViewById(R.id.txtSrNo);
            txtserviceName = (TextView) itemView.findViewById(R.id.txtserviceName);
            txtQty = (TextView) itemView.findViewById(R.id.txtQty);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txtUnitPrice);
            txtTotal = (TextView) itemView.findViewById(R.id.txtTotal);
        }
    }
}
