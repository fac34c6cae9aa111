/*
 * Gson data holder for a paged response that lists customer tags. It has the same five envelope
 * fields as the other list responses in this package, plus a ResultData list whose rows hold a
 * tag's id, name, description, active flag and audit fields. Gson writes the private fields by
 * reflection from the @SerializedName keys. The getters and setters only read and replace values,
 * with no checks.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMCustomerTagList {

    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * The list stays null rather than empty when the key is missing. The getter returns the very
     * list Gson created, not a copy.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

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

    /**
     * Static nested so that Gson can instantiate each row without an enclosing object. It is a
     * different type from CRMAMCkList.ResultData, so rows from the two responses are not
     * interchangeable.
     */
    public static class ResultData {

        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Audit dates stay as raw strings; no parsing or time-zone handling is done here.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * UpdatedBy and CreatedBy are ints, so a missing key reads as 0.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Defaults to false when the key is absent, the same as an explicit inactive value.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CustomerTagDescription")
        @Expose
        private String CustomerTagDescription;
        @SerializedName("CustomerTagName")
        @Expose
        private String CustomerTagName;
        /**
         * Defaults to 0 when the key is absent, so this class alone cannot tell a missing id from
         * an id of 0.
         */
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getCustomerTagDescription() {
            return CustomerTagDescription;
        }

        public void setCustomerTagDescription(String CustomerTagDescription) {
            this.CustomerTagDescription = CustomerTagDescription;
        }

        public String getCustomerTagName() {
            return CustomerTagName;
        }

        public void setCustomerTagName(String CustomerTagName) {
            this.CustomerTagName = CustomerTagName;
        }

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int CustomerTagId) {
            this.CustomerTagId = CustomerTagId;
        }
    }
}
