/*
 * Shows excess amount details as rows of a serial number, a description and a currency-prefixed
 * amount, taken from a list the adapter keeps by reference. getItem and getData read that same
 * list, so changes made through them alter what the adapter shows once it is notified.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class RateTaskPaymntDetailsChildAdapter extends RecyclerView.Adapter<RateTaskPaymntDetailsChildAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    List<TaskClosure.Task_Excess_Amount_Dtls> taskExcessAmountDtls;
    Context mContext;


    public RateTaskPaymntDetailsChildAdapter(Context context, List<TaskClosure.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
        this.mInflater = LayoutInflater.from(context);
        this.taskExcessAmountDtls = task_Excess_Amount_Dtls;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // return a new ViewHolder that holds the view for each row
        View v2 = mInflater.inflate(R.layout.rate_task_excess_paymnt_list_row, parent, false);

        return new ViewHolder(v2);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TaskClosure.Task_Excess_Amount_Dtls result = taskExcessAmountDtls.get(position);
        try {
           // Numbering starts at 2: position 0 shows "2." and position 3 shows "5.".
           holder.txtSrno.setText(String.valueOf(position + 2 + "."));
            holder.txtDescription.setText(result.getExcess_Amount_Des());

            // As in the parent adapter, "Rs" is shown as "₹ " before the amount, and other symbols
            // are followed by a single space.
            String CurrencySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            if (CurrencySymbol.equals("Rs")) {
                holder.txtAmt.setText("₹ " + result.getExcess_Amount());
            } else {
                holder.txtAmt.setText(CurrencySymbol + " " + result.getExcess_Amount());

            }
        }
        catch (Exception ex)
        {
            // A failure while binding one row is swallowed, leaving that recycled row's remaining
            // fields as they were.
            String message = ex.getMessage();
        }


    }

    @Override
    public int getItemCount() {

        // The list passed to the constructor must be non-null; an empty list gives zero rows.
        return taskExcessAmountDtls.size();
    }

    public TaskClosure.Task_Excess_Amount_Dtls getItem(int position) {
        return taskExcessAmountDtls.get(position);
    }

    public List<TaskClosure.Task_Excess_Amount_Dtls> getData() {
        // Returns the list instance received by the constructor, not a copy.
        return taskExcessAmountDtls;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView txtSrno, txtDescription,txtAmt;

        ViewHolder(View itemView) {
            super(itemView);
            txtSrno = itemView.findViewById(R.id.txtSrno);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtAmt = itemView.findViewById(R.id.txtAmt);

        }
    }

}
