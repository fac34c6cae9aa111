/*
 * Maps a JSON response, through Gson, onto an outer envelope holding paging counters, a Message
 * and a Code around one ResultData object. ResultData carries amounts, codes, customer and company
 * text, an OwnerAccountDetails object and five lists of nested records. Each @SerializedName
 * string is the exact JSON key, so a Java field can be renamed safely but changing a key string
 * stops that field from filling. All nested types are static, so Gson can create them without an
 * outer instance. Every getter returns its field as stored and every setter overwrites it, so the
 * figures agree with each other only as far as the JSON does.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceDetailsDTO {
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    /**
     * Returns the stored reference, not a copy, so changes made through the result are seen by
     * every holder of this DTO.
     */
    public InvoiceDetailsDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(InvoiceDetailsDTO.ResultData resultData) {
        ResultData = resultData;
    }
    /**
     * The paging counters are doubles, so Gson accepts both integral and fractional JSON numbers
     * here. A missing key leaves 0.0, which looks the same as an explicit zero. String.valueOf on
     * 20 gives "20.0", so cast to int when whole-number text is needed.
     */
    @SerializedName("RecordCount")
    @Expose
    private double RecordCount;
    @SerializedName("PageSize")
    @Expose
    private double PageSize;
    @SerializedName("PageIndex")
    @Expose
    private double PageIndex;
    /**
     * Message and Code stay null when their keys are absent, and nothing in this type reads or
     * checks their contents.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public double getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(double recordCount) {
        RecordCount = recordCount;
    }

    public double getPageSize() {
        return PageSize;
    }

    public void setPageSize(double pageSize) {
        PageSize = pageSize;
    }

    public double getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(double pageIndex) {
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
     * Holds one result payload. Gson fills it by reflection on the fields, so the setters only
     * matter to code that builds or edits an instance by hand. Its list fields and nested object
     * are each independent: nothing here links a list entry to the scalar totals.
     */
    public static class ResultData{
        /**
         * A double here, while QuoteTaxList stores QuotationId as an int. Comparing the two needs
         * a cast; for example, (int) 57.0 gives 57.
         */
        @SerializedName("QuotationId")
        @Expose
        private double QuotationId;

        public double getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(double quotationId) {
            QuotationId = quotationId;
        }
        /**
         * Kept as the raw JSON text. Nothing here parses it, so any format check or conversion is
         * up to the reader.
         */
        @SerializedName("InvoiceDateTime")
        @Expose
        private String InvoiceDateTime;

        public String getInvoiceDateTime() {
            return InvoiceDateTime;
        }

        public void setInvoiceDateTime(String invoiceDateTime) {
            InvoiceDateTime = invoiceDateTime;
        }
        @SerializedName("QuotationCode")
        @Expose
        private String QuotationCode;

        public String getQuotationCode() {
            return QuotationCode;
        }

        public void setQuotationCode(String quotationCode) {
            QuotationCode = quotationCode;
        }
        /**
         * The field, its element type and its JSON key all share one name. A missing or null key
         * leaves the list null rather than empty, so check for null before iterating. The same
         * holds for every list field in ResultData.
         */
        @SerializedName("Task_Excess_Amount_Dtls")
        @Expose
        private List<Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtls;

        public List<Task_Excess_Amount_Dtls> getTask_Excess_Amount_Dtls() {
            return Task_Excess_Amount_Dtls;
        }

        public void setTask_Excess_Amount_Dtls(List<Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
            Task_Excess_Amount_Dtls = task_Excess_Amount_Dtls;
        }
        @SerializedName("ServiceList")
        @Expose
        private List<ServiceList> ServiceList;

        /**
         * Returns the live list, so adding or removing elements through it changes this DTO.
         */
        public List<ServiceList> getServiceList() {
            return ServiceList;
        }

        public void setServiceList(List<ServiceList> serviceList) {
            ServiceList = serviceList;
        }
        @SerializedName("PaymentList")
        @Expose
        private List<PaymentList> PaymentList;

        public List<PaymentList> getPaymentList() {
            return PaymentList;
        }

        public void setPaymentList(List<PaymentList> paymentList) {
            PaymentList = paymentList;
        }
        @SerializedName("ItemList")
        @Expose
        private List<ItemList> ItemList;

        public List<ItemList> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemList> itemList) {
            ItemList = itemList;
        }
        /**
         * All money values in ResultData are binary doubles. Arithmetic on them can carry
         * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so comparing a computed sum
         * with a stored total needs a tolerance.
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
        @SerializedName("ReceivedAmount")
        @Expose
        private double ReceivedAmount;

        public double getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(double receivedAmount) {
            ReceivedAmount = receivedAmount;
        }
        /**
         * Stored as sent, not derived. SubTotalAmount 100.0, DiscountAmounnt 10.0, TaxAmount 18.0
         * and GrandTotalAmount 120.0 are kept exactly as they came, because no method here
         * combines them.
         */
        @SerializedName("GrandTotalAmount")
        @Expose
        private double GrandTotalAmount;

        public double getGrandTotalAmount() {
            return GrandTotalAmount;
        }

        public void setGrandTotalAmount(double grandTotalAmount) {
            GrandTotalAmount = grandTotalAmount;
        }
        @SerializedName("TaxAmount")
        @Expose
        private double TaxAmount;

        public double getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            TaxAmount = taxAmount;
        }
        /**
         * Tax and TaxAmount are two separate keys. Neither is computed from the other here.
         */
        @SerializedName("Tax")
        @Expose
        private double Tax;

        public double getTax() {
            return Tax;
        }

        public void setTax(double tax) {
            Tax = tax;
        }
        /**
         * The annotation string must match the JSON key character for character. If it is changed,
         * this field is never filled and reads 0.0.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private double DiscountAmounnt;

        public double getDiscountAmounnt() {
            return DiscountAmounnt;
        }

        public void setDiscountAmounnt(double discountAmounnt) {
            DiscountAmounnt = discountAmounnt;
        }
        @SerializedName("Discount")
        @Expose
        private double Discount;

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }
        @SerializedName("SubTotalAmount")
        @Expose
        private double SubTotalAmount;

        public double getSubTotalAmount() {
            return SubTotalAmount;
        }

        public void setSubTotalAmount(double subTotalAmount) {
            SubTotalAmount = subTotalAmount;
        }
        /**
         * One of two keys in ResultData that start in lower case, the other being
         * ownerAccountDetails. Gson matches keys case-sensitively, so this casing must stay as it
         * is.
         */
        @SerializedName("lstOwnerDynamicField")
        @Expose
        private List<LstOwnerDynamicField> lstOwnerDynamicField;

        public List<LstOwnerDynamicField> getLstOwnerDynamicField() {
            return lstOwnerDynamicField;
        }

        public void setLstOwnerDynamicField(List<LstOwnerDynamicField> lstOwnerDynamicField) {
            // The parameter shares the field's name, so this. is needed to reach the field.
            // Without it, the assignment would only change the parameter. The same applies to
            // every setter in this document written with this.
            this.lstOwnerDynamicField = lstOwnerDynamicField;
        }

        @SerializedName("TermCondition")
        @Expose
        private String TermCondition;


        public String getTermCondition() {
            return TermCondition;
        }

        public void setTermCondition(String termCondition) {
            TermCondition = termCondition;
        }

        /**
         * Raw text like InvoiceDateTime; nothing here parses it or compares it with another date.
         */
        @SerializedName("ValidTillDate")
        @Expose
        private String ValidTillDate;

        public String getValidTillDate() {
            return ValidTillDate;
        }

        public void setValidTillDate(String validTillDate) {
            ValidTillDate = validTillDate;
        }

        /**
         * ExtraAmount and InvoiceAmount are further stand-alone keys. Nothing here relates them to
         * GrandTotalAmount or to the line lists.
         */
        @SerializedName("ExtraAmount")
        @Expose
        private double ExtraAmount;

        public double getExtraAmount() {
            return ExtraAmount;
        }

        public void setExtraAmount(double extraAmount) {
            ExtraAmount = extraAmount;
        }

        @SerializedName("InvoiceAmount")
        @Expose
        private double InvoiceAmount;
        public double getInvoiceAmount() {
            return InvoiceAmount;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            InvoiceAmount = invoiceAmount;
        }

        /**
         * A missing key leaves false, which cannot be told apart from an explicit false in the
         * JSON.
         */
        @SerializedName("IsOutSideIndia")
        @Expose
        private boolean IsOutSideIndia;
        public boolean getIsOutSideIndia() {
            return IsOutSideIndia;
        }

        public void setIsOutSideIndia(boolean isOutSideIndia) {
            IsOutSideIndia = isOutSideIndia;
        }

        /**
         * CountryCode and BuildingNumber stay null when absent and are not checked for format.
         */
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        /**
         * Defaults to false when the key is missing, like every boolean field here.
         */
        @SerializedName("IsSelfInvoiceCreate")
        @Expose
        private boolean IsSelfInvoiceCreate;

        public boolean getIsSelfInvoiceCreate() {
            return IsSelfInvoiceCreate;
        }

        public void setIsSelfInvoiceCreate(boolean isSelfInvoiceCreate) {
            IsSelfInvoiceCreate = isSelfInvoiceCreate;
        }

        /**
         * A single nested object rather than a list. It is null when the key is absent, so check
         * it before calling any of its getters.
         */
        @SerializedName("ownerAccountDetails")
        @Expose
        private OwnerAccountDetails ownerAccountDetails;

        public OwnerAccountDetails getOwnerAccountDetails() {
            return ownerAccountDetails;
        }

        public void setOwnerAccountDetails(OwnerAccountDetails ownerAccountDetails) {
            this.ownerAccountDetails = ownerAccountDetails;
        }

        /**
         * Its elements store their numbers as ints, unlike the double amounts above. A fractional
         * value in any numeric key of any element makes Gson fail the parse of the whole response.
         */
        @SerializedName("QuoteTaxList")
        @Expose
        private List<QuoteTaxList> QuoteTaxList;

        public List<QuoteTaxList> getQuoteTaxList() {
            return QuoteTaxList;
        }

        public void setQuoteTaxList(List<QuoteTaxList> quoteTaxList) {
            QuoteTaxList = quoteTaxList;
        }

        /**
         * SLAAttachment and SLAUrl are stored as given; nothing here fetches, decodes or checks
         * them.
         */
        @SerializedName("SLAAttachment")
        @Expose
        private String SLAAttachment;

        public String getSLAAttachment() {
            return SLAAttachment;
        }

        public void setSLAAttachment(String SLAAttachment) {
            this.SLAAttachment = SLAAttachment;
        }

        @SerializedName("SLAUrl")
        @Expose
        private String SLAUrl;

        public String getSLAUrl() {
            return SLAUrl;
        }

        public void setSLAUrl(String SLAUrl) {
            this.SLAUrl = SLAUrl;
        }

        @SerializedName("TaxName")
        @Expose
        private String TaxName;

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String taxName) {
            TaxName = taxName;
        }

        /**
         * Held apart from QuotationCode; each is filled only from its own key.
         */
        @SerializedName("InvoiceCode")
        @Expose
        private String InvoiceCode;

        public String getInvoiceCode() {
            return InvoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            InvoiceCode = invoiceCode;
        }

        /**
         * The customer text fields that follow are null whenever their key is absent; none is
         * trimmed or checked.
         */
        @SerializedName("Landmark")
        @Expose
        private String Landmark;
        public String getLandmark() {
            return Landmark;
        }
        public void setLandmark(String landmark) {
            Landmark = landmark;
        }

        @SerializedName("CustAddress")
        @Expose
        private String CustAddress;
        public String getCustAddress() {
            return CustAddress;
        }
        public void setCustAddress(String custAddress) {
            CustAddress = custAddress;
        }

        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        public String getMobileNumber() {
            return MobileNumber;
        }
        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        public String getCustomerName() {
            return CustomerName;
        }
        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        @SerializedName("CIN")
        @Expose
        private String CIN;
        public String getCIN() {
            return CIN;
        }
        /**
         * The parameter shadows the field, which is why this. is required here.
         */
        public void setCIN(String CIN) {
            this.CIN = CIN;
        }

        @SerializedName("CompanyLogo")
        @Expose
        private String CompanyLogo;
        public String getCompanyLogo() {
            return CompanyLogo;
        }
        public void setCompanyLogo(String companyLogo) {
            CompanyLogo = companyLogo;
        }

        @SerializedName("ContactNo")
        @Expose
        private double ContactNo;
        public double getContactNo() {
            return ContactNo;
        }
        public void setContactNo(double contactNo) {
            ContactNo = contactNo;
        }

        /**
         * CompanyAddress and CompanyName are plain text kept as sent, and are null when absent.
         */
        @SerializedName("CompanyAddress")
        @Expose
        private String CompanyAddress;
        public String getCompanyAddress() {
            return CompanyAddress;
        }
        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        @SerializedName("CompanyName")
        @Expose
        private String CompanyName ;
        public String getCompanyName() {
            return CompanyName;
        }
        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }
    }

    /**
     * One entry of the list with the same name. Because Excess_Amount is an int, a JSON value such
     * as 150.75 makes Gson throw JsonSyntaxException and the whole response fails to parse. A
     * value beyond int range fails the same way. A missing numeric key leaves 0.
     */
    public static class Task_Excess_Amount_Dtls {
        @SerializedName("Excess_Amount_Id")
        @Expose
        private int Excess_Amount_Id;

        public int getExcess_Amount_Id() {
            return Excess_Amount_Id;
        }
        public void setExcess_Amount_Id(int excess_Amount_Id) {
            Excess_Amount_Id = excess_Amount_Id;
        }

        @SerializedName("TaskId")
        @Expose
        private int TaskId;
        public int getTaskId() {
            return TaskId;
        }
        public void setTaskId(int taskId) {
            TaskId = taskId;
        }

        @SerializedName("Excess_Amount_Des")
        @Expose
        private String Excess_Amount_Des;
        public String getExcess_Amount_Des() {
            return Excess_Amount_Des;
        }
        public void setExcess_Amount_Des(String excess_Amount_Des) {
            Excess_Amount_Des = excess_Amount_Des;
        }

        @SerializedName("Excess_Amount")
        @Expose
        private int Excess_Amount;
        public int getExcess_Amount() {
            return Excess_Amount;
        }
        public void setExcess_Amount(int excess_Amount) {
            Excess_Amount = excess_Amount;
        }

        /**
         * Defaults to false when absent. Nothing here filters out inactive entries, so they stay
         * in the list alongside active ones.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        public boolean getIsActive() {
            return IsActive;
        }
        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        @SerializedName("UserId")
        @Expose
        private int UserId;
        public int getUserId() {
            return UserId;
        }
        public void setUserId(int userId) {
            UserId = userId;
        }

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        public int getCreatedBy() {
            return CreatedBy;
        }
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        /**
         * The audit dates are raw strings, and the audit user ids default to 0 when missing.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        public String getCreatedDate() {
            return CreatedDate;
        }
        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        public int getUpdatedBy() {
            return UpdatedBy;
        }
        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        public String getUpdatedDate() {
            return UpdatedDate;
        }
        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }
    }

    /**
     * One service line, with an int Quantity and double prices. Nothing multiplies Quantity by
     * Price, so Quantity 3, Price 50.0 and TotalPrice 140.0 are all kept as sent. Read TotalPrice
     * directly rather than assuming it equals the product.
     */
    public static class ServiceList {
        @SerializedName("Quantity")
        @Expose
        private int Quantity;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
        }

        @SerializedName("Price")
        @Expose
        private double Price;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        /**
         * A double id, so a value of 12 reads back as 12.0 until it is cast.
         */
        @SerializedName("ServiceId")
        @Expose
        private double ServiceId;

        public double getServiceId() {
            return ServiceId;
        }

        public void setServiceId(double serviceId) {
            ServiceId = serviceId;
        }
    }

    /**
     * One payment record. No method sums Amount over the list, and ResultData's ReceivedAmount
     * comes from its own key, not from this list.
     */
    public static class PaymentList {
        @SerializedName("Amount")
        @Expose
        private double Amount;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        @SerializedName("PaymentTransactionType")
        @Expose
        private String PaymentTransactionType;

        public String getPaymentTransactionType() {
            return PaymentTransactionType;
        }

        public void setPaymentTransactionType(String paymentTransactionType) {
            PaymentTransactionType = paymentTransactionType;
        }

        /**
         * Kept as text with no date parsing, like the other date strings.
         */
        @SerializedName("PaymentDate")
        @Expose
        private String PaymentDate;

        public String getPaymentDate() {
            return PaymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            PaymentDate = paymentDate;
        }

        @SerializedName("Id")
        @Expose
        private double Id;

        public double getId() {
            return Id;
        }

        public void setId(double id) {
            Id = id;
        }
    }

    /**
     * Shaped like ServiceList, but it uses the key UnitPrice where ServiceList uses Price. The two
     * types therefore fill different fields from the same JSON and cannot stand in for each other.
     */
    public static class ItemList {
        @SerializedName("Quantity")
        @Expose
        private int Quantity;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            TotalPrice = totalPrice;
        }

        @SerializedName("UnitPrice")
        @Expose
        private double UnitPrice;

        public double getUnitPrice() {
            return UnitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            UnitPrice = unitPrice;
        }

        @SerializedName("ItemName")
        @Expose
        private String ItemName;

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        @SerializedName("ItemId")
        @Expose
        private double ItemId;

        public double getItemId() {
            return ItemId;
        }

        public void setItemId(double itemId) {
            ItemId = itemId;
        }
    }

    /**
     * Each entry pairs a DynamicFieldName with a DynamicFieldDescription, plus int ids and audit
     * fields. Gson keeps the JSON order. Nothing removes duplicates by DynamicFieldId, so repeated
     * ids all appear.
     */
    public static class LstOwnerDynamicField {
        @SerializedName("UserId")
        @Expose
        private int UserId ;
        public int getUserId() {
            return UserId;
        }
        public void setUserId(int userId) {
            UserId = userId;
        }

        @SerializedName("DynamicFieldId")
        @Expose
        private int DynamicFieldId ;
        public int getDynamicFieldId() {
            return DynamicFieldId;
        }
        public void setDynamicFieldId(int dynamicFieldId) {
            DynamicFieldId = dynamicFieldId;
        }

        @SerializedName("DynamicFieldName")
        @Expose
        private String DynamicFieldName ;
        public String getDynamicFieldName() {
            return DynamicFieldName;
        }
        public void setDynamicFieldName(String dynamicFieldName) {
            DynamicFieldName = dynamicFieldName;
        }

        @SerializedName("DynamicFieldDescription")
        @Expose
        private String DynamicFieldDescription ;
        public String getDynamicFieldDescription() {
            return DynamicFieldDescription;
        }
        public void setDynamicFieldDescription(String dynamicFieldDescription) {
            DynamicFieldDescription = dynamicFieldDescription;
        }

        /**
         * Missing means false here too, and inactive entries are still returned by the list
         * getter.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        public boolean getIsActive() {
            return IsActive;
        }
        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate ;
        public String getCreatedDate() {
            return CreatedDate;
        }
        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy ;
        public int getCreatedBy() {
            return CreatedBy;
        }
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate ;
        public String getUpdatedDate() {
            return UpdatedDate;
        }
        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy ;
        public int getUpdatedBy() {
            return UpdatedBy;
        }
        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }
    }

    /**
     * Bank and payment details for the result. Every string is kept as sent, so IFSC_Code,
     * AccountNumber and UPI_Id are neither validated nor masked by this class.
     */
    public static class OwnerAccountDetails {
        @SerializedName("UserId")
        @Expose
        private int UserId ;
        public int getUserId() {
            return UserId;
        }
        public void setUserId(int userId) {
            UserId = userId;
        }

        @SerializedName("OwnerAccountDetailId")
        @Expose
        private int OwnerAccountDetailId ;
        public int getOwnerAccountDetailId() {
            return OwnerAccountDetailId;
        }
        public void setOwnerAccountDetailId(int ownerAccountDetailId) {
            OwnerAccountDetailId = ownerAccountDetailId;
        }

        @SerializedName("BankName")
        @Expose
        private String BankName ;
        public String getBankName() {
            return BankName;
        }
        public void setBankName(String bankName) {
            BankName = bankName;
        }

        @SerializedName("IFSC_Code")
        @Expose
        private String IFSC_Code ;
        public String getIFSC_Code() {
            return IFSC_Code;
        }
        /**
         * The parameter has the field's exact name, so this. is needed to reach the field.
         */
        public void setIFSC_Code(String IFSC_Code) {
            this.IFSC_Code = IFSC_Code;
        }

        @SerializedName("AccountNumber")
        @Expose
        private String AccountNumber ;
        public String getAccountNumber() {
            return AccountNumber;
        }
        public void setAccountNumber(String accountNumber) {
            AccountNumber = accountNumber;
        }

        @SerializedName("BranchAddress")
        @Expose
        private String BranchAddress ;
        public String getBranchAddress() {
            return BranchAddress;
        }
        public void setBranchAddress(String branchAddress) {
            BranchAddress = branchAddress;
        }

        @SerializedName("UPI_Id")
        @Expose
        private String UPI_Id ;
        public String getUPI_Id() {
            return UPI_Id;
        }
        public void setUPI_Id(String UPI_Id) {
            this.UPI_Id = UPI_Id;
        }

        @SerializedName("PaymentLink")
        @Expose
        private String PaymentLink ;
        public String getPaymentLink() {
            return PaymentLink;
        }
        public void setPaymentLink(String paymentLink) {
            PaymentLink = paymentLink;
        }

        /**
         * Holds only an int id; no symbol text is stored in this class. An absent key reads as 0.
         */
        @SerializedName("CurrencySymbolId")
        @Expose
        private int CurrencySymbolId;
        public int getCurrencySymbolId() {
            return CurrencySymbolId;
        }
        public void setCurrencySymbolId(int currencySymbolId) {
            CurrencySymbolId = currencySymbolId;
        }

        /**
         * The three QR keys are independent strings. No code here relates them, decodes any of
         * them or checks that they agree.
         */
        @SerializedName("QRCodeImageFileName")
        @Expose
        private String QRCodeImageFileName ;
        public String getQRCodeImageFileName() {
            return QRCodeImageFileName;
        }
        public void setQRCodeImageFileName(String QRCodeImageFileName) {
            this.QRCodeImageFileName = QRCodeImageFileName;
        }

        @SerializedName("QRCodeImageFileBase64Str")
        @Expose
        private String QRCodeImageFileBase64Str ;
        public String getQRCodeImageFileBase64Str() {
            return QRCodeImageFileBase64Str;
        }
        public void setQRCodeImageFileBase64Str(String QRCodeImageFileBase64Str) {
            this.QRCodeImageFileBase64Str = QRCodeImageFileBase64Str;
        }

        @SerializedName("QRCodeImage")
        @Expose
        private String QRCodeImage;
        public String getQRCodeImage() {
            return QRCodeImage;
        }
        public void setQRCodeImage(String QRCodeImage) {
            this.QRCodeImage = QRCodeImage;
        }

        /**
         * Defaults to false when the key is missing.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        public boolean getIsActive() {
            return IsActive;
        }
        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate ;
        public String getCreatedDate() {
            return CreatedDate;
        }
        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy ;
        public int getCreatedBy() {
            return CreatedBy;
        }
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate ;
        public String getUpdatedDate() {
            return UpdatedDate;
        }
        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy ;
        public int getUpdatedBy() {
            return UpdatedBy;
        }
        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

    }

    /**
     * One tax row tied to a QuotationId. Discount, DiscountAmounnt, WithoutTax, Tax and TaxAmount
     * are ints here, while the same-named keys in ResultData are doubles. A value like 18.5 parses
     * in ResultData but makes Gson throw JsonSyntaxException inside this list.
     */
    public static class QuoteTaxList {
        @SerializedName("UserId")
        @Expose
        private int UserId;
        public int getUserId() {
            return UserId;
        }
        public void setUserId(int userId) {
            UserId = userId;
        }

        /**
         * An int, compared with ResultData's double QuotationId. To match a row to the result,
         * cast first: (int) 57.0 equals 57.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        public int getQuotationId() {
            return QuotationId;
        }
        public void setQuotationId(int quotationId) {
            QuotationId = quotationId;
        }

        @SerializedName("Id")
        @Expose
        private int Id;
        public int getId() {
            return Id;
        }
        public void setId(int id) {
            Id = id;
        }

        @SerializedName("Discount")
        @Expose
        private int Discount;
        public int getDiscount() {
            return Discount;
        }
        public void setDiscount(int discount) {
            Discount = discount;
        }

        @SerializedName("DiscountAmounnt")
        @Expose
        private int DiscountAmounnt;
        public int getDiscountAmounnt() {
            return DiscountAmounnt;
        }
        public void setDiscountAmounnt(int discountAmounnt) {
            DiscountAmounnt = discountAmounnt;
        }

        @SerializedName("WithoutTax")
        @Expose
        private int WithoutTax;
        public int getWithoutTax() {
            return WithoutTax;
        }
        public void setWithoutTax(int withoutTax) {
            WithoutTax = withoutTax;
        }

        @SerializedName("Tax")
        @Expose
        private int Tax;
        public int getTax() {
            return Tax;
        }
        public void setTax(int tax) {
            Tax = tax;
        }

        /**
         * Integer-only; a JSON value above Integer.MAX_VALUE makes the parse fail rather than
         * wrap.
         */
        @SerializedName("TaxAmount")
        @Expose
        private int TaxAmount;
        public int getTaxAmount() {
            return TaxAmount;
        }
        public void setTaxAmount(int taxAmount) {
            TaxAmount = taxAmount;
        }

        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        public boolean getIsActive() {
            return IsActive;
        }
        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        public String getCreatedDate() {
            return CreatedDate;
        }
        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        public int getCreatedBy() {
            return CreatedBy;
        }
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        public String getUpdatedDate() {
            return UpdatedDate;
        }
        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        public int getUpdatedBy() {
            return UpdatedBy;
        }
        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        /**
         * A separate value from ResultData's TaxName. Each row carries its own, and nothing here
         * copies one into the other.
         */
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
        public String getTaxName() {
            return TaxName;
        }
        public void setTaxName(String taxName) {
            TaxName = taxName;
        }
    }
}
