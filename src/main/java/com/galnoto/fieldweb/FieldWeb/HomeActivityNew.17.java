package com.galnoto.fieldweb.FieldWeb;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Delete.DeleteOwnerTechnician;
import com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    /**
     * This is static, so the value is shared by every instance of this activity and survives the
     * activity being recreated within the same process.
     */
    public static String OwnerAppTourFlag = "";
    protected static String TAG = "HomeActivityNew";
    public ArrayList<String> mUsersNameList;
    boolean isValidateSuccess;
    List<AddBulkFWDTO.ResultData> mTechLists;
    TextView mTextViewValidate, mTextViewSubmit;


    /**
     * Runs the cancelable version of the tour and marks OwnerAppTourFlag as "SKIPABLE". Finishing
     * it opens the add options for an "Owner" group name or group ids 1, 7, 3 and 4. Cancelling it
     * goes to the add-technician dialog instead.
     */
    public void OwnerAppTourSkippable() {
        try {

            OwnerAppTourFlag = "SKIPABLE";
            TapTarget target = TapTarget.forView(findViewById(R.id.placeholder), getString(R.string.add_tech_create_task),
                    getString(R.string.add_tech_create_task_desc)).drawShadow(true).cancelable(true).
                    targetCircleColor(R.color.black).transparentTarget(true).
                    outerCircleColor(R.color.transperant_black).dimColor(R.color.black).targetRadius(50);
            TapTargetSequence sequence = new TapTargetSequence(this);
            sequence.targets(target);
            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    // The null check must come before equalsIgnoreCase. If the group name is null,
                    // the numeric group ids still decide.
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")) ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1 ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7 ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 3 ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 4) {
                        CommonDialog.getInstance().addOptionsDialog(HomeActivityNew.this);
                    }

                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                    // Skipping the tour marks it completed and goes straight to adding a technician
                    SharedPrefManager.getInstance(getApplicationContext()).setAppTourCompleted(true);
                    AddTechDialog(HomeActivityNew.this);
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                }
            });
            sequence.start();
        } catch (Exception e) {
            // Any exception during tour setup is dropped without logging, so a failed setup simply
            // shows no tour.
            e.getMessage();
        }

    }

    /**
     * Runs the non-cancelable version of the tour and clears OwnerAppTourFlag. Only an "Owner"
     * group name or group ids 1 and 7 get the add options when it finishes. This set is narrower
     * than in the skippable tour.
     */
    public void OwnerAppTour() {
        try {

            OwnerAppTourFlag = "";
            TapTarget target = TapTarget.forView(findViewById(R.id.placeholder), getString(R.string.add_tech_create_task),
                    getString(R.string.add_tech_create_task_desc)).drawShadow(true).cancelable(false).
                    targetCircleColor(R.color.black).transparentTarget(true).
                    outerCircleColor(R.color.transperant_black).dimColor(R.color.black).targetRadius(60);
            TapTargetSequence sequence = new TapTargetSequence(this);
            sequence.targets(target);
            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    if ((SharedPrefManager.getInstance(getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")) ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 1 ||
                            SharedPrefManager.getInstance(getApplicationContext()).getUserGroupId() == 7) {
                        CommonDialog.getInstance().addOptionsDialog(HomeActivityNew.this);
                    }
                }

                // This stays empty because the target is built with cancelable(false).
                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                }
            });
            sequence.start();
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * Returns true only when RECORD_AUDIO is already granted. When it is not, this starts the
     * request with code 1 and returns false at once, before the user answers. A false result
     * therefore means "not yet granted", and the outcome arrives later through the permission
     * callback.
     */
    public boolean AudioPermission() {
        boolean audioPermission = false;
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                audioPermission = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return audioPermission;

    }

    public void PlayStoreRatingDialog(final Activity context) {
        // Both buttons that write the preference below set "dontshowagain" in the "apprater" file.
        // Only "remind later" leaves it unset.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or an outside tap, so one of the three buttons
        // must be chosen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.play_store_ratings);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button mRateNow = (Button) dialog.findViewById(R.id.button_rateNow);
        Button mNOThanks = (Button) dialog.findViewById(R.id.button_NoThanks);
        Button mRemindLater = (Button) dialog.findViewById(R.id.button_RemindLatr);

        mRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appPackageName = getPackageName();

                try {
                    // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the flag is stored
                    // before the store page is opened.
                    SharedPreferences.Editor editor = getSharedPreferences("apprater", 0).edit();
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                dialog.dismiss();
            }
        });
        mNOThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("apprater", 0).edit();
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                dialog.dismiss();
            }
        });
        mRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is left untouched here, so the flag stays as it was.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void AddTechDialog(final Activity context) {
        try {
            // The dialog opens only while mUsersNameList is empty. If the list is null, the
            // exception is caught below and no dialog appears.
            if (mUsersNameList.size() == 0) {
                final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled. It closes only through the close button or after
                // a submit that passes validation.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.add_tech_only_once);
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                TextInputLayout mLayOutMobLayout = (TextInputLayout) dialog.findViewById(R.id.txtMobileLayout);
                TextInputLayout mLayOutEmailID = (TextInputLayout) dialog.findViewById(R.id.txtEmailLayout);

                ImageButton mCancelBtn = (ImageButton) dialog.findViewById(R.id.closeAddTech);
                final EditText mEditTextFirstName = (EditText) dialog.findViewById(R.id.editText_first_name);
                final EditText mEditTextLastName = (EditText) dialog.findViewById(R.id.editText_last_name);
                final EditText mEditTextPhoneNumber = (EditText) dialog.findViewById(R.id.editText_phone_number);
                final EditText meditTextEmailid = (EditText) dialog.findViewById(R.id.editText_Emailid);
                mTextViewValidate = (TextView) dialog.findViewById(R.id.textView_validate);
                mTextViewSubmit = (TextView) dialog.findViewById(R.id.textView_submit);

                try {
                    // Country id 1 collects a mobile number and hides email. Every other id
                    // collects email instead. The validate handler below branches on the same id,
                    // so both checks must stay in step.
                    if (SharedPrefManager.getInstance(context).getCountryDetailsID() == 1) {
                        mLayOutMobLayout.setVisibility(View.VISIBLE);
                        mLayOutEmailID.setVisibility(View.GONE);
                    } else {
                        mLayOutEmailID.setVisibility(View.VISIBLE);
                        mLayOutMobLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                mCancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                mEditTextFirstName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        try {
                            // Any "@" typed into the first name clears the whole field, not just
                            // that character. The setText("") call re-enters this watcher, but the
                            // empty text holds no "@", so it stops after one extra pass.
                            if (s.toString().contains("@")) {
                                mEditTextFirstName.setText("");
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Re-evaluated after every edit of any of the four fields.
                        enableValidate(mTextViewValidate);
                    }
                });

                mEditTextLastName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        try {
                            // Same rule as the first name: an "@" wipes the whole last name, and
                            // the re-entrant call ends on the empty text.
                            if (s.toString().contains("@")) {
                                mEditTextLastName.setText("");
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        enableValidate(mTextViewValidate);
                    }
                });
                mEditTextPhoneNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        enableValidate(mTextViewValidate);
                    }
                });

                meditTextEmailid.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        enableValidate(mTextViewValidate);
                    }
                });
                mTextViewValidate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Fields are checked in order: first name, last name, contact. Only
                            // the first failing field gets an error, so later fields are not
                            // flagged until the earlier ones pass.
                            if (SharedPrefManager.getInstance(context).getCountryDetailsID() == 1) {

                                if (mEditTextFirstName.getText().toString().isEmpty()) {
                                    isValidateSuccess = false;
                                    mEditTextFirstName.setError(getResources().getString(R.string.first_name));

                                } else if (mEditTextLastName.getText().toString().isEmpty()) {
                                    isValidateSuccess = false;
                                    mEditTextLastName.setError(getResources().getString(R.string.last_name));

                                } else if (mEditTextPhoneNumber.getText().toString().isEmpty() || CommonFunction.isValidPhone(mEditTextPhoneNumber)) {
                                    isValidateSuccess = false;
                                    mEditTextPhoneNumber.setError(getResources().getString(R.string.mobile_number));
                                } else {
                                    isValidateSuccess = true;
                                    try {

                                        // ADD BULK
                                        mTechLists = new ArrayList<>();
                                        AddBulkFWDTO.ResultData mLists = new AddBulkFWDTO.ResultData();
                                        AddBulkFWDTO.FieldworkerBulkInsertArray mData = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                        List<AddBulkFWDTO.FieldworkerBulkInsertArray> mInsertArrayList = new ArrayList<>();
                                        mData.setAE_FW_Firstname(mEditTextFirstName.getText().toString());
                                        mData.setAE_FW_Lastname(mEditTextLastName.getText().toString());
                                        mData.setAE_FW_Contact(mEditTextPhoneNumber.getText().toString());


                                        // The current user is both the owning user and the creator
                                        // of the new record.
                                        mLists.setUserId(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                        mLists.setCreatedBy(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                        // The new user always gets group code 2. The designation
                                        // is taken from the current user's group id, not from the
                                        // new user.
                                        mLists.setUserGroupCode(2);
                                        mLists.setServicezoneId(SharedPrefManager.getInstance(HomeActivityNew.this).getAssignZoneId());
                                        mLists.setDesignationId(SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroupId());
                                        mInsertArrayList.add(mData);
                                        mLists.setFieldworkerBulkInsertArray(mInsertArrayList);
                                        mTechLists.add(0, mLists);
                                        AddTechValidate(mTechLists);
                                        // The dialog closes only if AddTechValidate returns
                                        // without throwing. On an exception it stays open with the
                                        // entered values.
                                        dialog.dismiss();
                                    } catch (Exception e) {

                                        e.getMessage();
                                    }

                                }
                            } else {

                                if (mEditTextFirstName.getText().toString().isEmpty()) {
                                    isValidateSuccess = false;
                                    mEditTextFirstName.setError(getResources().getString(R.string.first_name));
                                } else if (mEditTextLastName.getText().toString().isEmpty()) {
                                    isValidateSuccess = false;
                                    mEditTextLastName.setError(getResources().getString(R.string.last_name));
                                } else if (meditTextEmailid.getText().toString().isEmpty()) {
                                    isValidateSuccess = false;
                                    meditTextEmailid.setError(getResources().getString(R.string.email_id));
                                } else {
                                    isValidateSuccess = true;
                                    try {

                                        // ADD BULK
                                        mTechLists = new ArrayList<>();
                                        List<AddBulkFWDTO.FieldworkerBulkInsertArray> mInsertArrayList = new ArrayList<>();
                                        AddBulkFWDTO.ResultData mLists = new AddBulkFWDTO.ResultData();
                                        AddBulkFWDTO.FieldworkerBulkInsertArray mData = new AddBulkFWDTO.FieldworkerBulkInsertArray();
                                        mData.setAE_FW_Firstname(mEditTextFirstName.getText().toString());
                                        mData.setAE_FW_Lastname(mEditTextLastName.getText().toString());
                                        // In this branch the contact field carries the email
                                        // address instead of a phone number.
                                        mData.setAE_FW_Contact(meditTextEmailid.getText().toString());


                                        mLists.setUserId(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                        mLists.setCreatedBy(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                        mLists.setUserGroupCode(2);
                                        mLists.setServicezoneId(SharedPrefManager.getInstance(HomeActivityNew.this).getAssignZoneId());
                                        mLists.setDesignationId(SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroupId());
                                        mInsertArrayList.add(mData);
                                        mLists.setFieldworkerBulkInsertArray(mInsertArrayList);
                                        mTechLists.add(0, mLists);
                                        AddTechValidate(mTechLists);
                                        dialog.dismiss();

                                    } catch (Exception e) {

                                        e.getMessage();
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }
                });
                dialog.show();

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Closes right after starting the delete request. The result is reported asynchronously
     * through DeleteOwnAccount.
     */
    public void DeleteOwnerSelfDialog(final Context context) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_own_account);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button mDeleteSelf = (Button) dialog.findViewById(R.id.btnDeleteSelfacc);
        Button mNotYet = (Button) dialog.findViewById(R.id.btnNotYet);
        mDeleteSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteOwnAccount(SharedPrefManager.getInstance(HomeActivityNew.this).getUserId(), HomeActivityNew.this);
                dialog.dismiss();
            }
        });
        mNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void DeleteOwnAccount(int userID, final Context context) {

        try {
            // The request is made only when a network is reported. Otherwise the no-connection
            // dialog is shown and the server is never called.
            if (Connectivity.isNetworkAvailableRetro(this)) {
                RetrofitClient.getInstance(this).getMyApi().
                        getDeleteOwnAccount(userID).enqueue(new
                        Callback<DeleteOwnerTechnician>() {
                            @Override
                            public void onResponse(Call<DeleteOwnerTechnician> callBack, Response<DeleteOwnerTechnician> response) {
                                try {
                                    // A non-200 status shows nothing to the user. A null body
                                    // throws inside the try and is dropped silently.
                                    if (response.code() == 200) {
                                        DeleteOwnerTechnician object = response.body();
                                        // Deletion counts as done only when the HTTP status is
                                        // 200, the body code is the string "200" and the message
                                        // matches this exact text, ignoring case. Any other
                                        // wording from the server shows the failure message, so
                                        // this text is part of the contract with the API.
                                        if ((object.getCode().equalsIgnoreCase("200")) && (object.getMessage().equalsIgnoreCase("Your account has been deleted."))) {
                                            FWLogger.logInfo(TAG, "Your account has been deleted.");
                                            CommonFunction.showSuccessMsg(object.getMessage(), HomeActivityNew.this);
                                            // The success message is shown before logging out and
                                            // navigating away.
                                            logoutAndNavigateToLogin();
                                        } else {
                                            CommonFunction.showFailureMsg("Unable to delete Account", HomeActivityNew.this);

                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<DeleteOwnerTechnician> tokenCall, Throwable t) {
                                // A transport failure is only logged, so the user gets no feedback
                                // and the dialog is already gone.
                                FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);

            }
        } catch (Exception e) {

            FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
            e.getMessage();
        }

    }

}
