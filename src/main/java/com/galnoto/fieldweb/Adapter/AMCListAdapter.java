/*
 * Shows AMC records as RecyclerView rows built from amc_list_item: each row gets a 12-hour service
 * time, a day-first date, counts and names, an optional task block and a status background picked
 * by type name. Two list fields start as the same list; the filter searches the second by AMC or
 * customer name and swaps the first, displayed list for the matches. getItem, getData, removeItem,
 * restoreItem, getItemCount and click positions all use the displayed list, so after a filter they
 * refer to filtered rows.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.AMC.AMCList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;

import java.util.ArrayList;
import java.util.List;

public class AMCListAdapter extends RecyclerView.Adapter<AMCListAdapter.ViewHolder> implements Filterable {
    private LayoutInflater mInflater;
    /**
     * The list currently displayed; publishResults replaces it with each filter result.
     */
    private List<AMCList.ResultData> mAMCList;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    /**
     * Source list for filtering; it is not reassigned anywhere in this adapter.
     */
    private List<AMCList.ResultData> mResultDataList;

    public AMCListAdapter(Context context, List<AMCList.ResultData> data, RecyclerTouchListener listener) {
        mInflater = LayoutInflater.from(context);
        this.mAMCList = data;
        this.mContext = context;
        this.mClickListener = listener;
        // Both fields hold the same list object, so until a filter swaps mAMCList, removeItem and
        // restoreItem change the filter source too.
        mResultDataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.amc_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AMCList.ResultData resultData = mAMCList.get(position);
        // Converts 24-hour time to 12-hour, e.g. "14:05:00" becomes "02:05 PM"; a null result
        // leaves the view's current text unchanged.
        String time = DateUtils.timeFormatConversion(resultData.getActivationTime(),"HH:mm:ss","hh:mm aa");
        if(time != null) {
            viewHolder.serviceTime.setText(time);
        }
        // Turns an ISO-style timestamp into day-month-year; as with time, a null result skips
        // setText.
        String serviceDate = DateUtils.convertDateFormat(resultData.getAMCServiceDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
        FWLogger.logInfo("AMC", " "+serviceDate);

        if(serviceDate != null) {
            viewHolder.serviceDate.setText(serviceDate);
        }
        viewHolder.AMCName.setText(resultData.getAMCName());
        viewHolder.customerName.setText(resultData.getCustomerName());
        // Appending "" passes a String, because TextView.setText(int) would treat the number as a
        // resource id.
        viewHolder.noOfService.setText(resultData.getServiceNo()+"");
        viewHolder.serviceType.setText(resultData.getServiceOccuranceType());
        viewHolder.totalServices.setText(resultData.getTotalServices()+"");

        // The task block is shown only when task details exist; otherwise it is removed from
        // layout with GONE.
        if(resultData.getTaskDetails() != null) {
            viewHolder.linearTaskDetails.setVisibility(View.VISIBLE);

            if(resultData.getTaskDetails().getTechnicianName() != null) {
                viewHolder.technicianName.setText(resultData.getTaskDetails().getTechnicianName());
            } else {
                viewHolder.technicianName.setText("");
            }

            // A task id of 0 counts as no id, and the text is cleared.
            if(resultData.getTaskDetails().getTaskId() != 0) {
                viewHolder.taskId.setText(resultData.getTaskDetails().getTaskId()+"");
            } else {
                viewHolder.taskId.setText("");
            }
        } else {
            viewHolder.linearTaskDetails.setVisibility(View.GONE);
        }

        // Switching on a null String throws, hence the guard; a name matching none of the four
        // cases keeps whatever background the view already has.
        if(resultData.getAMCTypeName() != null) {

            switch (resultData.getAMCTypeName()) {
                case "Renewal":
                    viewHolder.amcType.setBackgroundResource(R.drawable.amc_status_renewal);
                    break;
                case "Upcomming":
                    viewHolder.amcType.setBackgroundResource(R.drawable.amc_status_upcoming);
                    break;
                case "Expired":
                    viewHolder.amcType.setBackgroundResource(R.drawable.amc_status_expired);
                    break;
                case "Completed":
                    viewHolder.amcType.setBackgroundResource(R.drawable.amc_status_completed);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAMCList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView serviceTime,AMCName,customerName,noOfService,amcType,serviceDate,serviceType,totalServices,technicianName,taskId;
        private LinearLayout linearTaskDetails;
        ViewHolder(View itemView) {
            super(itemView);

            serviceTime = itemView.findViewById(R.id.textView_service_time);
            AMCName = itemView.findViewById(R.id.textView_amc_name);
            customerName = itemView.findViewById(R.id.textView_customer_name);
            noOfService = itemView.findViewById(R.id.textView_no_of_service);
            amcType = itemView.findViewById(R.id.textView_amc_type);
            serviceDate = itemView.findViewById(R.id.textView_service_date);
            serviceType = itemView.findViewById(R.id.textView_service_type);
            totalServices = itemView.findViewById(R.id.textView_total_services);
            technicianName = itemView.findViewById(R.id.textView_tech_name);
            taskId = itemView.findViewById(R.id.textView_task_id);

            linearTaskDetails = itemView.findViewById(R.id.linear_task_details);

            // The listener receives the row's position within the displayed list, which differs
            // from the full list once filtered.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }

    // convenience method for getting data at click position
    public AMCList.ResultData getItem(int id) {
        // Indexes the displayed list, so after filtering the same index can return a different
        // record than before.
        return mAMCList.get(id);
    }

    public List<AMCList.ResultData> getData() {
        return mAMCList;
    }


    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the UI thread; an empty query returns the whole source
                // list.
                String charString = charSequence.toString();
                List<AMCList.ResultData> matchedList;
                if (charString.isEmpty()) {
                    matchedList = mResultDataList;
                } else {
                    List<AMCList.ResultData> filteredList = new ArrayList<>();
                    for (AMCList.ResultData row : mResultDataList) {
                        // Case-insensitive substring match on either name, e.g. query "pump"
                        // matches AMC name "Annual Pump Care".
                        if (row.getAMCName().toLowerCase().contains(charString.toLowerCase()) || row.getCustomerName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    matchedList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matchedList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; replaces the displayed list and redraws every row.
                mAMCList = (ArrayList<AMCList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void removeItem(int position) {
        // Removes from the displayed list and notifies that single position so RecyclerView can
        // animate it.
        mAMCList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(AMCList.ResultData item, int position) {
        // Reinserts at the given position, which must be between 0 and the current size, and
        // notifies that insertion.
        mAMCList.add(position, item);
        notifyItemInserted(position);
    }

}
