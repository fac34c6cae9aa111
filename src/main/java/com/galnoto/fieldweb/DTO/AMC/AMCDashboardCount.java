/*
 * Gson model for a paged AMC dashboard response whose nested ResultData holds four totals. Each
 * SerializedName gives the exact JSON key, and Expose keeps the field when Gson is set to skip
 * fields without that annotation. The outer object carries paging data plus a Message and a Code.
 * Code is held as a String, so callers compare it as text, not as a number.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCDashboardCount {

    /**
     * When a key is missing from the JSON, int fields keep their default of 0, so a count of 0 can
     * also mean the server sent no value.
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
    /**
     * This stays null when the response has no ResultData key, so callers should check for null
     * before reading the totals.
     */
    @SerializedName("ResultData")
    @Expose
    private AMCDashboardCount.ResultData ResultData;

    public AMCDashboardCount.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(AMCDashboardCount.ResultData resultData) {
        this.ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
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
        this.Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public static class ResultData {

        /**
         * The key keeps the server's spelling, "TotalUpcomming"; changing it in this annotation
         * would stop the value from mapping and leave it at 0.
         */
        @SerializedName("TotalUpcomming")
        @Expose
        private int TotalUpcomming;
        @SerializedName("TotalExpired")
        @Expose
        private int TotalExpired;
        @SerializedName("TotalCompleted")
        @Expose
        private int TotalCompleted;
        @SerializedName("TotalRenewal")
        @Expose
        private int TotalRenewal;

        public int getTotalCompleted() {
            return TotalCompleted;
        }

        public void setTotalCompleted(int totalCompleted) {
            TotalCompleted = totalCompleted;
        }

        public int getTotalExpired() {
            return TotalExpired;
        }

        public void setTotalExpired(int totalExpired) {
            TotalExpired = totalExpired;
        }

        public int getTotalRenewal() {
            return TotalRenewal;
        }

        public void setTotalRenewal(int totalRenewal) {
            TotalRenewal = totalRenewal;
        }

        public int getTotalUpcomming() {
            return TotalUpcomming;
        }

        public void setTotalUpcomming(int totalUpcomming) {
            TotalUpcomming = totalUpcomming;
        }
    }
}
