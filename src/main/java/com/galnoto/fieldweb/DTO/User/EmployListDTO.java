/*
 * Parses a reply holding a list of employee records, each filled by Gson from its JSON keys into
 * fields that nothing here sets or changes after parsing.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployListDTO {

    /**
     * Null if the reply lacks ResultData, empty if it sends an empty array; callers need to handle
     * both before looping.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("FirstNameM")
        @Expose
        private String FirstNameM;
        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;
        @SerializedName("DesignationName")
        @Expose
        private String DesignationName;
        /**
         * Kept as an int, so a missing key reads as 0 rather than as unknown; the same holds for
         * EmployeeNumber and UserGroupCodeId.
         */
        @SerializedName("BatteryPercentage")
        @Expose
        private int BatteryPercentage;
        /**
         * A missing key reads as false, the same as a reported off state.
         */
        @SerializedName("GPSOnOrOff")
        @Expose
        private boolean GPSOnOrOff;
        /**
         * Whatever string the server sends, null when absent.
         */
        @SerializedName("ProfileImage")
        @Expose
        private String ProfileImage;
        @SerializedName("AttendenceTypeName")
        @Expose
        private String AttendenceTypeName;
        @SerializedName("EmployeeNumber")
        @Expose
        private int EmployeeNumber;
        @SerializedName("ContactM")
        @Expose
        private String ContactM;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("UserGroupCodeId")
        @Expose
        private int UserGroupCodeId;

        public String getFirstNameM() {
            return FirstNameM;
        }

        public String getUserGroupName() {
            return UserGroupName;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public String getDesignationName() {
            return DesignationName;
        }

        public int getBatteryPercentage() {
            return BatteryPercentage;
        }

        /**
         * Uses a get prefix rather than is for this boolean; Gson ignores accessor names, so only
         * the field and its key matter to parsing.
         */
        public boolean getGPSOnOrOff() {
            return GPSOnOrOff;
        }

        public String getProfileImage() {
            return ProfileImage;
        }

        public String getAttendenceTypeName() {
            return AttendenceTypeName;
        }

        public int getEmployeeNumber() {
            return EmployeeNumber;
        }

        public String getContactM() {
            return ContactM;
        }

        public String getEmailId() {
            return EmailId;
        }

        public int getUserGroupCodeId() {
            return UserGroupCodeId;
        }
    }
}
