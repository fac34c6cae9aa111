/*
 * Gson data holder for a response that carries one customer record. It has the usual envelope
 * fields plus a single ResultData object with contact, address, location, product and audit
 * values. Unlike the list responses beside it, ResultData here is one object rather than a List.
 * The JSON must therefore hold an object under that key; an array there makes Gson fail with a
 * syntax error. Gson fills the private fields by reflection, and the getters and setters pass
 * values through unchanged.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ResultData is declared first here, unlike in the list responses. This has no effect on parsing,
 * because Gson matches fields by key name, not by position.
 */
public class DeleteCustDTO {

    /**
     * Null when the key is missing or JSON null, so callers must check it before reading any field
     * of the record.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * The paging fields are kept as sent even though only one record comes back; missing keys
     * leave them at 0.
     */
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("Code")
    @Expose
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
     * Static nested type holding one customer record. It is a separate class from the row types in
     * the sibling DTOs, despite sharing the simple name.
     */
    public static class ResultData {

        /**
         * Product values sit in the same object as the customer's contact data, and each is null
         * if its key is absent.
         */
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("SecondaryDescription")
        @Expose
        private String SecondaryDescription;
        /**
         * The Secondary fields form a second set of address, description, instruction, phone and
         * email values next to the primary ones. No link between the two sets is enforced.
         */
        @SerializedName("SecondaryAddress")
        @Expose
        private String SecondaryAddress;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        /**
         * Both coordinates arrive as strings, not numbers. Converting them with Double.parseDouble
         * throws on null or non-numeric text, so check before converting.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key alone starts in lowercase. Gson matches names case-sensitively, so changing it
         * to Latitude would leave the field null for the current JSON.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Kept as a string, so leading zeros and any non-digit characters survive unchanged.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("SecondaryInstructions")
        @Expose
        private String SecondaryInstructions;
        @SerializedName("SecondaryMobileNumber")
        @Expose
        private String SecondaryMobileNumber;
        @SerializedName("SecondaryEmailId")
        @Expose
        private String SecondaryEmailId;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * UpdatedBy is a String while CreatedBy is an int. If the JSON sends a number for
         * UpdatedBy, Gson's string adapter still reads it as text; a non-numeric value for
         * CreatedBy would fail the parse.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Defaults to false when the key is missing, just like an inactive record.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * LocationId defaults to 0 if the key is absent, which cannot be told apart from a real 0
         * here.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The JSON key ends in a lowercase id, and the annotation string must keep that exact case
         * or the value is never read and stays 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String ModelNumber) {
            this.ModelNumber = ModelNumber;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getSecondaryDescription() {
            return SecondaryDescription;
        }

        public void setSecondaryDescription(String SecondaryDescription) {
            this.SecondaryDescription = SecondaryDescription;
        }

        public String getSecondaryAddress() {
            return SecondaryAddress;
        }

        public void setSecondaryAddress(String SecondaryAddress) {
            this.SecondaryAddress = SecondaryAddress;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String Instructions) {
            this.Instructions = Instructions;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String PinCode) {
            this.PinCode = PinCode;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getSecondaryInstructions() {
            return SecondaryInstructions;
        }

        public void setSecondaryInstructions(String SecondaryInstructions) {
            this.SecondaryInstructions = SecondaryInstructions;
        }

        public String getSecondaryMobileNumber() {
            return SecondaryMobileNumber;
        }

        public void setSecondaryMobileNumber(String SecondaryMobileNumber) {
            this.SecondaryMobileNumber = SecondaryMobileNumber;
        }

        public String getSecondaryEmailId() {
            return SecondaryEmailId;
        }

        public void setSecondaryEmailId(String SecondaryEmailId) {
            this.SecondaryEmailId = SecondaryEmailId;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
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

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }
    }
}
