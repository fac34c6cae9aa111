package com.galnoto.fieldweb.FieldWeb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HealthAndSafety.HealthAndSafetyActivity;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.BadgeDrawable;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = "HomeActivityNew";
    DrawerLayout drawerLayout;
    public Spinner mSpinnerDaysFilter;
    public BottomNavigationView mBottomNavigationView;
    NavigationView navigationView;
    public Toolbar mToolbar;
    public FloatingActionButton mFabOptions;
    public int mSelectedDate;
    public RecyclerView mDatesRecyclerView;
    public DatesListAdapter mDatesListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    public List<DatesDto> mDatesLists;
    public int currentMonth;
    private AddLiveLocationAsyncTask mSendLocationToServerAsyncTask;
    private BroadcastReceiver mNotificationBroadcastReceiver;
    private MenuItem mNotificationBadge;
    private LocationUpdatesService mLocationUpdatesService;
    public boolean mBound;
    private boolean isGPSStatus;
    private boolean isGPSEnabled;
    private final ServiceConnection mServiceConnection;

    private BroadcastReceiver GPSBroadcastReceiver;

    /**
     * Invite others (Customers ) to use app.
     */
    private void inviteFriendForOwner() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String message = "Namaste \uD83D\uDE4F," +
                    "\nI am using *India's #1* field business management app - \uD83D\uDCA5 *FieldWeb* " +
                    "\n\nBenefits of using FieldWeb: \n\n" +
                    "\u2022 Revenue increased \uD83D\uDCC8 by 75% \n" +
                    "\u2022 Keeps data Safe \uD83D\uDEE1 and Secure. \n" +
                    "\u2022 Tracks fieldworker's \uD83D\uDC68\u200D\uD83D\uDD27 activity. \n" +
                    "\u2022 Assign task/job to fieldworkers \uD83D\uDC68\u200D\uD83D\uDD27. \n" +
                    "\u2022 Sends service reminder to customers \uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67. \n" +
                    "\n" +
                    "Download Now: " +
                    "\n\n https://app-download.example/get";
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            // The share is limited to the WhatsApp package. If it is not installed, startActivity
            // throws ActivityNotFoundException, which the catch below absorbs.
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void getGPSStatus() {
        // init the GPS broadcast
        IntentFilter gpsFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        gpsFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        // The three-argument overload with RECEIVER_NOT_EXPORTED is used only from API 34, where
        // runtime-registered receivers must declare whether they are exported. Earlier releases
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(this.GPSBroadcastReceiver, gpsFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.GPSBroadcastReceiver, gpsFilter);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        mNotificationBadge = menu.findItem(R.id.notification_toolbar);
        // A user counts as a field worker either by group name (case-insensitive) or by group id
        // 2, so a null group name with id 2 still matches.
        if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null &&
                SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker"))
                || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
            menu.findItem(R.id.trackTask).setVisible(true);

            // For field workers the tech and crm tabs are reused as Passbook and Attendance. Only
            // the icon and title change; the item ids stay the same.
            mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setIcon(getResources().getDrawable(R.drawable.ic_book));
            mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setTitle(getString(R.string.title_passbook));
            mBottomNavigationView.getMenu().findItem(R.id.navigation_crm).setIcon(getResources().getDrawable(R.drawable.ic_calendar));
            mBottomNavigationView.getMenu().findItem(R.id.navigation_crm).setTitle(getString(R.string.attendance));
        } else {
            // The FAB is shown for every non-field-worker user, and only if it is not already
            // visible.
            if (!mFabOptions.isShown()) {
                mFabOptions.show();
            }

            mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setIcon(getResources().getDrawable(R.drawable.ic_tech));
            mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setTitle(getString(R.string.employee));

            //Checking of user is Manager, then Technician tab title is visible as Employee.
            if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setIcon(getResources().getDrawable(R.drawable.ic_tech));
                mBottomNavigationView.getMenu().findItem(R.id.navigation_tech).setTitle(getString(R.string.employee));
            }

        }


        return true;
    }

    public void initNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer);
        ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, mToolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mActionBarDrawerToggle);
        // syncState makes the hamburger indicator match the drawer's current open or closed state.
        mActionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hamburger);
    }

    public void getDaysFilterList() {
        List<String> daysNameLabels = new ArrayList<>();
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String[] months = dfs.getMonths();

        // getMonths() is zero-based while currentMonth is 1-based: currentMonth 3 reads months[2].
        // A currentMonth of 0 throws ArrayIndexOutOfBoundsException.
        String currentMonthName = months[currentMonth - 1];

        daysNameLabels.add(getString(R.string.today));
        daysNameLabels.add(getString(R.string.week));
        daysNameLabels.add(getString(R.string.month));
        daysNameLabels.add(getString(R.string.year));
        // Positions 0 to 3 are Today, Week, Month and Year, in that order. Every label is drawn in
        // white.
        ArrayAdapter<String> mDaysFilterDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, daysNameLabels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                if (position == getCount()) {
                    ((TextView) view.findViewById(android.R.id.text1))
                            .setText("");
                    ((TextView) view.findViewById(android.R.id.text1))
                            .setHint(getItem(0));
                    ((TextView) view.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                }
                return view;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        // Drop down layout style - list view with radio button
        mDaysFilterDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        mSpinnerDaysFilter.setAdapter(mDaysFilterDataAdapter);
        // Today is preselected.
        mSpinnerDaysFilter.setSelection(0);
    }

    public void getDatesList(Calendar mCalendar, int currentMonth, int intCurrentDate) {
        // Calendar.MONTH is zero-based, so currentMonth must be 1..12. intCurrentDate must be a
        // valid day of that month, or the lenient calendar rolls into the next month (31 in April
        // becomes 1 May) and maxDays is read for the wrong month.
        mCalendar.set(Calendar.MONTH, currentMonth - 1);
        mCalendar.set(Calendar.DATE, intCurrentDate);
        // For example, February gives 28 or 29 and January gives 31.
        int maxDays = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        FWLogger.logInfo(TAG, "Max Days : " + maxDays);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        if (mDatesLists != null) {
            mDatesLists.clear();
        }
        mDatesListAdapter = null;
        // Each call builds a fresh list, so the adapter created below never shares the previous
        // month's list.
        mDatesLists = new ArrayList<>();
        // One entry per day of the month: index 0 is day 1.
        for (int index = 0; index < maxDays; index++) {
            DatesDto datesDto = new DatesDto();
            mCalendar.set(Calendar.DATE, index + 1);
            // Formatting with "dd" and parsing back turns "05" into 5.
            datesDto.setDate(Integer.parseInt(dateFormat.format(mCalendar.getTime())));
            // Locale.ENGLISH keeps day abbreviations such as "Mon" the same whatever the device
            // locale.
            String day = new SimpleDateFormat("EE", Locale.ENGLISH).format(mCalendar.getTime());
            datesDto.setDay(day);
            mDatesLists.add(datesDto);
        }
        mLayoutManager = new LinearLayoutManager(HomeActivityNew.this);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mDatesRecyclerView.setLayoutManager(mLayoutManager);
        mDatesListAdapter = new DatesListAdapter(this, mDatesLists, DateUtils.getCurrentDateOnly());
        mDatesRecyclerView.setAdapter(mDatesListAdapter);
        // mSelectedDate is a 1-based day of the month and positions are 0-based, so day 15 scrolls
        // to position 14.
        mDatesRecyclerView.scrollToPosition(mSelectedDate - 1);
        mDatesListAdapter.notifyDataSetChanged();
    }

    private void hideTechNavigationItem() {
        Menu navMenu = navigationView.getMenu();

        navMenu.findItem(R.id.technician_list).setVisible(false);
        navMenu.findItem(R.id.subscription).setVisible(false);
        navMenu.findItem(R.id.passbook).setVisible(false);
        navMenu.findItem(R.id.services_new).setVisible(false);
        navMenu.findItem(R.id.accounts).setVisible(false);
        navMenu.findItem(R.id.leadmanagement).setVisible(false);
        navMenu.findItem(R.id.demo).setVisible(false);
        navMenu.findItem(R.id.attendance).setVisible(false);
    }

    private void hideOwnerNavigationItem() {
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.check_out).setVisible(false);
        navMenu.findItem(R.id.expenditure).setVisible(false);
        navMenu.findItem(R.id.routineservice).setVisible(false);
        navMenu.findItem(R.id.attendance).setVisible(false);
    }

    private void hideManagerZoneHeadNavItem() {
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.expenditure).setVisible(false);
        navMenu.findItem(R.id.routineservice).setVisible(false);
    }

    private void hideSubAdminNavigationItem() {
        Menu navMenu = navigationView.getMenu();
        navMenu.findItem(R.id.expenditure).setVisible(false);
        navMenu.findItem(R.id.routineservice).setVisible(false);
    }

    private void setNotificationBroadcastReceiver() {
        mNotificationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("Unread Foreground")) {
                    FWLogger.logInfo(TAG, "notification onReceive");
                    // The badge refreshes on every "Unread Foreground" broadcast. The open list is
                    // refreshed only when the "UpdateBadge" extra equals "UpdateBadge", ignoring
                    // case.
                    updatedBadgeCountOnForegroundNotification();
                    if (intent.getExtras() != null) {
                        String updateBadgeCount = intent.getExtras().getString("UpdateBadge");
                        if (updateBadgeCount != null) {
                            if (updateBadgeCount.equalsIgnoreCase("UpdateBadge")) {
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
                                // Only a NotificationFragment currently in the home container is
                                // told about the new notification.
                                if (fragment != null && fragment instanceof NotificationFragment) {
                                    FWLogger.logInfo(TAG, "notificationFragment is found in foreground");
                                    NotificationFragment notificationFragment = (NotificationFragment) fragment;
                                    if (notificationFragment.mNewNotificationListener != null) {
                                        FWLogger.logInfo(TAG, "mNewNotificationListener is not null");
                                        notificationFragment.mNewNotificationListener.onNewNotification();
                                    }

                                }
                            }
                        }
                    }

                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        FWLogger.logInfo(TAG, "Activity life cycle onStart");
        // Bind to the service.
        if (!mBound) {
            FWLogger.logInfo(TAG, "Activity life cycle Service to bind");
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "Activity life cycle onResume");
        // This is a local broadcast, so only senders in this process reach the receiver. The
        // action must match the string checked in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationBroadcastReceiver,
                new IntentFilter("Unread Foreground"));
    }

    /**
     * The checks run in a fixed order: Play services, then network, then location. The first
     * failure shows its own dialog and stops the rest. Location updates, the attendance check and
     * app_launched run only for the Fieldworker name or group ids 2, 3, 4 and 7.
     */
    public void verifyLocationSettings() {
        // verify Google Play Service
        if (isGooglePlayServicesAvailable()) {
            FWLogger.logInfo(TAG, "verifyGooglePlayService ");
            // verify Connectivity
            if (isInternetConnectionAvailable()) {
                FWLogger.logInfo(TAG, "isInternetConnectionAvailable ");
                FWLogger.logInfo(TAG, "checkAllPermissionEnabled ");
                // verify GPS Enabled
                if (isGPSEnabled()) {
                    FWLogger.logInfo(TAG, "isGPSEnabled ");
                    isGPSStatus = true;
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker")) || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3 || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                        startRequestingLocationService();
                        checkAttendance();
                        app_launched(this);
                    }
                } else {
                    isGPSStatus = false;
                    FWLogger.logInfo(TAG, "GPS is not enabled request to enable");
                    // This skips the GPS dialog while another alert is already showing, so dialogs
                    // do not stack.
                    if (!AlertDialog.isAlertDialogShowing) {
                        ServiceDialog.getInstance().showGPSEnableDialog(this);
                    }
                }
            } else {
                FWLogger.logInfo(TAG, "Internet Connection not Available ");
                ServiceDialog.getInstance().showRefreshInternetConnectionDialog(this);
            }
        } else {
            FWLogger.logInfo(TAG, "Google Play Service not available ");
            ServiceDialog.getInstance().showNoGooglePlayServiceAvailableDialog(this);
        }
    }

    /**
     * isInternetConnectionAvailable
     *
     * @return boolean
     */
    public boolean isInternetConnectionAvailable() {
        FWLogger.logInfo(TAG, "verifyInternetConnection ");
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Method to check for the availability of GPS
     *
     * @return boolean
     */
    public boolean isGPSEnabled() {
        FWLogger.logInfo(TAG, "isLocationEnabled");
        // Get Location Manager and check for Location Providers.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as location enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        return false;
    }

    public boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                // The error dialog is shown only for user-resolvable errors. The method returns
                // false for every non-success status either way.
                googleApiAvailability.getErrorDialog(this, status, 2404).show();
            }
            return false;
        } else {
            return true;
        }
    }


    public void startRequestingLocationService() {
        FWLogger.logInfo(TAG, "start Requesting LocationService ");
        // The service reference is null until the binding connects, so a call made before then
        // requests nothing.
        if (mLocationUpdatesService != null) {
            mLocationUpdatesService.requestLocationUpdates();
        }
    }


    public void loadProfileFragment(UsersList.ResultData resultDataObj) {
        ProfileFragmentNew profileFragment = new ProfileFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("profileData", resultDataObj);
        bundle.putString("screen", "techList");
        profileFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace() without addToBackStack, so Back does not return to the previous fragment.
        fragmentTransaction.replace(R.id.home_fragment_container, profileFragment);
        fragmentTransaction.commit();
    }

    public void loadFragment(Fragment fragmentContent, int menuItemId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // This replaces any arguments the caller set on the fragment with a bundle holding only
        // the user "Id".
        bundle.putInt("Id", SharedPrefManager.getInstance(this).getUserId());
        fragmentContent.setArguments(bundle);
        fragmentTransaction.replace(R.id.home_fragment_container, fragmentContent);
        fragmentTransaction.commit();
        // menuItemId must exist in the bottom menu; otherwise findItem returns null and setChecked
        // throws.
        mBottomNavigationView.getMenu().findItem(menuItemId).setChecked(true);
    }

    public void addFragment(Fragment fragmentContent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("Id", SharedPrefManager.getInstance(this).getUserId());
        fragmentContent.setArguments(bundle);
        fragmentTransaction.replace(R.id.home_fragment_container, fragmentContent);
        fragmentTransaction.commit();
        // The content is swapped with replace() as in loadFragment, but the Home tab is always the
        // one marked.
        mBottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);
    }

    public void navigateToTab(int tabId) {
        clearBackStackEntries();
        // setSelectedItemId runs the same selection handling as a user tap, so the tab's fragment
        // loads through that path.
        mBottomNavigationView.setSelectedItemId(tabId);
        mBottomNavigationView.getMenu().findItem(tabId).setChecked(true);

    }

    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        int count = getSupportFragmentManager().getBackStackEntryCount();

        // The count is read once before the loop starts.
        for (int i = 0; i < count; ++i) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void navigateToHealthAndSafetyActivity() {
        Intent healthAndSafetyActivity = new Intent(this, HealthAndSafetyActivity.class);
        healthAndSafetyActivity.putExtra("isFromOptionMenu", true);
        startActivity(healthAndSafetyActivity);
    }

    private void updatedBadgeCountOnForegroundNotification() {
        // The notification menu icon must be a LayerDrawable with an ic_badge layer, or this cast
        // fails. mNotificationBadge is null until onCreateOptionsMenu has run, so a broadcast
        // arriving earlier throws here.
        LayerDrawable badgeIcon = (LayerDrawable) mNotificationBadge.getIcon();
        Drawable badgeDrawable = badgeIcon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge;
        if (badgeDrawable != null && badgeDrawable instanceof BadgeDrawable) {
            badge = (BadgeDrawable) badgeDrawable;
        } else {
            badge = new BadgeDrawable(HomeActivityNew.this);
        }
        badge.setCount(String.valueOf(Constant.UNREAD_COUNT));
        badgeIcon.invalidateSelf();
        // mutate() gives this icon its own drawable state, so the badge change does not reach
        // other drawables loaded from the same resource.
        badgeIcon.mutate();
        badgeIcon.setDrawableByLayerId(R.id.ic_badge, badge);
        badgeIcon.invalidateSelf();
    }

    private void sendLocationToServer(double latitude, double longitude) {
        // Only the first call creates and runs the task. Later calls are ignored while the field
        // holds a task.
        if (mSendLocationToServerAsyncTask == null) {
            mSendLocationToServerAsyncTask = new AddLiveLocationAsyncTask(this, BaseAsyncTask.Priority.LOW, this);
            // Parameters are passed in the order user id, latitude, longitude.
            mSendLocationToServerAsyncTask.execute(SharedPrefManager.getInstance(this).getUserId(), latitude, longitude);
        }
    }
}
