/*
 * Holds the JSON reply for one AMC record as Gson maps it. An outer envelope carries paging
 * counts, a message and a code, and wraps a ResultData with the contract fields. ResultData nests
 * a ProductDetail, which in turn nests a CustomerDetail and a Location. Each field is bound to a
 * JSON key by @SerializedName, so the keys must match the server's spelling exactly, while the
 * Java names may change freely. Getters and setters only read and write fields; nothing is
 * validated, converted or computed, and any nested level is null when its key is absent.
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates this through the implicit no-argument constructor, so a missing key leaves its
 * field at the Java default: null for references, 0 for int and false for boolean.
 */
public class EditAMCDTO {
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are kept exactly as received. Nothing here relates them
     * to each other or to the single ResultData, and a missing key reads as 0.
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
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is a String, so it must be compared with equals against a string value, not against an
     * int.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns null when the reply had no ResultData key. The qualified name refers to the nested
     * type; the field of the same simple name is a separate member.
     */
    public EditAMCDTO.ResultData getResultData() {
        return ResultData;
    }

    /**
     * The assignment needs no this. because the parameter's lower-case name differs from the
     * field's. A parameter named exactly like the field would shadow it and leave the field
     * unchanged.
     */
    public void setResultData(EditAMCDTO.ResultData resultData) {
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
     * Static nested class, so Gson can create it without an enclosing EditAMCDTO instance. It
     * holds the contract record and links to its product.
     */
    public static class ResultData {

        /**
         * Null when the reply omits ProductDetail, so callers must check it before reaching
         * CustomerDetail or Location through it.
         */
        @SerializedName("ProductDetail")
        @Expose
        private EditAMCDTO.ProductDetail ProductDetail;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * ActivationDate and ActivationTime are kept as the server's text with no parsing here.
         * Their format is whatever the reply sends, and any date handling falls to the caller.
         */
        @SerializedName("ActivationDate")
        @Expose
        private String ActivationDate;
        @SerializedName("ActivationTime")
        @Expose
        private String ActivationTime;
        @SerializedName("TotalServices")
        @Expose
        private int TotalServices;
        /**
         * Held as int, so only whole numbers fit. A JSON value with a fractional part, such as
         * 100.5, cannot be read into it, and Gson then fails the whole parse.
         */
        @SerializedName("AMCAmount")
        @Expose
        private int AMCAmount;
        @SerializedName("AMCName")
        @Expose
        private String AMCName;
        /**
         * The key keeps the spelling "Occurance" and must match the reply. It uses the same key
         * name and int type as ServiceOccurrenceList.ResultData, so a selected entry's id can be
         * compared directly. The blank line below does not detach the annotations from the field.
         */
        @SerializedName("ServiceOccuranceId")
        @Expose

        private int ServiceOccuranceId;
        /**
         * Same key name and int type as ReminderModeList.ResultData's id, so a record's reminder
         * can be matched to a list entry by simple equality.
         */
        @SerializedName("AMCSetReminderId")
        @Expose
        private int AMCSetReminderId;
        @SerializedName("AMCNotes")
        @Expose
        private String AMCNotes;
        /**
         * The Created and Updated fields carry dates as raw strings and users as int ids. They are
         * copied as received and never set or checked here.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * ProductId is separate from ProductDetail.ProductDetailsId. Nothing in this class keeps
         * the two equal.
         */
        @SerializedName("ProductId")
        @Expose
        private int ProductId;
        /**
         * The key is spelled "AMCsId" with a lower-case s. A reply using any other casing would
         * leave this field at 0, because Gson matches keys case-sensitively.
         */
        @SerializedName("AMCsId")
        @Expose
        private int AMCsId;
        @SerializedName("UserId")
        @Expose
        private int UserId;

        /**
         * ContractDate and ExpiryDate are plain strings. No check is made that one comes before
         * the other, or that either is present.
         */
        @SerializedName("ContractDate")
        @Expose
        private String ContractDate;
        @SerializedName("ExpiryDate")
        @Expose
        private String ExpiryDate;
        /**
         * ReceivedAmount is independent of AMCAmount; nothing here requires it to be at most
         * AMCAmount. A missing key reads as 0, the same as an explicit zero.
         */
        @SerializedName("ReceivedAmount")
        @Expose
        private int ReceivedAmount;


        /**
         * The accessor order does not follow the field order. Java resolves the fields by name
         * regardless of where they are declared.
         */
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


        public EditAMCDTO.ProductDetail getProductDetail() {
            return ProductDetail;
        }


        public void setProductDetail(EditAMCDTO.ProductDetail productDetail) {
            ProductDetail = productDetail;
        }


        public int getReceivedAmount() {
            return ReceivedAmount;
        }


        public void setReceivedAmount(int receivedAmount) {
            ReceivedAmount = receivedAmount;
        }

        /**
         * The boolean getter is named getIsActive, not isActive, so callers must use this name. It
         * returns false both when the key is false and when it is missing.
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


        public int getAMCSetReminderId() {
            return AMCSetReminderId;
        }


        public void setAMCSetReminderId(int amcSetReminderId) {
            AMCSetReminderId = amcSetReminderId;
        }


        public int getTotalServices() {
            return TotalServices;
        }


        public void setTotalServices(int totalServices) {
            TotalServices = totalServices;
        }


        public String getAMCNotes() {
            return AMCNotes;
        }


        public void setAMCNotes(String amcNotes) {
            AMCNotes = amcNotes;
        }


        public int getAMCAmount() {
            return AMCAmount;
        }


        public void setAMCAmount(int amcAmount) {
            AMCAmount = amcAmount;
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


        public int getProductId() {
            return ProductId;
        }


        public void setProductId(int productId) {
            ProductId = productId;
        }


        public int getServiceOccuranceId() {
            return ServiceOccuranceId;
        }


        public void setServiceOccuranceId(int serviceOccuranceId) {
            ServiceOccuranceId = serviceOccuranceId;
        }


        public String getAMCName() {
            return AMCName;
        }


        public void setAMCName(String amcName) {
            AMCName = amcName;
        }


        public int getUserId() {
            return UserId;
        }


        public void setUserId(int userId) {
            UserId = userId;
        }


        public int getAMCsId() {
            return AMCsId;
        }


        public void setAMCsId(int amcsId) {
            AMCsId = amcsId;
        }


    }


    /**
     * Static nested product record. It links the contract to a customer through CustomerDetail and
     * to a place through Location, and either may be null.
     */
    public static class ProductDetail {

        @SerializedName("CustomerDetail")
        @Expose
        private EditAMCDTO.CustomerDetail CustomerDetail;


        /**
         * Declared above the Location field it returns, which Java allows because instance fields
         * are visible throughout the class body.
         */
        public EditAMCDTO.Location getLocation() {
            return Location;
        }


        public void setLocation(EditAMCDTO.Location location) {
            Location = location;
        }


        @SerializedName("Location")
        @Expose
        private EditAMCDTO.Location Location;
        /**
         * UnderWarranty reads false when the key is absent, so an absent value and an explicit
         * false cannot be told apart.
         */
        @SerializedName("UnderWarranty")
        @Expose
        private boolean UnderWarranty;
        /**
         * CustomerId and CustomerLocationId are bare ints. Nothing links them to
         * CustomerDetail.CustomerDetailsid or Location.Id within this object.
         */
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        @SerializedName("CustomerLocationId")
        @Expose
        private int CustomerLocationId;
        @SerializedName("ProductBrand")
        @Expose
        private String ProductBrand;
        /**
         * The serial number is a string, so leading zeros and letters survive unchanged.
         */
        @SerializedName("ProductSerialNo")
        @Expose
        private String ProductSerialNo;
        @SerializedName("ProductName")
        @Expose
        private String ProductName;
        /**
         * The "UserId" key also appears in ResultData and CustomerDetail. Gson binds each one at
         * its own nesting level, so the three values are independent.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("ProductDetailsId")
        @Expose
        private int ProductDetailsId;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;

        public EditAMCDTO.CustomerDetail getCustomerDetail() {
            return CustomerDetail;
        }


        public void setCustomerDetail(EditAMCDTO.CustomerDetail customerDetail) {
            CustomerDetail = customerDetail;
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


        public boolean getUnderWarranty() {
            return UnderWarranty;
        }


        public void setUnderWarranty(boolean underWarranty) {
            UnderWarranty = underWarranty;
        }


        public int getCustomerId() {
            return CustomerId;
        }


        public void setCustomerId(int customerId) {
            CustomerId = customerId;
        }


        public int getCustomerLocationId() {
            return CustomerLocationId;
        }


        public void setCustomerLocationId(int customerLocationId) {
            CustomerLocationId = customerLocationId;
        }

        public String getProductBrand() {
            return ProductBrand;
        }


        public void setProductBrand(String productBrand) {
            ProductBrand = productBrand;
        }


        public String getProductSerialNo() {
            return ProductSerialNo;
        }


        public void setProductSerialNo(String productSerialNo) {
            ProductSerialNo = productSerialNo;
        }


        public String getProductName() {
            return ProductName;
        }


        public void setProductName(String productName) {
            ProductName = productName;
        }


        public int getUserId() {
            return UserId;
        }


        public void setUserId(int userId) {
            UserId = userId;
        }


        public int getProductDetailsId() {
            return ProductDetailsId;
        }


        public void setProductDetailsId(int productDetailsId) {
            ProductDetailsId = productDetailsId;
        }


    }

    /**
     * Static nested place record. Its coordinates and postal fields are all strings kept as
     * received.
     */
    public static class Location {
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * Longitude and latitude stay as text. Numeric use needs parsing by the caller, and
         * Double.parseDouble throws on an empty or null string.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key is lower-case "latitude", unlike its neighbours. A reply sending "Latitude"
         * would leave the field null, because Gson matches keys case-sensitively.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * A string PinCode keeps leading zeros that an int would drop.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Id is a plain int and reads 0 when absent. Nothing here ties it to CustomerLocationId or
         * to CustomerDetail.LocationId.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;

        /**
         * The Secondary fields sit beside Address and Description but are independent of them.
         * Either may be null while the other is set.
         */
        @SerializedName("SecondaryAddress")
        @Expose
        private String SecondaryAddress;
        @SerializedName("SecondaryDescription")
        @Expose
        private String SecondaryDescription;
        @SerializedName("State")
        @Expose
        private String State;

        /**
         * The getter appears before the BuildingNumber field, which is legal because declaration
         * order does not affect field access in methods.
         */
        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;

        public String getState() {
            return State;
        }


        public void setState(String state) {
            State = state;
        }


        public String getSecondaryDescription() {
            return SecondaryDescription;
        }


        public void setSecondaryDescription(String secondaryDescription) {
            SecondaryDescription = secondaryDescription;
        }


        public String getSecondaryAddress() {
            return SecondaryAddress;
        }


        public void setSecondaryAddress(String secondaryAddress) {
            SecondaryAddress = secondaryAddress;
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


        public boolean getIsActive() {
            return IsActive;
        }


        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }


        public String getPinCode() {
            return PinCode;
        }


        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }


        public String getAddress() {
            return Address;
        }


        public void setAddress(String address) {
            Address = address;
        }


        public String getDescription() {
            return Description;
        }


        public void setDescription(String description) {
            Description = description;
        }


        public String getLongitude() {
            return Longitude;
        }


        public void setLongitude(String longitude) {
            Longitude = longitude;
        }


        public String getLatitude() {
            return latitude;
        }


        /**
         * Needs this. because the parameter has the same name as the field. Without it, the
         * assignment would target the parameter and leave the field unchanged.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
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
     * Static nested customer record, reached only through ProductDetail.getCustomerDetail().
     */
    public static class CustomerDetail {
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * LocationId is a bare int and is not cross-checked against Location.Id or
         * ProductDetail.CustomerLocationId.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * Phone numbers are strings, so a leading + or 0 is kept. The secondary number and email
         * are stored separately and are not checked against these.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The key ends in a lower-case "id" and must keep that exact casing to be filled.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;

        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("SecondaryInstructions")
        @Expose
        private String SecondaryInstructions;
        @SerializedName("SecondaryMobileNumber")
        @Expose
        private String SecondaryMobileNumber;
        @SerializedName("SecondaryEmailId")
        @Expose
        private String SecondaryEmailId;

        /**
         * CustomerTagId reads 0 when absent, which looks the same as an explicit 0.
         */
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;




        public int getCustomerTagId() {
            return CustomerTagId;
        }


        public void setCustomerTagId(int customerTagId) {
            CustomerTagId = customerTagId;
        }


        public int getCountryDetailsId() {
            return CountryDetailsId;
        }


        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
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


        public String getSecondaryInstructions() {
            return SecondaryInstructions;
        }


        public void setSecondaryInstructions(String secondaryInstructions) {
            SecondaryInstructions = secondaryInstructions;
        }


        public String getSecondaryMobileNumber() {
            return SecondaryMobileNumber;
        }


        public void setSecondaryMobileNumber(String secondaryMobileNumber) {
            SecondaryMobileNumber = secondaryMobileNumber;
        }


        public String getSecondaryEmailId() {
            return SecondaryEmailId;
        }


        public void setSecondaryEmailId(String secondaryEmailId) {
            SecondaryEmailId = secondaryEmailId;
        }


        public String getInstructions() {
            return Instructions;
        }


        public void setInstructions(String instructions) {
            Instructions = instructions;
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


        public int getOwnerId() {
            return OwnerId;
        }


        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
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


        public int getLocationId() {
            return LocationId;
        }


        public void setLocationId(int locationId) {
            LocationId = locationId;
        }


        public String getEmailId() {
            return EmailId;
        }


        public void setEmailId(String emailId) {
            EmailId = emailId;
        }


        public String getMobileNumber() {
            return MobileNumber;
        }


        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }


        public String getCustomerName() {
            return CustomerName;
        }


        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }


        /**
         * The getter name mirrors the key's lower-case "id", so callers must use
         * getCustomerDetailsid exactly.
         */
        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }


        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }


    }
}
