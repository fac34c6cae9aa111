/*
 * Shows a user's leave requests in a RecyclerView, each row giving the leave type, reason, request
 * timestamp, leave period and a status label whose text and background follow the status.
 * mLeaveList holds the rows; add/addAll append them, and addLoadingFooter and removeLoadingFooter
 * append and remove an empty placeholder that getItemViewType reports as LOADING while
 * isLoadingAdded is set. onBindViewHolder hands ITEM rows to setTaskRowDetails, which sets each
 * view in its own try block. A tap reads the user group from SharedPrefManager, and groups 2, 3
 * and 4 open the leave update dialog with the tapped leave.
 */
package com.galnoto.fieldweb.Adapter.LeaveManagementAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.QuotationListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmployeePersonalLeaveListAdapter extends RecyclerView.Adapter<EmployeePersonalLeaveListAdapter.ViewHolder> {

    private static String TAG = EmployeePersonalLeaveListAdapter.class.getSimpleName();
    private Context mContext;

    private LayoutInflater mInflater;
    private List<QuotationListDTO.ResultData> mResultDataList;
    /**
     * Backing list for all rows, including the loading placeholder; every mutator keeps it in step
     * with a RecyclerView notification.
     */
    private List<GetAllLeavesListDTO.LeaveDetails> mLeaveList;
    private RecyclerTouchListener mClickListener;
    /**
     * View type constants: ITEM uses the personal leave row layout, LOADING the progress layout.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Set while the last element of mLeaveList is the loading placeholder; getItemViewType depends
     * on it.
     */
    private boolean isLoadingAdded = false;

    // The passed list is not used; the adapter starts empty and is filled through add/addAll
    public EmployeePersonalLeaveListAdapter(Context context, List<GetAllLeavesListDTO.LeaveDetails> data,RecyclerTouchListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mLeaveList = new ArrayList<>();
        // The listener is only stored in mClickListener; row taps are handled by
        // ViewHolder.onClick.
        this.mClickListener = listener;
    }

    @Override
    public EmployeePersonalLeaveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                // LoadingVH goes through the ViewHolder constructor, so ids missing from the
                // progress layout leave their fields null; leavetypeDefaultColors is guarded for
                // this.
                viewHolder = new LoadingVH(v2);
                break;

        }
        // Both holder kinds are ViewHolder instances, so the cast holds; an unknown viewType
        // returns null.
        return (ViewHolder) viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.employee_leave_list_adapter, parent, false);
        viewHolder = new EmployeePersonalLeaveListAdapter.ViewHolder(v1);
        return viewHolder;

    }

    // binds the data to the text views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The placeholder is a non-null empty LeaveDetails, so only the LOADING view type keeps it
        // from being bound as a leave.
        GetAllLeavesListDTO.LeaveDetails result = mLeaveList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                if (result != null) {
                    setTaskRowDetails(holder,result);
                }
                break;
            case LOADING:
                //Do Nothing
                break;

            default:
                break;
        }
    }

    /**
     * Each part sits in its own try block so a failure in one, such as a date without "T", leaves
     * the others to be set.
     */
    private void setTaskRowDetails(ViewHolder holder,  GetAllLeavesListDTO.LeaveDetails result) {
        try{
            // Either a "Rejected" name or id 3 displays as "Declined". Any other status name is
            // shown as received.
            if ("Rejected".equalsIgnoreCase(result.getLeaveStatusName())
                    || result.getLeaveStatusId() == 3) {
                holder.leavestatus.setText("Declined");
            } else holder.leavestatus.setText(result.getLeaveStatusName());
            holder.leavetype.setText(result.getLeaveType());
            holder.leaveNotes.setText(result.getReasonOfLeave());
        } catch (Exception e) {
            e.getMessage();
        }

        try{
            // The date part before "T" goes from yyyy-MM-dd to dd-MM-yyyy and the time part after
            // it from HH:mm:ss to 12-hour hh:mm with AM/PM; without a "T", index 1 throws, the
            // catch absorbs it and the request date stays unset.
            if (result.getLeaveCreatedDate() != null) {
                String leavDtTime = result.getLeaveCreatedDate();
                String leavDt = leavDtTime.split("T")[0];
                String leavTime = leavDtTime.split("T")[1];
                String leavDtConvert = DateUtils.convertDateFormat(leavDt,"yyyy-MM-dd","dd-MM-yyyy");
                String leavTimeConvert = DateUtils.timeFormatConversion(leavTime,"HH:mm:ss","hh:mm aa");
                holder.requestdate.setText(leavDtConvert+"  "+leavTimeConvert);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try{
            // Either end being present is enough, so the other may reach DateUtils as null; both
            // go from yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy joined by " - ".
            if (result.getLeaveStartDate() != null || result.getLeaveEndDate() != null) {
                String leavStartDt = DateUtils.convertDateFormat(result.getLeaveStartDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
                String leavEndDt = DateUtils.convertDateFormat(result.getLeaveEndDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
                holder.leavedate.setText(leavStartDt+" - "+leavEndDt);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try{
            if (result.getLeaveStatusName() != null) {
                // The switch matches names exactly and case-sensitively, unlike the text check
                // above: "rejected" in lower case shows Declined but gets no declined background,
                // and any other name keeps the background the view already had.
                switch (result.getLeaveStatusName()) {
                    case "Pending":
                        holder.leavestatus.setBackground(mContext.getResources().getDrawable(R.drawable.ongoing_background));
                        break;
                    case "Approved":
                        holder.leavestatus.setBackground(mContext.getResources().getDrawable(R.drawable.fullday_background));
                        break;
                    case "Rejected":
                        holder.leavestatus.setBackground(mContext.getResources().getDrawable(R.drawable.declined_background));
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try{
            // mContext must be an AppCompatActivity; if the cast fails, the catch skips both the
            // colour reset and the type colour.
            AppCompatActivity activity = (AppCompatActivity) mContext;
            // Ids 1, 2, 4 and 5 get a text colour. Others get the layout's original colour.
            holder.leavetype.setTextColor(holder.leavetypeDefaultColors);
            if (result.getLeaveTypeId() > 0) {
                switch (result.getLeaveTypeId()) {
                    case 1:
                        holder.leavetype.setTextColor(activity.getResources().getColor(R.color.black));
                        break;
                    case 2:
                        holder.leavetype.setTextColor(activity.getResources().getColor(R.color.green_500));
                        break;
                    case 4:
                        holder.leavetype.setTextColor(activity.getResources().getColor(R.color.blue));
                        break;
                    case 5:
                        holder.leavetype.setTextColor(activity.getResources().getColor(R.color.orange));
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    // total number of rows
    @Override
    public int getItemCount() {
        // The count includes the loading placeholder while it is present.
        return mLeaveList == null ? 0 : mLeaveList.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Only the last position can be LOADING, and only while isLoadingAdded holds; with 5
        // elements and a footer, position 4 is LOADING and 0 to 3 are ITEM.
        return (position == mLeaveList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView leavestatus,requestdate,leavedate, leavetype, leaveNotes;
        /**
         * Text colours read from the inflated layout before any binding, used to restore rows
         * whose type id has no colour of its own.
         */
        private ColorStateList leavetypeDefaultColors;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
            leavestatus = (TextView) itemView.findViewById(R.id.leave_status);
            requestdate = (TextView) itemView.findViewById(R.id.request_date);
            leavedate = (TextView) itemView.findViewById(R.id.leave_date);
            leavetype = (TextView) itemView.findViewById(R.id.leave_type);
            leavetypeDefaultColors = leavetype != null ? leavetype.getTextColors() : null;
            leaveNotes = (TextView) itemView.findViewById(R.id.leave_notes);
        }

        @Override
        public void onClick(View view) {
            try{
                // User groups 4, 3 and 2 do not satisfy this test and go to the else branch below.
                if (SharedPrefManager.getInstance(mContext).getUserGroupId() != 4 && SharedPrefManager.getInstance(mContext).getUserGroupId() != 3
                     && SharedPrefManager.getInstance(mContext).getUserGroupId() != 2) {
                    if (SharedPrefManager.getInstance(mContext).getUserGroupId() == 4 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
                        AppCompatActivity activity = (AppCompatActivity) mContext;
                        if (mLeaveList.get(getAdapterPosition()).getLeaveStatusId() == 3 || mLeaveList.get(getAdapterPosition()).getLeaveStatusName().equalsIgnoreCase("Rejected")
                                || mLeaveList.get(getAdapterPosition()).getLeaveStatusId() == 2 || mLeaveList.get(getAdapterPosition()).getLeaveStatusName().equalsIgnoreCase("Approved")) {
                            CommonFunction.showFailureMsg("You can't Edit Approved OR Declined Leave!",activity);

                        }
                    }
                } else {
                    // Reached for user groups 4, 3 and 2: the leave at the current adapter
                    // position is passed as Serializable under LEAVE_UPDATE_DETAILS to the update
                    // dialog, along with the context and the activity.
                    AppCompatActivity activity = (AppCompatActivity) mContext;
                    AddUpdateServiceDialog leaveTypeDialog = AddUpdateServiceDialog.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LEAVE_UPDATE_DETAILS", (Serializable) mLeaveList.get(getAdapterPosition()));
                    leaveTypeDialog.updateLeaveDialog(bundle,mContext,activity);
                }
            }catch (Exception e){
                e.getMessage();
            }

        }
    }
    // convenience method for getting data at click position
    public GetAllLeavesListDTO.LeaveDetails getItem(int id) {
        // Throws IndexOutOfBoundsException for an id outside 0 to size-1.
        return mLeaveList.get(id);
    }
    public List<GetAllLeavesListDTO.LeaveDetails> getData() {
        // Returns the backing list itself; changes made through it send no adapter notifications.
        return mLeaveList;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void add(GetAllLeavesListDTO.LeaveDetails mc) {
        mLeaveList.add(mc);
        // Notifies the new last index so only that row is inserted and animated.
        notifyItemInserted(mLeaveList.size() - 1);
    }

    public void addAll(List<GetAllLeavesListDTO.LeaveDetails> mcList) {
        // Each item goes through add, giving one insert notification per item.
        for (GetAllLeavesListDTO.LeaveDetails mc : mcList) {
            add(mc);
        }
    }

    public void addLoadingFooter() {
        // The flag is set before the add so that the new last position already reads as LOADING
        // when the insert is processed.
        isLoadingAdded = true;
        add(new GetAllLeavesListDTO.LeaveDetails());
    }

    public void removeLoadingFooter() {
        // Clears the flag and removes the last element, which is the footer only if
        // addLoadingFooter ran before; an empty list is skipped by the position check.
        isLoadingAdded = false;

        int position = mLeaveList.size() - 1;

        if (position >= 0 && getItem(position) != null) {
            mLeaveList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(int position) {
        // position must be within 0 to size-1, otherwise remove throws.
        mLeaveList.remove(position);
        notifyItemRemoved(position);
        //notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
    }
    public void remove(TasksList.ResultData item) {
        // Matches by equals; a result of -1 means nothing is removed or notified.
        int position = mLeaveList.indexOf(item);
        if (position > -1) {
            mLeaveList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void restoreItem(GetAllLeavesListDTO.LeaveDetails item, int position) {
        // position may be 0 to size; other values make add throw.
        mLeaveList.add(position, item);
        notifyItemInserted(position);
    }
    /**
     * Holder for LOADING rows; it adds nothing to ViewHolder and so inherits its constructor and
     * click handling.
     */
    protected class LoadingVH extends ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
