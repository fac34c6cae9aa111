/*
 * Maps the login reply: a Code and Message string plus one nested Resultdata object with the
 * user's identifiers, group and Token. Gson fills fields by their SerializedName keys and the
 * classes offer only getters, so their values come solely from parsing.
 */
package com.galnoto.fieldweb.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login response; SharedPrefManager.userLogin stores its Resultdata.
 */
public class FWUser {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Null when the reply has no Resultdata key; check it before calling its getters.
     */
    @SerializedName("Resultdata")
    @Expose
    private Resultdata Resultdata;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public Resultdata getResultdata() {
        return Resultdata;
    }

    public static class Resultdata {

        /**
         * OTP and Token stay null, and every int field below stays 0, when their keys are missing,
         * so a 0 id cannot be told apart from an absent one.
         */
        @SerializedName("OTP")
        @Expose
        private String OTP;
        @SerializedName("Userid")
        @Expose
        private int Userid;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("Token")
        @Expose
        private String Token;
        @SerializedName("Usergroupname")
        @Expose
        private String Usergroupname;
        @SerializedName("UserGroupCode")
        @Expose
        private int UserGroupCode;
        @SerializedName("AssignZoneId")
        @Expose
        private int AssignZoneId;
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;

        public String getOTP() {
            return OTP;
        }

        public int getUserid() {
            return Userid;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public String getToken() {
            return Token;
        }

        public String getUsergroupname() {
            return Usergroupname;
        }

        public int getUserGroupCode() {
            return UserGroupCode;
        }

        public int getAssignZoneId() {
            return AssignZoneId;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }
    }
}
