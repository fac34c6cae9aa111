/*
 * Maps a JSON payload to plain Java objects through Gson annotations. TaskClosure is the outer
 * envelope: a code, a message, three paging counters and one ResultData record. ResultData holds
 * scalar fields, one PreDeviceInfoDto object and several lists whose element types are the static
 * nested classes further down. Every field carries @Expose and @SerializedName, so Gson binds each
 * exact JSON key to its field, and a Gson built to require @Expose still sees all of them. Each
 * method only reads or writes one field, so nothing validates values and the calls can come in any
 * order.
 */
package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope class does not implement Serializable, unlike each nested class, so Java
 * serialization of a whole TaskClosure throws NotSerializableException while a lone ResultData can
 * be written. No constructor is declared, so Gson and callers use the implicit no-argument one,
 * and every field starts at null or 0 until it is set or filled from JSON.
 */
public class TaskClosure {

    /**
     * The field and its type share the name ResultData; Java resolves the bare name to the field
     * in expressions and to the nested class in type positions, so this getter compiles and
     * returns the stored reference itself, not a copy.
     */
    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData resultData) {
        ResultData = resultData;
    }

    /**
     * A single object, not a list, under the key "ResultData"; when the key is absent or null in
     * the JSON, this stays null and callers must check before reading nested values.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;


    /**
     * Filled only from the "RecordCount" key; nothing here checks it against PageSize or
     * PageIndex, and a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;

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
     * Gson's int adapter accepts 20, 20.0 or the quoted string "20", but a fractional value such
     * as 20.5 does not fit an int and fails with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    /**
     * Stored exactly as sent; no code in this class treats it as zero-based or one-based, and an
     * absent key gives 0.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    /**
     * Gson's string adapter also accepts a JSON number or boolean here and keeps its text form, so
     * a payload with true yields the string "true".
     */
    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * Held as text, so a numeric code such as 200 in the JSON arrives as "200", and comparisons
     * must use equals on the string rather than ==.
     */
    @Expose
    @SerializedName("Code")
    private String Code;


    /**
     * The main record of the payload, static so Gson can build it without an outer TaskClosure
     * instance. It has no serialVersionUID, so Java serialization derives one from the class
     * shape, and adding, removing or retyping a field makes earlier serialized copies unreadable.
     */
    public static class ResultData implements Serializable {
        /**
         * Id, UserId and TaskId are separate ints with no link enforced here; each defaults to 0
         * when its key is missing, so 0 cannot be told apart from an absent value.
         */
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("SignedBy")
        private String SignedBy;
        /**
         * These image and photo fields are plain strings with no decoding or file access in this
         * class; whatever the JSON carries is kept as is.
         */
        @Expose
        @SerializedName("CustomerSignatureImage")
        private String CustomerSignatureImage;
        @Expose
        @SerializedName("FieldPhoto")
        private String FieldPhoto;
        /**
         * WorkModeId and WorkModeType arrive under separate keys, and nothing here keeps the
         * number and the text in agreement.
         */
        @Expose
        @SerializedName("WorkModeId")
        private int WorkModeId;
        /**
         * A long rather than an int, so values above 2,147,483,647, such as 3000000000, are
         * accepted; an int field would make Gson fail on them.
         */
        @Expose
        @SerializedName("MobileNo")
        private long MobileNo;
        @Expose
        @SerializedName("WorkModeType")
        private String WorkModeType;
        /**
         * A float keeps about seven significant digits, so a JSON value like 3.7 is stored as the
         * nearest float; compare with a tolerance rather than ==.
         */
        @Expose
        @SerializedName("RatingBar")
        private float RatingBar;
        /**
         * The field name repeats its element type's name, which Java allows; a missing key leaves
         * the list null rather than empty, so iterate only after a null check.
         */
        @Expose
        @SerializedName("DeviceInfoList")
        private List<DeviceInfoList> DeviceInfoList;
        /**
         * The key is "TechnicalNotedto" with a lower-case "dto", and Gson matches keys
         * case-sensitively, so a payload spelled differently leaves this list null.
         */
        @Expose
        @SerializedName("TechnicalNotedto")
        private List<TechnicalNotedto> TechnicalNotedto;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        /**
         * Dates are kept as raw strings under CreatedDate and UpdatedDate; no format is parsed or
         * checked, so ordering them needs parsing elsewhere.
         */
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * TaskState and TaskStatus are independent ints under separate keys; this class gives
         * neither value a meaning or a range.
         */
        @Expose
        @SerializedName("TaskState")
        private int TaskState;
        @Expose
        @SerializedName("TaskStatus")
        private int TaskStatus;
        /**
         * One nested object, not a list, unlike the other nested types in this record; absent JSON
         * leaves it null.
         */
        @Expose
        @SerializedName("PreDeviceInfoDto")
        private PreDeviceInfoDto PreDeviceInfoDto;
        @Expose
        @SerializedName("FieldPhoto1")
        private String FieldPhoto1;
        @Expose
        @SerializedName("FieldPhoto2")
        private String FieldPhoto2;
        /**
         * Two separate lists for item data; entries in one are not matched to entries in the other
         * by any code in this file, though both element types carry ItemIssuedId, ItemId and
         * TaskId.
         */
        @Expose
        @SerializedName("UsedItemDetailsDto")
        private List<UsedItemDetailsDto> UsedItemDetailsDto;
        @Expose
        @SerializedName("MultipleItemAssigned")
        private List<MultipleItemAssigned> MultipleItemAssigned;
        @Expose
        @SerializedName("PaymentTransactionType")
        private String PaymentTransactionType;
        @Expose
        @SerializedName("TechImage")
        private String TechImage;
        @Expose
        @SerializedName("TechSignatureImage")
        private String TechSignatureImage;
        @Expose
        @SerializedName("CustomerImage")
        private String CustomerImage;
        @Expose
        @SerializedName("SelectedCheckpointList")
        private List<SelectedCheckpointList> SelectedCheckpointList;
        /**
         * The JSON key keeps underscores, "Task_Excess_Amount_Dtls", matching the field name
         * exactly.
         */
        @Expose
        @SerializedName("Task_Excess_Amount_Dtls")
        private List<Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtls;
        @Expose
        @SerializedName("RatingRemark")
        private String RatingRemark;
        @Expose
        @SerializedName("DocPath")
        private String DocPath;

        /**
         * The document content, its name and its extension are three unrelated strings here;
         * nothing combines them into a file name or checks that they go together.
         */
        @Expose
        @SerializedName("Tsk_Doc_Base64")
        private String Tsk_Doc_Base64;

        @Expose
        @SerializedName("Tsk_Doc_Name")
        private String Tsk_Doc_Name;

        @Expose
        @SerializedName("Tsk_Doc_Extension")
        private String Tsk_Doc_Extension;

        /**
         * Stored as a string, not a boolean, so a JSON true arrives as "true" and callers must
         * compare text.
         */
        @Expose
        @SerializedName("isSyncDone")
        private String isSyncDone;


        /**
         * An int key distinct from the float RatingBar value; neither field is derived from the
         * other.
         */
        @Expose
        @SerializedName("RatingBarId")
        private int RatingBarId;

        /**
         * The field starts with a lower-case letter unlike its siblings, but the accessor pair
         * still follows the get/set pattern, and the JSON key stays "isSyncDone".
         */
        public String getIsSyncDone() {
            return isSyncDone;
        }

        public void setIsSyncDone(String isSyncDone) {
            this.isSyncDone = isSyncDone;
        }

        public String getTsk_Doc_Base64() {
            return Tsk_Doc_Base64;
        }

        public void setTsk_Doc_Base64(String tsk_Doc_Base64) {
            Tsk_Doc_Base64 = tsk_Doc_Base64;
        }

        public String getTsk_Doc_Name() {
            return Tsk_Doc_Name;
        }

        public void setTsk_Doc_Name(String tsk_Doc_Name) {
            Tsk_Doc_Name = tsk_Doc_Name;
        }

        public String getTsk_Doc_Extension() {
            return Tsk_Doc_Extension;
        }

        public void setTsk_Doc_Extension(String tsk_Doc_Extension) {
            Tsk_Doc_Extension = tsk_Doc_Extension;
        }

        public String getDocPath() {
            return DocPath;
        }

        public void setDocPath(String docPath) {
            DocPath = docPath;
        }

        public String getRatingRemark() {
            return RatingRemark;
        }

        public void setRatingRemark(String ratingRemark) {
            RatingRemark = ratingRemark;
        }

        /**
         * List getters in this class hand back the stored list itself, so adding to or clearing
         * the result changes this object's state.
         */
        public List<Task_Excess_Amount_Dtls> getTask_Excess_Amount_Dtls() {
            return Task_Excess_Amount_Dtls;
        }

        /**
         * List setters store the caller's list reference; later changes the caller makes to that
         * list show through this object.
         */
        public void setTask_Excess_Amount_Dtls(List<Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
            Task_Excess_Amount_Dtls = task_Excess_Amount_Dtls;
        }

        public List<SelectedCheckpointList> getSelectedCheckpointList() {
            return SelectedCheckpointList;
        }

        public void setSelectedCheckpointList(List<SelectedCheckpointList> selectedCheckpointList) {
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

        public String getPaymentTransactionType() {
            return PaymentTransactionType;
        }

        public void setPaymentTransactionType(String paymentTransactionType) {
            PaymentTransactionType = paymentTransactionType;
        }

        public List<MultipleItemAssigned> getMultipleItemAssigned() {
            return MultipleItemAssigned;
        }

        public void setMultipleItemAssigned(List<MultipleItemAssigned> multipleItemAssigned) {
            MultipleItemAssigned = multipleItemAssigned;
        }

        public List<UsedItemDetailsDto> getUsedItemDetailsDto() {
            return UsedItemDetailsDto;
        }

        public void setUsedItemDetailsDto(List<UsedItemDetailsDto> usedItemDetailsDto) {
            UsedItemDetailsDto = usedItemDetailsDto;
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

        public PreDeviceInfoDto getPreDeviceInfoDto() {
            return PreDeviceInfoDto;
        }

        public void setPreDeviceInfoDto(PreDeviceInfoDto preDeviceInfoDto) {
            PreDeviceInfoDto = preDeviceInfoDto;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            TaskStatus = taskStatus;
        }

        public int getTaskState() {
            return TaskState;
        }

        public void setTaskState(int taskState) {
            TaskState = taskState;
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

        public List<TechnicalNotedto> getTechnicalNotedto() {
            return TechnicalNotedto;
        }

        public void setTechnicalNotedto(List<TechnicalNotedto> technicalNotedto) {
            TechnicalNotedto = technicalNotedto;
        }

        public List<DeviceInfoList> getDeviceInfoList() {
            return DeviceInfoList;
        }

        public void setDeviceInfoList(List<DeviceInfoList> deviceInfoList) {
            DeviceInfoList = deviceInfoList;
        }

        public float getRatingBar() {
            return RatingBar;
        }

        public void setRatingBar(float ratingBar) {
            RatingBar = ratingBar;
        }

        public String getWorkModeType() {
            return WorkModeType;
        }

        public void setWorkModeType(String workModeType) {
            WorkModeType = workModeType;
        }

        /**
         * Returns the primitive long, so an absent key reads as 0 rather than null.
         */
        public long getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(long mobileNo) {
            MobileNo = mobileNo;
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

        public String getFieldPhoto() {
            return FieldPhoto;
        }

        public void setFieldPhoto(String fieldPhoto) {
            FieldPhoto = fieldPhoto;
        }

        public String getCustomerSignatureImage() {
            return CustomerSignatureImage;
        }

        public void setCustomerSignatureImage(String customerSignatureImage) {
            CustomerSignatureImage = customerSignatureImage;
        }

        public String getSignedBy() {
            return SignedBy;
        }

        public void setSignedBy(String signedBy) {
            SignedBy = signedBy;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One element of ResultData's DeviceInfoList. Static and Serializable like the other nested
     * classes, with a no-argument constructor Gson can use.
     */
    public static class DeviceInfoList implements Serializable {
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;
        @Expose
        @SerializedName("DeviceName")
        private String DeviceName;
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
         * UserId is a String here but an int in ResultData; Gson stores a JSON number such as 42
         * as "42" in this field.
         */
        @Expose
        @SerializedName("UserId")
        private String UserId;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * An int link field; when the JSON omits it, the value is 0.
         */
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        /**
         * A double, so fractional readings such as 12.75 are kept; Gson also accepts a quoted
         * numeric string for it.
         */
        @Expose
        @SerializedName("DeviceReading")
        private double DeviceReading;

        public double getDeviceReading() {
            return DeviceReading;
        }

        public void setDeviceReading(double deviceReading) {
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
     * One note in ResultData's TechnicalNotedto list, holding a single text field plus ids and
     * audit strings.
     */
    public static class TechnicalNotedto implements Serializable {
        @Expose
        @SerializedName("Id")
        private int Id;
        /**
         * The key carries a trailing "1", "TechnicalNote1", and only that spelling fills this
         * field.
         */
        @Expose
        @SerializedName("TechnicalNote1")
        private String TechnicalNote1;
        /**
         * A String here, so a numeric JSON id such as 7 is kept as the text "7".
         */
        @Expose
        @SerializedName("UserId")
        private String UserId;
        @Expose
        @SerializedName("TaskClosureDetailsId")
        private int TaskClosureDetailsId;
        @Expose
        @SerializedName("CreatedBy")
        private String CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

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
     * A single nested object referenced from ResultData.PreDeviceInfoDto, with notes and image
     * paths and its own TaskId.
     */
    public static class PreDeviceInfoDto implements Serializable {
        @Expose
        @SerializedName("PreDeviceInfoId")
        private int PreDeviceInfoId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("DeviceInfoNotes")
        private String DeviceInfoNotes;
        @Expose
        @SerializedName("DeviceInfoImagePath")
        private String DeviceInfoImagePath;
        @Expose
        @SerializedName("DeviceInfoImageName")
        private String DeviceInfoImageName;
        /**
         * CreatedBy and UpdatedBy are ints in this class but strings in ResultData; a non-numeric
         * value such as "abc" here makes Gson fail with a JsonSyntaxException.
         */
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * Three image path fields sit side by side under separate keys; nothing here requires any
         * of them to be set.
         */
        @Expose
        @SerializedName("DeviceInfoImagePath1")
        private String DeviceInfoImagePath1;
        @Expose
        @SerializedName("DeviceInfoImagePath2")
        private String DeviceInfoImagePath2;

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
     * One entry in ResultData's UsedItemDetailsDto list, carrying quantities and the ids that tie
     * it to an item and a task.
     */
    public static class UsedItemDetailsDto implements Serializable {
        @Expose
        @SerializedName("Id")
        private int Id;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        /**
         * UsedQty, AssignedQty and AvlQty are stored independently; for example 3 used of 5
         * assigned with AvlQty 9 is accepted, since no arithmetic or check links them here.
         */
        @Expose
        @SerializedName("UsedQty")
        private int UsedQty;
        @Expose
        @SerializedName("AssignedQty")
        private int AssignedQty;
        @Expose
        @SerializedName("AvlQty")
        private int AvlQty;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        /**
         * The key is "UpdateBy", not "UpdatedBy" as in the sibling classes, so a payload using
         * "UpdatedBy" leaves this field at 0.
         */
        @Expose
        @SerializedName("UpdateBy")
        private int UpdateBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        @Expose
        @SerializedName("Notes")
        private String Notes;

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        /**
         * Accessor names follow the field name UpdateBy; Gson ignores them, so only the
         * annotation's key matters for the JSON.
         */
        public int getUpdateBy() {
            return UpdateBy;
        }

        public void setUpdateBy(int updateBy) {
            UpdateBy = updateBy;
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

        public int getUsedQty() {
            return UsedQty;
        }

        public void setUsedQty(int usedQty) {
            UsedQty = usedQty;
        }

        public int getAssignedQty() {
            return AssignedQty;
        }

        public void setAssignedQty(int assignedQty) {
            AssignedQty = assignedQty;
        }

        public int getAvlQty() {
            return AvlQty;
        }

        public void setAvlQty(int avlQty) {
            AvlQty = avlQty;
        }

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        public int getItemIssuedId() {
            return ItemIssuedId;
        }

        public void setItemIssuedId(int itemIssuedId) {
            ItemIssuedId = itemIssuedId;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int itemId) {
            ItemId = itemId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One entry in ResultData's MultipleItemAssigned list, with item name, quantities and two
     * prices.
     */
    public static class MultipleItemAssigned implements Serializable {
        @Expose
        @SerializedName("ItemName")
        private String ItemName;
        @Expose
        @SerializedName("ItemIssuedId")
        private int ItemIssuedId;
        /**
         * ItemQuantity and UsedItemQty are separate ints; nothing here keeps the used count at or
         * below the quantity.
         */
        @Expose
        @SerializedName("ItemQuantity")
        private int ItemQuantity;
        @Expose
        @SerializedName("ItemId")
        private int ItemId;
        /**
         * Prices are doubles, so decimal amounts such as 19.99 are kept only to double precision;
         * sums of many prices may show small rounding errors.
         */
        @Expose
        @SerializedName("SalesPrice")
        private double SalesPrice;
        @Expose
        @SerializedName("PurchasePrice")
        private double PurchasePrice;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("UsedItemQty")
        private int UsedItemQty;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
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

        public double getSalesPrice() {
            return SalesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            SalesPrice = salesPrice;
        }

        public double getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(double purchasePrice) {
            PurchasePrice = purchasePrice;
        }
    }

    /**
     * One entry in ResultData's SelectedCheckpointList, linking a checkpoint to a category, an
     * input id and a task.
     */
    public static class SelectedCheckpointList implements Serializable {
        @Expose
        @SerializedName("SelectedCheckpointId")
        private int SelectedCheckpointId;
        @Expose
        @SerializedName("FSRId")
        private int FSRId;
        @Expose
        @SerializedName("CategoryId")
        private int CategoryId;
        @Expose
        @SerializedName("CheckpointId")
        private int CheckpointId;
        @Expose
        @SerializedName("InputTextId")
        private int InputTextId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * Gson's boolean adapter takes JSON true or false and also the string "true"; a missing
         * key leaves false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        /**
         * The boolean accessor uses a get prefix instead of is; Gson does not use it, but tools
         * that expect the is prefix for booleans will not pair it with the setter.
         */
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

        /**
         * The parameter has the same name as the field, so this. is needed; without it the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setFSRId(int FSRId) {
            this.FSRId = FSRId;
        }

        public int getSelectedCheckpointId() {
            return SelectedCheckpointId;
        }

        public void setSelectedCheckpointId(int selectedCheckpointId) {
            SelectedCheckpointId = selectedCheckpointId;
        }
    }

    /**
     * One entry in ResultData's Task_Excess_Amount_Dtls list, holding an amount, a description and
     * audit fields.
     */
    public static class Task_Excess_Amount_Dtls implements Serializable {
        @Expose
        @SerializedName("Excess_Amount_Id")
        private int Excess_Amount_Id;
        /**
         * An int, so whole amounts only; Gson accepts 150 or 150.0 but rejects 150.5 with a
         * JsonSyntaxException.
         */
        @Expose
        @SerializedName("Excess_Amount")
        private int Excess_Amount;
        @Expose
        @SerializedName("Excess_Amount_Des")
        private String Excess_Amount_Des;
        @Expose
        @SerializedName("TaskId")
        private int TaskId;
        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;
        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;
        /**
         * Defaults to false when absent, which reads the same as an explicit false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        /**
         * An int here, while DeviceInfoList and TechnicalNotedto keep UserId as a String.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;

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

}
