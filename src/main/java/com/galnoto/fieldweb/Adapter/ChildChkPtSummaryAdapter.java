/*
 * Shows a display-only list of checkpoints, each row giving the checkpoint's name and the name of
 * its selected status. It reads two lists matched by index. Entry k of the status list belongs to
 * checkpoint k, which is how CheckPtSummaryAdapter builds them. add and addAll append to the
 * checkpoint list only and notify one insertion per item. The constructor also creates a
 * DatabaseHandler for the given context.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.DTO.FSR.GetChkPointsStatusName;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class ChildChkPtSummaryAdapter extends RecyclerView.Adapter<ChildChkPtSummaryAdapter.MyViewHolder> {

    public List<AllChkPointInputFormDTO.LstCheckpointDTo> childModelArrayList;
    List<AllChkPointInputFormDTO.SelectedCheckpointStatus> childModelArrayListOne;
    private List<GetChkPointsStatusName.ResultData> mTempDropdownList;
    public List<GetChkPointsStatusName.ResultData> mSpinnerVal = null;
    Context mContext;
    private ArrayAdapter<GetChkPointsStatusName.ResultData> adapter;
    ArrayList<SaveSelectedChkPointData.ResultData> selectedChkPtArray = new ArrayList<>();
    DatabaseHandler databaseHandler;

    /**
     * Both lists are kept by reference. The status list must line up index by index with the
     * checkpoint list.
     */
    public ChildChkPtSummaryAdapter(List<AllChkPointInputFormDTO.LstCheckpointDTo> childModelArrayList,
                                    List<AllChkPointInputFormDTO.SelectedCheckpointStatus> childModelArrayListOne,
                                    Context ctx) {
        this.mContext = ctx;
        this.childModelArrayList = childModelArrayList;
        this.childModelArrayListOne = childModelArrayListOne;
        this.mTempDropdownList = mTempDropdownList;
        databaseHandler = new DatabaseHandler(ctx);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_chkpt_list_summary_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The position comes from RecyclerView, between 0 and getItemCount()-1 of the checkpoint
        // list.
        final AllChkPointInputFormDTO.LstCheckpointDTo chkpoint = childModelArrayList.get(position);
        String chkName = chkpoint.getCheckpointName();
        holder.txtChkPointName.setText(chkName);

        // selected status, if any
        holder.spinChkPointStatus.setText("");
        // If the status list is shorter than the checkpoint list, get throws and the catch leaves
        // the status text blank.
        try {
            final AllChkPointInputFormDTO.SelectedCheckpointStatus checkpointStatus = childModelArrayListOne.get(position);
            String statusName = checkpointStatus.getCheckpointStatusName();
            // A null status name leaves the status view's text empty.
            if (statusName != null) {
                holder.spinChkPointStatus.setText(statusName);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // A null checkpoint list counts as zero rows.
        return childModelArrayList == null ? 0 : childModelArrayList.size();
    }

    /**
     * Appends to the checkpoint list only and notifies the new last index. The status list is not
     * extended, so the new row shows a blank status unless an entry already exists at that index.
     */
    public void add(AllChkPointInputFormDTO.LstCheckpointDTo r) {
        childModelArrayList.add(r);
        notifyItemInserted(childModelArrayList.size() - 1);
    }

    /**
     * Calls add once per element, giving one insert notification each. Both the argument and the
     * checkpoint list must be non-null.
     */
    public void addAll(List<AllChkPointInputFormDTO.LstCheckpointDTo> moveResults) {
        for (AllChkPointInputFormDTO.LstCheckpointDTo result : moveResults) {
            add(result);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtChkPointName;
        public TextView spinChkPointStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtChkPointName = itemView.findViewById(R.id.txtChkPointName);
            spinChkPointStatus = itemView.findViewById(R.id.txtChkPointStatus);
        }

    }
}
