/*
 * Decodes a single-day attendance summary with Gson. The outer object holds a Message/Code pair
 * and one ResultData object, not a list, with per-status counts for a date. The counts are plain
 * ints copied from the JSON; they are never summed or checked against each other here, and the
 * date stays as raw text.
 */
package com.galnoto.fieldweb.DTO.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnDateAttendance {

    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * This is a single object, so a JSON array under ResultData makes Gson fail. It is null when
     * the key is missing, and callers must check for that before reading any count.
     */
    @SerializedName("ResultData")
    @Expose
    private OwnDateAttendance.ResultData ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;

    public OwnDateAttendance.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(OwnDateAttendance.ResultData ResultData) {
        this.ResultData = ResultData;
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

    public static class ResultData {

        /**
         * Each count defaults to 0 when its key is absent, so a missing count reads the same as a
         * count of zero.
         */
        @SerializedName("LeaveCount")
        @Expose
        private int LeaveCount;
        @SerializedName("IdleCount")
        @Expose
        private int IdleCount;
        @SerializedName("PresentCount")
        @Expose
        private int PresentCount;
        @SerializedName("AbsentCount")
        @Expose
        private int AbsentCount;
        @SerializedName("Date")
        @Expose
        private String Date;

        public int getLeaveCount() {
            return LeaveCount;
        }

        public void setLeaveCount(int LeaveCount) {
            this.LeaveCount = LeaveCount;
        }

        public int getIdleCount() {
            return IdleCount;
        }

        public void setIdleCount(int IdleCount) {
            this.IdleCount = IdleCount;
        }

        public int getPresentCount() {
            return PresentCount;
        }

        public void setPresentCount(int PresentCount) {
            this.PresentCount = PresentCount;
        }

        public int getAbsentCount() {
            return AbsentCount;
        }

        public void setAbsentCount(int AbsentCount) {
            this.AbsentCount = AbsentCount;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
