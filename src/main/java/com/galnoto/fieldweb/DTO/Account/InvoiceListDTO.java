/*
 * Gson model of the invoice list reply: only ResultData is read, one entry per invoice, and it is
 * null when the key is missing.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceListDTO {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("QuoteTaskName")
        @Expose
        private String QuoteTaskName;
        /**
         * Numeric invoice id; stays 0 when the key is absent, because the field is a primitive.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * InvoiceAmount and RemainingAmount are doubles read as sent; nothing here relates one to
         * the other.
         */
        @SerializedName("InvoiceAmount")
        @Expose
        private double InvoiceAmount;
        @SerializedName("RemainingAmount")
        @Expose
        private double RemainingAmount;
        /**
         * CreatedDate and StatusName are kept as the server's strings, with no date parsing.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("StatusName")
        @Expose
        private String StatusName;

        public String getQuoteTaskName() {
            return QuoteTaskName;
        }

        public int getId() {
            return Id;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public double getInvoiceAmount() {
            return InvoiceAmount;
        }

        public double getRemainingAmount() {
            return RemainingAmount;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public String getStatusName() {
            return StatusName;
        }
    }
}
