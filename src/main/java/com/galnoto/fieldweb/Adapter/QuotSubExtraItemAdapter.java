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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row for a single extra item: the given name, quantity 1, and the same amount as both
 * unit price and total. The item is also kept as the one entry of the item list.
 */
public class QuotSubExtraItemAdapter extends RecyclerView.Adapter<QuotSubExtraItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SaveQuotationDTO.QuoteItemList> mItemsList;
    List<SaveQuotationDTO.QuoteItemList> multipleItemAssignedArrayList;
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
     * The amount is an int, so it is always shown without decimals.
     */
    public QuotSubExtraItemAdapter(Context context,String extraItemName,int extraItemAmount)
    {
        this.mInflater = LayoutInflater.from(context);
        this.extraItemName = extraItemName;
        this.extraItemAmount = extraItemAmount;
        SaveQuotationDTO.QuoteItemList extraItem = new SaveQuotationDTO.QuoteItemList();
        extraItem.setItemName(extraItemName);
        extraItem.setQuantity(1);
        extraItem.setUnitPrice(extraItemAmount);
        extraItem.setTotalPrice(extraItemAmount);
        multipleItemAssignedArrayList = new ArrayList<>();
        multipleItemAssignedArrayList.add(extraItem);
        mItemsList = multipleItemAssignedArrayList;
    }

    @Override
    public QuotSubExtraItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.quot_sub_service_row,parent,false);
        return new QuotSubExtraItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuotSubExtraItemAdapter.ViewHolder holder, final int position) {

        try {

            holder.txtserviceName.setText(extraItemName);
            // Quantity is fixed at 1, which is why unit price and total below show the same value.
            holder.txtQty.setText("1");

            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            if (countrySymbol == null) countrySymbol = "";

            // A null symbol counts as none. "Rs" becomes the rupee sign, so 250 shows as "₹ 250".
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
        // One row while the extra item is in the list, none after removeItem takes it out. Binding
        // ignores position.
        return mItemsList.size();
    }

    public SaveQuotationDTO.QuoteItemList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }

    public List<SaveQuotationDTO.QuoteItemList> getData() {
        return multipleItemAssignedArrayList;
    }

    public void removeItem(int position) {
        mItemsList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(SaveQuotationDTO.QuoteItemList item, int position) {
        mItemsList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}
