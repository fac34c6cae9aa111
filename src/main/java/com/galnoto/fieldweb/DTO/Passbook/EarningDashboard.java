/*
 * Maps the earnings dashboard reply. At the top are the paging ints RecordCount, PageSize and
 * PageIndex and the Message and Code strings. ResultData holds single int amounts rather than
 * lists: estimated and earned amounts in plain and YesterDay forms, plus Expenses, Return, Credit
 * and Balance. Gson fills each field by reflection from the key named in @SerializedName, so the
 * scattered order of the field declarations in ResultData has no effect on which key fills which
 * field.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarningDashboard {

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * The three paging values are read as given, and a missing key leaves each at 0. Nothing in
     * this class relates them to each other or to the length of any data.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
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
    public com.galnoto.fieldweb.DTO.Passbook.EarningDashboard.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.EarningDashboard.ResultData resultData) {
        ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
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

    public static class ResultData {

        @SerializedName("EstimatedAmountYesterDay")
        @Expose
        private int EstimatedAmountYesterDay;
        @SerializedName("EarningAmountYesterDay")
        @Expose
        private int EarningAmountYesterDay;

        /**
         * Reads EstimatedAmount, which is declared further down; Java lets a method use a field
         * declared later in its class.
         */
        public int getEstimatedAmount() {
            return EstimatedAmount;
        }

        public void setEstimatedAmount(int estimatedAmount) {
            EstimatedAmount = estimatedAmount;
        }

        @SerializedName("EstimatedAmount")
        @Expose
        private int EstimatedAmount;
        @SerializedName("EarningAmount")
        @Expose
        private int EarningAmount;
        @SerializedName("Expenses")
        @Expose
        private int Expenses;

        public int getExpenses() {
            return Expenses;
        }

        public void setExpenses(int expenses) {
            Expenses = expenses;
        }

        /**
         * Return is a legal field name because Java keywords are case-sensitive. The setter's
         * parameter is called aReturn because lower-case return cannot be an identifier.
         */
        @SerializedName("Return")
        @Expose
        private int Return;
        @SerializedName("Credit")
        @Expose
        private int Credit;
        /**
         * Balance comes from its own key and is not computed from the other amounts. For example,
         * with EarningAmount 300 and Expenses 50 in the reply, Balance still holds only the value
         * sent under Balance.
         */
        @SerializedName("Balance")
        @Expose
        private int Balance;

        public int getEstimatedAmountYesterDay() {
            return EstimatedAmountYesterDay;
        }

        public void setEstimatedAmountYesterDay(int estimatedAmountYesterDay) {
            EstimatedAmountYesterDay = estimatedAmountYesterDay;
        }

        public int getEarningAmountYesterDay() {
            return EarningAmountYesterDay;
        }

        public void setEarningAmountYesterDay(int earningAmountYesterDay) {
            EarningAmountYesterDay = earningAmountYesterDay;
        }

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

        public int getEarningAmount() {
            return EarningAmount;
        }

        public void setEarningAmount(int earningAmount) {
            EarningAmount = earningAmount;
        }
    }
}
