/*
 * Shows the signed-in owner's tax entries in an editable list and sends them back with the rest of
 * the profile. On view creation it starts an asynchronous profile request. When the reply arrives
 * it builds a DynamicTaxAdapter over the tax rows, and the adapter reports edits through
 * onMultipleServicePost, which keeps only complete rows in taxPostArray. Pressing update copies
 * the loaded profile fields into an UpdateBankDetails request, attaches the kept rows and posts
 * it. A matching success reply refreshes the host's user details and moves to the home tab. The
 * host must be HomeActivityNew, because view creation and teardown cast getActivity() to it.
 */
package com.galnoto.fieldweb.FieldWeb.BankDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DynamicTaxAdapter;
import com.galnoto.fieldweb.DTO.User.UpdateBankDetails;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's listener, so row edits reach taxPostArray without the fragment reading the
 * adapter's rows itself.
 */
public class DynamicTaxFragment extends Fragment implements DynamicTaxAdapter.MultipleServicePostListener {

    protected static String TAG="AboutUsFragment";
    private String mUrl;
    private String mType;
    private View mRootView;
    private ProgressDialog mProgressDialog;
    RecyclerView recyclerView;
    List<UserDetails.ResultData> taxNameList;
    LinearLayoutManager mLayoutManager;
    /**
     * Rows shown in the list. It is filled from the profile reply, given one blank row when the
     * reply has none, and passed to setAdapter.
     */
    List<UserDetails.LstOwnerTaxDetailsDtos> taxArry;
    private String mEncodedBaseString = "";
    private String imageFileName = "";
    /**
     * The profile reply replaces this object, and the update request copies every non-tax field
     * from it.
     */
    private UserDetails.ResultData mUserDetails = new UserDetails.ResultData();
    Button update;
    DynamicTaxAdapter addTaxAdapter;
    TextView mTextViewTax;
    LinearLayout mImgLayout;
    /**
     * Complete rows last reported by the adapter. It is rebuilt on each onMultipleServicePost call
     * and read when update is pressed.
     */
    ArrayList<UserDetails.LstOwnerTaxDetailsDtos> taxPostArray;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_dynamictax, container, false);
        // Created before inIT sets up the click handler, so the handler and the listener always
        // have a list to read or clear.
        taxPostArray=new ArrayList<>();

        Bundle mBundle = getArguments();
        if(mBundle!=null){
            mType = mBundle.getString("TYPE");
        }
        ((HomeActivityNew) getActivity()).mToolbar.setTitle("Tax Details");
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        // inIT looks up views in mRootView and starts the profile request, so the layout must be
        // inflated first.
        inIT();
        return mRootView;
    }

    private void inIT() {
        recyclerView=mRootView.findViewById(R.id.recyclerview_tax);
        mImgLayout=mRootView.findViewById(R.id.imglayout);
        mTextViewTax=mRootView.findViewById(R.id.textView_tax);
        update = mRootView.findViewById(R.id.btnUpdate);
        // Runs asynchronously. The list and adapter appear only once the reply arrives, so until
        // then update only shows the fill-in message.
        getProfileDetails();

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addTaxAdapter is assigned only in setAdapter, which runs once the profile has
                // loaded.
                if (addTaxAdapter != null && addTaxAdapter.areAllFieldsFilled()) {
                // A fresh request object is filled from the loaded profile, so the update carries
                // those fields as loaded and only the tax list comes from this screen.
                UpdateBankDetails.ResultData responseBody = new UpdateBankDetails.ResultData();
                responseBody.setFirstName(mUserDetails.getFirstName());
                responseBody.setLastName(mUserDetails.getLastName());
                responseBody.setContactNo(mUserDetails.getContactNo());
                responseBody.setEmail(mUserDetails.getEmail());
                responseBody.setAddress(mUserDetails.getAddress());
                responseBody.setDOB(mUserDetails.getDOB());
                responseBody.setCompanyCity(mUserDetails.getCompanyCity());
                responseBody.setCompanyId(mUserDetails.getCompanyId());
                responseBody.setCompanyName(mUserDetails.getCompanyName());
                responseBody.setCompanyAddress(mUserDetails.getCompanyAddress());
                responseBody.setCompanyGSTorPanNo(mUserDetails.getCompanyGSTorPanNo());
                responseBody.setCompanyWebsite(mUserDetails.getCompanyWebsite());
                responseBody.setCompanyContactNo(mUserDetails.getCompanyContactNo());
                responseBody.setAadharCardNo(mUserDetails.getAadharCardNo());
                responseBody.setCompanyServiceTypeId(mUserDetails.getCompanyServiceTypeId());
                // parseInt needs the stored user count to be a plain decimal string; a missing or
                // empty one is sent as 0.
                responseBody.setNoOfUsers(TextUtils.isEmpty(mUserDetails.getNoOfUsers()) ? 0 : Integer.parseInt(mUserDetails.getNoOfUsers()));
                responseBody.setCompanyLogoName(mUserDetails.getCompanyLogo());
                responseBody.setFileName(responseBody.getFileName());
                responseBody.setFile(responseBody.getFile());
                // The stored user id is used both as the user being updated and as the one making
                // the change.
                responseBody.setUserId(SharedPrefManager.getInstance(getActivity()).getUserId());
                responseBody.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                responseBody.setIsSuccessful(true);
                responseBody.setIsModelError(true);
                // Makes sure the loop below has a list it can index and append to.
                if (responseBody.getLstownerTaxDetailsDtos() == null) {
                    responseBody.setLstownerTaxDetailsDtos(new ArrayList<>());
                }

                try {
                    // Each kept row either overwrites the name and percentage at the same index of
                    // the request list or, past its end, is appended along with its detail id. For
                    // example, with an empty starting list and two kept rows, i=0 and i=1 both
                    // fail the size check and both rows are appended in order.
                    if (taxPostArray.size()>0){
                    for (int i = 0; i < taxPostArray.size(); i++) {
                        if (i < responseBody.getLstownerTaxDetailsDtos().size()) {
                            // Update existing item at index i
                            responseBody.getLstownerTaxDetailsDtos().get(i).setTaxName(taxPostArray.get(i).getTaxName());
                            responseBody.getLstownerTaxDetailsDtos().get(i).setTaxPercentage(taxPostArray.get(i).getTaxPercentage());
                        } else {
                            // Add new item
                            UpdateBankDetails.LstownerTaxDetailsDtos taxDetailsDtos = new UpdateBankDetails.LstownerTaxDetailsDtos();
                            taxDetailsDtos.setTaxName(taxPostArray.get(i).getTaxName());
                            taxDetailsDtos.setTaxPercentage(taxPostArray.get(i).getTaxPercentage());
                            taxDetailsDtos.setTaxDetailId(taxPostArray.get(i).getTaxDetailId());
                            responseBody.getLstownerTaxDetailsDtos().add(taxDetailsDtos);
                        }
                    }} else {
                        // No tax entries to post
                        responseBody.setLstownerTaxDetailsDtos(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reached even when the block above threw, so the request goes out with whatever
                // tax list was built by then.
                updateProfileUser(responseBody);
                } else {
                // Shown both when the profile has not loaded yet (adapter still null) and when the
                // adapter reports missing fields.
                CommonFunction.showFailureMsg("Please fill in both tax name and percentage.",getActivity());
                }
            }
        });
    }
    public void getProfileDetails() {
        try {
            if(Connectivity.isNetworkAvailableRetro(getActivity())) {

                // The user id and API client come from the application context returned by
                // FacebookSdk, not from getActivity().
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api service = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                Call<UserDetails> call = service.getProfileDetails(userId);
                call.enqueue(new Callback<UserDetails>() {
                    @Override
                    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                        try {
                            // Only a 200 reply changes the screen. Other codes do nothing, and a
                            // failed call only writes a log line.
                            if (response.code() == 200) {

                                UserDetails profileDetailsLst = response.body();

                                mUserDetails = profileDetailsLst.getResultData();

                                taxArry= new ArrayList<>();
                                // The new list on the line above is at once replaced by the
                                // profile's own list, which may be null.
                                taxArry=mUserDetails.getLstOwnerTaxDetailsDtos();
                                // An owner with no taxes yet gets one empty row to fill in.
                                if (taxArry == null || taxArry.isEmpty()) {
                                    // Example: a reply with a null or empty tax list leaves
                                    // taxArry as a single row with an empty name, stored back on
                                    // mUserDetails, so the adapter has one row to edit.
                                    taxArry = new ArrayList<>();
                                    taxArry.add(new UserDetails.LstOwnerTaxDetailsDtos());
                                    taxArry.get(0).setTaxName("");
                                    mUserDetails.setLstOwnerTaxDetailsDtos(taxArry);
                                }

                                // Chooses between the empty-state image and the tax list with its
                                // heading.
                                if(mUserDetails.getLstOwnerTaxDetailsDtos()==null) {
                                    mTextViewTax.setVisibility(View.GONE);
                                    mImgLayout.setVisibility(View.VISIBLE);

                                }else{
                                    mTextViewTax.setVisibility(View.VISIBLE);
                                    mImgLayout.setVisibility(View.GONE);
                                    // Show the existing tax entries
                                    setAdapter(taxArry);
                                }

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
                    }
                });
            }else{
                // Offline, only the no-connection dialog appears. The adapter stays null, so
                // update cannot send anything.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
            e.getMessage();
        }
    }

    public void updateProfileUser(UpdateBankDetails.ResultData responseBody) {
        try {
            if(Connectivity.isNetworkAvailableRetro(getActivity())) {

                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                // The stored token is sent as a Bearer value alongside the request body.
                Call<UpdateBankDetails> call = service.updateBankDetails(responseBody,"Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());
                call.enqueue(new Callback<UpdateBankDetails>() {
                    @Override
                    public void onResponse(Call<UpdateBankDetails> call, Response<UpdateBankDetails> response) {
                        try {
                            if (response.code() == 200) {

                                UpdateBankDetails profileDetailsLst = response.body();
                                Locale mLocale = new Locale("en");
                                // The server message is compared, ignoring case, with the
                                // profile_updated_successfully string looked up for an English
                                // Locale, so this check does not follow the device language. The
                                // success message shown to the user comes from getString in the
                                // current language.
                                if (profileDetailsLst.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(mLocale, R.string.profile_updated_successfully, getContext()))) {
                                    // After a match, the host reloads user details and switches to
                                    // the home tab.
                                    CommonFunction.showSuccessMsg(getString(R.string.profile_updated_successfully), getActivity());
                                    ((HomeActivityNew) getActivity()).getUSerDetails();
                                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_home);
                                } else {
                                    // Any other message is shown to the user as the server sent
                                    // it.
                                    CommonFunction.showFailureMsg(profileDetailsLst.getMessage(), getActivity());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBankDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            }else{
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            e.getMessage();
        }
    }

    private void setAdapter(List<UserDetails.LstOwnerTaxDetailsDtos> taxArry) {
        try{
            // Each call builds a new adapter over the given list, with this fragment as its
            // listener, and replaces whatever the RecyclerView showed before.
            addTaxAdapter=new DynamicTaxAdapter(this,getContext(),taxArry);
            mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(addTaxAdapter);

        }catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        // Makes the host's bottom navigation and its coordinator visible again as this screen's
        // view is torn down.
        FWLogger.logInfo(TAG,"onDestroyView");
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }

    @Override
    public void onMultipleServicePost(ArrayList<UserDetails.LstOwnerTaxDetailsDtos> updatedEntries) {
        if (taxPostArray == null) {
            taxPostArray = new ArrayList<>();
        }

        // Clearing first makes each call a full snapshot of the adapter's current rows rather than
        // an accumulation of earlier reports.
        taxPostArray.clear();

       for (UserDetails.LstOwnerTaxDetailsDtos taxEntry : updatedEntries) {
            // A row is kept only with a non-empty name and a percentage above zero. For example,
            // rows ("VAT", 5), ("", 3) and ("GST", 0) leave just the VAT row, and if nothing
            // survives, the update sends a null tax list.
            if (!TextUtils.isEmpty(taxEntry.getTaxName()) && taxEntry.getTaxPercentage() > 0) {
                // Both tax name and percentage are available, add taxEntry to the list
                taxPostArray.add(taxEntry);
            }
        }
    }
}
