/*
 * Lets a technician fill in and save the custom fields of one task. onCreateView reads the task
 * from the arguments, wires the close and save buttons and calls getCustomFieldData, which loads
 * the field definitions over Retrofit and builds TaskClosureCustomLabelAdapter over them. The
 * adapter sends its current entries back through onCustomLabelPostListener. Save first runs
 * isRequiredInputMissing against the loaded definitions; saveCustomInput then stamps each entry
 * with the user and task ids and posts the list. A progress dialog covers each call, and a
 * successful save pops the fragment.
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

import com.galnoto.fieldweb.Adapter.TaskClosureCustomLabelAdapter;
import com.galnoto.fieldweb.DTO.Task.CustomFieldDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Task inputs (custom fields) of the task passed as "taskResult": the field definitions come from
 * Users/Get-CF-FieldDefinitions with any values already saved, the technician fills them in, and
 * Save posts them to Users/Add-Update-CF-FieldDefinitions. Closure checks the required ones.
 */
public class AddCustomLabelInput_FW extends Fragment implements TaskClosureCustomLabelAdapter.CustomLabelPostListener {
    protected static String TAG = "AddCustomLabelInput_FW";
    private View mRootView;
    private RecyclerView mRecyclerView;
    /**
     * The task from the "taskResult" argument; its id selects which fields are loaded and is
     * stamped onto every saved entry.
     */
    private TasksList.ResultData mResultData;
    /**
     * Definitions from the last successful load. The list is empty until then, so no field counts
     * as required before it arrives.
     */
    private List<CustomFieldDTO.ResultData> mCustomFieldList = new ArrayList<>();
    /**
     * Entries as last reported by the adapter; each callback replaces the whole list rather than
     * merging into it.
     */
    private ArrayList<CustomFieldDTO.ResultData> mInputCustomLabelArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_add_custom_label_input, container, false);
        if (getArguments() != null) {
            mResultData = (TasksList.ResultData) getArguments().getSerializable("taskResult");
        }
        mRecyclerView = mRootView.findViewById(R.id.recyclerView_custom_label);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button buttonSave = mRootView.findViewById(R.id.button_save_custom_label);
        ImageView imageViewClose = mRootView.findViewById(R.id.imageView_close_custom_label);
        // Close pops this fragment without sending anything.
        imageViewClose.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        buttonSave.setOnClickListener(v -> {
            // Saving stops at the first missing required value; the message for it is shown inside
            // the check.
            if (isRequiredInputMissing()) {
                return;
            }
            saveCustomInput(mInputCustomLabelArray);
        });
        // Called on each onCreateView, so coming back to this screen reloads the definitions and
        // any saved values.
        getCustomFieldData(mResultData.getId());
        return mRootView;
    }

    @Override
    public void onCustomLabelPostListener(ArrayList<CustomFieldDTO.ResultData> customLabelArray) {
        // The adapter hands over its whole list, and this is what Save validates and posts.
        mInputCustomLabelArray = customLabelArray;
    }

    /**
     * Shows a message for the first required field that has no value entered.
     */
    private boolean isRequiredInputMissing() {
        // The loop runs over the definitions, not the entries, so a required field with no entry
        // at all counts as missing. With fields A (required) and B, and only B filled in, A is
        // reported.
        for (CustomFieldDTO.ResultData field : mCustomFieldList) {
            if (!field.getIsRequired()) {
                continue;
            }
            boolean entered = false;
            for (CustomFieldDTO.ResultData input : mInputCustomLabelArray) {
                // A match needs the same field id and a non-empty value. A null or empty value for
                // the right field still counts as missing, while a value of only spaces passes
                // this test.
                if (input.getFieldId() == field.getFieldId() && input.getUserValue() != null && !input.getUserValue().isEmpty()) {
                    entered = true;
                    break;
                }
            }
            if (!entered) {
                CommonFunction.showFailureMsg(field.getLabel() + " is Required !!", getActivity());
                return true;
            }
        }
        return false;
    }

    private void getCustomFieldData(int taskId) {
        try {
            // With no connection, no call is made and a no-connection dialog is shown instead.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                // The stored user token is passed as a "Bearer <token>" string.
                String authKey = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken();
                CommonFunction.showProgressDialog(getActivity());
                // Retrofit's enqueue runs the call off the main thread and delivers onResponse or
                // onFailure on the main thread, where the views can be touched.
                api.getCustomField(userId, taskId, authKey).enqueue(new Callback<CustomFieldDTO>() {
                    @Override
                    public void onResponse(Call<CustomFieldDTO> call, Response<CustomFieldDTO> response) {
                        CommonFunction.hideProgressDialog(getActivity());
                        // The adapter is set only when the status is 200 and both the body and its
                        // ResultData are present. Any other reply leaves the list empty and shows
                        // nothing further.
                        if (response.code() == 200 && response.body() != null && response.body().getResultData() != null) {
                            // Replacing this list changes what isRequiredInputMissing checks.
                            mCustomFieldList = response.body().getResultData();
                            mRecyclerView.setAdapter(new TaskClosureCustomLabelAdapter(AddCustomLabelInput_FW.this, getContext(), mCustomFieldList));
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomFieldDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in Get-CF-FieldDefinitions API: " + t.getMessage());
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Get-CF-FieldDefinitions API: " + e.getMessage());
        }
    }

    private void saveCustomInput(ArrayList<CustomFieldDTO.ResultData> inputs) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // Each entry is stamped in place with the current user and this task before
                // sending, so every item carries both.
                for (CustomFieldDTO.ResultData input : inputs) {
                    input.setUserId(userId);
                    input.setTaskId(mResultData.getId());
                }
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                String authKey = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken();
                CommonFunction.showProgressDialog(getActivity());
                // The user id and task id also travel as separate call arguments beside the list.
                api.saveTaskCustomInput(userId, inputs, mResultData.getId(), authKey).enqueue(new Callback<CustomFieldDTO>() {
                    @Override
                    public void onResponse(Call<CustomFieldDTO> call, Response<CustomFieldDTO> response) {
                        CommonFunction.hideProgressDialog(getActivity());
                        if (response.code() == 200 && response.body() != null) {
                            CommonFunction.showSuccessMsg("Task Input Saved Successfully", getActivity());
                            // The fragment closes only after a 200 reply with a body; after any
                            // other result it stays open so the user can try again.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            CommonFunction.showFailureMsg(getString(R.string.something_went_wrong), getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomFieldDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        CommonFunction.showFailureMsg(getString(R.string.something_went_wrong), getActivity());
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Add-Update-CF-FieldDefinitions API: " + e.getMessage());
        }
    }
}
