/*
 * Pairs a Code and Message reply with a nested ResultData that callers fill through setters;
 * ResultData is not a field of the outer class, so it is built on its own.
 */
package com.galnoto.fieldweb.DTO.HealthAndSaftey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddHealthAndSafetyStatus {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public static class ResultData {

        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("AarogyaSetuStatusId")
        @Expose
        private int AarogyaSetuStatusId;
        /**
         * Boxed, so an unset Temperature stays null and Gson's default settings leave it out of
         * the JSON, while the two int ids always go out, as 0 if never set.
         */
        @SerializedName("Temperature")
        @Expose
        private Float Temperature;

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setAarogyaSetuStatusId(int AarogyaSetuStatusId) {
            this.AarogyaSetuStatusId = AarogyaSetuStatusId;
        }

        public void setTemperature(Float Temperature) {
            this.Temperature = Temperature;
        }
    }
}
