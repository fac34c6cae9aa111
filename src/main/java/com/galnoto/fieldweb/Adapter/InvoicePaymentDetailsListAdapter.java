/*
 * Lists the payments recorded on an invoice, one invoice_paymentdetails_row per element of the
 * list given to the constructor, with payment date, transaction type and received amount. The
 * amount gets the currency symbol stored in SharedPrefManager. The adapter works directly on the
 * caller's list: getItem, getData, removeItem and restoreItem all read or change that same list.
 * removeItem and restoreItem notify only the affected position.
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

public class InvoicePaymentDetailsListAdapter extends RecyclerView.Adapter<InvoicePaymentDetailsListAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    private List<InvoiceDetailsDTO.PaymentList> mItemsList;

    List<InvoiceDetailsDTO.PaymentList> multipleItemAssignedArrayList;

    public InvoicePaymentDetailsListAdapter(Context mContext, List<InvoiceDetailsDTO.PaymentList> multipleItemAssignedArrayList)
    {
        this.mInflater = LayoutInflater.from(mContext);
        this.multipleItemAssignedArrayList = multipleItemAssignedArrayList;
    }

    @Override
    public InvoicePaymentDetailsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.invoice_paymentdetails_row, parent, false);
        return new InvoicePaymentDetailsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvoicePaymentDetailsListAdapter.ViewHolder holder, int position) {
        InvoiceDetailsDTO.PaymentList data = multipleItemAssignedArrayList.get(position);
        // Any exception from a getter or a view call ends binding for this row. Views not yet
        // reached keep what the recycled holder last showed.
        try {

            holder.txtDate.setText(String.valueOf(data.getPaymentDate()));

            holder.txtPaymentType.setText(data.getPaymentTransactionType());

            String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            // An absent symbol becomes empty so the equals test cannot throw. "Rs" is shown as the
            // Unicode sign U+20B9 and any other symbol is prefixed with a space, e.g. "$" and an
            // amount printing as 500.0 give "$ 500.0", while an empty symbol leaves " 500.0" with
            // a leading space.
            if (countrySymbol == null) countrySymbol = "";
            if(countrySymbol.equals("Rs")){
                holder.txtReceivedAmt.setText("\u20B9 "+String.valueOf(data.getAmount()));

            }else {
                holder.txtReceivedAmt.setText(countrySymbol+" "+String.valueOf(data.getAmount()));

            }


        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        // The count is the live size of the caller's list, so changes made to it outside this
        // adapter are drawn only after a matching notify call.
        return multipleItemAssignedArrayList.size();
    }

    public InvoiceDetailsDTO.PaymentList getItem(int position) {
        return multipleItemAssignedArrayList.get(position);
    }


    public List<InvoiceDetailsDTO.PaymentList> getData() {
        return multipleItemAssignedArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDate,txtPaymentType,txtReceivedAmt;

        ViewHolder(View itemView)
        {
            super(itemView);

            txtDate = (TextView)itemView.findViewById(R.id.txtDate);
            txtPaymentType = (TextView)itemView.findViewById(R.id.txtPaymentType);
            txtReceivedAmt = (TextView)itemView.findViewById(R.id.txtReceivedAmt);
        }
    }


    public void removeItem(int position) {
        // position must lie in 0..size-1, or List.remove throws before the notify. The caller's
        // list shrinks too, since it is the same object.
        multipleItemAssignedArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(InvoiceDetailsDTO.PaymentList item, int position) {
        // position must lie in 0..size. Reinserting at the index removeItem used restores the
        // previous order.
        multipleItemAssignedArrayList.add(position, item);
        notifyItemInserted(position);
    }
}
