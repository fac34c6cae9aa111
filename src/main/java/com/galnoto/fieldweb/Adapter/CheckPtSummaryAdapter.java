/*
 * Shows each checkpoint category as a row with its name and a nested vertical list of its
 * checkpoints and their chosen status names. On each bind, onBindViewHolder walks the category's
 * checkpoints twice with the same category-id test. The first pass builds copies of the
 * checkpoints and the second builds their status entries, so the two lists match index by index.
 * Both lists go to a new ChildChkPtSummaryAdapter that is set on the row's nested RecyclerView.
 * The copies and the non-empty status entries are stamped with the user id from SharedPrefManager
 * and marked active.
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

import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class CheckPtSummaryAdapter extends RecyclerView.Adapter<CheckPtSummaryAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    Context mContext;
    List<AllChkPointInputFormDTO.LstFSRCategories> chkPointCategoryList;
    /**
     * Overwritten on every bind, so it refers only to the child adapter of the most recently bound
     * row.
     */
    ChildChkPtSummaryAdapter childRecyclerViewAdapter;

    public CheckPtSummaryAdapter(Context ctx,
                                 List<AllChkPointInputFormDTO.LstFSRCategories> horizontalLists) {

        this.mInflater = LayoutInflater.from(ctx);
        // Kept by reference. getData returns this same list.
        this.chkPointCategoryList = horizontalLists;
        this.mContext = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.fsr_with_checkpoint_list_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckPtSummaryAdapter.ViewHolder holder, int position) {

        AllChkPointInputFormDTO.LstFSRCategories fsr = chkPointCategoryList.get(position);

        // for child cat_chkpoint recyclerview
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        // Each bind gives the recycled nested list a new vertical layout manager. setHasFixedSize
        // tells RecyclerView that adapter changes do not change the nested list's own size.
        holder.fsr_chkpointRecyclerview.setLayoutManager(layoutManager4);
        holder.fsr_chkpointRecyclerview.setHasFixedSize(true);

        // Any exception while reading or showing the category name is swallowed, and the rest of
        // the bind still runs.
        try {
            holder.txtCategory.setText(fsr.getCategoryName());
        } catch (Exception e) {
            e.getMessage();
        }

        if (chkPointCategoryList.size() > 0) {

            List<AllChkPointInputFormDTO.LstCheckpointDTo> checkpointResultDataList = new ArrayList<>();
            // getLstCheckpointDTo() must not be null here. Its size bounds both passes below.
            int length = fsr.getLstCheckpointDTo().size();
            // A category with no checkpoints has its child adapter cleared in this bind.
            if (length > 0) {
                for (int j = 0; j < length; j++) {

                    int mCategoryId = fsr.getCategoryId();
                    int mChkPtCategoryId = fsr.getLstCheckpointDTo().get(j).getFSRCategoryId();

                    // Only checkpoints tagged with this category's id are kept. For category 5
                    // with checkpoints tagged 5, 7, 5, the first and third are copied and the
                    // second is skipped.
                    if (mCategoryId == mChkPtCategoryId) {
                        // The child adapter gets new objects carrying only name, category id and
                        // checkpoint id from the source. The updatedBy and isActive values are set
                        // here, and other fields keep their defaults.
                        AllChkPointInputFormDTO.LstCheckpointDTo lstCheckpointDTo = new AllChkPointInputFormDTO.LstCheckpointDTo();
                        lstCheckpointDTo.setCheckpointName(fsr.getLstCheckpointDTo().get(j).getCheckpointName());
                        lstCheckpointDTo.setFSRCategoryId(fsr.getLstCheckpointDTo().get(j).getFSRCategoryId());
                        lstCheckpointDTo.setCheckpointId(fsr.getLstCheckpointDTo().get(j).getCheckpointId());
                        lstCheckpointDTo.setUpdatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                        lstCheckpointDTo.setIsActive(true);
                        checkpointResultDataList.add(lstCheckpointDTo);
                    }
                }

                // statuses of the checkpoints in this category that have one selected
                List<AllChkPointInputFormDTO.SelectedCheckpointStatus> childModelArrayList = new ArrayList<>();
                int chkStatusLen = fsr.getLstCheckpointDTo().size();
                if (chkStatusLen > 0) {
                    for (int j = 0; j < chkStatusLen; j++) {

                        int mCategoryId = fsr.getCategoryId();
                        int mChkPtCategoryId = fsr.getLstCheckpointDTo().get(j).getFSRCategoryId();

                        // One entry is added for every matching checkpoint, so entry k lines up
                        // with checkpoint k. A checkpoint with no selected status gets an empty
                        // entry.
                        if (mCategoryId == mChkPtCategoryId) {
                            // The status copy carries only the status name, plus updatedBy and
                            // isActive set here.
                            if (fsr.getLstCheckpointDTo().get(j).getSelectedCheckpointStatus() != null) {
                                AllChkPointInputFormDTO.SelectedCheckpointStatus selectedCheckpointStatus = new AllChkPointInputFormDTO.SelectedCheckpointStatus();
                                selectedCheckpointStatus.setCheckpointStatusName(
                                        fsr.getLstCheckpointDTo().get(j).getSelectedCheckpointStatus().getCheckpointStatusName());
                                selectedCheckpointStatus.setUpdatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                                selectedCheckpointStatus.setIsActive(true);
                                childModelArrayList.add(selectedCheckpointStatus);
                            } else {
                                // An empty entry keeps the index in line with the checkpoint copy.
                                // Its null name shows as blank text in the child row.
                                childModelArrayList.add(new AllChkPointInputFormDTO.SelectedCheckpointStatus());
                            }
                        }
                    }
                }

                // Object for Child Cat_Checkpoint Adapter class
                childRecyclerViewAdapter = new ChildChkPtSummaryAdapter(checkpointResultDataList,
                        childModelArrayList, mContext);
                // A new child adapter is built on every bind, so a recycled row never keeps the
                // previous category's data.
                holder.fsr_chkpointRecyclerview.setAdapter(childRecyclerViewAdapter);
            } else {
                // Without this, a recycled row could keep showing another category's checkpoints.
                holder.fsr_chkpointRecyclerview.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return chkPointCategoryList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCategory;
        private RecyclerView fsr_chkpointRecyclerview;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on every rebind.
            txtCategory = itemView.findViewById(R.id.txtCategory);
            fsr_chkpointRecyclerview = itemView.findViewById(R.id.fsr_chkpointRecyclerview);
        }
    }

    /**
     * Indexes the list directly, so a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public AllChkPointInputFormDTO.LstFSRCategories getItem(int position) {
        return chkPointCategoryList.get(position);
    }

    /**
     * Returns the adapter's own list, so callers that change it must notify the adapter
     * themselves.
     */
    public List<AllChkPointInputFormDTO.LstFSRCategories> getData(){
        return chkPointCategoryList;
    }

}
