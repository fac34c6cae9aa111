/*
 * Keeps the login session, onboarding flags, per-user settings and cached item lists in one
 * private Android SharedPreferences file. Each call reads or writes that file directly instead of
 * caching values in fields. getInstance creates a single instance and keeps the first Context in a
 * static field, which every instance method and the static getUserToken use; the static list
 * helpers take their own Context argument instead. userLogin or ownerSignUp fill the session keys,
 * isLoggedIn tests the stored user id, and logout or logoutTechnician reset most of them,
 * optionally opening LoginTouchlessActivity.
 */
package com.galnoto.fieldweb.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefManager {

    /**
     * Every accessor opens this same file with MODE_PRIVATE, so all keys below and the
     * caller-chosen keys of the list helpers share one namespace, and clearSharedPref empties all
     * of them at once.
     */
    private static final String SHARED_PREF_NAME = "FiledWeb";
    private static final String IS_SLIDER_FIRST_TIME_LAUNCH = "IsSliderFirstTimeLaunch";
    private static final String KEY_LANGUAGE = "Language";
    private static final String IS_STATE_ENABLE = "IsStateEnable";
    private static final String IS_CITY_ENABLE = "IsCityEnable";
    private static final String IS_PINCODE_ENABLE = "ISPincodeEnable";
    private static final String IS_TAG_ENABLE = "ISTagEnable";
    private static final String KEY_APP_TOUR_COMPL = "AppTourComplted";

    private static final String KEY_COUNTRY_CODE = "CountryCode";
    private static final String KEY_COUNTRY_SYMBOL = "CountrySymbol";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_ADDRESS_IMAGE = "addressImage";

    private static final String KEY_LANGUAGE_POS = "LanguagePos";
    private static final String KEY_FCM_REG_ID = "regId";
    private static final String KEY_ANDROID_ID = "AndroidInstallationID";
    private static final String KEY_FIRST_TIME = "FirstTime";
    private static final String KEY_FIRST_TIME_ADD_TECH_POUP = "AddTechFirstTime";
    private static final String KEY_FIRST_TIME_CHANGE_LANG = "ChangeLangFlag";
    private static final String KEY_PERMISSION_ACCEPT = "PermissionAccepted";

    /**
     * These strings are the names values are saved under; renaming one makes values stored under
     * the old name unreachable.
     */
    private static final String KEY_USERNAME_GROUP = "user group";
    private static final String KEY_USER_PERMISSION = "UserPermission";
    private static final String KEY_HEALTH_SAFETY_ENABLED = "HealthSafetyEnabled";
    private static final String KEY_HEALTH_SAFETY_LOGGED = "HealthSafetyLogged";
    private static final String KEY_HEALTH_SAFETY_DATE = "HealthSafetyDate";
    private static final String KEY_IS_MOBILE_OR_EMAIL = "isMobileEmail";
    private static final String KEY_IS_TELECMI_ENABLED = "IsTeleCmiEnabled";

    //For First Time User Login Flag
    private static final String KEY_OTP_VERIFIED = "otpVerified";
    /**
     * Read by isOTPAutoFillGranted, which reports false until setSMSAutoFillFlag stores true.
     */
    private static final String KEY_AUTOFILL_SMS = "autoFillSMS";

    private static final String KEY_USERGROUP_ID = "usergroupid";
    private static final String KEY_ASSIGN_ZONE_ID = "AssignZoneId";
    /**
     * This key and the next hold the raw bit patterns of doubles in longs, written by
     * addUserLocation.
     */
    private static final String KEY_USER_LONG = "UserLong";
    private static final String KEY_USER_LAT = "UserLat";

    private static final String KEY_DISCLAIMER = "Disclaimer";
    private static final String KEY_USER_OTP = "Otp";
    private static final String KEY_USERID = "UserId";
    private static final String KEY_OWNERID = "OwnerId";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_COUNTRY_DETAILS_ID = "CountryDetailsId";

    /**
     * Set once by getInstance and never reset, so the same object serves the whole process.
     */
    private static SharedPrefManager mInstance;
    /**
     * Static so the static getUserToken can reach it; it stays null until getInstance has run
     * once, and whichever Context that first call passed is kept from then on.
     */
    private static Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * synchronized so two threads calling at once cannot both see null and build two instances.
     * Later calls ignore their argument: if an Activity is passed first, it stays the stored
     * context even when a later caller passes a different one.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * commit writes to disk before returning, and its boolean result is dropped. logout clears
     * this flag; logoutTechnician leaves it.
     */
    public void setAppTourCompleted(boolean complted) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_APP_TOUR_COMPL, complted);
        editor.commit();
    }

    /**
     * false until setAppTourCompleted(true) has run, and false again after logout.
     */
    public boolean isAppTourCompleted() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_APP_TOUR_COMPL, false);
    }

    public void setPermissionEnabled(boolean isEnabled) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PERMISSION_ACCEPT, isEnabled);
        editor.commit();
    }

    public boolean isPermissionAccepted() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_PERMISSION_ACCEPT, false);
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reports first time until
     * setFirstTime(false) is stored. The next two checks follow the same pattern with their own
     * keys.
     */
    public boolean isFirstTime() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public boolean isFirstTimeAddMoreTechPopup() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_FIRST_TIME_ADD_TECH_POUP, true);
    }

    public boolean isFirstTimeChangeLang() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_FIRST_TIME_CHANGE_LANG, true);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * following isOTPVerified in this process already sees the value. Neither logout method resets
     * this key.
     */
    public void setOTPVerified(boolean isOTPVerified) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_OTP_VERIFIED, isOTPVerified);
        editor.apply();
    }

    public boolean isOTPVerified() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_OTP_VERIFIED, false);
    }

    public void setFirstTime(boolean isFirstTime) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_TIME, isFirstTime);
        editor.apply();
    }

    public void setisFirstTimeAddMoreTechPopup(boolean isFirstTime) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_TIME_ADD_TECH_POUP, isFirstTime);
        editor.apply();
    }

    public void setisFirstTimeChangeLang(boolean isFirstTime) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_TIME_CHANGE_LANG, isFirstTime);
        editor.apply();
    }

    public void setSMSAutoFillFlag(boolean isSMSAutoFill) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AUTOFILL_SMS, isSMSAutoFill);
        editor.apply();
    }

    public boolean isOTPAutoFillGranted() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_AUTOFILL_SMS, false);
    }

    /**
     * userDto and its result data must be non-null, since getResultdata() is dereferenced for each
     * field. All eight session values go into one editor and one apply, so readers see either none
     * or all of them. Afterwards isLoggedIn is true as long as the server's user id is non-zero.
     */
    public void userLogin(FWUser userDto, String androidID) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USERID, userDto.getResultdata().getUserid());
        editor.putInt(KEY_OWNERID, userDto.getResultdata().getOwnerId());
        editor.putString(KEY_TOKEN, userDto.getResultdata().getToken());
        editor.putString(KEY_USERNAME_GROUP, userDto.getResultdata().getUsergroupname());
        editor.putInt(KEY_USERGROUP_ID, userDto.getResultdata().getUserGroupCode());
        editor.putInt(KEY_ASSIGN_ZONE_ID, userDto.getResultdata().getAssignZoneId());
        editor.putString(KEY_USER_OTP, userDto.getResultdata().getOTP());
        editor.putInt(KEY_COUNTRY_DETAILS_ID, userDto.getResultdata().getCountryDetailsId());

        // A null android id leaves any earlier stored id in place instead of clearing it.
        if (androidID != null)
            editor.putString(KEY_ANDROID_ID, androidID);

        editor.apply();
    }

    /**
     * Unlike userLogin, this writes no OTP, so one from an earlier login stays in place. The new
     * owner is their own owner, so the owner id is the new user id. The country details id comes
     * from the result data, not from the login output.
     */
    public void ownerSignUp(RegisterOwner owner, String android_id) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USERID, owner.getResultData().getLoginOutPut().getUserID());
        editor.putInt(KEY_OWNERID, owner.getResultData().getLoginOutPut().getUserID());
        editor.putString(KEY_TOKEN, owner.getResultData().getLoginOutPut().getToken());
        editor.putString(KEY_USERNAME_GROUP, owner.getResultData().getLoginOutPut().getUserGroupName());
        editor.putInt(KEY_USERGROUP_ID, owner.getResultData().getLoginOutPut().getUserGroupCode());
        editor.putInt(KEY_ASSIGN_ZONE_ID, owner.getResultData().getLoginOutPut().getAssignZoneId());
        editor.putInt(KEY_COUNTRY_DETAILS_ID, owner.getResultData().getCountryDetailsId());

        if (android_id != null) {
            editor.putString(KEY_ANDROID_ID, android_id);
        }

        editor.apply();
    }

    /**
     * getDisclaimer only checks whether a value exists; the string itself is never read back here.
     */
    public void setDisclaimer(String date) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DISCLAIMER, date);
        editor.apply();
    }

    //    check login
    public boolean isLoggedIn() {
        // A stored 0 and a missing key both count as logged out. logout writes 0 and removeUserId
        // deletes the key, so either one makes this false.
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_USERID, 0) != 0;
    }

    /**
     * 0 until a login or sign-up stores it; neither logout method touches it.
     */
    public int getCountryDetailsID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_COUNTRY_DETAILS_ID, 0);
    }

    public String getCountryCode() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_COUNTRY_CODE, null);
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the value in one expression.
     * setUserPermission, setCountrySymbol and setAddressImage do the same.
     */
    public String setCountryCode(String countryCode) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_COUNTRY_CODE, countryCode);
        editor.apply();
        return countryCode;
    }

    public boolean setUserPermission(boolean permission) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_USER_PERMISSION, permission);
        editor.apply();
        return permission;
    }

    public boolean getUserPermission() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_USER_PERMISSION, false);
    }

    public String getCountrySymbol() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_COUNTRY_SYMBOL, null);
    }

    public String setCountrySymbol(String countrySymbol) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_COUNTRY_SYMBOL, countrySymbol);
        editor.apply();
        return countrySymbol;
    }

    public String getAddressImage() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_ADDRESS_IMAGE, null);
    }

    public String setAddressImage(String addressImage) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_ADDRESS_IMAGE, addressImage);
        editor.apply();
        return addressImage;
    }

    //    get user id
    public int getUserId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_USERID, 0);
    }

    /**
     * Written by userLogin and ownerSignUp. Logout does not reset it.
     */
    public int getOwnerId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_OWNERID, 0);
    }

    /**
     * Written only by userLogin, and neither logout clears it, so after logout this still returns
     * the value from the last userLogin.
     */
    public String getUserOTP() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USER_OTP, null);
    }

    /**
     * True whenever any string is stored. logout puts null, which SharedPreferences treats as
     * removing the key, so this becomes false again.
     */
    public boolean getDisclaimer() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DISCLAIMER, null) != null;
    }

    /**
     * null before login and after either logout; getUserGroupId and getAssignZoneId likewise
     * return 0 in those states.
     */
    public String getUserGroup() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USERNAME_GROUP, null);
    }

    public int getUserGroupId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_USERGROUP_ID, 0);
    }

    public int getAssignZoneId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_ASSIGN_ZONE_ID, 0);
    }

    //  get user token
    public static String getUserToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    //  logout
    public void logout(boolean forTouchless) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writing 0 rather than removing the key is enough to make isLoggedIn return false.
        editor.putInt(KEY_USERID, 0);
        // Putting a null string is the same as removing that key, so the getters fall back to
        // their null defaults.
        editor.putString(KEY_TOKEN, null);
        editor.putString(KEY_USERNAME_GROUP, null);
        editor.putInt(KEY_USERGROUP_ID, 0);
        editor.putInt(KEY_ASSIGN_ZONE_ID, 0);
        editor.putString(KEY_DISCLAIMER, null);
        editor.putBoolean(KEY_HEALTH_SAFETY_ENABLED, false);
        editor.putBoolean(KEY_HEALTH_SAFETY_LOGGED, false);
        editor.putString(KEY_HEALTH_SAFETY_DATE, null);
        editor.putBoolean(KEY_APP_TOUR_COMPL, false);
        editor.putBoolean(KEY_USER_PERMISSION, false);
        editor.putString(KEY_COUNTRY_CODE, null);
        editor.putString(KEY_COUNTRY_SYMBOL, null);
        editor.putString(KEY_ADDRESS_IMAGE, null);
        // getAndroidID reads the stored file, not this pending editor. clearAndroidID only adds a
        // null put to this same editor, so the id is removed in the same apply as the rest.
        if (getAndroidID() != null)
            clearAndroidID(editor);

        editor.apply();

        // The activity starts after apply has updated memory, so the new screen already reads the
        // cleared values.
        if (forTouchless)
            mCtx.startActivity(new Intent(mCtx, LoginTouchlessActivity.class));

    }

    /**
     * Same resets as logout, except the app tour flag is left as it was.
     */
    public void logoutTechnician(boolean forTouchless) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USERID, 0);
        editor.putString(KEY_TOKEN, null);
        editor.putString(KEY_USERNAME_GROUP, null);
        editor.putInt(KEY_USERGROUP_ID, 0);
        editor.putInt(KEY_ASSIGN_ZONE_ID, 0);
        editor.putString(KEY_DISCLAIMER, null);
        editor.putBoolean(KEY_HEALTH_SAFETY_ENABLED, false);
        editor.putBoolean(KEY_HEALTH_SAFETY_LOGGED, false);
        editor.putString(KEY_HEALTH_SAFETY_DATE, null);
        editor.putString(KEY_COUNTRY_CODE, null);
        editor.putString(KEY_COUNTRY_SYMBOL, null);
        editor.putString(KEY_ADDRESS_IMAGE, null);
        editor.putBoolean(KEY_USER_PERMISSION, false);
        if (getAndroidID() != null)
            clearAndroidID(editor);

        editor.apply();

        if (forTouchless)
            mCtx.startActivity(new Intent(mCtx, LoginTouchlessActivity.class));
    }


    /**
     * Stores the push registration token as given; neither logout clears it.
     */
    public void regFCMID(String token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FCM_REG_ID, token);
        editor.apply();
    }

    public String getRegFCMID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FCM_REG_ID, null);
    }

    /**
     * SharedPreferences has no double type, so each coordinate is stored as its exact 64-bit IEEE
     * pattern. getUserLocation reverses this with longBitsToDouble and gets back the identical
     * double, with no rounding.
     */
    public void addUserLocation(double latitude, double longitude) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Long lat = Double.doubleToLongBits(latitude);
        Long lng = Double.doubleToLongBits(longitude);
        editor.putLong(KEY_USER_LAT, lat);
        editor.putLong(KEY_USER_LONG, lng);
        editor.apply();
    }

    /**
     * Builds a new Location on every call, so changing the returned object does not change the
     * stored values.
     */
    public Location getUserLocation() {
        Location loc = new Location("");
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // With nothing stored, the default 0L decodes to 0.0, so an unset location reads as
        // latitude 0, longitude 0 rather than null.
        loc.setLatitude(Double.longBitsToDouble(sharedPreferences.getLong(KEY_USER_LAT, 0)));
        loc.setLongitude(Double.longBitsToDouble(sharedPreferences.getLong(KEY_USER_LONG, 0)));
        return loc;
    }

    public void setHealthSafetyEnabled(boolean isHSEnabled) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_HEALTH_SAFETY_ENABLED, isHSEnabled);
        editor.apply();
    }

    public boolean isHealthSafetyEnabled() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_HEALTH_SAFETY_ENABLED, false);
    }

    /**
     * Stored as given, with no parsing here; both logout methods remove it.
     */
    public void setHealthSafetyDate(String date) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_HEALTH_SAFETY_DATE, date);
        editor.apply();
    }

    public String getHealthSafetyDate() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_HEALTH_SAFETY_DATE, null);
    }

    public void setHealthSafetyLogged(boolean isHealthSafetyLogged) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_HEALTH_SAFETY_LOGGED, isHealthSafetyLogged);
        editor.apply();
    }

    public boolean isHealthSafetyLogged() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_HEALTH_SAFETY_LOGGED, false);
    }

    /**
     * A null token writes nothing and leaves any stored id; the empty editor is still applied.
     */
    public void putAndroidID(String android_id_token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (android_id_token != null)
            editor.putString(KEY_ANDROID_ID, android_id_token);
        editor.apply();
    }

    /**
     * null when never stored or after a logout cleared it. userLogin, ownerSignUp and putAndroidID
     * are the only writers, and each skips null.
     */
    public String getAndroidID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_ANDROID_ID, null);
    }

    /**
     * Does not apply anything itself; the caller must apply or commit the editor passed in, as
     * both logout methods do.
     */
    public void clearAndroidID(SharedPreferences.Editor editor) {
        editor.putString(KEY_ANDROID_ID, null);
    }

    /**
     * The code and position go in one apply so they stay paired. clearPreferredLanguage later
     * removes only the code, after which getPreferredLanguagePos still returns the old position.
     */
    public void setPreferredLanguage(String language_short_code, int lang_pos) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LANGUAGE, language_short_code);
        editor.putInt(KEY_LANGUAGE_POS, lang_pos);
        editor.apply();
    }

    public String getPreferredLanguage() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_LANGUAGE, null);
    }

    /**
     * Kept as a string, not a boolean; getTeleCMIModuleFlag returns null until this is called.
     */
    public void setTeleCMIModuleFlag(String isTeleCMI) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_IS_TELECMI_ENABLED, isTeleCMI);
        editor.apply();
    }

    public String getTeleCMIModuleFlag() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_IS_TELECMI_ENABLED, null);
    }

    public int getPreferredLanguagePos() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_LANGUAGE_POS, 0);
    }

    /**
     * commit writes synchronously. Only the user id is removed, so isLoggedIn becomes false while
     * the token and other session values stay stored.
     */
    public void removeUserId() {
        mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().remove(KEY_USERID).commit();
    }

    /**
     * Removes every key in the file, including language, FCM id, android id, first-launch flags
     * and any cached lists. Afterwards isFirstTimeLaunch and isFirstTime report true again.
     */
    public void clearSharedPref() {
        mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Removes only the language code; the position key and all other settings stay.
     */
    public void clearPreferredLanguage() {
        mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, null).apply();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_SLIDER_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * true until setFirstTimeLaunch(false) has been committed; neither logout method touches it.
     */
    public boolean isFirstTimeLaunch() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_SLIDER_FIRST_TIME_LAUNCH, true);
    }

    /**
     * Stores whatever string the caller gives; nothing here checks its value.
     */
    public void setMOBILE_OR_EMAIL(String OTPMode) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_IS_MOBILE_OR_EMAIL, OTPMode);
        editor.apply();
    }

    public String getMOBILE_OR_EMAIL() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_IS_MOBILE_OR_EMAIL, null);
    }

    /**
     * Kept across both logout methods; only clearSharedPref or another call here changes it.
     */
    public void setUserFirstName(String userName) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FIRST_NAME, userName);
        editor.apply();
    }

    public String getUserFirstName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FIRST_NAME, null);
    }

    /************************************************
     ********* Save/Clear Used FOC Request Items ****
     ***********************************************/

    //insert data in arrayList preference
    public static void saveFOCReqItemArrayList(Context context, String key, ArrayList<TaskClosure.UsedItemDetailsDto> dataList) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(dataList);
        editor.putString(key, json);
        editor.apply();
    }

    //get data list from arrayList preference
    public static ArrayList<TaskClosure.UsedItemDetailsDto> getFOCUsedItemArrayList(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, null);
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // UsedItemDetailsDto objects instead of generic maps.
        Type type = new TypeToken<ArrayList<TaskClosure.UsedItemDetailsDto>>() {
        }.getType();

        // A missing key gives a new empty list, so callers can iterate without a null check. A
        // stored JSON null, from saving a null list, still comes back as null.
        if (json == null) {
            return new ArrayList<>();
        }

        return gson.fromJson(json, type);
    }

    //clear data from arrayList preference
    public static void clearFOCReqItems(Context context, String key) {
        // Removes only the given key; other cached lists and the fixed keys stay.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    //insert data in arrayList preference
    public static void saveUsedMultiItemArry(Context context, String key, ArrayList<UpdateReIssuedItems.ResultData> dataList) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(dataList);
        editor.putString(key, json);
        editor.apply();
    }

    //get data list from arrayList preference
    public static ArrayList<UpdateReIssuedItems.ResultData> getUsedMultiItemArry(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, null);
        // As in getFOCUsedItemArrayList, the TypeToken keeps ResultData as the element type for
        // Gson.
        Type type = new TypeToken<ArrayList<UpdateReIssuedItems.ResultData>>() {
        }.getType();

        // A missing key gives an empty list; a stored JSON null gives null.
        if (json == null) {
            return new ArrayList<>();
        }

        return gson.fromJson(json, type);
    }

    //clear data from arrayList preference
    public static void clearUpdatedQtyItems(Context context, String key) {
        // Removes just the given key, leaving other lists untouched.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * The four flags are written in one commit, so they change together and are on disk when this
     * returns. Each getter below defaults to false.
     */
    public void setStateCityPinTagEnable(boolean isStateEnable, boolean isCityEnable, boolean isPINCodeEnable, boolean isTagEnable) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_STATE_ENABLE, isStateEnable);
        editor.putBoolean(IS_CITY_ENABLE, isCityEnable);
        editor.putBoolean(IS_PINCODE_ENABLE, isPINCodeEnable);
        editor.putBoolean(IS_TAG_ENABLE, isTagEnable);
        editor.commit();
    }

    public boolean isStateEn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_STATE_ENABLE, false);
    }

    public boolean isCityEn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_CITY_ENABLE, false);
    }

    public boolean isPinCodeEn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_PINCODE_ENABLE, false);
    }

    public boolean isTagEn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_TAG_ENABLE, false);
    }

    /**
     * Removes only the one key passed in. The four flags written by setStateCityPinTagEnable use
     * keys private to this class, so they stay set unless the caller passes one of those exact
     * strings or clearSharedPref runs.
     */
    public static void clearStateCityPinTag(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }


}
