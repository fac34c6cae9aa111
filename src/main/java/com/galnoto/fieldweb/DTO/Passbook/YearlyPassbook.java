/*
 * Maps the yearly passbook reply: Message and Code strings plus a ResultData with six int totals
 * and a list of GetYearlyData rows. Each row carries an int Year with Earned, Estimate and
 * Expenses amounts. Gson fills the fields from the JSON keys in @SerializedName by reflection and
 * leaves missing ints at 0 and missing references at null. Callers must null-check ResultData and
 * the list before iterating.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearlyPassbook {

        /**
         * Inside this class, a bare ResultData in an expression means this field rather than the
         * nested type, so the accessors name the type in full.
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

    public com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook.ResultData resultData) {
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
         * Null when the reply lacks the GetYearlyData key or spells it differently, since Gson
         * silently ignores unknown keys. The getter below returns this same list without copying
         * it.
         */
        @SerializedName("GetYearlyData")
        @Expose
        private List<GetYearlyData> GetYearlyData;
        /**
         * Totals are read as sent and not summed from the rows. For
         * {"ResultData":{"TotalCredit":40}}, getTotalCredit() returns 40 and the other five return
         * 0.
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

        public List<com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook.GetYearlyData> getGetYearlyData() {
            return GetYearlyData;
        }

        public void setGetYearlyData(List<com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook.GetYearlyData> getYearlyData) {
            GetYearlyData = getYearlyData;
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


    public static class GetYearlyData
    {
        /**
         * Year is an int here, unlike the string Year of the monthly rows, so sorting and
         * comparing need no parsing. A missing key leaves it at 0, which callers can check for.
         */
        @SerializedName("Year")
        @Expose
        private int Year;
        /**
         * The key is Earned, matching the daily rows; a fractional JSON value here fails the whole
         * parse because the field is an int.
         */
        @SerializedName("Earned")
        @Expose
        private int Earned;
        /**
         * The key is Estimate, not Estimated as in the daily, weekly and monthly rows. Copying the
         * annotation from those classes would leave this value at 0 with no error.
         */
        @SerializedName("Estimate")
        @Expose
        private int Estimate;
        @SerializedName("Expenses")
        @Expose
        private int Expenses;

        public int getExpenses() {
            return Expenses;
        }

        public void setExpenses(int expenses) {
            Expenses = expenses;
        }

        public int getEstimate() {
            return Estimate;
        }

        public void setEstimate(int estimate) {
            Estimate = estimate;
        }

        public int getEarned() {
            return Earned;
        }

        public void setEarned(int earned) {
            Earned = earned;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int year) {
            Year = year;
        }

    }
}
