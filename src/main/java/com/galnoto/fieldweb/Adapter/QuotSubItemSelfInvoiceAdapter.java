/*
 * Binds self-invoice item rows, one per list element, into the quot_sub_service_row layout. The
 * two list fields share one list object, so edits made through removeItem and restoreItem are
 * visible to every read method and to the row count. During binding, the name and quantity are
 * written first. Next, the stored currency symbol is looked up, with "Rs" shown as the rupee sign,
 * and put in front of the unit and total prices. Changes made to the list outside this class need
 * their own notify call.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.SelfInvoiceCreateDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class QuotSubItemSelfInvoiceAdapter extends RecyclerView.Adapter<QuotSubItemSelfInvoiceAdapter.ViewHolder> {

    /**
     * Created from the constructor's context; binding reuses its getContext() to reach
     * SharedPrefManager.
     */
    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference; package-private, so classes in the same package can
     * reach it directly.
     */
    List<SelfInvoiceCreateDTO.QuoteItemList> multipleItemAssignedArrayList;
    /**
     * Alias of multipleItemAssignedArrayList; the remove and insert methods go through this name.
     */
    private List<SelfInvoiceCreateDTO.QuoteItemList> mItemsList;


    public QuotSubItemSelfInvoiceAdapter(Context context,
                              List<SelfInvoiceCreateDTO.QuoteItemList> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        this.mItemsList = multipleItemAssignedArrayList;
    }

    @Override
    public QuotSubItemSelfInvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are not attached here (attachToRoot false); RecyclerView adds them itself.
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubItemSelfInvoiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubItemSelfInvoiceAdapter.ViewHolder holder, int position) {

        // Outside the try: a bad position raises IndexOutOfBoundsException to RecyclerView.
        SelfInvoiceCreateDTO.QuoteItemList multipleItemAssignedDTO = multipleItemAssignedArrayList.get(position);
        // Exceptions are dropped silently. Any view not reached keeps the recycled row's old text.
        try {
            holder.txtserviceName.setText(multipleItemAssignedDTO.getItemName());
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));
            // Looked up for each row rather than once per adapter, so a symbol saved later shows
            // on rows bound later.
            String countrySymbol = SharedPrefManager.getInstance( mInflater.getContext()).getCountrySymbol();
            // With a null symbol the else branch runs with an empty prefix, giving text such as "
            // 40.0".
            if (countrySymbol == null) countrySymbol = "";

            // Case-sensitive match; "rs" or "Rs." falls to the else branch and is printed as
            // stored, e.g. "Rs. 40.0".
            if (countrySymbol.equals("Rs")) {
                holder.txtTotal.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getTotalPrice()));
                holder.txtUnitPrice.setText("₹ " + String.valueOf(multipleItemAssignedDTO.getUnitPrice()));
            }
            else {
                holder.txtTotal.setText(countrySymbol + " " + String.valueOf(multipleItemAssignedDTO.getTotalPrice()));
                holder.txtUnitPrice.setText(countrySymbol + " " + String.valueOf(multipleItemAssignedDTO.getUnitPrice()));
            }


        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the shared list, so it follows removeItem and restoreItem without
        // extra bookkeeping.
        return multipleItemAssignedArrayList.size();
    }

    public SelfInvoiceCreateDTO.QuoteItemList getItem(int position) {

        // Not range-checked; List.get throws for an invalid position.
        return multipleItemAssignedArrayList.get(position);

    }
    public List<SelfInvoiceCreateDTO.QuoteItemList> getData(){
        // The returned list is the adapter's own. Changing it changes what is displayed without
        // notifying RecyclerView.
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        // Removes the item, then notifies, so the count and the event agree. An invalid position
        // throws before notifyItemRemoved runs.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }
    public void restoreItem(SelfInvoiceCreateDTO.QuoteItemList item, int position) {
        // The valid range is 0..size; inserting the removed item at its former index restores the
        // original order.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Holds the row's TextView references so each bind can set them directly.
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
