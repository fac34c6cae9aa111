/*
 * Models a quotation response as a tree of plain objects that Gson fills by reflection. Each field
 * takes its value from the JSON key named in its SerializedName annotation. The outer object holds
 * paging counts, a message and a code around a single ResultData record. That record holds a
 * customer with one location, a status, an attachment description and three lists of item, tax and
 * service lines. Keys missing from the payload leave numbers at 0, booleans at false and strings,
 * objects and lists at null, so callers walking the tree through the getters must check each
 * object and list level for null. The only value converted on access is the service-line total,
 * which is stored as a double but read and set through int accessors.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer object of the tree. ResultData is declared as one object, not a list, so if the payload
 * holds a JSON array at that key, Gson throws a JsonSyntaxException for the whole response instead
 * of picking the first element. The Expose annotations only matter when Gson is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise every non-transient field is mapped anyway.
 */
public class QuotationDetailsDTO {

    /**
     * A missing key or a JSON null at ResultData leaves this field null. A chain such as
     * getResultData().getCustomer() therefore needs a null check at each step.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * RecordCount, PageSize and PageIndex are primitives, so a payload that omits them reads the
     * same as one that sends 0, and a JSON null also leaves 0. An int field accepts 2.0 as 2, but
     * a fractional value such as 2.5 makes Gson throw and fails the whole parse; the double fields
     * elsewhere accept fractions.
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
     * Message and Code keep the text exactly as sent. Gson's string adapter also accepts a bare
     * JSON number at these keys and stores its text, so a numeric code arrives as a String and
     * must be compared with equals.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public QuotationDetailsDTO.ResultData getResultData() {
        return ResultData;
    }

    /**
     * Stores the reference it is given and does not copy it, so later changes made to that object
     * show through this DTO; null is accepted.
     */
    public void setResultData(QuotationDetailsDTO.ResultData ResultData) {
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
     * One quotation record. Some values appear twice: CustomerId and CustomerName here and inside
     * Customer, and StatusId and StatusName here and inside Status. Each copy is filled from its
     * own key and no setter updates the other, so the two can differ and callers must pick which
     * one they read.
     */
    public static class ResultData {

        /**
         * Id is 0 when the key is absent, which cannot be told apart from a record whose id really
         * is 0.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("QuoteName")
        @Expose
        private String QuoteName;
        @SerializedName("QuoteCode")
        @Expose
        private String QuoteCode;
        @SerializedName("CustomerId")
        @Expose
        private int CustomerId;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("StatusId")
        @Expose
        private int StatusId;
        @SerializedName("StatusName")
        @Expose
        private String StatusName;
        /**
         * QuoteTime, ValidityDate and the created and updated dates are kept as the raw text the
         * server sends. Nothing here parses them or applies a time zone, so ordering or comparing
         * them as dates means parsing the strings first.
         */
        @SerializedName("QuoteTime")
        @Expose
        private String QuoteTime;
        @SerializedName("ExtraItem")
        @Expose
        private String ExtraItem;
        /**
         * ExtraAmount is a binary double. Adding amounts such as 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3, so sums need rounding before display or comparison.
         */
        @SerializedName("ExtraAmount")
        @Expose
        private double ExtraAmount;
        /**
         * SLAAttachment is a string and SLAAttachmentFile is an object, each read from its own
         * key. Either can be present without the other; nothing links them.
         */
        @SerializedName("SLAAttachment")
        @Expose
        private String SLAAttachment;
        @SerializedName("SLAAttachmentFile")
        @Expose
        private SLAAttachmentFile SLAAttachmentFile;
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
        /**
         * Gson's boolean adapter also accepts a JSON string here and runs Boolean.parseBoolean on
         * it. The string "true" gives true, while "yes" or "1" as a string gives false.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * GrandTotalAmount and TotalAmount are stored as sent. Nothing here computes them from the
         * three line lists or from ExtraAmount, or checks that they agree.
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
        /**
         * Inside ResultData, a bare Customer or Status used in an expression means this field, not
         * the nested class, because Java prefers the variable when a simple name could be either.
         * The accessors spell out QuotationDetailsDTO.Customer and QuotationDetailsDTO.Status for
         * the type.
         */
        @SerializedName("Customer")
        @Expose
        private Customer Customer;
        @SerializedName("Status")
        @Expose
        private Status Status;
        /**
         * Each list is null when its key is missing and empty when the server sends []; callers
         * must handle both cases. Gson builds the list in the order of the JSON array.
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

        public List<QuotationDetailsDTO.QuoteServiceList> getQuoteServiceList() {
            return QuoteServiceList;
        }

        /**
         * Keeps the caller's list itself, not a copy. Adding to or clearing that list afterwards
         * changes what getQuoteServiceList returns.
         */
        public void setQuoteServiceList(List<QuotationDetailsDTO.QuoteServiceList> QuoteServiceList) {
            this.QuoteServiceList = QuoteServiceList;
        }

        public List<QuotationDetailsDTO.QuoteTaxList> getQuoteTaxList() {
            return QuoteTaxList;
        }

        public void setQuoteTaxList(List<QuotationDetailsDTO.QuoteTaxList> QuoteTaxList) {
            this.QuoteTaxList = QuoteTaxList;
        }

        /**
         * Returns the stored list itself. Sorting or removing lines through the returned list also
         * changes this record.
         */
        public List<QuotationDetailsDTO.QuoteItemList> getQuoteItemList() {
            return QuoteItemList;
        }

        public void setQuoteItemList(List<QuotationDetailsDTO.QuoteItemList> QuoteItemList) {
            this.QuoteItemList = QuoteItemList;
        }

        public QuotationDetailsDTO.Status getStatus() {
            return Status;
        }

        public void setStatus(QuotationDetailsDTO.Status Status) {
            this.Status = Status;
        }

        public QuotationDetailsDTO.Customer getCustomer() {
            return Customer;
        }

        public void setCustomer(QuotationDetailsDTO.Customer Customer) {
            this.Customer = Customer;
        }

        public QuotationDetailsDTO.SLAAttachmentFile getSLAAttachmentFile() {
            return SLAAttachmentFile;
        }

        public void setSLAAttachmentFile(QuotationDetailsDTO.SLAAttachmentFile SLAAttachmentFile) {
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

        /**
         * Gson reads and writes the IsActive field directly, so naming this accessor getIsActive
         * rather than isActive has no effect on JSON mapping.
         */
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

        public String getSLAAttachment() {
            return SLAAttachment;
        }

        public void setSLAAttachment(String SLAAttachment) {
            this.SLAAttachment = SLAAttachment;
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

        public double getExtraAmount() {
            return ExtraAmount;
        }

        public void setExtraAmount(double ExtraAmount) {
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

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Describes an uploaded file as the server reported it: a length, a content type, a file name
     * and a nested stream description. No field here holds the file's bytes.
     */
    public static class SLAAttachmentFile {

        /**
         * ContentLength is an int. A value above 2147483647 in the JSON makes Gson throw while
         * parsing instead of wrapping around.
         */
        @SerializedName("ContentLength")
        @Expose
        private int ContentLength;
        @SerializedName("ContentType")
        @Expose
        private String ContentType;
        /**
         * The type here is the nested InputStream class declared further down, not
         * java.io.InputStream. It only holds reported properties and cannot be read from.
         */
        @SerializedName("InputStream")
        @Expose
        private QuotationDetailsDTO.InputStream InputStream;
        @SerializedName("FileName")
        @Expose
        private String FileName;

        public QuotationDetailsDTO.InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(QuotationDetailsDTO.InputStream InputStream) {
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
     * Plain record of stream properties: a length, a position, two timeouts and four capability
     * flags. The flags are just values copied from JSON; setting CanRead or CanSeek to true
     * enables nothing.
     */
    public static class InputStream {

        @SerializedName("Length")
        @Expose
        private int Length;
        @SerializedName("Position")
        @Expose
        private int Position;
        /**
         * ReadTimeout and WriteTimeout are bare ints in whatever unit the server used. Nothing
         * here converts or checks them.
         */
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        @SerializedName("WriteTimeout")
        @Expose
        private int WriteTimeout;
        @SerializedName("CanRead")
        @Expose
        private boolean CanRead;
        @SerializedName("CanSeek")
        @Expose
        private boolean CanSeek;
        @SerializedName("CanTimeout")
        @Expose
        private boolean CanTimeout;
        @SerializedName("CanWrite")
        @Expose
        private boolean CanWrite;

        public int getWriteTimeout() {
            return WriteTimeout;
        }

        /**
         * The parameter's name differs from the field's only in case, which lets the unqualified
         * assignment reach the field. If the parameter were renamed to WriteTimeout, the line
         * would assign the parameter to itself and leave the field unchanged; the same applies to
         * the other setters in this class.
         */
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

        public int getLength() {
            return Length;
        }

        public void setLength(int length) {
            Length = length;
        }

        public boolean getCanWrite() {
            return CanWrite;
        }

        public void setCanWrite(boolean canWrite) {
            CanWrite = canWrite;
        }

        public boolean getCanTimeout() {
            return CanTimeout;
        }

        public void setCanTimeout(boolean canTimeout) {
            CanTimeout = canTimeout;
        }

        public boolean getCanSeek() {
            return CanSeek;
        }

        public void setCanSeek(boolean canSeek) {
            CanSeek = canSeek;
        }

        public boolean getCanRead() {
            return CanRead;
        }

        public void setCanRead(boolean canRead) {
            CanRead = canRead;
        }
    }

    /**
     * Customer embedded in a quotation. Every field is read from this object's own keys,
     * independently of the CustomerId and CustomerName held directly on ResultData.
     */
    public static class Customer {

        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        /**
         * The key is CustomerDetailsid with a lower-case final id. Gson matches keys
         * case-sensitively, so a payload sending CustomerDetailsId leaves this field at 0.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        /**
         * MobileNumber is a string, so a leading zero or plus sign survives; an int field would
         * drop the zero and reject the plus sign.
         */
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        /**
         * LocationId and the Id inside LocationList come from different keys, and nothing here
         * checks that they match.
         */
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        /**
         * UserId, OwnerId, CreatedBy and UpdatedBy are separate ints from separate keys. A value
         * of 0 means the key was missing, null, or really 0.
         */
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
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
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        /**
         * Holds a single LocationList object despite its name. A JSON array at this key makes Gson
         * throw for the whole response, and a missing key leaves null.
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
     * One address record. PinCode and the coordinates are strings, so text such as 0560 or 12.9716
     * is kept exactly. Turning a coordinate into a number needs Double.parseDouble, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    public static class LocationList {

        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * This key starts with a lower-case l, while every other key in the class is capitalized.
         * Because matching is case-sensitive, a payload sending Latitude leaves this field null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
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

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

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
         * Reads the lower-case latitude field behind the capitalized accessor name.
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
     * Status record embedded in a quotation. Its Id and StatusName come from this object's keys
     * and are not compared with the StatusId and StatusName held on ResultData.
     */
    public static class Status {

        @SerializedName("StatusName")
        @Expose
        private String StatusName;
        /**
         * ModuleId is stored as sent; nothing in this class interprets it.
         */
        @SerializedName("ModuleId")
        @Expose
        private int ModuleId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("UserId")
        @Expose
        private int UserId;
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
     * One item line. TotalPrice is stored as sent, not computed: UnitPrice 2.5 with Quantity 4
     * does not make TotalPrice 10 unless the server sent 10.
     */
    public static class QuoteItemList {

        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        @SerializedName("UnitPrice")
        @Expose
        private double UnitPrice;
        /**
         * Quantity is an int, so 3.0 in the JSON becomes 3, but 1.5 makes Gson throw and fails the
         * whole response.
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
         * QuotationId comes from each line's own key. Nothing checks that it equals the enclosing
         * ResultData Id.
         */
        @SerializedName("QuotationId")
        @Expose
        private int QuotationId;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Each line has its own IsActive flag. Nothing here filters inactive lines out, so the
         * list from ResultData can contain lines whose flag is false.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
     * One tax line whose amounts are doubles kept exactly as sent. Nothing derives TaxAmount from
     * Tax and WithoutTax or applies Discount and DiscountAmounnt, so each value is only what the
     * server reported.
     */
    public static class QuoteTaxList {

        @SerializedName("TaxName")
        @Expose
        private String TaxName;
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
         * The key, field, getter and setter all use the spelling DiscountAmounnt. The key must
         * match the payload letter for letter; any other spelling in the JSON leaves this field at
         * 0.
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
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * A JSON null at IsActive leaves false, because Gson does not assign null to a primitive
         * field.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
     * One service line. Unlike QuoteItemList, its TotalPrice is stored as a double but exposed
     * only through int accessors. Price keeps double accessors, so a fractional price stays intact
     * while the total is reported in whole units.
     */
    public static class QuoteServiceList {

        /**
         * Gson reads this key as a double, so a fractional value such as 12.5 parses. The int
         * getter returns only the whole-number part.
         */
        @SerializedName("TotalPrice")
        @Expose
        private double TotalPrice;
        /**
         * Price 12.75 reads back as 12.75 here, even though getTotalPrice on the same line drops
         * the fraction of the total.
         */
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
        /**
         * Quantity is an int. Nothing here checks that Price times Quantity matches TotalPrice.
         */
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        /**
         * The cast truncates toward zero: 12.9 gives 12 and -3.7 gives -3. Totals beyond the int
         * range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE. Gson serializes the double field,
         * not this getter, so writing the object back out keeps 12.9 while this method reports 12.
         */
        public int getTotalPrice() {
            return (int) TotalPrice;
        }

        /**
         * The int widens exactly to a double, so only whole totals can be set this way. After
         * setTotalPrice(7), getTotalPrice returns 7 and Gson writes the field as 7.0.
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

        /**
         * QuotationId is read from the service line's own key and is not checked against the
         * enclosing ResultData Id.
         */
        public int getQuotationId() {
            return QuotationId;
        }

        public void setQuotationId(int QuotationId) {
            this.QuotationId = QuotationId;
        }

        /**
         * Id is 0 when the key is absent, just as for the other line types.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
