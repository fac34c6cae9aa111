/*
 * Holds leave details (Reason, LeaveTypeId, StartDate, EndDate, UserId and LeaveId) in the same
 * object as the reply envelope of ResultData, paging numbers, Message and Code. Gson reads and
 * writes all twelve fields by their @SerializedName keys rather than through the accessors, and
 * every field carries @Expose so none is dropped when Gson skips unannotated fields.
 */
package com.galnoto.fieldweb.DTO.LeaveManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyForLeaveDTO {

    /**
     * A String here, unlike the lead lists: a JSON string or number under this key is kept as
     * text, but an object or array makes Gson fail the parse.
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
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Reason")
    private String Reason;
    /**
     * When Gson writes this object, the int fields are always sent, as 0 if never set, whereas
     * Gson's default leaves out String fields that are null.
     */
    @Expose
    @SerializedName("LeaveTypeId")
    private int LeaveTypeId;
    /**
     * Start and end dates are free text; nothing here checks their format or that EndDate is not
     * before StartDate.
     */
    @Expose
    @SerializedName("EndDate")
    private String EndDate;
    @Expose
    @SerializedName("StartDate")
    private String StartDate;
    @Expose
    @SerializedName("UserId")
    private int UserId;
    @Expose
    @SerializedName("LeaveId")
    private int LeaveId;

    public String getReason() {
        return Reason;
    }
    public void setReason(String reason) {
        Reason = reason;
    }

    public int getLeaveTypeId() {
        return LeaveTypeId;
    }

    public void setLeaveTypeId(int leaveTypeId) {
        LeaveTypeId = leaveTypeId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getLeaveId() {
        return LeaveId;
    }

    public void setLeaveId(int leaveId) {
        LeaveId = leaveId;
    }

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
