/*
 * Models a paged JSON response whose "ResultData" array Gson turns into nested entries. Each entry
 * holds a contact number, first and last name, an employee number and an assigned zone id. The
 * accessors only store and return fields, with no checks.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManagerListByServZoneDTO{

   /**
    * This is null, not an empty list, when the key is absent or null. A JSON object in place of an
    * array makes Gson reject the response.
    */
   @Expose
   @SerializedName("ResultData")
   private List<ResultData> ResultData;
   /**
    * Paging counts default to 0 when their key is missing.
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
   /**
    * This entry type has its own field set, such as FirstName here where the edit record has
    * FirstnameM, so its objects can't be read as that record or the other way round.
    */
   public static class ResultData{
      /**
       * ContactNo is a String, so leading zeros or a plus sign in the JSON value are kept as sent.
       */
      @Expose
      @SerializedName("ContactNo")
      private String ContactNo;
      @Expose
      @SerializedName("LastName")
      private String LastName;
      @Expose
      @SerializedName("FirstName")
      private String FirstName;
      /**
       * EmployeeNumber and AssignZoneId are ints. A missing key gives 0, and a value with a
       * fraction makes Gson reject the response.
       */
      @Expose
      @SerializedName("EmployeeNumber")
      private int EmployeeNumber;
      @Expose
      @SerializedName("AssignZoneId")
      private int AssignZoneId;

      public int getAssignZoneId() {
         return AssignZoneId;
      }

      public void setAssignZoneId(int AssignZoneId) {
         this.AssignZoneId = AssignZoneId;
      }

      public String getContactNo() {
         return ContactNo;
      }

      public void setContactNo(String ContactNo) {
         this.ContactNo = ContactNo;
      }

      public String getLastName() {
         return LastName;
      }

      public void setLastName(String LastName) {
         this.LastName = LastName;
      }

      public String getFirstName() {
         return FirstName;
      }

      public void setFirstName(String FirstName) {
         this.FirstName = FirstName;
      }

      public int getEmployeeNumber() {
         return EmployeeNumber;
      }

      public void setEmployeeNumber(int EmployeeNumber) {
         this.EmployeeNumber = EmployeeNumber;
      }
   }
}
