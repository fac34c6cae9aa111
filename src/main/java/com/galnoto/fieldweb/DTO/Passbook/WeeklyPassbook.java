/*
 * Maps the weekly passbook reply: Message and Code strings plus a ResultData with six int totals
 * and a list of WeeklyData rows. Each row gives a Week label, WeekStart and WeekEnd as strings,
 * and Earning, Estimated and Expenses ints. Gson sets the fields by reflection from the keys in
 * @SerializedName, so a setter runs only when app code calls it. A missing key leaves an int at 0
 * and a string, list or object at null, so callers must check ResultData and each row's strings
 * before use.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyPassbook {

    /**
     * Inside this class, a bare ResultData in an expression resolves to this field, because Java
     * prefers a variable over a type with the same simple name. The accessors therefore spell the
     * nested type in full.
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

    public com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook.ResultData resultData) {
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
         * This field is null if the reply lacks the WeeklyData key or spells it differently. Gson
         * ignores unknown keys without error, so a mismatch shows up only as missing rows.
         */
        @SerializedName("WeeklyData")
        @Expose
        private List<WeeklyData> WeeklyData;
        /**
         * For {"ResultData":{"TotalOpening":1000,"WeeklyData":[]}}, getTotalOpening() returns
         * 1000, the other totals return 0, and getWeeklyData() returns an empty list rather than
         * null.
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
         * Returns the stored list itself with no copy, so edits through the result change this
         * object.
         */
        public List<com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook.WeeklyData> getWeeklyData() {
            return WeeklyData;
        }

        public void setWeeklyData(List<com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook.WeeklyData> weeklyData) {
            WeeklyData = weeklyData;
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

    public static class WeeklyData
    {
        /**
         * Week is a string, so Gson takes either a JSON string or a number as text. Ordering rows
         * by it compares characters, not numbers, so "10" sorts before "9".
         */
        @SerializedName("Week")
        @Expose
        private String Week;
        /**
         * WeekStart and WeekEnd stay as the server's text. Nothing here parses them, orders them,
         * or checks that the start comes before the end.
         */
        @SerializedName("WeekStart")
        @Expose
        private String WeekStart;
        @SerializedName("WeekEnd")
        @Expose
        private String WeekEnd;
        /**
         * The key is Earning, like the monthly rows, while daily and yearly rows use Earned, so
         * the annotation must match this reply's spelling.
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

        public String getWeek() {
            return Week;
        }

        public void setWeek(String week) {
            Week = week;
        }

        public String getWeekEnd() {
            return WeekEnd;
        }

        public void setWeekEnd(String weekEnd) {
            WeekEnd = weekEnd;
        }

        public String getWeekStart() {
            return WeekStart;
        }

        public void setWeekStart(String weekStart) {
            WeekStart = weekStart;
        }
    }
}
