/*
 * Maps one JSON task record, for Gson, onto fields whose JSON keys come from @SerializedName, with
 * two nested row types for a checkpoint list and an assigned-item list. Gson reads and writes the
 * fields themselves, so the getters and setters serve only Java callers and have no effect on the
 * JSON. The same class holds both the task's own details (customer, location, item, payment,
 * audio) and the reply keys Message, Code, ResultData and the paging counts. No call order is
 * required: every field starts at null, 0 or false until it is set or parsed.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReassignTaskDTO {

    @Expose
    @SerializedName("State")
    private String State;
    @Expose
    @SerializedName("City")
    private String City;
    /**
     * Numeric ids are primitive ints: a key missing from the JSON leaves 0, so a sent 0 and an
     * absent value cannot be told apart after parsing.
     */
    @Expose
    @SerializedName("TaskTagId")
    private int TaskTagId;
    /**
     * Unlike the other ids this one is text, so Gson makes no numeric check on it and a missing
     * key leaves null rather than 0.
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
     * A missing key leaves this list null, while an empty JSON array gives an empty list, so
     * readers must check for null before iterating.
     */
    @Expose
    @SerializedName("lstSelectedCheckpoint")
    private List<LstSelectedCheckpoint> lstSelectedCheckpoint;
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
     * The field shares its name with the nested type: inside the type argument the name resolves
     * to the nested class, and in expressions such as the getter body it resolves to this field.
     */
    @Expose
    @SerializedName("MultipleItemAssigned")
    private List<MultipleItemAssigned> MultipleItemAssigned;
    /**
     * The audio travels inline as one JSON string and this class does no encoding or decoding; if
     * it holds Base64 text, every three bytes of audio take four characters, so a 30,000-byte clip
     * becomes 40,000 characters of payload.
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
    /**
     * The key ends in a lowercase "id", unlike "CustomerDetailsId" in TaskValidateDTO.ResultData;
     * since Gson matches keys by exact case, a value sent under the other spelling leaves this
     * field at 0.
     */
    @Expose
    @SerializedName("CustomerDetailsid")
    private int CustomerDetailsid;
    @Expose
    @SerializedName("AMCServiceDetailsId")
    private int AMCServiceDetailsId;
    /**
     * The payment mode id and its text form are separate keys, and nothing here keeps them
     * consistent with each other.
     */
    @Expose
    @SerializedName("PaymentModeId")
    private int PaymentModeId;
    @Expose
    @SerializedName("PaymentMode")
    private String PaymentMode;
    @Expose
    @SerializedName("ItemQuantity")
    private int ItemQuantity;
    /**
     * Flags are primitive booleans, so a key missing from the JSON reads as false; the getters are
     * named getIsX, which does not matter to Gson because it works on the fields.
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
     * Coordinates are kept as text, so this class does no numeric parsing or range check on them.
     */
    @Expose
    @SerializedName("Longitude")
    private String Longitude;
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
     * Held as an int, so Gson accepts 12 or 12.0 from the JSON but fails the whole parse on 12.5
     * instead of rounding.
     */
    @Expose
    @SerializedName("WagesPerHour")
    private int WagesPerHour;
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
     * Date and time stay plain strings; nothing here parses them or checks their format.
     */
    @Expose
    @SerializedName("Time")
    private String Time;
    @Expose
    @SerializedName("TaskDate")
    private String TaskDate;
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
    @Expose
    @SerializedName("EnquiryId")
    private int EnquiryId;
    @Expose
    @SerializedName("Id")
    private int Id;
    /**
     * Declared as a String, so a JSON string or null under this key maps cleanly, but an object or
     * array there makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("ResultData")
    private String ResultData;
    /**
     * The paging values are independent ints and nothing is derived from them here; a caller that
     * needs a page count works it out itself, e.g. RecordCount 25 with PageSize 10 gives three
     * pages when rounded up.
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
     * Code is text, not a number, so checks against it must be string comparisons.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Accessors store and return values as given, with no null checks, defaults or validation.
     */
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

    public void setCustomerTagId(int customerTagID) {
        CustomerTagId = customerTagID;
    }

    public String getBuildingNumber() {
        return BuildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        BuildingNumber = buildingNumber;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object's contents.
     */
    public List<LstSelectedCheckpoint> getLstSelectedCheckpoint() {
        return lstSelectedCheckpoint;
    }

    /**
     * The parameter has the field's name, so this. is required; without it the statement would
     * reassign only the parameter and leave the field unchanged. The caller's list is kept by
     * reference.
     */
    public void setLstSelectedCheckpoint(List<LstSelectedCheckpoint> lstSelectedCheckpoint) {
        this.lstSelectedCheckpoint = lstSelectedCheckpoint;
    }

    public int getFSRId() {
        return FSRId;
    }

    /**
     * Here too the parameter shadows the field, so this. is needed for the assignment to reach the
     * field.
     */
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
     * The returned list is the stored one, so changes made through it show up when this object is
     * serialized.
     */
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

    /**
     * The parameter shadows the field, which is why this. is used.
     */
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

    /**
     * The parameter shadows the lowercase field, so this. is what makes the assignment reach the
     * field.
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

    public int getEnquiryId() {
        return EnquiryId;
    }

    public void setEnquiryId(int enquiryId) {
        EnquiryId = enquiryId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getResultData() {
        return ResultData;
    }

    public void setResultData(String resultData) {
        ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Accepts zero or negative sizes without a check; any guard belongs to the caller.
     */
    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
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
     * Static, so it needs no enclosing ReassignTaskDTO and Gson can create it on its own; each
     * object in the checkpoint JSON array becomes one instance, in array order.
     */
    public static class LstSelectedCheckpoint {
        /**
         * Keys such as IsActive, UpdatedBy, CreatedBy and FSRId repeat outer ones; that is allowed
         * because Gson checks key clashes per class, and these are read from each checkpoint's own
         * JSON object.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * Dates are kept as unparsed strings, like the other dates in this file.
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

        /**
         * The parameter shadows the field, so this. is required here as well.
         */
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

    /**
     * Static, so Gson builds one per element of the assigned-item array; it has no link to the
     * outer ItemId or ItemQuantity, which are separate keys on the task object.
     */
    public static class MultipleItemAssigned {
        /**
         * Nothing here relates UsedItemQty to ItemQuantity or bounds either, so a used count above
         * the quantity is kept exactly as parsed.
         */
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        /**
         * Prices are whole ints: Gson reads 250 or 250.0 but fails on 249.99, so fractional
         * amounts cannot pass through these fields.
         */
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;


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

        public void setItemQuantity(int itemQuantity) {
            ItemQuantity = itemQuantity;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }
    }
}
