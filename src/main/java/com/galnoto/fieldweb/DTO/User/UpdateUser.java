/*
 * Gson maps this JSON envelope field by field. The outer object carries a status Code, a Message
 * and three paging counts, and the nested ResultData holds one record of personal, company,
 * document and flag values. Gson fills the fields directly through reflection, keyed by each
 * @SerializedName string, so the getters and setters play no part in the JSON mapping. @Expose
 * only matters when the Gson instance is built with excludeFieldsWithoutExposeAnnotation, and
 * every field here carries it. Keys missing from the JSON leave Strings null, numbers 0 and
 * booleans false.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUser {

    /**
     * Code is a String, not a number. Gson reads a numeric JSON value such as 200 into it as the
     * text "200", so compare it with String.equals and not as an int.
     */
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;
    /**
     * These three counts are primitive ints, so an absent or null key reads as 0. A missing count
     * cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("RecordCount")
    private int RecordCount;
    @Expose
    @SerializedName("PageSize")
    private int PageSize;
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * The field and the nested class are both named ResultData. Java keeps field names and type
     * names in separate namespaces, and the qualified UpdateUser.ResultData here names the nested
     * class.
     */
    public UpdateUser.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(UpdateUser.ResultData resultData) {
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


    /**
     * Being static, this class holds no hidden reference to an enclosing UpdateUser, so Gson can
     * create it on its own. Unlike UsersList.ResultData, it does not implement Serializable.
     */
    public static class ResultData {

        /**
         * Stored as text, so leading zeros and any spacing are kept exactly as received.
         */
        @Expose
        @SerializedName("AadharCardNo")
        private String AadharCardNo;

        /**
         * DOB stays the raw text from the JSON. Nothing here parses it or checks its date format.
         */
        @Expose
        @SerializedName("DOB")
        private String DOB;
        @Expose
        @SerializedName("CompanyGSTorPanNo")
        private String CompanyGSTorPanNo;
        /**
         * File is a plain String, and FileName is a separate field. This class neither encodes nor
         * decodes the File content.
         */
        @Expose
        @SerializedName("File")
        private String File;
        @Expose
        @SerializedName("FileName")
        private String FileName;
        @Expose
        @SerializedName("CompanyServiceTypeId")
        private int CompanyServiceTypeId;
        /**
         * NoOfUsers is a String here but an int in UsersList.ResultData, so the same key maps to
         * different Java types in the two classes. A JSON number arriving here becomes its literal
         * text, e.g. 25 becomes "25".
         */
        @Expose
        @SerializedName("NoOfUsers")
        private String NoOfUsers;
        /**
         * Primitive int ids read as 0 when the key is absent or null, so 0 also means "not sent".
         */
        @Expose
        @SerializedName("ReferralCodesId")
        private int ReferralCodesId;
        @Expose
        @SerializedName("CompanyId")
        private int CompanyId;
        @Expose
        @SerializedName("CompanyCity")
        private String CompanyCity;
        @Expose
        @SerializedName("CompanyLogoName")
        private String CompanyLogoName;
        /**
         * The logo content and its name are two independent Strings. Setting one does not change
         * the other.
         */
        @Expose
        @SerializedName("CompanyLogo")
        private String CompanyLogo;
        @Expose
        @SerializedName("CompanyAddress")
        private String CompanyAddress;
        @Expose
        @SerializedName("CompanyWebsite")
        private String CompanyWebsite;
        /**
         * CompanyContactNo is a number, unlike the String ContactNo, so a leading zero is lost.
         */
        @Expose
        @SerializedName("CompanyContactNo")
        private long CompanyContactNo;
        @Expose
        @SerializedName("CompanyName")
        private String CompanyName;
        @Expose
        @SerializedName("Email")
        private String Email;
        @Expose
        @SerializedName("LeadsEmail")
        private String LeadsEmail;
        @Expose
        @SerializedName("Address")
        private String Address;
        @Expose
        @SerializedName("LastName")
        private String LastName;
        @Expose
        @SerializedName("UserId")
        private int UserId;
        @Expose
        @SerializedName("FirstName")
        private String FirstName;
        /**
         * Gson also accepts a JSON string for a boolean field and parses it with
         * Boolean.parseBoolean. So "true" gives true, while "yes" or "1" gives false.
         */
        @Expose
        @SerializedName("IsHappyCode")
        private boolean IsHappyCode;
        @Expose
        @SerializedName("IsResponseCode")
        private boolean IsResponseCode;
        @Expose
        @SerializedName("EmployeeDocumentName")
        private String EmployeeDocumentName;
        @Expose
        @SerializedName("EmployeeDocumentFileType")
        private String EmployeeDocumentFileType;
        /**
         * The whole document is held as one String in memory. Every serialized copy of this object
         * therefore carries its full length.
         */
        @Expose
        @SerializedName("EmployeeDocumentBase64")
        private String EmployeeDocumentBase64;


        /**
         * These update flags are independent booleans. Nothing in this class ties them to the
         * ContactNo or Email values.
         */
        @Expose
        @SerializedName("IsMobileNoUpdate")
        private boolean IsMobileNoUpdate;
        @Expose
        @SerializedName("IsEmailIdUpdate")
        private boolean IsEmailIdUpdate;
        /**
         * The document kind is an int code, while EmployeeDocumentFileType is a separate String.
         * The two are never checked against each other here.
         */
        @Expose
        @SerializedName("EmpDocumentType")
        private int EmpDocumentType;

        /**
         * ContactNo is text, so a leading zero or "+" survives, e.g. "+0123" stays "+0123".
         */
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;
        /**
         * Primitive int, so it is 0 when the key is absent.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;
        @Expose
        @SerializedName("IsModelError")
        private boolean IsModelError;
        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;
        @Expose
        @SerializedName("IsSuccessful")
        private boolean IsSuccessful;

        public String getEmployeeDocumentBase64() {
            return EmployeeDocumentBase64;
        }

        public void setEmployeeDocumentBase64(String employeeDocumentBase64) {
            EmployeeDocumentBase64 = employeeDocumentBase64;
        }

        public int getEmpDocumentType() {
            return EmpDocumentType;
        }

        public void setEmpDocumentType(int empDocumentType) {
            EmpDocumentType = empDocumentType;
        }

        public String getEmployeeDocumentName() {
            return EmployeeDocumentName;
        }

        public void setEmployeeDocumentName(String employeeDocumentName) {
            EmployeeDocumentName = employeeDocumentName;
        }

        public String getEmployeeDocumentFileType() {
            return EmployeeDocumentFileType;
        }

        public void setEmployeeDocumentFileType(String employeeDocumentFileType) {
            EmployeeDocumentFileType = employeeDocumentFileType;
        }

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

        public boolean isMobileNoUpdate() {
            return IsMobileNoUpdate;
        }

        public void setMobileNoUpdate(boolean mobileNoUpdate) {
            IsMobileNoUpdate = mobileNoUpdate;
        }

        public boolean isEmailIdUpdate() {
            return IsEmailIdUpdate;
        }

        public void setEmailIdUpdate(boolean emailIdUpdate) {
            IsEmailIdUpdate = emailIdUpdate;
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

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String companyCity) {
            CompanyCity = companyCity;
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

        public String getCompanyLogoName() {
            return CompanyLogoName;
        }

        public void setCompanyLogoName(String companyLogoName) {
            CompanyLogoName = companyLogoName;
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

        /**
         * The primitive long return gives 0 when the key was absent, which looks the same as a
         * contact number sent as 0.
         */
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

        /**
         * Returns the primitive, so a missing IsActive key reads as false rather than unknown.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String file) {
            File = file;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        public boolean getIsSuccessful() {
            return IsSuccessful;
        }

        public void setIsSuccessful(boolean IsSuccessful) {
            this.IsSuccessful = IsSuccessful;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String ContactNo) {
            this.ContactNo = ContactNo;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

    }
}
