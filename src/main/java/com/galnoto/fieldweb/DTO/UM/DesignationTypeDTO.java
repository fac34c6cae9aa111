/*
 * Maps a JSON payload with status fields and paging counts onto a ResultData list of designation
 * records, all filled by Gson from SerializedName keys. Each record may carry a nested
 * designations list of user-group pairs. The two nested classes implement Serializable, so their
 * instances can go through Java serialization on their own, while the outer DTO cannot. The
 * accessors only read or replace field references.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DesignationTypeDTO {

    /**
     * Null when the key is absent, and getResultData hands out this same list.
     */
    @SerializedName("ResultData")
    @Expose
    private java.util.List<com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO.ResultData> ResultData;
    /**
     * RecordCount, PageSize and PageIndex default to 0 when missing or JSON null.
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
    @SerializedName("Code")
    @Expose
    private String Code;

    public java.util.List<com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO.ResultData> resultData) {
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
     * Java serialization of a ResultData also writes its designations list and every Designations
     * entry. This works when the list class is serializable, as the ArrayList that Gson creates
     * for a List field is.
     */
    public static class ResultData implements Serializable {

        @SerializedName("DesigationTypeId")
        @Expose
        private int DesigationTypeId;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Active is an int here, unlike the boolean Active in AddBulkFWDTO.Tasklist. A JSON true
         * or false under this key makes Gson's parse fail, so only numbers fit.
         */
        @SerializedName("Active")
        @Expose
        private int Active;
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("DesigationId")
        @Expose
        private int DesigationId;
        /**
         * UserGroupName and UserGroupCodeId also appear in each Designations entry. The
         * record-level pair and the nested pairs come from different places in the payload and are
         * not kept in sync.
         */
        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;
        @SerializedName("UserGroupCodeId")
        @Expose
        private int UserGroupCodeId;

        /**
         * Unlike every other key in this file, designations starts in lowercase, and it must match
         * exactly for the list to fill; the field stays null when the key is absent.
         */
        @SerializedName("designations")
        @Expose
        private List<com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO.Designations> designations;

        /**
         * Returns the stored list itself, so edits through it change this record.
         */
        public List<Designations> getDesignations() {
            return designations;
        }

        public void setDesignations(List<Designations> designations) {
            this.designations = designations;
        }

        public int getDesigationTypeId() {
            return DesigationTypeId;
        }

        public void setDesigationTypeId(int desigationTypeId) {
            DesigationTypeId = desigationTypeId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getActive() {
            return Active;
        }

        public void setActive(int active) {
            Active = active;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        public int getDesigationId() {
            return DesigationId;
        }

        /**
         * The parameter spelling differs from the field name, so the plain assignment reaches the
         * field.
         */
        public void setDesigationId(int designationId) {
            DesigationId = designationId;
        }

        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String userGroupName) {
            UserGroupName = userGroupName;
        }

        public int getUserGroupCodeId() {
            return UserGroupCodeId;
        }

        public void setUserGroupCodeId(int userGroupCodeId) {
            UserGroupCodeId = userGroupCodeId;
        }
    }

    /**
     * One user-group name and code pair from a record's designations list. It is Serializable so
     * it can travel inside a serialized ResultData.
     */
    public static class Designations implements Serializable {

        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;
        @SerializedName("UserGroupCodeId")
        @Expose
        private int UserGroupCodeId;

        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String userGroupName) {
            UserGroupName = userGroupName;
        }

        public int getUserGroupCodeId() {
            return UserGroupCodeId;
        }

        public void setUserGroupCodeId(int userGroupCodeId) {
            UserGroupCodeId = userGroupCodeId;
        }

    }

}
