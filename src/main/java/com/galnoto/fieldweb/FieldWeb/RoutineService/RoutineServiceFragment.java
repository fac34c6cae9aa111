/*
 * Lets the user look up a routine-service customer by asset id or by customer number, then passes
 * the single result to a task-creation dialog. onCreateView hides the host's header views and logs
 * an analytics event. It also fills a two-option spinner whose selection sets flag and shows one
 * of two input layouts. The submit button reads flag to decide which field to check and which of
 * the two lookup methods to call. Both lookups check connectivity and enqueue a Retrofit call with
 * the stored user id and token. On an HTTP 200 response they wrap the result in a one-element
 * list, store it in mroutinecustomerList and open the dialog with it.
 */
package com.galnoto.fieldweb.FieldWeb.RoutineService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.DTO.FSR.FSRBindListDTO;
import com.galnoto.fieldweb.DTO.FSR.RoutineServiceCustomerListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoutineServiceFragment extends Fragment {
    protected static String TAG = RoutineServiceFragment.class.getSimpleName();

    private View mRootView;
    Fragment fragment;

    public List<ServiceTypeListDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    /**
     * Replaced on every HTTP 200 response by a one-element list holding the latest lookup's
     * result, which is what the task dialog receives.
     */
    public List<RoutineServiceCustomerListDTO.ResultData> mroutinecustomerList ;
    public FSRBindListDTO.ResultData mroutinrcustomerListResultData;
    ImageView noResultImg;
    public ArrayList<String> mUsersNameList;
    public ArrayList<String> mItemsNameList;

    TextInputLayout Asset, Customer;
    Spinner spin_routine;
    Button submit;
    EditText valueAssetId,valueCustNo;
    /**
     * Set to 1 when "Asset" is selected and 2 when "Customer No." is selected. Submit treats any
     * value other than 1, including the initial 0, as the customer-number path.
     */
    int flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.routine_service_fragment, container, false);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        fragment = this;
        spin_routine = mRootView.findViewById(R.id.spin_routine);
        Asset = mRootView.findViewById(R.id.layoutAsset);
        valueAssetId = mRootView.findViewById(R.id.routineAssetId);
        Customer = mRootView.findViewById(R.id.layoutCustomer);
        valueCustNo = mRootView.findViewById(R.id.routineCutomerNo);
        submit = mRootView.findViewById(R.id.btnsubmit);

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Runs once each time the view is created, so returning to this fragment from the back
        // stack logs the event again.
        FGALoadEvent();

        // These strings must match the literals compared in onItemSelected exactly. If one is
        // renamed without the other, selecting that option changes neither flag nor which layout
        // is visible.
        String[] options = {"Asset", "Customer No."};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options);
        spin_routine.setAdapter(adapter);

        spin_routine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedOption = (String) parent.getItemAtPosition(position);
                // Only one input layout is visible at a time, so submit checks the field the user
                // can actually see.
                if ("Asset".equals(selectedOption)) {
                    flag = 1;
                    Customer.setVisibility(View.GONE);
                    Asset.setVisibility(View.VISIBLE);
                } else if ("Customer No.".equals(selectedOption)) {
                    flag = 2;
                    Asset.setVisibility(View.GONE);
                    Customer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with "Customer No." selected, flag is 2, so valueCustNo is checked. If
                // it is empty it gets an error and no request is sent; otherwise its text goes to
                // getRoutineCustomerDetails.
                if (flag == 1) {
                    // The text is read before the emptiness check and passed on as it is; it is
                    // not trimmed here.
                    String enteredAssetId = valueAssetId.getText().toString();
                    if (CommonFunction.isEmpty(valueAssetId)) {
                        valueAssetId.setError(getContext().getString(R.string.please_enter_assetid));
                    } else {
                        getRoutineAssetDetails(enteredAssetId);
                    }
                } else {
                    String enteredCusNo = valueCustNo.getText().toString();
                    if (CommonFunction.isEmpty(valueCustNo)) {
                        valueCustNo.setError(getContext().getString(R.string.please_enter_cust_number));
                    } else {
                        getRoutineCustomerDetails(enteredCusNo);
                    }
                }
            }
        });

        return mRootView;
    }

    public void getRoutineAssetDetails(String assetId) {
        try {
            // Any progress dialog still open is dismissed before the request, and none is shown
            // while it runs.
            CommonFunction.hideProgressDialog(getActivity());
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                // The user id and token both come from SharedPrefManager. The token is sent with a
                // "Bearer " prefix, and the id and asset id are the other call arguments.
                Call<RoutineServiceCustomerListDTO> call = RetrofitClient.getInstance(getActivity()).getMyApi().
                        getRoutineAssetList(userId, assetId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                // enqueue returns at once and the callbacks run later, possibly after the fragment
                // has left its activity. For that reason the failure messages are shown only while
                // getActivity() is non-null.
                call.enqueue(new Callback<RoutineServiceCustomerListDTO>() {
                    @Override
                    public void onResponse(Call<RoutineServiceCustomerListDTO> call, Response<RoutineServiceCustomerListDTO> response) {
                        try {
                            // Only HTTP 200 is handled. Any other status ends the lookup with no
                            // message to the user; a body that cannot be read shows a failure message.
                            if (response.code() == 200) {
                                // The new ArrayList is replaced at once by
                                // Collections.singletonList, which always holds exactly one
                                // element, possibly null, so get(0) below never goes out of range.
                                mroutinecustomerList = new ArrayList<>();
                                // If the 200 response has no body, getResultData throws a
                                // NullPointerException. The catch below then shows "Unable to
                                // fetch asset details".
                                RoutineServiceCustomerListDTO routineServiceCustomerListDTO = response.body();
                                mroutinecustomerList = Collections.singletonList(routineServiceCustomerListDTO.getResultData());
                                // No result, or one with both name and address null, counts as "not
                                // found". If only one of them is null, the dialog still opens.
                                if (mroutinecustomerList.get(0) == null || mroutinecustomerList.get(0).getCustomerName() == null && mroutinecustomerList.get(0).getAddress() == null) {
                                    CommonFunction.showFailureMsg("Customer Does not exist", getActivity());
                                } else {
                                    // The dialog gets the one-element list together with the
                                    // context and activity needed to build its UI.
                                    TaskDialogNew.getInstance().startTaskSelfCreation(getContext(), mroutinecustomerList, getActivity());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            if (getActivity() != null) {
                                CommonFunction.showFailureMsg("Unable to fetch asset details", getActivity());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RoutineServiceCustomerListDTO> call, Throwable t) {
                        // Called for transport or conversion errors, not for HTTP error statuses,
                        // which arrive in onResponse and are skipped there.
                        FWLogger.logInfo(TAG, "Exception in Routine Asset API : " + t.getMessage());
                        if (getActivity() != null) {
                            CommonFunction.showFailureMsg("Unable to fetch asset details", getActivity());
                        }
                    }
                });

            } else {
                // When offline, no request is made and a no-connection dialog is shown instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            // Exceptions raised while building or enqueuing the call only reach the log, under a
            // generic message; the user sees nothing.
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    /**
     * Same lookup as getRoutineAssetDetails but keyed by customer number. It differs in that "not
     * found" and a failed lookup appear as a short Toast instead of the shared failure message.
     */
    public void getRoutineCustomerDetails(String customerNo) {
        // Mirrors getRoutineAssetDetails step by step, so a change to the request, the 200
        // handling or the "not found" rule in one usually needs the same change in the other.
        try {
            CommonFunction.hideProgressDialog(getActivity());
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<RoutineServiceCustomerListDTO> call = RetrofitClient.getInstance(getActivity()).getMyApi().
                        getRoutineCustomerList(userId, customerNo, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<RoutineServiceCustomerListDTO>() {
                    @Override
                    public void onResponse(Call<RoutineServiceCustomerListDTO> call, Response<RoutineServiceCustomerListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                mroutinecustomerList = new ArrayList<>();
                                RoutineServiceCustomerListDTO routineServiceCustomerListDTO = response.body();
                                mroutinecustomerList = Collections.singletonList(routineServiceCustomerListDTO.getResultData());
                                // Same rule as the asset path: no result, or both name and address
                                // null.
                                if (mroutinecustomerList.get(0) == null || mroutinecustomerList.get(0).getCustomerName() == null && mroutinecustomerList.get(0).getAddress() == null) {
                                    // Unlike the asset path, "not found" here appears as a short
                                    // Toast.
                                    Toast.makeText(getActivity(), "Customer Does not exist", Toast.LENGTH_SHORT).show();
                                } else {
                                    TaskDialogNew.getInstance().startTaskSelfCreation(getContext(), mroutinecustomerList, getActivity());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            if (getActivity() != null) {
                                // A null body or any other exception while reading the response
                                // lands here.
                                Toast.makeText(getActivity(), "Unable to fetch customer details", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RoutineServiceCustomerListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Routine Customer API : " + t.getMessage());
                        if (getActivity() != null) {
                            // Shown only if the fragment is still attached, since the callback can
                            // arrive after it has gone.
                            Toast.makeText(getActivity(), "Unable to fetch customer details", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        // Only logs; no data is reloaded on resume, so the form keeps whatever the user had
        // entered.
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Builds a Bundle from the stored user id and user group, a formatted timestamp, a fixed
     * platform string and a fixed version literal, then logs it to Firebase Analytics under the
     * event name "item_inventory".
     */
    private void FGALoadEvent() {
        int id = SharedPrefManager.getInstance(getContext()).getUserId();
        String usertype = SharedPrefManager.getInstance(getContext()).getUserGroup();
        String platform = "Android";
        String time = DateUtils.getDateForWithGAFormat();
        // The version is a literal here rather than being read from the app package, so it changes
        // only when this line is edited.
        String myAppVersion = "4.4.8";

        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", id);
        bundle.putString("Version_Name", myAppVersion);
        bundle.putString("User_Type", usertype);
        bundle.putString("Time", time);
        bundle.putString("Platform", platform);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("item_inventory", bundle);
    }

    private void refresh() {
        // A new instance replaces the current content of home_fragment_container. Adding it to the
        // back stack means Back returns to the previous instance.
        Fragment fragment = new RoutineServiceFragment();
        ((AppCompatActivity) getContext())
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Dismisses any progress dialog still tied to the activity before the view goes away, so
        // it does not stay over the next screen.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
