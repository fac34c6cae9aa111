/*
 * Gson maps a JSON response for an owner registration onto these classes. The outer class holds
 * status and paging fields. Its ResultData holds the registration record, which in turn holds a
 * LoginOutPut and an LgModel. Gson sets the fields directly by reflection, using the
 * @SerializedName keys, so the getters and setters are only for the app's own code. The objects
 * are plain mutable holders with no checks. A key missing from the JSON leaves its field at the
 * Java default: null, 0 or false.
 */
package com.galnoto.fieldweb.DTO.RegisterHere;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope that Gson creates for the whole response. ResultData carries the payload and
 * the other fields describe the result and paging.
 */
public class RegisterOwner {

    /**
     * The type here resolves to the nested RegisterOwner.ResultData, not the same-named class in
     * TouchlessTempRegistration, which has fewer members. The field stays null when the response
     * has no ResultData key, so callers must check it before reading nested values.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are primitive ints, so a missing key reads as 0 and
     * can't be told apart from a real zero.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    /**
     * Message and Code are kept as text. Gson's String reading also accepts a JSON number, so a
     * Code sent as 200 arrives here as "200".
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Accessors only read or assign the field and make no copy. The ResultData returned is the
     * same instance the envelope holds, and changes to it show through the envelope.
     */
    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData ResultData) {
        this.ResultData = ResultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * Registration record nested in the envelope. It repeats the sign-up fields of
     * TouchlessTempRegistration.ResultData and adds CompanyName plus the nested LoginOutPut and
     * LgModel objects.
     */
    public static class ResultData {

        /**
         * Null when the response has no LoginOutPut key. Code reading the token or user id through
         * this field must check it first.
         */
        @Expose
        @SerializedName("LoginOutPut")
        private LoginOutPut LoginOutPut;
        @Expose
        @SerializedName("LgModel")
        private LgModel LgModel;
        @Expose
        @SerializedName("TouchlessSignupId")
        private int TouchlessSignupId;
        @Expose
        @SerializedName("FirstName")
        private String FirstName;
        @Expose
        @SerializedName("LastName")
        private String LastName;
        @Expose
        @SerializedName("CountryDetailsId")
        private int CountryDetailsId;
        @Expose
        @SerializedName("CompanyName")
        private String CompanyName;
        /**
         * As an int, the OTP loses leading zeros, so a quoted "0427" is read as 427. A value that
         * isn't numeric makes Gson fail the whole parse rather than only this field.
         */
        @Expose
        @SerializedName("OTP")
        private int OTP;
        @Expose
        @SerializedName("EmailOrContactNo")
        private String EmailOrContactNo;
        @Expose
        @SerializedName("NoOfUsers")
        private int NoOfUsers;
        /**
         * Dates stay as the raw strings from the JSON and are not parsed here. Any comparison or
         * formatting has to handle whatever text the server sends.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * CreatedBy and UpdatedBy are numeric ids and read as 0 when absent.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        /**
         * The fully qualified name names the same nested type as the field's declaration,
         * RegisterOwner.LoginOutPut.
         */
        public com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner.LoginOutPut getLoginOutPut() {
            return LoginOutPut;
        }

        public void setLoginOutPut(com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner.LoginOutPut LoginOutPut) {
            this.LoginOutPut = LoginOutPut;
        }

        public com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner.LgModel getLgModel() {
            return LgModel;
        }

        public void setLgModel(com.galnoto.fieldweb.DTO.RegisterHere.RegisterOwner.LgModel LgModel) {
            this.LgModel = LgModel;
        }

        public int getTouchlessSignupId() {
            return TouchlessSignupId;
        }

        public void setTouchlessSignupId(int TouchlessSignupId) {
            this.TouchlessSignupId = TouchlessSignupId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int CountryDetailsId) {
            this.CountryDetailsId = CountryDetailsId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getOTP() {
            return OTP;
        }

        public void setOTP(int OTP) {
            this.OTP = OTP;
        }

        public String getEmailOrContactNo() {
            return EmailOrContactNo;
        }

        public void setEmailOrContactNo(String EmailOrContactNo) {
            this.EmailOrContactNo = EmailOrContactNo;
        }

        public int getNoOfUsers() {
            return NoOfUsers;
        }

        public void setNoOfUsers(int NoOfUsers) {
            this.NoOfUsers = NoOfUsers;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }
    }

    /**
     * Login result nested inside ResultData, carrying the token, user and group ids, and the
     * user's language and device values.
     */
    public static class LoginOutPut {

        @Expose
        @SerializedName("Token")
        private String Token;
        @Expose
        @SerializedName("UserID")
        private int UserID;
        @Expose
        @SerializedName("AssignZoneId")
        private int AssignZoneId;
        @Expose
        @SerializedName("UserGroupCode")
        private int UserGroupCode;
        @Expose
        @SerializedName("UserGroupName")
        private String UserGroupName;
        @Expose
        @SerializedName("NoOfUsers")
        private int NoOfUsers;
        @Expose
        @SerializedName("CountryDetailsId")
        private int CountryDetailsId;
        /**
         * IsAppTourCompleted and IsForgotPassword are primitive booleans, so a missing key reads
         * as false.
         */
        @Expose
        @SerializedName("IsAppTourCompleted")
        private boolean IsAppTourCompleted;
        @Expose
        @SerializedName("OTP")
        private int OTP;
        @Expose
        @SerializedName("PortalDeviceId")
        private String PortalDeviceId;
        @Expose
        @SerializedName("UserPreferredLanguage")
        private String UserPreferredLanguage;
        @Expose
        @SerializedName("IsForgotPassword")
        private boolean IsForgotPassword;
        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }


        public int getAssignZoneId() {
            return AssignZoneId;
        }

        public void setAssignZoneId(int AssignZoneId) {
            this.AssignZoneId = AssignZoneId;
        }

        public int getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(int UserGroupCode) {
            this.UserGroupCode = UserGroupCode;
        }

        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String UserGroupName) {
            this.UserGroupName = UserGroupName;
        }

        public int getNoOfUsers() {
            return NoOfUsers;
        }

        public void setNoOfUsers(int NoOfUsers) {
            this.NoOfUsers = NoOfUsers;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int CountryDetailsId) {
            this.CountryDetailsId = CountryDetailsId;
        }

        /**
         * The accessor names start with "getIs". Gson reads the field, not this method, so
         * renaming the accessor does not change parsing.
         */
        public boolean getIsAppTourCompleted() {
            return IsAppTourCompleted;
        }

        public void setIsAppTourCompleted(boolean IsAppTourCompleted) {
            this.IsAppTourCompleted = IsAppTourCompleted;
        }

        public int getOTP() {
            return OTP;
        }

        public void setOTP(int OTP) {
            this.OTP = OTP;
        }

        public String getPortalDeviceId() {
            return PortalDeviceId;
        }

        public void setPortalDeviceId(String PortalDeviceId) {
            this.PortalDeviceId = PortalDeviceId;
        }

        public String getUserPreferredLanguage() {
            return UserPreferredLanguage;
        }

        public void setUserPreferredLanguage(String UserPreferredLanguage) {
            this.UserPreferredLanguage = UserPreferredLanguage;
        }

        public boolean getIsForgotPassword() {
            return IsForgotPassword;
        }

        public void setIsForgotPassword(boolean IsForgotPassword) {
            this.IsForgotPassword = IsForgotPassword;
        }

    }

    /**
     * Login model nested inside ResultData, holding the user name, password, device ids and
     * preferred language as the response sends them.
     */
    public static class LgModel {

        @Expose
        @SerializedName("Password")
        private String Password;
        @Expose
        @SerializedName("AndroidID")
        private String AndroidID;
        /**
         * A primitive int, so it reads as 0 when the key is absent. It is a separate value from
         * LoginOutPut's UserID, and the code does not keep the two in step.
         */
        @Expose
        @SerializedName("UserID")
        private int UserID;
        @Expose
        @SerializedName("UserPreferredLanguage")
        private String UserPreferredLanguage;
        @Expose
        @SerializedName("PortalDeviceId")
        private String PortalDeviceId;
        @Expose
        @SerializedName("UserName")
        private String UserName;

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getAndroidID() {
            return AndroidID;
        }

        public void setAndroidID(String AndroidID) {
            this.AndroidID = AndroidID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserPreferredLanguage() {
            return UserPreferredLanguage;
        }

        public void setUserPreferredLanguage(String UserPreferredLanguage) {
            this.UserPreferredLanguage = UserPreferredLanguage;
        }

        public String getPortalDeviceId() {
            return PortalDeviceId;
        }

        public void setPortalDeviceId(String PortalDeviceId) {
            this.PortalDeviceId = PortalDeviceId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
