/*
 * Maps one quotation record to and from JSON through Gson, with the outer object holding the quote
 * header, totals, attachment, payment settings and self-creation flags. Static nested classes hold
 * the customer and its single location, the item, tax and service lines, the owner dynamic fields
 * and the owner account details. Each field carries @SerializedName with its exact wire key, and
 * every field is also marked @Expose, so binding works whether or not Gson is built to require
 * that annotation. Gson reads and writes the fields directly by reflection, so the getters and
 * setters serve only Java callers and enforce no checks or call order. No value is derived from
 * another here: totals, line prices and child QuotationId values are stored as given, and keys
 * absent from the JSON leave Java defaults of 0, false or null.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances are plain mutable holders with the implicit no-argument constructor, which Gson uses
 * before filling fields. Nothing here synchronizes, so an instance shared between threads needs
 * outside coordination if any thread calls a setter.
 */
public class SaveQuotationDTO {
    /**
     * A primitive boolean, so a missing key reads as false and the value can never be null. A
     * caller cannot tell an absent flag from an explicit false.
     */
    @SerializedName("IsOutSideIndia")
    @Expose
    private boolean IsOutSideIndia;
    /**
     * Stored as text exactly as received. Nothing here compares it with CountryDetailsId or
     * IsOutSideIndia, so any agreement among the three is left to callers.
     */
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;
    /**
     * Independent of Is_Self_Inv_Create: setting one never touches the other. An absent key leaves
     * 0, which reads the same as an explicit 0.
     */
    @SerializedName("Self_Inv_Creator_Id")
    @Expose
    private int Self_Inv_Creator_Id;
    @SerializedName("Is_Self_Inv_Create")
    @Expose
    private boolean Is_Self_Inv_Create;
    /**
     * An int code with no enum or range check here, so any int value is accepted unchanged. An
     * absent key gives 0.
     */
    @SerializedName("PaymentTransactionTypeId")
    @Expose
    private int PaymentTransactionTypeId;
    /**
     * This JSON key is lowerCamel while most keys here start with a capital. Gson matches keys
     * case-sensitively, so a key sent with different casing is ignored and this field silently
     * stays null.
     */
    @SerializedName("ownerAccountDetails")
    @Expose
    private OwnerAccountDetails ownerAccountDetails;
    /**
     * Gson builds the list from the declared element type, so each JSON array entry becomes one
     * LstOwnerDynamicField. A missing key leaves null rather than an empty list, so check for null
     * before iterating.
     */
    @SerializedName("lstOwnerDynamicField")
    @Expose
    private List<LstOwnerDynamicField> lstOwnerDynamicField;
    /**
     * Kept as a plain String, and the same holds for QRUrl. No URL parsing or validation happens
     * in this class, so malformed text passes through unchanged.
     */
    @SerializedName("SLAUrl")
    @Expose
    private String SLAUrl;
    @SerializedName("QRUrl")
    @Expose
    private String QRUrl;
    /**
     * Declared int while TotalAmount and GrandTotalAmount are float, so it holds whole numbers
     * only. Gson's int reading rejects a JSON value such as 10.5 with a JsonSyntaxException
     * instead of truncating it.
     */
    @SerializedName("ReceivedAmount")
    @Expose
    private int ReceivedAmount;
    /**
     * Paired by name with Self_Quot_Creator_Id, but the two are stored independently. For example,
     * a flag of false with an id of 7 is kept exactly as given.
     */
    @SerializedName("Is_Self_Quot_Create")
    @Expose
    private boolean Is_Self_Quot_Create;
    @SerializedName("Self_Quot_Creator_Id")
    @Expose
    private int Self_Quot_Creator_Id;
    /**
     * Separate from the CountryDetailsId inside the nested Customer, and updating one leaves the
     * other unchanged. Each defaults to 0 on its own when its key is missing.
     */
    @SerializedName("CountryDetailsId")
    @Expose
    private int CountryDetailsId;
    /**
     * Stored as text. OwnerAccountDetails carries a separate integer CurrencySymbolId, and nothing
     * here maps one to the other.
     */
    @SerializedName("CurrencySymbol")
    @Expose
    private String CurrencySymbol;
    /**
     * A free-form String alongside the other attachment fields. It is not checked against
     * SLAAttachmentName or the attachment content.
     */
    @SerializedName("SLAAttachmentFileType")
    @Expose
    private String SLAAttachmentFileType;

    /**
     * Every accessor in this class only returns or assigns its field. Gson bypasses accessors, so
     * adding logic to one changes what Java callers see but not the JSON that is read or written.
     */
    public String getSLAAttachmentFileType() {
        return SLAAttachmentFileType;
    }

    public void setSLAAttachmentFileType(String SLAAttachmentFileType) {
        this.SLAAttachmentFileType = SLAAttachmentFileType;
    }

    public String getSLAUrl() {
        return SLAUrl;
    }

    public void setSLAUrl(String SLAUrl) {
        this.SLAUrl = SLAUrl;
    }

    public String getQRUrl() {
        return QRUrl;
    }

    public void setQRUrl(String QRUrl) {
        this.QRUrl = QRUrl;
    }

    public OwnerAccountDetails getOwnerAccountDetails() {
        return ownerAccountDetails;
    }

    public void setOwnerAccountDetails(OwnerAccountDetails ownerAccountDetails) {
        this.ownerAccountDetails = ownerAccountDetails;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes entries changes
     * what this DTO will serialize next.
     */
    public List<LstOwnerDynamicField> getLstOwnerDynamicField() {
        return lstOwnerDynamicField;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here. Passing null makes Gson omit the key by default.
     */
    public void setLstOwnerDynamicField(List<LstOwnerDynamicField> lstOwnerDynamicField) {
        this.lstOwnerDynamicField = lstOwnerDynamicField;
    }

    public boolean getIsOutSideIndia() {
        return IsOutSideIndia;
    }

    public void setIsOutSideIndia(boolean IsOutSideIndia) {
        this.IsOutSideIndia = IsOutSideIndia;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public int getPaymentTransactionTypeId() {
        return PaymentTransactionTypeId;
    }

    public void setPaymentTransactionTypeId(int PaymentTransactionTypeId) {
        this.PaymentTransactionTypeId = PaymentTransactionTypeId;
    }

    public int getSelf_Quot_Creator_Id() {
        return Self_Quot_Creator_Id;
    }

    public void setSelf_Quot_Creator_Id(int Self_Quot_Creator_Id) {
        this.Self_Quot_Creator_Id = Self_Quot_Creator_Id;
    }

    public boolean getIs_Self_Quot_Create() {
        return Is_Self_Quot_Create;
    }

    public void setIs_Self_Quot_Create(boolean Is_Self_Quot_Create) {
        this.Is_Self_Quot_Create = Is_Self_Quot_Create;
    }

    public int getSelf_Inv_Creator_Id() {
        return Self_Inv_Creator_Id;
    }

    public void setSelf_Inv_Creator_Id(int Self_Inv_Creator_Id) {
        this.Self_Inv_Creator_Id = Self_Inv_Creator_Id;
    }

    public boolean getIs_Self_Inv_Create() {
        return Is_Self_Inv_Create;
    }

    public void setIs_Self_Inv_Create(boolean Is_Self_Inv_Create) {
        this.Is_Self_Inv_Create = Is_Self_Inv_Create;
    }

    public int getReceivedAmount() {
        return ReceivedAmount;
    }

    public void setReceivedAmount(int ReceivedAmount) {
        this.ReceivedAmount = ReceivedAmount;
    }

    public int getCountryDetailsId() {
        return CountryDetailsId;
    }

    public void setCountryDetailsId(int CountryDetailsId) {
        this.CountryDetailsId = CountryDetailsId;
    }

    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    public void setCurrencySymbol(String CurrencySymbol) {
        this.CurrencySymbol = CurrencySymbol;
    }
    /**
     * These fields are declared after the accessors above, which Java allows. Their position in
     * the source does not change how Gson binds them by key.
     */
    @SerializedName("QuoteName")
    @Expose
    private String QuoteName;
    /**
     * Reads 0 when absent, so a zero Id cannot be told apart from a missing one. The child item,
     * tax and service lines carry their own QuotationId, which nothing here copies from this
     * field.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    /**
     * Dates are kept as raw strings, the same as CreatedDate below. Gson does no date parsing for
     * String fields, so the format and time zone are whatever the other side sends.
     */
    @SerializedName("UpdatedDate")
    @Expose
    private String UpdatedDate;
    /**
     * The audit ids UpdatedBy and CreatedBy are plain ints defaulting to 0. They are separate from
     * the same-named fields in every nested class.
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
    @SerializedName("UserId")
    @Expose
    private int UserId;
    /**
     * False when the key is absent. This flag has no link to the IsActive flags on nested objects.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;
    /**
     * Accepts any int with no lookup or range check. An absent key gives 0.
     */
    @SerializedName("StatusId")
    @Expose
    private int StatusId;
    @SerializedName("CustomerId")
    @Expose
    private int CustomerId;
    /**
     * Stored verbatim. Gson escapes special characters such as quotes and newlines when writing,
     * so the text can contain them.
     */
    @SerializedName("TermCondition")
    @Expose
    private String TermCondition;
    /**
     * Held as a String and kept separate from SLAAttachmentBase64 and SLAAttachmentFile. This
     * class keeps the three independent and never fills one from another.
     */
    @SerializedName("SLAAttachmentByte")
    @Expose
    private String SLAAttachmentByte;
    /**
     * Stored as text with no encoding or decoding here. The whole value stays in memory as one
     * String for as long as the DTO lives.
     */
    @SerializedName("SLAAttachmentBase64")
    @Expose
    private String SLAAttachmentBase64;
    @SerializedName("SLAAttachmentName")
    @Expose
    private String SLAAttachmentName;
    /**
     * Another date kept as a raw string. It is not compared with CreatedDate or QuoteTime anywhere
     * in this class.
     */
    @SerializedName("ValidityDate")
    @Expose
    private String ValidityDate;
    /**
     * The field and its type share the name SLAAttachmentFile, which Java allows. In an expression
     * inside this class the bare name means the field, while in a declaration it means the nested
     * type.
     */
    @SerializedName("SLAAttachmentFile")
    @Expose
    private SLAAttachmentFile SLAAttachmentFile;
    /**
     * This field uses the same field-and-type naming. A missing key leaves null, so a chain such
     * as getCustomer().getLocationList().getAddress() needs a null check at each step.
     */
    @SerializedName("Customer")
    @Expose
    private Customer Customer;
    /**
     * Kept as text apart from ValidityDate and the audit dates. No time parsing happens here.
     */
    @SerializedName("QuoteTime")
    @Expose
    private String QuoteTime;
    /**
     * An int, so only whole amounts fit. It is not added into TotalAmount or GrandTotalAmount
     * here, and ExtraItem below is a separate free-text label.
     */
    @SerializedName("ExtraAmount")
    @Expose
    private int ExtraAmount;
    @SerializedName("ExtraItem")
    @Expose
    private String ExtraItem;
    /**
     * The field shares its name with its element type. Each JSON array entry becomes one
     * QuoteItemList object, and a missing key leaves null rather than an empty list.
     */
    @SerializedName("QuoteItemList")
    @Expose
    private List<QuoteItemList> QuoteItemList;
    /**
     * Each array entry becomes one QuoteTaxList line. The outer totals are not recalculated from
     * these lines.
     */
    @SerializedName("QuoteTaxList")
    @Expose
    private List<QuoteTaxList> QuoteTaxList;
    /**
     * Each array entry becomes one QuoteServiceList line. Nothing here merges the service lines
     * with the item lines or checks them for duplicates.
     */
    @SerializedName("QuoteServiceList")
    @Expose
    private List<QuoteServiceList> QuoteServiceList;
    /**
     * A float keeps about seven significant digits. For example, 123456.78 is held as
     * 123456.78125, and sums built from such values carry that small error.
     */
    @SerializedName("TotalAmount")
    @Expose
    private float TotalAmount;
    /**
     * Stored as given, not recomputed from TotalAmount, the tax lines or ExtraAmount. A caller
     * that changes line items gets no automatic update to this value.
     */
    @SerializedName("GrandTotalAmount")
    @Expose
    private float GrandTotalAmount;

    public String getQuoteName() {
        return QuoteName;
    }

    public void setQuoteName(String QuoteName) {
        this.QuoteName = QuoteName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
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

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public float getGrandTotalAmount() {
        return GrandTotalAmount;
    }

    public void setGrandTotalAmount(float GrandTotalAmount) {
        this.GrandTotalAmount = GrandTotalAmount;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getTermCondition() {
        return TermCondition;
    }

    public void setTermCondition(String TermCondition) {
        this.TermCondition = TermCondition;
    }

    public String getSLAAttachmentByte() {
        return SLAAttachmentByte;
    }

    public void setSLAAttachmentByte(String SLAAttachmentByte) {
        this.SLAAttachmentByte = SLAAttachmentByte;
    }

    public String getSLAAttachmentBase64() {
        return SLAAttachmentBase64;
    }

    public void setSLAAttachmentBase64(String SLAAttachmentBase64) {
        this.SLAAttachmentBase64 = SLAAttachmentBase64;
    }

    public String getSLAAttachmentName() {
        return SLAAttachmentName;
    }

    public void setSLAAttachmentName(String SLAAttachmentName) {
        this.SLAAttachmentName = SLAAttachmentName;
    }

    public String getValidityDate() {
        return ValidityDate;
    }

    public void setValidityDate(String ValidityDate) {
        this.ValidityDate = ValidityDate;
    }

    public SLAAttachmentFile getSLAAttachmentFile() {
        return SLAAttachmentFile;
    }

    public void setSLAAttachmentFile(SLAAttachmentFile SLAAttachmentFile) {
        this.SLAAttachmentFile = SLAAttachmentFile;
    }

    public Customer getCustomer() {
        return Customer;
    }

    public void setCustomer(Customer Customer) {
        this.Customer = Customer;
    }

    public String getQuoteTime() {
        return QuoteTime;
    }

    public void setQuoteTime(String QuoteTime) {
        this.QuoteTime = QuoteTime;
    }

    public int getExtraAmount() {
        return ExtraAmount;
    }

    public void setExtraAmount(int ExtraAmount) {
        this.ExtraAmount = ExtraAmount;
    }

    public String getExtraItem() {
        return ExtraItem;
    }

    public void setExtraItem(String ExtraItem) {
        this.ExtraItem = ExtraItem;
    }

    /**
     * Returns the live list reference. Mutating it edits this quotation's items directly.
     */
    public List<QuoteItemList> getQuoteItemList() {
        return QuoteItemList;
    }

    public void setQuoteItemList(List<QuoteItemList> QuoteItemList) {
        this.QuoteItemList = QuoteItemList;
    }

    public List<QuoteTaxList> getQuoteTaxList() {
        return QuoteTaxList;
    }

    public void setQuoteTaxList(List<QuoteTaxList> QuoteTaxList) {
        this.QuoteTaxList = QuoteTaxList;
    }

    public List<QuoteServiceList> getQuoteServiceList() {
        return QuoteServiceList;
    }

    public void setQuoteServiceList(List<QuoteServiceList> QuoteServiceList) {
        this.QuoteServiceList = QuoteServiceList;
    }

    /**
     * Holds one instance of this file's own InputStream class, not a Java I/O stream. It only
     * carries that nested data through JSON.
     */
    public static class SLAAttachmentFile {
        @SerializedName("InputStream")
        @Expose
        private InputStream InputStream;

        public InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(InputStream InputStream) {
            this.InputStream = InputStream;
        }
    }

    /**
     * Describes the customer. It shares audit field names with the outer class, but every value is
     * stored on its own and is not synchronized with the outer fields.
     */
    public static class Customer {
        /**
         * Independent of the outer CountryDetailsId. A quotation can carry different values in the
         * two places.
         */
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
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
        /**
         * ModelNumber and BrandName are stored as text. Text keeps any letters and leading zeros a
         * numeric type would lose.
         */
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        /**
         * OwnerId, like UserId below, is an int id that defaults to 0 when missing. Nothing here
         * looks either one up.
         */
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * An int tag id with no check against any list of tags. An absent key gives 0.
         */
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Stored apart from LocationList. The Id inside LocationList is never compared with this
         * value.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * Stored as given, with no format check on the text.
         */
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        /**
         * Kept as a String so a leading plus sign or zeros survive. For example, "007" would
         * become 7 if it were read into a number.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The wire key ends in lowercase "id", unlike most keys here. The exact casing must be
         * preserved or Gson will leave this field at 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        /**
         * Holds one object, not a list. The JSON must supply an object under this key, and an
         * array there makes Gson throw a JsonSyntaxException.
         */
        @SerializedName("LocationList")
        @Expose
        private LocationList LocationList;

        public LocationList getLocationList() {
            return LocationList;
        }

        public void setLocationList(LocationList LocationList) {
            this.LocationList = LocationList;
        }

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int CustomerTagId) {
            this.CustomerTagId = CustomerTagId;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int CountryDetailsId) {
            this.CountryDetailsId = CountryDetailsId;
        }

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String ModelNumber) {
            this.ModelNumber = ModelNumber;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String Instructions) {
            this.Instructions = Instructions;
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
     * One service line on the quotation. Price and TotalPrice are doubles while Quantity is an
     * int, and TotalPrice is stored as given rather than computed as Price times Quantity.
     */
    public static class QuoteServiceList {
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
         * A double. It is narrower in precision only if a caller copies it into the outer float
         * totals.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        /**
         * An int with no lower bound checked, so zero or negative quantities are stored unchanged.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("Price")
        @Expose
        private double Price;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
        /**
         * Set independently of the outer Id. Nothing here copies the quotation's Id into its
         * service lines.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        /**
         * This line's own id, defaulting to 0 when absent. It is distinct from ServiceId and
         * QuotationId.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int ServiceId) {
            this.ServiceId = ServiceId;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int QuotationId) {
            this.QuotationId = QuotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Inside SaveQuotationDTO the simple name InputStream resolves to this nested class rather
     * than java.io.InputStream. It is a plain data holder with no read methods.
     */
    public static class InputStream {
        /**
         * An int offset carried through JSON. Nothing here moves or checks it.
         */
        @SerializedName("Position")
        @Expose
        private int Position;
        /**
         * ReadTimeout and WriteTimeout are stored as plain ints. No unit is stated in this class,
         * and no timing uses them.
         */
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        @SerializedName("WriteTimeout")
        @Expose
        private int WriteTimeout;

        public int getWriteTimeout() {
            return WriteTimeout;
        }

        public void setWriteTimeout(int WriteTimeout) {
            this.WriteTimeout = WriteTimeout;
        }

        public int getReadTimeout() {
            return ReadTimeout;
        }

        public void setReadTimeout(int ReadTimeout) {
            this.ReadTimeout = ReadTimeout;
        }

        public int getPosition() {
            return Position;
        }

        public void setPosition(int Position) {
            this.Position = Position;
        }
    }

    /**
     * A single location object despite the List suffix. The Customer class holds at most one of
     * these.
     */
    public static class LocationList {
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * Address is stored as free text. Description and Name below are also plain text.
         */
        @SerializedName("Address")
        @Expose
        private String Address;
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
         * Kept as text so leading zeros survive. For example, "012345" would become 12345 if it
         * were read into an int.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * This key is lowercase "latitude" while the Longitude key is capitalized. Gson matches
         * keys exactly, so each annotation must keep its spelling or the value reads as null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * Coordinates are kept as Strings with no numeric parsing or range check here. Any text
         * passes through unchanged.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * Text rather than a number, so values with letters or separators fit.
         */
        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String BuildingNumber) {
            this.BuildingNumber = BuildingNumber;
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

        /**
         * The accessor is capitalized while the field name is lowercase. Gson uses the annotation
         * key rather than either Java name.
         */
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
     * One item line on the quotation. TotalPrice is a double while UnitPrice is an int, and the
     * class stores both without relating them to each other.
     */
    public static class QuoteItemList {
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
         * Stored as given. For example, with UnitPrice 150 and Quantity 3, a caller might set
         * 450.0, but nothing here computes or checks that.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        /**
         * An int, so only whole prices fit. A JSON value such as 99.5 makes Gson throw a
         * JsonSyntaxException instead of rounding.
         */
        @SerializedName("UnitPrice")
        @Expose
        private int UnitPrice;
        /**
         * An int quantity with no range check. Zero and negative values are stored unchanged.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        /**
         * Independent of the outer Id. It defaults to 0 unless the JSON or a caller sets it.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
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

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public int getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(int UnitPrice) {
            this.UnitPrice = UnitPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public int getItemId() {
            return ItemId;
        }

        public void setItemId(int ItemId) {
            this.ItemId = ItemId;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int QuotationId) {
            this.QuotationId = QuotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * One tax line, with every money and rate field declared as float. Nothing here relates Tax,
     * TaxAmount, WithoutTax, Discount and DiscountAmounnt to one another, so each holds exactly
     * what was set.
     */
    public static class QuoteTaxList {
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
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
         * Stored as given rather than derived from Tax and WithoutTax. Float precision limits
         * apply, as for TotalAmount.
         */
        @SerializedName("TaxAmount")
        @Expose
        private float TaxAmount;
        @SerializedName("Tax")
        @Expose
        private float Tax;
        @SerializedName("WithoutTax")
        @Expose
        private float WithoutTax;
        /**
         * The wire key is spelled DiscountAmounnt. Renaming the annotation string would stop Gson
         * from binding this field, leaving it at 0.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private float DiscountAmounnt;
        /**
         * Stored separately from DiscountAmounnt. Nothing here converts one into the other.
         */
        @SerializedName("Discount")
        @Expose
        private float Discount;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("Id")
        @Expose
        private int Id;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String TaxName) {
            this.TaxName = TaxName;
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

        public float getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(float TaxAmount) {
            this.TaxAmount = TaxAmount;
        }

        public float getTax() {
            return Tax;
        }

        public void setTax(float Tax) {
            this.Tax = Tax;
        }

        public float getWithoutTax() {
            return WithoutTax;
        }

        public void setWithoutTax(float WithoutTax) {
            this.WithoutTax = WithoutTax;
        }

        public float getDiscountAmounnt() {
            return DiscountAmounnt;
        }

        public void setDiscountAmounnt(float DiscountAmounnt) {
            this.DiscountAmounnt = DiscountAmounnt;
        }

        public float getDiscount() {
            return Discount;
        }

        public void setDiscount(float Discount) {
            this.Discount = Discount;
        }

        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int QuotationId) {
            this.QuotationId = QuotationId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * One owner-defined field: a name, a description and an id, plus audit data. Entries are held
     * in the outer list in the order Gson reads them.
     */
    public static class LstOwnerDynamicField {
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * DynamicFieldDescription and DynamicFieldName are both free text. Neither is checked for
         * uniqueness across the list.
         */
        @SerializedName("DynamicFieldDescription")
        @Expose
        private String DynamicFieldDescription;
        @SerializedName("DynamicFieldName")
        @Expose
        private String DynamicFieldName;
        /**
         * Defaults to 0 when absent. Duplicate ids in the list are kept as they are.
         */
        @SerializedName("DynamicFieldId")
        @Expose
        private int DynamicFieldId;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getDynamicFieldDescription() {
            return DynamicFieldDescription;
        }

        public void setDynamicFieldDescription(String DynamicFieldDescription) {
            this.DynamicFieldDescription = DynamicFieldDescription;
        }

        public String getDynamicFieldName() {
            return DynamicFieldName;
        }

        public void setDynamicFieldName(String DynamicFieldName) {
            this.DynamicFieldName = DynamicFieldName;
        }

        public int getDynamicFieldId() {
            return DynamicFieldId;
        }

        public void setDynamicFieldId(int DynamicFieldId) {
            this.DynamicFieldId = DynamicFieldId;
        }
    }

    /**
     * Holds the owner's payment and bank details plus QR image data. Every value is text or an int
     * stored verbatim, with no validation in this class.
     */
    public static class OwnerAccountDetails {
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Kept separate from QRCodeImageFileBase64Str and QRCodeImageFileName. Setting one never
         * fills the others.
         */
        @SerializedName("QRCodeImage")
        @Expose
        private String QRCodeImage;
        /**
         * Text as received, with no decoding here. The full value stays in memory as one String.
         */
        @SerializedName("QRCodeImageFileBase64Str")
        @Expose
        private String QRCodeImageFileBase64Str;
        @SerializedName("QRCodeImageFileName")
        @Expose
        private String QRCodeImageFileName;
        /**
         * An int id, unrelated in this class to the outer CurrencySymbol text.
         */
        @SerializedName("CurrencySymbolId")
        @Expose
        private int CurrencySymbolId;
        @SerializedName("PaymentLink")
        @Expose
        private String PaymentLink;
        /**
         * Stored as free text, with no format check.
         */
        @SerializedName("UPI_Id")
        @Expose
        private String UPI_Id;
        @SerializedName("BranchAddress")
        @Expose
        private String BranchAddress;
        /**
         * A String so leading zeros are not lost. For example, "00123" would become 123 if it were
         * read into a number.
         */
        @SerializedName("AccountNumber")
        @Expose
        private String AccountNumber;
        /**
         * Stored verbatim as text, with no length or pattern check here.
         */
        @SerializedName("IFSC_Code")
        @Expose
        private String IFSC_Code;
        @SerializedName("BankName")
        @Expose
        private String BankName;
        /**
         * This record's own id, defaulting to 0 when absent. It is not linked to UserId or
         * CreatedBy.
         */
        @SerializedName("OwnerAccountDetailId")
        @Expose
        private int OwnerAccountDetailId;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getQRCodeImage() {
            return QRCodeImage;
        }

        public void setQRCodeImage(String QRCodeImage) {
            this.QRCodeImage = QRCodeImage;
        }

        public String getQRCodeImageFileBase64Str() {
            return QRCodeImageFileBase64Str;
        }

        public void setQRCodeImageFileBase64Str(String QRCodeImageFileBase64Str) {
            this.QRCodeImageFileBase64Str = QRCodeImageFileBase64Str;
        }

        public String getQRCodeImageFileName() {
            return QRCodeImageFileName;
        }

        public void setQRCodeImageFileName(String QRCodeImageFileName) {
            this.QRCodeImageFileName = QRCodeImageFileName;
        }

        public int getCurrencySymbolId() {
            return CurrencySymbolId;
        }

        public void setCurrencySymbolId(int CurrencySymbolId) {
            this.CurrencySymbolId = CurrencySymbolId;
        }

        public String getPaymentLink() {
            return PaymentLink;
        }

        public void setPaymentLink(String PaymentLink) {
            this.PaymentLink = PaymentLink;
        }

        public String getUPI_Id() {
            return UPI_Id;
        }

        public void setUPI_Id(String UPI_Id) {
            this.UPI_Id = UPI_Id;
        }

        public String getBranchAddress() {
            return BranchAddress;
        }

        public void setBranchAddress(String BranchAddress) {
            this.BranchAddress = BranchAddress;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
        }

        public String getIFSC_Code() {
            return IFSC_Code;
        }

        public void setIFSC_Code(String IFSC_Code) {
            this.IFSC_Code = IFSC_Code;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public int getOwnerAccountDetailId() {
            return OwnerAccountDetailId;
        }

        public void setOwnerAccountDetailId(int OwnerAccountDetailId) {
            this.OwnerAccountDetailId = OwnerAccountDetailId;
        }
    }
}
