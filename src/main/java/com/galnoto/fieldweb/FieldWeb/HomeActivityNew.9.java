package com.galnoto.fieldweb.FieldWeb;

import android.os.Bundle;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Account.PaymentTransactionTypeDTO;
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.ReferenceType;
import com.galnoto.fieldweb.DTO.Enquiry.ServiceType;
import com.galnoto.fieldweb.DTO.FOC.GetFOCAttachmentListDTO;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetLeaveTypesDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that loads lookup lists through asynchronous Retrofit calls and keeps them in public
 * fields for other screens to read. Each field stays null until its first HTTP 200 response
 * arrives. Each later 200 response replaces the list instead of adding to it.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";

    public List<LeadStatusListDTO.ResultData> mLeadStatusList;
    public ArrayList<String> mSpineerLeadStatusList;
    public List<CustomerList.ResultData> mCustomerList;
    public List<PaymentTransactionTypeDTO.ResultData> mPaymentTransactionTypeList;
    public List<GetFOCAttachmentListDTO.ResultData> mFocAttachmentList;
    public ArrayList<String> mFOCAttachmentName;

    public List<GetLeaveTypesDTO.ResultData> mLeaveTypesList;
    public ArrayList<String> mLeaveTypesName;

    /**
     * Fetches the FOC attachment types for the stored user id. On a 200 response it fills
     * mFocAttachmentList and mFOCAttachmentName.
     */
    public void getFOCAttachmentList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int intUserID;
                intUserID = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                // The stored token is sent with the "Bearer " prefix. getTransactionTypeList,
                // getReferenceType, getServiceTypeForProfileFragment and getLeadStatusList send no
                // token.
                Call<GetFOCAttachmentListDTO> call = api.getFOCAttachmentList(intUserID, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<GetFOCAttachmentListDTO>() {
                    @Override
                    public void onResponse(Call<GetFOCAttachmentListDTO> call, Response<GetFOCAttachmentListDTO> response) {
                        try {
                            // Only status 200 updates the fields. Any other code, including other
                            // 2xx codes, leaves the lists from the previous call in place.
                            if (response.code() == 200) {
                                GetFOCAttachmentListDTO mFOCAttachmentListDTO = response.body();
                                mFocAttachmentList = new ArrayList<>();
                                mFocAttachmentList = mFOCAttachmentListDTO.getResultData();
                                // The name list is rebuilt from scratch on each call, so repeated
                                // calls do not pile up duplicates. It follows the order of
                                // mFocAttachmentList, so the name at position i belongs to the
                                // record at position i.
                                mFOCAttachmentName = new ArrayList<>();
                                for (GetFOCAttachmentListDTO.ResultData rFocAttacmentList : mFocAttachmentList) {
                                    mFOCAttachmentName.add(rFocAttacmentList.getAttachmentTypeName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<GetFOCAttachmentListDTO> call, Throwable t) {
                    }
                });
            } else {
                // When offline, only a dialog is shown. No request is queued and nothing is
                // retried later.
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
            e.getMessage();
        }
    }

    /**
     * Fetches the leave types for the stored user id. mLeaveTypesName is built in the same order
     * as mLeaveTypesList, so a position in one matches the same position in the other.
     */
    public void getLeaveTypesList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int intUserID;
                intUserID = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<GetLeaveTypesDTO> call = api.getLeaveTypesList(intUserID, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<GetLeaveTypesDTO>() {
                    @Override
                    public void onResponse(Call<GetLeaveTypesDTO> call, Response<GetLeaveTypesDTO> response) {
                        try {
                            if (response.code() == 200) {
                                GetLeaveTypesDTO mGetLeaveTypesDTO = response.body();
                                mLeaveTypesList = new ArrayList<>();
                                mLeaveTypesList = mGetLeaveTypesDTO.getResultData();
                                // Rebuilt on every 200 response, so a second call replaces the
                                // names rather than appending to them.
                                mLeaveTypesName = new ArrayList<>();
                                for (GetLeaveTypesDTO.ResultData rLeaveTypesList : mLeaveTypesList) {
                                    mLeaveTypesName.add(rLeaveTypesList.getName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<GetLeaveTypesDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetLeaveTypes API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
            e.getMessage();
        }
    }

    public List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData;
    public List<ReferenceType.ResultData> mReferenceTypeResultData;
    public List<ServiceType.ResultData> mServiceTypeResultDataProfile;
    public ArrayList<String> mServiceTypeList, mReferenceTypeList;

    /**
     * Loads the enquiry service types for the current user. When the user's group matches, it then
     * starts the chain getReferenceType → getServiceTypeForProfileFragment. Each step starts only
     * after the previous response has arrived.
     */
    public void getServiceType() {
        try {
            // The progress dialog is hidden before the network check, so it closes even when no
            // request is sent because the device is offline.
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int UserId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<EnquiryServiceTypeDTO> call = api.getEnquiryServiceList(UserId, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<EnquiryServiceTypeDTO>() {
                    @Override
                    public void onResponse(Call<EnquiryServiceTypeDTO> call, Response<EnquiryServiceTypeDTO> response) {
                        try {
                            if (response.code() == 200) {
                                EnquiryServiceTypeDTO mServiceTypeDTO = response.body();
                                FWLogger.logInfo(TAG, "Received services type Successfully");
                                mServiceTypeResultData = new ArrayList<>();
                                mServiceTypeResultData = mServiceTypeDTO.getResultData();
                                mServiceTypeList = new ArrayList<>();
                                for (EnquiryServiceTypeDTO.ResultData rServiceTypeData : mServiceTypeResultData)
                                    mServiceTypeList.add(rServiceTypeData.getServiceName());

                                // Reference types, and through them the profile service types, are
                                // requested only for the "Owner" group (case ignored) or group ids
                                // 1, 7, 4 and 3. For any other user this path never fills
                                // mReferenceTypeList or mServiceTypeResultDataProfile.
                                if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") || (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1) || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4) || (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3)) {
                                    getReferenceType();
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<EnquiryServiceTypeDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    public List<QuoteBindListDTO.ResultData> mQuoteBindListResultData;
    public ArrayList<String> mQuoteBindList;

    /**
     * Fetches the quote list for the current user. mQuoteBindList holds the quote names in the
     * same order as mQuoteBindListResultData.
     */
    public void getQuoteBindList() {
        try {
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int UserId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<QuoteBindListDTO> call = api.getQuoteBindList(UserId, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<QuoteBindListDTO>() {
                    @Override
                    public void onResponse(Call<QuoteBindListDTO> call, Response<QuoteBindListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                QuoteBindListDTO mQuoteBindListDTO = response.body();
                                mQuoteBindListResultData = new ArrayList<>();
                                mQuoteBindListResultData = mQuoteBindListDTO.getResultData();
                                // A fresh list on every 200 response, so each name appears once
                                // per call.
                                mQuoteBindList = new ArrayList<>();
                                for (QuoteBindListDTO.ResultData rQuoteBindListData : mQuoteBindListResultData)
                                    mQuoteBindList.add(rQuoteBindListData.getQuoteName());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<QuoteBindListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    public List<FSRBindListDTO.ResultData> mFSRBindListResultData;
    public ArrayList<String> mFSRBindList;

    /**
     * Fetches the FSR list for the current user. mFSRBindList holds the FSR names in the same
     * order as mFSRBindListResultData.
     */
    public void getFSRBindList() {
        try {
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int UserId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<FSRBindListDTO> call = api.getFSRBindList(UserId, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<FSRBindListDTO>() {
                    @Override
                    public void onResponse(Call<FSRBindListDTO> call, Response<FSRBindListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                FSRBindListDTO mFSRBindListDTO = response.body();
                                mFSRBindListResultData = new ArrayList<>();
                                mFSRBindListResultData = mFSRBindListDTO.getResultData();
                                // A fresh list on every 200 response, so each name appears once
                                // per call.
                                mFSRBindList = new ArrayList<>();
                                for (FSRBindListDTO.ResultData rFSRBindListData : mFSRBindListResultData)
                                    mFSRBindList.add(rFSRBindListData.getFSRName());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<FSRBindListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    /**
     * Loads the payment transaction types. The request carries no user id and no token.
     */
    public void getTransactionTypeList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<PaymentTransactionTypeDTO> call = api.getPaymentTransactionType();
                call.enqueue(new Callback<PaymentTransactionTypeDTO>() {
                    @Override
                    public void onResponse(Call<PaymentTransactionTypeDTO> call, Response<PaymentTransactionTypeDTO> response) {
                        try {
                            if (response.code() == 200) {
                                PaymentTransactionTypeDTO mPaymentTransactionTypeDTO = response.body();
                                String message = mPaymentTransactionTypeDTO.getCode();
                                // Two checks must both pass: the HTTP status and the body's own
                                // code field, which must read "200" as a string (case ignored). If
                                // only one passes, the transaction type list keeps its earlier
                                // value.
                                if (message.equalsIgnoreCase("200")) {
                                    FWLogger.logInfo(TAG, "Check = " + mPaymentTransactionTypeDTO.getMessage());
                                    if (mPaymentTransactionTypeDTO != null) {
                                        mCustomerList = new ArrayList<>();
                                        mPaymentTransactionTypeList = mPaymentTransactionTypeDTO.getResultData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<PaymentTransactionTypeDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetPaymentTransactionTypeList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetPaymentTransactionTypeList API:");
            e.getMessage();
        }
    }

    /**
     * Loads the reference types without user id or token. It is reached from getServiceType only
     * for the matching groups, and it then starts the profile service type request.
     */
    public void getReferenceType() {
        try {
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<ReferenceType> call = api.getReferenceType();
                call.enqueue(new Callback<ReferenceType>() {
                    @Override
                    public void onResponse(Call<ReferenceType> call, Response<ReferenceType> response) {
                        try {
                            if (response.code() == 200) {
                                ReferenceType mReferenceTypeDTO = response.body();
                                mReferenceTypeResultData = mReferenceTypeDTO.getResultData();
                                // Names follow the order of mReferenceTypeResultData, so a
                                // position in one list matches the same position in the other.
                                mReferenceTypeList = new ArrayList<>();
                                for (ReferenceType.ResultData rReferenceTypeData : mReferenceTypeResultData)
                                    mReferenceTypeList.add(rReferenceTypeData.getReferenceName());
                            }
                            // This call sits outside the status check, so the profile service
                            // types are still requested when this response has a code other than
                            // 200. An onFailure does not reach it, so a transport error ends the
                            // chain here.
                            getServiceTypeForProfileFragment();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<ReferenceType> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Reference Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Reference Type API :");
            e.getMessage();
        }
    }

    /**
     * Last step of the chain. It fills only mServiceTypeResultDataProfile and builds no name list.
     */
    public void getServiceTypeForProfileFragment() {
        try {
            // Hides the progress dialog again, since this runs as part of the chain started by
            // getServiceType.
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<ServiceType> call = api.getServiceType();
                call.enqueue(new Callback<ServiceType>() {
                    @Override
                    public void onResponse(Call<ServiceType> call, Response<ServiceType> response) {
                        try {
                            if (response.code() == 200) {
                                ServiceType mServiceTypeDTO = response.body();
                                FWLogger.logInfo(TAG, "Received service type Successfully");
                                mServiceTypeResultDataProfile = new ArrayList<>();
                                mServiceTypeResultDataProfile = mServiceTypeDTO.getResultData();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<ServiceType> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    /**
     * Loads the lead statuses without user id or token. mSpineerLeadStatusList holds their names
     * in the same order as mLeadStatusList.
     */
    public void getLeadStatusList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<LeadStatusListDTO> call = api.getLeadStatusList();
                call.enqueue(new Callback<LeadStatusListDTO>() {
                    @Override
                    public void onResponse(Call<LeadStatusListDTO> call, Response<LeadStatusListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                LeadStatusListDTO mLeadStatusListDTO = response.body();
                                FWLogger.logInfo(TAG, "Received Lead Status Successfully");
                                mLeadStatusList = new ArrayList<>();
                                mLeadStatusList = mLeadStatusListDTO.getResultData();
                                // Rebuilt on each 200 response, so the names never collect across
                                // repeated calls.
                                mSpineerLeadStatusList = new ArrayList<>();
                                for (LeadStatusListDTO.ResultData rLeadStatusList : mLeadStatusList) {
                                    mSpineerLeadStatusList.add(rLeadStatusList.getName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<LeadStatusListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetLeadStatusList Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeadStatusList API :");
            e.getMessage();
        }
    }

    /**
     * Creator value sent with the "add_task" analytics event. It is reset to "" after each
     * successful add.
     */
    private String mTaskCreatedBy;

    /**
     * Posts the task with the stored bearer token. On a 200 response it shows the server's
     * message, logs an "add_task" analytics event, and then switches to the task screen, in that
     * order.
     */
    public void saveAddTask(AddTask.ResultData rAddTask) {
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();
                Call<AddTask> call = api.saveAddTask(rAddTask, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());
                call.enqueue(new Callback<AddTask>() {
                    @Override
                    public void onResponse(Call<AddTask> call, Response<AddTask> response) {
                        try {
                            if (response.code() == 200) {
                                AddTask mAddTask = response.body();
                                CommonFunction.showSuccessMsg(mAddTask.getMessage(), HomeActivityNew.this);

                                Bundle bundle = new Bundle();
                                // The analytics bundle reads the user id and group at response
                                // time, not at the time the request was sent.
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                                bundle.putString("Task_Created_By", mTaskCreatedBy);
                                // This is true only when the server's message equals "Task added
                                // successfully." with case ignored. Any other wording logs false,
                                // even when the HTTP status is 200.
                                bundle.putBoolean("Task_Added", mAddTask.getMessage().equalsIgnoreCase("Task added successfully."));
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("add_task", bundle);
                                // Cleared after every successful add, so a creator value set for
                                // one task is not reported again with the next "add_task" event.
                                mTaskCreatedBy = "";

                                FWLogger.logInfo(TAG, "Added Task = " + mAddTask.getResultData());
                                // The task list opens only after a 200 response. On any other
                                // code, or on onFailure, the user stays on the current screen and
                                // sees no message.
                                loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<AddTask> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
            e.getMessage();
        }
    }
}
