/*
 * Holds the Gson-mapped body of a paged list response. The envelope carries a Code and Message
 * string, three paging integers and a ResultData list, and each element of that list pairs one
 * service entry's fields with an optional nested TaskDetails object. Gson fills the private fields
 * directly through their @SerializedName keys, so the getters and setters serve the rest of the
 * program and play no part in parsing. No method validates or links fields, and JSON keys that are
 * absent leave ints at 0, booleans at false and references at null.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AMCList {

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.ResultData = resultData;
    }

    /**
     * The field shares its name with the nested ResultData type; Java reads the name as the type
     * in the declaration and as the field in expressions, so both uses compile. The list is null,
     * not empty, when the response has no ResultData key, so callers need a null check before
     * iterating.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    /**
     * Nothing ties RecordCount to the size of ResultData, since the two are decoded separately,
     * and a missing key leaves this at 0 rather than raising an error.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    /**
     * PageIndex and PageSize are stored as sent and never checked against each other or against
     * the list.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    @Expose
    @SerializedName("Message")
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    /**
     * Code is a String, so compare it with equals rather than ==, because two equal strings from
     * separate parses need not be the same object; a missing key leaves it null.
     */
    @Expose
    @SerializedName("Code")
    private String Code;


    /**
     * It is static so Gson can create it without an enclosing AMCList instance, and with no
     * declared constructor it keeps the implicit no-argument one that Gson calls.
     */
    public static class ResultData {
        public TaskDetails getTaskDetails() {
            return TaskDetails;
        }

        public void setTaskDetails(TaskDetails taskDetails) {
            this.TaskDetails = taskDetails;
        }

        /**
         * Decoded into the TaskDetails class below; it is null when the element has no TaskDetails
         * key or the value is JSON null, so callers reading task fields must check it first.
         */
        @Expose
        @SerializedName("TaskDetails")
        private TaskDetails TaskDetails;

        public String getAMCTypeName() {
            return AMCTypeName;
        }

        public void setAMCTypeName(String AMCTypeName) {
            this.AMCTypeName = AMCTypeName;
        }

        @Expose
        @SerializedName("AMCTypeName")
        private String AMCTypeName;

        public String getActualAMCSeriveDate() {
            return ActualAMCSeriveDate;
        }

        public void setActualAMCSeriveDate(String actualAMCSeriveDate) {
            this.ActualAMCSeriveDate = actualAMCSeriveDate;
        }

        /**
         * Date and time values in this class are kept as the raw JSON strings; nothing here parses
         * or checks their format, so sorting or arithmetic on them needs parsing by the caller.
         */
        @Expose
        @SerializedName("ActualAMCSeriveDate")
        private String ActualAMCSeriveDate;

        public int getHoursNo() {
            return HoursNo;
        }

        public void setHoursNo(int hoursNo) {
            this.HoursNo = hoursNo;
        }

        /**
         * Absent keys leave HoursNo and DaysNo at 0, which cannot be told apart from an explicit
         * zero; a value with a fraction such as 1.5 makes Gson fail the parse rather than round.
         */
        @Expose
        @SerializedName("HoursNo")
        private int HoursNo;

        public int getDaysNo() {
            return DaysNo;
        }

        public void setDaysNo(int daysNo) {
            this.DaysNo = daysNo;
        }

        @Expose
        @SerializedName("DaysNo")
        private int DaysNo;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            this.CreatedBy = createdBy;
        }

        /**
         * CreatedBy is an int here while UpdatedBy is a String; Gson also accepts a quoted whole
         * number for this key, but any other string makes the parse fail.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }

        public void setServiceOccuranceType(String serviceOccuranceType) {
            this.ServiceOccuranceType = serviceOccuranceType;
        }

        @Expose
        @SerializedName("ServiceOccuranceType")
        private String ServiceOccuranceType;

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }

        public void setAMCSetReminderType(String AMCSetReminderType) {
            this.AMCSetReminderType = AMCSetReminderType;
        }

        @Expose
        @SerializedName("AMCSetReminderType")
        private String AMCSetReminderType;

        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }

        public void setAMCSetReminderId(int AMCSetReminderId) {
            this.AMCSetReminderId = AMCSetReminderId;
        }

        @Expose
        @SerializedName("AMCSetReminderId")
        private int AMCSetReminderId;

        public int getTotalServices() {
            return TotalServices;
        }

        public void setTotalServices(int totalServices) {
            this.TotalServices = totalServices;
        }

        @Expose
        @SerializedName("TotalServices")
        private int TotalServices;

        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }

        public void setServiceOccuranceId(int serviceOccuranceId) {
            this.ServiceOccuranceId = serviceOccuranceId;
        }

        @Expose
        @SerializedName("ServiceOccuranceId")
        private int ServiceOccuranceId;

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            this.CustomerName = customerName;
        }

        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;

        public String getActivationTime() {
            return ActivationTime;
        }

        public void setActivationTime(String activationTime) {
            this.ActivationTime = activationTime;
        }

        @Expose
        @SerializedName("ActivationTime")
        private String ActivationTime;

        public String getActivationDate() {
            return ActivationDate;
        }

        public void setActivationDate(String activationDate) {
            this.ActivationDate = activationDate;
        }

        @Expose
        @SerializedName("ActivationDate")
        private String ActivationDate;

        public int getAMCAmount() {
            return AMCAmount;
        }

        public void setAMCAmount(int AMCAmount) {
            this.AMCAmount = AMCAmount;
        }

        /**
         * AMCAmount is an int, so an amount with a fractional part makes Gson throw during parsing
         * instead of truncating.
         */
        @Expose
        @SerializedName("AMCAmount")
        private int AMCAmount;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            this.IsActive = isActive;
        }

        /**
         * As a primitive boolean, a missing IsActive key reads as false, the same as an inactive
         * entry. Gson binds through the field, so the getter's name has no effect on parsing.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        public String getAMCName() {
            return AMCName;
        }

        public void setAMCName(String AMCName) {
            this.AMCName = AMCName;
        }

        @Expose
        @SerializedName("AMCName")
        private String AMCName;

        public int getAMCTypeId() {
            return AMCTypeId;
        }

        public void setAMCTypeId(int AMCTypeId) {
            this.AMCTypeId = AMCTypeId;
        }

        @Expose
        @SerializedName("AMCTypeId")
        private int AMCTypeId;

        public int getServiceNo() {
            return ServiceNo;
        }

        public void setServiceNo(int serviceNo) {
            this.ServiceNo = serviceNo;
        }

        @Expose
        @SerializedName("ServiceNo")
        private int ServiceNo;

        public String getAMCServiceDate() {
            return AMCServiceDate;
        }

        public void setAMCServiceDate(String AMCServiceDate) {
            this.AMCServiceDate = AMCServiceDate;
        }

        @Expose
        @SerializedName("AMCServiceDate")
        private String AMCServiceDate;

        public int getAMCsId() {
            return AMCsId;
        }

        public void setAMCsId(int AMCsId) {
            this.AMCsId = AMCsId;
        }

        @Expose
        @SerializedName("AMCsId")
        private int AMCsId;

        public int getAMCServiceDetailsId() {
            return AMCServiceDetailsId;
        }

        public void setAMCServiceDetailsId(int AMCServiceDetailsId) {
            this.AMCServiceDetailsId = AMCServiceDetailsId;
        }

        @Expose
        @SerializedName("AMCServiceDetailsId")
        private int AMCServiceDetailsId;
    }

    /**
     * Static and without a declared constructor, like ResultData, so Gson can build it directly
     * when decoding the nested object.
     */
    public static class TaskDetails {
        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            this.TaskTime = taskTime;
        }

        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            this.TaskDate = taskDate;
        }

        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.TaskStatus = taskStatus;
        }

        /**
         * TaskStatus is a bare int code with no mapping to named states in this file; an absent
         * key gives 0.
         */
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;

        public int getTechnicianUserId() {
            return TechnicianUserId;
        }

        public void setTechnicianUserId(int technicianUserId) {
            this.TechnicianUserId = technicianUserId;
        }

        @Expose
        @SerializedName("TechnicianUserId")
        private int TechnicianUserId;

        public String getTechnicianName() {
            return TechnicianName;
        }

        public void setTechnicianName(String technicianName) {
            this.TechnicianName = technicianName;
        }

        @Expose
        @SerializedName("TechnicianName")
        private String TechnicianName;

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            this.TaskName = taskName;
        }

        @Expose
        @SerializedName("TaskName")
        private String TaskName;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            this.TaskId = taskId;
        }

        @Expose
        @SerializedName("TaskId")
        private int TaskId;

    }
}
