/*
 * Collects a used quantity for each item assigned to a task and stores the list on the device
 * rather than sending it. The assigned items come from the "taskResult" argument and feed
 * TaskClosureMultitemListAdapter, which reports its current entries through
 * onMultipleUsdItemPostListener. Save checks that there are items and that the number of entries
 * reaches the number of items, then writes the entries with SharedPrefManager.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TaskClosureMultitemListAdapter;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Used quantities of the items assigned to the task passed as "taskResult". Each assigned item
 * gets a used quantity (at most the assigned one); Save keeps them under "FOC_REQ_ITEM", where
 * closure validation and the summary read them.
 */
public class UpdateUsedItems_FW extends Fragment implements TaskClosureMultitemListAdapter.MultipleUsdItemPostListener {
    protected static String TAG = "UpdateUsedItems_FW";
    /**
     * Entries last reported by the adapter; each callback replaces the whole list, and it is empty
     * until the first one.
     */
    private ArrayList<TaskClosure.UsedItemDetailsDto> mUsedItemArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update_used_items, container, false);
        TasksList.ResultData resultData = null;
        if (getArguments() != null) {
            resultData = (TasksList.ResultData) getArguments().getSerializable("taskResult");
        }
        // A missing argument or item list becomes an empty list, so the screen still opens and
        // Save reports that no items are assigned.
        List<TasksList.MultipleItemAssigned> assignedItems = resultData != null && resultData.getMultipleItemAssigned() != null
                ? resultData.getMultipleItemAssigned() : new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_used_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new TaskClosureMultitemListAdapter(this, getContext(), assignedItems));

        ImageView imageViewClose = rootView.findViewById(R.id.imageView_close_used_items);
        imageViewClose.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        Button buttonSave = rootView.findViewById(R.id.button_save_used_items);
        buttonSave.setOnClickListener(v -> {
            if (assignedItems.isEmpty()) {
                CommonFunction.showFailureMsg("No Items Assigned To This Task !!", getActivity());
            } else if (mUsedItemArray.size() < assignedItems.size()) {
                CommonFunction.showFailureMsg("Please Enter Used Qty Of All Items !!", getActivity());
            } else {
                // Stored under the key "FOC_REQ_ITEM" on the device; nothing is sent to the server
                // here.
                SharedPrefManager.saveFOCReqItemArrayList(getContext(), "FOC_REQ_ITEM", mUsedItemArray);
                CommonFunction.showSuccessMsg("Item Quantity Updated Successfully", getActivity());
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        return rootView;
    }

    @Override
    public void onMultipleUsdItemPostListener(ArrayList<TaskClosure.UsedItemDetailsDto> multipleItemAssigneds) {
        mUsedItemArray = multipleItemAssigneds;
    }
}
