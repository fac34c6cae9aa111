/*
 * Shows the signed-in user's technicians in a searchable list and offers call, message,
 * location-tracking, detail, edit, delete and download actions on them. onCreateView hides the
 * host HomeActivityNew's header views and fetches the list through Retrofit. A non-empty result
 * builds the UsersListAdapter, then wires the SearchView filter, then may show a one-time prompt.
 * Row taps arrive through onClick(View, int), and the two header buttons through onClick(View).
 * The edit dialogs share the edtDob and mCal fields with onDateSet, and a successful delete
 * reloads a fresh instance of this fragment through the static mcontext. onTaskComplete is a
 * second path that handles results delivered as JSON strings, picked by a name.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.Employee.EmployeeListAdapter;
import com.galnoto.fieldweb.Adapter.UsersListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Delete.DeleteEmp;
import com.galnoto.fieldweb.DTO.Delete.DeleteOwnerTechnician;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.DTO.User.TechnicianList;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TechnicianListFragment extends Fragment implements OnTaskCompleteListener,
        RecyclerTouchListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {


    /**
     * Static, so it holds the context from whichever instance last created its view. refresh, the
     * plus button and the validation messages read it, and the first two cast it to
     * HomeActivityNew, so it must be the host activity.
     */
    public static Context mcontext;
    protected static String TAG = "TechnicianListFragment";
    /**
     * Both fields hold this fragment so the anonymous Retrofit callbacks can hand it to
     * UsersListAdapter as click listener and owning fragment.
     */
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    private static final int PAGE_START = 1;
    Button plustech;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced, not appended, on each successful fetch; the adapter is built over this same list
     * object.
     */
    private List<UsersList.ResultData> mUsersLists = null;
    /**
     * Filled only by getEmpList's response; clearQuotList empties it in place and tells
     * mEmployeeListAdapter.
     */
    private List<EmployListDTO.ResultData> mEmpLists = null;
    private RecyclerView mRecyclerViewUsersList;
    private UsersListAdapter mUsersListAdapter;
    private EmployeeListAdapter mEmployeeListAdapter;
    private int mPosition;
    private SearchView mSearchView;
    private ImageView mImageViewDownload;
    /**
     * Set only by the "TechnicianList" branch of onTaskComplete; getDownloadTechList keeps its
     * result in a local instead.
     */
    private TechnicianList mTechnicianList;
    private View mRootView;
    /**
     * Filled when a row's message icon is tapped; phoneNumber is countryCode followed directly by
     * number.
     */
    private String countryCode, number, phoneNumber;
    /**
     * Paging and search state: clearQuotList resets these to page one, not loading, not last page
     * and an empty search, and mockingNetworkDelay reads them when its delay ends.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int mCurrentPage = PAGE_START;
    private boolean isLoadFirstTime = false;
    private String mSearchParam = "";
    private boolean mSearchFilter = false;
    private int StatusId = 0;

    /**
     * Runtime permissions needed to download the technician list
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    /**
     * Media read permissions checked instead of the storage set on API 33 (TIRAMISU) and later.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Returns false at the first permission not granted. A null context or a null array skips the
     * loop and yields true, as does an empty array.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_employee_list, container, false);

        // Analytics event "tech_list" with the stored user id and user group, a formatted time and
        // fixed version and platform values; the later events add Operation and Action keys to the
        // same shape.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("tech_list", bundle);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // Stored so the Retrofit callbacks in getTechnicianList can pass the fragment without a
        // qualified this.
        recyclerTouchListener = this;
        fragment = this;
        mImageViewDownload = mRootView.findViewById(R.id.imageView_download);
        plustech = mRootView.findViewById(R.id.plus_tech);
        // Refreshed on every view creation, so after refresh reloads the screen it points at the
        // new instance's context.
        mcontext = getContext();

        mImageViewDownload.setOnClickListener(this);
        plustech.setOnClickListener(this);
        mRecyclerViewUsersList = (RecyclerView) mRootView.findViewById(R.id.recycler_user_list);


        // The request starts on every view creation, including the one that follows a successful
        // delete.
        getTechnicianList();

        return mRootView;
    }

    /**
     * Must run only after mUsersListAdapter exists, since both query listeners call its filter;
     * both response paths call it right after setAdapter.
     */
    private void setSearchFilter() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        // The searchable configuration is looked up for the host activity's component.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // setIconified(false) opens the text field at once, and the clearFocus that follows keeps
        // the keyboard closed until the user taps it.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false lets SearchView also run its default handling; submit and every text
            // change pass the full query text to the adapter's filter.
            @Override
            public boolean onQueryTextSubmit(String s) {
                // filter recycler view when query submitted
                mUsersListAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mUsersListAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Returning false keeps SearchView's default close behaviour after focus is dropped.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }


    /**
     * Reloads the employee list one second later. Handler() binds to the calling thread's looper,
     * so this must be called on a thread that has one, such as the main thread.
     */
    private void mockingNetworkDelay(String mSearchParam, int mCurrentPage, int StatusId) {
        Log.d(TAG, "mockingNetworkDelay: " + this.mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                // The qualified this reads the fragment's fields as they are when the delay ends,
                // not the parameters of the same names.
                getEmpList(TechnicianListFragment.this.mSearchParam, TechnicianListFragment.this.mCurrentPage,
                        TechnicianListFragment.this.StatusId);
            }
        }, 1000);

    }

    /**
     * Requires mEmpLists and mEmployeeListAdapter to be set. The size is taken before clear so the
     * removal covers every old row: with 12 rows the adapter gets notifyItemRangeRemoved(0, 12).
     */
    public void clearQuotList() {
        int size = mEmpLists.size();
        mEmpLists.clear();
        mEmployeeListAdapter.notifyItemRangeRemoved(0, size);
        // After the reset, the next load starts from page one with an empty search and paging
        // unlocked.
        isLoadFirstTime = true;
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
    }

    /**
     * Asynchronous: it returns before the data arrives, and the result lands only in mEmpLists.
     */
    public void getEmpList(String mSearchParam, int mCurrentPage, int StatusId) {
        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int empId = SharedPrefManager.getInstance(getContext()).getUserId();

                Api api = RetrofitClient
                        .getInstance(getContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // Sends the stored user id, fixed values for the remaining arguments, and a header
                // value of "Bearer " followed by the stored token.
                Call<EmployListDTO> employListDTO = api.getAllEmpList(empId,1,"",0,0,0,"Bearer " +
                        SharedPrefManager.getUserToken());
                employListDTO.enqueue(new Callback<EmployListDTO>() {
                    @Override
                    public void onResponse(Call<EmployListDTO> call, Response<EmployListDTO> response) {

                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "List added Successfully");
                                EmployListDTO employListDTO1 = response.body();

                                // The list is swapped wholesale for the body's result data; a
                                // non-200 code or a caught exception, such as a null body, leaves
                                // the old list in place.
                                mEmpLists = new ArrayList<>();
                                mEmpLists = employListDTO1.getResultData();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<EmployListDTO> call, Throwable t) {
                        // A failed call is only logged; the user sees no message.
                        FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
                    }
                });
            } else {
                // With no network, a dialog is shown and no request is made.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in EmployListDTO API:");
            ex.getMessage();
        }


    }

    /**
     * The progress dialog shown here is hidden on any response, on onFailure and on a thrown
     * exception.
     */
    private void getTechnicianList() {
        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // Shown before the request. Every exit hides it: onResponse, onFailure, the catch
                // block, and onDestroyView if the view goes first.
                CommonFunction.showProgressDialog(getActivity());
                // Prefs and Retrofit use the application context held by the Facebook SDK here
                // rather than the fragment's own context.
                int userId = SharedPrefManager.getInstance(FacebookSdk.
                        getApplicationContext()).getUserId();


                Api api = RetrofitClient
                        .getInstance(FacebookSdk.
                                getApplicationContext()).getMyApi();
                // Sends the user id with fixed empty-text, zero and false arguments; the search
                // box filters locally through the adapter instead.
                Call<UsersList> allUsersList = api.getAllUsersList(userId, "", 0, false);
                allUsersList.enqueue(new Callback<UsersList>() {
                    @Override
                    public void onResponse(Call<UsersList> call, Response<UsersList> response) {

                        try {
                            // Hidden before the status check, so non-200 responses close the
                            // dialog too.
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "List added Successfully");
                                UsersList usersList = response.body();

                                // The fresh ArrayList is replaced at once by the body's list,
                                // which the adapter then shares.
                                mUsersLists = new ArrayList<>();
                                mUsersLists = usersList.getResultData();
                                // With an empty list nothing is built: the download icon keeps its
                                // layout visibility, the recycler has no adapter, search is not
                                // wired and the prompt is not shown.
                                if (mUsersLists.size() != 0) {
                                    // Recycler
                                    mImageViewDownload.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are created on each
                                    // response, so a second load replaces the first adapter rather
                                    // than updating it.
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewUsersList.setLayoutManager(mLayoutManager);
                                    mUsersListAdapter = new UsersListAdapter(getActivity(),
                                            mPosition, mUsersLists, recyclerTouchListener,
                                            fragment);
                                    mUsersListAdapter.setClickListener(recyclerTouchListener);
                                    mRecyclerViewUsersList.setAdapter(mUsersListAdapter);
                                    // Filter
                                    setSearchFilter();

                                    // AddTech_CreateTask_OnceDialog clears this flag as it opens,
                                    // so the prompt appears on one load only.
                                    if (SharedPrefManager.getInstance(getActivity()
                                            .getApplicationContext()).isFirstTimeAddMoreTechPopup()) {
                                        AddTech_CreateTask_OnceDialog(getActivity());
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<UsersList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in AllUsersList? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(getActivity());
            FWLogger.logInfo(TAG, "Exception in AllUsersList? API:");
            ex.getMessage();
        }

    }

    private void getDownloadTechList() {
        try {

            // No progress dialog is shown for this request; the result arrives asynchronously in
            // onResponse.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).
                        getUserId();

                Api api = RetrofitClient
                        .getInstance(getContext()).getMyApi();
                Call<TechnicianList> call = api.getDownloadTechList(userId);
                call.enqueue(new Callback<TechnicianList>() {
                    @Override
                    public void onResponse(Call<TechnicianList> call, Response<TechnicianList> response) {
                        try {
                            if (response.code() == 200) {
                                TechnicianList technicianList = response.body();

                                // The analytics event is logged on every HTTP 200, before the
                                // body's own code is checked.
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                bundle.putString("Operation", "Confirmation");
                                bundle.putString("Action", "Download");
                                FirebaseAnalytics.getInstance(getContext()).logEvent("tech_list", bundle);

                                // Success needs HTTP 200 plus a body code of "200" and the message
                                // "success", both compared ignoring case; otherwise the body's
                                // message is shown as a toast.
                                if (technicianList.getCode().equalsIgnoreCase("200") && technicianList.getMessage().
                                        equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "TechList download Successfully");
                                    // Permissions are only checked here, never requested. Without
                                    // them a toast appears and nothing downloads.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                            Toast.makeText(getContext(), R.string.you_dont_have_write_access,
                                                    Toast.LENGTH_LONG).show();
                                        } else {
                                            // DownloadFile receives the file path from the body's
                                            // result data together with the host activity.
                                            DownloadFile.downloadFile(technicianList.getResultData().getTechFilePath(),
                                                    getActivity());
                                        }
                                    } else {
                                        // This else branch runs only below API 33, and every such
                                        // level is at most S_V2 (32), so this test passes whenever
                                        // it is reached; the storage and internet set is checked.
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                            if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                Toast.makeText(getContext(), R.string.you_dont_have_write_access,
                                                        Toast.LENGTH_LONG).show();
                                            } else {
                                                DownloadFile.downloadFile(technicianList.getResultData().getTechFilePath(),
                                                        getActivity());
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), technicianList.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception exception) {
                            exception.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<TechnicianList> call, Throwable t) {
                        // A failed call is only logged.
                        FWLogger.logInfo(TAG, "Exception in GetAllTechnicianListDownloadForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetAllTechnicianListDownloadForMobile API:");
            ex.getMessage();
        }
    }

    /**
     * Second result path, keyed by the name in becase and compared ignoring case. A null response
     * is ignored, and each branch parses response.resultData with Gson into its own DTO.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String becase) {
        if (response != null) {
            if (becase.equalsIgnoreCase("UsersList")) {
                FWLogger.logInfo(TAG, "List added Successfully");
                Gson gson = new Gson();
                mUsersLists = new ArrayList<>();
                UsersList usersList = gson.fromJson(response.resultData, UsersList.class);
                mUsersLists = usersList.getResultData();

                if (mUsersLists.size() != 0) {
                    // Recycler
                    mImageViewDownload.setVisibility(View.VISIBLE);
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    mRecyclerViewUsersList.setLayoutManager(mLayoutManager);
                    // Passes this for both the listener and the fragment arguments, the same
                    // object the fields hold in the Retrofit path.
                    mUsersListAdapter = new UsersListAdapter(getActivity(),
                            mPosition, mUsersLists, this, this);
                    mUsersListAdapter.setClickListener(this);
                    mRecyclerViewUsersList.setAdapter(mUsersListAdapter);
                    // Filter
                    setSearchFilter();
                    if (SharedPrefManager.getInstance(getActivity()
                            .getApplicationContext()).isFirstTimeAddMoreTechPopup()) {
                        AddTech_CreateTask_OnceDialog(getActivity());
                    }
                }

            } else if (becase.equalsIgnoreCase("TechnicianList")) {
                Gson gson = new Gson();
                mTechnicianList = gson.fromJson(response.resultData, TechnicianList.class);
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                bundle.putString("Operation", "Confirmation");
                bundle.putString("Action", "Download");
                FirebaseAnalytics.getInstance(getContext()).logEvent("tech_list", bundle);

                if (mTechnicianList.getCode().equalsIgnoreCase("200") && mTechnicianList.getMessage().
                        equalsIgnoreCase("success")) {
                    FWLogger.logInfo(TAG, "TechList download Successfully");
                    if (!hasPermissions(getContext(), PERMISSIONS)) {
                        Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                        Toast.makeText(getContext(), R.string.you_dont_have_write_access,
                                Toast.LENGTH_LONG).show();
                    } else {
                        DownloadFile.downloadFile(mTechnicianList.getResultData().getTechFilePath(),
                                getActivity());
                    }
                } else {
                    Toast.makeText(getActivity(), mTechnicianList.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (becase.equalsIgnoreCase("DeleteEmp")) {
                Gson gson = new Gson();
                DeleteEmp deleteEmpProfile = gson.fromJson(response.resultData,
                        DeleteEmp.class);
                // Success requires code "200" and exactly this message text, ignoring case; any
                // other wording counts as a failure.
                if (deleteEmpProfile.getCode().equalsIgnoreCase("200") &&
                        deleteEmpProfile.getMessage().equalsIgnoreCase("Your account has been deleted.")) {
                    FWLogger.logInfo(TAG, "account has been deleted.");
                    refresh();
                } else {
                    // The toast uses the static mcontext, not this fragment's own context.
                    Toast.makeText(mcontext, "Unable to delete Technician Account", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Deletes by the given id: the employee dialog passes the employee number and the technician
     * dialog passes the row id. mActivity serves the network check and the messages, and mcontext
     * builds the Retrofit client.
     */
    private void DeleteTechAccount(int userid, Context mcontext, Activity mActivity) {
        try {

            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api api = RetrofitClient
                        .getInstance(mcontext).getMyApi();
                Call<DeleteOwnerTechnician> call = api.getDeleteOwnAccount(userid);
                call.enqueue(new Callback<DeleteOwnerTechnician>() {
                    @Override
                    public void onResponse(Call<DeleteOwnerTechnician> call, Response<DeleteOwnerTechnician> response) {
                        try {
                            if (response.code() == 200) {
                                DeleteOwnerTechnician deleteOwnerTechnician = response.body();
                                // The same exact-message test as the "DeleteEmp" branch of
                                // onTaskComplete.
                                if (deleteOwnerTechnician.getCode().equalsIgnoreCase("200") &&
                                        deleteOwnerTechnician.getMessage().equalsIgnoreCase("Your account has been deleted.")) {
                                    FWLogger.logInfo(TAG, "account has been deleted.");
                                    // On success the whole fragment is reloaded rather than the
                                    // row being removed from the adapter.
                                    refresh();
                                } else {
                                    CommonFunction.showFailureMsg("Unable to delete Technician Account", mActivity);
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteOwnerTechnician> call, Throwable t) {
                        // A transport failure is only logged, so the user gets no feedback.
                        FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
            ex.getMessage();
        }

    }

    /**
     * Both casts rely on the static mcontext being the HomeActivityNew host. A new instance
     * replaces this one in the home slot, and its onCreateView fetches the list again.
     */
    private void refresh() {
        Activity mActivity = (Activity) mcontext;
        CommonFunction.showSuccessMsg("Technician Account Deleted Successfully", mActivity);
        ((HomeActivityNew) mcontext).loadFragment(new TechnicianListFragment(), R.id.navigation_home);
    }

    /**
     * Row callback from RecyclerTouchListener. The item is fetched through the adapter's getItem
     * before the switch, so the adapter must exist for every branch, including the search case.
     */
    @Override
    public void onClick(View view, final int pos) {

        final UsersList.ResultData item = mUsersListAdapter.getItem(pos);

        switch (view.getId()) {
            case R.id.edittext_search: {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            }
            case R.id.imageView_call: {

                // A null contact number shows a toast instead of opening anything.
                if (item.getContactNo() != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user places
                    // the call, so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + item.getContactNo()));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext()
                            , getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.imageView_message: {

                if (item.getContactNo() != null) {
                    try {
                        // The stored country code and the row's number are joined with nothing
                        // between them and placed into a web link opened with ACTION_VIEW.
                        countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                        number = item.getContactNo();
                        phoneNumber = countryCode + number;
                        String urlmessage = "https://wa.me/" + phoneNumber;
                        Uri uri = Uri.parse(urlmessage);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception ex) {
                        Toast.makeText(getContext(),R.string
                                .unable_to_open_message_app,Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext()
                            , getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.imageView_trackHistory: {

                // Tracking opens for any attendance value other than "Absent", ignoring case,
                // including an empty one.
                if (!item.getAttendance().equalsIgnoreCase("Absent")) {
                    loadTechGMapFragment(item.getId());
                } else {
                    Toast.makeText(getActivity(), R.string.technician_status,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.relative_tech_details: {

                // Analytics records the tap before the details dialog opens.
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                bundle.putString("Operation", "Clicked");
                bundle.putString("Action", "Tech Clicked");
                FirebaseAnalytics.getInstance(getContext()).logEvent("tech_list", bundle);

                UserDialog.getInstance().technicianDetailsDialog(getContext(), item, getActivity());
                break;
            }
        }
    }

    /**
     * Shows the map as a dialog fragment for the given technician id through the host's support
     * fragment manager, with no tag.
     */
    public void loadTechGMapFragment(int techID) {
        new TechnicianGMapFragment(techID).show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Confirmation sheet for an employee-list row; the technician-list version below uses the same
     * layout.
     */
    public void DeleteEmpProfile(Context context, EmployListDTO.ResultData userDetails, Activity mActivity) {
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons close
        // it.
        FWDialog alertDialog = new FWDialog(context, R.style.DialogSlideAnim);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.delete_tech_account);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteTech = (Button) alertDialog.findViewById(R.id.btnDeleteTech);
        Button btnNotYet = (Button) alertDialog.findViewById(R.id.btnNotYet);
        TextView textView_message2 = (TextView) alertDialog.findViewById(R.id.textView_message2);

        try {
            // The literal text "null" counts as missing, so the layout's own text stays.
            if (userDetails.getFirstNameM() != null && !userDetails.getFirstNameM().equalsIgnoreCase("null")) {
                textView_message2.setText(userDetails.getFirstNameM());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        btnDeleteTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is started before the sheet closes and finishes
                // asynchronously in DeleteTechAccount.
                DeleteTechAccount(userDetails.getEmployeeNumber(), context, mActivity);
                alertDialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Same sheet for a UsersList row: it shows getFirstName and deletes by the row's id.
     */
    public void DeleteTechnicianDialog(Context context, UsersList.ResultData userDetails, Activity mActivity) {
        FWDialog alertDialog = new FWDialog(context, R.style.DialogSlideAnim);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.delete_tech_account);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteTech = (Button) alertDialog.findViewById(R.id.btnDeleteTech);
        Button btnNotYet = (Button) alertDialog.findViewById(R.id.btnNotYet);
        TextView textView_message2 = (TextView) alertDialog.findViewById(R.id.textView_message2);

        try {
            if (userDetails.getFirstName() != null && !userDetails.getFirstName().equalsIgnoreCase("null")) {
                textView_message2.setText(userDetails.getFirstName());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        btnDeleteTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteTechAccount(userDetails.getId(), context, mActivity);
                alertDialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Edit form for an employee-list row. Only the name, email, contact and photo are prefilled
     * from it.
     */
    public void EditEmpDialog(Context context, EmployListDTO.ResultData userDetails, Activity mActivity) {
        FWDialog alertDialog = new FWDialog(context, R.style.DialogSlideAnim);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.edit_tech_profile);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);

        Button btnUpdate = (Button) alertDialog.findViewById(R.id.btnUpdate);
        Button button_cancel = (Button) alertDialog.findViewById(R.id.button_cancel);
        EditText editText_firstName = (EditText) alertDialog.findViewById(R.id.editText_firstname);
        EditText editText_lastname = (EditText) alertDialog.findViewById(R.id.editText_lastname);
        EditText editText_address = (EditText) alertDialog.findViewById(R.id.editText_address);
        EditText editText_email = (EditText) alertDialog.findViewById(R.id.editText_email);
        ImageView imageView_editEmail = (ImageView) alertDialog.findViewById(R.id.imageView_editEmail);
        EditText editText_contact = (EditText) alertDialog.findViewById(R.id.editText_contact);
        ImageView imageView_editMobile = (ImageView) alertDialog.findViewById(R.id.imageView_editMobile);
        // A field, not a local, because onDateSet writes into it; opening either edit dialog
        // repoints it at that dialog's field.
        edtDob = (EditText) alertDialog.findViewById(R.id.editText_dob);
        EditText editText_adharcard = (EditText) alertDialog.findViewById(R.id.edtAadharCard);
        ImageView clsEdtBtn = (ImageView) alertDialog.findViewById(R.id.clsEdtProfile);
        TextInputLayout txtInputContactNo = (TextInputLayout) alertDialog.findViewById(R.id.txtInputContactNo);
        TextInputLayout txtEmailId_Layout = (TextInputLayout) alertDialog.findViewById(R.id.txtEmailId_Layout);
        CircleImageView imageView_user_profile = (CircleImageView) alertDialog.findViewById(R.id.imageView_user_profile);
        Button cancel = (Button) alertDialog.findViewById(R.id.button_cancel);

        try {
            if (userDetails.getFirstNameM() != null && !userDetails.getFirstNameM().equalsIgnoreCase("null")) {
                // The name is split on single spaces. "A B C" fills "A" and "B" and drops "C"; a
                // one-word name fills the first field and then throws at index 1, which is caught,
                // so the last name stays empty.
                editText_firstName.setText(userDetails.getFirstNameM().toString().split(" ")[0]);
                editText_lastname.setText(userDetails.getFirstNameM().toString().split(" ")[1]);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // When the email is null, its field and edit icon are hidden, and the hidden empty field
        // is sent as an empty string on update.
        if (userDetails.getEmailId() != null) {
            txtEmailId_Layout.setVisibility(View.VISIBLE);
            editText_email.setText(userDetails.getEmailId());
        } else {
            txtEmailId_Layout.setVisibility(View.GONE);
            imageView_editEmail.setVisibility(View.GONE);
        }

        // A null contact hides its field and edit icon the same way.
        if (userDetails.getContactM() != null) {
            txtInputContactNo.setVisibility(View.VISIBLE);
            editText_contact.setText(userDetails.getContactM());
        } else {
            txtInputContactNo.setVisibility(View.GONE);
            imageView_editMobile.setVisibility(View.GONE);
        }

        // Date of Birth
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);

        // This fragment is the OnDateSetListener, so a picked date goes to onDateSet, which writes
        // into edtDob.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, AlertDialog.THEME_HOLO_LIGHT, this, mYear, mMonth, mDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }
        };

        // The upper limit is the current time, so future birth dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

        // Tapping the photo only shows a message; the photo cannot be changed here.
        imageView_user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.showSuccessMsg(getString(R.string.owner_cant_change_tech_profile),
                        getActivity());
            }
        });

        try {
            // Both cache policies are off, so the image is fetched fresh on every open; on error
            // the placeholder icon is set.
            Picasso.get()
                    .load(userDetails.getProfileImage())
                    .placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView_user_profile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            imageView_user_profile.setImageResource(R.drawable.profile_icon);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }

        // The close icon and the cancel button both just dismiss; nothing is sent.
        clsEdtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure gets an error, so each tap
                // reports one problem.
                if (CommonFunction.isEmpty(editText_firstName)) {
                    editText_firstName.setError(getResources().getString(R.string.please_enter_first_name));
                } else if (editText_firstName.getText().toString().contains(" ")
                        || editText_firstName.getText().toString().trim().isEmpty()) {
                    editText_firstName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(editText_lastname)) {
                    editText_lastname.setError(getResources().getString(R.string.please_enter_last_name));
                } else if (editText_lastname.getText().toString().contains(" ")
                        || editText_lastname.getText().toString().trim().isEmpty()) {
                    editText_lastname.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1) && CommonFunction.isEmpty(editText_contact)) {
                    editText_contact.setError(getString(R.string.please_enter_contact_number));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1)
                        && CommonFunction.isValidPhone(editText_contact)) {
                    editText_contact.setError(getString(R.string.please_enter_valid_number));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1
                        && Long.valueOf(editText_contact.getText().toString()) == 0)) {
                    editText_contact.setError(getString(R.string.please_enter_valid_number));
                } else if (editText_email.getText().toString() != null &&
                        !editText_email.getText().toString().isEmpty() &&
                        !android.util.Patterns.EMAIL_ADDRESS
                                .matcher
                                        (editText_email.getText().toString())
                                .matches()) {
                    editText_email.setError(getString(R.string.please_enter_valid_email_id));
                } else if (CommonFunction.isEmpty(edtDob)) {
                    edtDob.setError(mcontext.getString(R.string.please_enter_date));
                } else {
                    final UpdateUser.ResultData updateUser = new UpdateUser.ResultData();
                    updateUser.setFirstName(editText_firstName.getText().toString());
                    updateUser.setLastName(editText_lastname.getText().toString());
                    updateUser.setContactNo(editText_contact.getText().toString());
                    updateUser.setEmail(editText_email.getText().toString());
                    // The list row carries no address or card number, so these fields open empty;
                    // left empty, they are not sent (null), so the stored values are not cleared.
                    updateUser.setAddress(editText_address.getText().toString().isEmpty() ? null : editText_address.getText().toString());
                    // Converts the picker text from MM-dd-yyyy to the yyyy-MM-dd'T'HH:mm:ss
                    // pattern used for the request.
                    updateUser.setDOB(DateUtils.convertDateFormat(edtDob.getText().toString(),
                            "MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                    updateUser.setAadharCardNo(editText_adharcard.getText().toString().isEmpty() ? null : editText_adharcard.getText().toString());
                    updateUser.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                    // The row's employee number is the target user, and the signed-in user is
                    // recorded as the updater.
                    updateUser.setUserId(userDetails.getEmployeeNumber());
                    updateUser.setIsModelError(true);
                    updateUser.setIsSuccessful(true);
                    // The request is asynchronous, and the form closes at once whatever the
                    // outcome.
                    updateProfileUser(updateUser, mActivity, context);
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog.show();

    }

    /**
     * Edit form for a technician-list row. It prefills address, date of birth and card number as
     * well as name, email and contact.
     */
    public void EditTechDialog(Context context, UsersList.ResultData userDetails, Activity mActivity) {
        FWDialog alertDialog = new FWDialog(context, R.style.DialogSlideAnim);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.edit_tech_profile);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);

        Button btnUpdate = (Button) alertDialog.findViewById(R.id.btnUpdate);
        Button button_cancel = (Button) alertDialog.findViewById(R.id.button_cancel);
        EditText editText_firstName = (EditText) alertDialog.findViewById(R.id.editText_firstname);
        EditText editText_lastname = (EditText) alertDialog.findViewById(R.id.editText_lastname);
        EditText editText_address = (EditText) alertDialog.findViewById(R.id.editText_address);
        EditText editText_email = (EditText) alertDialog.findViewById(R.id.editText_email);
        ImageView imageView_editEmail = (ImageView) alertDialog.findViewById(R.id.imageView_editEmail);
        EditText editText_contact = (EditText) alertDialog.findViewById(R.id.editText_contact);
        ImageView imageView_editMobile = (ImageView) alertDialog.findViewById(R.id.imageView_editMobile);
        edtDob = (EditText) alertDialog.findViewById(R.id.editText_dob);
        EditText editText_adharcard = (EditText) alertDialog.findViewById(R.id.edtAadharCard);
        ImageView clsEdtBtn = (ImageView) alertDialog.findViewById(R.id.clsEdtProfile);
        TextInputLayout txtInputContactNo = (TextInputLayout) alertDialog.findViewById(R.id.txtInputContactNo);
        TextInputLayout txtEmailId_Layout = (TextInputLayout) alertDialog.findViewById(R.id.txtEmailId_Layout);
        CircleImageView imageView_user_profile = (CircleImageView) alertDialog.findViewById(R.id.imageView_user_profile);
        Button cancel = (Button) alertDialog.findViewById(R.id.button_cancel);

        try {
            // The last name is filled only when it is not the literal "null".
            if (userDetails.getFirstName() != null || !userDetails.getLastName().equalsIgnoreCase("null")) {
                editText_firstName.setText(userDetails.getFirstName());
                if (!"null".equalsIgnoreCase(userDetails.getLastName()))
                    editText_lastname.setText(userDetails.getLastName());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        editText_address.setText(userDetails.getAddress());

        if (userDetails.getEmail() != null) {
            txtEmailId_Layout.setVisibility(View.VISIBLE);
            editText_email.setText(userDetails.getEmail());
        } else {
            txtEmailId_Layout.setVisibility(View.GONE);
            imageView_editEmail.setVisibility(View.GONE);
        }

        if (userDetails.getContactNo() != null) {
            txtInputContactNo.setVisibility(View.VISIBLE);
            editText_contact.setText(userDetails.getContactNo());
        } else {
            txtInputContactNo.setVisibility(View.GONE);
            imageView_editMobile.setVisibility(View.GONE);
        }

        // Converts the stored yyyy-MM-dd'T'HH:mm:ss text to MM-dd-yyyy, the same pattern onDateSet
        // writes and the update converts back from.
        if (userDetails.getDOB() != null && !userDetails.getDOB().isEmpty()) {
            edtDob.setText(DateUtils.convertDateFormat(userDetails.getDOB(),
                    "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy"));
        }

        if (userDetails.getAadharCardNo() != null) {
            editText_adharcard.setText(userDetails.getAadharCardNo());
        }

        // Date of Birth
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, AlertDialog.THEME_HOLO_LIGHT, this, mYear, mMonth, mDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }
        };

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

        imageView_user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.showSuccessMsg(getString(R.string.owner_cant_change_tech_profile),
                        getActivity());
            }
        });

        try {
            Picasso.get()
                    .load(userDetails.getPhoto())
                    .placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView_user_profile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            imageView_user_profile.setImageResource(R.drawable.profile_icon);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }

        clsEdtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isEmpty(editText_firstName)) {
                    editText_firstName.setError(getResources().getString(R.string.please_enter_first_name));
                } else if (editText_firstName.getText().toString().contains(" ")
                        || editText_firstName.getText().toString().trim().isEmpty()) {
                    editText_firstName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(editText_lastname)) {
                    editText_lastname.setError(getResources().getString(R.string.please_enter_last_name));
                } else if (editText_lastname.getText().toString().contains(" ")
                        || editText_lastname.getText().toString().trim().isEmpty()) {
                    editText_lastname.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1) && CommonFunction.isEmpty(editText_contact)) {
                    editText_contact.setError(getString(R.string.please_enter_contact_number));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1)
                        && CommonFunction.isValidPhone(editText_contact)) {
                    editText_contact.setError(getString(R.string.please_enter_valid_number));
                } else if ((SharedPrefManager.getInstance(getActivity())
                        .getCountryDetailsID() == 1
                        && Long.valueOf(editText_contact.getText().toString()) == 0)) {
                    editText_contact.setError(getString(R.string.please_enter_valid_number));
                } else if (editText_email.getText().toString() != null &&
                        !editText_email.getText().toString().isEmpty() &&
                        !android.util.Patterns.EMAIL_ADDRESS
                                .matcher
                                        (editText_email.getText().toString())
                                .matches()) {
                    editText_email.setError(getString(R.string.please_enter_valid_email_id));
                } else if (CommonFunction.isEmpty(edtDob)) {
                    edtDob.setError(mcontext.getString(R.string.please_enter_date));
                } else {
                    final UpdateUser.ResultData updateUser = new UpdateUser.ResultData();
                    updateUser.setFirstName(editText_firstName.getText().toString());
                    updateUser.setLastName(editText_lastname.getText().toString());
                    updateUser.setContactNo(editText_contact.getText().toString());
                    updateUser.setEmail(editText_email.getText().toString());
                    // Unlike the employee form, address and card number are sent as typed, so an
                    // empty field goes out as an empty string.
                    updateUser.setAddress(editText_address.getText().toString());
                    updateUser.setDOB(DateUtils.convertDateFormat(edtDob.getText().toString(),
                            "MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                    updateUser.setAadharCardNo(editText_adharcard.getText().toString());
                    updateUser.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                    // The row's id is the target user here.
                    updateUser.setUserId(userDetails.getId());
                    updateUser.setIsModelError(true);
                    updateUser.setIsSuccessful(true);
                    updateProfileUser(updateUser, mActivity, context);
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * The flag is cleared before the dialog is built, so the prompt is not offered again even if a
     * later step throws.
     */
    public void AddTech_CreateTask_OnceDialog(Activity activity) {
        try {
            SharedPrefManager.getInstance(getActivity()
                    .getApplicationContext()).setisFirstTimeAddMoreTechPopup(false);
            FWDialog alertDialog = new FWDialog(activity, R.style.DialogSlideAnim);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(false);
            alertDialog.setContentView(R.layout.first_time_only);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);

            Button addMoreTech = (Button) alertDialog.findViewById(R.id.addMoreTech);
            Button createTask = (Button) alertDialog.findViewById(R.id.createTask);
            ImageButton closeAddTech = (ImageButton) alertDialog.
                    findViewById(R.id.closeAddTech);

            addMoreTech.setOnClickListener(new View.OnClickListener() {
                // Loads the bulk-add screen into the home slot and then closes the prompt.
                @Override
                public void onClick(View view) {
                    ((HomeActivityNew) activity).loadFragment(new AddBulkTechFragment(), R.id.navigation_home);
                    alertDialog.dismiss();
                }
            });

            createTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivityNew) activity).addTask();
                    alertDialog.dismiss();
                }
            });

            closeAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Closes the progress dialog from getTechnicianList if the view goes before the response
        // arrives.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

    /**
     * Handles the header download and plus buttons registered in onCreateView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_download: {
                getDownloadTechList();
                break;
            }
            case R.id.plus_tech: {
                ((HomeActivityNew) mcontext).loadFragment(new AddBulkTechFragment(), R.id.navigation_home);
                break;
            }
        }
    }

    /**
     * Sends the built update. mActivity is used for the network check and the result messages, and
     * mContext for analytics and string lookups.
     */
    public void updateProfileUser(UpdateUser.ResultData updateUser, Activity mActivity,
                                  Context mContext) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api api = RetrofitClient
                        .getInstance(getContext()).getMyApi();
                SharedPrefManager.getInstance(getContext());
                // The request header is "Bearer " followed by the stored token.
                Call<UpdateUser> call = api.updateUser(updateUser, "Bearer " +
                        SharedPrefManager.getUserToken()
                );
                call.enqueue(new Callback<UpdateUser>() {
                    @Override
                    public void onResponse(Call<UpdateUser> call, Response<UpdateUser> response) {
                        try {
                            if (response.code() == 200) {
                                UpdateUser updateUser = response.body();
                                // The "confirm_profile" analytics event is logged on every HTTP
                                // 200, before the outcome is judged.
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                bundle.putString("Operation", "Confirmation");
                                bundle.putString("Action", "Edit");
                                FirebaseAnalytics.getInstance(mContext).logEvent("confirm_profile", bundle);
                                FWLogger.logInfo(TAG, "Updated user Name " + updateUser.getResultData().getFirstName());
                                // Success is decided by comparing the server message, ignoring
                                // case, with the English text of profile_updated_successfully,
                                // whatever the device language; the message shown afterwards uses
                                // the device locale.
                                if (updateUser.getMessage().
                                        equalsIgnoreCase(BaseActivity.getLocaleStringResource(
                                                new Locale("en"),
                                                R.string.profile_updated_successfully,
                                                mContext))) {
                                    CommonFunction.showSuccessMsg(mContext.getString(R.string.profile_updated_successfully),
                                            mActivity);
                                    ((HomeActivityNew) mActivity).getUSerDetails();
                                    ((HomeActivityNew) mActivity).navigateToTab(R.id.navigation_home);
                                } else {
                                    // Any other server message is shown as the failure text.
                                    CommonFunction.showFailureMsg(updateUser.getMessage(), mActivity);
                                }
                            }
                        } catch (Exception ex) {
                            CommonFunction.showFailureMsg(ex.getMessage(), mActivity);
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateUser> call, Throwable t) {
                        // A transport failure is only logged.
                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            } else {
                // The no-connection dialog uses getActivity here, not the mActivity argument.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            ex.getMessage();
        }
    }

    /**
     * Date picker state shared by both edit dialogs and onDateSet; an edit dialog must have set
     * mCal before onDateSet runs.
     */
    private Calendar mCal;
    private int mYear;
    private int mMonth;
    private int mDay;

    private EditText edtDob;

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is stored as given. Year 1990, month 2,
     * day 15 gives "03-15-1990"; Locale.US keeps the digits ASCII on every device locale.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        try {
            mCal.set(Calendar.YEAR, year);
            mCal.set(Calendar.MONTH, monthOfYear);
            mCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            edtDob.setText(sdf.format(mCal.getTime()));
        } catch (Exception ex) {
            ex.getMessage();
        }

    }
}
