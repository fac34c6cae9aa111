/*
 * Maps a JSON envelope through Gson. The envelope holds a status Code and Message, three paging
 * ints and one nested subcategory record. In that record, ResultData, a list of LstServiceType
 * service entries sits under the key lstServiceType, alongside the parent ServiceTypeCategoryId.
 * Each entry carries its own ServiceTypeSubCategoryId, so entries point back to a subcategory by
 * id, not by object reference. Every field has @Expose and a @SerializedName key. Gson writes the
 * private fields directly, so a missing key leaves null, 0 or false, and a missing list stays null
 * rather than empty.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddUpdateServiceSubCategoryDTO {

    /**
     * The field shares its name with the nested ResultData class. The getter's return type
     * therefore means the class, while "return ResultData" means this field.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * These paging ints read back as 0 both when the key is absent and when the value is a real
     * zero.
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
     * The class is static, so Gson can create it without an outer AddUpdateServiceSubCategoryDTO.
     * It holds one subcategory, not a list of them.
     */
    public static class ResultData {

        /**
         * SubCategoryImageName and SubCategoryImageFileBase64Str form one image pair.
         * ServiceTypeSubCategoryImage is a separate string with its own key. Each of the three is
         * set on its own, and none fills in another.
         */
        @SerializedName("SubCategoryImageName")
        @Expose
        private String SubCategoryImageName;
        @SerializedName("SubCategoryImageFileBase64Str")
        @Expose
        private String SubCategoryImageFileBase64Str;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("ServiceTypeSubCategoryDescription")
        @Expose
        private String ServiceTypeSubCategoryDescription;
        @SerializedName("ServiceTypeSubCategoryImage")
        @Expose
        private String ServiceTypeSubCategoryImage;
        @SerializedName("ServiceTypeSubCategoryName")
        @Expose
        private String ServiceTypeSubCategoryName;
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;
        /**
         * Links this subcategory to its parent category by id. The value is 0 when the key is
         * absent.
         */
        @SerializedName("ServiceTypeCategoryId")
        @Expose
        private int ServiceTypeCategoryId;
        /**
         * ServiceCount and lstServiceType are stored separately, and neither setter touches the
         * other. The count is therefore whatever the JSON sent, which can differ from the list's
         * size.
         */
        @SerializedName("ServiceCount")
        @Expose
        private int ServiceCount;
        /**
         * Unlike the other keys, this one starts in lower case, and it must match the JSON
         * exactly. When the key is missing the field stays null, and iterating it without a null
         * check throws NullPointerException.
         */
        @SerializedName("lstServiceType")
        @Expose
        private List<LstServiceType> lstServiceType;

        public List<LstServiceType> getLstServiceType() {
            return lstServiceType;
        }

        /**
         * Stores the caller's list itself, not a copy. Later changes to that list show through
         * getLstServiceType, and changes made through the getter reach the caller's list.
         */
        public void setLstServiceType(List<LstServiceType> lstServiceType) {
            this.lstServiceType = lstServiceType;
        }

        public int getServiceCount()
        {
            return ServiceCount;
        }

        /**
         * Like the other setters that take lower-case parameters, this one relies on the case
         * difference to reach the field without "this.".
         */
        public void setServiceCount(int serviceCount)
        {
            ServiceCount = serviceCount;
        }

        public int getServiceTypeCategoryId()
        {
            return ServiceTypeCategoryId;
        }

        public void setServiceTypeCategoryId(int serviceTypeCategoryId)
        {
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
     * Describes one service entry in the subcategory's list. It holds three parallel image slots
     * (unsuffixed, 1 and 2), each made of a file name, an encoded string and a path. Price,
     * contact, description and audit fields sit alongside the slots.
     */
    public static class LstServiceType {

        /**
         * Slot 2 groups ImageFileBase64Str2, ImageFileName2 and PhotoPath2, and the 1 and
         * unsuffixed groups work the same way. Nothing here keeps a slot's three fields in step,
         * so any of them can be null while the others are set.
         */
        @SerializedName("ImageFileBase64Str2")
        @Expose
        private String ImageFileBase64Str2;
        @SerializedName("ImageFileName2")
        @Expose
        private String ImageFileName2;
        @SerializedName("PhotoPath2")
        @Expose
        private String PhotoPath2;
        @SerializedName("ImageFileBase64Str1")
        @Expose
        private String ImageFileBase64Str1;
        @SerializedName("ImageFileName1")
        @Expose
        private String ImageFileName1;
        @SerializedName("PhotoPath1")
        @Expose
        private String PhotoPath1;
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
         * Kept as String, so leading zeros and numbers beyond int range survive unchanged.
         */
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * Price is a whole number. A JSON value such as 12.5 cannot be read into this int field,
         * and Gson fails the whole parse rather than rounding.
         */
        @SerializedName("Price")
        @Expose
        private int Price;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Audit dates are kept as received text. CreatedBy and UpdatedBy are int ids that default
         * to 0.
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
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        /**
         * Id identifies this service entry, while ServiceTypeSubCategoryId below names the
         * subcategory it belongs to.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("ServiceTypeSubCategoryId")
        @Expose
        private int ServiceTypeSubCategoryId;



        public int getServiceTypeSubCategoryId()
        {
            return ServiceTypeSubCategoryId;
        }

        /**
         * The assignment reaches the field only because the parameter name differs in case from
         * the field.
         */
        public void setServiceTypeSubCategoryId(int serviceTypeSubCategoryId)
        {
            ServiceTypeSubCategoryId = serviceTypeSubCategoryId;
        }



        public String getImageFileBase64Str2()
        {
            return ImageFileBase64Str2;
        }

        public void setImageFileBase64Str2(String imageFileBase64Str2)
        {
            ImageFileBase64Str2 = imageFileBase64Str2;
        }

        public String getImageFileName2()
        {
            return ImageFileName2;
        }

        public void setImageFileName2(String imageFileName2)
        {
            ImageFileName2 = imageFileName2;
        }

        public String getPhotoPath2()
        {
            return PhotoPath2;
        }

        public void setPhotoPath2(String photoPath2)
        {
            PhotoPath2 = photoPath2;
        }

        public String getImageFileBase64Str1()
        {
            return ImageFileBase64Str1;
        }

        public void setImageFileBase64Str1(String imageFileBase64Str1)
        {
            ImageFileBase64Str1 = imageFileBase64Str1;
        }

        public String getImageFileName1()
        {
            return ImageFileName1;
        }

        public void setImageFileName1(String imageFileName1)
        {
            ImageFileName1 = imageFileName1;
        }

        public String getPhotoPath1()
        {
            return PhotoPath1;
        }

        public void setPhotoPath1(String photoPath1)
        {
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
