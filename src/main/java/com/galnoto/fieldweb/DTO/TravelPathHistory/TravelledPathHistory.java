/*
 * Maps a JSON object made of a code, a message, paging counters and one ResultData. That
 * ResultData holds a single location record: coordinates, an address text, task and user ids, and
 * audit fields. Fields carry only @SerializedName, with no @Expose. The methods just get and set
 * fields.
 */
package com.galnoto.fieldweb.DTO.TravelPathHistory;

import com.google.gson.annotations.SerializedName;

public class TravelledPathHistory {

    @SerializedName("Code")
    private String Code;
    @SerializedName("Message")
    private String Message;
    @SerializedName("PageIndex")
    private int PageIndex;
    @SerializedName("PageSize")
    private int PageSize;
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * A single object, not an array. A JSON array under this key makes Gson fail.
     */
    @SerializedName("ResultData")
    private ResultData ResultData;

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

    public static class ResultData {

        @SerializedName("CreatedBy")
        private int CreatedBy;
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @SerializedName("Id")
        private int Id;
        /**
         * Latitude and Longitude are Strings, so a JSON number here is kept as its text. It must
         * be parsed, for example with Double.parseDouble("12.97"), before any distance or map
         * math. They are null if absent.
         */
        @SerializedName("Latitude")
        private String Latitude;
        @SerializedName("LocAddress")
        private String LocAddress;
        @SerializedName("Longitude")
        private String Longitude;
        @SerializedName("TaskId")
        private int TaskId;
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * The key is "UserID" with a capital D, and Gson matches case exactly. JSON that sends
         * "UserId" leaves this field at 0.
         */
        @SerializedName("UserID")
        private int UserID;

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

        /**
         * The getter keeps the field's capital D, so code written against the other classes'
         * getUserId will not find it here.
         */
        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public String getLocAddress() {
            return LocAddress;
        }

        public void setLocAddress(String LocAddress) {
            this.LocAddress = LocAddress;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
