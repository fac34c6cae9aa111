/*
 * Maps a JSON object with paging counts, a Message and Code pair and a nested ResultData object
 * onto fields that Gson fills by their @SerializedName keys. The nested ResultData class is read
 * from the object under the ResultData key, so the outer and inner values arrive in one parse.
 */
package com.galnoto.fieldweb.DTO.Delete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteEmp {

    /**
     * RecordCount, PageSize and PageIndex are primitives: when their keys are absent they stay 0.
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
     * Stays null when the JSON has no ResultData key, so callers must check it before reading the
     * nested flags.
     */
    @Expose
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

    /**
     * Static nested type, so Gson can build it without an outer DeleteEmp instance; absent
     * booleans read false and an absent Id reads 0.
     */
    public static class ResultData {
        @Expose
        @SerializedName("IsModelError")
        private boolean IsModelError;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("IsSuccessful")
        private boolean IsSuccessful;

        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
