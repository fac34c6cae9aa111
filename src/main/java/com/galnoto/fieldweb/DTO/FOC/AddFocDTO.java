/*
 * Maps a JSON envelope through Gson: the paging counters RecordCount, PageSize and PageIndex,
 * string Message and Code, and a single ResultData object rather than an array. ResultData
 * describes one FOC request with audit ids and dates, customer, task and source ids, three flags
 * and a nested FOC_Item_Request_Details list, each element of which Gson builds from the List's
 * generic type. The item entries repeat several parent keys, such as TaskId, UserId, FocRequestId
 * and the three flags, but each JSON object fills its own copy, and nothing links or checks the
 * two. Every accessor is a plain read or write of a field.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFocDTO {

    /**
     * Unlike the paging fields, this holds a single object; a JSON array under ResultData makes
     * Gson throw a JsonSyntaxException because it expects an object.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are stored as sent, with no check that they agree; a
     * missing key leaves 0, which cannot be told apart from an explicit zero.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is a String, so a numeric JSON code such as 200 is kept as the text "200" and must be
     * compared as a string.
     */
    @SerializedName("Code")
    @Expose
    private String Code;


    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Returns the stored count only; nothing compares it with the size of the item list inside
     * ResultData.
     */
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

    /**
     * PageIndex is returned as sent; whether it counts from 0 or 1 is not fixed by this class.
     */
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
     * Static, so Gson can instantiate it through its implicit no-argument constructor without any
     * enclosing AddFocDTO.
     */
    public static class ResultData {

        /**
         * Declared ahead of its accessors while the other fields follow them; Gson binds by
         * annotation key, so this placement does not change which JSON properties are read. A
         * missing key leaves the list null.
         */
        @SerializedName("FOC_Item_Request_Details")
        @Expose
        private List<FOC_Item_Request_Details> FOC_Item_Request_Details;

        public List<FOC_Item_Request_Details> getFOC_Item_Request_Details() {
            return FOC_Item_Request_Details;
        }

        public void setFOC_Item_Request_Details(List<FOC_Item_Request_Details> FOC_Item_Request_Details) {
            this.FOC_Item_Request_Details = FOC_Item_Request_Details;
        }

        /**
         * Dates are plain strings copied verbatim from the JSON; no format is parsed or validated,
         * so comparing them as dates needs explicit parsing by the caller.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * The id fields are int, so a JSON null or absent key leaves 0, and callers cannot tell 0
         * from a missing id.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("CustomerDetailsId")
        @Expose
        private int CustomerDetailsId;
        @SerializedName("Notes")
        @Expose
        private String Notes;
        /**
         * Gson sets boolean fields directly, so the getIs accessor names play no part in mapping;
         * the keys IsAnyIssue and IsItemRecieved must match letter for letter, and absent keys
         * read as false.
         */
        @SerializedName("IsAnyIssue")
        @Expose
        private boolean IsAnyIssue;
        @SerializedName("IsItemRecieved")
        @Expose
        private boolean IsItemRecieved;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("ChangedBy")
        @Expose
        private int ChangedBy;
        /**
         * A bare int; this class maps none of its values to a status.
         */
        @SerializedName("FocStatusTagId")
        @Expose
        private int FocStatusTagId;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("SourceName")
        @Expose
        private String SourceName;
        @SerializedName("SourceTypeId")
        @Expose
        private int SourceTypeId;
        /**
         * FocRequestId also appears on each item entry; the two values come from separate JSON
         * properties and can differ.
         */
        @SerializedName("FocRequestId")
        @Expose
        private int FocRequestId;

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

        /**
         * CreatedBy and UpdatedBy are plain ints kept apart from UserId and ChangedBy; setting one
         * never updates another.
         */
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

        public int getCustomerDetailsId() {
            return CustomerDetailsId;
        }

        public void setCustomerDetailsId(int CustomerDetailsId) {
            this.CustomerDetailsId = CustomerDetailsId;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String Notes) {
            this.Notes = Notes;
        }

        public boolean getIsAnyIssue() {
            return IsAnyIssue;
        }

        public void setIsAnyIssue(boolean IsAnyIssue) {
            this.IsAnyIssue = IsAnyIssue;
        }

        public boolean getIsItemRecieved() {
            return IsItemRecieved;
        }

        public void setIsItemRecieved(boolean IsItemRecieved) {
            this.IsItemRecieved = IsItemRecieved;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getChangedBy() {
            return ChangedBy;
        }

        public void setChangedBy(int ChangedBy) {
            this.ChangedBy = ChangedBy;
        }

        public int getFocStatusTagId() {
            return FocStatusTagId;
        }

        public void setFocStatusTagId(int FocStatusTagId) {
            this.FocStatusTagId = FocStatusTagId;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public int getSourceTypeId() {
            return SourceTypeId;
        }

        public void setSourceTypeId(int SourceTypeId) {
            this.SourceTypeId = SourceTypeId;
        }

        public int getFocRequestId() {
            return FocRequestId;
        }

        public void setFocRequestId(int FocRequestId) {
            this.FocRequestId = FocRequestId;
        }

    }

    /**
     * One requested item; its TaskId, UserId, FocRequestId, IsAnyIssue, IsItemRecieved and
     * IsActive repeat parent keys but are filled only from this element's own JSON object.
     */
    public static class FOC_Item_Request_Details {
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("ItemDescription")
        @Expose
        private String ItemDescription;
        /**
         * ProductID is a String while the other ids are int, so a numeric JSON value is kept as
         * its digit text, for example 1042 becomes "1042", and leading zeros in a quoted value
         * survive.
         */
        @SerializedName("ProductID")
        @Expose
        private String ProductID;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * ExistingItemId and IsExistingItem are independent fields; nothing makes the id 0 when
         * the flag is false or requires an id when it is true.
         */
        @SerializedName("ExistingItemId")
        @Expose
        private int ExistingItemId;
        @SerializedName("IsExistingItem")
        @Expose
        private boolean IsExistingItem;
        @SerializedName("DescribeIssue")
        @Expose
        private String DescribeIssue;
        @SerializedName("IsAnyIssue")
        @Expose
        private boolean IsAnyIssue;
        @SerializedName("IsItemRecieved")
        @Expose
        private boolean IsItemRecieved;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("ItemRequestStatusTagId")
        @Expose
        private int ItemRequestStatusTagId;
        /**
         * The three attachment strings and AttachmentTypeID are stored as received; nothing here
         * reads, decodes or checks that the file name, content and type agree.
         */
        @SerializedName("AttachmentDocFileName")
        @Expose
        private String AttachmentDocFileName;
        @SerializedName("AttachmentDoc")
        @Expose
        private String AttachmentDoc;
        @SerializedName("AttachmentTypeName")
        @Expose
        private String AttachmentTypeName;
        @SerializedName("AttachmentTypeID")
        @Expose
        private int AttachmentTypeID;
        /**
         * Keys are case-sensitive, so ItemRequestInstall_date with lower-case date and
         * ItemRequestInvoice_Date with upper-case Date must each be matched exactly as written.
         */
        @SerializedName("ItemRequestInstall_date")
        @Expose
        private String ItemRequestInstall_date;
        @SerializedName("ItemRequestInvoice_Date")
        @Expose
        private String ItemRequestInvoice_Date;
        /**
         * ItemRequestQty is an int: a JSON quantity of 2.5 throws during parsing, 2.0 reads as 2,
         * and no bound stops zero or negative counts.
         */
        @SerializedName("ItemRequestQty")
        @Expose
        private int ItemRequestQty;
        @SerializedName("ItemRequestName")
        @Expose
        private String ItemRequestName;
        @SerializedName("FocRequestId")
        @Expose
        private int FocRequestId;
        @SerializedName("ItemRequestId")
        @Expose
        private int ItemRequestId;
        /**
         * An int, so a JSON value above 2147483647 cannot be read into it and parsing throws.
         */
        @SerializedName("TempFocSerialNumber")
        @Expose
        private int TempFocSerialNumber;


        /**
         * The accessors below return and assign fields directly with no validation, so every
         * setter accepts any value, including null strings.
         */
        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public String getItemDescription() {
            return ItemDescription;
        }

        public void setItemDescription(String ItemDescription) {
            this.ItemDescription = ItemDescription;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String ProductID) {
            this.ProductID = ProductID;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getExistingItemId() {
            return ExistingItemId;
        }

        public void setExistingItemId(int ExistingItemId) {
            this.ExistingItemId = ExistingItemId;
        }

        /**
         * Named getIsExistingItem rather than isExistingItem; Gson ignores accessors, so the name
         * matters only to callers.
         */
        public boolean getIsExistingItem() {
            return IsExistingItem;
        }

        public void setIsExistingItem(boolean IsExistingItem) {
            this.IsExistingItem = IsExistingItem;
        }

        public String getDescribeIssue() {
            return DescribeIssue;
        }

        public void setDescribeIssue(String DescribeIssue) {
            this.DescribeIssue = DescribeIssue;
        }

        public boolean getIsAnyIssue() {
            return IsAnyIssue;
        }

        public void setIsAnyIssue(boolean IsAnyIssue) {
            this.IsAnyIssue = IsAnyIssue;
        }

        public boolean getIsItemRecieved() {
            return IsItemRecieved;
        }

        public void setIsItemRecieved(boolean IsItemRecieved) {
            this.IsItemRecieved = IsItemRecieved;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getItemRequestStatusTagId() {
            return ItemRequestStatusTagId;
        }

        public void setItemRequestStatusTagId(int ItemRequestStatusTagId) {
            this.ItemRequestStatusTagId = ItemRequestStatusTagId;
        }

        public String getAttachmentDocFileName() {
            return AttachmentDocFileName;
        }

        public void setAttachmentDocFileName(String AttachmentDocFileName) {
            this.AttachmentDocFileName = AttachmentDocFileName;
        }

        public String getAttachmentDoc() {
            return AttachmentDoc;
        }

        public void setAttachmentDoc(String AttachmentDoc) {
            this.AttachmentDoc = AttachmentDoc;
        }

        /**
         * AttachmentTypeName and AttachmentTypeID are set independently; changing one through its
         * setter leaves the other untouched.
         */
        public String getAttachmentTypeName() {
            return AttachmentTypeName;
        }

        public void setAttachmentTypeName(String AttachmentTypeName) {
            this.AttachmentTypeName = AttachmentTypeName;
        }

        public int getAttachmentTypeID() {
            return AttachmentTypeID;
        }

        public void setAttachmentTypeID(int AttachmentTypeID) {
            this.AttachmentTypeID = AttachmentTypeID;
        }

        public String getItemRequestInstall_date() {
            return ItemRequestInstall_date;
        }

        public void setItemRequestInstall_date(String ItemRequestInstall_date) {
            this.ItemRequestInstall_date = ItemRequestInstall_date;
        }

        public String getItemRequestInvoice_Date() {
            return ItemRequestInvoice_Date;
        }

        public void setItemRequestInvoice_Date(String ItemRequestInvoice_Date) {
            this.ItemRequestInvoice_Date = ItemRequestInvoice_Date;
        }

        public int getItemRequestQty() {
            return ItemRequestQty;
        }

        public void setItemRequestQty(int ItemRequestQty) {
            this.ItemRequestQty = ItemRequestQty;
        }

        public String getItemRequestName() {
            return ItemRequestName;
        }

        public void setItemRequestName(String ItemRequestName) {
            this.ItemRequestName = ItemRequestName;
        }

        public int getFocRequestId() {
            return FocRequestId;
        }

        public void setFocRequestId(int FocRequestId) {
            this.FocRequestId = FocRequestId;
        }

        public int getItemRequestId() {
            return ItemRequestId;
        }

        public void setItemRequestId(int ItemRequestId) {
            this.ItemRequestId = ItemRequestId;
        }

        /**
         * Returns 0 when the key was absent or null, the same as an explicit zero in the JSON.
         */
        public int getTempFocSerialNumber() {
            return TempFocSerialNumber;
        }

        public void setTempFocSerialNumber(int TempFocSerialNumber) {
            this.TempFocSerialNumber = TempFocSerialNumber;
        }

    }
}
