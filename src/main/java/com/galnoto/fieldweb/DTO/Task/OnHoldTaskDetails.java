/*
 * Holds a single on-hold task record that Gson builds from JSON, with the Code and Message outcome
 * fields at the same level as the record's own fields, not wrapped in a result object. Each
 * private field is filled from the key in its @SerializedName and read back through plain getters
 * and setters. A missing key leaves null for Strings and 0 for ints, so a zero id or status may
 * mean the value was absent.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnHoldTaskDetails {
    /**
     * Code and Message sit next to the record fields, so one object carries both the outcome and
     * the data.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Id and TaskId come from separate keys and are separate values; TaskId is the one that points
     * at a task.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    @SerializedName("TaskId")
    @Expose
    private int TaskId;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    @SerializedName("OnHoldNotes")
    @Expose
    private String OnHoldNotes;
    /**
     * Pick1, Pick2 and Pick3 are free strings with no checks, filled from keys of the same names.
     */
    @SerializedName("Pick1")
    @Expose
    private String Pick1;
    @SerializedName("Pick2")
    @Expose
    private String Pick2;
    @SerializedName("Pick3")
    @Expose
    private String Pick3;
    @SerializedName("CreatedBy")
    @Expose
    private int CreatedBy;
    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate;
    @SerializedName("UpdatedBy")
    @Expose
    private int UpdatedBy;
    @SerializedName("UpdatedDate")
    @Expose
    private String UpdatedDate;
    /**
     * TaskStatus here is an int read from a JSON number, while DeActiveTasksList reads its
     * TaskStatus key as text.
     */
    @SerializedName("TaskStatus")
    @Expose
    private int TaskStatus;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getPick3() {
        return Pick3;
    }

    public void setPick3(String pick3) {
        Pick3 = pick3;
    }

    public String getPick2() {
        return Pick2;
    }

    public void setPick2(String pick2) {
        Pick2 = pick2;
    }

    public String getPick1() {
        return Pick1;
    }

    public void setPick1(String pick1) {
        Pick1 = pick1;
    }

    public String getOnHoldNotes() {
        return OnHoldNotes;
    }

    public void setOnHoldNotes(String onHoldNotes) {
        OnHoldNotes = onHoldNotes;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
