/*
 * Maps the JSON response for a checkpoint selection record onto Java objects through Gson. The
 * response holds the usual result code, message and paging counts, plus one nested ResultData
 * object describing the selection row. That row ties together ids for a checkpoint, its category,
 * its status, an FSR, a task and an input text entry, along with audit fields and free input text.
 * Gson fills fields from the keys named in @SerializedName, and each accessor only reads or writes
 * a single field.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSelectedChkPointData {

    /**
     * This is null when the JSON has no ResultData object. It is a single object, so a JSON array
     * under this key would fail to parse.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Primitive paging counts read 0 when their keys are absent.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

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

    public static class ResultData {

        /**
         * Every id in this row is a primitive int, so any id missing from the JSON reads 0 and
         * looks the same as an explicit 0.
         */
        @SerializedName("CategoryId")
        @Expose
        private int CategoryId;
        @SerializedName("SelectedCheckpointId")
        @Expose
        private int SelectedCheckpointId;
        @SerializedName("FSRId")
        @Expose
        private int FSRId;
        /**
         * Uses the same JSON key as the status rows in the checkpoint status list response.
         */
        @SerializedName("CheckpointStatusId")
        @Expose
        private int CheckpointStatusId;
        @SerializedName("CheckpointId")
        @Expose
        private int CheckpointId;
        /**
         * InputTextId and InputTextCategoryId use a capital T, while the description key below
         * spells text in lowercase. Each must match the JSON exactly.
         */
        @SerializedName("InputTextId")
        @Expose
        private int InputTextId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("InputTextCategoryId")
        @Expose
        private int InputTextCategoryId;
        /**
         * Dates stay as raw strings from the JSON.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        /**
         * This is null when the JSON omits it, and neither the field nor its setter trims it or
         * checks its length.
         */
        @SerializedName("InputtextDescription")
        @Expose
        private String InputtextDescription;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        /**
         * False both when the JSON says false and when the key is missing.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int InputTextCategoryId) {
            this.InputTextCategoryId = InputTextCategoryId;
        }

        /**
         * The accessor keeps the lowercase t of the key, so callers must spell it
         * getInputtextDescription.
         */
        public String getInputtextDescription() {
            return InputtextDescription;
        }

        public void setInputtextDescription(String InputtextDescription) {
            this.InputtextDescription = InputtextDescription;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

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

        public int getCheckpointStatusId() {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int CheckpointStatusId) {
            this.CheckpointStatusId = CheckpointStatusId;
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

        /**
         * Reads 0 when the response carried no FSRId.
         */
        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        /**
         * This is separate from getCheckpointId. The two come from different JSON keys and are not
         * checked against each other.
         */
        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int SelectedCheckpointId) {
            this.SelectedCheckpointId = SelectedCheckpointId;
        }

    }

}
