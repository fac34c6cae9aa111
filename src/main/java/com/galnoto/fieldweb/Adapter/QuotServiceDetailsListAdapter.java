/*
 * Lists the services on a quotation with their name, quantity and a price prefixed by the stored
 * currency symbol. removeItem and restoreItem edit the caller's list in place and send
 * position-based notifications, so a row can be taken out and later put back at the same index.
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

public class QuotServiceDetailsListAdapter extends RecyclerView.Adapter<QuotServiceDetailsListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    List<QuotationDetailsDTO.QuoteServiceList> multipleServiceArrayList;
    private List<QuotationDetailsDTO.QuoteItemList> mItemsList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtServiceName;
        private TextView txtServicePrice;
        private TextView txtServiceQty;

        ViewHolder(View itemView) {
            super(itemView);
            txtServiceName = itemView.findViewById(R.id.txtServiceName);
            txtServicePrice = itemView.findViewById(R.id.txtServicePrice);
            txtServiceQty = itemView.findViewById(R.id.txtServiceQty);
        }

    }

    /**
     * Holds the caller's list, not a copy, so removals and restores here change that same list.
     */
    public QuotServiceDetailsListAdapter(Context context, List<QuotationDetailsDTO.QuoteServiceList> serviceArrayList)
    {
        this.mInflater = LayoutInflater.from(context);
        this.multipleServiceArrayList = serviceArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.quotation_servicedetails_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        QuotationDetailsDTO.QuoteServiceList quoteServiceList = multipleServiceArrayList.get(position);

        try {

            holder.txtServiceName.setText(quoteServiceList.getServiceName());
            // String.valueOf hands setText a string; setText(int) would treat an int as a resource
            // ID.
            holder.txtServiceQty.setText(String.valueOf(quoteServiceList.getQuantity()));

            // Read from preferences on every bind. A symbol not stored yet (null) counts as none.
            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            if (countrySymbol == null) countrySymbol = "";

            // A stored "Rs" is shown as the rupee sign, so price p displays as "₹ p". Any other
            // symbol is used as is, and an empty symbol leaves a leading space, as in " p".
            if(countrySymbol.equals("Rs")){
                holder.txtServicePrice.setText("\u20B9"+ " " +String.valueOf(quoteServiceList.getPrice()));
            }else{
                holder.txtServicePrice.setText(countrySymbol+ " " +String.valueOf(quoteServiceList.getPrice()));
            }

        }catch (Exception e){
            String m = e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return multipleServiceArrayList.size();
    }

    public QuotationDetailsDTO.QuoteServiceList getItem(int position) {
        return multipleServiceArrayList.get(position);
    }

    public List<QuotationDetailsDTO.QuoteServiceList> getData() {
        return multipleServiceArrayList;
    }

    public void removeItem(int position) {
        // position must lie in 0..size-1, and the list must support remove, or this throws.
        multipleServiceArrayList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(QuotationDetailsDTO.QuoteServiceList item, int position) {
        // position may range from 0 to size. After removeItem(i), calling restoreItem(item, i)
        // returns the row to its old place.
        multipleServiceArrayList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
