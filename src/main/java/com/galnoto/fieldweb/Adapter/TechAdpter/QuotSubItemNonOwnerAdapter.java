/*
 * Feeds a RecyclerView with the item rows of a non-owner quotation, one row per entry of the list
 * handed to the constructor. Each row is inflated from quot_sub_service_row, and ViewHolder looks
 * up its TextViews once. onBindViewHolder then fills the name, quantity, unit price and total,
 * putting the currency symbol from SharedPrefManager before each price. The adapter keeps the
 * caller's list reference, so removeItem and restoreItem edit that same list and then notify the
 * RecyclerView of the affected position.
 */
package com.galnoto.fieldweb.Adapter.TechAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.SaveQuotationsNonOwnerDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotSubItemNonOwnerAdapter extends RecyclerView.Adapter<QuotSubItemNonOwnerAdapter.ViewHolder> {
    private List<SaveQuotationsNonOwnerDTO.QuoteItemList> mItemsList;
    private LayoutInflater mInflater;
    // data is passed into the constructor
    List<SaveQuotationsNonOwnerDTO.QuoteItemList> multipleItemAssignedArrayList;

    /**
     * The inflater is built from this context, and onBindViewHolder later takes its context back
     * out of the inflater to reach SharedPrefManager.
     */
    public QuotSubItemNonOwnerAdapter(Context context, List<SaveQuotationsNonOwnerDTO.QuoteItemList> multipleItemAssignedArrayList) {

        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    // inflates the row layout from xml when needed
    @Override
    public QuotSubItemNonOwnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubItemNonOwnerAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(QuotSubItemNonOwnerAdapter.ViewHolder holder, int position) {

        // RecyclerView passes an index into the current list, so the list must only change size
        // through removeItem or restoreItem, which send the matching notify call.
        SaveQuotationsNonOwnerDTO.QuoteItemList multiple = multipleItemAssignedArrayList.get(position);
        try {
            holder.txtserviceName.setText(multiple.getItemName());
            holder.txtQty.setText(String.valueOf(multiple.getQuantity()));

            // The symbol is read on every bind, so a changed preference appears on rows as they
            // are rebound.
            String countrySymbol=SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();

            // The stored code "Rs" is shown as the ₹ sign; any other symbol is printed as stored
            // followed by a space, so "$" gives "$ " and then the value.
            if(countrySymbol.equals("Rs"))
            {
                holder.txtTotal.setText("₹ "+String.valueOf(multiple.getTotalPrice()));
                holder.txtUnitPrice.setText("₹ "+String.valueOf(multiple.getUnitPrice()));
            }
            else
            {
                holder.txtTotal.setText(countrySymbol+" "+String.valueOf(multiple.getTotalPrice()));
                holder.txtUnitPrice.setText(countrySymbol+" "+String.valueOf(multiple.getUnitPrice()));
            }


        } catch (Exception e) {
            // Any exception while filling the row is caught here, so fields not yet set keep the
            // text the reused view already had.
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
        private TextView txtserviceName,txtQty,txtUnitPrice,txtSrNo,txtTotal;



        ViewHolder(View itemView) {
            super(itemView);

            txtSrNo =(TextView) itemView.findViewById(R.id.txtSrNo);
            txtserviceName =(TextView) itemView.findViewById(R.id.txtserviceName);
            txtQty =(TextView) itemView.findViewById(R.id.txtQty);
            txtUnitPrice =(TextView) itemView.findViewById(R.id.txtUnitPrice);
            txtTotal =(TextView) itemView.findViewById(R.id.txtTotal);

        }


    }

    /**
     * Holding the entry from getItem before removeItem lets restoreItem put it back at the same
     * position.
     */
    public SaveQuotationsNonOwnerDTO.QuoteItemList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }
    public List<SaveQuotationsNonOwnerDTO.QuoteItemList> getData(){
        return multipleItemAssignedArrayList;
    }
    /**
     * The list is changed before the notify call, so the RecyclerView sees the new size when it
     * asks getItemCount again.
     */
    public void removeItem(int position) {
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Later entries shift down by one. The position must lie between 0 and the current size, or
     * List.add throws IndexOutOfBoundsException.
     */
    public void restoreItem(SaveQuotationsNonOwnerDTO.QuoteItemList item, int position) {
        multipleItemAssignedArrayList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
