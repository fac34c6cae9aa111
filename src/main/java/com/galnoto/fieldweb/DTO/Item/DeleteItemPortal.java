/*
 * Reads only a Message string from a reply; other keys are ignored, and Message is null if absent.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteItemPortal {

    @SerializedName("Message")
    @Expose
    private String Message;

    public String getMessage() {
        return Message;
    }
}
