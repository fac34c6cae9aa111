/*
 * Shows one assigned task on a map and walks a field worker from travelling to the site through
 * the "have you reached?" prompt. onCreateView reads the task from the "taskResult" argument and
 * registers the fragment as the host activity's location receiver. It then calls inIt, which binds
 * the views, lets getArgu copy the task fields into members and labels, and requests the map
 * asynchronously. onMapReady places the destination marker; for an ongoing task (status "Ongoing"
 * with status id 3) it also places the worker marker and starts location updates. It then asks
 * fetchRoute for a driving route, which drawRoute decodes and draws, while onLocationUpdate keeps
 * moving the worker marker. The host must be HomeActivityNew, because many methods cast
 * getActivity() to it.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Task.DirectionsResponse;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.TeleCMI.Connect;
import com.galnoto.fieldweb.DTO.TeleCMI.Pcmo;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.GoogleMapRetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each implemented interface maps to one entry point: map readiness to onMapReady, location pushes
 * from HomeActivityNew to onLocationUpdate, taps on six views to onClick, and finished network
 * requests to onTaskComplete.
 */
public class StartTaskTrackingFragmentNew extends Fragment implements OnMapReadyCallback, HomeActivityNew.UpdateLocation, View.OnClickListener, OnTaskCompleteListener {

    private static String TAG = StartTaskTrackingFragmentNew.class.getSimpleName();
    private static Polyline mPolyline;
    /**
     * Destination coordinates parsed from the task; 0.0 stands for unknown, and the navigation
     * button refuses to start unless both are non-zero.
     */
    protected double mFieldLat = 0.0, mFieldLong = 0.0;
    /**
     * Worker position, first taken from the saved user location in onMapReady and then overwritten
     * by every onLocationUpdate call.
     */
    protected double mTechLat = 0.0, mTechLong = 0.0;
    protected String mTaskAssignee = "";
    protected String mTaskDate = "";
    protected String mTaskName = "";
    protected String mTaskShortAddress = "";
    protected String mTaskAddressDesc = "";
    protected String mTaskDescription = "";
    protected String mTaskStatus = "";
    protected String mTaskType = "";
    protected String mCustomerName = "";
    protected String mCustomerContNo = "";
    protected String mTaskFullAddress = "";
    protected String mPaymentMode = "";
    /**
     * mTaskStatusId 3 together with status "Ongoing" is the only combination that shows and moves
     * the worker marker; onTaskComplete sets 3, 2 or 1 for ongoing, rejected or completed.
     */
    protected int mTaskId = 0;
    protected int mTaskStatusId = 0;
    protected int mTaskAmount = 0;
    protected int mTaskState = 0;
    protected int mPaymentModeId = 0;
    protected long mStartDate = 0;
    protected long mEndDate = 0;
    protected long mElapsedTime = 0;
    private Button btnSkipNav;
    private View mRootView;
    private TextView txtDistance, txtTime;
    private LatLng mCoordinateDestination;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mMapFragment;
    private LinearLayout mMapLinearLayout, linearDestination, linearAddress, linearLandmark, linearInstruction, linear_distance;
    private TextView textViewCustomerName, textviewTaskType, textViewDistance, textViewDescription, textViewMobileNo, textViewAddress, textViewTaskName, textView_landmark;
    private Button buttonStartNavigation, buttonYes, buttonNo;
    private ImageView imageViewCall, imageViewArrow;
    private TasksList.ResultData mResultData;
    private Marker mMarkerTech;
    /**
     * The flags isTaskStart, isTaskCountdown, isTaskEnd, isTaskRejected and isCompleted are only
     * read in onTaskComplete, which tests them in that order, so only the first true one takes
     * effect for a response.
     */
    private boolean isFirstTime = true;
    private boolean isTaskEnd = false;
    private boolean isTaskStart = false;
    private boolean isTaskCountdown = false;
    private boolean isTaskRejected = false;
    private boolean isCompleted = false;
    /**
     * Route origin; it stays null until an ongoing task's map setup or the first location update
     * assigns it.
     */
    private LatLng mCoordinateOrigin = null;
    private int mOwnerId = 0;
    private String mCustomerEmail = "";
    /**
     * Route points from MapUtils, replaced in onMapReady for ongoing tasks.
     */
    private List<LatLng> path = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; the lines after it make this fragment the activity's location receiver and hide
        // the activity header, which onDetach and onDestroy undo.
        mRootView = inflater.inflate(R.layout.start_task_tracking_frag, container, false);


        ((HomeActivityNew) getActivity()).mUpdateLocation = StartTaskTrackingFragmentNew.this;
        ((HomeActivityNew) getActivity()).hideHeader();


        // The task arrives as a Serializable under "taskResult"; getArgu later also reads optional
        // "FieldLat" and "FieldLong" strings from the same bundle.
        Bundle args = getArguments();
        if (args != null) {
            mResultData = (TasksList.ResultData) args.getSerializable("taskResult");
        }
        // Runs only after mResultData is assigned, since both inIt and getArgu dereference it.
        inIt();
        return mRootView;
    }


    private void inIt() {

        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager rather than by view id.
        mMapLinearLayout = (LinearLayout) mRootView.findViewById(R.id.map_linear_layout);

        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.start_task_map);
        textViewTaskName = (TextView) mRootView.findViewById(R.id.textView_task_name);
        textViewCustomerName = (TextView) mRootView.findViewById(R.id.textView_cust_name);
        textviewTaskType = (TextView) mRootView.findViewById(R.id.textview_task_type);
        textViewDistance = (TextView) mRootView.findViewById(R.id.textView_distance);
        buttonStartNavigation = (Button) mRootView.findViewById(R.id.button_start_navigation);
        btnSkipNav = (Button) mRootView.findViewById(R.id.btnSkipNav);
        linearInstruction = (LinearLayout) mRootView.findViewById(R.id.linear_instruction);
        linearDestination = (LinearLayout) mRootView.findViewById(R.id.linear_destination);
        linearAddress = (LinearLayout) mRootView.findViewById(R.id.linear_address);
        linear_distance = (LinearLayout) mRootView.findViewById(R.id.linear_distance);
        linearLandmark = (LinearLayout) mRootView.findViewById(R.id.linear_landmark);
        textViewDescription = (TextView) mRootView.findViewById(R.id.textView_description);
        textViewMobileNo = (TextView) mRootView.findViewById(R.id.textView_mobile_no);
        textViewAddress = (TextView) mRootView.findViewById(R.id.textView_address);
        textView_landmark = (TextView) mRootView.findViewById(R.id.textView_landmark);
        imageViewCall = (ImageView) mRootView.findViewById(R.id.imageView_call);
        imageViewArrow = (ImageView) mRootView.findViewById(R.id.imageView_arrow);
        buttonYes = (Button) mRootView.findViewById(R.id.button_yes);
        buttonNo = (Button) mRootView.findViewById(R.id.button_no);
        // txtDistance and textViewDistance resolve the same view id; the route callback writes
        // through txtDistance.
        txtDistance = (TextView) mRootView.findViewById(R.id.textView_distance);
        txtTime = (TextView) mRootView.findViewById(R.id.textView_time);


        // All six clickable views share this fragment as listener and are told apart by id in
        // onClick.
        buttonStartNavigation.setOnClickListener(this);
        btnSkipNav.setOnClickListener(this);
        imageViewCall.setOnClickListener(this);
        imageViewArrow.setOnClickListener(this);
        buttonYes.setOnClickListener(this);
        buttonNo.setOnClickListener(this);

        // getArgu runs before the coordinate check so the labels are filled even when the
        // no-coordinates dialog is shown.
        getArgu();
        try {
            // Only when both coordinates are missing: navigation buttons are hidden, the detail
            // rows are expanded and the worker is asked whether to continue without a location. A
            // task with just one coordinate goes the map way.
            if (mResultData.getLatitude() == null && mResultData.getLongitude() == null) {
                buttonStartNavigation.setVisibility(View.GONE);
                btnSkipNav.setVisibility(View.GONE);
                linearAddress.setVisibility(View.VISIBLE);
                linear_distance.setVisibility(View.VISIBLE);
                linearLandmark.setVisibility(View.VISIBLE);
                linearInstruction.setVisibility(View.VISIBLE);
                proceedWithoutLatLong(getContext(), mResultData);
            }
        } catch (Exception ex) {
            // Any exception here is swallowed and the map is still initialised below.
            ex.getMessage();
        }


        // The map is requested only after the fields are filled, because onMapReady builds the
        // destination from mFieldLat and mFieldLong.
        initializeGoogleMap();
    }

    /**
     * Copies each task field into a member only when it is present, so absent values keep their
     * defaults, then fills the task labels from those members.
     */
    private void getArgu() {
        if (mResultData.getTaskDate() != null) {
            mTaskDate = mResultData.getTaskDate();
        }
        if (mResultData.getLatitude() != null) {
            // Coordinates arrive as strings. A null, empty or non-numeric one leaves the value at
            // 0.0, which is later read as no destination.
            try { mFieldLat = Double.parseDouble(mResultData.getLatitude()); } catch (Exception ex) { ex.getMessage(); }
        }
        if (mResultData.getLongitude() != null) {
            try { mFieldLong = Double.parseDouble(mResultData.getLongitude()); } catch (Exception ex) { ex.getMessage(); }
        }
        if (mResultData.getName() != null) {
            mTaskName = mResultData.getName();
        }
        if (mResultData.getAssignedTo() != null) {
            mTaskAssignee = mResultData.getAssignedTo();
        }
        if (mResultData.getLocationName() != null) {
            mTaskShortAddress = mResultData.getLocationName();
        }
        // An empty or missing description shows the R.string.na text instead of a blank label.
        if(mResultData.getDescription() != null && !mResultData.getDescription().isEmpty()){
            mTaskDescription = mResultData.getDescription();
        } else {
            mTaskDescription = getString(R.string.na);
        }

        // The landmark label is only written when a description exists; otherwise the member holds
        // the NA text but the label keeps its layout default.
        if (mResultData.getLocationDesc() != null) {
            mTaskAddressDesc = mResultData.getLocationDesc();
            textView_landmark.setText(mTaskAddressDesc);
        } else {
            mTaskAddressDesc = getString(R.string.na);
        }

        if (mResultData.getTaskStatus() != null) {
            mTaskStatus = mResultData.getTaskStatus();
        }
        if (mResultData.getTaskType() != null) {
            mTaskType = mResultData.getTaskType();
        }

        // A missing contact number is stored as the NA text, and onClick compares against that
        // same string to decide that there is no number to call.
        if(mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()){
            mCustomerContNo = mResultData.getContactNo();
        } else {
            mCustomerContNo = getString(R.string.na);
        }

        if(mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty()){
            mCustomerName = mResultData.getCustomerName();
        } else {
            mCustomerName = getString(R.string.na);
        }


        // Zero counts as absent for the numeric fields, which matches the members' default of 0.
        if (mResultData.getId() != 0) {
            mTaskId = mResultData.getId();
        }
        if (mResultData.getTaskStatusId() != 0) {
            mTaskStatusId = mResultData.getTaskStatusId();
        }
        if (mResultData.getFullAddress() != null) {
            textViewAddress.setText(mResultData.getFullAddress());
        }
        // mTaskState is copied unconditionally, including 0.
        mTaskState = mResultData.getTaskState();

        if (mResultData.getStartDate() != 0) {
            mStartDate = mResultData.getStartDate();
        }
        if (mResultData.getEndDate() != 0) {
            mEndDate = mResultData.getEndDate();
        }
        if (mResultData.getFullAddress() != null) {
            mTaskFullAddress = mResultData.getFullAddress();
        }
        if (mResultData.getOwnerId() != 0) {
            mOwnerId = mResultData.getOwnerId();
        }
        // When the caller passed both "FieldLat" and "FieldLong", the address is reverse-geocoded
        // from the already parsed mFieldLat and mFieldLong; an empty result keeps the task's own
        // address. The address label was set earlier and is not updated here.
        if (getArguments().getString("FieldLat") != null && getArguments().getString("FieldLong") != null) {
            String address = MapUtils.getFullAddressFromLatLong(getContext(), mFieldLat, mFieldLong);
            if (!address.equalsIgnoreCase("")) {
                mTaskFullAddress = address;
                FWLogger.logInfo(TAG, "Address from lat long " + mTaskFullAddress);
            }
        }

        textViewTaskName.setText(mTaskName);
        textViewCustomerName.setText(mCustomerName);
        textviewTaskType.setText(mTaskType);
        if (mTaskType != null && !mTaskType.isEmpty()) {
            // Colours the task type label for the three known types; any other value keeps the
            // layout colour.
            switch (mTaskType) {
                case "Urgent":
                    textviewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
                    break;
                case "Today":
                    textviewTaskType.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case "Schedule":
                    textviewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
                    break;
            }
        }
        textViewDescription.setText(mTaskDescription);

        try {
            // With the TeleCMI module flag set to "true" in any letter case, the number is masked
            // as ten X characters and the call button goes through TelCMI instead of the dialer. A
            // failure reading the flag leaves the label unset.
            if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("true") ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                String maskNo = "XXXXXXXXXX";
                textViewMobileNo.setText(maskNo);
            } else {
                textViewMobileNo.setText(mCustomerContNo);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    /**
     * Haversine great-circle distance in kilometres between two points given in degrees. Example:
     * (0,0) to (1,0) gives dLat 0.017453 rad, a = sin²(0.0087266) ≈ 7.615e-5, c ≈ 0.017453, d ≈
     * 6371 × 0.017453 ≈ 111.19 km.
     */
    public double CalculationByDistance(double lat1, double lon1, double lat2, double lon2) {
        // An integer radius in kilometres, so the result is in kilometres.
        int Radius = 6371; // radius of earth in Km
        double lat1Rad = lat1;
        double lat2Rad = lat2;
        double lon1Rad = lon1;
        double lon2Rad = lon2;
        double dLat = toRadians((lat2Rad - lat1Rad));
        double dLon = toRadians((lon2Rad - lon1Rad));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.sin(dLon / 2) * Math.sin(dLon / 2)
                * Math.cos(toRadians(lat1Rad)) * Math.cos(toRadians(lat2Rad));
        // c is the central angle in radians; atan2 stays numerically stable for very close points,
        // where a is near 0.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = Radius * c;
        return d;

    }

    /**
     * Degrees to radians: 180 gives π, and 90 gives π/2 ≈ 1.5708.
     */
    public double toRadians(double deg) {
        return (deg * (Math.PI / 180));
    }

    private void initializeGoogleMap() {
        // Registers this fragment as the callback; onMapReady runs once the map is available.
        mMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        FWLogger.logInfo(TAG, "onMapReady - start");

        mGoogleMap = googleMap;

        // The map style comes from a raw JSON resource. A false return means the style could not
        // be parsed and is only logged; a missing resource is caught and logged too.
        try {
            // Customise the styling of the base map using a JSON object defined in a raw resource file.
            boolean success = mGoogleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getContext(), R.raw.style_json));

            if (!success) {
                FWLogger.logInfo(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // Initialises the Maps SDK before MapUtils builds bitmap descriptors for the markers.
        MapsInitializer.initialize(getContext());
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // With unknown coordinates the destination becomes (0,0), and the marker and route are
        // still built from it.
        mCoordinateDestination = new LatLng(mFieldLat, mFieldLong);

        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(true);

        // The destination marker is centred on its point, titled with the task name and customer
        // name, and its info window opens straight away.
        mGoogleMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(mCoordinateDestination)
                .icon(MapUtils.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_fieldweb_location))
                .title(mTaskName)
                .snippet(mCustomerName)).showInfoWindow();

        // For an ongoing task the worker's last saved location becomes the origin, and MapUtils
        // draws both markers with the first-time flag true; later updates pass false.
        if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3) {
            FWLogger.logInfo(TAG, "Task is ongoing");
            if (mGoogleMap != null && mRootView != null) {
                FWLogger.logInfo(TAG, "Map is not null");
                mTechLat = SharedPrefManager.getInstance(getContext().getApplicationContext()).getUserLocation().getLatitude();
                mTechLong = SharedPrefManager.getInstance(getContext().getApplicationContext()).getUserLocation().getLongitude();

                mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
                MapUtils.updateMarkerOnMap(true, getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);
            }
            if (getActivity() != null) {
                FWLogger.logInfo(TAG, "onMapReady - requesting location service ");

                // Background location updates are started only for users in the "Fieldworker"
                // group or with group id 2.
                if (SharedPrefManager.getInstance(getContext().getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") ||
                        SharedPrefManager.getInstance(getContext().getApplicationContext()).getUserGroupId() == 2) {
                    ((HomeActivityNew) getActivity()).startRequestingLocationService();
                }
            }
            path = MapUtils.getPathBetweenTwoLocation(getContext(), mCoordinateOrigin, mCoordinateDestination);
        }

        FWLogger.logInfo(TAG, "onMapReady - end");
        try {
            // Coordinates are sent as "lat,lng" text, such as "12.9,77.6". Without a network a
            // no-connection dialog is shown and the distance row is hidden instead of requesting a
            // route.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                String origin = mCoordinateOrigin.latitude + "," + mCoordinateOrigin.longitude;
                String destination = mCoordinateDestination.latitude + "," + mCoordinateDestination.longitude;

                linear_distance.setVisibility(View.VISIBLE);
                fetchRoute(origin, destination);
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
                linear_distance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onLocationUpdate(double techLat, double techLong) {

        // The origin is updated on every call, but the worker marker is only redrawn when the map
        // exists and the task is ongoing.
        FWLogger.logInfo(TAG, "onLocationUpdate - " + techLat + " - " + techLong);
        mTechLat = techLat;
        mTechLong = techLong;
        mCoordinateOrigin = new LatLng(mTechLat, mTechLong);

        if (mGoogleMap != null && mRootView != null) {
            if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3) {
                FWLogger.logInfo(TAG, "onLocationUpdate Task is ongoing");
                MapUtils.updateMarkerOnMap(false, getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);
            }

        }
    }

    @Override
    public void onClick(View v) {

        // One analytics bundle with user, task, time, user type and platform is built for every
        // tap and is reused by whichever event the tapped view logs.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putInt("Task_Id", mTaskId);
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Platform", "Android");
        bundle.putString("Version_Name", "4.4.8");

        switch (v.getId()) {
            case R.id.button_start_navigation:
                FirebaseAnalytics.getInstance(getContext()).logEvent("on_start_nav", bundle);
                // Both coordinates must be non-zero; otherwise a toast says the destination cannot
                // be found.
                if (mFieldLat != 0.0 && mFieldLong != 0.0) {
                    startNavigation();
                } else {
                    Toast.makeText(getContext(), R.string.google_map_unable_find_destination, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.button_yes:
                // "Reached" hands the task to the host activity, which opens the start-countdown
                // screen.
                FirebaseAnalytics.getInstance(getContext()).logEvent("reached", bundle);
                ((HomeActivityNew) getActivity()).navigateToStartTaskCountDown(mResultData);
                break;
            case R.id.button_no:
                // "Not reached" brings back both navigation buttons and hides the reached prompt
                // so navigation can be started again.
                FirebaseAnalytics.getInstance(getContext()).logEvent("not_reached", bundle);
                buttonStartNavigation.setVisibility(View.VISIBLE);
                btnSkipNav.setVisibility(View.VISIBLE);
                linearDestination.setVisibility(View.GONE);
                break;

            // Skipping navigation hides both navigation buttons and expands the details together
            // with the reached prompt, as if navigation had already been started.
            case R.id.btnSkipNav:
                try {
                    FirebaseAnalytics.getInstance(getContext()).logEvent("not_reached", bundle);
                    buttonStartNavigation.setVisibility(View.GONE);
                    btnSkipNav.setVisibility(View.GONE);
                    linearAddress.setVisibility(View.VISIBLE);
                    linear_distance.setVisibility(View.VISIBLE);
                    linearLandmark.setVisibility(View.VISIBLE);
                    linearInstruction.setVisibility(View.VISIBLE);
                    linearDestination.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.getMessage();
                }
                break;

            // With TeleCMI enabled the call is placed through TelCMI; otherwise ACTION_DIAL opens
            // the dialer with the number filled in, which needs no call permission. An empty or NA
            // number shows a toast either way.
            case R.id.imageView_call:
                if (mCustomerContNo != null) {
                    try {
                        if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("true") ||
                                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                            if (!mCustomerContNo.isEmpty() && !mCustomerContNo.equalsIgnoreCase(getString(R.string.na))) {
                                TelCMI(getActivity(), mCustomerContNo);
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (mCustomerContNo != null && !mCustomerContNo.isEmpty() && !mCustomerContNo.equalsIgnoreCase(getString(R.string.na))) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + mCustomerContNo));
                                startActivity(callIntent);
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }

                break;
            // Toggles the four detail rows together, using the instruction row's visibility as the
            // current state and swapping the arrow icon to match.
            case R.id.imageView_arrow:

                if (linearInstruction.getVisibility() == View.VISIBLE) {
                    imageViewArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow));
                    linearAddress.setVisibility(View.GONE);
                    linear_distance.setVisibility(View.GONE);
                    linearLandmark.setVisibility(View.GONE);
                    linearInstruction.setVisibility(View.GONE);
                } else {
                    imageViewArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow));
                    linearAddress.setVisibility(View.VISIBLE);
                    linear_distance.setVisibility(View.VISIBLE);
                    linearLandmark.setVisibility(View.VISIBLE);
                    linearInstruction.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Tries turn-by-turn navigation in the Google Maps app first. If that app is missing, a web
     * maps link with the destination as daddr is opened instead, and if nothing can handle that
     * either, a toast asks for a maps app. Once a launch succeeds, the start button is hidden and
     * the reached prompt is shown for when the worker returns.
     */
    private void startNavigation() {
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + mFieldLat + "," + mFieldLong);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricting the intent to the Maps package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which triggers the browser
            // fallback.
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(mapIntent);
                buttonStartNavigation.setVisibility(View.GONE);
                linearInstruction.setVisibility(View.VISIBLE);
                linearDestination.setVisibility(View.VISIBLE);
            } catch (ActivityNotFoundException e1) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?" + "daddr=" + mFieldLat + "," + mFieldLong));
                    startActivity(intent);
                    buttonStartNavigation.setVisibility(View.GONE);
                    linearInstruction.setVisibility(View.VISIBLE);
                    linearDestination.setVisibility(View.VISIBLE);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(getContext(), R.string.please_install_maps_application, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(getContext(), R.string.something_went_wrong_navigate, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only "UpdateTaskStatus" responses. Success needs code "200" and a message equal to
     * the English text of task_updated_successfully, whatever the device locale. Any other reply
     * shows the server message and returns to the task tab.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse result, String taskName) {
        if (result != null) {
            if (taskName.equalsIgnoreCase("UpdateTaskStatus")) {
                //You'll get response here
                UpdateTaskStatus updateTaskStatus = new Gson().fromJson(result.resultData, UpdateTaskStatus.class);
                // Gson returns null for an empty body, in which case nothing happens.
                if (updateTaskStatus != null) {
                    if (updateTaskStatus.getCode().equalsIgnoreCase("200") && updateTaskStatus.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, getContext()))) {
                        Toast.makeText(getContext(), getString(R.string.task_updated_successfully), Toast.LENGTH_LONG).show();
                        // Start transition: logs "start_task", marks the task ongoing with state 0
                        // and redraws the markers as a first placement from the current worker
                        // position.
                        if (isTaskStart == true) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                            bundle.putInt("Task_Id", mTaskId);
                            bundle.putInt("Task_State", 0);  ////0 is for start task
                            bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                            bundle.putString("Platform", "Android");
                            bundle.putString("Version_Name", "4.4.8");
                            FirebaseAnalytics.getInstance(getContext()).logEvent("start_task", bundle);
                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                            mTaskStatusId = 3;
                            mTaskState = 0;
                            mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
                            MapUtils.updateMarkerOnMap(true, getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);
                            isTaskStart = false;
                        } else if (isTaskCountdown == true) {
                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                            mTaskStatusId = 3;
                            mTaskState = 1;
                            isTaskCountdown = false;

                        } else if (isTaskEnd == true) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                            bundle.putInt("Task_Id", mTaskId);
                            bundle.putInt("Task_State", 2);   ///2 for end task
                            bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                            bundle.putString("Platform", "Android");
                            bundle.putString("Version_Name", "4.4.8");
                            FirebaseAnalytics.getInstance(getContext()).logEvent("end_task", bundle);
                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                            mTaskStatusId = 3;
                            mTaskState = 2;
                            isTaskEnd = false;
                            navigateToTaskClosure();

                        } else if (isTaskRejected == true) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                            bundle.putInt("Task_Id", mTaskId);
                            bundle.putInt("Task_State", 0);   ///0 for rejected task
                            bundle.putString("Task_Status", Constant.TaskCategories.Rejected.name());
                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                            bundle.putString("Platform", "Android");
                            bundle.putString("Version_Name", "4.4.8");
                            FirebaseAnalytics.getInstance(getContext()).logEvent("reject_task", bundle);
                            mTaskStatus = Constant.TaskCategories.Rejected.name();
                            mTaskStatusId = 2;
                            mTaskState = 0;
                            isTaskRejected = false;
                            ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);

                        } else if (isCompleted == true) {
                            mTaskStatus = Constant.TaskCategories.Completed.name();
                            mTaskStatusId = 1;
                            mTaskState = 3;
                            isTaskRejected = false;
                            ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                        }

                    } else {
                        Toast.makeText(getContext(), updateTaskStatus.getMessage(), Toast.LENGTH_LONG).show();
                        ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                    }
                }
            }
        }
    }

    /**
     * Passes the same task object to the closure screen under "taskResult" and puts it in the
     * R.id.relative_task_closure container of this fragment's own fragment manager, not the child
     * manager used for the map.
     */
    private void navigateToTaskClosure() {
        TaskClosureFragmentNew taskClosureFragmentNew = new TaskClosureFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskResult", mResultData);
        taskClosureFragmentNew.setArguments(bundle);

        FragmentTransaction fftTaskClosure = getFragmentManager().beginTransaction();
        fftTaskClosure.replace(R.id.relative_task_closure, taskClosureFragmentNew);
        fftTaskClosure.commit();
    }

    /**
     * Same pattern as navigateToTaskClosure, for the payment screen in the
     * R.id.relative_payment_received container.
     */
    private void navigateToPaymentScreen() {
        TechPaymentReceivedFragmentNew taskPaymentReceivedFragmentNew = new TechPaymentReceivedFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskResult", mResultData);
        taskPaymentReceivedFragmentNew.setArguments(bundle);

        FragmentTransaction fftTaskPayment = getFragmentManager().beginTransaction();
        fftTaskPayment.replace(R.id.relative_payment_received, taskPaymentReceivedFragmentNew);
        fftTaskPayment.commit();
    }


    /**
     * Builds one TeleCMI call request from the logged-in user's stored number to the customer's
     * number, both prefixed with 91, and posts it through HomeActivityNew.postData. A stored value
     * or customer number that is not all digits makes Long.valueOf throw; that is caught below, so
     * nothing is posted.
     */
    private void TelCMI(Activity activity, String mCustomerContNo) {
        try {
            String moobile_No = SharedPrefManager.getInstance(activity).getMOBILE_OR_EMAIL();
            List<TeleCMICall> teleCMICalls = new ArrayList<>();
            ArrayList<Pcmo> pcmos = new ArrayList<>();
            ArrayList<Connect> connects = new ArrayList<>();
            TeleCMICall teleCMICall = new TeleCMICall();
            teleCMICall.setAppid(0);
            teleCMICall.setSecret("YOUR_TELECMI_SECRET");
            teleCMICall.setFrom(Long.valueOf("910000000000"));
            teleCMICall.setTo(Long.valueOf("91" + moobile_No));
            // The first action is "record"; the second, "bridge", connects the call and carries
            // the duration, timeout, caller and loop values as set here.
            Pcmo pcmo = new Pcmo();
            pcmo.setAction("record");
            Pcmo pcmo1 = new Pcmo();
            pcmo1.setAction("bridge");
            pcmo1.setDuration(100);
            pcmo1.setTimeout(20);
            pcmo1.setFrom(Long.valueOf("910000000000"));
            pcmo1.setLoop(2);
            teleCMICall.setPcmo(pcmos);
            // The customer is reached as a single "pstn" connection attached to the bridge action.
            Connect connect = new Connect();
            connect.setType("pstn");
            connect.setNumber(Long.valueOf("91" + mCustomerContNo));
            connects.add(connect);
            pcmo1.setConnect(connects);
            // Record is added before bridge, so the request lists the actions in that order.
            pcmos.add(pcmo);
            pcmos.add(pcmo1);
            teleCMICalls.add(teleCMICall);
            ((HomeActivityNew) activity).postData(teleCMICalls);

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Requests a driving route asynchronously through Retrofit with the key from resources; the
     * callback fills the distance and time labels and draws the first route.
     */
    private void fetchRoute(String origin, String destination) {
        String apiKey = getResources().getString(R.string.direction_api_key);
        String mode = "driving";  // Driving, walking, bicycling, transit

        Call<DirectionsResponse> call = GoogleMapRetrofitClient.getInstance(getActivity())
                .getMyApi().getDirections(origin, destination, mode, apiKey);
        call.enqueue(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    List<DirectionsResponse.Route> routes = response.body().routes;
                    // A successful reply with no routes shows "NA" for distance and time and draws
                    // nothing.
                    if (routes.isEmpty()) {
                        String distance = "NA";
                        String duration = "NA";
                        txtDistance.setText(distance);
                        txtTime.setText(duration);
                        return;
                    }
                    // Only the first route is used; its overview polyline is drawn before the
                    // distance and time are read from its first leg.
                    DirectionsResponse.Route route = routes.get(0);
                    String encodedPolyline = route.overviewPolyline.points;
                    drawRoute(encodedPolyline);

                    if (response != null && response.body() != null &&
                            response.body().routes != null && response.body().routes.get(0) != null) {
                        DirectionsResponse.Route route1 = response.body().routes.get(0);

                        // Distance and duration are the service's ready-made text, for example
                        // "5.2 km" and "15 mins", shown as received.
                        if (route1.legs != null && !route1.legs.isEmpty()) {
                            DirectionsResponse.Leg leg = route1.legs.get(0);

                            String distance = leg.distance.text;  // Ex: "5.2 km"
                            String duration = leg.duration.text;  // Ex: "15 mins"

                            Log.d("Distance", "Distance: " + distance);
                            Log.d("Duration", "Duration: " + duration);

                            try {
                                txtDistance.setText(distance);
                                txtTime.setText(duration);
                            } catch (Exception ex) {
                                ex.getMessage();
                            }

                        }
                    }
                } else {
                    // A non-success HTTP reply shows its status message through CommonFunction; a
                    // transport failure gets a toast built on the application context.
                    String errorMsg = "API error: " + response.message();
                    CommonFunction.showFailureMsg(errorMsg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                Toast.makeText(FacebookSdk.getApplicationContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Decodes the polyline, draws it as a 5-pixel black geodesic line and animates the camera to
     * fit every point with 100 pixels of padding. An empty decoded path would make
     * LatLngBounds.Builder.build throw, since it needs at least one point.
     */
    private void drawRoute(String encodedPolyline) {
        List<LatLng> path = decodePolyline(encodedPolyline);  // Convert encoded polyline to LatLng list

        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(path)
                .width(5)
                .color(Color.BLACK)
                .geodesic(true);

        mGoogleMap.addPolyline(polylineOptions);  // Add polyline to the map

        // Move camera to the route
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : path) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    //Reusable decodePolyline function.
    private List<LatLng> decodePolyline(String encoded) {
        // Decodes the Encoded Polyline Algorithm Format. Each coordinate is a run of characters
        // holding 5-bit chunks, least significant first, as deltas from the previous point in
        // units of 1e-5 degrees.
        List<LatLng> polyline = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives a 6-bit value: the low 5 bits are data, and 0x20
                // set means another chunk follows. For example 'A' (65) gives b = 2, which has no
                // continuation bit, so result = 2.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign: result 2 gives +1, and result 3 gives ~1 = -2.
            // Latitude and longitude are accumulated separately because each pair stores only the
            // change from the previous point.
            int dlat = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1F) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lng += dlng;

            // Dividing by 1E5 turns the integer sum back into degrees, so a running latitude of
            // 3850000 becomes 38.5.
            polyline.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return polyline;
    }

    /**
     * Shows a bottom-anchored dialog that cannot be dismissed by tapping outside. "Yes" stores
     * "0.00" as both coordinates on the given task and opens the countdown screen; "Not yet"
     * relaunches HomeActivityNew. Both then close the dialog.
     */
    private void proceedWithoutLatLong(Context context, TasksList.ResultData mResultData) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.proceed_without_latlong_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnYesProceed = (Button) dialog.findViewById(R.id.btnYesProceed);
        Button btnNotYet = (Button) dialog.findViewById(R.id.btnNotYet);

        btnYesProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing "0.00" into the task changes the object that is passed on to the
                // countdown screen.
                mResultData.setLatitude("0.00");
                mResultData.setLongitude("0.00");
                ((HomeActivityNew) getActivity()).navigateToStartTaskCountDown(mResultData);
                dialog.dismiss();
            }
        });
        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeActivityNew.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onStop() {
        // This and the other lifecycle overrides below only log and defer to the superclass,
        // except where a line says otherwise.
        FWLogger.logInfo(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onResume() {
        FWLogger.logInfo(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Shows the activity header again, undoing the hideHeader call made in onCreateView.
        super.onDetach();
        ((HomeActivityNew) getActivity()).showHeader();
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
        // Map state kept by MapUtils is cleared once the view, and the map inside it, are gone.
        MapUtils.clearMapAttr();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment so HomeActivityNew stops sending location updates to it after
        // destruction.
        if (((HomeActivityNew) getActivity()).mUpdateLocation != null) {
            ((HomeActivityNew) getActivity()).mUpdateLocation = null;
        }
    }

}
