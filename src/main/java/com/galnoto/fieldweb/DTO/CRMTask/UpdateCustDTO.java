/*
 * A Gson-mapped data holder for one JSON reply: an outer envelope with a message, a code and
 * paging counts wraps a single ResultData record. That record holds flat customer and contact
 * fields, one nested CreatorWithDetails object, and a list of AddressList entries. Gson fills the
 * private fields by reflection, using each @SerializedName value as the JSON key, and the getters
 * and setters only read or replace one field each, with no checks or conversion. Nested objects
 * stay null until they are parsed or set, so callers must null-check ResultData, its creator and
 * its address list before reaching into them.
 */
package com.galnoto.fieldweb.DTO.CRMTask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer envelope of the reply. Its fields are filled straight from the top-level JSON keys, so
 * a key left out of the reply keeps the Java default: null for Strings and 0 for ints.
 */
public class UpdateCustDTO {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * This holds one object, not an array. A reply whose ResultData is a JSON array would make
     * Gson's parse fail rather than produce a partial result.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * The paging counts are primitives, so a reply that leaves them out reads as 0. A zero here
     * cannot be told apart from a missing key.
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
     * The return type is qualified with the outer class because a field with the same simple name
     * sits in this scope. Writing it this way names the nested class explicitly.
     */
    public UpdateCustDTO.ResultData getResultData() {
        return ResultData;
    }

    /**
     * Stores the given reference as is, so null is accepted and later changes to the passed object
     * show through this DTO.
     */
    public void setResultData(UpdateCustDTO.ResultData resultData) {
        ResultData = resultData;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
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
     * The customer record carried in the reply. It mixes plain strings, int ids, one boolean and
     * two nested types. Each field is read independently, so any subset may be absent, with null,
     * 0 or false left in its place.
     */
    public static class ResultData {
        @SerializedName("AddressList")
        @Expose
        private List<AddressList> AddressList;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("City")
        @Expose
        private String City;

        /**
         * Stays null when the reply omits the key. Code reading the creator's fields must check it
         * first.
         */
        @SerializedName("CreatorWithDetails")
        @Expose
        private CreatorWithDetails CreatorWithDetails;


        @SerializedName("BuildingNumber")
        @Expose
        private String BuildingNumber;
        @SerializedName("CustomerGroupName")
        @Expose
        private String CustomerGroupName;
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        @SerializedName("ModelNumber")
        @Expose
        private String ModelNumber;
        @SerializedName("BrandName")
        @Expose
        private String BrandName;
        @SerializedName("SecondaryDescription")
        @Expose
        private String SecondaryDescription;
        @SerializedName("SecondaryAddress")
        @Expose
        private String SecondaryAddress;
        /**
         * The id fields are ints, so a JSON value that cannot be read as a number makes the whole
         * parse fail, not just this field.
         */
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        @SerializedName("CustomerGroupId")
        @Expose
        private int CustomerGroupId;
        @SerializedName("CustomerTagName")
        @Expose
        private String CustomerTagName;
        /**
         * The key ends in a lowercase "id", unlike the other keys, and the getter and setter names
         * follow it. The key must stay exactly as the reply spells it.
         */
        @SerializedName("CustomerDetailsid")
        @Expose
        private int CustomerDetailsid;
        @SerializedName("CustomerTagId")
        @Expose
        private int CustomerTagId;
        @SerializedName("Instructions")
        @Expose
        private String Instructions;
        /**
         * Coordinates are kept as text, not numbers. Callers that need arithmetic must parse them
         * and handle null or blank values themselves.
         */
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * Alone among the keys, this one is lowercase, and the field name matches it. The JSON key
         * is what binds, so renaming the field is harmless but changing the annotation string is
         * not.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;

        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        /**
         * Dates arrive and stay as raw strings; nothing here parses or checks their format.
         * UpdatedBy is a String while CreatedBy is an int, so the two audit fields expect
         * different JSON value types.
         */
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private String UpdatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        /**
         * Declared as an int. A quoted numeric string can still be read, but text that is not a
         * number fails the parse.
         */
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * A missing key leaves false, which reads the same as an inactive record.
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
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("CustomerName")
        @Expose
        private String CustomerName;
        @SerializedName("SecondaryInstructions")
        @Expose
        private String SecondaryInstructions;
        @SerializedName("SecondaryMobileNumber")
        @Expose
        private String SecondaryMobileNumber;
        @SerializedName("SecondaryEmailId")
        @Expose
        private String SecondaryEmailId;
        @SerializedName("Address")
        @Expose
        private String Address;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * alter this record.
         */
        public List<UpdateCustDTO.AddressList> getAddressList() {
            return AddressList;
        }

        /**
         * Keeps the caller's list by reference. Null is allowed and means no address data, the
         * same as a reply without the key.
         */
        public void setAddressList(List<UpdateCustDTO.AddressList> addressList) {
            AddressList = addressList;
        }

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

        public UpdateCustDTO.CreatorWithDetails getCreatorWithDetails() {
            return CreatorWithDetails;
        }

        public void setCreatorWithDetails(UpdateCustDTO.CreatorWithDetails creatorWithDetails) {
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

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
        }

        public String getBuildingNumber() {
            return BuildingNumber;
        }

        public void setBuildingNumber(String buildingNumber) {
            BuildingNumber = buildingNumber;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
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

        public String getSecondaryDescription() {
            return SecondaryDescription;
        }

        public void setSecondaryDescription(String secondaryDescription) {
            SecondaryDescription = secondaryDescription;
        }

        public String getSecondaryAddress() {
            return SecondaryAddress;
        }

        public void setSecondaryAddress(String secondaryAddress) {
            SecondaryAddress = secondaryAddress;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        /**
         * The field is the only lowercase one in this class, but the accessor names still follow
         * the capitalized pattern used elsewhere.
         */
        public String getLatitude() {
            return latitude;
        }

        /**
         * "this." is needed here because the parameter has exactly the field's name and would
         * otherwise shadow it. The other setters differ from their fields only in the case of the
         * first letter, so they assign directly.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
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

        public String getSecondaryInstructions() {
            return SecondaryInstructions;
        }

        public void setSecondaryInstructions(String secondaryInstructions) {
            SecondaryInstructions = secondaryInstructions;
        }

        public String getSecondaryMobileNumber() {
            return SecondaryMobileNumber;
        }

        public void setSecondaryMobileNumber(String secondaryMobileNumber) {
            SecondaryMobileNumber = secondaryMobileNumber;
        }

        public String getSecondaryEmailId() {
            return SecondaryEmailId;
        }

        public void setSecondaryEmailId(String secondaryEmailId) {
            SecondaryEmailId = secondaryEmailId;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public String getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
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

        /**
         * Named getIsActive rather than isActive. Gson binds through fields, not accessors, so
         * this name does not affect parsing.
         */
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
     * Details of the user who created the record, nested inside ResultData. All of its fields are
     * optional in the same way: absent keys leave null or 0.
     */
    public static class CreatorWithDetails {

        @SerializedName("ShortCreatedByFandLName")
        @Expose
        private String ShortCreatedByFandLName;
        @SerializedName("ZoneName")
        @Expose
        private String ZoneName;
        /**
         * The key string is spelled as the reply sends it, and the getter and setter repeat that
         * spelling. Changing it on one side only would stop the value from binding.
         */
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("UserGroupCode")
        @Expose
        private String UserGroupCode;
        /**
         * UserID is an int, so a creator missing from the reply reads as user 0.
         */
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

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        public String getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(String userGroupCode) {
            UserGroupCode = userGroupCode;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getCreatedByFandLName() {
            return CreatedByFandLName;
        }

        public void setCreatedByFandLName(String createdByFandLName) {
            CreatedByFandLName = createdByFandLName;
        }
    }
    /**
     * One entry of the address list inside ResultData. Despite the plural name, each instance is a
     * single address, and the list field above holds many of them.
     */
    public static class AddressList {
        @SerializedName("RepName")
        @Expose
        private String RepName;
        @SerializedName("RepNo")
        @Expose
        private String RepNo;
        /**
         * PinCode, City and State also appear directly on ResultData. The two sets are separate
         * fields, and nothing here keeps them in step.
         */
        @SerializedName("PinCode")
        @Expose
        private String PinCode;
        @SerializedName("LandMarkPACI")
        @Expose
        private String LandMarkPACI;
        /**
         * An int key, so an entry without it reads as address 0. Code that looks up addresses by
         * id should not treat 0 as a real id without checking.
         */
        @SerializedName("AddressId")
        @Expose
        private int AddressId;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("AddressName")
        @Expose
        private String AddressName;
        @SerializedName("Notes")
        @Expose
        private String Notes;
        @SerializedName("City")
        @Expose
        private String City;
        @SerializedName("State")
        @Expose
        private String State;
        @SerializedName("StreetBuildingFlat")
        @Expose
        private String StreetBuildingFlat;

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

        public int getAddressId() {
            return AddressId;
        }

        /**
         * Plain assignment with no range check: negative or zero ids are stored as given.
         */
        public void setAddressId(int addressId) {
            AddressId = addressId;
        }
    }
}
