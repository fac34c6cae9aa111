/*
 * Maps a JSON envelope whose ResultData is an array onto a List of per-user summary records,
 * alongside string Message and Code, using Gson's @SerializedName keys. Each record carries a
 * name, a photo string, a user id and whole-number balance figures, and its accessors only read
 * and write fields.
 */
package com.galnoto.fieldweb.DTO.Expenditure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpenseTechList {

    /**
     * Gson builds each element as ExpenseTechList.ResultData from the List's generic type; an
     * absent key leaves the list null and an empty array gives an empty list.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ExpenseTechList.ResultData> ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<ExpenseTechList.ResultData> getResultData() {
        return ResultData;

    }

    public void setResultData(List<ExpenseTechList.ResultData> ResultData) {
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
     * Implements Serializable so records can go through Java serialization; with no explicit
     * serialVersionUID the runtime derives one from the class's fields, so adding or removing a
     * field makes previously serialized records fail to deserialize.
     */
    public static class ResultData implements Serializable {
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Photo")
        @Expose
        private String Photo;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * These int amounts reject fractional JSON numbers: 7.5 throws during parsing while 7.0 is
         * accepted as 7, and a JSON null leaves 0.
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
        @SerializedName("EarnedAmount")
        @Expose
        private int EarnedAmount;
        /**
         * The key is matched literally, so the spelling in the annotation decides which JSON
         * property fills this field.
         */
        @SerializedName("CreditedAmonut")
        @Expose
        private int CreditedAmonut;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

    }
}
