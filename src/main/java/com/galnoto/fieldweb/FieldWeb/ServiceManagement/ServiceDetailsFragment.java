/*
 * Shows one service's details taken from the fragment arguments, runs a three-image slider that
 * advances every four seconds, and lets the user book, edit or delete that service. onCreateView
 * first calls initViews to bind the views, fill in the argument values and attach the button
 * handlers, then calls jadu to build the slider. The slider's Timer is cancelled in onDestroyView.
 * Booking and editing hand the stored values to shared dialog singletons. Deletion goes through a
 * confirmation dialog and then an authenticated Retrofit call, and on a server reply this screen
 * is replaced with ServiceManagementFragment.
 */
package com.galnoto.fieldweb.FieldWeb.ServiceManagement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.Adapter.ServiceSliderAdapter;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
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
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs an arguments Bundle carrying serviceID, subcatID, serviceName, servicePrice, contactNo and
 * description. With no Bundle, the texts stay as laid out and the ids stay 0.
 */
public class ServiceDetailsFragment extends Fragment {

    /**
     * Tag passed to FWLogger for each log line written by the delete request.
     */
    private static String TAG = "CountdownTechFragmentNew";
    View mRootView;
    ViewPager mPager;
    CircleIndicator circleIndicator;
    List<EnquiryServiceTypeDTO.ResultData> enquiryServiceTypeDTOList = null;
    TextView mServiceName, mServicePrice, mServiceContact, mServiceDescription;
    /**
     * Set from the arguments in initViews and reused by the booking, edit and delete actions. Each
     * stays 0 when there are no arguments.
     */
    int serviceID, servicePrice, subcatID;
    Button btnBooknow;
    ImageView editservice, deleteservice;
    /**
     * Drawable ids handed to the slider adapter, rebuilt from pic each time jadu runs.
     */
    ArrayList<Integer> picArray = new ArrayList<Integer>();

    /**
     * Boxed Long holding Bundle.getLong, which gives 0 for a missing key. It is printed after the
     * country code and passed to the edit dialog.
     */
    private Long contactNo;
    private String serviceName = "";
    private String desrciption = "";

    /**
     * Index of the next slider page to show. The update runnable wraps it back to 0 once it
     * reaches the page count.
     */
    int currentPage = 0;
    /**
     * Fixed slider images. Their count sets the point where currentPage wraps.
     */
    Integer[] pic = {R.drawable.service1, R.drawable.service2, R.drawable.service3};
    /**
     * Created in jadu and cancelled in onDestroyView, so the ticks stop once the view is gone.
     */
    Timer timer;

    public ServiceDetailsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_service_details, container, false);
        // initViews runs before jadu. Both read mRootView, so the layout must be inflated first.
        initViews();
        jadu();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never reached jadu.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void jadu() {
        // picArray is cleared first, so every call gives exactly three pages.
        picArray.clear();
        for (int i = 0; i < pic.length; i++)
            picArray.add(pic[i]);

        mPager = (ViewPager) mRootView.findViewById(R.id.pager);
        mPager.setAdapter(new ServiceSliderAdapter(getContext(), picArray));
        // The indicator is attached after the adapter is set, so it has pages to count.
        circleIndicator = (CircleIndicator) mRootView.findViewById(R.id.indicator);
        circleIndicator.setViewPager(mPager);

        // The Handler is created on the thread running onCreateView, which is the main thread.
        // That way update moves the pager on the UI thread even though the Timer ticks on its own
        // background thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Worked cycle with three images: the ticks at 4 s, 8 s and 12 s show pages 0, 1
                // and 2, leaving currentPage at 3. The 16 s tick resets it to 0 and shows page 0
                // again.
                if (currentPage == pic.length) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        // First tick after 4000 ms, then one every 4000 ms. Each tick only posts update to the
        // handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 4000, 4000);


    }

    private void initViews() {
        mServiceName = mRootView.findViewById(R.id.servicename);
        mServicePrice = mRootView.findViewById(R.id.serviceprice);
        mServiceContact = mRootView.findViewById(R.id.servicecontact);
        mServiceDescription = mRootView.findViewById(R.id.servicedescription);
        btnBooknow = mRootView.findViewById(R.id.btnBooknow);
        editservice = mRootView.findViewById(R.id.editservice);
        deleteservice = mRootView.findViewById(R.id.deleteservice);

        // Any exception while reading the arguments or preferences is caught here, so the fields
        // set before it keep their values and the rest stay at their defaults.
        try {

            Bundle bundle = this.getArguments();
            if (bundle != null) {

                // Missing int keys read as 0, and missing string keys read as null.
                serviceID = bundle.getInt("serviceID");
                subcatID = bundle.getInt("subcatID");
                serviceName = bundle.getString("serviceName");
                servicePrice = bundle.getInt("servicePrice");
                contactNo = bundle.getLong("contactNo");
                desrciption = bundle.getString("description");

                mServiceName.setText(serviceName);
                String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                // Example: symbol "Rs" with price 500 shows "₹ 500", while symbol "$" shows "$
                // 500".
                if (countrySymbol.equals("Rs")) {
                    mServicePrice.setText("₹ " + String.valueOf(servicePrice));
                } else {
                    mServicePrice.setText(countrySymbol + " " + String.valueOf(servicePrice));
                }

                String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                // Example: country code "1" with contactNo 12345 shows "+1 12345".
                mServiceContact.setText("+" + countryCode + " " + contactNo);
                mServiceDescription.setText(desrciption);


            }
        } catch (Exception e) {
            e.getMessage();
        }

        btnBooknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking passes only the id and name, and the enquiry dialog opens over the host
                // activity.
                EnquiryDialogNew.getInstance().addEnquiryDialogForService(getActivity(), serviceID, serviceName);
            }
        });

        editservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The cast throws ClassCastException when the context is not an
                    // AppCompatActivity. The catch below then turns the tap into a no-op.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                    // Passes every value read from the arguments, in this order, to the shared
                    // edit dialog.
                    AddUpdateServiceDialog.getInstance().EditService(getContext(), appCompatActivity, serviceID, subcatID, serviceName, servicePrice, contactNo, desrciption);

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        deleteservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Deletion needs the same AppCompatActivity host, so it is guarded by the same
                    // cast and catch.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                    deleteServiceAlertDialog(appCompatActivity);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Sends the delete request for serviceID. The confirmation dialog's delete button calls it.
     */
    public void getDeleteService() {
        try {
            // With no network, no request is made and the no-connection dialog appears instead.
            // The progress dialog is shown only when a request is actually sent.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                CommonFunction.showProgressDialog(getActivity());
                // The user id and the API client come from the FacebookSdk application context,
                // while the bearer token is read through the activity.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                Call<ServiceTypeListDTO> serviceTypeListDTOCall = api.getDeleteService(userId, serviceID,
                        "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                // Runs asynchronously, so the confirmation dialog is already dismissed while the
                // request is in flight.
                serviceTypeListDTOCall.enqueue(new Callback<ServiceTypeListDTO>() {
                    @Override
                    public void onResponse(Call<ServiceTypeListDTO> call, Response<ServiceTypeListDTO> responseServiceType) {
                        try {
                            // HTTP 200 with a body shows a message toast and then navigates. HTTP
                            // 200 with no body shows the generic failure toast and stays on this
                            // screen. Any other status hides the progress dialog and shows the
                            // failure toast.
                            if (responseServiceType.code() == 200) {
                                CommonFunction.hideProgressDialog(getActivity());
                                if (responseServiceType.code() == 200) {
                                    CommonFunction.hideProgressDialog(getActivity());
                                    ServiceTypeListDTO serviceTypeDTO = responseServiceType.body();
                                    if (serviceTypeDTO != null) {
                                        // Either server code shows the server's own message, and
                                        // the screen refreshes in both cases.
                                        if ("200".equalsIgnoreCase(serviceTypeDTO.getCode())) {
                                            Toast.makeText(getContext(), serviceTypeDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), serviceTypeDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        setRefresh();
                                    } else {
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                CommonFunction.hideProgressDialog(getActivity());
                                Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            FWLogger.logInfo(TAG, "Exception in  API:" + e.getMessage());
                        }
                    }

                    // A network-level failure only hides the progress dialog and logs. No toast is
                    // shown, and the screen stays.
                    @Override
                    public void onFailure(Call<ServiceTypeListDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in  API:");


                    }
                });


            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in  API:");
            e.getMessage();
        }
    }

    /**
     * Replaces the whole home container with a new ServiceManagementFragment and adds the step to
     * the back stack, so Back returns to these details.
     */
    private void setRefresh() {
        Fragment fragment = new ServiceManagementFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();

    }


    /**
     * Builds the bottom-anchored confirmation dialog. setCancelable(false) means neither Back nor
     * an outside tap closes it, so only its two buttons do.
     */
    private void deleteServiceAlertDialog(Activity activity) {
        final FWDialog enquiryDialog = new FWDialog(activity, R.style.DialogSlideAnim);
        enquiryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        enquiryDialog.setCancelable(false);
        enquiryDialog.setContentView(R.layout.delete_service_dialog);
        enquiryDialog.getWindow().setGravity(Gravity.BOTTOM);
        // This local button comes from the dialog layout and shadows the field of the same name.
        Button deleteservice = enquiryDialog.findViewById(R.id.deleteservice);
        Button button_cancel = enquiryDialog.findViewById(R.id.button_cancel);
        deleteservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dialog is dismissed, and the progress dialog
                // then covers the wait.
                getDeleteService();
                enquiryDialog.dismiss();
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enquiryDialog.dismiss();
            }
        });

        enquiryDialog.show();


    }
}
