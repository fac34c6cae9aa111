/*
 * Fetches one lead by the id in the fragment's arguments and shows it: customer text fields, a
 * status label coloured by status, two lists built from the lead's status log, a map marker at its
 * coordinates, and up to three photos. Control runs from onCreateView to initViews to
 * getLeadDetails, and the asynchronous Retrofit response then calls setData, which fills the views
 * and ends with updateGoogleMapUI and setImages. The map arrives separately through onMapReady, so
 * mLeadList and mGoogleMap are the shared state both paths check, and whichever of the response
 * and the map comes second is the one that places the marker. The class also handles QR scan
 * results, permission requests and a delete flow that returns to the lead list.
 */
package com.galnoto.fieldweb.FieldWeb.AssetManagement;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ProductFeatureListAdapter;
import com.galnoto.fieldweb.Adapter.ProductHistoryListAdapter;
import com.galnoto.fieldweb.DTO.LeadManagement.DeleteLeadDetailsDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadManagementFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetDetailsFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback,
        BaseActivity.RequestPermissionsUpdateListener {
    public static String TAG = "AssetDetailsFragment";
    private View mRootView;
    private TextView mtxtCustName, mtxtCustAddress, mtxtCustNo, mtxtServiceDetails, mtxtStartDateTime, mtxtNotes,
            mattchedPhotoLabel, mtxtLandmark, mtxtLeadStatus;
    private RecyclerView mproductFeatureList, mproductHistoryList;
    private ProductFeatureListAdapter productFeatureListAdapter;
    private ProductHistoryListAdapter productHistoryListAdapter;
    private LinearLayoutManager mLayoutManager;
    private ImageView mbtnCallCustno, mbtnDeletLeadDetails;
    private String mFieldImageURL = "", mFieldImageURL1 = "", mFieldImageURL2 = "", mImageBeforeTaskURL = "",
            mImageBeforeTaskURL1 = "", mImageBeforeTaskURL2 = "";
    private ImageView leadImg1, leadImg2, leadImg3;
    /**
     * Read from the "leadID" argument in initViews; it stays 0 when there are no arguments, and
     * getLeadDetails skips id 0.
     */
    private int leadID;
    /**
     * Set to this fragment only when arguments are present.
     */
    Fragment fragment;
    LinearLayout leadLnlLayout;
    /**
     * Stays null until a 200 response arrives, then holds the server's result list; onMapReady,
     * updateGoogleMapUI and setImages read only element 0.
     */
    public List<LeadDetailsDTO.ResultData> mLeadList = null;
    /**
     * Compared against requestCode in onActivityResult to tell a QR scan result apart from other
     * results.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    /**
     * Shared by every permission request in this class, so the request code alone cannot tell the
     * storage, media and camera requests apart.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;
    /**
     * Latitude and longitude stay 0 until updateGoogleMapUI parses them from the first lead.
     */
    private double mDestLat = 00.0D;
    private double mDestLong = 00.0D;
    private Marker mMarkerDestination;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * one only logs and takes no data; the lead id comes through arguments instead.
     */
    public AssetDetailsFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.asset_details_fragment, container, false);
        initViews();
        return mRootView;
    }

    /**
     * Looks up every view before any data is requested, because the response callback in
     * getLeadDetails writes straight into these fields.
     */
    private void initViews() {
        mtxtCustName = mRootView.findViewById(R.id.txtCustName);
        mtxtStartDateTime = mRootView.findViewById(R.id.txtStartDateTime);
        mtxtCustNo = mRootView.findViewById(R.id.txtCustNo);
        mtxtCustAddress = mRootView.findViewById(R.id.txtCustAddress);
        mtxtLandmark = mRootView.findViewById(R.id.txtLandmark);
        mtxtServiceDetails = mRootView.findViewById(R.id.txtServiceDetails);
        mtxtNotes = mRootView.findViewById(R.id.txtNotes);
        mtxtLeadStatus = mRootView.findViewById(R.id.txtLeadStatus);
        mproductFeatureList = mRootView.findViewById(R.id.productFeatureList);
        mbtnDeletLeadDetails = mRootView.findViewById(R.id.btnDeletLeadDetails);
        mproductHistoryList = mRootView.findViewById(R.id.productHistoryList);
        leadLnlLayout = mRootView.findViewById(R.id.leadLnlLayout);
        leadImg1 = mRootView.findViewById(R.id.leadImg1);
        leadImg2 = mRootView.findViewById(R.id.leadImg2);
        leadImg3 = mRootView.findViewById(R.id.leadImg3);
        mattchedPhotoLabel = mRootView.findViewById(R.id.attchedPhotoLabel);
        mbtnCallCustno = mRootView.findViewById(R.id.btnCallCustno);
        mbtnDeletLeadDetails.setOnClickListener(this);
        mbtnCallCustno.setOnClickListener(this);
        // The layout must contain a SupportMapFragment with this id; if the lookup returns null,
        // getMapAsync on the next line throws outside any try block.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.task_details_map);
        // onMapReady is called back later, possibly before or after the lead details response.
        mMapFragment.getMapAsync(this);

        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // getInt returns 0 when the key is missing, and getLeadDetails then does nothing.
                leadID = bundle.getInt("leadID");
                getLeadDetails(leadID);
                fragment = this;
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
        // The returned flag is ignored; the call is made only for its side effect of requesting
        // any missing permissions.
        checkCameraPermission();
    }

    /**
     * Loads the lead by id and hands a non-empty result to setData. With no network it shows the
     * no-connection dialog instead; with id 0 it returns at once.
     */
    private void getLeadDetails(int id) {
        if (id != 0) {
            try {
                // A null context is only logged; the method still goes on to the network check.
                if (getContext() == null) {
                    FWLogger.logInfo(TAG, "getContext is null");
                }
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    // The progress dialog shown here is hidden at the start of both onResponse and
                    // onFailure, so every completed call clears it.
                    CommonFunction.showProgressDialog(getActivity());
                    int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    // The stored user token is sent as a bearer credential with this request.
                    String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                    Call<LeadDetailsDTO> call = api.getLeadDetailsById(userID, id, token);
                    call.enqueue(new Callback<LeadDetailsDTO>() {
                        @Override
                        public void onResponse(Call<LeadDetailsDTO> call, Response<LeadDetailsDTO> response) {
                            try {
                                CommonFunction.hideProgressDialog(getActivity());
                                // Only HTTP 200 is handled; any other code hides the progress
                                // dialog and leaves the views as inflated.
                                if (response.code() == 200) {
                                    FWLogger.logInfo(TAG, "Get Lead Details by Id");
                                    mLeadList = new ArrayList<>();
                                    // A null body makes the next line throw; the catch below
                                    // swallows it, so nothing is shown.
                                    LeadDetailsDTO leadDetailsDTO = response.body();
                                    mLeadList = leadDetailsDTO.getResultData();
                                    // An empty result list leaves mLeadList empty, so onMapReady
                                    // will not try to place a marker either.
                                    if (mLeadList.size() > 0) {
                                        setData(mLeadList);
                                    }
                                }
                            } catch (Exception e) {
                                String error = e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<LeadDetailsDTO> call, Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
                String error = e.getMessage();
            }
        }
    }

    /**
     * Walks every entry and writes each into the same views, so the last entry's text remains.
     * Example: with two entries, the name view shows the second customer, while the map marker and
     * photos, which read index 0, show the first.
     */
    private void setData(List<LeadDetailsDTO.ResultData> mLeadList) {
        try {
            int index = 0;
            while (index < mLeadList.size()) {
                mtxtCustName.setText(mLeadList.get(index).getCustomerName());

                // Turns the server date-time into day-month-year and the 24-hour time into a
                // 12-hour time with an am/pm marker; if either result is null, the date-time view
                // keeps its earlier text.
                String leadDate = DateUtils.convertDateFormat(mLeadList.get(index).getLeadDate(),
                        "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                String leadTime = DateUtils.timeFormatConversion(mLeadList.get(index).getLeadTime(),
                        "HH:mm:ss", "hh:mm aa");

                if (leadDate != null && leadTime != null) {
                    mtxtStartDateTime.setText(leadDate + "  " + leadTime);
                }
                // When the TeleCMI flag reads "true" in any letter case, the number is masked with
                // ten X characters. If reading the flag throws, the catch leaves the number view
                // unchanged.
                try {
                    if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext())
                            .getTeleCMIModuleFlag().equalsIgnoreCase("true") ||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext())
                                    .getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                        mtxtCustNo.setText("XXXXXXXXXX");
                    } else {
                        mtxtCustNo.setText(mLeadList.get(index).getMobileNumber());
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                }
                // A null description shows "-NA-" so the notes view is never left blank from this
                // path.
                if (mLeadList.get(index).getDescription() != null) {
                    mtxtNotes.setText(mLeadList.get(index).getDescription());
                } else {
                    mtxtNotes.setText("-NA-");
                }

                // The feature list and the history list below are both built from the same status
                // log of the entry; an empty log leaves that list without an adapter.
                try {
                    List<LeadDetailsDTO.LeadStatusLogObj> productFeaturesList = new ArrayList<>();
                    productFeaturesList = mLeadList.get(index).getLeadStatusLogObj();
                    if (productFeaturesList.size() > 0) {
                        // Each RecyclerView gets its own new LinearLayoutManager, because a layout
                        // manager can be attached to only one RecyclerView at a time.
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        mproductFeatureList.setLayoutManager(mLayoutManager);
                        productFeatureListAdapter = new ProductFeatureListAdapter(getActivity(),
                                productFeaturesList);
                        mproductFeatureList.setAdapter(productFeatureListAdapter);
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                }
                try {
                    List<LeadDetailsDTO.LeadStatusLogObj> productHistoryList = new ArrayList<>();
                    productHistoryList = mLeadList.get(index).getLeadStatusLogObj();
                    if (productHistoryList.size() > 0) {
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        mproductHistoryList.setLayoutManager(mLayoutManager);
                        productHistoryListAdapter = new ProductHistoryListAdapter(getActivity(),
                                productHistoryList);
                        mproductHistoryList.setAdapter(productHistoryListAdapter);
                    }
                } catch (Exception e) {
                    String error = e.getMessage();
                }
                // A null status, like one not listed here, leaves the status text and colour as
                // they were.
                switch (String.valueOf(mLeadList.get(index).getLeadStatus())) {
                    case "InActive":
                        // If the fragment is detached by the time the response arrives,
                        // getActivity() is null here. The outer catch then ends setData, and the
                        // map and photo steps after the loop do not run.
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "Assigned":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.task_ongoing_dark));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "In discussion":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.quantum_lightblue));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "Called":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "Dormant":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.dot_dark_screen1));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "Quote Sent":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.dot_light_screen1));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                    case "Converted":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                        mtxtLeadStatus.setText(mLeadList.get(index).getLeadStatus());
                        break;
                }
                index = index + 1;
            }
            // The map and photo steps run once, after the loop, and both read entry 0 of
            // mLeadList.
            updateGoogleMapUI();
            setImages();
        } catch (Exception e) {
            String error = e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        // The two handled buttons open different AddEditAssetDialog screens, each given the
        // application context plus the hosting activity.
        int id = v.getId();
        if (id == R.id.btnDeletLeadDetails) {
            try {
                // The view's context is cast to AppCompatActivity; if it is some other kind of
                // context, the cast throws, the catch swallows it, and the click does nothing.
                AppCompatActivity context = (AppCompatActivity) v.getContext();
                AddEditAssetDialog.getInstance().
                        updateCustomer(FacebookSdk.getApplicationContext(), context);
            } catch (Exception e) {
                String error = e.getMessage();
            }
        } else if (id == R.id.btnCallCustno) {
            try {
                AppCompatActivity context = (AppCompatActivity) v.getContext();
                AddEditAssetDialog.getInstance().
                        updateProductStatus(FacebookSdk.getApplicationContext(), context);
            } catch (Exception e) {
                String error = e.getMessage();
            }
        }
    }

    /**
     * Stores the map, applies the raw style resource and sets up the location layer, then places
     * the marker if the lead response has already arrived. A style that fails to parse or cannot
     * be found is only logged, and the map keeps its default look.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        FWLogger.logInfo(TAG, "updateGoogleMapUI called");
        if (mGoogleMap != null) {
            try {
                boolean success = mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(),
                        R.raw.style_json));
                if (!success) {
                    FWLogger.logInfo(TAG, "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Can't find style. Error: ", e);
            }
            MapsInitializer.initialize(getContext());
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // The location layer is turned on right away when all permissions are already granted,
            // or when the permission request reports success. Otherwise it is turned on later in
            // onRequestPermissionsUpdate.
            if (((BaseActivity) getActivity()).checkAllPermissionEnabled()) {
                mGoogleMap.setMyLocationEnabled(true);
            } else if (((BaseActivity) getActivity()).requestToEnableAllPermission(this,
                    "location permission")) {
                mGoogleMap.setMyLocationEnabled(true);
            }
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            // Covers the case where the response came first. Then setData's own call to
            // updateGoogleMapUI found mGoogleMap null and threw inside its try, so the marker is
            // drawn here instead.
            if (mLeadList != null && mLeadList.size() > 0) {
                updateGoogleMapUI();
            }

        }

    }

    /**
     * Places the marker for entry 0 and zooms to it. Missing coordinates skip the marker; a
     * coordinate that does not parse as a double, or a null map, throws and is swallowed, leaving
     * the map without a marker.
     */
    private synchronized void updateGoogleMapUI() {
        try {
            if (mLeadList.get(0).getLatitude() != null && mLeadList.get(0).getLongitude() != null) {
                mDestLat = Double.parseDouble(mLeadList.get(0).getLatitude());
                mDestLong = Double.parseDouble(mLeadList.get(0).getLongitude());
                // Anchor (0, 1) pins the icon's bottom-left corner to the coordinate, not its
                // centre. The marker's title is the customer name and its snippet is the service
                // name.
                mMarkerDestination = mGoogleMap.addMarker(new MarkerOptions()
                        .anchor(0.0f, 1.0f)
                        .position(new LatLng(mDestLat, mDestLong))
                        .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_fieldweb_location))
                        .title(mLeadList.get(0).getCustomerName())
                        .snippet(mLeadList.get(0).getServiceName()));

                mMarkerDestination.showInfoWindow();
                // newLatLngZoom centres on the marker at zoom level 10 in a single step, and
                // animateCamera moves there smoothly.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMarkerDestination.getPosition(),
                        10);
                mGoogleMap.animateCamera(cameraUpdate);
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
    }

    /**
     * Shows a bottom-aligned dialog that cannot be cancelled by Back or an outside tap, so only
     * its two buttons close it.
     */
    private void deleteLeadDetailsDialog(Activity activity,int id ) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_leaddetails_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button deleteLead = dialog.findViewById(R.id.deleteLead);
        Button button_cancel = dialog.findViewById(R.id.button_cancel);
        deleteLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the delete request and dismisses at once; the dialog does not wait for
                // the response, which is reported later by toast.
                getDeleteLeadDetails(id);
                dialog.dismiss();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete request for the lead. On HTTP 200 with a body, it toasts the server message
     * and leaves for the lead list through setRefresh.
     */
    public void getDeleteLeadDetails(int leadId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                Call<DeleteLeadDetailsDTO> call = api.getDeleteLead(userId, leadId, token);
                call.enqueue(new Callback<DeleteLeadDetailsDTO>() {
                    @Override
                    public void onResponse(Call<DeleteLeadDetailsDTO> call, Response<DeleteLeadDetailsDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                if (response.code() == 200) {
                                    DeleteLeadDetailsDTO deleteLeadDetailsDTO1 = response.body();
                                    if (deleteLeadDetailsDTO1 != null) {
                                        // Both branches show the server's message, so the inner
                                        // code only matters through that message text; setRefresh
                                        // runs either way.
                                        if (deleteLeadDetailsDTO1.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), deleteLeadDetailsDTO1.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), deleteLeadDetailsDTO1.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        setRefresh();
                                    } else {
                                        // A 200 response with no body shows the failure toast and
                                        // stays on this screen.
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            String error = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteLeadDetailsDTO> call, Throwable t) {
                        // A transport failure is only logged; the user sees no message and stays
                        // on this screen.
                        FWLogger.logInfo(TAG, "Exception in DeleteILead API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteILead API:");
            String error = e.getMessage();
        }
    }

    /**
     * Clears the back stack, then swaps in a new lead list fragment without a back stack entry, so
     * Back cannot return to the deleted lead. getActivity() must be non-null when this runs.
     */
    private void setRefresh() {
        clearBackStackEntries();
        Fragment fragment = new LeadManagementFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.home_fragment_container, fragment);
        transaction.commit();
    }

    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        // Each popBackStack(null, POP_BACK_STACK_INCLUSIVE) call asks for every entry to be
        // popped. The pops are queued and run after this loop, so the count read here does not
        // shrink inside it. An empty stack makes no calls.
        int backStackCount = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Map markers take a BitmapDescriptor, so the vector is drawn onto an ARGB_8888 bitmap of its
     * intrinsic size. setBounds is needed first; without bounds, draw would paint nothing.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    @Override
    public void onRequestPermissionsUpdate(boolean granted, String permission) {
        if (granted) {
            if (permission.equalsIgnoreCase("location permission")) {
                //location permission granted
                mGoogleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true otherwise. A null
     * context, a null array or an empty array also gives true, because the loop never runs.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when either storage permission is already granted. Otherwise it requests both
     * and returns false; the user's answer arrives later through the permission callback.
     */
    private boolean checkStoragePermission() {
        boolean status = false;
        try {

            int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED) {
                status = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            }
        } catch (Exception e) {
            String error = e.getMessage();
        }
        return status;
    }

    /**
     * When all three photo paths are "NA", the photo row and its label are hidden. Otherwise both
     * are shown and each path is loaded into its own image view.
     */
    private void setImages() {
        try {
            // A null path makes equalsIgnoreCase throw; the outer catch ends the method, so the
            // row keeps its layout default visibility.
            if (mLeadList.get(0).getPhotoPath().equalsIgnoreCase("NA") &&
                    mLeadList.get(0).getPhotoPath1().equalsIgnoreCase("NA") &&
                    mLeadList.get(0).getPhotoPath2().equalsIgnoreCase("NA")) {
                leadLnlLayout.setVisibility(View.GONE);
                mattchedPhotoLabel.setVisibility(View.GONE);
            } else {
                leadLnlLayout.setVisibility(View.VISIBLE);
                mattchedPhotoLabel.setVisibility(View.VISIBLE);

                try {
                    // Both memory and network caching are skipped, so a photo replaced on the
                    // server is fetched again rather than served from a cache. The profile icon
                    // shows while loading and replaces the image on error.
                    Picasso.get().load(mLeadList.get(0).getPhotoPath()).placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(leadImg1, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    leadImg1.setImageResource(R.drawable.profile_icon);
                                }
                            });

                } catch (Exception e) {
                    String error = e.getMessage();
                }

                // Each image has its own try block, so a failure on one path still lets the
                // remaining images load.
                try {
                    Picasso.get().load(mLeadList.get(0).getPhotoPath1()).placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(leadImg2, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    leadImg2.setImageResource(R.drawable.profile_icon);
                                }
                            });
                } catch (Exception e) {
                    String error = e.getMessage();
                }

                try {
                    Picasso.get().load(mLeadList.get(0).getPhotoPath2()).placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(leadImg3, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    leadImg3.setImageResource(R.drawable.profile_icon);
                                }
                            });
                } catch (Exception e) {
                    String error = e.getMessage();
                }
            }

        } catch (Exception e) {
            String error = e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK ends here. Without data nothing is shown;
        // with data, an alert appears only when the scanner put its error extra.
        if (resultCode != Activity.RESULT_OK) {
            if (data == null) {
                return;
            } else {
                String error = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");
                if (error != null) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Scan Error");
                    alertDialog.setMessage("QR Code could not be scanned");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
                return;
            }
        }
        // Only the QR scan request code is handled past this point; OK results for other request
        // codes are ignored.
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Scan result");
            alertDialog.setMessage(result);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(), "Result:" + result, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * Returns true when the needed permissions are already there, and asks for the missing ones
     * otherwise. Example on Android 13 with only media images granted and camera and storage
     * denied: status becomes true, camera and storage are requested, and the method returns true.
     */
    public boolean checkCameraPermission() {
        boolean status = false;
        try {
            // From Android 13, one granted media permission out of three is enough to set status;
            // with none granted, all three are requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int result2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);
                if (result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED
                        || result2 == PackageManager.PERMISSION_GRANTED) {
                    status = true;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                            REQUEST_CODE_PERMISSIONS);

                }
            }

            int results = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int results1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Either camera or storage being granted counts. If neither is granted, both are
            // requested and the method returns status, which is false below Android 13.
            if (results == PackageManager.PERMISSION_GRANTED || results1 == PackageManager.PERMISSION_GRANTED) {
                // From Android 13, granted only when the media permissions were granted as well
                if (status || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return true;
                }
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);

            }
        } catch (Exception e) {
            String error = e.getMessage();
        }

        return status;
    }

    private void manageBackPress() {
        // The root view must be focusable in touch mode and hold focus, or key events such as Back
        // never reach its key listener.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back replaces this screen with a new lead list fragment and adds it to the back
                // stack. Returning true consumes the key, so the activity does not also handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    Fragment fragment = new LeadManagementFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().
                            replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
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
