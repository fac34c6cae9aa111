/*
 * Maps a JSON response envelope onto Java objects for Gson. The outer class holds the message,
 * code and page counts plus a single ResultData object. That object carries one lead's customer,
 * contact, location, service, scheduling and status values, three image slots and audit fields.
 * Gson writes the private fields directly by reflection, using the exact @SerializedName keys, so
 * the accessors serve only the rest of the program and no call order is required. Absent keys
 * leave null strings, zero ints and a false boolean, and nothing in the class validates or derives
 * any value.
 */
package com.galnoto.fieldweb.DTO.LeadManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson uses before it sets the fields by
 * reflection, so the setters are never called while parsing.
 */
public class AddCustomerLeadInternalDTO
{
    /**
     * Message and Code are Strings. Gson's string adapter also takes JSON numbers and booleans
     * here, so a Code of 1 becomes the text "1", and comparisons must use strings.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * RecordCount, PageSize and PageIndex are kept as sent and read as 0 when absent; nothing here
     * relates them to the single ResultData object.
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
     * ResultData here is a single object, so Gson expects a JSON object under this key and fails
     * the parse if it finds an array; a missing key or a null leaves the field null.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    public ResultData getResultData() {
        return ResultData;
    }

    /**
     * Stores the given reference without copying, so the caller and this envelope share one
     * ResultData and see each other's edits.
     */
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
     * Static nested, so Gson can build it without an outer instance. Each value is stored on its
     * own, and no field is derived from another.
     */
    public static class ResultData
    {
        /**
         * City and State are free text; nothing checks them against PinCode or the coordinates.
         */
        @Expose
        @SerializedName("City")
        private String City;
        @Expose
        @SerializedName("State")
        private String State;

        /**
         * Three parallel image slots, suffixed 2, 1 and none, each with Base64 text, a file name
         * and a photo path. Every slot has its own accessors, so filling slot 1 never touches slot
         * 2, and any slot may be wholly or partly null.
         */
        @Expose
        @SerializedName("ImageFileBase64Str2")
        private String ImageFileBase64Str2;
        @Expose
        @SerializedName("ImageFileName2")
        private String ImageFileName2;
        @Expose
        @SerializedName("PhotoPath2")
        private String PhotoPath2;

        @Expose
        @SerializedName("ImageFileBase64Str1")
        private String ImageFileBase64Str1;
        @Expose
        @SerializedName("ImageFileName1")
        private String ImageFileName1;
        @Expose
        @SerializedName("PhotoPath1")
        private String PhotoPath1;

        @Expose
        @SerializedName("ImageFileBase64Str")
        private String ImageFileBase64Str;
        @Expose
        @SerializedName("ImageFileName")
        private String ImageFileName;
        @Expose
        @SerializedName("PhotoPath")
        private String PhotoPath;
        @Expose
        @SerializedName("FollowUpNotes")
        private String FollowUpNotes;
        /**
         * LeadStatusId and the later LeadStatus are separate int keys, and Gson fills each only
         * from its own key, so one may be 0 while the other holds a value.
         */
        @Expose
        @SerializedName("LeadStatusId")
        private int LeadStatusId;
        /**
         * PrefDate, LeadDate, LeadTime and the audit dates are Strings kept exactly as sent, with
         * no parsing or format check here.
         */
        @Expose
        @SerializedName("PrefDate")
        private String PrefDate;
        @Expose
        @SerializedName("ReferenceName")
        private String ReferenceName;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * PinCode is a String, so leading zeros and spaces in it are kept as sent.
         */
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("LocDescription")
        private String LocDescription;
        /**
         * Coordinates are Strings and are not parsed, so no range check applies. Gson also accepts
         * a JSON number here and keeps its literal text, so 77.5 becomes "77.5".
         */
        @Expose
        @SerializedName("Longitude")
        private String Longitude;
        /**
         * The key is a lowercase latitude while its neighbours are capitalised; Gson matches keys
         * case-sensitively, so a body that sends Latitude leaves this field null.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("LocName")
        private String LocName;
        /**
         * OTP is an int, so leading zeros are lost: Gson's int adapter turns a quoted "0421" into
         * 421, and a value beyond the int range makes the parse fail.
         */
        @Expose
        @SerializedName("OTP")
        private int OTP;
        @Expose
        @SerializedName("LeadTime")
        private String LeadTime;
        @Expose
        @SerializedName("LeadDate")
        private String LeadDate;
        /**
         * ServicesId and the later ServiceName are independent; setting one does not update the
         * other.
         */
        @Expose
        @SerializedName("ServicesId")
        private int ServicesId;
        @Expose
        @SerializedName("Description")
        private String Description;
        /**
         * MobileNumber is a String, so a leading plus sign or zero is kept as sent.
         */
        @Expose
        @SerializedName("MobileNumber")
        private String MobileNumber;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        /**
         * LeadStatus and LeadState are plain ints whose codes are not defined here; 0 is what an
         * absent or null key yields.
         */
        @Expose
        @SerializedName("LeadStatus")
        private int LeadStatus;
        @Expose
        @SerializedName("LeadState")
        private int LeadState;
        @Expose
        @SerializedName("LeadType")
        private String LeadType;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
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
         * A missing or null IsActive stays false, because Gson does not assign null to a primitive
         * field, so an absent key looks like an explicit false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("ReferenceId")
        private int ReferenceId;
        /**
         * The key is CustomerDetailsid, with a lowercase final id, and Gson fills this field only
         * from that exact spelling.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        /**
         * LeadNo and LeadId are separate keys; nothing here ties one to the other, and both read 0
         * when absent.
         */
        @Expose
        @SerializedName("LeadNo")
        private int LeadNo;
        @Expose
        @SerializedName("LeadId")
        private int LeadId;

        public String getState() {
            return State;
        }

        /**
         * Most setters here take lowercase parameters, so a plain assignment reaches the
         * capitalised field. Where the parameter has the field's own name, as in setLatitude and
         * setOTP, this. is needed, or the value only lands in the parameter.
         */
        public void setState(String state) {
            State = state;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getImageFileBase64Str2() {
            return ImageFileBase64Str2;
        }

        public void setImageFileBase64Str2(String imageFileBase64Str2) {
            ImageFileBase64Str2 = imageFileBase64Str2;
        }

        public String getImageFileName2() {
            return ImageFileName2;
        }

        public void setImageFileName2(String imageFileName2) {
            ImageFileName2 = imageFileName2;
        }

        public String getPhotoPath2() {
            return PhotoPath2;
        }

        public void setPhotoPath2(String photoPath2) {
            PhotoPath2 = photoPath2;
        }

        public String getImageFileBase64Str1() {
            return ImageFileBase64Str1;
        }

        public void setImageFileBase64Str1(String imageFileBase64Str1) {
            ImageFileBase64Str1 = imageFileBase64Str1;
        }

        public String getImageFileName1() {
            return ImageFileName1;
        }

        public void setImageFileName1(String imageFileName1) {
            ImageFileName1 = imageFileName1;
        }

        public String getPhotoPath1() {
            return PhotoPath1;
        }

        public void setPhotoPath1(String photoPath1) {
            PhotoPath1 = photoPath1;
        }

        public String getImageFileBase64Str() {
            return ImageFileBase64Str;
        }

        public void setImageFileBase64Str(String imageFileBase64Str) {
            ImageFileBase64Str = imageFileBase64Str;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String imageFileName) {
            ImageFileName = imageFileName;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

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
         * The parameter has the same name as the field, so this. selects the field; without it,
         * the assignment would change only the parameter.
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
         * Named getIsActive, so JavaBeans-based tools report a property called isActive; Gson
         * ignores this method and reads the field.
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

        /**
         * Like every setter here, it stores the value without checks, so a 0 or negative id is
         * accepted.
         */
        public void setLeadId(int leadId) {
            LeadId = leadId;
        }


    }
}
