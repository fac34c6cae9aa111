/*
 * Holds a JSON envelope as Gson reads it: one ResultData record describing a service entry with up
 * to three images and audit fields, plus the paging and status fields (RecordCount, PageSize,
 * PageIndex, Message, Code) that the other service-management DTOs also carry. Gson fills each
 * field directly from the key named in its @SerializedName, so the getters and setters serve only
 * application code that reads or builds the object. Every field carries @Expose, so the object
 * reads the same whether or not the Gson instance excludes unexposed fields.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so Gson uses the implicit no-argument one; any key missing from the
 * JSON leaves its field at the Java default (null, 0 or false).
 */
public class DeleteServiceSubCategoryListDTO {

    /**
     * A single object here, where the other service-management envelopes hold a list; if the JSON
     * has no ResultData key or sends null, this stays null and getResultData returns null.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * A missing key leaves these int paging fields at 0, so a zero read back cannot be told apart
     * from a value that was never sent.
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
    /**
     * Kept as String; Gson's string reading also accepts a JSON number, so a reply of 200 or "200"
     * both arrive as the text "200".
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the stored object itself rather than a copy, so changes made through it show up in
     * this envelope.
     */
    public DeleteServiceSubCategoryListDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(DeleteServiceSubCategoryListDTO.ResultData ResultData) {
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
     * Carries the same twenty fields as ServiceCategoryListDTO.LstServiceType plus UserId. The two
     * types share no base class, so one cannot be passed where the other is expected, and values
     * move between them only field by field.
     */
    public static class ResultData {
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("ServiceTypeSubCategoryId")
        private int ServiceTypeSubCategoryId;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        /**
         * Three image slots follow, each given as a path (PhotoPath, PhotoPath1, PhotoPath2) and
         * as a file name paired with base64 text. Nothing here decodes the text or checks that a
         * name and its data belong together.
         */
        @Expose
        @SerializedName("PhotoPath2")
        private String PhotoPath2;
        @Expose
        @SerializedName("PhotoPath1")
        private String PhotoPath1;
        @Expose
        @SerializedName("PhotoPath")
        private String PhotoPath;
        /**
         * Price is an int, so a JSON value with a fraction such as 12.5 makes Gson fail the whole
         * parse. EnquiryServiceTypeDTO keeps Price as a double instead.
         */
        @Expose
        @SerializedName("Price")
        private int Price;
        @Expose
        @SerializedName("ImageFileName2")
        private String ImageFileName2;
        @Expose
        @SerializedName("ImageFileBase64Str2")
        private String ImageFileBase64Str2;
        @Expose
        @SerializedName("ImageFileName1")
        private String ImageFileName1;
        @Expose
        @SerializedName("ImageFileBase64Str1")
        private String ImageFileBase64Str1;
        @Expose
        @SerializedName("ImageFileName")
        private String ImageFileName;
        @Expose
        @SerializedName("ImageFileBase64Str")
        private String ImageFileBase64Str;
        /**
         * A missing IsActive key leaves false, so an entry read without it looks inactive.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("Description")
        private String Description;
        /**
         * Dates stay as the raw text that was received; no format is checked or parsed here.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Kept as String, so leading zeros and numbers beyond int range survive unchanged.
         */
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public int getServiceTypeSubCategoryId() {
            return ServiceTypeSubCategoryId;
        }

        public void setServiceTypeSubCategoryId(int ServiceTypeSubCategoryId) {
            this.ServiceTypeSubCategoryId = ServiceTypeSubCategoryId;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public String getPhotoPath2() {
            return PhotoPath2;
        }

        public void setPhotoPath2(String PhotoPath2) {
            this.PhotoPath2 = PhotoPath2;
        }

        public String getPhotoPath1() {
            return PhotoPath1;
        }

        public void setPhotoPath1(String PhotoPath1) {
            this.PhotoPath1 = PhotoPath1;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getImageFileName2() {
            return ImageFileName2;
        }

        public void setImageFileName2(String ImageFileName2) {
            this.ImageFileName2 = ImageFileName2;
        }

        public String getImageFileBase64Str2() {
            return ImageFileBase64Str2;
        }

        public void setImageFileBase64Str2(String ImageFileBase64Str2) {
            this.ImageFileBase64Str2 = ImageFileBase64Str2;
        }

        public String getImageFileName1() {
            return ImageFileName1;
        }

        public void setImageFileName1(String ImageFileName1) {
            this.ImageFileName1 = ImageFileName1;
        }

        public String getImageFileBase64Str1() {
            return ImageFileBase64Str1;
        }

        public void setImageFileBase64Str1(String ImageFileBase64Str1) {
            this.ImageFileBase64Str1 = ImageFileBase64Str1;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String ImageFileName) {
            this.ImageFileName = ImageFileName;
        }

        public String getImageFileBase64Str() {
            return ImageFileBase64Str;
        }

        public void setImageFileBase64Str(String ImageFileBase64Str) {
            this.ImageFileBase64Str = ImageFileBase64Str;
        }

        /**
         * Named getIsActive rather than isActive. Gson reads the field and ignores accessors, so
         * renaming this method affects only Java callers.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

    }
}
