/*
 * Parses a JSON reply whose ResultData is a single object, not an array, holding one task's ids,
 * status, date and time alongside Message, Code and paging counts. Gson maps each field to the key
 * in its @SerializedName, and the accessors just read and write the fields.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskValidateDTO {

    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * Declared as one object, so a reply that sends ResultData as a JSON array makes Gson fail the
     * parse; a missing or null key leaves this null, so check it before calling its getters.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    public TaskValidateDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(TaskValidateDTO.ResultData resultData) {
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
     * Static, so Gson creates it without an enclosing TaskValidateDTO instance.
     */
    public static class ResultData {
        /**
         * The key ends in "Id" with a capital I, unlike "CustomerDetailsid" in ReassignTaskDTO;
         * with exact-case matching, each class leaves this value at 0 when reading JSON written
         * with the other spelling.
         */
        @Expose
        @SerializedName("CustomerDetailsId")
        private int CustomerDetailsId;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;
        /**
         * The time comes under "TaskTime" here but under "Time" in ReassignTaskDTO; both are
         * unparsed strings.
         */
        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;
        /**
         * Held as a string while TaskId is an int, so the two ids are read independently, and a
         * missing key gives null here but 0 for TaskId.
         */
        @Expose
        @SerializedName("NewTaskId")
        private String NewTaskId;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            TaskTime = taskTime;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public int getCustomerDetailsId() {
            return CustomerDetailsId;
        }

        public void setCustomerDetailsId(int customerDetailsId) {
            CustomerDetailsId = customerDetailsId;
        }

        public String getNewTaskId() {
            return NewTaskId;
        }

        public void setNewTaskId(String newTaskId) {
            NewTaskId = newTaskId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }
    }
}
