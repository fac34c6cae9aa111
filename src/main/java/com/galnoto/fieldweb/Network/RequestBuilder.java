/*
 * Assembles Request objects for the app's JSON API from an endpoint path and an optional JSON
 * body. For a non-empty endpoint, each builder joins a base URL with the endpoint, adds a JSON
 * content-type header and attaches a bearer token for every endpoint except Login/UserLoginMobile.
 * The first two builders also add Android ID and user id headers read from SharedPrefManager,
 * unless the endpoint is one of a fixed set of sign-up and login paths. The TeleCMI builder uses a
 * separate base URL and never adds identity headers. An empty endpoint returns a bare Request with
 * nothing set.
 */
package com.galnoto.fieldweb.Network;

import android.content.Context;

import com.galnoto.fieldweb.BuildConfig;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestBuilder {

    private static final String TAG = RequestBuilder.class.getSimpleName();

    /**
     * Endpoint matching is case-insensitive, and a null endpoint throws NullPointerException at
     * the first check. Example: "Login/ForgottPassword" gets only the AndroidID header, while
     * "Login/UserLoginMobile" gets neither identity header nor token.
     */
    public static Request buildRequest(Context context, String endpoint, JSONObject object) {

        Request request = new Request();

        if(!endpoint.equalsIgnoreCase("")) {

            // The parts are concatenated with no separator added, so any slash between directory
            // and endpoint must come from DIRECTORY or the endpoint itself.
            String url = BuildConfig.PROTOCOL + BuildConfig.SERVICE_IP + BuildConfig.DIRECTORY + endpoint;
            request.setmURL(url);

            if (object != null) {
                request.setmData(object);
            }

            List<AbstractMap.SimpleEntry<String, String>> headers = new ArrayList<>();
            headers.add(new AbstractMap.SimpleEntry<>("Content-type", "application/json"));

            // For these four endpoints no identity headers are attached; only the NA log line is
            // written.
            if (!endpoint.equalsIgnoreCase("SignUp/TechOrOwnerSignUpOtp") && !endpoint.equalsIgnoreCase("Login/RegisterOwner") &&
                    !endpoint.equalsIgnoreCase("Login/RegisterUser")&& !endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {

                // Password recovery sends the stored Android ID but never the user id.
                if (endpoint.equalsIgnoreCase("Login/ForgottPassword")) {

                    String AndroidID = SharedPrefManager.getInstance(context).getAndroidID();
                    FWLogger.logInfo(TAG, "FORGOT_PASSWORD_Request = " + request.getmURL() + "\nAndroid ID = " + AndroidID);
                    // A null Android ID omits the header instead of sending a null value.
                    if(AndroidID != null){
                        headers.add(new AbstractMap.SimpleEntry<>("AndroidID", AndroidID));
                    }
                }
                else {

                    String AndroidID = SharedPrefManager.getInstance(context).getAndroidID();
                    int user_id = SharedPrefManager.getInstance(context).getUserId();
                    FWLogger.logInfo(TAG, "Request = " + request.getmURL() + "\nAndroid ID = " + AndroidID+"User ID = " + user_id);
                    if(AndroidID != null){
                        headers.add(new AbstractMap.SimpleEntry<>("AndroidID", AndroidID));
                    }
                    // A user id of 0 omits the header; any other value, e.g. 42, is sent as the
                    // text "42".
                    if (user_id != 0) {
                        headers.add(new AbstractMap.SimpleEntry<>("UserID", (""+user_id)));
                    }
                }
            }
            else {
                FWLogger.logInfo(TAG, "Request = " + request.getmURL() + "\nAndroid ID = NA" + "User ID = NA");
            }

            // Headers are set in every non-empty case, so the list holds at least the content-type
            // entry.
            request.setmHeader(headers);

            // Only the mobile login skips the token; the other endpoints exempted from identity
            // headers still get one.
            if(!endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {
                String token = "Bearer " + SharedPrefManager.getInstance(context).getUserToken();
                request.setToken(token);
            }

        }

        return request;
    }



    /**
     * Same flow as buildRequest but with a JSON array body; here Login/ForgottPassword is in the
     * exempt list, so it gets no Android ID header.
     */
    public static Request buildArrayRequest(Context context, String endpoint, JSONArray array) {

        Request request = new Request();

        if(!endpoint.equalsIgnoreCase("")) {

            String url = BuildConfig.PROTOCOL + BuildConfig.SERVICE_IP + BuildConfig.DIRECTORY + endpoint;
            request.setmURL(url);

            if (array != null) {
                request.setmArrayData(array);
            }

            List<AbstractMap.SimpleEntry<String, String>> headers = new ArrayList<>();
            headers.add(new AbstractMap.SimpleEntry<>("Content-type", "application/json"));

            if (!endpoint.equalsIgnoreCase("SignUp/TechOrOwnerSignUpOtp") && !endpoint.equalsIgnoreCase("Login/ForgottPassword") &&
                    !endpoint.equalsIgnoreCase("Login/RegisterOwner") && !endpoint.equalsIgnoreCase("Login/RegisterUser")&&
                    !endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {

                String AndroidID = SharedPrefManager.getInstance(context).getAndroidID();
                int user_id = SharedPrefManager.getInstance(context).getUserId();
                FWLogger.logInfo(TAG, "Request = " + request.getmURL() + "\nAndroid ID = " + AndroidID+"User ID = " + user_id);
                if(AndroidID != null){
                    headers.add(new AbstractMap.SimpleEntry<>("AndroidID", AndroidID));
                }
                // As in buildRequest, a user id of 0 leaves the UserID header out.
                if (user_id != 0) {
                    headers.add(new AbstractMap.SimpleEntry<>("UserID", (""+user_id)));
                }
            }
            else {
                FWLogger.logInfo(TAG, "Request = " + request.getmURL() + "\nAndroid ID = NA" + "User ID = NA");
            }

            request.setmHeader(headers);

            if(!endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {
                String token = "Bearer " + SharedPrefManager.getInstance(context).getUserToken();
                request.setToken(token);
            }
        }

        return request;
    }

    /* ******* BUILD REQUEST FOR TELECMI ********* */
    public static Request TeleCMIbuildArrayRequest(Context context, String endpoint, JSONArray array) {

        Request request = new Request();

        if(!endpoint.equalsIgnoreCase("")) {

            // The base URL comes from the fieldweb.telecmi_url system property, falling back to
            // the TeleCMI v2 REST root, and the endpoint is appended directly.
            String url = System.getProperty("fieldweb.telecmi_url", "https://rest.telecmi.com/v2")+endpoint;
            request.setmURL(url);

            if (array != null) {
                request.setmArrayData(array);
            }

            List<AbstractMap.SimpleEntry<String, String>> headers = new ArrayList<>();
            headers.add(new AbstractMap.SimpleEntry<>("Content-type", "application/json"));

            // No identity headers are added in this builder; these endpoints only change what is
            // logged.
            if (endpoint.equalsIgnoreCase("SignUp/TechOrOwnerSignUpOtp") || endpoint.equalsIgnoreCase("Login/ForgottPassword") ||
                    endpoint.equalsIgnoreCase("Login/RegisterOwner") || endpoint.equalsIgnoreCase("Login/RegisterUser") ||
                    endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {

                FWLogger.logInfo(TAG, "Request = " + request.getmURL() + "\nAndroid ID = NA" + "User ID = NA");
            }

            request.setmHeader(headers);

            // The token is the same stored user token the other builders use.
            if(!endpoint.equalsIgnoreCase("Login/UserLoginMobile")) {
                String token = "Bearer " + SharedPrefManager.getInstance(context).getUserToken();
                request.setToken(token);
            }
        }
        return request;
    }



}
