/*
 * Maps a JSON object made of a status code, a message, paging counters and a single ResultData
 * object. That object holds one input-text record and its list of category entries. Gson fills the
 * outer fields first, then ResultData, then each LstInputTextCategoryDtos element in the nested
 * list, matching keys through @SerializedName. All fields are @Expose'd. The getters and setters
 * only read and write fields and enforce no rules.
 */
package com.galnoto.fieldweb.DTO.TextInputForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddInputFormDTO {
    /**
     * A String, so Gson reads both "200" and a bare 200 into it as the text "200". Callers must
     * compare it as text.
     */
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * PageIndex, PageSize and RecordCount each default to 0 when absent. Nothing here derives one
     * from another, so a RecordCount of 25 with a PageSize of 10 is stored without any check.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * A single object, not a list. If the JSON holds an array under this key, Gson fails instead
     * of taking the first element.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    /**
     * The return type ResultData names the nested class, not the field of the same name.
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
     * Static, so Gson can build it without an outer instance. It holds one record, not a page of
     * records.
     */
    public static class ResultData {
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * IsFSR and IsInputText default to false when their keys are missing, so an absent flag
         * cannot be told apart from a sent false.
         */
        @Expose
        @SerializedName("IsFSR")
        private boolean IsFSR;
        @Expose
        @SerializedName("IsInputText")
        private boolean IsInputText;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * This key starts in lowercase, unlike its siblings, and Gson matches keys by exact case.
         * If the key is missing, the field is null rather than an empty list, so check for null
         * before iterating.
         */
        @Expose
        @SerializedName("lstInputTextCategoryDtos")
        private List<LstInputTextCategoryDtos> lstInputTextCategoryDtos;

        /**
         * Returns the live list, not a copy, so edits by a caller are seen by this record.
         */
        public List<LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
        }

        public boolean getIsInputText() {
            return IsInputText;
        }

        public void setIsInputText(boolean IsInputText) {
            this.IsInputText = IsInputText;
        }

        public boolean getIsFSR() {
            return IsFSR;
        }

        public void setIsFSR(boolean IsFSR) {
            this.IsFSR = IsFSR;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Declared in the outer class rather than inside ResultData, yet ResultData can name it by its
     * simple name because both are members of the same outer class. Each element of the nested
     * list becomes one of these.
     */
    public static class LstInputTextCategoryDtos {
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("Description")
        private String Description;
        /**
         * InputTextCategoryId and InputTextId are separate ints. Nothing here checks InputTextId
         * against the Id of the enclosing ResultData.
         */
        @Expose
        @SerializedName("InputTextCategoryId")
        private int InputTextCategoryId;
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;
        /**
         * Defaults to false when the key is absent.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UserId")
        private int UserId;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int InputTextId) {
            this.InputTextId = InputTextId;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int InputTextCategoryId) {
            this.InputTextCategoryId = InputTextCategoryId;
        }
    }
}
