/*
 * Holds the dashboard response as plain data objects that Gson fills from JSON. A GetDashboardDTO
 * envelope carries a ResultData, which carries one Attendance summary and lists of TaskList,
 * TasksCount and DateWiseTasksCount entries. Each TaskList can in turn hold a CreatorWithDetails,
 * an OnHoldTaskDtos and a PreDeviceInfoDto, plus lists of DeviceInfoList and MultipleItemAssigned
 * entries. No class computes anything: every getter hands back the stored value or reference, and
 * every setter overwrites it, so the only shared state is the object graph itself. No call order
 * is required, and any field keeps its Java default until Gson or a setter writes it.
 */
package com.galnoto.fieldweb.DTO.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope whose fields map one-to-one onto top-level JSON keys. It declares no
 * constructor, so Gson creates it through the implicit no-argument constructor and then writes
 * each field by reflection.
 */
public class GetDashboardDTO {

    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * Reference-typed fields such as this one stay null when the key is absent or its value is
     * JSON null. Readers need a null check before calling String methods on it.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Primitive int fields start at 0. When the key is missing, or its value is JSON null, Gson
     * leaves that 0 in place rather than failing the parse.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    /**
     * Because these counters are primitives, a reader cannot tell a 0 sent by the server from an
     * absent key. For example, a body without "RecordCount" and a body with "RecordCount": 0 both
     * give getRecordCount() == 0.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * The field shares its simple name with the nested class ResultData. Java resolves a bare
     * ResultData in an expression to this field, so inside this class ResultData.something means
     * the field. In a type position, such as a declaration, the same name still denotes the class.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    /**
     * Returns the stored reference, not a copy, so changes made through it show in this DTO. The
     * result is null whenever the response had no ResultData object, so callers must check it
     * before reaching the lists inside.
     */
    public ResultData getResultData() {
        return ResultData;
    }

    /**
     * Accepts null and simply replaces the reference. No other field of the envelope is updated to
     * match, so Code, Message and the counters keep their old values.
     */
    public void setResultData(ResultData resultData) {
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

    /**
     * Overwrites the stored index with whatever int is given. Negative or out-of-range values are
     * kept as they are, because the class does no checking.
     */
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
     * Payload section of the response. It is declared static so Gson can build it through its
     * no-argument constructor without an enclosing GetDashboardDTO instance; without static, that
     * construction would no longer be possible.
     */
    public static class ResultData {
        /**
         * Mapped from a single JSON object, not an array. If the server sends an array under this
         * key, Gson's parse fails instead of leaving the field null.
         */
        @Expose
        @SerializedName("Attendance")
        private Attendance Attendance;
        /**
         * For List fields Gson creates an ArrayList that keeps the JSON array order. An empty
         * array [] gives an empty list, while a missing key leaves null, so readers have to handle
         * both cases.
         */
        @Expose
        @SerializedName("DateWiseTasksCount")
        private List<DateWiseTasksCount> DateWiseTasksCount;
        /**
         * Each element of the "TaskList" array becomes one TaskList object. The nested type
         * describes a single entry and holds its own lists inside it.
         */
        @Expose
        @SerializedName("TaskList")
        private List<TaskList> TaskList;
        /**
         * One TasksCount object per JSON array element. Nothing here merges, sorts or
         * de-duplicates them, so two entries carrying the same TaskStatusId both remain in the
         * list.
         */
        @Expose
        @SerializedName("TasksCount")
        private List<TasksCount> TasksCount;

        public Attendance getAttendance() {
            return Attendance;
        }

        public void setAttendance(Attendance attendance) {
            Attendance = attendance;
        }

        /**
         * Lists are returned by reference with no defensive copy. Adding or removing elements
         * through the result changes what later calls to this getter see.
         */
        public List<DateWiseTasksCount> getDateWiseTasksCount() {
            return DateWiseTasksCount;
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * are visible through this DTO as well.
         */
        public void setDateWiseTasksCount(List<DateWiseTasksCount> dateWiseTasksCount) {
            DateWiseTasksCount = dateWiseTasksCount;
        }

        public List<TasksCount> getTasksCount() {
            return TasksCount;
        }

        public void setTasksCount(List<TasksCount> tasksCount) {
            TasksCount = tasksCount;
        }

        public List<TaskList> getTaskList() {
            return TaskList;
        }

        public void setTaskList(List<TaskList> taskList) {
            TaskList = taskList;
        }
    }

    /**
     * Single object held in TaskList's PreDeviceInfoDto field rather than in a list. It is static
     * for the same Gson construction reason as the other nested types, and it mixes int
     * identifiers with String dates, paths and notes.
     */
    public static class PreDeviceInfoDto {
        /**
         * CreatedBy and UpdatedBy are int here, while DeviceInfoList declares the same-named keys
         * as String. Each class has to match how its own JSON sends the value, because a value
         * Gson cannot read as an int makes the whole parse fail.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        /**
         * Dates are kept as raw strings. Nothing here parses them or checks their format, so any
         * comparison or display formatting is left to the code that reads them.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("DeviceInfoImageName")
        private String DeviceInfoImageName;
        @Expose
        @SerializedName("DeviceInfoImagePath")
        private String DeviceInfoImagePath;
        /**
         * The three image path fields are independent: any of them may be null while the others
         * are set. Nothing ties them to DeviceInfoImageName or checks that they differ.
         */
        @Expose
        @SerializedName("DeviceInfoImagePath1")
        private String DeviceInfoImagePath1;
        @Expose
        @SerializedName("DeviceInfoImagePath2")
        private String DeviceInfoImagePath2;
        @Expose
        @SerializedName("DeviceInfoNotes")
        private String DeviceInfoNotes;
        /**
         * Identifier fields default to 0 when absent, so a 0 here cannot be told apart from a
         * missing value.
         */
        @Expose
        @SerializedName("PreDeviceInfoId")
        private int PreDeviceInfoId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

        public String getDeviceInfoImagePath2() {
            return DeviceInfoImagePath2;
        }

        public void setDeviceInfoImagePath2(String deviceInfoImagePath2) {
            DeviceInfoImagePath2 = deviceInfoImagePath2;
        }

        public String getDeviceInfoImagePath1() {
            return DeviceInfoImagePath1;
        }

        public void setDeviceInfoImagePath1(String deviceInfoImagePath1) {
            DeviceInfoImagePath1 = deviceInfoImagePath1;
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

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public String getDeviceInfoNotes() {
            return DeviceInfoNotes;
        }

        public void setDeviceInfoNotes(String deviceInfoNotes) {
            DeviceInfoNotes = deviceInfoNotes;
        }

        /**
         * Returns only the first path field. Code that needs all the images must also read
         * getDeviceInfoImagePath1 and getDeviceInfoImagePath2 and skip any that are null.
         */
        public String getDeviceInfoImagePath() {
            return DeviceInfoImagePath;
        }

        public void setDeviceInfoImagePath(String deviceInfoImagePath) {
            DeviceInfoImagePath = deviceInfoImagePath;
        }

        public String getDeviceInfoImageName() {
            return DeviceInfoImageName;
        }

        public void setDeviceInfoImageName(String deviceInfoImageName) {
            DeviceInfoImageName = deviceInfoImageName;
        }

        public int getPreDeviceInfoId() {
            return PreDeviceInfoId;
        }

        public void setPreDeviceInfoId(int preDeviceInfoId) {
            PreDeviceInfoId = preDeviceInfoId;
        }
    }

    /**
     * One entry of TaskList's MultipleItemAssigned list. Gson builds one instance per JSON array
     * element through the implicit no-argument constructor.
     */
    public static class MultipleItemAssigned {
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;
        /**
         * Both price fields are int, so whole-number JSON values load. A value with a fraction,
         * such as 12.5, is not accepted by Gson's int handling and fails the parse.
         */
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        /**
         * Stored exactly as received. Nothing in this class relates UsedItemQty to ItemQuantity or
         * checks one against the other.
         */
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;

        /**
         * A price of 0 is also what an absent key produces, so the value alone does not show
         * whether the server sent a price.
         */
        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            PurchasePrice = purchasePrice;
        }

        public int getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(int salesPrice) {
            SalesPrice = salesPrice;
        }

        public int getUsedItemQty() {
            return UsedItemQty;
        }

        public void setUsedItemQty(int usedItemQty) {
            UsedItemQty = usedItemQty;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            ItemIssuedId = itemIssuedId;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            ItemQuantity = itemQuantity;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }
    }

    /**
     * One entry of TaskList's DeviceInfoList list. Gson creates one instance per JSON object in
     * that array.
     */
    public static class DeviceInfoList {
        /**
         * CreatedBy, UpdatedBy and UserId are String in this class, unlike the int fields of the
         * same names in PreDeviceInfoDto and OnHoldTaskDtos. Code that copies between these
         * classes must convert, for example with Integer.parseInt, which throws
         * NumberFormatException on null or on non-digit text.
         */
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("DeviceName")
        private String DeviceName;
        /**
         * The three photo strings are independent slots, and each may be null on its own.
         * Consumers that show them should skip the empty ones rather than assume they fill in
         * order.
         */
        @Expose
        @SerializedName("DevicePhoto1")
        private String DevicePhoto1;
        @Expose
        @SerializedName("DevicePhoto2")
        private String DevicePhoto2;
        @Expose
        @SerializedName("DevicePhoto3")
        private String DevicePhoto3;
        /**
         * Held as an int, so a reading sent with a fraction makes the parse fail, and an absent
         * reading shows up as 0.
         */
        @Expose
        @SerializedName("DeviceReading")
        private int DeviceReading;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        /**
         * Plain int link value that defaults to 0 when absent. This class does no lookup with it.
         */
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UserId")
        private String UserId;

        public int getDeviceReading() {
            return DeviceReading;
        }

        public void setDeviceReading(int deviceReading) {
            DeviceReading = deviceReading;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String createdBy) {
            CreatedBy = createdBy;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public int getTaskClosureDetailsId() {
            return TaskClosureDetailsId;
        }

        public void setTaskClosureDetailsId(int taskClosureDetailsId) {
            TaskClosureDetailsId = taskClosureDetailsId;
        }

        public String getDevicePhoto3() {
            return DevicePhoto3;
        }

        public void setDevicePhoto3(String devicePhoto3) {
            DevicePhoto3 = devicePhoto3;
        }

        public String getDevicePhoto2() {
            return DevicePhoto2;
        }

        public void setDevicePhoto2(String devicePhoto2) {
            DevicePhoto2 = devicePhoto2;
        }

        public String getDevicePhoto1() {
            return DevicePhoto1;
        }

        public void setDevicePhoto1(String devicePhoto1) {
            DevicePhoto1 = devicePhoto1;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * Stored as one object in TaskList's OnHoldTaskDtos field, not as a list. The JSON value under
     * that key must therefore be an object; an array there makes Gson fail.
     */
    public static class OnHoldTaskDtos {
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("OnHoldNotes")
        private String OnHoldNotes;
        /**
         * Pick1 to Pick3 are three independent strings, each null when its key is not sent.
         */
        @Expose
        @SerializedName("Pick1")
        private String Pick1;
        @Expose
        @SerializedName("Pick2")
        private String Pick2;
        @Expose
        @SerializedName("Pick3")
        private String Pick3;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * TaskStatus is an int in this class. TaskList declares a String field under the same key,
         * beside a separate int TaskStatusId, so values read from the two classes are not
         * interchangeable without conversion.
         */
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UserId")
        private int UserId;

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

    /**
     * Four string fields reached through TaskList's CreatorWithDetails field. Each one is null
     * when its key is missing, and an absent CreatorWithDetails key leaves the whole object null
     * in the TaskList.
     */
    public static class CreatorWithDetails {
        @Expose
        @SerializedName("CreatedByFandLName")
        private String CreatedByFandLName;
        /**
         * The key string is compared exactly. Changing its spelling here without the same change
         * in the JSON leaves the field null.
         */
        @Expose
        @SerializedName("DesigationName")
        private String DesigationName;
        @Expose
        @SerializedName("UserGroupCode")
        private String UserGroupCode;
        @Expose
        @SerializedName("ZoneName")
        private String ZoneName;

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

        public String getCreatedByFandLName() {
            return CreatedByFandLName;
        }

        public void setCreatedByFandLName(String createdByFandLName) {
            CreatedByFandLName = createdByFandLName;
        }
    }

    /**
     * One task record and the largest type here, mixing scalar values with five nested values.
     * Gson fills all of it in one pass, and callers reach the nested parts through getters that
     * may return null.
     */
    public static class TaskList {
        @Expose
        @SerializedName("AssignedTo")
        private String AssignedTo;
        @Expose
        @SerializedName("AudioFilePath")
        private String AudioFilePath;
        @Expose
        @SerializedName("BrandName")
        private String BrandName;
        @Expose
        @SerializedName("CityName")
        private String CityName;
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;
        @Expose
        @SerializedName("CountryCode")
        private String CountryCode;
        @Expose
        @SerializedName("CountryName")
        private String CountryName;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * A nested object that is null when the task JSON has no "CreatorWithDetails" key. Read it
         * through getCreatorWithDetails and check it before calling its getters.
         */
        @Expose
        @SerializedName("CreatorWithDetails")
        private CreatorWithDetails CreatorWithDetails;
        @Expose
        @SerializedName("CurrencySymbol")
        private String CurrencySymbol;
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        @Expose
        @SerializedName("CustomerEmailId")
        private String CustomerEmailId;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        @Expose
        @SerializedName("CustomerTagId")
        private int CustomerTagId;
        @Expose
        @SerializedName("CustomerTagName")
        private String CustomerTagName;
        /**
         * DateTimeStr, TaskDate and TaskTime are stored as three separate strings. Nothing here
         * derives one from the others or keeps them consistent.
         */
        @Expose
        @SerializedName("DateTimeStr")
        private String DateTimeStr;
        @Expose
        @SerializedName("Description")
        private String Description;
        /**
         * Built by Gson as an ArrayList of DeviceInfoList entries. As with the other lists, a
         * missing key gives null and an empty array gives an empty list.
         */
        @Expose
        @SerializedName("DeviceInfoList")
        private List<DeviceInfoList> DeviceInfoList;
        /**
         * Distances are strings, with the unit in a separate string. Numeric use needs parsing:
         * Double.parseDouble("12.5") gives 12.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        @Expose
        @SerializedName("DistanceTravelled")
        private String DistanceTravelled;
        @Expose
        @SerializedName("DistanceUnitType")
        private String DistanceUnitType;
        /**
         * Held as an int, so only whole amounts load. An amount sent with a fraction fails the
         * parse, and an absent one reads as 0.
         */
        @Expose
        @SerializedName("EarningAmount")
        private int EarningAmount;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("FSRName")
        private String FSRName;
        /**
         * The three *_TAT fields are kept as plain strings and stored without interpretation. No
         * duration arithmetic is done on them here.
         */
        @Expose
        @SerializedName("FieldWorker_TAT")
        private String FieldWorker_TAT;
        @Expose
        @SerializedName("FirstNameLastName")
        private String FirstNameLastName;
        @Expose
        @SerializedName("FullAddress")
        private String FullAddress;
        @Expose
        @SerializedName("HappyCode")
        private int HappyCode;
        @Expose
        @SerializedName("Id")
        private int Id;
        /**
         * Boolean fields default to false when absent. Their getters use the get prefix, and Gson
         * ignores the getter names anyway because it reads and writes the fields directly.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        /**
         * Latitude and Longitude are strings, so the parsing rules given for distances apply
         * before any map or distance calculation.
         */
        @Expose
        @SerializedName("Latitude")
        private String Latitude;
        @Expose
        @SerializedName("LocationDesc")
        private String LocationDesc;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        @Expose
        @SerializedName("LocationName")
        private String LocationName;
        @Expose
        @SerializedName("Longitude")
        private String Longitude;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        /**
         * Held alongside the single ItemId, ItemName and Quantity fields of this class. Nothing
         * here keeps this list and those fields in agreement.
         */
        @Expose
        @SerializedName("MultipleItemAssigned")
        private List<MultipleItemAssigned> MultipleItemAssigned;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("NewTaskId")
        private String NewTaskId;
        /**
         * A single nested object despite the plural-looking type name. It is null when the key is
         * absent.
         */
        @Expose
        @SerializedName("OnHoldTaskDtos")
        private OnHoldTaskDtos OnHoldTaskDtos;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("PaymentMode")
        private String PaymentMode;
        @Expose
        @SerializedName("PaymentModeId")
        private int PaymentModeId;
        @Expose
        @SerializedName("PaymentModeName")
        private String PaymentModeName;
        @Expose
        @SerializedName("PaymentNotReceived")
        private boolean PaymentNotReceived;
        @Expose
        @SerializedName("PaymentProofImage")
        private String PaymentProofImage;
        @Expose
        @SerializedName("PaymentTransactionName")
        private String PaymentTransactionName;
        @Expose
        @SerializedName("Photo")
        private String Photo;
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        /**
         * A single nested object. It is null when the task JSON has no "PreDeviceInfoDto" key, so
         * check it before reading its image paths.
         */
        @Expose
        @SerializedName("PreDeviceInfoDto")
        private PreDeviceInfoDto PreDeviceInfoDto;
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        @Expose
        @SerializedName("QuotationId")
        private int QuotationId;
        @Expose
        @SerializedName("QuotationName")
        private String QuotationName;
        @Expose
        @SerializedName("RejectedTaskNotes")
        private String RejectedTaskNotes;
        @Expose
        @SerializedName("Resolution_TAT")
        private String Resolution_TAT;
        /**
         * An int belonging to the task entry. It is separate from the String Code on the envelope,
         * and nothing here relates the two.
         */
        @Expose
        @SerializedName("ResponseCode")
        private int ResponseCode;
        @Expose
        @SerializedName("Response_TAT")
        private String Response_TAT;
        @Expose
        @SerializedName("RoundDistanceTravelled")
        private String RoundDistanceTravelled;
        @Expose
        @SerializedName("ServiceId")
        private int ServiceId;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        @Expose
        @SerializedName("State")
        private String State;
        @Expose
        @SerializedName("TaskAcceptedDate")
        private String TaskAcceptedDate;
        @Expose
        @SerializedName("TaskClosureStatus")
        private boolean TaskClosureStatus;
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        /**
         * TaskState (int), TaskStatus (String) and TaskStatusId (int) are three separate values.
         * None is derived from another here, so code that updates one must update the others
         * itself if they have to match.
         */
        @Expose
        @SerializedName("TaskState")
        private int TaskState;
        @Expose
        @SerializedName("TaskStatus")
        private String TaskStatus;
        @Expose
        @SerializedName("TaskStatusId")
        private int TaskStatusId;
        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;
        @Expose
        @SerializedName("TaskType")
        private String TaskType;
        @Expose
        @SerializedName("TaskTypeId")
        private int TaskTypeId;
        @Expose
        @SerializedName("Task_TagId")
        private int Task_TagId;
        @Expose
        @SerializedName("Task_TagName")
        private String Task_TagName;
        @Expose
        @SerializedName("TechContactNo")
        private String TechContactNo;
        /**
         * The technician coordinates are stored apart from the task's Latitude and Longitude. Both
         * pairs are strings and need parsing before numeric use.
         */
        @Expose
        @SerializedName("TechLatitude")
        private String TechLatitude;
        @Expose
        @SerializedName("TechLongitude")
        private String TechLongitude;
        @Expose
        @SerializedName("TechnicalNotesDetails")
        private String TechnicalNotesDetails;
        /**
         * UpdatedBy is a String, while CreatedBy in this same class is an int. Comparing them, or
         * copying one into the other, requires a conversion.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * Stored as an int, so fractional rates fail the parse and a missing rate reads as 0.
         */
        @Expose
        @SerializedName("WagesPerHours")
        private int WagesPerHours;
        @Expose
        @SerializedName("WorkMode")
        private String WorkMode;
        @Expose
        @SerializedName("Zipcode")
        private String Zipcode;

        public String getPaymentTransactionName() {
            return PaymentTransactionName;
        }

        public void setPaymentTransactionName(String paymentTransactionName) {
            PaymentTransactionName = paymentTransactionName;
        }

        public String getPaymentProofImage() {
            return PaymentProofImage;
        }

        public void setPaymentProofImage(String paymentProofImage) {
            PaymentProofImage = paymentProofImage;
        }

        public String getQuotationName() {
            return QuotationName;
        }

        public void setQuotationName(String quotationName) {
            QuotationName = quotationName;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getFieldWorker_TAT() {
            return FieldWorker_TAT;
        }

        public void setFieldWorker_TAT(String fieldWorker_TAT) {
            FieldWorker_TAT = fieldWorker_TAT;
        }

        public String getResolution_TAT() {
            return Resolution_TAT;
        }

        public void setResolution_TAT(String resolution_TAT) {
            Resolution_TAT = resolution_TAT;
        }

        public String getResponse_TAT() {
            return Response_TAT;
        }

        public void setResponse_TAT(String response_TAT) {
            Response_TAT = response_TAT;
        }

        public String getCustomerTagName() {
            return CustomerTagName;
        }

        public void setCustomerTagName(String customerTagName) {
            CustomerTagName = customerTagName;
        }

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int customerTagId) {
            CustomerTagId = customerTagId;
        }

        public String getTaskAcceptedDate() {
            return TaskAcceptedDate;
        }

        public void setTaskAcceptedDate(String taskAcceptedDate) {
            TaskAcceptedDate = taskAcceptedDate;
        }

        public String getTechnicalNotesDetails() {
            return TechnicalNotesDetails;
        }

        public void setTechnicalNotesDetails(String technicalNotesDetails) {
            TechnicalNotesDetails = technicalNotesDetails;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String countryName) {
            CountryName = countryName;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getPaymentModeName() {
            return PaymentModeName;
        }

        public void setPaymentModeName(String paymentModeName) {
            PaymentModeName = paymentModeName;
        }

        public String getTask_TagName() {
            return Task_TagName;
        }

        public void setTask_TagName(String task_TagName) {
            Task_TagName = task_TagName;
        }

        public int getTask_TagId() {
            return Task_TagId;
        }

        public void setTask_TagId(int task_TagId) {
            Task_TagId = task_TagId;
        }

        /**
         * Returns the nested object itself, so setters called on it change this task's data. The
         * result is null when the key was absent.
         */
        public CreatorWithDetails getCreatorWithDetails() {
            return CreatorWithDetails;
        }

        public void setCreatorWithDetails(CreatorWithDetails creatorWithDetails) {
            CreatorWithDetails = creatorWithDetails;
        }

        public String getNewTaskId() {
            return NewTaskId;
        }

        public void setNewTaskId(String newTaskId) {
            NewTaskId = newTaskId;
        }

        public int getHappyCode() {
            return HappyCode;
        }

        public void setHappyCode(int happyCode) {
            HappyCode = happyCode;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int responseCode) {
            ResponseCode = responseCode;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int serviceId) {
            ServiceId = serviceId;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            CurrencySymbol = currencySymbol;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public String getFSRName() {
            return FSRName;
        }

        public void setFSRName(String fSRName) {
            FSRName = fSRName;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int fSRId) {
            FSRId = fSRId;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public String getWorkMode() {
            return WorkMode;
        }

        public void setWorkMode(String workMode) {
            WorkMode = workMode;
        }

        /**
         * Returns the one on-hold object stored for this task, or null. There is no list to
         * search.
         */
        public OnHoldTaskDtos getOnHoldTaskDtos() {
            return OnHoldTaskDtos;
        }

        public void setOnHoldTaskDtos(OnHoldTaskDtos onHoldTaskDtos) {
            OnHoldTaskDtos = onHoldTaskDtos;
        }

        /**
         * Returns the live list or null. Iterating a null result throws NullPointerException, so
         * check it first.
         */
        public List<DeviceInfoList> getDeviceInfoList() {
            return DeviceInfoList;
        }

        public void setDeviceInfoList(List<DeviceInfoList> deviceInfoList) {
            DeviceInfoList = deviceInfoList;
        }

        public List<MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<MultipleItemAssigned> multipleItemAssigned) {
            MultipleItemAssigned = multipleItemAssigned;
        }

        public String getRejectedTaskNotes() {
            return RejectedTaskNotes;
        }

        public void setRejectedTaskNotes(String rejectedTaskNotes) {
            RejectedTaskNotes = rejectedTaskNotes;
        }

        public String getDistanceUnitType() {
            return DistanceUnitType;
        }

        public void setDistanceUnitType(String distanceUnitType) {
            DistanceUnitType = distanceUnitType;
        }

        public String getRoundDistanceTravelled() {
            return RoundDistanceTravelled;
        }

        public void setRoundDistanceTravelled(String roundDistanceTravelled) {
            RoundDistanceTravelled = roundDistanceTravelled;
        }

        public String getDistanceTravelled() {
            return DistanceTravelled;
        }

        public void setDistanceTravelled(String distanceTravelled) {
            DistanceTravelled = distanceTravelled;
        }

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String audioFilePath) {
            AudioFilePath = audioFilePath;
        }

        public PreDeviceInfoDto getPreDeviceInfoDto() {
            return PreDeviceInfoDto;
        }

        public void setPreDeviceInfoDto(PreDeviceInfoDto preDeviceInfoDto) {
            PreDeviceInfoDto = preDeviceInfoDto;
        }

        public String getFirstNameLastName() {
            return FirstNameLastName;
        }

        public void setFirstNameLastName(String firstNameLastName) {
            FirstNameLastName = firstNameLastName;
        }

        /**
         * Returns false both when the server sent false and when the key was missing.
         */
        public boolean getTaskClosureStatus() {
            return TaskClosureStatus;
        }

        public void setTaskClosureStatus(boolean taskClosureStatus) {
            TaskClosureStatus = taskClosureStatus;
        }

        public String getDateTimeStr() {
            return DateTimeStr;
        }

        public void setDateTimeStr(String dateTimeStr) {
            DateTimeStr = dateTimeStr;
        }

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

        public String getTechContactNo() {
            return TechContactNo;
        }

        public void setTechContactNo(String techContactNo) {
            TechContactNo = techContactNo;
        }

        public int getEarningAmount() {
            return EarningAmount;
        }

        public void setEarningAmount(int earningAmount) {
            EarningAmount = earningAmount;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String fullAddress) {
            FullAddress = fullAddress;
        }

        /**
         * Returns false both when the server sent false and when the key was missing, so false
         * alone does not confirm what the server sent.
         */
        public boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        public String getTechLongitude() {
            return TechLongitude;
        }

        public void setTechLongitude(String techLongitude) {
            TechLongitude = techLongitude;
        }

        public String getTechLatitude() {
            return TechLatitude;
        }

        public void setTechLatitude(String techLatitude) {
            TechLatitude = techLatitude;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getWagesPerHours() {
            return WagesPerHours;
        }

        public void setWagesPerHours(int wagesPerHours) {
            WagesPerHours = wagesPerHours;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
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

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLocationDesc() {
            return LocationDesc;
        }

        public void setLocationDesc(String locationDesc) {
            LocationDesc = locationDesc;
        }

        public String getZipcode() {
            return Zipcode;
        }

        public void setZipcode(String zipcode) {
            Zipcode = zipcode;
        }

        public String getLocationName() {
            return LocationName;
        }

        public void setLocationName(String locationName) {
            LocationName = locationName;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getAssignedTo() {
            return AssignedTo;
        }

        public void setAssignedTo(String assignedTo) {
            AssignedTo = assignedTo;
        }

        public String getTaskTime() {
            return TaskTime;
        }

        public void setTaskTime(String taskTime) {
            TaskTime = taskTime;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getCustomerEmailId() {
            return CustomerEmailId;
        }

        public void setCustomerEmailId(String customerEmailId) {
            CustomerEmailId = customerEmailId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }

        public String getTaskDate() {
            return TaskDate;
        }

        public void setTaskDate(String taskDate) {
            TaskDate = taskDate;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String taskType) {
            TaskType = taskType;
        }

        public int getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(int taskTypeId) {
            TaskTypeId = taskTypeId;
        }

        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
        }

        public int getTaskStatusId() {
            return TaskStatusId;
        }

        public void setTaskStatusId(int taskStatusId) {
            TaskStatusId = taskStatusId;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            TaskStatus = taskStatus;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One per-status summary. Gson builds one instance per element of the "TasksCount" array.
     */
    public static class TasksCount {
        /**
         * The averages are kept as strings. Nothing here parses them, so any numeric comparison
         * needs the caller to convert them first.
         */
        @Expose
        @SerializedName("AvgCustomerRating")
        private String AvgCustomerRating;
        @Expose
        @SerializedName("AvgResolutionTime")
        private String AvgResolutionTime;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("TaskStatusId")
        private int TaskStatusId;
        /**
         * The key is "Taskcount" with a lower-case c and must stay exactly that, because
         * "TaskCount" would not match and would leave the field at 0.
         */
        @Expose
        @SerializedName("Taskcount")
        private int Taskcount;

        public String getAvgCustomerRating() {
            return AvgCustomerRating;
        }

        public void setAvgCustomerRating(String avgCustomerRating) {
            AvgCustomerRating = avgCustomerRating;
        }

        public String getAvgResolutionTime() {
            return AvgResolutionTime;
        }

        public void setAvgResolutionTime(String avgResolutionTime) {
            AvgResolutionTime = avgResolutionTime;
        }

        /**
         * Returns 0 both for a status the server reported as zero and for an entry that lacked the
         * key.
         */
        public int getTaskcount() {
            return Taskcount;
        }

        public void setTaskcount(int taskcount) {
            Taskcount = taskcount;
        }

        public int getTaskStatusId() {
            return TaskStatusId;
        }

        public void setTaskStatusId(int taskStatusId) {
            TaskStatusId = taskStatusId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * A date-and-count pair. The date stays a string, and the list keeps the JSON order; nothing
     * here sorts by date or fills in missing days.
     */
    public static class DateWiseTasksCount {
        @Expose
        @SerializedName("TaskCreatedCount")
        private int TaskCreatedCount;
        @Expose
        @SerializedName("TaskCreatedDate")
        private String TaskCreatedDate;

        /**
         * Returns the count as sent, or 0 when absent. Charting code that plots these values sees
         * missing and zero the same way.
         */
        public int getTaskCreatedCount() {
            return TaskCreatedCount;
        }

        public void setTaskCreatedCount(int taskCreatedCount) {
            TaskCreatedCount = taskCreatedCount;
        }

        public String getTaskCreatedDate() {
            return TaskCreatedDate;
        }

        public void setTaskCreatedDate(String taskCreatedDate) {
            TaskCreatedDate = taskCreatedDate;
        }
    }

    /**
     * Daily attendance summary made of four int counts and a date string. No total is computed and
     * the counts are not checked to add up; for example, PresentCount 5 and AbsentCount 2 are
     * simply stored as 5 and 2.
     */
    public static class Attendance {
        @Expose
        @SerializedName("AbsentCount")
        private int AbsentCount;
        /**
         * Only java.util.List is imported, so no Date type clashes with this field. Inside
         * Attendance, a bare Date in an expression refers to this String field.
         */
        @Expose
        @SerializedName("Date")
        private String Date;
        @Expose
        @SerializedName("IdleCount")
        private int IdleCount;
        @Expose
        @SerializedName("LeaveCount")
        private int LeaveCount;
        @Expose
        @SerializedName("PresentCount")
        private int PresentCount;

        public int getLeaveCount() {
            return LeaveCount;
        }

        public void setLeaveCount(int leaveCount) {
            LeaveCount = leaveCount;
        }

        public int getIdleCount() {
            return IdleCount;
        }

        public void setIdleCount(int idleCount) {
            IdleCount = idleCount;
        }

        public int getPresentCount() {
            return PresentCount;
        }

        public void setPresentCount(int presentCount) {
            PresentCount = presentCount;
        }

        public int getAbsentCount() {
            return AbsentCount;
        }

        public void setAbsentCount(int absentCount) {
            AbsentCount = absentCount;
        }

        /**
         * Returns the raw date string unparsed, or null when the key was absent.
         */
        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }
    }
}
