/*
 * Reads a ResultData array whose rows carry names, quantities and ids, all through getters. The
 * ids and UsedQty match the setters of AddDeductUsedItem, so a row holds every int value that
 * request takes.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used-item rows of one item, one per technician and task.
 */
public class GetUsedItemList {

    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        /**
         * TechFullName, TaskName and ItemName are null when missing.
         */
        @SerializedName("TechFullName")
        @Expose
        private String TechFullName;
        /**
         * AssignedQty, ItemIssuedQuantity, UsedQty and CurrentAssignedQty are separate keys filled
         * as the server sends them; nothing here derives one from another, and each reads 0 when
         * absent.
         */
        @SerializedName("AssignedQty")
        @Expose
        private int AssignedQty;
        @SerializedName("ItemIssuedQuantity")
        @Expose
        private int ItemIssuedQuantity;
        @SerializedName("UsedQty")
        @Expose
        private int UsedQty;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("TaskName")
        @Expose
        private String TaskName;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("CurrentAssignedQty")
        @Expose
        private int CurrentAssignedQty;
        /**
         * ItemIssuedId, ItemId, TaskId and UserId all read 0 when missing, and a caller copying
         * them into AddDeductUsedItem would send that 0 unchanged.
         */
        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdateBy")
        @Expose
        private int UpdateBy;

        public String getTechFullName() {
            return TechFullName;
        }

        public int getAssignedQty() {
            return AssignedQty;
        }

        public int getItemIssuedQuantity() {
            return ItemIssuedQuantity;
        }

        public int getUsedQty() {
            return UsedQty;
        }

        public int getTaskId() {
            return TaskId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public String getItemName() {
            return ItemName;
        }

        public int getItemId() {
            return ItemId;
        }

        public int getCurrentAssignedQty() {
            return CurrentAssignedQty;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public int getUserId() {
            return UserId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public int getUpdateBy() {
            return UpdateBy;
        }
    }
}
