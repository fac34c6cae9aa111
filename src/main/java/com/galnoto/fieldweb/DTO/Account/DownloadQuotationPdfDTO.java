/*
 * Gson model of the quotation-PDF reply: Code, Message and one ResultData object holding the PDF
 * path.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadQuotationPdfDTO {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public ResultData getResultData() {
        return ResultData;
    }

    /**
     * A single object, not a list; getResultData is null when the reply has no ResultData, so
     * check it before reading the path.
     */
    public static class ResultData {

        @SerializedName("QuotationPdfPath")
        @Expose
        private String QuotationPdfPath;

        public String getQuotationPdfPath() {
            return QuotationPdfPath;
        }
    }
}
