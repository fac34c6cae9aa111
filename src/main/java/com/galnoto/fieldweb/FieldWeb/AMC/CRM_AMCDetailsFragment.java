/*
 * onCreateView reads the two ids from its arguments, wires the four action icons to onClick and
 * starts getAMCDetails, whose reply setData both renders and keeps in mAMCDetails. Every action
 * reads that stored record, so none runs until the load has succeeded. The edit path chains two
 * list requests before opening AMCDialog, the report path hands a returned address to
 * DownloadFile, and the delete path confirms in a bottom dialog, posts the id with the user's
 * bearer token and pops the back stack on success. mAMCsId is the key shared by the details,
 * report, edit and delete requests.
 */
package com.galnoto.fieldweb.FieldWeb.AMC;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ServiceListAdapter;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.AMC.DeleteAMC;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Task.DownloadReport;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AMCDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details of one AMC (argument "AMCsId"): customer, product, contract and the tasks done for its
 * services. From here a task is added for the next service without one, and the AMC is edited,
 * downloaded as a PDF report or deleted.
 */
public class CRM_AMCDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Prefix for this class's log lines.
     */
    protected static String TAG = "CRM_AMCDetailsFragment";
    private View mRootView;
    private TextView mTextViewName, mTextViewCustomer, mTextViewAddress, mTextViewProduct,
            mTextViewActivation, mTextViewServices, mTextViewAmount, mTextViewNotes;
    private RecyclerView mRecyclerViewServices;
    /**
     * Both stay 0 if the fragment has no arguments; Bundle.getInt also returns 0 for a missing
     * key, so a request then goes out with id 0.
     */
    private int mAMCsId = 0, mAMCServiceDetailsId = 0;
    /**
     * Set only by setData after a successful details load; null means the actions are inert.
     */
    private AMCDetails.ResultData mAMCDetails = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.crm_amc_details_fragment, container, false);
        if (getArguments() != null) {
            mAMCsId = getArguments().getInt("AMCsId");
            mAMCServiceDetailsId = getArguments().getInt("AMCServiceDetailsId");
        }
        mTextViewName = mRootView.findViewById(R.id.txtAmcName);
        mTextViewCustomer = mRootView.findViewById(R.id.txtCustName);
        mTextViewAddress = mRootView.findViewById(R.id.txtCustAddress);
        mTextViewProduct = mRootView.findViewById(R.id.txtAmcProduct);
        mTextViewActivation = mRootView.findViewById(R.id.txtActivationDate);
        mTextViewServices = mRootView.findViewById(R.id.txtNoofServices);
        mTextViewAmount = mRootView.findViewById(R.id.txtAmcAmount);
        mTextViewNotes = mRootView.findViewById(R.id.txtNotes);
        mRecyclerViewServices = mRootView.findViewById(R.id.recycler_amc_services);
        mRecyclerViewServices.setLayoutManager(new LinearLayoutManager(getActivity()));
        ImageView addTask = mRootView.findViewById(R.id.imageView_addtask);
        ImageView edit = mRootView.findViewById(R.id.imageView_edit);
        ImageView download = mRootView.findViewById(R.id.imageView_download);
        ImageView delete = mRootView.findViewById(R.id.imageView_delete);
        // One listener serves all four icons; onClick tells them apart by view id.
        addTask.setOnClickListener(this);
        edit.setOnClickListener(this);
        download.setOnClickListener(this);
        delete.setOnClickListener(this);
        getAMCDetails();
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        // Nothing acts before the details have loaded.
        if (mAMCDetails == null) {
            return;
        }
        // Taps on any other view fall through with no action.
        switch (view.getId()) {
            case R.id.imageView_addtask:
                // The task belongs to the first service that has none yet.
                int serviceDetailsId = 0;
                if (mAMCDetails.getAMCServiceDetailDto() != null) {
                    for (AMCDetails.AMCServiceDetailDto service : mAMCDetails.getAMCServiceDetailDto()) {
                        if (service.getTaskDetails() == null) {
                            // The loop stops at the first match, so list order decides which
                            // service gets the task.
                            serviceDetailsId = service.getAMCServiceDetailsId();
                            break;
                        }
                    }
                }
                ((HomeActivityNew) getActivity()).addTask(serviceDetailsId, true, mAMCDetails,
                        mAMCDetails.getProductDetail() != null ? mAMCDetails.getProductDetail().getCustomerId() : 0);
                break;
            case R.id.imageView_edit:
                openEditForm();
                break;
            case R.id.imageView_download:
                downloadReport();
                break;
            case R.id.imageView_delete:
                deleteAMCDialog();
                break;
        }
    }

    private void getAMCDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The progress dialog shown here is hidden first thing in both callbacks, so a
                // reply of any kind clears it.
                CommonFunction.showProgressDialog(getActivity());
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // The request carries the user id, the AMC id and the service detail id from the
                // arguments.
                RetrofitClient.getInstance(getContext()).getMyApi().getAMCDetails(userId, mAMCsId, mAMCServiceDetailsId)
                        .enqueue(new Callback<AMCDetails>() {
                            @Override
                            public void onResponse(@NonNull Call<AMCDetails> call, @NonNull Response<AMCDetails> response) {
                                CommonFunction.hideProgressDialog(getActivity());
                                try {
                                    AMCDetails amcDetails = response.body();
                                    // On any other outcome mAMCDetails stays null, so the action
                                    // icons keep doing nothing.
                                    if (response.code() == 200 && amcDetails != null && amcDetails.getCode().equalsIgnoreCase("200")) {
                                        setData(amcDetails.getResultData());
                                    } else {
                                        CommonFunction.showFailureMsg(getString(R.string.failed_to_load), getActivity());
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in AMCReportDetails API:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<AMCDetails> call, @NonNull Throwable t) {
                                CommonFunction.hideProgressDialog(getActivity());
                                // A transport failure is only logged: no message appears and the
                                // icons stay inert.
                                FWLogger.logInfo(TAG, "Exception in AMCReportDetails API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AMCReportDetails API:" + e.getMessage());
        }
    }

    private void setData(AMCDetails.ResultData amc) {
        // Stored before any view is filled, so the actions work even if a later line here throws;
        // the toolbar title then needs the HomeActivityNew host.
        mAMCDetails = amc;
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(amc.getAMCName());
        mTextViewName.setText(amc.getAMCName());
        AMCDetails.ProductDetail product = amc.getProductDetail();
        if (product != null) {
            if (product.getCustomerDetailInfoDto() != null) {
                // Name and mobile number are joined with two spaces; a missing customer info or
                // location object leaves that view's previous text.
                mTextViewCustomer.setText(product.getCustomerDetailInfoDto().getCustomerName() + "  "
                        + product.getCustomerDetailInfoDto().getMobileNumber());
            }
            if (product.getCustomerLocationInfoDto() != null) {
                mTextViewAddress.setText(product.getCustomerLocationInfoDto().getAddress());
            }
            // String concatenation prints null for any part the server left out.
            mTextViewProduct.setText(product.getProductName() + " " + product.getProductBrand() + " " + product.getProductSerialNo());
        }
        // Only the text before the first T is kept, so YYYY-MM-DDT10:30:00 gives YYYY-MM-DD,
        // followed by a space and the activation time; a null date shows as the text null.
        mTextViewActivation.setText(String.valueOf(amc.getActivationDate()).split("T")[0] + " " + amc.getActivationTime());
        // For 4 services this reads "4 x " then the occurrence type, a comma and the reminder
        // type.
        mTextViewServices.setText(amc.getTotalServices() + " x " + amc.getServiceOccuranceType() + ", " + amc.getAMCSetReminderType());
        // Currency symbol from the stored preferences, then the AMC amount and the received amount
        // separated by a slash.
        mTextViewAmount.setText(SharedPrefManager.getInstance(getContext()).getCountrySymbol() + " " + amc.getAMCAmount()
                + " / " + amc.getReceivedAmt());
        // Notes are shown as sent; a null leaves the view empty.
        mTextViewNotes.setText(amc.getAMCNotes());
        // A null task list becomes empty so the adapter always gets a list.
        List<AMCDetails.TaskDetails> tasks = amc.getTaskDetails() != null ? amc.getTaskDetails() : new ArrayList<>();
        mRecyclerViewServices.setAdapter(new ServiceListAdapter(tasks, getContext()));
    }

    /**
     * The form needs the occurrence and reminder lists, so both are loaded first; it then opens
     * on this AMC with its current choices selected.
     */
    private void openEditForm() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // Both nested requests share this Api instance.
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                api.getServiceOccurrenceTask().enqueue(new Callback<ServiceOccurrenceList>() {
                    @Override
                    public void onResponse(@NonNull Call<ServiceOccurrenceList> call, @NonNull Response<ServiceOccurrenceList> occurrences) {
                        // The reminder request starts only after the occurrence reply arrives,
                        // whatever its status, and the nested callback keeps both replies in reach
                        // for the dialog.
                        api.getReminderModeTask().enqueue(new Callback<ReminderModeList>() {
                            @Override
                            public void onResponse(@NonNull Call<ReminderModeList> call, @NonNull Response<ReminderModeList> reminders) {
                                try {
                                    // getActivity is cast here, so the form needs HomeActivityNew
                                    // as host.
                                    HomeActivityNew activity = (HomeActivityNew) getActivity();
                                    // Retrofit gives a null body for a non-success status, so such
                                    // a reply throws here and ends in the failure message below.
                                    // The host's customer list is passed when loaded, otherwise an
                                    // empty list.
                                    AMCDialog.getInstance().addEditAMC(activity, occurrences.body().getResultData(),
                                            reminders.body().getResultData(), mAMCsId, mAMCDetails.getServiceOccuranceId(),
                                            mAMCDetails.getAMCSetReminderId(),
                                            activity.mCustomerList != null ? activity.mCustomerList : Collections.emptyList());
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:" + e.getMessage());
                                    // A screen left before the lists came has no activity to tell.
                                    if (isAdded()) {
                                        CommonFunction.showFailureMsg(getString(R.string.failed_to_load), getActivity());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ReminderModeList> call, @NonNull Throwable t) {
                                // Either request failing in transport is only logged and no form
                                // opens.
                                FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:");
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<ServiceOccurrenceList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
                    }
                });
            } else {
                // Offline, the no-connection dialog appears and neither list is requested.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:" + e.getMessage());
        }
    }

    /**
     * A successful reply carries the report's address in its message, which DownloadFile fetches.
     */
    private void downloadReport() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // The argument order here is AMC id first, then user id, the reverse of
                // getAMCDetails.
                RetrofitClient.getInstance(getContext()).getMyApi().getDownloadAMCReport(mAMCsId, userId)
                        .enqueue(new Callback<DownloadReport>() {
                            @Override
                            public void onResponse(@NonNull Call<DownloadReport> call, @NonNull Response<DownloadReport> response) {
                                DownloadReport report = response.body();
                                // A non-200 HTTP status or an empty body produces no message at
                                // all.
                                if (response.code() == 200 && report != null) {
                                    if (report.getCode().equalsIgnoreCase("200")) {
                                        DownloadFile.downloadFile(report.getMessage(), getActivity());
                                    } else {
                                        // When the Code is not 200 the server's message is shown
                                        // to the user as the error.
                                        CommonFunction.showFailureMsg(report.getMessage(), getActivity());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<DownloadReport> call, @NonNull Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in AMCReportPDF API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AMCReportPDF API:" + e.getMessage());
        }
    }

    private void deleteAMCDialog() {
        // Not cancelable, so only the delete or cancel button closes it; it sits at the bottom of
        // the window.
        final FWDialog dialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_leaddetails_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Reuses the lead deletion layout; its deleteLead button confirms the AMC deletion.
        Button delete = dialog.findViewById(R.id.deleteLead);
        Button cancel = dialog.findViewById(R.id.button_cancel);
        delete.setOnClickListener(v -> {
            // The delete request is only started here; the dialog closes at once and the result
            // arrives later in deleteAMC's callback.
            deleteAMC();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * On success the details screen is left, back to the list that opened it.
     */
    private void deleteAMC() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The endpoint takes a list, so the single AMC goes as a one-element list holding
                // the user id and the AMC id.
                DeleteAMC.ResultData item = new DeleteAMC.ResultData();
                item.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
                item.setId(mAMCsId);
                List<DeleteAMC.ResultData> body = new ArrayList<>();
                body.add(item);
                // The stored token is sent as a standard Bearer authorization value.
                RetrofitClient.getInstance(getContext()).getMyApi()
                        .deleteAMC(body, "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken())
                        .enqueue(new Callback<DeleteAMC>() {
                            @Override
                            public void onResponse(@NonNull Call<DeleteAMC> call, @NonNull Response<DeleteAMC> response) {
                                try {
                                    DeleteAMC deleteAMC = response.body();
                                    if (response.code() == 200 && deleteAMC != null && deleteAMC.getCode().equalsIgnoreCase("200")) {
                                        // Success text comes from the server's Message.
                                        CommonFunction.showSuccessMsg(deleteAMC.getMessage(), getActivity());
                                        // Pops the transaction that showed this screen, such as
                                        // the one AMCListFragment.onClick adds, and that list
                                        // reloads as its view is rebuilt.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    } else {
                                        // Any other outcome, including a non-200 Code, shows a
                                        // generic retry message and stays on this screen.
                                        CommonFunction.showFailureMsg(getString(R.string.failed_to_update_try_again), getActivity());
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in DeleteAMCListByUserId API:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<DeleteAMC> call, @NonNull Throwable t) {
                                // Transport failures are only logged; the screen stays open.
                                FWLogger.logInfo(TAG, "Exception in DeleteAMCListByUserId API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteAMCListByUserId API:" + e.getMessage());
        }
    }
}
