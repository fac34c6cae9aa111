/*
 * Maps a JSON envelope through Gson. The envelope holds a status Code and Message, three paging
 * ints and one nested category record. Each @SerializedName gives the JSON key for its field, and
 * every field carries @Expose, so all of them stay in play even when Gson is built to skip
 * unmarked fields. Gson reads and writes the private fields directly, so the getters and setters
 * serve app code only. A key that is absent from the JSON leaves its field at null, 0 or false.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUpdateServiceCategoryDTO
{
    /**
     * The field and the nested class share the name ResultData. In type positions, such as the
     * getter's return type, the name resolves to the nested class. In expressions, such as the
     * return statement, it resolves to this field.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * The paging values are plain ints, so an absent key and a real zero both read back as 0. No
     * relation between RecordCount, PageSize and PageIndex is checked here.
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
     * Code is a String, not a number, so callers compare it as text.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    public ResultData getResultData()
    {
        return ResultData;
    }

    public void setResultData(ResultData ResultData)
    {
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
     * The class is static, so Gson can create it without an enclosing AddUpdateServiceCategoryDTO
     * instance. Its fields mirror the keys inside the ResultData JSON object.
     */
    public static class ResultData {

        @SerializedName("CategoryImageFileName")
        @Expose
        private String CategoryImageFileName;
        /**
         * Holds the image as a string next to CategoryImageFileName. This class neither encodes
         * nor decodes it.
         */
        @SerializedName("CategoryImageFileBase64Str")
        @Expose
        private String CategoryImageFileBase64Str;
        @SerializedName("ServiceTypeCategoryImage")
        @Expose
        private String ServiceTypeCategoryImage;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Dates stay as received text. No parsing or time zone handling happens here.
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
        @SerializedName("ServiceTypeCategoryDescription")
        @Expose
        private String ServiceTypeCategoryDescription;
        @SerializedName("ServiceTypeCategoryName")
        @Expose
        private String ServiceTypeCategoryName;
        /**
         * When the key is absent this id defaults to 0, so this field alone cannot tell a zero id
         * from a missing one.
         */
        @SerializedName("ServiceTypeCategoryId")
        @Expose
        private int ServiceTypeCategoryId;

        public String getUpdatedDate()
        {
            return UpdatedDate;
        }

        /**
         * This setter assigns the capitalised field without "this.", which works only because the
         * parameter name differs in case. If the parameter were renamed to match the field, the
         * line would assign the parameter to itself and leave the field unchanged.
         */
        public void setUpdatedDate(String updatedDate)
        {
            UpdatedDate = updatedDate;
        }

        public int getUpdatedBy()
        {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy)
        {
            UpdatedBy = updatedBy;
        }

        public String getCreatedDate()
        {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate)
        {
            CreatedDate = createdDate;
        }

        public int getCreatedBy()
        {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy)
        {
            CreatedBy = createdBy;
        }

        /**
         * This getter uses the "get" prefix rather than "is". Gson is unaffected either way
         * because it reads the IsActive field.
         */
        public boolean getIsActive()
        {
            return IsActive;
        }

        public void setIsActive(boolean isActive)
        {
            IsActive = isActive;
        }

        public int getUserId()
        {
            return UserId;
        }

        public void setUserId(int userId)
        {
            UserId = userId;
        }

        public String getCategoryImageFileBase64Str()
        {
            return CategoryImageFileBase64Str;
        }

        public void setCategoryImageFileBase64Str(String categoryImageFileBase64Str)
        {
            CategoryImageFileBase64Str = categoryImageFileBase64Str;
        }

        public String getCategoryImageFileName()
        {
            return CategoryImageFileName;
        }

        public void setCategoryImageFileName(String categoryImageFileName)
        {
            CategoryImageFileName = categoryImageFileName;
        }

        public String getServiceTypeCategoryImage()
        {
            return ServiceTypeCategoryImage;
        }

        public void setServiceTypeCategoryImage(String serviceTypeCategoryImage)
        {
            ServiceTypeCategoryImage = serviceTypeCategoryImage;
        }

        public String getServiceTypeCategoryDescription()
        {
            return ServiceTypeCategoryDescription;
        }

        public void setServiceTypeCategoryDescription(String ServiceTypeCategoryDescription)
        {
            this.ServiceTypeCategoryDescription = ServiceTypeCategoryDescription;
        }

        public String getServiceTypeCategoryName()
        {
            return ServiceTypeCategoryName;
        }

        public void setServiceTypeCategoryName(String ServiceTypeCategoryName)
        {
            this.ServiceTypeCategoryName = ServiceTypeCategoryName;
        }

        public int getServiceTypeCategoryId()
        {
            return ServiceTypeCategoryId;
        }

        public void setServiceTypeCategoryId(int ServiceTypeCategoryId)
        {
            this.ServiceTypeCategoryId = ServiceTypeCategoryId;
        }

    }
}
