/*
 * Fills a profile card from either of two DTO types passed as arguments, and for any screen other
 * than "techList" also refreshes it from the server. onCreateView binds the views and picks
 * showTechnician or showUser by the argument's runtime type. It then either hides the edit
 * control, or wires the edit and photo actions to the home activity and calls getProfileDetails.
 * Both show methods send text through textOrNA and the photo through loadPhoto, so missing values
 * appear as the NA string or the default icon.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile screen. Arguments: "profileData" (UserDetails.ResultData for the signed-in user, or
 * UsersList.ResultData for a technician picked from a list) and "screen" ("home" or "techList").
 * For the signed-in user (screen "home" or no arguments) the latest details are loaded from
 * GET Users/GetProfileDetails, and the photo and Edit button open the activity's photo picker and
 * edit-profile dialog; a technician's profile is shown read-only.
 */
public class ProfileFragmentNew extends Fragment {
    protected static String TAG = ProfileFragmentNew.class.getSimpleName();

    private View mRootView;
    private CircleImageView mImageViewProfile;
    private TextView mTextViewName, mTextViewRole, mTextViewMobile, mTextViewEmail, mTextViewAddress,
            mTextViewCompanyName, mTextViewCompanyAddress, mTextViewProfilePercentage, mTextViewEdit;
    /**
     * Defaults to "home", so missing arguments or a missing "screen" key behave like the signed-in
     * user's own profile.
     */
    private String mScreen = "home";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_profile_new, container, false);
        mImageViewProfile = mRootView.findViewById(R.id.imageView_profile_photo);
        mTextViewName = mRootView.findViewById(R.id.textView_profile_name);
        mTextViewRole = mRootView.findViewById(R.id.textView_profile_role);
        mTextViewMobile = mRootView.findViewById(R.id.textView_profile_mobile);
        mTextViewEmail = mRootView.findViewById(R.id.textView_profile_email);
        mTextViewAddress = mRootView.findViewById(R.id.textView_profile_address);
        mTextViewCompanyName = mRootView.findViewById(R.id.textView_profile_company_name);
        mTextViewCompanyAddress = mRootView.findViewById(R.id.textView_profile_company_address);
        mTextViewProfilePercentage = mRootView.findViewById(R.id.textView_profile_percentage);
        mTextViewEdit = mRootView.findViewById(R.id.textView_edit_profile);

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.profile);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("screen") != null) {
            mScreen = arguments.getString("screen");
        }
        // instanceof is false for null and for any other type. Such arguments leave the card empty
        // until the server response arrives, or empty for good on "techList".
        Object profileData = arguments != null ? arguments.getSerializable("profileData") : null;
        if (profileData instanceof UsersList.ResultData) {
            showTechnician((UsersList.ResultData) profileData);
        } else if (profileData instanceof UserDetails.ResultData) {
            showUser((UserDetails.ResultData) profileData);
        }

        // Compared without regard to case; any value other than "techList" enables editing and
        // starts the fetch.
        if (mScreen.equalsIgnoreCase("techList")) {
            mTextViewEdit.setVisibility(View.GONE);
        } else {
            mTextViewEdit.setVisibility(View.VISIBLE);
            mTextViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivityNew) getActivity()).editProfile();
                }
            });
            // The empty tag routes the picked photo to the profile picture upload.
            mImageViewProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivityNew) getActivity()).pickImage("");
                }
            });
            // Runs after the argument data is shown, so the card first shows the passed copy and
            // is then overwritten by the server's.
            getProfileDetails();
        }
        return mRootView;
    }

    public void getProfileDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<UserDetails> call = RetrofitClient.getInstance(getContext()).getMyApi()
                        .getProfileDetails(SharedPrefManager.getInstance(getContext()).getUserId());
                call.enqueue(new Callback<UserDetails>() {
                    @Override
                    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                        try {
                            // isAdded guards the getActivity and getString calls reached through
                            // showUser once the fragment has left its activity.
                            if (response.code() == 200 && isAdded()) {
                                UserDetails userDetails = response.body();
                                // The body's own code is a string and must read "200" in addition
                                // to the HTTP status; a null code throws and is swallowed by the
                                // catch below.
                                if (userDetails != null && userDetails.getCode().equalsIgnoreCase("200") && userDetails.getResultData() != null) {
                                    // The edit dialog opened from here reads the activity's copy.
                                    ((HomeActivityNew) getActivity()).mUserDetails = userDetails.getResultData();
                                    showUser(userDetails.getResultData());
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetProfileDetails API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails API:");
            e.getMessage();
        }
    }

    private void showUser(UserDetails.ResultData user) {
        // A null first name and a null last name give the NA string followed by a single space.
        mTextViewName.setText(textOrNA(user.getFirstName()) + " " + (user.getLastName() == null ? "" : user.getLastName()));
        mTextViewRole.setText(textOrNA(user.getRole()));
        mTextViewMobile.setText(textOrNA(user.getContactNo()));
        mTextViewEmail.setText(textOrNA(user.getEmail()));
        mTextViewAddress.setText(textOrNA(user.getAddress()));
        mTextViewCompanyName.setText(textOrNA(user.getCompanyName()));
        mTextViewCompanyAddress.setText(textOrNA(user.getCompanyAddress()));
        // Shown only when the server sends a value; a value of 75 reads "75%".
        if (user.getProgressBarPercentage() != null) {
            mTextViewProfilePercentage.setVisibility(View.VISIBLE);
            mTextViewProfilePercentage.setText(user.getProgressBarPercentage() + "%");
        } else {
            mTextViewProfilePercentage.setVisibility(View.GONE);
        }
        loadPhoto(user.getPhoto());
    }

    private void showTechnician(UsersList.ResultData tech) {
        mTextViewName.setText(textOrNA(tech.getFirstName()) + " " + (tech.getLastName() == null ? "" : tech.getLastName()));
        mTextViewRole.setText(textOrNA(tech.getRole()));
        mTextViewMobile.setText(textOrNA(tech.getContactNo()));
        mTextViewEmail.setText(textOrNA(tech.getEmail()));
        mTextViewAddress.setText(textOrNA(tech.getAddress()));
        // A technician card hides the company and completion fields, and nothing in this fragment
        // shows them again for that view.
        mTextViewCompanyName.setVisibility(View.GONE);
        mTextViewCompanyAddress.setVisibility(View.GONE);
        mTextViewProfilePercentage.setVisibility(View.GONE);
        loadPhoto(tech.getPhoto());
    }

    private void loadPhoto(String photoUrl) {
        if (photoUrl != null && !photoUrl.isEmpty()) {
            // The default icon serves both as the placeholder during download and as the fallback
            // when the load fails.
            Picasso.get().load(photoUrl).placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon).into(mImageViewProfile);
        } else {
            mImageViewProfile.setImageResource(R.drawable.profile_icon);
        }
    }

    private String textOrNA(String text) {
        // Treats null and the empty string alike.
        return text == null || text.isEmpty() ? getString(R.string.na) : text;
    }
}
