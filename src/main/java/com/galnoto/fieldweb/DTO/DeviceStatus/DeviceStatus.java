/*
 * Maps a JSON object with paging counts, Message and Code strings and a nested ResultData record
 * holding a battery percentage, a GPS flag, a UserId and creation and update fields. Gson fills
 * both levels in one parse from the @SerializedName keys; the getters and setters only pass values
 * through.
 */
package com.galnoto.fieldweb.DTO.DeviceStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceStatus {

    /**
     * Absent paging keys leave these at 0.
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
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * Null when the JSON lacks a ResultData object.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    /**
     * The fully qualified name refers to the same nested ResultData class as the field's type; in
     * type position Java resolves ResultData as the class, not as the field of the same name.
     */
    public com.galnoto.fieldweb.DTO.DeviceStatus.DeviceStatus.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.DeviceStatus.DeviceStatus.ResultData ResultData) {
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

    public static class ResultData {
        /**
         * Dates are kept as the raw JSON strings; nothing here parses or checks their format.
         */
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * UpdatedBy and CreatedBy are int ids, so an absent key reads 0.
         */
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
        @SerializedName("UserId")
        private int UserId;
        /**
         * Stored as given, with no check that it lies between 0 and 100.
         */
        @Expose
        @SerializedName("BatteryPercentage")
        private int BatteryPercentage;
        /**
         * A missing GPSOnOrOff key reads false, the same as an explicit false.
         */
        @Expose
        @SerializedName("GPSOnOrOff")
        private boolean GPSOnOrOff;
        /**
         * Id defaults to 0 when absent.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getBatteryPercentage() {
            return BatteryPercentage;
        }

        public void setBatteryPercentage(int BatteryPercentage) {
            this.BatteryPercentage = BatteryPercentage;
        }

        public boolean getGPSOnOrOff() {
            return GPSOnOrOff;
        }

        public void setGPSOnOrOff(boolean GPSOnOrOff) {
            this.GPSOnOrOff = GPSOnOrOff;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
