/*
 * Maps a paged JSON payload onto plain Java objects through Gson annotations. The outer object
 * carries a message, a text code and the RecordCount, PageSize and PageIndex integers beside a
 * list of ResultData records. Each ResultData nests a list of FieldworkerBulkInsertArray rows, a
 * list of Tasklist entries and one SLAAttachmentFile, which in turn holds one InputStream value
 * object. Gson fills every level by reflection from the keys named in each SerializedName. The
 * accessors only read or replace those fields, so callers get the object graph exactly as parsing
 * produced it, and no call order is required.
 */
package com.galnoto.fieldweb.DTO.UM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson writes the private fields directly rather than calling the setters, so a check added to a
 * setter would not run on parsed data. The implicit no-argument constructor leaves every field at
 * its Java default until then.
 */
public class AddBulkFWDTO {

    /**
     * Stays null, not an empty list, when the key is missing or JSON null, so callers iterating
     * getResultData must check for null first.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * As a primitive int, a missing or JSON-null RecordCount stays 0, which cannot be told apart
     * from a real count of zero; the same holds for PageSize and PageIndex.
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * Nothing in this class relates PageIndex to PageSize or RecordCount, so any page arithmetic
     * is left to the caller.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is text, so compare it with equals. Gson's string handling also accepts a JSON number
     * here, turning a value such as 200 into the string "200".
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's contents.
     */
    public List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.ResultData> getResultData() {
        return ResultData;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setResultData(List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.ResultData> resultData) {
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
     * A value holder for stream properties read from JSON. It is this file's nested class, not
     * java.io.InputStream, and it reads and writes no data.
     */
    public static class InputStream {

        /**
         * Each flag reads false when its key is absent, the same as an explicit false.
         */
        @SerializedName("CanTimeout")
        @Expose
        private boolean CanTimeout;
        @SerializedName("CanSeek")
        @Expose
        private boolean CanSeek;
        @SerializedName("CanWrite")
        @Expose
        private boolean CanWrite;
        @SerializedName("CanRead")
        @Expose
        private boolean CanRead;
        @SerializedName("WriteTimeout")
        @Expose
        private int WriteTimeout;
        @SerializedName("ReadTimeout")
        @Expose
        private int ReadTimeout;
        /**
         * Position and Length are int, so a JSON number beyond the int range makes Gson's parse
         * fail instead of truncating the value.
         */
        @SerializedName("Position")
        @Expose
        private int Position;
        @SerializedName("Length")
        @Expose
        private int Length;

        public int getWriteTimeout() {
            return WriteTimeout;
        }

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
     * Describes one attachment by name, content type, declared length and a nested InputStream
     * value. No field carries the file's bytes, so this object cannot reproduce the file on its
     * own.
     */
    public static class SLAAttachmentFile {

        @SerializedName("FileName")
        @Expose
        private String FileName;
        @SerializedName("ContentType")
        @Expose
        private String ContentType;
        /**
         * Typed with the fully qualified nested class so it resolves to AddBulkFWDTO.InputStream;
         * it is null when the key is missing.
         */
        @SerializedName("InputStream")
        @Expose
        private com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.InputStream InputStream;
        /**
         * Nothing checks ContentLength against InputStream.Length; the two come from separate keys
         * and may disagree.
         */
        @SerializedName("ContentLength")
        @Expose
        private int ContentLength;

        public com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.InputStream getInputStream() {
            return InputStream;
        }

        public void setInputStream(com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.InputStream inputStream) {
            InputStream = inputStream;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String contentType) {
            ContentType = contentType;
        }

        public int getContentLength() {
            return ContentLength;
        }

        public void setContentLength(int contentLength) {
            ContentLength = contentLength;
        }

    }
    /**
     * One entry of a ResultData's Tasklist list, carrying designation ids and name, a zone
     * description, an active flag and created and updated audit fields.
     */
    public static class Tasklist {

        /**
         * SerializedName keys must match the payload character for character, so the spelling of
         * DesigationTypeId, DesigationName and DesigationId is part of the wire format and must
         * not be changed on one side only.
         */
        @SerializedName("DesigationTypeId")
        @Expose
        private int DesigationTypeId;
        @SerializedName("ZoneDescription")
        @Expose
        private String ZoneDescription;
        /**
         * Dates stay raw strings with no parsing or format check here, so callers must parse them
         * in whatever format the payload uses.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Active is a boolean in this class, while DesignationTypeDTO.ResultData maps a key of the
         * same name to an int, so the two classes expect different JSON types for it.
         */
        @SerializedName("Active")
        @Expose
        private boolean Active;
        @SerializedName("DesigationName")
        @Expose
        private String DesigationName;
        @SerializedName("DesigationId")
        @Expose
        private int DesigationId;

        public int getDesigationTypeId() {
            return DesigationTypeId;
        }

        public void setDesigationTypeId(int desigationTypeId) {
            DesigationTypeId = desigationTypeId;
        }

        public String getZoneDescription() {
            return ZoneDescription;
        }

        public void setZoneDescription(String zoneDescription) {
            ZoneDescription = zoneDescription;
        }

        public boolean getActive() {
            return Active;
        }

        public void setActive(boolean active) {
            Active = active;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            UpdatedDate = updatedDate;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        public int getDesigationId() {
            return DesigationId;
        }

        /**
         * The parameter's spelling differs from the field's, so the unqualified assignment still
         * targets the field with no shadowing.
         */
        public void setDesigationId(int designationId) {
            DesigationId = designationId;
        }

    }
    /**
     * One entry of a ResultData's FieldworkerBulkInsertArray list. It holds first and last name,
     * contact, two integer access values, a zone name and a serial number.
     */
    public static class FieldworkerBulkInsertArray {

        @SerializedName("AE_FW_Firstname")
        @Expose
        private String AE_FW_Firstname;
        @SerializedName("AE_FW_Lastname")
        @Expose
        private String AE_FW_Lastname;
        @SerializedName("AE_FW_Contact")
        @Expose
        private String AE_FW_Contact;
        /**
         * Both access values are plain ints that default to 0 when absent; this class gives them
         * no meaning beyond the number.
         */
        @SerializedName("FieldWorkerAccess")
        @Expose
        private int FieldWorkerAccess;
        @SerializedName("ManagerAccessFieldWorker")
        @Expose
        private int ManagerAccessFieldWorker;
        @SerializedName("AE_ZoneName")
        @Expose
        private String AE_ZoneName;
        /**
         * ResultData has its own TempTechSrNo from a separate key, and nothing in this file keeps
         * the two in step.
         */
        @SerializedName("TempTechSrNo")
        @Expose
        private int TempTechSrNo;

        public int getTempTechSrNo() {
            return TempTechSrNo;
        }

        public void setTempTechSrNo(int tempTechSrNo) {
            TempTechSrNo = tempTechSrNo;
        }

        public String getAE_ZoneName() {
            return AE_ZoneName;
        }

        /**
         * The this qualifier is required because the parameter has the field's exact name. Without
         * it the assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setAE_ZoneName(String AE_ZoneName) {
            this.AE_ZoneName = AE_ZoneName;
        }

        public int getManagerAccessFieldWorker() {
            return ManagerAccessFieldWorker;
        }

        public void setManagerAccessFieldWorker(int managerAccessFieldWorker) {
            ManagerAccessFieldWorker = managerAccessFieldWorker;
        }

        public int getFieldWorkerAccess() {
            return FieldWorkerAccess;
        }

        public void setFieldWorkerAccess(int fieldWorkerAccess) {
            FieldWorkerAccess = fieldWorkerAccess;
        }

        public String getAE_FW_Contact() {
            return AE_FW_Contact;
        }

        public void setAE_FW_Contact(String AE_FW_Contact) {
            this.AE_FW_Contact = AE_FW_Contact;
        }

        public String getAE_FW_Lastname() {
            return AE_FW_Lastname;
        }

        public void setAE_FW_Lastname(String AE_FW_Lastname) {
            this.AE_FW_Lastname = AE_FW_Lastname;
        }

        public String getAE_FW_Firstname() {
            return AE_FW_Firstname;
        }

        public void setAE_FW_Firstname(String AE_FW_Firstname) {
            this.AE_FW_Firstname = AE_FW_Firstname;
        }

    }
    /**
     * One record of the outer ResultData list. It combines scalar person, location and group
     * fields with the nested FieldworkerBulkInsertArray and Tasklist lists and an optional
     * SLAAttachmentFile.
     */
    public static class ResultData {

        @SerializedName("TempTechSrNo")
        @Expose
        private int TempTechSrNo;
        /**
         * Null when the key is absent and an empty list when the payload sends an empty array, so
         * callers must handle both.
         */
        @SerializedName("FieldworkerBulkInsertArray")
        @Expose
        private List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.FieldworkerBulkInsertArray> FieldworkerBulkInsertArray;
        /**
         * ServiceZoneMId and ServicezoneId are distinct keys mapped to distinct fields; setting
         * one leaves the other unchanged.
         */
        @SerializedName("ServiceZoneMId")
        @Expose
        private int ServiceZoneMId;
        @SerializedName("ManagerId")
        @Expose
        private int ManagerId;
        @SerializedName("ServicezoneId")
        @Expose
        private int ServicezoneId;
        @SerializedName("LocationId")
        @Expose
        private int LocationId;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("UserGroupCode")
        @Expose
        private int UserGroupCode;
        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;
        @SerializedName("Tasklist")
        @Expose
        private List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.Tasklist> Tasklist;
        /**
         * The M-suffixed name and contact fields are separate keys from FristName, LastName and
         * ContactNo, and nothing copies values between them.
         */
        @SerializedName("FirstnameM")
        @Expose
        private String FirstnameM;
        @SerializedName("LastnameM")
        @Expose
        private String LastnameM;
        @SerializedName("ContactM")
        @Expose
        private String ContactM;
        /**
         * The key is FristName exactly as written, so a payload sending a differently spelled key
         * leaves this field null.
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
        @SerializedName("LocName")
        @Expose
        private String LocName;
        @SerializedName("Accessby")
        @Expose
        private int Accessby;
        @SerializedName("RoleAutoId")
        @Expose
        private int RoleAutoId;
        @SerializedName("EmpAddress")
        @Expose
        private String EmpAddress;
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * EmpDoc and EmpDocType are mapped independently from EmpDocument and EmpDocumentType
         * further down. A payload may fill either pair, and the class does not merge them.
         */
        @SerializedName("EmpDoc")
        @Expose
        private String EmpDoc;
        @SerializedName("EmpDocType")
        @Expose
        private int EmpDocType;
        @SerializedName("LandMark")
        @Expose
        private String LandMark;
        /**
         * EmpDOJ, EmpDOJNullable and JoiningDate are three independent string keys with no
         * parsing, so an absent one is simply null.
         */
        @SerializedName("EmpDOJ")
        @Expose
        private String EmpDOJ;
        @SerializedName("EmpDOJNullable")
        @Expose
        private String EmpDOJNullable;
        /**
         * The fully qualified type names this file's nested SLAAttachmentFile class. A field of
         * the same name does not hide it because Java resolves type names and variable names
         * separately.
         */
        @SerializedName("SLAAttachmentFile")
        @Expose
        private com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.SLAAttachmentFile SLAAttachmentFile;
        @SerializedName("EmployeeNumber")
        @Expose
        private int EmployeeNumber;
        /**
         * DesignationId is its own key, distinct from the DesigationName key above, and each must
         * match the payload's spelling exactly.
         */
        @SerializedName("DesignationId")
        @Expose
        private int DesignationId;
        @SerializedName("JoiningDate")
        @Expose
        private String JoiningDate;
        @SerializedName("EmpDocumentType")
        @Expose
        private int EmpDocumentType;
        @SerializedName("EmpDocument")
        @Expose
        private String EmpDocument;


        public int getTempTechSrNo() {
            return TempTechSrNo;
        }

        public void setTempTechSrNo(int tempTechSrNo) {
            TempTechSrNo = tempTechSrNo;
        }

        public List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.FieldworkerBulkInsertArray> getFieldworkerBulkInsertArray() {
            return FieldworkerBulkInsertArray;
        }

        public void setFieldworkerBulkInsertArray(List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.FieldworkerBulkInsertArray> fieldworkerBulkInsertArray) {
            FieldworkerBulkInsertArray = fieldworkerBulkInsertArray;
        }

        public int getManagerId() {
            return ManagerId;
        }

        public void setManagerId(int managerId) {
            ManagerId = managerId;
        }

        public int getServicezoneId() {
            return ServicezoneId;
        }

        public void setServicezoneId(int servicezoneId) {
            ServicezoneId = servicezoneId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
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

        /**
         * Like the other list getters, this returns the live list, not a copy, and it is null when
         * the key was absent.
         */
        public List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.Tasklist> getTasklist() {
            return Tasklist;
        }

        public void setTasklist(List<com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.Tasklist> tasklist) {
            Tasklist = tasklist;
        }

        public String getEmpDocument() {
            return EmpDocument;
        }

        public void setEmpDocument(String empDocument) {
            EmpDocument = empDocument;
        }

        public String getJoiningDate() {
            return JoiningDate;
        }

        public void setJoiningDate(String joiningDate) {
            JoiningDate = joiningDate;
        }

        public int getEmpDocumentType() {
            return EmpDocumentType;
        }

        public void setEmpDocumentType(int empDocumentType) {
            EmpDocumentType = empDocumentType;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.SLAAttachmentFile getSLAAttachmentFile() {
            return SLAAttachmentFile;
        }

        /**
         * The this qualifier is needed because the parameter shares the field's name; an
         * unqualified assignment would leave the field untouched.
         */
        public void setSLAAttachmentFile(com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.SLAAttachmentFile SLAAttachmentFile) {
            this.SLAAttachmentFile = SLAAttachmentFile;
        }

        public int getEmployeeNumber() {
            return EmployeeNumber;
        }

        public void setEmployeeNumber(int employeeNumber) {
            EmployeeNumber = employeeNumber;
        }

        public String getEmpDOJ() {
            return EmpDOJ;
        }

        public void setEmpDOJ(String empDOJ) {
            EmpDOJ = empDOJ;
        }

        public String getEmpDOJNullable() {
            return EmpDOJNullable;
        }

        public void setEmpDOJNullable(String empDOJNullable) {
            EmpDOJNullable = empDOJNullable;
        }

        public String getLandMark() {
            return LandMark;
        }

        public void setLandMark(String landMark) {
            LandMark = landMark;
        }

        public int getEmpDocType() {
            return EmpDocType;
        }

        public void setEmpDocType(int empDocType) {
            EmpDocType = empDocType;
        }

        public String getEmpDoc() {
            return EmpDoc;
        }

        public void setEmpDoc(String empDoc) {
            EmpDoc = empDoc;
        }

        public String getEmpAddress() {
            return EmpAddress;
        }

        public void setEmpAddress(String empAddress) {
            EmpAddress = empAddress;
        }

        public int getRoleAutoId() {
            return RoleAutoId;
        }

        public void setRoleAutoId(int roleAutoId) {
            RoleAutoId = roleAutoId;
        }

        public int getAccessby() {
            return Accessby;
        }

        public void setAccessby(int accessby) {
            Accessby = accessby;
        }

        public String getLocName() {
            return LocName;
        }

        public void setLocName(String locName) {
            LocName = locName;
        }

        public String getDesigationName() {
            return DesigationName;
        }

        public void setDesigationName(String desigationName) {
            DesigationName = desigationName;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getAllocatedby() {
            return Allocatedby;
        }

        public void setAllocatedby(int allocatedby) {
            Allocatedby = allocatedby;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getFristName() {
            return FristName;
        }

        public void setFristName(String fristName) {
            FristName = fristName;
        }

        public String getContactM() {
            return ContactM;
        }

        public void setContactM(String contactM) {
            ContactM = contactM;
        }

        public String getLastnameM() {
            return LastnameM;
        }

        public void setLastnameM(String lastnameM) {
            LastnameM = lastnameM;
        }

        public String getFirstnameM() {
            return FirstnameM;
        }

        public void setFirstnameM(String firstnameM) {
            FirstnameM = firstnameM;
        }

        public int getServiceZoneMId() {
            return ServiceZoneMId;
        }

        public void setServiceZoneMId(int serviceZoneMId) {
            ServiceZoneMId = serviceZoneMId;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public int getDesignationId() {
            return DesignationId;
        }

        /**
         * Overwrites only this record's DesignationId; DesigationName and the designation fields
         * inside its Tasklist entries keep their values.
         */
        public void setDesignationId(int designationId) {
            DesignationId = designationId;
        }

    }

}
