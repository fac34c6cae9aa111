/*
 * Holds a JSON response carrying one employee record: Gson fills the paging and status fields from
 * the matching keys and builds a single nested ResultData object from the "ResultData" key.
 * Nothing here computes or validates values. Each getter returns the stored field and each setter
 * overwrites it, so reads and writes can happen in any order.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outer class does not implement Serializable; only the nested ResultData does, so only the
 * record can go through Java serialization on its own.
 */
public class EditEmpDTO {

   /**
    * The type is a single object, so a response whose "ResultData" is an array makes Gson fail
    * with a syntax error. A missing or null key leaves this field null, so callers check it before
    * reading employee fields.
    */
   @Expose
   @SerializedName("ResultData")
   private ResultData ResultData;
   /**
    * Paging values are copied as sent. A key absent from the JSON leaves the int at 0, which looks
    * the same as an explicit 0.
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
    * Message and Code stay null when the response omits them. Nothing here acts on them; any
    * status handling happens in the caller.
    */
   @Expose
   @SerializedName("Message")
   private String Message;
   @Expose
   @SerializedName("Code")
   private String Code;

   /**
    * Returns the same nested object Gson built, not a copy, so changes made through its setters
    * are seen by anyone else holding this DTO.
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
    * Static, so Gson or a caller can create it without an EditEmpDTO instance.
    */
   public static class ResultData implements Serializable{

      /**
       * Id fields are plain ints. An absent key gives 0, and a value with a fraction, such as
       * 12.5, makes Gson reject the response.
       */
      @Expose
      @SerializedName("ServiceZoneMId")
      private int ServiceZoneMId;
      @Expose
      @SerializedName("ManagerId")
      private int ManagerId;
      @Expose
      @SerializedName("LastnameM")
      private String LastnameM;
      @Expose
      @SerializedName("LandMark")
      private String LandMark;
      /**
       * JoiningDate keeps the raw string from the JSON with no parsing or format check, so callers
       * parse it in whatever format the server sends.
       */
      @Expose
      @SerializedName("JoiningDate")
      private String JoiningDate;
      @Expose
      @SerializedName("FirstnameM")
      private String FirstnameM;
      @Expose
      @SerializedName("EmpDocType")
      private int EmpDocType;
      /**
       * EmpDocument is a String paired with the int EmpDocType. Nothing here ties the two
       * together, so one can be changed without the other.
       */
      @Expose
      @SerializedName("EmpDocument")
      private String EmpDocument;
      @Expose
      @SerializedName("EmpAddress")
      private String EmpAddress;
      @Expose
      @SerializedName("EmailId")
      private String EmailId;
      @Expose
      @SerializedName("EmployeeNumber")
      private int EmployeeNumber;
      @Expose
      @SerializedName("DesignationId")
      private int DesignationId;
      @Expose
      @SerializedName("ContactNo")
      private String ContactNo;
      @Expose
      @SerializedName("UserGroupCodeId")
      private int UserGroupCodeId;
      @Expose
      @SerializedName("RoleAutoId")
      private int RoleAutoId;

      public int getRoleAutoId() {
         return RoleAutoId;
      }

      /**
       * The parameter name is lower-case, so the bare assignment reaches the field. The setters
       * further down need "this." because their parameter has the same name as the field.
       */
      public void setRoleAutoId(int roleAutoId) {
         RoleAutoId = roleAutoId;
      }

      public int getUserGroupCodeId() {
         return UserGroupCodeId;
      }

      public void setUserGroupCodeId(int userGroupCodeId) {
         UserGroupCodeId = userGroupCodeId;
      }

      public int getManagerId() {
         return ManagerId;
      }

      public void setManagerId(int ManagerId) {
         this.ManagerId = ManagerId;
      }

      public String getContactNo() {
         return ContactNo;
      }

      public void setContactNo(String ContactNo) {
         this.ContactNo = ContactNo;
      }

      public String getEmpDocument() {
         return EmpDocument;
      }

      public void setEmpDocument(String EmpDocument) {
         this.EmpDocument = EmpDocument;
      }

      public int getEmpDocType() {
         return EmpDocType;
      }

      public void setEmpDocType(int EmpDocType) {
         this.EmpDocType = EmpDocType;
      }

      public String getEmailId() {
         return EmailId;
      }

      public void setEmailId(String EmailId) {
         this.EmailId = EmailId;
      }

      public String getJoiningDate() {
         return JoiningDate;
      }

      public void setJoiningDate(String JoiningDate) {
         this.JoiningDate = JoiningDate;
      }

      public String getLandMark() {
         return LandMark;
      }

      public void setLandMark(String LandMark) {
         this.LandMark = LandMark;
      }

      public String getEmpAddress() {
         return EmpAddress;
      }

      public void setEmpAddress(String EmpAddress) {
         this.EmpAddress = EmpAddress;
      }

      public int getServiceZoneMId() {
         return ServiceZoneMId;
      }

      public void setServiceZoneMId(int ServiceZoneMId) {
         this.ServiceZoneMId = ServiceZoneMId;
      }

      public int getDesignationId() {
         return DesignationId;
      }

      public void setDesignationId(int DesignationId) {
         this.DesignationId = DesignationId;
      }

      public String getLastnameM() {
         return LastnameM;
      }

      public void setLastnameM(String LastnameM) {
         this.LastnameM = LastnameM;
      }

      public String getFirstnameM() {
         return FirstnameM;
      }

      public void setFirstnameM(String FirstnameM) {
         this.FirstnameM = FirstnameM;
      }

      public int getEmployeeNumber() {
         return EmployeeNumber;
      }

      public void setEmployeeNumber(int EmployeeNumber) {
         this.EmployeeNumber = EmployeeNumber;
      }
   }
}
