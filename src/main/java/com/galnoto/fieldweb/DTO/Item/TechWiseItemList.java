/*
 * Maps a paged JSON item listing onto Java objects for Gson. The outer class holds the message,
 * code, record count, page size, page index and a list of ResultData entries, and each entry may
 * carry one nested UsedItemDetailsDtoObj. Gson writes the private fields directly by reflection,
 * matching the exact keys in @SerializedName, so the getters and setters serve only the rest of
 * the program and no call order is needed. Keys missing from the JSON leave Java defaults: null
 * for strings, lists and objects, 0 for ints and false for booleans. Nothing here validates,
 * computes or links one field to another.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson calls before it fills each field by
 * reflection, so no setter runs while a response is parsed.
 */
public class TechWiseItemList
{
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Code is a String, and Gson's string adapter also accepts a JSON number here: a body with
     * Code 200 yields the text "200", so callers must compare against a string, not an int.
     */
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * RecordCount, PageSize and PageIndex are stored as sent and read as 0 when their keys are
     * absent; no method here checks that they agree with the size of ResultData.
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
     * The field has the same name as the nested ResultData class, and Java tells them apart by
     * context, so List<ResultData> names the type. Gson expects a JSON array here and fails the
     * parse if it finds an object. A missing key or a null leaves the field null, so callers
     * should check it before iterating.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getResultData.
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
     * One entry of the list. It is static so that Gson can create it without an enclosing
     * TechWiseItemList instance, and like the outer class it only holds values and derives none.
     */
    public static class ResultData
    {
        @Expose
        @SerializedName("ItemType")
        private String ItemType;
        @Expose
        @SerializedName("ItemImagePath")
        private String ItemImagePath;
        /**
         * The image arrives as Base64 text in one String and is kept undecoded; ItemImagePath and
         * ImageFileName are separate fields, and nothing here keeps the three in step.
         */
        @Expose
        @SerializedName("ImageFileBase64Str")
        private String ImageFileBase64Str;
        @Expose
        @SerializedName("ImageFileName")
        private String ImageFileName;
        @Expose
        @SerializedName("ItemTypeId")
        private int ItemTypeId;
        /**
         * Prices are ints, so a JSON value such as 12.5 cannot be read into them: Gson's int
         * adapter rejects the fraction and fromJson throws instead of rounding.
         */
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;
        /**
         * UnAssignedQuantity, AssignedQuantity and Quantity are independent fields; no code here
         * computes one from the others, so their sum is not guaranteed to match.
         */
        @Expose
        @SerializedName("UnAssignedQuantity")
        private int UnAssignedQuantity;
        @Expose
        @SerializedName("TechFullName")
        private String TechFullName;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("AssignedQuantity")
        private int AssignedQuantity;
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * Dates are plain Strings that hold whatever text the JSON carries; this class does no
         * date parsing and no time zone handling.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("ItemUnitTypeName")
        private String ItemUnitTypeName;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * UpdatedBy is a String while CreatedBy is an int. A numeric JSON value still reads into
         * this field as its text, but a quoted value sent to CreatedBy must parse as an int, or
         * the whole parse fails.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("ItemUnitTypeId")
        private int ItemUnitTypeId;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        /**
         * A missing or null IsActive stays false, because Gson does not assign null to a primitive
         * field, so an absent key looks the same as an explicit false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        /**
         * The nested usage record for this entry; it is null when the key is absent or JSON null,
         * so check it before calling its getters.
         */
        @Expose
        @SerializedName("UsedItemDetailsDtoObj")
        private UsedItemDetailsDtoObj UsedItemDetailsDtoObj;

        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public UsedItemDetailsDtoObj getUsedItemDetailsDtoObj() {
            return UsedItemDetailsDtoObj;
        }

        public void setUsedItemDetailsDtoObj(UsedItemDetailsDtoObj UsedItemDetailsDtoObj) {
            this.UsedItemDetailsDtoObj = UsedItemDetailsDtoObj;
        }

        public String getImageFileBase64Str() {
            return ImageFileBase64Str;
        }

        public void setImageFileBase64Str(String ImageFileBase64Str) {
            this.ImageFileBase64Str = ImageFileBase64Str;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String ImageFileName) {
            this.ImageFileName = ImageFileName;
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

        public String getItemUnitTypeName() {
            return ItemUnitTypeName;
        }

        public void setItemUnitTypeName(String ItemUnitTypeName) {
            this.ItemUnitTypeName = ItemUnitTypeName;
        }

        public int getItemUnitTypeId() {
            return ItemUnitTypeId;
        }

        public void setItemUnitTypeId(int ItemUnitTypeId) {
            this.ItemUnitTypeId = ItemUnitTypeId;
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

        /**
         * Named getIsActive rather than isActive, so tools that follow JavaBeans naming see a
         * property called isActive; Gson ignores this method and works from the IsActive key
         * alone.
         */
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


    /**
     * The details object nested inside a ResultData entry. It is static for the same reason
     * ResultData is, and its int fields read as 0 when their keys are absent.
     */
    public static class UsedItemDetailsDtoObj
    {
        @Expose
        @SerializedName("Notes")
        private String Notes;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * The JSON key is UpdateBy, without a d, unlike UpdatedBy in ResultData; Gson matches keys
         * exactly and case-sensitively, so only that spelling fills this field.
         */
        @Expose
        @SerializedName("UpdateBy")
        private int UpdateBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * UsedQty, AssignedQty and AvlQty are stored separately; this class does not derive the
         * available amount, so AvlQty is only what the JSON sent.
         */
        @Expose
        @SerializedName("UsedQty")
        private int UsedQty;
        @Expose
        @SerializedName("AssignedQty")
        private int AssignedQty;
        @Expose
        @SerializedName("AvlQty")
        private int AvlQty;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * ItemIssuedId, UserId, ItemId and TaskId read as 0 when absent or null, which cannot be
         * told apart from an explicit 0; nothing links them to the enclosing entry's own ItemId or
         * TaskId.
         */
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("Id")
        private int Id;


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

        /**
         * Setters here assign through this because each parameter shadows the field of the same
         * name; without this, the value would go back into the parameter and the field would not
         * change.
         */
        public void setId(int Id) {
            this.Id = Id;
        }
    }



}
