/*
 * Shows one employee's leave request and lets an approver approve or decline it with a note. The
 * request arrives as a serialized object in the fragment arguments. onCreateView reads the
 * arguments, then init binds the views, fills them through setData when details exist, installs
 * the back-key handler and wires both buttons. Each button builds a fresh request and passes it to
 * ApproveRejectLeave, which posts it asynchronously and, on a 200 reply with a body, replaces the
 * screen with LeaveTabHost. The back key clears the back stack and loads LeaveTabHost through
 * HomeActivityNew.
 */
package com.galnoto.fieldweb.FieldWeb.LeaveManagement;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LeaveApproveRejectFragmnt extends Fragment {

    private static final String TAG = LeaveApproveRejectFragmnt.class.getSimpleName();

    private View mRootView;

    /**
     * Leave request read from the arguments; it stays null when there are no arguments or the cast
     * fails, and then setData is skipped.
     */
    private GetAllLeavesListDTO.LeaveDetails mleaveDetails;

  private CircleImageView mEmpImg;
  private TextView mEmpName;
  private TextView mEmpRole;
  private TextView mEmpId;
  private TextView mEmpZone;
  private TextView mEmpZoneManager;
  private TextView mEmpContact;

  private TextView mEmpLeaveDate;
  private TextView mEmpLeaveType;
  private TextView mEmpLeaveReason;
  private EditText mEmpApprovalNotes;

  private Button mBtnApproveLeave;
  private Button mBtnDeclineLeave;


    ImageView noResultImg;

    public List<ItemsList.ResultData> mItemsListsTech = null;

  public static Context mcontext;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        FWLogger.logInfo(TAG, "onCreateView");
        mRootView = inflater.inflate(R.layout.fragment_requested_leave_details, container, false);
        final Bundle mArgs = getArguments();
        if(mArgs != null){
            try{
                // The caller must store the details as a Serializable under this key; a failed
                // cast is swallowed and leaves mleaveDetails null.
                mleaveDetails = (GetAllLeavesListDTO.LeaveDetails) mArgs.getSerializable("LEAVE_REQ_DETAILS");
            }catch (Exception e){
                e.getMessage();
            }
        }
        init();
        return mRootView;
    }

    private void init() {
      noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);

      mEmpImg = (CircleImageView) mRootView.findViewById(R.id.employee_image);
      mEmpName = (TextView) mRootView.findViewById(R.id.emp_name);
      mEmpRole = (TextView) mRootView.findViewById(R.id.emp_role);
      mEmpId = (TextView) mRootView.findViewById(R.id.emp_id);
      mEmpZone = (TextView) mRootView.findViewById(R.id.emp_zone);
      mEmpZoneManager = (TextView) mRootView.findViewById(R.id.emp_zone_manager);
      mEmpContact = (TextView) mRootView.findViewById(R.id.emp_contact);

      mEmpLeaveDate = (TextView) mRootView.findViewById(R.id.emp_leave_date);
      mEmpLeaveType = (TextView) mRootView.findViewById(R.id.emp_leave_type);
      mEmpLeaveReason = (TextView) mRootView.findViewById(R.id.emp_leave_reason);
      mEmpApprovalNotes = (EditText) mRootView.findViewById(R.id.emp_approval_notes);

      mBtnApproveLeave = (Button) mRootView.findViewById(R.id.button_accept);
      mBtnDeclineLeave = (Button) mRootView.findViewById(R.id.button_decline);

      // Views are bound first so setData can fill them; without details every field keeps its
      // layout default.
      if(mleaveDetails !=null){
        setData();
      }
      manageBackPress();

      mBtnApproveLeave.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try{
              // An empty note blocks the request; a note of only spaces passes, since isEmpty
              // checks only the length.
              if(mEmpApprovalNotes.getText().toString().isEmpty()){
                CommonFunction.showFailureMsg("Please Explain Leave Reason",getActivity());
              }else{

                // A new object is sent rather than mleaveDetails, so only these five fields are
                // set on the request; a true flag marks approval.
                GetAllLeavesListDTO.LeaveDetails mApproveRejectReq = new GetAllLeavesListDTO.LeaveDetails();
                mApproveRejectReq.setUserID(mleaveDetails.getUserID());
                mApproveRejectReq.setLeaveID(mleaveDetails.getLeaveID());
                mApproveRejectReq.setCommentsByApprover(mEmpApprovalNotes.getText().toString());
                mApproveRejectReq.setIsApproved(true);
                mApproveRejectReq.setActionedBy(SharedPrefManager.getInstance(getContext()).getUserId());

                ApproveRejectLeave(mApproveRejectReq);
              }
            }catch (Exception e){
              e.getMessage();
            }
          }
      });

      mBtnDeclineLeave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try{
            if(mEmpApprovalNotes.getText().toString().isEmpty()){
              CommonFunction.showFailureMsg("Please Explain Leave Reason",getActivity());
            }else{

              GetAllLeavesListDTO.LeaveDetails mApproveRejectReq = new GetAllLeavesListDTO.LeaveDetails();
              mApproveRejectReq.setUserID(mleaveDetails.getUserID());
              mApproveRejectReq.setLeaveID(mleaveDetails.getLeaveID());
              mApproveRejectReq.setCommentsByApprover(mEmpApprovalNotes.getText().toString());
              // Same request as the approve button, except the approval flag is false.
              mApproveRejectReq.setIsApproved(false);
              mApproveRejectReq.setActionedBy(SharedPrefManager.getInstance(getContext()).getUserId());
              ApproveRejectLeave(mApproveRejectReq);
            }
          }catch (Exception e){
            e.getMessage();
          }
        }
      });
    }

  private void setData() {
    try{
      // Memory and disk caches are both bypassed, so the photo is fetched from the network each
      // time; on a load error the placeholder icon is shown instead.
      if(mleaveDetails.getProfileImageUrl() != null){
        Picasso.get().load(mleaveDetails.getProfileImageUrl()).placeholder(R.drawable.profile_icon)
            .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(mEmpImg, new Callback() {
          @Override
          public void onSuccess() {
          }
          @Override
          public void onError(Exception e) {
            mEmpImg.setImageResource(R.drawable.profile_icon);
          }
        });
      }
    }catch (Exception e){
      e.getMessage();
    }

    if(mleaveDetails.getFirstName() != null){
      // Example: first name "A" with a null last name shows "A", and with last name "B" shows "A
      // B"; a null first name shows NA even when a last name exists.
      mEmpName.setText(mleaveDetails.getFirstName() + (mleaveDetails.getLastName() != null ? " " + mleaveDetails.getLastName() : ""));
    }else{
      mEmpName.setText("NA");
    }

    if(mleaveDetails.getUserDesignation() != null){
      mEmpRole.setText(mleaveDetails.getUserDesignation());
    }else{
      mEmpRole.setText("NA");
    }

    // Example: a user ID of 15 shows "(EMP15)".
    mEmpId.setText("(EMP" +mleaveDetails.getUserID()+")");

    if(mleaveDetails.getZone() != null){
      mEmpZone.setText(mleaveDetails.getZone());
    }else{
      mEmpZone.setText("NA");
    }

    if(mleaveDetails.getZoneManager() != null){
      mEmpZoneManager.setText(mleaveDetails.getZoneManager());
    }else{
      mEmpZoneManager.setText("NA");
    }


    if(mleaveDetails.getContactNo() != null){
      mEmpContact.setText(mleaveDetails.getContactNo());
    }else{
      mEmpContact.setText("NA");
    }

    // Both dates must be present; each is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown
    // as dd/MM/yyyy, joined by " to ".
    if(mleaveDetails.getLeaveStartDate() != null && mleaveDetails.getLeaveEndDate() != null){

      String leaveStartDate =  DateUtils.convertDateFormat(mleaveDetails.getLeaveStartDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
      String leaveEndDate =  DateUtils.convertDateFormat(mleaveDetails.getLeaveEndDate(),"yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy");
      mEmpLeaveDate.setText(leaveStartDate +" to "+leaveEndDate);

    }else{
      mEmpLeaveDate.setText("NA");
    }

    if(mleaveDetails.getLeaveType() != null){
      mEmpLeaveType.setText(mleaveDetails.getLeaveType());
    }else{
      mEmpLeaveType.setText("NA");
    }

    if(mleaveDetails.getReasonOfLeave() != null){
      mEmpLeaveReason.setText(mleaveDetails.getReasonOfLeave());
    }else{
      mEmpLeaveReason.setText("NA");
    }

    // An existing approver comment is shown, and the field is disabled so it cannot be edited.
    if(mleaveDetails.getCommentsByApprover() != null){
      mEmpApprovalNotes.setText(mleaveDetails.getCommentsByApprover());
      mEmpApprovalNotes.setEnabled(false);
    }

    try{
      // Buttons are hidden only when the status name and id agree: "Approved" with id 2, or
      // "Rejected" with id 3; any other pair, or a null name caught below, leaves both buttons
      // visible.
      if(mleaveDetails.getLeaveStatusName().equalsIgnoreCase("Approved") && mleaveDetails.getLeaveStatusId()==2){
        mBtnApproveLeave.setVisibility(View.GONE);
        mBtnDeclineLeave.setVisibility(View.GONE);
      }else if(mleaveDetails.getLeaveStatusName().equalsIgnoreCase("Rejected") && mleaveDetails.getLeaveStatusId()==3){
        mBtnDeclineLeave.setVisibility(View.GONE);
        mBtnApproveLeave.setVisibility(View.GONE);
      }
    }catch (Exception e){
      e.getMessage();
    }

  }


  ///////////////////////////////////////////////////////////////////////////
  // API Call to approve or reject a leave request
  ///////////////////////////////////////////////////////////////////////////
  public void ApproveRejectLeave(GetAllLeavesListDTO.LeaveDetails params) {
    // Checks connectivity, shows a progress dialog, then enqueues the call so the reply arrives on
    // a callback; every path hides the dialog again.
    try {
      if (Connectivity.isNetworkAvailableRetro(getActivity())) {
        CommonFunction.showProgressDialog(getActivity());
        Call<GetAllLeavesListDTO.LeaveDetails> mLeaveReq = RetrofitClient.getInstance(getContext()).getMyApi().approveRejectLeave(params);
        mLeaveReq.enqueue(new retrofit2.Callback<GetAllLeavesListDTO.LeaveDetails>() {
          @Override
          public void onResponse(Call<GetAllLeavesListDTO.LeaveDetails> call, Response<GetAllLeavesListDTO.LeaveDetails> response) {
            try {
              // Only a 200 response with a body shows a success message and navigates away.
              CommonFunction.hideProgressDialog(getActivity());
              // A 200 reply with a null body shows nothing and stays on this screen; a body with a
              // null message throws inside this try, so no navigation happens.
              if (response.code() == 200) {

                GetAllLeavesListDTO.LeaveDetails  model = response.body();
                if( model != null){
                  // The server's rejection text is replaced by a fixed message; any other message
                  // is shown as received.
                  if(model.getMessage().equalsIgnoreCase("Leave successfully rejected")){
                    CommonFunction.showSuccessMsg("Leave Successfully Declined.",getActivity());
                  }else{
                    CommonFunction.showSuccessMsg(model.getMessage(),getActivity());
                  }

                  // callLeaveTabHost casts this context to AppCompatActivity, so the fragment must
                  // still be attached when the reply arrives.
                  callLeaveTabHost(getContext());
                }
              } else {
                CommonFunction.showFailureMsg("Something went wrong, please try again.", getActivity());
              }
            }catch (Exception e){
              e.getMessage();
            }
          }

          @Override
          public void onFailure(Call<GetAllLeavesListDTO.LeaveDetails> call, Throwable t) {
            CommonFunction.hideProgressDialog(getActivity());
            // A network failure only hides the dialog and logs; the user sees no message and stays
            // on this screen.
            FWLogger.logInfo(TAG, "Exception in Approve-Reject-Leave API:");
          }
        });
      } else {
        // Without a network no request is made; the dialog is hidden, although it was not shown on
        // this path, and a no-connection dialog appears.
        CommonFunction.hideProgressDialog(getActivity());
        ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
      }
    } catch (Exception e) {
      CommonFunction.hideProgressDialog(getActivity());
      FWLogger.logInfo(TAG, "Exception in Approve-Reject-Leave API:");
      e.getMessage();
    }
  }

  /**
   * Replaces whatever is in home_fragment_container with a new LeaveTabHost without adding to the
   * back stack, so back does not return here.
   */
  private void callLeaveTabHost(Context context) {
    AppCompatActivity activity = (AppCompatActivity) context;
    LeaveTabHost myFragment = new LeaveTabHost();
    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.home_fragment_container, myFragment);
    fragmentTransaction.commit();
  }


  /**
   * The root view must be focusable and hold focus, or its key listener never receives the back
   * key.
   */
  private void manageBackPress(){
    mRootView.setFocusableInTouchMode(true);
    mRootView.requestFocus();
    mRootView.setOnKeyListener(new View.OnKeyListener() {

      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
          // The key-down event is consumed without action, so the navigation runs once, on
          // release.
          if (event.getAction() != KeyEvent.ACTION_UP) {
            return true;
          }
          FWLogger.logInfo(TAG, "setOnKeyListener()");

          // The stack is emptied before LeaveTabHost loads, so earlier screens are not reachable
          // afterwards; returning true stops the default back handling.
          clearBackStackEntries();
          ((HomeActivityNew) getActivity()).loadFragment(new LeaveTabHost(), R.id.navigation_home);
          return true;
        }

        return false;
      }
    });
  }

  private void clearBackStackEntries() {
    FWLogger.logInfo(TAG, "inside clearBackStackEntries");
    // popBackStack with a null name and the inclusive flag asks to pop every entry; the loop
    // issues that request once per entry counted here, and issues none for an empty stack.
    int backStackEntryCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
    for (int i = 0; i < backStackEntryCount; i++) {
      FWLogger.logInfo(TAG, "inside for = " + i);
      getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

}
