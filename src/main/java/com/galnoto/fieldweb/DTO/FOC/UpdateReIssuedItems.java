/*
 * Models a reissued-items response for Gson whose ResultData is a single object, not a list. That
 * object holds a task id, creator and field-worker ids, and a MultipleItemAssigned list of item
 * rows with prices and quantities. Unlike the nested classes in GetFOCList, neither nested class
 * here implements Serializable. Gson reads and writes the fields through their keys, and the
 * accessors only pass values through.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateReIssuedItems {

    /**
     * It is static so Gson can construct it without an enclosing UpdateReIssuedItems. The list is
     * null when the key is absent.
     */
    public static class ResultData {
        @SerializedName("MultipleItemAssigned")
        @Expose
        private List<MultipleItemAssigned> MultipleItemAssigned;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("FieldWorkerUserId")
        @Expose
        private int FieldWorkerUserId;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;

        /**
         * The qualified type name in the getter and setter refers to the same class as the
         * unqualified name on the field.
         */
        public List<UpdateReIssuedItems.MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<UpdateReIssuedItems.MultipleItemAssigned> multipleItemAssigned) {
            this.MultipleItemAssigned = multipleItemAssigned;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public int getFieldWorkerUserId() {
            return FieldWorkerUserId;
        }

        public void setFieldWorkerUserId(int fieldWorkerUserId) {
            FieldWorkerUserId = fieldWorkerUserId;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }
    }
    /**
     * It is a static nested row type, so Gson can build each list element independently.
     */
    public static class MultipleItemAssigned {
        /**
         * Prices are whole ints. For example, a JSON value of 150.0 reads as 150, but 149.99 fails
         * the parse instead of being rounded.
         */
        @SerializedName("PurchasePrice")
        @Expose
        private int PurchasePrice;
        @SerializedName("SalesPrice")
        @Expose
        private int SalesPrice;
        /**
         * UsedItemQty and ItemQuantity come from separate keys, and nothing checks one against the
         * other. A used quantity of 5 against an item quantity of 3 is kept as sent.
         */
        @SerializedName("UsedItemQty")
        @Expose
        private int UsedItemQty;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        /**
         * ItemIssuedId and ItemId are distinct keys, and each defaults to 0 when absent.
         */
        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public int getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(int salesPrice) {
            SalesPrice = salesPrice;
        }

        public int getUsedItemQty() {
            return UsedItemQty;
        }

        public void setUsedItemQty(int usedItemQty) {
            UsedItemQty = usedItemQty;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            ItemIssuedId = itemIssuedId;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            ItemQuantity = itemQuantity;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }
    }
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * The paging numbers are stored as received and not checked against anything.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * ResultData is a single object here. A JSON array under this key makes Gson fail, since it
     * expects an object, and an absent key leaves it null.
     */
    @SerializedName("ResultData")
    @Expose
    private UpdateReIssuedItems.ResultData ResultData;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

    public UpdateReIssuedItems.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(UpdateReIssuedItems.ResultData resultData) {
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
}
