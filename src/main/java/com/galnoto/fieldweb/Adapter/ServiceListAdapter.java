/*
 * Shows the service visits of an AMC contract in a RecyclerView, one row per task. Each row has a
 * 1-based service number, the technician, the date part of the task timestamp, the time and a
 * status label. The list passed to the constructor is kept as is and bound directly. removeItem
 * and restoreItem edit that list in place and send per-position notifications, so callers holding
 * the same list see each change.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.Constant;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    protected final String TAG = ServiceListAdapter.class.getSimpleName();

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Same list object the caller passed in, not a copy; removeItem and restoreItem mutate it
     * directly.
     */
    private List<AMCDetails.TaskDetails> mTaskList;

    // data is passed into the constructor
    public ServiceListAdapter(List<AMCDetails.TaskDetails> mItemsList, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mTaskList = mItemsList;
        this.mContext = mContext;
    }

    // inflates the row layout from xml when needed
    @Override
    public ServiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.service_details_custom, parent, false);
        return new ServiceListAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ServiceListAdapter.ViewHolder holder, final int position) {
        AMCDetails.TaskDetails taskDetail = mTaskList.get(position);

        // The number comes from the adapter position, not from the task, so the third row reads as
        // the service string followed by 3. After a removal, rows are renumbered only when they
        // are rebound.
        holder.textViewServiceNo.setText(mContext.getResources().getString(R.string.service) + " " + (position + 1));
        holder.textViewTechName.setText(taskDetail.getTechnicianName());
        // Keeps only the text before the first "T", so a combined date-time value shows just its
        // date part; a value with no "T" is shown whole.
        holder.textViewDate.setText(taskDetail.getTaskDate().split("T")[0]);
        holder.textViewTime.setText(taskDetail.getTaskTime());

        // Status codes 1 to 4 map to enum constant names, for example 2 shows "Rejected"; any
        // other code leaves the label empty.
        String status = "";
        switch (taskDetail.getTaskStatus()) {
            case 1: {
                status =  Constant.TaskCategories.Completed.name();
                break;
            }
            case 2: {
                status = Constant.TaskCategories.Rejected.name();
                break;
            }
            case 3: {
                status = Constant.TaskCategories.Ongoing.name();
                break;
            }
            case 4: {
                status = Constant.TaskCategories.InActive.name();
                break;
            }
        }
        holder.textViewStatus.setText(status);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mTaskList.size();
    }

    /**
     * Position indexes the same list that is bound to the rows.
     */
    public AMCDetails.TaskDetails getItem(int position) {
        return mTaskList.get(position);
    }

    public List<AMCDetails.TaskDetails> getData() {
        return mTaskList;
    }

    /**
     * Position must be within the list, since List.remove(int) throws otherwise; later items shift
     * up by one.
     */
    public void removeItem(int position) {
        mTaskList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Position may range from 0 to the current size; together with removeItem this allows an undo
     * of a removal at the same index.
     */
    public void restoreItem(AMCDetails.TaskDetails item, int position) {
        mTaskList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * View references are looked up once per holder and reused each time the row is rebound.
         */
        TextView textViewServiceNo;
        TextView textViewTechName;
        TextView textViewDate;
        TextView textViewTime;
        TextView textViewStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewServiceNo = itemView.findViewById(R.id.textView_service_no);
            textViewTechName = itemView.findViewById(R.id.textView_tech_name);
            textViewDate = itemView.findViewById(R.id.textView_date);
            textViewTime = itemView.findViewById(R.id.textView_time);
            textViewStatus = itemView.findViewById(R.id.textView_status);
        }

    }

}
