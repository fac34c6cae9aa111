/*
 * Reads a Code, a Message and a ResultData array of status records, each holding an Id, an
 * AarogyaSetuStatusId and a Temperature; the record has only getters.
 */
package com.galnoto.fieldweb.DTO.HealthAndSaftey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHealthAndSafetyStatus {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public static class ResultData {

        @SerializedName("AarogyaSetuStatusId")
        @Expose
        private int AarogyaSetuStatusId;
        /**
         * Primitive float, so a missing or null Temperature reads as 0.0 rather than null;
         * UpdateHealthAndSafetyStatus.ResultData holds the same key as a boxed Float instead.
         */
        @SerializedName("Temperature")
        @Expose
        private float Temperature;
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getAarogyaSetuStatusId() {
            return AarogyaSetuStatusId;
        }

        public float getTemperature() {
            return Temperature;
        }

        public int getId() {
            return Id;
        }
    }
}
