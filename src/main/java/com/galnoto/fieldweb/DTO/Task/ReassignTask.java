/*
 * Holds the JSON reply Gson builds when a task is sent to a new assignee: one ResultData task
 * record, three paging ints, and a Message and Code string. The nested ResultData carries task,
 * location, payment, audio and item fields, including a list of MultipleItemAssigned entries that
 * each hold an item's issued and used quantities. Gson fills every private field from the key in
 * its @SerializedName, which must match the JSON key exactly, case included. Callers read the
 * outer Code and Message, then the record through getResultData() and its getters. A missing key
 * leaves null for objects and lists, 0 for numbers and false for booleans.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReassignTask {
    /**
     * A single object, not a list as in DeActiveTasksList; the field name shadows the nested type
     * name, so the getter returns the field.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are plain ints with no link to ResultData, which holds
     * one record; each is 0 when its key is absent.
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
     * Read as a String, so compare it as text.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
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
     * The task record; static, so Gson builds it without an outer ReassignTask instance.
     */
    public static class ResultData {
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * TaskStatus and TaskType are ints here, read from JSON numbers, while DeActiveTasksList
         * reads keys of the same name as text.
         */
        @SerializedName("TaskStatus")
        @Expose
        private int TaskStatus;
        @SerializedName("TaskType")
        @Expose
        private int TaskType;
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;
        /**
         * The key is "Time", not the "TaskTime" used by DeActiveTasksList.
         */
        @SerializedName("Time")
        @Expose
        private String Time;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * The key is "WagesPerHour" with no trailing s.
         */
        @SerializedName("WagesPerHour")
        @Expose
        private int WagesPerHour;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("LocName")
        @Expose
        private String LocName;
        /**
         * The field and its key are both lowercase "latitude", while "Longitude" starts with a
         * capital; Gson matches keys case-sensitively, so each must stay as written.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("LocDescription")
        @Expose
        private String LocDescription;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * LocIsActive comes from its own key and holds a separate flag from IsActive.
         */
        @SerializedName("LocIsActive")
        @Expose
        private boolean LocIsActive;
        /**
         * IsSuccessful and IsModelError sit inside the record apart from the outer Code, and each
         * is false when its key is absent.
         */
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        @SerializedName("PaymentMode")
        @Expose
        private String PaymentMode;
        @SerializedName("PaymentModeId")
        @Expose
        private int PaymentModeId;
        @SerializedName("AMCServiceDetailsId")
        @Expose
        private int AMCServiceDetailsId;
        /**
         * The key ends in lowercase "id" ("CustomerDetailsid"), so it must stay spelled that way
         * to match.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("AudioFilePath")
        @Expose
        private String AudioFilePath;
        @SerializedName("NewAddedTaskId")
        @Expose
        private int NewAddedTaskId;
        /**
         * A String of any length from the JSON; no decoding is done in this class.
         */
        @SerializedName("Base64AudioString")
        @Expose
        private String Base64AudioString;
        /**
         * The element type resolves to the sibling nested class ReassignTask.MultipleItemAssigned;
         * the list is null when the key is absent.
         */
        @SerializedName("MultipleItemAssigned")
        @Expose
        private List<MultipleItemAssigned> MultipleItemAssigned;
        @SerializedName("OnHoldTaskId")
        @Expose
        private int OnHoldTaskId;

        public int getOnHoldTaskId() {
            return OnHoldTaskId;
        }

        public void setOnHoldTaskId(int onHoldTaskId) {
            OnHoldTaskId = onHoldTaskId;
        }

        /**
         * Uses the qualified type name; it names the same class as the field's
         * List<MultipleItemAssigned>, and the list reference is returned as is, not copied.
         */
        public List<ReassignTask.MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<ReassignTask.MultipleItemAssigned> multipleItemAssigned) {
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
         * The parameter has the same name as the field, so this. is needed; without it the
         * assignment would write to the parameter and the field would keep its old value.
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
         * this. is needed for the same reason: the parameter shadows the lowercase field.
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

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One item entry in the record's item list; static, so Gson can build it on its own.
     */
    public static class MultipleItemAssigned {
        /**
         * ItemQuantity and UsedItemQty are separate ints from separate keys; nothing here checks
         * that the used count stays within the quantity.
         */
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        /**
         * ItemIssuedId comes from its own key and is a separate value from ItemId.
         */
        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;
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
