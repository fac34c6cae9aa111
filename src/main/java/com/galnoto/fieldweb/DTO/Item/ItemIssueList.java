/*
 * Holds one JSON response as Gson maps it: an envelope of paging numbers, a message and a code
 * around a list of ResultData records, each a flat set of item fields. Gson fills the fields by
 * reflection through the @SerializedName keys, so the getters and setters are not on the parsing
 * path; they serve the calling code. Every field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes all of them, while an ordinary Gson
 * ignores @Expose. Keys absent from the JSON leave Java defaults: 0 for ints, false for booleans,
 * and null for Strings and the list.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemIssueList {

    /**
     * The element type is the nested ResultData class below; Java keeps field names and type names
     * apart, so the field may share the class's name. The field is null when the response has no
     * ResultData key, and Gson builds an ArrayList when the key is present.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * RecordCount, PageSize and PageIndex are copied from the JSON as sent; nothing here checks
     * them against the list, so RecordCount may differ from getResultData().size().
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
    /**
     * Message and Code are Strings, so Gson reads a numeric value in either key as its text form
     * instead of failing.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the list Gson built, not a copy, so changes made through it show up in this object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * The parameter has the field's name and shadows it, so this. is needed to reach the field;
     * the same holds for every like-named setter in this file.
     */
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
     * A static nested class, so Gson can create it without an outer ItemIssueList instance; each
     * element of the ResultData list is one of these.
     */
    public static class ResultData {
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        @Expose
        @SerializedName("ItemType")
        private String ItemType;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("AssignedTo")
        private String AssignedTo;
        /**
         * UserId and OwnerId are ints, so a missing key gives 0, the same as an explicit 0, and
         * the two cases cannot be told apart here.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        /**
         * CreatedDate and UpdatedDate stay as the raw JSON text; no parsing or time-zone handling
         * happens here.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * A missing IsActive key leaves false, the same as an explicit false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("TechPhoto")
        private String TechPhoto;
        @Expose
        @SerializedName("ItemImagePath")
        private String ItemImagePath;
        /**
         * SalesPrice and PurchasePrice are ints, so Gson reads them as whole numbers; a JSON value
         * such as 12.5 does not fit an int and parsing fails with a JsonSyntaxException.
         */
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemTypeId")
        private int ItemTypeId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public int getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(int SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public String getItemImagePath() {
            return ItemImagePath;
        }

        public void setItemImagePath(String ItemImagePath) {
            this.ItemImagePath = ItemImagePath;
        }

        public String getTechPhoto() {
            return TechPhoto;
        }

        public void setTechPhoto(String TechPhoto) {
            this.TechPhoto = TechPhoto;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public void setAssignedTo(String AssignedTo) {
            this.AssignedTo = AssignedTo;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getItemType() {
            return ItemType;
        }

        public void setItemType(String ItemType) {
            this.ItemType = ItemType;
        }

        public int getItemTypeId() {
            return ItemTypeId;
        }

        public void setItemTypeId(int ItemTypeId) {
            this.ItemTypeId = ItemTypeId;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        /**
         * Returns only Name, so anything that shows an instance through toString shows the name.
         * It returns null when the JSON had no Name key.
         */
        @Override
        public String toString() {
            return Name;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
