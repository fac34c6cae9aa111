/*
 * Holds the parsed form of a paged JSON reply about checkpoint and input-text forms, for Gson to
 * fill by reflection. Gson reads each key named in a @SerializedName into the field beside it. It
 * starts with the outer paging fields and ResultData, goes into ResultData's two lists, and then
 * into each entry's own nested lists, down to a single status object per checkpoint. Every method
 * only reads or replaces one field, so the shape of the data is set by the key strings. Renaming a
 * Java field leaves parsing unchanged, while editing a @SerializedName string changes which key is
 * read and written. Nothing is checked on the way in, so absent keys leave lists and objects null
 * and numbers and flags at 0 or false.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllChkPointInputFormDTO {

    /**
     * The field and the nested class share the name ResultData. The getter and setter write the
     * type as AllChkPointInputFormDTO.ResultData, which names the nested class without relying on
     * context. The field is null when the reply has no ResultData key, so check it before reaching
     * either list inside.
     */
    @SerializedName("ResultData")
    @Expose
    private AllChkPointInputFormDTO.ResultData ResultData;
    /**
     * The paging numbers are stored exactly as sent, and nothing here checks that they agree with
     * one another or with the list sizes. A reply of {"PageSize":20} with no other paging keys
     * leaves RecordCount and PageIndex at 0, which looks the same as explicit zeros.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * No base is fixed here, whether the first page is 0 or 1. With PageSize 20 and PageIndex 2,
     * the entries start at 40 if counting from 0, or at 20 if counting from 1; callers must follow
     * the server's convention.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    /**
     * Null when the key is absent. No code here reads Message or acts on it.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is a String, so compare it with equals rather than ==. Like Message, it is null when
     * the reply leaves it out.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the same instance Gson built, not a copy, so changes made through it change this
     * reply.
     */
    public AllChkPointInputFormDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(AllChkPointInputFormDTO.ResultData resultData) {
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
     * The payload, with two lists that are filled separately. Each list is null if its key is
     * missing and empty if the reply sends [], so code that loops over them must handle both
     * cases.
     */
    public static class ResultData {

        /**
         * Each entry is a LstFSRManagement, the richest record here, holding five nested lists of
         * its own.
         */
        @SerializedName("lstFSRManagement")
        @Expose
        private List<AllChkPointInputFormDTO.LstFSRManagement> lstFSRManagement;

        public List<AllChkPointInputFormDTO.LstInputText> getLstInputText() {
            return lstInputText;
        }

        /**
         * Stores the reference as given, without copying. Later edits to the caller's list show
         * through getLstInputText.
         */
        public void setLstInputText(List<AllChkPointInputFormDTO.LstInputText> lstInputText) {
            this.lstInputText = lstInputText;
        }

        /**
         * The entries are LstInputText, which is a different class from the LstInputTextForm
         * entries nested under each LstFSRManagement. The two carry the same keys, but values
         * cannot be assigned between them without copying fields across.
         */
        @SerializedName("lstInputText")
        @Expose
        private List<AllChkPointInputFormDTO.LstInputText> lstInputText;

        public List<AllChkPointInputFormDTO.LstFSRManagement> getLstFSRManagement() {
            return lstFSRManagement;
        }

        public void setLstFSRManagement(List<AllChkPointInputFormDTO.LstFSRManagement> lstFSRManagement) {
            this.lstFSRManagement = lstFSRManagement;
        }

    }

    /**
     * One entry of lstFSRManagement: five nested lists plus flags, names, ids and audit fields.
     * IsInputText and IsFSR are separate booleans, so an entry can have both, one or neither set.
     * Nothing here picks between FSRName/FSRId and InputTextName/inputtextId based on those flags.
     */
    public static class LstFSRManagement {

        /**
         * Each LstInputTextForm holds its own lstInputTextCategoryDtos list of
         * LstInputTextCategoryDtos. That class is distinct from LstInputTextCategoryDTo, which the
         * lstInputTextCategoryDTo list below uses.
         */
        @SerializedName("lstInputTextForm")
        @Expose
        private List<LstInputTextForm> lstInputTextForm;
        /**
         * A flat list of id rows. See LstSelectedCheckpointDTo for which ids each row carries.
         */
        @SerializedName("lstSelectedCheckpointDTo")
        @Expose
        private List<LstSelectedCheckpointDTo> lstSelectedCheckpointDTo;
        /**
         * Status records held as a flat list. SelectedCheckpointStatus, nested under each
         * LstCheckpointDTo, carries the same eight keys for a single record. Matching one against
         * the other is left to callers.
         */
        @SerializedName("lstCheckpointStatusDTo")
        @Expose
        private List<LstCheckpointStatusDTo> lstCheckpointStatusDTo;
        /**
         * The deepest branch. Each category holds lstCheckpointDTo, and each checkpoint holds one
         * SelectedCheckpointStatus. Reaching a status from here therefore needs three null checks:
         * this list, the category's checkpoint list, and the status object.
         */
        @SerializedName("lstFSRCategories")
        @Expose
        private List<LstFSRCategories> lstFSRCategories;

        /**
         * The key ends in DTo, and the element class is LstInputTextCategoryDTo. The similarly
         * named LstInputTextCategoryDtos lists under LstInputTextForm and LstInputText use a
         * separate class, so code written for one list type does not accept the other.
         */
        @SerializedName("lstInputTextCategoryDTo")
        @Expose
        private List<LstInputTextCategoryDTo> lstInputTextCategoryDTo;

        public List<LstInputTextCategoryDTo> getLstInputTextCategoryDTo() {
            return lstInputTextCategoryDTo;
        }

        public void setLstInputTextCategoryDTo(List<LstInputTextCategoryDTo> lstInputTextCategoryDTo) {
            this.lstInputTextCategoryDTo = lstInputTextCategoryDTo;
        }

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

        public List<LstInputTextForm> getLstInputTextForm() {
            return lstInputTextForm;
        }

        public void setLstInputTextForm(List<LstInputTextForm> lstInputTextForm) {
            this.lstInputTextForm = lstInputTextForm;
        }

        public List<LstFSRCategories> getLstFSRCategories() {
            return lstFSRCategories;
        }

        public void setLstFSRCategories(List<LstFSRCategories> lstFSRCategories) {
            this.lstFSRCategories = lstFSRCategories;
        }

        /**
         * Both flags are primitives, so a missing key reads as false, exactly like an explicit
         * false.
         */
        @SerializedName("IsInputText")
        @Expose
        private boolean IsInputText;
        @SerializedName("IsFSR")
        @Expose
        private boolean IsFSR;

        /**
         * Boolean getters here use the get prefix rather than is. Gson reads the fields directly,
         * so getter names have no effect on parsing.
         */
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

        /**
         * Null when absent. It is stored beside FSRName, and either may be set regardless of the
         * IsInputText and IsFSR flags.
         */
        @SerializedName("InputTextName")
        @Expose
        private String InputTextName;

        public String getInputTextName() {
            return InputTextName;
        }

        public void setInputTextName(String InputTextName) {
            this.InputTextName = InputTextName;
        }

        /**
         * The key is spelled InputtextId with a lower-case t. Gson matches keys by exact case, so
         * this field reads only that spelling and ignores an InputTextId key.
         */
        @SerializedName("InputtextId")
        @Expose
        private int inputtextId;

        public int getInputtextId() {
            return inputtextId;
        }

        public void setInputtextId(int inputtextId) {
            this.inputtextId = inputtextId;
        }

        /**
         * Null when absent. The paired FSRId defaults to 0 instead, so the two can disagree about
         * whether an FSR is present.
         */
        @SerializedName("FSRName")
        @Expose
        private String FSRName;
        /**
         * Dates are kept as the raw text sent and never parsed here, so any format check or
         * conversion is up to the reader.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;

        /**
         * CreatedBy and UserId are plain ints, so a missing key gives 0, which cannot be told
         * apart from a real id of 0.
         */
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * A missing IsActive key reads as false, the same as an inactive record. Filtering on this
         * flag therefore drops records that lack the key.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * The key FSRId also appears in LstSelectedCheckpointDTo and LstFSRCategories. This class
         * only stores the number and looks nothing up.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;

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
     * An input-text form record with a category list, a name and an Id, plus the same flags and
     * audit fields as its siblings. Its JSON keys match LstInputText exactly, but the two are
     * separate classes with no shared supertype here.
     */
    public static class LstInputTextForm {

        /**
         * Null when absent. The elements are LstInputTextCategoryDtos, whose keys match
         * LstInputTextCategoryDTo field for field.
         */
        @SerializedName("lstInputTextCategoryDtos")
        @Expose
        private List<LstInputTextCategoryDtos> lstInputTextCategoryDtos;

        public List<LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
        }

        /**
         * Plain booleans, false when their keys are missing. No code here reads them to change how
         * other fields are treated.
         */
        @SerializedName("IsInputText")
        @Expose
        private boolean IsInputText;
        @SerializedName("IsFSR")
        @Expose
        private boolean IsFSR;
        /**
         * The Updated* fields appear in this class but not in LstFSRManagement, which carries only
         * the Created* audit pair.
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * This record uses the keys Name and Id, while LstFSRManagement uses InputTextName and
         * InputtextId. Code that moves data between the two must map the names by hand.
         */
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * 0 when absent, the same value as a real id of 0.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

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
     * A flat row of ids: its own SelectedCheckpointId, plus FSRId, CategoryId, CheckpointId and
     * InputTextId, which share key names with ids in the other classes. The row has no nested
     * objects and performs no lookup. Any id left out of the JSON reads as 0, so a zero id here
     * may mean either a real 0 or a missing key.
     */
    public static class LstSelectedCheckpointDTo {

        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        /**
         * The only key unique to this class. Every other id in the row repeats a key name used
         * elsewhere in the reply.
         */
        @SerializedName("SelectedCheckpointId")
        @Expose
        private int SelectedCheckpointId;
        @SerializedName("FSRId")
        @Expose
        private int FSRId;
        @SerializedName("CategoryId")
        @Expose
        private int CategoryId;
        /**
         * The same key name is used in LstCheckpointDTo. Nothing here checks that the two sides
         * hold matching values.
         */
        @SerializedName("CheckpointId")
        @Expose
        private int CheckpointId;
        /**
         * Spelled InputTextId with a capital T, unlike LstFSRManagement's InputtextId. Since keys
         * match by exact case, the two fields read different JSON keys.
         */
        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int SelectedCheckpointId) {
            this.SelectedCheckpointId = SelectedCheckpointId;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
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

        public int getInputTextId()
        {
            return InputTextId;
        }

        public void setInputTextId(int InputTextId)
        {
            this.InputTextId = InputTextId;
        }
    }


    /**
     * One status record from lstCheckpointStatusDTo: a name, an id and audit fields, with no
     * nested lists.
     */
    public static class LstCheckpointStatusDTo {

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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Null when the key is missing, while CheckpointStatusId falls to 0 in the same case.
         */
        @SerializedName("CheckpointStatusName")
        @Expose
        private String CheckpointStatusName;
        @SerializedName("CheckpointStatusId")
        @Expose
        private int CheckpointStatusId;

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
     * A category under an LstFSRManagement entry, holding its own FSRId, a name and description,
     * and the checkpoints that belong to it.
     */
    public static class LstFSRCategories {

        /**
         * Null when absent. Each element may hold a SelectedCheckpointStatus that is itself null.
         */
        @SerializedName("lstCheckpointDTo")
        @Expose
        private List<LstCheckpointDTo> lstCheckpointDTo;

        public List<LstCheckpointDTo> getLstCheckpointDTo() {
            return lstCheckpointDTo;
        }

        public void setLstCheckpointDTo(List<LstCheckpointDTo> lstCheckpointDTo) {
            this.lstCheckpointDTo = lstCheckpointDTo;
        }

        @SerializedName("CategoryDescription")
        @Expose
        private String CategoryDescription;
        /**
         * Stored as sent. Nothing checks it against the FSRId of the LstFSRManagement entry that
         * contains this category.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CategoryName")
        @Expose
        private String CategoryName;
        /**
         * Each LstCheckpointDTo inside this category carries its own FSRCategoryId key. Nothing
         * here checks that it equals this CategoryId.
         */
        @SerializedName("CategoryId")
        @Expose
        private int CategoryId;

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
     * A single checkpoint inside a category. It carries a name and description, the id of its
     * category, audit fields, and one nested status object.
     */
    public static class LstCheckpointDTo {
        /**
         * A single object, not a list, so it is null when the key is absent or sent as null; check
         * it before reading status fields. The field shares its class's name. In type positions
         * such as the getter's return type, the name resolves to the class.
         */
        @SerializedName("SelectedCheckpointStatus")
        @Expose
        private SelectedCheckpointStatus SelectedCheckpointStatus;

        public SelectedCheckpointStatus getSelectedCheckpointStatus() {
            return SelectedCheckpointStatus;
        }

        public void setSelectedCheckpointStatus(SelectedCheckpointStatus SelectedCheckpointStatus) {
            this.SelectedCheckpointStatus = SelectedCheckpointStatus;
        }

        @SerializedName("CheckpointDescription")
        @Expose
        private String CheckpointDescription;
        @SerializedName("CheckpointName")
        @Expose
        private String CheckpointName;
        /**
         * Under a different key name from LstFSRCategories' CategoryId, so the two are read
         * independently.
         */
        @SerializedName("FSRCategoryId")
        @Expose
        private int FSRCategoryId;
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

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

        /**
         * Declared after the methods that use it. Java resolves fields regardless of their order,
         * and Gson maps by annotation rather than position.
         */
        @SerializedName("CheckpointId")
        @Expose
        private int CheckpointId;


    }


    /**
     * The status attached to one checkpoint. Its eight keys are the same as those of
     * LstCheckpointStatusDTo, but the classes are separate, so one cannot be passed where the
     * other is expected.
     */
    public static class SelectedCheckpointStatus {
        /**
         * A plain int, so a missing key gives 0.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;

        @SerializedName("CheckpointStatusName")
        @Expose
        private String CheckpointStatusName;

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

        public String getUpdatedDate()
        {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate)
        {
            this.UpdatedDate = updatedDate;
        }

        public int getUpdatedBy()
        {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy)
        {
            this.UpdatedBy = updatedBy;
        }

        public String getCreatedDate()
        {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate)
        {
            this.CreatedDate = createdDate;
        }

        public int getCreatedBy()
        {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy)
        {
            this.CreatedBy = createdBy;
        }

        public boolean getIsActive()
        {
            return IsActive;
        }

        public void setIsActive(boolean isActive)
        {
            this.IsActive = isActive;
        }

        public int getUserId()
        {
            return UserId;
        }

        public void setUserId(int userId)
        {
            this.UserId = userId;
        }

        public String getCheckpointStatusName()
        {
            return CheckpointStatusName;
        }

        public void setCheckpointStatusName(String checkpointStatusName)
        {
            this.CheckpointStatusName = checkpointStatusName;
        }

        /**
         * 0 when absent. A status object that exists but lacks this key therefore looks the same
         * as one with a real id of 0.
         */
        @SerializedName("CheckpointStatusId")
        @Expose
        private int CheckpointStatusId;

        public int getCheckpointStatusId()
        {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int checkpointStatusId)
        {
            this.CheckpointStatusId = checkpointStatusId;
        }
    }

    /**
     * An input-text category with the same ten JSON keys as LstInputTextCategoryDtos, field for
     * field. A key change made in one class does not carry over to the other.
     */
    public static class LstInputTextCategoryDTo {
        @SerializedName("Description")
        @Expose
        private String Description;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        /**
         * Under the same key name as LstSelectedCheckpointDTo's InputTextId. This class stores the
         * number and links it to nothing.
         */
        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            this.InputTextId = inputTextId;
        }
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * The key used in both category classes. 0 when absent.
         */
        @SerializedName("InputTextCategoryId")
        @Expose
        private int InputTextCategoryId;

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

    /**
     * Elements of the lstInputTextCategoryDtos lists under LstInputTextForm and LstInputText. Its
     * keys match LstInputTextCategoryDTo, but it remains a separate type.
     */
    public static class LstInputTextCategoryDtos {

        @SerializedName("Description")
        @Expose
        private String Description;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            this.Description = description;
        }

        /**
         * Stored as sent. Nothing checks that it matches the Id of the form or input text whose
         * list holds this category.
         */
        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            this.InputTextId = inputTextId;
        }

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
         * The getters from here down sit above the UserId, IsActive, Name and InputTextCategoryId
         * fields they return. Field order has no effect on compiling or on Gson mapping.
         */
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

        /**
         * A plain int and a plain boolean, so missing keys give 0 and false.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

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

        /**
         * Null when absent. InputTextCategoryId, below it, falls to 0 in the same case.
         */
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("InputTextCategoryId")
        @Expose
        private int InputTextCategoryId;

    }

    /**
     * An entry of ResultData's lstInputText, with a category list, a name, an Id, flags and audit
     * fields. It mirrors LstInputTextForm key for key as a separate class.
     */
    public static class LstInputText {

        /**
         * Uses the same element class as LstInputTextForm's list, so category-handling code can
         * serve both.
         */
        @SerializedName("lstInputTextCategoryDtos")
        @Expose
        private List<LstInputTextCategoryDtos> lstInputTextCategoryDtos;

        public List<LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
        }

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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Name")
        @Expose
        private String Name;

        /**
         * Declared above the IsInputText and IsFSR fields it reads. As with the other flags,
         * missing keys give false.
         */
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

        @SerializedName("IsInputText")
        @Expose
        private boolean IsInputText;
        @SerializedName("IsFSR")
        @Expose
        private boolean IsFSR;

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

        /**
         * The key is Id, as in LstInputTextForm. 0 when absent.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
    }
}
