/*
 * RecyclerView adapter that binds each task's name, address, id, assignee, status, type and date
 * into rows. On a tap it first notifies the supplied RecyclerTouchListener. It then swaps
 * CRMTaskDetailsFragmentNew, carrying that task, into the activity's home_fragment_container and
 * adds the change to the back stack.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.FieldWeb.Task.CRMTaskDetailsFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;

import java.util.List;

/**
 * Lists a CRM customer's tasks in the task-row layout. Tapping a row opens
 * CRMTaskDetailsFragmentNew for that task.
 */
public class CRMTasksListAdapter extends RecyclerView.Adapter<CRMTasksListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes show after a notify call.
     */
    private List<CRMTaskList.ResultData> mTasksList;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;

    public CRMTasksListAdapter(Context context, List<CRMTaskList.ResultData> tasksList, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mTasksList = tasksList;
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, which onClick later casts to AppCompatActivity
        // through the row view.
        return new ViewHolder(mInflater.inflate(R.layout.tasklist_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CRMTaskList.ResultData task = mTasksList.get(position);
        holder.mTaskName.setText(task.getName());
        holder.mTaskAddress.setText(task.getFullAddress());
        // Prefers NewTaskId and falls back to the numeric id: NewTaskId null with Id 42 shows
        // "[42]".
        holder.mTextViewID.setText("[" + (task.getNewTaskId() != null ? task.getNewTaskId() : String.valueOf(task.getId())) + "]");
        holder.mTechName.setText(task.getAssignedTo());
        holder.mTextViewTaskStatus.setText(task.getTaskStatus());
        holder.mTextViewType.setText(task.getTaskType());
        holder.mTextViewTaskDate.setText(task.getTaskDate());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mTasksList == null ? 0 : mTasksList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTaskName, mTextViewID, mTaskAddress, mTechName, mTextViewTaskStatus, mTextViewType, mTextViewTaskDate;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTaskName = itemView.findViewById(R.id.task_name);
            mTextViewID = itemView.findViewById(R.id.task_id);
            mTaskAddress = itemView.findViewById(R.id.task_address);
            mTechName = itemView.findViewById(R.id.task_tech_name);
            mTextViewTaskStatus = itemView.findViewById(R.id.task_status_text);
            mTextViewType = itemView.findViewById(R.id.textView_type);
            mTextViewTaskDate = itemView.findViewById(R.id.task_date);
            // The shared task row layout has reassign and download controls that this list hides.
            itemView.findViewById(R.id.textView_reassign_from_list).setVisibility(View.GONE);
            itemView.findViewById(R.id.imageView_download).setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is being removed or is not yet laid out, so there is no
            // task to open.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener must be set, by the constructor or setClickListener, before any row is
            // tapped; it runs before the details screen opens.
            mClickListener.onClick(view, getAdapterPosition());
            CRMTaskDetailsFragmentNew detailsFragment = new CRMTaskDetailsFragmentNew();
            Bundle args = new Bundle();
            // The whole task is passed as a Serializable under the key "taskResult".
            args.putSerializable("taskResult", mTasksList.get(getAdapterPosition()));
            detailsFragment.setArguments(args);
            ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_fragment_container, detailsFragment).addToBackStack(null).commit();
        }
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // onClick reads the field on each tap, so rows already bound use the new listener at their
        // next tap.
        this.mClickListener = itemClickListener;
    }
}
