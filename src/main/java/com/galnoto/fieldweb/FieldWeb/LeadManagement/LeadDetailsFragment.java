/*
 * Shows one lead's details. On view creation it reads a lead id from the arguments, fetches that
 * lead over Retrofit and fills text views, a follow-up history list, up to three photos and a map
 * marker. The map callback and the lead response arrive independently; both lead into
 * updateGoogleMapUI, which needs mGoogleMap and mLeadList to be set. The buttons change the lead
 * status through AddEditLeadDialog, delete the lead after a confirm dialog and reload
 * LeadManagementFragment, call the customer, or open TaskDialogNew prefilled from the lead. The
 * item requests chain from getItemsIssueList to getLargeItemList, which opens the same task
 * dialog, and every step keeps its results in this fragment's fields.
 */
package com.galnoto.fieldweb.FieldWeb.LeadManagement;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.FollowUpLeadHistoryListAdapter;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeadManagement.DeleteLeadDetailsDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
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

/**
 * Handles clicks for four buttons, receives the map from getMapAsync, and receives permission
 * results from BaseActivity. The casts in onClick and onMapReady require the host activity to be a
 * HomeActivityNew, which must also be a BaseActivity and an AppCompatActivity.
 */
public class LeadDetailsFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, BaseActivity.RequestPermissionsUpdateListener {

    //    tag for class name for debugging
    public static String TAG = "LeadDetailsFragment";
    //    views
    private View mRootView;
    /**
     * Set in inIt to FacebookSdk's application context, not the hosting activity. It is used for
     * the delete-failure toast and as the context passed to the task dialog from getLargeItemList.
     */
    private Context mContext;
    private SupportMapFragment mMapFragment;
    /**
     * Stays null until onMapReady runs. updateGoogleMapUI relies on its own catch block when a
     * lead arrives before the map does.
     */
    private GoogleMap mGoogleMap;

    //    Destination
    private Marker mMarkerDestination;
    private TextView mtxtCustName,mattchedPhotoLabel;
    /**
     * Filled in order from getPhotoPath, getPhotoPath1 and getPhotoPath2 of the first lead by
     * setImages.
     */
    private ImageView leadImg1, leadImg2, leadImg3;

    private String mFieldImageURL = "";
    private String mFieldImageURL1 = "";
    private String mFieldImageURL2 = "";

    private String mImageBeforeTaskURL = "";
    private String mImageBeforeTaskURL1 = "";
    private String mImageBeforeTaskURL2 = "";

    /**
     * ImageViews that act as buttons. inIt sets their visibility by user group and routes their
     * clicks to onClick.
     */
    private ImageView mbtnDeletLeadDetails,mbtnCallCustno,maddTaskLead;
    private TextView mtxtCustNo;
    private TextView mtxtCustAddress;
    private TextView mtxtStartDateTime;
    private TextView mtxtServiceDetails;
    private TextView mtxtNotes;
    private TextView mtxtLeadStatus;
    private TextView mtxtLandmark;
    /**
     * Holds the three photo views. setImages shows or hides it together with mattchedPhotoLabel.
     */
    LinearLayout leadLnlLayout;

    /**
     * Stays null until a 200 response and is then replaced by the body's result list. onClick,
     * setImages and updateGoogleMapUI read only index 0, so a null or empty list ends each of them
     * in its catch block.
     */
    public List<LeadDetailsDTO.ResultData> mLeadList = null;
    /**
     * Replaced on each successful getLargeItemList response with the server's result list for the
     * filter text.
     */
    public List<ItemsList.ResultData> mLargeItemsLists = null;
    private double mDestLat = 0;
    private double mDestLong = 0;
    /**
     * Read from the "leadID" argument. Bundle.getInt yields 0 when the key is missing, and
     * getLeadDetails makes no request for 0.
     */
    private int leadID;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Data is
     * therefore passed through the arguments bundle, not through constructor parameters.
     */
    public LeadDetailsFragment() {

        FWLogger.logInfo(TAG, "Constructor");
    }

    /**
     * Shown only when the user group is "Owner" or the group id is 1 or 7, per the check in inIt.
     */
    Button mbtnUpdateStatus;
    /**
     * Set to this only when arguments were supplied; otherwise it stays null.
     */
    Fragment fragment;
    /**
     * The layout manager and adapter are attached in setData, and only when the lead has at least
     * one status log entry.
     */
    private RecyclerView mfollowupLeadHistoryRecycler;
    private FollowUpLeadHistoryListAdapter followUpLeadHistoryListAdapter;
    private LinearLayoutManager mLayoutManager;


    /**
     * Built from the names in the issue list returned to getItemsIssueList, one name per entry, in
     * server order.
     */
    private ArrayList<String> mItemsIssueNameList;
    /**
     * Rebuilt from scratch by getItemListTech, but only appended to by getLargeItemList, so names
     * collect across repeated getLargeItemList calls.
     */
    private ArrayList<String> mItemsNameList;
    private List<ItemIssueList.ResultData> mItemsIssueLists = null;
    private List<ItemsList.ResultData> mItemsListsTech = null;
    /**
     * Taken from the first entry of the issue list. It stays 0 until getItemsIssueList succeeds,
     * and getItemListTech sends it as its request parameter.
     */
    private int ownerID = 0;
    public List<ItemIssueList.ResultData> mTechItemsLists = null;

    /**
     * Inflates without attaching to the container, because the framework adds the returned view
     * itself. inIt then binds the views and starts both the map and the lead request before the
     * view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.lead_details_fragment, container, false);
        inIt();

        return mRootView;
    }

    /**
     * Binds the views, chooses button visibility by user group, requests the map asynchronously
     * and then loads the lead named in the arguments. The map request and the lead request are
     * both started here, and their callbacks can arrive in either order.
     */
    private void inIt() {

        // The application context from FacebookSdk, not the activity, so it is not tied to this
        // fragment's attachment.
        mContext = FacebookSdk.getApplicationContext();
        mtxtCustName = mRootView.findViewById(R.id.txtCustName);
        mtxtStartDateTime = mRootView.findViewById(R.id.txtStartDateTime);

        mtxtCustNo = (TextView) mRootView.findViewById(R.id.txtCustNo);
        mtxtCustAddress = (TextView) mRootView.findViewById(R.id.txtCustAddress);
        mtxtLandmark = (TextView) mRootView.findViewById(R.id.txtLandmark);

        mtxtServiceDetails = (TextView) mRootView.findViewById(R.id.txtServiceDetails);
        mtxtNotes = (TextView) mRootView.findViewById(R.id.txtNotes);
        mtxtLeadStatus = (TextView) mRootView.findViewById(R.id.txtLeadStatus);
        mfollowupLeadHistoryRecycler = (RecyclerView) mRootView.findViewById(R.id.followupLeadHistory);
        mbtnDeletLeadDetails = (ImageView) mRootView.findViewById(R.id.btnDeletLeadDetails);
        leadLnlLayout = (LinearLayout) mRootView.findViewById(R.id.leadLnlLayout);

        leadImg1 = (ImageView) mRootView.findViewById(R.id.leadImg1);
        leadImg2 = (ImageView) mRootView.findViewById(R.id.leadImg2);
        leadImg3 = (ImageView) mRootView.findViewById(R.id.leadImg3);

        mattchedPhotoLabel = (TextView) mRootView.findViewById(R.id.attchedPhotoLabel);

        mbtnCallCustno = (ImageView)mRootView.findViewById(R.id.btnCallCustno);

        maddTaskLead = (ImageView)mRootView.findViewById(R.id.addTaskLead);
        mbtnUpdateStatus = (Button) mRootView.findViewById(R.id.btnUpdateStatus);
        mbtnUpdateStatus.setOnClickListener(this);
        mbtnDeletLeadDetails.setOnClickListener(this);
        mbtnCallCustno.setOnClickListener(this);
        // The group name is compared case-insensitively with "Owner", and the group ids with 1 and
        // 7. Matching users see the status button, and the delete button keeps its layout
        // visibility. Everyone else loses both buttons. The add-task button is visible and wired
        // in both branches.
        if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
            mbtnUpdateStatus.setVisibility(View.VISIBLE);
            maddTaskLead.setVisibility(View.VISIBLE);
            maddTaskLead.setOnClickListener(this);
        }
        else {
            mbtnUpdateStatus.setVisibility(View.GONE);
            maddTaskLead.setVisibility(View.VISIBLE);
            mbtnDeletLeadDetails.setVisibility(View.GONE);
            maddTaskLead.setOnClickListener(this);
        }

        // The map is a child of this fragment, so it is looked up through the child manager.
        // onMapReady arrives asynchronously, and updateGoogleMapUI reads mGoogleMap, so the marker
        // is drawn by whichever of this callback and the lead response comes last.
        mMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.task_details_map);
        // The layout must hold a SupportMapFragment with id task_details_map, because this call
        // sits outside the try block below and would throw on a null lookup.
        mMapFragment.getMapAsync(this);
        try {


            // Without arguments nothing is requested, so the text views keep their layout defaults
            // and the map shows no marker.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                leadID = bundle.getInt("leadID");
                getLeadDetails(leadID);
                fragment = this;
            }
        } catch (Exception e) {
            // Any exception here is caught and its message discarded, so the screen stays in its
            // unloaded state.
            e.getMessage();
        }


    }

    /**
     * Set from each lead in setData, so the last lead in the list wins. It is passed to the task
     * dialog as the customer id.
     */
    private int custId = 0;

    /**
     * Makes no request when the id is 0. When offline, it shows the no-connection dialog instead.
     * Otherwise it shows a progress dialog and enqueues the call; Retrofit on Android delivers the
     * callback on the main thread, where setData may touch views. setData runs only for HTTP 200
     * with a non-empty result list.
     */
    private void getLeadDetails(int leadPlotID) {


        try {

            if (leadPlotID != 0) {

                // A missing context is only logged. The code goes on, and getActivity() below can
                // then be null as well.
                if (getContext() == null) {
                    FWLogger.logInfo(TAG, "getContext is null");
                }

                if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                    CommonFunction.showProgressDialog(getActivity());

                    int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api myApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    SharedPrefManager.getInstance(getActivity());
                    // Sends the user id and lead id with an Authorization value of "Bearer "
                    // followed by the stored token.
                    myApi.getLeadDetailsById(userId, leadPlotID, "Bearer " + SharedPrefManager.getUserToken()).enqueue(new Callback<LeadDetailsDTO>() {
                        @Override
                        public void onResponse(Call<LeadDetailsDTO> call, Response<LeadDetailsDTO> response) {

                            try {

                                // The progress dialog opened above is closed here on any
                                // response, or in onFailure.
                                CommonFunction.hideProgressDialog(getActivity());
                                // Any code other than 200 only closes the dialog, leaving
                                // mLeadList and the views unchanged. A null body throws inside
                                // this try and is swallowed the same way.
                                if (response.code() == 200) {

                                    FWLogger.logInfo(TAG, "Get Lead Details by Id");
                                    mLeadList = new ArrayList<>();

                                    LeadDetailsDTO leadDetailsDTO = response.body();
                                    mLeadList = leadDetailsDTO.getResultData();


                                    // An empty list leaves mLeadList empty rather than null. The
                                    // click handlers then fail on get(0) inside their own catch
                                    // blocks.
                                    if (mLeadList.size() > 0) {
                                        setData(mLeadList);
                                    }

                                }

                            } catch (Exception e) {
                                e.getMessage();
                            }

                        }

                        @Override
                        public void onFailure(Call<LeadDetailsDTO> call, Throwable t) {

                            // Network or parsing failures only close the dialog and log; the user
                            // sees no message.
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");

                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
            e.getMessage();
        }


    }

    /**
     * Loops over every lead, but each pass writes to the same views, so the texts show the last
     * entry. The map and images that follow always use entry 0. For example, with two leads the
     * name shows the second lead, while the marker sits at the first lead's coordinates.
     */
    private void setData(List<LeadDetailsDTO.ResultData> mLeadListData) {
        try {

            for (int i = 0; i < mLeadListData.size(); i++) {
                mtxtCustName.setText(mLeadListData.get(i).getCustomerName());


                custId = mLeadListData.get(i).getCustomerDetailsid();
                // Reformats the server timestamp to day-month-year, and the time from 24-hour to
                // 12-hour form; "14:30:00" becomes "02:30 PM". The label changes only when both
                // conversions return non-null, and it otherwise keeps its previous text.
                String leadDate = DateUtils.convertDateFormat(mLeadListData.get(i).getLeadDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                String leadTime = DateUtils.timeFormatConversion(mLeadListData.get(i).getLeadTime(), "HH:mm:ss", "hh:mm aa");
                if (leadDate != null && leadTime != null) {
                    mtxtStartDateTime.setText(leadDate + "  " +leadTime);
                }

                String  CountryCode ;
                // Prefixed with "+" in the number label below, whichever branch is taken.
                CountryCode                 = SharedPrefManager.getInstance(getContext()).getCountryCode();

                boolean CMIFlag;
                try {
                    // When the stored module flag equals "true" in any letter case, the real
                    // number is hidden behind ten X characters. A null flag throws here, and the
                    // inner catch leaves the number label unchanged while the rest of setData
                    // continues.
                    CMIFlag = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("true");
                    if (CMIFlag || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                        String CMIMask = "XXXXXXXXXX";
                        mtxtCustNo.setText( "+"+CountryCode+" "+ CMIMask);

                    }
                    else {
                        mtxtCustNo.setText("+"+CountryCode+" " + mLeadListData.get(i).getMobileNumber());                     }

                }catch (Exception e){
                    e.getMessage();
                }


                mtxtCustAddress.setText(mLeadListData.get(i).getAddress());
                mtxtLandmark.setText(mLeadListData.get(i).getLocDescription());

                mtxtServiceDetails.setText(mLeadListData.get(i).getServiceName());
                // A null description shows "-NA-"; an empty string is shown as it is.
                if (mLeadListData.get(i).getDescription() != null) {
                    mtxtNotes.setText(mLeadListData.get(i).getDescription());
                } else {
                    mtxtNotes.setText("-NA-");
                }

                try {
                    // An empty log list leaves the recycler without an adapter. A null list throws
                    // inside this try, and only the history is skipped.
                    List<LeadDetailsDTO.LeadStatusLogObj> leadStatusLogObj = new ArrayList<>();
                    leadStatusLogObj = mLeadListData.get(i).getLeadStatusLogObj();
                    if (leadStatusLogObj.size() > 0){
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        mfollowupLeadHistoryRecycler.setLayoutManager(mLayoutManager);
                        followUpLeadHistoryListAdapter = new FollowUpLeadHistoryListAdapter(getActivity(), leadStatusLogObj);
                        mfollowupLeadHistoryRecycler.setAdapter(followUpLeadHistoryListAdapter);
                    }


                }catch (Exception e){
                    e.getMessage();
                }


                // Each of the seven known status strings sets its own colour and the status text.
                // Any other value leaves the status view untouched. A null status throws out of
                // the switch into the outer catch, which also skips the map and image steps below.
                switch (mLeadListData.get(i).getLeadStatus()) {

                    case "InActive":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());
                        break;
                    case "Assigned":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.task_ongoing_dark));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());

                        break;
                    case "In discussion":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.quantum_lightblue));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());

                        break;
                    case "Called":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());

                        break;
                    case "Dormant":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.dot_dark_screen1));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());

                        break;
                    case "Quote Sent":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.dot_light_screen1));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());
                        break;

                    case "Converted":
                        mtxtLeadStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                        mtxtLeadStatus.setText(mLeadListData.get(i).getLeadStatus());
                        break;

                }
            }
            // Runs once after the loop, using entry 0. If the map is not ready yet, onMapReady
            // draws the marker later because mLeadList is already set.
            updateGoogleMapUI();
            setImages();

        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Dispatches on the clicked view's id. Each case wraps its work in its own try, so a failure
     * in one button shows nothing and leaves the screen as it was.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Offers every status from HomeActivityNew except InActive, Assigned and Converted.
            // For example, [Called, Assigned, Quote Sent] becomes [Called, Quote Sent]. The
            // filtered list and mLeadList go to AddEditLeadDialog.
            case R.id.btnUpdateStatus:
                try {
                    ArrayList<String> mSpineerLeadStatusList = new ArrayList<>();
                    ArrayList<String> mTempSpineerLeadStatusList = new ArrayList<>();
                    // A copy of the activity's list, so the removals below leave that list whole.
                    mTempSpineerLeadStatusList = new ArrayList<>(((HomeActivityNew)getActivity()).mSpineerLeadStatusList);
                    try {

                        // Removal is case-insensitive. If it throws, the inner catch lets the
                        // unfiltered copy go on to the dialog.
                        mTempSpineerLeadStatusList.removeIf(status -> status.equalsIgnoreCase("InActive")
                                || status.equalsIgnoreCase("Assigned") || status.equalsIgnoreCase("Converted"));
                    }catch (Exception e){
                        e.getMessage();
                    }

                    mSpineerLeadStatusList = mTempSpineerLeadStatusList;

                    // Assumes the clicked view's context is the hosting AppCompatActivity. Any
                    // other context throws a ClassCastException into the catch below.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) view.getContext();
                    AddEditLeadDialog.getInstance().UpdateLeadStatus(getContext(),appCompatActivity,mSpineerLeadStatusList,mLeadList);
                }catch (Exception e){
                    e.getMessage();
                }
                break;
            // Deletes the first lead's id after confirmation. A null or empty mLeadList throws
            // before the dialog opens, so nothing is shown.
            case R.id.btnDeletLeadDetails:

                try {
                    deleteLeadDetailsDialog(getActivity(),mLeadList.get(0).getLeadId());

                }catch (Exception e){
                    e.getMessage();
                }
                break;

            // When the module flag is "true" in any case, the number is handed to
            // CommonFunction.TelCMIForLead and a wait toast is shown, even if the number is empty.
            // Otherwise ACTION_DIAL opens the dialer with the number filled in and places no call,
            // so no call permission is needed. A null or empty number shows a toast instead.
            case R.id.btnCallCustno:

                try {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) view.getContext();
                    String telNo;

                    boolean CMIflag = false;
                    CMIflag = SharedPrefManager.getInstance(appCompatActivity).getTeleCMIModuleFlag().equalsIgnoreCase("true");


                    if (CMIflag || SharedPrefManager.getInstance(appCompatActivity).getTeleCMIModuleFlag().equalsIgnoreCase("True") ) {
                        telNo = mLeadList.get(0).getMobileNumber();
                        CommonFunction.TelCMIForLead(appCompatActivity, telNo);
                        Toast.makeText(getActivity(), "Please wait your call is in-progress.", Toast.LENGTH_SHORT).show();

                    } else {


                    if (mLeadList.get(0).getMobileNumber() != null && !mLeadList.get(0).getMobileNumber().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mLeadList.get(0).getMobileNumber()));
                        appCompatActivity.startActivity(intent);
                    } else {
                        Toast.makeText(appCompatActivity, appCompatActivity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                    }
                    }
                }catch (Exception e){
                    e.getMessage();
                }
                break;

            // Asks for microphone access but does not wait for the answer; the task dialog opens
            // in the same click. The group check here also admits ids 4 and 3. Those groups get
            // mTagNameList, while other users get mTagNameListTechnician. The lead list and custId
            // prefill the task.
            case R.id.addTaskLead:
                try {

                    AudioPermission();

                    TaskDialogNew taskDialog = TaskDialogNew.getInstance();
                    if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7 ||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3) {
                        taskDialog.addTaskFromLeadDetailsTech(getActivity(), ((HomeActivityNew)getActivity()).mUsersNameList, ((HomeActivityNew)getActivity()).mTagNameList, false, null, -1, 0, false, null, mLeadList,custId,getContext());
                    }
                    else {
                        taskDialog.addTaskFromLeadDetailsTech(getActivity(), ((HomeActivityNew)getActivity()).mUsersNameList, ((HomeActivityNew)getActivity()).mTagNameListTechnician, false, null, -1, 0, false, null, mLeadList,custId,getContext());
                    }
                }catch (Exception e){
                    e.getMessage();
                }
                break;



        }



    }

    /**
     * Stores the map, applies the raw style resource and turns off the my-location button. It
     * enables the location layer when BaseActivity reports every permission granted. If that
     * request returns false, onRequestPermissionsUpdate can still enable the layer later. If the
     * lead already arrived, the marker is drawn now.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        FWLogger.logInfo(TAG, "updateGoogleMapUI called");
        if (mGoogleMap != null) {
            try {
                // setMapStyle returns false when the JSON cannot be parsed, and the map then keeps
                // its default look. A missing resource throws NotFoundException, which is logged.
                boolean success = mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
                if (!success) {
                    FWLogger.logInfo(TAG, "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Can't find style. Error: ", e);
            }
            // Initialises the Maps SDK so that BitmapDescriptorFactory, used by
            // bitmapDescriptorFromVector, can be called.
            MapsInitializer.initialize(getContext());

            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Requires the host to extend BaseActivity. This cast is outside any try in this
            // method, so another host would throw here.
            if (((BaseActivity) getActivity()).checkAllPermissionEnabled()) {
                mGoogleMap.setMyLocationEnabled(true);
            } else {

                // Passes this fragment as the listener with the tag "location permission";
                // onRequestPermissionsUpdate matches that tag when the answer comes back.
                if (((BaseActivity) getActivity()).requestToEnableAllPermission(this, "location permission")) {
                    mGoogleMap.setMyLocationEnabled(true);

                }
            }
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            if (mLeadList != null && mLeadList.size() > 0) {
                updateGoogleMapUI();
            }
        }
    }

    /**
     * The coordinates arrive as strings. A value that cannot be parsed, or a map that is not ready
     * yet, lands in the catch and no marker is drawn; in the latter case onMapReady draws it later.
     * mDestLat and mDestLong then keep their last values, 0 by default.
     */
    private synchronized void updateGoogleMapUI() {


        try {
            // Only the first lead is placed, and only when both coordinate strings are non-null.
            if (mLeadList.get(0).getLatitude()!= null && mLeadList.get(0).getLongitude()!=null) {

                mDestLat = Double.parseDouble(mLeadList.get(0).getLatitude());
                mDestLong = Double.parseDouble(mLeadList.get(0).getLongitude());
                // The marker's title is the customer name and its snippet the service name.
                // showInfoWindow below opens that bubble at once.
                mMarkerDestination = mGoogleMap.addMarker(
                        new MarkerOptions()
                                .anchor(0.f, 1.f) //Anchoring the marker on the bottom left
                                .position(new LatLng(mDestLat, mDestLong))
                                .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_fieldweb_location))
                                .title(mLeadList.get(0).getCustomerName())
                                .snippet(mLeadList.get(0).getServiceName()));

                mMarkerDestination.showInfoWindow();

                // Zoom level 10 centred on the marker; animateCamera moves the view there smoothly
                // instead of jumping.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMarkerDestination.getPosition(), 10f);
                mGoogleMap.animateCamera(cameraUpdate);

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * A bottom-aligned dialog that back-press and outside taps cannot close. Delete starts the
     * request and dismisses at once without waiting for the reply; Cancel only dismisses.
     */
    private void deleteLeadDetailsDialog(Activity activity, int leadID) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_leaddetails_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        Button btnDelete = (Button) dialog.findViewById(R.id.deleteLead);
        Button btnCancel = (Button) dialog.findViewById(R.id.button_cancel);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDeleteLeadDetails(leadID);
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Sends the user id and lead id with the bearer token. On HTTP 200 with a body, it toasts the
     * server's message and reloads the lead list through setRefresh, whatever the body's own code
     * is. A null body shows a failure toast and stays here. Other HTTP codes show nothing.
     */
    public void getDeleteLeadDetails(int LeadID) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api myApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                myApi.getDeleteLead(userId,LeadID, "Bearer " + SharedPrefManager.getUserToken()).enqueue(new Callback<DeleteLeadDetailsDTO>() {
                    @Override
                    public void onResponse(Call<DeleteLeadDetailsDTO> call, Response<DeleteLeadDetailsDTO> response) {

                        try {

                            if (response.code() == 200) {

                                // Closes any progress dialog still showing; this method opens none
                                // itself.
                                CommonFunction.hideProgressDialog(getActivity());

                                if (response.code() == 200) {

                                    DeleteLeadDetailsDTO mTaskStatusUpdateDTO = response.body();
                                    if (mTaskStatusUpdateDTO != null) {
                                        if (mTaskStatusUpdateDTO.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), mTaskStatusUpdateDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), mTaskStatusUpdateDTO.getMessage(), Toast.LENGTH_LONG).show();

                                        }
                                        // Runs after either toast, so the list screen replaces
                                        // this one even when the body's code is not "200".
                                        setRefresh();

                                    } else {
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteLeadDetailsDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteILead API:");
                        // Uses mContext, the application context from inIt, rather than
                        // getContext(), which can be null once the fragment is detached.
                        Toast.makeText(mContext, R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteILead API:");
            e.getMessage();
        }

    }

    /**
     * Shows a progress dialog and fetches the issue list for the user; this request carries only
     * the user id, with no bearer value. On 200 it keeps the list, takes the owner id from the
     * first entry and collects the names. It then calls getLargeItemList(""), which opens the task
     * dialog. The dialog closes on any response or failure.
     */
    public void getItemsIssueList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                CommonFunction.showProgressDialog(getActivity());


                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api myApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                myApi.getItemIssueList(userId).enqueue(new Callback<ItemIssueList>() {

                    @Override
                    public void onResponse(Call<ItemIssueList> call, Response<ItemIssueList> response) {

                        try {

                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {

                                ItemIssueList mItemsLists = response.body();
                                mItemsIssueLists = new ArrayList<>();
                                mItemsIssueLists = mItemsLists.getResultData();
                                // An empty result makes get(0) throw. The catch then ends the
                                // chain, so getLargeItemList is not called and the task dialog
                                // does not open.
                                ownerID =mItemsIssueLists.get(0).getOwnerId();
                                mItemsIssueNameList=new ArrayList<>();
                                for (ItemIssueList.ResultData x : mItemsIssueLists) {
                                    String Name=x.getName();

                                    mItemsIssueNameList.add(Name);
                                }

                                getLargeItemList("");

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ItemIssueList> call, Throwable t) {

                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");
            e.getMessage();
        }
    }
   /**
    * Fetches items for ownerID, which is 0 unless getItemsIssueList has run. On 200 it replaces
    * mItemsListsTech and rebuilds mItemsNameList from that list alone. A null body throws into the
    * catch.
    */
   public void getItemListTech() {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                Api myApi = RetrofitClient.getInstance(getActivity()).getMyApi();
                myApi.getItemList(ownerID).enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {


                        try {
                            if (response.code() == 200) {

                                ItemsList mItemsLists = response.body();
                                mItemsListsTech = new ArrayList<>();
                                mItemsListsTech = mItemsLists.getResultData();
                                mItemsNameList=new ArrayList<>();
                                for (ItemsList.ResultData x : mItemsListsTech) {
                                    String Name=x.getName();

                                    mItemsNameList.add(Name);
                                }
                                // new Handler() binds to the calling thread's looper. Retrofit on
                                // Android calls back on the main thread, so the runnable runs
                                // there about 500 ms later, and it only obtains the TaskDialogNew
                                // instance.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TaskDialogNew.getInstance();

                                    }
                                }, 500);

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            e.getMessage();
        }


    }

    /**
     * Sends the filter text to the server; getItemsIssueList passes "". On 200 it stores the
     * result in mLargeItemsLists, appends the names to mItemsNameList, and opens the task dialog
     * with the same group split as onClick, but with the application context mContext as its last
     * argument.
     */
    public void getLargeItemList(String filterApplyText) {
        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();

                RetrofitClient.getInstance(getActivity()).getMyApi().getItemListLarge(userId,filterApplyText).enqueue(new Callback<ItemsList>() {


                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {

                        try {
                            if (response.code() == 200) {

                                ItemsList mItemsLists = response.body();
                                // Reset to an empty list here, so any items earlier loaded by
                                // getItemListTech are dropped.
                                mItemsListsTech = new ArrayList<>();
                                mLargeItemsLists = new ArrayList<>();
                                mLargeItemsLists = mItemsLists.getResultData();

                               // This loop adds the names of the items from this response to the
                               // name list.
                               if (mItemsNameList == null) {
                                   mItemsNameList = new ArrayList<>();
                               }
                               for (ItemsList.ResultData x : mLargeItemsLists) {
                                    String Name=x.getName();

                                    mItemsNameList.add(Name);
                                }
                               // Example of the appending above: two successful calls each
                               // returning names [A, B] leave mItemsNameList as [A, B, A, B].
                               TaskDialogNew taskDialog = TaskDialogNew.getInstance();
                                if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")||
                                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1||
                                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7 ||
                                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
                                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3) {
                                    taskDialog.addTaskFromLeadDetailsTech(getActivity(), ((HomeActivityNew)getActivity()).mUsersNameList, ((HomeActivityNew)getActivity()).mTagNameList, false, null, -1, 0, false, null, mLeadList,custId,mContext);
                                }
                                else {
                                    taskDialog.addTaskFromLeadDetailsTech(getActivity(), ((HomeActivityNew)getActivity()).mUsersNameList, ((HomeActivityNew)getActivity()).mTagNameListTechnician, false, null, -1, 0, false, null, mLeadList,custId,mContext);
                                }

                            }
                        }

                        catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks with request code
     * 1 and returns false at once. The user's answer arrives later through the framework's
     * permission callback, so the return value never reflects it.
     */
    public boolean AudioPermission() {
        boolean flag = false;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);

            }
        } catch (Exception e) {
            e.getMessage();
        }
        return flag;
    }

    /**
     * Empties this fragment manager's back stack, then puts a new LeadManagementFragment into
     * home_fragment_container without adding it to the back stack. Back from the list therefore
     * does not return to this lead. getActivity() must be non-null, since a detached fragment
     * throws here.
     */
    private void setRefresh() {

        clearBackStackEntries();

        LeadManagementFragment nextFrag = new LeadManagementFragment();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.home_fragment_container, nextFrag);
        ft.commit();
    }

    /**
     * The entry count is read once. popBackStack with a null name and POP_BACK_STACK_INCLUSIVE
     * queues a pop of every entry, so the first call already clears the stack and the later calls
     * have nothing left to pop.
     */
    private void clearBackStackEntries() {

        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        int entryCount = getFragmentManager().getBackStackEntryCount();

        for (int i = 0; i < entryCount; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            // Popping the fragment from backstack
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Map markers take bitmaps, not vector drawables, so the drawable is drawn into an ARGB_8888
     * bitmap at its intrinsic size. A missing drawable, or one whose intrinsic width or height is
     * 0 or less, throws here. updateGoogleMapUI then catches it, and no marker is added.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int resourceId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, resourceId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        vectorDrawable.draw(c);
        return BitmapDescriptorFactory.fromBitmap(b);
    }

    /**
     * Called back by BaseActivity once a request made through this listener resolves. Only a
     * granted request tagged "location permission", compared case-insensitively, turns on the
     * map's location layer. mGoogleMap is set by then because that request starts in onMapReady.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean isUpdated, String function) {
        if (isUpdated) {
            if (function.equalsIgnoreCase("location permission")) {
                mGoogleMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Returns false on the first permission not granted and true otherwise. A null context, a null
     * array or an empty list all give true; for example, hasPermissions(null, CAMERA) is true.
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
     * @return boolean
     * @Function To check runtime permission for storage read and write access
     */
    private boolean checkStoragePermission() {
        boolean flag = false;
        try {
            int writePerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            // Either permission being granted is enough. When neither is granted, both are
            // requested with code 1, the same code AudioPermission uses.
            if (writePerm == PackageManager.PERMISSION_GRANTED || readPerm == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return flag;
    }

/**
 * Shows the photo section when any of the three paths differs from "NA", compared
 * case-insensitively. Each slot then loads its own path, even one that is "NA". A null path throws
 * in the test, and the outer catch leaves the section at its layout visibility.
 */
private void setImages() {

    try {
        if (!mLeadList.get(0).getPhotoPath().equalsIgnoreCase("NA") || !mLeadList.get(0).getPhotoPath1().equalsIgnoreCase("NA")
                || !mLeadList.get(0).getPhotoPath2().equalsIgnoreCase("NA")) {
        leadLnlLayout.setVisibility(View.VISIBLE);
        mattchedPhotoLabel.setVisibility(View.VISIBLE);
        try {
            // NO_CACHE on both policies makes Picasso skip its memory cache and the HTTP disk
            // cache, so every display downloads the photo again. profile_icon shows while loading,
            // and it stays if the load fails.
            Picasso.get().load(mLeadList.get(0).getPhotoPath()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(leadImg1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    leadImg1.setImageResource(R.drawable.profile_icon);
                }
            });
        }catch (Exception e){
            e.getMessage();
        }
        try {
            // Same load as the first slot, for the second path into leadImg2; its own try keeps a
            // failure here from skipping the third slot.
            Picasso.get().load(mLeadList.get(0).getPhotoPath1()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(leadImg2, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    leadImg2.setImageResource(R.drawable.profile_icon);
                }
            });
        }catch (Exception e){
            e.getMessage();
        }
        try {
            // Same load again for the third path into leadImg3.
            Picasso.get().load(mLeadList.get(0).getPhotoPath2()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(leadImg3, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    leadImg3.setImageResource(R.drawable.profile_icon);
                }
            });
        }catch (Exception e){
            e.getMessage();
        }
    } else {
        // All three paths equal "NA", so the section and its label are both hidden.
        leadLnlLayout.setVisibility(View.GONE);
        mattchedPhotoLabel.setVisibility(View.GONE);
    }
}catch (Exception e){
    e.getMessage();
}
}
    /**
     * Must run after onCreateView, because it uses mRootView. The root view takes focus so that it
     * receives key events. A back key then replaces this screen with a new LeadManagementFragment
     * added to the back stack, and returning true consumes the key. The check is on the key code
     * only.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    LeadManagementFragment leadManagementFragment = new LeadManagementFragment();

                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_fragment_container, leadManagementFragment)
                            .addToBackStack(null).commit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only defers to the base class. The view and map fields keep their references until the next
     * inIt assigns them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
