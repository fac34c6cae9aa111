/*
 * Gson maps a JSON response for a temporary sign-up onto these classes. The envelope has the same
 * status and paging fields as RegisterOwner, and its ResultData holds the sign-up record. Fields
 * are set directly by reflection through the @SerializedName keys. A key missing from the JSON
 * leaves its field null or 0.
 */
package com.galnoto.fieldweb.DTO.RegisterHere;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A separate class from RegisterOwner with the same envelope shape. Parsing one response type into
 * the other class would drop the fields the target lacks, because Gson ignores unknown keys.
 */
public class TouchlessTempRegistration {

    /**
     * Resolves to this file's nested ResultData. It stays null when the key is absent.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * Paging counts read as 0 when absent, which matches a real zero.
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
     * Code is text, so a numeric JSON code arrives as its string form, such as "200".
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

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
     * Sign-up record without CompanyName, LoginOutPut or LgModel, which RegisterOwner.ResultData
     * adds on top of these same fields.
     */
    public static class ResultData {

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
        /**
         * The OTP is an int, so leading zeros are lost: "0427" becomes 427.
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
         * CreatedDate and UpdatedDate are raw strings with no date parsing, so their format is
         * whatever the server sends.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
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
         * Accessors only read or assign their field, with no checks or copies.
         */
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
}
