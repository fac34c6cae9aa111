/*
 * Lists checkpoints with a Spinner of status names on each row and writes each real status pick to
 * the local database through DatabaseHandler.insertChkPtData. Every view holder makes sure the
 * shared status list starts with a "Select" placeholder and gives its Spinner an ArrayAdapter over
 * that list. Each pick is remembered by adapter position in selectedStatusPositions, and
 * onBindViewHolder restores it when a row is recycled. The checkpoint list starts empty and is
 * filled through add and addAll.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.FSR.GetChkPointsStatusName;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class ChildRecyclerViewAdapter extends RecyclerView.Adapter<ChildRecyclerViewAdapter.MyViewHolder> {

    public List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> childModelArrayList;
    /**
     * Shared by every row's Spinner adapter and changed in place when the placeholder is inserted,
     * so the caller's list changes too.
     */
    private List<GetChkPointsStatusName.ResultData> mTempDropdownList;
    public List<GetChkPointsStatusName.ResultData> mSpinnerVal = null;
    CheckPostListener checkPostListener;
    Context mContext;
    private ArrayAdapter<GetChkPointsStatusName.ResultData> adapter;
    ArrayList<SaveSelectedChkPointData.ResultData> selectedChkPtArray = new ArrayList<>();
    DatabaseHandler databaseHandler;
    /**
     * Maps an adapter position to the Spinner index picked there. Positions never picked read as
     * 0, which is the placeholder.
     */
    private final SparseIntArray selectedStatusPositions = new SparseIntArray();

    public ChildRecyclerViewAdapter(CheckPostListener postListener, List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> childModelArrayList,
                                    Context ctx, List<GetChkPointsStatusName.ResultData> mTempDropdownList,
                                    int position) {

        this.mContext = ctx;
        // Starts empty, so rows appear only after add or addAll.
        this.childModelArrayList = new ArrayList<>();
        this.mTempDropdownList = mTempDropdownList;
        checkPostListener = postListener;
        databaseHandler = new DatabaseHandler(ctx);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fsr_child_checkpoint_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo chkpoint = childModelArrayList.get(position);

        String chkName = chkpoint.getCheckpointName();
        holder.txtChkPointName.setText(chkName);
        // Setting the selection makes the Spinner later report it through onItemSelected. That is
        // why the listener must tell a real pick from the placeholder.
        holder.spinChkPointStatus.setSelection(selectedStatusPositions.get(position, 0));

    }

    @Override
    public int getItemCount() {
        return childModelArrayList == null ? 0 : childModelArrayList.size();
    }

    public void add(GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo r) {
        childModelArrayList.add(r);
        notifyItemInserted(childModelArrayList.size() - 1);
    }

    /**
     * Each add already notifies its insert. The final notifyDataSetChanged then rebinds every row
     * as well.
     */
    public void addAll(List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> moveResults) {
        for (GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo result : moveResults) {
            add(result);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtChkPointName;
        private Spinner spinChkPointStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtChkPointName = itemView.findViewById(R.id.txtChkPointName);
            spinChkPointStatus = itemView.findViewById(R.id.spinChkPointStatus);

            // prepend a "Select" placeholder once
            GetChkPointsStatusName.ResultData resultData = new GetChkPointsStatusName.ResultData();
            resultData.setCheckpointStatusName("Select");
            // Needs a non-empty dropdown list, since get(0) throws on an empty one. Because all
            // holders share the list, only the first holder inserts. For example, [Open, Closed]
            // becomes [Select, Open, Closed], and later holders find "Select" at index 0 and skip
            // it.
            if (!mTempDropdownList.get(0).getCheckpointStatusName().equalsIgnoreCase("Select")) {
                mTempDropdownList.add(0, resultData);
            }

            // The adapter field is replaced by each new holder, but every Spinner keeps its own
            // ArrayAdapter, and all of them sit over the same list.
            adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, mTempDropdownList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinChkPointStatus.setAdapter(adapter);

            spinChkPointStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentViw, View selectItemView, int position, long id) {
                    selectedStatusPositions.put(getAdapterPosition(), position);
                    // A Spinner reports its initial selection once laid out. That selection is the
                    // placeholder or the row's own earlier pick, so binding alone writes nothing new.
                    if (!spinChkPointStatus.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        SaveSelectedChkPointData.ResultData resultDTo = new SaveSelectedChkPointData.ResultData();
                        resultDTo.setSelectedCheckpointId(childModelArrayList.get(getAdapterPosition()).getCheckpointId());
                        // The id is found by comparing the selected item's toString() with each
                        // status name, so this relies on ResultData.toString() returning that
                        // name. The loop does not stop early, so with repeated names the last
                        // match wins.
                        for (int i = 0; i < mTempDropdownList.size(); i++) {
                            if (spinChkPointStatus.getSelectedItem().toString().equals(mTempDropdownList.get(i).getCheckpointStatusName())) {
                                resultDTo.setCheckpointStatusId(mTempDropdownList.get(i).getCheckpointStatusId());
                            }
                        }
                        // The category and checkpoint ids come from the row at the holder's
                        // current adapter position.
                        resultDTo.setCategoryId(childModelArrayList.get(getAdapterPosition()).getFSRCategoryId());
                        resultDTo.setCheckpointId(childModelArrayList.get(getAdapterPosition()).getCheckpointId());
                        // Creator and updater are always taken from the first checkpoint in the
                        // list, whichever row was picked.
                        resultDTo.setCreatedBy(childModelArrayList.get(0).getCreatedBy());
                        resultDTo.setUpdatedBy(childModelArrayList.get(0).getUpdatedBy());
                        // A checkpoint picked again keeps only its latest status.
                        databaseHandler.insertChkPtData(resultDTo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Callback that takes a list of selected checkpoint records. The adapter keeps the instance
     * passed to its constructor.
     */
    public interface CheckPostListener {
        public void CheckPostListener(ArrayList<SaveSelectedChkPointData.ResultData> mChkPointStatusList);
    }

}
