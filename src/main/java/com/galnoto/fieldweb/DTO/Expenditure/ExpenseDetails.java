/*
 * Maps a JSON object with keys ResultData, Message and Code onto plain fields through Gson, which
 * matches each field by its @SerializedName key and fills it by reflection rather than through the
 * setters. ResultData nests one summary record holding a name, a user id, several whole-number
 * balance figures and an ExpenseList array. Gson builds each element of that array as an
 * ExpenseList instance from the List's generic type. No method computes or checks anything: every
 * getter returns the field as parsed or last set, and no figure is kept in step with another.
 */
package com.galnoto.fieldweb.DTO.Expenditure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseDetails {

    /**
     * Keys are matched by exact, case-sensitive name, so a ResultData key absent from the JSON
     * leaves this reference null, and callers reading balances must check it first.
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

    public ExpenseDetails.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ExpenseDetails.ResultData ResultData) {
        this.ResultData = ResultData;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * Being a static nested class with only the implicit no-argument constructor, it can be built
     * by Gson without any enclosing ExpenseDetails instance.
     */
    public static class ResultData {

        @SerializedName("FullName")
        @Expose
        private String FullName;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * The amount fields are int, so a fractional JSON value such as 12.5 makes Gson throw a
         * JsonSyntaxException instead of rounding, and a JSON null leaves the field at 0.
         */
        @SerializedName("ReturnAmount")
        @Expose
        private int ReturnAmount;
        @SerializedName("RemainingBalance")
        @Expose
        private int RemainingBalance;
        @SerializedName("OpeningBalance")
        @Expose
        private int OpeningBalance;
        @SerializedName("Expenses")
        @Expose
        private int Expenses;
        @SerializedName("EarnedAmount")
        @Expose
        private int EarnedAmount;
        /**
         * The key string CreditedAmonut is matched literally, and the getter and setter names
         * follow it, so changing the spelling in the annotation changes which JSON key fills the
         * field.
         */
        @SerializedName("CreditedAmonut")
        @Expose
        private int CreditedAmonut;
        /**
         * A missing ExpenseList key yields null rather than an empty list, so iterate only after a
         * null check; an empty JSON array gives an empty list.
         */
        @SerializedName("ExpenseList")
        @Expose
        private List<ExpenseList> ExpenseList;

        /**
         * Returns the field's own list object, so changes made through it are visible to every
         * holder of this ResultData.
         */
        public List<ExpenseList> getExpenseList() {
            return ExpenseList;
        }

        public void setExpenseList(List<ExpenseList> ExpenseList) {
            this.ExpenseList = ExpenseList;
        }

        public int getExpenses() {
            return Expenses;
        }

        public void setExpenses(int Expenses) {
            this.Expenses = Expenses;
        }

        public int getEarnedAmount() {
            return EarnedAmount;
        }

        public void setEarnedAmount(int EarnedAmount) {
            this.EarnedAmount = EarnedAmount;
        }

        public int getRemainingBalance() {
            return RemainingBalance;
        }

        public void setRemainingBalance(int RemainingBalance) {
            this.RemainingBalance = RemainingBalance;
        }

        public int getReturnAmount() {
            return ReturnAmount;
        }

        public void setReturnAmount(int ReturnAmount) {
            this.ReturnAmount = ReturnAmount;
        }

        public int getOpeningBalance() {
            return OpeningBalance;
        }

        public void setOpeningBalance(int OpeningBalance) {
            this.OpeningBalance = OpeningBalance;
        }

        public int getCreditedAmonut() {
            return CreditedAmonut;
        }

        public void setCreditedAmonut(int CreditedAmonut) {
            this.CreditedAmonut = CreditedAmonut;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

    }

    /**
     * One expense entry; Amount is a whole number and ExpenseDate is held as the raw JSON string,
     * since Gson applies no date parsing to a String field.
     */
    public static class ExpenseList {
        @SerializedName("Amount")
        @Expose
        private int Amount;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("ExpenseName")
        @Expose
        private String ExpenseName;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("UserName")
        @Expose
        private String UserName;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("ExpenseDate")
        @Expose
        private String ExpenseDate;
        /**
         * Stored as whatever string the JSON carries; no accessor fetches or decodes it.
         */
        @SerializedName("ExpensePhoto")
        @Expose
        private String ExpensePhoto;

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getExpenseName() {
            return ExpenseName;
        }

        public void setExpenseName(String ExpenseName) {
            this.ExpenseName = ExpenseName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getExpenseDate() {
            return ExpenseDate;
        }

        public void setExpenseDate(String ExpenseDate) {
            this.ExpenseDate = ExpenseDate;
        }

        public String getExpensePhoto() {
            return ExpensePhoto;
        }

        public void setExpensePhoto(String ExpensePhoto) {
            this.ExpensePhoto = ExpensePhoto;
        }


    }
}
