/*
 * Maps a paged JSON response listing leads onto Java objects through Gson. The outer class holds
 * RecordCount, PageSize, PageIndex, Message and Code; ResultData is an array of lead records, and
 * each record carries its own array of LeadStatusLogObj entries. Gson fills all three levels in
 * one pass, matching each key to a field's SerializedName case-sensitively and skipping keys no
 * field names. Getters and setters serve callers only; none validates, copies or derives data, and
 * lists are handed out as the same instances Gson created. Absent keys leave ints 0, booleans
 * false, and Strings and lists null.
 */
package com.galnoto.fieldweb.DTO.LeadManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadDetailsDTO {
    /**
     * Paging metadata is read as int. A missing key yields 0, so an absent count cannot be told
     * apart from a real zero, and a value beyond int range or non-numeric text aborts the parse.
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
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * Unlike DeleteLeadDetailsDTO, this key is read as an array, and a single JSON object here
     * fails with JsonSyntaxException. A missing or null key gives null rather than an empty list,
     * so iterate only after a null check; an empty JSON array gives an empty list.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    /**
     * Returns the list Gson built, not a copy, so adding, removing or editing entries changes this
     * response for every holder of it.
     */
    public List<LeadDetailsDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<LeadDetailsDTO.ResultData> ResultData) {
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
     * One element of the ResultData array. It is static so Gson can instantiate each element
     * without an outer LeadDetailsDTO.
     */
    public static class ResultData {
        /**
         * Held as text, unlike the int UserId and OwnerId further down. Gson stores it verbatim,
         * and a JSON number sent here becomes its digit string, for example 12 becomes "12".
         */
        @SerializedName("AssignedTo")
        @Expose
        private String AssignedTo;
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
         * String here, though DeleteLeadDetailsDTO types this key as int. Text and numbers are
         * both accepted, so a number such as 3 arrives as "3". LeadStatusId below is a separate
         * int key with its own value.
         */
        @SerializedName("LeadStatus")
        @Expose
        private String LeadStatus;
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
         * A missing key leaves false, which reads the same as an explicit false. The getter is
         * named getIsActive, so bean-style tools see a property called isActive.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Text like MobileNumber below, so a value such as "0123" keeps its leading zero.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * Kept as String, so leading zeros and numbers beyond int range survive unchanged.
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
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("LocDescription")
        @Expose
        private String LocDescription;
        /**
         * LeadTime, like the date fields, is kept as the raw string sent, with no parsing or
         * format check here.
         */
        @SerializedName("LeadTime")
        @Expose
        private String LeadTime;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The only lower-case key in this record. Gson matches case-sensitively, so "Latitude" in
         * a response would leave this field null.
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
        /**
         * Paths arrive as plain strings and are stored unchanged; this class neither resolves nor
         * checks them. Each is null when its key is absent, so a record with only PhotoPath set
         * leaves PhotoPath1 and PhotoPath2 null.
         */
        @SerializedName("AudioFilePath")
        @Expose
        private String AudioFilePath;
        @SerializedName("PhotoPath")
        @Expose
        private String PhotoPath;
        @SerializedName("PhotoPath1")
        @Expose
        private String PhotoPath1;
        @SerializedName("PhotoPath2")
        @Expose
        private String PhotoPath2;
        @SerializedName("LeadNo")
        @Expose
        private int LeadNo;
        @SerializedName("LeadDate")
        @Expose
        private String LeadDate;
        /**
         * Held as int, so a value sent as the string "0042" becomes 42 and loses its leading
         * zeros.
         */
        @SerializedName("OTP")
        @Expose
        private int OTP;
        @SerializedName("LeadState")
        @Expose
        private int LeadState;
        /**
         * Nested array parsed into LeadStatusLogObj elements in the order they appear in the JSON.
         * It is null when the key is absent or null, and empty when the array is empty.
         */
        @SerializedName("LeadStatusLogObj")
        @Expose
        private List<LeadStatusLogObj> LeadStatusLogObj;
        @SerializedName("LeadSource")
        @Expose
        private String LeadSource;

        /**
         * Gson calls this no-argument constructor for each array element it builds. Any field
         * initialization placed here therefore runs first and is then overwritten by every key
         * present in the JSON, surviving only for absent keys.
         */
        public ResultData() {

        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getPhotoPath2() {
            return PhotoPath2;
        }

        public void setPhotoPath2(String photoPath2) {
            PhotoPath2 = photoPath2;
        }

        public String getPhotoPath1() {
            return PhotoPath1;
        }

        public void setPhotoPath1(String photoPath1) {
            PhotoPath1 = photoPath1;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        /**
         * Returns the list held by this record, not a copy, so changes to it show up in the
         * record.
         */
        public List<LeadDetailsDTO.LeadStatusLogObj> getLeadStatusLogObj() {
            return LeadStatusLogObj;
        }

        /**
         * Replaces the list reference outright with no merging of the earlier entries; passing
         * null leaves the record with no status history.
         */
        public void setLeadStatusLogObj(List<LeadDetailsDTO.LeadStatusLogObj> LeadStatusLogObj) {
            this.LeadStatusLogObj = LeadStatusLogObj;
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

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String audioFilePath) {
            AudioFilePath = audioFilePath;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public void setAssignedTo(String assignedTo) {
            AssignedTo = assignedTo;
        }

        public String getFollowUpNotes() {
            return FollowUpNotes;
        }

        public void setFollowUpNotes(String followUpNotes) {
            FollowUpNotes = followUpNotes;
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
         * The field is lower-case, so the parameter shadows it. Without this. the parameter would
         * be assigned to itself and the field would keep its old value.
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
         * The parameter shares the field's name, so this. is what makes the assignment reach the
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

        public String getLeadSource() {
            return LeadSource;
        }

        public void setLeadSource(String leadSource) {
            LeadSource = leadSource;
        }

        public String getLeadStatus() {
            return LeadStatus;
        }

        public void setLeadStatus(String leadStatus) {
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

    /**
     * One entry of a record's status history, static so Gson can build each entry without an outer
     * instance. It repeats the LeadId, UserId and LeadStatusId keys of the enclosing record, but
     * Gson fills them from the entry's own JSON object, so they hold whatever that entry sent,
     * independent of the parent's values.
     */
    public static class LeadStatusLogObj {
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("LeadStatusId")
        @Expose
        private int LeadStatusId;
        @SerializedName("LeadId")
        @Expose
        private int LeadId;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * The entry's own Id key, separate from LeadId. It is 0 when absent, which cannot be told
         * apart from an explicit 0.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * LeadNotes and LeadStatusName hold the text as sent and are null when the key is missing.
         */
        @SerializedName("LeadNotes")
        @Expose
        private String LeadNotes;
        @SerializedName("LeadStatusName")
        @Expose
        private String LeadStatusName;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        /**
         * Every setter in this class uses a parameter named exactly like its field, so the this.
         * prefix is what writes the field. Without it the assignment would only change the
         * parameter.
         */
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

        public String getLeadNotes() {
            return LeadNotes;
        }

        public void setLeadNotes(String LeadNotes) {
            this.LeadNotes = LeadNotes;
        }

        public String getLeadStatusName() {
            return LeadStatusName;
        }

        public void setLeadStatusName(String LeadStatusName) {
            this.LeadStatusName = LeadStatusName;
        }

        public int getLeadStatusId() {
            return LeadStatusId;
        }

        public void setLeadStatusId(int LeadStatusId) {
            this.LeadStatusId = LeadStatusId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getLeadId() {
            return LeadId;
        }

        public void setLeadId(int LeadId) {
            this.LeadId = LeadId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
