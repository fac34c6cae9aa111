/*
 * Holds the parsed form of a JSON reply about one AMC record, which Gson reads and writes through
 * the field annotations, not through the accessors. The outer object carries a code, a message and
 * three paging counts beside one ResultData. ResultData holds one ProductDetail (itself holding a
 * CustomerLocationInfoDto and a CustomerDetailInfoDto) and two lists: AMCServiceDetailDto entries,
 * each with its own single TaskDetails, and TaskDetails entries. No method computes or checks
 * anything: every getter returns its field and every setter overwrites it, so all values come from
 * the payload or from Java defaults.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply. Gson creates it by reflection through the implicit no-argument
 * constructor. It then sets the fields directly, so logic added to a setter would not run during
 * parsing.
 */
public class AMCDetails {

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * Code and Message are kept as the raw strings from the reply. Nothing here interprets them,
     * so deciding success or failure from them is left to the caller.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * RecordCount, PageSize and PageIndex are primitives, so a reply that omits them reads as 0
     * and cannot be told apart from a real 0. A fractional JSON number such as 2.5 in any of them
     * makes Gson fail the whole parse, while 2.0 is accepted as 2.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;

    /**
     * The types are written fully qualified because the field shares the nested class's simple
     * name. The getter hands back the same instance, so edits made through it change this reply.
     */
    public com.galnoto.fieldweb.DTO.AMC.AMCDetails.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(com.galnoto.fieldweb.DTO.AMC.AMCDetails.ResultData resultData) {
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

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * One AMC record with its product, its scheduled service entries and its tasks. Every date and
     * time is a String stored as sent, with no parsing or formatting, so its pattern is whatever
     * the server emits.
     */
    public static class ResultData {

        /**
         * AMCsId is repeated in each AMCServiceDetailDto of the list below; nothing here checks
         * that the two values agree.
         */
        @SerializedName("AMCsId")
        @Expose
        private int AMCsId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("AMCName")
        @Expose
        private String AMCName;
        @SerializedName("ProductId")
        @Expose
        private int ProductId;
        /**
         * ServiceOccuranceId and ServiceOccuranceType, like AMCSetReminderId and
         * AMCSetReminderType, arrive as an id and a label side by side. Each is bound on its own,
         * so the id can be set while the label is null, or the label set while the id is 0.
         */
        @SerializedName("ServiceOccuranceId")
        @Expose
        private int ServiceOccuranceId;
        @SerializedName("ActivationTime")
        @Expose
        private String ActivationTime;
        @SerializedName("ActivationDate")
        @Expose
        private String ActivationDate;
        /**
         * AMCAmount is an int while ReceivedAmt is a double. Gson rejects 1500.5 here and fails
         * the parse rather than rounding, though 1500.0 is accepted as 1500; ReceivedAmt takes
         * either.
         */
        @SerializedName("AMCAmount")
        @Expose
        private int AMCAmount;
        @SerializedName("AMCNotes")
        @Expose
        private String AMCNotes;
        /**
         * TotalServices is a count sent by the server, not derived from the size of the
         * AMCServiceDetailDto list, so the two numbers are not kept in step.
         */
        @SerializedName("TotalServices")
        @Expose
        private int TotalServices;
        @SerializedName("AMCSetReminderId")
        @Expose
        private int AMCSetReminderId;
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
        @SerializedName("AMCSetReminderType")
        @Expose
        private String AMCSetReminderType;
        @SerializedName("ServiceOccuranceType")
        @Expose
        private String ServiceOccuranceType;
        /**
         * A single nested object that stays null when the key is missing or JSON null. A chain
         * such as getProductDetail().getProductName() therefore needs a null check first.
         */
        @SerializedName("ProductDetail")
        @Expose
        private ProductDetail ProductDetail;
        /**
         * Gson fills List fields with a list it builds, in the order of the JSON array. An empty
         * array gives an empty list; a missing key or JSON null leaves the field null.
         */
        @SerializedName("AMCServiceDetailDto")
        @Expose
        private List<AMCServiceDetailDto> AMCServiceDetailDto;
        /**
         * This list is separate from the single TaskDetails inside each AMCServiceDetailDto, and
         * nothing here links or reconciles the two.
         */
        @SerializedName("TaskDetails")
        @Expose
        private List<TaskDetails> TaskDetails;

        /**
         * Defaults to false when the key is absent, which reads the same as an inactive record.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        @SerializedName("ContractDate")
        @Expose
        private String ContractDate;

        /**
         * Held as a double, so sums of decimal amounts are not exact; for example, 0.1 plus 0.2
         * gives 0.30000000000000004. Rounding for display is the caller's job.
         */
        @SerializedName("ReceivedAmt")
        @Expose
        private double ReceivedAmt;

        @SerializedName("ExpiryDate")
        @Expose
        private String ExpiryDate;

        /**
         * The flag and the upcoming date and time strings below are bound independently, so the
         * strings can be null while the flag is true, or the reverse.
         */
        @SerializedName("IsUpcomingServiceActive")
        @Expose
        private boolean IsUpcomingServiceActive;

        @SerializedName("UpcomingAmcsServiceDate")
        @Expose
        private String UpcomingAmcsServiceDate;

        @SerializedName("UpcomingAmcsServiceTime")
        @Expose
        private String UpcomingAmcsServiceTime;

        @SerializedName("LastAMCServiceDate")
        @Expose
        private String LastAMCServiceDate;

        /**
         * A plain string from the reply, not computed from the service list's dates.
         */
        public String getLastAMCServiceDate() {
            return LastAMCServiceDate;
        }

        public void setLastAMCServiceDate(String lastAMCServiceDate) {
            LastAMCServiceDate = lastAMCServiceDate;
        }

        public String getContractDate() {
            return ContractDate;
        }

        public void setContractDate(String contractDate) {
            ContractDate = contractDate;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            ExpiryDate = expiryDate;
        }

        public double getReceivedAmt() {
            return ReceivedAmt;
        }

        public void setReceivedAmt(double receivedAmt) {
            ReceivedAmt = receivedAmt;
        }

        /**
         * These boolean accessors drop the Is prefix of their fields (isUpcomingServiceActive,
         * setUpcomingServiceActive), while the nested classes use getIsActive and setIsActive.
         * Gson uses neither form, since it binds fields.
         */
        public boolean isUpcomingServiceActive() {
            return IsUpcomingServiceActive;
        }

        public void setUpcomingServiceActive(boolean upcomingServiceActive) {
            IsUpcomingServiceActive = upcomingServiceActive;
        }

        public String getUpcomingAmcsServiceDate() {
            return UpcomingAmcsServiceDate;
        }

        public void setUpcomingAmcsServiceDate(String upcomingAmcsServiceDate) {
            UpcomingAmcsServiceDate = upcomingAmcsServiceDate;
        }

        public String getUpcomingAmcsServiceTime() {
            return UpcomingAmcsServiceTime;
        }

        public void setUpcomingAmcsServiceTime(String upcomingAmcsServiceTime) {
            UpcomingAmcsServiceTime = upcomingAmcsServiceTime;
        }

        public boolean isActive() {
            return IsActive;
        }

        public void setActive(boolean active) {
            IsActive = active;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through it changes this
         * record.
         */
        public List<AMCServiceDetailDto> getAMCServiceDetailDto() {
            return AMCServiceDetailDto;
        }

        /**
         * Keeps the caller's list reference as given, so later changes to that list show through
         * this record, and a null argument leaves the field null.
         */
        public void setAMCServiceDetailDto(List<AMCServiceDetailDto> AMCServiceDetailDto) {
            this.AMCServiceDetailDto = AMCServiceDetailDto;
        }

        public List<TaskDetails> getTaskDetails() {
            return TaskDetails;
        }

        public void setTaskDetails(List<TaskDetails> TaskDetails) {
            this.TaskDetails = TaskDetails;
        }

        /**
         * Fully qualified for the same reason as getResultData: the field and the nested class
         * share a simple name.
         */
        public com.galnoto.fieldweb.DTO.AMC.AMCDetails.ProductDetail getProductDetail() {
            return ProductDetail;
        }

        public void setProductDetail(com.galnoto.fieldweb.DTO.AMC.AMCDetails.ProductDetail ProductDetail) {
            this.ProductDetail = ProductDetail;
        }

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }

        public void setServiceOccuranceType(String ServiceOccuranceType) {
            this.ServiceOccuranceType = ServiceOccuranceType;
        }

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }

        public void setAMCSetReminderType(String AMCSetReminderType) {
            this.AMCSetReminderType = AMCSetReminderType;
        }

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

        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }

        public void setAMCSetReminderId(int AMCSetReminderId) {
            this.AMCSetReminderId = AMCSetReminderId;
        }

        public int getTotalServices() {
            return TotalServices;
        }

        public void setTotalServices(int TotalServices) {
            this.TotalServices = TotalServices;
        }

        public String getAMCNotes() {
            return AMCNotes;
        }

        public void setAMCNotes(String AMCNotes) {
            this.AMCNotes = AMCNotes;
        }

        public int getAMCAmount() {
            return AMCAmount;
        }

        public void setAMCAmount(int AMCAmount) {
            this.AMCAmount = AMCAmount;
        }

        public String getActivationTime() {
            return ActivationTime;
        }

        public void setActivationTime(String ActivationTime) {
            this.ActivationTime = ActivationTime;
        }

        public String getActivationDate() {
            return ActivationDate;
        }

        public void setActivationDate(String ActivationDate) {
            this.ActivationDate = ActivationDate;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }

        public void setServiceOccuranceId(int ServiceOccuranceId) {
            this.ServiceOccuranceId = ServiceOccuranceId;
        }

        public String getAMCName() {
            return AMCName;
        }

        public void setAMCName(String AMCName) {
            this.AMCName = AMCName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getAMCsId() {
            return AMCsId;
        }

        public void setAMCsId(int AMCsId) {
            this.AMCsId = AMCsId;
        }
    }

    /**
     * The product the AMC covers, with its customer and site nested inside as full objects.
     */
    public static class ProductDetail {

        @SerializedName("ProductDetailsId")
        @Expose
        private int ProductDetailsId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * CustomerId and CustomerLocationId are plain ids beside the nested records below. Nothing
         * checks them against CustomerDetailsid or the location Id, so they can disagree if the
         * server sends them so.
         */
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        @SerializedName("CustomerLocationId")
        @Expose
        private int CustomerLocationId;
        @SerializedName("ProductName")
        @Expose
        private String ProductName;
        @SerializedName("ProductSerialNo")
        @Expose
        private String ProductSerialNo;
        @SerializedName("ProductBrand")
        @Expose
        private String ProductBrand;
        /**
         * A missing key reads as false, so an absent warranty flag looks the same as no warranty.
         */
        @SerializedName("UnderWarranty")
        @Expose
        private boolean UnderWarranty;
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
        @SerializedName("CustomerLocationInfoDto")
        @Expose
        private CustomerLocationInfoDto CustomerLocationInfoDto;
        @SerializedName("CustomerDetailInfoDto")
        @Expose
        private CustomerDetailInfoDto CustomerDetailInfoDto;

        /**
         * Like the other nested-type accessors, these use fully qualified names because the fields
         * shadow the class names; they return and store references without copying.
         */
        public com.galnoto.fieldweb.DTO.AMC.AMCDetails.CustomerLocationInfoDto getCustomerLocationInfoDto() {
            return CustomerLocationInfoDto;
        }

        public void setCustomerLocationInfoDto(com.galnoto.fieldweb.DTO.AMC.AMCDetails.CustomerLocationInfoDto CustomerLocationInfoDto) {
            this.CustomerLocationInfoDto = CustomerLocationInfoDto;
        }

        public com.galnoto.fieldweb.DTO.AMC.AMCDetails.CustomerDetailInfoDto getCustomerDetailInfoDto() {
            return CustomerDetailInfoDto;
        }

        public void setCustomerDetailInfoDto(com.galnoto.fieldweb.DTO.AMC.AMCDetails.CustomerDetailInfoDto CustomerDetailInfoDto) {
            this.CustomerDetailInfoDto = CustomerDetailInfoDto;
        }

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

        /**
         * Named getUnderWarranty, not isUnderWarranty; it only returns the field.
         */
        public boolean getUnderWarranty() {
            return UnderWarranty;
        }

        public void setUnderWarranty(boolean UnderWarranty) {
            this.UnderWarranty = UnderWarranty;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int CustomerId) {
            this.CustomerId = CustomerId;
        }

        public int getCustomerLocationId() {
            return CustomerLocationId;
        }

        public void setCustomerLocationId(int CustomerLocationId) {
            this.CustomerLocationId = CustomerLocationId;
        }

        public String getProductBrand() {
            return ProductBrand;
        }

        public void setProductBrand(String ProductBrand) {
            this.ProductBrand = ProductBrand;
        }

        public String getProductSerialNo() {
            return ProductSerialNo;
        }

        public void setProductSerialNo(String ProductSerialNo) {
            this.ProductSerialNo = ProductSerialNo;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getProductDetailsId() {
            return ProductDetailsId;
        }

        public void setProductDetailsId(int ProductDetailsId) {
            this.ProductDetailsId = ProductDetailsId;
        }
    }

    /**
     * A customer site with its address and position. The id fields default to 0 and the text
     * fields to null when their keys are absent.
     */
    public static class CustomerLocationInfoDto {

        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Address")
        @Expose
        private String Address;
        /**
         * PinCode is kept as text, so leading zeros and any non-digit characters survive as sent.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Both coordinates are strings, so numeric use needs parsing; Double.parseDouble throws on
         * null or on non-numeric text.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The JSON key here is lower-case latitude, unlike Longitude. Gson matches
         * case-sensitively, so a reply that sends Latitude leaves this field null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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

        /**
         * Boolean getter in the getIs form. An absent key gives false.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String PinCode) {
            this.PinCode = PinCode;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Contact record of the customer who owns the product.
     */
    public static class CustomerDetailInfoDto {

        /**
         * The key ends in a lower-case id, as CustomerDetailsid, and must stay spelled exactly so
         * for Gson to bind it.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * MobileNumber and EmailId are free text from the reply, with no format check here.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        /**
         * LocationId is a plain id; no check ties it to the CustomerLocationInfoDto held beside
         * this object in ProductDetail.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
        @SerializedName("Address")
        @Expose
        private String Address;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }
    }

    /**
     * One scheduled service under an AMC. It repeats several parent fields, such as AMCName,
     * activation date and time, and reminder and occurrence data. These copies are bound from this
     * entry's own JSON, not copied from ResultData, so they can differ from the parent's values.
     */
    public static class AMCServiceDetailDto {

        @SerializedName("AMCServiceDetailsId")
        @Expose
        private int AMCServiceDetailsId;
        @SerializedName("AMCsId")
        @Expose
        private int AMCsId;
        /**
         * AMCServiceDate and ActualAMCSeriveDate are separate strings; the code neither compares
         * them nor fills one from the other.
         */
        @SerializedName("AMCServiceDate")
        @Expose
        private String AMCServiceDate;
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
         * ServiceNo is whatever number the reply sends. List order follows the JSON array and is
         * not sorted by ServiceNo.
         */
        @SerializedName("ServiceNo")
        @Expose
        private int ServiceNo;

        @SerializedName("AMCTypeId")
        @Expose
        private int AMCTypeId;

        @SerializedName("AMCName")
        @Expose
        private String AMCName;

        @SerializedName("ActivationDate")
        @Expose
        private String ActivationDate;

        @SerializedName("ActivationTime")
        @Expose
        private String ActivationTime;

        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;

        @SerializedName("ServiceOccuranceId")
        @Expose
        private int ServiceOccuranceId;

        @SerializedName("TotalServices")
        @Expose
        private int TotalServices;

        @SerializedName("AMCSetReminderId")
        @Expose
        private int AMCSetReminderId;

        @SerializedName("AMCSetReminderType")
        @Expose
        private String AMCSetReminderType;

        @SerializedName("ServiceOccuranceType")
        @Expose
        private String ServiceOccuranceType;

        /**
         * DaysNo and HoursNo default to 0 when absent, and nothing here combines them into one
         * duration.
         */
        @SerializedName("DaysNo")
        @Expose
        private int DaysNo;

        @SerializedName("HoursNo")
        @Expose
        private int HoursNo;

        @SerializedName("ActualAMCSeriveDate")
        @Expose
        private String ActualAMCSeriveDate;

        @SerializedName("AMCTypeName")
        @Expose
        private String AMCTypeName;

        /**
         * A single task rather than a list. It is null when this entry carries none in the JSON.
         */
        @SerializedName("TaskDetails")
        @Expose
        private TaskDetails TaskDetails;

        /**
         * A double, unlike the int AMCAmount on ResultData, so fractional values such as 249.75
         * parse here.
         */
        @SerializedName("RemainingAmount")
        @Expose
        private double RemainingAmount;

        public double getRemainingAmount() {
            return RemainingAmount;
        }

        public void setRemainingAmount(double remainingAmount) {
            RemainingAmount = remainingAmount;
        }

        /**
         * Fully qualified because the field is named TaskDetails, like its type; it returns the
         * stored reference.
         */
        public com.galnoto.fieldweb.DTO.AMC.AMCDetails.TaskDetails getTaskDetails() {
            return TaskDetails;
        }

        public void setTaskDetails(com.galnoto.fieldweb.DTO.AMC.AMCDetails.TaskDetails taskDetails) {
            TaskDetails = taskDetails;
        }

        public String getAMCTypeName() {
            return AMCTypeName;
        }

        public void setAMCTypeName(String AMCTypeName) {
            this.AMCTypeName = AMCTypeName;
        }

        public String getActualAMCSeriveDate() {
            return ActualAMCSeriveDate;
        }

        public void setActualAMCSeriveDate(String ActualAMCSeriveDate) {
            this.ActualAMCSeriveDate = ActualAMCSeriveDate;
        }

        public int getHoursNo() {
            return HoursNo;
        }

        public void setHoursNo(int HoursNo) {
            this.HoursNo = HoursNo;
        }

        public int getDaysNo() {
            return DaysNo;
        }

        public void setDaysNo(int DaysNo) {
            this.DaysNo = DaysNo;
        }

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

        public String getServiceOccuranceType() {
            return ServiceOccuranceType;
        }

        public void setServiceOccuranceType(String serviceOccuranceType) {
            ServiceOccuranceType = serviceOccuranceType;
        }

        public String getAMCSetReminderType() {
            return AMCSetReminderType;
        }

        public void setAMCSetReminderType(String AMCSetReminderType) {
            this.AMCSetReminderType = AMCSetReminderType;
        }

        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }

        public void setAMCSetReminderId(int AMCSetReminderId) {
            this.AMCSetReminderId = AMCSetReminderId;
        }

        public int getTotalServices() {
            return TotalServices;
        }

        public void setTotalServices(int TotalServices) {
            this.TotalServices = TotalServices;
        }

        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }

        public void setServiceOccuranceId(int ServiceOccuranceId) {
            this.ServiceOccuranceId = ServiceOccuranceId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getActivationTime() {
            return ActivationTime;
        }

        public void setActivationTime(String ActivationTime) {
            this.ActivationTime = ActivationTime;
        }

        public String getActivationDate() {
            return ActivationDate;
        }

        public void setActivationDate(String ActivationDate) {
            this.ActivationDate = ActivationDate;
        }

        public String getAMCName() {
            return AMCName;
        }

        public void setAMCName(String AMCName) {
            this.AMCName = AMCName;
        }

        public int getAMCTypeId() {
            return AMCTypeId;
        }

        public void setAMCTypeId(int AMCTypeId) {
            this.AMCTypeId = AMCTypeId;
        }

        public int getServiceNo() {
            return ServiceNo;
        }

        public void setServiceNo(int ServiceNo) {
            this.ServiceNo = ServiceNo;
        }

        public String getAMCServiceDate() {
            return AMCServiceDate;
        }

        public void setAMCServiceDate(String AMCServiceDate) {
            this.AMCServiceDate = AMCServiceDate;
        }

        public int getAMCsId() {
            return AMCsId;
        }

        public void setAMCsId(int AMCsId) {
            this.AMCsId = AMCsId;
        }

        public int getAMCServiceDetailsId() {
            return AMCServiceDetailsId;
        }

        public void setAMCServiceDetailsId(int AMCServiceDetailsId) {
            this.AMCServiceDetailsId = AMCServiceDetailsId;
        }
    }

    /**
     * Task summary used both as the single task inside AMCServiceDetailDto and as the element type
     * of the list on ResultData.
     */
    public static class TaskDetails {
        @SerializedName("TaskId")
        @Expose
        private int TaskId;

        @SerializedName("TaskName")
        @Expose
        private String TaskName;

        @SerializedName("TechnicianName")
        @Expose
        private String TechnicianName;

        /**
         * TechnicianUserId is a String, while user ids elsewhere are ints. Gson's string binding
         * takes a JSON number here as its text (42 becomes "42"), so comparing it with an int
         * UserId needs a conversion.
         */
        @SerializedName("TechnicianUserId")
        @Expose
        private String TechnicianUserId;

        /**
         * TaskStatus is a bare int; no meanings for its values are defined here, and an absent key
         * reads as 0.
         */
        @SerializedName("TaskStatus")
        @Expose
        private int TaskStatus;

        /**
         * TaskDate and TaskTime arrive as separate strings; joining them into one moment is left
         * to whoever reads them.
         */
        @SerializedName("TaskDate")
        @Expose
        private String TaskDate;

        @SerializedName("TaskTime")
        @Expose
        private String TaskTime;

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
