/*
 * Shows an invoice's item lines in a RecyclerView, one quotation_itemdetails_row per element of
 * the list given to the constructor, with item name, quantity, unit price and total price. Prices
 * get the currency symbol stored in SharedPrefManager. The adapter works on the caller's own list.
 * removeItem and restoreItem change that same list, then notify only the touched position so the
 * RecyclerView animates just that row.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.InvoiceDetailsDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class InvoiceItemDetailsListAdapter extends RecyclerView.Adapter<InvoiceItemDetailsListAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    private List<InvoiceDetailsDTO.ItemList> mItemsList;

    List<InvoiceDetailsDTO.ItemList> multipleItemAssignedArrayList;

    public  InvoiceItemDetailsListAdapter(Context mContext, List<InvoiceDetailsDTO.ItemList> multipleItemAssignedArrayList)
    {
        this.mInflater = LayoutInflater.from(mContext);
        // Kept by reference, not copied, so getItemCount, getItem and getData read the caller's
        // list and any change made here is seen by the caller too.
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    @Override
    public InvoiceItemDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.quotation_itemdetails_row, parent, false);
        return new InvoiceItemDetailsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvoiceItemDetailsListAdapter.ViewHolder holder, int position) {
        InvoiceDetailsDTO.ItemList data = multipleItemAssignedArrayList.get(position);
        // Any exception from a getter or a view call ends binding for this row. Views already
        // filled keep their new text and the rest keep what the recycled holder last showed.
        try {

            holder.txtItemDetails.setText(String.valueOf(data.getItemName()));

            // A quantity of 0 is shown as "1"; any other value is printed unchanged, so 3 shows
            // "3".
            if(data.getQuantity() == 0){
                holder.txtQty.setText("1");
            }else{
                holder.txtQty.setText(String.valueOf(data.getQuantity()));
            }


            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            // An absent symbol becomes empty so the equals test cannot throw. "Rs" is then shown
            // as the Unicode sign U+20B9, and any other symbol is prefixed with a space, e.g. "$"
            // and a unit price printing as 12.5 give "$ 12.5".
            if (countrySymbol == null) countrySymbol = "";
            if(countrySymbol.equals("Rs")){
                holder.txtUnitPrice.setText("\u20B9 "+ String.valueOf(data.getUnitPrice()));
                holder.txtTotalPrice.setText("\u20B9 "+ String.valueOf(data.getTotalPrice()));
            }
            else
            {
                holder.txtUnitPrice.setText(countrySymbol+ " "+ String.valueOf(data.getUnitPrice()));
                holder.txtTotalPrice.setText(countrySymbol+ " "+String.valueOf(data.getTotalPrice()));
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        return multipleItemAssignedArrayList.size();
    }

    public InvoiceDetailsDTO.ItemList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }


    public List<InvoiceDetailsDTO.ItemList> getData() {
        return multipleItemAssignedArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails,txtQty,txtUnitPrice,txtTotalPrice;

        ViewHolder(View itemView)
        {
            super(itemView);

            txtItemDetails = (TextView)itemView.findViewById(R.id.txtItemDetails);
            txtQty = (TextView)itemView.findViewById(R.id.txtQty);
            txtUnitPrice = (TextView)itemView.findViewById(R.id.txtUnitPrice);
            txtTotalPrice = (TextView)itemView.findViewById(R.id.txtTotalPrice);
        }
    }

    public void removeItem(int position) {
        // position must lie in 0..size-1, or List.remove throws before the notify. The notify
        // follows the removal so the RecyclerView sees the reduced count.
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(InvoiceDetailsDTO.ItemList item, int position) {
        // position must lie in 0..size. Restoring an item at the index removeItem used puts the
        // list back in its previous order.
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }
}
