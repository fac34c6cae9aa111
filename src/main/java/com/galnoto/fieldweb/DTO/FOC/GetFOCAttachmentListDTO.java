/*
 * Maps a paged JSON reply through Gson. It holds PageIndex, PageSize, RecordCount, Message and
 * Code, and its ResultData is a list of attachment-type entries. Each entry carries an
 * AttachmentTypeID, name, description, active flag, UserId and audit fields. Accessors only read
 * or write single fields, so no value is checked or derived. Missing keys leave ints 0, booleans
 * false, and Strings and the list null.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFOCAttachmentListDTO {

     @SerializedName("PageIndex")
     @Expose
     private int PageIndex;
     /**
      * Unlike the other ResultData in this package, this key must hold a JSON array. An object
      * here makes Gson fail to parse. A missing key gives null rather than an empty list.
      */
     @SerializedName("ResultData")
     @Expose
     private List<ResultData> ResultData;
     @SerializedName("Message")
     @Expose
     private String Message;
     @SerializedName("Code")
     @Expose
     private String Code;
     /**
      * RecordCount is taken as sent. Nothing here checks it against the size of ResultData, so the
      * two can differ, for example a total across all pages against one page's entries.
      */
     @SerializedName("RecordCount")
     @Expose
     private int RecordCount;
     @SerializedName("PageSize")
     @Expose
     private int PageSize;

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
      * Models one element of the ResultData array. Description and AttachmentTypeName are separate
      * keys, kept as given.
      */
     public static class ResultData {
          /**
           * Defaults to 0 when the key is absent, so 0 cannot be told apart from a missing ID.
           */
          @SerializedName("AttachmentTypeID")
          @Expose
          private int AttachmentTypeID;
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
          @SerializedName("IsActive")
          @Expose
          private boolean IsActive;
          @SerializedName("UserId")
          @Expose
          private int UserId;
          @SerializedName("AttachmentTypeName")
          @Expose
          private String AttachmentTypeName;
          @SerializedName("Description")
          @Expose
          private String Description;

          public int getAttachmentTypeID() {
               return AttachmentTypeID;
          }

          public void setAttachmentTypeID(int AttachmentTypeID) {
               this.AttachmentTypeID = AttachmentTypeID;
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

          public int getUserId() {
               return UserId;
          }

          public void setUserId(int UserId) {
               this.UserId = UserId;
          }

          public String getAttachmentTypeName() {
               return AttachmentTypeName;
          }

          public void setAttachmentTypeName(String AttachmentTypeName) {
               this.AttachmentTypeName = AttachmentTypeName;
          }

          public String getDescription() {
               return Description;
          }

          public void setDescription(String Description) {
               this.Description = Description;
          }
     }

}
