/*
 * Holds one JSON response that lists items: paging numbers, a message and a code around a list of
 * ResultData records, and each record may carry one nested UsedItemDetailsDtoObj with quantity
 * figures. Gson walks this tree by reflection, filling the outer object, then each list element,
 * then the nested object, using the @SerializedName keys. Every field is @Expose, so all of them
 * survive a Gson that excludes unannotated fields. The two nested types implement Serializable
 * while ItemsList does not, so single records can go through Java serialization apart from the
 * envelope. Missing keys leave 0, false or null.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemsList {

    /**
     * The element type is the nested ResultData class of this file. The field is null when the key
     * is absent, and Gson builds an ArrayList when it is present.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * RecordCount, PageSize and PageIndex are copied from the JSON as sent; nothing here ties them
     * to the size of the list or checks their range.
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
     * Message and Code are Strings, so a numeric value in either key is kept as its text.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the stored list, not a copy, so edits through it change this object.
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
     * A static nested class holding quantity figures for an item's use; in this file it is reached
     * only through ResultData's UsedItemDetailsDtoObj field. It implements Serializable so that a
     * ResultData holding one can itself be serialized. It declares no serialVersionUID, so the JVM
     * computes one from the class shape, and adding or removing a field changes that value.
     */
    public static class UsedItemDetailsDtoObj implements Serializable {
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * AvlQty, AssignedQty and UsedQty are independent ints from the JSON. Nothing here
         * computes one from the others or checks that they agree.
         */
        @Expose
        @SerializedName("AvlQty")
        private int AvlQty;
        @Expose
        @SerializedName("AssignedQty")
        private int AssignedQty;
        @Expose
        @SerializedName("UsedQty")
        private int UsedQty;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * The dates stay as the raw JSON strings.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * The JSON key is UpdateBy, without the d used by the other types, and it must match the
         * response exactly or the field stays 0.
         */
        @Expose
        @SerializedName("UpdateBy")
        private int UpdateBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * Null when absent; with Gson's default settings a null Notes is left out of any JSON
         * written from this object.
         */
        @Expose
        @SerializedName("Notes")
        private String Notes;

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(int UpdateBy) {
            this.UpdateBy = UpdateBy;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getUsedQty() {
            return UsedQty;
        }

        public void setUsedQty(int UsedQty) {
            this.UsedQty = UsedQty;
        }

        public int getAssignedQty() {
            return AssignedQty;
        }

        public void setAssignedQty(int AssignedQty) {
            this.AssignedQty = AssignedQty;
        }

        public int getAvlQty() {
            return AvlQty;
        }

        public void setAvlQty(int AvlQty) {
            this.AvlQty = AvlQty;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int ItemIssuedId) {
            this.ItemIssuedId = ItemIssuedId;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * A static nested class for one item. Serializable lets it be stored or passed through Java
     * serialization, which also requires its UsedItemDetailsDtoObj field to be Serializable, as
     * that class is. Like the class above, it has no declared serialVersionUID.
     */
    public static class ResultData implements Serializable {
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("ImageFileName")
        private String ImageFileName;
        /**
         * Image content is kept as a Base64 string exactly as received or set; nothing in this
         * class encodes or decodes it.
         */
        @Expose
        @SerializedName("ImageFileBase64Str")
        private String ImageFileBase64Str;
        @Expose
        @SerializedName("Name")
        private String Name;
        /**
         * Quantity, UnAssignedQuantity and AssignedQuantity are read separately from the JSON. No
         * sum or difference is worked out here, so they agree only if the sender made them agree.
         */
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        @Expose
        @SerializedName("ItemType")
        private String ItemType;
        @Expose
        @SerializedName("ItemTypeId")
        private int ItemTypeId;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("TechFullName")
        private String TechFullName;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("UnAssignedQuantity")
        private int UnAssignedQuantity;
        @Expose
        @SerializedName("AssignedQuantity")
        private int AssignedQuantity;
        /**
         * CreatedBy is an int but UpdatedBy is a String, and Gson reads each with its declared
         * type. A number in UpdatedBy is kept as its text, while non-numeric text in CreatedBy
         * fails parsing.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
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
        @SerializedName("ItemImagePath")
        private String ItemImagePath;
        /**
         * The prices are ints, so a JSON value with a fractional part, such as 9.99, does not fit
         * and Gson rejects it with a JsonSyntaxException.
         */
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;

        @Expose
        @SerializedName("ItemUnitTypeName")
        private String ItemUnitTypeName;

        /**
         * The getter sits above the field it reads. Java resolves fields regardless of declaration
         * order, and Gson maps the field by its annotation, not by its position.
         */
        public int getItemUnitTypeId() {
            return ItemUnitTypeId;
        }

        /**
         * The parameter is in lower camel case, so it does not shadow the field and the bare name
         * assigns the field without this.
         */
        public void setItemUnitTypeId(int itemUnitTypeId) {
            ItemUnitTypeId = itemUnitTypeId;
        }

        @Expose
        @SerializedName("ItemUnitTypeId")
        private int ItemUnitTypeId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        /**
         * Holds at most one nested object; it is null when the response omits the key or sends
         * JSON null, so callers must check before reading it.
         */
        @Expose
        @SerializedName("UsedItemDetailsDtoObj")
        private UsedItemDetailsDtoObj UsedItemDetailsDtoObj;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        /**
         * Returns the nested object itself, so changes to it show in this record.
         */
        public UsedItemDetailsDtoObj getUsedItemDetailsDtoObj() {
            return UsedItemDetailsDtoObj;
        }

        public void setUsedItemDetailsDtoObj(UsedItemDetailsDtoObj UsedItemDetailsDtoObj) {
            this.UsedItemDetailsDtoObj = UsedItemDetailsDtoObj;
        }

        public String getItemUnitTypeName() {
            return ItemUnitTypeName;
        }

        public void setItemUnitTypeName(String ItemUnitTypeName) {
            this.ItemUnitTypeName = ItemUnitTypeName;
        }

        public String getImageFileBase64Str() {
            return ImageFileBase64Str;
        }

        public void setImageFileBase64Str(String imageFileBase64Str) {
            ImageFileBase64Str = imageFileBase64Str;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String imageFileName) {
            ImageFileName = imageFileName;
        }

        public String getItemImagePath() {
            return ItemImagePath;
        }

        public void setItemImagePath(String ItemImagePath) {
            this.ItemImagePath = ItemImagePath;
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

        public String getTechFullName() {
            return TechFullName;
        }

        public void setTechFullName(String TechFullName) {
            this.TechFullName = TechFullName;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public int getUnAssignedQuantity() {
            return UnAssignedQuantity;
        }

        public void setUnAssignedQuantity(int UnAssignedQuantity) {
            this.UnAssignedQuantity = UnAssignedQuantity;
        }

        public int getAssignedQuantity() {
            return AssignedQuantity;
        }

        public void setAssignedQuantity(int AssignedQuantity) {
            this.AssignedQuantity = AssignedQuantity;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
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
         * Returns only Name, so displaying an instance through toString shows the item name; the
         * result is null when the JSON had no Name key.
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
