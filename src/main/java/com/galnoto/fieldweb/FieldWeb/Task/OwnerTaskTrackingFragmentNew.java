/*
 * Shows an owner one task's details and, once the assigned technician has checked in, a map of the
 * technician's live position and the driving route to the task site. onCreateView hides the host
 * activity's header and calls inIt. inIt copies task values from the fragment arguments into
 * fields and views, subscribes to a Firebase node named by the user id, and asks the attendance
 * API whether the technician is present. Presence leads to getMapAsync and onMapReady, which place
 * the site marker and request a route; absence shows a panel with a rotating rider image. Firebase
 * updates write the technician coordinates the map code reads, and onDestroyView detaches the
 * listener and stops the animation.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TaskOngoingMultitemListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AttendanceCheck;
import com.galnoto.fieldweb.DTO.Task.DirectionsResponse;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.User.GetLiveLocation;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.GoogleMapRetrofitClient;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

//Task tracking with firebase
public class OwnerTaskTrackingFragmentNew extends Fragment implements OnMapReadyCallback, BaseActivity.RequestPermissionsUpdateListener, OnTaskCompleteListener, ValueEventListener, View.OnClickListener {

	private LinearLayoutManager mLayoutManager;
	private static String TAG = OwnerTaskTrackingFragmentNew.class.getSimpleName();

	private SupportMapFragment mMapFragment;

	private Marker mMarkerDestination;

	private TextView mTaskNameTextView, mTaskAssigneeTextView, mTextViewCostumerContNo, mTextViewCustomerName, mTextViewTaskTag, mTextViewTaskType, mTaskStatusTextView, mTextViewTechName, mTextViewTaskId, mTaskAmountTextView, mTxtPaymntMode, mTxtResponseCode, mTxtSatisfactionCode, mTextViewLandmark;
	private String number;
	private CircleImageView mAssigneeCircleImageView;
	private ImageView mRiderImageView, mImageViewCall, mImageViewMessage, mImageViewReassign;
	private TextView mTextViewFullTaskAddress;

	/**
	 * mField* is the task site, which becomes the destination marker. mTech* is the technician's
	 * position, seeded from the arguments and overwritten by every Firebase update. Both stay 0.0
	 * until set, which places them at latitude 0, longitude 0.
	 */
	private double mFieldLat = 0.0, mFieldLong = 0.0, mTechLat = 0.0, mTechLong = 0.0;
	private String mTakName = "", mTaskTag = "", mTaskAssignee = "", mTaskPaymentMode = "",
			mFullAddress = "", mTaskStatus = "", mCustomerName = "",
			mTaskType = "", mNewTaskID = "";
	/**
	 * mUserId names the Firebase node and is the parameter of the attendance request.
	 */
	private int mUserId = 0, mTaskId = 0, mTaskTypeId = 0, mPaymentModeId = 0;

	View mRootView;
	private int mResponseCode = 0;
	private int mSatisfactionCode = 0;
	private GetLiveLocationAsyncTask mGetLiveLocationAsyncTask = null;
	/**
	 * Drives the rider animation; the no-argument constructor binds it to the looper of the thread
	 * that constructs the fragment.
	 */
	private Handler mHandler = new Handler();

	private GoogleMap mGoogleMap;
	private LinearLayout mLinearLayoutTechAbsent;
	private TableRow tableRowEarnedAmt, tblRowOnHoldOne, tblRowOnHoldTwo;


	/**
	 * The destination is set in onMapReady from the site coordinates. The origin is set by
	 * whichever runs first: a Firebase update, the map-loaded callback or the route request.
	 */
	private LatLng mCoordinateDestination = null;
	private LatLng mCoordinateOrigin = null;
	/**
	 * Set only in the map-loaded callback and cleared in onDestroyView. onDataChange moves markers
	 * only while it is true, so updates that arrive before the tiles load or after the view is
	 * gone leave the map alone.
	 */
	private boolean mMapLoaded = false;
	/**
	 * Marker tracking runs only when this equals 3 and the status text matches the Ongoing
	 * category name, ignoring case.
	 */
	private int mTaskStatusId = 0;
	private DatabaseReference mDatabaseReference;

	private TextView mtext_onHoldDateTime,mtext_onHoldReason,mTextonholdLabel;
	LinearLayout onHoldLnlLayout;
	private ImageView onHoldImg1,onHoldImg2, onHoldImg3;
	/**
	 * Holds this fragment so the anonymous Retrofit callback in isTechnicianPresent can hand it to
	 * getMapAsync; inside that callback, this would mean the callback itself.
	 */
	OnMapReadyCallback onMapReadyCallback;

	/**
	 * Filled only when the status is on hold; the reassign button shows a refresh toast while it
	 * is null.
	 */
	private TasksList.ResultData mResultData;
	/**
	 * Items from the MultiItemResult argument; null when the key is missing, and then no list
	 * adapter is set.
	 */
	List<TasksList.MultipleItemAssigned> multipleItemAssigned;

	RecyclerView multiItemOngoingTaskDetls;
	TaskOngoingMultitemListAdapter taskOngoingMultitemListAdapter;
	/**
	 * The bare contact number without country code. It stays null when the argument is missing or
	 * empty, and both contact buttons test for that before acting.
	 */
	private String contactNo;
	private String countryCode, phoneNumber;
	private LinearLayout linear_distance;
	private TextView txtDistance, txtTime;


	/**
	 * Casts the host to HomeActivityNew, so the fragment works only inside that activity. The
	 * back-key handler in manageBackPress restores the date strip and header hidden here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		mRootView = inflater.inflate(R.layout.owner_task_tracking_fragment_new, container, false);
		((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
		((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
		inIt();
		manageBackPress();
		return mRootView;
	}

	/**
	 * Reads every value from getArguments(), which must be set before the fragment is shown. Views
	 * are looked up before any text is set. The attendance request starts last because its
	 * callback touches the map fragment and the absent panel found here.
	 */
	private void inIt() {

		mTakName = getArguments().getString("Task Name");
		mTaskTag = getArguments().getString("TaskTagName");
		mTaskAssignee = getArguments().getString("Task Assignee");
		mTaskPaymentMode = getArguments().getString("PaymentMode");
		mResponseCode = getArguments().getInt("ResponseCode");
		mSatisfactionCode = getArguments().getInt("HappyCode");
        onMapReadyCallback=OwnerTaskTrackingFragmentNew.this;

		// Coordinates arrive as text. When they are absent, empty or not numbers they stay 0.0,
		// and the map and geocoding then use 0,0.
		if (getArguments().getString("FieldLat") != null)
			try { mFieldLat = Double.parseDouble(getArguments().getString("FieldLat")); } catch (Exception e) { e.getMessage(); }

		if (getArguments().getString("FieldLong") != null)
			try { mFieldLong = Double.parseDouble(getArguments().getString("FieldLong")); } catch (Exception e) { e.getMessage(); }

		if (getArguments().getString("TechLat") != null)
			mTechLat = Double.parseDouble(getArguments().getString("TechLat"));

		if (getArguments().getString("TechLong") != null)
			mTechLong = Double.parseDouble(getArguments().getString("TechLong"));

		// A missing int key reads as 0, so these checks leave each field at its 0 default when the
		// key is absent.
		if (getArguments().getInt("UserId") != 0)
			mUserId = getArguments().getInt("UserId");

		if (getArguments().getString("Task Status") != null)
			mTaskStatus = getArguments().getString("Task Status");

		if (getArguments().getInt("TaskStatusId") != 0)
			mTaskStatusId = getArguments().getInt("TaskStatusId");

		if (getArguments().getString("Task Type") != null)
			mTaskType = getArguments().getString("Task Type");

		if (getArguments().getInt("TaskTypeId") != 0)
			mTaskTypeId = getArguments().getInt("TaskTypeId");

		if (getArguments().getInt("PaymentModeId") != 0)
			mPaymentModeId = getArguments().getInt("PaymentModeId");

		if (getArguments().getInt("TaskId") != 0)
			mTaskId = getArguments().getInt("TaskId");

		if (getArguments().getString("NewTaskID") != null)
			mNewTaskID = getArguments().getString("NewTaskID");

		if (getArguments().getString("CustomerName") != null)
			mCustomerName = getArguments().getString("CustomerName");

		// The raw number is kept for dialing and messaging; the displayed text with the country
		// code is built further down.
		if (getArguments().getString("ContactNo") != null &&
				!getArguments().getString("ContactNo").isEmpty() &&
				!getArguments().getString("ContactNo").equalsIgnoreCase("")) {

			contactNo = getArguments().getString("ContactNo");
		}

		// The path is the user id as text, so user 42 listens on node "42". The listener fires
		// once with the current value and again on each change; onDestroyView removes it.
		mDatabaseReference = FirebaseDatabase.getInstance().getReference(mUserId + "");
		mDatabaseReference.addValueEventListener(this);

		// Find view
		mTextViewLandmark = mRootView.findViewById(R.id.textview_owner_task_cust_landmark);
		mTextViewFullTaskAddress = mRootView.findViewById(R.id.textview_owner_task_cust_address);
		mTextViewCostumerContNo = mRootView.findViewById(R.id.textview_owner_task_cust_contact);
		mTextViewCustomerName = mRootView.findViewById(R.id.textview_owner_task_cust_name);
		mTaskStatusTextView = mRootView.findViewById(R.id.textview_task_status);
		mTaskAssigneeTextView = mRootView.findViewById(R.id.textview_task_assignee_name);
		mTaskNameTextView = mRootView.findViewById(R.id.textview_task_name);
		mTextViewTaskTag = mRootView.findViewById(R.id.textview_task_tag);
		mTxtPaymntMode = mRootView.findViewById(R.id.txtPaymntMode);
		mTxtResponseCode = mRootView.findViewById(R.id.textview_response_code);
		mTxtSatisfactionCode = mRootView.findViewById(R.id.textview_satisfaction_code);
		mTextViewTechName = mRootView.findViewById(R.id.textview_tech_name_absent);
		mRiderImageView = mRootView.findViewById(R.id.imageview_rider);
		mTextViewTaskId = mRootView.findViewById(R.id.task_id);
		mImageViewCall = mRootView.findViewById(R.id.imageView_call);
		mImageViewMessage = mRootView.findViewById(R.id.imageView_message);
		mTextViewTaskType = mRootView.findViewById(R.id.task_details_task_type);

		tableRowEarnedAmt = mRootView.findViewById(R.id.table_earned_amt);
		mLinearLayoutTechAbsent = mRootView.findViewById(R.id.linear_tech_absent_task_view);
		mTaskAmountTextView = mRootView.findViewById(R.id.textview_earning_amount);
		mAssigneeCircleImageView = mRootView.findViewById(R.id.technician_image);
		mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
		mImageViewReassign = mRootView.findViewById(R.id.imageView_reassign);
		tblRowOnHoldOne = mRootView.findViewById(R.id.tblRowOnHoldOne);
		tblRowOnHoldTwo = mRootView.findViewById(R.id.tblRowOnHoldTwo);
		mtext_onHoldDateTime = mRootView.findViewById(R.id.text_onHoldDateTime);
		mtext_onHoldReason = mRootView.findViewById(R.id.text_onHoldReason);
		onHoldLnlLayout=mRootView.findViewById(R.id.onHoldLnlLayout);
		onHoldImg1=mRootView.findViewById(R.id.onHoldImg1);
		onHoldImg2=mRootView.findViewById(R.id.onHoldImg2);
		onHoldImg3=mRootView.findViewById(R.id.onHoldImg3);
		mTextonholdLabel=mRootView.findViewById(R.id.onholdLabel);
		multiItemOngoingTaskDetls = mRootView.findViewById(R.id.multiItemOngoingTaskDetls);


		linear_distance = mRootView.findViewById(R.id.linear_distance);
		txtDistance = mRootView.findViewById(R.id.textView_distance);
		txtTime = mRootView.findViewById(R.id.textView_time);

		// Payment mode id 1 hides the earned-amount row; any other id, including a missing 0,
		// shows it.
		if (mPaymentModeId == 1)
			tableRowEarnedAmt.setVisibility(View.GONE);
		else
			tableRowEarnedAmt.setVisibility(View.VISIBLE);

		try {
		Bundle extras = getArguments();
		if (extras != null) {

			// Unchecked cast of the serialized list. A missing key leaves the field null, and an
			// exception thrown here is caught.
			multipleItemAssigned = (List<TasksList.MultipleItemAssigned>) extras.getSerializable("MultiItemResult");
		}
	}catch (Exception exception)
	{
		exception.getMessage();
	}

		// The status text is compared with localized strings, ignoring case, to choose a colour.
		// Only the on-hold branch shows the on-hold rows, the reassign button and its label. That
		// branch also reads the full task object the reassign dialog needs.
		if (getArguments().getString("Task Status") != null) {

		mTaskStatusTextView.setText(getArguments().getString("Task Status"));

		if (getArguments().getString("Task Status").equalsIgnoreCase(getActivity().getResources().getString(R.string.inactive))){
			mTaskStatusTextView.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
		}
		else if (getArguments().getString("Task Status").equalsIgnoreCase(getActivity().getResources().getString(R.string.ongoing))){
			mTaskStatusTextView.setTextColor(getActivity().getResources().getColor(R.color.orange));
		}
		else if (getArguments().getString("Task Status").equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))){
			mTaskStatusTextView.setTextColor(getActivity().getResources().getColor(R.color.onhold));
			tblRowOnHoldOne.setVisibility(View.VISIBLE);
			tblRowOnHoldTwo.setVisibility(View.VISIBLE);
			mImageViewReassign.setVisibility(View.VISIBLE);
			mTextonholdLabel.setVisibility(View.VISIBLE);

			Bundle extras = getArguments();
			if (extras != null) {

				mResultData = (TasksList.ResultData) extras.getSerializable("taskResult");
			}
		}
	}
	else
	{
		mTaskStatusTextView.setText(getResources().getString(R.string.na));
	}
		mTaskAssigneeTextView.setText(mTaskAssignee);
		mTextViewTechName.setText(mTaskAssignee);

		mTaskNameTextView.setText(mTakName);
		mTextViewTaskTag.setText(mTaskTag);
		mTextViewTaskType.setText(mTaskType);

		// Only the exact spellings Amc and AMC count as in warranty. Lower-case amc, an empty
		// string or any other mode shows out of warranty.
		if (mTaskPaymentMode.equals("Amc") ||mTaskPaymentMode.equals("AMC")){
			mTxtPaymntMode.setText("In Warranty");
		}
		else{
			mTxtPaymntMode.setText("Out of Warranty");
		}

		// Both codes must be non-zero to be shown: codes 5 and 0 display NA in both fields, not 5
		// and NA.
		if (mResponseCode != 0 && mSatisfactionCode!= 0)  {
			mTxtResponseCode.setText(String.valueOf(mResponseCode));
			mTxtSatisfactionCode.setText(String.valueOf(mSatisfactionCode));
		}else{
			mTxtResponseCode.setText("NA");
			mTxtSatisfactionCode.setText("NA");
		}

		// Types other than Urgent, Schedule and Today keep the layout's default colour; the match
		// is case-sensitive.
		if (mTaskType != null && !mTaskType.isEmpty()){
			switch (mTaskType){
				case "Urgent":
					mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
					break;

				case "Schedule":
					mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
					break;

				case "Today":
					mTextViewTaskType.setTextColor(getResources().getColor(R.color.orange));
					break;

				default:
					break;
			}
		}
		String currencySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();

		// The stored symbol Rs is replaced by the rupee sign, and other symbols are shown as
		// stored. An amount of 250 with symbol $ shows "$ 250"; a missing amount shows 0.
		if (currencySymbol.equals("Rs")){
			mTaskAmountTextView.setText(String.valueOf("₹ "+getArguments().getInt("Task Amount")));
		}else{
			mTaskAmountTextView.setText(String.valueOf(currencySymbol +" "+getArguments().getInt("Task Amount")));
		}



		// Set address from lat long
		String address = MapUtils.getFullAddressFromLatLong(getContext(), mFieldLat, mFieldLong);
		// The address geocoded from the site coordinates wins. Only an empty result falls back to
		// the FullAddress argument, and if that is also null the view keeps its layout text.
		if(!address.equalsIgnoreCase(""))
		{
			mTextViewFullTaskAddress.setText(address);
			FWLogger.logInfo(TAG,"Address from lat long "+address);
		}
		else
		{
			if (getArguments().getString("FullAddress") != null)
				mTextViewFullTaskAddress.setText(getArguments().getString("FullAddress"));

			FWLogger.logInfo(TAG,"Address from Full add- "+getArguments().getString("FullAddress"));
		}

		// Shown with a plus sign and the stored country code: code 44 and number 7000 show "+44
		// 7000".
		if (getArguments().getString("ContactNo") != null &&
				!getArguments().getString("ContactNo").isEmpty() &&
				!getArguments().getString("ContactNo").equalsIgnoreCase("")) {
			String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
			mTextViewCostumerContNo.setText(  "+"+ countryCode + " " + getArguments().getString("ContactNo"));
		}else{
			mTextViewCostumerContNo.setText(getResources().getString(R.string.na));
		}

		if (getArguments().getString("CustomerName") != null && !getArguments().getString("CustomerName").isEmpty()
				&& !getArguments().getString("CustomerName").equalsIgnoreCase("")){
			mTextViewCustomerName.setText(getArguments().getString("CustomerName"));
		}else{
			mTextViewCustomerName.setText(getResources().getString(R.string.na));
		}

		if (getArguments().getString("LocDescription") != null && !getArguments().getString("LocDescription").isEmpty()
				&& !getArguments().getString("LocDescription").equalsIgnoreCase("")){
			mTextViewLandmark.setText(getArguments().getString("LocDescription"));
		}else {
			mTextViewLandmark.setText(getResources().getString(R.string.na));
		}
		// The display task id is shown in brackets, so T12 appears as [T12] and a missing id as
		// [].
		mTextViewTaskId.setText("["+mNewTaskID+"]");

		try {
			if (getArguments().getString("OnHoldNotes") != null && !getArguments().getString("OnHoldNotes").isEmpty()
					&& !getArguments().getString("OnHoldNotes").equalsIgnoreCase("")) {
				mtext_onHoldReason.setText(getArguments().getString("OnHoldNotes"));
			} else {
				mtext_onHoldReason.setText(getResources().getString(R.string.na));
			}
		}catch (Exception exception)
		{
			exception.getMessage();
		}

		try {
			if (getArguments().getString("CreatedDate") != null && !getArguments().getString("CreatedDate").isEmpty()
					&& !getArguments().getString("CreatedDate").equalsIgnoreCase("")) {
				// CreatedDate is shown as the on-hold time after setFormatDate reformats it.
				setFormatDate(getArguments().getString("CreatedDate"));
			} else {
				mtext_onHoldDateTime.setText(getResources().getString(R.string.na));
			}
		}catch (Exception exception)
		{
			exception.getMessage();
		}

		try
		{
			// The photo strip appears only when all three picture URLs are non-empty; with one or
			// two of them it stays hidden.
			if (getArguments().getString("Pick1") != null && !getArguments().getString("Pick1").isEmpty()
					&& !getArguments().getString("Pick1").equalsIgnoreCase("")&&
					getArguments().getString("Pick2") != null && !getArguments().getString("Pick2").isEmpty()
					&& !getArguments().getString("Pick2").equalsIgnoreCase("")&&
					getArguments().getString("Pick3") != null && !getArguments().getString("Pick3").isEmpty()
					&& !getArguments().getString("Pick3").equalsIgnoreCase(""))
			{
				onHoldLnlLayout.setVisibility(View.VISIBLE);
				try{
					// Each picture bypasses Picasso's memory and disk caches, so a replaced photo
					// is fetched again. The profile icon serves as the placeholder and is put back
					// on a load error.
					Picasso.get().load(getArguments().getString("Pick1")).
							placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_CACHE).into(onHoldImg1, new Callback() {
						@Override
						public void onSuccess() {

						}

						@Override
						public void onError(Exception e) {


							onHoldImg1.setImageResource(R.drawable.profile_icon);

						}
					});
				}catch (Exception e){
					e.getMessage();
				}
                 try
				{
					Picasso.get().load(getArguments().getString("Pick2")).
							placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_CACHE).into(onHoldImg2, new Callback() {
						@Override
						public void onSuccess() {

						}

						@Override
						public void onError(Exception e) {


							onHoldImg2.setImageResource(R.drawable.profile_icon);

						}
					});
				}catch (Exception e){
					e.getMessage();
				}

				try{
					Picasso.get().load(getArguments().getString("Pick3")).
							placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_CACHE).into(onHoldImg3, new Callback() {
						@Override
						public void onSuccess() {

						}

						@Override
						public void onError(Exception e) {


							onHoldImg3.setImageResource(R.drawable.profile_icon);

						}
					});
				}catch (Exception e){
					e.getMessage();
				}
			}else {
				onHoldLnlLayout.setVisibility(View.GONE);
			}
		}catch (Exception e)
		{
			e.getMessage();
		}

		// Reassigning needs the task object read in the on-hold branch. When that object exists
		// but its status is no longer on hold, the tap does nothing; when it is missing, a refresh
		// toast appears.
		mImageViewReassign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(mResultData != null && getActivity() != null) {

					if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))){

						((HomeActivityNew)getActivity()).openReAssignOnHoldTaskDialog(mResultData);
					}
				}
				else
				{
					Toast.makeText(getContext(),R.string.something_wrong_please_refresh, Toast.LENGTH_SHORT).show();
				}
			}
		});

		// A null list throws on size() and is caught, and an empty list skips the block. The
		// recycler therefore gets an adapter only when items exist.
		try{
			List<TasksList.MultipleItemAssigned> list = new ArrayList<>();
			list = multipleItemAssigned;
			if(list.size()>0) {
				mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemOngoingTaskDetls.setLayoutManager(mLayoutManager);
				taskOngoingMultitemListAdapter = new TaskOngoingMultitemListAdapter(getActivity(), list);
				multiItemOngoingTaskDetls.setAdapter(taskOngoingMultitemListAdapter);
			}
		}catch (Exception exception)
		{
			exception.getMessage();
		}





		// Starts the asynchronous attendance check; the map is requested only from its callback.
		isTechnicianPresent();
		mImageViewCall.setOnClickListener(this);
		mImageViewMessage.setOnClickListener(this);
	}

	/**
	 * Reformats from the pattern yyyy-MM-dd'T'HH:mm:ss to dd-MM-yyyy h:mm a and shows whatever
	 * DateUtils returns.
	 */
	private void setFormatDate(String assignedDate){
		String formattedDate = DateUtils.convertDateFormat(assignedDate, "yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy h:mm a");
		mtext_onHoldDateTime.setText(String.valueOf(formattedDate));
	}
	// Tech rider animation
	private void animateTechRider() {
		// Each tick adds 10 degrees; at one tick per second, the rider turns a full circle every
		// 36 seconds.
		mRiderImageView.setRotation(mRiderImageView.getRotation() + 10);
	}

	/**
	 * Asks the attendance API whether the technician has checked in. Only an HTTP 200 whose body
	 * code is 200 and whose message equals Attendance already added, ignoring case, counts as
	 * present and loads the map. Any other body shows the absent panel. Non-200 responses, null
	 * bodies and network failures only log, leaving neither map nor panel.
	 */
	private void isTechnicianPresent() {
		try {
			if (Connectivity.isNetworkAvailableRetro(getActivity())) {

				RetrofitClient.getInstance(getContext()).getMyApi().getAttendanceCheck(mUserId).enqueue(new retrofit2.Callback<AttendanceCheck>() {
					@Override
					public void onResponse(Call<AttendanceCheck> call, Response<AttendanceCheck> response) {
						// The response can arrive after the view is destroyed; returning then
						// avoids touching views that no longer exist.
						if (getView() == null)
							return;
						try{
							FWLogger.logInfo(TAG,"AttendanceCheck");
							if (response.code() == 200){
								AttendanceCheck attendanceCheck = response.body();
								if (attendanceCheck != null){
									if (attendanceCheck.getCode().equalsIgnoreCase("200") && attendanceCheck.getMessage().equalsIgnoreCase("Attendance already added.")){
										FWLogger.logInfo(TAG,"Present");
										mMapFragment.getMapAsync(onMapReadyCallback);

									}else{
										FWLogger.logInfo(TAG,"Absent");
										mLinearLayoutTechAbsent.setVisibility(View.VISIBLE);
										startTechRiderAnimate();
									}
								}
							}
						}catch (Exception exception)
						{
							exception.getMessage();
						}
					}

					@Override
					public void onFailure(Call<AttendanceCheck> call, Throwable t) {
						FWLogger.logInfo(TAG,"GetTodayAttandanceIsExist? API:");
					}
				});
			} else {
				// Without a network, the check is not sent and a no-connection dialog is shown
				// instead.
				ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
			}
		} catch (Exception ex) {

			FWLogger.logInfo(TAG,"GetTodayAttandanceIsExist? API:");
			ex.getMessage();
		}
	}

	/**
	 * Makes the root view focusable and focused so it receives key events, then handles the back
	 * key itself.
	 */
	private void manageBackPress() {
		mRootView.setFocusableInTouchMode(true);
		mRootView.requestFocus();
		mRootView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back restores the header and replaces this fragment with the task list.
				// Returning true consumes the key, so the activity's default back handling does
				// not run; other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					FWLogger.logInfo(TAG,"setOnKeyListener()");
					((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
					((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
					((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
					((HomeActivityNew) getActivity()).loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
					return true;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Runs for each Firebase change on the user node. The lat and lng children are read as text
	 * and parsed; if either is missing or not a number, the exception is caught and the previous
	 * position stays. After a successful parse the origin is updated, but the marker moves only
	 * once the map has loaded and the task is Ongoing with status id 3.
	 */
	@Override
	public void onDataChange(DataSnapshot dataSnapshot) {

		try {
			FWLogger.logInfo(TAG,"onDataChange");
			String lat = dataSnapshot.child("lat").getValue().toString();
			String longtitude = dataSnapshot.child("lng").getValue().toString();



			FWLogger.logInfo(TAG,"Lat : "+lat);
			FWLogger.logInfo(TAG,"Long : "+longtitude);
			mTechLat = Double.parseDouble(lat);
			mTechLong = Double.parseDouble(longtitude);
			mCoordinateOrigin = new LatLng(mTechLat, mTechLong);

			if (mMapLoaded){
				if (mGoogleMap != null){
					// Update Marker Map
					if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3){
						MapUtils.updateMarkerOnMap(false,getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);
					}
				}
			}
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}

	/**
	 * Firebase read errors are ignored, and the last known position stays on the map.
	 */
	@Override
	public void onCancelled(DatabaseError error) {

	}

	/**
	 * Called through getMapAsync once the technician is present. Applies the raw map style, sets
	 * up my-location and controls, adds the site marker titled with the task and customer names,
	 * and starts a route request from the technician to the site.
	 */
	public void onMapReady(GoogleMap googleMap) {
		mGoogleMap = googleMap;

		try {
			// setMapStyle returns false when the style JSON cannot be parsed, and a missing
			// resource throws instead; either way the map keeps its default style.
			boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json));
			if (!success) {
				FWLogger.logInfo(TAG,"Style parsing failed.");
			}
		} catch (Resources.NotFoundException e) {
			Log.e(TAG, "Can't find style. Error: ", e);
		}

		MapsInitializer.initialize(getContext());
		// My-location is shown only when permissions are already granted or the request reports
		// success; a later grant arrives through onRequestPermissionsUpdate.
		mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
		// Permission has already been granted
		if (((BaseActivity) getActivity()).checkAllPermissionEnabled()) {
			mGoogleMap.setMyLocationEnabled(true);
		} else {

			// Request permission
			if (((BaseActivity) getActivity()).requestToEnableAllPermission(this, "location permission")) {
				mGoogleMap.setMyLocationEnabled(true);
			}
		}

		mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
		mGoogleMap.getUiSettings().setZoomControlsEnabled(true);

		// The destination exists only from here on. Marker updates wait for mMapLoaded, which is
		// set later, so they always find it.
		mCoordinateDestination = new LatLng(mFieldLat, mFieldLong);

		// Add destination
		mMarkerDestination = mGoogleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(mCoordinateDestination).icon(MapUtils.bitmapDescriptorFromVector(getActivity(), R.drawable.ic_fieldweb_location)).title(mTakName).snippet(mCustomerName));
		mMarkerDestination.showInfoWindow();

		// Fires once the tiles have rendered. The first marker update passes true, while
		// onDataChange passes false for later moves, and setting mMapLoaded opens the gate for
		// those.
		mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				mMapLoaded = true;
				mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
				if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3) {
					MapUtils.updateMarkerOnMap(true, getContext(), mGoogleMap, mCoordinateOrigin, mCoordinateDestination);
				}
			}
		});

		// Centres on the site at zoom 12 first; a drawn route later replaces this with a view that
		// fits the whole path.
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMarkerDestination.getPosition(), 12);
		mGoogleMap.animateCamera(cameraUpdate);

		try {
			if (Connectivity.isNetworkAvailableRetro(getActivity())) {
				// If no Firebase update has arrived yet, the route starts from the technician
				// coordinates in the arguments, or from 0,0 if they were absent. Coordinates are
				// sent as lat,lng text, such as 12.5,77.25.
				if (mCoordinateOrigin == null)
					mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
				String origin = mCoordinateOrigin.latitude + "," + mCoordinateOrigin.longitude;
				String destination = mCoordinateDestination.latitude + "," + mCoordinateDestination.longitude;
				linear_distance.setVisibility(View.VISIBLE);
				fetchRoute(origin,destination);
			} else {
				ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	private void startDropMarkerAnimation(final Marker marker) {
		final LatLng target = marker.getPosition();
		final android.os.Handler handler = new android.os.Handler();
		final long start = SystemClock.uptimeMillis();

		Projection proj = mGoogleMap.getProjection();
		Point targetPoint = proj.toScreenLocation(target);
		final long duration = (long) (200 + (targetPoint.y * 0.6));
		Point startPoint = proj.toScreenLocation(marker.getPosition());
		startPoint.y = 0;
		final LatLng startLatLng = proj.fromScreenLocation(startPoint);
		final Interpolator interpolator = new LinearOutSlowInInterpolator();

		handler.post(new Runnable() {
			@Override
			public void run() {
				long elapsed = SystemClock.uptimeMillis() - start;
				float t = interpolator.getInterpolation((float) elapsed / duration);
				double lng = t * target.longitude + (1 - t) * startLatLng.longitude;
				double lat = t * target.latitude + (1 - t) * startLatLng.latitude;
				marker.setPosition(new LatLng(lat, lng));
				if (t < 1.0) {
					handler.postDelayed(this, 16);
				}
			}
		});
	}

	/**
	 * Reposts itself 1000 ms after each tick, so it keeps running until stopTechRiderAnimate
	 * removes the pending post.
	 */
	Runnable mHandlerTechRider = new Runnable() {
		public void run() {
			animateTechRider();
			mHandler.postDelayed(mHandlerTechRider, 1000);
		}
	};

	// Start animation of rider image
	void startTechRiderAnimate() {
		FWLogger.logInfo(TAG,"startTechRiderAnimate called");
		// Calls run directly so the first rotation happens at once instead of after a second.
		mHandlerTechRider.run();
	}

	// Stop animation of rider image
	void stopTechRiderAnimate() {
		FWLogger.logInfo(TAG,"stopTechRiderAnimate called");
		// Only the pending post is removed; the rider keeps the rotation it had.
		if (mHandler != null)
			mHandler.removeCallbacks(mHandlerTechRider);
	}

	@Override
	public void onRequestPermissionsUpdate(boolean permissionGranted, String permissionName) {
		// The name must match the label passed to requestToEnableAllPermission in onMapReady.
		if (permissionGranted && permissionName.equalsIgnoreCase("location permission")) {
			mGoogleMap.setMyLocationEnabled(true);
		}
	}


	/**
	 * Requests driving directions between two lat,lng strings, using the key from resources. The
	 * first route's overview polyline is drawn, and its first leg's distance and duration texts
	 * fill the distance panel. No routes shows NA in both; an HTTP error shows the server message;
	 * a transport failure shows a toast.
	 */
	private void fetchRoute(String origin, String destination) {
		// Retrofit API call
		String key = getResources().getString(R.string.direction_api_key);
		GoogleMapRetrofitClient.getInstance(getActivity()).getMyApi().getDirections(origin,destination,"driving",key).enqueue(new retrofit2.Callback<DirectionsResponse>() {
			@Override
			public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
				if (response.isSuccessful() && response.body() != null) {
					List<DirectionsResponse.Route> routes = response.body().routes;
					if (!routes.isEmpty()) {
						String polyline = routes.get(0).overviewPolyline.points;
						drawRoute(polyline);
						DirectionsResponse.Route route = response.body().routes.get(0);
						if (route.legs != null && !route.legs.isEmpty()) {
							// Only the first leg is read. With no legs, the route is still drawn
							// and the texts keep their layout values.
							DirectionsResponse.Leg leg = route.legs.get(0); // Get the first leg

							String distance = leg.distance.text;
							String duration = leg.duration.text;

							Log.d("Distance", "Distance: " + distance);
							Log.d("Duration", "Duration: " + duration);

							try{
								txtDistance.setText(distance);
								txtTime.setText(duration);
							}catch (Exception e){
								e.getMessage();
							}
						}
					} else {
						txtDistance.setText("NA");
						txtTime.setText("NA");
					}
				} else {
					CommonFunction.showFailureMsg("API error: " + response.message(), getActivity());
				}
			}

			@Override
			public void onFailure(Call<DirectionsResponse> call, Throwable t) {
				Toast.makeText(FacebookSdk.getApplicationContext(), "Network error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Draws the decoded points as a 5-pixel black geodesic line, then fits the camera to their
	 * bounds with 100 pixels of padding.
	 */
	private void drawRoute(String encodedPolyline) {
		List<LatLng> polylinePoints = decodePolyline(encodedPolyline);

		PolylineOptions polylineOptions = new PolylineOptions()
				.addAll(polylinePoints)
				.width(5)
				.color(Color.BLACK)
				.geodesic(true);

		mGoogleMap.addPolyline(polylineOptions);

		// Adjust the camera to view the entire route
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : polylinePoints) {
			builder.include(point);
		}
		mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
	}

	/**
	 * Decodes the encoded polyline format. Each point is a latitude delta followed by a longitude
	 * delta, each written as 5-bit chunks in characters offset by 63. The deltas are added to
	 * running totals in units of 1e-5 degrees.
	 */
	private List<LatLng> decodePolyline(String encodedPolyline) {
		List<LatLng> decodedPath = new ArrayList<>();
		int index = 0, len = encodedPolyline.length();
		int lat = 0, lng = 0;

		while (index < len) {
			int b, shift = 0, result = 0;
			do {
				// A chunk at or above 0x20 has its continuation bit set, so another chunk follows,
				// and the low 5 bits go in at the next shift. For the character A, 65 - 63 = 2,
				// which ends the value with result 2.
				b = encodedPolyline.charAt(index++) - 63;
				result |= (b & 0x1F) << shift;
				shift += 5;
			} while (b >= 0x20);

			// The lowest bit holds the sign: an odd result is negative and is inverted after the
			// shift. Result 2 gives +1, and result 1 gives ~0, which is -1.
			int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			lat += dlat;

			shift = 0;
			result = 0;
			do {
				b = encodedPolyline.charAt(index++) - 63;
				result |= (b & 0x1F) << shift;
				shift += 5;
			} while (b >= 0x20);

			int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			lng += dlng;

			// Running totals are scaled back to degrees, so a total of 1 becomes 0.00001.
			LatLng point = new LatLng(lat / 1E5, lng / 1E5);
			decodedPath.add(point);
		}

		return decodedPath;
	}


	/**
	 * Handles responses from the connection layer by method name. GetLiveLocation replaces the
	 * technician coordinates with the first result entry, then cancels and drops any live-location
	 * task. AttendanceCheck repeats the presence logic of isTechnicianPresent, loading the map or
	 * showing the absent panel.
	 */
	@Override
	public void onTaskComplete(URLConnectionResponse urlConnectionResponse, String methodName) {

		if (methodName.equalsIgnoreCase("GetLiveLocation")) {
			Gson gson = new Gson();
			GetLiveLocation getLiveLocation = gson.fromJson(urlConnectionResponse.resultData, GetLiveLocation.class);
			if (getLiveLocation!= null){
				if (getLiveLocation.getCode().equalsIgnoreCase("200") && getLiveLocation.getMessage().equalsIgnoreCase("success")){
					FWLogger.logInfo(TAG,"Message : "+getLiveLocation.getMessage());
					if (getLiveLocation.getResultData().get(0) != null){
						mTechLat = Double.parseDouble(getLiveLocation.getResultData().get(0).getLatitude());
						mTechLong = Double.parseDouble(getLiveLocation.getResultData().get(0).getLongitude());
						FWLogger.logInfo(TAG,"Lat :  "+mTechLat+"Long : "+mTechLong);
					}
				} else {
					FWLogger.logInfo(TAG,"Message : "+getLiveLocation.getMessage());
				}
			}
			if (mGetLiveLocationAsyncTask != null){
				mGetLiveLocationAsyncTask.cancel(true);
				mGetLiveLocationAsyncTask = null;
			}


		}

		if (methodName.equalsIgnoreCase("AttendanceCheck")) {
			FWLogger.logInfo(TAG,"AttendanceCheck");
			Gson gson = new Gson();
			AttendanceCheck attendanceCheck = gson.fromJson(urlConnectionResponse.resultData, AttendanceCheck.class);
			if (attendanceCheck != null){
				if (attendanceCheck.getCode().equalsIgnoreCase("200") && attendanceCheck.getMessage().equalsIgnoreCase("Attendance already added.")){
					FWLogger.logInfo(TAG,"Present");

					// Here this is the fragment itself, so it is passed directly.
					mMapFragment.getMapAsync(this);
				}else{
					FWLogger.logInfo(TAG,"Absent");
					mLinearLayoutTechAbsent.setVisibility(View.VISIBLE);
					startTechRiderAnimate();
				}
			}
		}
	}

	/**
	 * Both buttons need the contact number; without it, a not-available toast appears.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageView_call:
				if (contactNo != null && !contactNo.isEmpty()) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					// Dials the bare number without the country code and leaves placing the call
					// to the user.
					intent.setData(Uri.parse("tel:" + contactNo));
					startActivity(intent);
				} else {
					Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.imageView_message:
				if (contactNo != null && !contactNo.isEmpty()) {
					try {
						countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
						// The message link joins country code and number with no plus sign or
						// space, so code 44 and number 7000 become 447000. If the view activity
						// cannot start, a toast is shown.
						phoneNumber =  countryCode+contactNo;

						Uri uri = Uri.parse("https://wa.me/"+phoneNumber);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} catch (Exception e) {
						Toast.makeText(getContext(),R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Stops the rider posts and closes the map-loaded gate so late Firebase updates skip the map.
	 * Then it cancels any live-location task, removes the Firebase listener and calls
	 * MapUtils.clearMapAttr before the view goes away.
	 */
	@Override
	public void onDestroyView() {
		stopTechRiderAnimate();

		mMapLoaded = false;

		if (mGetLiveLocationAsyncTask != null) {
			mGetLiveLocationAsyncTask.cancel(true);
			mGetLiveLocationAsyncTask = null;
		}
		if (mDatabaseReference != null)
			mDatabaseReference.removeEventListener(this);
		MapUtils.clearMapAttr();
		super.onDestroyView();
	}
}
