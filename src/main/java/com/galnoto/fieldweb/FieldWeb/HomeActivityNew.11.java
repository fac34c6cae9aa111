package com.galnoto.fieldweb.FieldWeb;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AMC.AddAMC;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Attendance.CheckOut;
import com.galnoto.fieldweb.DTO.AttendanceCheck;
import com.galnoto.fieldweb.DTO.ChangePassword;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Delete.DeleteEmp;
import com.galnoto.fieldweb.DTO.Enquiry.AddEnquiry;
import com.galnoto.fieldweb.DTO.Enquiry.ReferenceType;
import com.galnoto.fieldweb.DTO.Expenditure.AddCredit;
import com.galnoto.fieldweb.DTO.Expenditure.DeductBalance;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.Item.IssueItem;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.DTO.Task.ReassignTask;
import com.galnoto.fieldweb.DTO.Task.SendReport;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTask;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.User.AddAttendance;
import com.galnoto.fieldweb.DTO.User.AddBulkTech;
import com.galnoto.fieldweb.DTO.User.AddTech;
import com.galnoto.fieldweb.DTO.User.CompanyDetails;
import com.galnoto.fieldweb.DTO.User.LanguageList;
import com.galnoto.fieldweb.DTO.User.LocationUpdateToServer;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.DTO.UserDisclaimer.AcceptDisclaimer;
import com.galnoto.fieldweb.DTO.UserDisclaimer.GetUserDisclaimer;
import com.galnoto.fieldweb.FieldWeb.Admin.TechnicianListFragment;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskDetailsFragmentNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home screen activity. Server responses are parsed by their request name and
 * update the screen, lists, task state and analytics events accordingly.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener , BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = HomeActivityNew.class.getSimpleName();
    DrawerLayout drawerLayout;
    public List<CustomerList.ResultData> mCustomerList;
    public CircleImageView mProfileCircleImageView;
    public TextView textViewUsername, textViewMobile, textViewDrawerName;
    public UserDetails.ResultData mUserDetails;
    /**
     * One-shot markers telling the next UpdateTaskStatus response which step was requested. A
     * branch that handles its flag resets it so a later response is not routed to the same step.
     */
    public boolean isTaskEnd, isTaskClosure, isTaskStart, isTaskCountdown, isTaskRejected, isCompleted;
    private AddLiveLocationAsyncTask mSendLocationToServerAsyncTask;

    /**
     * Each name list is built in the same order as its result list, so index i in a name list
     * refers to element i of the matching result list.
     */
    public ArrayList<String> mUsersNameList, mItemsNameList, mReminderModeList, mReferenceTypeList, mServiceOccurrenceTypeList;
    public List<ReminderModeList.ResultData> mReminderModeResultList;
    public List<ServiceOccurrenceList.ResultData> mServiceOccurrenceResultList;
    public List<ItemUnitType.ResultData> mitemUnitTypeList;
    private List<ExpenseTechList.ResultData> mExpenseTechList;
    public List<ItemsList.ResultData> mItemsLists;
    public List<UsersList.ResultData> mUsersLists;
    public List<ReferenceType.ResultData> mReferenceTypeResultData;
    public TasksList.ResultData mTaskListData;
    private LatLng mCoordinateOrigin;
    protected double mTechLat, mTechLong;
    private String fromWhere;
    /**
     * Values written by the UpdateTaskStatus branch. mTaskStatusId is 3 for Ongoing, 2 for
     * Rejected and 1 for Completed. mTaskState is 0 on start or reject, 1 on countdown, 2 on end,
     * 3 on completed and 4 on closure.
     */
    private int mTaskState, mTaskStatusId, mAmount;
    private CompanyDetails mCompanyDetails;
    private String mTaskCreatedBy, mTaskStatus;
    TextView mTextViewSubmit,mTextViewValidate;

    @Override
    public void onTaskComplete(URLConnectionResponse response, String apiName) {
        if (apiName.equalsIgnoreCase("UserDetails")) {

            UserDetails userDetails = new Gson().fromJson(response.resultData, UserDetails.class);
            mUserDetails = userDetails.getResultData();
            if (mUserDetails != null) {
                try {
                    String curLang = SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage();
                    // When the server sends no value for the flag, the stored module flag becomes
                    // "false" instead of null.
                    if (mUserDetails.getIsTeleCmiEnabled() == null && mUserDetails.getIsTeleCmiEnabled() == null) {
                        SharedPrefManager.getInstance(HomeActivityNew.this).setTeleCMIModuleFlag("false");
                    } else {
                        SharedPrefManager.getInstance(HomeActivityNew.this).setTeleCMIModuleFlag(mUserDetails.getIsTeleCmiEnabled());
                    }
                    // Picks the greeting prefix by language code. A code not listed here leaves
                    // both the greeting and the drawer name unchanged.
                    if (curLang.equalsIgnoreCase("en")
                    ) {
                        textViewUsername.setText("Hello, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("hi"))
                    {
                        textViewUsername.setText("नमस्ते, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("pa"))
                    {
                        textViewUsername.setText("ਸੁਆਗਤ ਹੈ, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    }  else if (curLang.equalsIgnoreCase("bn"))
                    {
                        textViewUsername.setText("হ্যালো, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("mr"))
                    {
                        textViewUsername.setText("नमस्कार, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    }
                    else if (curLang.equalsIgnoreCase("kn"))
                    {
                        textViewUsername.setText("ನಮಸ್ಕಾರ, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("ta"))
                    {
                        textViewUsername.setText("வணக்கம், " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("te"))
                    {
                        textViewUsername.setText("హలో, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("ml"))
                    {
                        textViewUsername.setText("മലയാളം, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    } else if (curLang.equalsIgnoreCase("ar"))
                    {
                        textViewUsername.setText("مرحبا, " + userDetails.getResultData().getFirstName());
                        textViewDrawerName.setText(userDetails.getResultData().getFirstName() + " " + userDetails.getResultData().getLastName());
                    }
                    // For country details id 1, the header shows the contact number with a +91
                    // prefix and stores that number. For any other id it shows and stores the
                    // email. With id 1 and no contact number, neither the text nor the stored
                    // values change.
                    if (SharedPrefManager.getInstance(HomeActivityNew.this).getCountryDetailsID() == 1) {
                        if (userDetails.getResultData().getContactNo() != null) {
                            textViewMobile.setText("+91 " + userDetails.getResultData().getContactNo());
                            SharedPrefManager.getInstance(HomeActivityNew.this).setMOBILE_OR_EMAIL(userDetails.getResultData().getContactNo());
                            SharedPrefManager.getInstance(HomeActivityNew.this).setUserFirstName(userDetails.getResultData().getFirstName());
                        }
                    } else {
                        textViewMobile.setText(userDetails.getResultData().getEmail());
                        SharedPrefManager.getInstance(HomeActivityNew.this).setMOBILE_OR_EMAIL(userDetails.getResultData().getEmail());
                        SharedPrefManager.getInstance(HomeActivityNew.this).setUserFirstName(userDetails.getResultData().getFirstName());
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                // Both caches are skipped so a newly uploaded photo is shown, for example after
                // the profile update calls getUSerDetails again. A failed load falls back to the
                // default profile icon.
                Picasso.get().load(userDetails.getResultData().getPhoto())
                        .placeholder(R.drawable.profile_icon)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mProfileCircleImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mProfileCircleImageView.setImageResource(R.drawable.profile_icon);
                            }
                        });
            }

        }
        else if (apiName.equalsIgnoreCase("CustomerList"))
        {
            CustomerList customerList = new Gson().fromJson(response.resultData, CustomerList.class);
            // The list is replaced only when the code is "200" and the message is "success".
            // Otherwise the previous customer list stays in place.
            if (customerList.getCode().equalsIgnoreCase("200") && customerList.getMessage().equalsIgnoreCase("success")) {
                FWLogger.logInfo(TAG, "Check = " + customerList.getMessage());
                if (customerList != null) {
                    // The new empty list is replaced on the next line by the parsed result, which
                    // may be null.
                    mCustomerList = new ArrayList<>();
                    mCustomerList = customerList.getResultData();
                }
            }
        }
        else if (apiName.equalsIgnoreCase("AddTech"))
        {
            Gson gsonResonse = new Gson();
            AddTech addTechResponse = gsonResonse.fromJson(response.resultData, AddTech.class);
            Toast.makeText(HomeActivityNew.this, addTechResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
        else if (apiName.equalsIgnoreCase("ServiceOccurrenceList")) {
            FWLogger.logInfo(TAG, "Service Occurrence List Received Successfully");
            Gson gson = new Gson();
            mServiceOccurrenceResultList = new ArrayList<>();
            ServiceOccurrenceList serviceOccurrenceList = gson.fromJson(response.resultData, ServiceOccurrenceList.class);
            mServiceOccurrenceResultList = serviceOccurrenceList.getResultData();
            mServiceOccurrenceTypeList = new ArrayList<>();
            for (ServiceOccurrenceList.ResultData resultData : mServiceOccurrenceResultList) {
                mServiceOccurrenceTypeList.add(resultData.getServiceOccuranceType());
            }
            // The AMC dialog needs two lists. The service occurrence list is loaded first and then
            // requests the reminder modes, and that response opens the dialog with both.
            reminderModeTask();
        }
        else if (apiName.equalsIgnoreCase("ReminderModeList"))
        {
            FWLogger.logInfo(TAG, "Reminder Mode List Received Successfully");
            Gson gson = new Gson();
            mReminderModeList = new ArrayList<>();
            ReminderModeList reminderModeList = gson.fromJson(response.resultData, ReminderModeList.class);
            mReminderModeResultList = reminderModeList.getResultData();
            for (ReminderModeList.ResultData resultData : mReminderModeResultList) {
                mReminderModeList.add(resultData.getAMCSetReminderType());
            }
            // This relies on mServiceOccurrenceTypeList already being filled by the
            // ServiceOccurrenceList response that triggered reminderModeTask.
            addAMCDialog(mServiceOccurrenceTypeList, mReminderModeList);
        }
        else if (apiName.equalsIgnoreCase("AddAMC"))
        {
            FWLogger.logInfo(TAG, "Inside Home AMC response");
            Gson gson = new Gson();
            AddAMC addAMCResponse = gson.fromJson(response.resultData, AddAMC.class);

            // The add_amc event is logged before the response is checked, so it is sent for failed
            // and unparsed replies too.
            Bundle e_bundle = new Bundle();
            e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            // The same version literal is repeated in every analytics bundle in this method, so
            // changing it means changing all of them.
            e_bundle.putString("Version_Name", "4.4.8");
            e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            e_bundle.putString("Platform", "Android");

            e_bundle.putString("Operation", "Confirmation");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("add_amc", e_bundle);
            if (addAMCResponse != null) {
                if (addAMCResponse.getCode().equalsIgnoreCase("200")) {
                    FWLogger.logInfo(TAG, "" + addAMCResponse.getMessage());
                    Toast.makeText(HomeActivityNew.this, addAMCResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FWLogger.logInfo(TAG, "" + addAMCResponse.getMessage());
                    Toast.makeText(HomeActivityNew.this, addAMCResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (apiName.equalsIgnoreCase("UsersList")) {
            FWLogger.logInfo(TAG, "Received Users Name Successfully");
            Gson gson = new Gson();
            mUsersLists = new ArrayList<>();
            UsersList usersList = gson.fromJson(response.resultData, UsersList.class);
            mUsersLists = usersList.getResultData();

            mUsersNameList = new ArrayList<>();
            // The name list is rebuilt from scratch on every response, so it never keeps names
            // from an earlier load.
            for (UsersList.ResultData resultData : mUsersLists) {
                mUsersNameList.add(resultData.getFirstName());
            }

            // fromWhere is set to FIRST_ADD_TECH just before the bulk-add success calls
            // getUserList. It is reset here so that later user list refreshes do not open the
            // technician list again. fromWhere must hold a non-null value whenever a UsersList
            // response arrives.
            if (fromWhere.equalsIgnoreCase("FIRST_ADD_TECH")) {
                fromWhere = "";
                SharedPrefManager.getInstance(getApplicationContext()).setisFirstTimeAddMoreTechPopup(true);
                loadFragment(new TechnicianListFragment(), R.id.navigation_home);
            }

            // The service type request is chained after every user list response, whether or not
            // the technician list was opened.
            getServiceType();

        }
        else if (apiName.equalsIgnoreCase("ItemsList")) {
            Gson gson = new Gson();
            mItemsLists = new ArrayList<>();
            ItemsList itemsList = gson.fromJson(response.resultData, ItemsList.class);
            mItemsLists = itemsList.getResultData();

            mItemsNameList = new ArrayList<>();
            for (ItemsList.ResultData resultData : mItemsLists) {
                mItemsNameList.add(resultData.getName());
            }

            // CommonDialog.itemListFromWhere is a static marker recording which dialog asked for
            // the item list. It is cleared before the follow-up step so a later item list refresh
            // opens neither dialog. An unknown value only refreshes the lists.
            if (CommonDialog.itemListFromWhere.equalsIgnoreCase("dialog")) {
                CommonDialog.itemListFromWhere = "";
                assignItem();
            } else if (CommonDialog.itemListFromWhere.equalsIgnoreCase("cDialog")) {
                CommonDialog.itemListFromWhere = "";
                addTask();
            }
        }
        else if (apiName.equalsIgnoreCase("ExpenseTechList")) {
            FWLogger.logInfo(TAG, "List added Successfully");
            Gson gson = new Gson();
            mExpenseTechList = new ArrayList<>();
            ExpenseTechList expenseTechList = gson.fromJson(response.resultData, ExpenseTechList.class);
            // The parsed list replaces the empty list created above. It may be null if the reply
            // has no result data.
            mExpenseTechList = expenseTechList.getResultData();
        }
        else if (apiName.equalsIgnoreCase("AddTask"))
        {
            Gson gson = new Gson();
            AddTask addTaskResponse = gson.fromJson(response.resultData, AddTask.class);
            Toast.makeText(HomeActivityNew.this, addTaskResponse.getMessage(), Toast.LENGTH_SHORT).show();

            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            bundle.putString("Task_Created_By", mTaskCreatedBy);
            // Task_Added is true only when the message equals this English sentence, ignoring
            // case. Any other wording is logged as false.
            bundle.putBoolean("Task_Added", addTaskResponse.getMessage().equalsIgnoreCase("Task added successfully."));
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("add_task", bundle);
            // The creator is cleared after logging so the next task event does not carry this
            // value.
            mTaskCreatedBy = "";

            FWLogger.logInfo(TAG, "Added Task = " + addTaskResponse.getResultData());
        }
        else if (apiName.equalsIgnoreCase("UpdateTask")) {
            Gson gson = new Gson();
            UpdateTask updateTaskResponse = gson.fromJson(response.resultData, UpdateTask.class);

            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            bundle.putString("Task_Created_By", mTaskCreatedBy);
            // Unlike the check below, this compares with the string in the current app language,
            // so in other languages Task_Updated may log false for a successful update.
            bundle.putBoolean("Task_Updated", updateTaskResponse.getMessage().equalsIgnoreCase(getString(R.string.task_updated_successfully)));
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("update_task", bundle);
            // The creator is cleared once the update_task event has been logged.
            mTaskCreatedBy = "";

            if (updateTaskResponse != null) {
                // The server reply is compared with the English text of the resource, whatever
                // locale the app uses, so the check passes in every app language. The toast then
                // shows the text in the current language.
                if (updateTaskResponse.getCode().equalsIgnoreCase("200") && updateTaskResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, HomeActivityNew.this))) {
                    Toast.makeText(HomeActivityNew.this, getString(R.string.task_updated_successfully), Toast.LENGTH_LONG).show();
                    navigateToTab(R.id.navigation_task);
                } else {
                    Toast.makeText(HomeActivityNew.this, updateTaskResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                FWLogger.logInfo(TAG, "Updated Task = " + updateTaskResponse.getResultData());
                Toast.makeText(HomeActivityNew.this, R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
            }
        }
        else if (apiName.equalsIgnoreCase("AddAttendance")) {
            Gson gson = new Gson();
            AddAttendance addAttendanceRespnse = gson.fromJson(response.resultData, AddAttendance.class);
            if (addAttendanceRespnse != null) {
                if (addAttendanceRespnse.getCode().equalsIgnoreCase("200") && addAttendanceRespnse.getMessage().equalsIgnoreCase("Attendance added successfully.")) {
                    CommonFunction.showSuccessMsg(getString(R.string.check_in_successfully), HomeActivityNew.this);
                    FWLogger.logInfo(TAG, "date" + addAttendanceRespnse.getResultData().getAttendanceDate());
                    // 2 * 60 * 1000 is 120,000, which is two minutes when read as milliseconds.
                    // setupAlarm is called only after a fresh check-in, not when attendance was
                    // already added.
                    int time = 2 * 60 * 1000;
                    setupAlarm(time);
                } else if (addAttendanceRespnse.getCode().equalsIgnoreCase("200") && addAttendanceRespnse.getMessage().equalsIgnoreCase("Attendance already added.")) {
                    FWLogger.logInfo(TAG, "date" + addAttendanceRespnse.getResultData().getAttendanceDate());
                } else {
                    FWLogger.logInfo(TAG, "Attendance not added ");
                    Toast.makeText(HomeActivityNew.this, addAttendanceRespnse.getMessage(), Toast.LENGTH_SHORT).show();
                    // A refused check-in, like a reply that cannot be parsed, leads back to the
                    // location settings check.
                    verifyLocationSettings();
                }
            } else {
                FWLogger.logInfo(TAG, "AddAttendance API failure");
                verifyLocationSettings();
            }
        }else if (apiName.equalsIgnoreCase("AddItem"))
        {
            Gson gsonResonse = new Gson();
            AddItem addItemResponse = gsonResonse.fromJson(response.resultData, AddItem.class);

            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            // Quantity is read from the result before the response code is checked, so the reply
            // must include result data even on failure.
            bundle.putInt("Item_Qty", addItemResponse.getResultdata().getQuantity());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            bundle.putString("Operation", "Confirmation");
            bundle.putString("Action", "Add");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("inventory_confirmation", bundle);

            // Both expected messages are matched against their English resources, and the matching
            // toast is shown in the current language. Any other reply shows the server message as
            // is.
            if (addItemResponse.getCode().equalsIgnoreCase("200") && addItemResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.item_added_successfully, HomeActivityNew.this))) {
                Toast.makeText(HomeActivityNew.this, getString(R.string.item_added_successfully), Toast.LENGTH_SHORT).show();
            } else if (addItemResponse.getCode().equalsIgnoreCase("400") && addItemResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.item_name_already_exist, HomeActivityNew.this))) {
                Toast.makeText(HomeActivityNew.this, getString(R.string.item_name_already_exist), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(HomeActivityNew.this, addItemResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The item list is refreshed after every add attempt. With itemListFromWhere empty,
            // the refresh only rebuilds the lists.
            getItemList();
            FWLogger.logInfo(TAG, "Added Successful = " + addItemResponse.getResultdata().getName());
        }
        else if (apiName.equalsIgnoreCase("IssueItem"))
        {
            Gson gsonResonse = new Gson();
            IssueItem issueItemResponse = gsonResonse.fromJson(response.resultData, IssueItem.class);

            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            // Quantity and technician id for the event come from the response result, which must
            // be present for this branch.
            bundle.putInt("Item_Qty", issueItemResponse.getResultData().getQuantity());
            bundle.putInt("Tech_Id", issueItemResponse.getResultData().getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            bundle.putString("Operation", "Confirmation");
            bundle.putString("Action", "Issue");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("inventory_confirmation", bundle);
            Toast.makeText(HomeActivityNew.this, issueItemResponse.getMessage(), Toast.LENGTH_SHORT).show();
            FWLogger.logInfo(TAG, "Issue Items to  = " + issueItemResponse.getResultData().getUserId());
        }
        // Starts a new chain of checks. Each request name still matches only one branch, because
        // the names differ.
        if(apiName.equalsIgnoreCase("AddCredit"))
        {
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            Gson gson = new Gson();
            AddCredit addCreditResponse = gson.fromJson(response.resultData, AddCredit.class);
            bundle.putString("Operation","Transaction");
            // mAmount is whatever was stored before the credit request was sent. This branch does
            // not change it.
            bundle.putInt("Amount",mAmount);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("add_bal", bundle);
            if(addCreditResponse!=null) {
                if (addCreditResponse.getCode().equalsIgnoreCase("200") && addCreditResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.credit_added_successfully, HomeActivityNew.this))) {
                    // Success is matched against the English resource, but the toast text here is
                    // a fixed English string.
                    Toast.makeText(HomeActivityNew.this, "Amount credited successfully", Toast.LENGTH_LONG).show();
                    FWLogger.logInfo(TAG, "Credit added successfully.");
                } else {
                    Toast.makeText(HomeActivityNew.this, addCreditResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (apiName.equalsIgnoreCase("DeductBalance"))
        {
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            Gson gson = new Gson();
            DeductBalance deductBalanceResponse = gson.fromJson(response.resultData, DeductBalance.class);
            bundle.putString("Operation","Transaction");
            // Uses the same mAmount as the credit branch. The caller must set it before sending
            // the deduction.
            bundle.putInt("Amount",mAmount);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("deduct_bal", bundle);
            if(deductBalanceResponse!=null) {
                if (deductBalanceResponse.getCode().equalsIgnoreCase("200") && deductBalanceResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.amount_deducted_successfully, HomeActivityNew.this))) {
                    Toast.makeText(HomeActivityNew.this, getString(R.string.amount_deducted_successfully), Toast.LENGTH_LONG).show();
                    FWLogger.logInfo(TAG, "Amount deducted successfully.");
                } else {
                    Toast.makeText(HomeActivityNew.this, deductBalanceResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (apiName.equalsIgnoreCase("UpdateUser")) {
            Gson gson = new Gson();

            UpdateUser updateUserResponse = gson.fromJson(response.resultData, UpdateUser.class);

            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            bundle.putString("Operation", "Confirmation");
            bundle.putString("Action", "Edit");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("confirm_profile", bundle);

            // The first name is read from the result before the message is checked, so the reply
            // must include result data.
            FWLogger.logInfo(TAG, "Updated user Name " + updateUserResponse.getResultData().getFirstName());

            // Only a matching English message counts as success. It then reloads user details so
            // the header, drawer name and photo show the new values.
            if (updateUserResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.profile_updated_successfully, HomeActivityNew.this))) {
                Toast.makeText(HomeActivityNew.this, getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT).show();
                getUSerDetails();
            } else {
                Toast.makeText(HomeActivityNew.this, updateUserResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // Only this branch checks response for null. The other branches read response.resultData
        // directly.
        if(response!=null && apiName.equalsIgnoreCase("UpdateTaskStatus"))
        {
            Gson gson = new Gson();
            UpdateTaskStatus updateTaskStatusResponse = gson.fromJson(response.resultData, UpdateTaskStatus.class);

            if (updateTaskStatusResponse != null) {
                if (updateTaskStatusResponse.getCode().equalsIgnoreCase("200") && updateTaskStatusResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, HomeActivityNew.this))) {
                    Toast.makeText(HomeActivityNew.this, getString(R.string.task_updated_successfully), Toast.LENGTH_LONG).show();
                    // The caller sets one of these flags before sending the status update. They
                    // are tested in this order, so if several are set, only the first one is
                    // handled by this response.
                    if (isTaskStart) {
                        Bundle e_bundle = new Bundle();
                        e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                        e_bundle.putInt("Task_Id", mTaskListData.getId());
                        e_bundle.putInt("Task_State", 0);
                        e_bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                        e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                        e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                        e_bundle.putString("Platform", "Android");
                        e_bundle.putString("Version_Name", "4.4.8");

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
                        mFirebaseAnalytics.logEvent("start_task", e_bundle);

                        mTaskStatus = Constant.TaskCategories.Ongoing.name();
                        mTaskStatusId = 3;
                        mTaskState = 0;
                        // The start point is taken from the technician's coordinates at the moment
                        // the start is confirmed.
                        mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);
                        // Status, status id and state are written into mTaskListData before
                        // navigating, so the navigation screen receives the task already marked
                        // Ongoing with state 0.
                        navigateToTaskNavigation(mTaskListData);

                        isTaskStart = false;
                    } else if (isTaskCountdown) {

                        mTaskStatus = Constant.TaskCategories.Ongoing.name();
                        mTaskStatusId = 3;
                        // Countdown keeps the task Ongoing but moves it to state 1. No analytics
                        // event is sent and the screen stays where it is.
                        mTaskState = 1;
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);

                        isTaskCountdown = false;
                    } else if (isTaskEnd) {
                        Bundle e_bundle = new Bundle();
                        e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                        e_bundle.putInt("Task_Id", mTaskListData.getId());
                        e_bundle.putInt("Task_State", 2);
                        e_bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                        e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                        e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                        e_bundle.putString("Platform", "Android");
                        e_bundle.putString("Version_Name", "4.4.8");

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
                        mFirebaseAnalytics.logEvent("end_task", e_bundle);

                        mTaskStatus = Constant.TaskCategories.Ongoing.name();
                        mTaskStatusId = 3;
                        mTaskState = 2;
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);
                        isTaskEnd = false;
                        // The end flag is cleared before the closure screen opens, with the task
                        // already at state 2.
                        navigateToTaskClosure(mTaskListData);
                    } else if (isTaskClosure) {
                        Bundle e_bundle = new Bundle();
                        e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                        e_bundle.putInt("Task_Id", mTaskListData.getId());
                        e_bundle.putInt("Task_State", 4);
                        e_bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                        e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                        e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                        e_bundle.putString("Platform", "Android");
                        e_bundle.putString("Version_Name", "4.4.8");

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
                        mFirebaseAnalytics.logEvent("end_task", e_bundle);

                        mTaskStatus = Constant.TaskCategories.Ongoing.name();
                        mTaskStatusId = 3;
                        mTaskState = 4;
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);
                        isTaskEnd = false;

                        // After closure the task moves to state 4 and the payment screen is shown
                        // with that updated data.
                        navigateToPaymentScreen(mTaskListData);
                    } else if (isTaskRejected) {
                        Bundle e_bundle = new Bundle();
                        e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                        e_bundle.putInt("Task_Id", mTaskListData.getId());
                        e_bundle.putInt("Task_State", 0);
                        e_bundle.putString("Task_Status", Constant.TaskCategories.Rejected.name());
                        e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                        e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                        e_bundle.putString("Platform", "Android");
                        e_bundle.putString("Version_Name", "4.4.8");

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
                        mFirebaseAnalytics.logEvent("reject_task", e_bundle);

                        mTaskStatus = Constant.TaskCategories.Rejected.name();
                        mTaskStatusId = 2;
                        mTaskState = 0;
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);
                        isTaskRejected = false;
                        navigateToTab(R.id.navigation_task);
                    } else if (isCompleted) {
                        mTaskStatus = Constant.TaskCategories.Completed.name();
                        mTaskStatusId = 1;
                        mTaskState = 3;
                        mTaskListData.setId(mTaskListData.getId());
                        mTaskListData.setTaskStatus(mTaskStatus);
                        mTaskListData.setTaskStatusId(mTaskStatusId);
                        mTaskListData.setTaskState(mTaskState);
                        isTaskRejected = false;
                        navigateToTab(R.id.navigation_task);
                    }
                } else {
                    Toast.makeText(HomeActivityNew.this, updateTaskStatusResponse.getMessage(), Toast.LENGTH_LONG).show();
                    // On any non-success reply, the task list is reloaded so the screen does not
                    // show a status the server refused.
                    loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
                }
            }
        }

        // Like the blocks above, this chain is independent. A SendReport reply skips every other
        // branch.
        if (apiName.equalsIgnoreCase("SendReport"))
        {
            Gson gson = new Gson();
            SendReport sendReportResponse = gson.fromJson(response.resultData, SendReport.class);

            if (sendReportResponse != null)
            {
                FWLogger.logInfo(TAG, "Code : " + sendReportResponse.getCode());
                FWLogger.logInfo(TAG, "Message : " + sendReportResponse.getMessage());
                // The task tab is opened after every report reply, whether the email was sent,
                // failed, or the reply was not parsed.
                if (sendReportResponse.getCode().equalsIgnoreCase("200") && sendReportResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.email_send_successfully, HomeActivityNew.this)))
                {
                    Toast.makeText(HomeActivityNew.this, getString(R.string.email_send_successfully), Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(HomeActivityNew.this, sendReportResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            navigateToTab(R.id.navigation_task);
        }
        else if (apiName.equalsIgnoreCase(("ItemUnitType"))) {
            FWLogger.logInfo(TAG, "Get ITEM UNIT List Successful");
            Gson gson = new Gson();
            ItemUnitType itemUnitTypeResponse = gson.fromJson(response.resultData, ItemUnitType.class);
            if (itemUnitTypeResponse != null) {
                // The unit list is replaced only on code "200" with the exact message
                // "successfully.". Otherwise the previous list is kept.
                if (itemUnitTypeResponse.getCode().equalsIgnoreCase("200") && itemUnitTypeResponse.getMessage().equalsIgnoreCase("successfully.")) {
                    mitemUnitTypeList = new ArrayList<>();
                    mitemUnitTypeList = itemUnitTypeResponse.getResultData();
                }
            }
        }
        if (apiName.equalsIgnoreCase("LanguageList"))
        {
            Gson gson = new Gson();
            LanguageList languageList = gson.fromJson(response.resultData, LanguageList.class);
            FWLogger.logInfo(TAG,"languageList = "+languageList.getMessage());
            // The activity is restarted after every language reply so the stored language takes
            // effect. The toast appears only on the matching success message.
            if (languageList.getCode().equalsIgnoreCase("200") && languageList.getMessage().equalsIgnoreCase("User Preferred language updated successfully")) {
                Toast.makeText(HomeActivityNew.this, languageList.getMessage(), Toast.LENGTH_LONG).show();
            }
            UserDialog.restartActivity(HomeActivityNew.this);
        }
        if (apiName.equalsIgnoreCase("AttendanceCheck")) {
            FWLogger.logInfo(TAG, "AttendanceCheck");
            Gson gson = new Gson();
            AttendanceCheck attendanceCheckResponse = gson.fromJson(response.resultData, AttendanceCheck.class);
            if (attendanceCheckResponse != null) {
                // Only an "already added" reply counts as checked in. Any other parsed reply asks
                // for a check-in first and opens the attendance dialog.
                if (attendanceCheckResponse.getCode().equalsIgnoreCase("200") && attendanceCheckResponse.getMessage().equalsIgnoreCase("Attendance already added.")) {
                    FWLogger.logInfo(TAG, "Attendance already added.");
                } else {
                    FWLogger.logInfo(TAG, "Open Attendance Mark Dialog ");
                    Toast.makeText(HomeActivityNew.this, R.string.please_check_in_first, Toast.LENGTH_SHORT).show();
                    UserDialog.getInstance().showAttendanceMarkDialog(HomeActivityNew.this);
                }
            } else {
                FWLogger.logInfo(TAG, "AttendanceCheck API failure");
                // An unparsed reply leads to the location settings check instead of the dialog.
                verifyLocationSettings();
            }
        } else if (apiName.equalsIgnoreCase("GetUserDisclaimer")) {
            FWLogger.logInfo(TAG, "Disclaimer check");
            Gson gson = new Gson();
            GetUserDisclaimer getUserDisclaimer = gson.fromJson(response.resultData, GetUserDisclaimer.class);
            if (getUserDisclaimer != null) {
                // Acceptance needs code "200", the message "successfully." and an accepted flag in
                // the result. Every outcome is only logged.
                if (getUserDisclaimer.getCode().equalsIgnoreCase("200") && getUserDisclaimer.getMessage().equalsIgnoreCase("successfully.") && getUserDisclaimer.getResultData().getIsAccepted()) {
                    FWLogger.logInfo(TAG, "Disclaimer is already accepted");
                } else {
                    FWLogger.logInfo(TAG, "Disclaimer is not accepted");
                }
            } else {
                FWLogger.logInfo(TAG, "GetUserDisclaimer API failure");
            }
        } else if (apiName.equalsIgnoreCase("AcceptDisclaimer")) {
            FWLogger.logInfo(TAG, "Accept Disclaimer");
            Gson gson = new Gson();
            AcceptDisclaimer acceptDisclaimer = gson.fromJson(response.resultData, AcceptDisclaimer.class);
            if (acceptDisclaimer != null) {
                if (acceptDisclaimer.getCode().equalsIgnoreCase("200") && acceptDisclaimer.getMessage().equalsIgnoreCase("successfully.") && acceptDisclaimer.getResultData().getIsAccepted()) {
                    FWLogger.logInfo(TAG, "Accept Disclaimer successfully");
                } else {
                    FWLogger.logInfo(TAG, "Unable to Accept Disclaimer");
                }
            } else {
                FWLogger.logInfo(TAG, "AcceptDisclaimer API failure");
            }
        } else if (apiName.equalsIgnoreCase("ChangePassword")) {
            Gson gson = new Gson();
            ChangePassword changePasswordResponse = gson.fromJson(response.resultData, ChangePassword.class);
            if (changePasswordResponse != null) {
                // On success the stored session is cleared and the login screen is opened.
                // CLEAR_TOP plus finish keeps the user from returning to this screen with Back, so
                // the new password must be used to sign in.
                if (changePasswordResponse.getCode().equalsIgnoreCase("200") && changePasswordResponse.getMessage().equalsIgnoreCase("Password updated successfully.")) {
                    Toast.makeText(HomeActivityNew.this, changePasswordResponse.getMessage(), Toast.LENGTH_LONG).show();
                    SharedPrefManager.getInstance(HomeActivityNew.this).logout(false);
                    Intent i = new Intent(HomeActivityNew.this, LoginTouchlessActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(HomeActivityNew.this, changePasswordResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (apiName.equalsIgnoreCase("LocationUpdateToServer")) {
            Gson gson = new Gson();
            LocationUpdateToServer locationUpdateToServerResponse = gson.fromJson(response.resultData, LocationUpdateToServer.class);
            if (locationUpdateToServerResponse != null) {
                if (locationUpdateToServerResponse.getCode().equalsIgnoreCase("200") && locationUpdateToServerResponse.getMessage().equalsIgnoreCase("Live location updated successfully.")) {
                    FWLogger.logInfo(TAG, "Message : " + locationUpdateToServerResponse.getMessage());
                } else {
                    FWLogger.logInfo(TAG, "Message : " + locationUpdateToServerResponse.getMessage());
                }
            }
            // The location task is cancelled and released after every reply, successful or not, so
            // the next update starts a new task.
            if (mSendLocationToServerAsyncTask != null) {
                mSendLocationToServerAsyncTask.cancel(true);
                mSendLocationToServerAsyncTask = null;
            }
        }

        if(apiName.equalsIgnoreCase("AddEnquiry"))
        {
            Gson gsonResonse = new Gson();
            AddEnquiry addEnquiryResponse = gsonResonse.fromJson(response.resultData, AddEnquiry.class);

            Bundle e_bundle = new Bundle();
            e_bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            e_bundle.putString("Version_Name", "4.4.8");
            e_bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            e_bundle.putString("Time",DateUtils.getDateForWithGAFormat());
            e_bundle.putString("Platform", "Android");
            // The mobile number is read from the response result, so the reply must include result
            // data for this event.
            e_bundle.putString("Mobile_No",addEnquiryResponse.getResultData().getMobileNumber());

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            mFirebaseAnalytics.logEvent("add_enq", e_bundle);

            Toast.makeText(HomeActivityNew.this,addEnquiryResponse.getMessage(),Toast.LENGTH_SHORT).show();
        }
        else if (apiName.equalsIgnoreCase("ReferenceType"))
        {
            FWLogger.logInfo(TAG, "Received reference type Successfully");
            Gson gson = new Gson();
            mReferenceTypeResultData = new ArrayList<>();
            ReferenceType referenceType = gson.fromJson(response.resultData, ReferenceType.class);
            mReferenceTypeResultData = referenceType.getResultData();
            mReferenceTypeList = new ArrayList<>();
            // The display names are rebuilt in the same order as mReferenceTypeResultData.
            for (ReferenceType.ResultData resultData : mReferenceTypeResultData) {
                mReferenceTypeList.add(resultData.getReferenceName());
            }
        } else if (apiName.equalsIgnoreCase("ReassignTask")) {
            FWLogger.logInfo(TAG, "Received reference type Successfully");
            Gson gson = new Gson();
            ReassignTask reassignTaskResponse = gson.fromJson(response.resultData, ReassignTask.class);
            FWLogger.logInfo(TAG, "MSG : " + reassignTaskResponse.getMessage());

            Bundle e_bundle = new Bundle();
            e_bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            e_bundle.putString("Task_Created_By", mTaskCreatedBy);
            // Task_Reassigned is true only for this exact English message, ignoring case.
            e_bundle.putBoolean("Task_Reassigned", reassignTaskResponse.getMessage().equalsIgnoreCase("Task Reassigned Successfully."));
            e_bundle.putString("Version_Name", "4.4.8");
            e_bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            e_bundle.putString("Platform", "Android");

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
            mFirebaseAnalytics.logEvent("reassign_task", e_bundle);

            // The reassign_task event above is logged before this null check.
            if (reassignTaskResponse != null) {
                if (reassignTaskResponse.getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(HomeActivityNew.this, reassignTaskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only the fragment currently shown in the home container is refreshed. A
                    // notification screen is told about the change directly, and a task details
                    // screen is first removed.
                    Fragment notificationFragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);

                    // The listener may be null, for example before the notification screen has set
                    // it. In that case nothing is refreshed.
                    if (notificationFragment != null && notificationFragment instanceof NotificationFragment) {
                        FWLogger.logInfo(TAG, "notificationFragment is found in foreground");
                        if (((NotificationFragment) notificationFragment).mNewNotificationListener != null) {
                            FWLogger.logInfo(TAG, "mNewNotificationListener is not null");
                            ((NotificationFragment) notificationFragment).mNewNotificationListener.onNewNotification();
                        }
                    } else if (notificationFragment != null && notificationFragment instanceof TaskDetailsFragmentNew) {
                        // popBackStackImmediate pops synchronously, so the lookup on the next line
                        // already sees the fragment that was under the task details. With an
                        // asynchronous pop, findFragmentById would still return the details screen
                        // here.
                        getSupportFragmentManager().popBackStackImmediate();

                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
                        FWLogger.logInfo(TAG, "notificationFragment is found in foreground");
                        // Only a notification screen below the task details gets refreshed
                        if (!(fragment instanceof TaskDetailsFragmentNew) && !(fragment instanceof MainTaskFragmentNew)) {
                            // Reached only when the fragment under the popped task details is
                            // neither a task details nor a main task screen. The cast treats it as
                            // a NotificationFragment, whose listener reloads its list after the
                            // reassignment.
                            if (((NotificationFragment) fragment).mNewNotificationListener != null) {
                                FWLogger.logInfo(TAG, "mNewNotificationListener is not null");
                                ((NotificationFragment) fragment).mNewNotificationListener.onNewNotification();
                            }
                        }
                    }

                } else {
                    Toast.makeText(HomeActivityNew.this, reassignTaskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (apiName.equalsIgnoreCase(("CompanyDetails")))
        {
            Gson gson = new Gson();
            CompanyDetails companyDetails = gson.fromJson(response.resultData, CompanyDetails.class);
            if (companyDetails != null) {
                // Company details are kept only from a "200" reply. Otherwise the previous value
                // remains.
                if (companyDetails.getCode().equalsIgnoreCase("200")) {
                    FWLogger.logInfo(TAG, "" + companyDetails.getMessage());
                    mCompanyDetails = companyDetails;
                } else {
                    FWLogger.logInfo(TAG, "" + companyDetails.getMessage());
                }
            }
        }
        else if (apiName.equalsIgnoreCase("CheckOut"))
        {
            Gson gson = new Gson();
            CheckOut checkOutResponse = gson.fromJson(response.resultData, CheckOut.class);
            if (checkOutResponse != null) {
                if (checkOutResponse.getCode().equalsIgnoreCase("200") && checkOutResponse.getMessage().equalsIgnoreCase("Check out successfully.")) {
                    Toast.makeText(HomeActivityNew.this, checkOutResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HomeActivityNew.this, checkOutResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The drawer is closed for every parsed check-out reply. It stays open when the
                // reply cannot be parsed.
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                FWLogger.logInfo(TAG, "Check Out API failure");
                Toast.makeText(HomeActivityNew.this, R.string.failed_to_checkout_try_again, Toast.LENGTH_SHORT).show();
            }
        }
        else if (apiName.equalsIgnoreCase("AddBulkTech"))
        {
            Gson gson = new Gson();
            AddBulkTech addBuildTechResponse = gson.fromJson(response.resultData, AddBulkTech.class);

            if (addBuildTechResponse != null) {
                FWLogger.logInfo(TAG, "Result : " + addBuildTechResponse.getCode() + "   " + addBuildTechResponse.getMessage());
                // Bulk technician add is two-step. A validation-success reply disables Validate
                // and enables Submit. An add-success reply logs analytics and reloads users. Any
                // other reply disables Submit again.
                if (addBuildTechResponse.getCode().equalsIgnoreCase("200") && addBuildTechResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.validation_successfully, HomeActivityNew.this))) {
                    Toast.makeText(HomeActivityNew.this, getString(R.string.validation_successfully), Toast.LENGTH_LONG).show();
                    disableValidate(mTextViewValidate);
                    enableSubmit(mTextViewSubmit);

                } else if (addBuildTechResponse.getCode().equalsIgnoreCase("200") && addBuildTechResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.tech_added_successfully, HomeActivityNew.this))) {

                    Bundle e_bundle = new Bundle();
                    e_bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                    // The count is the size of the returned result list. For example, three rows
                    // returned log No_Of_Tech as 3.
                    e_bundle.putInt("No_Of_Tech", addBuildTechResponse.getResultData().size());
                    e_bundle.putString("Version_Name", "4.4.8");
                    e_bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                    e_bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    e_bundle.putString("Platform", "Android");

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivityNew.this);
                    mFirebaseAnalytics.logEvent("add_bulk_tech", e_bundle);

                    Toast.makeText(HomeActivityNew.this, getString(R.string.tech_added_successfully), Toast.LENGTH_LONG).show();
                    // Marks the next UsersList response as the first after a bulk add, so that
                    // response opens TechnicianListFragment and sets the first-time popup flag.
                    fromWhere = "FIRST_ADD_TECH";
                    getUserList();
                } else {
                    if (addBuildTechResponse.getCode().equalsIgnoreCase("200") && addBuildTechResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.validation_failed, HomeActivityNew.this))) {
                        Toast.makeText(HomeActivityNew.this, getString(R.string.validation_failed), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeActivityNew.this, addBuildTechResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Submit is disabled on validation failure and on any unrecognised reply, so
                    // data that failed validation cannot be submitted.
                    disableSubmit(mTextViewSubmit);
                }
            }
        }

        else if (apiName.equalsIgnoreCase("DeleteEmp"))
        {
            Gson gson = new Gson();
            DeleteEmp deleteEmpResponse = gson.fromJson(response.resultData, DeleteEmp.class);

            // Only this exact message counts as a deletion. It then signs the user out and opens
            // the login screen. Any other reply shows a fixed failure text.
            if (deleteEmpResponse.getCode().equalsIgnoreCase("200") && deleteEmpResponse.getMessage().equalsIgnoreCase("Your account has been deleted.")) {
                FWLogger.logInfo(TAG, "Your account has been deleted.");
                Toast.makeText(HomeActivityNew.this, deleteEmpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                logoutAndNavigateToLogin();
            } else {
                Toast.makeText(HomeActivityNew.this, "Unable to delete Account", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
