package com.galnoto.fieldweb.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a Message and Code reply. SerializedName maps the capitalized JSON keys to
 * lowercase fields, and a missing key leaves the field null.
 */
public class ChangePassword {

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Code")
    @Expose
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
