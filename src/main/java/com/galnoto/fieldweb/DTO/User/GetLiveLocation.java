/*
 * Parses a reply carrying Code, Message and a list of latitude and longitude pairs, both kept as
 * strings as sent.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLiveLocation {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Null when the key is missing; an empty list means the reply held no positions.
     */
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
         * Text coordinates must be parsed before use; an absent key leaves null.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }
    }
}
