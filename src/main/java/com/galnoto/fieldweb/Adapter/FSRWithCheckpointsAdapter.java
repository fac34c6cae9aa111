/*
 * Shows one row per checkpoint category: a category title above a nested vertical list of
 * checkpoints that ChildRecyclerViewAdapter draws. Every bind builds a fresh child adapter, then
 * copies those checkpoints whose category id equals the category's own id, stamps each copy with
 * the logged-in user id and an active flag, and passes the copies to the child adapter through
 * addAll. The checkpoint listener, the status dropdown list and the FSR id are handed on to every
 * child adapter. The fields tempChild, fsrID and childRecyclerViewAdapter are shared by all rows
 * and rewritten on each bind.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.FSR.GetChkPointsStatusName;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class FSRWithCheckpointsAdapter extends RecyclerView.Adapter<FSRWithCheckpointsAdapter.ViewHolder>{

    /**
     * Status names offered for checkpoints; passed unchanged to each child adapter.
     */
    List<GetChkPointsStatusName.ResultData> mTempDropdownList;
    /**
     * Holds only the child adapter created by the latest bind.
     */
    ChildRecyclerViewAdapter childRecyclerViewAdapter;
    List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> fSRChkPointCategoryList;
    DatabaseHandler databaseHandler;
    Context mContext;
    /**
     * Starts at 0 and is overwritten with the FSR id of each category as it is bound.
     */
    private int fsrID = 0;
    /**
     * One buffer for all rows: it is cleared and refilled on every bind.
     */
    List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> tempChild = new ArrayList<>();
    ChildRecyclerViewAdapter.CheckPostListener checkPostListener;
    private LayoutInflater mInflater;

    public FSRWithCheckpointsAdapter(ChildRecyclerViewAdapter.CheckPostListener checkPostListener,Context context, List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> fSRChkPointCategoryList,  List<GetChkPointsStatusName.ResultData> tempDropdownList) {
        this.mInflater = LayoutInflater.from(context);
        this.fSRChkPointCategoryList = fSRChkPointCategoryList;
        this.mTempDropdownList = tempDropdownList;
        this.mContext = context;
        this.checkPostListener=checkPostListener;
        this.databaseHandler = new DatabaseHandler(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.fsr_with_checkpoint_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        GetAllFSR_ChkPoint_WithCategory.LstFSRCategories fsrChkPointCategories = fSRChkPointCategoryList.get(i);
        // A new layout manager and child adapter for each bind, so a recycled row does not keep
        // the previous category's adapter.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        holder.fsr_chkpointRecyclerview.setLayoutManager(layoutManager2);
        holder.fsr_chkpointRecyclerview.setHasFixedSize(true);
        childRecyclerViewAdapter = new ChildRecyclerViewAdapter(checkPostListener,tempChild, mContext, mTempDropdownList, fsrID);
        holder.fsr_chkpointRecyclerview.setAdapter(childRecyclerViewAdapter);

        // Any exception while reading the category name or FSR id is swallowed, and the bind
        // carries on with the rest of the row.
        try {
            holder.txtCategory.setText(fsrChkPointCategories.getCategoryName());
            fsrID = fsrChkPointCategories.getFSRId();
        } catch (Exception e) {
            e.getMessage();
        }
        if (fSRChkPointCategoryList.size() > 0) {
            tempChild.clear();
            int childSize = fsrChkPointCategories.getLstCheckpointDTo().size();
            if (childSize > 0) {
                for (int j = 0; j < childSize; j++) {
                    // Keeps only checkpoints whose FSRCategoryId equals this category's id.
                    // Example: category 3 with checkpoints tagged 3, 3 and 5 gives two copies.
                    if (fsrChkPointCategories.getCategoryId() == fsrChkPointCategories.getLstCheckpointDTo().get(j).getFSRCategoryId()) {
                        // New objects are built rather than the server objects being passed on, so
                        // the user id and active flag are set on the copies only.
                        GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo child = new GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo();
                        child.setCheckpointName(fsrChkPointCategories.getLstCheckpointDTo().get(j).getCheckpointName());
                        child.setFSRCategoryId(fsrChkPointCategories.getLstCheckpointDTo().get(j).getFSRCategoryId());
                        child.setCheckpointId(fsrChkPointCategories.getLstCheckpointDTo().get(j).getCheckpointId());
                        child.setUpdatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                        child.setIsActive(true);
                        tempChild.add(child);
                    }
                }
            }
        }
        // Runs even when no checkpoint matched, in which case the child list gets no items.
        childRecyclerViewAdapter.addAll(tempChild);
    }

    @Override
    public int getItemCount() {
        // One row per category; checkpoints are counted by the nested lists, not here.
        return fSRChkPointCategoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtCategory;
        private RecyclerView fsr_chkpointRecyclerview;
        ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            fsr_chkpointRecyclerview = itemView.findViewById(R.id.fsr_chkpointRecyclerview);
        }
    }

    public GetAllFSR_ChkPoint_WithCategory.LstFSRCategories getItem(int id) {
        return fSRChkPointCategoryList.get(id);
    }

    public List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> getData(){
        return fSRChkPointCategoryList;
    }

}
