/*
 * Holds the parsed form of a paged lead-list reply: Gson reads the JSON body into the envelope
 * fields and builds one nested ResultData per element of the ResultData array. Gson reads and
 * writes the fields directly by their @SerializedName keys, so the getters and setters play no
 * part in parsing. @Expose on every field keeps each one in play when Gson is built to skip
 * unannotated fields. No method checks or converts a value.
 */
package com.galnoto.fieldweb.DTO.LeadManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A key in the reply that no field names is ignored. A key that is missing leaves its field at 0,
 * false or null, so a zero here cannot be told apart from an absent value.
 */
public class LeadListDTO {

    /**
     * Null when the reply has no ResultData key or sends null, and empty when it sends [], so code
     * that loops over it meets both cases. The element type is the nested ResultData class, since
     * Java keeps type and field names apart.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * RecordCount, PageSize and PageIndex are copied as sent. Nothing here relates them to the
     * length of ResultData or checks their range, and a non-whole number or one beyond int range
     * makes Gson fail the whole parse.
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
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Code is held as text, so checks against it compare strings; it and Message stay null when
     * the reply leaves them out.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * The parameter has the field's exact name, so the this. prefix is what writes the field;
     * without it the assignment would only change the parameter. The list is stored by reference,
     * so later changes the caller makes to it show through getResultData.
     */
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
     * One lead as the server sends it, with numeric ids such as ServicesId and LeadStatusId beside
     * text fields such as ServiceName and LeadStatus; nothing here keeps each pair in step. Being
     * static, it can be built by Gson without an enclosing LeadListDTO.
     */
    public static class ResultData {
        @Expose
        @SerializedName("LeadId")
        private int LeadId;
        @Expose
        @SerializedName("LeadNo")
        private int LeadNo;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        /**
         * The key ends in a lowercase id and is matched exactly as written, since Gson compares
         * key names case-sensitively.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        @Expose
        @SerializedName("ReferenceId")
        private int ReferenceId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * Gson fills this boolean through the field, not through getIsActive; an absent or null
         * value leaves it false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Every date and time in this class, including UpdatedDate, LeadDate, LeadTime and
         * PrefDate, is a plain string kept as the server wrote it. No format is parsed or checked
         * here, so any ordering of them is textual.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("LeadType")
        private String LeadType;
        @Expose
        @SerializedName("LeadState")
        private int LeadState;
        @Expose
        @SerializedName("LeadStatus")
        private String LeadStatus;
        @Expose
        @SerializedName("LeadSource")
        private String LeadSource;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        /**
         * Held as text, so any leading zero or symbol the server sends is kept as sent; PinCode is
         * held the same way.
         */
        @Expose
        @SerializedName("MobileNumber")
        private String MobileNumber;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("ServicesId")
        private int ServicesId;
        @Expose
        @SerializedName("LeadDate")
        private String LeadDate;
        @Expose
        @SerializedName("LeadTime")
        private String LeadTime;
        /**
         * Held as an int, so only a JSON value that fits an int is accepted, and an absent value
         * reads as 0.
         */
        @Expose
        @SerializedName("OTP")
        private int OTP;
        @Expose
        @SerializedName("LocName")
        private String LocName;
        /**
         * This key must arrive as lowercase latitude while Longitude must be capitalised; a key
         * differing only in case is not matched and leaves the field null. Both coordinates stay
         * strings and are not turned into numbers here.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("Longitude")
        private String Longitude;
        @Expose
        @SerializedName("LocDescription")
        private String LocDescription;
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        @Expose
        @SerializedName("FollowUpNotes")
        private String FollowUpNotes;
        @Expose
        @SerializedName("AssignedTo")
        private String AssignedTo;
        @Expose
        @SerializedName("AudioFilePath")
        private String AudioFilePath;
        /**
         * UserId and OwnerId are separate ints with no link checked between them; either reads 0
         * when its key is missing or sent as null.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        @Expose
        @SerializedName("ReferenceName")
        private String ReferenceName;
        @Expose
        @SerializedName("PrefDate")
        private String PrefDate;
        @Expose
        @SerializedName("LeadStatusId")
        private int LeadStatusId;

        /**
         * Last of the fields but first among the accessors; accessor order has no effect, since
         * parsing goes by the annotated keys.
         */
        public int getLeadStatusId() {
            return LeadStatusId;
        }

        public void setLeadStatusId(int LeadStatusId) {
            this.LeadStatusId = LeadStatusId;
        }

        public String getPrefDate() {
            return PrefDate;
        }

        public void setPrefDate(String PrefDate) {
            this.PrefDate = PrefDate;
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

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String AudioFilePath) {
            this.AudioFilePath = AudioFilePath;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public void setAssignedTo(String AssignedTo) {
            this.AssignedTo = AssignedTo;
        }

        public String getFollowUpNotes() {
            return FollowUpNotes;
        }

        public void setFollowUpNotes(String FollowUpNotes) {
            this.FollowUpNotes = FollowUpNotes;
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

        public String getLatitude() {
            return latitude;
        }

        /**
         * The getter and setter use the capitalised names getLatitude and setLatitude even though
         * the field and its key are lowercase.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String LocName) {
            this.LocName = LocName;
        }

        public int getOTP() {
            return OTP;
        }

        public void setOTP(int OTP) {
            this.OTP = OTP;
        }

        public String getLeadTime() {
            return LeadTime;
        }

        public void setLeadTime(String LeadTime) {
            this.LeadTime = LeadTime;
        }

        public String getLeadDate() {
            return LeadDate;
        }

        public void setLeadDate(String LeadDate) {
            this.LeadDate = LeadDate;
        }

        public int getServicesId() {
            return ServicesId;
        }

        public void setServicesId(int ServicesId) {
            this.ServicesId = ServicesId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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

        public String getLeadSource() {
            return LeadSource;
        }

        public void setLeadSource(String LeadSource) {
            this.LeadSource = LeadSource;
        }

        public String getLeadStatus() {
            return LeadStatus;
        }

        public void setLeadStatus(String LeadStatus) {
            this.LeadStatus = LeadStatus;
        }

        public int getLeadState() {
            return LeadState;
        }

        public void setLeadState(int LeadState) {
            this.LeadState = LeadState;
        }

        public String getLeadType() {
            return LeadType;
        }

        public void setLeadType(String LeadType) {
            this.LeadType = LeadType;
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

        public int getLeadNo() {
            return LeadNo;
        }

        public void setLeadNo(int LeadNo) {
            this.LeadNo = LeadNo;
        }

        public int getLeadId() {
            return LeadId;
        }

        public void setLeadId(int LeadId) {
            this.LeadId = LeadId;
        }
    }
}
