/*
 * Maps a JSON response envelope onto Java objects through Gson. The outer class carries paging
 * counters, a message and a code, and its ResultData key holds one nested lead record rather than
 * an array. Gson writes each value straight into the field whose SerializedName matches the key,
 * case-sensitively, so the getters and setters serve callers only and play no part in parsing.
 * Keys absent from the JSON leave ints at 0, booleans false, and Strings and the nested object
 * null. No method validates or derives anything; each one reads or writes one field.
 */
package com.galnoto.fieldweb.DTO.LeadManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteLeadDetailsDTO {

    /**
     * A single object, not a list: a response whose ResultData is a JSON array fails with
     * JsonSyntaxException, whereas LeadDetailsDTO accepts the array form. It is null when the key
     * is missing or null, so callers must check before reading the record.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * Paging counters are read as int. A missing key gives 0, and a numeric string such as "20" is
     * still parsed to 20. A value beyond int range or non-numeric text aborts the whole parse.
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
     * Message and Code stay as text exactly as sent; nothing here interprets them, and both are
     * null when absent.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * The field and the nested type share the name ResultData, and in the return expression Java
     * resolves it to the field. The object Gson built is handed out, not a copy, so changes
     * through its setters alter this response.
     */
    public DeleteLeadDetailsDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(DeleteLeadDetailsDTO.ResultData ResultData) {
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
     * Static, so Gson can construct it without an enclosing DeleteLeadDetailsDTO instance. Its
     * keys mirror most of LeadDetailsDTO.ResultData but omit the assignee, city, state, photo,
     * audio, lead source and status-log keys; Gson skips those keys if a response includes them.
     */
    public static class ResultData {
        /**
         * Dates and times are held as the raw strings sent, and Gson does no date parsing here, so
         * any format check has to happen where the value is read.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("LeadId")
        @Expose
        private int LeadId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("LeadType")
        @Expose
        private String LeadType;
        @SerializedName("FollowUpNotes")
        @Expose
        private String FollowUpNotes;
        /**
         * Typed int here, whereas LeadDetailsDTO types the same key as String. Gson turns a
         * numeric string like "3" into 3, but any non-numeric text makes the parse throw
         * JsonSyntaxException.
         */
        @SerializedName("LeadStatus")
        @Expose
        private int LeadStatus;
        @SerializedName("LeadStatusId")
        @Expose
        private int LeadStatusId;
        @SerializedName("PrefDate")
        @Expose
        private String PrefDate;
        @SerializedName("ReferenceId")
        @Expose
        private int ReferenceId;
        @SerializedName("ReferenceName")
        @Expose
        private String ReferenceName;
        @SerializedName("ServicesId")
        @Expose
        private int ServicesId;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * A missing key leaves false, so an absent flag reads the same as an explicit false.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Held as text like MobileNumber below, so a value such as "0123" keeps its leading zero.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * Kept as String, as in LeadDetailsDTO, so leading zeros and numbers beyond int range
         * survive unchanged.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("LocDescription")
        @Expose
        private String LocDescription;
        @SerializedName("LeadTime")
        @Expose
        private String LeadTime;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * Coordinates stay as the strings received. Numeric use needs an explicit parse such as
         * Double.parseDouble, which throws on null or malformed text.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This is the only lower-case key in the class. Gson matches names case-sensitively, so a
         * response sending "Latitude" would leave this field null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("LocName")
        @Expose
        private String LocName;
        @SerializedName("LeadNo")
        @Expose
        private int LeadNo;
        @SerializedName("LeadDate")
        @Expose
        private String LeadDate;
        /**
         * Held as int, so a value sent as the string "0042" is read as 42 and its leading zeros
         * are lost, unlike the String MobileNumber.
         */
        @SerializedName("OTP")
        @Expose
        private int OTP;
        @SerializedName("LeadState")
        @Expose
        private int LeadState;

        public String getFollowUpNotes() {
            return FollowUpNotes;
        }

        public void setFollowUpNotes(String followUpNotes) {
            FollowUpNotes = followUpNotes;
        }

        public int getLeadStatusId() {
            return LeadStatusId;
        }

        public void setLeadStatusId(int leadStatusId) {
            LeadStatusId = leadStatusId;
        }

        public String getPrefDate() {
            return PrefDate;
        }

        public void setPrefDate(String prefDate) {
            PrefDate = prefDate;
        }

        public String getReferenceName() {
            return ReferenceName;
        }

        public void setReferenceName(String referenceName) {
            ReferenceName = referenceName;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getLocDescription() {
            return LocDescription;
        }

        public void setLocDescription(String locDescription) {
            LocDescription = locDescription;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        /**
         * The field name is lower-case, so the parameter shadows it and this. is required. Without
         * it the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String locName) {
            LocName = locName;
        }

        public int getOTP() {
            return OTP;
        }

        /**
         * The parameter has the field's exact name, so this. is what makes the write reach the
         * field.
         */
        public void setOTP(int OTP) {
            this.OTP = OTP;
        }

        public String getLeadTime() {
            return LeadTime;
        }

        public void setLeadTime(String leadTime) {
            LeadTime = leadTime;
        }

        public String getLeadDate() {
            return LeadDate;
        }

        public void setLeadDate(String leadDate) {
            LeadDate = leadDate;
        }

        public int getServicesId() {
            return ServicesId;
        }

        public void setServicesId(int servicesId) {
            ServicesId = servicesId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public int getLeadStatus() {
            return LeadStatus;
        }

        public void setLeadStatus(int leadStatus) {
            LeadStatus = leadStatus;
        }

        public int getLeadState() {
            return LeadState;
        }

        public void setLeadState(int leadState) {
            LeadState = leadState;
        }

        public String getLeadType() {
            return LeadType;
        }

        public void setLeadType(String leadType) {
            LeadType = leadType;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        /**
         * Named getIsActive rather than isActive. Gson ignores accessors, but bean-style
         * introspection derives a property called isActive from this name.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public int getReferenceId() {
            return ReferenceId;
        }

        public void setReferenceId(int referenceId) {
            ReferenceId = referenceId;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public int getLeadNo() {
            return LeadNo;
        }

        public void setLeadNo(int leadNo) {
            LeadNo = leadNo;
        }

        public int getLeadId() {
            return LeadId;
        }

        public void setLeadId(int leadId) {
            LeadId = leadId;
        }
    }
}
