/*
 * Gson model for a response that holds only a Message and a Code. The JSON keys are capitalized
 * but the Java fields are not, and SerializedName links the two.
 */
package com.galnoto.fieldweb.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceCheck {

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
