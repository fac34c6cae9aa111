/*
 * Gson model of the payment transaction type reply: Code, Message and a ResultData list.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentTransactionTypeDTO {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Has no fields, so Gson reads each entry as an empty object; only the list length carries
     * data.
     */
    public static class ResultData {
    }
}
