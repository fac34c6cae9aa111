/*
 * Holds a JSON envelope that Gson maps by the keys in @SerializedName: paging figures, a Message
 * and Code string, and one ResultData object. ResultData carries the FOC request-level fields plus
 * a list of FOC_Item_Request_Details, one entry per item. No method here does more than read or
 * write one field, so nothing checks values or keeps fields consistent with each other. Keys
 * missing from the JSON leave ints at 0, booleans false, and Strings and the list null. JSON keys
 * with no matching field are ignored.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FOC_UpdateItemRequestDTO {
     /**
      * PageIndex, RecordCount and PageSize are plain ints taken as sent. Nothing here derives one
      * from another. If the key is absent, each stays 0, so a 0 page size cannot be told apart
      * from a missing one.
      */
     @SerializedName("PageIndex")
     @Expose
     private int PageIndex;
     /**
      * Here the field and its type share the name ResultData. Inside this class, Java reads a bare
      * ResultData in an expression as the field, not the nested type, so static access to the type
      * needs the qualified name. In the JSON this key must hold an object. An array fails to
      * parse.
      */
     @SerializedName("ResultData")
     @Expose
     private ResultData ResultData;
     /**
      * Message and Code stay as raw strings. Code is not turned into a number, so comparisons
      * against it must be string comparisons.
      */
     @SerializedName("Message")
     @Expose
     private String Message;
     @SerializedName("Code")
     @Expose
     private String Code;
     @SerializedName("RecordCount")
     @Expose
     private int RecordCount;
     @SerializedName("PageSize")
     @Expose
     private int PageSize;

     /**
      * Returns the stored nested object itself, so edits made through it change this DTO. It is
      * null if the JSON had no ResultData key.
      */
     public ResultData getResultData() {
          return ResultData;
     }

     public void setResultData(ResultData ResultData) {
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
      * Models one element of the FOC_Item_Request_Details array inside ResultData. Its field set
      * overlaps ResultData: audit fields, UserId, IsAnyIssue, IsItemRecieved, IsActive and
      * FocRequestId. Each is read from the item's own JSON object, so the values may differ from
      * the parent's.
      */
     public static class FOC_Item_Request_Details {
          /**
           * FieldWorkerDescribeIssue and DescribeIssue are separate keys held in separate fields.
           * Setting one does not touch the other.
           */
          @SerializedName("FieldWorkerDescribeIssue")
          @Expose
          private String FieldWorkerDescribeIssue;
          /**
           * Every date field here is kept as the exact text from the JSON, with no parsing or
           * format check. Callers that compare or display dates must parse them themselves, and a
           * missing key gives null.
           */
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
           * ExistingItemId and IsExistingItem are independent. Nothing stops IsExistingItem being
           * false while ExistingItemId is non-zero, or the reverse.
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
          /**
           * The key is matched character for character, so this exact spelling must match what the
           * JSON sends. Renaming the Java field is harmless, but changing the annotation string
           * breaks the mapping.
           */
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
           * AttachmentDocFileName, AttachmentDoc and AttachmentTypeName are all held as strings,
           * and AttachmentDoc is not decoded or checked here. AttachmentTypeID defaults to 0 when
           * absent.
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
           * These keys mix underscores and case as written. Gson needs the exact text, so any
           * other casing leaves the field at its default.
           */
          @SerializedName("ItemRequestInstall_date")
          @Expose
          private String ItemRequestInstall_date;
          @SerializedName("ItemRequestInvoice_Date")
          @Expose
          private String ItemRequestInvoice_Date;
          @SerializedName("ItemRequestQty")
          @Expose
          private int ItemRequestQty;
          @SerializedName("ItemRequestName")
          @Expose
          private String ItemRequestName;
          /**
           * FocRequestId appears both here and in ResultData. The code does not link or compare
           * the two values.
           */
          @SerializedName("FocRequestId")
          @Expose
          private int FocRequestId;
          @SerializedName("ItemRequestId")
          @Expose
          private int ItemRequestId;

          public String getFieldWorkerDescribeIssue() {
               return FieldWorkerDescribeIssue;
          }

          public void setFieldWorkerDescribeIssue(String FieldWorkerDescribeIssue) {
               this.FieldWorkerDescribeIssue = FieldWorkerDescribeIssue;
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
           * Boolean getters use the getIs prefix, but Gson reads and writes the fields directly,
           * so the getter names have no effect on the JSON.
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
     }

     /**
      * Holds the request-level data for the single object under ResultData. The item rows sit in
      * its FOC_Item_Request_Details list.
      */
     public static class ResultData {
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
          @SerializedName("CustomerDetailsId")
          @Expose
          private int CustomerDetailsId;
          @SerializedName("Notes")
          @Expose
          private String Notes;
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
          @SerializedName("FocRequestId")
          @Expose
          private int FocRequestId;
          /**
           * The field shares its name with the element type. A JSON [] gives an empty list, a
           * missing key gives null, so callers must check for null before iterating.
           */
          @SerializedName("FOC_Item_Request_Details")
          @Expose
          private List<FOC_Item_Request_Details> FOC_Item_Request_Details;

          public List<FOC_Item_Request_Details> getFOC_Item_Request_Details() {
               return FOC_Item_Request_Details;
          }

          /**
           * Stores the caller's list reference directly. Later changes to that list show up
           * through this object.
           */
          public void setFOC_Item_Request_Details(List<FOC_Item_Request_Details> FOC_Item_Request_Details) {
               this.FOC_Item_Request_Details = FOC_Item_Request_Details;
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
}
