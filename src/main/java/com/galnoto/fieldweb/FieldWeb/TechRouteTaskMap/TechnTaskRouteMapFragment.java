/*
 * Shows the current user's tasks for today, both as a list and as numbered markers on a map. On
 * creation with arguments it hides two views of the host activity, sets up the list touch
 * listener, asks for the device's last location, fetches the task list through Retrofit and
 * installs a back-key handler. The response is filtered down to today's tasks and given to the
 * list adapter, and it also starts getMapAsync, whose onMapReady draws the markers, straight lines
 * and distance and time notes. Location and task data arrive on two separate asynchronous paths.
 * mGoogleMap, mTasksLists and currentLocation are the shared state that lets the location callback
 * rerun onMapReady when the fix comes after the map.
 */
package com.galnoto.fieldweb.FieldWeb.TechRouteTaskMap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TechTaskRouteMapAdapter;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Unused.SphericalUtil;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map-ready callback and also as the listener that BaseActivity notifies after a
 * permission prompt.
 */
public class TechnTaskRouteMapFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, BaseActivity.RequestPermissionsUpdateListener {

    public static String TAG = "TechnTaskRouteMapFragment";
    FusedLocationProviderClient fusedLocationProviderClient;
    private RecyclerTouchListener mRecyclerTouchListener;
    private TechTaskRouteMapAdapter mTechTaskRouteMapAdapter;
    /**
     * Holds today's tasks after date filtering. List rows, call-icon positions and the marker
     * numbers "#1", "#2"… all use this same indexing.
     */
    ArrayList<TasksList.ResultData> mTasksLists;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
    private GoogleMap mGoogleMap;
    private RecyclerView mtaskTechMapRecycler;
    private View mRootView;
    private LinearLayoutManager mLayoutManager;
    private List<TasksList.ResultData> resultDataList;
    private String mFieldImageURL = "", mFieldImageURL1 = "", mFieldImageURL2 = "";
    private String mImageBeforeTaskURL = "", mImageBeforeTaskURL1 = "", mImageBeforeTaskURL2 = "";
    /**
     * Holds the coordinates of the task being drawn in the marker loop. They are overwritten on
     * each iteration.
     */
    private double mDestLat = 0.0, mDestLong = 0.0;
    /**
     * Stays null until the fused provider returns a fix. While it is null, no distance, line or
     * device path point is produced.
     */
    Location currentLocation;
    private SupportMapFragment mMapFragment;
    private Marker mMarkerDestination;
    List<LatLng> path = new ArrayList<>();
    /**
     * Holds the task points drawn in the current onMapReady pass, used to fit the camera to all of
     * them.
     */
    private ArrayList<LatLng> locationArrayList;
    private ArrayList<Double> distanceArrayList;
     /**
      * Holds the value from computeDistanceBetween, treated as metres because it is divided by
      * 1000 to get kilometres.
      */
     double distance;
     double distanceinkm;
     int value ;
    private TasksList mResultData;
    /**
     * Request code that links the prompt in getLastLocation to the branch in
     * onRequestPermissionsResult.
     */
    private final int FINE_PERMISSION_CODE = 1;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public TechnTaskRouteMapFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tech_task_route_map, container, false);

        // Without arguments only the bare layout is returned, and the list, map data and back
        // handling are never set up. With arguments the host activity must be a HomeActivityNew,
        // or the casts throw.
        if (getArguments() != null) {

            ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
            ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
            // inIt must run before getTaskList, because setData uses the map fragment, the
            // RecyclerView and the touch listener that inIt assigns.
            inIt();
            getTaskList();

            manageBackPress();

        }

        return mRootView;
    }

    /**
     * Looks up the views, starts the location request and builds the row click listener that the
     * adapter receives later in setData.
     */
    private void inIt() {

        mtaskTechMapRecycler = (RecyclerView) mRootView.findViewById(R.id.taskTechMapRecycler);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
        // The map is there before the task list arrives; the markers need the last location too.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.task_details_map);
        getLastLocation();


        // Only the call icon is handled; it calls the customer of the row tapped.
        mRecyclerTouchListener = new RecyclerTouchListener() {
            @Override
            public void onClick(View view, int position) {

                switch (view.getId()) {
                    case R.id.imageView_call:
                        try {
                            // When the preference flag reads "true" in any letter case, the number
                            // goes to CommonFunction.TelCMIForGeneral; otherwise the system dialer
                            // is used.
                            if (SharedPrefManager.getInstance(getActivity()).getTeleCMIModuleFlag().equalsIgnoreCase("true") || SharedPrefManager.getInstance(getActivity()).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                                CommonFunction.TelCMIForGeneral(getActivity(), mTasksLists.get(position).getContactNo());
                            } else {
                                // A null or empty contact number shows a toast instead of opening
                                // the dialer.
                                if (mTasksLists.get(position).getContactNo() != null && !mTasksLists.get(position).getContactNo().isEmpty()) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // ACTION_DIAL only opens the dialer with the trimmed number
                                    // filled in; the user still places the call.
                                    intent.setData(Uri.fromParts("tel", mTasksLists.get(position).getContactNo().trim(), null));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                        break;
                }
            }
        };

    }

    /**
     * Needs either fine or coarse location permission. Without both, it asks for fine permission
     * and returns; onRequestPermissionsResult calls this method again once permission is granted.
     */
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_PERMISSION_CODE);
            return;
        }
        // Asks for the cached last fix. The result comes later through the success listener, not
        // as a return value.
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null result (no cached fix) leaves currentLocation unset. A map already shown
                // gets its markers once the location is known.
                if (location != null) {
                    currentLocation = location;
                    if (mGoogleMap != null && mTasksLists != null) {
                        onMapReady(mGoogleMap);
                    }
                }
            }
        });

    }

    /**
     * on tab 'today' it will call API to getAll Task list
     */
    protected void getTaskList() {

        // A detached fragment has no context, and then nothing is fetched.
        if (getContext() != null) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    // Always requests page 1 with showAll off; no further pages are loaded here.
                    int mCurrentPage = 1;
                    boolean mShowAll = false;
                    // Retrofit runs the call in the background and delivers onResponse or
                    // onFailure on the main thread, where the views can be touched.
                    RetrofitClient.getInstance(getContext()).getMyApi().getTodayTaskList(SharedPrefManager.getInstance(getContext()).getUserId(), mCurrentPage, mShowAll).enqueue(new Callback<TasksList>() {
                        @Override
                        public void onResponse(Call<TasksList> call, Response<TasksList> response) {
                            try {
                                // HTTP codes other than 200 are dropped without a message, and the
                                // list and map stay empty.
                                if (response.code() == 200) {
                                    mResultData = response.body();
                                    // Both the body's code "200" and the message "success" (any
                                    // letter case) are required before the data is used.
                                    if (mResultData.getCode().equalsIgnoreCase("200") && mResultData.getMessage().equalsIgnoreCase("success")) {
                                        if (mResultData != null) {
                                            FWLogger.logInfo(TAG, "success");
                                            setData(mResultData);
                                        }

                                    } else {
                                        // Any other body result shows the server's own message as
                                        // a toast.
                                        Toast.makeText(getContext(), mResultData.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }


                        }

                        @Override
                        public void onFailure(Call<TasksList> call, Throwable t) {
                            // A network failure is only logged, with no retry and no message to
                            // the user.
                            FWLogger.logInfo(TAG, "Exception in TodayTaskListNew? API:");
                        }
                    });
                } else {
                    // Without a connection no request is made; a no-connection dialog is shown
                    // instead.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception ex) {
                FWLogger.logInfo(TAG, "Exception in TodayTaskListNew? API:");
                ex.getMessage();

            }
        }
    }

    /**
     * Starts the map callback first, then keeps only the tasks whose date string matches today,
     * then binds the list. onMapReady reads the mTasksLists built here.
     */
    private void setData(TasksList mResultData) {
        mMapFragment.getMapAsync(this);
        List<TasksList.ResultData> tasksLists = new ArrayList<>();
        mTasksLists = new ArrayList<>();
        tasksLists = mResultData.getResultData();
        try {
            // The date is formatted in the device's default time zone. So "today" follows the
            // phone's clock, not the server's.
            SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = SDF.format(new Date());
            // A task matches only if getTaskDate equals today's date plus "T00:00:00" exactly
            // (letter case ignored). A task date with another time of day or another format is
            // dropped.
            currentDate = currentDate + "T00:00:00";

            for (int i = 0; i < tasksLists.size(); i++) {
                if (currentDate.equalsIgnoreCase(tasksLists.get(i).getTaskDate())) {
                    mTasksLists.addAll(Collections.singleton(tasksLists.get(i)));
                }

            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        // With no tasks for today no adapter is set, so the RecyclerView stays empty.
        if (mTasksLists.size() > 0) {

            mTechTaskRouteMapAdapter = new TechTaskRouteMapAdapter(getContext(), mTasksLists);
            mTechTaskRouteMapAdapter.setClickListener(mRecyclerTouchListener);
            mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mtaskTechMapRecycler.setLayoutManager(mLayoutManager);
            mtaskTechMapRecycler.setItemAnimator(new DefaultItemAnimator());
            mtaskTechMapRecycler.setAdapter(mTechTaskRouteMapAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Runs from getMapAsync and also directly from the location success listener. Each run clears
     * the map and redraws all of today's tasks.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        FWLogger.logInfo(TAG, "updateGoogleMapUI called");
        if (mGoogleMap != null) {

            try {
                // A style that fails to parse or load is only logged, and the map keeps its
                // default look.
                boolean success = mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                getContext(), R.raw.style_json));

                if (!success) {
                    FWLogger.logInfo(TAG, "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Can't find style. Error: ", e);
            }
            MapsInitializer.initialize(getContext());
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // The my-location layer turns on right away if BaseActivity reports all permissions.
            // Otherwise it depends on requestToEnableAllPermission, or later on
            // onRequestPermissionsUpdate with the same "location permission" label.
            if (((BaseActivity) getActivity()).checkAllPermissionEnabled()) {
                mGoogleMap.setMyLocationEnabled(true);
            } else if (((BaseActivity) getActivity()).requestToEnableAllPermission(this, "location permission")) {
                mGoogleMap.setMyLocationEnabled(true);
            }
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
            // Markers drawn before the device location was known are replaced by this pass.
            mGoogleMap.clear();
            value = mTasksLists.size();

            try {
                if (currentLocation != null) {
                    path.add(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                // Made fresh on each pass, so the camera bounds cover only the markers of this
                // pass.
                locationArrayList = new ArrayList<>();
                if (mTasksLists.size() > 0) {
                    for (int i = 0; i < mTasksLists.size(); i++) {
                        // Coordinates arrive as strings and are parsed as decimal degrees. A task
                        // without usable coordinates gets no marker or line.
                        LatLng latLng;
                        try {
                            latLng = new LatLng(Double.parseDouble(mTasksLists.get(i).getLatitude()), Double.parseDouble(mTasksLists.get(i).getLongitude()));
                        } catch (NumberFormatException | NullPointerException ex) {
                            continue;
                        }
                        // At this point both strings have already parsed, so mDestLat and
                        // mDestLong equal latLng.
                        if (mTasksLists.get(i).getLatitude() != null) {
                            mDestLat = Double.parseDouble(mTasksLists.get(i).getLatitude());
                        }
                        if (mTasksLists.get(i).getLongitude() != null) {
                            mDestLong = Double.parseDouble(mTasksLists.get(i).getLongitude());
                        }

                        locationArrayList.add(latLng);


                        path.add(new LatLng(latLng.latitude, latLng.longitude));

                        if (currentLocation == null) {
                            // Without a device location there is no distance or line; only the
                            // marker is shown.
                            mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(getContext(), "#" + (i + 1))))
                                    .title(mTasksLists.get(i).getName())
                                    .snippet(mTasksLists.get(i).getCustomerName()));
                            continue;
                        }

                        // Gives the straight-line distance from the device to the task, not a road
                        // distance.
                        distance = SphericalUtil.computeDistanceBetween(
                                new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                                new LatLng(latLng.latitude, latLng.longitude));
                           // Rounds to whole kilometres and assumes 60 km per hour, which is one
                           // minute per kilometre. For example, 90,400 m becomes 90.4, then 90 km;
                           // 90/60 = 1.5, which gives 1 hour and 30 minutes.
                           distanceinkm = Math.round(distance/1000);
                        double timeInDouble =(distanceinkm/60);
                        int hours = (int) (timeInDouble);
                        int minutes = (int) ((timeInDouble - hours)*60);



                        //Draw polyline
                        PolylineOptions options = new PolylineOptions().color(Color.BLACK).width(2.0f);
                        // One line runs straight from the device location to this task's point; no
                        // route is computed.
                        {
                            LatLng pos = latLng;
                           PolylineOptions polylineOptions = new PolylineOptions()
                                    .addAll(Arrays.asList(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), pos))
                                    .color(options.getColor())
                                    .width(options.getWidth());



                            // The stop label is the task's number, so the task at index 2 is
                            // labelled "#3".
                            Bitmap customMarkerBitmap = createCustomMarker(getContext(), "#" + String.valueOf(i + 1));

                             // The snippet shows the kilometre value as a double, for example
                             // "Customer - 90.0 KM - Time : 1Hrs 30min".
                             Marker marker = mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(mDestLat, mDestLong))

                                    .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBitmap))
                                     .title(mTasksLists.get(i).getName())
                                     .snippet(mTasksLists.get(i).getCustomerName()+ " - "+distanceinkm+" KM"+ " - "+"Time : "+hours+"Hrs "+minutes + "min"));



                            // Zooms on each marker, but the bounds fit after the loop moves the
                            // camera again.
                            mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(10.0f));

                            // The map shows one info window at a time, so the last task drawn ends
                            // up with its window open.
                            if (marker != null) {
                                marker.showInfoWindow();
                            }

                            mGoogleMap.addPolyline(polylineOptions);

                        }
                    }

                    // The bounds hold only task points, not the device location, with 150 pixels
                    // of padding on each side.
                    if (!locationArrayList.isEmpty()) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng latLng : locationArrayList) {
                            builder.include(latLng);
                        }
                        LatLngBounds bounds = builder.build();
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
                    }
                }
            }catch(Exception ex){
                ex.getMessage();
            }

        }

    }

    /**
     * Turns the marker layout, with its number text set, into a bitmap that the map can use as an
     * icon.
     */
    private Bitmap createCustomMarker(@NonNull Context context, @NonNull String stopNumber) {
        @SuppressLint("InflateParams")
        View marker = LayoutInflater.from(context).inflate(R.layout.marker_layout, null);

        TextView txtView = (TextView) marker.findViewById(R.id.marker_number);
        txtView.setText(stopNumber);

        // The view is never attached to a window, so it must be measured and laid out by hand.
        // Without this its size stays 0 and createBitmap fails.
        marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());

        final Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(),
                marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

    /**
     * Handles only the location request from getLastLocation. A grant retries the location lookup.
     * A denial, or an empty result from a cancelled prompt, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FINE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
            else{
                Toast.makeText(getContext(), "Location Permission is denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorDrawableResourceId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Called by BaseActivity after the prompt started in onMapReady, so mGoogleMap is already set.
     * The label must match the string passed there.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean isGrant, String permission) {
        if (isGrant && permission.equalsIgnoreCase("location permission")) {
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * @param context     Takes Activity
     * @param permissions Permissions in String array
     * @return It will return true or false if Permission is enable then return true else false.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return true;
        }
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Method to manage back press
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes the back key, so the default back handling is skipped
                // and the app switches to the task tab instead.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
