/*
 * Parses the reply to a leave deletion: ResultData as text, the three paging numbers, Message and
 * Code, with no nested type. Gson fills the fields by their keys.
 */
package com.galnoto.fieldweb.DTO.LeaveManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteLeaveDTO {

    /**
     * Kept as text, so an object or array under ResultData makes Gson fail; absent keys leave null
     * or 0.
     */
    @Expose
    @SerializedName("ResultData")
    private String ResultData;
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
     * Code stays a String, so success checks compare text, and it is null when the key is missing.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    public String getResultData() {
        return ResultData;
    }

    public void setResultData(String ResultData) {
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
}
