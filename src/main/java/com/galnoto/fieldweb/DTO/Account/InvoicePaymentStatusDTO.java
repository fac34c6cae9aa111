/*
 * Gson model of an invoice payment status reply: a ResultData list of amount entries, null when
 * the key is missing.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoicePaymentStatusDTO {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * The three amounts are read separately, and nothing here checks that remaining equals total
     * minus received; a missing key leaves 0.
     */
    public static class ResultData {

        @SerializedName("RemainingAmount")
        @Expose
        private double RemainingAmount;
        @SerializedName("TotalAmount")
        @Expose
        private double TotalAmount;
        @SerializedName("RecievedAmount")
        @Expose
        private double RecievedAmount;

        public double getRemainingAmount() {
            return RemainingAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public double getRecievedAmount() {
            return RecievedAmount;
        }
    }
}
