/*
 * Shows and edits the account owner's bank and payment details inside HomeActivityNew. Opening the
 * view starts an asynchronous profile load; its callback fills the fields, loads the QR image with
 * Picasso and only then attaches the Pay and Update listeners. Tapping the QR image lets the user
 * take a photo or pick one from the gallery, and onActivityResult turns the result into a Base64
 * JPEG kept in fields. Update copies the loaded profile (mUserDetails), adds the typed bank fields
 * and that image, and posts them with the stored bearer token. Camera capture passes mImageUri and
 * mCapturedImagePath from captureImage to onActivityResult.
 */
package com.galnoto.fieldweb.FieldWeb.BankDetails;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.DTO.User.UpdateBankDetails;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the host's permission listener so that HomeActivityNew can call
 * onRequestPermissionsUpdate once a camera or gallery permission request it ran on this fragment's
 * behalf ends.
 */
public class BankDetailsFragment extends Fragment implements BaseActivity.RequestPermissionsUpdateListener {

    /**
     * Tag used by every log line in this fragment.
     */
    protected static String TAG = "AboutUsFragment";

    /**
     * Inflated in onCreateView; inIT, setPhoto and setResultData look their views up here, so they
     * only work after onCreateView has run.
     */
    private View mRootView;
    private String mType;
    /**
     * FileProvider content URI of the temp file that the camera app writes into; onActivityResult
     * reads the photo back from it for request code 100.
     */
    private Uri mImageUri;
    /**
     * Base64 text of the chosen QR image as JPEG; it stays "" until setPhoto runs, and Update
     * sends whatever it holds.
     */
    private String mEncodedBaseString = "";

    private ProgressDialog mProgressDialog;

    private int mImageNo;
    EditText bankname, ifsc, accnum, address, upiid, paymentlink;

    /**
     * Name sent with the Base64 image; "" until setPhoto builds a timestamped one.
     */
    private String imageFileName = "";

    ImageView qrimage;
    public BaseActivity.RequestPermissionsUpdateListener mListener;
    /**
     * Request code used for both permission requests made in checkCameraPermission.
     */
    public final int REQUEST_CODE_PERMISSIONS = 1;

    /**
     * Absolute path of the camera temp file; ImageUtils receives it along with the URI when the
     * photo is decoded.
     */
    private String mCapturedImagePath = "";
    private String mWhichImage = "";
    /**
     * Starts as an empty object and is replaced by the loaded profile. The Update listener is only
     * attached in setResultData, which runs after this replacement, so the profile fields it
     * copies come from the server.
     */
    private UserDetails.ResultData mUserDetails = new UserDetails.ResultData();
    Intent intent;
    TextInputLayout paylink;
    Button pay;
    private String mUrl;
    Button update;
    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Casts the host to HomeActivityNew to set the title and hide its header, so this fragment
     * only works inside that activity, where any other host throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_bankdetails, container, false);

        // Bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("TYPE");
        }
        ((HomeActivityNew) getActivity()).mToolbar.setTitle("Bank Details");
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        // Must follow the inflate above, since inIT finds every view in mRootView.
        inIT();

        return mRootView;
    }
    /*
     * Initialize UI
     * */
    private void inIT() {
        // Binds the form views. Pay and Update get no click listener here; setResultData attaches
        // them once the profile arrives.
        bankname = mRootView.findViewById(R.id.edittext_bankname);
        ifsc = mRootView.findViewById(R.id.edittext_ifsc);
        accnum = mRootView.findViewById(R.id.edittext_accnum);
        address = mRootView.findViewById(R.id.edittext_address);
        upiid = mRootView.findViewById(R.id.edittext_upiid);
        paymentlink = mRootView.findViewById(R.id.edittext_paymentlink);
        paylink = mRootView.findViewById(R.id.textInput_paymentlink);
        qrimage = mRootView.findViewById(R.id.qrBankimg);
        pay = mRootView.findViewById(R.id.btnPay);
        update = mRootView.findViewById(R.id.btnUpdate);
        // Tapping the QR preview is the only way to choose a new image.
        qrimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        // Starts the asynchronous load. If it fails or returns a non-200 code, the fields stay
        // empty and the two buttons stay without listeners.
        getProfileDetails();
    }

    /**
     * Reads the user id from SharedPrefManager and calls the profile API on a background thread
     * through Retrofit. The callback runs later, and on HTTP 200 it stores the result in
     * mUserDetails and fills the form. With no network a no-connection dialog is shown and nothing
     * is requested.
     */
    public void getProfileDetails() {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getProfileDetails(userId).enqueue(new Callback<UserDetails>() {

                    @Override
                    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {

                        try {

                            // Any other status code is ignored without a message.
                            if (response.code() == 200) {

                                // If the body is null, the next lines throw and the catch below
                                // drops the exception, leaving the form unfilled.
                                UserDetails responseObj = response.body();

                                mUserDetails = responseObj.getResultData();
                                setResultData(responseObj);
                            }

                        }
                        catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetails> call, Throwable t) {

                        // A network failure is only logged; the user sees nothing.
                        FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
            e.getMessage();
        }
    }


    /**
     * Posts the request built by the Update listener with the stored user token as a Bearer
     * header. A 200 reply counts as success only when its message matches the
     * profile_updated_successfully text. On success the host reloads the user details and switches
     * to the home tab.
     */
    public void updateProfileUser(UpdateBankDetails.ResultData resultData)
    {

       try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();

                SharedPrefManager.getInstance(getContext());
                api.updateBankDetails(resultData, "Bearer " + SharedPrefManager.getUserToken()).enqueue(new Callback<UpdateBankDetails>() {
                    @Override
                    public void onResponse(Call<UpdateBankDetails> call, Response<UpdateBankDetails> response) {

                        try {

                            if (response.code() == 200) {
                                UpdateBankDetails responseObj = response.body();

                                // The reply is compared with the English form of the string
                                // whatever the device language, ignoring case, so the check does
                                // not change with the app's locale.
                                if (responseObj.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),
                                        R.string.profile_updated_successfully, getContext()))) {

                                    // The message shown to the user uses the current locale's
                                    // text.
                                    CommonFunction.showSuccessMsg(getString(R.string.profile_updated_successfully), getActivity());
                                    ((HomeActivityNew) getActivity()).getUSerDetails();
                                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_home);

                                } else {
                                    // Any other message from the server is shown as a failure.
                                    // Non-200 codes show nothing.
                                    CommonFunction.showFailureMsg(responseObj.getMessage(), getActivity());
                                }
                            }


                        }
                        catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateBankDetails> call, Throwable t) {

                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            e.getMessage();
        }

    }

    /**
     * Called with the already decoded and compressed bitmap from onActivityResult. It names the
     * upload from the current time, encodes the bitmap, and shows it in the preview.
     */
    public void setPhoto(Bitmap thumbnail) {

        String _time = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");


        // With the pattern above the name has the form <yyyyMMdd_HHmmss>_BankQRCode_.jpg, and it
        // changes with every image chosen.
        imageFileName = _time + "_BankQRCode_" + ".jpg";

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 re-encodes the bitmap with as little extra JPEG loss as the encoder allows;
        // the output size follows whatever compression was applied before this call.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and those line breaks are part of the
        // string sent on Update.
        mEncodedBaseString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        FWLogger.logInfo(TAG, "FROM ADD BANK QR CODE : " + mEncodedBaseString);

        qrimage = mRootView.findViewById(R.id.qrBankimg);
        // The preview now shows the new image, which is not uploaded until Update is pressed.
        qrimage.setImageBitmap(thumbnail);
    }

    /**
     * Fills the form from the loaded profile, loads the QR image and then attaches the Pay and
     * Update listeners. Each call replaces the previous listeners.
     */
    private void setResultData(UserDetails userDetails) {

        UserDetails.ResultData data = userDetails.getResultData();
        // An owner with no bank details yet has no account DTO; the fields then stay empty.
        if (data.getOwnerAccountDetailsDto() != null) {
        bankname.setText(data.getOwnerAccountDetailsDto().getBankName());
        ifsc.setText(data.getOwnerAccountDetailsDto().getIFSC_Code());
        accnum.setText(data.getOwnerAccountDetailsDto().getAccountNumber());
        address.setText(data.getOwnerAccountDetailsDto().getBranchAddress());
        upiid.setText(data.getOwnerAccountDetailsDto().getUPI_Id());
        paymentlink.setText(data.getOwnerAccountDetailsDto().getPaymentLink());
        }

        try {
            // When there is no account DTO this call throws; the catch below swallows it, so the
            // listeners after this block are still attached.
            if(data.getOwnerAccountDetailsDto().getQRCodeImage()==null){
                // A null image URL shows the profile placeholder instead.
                qrimage.setImageResource(R.drawable.profile_icon);
            }
            else{
                // Skipping both Picasso's memory cache and the HTTP cache makes every load fetch
                // the image again, so a replaced image behind an unchanged URL is shown.
                Picasso.get().load(data.getOwnerAccountDetailsDto().getQRCodeImage())
                        .memoryPolicy(MemoryPolicy.NO_CACHE).
                        networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(qrimage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed download falls back to the same placeholder as a
                                // missing URL.
                                qrimage.setImageResource(R.drawable.profile_icon);
                            }
                        });
            }
        }  catch (Exception e) {
            e.getMessage();
        }


        // Pay checks the fields in this order: the link is not empty, the link contains "http",
        // all six fields are filled, and the UPI id contains '@'. Only then is the link opened in
        // whatever app handles an ACTION_VIEW for it.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payment = paymentlink.getText().toString();
                String UPI = upiid.getText().toString();
                // An empty link is reported before any other check.
                if (isEmpty(paymentlink))
                {
                    CommonFunction.showFailureMsg("Payment Link cannot be empty", getActivity());
                } else if (payment.contains("http") || payment.contains("https"))
                {
                    // All six fields must be non-empty, which isEmpty judges by length only.
                    if(!isEmpty(bankname) && !isEmpty(ifsc)&& !isEmpty(accnum)&& !isEmpty(address)&& !isEmpty(upiid)&& !isEmpty(paymentlink)) {

                        // For example, "name@bank" passes and "name" gets an error on the field,
                        // and then no link is opened.
                        if (!UPI.contains("@")) {
                            upiid.setError("UPI-ID must contain @ ");
                        } else {
                            mUrl = paymentlink.getText().toString();

                            // The link was already checked to be non-empty above, so this test
                            // always passes here.
                            if (!mUrl.isEmpty()) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                                startActivity(intent);
                            }
                        }
                    }
                    else{
                        CommonFunction.showFailureMsg("Please Enter all the details.", getActivity());
                    }
                } else
                {
                    paymentlink.setError("URL must contain 'http' or 'https' ");
                }

            }
        });

        // Update checks that all six fields are filled, then that the UPI id contains '@', then
        // that the link contains "http". Only then does it build the request and call
        // updateProfileUser.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payment = paymentlink.getText().toString();
                String UPI = upiid.getText().toString();
                // Any empty field gives one general message instead of an error on that field.
                if (isEmpty(bankname) || isEmpty(ifsc)|| isEmpty(accnum)|| isEmpty(address)|| isEmpty(upiid)|| isEmpty(paymentlink)) {
                    CommonFunction.showFailureMsg("Please Enter all the details.", getActivity());
                }
                else if (isEmpty(bankname)) {
                    bankname.setError(getResources().getString(R.string.please_enter_first_name));
                } else if (isEmpty(ifsc)) {
                    ifsc.setError(getResources().getString(R.string.please_enter_last_name));
                }
                else if (isEmpty(accnum)) {
                    accnum.setError(getResources().getString(R.string.please_enter_last_name));
                }
                else if (isEmpty(address)) {
                    address.setError(getResources().getString(R.string.please_enter_last_name));
                }
                else if (isEmpty(upiid)) {
                    upiid.setError(getResources().getString(R.string.please_enter_last_name));
                }
                else if (!UPI.contains("@")) {
                        // The same '@' rule as Pay, checked before the link.
                        upiid.setError("UPI-ID must contain @ ");

                }
                else if (isEmpty(paymentlink)) {
                    paymentlink.setError(getResources().getString(R.string.please_enter_last_name));
                }
                else if (payment.contains("http") || payment.contains("https")) {

                    // The request carries the profile fields loaded into mUserDetails alongside
                    // the new bank details, so the profile values are sent back unchanged.
                    UpdateBankDetails.ResultData resultData = new UpdateBankDetails.ResultData();
                    resultData.setFirstName(mUserDetails.getFirstName());
                    resultData.setLastName(mUserDetails.getLastName());
                    resultData.setContactNo(mUserDetails.getContactNo());
                    resultData.setEmail(mUserDetails.getEmail());
                    resultData.setAddress(mUserDetails.getAddress());
                    resultData.setDOB(mUserDetails.getDOB());
                    resultData.setCompanyCity(mUserDetails.getCompanyCity());
                    resultData.setCompanyId(mUserDetails.getCompanyId());
                    resultData.setCompanyName(mUserDetails.getCompanyName());
                    resultData.setCompanyAddress(mUserDetails.getCompanyAddress());
                    resultData.setCompanyGSTorPanNo(mUserDetails.getCompanyGSTorPanNo());
                    resultData.setCompanyWebsite(mUserDetails.getCompanyWebsite());
                    resultData.setCompanyContactNo(mUserDetails.getCompanyContactNo());
                    resultData.setAadharCardNo(mUserDetails.getAadharCardNo());
                    resultData.setCompanyServiceTypeId(mUserDetails.getCompanyServiceTypeId());
                    // The user count is held as a String; it must parse as an integer or parseInt
                    // throws NumberFormatException. A missing or empty one is sent as 0.
                    resultData.setNoOfUsers(TextUtils.isEmpty(mUserDetails.getNoOfUsers()) ? 0 : Integer.parseInt(mUserDetails.getNoOfUsers()));
                    resultData.setCompanyLogoName(mUserDetails.getCompanyLogo());
                    resultData.setFileName(resultData.getFileName());
                    resultData.setFile(resultData.getFile());
                    // The logged-in user id is used both as the user being updated and as the
                    // updater.
                    resultData.setUserId(SharedPrefManager.getInstance(getActivity()).getUserId());
                    resultData.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());

                    // Both flags are sent as true on every request.
                    resultData.setIsSuccessful(true);
                    resultData.setIsModelError(true);

                    // The bank details come from the current field text, not from the loaded DTO.
                    UpdateBankDetails.OwnerAccountDetailsDto ownerAccountDetailsDto = new UpdateBankDetails.OwnerAccountDetailsDto();

                    ownerAccountDetailsDto.setBankName(bankname.getText().toString());
                    ownerAccountDetailsDto.setIFSC_Code(ifsc.getText().toString());
                    ownerAccountDetailsDto.setAccountNumber(accnum.getText().toString());
                    ownerAccountDetailsDto.setBranchAddress(address.getText().toString());
                    ownerAccountDetailsDto.setUPI_Id(upiid.getText().toString());
                    ownerAccountDetailsDto.setPaymentLink(paymentlink.getText().toString());
                    // If no image was picked since this fragment was created, both the name and
                    // the Base64 text are sent as empty strings.
                    ownerAccountDetailsDto.setQRCodeImageFileName(imageFileName);
                    ownerAccountDetailsDto.setQRCodeImageFileBase64Str(mEncodedBaseString);


                    resultData.setOwnerAccountDetailsDto(ownerAccountDetailsDto);
                    updateProfileUser(resultData);
                } else
                    {
                    paymentlink.setError("URL must contain 'http' or 'https' ");
                }
            }
        });
    }
    /**
     * Only a zero-length text counts as empty, so "   " counts as filled.
     */
    private boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());

    }

    /**
     * Calls checkCameraPermission first, which may show a system request, and ignores its result.
     * It then shows a dialog that cannot be dismissed by tapping outside it. The chosen item is
     * found by comparing its text with the same string resources.
     */
    public void pickImage() {
        checkCameraPermission();
        final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option));
        builder.setCancelable(false);
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.take_photo))) {

                if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.camera_not_supported), Toast.LENGTH_LONG).show();

                } else if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                    captureImage( );
                } else {
                    if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(this, "camera permission")) {
                        captureImage( );
                    }
                }
                dialog.dismiss();

            } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 marks gallery results in onActivityResult.
                    startActivityForResult(galleryIntent, 2);
                } else {
                    // The name "gallery permission" must match the one checked in
                    // onRequestPermissionsUpdate.
                    if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(this, "gallery permission")) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, 2);
                    }
                }

                dialog.dismiss();
            } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Creates an empty temp file in the app's external Pictures folder and exposes it through
     * FileProvider. The camera app writes the full-size photo there instead of returning a
     * thumbnail, and the result arrives with request code 100.
     */
    private void captureImage( ) {
        FWLogger.logInfo(TAG, "captureImage: ");

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            file = File.createTempFile(getFileName(), ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCapturedImagePath = file.getAbsolutePath();
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.galnoto.fieldweb.provider", file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(cameraIntent, 100);

    }

    /*
     * Name File
     * */
    private String getFileName() throws IOException {

        String _time = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        // Gives a prefix of the form <timestamp>_<mWhichImage>_<mImageNo>_. With the empty string
        // and 0 this is <timestamp>__0_, and createTempFile then adds random digits and ".jpg".
        return _time + "_" + mWhichImage + "_" + mImageNo + "_";

    }

    /**
     * From Android 13 on, it first asks for the three media permissions if none is held. It then
     * returns true at once when the camera or storage permission is granted, and otherwise
     * requests both. In that last case it returns true only on Android 13+ with a media permission
     * already held.
     */
    private boolean checkCameraPermission() {
        boolean isGranted = false;

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Media permissions are requested only when none of them is granted
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO
                ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                ) {

                    requestPermissions(new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO}, REQUEST_CODE_PERMISSIONS);
                } else {
                    isGranted = true;
                }
            }
            // Either permission alone is enough. For example, camera granted and storage denied
            // returns true with no request.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            // On Android 13+ this request can follow straight after the media request above.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);

        } catch (Exception e) {
            e.getMessage();
        }
        return isGranted;

    }

    /**
     * Sets HomeActivityNew.isOwner to true for every result, before any request code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        HomeActivityNew.isOwner = true;
        super.onActivityResult(requestCode, resultCode, intent);

        // The camera photo is read back through mImageUri. The bitmap is first sampled and
        // rotated, then passed through CommonFunction.ImgCompressUpto200KB, and finally encoded by
        // setPhoto. A cancelled camera shows no message.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            FWLogger.logInfo(TAG, "Camera");

            try {
                // Notifies observers of the URI that the camera app has written new content there.
                getActivity().getContentResolver().notifyChange(mImageUri, null);
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), mImageUri, mCapturedImagePath);
                Bitmap imageBMP = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(mImageUri, getContext()), bitmap);


                setPhoto(imageBMP);
            } catch (Exception e) {
                // Any decoding failure shows the failed_to_load message and leaves the previous
                // image and Base64 text in place.
                CommonFunction.showFailureMsg(getResources().getString(R.string.failed_to_load), getActivity());
                FWLogger.logInfo("Camera", e.toString());
            }
        } else if (requestCode == 2) {

            if(resultCode == Activity.RESULT_OK){
                FWLogger.logInfo(TAG, "Gallery");

                Uri selectedImage = intent.getData();
                try {

                    // A gallery pick has no own file path, so null is passed where the camera path
                    // passes mCapturedImagePath.
                    Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), selectedImage, null);

                    Bitmap imageBMP = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(selectedImage, getContext()), bitmap);

                    setPhoto(imageBMP);

                } catch (Exception e) {
                    CommonFunction.showFailureMsg(getResources().getString(R.string.failed_to_load), getActivity());
                    e.printStackTrace();
                }
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                CommonFunction.showFailureMsg("Cancelled", getActivity());
            }

            else {
                CommonFunction.showFailureMsg(getResources().getString(R.string.sorry_failed), getActivity());
            }

        }
    }

    /**
     * Called by the host after a permission request that pickImage started. The name is compared,
     * ignoring case, with the strings pickImage passed, and then the same action runs. A denial
     * does nothing.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean isGranted, String permissionName) {
        if (isGranted) {
            if (permissionName.equalsIgnoreCase("camera permission")) {
                captureImage();

            } else if (permissionName.equalsIgnoreCase("gallery permission")) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 2);
            }
        }
    }

    /**
     * Makes the host's bottom navigation and its coordinator visible again before the view is torn
     * down.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");

        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);

        super.onDestroyView();
    }
}
