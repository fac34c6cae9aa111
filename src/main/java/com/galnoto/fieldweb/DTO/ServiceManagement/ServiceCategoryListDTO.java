/*
 * Models a three-level JSON tree of services as Gson reads it. The envelope's ResultData list
 * holds categories; each category's lstServiceTypeSubcategories holds sub-categories; each
 * sub-category's lstServiceType holds individual service entries. Every level repeats the audit
 * fields (CreatedBy, CreatedDate, UpdatedBy, UpdatedDate, IsActive) and carries its own id.
 * Sub-categories also carry ServiceTypeCategoryId and services carry ServiceTypeSubCategoryId,
 * fields named after the level above, but nothing here checks that they match the enclosing
 * parent. Gson fills fields directly from the @SerializedName keys, so any list level absent from
 * the JSON is left null rather than empty.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCategoryListDTO {
    /**
     * Top of the tree, one entry per category. It is null when the key is absent, and
     * getResultData returns this same list rather than a copy.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData = null;
    /**
     * The paging values are stored exactly as sent; nothing here derives one from another, and a
     * missing key leaves 0.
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
     * Kept as String, so a numeric JSON code such as 200 is still read in, as the text "200".
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<ServiceCategoryListDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ServiceCategoryListDTO.ResultData> ResultData) {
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
     * Leaf level: one service entry inside a sub-category. Declared static so Gson can build it
     * without an enclosing ServiceCategoryListDTO instance. Its fields match
     * DeleteServiceSubCategoryListDTO.ResultData apart from UserId, but the two share no type.
     */
    public static class LstServiceType {
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        /**
         * Bears the same name as the sub-category's own id field; Gson copies it as sent and never
         * compares it with the enclosing LstServiceTypeSubcategories.
         */
        @Expose
        @SerializedName("ServiceTypeSubCategoryId")
        private int ServiceTypeSubCategoryId;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        /**
         * Three image slots, each described by a path and by a file name with base64 text; a slot
         * the JSON omits reads as null in all of its fields. Nothing here decodes or validates the
         * base64.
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
         * Stored as an int, so a fractional JSON number such as 99.5 stops Gson with a syntax
         * error for the whole tree, not just this one entry.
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
         * Absent in the JSON means false, so an entry read without the key looks inactive.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * This entry's own id, distinct from ServiceTypeSubCategoryId above, which carries the
         * sub-category field name.
         */
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("Description")
        private String Description;
        /**
         * Raw date text as received; no parsing or time zone handling takes place here.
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

    /**
     * Middle level: a sub-category holding its own list of service entries, its image data, and
     * ServiceTypeCategoryId, a field named after the category level.
     */
    public static class LstServiceTypeSubcategories {
        /**
         * Null when the JSON has no lstServiceType key, while an empty JSON array gives an empty
         * list, so readers have to handle both cases.
         */
        @Expose
        @SerializedName("lstServiceType")
        private List<LstServiceType> lstServiceType = null;
        /**
         * UserId appears on sub-categories and categories but not on leaf LstServiceType entries,
         * so it cannot be read from a service entry alone.
         */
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
        @SerializedName("ServiceTypeSubCategoryName")
        private String ServiceTypeSubCategoryName;
        /**
         * The image is held in two forms: ServiceTypeSubCategoryImage as one string, and
         * SubCategoryImageName with SubCategoryImageFileBase64Str as a name and data pair. The
         * class keeps them independent and derives neither from the other.
         */
        @Expose
        @SerializedName("ServiceTypeSubCategoryImage")
        private String ServiceTypeSubCategoryImage;
        @Expose
        @SerializedName("ServiceTypeSubCategoryId")
        private int ServiceTypeSubCategoryId;
        @Expose
        @SerializedName("ServiceTypeSubCategoryDescription")
        private String ServiceTypeSubCategoryDescription;
        /**
         * Carries the category field name, but it is not checked against the enclosing
         * ResultData's own ServiceTypeCategoryId.
         */
        @Expose
        @SerializedName("ServiceTypeCategoryId")
        private int ServiceTypeCategoryId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("SubCategoryImageName")
        private String SubCategoryImageName;
        @Expose
        @SerializedName("SubCategoryImageFileBase64Str")
        private String SubCategoryImageFileBase64Str;

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * sub-category.
         */
        public List<LstServiceType> getLstServiceType() {
            return lstServiceType;
        }

        public void setLstServiceType(List<LstServiceType> lstServiceType) {
            this.lstServiceType = lstServiceType;
        }

        public int getServiceTypeCategoryId() {
            return ServiceTypeCategoryId;
        }

        public void setServiceTypeCategoryId(int ServiceTypeCategoryId) {
            this.ServiceTypeCategoryId = ServiceTypeCategoryId;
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

        /**
         * A missing key reads as false; Gson sets the field directly and never calls this getter.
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

        public String getSubCategoryImageFileBase64Str() {
            return SubCategoryImageFileBase64Str;
        }

        public void setSubCategoryImageFileBase64Str(String SubCategoryImageFileBase64Str) {
            this.SubCategoryImageFileBase64Str = SubCategoryImageFileBase64Str;
        }

        public String getSubCategoryImageName() {
            return SubCategoryImageName;
        }

        public void setSubCategoryImageName(String SubCategoryImageName) {
            this.SubCategoryImageName = SubCategoryImageName;
        }

        public String getServiceTypeSubCategoryImage() {
            return ServiceTypeSubCategoryImage;
        }

        public void setServiceTypeSubCategoryImage(String ServiceTypeSubCategoryImage) {
            this.ServiceTypeSubCategoryImage = ServiceTypeSubCategoryImage;
        }

        public String getServiceTypeSubCategoryDescription() {
            return ServiceTypeSubCategoryDescription;
        }

        public void setServiceTypeSubCategoryDescription(String ServiceTypeSubCategoryDescription) {
            this.ServiceTypeSubCategoryDescription = ServiceTypeSubCategoryDescription;
        }

        public String getServiceTypeSubCategoryName() {
            return ServiceTypeSubCategoryName;
        }

        public void setServiceTypeSubCategoryName(String ServiceTypeSubCategoryName) {
            this.ServiceTypeSubCategoryName = ServiceTypeSubCategoryName;
        }

        public int getServiceTypeSubCategoryId() {
            return ServiceTypeSubCategoryId;
        }

        public void setServiceTypeSubCategoryId(int ServiceTypeSubCategoryId) {
            this.ServiceTypeSubCategoryId = ServiceTypeSubCategoryId;
        }
    }

    /**
     * Top level: a category with its own sub-categories. Unlike the sub-category level, it has no
     * base64 image pair, only ServiceTypeCategoryImage as a single string.
     */
    public static class ResultData {
        /**
         * Reaching every service takes nested loops over categories, then sub-categories, then
         * services, each guarded against a null list. For example, 2 categories with 3
         * sub-categories each and 4 services per sub-category give 2 × 3 × 4 = 24 LstServiceType
         * entries.
         */
        @Expose
        @SerializedName("lstServiceTypeSubcategories")
        private List<LstServiceTypeSubcategories> lstServiceTypeSubcategories = null;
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
        @SerializedName("ServiceTypeCategoryName")
        private String ServiceTypeCategoryName;
        @Expose
        @SerializedName("ServiceTypeCategoryImage")
        private String ServiceTypeCategoryImage;
        /**
         * The category's own id. Sub-category entries carry a field of the same name and type,
         * which nothing here ties to this value.
         */
        @Expose
        @SerializedName("ServiceTypeCategoryId")
        private int ServiceTypeCategoryId;
        @Expose
        @SerializedName("ServiceTypeCategoryDescription")
        private String ServiceTypeCategoryDescription;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        /**
         * Returns this same list, not a copy, and returns null when the JSON had no such key.
         */
        public List<LstServiceTypeSubcategories> getLstServiceTypeSubcategories() {
            return lstServiceTypeSubcategories;
        }

        public void setLstServiceTypeSubcategories(List<LstServiceTypeSubcategories> lstServiceTypeSubcategories) {
            this.lstServiceTypeSubcategories = lstServiceTypeSubcategories;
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

        public String getServiceTypeCategoryImage() {
            return ServiceTypeCategoryImage;
        }

        public void setServiceTypeCategoryImage(String ServiceTypeCategoryImage) {
            this.ServiceTypeCategoryImage = ServiceTypeCategoryImage;
        }

        public String getServiceTypeCategoryDescription() {
            return ServiceTypeCategoryDescription;
        }

        public void setServiceTypeCategoryDescription(String ServiceTypeCategoryDescription) {
            this.ServiceTypeCategoryDescription = ServiceTypeCategoryDescription;
        }

        public String getServiceTypeCategoryName() {
            return ServiceTypeCategoryName;
        }

        public void setServiceTypeCategoryName(String ServiceTypeCategoryName) {
            this.ServiceTypeCategoryName = ServiceTypeCategoryName;
        }

        public int getServiceTypeCategoryId() {
            return ServiceTypeCategoryId;
        }

        public void setServiceTypeCategoryId(int ServiceTypeCategoryId) {
            this.ServiceTypeCategoryId = ServiceTypeCategoryId;
        }
    }
}
