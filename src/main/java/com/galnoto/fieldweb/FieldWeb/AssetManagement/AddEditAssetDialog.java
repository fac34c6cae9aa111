/*
 * Builds and shows the bottom-anchored, non-cancelable product dialogs: add and edit forms that
 * share one layout, plus delete, status and customer dialogs whose buttons only close them. In the
 * add and edit forms, photo taps ask the hosting HomeActivityNew to pick an image, and address
 * taps start the Places autocomplete screen. A chosen place is expected back through the dialog's
 * update listener, which fills the address and stores its coordinates. Bitmaps are handed in
 * through setPhotoUpdateForProduct1..3, which encode them to Base64 text, and the service list
 * adapter reports its rows through onMultipleServicePost. All of this state lives on one shared
 * instance, so each newly opened form takes over the image views, coordinates and selections left
 * by the previous one.
 */
package com.galnoto.fieldweb.FieldWeb.AssetManagement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddQuoteServiceAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadManagementFragment;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the adapter's listener so the service rows shown in the add and edit forms can push
 * their current selection back into this object.
 */
public class AddEditAssetDialog implements AddQuoteServiceAdapter.MultipleServicePostListener {
    /**
     * Holds the one instance handed out by getInstance; being static, it lives as long as the
     * class is loaded and carries field values across every dialog it opens.
     */
    private static AddEditAssetDialog mItemDialog;
    private static String TAG = "CountdownTechFragmentNew";
    private Uri mImageUri;
    public static final int PICK_IMAGE_GALLERY = 2;
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Rebound by every addProduct or editProduct call, so the photo setters always draw into the
     * most recently opened form; they are null until one of those methods has run.
     */
    public ImageView mImageview1, mImageview2, mImageview3;
    private int leadStatusId;
    private CountdownTechFragmentNew.ImageUpdateListener mImageUpdateListener;
    private String mWhichImage = "";
    /**
     * Base64 JPEG text for each of the three photo slots; stays empty until the matching
     * setPhotoUpdateForProduct method is called.
     */
    private String mBaseStringFromLead1 = "", mBaseStringFromLead2 = "", mBaseStringFromLead3 = "";
    /**
     * Timestamped file names generated alongside the Base64 text for each slot, empty until a
     * photo is set.
     */
    private String imageFileName1 = "", imageFileName2 = "", imageFileName3 = "";

    private String mCapturedImagePath = "";
    /**
     * Location chosen for the product: filled either from a selected customer's coordinates or
     * from an autocomplete Place, whichever happened last; latitude and longitude start at 0.0.
     */
    String mTempLocName = "";
    double mTempLat = 0.0;
    double mTempLong = 0.0;
    Place mTempPlace = null;
    /**
     * Customer picked from the name dropdown in the add form; stays null until a dropdown item is
     * clicked.
     */
    CustomerList.ResultData customerObj = null;
    private int serviceId;

    /**
     * Latest service selection reported by the adapter; starts as an empty list.
     */
    ArrayList<EnquiryServiceTypeDTO.ResultData> finalPostArray = new ArrayList<>();
    Context mContext;
    AddQuoteServiceAdapter addServiceAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * Private so that instances can only come from getInstance.
     */
    private AddEditAssetDialog() {
    }

    /**
     * Lazily creates the shared instance on first use and returns the same object on every later
     * call.
     */
    public static AddEditAssetDialog getInstance() {
        if (mItemDialog == null) {
            mItemDialog = new AddEditAssetDialog();
        }
        return mItemDialog;
    }

    /**
     * Opens the add form: binds the fields, wires the date picker, photo slots, address
     * autocomplete and customer dropdown, validates on submit, and seeds the service list with one
     * blank row.
     */
    public void addProduct(Context context, Activity activity, final List<EnquiryServiceTypeDTO.ResultData> serviceitems, final List<CustomerList.ResultData> customerList) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);

        // Back presses and outside taps will not close the dialog; the close, cancel and submit
        // handlers below call dismiss, not cancel.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_addeditasset);
        // Anchors the window to the bottom of the screen, matching the slide animation style
        // passed to the constructor.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();


        ImageView closeButton = dialog.findViewById(R.id.closeProductForm);
        Button button = dialog.findViewById(R.id.btnAddProduct);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        TextView dialog_title = dialog.findViewById(R.id.textView_dialog_title);
        // The add and edit forms inflate the same layout, so only this title text tells them apart
        // on screen.
        dialog_title.setText("Add Product");
        EditText productName = dialog.findViewById(R.id.productName);
        EditText serialno = dialog.findViewById(R.id.edittext_serial_number);
        EditText modelno = dialog.findViewById(R.id.edittext_mobile_number);
        EditText brand = dialog.findViewById(R.id.edittext_brand);
        EditText price = dialog.findViewById(R.id.edittext_price);
        EditText producttype = dialog.findViewById(R.id.edittext_product_type);
        EditText date = dialog.findViewById(R.id.edittext_date);
        EditText custMobileno = dialog.findViewById(R.id.edittext_customer_number);
        EditText productAddress = dialog.findViewById(R.id.productAddress);
        EditText productLandmark = dialog.findViewById(R.id.productLandmark);
        EditText productDesc = dialog.findViewById(R.id.productDesc);
        RecyclerView serve = dialog.findViewById(R.id.recyclerView_product_feature);
        mImageview1 = dialog.findViewById(R.id.imageview_photo1);
        mImageview2 = dialog.findViewById(R.id.imageview_photo2);
        mImageview3 = dialog.findViewById(R.id.imageview_photo3);

        // Every photo tap casts mContext to HomeActivityNew, so the context passed in must be that
        // activity or the tap throws ClassCastException.
        mContext = context;
        // Records an analytics event each time the form is opened.
        FGALoadEvent(context);

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a date picker that writes the chosen date into this field.
                DateUtils.datePicker(activity, date);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each photo slot asks the host activity to pick an image, passing a tag string that names
        // the slot (1, 2 or 3).
        mImageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct1");
            }
        });

        mImageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct2");
            }
        });

        mImageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct3");
            }
        });
        productAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier "please enter address" error as soon as the user goes to pick
                // a new address.
                productAddress.setError(null);
                // Requests ID, name, coordinates and address; onDialogUpdate reads the name,
                // coordinates and address from the returned Place.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // The Places SDK must be initialized before the autocomplete intent is built, so
                // it is initialized with the app key on each tap.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(activity);
                // The result goes to the activity's onActivityResult under
                // AUTOCOMPLETE_REQUEST_CODE, not to this dialog; the dialog's update listener
                // further down is where the chosen Place is taken in.
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        AutoCompleteTextView custnameTextView = dialog.findViewById(R.id.autoComplete_cust_name);
        // The click handler below reads customerList at the clicked position, so the adapter's
        // rows must stay in the same order as this list.
        CustomerAdapter customerAdapter = new CustomerAdapter(activity, R.layout.customer_name_item, customerList);
        custnameTextView.setAdapter(customerAdapter);


        custnameTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName() + " Number : " + customerList.get(position).getMobileNumber() + " ID : " + customerList.get(position).getCustomerDetailsid() + " Description : " + customerList.get(position).getDescription());

                // Selecting a customer fills the mobile number, address and landmark (from the
                // customer's description) in one step, overwriting anything typed there.
                customerObj = customerList.get(position);
                custMobileno.setText(customerObj.getMobileNumber());

                productAddress.setText(customerObj.getAddress());
                productLandmark.setText(customerObj.getDescription());
                // Coordinates arrive as strings; a null or non-numeric value throws, the exception
                // is swallowed, and the previous latitude and longitude stay (0.0 if nothing was
                // set before).
                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields in a fixed order and shows an error on the first one that
                // fails, so only one error appears per tap; the dialog closes only when every
                // check passes.
                if (CommonFunction.isEmpty(productName)) {
                    productName.setError(mContext.getResources().getString(R.string.please_enter_cust_name));
                } else if (!CommonFunction.isEmpty(productName) && (Character.isWhitespace(productName.getText().toString().charAt(0)) || productName.getText().toString().trim().isEmpty())) {
                    productName.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(serialno)) {
                    serialno.setError("Please Enter Serial Number");

                } else if (CommonFunction.isEmpty(modelno)) {
                    modelno.setError("Please Enter Model Number");

                } else if (CommonFunction.isEmpty(brand)) {
                    brand.setError("Please enter Product Brand");

                } else if (CommonFunction.isEmpty(price)) {
                    price.setError("Please Enter Price");

                } else if (CommonFunction.isEmpty(producttype)) {
                    producttype.setError("Please Enter Product Type");

                } else if (CommonFunction.isEmpty(productDesc)) {
                    productDesc.setError("Please Enter Product Description");

                } else if (CommonFunction.isEmpty(date)) {
                    date.setError(mContext.getResources().getString(R.string.please_enter_date));
                } else if (CommonFunction.isEmpty(custMobileno)) {
                    custMobileno.setError(mContext.getResources().getString(R.string.please_enter_cust_number));
                } else if (CommonFunction.isValidPhone(custMobileno)) {
                    custMobileno.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (Long.valueOf(custMobileno.getText().toString()) == 0) {
                    custMobileno.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (CommonFunction.isEmpty(productAddress)) {
                    productAddress.setError(mContext.getString(R.string.please_enter_address));
                } else if (CommonFunction.isEmpty(productLandmark)) {
                    productLandmark.setError(mContext.getString(R.string.please_enter_landmark));
                } else if (!CommonFunction.isEmpty(productLandmark) && (Character.isWhitespace(productLandmark.getText().toString().charAt(0)) || productLandmark.getText().toString().trim().isEmpty())) {
                    productLandmark.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else {
                    // Reached only when every check above has passed; this branch just closes the
                    // dialog.
                    dialog.dismiss();
                }
            }
        });

        // Takes the first argument as a Place; if args is null or the Place is null, the address
        // and coordinates stay as they were.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... args) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (args != null) {
                    place = (Place) args[0];
                }
                if (place != null) {
                    productAddress.setText(place.getAddress());

                    // Overwrites any coordinates taken from a selected customer, so the most
                    // recent choice of customer or place decides the stored location.
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });


        // Seeds the list with one blank service (id 0, empty name), so the form opens with one
        // empty service row ready to fill.
        ArrayList<EnquiryServiceTypeDTO.ResultData> arraylist = new ArrayList<>();
        EnquiryServiceTypeDTO.ResultData resultData = new EnquiryServiceTypeDTO.ResultData();
        resultData.setId(0);
        resultData.setServiceName("");
        arraylist.add(resultData);

        mLayoutManager = new LinearLayoutManager((mContext));

        // Passing this as the listener routes the adapter's selections into onMultipleServicePost;
        // serviceitems supplies the choices for each row.
        addServiceAdapter = new AddQuoteServiceAdapter(this, arraylist, mContext, serviceitems);
        serve.setLayoutManager(mLayoutManager = new LinearLayoutManager(mContext));
        serve.setAdapter(addServiceAdapter);


        /*Adding CallBack*/
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs only if the dialog is cancelled rather than dismissed; it drops the stored
                // Place and clears FWDialog's callback through removeCallBack.
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

    }

    /**
     * Opens the edit form on the same layout and with the same wiring as addProduct, except that
     * it has no customer name dropdown and does not require a date.
     */
    public void editProduct(Context context, Activity activity, final List<EnquiryServiceTypeDTO.ResultData> serviceitems, final List<CustomerList.ResultData> customerList) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_addeditasset);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();


        ImageView closeButton = dialog.findViewById(R.id.closeProductForm);
        Button button = dialog.findViewById(R.id.btnAddProduct);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);
        TextView dialog_title = dialog.findViewById(R.id.textView_dialog_title);
        dialog_title.setText("Edit Product");
        EditText productName = dialog.findViewById(R.id.productName);
        EditText serialno = dialog.findViewById(R.id.edittext_serial_number);
        EditText modelno = dialog.findViewById(R.id.edittext_mobile_number);
        EditText brand = dialog.findViewById(R.id.edittext_brand);
        EditText price = dialog.findViewById(R.id.edittext_price);
        EditText producttype = dialog.findViewById(R.id.edittext_product_type);
        EditText date = dialog.findViewById(R.id.edittext_date);
        EditText custMobileno = dialog.findViewById(R.id.edittext_customer_number);
        EditText productAddress = dialog.findViewById(R.id.productAddress);
        EditText productLandmark = dialog.findViewById(R.id.productLandmark);
        EditText productDesc = dialog.findViewById(R.id.productDesc);
        RecyclerView serve = dialog.findViewById(R.id.recyclerView_product_feature);
        mImageview1 = dialog.findViewById(R.id.imageview_photo1);
        mImageview2 = dialog.findViewById(R.id.imageview_photo2);
        mImageview3 = dialog.findViewById(R.id.imageview_photo3);

        // As in addProduct, mContext must be a HomeActivityNew for the photo taps below to work.
        mContext = context;
        FGALoadEvent(context);

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.datePicker(activity, date);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mImageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct1");
            }
        });

        mImageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct2");
            }
        });

        mImageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) mContext).pickImage("fromAddProduct3");
            }
        });
        // Same autocomplete launch as in addProduct; the chosen Place is taken in by this dialog's
        // update listener.
        productAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productAddress.setError(null);
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(activity);
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks, in the same order, as addProduct, except that the date check is
                // left out, so an empty date still lets the form close.
                if (CommonFunction.isEmpty(productName)) {
                    productName.setError(mContext.getResources().getString(R.string.please_enter_cust_name));
                } else if (!CommonFunction.isEmpty(productName) && (Character.isWhitespace(productName.getText().toString().charAt(0)) || productName.getText().toString().trim().isEmpty())) {
                    productName.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(serialno)) {
                    serialno.setError("Please Enter Serial Number");

                } else if (CommonFunction.isEmpty(modelno)) {
                    modelno.setError("Please Enter Model Number");

                } else if (CommonFunction.isEmpty(brand)) {
                    brand.setError("Please enter Product Brand");

                } else if (CommonFunction.isEmpty(price)) {
                    price.setError("Please Enter Price");

                } else if (CommonFunction.isEmpty(producttype)) {
                    producttype.setError("Please Enter Product Type");

                } else if (CommonFunction.isEmpty(productDesc)) {
                    productDesc.setError("Please Enter Product Description");

                } else if (CommonFunction.isEmpty(custMobileno)) {
                    custMobileno.setError(mContext.getResources().getString(R.string.please_enter_cust_number));
                } else if (CommonFunction.isValidPhone(custMobileno)) {
                    custMobileno.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (Long.valueOf(custMobileno.getText().toString()) == 0) {
                    custMobileno.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (CommonFunction.isEmpty(productAddress)) {
                    productAddress.setError(mContext.getString(R.string.please_enter_address));
                } else if (CommonFunction.isEmpty(productLandmark)) {
                    productLandmark.setError(mContext.getString(R.string.please_enter_landmark));
                } else if (!CommonFunction.isEmpty(productLandmark) && (Character.isWhitespace(productLandmark.getText().toString().charAt(0)) || productLandmark.getText().toString().trim().isEmpty())) {
                    productLandmark.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Same Place handling as addProduct: it fills the address and replaces the stored
        // coordinates and location name.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... args) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                Place place = null;
                if (args != null) {
                    place = (Place) args[0];
                }
                if (place != null) {
                    productAddress.setText(place.getAddress());

                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });


        // Like the add form, starts with a single blank service row (id 0, empty name).
        ArrayList<EnquiryServiceTypeDTO.ResultData> arraylist = new ArrayList<>();
        EnquiryServiceTypeDTO.ResultData resultData = new EnquiryServiceTypeDTO.ResultData();
        resultData.setId(0);
        resultData.setServiceName("");
        arraylist.add(resultData);

        mLayoutManager = new LinearLayoutManager((mContext));

        addServiceAdapter = new AddQuoteServiceAdapter(this, arraylist, mContext, serviceitems);
        serve.setLayoutManager(mLayoutManager = new LinearLayoutManager(mContext));
        serve.setAdapter(addServiceAdapter);


        /*Adding CallBack*/
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs only on cancel, not on dismiss; clears the stored Place and FWDialog's
                // callback.
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });

    }

    /**
     * Shows the delete confirmation dialog from its own layout; both the cancel and the delete
     * button simply dismiss it.
     */
    public void deleteProduct(Context context, Activity activity) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_asset_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        Button button = dialog.findViewById(R.id.button_cancel);
        Button deleteConfirm = dialog.findViewById(R.id.deleteProduct);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        deleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the asset status dialog; the close icon and the cancel button both dismiss it.
     */
    public void updateProductStatus(Context context, Activity activity) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_asset_status);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        ImageView closeButton = dialog.findViewById(R.id.closeLeadForm);
        Button button = dialog.findViewById(R.id.button_cancel);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the asset customer dialog; the close icon and the cancel button both dismiss it.
     */
    public void updateCustomer(Context context, Activity activity) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_asset_customer);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        ImageView closeButton = dialog.findViewById(R.id.closeLeadForm);
        Button button = dialog.findViewById(R.id.button_cancel);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces whatever is in the home fragment container with a new LeadManagementFragment and
     * adds the transaction to the back stack, so Back returns to the previous screen; the context
     * must be an AppCompatActivity.
     */
    private void refresh(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;
        LeadManagementFragment myFragment = new LeadManagementFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
    }

    /**
     * Needs addProduct or editProduct to have run first, since it uses mImageview1. It removes the
     * placeholder background, names the file from the current time (pattern yyyyMMdd_HHmmss
     * followed by _AddUpdateProduct1_.jpg), stores the bitmap as quality-100 JPEG in Base64, and
     * shows it.
     */
    public void setPhotoUpdateForProduct1(Bitmap bitmap) {
        mImageview1.setBackground(null);
        imageFileName1 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "AddUpdateProduct1" + "_.jpg";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT breaks long output into lines with newline characters, so the stored text
        // is multi-line.
        mBaseStringFromLead1 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        mImageview1.setImageBitmap(bitmap);
    }

    /**
     * Same steps as slot 1, for the second photo view and its own name and Base64 fields; a new
     * photo replaces the previous one for this slot.
     */
    public void setPhotoUpdateForProduct2(Bitmap bitmap) {
        mImageview2.setBackground(null);
        imageFileName2 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "AddUpdateProduct2" + "_.jpg";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        mBaseStringFromLead2 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        mImageview2.setImageBitmap(bitmap);
    }

    /**
     * Same steps as slot 1, for the third photo view and its own name and Base64 fields.
     */
    public void setPhotoUpdateForProduct3(Bitmap bitmap) {
        mImageview3.setBackground(null);
        imageFileName3 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + "AddUpdateProduct3" + "_.jpg";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        mBaseStringFromLead3 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        mImageview3.setImageBitmap(bitmap);
    }

    /**
     * Logs an analytics event named "add_lead" with user id, user group, a timestamp and platform;
     * it is called from both addProduct and editProduct, so opening either form logs this same
     * event.
     */
    private void FGALoadEvent(Context context) {
        Bundle params_add_lead = new Bundle();
        // User id and group are read from the shared preference store each time, so the event
        // reflects whoever is logged in when the form opens.
        params_add_lead.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
        params_add_lead.putString("Version_Name", "4.4.8");
        params_add_lead.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
        params_add_lead.putString("Time", DateUtils.getDateForWithGAFormat());
        params_add_lead.putString("Platform", "Android");

        FirebaseAnalytics.getInstance(context).logEvent("add_lead", params_add_lead);
    }

    /**
     * Each call replaces finalPostArray with the list the adapter passes; earlier selections are
     * not merged in.
     */
    @Override
    public void onMultipleServicePost(ArrayList<EnquiryServiceTypeDTO.ResultData> postServicesArray) {
        finalPostArray = postServicesArray;
    }
}
