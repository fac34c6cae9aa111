/*
 * Holds the Message and Code strings of a JSON object; Gson fills each field from the key named in
 * its @SerializedName, and a key that is absent leaves the field null.
 */
package com.galnoto.fieldweb.DTO.Delete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delete {

    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;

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

}
