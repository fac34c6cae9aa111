/*
 * Models one JSON reply built around a single user record, mapped by Gson through the field
 * annotations. Each @SerializedName value is the exact, case-sensitive JSON key, and Gson reads
 * and writes the private fields directly by reflection, not through the accessors. The outer
 * object keeps record-count, page-size, page-index, message and code values around one ResultData,
 * which holds one TaskConfigurationOBJ, one OwnerAccountDetailsDto and two lists of owner rows.
 * Keys missing from the JSON leave object fields null and primitives at 0 or false, so an absent
 * number looks the same as a sent zero. Every accessor only returns or stores a field, with no
 * checks and no copies.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds this type through its implicit no-argument constructor, since none is declared. If a
 * constructor with arguments were added without a no-argument one, Gson would allocate instances
 * without running any constructor or field initializer.
 */
public class UserDetails {

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * The three paging counts are whole numbers: Gson reads 10 or 10.0 as 10, but 10.5, or a value
     * past 2147483647, makes the whole parse fail with JsonSyntaxException. No range check is
     * applied, so a zero or negative count is stored as sent.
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
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Held as text, so a JSON number such as 200 arrives as the string "200" and 200.0 as "200.0".
     * A caller comparing codes must compare strings, and those two spellings do not match each
     * other.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public UserDetails.ResultData getResultData() {
        return ResultData;
    }

    /**
     * The parameter has the same spelling as the field, so the this. prefix is what makes this
     * store into the field. Without it the parameter would be assigned to itself and the field
     * left unchanged.
     */
    public void setResultData(UserDetails.ResultData ResultData) {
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
     * This nested type and the nested types it holds implement Serializable. The outer UserDetails
     * does not, so writing a
     * whole UserDetails with ObjectOutputStream throws NotSerializableException, while a
     * ResultData can be written on its own. Every non-transient field is written, including the
     * nested configuration object, the account object and both lists. Each of those that is
     * non-null must itself be serializable for the write to succeed. No serialVersionUID is
     * declared, so the version is computed from the class shape. Adding, removing or retyping any
     * field changes it, and copies serialized before the change then fail to read back with
     * InvalidClassException.
     */
    public static class ResultData implements Serializable {

        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * The numeric id and its text form are separate fields filled from separate keys, and
         * nothing here keeps them in step; setting one through its setter leaves the other as it
         * was. The same holds for the other id-and-text pairs in this record, such as the
         * attendance, temperature-unit and referral ones.
         */
        @SerializedName("RoleId")
        @Expose
        private int RoleId;
        @SerializedName("Role")
        @Expose
        private String Role;
        @SerializedName("FirstName")
        @Expose
        private String FirstName;
        /**
         * An int with no clamp, so values outside 0 to 100 are stored as sent. A fractional JSON
         * value such as 87.5 fails the parse, while 87.0 reads as 87.
         */
        @SerializedName("BatteryPercentage")
        @Expose
        private int BatteryPercentage;
        @SerializedName("MiddleName")
        @Expose
        private String MiddleName;
        @SerializedName("LastName")
        @Expose
        private String LastName;
        @SerializedName("Email")
        @Expose
        private String Email;
        /**
         * Kept as text, unlike CompanyContactNo, so spaces, dashes and leading zeros in the sent
         * value are preserved exactly.
         */
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("UserName")
        @Expose
        private String UserName;
        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;
        @SerializedName("Attendance")
        @Expose
        private String Attendance;
        @SerializedName("AttendanceId")
        @Expose
        private int AttendanceId;
        /**
         * Read from its own key, independently of Id. A reply that sends only one of the two
         * leaves the other at 0, and nothing here checks that they agree.
         */
        @SerializedName("UserID")
        @Expose
        private int UserID;
        /**
         * Coordinates stay as text: JSON 12.5 is stored as "12.5". Arithmetic needs
         * Double.parseDouble first, which throws NumberFormatException for non-numeric text and
         * NullPointerException when the key was missing and the field is null.
         */
        @SerializedName("TechLongitude")
        @Expose
        private String TechLongitude;
        @SerializedName("TechLatitude")
        @Expose
        private String TechLatitude;
        @SerializedName("Photo")
        @Expose
        private String Photo;
        /**
         * Gson reads JSON true or false here. A quoted "true" also becomes true, while any other
         * quoted text such as "yes" or "1" becomes false, and a bare number such as 1 fails the
         * parse. A missing key leaves false, the same as a sent false.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("IsRegistered")
        @Expose
        private boolean IsRegistered;
        @SerializedName("IsHealthFeaturesEnabled")
        @Expose
        private boolean IsHealthFeaturesEnabled;
        @SerializedName("AarogyaSetuStatusId")
        @Expose
        private int AarogyaSetuStatusId;
        @SerializedName("ArogyaSetuStatus")
        @Expose
        private String ArogyaSetuStatus;
        @SerializedName("CheckOutPlace")
        @Expose
        private String CheckOutPlace;
        @SerializedName("CheckOutTime")
        @Expose
        private String CheckOutTime;
        /**
         * Whole numbers only: 98 and 98.0 read in as 98, but 98.6 makes Gson reject the whole
         * reply with JsonSyntaxException. The unit lives in the two TemperatureUnitType fields and
         * is not applied to this value here.
         */
        @SerializedName("Temperature")
        @Expose
        private int Temperature;
        @SerializedName("TemperatureUnitTypeId")
        @Expose
        private int TemperatureUnitTypeId;
        @SerializedName("TemperatureUnitType")
        @Expose
        private String TemperatureUnitType;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("ModifiedDate")
        @Expose
        private String ModifiedDate;
        @SerializedName("CompanyId")
        @Expose
        private int CompanyId;
        @SerializedName("CompanyName")
        @Expose
        private String CompanyName;
        @SerializedName("CompanyAddress")
        @Expose
        private String CompanyAddress;
        /**
         * A long, so a ten-digit value such as 9876543210, past the int limit of 2147483647, fits.
         * Being numeric it cannot keep formatting: a quoted "0123" reads as 123, and quoted text
         * with spaces or dashes fails the parse.
         */
        @SerializedName("CompanyContactNo")
        @Expose
        private long CompanyContactNo;
        @SerializedName("CompanyWebsite")
        @Expose
        private String CompanyWebsite;
        @SerializedName("CompanyLogo")
        @Expose
        private String CompanyLogo;
        @SerializedName("CompanyServiceTypeId")
        @Expose
        private int CompanyServiceTypeId;
        @SerializedName("CompanyGSTorPanNo")
        @Expose
        private String CompanyGSTorPanNo;
        @SerializedName("ReferralCodesId")
        @Expose
        private int ReferralCodesId;
        @SerializedName("ReferralCodeName")
        @Expose
        private String ReferralCodeName;
        @SerializedName("DOB")
        @Expose
        private String DOB;
        @SerializedName("CompanyCity")
        @Expose
        private String CompanyCity;
        /**
         * A missing key leaves false, so an absent value cannot be told apart from a sent false.
         */
        @SerializedName("GPSOnOrOff")
        @Expose
        private boolean GPSOnOrOff;
        /**
         * Held as text even though it names a percentage: JSON 75 is stored as "75" and 75.5 as
         * "75.5". A caller needing a number must parse it and handle null and non-numeric text
         * itself.
         */
        @SerializedName("ProgressBarPercentage")
        @Expose
        private String ProgressBarPercentage;
        /**
         * Also text, read the same way, so a sent count of 5 comes back from the getter as "5".
         */
        @SerializedName("NoOfUsers")
        @Expose
        private String NoOfUsers;
        @SerializedName("AadharCardNo")
        @Expose
        private String AadharCardNo;
        @SerializedName("OwnerFirstName")
        @Expose
        private String OwnerFirstName;
        @SerializedName("OwnerLastName")
        @Expose
        private String OwnerLastName;
        @SerializedName("AttendanceMarkedTime")
        @Expose
        private String AttendanceMarkedTime;
        @SerializedName("AttendanceMarkedPlace")
        @Expose
        private String AttendanceMarkedPlace;
        /**
         * Unlike the boolean flags, this is a String: a JSON true is stored as the text "true".
         * Tests must compare text, for example "true".equals(getIsTeleCmiEnabled()). That form
         * returns false, rather than throwing, when the field is null.
         */
        @SerializedName("IsTeleCmiEnabled")
        @Expose
        private String IsTeleCmiEnabled;
        @SerializedName("DIDNumber")
        @Expose
        private String DIDNumber;
        @SerializedName("WhatsappAPIKey")
        @Expose
        private String WhatsappAPIKey;
        @SerializedName("SocialId")
        @Expose
        private String SocialId;
        @SerializedName("SkillName")
        @Expose
        private String SkillName;
        @SerializedName("CountryDetailsId")
        @Expose
        private int CountryDetailsId;
        /**
         * Stored as sent; neither this nor CountryCode is checked against CountryDetailsId here.
         */
        @SerializedName("CurrencySymbol")
        @Expose
        private String CurrencySymbol;
        @SerializedName("CountryCode")
        @Expose
        private String CountryCode;
        /**
         * Gson fills a List field with an ArrayList, building each element through its type's
         * no-argument constructor. A missing key leaves the field null rather than empty, while an
         * empty JSON array gives an empty list. The getter returns this same list, so changes made
         * through it change this record.
         */
        @SerializedName("lstOwnerTaxDetailsDtos")
        @Expose
        private List<LstOwnerTaxDetailsDtos> lstOwnerTaxDetailsDtos;
        /**
         * Follows the same list rules as the tax list above. The two lists are filled
         * independently, and nothing here relates their rows to each other or to this record's
         * ids.
         */
        @SerializedName("lstOwnerDynamicFieldDtos")
        @Expose
        private List<LstOwnerDynamicFieldDtos> lstOwnerDynamicFieldDtos;
        /**
         * The key starts lower-case and is matched exactly, so a reply spelling it
         * "OwnerAccountDetailsDto" would leave this field null.
         */
        @SerializedName("ownerAccountDetailsDto")
        @Expose
        private OwnerAccountDetailsDto ownerAccountDetailsDto;
        @SerializedName("LeadsEmail")
        @Expose
        private String LeadsEmail;
        @SerializedName("IsHappyCode")
        @Expose
        private boolean IsHappyCode;
        @SerializedName("IsResponseCode")
        @Expose
        private boolean IsResponseCode;
        @SerializedName("EmpDocument")
        @Expose
        private String EmpDocument;
        @SerializedName("EmpDocType")
        @Expose
        private int EmpDocType;

        @SerializedName("CRMLoginURL")
        @Expose
        private String CRMLoginURL;

        /**
         * The field shares the name TaskConfigurationOBJ with the nested type. In expression
         * position the simple name means the field, which is why the setter's plain assignment
         * stores into it; the accessor signatures write the type qualified as
         * UserDetails.TaskConfigurationOBJ.
         */
        @SerializedName("TaskConfigurationOBJ")
        @Expose
        private TaskConfigurationOBJ TaskConfigurationOBJ;

        /**
         * Returns the stored object itself, so changes made through it show in this record. It is
         * null when the reply had no TaskConfigurationOBJ key.
         */
        public UserDetails.TaskConfigurationOBJ getTaskConfigurationOBJ() {
            return TaskConfigurationOBJ;
        }

        public void setTaskConfigurationOBJ(UserDetails.TaskConfigurationOBJ taskConfigurationOBJ) {
            TaskConfigurationOBJ = taskConfigurationOBJ;
        }

        public String getCRMLoginURL() {
            return CRMLoginURL;
        }

        public void setCRMLoginURL(String CRMLoginURL) {
            this.CRMLoginURL = CRMLoginURL;
        }

        public int getEmpDocType() {
            return EmpDocType;
        }

        /**
         * The parameter starts lower-case and the field upper-case. Java names are case-sensitive,
         * so this plain assignment writes the field, as in the other setters written this way.
         * Giving the parameter the field's exact spelling would require this. instead.
         */
        public void setEmpDocType(int empDocType) {
            EmpDocType = empDocType;
        }

        public String getEmpDocument() {
            return EmpDocument;
        }

        public void setEmpDocument(String empDocument) {
            EmpDocument = empDocument;
        }

        /**
         * Named isResponseCode, while most flags here use getIs. The accessor names do not matter
         * to Gson, which reads and writes the field by its IsResponseCode key.
         */
        public boolean isResponseCode() {
            return IsResponseCode;
        }

        public void setResponseCode(boolean responseCode) {
            IsResponseCode = responseCode;
        }

        public boolean isHappyCode() {
            return IsHappyCode;
        }

        public void setHappyCode(boolean happyCode) {
            IsHappyCode = happyCode;
        }

        public String getLeadsEmail() {
            return LeadsEmail;
        }

        public void setLeadsEmail(String leadsEmail) {
            LeadsEmail = leadsEmail;
        }

        public UserDetails.OwnerAccountDetailsDto getOwnerAccountDetailsDto() {
            return ownerAccountDetailsDto;
        }

        public void setOwnerAccountDetailsDto(UserDetails.OwnerAccountDetailsDto ownerAccountDetailsDto) {
            this.ownerAccountDetailsDto = ownerAccountDetailsDto;
        }

        public List<UserDetails.LstOwnerDynamicFieldDtos> getLstOwnerDynamicFieldDtos() {
            return lstOwnerDynamicFieldDtos;
        }

        public void setLstOwnerDynamicFieldDtos(List<UserDetails.LstOwnerDynamicFieldDtos> lstOwnerDynamicFieldDtos) {
            this.lstOwnerDynamicFieldDtos = lstOwnerDynamicFieldDtos;
        }

        public List<UserDetails.LstOwnerTaxDetailsDtos> getLstOwnerTaxDetailsDtos() {
            return lstOwnerTaxDetailsDtos;
        }

        public void setLstOwnerTaxDetailsDtos(List<UserDetails.LstOwnerTaxDetailsDtos> lstOwnerTaxDetailsDtos) {
            this.lstOwnerTaxDetailsDtos = lstOwnerTaxDetailsDtos;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            CurrencySymbol = currencySymbol;
        }

        public int getCountryDetailsId() {
            return CountryDetailsId;
        }

        public void setCountryDetailsId(int countryDetailsId) {
            CountryDetailsId = countryDetailsId;
        }

        public String getSkillName() {
            return SkillName;
        }

        public void setSkillName(String skillName) {
            SkillName = skillName;
        }

        public String getSocialId() {
            return SocialId;
        }

        public void setSocialId(String socialId) {
            SocialId = socialId;
        }

        public String getWhatsappAPIKey() {
            return WhatsappAPIKey;
        }

        public void setWhatsappAPIKey(String whatsappAPIKey) {
            WhatsappAPIKey = whatsappAPIKey;
        }

        public String getDIDNumber() {
            return DIDNumber;
        }

        public void setDIDNumber(String DIDNumber) {
            this.DIDNumber = DIDNumber;
        }

        public String getIsTeleCmiEnabled() {
            return IsTeleCmiEnabled;
        }

        public void setIsTeleCmiEnabled(String isTeleCmiEnabled) {
            IsTeleCmiEnabled = isTeleCmiEnabled;
        }

        public String getOwnerLastName() {
            return OwnerLastName;
        }

        public void setOwnerLastName(String ownerLastName) {
            OwnerLastName = ownerLastName;
        }

        public String getOwnerFirstName() {
            return OwnerFirstName;
        }

        public void setOwnerFirstName(String ownerFirstName) {
            OwnerFirstName = ownerFirstName;
        }

        public String getAadharCardNo() {
            return AadharCardNo;
        }

        public void setAadharCardNo(String aadharCardNo) {
            AadharCardNo = aadharCardNo;
        }

        public String getNoOfUsers() {
            return NoOfUsers;
        }

        public void setNoOfUsers(String noOfUsers) {
            NoOfUsers = noOfUsers;
        }

        public String getProgressBarPercentage() {
            return ProgressBarPercentage;
        }

        public void setProgressBarPercentage(String progressBarPercentage) {
            ProgressBarPercentage = progressBarPercentage;
        }

        public int getBatteryPercentage() {
            return BatteryPercentage;
        }

        public void setBatteryPercentage(int BatteryPercentage) {
            this.BatteryPercentage = BatteryPercentage;
        }

        public boolean getGPSOnOrOff() {
            return GPSOnOrOff;
        }

        public void setGPSOnOrOff(boolean GPSOnOrOff) {
            this.GPSOnOrOff = GPSOnOrOff;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String companyCity) {
            CompanyCity = companyCity;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getReferralCodeName() {
            return ReferralCodeName;
        }

        public void setReferralCodeName(String referralCodeName) {
            ReferralCodeName = referralCodeName;
        }

        public int getReferralCodesId() {
            return ReferralCodesId;
        }

        public void setReferralCodesId(int referralCodesId) {
            ReferralCodesId = referralCodesId;
        }

        public String getCompanyGSTorPanNo() {
            return CompanyGSTorPanNo;
        }

        public void setCompanyGSTorPanNo(String companyGSTorPanNo) {
            CompanyGSTorPanNo = companyGSTorPanNo;
        }

        public int getCompanyServiceTypeId() {
            return CompanyServiceTypeId;
        }

        public void setCompanyServiceTypeId(int companyServiceTypeId) {
            CompanyServiceTypeId = companyServiceTypeId;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            CompanyLogo = companyLogo;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String companyWebsite) {
            CompanyWebsite = companyWebsite;
        }

        public long getCompanyContactNo() {
            return CompanyContactNo;
        }

        public void setCompanyContactNo(long companyContactNo) {
            CompanyContactNo = companyContactNo;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int companyId) {
            CompanyId = companyId;
        }

        public String getCheckOutPlace() {
            return CheckOutPlace;
        }

        public void setCheckOutPlace(String checkOutPlace) {
            CheckOutPlace = checkOutPlace;
        }

        public String getModifiedDate() {
            return ModifiedDate;
        }

        public void setModifiedDate(String modifiedDate) {
            ModifiedDate = modifiedDate;
        }

        public boolean getIsRegistered() {
            return IsRegistered;
        }

        public void setIsRegistered(boolean isRegistered) {
            IsRegistered = isRegistered;
        }

        public String getCheckOutTime() {
            return CheckOutTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            CheckOutTime = checkOutTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public boolean getIsHealthFeaturesEnabled() {
            return IsHealthFeaturesEnabled;
        }

        public void setIsHealthFeaturesEnabled(boolean isHealthFeaturesEnabled) {
            IsHealthFeaturesEnabled = isHealthFeaturesEnabled;
        }

        public String getArogyaSetuStatus() {
            return ArogyaSetuStatus;
        }

        public void setArogyaSetuStatus(String arogyaSetuStatus) {
            ArogyaSetuStatus = arogyaSetuStatus;
        }

        public int getAarogyaSetuStatusId() {
            return AarogyaSetuStatusId;
        }

        public void setAarogyaSetuStatusId(int aarogyaSetuStatusId) {
            AarogyaSetuStatusId = aarogyaSetuStatusId;
        }

        public String getTemperatureUnitType() {
            return TemperatureUnitType;
        }

        public void setTemperatureUnitType(String temperatureUnitType) {
            TemperatureUnitType = temperatureUnitType;
        }

        public int getTemperatureUnitTypeId() {
            return TemperatureUnitTypeId;
        }

        public void setTemperatureUnitTypeId(int temperatureUnitTypeId) {
            TemperatureUnitTypeId = temperatureUnitTypeId;
        }

        public int getTemperature() {
            return Temperature;
        }

        public void setTemperature(int temperature) {
            Temperature = temperature;
        }

        public String getAttendanceMarkedTime() {
            return AttendanceMarkedTime;
        }

        public void setAttendanceMarkedTime(String attendanceMarkedTime) {
            AttendanceMarkedTime = attendanceMarkedTime;
        }

        public String getAttendanceMarkedPlace() {
            return AttendanceMarkedPlace;
        }

        public void setAttendanceMarkedPlace(String attendanceMarkedPlace) {
            AttendanceMarkedPlace = attendanceMarkedPlace;
        }

        public String getTechLongitude() {
            return TechLongitude;
        }

        public void setTechLongitude(String techLongitude) {
            TechLongitude = techLongitude;
        }

        public String getTechLatitude() {
            return TechLatitude;
        }

        public void setTechLatitude(String techLatitude) {
            TechLatitude = techLatitude;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getAttendanceId() {
            return AttendanceId;
        }

        public void setAttendanceId(int AttendanceId) {
            this.AttendanceId = AttendanceId;
        }

        public String getAttendance() {
            return Attendance;
        }

        public void setAttendance(String Attendance) {
            this.Attendance = Attendance;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int OwnerId) {
            this.OwnerId = OwnerId;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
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

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Static, so instances hold no reference to an enclosing UserDetails, and Gson or
     * ObjectInputStream can create one on its own. Its four flag fields default to false when
     * their keys are missing, so an absent flag reads the same as a sent false.
     */
    public static class TaskConfigurationOBJ implements Serializable {

        @SerializedName("TaskConfigID")
        @Expose
        private int TaskConfigID;
        /**
         * Filled from this object's own UserID key, independently of ResultData's UserID; nothing
         * here checks that the two agree.
         */
        @SerializedName("UserID")
        @Expose
        private int UserID;
        @SerializedName("IsStateEnable")
        @Expose
        private boolean IsStateEnable;
        @SerializedName("IsCityEnable")
        @Expose
        private boolean IsCityEnable;
        @SerializedName("IsPincodeEnable")
        @Expose
        private boolean IsPincodeEnable;
        @SerializedName("IsTaskTagEnable")
        @Expose
        private boolean IsTaskTagEnable;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * The audit dates stay as whatever text the reply sends, with no parsing or format check.
         * Comparing two of them as strings compares characters, not moments in time.
         */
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

        public boolean getIsTaskTagEnable() {
            return IsTaskTagEnable;
        }

        public void setIsTaskTagEnable(boolean isTaskTagEnable) {
            IsTaskTagEnable = isTaskTagEnable;
        }

        public boolean getIsPincodeEnable() {
            return IsPincodeEnable;
        }

        public void setIsPincodeEnable(boolean isPincodeEnable) {
            IsPincodeEnable = isPincodeEnable;
        }

        public boolean getIsCityEnable() {
            return IsCityEnable;
        }

        public void setIsCityEnable(boolean isCityEnable) {
            IsCityEnable = isCityEnable;
        }

        public boolean getIsStateEnable() {
            return IsStateEnable;
        }

        public void setIsStateEnable(boolean isStateEnable) {
            IsStateEnable = isStateEnable;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getTaskConfigID() {
            return TaskConfigID;
        }

        public void setTaskConfigID(int taskConfigID) {
            TaskConfigID = taskConfigID;
        }
    }

    /**
     * One row of ResultData's tax list. Its user key is "UserId" with a lower-case d, while
     * ResultData uses "UserID". Gson matches keys exactly, so each class fills only from its own
     * spelling.
     */
    public static class LstOwnerTaxDetailsDtos implements Serializable {

        @SerializedName("TaxDetailId")
        @Expose
        private int TaxDetailId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Stored per row, but nothing here filters the list on it, so inactive rows stay in the
         * list that ResultData returns.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
        /**
         * Whole percentages only: 18 reads in, but 12.5 makes Gson fail the whole reply with
         * JsonSyntaxException. No check keeps the value within 0 to 100.
         */
        @SerializedName("TaxPercentage")
        @Expose
        private int TaxPercentage;
        @SerializedName("TaxName")
        @Expose
        private String TaxName;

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

        public int getTaxPercentage() {
            return TaxPercentage;
        }

        public void setTaxPercentage(int taxPercentage) {
            TaxPercentage = taxPercentage;
        }

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String taxName) {
            TaxName = taxName;
        }

        public int getTaxDetailId() {
            return TaxDetailId;
        }

        public void setTaxDetailId(int taxDetailId) {
            TaxDetailId = taxDetailId;
        }
    }

    /**
     * One row of ResultData's dynamic-field list, carrying a name and description beside the same
     * audit fields as the tax rows. It too reads its user key as "UserId".
     */
    public static class LstOwnerDynamicFieldDtos implements Serializable {

        @SerializedName("DynamicFieldId")
        @Expose
        private int DynamicFieldId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * As with the tax rows, this flag is stored but never used to drop rows, so callers that
         * want active rows only must filter them themselves.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
        @SerializedName("DynamicFieldName")
        @Expose
        private String DynamicFieldName;
        @SerializedName("DynamicFieldDescription")
        @Expose
        private String DynamicFieldDescription;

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
     * Reached as a single object through ResultData.getOwnerAccountDetailsDto, not as a list.
     * Every text field here is stored exactly as sent, with no format check.
     */
    public static class OwnerAccountDetailsDto implements Serializable {

        @SerializedName("OwnerAccountDetailId")
        @Expose
        private int OwnerAccountDetailId;
        /**
         * The three QR code strings are separate fields; setting one neither updates nor clears
         * the others.
         */
        @SerializedName("QRCodeImageFileBase64Str")
        @Expose
        private String QRCodeImageFileBase64Str;
        @SerializedName("QRCodeImageFileName")
        @Expose
        private String QRCodeImageFileName;
        @SerializedName("QRCodeImage")
        @Expose
        private String QRCodeImage;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * An int id kept apart from ResultData's CurrencySymbol text; nothing here maps one to the
         * other.
         */
        @SerializedName("CurrencySymbolId")
        @Expose
        private int CurrencySymbolId;
        @SerializedName("PaymentLink")
        @Expose
        private String PaymentLink;
        /**
         * The key includes the underscore and is matched exactly, as is IFSC_Code below.
         */
        @SerializedName("UPI_Id")
        @Expose
        private String UPI_Id;
        @SerializedName("BranchAddress")
        @Expose
        private String BranchAddress;
        /**
         * Kept as text, so leading zeros in an account number survive; a numeric field such as
         * CompanyContactNo would drop them.
         */
        @SerializedName("AccountNumber")
        @Expose
        private String AccountNumber;
        @SerializedName("IFSC_Code")
        @Expose
        private String IFSC_Code;
        @SerializedName("BankName")
        @Expose
        private String BankName;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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

        /**
         * Parameter and field share the exact spelling, so this. is required; without it the
         * parameter would be assigned to itself and the field left unchanged. The QR code, UPI_Id
         * and IFSC_Code setters rely on the same prefix.
         */
        public void setOwnerAccountDetailId(int OwnerAccountDetailId) {
            this.OwnerAccountDetailId = OwnerAccountDetailId;
        }
    }
}
