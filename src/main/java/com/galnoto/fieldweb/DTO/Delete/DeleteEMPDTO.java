/*
 * Holds a JSON object's Message string and its Id and UserId integers, each bound by Gson through
 * the key in its @SerializedName; the accessors only read and write the fields.
 */
package com.galnoto.fieldweb.DTO.Delete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteEMPDTO {
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * An absent Id or UserId key leaves the primitive at 0.
     */
    @Expose
    @SerializedName("Id")
    private int Id;
    @Expose
    @SerializedName("UserId")
    private int UserId;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
