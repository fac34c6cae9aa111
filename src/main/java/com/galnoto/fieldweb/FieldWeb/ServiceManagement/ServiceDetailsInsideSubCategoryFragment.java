/*
 * Shows the details of a sub-category service from the fragment arguments, with a slider of three
 * image URLs that advances every four seconds, and lets the user book, edit or delete that
 * service. onCreateView reads the three image URLs before inflating the layout. initViews then
 * binds the remaining sub-prefixed argument values and the button handlers, and jadu builds the
 * slider whose Timer onDestroyView cancels. Deletion asks for confirmation, sends an authenticated
 * Retrofit request, and on a server reply opens ServiceCategoryFragment in place of this screen.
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

import com.galnoto.fieldweb.Adapter.ServiceSliderInsideSubCategoryAdapter;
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
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads arguments whose keys carry the "sub" prefix (subserviceID, subservicePrice, subserviceimg1
 * and so on), plus subcatID.
 */
public class ServiceDetailsInsideSubCategoryFragment extends Fragment {

    /**
     * Tag passed to FWLogger for the delete request's log lines.
     */
    private static String TAG = "CountdownTechFragmentNew";
    View mRootView;
    ViewPager mPager;
    CircleIndicator circleIndicator;
    List<EnquiryServiceTypeDTO.ResultData> enquiryServiceTypeDTOList = null;
    TextView mServiceName, mServicePrice, mServiceContact, mServiceDescription, txtServiceName;
    /**
     * Filled from the sub-prefixed keys in initViews and used by booking, editing and deletion.
     * Each stays 0 without arguments.
     */
    int serviceID, servicePrice, subcatID;
    Button btnBooknow;
    ImageView editservice, deleteservice;
    ArrayList<Integer> picArray = new ArrayList<Integer>();

    /**
     * Holds Bundle.getLong, which is 0 when the key is absent. It is shown after the country code.
     */
    private Long contactNo;
    private String serviceName = "";
    private String desrciption = "";
    /**
     * Image URLs for the slider pages. They are read in onCreateView because jadu needs them right
     * after inflation.
     */
    private String img1;
    /**
     * Image names read from the arguments alongside the URLs.
     */
    private String imgname1;
    private String img2;
    private String imgname2;
    private String img3;
    private String imgname3;

    /**
     * Next slider page to show. It wraps to 0 when it equals the number of URLs.
     */
    int currentPage = 0;
    /**
     * Private, and set back to null in onDestroyView, so a later jadu call starts from a fresh
     * Timer.
     */
    private Timer timer;


    public ServiceDetailsInsideSubCategoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // A missing key gives a null URL, and a null Bundle leaves all three URLs null.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                img1 = bundle.getString("subserviceimg1");
                img2 = bundle.getString("subserviceimg2");
                img3 = bundle.getString("subserviceimg3");

            }
        } catch (Exception e) {
            e.getMessage();
        }
        mRootView = inflater.inflate(R.layout.fragment_service_inside_sub_category_details, container, false);
        // initViews and jadu both read mRootView, so they run only after inflation.
        initViews();
        jadu();
        return mRootView;
    }

    public void jadu() {

        // The list always holds three entries, nulls included, because it wraps a fixed
        // three-element array. For example, img1 "a", img2 null and img3 "c" give three pages for
        // "a", null and "c".
        String[] imageUrl = {img1, img2, img3};
        ArrayList<String> imageUri = new ArrayList<String>(Arrays.asList(imageUrl));

        mPager = (ViewPager) mRootView.findViewById(R.id.pager);
        mPager.setAdapter(new ServiceSliderInsideSubCategoryAdapter(getContext(), imageUri));
        circleIndicator = (CircleIndicator) mRootView.findViewById(R.id.indicator);
        circleIndicator.setViewPager(mPager);

        // The Handler belongs to the main thread that runs onCreateView. Posting update to it
        // keeps the pager changes off the Timer's background thread.
        final Handler handler = new Handler();
        final Runnable update = () -> {
            // With three URLs, the ticks show pages 0, 1 and 2. The fourth tick finds currentPage
            // at 3, resets it, and shows page 0.
            if (currentPage == imageUri.size()) {
                currentPage = 0;
            }
            mPager.setCurrentItem(currentPage++, true);
        };

        // First tick after 4000 ms, then one every 4000 ms. Each tick only posts the update
        // runnable.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 4000, 4000);


    }

    @Override
    public void onDestroyView() {
        // Cancelled before super.onDestroyView, so no further tick is scheduled once the view is
        // being torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    private void initViews() {
        mServiceName = mRootView.findViewById(R.id.servicename);
        txtServiceName = mRootView.findViewById(R.id.txtServiceName);
        mServicePrice = mRootView.findViewById(R.id.serviceprice);
        mServiceContact = mRootView.findViewById(R.id.servicecontact);
        mServiceDescription = mRootView.findViewById(R.id.servicedescription);
        btnBooknow = mRootView.findViewById(R.id.btnBooknow);
        editservice = mRootView.findViewById(R.id.editservice);
        deleteservice = mRootView.findViewById(R.id.deleteservice);


        // Any exception while reading arguments or preferences is caught, so the values set before
        // it stay and the rest keep their defaults.
        try {

            Bundle bundle = this.getArguments();
            if (bundle != null) {

                // The sub-service id is stored as serviceID and is what both the edit and delete
                // actions send.
                serviceID = bundle.getInt("subserviceID");
                subcatID = bundle.getInt("subcatID");
                serviceName = bundle.getString("subserviceName");
                servicePrice = bundle.getInt("subservicePrice");
                contactNo = bundle.getLong("subcontactNo");
                desrciption = bundle.getString("subdescription");
                imgname1 = bundle.getString("subserviceimgname1");
                imgname2 = bundle.getString("subserviceimgname2");
                imgname3 = bundle.getString("subserviceimgname3");

                mServiceName.setText(serviceName);
                // Breadcrumb line, for example "Service / Painting" for a service named Painting.
                txtServiceName.setText("Service / " + serviceName);
                String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                // Example: symbol "Rs" with price 250 shows "₹ 250", and symbol "€" shows "€ 250".
                if (countrySymbol.equals("Rs")) {
                    mServicePrice.setText("₹ " + String.valueOf(servicePrice));
                } else {
                    mServicePrice.setText(countrySymbol + " " + String.valueOf(servicePrice));
                }

                String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                // Example: country code "44" with contactNo 12345 shows "+44 12345".
                mServiceContact.setText("+" + countryCode + " " + contactNo);
                mServiceDescription.setText(desrciption);


            }
        } catch (Exception e) {
            e.getMessage();
        }

        btnBooknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking passes only the sub-service id and name to the shared enquiry dialog.
                EnquiryDialogNew.getInstance().addEnquiryDialogForService(getActivity(), serviceID, serviceName);
            }
        });

        editservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the context is not an AppCompatActivity, the cast throws and the catch
                    // makes the tap a no-op.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                    // Hands the stored argument values, in this order, to the shared edit dialog.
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
                    // Same cast guard as edit: without an AppCompatActivity host, no confirmation
                    // dialog appears.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
                    deleteServiceAlertDialog(appCompatActivity);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Deletes the sub-service identified by serviceID. The confirmation dialog's delete button
     * calls it.
     */
    public void getDeleteService() {
        try {
            // No network means no request and a no-connection dialog. The progress dialog appears
            // only once a request is about to be sent.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                CommonFunction.showProgressDialog(getActivity());
                // The user id and API client use the FacebookSdk application context, and the
                // bearer token is read through the activity.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                Call<ServiceTypeListDTO> serviceTypeListDTOCall = api.getDeleteService(userId, serviceID,
                        "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                // Asynchronous, so the result arrives after the confirmation dialog has closed.
                serviceTypeListDTOCall.enqueue(new Callback<ServiceTypeListDTO>() {
                    @Override
                    public void onResponse(Call<ServiceTypeListDTO> call, Response<ServiceTypeListDTO> responseServiceType) {
                        try {
                            // HTTP 200 with a body shows a toast and navigates away. HTTP 200 with
                            // no body shows the generic failure toast. Any other status hides the
                            // progress dialog and shows the same failure toast.
                            if (responseServiceType.code() == 200) {
                                CommonFunction.hideProgressDialog(getActivity());
                                if (responseServiceType.code() == 200) {
                                    CommonFunction.hideProgressDialog(getActivity());
                                    ServiceTypeListDTO serviceTypeDTO = responseServiceType.body();
                                    if (serviceTypeDTO != null) {
                                        // The server's message is shown whatever its code, and the
                                        // refresh follows in both cases.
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

                    // On a transport failure, the progress dialog is hidden and the event is
                    // logged, but no toast tells the user.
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
     * Navigates to a new ServiceCategoryFragment in the home container and adds the step to the
     * back stack, so Back returns here.
     */
    private void setRefresh() {
        Fragment fragment = new ServiceCategoryFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();

    }


    /**
     * Builds the bottom-anchored confirmation dialog. Being non-cancelable, it closes only through
     * its delete or cancel button.
     */
    private void deleteServiceAlertDialog(Activity activity) {
        final FWDialog enquiryDialog = new FWDialog(activity, R.style.DialogSlideAnim);
        enquiryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        enquiryDialog.setCancelable(false);
        enquiryDialog.setContentView(R.layout.delete_service_dialog);
        enquiryDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Local button from the dialog layout that shadows the field of the same name.
        Button deleteservice = enquiryDialog.findViewById(R.id.deleteservice);
        Button button_cancel = enquiryDialog.findViewById(R.id.button_cancel);
        deleteservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the request before dismissing, leaving the progress dialog to cover the
                // wait.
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
