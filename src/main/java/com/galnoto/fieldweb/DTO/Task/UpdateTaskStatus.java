/*
 * Holds one task's status values, a rejection note, a travelled distance and a list of rejection
 * image records as a single flat Gson-mapped object. A Message/Code pair sits alongside these
 * fields rather than in a nested result as in UpdateTask. Gson fills the fields by reflection
 * against each exact @SerializedName key, so the accessors matter only to application code.
 * Nothing validates or derives values: each setter stores its argument as given.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskStatus {

    /**
     * TaskState and TaskStatus are separate keys held as plain ints. Nothing here links them, and
     * both read 0 when missing.
     */
    @SerializedName("TaskState")
    @Expose
    private int TaskState;
    /**
     * Time is an int here but a String in UpdateTask.ResultData. A JSON string that is not a whole
     * number cannot be read into this field, and Gson then fails the whole parse.
     */
    @SerializedName("Time")
    @Expose
    private int Time;
    @SerializedName("TaskStatus")
    @Expose
    private int TaskStatus;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    @SerializedName("TaskId")
    @Expose
    private int TaskId;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("RejectedTaskNotes")
    @Expose
    private String RejectedTaskNotes;
    /**
     * TotalDistance is a double, so fractional values such as 3.75 are kept, unlike the int fields
     * around it.
     */
    @SerializedName("TotalDistance")
    @Expose
    private double TotalDistance;

    /**
     * Null when the key is absent. The getter returns this same list, not a copy, so changes made
     * through it show up here.
     */
    @SerializedName("Task_Rejected_Image_Dtls")
    @Expose
    private List<Task_Rejected_Image_Dtls> Task_Rejected_Image_Dtls;

    /**
     * isSyncDone is text, not a boolean, and its key starts lowercase. Callers must compare it as
     * a String, and Gson fills it only for this exact spelling.
     */
    @SerializedName("isSyncDone")
    @Expose
    private String isSyncDone;

    public String getIsSyncDone() {
        return isSyncDone;
    }

    public void setIsSyncDone(String isSyncDone) {
        this.isSyncDone = isSyncDone;
    }

    public List<Task_Rejected_Image_Dtls> getTask_Rejected_Image_Dtls() {
        return Task_Rejected_Image_Dtls;
    }

    public void setTask_Rejected_Image_Dtls(List<Task_Rejected_Image_Dtls> task_Rejected_Image_Dtls) {
        this.Task_Rejected_Image_Dtls = task_Rejected_Image_Dtls;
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


    public String getRejectedTaskNotes() {
        return RejectedTaskNotes;
    }

    public void setRejectedTaskNotes(String rejectedTaskNotes) {
        RejectedTaskNotes = rejectedTaskNotes;
    }


    public double getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        TotalDistance = totalDistance;
    }

    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int TaskState) {
        this.TaskState = TaskState;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int TaskId) {
        this.TaskId = TaskId;
    }


    /**
     * Declared static so Gson can build each list element without an UpdateTaskStatus instance.
     * Its TaskId is a separate field and is not kept equal to the outer TaskId.
     */
    public static class Task_Rejected_Image_Dtls {

        @SerializedName("Rej_Id")
        @Expose
        private int Rej_Id;
        /**
         * RejectedDate, CreatedDate and UpdatedDate are raw text with no parsing or format check.
         */
        @SerializedName("RejectedDate")
        @Expose
        private String RejectedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("RejectedBy")
        @Expose
        private int RejectedBy;
        @SerializedName("ReasonForRejection")
        @Expose
        private String ReasonForRejection;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("ImagePath")
        @Expose
        private String ImagePath;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getRejectedDate() {
            return RejectedDate;
        }

        public void setRejectedDate(String rejectedDate) {
            RejectedDate = rejectedDate;
        }


        public int getRejectedBy() {
            return RejectedBy;
        }

        public void setRejectedBy(int rejectedBy) {
            RejectedBy = rejectedBy;
        }

        public String getReasonForRejection() {
            return ReasonForRejection;
        }

        public void setReasonForRejection(String reasonForRejection) {
            ReasonForRejection = reasonForRejection;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public int getRej_Id() {
            return Rej_Id;
        }

        public void setRej_Id(int rej_Id) {
            Rej_Id = rej_Id;
        }

    }
}
