/*
 * Parses only the Message text of a reply; Gson ignores every other JSON key.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddTech {

    @SerializedName("Message")
    @Expose
    private String Message;

    public String getMessage() {
        return Message;
    }
}
