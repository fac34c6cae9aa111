package com.galnoto.fieldweb.FieldWeb;
import androidx.annotation.NonNull;

import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.FOC.GetFOCStatusTagList;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemUnitType;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Task.TagList;
import com.galnoto.fieldweb.DTO.User.AddAttendance;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.DTO.UserDisclaimer.AcceptDisclaimer;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen activity. The network calls here fetch items, item issues, item units, users,
 * task tags and FOC status tags, and store their results in the activity's lists.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = HomeActivityNew.class.getSimpleName();
    private String fromWhere ;

    public List<ItemIssueList.ResultData> mItemsIssueLists;
    public List<ItemUnitType.ResultData> mitemUnitTypeList;
    public List<GetFOCStatusTagList.ResultData> mStatusTagList;
    public List<ItemsList.ResultData> mItemsLists;
    public List<ItemsList.ResultData> mItemsListsTech;
    public List<UsersList.ResultData> mUsersLists;
    public List<TagList.ResultData> mTagLists;   //task tag for admin
    public List<TagList.ResultData> mTagListsTechnician;  //task tag for technician

    public ArrayList<String> mItemsIssueNameList;
    public ArrayList<String> mFOCStatusTagName;
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    public ArrayList<String> mTagNameList;
    public ArrayList<String> mTagNameListTechnician;

    /**
     * Sends the user's disclaimer acceptance with the stored token. Only an HTTP 200 reply is
     * acted on. Any other status code is dropped without a log, and a transport failure is only
     * logged.
     */
    public void acceptDisclaimer(AcceptDisclaimer.ResultData resultData) {
        try {
            // When offline, no request is built and only the no-connection dialog is shown. The
            // same guard opens every call in this class.
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api api = RetrofitClient.getInstance(this).getMyApi();
                SharedPrefManager spm = SharedPrefManager.getInstance(this);
                // The header value is the stored token with a "Bearer " prefix. The other
                // authorized calls here build it the same way.
                Call<AcceptDisclaimer> call = api.acceptDisclaimer(resultData, "Bearer "+ spm.getUserToken());
                call.enqueue(new Callback<AcceptDisclaimer>() {

                    @Override
                    public void onResponse(@NonNull Call<AcceptDisclaimer> call, @NonNull Response<AcceptDisclaimer> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                AcceptDisclaimer response1 = response.body();
                                FWLogger.logInfo(TAG, "Accept Disclaimer");
                                if (response1 != null) {
                                    // Acceptance counts only when the body code is "200", the
                                    // message is "successfully." and isAccepted is true, with both
                                    // strings compared ignoring case. Anything else re-runs
                                    // checkDisclaimer so the user is asked again.
                                    if (response1.getCode().equalsIgnoreCase("200") && response1.getMessage().equalsIgnoreCase("successfully.") && response1.getResultData().getIsAccepted())
                                        FWLogger.logInfo(TAG, "Accept Disclaimer successfully");
                                    else {
                                        FWLogger.logInfo(TAG, "Unable to Accept Disclaimer");
                                        checkDisclaimer();
                                    }
                                } else {
                                    // A 200 reply with no body is treated like a refusal and also
                                    // re-runs checkDisclaimer.
                                    FWLogger.logInfo(TAG, "AcceptDisclaimer API failure");
                                    checkDisclaimer();
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AcceptDisclaimer> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AcceptUserDisclaimer API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in AcceptUserDisclaimer API:");
            exp.getMessage();
        }
    }

    /**
     * Posts a check-in. The reply message decides the branch. A new record shows success and
     * schedules the alarm, "already added" continues silently, and any other message shows the
     * server text and re-checks location settings.
     */
    public void markAttendance(AddAttendance.ResultData addAttendance) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api api = RetrofitClient.getInstance(this).getMyApi();
                SharedPrefManager spm = SharedPrefManager.getInstance(this);
                Call<AddAttendance> call = api.postAttendance(addAttendance, "Bearer "+ spm.getUserToken());
                call.enqueue(new Callback<AddAttendance>() {

                    @Override
                    public void onResponse(@NonNull Call<AddAttendance> call, @NonNull Response<AddAttendance> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                AddAttendance response1 = response.body();
                                if (response1 != null) {
                                    if (response1.getCode().equalsIgnoreCase("200") && response1.getMessage().equalsIgnoreCase("Attendance added successfully.")) {
                                        CommonFunction.showSuccessMsg(getString(R.string.check_in_successfully), HomeActivityNew.this);
                                        FWLogger.logInfo(TAG, "date" + response1.getResultData().getAttendanceDate());
                                        // 2000 * 60 = 120000, which is two minutes when counted in
                                        // milliseconds.
                                        setupAlarm(2000 * 60); // Alarm set for 2 min
                                        // Only users whose group id is 2 go on to the disclaimer
                                        // check. The "already added" branch below applies the same
                                        // test.
                                        if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2)
                                            checkDisclaimer();
                                    } else if (response1.getCode().equalsIgnoreCase("200") && response1.getMessage().equalsIgnoreCase("Attendance already added.")) {
                                        FWLogger.logInfo(TAG, "date" + response1.getResultData().getAttendanceDate());
                                        if (SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 2)
                                            checkDisclaimer();
                                    } else {
                                        FWLogger.logInfo(TAG, "Attendance not added ");
                                        CommonFunction.showFailureMsg(response1.getMessage(), HomeActivityNew.this);
                                        verifyLocationSettings();
                                    }

                                } else {
                                    FWLogger.logInfo(TAG, "AddAttendance API failure");
                                    verifyLocationSettings();
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddAttendance> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddAttendance API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in AddAttendance API:");
            exp.getMessage();
        }
    }

    /**
     * Loads items for the current user id. After a successful load it may continue to the action
     * that asked for the list.
     */
    public void getItemList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                int userId = SharedPrefManager.getInstance(this).getUserId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                Call<ItemsList> call = api.getItemList(userId);
                call.enqueue(new Callback<ItemsList>() {

                    @Override
                    public void onResponse(@NonNull Call<ItemsList> call, @NonNull Response<ItemsList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                ItemsList response1 = response.body();
                                mItemsLists = new ArrayList<>();
                                // A null body makes the loop below throw inside the try. The catch
                                // ends the handler, so the name list and follow-up step are
                                // skipped.
                                mItemsLists = response1.getResultData();

                                // The name list is rebuilt from scratch on every load, so it
                                // always matches mItemsLists index for index.
                                mItemsNameList = new ArrayList<>();
                                for (ItemsList.ResultData item : mItemsLists) {
                                    mItemsNameList.add(item.getName());
                                }

                                // CommonDialog.itemListFromWhere says who requested the list.
                                // "dialog" continues to assignItem and "cDialog" to addTask, and
                                // any other value only refreshes the lists.
                                if (CommonDialog.itemListFromWhere.equalsIgnoreCase("dialog")) {
                                    // The flag is cleared before the follow-up runs, so a later
                                    // reload of the list does not repeat assignItem or addTask.
                                    CommonDialog.itemListFromWhere = "";
                                    assignItem();
                                } else if (CommonDialog.itemListFromWhere.equalsIgnoreCase("cDialog")) {
                                    CommonDialog.itemListFromWhere = "";
                                    addTask();
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ItemsList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            exp.getMessage();
        }
    }

    /**
     * Loads item issues for the current user and fills the issue list and a matching name list.
     */
    public void getItemsIssueList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                CommonFunction.showProgressDialog(this);
                int userId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();

                Api api = RetrofitClient.getInstance(getApplicationContext()).getMyApi();
                Call<ItemIssueList> call = api.getItemIssueList(userId);
                call.enqueue(new Callback<ItemIssueList>() {

                    @Override
                    public void onResponse(@NonNull Call<ItemIssueList> call, @NonNull Response<ItemIssueList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                ItemIssueList response1 = response.body();
                                mItemsIssueLists = new ArrayList<>();
                                mItemsIssueLists = response1.getResultData();

                                mItemsIssueNameList = new ArrayList<>();
                                for (ItemIssueList.ResultData item : mItemsIssueLists) {
                                    mItemsIssueNameList.add(item.getName());
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ItemIssueList> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");
            exp.getMessage();
        }
    }

    /**
     * Same as getItemList, but keyed by the owner id and stored in mItemsListsTech. It still
     * overwrites the shared mItemsNameList, so whichever of the two loads answers last decides the
     * names shown.
     */
    public void getItemListTech() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                int ownerId = SharedPrefManager.getInstance(this).getOwnerId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                Call<ItemsList> call = api.getItemList(ownerId);
                call.enqueue(new Callback<ItemsList>() {

                    @Override
                    public void onResponse(@NonNull Call<ItemsList> call, @NonNull Response<ItemsList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                ItemsList response1 = response.body();
                                mItemsListsTech = new ArrayList<>();
                                mItemsListsTech = response1.getResultData();

                                mItemsNameList = new ArrayList<>();
                                for (ItemsList.ResultData item : mItemsListsTech) {
                                    mItemsNameList.add(item.getName());
                                }

                                // Uses the same one-shot follow-up flag as getItemList.
                                if (CommonDialog.itemListFromWhere.equalsIgnoreCase("dialog")) {
                                    CommonDialog.itemListFromWhere = "";
                                    assignItem();
                                } else if (CommonDialog.itemListFromWhere.equalsIgnoreCase("cDialog")) {
                                    CommonDialog.itemListFromWhere = "";
                                    addTask();
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ItemsList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            exp.getMessage();
        }
    }

    /**
     * Loads item unit types. This call sends no bearer header.
     */
    private void getItemUnitType() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api api = RetrofitClient.getInstance(this).getMyApi();
                Call<ItemUnitType> call = api.getItemUnitType();
                call.enqueue(new Callback<ItemUnitType>() {

                    @Override
                    public void onResponse(@NonNull Call<ItemUnitType> call, @NonNull Response<ItemUnitType> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                ItemUnitType response1 = response.body();
                                FWLogger.logInfo(TAG, "Get ITEM UNIT List Successful");
                                if (response1 != null) {
                                    // The list is replaced only when the body code is "200" and
                                    // the message is "successfully.". Otherwise the previously
                                    // loaded unit types stay in place, or the field stays null if
                                    // none were loaded.
                                    if (response1.getCode().equalsIgnoreCase("200") && response1.getMessage().equalsIgnoreCase("successfully.")) {
                                        mitemUnitTypeList = new ArrayList<>();
                                        mitemUnitTypeList = response1.getResultData();
                                    }
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ItemUnitType> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in ItemUnitType API :");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in ItemUnitType API :");
            exp.getMessage();
        }
    }

    /**
     * Loads all users under the current user id and builds a first-name list. A successful load
     * always ends by calling getServiceType.
     */
    public void getUserList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                CommonFunction.showProgressDialog(this);
                int userId = SharedPrefManager.getInstance(this).getUserId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                Call<UsersList> call = api.getAllUsersList(userId, "", 0, false);
                call.enqueue(new Callback<UsersList>() {

                    @Override
                    public void onResponse(@NonNull Call<UsersList> call, @NonNull Response<UsersList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                // The progress dialog is hidden before the body is parsed, so a
                                // parse error caught below does not leave it on screen. A non-200
                                // status never reaches this line.
                                CommonFunction.hideProgressDialog(HomeActivityNew.this);
                                UsersList response1 = response.body();
                                FWLogger.logInfo(TAG, "Received Users Name Successfully");
                                mUsersLists = new ArrayList<>();
                                // The first-name list below has one entry per user, in the same
                                // order.
                                mUsersLists = response1.getResultData();

                                mUsersNameList = new ArrayList<>();
                                for (UsersList.ResultData item : mUsersLists) {
                                    mUsersNameList.add(item.getFirstName());
                                }

                                // fromWhere must be set before this reply arrives. If it is null,
                                // this line throws, the catch swallows it, and getServiceType is
                                // not called.
                                if (fromWhere.equalsIgnoreCase("FIRST_ADD_TECH")) {
                                    // Cleared so the first-time popup flag is set and the leave
                                    // screen is opened only once per request.
                                    fromWhere = "";
                                    SharedPrefManager.getInstance(getApplicationContext()).setisFirstTimeAddMoreTechPopup(true);
                                    loadFragment(new LeaveTabHost(), R.id.navigation_home);
                                }
                                // Called for every successful user load, not just the first-time
                                // path above.
                                getServiceType();
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UsersList> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(HomeActivityNew.this);
                        FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            CommonFunction.hideProgressDialog(HomeActivityNew.this);
            FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
            exp.getMessage();
        }
    }

    /**
     * Loads task tags under the current user id into mTagLists and mTagNameList, the lists the
     * field comments mark as the admin's.
     */
    public void getTaskTagList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                int userId = SharedPrefManager.getInstance(this).getUserId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                SharedPrefManager spm = SharedPrefManager.getInstance(this);
                Call<TagList> call = api.getTaskTagList(userId, "Bearer "+ spm.getUserToken());
                call.enqueue(new Callback<TagList>() {

                    @Override
                    public void onResponse(@NonNull Call<TagList> call, @NonNull Response<TagList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                TagList response1 = response.body();
                                mTagLists = new ArrayList<>();
                                mTagLists = response1.getResultData();
                                mTagNameList = new ArrayList<>();
                                for (TagList.ResultData item : mTagLists) {
                                    mTagNameList.add(item.getTaskTagName());
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TagList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in GetTaskTagList API:");
            exp.getMessage();
        }
    }

    /**
     * Same request as getTaskTagList, but keyed by the owner id and stored in the technician
     * lists. The admin lists are left untouched.
     */
    public void getTaskTagListForTechnician() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                int ownerId = SharedPrefManager.getInstance(this).getOwnerId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                SharedPrefManager spm = SharedPrefManager.getInstance(this);
                Call<TagList> call = api.getTaskTagList(ownerId, "Bearer "+ spm.getUserToken());
                call.enqueue(new Callback<TagList>() {

                    @Override
                    public void onResponse(@NonNull Call<TagList> call, @NonNull Response<TagList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                TagList response1 = response.body();
                                FWLogger.logInfo(TAG, "Received Users Name Successfully");
                                mTagListsTechnician = new ArrayList<>();
                                mTagListsTechnician = response1.getResultData();
                                mTagNameListTechnician = new ArrayList<>();
                                // The tag name list keeps the same order as mTagListsTechnician,
                                // so a position in one matches the other.
                                for (TagList.ResultData item : mTagListsTechnician) {
                                    mTagNameListTechnician.add(item.getTaskTagName());
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TagList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in GetTaskTagList API:");
            exp.getMessage();
        }
    }

    /**
     * Loads FOC status tags under the current user id. The name list is built in the same order as
     * mStatusTagList.
     */
    public void getFOCStatusTagList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                int userId = SharedPrefManager.getInstance(this).getUserId();
                Api api = RetrofitClient.getInstance(this).getMyApi();
                SharedPrefManager spm = SharedPrefManager.getInstance(this);
                Call<GetFOCStatusTagList> call = api.getFOCStatusTagList(userId, "Bearer "+ spm.getUserToken());
                call.enqueue(new Callback<GetFOCStatusTagList>() {

                    @Override
                    public void onResponse(@NonNull Call<GetFOCStatusTagList> call, @NonNull Response<GetFOCStatusTagList> response) {

                        try {
                            int resCode = response.code();
                            if (resCode == 200) {
                                GetFOCStatusTagList response1 = response.body();
                                mStatusTagList = new ArrayList<>();
                                mStatusTagList = response1.getResultData();
                                mFOCStatusTagName = new ArrayList<>();
                                for (GetFOCStatusTagList.ResultData item : mStatusTagList) {
                                    mFOCStatusTagName.add(item.getFocStatusName());
                                }
                            }
                        } catch (Exception exp) {
                            exp.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GetFOCStatusTagList> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);

        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
            exp.getMessage();
        }
    }
}
