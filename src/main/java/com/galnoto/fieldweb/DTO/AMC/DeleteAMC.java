/*
 * Gson-mapped envelope for an AMC delete result: the status pair Message and Code, paging
 * counters, and a nested ResultData holding the affected ids. Gson fills the fields directly;
 * accessors only read or assign them.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteAMC {

    /**
     * Null when the JSON lacks ResultData or holds null there; check it before calling getId().
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * Paging counters default to 0 when absent, so 0 cannot be told from a reported empty page.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData ResultDataBean) {
        this.ResultData = ResultDataBean;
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
     * Static nested so Gson can instantiate it alone; it holds only the user id and the record id.
     */
    public static class ResultData {
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
