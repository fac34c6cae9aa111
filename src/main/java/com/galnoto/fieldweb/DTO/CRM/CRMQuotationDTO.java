/*
 * Maps a paged quotation-list response to plain Java objects with Gson. Each field's
 * @SerializedName gives the exact, case-sensitive JSON key it binds to. Each field also carries
 * @Expose, so every field is kept even when Gson is built to skip fields without it. The outer
 * object holds paging numbers, a message and a code, and a list of ResultData quotations. Each
 * quotation nests one Customer (which holds one LocationList), one Status and one
 * SLAAttachmentFile (which holds an InputStream), plus lists of item, tax and service lines. No
 * method computes, checks or links any values; every getter and setter reads or writes one field.
 */
package com.galnoto.fieldweb.DTO.CRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope for the response. Gson fills it by reflection on the fields, not through the
 * setters, and uses the implicit no-argument constructor. A key missing from the JSON leaves an
 * object field null and an int field 0.
 */
public class CRMQuotationDTO {

    /**
     * Holds null rather than an empty list when the key is absent or JSON null, so callers must
     * null-check before iterating. Nothing compares its size with PageSize or RecordCount.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * RecordCount, PageSize and PageIndex are copied as received. None is derived from the others
     * or from ResultData, and each reads 0 when its key is missing.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * Whether paging counts from 0 or 1 is not fixed here. A missing key and an explicit 0 give
     * the same value, so the two cannot be told apart.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    /**
     * Message and Code are free-form strings that are only stored. Nothing in this class branches
     * on them or checks them for success or failure.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this DTO.
     */
    public List<ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list reference as given. Later changes to that list show through
     * getResultData, and passing null clears the field.
     */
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
     * Holds only stream-state properties as plain values: flags, sizes and timeouts. No bytes pass
     * through it, and no method reads or writes data. Inside CRMQuotationDTO this name refers to
     * this nested class, not to java.io.InputStream.
     */
    public static class InputStream {

        /**
         * The timeouts are ints with no unit given in this code. Because they are primitives, an
         * absent key reads as 0 rather than null.
         */
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        /**
         * Position and Length are ints, so a JSON number above 2147483647 or with a fraction makes
         * Gson's parse fail instead of truncating.
         */
        @SerializedName("Position")
        @Expose
        private int Position;
        @SerializedName("Length")
        @Expose
        private int Length;
        /**
         * The four Can flags default to false when their keys are absent, which is the same as an
         * explicit false.
         */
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

        public int getLength() {
            return Length;
        }

        public void setLength(int Length) {
            this.Length = Length;
        }

        /**
         * Uses the get prefix rather than is for a boolean. Gson binds the field directly, so this
         * name matters only to Java callers.
         */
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
     * Describes one attached file: its name, content type, declared length and a nested
     * InputStream state object. It carries no file contents.
     */
    public static class SLAAttachmentFile {

        /**
         * The declared type resolves to the nested CRMQuotationDTO.InputStream, because a member
         * type shadows imported names inside the enclosing class. Importing java.io.InputStream
         * would not change what this field parses into.
         */
        @SerializedName("InputStream")
        @Expose
        private InputStream InputStream;
        @SerializedName("FileName")
        @Expose
        private String FileName;
        @SerializedName("ContentType")
        @Expose
        private String ContentType;
        /**
         * Stored as an int and never compared with InputStream.Length. The two values can
         * disagree, and either can be 0 when its key is missing.
         */
        @SerializedName("ContentLength")
        @Expose
        private int ContentLength;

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

        public int getContentLength() {
            return ContentLength;
        }

        public void setContentLength(int ContentLength) {
            this.ContentLength = ContentLength;
        }

    }


    /**
     * One location record that a Customer holds at its LocationList key. The name reads as plural,
     * but this is a single object, not a collection.
     */
    public static class LocationList {

        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * CreatedBy and UpdatedBy are int ids, while both dates are kept as unparsed strings in
         * whatever format the payload uses.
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
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * Reads 0 when the key is absent. Nothing here stops two LocationList objects from sharing
         * an Id.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("Name")
        @Expose
        private String Name;
        /**
         * Both coordinates are strings, not numbers. An empty or non-numeric value passes through
         * unchanged, and any numeric use must parse and handle failure itself.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key is lowercase, unlike the other keys here. Gson matches keys case-sensitively,
         * so a payload that sends Latitude leaves this field null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("Description")
        @Expose
        private String Description;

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
     * Customer record nested in each quotation. It carries contact details, owner and user ids,
     * product fields and one embedded LocationList. Its LocationId and the nested LocationList Id
     * are separate fields, and nothing keeps them in step.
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
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * EmailId and MobileNumber are stored as raw strings with no format check. Null means the
         * key was absent or JSON null.
         */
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
         * Bound to the key CustomerDetailsid exactly as cased, so a payload key with a different
         * case leaves this field 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;

        /**
         * Returns the field bound to the CustomerName key. It is independent of
         * ResultData.CustomerName, which comes from a different object.
         */
        public String getCustomerName() {
            return CustomerName;
        }

        /**
         * The parameter is lowercase, so the unqualified assignment targets the field. If the
         * parameter were renamed to CustomerName, the line would assign the parameter to itself
         * and leave the field unchanged.
         */
        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        /**
         * These fields are declared after a method. Gson binds by key name through reflection, so
         * their position in the class does not matter.
         */
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        /**
         * Holds one object. If the payload puts a JSON array at this key, Gson fails the whole
         * parse instead of producing a list.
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

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }

    }

    /**
     * Status record nested in a quotation. Its Id and StatusName are separate from the flat
     * StatusId and StatusName fields on ResultData.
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
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * ModuleId is stored as received. Nothing here restricts which modules a Status may belong
         * to.
         */
        @SerializedName("ModuleId")
        @Expose
        private int ModuleId;
        @SerializedName("StatusName")
        @Expose
        private String StatusName;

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
     * One item line of a quotation. Every price and count here is an int, so a fractional price or
     * quantity in the JSON makes Gson's parse fail.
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
         * QuotationId is carried on each line but never compared with the parent ResultData Id, so
         * a mismatched line is kept as given.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("ItemId")
        @Expose
        private int ItemId;
        /**
         * TotalPrice is not computed from UnitPrice and Quantity. For example, UnitPrice 50 and
         * Quantity 3 can arrive with a TotalPrice other than 150 and are kept as is.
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
        @SerializedName("ItemName")
        @Expose
        private String ItemName;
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

        public int getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(int TotalPrice) {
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
     * One tax and discount line of a quotation. Its rates and amounts are independent ints that
     * this class never recomputes or cross-checks.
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
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
        @SerializedName("TaxAmount")
        @Expose
        private int TaxAmount;
        /**
         * Tax and TaxAmount are separate ints. A Tax of 18 does not cause TaxAmount to be derived
         * from WithoutTax or anything else.
         */
        @SerializedName("Tax")
        @Expose
        private int Tax;
        /**
         * Gson matches the key DiscountAmounnt character for character, so this field stays 0
         * unless the payload uses exactly that spelling.
         */
        @SerializedName("DiscountAmounnt")
        @Expose
        private int DiscountAmounnt;
        @SerializedName("Discount")
        @Expose
        private int Discount;
        /**
         * WithoutTax is an int like the other amounts. A fractional value such as 99.5 makes
         * Gson's parse fail rather than round.
         */
        @SerializedName("WithoutTax")
        @Expose
        private int WithoutTax;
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

        public int getTaxAmount() {
            return TaxAmount;
        }

        public void setTaxAmount(int TaxAmount) {
            this.TaxAmount = TaxAmount;
        }

        public int getTax() {
            return Tax;
        }

        public void setTax(int Tax) {
            this.Tax = Tax;
        }

        public int getWithoutTax() {
            return WithoutTax;
        }

        public void setWithoutTax(int WithoutTax) {
            this.WithoutTax = WithoutTax;
        }

        public int getDiscountAmounnt() {
            return DiscountAmounnt;
        }

        public void setDiscountAmounnt(int DiscountAmounnt) {
            this.DiscountAmounnt = DiscountAmounnt;
        }

        public int getDiscount() {
            return Discount;
        }

        public void setDiscount(int Discount) {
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
     * One service line of a quotation. Unlike the item and tax lines, Price and TotalPrice are
     * read as doubles, while the getters and setters expose them as ints.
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
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        /**
         * Declared double so a fractional service price parses. The int accessors below are the
         * only way callers reach it.
         */
        @SerializedName("Price")
        @Expose
        private double Price;
        /**
         * TotalPrice and Price are stored as received, and nothing here ties them to Quantity. Both
         * are read as doubles, so a fractional value such as 12.5 parses; their int getters return
         * only the whole-number part.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("ServiceId")
        @Expose
        private int ServiceId;
        @SerializedName("Id")
        @Expose
        private int Id;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        /**
         * The cast rounds toward zero, so 12.9 returns 12 and -3.7 returns -3. A value above
         * 2147483647 returns Integer.MAX_VALUE, and NaN returns 0.
         */
        public int getTotalPrice() {
            return (int) TotalPrice;
        }

        /**
         * The int argument widens exactly to double. A value set here always has no fraction,
         * unlike one parsed from JSON.
         */
        public void setTotalPrice(int TotalPrice) {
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

        /**
         * Same truncation as getTotalPrice: a parsed Price of 7.99 comes back as 7, so summing
         * these results can fall short of the JSON amounts.
         */
        public int getPrice() {
            return (int) Price;
        }

        /**
         * Widens the int to double, so setting 7 and reading it back returns 7 with nothing lost.
         */
        public void setPrice(int Price) {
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
     * One quotation. Flat ids and names sit alongside the nested Customer, Status and
     * SLAAttachmentFile objects and three line lists. Nothing links the flat fields to the nested
     * ones or totals the lines.
     */
    public static class ResultData {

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
         * StatusId is stored separately from Status.Id. Either can be set without the other, so
         * callers must choose which one to trust.
         */
        @SerializedName("StatusId")
        @Expose
        private int StatusId;
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        /**
         * A flat copy of the customer name that is never filled from, or compared with,
         * Customer.CustomerName.
         */
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * GrandTotalAmount is a double while TotalAmount and ExtraAmount are ints. A grand total
         * such as 1180.5 parses, but a fractional TotalAmount fails the parse. Nothing adds
         * TotalAmount, ExtraAmount and tax lines to check GrandTotalAmount.
         */
        @SerializedName("GrandTotalAmount")
        @Expose
        private double GrandTotalAmount;
        @SerializedName("TotalAmount")
        @Expose
        private int TotalAmount;
        @SerializedName("TermCondition")
        @Expose
        private String TermCondition;
        /**
         * ValidityDate and QuoteTime are unparsed strings, so any comparison by date must first
         * parse them in the payload's format.
         */
        @SerializedName("ValidityDate")
        @Expose
        private String ValidityDate;
        @SerializedName("QuoteTime")
        @Expose
        private String QuoteTime;
        @SerializedName("ExtraAmount")
        @Expose
        private int ExtraAmount;
        @SerializedName("ExtraItem")
        @Expose
        private String ExtraItem;
        /**
         * QuoteName and QuoteCode are stored as given. No uniqueness or format rule is applied.
         */
        @SerializedName("QuoteName")
        @Expose
        private String QuoteName;
        @SerializedName("QuoteCode")
        @Expose
        private String QuoteCode;
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * Null when the quotation has no attachment key, so callers must check before reading
         * FileName or InputStream.
         */
        @SerializedName("SLAAttachmentFile")
        @Expose
        private SLAAttachmentFile SLAAttachmentFile;
        @SerializedName("Customer")
        @Expose
        private Customer Customer;
        @SerializedName("Status")
        @Expose
        private Status Status;
        /**
         * Each of the three line lists is null, not empty, when its key is missing. They are
         * independent of one another, and QuotationId on a line is not checked against this Id.
         */
        @SerializedName("QuoteItemList")
        @Expose
        private List<QuoteItemList> QuoteItemList;
        @SerializedName("QuoteTaxList")
        @Expose
        private List<QuoteTaxList> QuoteTaxList;
        @SerializedName("QuoteServiceList")
        @Expose
        private List<QuoteServiceList> QuoteServiceList;
        @SerializedName("StatusName")
        @Expose
        private String StatusName;

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * Returns the stored list, not a copy. Editing it changes this quotation, and a null
         * result means the key was absent.
         */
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

        /**
         * Returns the nested attachment object itself, so changes made through it show in this
         * quotation.
         */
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

        /**
         * Returns the double exactly as parsed, unlike the QuoteServiceList getters, which
         * truncate to int.
         */
        public double getGrandTotalAmount() {
            return GrandTotalAmount;
        }

        public void setGrandTotalAmount(double GrandTotalAmount) {
            this.GrandTotalAmount = GrandTotalAmount;
        }

        /**
         * Returns the int as parsed. It is independent of the service line prices, which are
         * truncated when read through their getters.
         */
        public int getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(int TotalAmount) {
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

        public String getQuoteName() {
            return QuoteName;
        }

        public void setQuoteName(String QuoteName) {
            this.QuoteName = QuoteName;
        }

        public String getQuoteCode() {
            return QuoteCode;
        }

        public void setQuoteCode(String QuoteCode) {
            this.QuoteCode = QuoteCode;
        }

        /**
         * Reads 0 when the Id key is absent, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

    }
}
