package com.galnoto.fieldweb.FieldWeb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.FieldWeb.AssetManagement.AddEditAssetDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskClosureDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.AddEditLeadDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Central receiver for results of the place search, camera, gallery and contact picker started
 * from this activity and its dialogs. Photos are routed by the fromItemDialog tag to the dialog
 * singleton that asked for them, and an empty or unknown tag means the profile picture.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = "HomeActivityNew";
    /**
     * Results with this request code are only logged here.
     */
    public static int LOCATION_REQUEST_CODE = 1;

    public CircleImageView mProfileCircleImageView;

    /**
     * Path of the file the camera writes. This and mImageUri must be set before the camera is
     * started with request 100, since the result handler reads both without checking them.
     */
    private String mCapturedImagePath;
    private Uri mImageUri;
    /**
     * Names which dialog slot receives the next camera or gallery photo. Matching is exact but
     * case-insensitive, so "itemdialog" works like "ItemDialog". Each matched branch resets it to
     * "", so a later capture with no tag goes to the profile picture. It must not be null when a
     * photo result arrives, or equalsIgnoreCase throws inside the try and the catch handles it as
     * a failed load.
     */
    private String fromItemDialog;

    /**
     * Holds the last photo routed to a dialog. The profile branch leaves it unchanged.
     */
    public  Bitmap itemDialogBitmap;

    // Handles place search, camera, gallery and contact picker results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base class see every result before the branches below run.
        super.onActivityResult(requestCode, resultCode, data);
        FWLogger.logInfo(TAG, "Home_requestCode : " + requestCode + "  resultCode : " + resultCode);
        // Place autocomplete request. The chosen place is handed to FWDialog.
        if (requestCode == 23487) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                FWLogger.logInfo(TAG, "Place : " + place.getName() + ", ID : " + place.getId() + ", Address : " + place.getAddress() + ", longitude : " + place.getLatLng().longitude + ", latitude : " + place.getLatLng().latitude);
                if (place != null) {
                    // FWDialog receives the place through a static call, so no dialog reference is
                    // needed here.
                    FWDialog.callback(place);
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error the status message is only logged and no dialog is
                // notified.
                Status status = Autocomplete.getStatusFromIntent(data);
                FWLogger.logInfo(TAG, status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                FWLogger.logInfo(TAG, "Request has canceled");
            }
        } else if (requestCode == LOCATION_REQUEST_CODE) {
            FWLogger.logInfo(TAG, "GPS LOCATION_REQUEST_CODE");
        } else if (requestCode == 100) {
            FWLogger.logInfo(TAG,"Camera");
            // Tells observers of mImageUri that its content changed now that the camera has
            // written to it, before the file is read back below.
            getContentResolver().notifyChange(mImageUri,null);
            try {
                // Order matters: sample and rotate the image first, then compress, then stamp the
                // text. That way the stamp is drawn onto the final bitmap and is not shrunk or
                // rotated afterwards.
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(this, mImageUri, mCapturedImagePath);
                Bitmap compressedBitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(mImageUri, this), bitmap);
                // Both patterns follow the device locale, so month abbreviations and the AM/PM
                // marker vary. The hour has no leading zero: 9:05:07 in the evening prints as
                // "9:05:07 PM".
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault());
                SimpleDateFormat df1 = new SimpleDateFormat("h:mm:ss a", java.util.Locale.getDefault());
                // One Date feeds both formatters, so the date and the time in the stamp come from
                // the same instant.
                Date dd = new Date();
                // The stamp has three lines: the date and time, the address kept in
                // SharedPrefManager, and "Source : Live", which tells a camera shot apart from a
                // gallery pick.
                compressedBitmap = CommonFunction.drawTextToBitmap(df.format(dd)+" " +df1.format(dd)+"\n"+SharedPrefManager.getInstance(this).getAddressImage() + "\n" +"Source : Live", compressedBitmap);
                // Each branch below stores the bitmap, hands it to one dialog singleton and clears
                // the tag. RATE_MODE is the one tag that discards the photo and is not cleared, so
                // later photo results keep being discarded until the tag is set to something else.
                // Keep this chain and the gallery chain in step when adding a tag.
                if(fromItemDialog.equalsIgnoreCase("ItemDialog")){
                    itemDialogBitmap = compressedBitmap;
                    ItemDialog.getInstance().setPhoto(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("ItemDialogUpdate")){
                    itemDialogBitmap = compressedBitmap;
                    ItemDialog.getInstance().setPhotoUpdate(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService1")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateForService1(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService2")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateForService2(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService3")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateForService3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddLead1")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditLeadDialog.getInstance().setPhotoUpdateForLead1(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddLead2")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditLeadDialog.getInstance().setPhotoUpdateForLead2(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("fromAddLead3")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditLeadDialog.getInstance().setPhotoUpdateForLead3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddProduct1")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditAssetDialog.getInstance().setPhotoUpdateForProduct1(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddProduct2")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditAssetDialog.getInstance().setPhotoUpdateForProduct2(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("fromAddProduct3")){
                    itemDialogBitmap = compressedBitmap;
                    AddEditAssetDialog.getInstance().setPhotoUpdateForProduct3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromSignRating")){
                    itemDialogBitmap = compressedBitmap;
                    TaskClosureDialogNew.getInstance().setCustomerImage(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromSignRatingTech")){
                    itemDialogBitmap = compressedBitmap;
                    TaskClosureDialogNew.getInstance().setTechnicianImage(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddCategory")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoAddCategory(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromEditCategory")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateCategory(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromAddSubCategory")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoAddSubCategory(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromEditSubCategory")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateSubCategory(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory1")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory1(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory2")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory2(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory3")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit1")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory1(itemDialogBitmap);
                    fromItemDialog = "";
                }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit2")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory2(itemDialogBitmap);
                    fromItemDialog = "";
                } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit3")){
                    itemDialogBitmap = compressedBitmap;
                    AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if(fromItemDialog.equalsIgnoreCase("RATE_MODE")){
                    // Rate mode: the photo is not used
                } else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_1")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setRejectTaskImg1(itemDialogBitmap);
                    fromItemDialog = "";
                } else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_2")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setRejectTaskImg2(itemDialogBitmap);
                    fromItemDialog = "";
                }else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_3")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setRejectTaskImg3(itemDialogBitmap);
                    fromItemDialog = "";
                } else if(fromItemDialog.equalsIgnoreCase("fromOnHold_1")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setonHoldTaskPhoto_1(itemDialogBitmap);
                    fromItemDialog = "";
                } else if(fromItemDialog.equalsIgnoreCase("fromOnHold_2")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setonHoldTaskPhoto_2(itemDialogBitmap);
                    fromItemDialog = "";
                }else if(fromItemDialog.equalsIgnoreCase("fromOnHold_3")){
                    itemDialogBitmap = compressedBitmap;
                    TaskDialogNew.getInstance().setonHoldTaskPhoto_3(itemDialogBitmap);
                    fromItemDialog = "";
                } else {
                    // Fallback for an empty or unmatched tag: the photo is shown as the profile
                    // picture, converted and uploaded through updatePhoto.
                    mProfileCircleImageView.setImageBitmap(compressedBitmap);
                    ConvertBitmapToString(compressedBitmap);
                    updatePhoto();
                }
            } catch (Exception ex) {
                // Any failure in decoding, compressing, stamping or routing ends here. The tag is
                // not cleared on this path, so the next photo still goes to the same dialog slot.
                try {
                    // Resets the profile image even when the photo was meant for a dialog. The
                    // inner catch keeps a failure of this reset from skipping the message below.
                    mProfileCircleImageView.setImageResource(R.drawable.profile_icon);
                } catch (Exception ignored) {
                }
                CommonFunction.showFailureMsg(getString(R.string.failed_to_load),HomeActivityNew.this);
                FWLogger.logInfo("Camera", ex.toString());
            }
        } else if (requestCode == 2) {
            // Only an OK result is decoded. A cancel or any other code shows a message instead.
            if (resultCode == RESULT_OK) {
                FWLogger.logInfo(TAG,"Gallery");
                // An OK gallery result must carry data, because getData is read outside the try
                // below.
                Uri selectedImage = data.getData();
                try {
                    // A gallery pick has no captured file path, so null is passed where the camera
                    // branch passes mCapturedImagePath.
                    Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(this, selectedImage, null);
                    Bitmap compressedBitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(selectedImage, this), bitmap);
                    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault());
                    SimpleDateFormat df1 = new SimpleDateFormat("h:mm:ss a", java.util.Locale.getDefault());
                    Date dd = new Date();
                    // Same stamp as the camera branch, but labelled "Source : Gallery".
                    compressedBitmap = CommonFunction.drawTextToBitmap(df.format(dd)+" " +df1.format(dd)+"\n"+
                            SharedPrefManager.getInstance(this).getAddressImage() + "\n" +"Source : Gallery", compressedBitmap);
                    // Same routing as the camera chain, including the RATE_MODE tag that is kept.
                    // Any change to the tags must be made in both chains.
                    if(fromItemDialog.equalsIgnoreCase("ItemDialog")){
                        itemDialogBitmap = compressedBitmap;
                        ItemDialog.getInstance().setPhoto(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("ItemDialogUpdate")){
                        itemDialogBitmap = compressedBitmap;
                        ItemDialog.getInstance().setPhotoUpdate(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService1")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateForService1(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService2")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateForService2(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddUpdateService3")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateForService3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddLead1")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditLeadDialog.getInstance().setPhotoUpdateForLead1(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddLead2")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditLeadDialog.getInstance().setPhotoUpdateForLead2(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if (fromItemDialog.equalsIgnoreCase("fromAddLead3")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditLeadDialog.getInstance().setPhotoUpdateForLead3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddProduct1")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditAssetDialog.getInstance().setPhotoUpdateForProduct1(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddProduct2")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditAssetDialog.getInstance().setPhotoUpdateForProduct2(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if (fromItemDialog.equalsIgnoreCase("fromAddProduct3")){
                        itemDialogBitmap = compressedBitmap;
                        AddEditAssetDialog.getInstance().setPhotoUpdateForProduct3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromSignRating")){
                        itemDialogBitmap = compressedBitmap;
                        TaskClosureDialogNew.getInstance().setCustomerImage(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromSignRatingTech")){
                        itemDialogBitmap = compressedBitmap;
                        TaskClosureDialogNew.getInstance().setTechnicianImage(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddCategory")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoAddCategory(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromEditCategory")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateCategory(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromAddSubCategory")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoAddSubCategory(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromEditSubCategory")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateSubCategory(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory1")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory1(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory2")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory2(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategory3")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoAddServiceinsideSubCategory3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit1")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory1(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit2")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory2(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if (fromItemDialog.equalsIgnoreCase("fromServiceSubCategoryEdit3")){
                        itemDialogBitmap = compressedBitmap;
                        AddUpdateServiceDialog.getInstance().setPhotoUpdateServiceinsideSubCategory3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if(fromItemDialog.equalsIgnoreCase("RATE_MODE")){
                        // Rate mode: the photo is not used
                    } else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_1")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setRejectTaskImg1(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_2")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setRejectTaskImg2(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if(fromItemDialog.equalsIgnoreCase("FROM_REJECT_TASK_3")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setRejectTaskImg3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if(fromItemDialog.equalsIgnoreCase("fromOnHold_1")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setonHoldTaskPhoto_1(itemDialogBitmap);
                        fromItemDialog = "";
                    } else if(fromItemDialog.equalsIgnoreCase("fromOnHold_2")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setonHoldTaskPhoto_2(itemDialogBitmap);
                        fromItemDialog = "";
                    }else if(fromItemDialog.equalsIgnoreCase("fromOnHold_3")){
                        itemDialogBitmap = compressedBitmap;
                        TaskDialogNew.getInstance().setonHoldTaskPhoto_3(itemDialogBitmap);
                        fromItemDialog = "";
                    } else {
                        mProfileCircleImageView.setImageBitmap(compressedBitmap);
                        ConvertBitmapToString(compressedBitmap);
                        updatePhoto();
                    }
                } catch (Exception e) {
                    // Gallery failures are only printed. No message is shown and the tag stays
                    // set.
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_CANCELED) {
                CommonFunction.showFailureMsg("Cancelled",HomeActivityNew.this);
            } else {
                CommonFunction.showFailureMsg(getString(R.string.failed_to_load),HomeActivityNew.this);
            }
        } else if(requestCode == 999){
            // Nothing to handle for this request
        } else if(requestCode == 108){ // For Task
            // Contact picker results 108 to 115 each feed one form. Results that are not OK, and
            // results without data, are ignored.
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsTask(data.getData());
            }
        }else if(requestCode == 109){ // For AMC
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsAMC(data.getData());
            }
        }else if(requestCode == 110){ // For Lead
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsLead(data.getData());
            }
        }else if(requestCode == 111){ // For Enquiry
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsEnquiry(data.getData());
            }
        }else if(requestCode == 112){ // For Enquiry For Add Service
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsEnquiryForService(data.getData());
            }
        }else if(requestCode == 113){ // For Add Update Customer Pri
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactForAddUpdateCustPri(data.getData());
            }
        }else if(requestCode == 114){ // For Add Update Customer Sec
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactForAddUpdateCustSec(data.getData());
            }
        }else if(requestCode == 115){ // For Add Tech
            if (resultCode == RESULT_OK) {
                if(data!=null)
                    retrieveContactDetailsAddTech(data.getData());
            }
        }
    }

}
