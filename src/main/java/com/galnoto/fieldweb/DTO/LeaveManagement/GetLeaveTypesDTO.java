/*
 * Holds a Gson-parsed list of leave types: paging numbers, a message and code, and a ResultData
 * list whose entries each pair a display Name with a numeric Id. Gson sets the fields from the
 * keys in @SerializedName, and the accessors only store and return those values.
 */
package com.galnoto.fieldweb.DTO.LeaveManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLeaveTypesDTO {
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
    /**
     * Null when the key is missing or null, and empty for []. The getter hands back this same
     * list, so changes made through it stay in the DTO.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    public List<GetLeaveTypesDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<GetLeaveTypesDTO.ResultData> resultData) {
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
     * One entry per leave type. A missing Id reads as 0 and a missing Name as null, so an entry
     * can lack a usable label.
     */
    public static class ResultData {
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("Id")
        private int Id;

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
