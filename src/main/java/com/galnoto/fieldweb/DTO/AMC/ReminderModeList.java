/*
 * Holds a Gson-mapped reply that lists reminder modes. Each entry pairs an AMCSetReminderType
 * label with its AMCSetReminderId, and the list is wrapped with a message and a code. An entry's
 * toString returns its label, so the list can be shown as text directly.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderModeList {
    /**
     * Stays null, not empty, when the reply has no ResultData key, so callers must check before
     * iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData = null;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<com.galnoto.fieldweb.DTO.AMC.ReminderModeList.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<com.galnoto.fieldweb.DTO.AMC.ReminderModeList.ResultData> resultData) {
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

    public static class ResultData {
        @SerializedName("AMCSetReminderType")
        @Expose
        private String AMCSetReminderType;
        @SerializedName("AMCSetReminderId")
        @Expose
        private int AMCSetReminderId;

        /**
         * Returns only the label, so text rendering of an entry shows that label. It returns null
         * when the key was absent.
         */
        @Override
        public String toString() {
            return AMCSetReminderType;
        }

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }


        public void setAMCSetReminderType(String amcSetReminderType) {
            AMCSetReminderType = amcSetReminderType;
        }


        /**
         * Same key name and int type as EditAMCDTO.ResultData's AMCSetReminderId, so an entry can
         * be matched to a record by equality.
         */
        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }


        public void setAMCSetReminderId(int amcSetReminderId) {
            AMCSetReminderId = amcSetReminderId;
        }

    }
}
