/*
 * Builds and shows the app's modal dialogs: disclaimer acceptance, attendance check-in, language
 * choice, profile editing, and detail cards for employees and technicians. Callers reach one
 * shared object through getInstance, and each method inflates a fresh layout, fills it and wires
 * its buttons. Most buttons build a DTO and pass it to a HomeActivityNew method (acceptDisclaimer,
 * markAttendance, updateUser), so the Activity or Context passed in must be a HomeActivityNew, or
 * the cast fails. The detail cards instead hand off to list fragments. Address picking takes two
 * steps: a tap starts Places autocomplete, and the chosen Place must come back through the
 * FWDialog update listener. State that outlives a single dialog is limited to the disclaimer flag,
 * the phone scratch fields and the static mTempPlace.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.LanguageListAdapter;
import com.galnoto.fieldweb.DTO.UM.EditEmpDTO;
import com.galnoto.fieldweb.DTO.User.AddAttendance;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.DTO.UserDisclaimer.AcceptDisclaimer;
import com.galnoto.fieldweb.FieldWeb.Admin.EmployeeListFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TechnicianListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.UM.EditEmpFragment;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.LocaleUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps no reference to any dialog between calls. Every method builds a new dialog, so only the
 * fields below carry values from one dialog to the next.
 */
public class UserDialog {

    /**
     * Created on the first getInstance call and then held in a static field, so every later caller
     * gets the same object and the same field values.
     */
    private static UserDialog mUserDialog;
    /**
     * Only disclaimerDialog changes this flag. It is set true just before the disclaimer appears
     * and set false only when the user ticks agree and taps continue, so it stays true for as long
     * as that dialog is unanswered.
     */
    public boolean isAlertDialogShowing = false;
    public final String TAG = "UserDialog";
    private int mSelectMonth;
    private int mSelectedYear;
    Calendar mCalendar;
/**
 * Scratch values that the message handlers of both detail cards overwrite on every tap. Whatever
 * the last tap wrote stays here until the next tap.
 */
String countryCode, number, phoneNumber;

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private UserDialog() {

    }

    /**
     * Returns the existing instance when there is one, so repeated calls never create a second
     * object.
     */
    public static UserDialog getInstance() {

        if (mUserDialog == null) {
            mUserDialog = new UserDialog();
        }

        return mUserDialog;
    }

    /**
     * The dialog cannot be cancelled, so the only way to close it is to tick the box and tap
     * continue. DCN is copied unchanged into the acceptance record, and activity must be a
     * HomeActivityNew because of the cast below.
     */
    public void disclaimerDialog(Activity activity, String disclaimer,String DCN) {

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_disclaimer);

        CheckBox radioButton=dialog.findViewById(R.id.disclaimer_agree_radio_button);
        TextView textView_continue=dialog.findViewById(R.id.disclaimer_continue_textview);
        TextView textView_disclaimer=dialog.findViewById(R.id.textView_disclaimer);

        // Parsed twice on purpose. The first pass turns escaped entities such as &lt;b&gt; back
        // into tags, and the second renders those tags. Text that arrives already unescaped
        // renders the same after both passes.
        textView_disclaimer.setText(Html.fromHtml(String.valueOf(Html.fromHtml(disclaimer))));


        textView_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping continue without the tick shows a toast and leaves the dialog open.
                // Nothing is saved or reported in that case.
                if(radioButton.isChecked()){
                    isAlertDialogShowing = false;
                    //Set disclaimer acceptance to sharedPref.
                    SharedPrefManager.getInstance(activity).setDisclaimer("Agree");
                    //Report disclaimer acceptance.
                    AcceptDisclaimer.ResultData _disclaimerUpdate = new AcceptDisclaimer.ResultData();
                    // The user id comes from shared preferences at tap time, so the acceptance is
                    // recorded for whoever is signed in, not for anything passed to this method.
                    _disclaimerUpdate.setUserId(SharedPrefManager.getInstance(activity).getUserId());
                    _disclaimerUpdate.setIsAccepted(true);
                    _disclaimerUpdate.setDCN(DCN);
                    ((HomeActivityNew) activity).acceptDisclaimer(_disclaimerUpdate);
                    dialog.dismiss();
                }else{
                    Toast.makeText(activity, activity.getString(R.string.click_on_agree), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setCancelable(false);
        // Set before show, so code that checks the flag sees true from the moment the dialog is
        // requested.
        isAlertDialogShowing = true;
        dialog.show();
    }

    /**
     * context must be a HomeActivityNew. The date is taken once, when the dialog opens. A dialog
     * opened just before midnight and tapped after it still sends the earlier day.
     */
    public void showAttendanceMarkDialog(final Context context) {

        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_check_in);

        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom of the screen. The same is done in the language,
        // profile and detail dialogs.
        window.setGravity(Gravity.BOTTOM);

        TextView date;
        Button checkIn;

        date = dialog.findViewById(R.id.textView_date);
        checkIn = dialog.findViewById(R.id.button_check_in);

        // Year, month and day are read here, outside the click handler, which is why the submitted
        // date is the opening time rather than the tap time.
        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH);
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

        // The display text is a two-digit day, a short month name and a four-digit year. The
        // pattern has no explicit locale, so the month name follows the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        String formattedDate = simpleDateFormat.format(c.getTime());
        FWLogger.logInfo(TAG, "Current date : " + formattedDate);
        // Calendar.MONTH counts from zero, so one is added to give the usual month number.
        FWLogger.logInfo(TAG, "date : " + mYear + "-" + (mMonth + 1) + "-" + mDay);

        date.setText(formattedDate);

        checkIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //check-in
                AddAttendance.ResultData dto = new AddAttendance.ResultData();
                // The date string is not zero-padded. Month index 2 and day 5 give year-3-5, not
                // year-03-05.
                dto.setAttendanceDate(mYear + "-" + (mMonth + 1) + "-" + mDay);
                // The type id is always 2 for this dialog, which the code marks as check-in.
                dto.setAttendanceTypeId(2);
                // The created-by, user and updated-by fields all get the same signed-in user id,
                // so a user can only mark their own attendance here.
                dto.setCreatedBy(SharedPrefManager.getInstance(context).getUserId());
                dto.setIsModelError(true);
                dto.setIsSuccessful(true);
                dto.setUserId(SharedPrefManager.getInstance(context).getUserId());
                dto.setUpdatedBy(SharedPrefManager.getInstance(context).getUserId());

                // The coordinates are the last location saved in shared preferences, not a fresh
                // reading. A stale saved location is sent as is.
                double _latitude = SharedPrefManager.getInstance(context).getUserLocation().getLatitude();
                double _longitude = SharedPrefManager.getInstance(context).getUserLocation().getLongitude();

                dto.setLatitude(String.valueOf(_latitude));
                dto.setLongitude(String.valueOf(_longitude));
                // Turns the saved coordinates into a readable address when the button is tapped.
                // Latitude and longitude travel as strings alongside it.
                String addressFromLatLong = MapUtils.getFullAddressFromLatLong(context, _latitude, _longitude);
                dto.setAttendanceMarkedPlace(addressFromLatLong);

                FWLogger.logInfo(TAG, "Attd. lat: " + dto.getLatitude());
                FWLogger.logInfo(TAG, "Attd. long: " + dto.getLongitude());
                FWLogger.logInfo(TAG, "Attd. location: " + dto.getAttendanceMarkedPlace());
                FWLogger.logInfo(TAG, "Attd. date: " + dto.getAttendanceDate());

                ((HomeActivityNew) context).markAttendance(dto);

                // The dialog closes right after the DTO is handed over. The result of
                // markAttendance is not awaited here.
                dialog.dismiss();

            }
        });


        dialog.show();


    }

    /**
     * Lists ten language labels. Picking one stores its code and list position, applies the
     * locale, clears the first-time flag and restarts the current activity. Cancel changes
     * nothing.
     */
    public void changeLanguageDialog(Activity activity) {

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_change_language);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        RecyclerView languageList;
        Button cancel;

        languageList = dialog.findViewById(R.id.recycler_languageList);
        cancel = dialog.findViewById(R.id.button_cancel);

        // The order of this list sets the position values passed to setPreferredLanguage, so
        // reordering it changes which position is saved for each language.
        ArrayList<String> languages = new ArrayList<>();

        languages.add("English");
        languages.add("हिन्दी");
        languages.add("ਪੰਜਾਬੀ");
        languages.add("বাংলা");
        languages.add("मराठी");
        languages.add("ಕನ್ನಡ");
        languages.add("தமிழ்");
        languages.add("తెలుగు");
        languages.add("മലയാളം");
        languages.add("عربي");



        // The adapter gets this exact list, and getItem(position) in the click handler returns the
        // label that the switch compares.
        languageList.setLayoutManager(new LinearLayoutManager(activity));
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(activity, languages);
        languageList.setAdapter(languageListAdapter);
        languageListAdapter.setClickListener(new LanguageListAdapter.LanguageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FWLogger.logInfo(TAG, "Lang Position : " + position);

                // The switch compares exact label text. A label that is added to the list without
                // a matching case saves nothing, but the dialog still closes and the activity
                // still restarts.
                switch (languageListAdapter.getItem(position)) {
                    // Each case saves a language code with the tapped position, then reads the
                    // preference back and passes it to LocaleUtils, so the applied locale always
                    // equals the stored one.
                    case "English":

                        //Save in SP
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("en", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "हिन्दी":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("hi", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "ਪੰਜਾਬੀ":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("pa", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "বাংলা":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("bn", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "मराठी":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("mr", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "ಕನ್ನಡ":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("kn", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "தமிழ்":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("ta", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "తెలుగు":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("te", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "മലയാളം":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("ml", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                    case "عربي":
                        SharedPrefManager.getInstance(activity).setPreferredLanguage("ar", position);

                        //Update
                        LocaleUtils.setLocale(activity, SharedPrefManager.getInstance(activity).getPreferredLanguage());
                        break;

                }

                // The dialog is dismissed before the restart is queued, so it is gone before the
                // activity finishes.
                dialog.dismiss();
                // Any pick clears the first-time flag, whatever the language. Only cancel leaves
                // it unchanged.
                SharedPrefManager.getInstance(activity.getApplicationContext()).setisFirstTimeChangeLang(false);
                // Update pref lang
                if ("com.galnoto.fieldweb.FieldWeb.HomeActivityNew".equals(activity.getClass().getName())) {
                    ((HomeActivityNew) activity).updatePrefLanguage();
                    // The exact class-name match means only HomeActivityNew itself calls
                    // updatePrefLanguage first. Both branches then restart the activity so the new
                    // locale loads.
                    restartActivity(activity);
                }
                else{
                    restartActivity(activity);
                }
            }
        });

        // Cancel only closes the dialog. No preference is written and the first-time flag is left
        // alone.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Posts the restart to a Handler so it runs after the current click handling returns. The
     * bottom-navigation check below runs at once, before that posted restart.
     */
    public static void restartActivity(final Activity activity) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Reuses the intent that launched the activity, so the restarted copy gets the
                // same extras it was first opened with.
                Intent intent = activity.getIntent();
                // CLEAR_TOP with NEW_TASK brings the relaunch to the top of the stack, and
                // NO_ANIMATION together with the zero transitions around finish hides the swap
                // from the user.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.overridePendingTransition(0, 0);
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.startActivity(intent);
            }
        });
        // Matches the exact class name, so a subclass of HomeActivityNew would not have its home
        // item re-selected.
        if ("com.galnoto.fieldweb.FieldWeb.HomeActivityNew".equals(activity.getClass().getName())) {
            (((HomeActivityNew) activity).mBottomNavigationView.getMenu().findItem(R.id.navigation_home)).setChecked(true);
        }
    }

    /**
     * Static and set only by the profile dialog's update listener each time a place arrives.
     * Because it is static, the last place stays after the dialog closes.
     */
    static Place mTempPlace;

    /**
     * activity must be a HomeActivityNew. The form is filled from userDetails, and save checks the
     * fields in a fixed order before building an UpdateUser DTO for updateUser.
     */
    @SuppressLint("SetTextI18n")
    public void editProfileNewDialog(final Activity activity, UserDetails.ResultData userDetails) {

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_edit_profile_new);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        EditText firstName, lastName, contact, address, email, companyAddress, companyGST_panNo, companyContact, companyWebsite, referralCode;
        CircleImageView userProfile;
        ImageView companyLogo;
        Button save, cancel;

        firstName = dialog.findViewById(R.id.editText_firstname);
        lastName = dialog.findViewById(R.id.editText_lastname);
        contact = dialog.findViewById(R.id.editText_contact);
        address = dialog.findViewById(R.id.editText_address);
        email = dialog.findViewById(R.id.editText_email);
        companyAddress = dialog.findViewById(R.id.editText_company_address);
        companyGST_panNo = dialog.findViewById(R.id.editText_gst_or_pan_no);
        companyContact = dialog.findViewById(R.id.editText_company_cont_no);
        companyWebsite = dialog.findViewById(R.id.editText_company_website);
        referralCode = dialog.findViewById(R.id.editText_referral_code);
        userProfile = dialog.findViewById(R.id.imageView_user_profile);
        companyLogo = dialog.findViewById(R.id.signup_screen_company_image);

        save = dialog.findViewById(R.id.button_save);
        cancel = dialog.findViewById(R.id.button_cancel);

        // Both caches are skipped, so a photo that was just replaced loads fresh instead of
        // showing the old copy. If loading fails, the default profile icon is set again.
        Picasso.get()
                .load(userDetails.getPhoto())
                .placeholder(R.drawable.profile_icon)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(userProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                        userProfile.setImageResource(R.drawable.profile_icon);
                    }
                });

        // The logo has no placeholder and its error callback is empty. If loading fails, the view
        // keeps whatever the layout gave it.
        Picasso.get()
                .load(userDetails.getCompanyLogo())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(companyLogo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        firstName.setText(userDetails.getFirstName());
        lastName.setText(userDetails.getLastName());
        contact.setText(userDetails.getContactNo());
        address.setText(userDetails.getAddress());
        email.setText(userDetails.getEmail());
        companyAddress.setText(userDetails.getCompanyAddress());
        companyGST_panNo.setText(userDetails.getCompanyGSTorPanNo());
        // Appending an empty string turns the value into text whatever its type. On save, only
        // all-digit text is parsed back into the DTO.
        companyContact.setText(userDetails.getCompanyContactNo() + "");
        companyWebsite.setText(userDetails.getCompanyWebsite());
        referralCode.setText(userDetails.getReferralCodesId() + "");

        // The photo and the logo both call pickImage with the same empty argument, so the picker
        // is not told which image was tapped.
        userProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HomeActivityNew) activity).pickImage("");
            }
        });

        companyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) activity).pickImage("");
            }
        });

        // Tapping the address opens full-screen Places autocomplete instead of typing. The result
        // goes to the activity under AUTOCOMPLETE_REQUEST_CODE and reaches this dialog only
        // through the update listener set further down.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open the Places autocomplete screen to pick an address
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                // Four fields are requested, but only the address is written to the form. The
                // whole Place object is kept in mTempPlace.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: first name, last name, contact, company address,
                // email. The first field that fails gets an error and later fields are not checked
                // on that tap.
                if (isEmpty(firstName)) {

                    firstName.setError(activity.getResources().getString(R.string.please_enter_first_name));
                } else {
                    // Any space fails, even in the middle, so a two-word first name is rejected.
                    // The trim check also catches input made only of other whitespace, such as a
                    // tab.
                    if (firstName.getText().toString().contains(" ") || firstName.getText().toString().trim().isEmpty()) {
                        firstName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                    } else {

                        if (isEmpty(lastName)) {

                            lastName.setError(activity.getResources().getString(R.string.please_enter_last_name));
                        } else {
                            if (lastName.getText().toString().contains(" ") || lastName.getText().toString().trim().isEmpty()) {
                                lastName.setError(activity.getResources().getString(R.string.space_is_not_allowed));
                            } else {
                                if (isEmpty(contact)) {

                                    contact.setError(activity.getString(R.string.please_enter_contact_number));
                                } else {
                                    // The check is true when the length is anything other than ten
                                    // characters, so a nine-digit number shows the invalid-number
                                    // error.
                                    if (isValidPhone(contact)) {
                                        contact.setError(activity.getString(R.string.please_enter_valid_number));
                                    } else {

                                        // Reached only with exactly ten characters. Ten zeros
                                        // parse to 0 and are rejected with the same invalid-number
                                        // error.
                                        long cont = Long.valueOf(contact.getText().toString());
                                        if (cont == 0)
                                            contact.setError(activity.getString(R.string.please_enter_valid_number));
                                        else
                                        if (isEmpty(companyAddress)) {

                                            // The company address is required, but the personal
                                            // address field is never checked, so it may be empty.
                                            companyAddress.setError(activity.getString(R.string.please_enter_address));
                                        } else {
                                            // Email is optional. Empty text passes, and non-empty
                                            // text must match the platform's email pattern.
                                            if(email.getText().toString()!=null && !email.getText().toString().isEmpty()  && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()){
                                                email.setError(activity.getString(R.string.please_enter_valid_email_id));
                                            }else {


                                                //hold referral code also

                                                UpdateUser.ResultData dto = new UpdateUser.ResultData();
                                                dto.setFirstName(firstName.getText().toString());
                                                dto.setLastName(lastName.getText().toString());
                                                dto.setContactNo(contact.getText().toString());
                                                dto.setEmail(email.getText().toString());
                                                // Sends whatever the address box holds, either typed
                                                // earlier or filled in from a picked place.
                                                dto.setAddress(address.getText().toString());
                                                dto.setCompanyAddress(companyAddress.getText().toString());
                                                dto.setCompanyGSTorPanNo(companyGST_panNo.getText().toString());
                                                String companyContactText = companyContact.getText().toString();
                                                // The company contact is set only when the text is
                                                // non-empty and made only of digits. Text such as
                                                // 12a, or an empty box, leaves the DTO field unset.
                                                if (!TextUtils.isEmpty(companyContactText) && TextUtils.isDigitsOnly(companyContactText))
                                                    dto.setCompanyContactNo(Long.parseLong(companyContactText));
                                                dto.setCompanyWebsite(companyWebsite.getText().toString());
                                                String referralCodeText = referralCode.getText().toString();
                                                // The referral code follows the same digits-only
                                                // rule before being parsed as an int.
                                                if (!TextUtils.isEmpty(referralCodeText) && TextUtils.isDigitsOnly(referralCodeText))
                                                    dto.setReferralCodesId(Integer.parseInt(referralCodeText));

                                                // The record id comes from the displayed details,
                                                // while updatedBy is the signed-in user from
                                                // preferences.
                                                dto.setUserId(userDetails.getId());
                                                dto.setUpdatedBy(SharedPrefManager.getInstance(activity).getUserId());
                                                dto.setIsSuccessful(true);
                                                dto.setIsModelError(true);

                                                ((HomeActivityNew) activity).updateUser(dto);

                                                // Closes as soon as the DTO is handed to updateUser,
                                                // without waiting for the update's result.
                                                dialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Returns true for any length other than ten, which the save handler treats as a bad
            // number.
            private boolean isValidPhone(EditText contact) {

                return (contact.getText().toString().length() != 10);
            }

            // Only zero-length text counts as empty here. Text made only of spaces passes this
            // check, which is why the name checks above also trim.
            private boolean isEmpty(EditText contact) {

                return TextUtils.isEmpty(contact.getText().toString());
            }
        });


        // Expects a Place in the first argument. A null argument list, or a null Place, leaves the
        // address box unchanged.
        DialogUpdateListener dialogUpdateListener = new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... objects) {

                FWLogger.logInfo(TAG, "onDialogUpdate");

                Place place = null;
                if (objects != null)
                    place = (Place) objects[0];
                if (place != null) {

                    address.setText(place.getAddress());
                    mTempPlace = place;

                }
            }
        };

        // Registers the listener on this dialog, so a picked place can only reach the form while
        // this FWDialog is the one receiving the update.
        dialog.setOnUpdateDialogListener(dialogUpdateListener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Fills one card from two sources: the list entry userDetails and the edit record editEmpArry.
     * Edit opens EditEmpFragment, and delete goes through a new EmployeeListFragment.
     */
    @SuppressLint("SetTextI18n")
    public void empDetailsDialog(Context context, EmployListDTO.ResultData userDetails, EditEmpDTO.ResultData editEmpArry, Activity mActivity, Fragment activity) {

        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_employee_details);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        TextView techName, mobileNo, empType, empZone, empRole, username, address;
        ImageView call, message, edit, delete;

        Button cancel;

        techName = dialog.findViewById(R.id.textView_tech_name);
        mobileNo = dialog.findViewById(R.id.textView_mobile_no);
        empType = dialog.findViewById(R.id.textView_emptype);
        empZone = dialog.findViewById(R.id.textView_zone);
        empRole = dialog.findViewById(R.id.textView_role);
        username = dialog.findViewById(R.id.textView_username);
        address = dialog.findViewById(R.id.textView_address);

        call = dialog.findViewById(R.id.imageView_call);
        message = dialog.findViewById(R.id.imageView_message);
        edit = dialog.findViewById(R.id.imageView_edit);
        delete = dialog.findViewById(R.id.deleteTechAccount);

        cancel = dialog.findViewById(R.id.button_cancel);

        // Throughout the card, a null value and the literal text null (any case) both show the
        // not-available string.
        if (editEmpArry.getFirstnameM() != null && !editEmpArry.getFirstnameM().equalsIgnoreCase("null")) {
            techName.setText(userDetails.getFirstNameM());
        } else {
            techName.setText(context.getResources().getString(R.string.na));
        }

        // A contact of 0 also counts as missing. Here the number is shown without the country-code
        // prefix that the technician card adds.
        if (editEmpArry.getContactNo() != null && !editEmpArry.getContactNo().equalsIgnoreCase("null") && !editEmpArry.getContactNo().equalsIgnoreCase("0")) {
            SharedPrefManager.getInstance(dialog.getContext()).getCountryCode();
            mobileNo.setText(editEmpArry.getContactNo());
        } else {
            mobileNo.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getUserGroupName() != null && !userDetails.getUserGroupName().equalsIgnoreCase("null")) {
            empType.setText(userDetails.getUserGroupName());
        } else {
            empType.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getZoneName() != null && !userDetails.getZoneName().equalsIgnoreCase("null")) {
            empZone.setText(userDetails.getZoneName());
        } else {
            empZone.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getDesignationName() != null && !userDetails.getDesignationName().equalsIgnoreCase("null")) {
            empRole.setText(userDetails.getDesignationName());
        } else {
            empRole.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getEmailId() != null && !userDetails.getEmailId().equalsIgnoreCase("null")) {
            username.setText(userDetails.getEmailId());
        } else {
            username.setText(context.getResources().getString(R.string.na));
        }

        if (editEmpArry.getEmpAddress() != null && !editEmpArry.getEmpAddress().equalsIgnoreCase("null")) {
            address.setText(editEmpArry.getEmpAddress());
        } else {
            address.setText(context.getResources().getString(R.string.na));
        }

        // Dial only pre-fills the dialer and does not place the call. It uses the list entry's
        // contact, which is not always the number shown on the card.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userDetails.getContactM() != null) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + userDetails.getContactM()));
                    mActivity.startActivity(callIntent);
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), mActivity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The number goes into the messaging link as stored, with no country code in front. If no
        // app can open the link, the catch shows a toast instead.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userDetails.getContactM() != null) {
                    try {

                        // using whatsapp API
                        countryCode = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getCountryCode();
                        number = userDetails.getContactM();
                        phoneNumber = number;

                        Uri uri = Uri.parse("https://wa.me/"
                                +String.valueOf(phoneNumber));
                        Intent whatsapp = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(whatsapp);
                    } catch (Exception e) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), mActivity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The edit record and the group code id go in the bundle under EmpList and
        // USER_GRP_CODEID. The fragment replaces the home container without a back-stack entry.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                EditEmpFragment editEmpFragment = new EditEmpFragment();
                AppCompatActivity activity1 = (AppCompatActivity) mActivity;

                Bundle bundle = new Bundle();
                bundle.putSerializable("EmpList", editEmpArry);
                bundle.putInt("USER_GRP_CODEID",userDetails.getUserGroupCodeId());
                editEmpFragment.setArguments(bundle);

                        activity1.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.home_fragment_container, editEmpFragment)
                                .commit();

            }
        });


        // Creates a new EmployeeListFragment that is not attached to any activity, just to call
        // DeleteEmpProfile with the given context and activity.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new EmployeeListFragment().DeleteEmpProfile(context, userDetails,mActivity);
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Technician details
     */
    public void technicianDetailsDialog(Context context, UsersList.ResultData userDetails, Activity mActivity) {

        // Uses the same layout as the employee card but binds no type or zone views, so those keep
        // their layout text. Edit and delete expect a TechnicianListFragment in the home
        // container.
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_employee_details);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        TextView techName, mobileNo, empRole, username, address;
        ImageView call, message, edit, delete;

        Button cancel;

        techName = dialog.findViewById(R.id.textView_tech_name);
        mobileNo = dialog.findViewById(R.id.textView_mobile_no);
        empRole = dialog.findViewById(R.id.textView_role);
        username = dialog.findViewById(R.id.textView_username);
        address = dialog.findViewById(R.id.textView_address);

        call = dialog.findViewById(R.id.imageView_call);
        message = dialog.findViewById(R.id.imageView_message);
        edit = dialog.findViewById(R.id.imageView_edit);
        delete = dialog.findViewById(R.id.deleteTechAccount);

        cancel = dialog.findViewById(R.id.button_cancel);

        // Only the first name is checked. The last name is appended as it is, even when it is
        // missing.
        if (userDetails.getFirstName() != null && !userDetails.getFirstName().equalsIgnoreCase("null")) {
            techName.setText(userDetails.getFirstName() + " " + userDetails.getLastName());
        } else {
            techName.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getContactNo() != null && !userDetails.getContactNo().equalsIgnoreCase("null") && !userDetails.getContactNo().equalsIgnoreCase("0")) {
            // Shown as a plus sign, the stored country code, a space and then the number.
            mobileNo.setText("+" + SharedPrefManager.getInstance(dialog.getContext()).getCountryCode() + " " + userDetails.getContactNo());
        } else {
            mobileNo.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getRole() != null && !userDetails.getRole().equalsIgnoreCase("null")) {
            empRole.setText(userDetails.getRole());
        } else {
            empRole.setText(context.getResources().getString(R.string.na));
        }


        if (userDetails.getEmail() != null && !userDetails.getEmail().equalsIgnoreCase("null")) {
            username.setText(userDetails.getEmail());
        } else {
            username.setText(context.getResources().getString(R.string.na));
        }

        if (userDetails.getAddress() != null && !userDetails.getAddress().equalsIgnoreCase("null")) {
            address.setText(userDetails.getAddress());
        } else {
            address.setText(context.getResources().getString(R.string.na));
        }


        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dials the same contact field that the card shows.
                if (userDetails.getContactNo() != null) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + userDetails.getContactNo()));
                    mActivity.startActivity(callIntent);
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), mActivity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });


        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userDetails.getContactNo() != null) {
                    try {

                        // using whatsapp API
                        countryCode = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getCountryCode();
                        number = userDetails.getContactNo();
                        // The country code is put in front without a plus sign. Code 44 and number
                        // 7700900123 give 447700900123.
                        phoneNumber = countryCode + number;

                        Uri uri = Uri.parse("https://wa.me/"
                                +String.valueOf(phoneNumber));
                        Intent whatsapp = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(whatsapp);
                    } catch (Exception e) {
                        Toast.makeText(FacebookSdk.getApplicationContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), mActivity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }

            }
        });


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up the fragment currently in the home container and passes the entry to
                // its EditTechDialog.
                dialog.dismiss();
                ((TechnicianListFragment) ((AppCompatActivity) mActivity).getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)).EditTechDialog(context, userDetails, mActivity);
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this card, then hands the entry to the same fragment's
                // DeleteTechnicianDialog.
                dialog.dismiss();
                ((TechnicianListFragment) ((AppCompatActivity) mActivity).getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)).DeleteTechnicianDialog(context, userDetails,mActivity);
            }
        });


        // Cancel only closes the card. No fragment is called.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
