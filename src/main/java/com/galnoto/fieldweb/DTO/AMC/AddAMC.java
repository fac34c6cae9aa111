/*
 * Gson-mapped model of one AMC record as JSON, carrying a product, its customer and its location
 * as nested objects. Gson fills the private fields directly from the JSON keys named in each
 * field's @SerializedName, so field spelling and capitalisation do not matter to the JSON. The
 * getters and setters only read or overwrite those fields, with no checks. Keys missing from the
 * JSON leave Java defaults: null for String and nested objects, 0 for numbers, false for booleans.
 * The nested Location and CustomerDetail objects are reached only through ProductDetail, so
 * reading a customer's address takes two null-checked steps: getProductDetail(), then
 * getLocation() or getCustomerDetail().
 */
package com.galnoto.fieldweb.DTO.AMC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this with the implicit no-argument constructor and then assigns fields by
 * reflection, so no setter runs during parsing and code put in a setter is skipped for parsed
 * objects.
 */
public class AddAMC {

    /**
     * Message and Code sit at the same level as the record's own fields rather than in a separate
     * wrapper, so one object carries both the status text and the AMC data.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * Dates are kept as raw strings; nothing here parses or validates them, so callers must handle
     * whatever format arrives and compare ExpiryDate to ContractDate themselves.
     */
    @SerializedName("ContractDate")
    @Expose
    private String ContractDate;
    @SerializedName("ExpiryDate")
    @Expose
    private String ExpiryDate;
    /**
     * Null when the JSON has no ProductDetail key or holds null there; callers must check before
     * reading product, customer or location data.
     */
    @SerializedName("ProductDetail")
    @Expose
    private ProductDetail ProductDetail;
    @SerializedName("UpdatedDate")
    @Expose
    private String UpdatedDate;
    /**
     * Held as a double while AMCAmount is an int, so a received amount of 1500.5 keeps its
     * fraction here, but the same value in AMCAmount would fail Gson's int parsing because it is
     * not a whole number.
     */
    @SerializedName("ReceivedAmount")
    @Expose
    private double ReceivedAmount;
    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate;
    /**
     * A JSON null or missing key leaves these primitive ids at 0, which cannot be told apart from
     * a real 0.
     */
    @SerializedName("UpdatedBy")
    @Expose
    private int UpdatedBy;
    @SerializedName("CreatedBy")
    @Expose
    private int CreatedBy;
    /**
     * Only the id is held; no reminder object is nested here, so any lookup happens elsewhere.
     */
    @SerializedName("AMCSetReminderId")
    @Expose
    private int AMCSetReminderId;
    @SerializedName("TotalServices")
    @Expose
    private int TotalServices;
    @SerializedName("AMCNotes")
    @Expose
    private String AMCNotes;
    /**
     * Gson accepts whole-number JSON values such as 2000 or 2000.0 here, but a fractional amount
     * makes parsing of the whole object throw.
     */
    @SerializedName("AMCAmount")
    @Expose
    private int AMCAmount;
    /**
     * Activation time and date are separate strings, so a caller needing one instant must join
     * them.
     */
    @SerializedName("ActivationTime")
    @Expose
    private String ActivationTime;
    @SerializedName("ActivationDate")
    @Expose
    private String ActivationDate;
    /**
     * Stored separately from ProductDetail.ProductDetailsId; nothing in this class keeps the two
     * ids in step when either is set.
     */
    @SerializedName("ProductId")
    @Expose
    private int ProductId;
    @SerializedName("ServiceOccuranceId")
    @Expose
    private int ServiceOccuranceId;
    @SerializedName("AMCName")
    @Expose
    private String AMCName;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    /**
     * Record id; 0 when the JSON omits it, which is also the value of a freshly constructed object
     * before any id is assigned.
     */
    @SerializedName("AMCsId")
    @Expose
    private int AMCsId;

    /**
     * All accessors in this class return or assign the field as is, with no copying, trimming or
     * range checks.
     */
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

    public String getContractDate() {
        return ContractDate;
    }

    public void setContractDate(String ContractDate) {
        this.ContractDate = ContractDate;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }

    public ProductDetail getProductDetail() {
        return ProductDetail;
    }

    /**
     * Stores the given reference, so later changes to that ProductDetail object show through this
     * record too.
     */
    public void setProductDetail(ProductDetail ProductDetailBean) {
        this.ProductDetail = ProductDetailBean;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }

    public double getReceivedAmount() {
        return ReceivedAmount;
    }

    public void setReceivedAmount(double ReceivedAmount) {
        this.ReceivedAmount = ReceivedAmount;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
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

    /**
     * Static nested so Gson can create it without an enclosing AddAMC instance; the field type
     * ProductDetail in AddAMC resolves to this class.
     */
    public static class ProductDetail {
        @SerializedName("Location")
        @Expose
        private Location Location;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CustomerDetail")
        @Expose
        private CustomerDetail CustomerDetail;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * False both when the product is not under warranty and when the key is missing or null.
         */
        @SerializedName("UnderWarranty")
        @Expose
        private boolean UnderWarranty;
        /**
         * Kept alongside the nested CustomerDetail and CustomerLocationId alongside Location;
         * neither pair is kept consistent by this class.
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
        @SerializedName("ProductSerialNo")
        @Expose
        private String ProductSerialNo;
        @SerializedName("ProductName")
        @Expose
        private String ProductName;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("ProductDetailsId")
        @Expose
        private int ProductDetailsId;

        public Location getLocation() {
            return Location;
        }

        /**
         * The parameter name differs from the field so that the assignment target stays clear; it
         * stores the reference as given.
         */
        public void setLocation(Location LocationBean) {
            this.Location = LocationBean;
        }

        public CustomerDetail getCustomerDetail() {
            return CustomerDetail;
        }

        public void setCustomerDetail(CustomerDetail CustomerDetailBean) {
            this.CustomerDetail = CustomerDetailBean;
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
         * Named get rather than is; Gson ignores accessor names, but tools that expect the is form
         * for booleans will not see this as a property.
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
     * Reached through ProductDetail.getCustomerDetail(); it carries its own LocationId, which this
     * class does not link to the Location object.
     */
    public static class CustomerDetail {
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
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Missing or null IsActive reads as false, the same as an inactive customer.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        /**
         * Kept as a String so leading zeros and a leading plus sign survive exactly as sent.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;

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

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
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
     * Reached through ProductDetail.getLocation(); it holds the address text and coordinates as
     * sent, with no geocoding or validation.
     */
    public static class Location {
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * A String keeps leading zeros that a numeric type would drop.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("Description")
        @Expose
        private String Description;
        /**
         * Coordinates stay as strings; callers must parse them before any distance or map work,
         * and an empty or missing value stays empty or null.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The JSON key is lowercase, unlike the other keys in this class, so the JSON must use
         * exactly "latitude" for this field to be filled; getLatitude and setLatitude work on it.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * Location id; 0 when absent.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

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
}
