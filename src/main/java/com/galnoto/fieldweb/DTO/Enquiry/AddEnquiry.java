/*
 * Maps a JSON object holding a Message, a Code and one nested ResultData record with an enquiry's
 * customer contact, service, task type and reference, preferred date and time, address and
 * location fields, plus creation and update stamps. Gson fills both levels in a single parse,
 * matching each field to the exact, case-sensitive key in its @SerializedName. Integer and boolean
 * fields fall back to 0 and false and strings to null when a key is missing; the accessors only
 * pass values through.
 */
package com.galnoto.fieldweb.DTO.Enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddEnquiry {

    /**
     * Message and Code stay null when their keys are absent.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * Null unless the JSON contains a ResultData object; check it before calling the nested
     * getters.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData ResultData) {
        this.ResultData = ResultData;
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
     * Static nested type, so Gson can create it on its own while parsing the outer object. Its
     * fields pair several names with ids, such as ServiceName with ServicesId, but nothing in the
     * class keeps each pair consistent.
     */
    public static class ResultData {
        /**
         * A missing IsActive key reads false, which cannot be told apart from an inactive record.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * Both date fields hold the JSON text unchanged; no format is parsed or checked.
         */
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * UpdatedBy and CreatedBy are int ids; an absent key reads 0.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * OwnerId and TaskId default to 0 when the keys are absent.
         */
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * Contact details are free strings with no format check on the mobile number or email.
         */
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        @Expose
        @SerializedName("MobileNumber")
        private String MobileNumber;
        @Expose
        @SerializedName("EmailId")
        private String EmailId;
        /**
         * Kept as the raw integer from the JSON; this class assigns no meaning to its values.
         */
        @Expose
        @SerializedName("InquaryState")
        private int InquaryState;
        /**
         * Set independently of ServicesId; setting the name does not touch the id.
         */
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        /**
         * TaskTypeName and ReferenceName, like ServiceName, are strings kept next to their ids
         * TaskTypeId and ReferenceId.
         */
        @Expose
        @SerializedName("TaskTypeName")
        private String TaskTypeName;
        @Expose
        @SerializedName("ReferenceName")
        private String ReferenceName;
        /**
         * ServicesId uses a plural key, unlike ServiceName; each key must appear in the JSON
         * exactly as written.
         */
        @Expose
        @SerializedName("ServicesId")
        private int ServicesId;
        @Expose
        @SerializedName("ReferenceId")
        private int ReferenceId;
        @Expose
        @SerializedName("TechnicalNote")
        private String TechnicalNote;
        @Expose
        @SerializedName("TechnicalProblem")
        private String TechnicalProblem;
        @Expose
        @SerializedName("TaskTypeId")
        private int TaskTypeId;
        /**
         * Preferred date and time arrive as separate strings and are never combined or parsed
         * here.
         */
        @Expose
        @SerializedName("PreferableDate")
        private String PreferableDate;
        @Expose
        @SerializedName("PreferableTime")
        private String PreferableTime;
        /**
         * Address, City and State are plain strings with no structure or validation.
         */
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("City")
        private String City;
        @Expose
        @SerializedName("State")
        private String State;
        /**
         * Kept as a string, so leading zeros in a code survive.
         */
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        /**
         * LocName and LocDescription describe the location as text, separately from LocationId.
         */
        @Expose
        @SerializedName("LocName")
        private String LocName;
        @Expose
        @SerializedName("LocDescription")
        private String LocDescription;
        /**
         * UserId is separate from CreatedBy and UpdatedBy; nothing here links them.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * Coordinates are strings, so any numeric use needs a parse and a check for null or bad
         * text.
         */
        @Expose
        @SerializedName("Longitude")
        private String Longitude;
        /**
         * The JSON key is lowercase latitude while the other keys start uppercase; Gson matches
         * keys exactly, so a Latitude key would leave this null.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        /**
         * The key ends in lowercase id and must match exactly, or the field stays 0.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        /**
         * EnquiryId, LocationId and CustomerDetailsid are all primitives, so 0 stands for both a
         * missing key and a real zero.
         */
        @Expose
        @SerializedName("EnquiryId")
        private int EnquiryId;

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

        public String getPreferableTime() {
            return PreferableTime;
        }

        public void setPreferableTime(String PreferableTime) {
            this.PreferableTime = PreferableTime;
        }

        public String getTaskTypeName() {
            return TaskTypeName;
        }

        public void setTaskTypeName(String TaskTypeName) {
            this.TaskTypeName = TaskTypeName;
        }

        public String getReferenceName() {
            return ReferenceName;
        }

        public void setReferenceName(String ReferenceName) {
            this.ReferenceName = ReferenceName;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public String getLocDescription() {
            return LocDescription;
        }

        public void setLocDescription(String LocDescription) {
            this.LocDescription = LocDescription;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        /**
         * Reads the lowercase latitude field; the accessor name is capitalized even though the
         * field is not.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String LocName) {
            this.LocName = LocName;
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

        public int getInquaryState() {
            return InquaryState;
        }

        public void setInquaryState(int InquaryState) {
            this.InquaryState = InquaryState;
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
         * Gson reads and writes the field directly, so this getter's name has no effect on the
         * JSON key.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public int getReferenceId() {
            return ReferenceId;
        }

        public void setReferenceId(int ReferenceId) {
            this.ReferenceId = ReferenceId;
        }

        public String getTechnicalNote() {
            return TechnicalNote;
        }

        public void setTechnicalNote(String TechnicalNote) {
            this.TechnicalNote = TechnicalNote;
        }

        public String getTechnicalProblem() {
            return TechnicalProblem;
        }

        public void setTechnicalProblem(String TechnicalProblem) {
            this.TechnicalProblem = TechnicalProblem;
        }

        public int getServicesId() {
            return ServicesId;
        }

        public void setServicesId(int ServicesId) {
            this.ServicesId = ServicesId;
        }

        public String getPreferableDate() {
            return PreferableDate;
        }

        public void setPreferableDate(String PreferableDate) {
            this.PreferableDate = PreferableDate;
        }

        public int getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(int TaskTypeId) {
            this.TaskTypeId = TaskTypeId;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int EnquiryId) {
            this.EnquiryId = EnquiryId;
        }
    }
}
