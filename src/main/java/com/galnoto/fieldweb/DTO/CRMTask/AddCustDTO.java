/*
 * Decodes the reply to adding a customer with Gson. A paging and Message/Code envelope wraps one
 * ResultData record with the customer's contact, location, grouping and secondary-contact fields.
 * That record also holds two nested structures: a CreatorWithDetails for the user who created it
 * and a list of AddressList entries. Each field maps to its JSON key through @SerializedName,
 * matched case-sensitively, and keys with no field are ignored. Values stay as parsed, with no
 * validation or derived values: numbers are 0, and strings or objects are null, when their keys
 * are absent.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCustDTO {

    /**
     * This holds one record, not a list. The field shares the nested type's name, which Java
     * permits because type names and variable names are kept apart. A JSON array here makes Gson
     * throw, and a missing key leaves the field null.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * These counters read 0 when absent, so 0 can mean either that the key was missing or that it
     * was sent as zero.
     */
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
     * Code is text; compare it with equals.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;

    public ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(ResultData ResultData) {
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
     * It is static nested so that Gson can instantiate it without an outer AddCustDTO. The order
     * of fields in the class body does not affect the JSON mapping, because Gson matches by key.
     */
    public static class ResultData {

        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * Its key is lowercase latitude while Longitude is capitalised. Gson matches keys exactly,
         * so a reply that spells it Latitude leaves this field null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * Coordinates are strings, not numbers. Any numeric use needs parsing by the caller, which
         * must allow for null or non-numeric text.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;

        /**
         * Returns the stored list itself, not a copy, so callers that add or remove addresses
         * change this record.
         */
        public List<AddressList> getAddressList() {
            return AddressList;
        }

        public void setAddressList(List<AddressList> addressList) {
            AddressList = addressList;
        }

        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("City")
        @Expose
        private String City;
        /**
         * A nested object describing the creator; it is null if the reply omits it. Chained calls
         * such as getCreatorWithDetails().getZoneName() need a null check first.
         */
        @SerializedName("CreatorWithDetails")
        @Expose
        private CreatorWithDetails CreatorWithDetails;
        /**
         * The group and tag names sit beside their numeric ids, CustomerGroupId and CustomerTagId,
         * and each is filled from its own key. Nothing here looks one up from the other.
         */
        @SerializedName("CustomerGroupName")
        @Expose
        private String CustomerGroupName;
        @SerializedName("CustomerTagName")
        @Expose
        private String CustomerTagName;
        /**
         * Zero when absent, which cannot be told apart from an id of 0.
         */
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        /**
         * The Secondary fields form a second contact block beside the primary Address,
         * MobileNumber and EmailId. Each one is set only from its own key.
         */
        @SerializedName("SecondaryDescription")
        @Expose
        private String SecondaryDescription;
        @SerializedName("SecondaryAddress")
        @Expose
        private String SecondaryAddress;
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
         * Instructions and SecondaryInstructions come from separate keys, so a reply that fills
         * only one leaves the other null.
         */
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        /**
         * UpdatedBy is a String while CreatedBy is an int, so the two cannot be compared directly.
         * UpdatedBy is null when absent, and CreatedBy is 0.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * A missing IsActive key leaves this false, the same as an inactive record.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        /**
         * Contact strings are kept as sent, with no format check on the email or mobile number.
         * Both empty strings and null remain possible.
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
         * These accessors appear before the field they use, which Java allows because methods may
         * refer to fields declared later.
         */
        public int getCustomerDetailsid() {
            return CustomerDetailsid;
        }

        public void setCustomerDetailsid(int customerDetailsid) {
            CustomerDetailsid = customerDetailsid;
        }

        @SerializedName("CustomerDetailsid")
        @Expose

        private int CustomerDetailsid;
        @SerializedName("CustomerGroupId")
        @Expose
        private int CustomerGroupId;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        /**
         * The fully qualified type names the same nested CreatorWithDetails class that the field
         * uses.
         */
        public com.galnoto.fieldweb.DTO.CRMTask.AddCustDTO.CreatorWithDetails getCreatorWithDetails() {
            return CreatorWithDetails;
        }

        public void setCreatorWithDetails(com.galnoto.fieldweb.DTO.CRMTask.AddCustDTO.CreatorWithDetails creatorWithDetails) {
            CreatorWithDetails = creatorWithDetails;
        }

        public String getCustomerGroupName() {
            return CustomerGroupName;
        }

        public void setCustomerGroupName(String customerGroupName) {
            CustomerGroupName = customerGroupName;
        }

        public int getCustomerGroupId() {
            return CustomerGroupId;
        }

        public void setCustomerGroupId(int customerGroupId) {
            CustomerGroupId = customerGroupId;
        }

        public String getCustomerTagName() {
            return CustomerTagName;
        }

        public void setCustomerTagName(String customerTagName) {
            CustomerTagName = customerTagName;
        }

        public int getCustomerTagId() {
            return CustomerTagId;
        }

        public void setCustomerTagId(int customerTagId) {
            CustomerTagId = customerTagId;
        }

        /**
         * Each element is one AddressList object despite the plural type name. A null entry in the
         * JSON array becomes a null element in the list.
         */
        @SerializedName("AddressList")
        @Expose
        private List<AddressList> AddressList;


        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int CountryDetailsId) {
            this.CountryDetailsId = CountryDetailsId;
        }

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String BuildingNumber) {
            this.BuildingNumber = BuildingNumber;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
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

        public String getSecondaryDescription() {
            return SecondaryDescription;
        }

        public void setSecondaryDescription(String SecondaryDescription) {
            this.SecondaryDescription = SecondaryDescription;
        }

        public String getSecondaryAddress() {
            return SecondaryAddress;
        }

        public void setSecondaryAddress(String SecondaryAddress) {
            this.SecondaryAddress = SecondaryAddress;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String Instructions) {
            this.Instructions = Instructions;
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

        /**
         * Description is declared below its accessors and, like SecondaryDescription, is filled
         * only from its own key.
         */
        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        @SerializedName("Description")
        @Expose
        private String Description;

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

        public String getSecondaryInstructions() {
            return SecondaryInstructions;
        }

        public void setSecondaryInstructions(String SecondaryInstructions) {
            this.SecondaryInstructions = SecondaryInstructions;
        }

        public String getSecondaryMobileNumber() {
            return SecondaryMobileNumber;
        }

        public void setSecondaryMobileNumber(String SecondaryMobileNumber) {
            this.SecondaryMobileNumber = SecondaryMobileNumber;
        }

        public String getSecondaryEmailId() {
            return SecondaryEmailId;
        }

        public void setSecondaryEmailId(String SecondaryEmailId) {
            this.SecondaryEmailId = SecondaryEmailId;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String UpdatedBy) {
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
         * Gson reads the field directly and never calls this getter, so renaming accessors does
         * not change the JSON mapping.
         */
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
    }

    /**
     * A creator summary embedded in ResultData. When the nested object is present but incomplete,
     * its own fields default to 0 or null.
     */
    public static class CreatorWithDetails {

        @SerializedName("UserID")
        @Expose
        private int UserID;
        @SerializedName("CreatedByFandLName")
        @Expose
        private String CreatedByFandLName;

        public String getShortCreatedByFandLName() {
            return ShortCreatedByFandLName;
        }

        public void setShortCreatedByFandLName(String shortCreatedByFandLName) {
            ShortCreatedByFandLName = shortCreatedByFandLName;
        }

        /**
         * ShortCreatedByFandLName and CreatedByFandLName come from separate keys; neither is
         * derived from the other here.
         */
        @SerializedName("ShortCreatedByFandLName")
        @Expose
        private String ShortCreatedByFandLName;

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }

        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;



        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        /**
         * The key is spelled DesigationName, and Gson fills this field only when the key has that
         * exact spelling.
         */
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;

        /**
         * UserGroupCode is a string code, so compare it with equals.
         */
        public String getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(String userGroupCode) {
            UserGroupCode = userGroupCode;
        }

        @SerializedName("UserGroupCode")
        @Expose
        private String UserGroupCode;


        /**
         * UserID is an int that defaults to 0 when the nested object lacks it. Its key is UserID,
         * a different case from the UserId keys in the attendance and tax DTOs.
         */
        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getCreatedByFandLName() {
            return CreatedByFandLName;
        }

        public void setCreatedByFandLName(String CreatedByFandLName) {
            this.CreatedByFandLName = CreatedByFandLName;
        }
    }

    /**
     * One address entry in the customer's AddressList. AddressId is the only numeric field and
     * reads 0 when absent; the text fields read null.
     */
    public static class AddressList {

        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("AddressId")
        @Expose
        private int AddressId;
        @SerializedName("LandMarkPACI")
        @Expose
        private String LandMarkPACI;

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String pinCode) {
            PinCode = pinCode;
        }

        /**
         * City, State and PinCode here belong to one address entry and are separate from the
         * same-named fields on ResultData; nothing keeps the two in step.
         */
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("Notes")
        @Expose
        private String Notes;
        @SerializedName("StreetBuildingFlat")
        @Expose
        private String StreetBuildingFlat;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * RepName and RepNo are stored as independent strings. Because RepNo is text, any leading
         * zeros or symbols in it are kept.
         */
        @SerializedName("RepName")
        @Expose
        private String RepName;
        @SerializedName("AddressName")
        @Expose
        private String AddressName;
        @SerializedName("RepNo")
        @Expose
        private String RepNo;

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public String getRepNo() {
            return RepNo;
        }

        public void setRepNo(String repNo) {
            RepNo = repNo;
        }

        public String getRepName() {
            return RepName;
        }

        public void setRepName(String repName) {
            RepName = repName;
        }

        public String getLandMarkPACI() {
            return LandMarkPACI;
        }

        public void setLandMarkPACI(String landMarkPACI) {
            LandMarkPACI = landMarkPACI;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getStreetBuildingFlat() {
            return StreetBuildingFlat;
        }

        public void setStreetBuildingFlat(String streetBuildingFlat) {
            StreetBuildingFlat = streetBuildingFlat;
        }

        public String getAddressName() {
            return AddressName;
        }

        public void setAddressName(String addressName) {
            AddressName = addressName;
        }

        /**
         * Nothing here makes AddressId unique within the list; duplicate entries are kept as sent.
         */
        public int getAddressId() {
            return AddressId;
        }

        public void setAddressId(int addressId) {
            AddressId = addressId;
        }
    }

}
