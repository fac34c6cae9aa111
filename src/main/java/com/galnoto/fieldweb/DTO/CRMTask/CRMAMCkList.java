/*
 * Gson data holder for a paged JSON response: five envelope fields (page size, page index,
 * message, record count and code) plus a list of ResultData rows with customer, product, AMC and
 * reminder details. Gson fills the private fields straight from JSON by reflection, using the
 * @SerializedName keys, so the setters are needed only by code that builds or edits an instance by
 * hand. No field is checked, converted or derived, and every getter returns the stored value as
 * is.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMAMCkList {

    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * RecordCount is a separate int from the list, so nothing makes it equal ResultData.size(). A
     * missing key leaves it at 0, as with every int field here.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * The field, its type argument and the nested class all share the name ResultData; in the type
     * position Java resolves it to the nested class below. If the key is absent or null, the list
     * stays null rather than empty, so callers must check before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    /**
     * Returns the same list instance Gson built, so adding or removing items changes this object's
     * data.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> ResultData) {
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
     * Static nested, so it can be created without an enclosing CRMAMCkList instance; Gson needs
     * this to build each list element.
     */
    public static class ResultData {

        /**
         * The service, activation date and activation time values are kept as unparsed strings, so
         * any format checking is left to the caller.
         */
        @SerializedName("AMCServiceDate")
        @Expose
        private String AMCServiceDate;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The remaining count and the two totals are read from separate keys. No relation between
         * them is computed or enforced here, so whatever numbers arrive are kept.
         */
        @SerializedName("AMCServicesLeftCount")
        @Expose
        private int AMCServicesLeftCount;
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        @SerializedName("ProductDetailsId")
        @Expose
        private int ProductDetailsId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * TotalServices1 and TotalServices map to two distinct JSON keys and are stored side by
         * side.
         */
        @SerializedName("TotalServices1")
        @Expose
        private int TotalServices1;
        @SerializedName("TotalServices")
        @Expose
        private int TotalServices;
        /**
         * Gson matches names by exact text, so the ServiceOccurance key strings must stay exactly
         * as the JSON sends them, or the fields stay null or 0.
         */
        @SerializedName("ServiceOccuranceType")
        @Expose
        private String ServiceOccuranceType;
        @SerializedName("ServiceOccuranceId")
        @Expose
        private int ServiceOccuranceId;
        @SerializedName("ProductId")
        @Expose
        private int ProductId;
        /**
         * The primitive defaults to false when the key is missing, so an absent flag and an
         * inactive one look the same.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * The reminder setting arrives as both a text type and a separate numeric id. Each is
         * filled independently, so one may be set while the other is left at its default.
         */
        @SerializedName("AMCSetReminderType")
        @Expose
        private String AMCSetReminderType;
        @SerializedName("AMCSetReminderId")
        @Expose
        private int AMCSetReminderId;
        @SerializedName("ActivationTime")
        @Expose
        private String ActivationTime;
        @SerializedName("ActivationDate")
        @Expose
        private String ActivationDate;
        @SerializedName("AMCName")
        @Expose
        private String AMCName;
        @SerializedName("AMCsId")
        @Expose
        private int AMCsId;

        public String getAMCServiceDate() {
            return AMCServiceDate;
        }

        public void setAMCServiceDate(String AMCServiceDate) {
            this.AMCServiceDate = AMCServiceDate;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public int getAMCServicesLeftCount() {
            return AMCServicesLeftCount;
        }

        public void setAMCServicesLeftCount(int AMCServicesLeftCount) {
            this.AMCServicesLeftCount = AMCServicesLeftCount;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public int getProductDetailsId() {
            return ProductDetailsId;
        }

        public void setProductDetailsId(int ProductDetailsId) {
            this.ProductDetailsId = ProductDetailsId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getTotalServices1() {
            return TotalServices1;
        }

        public void setTotalServices1(int TotalServices1) {
            this.TotalServices1 = TotalServices1;
        }

        public int getTotalServices() {
            return TotalServices;
        }

        public void setTotalServices(int TotalServices) {
            this.TotalServices = TotalServices;
        }

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }

        public void setServiceOccuranceType(String ServiceOccuranceType) {
            this.ServiceOccuranceType = ServiceOccuranceType;
        }

        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }

        public void setServiceOccuranceId(int ServiceOccuranceId) {
            this.ServiceOccuranceId = ServiceOccuranceId;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }

        public void setAMCSetReminderType(String AMCSetReminderType) {
            this.AMCSetReminderType = AMCSetReminderType;
        }

        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }

        public void setAMCSetReminderId(int AMCSetReminderId) {
            this.AMCSetReminderId = AMCSetReminderId;
        }

        public String getActivationTime() {
            return ActivationTime;
        }

        public void setActivationTime(String ActivationTime) {
            this.ActivationTime = ActivationTime;
        }

        public String getActivationDate() {
            return ActivationDate;
        }

        public void setActivationDate(String ActivationDate) {
            this.ActivationDate = ActivationDate;
        }

        public String getAMCName() {
            return AMCName;
        }

        public void setAMCName(String AMCName) {
            this.AMCName = AMCName;
        }

        public int getAMCsId() {
            return AMCsId;
        }

        public void setAMCsId(int AMCsId) {
            this.AMCsId = AMCsId;
        }
    }
}
