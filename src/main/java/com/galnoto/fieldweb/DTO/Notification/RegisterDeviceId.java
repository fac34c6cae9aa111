/*
 * Maps a JSON document holding a status Message and Code plus one ResultData object of ids, two
 * device id strings and created and updated audit values. Gson fills the fields by their
 * @SerializedName keys; the accessors only expose them to Java callers.
 */
package com.galnoto.fieldweb.DTO.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Neither this class nor its ResultData implements Serializable, unlike the nested records in
 * Notification.
 */
public class RegisterDeviceId {

    /**
     * A single object rather than a list, left null when the key is absent.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
        ResultData = resultData;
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
     * Static, so Gson can create it on its own. UpdateNotificationIsRead also uses this type for
     * its ResultData, so a field change here changes that mapping too.
     */
    public static class ResultData {

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * UpdatedBy, CreatedBy, UserId and Id read as 0 when their keys are absent.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * Both device ids are kept as strings and never checked here; missing keys leave them
         * null.
         */
        @Expose
        @SerializedName("UserDeviceId")
        private String UserDeviceId;
        @Expose
        @SerializedName("ToInstanceDeviceId")
        private String ToInstanceDeviceId;
        @Expose
        @SerializedName("Id")
        private int Id;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserDeviceId() {
            return UserDeviceId;
        }

        public void setUserDeviceId(String userDeviceId) {
            UserDeviceId = userDeviceId;
        }

        public String getToInstanceDeviceId() {
            return ToInstanceDeviceId;
        }

        public void setToInstanceDeviceId(String toInstanceDeviceId) {
            ToInstanceDeviceId = toInstanceDeviceId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
