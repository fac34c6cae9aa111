package com.galnoto.fieldweb.FieldWeb;

import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AttendanceCheck;
import com.galnoto.fieldweb.DTO.Item.AddDeductUsedItem;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.UserDisclaimer.GetUserDisclaimer;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that runs the item, profile, attendance and disclaimer requests. Every reply is
 * handled on the callback and updates views of this activity directly.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = HomeActivityNew.class.getSimpleName();

    public Toolbar mToolbar;

    public CircleImageView mProfileCircleImageView;
    public TextView textViewUsername, textViewMobile;
    public TextView textViewDrawerName;
    public UserDetails.ResultData mUserDetails;

    /**
     * Sends a new inventory item with the stored bearer token. On reply, shows the server outcome
     * and switches to the inventory screen. Offline, it only shows the no-connection dialog.
     */
    public void saveAddItem(AddItem.Resultdata addItem){

        try{
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();

                // The token is read from preferences at call time, so a token saved after login is
                // used without restarting the activity.
                Call<AddItem> call = api.saveAddItem(addItem,"Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());

                call.enqueue(new Callback<AddItem>() {
                    @Override
                    public void onResponse(@NonNull Call<AddItem> call, @NonNull Response<AddItem> response) {

                        try{

                            // Non-200 HTTP replies are dropped without a message or log.
                            if (response.code() == 200) {

                                AddItem addItemResponse = response.body();

                                // Firebase Analytics

                                Bundle params = new Bundle();
                                // This event is logged for every HTTP 200, before the body code is
                                // read. A reply whose body carries "400" is still counted as a
                                // confirmation.
                                params.putInt("User_Id",SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                params.putInt("Item_Qty",addItemResponse.getResultdata().getQuantity());
                                params.putString("Version_Name","4.4.8");
                                params.putString("User_Type",SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                params.putString("Time",DateUtils.getDateForWithGAFormat());
                                params.putString("Platform","Android");
                                params.putString("Operation","Confirmation");
                                params.putString("Action","Add");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("inventory_confirmation",params);

                                // The server message is always compared with the English text of
                                // the resource, whatever the app language. The toast then shows
                                // the resource in the current language. A reworded server message
                                // falls through to the last branch and is shown as sent.
                                if (addItemResponse.getCode().equalsIgnoreCase("200") && addItemResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.item_added_successfully, HomeActivityNew.this))) {
                                    CommonFunction.showSuccessMsg(getString(R.string.item_added_successfully),HomeActivityNew.this);

                                } else if (addItemResponse.getCode().equalsIgnoreCase("400") && addItemResponse.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"),R.string.item_name_already_exist, HomeActivityNew.this))) {
                                    CommonFunction.showSuccessMsg(getString(R.string.item_name_already_exist),HomeActivityNew.this);

                                }else{
                                    CommonFunction.showSuccessMsg(addItemResponse.getMessage(),HomeActivityNew.this);
                                }

                                // load the inventory fragment
                                getItemList();
                                mToolbar.setTitle(R.string.item_inventory);
                                loadFragment(new ItemInventoryTabHost(),R.id.navigation_home);
                                // Reads the name from the reply, not from the item that was sent.
                                FWLogger.logInfo(TAG, "Added Successful = " + addItemResponse.getResultdata().getName());
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddItem> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in AddItem API:");
                    }
                });
            } else {
                // Offline, no request is queued and nothing is retried. The dialog is the only
                // outcome.
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in AddItem API:");
            e.getMessage();

        }
    }

    /**
     * Same flow as the deduct call, only the endpoint differs. The toast shows the server message
     * as sent, with no code check.
     */
    public void addUsedItems(AddDeductUsedItem addUsedItem){

        try{
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();

                Call<AddDeductUsedItem> call = api.addUsedItem(addUsedItem,"Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());

                call.enqueue(new Callback<AddDeductUsedItem>() {
                    @Override
                    public void onResponse(@NonNull Call<AddDeductUsedItem> call, @NonNull Response<AddDeductUsedItem> response) {

                        try{
                            if (response.code() == 200) {
                                AddDeductUsedItem addDeductUsedItem = response.body();
                                CommonFunction.showSuccessMsg(addDeductUsedItem.getMessage(),HomeActivityNew.this);
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddDeductUsedItem> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in AddUsedItem API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in AddUsedItem API:");
            e.getMessage();
        }
    }

    /**
     * Mirror of the add call for removing used items. The server message is shown whatever its
     * code.
     */
    public void deductUsedItems(AddDeductUsedItem deductedUsedItem){

        try{
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();

                Call<AddDeductUsedItem> call = api.deductUsedItem(deductedUsedItem,"Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken());

                call.enqueue(new Callback<AddDeductUsedItem>() {
                    @Override
                    public void onResponse(@NonNull Call<AddDeductUsedItem> call, @NonNull Response<AddDeductUsedItem> response) {

                        try{
                            if (response.code() == 200) {
                                AddDeductUsedItem addDeductUsedItem = response.body();
                                CommonFunction.showSuccessMsg(addDeductUsedItem.getMessage(),HomeActivityNew.this);
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddDeductUsedItem> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in AddUsedItem API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in AddUsedItem API:");
            e.getMessage();
        }
    }

    /**
     * Loads the signed-in user's profile into mUserDetails and fills the header and drawer. It
     * also stores the task field flags, the TeleCMI flag and the contact used for display.
     */
    public void getUSerDetails(){

        try{
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                int userId = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();

                Api api = RetrofitClient.getInstance(HomeActivityNew.this).getMyApi();

                Call<UserDetails> call = api.getUserDetails(userId);

                call.enqueue(new Callback<UserDetails>() {
                    @Override
                    public void onResponse(@NonNull Call<UserDetails> call, @NonNull Response<UserDetails> response) {

                        try{
                            if (response.code() == 200) {
                                UserDetails userDetails=response.body();
                                mUserDetails = userDetails.getResultData();
                                try{
                                    // Kept in its own try so that a null result or task
                                    // configuration skips only these four flags. The header update
                                    // below still runs.
                                    SharedPrefManager.getInstance(HomeActivityNew.this).setStateCityPinTagEnable(mUserDetails.getTaskConfigurationOBJ().getIsStateEnable(),mUserDetails.getTaskConfigurationOBJ().getIsCityEnable(),mUserDetails.getTaskConfigurationOBJ().getIsPincodeEnable(),mUserDetails.getTaskConfigurationOBJ().getIsTaskTagEnable());
                                }catch (Exception e){
                                    e.getMessage();
                                }
                                if (mUserDetails != null) {

                                    try{
                                        String lang = SharedPrefManager.getInstance(getApplicationContext()).getPreferredLanguage();

                                        // A missing TeleCMI flag is stored as the string "false"
                                        // so later reads always find a value.
                                        if(mUserDetails.getIsTeleCmiEnabled() == null && mUserDetails.getIsTeleCmiEnabled() == null){
                                            SharedPrefManager.getInstance(HomeActivityNew.this).setTeleCMIModuleFlag("false");
                                        }else{
                                            SharedPrefManager.getInstance(HomeActivityNew.this).setTeleCMIModuleFlag(mUserDetails.getIsTeleCmiEnabled());
                                        }

                                        // Only the listed language codes set the greeting and
                                        // drawer name. Any other code leaves both views unchanged.
                                        // A null preference throws and is caught below, which also
                                        // skips the mobile/email line.
                                        if (lang.equalsIgnoreCase("en")) {
                                            textViewUsername.setText("Hello, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("hi")) {
                                            textViewUsername.setText("नमस्ते, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("pa")) {
                                            textViewUsername.setText("ਸੁਆਗਤ ਹੈ, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("bn")) {
                                            textViewUsername.setText("হ্যালো, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("mr")) {
                                            textViewUsername.setText("नमस्कार, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("kn")) {
                                            textViewUsername.setText("ನಮಸ್ಕಾರ, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("ta")) {
                                            textViewUsername.setText("வணக்கம், " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("te")) {
                                            textViewUsername.setText("హలో, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("ml")) {
                                            textViewUsername.setText("മലയാളം, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        } else if (lang.equalsIgnoreCase("ar")) {
                                            textViewUsername.setText("مرحبا, " + mUserDetails.getFirstName());
                                            textViewDrawerName.setText(mUserDetails.getFirstName() + " " + mUserDetails.getLastName());
                                        }

                                        // Country id 1 shows the contact number with a "+91 "
                                        // prefix. Every other country shows the email. For country
                                        // 1 the stored contact and first name are updated only
                                        // when a number is present.
                                        if(SharedPrefManager.getInstance(HomeActivityNew.this).getCountryDetailsID() == 1){
                                            if (mUserDetails.getContactNo() != null) {
                                                textViewMobile.setText("+91 " + mUserDetails.getContactNo());

                                                SharedPrefManager.getInstance(HomeActivityNew.this).setMOBILE_OR_EMAIL(mUserDetails.getContactNo());
                                                SharedPrefManager.getInstance(HomeActivityNew.this).setUserFirstName(mUserDetails.getFirstName());
                                            }
                                        }else{
                                            textViewMobile.setText(mUserDetails.getEmail());

                                            SharedPrefManager.getInstance(HomeActivityNew.this).setMOBILE_OR_EMAIL(mUserDetails.getEmail());
                                            SharedPrefManager.getInstance(HomeActivityNew.this).setUserFirstName(mUserDetails.getFirstName());
                                        }
                                    }catch (Exception e){
                                        e.getMessage();
                                    }

                                    try{
                                        // Both caches are bypassed so a changed profile photo
                                        // appears on the next load instead of a stale copy. On a
                                        // load error the placeholder icon is set again.
                                        Picasso.get()
                                                .load(mUserDetails.getPhoto())
                                                .placeholder(R.drawable.profile_icon)
                                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                                .into(mProfileCircleImageView, new com.squareup.picasso.Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError(Exception e) {

                                                        mProfileCircleImageView.setImageResource(R.drawable.profile_icon);
                                                    }
                                                });
                                    }catch (Exception e){
                                        e.getMessage();
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserDetails> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in GetUsersByUserId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in GetUsersByUserId API:");
            e.getMessage();
        }
    }

    /**
     * Asks the server whether today's attendance exists for the stored user id. This decides
     * between the check-in dialog and the disclaimer check.
     */
    private void checkAttendance() {

        try{
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                int userId_params = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();

                Api api = RetrofitClient.getInstance(this).getMyApi();

                Call<AttendanceCheck> call = api.getAttendanceCheck(userId_params);
                call.enqueue(new Callback<AttendanceCheck>() {
                    @Override
                    public void onResponse(@NonNull Call<AttendanceCheck> call, Response<AttendanceCheck> response) {
                        try{

                            if (response.code() == 200) {
                                AttendanceCheck attendance_checkResponse = response.body();
                                FWLogger.logInfo(TAG, "AttendanceCheck");
                                if (attendance_checkResponse != null) {
                                    String code = attendance_checkResponse.getCode();
                                    String message = attendance_checkResponse.getMessage();
                                    // Only this exact message with body code "200" is treated as
                                    // checked in. Any other code or message opens the check-in
                                    // dialog. The disclaimer check runs only after attendance is
                                    // confirmed.
                                    if (code.equalsIgnoreCase("200") && message.equalsIgnoreCase("Attendance already added.")) {

                                        FWLogger.logInfo(TAG, "Attendance already added.");

                                        // Either the group name or group id 2 qualifies a user for
                                        // the disclaimer. Other groups skip it.
                                        if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") || SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2) {
                                             checkDisclaimer(); // FieldWorker will get this Dialog
                                        }

                                    } else {
                                        FWLogger.logInfo(TAG, "Open Attendance Mark Dialog ");

                                        // Shown together with the check-in dialog, so the user
                                        // sees why the dialog opened.
                                        CommonFunction.showSuccessMsg(getString(R.string.please_check_in_first),HomeActivityNew.this);
                                        UserDialog.getInstance().showAttendanceMarkDialog(HomeActivityNew.this);
                                    }
                                } else {
                                    FWLogger.logInfo(TAG, "AttendanceCheck API failure");
                                    // An HTTP 200 with no body goes to location settings, not to
                                    // the check-in dialog.
                                    verifyLocationSettings();
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AttendanceCheck> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in GetTodayAttandanceIsExist API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        }catch (Exception e){
            FWLogger.logInfo(TAG, "Exception in GetTodayAttandanceIsExist API:");
            e.getMessage();
        }
    }

    /**
     * Fetches the stored user's disclaimer state and opens the disclaimer dialog unless it is
     * already accepted.
     */
    private void checkDisclaimer() {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {

                int userId_params = SharedPrefManager.getInstance(HomeActivityNew.this).getUserId();

                Api api = RetrofitClient.getInstance(this).getMyApi();

                Call<GetUserDisclaimer> call = api.getUserDisclaimer(userId_params);
                call.enqueue(new Callback<GetUserDisclaimer>() {
                    @Override
                    public void onResponse(@NonNull Call<GetUserDisclaimer> call, Response<GetUserDisclaimer> response) {
                        try{
                            if (response.code() == 200) {
                                GetUserDisclaimer attendance_checkResponse = response.body();
                                FWLogger.logInfo(TAG, "Disclaimer check");
                                if (attendance_checkResponse != null) {
                                    String code = attendance_checkResponse.getCode();
                                    String message = attendance_checkResponse.getMessage();
                                    // Counts as accepted only when all three hold: body code
                                    // "200", message "successfully." (case-insensitive) and
                                    // isAccepted true. Any other mix opens the disclaimer dialog
                                    // with the HTML and DCN from the same result. A null result
                                    // data throws into the catch below, so no dialog is shown.
                                    if (code.equalsIgnoreCase("200") && message.equalsIgnoreCase("successfully.") && attendance_checkResponse.getResultData().getIsAccepted() == true) {

                                        FWLogger.logInfo(TAG, "Disclaimer is already accepted");
                                    } else {
                                        FWLogger.logInfo(TAG, "Disclaimer is not accepted");

                                        UserDialog.getInstance().disclaimerDialog(HomeActivityNew.this, attendance_checkResponse.getResultData().getDisclaimerHtml(), attendance_checkResponse.getResultData().getDCN());
                                    }
                                } else {
                                    FWLogger.logInfo(TAG, "GetUserDisclaimer API failure");
                                    // A 200 reply with an empty body repeats the whole check at
                                    // once. Each repeat is a new request, and nothing counts or
                                    // limits them.
                                    checkDisclaimer();
                                }
                            }
                        } catch (Exception e){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetUserDisclaimer> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in GetUserDisclaimer API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetUserDisclaimer API:");
            e.getMessage();
        }
    }
}
