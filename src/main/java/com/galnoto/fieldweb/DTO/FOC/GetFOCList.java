/*
 * Holds a paged response parsed by Gson. An envelope with Message, Code, paging numbers and a
 * ResultData list wraps the entries, and each ResultData entry carries request, task, person, zone
 * and source details plus its own FOC_ItemList of item rows. Gson reads and writes the fields
 * directly through their @SerializedName keys, so the getters and setters matter only to Java
 * callers and never change how JSON is read. No method derives, checks or links any value. A key
 * missing from the JSON leaves an int at 0, a boolean false and a String or list null, so a sent 0
 * or false looks the same as an absent one.
 */
package com.galnoto.fieldweb.DTO.FOC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level envelope does not implement Serializable, unlike its two nested classes. Java
 * serialization of a whole GetFOCList instance therefore throws NotSerializableException, while a
 * single ResultData or FOC_ItemList can be serialized on its own.
 */
public class GetFOCList {
    /**
     * It is static, so Gson can build it without an enclosing GetFOCList instance; Gson cannot
     * construct a non-static inner class by itself. Every field is a String, int or boolean, so
     * Java serialization of an item needs nothing more.
     */
    public static class FOC_ItemList  implements Serializable {
        /**
         * This id is a String, unlike the int ids around it. Gson's String adapter also accepts a
         * JSON number and keeps its text, so 42 is stored as "42".
         */
        @SerializedName("ProductID")
        @Expose
        private String ProductID;
        /**
         * The status name here and the status id below come from separate keys. Setting one
         * through its setter does not update the other.
         */
        @SerializedName("ItemRequestStatusTagName")
        @Expose
        private String ItemRequestStatusTagName;
        @SerializedName("ItemRequestStatusTagId")
        @Expose
        private int ItemRequestStatusTagId;
        /**
         * This key is separate from DescribeIssue further down; the two texts are stored
         * independently and neither falls back to the other.
         */
        @SerializedName("FieldWorkerDescribeIssue")
        @Expose
        private String FieldWorkerDescribeIssue;

        /**
         * Gson keeps date values as the raw text it receives, without parsing. Any format or
         * time-zone handling falls to the code that reads them.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;

        /**
         * The value is 0 when the key is absent, which cannot be told apart from a sent 0.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;


        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;


        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * The key is "UserId", which differs in case from the "UserID" key in ResultData. JSON
         * keys are case-sensitive, so the two are never read from each other.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * This id and the IsExistingItem flag are independent fields. When both keys are absent,
         * the id is 0 and the flag is false, and nothing checks that they agree.
         */
        @SerializedName("ExistingItemId")
        @Expose
        private int ExistingItemId;



        @SerializedName("IsExistingItem")
        @Expose
        private boolean IsExistingItem;

        @SerializedName("DescribeIssue")
        @Expose
        private String DescribeIssue;

        @SerializedName("IsAnyIssue")
        @Expose
        private boolean IsAnyIssue;

        /**
         * The annotation string, not the field name, decides the JSON key. The field can be
         * renamed freely, but the string must match the payload's key character for character.
         */
        @SerializedName("IsItemRecieved")
        @Expose
        private boolean IsItemRecieved;

        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;


        /**
         * Each item repeats the request id. Nothing here checks that it equals the FocRequestId of
         * the enclosing ResultData.
         */
        @SerializedName("FocRequestId")
        @Expose
        private int FocRequestId;
        @SerializedName("AttachmentDocFileName")
        @Expose
        private String AttachmentDocFileName;
        /**
         * This holds whatever text the JSON carries; nothing in this class decodes or checks it.
         * AttachmentDocFileName, AttachmentTypeName and AttachmentTypeID are likewise filled
         * separately.
         */
        @SerializedName("AttachmentDoc")
        @Expose
        private String AttachmentDoc;
        @SerializedName("AttachmentTypeName")
        @Expose
        private String AttachmentTypeName;
        @SerializedName("AttachmentTypeID")
        @Expose
        private int AttachmentTypeID;
        @SerializedName("ItemRequestInstall_date")
        @Expose
        private String ItemRequestInstall_date;

        @SerializedName("ItemRequestInvoice_Date")
        @Expose
        private String ItemRequestInvoice_Date;

        /**
         * Gson reads an int only when the JSON number fits exactly. For example, 2.0 is read as 2,
         * while 2.5 or a value beyond int range fails the whole parse instead of being truncated.
         */
        @SerializedName("ItemRequestQty")
        @Expose
        private int ItemRequestQty;

        @SerializedName("ItemRequestName")
        @Expose
        private String ItemRequestName;


        @SerializedName("ItemRequestId")
        @Expose
        private int ItemRequestId;

        /**
         * The accessors below only pass values through. Because Gson bypasses them, adding logic
         * to a getter or setter would not affect parsing or output.
         */
        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public String getItemRequestStatusTagName() {
            return ItemRequestStatusTagName;
        }

        public void setItemRequestStatusTagName(String itemRequestStatusTagName) {
            ItemRequestStatusTagName = itemRequestStatusTagName;
        }

        public String getFieldWorkerDescribeIssue() {
            return FieldWorkerDescribeIssue;
        }

        public void setFieldWorkerDescribeIssue(String fieldWorkerDescribeIssue) {
            FieldWorkerDescribeIssue = fieldWorkerDescribeIssue;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getExistingItemId() {
            return ExistingItemId;
        }

        public void setExistingItemId(int existingItemId) {
            ExistingItemId = existingItemId;
        }

        /**
         * Boolean getters use the getIs prefix rather than is. Gson ignores accessor names, so
         * renaming them affects only Java callers.
         */
        public boolean getIsExistingItem() {
            return IsExistingItem;
        }

        public void setIsExistingItem(boolean isExistingItem) {
            IsExistingItem = isExistingItem;
        }

        public String getDescribeIssue() {
            return DescribeIssue;
        }

        public void setDescribeIssue(String describeIssue) {
            DescribeIssue = describeIssue;
        }

        public boolean getIsAnyIssue() {
            return IsAnyIssue;
        }

        public void setIsAnyIssue(boolean isAnyIssue) {
            IsAnyIssue = isAnyIssue;
        }

        public boolean getIsItemRecieved() {
            return IsItemRecieved;
        }

        public void setIsItemRecieved(boolean isItemRecieved) {
            IsItemRecieved = isItemRecieved;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }


        public int getItemRequestStatusTagId() {
            return ItemRequestStatusTagId;
        }

        public void setItemRequestStatusTagId(int itemRequestStatusTagId) {
            ItemRequestStatusTagId = itemRequestStatusTagId;
        }

        public String getAttachmentDocFileName() {
            return AttachmentDocFileName;
        }

        public void setAttachmentDocFileName(String attachmentDocFileName) {
            AttachmentDocFileName = attachmentDocFileName;
        }

        public String getAttachmentDoc() {
            return AttachmentDoc;
        }

        public void setAttachmentDoc(String attachmentDoc) {
            AttachmentDoc = attachmentDoc;
        }

        public String getAttachmentTypeName() {
            return AttachmentTypeName;
        }

        public void setAttachmentTypeName(String attachmentTypeName) {
            AttachmentTypeName = attachmentTypeName;
        }

        public int getAttachmentTypeID() {
            return AttachmentTypeID;
        }

        public void setAttachmentTypeID(int attachmentTypeID) {
            AttachmentTypeID = attachmentTypeID;
        }

        public String getItemRequestInstall_date() {
            return ItemRequestInstall_date;
        }

        public void setItemRequestInstall_date(String itemRequestInstall_date) {
            ItemRequestInstall_date = itemRequestInstall_date;
        }

        public String getItemRequestInvoice_Date() {
            return ItemRequestInvoice_Date;
        }

        public void setItemRequestInvoice_Date(String itemRequestInvoice_Date) {
            ItemRequestInvoice_Date = itemRequestInvoice_Date;
        }

        public int getItemRequestQty() {
            return ItemRequestQty;
        }

        public void setItemRequestQty(int itemRequestQty) {
            ItemRequestQty = itemRequestQty;
        }

        public String getItemRequestName() {
            return ItemRequestName;
        }

        public void setItemRequestName(String itemRequestName) {
            ItemRequestName = itemRequestName;
        }

        public int getFocRequestId() {
            return FocRequestId;
        }

        public void setFocRequestId(int focRequestId) {
            FocRequestId = focRequestId;
        }

        public int getItemRequestId() {
            return ItemRequestId;
        }

        public void setItemRequestId(int itemRequestId) {
            ItemRequestId = itemRequestId;
        }
    }
    /**
     * It is static for the same reason as FOC_ItemList. As a Serializable class holding a List, it
     * serializes with its items only if that list's runtime class is serializable; Gson fills it
     * with an ArrayList, which is, but a list passed through the setter must be as well.
     */
    public static class ResultData implements Serializable {
        /**
         * This key is separate from the DesigationName key below; the two values are stored
         * independently.
         */
        @SerializedName("ChangedByDesigationName")
        @Expose
        private String ChangedByDesigationName;
        /**
         * The field shares its name with the nested class; Java resolves types and variables
         * separately, so List<FOC_ItemList> still names the class. The value is null when the key
         * is absent and an empty list when the JSON sends [].
         */
        @SerializedName("FOC_ItemList")
        @Expose
        private List<FOC_ItemList> FOC_ItemList;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("FOCStatusName")
        @Expose
        private String FOCStatusName;
        @SerializedName("CustomerDetailsId")
        @Expose
        private int CustomerDetailsId;
        /**
         * TaskStatus, FOCStatusName and FocStatusTagId come from three separate keys. No method
         * keeps the name and the tag id consistent.
         */
        @SerializedName("TaskStatus")
        @Expose
        private String TaskStatus;
        @SerializedName("FocStatusTagId")
        @Expose
        private int FocStatusTagId;
        @SerializedName("Notes")
        @Expose
        private String Notes;
        /**
         * These three flags belong to the request itself and are not computed from the items. For
         * example, an item with IsAnyIssue true leaves this field false unless the JSON sets it.
         */
        @SerializedName("IsAnyIssue")
        @Expose
        private boolean IsAnyIssue;
        @SerializedName("IsItemRecieved")
        @Expose
        private boolean IsItemRecieved;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        @SerializedName("ChangedByName")
        @Expose
        private String ChangedByName;
        /**
         * ChangedBy and ChangedByName are separate keys, so an id with a null name, or the
         * reverse, is possible.
         */
        @SerializedName("ChangedBy")
        @Expose
        private int ChangedBy;
        /**
         * Three different keys carry a user id in this file: "FOCUserID" and "UserID" here, and
         * "UserId" on items. Each maps only to its own field.
         */
        @SerializedName("FOCUserID")
        @Expose
        private int FOCUserID;


        @SerializedName("TaskName")
        @Expose
        private String TaskName;
        /**
         * NewTaskID is a String, while TaskId below is an int from a different key. Both are kept,
         * and neither is derived from the other.
         */
        @SerializedName("NewTaskID")
        @Expose
        private String NewTaskID;

        @SerializedName("TaskId")
        @Expose
        private int TaskId;

        @SerializedName("FocRequestId")
        @Expose
        private int FocRequestId;

        @SerializedName("UserID")
        @Expose
        private int UserID;

        @SerializedName("UserGroupCode")
        @Expose
        private String UserGroupCode;

        @SerializedName("MobileNo")
        @Expose
        private String MobileNo;

        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;

        /**
         * As an int, an employee number with a fractional part or one beyond int range fails the
         * parse.
         */
        @SerializedName("EmployeeNumber")
        @Expose
        private int EmployeeNumber;
        @SerializedName("FirstName")
        @Expose
        private String FirstName;
        @SerializedName("LastName")
        @Expose
        private String LastName;
        /**
         * The photo is stored as the JSON text; nothing here decodes or loads it.
         */
        @SerializedName("Photo")
        @Expose
        private String Photo;
        @SerializedName("EmpDOJ")
        @Expose
        private String EmpDOJ;
        @SerializedName("LandMark")
        @Expose
        private String LandMark;
        @SerializedName("Address")
        @Expose
        private String Address;
        /**
         * AssignZoneId, OwnerId and AdminId each default to 0 when absent, and ZoneName is not
         * looked up from AssignZoneId.
         */
        @SerializedName("AssignZoneId")
        @Expose
        private int AssignZoneId;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;
        @SerializedName("AdminId")
        @Expose
        private int AdminId;

        @SerializedName("SourceTypeId")
        @Expose
        private int SourceTypeId;

        @SerializedName("SourceName")
        @Expose
        private String SourceName;

        @SerializedName("EmailID")
        @Expose
        private String EmailID;

        public String getChangedByDesigationName() {
            return ChangedByDesigationName;
        }

        public void setChangedByDesigationName(String changedByDesigationName) {
            ChangedByDesigationName = changedByDesigationName;
        }

        public List<FOC_ItemList> getFOC_ItemList() {
            return FOC_ItemList;
        }

        /**
         * The parameter has the same name as the field, so this. is required. Without it, the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setFOC_ItemList(List<FOC_ItemList> FOC_ItemList) {
            this.FOC_ItemList = FOC_ItemList;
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

        public int getFOCUserID() {
            return FOCUserID;
        }

        /**
         * Here too the parameter shadows the field, so only this. makes the assignment reach the
         * field.
         */
        public void setFOCUserID(int FOCUserID) {
            this.FOCUserID = FOCUserID;
        }

        public int getCustomerDetailsId() {
            return CustomerDetailsId;
        }

        public void setCustomerDetailsId(int customerDetailsId) {
            CustomerDetailsId = customerDetailsId;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public boolean getIsAnyIssue() {
            return IsAnyIssue;
        }

        public void setIsAnyIssue(boolean isAnyIssue) {
            IsAnyIssue = isAnyIssue;
        }

        public boolean getIsItemRecieved() {
            return IsItemRecieved;
        }

        public void setIsItemRecieved(boolean isItemRecieved) {
            IsItemRecieved = isItemRecieved;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getChangedByName() {
            return ChangedByName;
        }

        public void setChangedByName(String changedByName) {
            ChangedByName = changedByName;
        }

        public int getChangedBy() {
            return ChangedBy;
        }

        public void setChangedBy(int changedBy) {
            ChangedBy = changedBy;
        }

        public String getFOCStatusName() {
            return FOCStatusName;
        }

        /**
         * The parameter shadows the field, so this. is needed for the same reason.
         */
        public void setFOCStatusName(String FOCStatusName) {
            this.FOCStatusName = FOCStatusName;
        }

        public int getFocStatusTagId() {
            return FocStatusTagId;
        }

        public void setFocStatusTagId(int focStatusTagId) {
            FocStatusTagId = focStatusTagId;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getNewTaskID() {
            return NewTaskID;
        }

        public void setNewTaskID(String newTaskID) {
            NewTaskID = newTaskID;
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

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String sourceName) {
            SourceName = sourceName;
        }

        public int getSourceTypeId() {
            return SourceTypeId;
        }

        public void setSourceTypeId(int sourceTypeId) {
            SourceTypeId = sourceTypeId;
        }

        public int getFocRequestId() {
            return FocRequestId;
        }

        public void setFocRequestId(int focRequestId) {
            FocRequestId = focRequestId;
        }

        public int getAdminId() {
            return AdminId;
        }

        public void setAdminId(int adminId) {
            AdminId = adminId;
        }
        public int getAssignZoneId() {
            return AssignZoneId;
        }

        public void setAssignZoneId(int assignZoneId) {
            AssignZoneId = assignZoneId;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        public String getEmailID() {
            return EmailID;
        }

        public void setEmailID(String emailID) {
            EmailID = emailID;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        public String getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(String userGroupCode) {
            UserGroupCode = userGroupCode;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getLandMark() {
            return LandMark;
        }

        public void setLandMark(String landMark) {
            LandMark = landMark;
        }

        public String getEmpDOJ() {
            return EmpDOJ;
        }

        public void setEmpDOJ(String empDOJ) {
            EmpDOJ = empDOJ;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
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

        public int getEmployeeNumber() {
            return EmployeeNumber;
        }

        public void setEmployeeNumber(int employeeNumber) {
            EmployeeNumber = employeeNumber;
        }
    }
    /**
     * The response code is kept as a String, so it must be compared as text and not as a number.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * PageIndex, PageSize and RecordCount are stored as received. They are not checked against
     * each other or against the size of ResultData; RecordCount 45, PageSize 20 and PageIndex 2
     * stay as sent even if the list holds 5 entries.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * The field shares its name with the nested class, and List<ResultData> still refers to that
     * class. The list is null when the key is missing.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> resultData) {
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
}
