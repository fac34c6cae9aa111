/*
 * Holds a paged Gson response whose ResultData is a list of custom field entries. Each entry gives
 * a field's label, type, required flag, serial number, the user's current value and its dropdown
 * choices. Gson fills the fields by reflection from the @SerializedName keys. A missing key leaves
 * an int at 0, a boolean at false and a String or List at null, so the list and its strings need
 * null checks.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomFieldDTO {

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
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * A list here, so the JSON "ResultData" value must be an array; the getter returns this same
     * list, and it is null when the key is absent.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> ResultData) {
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
     * Static, so Gson can create each list element without an outer CustomFieldDTO instance.
     */
    public static class ResultData {

        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        /**
         * False when absent, so a field whose response leaves out the flag is treated as optional.
         */
        @SerializedName("IsRequired")
        @Expose
        private boolean IsRequired;
        @SerializedName("FieldTypeName")
        @Expose
        private String FieldTypeName;
        /**
         * FieldTypeId and FieldTypeName arrive separately; nothing here checks that they name the
         * same type.
         */
        @SerializedName("FieldTypeId")
        @Expose
        private int FieldTypeId;
        /**
         * Always text, whatever the field type, and null when the user has given no value or the
         * key is missing.
         */
        @SerializedName("UserValue")
        @Expose
        private String UserValue;
        @SerializedName("Label")
        @Expose
        private String Label;
        @SerializedName("InputId")
        @Expose
        private int InputId;
        @SerializedName("FieldId")
        @Expose
        private int FieldId;
        /**
         * Entries keep the order of the JSON array; this class does not sort them by SerialNo.
         */
        @SerializedName("SerialNo")
        @Expose
        private int SerialNo;

        /**
         * Null when the key is absent; it may also be present but empty for field types without
         * choices.
         */
        @SerializedName("DropdownValue")
        @Expose
        private List<String> DropdownValue;

        public List<String> getDropdownValue() {
            return DropdownValue;
        }

        public void setDropdownValue(List<String> DropdownValue) {
            this.DropdownValue = DropdownValue;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public boolean getIsRequired() {
            return IsRequired;
        }

        public void setIsRequired(boolean IsRequired) {
            this.IsRequired = IsRequired;
        }

        public String getFieldTypeName() {
            return FieldTypeName;
        }

        public void setFieldTypeName(String FieldTypeName) {
            this.FieldTypeName = FieldTypeName;
        }

        public int getFieldTypeId() {
            return FieldTypeId;
        }

        public void setFieldTypeId(int FieldTypeId) {
            this.FieldTypeId = FieldTypeId;
        }

        public String getUserValue() {
            return UserValue;
        }

        public void setUserValue(String UserValue) {
            this.UserValue = UserValue;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public int getInputId() {
            return InputId;
        }

        public void setInputId(int InputId) {
            this.InputId = InputId;
        }

        public int getFieldId() {
            return FieldId;
        }

        public void setFieldId(int FieldId) {
            this.FieldId = FieldId;
        }

        public int getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(int SerialNo) {
            this.SerialNo = SerialNo;
        }
    }
}
