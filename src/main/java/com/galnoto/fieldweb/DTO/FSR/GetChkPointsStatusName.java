/*
 * Maps a JSON response onto Java objects through Gson. The response holds a list of checkpoint
 * statuses, a result code, a message and paging counts. Gson fills each field from the JSON key
 * named in its @SerializedName, so the Java field names do not have to match. The outer object
 * carries the envelope, and each nested ResultData row carries one status. The setters let calling
 * code build or change the same shape by hand.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChkPointsStatusName {
    /**
     * This is null, not an empty list, when the response has no ResultData key or sends it as
     * null, so callers should check it before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * The three paging counts are primitives, so a key missing from the JSON leaves them at 0
     * rather than null, and a caller cannot tell an absent count from a real zero.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> ResultData) {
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
        @SerializedName("CheckpointStatusId")
        @Expose
        private int CheckpointStatusId;
        /**
         * Dates stay as the raw strings from the JSON. Nothing here parses them, so their format
         * is whatever the server sent.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * A missing IsActive key leaves this false, the same as an explicit false.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CheckpointStatusName")
        @Expose
        private String CheckpointStatusName;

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getCheckpointStatusName() {
            return CheckpointStatusName;
        }

        /**
         * Returns only the status name, so any widget or log that renders a row through toString
         * shows the name. It returns null when the name was absent from the JSON.
         */
        @Override
        public String toString() {
            return CheckpointStatusName;
        }

        public void setCheckpointStatusName(String CheckpointStatusName) {
            this.CheckpointStatusName = CheckpointStatusName;
        }

        public int getCheckpointStatusId() {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int CheckpointStatusId) {
            this.CheckpointStatusId = CheckpointStatusId;
        }
    }
}
