/*
 * Shows a single quotation extra item whose row is drawn straight from the name and amount given
 * to the constructor. The constructor also wraps them into a QuoteItemList kept in a list, and
 * removeItem and restoreItem change only that list. The row count follows the list, but the text
 * shown does not. Currency comes from SharedPrefManager at bind time.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row, built from the single extra item passed to the constructor, which is also kept as
 * the one entry of the item list.
 */
public class QuotSubExtraItemNonOwnerAdapter extends RecyclerView.Adapter<QuotSubExtraItemNonOwnerAdapter.ViewHolder> {

List<SaveQuotationsNonOwnerDTO.QuoteItemList> multipleItemAssignedArrayList;
private LayoutInflater mInflater;
/**
 * Refers to the same list as multipleItemAssignedArrayList, so getItem and getData see every
 * removal or restore.
 */
private List<SaveQuotationsNonOwnerDTO.QuoteItemList> mItemsList;
private String extraItemName;
private int extraItemAmount;

public QuotSubExtraItemNonOwnerAdapter(Context context, String extraItemName, int extraItemAmount) {
        mInflater = LayoutInflater.from(context);
        this.extraItemName = extraItemName;
        this.extraItemAmount = extraItemAmount;
        SaveQuotationsNonOwnerDTO.QuoteItemList extraItem = new SaveQuotationsNonOwnerDTO.QuoteItemList();
        extraItem.setItemName(extraItemName);
        // Quantity is fixed at 1, so the total equals the unit price. An amount of 250 gives a
        // unit price of 250 and a total of 250.
        extraItem.setQuantity(1);
        extraItem.setUnitPrice(extraItemAmount);
        extraItem.setTotalPrice(extraItemAmount);
        multipleItemAssignedArrayList = new ArrayList<>();
        multipleItemAssignedArrayList.add(extraItem);
        mItemsList = multipleItemAssignedArrayList;
        }

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quot_sub_service_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
        }

@Override
public void onBindViewHolder(ViewHolder holder, int position) {

        try {
        // Every row shows the constructor's name and amount, whatever mItemsList holds at this
        // position.
        holder.txtserviceName.setText(extraItemName);
        holder.txtQty.setText("1");

        String currency =SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        // A missing symbol becomes empty, so the price is shown as a space followed by the amount.
        if(currency == null) {
        currency = "";
        }
        // Only the exact code Rs is replaced by the escaped sign. Any other code is shown as
        // stored, for example "$ 250".
        if(currency.equals("Rs")) {
        holder.txtTotal.setText("\u20B9" + " " + String.valueOf(extraItemAmount));
        holder.txtUnitPrice.setText("\u20B9" + " " + String.valueOf(extraItemAmount));

        }else{
        holder.txtTotal.setText(currency + " " + String.valueOf(extraItemAmount));
        holder.txtUnitPrice.setText(currency + " " + String.valueOf(extraItemAmount));
        }

        } catch (Exception e) {
        e.getMessage();
        }

        }


public SaveQuotationsNonOwnerDTO.QuoteItemList getItem(int i) {
        return multipleItemAssignedArrayList.get(i);
        }

public List<SaveQuotationsNonOwnerDTO.QuoteItemList> getData() {
        return multipleItemAssignedArrayList;
        }

/**
 * An out-of-range position throws IndexOutOfBoundsException. Removing position 0 leaves no rows.
 */
public void removeItem(int position) {
        mItemsList.remove(position);
        notifyItemRemoved(position);
        }

public void restoreItem(SaveQuotationsNonOwnerDTO.QuoteItemList item, int position) {
        mItemsList.add(position, item);
        notifyItemInserted(position);
        }

@Override
public int getItemCount() {
        // One row while the extra item is in the list, none after removeItem takes it out.
        return mItemsList.size();
        }


public class ViewHolder extends RecyclerView.ViewHolder {
    private TextView txtSrNo;
    private TextView txtserviceName;
    private TextView txtQty;
    private TextView txtUnitPrice;
    private TextView txtTotal;


    ViewHolder(View itemView) {
        super(itemView);
        txtSrNo = itemView.findViewById(R.id.txtSrNo);
        txtserviceName = itemView.findViewById(R.id.txtserviceName);
        txtQty = itemView.findViewById(R.id.txtQty);
        txtUnitPrice = itemView.findViewById(R.id.txtUnitPrice);
        txtTotal = itemView.findViewById(R.id.txtTotal);
    }
}
}
