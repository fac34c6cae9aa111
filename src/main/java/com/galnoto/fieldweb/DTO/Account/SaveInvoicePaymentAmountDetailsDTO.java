/*
 * Gson model of the save-invoice-payment reply; only Message is read.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveInvoicePaymentAmountDetailsDTO {

    @SerializedName("Message")
    @Expose
    private String Message;

    public String getMessage() {
        return Message;
    }
}
