/*
 * Maps today's passbook reply: Message and Code strings plus a ResultData of six int amounts
 * (Balance, Credit, Return, EstimatedAmount, EarningAmount and Expenses) with no list. Gson fills
 * the fields by reflection from the @SerializedName keys, and a missing key leaves its int at 0.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayPassbook {
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns null when the reply has no ResultData key or sends JSON null for it, so check the
     * result before calling the amount getters.
     */
    public com.galnoto.fieldweb.DTO.Passbook.TodayPassbook.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.TodayPassbook.ResultData resultData) {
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

    public static class ResultData
    {
        /**
         * Balance is read as sent, not derived. With Credit 200 and Expenses 80 in the reply,
         * Balance still holds only its own JSON value.
         */
        @SerializedName("Balance")
        @Expose
        private int Balance;
        @SerializedName("Credit")
        @Expose
        private int Credit;
        /**
         * A capitalised Return is a valid field name, since Java keywords are case-sensitive. The
         * setter below names its parameter aReturn because return itself is reserved.
         */
        @SerializedName("Return")
        @Expose
        private int Return;
        @SerializedName("EstimatedAmount")
        @Expose
        private int EstimatedAmount;
        /**
         * A fractional JSON value such as 99.5 cannot be read into this int and fails the whole
         * parse. An absent key gives 0, the same as a real zero.
         */
        @SerializedName("EarningAmount")
        @Expose
        private int EarningAmount;
        @SerializedName("Expenses")
        @Expose
        private int Expenses;

        public int getBalance() {
            return Balance;
        }

        public void setBalance(int balance) {
            Balance = balance;
        }

        public int getCredit() {
            return Credit;
        }

        public void setCredit(int credit) {
            Credit = credit;
        }

        public int getReturn() {
            return Return;
        }

        public void setReturn(int aReturn) {
            Return = aReturn;
        }

        public int getExpenses() {
            return Expenses;
        }

        public void setExpenses(int expenses) {
            Expenses = expenses;
        }

        public int getEstimatedAmount() {
            return EstimatedAmount;
        }

        public void setEstimatedAmount(int estimatedAmount) {
            EstimatedAmount = estimatedAmount;
        }

        public int getEarningAmount() {
            return EarningAmount;
        }

        public void setEarningAmount(int earningAmount) {
            EarningAmount = earningAmount;
        }
    }


}
