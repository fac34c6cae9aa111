/*
 * Parses a paged reply whose ResultData array lists lead statuses, each with an Id, a Name and an
 * IsActive flag. The envelope fields match those of the lead list reply. Gson fills every field
 * straight from its @SerializedName key, bypassing the accessors.
 */
package com.galnoto.fieldweb.DTO.LeadManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadStatusListDTO {

    /**
     * Null when the reply has no ResultData key or sends null, and empty when it sends [].
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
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
     * Nothing here filters on IsActive, so inactive entries stay in the list as sent; a missing
     * IsActive reads as false and a missing Id as 0.
     */
    public static class ResultData {
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        public boolean getIsActive() {
            return IsActive;
        }

        /**
         * Here the parameter differs from the field only by case, so the plain assignment already
         * writes the field without a this. prefix.
         */
        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
