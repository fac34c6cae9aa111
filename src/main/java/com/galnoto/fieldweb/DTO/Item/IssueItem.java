/*
 * Holds a Message and one ResultData issue record; callers fill the record by setters and read
 * back only Quantity and UserId. The outer class has only getters, so a built record is used apart
 * from any parsed IssueItem.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueItem {

    /**
     * Null when the reply lacks ResultData.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * Null when absent; no Code key is mapped here, so a Code in the reply is dropped.
     */
    @SerializedName("Message")
    @Expose
    private String Message;

    public ResultData getResultData() {
        return ResultData;
    }

    public String getMessage() {
        return Message;
    }

    public static class ResultData {

        /**
         * Quantity and UserId are the only record fields with getters, so they are the values that
         * can be checked after parsing.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * IsModelError, IsSuccessful and IsActive are write-only booleans that go out as false
         * when unset.
         */
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Sent as given, and as 0 when never set, as are ItemId, Id, UpdatedBy and CreatedBy.
         */
        @SerializedName("TransactionType")
        @Expose
        private int TransactionType;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public void setTransactionType(int TransactionType) {
            this.TransactionType = TransactionType;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
