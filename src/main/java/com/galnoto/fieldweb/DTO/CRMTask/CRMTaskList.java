/*
 * Maps a paged task-listing JSON response onto plain Gson-annotated objects. CRMTaskList is the
 * envelope with paging counters, a message and a code, and its ResultData list holds one entry per
 * task. Each ResultData in turn holds an OnHoldTaskDtos, a CreatorWithDetails and a
 * PreDeviceInfoDto object, plus lists of MultipleItemAssigned and DeviceInfoList entries, all
 * declared as static nested classes below. Gson fills every field directly by reflection under its
 * @SerializedName key, so the getters and setters serve only the rest of the program and take no
 * part in parsing. There is no logic, validation or shared state: each accessor reads or writes
 * only its own field, with no copying and no null checks.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CRMTaskList {

    /**
     * The type argument names the nested ResultData class, not this field, because Java keeps type
     * and variable names apart. The field stays null when the key is absent or the JSON sends
     * null, so callers must null-check before iterating. An empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData = null;
    /**
     * RecordCount, PageSize and PageIndex are primitives, so a missing key or a JSON null leaves
     * them at 0, and a caller cannot tell that apart from a real zero.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    /**
     * Nothing here ties PageSize to the size of ResultData or to RecordCount. The three values are
     * kept exactly as received, with no range check, so negatives pass through.
     */
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    /**
     * Like Code below, this stays null when the key is absent. When the envelope is written back
     * with toJson, null Strings are left out unless the Gson instance serializes nulls, while the
     * int counters are always written, 0 included.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is a String, so a numeric JSON value such as 200 is read by Gson as the text "200".
     * Compare it with equals against "200", never with == and never against an int.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the same list object the field holds, not a copy, so adding or removing entries
     * through it changes this envelope for every holder.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the reference as given. Null is accepted and replaces any parsed list.
     */
    public void setResultData(List<ResultData> resultData) {
        this.ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        this.RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }
    /**
     * One task record. Java serialization of it works only while every field value at runtime is
     * Serializable. The nested types here all implement it, and Gson fills List fields with
     * ArrayList, which does too; a list passed through a setter must be a serializable
     * implementation, or writeObject fails. No serialVersionUID is declared, so the runtime
     * derives one from the class shape, and adding, removing or retyping a field makes copies
     * serialized earlier unreadable.
     */
    public static class ResultData implements Serializable {

        /**
         * Mapped as a single nested object. If the JSON holds an array under this key, Gson aborts
         * the whole parse with a JsonSyntaxException instead of skipping the field. When the key
         * is absent the field stays null.
         */
        @SerializedName("OnHoldTaskDtos")
        @Expose
        private OnHoldTaskDtos OnHoldTaskDtos;
        @SerializedName("WorkMode")
        @Expose
        private String WorkMode;
        /**
         * Int id fields such as this one make Gson reject the whole response, rather than
         * truncate, when a value has a fractional part or falls outside the int range; 5 parses,
         * 5.5 throws. A numeric string such as "5" is accepted and parsed to 5.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        /**
         * FSRId and FSRName are independent fields; setting one leaves the other untouched.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;
        @SerializedName("FSRName")
        @Expose
        private String FSRName;
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        @SerializedName("CurrencySymbol")
        @Expose
        private String CurrencySymbol;
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        /**
         * This per-task ResponseCode is an int, while the envelope's Code is a String. The two are
         * mapped separately, and nothing here keeps them consistent.
         */
        @SerializedName("ResponseCode")
        @Expose
        private int ResponseCode;
        /**
         * Held as an int, so leading zeros cannot survive: a JSON string "0123" is parsed to 123.
         * Any digits beyond the int range fail the parse.
         */
        @SerializedName("HappyCode")
        @Expose
        private int HappyCode;
        /**
         * NewTaskId is text while Id is an int. They come from different keys, and nothing here
         * derives one from the other.
         */
        @SerializedName("NewTaskId")
        @Expose
        private String NewTaskId;
        /**
         * Stays null when the JSON has no creator object, so chained calls such as
         * getCreatorWithDetails().getZoneName() need a null check first.
         */
        @SerializedName("CreatorWithDetails")
        @Expose
        private CreatorWithDetails CreatorWithDetails;
        @SerializedName("Task_TagId")
        @Expose
        private int Task_TagId;
        @SerializedName("Task_TagName")
        @Expose
        private String Task_TagName;
        /**
         * PaymentModeName, PaymentMode and PaymentModeId come from three separate keys and are
         * never reconciled with one another.
         */
        @SerializedName("PaymentModeName")
        @Expose
        private String PaymentModeName;
        @SerializedName("CityName")
        @Expose
        private String CityName;
        /**
         * PinCode and Zipcode are read from two different keys; each stays null on its own when
         * its key is missing.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("CountryName")
        @Expose
        private String CountryName;
        @SerializedName("TechnicalNotesDetails")
        @Expose
        private String TechnicalNotesDetails;
        /**
         * Dates here, including TaskAcceptedDate, TaskDate, DateTimeStr, CreatedDate and
         * UpdatedDate, stay as the raw JSON text with no parsing or format check. Any conversion
         * to a date type is left to the caller.
         */
        @SerializedName("TaskAcceptedDate")
        @Expose
        private String TaskAcceptedDate;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("CustomerTagName")
        @Expose
        private String CustomerTagName;
        /**
         * The three _TAT values are kept as plain text; nothing here turns them into numbers or
         * durations.
         */
        @SerializedName("Response_TAT")
        @Expose
        private String Response_TAT;
        @SerializedName("Resolution_TAT")
        @Expose
        private String Resolution_TAT;
        @SerializedName("FieldWorker_TAT")
        @Expose
        private String FieldWorker_TAT;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("QuotationName")
        @Expose
        private String QuotationName;
        @SerializedName("PaymentProofImage")
        @Expose
        private String PaymentProofImage;
        @SerializedName("PaymentTransactionName")
        @Expose
        private String PaymentTransactionName;
        /**
         * Coordinates are Strings, so a numeric JSON value is kept as written, e.g. 12.5 becomes
         * "12.5". Callers convert with Double.parseDouble and must handle null and non-numeric
         * text themselves.
         */
        @SerializedName("TechLatitude")
        @Expose
        private String TechLatitude;
        @SerializedName("TechLongitude")
        @Expose
        private String TechLongitude;
        /**
         * OwnerId, UserId, CreatedBy and CustomerDetailsid are ints, so a missing id reads as 0,
         * not null.
         */
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("FirstNameLastName")
        @Expose
        private String FirstNameLastName;
        @SerializedName("Photo")
        @Expose
        private String Photo;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        /**
         * A missing key or JSON null leaves this false. Gson also accepts the strings "true" and
         * "false" here, and any other text, such as "yes", reads as false.
         */
        @SerializedName("TaskClosureStatus")
        @Expose
        private boolean TaskClosureStatus;
        @SerializedName("Zipcode")
        @Expose
        private String Zipcode;
        @SerializedName("LocationDesc")
        @Expose
        private String LocationDesc;
        @SerializedName("DateTimeStr")
        @Expose
        private String DateTimeStr;
        /**
         * Same boolean rule as TaskClosureStatus: missing or null means false, so a client cannot
         * tell an unsent flag from an explicit false.
         */
        @SerializedName("PaymentNotReceived")
        @Expose
        private boolean PaymentNotReceived;
        @SerializedName("PaymentMode")
        @Expose
        private String PaymentMode;
        @SerializedName("PaymentModeId")
        @Expose
        private int PaymentModeId;
        @SerializedName("FullAddress")
        @Expose
        private String FullAddress;
        /**
         * Money-like values such as WagesPerHours and EarningAmount are ints. A fractional JSON
         * value such as 150.75 therefore makes Gson reject the whole response instead of rounding
         * it.
         */
        @SerializedName("WagesPerHours")
        @Expose
        private int WagesPerHours;
        /**
         * StartTime and EndTime are ints, while StartDate and EndDate further down are longs. Keep
         * those types if the fields move, or large values will stop parsing.
         */
        @SerializedName("StartTime")
        @Expose
        private int StartTime;
        @SerializedName("EndTime")
        @Expose
        private int EndTime;
        @SerializedName("EarningAmount")
        @Expose
        private int EarningAmount;
        @SerializedName("AssignedTo")
        @Expose
        private String AssignedTo;
        @SerializedName("TechContactNo")
        @Expose
        private String TechContactNo;
        /**
         * Quantity here is separate from the per-item ItemQuantity values in MultipleItemAssigned.
         * No total is computed or checked between them.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        /**
         * Null when the JSON omits the object. Otherwise it is a separate PreDeviceInfoDto
         * instance owned by this record.
         */
        @SerializedName("PreDeviceInfoDto")
        @Expose
        private PreDeviceInfoDto PreDeviceInfoDto;
        @SerializedName("AudioFilePath")
        @Expose
        private String AudioFilePath;
        /**
         * RoundDistanceTravelled and DistanceTravelled are text, so a JSON number is kept as its
         * literal text. The unit is carried separately in DistanceUnitType.
         */
        @SerializedName("RoundDistanceTravelled")
        @Expose
        private String RoundDistanceTravelled;
        @SerializedName("DistanceTravelled")
        @Expose
        private String DistanceTravelled;
        @SerializedName("RejectedTaskNotes")
        @Expose
        private String RejectedTaskNotes;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("LocationName")
        @Expose
        private String LocationName;
        /**
         * Null when the key is absent and empty for an empty array, so callers must handle both
         * cases. Gson creates an ArrayList here, which keeps ResultData serializable.
         */
        @SerializedName("MultipleItemAssigned")
        @Expose
        private List<MultipleItemAssigned> MultipleItemAssigned = null;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * UpdatedBy is a String while CreatedBy below is an int, so a numeric UpdatedBy such as 17
         * is held as "17" and must be compared as text.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Missing or null reads as false, the same value an explicit false gives.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Like MultipleItemAssigned, this is null when the key is missing and an ArrayList of
         * DeviceInfoList entries otherwise.
         */
        @SerializedName("DeviceInfoList")
        @Expose
        private List<DeviceInfoList> DeviceInfoList = null;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * EndDate and StartDate are longs, so values above 2147483647 parse here where the int
         * StartTime and EndTime would fail.
         */
        @SerializedName("EndDate")
        @Expose
        private long EndDate;
        @SerializedName("StartDate")
        @Expose
        private long StartDate;
        @SerializedName("TaskTime")
        @Expose
        private String TaskTime;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("CustomerEmailId")
        @Expose
        private String CustomerEmailId;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;
        @SerializedName("TaskType")
        @Expose
        private String TaskType;
        @SerializedName("TaskTypeId")
        @Expose
        private int TaskTypeId;
        /**
         * TaskState, TaskStatusId and TaskStatus are three independent fields: setting one does
         * not update the others. This TaskStatus is a String, unlike the int of the same name in
         * OnHoldTaskDtos.
         */
        @SerializedName("TaskState")
        @Expose
        private int TaskState;
        @SerializedName("TaskStatusId")
        @Expose
        private int TaskStatusId;
        @SerializedName("TaskStatus")
        @Expose
        private String TaskStatus;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * The record's int Id. A missing key leaves it at 0, so 0 cannot reliably mean a real
         * task.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        /**
         * The accessors below only read or write one field each. Gson ignores them and reads
         * fields directly, so they can be renamed without affecting parsing.
         */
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
            this.FSRName = fSRName;
        }
        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int fSRId) {
            this.FSRId = fSRId;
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
         * Returns the held object directly, or null when the JSON had none. Changes made through
         * it are seen by every holder of this record.
         */
        public OnHoldTaskDtos getOnHoldTaskDtos() {
            return OnHoldTaskDtos;
        }

        public void setOnHoldTaskDtos(OnHoldTaskDtos onHoldTaskDtos) {
            OnHoldTaskDtos = onHoldTaskDtos;
        }

        /**
         * Returns the live list, not a copy, or null when the key was absent.
         */
        public List<DeviceInfoList> getDeviceInfoList() {
            return DeviceInfoList;
        }

        /**
         * Stores the given list as is. It must be a serializable List implementation for
         * ResultData to survive Java serialization.
         */
        public void setDeviceInfoList(List<DeviceInfoList> deviceInfoList) {
            DeviceInfoList = deviceInfoList;
        }

        /**
         * Same sharing rule as getDeviceInfoList: the caller gets the stored list itself, or null.
         */
        public List<MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<MultipleItemAssigned> multipleItemAssigned) {
            this.MultipleItemAssigned = multipleItemAssigned;
        }

        public String getRejectedTaskNotes() {
            return RejectedTaskNotes;
        }

        public void setRejectedTaskNotes(String rejectedTaskNotes) {
            this.RejectedTaskNotes = rejectedTaskNotes;
        }

        public String getDistanceUnitType() {
            return DistanceUnitType;
        }

        public void setDistanceUnitType(String distanceUnitType) {
            this.DistanceUnitType = distanceUnitType;
        }
        /**
         * Declared after its accessors, which makes no difference to Java or to Gson; it is still
         * read from the DistanceUnitType key and stays null when that key is missing.
         */
        @SerializedName("DistanceUnitType")
        @Expose
        private String DistanceUnitType;

        public String getRoundDistanceTravelled() {
            return RoundDistanceTravelled;
        }

        public void setRoundDistanceTravelled(String roundDistanceTravelled) {
            this.RoundDistanceTravelled = roundDistanceTravelled;
        }
        public String getDistanceTravelled() {
            return DistanceTravelled;
        }

        /**
         * Assigns with the field name spelled differently from the parameter; only the stored
         * value matters.
         */
        public void setDistanceTravelled(String distanceTraveled) {
            this.DistanceTravelled = distanceTraveled;
        }

        public String getAudioFilePath() {
            return AudioFilePath;
        }

        public void setAudioFilePath(String audioFilePath) {
            this.AudioFilePath = audioFilePath;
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
            this.FirstNameLastName = firstNameLastName;
        }

        /**
         * Gson reads the field, not this method, so the get prefix on boolean accessors has no
         * effect on parsing.
         */
        public boolean getTaskClosureStatus() {
            return TaskClosureStatus;
        }

        public void setTaskClosureStatus(boolean taskClosureStatus) {
            this.TaskClosureStatus = taskClosureStatus;
        }

        public String getDateTimeStr() {
            return DateTimeStr;
        }

        public void setDateTimeStr(String dateTimeStr) {
            this.DateTimeStr = dateTimeStr;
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
            this.PaymentMode = paymentMode;
        }


        public String getTechContactNo() {
            return TechContactNo;
        }

        public void setTechContactNo(String techContactNo) {
            this.TechContactNo = techContactNo;
        }

        public int getEarningAmount() {
            return EarningAmount;
        }

        public void setEarningAmount(int earningAmount) {
            this.EarningAmount = earningAmount;
        }

        public int getEndTime() {
            return EndTime;
        }

        public void setEndTime(int endTime) {
            this.EndTime = endTime;
        }

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int startTime) {
            StartTime = startTime;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            this.Quantity = quantity;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String fullAddress) {
            FullAddress = fullAddress;
        }

        /**
         * Returns false both when the server sent false and when it sent nothing.
         */
        public boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        /**
         * Returns the raw long as parsed, with no conversion to a date or time type.
         */
        public long getEndDate() {
            return EndDate;
        }

        public void setEndDate(long endDate) {
            EndDate = endDate;
        }

        public long getStartDate() {
            return StartDate;
        }

        public void setStartDate(long startDate) {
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
         * Same prefix note as getTaskClosureStatus: callers must use getIsActive, since no
         * isActive accessor exists.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            this.IsActive = isActive;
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
     * One entry of ResultData's item list. All numeric values are ints, so missing ones read as 0.
     */
    public static class MultipleItemAssigned implements Serializable {

        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("ItemIssuedId")
        @Expose
        private int ItemIssuedId;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        @SerializedName("ItemQuantity")
        @Expose
        private int ItemQuantity;
        /**
         * PurchasePrice and SalesPrice are ints, so a decimal price such as 99.5 fails the whole
         * parse rather than being rounded.
         */
        @SerializedName("PurchasePrice")
        @Expose
        private int PurchasePrice;
        @SerializedName("SalesPrice")
        @Expose
        private int SalesPrice;
        /**
         * Nothing checks UsedItemQty against ItemQuantity. For example, 7 used out of 5 is stored
         * as received.
         */
        @SerializedName("UsedItemQty")
        @Expose
        private int UsedItemQty;

        /**
         * Plain accessors: each returns or overwrites a single field with no validation.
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
            this.ItemName = itemName;
        }


        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            this.ItemIssuedId = itemIssuedId;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            this.ItemQuantity = itemQuantity;
        }


        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

    }

    /**
     * One element of ResultData's DeviceInfoList. Implements Serializable so the enclosing
     * ResultData stays serializable.
     */
    public static class DeviceInfoList implements Serializable {

        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("DeviceName")
        @Expose
        private String DeviceName;
        /**
         * DevicePhoto1, DevicePhoto2 and DevicePhoto3 are independent text values, and any of them
         * may be null. No accessor falls back from one to another.
         */
        @SerializedName("DevicePhoto1")
        @Expose
        private String DevicePhoto1;
        @SerializedName("DevicePhoto2")
        @Expose
        private String DevicePhoto2;
        @SerializedName("DevicePhoto3")
        @Expose
        private String DevicePhoto3;
        /**
         * An int link kept as received. A missing value reads as 0.
         */
        @SerializedName("TaskClosureDetailsId")
        @Expose
        private int TaskClosureDetailsId;
        /**
         * Unlike ResultData, UserId and CreatedBy here are Strings, so numeric JSON values are
         * kept as their text, e.g. 42 becomes "42".
         */
        @SerializedName("UserId")
        @Expose
        private String UserId;
        @SerializedName("CreatedBy")
        @Expose
        private String CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * An int, so a fractional reading such as 12.5 makes Gson reject the response.
         */
        @SerializedName("DeviceReading")
        @Expose
        private int DeviceReading;

        /**
         * The accessors below read or write one field each and do no conversion; getUserId, for
         * example, returns the text form.
         */
        public int getDeviceReading() {
            return DeviceReading;
        }

        public void setDeviceReading(int deviceReading) {
            this.DeviceReading = deviceReading;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String createdBy) {
            this.CreatedBy = createdBy;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public int getTaskClosureDetailsId() {
            return TaskClosureDetailsId;
        }

        public void setTaskClosureDetailsId(int taskClosureDetailsId) {
            this.TaskClosureDetailsId = taskClosureDetailsId;
        }

        public String getDevicePhoto3() {
            return DevicePhoto3;
        }

        public void setDevicePhoto3(String devicePhoto3) {
            this.DevicePhoto3 = devicePhoto3;
        }

        public String getDevicePhoto2() {
            return DevicePhoto2;
        }

        public void setDevicePhoto2(String devicePhoto2) {
            this.DevicePhoto2 = devicePhoto2;
        }

        public String getDevicePhoto1() {
            return DevicePhoto1;
        }

        public void setDevicePhoto1(String devicePhoto1) {
            this.DevicePhoto1 = devicePhoto1;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            this.ModelNumber = modelNumber;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            this.DeviceName = deviceName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

    }

    /**
     * Pre-work device details for a task, held by ResultData as a single object.
     * DeviceInfoImagePath, DeviceInfoImagePath1 and DeviceInfoImagePath2 come from three separate
     * keys, and none substitutes for another when null.
     */
    public static class PreDeviceInfoDto implements Serializable{

        @SerializedName("DeviceInfoImagePath2")
        @Expose
        private String DeviceInfoImagePath2;
        @SerializedName("DeviceInfoImagePath1")
        @Expose
        private String DeviceInfoImagePath1;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * UpdatedBy and CreatedBy are ints here, unlike ResultData's String UpdatedBy, so a
         * numeric string such as "17" parses to 17, while non-numeric text fails the parse.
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
         * An int copy of a task id as sent. Nothing compares it with the Id of the enclosing
         * ResultData.
         */
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("DeviceInfoNotes")
        @Expose
        private String DeviceInfoNotes;
        @SerializedName("DeviceInfoImagePath")
        @Expose
        private String DeviceInfoImagePath;
        @SerializedName("DeviceInfoImageName")
        @Expose
        private String DeviceInfoImageName;
        @SerializedName("PreDeviceInfoId")
        @Expose
        private int PreDeviceInfoId;



        /**
         * Plain accessors: each returns or overwrites one field, and null Strings pass through
         * unchanged.
         */
        public String getDeviceInfoImagePath2() {
            return DeviceInfoImagePath2;
        }

        public void setDeviceInfoImagePath2(String deviceInfoImagePath2) {
            this.DeviceInfoImagePath2 = deviceInfoImagePath2;
        }

        public String getDeviceInfoImagePath1() {
            return DeviceInfoImagePath1;
        }

        public void setDeviceInfoImagePath1(String deviceInfoImagePath1) {
            this.DeviceInfoImagePath1 = deviceInfoImagePath1;
        }
        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            this.CreatedBy = createdBy;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            this.TaskId = taskId;
        }

        public String getDeviceInfoNotes() {
            return DeviceInfoNotes;
        }

        public void setDeviceInfoNotes(String deviceInfoNotes) {
            this.DeviceInfoNotes = deviceInfoNotes;
        }

        public String getDeviceInfoImagePath() {
            return DeviceInfoImagePath;
        }

        public void setDeviceInfoImagePath(String deviceInfoImagePath) {
            this.DeviceInfoImagePath = deviceInfoImagePath;
        }

        public String getDeviceInfoImageName() {
            return DeviceInfoImageName;
        }

        public void setDeviceInfoImageName(String deviceInfoImageName) {
            this.DeviceInfoImageName = deviceInfoImageName;
        }

        public int getPreDeviceInfoId() {
            return PreDeviceInfoId;
        }

        public void setPreDeviceInfoId(int preDeviceInfoId) {
            this.PreDeviceInfoId = preDeviceInfoId;
        }


    }
    /**
     * Four text values about the task's creator. Each is null when its key is missing, and the key
     * strings must stay exactly as written to keep mapping.
     */
    public static class CreatorWithDetails implements Serializable {
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("UserGroupCode")
        @Expose
        private String UserGroupCode;
        @SerializedName("CreatedByFandLName")
        @Expose
        private String CreatedByFandLName;

        /**
         * Accessors only; nothing is derived or combined, so any display name has to be built by
         * the caller.
         */
        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            this.ZoneName = zoneName;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            this.DesigationName = desigationName;
        }

        public String getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(String userGroupCode) {
            this.UserGroupCode = userGroupCode;
        }

        public String getCreatedByFandLName() {
            return CreatedByFandLName;
        }

        public void setCreatedByFandLName(String createdByFandLName) {
            this.CreatedByFandLName = createdByFandLName;
        }

    }
    /**
     * On-hold details for a task, held by ResultData as one object. Its TaskStatus is an int,
     * while ResultData's TaskStatus is a String, so the two cannot be compared directly.
     */
    public static class OnHoldTaskDtos implements Serializable {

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
         * Pick1, Pick2 and Pick3 are separate text keys. Any of them may be null, and nothing here
         * orders or joins them.
         */
        @SerializedName("Pick3")
        @Expose
        private String Pick3;
        @SerializedName("Pick2")
        @Expose
        private String Pick2;
        @SerializedName("Pick1")
        @Expose
        private String Pick1;
        @SerializedName("OnHoldNotes")
        @Expose
        private String OnHoldNotes;
        /**
         * UserId, TaskId and Id are ints, so a missing value reads as 0.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("TaskStatus")
        @Expose
        private int TaskStatus;

        /**
         * Returns the int status as parsed. A missing value reads as 0.
         */
        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.TaskStatus = taskStatus;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            this.CreatedBy = createdBy;
        }

        /**
         * The Pick accessors return exactly what was parsed or set, with no trimming or fallback.
         */
        public String getPick3() {
            return Pick3;
        }

        public void setPick3(String pick3) {
            this.Pick3 = pick3;
        }

        public String getPick2() {
            return Pick2;
        }

        public void setPick2(String pick2) {
            this.Pick2 = pick2;
        }

        public String getPick1() {
            return Pick1;
        }

        public void setPick1(String pick1) {
            this.Pick1 = pick1;
        }

        public String getOnHoldNotes() {
            return OnHoldNotes;
        }

        public void setOnHoldNotes(String onHoldNotes) {
            this.OnHoldNotes = onHoldNotes;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            this.TaskId = taskId;
        }

        /**
         * Returns this on-hold entry's own Id, which is separate from TaskId and from the
         * enclosing ResultData's Id.
         */
        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

    }
}
