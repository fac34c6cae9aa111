/*
 * Holds one flat record of item id, quantity, issue id, task id, creator, user and notes, mapped
 * to and from JSON by Gson through the @SerializedName keys. Unlike the list types in this
 * package, it has no envelope, no nested types and does not implement Serializable.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnItem {

    /**
     * The ints default to 0 when never set, and Gson still writes that 0, so an unset id goes into
     * the JSON as 0 instead of being left out.
     */
    @Expose
    @SerializedName("ItemId")
    private int ItemId;
    @Expose
    @SerializedName("Quantity")
    private int Quantity;
    @Expose
    @SerializedName("ItemIssuedId")
    private int ItemIssuedId;
    @Expose
    @SerializedName("TaskId")
    private int TaskId;
    @Expose
    @SerializedName("CreatedBy")
    private int CreatedBy;
    @Expose
    @SerializedName("UserId")
    private int UserId;
    /**
     * With Gson's default settings a null Notes is left out of the JSON entirely instead of being
     * written as null.
     */
    @Expose
    @SerializedName("Notes")
    private String Notes;

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int TaskId) {
        this.TaskId = TaskId;
    }

    public int getItemIssuedId() {
        return ItemIssuedId;
    }

    public void setItemIssuedId(int ItemIssuedId) {
        this.ItemIssuedId = ItemIssuedId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int ItemId) {
        this.ItemId = ItemId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
