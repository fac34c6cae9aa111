/*
 * Shows quotation item rows in a RecyclerView, one row per element of the list passed to the
 * constructor, using the quot_sub_service_row layout. The constructor stores that list in two
 * fields that point to the same object. Because of this, removeItem and restoreItem edits made
 * through mItemsList are seen at once by getItemCount, onBindViewHolder, getItem and getData. Each
 * bind reads the currency symbol from SharedPrefManager and puts it in front of the unit and total
 * prices. Any other change to the list must be followed by a notify call before RecyclerView sees
 * it.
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

public class QuotSubItemAdapter extends RecyclerView.Adapter<QuotSubItemAdapter.ViewHolder> {

    /**
     * Built from the constructor's context; its getContext() is also the context passed to
     * SharedPrefManager on every bind.
     */
    private LayoutInflater mInflater;
    /**
     * Package-private list that every read method uses; the caller's list is held by reference,
     * not copied.
     */
    List<SaveQuotationDTO.QuoteItemList> multipleItemAssignedArrayList;
    /**
     * Same object as multipleItemAssignedArrayList, so a removal or insertion here changes what
     * getItemCount reports.
     */
    private List<SaveQuotationDTO.QuoteItemList> mItemsList;


    public QuotSubItemAdapter(Context context,
                              List<SaveQuotationDTO.QuoteItemList> multipleItemAssignedArrayList) {
        this.mInflater = LayoutInflater.from(context);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
        this.mItemsList = multipleItemAssignedArrayList;
    }

    @Override
    public QuotSubItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        return new QuotSubItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubItemAdapter.ViewHolder holder, int position) {

        // Fetched outside the try, so a position outside the list throws to RecyclerView instead
        // of being swallowed.
        SaveQuotationDTO.QuoteItemList multipleItemAssignedDTO = multipleItemAssignedArrayList.get(position);
        // Any exception in this block is swallowed. Fields not yet set keep the text of the
        // recycled row.
        try {
            holder.txtserviceName.setText(multipleItemAssignedDTO.getItemName());
            holder.txtQty.setText(String.valueOf(multipleItemAssignedDTO.getQuantity()));
            // Read on every bind, so a changed symbol appears on rows bound afterwards.
            String countrySymbol = SharedPrefManager.getInstance( mInflater.getContext()).getCountrySymbol();
            if (countrySymbol == null) countrySymbol = "";

            // Only the exact string "Rs" becomes the rupee sign. Any other value, such as "USD",
            // is shown as stored: a unit price of 12.5 gives "USD 12.5".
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
        // Read from the shared list, so removeItem and restoreItem change the row count at once.
        return multipleItemAssignedArrayList.size();
    }

    public SaveQuotationDTO.QuoteItemList getItem(int position) {

        // Has no bounds check; an invalid position throws IndexOutOfBoundsException from List.get.
        return multipleItemAssignedArrayList.get(position);

    }
    public List<SaveQuotationDTO.QuoteItemList> getData(){
        // Returns the live list, so edits made through it skip the adapter's notify calls.
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        // The list is changed before the notify call so the size RecyclerView reads matches the
        // event. A position outside 0..size-1 throws before anything is notified.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }
    public void restoreItem(SaveQuotationDTO.QuoteItemList item, int position) {
        // Accepts positions 0..size inclusive; reinserting an item at the index removeItem took it
        // from puts it back in place.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Looks up the row's TextViews once per inflated view, so binding does not repeat
     * findViewById.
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
