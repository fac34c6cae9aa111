/*
 * Models a paged JSON reply listing task tags: the outer class carries Message, Code and paging
 * counts, and ResultData holds one nested ResultData object per tag. Gson fills the fields
 * straight from the keys named in @SerializedName, and the getters and setters only expose them to
 * Java code. Keys absent from the reply leave null for the strings and the list, and 0 for the
 * ints.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagList {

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
     * A missing key leaves this list null, while an empty JSON array yields an empty list, so
     * check for null before iterating.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    /**
     * The qualified TagList.ResultData names the nested type explicitly; the bare ResultData in
     * the body is the field, because Java resolves a plain name in an expression to a variable
     * first. The stored list is returned, not a copy.
     */
    public List<TagList.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<TagList.ResultData> resultData) {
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
     * Static, so Gson can build each array element without a TagList instance; a JSON array of
     * three tag objects yields a list of three of these in array order.
     */
    public static class ResultData {
        @Expose
        @SerializedName("UserId")
        private int UserId;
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
        /**
         * A missing key reads as false, so an inactive tag and a tag sent without the flag look
         * the same after parsing.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("TaskTagDescription")
        private String TaskTagDescription;
        @Expose
        @SerializedName("TaskTagName")
        private String TaskTagName;
        /**
         * A missing key leaves 0, which cannot be told apart from a sent 0.
         */
        @Expose
        @SerializedName("TaskTagId")
        private int TaskTagId;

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

        public String getTaskTagDescription() {
            return TaskTagDescription;
        }

        public void setTaskTagDescription(String taskTagDescription) {
            TaskTagDescription = taskTagDescription;
        }

        public String getTaskTagName() {
            return TaskTagName;
        }

        public void setTaskTagName(String taskTagName) {
            TaskTagName = taskTagName;
        }

        public int getTaskTagId() {
            return TaskTagId;
        }

        public void setTaskTagId(int taskTagId) {
            TaskTagId = taskTagId;
        }
    }
}
