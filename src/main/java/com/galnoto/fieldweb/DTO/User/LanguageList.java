/*
 * Reads only Message and Code from a reply, both as strings; Gson drops any further JSON keys.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageList {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }
}
