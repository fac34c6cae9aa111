/*
 * Gson model of the country list reply: Code, Message and a ResultData list with one entry per
 * country.
 */
package com.galnoto.fieldweb.DTO.CountryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountryList {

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

        @SerializedName("CountryName")
        @Expose
        private String CountryName;
        /**
         * Kept as the server's string; no image is loaded here.
         */
        @SerializedName("CountryFlag")
        @Expose
        private String CountryFlag;
        /**
         * CountryCode is a string, so any leading "+" or zeros survive as sent.
         */
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        /**
         * A primitive int, so it is 0 when the key is absent.
         */
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;

        public String getCountryName() {
            return CountryName;
        }

        public String getCountryFlag() {
            return CountryFlag;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }
    }
}
