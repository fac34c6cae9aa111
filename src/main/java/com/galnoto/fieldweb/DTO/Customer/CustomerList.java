/*
 * Gson model used to read customer replies; getResultData returns null if the reply has no
 * ResultData key, and each string field is null when its key is missing.
 */
package com.galnoto.fieldweb.DTO.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Customer list response: {"Code", "Message", "ResultData": [customer, ...]}.
 */
public class CustomerList {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Serializable so one customer can be stored in a Bundle with putSerializable.
     */
    public static class ResultData implements Serializable {

        /**
         * Shown and matched by CustomerAdapter case-insensitively; a null name is listed only when
         * the filter constraint is null.
         */
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("CustomerTagName")
        @Expose
        private String CustomerTagName;
        /**
         * The text CustomerNumberAdapter shows and matches.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        /**
         * The key is spelled "CustomerDetailsid" in the JSON; a primitive, so it is 0 when absent.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * Latitude and Longitude arrive as strings and must be parsed before any numeric use.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The text CustomerAssetIDAdapter shows and matches.
         */
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        /**
         * A primitive int, so it is 0 when the key is absent.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;

        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * Setters change only this object in memory; nothing is sent from here.
         */
        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        /**
         * CustomerTagName has no setter, so it is only ever filled from JSON.
         */
        public String getCustomerTagName() {
            return CustomerTagName;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String PinCode) {
            this.PinCode = PinCode;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String ModelNumber) {
            this.ModelNumber = ModelNumber;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }
    }
}
