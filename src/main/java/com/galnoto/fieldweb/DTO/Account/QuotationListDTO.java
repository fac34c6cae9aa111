/*
 * Holds the JSON reply of a paged quotation listing so Gson can turn it into Java objects and
 * back. The outer class carries paging counts, a Message and Code pair, and a list of ResultData
 * records. Each record nests line lists (QuoteServiceList, QuoteTaxList, QuoteItemList) and single
 * objects (Status, Customer, SLAAttachmentFile). SLAAttachmentFile nests the InputStream record,
 * and Customer nests LocationList. Gson reads and writes the fields directly, keyed by each
 * @SerializedName, so the getters and setters only serve the rest of the program.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Any key missing from the JSON, or sent as JSON null, leaves its field at the
 * Java default: null for objects and lists, 0 for ints, false for booleans. With a default Gson
 * instance, null fields are left out when writing and primitive fields are always written, so an
 * unset RecordCount goes out as 0.
 */
public class QuotationListDTO {

    /**
     * Null when the reply has no "ResultData" key, and an empty list when the reply sends [].
     * Callers need to check for both before iterating.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * The paging values are stored as sent and nothing here derives anything from them. For
     * example, a page count of 3 for RecordCount 45 and PageSize 20 has to be computed by the
     * caller, and a PageSize of 0 must be guarded against before dividing.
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
     * Message and Code are kept as text. Gson's string handling also accepts a JSON number or
     * boolean here, so a Code sent as 200 arrives as "200".
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultData> ResultData) {
        this.ResultData = ResultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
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
     * One quotation record. It holds the line lists, the nested Status and Customer objects, and
     * the flat StatusId and CustomerId values. Nothing keeps the flat ids and the nested objects
     * in agreement: each comes from its own JSON key.
     */
    public static class ResultData {
        @SerializedName("QuoteServiceList")
        @Expose
        private List<QuoteServiceList> QuoteServiceList;
        @SerializedName("QuoteTaxList")
        @Expose
        private List<QuoteTaxList> QuoteTaxList;
        @SerializedName("QuoteItemList")
        @Expose
        private List<QuoteItemList> QuoteItemList;
        /**
         * Separate from StatusId below. Setting one does not update the other, so code that
         * changes a quote's status must set both if both are read later.
         */
        @SerializedName("Status")
        @Expose
        private Status Status;
        @SerializedName("Customer")
        @Expose
        private Customer Customer;
        @SerializedName("SLAAttachmentFile")
        @Expose
        private SLAAttachmentFile SLAAttachmentFile;
        /**
         * The date fields are raw strings with no parsing or format check. Their layout is
         * whatever the server sends, and any comparison or sorting on them is plain text ordering.
         */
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
        @SerializedName("StatusId")
        @Expose
        private int StatusId;
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        /**
         * Both totals are stored as received. Nothing here adds up the item, service or tax lines
         * or checks these totals against them. As doubles they carry binary rounding, so 0.1 + 0.2
         * gives 0.30000000000000004 and money sums need rounding before display.
         */
        @SerializedName("GrandTotalAmount")
        @Expose
        private double GrandTotalAmount;
        @SerializedName("TotalAmount")
        @Expose
        private double TotalAmount;
        @SerializedName("TermCondition")
        @Expose
        private String TermCondition;
        @SerializedName("ValidityDate")
        @Expose
        private String ValidityDate;
        @SerializedName("QuoteTime")
        @Expose
        private String QuoteTime;
        @SerializedName("QuoteName")
        @Expose
        private String QuoteName;
        /**
         * An int, so a missing Id reads as 0 and cannot be told apart from a real Id of 0.
         */
        @SerializedName("Id")
        @Expose
        private int Id;

        public List<QuoteServiceList> getQuoteServiceList() {
            return QuoteServiceList;
        }

        public void setQuoteServiceList(List<QuoteServiceList> QuoteServiceList) {
            this.QuoteServiceList = QuoteServiceList;
        }

        public List<QuoteTaxList> getQuoteTaxList() {
            return QuoteTaxList;
        }

        public void setQuoteTaxList(List<QuoteTaxList> QuoteTaxList) {
            this.QuoteTaxList = QuoteTaxList;
        }

        public List<QuoteItemList> getQuoteItemList() {
            return QuoteItemList;
        }

        public void setQuoteItemList(List<QuoteItemList> QuoteItemList) {
            this.QuoteItemList = QuoteItemList;
        }

        public Status getStatus() {
            return Status;
        }

        public void setStatus(Status Status) {
            this.Status = Status;
        }

        public Customer getCustomer() {
            return Customer;
        }

        public void setCustomer(Customer Customer) {
            this.Customer = Customer;
        }

        public SLAAttachmentFile getSLAAttachmentFile() {
            return SLAAttachmentFile;
        }

        public void setSLAAttachmentFile(SLAAttachmentFile SLAAttachmentFile) {
            this.SLAAttachmentFile = SLAAttachmentFile;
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

        public double getGrandTotalAmount() {
            return GrandTotalAmount;
        }

        public void setGrandTotalAmount(double GrandTotalAmount) {
            this.GrandTotalAmount = GrandTotalAmount;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public String getTermCondition() {
            return TermCondition;
        }

        public void setTermCondition(String TermCondition) {
            this.TermCondition = TermCondition;
        }

        public String getValidityDate() {
            return ValidityDate;
        }

        public void setValidityDate(String ValidityDate) {
            this.ValidityDate = ValidityDate;
        }

        public String getQuoteTime() {
            return QuoteTime;
        }

        public void setQuoteTime(String QuoteTime) {
            this.QuoteTime = QuoteTime;
        }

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
    }

    /**
     * One tax or discount row of a quotation. QuotationId points back to the ResultData Id it
     * belongs to, but the list nesting in ResultData is what actually groups the rows here.
     */
    public static class QuoteTaxList {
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
         * TaxAmount, Tax, WithoutTax, DiscountAmounnt and Discount are all independent stored
         * values. None is computed from another, so a change to Tax leaves TaxAmount as it was.
         */
        @SerializedName("TaxAmount")
        @Expose
        private double TaxAmount;
        @SerializedName("Tax")
        @Expose
        private double Tax;
        @SerializedName("WithoutTax")
        @Expose
        private double WithoutTax;
        /**
         * Gson matches keys literally and case-sensitively. The annotation text must stay exactly
         * "DiscountAmounnt" for the server's value to land in this field, even though the Java
         * field and accessor names could be changed freely.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private double DiscountAmounnt;
        @SerializedName("Discount")
        @Expose
        private double Discount;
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

    public double getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(double TaxAmount) {
        this.TaxAmount = TaxAmount;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double Tax) {
        this.Tax = Tax;
    }

    public double getWithoutTax() {
        return WithoutTax;
    }

    public void setWithoutTax(double WithoutTax) {
        this.WithoutTax = WithoutTax;
    }

    public double getDiscountAmounnt() {
        return DiscountAmounnt;
    }

    public void setDiscountAmounnt(double DiscountAmounnt) {
        this.DiscountAmounnt = DiscountAmounnt;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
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
     * One service line of a quotation, linked to a service by ServiceId and to its quotation by
     * QuotationId. Price is stored as sent, with no quantity applied.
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
         * A double with the same rounding caveats as the quotation totals. A missing key reads as
         * 0.0, not as "no price".
         */
        @SerializedName("Price")
        @Expose
        private double Price;
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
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
     * Status record attached to a quotation. StatusName is free text from the server, and ModuleId
     * is another plain int that nothing here interprets.
     */
    public static class Status {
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
        @SerializedName("ModuleId")
        @Expose
        private int ModuleId;
        @SerializedName("StatusName")
        @Expose
        private String StatusName;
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

        public int getModuleId() {
            return ModuleId;
        }

        public void setModuleId(int ModuleId) {
            this.ModuleId = ModuleId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Attachment metadata. The InputStream field is typed as the nested
     * QuotationListDTO.InputStream record further down, not java.io.InputStream, because the file
     * does not import java.io. It therefore holds only descriptive flags and numbers, never file
     * bytes.
     */
    public static class SLAAttachmentFile {
        @SerializedName("ContentLength")
        @Expose
        private int ContentLength;
        @SerializedName("ContentType")
        @Expose
        private String ContentType;
        @SerializedName("FileName")
        @Expose
        private String FileName;
        /**
         * Gson fills this from a JSON object under "InputStream". An array or a plain string under
         * that key makes Gson throw a JsonSyntaxException for the whole reply.
         */
        @SerializedName("InputStream")
        @Expose
        private InputStream InputStream;

        public InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(InputStream InputStream) {
            this.InputStream = InputStream;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        /**
         * An int, so a reported length above Integer.MAX_VALUE (2147483647) cannot be represented
         * and makes parsing fail rather than wrap around.
         */
        public int getContentLength() {
            return ContentLength;
        }

        public void setContentLength(int ContentLength) {
            this.ContentLength = ContentLength;
        }
    }

    /**
     * Plain record of stream properties as described by the server. It has no read methods, and
     * Position and Length are just numbers to pass along. Because the class is static, Gson can
     * create it without an enclosing QuotationListDTO instance.
     */
    public static class InputStream {
        @SerializedName("WriteTimeout")
        @Expose
        private int WriteTimeout;
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        /**
         * Position and Length are ints. A JSON value such as 3000000000 or 1.5 cannot be read into
         * them and aborts deserialization of the entire reply.
         */
        @SerializedName("Position")
        @Expose
        private int Position;
        @SerializedName("Length")
        @Expose
        private int Length;
        @SerializedName("CanWrite")
        @Expose
        private boolean CanWrite;
        @SerializedName("CanTimeout")
        @Expose
        private boolean CanTimeout;
        @SerializedName("CanSeek")
        @Expose
        private boolean CanSeek;
        @SerializedName("CanRead")
        @Expose
        private boolean CanRead;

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

        public int getLength() {
            return Length;
        }

        public void setLength(int Length) {
            this.Length = Length;
        }

        public boolean getCanWrite() {
            return CanWrite;
        }

        public void setCanWrite(boolean CanWrite) {
            this.CanWrite = CanWrite;
        }

        public boolean getCanTimeout() {
            return CanTimeout;
        }

        public void setCanTimeout(boolean CanTimeout) {
            this.CanTimeout = CanTimeout;
        }

        public boolean getCanSeek() {
            return CanSeek;
        }

        public void setCanSeek(boolean CanSeek) {
            this.CanSeek = CanSeek;
        }

        public boolean getCanRead() {
            return CanRead;
        }

        public void setCanRead(boolean CanRead) {
            this.CanRead = CanRead;
        }
    }

    /**
     * One item line of a quotation. ItemId links it to an item and QuotationId to its quotation.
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
         * TotalPrice is not computed from UnitPrice and Quantity. For UnitPrice 12.5 and Quantity
         * 4, a caller may expect 50.0, but the field holds only what the server sent, and changing
         * Quantity through its setter leaves TotalPrice unchanged.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        @SerializedName("UnitPrice")
        @Expose
        private double UnitPrice;
        /**
         * An int, so a fractional quantity such as 1.5 in the JSON makes Gson throw and the whole
         * reply fails to parse.
         */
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

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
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
     * Customer attached to a quotation. It pairs contact fields with owner and location ids, and
     * nests one LocationList object.
     */
    public static class Customer {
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
        /**
         * LocationId is separate from the nested LocationList's Id. Nothing here makes them agree,
         * so both should be set when building a Customer by hand.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The key is matched exactly as "CustomerDetailsid", including its lower-case ending. A
         * reply using any other casing leaves this field at 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        /**
         * Despite its name, this is a single object and not a list. If the server sends a JSON
         * array under "LocationList", Gson fails with an expected-object error for the entire
         * reply.
         */
        @SerializedName("LocationList")
        @Expose
        private LocationList LocationList;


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

    public String getInstructions() {
        return Instructions;
    }

    public void setInstructions(String Instructions) {
        this.Instructions = Instructions;
    }

    public LocationList getLocationList() {
        return LocationList;
    }

    public void setLocationList(LocationList LocationList) {
        this.LocationList = LocationList;
    }
}

    /**
     * One location record with text address fields and coordinates. Every field is optional in the
     * JSON and falls back to the defaults when absent.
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * PinCode is text, so leading zeros survive, for example "012345" stays as written instead
         * of becoming 12345.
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
         * Both coordinates are strings and are never parsed here. A caller needing numbers must
         * convert them, for example with Double.parseDouble, and handle null or non-numeric text
         * itself.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key is lower-case, unlike every other key in the file. The match is case-sensitive,
         * so a reply sending "Latitude" would leave this field null.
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

        /**
         * Gson calls a no-argument constructor when one exists. If a constructor with parameters
         * were added without keeping this one, Gson would create instances without running any
         * constructor, so field initializers would be skipped.
         */
        public LocationList() {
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
         * Reads the lower-case latitude field. The accessor name is capitalised only on the Java
         * side and has no bearing on the JSON key.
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
}
