/*
 * Gson model of a quote list reply: each ResultData pairs a QuoteName with its Id, and the list is
 * null when the key is missing.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteBindListDTO {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("QuoteName")
        @Expose
        private String QuoteName;
        /**
         * Stays 0 when the key is absent, because the field is a primitive int.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        public String getQuoteName() {
            return QuoteName;
        }

        public int getId() {
            return Id;
        }
    }
}
