/*
 * Carries a task record between JSON and Java, with Gson matching each field to the exact key in
 * its @SerializedName. The outer object holds paging counts and a Message/Code pair around one
 * ResultData. ResultData holds the task, customer, location and payment fields, plus two lists of
 * nested MultipleItemAssigned and LstSelectedCheckpoint entries. Gson builds this tree by
 * reflection and writes the fields directly, so the setters and getters serve only application
 * code and take no part in parsing. No method checks or derives a value: each accessor stores or
 * returns its field exactly as it is.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTask {

    /**
     * Stays null when the JSON has no ResultData key or gives it as null, so callers must check it
     * before reading any task field through it.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are primitive ints, so an absent key leaves 0, which
     * cannot be told apart from an explicit 0 in the JSON.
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
     * Message and Code are Strings that stay null when missing. A Gson without serializeNulls
     * leaves a null one out of its output instead of writing it as null.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * The return type is written as UpdateTask.ResultData to name the nested type. The field of
     * the same name does not clash, because Java looks up type names and field names separately.
     */
    public UpdateTask.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(UpdateTask.ResultData ResultData) {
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

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Declared static so Gson can create it without an enclosing UpdateTask instance; Gson cannot
     * do that for a non-static inner class without extra setup.
     */
    public static class ResultData {
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;

        /**
         * This key starts with a lowercase l, unlike most keys here. Gson matches keys
         * case-sensitively, so the JSON must use this exact spelling or the list stays null.
         */
        @SerializedName("lstSelectedCheckpoint")
        @Expose
        private List<LstSelectedCheckpoint> lstSelectedCheckpoint;


        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;

        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("TaskTagId")
        @Expose
        private int TaskTagId;
        /**
         * NewTaskId is held as a String, while NewAddedTaskId below is an int. They are separate
         * keys, and nothing in this class copies one into the other.
         */
        @SerializedName("NewTaskId")
        @Expose
        private String NewTaskId;
        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
        /**
         * This FSRId and the FSRId in each LstSelectedCheckpoint are separate fields, and no code
         * here keeps them equal.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("LeadId")
        @Expose
        private int LeadId;
        @SerializedName("OnHoldTaskId")
        @Expose
        private int OnHoldTaskId;

        /**
         * Null, not an empty list, when the key is missing. The getter hands back this same list
         * object, so edits made through it change this ResultData.
         */
        @SerializedName("MultipleItemAssigned")
        @Expose
        private List<MultipleItemAssigned> MultipleItemAssigned;

        /**
         * The value is kept as one String with no decoding here, so any conversion to bytes
         * happens outside this class, and the whole text travels with the object when it is
         * serialized.
         */
        @SerializedName("Base64AudioString")
        @Expose
        private String Base64AudioString;

        @SerializedName("NewAddedTaskId")
        @Expose
        private int NewAddedTaskId;

        @SerializedName("AudioFilePath")
        @Expose
        private String AudioFilePath;
        /**
         * This key ends in a lowercase id, unlike the other Id keys, and Gson fills the field only
         * when the JSON spells it exactly this way.
         */
        @SerializedName("CustomerDetailsid")
        @Expose

        private int CustomerDetailsid;


        @SerializedName("AMCServiceDetailsId")
        @Expose
        private int AMCServiceDetailsId;

        @SerializedName("PaymentModeId")
        @Expose
        private int PaymentModeId;
        @SerializedName("PaymentMode")
        @Expose
        private String PaymentMode;

        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;

        /**
         * The boolean flags default to false when their key is missing, so a false value cannot be
         * told apart from an absent one.
         */
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;


        @SerializedName("LocIsActive")
        @Expose
        private boolean LocIsActive;


        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("LocDescription")
        @Expose
        private String LocDescription;
        /**
         * Longitude and latitude are Strings, so callers must parse them before any arithmetic,
         * and non-numeric text is stored unchanged.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The key is lowercase latitude while Longitude is capitalised, and each must match the
         * JSON exactly for its field to be filled.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * TaskType and TaskStatus are raw ints with no range check, so any whole number the JSON
         * gives is stored as is.
         */
        @SerializedName("TaskType")
        @Expose
        private int TaskType;
        @SerializedName("LocName")
        @Expose
        private String LocName;
        @SerializedName("TaskStatus")
        @Expose
        private int TaskStatus;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        /**
         * Time is a String here but an int in UpdateTaskStatus, so moving the same value between
         * the two classes needs an explicit conversion.
         */
        @SerializedName("Time")
        @Expose
        private String Time;
        /**
         * An int field: Gson accepts 12 or 12.0 here but rejects a fractional JSON number such as
         * 12.5, which fails the whole parse rather than just this field.
         */
        @SerializedName("WagesPerHour")
        @Expose
        private int WagesPerHour;
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * TaskDate is kept as text only, and no date parsing or format check happens in this
         * class.
         */
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;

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

        /**
         * Returns the stored list itself, or null when the JSON had no such key, so callers
         * iterating it must check for null first.
         */
        public List<UpdateTask.MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<UpdateTask.MultipleItemAssigned> multipleItemAssigned) {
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

        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public boolean getLocIsActive() {
            return LocIsActive;
        }

        public void setLocIsActive(boolean LocIsActive) {
            this.LocIsActive = LocIsActive;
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

        public void setLocName(String locName) {
            LocName = locName;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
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

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int TaskStatus) {
            this.TaskStatus = TaskStatus;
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

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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
    }

    /**
     * One entry of ResultData's MultipleItemAssigned list. Its ItemId and ItemQuantity are
     * independent of ResultData's own fields with the same names.
     */
    public static class MultipleItemAssigned {

        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;

        /**
         * Prices are ints, so a JSON price with a fractional part such as 99.5 makes Gson fail the
         * parse, while 99.0 is stored as 99.
         */
        @SerializedName("PurchasePrice")
        @Expose
        private int PurchasePrice;

        @SerializedName("SalesPrice")
        @Expose
        private int SalesPrice;

        /**
         * No code here relates UsedItemQty to ItemQuantity; each field holds whatever number the
         * JSON gives.
         */
        @SerializedName("UsedItemQty")
        @Expose
        private int UsedItemQty;

        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public int getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(int salesPrice) {
            SalesPrice = salesPrice;
        }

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
     * Static nested element type of ResultData's lstSelectedCheckpoint list. All of its ids are
     * primitive ints and read 0 when their key is absent.
     */
    public static class LstSelectedCheckpoint {

        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;

        @SerializedName("CheckpointId")
        @Expose
        private int CheckpointId;
        @SerializedName("CategoryId")
        @Expose
        private int CategoryId;
        @SerializedName("FSRId")
        @Expose
        private int FSRId;

        @SerializedName("SelectedCheckpointId")
        @Expose
        private int SelectedCheckpointId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;

        /**
         * CreatedDate and UpdatedDate stay as raw text with no parsing, so any ordering or
         * comparison must happen after conversion elsewhere.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;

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
