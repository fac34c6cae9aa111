/*
 * Shows one FOC request's details and its item list, and lets a user in group ID 2 send the
 * statuses chosen for several items in one request. onCreateView reads a GetFOCList.ResultData
 * from the "FOC_REQ_DETAILS" argument. setData fills the header text views and picks the admin or
 * tech item adapter by the group ID stored in SharedPrefManager. The tech adapter is given this
 * fragment as its MultipleItemStatusPostListener; the update-all button copies the received
 * statuses into a FOC_UpdateItemRequestDTO.ResultData and posts it through saveFOCItemStatus. A
 * 200 reply with a body clears the back stack and puts ItemInventoryTabHost in the container, and
 * the back key also returns to that screen.
 */
package com.galnoto.fieldweb.FieldWeb.FOC;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.FOCAdapter.FOC_AdminItemListAdapter;
import com.galnoto.fieldweb.Adapter.FOCAdapter.FOC_TechItemListAdapter;
import com.galnoto.fieldweb.DTO.FOC.FOC_UpdateItemRequestDTO;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FOCDetails_UpdateFragmnt extends Fragment implements FOC_TechItemListAdapter.MultipleItemStatusPostListener ,RecyclerTouchListener {

    public static Context mcontext;
    private View rootView;
    ImageView noResultImg;

    private RecyclerTouchListener mRecyclerTouchListener;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Request read from the arguments in onCreateView. The update-all button also reads it,
     * through FOCDetails_UpdateFragmnt.this, for the FOC request ID.
     */
    private GetFOCList.ResultData mResultData;
    /**
     * Latest item statuses handed over through MultipleItemStatusPostListener. It starts empty, so
     * the button shows a failure message until at least one status arrives. The incoming list
     * replaces this reference instead of being copied into it.
     */
    private List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> finalItemReqStatusArry = new ArrayList<>();
    private int focReqID = 0;

    private TextView txtReqId, txtStatus, txtReqDate, txtStatusNotes,updateAllFOCBtn;

    private RecyclerView mRecyclerUpdateItemlist;
    private FOC_AdminItemListAdapter focAdminItemListAdapter;
    private FOC_TechItemListAdapter focItemListAdapter;
    private static final String TAG = "FOCDetails_UpdateFragmnt";
    RecyclerTouchListener recyclerTouchListener;
    /**
     * Only logs; Android needs a public no-argument constructor to recreate the fragment.
     */
    public FOCDetails_UpdateFragmnt() {
        FWLogger.logInfo(TAG,"Constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FWLogger.logInfo(TAG,"onCreateView");

        rootView = inflater.inflate(R.layout.update_foc_request_details_fragment, container, false);
        noResultImg = (ImageView) rootView.findViewById(R.id.noResultImg);

        // init FOC REQ DETAILS
        txtReqId = (TextView) rootView.findViewById(R.id.txtReqId);
        txtStatus = (TextView) rootView.findViewById(R.id.txtStatus);
        txtReqDate = (TextView) rootView.findViewById(R.id.txtReqDate);
        txtStatusNotes = (TextView) rootView.findViewById(R.id.txtStatusNotes);
        mRecyclerUpdateItemlist = (RecyclerView) rootView.findViewById(R.id.recycler_update_item_list);
        updateAllFOCBtn = (TextView) rootView.findViewById(R.id.updateAllFOCBtn);
// If there are no arguments, or no "FOC_REQ_DETAILS" entry, the header keeps the layout's defaults
// and no adapter is set. Any exception is swallowed.
try {
    Bundle b = getArguments();
    if (b != null) {
        mResultData = (GetFOCList.ResultData) b.getSerializable("FOC_REQ_DETAILS");
        if ( mResultData != null) {
            setData( mResultData);
        }

    }
}catch (Exception e){e.getMessage();}
        recyclerTouchListener=this;

        manageBackPress();
//Show update all details btn only for user group id 2
        try{
            // The button is made visible only for group ID 2, the group whose tech adapter is
            // given this fragment as the status listener. Other groups keep the layout's default
            // visibility.
            if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==2){
                updateAllFOCBtn.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){e.getMessage();}
        //submit all selected item statuses
        updateAllFOCBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(finalItemReqStatusArry.size()>0){
                        // This local mResultData is the outgoing payload and hides the field of
                        // the same name.
                        FOC_UpdateItemRequestDTO.ResultData mResultData=  new FOC_UpdateItemRequestDTO.ResultData();
                        List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> mFOCItemlist=new ArrayList<>();
                        mResultData.setCreatedBy(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        mResultData.setFocRequestId(FOCDetails_UpdateFragmnt.this.mResultData.getFocRequestId());
                        mResultData.setUserId(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());

                        // Copies each selected item's request IDs, received flag, issue flag and
                        // issue description into a new DTO, and stamps the current user ID on each
                        // one.
                        for (int i = 0 ; i < finalItemReqStatusArry.size(); i++) {
                            FOC_UpdateItemRequestDTO.FOC_Item_Request_Details mModel = new FOC_UpdateItemRequestDTO.FOC_Item_Request_Details();
                          mModel.setItemRequestId(finalItemReqStatusArry.get(i).getItemRequestId());
                            mModel.setFocRequestId(finalItemReqStatusArry.get(i).getFocRequestId());
                            mModel.setIsItemRecieved(finalItemReqStatusArry.get(i).getIsItemRecieved());
                            mModel.setIsAnyIssue(finalItemReqStatusArry.get(i).getIsAnyIssue());
                            mModel.setFieldWorkerDescribeIssue(finalItemReqStatusArry.get(i).getFieldWorkerDescribeIssue());
                            mModel.setUserId(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                            // The request-level issue flag is set true if any item reports an
                            // issue; otherwise it keeps the DTO's default. For example, items with
                            // issue flags false, true, false give a request flag of true.
                            if(finalItemReqStatusArry.get(i).getIsAnyIssue()) {
                                mResultData.setIsAnyIssue(true);
                            }
                          mFOCItemlist.add(mModel);
                        }
                        mResultData.setFOC_Item_Request_Details(mFOCItemlist);
                        // The activity is passed for showing messages and the application context
                        // for building the Retrofit client.
                        saveFOCItemStatus(getActivity(), FacebookSdk.getApplicationContext(), mResultData);
                    }else CommonFunction.showFailureMsg("Please provide an Item status to proceed !", getActivity());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        return rootView;
    }
    private void setData(GetFOCList.ResultData mResultData) {
        try {
            // The request ID is shown with a "REQ" prefix, so ID 42 shows as "REQ42".
            txtReqId.setText("REQ" + String.valueOf(mResultData.getFocRequestId()));
            if(mResultData.getFOCStatusName()!=null) txtStatus.setText(mResultData.getFOCStatusName());
            else txtStatus.setText("NA");

            // The request date comes from the first item's createdDate, converted from
            // "yyyy-MM-dd'T'HH:mm:ss" to "dd-MM-yyyy". An empty item list throws here, and the
            // catch below then skips the notes and the adapter.
            if(mResultData.getFOC_ItemList().get(0).getCreatedDate()!=null)txtReqDate.setText(DateUtils.convertDateFormat(mResultData.getFOC_ItemList().get(0).getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
            else txtReqDate.setText("NA");

            if(mResultData.getNotes()!=null) txtStatusNotes.setText(mResultData.getNotes());
            else txtStatusNotes.setText("NA");

            //set Adapter here
            if(  SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 ||  SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==7 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4) {

                // Groups 1, 3, 4 and 7 get the admin adapter. Group 2 gets the tech adapter, and
                // any other group gets no adapter, which leaves the list empty.
                focAdminItemListAdapter = new FOC_AdminItemListAdapter(getContext(), mResultData.getFOC_ItemList(), mResultData,getActivity());
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerUpdateItemlist.setLayoutManager(mLayoutManager);
                mRecyclerUpdateItemlist.setAdapter(focAdminItemListAdapter);
            }if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() ==  2) {
                // The tech adapter is given this fragment as its MultipleItemStatusPostListener;
                // what it sends that way is stored in finalItemReqStatusArry.
                focItemListAdapter = new FOC_TechItemListAdapter(getContext(), mResultData.getFOC_ItemList(), mResultData,getActivity(),this,recyclerTouchListener);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerUpdateItemlist.setLayoutManager(mLayoutManager);
                mRecyclerUpdateItemlist.setAdapter(focItemListAdapter);
            }

        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * The network is checked first. When offline, noConnectionDialogRetro is shown and nothing is
     * queued. Only an HTTP 200 with a body shows the server message and reloads; other codes and
     * failures show a failure message.
     */
    public void saveFOCItemStatus(final Activity mactivity, Context mContext, FOC_UpdateItemRequestDTO.ResultData mResultData) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mactivity)) {
                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                // getInstance is called here only for its effect before the static getUserToken is
                // used; its return value is not kept.
                SharedPrefManager.getInstance(mContext);
                // The stored token is passed with a "Bearer " prefix alongside the payload, and
                // the call runs asynchronously through enqueue.
                api.saveFOCItemStatus(mResultData, "Bearer " +
                        SharedPrefManager.getUserToken()).enqueue(new Callback<FOC_UpdateItemRequestDTO>() {
                    @Override
                    public void onResponse(Call<FOC_UpdateItemRequestDTO> call, Response<FOC_UpdateItemRequestDTO> response) {
                        try {
                            if (response.code() == 200) {
                                FOC_UpdateItemRequestDTO body = response.body();
                                if (body != null) {
                                    // Shows the server's own message, then reloads the inventory
                                    // screen.
                                    CommonFunction.showSuccessMsg(body.getMessage(), mactivity);
                                    setRefresh();
                                } else CommonFunction.showFailureMsg("Unable to save item status, please try again !", mactivity);
                            } else CommonFunction.showFailureMsg("Unable to save item status, please try again !", mactivity);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<FOC_UpdateItemRequestDTO> call, Throwable t) {
                        // Retrofit calls onFailure for network and conversion errors, and the user
                        // sees the same failure message as for a non-200 reply.
                        FWLogger.logInfo(TAG,"Exception in FOC_Request_Details_Update_Status API:");
                        CommonFunction.showFailureMsg("Unable to save item status, please try again !", mactivity);
                    }
                });
            } else {
                // When offline, nothing is queued. The dialog only closes once the network is
                // back, and the user must tap the button again to send.
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        }catch (Exception e){e.getMessage();}
    }

    //ON Ok click Refresh the FOC Item Req layout
    private void setRefresh() {
        // The back stack is cleared before ItemInventoryTabHost replaces the container, so Back
        // does not return to this detail screen.
        clearBackStackEntries();
        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        ItemInventoryTabHost provisioHostFrmt = new ItemInventoryTabHost();
        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, provisioHostFrmt).commit();
    }
    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG,"inside clearBackStackEntries");
        // The count is read once. Each pass pops every entry, because the name is null and
        // POP_BACK_STACK_INCLUSIVE is used. With 3 entries, three pop requests are queued and the
        // first one clears them all.
        int len = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < len; i++) {
            FWLogger.logInfo(TAG, "inside for = "+i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
    private void manageBackPress() {
        // The root view must be focusable and focused to receive key events; otherwise the back
        // key falls through to the activity's default handling.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key loads ItemInventoryTabHost through HomeActivityNew with the home
                // navigation item. Returning true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).loadFragment(new ItemInventoryTabHost(),R.id.navigation_home);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // These lifecycle overrides only log and call super.
        FWLogger.logInfo(TAG, "OnResume");
        super.onResume();
    }
    @Override
    public void onAttach(Context context) {
        FWLogger.logInfo(TAG, "onAttach");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        FWLogger.logInfo(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        FWLogger.logInfo(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Restores the host activity's header: it hides the progress dialog, shows the username,
        // and hides the header layout and year-month field. The casts need the host to be
        // HomeActivityNew.
        FWLogger.logInfo(TAG, "onDestroyView");
        //while destroying view hide the progress dialog
        CommonFunction.hideProgressDialog(getActivity());

        ((HomeActivityNew) getActivity()).textViewUsername.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).textViewUsername.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FWLogger.logInfo(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        FWLogger.logInfo(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        FWLogger.logInfo(TAG, "onStop");
        super.onStop();
    }

    //on multiple item status select
    @Override
    public void MultipleItemStatusPostListener(List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details>finalItemStatusArry) {
        // Keeps the list passed in, so the update-all button sends the latest selections in full.
        this.finalItemReqStatusArry=finalItemStatusArry;
    }

    @Override
    public void onClick(View view, int position) {

    }

}
