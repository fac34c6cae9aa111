/*
 * One flat object carrying notification and task ids (Id, TaskId, OwnerId, UserId,
 * AMCServiceDetailsId), status codes and flags, plus Message, Code and a ResultData of
 * RegisterDeviceId's nested type. Gson maps every field through its @SerializedName key, so the
 * class can be written as a JSON body and read back from a reply. Several flags have two accessor
 * pairs, and both pairs touch the same field.
 */
package com.galnoto.fieldweb.DTO.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateNotificationIsRead {

    /**
     * PaymentMode is an int here, while Notification.ResultData holds a String under the same key,
     * so a non-numeric value parsed into this class fails.
     */
    @Expose
    @SerializedName("PaymentMode")
    private int PaymentMode;

    /**
     * Java lets these accessors refer to TaskState although the field is declared further down.
     */
    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int taskState) {
        TaskState = taskState;
    }

    /**
     * When Gson serializes this object with default settings, every primitive is written even if
     * never set, while null strings and objects are left out. Setting only IsRead to true and Id
     * to 12 still sends TaskId 0, OwnerId 0 and PaymentNotReceived false, but no Message or
     * NotificationType.
     */
    @Expose
    @SerializedName("TaskState")
    private int TaskState;
    @Expose
    @SerializedName("PaymentNotReceived")
    private boolean PaymentNotReceived;
    @Expose
    @SerializedName("TaskType")
    private int TaskType;
    @Expose
    @SerializedName("TaskStatus")
    private int TaskStatus;
    @Expose
    @SerializedName("NotificationType")
    private String NotificationType;
    @Expose
    @SerializedName("OwnerId")
    private int OwnerId;
    @Expose
    @SerializedName("UserId")
    private int UserId;
    @Expose
    @SerializedName("IsRead")
    private boolean IsRead;
    @Expose
    @SerializedName("TaskClosureStatus")
    private boolean TaskClosureStatus;

    @Expose
    @SerializedName("TaskId")
    private int TaskId;
    @Expose
    @SerializedName("Id")
    private int Id;
    /**
     * Message, Code and ResultData stay null unless a parsed payload or a setter fills them.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("ResultData")
    private RegisterDeviceId.ResultData ResultData;

    public int getAMCServiceDetailsId() {
        return AMCServiceDetailsId;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what makes the assignment reach
     * the field; without it the method would only reassign its own parameter.
     */
    public void setAMCServiceDetailsId(int AMCServiceDetailsId) {
        this.AMCServiceDetailsId = AMCServiceDetailsId;
    }

    @Expose
    @SerializedName("AMCServiceDetailsId")
    private int AMCServiceDetailsId;

    public boolean getTaskClosureStatus() {
        return TaskClosureStatus;
    }

    public void setTaskClosureStatus(boolean TaskClosureStatus) {
        this.TaskClosureStatus = TaskClosureStatus;
    }

    public int getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(int PaymentMode) {
        this.PaymentMode = PaymentMode;
    }

    public boolean getPaymentNotReceived() {
        return PaymentNotReceived;
    }

    public void setPaymentNotReceived(boolean PaymentNotReceived) {
        this.PaymentNotReceived = PaymentNotReceived;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String NotificationType) {
        this.NotificationType = NotificationType;
    }

    public int getOwnerId() {
        return OwnerId;
    }

    public void setOwnerId(int OwnerId) {
        this.OwnerId = OwnerId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int TaskId) {
        this.TaskId = TaskId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * isTaskClosureStatus, isPaymentNotReceived and isRead return the same fields as the matching
     * get methods.
     */
    public boolean isTaskClosureStatus() {
        return TaskClosureStatus;
    }

    public boolean isPaymentNotReceived() {
        return PaymentNotReceived;
    }

    public boolean isRead() {
        return IsRead;
    }

    /**
     * setRead and setIsRead both write IsRead, so whichever is called last wins.
     */
    public void setRead(boolean read) {
        IsRead = read;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Typed as RegisterDeviceId.ResultData, so a ResultData in the payload is read with that
     * class's fields, and Gson ignores any other keys inside it.
     */
    public RegisterDeviceId.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(RegisterDeviceId.ResultData resultData) {
        ResultData = resultData;
    }
}
