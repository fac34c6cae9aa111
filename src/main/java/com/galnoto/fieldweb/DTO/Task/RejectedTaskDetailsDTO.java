/*
 * Holds one page of task records as Gson reads them from JSON. The outer object keeps paging
 * counters, a message, a code and a list of ResultData rows. Each row nests an address, device
 * readings, notes, items, extra amounts, custom fields and a checkpoint form tree built from the
 * static classes below. Gson fills the private fields by reflection through their @SerializedName
 * keys, so the accessors take no part in parsing and only let other code read or replace values.
 * No method computes anything or checks a value, and there is no required call order: objects
 * start empty from their default constructors.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RejectedTaskDetailsDTO {
    /**
     * Rows of this page. A JSON array becomes a new ArrayList of ResultData, and an empty array
     * gives an empty list. Only a missing key or an explicit null leaves this null, so a loop over
     * it needs a null check first.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    /**
     * It must arrive as an integral JSON number or a string holding one. Gson rejects a value such
     * as 10.5, or one beyond the int range, with a JsonSyntaxException, which aborts parsing of
     * the whole object, not just this field.
     */
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    /**
     * Kept exactly as sent, with no base assumed, so whether the first page is 0 or 1 is up to the
     * reader. A value of 0 cannot tell the first page from a missing key, because an absent key
     * and a JSON null both leave the primitive at 0.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    /**
     * Free text from the JSON, null when absent. Nothing in this class decides success or failure
     * from it or from Code.
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * Declared as String, so Gson keeps a numeric JSON code as its literal text: 200 is read as
     * "200", and a JSON true would become "true". Compare it as a string, not as a number.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object.
     */
    public List<RejectedTaskDetailsDTO.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Null is accepted and simply stored.
     */
    public void setResultData(List<RejectedTaskDetailsDTO.ResultData> resultData) {
        ResultData = resultData;
    }

    /**
     * Returned as stored. Nothing here compares it with the size of ResultData, so RecordCount 25
     * next to a list of 10 rows is kept as is.
     */
    public int getRecordCount() {
        return RecordCount;
    }

    /**
     * Like every setter in this tree, it assigns without a range check, so a negative count is
     * accepted and is written back out if the object is serialized again.
     */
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
     * One task record. Besides its scalar fields it owns single TaskAddress and PreDeviceInfoDto
     * objects. It also holds lists of custom fields, device readings, assigned items, excess
     * amounts, technical notes, selected input texts and checkpoint forms. Each child is mapped
     * only through the key in its annotation, so renaming a Java field or accessor never changes
     * the JSON, while editing an annotation string does.
     */
    public static class ResultData {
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
        @SerializedName("ContactNo")
        private String ContactNo;
        /**
         * CountryCode, CountryDetailsId and CurrencySymbol arrive under separate keys, and none is
         * looked up or derived from another here.
         */
        @Expose
        @SerializedName("CountryCode")
        private String CountryCode;
        @Expose
        @SerializedName("CountryDetailsId")
        private int CountryDetailsId;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CurrencySymbol")
        private String CurrencySymbol;
        /**
         * The JSON key is spelled CustomeFieldDTO and names the nested class of the same spelling.
         * Matching is exact and case-sensitive, so a key spelled any other way leaves this list
         * null.
         */
        @Expose
        @SerializedName("CustomeFieldDTO")
        private List<RejectedTaskDetailsDTO.CustomeFieldDTO> CustomeFieldDTO;
        /**
         * The key ends in a lowercase id, unlike CountryDetailsId above. A JSON key written
         * CustomerDetailsId would not match, and the field would stay 0.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;
        @Expose
        @SerializedName("CustomerEmailId")
        private String CustomerEmailId;
        @Expose
        @SerializedName("CustomerImage")
        private String CustomerImage;
        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;
        @Expose
        @SerializedName("CustomerSignatureImage")
        private String CustomerSignatureImage;
        /**
         * Kept as plain text. This class does no date parsing or time-zone handling for it, nor
         * for TaskDate, TaskTime, CreatedDate or UpdatedDate.
         */
        @Expose
        @SerializedName("DateTimeStr")
        private String DateTimeStr;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("DeviceInfoList")
        private List<RejectedTaskDetailsDTO.DeviceInfoList> DeviceInfoList;
        /**
         * DistanceTravelled and RoundDistanceTravelled are both strings, and neither is computed
         * from the other here. DistanceUnitType is a third independent string, so no unit
         * conversion happens in this class.
         */
        @Expose
        @SerializedName("DistanceTravelled")
        private String DistanceTravelled;
        @Expose
        @SerializedName("DistanceUnitType")
        private String DistanceUnitType;
        @Expose
        @SerializedName("DocPath")
        private String DocPath;
        /**
         * An int, so the JSON must carry a whole number. A fractional amount such as 12.5 makes
         * Gson throw instead of rounding. The same holds for WagesPerHours and the price fields of
         * MultipleItemAssigned.
         */
        @Expose
        @SerializedName("EarningAmount")
        private int EarningAmount;
        /**
         * StartDate, EndDate, StartTime and EndTime are ints, while TaskDate, TaskTime and
         * DateTimeStr are strings. These four accept only whole numbers or numeric strings, and
         * formatted date text sent under their keys makes Gson throw.
         */
        @Expose
        @SerializedName("EndDate")
        private int EndDate;
        @Expose
        @SerializedName("EndTime")
        private int EndTime;
        /**
         * FieldPhoto, FieldPhoto1 and FieldPhoto2 are three independent string slots rather than a
         * list, so a fourth value has nowhere to go without a new field and annotation.
         */
        @Expose
        @SerializedName("FieldPhoto")
        private String FieldPhoto;
        @Expose
        @SerializedName("FieldPhoto1")
        private String FieldPhoto1;
        @Expose
        @SerializedName("FieldPhoto2")
        private String FieldPhoto2;
        @Expose
        @SerializedName("FullAddress")
        private String FullAddress;
        /**
         * When written back with a default Gson, null strings and lists are left out of the
         * output, but primitives are always written. So an Id that was missing on input goes out
         * as 0 rather than being dropped.
         */
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("InvoiceCode")
        private String InvoiceCode;
        @Expose
        @SerializedName("InvoiceId")
        private int InvoiceId;
        /**
         * A missing key reads as false. Gson reads a quoted value with Boolean.parseBoolean, so
         * only text equal to true, ignoring case, gives true, and any other text gives false.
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
         * Latitude and Longitude, like TechLatitude and TechLongitude, stay as strings. Nothing
         * converts them, range-checks them or rejects an empty string.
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
        /**
         * Held as a long, while ContactNo and TechContactNo are strings. As a number it keeps no
         * leading zeros or plus sign. A value above Long.MAX_VALUE, or with a fraction, makes Gson
         * throw.
         */
        @Expose
        @SerializedName("MobileNo")
        private long MobileNo;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        /**
         * Items attached to the task. Each element carries its own quantities and prices, separate
         * from the single ItemId, ItemName and Quantity fields on this row.
         */
        @Expose
        @SerializedName("MultipleItemAssigned")
        private List<RejectedTaskDetailsDTO.MultipleItemAssigned> MultipleItemAssigned;
        @Expose
        @SerializedName("Name")
        private String Name;
        /**
         * NewTaskId is a String while Id is an int. They come from separate keys, and nothing here
         * links one to the other.
         */
        @Expose
        @SerializedName("NewTaskId")
        private String NewTaskId;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("PaymentMode")
        private String PaymentMode;
        @Expose
        @SerializedName("PaymentModeId")
        private int PaymentModeId;
        /**
         * PaymentNotReceived, PaymentMode and PaymentModeId are independent, so setting one does
         * not change or require any other.
         */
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
        /**
         * A single object, not a list. The JSON must hold an object or null under this key; an
         * array there makes Gson throw.
         */
        @Expose
        @SerializedName("PreDeviceInfoDto")
        private RejectedTaskDetailsDTO.PreDeviceInfoDto PreDeviceInfoDto;
        @Expose
        @SerializedName("Quantity")
        private int Quantity;
        @Expose
        @SerializedName("QuotationCode")
        private String QuotationCode;
        @Expose
        @SerializedName("QuotationId")
        private int QuotationId;
        /**
         * RatingBar and RatingBarId are separate ints. No range is enforced, so any int the JSON
         * sends, including negatives, is stored.
         */
        @Expose
        @SerializedName("RatingBar")
        private int RatingBar;
        @Expose
        @SerializedName("RatingBarId")
        private int RatingBarId;
        @Expose
        @SerializedName("RoundDistanceTravelled")
        private String RoundDistanceTravelled;
        /**
         * Root of the checkpoint form tree. Each SelectedCheckpointList holds FSR categories, each
         * category holds LstCheckpointDTo entries, and each of those carries a
         * SelectedCheckpointStatus, giving four nested levels below this row.
         */
        @Expose
        @SerializedName("SelectedCheckpointList")
        private List<RejectedTaskDetailsDTO.SelectedCheckpointList> SelectedCheckpointList;
        /**
         * Each SelectedInputText carries its own list of LstInputTextCategoryDtos, so input texts
         * and their categories arrive together in one nested array.
         */
        @Expose
        @SerializedName("SelectedInputText")
        private List<RejectedTaskDetailsDTO.SelectedInputText> SelectedInputText;
        @Expose
        @SerializedName("ServiceId")
        private int ServiceId;
        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;
        @Expose
        @SerializedName("SignedBy")
        private String SignedBy;
        @Expose
        @SerializedName("StartDate")
        private int StartDate;
        @Expose
        @SerializedName("StartTime")
        private int StartTime;
        /**
         * A single nested object. When the key is missing, getTaskAddress returns null, so reading
         * PinCode or Address through it needs a null check first.
         */
        @Expose
        @SerializedName("TaskAddress")
        private RejectedTaskDetailsDTO.TaskAddress TaskAddress;
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        /**
         * TaskClosureStatus defaults to false. TaskClosureDetailsId is a separate int, and nothing
         * here sets one from the other.
         */
        @Expose
        @SerializedName("TaskClosureStatus")
        private boolean TaskClosureStatus;
        /**
         * TaskDate and TaskTime are separate strings; they are not combined into DateTimeStr here,
         * and no format is checked.
         */
        @Expose
        @SerializedName("TaskDate")
        private String TaskDate;
        /**
         * TaskState (int), TaskStatus (String) and TaskStatusId (int) come from three distinct
         * keys. This class holds no mapping between the id and the text, so each is kept as sent.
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
        /**
         * The key uses underscores exactly as written, and the nested class keeps the same
         * spelling. Its entries carry their own TaskId, which nothing here checks against this
         * row's Id.
         */
        @Expose
        @SerializedName("Task_Excess_Amount_Dtls")
        private List<RejectedTaskDetailsDTO.Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtls;
        @Expose
        @SerializedName("Task_TagId")
        private int Task_TagId;
        @Expose
        @SerializedName("Task_TagName")
        private String Task_TagName;
        @Expose
        @SerializedName("TechContactNo")
        private String TechContactNo;
        @Expose
        @SerializedName("TechImage")
        private String TechImage;
        @Expose
        @SerializedName("TechLatitude")
        private String TechLatitude;
        @Expose
        @SerializedName("TechLongitude")
        private String TechLongitude;
        @Expose
        @SerializedName("TechSignatureImage")
        private String TechSignatureImage;
        /**
         * Note entries. Their UserId, CreatedBy and UpdatedBy are strings, unlike the int-typed
         * audit fields in most other nested classes here.
         */
        @Expose
        @SerializedName("TechnicalNotedto")
        private List<RejectedTaskDetailsDTO.TechnicalNotedto> TechnicalNotedto;
        /**
         * UpdatedBy and CreatedBy are strings on this row but ints in Task_Excess_Amount_Dtls,
         * PreDeviceInfoDto and the checkpoint classes. Moving a value between them needs an
         * explicit conversion.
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
         * WagesPerHours and WagesPerHoursOldBk are separate ints. Neither is derived from the
         * other here, and setting one leaves the other unchanged.
         */
        @Expose
        @SerializedName("WagesPerHours")
        private int WagesPerHours;
        @Expose
        @SerializedName("WagesPerHoursOldBk")
        private int WagesPerHoursOldBk;
        @Expose
        @SerializedName("WorkModeId")
        private int WorkModeId;
        @Expose
        @SerializedName("WorkModeType")
        private String WorkModeType;
        /**
         * Zipcode on the row and PinCode inside TaskAddress are independent strings; nothing here
         * copies one into the other.
         */
        @Expose
        @SerializedName("Zipcode")
        private String Zipcode;

        /**
         * The accessors below appear in a different order from the fields. That order has no
         * effect, since Gson reads fields, not methods, and matches JSON keys by annotation.
         */
        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String docPath) {
            DocPath = docPath;
        }

        /**
         * Returns the same TaskAddress instance that is stored, so changes made to it show up in
         * this row.
         */
        public RejectedTaskDetailsDTO.TaskAddress getTaskAddress() {
            return TaskAddress;
        }

        /**
         * Stores the given object without copying. Null is accepted and leaves the row without an
         * address.
         */
        public void setTaskAddress(RejectedTaskDetailsDTO.TaskAddress address) {
            TaskAddress = address;
        }

        /**
         * The list getters in this class all return the stored list itself, so edits through a
         * returned list change this row.
         */
        public List<RejectedTaskDetailsDTO.CustomeFieldDTO> getCustomeFieldDTO() {
            return CustomeFieldDTO;
        }

        public void setCustomeFieldDTO(List<RejectedTaskDetailsDTO.CustomeFieldDTO> customeFieldDTO) {
            CustomeFieldDTO = customeFieldDTO;
        }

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

        public String getNewTaskId() {
            return NewTaskId;
        }

        public void setNewTaskId(String newTaskId) {
            NewTaskId = newTaskId;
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

        public int getWagesPerHoursOldBk() {
            return WagesPerHoursOldBk;
        }

        public void setWagesPerHoursOldBk(int wagesPerHoursOldBk) {
            WagesPerHoursOldBk = wagesPerHoursOldBk;
        }

        public List<RejectedTaskDetailsDTO.Task_Excess_Amount_Dtls> getTask_Excess_Amount_Dtls() {
            return Task_Excess_Amount_Dtls;
        }

        public void setTask_Excess_Amount_Dtls(List<RejectedTaskDetailsDTO.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
            Task_Excess_Amount_Dtls = task_Excess_Amount_Dtls;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public String getInvoiceCode() {
            return InvoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            InvoiceCode = invoiceCode;
        }

        public int getInvoiceId() {
            return InvoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            InvoiceId = invoiceId;
        }

        public String getQuotationCode() {
            return QuotationCode;
        }

        public void setQuotationCode(String quotationCode) {
            QuotationCode = quotationCode;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            CurrencySymbol = currencySymbol;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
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

        public List<RejectedTaskDetailsDTO.SelectedInputText> getSelectedInputText() {
            return SelectedInputText;
        }

        public void setSelectedInputText(List<RejectedTaskDetailsDTO.SelectedInputText> selectedInputText) {
            SelectedInputText = selectedInputText;
        }

        public List<RejectedTaskDetailsDTO.SelectedCheckpointList> getSelectedCheckpointList() {
            return SelectedCheckpointList;
        }

        public void setSelectedCheckpointList(List<RejectedTaskDetailsDTO.SelectedCheckpointList> selectedCheckpointList) {
            SelectedCheckpointList = selectedCheckpointList;
        }

        public String getCustomerImage() {
            return CustomerImage;
        }

        public void setCustomerImage(String customerImage) {
            CustomerImage = customerImage;
        }

        public String getTechSignatureImage() {
            return TechSignatureImage;
        }

        public void setTechSignatureImage(String techSignatureImage) {
            TechSignatureImage = techSignatureImage;
        }

        public String getTechImage() {
            return TechImage;
        }

        public void setTechImage(String techImage) {
            TechImage = techImage;
        }

        public List<RejectedTaskDetailsDTO.MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<RejectedTaskDetailsDTO.MultipleItemAssigned> multipleItemAssigned) {
            MultipleItemAssigned = multipleItemAssigned;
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
         * Returns the stored instance, which is null when the JSON had no object under
         * PreDeviceInfoDto.
         */
        public RejectedTaskDetailsDTO.PreDeviceInfoDto getPreDeviceInfoDto() {
            return PreDeviceInfoDto;
        }

        public void setPreDeviceInfoDto(RejectedTaskDetailsDTO.PreDeviceInfoDto dto) {
            PreDeviceInfoDto = dto;
        }

        public String getCustomerEmailId() {
            return CustomerEmailId;
        }

        public void setCustomerEmailId(String customerEmailId) {
            CustomerEmailId = customerEmailId;
        }

        public long getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(long mobileNo) {
            MobileNo = mobileNo;
        }

        public List<RejectedTaskDetailsDTO.TechnicalNotedto> getTechnicalNotedto() {
            return TechnicalNotedto;
        }

        public void setTechnicalNotedto(List<RejectedTaskDetailsDTO.TechnicalNotedto> technicalNotedto) {
            TechnicalNotedto = technicalNotedto;
        }

        public List<RejectedTaskDetailsDTO.DeviceInfoList> getDeviceInfoList() {
            return DeviceInfoList;
        }

        public void setDeviceInfoList(List<RejectedTaskDetailsDTO.DeviceInfoList> deviceInfoList) {
            DeviceInfoList = deviceInfoList;
        }

        public int getRatingBar() {
            return RatingBar;
        }

        public void setRatingBar(int ratingBar) {
            RatingBar = ratingBar;
        }

        public String getWorkModeType() {
            return WorkModeType;
        }

        public void setWorkModeType(String workModeType) {
            WorkModeType = workModeType;
        }

        public int getRatingBarId() {
            return RatingBarId;
        }

        public void setRatingBarId(int ratingBarId) {
            RatingBarId = ratingBarId;
        }

        public int getWorkModeId() {
            return WorkModeId;
        }

        public void setWorkModeId(int workModeId) {
            WorkModeId = workModeId;
        }

        public String getFieldPhoto2() {
            return FieldPhoto2;
        }

        public void setFieldPhoto2(String fieldPhoto2) {
            FieldPhoto2 = fieldPhoto2;
        }

        public String getFieldPhoto1() {
            return FieldPhoto1;
        }

        public void setFieldPhoto1(String fieldPhoto1) {
            FieldPhoto1 = fieldPhoto1;
        }

        public String getFieldPhoto() {
            return FieldPhoto;
        }

        public void setFieldPhoto(String fieldPhoto) {
            FieldPhoto = fieldPhoto;
        }

        public String getSignedBy() {
            return SignedBy;
        }

        public void setSignedBy(String signedBy) {
            SignedBy = signedBy;
        }

        public String getCustomerSignatureImage() {
            return CustomerSignatureImage;
        }

        public void setCustomerSignatureImage(String customerSignatureImage) {
            CustomerSignatureImage = customerSignatureImage;
        }

        public int getTaskClosureDetailsId() {
            return TaskClosureDetailsId;
        }

        public void setTaskClosureDetailsId(int taskClosureDetailsId) {
            TaskClosureDetailsId = taskClosureDetailsId;
        }

        /**
         * Returns false both when the JSON sent false and when the key was absent, so the two
         * cases cannot be told apart from here.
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

        public int getEndTime() {
            return EndTime;
        }

        public void setEndTime(int endTime) {
            EndTime = endTime;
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
            Quantity = quantity;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String fullAddress) {
            FullAddress = fullAddress;
        }

        public boolean getPaymentNotReceived() {
            return PaymentNotReceived;
        }

        public void setPaymentNotReceived(boolean paymentNotReceived) {
            PaymentNotReceived = paymentNotReceived;
        }

        public int getEndDate() {
            return EndDate;
        }

        public void setEndDate(int endDate) {
            EndDate = endDate;
        }

        public int getStartDate() {
            return StartDate;
        }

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

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String createdBy) {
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

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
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
     * Structured address owned by one ResultData row. Every part is a string except AddressId, and
     * none is built from the others, so Address is not assembled here from StreetBuildingFlat,
     * PinCode or AddressName.
     */
    public static class TaskAddress {
        @Expose
        @SerializedName("PinCode")
        private String PinCode;
        @Expose
        @SerializedName("Notes")
        private String Notes;
        @Expose
        @SerializedName("RepNo")
        private String RepNo;
        @Expose
        @SerializedName("RepName")
        private String RepName;
        @Expose
        @SerializedName("LandMarkPACI")
        private String LandMarkPACI;
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("StreetBuildingFlat")
        private String StreetBuildingFlat;
        @Expose
        @SerializedName("AddressName")
        private String AddressName;
        /**
         * Defaults to 0 when the key is missing, which looks the same as an address whose id
         * really is 0.
         */
        @Expose
        @SerializedName("AddressId")
        private int AddressId;

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public String getRepNo() {
            return RepNo;
        }

        public void setRepNo(String repNo) {
            RepNo = repNo;
        }

        public String getRepName() {
            return RepName;
        }

        public void setRepName(String repName) {
            RepName = repName;
        }

        public String getLandMarkPACI() {
            return LandMarkPACI;
        }

        public void setLandMarkPACI(String landMarkPACI) {
            LandMarkPACI = landMarkPACI;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getStreetBuildingFlat() {
            return StreetBuildingFlat;
        }

        public void setStreetBuildingFlat(String streetBuildingFlat) {
            StreetBuildingFlat = streetBuildingFlat;
        }

        public String getAddressName() {
            return AddressName;
        }

        public void setAddressName(String addressName) {
            AddressName = addressName;
        }

        public int getAddressId() {
            return AddressId;
        }

        public void setAddressId(int addressId) {
            AddressId = addressId;
        }
    }

    /**
     * One custom field entry with its label, type and the entered value. It belongs to the parent
     * row's CustomeFieldDTO list.
     */
    public static class CustomeFieldDTO {
        /**
         * IsRequired is only carried. Nothing in this class refuses an empty or null UserValue
         * when it is true.
         */
        @Expose
        @SerializedName("IsRequired")
        private boolean IsRequired;
        @Expose
        @SerializedName("FieldId")
        private int FieldId;
        /**
         * The value is held as text whatever FieldTypeId or FieldTypeName say, so numeric or date
         * entries have to be parsed by whoever reads them.
         */
        @Expose
        @SerializedName("UserValue")
        private String UserValue;
        @Expose
        @SerializedName("FieldTypeName")
        private String FieldTypeName;
        @Expose
        @SerializedName("FieldTypeId")
        private int FieldTypeId;
        @Expose
        @SerializedName("Label")
        private String Label;
        @Expose
        @SerializedName("InputId")
        private int InputId;
        /**
         * Stored as sent. The parent list is not sorted by it here, so any ordering by SerialNo
         * has to be done by the caller.
         */
        @Expose
        @SerializedName("SerialNo")
        private int SerialNo;

        public boolean getIsRequired() {
            return IsRequired;
        }

        public void setIsRequired(boolean isRequired) {
            IsRequired = isRequired;
        }

        public String getFieldTypeName() {
            return FieldTypeName;
        }

        public void setFieldTypeName(String fieldTypeName) {
            FieldTypeName = fieldTypeName;
        }

        public int getFieldTypeId() {
            return FieldTypeId;
        }

        public void setFieldTypeId(int fieldTypeId) {
            FieldTypeId = fieldTypeId;
        }

        public String getUserValue() {
            return UserValue;
        }

        public void setUserValue(String userValue) {
            UserValue = userValue;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public int getInputId() {
            return InputId;
        }

        public void setInputId(int inputId) {
            InputId = inputId;
        }

        public int getFieldId() {
            return FieldId;
        }

        public void setFieldId(int fieldId) {
            FieldId = fieldId;
        }

        public int getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(int serialNo) {
            SerialNo = serialNo;
        }
    }

    /**
     * One extra charge on a task. The entries are not summed anywhere in this class: two entries
     * of 50 and 30 stay two entries, and any total of 80 is left to the caller.
     */
    public static class Task_Excess_Amount_Dtls {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("Excess_Amount_Id")
        private int Excess_Amount_Id;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * Excess_Amount is an int, so only whole amounts parse. A JSON value such as 49.99 makes
         * Gson throw.
         */
        @Expose
        @SerializedName("Excess_Amount")
        private int Excess_Amount;
        @Expose
        @SerializedName("Excess_Amount_Des")
        private String Excess_Amount_Des;
        /**
         * UserId, UpdatedBy and CreatedBy are ints in this class, so a quoted non-numeric id in
         * the JSON makes parsing fail rather than being kept as text.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getExcess_Amount() {
            return Excess_Amount;
        }

        public void setExcess_Amount(int excess_Amount) {
            Excess_Amount = excess_Amount;
        }

        public String getExcess_Amount_Des() {
            return Excess_Amount_Des;
        }

        public void setExcess_Amount_Des(String excess_Amount_Des) {
            Excess_Amount_Des = excess_Amount_Des;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public int getExcess_Amount_Id() {
            return Excess_Amount_Id;
        }

        public void setExcess_Amount_Id(int excess_Amount_Id) {
            Excess_Amount_Id = excess_Amount_Id;
        }
    }

    /**
     * One technical note tied to a closure record through TaskClosureDetailsId. That id is stored
     * by value only and not checked against the parent row's TaskClosureDetailsId.
     */
    public static class TechnicalNotedto {
        @Expose
        @SerializedName("Id")
        private int Id;
        /**
         * A single note string per entry, mapped from the key TechnicalNote1 exactly as spelled.
         */
        @Expose
        @SerializedName("TechnicalNote1")
        private String TechnicalNote1;
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        /**
         * UserId and the audit fields are strings here, so Gson keeps a numeric JSON id as its
         * text; for example, 15 becomes "15".
         */
        @Expose
        @SerializedName("UserId")
        private String UserId;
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

        public String getTechnicalNote1() {
            return TechnicalNote1;
        }

        public void setTechnicalNote1(String technicalNote1) {
            TechnicalNote1 = technicalNote1;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One device reading. Despite the plural-looking name, each instance is a single element of
     * the parent row's DeviceInfoList.
     */
    public static class DeviceInfoList {
        @Expose
        @SerializedName("UserId")
        private String UserId;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        @Expose
        @SerializedName("Id")
        private int Id;
        /**
         * An int, so a decimal reading such as 12.7 makes Gson throw rather than truncate it.
         */
        @Expose
        @SerializedName("DeviceReading")
        private int DeviceReading;
        /**
         * DevicePhoto1, DevicePhoto2 and DevicePhoto3 are three independent string slots, and any
         * of them may be null when its key is absent.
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
        @Expose
        @SerializedName("DeviceName")
        private String DeviceName;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;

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
     * One item issued to the task, held as an element of the parent row's MultipleItemAssigned
     * list.
     */
    public static class MultipleItemAssigned {
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        /**
         * UsedItemQty and ItemQuantity are stored as received and never compared. For example, 5
         * issued and 7 used is kept without error, and any remaining count is left to the caller.
         */
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        /**
         * SalesPrice and PurchasePrice are whole-number ints with no currency attached.
         * CurrencySymbol lives only on the parent row.
         */
        @Expose
        @SerializedName("SalesPrice")
        private int SalesPrice;
        @Expose
        @SerializedName("PurchasePrice")
        private int PurchasePrice;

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
     * A single device record attached to the task before work. It holds a note, one image name and
     * up to three image paths.
     */
    public static class PreDeviceInfoDto {
        @Expose
        @SerializedName("DeviceInfoNotes")
        private String DeviceInfoNotes;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * TaskId here is separate from the parent row's Id and is not checked against it.
         */
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("PreDeviceInfoId")
        private int PreDeviceInfoId;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * DeviceInfoImagePath, DeviceInfoImagePath1 and DeviceInfoImagePath2 are three independent
         * strings. DeviceInfoImageName is a fourth and is not tied here to any one of them.
         */
        @Expose
        @SerializedName("DeviceInfoImagePath2")
        private String DeviceInfoImagePath2;
        @Expose
        @SerializedName("DeviceInfoImagePath1")
        private String DeviceInfoImagePath1;
        @Expose
        @SerializedName("DeviceInfoImagePath")
        private String DeviceInfoImagePath;
        @Expose
        @SerializedName("DeviceInfoImageName")
        private String DeviceInfoImageName;
        /**
         * CreatedBy and UpdatedBy are ints in this class, unlike the string versions on
         * ResultData.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getDeviceInfoImagePath2() {
            return DeviceInfoImagePath2;
        }

        public void setDeviceInfoImagePath2(String deviceInfoImagePath2) {
            DeviceInfoImagePath2 = deviceInfoImagePath2;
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

        public String getDeviceInfoImagePath1() {
            return DeviceInfoImagePath1;
        }

        public void setDeviceInfoImagePath1(String deviceInfoImagePath1) {
            DeviceInfoImagePath1 = deviceInfoImagePath1;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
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
     * An input text definition together with its categories. Its fields match LstInputTextForm one
     * for one, but the two are distinct types, so a value of one cannot be assigned to the other
     * without copying each field.
     */
    public static class SelectedInputText {
        /**
         * The field and its JSON key begin with lowercase lst, unlike the capitalised keys around
         * it. The annotation string is what has to match the JSON.
         */
        @Expose
        @SerializedName("lstInputTextCategoryDtos")
        private List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtos;
        /**
         * IsFSR and IsInputText are two independent flags; nothing here stops both, or neither,
         * from being true.
         */
        @Expose
        @SerializedName("IsFSR")
        private boolean IsFSR;
        @Expose
        @SerializedName("IsInputText")
        private boolean IsInputText;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            // The this prefix is needed because the parameter has exactly the same name as the
            // field. Without it the parameter would be assigned to itself and the field would stay
            // unchanged.
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
        }

        public boolean getIsInputText() {
            return IsInputText;
        }

        public void setIsInputText(boolean isInputText) {
            IsInputText = isInputText;
        }

        public boolean getIsFSR() {
            return IsFSR;
        }

        public void setIsFSR(boolean isFSR) {
            IsFSR = isFSR;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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
     * A category under an input text. LstInputTextCategoryDTo has the same fields, but it is a
     * separate type reached through SelectedCheckpointList.
     */
    public static class LstInputTextCategoryDtos {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * Points to its input text by value only; nothing here checks it against the parent's Id,
         * and it reads 0 when absent.
         */
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("InputTextCategoryId")
        private int InputTextCategoryId;
        @Expose
        @SerializedName("UserId")
        private int UserId;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            InputTextId = inputTextId;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int inputTextCategoryId) {
            InputTextCategoryId = inputTextCategoryId;
        }
    }

    /**
     * One form section of a task. Four flags sit beside five lists, and nothing here ties a flag
     * to whether its list is filled. A reader therefore has to check each list for null whatever
     * the flags say.
     */
    public static class SelectedCheckpointList {
        /**
         * The five list keys each start with lst and end in their own mix of DTo, Form or
         * Categories. Each must match its JSON key letter for letter, or that list stays null.
         */
        @Expose
        @SerializedName("lstInputTextCategoryDTo")
        private List<RejectedTaskDetailsDTO.LstInputTextCategoryDTo> lstInputTextCategoryDTo;
        @Expose
        @SerializedName("lstSelectedCheckpointDTo")
        private List<RejectedTaskDetailsDTO.LstSelectedCheckpointDTo> lstSelectedCheckpointDTo;
        @Expose
        @SerializedName("lstCheckpointStatusDTo")
        private List<RejectedTaskDetailsDTO.LstCheckpointStatusDTo> lstCheckpointStatusDTo;
        @Expose
        @SerializedName("lstInputTextForm")
        private List<RejectedTaskDetailsDTO.LstInputTextForm> lstInputTextForm;
        @Expose
        @SerializedName("lstFSRCategories")
        private List<RejectedTaskDetailsDTO.LstFSRCategories> lstFSRCategories;
        /**
         * IsCheckpoint, IsInputTextCategory, IsInputText and IsFSR all default to false when
         * absent, and any combination of them is accepted.
         */
        @Expose
        @SerializedName("IsCheckpoint")
        private boolean IsCheckpoint;
        @Expose
        @SerializedName("IsInputTextCategory")
        private boolean IsInputTextCategory;
        @Expose
        @SerializedName("IsInputText")
        private boolean IsInputText;
        @Expose
        @SerializedName("IsFSR")
        private boolean IsFSR;
        @Expose
        @SerializedName("InputTextName")
        private String InputTextName;
        /**
         * The key is InputtextId with a lowercase t, while the nested classes use InputTextId.
         * JSON using the other casing would leave this field at 0.
         */
        @Expose
        @SerializedName("InputtextId")
        private int InputtextId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * FSRName and FSRId describe this section's FSR. The same FSRId value appears in
         * LstFSRCategories and LstSelectedCheckpointDTo, linked by value only.
         */
        @Expose
        @SerializedName("FSRName")
        private String FSRName;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;

        public List<RejectedTaskDetailsDTO.LstInputTextCategoryDTo> getLstInputTextCategoryDTo() {
            return lstInputTextCategoryDTo;
        }

        public void setLstInputTextCategoryDTo(List<RejectedTaskDetailsDTO.LstInputTextCategoryDTo> lstInputTextCategoryDTo) {
            // The parameter again shares the field's exact name, so the this prefix is what makes
            // the assignment reach the field.
            this.lstInputTextCategoryDTo = lstInputTextCategoryDTo;
        }

        public List<RejectedTaskDetailsDTO.LstSelectedCheckpointDTo> getLstSelectedCheckpointDTo() {
            return lstSelectedCheckpointDTo;
        }

        public void setLstSelectedCheckpointDTo(List<RejectedTaskDetailsDTO.LstSelectedCheckpointDTo> lstSelectedCheckpointDTo) {
            this.lstSelectedCheckpointDTo = lstSelectedCheckpointDTo;
        }

        public List<RejectedTaskDetailsDTO.LstCheckpointStatusDTo> getLstCheckpointStatusDTo() {
            return lstCheckpointStatusDTo;
        }

        public void setLstCheckpointStatusDTo(List<RejectedTaskDetailsDTO.LstCheckpointStatusDTo> lstCheckpointStatusDTo) {
            this.lstCheckpointStatusDTo = lstCheckpointStatusDTo;
        }

        public List<RejectedTaskDetailsDTO.LstInputTextForm> getLstInputTextForm() {
            return lstInputTextForm;
        }

        public void setLstInputTextForm(List<RejectedTaskDetailsDTO.LstInputTextForm> lstInputTextForm) {
            this.lstInputTextForm = lstInputTextForm;
        }

        public List<RejectedTaskDetailsDTO.LstFSRCategories> getLstFSRCategories() {
            return lstFSRCategories;
        }

        public void setLstFSRCategories(List<RejectedTaskDetailsDTO.LstFSRCategories> lstFSRCategories) {
            this.lstFSRCategories = lstFSRCategories;
        }

        public boolean getIsCheckpoint() {
            return IsCheckpoint;
        }

        public void setIsCheckpoint(boolean isCheckpoint) {
            IsCheckpoint = isCheckpoint;
        }

        public boolean getIsInputTextCategory() {
            return IsInputTextCategory;
        }

        public void setIsInputTextCategory(boolean isInputTextCategory) {
            IsInputTextCategory = isInputTextCategory;
        }

        public boolean getIsInputText() {
            return IsInputText;
        }

        public void setIsInputText(boolean isInputText) {
            IsInputText = isInputText;
        }

        public boolean getIsFSR() {
            return IsFSR;
        }

        public void setIsFSR(boolean isFSR) {
            IsFSR = isFSR;
        }

        public String getInputTextName() {
            return InputTextName;
        }

        public void setInputTextName(String inputTextName) {
            InputTextName = inputTextName;
        }

        public int getInputtextId() {
            return InputtextId;
        }

        public void setInputtextId(int inputtextId) {
            InputtextId = inputtextId;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getFSRName() {
            return FSRName;
        }

        public void setFSRName(String fsrName) {
            FSRName = fsrName;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int fsrId) {
            FSRId = fsrId;
        }
    }

    /**
     * A category within an FSR section, holding the checkpoints that belong to it.
     */
    public static class LstFSRCategories {
        /**
         * Each LstCheckpointDTo here carries its own SelectedCheckpointStatus, which is the
         * deepest level of the form tree.
         */
        @Expose
        @SerializedName("lstCheckpointDTo")
        private List<RejectedTaskDetailsDTO.LstCheckpointDTo> lstCheckpointDTo;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("CategoryName")
        private String CategoryName;
        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        /**
         * Matches the parent section's FSRId by value only. A mismatch is not detected here.
         */
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("CategoryDescription")
        private String CategoryDescription;

        public List<RejectedTaskDetailsDTO.LstCheckpointDTo> getLstCheckpointDTo() {
            return lstCheckpointDTo;
        }

        public void setLstCheckpointDTo(List<RejectedTaskDetailsDTO.LstCheckpointDTo> lstCheckpointDTo) {
            this.lstCheckpointDTo = lstCheckpointDTo;
        }

        public String getCategoryDescription() {
            return CategoryDescription;
        }

        public void setCategoryDescription(String categoryDescription) {
            CategoryDescription = categoryDescription;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int fsrId) {
            FSRId = fsrId;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }
    }

    /**
     * Same fields and keys as SelectedInputText but a separate type, reached through
     * SelectedCheckpointList rather than directly from ResultData. Changes made to one class do
     * not carry over to the other.
     */
    public static class LstInputTextForm {
        @Expose
        @SerializedName("lstInputTextCategoryDtos")
        private List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtos;
        @Expose
        @SerializedName("IsFSR")
        private boolean IsFSR;
        @Expose
        @SerializedName("IsInputText")
        private boolean IsInputText;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> getLstInputTextCategoryDtos() {
            return lstInputTextCategoryDtos;
        }

        public void setLstInputTextCategoryDtos(List<RejectedTaskDetailsDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtos) {
            // As in the other lst setters, the same-named parameter shadows the field, so the this
            // prefix is required.
            this.lstInputTextCategoryDtos = lstInputTextCategoryDtos;
        }

        public boolean getIsInputText() {
            return IsInputText;
        }

        public void setIsInputText(boolean isInputText) {
            IsInputText = isInputText;
        }

        public boolean getIsFSR() {
            return IsFSR;
        }

        public void setIsFSR(boolean isFSR) {
            IsFSR = isFSR;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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
     * A status entry in a section's status list. SelectedCheckpointStatus has the same eight
     * fields with the same types, but it is a separate type attached to each LstCheckpointDTo.
     */
    public static class LstCheckpointStatusDTo {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CheckpointStatusName")
        private String CheckpointStatusName;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CheckpointStatusId")
        private int CheckpointStatusId;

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getCheckpointStatusName() {
            return CheckpointStatusName;
        }

        public void setCheckpointStatusName(String checkpointStatusName) {
            CheckpointStatusName = checkpointStatusName;
        }

        public int getCheckpointStatusId() {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int checkpointStatusId) {
            CheckpointStatusId = checkpointStatusId;
        }
    }

    /**
     * Links a checkpoint to its input text, category and FSR purely by id values. Nothing here
     * resolves these ids to objects, and each one reads 0 when its key is absent.
     */
    public static class LstSelectedCheckpointDTo {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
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
        @SerializedName("InputTextId")
        private int InputTextId;
        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;
        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        /**
         * Stored as sent. Nothing here checks that it is unique across the list.
         */
        @Expose
        @SerializedName("SelectedCheckpointId")
        private int SelectedCheckpointId;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            InputTextId = inputTextId;
        }

        public int getCheckpointId() {
            return CheckpointId;
        }

        public void setCheckpointId(int checkpointId) {
            CheckpointId = checkpointId;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public int getFSRId() {
            return FSRId;
        }

        public void setFSRId(int fsrId) {
            FSRId = fsrId;
        }

        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int selectedCheckpointId) {
            SelectedCheckpointId = selectedCheckpointId;
        }
    }

    /**
     * Same fields and keys as LstInputTextCategoryDtos but a distinct class, used by the
     * lstInputTextCategoryDTo list of SelectedCheckpointList. The two types are not
     * interchangeable in Java, even though Gson would fill either from the same JSON.
     */
    public static class LstInputTextCategoryDTo {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("Name")
        private String Name;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("InputTextCategoryId")
        private int InputTextCategoryId;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getInputTextId() {
            return InputTextId;
        }

        public void setInputTextId(int inputTextId) {
            InputTextId = inputTextId;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getInputTextCategoryId() {
            return InputTextCategoryId;
        }

        public void setInputTextCategoryId(int inputTextCategoryId) {
            InputTextCategoryId = inputTextCategoryId;
        }
    }


    /**
     * One checkpoint inside an FSR category, with its name, description and the status attached to
     * it.
     */
    public static class LstCheckpointDTo {
        /**
         * A single object, so the JSON must give an object or null here; an array makes Gson
         * throw. It is null when the key is absent.
         */
        @Expose
        @SerializedName("SelectedCheckpointStatus")
        private RejectedTaskDetailsDTO.SelectedCheckpointStatus SelectedCheckpointStatus;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * Holds the owning category by value. It is not checked against the enclosing
         * LstFSRCategories CategoryId.
         */
        @Expose
        @SerializedName("FSRCategoryId")
        private int FSRCategoryId;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CheckpointName")
        private String CheckpointName;
        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CheckpointDescription")
        private String CheckpointDescription;

        /**
         * Returns the stored status instance or null, so reading CheckpointStatusName through it
         * needs a null check first.
         */
        public RejectedTaskDetailsDTO.SelectedCheckpointStatus getSelectedCheckpointStatus() {
            return SelectedCheckpointStatus;
        }

        public void setSelectedCheckpointStatus(RejectedTaskDetailsDTO.SelectedCheckpointStatus status) {
            SelectedCheckpointStatus = status;
        }

        public String getCheckpointDescription() {
            return CheckpointDescription;
        }

        public void setCheckpointDescription(String checkpointDescription) {
            CheckpointDescription = checkpointDescription;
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

        public String getCheckpointName() {
            return CheckpointName;
        }

        public void setCheckpointName(String checkpointName) {
            CheckpointName = checkpointName;
        }

        public int getFSRCategoryId() {
            return FSRCategoryId;
        }

        public void setFSRCategoryId(int fsrCategoryId) {
            FSRCategoryId = fsrCategoryId;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public int getCheckpointId() {
            return CheckpointId;
        }

        public void setCheckpointId(int checkpointId) {
            CheckpointId = checkpointId;
        }
    }

    /**
     * Leaf of the checkpoint tree with no further nesting. Every field is a primitive or a String,
     * so a missing key gives false, 0 or null.
     */
    public static class SelectedCheckpointStatus {
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * CheckpointStatusId and CheckpointStatusName are stored independently. Nothing here looks
         * up one from the other or from the section's LstCheckpointStatusDTo list.
         */
        @Expose
        @SerializedName("CheckpointStatusId")
        private int CheckpointStatusId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CheckpointStatusName")
        private String CheckpointStatusName;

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public String getCheckpointStatusName() {
            return CheckpointStatusName;
        }

        public void setCheckpointStatusName(String checkpointStatusName) {
            CheckpointStatusName = checkpointStatusName;
        }

        public int getCheckpointStatusId() {
            return CheckpointStatusId;
        }

        public void setCheckpointStatusId(int checkpointStatusId) {
            CheckpointStatusId = checkpointStatusId;
        }
    }
}
