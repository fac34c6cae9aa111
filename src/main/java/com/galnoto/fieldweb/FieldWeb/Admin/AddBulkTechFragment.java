/*
 * Shows an editable list of people to add in one batch, checks the entries on the device and posts
 * them to the server through Retrofit. inIt seeds mFwLists with one batch that holds a single
 * blank row and hands it to AddFWListAdapter. The validate handler then reads the rows back from
 * the adapter's mTechLists at index 0, checks names, duplicate contacts and mobile number length,
 * and calls AddFWSubmit when every row passes. A successful reply logs a Firebase Analytics event
 * and has the host HomeActivityNew refresh its user list and load LeaveTabHost; other replies
 * rebuild the adapter from the rows the server returns. getDesignationType and
 * getAllDesignation_Zone fill public string lists of designations and zones asynchronously.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddFWListAdapter;
import com.galnoto.fieldweb.Adapter.AddTechListAdapter;
import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO;
import com.galnoto.fieldweb.DTO.User.AddBulkTech;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeAddTechnicianActivity;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own three buttons through View.OnClickListener and is passed to the list adapters
 * as their RecyclerTouchListener, whose row callback does nothing here.
 */
public class AddBulkTechFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    public TextView mTextViewValidate;
    public TextView mTextViewSubmit;
    public TextView mTextviewHowToAddTech;
    /**
     * Set by the validate pass and read by the Submit button, so Submit posts only after the most
     * recent validate pass ended with every row accepted; it starts false and nothing else resets
     * it.
     */
    boolean isValidateSuccess;
    private String TAG = AddBulkTechFragment.class.getSimpleName();
    private View mRootView;
    private RecyclerView mRecyclerViewBulkTechList;
    private AddBulkTech.ResultData mAddBulkTechValidation = new AddBulkTech.ResultData();
    /**
     * The single batch shown at start; inIt gives it an allocatedby of 0 and one blank row before
     * it is put into mFwLists.
     */
    private AddBulkFWDTO.ResultData mAddBulkFWValidation = new AddBulkFWDTO.ResultData();
    private AddTechListAdapter mAddTechListAdapter;
    private AddFWListAdapter mAddFWListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced by the rows returned to AddTechSubmit when its reply is neither a validation
     * success nor an added success.
     */
    private List<AddBulkTech.ResultData> mTechnicianLists = new ArrayList<>();
    /**
     * Backing list for AddFWListAdapter; after a reply that is not a plain success it is replaced
     * by the server's result rows, and it is replaced only when that list is non-null.
     */
    private List<AddBulkFWDTO.ResultData> mFwLists = new ArrayList<>();
    /**
     * Holds this fragment so the anonymous Retrofit callbacks can pass it to a newly built adapter
     * as the touch listener.
     */
    AddBulkTechFragment addBulkTechFragment;
    /**
     * Stays null until a getDesignationType reply arrives, then holds every type the server
     * returned.
     */
    public List<DesignationTypeDTO.ResultData> mDesignationType = null;
    /**
     * Names of the designation types whose id equals the code passed to getDesignationType; null
     * until the first reply.
     */
    public ArrayList<String> mStrDesignationType = null;
    private List<DesignationDTO.ResultData> mDesignation = null;
    /**
     * Group names of entries with a positive group code id, refilled on each
     * getAllDesignation_Zone reply.
     */
    private List<String> mStrDesignation = null;
    /**
     * Zone names of entries with a positive zone service id; built independently of
     * mStrDesignation, so the two lists need not line up by index.
     */
    public List<String> mStrZone = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated into mRootView before inIt runs, because inIt looks up every
        // view inside it.
        mRootView = inflater.inflate(R.layout.add_bulk_tech_fragment, container, false);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.empList));
        inIt();
        return mRootView;
    }

    /**
     * Builds the starting model and wires the buttons: one ResultData holding one row with serial
     * 0 and empty strings, so the list opens with exactly one blank entry to type into.
     */
    private void inIt() {

        mRecyclerViewBulkTechList = (RecyclerView) mRootView.findViewById(R.id.recyclerView_tech_list);

        mAddBulkFWValidation.setAllocatedby(0);
        AddBulkFWDTO.FieldworkerBulkInsertArray mAddBulkFWValidationArray = new AddBulkFWDTO.FieldworkerBulkInsertArray();
        List<AddBulkFWDTO.FieldworkerBulkInsertArray> mAddBulkFWValidationArrayList = new ArrayList<>();
        // Empty strings rather than nulls; the validate handler treats both as missing, so an
        // untouched row is rejected either way.
        mAddBulkFWValidationArray.setTempTechSrNo(0);
        mAddBulkFWValidationArray.setAE_FW_Firstname("");
        mAddBulkFWValidationArray.setAE_FW_Lastname("");
        mAddBulkFWValidationArray.setAE_FW_Contact("");
        mAddBulkFWValidationArrayList.add(mAddBulkFWValidationArray);
        mAddBulkFWValidation.setFieldworkerBulkInsertArray(mAddBulkFWValidationArrayList);
        // After this mFwLists has exactly one element, which the validate handler,
        // hasDuplicateContacts and AddFWSubmit all read as index 0.
        mFwLists.add(mAddBulkFWValidation);

        // The fourth argument is the message string; later rebuilds pass the server's reply
        // message, and it is empty here because nothing has been sent yet.
        mAddFWListAdapter = new AddFWListAdapter(mFwLists, getContext(), this, "",getActivity());
        mLayoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set once here; getAllDesignation_Zone later swaps only the adapter
        // and keeps this manager.
        mRecyclerViewBulkTechList.setLayoutManager(mLayoutManager);
        mRecyclerViewBulkTechList.setAdapter(mAddFWListAdapter);

        mTextViewValidate = (TextView) mRootView.findViewById(R.id.textView_validate);
        mTextViewSubmit = (TextView) mRootView.findViewById(R.id.textView_submit);
        mTextviewHowToAddTech =  mRootView.findViewById(R.id.textView_how_to_add_tech);

        // All three buttons share this fragment's onClick, which tells them apart by view id.
        mTextViewValidate.setOnClickListener(this);
        mTextViewSubmit.setOnClickListener(this);
        mTextviewHowToAddTech.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: validate checks and sends, submit sends only if the
        // last check passed, and the third button opens another screen.
        switch (v.getId()) {
            case R.id.textView_validate:
                // The flag is cleared first, so an empty batch or a pass that stops early leaves
                // it false and nothing is sent.
                isValidateSuccess = false;
                addBulkTechFragment = this;

                // Walks every row of the first batch in order and stops at the first row that
                // fails. Example: rows [complete, missing last name] set the flag true on the
                // first row, then false on the second, show the invalid-data message and break, so
                // nothing is posted.
                for (int i = 0; i < mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().size(); i++) {
                    // A row is rejected when its first name, contact or last name is null or
                    // empty; the name and contact checks run before any duplicate or length check.
                    if ((mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Firstname() == null || mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Firstname().isEmpty() || mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Firstname().equalsIgnoreCase("")) ||
                            (mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Contact() == null || mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Contact().isEmpty()) ||
                            (mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Lastname() == null || mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Lastname().isEmpty() || mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Lastname().equalsIgnoreCase(""))) {
                        isValidateSuccess = false;
                        CommonFunction.showFailureMsg(getResources().getString(R.string.invalid_data), getActivity());
                        break;
                    } else {
                        // The duplicate scan covers the whole batch, so its answer is the same for
                        // every row; while it is true the flag is never set to true and nothing is
                        // sent.
                        if (hasDuplicateContacts()) {
                            CommonFunction.showFailureMsg("Duplicate Contact number not allowed !", getActivity());
                        } else {
                            // isValidPhone returns true for a wrong length, so this branch is the
                            // failure path. Only the length of a mobile number (country id 1) is
                            // checked, so any ten characters pass, digits or not; a 9- or
                            // 11-character number stops validation here. E-mail contacts pass.
                            if (SharedPrefManager.getInstance(getContext()).getCountryDetailsID() == 1 && isValidPhone(mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Contact())) {
                                // Clearing the flag before the break keeps an earlier row's true
                                // from letting this batch through.
                                isValidateSuccess = false;
                                CommonFunction.showFailureMsg(getResources().getString(R.string.please_enter_valid_no), getActivity());
                                break;
                            } else {
                                // The flag ends true only if the last row reached also passed,
                                // which with the breaks above means every row passed.
                                isValidateSuccess = true;
                            }
                        }
                    }
                }
                // Example: three rows with names filled and distinct ten-character contacts, for
                // country id 1, leave the flag true after the third row, so the batch is posted
                // right away.
                if (isValidateSuccess) {
                    AddFWSubmit();
                }
                break;
            // Submit does its own checking only through the flag, so it posts the current first
            // batch only when the most recent validate pass succeeded.
            case R.id.textView_submit:
                if (isValidateSuccess) {
                    AddFWSubmit();
                }
                break;
            case R.id.textView_how_to_add_tech:
                // The intent is built from the application context but started from the fragment's
                // own context.
                Intent intentVideo = new Intent(getContext().getApplicationContext(), YouTubeAddTechnicianActivity.class);
                getContext().startActivity(intentVideo);
                break;
        }
    }

    /**
     * Detects a repeated contact by adding each row's contact to a HashSet and returning true at
     * the first value already present. Comparison is exact, so case and spacing count, and two
     * null contacts also count as a repeat. Example: contacts ["98", "97", "98"] return true on
     * the third row; ["98", "97"] return false.
     */
    private boolean hasDuplicateContacts() {
        Set<String> set = new HashSet<>();

        for (int i = 0;
             i < mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().size();
             i++) {
            String contact = mAddFWListAdapter.mTechLists.get(0).getFieldworkerBulkInsertArray().get(i).getAE_FW_Contact();
            if (set.contains(contact)) {
                return true;
            } else {
                set.add(contact);
            }
        }
        return false;
    }

    // Returns true when the number does not have exactly 10 digits
    private boolean isValidPhone(String phoneno) {
        // A null argument would throw a NullPointerException, which cannot happen from the
        // validate handler because it rejects null contacts first.
        return (phoneno.length() != 10);
    }


    /**
     * Makes Submit ignore taps and switches it to the gray background; enableSubmit restores both
     * together.
     */
    public void disableSubmit() {
        mTextViewSubmit.setEnabled(false);
        mTextViewSubmit.setBackgroundResource(R.drawable.rounded_button_gray);
    }

    public void enableSubmit() {
        mTextViewSubmit.setEnabled(true);
        mTextViewSubmit.setBackgroundResource(R.drawable.rounded_button);
    }

    /**
     * Re-enables Validate and restores the normal background, the reverse of disableValidate.
     */
    public void enableValidate() {
        mTextViewValidate.setEnabled(true);
        mTextViewValidate.setBackgroundResource(R.drawable.rounded_button);
    }

    public void disableValidate() {
        mTextViewValidate.setEnabled(false);
        mTextViewValidate.setBackgroundResource(R.drawable.rounded_button_gray);
    }

    /**
     * Required by RecyclerTouchListener; taps on a row are not handled by this fragment.
     */
    @Override
    public void onClick(View view, int position) {

    }

    /**
     * Keeps, within each batch, only the first row for each first name and last name pair, drops
     * rows with a null first or last name, then refills the adapter's list in place and redraws
     * it. The key is the plain concatenation, so "Ann" + "aBell" and "Anna" + "Bell" both give
     * "AnnaBell" and the second of the two is dropped.
     */
    private void removeDuplicate() {

        List<AddBulkFWDTO.ResultData> uniqueObjectList = new ArrayList<>();

        for (AddBulkFWDTO.ResultData object : mAddFWListAdapter.mTechLists) {

            // A new set per batch means the same name in two different batches is kept in both.
            Set<String> uniqueKeys = new HashSet<>();
            List<AddBulkFWDTO.FieldworkerBulkInsertArray> uniqueCollection = new ArrayList<>();

            for (AddBulkFWDTO.FieldworkerBulkInsertArray item : object.getFieldworkerBulkInsertArray()) {
                String key1 = item.getAE_FW_Firstname();
                String key2 = item.getAE_FW_Lastname();

                String combinedKey = key1 + key2;

                if (key1 != null && key2 != null && !uniqueKeys.contains(combinedKey)) {
                    uniqueKeys.add(combinedKey);
                    uniqueCollection.add(item);
                }
            }

            // The batch's own row list is cleared and refilled, so it must be mutable; other
            // holders of that list see the reduced rows.
            object.getFieldworkerBulkInsertArray().clear();
            object.getFieldworkerBulkInsertArray().addAll(uniqueCollection);
            uniqueObjectList.add(object);
        }

        // The outer list is rebuilt from the same batch objects in their original order before the
        // adapter is told to redraw.
        mAddFWListAdapter.mTechLists.clear();
        mAddFWListAdapter.mTechLists.addAll(uniqueObjectList);
        mAddFWListAdapter.notifyDataSetChanged();

    }

    /**
     * Posts the first batch from the adapter with the saved bearer token and handles the reply
     * asynchronously; every failure here is logged or dropped without a message to the user.
     */
    private void AddFWSubmit() {
        try {
            addBulkTechFragment = this;
            List<AddBulkFWDTO.ResultData> mDataFWLists = new ArrayList<>();

            // Only index 0 is sent, wrapped in an immutable one-element list; an empty adapter
            // list throws here and the outer catch drops the error.
            mDataFWLists = Collections.singletonList(mAddFWListAdapter.mTechLists.get(0));


            try {
                // Without a network the no-connection dialog is shown and no request is made.
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api mApiRetro = RetrofitClient.getInstance(getContext()).getMyApi();

                    // The auth header is the saved user token after the "Bearer " prefix, which is
                    // the form the other requests in this class send as well.
                    retrofit2.Call<AddBulkFWDTO> tasks = mApiRetro.addBulkFW(mDataFWLists, "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());
                    tasks.enqueue(new Callback<AddBulkFWDTO>() {
                        @Override
                        public void onResponse(Call<AddBulkFWDTO> call, Response<AddBulkFWDTO> response) {
                            try {
                                // HTTP codes other than 200 and a null body are ignored without
                                // any message.
                                if (response.code() == 200) {

                                    AddBulkFWDTO mDataList = response.body();
                                    if (mDataList != null) {
                                        FWLogger.logInfo(TAG, "Result : " + mDataList.getCode() + "   " + mDataList.getMessage());

                                        // Success needs both the body code "200" and the message
                                        // "Success", each compared case-insensitively.
                                        if ((mDataList.getCode().equalsIgnoreCase("200") && mDataList.getMessage().equalsIgnoreCase("Success"))) {
                                            Bundle bundle = new Bundle();
                                            // The analytics bundle records the user id, the number
                                            // of returned rows, a fixed version name, the user
                                            // group, a formatted time and the platform.
                                            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                            // A null result list is counted as zero so the
                                            // success message and navigation still run.
                                            bundle.putInt("No_Of_Tech", mDataList.getResultData() == null ? 0 : mDataList.getResultData().size());
                                            bundle.putString("Version_Name", "4.4.8");
                                            bundle.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
                                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                            bundle.putString("Platform", "Android");
                                            FirebaseAnalytics.getInstance(getContext()).logEvent("add_bulk_tech", bundle);
                                            // After the message the host refreshes its user list
                                            // and switches to LeaveTabHost under the home
                                            // navigation id.
                                            CommonFunction.showSuccessMsg(AddBulkTechFragment.this.getString(R.string.fw_added_successfully), getActivity());
                                            ((HomeActivityNew) getActivity()).getUserList();
                                            ((HomeActivityNew) getActivity()).loadFragment(new LeaveTabHost(), R.id.navigation_home);
                                        } else {
                                            // The server message is compared with the English text
                                            // of validation_failed, so the match holds on any
                                            // device locale while the user sees the localized
                                            // string.
                                            if (mDataList.getCode().equalsIgnoreCase("200") && mDataList.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, getContext()))) {
                                                CommonFunction.showFailureMsg(AddBulkTechFragment.this.getString(R.string.validation_failed), getActivity());
                                            } else {

                                                // Any other server message is shown as-is with the
                                                // success style, and the host then switches to
                                                // LeaveTabHost.
                                                CommonFunction.showSuccessMsg(mDataList.getMessage(), getActivity());
                                                ((HomeActivityNew) getActivity()).loadFragment(new LeaveTabHost(), R.id.navigation_home);
                                            }
                                            // In both non-success branches the returned rows
                                            // become the new backing list and a fresh adapter gets
                                            // the server message; a null list keeps the current
                                            // adapter.
                                            mFwLists = mDataList.getResultData();
                                            if (mFwLists != null) {
                                                mAddFWListAdapter = new AddFWListAdapter(mFwLists, getContext(), addBulkTechFragment, mDataList.getMessage(),getActivity());
                                                mLayoutManager = new LinearLayoutManager(getContext());
                                                mRecyclerViewBulkTechList.setLayoutManager(mLayoutManager);
                                                mRecyclerViewBulkTechList.setAdapter(mAddFWListAdapter);
                                            }
                                        }

                                    }


                                }

                            } catch (Exception e) {
                                // Exceptions while reading the reply, such as a null code or
                                // message in the body, are only logged.
                                String msg = e.getMessage();
                                FWLogger.logInfo(TAG, "Exception in AddBulkUsersForMobile API: " + msg);
                            }

                        }

                        @Override
                        public void onFailure(Call<AddBulkFWDTO> call, Throwable t) {

                            // A transport failure is logged without telling the user.
                            FWLogger.logInfo(TAG, "Exception in AddBulkUsersForMobile API:");

                        }
                    });


                } else {
                    // Shown instead of sending when no network is available.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception ex) {
                // An exception while building or queuing the call is logged and the batch is not
                // sent.
                FWLogger.logInfo(TAG, "Exception in AddBulkUsersForMobile API:");
                String msg = ex.getMessage();
            }
        } catch (Exception ex) {
            String msg = ex.getMessage();
        }
    }

    /**
     * Posts every entry held by mAddTechListAdapter, or shows the can_not_add_tech toast when that
     * list is empty. Replies are matched by comparing the server message with English resource
     * texts, as in AddFWSubmit.
     */
    private void AddTechSubmit() {
        try {
            // An empty list never reaches the network and gets only the toast below.
            if (mAddTechListAdapter.mTechLists.size() > 0) {
                addBulkTechFragment = this;

                try {
                    if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                        Api mApiRetro = RetrofitClient.getInstance(getContext()).getMyApi();

                        retrofit2.Call<AddBulkTech> tasks = mApiRetro.addBulkTech(mAddTechListAdapter.mTechLists, "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());
                        tasks.enqueue(new Callback<AddBulkTech>() {
                            @Override
                            public void onResponse(Call<AddBulkTech> call, Response<AddBulkTech> response) {
                                try {
                                    if (response.code() == 200) {

                                        AddBulkTech mDataList = response.body();
                                        if (mDataList != null) {
                                            FWLogger.logInfo(TAG, "Result : " + mDataList.getCode() + "   " + mDataList.getMessage());

                                            // A reply whose message matches the English
                                            // validation_successfully text shows that message and
                                            // then calls this method again, posting the same list
                                            // a second time.
                                            if (mDataList.getCode().equalsIgnoreCase("200") && mDataList.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_successfully, getContext()))) {

                                                CommonFunction.showSuccessMsg(String.valueOf(AddBulkTechFragment.this.getString(R.string.validation_successfully)), getActivity());

                                                AddTechSubmit();

                                            } else if (mDataList.getCode().equalsIgnoreCase("200") && mDataList.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.tech_added_successfully, getContext()))) {
                                                // Reached when the message matches the English
                                                // tech_added_successfully text; it logs the same
                                                // analytics event as AddFWSubmit.
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                                bundle.putInt("No_Of_Tech", mDataList.getResultData().size());
                                                bundle.putString("Version_Name", "4.4.8");

                                                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                                bundle.putString("Platform", "Android");
                                                FirebaseAnalytics.getInstance(getContext()).logEvent("add_bulk_tech", bundle);
                                                // After the message the host switches to the home
                                                // tab with navigateToTab.
                                                CommonFunction.showSuccessMsg(AddBulkTechFragment.this.getString(R.string.fw_added_successfully), getActivity());
                                                ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_home);

                                            } else {
                                                // As in AddFWSubmit, validation_failed gets the
                                                // localized failure message and any other message is
                                                // shown with the success style.
                                                if (mDataList.getCode().equalsIgnoreCase("200") && mDataList.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.validation_failed, getContext()))) {
                                                    CommonFunction.showFailureMsg(AddBulkTechFragment.this.getString(R.string.validation_failed), getActivity());
                                                } else {
                                                    CommonFunction.showSuccessMsg(mDataList.getMessage(), getActivity());
                                                }

                                                // The returned rows replace the list and a new
                                                // AddTechListAdapter is bound only when they are
                                                // non-null.
                                                mTechnicianLists = mDataList.getResultData();
                                                if (mTechnicianLists != null) {
                                                    mAddTechListAdapter = new AddTechListAdapter(mTechnicianLists, getContext(), addBulkTechFragment, mDataList.getMessage());
                                                    mLayoutManager = new LinearLayoutManager(getContext());
                                                    mRecyclerViewBulkTechList.setLayoutManager(mLayoutManager);
                                                    mRecyclerViewBulkTechList.setAdapter(mAddTechListAdapter);
                                                }
                                            }

                                        }


                                    }

                                } catch (Exception e) {
                                    // Exceptions while reading the reply are dropped without a log
                                    // entry or a message.
                                    String msg = e.getMessage();
                                }

                            }

                            @Override
                            public void onFailure(Call<AddBulkTech> call, Throwable t) {

                                // A transport failure is only logged.
                                FWLogger.logInfo(TAG, "Exception in AddBulkUsersForMobile API:");

                            }
                        });


                    } else {
                        ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                    }
                } catch (Exception ex) {
                    FWLogger.logInfo(TAG, "Exception in AddBulkUsersForMobile API:");
                    String msg = ex.getMessage();
                }
            } else {
                // Uses Toast, unlike the other messages in this class, which go through
                // CommonFunction.
                Toast.makeText(getContext(), getResources().getString(R.string.can_not_add_tech), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            String msg = ex.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests the designation types for the saved user id and keeps the names whose type id
     * equals UserGroupCodeId. Example: ids [1, 2, 1] with names [A, B, C] and a code of 1 give [A,
     * C]. The list fills only when the reply arrives, so a caller reading mStrDesignationType
     * earlier sees null or the previous result.
     */
    public void getDesignationType(final int UserGroupCodeId) {
        Api mApi;
        int mUserId;

        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                // The user id and the API client come from the Facebook SDK's application context,
                // while the token is read through the activity.
                mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();

                Call<DesignationTypeDTO> calls = mApi.getDesignationType(mUserId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                calls.enqueue(new Callback<DesignationTypeDTO>() {
                    @Override
                    public void onResponse(Call<DesignationTypeDTO> call, Response<DesignationTypeDTO> response) {

                        try {
                            if (response.code() == 200) {

                                // A null body makes the next steps throw, and the catch below
                                // drops it, leaving the lists as far as they were built.
                                DesignationTypeDTO mDataList = response.body();

                                mDesignationType = new ArrayList<>();
                                mDesignationType = mDataList.getResultData();
                                // A fresh list on every reply, so names from an earlier call are
                                // not kept.
                                mStrDesignationType = new ArrayList<>();


                                for (int i = 0; i < mDesignationType.size(); i++) {
                                    try {
                                        // Only positive type ids are considered, so a code of zero
                                        // or less never matches any entry.
                                        if (String.valueOf(mDesignationType.get(i).getDesigationTypeId()) != null && mDesignationType.get(i).getDesigationTypeId() > 0) {
                                            if (UserGroupCodeId == mDesignationType.get(i).getDesigationTypeId()) {
                                                mStrDesignationType.add(mDesignationType.get(i).getDesigationName());
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failure on one entry skips only that entry and the
                                        // loop continues.
                                        String msg = e.getMessage();
                                    }
                                }


                            }

                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<DesignationTypeDTO> call, Throwable t) {
                        // A transport failure is only logged, leaving the lists unchanged.
                        FWLogger.logInfo(TAG, "Exception in DesignationTypeList API:");
                    }
                });


            } else {
                // Without a network the dialog is shown and no request is made.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in DesignationTypeList? API:");
            String msg = ex.getMessage();
        }
    }

    /**
     * Requests every designation for the saved user id and splits each entry into up to two names.
     * An entry adds its group name to mStrDesignation when its group code id is positive and its
     * zone name to mStrZone when its zone service id is positive. Example: entries (group 3 "X",
     * zone 0 "Z1") and (group 0 "Y", zone 5 "Z2") give designations [X] and zones [Z2].
     */
    public void getAllDesignation_Zone(Activity mActivity) {
        Api mApi;
        int mUserId;

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                // The dialog is hidden on any reply, on failure and on an exception thrown while
                // sending.
                CommonFunction.showProgressDialog(mActivity);
                // The user id and API client come from the Facebook SDK's application context,
                // while the progress dialog and token use the given activity.
                mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();

                Call<DesignationDTO> calls = mApi.getAllDesignation(mUserId, "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());
                calls.enqueue(new Callback<DesignationDTO>() {
                    @Override
                    public void onResponse(Call<DesignationDTO> call, Response<DesignationDTO> response) {

                        try {
                            // The dialog is hidden before the status is checked, so it closes on
                            // any reply.
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                DesignationDTO mDataList = response.body();

                                // All three lists are rebuilt on every 200 reply, dropping names
                                // from any earlier call.
                                mDesignation = new ArrayList<>();
                                mDesignation = mDataList.getResultData();
                                mStrDesignation = new ArrayList<>();
                                mStrZone = new ArrayList<>();
                                for (int i = 0; i < mDesignation.size(); i++) {
                                    try {
                                        // The group and zone checks sit in separate try blocks, so
                                        // a failure in one does not skip the other for the same
                                        // entry.
                                        if (String.valueOf(mDesignation.get(i).getUserGroupCodeId()) != null && mDesignation.get(i).getUserGroupCodeId() > 0) {
                                            mStrDesignation.add(mDesignation.get(i).getUserGroupName());
                                        }
                                    } catch (Exception e) {
                                        String msg = e.getMessage();
                                    }
                                    try {
                                        // Only positive zone service ids add a zone name; entries
                                        // with no zone add nothing to mStrZone.
                                        if (String.valueOf(mDesignation.get(i).getZoneServiceId()) != null && mDesignation.get(i).getZoneServiceId() > 0) {
                                            mStrZone.add(mDesignation.get(i).getZoneName());
                                        }
                                    } catch (Exception e) {
                                        String msg = e.getMessage();
                                    }
                                }

                                // The adapter is rebuilt over the current rows so the loaded
                                // lists are picked up without resetting what was typed.
                                mAddFWListAdapter = new AddFWListAdapter(mFwLists, getContext(), AddBulkTechFragment.this, "", getActivity());
                                // Only the adapter is swapped; the layout manager set in inIt
                                // stays in place.
                                mRecyclerViewBulkTechList.setAdapter(mAddFWListAdapter);

                            }

                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<DesignationDTO> call, Throwable t) {
                        // On a transport failure the dialog is closed and the lists stay as they
                        // were.
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in GetDesignationAndZoneList API:");
                    }
                });


            } else {
                // Without a network no progress dialog is shown and no request is made.
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            // Closes the dialog if it was already shown when queuing the call threw.
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetDesignationAndZoneList? API:");
            String msg = ex.getMessage();
        }
    }
}
