/*
 * Holds the JSON reply that Gson builds for one employee record: an envelope of record count, page
 * size, page index, message and code around a single ResultData object. ResultData carries
 * profile, contact, location, document, attendance and device fields, a list of Tasklist entries
 * and one SLAAttachmentFile, which in turn holds an InputStream descriptor. Each field is bound to
 * its JSON key by @SerializedName, so Gson fills the whole tree by reflection and callers read it
 * back through the getters. The setters let the same tree be filled by hand before it is
 * serialized. Nothing is validated or converted here: dates, coordinates and codes stay as the
 * text the JSON held.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This only silences unused-member warnings. Gson writes the private fields by reflection, so a
 * field that no code reads is still filled from the JSON.
 */
@SuppressWarnings("unused")
public class UpdateEmpDetails {

    /**
     * The field has the same name as its nested type, and Java tells them apart by context. That
     * is why setResultData needs this. to reach the field. The field stays null when the reply has
     * no ResultData key or holds JSON null there.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * A primitive int is left at 0 when the key is missing or null, so a reply without RecordCount
     * cannot be told apart from one that reports zero records. PageSize and PageIndex behave the
     * same way.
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
     * Code is kept as text. If the JSON sends a number such as 200, Gson's string adapter stores
     * it as "200", so compare it with equals on the string form.
     */
    @SerializedName("Code")
    @Expose
    private String Code;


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
     * The class is static so that Gson can create it without an enclosing UpdateEmpDetails
     * instance. It has no explicit constructor, and Gson uses the implicit no-arg one, which
     * leaves every absent key at the Java default: null, 0 or false.
     */
    public static class ResultData {

        @SerializedName("ServiceZoneMId")
        @Expose
        private int ServiceZoneMId;
        /**
         * Gson fills this with an ArrayList of Tasklist objects. JSON [] gives an empty list,
         * while a missing key leaves the field null, so callers must check for null before
         * iterating.
         */
        @SerializedName("Tasklist")
        @Expose
        private List<Tasklist> Tasklist;
        @SerializedName("LastnameM")
        @Expose
        private String LastnameM;
        @SerializedName("JoiningDate")
        @Expose
        private String JoiningDate;
        @SerializedName("FirstnameM")
        @Expose
        private String FirstnameM;
        @SerializedName("ContactM")
        @Expose
        private String ContactM;
        /**
         * Only the key string binds this field, and JSON keys are matched by exact spelling and
         * case. The string must stay exactly as the server sends it, and the getter and setter
         * names follow that same spelling.
         */
        @SerializedName("FristName")
        @Expose
        private String FristName;
        @SerializedName("LastName")
        @Expose
        private String LastName;
        @SerializedName("Allocatedby")
        @Expose
        private int Allocatedby;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("EmailId")
        @Expose
        private String EmailId;
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("DesignationId")
        @Expose
        private int DesignationId;
        @SerializedName("LocName")
        @Expose
        private String LocName;
        @SerializedName("Accessby")
        @Expose
        private int Accessby;
        @SerializedName("RoleAutoId")
        @Expose
        private int RoleAutoId;
        @SerializedName("EmpDocType")
        @Expose
        private int EmpDocType;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("EmpDoc")
        @Expose
        private String EmpDoc;
        /**
         * This is a primitive int. A JSON number beyond the int range, or one with a fractional
         * part such as 12.5, makes Gson throw and fails the whole parse, not just this field.
         */
        @SerializedName("EmployeeNumber")
        @Expose
        private int EmployeeNumber;
        @SerializedName("EmpAddress")
        @Expose
        private String EmpAddress;
        /**
         * EmpDOJ and EmpDOJNullable are read from separate keys and both kept as raw strings. No
         * relation between them, and no date format, is enforced here.
         */
        @SerializedName("EmpDOJ")
        @Expose
        private String EmpDOJ;
        @SerializedName("EmpDOJNullable")
        @Expose
        private String EmpDOJNullable;
        /**
         * The type named here is the nested SLAAttachmentFile below. It is null when the key is
         * absent.
         */
        @SerializedName("SLAAttachmentFile")
        @Expose
        private SLAAttachmentFile SLAAttachmentFile;
        @SerializedName("LandMark")
        @Expose
        private String LandMark;
        @SerializedName("EmpDocument")
        @Expose
        private String EmpDocument;
        @SerializedName("EmpDocumentType")
        @Expose
        private int EmpDocumentType;

        @SerializedName("UserGroupCode")
        @Expose
        private int UserGroupCode;

        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;

        /**
         * The accessors sit above the field they read. The order of declarations does not affect
         * how Gson binds keys to fields.
         */
        public String getProfileImage() {
            return ProfileImage;
        }

        /**
         * The parameter differs from the field only in case, so the bare name ProfileImage refers
         * to the field. If the parameter is ever renamed to match the field, the assignment will
         * silently assign the parameter to itself unless this. is added.
         */
        public void setProfileImage(String profileImage) {
            ProfileImage = profileImage;
        }

        @SerializedName("ProfileImage")
        @Expose
        private String ProfileImage;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        @SerializedName("UserId")
        @Expose
        private int UserId;

        /**
         * The whole document travels as one String, next to its name and file type. This class
         * neither encodes nor decodes it, so the full content sits in memory for as long as this
         * object is reachable.
         */
        @SerializedName("EmployeeDocumentBase64")
        @Expose
        private String EmployeeDocumentBase64;
        @SerializedName("EmployeeDocumentName")
        @Expose
        private String EmployeeDocumentName;
        @SerializedName("EmployeeDocumentFileType")
        @Expose
        private String EmployeeDocumentFileType;

        @SerializedName("AttendanceTypeId")
        @Expose
        private int AttendanceTypeId;

        @SerializedName("AttendenceTypeName")
        @Expose
        private String AttendenceTypeName;

        @SerializedName("AttendanceDate")
        @Expose
        private String AttendanceDate;

        public int getBatteryPercentage() {
            return BatteryPercentage;
        }

        public void setBatteryPercentage(int batteryPercentage) {
            BatteryPercentage = batteryPercentage;
        }

        /**
         * No range is checked, so any int the JSON holds is kept. A missing key reads as 0, the
         * same as a real zero reading.
         */
        @SerializedName("BatteryPercentage")
        @Expose
        private int BatteryPercentage;


        public String getCheckIn() {
            return CheckIn;
        }

        public void setCheckIn(String checkIn) {
            CheckIn = checkIn;
        }

        @SerializedName("CheckIn")
        @Expose
        private String CheckIn;

        public String getCheckOut() {
            return CheckOut;
        }

        public void setCheckOut(String checkOut) {
            CheckOut = checkOut;
        }

        @SerializedName("CheckOut")
        @Expose
        private String CheckOut;

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        /**
         * Coordinates are kept as text. A numeric JSON value such as 12.97 is stored as "12.97".
         * Converting with Double.parseDouble throws on null or on non-numeric text, so check the
         * value first.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        @SerializedName("Longitude")
        @Expose
        private String Longitude;

        public int getManagerId() {
            return ManagerId;
        }

        public void setManagerId(int managerId) {
            ManagerId = managerId;
        }

        @SerializedName("ManagerId")
        @Expose
        private int ManagerId;

        /**
         * The getter uses the get prefix rather than is. A missing or null GPSOnOrOff key reads as
         * false.
         */
        public boolean getGPSOnOrOff() {
            return GPSOnOrOff;
        }

        public void setGPSOnOrOff(boolean GPSOnOrOff) {
            this.GPSOnOrOff = GPSOnOrOff;
        }

        @SerializedName("GPSOnOrOff")
        @Expose
        private boolean GPSOnOrOff;


        /**
         * These accessors serve the AttendanceDate field declared earlier with the other
         * attendance fields. The string is returned exactly as received.
         */
        public String getAttendanceDate() {
            return AttendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            AttendanceDate = attendanceDate;
        }


        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        @SerializedName("State")
        @Expose
        private String State;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        @SerializedName("City")
        @Expose
        private String City;


        public String getPincode() {
            return Pincode;
        }

        public void setPincode(String pincode) {
            Pincode = pincode;
        }


        /**
         * A postal code sent as a JSON number, such as 560001, is stored as the text "560001".
         * Callers therefore always receive a String, never a number.
         */
        @SerializedName("Pincode")
        @Expose
        private String Pincode;


        public int getAttendanceTypeId() {
            return AttendanceTypeId;
        }

        public void setAttendanceTypeId(int attendanceTypeId) {
            AttendanceTypeId = attendanceTypeId;
        }

        public String getAttendenceTypeName() {
            return AttendenceTypeName;
        }

        public void setAttendenceTypeName(String attendenceTypeName) {
            AttendenceTypeName = attendenceTypeName;
        }


        public int getUserGroupCode() {
            return UserGroupCode;
        }

        public void setUserGroupCode(int userGroupCode) {
            UserGroupCode = userGroupCode;
        }

        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String userGroupName) {
            UserGroupName = userGroupName;
        }


        public String getEmployeeDocumentFileType() {
            return EmployeeDocumentFileType;
        }

        public void setEmployeeDocumentFileType(String employeeDocumentFileType) {
            EmployeeDocumentFileType = employeeDocumentFileType;
        }

        public String getEmployeeDocumentName() {
            return EmployeeDocumentName;
        }

        public void setEmployeeDocumentName(String employeeDocumentName) {
            EmployeeDocumentName = employeeDocumentName;
        }

        public String getEmployeeDocumentBase64() {
            return EmployeeDocumentBase64;
        }

        public void setEmployeeDocumentBase64(String employeeDocumentBase64) {
            EmployeeDocumentBase64 = employeeDocumentBase64;

        }


        /**
         * The stored list itself is returned, not a copy. Adding or removing entries through it
         * changes this object.
         */
        public List<Tasklist> getTasklist() {
            return Tasklist;
        }

        /**
         * The reference given is stored as it is, so later changes to that list show up here.
         */
        public void setTasklist(List<Tasklist> Tasklist) {
            this.Tasklist = Tasklist;
        }

        public String getEmpDocument() {
            return EmpDocument;
        }

        public void setEmpDocument(String EmpDocument) {
            this.EmpDocument = EmpDocument;
        }

        public String getJoiningDate() {
            return JoiningDate;
        }

        public void setJoiningDate(String JoiningDate) {
            this.JoiningDate = JoiningDate;
        }

        public int getEmpDocumentType() {
            return EmpDocumentType;
        }

        public void setEmpDocumentType(int EmpDocumentType) {
            this.EmpDocumentType = EmpDocumentType;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public SLAAttachmentFile getSLAAttachmentFile() {
            return SLAAttachmentFile;
        }

        public void setSLAAttachmentFile(SLAAttachmentFile SLAAttachmentFile) {
            this.SLAAttachmentFile = SLAAttachmentFile;
        }

        public int getEmployeeNumber() {
            return EmployeeNumber;
        }

        public void setEmployeeNumber(int EmployeeNumber) {
            this.EmployeeNumber = EmployeeNumber;
        }

        public String getEmpDOJ() {
            return EmpDOJ;
        }

        public void setEmpDOJ(String EmpDOJ) {
            this.EmpDOJ = EmpDOJ;
        }

        public String getEmpDOJNullable() {
            return EmpDOJNullable;
        }

        public void setEmpDOJNullable(String EmpDOJNullable) {
            this.EmpDOJNullable = EmpDOJNullable;
        }

        public String getLandMark() {
            return LandMark;
        }

        public void setLandMark(String LandMark) {
            this.LandMark = LandMark;
        }

        public int getEmpDocType() {
            return EmpDocType;
        }

        public void setEmpDocType(int EmpDocType) {
            this.EmpDocType = EmpDocType;
        }

        public String getEmpDoc() {
            return EmpDoc;
        }

        public void setEmpDoc(String EmpDoc) {
            this.EmpDoc = EmpDoc;
        }

        public String getEmpAddress() {
            return EmpAddress;
        }

        public void setEmpAddress(String EmpAddress) {
            this.EmpAddress = EmpAddress;
        }

        public int getRoleAutoId() {
            return RoleAutoId;
        }

        public void setRoleAutoId(int RoleAutoId) {
            this.RoleAutoId = RoleAutoId;
        }

        public int getAccessby() {
            return Accessby;
        }

        public void setAccessby(int Accessby) {
            this.Accessby = Accessby;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String LocName) {
            this.LocName = LocName;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String DesigationName) {
            this.DesigationName = DesigationName;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getAllocatedby() {
            return Allocatedby;
        }

        public void setAllocatedby(int Allocatedby) {
            this.Allocatedby = Allocatedby;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getFristName() {
            return FristName;
        }

        public void setFristName(String FristName) {
            this.FristName = FristName;
        }

        public String getContactM() {
            return ContactM;
        }

        public void setContactM(String ContactM) {
            this.ContactM = ContactM;
        }

        public String getLastnameM() {
            return LastnameM;
        }

        public void setLastnameM(String LastnameM) {
            this.LastnameM = LastnameM;
        }

        public String getFirstnameM() {
            return FirstnameM;
        }

        public void setFirstnameM(String FirstnameM) {
            this.FirstnameM = FirstnameM;
        }

        public int getServiceZoneMId() {
            return ServiceZoneMId;
        }

        public void setServiceZoneMId(int ServiceZoneMId) {
            this.ServiceZoneMId = ServiceZoneMId;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int LocationId) {
            this.LocationId = LocationId;
        }

        public int getDesignationId() {
            return DesignationId;
        }

        public void setDesignationId(int DesignationId) {
            this.DesignationId = DesignationId;
        }

    }

    /**
     * This is the value type of ResultData.SLAAttachmentFile, made static so Gson can create it on
     * its own. Its ContentLength is an int, so a JSON length beyond the int range fails the parse.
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
         * With no java.io import in the file, InputStream here resolves to the nested class below.
         * It is read and written as a plain JSON object of flags and numbers.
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

        public int getContentLength() {
            return ContentLength;
        }

        public void setContentLength(int ContentLength) {
            this.ContentLength = ContentLength;
        }

    }

    /**
     * Inside UpdateEmpDetails this simple name hides java.io.InputStream. Code in this file that
     * needs the stream class must name it in full. This class holds descriptive values only and
     * reads no bytes.
     */
    public static class InputStream {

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
        /**
         * Length and Position are ints. A JSON value beyond the int range makes Gson throw and
         * aborts the whole parse.
         */
        @SerializedName("Length")
        @Expose
        private int Length;
        @SerializedName("Position")
        @Expose
        private int Position;
        /**
         * The timeout values are stored as given, with no unit conversion or range check.
         */
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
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
     * This is the element type of ResultData's Tasklist list. Gson builds one instance per JSON
     * array entry, each filled independently.
     */
    public static class Tasklist {

        @SerializedName("DesigationTypeId")
        @Expose
        private int DesigationTypeId;
        @SerializedName("ZoneDescription")
        @Expose
        private String ZoneDescription;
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
         * Active reads false when the key is missing or null, the same as an explicit false from
         * the JSON.
         */
        @SerializedName("Active")
        @Expose
        private boolean Active;
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("DesigationId")
        @Expose
        private int DesigationId;

        public int getDesigationTypeId() {
            return DesigationTypeId;
        }

        public void setDesigationTypeId(int DesigationTypeId) {
            this.DesigationTypeId = DesigationTypeId;
        }

        public String getZoneDescription() {
            return ZoneDescription;
        }

        public void setZoneDescription(String ZoneDescription) {
            this.ZoneDescription = ZoneDescription;
        }

        public boolean getActive() {
            return Active;
        }

        public void setActive(boolean Active) {
            this.Active = Active;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String DesigationName) {
            this.DesigationName = DesigationName;
        }

        public int getDesigationId() {
            return DesigationId;
        }

        public void setDesigationId(int DesigationId) {
            this.DesigationId = DesigationId;
        }

    }

}
