/*
 * Maps a JSON payload with a text code, a message and paging counts onto a Java object. Its
 * ResultData list holds attendance-type, user-group and zone entries, all filled by Gson through
 * SerializedName keys, and the accessors only read or replace fields.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesignationDTO {

    /**
     * Null when the key is absent, and the getter returns this same list, not a copy.
     */
    @SerializedName("ResultData")
    @Expose
    private java.util.List<com.galnoto.fieldweb.DTO.UM.DesignationDTO.ResultData> ResultData;
    /**
     * Missing or JSON-null ints such as RecordCount stay 0, indistinguishable from a real zero.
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
    /**
     * Code is a String here as in the other DTOs, so a numeric JSON code arrives as text.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public java.util.List<com.galnoto.fieldweb.DTO.UM.DesignationDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<com.galnoto.fieldweb.DTO.UM.DesignationDTO.ResultData> resultData) {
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
     * A separate type from AddBulkFWDTO.ResultData despite the same simple name, so code using
     * both must qualify which one it means.
     */
    public static class ResultData {

        /**
         * AttendenceTypeId keeps that exact spelling as its JSON key; changing it on either side
         * stops the field from filling.
         */
        @SerializedName("AttendenceTypeId")
        @Expose
        private int AttendenceTypeId;
        @SerializedName("AttendenceTypeName")
        @Expose
        private String AttendenceTypeName;
        /**
         * LoginUserGroupCodeId and UserGroupCodeId come from different keys and are never compared
         * or copied in this class.
         */
        @SerializedName("LoginUserGroupCodeId")
        @Expose
        private int LoginUserGroupCodeId;
        @SerializedName("UserGroupCodeId")
        @Expose
        private int UserGroupCodeId;
        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;
        /**
         * ZoneName and ZoneServiceId arrive as independent keys, so a missing ZoneServiceId reads
         * 0 even when ZoneName is present.
         */
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName ;
        @SerializedName("ZoneServiceId")
        @Expose
        private int ZoneServiceId;

        public int getLoginUserGroupCodeId() {
            return LoginUserGroupCodeId;
        }

        public void setLoginUserGroupCodeId( int loginUserGroupCodeId) {
            LoginUserGroupCodeId = loginUserGroupCodeId;
        }


        public String getAttendenceTypeName() {
            return AttendenceTypeName;
        }

        public void setAttendenceTypeName(String attendenceTypeName) {
            AttendenceTypeName = attendenceTypeName;
        }

        public int getAttendenceTypeId() {
            return AttendenceTypeId;
        }

        public void setAttendenceTypeId(int attendenceTypeId) {
            AttendenceTypeId = attendenceTypeId;
        }


        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }

        public int getZoneServiceId() {
            return ZoneServiceId;
        }

        public void setZoneServiceId(int zoneServiceId) {
            ZoneServiceId = zoneServiceId;
        }


        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String userGroupName) {
            UserGroupName = userGroupName;
        }

        public int getUserGroupCodeId() {
            return UserGroupCodeId;
        }

        public void setUserGroupCodeId(int userGroupCodeId) {
            UserGroupCodeId = userGroupCodeId;
        }
    }


}
