/*
 * Gson maps this JSON envelope whose ResultData is a list of per-user records, each carrying
 * identity, contact, role, attendance, device and health values. Fields are filled reflectively by
 * their @SerializedName keys, and the accessors are not used for mapping. An absent or null
 * ResultData key leaves the list null rather than empty, so callers must check it before
 * iterating. The nested record class is Serializable while the envelope is not, so single records
 * can go through Java serialization on their own.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UsersList {

    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * Gson takes the element type from this field's declared generic type, so each JSON array
     * element becomes a UsersList.ResultData. A JSON [] gives an empty list, and null or a missing
     * key gives null.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;
    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<UsersList.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<UsersList.ResultData> resultData) {
        ResultData = resultData;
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
     * All fields are primitives or Strings, so default Java serialization handles them. No
     * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * removing a field changes it.
     */
    public static class ResultData implements Serializable {

        /**
         * A float keeps about seven significant digits, e.g. 98.6 is held as 98.59999847, so round
         * it when displaying.
         */
        @Expose
        @SerializedName("Temperature")
        private float Temperature;
        /**
         * The key is spelled ArogyaSetuStatus here but AarogyaSetuStatusId below. Each key must
         * match the JSON exactly as written, so neither spelling may be normalised.
         */
        @Expose
        @SerializedName("ArogyaSetuStatus")
        private String ArogyaSetuStatus;
        @Expose
        @SerializedName("AarogyaSetuStatusId")
        private int AarogyaSetuStatusId;
        /**
         * Nothing here limits the value to 0 through 100. It is stored exactly as received.
         */
        @Expose
        @SerializedName("BatteryPercentage")
        private int BatteryPercentage;
        @Expose
        @SerializedName("GPSOnOrOff")
        private boolean GPSOnOrOff;
        /**
         * NoOfUsers is an int here. Gson parses a numeric JSON string such as "5" to 5, but
         * non-numeric text throws JsonSyntaxException and fails parsing of the whole response.
         */
        @Expose
        @SerializedName("NoOfUsers")
        private int NoOfUsers;
        @Expose
        @SerializedName("AadharCardNo")
        private String AadharCardNo;
        @Expose
        @SerializedName("TemperatureUnitType")
        private String TemperatureUnitType;
        @Expose
        @SerializedName("Description")
        private String Description;
        @Expose
        @SerializedName("DOB")
        private String DOB;
        @Expose
        @SerializedName("IsHealthFeaturesEnabled")
        private boolean IsHealthFeaturesEnabled;
        @Expose
        @SerializedName("TemperatureUnitTypeId")
        private int TemperatureUnitTypeId;
        @Expose
        @SerializedName("CompanyServiceTypeId")
        private int CompanyServiceTypeId;
        @Expose
        @SerializedName("Attendance")
        private String Attendance;
        @Expose
        @SerializedName("AttendanceId")
        private int AttendanceId;
        @Expose
        @SerializedName("OwnerId")
        private int OwnerId;
        @Expose
        @SerializedName("Photo")
        private String Photo;
        @Expose
        @SerializedName("UserName")
        private String UserName;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("Email")
        private String Email;
        /**
         * RoleId is a String while Id is an int, so role ids must be compared as text, e.g.
         * "2".equals(getRoleId()).
         */
        @Expose
        @SerializedName("RoleId")
        private String RoleId;
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;
        @Expose
        @SerializedName("MiddleName")
        private String MiddleName;
        @Expose
        @SerializedName("LastName")
        private String LastName;
        @Expose
        @SerializedName("FirstName")
        private String FirstName;
        @Expose
        @SerializedName("Role")
        private String Role;
        /**
         * Primitive int, so a record without an Id key reads as 0.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public int getCompanyServiceTypeId() {
            return CompanyServiceTypeId;
        }

        public void setCompanyServiceTypeId(int companyServiceTypeId) {
            CompanyServiceTypeId = companyServiceTypeId;
        }

        public String getAadharCardNo() {
            return AadharCardNo;
        }

        public void setAadharCardNo(String aadharCardNo) {
            AadharCardNo = aadharCardNo;
        }

        public int getNoOfUsers() {
            return NoOfUsers;
        }

        public void setNoOfUsers(int noOfUsers) {
            NoOfUsers = noOfUsers;
        }

        /**
         * Returns the raw flag, which is false both when the JSON sent false and when the key was
         * absent.
         */
        public boolean isGPSOnOrOff() {
            return GPSOnOrOff;
        }

        public void setGPSOnOrOff(boolean GPSOnOrOff) {
            this.GPSOnOrOff = GPSOnOrOff;
        }

        public int getBatteryPercentage() {
            return BatteryPercentage;
        }

        public void setBatteryPercentage(int batteryPercentage) {
            BatteryPercentage = batteryPercentage;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public boolean isHealthFeaturesEnabled() {
            return IsHealthFeaturesEnabled;
        }

        public void setHealthFeaturesEnabled(boolean healthFeaturesEnabled) {
            IsHealthFeaturesEnabled = healthFeaturesEnabled;
        }

        public float getTemperature() {
            return Temperature;
        }

        public void setTemperature(float temperature) {
            Temperature = temperature;
        }

        public int getTemperatureUnitTypeId() {
            return TemperatureUnitTypeId;
        }

        public void setTemperatureUnitTypeId(int temperatureUnitTypeId) {
            TemperatureUnitTypeId = temperatureUnitTypeId;
        }

        public String getTemperatureUnitType() {
            return TemperatureUnitType;
        }

        public void setTemperatureUnitType(String temperatureUnitType) {
            TemperatureUnitType = temperatureUnitType;
        }

        public int getAarogyaSetuStatusId() {
            return AarogyaSetuStatusId;
        }

        public void setAarogyaSetuStatusId(int aarogyaSetuStatusId) {
            AarogyaSetuStatusId = aarogyaSetuStatusId;
        }

        public String getArogyaSetuStatus() {
            return ArogyaSetuStatus;
        }

        public void setArogyaSetuStatus(String arogyaSetuStatus) {
            ArogyaSetuStatus = arogyaSetuStatus;
        }

        public int getAttendanceId() {
            return AttendanceId;
        }

        public void setAttendanceId(int attendanceId) {
            AttendanceId = attendanceId;
        }

        public String getAttendance() {
            return Attendance;
        }

        public void setAttendance(String attendance) {
            Attendance = attendance;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            OwnerId = ownerId;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String MiddleName) {
            this.MiddleName = MiddleName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String Role) {
            this.Role = Role;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String RoleId) {
            this.RoleId = RoleId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

    }
}
