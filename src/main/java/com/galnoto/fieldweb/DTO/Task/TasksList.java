/*
 * Holds one page of task records decoded from a JSON response by Gson: paging counters, a message
 * and a code, and a list of ResultData entries. Each ResultData describes one task, with its
 * customer, location, payment, timing and item details. It also nests one OnHoldTaskDtos object,
 * one PreDeviceInfoDto object, and lists of DeviceInfoList and MultipleItemAssigned entries. Every
 * field carries @SerializedName with its exact JSON key and @Expose, so a Gson built to require
 * @Expose still reads and writes all of them. Gson fills fields by reflection, so the setters
 * matter only to code that builds or edits these objects itself; keys missing from the JSON leave
 * 0, false or null.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope for one response page. Unlike its nested classes it does not implement
 * Serializable, so only the nested records can go through Java serialization on their own.
 */
public class TasksList {

    /**
     * The three paging counters are stored exactly as received. Nothing here checks that
     * PageIndex, PageSize and RecordCount agree with each other or with the size of ResultData.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    /**
     * RecordCount is a primitive int, so a response without this key reads as 0, the same as a
     * real count of zero.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * Null when the key is absent or JSON null; otherwise Gson supplies a list, which may be
     * empty. The field shares its name with the nested type, which Java allows because variable
     * and type names are resolved separately; the accessors spell the type out in full.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    /**
     * Message is free text passed through without inspection.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Code is kept as a String, so any check against it must compare text, not a number.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public List<com.galnoto.fieldweb.DTO.Task.TasksList.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the given reference as is, without copying; null is accepted and later returned by
     * getResultData.
     */
    public void setResultData(List<com.galnoto.fieldweb.DTO.Task.TasksList.ResultData> resultData) {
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

    /**
     * Returned as sent; nothing here says whether the first page is numbered 0 or 1.
     */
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
     * One task record. It is a static nested class, so Gson can create it without an enclosing
     * TasksList instance. It implements Serializable, and so do the nested types it holds; the
     * lists Gson creates are ArrayLists, so a decoded ResultData can be Java-serialized by itself.
     */
    public static class ResultData implements Serializable {

        /**
         * TaskStatus is text while TaskStatusId and TaskState are separate ints. Nothing in this
         * class keeps the three in step.
         */
        @Expose
        @SerializedName("TaskStatus")
        private String TaskStatus;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("Name")
        private String Name;
        /**
         * DateTimeStr is kept as raw text and never parsed here. TaskDate and TaskTime below are
         * also separate strings.
         */
        @Expose
        @SerializedName("DateTimeStr")
        private String DateTimeStr;
        @Expose
        @SerializedName("FirstNameLastName")
        private String FirstNameLastName;
        /**
         * A single nested object; it is null when the JSON omits it, so callers must check before
         * reading its fields.
         */
        @Expose
        @SerializedName("PreDeviceInfoDto")
        private PreDeviceInfoDto PreDeviceInfoDto;
        @Expose
        @SerializedName("AudioFilePath")
        private String AudioFilePath;
        /**
         * Distances arrive as strings, so arithmetic needs parsing first. DistanceUnitType is held
         * separately and is not applied to either value.
         */
        @Expose
        @SerializedName("DistanceTravelled")
        private String DistanceTravelled;
        @Expose
        @SerializedName("RoundDistanceTravelled")
        private String RoundDistanceTravelled;
        /**
         * DistanceUnitType pairs with DistanceTravelled and RoundDistanceTravelled above; no
         * conversion between units happens here.
         */
        @Expose
        @SerializedName("DistanceUnitType")
        private String DistanceUnitType;
        @Expose
        @SerializedName("RejectedTaskNotes")
        private String RejectedTaskNotes;
        /**
         * MultipleItemAssigned and DeviceInfoList are lists of the nested record types of the same
         * names; each is null when absent.
         */
        @Expose
        @SerializedName("MultipleItemAssigned")
        private List<MultipleItemAssigned> MultipleItemAssigned;
        @Expose
        @SerializedName("DeviceInfoList")
        private List<DeviceInfoList> DeviceInfoList;
        /**
         * Despite the plural name this is one object, not a list. The JSON must supply an object
         * here, because Gson fails to decode an array into this field.
         */
        @Expose
        @SerializedName("OnHoldTaskDtos")
        private OnHoldTaskDtos OnHoldTaskDtos;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        @Expose
        @SerializedName("BrandName")
        private String BrandName;
        @Expose
        @SerializedName("FSRName")
        private String FSRName;
        /**
         * FSRId and FSRName are separate values with no link enforced between them.
         */
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("QuotationId")
        private int QuotationId;
        /**
         * Stored as a primitive int like the other id and code fields, so an absent key and a real
         * 0 look the same to callers.
         */
        @Expose
        @SerializedName("HappyCode")
        private int HappyCode;
        @Expose
        @SerializedName("ResponseCode")
        private int ResponseCode;
        /**
         * NewTaskId is text, while the Id field at the end of this class is an int; they are
         * independent fields.
         */
        @Expose
        @SerializedName("NewTaskId")
        private String NewTaskId;
        /**
         * PinCode and Zipcode are two separate string fields, each filled only from its own JSON
         * key.
         */
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        @Expose
        @SerializedName("State")
        private String State;
        @Expose
        @SerializedName("CityName")
        private String CityName;
        @Expose
        @SerializedName("TechContactNo")
        private String TechContactNo;
        /**
         * Task_TagName and Task_TagId travel together in the JSON but are stored and read
         * independently.
         */
        @Expose
        @SerializedName("Task_TagName")
        private String Task_TagName;
        /**
         * Only a getter exists for Task_TagId; its value comes from Gson's reflective write or
         * stays 0.
         */
        @Expose
        @SerializedName("Task_TagId")
        private int Task_TagId;
        @Expose
        @SerializedName("PaymentMode")
        private String PaymentMode;
        @Expose
        @SerializedName("PaymentModeId")
        private int PaymentModeId;
        /**
         * Primitive boolean, so a missing key decodes as false.
         */
        @Expose
        @SerializedName("TaskClosureStatus")
        private boolean TaskClosureStatus;
        @Expose
        @SerializedName("FullAddress")
        private String FullAddress;
        /**
         * Primitive boolean defaulting to false; the getter below hands it out boxed.
         */
        @Expose
        @SerializedName("PaymentNotReceived")
        private boolean PaymentNotReceived;
        /**
         * EarningAmount and Quantity are ints, so Gson needs whole numbers for them in the JSON.
         */
        @Expose
        @SerializedName("EarningAmount")
        private int EarningAmount;
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * EndDate and StartDate are longs, so Gson reads numeric values beyond the int range into
         * them. Their textual counterparts are the separate date strings.
         */
        @Expose
        @SerializedName("EndDate")
        private long EndDate;
        @Expose
        @SerializedName("StartDate")
        private long StartDate;
        /**
         * Technician coordinates are strings and are never parsed here. Longitude and Latitude
         * further down are a separate pair.
         */
        @Expose
        @SerializedName("TechLongitude")
        private String TechLongitude;
        @Expose
        @SerializedName("TechLatitude")
        private String TechLatitude;
        /**
         * Primitive boolean, false when absent; its getter is getIsActive, which Gson ignores
         * because it reads the field directly.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("Photo")
        private String Photo;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        /**
         * WagesPerHours is an int, so fractional wage values in the JSON would not decode.
         */
        @Expose
        @SerializedName("WagesPerHours")
        private int WagesPerHours;
        /**
         * The audit fields mix types: the dates are strings and the user references are ints. In
         * DeviceInfoList the same user keys are strings.
         */
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("Zipcode")
        private String Zipcode;
        /**
         * Coordinates for the task location, kept as strings like the technician pair above.
         */
        @Expose
        @SerializedName("Longitude")
        private String Longitude;
        @Expose
        @SerializedName("Latitude")
        private String Latitude;
        @Expose
        @SerializedName("LocationDesc")
        private String LocationDesc;
        @Expose
        @SerializedName("LocationName")
        private String LocationName;
        @Expose
        @SerializedName("LocationId")
        private int LocationId;
        /**
         * UserId and AssignedTo are separate: one numeric, one text, with no lookup between them
         * here.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("AssignedTo")
        private String AssignedTo;
        @Expose
        @SerializedName("TaskTime")
        private String TaskTime;
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;
        @Expose
        @SerializedName("CustomerEmailId")
        private String CustomerEmailId;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        /**
         * The key is spelled with a lower-case "id", and the field and accessors follow that
         * spelling exactly.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        @Expose
        @SerializedName("TaskType")
        private String TaskType;
        @Expose
        @SerializedName("TaskTypeId")
        private int TaskTypeId;
        /**
         * TaskState is an int distinct from TaskStatusId; both are copied as sent.
         */
        @Expose
        @SerializedName("TaskState")
        private int TaskState;
        @Expose
        @SerializedName("TaskStatusId")
        private int TaskStatusId;
        /**
         * Record id as an int, defaulting to 0 when the key is missing.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        public String getNewTaskId() {
            return NewTaskId;
        }

        public void setNewTaskId(String newTaskId) {
            NewTaskId = newTaskId;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int responseCode) {
            ResponseCode = responseCode;
        }

        public int getHappyCode() {
            return HappyCode;
        }

        public void setHappyCode(int happyCode) {
            HappyCode = happyCode;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        public String getFSRName() {
            return FSRName;
        }

        public void setFSRName(String FSRName) {
            this.FSRName = FSRName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        /**
         * The return type is written in full to name the nested OnHoldTaskDtos class. Java would
         * also resolve the short name here, since a return type position only accepts a type.
         */
        public com.galnoto.fieldweb.DTO.Task.TasksList.OnHoldTaskDtos getOnHoldTaskDtos() {
            return OnHoldTaskDtos;
        }

        public void setOnHoldTaskDtos(com.galnoto.fieldweb.DTO.Task.TasksList.OnHoldTaskDtos onHoldTaskDtos) {
            OnHoldTaskDtos = onHoldTaskDtos;
        }

        /**
         * Returns the stored list itself, so edits made through it change this record.
         */
        public List<com.galnoto.fieldweb.DTO.Task.TasksList.DeviceInfoList> getDeviceInfoList() {
            return DeviceInfoList;
        }

        /**
         * Keeps the caller's list reference without copying.
         */
        public void setDeviceInfoList(List<com.galnoto.fieldweb.DTO.Task.TasksList.DeviceInfoList> deviceInfoList) {
            DeviceInfoList = deviceInfoList;
        }

        /**
         * Like the other list getters, it can return null when the JSON omitted the key.
         */
        public List<com.galnoto.fieldweb.DTO.Task.TasksList.MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<com.galnoto.fieldweb.DTO.Task.TasksList.MultipleItemAssigned> multipleItemAssigned) {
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

        /**
         * Returns the nested object as stored; null means the response had no PreDeviceInfoDto.
         */
        public com.galnoto.fieldweb.DTO.Task.TasksList.PreDeviceInfoDto getPreDeviceInfoDto() {
            return PreDeviceInfoDto;
        }

        public void setPreDeviceInfoDto(com.galnoto.fieldweb.DTO.Task.TasksList.PreDeviceInfoDto preDeviceInfoDto) {
            PreDeviceInfoDto = preDeviceInfoDto;
        }

        public String getFirstNameLastName() {
            return FirstNameLastName;
        }

        public void setFirstNameLastName(String firstNameLastName) {
            FirstNameLastName = firstNameLastName;
        }

        /**
         * Uses the "is" prefix, unlike getIsActive and getPaymentNotReceived below; Gson is
         * unaffected because it works on fields.
         */
        public boolean isTaskClosureStatus() {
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

        public String getTask_TagName() {
            return Task_TagName;
        }

        public void setTask_TagName(String task_TagName) {
            Task_TagName = task_TagName;
        }

        /**
         * Returns the value Gson wrote, or 0 when the key was missing.
         */
        public int getTask_TagId() {
            return Task_TagId;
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
         * Boxes the primitive field, so the returned Boolean is never null even when the JSON had
         * no such key.
         */
        public Boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        public long getEndDate() {
            return EndDate;
        }

        /**
         * Takes an int that Java widens to long, so values set through here stay within the int
         * range. Gson writes the long field directly when decoding and is not limited this way.
         */
        public void setEndDate(int endDate) {
            EndDate = endDate;
        }

        public long getStartDate() {
            return StartDate;
        }

        /**
         * Same widening as setEndDate: an int argument such as 42 is stored as 42L.
         */
        public void setStartDate(int startDate) {
            StartDate = startDate;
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

        /**
         * Returns the primitive field directly.
         */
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

        /**
         * Accessors keep the field's "Detailsid" spelling.
         */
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
     * The on-hold details for a task, decoded as a single object. Its TaskStatus key maps to an
     * int here, while ResultData maps the same key to a String. The JSON must therefore send a
     * number inside this object, or Gson fails on it.
     */
    public static class OnHoldTaskDtos implements Serializable {
        /**
         * Pick3, Pick2 and Pick1 are plain strings with no format enforced or parsed here.
         */
        @Expose
        @SerializedName("Pick3")
        private String Pick3;
        @Expose
        @SerializedName("Pick2")
        private String Pick2;
        @Expose
        @SerializedName("Pick1")
        private String Pick1;
        /**
         * Free-text notes, null when absent.
         */
        @Expose
        @SerializedName("OnHoldNotes")
        private String OnHoldNotes;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        /**
         * TaskId is its own field; nothing here checks that it matches the Id of the enclosing
         * ResultData.
         */
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("Id")
        private int Id;

        /**
         * Returns the numeric status, not the text form held in ResultData.
         */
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

        /**
         * The Pick getters return raw strings with no parsing or validation.
         */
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

        /**
         * UserId here is an int, unlike DeviceInfoList, where the same key maps to a String.
         */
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
     * One device entry of a task's DeviceInfoList, despite the singular-looking role of the class
     * name. Its UpdatedBy, CreatedBy and UserId are Strings. Gson reads JSON numbers into String
     * fields as their text, so numeric ids still decode here.
     */
    public static class DeviceInfoList implements Serializable {
        /**
         * DeviceReading is an int, so the JSON must give a whole number.
         */
        @Expose
        @SerializedName("DeviceReading")
        private int DeviceReading;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @Expose
        @SerializedName("UserId")
        private String UserId;
        /**
         * TaskClosureDetailsId is stored as received; nothing here links it to a ResultData field.
         */
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        /**
         * The three photo references are plain strings and are never checked or loaded here.
         */
        @Expose
        @SerializedName("DevicePhoto3")
        private String DevicePhoto3;
        @Expose
        @SerializedName("DevicePhoto2")
        private String DevicePhoto2;
        @Expose
        @SerializedName("DevicePhoto1")
        private String DevicePhoto1;
        /**
         * ModelNumber is a per-device value, separate from the ModelNumber field on ResultData.
         */
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        @Expose
        @SerializedName("DeviceName")
        private String DeviceName;
        @Expose
        @SerializedName("Id")
        private int Id;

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

        /**
         * Returns the text form of the updater reference, unlike the int UpdatedBy of the other
         * nested classes.
         */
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

        /**
         * A String user id, so comparisons with the int UserId of ResultData need a conversion by
         * the caller.
         */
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
     * One item issued to a task. Nothing here relates the counts: with ItemQuantity 5 and
     * UsedItemQty 2, a caller wanting the remainder must subtract, 5 - 2 = 3. No check keeps the
     * used count at or below the quantity.
     */
    public static class MultipleItemAssigned implements Serializable {
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;
        /**
         * PurchasePrice and SalesPrice are ints, so the JSON must hold whole numbers for Gson to
         * decode them.
         */
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        /**
         * ItemId identifies the item, while ItemIssuedId is a separate id; both are copied as
         * sent.
         */
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;

        /**
         * Returns the used count as decoded, with 0 also standing for a missing key.
         */
        public int getUsedItemQty() {
            return UsedItemQty;
        }

        public void setUsedItemQty(int usedItemQty) {
            UsedItemQty = usedItemQty;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            ItemIssuedId = itemIssuedId;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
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

        /**
         * Prices are returned exactly as stored; no margin or total is derived here.
         */
        public int getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(int salesPrice) {
            SalesPrice = salesPrice;
        }

        public int getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(int purchasePrice) {
            PurchasePrice = purchasePrice;
        }
    }

    /**
     * Device details recorded for a task, held as a single object on ResultData. It has its own
     * PreDeviceInfoId alongside a TaskId, and here CreatedBy and UpdatedBy are ints.
     */
    public static class PreDeviceInfoDto implements Serializable {
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * DeviceInfoImageName is kept apart from the three path fields; none of these strings are
         * combined or checked here.
         */
        @Expose
        @SerializedName("DeviceInfoImageName")
        private String DeviceInfoImageName;
        /**
         * The path fields are numbered 1 and 2 plus an unnumbered one. Each maps only to its own
         * JSON key.
         */
        @Expose
        @SerializedName("DeviceInfoImagePath1")
        private String DeviceInfoImagePath1;
        @Expose
        @SerializedName("DeviceInfoImagePath2")
        private String DeviceInfoImagePath2;
        @Expose
        @SerializedName("DeviceInfoImagePath")
        private String DeviceInfoImagePath;
        /**
         * Free-text notes, null when absent.
         */
        @Expose
        @SerializedName("DeviceInfoNotes")
        private String DeviceInfoNotes;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * This record's own id, distinct from the TaskId it carries.
         */
        @Expose
        @SerializedName("PreDeviceInfoId")
        private int PreDeviceInfoId;

        /**
         * Returns the second numbered path as stored, possibly null.
         */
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
         * Returns the unnumbered path field, which is separate from the numbered ones.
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

        /**
         * Returns 0 when the JSON had no PreDeviceInfoId.
         */
        public int getPreDeviceInfoId() {
            return PreDeviceInfoId;
        }

        public void setPreDeviceInfoId(int preDeviceInfoId) {
            PreDeviceInfoId = preDeviceInfoId;
        }
    }
}
