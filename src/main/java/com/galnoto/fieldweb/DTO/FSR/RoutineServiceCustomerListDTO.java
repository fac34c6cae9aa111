/*
 * Maps a JSON response onto Java objects through Gson: one customer record plus the shared result
 * code, message and paging counts. Unlike the checkpoint status list response, ResultData here is
 * a single nested object, not a list, so the JSON must hold an object under that key. Gson writes
 * straight into the fields using the keys named in @SerializedName, and the getters and setters
 * play no part in parsing. Every field carries @Expose, so all fields are read and written whether
 * or not the Gson instance is built to require that annotation.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutineServiceCustomerListDTO {

    /**
     * The field and its type share the name ResultData. Java reads the word as the nested type
     * where a type is expected and as this field elsewhere.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * PageIndex, PageSize and RecordCount are primitives, so keys absent from the JSON leave them
     * at 0.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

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

    public static class ResultData {

        /**
         * Gson matches keys by exact case, so this key expects lowercase latitude while Longitude
         * below expects a capital L. Changing either string silently stops that coordinate from
         * parsing and leaves it null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * Coordinates arrive and stay as strings, so a caller that needs numbers must parse them
         * and handle null or non-numeric text.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("SecondaryAddress")
        @Expose
        private String SecondaryAddress;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * This is declared as a String while CreatedBy is an int, so code that compares the two or
         * needs a numeric id must convert this one first.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("SecondaryEmailId")
        @Expose
        private String SecondaryEmailId;
        @SerializedName("SecondaryMobileNumber")
        @Expose
        private String SecondaryMobileNumber;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * The key ends in a lowercase id and must match the JSON exactly. As an int, it reads 0
         * when the key is missing.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        /**
         * Defaults to false when the key is absent.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("SecondaryDescription")
        @Expose
        private String SecondaryDescription;
        @SerializedName("SecondaryInstructions")
        @Expose
        private String SecondaryInstructions;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        /**
         * Both dates are kept as unparsed strings.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;

        /**
         * Each accessor reads or writes one field with no validation, so null or empty strings,
         * whether set here or left by Gson, reach callers unchanged.
         */
        public String getModelNumber() {
            return ModelNumber;
        }

        /**
         * The parameter name is lowerCamelCase, so the bare name ModelNumber on the left refers to
         * the field and needs no this qualifier. The same holds for setBrandName.
         */
        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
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

        /**
         * The accessor name has a capital L, though the field and the JSON key use lowercase.
         */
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

        /**
         * Returns the text form of the updater, not an int like getCreatedBy.
         */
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

        /**
         * Reports false both for an inactive customer and for a response that omitted IsActive.
         */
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

        /**
         * Returns 0 when the response had no CustomerDetailsid, and callers cannot tell that apart
         * from a real id of 0.
         */
        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }
    }

}
