/*
 * Binds self-invoice service rows into quot_sub_service_row, one per element of a list that is
 * shared with the caller and aliased by both list fields. For each row it shows the service name,
 * a unit price worked out as the stored price divided by the quantity, the stored price as the
 * total, and the quantity, each price prefixed by the saved currency symbol. If pricing fails, it
 * logs the error, blanks both prices and still shows the quantity. removeItem and restoreItem
 * change the shared list and notify RecyclerView in one step.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.SelfInvoiceCreateDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotSubServiceSelfInvoiceAdapter extends RecyclerView.Adapter<QuotSubServiceSelfInvoiceAdapter.ViewHolder> {

    /**
     * Its getContext() is the context handed to SharedPrefManager on every bind.
     */
    private LayoutInflater mInflater;
    /**
     * Caller's list, held by reference and read by every accessor.
     */
    List<SelfInvoiceCreateDTO.QuoteServiceList> multipleItemAssignedArrayList;
    /**
     * Second reference to the same list, used by removeItem and restoreItem.
     */
    private List<SelfInvoiceCreateDTO.QuoteServiceList> mItemsList;


    public QuotSubServiceSelfInvoiceAdapter(Context context,
                                 List<SelfInvoiceCreateDTO.QuoteServiceList> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        this.mItemsList = multipleItemAssignedArrayList;
    }

    /**
     * Overrides the adapter method by signature even without the annotation; attachToRoot is false
     * because RecyclerView attaches rows itself.
     */
    public QuotSubServiceSelfInvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubServiceSelfInvoiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubServiceSelfInvoiceAdapter.ViewHolder holder, int position) {

        // Outside the try, so an invalid position reaches RecyclerView as an exception.
        SelfInvoiceCreateDTO.QuoteServiceList multipleItemAssignedDTO = multipleItemAssignedArrayList.get(position);
        // Exceptions are logged and the price and quantity views are reset; a null symbol is shown as empty.
        try {
            // The name is written first and stays on screen even if the pricing below fails.
            holder.txtserviceName.setText(multipleItemAssignedDTO.getServiceName());
            String countrySymbol = SharedPrefManager.getInstance( mInflater.getContext()).getCountrySymbol();
            if (countrySymbol == null) {
                countrySymbol = "";
            }
            // Only the exact string "Rs" maps to the rupee sign; an empty symbol from a null gives
            // text such as " 100.0".
            if (countrySymbol.equals("Rs")) {
                // Example: a price of 500 and a quantity of 5 give a unit price of 100.0 and a
                // total of "₹ 500".
                double resultAmount = (multipleItemAssignedDTO.getPrice()) / (multipleItemAssignedDTO.getQuantity());
                holder.txtUnitPrice.setText("₹ " + String.valueOf(resultAmount));
                holder.txtTotal.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getPrice()));

            } else {
                double resultAmount = (multipleItemAssignedDTO.getPrice()) / (multipleItemAssignedDTO.getQuantity());
                holder.txtUnitPrice.setText( countrySymbol + " " +  String.valueOf(resultAmount));
                holder.txtTotal.setText( countrySymbol + " " + String.valueOf(multipleItemAssignedDTO.getPrice()));
            }
            // Quantity is set last. If computing or setting a price throws, the catch below
            // resets the price views and sets the quantity.
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));

        } catch (Exception e) {
            // The throwable is passed to Log.e, so its stack trace goes to logcat at error level.
            Log.e("QuotSubServiceSelfInv", "Failed to bind service row", e);
            holder.txtUnitPrice.setText("");
            holder.txtTotal.setText("");
            // getQuantity is called here outside any try, so an exception from it at this point
            // leaves onBindViewHolder.
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));
        }
    }

    @Override
    public int getItemCount() {
        // Row count taken from the shared list, so it tracks removeItem and restoreItem directly.
        return multipleItemAssignedArrayList.size();
    }

    public SelfInvoiceCreateDTO.QuoteServiceList getItem(int position) {
        // Unchecked index; List.get throws when the position is out of range.
        return multipleItemAssignedArrayList.get(position);
    }

    public List<SelfInvoiceCreateDTO.QuoteServiceList> getData(){
        // The adapter's own list is returned; changes through it are not notified.
        return multipleItemAssignedArrayList;
    }
    public void removeItem(int position) {
        // The list changes before the notify call so RecyclerView sees a consistent size; a bad
        // index throws first.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }
    public void restoreItem(SelfInvoiceCreateDTO.QuoteServiceList item, int position) {
        // Accepts 0..size; reinserting a removed item at its former index restores the order.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Holds the row's TextViews so binding does not call findViewById again.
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
