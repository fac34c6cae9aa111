/*
 * Holds a quote-style invoice payload as a Gson-mapped object graph: header amounts, ids and
 * flags, one customer with one location, an attachment holder, and three lists of item, service
 * and tax rows. Gson's reflective mapping reads and writes the fields directly by their
 * @SerializedName keys, not through the getters and setters, which exist for application code. The
 * nested classes are static and keep no link back to the outer object. No method here computes,
 * validates or cross-checks a value, so totals, ids and flags reach the JSON exactly as callers
 * set them.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfInvoiceCreateDTO {

    /**
     * Free-text item paired with ExtraAmount below; nothing ties the two together, so one can be
     * set without the other.
     */
    @SerializedName("ExtraItem")
    @Expose
    private String ExtraItem;
    /**
     * Declared int, so Gson rejects a fractional JSON value here: 12.0 reads as 12, but 12.5 makes
     * parsing fail with a JsonSyntaxException instead of being rounded.
     */
    @SerializedName("ExtraAmount")
    @Expose
    private int ExtraAmount;
    /**
     * Kept as a raw String with no parsing or format check, so whatever date or time text the peer
     * sends is passed through unchanged.
     */
    @SerializedName("QuoteTime")
    @Expose
    private String QuoteTime;
    @SerializedName("QuoteName")
    @Expose
    private String QuoteName;
    @SerializedName("ValidityDate")
    @Expose
    private String ValidityDate;
    @SerializedName("TermCondition")
    @Expose
    private String TermCondition;
    /**
     * Integer total beside the float GrandTotalAmount; the class never derives one from the other
     * or from the rows, so a caller who changes a row must update both totals itself.
     */
    @SerializedName("TotalAmount")
    @Expose
    private int TotalAmount;
    /**
     * A float keeps only about seven significant digits: 16777217 cannot be stored and becomes
     * 16777216, and 0.1f widened to double reads 0.10000000149011612, so exact equality checks
     * against the double ReceivedAmount can fail.
     */
    @SerializedName("GrandTotalAmount")
    @Expose
    private float GrandTotalAmount;
    /**
     * Separate from the nested Customer object; nothing here keeps this id equal to that
     * customer's data, so both must be set together.
     */
    @SerializedName("CustomerId")
    @Expose
    private int CustomerId;
    /**
     * A missing key leaves 0, which cannot be told apart from an explicit 0 sent by the peer.
     */
    @SerializedName("StatusId")
    @Expose
    private int StatusId;
    /**
     * Defaults to false when the key is absent, so a payload that omits it deserializes as
     * inactive.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;
    @SerializedName("UserId")
    @Expose
    private int UserId;
    /**
     * Audit ids are int and default to 0 when unset; their date partners are plain Strings and
     * default to null.
     */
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
     * Field and type share one name; in a type position the name resolves to the nested class, in
     * an expression to the field, so both uses compile.
     */
    @SerializedName("SLAAttachmentFile")
    @Expose
    private SLAAttachmentFile SLAAttachmentFile;
    /**
     * A single nested object, null when the key is absent or JSON null, so callers must check
     * before reading its members.
     */
    @SerializedName("Customer")
    @Expose
    private Customer Customer;
    /**
     * Gson fills this with an ArrayList of QuoteItemList rows; an empty JSON array gives an empty
     * list, while a missing key leaves null, so iteration needs a null check.
     */
    @SerializedName("QuoteItemList")
    @Expose
    private List<QuoteItemList> QuoteItemList;
    /**
     * Each element is one QuoteTaxList row; the list may be null for the same reason as the item
     * list above.
     */
    @SerializedName("QuoteTaxList")
    @Expose
    private List<QuoteTaxList> QuoteTaxList;
    /**
     * Each element is one QuoteServiceList row; order follows the JSON array and nothing here
     * sorts or deduplicates.
     */
    @SerializedName("QuoteServiceList")
    @Expose
    private List<QuoteServiceList> QuoteServiceList;
    @SerializedName("CurrencySymbol")
    @Expose
    private String CurrencySymbol;
    /**
     * Independent of Customer.CountryDetailsId; the two can differ and nothing here reconciles
     * them.
     */
    @SerializedName("CountryDetailsId")
    @Expose
    private int CountryDetailsId;
    /**
     * The only double amount in the header; comparing it with GrandTotalAmount widens the float,
     * carrying its rounding error into the comparison.
     */
    @SerializedName("ReceivedAmount")
    @Expose
    private double ReceivedAmount;
    /**
     * Flag and creator id form a pair, but no code links them: with the flag true and the id
     * unset, the id is still 0.
     */
    @SerializedName("Is_Self_Inv_Create")
    @Expose
    private boolean Is_Self_Inv_Create;
    @SerializedName("Self_Inv_Creator_Id")
    @Expose
    private int Self_Inv_Creator_Id;
    /**
     * Same pairing as the invoice flag and id above, and equally unchecked.
     */
    @SerializedName("Is_Self_Quot_Create")
    @Expose
    private boolean Is_Self_Quot_Create;
    @SerializedName("Self_Quot_Creator_Id")
    @Expose
    private int Self_Quot_Creator_Id;

    /**
     * Stays 0 when the key is absent, so an id of 0 reads the same as no id at all.
     */
    @SerializedName("Id")
    @Expose
    private int Id;

    /**
     * Plain int code with no range check; any value, including 0 or a negative number, is stored
     * and serialized as given.
     */
    @SerializedName("PaymentTransactionTypeId")
    @Expose
    private int PaymentTransactionTypeId;

    /**
     * Unvalidated String passed through as received; null when absent.
     */
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;


    /**
     * Each accessor reads or writes exactly one field with no side effects, so calling them in any
     * order is fine.
     */
    public int getPaymentTransactionTypeId() {
        return PaymentTransactionTypeId;
    }

    public void setPaymentTransactionTypeId(int paymentTransactionTypeId) {
        PaymentTransactionTypeId = paymentTransactionTypeId;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public int getSelf_Quot_Creator_Id() {
        return Self_Quot_Creator_Id;
    }

    public void setSelf_Quot_Creator_Id(int self_Quot_Creator_Id) {
        Self_Quot_Creator_Id = self_Quot_Creator_Id;
    }

    /**
     * Boolean getters use the get prefix rather than is; this matters only to tools that infer
     * properties from method names, not to Gson's field mapping.
     */
    public boolean getIs_Self_Quot_Create() {
        return Is_Self_Quot_Create;
    }

    public void setIs_Self_Quot_Create(boolean is_Self_Quot_Create) {
        Is_Self_Quot_Create = is_Self_Quot_Create;
    }

    public int getSelf_Inv_Creator_Id() {
        return Self_Inv_Creator_Id;
    }

    public void setSelf_Inv_Creator_Id(int self_Inv_Creator_Id) {
        Self_Inv_Creator_Id = self_Inv_Creator_Id;
    }

    public boolean getIs_Self_Inv_Create() {
        return Is_Self_Inv_Create;
    }

    public void setIs_Self_Inv_Create(boolean is_Self_Inv_Create) {
        Is_Self_Inv_Create = is_Self_Inv_Create;
    }

    public double getReceivedAmount() {
        return ReceivedAmount;
    }

    public void setReceivedAmount(double receivedAmount) {
        ReceivedAmount = receivedAmount;
    }

    public int getCountryDetailsId() {
        return CountryDetailsId;
    }

    public void setCountryDetailsId(int countryDetailsId) {
        CountryDetailsId = countryDetailsId;
    }

    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        CurrencySymbol = currencySymbol;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this DTO and what it later serializes.
     */
    public List<QuoteServiceList> getQuoteServiceList() {
        return QuoteServiceList;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list appear in
     * this object too.
     */
    public void setQuoteServiceList(List<QuoteServiceList> quoteServiceList) {
        QuoteServiceList = quoteServiceList;
    }

    public List<QuoteTaxList> getQuoteTaxList() {
        return QuoteTaxList;
    }

    public void setQuoteTaxList(List<QuoteTaxList> quoteTaxList) {
        QuoteTaxList = quoteTaxList;
    }

    public List<QuoteItemList> getQuoteItemList() {
        return QuoteItemList;
    }

    public void setQuoteItemList(List<QuoteItemList> quoteItemList) {
        QuoteItemList = quoteItemList;
    }

    public Customer getCustomer() {
        return Customer;
    }

    public void setCustomer(Customer customer) {
        Customer = customer;
    }

    /**
     * Written with the outer-class prefix; the unprefixed name would resolve to the same nested
     * type.
     */
    public SelfInvoiceCreateDTO.SLAAttachmentFile getSLAAttachmentFile() {
        return SLAAttachmentFile;
    }

    public void setSLAAttachmentFile(SelfInvoiceCreateDTO.SLAAttachmentFile SLAAttachmentFile) {
        this.SLAAttachmentFile = SLAAttachmentFile;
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

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public float getGrandTotalAmount() {
        return GrandTotalAmount;
    }

    public void setGrandTotalAmount(float grandTotalAmount) {
        GrandTotalAmount = grandTotalAmount;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    /**
     * Only whole numbers fit; a caller converting a double with an (int) cast truncates toward
     * zero, so 99.9 becomes 99.
     */
    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTermCondition() {
        return TermCondition;
    }

    public void setTermCondition(String termCondition) {
        TermCondition = termCondition;
    }

    public String getValidityDate() {
        return ValidityDate;
    }

    public void setValidityDate(String validityDate) {
        ValidityDate = validityDate;
    }

    public String getQuoteTime() {
        return QuoteTime;
    }

    public void setQuoteTime(String quoteTime) {
        QuoteTime = quoteTime;
    }

    public int getExtraAmount() {
        return ExtraAmount;
    }

    public void setExtraAmount(int extraAmount) {
        ExtraAmount = extraAmount;
    }

    public String getExtraItem() {
        return ExtraItem;
    }

    public void setExtraItem(String extraItem) {
        ExtraItem = extraItem;
    }

    public String getQuoteName() {
        return QuoteName;
    }

    public void setQuoteName(String quoteName) {
        QuoteName = quoteName;
    }

    /**
     * Returns 0 for an object built by a caller who never set the id, as well as for JSON without
     * an Id key.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * One customer record nested in the payload. Like the outer class it uses the implicit no-arg
     * constructor, and it shares no state with the outer object beyond being referenced by it.
     */
    public static class Customer {

        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;

        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        /**
         * Despite the type name this is one object, not a list; a JSON array at this key makes
         * Gson fail with an expected-object error rather than take the first element.
         */
        @SerializedName("LocationList")
        @Expose
        private LocationList LocationList;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The key is matched exactly as written, with a lowercase final letter, so a peer sending
         * a differently cased key leaves this at 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;


        /**
         * Returns the stored reference, so edits through it change this customer's location
         * directly.
         */
        public SelfInvoiceCreateDTO.LocationList getLocationList() {
            return LocationList;
        }

        public void setLocationList(SelfInvoiceCreateDTO.LocationList locationList) {
            LocationList = locationList;
        }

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

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }
    }

    /**
     * A single location's fields; Customer holds at most one of these through its LocationList
     * field.
     */
    public static class LocationList {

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

        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;

        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Kept as a String, so leading zeros in a postal code survive, which an int field would
         * drop.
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
         * Coordinates are Strings, passed on without any numeric parsing or range check.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key begins with a lowercase letter unlike its neighbours, so it matches only
         * lowercase latitude in the JSON; the getter name does not affect that.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Id")
        @Expose
        private int Id;

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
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
     * Wraps one nested InputStream object and nothing else; it carries no file bytes, name or
     * content type.
     */
    public static class SLAAttachmentFile {

        /**
         * Refers to the nested InputStream class below, not java.io.InputStream; only its three
         * int fields are mapped.
         */
        @SerializedName("InputStream")
        @Expose
        private SelfInvoiceCreateDTO.InputStream InputStream;

        public SelfInvoiceCreateDTO.InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(SelfInvoiceCreateDTO.InputStream inputStream) {
            InputStream = inputStream;
        }

    }

    /**
     * Three ints read from or written to JSON; it performs no reading or writing of data, and each
     * value defaults to 0 when absent.
     */
    public static class InputStream {

        @SerializedName("WriteTimeout")
        @Expose
        private int WriteTimeout;
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        @SerializedName("Position")
        @Expose
        private int Position;

        public int getWriteTimeout() {
            return WriteTimeout;
        }

        public void setWriteTimeout(int writeTimeout) {
            WriteTimeout = writeTimeout;
        }

        public int getReadTimeout() {
            return ReadTimeout;
        }

        public void setReadTimeout(int readTimeout) {
            ReadTimeout = readTimeout;
        }

        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }

    }

    /**
     * One item row inside QuoteItemList. QuotationId and Id are stored as given; nothing here
     * links a row to the outer Id.
     */
    public static class QuoteItemList {

        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * TotalPrice is a double while UnitPrice and Quantity are ints, and no code multiplies
         * them: with Quantity 3 and UnitPrice 40 the stored TotalPrice is whatever was set, not
         * necessarily 120.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        @SerializedName("UnitPrice")
        @Expose
        private int UnitPrice;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;

        /**
         * Defaults to 0 when the key is absent, which is not checked against the outer object's
         * Id.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;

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

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            UnitPrice = unitPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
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

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

    /**
     * One service row; shaped like the item row but with a double Price, so fractional unit prices
     * are accepted here where the item row rejects them.
     */
    public static class QuoteServiceList {

        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        /**
         * Kept alongside TotalPrice with no relation enforced; Quantity 2 and Price 12.5 do not
         * make TotalPrice 25.0 unless a caller sets it.
         */
        @SerializedName("Price")
        @Expose
        private double Price;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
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

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

    }

    /**
     * One tax and discount row. Its amounts are floats and ints set independently; no field is
     * computed from another.
     */
    public static class QuoteTaxList {

        /**
         * The JSON key is taken exactly from this annotation, so the peer must send the same
         * spelling or this stays 0.0.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private float DiscountAmounnt;
        @SerializedName("Discount")
        @Expose
        private float Discount;
        /**
         * An int, so a fractional JSON value such as 99.5 makes parsing fail, while 99.0 reads as
         * 99.
         */
        @SerializedName("WithoutTax")
        @Expose
        private int WithoutTax;
        /**
         * Rate and amount are separate floats; nothing applies Tax to WithoutTax to produce
         * TaxAmount.
         */
        @SerializedName("Tax")
        @Expose
        private float Tax;
        @SerializedName("TaxAmount")
        @Expose
        private float TaxAmount;
        @SerializedName("Id")
        @Expose
        private int Id;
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;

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

        public float getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(float taxAmount) {
            TaxAmount = taxAmount;
        }

        public float getTax() {
            return Tax;
        }

        public void setTax(float tax) {
            Tax = tax;
        }

        public int getWithoutTax() {
            return WithoutTax;
        }

        public void setWithoutTax(int withoutTax) {
            WithoutTax = withoutTax;
        }

        /**
         * The accessor names follow the field spelling; renaming them does not change the JSON
         * key, which comes only from the annotation.
         */
        public float getDiscountAmounnt() {
            return DiscountAmounnt;
        }

        public void setDiscountAmounnt(float discountAmounnt) {
            DiscountAmounnt = discountAmounnt;
        }

        public float getDiscount() {
            return Discount;
        }

        public void setDiscount(float discount) {
            Discount = discount;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }

}
