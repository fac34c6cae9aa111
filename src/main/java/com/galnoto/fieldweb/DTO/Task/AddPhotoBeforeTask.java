/*
 * Maps the response to saving one device-info photo record. It uses the same envelope as the other
 * responses, but here ResultData is a single object rather than a list. The nested class holds an
 * id, a name, up to three image paths, notes, a task id and created/updated stamps. Gson matches
 * each field by its @SerializedName key and sets it directly, so the getters and setters are
 * separate from parsing.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPhotoBeforeTask {

    /**
     * This field expects a JSON object. If the response sends ResultData as an array, Gson fails
     * with a syntax error instead of filling the field.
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
    /**
     * Message and Code are kept as plain strings and nothing here interprets them, so the caller
     * decides what counts as success.
     */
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
     * Static so Gson can instantiate it without an AddPhotoBeforeTask. Keys that are absent leave
     * ints at 0 and strings at null.
     */
    public static class ResultData {
        @Expose
        @SerializedName("PreDeviceInfoId")
        private int PreDeviceInfoId;
        @Expose
        @SerializedName("DeviceInfoImageName")
        private String DeviceInfoImageName;
        @Expose
        @SerializedName("DeviceInfoImagePath")
        private String DeviceInfoImagePath;
        @Expose
        @SerializedName("DeviceInfoImagePath1")
        private String getDeviceInfoImagePath1;
        @Expose
        @SerializedName("DeviceInfoImagePath2")
        private String getDeviceInfoImagePath2;

        /**
         * These accessor pairs sit above the remaining field declarations. That ordering has no
         * effect on how Gson matches keys to fields.
         */
        public String getDeviceInfoImagePath2() {
            return getDeviceInfoImagePath2;
        }

        public void setDeviceInfoImagePath2(String deviceInfoImagePath2) {
            getDeviceInfoImagePath2 = deviceInfoImagePath2;
        }

        public String getDeviceInfoImagePath1() {
            return getDeviceInfoImagePath1;
        }

        public void setDeviceInfoImagePath1(String deviceInfoImagePath1) {
            getDeviceInfoImagePath1 = deviceInfoImagePath1;
        }

        @Expose
        @SerializedName("DeviceInfoNotes")
        private String DeviceInfoNotes;
        /**
         * A missing TaskId key reads as 0, which the caller cannot tell apart from a real id of 0.
         */
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Both dates stay as the raw strings from the JSON, with no parsing or format check, so
         * any caller that needs a date value must parse it itself.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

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

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public String getDeviceInfoNotes() {
            return DeviceInfoNotes;
        }

        public void setDeviceInfoNotes(String DeviceInfoNotes) {
            this.DeviceInfoNotes = DeviceInfoNotes;
        }

        public String getDeviceInfoImagePath() {
            return DeviceInfoImagePath;
        }

        public void setDeviceInfoImagePath(String DeviceInfoImagePath) {
            this.DeviceInfoImagePath = DeviceInfoImagePath;
        }

        public String getDeviceInfoImageName() {
            return DeviceInfoImageName;
        }

        public void setDeviceInfoImageName(String DeviceInfoImageName) {
            this.DeviceInfoImageName = DeviceInfoImageName;
        }

        public int getPreDeviceInfoId() {
            return PreDeviceInfoId;
        }

        public void setPreDeviceInfoId(int PreDeviceInfoId) {
            this.PreDeviceInfoId = PreDeviceInfoId;
        }
    }
}
