/*
 * Holds one task update that carries an earned amount, shaped for Gson to convert to and from
 * JSON. Each field takes its JSON key from @SerializedName, and every field is marked @Expose, so
 * it is kept even by a Gson built to skip unmarked fields. The nested class models one entry in
 * the list of extra amounts. The methods hold no logic: each getter returns a field and each
 * setter stores its argument unchanged.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskWithEarnedAmountNe {

    /**
     * An int, so Gson reads 12 or 12.0 into it but fails on 12.5 with a syntax error instead of
     * rounding. If the key is absent, the field stays 0.
     */
    @SerializedName("EarningAmount")
    @Expose
    private int EarningAmount;
    /**
     * Id and TaskId are separate keys. Both default to 0 when missing, so a sent 0 cannot be told
     * apart from an absent key.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    @SerializedName("Notes")
    @Expose
    private String Notes;
    @SerializedName("PaymentTransactionType")
    @Expose
    private String PaymentTransactionType;
    /**
     * The image travels as Base64 text, with its file name kept in a separate field. Nothing in
     * this class keeps the two in step or checks the Base64 text.
     */
    @SerializedName("QRCodeImageFileBase64Str")
    @Expose
    private String QRCodeImageFileBase64Str;
    @SerializedName("QRCodeImageFileName")
    @Expose
    private String QRCodeImageFileName;
    @SerializedName("TaskId")
    @Expose
    private int TaskId;
    /**
     * TaskState and TaskStatus are plain ints with no range check here. Any int is stored and
     * written out as it is.
     */
    @SerializedName("TaskState")
    @Expose
    private int TaskState;
    @SerializedName("TaskStatus")
    @Expose
    private int TaskStatus;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    /**
     * The field shares its name with its element type, but in a type position that name still
     * resolves to the nested class. If the key is absent, the field is null, and a default Gson
     * leaves null fields out when writing, so the key is then dropped. An empty list is written as
     * [].
     */
    @SerializedName("Task_Excess_Amount_Dtls")
    @Expose
    private List<Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtls;
    /**
     * A double, unlike the int amounts above, so a fractional wage such as 12.5 reads and writes
     * without error.
     */
    @SerializedName("NewWagePerHours")
    @Expose
    private double NewWagePerHours;

    public String getQRCodeImageFileName() {
        return QRCodeImageFileName;
    }

    public void setQRCodeImageFileName(String QRCodeImageFileName) {
        this.QRCodeImageFileName = QRCodeImageFileName;
    }

    public String getQRCodeImageFileBase64Str() {
        return QRCodeImageFileBase64Str;
    }

    public void setQRCodeImageFileBase64Str(String QRCodeImageFileBase64Str) {
        this.QRCodeImageFileBase64Str = QRCodeImageFileBase64Str;
    }

    public double getNewWagePerHours() {
        return NewWagePerHours;
    }

    public void setNewWagePerHours(double NewWagePerHours) {
        this.NewWagePerHours = NewWagePerHours;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds to it changes this object.
     */
    public List<Task_Excess_Amount_Dtls> getTask_Excess_Amount_Dtls() {
        return Task_Excess_Amount_Dtls;
    }

    public void setTask_Excess_Amount_Dtls(List<Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtls) {
        this.Task_Excess_Amount_Dtls = Task_Excess_Amount_Dtls;
    }

    public String getPaymentTransactionType() {
        return PaymentTransactionType;
    }

    public void setPaymentTransactionType(String PaymentTransactionType) {
        this.PaymentTransactionType = PaymentTransactionType;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int TaskState) {
        this.TaskState = TaskState;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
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

    public int getEarningAmount() {
        return EarningAmount;
    }

    public void setEarningAmount(int EarningAmount) {
        this.EarningAmount = EarningAmount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * Static, so Gson can create each entry without an instance of the outer class. Each JSON
     * array element becomes one object.
     */
    public static class Task_Excess_Amount_Dtls {

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        /**
         * An int, so the same rule as EarningAmount applies: 40 reads, 40.5 fails.
         */
        @SerializedName("Excess_Amount")
        @Expose
        private int Excess_Amount;
        @SerializedName("Excess_Amount_Des")
        @Expose
        private String Excess_Amount_Des;
        @SerializedName("Excess_Amount_Id")
        @Expose
        private int Excess_Amount_Id;
        /**
         * Defaults to false when the key is missing, so an absent flag reads the same as an
         * inactive entry.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Both dates are kept as raw strings. No parsing or format check is done here.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UserId")
        @Expose
        private int UserId;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getExcess_Amount() {
            return Excess_Amount;
        }

        public void setExcess_Amount(int Excess_Amount) {
            this.Excess_Amount = Excess_Amount;
        }

        public String getExcess_Amount_Des() {
            return Excess_Amount_Des;
        }

        public void setExcess_Amount_Des(String Excess_Amount_Des) {
            this.Excess_Amount_Des = Excess_Amount_Des;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        public int getExcess_Amount_Id() {
            return Excess_Amount_Id;
        }

        public void setExcess_Amount_Id(int Excess_Amount_Id) {
            this.Excess_Amount_Id = Excess_Amount_Id;
        }
    }
}
