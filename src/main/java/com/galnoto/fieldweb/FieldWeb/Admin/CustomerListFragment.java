/*
 * Shows the signed-in user's customers in a RecyclerView and lets the user search them, filter
 * them by tag, and add, edit, delete, call, message or open a customer. getCustomerList sends a
 * Retrofit request and, on a success reply, stores the rows in mCustomerList; setData then builds
 * a fresh adapter and ties the SearchView to that adapter's filter, or the no-result image is
 * shown when the list is empty. The adapter calls back onClick(View, int) with a child view id and
 * a position, which is read back through mCustomerListAdapter.getItem. Deletion keeps the chosen
 * id in customerDetailsid between the confirm dialog and deleteCustomerCRM, while the add and
 * update calls take the caller's activity and, on HTTP 200, reload the CRM tab host through
 * HomeActivityNew.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.CRMTask.AddCustDTO;
import com.galnoto.fieldweb.DTO.CRMTask.DeleteCustDTO;
import com.galnoto.fieldweb.DTO.CRMTask.UpdateCustDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter gets this fragment as its click listener in setData, and row actions come back
 * through onClick(View, int). getActivity() is cast straight to HomeActivityNew in many places, so
 * the fragment must be hosted by that activity.
 */
public class CustomerListFragment extends Fragment implements
        View.OnClickListener, RecyclerTouchListener, RecyclerTouchListenerUpdateItem {

    protected static String TAG = "CustomerListFragment";
    /**
     * Id of the customer picked for deletion. onClick sets it before deleteCustomer opens the
     * confirm dialog, and deleteCustomerCRM reads it later, so it always holds the last row whose
     * delete icon was tapped.
     */
    int customerDetailsid = 0;
    /**
     * Tag chosen in the tag dialog. The first load and the reset button pass 0 to getCustomerList
     * instead, so 0 is the value used for the unfiltered list.
     */
    int custTagId = 0;
    String custTagName = "";
    TextView custSpinTag;
    TextView resetlist;

    private View mRootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerViewList;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;

    private String mSelection = "";
    private SearchView mSearchView;

    private CustomerListAdapterNew mCustomerListAdapter;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    Bundle mBundle;


    /**
     * Rows from the last successful fetch. It stays null until a reply arrives, which is what the
     * null checks in onClick test.
     */
    private List<CustomerList.ResultData> mCustomerList;



    /**
     * The row last acted on; each row action in onClick overwrites it.
     */
    CustomerList.ResultData resultData= null;
    Button plusCust;
    ImageView noResultImg;
    /**
     * countryCode, number and phoneNumber are written only by the message action in onClick, which
     * joins them into the number it opens.
     */
    String countryCode;
    String number;
    String phoneNumber;






    /**
     * Only logs; the list is not refetched on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.customer_list_fragment, container, false);

        // Analytics payload of user id, user group, timestamp and platform, logged under the event
        // name enquiry_list; inIT logs a second event with the same fields.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Must run after mRootView is inflated, because every view lookup in inIT goes through it.
        inIT();

        return mRootView;
    }

    /**
     * Binds the views, starts the first fetch with tag 0, logs the customer_list event, then wires
     * the add, reset and tag-picker controls.
     */
    private void inIT() {

        mRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = (Button) mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = (Button) mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        plusCust = mRootView.findViewById(R.id.plusCust);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        custSpinTag = mRootView.findViewById(R.id.spin_cust_tag);
        resetlist = mRootView.findViewById(R.id.reset_list);

        mSelection = "ENQQ";
        mSearchView.setQueryHint("Search by Customer name...");
        // The fetch is asynchronous, but its callback uses mRecyclerViewList and noResultImg, so
        // those lookups above must come first.
        getCustomerList(0);

        // This local Bundle hides the mBundle field, so the field keeps the values logged in
        // onCreateView.
        Bundle mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("customer_list", mBundle);

        plusCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is handled by the EnquiryDialogNew singleton; its result comes back
                // through addCustomerCRM.
                EnquiryDialogNew.getInstance().addCustomer(getActivity(),getContext());
            }
        });
        resetlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the label back and reloads with tag 0. For example, after picking a tag
                // with id 5 the list came from getCustomerList(5); reset sends 0 again.
                custSpinTag.setText("Select Customer Tag");
                getCustomerList(0);
            }
        });
        custSpinTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FWDialog only supplies a themed context for a plain Dialog. setLayout takes
                // pixels, so the window is a fixed 800 by 1000 pixels whatever the screen size,
                // and its background is made transparent.
                FWDialog dialogManagerSpine = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog dialog = new Dialog(dialogManagerSpine.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_customer_tag);
                dialog.getWindow().setLayout(800,1000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editTextSearch = (EditText)dialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView)dialog.findViewById(R.id.list_view);

                // Lists the tag names HomeActivityNew holds in mSpineerCRMCustomerTagList; typing
                // in the search box narrows this adapter.
                ArrayAdapter<String> arrayAdapterCustList = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1,((HomeActivityNew) getActivity()).mSpineerCRMCustomerTagList);
                listView.setAdapter(arrayAdapterCustList);

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                        // ArrayAdapter filtering runs asynchronously and reorders positions, which
                        // is why the click handler below reads the name through
                        // arrayAdapterCustList.getItem(i) instead of indexing the tag list with i.
                        arrayAdapterCustList.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Picking a tag reloads the customer list filtered by that tag
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                           // Matches the clicked name against mCRMCustomerTagList to get the tag
                           // id. The break keeps the first match when names repeat. If nothing
                           // matches, no reload happens and the label stays as it was.
                           for(int j=0;j<((HomeActivityNew) getActivity()).mCRMCustomerTagList.size();  j++){
                            if(arrayAdapterCustList.getItem(i).equals(((HomeActivityNew) getActivity()).mCRMCustomerTagList.get(j).getCustomerTagName())) {
                                custTagId =((HomeActivityNew) getActivity()).mCRMCustomerTagList.get(j).getCustomerTagId();
                                custTagName =((HomeActivityNew) getActivity()).mCRMCustomerTagList.get(j).getCustomerTagName();
                                custSpinTag.setText(custTagName);
                                getCustomerList(custTagId);
                                break;
                            }
                           }
                     }catch(Exception e){
                        e.getMessage();
                     }
                        // Runs after the loop whether or not a tag matched or an exception was
                        // swallowed, so the picker always closes on a click.
                        dialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Registered on the SearchView in setSearchFilter. Neither listed id starts any action here.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_enquiries:
                break;
            case R.id.button_customers:
                break;
        }
    }





    /**
     * Hands the tapped row to the EnquiryDialogNew singleton's edit form; saving from it reaches
     * UpdateCustomerCRM.
     */
    public void updateCustomerDetails(CustomerList.ResultData dto) {

        EnquiryDialogNew.getInstance().updateCustomer(getActivity(),dto,getContext());

    }


    /**
     * customerTagId is 0 on first load and reset, otherwise the picked tag's id. The list is
     * replaced only on HTTP 200 with a body code of "200" and message "success", both compared
     * ignoring case. Any other reply, a failure or an exception leaves the screen as it was.
     * Unlike the add, update and delete calls, this request sends no Bearer token.
     */
    public void getCustomerList(int customerTagId) {

        try {
            // When offline, no request is made; a no-connection dialog is shown instead.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                RetrofitClient.getInstance(getContext())
                        .getMyApi().getCustomerList(mUserId, customerTagId)
                        .enqueue(new Callback<CustomerList>() {
                            @Override
                            public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                                try {
                                    if (response.code() == 200) {
                                        CustomerList responseDTO = response.body();
                                        if (responseDTO.getCode().equalsIgnoreCase(String.valueOf(200)) &&
                                                responseDTO.getMessage().equalsIgnoreCase("success")) {

                                            FWLogger.logInfo(TAG, "Check = " + responseDTO.getMessage());
                                            if (responseDTO != null) {
                                                mCustomerList = new ArrayList<CustomerList.ResultData>();
                                                mCustomerList = responseDTO.getResultData();
                                                // A non-empty list goes to setData. An empty one
                                                // hides the RecyclerView and shows the no-result
                                                // image. A null result list throws on size() and is
                                                // swallowed by the catch below, so the view is left
                                                // unchanged.
                                                if (mCustomerList.size() > 0) {
                                                    setData();
                                                } else {
                                                    mRecyclerViewList.setVisibility(View.GONE);
                                                    noResultImg.setVisibility(View.VISIBLE);
                                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomerList> call, Throwable t) {
                                // Network failures are only logged; the user sees nothing.
                                FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            e.getMessage();
        }
    }


    /**
     * Each successful fetch builds a new LinearLayoutManager and a new adapter over mCustomerList,
     * so any search filtering on the old adapter is dropped. setSearchFilter then rebinds the
     * query listener to the new adapter.
     */
    private void setData() {
        mRecyclerViewList.setVisibility(View.VISIBLE);
        noResultImg.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewList.setLayoutManager(mLayoutManager);
        mCustomerListAdapter = new CustomerListAdapterNew(mCustomerList, getContext(),this);
        mRecyclerViewList.setAdapter(mCustomerListAdapter);
        setSearchFilter();

    }

    private void setSearchFilter() {

        // The searchable configuration comes from the host activity's component.
        // setIconified(false) keeps the field expanded, and clearFocus keeps the keyboard from
        // opening on its own.
        SearchManager mSearchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);
        mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false); //to set it open always
        mSearchView.clearFocus();

        mSearchView.setOnClickListener(this);

        // Submit and each text change both run the adapter filter, so the list follows every
        // keystroke. Returning false leaves the SearchView's default handling in place.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (mCustomerListAdapter != null) {
                    mCustomerListAdapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                if (mCustomerListAdapter != null) {
                    mCustomerListAdapter.getFilter().filter(s);
                }
                return false;
            }
        });

        // Returning false lets the SearchView carry out its default close behaviour after the
        // focus is cleared.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Called by the adapter with the id of the tapped child view. position goes back into
     * mCustomerListAdapter.getItem, so it is read in the adapter's own indexing.
     */
    @Override
    public void onClick(View view, int position) {

        switch (view.getId()) {

            case R.id.imageView_edit:
                if(mCustomerList!=null && mCustomerListAdapter!=null){
                resultData = mCustomerListAdapter.getItem(position);
                updateCustomerDetails(resultData);
                }
                break;
            // Passes the row to HomeActivityNew.addTaskFromCustList along with the arguments 0,
            // false and null.
            case R.id.addTaskCRM:
                resultData = mCustomerListAdapter.getItem(position);
                ((HomeActivityNew) getActivity()).addTaskFromCustList(0,false,null, resultData);
                break;
            // Only the id is stored here; the delete request is sent only when the user confirms
            // in deleteCustomer's dialog.
            case R.id.imageView_delete:
                if(mCustomerList!=null && mCustomerListAdapter!=null) {
                    customerDetailsid = mCustomerListAdapter.getItem(position).getCustomerDetailsid();
                    deleteCustomer(getActivity());
                }
                break;
            // Needs a non-null, non-empty number. ACTION_DIAL opens the dialer with the number
            // filled in and does not place the call, so no call permission is involved.
            case R.id.imageView_call_cust:
                if(mCustomerList!=null && mCustomerListAdapter!=null) {
                    resultData = mCustomerListAdapter.getItem(position);
                    if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                        Intent mIntent = new Intent(Intent.ACTION_DIAL);
                        mIntent.setData(Uri.parse("tel:" + resultData.getMobileNumber()));
                        startActivity(mIntent);
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Joins the stored country code and the mobile number without a separator: for example
            // "1" and "5550100" give "15550100", which is opened with a VIEW intent. Only null is
            // checked, so an empty number yields the country code alone. If no app can open the
            // URI, the exception is caught and a toast is shown.
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    try {

                        countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                        number = mCustomerListAdapter.getItem(position).getMobileNumber();
                        phoneNumber = countryCode + number;


                        Uri uri = Uri.parse("https://wa.me/" + phoneNumber);
                        Intent maps = new Intent("android.intent.action.VIEW", uri);
                        startActivity(maps);

                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens CRMTaskAmcTabHostFragment with the id, name, address and the whole row
            // serialized under CUST_DTO. It replaces home_fragment_container and is added to the
            // back stack, so Back returns to this list.
            case R.id.custCard:
                resultData = mCustomerListAdapter.getItem(position);
                int custId =  resultData.getCustomerDetailsid();
                String  custName = resultData.getCustomerName();
                String  mCustomerAddress = resultData.getAddress();
                CRMTaskAmcTabHostFragment mFrag = new CRMTaskAmcTabHostFragment();
                Bundle mBundle = new Bundle();
                mBundle.putInt("CustID",custId);
                mBundle.putString("CustName",custName);
                mBundle.putString("CUST_ADDRESS",mCustomerAddress);
                mBundle.putSerializable("CUST_DTO",resultData);

                mFrag.setArguments(mBundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, mFrag).addToBackStack(null).commit();
                break;
            // Same dial flow as imageView_call_cust, but only a null number is rejected here.
            case R.id.imageView_call:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {

                    Intent mIntent = new Intent(Intent.ACTION_DIAL);
                    mIntent.setData(Uri.parse("tel:" + mCustomerListAdapter.getItem(position).getMobileNumber()));
                    startActivity(mIntent);

                } else {

                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * Takes the activity as a parameter and uses it for the connectivity check, the toast and
     * navigation; the token still comes from getActivity(). On HTTP 200 it loads a new
     * CRMFragmentTabHost with the navigation_crm item. Other status codes are ignored, and
     * failures are only logged.
     */
    public void addCustomerCRM(AddCustDTO.ResultData parseModel, Activity mActivity) {

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api addOrderDTOCall = RetrofitClient.getInstance(getContext()).getMyApi();
                addOrderDTOCall.addCustomerDetails(parseModel, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken())
                        .enqueue(new Callback<AddCustDTO>() {
                            @Override
                            public void onResponse(Call<AddCustDTO> call, Response<AddCustDTO> response) {

                                try {
                                    if (response.code() == 200) {
                                        // The body's own code is not checked, so any HTTP 200
                                        // shows its message and navigates.
                                        AddCustDTO mDTO = response.body();
                                        Toast.makeText(mActivity,mDTO.getMessage(),Toast.LENGTH_SHORT).show();
                                        CRMFragmentTabHost frag = new CRMFragmentTabHost();
                                        ((HomeActivityNew)mActivity).loadFragment(frag,R.id.navigation_crm);
                                        ((HomeActivityNew)mActivity).getCustomerList(); // the forms that pick a customer know the new one
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<AddCustDTO> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in AddCustomerDetails API:");
                            }

                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddCustomerDetails API:");
            e.getMessage();
        }
    }

    /**
     * Sends the edited customer. On HTTP 200 it shows the server message and, as after an add,
     * loads a fresh CRMFragmentTabHost through the activity.
     */
    public void UpdateCustomerCRM(UpdateCustDTO.ResultData parseModel, Activity mActivity) {

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api addOrderDTOCall = RetrofitClient.getInstance(getContext()).getMyApi();
                addOrderDTOCall.UpdateCustomerDetails(parseModel, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken())
                        .enqueue(new Callback<UpdateCustDTO>() {
                            @Override
                            public void onResponse(Call<UpdateCustDTO> call, Response<UpdateCustDTO> response) {

                                try {
                                    if (response.code() == 200) {
                                        UpdateCustDTO mDTO = response.body();
                                        // Unlike the add path, the message is shown through
                                        // CommonFunction.showSuccessMsg instead of a Toast. HTTP
                                        // 200 alone counts as success here too.
                                        CommonFunction.showSuccessMsg(mDTO.getMessage(),mActivity);
                                        ((HomeActivityNew)mActivity).loadFragment(new CRMFragmentTabHost(),R.id.navigation_crm);
                                        ((HomeActivityNew)mActivity).getCustomerList(); // the forms that pick a customer know the new name
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateCustDTO> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in UpdateCustomerDetails API:");
                            }

                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateCustomerDetails API:");
            e.getMessage();
        }
    }

    /**
     * Deletes the customer whose id is in customerDetailsid. The user id and Retrofit client come
     * from the application context via FacebookSdk, and the token comes from getActivity().
     */
    public void deleteCustomerCRM() {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api addOrderDTOCall = RetrofitClient.getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi();
                addOrderDTOCall.deleteCustomerDetails(mUserId,customerDetailsid, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken())
                        .enqueue(new Callback<DeleteCustDTO>() {
                            @Override
                            public void onResponse(Call<DeleteCustDTO> call, Response<DeleteCustDTO> response) {

                                try {

                                    // Called first, so the progress dialog closes on every reply
                                    // that reaches onResponse, success or not.
                                    CommonFunction.hideProgressDialog(getActivity());
                                    if (response.code() == 200) {
                                        if (response.code() == 200) {
                                            DeleteCustDTO mDTO = response.body();
                                            // With a body, the server message is shown whatever
                                            // its code, and then the list is reloaded by replacing
                                            // the container with a new CRMFragmentTabHost. This
                                            // transaction is not added to the back stack. A null
                                            // body only shows the failed toast.
                                            if (mDTO != null) {
                                                if (mDTO.getCode().equalsIgnoreCase(String.valueOf(200))) {
                                                    Toast.makeText(getContext(), mDTO.getMessage(), Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(getContext(), mDTO.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                CRMFragmentTabHost frag = new CRMFragmentTabHost();
                                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.home_fragment_container,frag);
                                                fragmentTransaction.commit();
                                            }else
                                                Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<DeleteCustDTO> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in DeleteCustomer API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteCustomer API:");
            e.getMessage();
        }
    }

    /**
     * The confirmation sheet is bottom-aligned and not cancelable, so Back and outside taps do not
     * close it; only the two buttons do.
     */
    public void deleteCustomer(final Activity activity) {
        final FWDialog dialogManager = new FWDialog(activity, R.style.DialogSlideAnim);
        dialogManager.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogManager.setCancelable(false);
        dialogManager.setContentView(R.layout.delete_customer_dialog);
        dialogManager.getWindow().setGravity(Gravity.BOTTOM);



        final Button deleteLeadConfirm = dialogManager.findViewById(R.id.deleteLead);
        Button buttonCancel = dialogManager.findViewById(R.id.button_cancel);

        deleteLeadConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteCustomerCRM only enqueues the request, so the dialog closes right away
                // without waiting for the reply.
                deleteCustomerCRM();
                dialogManager.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogManager.dismiss();
            }
        });
        dialogManager.show();
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Callback from RecyclerTouchListenerUpdateItem; this fragment takes no action on it.
     */
    @Override
    public void onUpdateClick(View view, int position) {
    }

}
