/*
 * Shows leave requests from many employees in a RecyclerView: each row carries the employee's name
 * with a highlighted [EMP id] tag, designation, leave type, reason, request timestamp, leave
 * period and a coloured status. Rows live in mLeaveList, which grows through add/addAll;
 * addLoadingFooter appends an empty placeholder that getItemViewType reports as LOADING while
 * isLoadingAdded is set, and removeLoadingFooter takes it off again. onBindViewHolder passes ITEM
 * rows to setTaskRowDetails. A tap on a row reads the user group from SharedPrefManager and either
 * opens the approve/reject fragment or the leave update dialog with the tapped leave.
 */
package com.galnoto.fieldweb.Adapter.LeaveManagementAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveApproveRejectFragmnt;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmpAdminLeaveListAdapter extends RecyclerView.Adapter<EmpAdminLeaveListAdapter.ViewHolder> {

    private static String TAG = EmpAdminLeaveListAdapter.class.getSimpleName();
    private Context mContext;

    private LayoutInflater mInflater;
    private List<QuotationListDTO.ResultData> mResultDataList;
    /**
     * Backing list for every row, including the empty placeholder appended by addLoadingFooter;
     * every add and remove method changes it and sends the matching RecyclerView notification.
     */
    private List<GetAllLeavesListDTO.LeaveDetails> mLeaveList;
    private RecyclerTouchListener mClickListener;
    /**
     * View types from getItemViewType: ITEM inflates the admin leave row layout, LOADING inflates
     * the progress layout.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while a loading footer is the last element of mLeaveList; getItemViewType needs it to
     * treat that last position as LOADING.
     */
    private boolean isLoadingAdded = false;

    // The passed list is not used; the adapter starts empty and is filled through add/addAll
    public EmpAdminLeaveListAdapter(Context context, List<GetAllLeavesListDTO.LeaveDetails> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mLeaveList = new ArrayList<>();
    }

    @Override
    public EmpAdminLeaveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                // LoadingVH runs the ViewHolder constructor, so the id lookups run against the
                // progress layout; any id it lacks leaves that field null, which is why
                // leavetypeDefaultBg is null-guarded.
                viewHolder = new LoadingVH(v2);
                break;

        }
        // LoadingVH extends ViewHolder, so the cast holds for both branches; an unknown viewType
        // leaves viewHolder null and null is returned.
        return (ViewHolder) viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.employee_leave_list_adapter_foradmin, parent, false);
        viewHolder = new EmpAdminLeaveListAdapter.ViewHolder(v1);
        return viewHolder;

    }

    // binds the data to the text views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The footer placeholder is a non-null empty LeaveDetails, so the view type, not the null
        // check, is what keeps it from being bound as a leave row.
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
     * Fills one row in separate try blocks, so a failure in one part, such as a malformed date,
     * stops only that part and the remaining views are still set.
     */
    private void setTaskRowDetails(ViewHolder holder,  GetAllLeavesListDTO.LeaveDetails result) {
        try {

            // Builds "first [last] [EMPid]", dropping a null last name together with its space;
            // first name A, last name B and user id 42 give "A B [EMP42]", and with no last name
            // "A [EMP42]".
            String EmpName = result.getFirstName()+(result.getLastName() != null ? " "+result.getLastName() : "")+" [EMP"+String.valueOf(result.getUserID())+"]";
            SpannableString ss = new SpannableString(EmpName);
            String stringHasColorWhole = result.getFirstName()+(result.getLastName() != null ? " "+result.getLastName() : "")+" [EMP"+String.valueOf(result.getUserID())+"]";
            // Finds the tag in the rebuilt text so only it is coloured: in "A B [EMP42]" it starts
            // at index 4 and is 7 characters long, so the span runs from 4 to 11.
            int indexOfWhole = stringHasColorWhole.indexOf("[EMP"+String.valueOf(result.getUserID())+"]");
            int lengthOfFlaggedWordWhole = ("[EMP"+String.valueOf(result.getUserID())+"]").length();
            int indexOfFlaggedWordEndWhole = indexOfWhole + lengthOfFlaggedWordWhole;


            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#535353")); // specify color here
            ss.setSpan(fcs, indexOfWhole, indexOfFlaggedWordEndWhole, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.empName.setText(ss);


            holder.empDesignation.setText(result.getUserDesignation());
            holder.leavetype.setText(result.getLeaveType());
            holder.leaveNotes.setText(result.getReasonOfLeave());

        } catch (Exception e) {
            e.getMessage();
        }

        try{
            // The created timestamp is split on "T": the date part goes from yyyy-MM-dd to
            // dd-MM-yyyy and the time part from HH:mm:ss to a 12-hour hh:mm with AM/PM marker; a
            // value with no "T" makes index 1 throw, the catch absorbs it and the request date is
            // not set.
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
            // Runs when either end is present, so the other one may reach DateUtils as null; both
            // are converted from yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy and joined with " - ".
            if (result.getLeaveStartDate() != null || result.getLeaveEndDate() != null) {
                String leavStartDt = DateUtils.convertDateFormat(result.getLeaveStartDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
                String leavEndDt = DateUtils.convertDateFormat(result.getLeaveEndDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
                holder.leaveSdate.setText(leavStartDt+" - "+leavEndDt);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try{
            // Status id 1 shows Pending in blue, 2 Approved in green, 3 Declined in red; any other
            // id leaves the text and colour as they were.
            if (result.getLeaveStatusId() == 1) {
                holder.leaveStatus.setText("Pending");
                holder.leaveStatus.setTextColor(Color.BLUE);
            } else if (result.getLeaveStatusId() == 2){
                holder.leaveStatus.setText("Approved");
                holder.leaveStatus.setTextColor(Color.GREEN);
            } else if (result.getLeaveStatusId() == 3){
                holder.leaveStatus.setText("Declined");
                holder.leaveStatus.setTextColor(Color.RED);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Resetting before the switch matters because holders are recycled: without it a row
        // rebound from type 1 to type 3 would keep the type-1 background.
        try{
            // Leave type ids 1, 2, 4 and 5 get a background. Id 3 and unknown ids get the
            // layout's original background.
            holder.leavetype.setBackground(holder.leavetypeDefaultBg);
            if (result.getLeaveTypeId() > 0) {
                switch (result.getLeaveTypeId()) {
                    case 1:
                        holder.leavetype.setBackground(mContext.getResources().getDrawable(R.drawable.onhold_background));

                        break;
                    case 2:
                        holder.leavetype.setBackground(mContext.getResources().getDrawable(R.drawable.fullday_background));
                        break;
                    case 4:
                        holder.leavetype.setBackground(mContext.getResources().getDrawable(R.drawable.casualday_background));
                        break;
                    case 5:
                        holder.leavetype.setBackground(mContext.getResources().getDrawable(R.drawable.ongoing_background));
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
        // The count includes the loading footer while one is present.
        return mLeaveList == null ? 0 : mLeaveList.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Only the last position can be LOADING, and only while isLoadingAdded is set; with 10
        // elements and a footer, position 9 is LOADING and 0 to 8 are ITEM.
        return (position == mLeaveList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView requestdate,leaveSdate, leavetype, empName, empDesignation, leaveStatus, leaveNotes, empId;
        /**
         * Background read from the freshly inflated layout before any binding, used to restore
         * rows whose leave type has no drawable of its own.
         */
        private Drawable leavetypeDefaultBg;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            requestdate = (TextView) itemView.findViewById(R.id.request_date);
            leaveSdate = (TextView) itemView.findViewById(R.id.leave_Sdate);
            leavetype = (TextView) itemView.findViewById(R.id.leave_type);
            leavetypeDefaultBg = leavetype != null ? leavetype.getBackground() : null;
            leaveStatus = (TextView) itemView.findViewById(R.id.leaveStatus);
            leaveNotes = (TextView) itemView.findViewById(R.id.leave_notes);
            empName = (TextView) itemView.findViewById(R.id.empName);
            empDesignation = (TextView) itemView.findViewById(R.id.empDesignation);

        }

        @Override
        public void onClick(View view) {
            try {
                // User groups 1, 7, 4 and 3 open the approve/reject screen, group 2 opens the
                // leave update dialog, and any other group gets no action.
                if (SharedPrefManager.getInstance(mContext).getUserGroupId() == 1 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                    || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4 || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3) {
                    // mContext must be an AppCompatActivity to reach its fragment manager;
                    // otherwise the cast throws and the catch ends the click.
                    AppCompatActivity activity = (AppCompatActivity) mContext;
                    LeaveApproveRejectFragmnt leaveApprovReject = new LeaveApproveRejectFragmnt();
                    Bundle bundle = new Bundle();
                    // getAdapterPosition gives the row's current index, and the leave at that
                    // index is passed as Serializable under LEAVE_REQ_DETAILS.
                    bundle.putSerializable("LEAVE_REQ_DETAILS", (Serializable) mLeaveList.get(getAdapterPosition()));
                    leaveApprovReject.setArguments(bundle);
                    // replace swaps the content of home_fragment_container, and addToBackStack
                    // lets Back return to this list.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, leaveApprovReject).addToBackStack(null).commit();
                } else if (SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
                    AppCompatActivity activity = (AppCompatActivity) mContext;
                    // The dialog comes from getInstance and is handed the leave under
                    // LEAVE_UPDATE_DETAILS together with the context and the activity.
                    AddUpdateServiceDialog leaveTypeDialog = AddUpdateServiceDialog.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LEAVE_UPDATE_DETAILS", (Serializable) mLeaveList.get(getAdapterPosition()));
                    leaveTypeDialog.updateLeaveDialog(bundle,mContext,activity);
                }
            } catch (Exception e) {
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
        // Returns the backing list itself, so changes made through it send no adapter
        // notifications.
        return mLeaveList;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void add(GetAllLeavesListDTO.LeaveDetails mc) {
        mLeaveList.add(mc);
        // Notifies the insertion at the new last index so only that row is added and animated.
        notifyItemInserted(mLeaveList.size() - 1);
    }

    public void addAll(List<GetAllLeavesListDTO.LeaveDetails> mcList) {
        // Each item goes through add, so one insert notification is sent per item.
        for (GetAllLeavesListDTO.LeaveDetails mc : mcList) {
            add(mc);
        }
    }

    public void addLoadingFooter() {
        // The flag is set before the placeholder is added so that, when the insert is processed,
        // getItemViewType already reports the last position as LOADING.
        isLoadingAdded = true;
        add(new GetAllLeavesListDTO.LeaveDetails());
    }

    /**
     * Clears the flag and removes whatever element is last, which is the footer only when
     * addLoadingFooter ran before; the position check skips an empty list.
     */
    public void removeLoadingFooter() {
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
        // Looks up the first element equal to item by equals; when indexOf returns -1 nothing is
        // removed or notified.
        int position = mLeaveList.indexOf(item);
        if (position > -1) {
            mLeaveList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void restoreItem(GetAllLeavesListDTO.LeaveDetails item, int position) {
        // position may range from 0 to size; any other value makes add throw.
        mLeaveList.add(position, item);
        notifyItemInserted(position);
    }
    /**
     * Holder for the LOADING type; it adds nothing to ViewHolder, so it shares its constructor and
     * click handling.
     */
    protected class LoadingVH extends ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
