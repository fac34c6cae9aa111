/*
 * Holds the parsed form of a JSON reply that Gson fills by reflection: a Message, a Code and a
 * nested ResultData record of user and company details. Gson reads each key named in
 * @SerializedName straight into the matching private field, so the getters and setters play no
 * part in parsing and serve only the rest of the program. The outer object and the nested
 * ResultData are filled in one pass, and ResultData stays null when the reply has no ResultData
 * key. No method here checks or changes a value, so any rules on the data live with the callers.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keys must match the JSON exactly, case included. Renaming a Java field is harmless while its
 * annotation value stays the same, but changing the annotation value breaks the mapping.
 */
public class RegisterUser {
    /**
     * The field shares its name with the nested type. Java keeps type names and variable names
     * apart, so the declared type here is the static class below.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is a String, so Gson reads a JSON number under this key as its digits in string form.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
        this.ResultData = resultData;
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
     * The class is static, so Gson can build it without an outer RegisterUser instance. Each
     * absent key leaves its field at the Java default: null for strings, 0 for ints and false for
     * booleans.
     */
    public static class ResultData {
        @SerializedName("CompanyAddress")
        @Expose
        private String CompanyAddress;
        /**
         * This value is read as an int, while ContactNo below is a String. A value that is not a
         * whole number within int range makes Gson's parse fail with an exception.
         */
        @SerializedName("CompanyContactNo")
        @Expose
        private int CompanyContactNo;
        @SerializedName("CompanyWebsite")
        @Expose
        private String CompanyWebsite;
        @SerializedName("CompanyLogo")
        @Expose
        private String CompanyLogo;
        @SerializedName("CompanyGSTorPanNo")
        @Expose
        private String CompanyGSTorPanNo;
        @SerializedName("CompanyLogoName")
        @Expose
        private String CompanyLogoName;
        @SerializedName("CompanyName")
        @Expose
        private String CompanyName;
        @SerializedName("File")
        @Expose
        private String File;
        @SerializedName("FileName")
        @Expose
        private String FileName;
        @SerializedName("RoleGroup")
        @Expose
        private String RoleGroup;
        /**
         * IsModelError and IsSuccessful default to false when their keys are missing, so a reply
         * without them reads the same as one that sends false.
         */
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * This is the only key here that starts in lower case. Gson matches keys by exact
         * spelling, so it must stay as written.
         */
        @SerializedName("referralCode")
        @Expose
        private String referralCode;
        /**
         * UserId, RoleId and CreatedBy read 0 when their keys are absent, and callers cannot tell
         * that apart from a sent 0.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("RoleId")
        @Expose
        private int RoleId;
        @SerializedName("Email")
        @Expose
        private String Email;
        @SerializedName("ConfirmPassword")
        @Expose
        private String ConfirmPassword;
        @SerializedName("Password")
        @Expose
        private String Password;
        @SerializedName("UserName")
        @Expose
        private String UserName;
        @SerializedName("LastName")
        @Expose
        private String LastName;
        @SerializedName("FirstName")
        @Expose
        private String FirstName;

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public int getCompanyContactNo() {
            return CompanyContactNo;
        }

        public void setCompanyContactNo(int CompanyContactNo) {
            this.CompanyContactNo = CompanyContactNo;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(String CompanyLogo) {
            this.CompanyLogo = CompanyLogo;
        }

        public String getCompanyLogoName() {
            return CompanyLogoName;
        }

        public void setCompanyLogoName(String CompanyLogoName) {
            this.CompanyLogoName = CompanyLogoName;
        }

        public String getCompanyGSTorPanNo() {
            return CompanyGSTorPanNo;
        }

        public void setCompanyGSTorPanNo(String CompanyGSTorPanNo) {
            this.CompanyGSTorPanNo = CompanyGSTorPanNo;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getRoleGroup() {
            return RoleGroup;
        }

        public void setRoleGroup(String RoleGroup) {
            this.RoleGroup = RoleGroup;
        }

        /**
         * The getter is named getIsModelError rather than isModelError. Gson ignores accessors, so
         * this name matters only to Java callers.
         */
        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getConfirmPassword() {
            return ConfirmPassword;
        }

        public void setConfirmPassword(String ConfirmPassword) {
            this.ConfirmPassword = ConfirmPassword;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getFirstName() {
            return FirstName;
        }

        /**
         * Like every setter in this class, it assigns without checks, so null or empty names are
         * kept as given.
         */
        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

    }
}
