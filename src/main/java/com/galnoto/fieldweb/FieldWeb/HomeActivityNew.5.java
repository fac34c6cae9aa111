package com.galnoto.fieldweb.FieldWeb;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AMC.AMCDetails;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AMCDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddBalanceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.DeductBalanceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ExpenditureDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is the home screen. It picks the dashboard by user group, caches the lists the add and edit
 * dialogs need, and opens those dialogs, mostly after a short delay so that background fetches can
 * fill the caches first.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = "HomeActivityNew";

    public BottomNavigationView mBottomNavigationView;
    public Toolbar mToolbar;

    public List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData;
    public UserDetails.ResultData mUserDetails;
    public List<ReminderModeList.ResultData> mReminderModeResultList;
    public List<ServiceOccurrenceList.ResultData> mServiceOccurrenceResultList;
    public List<CustomerList.ResultData> mCustomerList;
    public List<ItemUnitType.ResultData> mitemUnitTypeList;
    private String mTaskCreatedBy;
    private List<ExpenseTechList.ResultData> mExpenseTechList;

    public ArrayList<String> mItemsNameList ;
    public ArrayList<String> mUsersNameList ;
    public ArrayList<String> mTagNameList ;

    public void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        // Once dontshowagain is true, the method returns before counting, so neither the counter
        // nor the first-launch date changes again. This method never sets that flag itself, so the
        // dialog appears on every launch after both thresholds are met.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the first call stores the
        // current time. Later calls keep that original value.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Show the rating dialog after 3 launches and 3 days since the first launch
        if (launch_count >= 3) {
            // 259200000 ms is three days (3 × 24 × 60 × 60 × 1000). Both conditions must hold, so
            // with a first launch at day 0, the third launch on day 1 shows nothing and a later
            // launch on day 3 shows the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (259200000)) {
                PlayStoreRatingDialog(this);
            }
        }
        // commit() writes synchronously, so the new counter is on disk before the method returns,
        // even when the dialog is shown.
        editor.commit();
    }

    private void selectDashboardFragment() {
        // Owner by name, or group ids 1, 3, 4 or 7, get the owner dashboard. Fieldworker or group
        // 2 get the technician dashboard. Any other group loads no fragment here.
        if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3) {
            // When any extras are present, the bottom navigation selection is left untouched. It
            // is only set to home when the launch intent has no extras at all.
            if (getIntent().getExtras() != null) {
                // Only the presence of a NewNotification string matters, not its value. The back
                // stack is cleared first so that Back from the notification screen does not return
                // to older fragments.
                if (getIntent().getExtras().getString("NewNotification") != null) {
                    clearBackStackEntries();
                    mToolbar.setTitle("Notification");
                    loadFragment(new NotificationFragment(), R.id.notification_toolbar);
                } else loadFragment(new OwnerDashboardFragment(), R.id.navigation_home);
            } else {
                // The selection is posted so that it runs after the current message, once the view
                // is ready. This means loadFragment below runs before the home item becomes
                // selected.
                mBottomNavigationView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    }
                });
                loadFragment(new OwnerDashboardFragment(), R.id.navigation_home);

            }
        } else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("NewNotification") != null) {
                    clearBackStackEntries();
                    mToolbar.setTitle("Notification");
                    loadFragment(new NotificationFragment(), R.id.notification_toolbar);
                } else loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
            } else {
                mBottomNavigationView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
                    }
                });
                loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
            }
        }
    }

    private void logoutAndNavigateToLogin() {
        SharedPrefManager.getInstance(this).logout(false);
        Intent intent = new Intent(this, LoginTouchlessActivity.class);
        // CLEAR_TOP together with finish() removes this screen, so Back from login does not return
        // to the signed-out home.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void addTaskNew(int amcServiceDetailsId, boolean isAMC, AMCDetails.ResultData AMCResultData) {
        try {
            CommonFunction.showProgressDialog(HomeActivityNew.this);
            getCustomerList();
            // With no technicians, the progress dialog must be hidden here. Otherwise it stays on
            // screen, because only the delayed runnable would hide it.
            if (mUsersNameList != null && mUsersNameList.size() > 0) {
                // Request audio permission before the task dialog opens
                AudioPermission();
                // getCustomerList() only starts an asynchronous request. The dialog gets whatever
                // mCustomerList holds when this 500 ms delay ends, which may still be the earlier
                // list or null if the response has not arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog is hidden inside the runnable so that it covers the
                        // 500 ms wait before the task dialog appears.
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        // The origin tag is set just before the dialog opens, and every
                        // task-creation path overwrites it with its own value.
                        mTaskCreatedBy = "AMC";
                        TaskDialogNew.getInstance().addTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList, false, null, -1,amcServiceDetailsId, isAMC, AMCResultData,mCustomerList,HomeActivityNew.this);
                    }
                }, 500);

            } else {
                CommonFunction.hideProgressDialog(HomeActivityNew.this);
                CommonFunction.showFailureMsg(getString(R.string.you_do_not_have_tech_add_at_least_one), HomeActivityNew.this);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }
    public void addTaskFromCustList(int amcServiceDetailsId, boolean isAMC, AMCDetails.ResultData AMCResultData,CustomerList.ResultData mCRMResultdata) {
        try {
            CommonFunction.showProgressDialog(HomeActivityNew.this);
            getCustomerList();
            if (mUsersNameList != null && mUsersNameList.size() > 0) {
                AudioPermission();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        mTaskCreatedBy = "AMC";
                        TaskDialogNew.getInstance().addTaskFromCustomerDetails(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList,false, null, -1,amcServiceDetailsId, isAMC, AMCResultData,mCustomerList,mCRMResultdata,HomeActivityNew.this);
                    }
                }, 500);
            }
            else {
                CommonFunction.hideProgressDialog(HomeActivityNew.this);
                CommonFunction.showFailureMsg(getString(R.string.you_do_not_have_tech_add_at_least_one), HomeActivityNew.this);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public void addItem() {

        Bundle bParams = new Bundle();
        bParams.putInt("User_Id", SharedPrefManager.getInstance(this).getUserId());
        bParams.putString("Version_Name", "4.4.8");
        bParams.putString("User_Type", SharedPrefManager.getInstance(this).getUserGroup());
        bParams.putString("Time", DateUtils.getDateForWithGAFormat());
        bParams.putString("Platform", "Android");
        bParams.putString("Operation", "Clicked");
        // Add and Issue share the inventory_click event. The Action value is what tells them apart
        // in analytics.
        bParams.putString("Action", "Add");
        FirebaseAnalytics.getInstance(this).logEvent("inventory_click", bParams);
        // The camera permission check runs before the item dialog opens, so the dialog's image
        // capture can use the camera.
        checkCameraPermission();
        ItemDialog.getInstance().addItemDialog(this, mitemUnitTypeList);
    }


    public void addQuoteInvFromTech(String status) {
        getTaxDetails(status);
    }

    public void editProfile() {
        UserDialog.getInstance().editProfileNewDialog(this, mUserDetails);
    }

    public void addAMCDialog(ArrayList<String> mCustomerNamelist, ArrayList<String> mUserNamelist) {
        AMCDialog.getInstance().addEditAMC(this, mServiceOccurrenceResultList, mReminderModeResultList, -1,  -1,-1, mCustomerList);
    }
    public void assignItem() {
        // The shared static field is reset before the dialog opens, so a value left by another
        // flow does not carry into this one.
        CommonDialog.itemListFromWhere = "";
        Bundle bParams = new Bundle();
        bParams.putInt("User_Id", SharedPrefManager.getInstance(this).getUserId());
        bParams.putString("Version_Name", "4.4.8");
        bParams.putString("User_Type", SharedPrefManager.getInstance(this).getUserGroup());
        bParams.putString("Time", DateUtils.getDateForWithGAFormat());
        bParams.putString("Platform", "Android");
        bParams.putString("Operation", "Clicked");
        bParams.putString("Action", "Issue");
        FirebaseAnalytics.getInstance(this).logEvent("inventory_click", bParams);

        ItemDialog.getInstance().assignItemDialog(this, mItemsNameList, mUsersNameList, HomeActivityNew.this);
    }
    public void addTask(int amcId, boolean amcAddNewFlag, AMCDetails.ResultData mAMCResultData,int custId) {
        // The item and customer fetches are started before the delay, and the dialog opens 500 ms
        // later with whatever lists are set by then.
        if(mUsersNameList !=null && mUsersNameList.size() > 0){

            getItemList();
            getCustomerList();
            AudioPermission();
            new Handler().postDelayed(new java.lang.Runnable() {
                @Override
                public void run() {
                    mTaskCreatedBy = "AMC";
                    TaskDialogNew.getInstance().addTaskFromAMCDialog(HomeActivityNew.this, mItemsNameList,
                            mUsersNameList, mTagNameList,false, null, -1, amcId,
                            amcAddNewFlag, mAMCResultData,mCustomerList,custId);
                }
            }, 500);

        }
        else{
            CommonFunction.showSuccessMsg(getString(R.string.you_do_not_have_tech_add_at_least_one),HomeActivityNew.this);
        }
    }
    public void addTask( int projectId, int projectFlag) {
        getCustomerList();
        AudioPermission();
        // This overload opens the dialog without checking whether any technicians exist, and it
        // passes projectFlag where the other callers pass -1.
        new Handler().postDelayed(new java.lang.Runnable() {
            @Override
            public void run() {
                mTaskCreatedBy = "Task";
                TaskDialogNew.getInstance().addTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList,false, null, projectFlag,0, false, null,mCustomerList,HomeActivityNew.this);
            }
        }, 500);

    }
    public void addTaskWithEnquiryDefaults(EnquiryList.ResultData resultData) {

        // This path has no delay, so the dialog opens at once with the cached item, user and
        // customer lists.
        if( mUsersNameList !=null && mUsersNameList.size() > 0) {
            AudioPermission();
            mTaskCreatedBy = "Enquiry";
            TaskDialogNew.getInstance().addTaskDialogFromEnquiry(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList, true,
                    resultData, -1, 0, false, null, mCustomerList,HomeActivityNew.this);
        }else{
            CommonFunction.showFailureMsg(getString(R.string.you_do_not_have_tech_add_at_least_one),HomeActivityNew.this);
        }

    }

    public void addTaskWithReassignDefaults(TasksList.ResultData resultData) {

        mTaskCreatedBy = "Reassign";
        // Reassign opens directly, without a technician check and without refreshing any list.
        TaskDialogNew.getInstance().reAssignTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList,resultData,mCustomerList,HomeActivityNew.this);

    }
    public void addTask() {

        Bundle bParams = new Bundle();
        bParams.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
        bParams.putString("Version_Name", "4.4.8");
        bParams.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
        bParams.putString("Time", DateUtils.getDateForWithGAFormat());
        bParams.putString("Platform", "Android");
        bParams.putString("Toolbar_Menu", getString(R.string.title_add_task));
        FirebaseAnalytics.getInstance(this).logEvent("toolbar_menu_click", bParams);

        // mUsersNameList is read without a null check here. addTaskNew checks again for a
        // non-empty list before opening the dialog.
        if (mUsersNameList.size() == 0) {
            CommonFunction.showFailureMsg(getString(R.string.you_dont_have_tech),HomeActivityNew.this);
        }else {
            addTaskNew(0, false, null);
        }
    }
    public void addDeductBalance() {
        getTechnicianList();
        // The dialog receives mExpenseTechList as it stands 700 ms after getTechnicianList() is
        // called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ExpenditureDialog.getInstance().addDeductBalance(HomeActivityNew.this, mExpenseTechList);
            }
        }, 700);
    }

    public void addBalance(String technician_name, int technician_id, int remaining_balance) {
        // The same 700 ms delay is used here even though nothing is fetched first. The dialog gets
        // its data only from the arguments.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddBalanceDialog.getInstance().addDeductBalance(HomeActivityNew.this, technician_name, technician_id, remaining_balance);
            }
        }, 700);
    }

    public void DeductBalance(String technician_name, int technician_id,int remaining_balance) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DeductBalanceDialog.getInstance().addDeductBalance(HomeActivityNew.this, technician_name,technician_id,remaining_balance);
            }
        }, 700);
    }

    public void addEnquiry() {
        getCustomerList();
        Bundle bParams = new Bundle();
        bParams.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
        bParams.putString("Version_Name", "4.4.8");
        bParams.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
        bParams.putString("Time", DateUtils.getDateForWithGAFormat());
        bParams.putString("Platform", "Android");
        bParams.putString("Toolbar_Menu", getString(R.string.title_add_enquiry));
        FirebaseAnalytics.getInstance(this).logEvent("toolbar_menu_click", bParams);
        // The customer fetch started above has not completed yet. This dialog gets the list cached
        // from an earlier fetch, and the refreshed list only lands in mCustomerList afterwards.
        EnquiryDialogNew.getInstance().addEnquiryDialog(HomeActivityNew.this, mServiceTypeResultData,mCustomerList,HomeActivityNew.this);
    }

    public void getCustomerList() {

        try {
            // Groups 1, 3, 4 and 7 fetch customers under their own user id. These are the same ids
            // that get the owner dashboard.
            if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1 ||SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                    int userId = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();
                    RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getCustomerList(userId, 0).enqueue(new Callback<CustomerList>() {
                        // Retrofit on Android delivers this callback on the main thread, which is
                        // the same thread the Handler runnables that read mCustomerList run on.
                        @Override
                        public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                            try {
                                if (response.code() == 200) {
                                    CustomerList custResponse = response.body();
                                    // mCustomerList is replaced only when the HTTP status is 200
                                    // and the body reports code "200" and message "success"
                                    // (case-insensitive). Any other outcome, including an
                                    // exception caught below, leaves the previous list in place.
                                    if (custResponse.getCode().equalsIgnoreCase("200") && custResponse.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + custResponse.getMessage());
                                        if (custResponse != null) {
                                            mCustomerList = new ArrayList<>();
                                            mCustomerList = custResponse.getResultData();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                               e.getMessage();
                            }
                        }
                        @Override
                        public void onFailure(Call<CustomerList> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                        }
                    });
                }
            }else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
                if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                    // Field workers (group 2) request the owner's customer list, not their own
                    // user id, so they see the same customers as the owner.
                    int userId = SharedPrefManager.getInstance(HomeActivityNew.this).getOwnerId();
                    RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().getCustomerList(userId, 0).enqueue(new Callback<CustomerList>() {
                        @Override
                        public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                            try {
                                if (response.code() == 200) {
                                    CustomerList custResponse = response.body();
                                    if (custResponse.getCode().equalsIgnoreCase("200") && custResponse.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + custResponse.getMessage());
                                        if (custResponse != null) {
                                            mCustomerList = new ArrayList<>();
                                            mCustomerList = custResponse.getResultData();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                              e.getMessage();
                            }
                        }
                        @Override
                        public void onFailure(Call<CustomerList> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                        }
                    });
                }
            }else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        }catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            e.getMessage();
        }
    }

}
