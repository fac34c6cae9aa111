/*
 * Holds a Gson-parsed leave-balance summary: paging numbers, a message and code, and a ResultData
 * list with one entry per leave type, giving its total, taken and remaining counts. Gson fills the
 * fields by the keys in @SerializedName, the setters are not on that path, and each getter returns
 * the stored value unchanged.
 */
package com.galnoto.fieldweb.DTO.LeaveManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavaBalanceSummaryDTO {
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
     * Gson leaves this null when the key is missing or null and builds an empty list for []. The
     * getter returns this same list, not a copy.
     */
    @Expose
    @SerializedName("ResultData")
    private List<LeavaBalanceSummaryDTO.ResultData> ResultData;

    public List<LeavaBalanceSummaryDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<LeavaBalanceSummaryDTO.ResultData> resultData) {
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
     * One balance row per leave type. The three counts are each read from the JSON, and none is
     * derived from the others: with TotalLeaves 12 and LeavesTaken 4, RemainingLeaves holds
     * whatever the server sent, not a computed 8.
     */
    public static class ResultData {
        @Expose
        @SerializedName("LeaveTypeName")
        private String LeaveTypeName;
        @Expose
        @SerializedName("LeaveTypeId")
        private int LeaveTypeId;
        /**
         * Whole-number counts. Gson rejects a fractional value such as 1.5 here with a parse
         * error, whereas LeaveDetails.NoOfDays is a double and accepts it.
         */
        @Expose
        @SerializedName("RemainingLeaves")
        private int RemainingLeaves;
        @Expose
        @SerializedName("LeavesTaken")
        private int LeavesTaken;
        @Expose
        @SerializedName("TotalLeaves")
        private int TotalLeaves;

        /**
         * Returns the stored count as sent; no bounds are applied, so a negative value from the
         * server passes through unchanged.
         */
        public int getRemainingLeaves() {
            return RemainingLeaves;
        }

        public void setRemainingLeaves(int remainingLeaves) {
            RemainingLeaves = remainingLeaves;
        }

        public int getLeavesTaken() {
            return LeavesTaken;
        }

        public void setLeavesTaken(int leavesTaken) {
            LeavesTaken = leavesTaken;
        }

        public int getTotalLeaves() {
            return TotalLeaves;
        }

        public void setTotalLeaves(int totalLeaves) {
            TotalLeaves = totalLeaves;
        }

        public String getLeaveTypeName() {
            return LeaveTypeName;
        }

        public void setLeaveTypeName(String leaveTypeName) {
            LeaveTypeName = leaveTypeName;
        }

        public int getLeaveTypeId() {
            return LeaveTypeId;
        }

        public void setLeaveTypeId(int leaveTypeId) {
            LeaveTypeId = leaveTypeId;
        }
    }
}
