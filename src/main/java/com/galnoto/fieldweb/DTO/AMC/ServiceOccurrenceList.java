/*
 * Holds a Gson-mapped reply that lists service occurrence types. Each entry pairs a
 * ServiceOccuranceType label with its ServiceOccuranceId, and the list is wrapped with a message
 * and a code. An entry's toString returns its label, so entries render as that text.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceOccurrenceList {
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

    public List<ServiceOccurrenceList.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ServiceOccurrenceList.ResultData> resultData) {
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
        /**
         * The keys keep the spelling "Occurance", unlike the class name, and must match the reply
         * exactly to be filled.
         */
        @SerializedName("ServiceOccuranceType")
        @Expose
        private String ServiceOccuranceType;
        @SerializedName("ServiceOccuranceId")
        @Expose
        private int ServiceOccuranceId;

        /**
         * Returns only the label, so anything that renders an entry as text shows it. It returns
         * null when the key was absent.
         */
        @Override
        public String toString() {
            return ServiceOccuranceType;
        }

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }


        public void setServiceOccuranceType(String serviceOccuranceType) {
            ServiceOccuranceType = serviceOccuranceType;
        }


        /**
         * Same key name and int type as EditAMCDTO.ResultData's ServiceOccuranceId, so an entry
         * can be matched to a record by equality.
         */
        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }


        public void setServiceOccuranceId(int serviceOccuranceId) {
            ServiceOccuranceId = serviceOccuranceId;
        }
    }
}
