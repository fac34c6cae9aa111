/*
 * Holds the reply that Gson builds from a task-list JSON payload: a list of task records plus a
 * Message and a Code string for the outcome. Gson fills each private field from the JSON key named
 * in its @SerializedName, and @Expose only changes anything when the Gson instance is set to skip
 * unannotated fields. Callers read the outer Code and Message, then walk getResultData(), reading
 * each nested ResultData through its getters. Nothing checks or converts values here, so each
 * field holds whatever the JSON gave. A key missing from the JSON leaves the Java default: null
 * for objects, 0 for numbers, false for boolean.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeActiveTasksList {
    /**
     * The field and the nested class share the name ResultData; Java resolves it as the type in
     * declarations and as the field in expressions, so getResultData returns the field. The value
     * is null when the key is absent and an empty list when the JSON array is empty.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is read as a String, so callers compare it as text, not as a number.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the list reference itself, so changes a caller makes to the list show up in this
     * object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> resultData) {
        ResultData = resultData;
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
     * One task record from the list; static, so Gson can build it without an enclosing
     * DeActiveTasksList.
     */
    public static class ResultData {
        /**
         * The int fields fall back to 0 when their key is missing, so a 0 Id cannot be told apart
         * from an absent one.
         */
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
         * The status arrives twice, as text here and as a number in TaskStatusId; each comes from
         * its own key and nothing keeps the two in agreement.
         */
        @SerializedName("TaskStatus")
        @Expose
        private String TaskStatus;
        @SerializedName("TaskStatusId")
        @Expose
        private int TaskStatusId;
        @SerializedName("TaskType")
        @Expose
        private String TaskType;
        @SerializedName("TaskTypeId")
        @Expose
        private int TaskTypeId;
        /**
         * TaskDate and TaskTime stay as raw strings; no date parsing happens in this class, so any
         * format checks fall to the caller.
         */
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("AssignedTo")
        @Expose
        private String AssignedTo;
        @SerializedName("TaskTime")
        @Expose
        private String TaskTime;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("LocationName")
        @Expose
        private String LocationName;
        @SerializedName("LocationDesc")
        @Expose
        private String LocationDesc;
        /**
         * Latitude and Longitude are Strings, so callers must parse them before doing any
         * arithmetic, and must handle null when a key is missing.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("Zipcode")
        @Expose
        private String Zipcode;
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * TechLongitude and TechLatitude are filled from their own keys, apart from Latitude and
         * Longitude, and may hold different values.
         */
        @SerializedName("TechLongitude")
        @Expose
        private String TechLongitude;
        @SerializedName("Photo")
        @Expose
        private String Photo;
        @SerializedName("TechLatitude")
        @Expose
        private String TechLatitude;
        /**
         * The key is spelled "WagesPerHours" with a trailing s, unlike the "WagesPerHour" key read
         * by ReassignTask; Gson matches keys exactly, so it must stay as written.
         */
        @SerializedName("WagesPerHours")
        @Expose
        private int WagesPerHours;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        /**
         * StartDate and EndDate are longs, read from JSON numbers, unlike the string date fields;
         * they are 0 when absent.
         */
        @SerializedName("StartDate")
        @Expose
        private long StartDate;
        @SerializedName("EndDate")
        @Expose
        private long EndDate;
        @SerializedName("TaskState")
        @Expose
        private int TaskState;
        /**
         * A Boolean wrapper, not a primitive, so it can be true, false or null; null when the key
         * is missing. Unboxing a null here in a condition throws NullPointerException.
         */
        @SerializedName("PaymentNotReceived")
        @Expose
        private Boolean PaymentNotReceived;
        @SerializedName("FullAddress")
        @Expose
        private String FullAddress;

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String fullAddress) {
            FullAddress = fullAddress;
        }

        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
        }

        /**
         * May return null; check before using the result as a plain boolean.
         */
        public Boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(Boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        /**
         * Returns 0 when the JSON had no StartDate key.
         */
        public long getStartDate() {
            return StartDate;
        }

        public void setStartDate(long startDate) {
            this.StartDate = startDate;
        }

        public long getEndDate() {
            return EndDate;
        }

        public void setEndDate(long endDate) {
            this.EndDate = endDate;
        }

        public String getTechLongitude() {
            return TechLongitude;
        }

        public void setTechLongitude(String techLongitude) {
            TechLongitude = techLongitude;
        }

        public String getTechLatitude() {
            return TechLatitude;
        }

        public void setTechLatitude(String techLatitude) {
            TechLatitude = techLatitude;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        /**
         * Named getIsActive rather than isActive; returns false when the key was absent.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getWagesPerHours() {
            return WagesPerHours;
        }

        public void setWagesPerHours(int wagesPerHours) {
            WagesPerHours = wagesPerHours;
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

        /**
         * Sets the CreatedBy value that Gson otherwise fills from the "CreatedBy" key.
         */
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLocationDesc() {
            return LocationDesc;
        }

        public void setLocationDesc(String locationDesc) {
            LocationDesc = locationDesc;
        }

        public String getZipcode() {
            return Zipcode;
        }

        public void setZipcode(String zipcode) {
            Zipcode = zipcode;
        }

        public String getLocationName() {
            return LocationName;
        }

        public void setLocationName(String locationName) {
            LocationName = locationName;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public void setAssignedTo(String assignedTo) {
            AssignedTo = assignedTo;
        }

        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            TaskTime = taskTime;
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

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String taskType) {
            TaskType = taskType;
        }

        public int getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(int taskTypeId) {
            TaskTypeId = taskTypeId;
        }

        public int getTaskStatusId() {
            return TaskStatusId;
        }

        public void setTaskStatusId(int taskStatusId) {
            TaskStatusId = taskStatusId;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String taskStatus) {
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
}
