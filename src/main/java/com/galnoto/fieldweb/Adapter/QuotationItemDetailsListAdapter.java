/*
 * Shows the item lines of a quotation's details in a RecyclerView using the
 * quotation_itemdetails_row layout: name, quantity, unit price and total price. Prices are read
 * from the item, not computed, and prefixed by the currency symbol stored in SharedPrefManager,
 * with "Rs" shown as the rupee sign. Both list fields point to the caller's list, so removeItem
 * and restoreItem act on the same data that binding and getItemCount read.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotationItemDetailsListAdapter extends RecyclerView.Adapter<QuotationItemDetailsListAdapter.ViewHolder> {

    /**
     * Created from the constructor's context; binding takes its getContext() for
     * SharedPrefManager.
     */
    private LayoutInflater mInflater;
    /**
     * Caller's list, held by reference and used by every read method.
     */
    List<QuotationDetailsDTO.QuoteItemList> multipleItemAssignedArrayList;
    /**
     * Alias of the same list, used by the edit methods.
     */
    private List<QuotationDetailsDTO.QuoteItemList> mItemsList;


    public QuotationItemDetailsListAdapter(Context context,
                                           List<QuotationDetailsDTO.QuoteItemList> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        this.mItemsList = multipleItemAssignedArrayList;
    }

    /**
     * Overrides the adapter method by signature even without the annotation; this adapter inflates
     * its own row layout with four text fields.
     */
    public QuotationItemDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quotation_itemdetails_row, parent, false);
        return new QuotationItemDetailsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotationItemDetailsListAdapter.ViewHolder holder, int position) {

        // Outside the try, so a position outside the list throws to RecyclerView.
        QuotationDetailsDTO.QuoteItemList multipleItemAssignedDTO = multipleItemAssignedArrayList.get(position);
        // Exceptions are swallowed, and views not set before the throw keep the text from the
        // row's previous item.
        try {
            holder.txtItemDetails.setText(String.valueOf(multipleItemAssignedDTO.getItemName()));
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));
            String countrySymbol = SharedPrefManager.getInstance( mInflater.getContext()).getCountrySymbol();
            // A null symbol becomes empty, giving text such as " 75.0" with a leading space.
            if (countrySymbol == null) countrySymbol = "";
            // Exact, case-sensitive match; a symbol such as "USD" yields "USD 75.0".
            if (countrySymbol.equals("Rs")) {
                holder.txtUnitPrice.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getUnitPrice()));
                holder.txtTotalPrice.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getTotalPrice()));

            } else {
                holder.txtUnitPrice.setText( countrySymbol + " " +  String.valueOf(multipleItemAssignedDTO.getUnitPrice()));
                holder.txtTotalPrice.setText( countrySymbol + " " + String.valueOf(multipleItemAssignedDTO.getTotalPrice()));
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so removals and restorations change the row count immediately.
        return multipleItemAssignedArrayList.size();
    }

    public QuotationDetailsDTO.QuoteItemList getItem(int position) {
        // No range check; List.get throws for an invalid position.
        return multipleItemAssignedArrayList.get(position);
    }

    public List<QuotationDetailsDTO.QuoteItemList> getData(){
        // The live list is returned; changes through it skip the notify calls.
        return multipleItemAssignedArrayList;
    }
    public void removeItem(int position) {
        // The item is removed before notifying so the size matches the event. An index outside
        // 0..size-1 throws first.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }
    public void restoreItem(QuotationDetailsDTO.QuoteItemList item, int position) {
        // Valid indexes are 0..size; using the removed item's former index restores the order.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Keeps the four TextViews of quotation_itemdetails_row so each bind can set them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtItemDetails, txtQty, txtUnitPrice, txtTotalPrice;

        ViewHolder(View itemView) {
            super(itemView);
            txtItemDetails = (TextView) itemView.findViewById(R.id.txtItemDetails);
            txtQty = (TextView) itemView.findViewById(R.id.txtQty);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txtUnitPrice);
            txtTotalPrice = (TextView) itemView.findViewById(R.id.txtTotalPrice);
        }
    }
}
