/*
 * Holds the parsed daily passbook reply. At the top sit a Message string and a Code string, beside
 * a ResultData with six int totals. ResultData also holds a list of GetCurrentWeekData rows, each
 * with a Date string and Earned, Estimated and Expenses amounts. Gson writes the private fields by
 * reflection from the JSON keys named in @SerializedName, so the setters run only when app code
 * calls them. A key that is missing from the JSON leaves an int at 0 and a string, object or list
 * at null, so callers must check ResultData and the list before reading them.
 */
package com.galnoto.fieldweb.DTO.Passbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyPassbook {
        /**
         * Holds the object under the reply's ResultData key. Inside this class, a bare ResultData
         * in an expression such as ResultData.x means this field, not the nested type, because
         * Java prefers the variable where a name could be either. For this reason the getter and
         * setter spell the nested type in full.
         */
        @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code and Message are kept as the strings received. Nothing here checks them or acts on them.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public com.galnoto.fieldweb.DTO.Passbook.DailyPassbook.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.Passbook.DailyPassbook.ResultData resultData) {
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
         * For a reply {"ResultData":{"TotalEarned":500}}, getTotalEarned() returns 500, the other
         * five totals return 0, and getGetCurrentWeekData() returns null.
         */
        @SerializedName("GetCurrentWeekData")
        @Expose
        private List<GetCurrentWeekData> GetCurrentWeekData;
        /**
         * Totals must arrive as JSON integers; Gson cannot put a fractional value such as 12.5
         * into an int, and the whole parse fails. A missing key leaves the total at 0, so a 0 does
         * not show whether the server actually sent zero.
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
         * Returns the stored list itself with no copy, so changes made through the result change
         * this object. The list is null when the reply lacks the key, and empty only when the
         * server sends [].
         */
        public List<com.galnoto.fieldweb.DTO.Passbook.DailyPassbook.GetCurrentWeekData> getGetCurrentWeekData() {
            return GetCurrentWeekData;
        }

        public void setGetCurrentWeekData(List<com.galnoto.fieldweb.DTO.Passbook.DailyPassbook.GetCurrentWeekData> getCurrentWeekData) {
            GetCurrentWeekData = getCurrentWeekData;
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

    public static class GetCurrentWeekData
    {
        /**
         * Date stays as the server's text, with no parsing or format check here, so callers must
         * convert it themselves if they need a date value.
         */
        @SerializedName("Date")
        @Expose
        private String Date;
        /**
         * The key here is Earned, while the monthly and weekly rows use Earning, so code shared
         * across passbook kinds cannot read one key name for all of them.
         */
        @SerializedName("Earned")
        @Expose
        private int Earned;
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

        public int getEarned() {
            return Earned;
        }

        public void setEarned(int earned) {
            Earned = earned;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }
    }


}
