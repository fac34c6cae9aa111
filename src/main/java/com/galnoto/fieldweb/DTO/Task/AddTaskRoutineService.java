/*
 * Holds a task response that Gson reads from JSON or writes to it. The outer class wraps paging
 * counters, a message and a code around one ResultData object. That object carries the task's
 * schedule, customer, location, payment, audio and item fields, plus two nested lists of item
 * assignments and selected checkpoints. Gson sets each field by reflection under its
 * @SerializedName key, so the getters and setters serve only the app's own code and need no call
 * order. A key missing from the JSON leaves an int at 0, a boolean at false and a String or List
 * at null.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddTaskRoutineService {

    /**
     * A single object, not a list, so the JSON "ResultData" value must be an object; an array
     * under this key makes Gson fail to parse the response. It is null when the key is absent, so
     * check it before reading any task field.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are primitive ints, so a response that leaves them out
     * reads as 0, and 0 cannot be told apart from a missing value.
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
    /**
     * Message and Code are null when the response omits them, so compare against a constant first
     * or null-check before calling methods on them.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the same nested instance held here, so edits made through it change this response
     * object too.
     */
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
     * Static, so Gson can build it without an enclosing AddTaskRoutineService instance; with no
     * constructor declared, the implicit no-argument one is what gets used.
     */
    public static class ResultData {

        /**
         * Kept as the raw text the JSON carries; nothing in this class parses or checks the date
         * format.
         */
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;
        @SerializedName("TaskStatus")
        @Expose
        private int TaskStatus;
        @SerializedName("AudioFilePath")
        @Expose
        private String AudioFilePath;
        @SerializedName("TaskType")
        @Expose
        private int TaskType;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * LocIsActive and the other booleans read as false when absent, so a missing flag looks
         * the same as an explicit false.
         */
        @SerializedName("LocIsActive")
        @Expose
        private boolean LocIsActive;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * IsSuccessful and IsModelError are only carried here; nothing in this class sets them
         * from the other fields or checks that they agree.
         */
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        /**
         * 0 when the response omits it, so a caller that treats 0 as "no id" cannot tell an
         * omitted key from an id that really is 0.
         */
        @SerializedName("NewAddedTaskId")
        @Expose
        private int NewAddedTaskId;
        @SerializedName("AMCServiceDetailsId")
        @Expose
        private int AMCServiceDetailsId;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * Gson matches keys case-sensitively, so the JSON must spell this key exactly
         * "CustomerDetailsid", with a lowercase "id".
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        @SerializedName("LocDescription")
        @Expose
        private String LocDescription;
        @SerializedName("LocName")
        @Expose
        private String LocName;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * Coordinates stay as strings, and the two keys differ in case, "Longitude" versus
         * "latitude"; each must match exactly or the field stays null.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("PaymentMode")
        @Expose
        private String PaymentMode;
        @SerializedName("PaymentModeId")
        @Expose
        private int PaymentModeId;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Time")
        @Expose
        private String Time;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * An int, so a fractional JSON value such as 12.5 here makes Gson fail to parse the whole
         * response rather than round it.
         */
        @SerializedName("WagesPerHour")
        @Expose
        private int WagesPerHour;
        @SerializedName("latitude")
        @Expose
        private String latitude;

        /**
         * Carries the audio as a string only; this class neither decodes it nor relates it to
         * AudioFilePath.
         */
        @SerializedName("Base64AudioString")
        @Expose
        private String Base64AudioString;

        /**
         * Null when the key is absent and an empty list when the JSON sends [], so callers must
         * handle both before looping.
         */
        @SerializedName("MultipleItemAssigned")
        @Expose
        private List<MultipleItemAssigned> MultipleItemAssigned;

        @SerializedName("OnHoldTaskId")
        @Expose
        private int OnHoldTaskId;

        @SerializedName("LeadId")
        @Expose
        private int LeadId;

        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;

        @SerializedName("BrandName")
        @Expose
        private String BrandName;

        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;


        /**
         * An FSRId also appears on each LstSelectedCheckpoint entry; nothing here keeps the task's
         * value and the entries' values in step.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;


        /**
         * The JSON key begins with a lowercase "lst", unlike most keys in this class, and must
         * match exactly.
         */
        @SerializedName("lstSelectedCheckpoint")
        @Expose
        private List<LstSelectedCheckpoint> lstSelectedCheckpoint;

        /**
         * Returns the list held by this object, not a copy, so adding or removing entries through
         * it changes this DTO.
         */
        public List<LstSelectedCheckpoint> getLstSelectedCheckpoint() {
            return lstSelectedCheckpoint;
        }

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

        /**
         * Stores the argument under ModelNumber even though the parameter is named model; the JSON
         * key stays "ModelNumber".
         */
        public void setModelNumber(String model) {
            this.ModelNumber = model;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandname) {
            this.BrandName = brandname;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            this.QuotationId = quotationId;
        }

        public int getLeadId() {
            return LeadId;
        }

        public void setLeadId(int leadId) {
            this.LeadId = leadId;
        }

        public int getOnHoldTaskId() {
            return OnHoldTaskId;
        }

        public void setOnHoldTaskId(int onHoldTaskId) {
            this.OnHoldTaskId = onHoldTaskId;
        }

        public List<MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<MultipleItemAssigned> multipleItemAssigned) {
            this.MultipleItemAssigned = multipleItemAssigned;
        }

        public String getBase64AudioString() {
            return Base64AudioString;
        }

        /**
         * Assigns without this. because the parameter differs from the field only by the case of
         * its first letter.
         */
        public void setBase64AudioString(String base64AudioString) {
            Base64AudioString = base64AudioString;
        }

        public int getNewAddedTaskId() {
            return NewAddedTaskId;
        }

        public void setNewAddedTaskId(int NewAddedTaskId) {
            this.NewAddedTaskId = NewAddedTaskId;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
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

        public void setPaymentModeId(int PaymentModeId) {
            this.PaymentModeId = PaymentModeId;
        }

        public String getPaymentMode() {
            return PaymentMode;
        }

        public void setPaymentMode(String PaymentMode) {
            this.PaymentMode = PaymentMode;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int ItemQuantity) {
            this.ItemQuantity = ItemQuantity;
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
         * Reads the lowercase latitude field, which is the one bound to the "latitude" key.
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

        /**
         * Boolean getters here are named getIsX rather than isX; Gson ignores them, but code that
         * looks up bean properties by name sees these names.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getWagesPerHour() {
            return WagesPerHour;
        }

        public void setWagesPerHour(int WagesPerHour) {
            this.WagesPerHour = WagesPerHour;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String TaskDate) {
            this.TaskDate = TaskDate;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int TaskStatus) {
            this.TaskStatus = TaskStatus;
        }

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String AudioFilePath) {
            this.AudioFilePath = AudioFilePath;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean getLocIsActive() {
            return LocIsActive;
        }

        public void setLocIsActive(boolean LocIsActive) {
            this.LocIsActive = LocIsActive;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }
    }

    /**
     * One item entry in the MultipleItemAssigned list; static so Gson can build entries directly
     * while reading that array.
     */
    public static class MultipleItemAssigned {

        @SerializedName("ItemId")
        @Expose
        private int ItemId;

        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;

        /**
         * ItemQuantity and UsedItemQty are separate counts; nothing in this class checks that the
         * used amount stays within the quantity.
         */
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;

        /**
         * Null when the entry omits a name, even if ItemId is set.
         */
        @SerializedName("ItemName")
        @Expose
        private String ItemName;

        @SerializedName("UsedItemQty")
        @Expose
        private int UsedItemQty;

        public int getUsedItemQty() {
            return UsedItemQty;
        }

        public void setUsedItemQty(int usedItemQty) {
            UsedItemQty = usedItemQty;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int ItemIssuedId) {
            this.ItemIssuedId = ItemIssuedId;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int ItemQuantity) {
            this.ItemQuantity = ItemQuantity;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }
    }


    /**
     * One entry of lstSelectedCheckpoint, linking a checkpoint, its category and an input text by
     * ids; absent ids read as 0.
     */
    public static class LstSelectedCheckpoint {

        @SerializedName("SelectedCheckpointId")
        @Expose
        private int SelectedCheckpointId;

        @SerializedName("FSRId")
        @Expose
        private int FSRId;

        @SerializedName("CategoryId")
        @Expose
        private int CategoryId;

        @SerializedName("CheckpointId")
        @Expose
        private int CheckpointId;

        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;

        /**
         * CreatedDate and UpdatedDate are raw strings; no date parsing or ordering check happens
         * here.
         */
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
         * False when absent, so an entry sent without this key reads as inactive.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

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
