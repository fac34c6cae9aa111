package com.galnoto.fieldweb.FieldWeb;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
import com.galnoto.fieldweb.DTO.CRMTask.CRMCustomerTagList;
import com.galnoto.fieldweb.DTO.CountryList.GetCountrySymbol;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.UserPermission.UserPermissionDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.StartTaskTrackingFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TechPaymentReceivedFragmentNew;
import com.galnoto.fieldweb.R;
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
 * Home screen that loads user, country, permission, tag and tax data and swaps task fragments into
 * home_fragment_container.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";
    private BroadcastReceiver mNotificationBroadcastReceiver;
    private int mCurrentPage;
    public String taskName;
    public GetCountrySymbol.ResultData mCountrtyDetails;
    public List<CustomerList.ResultData> mCustomerList;
    public List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData;
    public ArrayList<String> mItemsNameList;
    private List<TaxDetails.ResultData> mTaxDetailsArry;
    public List<CRMCustomerTagList.ResultData> mCRMCustomerTagList;
    public ArrayList<String> mSpineerCRMCustomerTagList;
    /**
     * Period sent with task searches; mMonth is zero-based, as the plus one when sending shows.
     */
    private int mYear, mMonth;

    /**
     * Loads the task search for the logged-in user and opens the countdown screen for the first
     * task found. Without a network only the no-connection dialog is shown.
     */
    protected void getTaskListForSelfTask(String paginationVal, int sepMod, int pageIndex, boolean selectYourTask) {
        int techID = 0;
        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                CommonFunction.showProgressDialog(HomeActivityNew.this);

                // mMonth is sent plus one, so a stored 0 goes out as month 1 and 11 as month 12.
                // techID is always 0 here, and mCurrentPage is passed next to the pageIndex
                // argument.
                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getTaskListSearch(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId(), taskName, pageIndex, sepMod, mCurrentPage, mMonth + 1, mYear, techID, selectYourTask).enqueue(new Callback<TasksList>() {

                    @Override
                    public void onResponse(Call<TasksList> call, Response<TasksList> response) {
                        try {
                            if (response.code() == 200) {
                                TasksList obj = response.body();
                                if (obj.getCode().equalsIgnoreCase("200")) {
                                    if (obj != null) {

                                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                                        FWLogger.logInfo(TAG, "success");
                                        // Only the first task in the result list is opened; an
                                        // empty list throws, and the catch below swallows it.
                                        navigateToStartTaskCountDown(obj.getResultData().get(0));
                                    }
                                } else {
                                    CommonFunction.showSuccessMsg(obj.getMessage(), HomeActivityNew.this);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TasksList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        FWLogger.logInfo(TAG, "Exception in GetTaskListSearchByParamV2New? API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetTaskListSearchByParamV2New? API:");
            ex.getMessage();
        }


    }

    /**
     * Caches the country code and currency symbol in shared preferences for later screens.
     */
    public void GetCountrySymbol() {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                // The token is sent as a Bearer authorization header.
                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getCountrySymbol(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId(), "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<GetCountrySymbol>() {

                    @Override
                    public void onResponse(Call<GetCountrySymbol> call, Response<GetCountrySymbol> response) {
                        try {
                            if (response.code() == 200) {
                                GetCountrySymbol obj = response.body();
                                FWLogger.logInfo(TAG, "GetCountryList Successful");
                                if (obj != null) {

                                    // Country code and currency symbol are stored only for code
                                    // "200" with message "success"; any other reply leaves the
                                    // saved values unchanged.
                                    if (obj.getCode().equalsIgnoreCase("200")) {
                                        if (obj.getMessage().equalsIgnoreCase("success")) {
                                            mCountrtyDetails = obj.getResultData();
                                            String strCountryCode = mCountrtyDetails.getCountryCode();
                                            String strCurrencySymbol = mCountrtyDetails.getCurrencySymbol();
                                            SharedPrefManager.getInstance(HomeActivityNew.this).setCountryCode(strCountryCode);
                                            SharedPrefManager.getInstance(HomeActivityNew.this).setCountrySymbol(strCurrencySymbol);


                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCountrySymbol> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetCountryList API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            ex.getMessage();
        }
    }

    /**
     * Stores whether the user's permission record is active.
     */
    public void getUserPermission() {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                // Permission is looked up by owner id rather than user id.
                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getUserPermission(SharedPrefManager.getInstance(HomeActivityNew.this).getOwnerId(), "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<UserPermissionDTO>() {

                    @Override
                    public void onResponse(Call<UserPermissionDTO> call, Response<UserPermissionDTO> response) {
                        try {
                            if (response.code() == 200) {
                                UserPermissionDTO obj = response.body();

                                if (obj != null) {

                                    try {
                                        if (obj.getCode().equalsIgnoreCase("200")) {
                                            // Saved only when the message matches this exact text
                                            // ignoring case; otherwise the stored flag keeps its
                                            // previous value.
                                            if (obj.getMessage().equalsIgnoreCase("User Permission submitted successfully")) {
                                                // Only the first result's active flag is kept; an
                                                // empty list throws and is swallowed.
                                                boolean isActive = obj.getResultData().get(0).getIsActive();
                                                SharedPrefManager.getInstance(HomeActivityNew.this).setUserPermission(isActive);

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserPermissionDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UserPermission API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in UserPermission API:");
            ex.getMessage();
        }
    }

    /**
     * Fills the tag list and a parallel list of tag names for a spinner.
     */
    public void getCRMCustomerTagList() {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getCRMCustomerTagList(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId(), "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<CRMCustomerTagList>() {

                    @Override
                    public void onResponse(Call<CRMCustomerTagList> call, Response<CRMCustomerTagList> response) {
                        try {
                            if (response.code() == 200) {
                                CRMCustomerTagList obj = response.body();

                                // Both lists are rebuilt on every response. The spinner name list
                                // follows the tag list's order, so a spinner position indexes the
                                // same tag in mCRMCustomerTagList.
                                mCRMCustomerTagList = new ArrayList<CRMCustomerTagList.ResultData>();
                                mCRMCustomerTagList = obj.getResultData();
                                mSpineerCRMCustomerTagList = new ArrayList<String>();

                                // A missing result list throws here and is swallowed, leaving the
                                // spinner list empty.
                                for (CRMCustomerTagList.ResultData data : mCRMCustomerTagList) {
                                    mSpineerCRMCustomerTagList.add(data.getCustomerTagName());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CRMCustomerTagList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetLeadStatusList Type API :");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetLeadStatusList API :");
            ex.getMessage();
        }
    }

    /**
     * Loads tax rows for the owner, then opens a quote or invoice dialog chosen by strStatus and
     * the user's group. The customer, service type and item lists must already be filled, since
     * they are passed as they stand.
     */
    private void getTaxDetails(String strStatus) {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getTaxDetails(SharedPrefManager.getInstance(HomeActivityNew.this).getOwnerId(), "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<TaxDetails>() {

                    @Override
                    public void onResponse(Call<TaxDetails> call, Response<TaxDetails> response) {
                        try {
                            if (response.code() == 200) {
                                TaxDetails obj = response.body();
                                FWLogger.logInfo(TAG, "TaxDetails Successful");
                                if (obj != null) {


                                    // Dialogs open only when the code is "200" and the message is
                                    // exactly "successfully." ignoring case; anything else shows
                                    // the portal hint and stops.
                                    if (!obj.getCode().equalsIgnoreCase("200") || !obj.getMessage().equalsIgnoreCase("successfully.")) {
                                        CommonFunction.showFailureMsg("Please add Dynamic Tax from Portal to proceed further.", HomeActivityNew.this);
                                        return;
                                    }
                                    if (obj.getCode().equalsIgnoreCase("200") || obj.getCode().equalsIgnoreCase("404") || obj.getMessage().equalsIgnoreCase("successfully.")) {
                                        mTaxDetailsArry = new ArrayList<TaxDetails.ResultData>();
                                    }
                                    // The server list replaces whatever was held before, so the
                                    // dialogs always get this response's tax rows.
                                    mTaxDetailsArry = obj.getResultData();



                                    // Owners and admin groups get the full dialog, field workers the technician one
                                    if (strStatus.equalsIgnoreCase("TQUOTE")) {
                                        try {
                                            // A user matching neither the owner/admin rule nor the
                                            // fieldworker rule gets no dialog at all, and no
                                            // message.
                                            if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1
                                            || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3){
                                                AddUpdateServiceDialog.getInstance().addQuote(HomeActivityNew.this, HomeActivityNew.this, mCustomerList, mServiceTypeResultData, mItemsNameList,mTaxDetailsArry);

                                            }else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") ||SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
                                                AddUpdateServiceDialog.getInstance().addQuoteTech(HomeActivityNew.this, HomeActivityNew.this, mCustomerList, mServiceTypeResultData, mItemsNameList,mTaxDetailsArry);
                                            }

                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                    } else {
                                        try {
                                            if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") ||     SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1  ||
                                                    SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7   || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 ||
                                                    SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3){
                                                AddUpdateServiceDialog.getInstance().addInvoice(HomeActivityNew.this, HomeActivityNew.this, mCustomerList, mServiceTypeResultData, mItemsNameList,mTaxDetailsArry);

                                            }else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") ||
                                                    SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2){
                                                AddUpdateServiceDialog.getInstance().addInvoiceTech(HomeActivityNew.this, HomeActivityNew.this, mCustomerList, mServiceTypeResultData, mItemsNameList,mTaxDetailsArry);

                                            }

                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaxDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in gettaxlist API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            ex.getMessage();
        }
    }

    /**
     * Each navigate method replaces the container content and passes the task under the key
     * "taskResult", which the target fragment reads back.
     */
    public void navigateToTaskNavigation(TasksList.ResultData taskResult) {

        FWLogger.logInfo(TAG, "navigateToTaskNavigation");
        StartTaskTrackingFragmentNew locationFragment = new StartTaskTrackingFragmentNew();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle data = new Bundle();
        // The task is passed by serialization, so the fragment works on its own copy.
        data.putSerializable("taskResult", taskResult);
        locationFragment.setArguments(data);

        transaction.replace(R.id.home_fragment_container, locationFragment);
        transaction.commit();
    }


    /**
     * Hides the header and asks for location, camera and media access before starting the
     * countdown.
     */
    public void navigateToStartTaskCountDown(TasksList.ResultData taskResult) {

        FWLogger.logInfo(TAG, "navigateToStartTaskCountDown");
        // Permission prompts run asynchronously and their results are not checked, so the
        // countdown fragment opens whether or not access is granted.
        hideHeader();
        checkLocationPermission();
        checkCameraPermission();

        CountdownTechFragmentNew startTaskCountDownFragment = new CountdownTechFragmentNew();
        Bundle data = new Bundle();
        data.putSerializable("taskResult", taskResult);
        startTaskCountDownFragment.setArguments(data);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.home_fragment_container, startTaskCountDownFragment);
        transaction.commit();
    }


    private void navigateToTaskClosure(TasksList.ResultData taskResult) {

        TaskClosureFragmentNew taskClosureFragment = new TaskClosureFragmentNew();
        Bundle data = new Bundle();
        data.putSerializable("taskResult", taskResult);
        taskClosureFragment.setArguments(data);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.home_fragment_container, taskClosureFragment);
        transaction.commit();
    }

    private void navigateToPaymentScreen(TasksList.ResultData taskResult) {

        TechPaymentReceivedFragmentNew techPaymentReceivedFragment = new TechPaymentReceivedFragmentNew();
        Bundle data = new Bundle();
        data.putSerializable("taskResult", taskResult);
        techPaymentReceivedFragment.setArguments(data);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.home_fragment_container, techPaymentReceivedFragment);
        transaction.commit();
    }

    /**
     * Returns true only when media access is granted on Android 13+ and camera or write storage is
     * also granted. Below Android 13 hasPermission never becomes true, so the method returns false
     * there and may still raise the camera request. Requests are asynchronous, so a false return
     * does not mean the user refused.
     */
    private boolean checkCameraPermission() {
        boolean hasPermission = false;

        try {

            // Android 13+ uses the granular media permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {


                int hasReadaudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                int hasImgPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int hasVideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);

                // Any one of the three media permissions being granted counts as access; the
                // request goes out only when all three are denied.
                if (hasReadaudioPermission != PackageManager.PERMISSION_GRANTED
                        && hasImgPermission != PackageManager.PERMISSION_GRANTED
                        && hasVideoPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,}, 1);
                } else {
                    hasPermission = true;
                }
            }

            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasWriteExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The request is skipped only when both camera and write storage are denied. If either
            // is granted but media access is not, the else branch below requests them again.
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED
                    && hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                // All permission requests here and in checkLocationPermission share request code
                // 1, so a result handler cannot tell them apart by code.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                if (hasPermission) {
                    return true;
                }
                // Reached when camera or write storage is granted but media access was not
                // confirmed, including every call below Android 13.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
        return hasPermission;
    }

    private boolean checkLocationPermission() {

        try {

            // Only on exactly API level 33 is fine location requested, and it is requested whether
            // or not it is already granted. Every other level skips the check, and the method
            // returns false in every case, so callers get nothing from its result.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {

                int locationFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (locationFinePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return false;
    }

    @Override
    protected void onPause() {
        FWLogger.logInfo(TAG, "Activity life cycle onPause");
        super.onPause();
        // Unregistering after super.onPause stops notification broadcasts from reaching this
        // activity while it is not in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationBroadcastReceiver);
    }
}
