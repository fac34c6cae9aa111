/*
 * Maps a paged JSON object onto Java fields through Gson, using the key named in each
 * @SerializedName. The outer object holds a Code and Message string, three paging integers and a
 * ResultData list. Each ResultData element is a flat service row with three image slots, a contact
 * number, price, description, audit fields and an active flag. Every method only reads or writes
 * one field, so values stay exactly as parsed, and any key the JSON lacks leaves its field at the
 * Java default.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The six envelope keys match those of ServiceSubCategoryListDTO and ServiceTypeListDTO, and only
 * the ResultData element type differs. The three classes share no supertype, so code that handles
 * their Code or paging values alike has to read each one separately.
 */
public class ServiceListInsideSubCategoryDTO {

    /**
     * Code is a String, so a numeric JSON value arrives as its digits in text and a missing key
     * leaves null; any check on it has to compare strings.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * RecordCount, PageSize and PageIndex are ints stored as sent, and each is 0 when its key is
     * absent; nothing here checks them against ResultData.size().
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
     * A missing key or a JSON null leaves this field null rather than an empty list, so callers
     * must check it before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list by reference. The parameter differs from the field only in the case
     * of its first letter; renaming it to ResultData would make this line assign the parameter to
     * itself and leave the field unchanged.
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
     * Static, so it needs no enclosing instance and Gson can build one per element of the
     * ResultData array on its own.
     */
    public static class ResultData {

        /**
         * Three image slots follow (unnumbered, 1 and 2), each made of an ImageFileBase64Str,
         * ImageFileName and PhotoPath string; nothing ties the strings of a slot together, so any
         * of them may be null while the others are set.
         */
        @SerializedName("ImageFileBase64Str")
        @Expose
        private String ImageFileBase64Str;
        @SerializedName("ImageFileBase64Str1")
        @Expose
        private String ImageFileBase64Str1;

        @SerializedName("ImageFileBase64Str2")
        @Expose
        private String ImageFileBase64Str2;

        @SerializedName("ImageFileName")
        @Expose
        private String ImageFileName;

        @SerializedName("ImageFileName1")
        @Expose
        private String ImageFileName1;

        @SerializedName("ImageFileName2")
        @Expose
        private String ImageFileName2;

        @SerializedName("PhotoPath")
        @Expose
        private String PhotoPath;

        @SerializedName("PhotoPath1")
        @Expose
        private String PhotoPath1;

        @SerializedName("PhotoPath2")
        @Expose
        private String PhotoPath2;

        /**
         * A boxed Long, so an absent key gives null rather than 0. A ten-digit value such as
         * 9876543210 is above int's limit of 2147483647 and fits only because this field is
         * 64-bit.
         */
        @SerializedName("ContactNo")
        @Expose
        private Long ContactNo;
        /**
         * A primitive int, so an absent key leaves 0, which cannot be told apart from a real id of
         * 0; ServiceTypeListDTO holds this key as a nullable Integer.
         */
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;

        /**
         * Price is an int, so a JSON value with a fraction such as 12.5 makes Gson's parse fail
         * rather than round.
         */
        @SerializedName("Price")
        @Expose
        private int Price;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Dates stay as the strings sent; nothing here parses them or applies a time zone.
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
        /**
         * Defaults to false when the key is absent, so a row without the flag reads as inactive.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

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
         * Returns the boxed value; assigning a null result to a long throws NullPointerException
         * during unboxing.
         */
        public Long getContactNo() {
            return ContactNo;
        }

        public void setContactNo(Long contactNo) {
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
         * Gson fills IsActive from the field, not through this getter, so renaming the getter does
         * not change parsing.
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

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
