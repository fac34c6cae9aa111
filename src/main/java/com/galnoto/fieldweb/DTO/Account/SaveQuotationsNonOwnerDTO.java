/*
 * Holds one quotation as a Gson-mapped JSON payload. The top-level fields sit alongside nested
 * lists of services, taxes, items and owner dynamic fields, a customer with one location, the
 * owner's account details and an attachment wrapper. Each field pairs @SerializedName, which fixes
 * the JSON key regardless of the Java name, with @Expose, which keeps it in even when Gson is
 * built to drop unannotated fields. Gson reads and writes the fields reflectively, while app code
 * goes through plain getters and setters that neither validate, copy nor compute anything, so
 * every total and cross-reference holds only what a caller or the JSON put there.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field has an initializer, so a new instance holds 0, false or null everywhere. When Gson
 * fills one from JSON, a key absent from the input, or an explicit JSON null on a primitive field,
 * leaves that default in place. An Id of 0 therefore cannot be told apart from a missing key. On
 * output, default Gson skips null references but always writes primitives, so unset ints go out as
 * 0.
 */
public class SaveQuotationsNonOwnerDTO {

    /**
     * Kept as free text; nothing here checks its format or ties it to CountryDetailsId.
     */
    @SerializedName("CountryCode")
    @Expose
    private String CountryCode;
    /**
     * Separate from Customer.CountryDetailsId; nothing copies one into the other, so a caller
     * changing the quote's country must update the nested customer itself if both are sent.
     */
    @SerializedName("CountryDetailsId")
    @Expose
    private int CountryDetailsId;
    @SerializedName("CurrencySymbol")
    @Expose
    private String CurrencySymbol;
    /**
     * The field shares its simple name with the nested type. In a type position the name means the
     * class, but in an expression a bare QuoteServiceList resolves to this field, so any code here
     * that needs the type in an expression must qualify it as
     * SaveQuotationsNonOwnerDTO.QuoteServiceList.
     */
    @SerializedName("QuoteServiceList")
    @Expose
    private List<QuoteServiceList> QuoteServiceList;
    /**
     * A JSON array of tax rows; Gson builds each element as a QuoteTaxList. When the key is absent
     * the field stays null rather than empty, so callers iterating it must check for null first.
     */
    @SerializedName("QuoteTaxList")
    @Expose
    private List<QuoteTaxList> QuoteTaxList;
    /**
     * Item rows carry int prices while service rows carry double prices. Code merging the two
     * lists into one total must convert explicitly, or the int side will reject fractional JSON
     * values on parsing.
     */
    @SerializedName("QuoteItemList")
    @Expose
    private List<QuoteItemList> QuoteItemList;
    /**
     * Same field-versus-type naming as the lists above: in an expression, Customer means this
     * field, not the nested class.
     */
    @SerializedName("Customer")
    @Expose
    private Customer Customer;
    /**
     * Wraps the nested InputStream type declared at the end of this class, not a java.io stream,
     * so it carries only three ints and no bytes.
     */
    @SerializedName("SLAAttachmentFile")
    @Expose
    private SLAAttachmentFile SLAAttachmentFile;
    /**
     * Dates here and in every nested class are plain strings passed through as received; no
     * parsing or format check happens, so a malformed date surfaces only wherever it is later
     * parsed.
     */
    @SerializedName("UpdatedDate")
    @Expose
    private String UpdatedDate;
    /**
     * Like CreatedBy and UserId, an int id; 0 results whenever the key is missing.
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
     * The getter is named getIsActive, but Gson serializes by field and key, so renaming accessors
     * never changes the JSON.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;
    @SerializedName("StatusId")
    @Expose
    private int StatusId;
    @SerializedName("CustomerId")
    @Expose
    private int CustomerId;
    /**
     * Stored as float, which keeps about seven significant digits. For example, 123456.78 is held
     * as 123456.78125, the nearest float, so comparing it with an exact decimal or a double can
     * fail by a fraction of a cent.
     */
    @SerializedName("GrandTotalAmount")
    @Expose
    private float GrandTotalAmount;
    /**
     * Nothing in this class sums the service, item or tax rows into TotalAmount or
     * GrandTotalAmount; both hold whatever was last set or parsed, so editing a row leaves them
     * stale until a caller recomputes them.
     */
    @SerializedName("TotalAmount")
    @Expose
    private float TotalAmount;
    @SerializedName("TermCondition")
    @Expose
    private String TermCondition;
    /**
     * These three attachment strings, along with SLAAttachmentFileType and SLAUrl, are independent
     * of the SLAAttachmentFile object; setting one updates none of the others.
     */
    @SerializedName("SLAAttachmentByte")
    @Expose
    private String SLAAttachmentByte;
    @SerializedName("SLAAttachmentBase64")
    @Expose
    private String SLAAttachmentBase64;
    @SerializedName("SLAAttachmentName")
    @Expose
    private String SLAAttachmentName;
    /**
     * A string like the other dates; nothing compares it with CreatedDate or QuoteTime.
     */
    @SerializedName("ValidityDate")
    @Expose
    private String ValidityDate;
    @SerializedName("QuoteTime")
    @Expose
    private String QuoteTime;
    /**
     * An int, so the JSON value must be a whole number within int range. Gson rejects 12.5 here
     * with a JsonSyntaxException instead of truncating it, failing the whole parse.
     */
    @SerializedName("ExtraAmount")
    @Expose
    private int ExtraAmount;
    @SerializedName("ExtraItem")
    @Expose
    private String ExtraItem;
    @SerializedName("QuoteName")
    @Expose
    private String QuoteName;
    /**
     * The quote's own id; nested rows carry their own Id and QuotationId, and nothing here keeps
     * those QuotationId values equal to this one.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    /**
     * An int beside float totals. In mixed arithmetic the int is widened to float, and above
     * 16777216 that widening loses precision: 16777217 becomes 16777216.0f.
     */
    @SerializedName("ReceivedAmount")
    @Expose
    private int ReceivedAmount;
    /**
     * This flag and Self_Inv_Creator_Id are stored separately; setting one leaves the other as it
     * was. The same holds for the Is_Self_Quot_Create pair below.
     */
    @SerializedName("Is_Self_Inv_Create")
    @Expose
    private boolean Is_Self_Inv_Create;
    @SerializedName("Self_Inv_Creator_Id")
    @Expose
    private int Self_Inv_Creator_Id;
    @SerializedName("Is_Self_Quot_Create")
    @Expose
    private boolean Is_Self_Quot_Create;
    @SerializedName("Self_Quot_Creator_Id")
    @Expose
    private int Self_Quot_Creator_Id;
    /**
     * An int id with no range check here; 0 when the key is absent.
     */
    @SerializedName("PaymentTransactionTypeId")
    @Expose
    private int PaymentTransactionTypeId;
    /**
     * Read through getIsOutSideIndia; the JSON key keeps this exact casing, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("IsOutSideIndia")
    @Expose
    private boolean IsOutSideIndia;
    @SerializedName("SLAAttachmentFileType")
    @Expose
    private String SLAAttachmentFileType;

    @SerializedName("SLAUrl")
    @Expose
    private String SLAUrl;
    @SerializedName("QRUrl")
    @Expose
    private String QRUrl;

    /**
     * Unlike most keys here, this one starts lower-case. Changing the annotation string to match
     * the others would stop Gson from reading the incoming array.
     */
    @SerializedName("lstOwnerDynamicField")
    @Expose
    private List<LstOwnerDynamicField> lstOwnerDynamicField;

    /**
     * Also a lower-case key; a single JSON object mapped onto the nested OwnerAccountDetails
     * class.
     */
    @SerializedName("ownerAccountDetails")
    @Expose
    private OwnerAccountDetails ownerAccountDetails;

    public String getSLAAttachmentFileType() {
        return SLAAttachmentFileType;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the line would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setSLAAttachmentFileType(String SLAAttachmentFileType) {
        this.SLAAttachmentFileType = SLAAttachmentFileType;
    }

    public String getSLAUrl() {
        return SLAUrl;
    }

    /**
     * Same shadowing as above; this. is what reaches the field.
     */
    public void setSLAUrl(String SLAUrl) {
        this.SLAUrl = SLAUrl;
    }

    public String getQRUrl() {
        return QRUrl;
    }

    /**
     * The parameter shadows the field here too, hence this.
     */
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
     * Returns the held list itself, not a copy, so adding to it changes this object; it is null if
     * the JSON lacked the key.
     */
    public List<LstOwnerDynamicField> getLstOwnerDynamicField() {
        return lstOwnerDynamicField;
    }

    public void setLstOwnerDynamicField(List<LstOwnerDynamicField> lstOwnerDynamicField) {
        this.lstOwnerDynamicField = lstOwnerDynamicField;
    }

    public boolean getIsOutSideIndia() {
        return IsOutSideIndia;
    }

    /**
     * The parameter name differs from the field only in its first letter's case, so the bare
     * assignment reaches the field without this.
     */
    public void setIsOutSideIndia(boolean isOutSideIndia) {
        IsOutSideIndia = isOutSideIndia;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public int getPaymentTransactionTypeId() {
        return PaymentTransactionTypeId;
    }

    public void setPaymentTransactionTypeId(int paymentTransactionTypeId) {
        PaymentTransactionTypeId = paymentTransactionTypeId;
    }

    public int getSelf_Quot_Creator_Id() {
        return Self_Quot_Creator_Id;
    }

    public void setSelf_Quot_Creator_Id(int self_Quot_Creator_Id) {
        Self_Quot_Creator_Id = self_Quot_Creator_Id;
    }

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

    public int getReceivedAmount() {
        return ReceivedAmount;
    }

    public void setReceivedAmount(int receivedAmount) {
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
     * Returns the same list reference that is stored; removing a row through it changes this DTO,
     * and the result is null when no list was parsed or set.
     */
    public List<QuoteServiceList> getQuoteServiceList() {
        return QuoteServiceList;
    }

    /**
     * Stores the caller's list by reference, so later edits the caller makes to that list show up
     * here too.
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

    /**
     * Null when the JSON had no Customer object; callers must check before reaching into
     * LocationList or other nested fields.
     */
    public Customer getCustomer() {
        return Customer;
    }

    public void setCustomer(Customer customer) {
        Customer = customer;
    }

    /**
     * Null unless the JSON carried the object or a caller set it.
     */
    public SLAAttachmentFile getSLAAttachmentFile() {
        return SLAAttachmentFile;
    }

    public void setSLAAttachmentFile(SLAAttachmentFile sLAAttachmentFile) {
        SLAAttachmentFile = sLAAttachmentFile;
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

    /**
     * Returns the float as stored; see the precision note on the field.
     */
    public float getGrandTotalAmount() {
        return GrandTotalAmount;
    }

    public void setGrandTotalAmount(float grandTotalAmount) {
        GrandTotalAmount = grandTotalAmount;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTermCondition() {
        return TermCondition;
    }

    public void setTermCondition(String termCondition) {
        TermCondition = termCondition;
    }

    public String getSLAAttachmentByte() {
        return SLAAttachmentByte;
    }

    public void setSLAAttachmentByte(String sLAAttachmentByte) {
        SLAAttachmentByte = sLAAttachmentByte;
    }

    public String getSLAAttachmentBase64() {
        return SLAAttachmentBase64;
    }

    public void setSLAAttachmentBase64(String sLAAttachmentBase64) {
        SLAAttachmentBase64 = sLAAttachmentBase64;
    }

    public String getSLAAttachmentName() {
        return SLAAttachmentName;
    }

    public void setSLAAttachmentName(String sLAAttachmentName) {
        SLAAttachmentName = sLAAttachmentName;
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
     * 0 when unset, the same value Gson leaves for a missing key.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Static, so Gson or a caller can create it on its own without an enclosing quote instance. It
     * bundles bank, payment and QR details as plain strings and ints, with no link to the quote's
     * own fields.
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
         * This and the next two QR strings are separate values; setting one does not fill the
         * others.
         */
        @SerializedName("QRCodeImage")
        @Expose
        private String QRCodeImage;
        @SerializedName("QRCodeImageFileBase64Str")
        @Expose
        private String QRCodeImageFileBase64Str;
        @SerializedName("QRCodeImageFileName")
        @Expose
        private String QRCodeImageFileName;
        /**
         * An int id, independent of the outer CurrencySymbol string; nothing maps one to the
         * other.
         */
        @SerializedName("CurrencySymbolId")
        @Expose
        private int CurrencySymbolId;
        @SerializedName("PaymentLink")
        @Expose
        private String PaymentLink;
        @SerializedName("UPI_Id")
        @Expose
        private String UPI_Id;
        @SerializedName("BranchAddress")
        @Expose
        private String BranchAddress;
        /**
         * Held as a String, so leading zeros such as in 00123 and digit runs longer than any
         * numeric type survive unchanged.
         */
        @SerializedName("AccountNumber")
        @Expose
        private String AccountNumber;
        /**
         * The key includes the underscore and upper-case letters exactly as written.
         */
        @SerializedName("IFSC_Code")
        @Expose
        private String IFSC_Code;
        @SerializedName("BankName")
        @Expose
        private String BankName;
        @SerializedName("OwnerAccountDetailId")
        @Expose
        private int OwnerAccountDetailId;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getQRCodeImage() {
            return QRCodeImage;
        }

        public void setQRCodeImage(String qRCodeImage) {
            QRCodeImage = qRCodeImage;
        }

        public String getQRCodeImageFileBase64Str() {
            return QRCodeImageFileBase64Str;
        }

        public void setQRCodeImageFileBase64Str(String qRCodeImageFileBase64Str) {
            QRCodeImageFileBase64Str = qRCodeImageFileBase64Str;
        }

        public String getQRCodeImageFileName() {
            return QRCodeImageFileName;
        }

        public void setQRCodeImageFileName(String qRCodeImageFileName) {
            QRCodeImageFileName = qRCodeImageFileName;
        }

        public int getCurrencySymbolId() {
            return CurrencySymbolId;
        }

        public void setCurrencySymbolId(int currencySymbolId) {
            CurrencySymbolId = currencySymbolId;
        }

        public String getPaymentLink() {
            return PaymentLink;
        }

        public void setPaymentLink(String paymentLink) {
            PaymentLink = paymentLink;
        }

        public String getUPI_Id() {
            return UPI_Id;
        }

        /**
         * The parameter shares the field's name, so this. is required to store it.
         */
        public void setUPI_Id(String UPI_Id) {
            this.UPI_Id = UPI_Id;
        }

        public String getBranchAddress() {
            return BranchAddress;
        }

        public void setBranchAddress(String branchAddress) {
            BranchAddress = branchAddress;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            AccountNumber = accountNumber;
        }

        public String getIFSC_Code() {
            return IFSC_Code;
        }

        /**
         * Same shadowing as setUPI_Id; drop this. and the field would never change.
         */
        public void setIFSC_Code(String IFSC_Code) {
            this.IFSC_Code = IFSC_Code;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public int getOwnerAccountDetailId() {
            return OwnerAccountDetailId;
        }

        public void setOwnerAccountDetailId(int ownerAccountDetailId) {
            OwnerAccountDetailId = ownerAccountDetailId;
        }
    }

    /**
     * Static row type for the lstOwnerDynamicField array; each element pairs a name and
     * description with an id, and nothing checks ids for duplicates across the list.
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
        @SerializedName("DynamicFieldDescription")
        @Expose
        private String DynamicFieldDescription;
        @SerializedName("DynamicFieldName")
        @Expose
        private String DynamicFieldName;
        /**
         * 0 for rows where the key was missing.
         */
        @SerializedName("DynamicFieldId")
        @Expose
        private int DynamicFieldId;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getDynamicFieldDescription() {
            return DynamicFieldDescription;
        }

        public void setDynamicFieldDescription(String dynamicFieldDescription) {
            DynamicFieldDescription = dynamicFieldDescription;
        }

        public String getDynamicFieldName() {
            return DynamicFieldName;
        }

        public void setDynamicFieldName(String dynamicFieldName) {
            DynamicFieldName = dynamicFieldName;
        }

        public int getDynamicFieldId() {
            return DynamicFieldId;
        }

        public void setDynamicFieldId(int dynamicFieldId) {
            DynamicFieldId = dynamicFieldId;
        }
    }

    /**
     * Static row type for QuoteServiceList. Quantity, Price and TotalPrice are independent: with
     * Quantity 3 and Price 2.5, TotalPrice stays whatever was parsed or set and is never computed
     * as 7.5 here.
     */
    public static class QuoteServiceList {
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        /**
         * A double, unlike the float amounts at the top level and the int prices on items;
         * converting between them can round or fail as noted on those fields.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        @SerializedName("Price")
        @Expose
        private double Price;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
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

        /**
         * An int, so fractional quantities in the JSON are rejected rather than rounded.
         */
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
     * Static row type for QuoteTaxList; each rate and amount is stored as given, with nothing
     * deriving TaxAmount from Tax and WithoutTax.
     */
    public static class QuoteTaxList {
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
        /**
         * The key spelling DiscountAmounnt must stay exactly as written to match the JSON; only
         * the Java name could be changed safely.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private float DiscountAmounnt;
        @SerializedName("Discount")
        @Expose
        private float Discount;
        /**
         * WithoutTax, Tax and TaxAmount are floats with the same precision limits as
         * GrandTotalAmount.
         */
        @SerializedName("WithoutTax")
        @Expose
        private float WithoutTax;
        @SerializedName("Tax")
        @Expose
        private float Tax;
        @SerializedName("TaxAmount")
        @Expose
        private float TaxAmount;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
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

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String taxName) {
            TaxName = taxName;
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

        public float getWithoutTax() {
            return WithoutTax;
        }

        public void setWithoutTax(float withoutTax) {
            WithoutTax = withoutTax;
        }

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

    /**
     * Static row type for QuoteItemList. All its money and count fields are ints, so JSON such as
     * 99.99 for UnitPrice or TotalPrice makes Gson throw instead of parsing.
     */
    public static class QuoteItemList {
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
         * Not computed from UnitPrice times Quantity; nothing here keeps the three consistent.
         */
        @SerializedName("TotalPrice")
        @Expose
        private int TotalPrice;
        @SerializedName("UnitPrice")
        @Expose
        private int UnitPrice;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("Id")
        @Expose
        private int Id;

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

        public int getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(int totalPrice) {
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
     * Static nested customer record; it carries its own audit fields, ids and a single
     * LocationList object, all separate from the quote's fields of the same names.
     */
    public static class Customer {
        /**
         * Despite the name, this is one object. The JSON must supply an object here; an array
         * makes Gson fail with an expected-object error.
         */
        @SerializedName("LocationList")
        @Expose
        private LocationList LocationList;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        /**
         * Independent of the outer quote's CountryDetailsId, as noted there.
         */
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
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
         * An int id with no check against the quote's UserId or CreatedBy.
         */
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
        /**
         * A String, so leading zeros and a leading plus sign are kept as received.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The key ends in a lower-case id; it must match the JSON exactly, unlike the other Id
         * keys.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;

        /**
         * Null when the customer JSON had no LocationList object.
         */
        public LocationList getLocationList() {
            return LocationList;
        }

        public void setLocationList(LocationList locationList) {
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
     * Static wrapper whose only field is the nested InputStream class below.
     */
    public static class SLAAttachmentFile {
        /**
         * Inside this class the simple name InputStream means the nested class at the end of the
         * file, not java.io.InputStream, since the member type is what the name finds.
         */
        @SerializedName("InputStream")
        @Expose
        private InputStream InputStream;

        public InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(InputStream inputStream) {
            InputStream = inputStream;
        }
    }

    /**
     * Static location record used by Customer. Coordinates and pin code are strings, so nothing
     * parses or range-checks them.
     */
    public static class LocationList {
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
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * A String, so leading zeros are kept.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * The key starts upper-case here but lower-case for latitude below; each must match the
         * JSON exactly.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * The lower-case key latitude, with the getter and setter named getLatitude and
         * setLatitude.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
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

        /**
         * The parameter shadows the field, so this. is what makes the assignment reach it.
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
     * Plain data holder with three int fields and no stream behaviour: it has no read or write
     * methods, and is not java.io.InputStream.
     */
    public static class InputStream {
        /**
         * These three values are stored exactly as parsed; nothing here interprets them as
         * durations or offsets.
         */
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

        /**
         * Returns the stored int; 0 when the key was missing or null.
         */
        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }
    }
}
