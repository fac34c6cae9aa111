/*
 * Shows a paged list of FOC requests, each with status, issue flag, notes, request id, a
 * reformatted created date, and either its task id or a DIRECT label. It starts with its own empty
 * list, so rows arrive only through add and addAll. A loading row is an empty placeholder appended
 * by addLoadingFooter; while the flag is set, getItemViewType gives the LOADING type to whatever
 * entry is last. For that reason removeLoadingFooter must run before the next page is added.
 * Tapping a row reports it to the RecyclerTouchListener and then opens a details fragment with the
 * row's data, and the delete icon opens a delete dialog for the request.
 */
package com.galnoto.fieldweb.Adapter.FOCAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.FOC.FOCDetails_UpdateFragmnt;
import com.galnoto.fieldweb.FieldWeb.FOC.FOCFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FOCListAdapter extends RecyclerView.Adapter<FOCListAdapter.ViewHolder> {
    private List<GetFOCList.ResultData> mTasksList;
    private RecyclerTouchListener mClickListener;
    private AddFOCAdapter.OnItemClickListener mListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Set only while the placeholder is the last entry; getItemViewType reads it to pick the
     * loading row.
     */
    private boolean isLoadingAdded = false;
    Fragment fragment;
    private static String TAG = FOCListAdapter.class.getSimpleName();

    public FOCListAdapter(Context context, List<GetFOCList.ResultData> userList, RecyclerTouchListener recyclerTouchListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.fragment = fragment;
        // The caller's userList is not stored; this fresh list is filled through add and addAll.
        mTasksList = new ArrayList<GetFOCList.ResultData>();
        this.mClickListener = recyclerTouchListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, layoutInflater);
                break;
            case LOADING:
                View v3 = layoutInflater.inflate(R.layout.task_list_progress, parent, false);
                // LoadingVH extends ViewHolder, so the cast on return also works for the loading
                // row.
                viewHolder = new LoadingVH(v3);
                break;
            default:
                break;
        }

        // Only ITEM and LOADING are ever returned by getItemViewType, so the default branch is not
        // reached.
        return (ViewHolder) viewHolder;
    }

    protected class LoadingVH extends ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }

    }

    @NonNull
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.foc_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FOCListAdapter.ViewHolder holder, int position) {
        // Get the data model based on position
        GetFOCList.ResultData userDTO = mTasksList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:

                if (userDTO != null) {
                    setTaskRowDetails(holder, userDTO);
                }
                break;
            // The loading row shows its progress layout as inflated and binds no data.
            case LOADING:

                break;
        }
    }

    private void setTaskRowDetails(@NonNull ViewHolder holder, GetFOCList.ResultData resultData) {
        try {
            if (resultData.getFOCStatusName() != null) {
                holder.mtxtStatus.setText(resultData.getFOCStatusName());
            } else {
                holder.mtxtStatus.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // Any exception thrown here is caught, and the issue text is then left as it was.
            if (resultData.getIsAnyIssue()) {
                holder.mtxtIssue.setText("Yes");

            } else {
                holder.mtxtIssue.setText("No");

            }
        } catch (Exception e) {
            e.getMessage();
        }


        holder.mTechnicianName.setText(resultData.getNotes());
        // For example, request id 42 shows as "#REQ 42".
        holder.mtxtReqID.setText("#REQ " + String.valueOf(resultData.getFocRequestId()));

        String webFormat = "yyyy-MM-dd'T'HH:mm:ss";
        String appFormat = "dd-MM-yyyy";
        // Turns the server's date-time text into day-month-year for display.
        String changeDate = DateUtils.convertDateFormat(resultData.getCreatedDate(), webFormat, appFormat);
        holder.mtxtFOCDate.setText(changeDate);

        try {
            // Requests without a task id are shown as DIRECT, with the task id view hidden.
            if (resultData.getNewTaskID() != null) {
                holder.mtxtTaskId.setText(resultData.getNewTaskID());
                holder.mtxtTaskId.setVisibility(View.VISIBLE);
                holder.mtxtTaskType.setVisibility(View.GONE);
            } else {
                holder.mtxtTaskType.setText("DIRECT");
                holder.mtxtTaskType.setVisibility(View.VISIBLE);
                holder.mtxtTaskId.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mTasksList == null ? 0 : mTasksList.size();

    }

    @Override
    public int getItemViewType(int position) {

        // For example, with 21 entries and the flag set, index 20 is the loading row and indexes 0
        // to 19 are items.
        return (position == mTasksList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public GetFOCList.ResultData getItem(int id) {
        return mTasksList.get(id);
    }

    public List<GetFOCList.ResultData> getData() {
        return mTasksList;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public void add(GetFOCList.ResultData e) {
        mTasksList.add(e);
        // The insert is reported per entry, so addAll sends one notice per added row.
        notifyItemInserted(mTasksList.size() - 1);
    }

    public void addAll(List<GetFOCList.ResultData> moveResults) {
        for (GetFOCList.ResultData result : moveResults) {
            add(result);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty ResultData is the placeholder; getItemViewType shows it as the loading row
        // because it is last and the flag is set.
        add(new GetFOCList.ResultData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // This removes whatever entry is last, and an empty list is skipped through the position
        // >= 0 check.
        int position = mTasksList.size() - 1;

        if (position >= 0 && getItem(position) != null) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(int position) {
        mTasksList.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(TasksList.ResultData r) {
        int position = mTasksList.indexOf(r);
        if (position > -1) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void restoreItem(GetFOCList.ResultData item, int position) {
        mTasksList.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTechnicianName, mtxtReqID, mtxtStatus, mtxtIssue, mtxtFOCDate, mtxtTaskType, mtxtTaskId;
        private ImageView mDeleteReqItem;

        ViewHolder(View itemView) {
            super(itemView);

            mTechnicianName = itemView.findViewById(R.id.txtCustName);
            mtxtReqID = itemView.findViewById(R.id.txtQuotID);
            mtxtStatus = itemView.findViewById(R.id.textView_type);
            mtxtIssue = itemView.findViewById(R.id.issue);
            mtxtFOCDate = itemView.findViewById(R.id.txtFOCDate);
            mDeleteReqItem = itemView.findViewById(R.id.deleteReqItem);
            mtxtTaskId = itemView.findViewById(R.id.txtTaskId);
            mtxtTaskType = itemView.findViewById(R.id.txtTaskType);

            // A tap on the row itself goes to onClick below; the delete icon has its own handler.
            itemView.setOnClickListener(this);
            try {
                mDeleteReqItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        // A holder with a pending layout has no position, so the click is ignored.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();
                        // A new FOCFragment is created only to show its delete dialog for this
                        // row's request id, on the activity that hosts the list.
                        FOCFragment fragment = new FOCFragment();
                        fragment.DeleteUsedItemsDialog(mContext, mTasksList.get(pos).getFocRequestId(), activity);

                    }
                });


            } catch (Exception e) {
                e.getMessage();
            }


        }


        @Override
        public void onClick(View v) {
            try {
                // The touch listener is told first, and then the details screen opens. Any
                // exception, including a cast or index failure, is swallowed.
                mClickListener.onClick(v, getAdapterPosition());
                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                FOCDetails_UpdateFragmnt submitFrgmtTech = new FOCDetails_UpdateFragmnt();
                Bundle bundle = new Bundle();
                // The details fragment gets the whole row under the key FOC_REQ_DETAILS.
                bundle.putSerializable("FOC_REQ_DETAILS", mTasksList.get(getAdapterPosition()));


                submitFrgmtTech.setArguments(bundle);
                // replace puts the details in the home container, and addToBackStack lets Back
                // return to the list.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_fragment_container, submitFrgmtTech)

                        .addToBackStack(null)
                        .commit();

            } catch (Exception e) {
                e.getMessage();
            }

        }
    }
}
