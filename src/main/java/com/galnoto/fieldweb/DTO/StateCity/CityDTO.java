/*
 * Holds one city lookup response that Gson fills by the @SerializedName keys. The response has a
 * list of value/text pairs in ResultData, paging numbers, and a Message and Code string. Gson
 * writes the private fields directly, so the getters and setters serve only the rest of the app
 * and play no part in parsing.
 */
package com.galnoto.fieldweb.DTO.StateCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityDTO {

    /**
     * The field and the nested type share the name ResultData, which Java allows because it keeps
     * type and field names apart, so List<ResultData> refers to the nested class. If a response
     * has no such key, the list stays null rather than empty.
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
     * This class is static so that Gson can create each list element without an enclosing CityDTO.
     * For example, the JSON item {"Value": 5, "Text": "X"} gives getValue() 5 and getText() "X".
     */
    public static class ResultData {
        @Expose
        @SerializedName("Value")
        private int Value;
        @Expose
        @SerializedName("Text")
        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }
}
