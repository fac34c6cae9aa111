/*
 * Reads a Code and a Message string from a reply through Gson; either stays null when its key is
 * absent from the JSON.
 */
package com.galnoto.fieldweb.DTO.Expenditure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddExpense {

    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
