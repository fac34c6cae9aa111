/*
 * Holds the Gson-mapped body of a list response inside the same Code, Message and paging envelope
 * as AMCList, where each ResultData entry carries a type id and name plus creation and update
 * stamps. Unlike AMCList's entries, these define toString, equals and hashCode over the id and
 * name, so they display as their name and can be matched against one another in collections, and
 * code can also build them from just those two values.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AMCTypeList {
    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.ResultData = resultData;
    }

    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    @Expose
    @SerializedName("Message")
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    @Expose
    @SerializedName("Code")
    private String Code;


    /**
     * Only the two-argument constructor is declared, so Gson has no no-argument constructor to
     * call and creates instances without running a constructor, then sets the fields directly.
     */
    public static class ResultData {
        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String createdBy) {
            this.CreatedBy = createdBy;
        }

        /**
         * CreatedBy is a String here, unlike the int CreatedBy in AMCList's entries, so copying
         * between them needs conversion.
         */
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;

        public String getAMCTypeName() {
            return AMCTypeName;
        }

        public void setAMCTypeName(String AMCTypeName) {
            this.AMCTypeName = AMCTypeName;
        }

        @Expose
        @SerializedName("AMCTypeName")
        private String AMCTypeName;

        public int getAMCTypeId() {
            return AMCTypeId;
        }

        public void setAMCTypeId(int AMCTypeId) {
            this.AMCTypeId = AMCTypeId;
        }

        @Expose
        @SerializedName("AMCTypeId")
        private int AMCTypeId;


        /**
         * Sets only the id and name; the four stamp fields stay null.
         */
        public ResultData(int AMCTypeId, String AMCTypeName) {
            this.AMCTypeId = AMCTypeId;
            this.AMCTypeName = AMCTypeName;
        }

        @Override
        public String toString() {
            // Returns the bare name, so anything that renders entries through toString shows the
            // type name, and string concatenation shows null when the name is unset.
            return AMCTypeName;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResultData) {
                ResultData tempObj = (ResultData) obj;
                // Two entries match when both id and name match, with two null names counting as
                // equal; the stamp fields are ignored, so an entry built with the two-argument
                // constructor equals a parsed one with the same id and name, and List.indexOf or
                // contains can find it.
                return (AMCTypeName == null ? tempObj.getAMCTypeName() == null : AMCTypeName.equals(tempObj.getAMCTypeName())) && tempObj.getAMCTypeId() == AMCTypeId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields that equals compares, so equal entries always hash alike;
            // for example, id 3 with a null name gives 31 * 3 + 0 = 93.
            return 31 * AMCTypeId + (AMCTypeName == null ? 0 : AMCTypeName.hashCode());
        }
    }
}
