/*
 * Lists a task's excess amounts, one row per TaskClosure.Task_Excess_Amount_Dtls entry, each
 * showing a serial number, a description and an amount prefixed by the stored currency symbol.
 * Every row also holds a nested vertical RecyclerView, which onBindViewHolder gives a layout
 * manager. The row count is the size of the list passed to the constructor, which the adapter
 * keeps by reference, so that list must be non-null.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class RateAmtTaskParentAdapter extends RecyclerView.Adapter<RateAmtTaskParentAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    List<TaskClosure.Task_Excess_Amount_Dtls> taskExcessAmountDtls;
    private String mTaskName = "";
    private int mEarningAmt = 0;
    List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> tempChild = new ArrayList<>();
    Context mContext;
    RateTaskPaymntDetailsChildAdapter rateTaskPaymntDetailsChildAdapter;


    public RateAmtTaskParentAdapter(Context context, String TaskName, int EarningAmt, List<TaskClosure.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
        this.mInflater = LayoutInflater.from(context);
        this.taskExcessAmountDtls = task_Excess_Amount_Dtls;
        this.mTaskName = TaskName;
        this.mEarningAmt = EarningAmt;
        this.mContext = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v2 = mInflater.inflate(R.layout.rate_amt_task_parent_row, parent, false);

        return new ViewHolder(v2);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TaskClosure.Task_Excess_Amount_Dtls result = taskExcessAmountDtls.get(position);

        // A new LinearLayoutManager is made on each bind because a layout manager can be attached
        // to only one RecyclerView at a time, and holders are recycled across positions.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        holder.rate_amt_paymntdetails.setLayoutManager(linearLayoutManager);

        // setHasFixedSize tells the nested list its own size does not depend on its contents, so
        // changes to its adapter do not force a relayout of the list itself.
        holder.rate_amt_paymntdetails.setHasFixedSize(true);
        try {

            // Numbering starts at 1: position 0 shows "1." and position 4 shows "5.".
            holder.txtSrno.setText(String.valueOf(position + 1 + "."));
            holder.txtDescription.setText(result.getExcess_Amount_Des());

            // "Rs" becomes the rupee sign, so an amount of 250 reads "₹ 250"; any other symbol is
            // shown as stored, followed by a space.
            String CurrencySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
            if (CurrencySymbol.equals("Rs")) {
                holder.txtAmt.setText("" + "₹ " + String.valueOf(result.getExcess_Amount()));
            } else {
                holder.txtAmt.setText(CurrencySymbol + " " + String.valueOf(result.getExcess_Amount()));

            }
        }
            catch (Exception ex)
        {
            // Any failure while filling the texts, such as a null symbol from preferences, is
            // swallowed, and the row keeps whatever was set before the failure.
            String message = ex.getMessage();
        }

    }

    @Override
    public int getItemCount() {

        // An empty list gives zero rows.
        return taskExcessAmountDtls.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSrno, txtDescription, txtAmt;
        private RecyclerView rate_amt_paymntdetails;

        ViewHolder(View itemView) {
            super(itemView);
            txtSrno = itemView.findViewById(R.id.txtSrno);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtAmt = itemView.findViewById(R.id.txtAmt);
            rate_amt_paymntdetails = itemView.findViewById(R.id.rate_amt_paymntdetails);

        }
    }

}
