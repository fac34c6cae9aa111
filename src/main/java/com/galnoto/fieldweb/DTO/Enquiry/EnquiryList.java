/*
 * Holds one paged enquiry-list response as Gson maps it from JSON. The outer object carries a
 * status Code and Message, paging numbers and a list of ResultData rows, one row per enquiry.
 * Gson's default reflective mapping writes the private fields directly, matched by the
 * @SerializedName keys, so the setters only matter to code that builds or edits objects by hand.
 * Keys missing from the payload leave int fields at 0, booleans false, and Strings and the list
 * null. Only ResultData is Serializable, so single rows can go through Java serialization but the
 * whole response cannot.
 */
package com.galnoto.fieldweb.DTO.Enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EnquiryList {
    /**
     * Compile-time String constant, so its value is copied into every class that uses it. Changing
     * the text needs those classes recompiled before they see the new value.
     */
    public static final String KEY_SERIALIZABLE = "EnquiryDetail";

    /**
     * RecordCount is taken as sent and is not derived from ResultData, so it can differ from
     * ResultData.size(). When the key is missing it stays 0, which looks the same as a real count
     * of 0.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;

    /**
     * PageIndex and PageSize are stored as the server states them. Nothing here checks them
     * against each other or against RecordCount, and the server decides whether PageIndex counts
     * from 0 or 1.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    /**
     * Code is kept as text with no interpretation. A numeric code in the JSON arrives as its
     * string form through Gson's String handling, so 200 becomes "200" and must be compared as a
     * String.
     */
    @Expose
    @SerializedName("Code")
    private String Code;

    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    /**
     * The list is null when the key is missing or set to JSON null, and empty when the server
     * sends []. Callers must check for null before iterating.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<EnquiryList.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Stores the given reference as is, with no copy or check, and null is accepted.
     */
    public void setResultData(List<EnquiryList.ResultData> ResultData) {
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
     * One enquiry row. Every field is a String, int or boolean, so the class can be written with
     * Java serialization without extra handling. Adding a field of a type that is not serializable
     * would make writing a row throw NotSerializableException.
     */
    public static class ResultData implements Serializable {

        @Expose
        @SerializedName("State")
        private String State;

        @Expose
        @SerializedName("City")
        private String City;

        public String getState() {
            return State;
        }

        /**
         * Setters written without "this." work only because the lowercase parameter differs from
         * the capitalized field. If the parameter were renamed to match the field, the statement
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setState(String state) {
            State = state;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        @Expose
        @SerializedName("CountryCode")
        private String CountryCode;

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        /**
         * Id-like values here are primitive int. A missing key or JSON null leaves 0, because Gson
         * skips null for primitive fields, so code that reads 0 as "no value" relies on the server
         * never using 0 as a real id.
         */
        @Expose
        @SerializedName("CountryDetailsId")
        private int CountryDetailsId;

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
        }

        @Expose
        @SerializedName("CustomerTagId")
        private int CustomerTagId;

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int customerTagId) {
            CustomerTagId = customerTagId;
        }

        /**
         * Kept as a String, so values such as "12A" or "007" pass through unchanged.
         */
        @Expose
        @SerializedName("BuildingNumber")
        private String BuildingNumber;

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        /**
         * BrandName and ProductBrandName, like ModelNumber and ProductModelNo, are separate JSON
         * keys. Each field is filled only from its own key, and nothing here copies one into the
         * other.
         */
        @Expose
        @SerializedName("BrandName")
        private String BrandName;

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String brandName) {
            BrandName = brandName;
        }

        @Expose
        @SerializedName("ModelNumber")
        private String ModelNumber;

        public String getModelNumber() {
            return ModelNumber;
        }

        public void setModelNumber(String modelNumber) {
            ModelNumber = modelNumber;
        }

        /**
         * Three image slots follow one pattern: the unsuffixed set, then the 1 set, then the 2
         * set, each with Base64 text, a file name and a path. Each value is its own key, so
         * nothing keeps a slot's three values consistent with one another.
         */
        @Expose
        @SerializedName("ImageFileBase64Str2")
        private String ImageFileBase64Str2;

        /**
         * The whole Base64 image text is held in one String. It therefore sits fully in memory and
         * is written out whenever the row is serialized.
         */
        public String getImageFileBase64Str2() {
            return ImageFileBase64Str2;
        }

        public void setImageFileBase64Str2(String imageFileBase64Str2) {
            ImageFileBase64Str2 = imageFileBase64Str2;
        }

        @Expose
        @SerializedName("ImageFileName2")
        private String ImageFileName2;

        public String getImageFileName2() {
            return ImageFileName2;
        }

        public void setImageFileName2(String imageFileName2) {
            ImageFileName2 = imageFileName2;
        }

        @Expose
        @SerializedName("PhotoPath2")
        private String PhotoPath2;

        public String getPhotoPath2() {
            return PhotoPath2;
        }

        public void setPhotoPath2(String photoPath2) {
            PhotoPath2 = photoPath2;
        }

        @Expose
        @SerializedName("ImageFileBase64Str1")
        private String ImageFileBase64Str1;

        public String getImageFileBase64Str1() {
            return ImageFileBase64Str1;
        }

        public void setImageFileBase64Str1(String imageFileBase64Str1) {
            ImageFileBase64Str1 = imageFileBase64Str1;
        }

        @Expose
        @SerializedName("ImageFileName1")
        private String ImageFileName1;

        public String getImageFileName1() {
            return ImageFileName1;
        }

        public void setImageFileName1(String imageFileName1) {
            ImageFileName1 = imageFileName1;
        }

        @Expose
        @SerializedName("PhotoPath1")
        private String PhotoPath1;

        public String getPhotoPath1() {
            return PhotoPath1;
        }

        public void setPhotoPath1(String photoPath1) {
            PhotoPath1 = photoPath1;
        }

        @Expose
        @SerializedName("ImageFileBase64Str")
        private String ImageFileBase64Str;

        public String getImageFileBase64Str() {
            return ImageFileBase64Str;
        }

        public void setImageFileBase64Str(String imageFileBase64Str) {
            ImageFileBase64Str = imageFileBase64Str;
        }

        @Expose
        @SerializedName("ImageFileName")
        private String ImageFileName;

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String imageFileName) {
            ImageFileName = imageFileName;
        }

        @Expose
        @SerializedName("PhotoPath")
        private String PhotoPath;

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        @Expose
        @SerializedName("ProductModelNo")
        private String ProductModelNo;

        public String getProductModelNo() {
            return ProductModelNo;
        }

        public void setProductModelNo(String productModelNo) {
            ProductModelNo = productModelNo;
        }

        @Expose
        @SerializedName("ProductBrandName")
        private String ProductBrandName;

        public String getProductBrandName() {
            return ProductBrandName;
        }

        public void setProductBrandName(String productBrandName) {
            ProductBrandName = productBrandName;
        }

        @Expose
        @SerializedName("EnquiryType")
        private String EnquiryType;

        public String getEnquiryType() {
            return EnquiryType;
        }

        public void setEnquiryType(String enquiryType) {
            EnquiryType = enquiryType;
        }

        /**
         * Dates and times in this row are plain Strings in whatever format the server sends.
         * Nothing parses or validates them, so sorting by these fields compares text, not time.
         */
        @Expose
        @SerializedName("InquiryCreatedDate")
        private String InquiryCreatedDate;

        public String getInquiryCreatedDate() {
            return InquiryCreatedDate;
        }

        public void setInquiryCreatedDate(String inquiryCreatedDate) {
            InquiryCreatedDate = inquiryCreatedDate;
        }

        /**
         * PrefDate and PreferableDate are distinct keys, and each is filled independently.
         */
        @Expose
        @SerializedName("PrefDate")
        private String PrefDate;

        public String getPrefDate() {
            return PrefDate;
        }

        public void setPrefDate(String prefDate) {
            PrefDate = prefDate;
        }

        @Expose
        @SerializedName("TaskTypeName")
        private String TaskTypeName;

        public String getTaskTypeName() {
            return TaskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            TaskTypeName = taskTypeName;
        }

        @Expose
        @SerializedName("ReferenceName")
        private String ReferenceName;

        public String getReferenceName() {
            return ReferenceName;
        }

        public void setReferenceName(String referenceName) {
            ReferenceName = referenceName;
        }

        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        /**
         * UserId, OwnerId and CreatedBy are independent ints, and nothing here relates one to
         * another.
         */
        @Expose
        @SerializedName("UserId")
        private int UserId;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * PinCode stays a String so that leading zeros survive; "012345" read as an int would
         * become 12345.
         */
        @Expose
        @SerializedName("PinCode")
        private String PinCode;

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String PinCode) {
            this.PinCode = PinCode;
        }

        @Expose
        @SerializedName("Address")
        private String Address;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        @Expose
        @SerializedName("LocDescription")
        private String LocDescription;

        public String getLocDescription() {
            return LocDescription;
        }

        public void setLocDescription(String LocDescription) {
            this.LocDescription = LocDescription;
        }

        /**
         * Coordinates arrive as text and must be parsed, for example with Double.parseDouble,
         * before any arithmetic. Parsing a null coordinate throws NullPointerException.
         */
        @Expose
        @SerializedName("Longitude")
        private String Longitude;

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        /**
         * This JSON key is lowercase while "Longitude" is capitalized. Gson matches keys exactly,
         * so a payload that sends "Latitude" leaves this field null.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        @Expose
        @SerializedName("LocName")
        private String LocName;

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String LocName) {
            this.LocName = LocName;
        }

        @Expose
        @SerializedName("EmailId")
        private String EmailId;

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        /**
         * Kept as a String so that a leading + or leading zeros in a phone number are preserved.
         */
        @Expose
        @SerializedName("MobileNumber")
        private String MobileNumber;

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        @Expose
        @SerializedName("CustomerName")
        private String CustomerName;

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        /**
         * InquaryState is a bare int whose meanings are set by the server. A missing key reads as
         * 0, so 0 cannot be told apart from an absent value.
         */
        @Expose
        @SerializedName("InquaryState")
        private int InquaryState;

        public int getInquaryState() {
            return InquaryState;
        }

        public void setInquaryState(int InquaryState) {
            this.InquaryState = InquaryState;
        }

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        /**
         * UpdatedBy is a String here but CreatedBy is an int. A numeric UpdatedBy such as 15 in
         * the JSON is read by Gson as the text "15".
         */
        @Expose
        @SerializedName("UpdatedBy")
        private String UpdatedBy;

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        /**
         * Primitive boolean, so a missing key reads as false, the same as an explicit false.
         */
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        @Expose
        @SerializedName("TaskId")
        private int TaskId;

        public int getTaskId() {
            return TaskId;
        }

        public void setTaskId(int TaskId) {
            this.TaskId = TaskId;
        }

        @Expose
        @SerializedName("ReferenceId")
        private int ReferenceId;

        public int getReferenceId() {
            return ReferenceId;
        }

        public void setReferenceId(int ReferenceId) {
            this.ReferenceId = ReferenceId;
        }

        @Expose
        @SerializedName("TechnicalNote")
        private String TechnicalNote;

        public String getTechnicalNote() {
            return TechnicalNote;
        }

        public void setTechnicalNote(String TechnicalNote) {
            this.TechnicalNote = TechnicalNote;
        }

        @Expose
        @SerializedName("TechnicalProblem")
        private String TechnicalProblem;

        public String getTechnicalProblem() {
            return TechnicalProblem;
        }

        public void setTechnicalProblem(String TechnicalProblem) {
            this.TechnicalProblem = TechnicalProblem;
        }

        @Expose
        @SerializedName("ServicesId")
        private int ServicesId;

        public int getServicesId() {
            return ServicesId;
        }

        public void setServicesId(int ServicesId) {
            this.ServicesId = ServicesId;
        }

        @Expose
        @SerializedName("PreferableTime")
        private String PreferableTime;

        public String getPreferableTime() {
            return PreferableTime;
        }

        public void setPreferableTime(String PreferableTime) {
            this.PreferableTime = PreferableTime;
        }

        @Expose
        @SerializedName("PreferableDate")
        private String PreferableDate;

        public String getPreferableDate() {
            return PreferableDate;
        }

        public void setPreferableDate(String PreferableDate) {
            this.PreferableDate = PreferableDate;
        }

        @Expose
        @SerializedName("TaskTypeId")
        private int TaskTypeId;

        public int getTaskTypeId() {
            return TaskTypeId;
        }

        public void setTaskTypeId(int TaskTypeId) {
            this.TaskTypeId = TaskTypeId;
        }

        /**
         * The key spells "id" in lowercase, and Gson's exact matching means "CustomerDetailsId"
         * from the server would leave this at 0.
         */
        @Expose
        @SerializedName("CustomerDetailsid")
        private int CustomerDetailsid;

        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int CustomerDetailsid) {
            this.CustomerDetailsid = CustomerDetailsid;
        }

        @Expose
        @SerializedName("LocationId")
        private int LocationId;

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        /**
         * EnquiryNo and EnquiryId are separate keys and separate values, and neither is computed
         * from the other.
         */
        @Expose
        @SerializedName("EnquiryNo")
        private int EnquiryNo;

        public int getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(int EnquiryNo) {
            this.EnquiryNo = EnquiryNo;
        }

        @Expose
        @SerializedName("EnquiryId")
        private int EnquiryId;

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int EnquiryId) {
            this.EnquiryId = EnquiryId;
        }

    }
}
