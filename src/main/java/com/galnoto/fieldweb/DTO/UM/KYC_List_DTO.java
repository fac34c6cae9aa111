/*
 * Models a paged JSON response in which Gson turns each element of the "ResultData" array into a
 * nested entry. Each entry holds a document type id and name, a user id, an active flag, and
 * created and updated stamps. Values pass through unchanged, and the accessors only store and
 * return fields.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KYC_List_DTO{
   /**
    * A missing or null "ResultData" key leaves this null rather than an empty list. The getter
    * hands back the same list instance, so edits to it change this DTO.
    */
   @Expose
   @SerializedName("ResultData")
   private List<ResultData> ResultData;
   /**
    * RecordCount, PageSize and PageIndex are taken straight from the response. Nothing checks them
    * against the list, so RecordCount 40 with PageSize 10 can still arrive with a list of any
    * length.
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

   public static class ResultData{
      @Expose
      @SerializedName("DocTypeName")
      private String DocTypeName;
      @Expose
      @SerializedName("DocTypeId")
      private int DocTypeId;
      /**
       * Created and updated dates stay as raw strings. CreatedBy and UpdatedBy are ints that read
       * as 0 when their key is missing.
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
       * A missing IsActive key leaves false, so an absent flag looks the same as an inactive
       * entry.
       */
      @Expose
      @SerializedName("IsActive")
      private boolean IsActive;
      @Expose
      @SerializedName("UserId")
      private int UserId;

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

      /**
       * Named getIsActive rather than isIsActive. Gson ignores accessor names, so the name has no
       * effect on the "IsActive" key.
       */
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

      public String getDocTypeName() {
         return DocTypeName;
      }

      public void setDocTypeName(String DocTypeName) {
         this.DocTypeName = DocTypeName;
      }

      public int getDocTypeId() {
         return DocTypeId;
      }

      public void setDocTypeId(int DocTypeId) {
         this.DocTypeId = DocTypeId;
      }
   }
}
