/*
 * Maps a paged JSON object of sub-category rows through Gson, using the key named in each
 * @SerializedName. The outer envelope has the same Code, Message, paging and ResultData keys as
 * the other service DTOs. Each ResultData element describes one sub-category, with its parent
 * category id, image strings and audit fields, and holds a nested lstServiceType list of
 * LstServiceType rows. Data therefore flows outer object to ResultData to LstServiceType, two list
 * levels deep. Every method only reads or writes one field, and keys the JSON lacks leave Java
 * defaults.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its six envelope keys with ServiceListInsideSubCategoryDTO and ServiceTypeListDTO but no
 * supertype, so each of the three has to be read on its own.
 */
public class ServiceSubCategoryListDTO {

    /**
     * A String, so a numeric JSON code arrives as its digits in text and an absent key gives null.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * These three paging ints are stored as sent and are 0 when absent; nothing here checks them
     * against the size of ResultData.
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
    /**
     * A missing key or JSON null leaves null here, not an empty list, so check before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    /**
     * Returns the stored list itself; changes made through it change this object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list by reference. The parameter differs from the field only in the case
     * of its first letter, so renaming it to ResultData would turn this into a self-assignment.
     */
    public void setResultData(List<ResultData> resultData) {
        ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Static, so Gson can create one per element of the outer ResultData array without an
     * enclosing instance.
     */
    public static class ResultData {

        /**
         * The parent category's id; a primitive int, so an absent key reads as 0.
         */
        @SerializedName("ServiceTypeCategoryId")
        @Expose
        private int ServiceTypeCategoryId;
        /**
         * ServiceTypeSubCategoryImage, SubCategoryImageFileBase64Str and SubCategoryImageName are
         * three separate strings; nothing here keeps them consistent with each other, and any may
         * be null.
         */
        @SerializedName("ServiceTypeSubCategoryImage")
        @Expose
        private String ServiceTypeSubCategoryImage;
        @SerializedName("SubCategoryImageFileBase64Str")
        @Expose
        private String SubCategoryImageFileBase64Str;
        @SerializedName("SubCategoryImageName")
        @Expose
        private String SubCategoryImageName;
        @SerializedName("ServiceTypeSubCategoryDescription")
        @Expose
        private String ServiceTypeSubCategoryDescription;
        @SerializedName("ServiceTypeSubCategoryName")
        @Expose
        private String ServiceTypeSubCategoryName;
        /**
         * This sub-category's own id. Each nested LstServiceType row carries its own
         * ServiceTypeSubCategoryId as well, and nothing here checks that the two match.
         */
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Dates stay as the strings sent, with no parsing.
         */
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
         * False when the key is absent, so a sub-category without the flag reads as inactive.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        /**
         * The JSON key begins in lower case, unlike the other keys, and Gson matches key names
         * exactly, so a reply that sends "LstServiceType" would leave this list null.
         */
        @SerializedName("lstServiceType")
        @Expose
        private List<LstServiceType> lstServiceType;

        /**
         * Returns the nested list itself, which is null when the key was absent, so check before
         * iterating.
         */
        public List<LstServiceType> getLstServiceType() {
            return lstServiceType;
        }

        /**
         * Here the parameter has exactly the field's name, so the this. prefix is what makes the
         * assignment reach the field; removing it would leave the field unchanged.
         */
        public void setLstServiceType(List<LstServiceType> lstServiceType) {
            this.lstServiceType = lstServiceType;
        }

        public int getServiceTypeCategoryId() {
            return ServiceTypeCategoryId;
        }

        public void setServiceTypeCategoryId(int serviceTypeCategoryId) {
            ServiceTypeCategoryId = serviceTypeCategoryId;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        /**
         * Gson fills IsActive from the field directly, so this getter's name has no effect on
         * parsing.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        /**
         * Returns the string as parsed; nothing here decodes or checks it.
         */
        public String getSubCategoryImageFileBase64Str() {
            return SubCategoryImageFileBase64Str;
        }

        public void setSubCategoryImageFileBase64Str(String subCategoryImageFileBase64Str) {
            SubCategoryImageFileBase64Str = subCategoryImageFileBase64Str;
        }

        public String getSubCategoryImageName() {
            return SubCategoryImageName;
        }

        public void setSubCategoryImageName(String subCategoryImageName) {
            SubCategoryImageName = subCategoryImageName;
        }

        public String getServiceTypeSubCategoryImage() {
            return ServiceTypeSubCategoryImage;
        }

        public void setServiceTypeSubCategoryImage(String serviceTypeSubCategoryImage) {
            ServiceTypeSubCategoryImage = serviceTypeSubCategoryImage;
        }

        public String getServiceTypeSubCategoryDescription() {
            return ServiceTypeSubCategoryDescription;
        }

        public void setServiceTypeSubCategoryDescription(String serviceTypeSubCategoryDescription) {
            ServiceTypeSubCategoryDescription = serviceTypeSubCategoryDescription;
        }

        public String getServiceTypeSubCategoryName() {
            return ServiceTypeSubCategoryName;
        }

        public void setServiceTypeSubCategoryName(String serviceTypeSubCategoryName) {
            ServiceTypeSubCategoryName = serviceTypeSubCategoryName;
        }

        public int getServiceTypeSubCategoryId() {
            return ServiceTypeSubCategoryId;
        }

        public void setServiceTypeSubCategoryId(int serviceTypeSubCategoryId) {
            ServiceTypeSubCategoryId = serviceTypeSubCategoryId;
        }
    }

    /**
     * LstServiceType sits directly in the outer class, not inside ResultData. ResultData can still
     * use its simple name because both are members of the same outer class. Its fields mirror the
     * service rows of the other service DTOs, except that ContactNo is a String here and in the
     * category DTOs.
     */
    public static class LstServiceType {

        /**
         * Three image slots follow, numbered 1, 2 and unnumbered, each made of an
         * ImageFileBase64Str, ImageFileName and PhotoPath string; the slots are independent and
         * any string may be null.
         */
        @SerializedName("ImageFileBase64Str1")
        @Expose
        private String ImageFileBase64Str1;

        @SerializedName("ImageFileName1")
        @Expose
        private String ImageFileName1;

        @SerializedName("PhotoPath1")
        @Expose
        private String PhotoPath1;

        @SerializedName("ImageFileBase64Str2")
        @Expose
        private String ImageFileBase64Str2;

        @SerializedName("ImageFileName2")
        @Expose
        private String ImageFileName2;
        @SerializedName("PhotoPath2")
        @Expose
        private String PhotoPath2;

        @SerializedName("ImageFileBase64Str")
        @Expose
        private String ImageFileBase64Str;
        @SerializedName("ImageFileName")
        @Expose
        private String ImageFileName;
        @SerializedName("PhotoPath")
        @Expose
        private String PhotoPath;
        /**
         * ContactNo is a String here, while ServiceListInsideSubCategoryDTO and ServiceTypeListDTO
         * hold the same key as Long or long. Leading zeros and signs are kept as sent here. A
         * numeric JSON value becomes its text: 9876543210 becomes "9876543210". Code that copies
         * values between these DTOs has to convert.
         */
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * Price is an int, so a fractional JSON value such as 12.5 makes Gson's parse fail rather
         * than round.
         */
        @SerializedName("Price")
        @Expose
        private int Price;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Audit dates stay as the strings sent.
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Unlike the ResultData row of ServiceListInsideSubCategoryDTO, this row has no UserId
         * field, so Gson skips a UserId key in a nested row as an unknown key.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;

        /**
         * A primitive int, so an absent key reads as 0 and cannot be told apart from a real id of
         * 0.
         */
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;

        /**
         * Reads this row's own sub-category id, which need not equal the
         * getServiceTypeSubCategoryId of the ResultData that holds the row.
         */
        public int getServiceTypeSubCategoryId() {
            return ServiceTypeSubCategoryId;
        }

        public void setServiceTypeSubCategoryId(int serviceTypeSubCategoryId) {
            ServiceTypeSubCategoryId = serviceTypeSubCategoryId;
        }

        public String getImageFileBase64Str2() {
            return ImageFileBase64Str2;
        }

        public void setImageFileBase64Str2(String imageFileBase64Str2) {
            ImageFileBase64Str2 = imageFileBase64Str2;
        }

        public String getImageFileName2() {
            return ImageFileName2;
        }

        public void setImageFileName2(String imageFileName2) {
            ImageFileName2 = imageFileName2;
        }

        public String getPhotoPath2() {
            return PhotoPath2;
        }

        public void setPhotoPath2(String photoPath2) {
            PhotoPath2 = photoPath2;
        }

        public String getImageFileBase64Str1() {
            return ImageFileBase64Str1;
        }

        public void setImageFileBase64Str1(String imageFileBase64Str1) {
            ImageFileBase64Str1 = imageFileBase64Str1;
        }

        public String getImageFileName1() {
            return ImageFileName1;
        }

        public void setImageFileName1(String imageFileName1) {
            ImageFileName1 = imageFileName1;
        }

        public String getPhotoPath1() {
            return PhotoPath1;
        }

        public void setPhotoPath1(String photoPath1) {
            PhotoPath1 = photoPath1;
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

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        /**
         * Returns the text exactly as stored, possibly null; Long.parseLong on it throws
         * NumberFormatException for null or for any text containing spaces or letters.
         */
        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        /**
         * Returns false for a row whose JSON lacked IsActive, the same as for an explicit false.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        /**
         * Returns 0 when the key was absent, which a caller cannot tell apart from a real id of 0.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
