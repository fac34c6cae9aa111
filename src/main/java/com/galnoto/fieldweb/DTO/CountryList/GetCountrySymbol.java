/*
 * Gson model of a country symbol reply: Code, Message and one ResultData object pairing a country
 * code with its currency symbol.
 */
package com.galnoto.fieldweb.DTO.CountryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountrySymbol {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public ResultData getResultData() {
        return ResultData;
    }

    /**
     * A single object, not a list; getResultData is null when the reply lacks it, so check before
     * reading the symbol.
     */
    public static class ResultData {

        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        @SerializedName("CurrencySymbol")
        @Expose
        private String CurrencySymbol;

        public String getCountryCode() {
            return CountryCode;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }
    }
}
