/*
 * Lists the services billed on an invoice, one invoice_servicedetails_row per element of the
 * caller's list, with service name, quantity and total price. The price gets the currency symbol
 * stored in SharedPrefManager. Removal and restore change the caller's list in place and notify
 * only the touched position.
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

public class InvoiceServiceDetailsListAdapter extends RecyclerView.Adapter<InvoiceServiceDetailsListAdapter.ViewHolder>{
    private LayoutInflater mInflater;

    private List<InvoiceDetailsDTO.ServiceList> mItemsList;

    List<InvoiceDetailsDTO.ServiceList> multipleItemAssignedArrayList;

    public InvoiceServiceDetailsListAdapter(Context mContext, List<InvoiceDetailsDTO.ServiceList> multipleItemAssignedArrayList)
    {
        this.mInflater = LayoutInflater.from(mContext);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    @Override
    public InvoiceServiceDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.invoice_servicedetails_row, parent, false);
        return new InvoiceServiceDetailsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvoiceServiceDetailsListAdapter.ViewHolder holder, int position) {
        InvoiceDetailsDTO.ServiceList data = multipleItemAssignedArrayList.get(position);
       // Any exception from a getter or a view call ends binding for this row. Views not yet
       // reached keep what the recycled holder last showed.
       try {

            holder.txtServiceName.setText(data.getServiceName());

           // The quantity is printed unchanged, so 0 shows "0".
           holder.txtServiceQty.setText(String.valueOf(data.getQuantity()));

            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            // An absent symbol becomes empty before the equals test. "Rs" is shown as the Unicode
            // sign U+20B9 and any other symbol is prefixed with a space, e.g. "$" and a total
            // printing as 80.0 give "$ 80.0". Only the total price is shown; there is no unit
            // price.
            if (countrySymbol == null) countrySymbol = "";
           if(countrySymbol.equals("Rs")){
               holder.txtServicePrice.setText("\u20B9 "+ String.valueOf(data.getTotalPrice()));

           }else {
               holder.txtServicePrice.setText(countrySymbol+" "+String.valueOf(data.getTotalPrice()));

           }

            }catch (Exception e) {
                e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        // The count is the live size of the caller's list, so changes made to it elsewhere are
        // drawn only after a matching notify call.
        return multipleItemAssignedArrayList.size();
    }

    public InvoiceDetailsDTO.ServiceList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }


    public List<InvoiceDetailsDTO.ServiceList> getData() {
        return multipleItemAssignedArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtServiceName,txtServicePrice,txtServiceQty;

        ViewHolder(View itemView)
            {
                super(itemView);

                txtServiceName = (TextView)itemView.findViewById(R.id.txtServiceName);
                txtServicePrice = (TextView)itemView.findViewById(R.id.txtServicePrice);
                txtServiceQty = (TextView)itemView.findViewById(R.id.txtServiceQty);
            }
        }


    public void removeItem(int position) {
        // position must lie in 0..size-1, or List.remove throws before the notify.
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(InvoiceDetailsDTO.ServiceList item, int position) {
        // position must lie in 0..size. Reinserting at the index removeItem used restores the
        // previous order.
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }

}
