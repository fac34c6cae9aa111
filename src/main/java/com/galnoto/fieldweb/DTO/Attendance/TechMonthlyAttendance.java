/*
 * Decodes a month of attendance rows with Gson. The outer object carries a Message/Code pair and a
 * list of ResultData rows, each holding the day, the user, an attendance label and type id, and
 * check-in and check-out times. All values are kept as received: times and dates are unparsed
 * strings, and nothing is sorted or grouped.
 */
package com.galnoto.fieldweb.DTO.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechMonthlyAttendance {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * This is null when the key is missing. The getter returns this same list, so edits made
     * through it change this object.
     */
    @SerializedName("ResultData")
    @Expose
    private List<TechMonthlyAttendance.ResultData> ResultData;

    public List<TechMonthlyAttendance.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<TechMonthlyAttendance.ResultData> ResultData) {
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

        @SerializedName("Attendance")
        @Expose
        private String Attendance;
        @SerializedName("Date")
        @Expose
        private String Date;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * AttendanceTypeId and the Attendance label are stored independently; nothing here keeps
         * them consistent with each other.
         */
        @SerializedName("AttendanceTypeId")
        @Expose
        private int AttendanceTypeId;
        @SerializedName("CheckIn")
        @Expose
        private String CheckIn;

        public String getCheckIn() {
            return CheckIn;
        }

        public void setCheckIn(String checkIn) {
            CheckIn = checkIn;
        }

        public String getCheckOut() {
            return CheckOut;
        }

        public void setCheckOut(String checkOut) {
            CheckOut = checkOut;
        }

        /**
         * The field is declared after its accessors, which Java allows. Gson still maps it from
         * the CheckOut key, and it stays null for a row with no check-out.
         */
        @SerializedName("CheckOut")
        @Expose
        private String CheckOut;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getAttendanceTypeId() {
            return AttendanceTypeId;
        }

        public void setAttendanceTypeId(int AttendanceTypeId) {
            this.AttendanceTypeId = AttendanceTypeId;
        }

        public String getAttendance() {
            return Attendance;
        }

        public void setAttendance(String Attendance) {
            this.Attendance = Attendance;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
