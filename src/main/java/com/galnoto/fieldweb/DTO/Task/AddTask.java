/*
 * Maps the response to creating or updating a task. It uses the common envelope, and its
 * ResultData is one task object with customer, location, payment, audio and scheduling details.
 * That object holds two lists: MultipleItemAssigned entries, one per assigned item with issued and
 * used quantities, and LstSelectedCheckpoint entries, which record checkpoints tied to FSRId
 * values. Gson reaches the nested classes only through ResultData and fills every field by its
 * exact, case-sensitive @SerializedName key. Absent keys leave ints at 0, booleans at false, and
 * strings and lists at null.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddTask {

    /**
     * This field holds a single object rather than a list, so a JSON array under ResultData makes
     * Gson fail to parse.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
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
    @Expose
    @SerializedName("Code")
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
     * Static so Gson can build the task body on its own. Its fields line up one to one with JSON
     * keys, and no field is derived from another.
     */
    public static class ResultData {

        /**
         * Each int id reads as 0 when its key is missing, so 0 cannot tell an absent id from a
         * real one.
         */
        @Expose
        @SerializedName("EnquiryId")
        private int EnquiryId;

        @Expose
        @SerializedName("State")
        private String State;

        @Expose
        @SerializedName("City")
        private String City;

        @Expose
        @SerializedName("TaskTagId")
        private int TaskTagId;

        /**
         * NewTaskId is a String, while NewAddedTaskId below is an int. They map to different keys,
         * and nothing here links the two.
         */
        @Expose
        @SerializedName("NewTaskId")
        private String NewTaskId;

        @Expose
        @SerializedName("ServiceId")
        private int ServiceId;

        @Expose
        @SerializedName("CountryDetailsId")
        private int CountryDetailsId;

        @Expose
        @SerializedName("CustomerTagId")
        private int CustomerTagId;

        @Expose
        @SerializedName("BuildingNumber")
        private String BuildingNumber;

        /**
         * The key starts with a lowercase "lst", and Gson matches keys exactly, so a JSON key
         * "LstSelectedCheckpoint" would leave this list null.
         */
        @Expose
        @SerializedName("lstSelectedCheckpoint")
        private List<LstSelectedCheckpoint> lstSelectedCheckpoint;

        /**
         * FSRId also appears inside each LstSelectedCheckpoint, and nothing here keeps those
         * values equal to this one.
         */
        @Expose
        @SerializedName("FSRId")
        private int FSRId;

        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;

        @Expose
        @SerializedName("BrandName")
        private String BrandName;

        @Expose
        @SerializedName("QuotationId")
        private int QuotationId;

        @Expose
        @SerializedName("LeadId")
        private int LeadId;

        @Expose
        @SerializedName("OnHoldTaskId")
        private int OnHoldTaskId;

        /**
         * The field shares its name with the nested MultipleItemAssigned type, which Java allows.
         * If the key is missing, the list is null rather than empty.
         */
        @Expose
        @SerializedName("MultipleItemAssigned")
        private List<MultipleItemAssigned> MultipleItemAssigned;

        /**
         * The audio content is kept exactly as the JSON string, with no decoding here.
         * AudioFilePath is a separate key and is not derived from it.
         */
        @Expose
        @SerializedName("Base64AudioString")
        private String Base64AudioString;

        @Expose
        @SerializedName("NewAddedTaskId")
        private int NewAddedTaskId;

        @Expose
        @SerializedName("AudioFilePath")
        private String AudioFilePath;

        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;

        @Expose
        @SerializedName("AMCServiceDetailsId")
        private int AMCServiceDetailsId;

        @Expose
        @SerializedName("PaymentModeId")
        private int PaymentModeId;

        @Expose
        @SerializedName("PaymentMode")
        private String PaymentMode;

        /**
         * This task-level ItemQuantity is separate from the ItemQuantity in each
         * MultipleItemAssigned. For example, two entries with quantities 2 and 3 do not set this
         * field to 5.
         */
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;

        /**
         * Boolean flags read as false when their key is absent, so false can mean either an
         * explicit false or a missing key.
         */
        @Expose
        @SerializedName("IsModelError")
        private boolean IsModelError;

        @Expose
        @SerializedName("IsSuccessful")
        private boolean IsSuccessful;

        @Expose
        @SerializedName("LocIsActive")
        private boolean LocIsActive;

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
         * Coordinates are strings and are never parsed into numbers here, so an empty or malformed
         * value passes through unchanged.
         */
        @Expose
        @SerializedName("Longitude")
        private String Longitude;

        /**
         * This key is lowercase "latitude", while "Longitude" above is capitalized. Because
         * matching is case-sensitive, a JSON key "Latitude" would leave this field null.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;

        @Expose
        @SerializedName("LocName")
        private String LocName;

        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        @Expose
        @SerializedName("ItemId")
        private int ItemId;

        @Expose
        @SerializedName("UserId")
        private int UserId;

        /**
         * Because this is an int, Gson rejects a fractional JSON value such as 12.5 with a parse
         * error instead of rounding it.
         */
        @Expose
        @SerializedName("WagesPerHour")
        private int WagesPerHour;

        /**
         * The contact number is kept as a string, so leading zeros or a plus sign survive parsing.
         */
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;

        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;

        @Expose
        @SerializedName("LocationId")
        private int LocationId;

        /**
         * Time and TaskDate are raw strings that are neither combined nor checked here, so any
         * ordering or comparison needs parsing elsewhere.
         */
        @Expose
        @SerializedName("Time")
        private String Time;

        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;

        /**
         * TaskType and TaskStatus are bare int codes, and this class defines no meaning or range
         * for them.
         */
        @Expose
        @SerializedName("TaskType")
        private int TaskType;

        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;

        @Expose
        @SerializedName("Description")
        private String Description;

        @Expose
        @SerializedName("Name")
        private String Name;

        /**
         * Gson sets Id only from the key "Id", which is distinct from the other id fields, such as
         * NewAddedTaskId and LocationId.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int enquiryId) {
            EnquiryId = enquiryId;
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

        public int getTaskTagId() {
            return TaskTagId;
        }

        public void setTaskTagId(int taskTagId) {
            TaskTagId = taskTagId;
        }

        public String getNewTaskId() {
            return NewTaskId;
        }

        public void setNewTaskId(String newTaskId) {
            NewTaskId = newTaskId;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int serviceId) {
            ServiceId = serviceId;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
        }

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int customerTagId) {
            CustomerTagId = customerTagId;
        }

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        /**
         * Returns the stored list reference itself, so changes made by the caller show up in this
         * object.
         */
        public List<LstSelectedCheckpoint> getLstSelectedCheckpoint() {
            return lstSelectedCheckpoint;
        }

        /**
         * Stores the given reference without copying, so the caller and this object share one
         * list.
         */
        public void setLstSelectedCheckpoint(List<LstSelectedCheckpoint> lstSelectedCheckpoint) {
            this.lstSelectedCheckpoint = lstSelectedCheckpoint;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public int getLeadId() {
            return LeadId;
        }

        public void setLeadId(int leadId) {
            LeadId = leadId;
        }

        public int getOnHoldTaskId() {
            return OnHoldTaskId;
        }

        public void setOnHoldTaskId(int onHoldTaskId) {
            OnHoldTaskId = onHoldTaskId;
        }

        public List<MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<MultipleItemAssigned> multipleItemAssigned) {
            MultipleItemAssigned = multipleItemAssigned;
        }

        public String getBase64AudioString() {
            return Base64AudioString;
        }

        public void setBase64AudioString(String base64AudioString) {
            Base64AudioString = base64AudioString;
        }

        public int getNewAddedTaskId() {
            return NewAddedTaskId;
        }

        public void setNewAddedTaskId(int newAddedTaskId) {
            NewAddedTaskId = newAddedTaskId;
        }

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String audioFilePath) {
            AudioFilePath = audioFilePath;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }

        public int getAMCServiceDetailsId() {
            return AMCServiceDetailsId;
        }

        public void setAMCServiceDetailsId(int AMCServiceDetailsId) {
            this.AMCServiceDetailsId = AMCServiceDetailsId;
        }

        public int getPaymentModeId() {
            return PaymentModeId;
        }

        public void setPaymentModeId(int paymentModeId) {
            PaymentModeId = paymentModeId;
        }

        public String getPaymentMode() {
            return PaymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            PaymentMode = paymentMode;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            ItemQuantity = itemQuantity;
        }

        /**
         * These getters are named getIsX rather than isX. Gson ignores accessors, so the names
         * affect only callers.
         */
        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean isModelError) {
            IsModelError = isModelError;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean isSuccessful) {
            IsSuccessful = isSuccessful;
        }

        public boolean getLocIsActive() {
            return LocIsActive;
        }

        public void setLocIsActive(boolean locIsActive) {
            LocIsActive = locIsActive;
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

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String LocName) {
            this.LocName = LocName;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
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

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getWagesPerHour() {
            return WagesPerHour;
        }

        public void setWagesPerHour(int wagesPerHour) {
            WagesPerHour = wagesPerHour;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int taskType) {
            TaskType = taskType;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * Each entry describes one assigned item. The class is static so Gson can create list elements
     * without an AddTask.
     */
    public static class MultipleItemAssigned {

        /**
         * UsedItemQty and ItemQuantity are independent keys, and no relation between them is
         * enforced here.
         */
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;

        @Expose
        @SerializedName("ItemName")
        private String ItemName;

        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;

        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;

        @Expose
        @SerializedName("ItemId")
        private int ItemId;

        /**
         * TempTechSrNo is an int read from the key "TempTechSrNo", and it is 0 when that key is
         * absent.
         */
        @Expose
        @SerializedName("TempTechSrNo")
        private int TempTechSrNo;

        public int getUsedItemQty() {
            return UsedItemQty;
        }

        public void setUsedItemQty(int usedItemQty) {
            UsedItemQty = usedItemQty;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            ItemIssuedId = itemIssuedId;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            ItemQuantity = itemQuantity;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public int getTempTechSrNo() {
            return TempTechSrNo;
        }

        public void setTempTechSrNo(int tempTechSrNo) {
            TempTechSrNo = tempTechSrNo;
        }
    }

    /**
     * Each entry ties a CheckpointId and CategoryId to an FSRId and an InputTextId, along with
     * created/updated stamps. The class is static for Gson.
     */
    public static class LstSelectedCheckpoint {

        /**
         * IsActive defaults to false when absent, so an entry whose key is missing reads as
         * inactive.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        /**
         * Both stamps stay as the raw JSON strings, with no date parsing.
         */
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

        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;

        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;

        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;

        @Expose
        @SerializedName("FSRId")
        private int FSRId;

        /**
         * SelectedCheckpointId is separate from CheckpointId, and this class does not derive
         * either one from the other.
         */
        @Expose
        @SerializedName("SelectedCheckpointId")
        private int SelectedCheckpointId;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            InputTextId = inputTextId;
        }

        public int getCheckpointId() {
            return CheckpointId;
        }

        public void setCheckpointId(int checkpointId) {
            CheckpointId = checkpointId;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int selectedCheckpointId) {
            SelectedCheckpointId = selectedCheckpointId;
        }
    }
}
