/*
 * Gson-bound data classes that mirror a paged JSON response. The envelope holds paging counters, a
 * Message and a Code, and wraps a list of ResultData records; each record in turn holds lists of
 * the nested static types declared below. Gson fills the fields directly by reflection, matching
 * each JSON key named in @SerializedName, so getters and setters play no part in parsing and serve
 * only the app's own code. Every field carries @Expose, so the mapping is the same whether or not
 * the Gson instance is built to exclude unannotated fields. No class here validates or copies
 * anything: list accessors hand out and store the very List objects they are given.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. A missing JSON key leaves a numeric field at 0 and a String or List field
 * null, so a response without ResultData yields null here rather than an empty list, even when
 * RecordCount reads 0.
 */
public class GetAllFSR_ChkPoint_WithCategory {
    /**
     * When the key holds a JSON array, Gson builds an ArrayList of ResultData; a JSON null or an
     * absent key leaves the field null.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * Stored as received; nothing in these classes ties it to the size of ResultData or to
     * PageSize.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * PageSize and PageIndex are copied straight from the response; whether the index counts from
     * 0 or 1 is not fixed by anything here.
     */
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    /**
     * Free text passed through as a String; null when the key is absent.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Kept as a String, not an int, so checks against it use equals rather than ==. A numeric JSON
     * value still decodes, because Gson's String adapter accepts a number token as text.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the held list itself, not a copy, so a change a caller makes to it is seen by every
     * later caller of this getter.
     */
    public List<GetAllFSR_ChkPoint_WithCategory.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the reference as given, null included; later edits to the caller's list show up
     * through getResultData too.
     */
    public void setResultData(List<GetAllFSR_ChkPoint_WithCategory.ResultData> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * An absent RecordCount reads as 0, the same as a real zero, so the two cases cannot be told
     * apart from this value.
     */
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
     * One record of the response. Its boolean Is* flags and its five lists arrive side by side,
     * and nothing here enforces which list is filled for which flag, so each list has to be
     * null-checked on its own.
     */
    public static class ResultData {
        /**
         * Bound to key lstInputTextCategoryDTo with element type LstInputTextCategoryDTo.
         * LstInputTextForm uses the separate LstInputTextCategoryDtos type for its own category
         * list.
         */
        @Expose
        @SerializedName("lstInputTextCategoryDTo")
        private List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> lstInputTextCategoryDTo;
        /**
         * Status options sent with this record; each element carries only a name, an id and audit
         * fields.
         */
        @Expose
        @SerializedName("lstCheckpointStatusDTo")
        private List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointStatusDTo> lstCheckpointStatusDTo;
        /**
         * Each form element owns a nested category list, so those categories are reached through
         * the form and not from this record directly.
         */
        @Expose
        @SerializedName("lstInputTextForm")
        private List<GetAllFSR_ChkPoint_WithCategory.LstInputTextForm> lstInputTextForm;
        /**
         * Checkpoints sit one level deeper: each LstFSRCategories element carries its own
         * lstCheckpointDTo list, so reaching every checkpoint means iterating categories first,
         * then each category's list.
         */
        @Expose
        @SerializedName("lstFSRCategories")
        private List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> lstFSRCategories;
        @Expose
        @SerializedName("FSRName")
        private String FSRName;
        @Expose
        @SerializedName("InputTextDescription")
        private String InputTextDescription;
        @Expose
        @SerializedName("InputTextName")
        private String InputTextName;
        /**
         * Boolean flags decode from JSON true/false. An absent key leaves a flag false, which
         * cannot be told apart from an explicit false.
         */
        @Expose
        @SerializedName("IsFSR")
        private boolean IsFSR;
        @Expose
        @SerializedName("IsInputText")
        private boolean IsInputText;
        @Expose
        @SerializedName("IsInputTextCategory")
        private boolean IsInputTextCategory;
        @Expose
        @SerializedName("IsCheckpoint")
        private boolean IsCheckpoint;
        /**
         * Each element holds plain ids (FSRId, CategoryId, CheckpointId, InputTextId) rather than
         * object references, so matching them to the category and checkpoint objects above is left
         * to calling code.
         */
        @Expose
        @SerializedName("lstSelectedCheckpointDTo")
        private List<GetAllFSR_ChkPoint_WithCategory.LstSelectedCheckpointDTo> lstSelectedCheckpointDTo;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        /**
         * The JSON key is spelled InputtextId with a lowercase t. Gson matches keys
         * case-sensitively, so a key spelled InputTextId would leave this field at 0.
         */
        @Expose
        @SerializedName("InputtextId")
        private int InputtextId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * UserId and CreatedBy are separate keys; a response that sends only one leaves the other
         * at 0.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * Dates stay as raw strings; no parsing, format checking or time zone handling happens in
         * any of these classes.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        /**
         * The accessors for IsCheckpoint and IsInputTextCategory use is/set naming, while the
         * other flags use getIs/setIs. Gson reads the fields, so this naming affects only callers,
         * not the JSON mapping.
         */
        public boolean isCheckpoint() {
            return IsCheckpoint;
        }
        public void setCheckpoint(boolean checkpoint) {
            IsCheckpoint = checkpoint;
        }
        public boolean isInputTextCategory() {return IsInputTextCategory; }
        public void setInputTextCategory(boolean inputTextCategory) { IsInputTextCategory = inputTextCategory; }

        /**
         * Returns the live list. The unqualified element type resolves to the nested
         * GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo, the same type as the qualified
         * one on the field.
         */
        public List<LstInputTextCategoryDTo> getLstInputTextCategoryDTo() {
            return lstInputTextCategoryDTo;
        }

        public void setLstInputTextCategoryDTo(List<LstInputTextCategoryDTo> lstInputTextCategoryDTo) {
            this.lstInputTextCategoryDTo = lstInputTextCategoryDTo;
        }

        /**
         * Returns the stored list as is; null when the response had no lstSelectedCheckpointDTo
         * key.
         */
        public List<LstSelectedCheckpointDTo> getLstSelectedCheckpointDTo() {
            return lstSelectedCheckpointDTo;
        }

        public void setLstSelectedCheckpointDTo(List<LstSelectedCheckpointDTo> lstSelectedCheckpointDTo) {
            this.lstSelectedCheckpointDTo = lstSelectedCheckpointDTo;
        }
        public List<LstCheckpointStatusDTo> getLstCheckpointStatusDTo() {
            return lstCheckpointStatusDTo;
        }

        public void setLstCheckpointStatusDTo(List<LstCheckpointStatusDTo> lstCheckpointStatusDTo) {
            this.lstCheckpointStatusDTo = lstCheckpointStatusDTo;
        }

        /**
         * Live list of forms; editing an element's nested category list changes what every holder
         * of this ResultData sees.
         */
        public List<GetAllFSR_ChkPoint_WithCategory.LstInputTextForm> getLstInputTextForm() {
            return lstInputTextForm;
        }

        public void setLstInputTextForm(List<GetAllFSR_ChkPoint_WithCategory.LstInputTextForm> lstInputTextForm) {
            this.lstInputTextForm = lstInputTextForm;
        }

        /**
         * Returns the same list object Gson built, so sorting or filtering it in place reorders it
         * for all later readers.
         */
        public List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> getLstFSRCategories() {
            return lstFSRCategories;
        }

        public void setLstFSRCategories(List<GetAllFSR_ChkPoint_WithCategory.LstFSRCategories> lstFSRCategories) {
            this.lstFSRCategories = lstFSRCategories;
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

        public String getInputTextDescription() {
            return InputTextDescription;
        }

        public void setInputTextDescription(String InputTextDescription) {
            this.InputTextDescription = InputTextDescription;
        }

        public String getInputTextName() {
            return InputTextName;
        }

        public void setInputTextName(String InputTextName) {
            this.InputTextName = InputTextName;
        }

        /**
         * The getter and setter keep the Inputtext casing of the field, unlike the InputTextId
         * accessors on the nested types.
         */
        public int getInputtextId() {
            return InputtextId;
        }

        public void setInputtextId(int InputtextId) {
            this.InputtextId = InputtextId;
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

        /**
         * Reads false when the key was absent, so a missing IsActive looks the same as an inactive
         * record.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getFSRName() {
            return FSRName;
        }

        public void setFSRName(String FSRName) {
            this.FSRName = FSRName;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }
    }

    /**
     * A category node that owns its checkpoint list. It also records FSRId as a plain number, with
     * no reference back to the enclosing ResultData.
     */
    public static class LstFSRCategories {
        /**
         * Filled as an ArrayList of LstCheckpointDTo; the unqualified type name resolves to the
         * sibling nested class.
         */
        @Expose
        @SerializedName("lstCheckpointDTo")
        private List<LstCheckpointDTo> lstCheckpointDTo;
        @Expose
        @SerializedName("CategoryName")
        private String CategoryName;
        @Expose
        @SerializedName("CategoryDescription")
        private String CategoryDescription;
        /**
         * An absent key leaves 0, so grouping or looking up categories by this id puts every
         * keyless element under the same 0 entry.
         */
        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Unlike ResultData, this type also carries UpdatedDate and UpdatedBy; absent values come
         * back as null and 0.
         */
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        /**
         * Hands out the stored list unchanged; checkpoints added through it stay attached to this
         * category.
         */
        public List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> getLstCheckpointDTo() {
            return lstCheckpointDTo;
        }

        public void setLstCheckpointDTo(List<GetAllFSR_ChkPoint_WithCategory.LstCheckpointDTo> lstCheckpointDTo) {
            this.lstCheckpointDTo = lstCheckpointDTo;
        }

        public String getCategoryDescription() {
            return CategoryDescription;
        }

        public void setCategoryDescription(String CategoryDescription) {
            this.CategoryDescription = CategoryDescription;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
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

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }
    }
    /**
     * A leaf checkpoint inside a category. It holds no list of its own, and its FSRCategoryId is
     * decoded only from its own JSON key, independent of the parent's CategoryId.
     */
    public static class LstCheckpointDTo {
        @Expose
        @SerializedName("CheckpointName")
        private String CheckpointName;
        @Expose
        @SerializedName("CheckpointDescription")
        private String CheckpointDescription;
        /**
         * Nothing in these classes pairs this id with LstSelectedCheckpointDTo.CheckpointId; any
         * such matching happens in calling code.
         */
        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;
        /**
         * A plain int read from key FSRCategoryId; 0 when the key is missing.
         */
        @Expose
        @SerializedName("FSRCategoryId")
        private int FSRCategoryId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Same audit pair as on the category: a String date and an int user id, null and 0 when
         * absent.
         */
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public String getCheckpointDescription() {
            return CheckpointDescription;
        }

        public void setCheckpointDescription(String CheckpointDescription) {
            this.CheckpointDescription = CheckpointDescription;
        }

        public String getCheckpointName() {
            return CheckpointName;
        }

        public void setCheckpointName(String CheckpointName) {
            this.CheckpointName = CheckpointName;
        }

        public int getFSRCategoryId() {
            return FSRCategoryId;
        }

        public void setFSRCategoryId(int FSRCategoryId) {
            this.FSRCategoryId = FSRCategoryId;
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

        public int getCheckpointId() {
            return CheckpointId;
        }

        public void setCheckpointId(int CheckpointId) {
            this.CheckpointId = CheckpointId;
        }
    }

    /**
     * A form entry with its own category list under key lstInputTextCategoryDtos. Its id key is
     * plain Id, not InputTextId, so its fields do not line up by name with those of its category
     * elements.
     */
    public static class LstInputTextForm {
        /**
         * Elements use LstInputTextCategoryDtos, which declares the same keys as
         * LstInputTextCategoryDTo but is a distinct class, so a change to one JSON shape has to be
         * made in both if they are to stay alike.
         */
        @Expose
        @SerializedName("lstInputTextCategoryDtos")
        private List<LstInputTextCategoryDtos> lstInputTextCategoryDtos;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("Name")
        private String Name;
        /**
         * Decoded from key Id; an absent key leaves 0.
         */
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        /**
         * Returns the stored list itself, null when the form had no category key.
         */
        public List<LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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
     * A status option with only a name, an id and audit fields. It has no FSR or checkpoint id, so
     * it does not by itself say which checkpoint it applies to.
     */
    public static class LstCheckpointStatusDTo {
        @Expose
        @SerializedName("CheckpointStatusName")
        private String CheckpointStatusName;
        /**
         * Read from key CheckpointStatusId; 0 when missing.
         */
        @Expose
        @SerializedName("CheckpointStatusId")
        private int CheckpointStatusId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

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

        public String getCheckpointStatusName() {
            return CheckpointStatusName;
        }

        public void setCheckpointStatusName(String CheckpointStatusName) {
            this.CheckpointStatusName = CheckpointStatusName;
        }

        public int getCheckpointStatusId() {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int CheckpointStatusId) {
            this.CheckpointStatusId = CheckpointStatusId;
        }
    }
    /**
     * A selection record made of ids plus audit fields. Unlike the other nested types it has no
     * UserId field, so Gson skips a UserId key in its JSON, since unknown keys are ignored by
     * default.
     */
    public static class LstSelectedCheckpointDTo {
        /**
         * Every id here is an int, so absent keys read as 0; a record whose SelectedCheckpointId
         * is 0 may simply have lacked the key.
         */
        @Expose
        @SerializedName("SelectedCheckpointId")
        private int SelectedCheckpointId;
        /**
         * The key is spelled InputTextId with a capital T, unlike ResultData's InputtextId, so the
         * two fields are filled from differently spelled keys.
         */
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;
        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;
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
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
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

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int InputTextId) {
            this.InputTextId = InputTextId;
        }

        public int getCheckpointId() {
            return CheckpointId;
        }

        public void setCheckpointId(int CheckpointId) {
            this.CheckpointId = CheckpointId;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int SelectedCheckpointId) {
            this.SelectedCheckpointId = SelectedCheckpointId;
        }
    }

    /**
     * Category type bound under ResultData.lstInputTextCategoryDTo. Its fields and keys match
     * LstInputTextCategoryDtos one for one, so Gson decodes the same JSON object the same way into
     * either type.
     */
    public static class LstInputTextCategoryDTo  {
        @Expose
        @SerializedName("InputTextCategoryId")
        private int InputTextCategoryId;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        /**
         * Uses the InputTextId spelling, the same as LstSelectedCheckpointDTo and
         * LstInputTextCategoryDtos.
         */
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;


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

        /**
         * Absent key gives 0, the same value a keyless element in the sibling Dtos type would get.
         */
        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int InputTextCategoryId) {
            this.InputTextCategoryId = InputTextCategoryId;
        }
    }

    /**
     * Category type used, within these classes, only by LstInputTextForm's list. Its members
     * repeat LstInputTextCategoryDTo exactly but stay a separate class.
     */
    public static class LstInputTextCategoryDtos {
        @Expose
        @SerializedName("InputTextCategoryId")
        private int InputTextCategoryId;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        /**
         * Read from key InputTextId; nothing here checks it against the enclosing form's Id.
         */
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;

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

        /**
         * Returns the decoded int as stored, 0 when the key was absent.
         */
        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int InputTextCategoryId) {
            this.InputTextCategoryId = InputTextCategoryId;
        }
    }
}
