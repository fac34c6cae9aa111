/*
 * Models a JSON reply for Gson: an outer envelope with paging counters and a status Message and
 * Code, wrapped around one ResultData record. ResultData holds at most one OwnerAccountDetailsDto
 * and two lists whose elements are the last two nested classes. Gson fills the private fields by
 * reflection under each @SerializedName key, so the getters and setters serve the app's own code
 * and take no part in parsing. The objects share no state and need no call order. Each is plain
 * mutable data whose unset fields keep Java defaults.
 */
package com.galnoto.fieldweb.DTO.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateBankDetails {

    /**
     * ResultData : {"AadharCardNo":"","Address":"Test","CompanyAddress":"","CompanyCity":"","CompanyContactNo":0,"CompanyGSTorPanNo":"","CompanyId":3,"CompanyLogo":"","CompanyLogoName":"","CompanyName":"","CompanyServiceTypeId":0,"CompanyWebsite":"","DOB":"","File":"","FileName":"","IsActive":true,"IsEmailIdUpdate":false,"IsMobileNoUpdate":false,"IsModelError":false,"IsSuccessful":true,"NoOfUsers":0,"ReferralCodesId":0,"SkillName":"","SocialId":"","UpdatedBy":3,"UserCountryCode":0,"UserId":3,"lstOwnerDynamicFieldDetails":[],"lstownerTaxDetailsDtos":[],"ownerAccountDetailsDto":null}
     * RecordCount : 0
     * PageSize : 0
     * PageIndex : 0
     * Message :
     * Code : 200
     */

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    /**
     * A primitive int, so an absent or null RecordCount reads as 0. A caller cannot tell "no
     * records" from "not sent".
     */
    @SerializedName("RecordCount")
    @Expose
    private int RecordCount;
    /**
     * Also defaults to 0 when absent. Nothing here checks it against RecordCount or PageIndex.
     */
    @SerializedName("PageSize")
    @Expose
    private int PageSize;
    /**
     * Defaults to 0 when absent. Whether counting starts at 0 or 1 is not set anywhere in this
     * class.
     */
    @SerializedName("PageIndex")
    @Expose
    private int PageIndex;
    /**
     * In the sample reply this is an empty string, but it is null when the key is missing. A
     * caller that shows it should handle both.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Declared as String although the sample reply sends a bare number. Gson's string adapter
     * reads a numeric token as its text, so 200 arrives as "200". Compare it with the string
     * "200", not with the int 200.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * The qualified return type names the nested class explicitly, which reads clearly next to the
     * field of the same name ResultData.
     */
    public UpdateBankDetails.ResultData getResultData() {
        return ResultData;
    }

    /**
     * Stores the reference it is given without copying, so later changes to that object show
     * through this envelope.
     */
    public void setResultData(UpdateBankDetails.ResultData ResultData) {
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
     * The main record inside the envelope. It is static, so Gson can build it without an enclosing
     * UpdateBankDetails instance. Fields absent from a reply stay null; the sample reply has no
     * ContactNo, Email, FirstName or LastName keys at all.
     */
    public static class ResultData {
        /**
         * AadharCardNo :
         * Address : Test
         * CompanyAddress :
         * CompanyCity :
         * CompanyContactNo : 0
         * CompanyGSTorPanNo :
         * CompanyId : 3
         * CompanyLogo :
         * CompanyLogoName :
         * CompanyName :
         * CompanyServiceTypeId : 0
         * CompanyWebsite :
         * ContactNo :
         * DOB :
         * Email :
         * File :
         * FileName :
         * FirstName :
         * IsActive : true
         * IsEmailIdUpdate : false
         * IsMobileNoUpdate : false
         * IsModelError : false
         * IsSuccessful : true
         * LastName :
         * NoOfUsers : 0
         * ReferralCodesId : 0
         * SkillName :
         * SocialId :
         * UpdatedBy : 3
         * UserCountryCode : 0
         * UserId : 3
         * lstOwnerDynamicFieldDetails : []
         * lstownerTaxDetailsDtos : []
         * ownerAccountDetailsDto : null
         */

        @SerializedName("AadharCardNo")
        @Expose
        private String AadharCardNo;
        /**
         * Held as plain text exactly as received. The sample sends "Test", and nothing here splits
         * or checks it.
         */
        @SerializedName("Address")
        @Expose
        private String Address;
        @SerializedName("CompanyAddress")
        @Expose
        private String CompanyAddress;
        @SerializedName("CompanyCity")
        @Expose
        private String CompanyCity;
        /**
         * A long rather than an int. A ten-digit value such as 9,876,543,210 exceeds int's limit
         * of 2,147,483,647 but fits easily in long. As a number it cannot keep a leading zero or a
         * plus sign.
         */
        @SerializedName("CompanyContactNo")
        @Expose
        private long CompanyContactNo;
        @SerializedName("CompanyGSTorPanNo")
        @Expose
        private String CompanyGSTorPanNo;
        /**
         * The sample reply carries 3 here, the same as UserId and UpdatedBy. Each is still read
         * from its own key, so they can differ.
         */
        @SerializedName("CompanyId")
        @Expose
        private int CompanyId;
        @SerializedName("CompanyLogo")
        @Expose
        private String CompanyLogo;
        @SerializedName("CompanyLogoName")
        @Expose
        private String CompanyLogoName;
        @SerializedName("CompanyName")
        @Expose
        private String CompanyName;
        /**
         * Defaults to 0 when absent. No lookup of what the id refers to happens in this class.
         */
        @SerializedName("CompanyServiceTypeId")
        @Expose
        private int CompanyServiceTypeId;
        @SerializedName("CompanyWebsite")
        @Expose
        private String CompanyWebsite;
        /**
         * A String, unlike the long CompanyContactNo, so leading zeros and symbols survive. Moving
         * a value between the two fields needs an explicit conversion.
         */
        @SerializedName("ContactNo")
        @Expose
        private String ContactNo;
        /**
         * Kept as raw text with no date parsing. An empty string, as in the sample, passes through
         * unchanged.
         */
        @SerializedName("DOB")
        @Expose
        private String DOB;
        @SerializedName("Email")
        @Expose
        private String Email;
        /**
         * Plain text only; this class neither reads nor writes any file. FileName is a separate
         * key and is not derived from this value.
         */
        @SerializedName("File")
        @Expose
        private String File;
        @SerializedName("FileName")
        @Expose
        private String FileName;
        @SerializedName("FirstName")
        @Expose
        private String FirstName;
        /**
         * This and the other boolean fields default to false when their key is absent. A reply
         * without IsActive therefore reads as inactive.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("IsEmailIdUpdate")
        @Expose
        private boolean IsEmailIdUpdate;
        @SerializedName("IsMobileNoUpdate")
        @Expose
        private boolean IsMobileNoUpdate;
        @SerializedName("IsModelError")
        @Expose
        private boolean IsModelError;
        /**
         * Sits inside ResultData, separate from the envelope's Code, and the two are read
         * independently. A reply can carry Code "200" while this is false.
         */
        @SerializedName("IsSuccessful")
        @Expose
        private boolean IsSuccessful;
        @SerializedName("LastName")
        @Expose
        private String LastName;
        /**
         * Defaults to 0; a count of 0 and a missing key look the same.
         */
        @SerializedName("NoOfUsers")
        @Expose
        private int NoOfUsers;
        @SerializedName("ReferralCodesId")
        @Expose
        private int ReferralCodesId;
        @SerializedName("SkillName")
        @Expose
        private String SkillName;
        @SerializedName("SocialId")
        @Expose
        private String SocialId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Stored as an int, so any leading zero in a sent value is lost. The sample sends 0.
         */
        @SerializedName("UserCountryCode")
        @Expose
        private int UserCountryCode;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * The sample reply sends null here, which Gson stores as null. Callers must null-check
         * before reading any bank or QR field through it.
         */
        @SerializedName("ownerAccountDetailsDto")
        @Expose
        private UpdateBankDetails.OwnerAccountDetailsDto ownerAccountDetailsDto;
        /**
         * Null when the key is absent and an empty list when the reply sends []. Gson reads the
         * element type from this field's generic declaration to build each entry.
         */
        @SerializedName("lstOwnerDynamicFieldDetails")
        @Expose
        private List<UpdateBankDetails.LstOwnerDynamicFieldDetails> lstOwnerDynamicFieldDetails;
        /**
         * Behaves like the list above: null if missing, empty for []. Each element is a
         * LstownerTaxDetailsDtos.
         */
        @SerializedName("lstownerTaxDetailsDtos")
        @Expose
        private List<UpdateBankDetails.LstownerTaxDetailsDtos> lstownerTaxDetailsDtos;

        public List<UpdateBankDetails.LstOwnerDynamicFieldDetails> getLstOwnerDynamicFieldDetails() {
            return lstOwnerDynamicFieldDetails;
        }

        /**
         * Keeps the caller's list object itself, so adding to that list afterwards changes this
         * record too.
         */
        public void setLstOwnerDynamicFieldDetails(List<UpdateBankDetails.LstOwnerDynamicFieldDetails> lstOwnerDynamicFieldDetails) {
            this.lstOwnerDynamicFieldDetails = lstOwnerDynamicFieldDetails;
        }

        public List<UpdateBankDetails.LstownerTaxDetailsDtos> getLstownerTaxDetailsDtos() {
            return lstownerTaxDetailsDtos;
        }

        /**
         * Same as the other list setter: the reference is stored, not copied.
         */
        public void setLstownerTaxDetailsDtos(List<UpdateBankDetails.LstownerTaxDetailsDtos> lstownerTaxDetailsDtos) {
            this.lstownerTaxDetailsDtos = lstownerTaxDetailsDtos;
        }

        public UpdateBankDetails.OwnerAccountDetailsDto getOwnerAccountDetailsDto() {
            return ownerAccountDetailsDto;
        }

        /**
         * Accepts null, which matches the sample reply's value for this key.
         */
        public void setOwnerAccountDetailsDto(UpdateBankDetails.OwnerAccountDetailsDto ownerAccountDetailsDto) {
            this.ownerAccountDetailsDto = ownerAccountDetailsDto;
        }

        public String getSkillName() {
            return SkillName;
        }

        public void setSkillName(String SkillName) {
            this.SkillName = SkillName;
        }

        public String getSocialId() {
            return SocialId;
        }

        public void setSocialId(String SocialId) {
            this.SocialId = SocialId;
        }

        /**
         * Returns the stored flag only. Nothing in this class sets it from a comparison of old and
         * new email values.
         */
        public boolean getIsEmailIdUpdate() {
            return IsEmailIdUpdate;
        }

        public void setIsEmailIdUpdate(boolean IsEmailIdUpdate) {
            this.IsEmailIdUpdate = IsEmailIdUpdate;
        }

        public boolean getIsMobileNoUpdate() {
            return IsMobileNoUpdate;
        }

        public void setIsMobileNoUpdate(boolean IsMobileNoUpdate) {
            this.IsMobileNoUpdate = IsMobileNoUpdate;
        }

        public String getAadharCardNo() {
            return AadharCardNo;
        }

        public void setAadharCardNo(String AadharCardNo) {
            this.AadharCardNo = AadharCardNo;
        }

        public int getNoOfUsers() {
            return NoOfUsers;
        }

        public void setNoOfUsers(int NoOfUsers) {
            this.NoOfUsers = NoOfUsers;
        }

        public int getUserCountryCode() {
            return UserCountryCode;
        }

        public void setUserCountryCode(int UserCountryCode) {
            this.UserCountryCode = UserCountryCode;
        }

        public String getCompanyCity() {
            return CompanyCity;
        }

        public void setCompanyCity(String CompanyCity) {
            this.CompanyCity = CompanyCity;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public int getReferralCodesId() {
            return ReferralCodesId;
        }

        public void setReferralCodesId(int ReferralCodesId) {
            this.ReferralCodesId = ReferralCodesId;
        }

        public String getCompanyGSTorPanNo() {
            return CompanyGSTorPanNo;
        }

        public void setCompanyGSTorPanNo(String CompanyGSTorPanNo) {
            this.CompanyGSTorPanNo = CompanyGSTorPanNo;
        }

        public int getCompanyServiceTypeId() {
            return CompanyServiceTypeId;
        }

        public void setCompanyServiceTypeId(int CompanyServiceTypeId) {
            this.CompanyServiceTypeId = CompanyServiceTypeId;
        }

        public String getCompanyLogoName() {
            return CompanyLogoName;
        }

        public void setCompanyLogoName(String CompanyLogoName) {
            this.CompanyLogoName = CompanyLogoName;
        }

        public String getCompanyLogo() {
            return CompanyLogo;
        }

        public void setCompanyLogo(String CompanyLogo) {
            this.CompanyLogo = CompanyLogo;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        /**
         * Returns the primitive, so an absent key yields 0 rather than null.
         */
        public long getCompanyContactNo() {
            return CompanyContactNo;
        }

        public void setCompanyContactNo(long CompanyContactNo) {
            this.CompanyContactNo = CompanyContactNo;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        /**
         * Uses a get prefix for a boolean. Gson ignores accessors, so the name has no effect on
         * parsing.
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

        public void setFile(String File) {
            this.File = File;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public boolean getIsModelError() {
            return IsModelError;
        }

        public void setIsModelError(boolean IsModelError) {
            this.IsModelError = IsModelError;
        }

        /**
         * Reports only what the reply sent. It is not derived from IsModelError or from the
         * envelope's Code.
         */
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

        /**
         * Returns 0 when the reply omitted UserId, since the field is a primitive int.
         */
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

    /**
     * The account record that ResultData may point to. It is static, so Gson can create it alone.
     * Its fields are ints, booleans and Strings, so missing keys give 0, false or null.
     */
    public static class OwnerAccountDetailsDto {
        /**
         * CreatedBy : 0
         * CreatedDate :
         * IsActive : false
         * UserId : 0
         * QRCodeImage :
         * QRCodeImageFileBase64Str :
         * QRCodeImageFileName :
         * CurrencySymbolId : 0
         * PaymentLink :
         * UPI_Id :
         * BranchAddress :
         * AccountNumber :
         * IFSC_Code :
         * BankName :
         * OwnerAccountDetailId : 0
         * UpdatedBy : 0
         * UpdatedDate :
         */

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Raw text with no date parsing. The sample sends an empty string.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        @SerializedName("QRCodeImage")
        @Expose
        private String QRCodeImage;
        /**
         * Held as one String as received, with no decoding or size check in this class. It is
         * separate from QRCodeImage and QRCodeImageFileName, which are read from their own keys.
         */
        @SerializedName("QRCodeImageFileBase64Str")
        @Expose
        private String QRCodeImageFileBase64Str;
        @SerializedName("QRCodeImageFileName")
        @Expose
        private String QRCodeImageFileName;
        /**
         * An int id that defaults to 0 when absent. No symbol lookup happens here.
         */
        @SerializedName("CurrencySymbolId")
        @Expose
        private int CurrencySymbolId;
        @SerializedName("PaymentLink")
        @Expose
        private String PaymentLink;
        @SerializedName("UPI_Id")
        @Expose
        private String UPI_Id;
        @SerializedName("BranchAddress")
        @Expose
        private String BranchAddress;
        /**
         * A String, not a number, so leading zeros are kept. Digit strings longer than long's
         * 19-digit range still fit.
         */
        @SerializedName("AccountNumber")
        @Expose
        private String AccountNumber;
        /**
         * Stored as received, with no format or length check in this class.
         */
        @SerializedName("IFSC_Code")
        @Expose
        private String IFSC_Code;
        @SerializedName("BankName")
        @Expose
        private String BankName;
        /**
         * Defaults to 0 when the key is absent. Code that treats 0 as "no record yet" relies on
         * that default.
         */
        @SerializedName("OwnerAccountDetailId")
        @Expose
        private int OwnerAccountDetailId;
        /**
         * Reads from the key UpdatedBy inside this nested object, independent of ResultData's own
         * UpdatedBy.
         */
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Raw text, like CreatedDate, with no ordering or parsing applied.
         */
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getQRCodeImage() {
            return QRCodeImage;
        }

        public void setQRCodeImage(String QRCodeImage) {
            this.QRCodeImage = QRCodeImage;
        }

        /**
         * Returns the stored text unchanged; any decoding is the caller's job.
         */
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

        public void setCurrencySymbolId(int CurrencySymbolId) {
            this.CurrencySymbolId = CurrencySymbolId;
        }

        public String getPaymentLink() {
            return PaymentLink;
        }

        public void setPaymentLink(String PaymentLink) {
            this.PaymentLink = PaymentLink;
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

        public void setBranchAddress(String BranchAddress) {
            this.BranchAddress = BranchAddress;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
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

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public int getOwnerAccountDetailId() {
            return OwnerAccountDetailId;
        }

        public void setOwnerAccountDetailId(int OwnerAccountDetailId) {
            this.OwnerAccountDetailId = OwnerAccountDetailId;
        }
    }

    /**
     * Element type of ResultData's lstownerTaxDetailsDtos list. It is static so Gson can create
     * each entry on its own while filling the list.
     */
    public static class LstownerTaxDetailsDtos {
        /**
         * CreatedBy : 0
         * CreatedDate :
         * IsActive : false
         * UserId : 0
         * TaxPercentage : 0
         * TaxName :
         * TaxDetailId : 0
         * UpdatedBy : 0
         * UpdatedDate :
         */

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * An int, so a reply sending 18.5 makes Gson fail the whole parse with a
         * JsonSyntaxException, while 18.0 is accepted and stored as 18. The sample sends 0.
         */
        @SerializedName("TaxPercentage")
        @Expose
        private int TaxPercentage;
        /**
         * Null when absent; the sample sends an empty string.
         */
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
        /**
         * Defaults to 0. Entries are kept in reply order, and nothing here checks ids for
         * duplicates.
         */
        @SerializedName("TaxDetailId")
        @Expose
        private int TaxDetailId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Kept as unparsed text.
         */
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * Returns the whole-number value as parsed; no division by 100 happens here.
         */
        public int getTaxPercentage() {
            return TaxPercentage;
        }

        public void setTaxPercentage(int TaxPercentage) {
            this.TaxPercentage = TaxPercentage;
        }

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String TaxName) {
            this.TaxName = TaxName;
        }

        public int getTaxDetailId() {
            return TaxDetailId;
        }

        public void setTaxDetailId(int TaxDetailId) {
            this.TaxDetailId = TaxDetailId;
        }
    }

    /**
     * Element type of ResultData's lstOwnerDynamicFieldDetails list. It is static so Gson can
     * build each element without an outer instance.
     */
    public static class LstOwnerDynamicFieldDetails {
        /**
         * CreatedBy : 0
         * CreatedDate :
         * DynamicFieldDescription :
         * IsActive : false
         * UserId : 0
         * DynamicFieldName :
         * DynamicFieldId : 0
         * UpdatedBy : 0
         * UpdatedDate :
         */

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        /**
         * Free text that defaults to null when absent. Its length is not limited by this class.
         */
        @SerializedName("DynamicFieldDescription")
        @Expose
        private String DynamicFieldDescription;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("UserId")
        @Expose
        private int UserId;
        /**
         * Paired with DynamicFieldDescription only by sitting in the same entry. Nothing links
         * names across entries or enforces that they are unique.
         */
        @SerializedName("DynamicFieldName")
        @Expose
        private String DynamicFieldName;
        /**
         * Defaults to 0 when absent, so several entries built without ids all share 0.
         */
        @SerializedName("DynamicFieldId")
        @Expose
        private int DynamicFieldId;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        /**
         * Stored as received; it is not compared with CreatedDate.
         */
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

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * Returns the stored text, null if the reply omitted it.
         */
        public String getDynamicFieldDescription() {
            return DynamicFieldDescription;
        }

        public void setDynamicFieldDescription(String DynamicFieldDescription) {
            this.DynamicFieldDescription = DynamicFieldDescription;
        }

        public String getDynamicFieldName() {
            return DynamicFieldName;
        }

        public void setDynamicFieldName(String DynamicFieldName) {
            this.DynamicFieldName = DynamicFieldName;
        }

        public int getDynamicFieldId() {
            return DynamicFieldId;
        }

        /**
         * Plain assignment with no range check; a negative id is stored as given.
         */
        public void setDynamicFieldId(int DynamicFieldId) {
            this.DynamicFieldId = DynamicFieldId;
        }
    }
}
