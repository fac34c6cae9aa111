/*
 * Carries the monthly passbook reply: Message and Code strings beside a ResultData with six int
 * totals and a list of MonthlyALlDataList rows. Each row gives Month and Year as strings with
 * Earning, Estimated and Expenses amounts. Gson writes each field straight from the JSON key given
 * in @SerializedName and bypasses the setters. It leaves missing ints at 0 and missing references
 * at null. The list key keeps its mixed casing, and that casing must match the JSON exactly for
 * any rows to load.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyPassbook {
        /**
         * Inside this class, a bare ResultData in an expression means this field rather than the
         * nested type, which is why the accessors name the type in full.
         */
        @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook.ResultData resultData) {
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
         * If this key's spelling differs from the JSON, Gson raises no error; it ignores the
         * unknown key and leaves the list null.
         */
        @SerializedName("MonthlyALlDataList")
        @Expose
        private List<MonthlyALlDataList> MonthlyALlDataList;
        /**
         * The totals are read as sent, and nothing here adds up the rows to check them. A missing
         * key leaves a total at 0, and a fractional JSON value makes the int parse fail.
         */
        @SerializedName("TotalOpening")
        @Expose
        private int TotalOpening;
        @SerializedName("TotalEarned")
        @Expose
        private int TotalEarned;
        @SerializedName("TotalEstimated")
        @Expose
        private int TotalEstimated;
        @SerializedName("TotalDeduction")
        @Expose
        private int TotalDeduction;
        @SerializedName("TotalCredit")
        @Expose
        private int TotalCredit;
        @SerializedName("TotalExpenses")
        @Expose
        private int TotalExpenses;

        /**
         * Returns the stored list itself, not a copy, so sorting or removing rows through it
         * changes this object for every other holder.
         */
        public List<com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook.MonthlyALlDataList> getMonthlyALlDataList() {
            return MonthlyALlDataList;
        }

        public void setMonthlyALlDataList(List<com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook.MonthlyALlDataList> monthlyALlDataList) {
            MonthlyALlDataList = monthlyALlDataList;
        }

        public int getTotalOpening() {
            return TotalOpening;
        }

        public void setTotalOpening(int totalOpening) {
            TotalOpening = totalOpening;
        }

        public int getTotalEarned() {
            return TotalEarned;
        }

        public void setTotalEarned(int totalEarned) {
            TotalEarned = totalEarned;
        }

        public int getTotalEstimated() {
            return TotalEstimated;
        }

        public void setTotalEstimated(int totalEstimated) {
            TotalEstimated = totalEstimated;
        }

        public int getTotalDeduction() {
            return TotalDeduction;
        }

        public void setTotalDeduction(int totalDeduction) {
            TotalDeduction = totalDeduction;
        }

        public int getTotalCredit() {
            return TotalCredit;
        }

        public void setTotalCredit(int totalCredit) {
            TotalCredit = totalCredit;
        }

        public int getTotalExpenses() {
            return TotalExpenses;
        }

        public void setTotalExpenses(int totalExpenses) {
            TotalExpenses = totalExpenses;
        }
    }

    public static class MonthlyALlDataList
    {
        /**
         * Month and Year are strings here, unlike the int Year in the yearly rows. Gson reads a
         * JSON number into a String field as its text, so a sent 2 becomes "2". Callers must parse
         * the value before comparing months numerically.
         */
        @SerializedName("Month")
        @Expose
        private String Month;
        @SerializedName("Year")
        @Expose
        private String Year;
        /**
         * The key is Earning here, while the daily and yearly rows use Earned, so the annotation
         * string must follow each reply's own spelling.
         */
        @SerializedName("Earning")
        @Expose
        private int Earning;
        @SerializedName("Estimated")
        @Expose
        private int Estimated;
        @SerializedName("Expenses")
        @Expose
        private int Expenses;

        public int getExpenses() {
            return Expenses;
        }

        public void setExpenses(int expenses) {
            Expenses = expenses;
        }

        public int getEstimated() {
            return Estimated;
        }

        public void setEstimated(int estimated) {
            Estimated = estimated;
        }

        public int getEarning() {
            return Earning;
        }

        public void setEarning(int earning) {
            Earning = earning;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }
    }


}
