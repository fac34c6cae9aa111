package com.galnoto.fieldweb.FieldWeb;

import android.os.Bundle;
import android.widget.Toast;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AMC.AddAMC;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Expenditure.AddCredit;
import com.galnoto.fieldweb.DTO.Expenditure.DeductBalance;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.DTO.Item.IssueItem;
import com.galnoto.fieldweb.DTO.Item.UnAssignItem;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateProfilePicAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that sends the AMC, balance, profile and inventory requests. Every request first
 * checks connectivity and runs asynchronously; the result arrives in a Retrofit callback, not as a
 * return value.
 */
public class HomeActivityNew extends BaseActivity
        implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";

    public ArrayList<String> mServiceOccurrenceTypeList;
    public ArrayList<String> mReminderModeList;
    public List<ServiceOccurrenceList.ResultData> mServiceOccurrenceResultList;
    public List<ReminderModeList.ResultData> mReminderModeResultList;

    private int mAmount;

    private UpdateProfilePicAsyncTask mUpdateProfilePicAsyncTask;
    private String mImageEncodeBaseString;

    private List<ExpenseTechList.ResultData> mExpenseTechList;


     /**
      * Starts the AMC setup chain. It loads the occurrence types, then reminderModeTask loads the
      * reminder modes, and only then does addAMCDialog open with both lists.
      */
     public void serviceOccurrenceTask() {
         try {
             if (Connectivity.isNetworkAvailableRetro(this)) {
                 Call<ServiceOccurrenceList> call = RetrofitClient.getInstance(this).getMyApi()
                         .getServiceOccurrenceTask();

                 // Retrofit on Android delivers enqueue callbacks on the main thread, and the
                 // dialog and message calls in these callbacks rely on that.
                 call.enqueue(new Callback<ServiceOccurrenceList>() {
                     @Override
                     public void onResponse(Call<ServiceOccurrenceList> call, Response<ServiceOccurrenceList> response) {
                         try {
                             // Any status other than 200 changes no list and opens no dialog. The
                             // chain stops here without telling the user.
                             if (response.code() == 200) {
                                 ServiceOccurrenceList resource = response.body();
                                 FWLogger.logInfo(TAG, "Service Occurrence List Received Successfully");

                                 mServiceOccurrenceResultList = new ArrayList<>();
                                 // An empty result gives an empty type list, and the chain still
                                 // continues. A null body or null result list throws inside the
                                 // try and ends the chain before reminderModeTask.
                                 mServiceOccurrenceResultList = resource.getResultData();
                                 mServiceOccurrenceTypeList = new ArrayList<>();

                                 for (ServiceOccurrenceList.ResultData resultData : mServiceOccurrenceResultList) {
                                     mServiceOccurrenceTypeList.add(resultData.getServiceOccuranceType());
                                 }
                                 // Called only after mServiceOccurrenceTypeList is fully built,
                                 // because the dialog opened at the end of reminderModeTask reads
                                 // that list.
                                 reminderModeTask();
                             }
                         } catch (Exception e) {
                             e.getMessage();
                         }
                     }

                     @Override
                     public void onFailure(Call<ServiceOccurrenceList> call, Throwable t) {
                         FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
                     }
                 });
             } else {
                 // Without a network no call is made or queued, so the chain does not resume when
                 // the connection returns.
                 ServiceDialog.getInstance().noConnectionDialogRetro(this);
             }

         } catch (Exception e) {
             FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
             e.getMessage();
         }
     }


    /**
     * Second step of the AMC chain. It passes mServiceOccurrenceTypeList unchanged to
     * addAMCDialog, so it depends on serviceOccurrenceTask having filled that list first.
     */
    public void reminderModeTask() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Call<ReminderModeList> call = RetrofitClient.getInstance(this).getMyApi()
                        .getReminderModeTask();

                call.enqueue(new Callback<ReminderModeList>() {
                    @Override
                    public void onResponse(Call<ReminderModeList> call, Response<ReminderModeList> response) {
                        try {
                            if (response.code() == 200) {
                                ReminderModeList resource = response.body();
                                FWLogger.logInfo(TAG, "Reminder Mode List Received Successfully");

                                mReminderModeList = new ArrayList<>();
                                mReminderModeResultList = resource.getResultData();
                                for (ReminderModeList.ResultData resultData : mReminderModeResultList) {
                                    mReminderModeList.add(resultData.getAMCSetReminderType());
                                }
                                // The dialog opens only when both requests returned 200. The list
                                // order matches the server's result order.
                                addAMCDialog(mServiceOccurrenceTypeList, mReminderModeList);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReminderModeList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:");

            e.getMessage();
        }
    }


    /**
     * Sends a credit for the technician on behalf of the logged-in user, with the stored token as
     * a Bearer header.
     */
    public void addCredit(Integer expenditureAmount, int technicianId, String remarks) {
        // A null expenditureAmount throws here, outside the try, because the unboxing into the int
        // field happens before the try starts.
        mAmount = expenditureAmount;
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {

                Call<AddCredit> call = RetrofitClient.getInstance(this).getMyApi()
                        .addCredit(expenditureAmount, technicianId, SharedPrefManager.getInstance(this).getUserId(), remarks,
                                "Bearer " + SharedPrefManager.getInstance(this).getUserToken());

                call.enqueue(new Callback<AddCredit>() {
                    @Override
                    public void onResponse(Call<AddCredit> call, Response<AddCredit> response) {
                        try {
                            // Only status 200 gives feedback. Other statuses and onFailure only
                            // log, and the user sees nothing.
                            if (response.code() == 200) {
                                AddCredit resource = response.body();


                                // The analytics event is logged for every 200 response, before the
                                // body is checked. It is logged even when the body reports a
                                // failure or is null.
                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Transaction");
                                // Read from the field, not from the parameter. The field is shared
                                // with deductBalance, so the logged amount is the one set by the
                                // most recent of the two calls.
                                params.putInt("Amount", mAmount);
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("add_bal", params);

                                // A null body skips all user feedback, but the event above has
                                // already been sent.
                                if (resource != null) {
                                    // Success needs both the body code "200" and a message that
                                    // matches the English text of the resource, ignoring case. The
                                    // English locale keeps the match the same whatever the device
                                    // language is.
                                    if (resource.getCode().equalsIgnoreCase("200") &&
                                            resource.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"),
                                                    R.string.credit_added_successfully, HomeActivityNew.this))) {
                                        CommonFunction.showSuccessMsg("Amount credited successfully", HomeActivityNew.this);
                                        FWLogger.logInfo(TAG, "Credit added successfully.");
                                    } else {
                                        CommonFunction.showFailureMsg(resource.getMessage(), HomeActivityNew.this);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddCredit> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddCredit API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddCredit API:");

            e.getMessage();
        }
    }


    /**
     * Mirror of addCredit for deductions. It uses the same mAmount field and the same two-part
     * success test against the English resource text.
     */
    public void deductBalance(int expenditureAmount, int technicianId, String remarks) {
        mAmount = expenditureAmount;
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Call<DeductBalance> call = RetrofitClient.getInstance(this).getMyApi()
                        .deductBalance(expenditureAmount, technicianId, SharedPrefManager.getInstance(this).getUserId(), remarks,
                                "Bearer " + SharedPrefManager.getInstance(this).getUserToken());


                // The request parameters are passed by position, so their order must match the API
                // method's signature.
                call.enqueue(new Callback<DeductBalance>() {
                    @Override
                    public void onResponse(Call<DeductBalance> call, Response<DeductBalance> response) {
                        try {
                            if (response.code() == 200) {
                                DeductBalance resource = response.body();

                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Transaction");
                                params.putInt("Amount", mAmount);
                                // Logged on any 200 response, under the event name "deduct_bal",
                                // before the body is checked.
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("deduct_bal", params);


                                if (resource != null) {
                                    if (resource.getCode().equalsIgnoreCase("200") &&
                                            resource.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"),
                                                    R.string.amount_deducted_successfully, HomeActivityNew.this))) {
                                        CommonFunction.showSuccessMsg(getString(R.string.amount_deducted_successfully), HomeActivityNew.this);
                                        FWLogger.logInfo(TAG, "Amount deducted successfully.");
                                    } else {

                                        Toast.makeText(HomeActivityNew.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                                        CommonFunction.showFailureMsg(resource.getMessage(), HomeActivityNew.this);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeductBalance> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddDeduction API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddDeduction API:");

            e.getMessage();
        }
    }

    /**
     * Posts the AMC model built by the dialog opened at the end of reminderModeTask. The token
     * goes as a Bearer header.
     */
    public void addAMCAsyncTask(AddAMC addAMC) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {

                Call<AddAMC> call = RetrofitClient.getInstance(this).getMyApi()
                        .addAMCDetails(addAMC, "Bearer " + SharedPrefManager.getInstance(this).getUserToken());
                call.enqueue(new Callback<AddAMC>() {
                    @Override
                    public void onResponse(Call<AddAMC> call, Response<AddAMC> response) {
                        try {
                            if (response.code() == 200) {

                                AddAMC resource = response.body();
                                FWLogger.logInfo(TAG, "Inside Home AMC response");

                                // This event has no Amount entry, only the common fields with
                                // Operation "Confirmation".
                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Confirmation");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("add_amc", params);

                                if (resource != null) {
                                    // Only the body code is checked here. Unlike the balance
                                    // calls, the message text is not compared with a resource.
                                    if (resource.getCode().equalsIgnoreCase("200")) {
                                        FWLogger.logInfo(TAG, "" + resource.getMessage());
                                        CommonFunction.showSuccessMsg(resource.getMessage(), HomeActivityNew.this);
                                    } else {
                                        FWLogger.logInfo(TAG, "" + resource.getMessage());
                                        CommonFunction.showSuccessMsg(resource.getMessage(), HomeActivityNew.this);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddAMC> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddAMC API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddAMC API:");
            e.getMessage();
        }
    }


    /**
     * Requests the technicians for the logged-in user id. No Bearer header is sent on this call.
     */
    public void getTechnicianList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Call<ExpenseTechList> call = RetrofitClient.getInstance(this).getMyApi()
                        .getTechnicianList(SharedPrefManager.getInstance(this).getUserId());

               call.enqueue(new Callback<ExpenseTechList>() {
                    @Override
                    public void onResponse(Call<ExpenseTechList> call, Response<ExpenseTechList> response) {
                        try {
                            if (response.code() == 200) {
                                ExpenseTechList resource = response.body();
                                FWLogger.logInfo(TAG, "Tech List added Successfully");

                                mExpenseTechList = new ArrayList<>();
                                // The list is replaced only on a 200 response. On failure or with
                                // no network, it keeps its previous value, which is null if no
                                // earlier call succeeded.
                                mExpenseTechList = resource.getResultData();

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseTechList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetTechnicianList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTechnicianList API:");
            e.getMessage();
        }
    }

    /**
     * Uploads the profile picture through the async task framework. The file name is the user id
     * plus ".jpg", so user 42 gives "42.jpg".
     */
    private void updatePhoto() {
        String photoName = SharedPrefManager.getInstance(this).getUserId() + ".jpg";
        FWLogger.logInfo(TAG, photoName);

        // This activity is passed as the OnTaskCompleteListener, so the result comes back through
        // that interface, not through a return value.
        mUpdateProfilePicAsyncTask = new UpdateProfilePicAsyncTask(this, BaseAsyncTask.Priority.LOW, this);
        // mImageEncodeBaseString must already hold the encoded image when this runs. Whatever the
        // field holds is sent as it is.
        mUpdateProfilePicAsyncTask.execute(SharedPrefManager.getInstance(this).getUserId(), mImageEncodeBaseString,
                photoName);
    }


    /**
     * Sends the edited profile. On the success message it reloads the user details so that stored
     * data matches the server.
     */
    public void updateUser(UpdateUser.ResultData mUpdateUserModel) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {

                Call<UpdateUser> call = RetrofitClient.getInstance(this).getMyApi()
                        .updateUser(mUpdateUserModel, "Bearer " + SharedPrefManager.getInstance(this).getUserToken());

                call.enqueue(new Callback<UpdateUser>() {
                    @Override
                    public void onResponse(Call<UpdateUser> call, Response<UpdateUser> response) {
                        try {
                            if (response.code() == 200) {

                                UpdateUser resource = response.body();


                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Confirmation");
                                params.putString("Action", "Edit");
                                // The event fires for any 200 response, before the result message
                                // is checked.
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("confirm_profile", params);

                                // A null body or null result data throws here. The event is
                                // already logged, but no message is shown and the details are not
                                // reloaded.
                                FWLogger.logInfo(TAG, "Updated user Name " + resource.getResultData().getFirstName());
                                // The match ignores case and compares against the English text of
                                // the resource. Only an exact message match triggers
                                // getUSerDetails.
                                if (resource.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"),
                                        R.string.profile_updated_successfully, HomeActivityNew.this))) {
                                    CommonFunction.showSuccessMsg(getString(R.string.profile_updated_successfully), HomeActivityNew.this);
                                    getUSerDetails();
                                } else {
                                    CommonFunction.showFailureMsg(resource.getMessage(), HomeActivityNew.this);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateUser> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            e.getMessage();
        }
    }


    /**
     * Issues stock to a technician. Any 200 response shows the server message as a success, and no
     * body code is checked.
     */
    public void saveIssuedItem(IssueItem.ResultData issueItem) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {

                Call<IssueItem> call = RetrofitClient.getInstance(this).getMyApi()
                        .saveIssuedItem(issueItem, "Bearer " + SharedPrefManager.getInstance(this).getUserToken());

                call.enqueue(new Callback<IssueItem>() {
                    @Override
                    public void onResponse(Call<IssueItem> call, Response<IssueItem> response) {
                        try {
                            if (response.code() == 200) {

                                IssueItem resource = response.body();

                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                // The quantity and technician id are read from the response, not
                                // from the issueItem argument, so the event reflects what the
                                // server recorded.
                                params.putInt("Item_Qty", resource.getResultData().getQuantity());
                                params.putInt("Tech_Id", resource.getResultData().getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Confirmation");
                                params.putString("Action", "Issue");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("inventory_confirmation", params);

                                CommonFunction.showSuccessMsg(resource.getMessage(), HomeActivityNew.this);
                                FWLogger.logInfo(TAG, "Issue Items to  = " + resource.getResultData().getUserId());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<IssueItem> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AssignItem API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AssignItem API:");
            e.getMessage();
        }
    }

    /**
     * Returns stock from userFromID to userToId. All seven values are passed by position, so their
     * order must match the API method's signature.
     */
    public void saveReturnItem(int compLibId, int userFromID,
                               int userToId, int quantity, int unitId,
                               int status, String remarks
    ) {
        try {

            if (Connectivity.isNetworkAvailableRetro(this)) {
                Call<UnAssignItem> call = RetrofitClient.getInstance(this).getMyApi()
                        .saveReturnItem(compLibId, userFromID, userToId, quantity, unitId, status, remarks,
                                "Bearer " + SharedPrefManager.getInstance(this).getUserToken());

                call.enqueue(new Callback<UnAssignItem>() {
                    @Override
                    public void onResponse(Call<UnAssignItem> call, Response<UnAssignItem> response) {
                        try {
                            if (response.code() == 200) {
                                UnAssignItem resource = response.body();
                                // The server message is shown as a short toast for any 200
                                // response, whatever the body reports. A null body throws inside
                                // the try, and then nothing is shown.
                                Toast.makeText(HomeActivityNew.this, resource.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    // Network or conversion failures are only logged, and the user sees no
                    // message.
                    @Override
                    public void onFailure(Call<UnAssignItem> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
            e.getMessage();
        }
    }
}
