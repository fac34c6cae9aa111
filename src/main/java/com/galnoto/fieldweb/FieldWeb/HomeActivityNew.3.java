package com.galnoto.fieldweb.FieldWeb;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.AMC.AMCListFragment;
import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsTabHost;
import com.galnoto.fieldweb.FieldWeb.Admin.BookDemoFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Admin.PassbookExpenditureTabHost;
import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Admin.SettingsFragment;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.Intercom.Settings;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadManagementFragment;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.PersonalLeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.Manager.ManagerProfileFragmnt;
import com.galnoto.fieldweb.FieldWeb.OpenAI.OpenAIFragment;
import com.galnoto.fieldweb.FieldWeb.RoutineService.RoutineServiceFragment;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceCategoryFragment;
import com.galnoto.fieldweb.FieldWeb.SubAdmin.SubAdminProfileFragmnt;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.hdodenhof.circleimageview.CircleImageView;
import io.intercom.android.sdk.push.IntercomPushClient;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Main screen after login. It hosts the drawer, toolbar, bottom navigation and a shared fragment
 * container, and it shapes menus, data loads and receivers by the user's group from
 * SharedPrefManager.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";
    private final IntercomPushClient intercomPushClient;
    /**
     * Static, so it is shared by every instance and read outside this activity; the AMC drawer
     * item sets it to false before loading its fragment.
     */
    public static boolean isOwner;

    public CoordinatorLayout mBottomCoordinator;
    public Toolbar mToolbar;
    public TextView textViewDrawerName, textViewMobile, textViewUsername, mTextViewSpace;
    ConstraintLayout mainContainer;
    NavigationView navigationView;
    public Spinner mTaskTypeSpinner, mTaskStatusSpinner, mSpinnerDaysFilter, mSpinnerAMCMonthYear, mSpinnerAMCType;
    public CircleImageView mProfileCircleImageView;
    public EditText mEditTextYearMonth;
    public RecyclerView mDatesRecyclerView;
    public LinearLayout linearRating, mLinearHeaderLayout;
    public RelativeLayout mRelativeHeaderLayout, relativeLogout;
    DrawerLayout drawerLayout;
    private Settings settings;
    private BroadcastReceiver batteryBroadcastReceiver;
    private IntentFilter batteryIntentFilter;

    public FloatingActionButton mFabOptions;
    public BottomNavigationView mBottomNavigationView;
    public Calendar cal;
    public UserDetails.ResultData mUserDetails;
    /**
     * currentMonth is 1-based, while lastMonth and secondLastMonth hold raw Calendar.MONTH values,
     * which are 0-based.
     */
    public int currentYear, currentMonth, currentDay, mSelectedDate, lastMonth, secondLastMonth;
    public List<Integer> monthList;


    private Calendar mCal;
    private int mYear;
    /**
     * Holds the 0-based Calendar.MONTH value.
     */
    private int mMonth;

    private LocationUpdateReceiver mLocationUpdateReceiver;
    private boolean isGPSEnabled;
    private List<ExpenseTechList.ResultData> mExpenseTechList;
    LocationManager gpsManager;
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;

    /**
     * Views are bound first, then role-specific menus and listeners are set, then data loads and
     * receivers run, and the dashboard fragment is picked last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main_new);
        gpsManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        mExpenseTechList = new ArrayList<>();
        settings = new Settings(getApplicationContext());

        mainContainer = findViewById(R.id.container);
        FWLogger.logInfo(TAG, "Activity life cycle onCreate");
        mBottomNavigationView = findViewById(R.id.navigation);
        mBottomCoordinator = findViewById(R.id.layout_coordinator);
        // Removes the bar's own background so whatever is laid out behind it shows through.
        mBottomNavigationView.setBackground(null);

        monthList = new ArrayList<>();

        mFabOptions = findViewById(R.id.fab_options);
        // Draws the FAB above overlapping siblings in the same parent.
        mFabOptions.bringToFront();

        navigationView = findViewById(R.id.navview);
        // A null tint list keeps the drawer icons in their own colours instead of one theme tint.
        navigationView.setItemIconTintList(null);
        // Header index 0 is the drawer header; name, mobile, photo, rating and logout are looked
        // up inside it, not in the activity layout.
        View header = navigationView.getHeaderView(0);


        drawerLayout = findViewById(R.id.drawer);

        mToolbar = findViewById(R.id.toolbar);

        mToolbar.setTitle(R.string.dashboard);

        setSupportActionBar(mToolbar);
        // Runs before AppEventsLogger.newLogger at the end of onCreate, which needs the SDK set up
        // first.
        FacebookSdk.sdkInitialize(getApplicationContext());

        textViewDrawerName = header.findViewById(R.id.textView_name);
        textViewMobile = header.findViewById(R.id.textView_mobile);
        mProfileCircleImageView = header.findViewById(R.id.imageView_profile);
        linearRating = header.findViewById(R.id.linear_rating);
        relativeLogout = header.findViewById(R.id.relative_logout);
        /* Navigation Drawer */
        initNavigationDrawer();

        mDatesRecyclerView = findViewById(R.id.recycler_dates);

        /* Current Date */

        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        // 0-based, for example 4 in May.
        mMonth = mCal.get(Calendar.MONTH);



        /* On Logout */

        relativeLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle getTab = new Bundle();
                String userId = "USerId : " + SharedPrefManager.getInstance(getApplicationContext()).getUserId();
                FWLogger.logInfo(TAG, userId);

                getTab.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                getTab.putString("Version_Name", "4.4.8");
                getTab.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                getTab.putString("Time", DateUtils.getDateForWithGAFormat());
                getTab.putString("Platform", "Android");
                getTab.putString("Toolbar_Menu", getString(R.string.title_logout));
                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("toolbar_menu_click", getTab);


                // The logout itself happens only if the user confirms in this dialog.
                AlertDialog.confirmationAlertDialog(HomeActivityNew.this, getResources().getString(R.string.title_logout));
            }
        });

        mProfileCircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundles below carry whatever mUserDetails holds when the click is handled.
                getUSerDetails();
                drawerLayout.closeDrawer(Gravity.LEFT);

                // Groups 3 and 4 get the manager profile, 7 the sub-admin profile, and "Owner", 1
                // or 2 the standard profile. Any other group opens nothing, though the drawer
                // still closes.
                if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3) {

                    ManagerProfileFragmnt managerProfileFragmnt = new ManagerProfileFragmnt();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profileData", mUserDetails);
                    bundle.putString("screen", "home");
                    managerProfileFragmnt.setArguments(bundle);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, managerProfileFragmnt);
                    transaction.commit();

                    // The profile is opened from the drawer header, so Home is re-checked to keep
                    // the bottom bar from pointing at a stale tab.
                    mBottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);

                } else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                    SubAdminProfileFragmnt subAdminProfileFragmnt = new SubAdminProfileFragmnt();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profileData", mUserDetails);
                    bundle.putString("screen", "home");
                    subAdminProfileFragmnt.setArguments(bundle);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, subAdminProfileFragmnt);
                    transaction.commit();

                    mBottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);

                } else if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null
                        && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner"))
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2 ) {

                    ProfileFragmentNew profileFragment = new ProfileFragmentNew();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profileData", mUserDetails);
                    bundle.putString("screen", "home");
                    profileFragment.setArguments(bundle);


                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, profileFragment);
                    transaction.commit();

                    mBottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);
                }
            }
        });


        initializeInterCom();
        onCreateInitialiseIntercom();

        // An activity-scoped listener is dropped when the activity stops. Each token received here
        // is handed to Intercom for push delivery.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult it) {
                String token = it.getToken();
                Log.i(TAG, "New token " + token);
                intercomPushClient.sendTokenToIntercom(getApplication(), token);
            }
        });

        // The drawer menu is trimmed per role. Only the final branch, which covers group 2 and any
        // unlisted group, renames the inventory item to issued items.
        Menu menu = navigationView.getMenu();
        if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null
                && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner"))
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1) {

            linearRating.setVisibility(View.GONE);
            hideOwnerNavigationItem();

            menu.findItem(R.id.item_inventory).setTitle(R.string.item_inventory);

        } else if(SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4) {

            hideManagerZoneHeadNavItem();

            menu.findItem(R.id.item_inventory).setTitle(R.string.item_inventory);

        } else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
            hideSubAdminNavigationItem();
        } else {

            // Any group not matched above lands here with the technician menu.
            linearRating.setVisibility(View.VISIBLE);
            relativeLogout.setVisibility(View.VISIBLE);
            hideTechNavigationItem();

            menu.findItem(R.id.item_inventory).setTitle(R.string.issued_item);
        }

        cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so May gives 4 and this stores 5.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        mSelectedDate = currentDay;
        String logMessage = "currentYear : " + currentYear + " currentMonth : " + currentMonth + " currentDay : " + currentDay;
        FWLogger.logInfo(TAG, logMessage);

        // Gets the 1-based month.
        getDatesList(cal, currentMonth, currentDay);

        mLinearHeaderLayout = findViewById(R.id.linear_task_list_header);

        mRelativeHeaderLayout = findViewById(R.id.relative_header);

        mTaskTypeSpinner = findViewById(R.id.spin_task_type);
        mTaskStatusSpinner = findViewById(R.id.spin_task_status);

        mEditTextYearMonth = findViewById(R.id.editText_year_month);
        mSpinnerDaysFilter = findViewById(R.id.spin_days_filter);

        mSpinnerAMCMonthYear = findViewById(R.id.spin_amc_year_month);
        mSpinnerAMCType = findViewById(R.id.spin_amc_type);

        mTextViewSpace = findViewById(R.id.textView_space);

        textViewUsername = findViewById(R.id.textView_username);

        // The raw 0-based value equals the previous month in 1-based terms. In May, MONTH is 4
        // (April) and secondLastMonth is 3 (March).
        lastMonth = cal.get(Calendar.MONTH);
        secondLastMonth = cal.get(Calendar.MONTH) - 1;

        String currentMonthString = "currentMonth : " + currentMonth + "  lastMonth : " + lastMonth + "  secondLastMonth : " + secondLastMonth;
        FWLogger.logInfo(TAG, currentMonthString);

        // The order is current, previous, then the one before, for example [5, 4, 3] in May.
        monthList.add(currentMonth);
        monthList.add(lastMonth);
        monthList.add(secondLastMonth);

        getDaysFilterList();


        /* When Navigation Drawer Item Click for change fragment */
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Built for every drawer click, but only the check-out case logs it.
                Bundle getTab = new Bundle();
                getTab.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                getTab.putString("Version_Name", "4.4.8");
                getTab.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                getTab.putString("Time", DateUtils.getDateForWithGAFormat());
                getTab.putString("Platform", "Android");

                switch (menuItem.getItemId()) {

                    case R.id.item_inventory:
                        // The dashboard header views sit outside the fragment container, so each
                        // screen change hides them explicitly.
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle(R.string.item_inventory);
                        loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.accounts:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle("Accounts");
                        loadFragment(new AccountsTabHost(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.attendance:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle(R.string.attendance);
                        loadFragment(new PersonalLeaveTabHost(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;


                    case R.id.demo:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle("Book App Demo");
                        loadFragment(new BookDemoFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    // Leaves the drawer open and the current screen unchanged; the dialog handles
                    // the rest.
                    case R.id.check_out:
                        getTab.putString("Toolbar_Menu", getString(R.string.title_check_out));
                        FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("toolbar_menu_click", getTab);

                        /* Asks the user to confirm checking out */
                        AlertDialog.checkOutDialog(HomeActivityNew.this, getResources().getString(R.string.checkout));

                        break;

                    case R.id.setting:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle(R.string.settings);
                        loadFragment(new SettingsFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    // Expenditure and passbook open the same tab host.
                    case R.id.expenditure:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);
                        mToolbar.setTitle(R.string.fieldweb);
                        loadFragment(new PassbookExpenditureTabHost(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.passbook:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);
                        mToolbar.setTitle(R.string.fieldweb);
                        loadFragment(new PassbookExpenditureTabHost(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;


                    // Only closes the drawer.
                    case R.id.subscription:
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.technician_list:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle(R.string.amc);
                        // Must be set before the fragment is created so it reads false.
                        isOwner = false;
                        loadFragment(new AMCListFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    // Sets no toolbar title, so the previous screen's title stays.
                    case R.id.routineservice:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);
                        loadFragment(new RoutineServiceFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);

                        break;

                    case R.id.leadmanagement:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle("Leads");
                        loadFragment(new LeadManagementFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.fieldwebai:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);

                        mToolbar.setTitle(R.string.AI);
                        loadFragment(new OpenAIFragment(), R.id.navigation_home);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                    case R.id.services_new:
                        mRelativeHeaderLayout.setVisibility(View.GONE);
                        mLinearHeaderLayout.setVisibility(View.GONE);
                        mDatesRecyclerView.setVisibility(View.GONE);


                        // Only these roles may open service management. Other roles get hidden
                        // headers and a closed drawer with the old content still in place.
                        if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null
                                && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner"))
                                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1
                                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7
                                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3) {

                            mToolbar.setTitle(R.string.service_management);
                            loadFragment(new ServiceCategoryFragment(), R.id.navigation_home);
                        }
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        break;

                }

                // Returning true marks the tapped item as selected for every id, including
                // check-out and subscription.
                return true;

            }
        });


        // "Owner", 1, 3, 4 and 7 load the admin-side lists. Within these, only 3, 4 and 7 also get
        // location and battery receivers.
        if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1)
                || ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7))) {

            getUserList();
            getItemUnitType();

            getQuoteBindList();
            getFSRBindList();
            checkDisclaimer();
            getTechnicianList();
            getCRMCustomerTagList();
            getTaskTagList();


            if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4
                    || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {

                batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

                mLocationUpdateReceiver = new LocationUpdateReceiver();
                // The local broadcast manager only delivers intents sent inside this app process,
                // here those with the app's broadcast action.
                LocalBroadcastManager.getInstance(this).registerReceiver(mLocationUpdateReceiver,
                        new IntentFilter("com.galnoto.fieldweb.broadcast"));

                // Captures the GPS provider state once, at creation; nothing in this method
                // updates it later.
                isGPSEnabled = gpsManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                getGPSStatus();

                // Any exception from registering is caught and dropped so onCreate continues.
                try {
                    registerReceiver(batteryBroadcastReceiver, batteryIntentFilter);
                }catch (Exception e){
                    e.getMessage();
                }

            }

        } else if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker")
                        || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {

            // Field workers, by the "Fieldworker" group name or group 2, get the same location and
            // battery setup plus their issued item and tag lists.
            batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            mLocationUpdateReceiver = new LocationUpdateReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(mLocationUpdateReceiver,
                    new IntentFilter("com.galnoto.fieldweb.broadcast"));

            isGPSEnabled = gpsManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            getGPSStatus();
            getItemsIssueList();
            getItemListTech();
            getTaskTagListForTechnician();
            try {
                registerReceiver(batteryBroadcastReceiver, batteryIntentFilter);
            }catch (Exception e){
                e.getMessage();
            }
        }

        // Everything from here runs for every role.
        getUSerDetails();
        getFSRBindList();
        // Runs after the role menus are set, since the chosen dashboard depends on the same group
        // checks.
        selectDashboardFragment();

        getServiceType();

        GetCountrySymbol();

        getLeadStatusList();

        getCustomerList();

        getTransactionTypeList();

        getUserList();

        getFOCStatusTagList();
        getFOCAttachmentList();

        getLeaveTypesList();


        // Installs whatever the two listener fields hold right now; assigning those fields later
        // does not reach the views.
        mBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mToolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);


        setNotificationBroadcastReceiver();

        AppEventsLogger.newLogger(this);

        /* App Tour on App Launch */

        if ( (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4) &&

                !SharedPrefManager.getInstance(getApplicationContext()).isAppTourCompleted()) {

            // Shown to "Owner" and groups 1, 7 and 4 until the tour is marked complete; group 3
            // never sees it.
            OwnerAppTourSkippable();

        }

    }


}
