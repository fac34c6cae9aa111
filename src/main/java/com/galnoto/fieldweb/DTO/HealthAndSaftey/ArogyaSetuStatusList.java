/*
 * Reads a Code, a Message and a ResultData array whose entries each pair an int Id with an
 * ArogyaSetuStatus string; getResultData is null if the array key is missing.
 */
package com.galnoto.fieldweb.DTO.HealthAndSaftey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArogyaSetuStatusList {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        /**
         * Reads 0 when the key is missing; unlike most reply types here, this entry also has
         * setters, so instances can be created and filled by code as well as by Gson.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("ArogyaSetuStatus")
        @Expose
        private String ArogyaSetuStatus;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getArogyaSetuStatus() {
            return ArogyaSetuStatus;
        }

        public void setArogyaSetuStatus(String ArogyaSetuStatus) {
            this.ArogyaSetuStatus = ArogyaSetuStatus;
        }
    }
}
