/*
 * Maps one state lookup response onto fields by their JSON keys. ResultData is a list of
 * value/text pairs, and beside it sit RecordCount, PageSize, PageIndex, Message and Code. Nothing
 * here computes or checks these values; they hold whatever the JSON carried.
 */
package com.galnoto.fieldweb.DTO.StateCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateDTO {

    /**
     * A missing or null ResultData key leaves this list null, so callers must check for null
     * before they iterate.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * Int fields read as 0 when their key is absent, so a RecordCount of 0 cannot tell an empty
     * result from a missing key.
     */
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
     * The class is static so Gson can build each entry on its own. The int Value comes from the
     * JSON key "Value" and the display string from "Text".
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
