/*
 * Feeds a RecyclerView of task rows from the list given to the constructor, with an optional
 * loading footer at the end for paged loading. addLoadingFooter appends an empty placeholder and
 * sets a flag, so getItemViewType reports the last position as LOADING; removeLoadingFooter clears
 * the flag and drops that last entry. onCreateViewHolder picks the row or progress layout by that
 * type. onBindViewHolder fills only ITEM rows, through setTaskRowDetails, which styles each row
 * from the task's status, the saved user group and today's date. Clicks on a row, its call icon or
 * its reassign control all go to the one RecyclerTouchListener given to setClickListener, together
 * with the adapter position.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class TechTaskRouteMapAdapter extends RecyclerView.Adapter<TechTaskRouteMapAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    private List<TasksList.ResultData> mTasksList;
    /**
     * Log tag for the today's-date message written while binding rows.
     */
    private static String TAG = TechTaskRouteMapAdapter.class.getSimpleName();
    private double distance;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder switches on their literal
     * values 0 and 1.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True between addLoadingFooter and removeLoadingFooter. While it is set, the last list entry
     * is the empty placeholder, not a real task.
     */
    private boolean isLoadingAdded = false;

    /**
     * The list is kept as given, not copied, so add, addAll, remove, removeItem and restoreItem
     * also change the caller's list.
     */
    public TechTaskRouteMapAdapter(@NonNull Context context, List<TasksList.ResultData> mTasksList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mTasksList = mTasksList;

    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;
        // Setting LayoutResourses of Task Item
        LayoutInflater layoutInflaterT = LayoutInflater.from(parent.getContext());
        // The cases 0 and 1 match ITEM and LOADING, the only two values getItemViewType returns.
        switch (viewType) {
            case 0:
                viewHolder = getViewHolder(parent, layoutInflaterT);
                break;
            case 1:
                View viewLoadingProgress = layoutInflaterT.inflate(R.layout.task_list_progress, parent, false);
                viewHolder = new LoadingVH(viewLoadingProgress);
                break;
        }
        return viewHolder;

    }

    @NonNull
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflaterT) {
        View v1 = inflaterT.inflate(R.layout.tech_task_route_map_row, parent, false);
        // Return a new holder instance
        ViewHolder viewHolderT = new ViewHolder(v1);
        return viewHolderT;
    }

    /**
     * The footer holder runs ViewHolder's constructor on the progress layout, so lookups for ids
     * that layout lacks come back null; the null checks there for the call icon and reassign
     * control allow that. Tapping the footer still reaches the click listener with the footer's
     * position.
     */
    protected class LoadingVH extends ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The entry is fetched before the type check. For the footer row it is the empty
        // placeholder and is ignored, because only ITEM rows are filled.
        final TasksList.ResultData result = mTasksList.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                if (result != null) {
                    setTaskRowDetails(holder, result);
                }
                break;
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mTasksList == null ? 0 : mTasksList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set. With 10 tasks
        // and a footer the list size is 11, so position 10 is LOADING and positions 0 to 9 are
        // ITEM.
        return (position == mTasksList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTaskName, mFSRName, mTextViewID, mTaskAddress, mTechName, mTextViewPaymentMode;
        private TextView mTextViewTaskDate, mTextViewType, mTxtTaskNumber, mTextViewTaskStatus;
        private ImageView mimageView_download;
        private CardView mCardViewTask;
        private TextView mTextViewReassign;
        private TextView mTextViewTaskTag;

        ViewHolder(View itemView) {
            super(itemView);
            // A tap anywhere on the row goes to onClick below. The listener gets the clicked view,
            // so it can tell a row tap from a tap on the call icon or the reassign control.
            itemView.setOnClickListener(this);
            // The call icon reaches the same listener, which dials the row's customer.
            View callView = itemView.findViewById(R.id.imageView_call);
            if (callView != null) {
                callView.setOnClickListener(this);
            }
            mTaskName = itemView.findViewById(R.id.task_name);
            mFSRName = itemView.findViewById(R.id.fsr_name);
            mTextViewID = itemView.findViewById(R.id.task_id);
            mTaskAddress = itemView.findViewById(R.id.task_address);
            mTechName = itemView.findViewById(R.id.task_tech_name);
            mTextViewReassign = itemView.findViewById(R.id.textView_reassign_from_list);
            mTextViewTaskStatus = itemView.findViewById(R.id.task_status_text);
            mTextViewTaskDate = itemView.findViewById(R.id.task_date);
            mTextViewType = itemView.findViewById(R.id.textView_type);
            mTextViewTaskTag = itemView.findViewById(R.id.taskTag);
            mTextViewPaymentMode = itemView.findViewById(R.id.textView_payment_mode);
            mCardViewTask = itemView.findViewById(R.id.task_card_view);
            mimageView_download = itemView.findViewById(R.id.imageView_download);
            // Wired only when the layout has this view. It reports its own view rather than the
            // row, so the listener can treat reassign taps apart from row taps.
            if (mTextViewReassign != null) {
                mTextViewReassign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        mClickListener.onClick(clickedView, getAdapterPosition());
                    }
                });
            }


        }

        @Override
        public void onClick(View view) {
            mClickListener.onClick(view, getAdapterPosition());
        }
    }


    // convenience method for getting data at click position
    public TasksList.ResultData getItem(int id) {
        // id is a list position, and it counts the footer placeholder while one is present.
        return mTasksList.get(id);
    }


    /**
     * Returns the live list, so changes made through it bypass the adapter's notify calls.
     */
    public List<TasksList.ResultData> getData() {
        return mTasksList;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // Add a RecyclerView item containing a specified Data object
    public void add(TasksList.ResultData mc) {
        // Appends and notifies the new last index. If a footer is present, the new task lands
        // after it.
        mTasksList.add(mc);
        notifyItemInserted(mTasksList.size() - 1);
    }

    public void addAll(List<TasksList.ResultData> mcList) {
        // Each item is appended and notified on its own. Call removeLoadingFooter first, or the
        // footer stays in the middle of the page.
        for (TasksList.ResultData mc : mcList) {
            add(mc);
        }
    }

    /**
     * The placeholder has no data. It only gives the footer row a slot at the end of the list, so
     * it must be added after the current page of tasks.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new TasksList.ResultData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Works on the last entry, which is where addLoadingFooter put the placeholder. An empty
        // list gives -1 and nothing is removed.
        int position = mTasksList.size() - 1;

        if (position >= 0 && getItem(position) != null) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    // Remove the RecyclerView item at the given position
    public void removeItem(int position) {
        // position must lie between 0 and size minus 1.
        mTasksList.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(TasksList.ResultData item) {
        // indexOf matches by equals, so only the first equal task is removed. A task not in the
        // list gives -1 and nothing changes.
        int position = mTasksList.indexOf(item);
        if (position > -1) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    // Add a RecyclerView item containing a specified Data object
    public void restoreItem(TasksList.ResultData item, int position) {
        // position may range from 0 to the current size inclusive; a position equal to the size
        // appends.
        mTasksList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Sets the plain text fields first, then the status styling, then the edit control. The edit
     * step runs last and can replace the icon that the status switch chose.
     */
    private void setTaskRowDetails(@NonNull ViewHolder holder, final TasksList.ResultData mTasks) {
        holder.mTaskAddress.setText(mTasks.getFullAddress());
        holder.mTaskName.setText(mTasks.getName());
        final String countrySymbol =
                SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        // A wage of zero blanks the field. The saved symbol "Rs" is shown as the rupee sign; any
        // other symbol is shown as stored, so "$" gives "$ " followed by the wage.
        if (mTasks.getWagesPerHours() == 0) {
            holder.mTextViewPaymentMode.setText("");
        } else {
            if (countrySymbol.equals("Rs")) {
                holder.mTextViewPaymentMode.setText(String.valueOf("₹ " + mTasks.getWagesPerHours()));
            } else {
                holder.mTextViewPaymentMode.setText(String.valueOf(countrySymbol + " " + mTasks.getWagesPerHours()));
            }
        }
        // The newer task id is shown when present; otherwise the numeric id is shown. Either way
        // it is wrapped in brackets.
        if (mTasks.getNewTaskId() != null) {
            holder.mTextViewID.setText("[" + mTasks.getNewTaskId() + "]");
        } else {
            holder.mTextViewID.setText("[" + mTasks.getId() + "]");
        }
        // Owner, or group id 1, 7, 3 or 4, sees the assignee in this slot. Every other user sees
        // the customer name.
        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
            holder.mTechName.setText(mTasks.getAssignedTo());
        } else {
            holder.mTechName.setText(mTasks.getCustomerName());
        }
        holder.mTextViewTaskStatus.setText(mTasks.getTaskStatus());

        // This type text stays only for statuses the switch below does not match. InActive,
        // Completed, Rejected, Ongoing and OnHold replace it with their own label and background.
        holder.mTextViewType.setText(mTasks.getTaskType());
        if (holder.mFSRName !=null) {
            // An FSR name of "NA" hides the view; any other value, including null, is shown.
            if ("NA".equals(mTasks.getFSRName())) {
                holder.mFSRName.setVisibility(View.GONE);
            } else {
                holder.mFSRName.setVisibility(View.VISIBLE);
                holder.mFSRName.setText(mTasks.getFSRName());
            }
        }else {
            holder.mFSRName.setVisibility(View.GONE);
        }

        // Download icon stays visible only for tasks in state 3 with closure status set
        if (!(mTasks.getTaskState() == 3 && mTasks.isTaskClosureStatus())) {
            holder.mimageView_download.setVisibility(View.GONE);
        } else {
            holder.mimageView_download.setVisibility(View.VISIBLE);
        }

        try {
            if (mTasks.getTaskStatus() != null && !mTasks.getTaskStatus().isEmpty()) {
                // A status outside these five cases leaves the type badge, the status color and
                // the reassign control as they were. Any exception thrown here is swallowed, so
                // the tag, date and edit steps below still run.
                switch (mTasks.getTaskStatus()) {
                    case "InActive":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.inactive_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.inactive));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                        // This hides the download icon even when the state check above showed it.
                        holder.mimageView_download.setVisibility(View.GONE);
                        break;
                    case "Completed":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.completed_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.completed));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                        // These groups get the refresh icon here. The edit step at the end of this
                        // method swaps it for the edit icon for Owner and groups 1, 7 and 3, so in
                        // the end only group 4 keeps the refresh icon on Completed rows.
                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_refresh));
                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                        }
                        break;
                    case "Rejected":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.rejected_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.rejected));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                        // Same rule as for Completed: in the end only group 4 shows the refresh
                        // icon on Rejected rows.
                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_refresh));
                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                        }
                        break;
                    case "Ongoing":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.ongoing_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.ongoing));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                        // Hidden here for every user. The edit step at the end still shows the
                        // edit icon for Owner and groups 1, 7 and 3.
                        holder.mTextViewReassign.setVisibility(View.GONE);
                        break;
                    case "OnHold":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.onhold_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.onhold));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.onhold));
                        // Same rule as for Completed: in the end only group 4 shows the refresh
                        // icon on OnHold rows.
                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_refresh));
                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // A null or "NA" tag name hides the tag view; any other value is shown as the tag text.
        if (!(mTasks.getTask_TagName() == "NA") && !(mTasks.getTask_TagName() == null)) {
            holder.mTextViewTaskTag.setVisibility(View.VISIBLE);
            try {
                if (!mTasks.getTask_TagName().equals("NA")) {
                    holder.mTextViewTaskTag.setText(mTasks.getTask_TagName());
                } else {
                    holder.mTextViewTaskTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            holder.mTextViewTaskTag.setVisibility(View.GONE);
        }

        // The date goes from "yyyy-MM-dd'T'HH:mm:ss" to "dd-MM-yyyy", and the time goes from
        // 24-hour to 12-hour, so "14:30:00" becomes "02:30 PM". The text is set when both
        // conversions succeed and cleared otherwise.
        String newDate = DateUtils.convertDateFormat(mTasks.getTaskDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
        String timeConversion = DateUtils.timeFormatConversion(mTasks.getTaskTime(), "HH:mm:ss", "hh:mm aa");
        if (newDate != null && timeConversion != null) {
            holder.mTextViewTaskDate.setText(newDate + " " + timeConversion);
        } else {
            holder.mTextViewTaskDate.setText("");
        }
        // Today's date is formatted like newDate, so the two strings can be compared as text. A
        // task dated today gets the light red card. A null newDate never matches, so the card
        // stays gray.
        String currentDateString = DateUtils.getDate(System.currentTimeMillis(), "dd-MM-yyyy");
        FWLogger.logInfo(TAG, "today's Date : " + currentDateString);
        if (currentDateString.equalsIgnoreCase(newDate)) {
            holder.mCardViewTask.setCardBackgroundColor(mContext.getResources().getColor(R.color.lighter_red));
        } else {
            holder.mCardViewTask.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));
        }

        // Owner and groups 1, 7, 3 always get the edit icon; group 4 only for inactive tasks
        if ((SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") ||
                SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3) ||
                (SharedPrefManager.getInstance(mContext).getUserGroupId() == 4
                        && Constant.TaskCategories.InActive.name().equalsIgnoreCase(mTasks.getTaskStatus()))) {
            // This runs after the status switch, so its edit icon replaces the refresh icon that
            // the switch set for Completed, Rejected and OnHold rows. A group 4 row that is not
            // InActive keeps what the switch gave it.
            holder.mTextViewReassign.setVisibility(View.VISIBLE);
            holder.mTextViewReassign.setText("");
            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext, R.drawable.fw_edit_task_icon));
        } else if (!SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                && SharedPrefManager.getInstance(mContext).getUserGroupId() != 1
                && SharedPrefManager.getInstance(mContext).getUserGroupId() != 7
                && SharedPrefManager.getInstance(mContext).getUserGroupId() != 3
                && SharedPrefManager.getInstance(mContext).getUserGroupId() == 4
                && mTasks.getTaskState() == 3) {

            Constant.TaskCategories.Completed.name().equalsIgnoreCase(mTasks.getTaskStatus());
        }


    }
}
