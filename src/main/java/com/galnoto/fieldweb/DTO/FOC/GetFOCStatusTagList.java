/*
 * Models a status-tag list response for Gson. The same envelope of Message, Code, PageIndex,
 * PageSize and RecordCount wraps a ResultData list. Each entry describes one status tag by id,
 * name, description, audit fields and an active flag. Gson fills the fields by their
 * @SerializedName keys, and the accessors only pass values through.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFOCStatusTagList {
    /**
     * It is static so Gson can build it without an enclosing instance. Its fields are all String,
     * int or boolean, so Java serialization needs nothing more.
     */
    public static class ResultData  implements Serializable{
        @SerializedName("FocStatusName")
        @Expose
        private String FocStatusName;
        /**
         * Both dates are raw text with no parsing. CreatedBy and UpdatedBy default to 0 when
         * absent.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("FocStatusTagDescription")
        @Expose
        private String FocStatusTagDescription;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * The key here is "FocStatusId", not the "FocStatusTagId" read by GetFOCList.ResultData.
         * Matching one to the other is left to the code that uses both.
         */
        @SerializedName("FocStatusId")
        @Expose
        private int FocStatusId;
        /**
         * The flag is false both when the JSON sends false and when the key is missing.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getFocStatusTagDescription() {
            return FocStatusTagDescription;
        }

        public void setFocStatusTagDescription(String focStatusTagDescription) {
            FocStatusTagDescription = focStatusTagDescription;
        }

        public String getFocStatusName() {
            return FocStatusName;
        }

        public void setFocStatusName(String focStatusName) {
            FocStatusName = focStatusName;
        }

        public int getFocStatusId() {
            return FocStatusId;
        }

        public void setFocStatusId(int focStatusId) {
            FocStatusId = focStatusId;
        }
    }
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * The paging numbers are stored as received and are not checked against the list size.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * The list is null when the key is absent and empty when the JSON sends [].
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> resultData) {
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
}
