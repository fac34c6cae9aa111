/*
 * Holds the JSON reply that Gson builds for a list of zones: the same envelope of record count,
 * page size, page index, message and code, around a list of ResultData entries. Each entry carries
 * one zone's name, address, state, city, postal code, coordinates and creator and updater fields,
 * bound to its JSON key by @SerializedName. Gson fills the objects by reflection and callers read
 * them through the getters. No value is checked or converted, so dates and coordinates stay as
 * text.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneListDTO {

    /**
     * Gson builds an ArrayList with one ResultData per array entry. JSON [] gives an empty list, a
     * missing key leaves the field null, and the getter returns this same list rather than a copy.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * A missing or null key reads as 0, so an absent count looks the same as a reply with zero
     * records.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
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
     * A numeric code in the JSON, such as 200, is kept as the string "200", so compare it as text.
     */
    @SerializedName("Code")
    @Expose
    private String Code;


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
     * This class is separate from UpdateEmpDetails.ResultData despite the shared simple name. Both
     * are nested in the same package, so code using both must qualify them with their outer class.
     * It is static so that Gson can create it directly.
     */
    public static class ResultData {

        /**
         * Createdby, Updateby, UsereIid and EmpID are ints that read as 0 when their key is
         * missing.
         */
        @SerializedName("Createdby")
        @Expose
        private int Createdby;
        @SerializedName("Active")
        @Expose
        private boolean Active;
        @SerializedName("ZoneServiceId")
        @Expose
        private int ZoneServiceId;
        @SerializedName("DesignationId")
        @Expose
        private int DesignationId;
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;


        public String getState() {
            return State;
        }

        /**
         * The parameter differs from the field only in case, so the bare name refers to the field.
         * Renaming the parameter to State would turn this into a silent self-assignment unless
         * this. is added.
         */
        public void setState(String state) {
            State = state;
        }

        @SerializedName("State")
        @Expose
        private String State;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        @SerializedName("City")
        @Expose
        private String City;

        public String getPincode() {
            return Pincode;
        }

        public void setPincode(String pincode) {
            Pincode = pincode;
        }

        @SerializedName("Pincode")
        @Expose
        private String Pincode;

        /**
         * The two coordinate keys differ in case, "Longitude" and "latitude". JSON keys are
         * matched exactly, so each string must stay as the server spells it, even though both
         * getters use capitalized names.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Gson matches this key letter for letter, and the getter and setter names follow the same
         * spelling.
         */
        @SerializedName("UsereIid")
        @Expose
        private int UsereIid;
        @SerializedName("UpdateDate")
        @Expose
        private String UpdateDate;
        @SerializedName("EmpID")
        @Expose
        private int EmpID;
        @SerializedName("ZoneAddress")
        @Expose
        private String ZoneAddress;
        @SerializedName("CreateDate")
        @Expose
        private String CreateDate;
        @SerializedName("Updateby")
        @Expose
        private int Updateby;

        public int getDesignationId() {
            return DesignationId;
        }

        public void setDesignationId(int DesignationId) {
            this.DesignationId = DesignationId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getLongitude() {
            return Longitude;
        }
        public void setLongitude(String longitude) {
            this.Longitude = longitude;
        }
        public String getLatitude() {
            return latitude;
        }
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getZoneAddress() {
            return ZoneAddress;
        }

        public void setZoneAddress(String ZoneAddress) {
            this.ZoneAddress = ZoneAddress;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getUpdateby() {
            return Updateby;
        }

        public void setUpdateby(int Updateby) {
            this.Updateby = Updateby;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getCreatedby() {
            return Createdby;
        }

        public void setCreatedby(int Createdby) {
            this.Createdby = Createdby;
        }

        /**
         * A missing or null Active key reads as false, the same as an inactive zone.
         */
        public boolean getActive() {
            return Active;
        }

        public void setActive(boolean Active) {
            this.Active = Active;
        }

        public int getUsereIid() {
            return UsereIid;
        }

        public void setUsereIid(int UsereIid) {
            this.UsereIid = UsereIid;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String ZoneName) {
            this.ZoneName = ZoneName;
        }

        public int getEmpID() {
            return EmpID;
        }

        public void setEmpID(int EmpID) {
            this.EmpID = EmpID;
        }

        public int getZoneServiceId() {
            return ZoneServiceId;
        }

        public void setZoneServiceId(int ZoneServiceId) {
            this.ZoneServiceId = ZoneServiceId;
        }

    }

}
