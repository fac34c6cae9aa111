/*
 * Maps a JSON envelope through Gson. The envelope holds a status Code and Message, three paging
 * ints and a single nested service record. Each field is named by @SerializedName and marked
 * @Expose. The nested ResultData holds one service entry with name, price, contact number,
 * description, three image slots, audit fields, UserId and its ServiceTypeSubCategoryId. Gson
 * fills the private fields directly, so keys absent from the JSON leave null, 0 or false.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteServiceCategoryListDTO {

    /**
     * ResultData is a single object, not a list. If the JSON sends an array under this key, Gson
     * fails the parse with a syntax error.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * The paging ints default to 0 when absent, and no relation between them is checked here.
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
     * This class carries the same service fields as LstServiceType in
     * AddUpdateServiceSubCategoryDTO, plus UserId. Because it is a separate class, a field added
     * to one is not picked up by the other.
     */
    public static class ResultData {

        /**
         * Kept as String, so leading zeros and numbers beyond int range survive unchanged.
         */
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * Names the subcategory this service entry belongs to. The value is 0 when the key is
         * absent.
         */
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;
        /**
         * Price is a whole number. A fractional JSON value cannot be read into this int, and Gson
         * rejects the parse.
         */
        @SerializedName("Price")
        @Expose
        private int Price;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Dates stay as unparsed strings, and the audit user ids default to 0.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * Three image slots share the suffixes 2, 1 and none. Each slot's encoded string, file
         * name and path are separate fields, so any of them can be null independently.
         */
        @SerializedName("ImageFileBase64Str2")
        @Expose
        private String ImageFileBase64Str2;
        @SerializedName("ImageFileBase64Str1")
        @Expose
        private String ImageFileBase64Str1;
        @SerializedName("ImageFileBase64Str")
        @Expose
        private String ImageFileBase64Str;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("ImageFileName2")
        @Expose
        private String ImageFileName2;
        @SerializedName("ImageFileName1")
        @Expose
        private String ImageFileName1;
        @SerializedName("ImageFileName")
        @Expose
        private String ImageFileName;
        @SerializedName("PhotoPath2")
        @Expose
        private String PhotoPath2;
        @SerializedName("PhotoPath1")
        @Expose
        private String PhotoPath1;
        @SerializedName("PhotoPath")
        @Expose
        private String PhotoPath;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        /**
         * Identifies this service entry itself, separate from the subcategory id above.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getUserId()
        {
            return UserId;
        }

        /**
         * Assigns the capitalised field without "this.", so the parameter's different case is what
         * makes the write reach the field.
         */
        public void setUserId(int userId)
        {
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
         * The "get" prefix on a boolean getter does not affect Gson, which reads the IsActive
         * field directly.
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
