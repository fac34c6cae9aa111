/*
 * Reads a ResultData array of issued items; each entry has a Name, AssignedTo and TechPhoto string
 * with a Quantity, Id and UserId int, all exposed through getters only.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllItemIssueList {

    /**
     * Returns null if the key is missing and an empty list for an empty array, so callers
     * iterating it need that null check.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("AssignedTo")
        @Expose
        private String AssignedTo;
        /**
         * Reads 0 when absent, as do Id and UserId.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("TechPhoto")
        @Expose
        private String TechPhoto;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("UserId")
        @Expose
        private int UserId;

        public String getName() {
            return Name;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public int getQuantity() {
            return Quantity;
        }

        public String getTechPhoto() {
            return TechPhoto;
        }

        public int getId() {
            return Id;
        }

        public int getUserId() {
            return UserId;
        }
    }
}
