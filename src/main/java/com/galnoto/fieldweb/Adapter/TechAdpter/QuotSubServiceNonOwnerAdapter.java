/*
 * Feeds a RecyclerView with the service rows of a non-owner quotation, one row per entry of the
 * caller's list. It uses the same row layout and ViewHolder pattern as the item adapter. Rows show
 * the service name, quantity, a unit price and a total, with the currency symbol from
 * SharedPrefManager before each price. The unit price is not stored on the entry; it is computed
 * at bind time from the total price and the quantity. removeItem and restoreItem edit the caller's
 * list reference directly and then notify the RecyclerView.
 */
package com.galnoto.fieldweb.Adapter.TechAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.SaveQuotationDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationsNonOwnerDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotSubServiceNonOwnerAdapter extends RecyclerView.Adapter<QuotSubServiceNonOwnerAdapter.ViewHolder> {
    private List<SaveQuotationDTO.QuoteServiceList> mItemsList;
    private LayoutInflater mInflater;
    // data is passed into the constructor
    List<SaveQuotationsNonOwnerDTO.QuoteServiceList> multipleItemAssignedArrayList;

    /**
     * The inflater built here is also the source of the context used for SharedPrefManager in each
     * bind.
     */
    public QuotSubServiceNonOwnerAdapter(Context context, List<SaveQuotationsNonOwnerDTO.QuoteServiceList> multipleItemAssignedArrayList) {

        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    // inflates the row layout from xml when needed
    @Override
    public QuotSubServiceNonOwnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same quot_sub_service_row layout as QuotSubItemNonOwnerAdapter, so service
        // and item lists render with the same columns.
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubServiceNonOwnerAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(QuotSubServiceNonOwnerAdapter.ViewHolder holder, int position) {

        // The position indexes straight into the caller's list, so that list must not change size
        // without a matching notify call.
        SaveQuotationsNonOwnerDTO.QuoteServiceList multiple = multipleItemAssignedArrayList.get(position);
        try {
            holder.txtserviceName.setText(multiple.getServiceName());
            holder.txtServiceQty.setText(String.valueOf(multiple.getQuantity()));

            String countrySymbol=SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();

            // "Rs" is shown as the ₹ sign, and any other symbol is printed as stored plus a space.
            // Both branches compute the unit price the same way.
            if(countrySymbol.equals("Rs"))
            {
                // The unit price is the total price divided by the quantity, held as a double. For
                // example, a total of 300 over a quantity of 3 is shown as "100.0", because
                // String.valueOf prints a double with its decimal part.
                double unitprice = multiple.getPrice() / multiple.getQuantity();
                holder.txtUnitPrice.setText("₹ "+String.valueOf(unitprice));
                holder.txtTotal.setText("₹ "+String.valueOf(multiple.getPrice()));
            }
            else
            {
                double unitprice = multiple.getPrice() / multiple.getQuantity();
                holder.txtUnitPrice.setText(countrySymbol+" "+String.valueOf(unitprice));
                holder.txtTotal.setText(countrySymbol+" "+String.valueOf(multiple.getPrice()));
            }

        } catch (Exception e) {
            // Any exception while filling the row is caught, so fields not yet set keep the text
            // the reused view already had.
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
        private TextView txtserviceName,txtServiceQty,txtUnitPrice,txtSrNo,txtTotal;



        ViewHolder(View itemView) {
            super(itemView);

            txtSrNo =(TextView) itemView.findViewById(R.id.txtSrNo);
            txtserviceName =(TextView) itemView.findViewById(R.id.txtserviceName);
            // The txtServiceQty field is bound to the view with id txtQty in the shared layout.
            txtServiceQty =(TextView) itemView.findViewById(R.id.txtQty);
            txtUnitPrice =(TextView) itemView.findViewById(R.id.txtUnitPrice);
            txtTotal =(TextView) itemView.findViewById(R.id.txtTotal);
        }


    }

    /**
     * Taking the entry from getItem before removeItem allows restoreItem to reinsert it at the
     * same index.
     */
    public SaveQuotationsNonOwnerDTO.QuoteServiceList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }
    public List<SaveQuotationsNonOwnerDTO.QuoteServiceList> getData(){
        return multipleItemAssignedArrayList;
    }
    /**
     * The list shrinks before notifyItemRemoved, so getItemCount already reflects the removal when
     * RecyclerView asks again.
     */
    public void removeItem(int position) {
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The position must lie between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException. Later entries move down by one.
     */
    public void restoreItem(SaveQuotationsNonOwnerDTO.QuoteServiceList item, int position) {
        multipleItemAssignedArrayList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
