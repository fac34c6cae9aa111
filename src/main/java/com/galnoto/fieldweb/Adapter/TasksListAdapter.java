/*
 * Binds a list of task records to card rows in a RecyclerView and adds a spinner footer row while
 * another page loads. Callers start with an empty adapter, register a RecyclerTouchListener, and
 * then fill the list with add or addAll. They bracket each page fetch with addLoadingFooter and
 * removeLoadingFooter. getItemViewType decides whether onCreateViewHolder inflates a task card or
 * the progress layout. setTaskRowDetails then fills each card, and the user group held in
 * SharedPrefManager decides which names, badges and icons appear. Row and reassign clicks go to
 * the listener with the adapter position, and the download icon goes to TechDashboardFragmentNew.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for tasks list
 */
public class TasksListAdapter extends RecyclerView.Adapter<TasksListAdapter.ViewHolder> {

    /**
     * Backing list for every row, including the empty placeholder record that stands for the
     * loading footer while isLoadingAdded is true.
     */
    private List<TasksList.ResultData> mTasksList;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last list entry is the footer placeholder, which makes getItemViewType report
     * LOADING for that position.
     */
    private boolean isLoadingAdded = false;

    /**
     * Log tag passed to FWLogger when binding rows.
     */
    private static String TAG = "TasksListAdapter";

    /**
     * Constructor
     *
     * @param context the context
     * @param tasksListList  list of task data (not used, the adapter starts empty)
     */
    public TasksListAdapter(Context context, List<TasksList.ResultData> tasksListList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The list is always created here, so getItemCount and the add methods never see a null
        // list unless one is assigned elsewhere.
        this.mTasksList = new ArrayList<>();
    }

    /**
     * LoadingVH reuses the full ViewHolder constructor on the progress layout. Any of its
     * findViewById lookups can therefore return null there, which is why mTextViewReassign is
     * null-checked and the download listener setup is wrapped in try. The row click it sets is
     * taken off again: the loading row is no task.
     */
    protected class LoadingVH extends ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder baseViewHolder = null;
        // Only ITEM and LOADING come from getItemViewType, so each call ends in one of the two
        // cases.
        switch (viewType) {
            case ITEM:
                baseViewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // The footer uses a separate progress layout but is still wrapped in a ViewHolder
                // subclass, so both row kinds share one holder type.
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                baseViewHolder = new TasksListAdapter.LoadingVH(v2);
                break;

        }
        return baseViewHolder;
    }

    /**
     * Get View holder
     *
     * @param parent   the parent view group
     * @param inflater the layout inflater
     * @return the view holder
     */
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // Task rows inflate tasklist_new, the layout the full ViewHolder constructor looks up its
        // views in.
        View v1 = inflater.inflate(R.layout.tasklist_new, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The footer placeholder is a non-null empty record, so the view-type check, not the null
        // check, is what keeps footer rows from being filled.
        TasksList.ResultData currentTaask = mTasksList.get(position);
        if(getItemViewType(position) == ITEM && currentTaask!=null) {
            setTaskRowDetails(holder, currentTaask);
        }

    }

    /**
     * Set task data in row
     *
     * @param holder the view holder
     * @param tasksListTask          the task object
     */
    private void setTaskRowDetails(ViewHolder holder, TasksList.ResultData tasksListTask) {
        // Rows are recycled, so every visible field must be set on each bind; otherwise a row
        // keeps text or visibility from the task it showed before.
        holder.mTaskAddress.setText(tasksListTask.getFullAddress());
        holder.mTaskName.setText(tasksListTask.getName());

        // The country symbol stored in preferences is prefixed to the wage; the stored value "Rs"
        // is swapped for the rupee sign character.
        String currency = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();

        // A wage of 0 blanks the payment text instead of showing the symbol with a zero.
        if(tasksListTask.getWagesPerHours() == 0) {
            holder.mTextViewPaymentMode.setText("");
        } else {
            if(currency.equals("Rs")) {
                holder.mTextViewPaymentMode.setText(String.valueOf("\u20B9" +" "+tasksListTask.getWagesPerHours()));
            } else {
                holder.mTextViewPaymentMode.setText(String.valueOf(currency +" "+tasksListTask.getWagesPerHours()));
            }

        }

        // Shows the new task id in brackets when present, otherwise the numeric id; a task with id
        // 42 and no new id shows "[42]".
        if (tasksListTask.getNewTaskId()!=null){
            holder.mTextViewID.setText("["+tasksListTask.getNewTaskId()+"]");
        }else {
            holder.mTextViewID.setText("["+""+tasksListTask.getId()+"]");
        }


        // Users in the Owner group, or with group id 1, 3, 4 or 7, see the assignee name in this
        // slot; everyone else sees the customer name.
        if(SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") ||
                SharedPrefManager.getInstance(mContext).getUserGroupId() == 1 ||
                SharedPrefManager.getInstance(mContext).getUserGroupId() == 7 ||
                SharedPrefManager.getInstance(mContext).getUserGroupId() == 3 ||
                SharedPrefManager.getInstance(mContext).getUserGroupId() == 4){

            holder.mTechName.setText(tasksListTask.getAssignedTo());
        }else {
            holder.mTechName.setText(tasksListTask.getCustomerName());
        }



        holder.mTextViewTaskStatus.setText(tasksListTask.getTaskStatus());
        holder.mTextViewType.setText(tasksListTask.getTaskType());


        // A null FSR name or the text "NA" hides the field, and any exception while reading it
        // also hides it.
        try {
            if(tasksListTask.getFSRName()!=null){
                if(tasksListTask.getFSRName().equals("NA")) {
                    holder.mFSRName.setVisibility(View.GONE);
                }else{
                    holder.mFSRName.setText(tasksListTask.getFSRName());
                    holder.mFSRName.setVisibility(View.VISIBLE); // a recycled row may have hidden it
                }
            }
            else {
                holder.mFSRName.setVisibility(View.GONE);
            }




        } catch (Exception e) {
            holder.mFSRName.setVisibility(View.GONE);
            e.getMessage();
        }

        try {
            // Group 2 with the user permission flag always gets the download icon. Because &&
            // binds tighter than ||, groups 3, 4 and 7 also get it for any task, and group 1 gets
            // it only when task state is 3 and closure status is true. The status switch below can
            // override this: InActive and Ongoing tasks always hide it.
            if(SharedPrefManager.getInstance(mContext).getUserGroupId()==2 && SharedPrefManager.getInstance(mContext).getUserPermission()){
                holder.mimageView_download.setVisibility(View.VISIBLE);
            }
            else if ((tasksListTask.getTaskState() == 3 && tasksListTask.isTaskClosureStatus()) && SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                    || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4
                    || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                    || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3){
                holder.mimageView_download.setVisibility(View.VISIBLE);
            }else{
                holder.mimageView_download.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            e.getMessage();
        }

        // The status string is first mapped to a number and then switched on to style the type
        // badge, the status colour, the reassign view and the download icon.
        try {
            if(tasksListTask.getTaskStatus() != null && !tasksListTask.getTaskStatus().isEmpty()) {
                String status = tasksListTask.getTaskStatus();
                int value = 0;
                switch (status) {
                    case "InActive":
                        value = 0;
                        break;
                    case "Completed":
                        value = 1;
                        break;
                    case "Rejected":
                        value = 2;
                        break;
                    case "Ongoing":
                        value = 3;
                        break;
                    case "OnHold":
                        value = 4;
                        break;
                    default:
                        // -1 matches no case below, so an unknown status keeps the task type text
                        // set above and whatever badge background the recycled row had.
                        value = -1;
                }

                // For Completed, Rejected and OnHold, users in Owner or groups 1, 3, 4 and 7 get
                // the reassign view showing the refresh icon with empty text. Other users have it
                // hidden.
                switch (value) {
                    case 0:
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.inactive_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.inactive));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                        holder.mimageView_download.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.completed_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.completed));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") ||
                                SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {

                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_refresh));


                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                            try {
                                // In this branch the user is neither Owner nor in group 1, 3, 4 or
                                // 7, so the download icon ends up visible only for group 2 with
                                // the permission flag and hidden otherwise.
                                if (SharedPrefManager.getInstance(mContext).getUserGroupId()==2){
                                    if (SharedPrefManager.getInstance(mContext).getUserPermission()){
                                        holder.mimageView_download.setVisibility(View.VISIBLE);
                                    }else{
                                        if ((tasksListTask.getTaskState() == 3 && tasksListTask.isTaskClosureStatus()) && SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4
                                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3)
                                        {
                                            holder.mimageView_download.setVisibility(View.VISIBLE);
                                        }else{
                                            holder.mimageView_download.setVisibility(View.GONE);
                                        }
                                    }

                                }else{
                                    if ((tasksListTask.getTaskState() == 3 && tasksListTask.isTaskClosureStatus()) && SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4
                                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3)
                                    {
                                        holder.mimageView_download.setVisibility(View.VISIBLE);
                                    }else{
                                        holder.mimageView_download.setVisibility(View.GONE);
                                    }
                                }

                            } catch (Exception e) {

                                e.getMessage();
                            }
                        }
                        break;
                    case 2:
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.rejected_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.rejected));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") ||
                                SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {

                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_refresh));


                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                            holder.mimageView_download.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.ongoing_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.ongoing));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                        // Ongoing tasks hide both the reassign view and the download icon for
                        // every user group.
                        holder.mTextViewReassign.setVisibility(View.GONE);
                        holder.mimageView_download.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.onhold_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.onhold));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.onhold));

                        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner") ||
                                SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {

                            holder.mTextViewReassign.setVisibility(View.VISIBLE);
                            holder.mTextViewReassign.setText("");
                            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_refresh));


                        } else {
                            holder.mTextViewReassign.setVisibility(View.GONE);
                            holder.mimageView_download.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        } catch (Exception e) {

            e.getMessage();
        }


        // A null tag or one equal to "NA" hides the tag view. The equals check inside also hides a
        // tag whose text is "NA" when the first test did not catch it.
        if((tasksListTask.getTask_TagName() == "NA") || (tasksListTask.getTask_TagName()==null)) {
            holder.mTextViewTaskTag.setVisibility(View.GONE);
        }else {
            holder.mTextViewTaskTag.setVisibility(View.VISIBLE);

            try {
                if(!tasksListTask.getTask_TagName().equals("NA")) {
                    holder.mTextViewTaskTag.setText(tasksListTask.getTask_TagName());
                }else {
                    holder.mTextViewTaskTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // The server date and time are reformatted separately using the patterns given. If either
        // conversion gives null, the date field is blanked rather than showing half a value.
        String convertedTaskDate = DateUtils.convertDateFormat(tasksListTask.getTaskDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
        String timeFormat = DateUtils.timeFormatConversion(tasksListTask.getTaskTime(), "HH:mm:ss", "hh:mm aa");

        if (convertedTaskDate != null && timeFormat != null) {
            holder.mTextViewTaskDate.setText(convertedTaskDate + " " + timeFormat);
        } else {
            holder.mTextViewTaskDate.setText("");
        }

        // Today's date is formatted with the same dd-MM-yyyy pattern so the two strings can be
        // compared directly. A task dated today gets the lighter red card, and any other task, or
        // one whose date failed to convert, gets gray.
        String todaysDate = DateUtils.getDate(System.currentTimeMillis(), "dd-MM-yyyy");
        FWLogger.logInfo(TAG, "today's Date : " + todaysDate);
        if (todaysDate.equalsIgnoreCase(convertedTaskDate)) {
            holder.mCardViewTask.setCardBackgroundColor(mContext.getResources().getColor(R.color.lighter_red));
        } else {
            holder.mCardViewTask.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));
        }

        // An InActive task shown to a user in group 1, 3, 4 or 7 reuses the reassign view as an
        // edit button with the edit icon. This runs after the status switch, which leaves that
        // view untouched for InActive.
        if((Constant.TaskCategories.InActive.name().equalsIgnoreCase(tasksListTask.getTaskStatus())) && SharedPrefManager.getInstance(mContext).getUserGroupId()==1) {
            holder.mTextViewReassign.setVisibility(View.VISIBLE);
            holder.mTextViewReassign.setText("");
            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.fw_edit_task_icon));

        }else if((Constant.TaskCategories.InActive.name().equalsIgnoreCase(tasksListTask.getTaskStatus())) && SharedPrefManager.getInstance(mContext).getUserGroupId()==7){
            holder.mTextViewReassign.setVisibility(View.VISIBLE);
            holder.mTextViewReassign.setText("");
            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.fw_edit_task_icon));
        }
        else if((Constant.TaskCategories.InActive.name().equalsIgnoreCase(tasksListTask.getTaskStatus())) && SharedPrefManager.getInstance(mContext).getUserGroupId()==3){
            holder.mTextViewReassign.setVisibility(View.VISIBLE);
            holder.mTextViewReassign.setText("");
            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.fw_edit_task_icon));
        }
        else if((Constant.TaskCategories.InActive.name().equalsIgnoreCase(tasksListTask.getTaskStatus())) && SharedPrefManager.getInstance(mContext).getUserGroupId()==4){
            holder.mTextViewReassign.setVisibility(View.VISIBLE);
            holder.mTextViewReassign.setText("");
            holder.mTextViewReassign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.fw_edit_task_icon));
        }
    }

    @Override
    public int getItemCount() {
        // Includes the footer placeholder while it is present, so the spinner row is counted as an
        // item.
        return mTasksList == null ? 0 : mTasksList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position counts as the footer, and only while the flag is set; with 10
        // tasks plus the footer the size is 11, so position 10 is LOADING and positions 0 to 9 are
        // ITEM.
        return (position == mTasksList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Class for view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * Any of these can be null when the holder wraps the progress layout, which has no task
         * views.
         */
        private TextView mTaskName, mTaskAddress, mTechName, mTextViewTaskStatus, mTextViewType, mTextViewTaskTag, mTextViewTaskDate, mFSRName, mTextViewID;
        private CardView mCardViewTask;
        private TextView mTextViewReassign, mTextViewPaymentMode;
        private ImageView mimageView_download;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole row forwards clicks to mClickListener, so setClickListener must be called
            // before the user can tap a row.
            itemView.setOnClickListener(this);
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

            // The reassign view sends the same listener call as a row tap, but with the reassign
            // view itself as the view, so the listener can tell the two apart.
            if (mTextViewReassign != null) {
                mTextViewReassign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onClick(v, getAdapterPosition());


                    }
                });
            }

            try {
                mimageView_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The click's view context is cast to AppCompatActivity, so the list must
                        // be hosted in one. The row's task id is looked up at click time from the
                        // current adapter position.
                        AppCompatActivity context = (AppCompatActivity) v.getContext();

                        // A new TechDashboardFragmentNew is created only to call
                        // getDownloadReport; it is never added to a fragment manager here.
                        TechDashboardFragmentNew taskDetailsFragment = new TechDashboardFragmentNew();
                        taskDetailsFragment.getDownloadReport(mTasksList.get(getAdapterPosition()).getId(), context, mContext);

                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onClick(View view) {
            // Passes the adapter position at click time, so the listener must look up the task
            // through getItem rather than keep an earlier index.
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Gets item
     *
     * @param id the item position
     * @return the item
     */
    public TasksList.ResultData getItem(int id) {
        // Throws IndexOutOfBoundsException for a position outside the list, and returns the empty
        // placeholder when asked for the footer's position.
        return mTasksList.get(id);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it bypass the
     * notify calls.
     */
    public List<TasksList.ResultData> getData() {
        return mTasksList;
    }

    /**
     * Sets click listener
     *
     * @param itemClickListener the item click listener
     */
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // Stores the listener used by row and reassign clicks; both call it without a null check.
        this.mClickListener = itemClickListener;
    }


    public void add(TasksList.ResultData mc) {
        mTasksList.add(mc);
        // Notifies only the new last position, so appending does not rebind existing rows.
        notifyItemInserted(mTasksList.size() - 1);
    }

    public void addAll(List<TasksList.ResultData> moveResults) {

        // Adds items one at a time, each with its own insert notification. If a footer is present
        // they land after it, so remove the footer first.
        for (TasksList.ResultData result : moveResults) {
            add(result);
        }
    }



    public void addLoadingFooter() {
        // The flag is set before the placeholder is added so that, when the insert is laid out,
        // getItemViewType already reports the new last row as LOADING.
        isLoadingAdded = true;
        add(new TasksList.ResultData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Removes whatever is last, so it must follow addLoadingFooter with no other add in
        // between. On an empty list it only clears the flag.
        int position = mTasksList.size() - 1;

        if (position >= 0) {
            TasksList.ResultData result = getItem(position);
            if (result != null) {
                mTasksList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a bad position; callers pass adapter positions
        // taken from the current list.
        mTasksList.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(TasksList.ResultData resultData) {
        // indexOf matches by equals, so only the first equal record is removed; a record not in
        // the list changes nothing.
        int position = mTasksList.indexOf(resultData);
        if (position > -1) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void restoreItem(TasksList.ResultData item, int position) {
        // Position may range from 0 to the current size; inserting at size appends after any
        // footer.
        mTasksList.add(position, item);
        notifyItemInserted(position);
    }

    public void clear() {
        mTasksList.clear();
        // Clears every row, including a footer placeholder, but leaves isLoadingAdded unchanged,
        // so call removeLoadingFooter first when a footer is showing.
        notifyDataSetChanged();
    }
}
