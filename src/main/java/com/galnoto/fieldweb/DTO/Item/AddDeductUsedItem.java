/*
 * Callers fill the ids, quantity and Notes through setters and read back only Message. The int
 * fields use the same keys that GetUsedItemList.ResultData exposes through getters, so a row there
 * has every int value these setters take.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of Item/AddUsedItem and DeductUsedItem, and their response.
 */
public class AddDeductUsedItem {

    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * All int fields are primitive, so any left unset is still serialized, as 0, while a null
     * Notes or Message is omitted under Gson defaults.
     */
    @SerializedName("UsedQty")
    @Expose
    private int UsedQty;
    @SerializedName("Notes")
    @Expose
    private String Notes;
    @SerializedName("ItemId")
    @Expose
    private int ItemId;
    @SerializedName("ItemIssuedId")
    @Expose
    private int ItemIssuedId;
    @SerializedName("TaskId")
    @Expose
    private int TaskId;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    @SerializedName("CreatedBy")
    @Expose
    private int CreatedBy;
    @SerializedName("UpdateBy")
    @Expose
    private int UpdateBy;

    public String getMessage() {
        return Message;
    }

    public void setUsedQty(int UsedQty) {
        this.UsedQty = UsedQty;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    public void setItemId(int ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemIssuedId(int ItemIssuedId) {
        this.ItemIssuedId = ItemIssuedId;
    }

    public void setTaskId(int TaskId) {
        this.TaskId = TaskId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setUpdateBy(int UpdateBy) {
        this.UpdateBy = UpdateBy;
    }
}
