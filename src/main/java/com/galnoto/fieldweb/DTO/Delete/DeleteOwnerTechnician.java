/*
 * Binds a JSON object with paging counts, Message and Code strings and a nested ResultData object;
 * Gson matches each field to the key in its @SerializedName. Every field carries @Expose, so they
 * are all mapped whether or not the Gson instance excludes fields without it.
 */
package com.galnoto.fieldweb.DTO.Delete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteOwnerTechnician {

    /**
     * Absent paging keys leave these ints at 0, which reads the same as a real zero.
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
     * Null when the ResultData key is missing or null in the JSON.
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
     * Holds the IsModelError and IsSuccessful flags and an Id; a missing flag reads false, so a
     * missing IsSuccessful looks the same as an explicit false.
     */
    public static class ResultData {
        @Expose
        @SerializedName("IsModelError")
        private boolean IsModelError;
        /**
         * An absent Id stays 0.
         */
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
