/*
 * Models a JSON document made of a status Message and Code, three paging counts and a list of
 * ResultData records, so Gson can map it onto Java objects by reflection. Each ResultData record
 * flattens notification, task and payment values and may carry one AMCServiceDetailDtoObj, which
 * in turn may carry one TaskDetails. Gson reads and writes the fields directly through their
 * @SerializedName keys, so the getters and setters play no part in the mapping and serve only Java
 * callers. No method here computes or checks anything; every value is whatever the payload held.
 */
package com.galnoto.fieldweb.DTO.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Unlike the three nested classes it does not implement Serializable. No class
 * here overrides equals or hashCode, so two instances holding the same values compare equal only
 * when they are the same object.
 */
public class Notification {

    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * The paging values are primitives, so a payload that omits PageIndex, PageSize or RecordCount
     * leaves them at 0, which cannot be told apart from an explicit 0.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * Gson fills this with an ArrayList built from the JSON array. It stays null when the key is
     * absent, while an empty array gives an empty list, so callers must handle both null and
     * empty.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    /**
     * In a type position Java resolves ResultData to the nested class, so the field of the same
     * name does not clash with it; the qualified Notification.ResultData names the same type.
     */
    public List<Notification.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public void setResultData(List<Notification.ResultData> resultData) {
        ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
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
     * One notification row. It is static so Gson can create it without an enclosing Notification.
     * It is Serializable with no serialVersionUID, so Java serialization derives the id from the
     * class shape, and adding or removing a field makes previously serialized copies fail with
     * InvalidClassException. Its fields hold only strings, primitives and the Serializable
     * AMCServiceDetailDtoObj, so a whole record serializes.
     */
    public static class ResultData implements Serializable{

        @Expose
        @SerializedName("AMCServiceDetailDtoObj")
        private Notification.AMCServiceDetailDtoObj AMCServiceDetailDtoObj; @Expose
        @SerializedName("IsRegistered")
        private boolean IsRegistered;

        /**
         * Accessor names such as isRegistered or getIsRead differ from the field names. This has
         * no effect on the mapping, because Gson works on the fields themselves, so renaming an
         * accessor never changes the JSON.
         */
        public boolean isRegistered() {
            return IsRegistered;
        }

        public void setRegistered(boolean registered) {
            IsRegistered = registered;
        }

        public Notification.AMCServiceDetailDtoObj getAMCServiceDetailDtoObj() {
            return AMCServiceDetailDtoObj;
        }

        public void setAMCServiceDetailDtoObj(Notification.AMCServiceDetailDtoObj amcServiceDetailDtoObj) {
            AMCServiceDetailDtoObj = amcServiceDetailDtoObj;
        }

        @Expose
        @SerializedName("NotificationCount")
        private int NotificationCount;

        public int getNotificationCount() {
            return NotificationCount;
        }

        public void setNotificationCount(int notificationCount) {
            NotificationCount = notificationCount;
        }

        /**
         * Dates and times in these classes stay the raw strings from the payload. Nothing here
         * parses them, so any ordering by them is a text comparison, which follows time order only
         * if the server's format sorts that way.
         */
        @Expose
        @SerializedName("CommonDateTime")
        private String CommonDateTime;

        public String getCommonDateTime() {
            return CommonDateTime;
        }

        public void setCommonDateTime(String commonDateTime) {
            CommonDateTime = commonDateTime;
        }

        /**
         * A missing boolean key leaves these false, so IsRead false covers both an unread
         * notification and a payload that did not send the key.
         */
        @Expose
        @SerializedName("IsNotificationActive")
        private boolean IsNotificationActive;
        @Expose
        @SerializedName("IsRead")
        private boolean IsRead;

        public boolean getIsNotificationActive() {
            return IsNotificationActive;
        }

        public void setIsNotificationActive(boolean isNotificationActive) {
            IsNotificationActive = isNotificationActive;
        }

        public boolean getIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean isRead) {
            IsRead = isRead;
        }

        /**
         * UserId's accessors sit further down, next to OwnerId's.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("PaymentModeId")
        private int PaymentModeId;
        /**
         * EarningAmount is an int. A JSON value of 250 reads fine, while 250.5 makes Gson throw
         * JsonSyntaxException for the whole document, and values outside the int range fail the
         * same way.
         */
        @Expose
        @SerializedName("EarningAmount")
        private int EarningAmount;
        /**
         * PaymentMode holds text while PaymentModeId holds a number; nothing here keeps the two in
         * step.
         */
        @Expose
        @SerializedName("PaymentMode")
        private String PaymentMode;

        public int getPaymentModeId() {
            return PaymentModeId;
        }

        public void setPaymentModeId(int paymentModeId) {
            PaymentModeId = paymentModeId;
        }

        public String getPaymentMode() {
            return PaymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            PaymentMode = paymentMode;
        }

        public int getEarningAmount() {
            return EarningAmount;
        }

        public void setEarningAmount(int earningAmount) {
            EarningAmount = earningAmount;
        }

        /**
         * TechAddTime and TechAddDate arrive as separate strings; nothing here joins them.
         */
        @Expose
        @SerializedName("TechAddTime")
        private String TechAddTime;
        @Expose
        @SerializedName("TechAddDate")
        private String TechAddDate;

        public String getTechAddTime() {
            return TechAddTime;
        }

        public void setTechAddTime(String techAddTime) {
            TechAddTime = techAddTime;
        }

        public String getTechAddDate() {
            return TechAddDate;
        }

        public void setTechAddDate(String techAddDate) {
            TechAddDate = techAddDate;
        }

        /**
         * Both flags default to false when their key is missing, like the other booleans in this
         * class.
         */
        @Expose
        @SerializedName("TaskClosureStatus")
        private boolean TaskClosureStatus;
        @Expose
        @SerializedName("PaymentNotReceived")
        private boolean PaymentNotReceived;

        public boolean getTaskClosureStatus() {
            return TaskClosureStatus;
        }

        public void setTaskClosureStatus(boolean taskClosureStatus) {
            TaskClosureStatus = taskClosureStatus;
        }

        public boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        /**
         * TaskState is a bare int code whose meaning comes from the payload; no constant here
         * names its values.
         */
        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        @Expose
        @SerializedName("TaskState")
        private int TaskState;

        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            TaskTime = taskTime;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
        }

        /**
         * TaskTypeId and TaskType, like TaskStatusId and TaskStatus below, pair a numeric id with
         * its text, and each is set independently of the other.
         */
        @Expose
        @SerializedName("TaskTypeId")
        private int TaskTypeId;
        @Expose
        @SerializedName("TaskType")
        private String TaskType;

        public int getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(int taskTypeId) {
            TaskTypeId = taskTypeId;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String taskType) {
            TaskType = taskType;
        }

        /**
         * Here TaskStatus is a String, while TaskDetails.TaskStatus is an int, so the same key is
         * parsed differently in the two classes. A non-numeric value under TaskDetails fails to
         * parse, while here a number is simply kept as text.
         */
        @Expose
        @SerializedName("TaskStatusId")
        private int TaskStatusId;
        @Expose
        @SerializedName("TaskName")
        private String TaskName;
        @Expose
        @SerializedName("TaskStatus")
        private String TaskStatus;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskStatusId() {
            return TaskStatusId;
        }

        public void setTaskStatusId(int taskStatusId) {
            TaskStatusId = taskStatusId;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            TaskName = taskName;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            TaskStatus = taskStatus;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        /**
         * NotificationDate, NotificationTime and NotificationDay are separate strings kept exactly
         * as received.
         */
        @Expose
        @SerializedName("NotificationDay")
        private String NotificationDay;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("LastName")
        private String LastName;
        @Expose
        @SerializedName("FirstName")
        private String FirstName;
        @Expose
        @SerializedName("NotificationTime")
        private String NotificationTime;
        @Expose
        @SerializedName("NotificationDate")
        private String NotificationDate;
        @Expose
        @SerializedName("NotificationType")
        private String NotificationType;
        /**
         * Id defaults to 0 when absent, so 0 cannot by itself show that a real record was sent.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public String getNotificationDay() {
            return NotificationDay;
        }

        public void setNotificationDay(String notificationDay) {
            NotificationDay = notificationDay;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        /**
         * Reads the UserId field declared with the payment fields above.
         */
        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getNotificationTime() {
            return NotificationTime;
        }

        public void setNotificationTime(String notificationTime) {
            NotificationTime = notificationTime;
        }

        public String getNotificationDate() {
            return NotificationDate;
        }

        public void setNotificationDate(String notificationDate) {
            NotificationDate = notificationDate;
        }

        public String getNotificationType() {
            return NotificationType;
        }

        public void setNotificationType(String notificationType) {
            NotificationType = notificationType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * Nested object mapped from a ResultData's AMCServiceDetailDtoObj key. It is static and
     * Serializable like ResultData, so the same derived serialVersionUID rule applies. Its only
     * field that is neither a string nor a primitive is one TaskDetails.
     */
    public static class AMCServiceDetailDtoObj implements Serializable {

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        /**
         * Keys such as ServiceOccuranceId, AMCsId and ActualAMCSeriveDate below must stay spelled
         * exactly as written to keep matching the payload.
         */
        @Expose
        @SerializedName("ServiceOccuranceId")
        private int ServiceOccuranceId;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        @Expose
        @SerializedName("ActivationTime")
        private String ActivationTime;
        @Expose
        @SerializedName("ActivationDate")
        private String ActivationDate;
        @Expose
        @SerializedName("AMCName")
        private String AMCName;
        @Expose
        @SerializedName("AMCTypeId")
        private int AMCTypeId;
        @Expose
        @SerializedName("ServiceNo")
        private int ServiceNo;
        /**
         * AMCServiceDate and ActualAMCSeriveDate are separate strings; nothing here compares them
         * or derives one from the other.
         */
        @Expose
        @SerializedName("AMCServiceDate")
        private String AMCServiceDate;
        @Expose
        @SerializedName("AMCsId")
        private int AMCsId;
        @Expose
        @SerializedName("AMCServiceDetailsId")
        private int AMCServiceDetailsId;

        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }

        public void setServiceOccuranceId(int serviceOccuranceId) {
            ServiceOccuranceId = serviceOccuranceId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getActivationTime() {
            return ActivationTime;
        }

        public void setActivationTime(String activationTime) {
            ActivationTime = activationTime;
        }

        public String getActivationDate() {
            return ActivationDate;
        }

        public void setActivationDate(String activationDate) {
            ActivationDate = activationDate;
        }

        public String getAMCName() {
            return AMCName;
        }

        public void setAMCName(String aMCName) {
            AMCName = aMCName;
        }

        public int getAMCTypeId() {
            return AMCTypeId;
        }

        public void setAMCTypeId(int aMCTypeId) {
            AMCTypeId = aMCTypeId;
        }

        public int getServiceNo() {
            return ServiceNo;
        }

        public void setServiceNo(int serviceNo) {
            ServiceNo = serviceNo;
        }

        public String getAMCServiceDate() {
            return AMCServiceDate;
        }

        public void setAMCServiceDate(String aMCServiceDate) {
            AMCServiceDate = aMCServiceDate;
        }

        public int getAMCsId() {
            return AMCsId;
        }

        public void setAMCsId(int aMCsId) {
            AMCsId = aMCsId;
        }

        public int getAMCServiceDetailsId() {
            return AMCServiceDetailsId;
        }

        public void setAMCServiceDetailsId(int aMCServiceDetailsId) {
            AMCServiceDetailsId = aMCServiceDetailsId;
        }

        /**
         * Filled from a nested TaskDetails JSON object and left null when the key is absent. As
         * with ResultData, the field may share its type's name because a type position resolves to
         * the class.
         */
        @Expose
        @SerializedName("TaskDetails")
        private TaskDetails TaskDetails;

        public TaskDetails getTaskDetails() {
            return TaskDetails;
        }

        public void setTaskDetails(TaskDetails taskDetails) {
            TaskDetails = taskDetails;
        }

        /**
         * HoursNo, DaysNo, TotalServices and AMCSetReminderId are ints that read as 0 when
         * missing, so a count of 0 may mean the key was not sent.
         */
        @Expose
        @SerializedName("ServiceOccuranceType")
        private String ServiceOccuranceType;
        @Expose
        @SerializedName("AMCSetReminderType")
        private String AMCSetReminderType;
        @Expose
        @SerializedName("TotalServices")
        private int TotalServices;
        @Expose
        @SerializedName("AMCSetReminderId")
        private int AMCSetReminderId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("HoursNo")
        private int HoursNo;
        @Expose
        @SerializedName("DaysNo")
        private int DaysNo;
        @Expose
        @SerializedName("AMCTypeName")
        private String AMCTypeName;
        @Expose
        @SerializedName("ActualAMCSeriveDate")
        private String ActualAMCSeriveDate;

        public String getAMCTypeName() {
            return AMCTypeName;
        }

        public void setAMCTypeName(String aMCTypeName) {
            AMCTypeName = aMCTypeName;
        }

        public String getActualAMCSeriveDate() {
            return ActualAMCSeriveDate;
        }

        public void setActualAMCSeriveDate(String actualAMCSeriveDate) {
            ActualAMCSeriveDate = actualAMCSeriveDate;
        }

        public int getHoursNo() {
            return HoursNo;
        }

        public void setHoursNo(int hoursNo) {
            HoursNo = hoursNo;
        }

        public int getDaysNo() {
            return DaysNo;
        }

        public void setDaysNo(int daysNo) {
            DaysNo = daysNo;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }

        public void setServiceOccuranceType(String serviceOccuranceType) {
            ServiceOccuranceType = serviceOccuranceType;
        }

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }

        public void setAMCSetReminderType(String aMCSetReminderType) {
            AMCSetReminderType = aMCSetReminderType;
        }

        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }

        public void setAMCSetReminderId(int aMCSetReminderId) {
            AMCSetReminderId = aMCSetReminderId;
        }

        public int getTotalServices() {
            return TotalServices;
        }

        public void setTotalServices(int totalServices) {
            TotalServices = totalServices;
        }
    }

    /**
     * Task summary nested inside AMCServiceDetailDtoObj, static and Serializable like its parent.
     * Some of its field types differ from the same-named keys in ResultData.
     */
    public static class TaskDetails implements Serializable {

        @Expose
        @SerializedName("TechnicianName")
        private String TechnicianName;
        /**
         * TechnicianUserId is a String, although the other user ids are ints. Gson's String
         * handling also accepts a JSON number, so 17 is read as the text "17", and comparing it
         * with an int id needs a conversion.
         */
        @Expose
        @SerializedName("TechnicianUserId")
        private String TechnicianUserId;
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;
        @Expose
        @SerializedName("TaskName")
        private String TaskName;
        /**
         * TaskId reads as 0 when the nested object omits it.
         */
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            TaskTime = taskTime;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getTechnicianUserId() {
            return TechnicianUserId;
        }

        public void setTechnicianUserId(String technicianUserId) {
            TechnicianUserId = technicianUserId;
        }

        public String getTechnicianName() {
            return TechnicianName;
        }

        public void setTechnicianName(String technicianName) {
            TechnicianName = technicianName;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String taskName) {
            TaskName = taskName;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }
    }
}
