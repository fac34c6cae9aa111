package com.galnoto.fieldweb.FieldWeb;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Account.QuoteBindListDTO;
import com.galnoto.fieldweb.DTO.CRMTask.CRMCustomerTagList;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.Enquiry.ReferenceType;
import com.galnoto.fieldweb.DTO.Enquiry.ServiceType;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.FOC.GetFOCAttachmentListDTO;
import com.galnoto.fieldweb.DTO.FOC.GetFOCStatusTagList;
import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetLeaveTypesDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.Task.TagList;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.DTO.User.AddBulkTech;
import com.galnoto.fieldweb.DTO.User.CompanyDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Admin.CRMFragmentTabHost;
import com.galnoto.fieldweb.FieldWeb.Admin.ChatFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.PassbookExpenditureTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.PersonalLeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.TechRouteTaskMap.TechnTaskRouteMapFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.intercom.android.sdk.push.IntercomPushClient;
import java.util.ArrayList;
import java.util.List;

/**
 * Main home screen. Routes bottom-navigation and toolbar-menu clicks by user group, keeps the
 * shared lists that screens read through public fields, binds LocationUpdatesService and reacts to
 * GPS and battery broadcasts.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    private int mAmount;
    protected static String TAG = HomeActivityNew.class.getSimpleName();
    private LocationUpdatesService mLocationUpdatesService;

    public String Countrycode = "";
    public Toolbar mToolbar;
    public RecyclerView mDatesRecyclerView;
    public RelativeLayout mRelativeHeaderLayout;
    public LinearLayout mLinearHeaderLayout;
    public boolean mBound;
    public int selfTaskID = 0;
    public List<DatesDto> mDatesLists = null;

    public final int REQUEST_CODE_PERMISSIONS = 1;
    private String fromItemDialog = "";
    public List<ItemsList.ResultData> mItemsListsTech = null;
    public List<ItemUnitType.ResultData> mitemUnitTypeList = null;
    AddBulkTech.ResultData techObj = null;
    private CompanyDetails mCompanyDetails = null;
    boolean isValidateSuccess = false;
    List<AddBulkFWDTO.ResultData> mTechLists = null;
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();
    private String mTaskCreatedBy = "";
    private boolean isCompanyClicked = false;
    public Spinner mSpinnerAMCMonthYear = null;
    public Spinner mSpinnerDaysFilter = null;
    public Spinner mSpinnerAMCType = null;
    public List<Integer> monthList = null;
    public TasksList.ResultData mTaskListData = new TasksList.ResultData();
    public List<LeadStatusListDTO.ResultData> mLeadStatusList = null;
    private String mCapturedImagePath = "";
    public boolean isTaskEnd = false;
    public boolean isTaskClosure = false;
    public boolean isTaskStart = false;
    public boolean isTaskCountdown = false;
    public boolean isTaskRejected = false;
    public boolean isCompleted = false;

    private LatLng mCoordinateOrigin = null;
    protected double mFieldLat = 0.0;
    protected double mFieldLong = 0.0;
    protected double mTechLat = 0.0;
    protected double mTechLong = 0.0;
    private String fromWhere = "", mTaskStatus = "", mPaymentMode = "";
    private boolean isGPSStatus = false;
    private int mTaskStatusId = 0, mTaskState = 0, mPaymentModeId = 0;

    /**
     * Static, so the value outlives this activity instance and is shared by every instance.
     */
    public static String fromPassbook = "";

    public List<CRMCustomerTagList.ResultData> mCRMCustomerTagList = null;
    private List<ExpenseTechList.ResultData> mExpenseTechList = null;
    public List<ItemsList.ResultData> mItemsLists = null;
    public List<UsersList.ResultData> mUsersLists = null;
    public List<TagList.ResultData> mTagLists = null;
    public List<TagList.ResultData> mTagListsTechnician = null;
    public List<GetFOCStatusTagList.ResultData> mStatusTagList = null;
    public List<GetFOCAttachmentListDTO.ResultData> mFocAttachmentList = null;
    public List<GetLeaveTypesDTO.ResultData> mLeaveTypesList = null;
    public List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData = null;
    public List<ReferenceType.ResultData> mReferenceTypeResultData = null;
    public List<ServiceType.ResultData> mServiceTypeResultDataProfile = null;
    private boolean isGPSEnabled = false;
    private boolean isGPSEnabledByUser = false;
    public ArrayList<String> mUsersNameList;
    LocationManager gpsManager = null;
    private int mCurrentPage = 1;
    public boolean isAMCOpen = false;


    public List<QuoteBindListDTO.ResultData> mQuoteBindListResultData = null;
    public List<FSRBindListDTO.ResultData> mFSRBindListResultData = null;
    public List<ItemIssueList.ResultData> mItemsIssueLists = null;

    /**
     * Tracks the bound LocationUpdatesService. mBound mirrors whether mLocationUpdatesService is
     * usable.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works for a binder from LocationUpdatesService in this process; any
            // other binder throws ClassCastException.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mLocationUpdatesService = binder.getService();
            mBound = true;
            // Location settings are checked only for the Fieldworker group name or group ids 2, 3,
            // 4 and 7. Group id 1 is not in this list. Ids 3, 4 and 7 also get the owner
            // dashboard, so those users see both.
            if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker"))
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7
                    ) {
                verifyLocationSettings();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect so code that checks mBound does not reach a dead service.
            mLocationUpdatesService = null;
            mBound = false;
        }
    };

    /**
     * Toolbar menu handler. Each handled item clears the back stack first, so the new fragment is
     * the only entry.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The analytics bundle is built on every click, but only the notification item logs
            // it.
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            switch (item.getItemId()) {
                case R.id.trackTask:
                    clearBackStackEntries();
                    try {
                        // The route map opens only when the tech dashboard has flagged task data;
                        // otherwise the user gets a message and the screen is unchanged.
                        if (TechDashboardFragmentNew.isDataAvailable) {
                            mDatesRecyclerView.setVisibility(View.GONE);
                            mToolbar.setTitle(R.string.trackTask);
                            addFragment(new TechnTaskRouteMapFragment());
                        } else {
                            TechDashboardFragmentNew.isDataAvailable = false;
                            CommonFunction.showFailureMsg("There is no Task assigned for you today!", HomeActivityNew.this);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    return true;
                case R.id.notification_toolbar:
                    clearBackStackEntries();
                    mRelativeHeaderLayout.setVisibility(View.GONE);
                    mLinearHeaderLayout.setVisibility(View.GONE);
                    mDatesRecyclerView.setVisibility(View.GONE);
                    mToolbar.setTitle(R.string.title_notification);
                    bundle.putString("Toolbar_Menu", getString(R.string.title_notification));
                    FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("toolbar_menu_click", bundle);
                    addFragment(new NotificationFragment());
                    return true;
                case R.id.help:
                    clearBackStackEntries();
                    mDatesRecyclerView.setVisibility(View.GONE);
                    mToolbar.setTitle(R.string.help_and_support);
                    addFragment(new ChatFragment());
                    return true;
            }
            // Unknown ids return false so the toolbar does not treat them as consumed.
            return false;
        }
    };
    /**
     * Bottom navigation handler. The screen each tab opens depends on the stored group name and
     * group id. Returning true lets the item show as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mToolbar.setTitle(R.string.fieldweb);
                    mDatesRecyclerView.setVisibility(View.GONE);
                    mRelativeHeaderLayout.setVisibility(View.VISIBLE);
                    bundle.putString("Bottom_Menu", getString(R.string.dashboard));
                    FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                    clearBackStackEntries();
                    // Owner dashboard for the Owner group name or ids 1, 3, 4 and 7; every other
                    // group gets the tech dashboard.
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")) || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1  || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3)
                        loadFragment(new OwnerDashboardFragment(), R.id.navigation_home);
                    else
                        loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                    return true;
                case R.id.navigation_tech:
                    // Fieldworker users (name or id 2) get their passbook on this tab instead of
                    // the employee list.
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker")) || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
                        mToolbar.setTitle(R.string.passbook);
                        // Read by other screens through the static field to tell the technician
                        // passbook apart from other entry points.
                        fromPassbook = "Tech_Passbook";
                        bundle.putString("Bottom_Menu", getString(R.string.passbook));
                        FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                        // The same menu slot can carry the AMC title; it is reset so the tab reads
                        // as passbook again.
                        if (item.getTitle().equals(getString(R.string.title_amc)))
                            item.setTitle(R.string.passbook);
                        clearBackStackEntries();
                        loadFragment(new PassbookExpenditureTabHost(),R.id.navigation_home);
                        return true;
                    } else {
                        // With no users loaded (null or empty list), the add-technician dialog
                        // opens instead of any screen.
                        if (mUsersNameList == null || mUsersNameList.size() == 0) {
                            AddTechDialog(HomeActivityNew.this);
                        } else {
                            // Id 3 passes only when a group name is also stored; ids 4, 7 and 1
                            // pass on the id alone. Other groups get no screen change, but the
                            // selection still returns true.
                            if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3)
                                    ||SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                                    ||SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7
                                    ||SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1
                            ) {
                                // The tab is renamed to employee and isAMCOpen is set before the
                                // leave tabs load.
                                item.setTitle(R.string.employee);
                                isAMCOpen = true;
                                mToolbar.setTitle(R.string.empList);
                                bundle.putString("Bottom_Menu", getString(R.string.tech));
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                                clearBackStackEntries();
                                loadFragment(new LeaveTabHost(),R.id.navigation_tech);

                            }


                        }
                    }
                    return true;
                case R.id.navigation_crm:
                    // Fieldworker users get their own attendance/leave tabs on the CRM slot.
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker"))  || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
                        mToolbar.setTitle(getString(R.string.attendance));
                        bundle.putString("Bottom_Menu", getString(R.string.attendance));
                        FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                        loadFragment(new PersonalLeaveTabHost(),R.id.navigation_crm);
                        clearBackStackEntries();
                    } else {
                        if (mUsersNameList == null || mUsersNameList.size() == 0) {
                            AddTechDialog(HomeActivityNew.this);
                        }
                        else{
                            // The item list is requested before the CRM tabs load.
                            getItemList();
                            mToolbar.setTitle(R.string.crm);
                            bundle.putString("Bottom_Menu", getString(R.string.crm));
                            FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                            clearBackStackEntries();
                            loadFragment(new CRMFragmentTabHost(),R.id.navigation_crm);
                        }
                    }
                    return true;
                case R.id.navigation_task:
                    try {
                        bundle.putString("Bottom_Menu", getString(R.string.tasks));
                        FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("bottom_nav_menu_click", bundle);
                        clearBackStackEntries();
                        // Unlike the other branches, neither the group name nor mUsersNameList is
                        // null-checked here. A null in either throws, the catch swallows it and
                        // execution falls through into the placeholder case.
                        if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1  || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3) {
                            getItemList();
                            if (mUsersNameList.size() == 0) {
                                AddTechDialog(HomeActivityNew.this);
                            } else {
                                mToolbar.setTitle(R.string.tasks);
                                mRelativeHeaderLayout.setVisibility(View.VISIBLE);
                                mDatesRecyclerView.setVisibility(View.GONE);
                                mRelativeHeaderLayout.setVisibility(View.VISIBLE);
                                loadFragment(new MainTaskFragmentNew(),R.id.navigation_task);
                            }
                        } else {
                            mToolbar.setTitle(R.string.tasks);
                            mRelativeHeaderLayout.setVisibility(View.VISIBLE);
                            mDatesRecyclerView.setVisibility(View.GONE);
                            mRelativeHeaderLayout.setVisibility(View.VISIBLE);
                            loadFragment(new MainTaskFragmentNew(),R.id.navigation_task);
                        }
                        return true;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // On failure this falls through to the add-options handling below
                case R.id.placeholder:
                    // Owners and ids 1, 3, 4 and 7 with at least one user get the full add-options
                    // dialog. An empty list opens the add-technician dialog. All other groups get
                    // the technician add options.
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")) || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1  || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3) {
                        if (mUsersNameList.size() == 0) {
                            AddTechDialog(HomeActivityNew.this);
                        } else {
                            CommonDialog.getInstance().addOptionsDialog(HomeActivityNew.this);
                        }
                    } else {
                        CommonDialog.getInstance().addTechOptionsDialog(HomeActivityNew.this);
                    }
                    return true;
            }
            return false;
        }
    };

    // Tracks whether the user has the GPS provider switched on
    private BroadcastReceiver GPSBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, so the flag only changes when location providers change.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager locationManager = (LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    isGPSEnabledByUser = true;
                } else {
                    isGPSEnabledByUser = false;
                }
            }
        }
    };

    /**
     * On every battery broadcast, re-reads the GPS state and reschedules the alarm with the
     * current battery percentage.
     */
    private BroadcastReceiver batteryBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FWLogger.logInfo(TAG, "Inside_Broadcast_Call");
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Read again here rather than trusting the provider receiver, so the value passed to
            // the alarm matches the provider state at this moment.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isGPSEnabledByUser = true;
            } else {
                isGPSEnabledByUser = false;
            }
            // -1 is the fallback when the intent has no level or scale extra.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level scaled to a percentage, e.g. level 45 of scale 100 gives 45.0, and level 90 of
            // scale 200 also gives 45.0. With both extras absent the defaults give -1 / -1 * 100 =
            // 100.
            float batteryPct = (float) level / scale * 100.0F;
            // The cast truncates, so 45.7 is passed as 45.
            setupAlarm(900, (int) batteryPct, isGPSEnabledByUser);
        }
    };

}
