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

import java.util.ArrayList;
import java.util.List;

/**
 * Self-invoice counterpart of QuotSubExtraItemAdapter. It shows one row for an extra item with
 * quantity 1 and the amount as both unit price and total, and keeps that item as the one entry of
 * the item list.
 */
public class QuotSubExtraItemSelfInvoiceAdapter extends RecyclerView.Adapter<QuotSubExtraItemSelfInvoiceAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SelfInvoiceCreateDTO.QuoteItemList> mItemsList;
    List<SelfInvoiceCreateDTO.QuoteItemList> multipleItemAssignedArrayList;
    private String extraItemName;
    private int extraItemAmount;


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

    /**
     * The item name and whole-number amount are fixed at construction and shown on every bind.
     */
    public QuotSubExtraItemSelfInvoiceAdapter(Context context, String extraItemName, int extraItemAmount)
    {
        this.mInflater = LayoutInflater.from(context);
        this.extraItemName = extraItemName;
        this.extraItemAmount = extraItemAmount;
        SelfInvoiceCreateDTO.QuoteItemList extraItem = new SelfInvoiceCreateDTO.QuoteItemList();
        extraItem.setItemName(extraItemName);
        extraItem.setQuantity(1);
        extraItem.setUnitPrice(extraItemAmount);
        extraItem.setTotalPrice(extraItemAmount);
        multipleItemAssignedArrayList = new ArrayList<>();
        multipleItemAssignedArrayList.add(extraItem);
        mItemsList = multipleItemAssignedArrayList;
    }

    @Override
    public QuotSubExtraItemSelfInvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.quot_sub_service_row,parent,false);
        return new QuotSubExtraItemSelfInvoiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubExtraItemSelfInvoiceAdapter.ViewHolder holder, final int position) {

        try {

            holder.txtserviceName.setText(extraItemName);
            // Fixed quantity of 1, so the total shown equals the unit price.
            holder.txtQty.setText("1");

            // Looked up from preferences on each bind. A null symbol counts as none.
            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            if (countrySymbol == null) countrySymbol = "";

            // Only the exact string "Rs" is swapped for the rupee sign. For example, 1200 shows as
            // "₹ 1200"; other symbols are printed as stored.
            if(countrySymbol.equals("Rs")){
                holder.txtTotal.setText("\u20B9"+ " " +String.valueOf(extraItemAmount));
                holder.txtUnitPrice.setText("\u20B9"+ " " +String.valueOf(extraItemAmount));
            }else{
                holder.txtTotal.setText(countrySymbol+ " " +String.valueOf(extraItemAmount));
                holder.txtUnitPrice.setText(countrySymbol+ " " +String.valueOf(extraItemAmount));
            }


        }catch (Exception e){
            String m = e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // One row while the extra item is in the list, none after removeItem takes it out.
        return mItemsList.size();
    }

    public SelfInvoiceCreateDTO.QuoteItemList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }

    public List<SelfInvoiceCreateDTO.QuoteItemList> getData() {
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        mItemsList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(SelfInvoiceCreateDTO.QuoteItemList item, int position) {
        mItemsList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}
