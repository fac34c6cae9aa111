/*
 * Models a server reply to an attendance call: a Code and Message pair plus one ResultData record.
 * Gson fills each field from the JSON key named in its @SerializedName, and @Expose keeps the
 * field included when the Gson instance is built to skip unexposed fields. The nested record also
 * has setters, so the same shape can be filled in code.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAttendance {

    /**
     * Code is read as a string, not a number, so any status check on it has to compare text; a
     * reply without the key leaves it null.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Null when the reply has no ResultData key or sends it as null, so callers check before
     * reading it.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public ResultData getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("AttendanceDate")
        @Expose
        private String AttendanceDate;
        /**
         * The int and boolean fields here have setters but no getters; Gson reads and writes
         * fields directly, so values set in code still appear in serialized JSON, and missing keys
         * leave 0 or false.
         */
        @SerializedName("AttendanceTypeId")
        @Expose
        private int AttendanceTypeId;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Coordinates are held as text exactly as sent, so any arithmetic on them needs a parse
         * first.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("AttendanceMarkedPlace")
        @Expose
        private String AttendanceMarkedPlace;

        public String getAttendanceDate() {
            return AttendanceDate;
        }

        public void setAttendanceDate(String AttendanceDate) {
            this.AttendanceDate = AttendanceDate;
        }

        public void setAttendanceTypeId(int AttendanceTypeId) {
            this.AttendanceTypeId = AttendanceTypeId;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getAttendanceMarkedPlace() {
            return AttendanceMarkedPlace;
        }

        public void setAttendanceMarkedPlace(String AttendanceMarkedPlace) {
            this.AttendanceMarkedPlace = AttendanceMarkedPlace;
        }
    }
}
