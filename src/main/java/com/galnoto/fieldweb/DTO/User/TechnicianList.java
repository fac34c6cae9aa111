/*
 * Holds the parsed form of a paged JSON reply that Gson fills from the keys named in
 * @SerializedName: a Message, a Code, paging counts and a nested ResultData with one file path. No
 * method computes anything, and the getters and setters only read and replace single fields.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TechnicianList {

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are read as given and are 0 when absent, and nothing
     * here relates them to each other.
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

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
        this.ResultData = resultData;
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
     * This holds only TechFilePath, and the whole ResultData is null when the reply lacks that
     * key.
     */
    public static class ResultData {
        @SerializedName("TechFilePath")
        @Expose
        private String TechFilePath;

        public String getTechFilePath() {
            return TechFilePath;
        }

        public void setTechFilePath(String TechFilePath) {
            this.TechFilePath = TechFilePath;
        }

    }
}
