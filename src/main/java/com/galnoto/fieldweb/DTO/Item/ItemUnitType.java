/*
 * Holds one JSON response that lists unit types. It uses the same envelope of paging numbers,
 * message and code as the other list types in this package, around ResultData records that each
 * carry an id, a name, a description, an active flag and audit fields. Gson fills the fields by
 * reflection through the @SerializedName keys. Every field has @Expose, so a Gson that excludes
 * unannotated fields still maps them all. Missing keys leave 0, false or null.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemUnitType {

    /**
     * The element type is the nested ResultData class of this file, not the like-named classes in
     * ItemIssueList or ItemsList. The field is null when the key is absent.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * Copied from the JSON as is; nothing here ties it to the size of the list.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> ResultData) {
        this.ResultData = ResultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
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
     * A static nested class, so Gson can build it on its own. CreatedBy and UpdatedBy are ints
     * here, unlike some String fields of the same name elsewhere in the package. A numeric string
     * such as "5" in those keys parses, but non-numeric text fails with a JsonSyntaxException.
     */
    public static class ResultData {
        /**
         * Stays 0 when the JSON has no ItemUnitTypeId key, since an int cannot be null.
         */
        @Expose
        @SerializedName("ItemUnitTypeId")
        private int ItemUnitTypeId;
        @Expose
        @SerializedName("UnitTypeName")
        private String UnitTypeName;
        @Expose
        @SerializedName("UnitTypeDescription")
        private String UnitTypeDescription;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * The dates stay as the raw JSON text and are not parsed.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        /**
         * Returns UnitTypeName, so showing an instance through toString shows that name; the
         * result is null when the key was missing.
         */
        @Override
        public String toString() {
            return UnitTypeName;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getUnitTypeDescription() {
            return UnitTypeDescription;
        }

        public void setUnitTypeDescription(String UnitTypeDescription) {
            this.UnitTypeDescription = UnitTypeDescription;
        }

        public String getUnitTypeName() {
            return UnitTypeName;
        }

        public void setUnitTypeName(String UnitTypeName) {
            this.UnitTypeName = UnitTypeName;
        }

        public int getItemUnitTypeId() {
            return ItemUnitTypeId;
        }

        public void setItemUnitTypeId(int ItemUnitTypeId) {
            this.ItemUnitTypeId = ItemUnitTypeId;
        }
    }
}
