/*
 * Holds the Gson-parsed form of a paged leave-list response. The outer object carries paging
 * numbers, a message and a code, and its ResultData wraps one LeaveCounts tally plus a list of
 * LeaveDetails records, one per leave. Gson fills the private fields directly, by the JSON keys
 * named in @SerializedName, so the setters are not on that path; they serve code that builds or
 * edits an instance by hand. No method checks or derives a value: every getter returns exactly
 * what was stored, and any key absent from the JSON leaves its field at the Java default (0, false
 * or null).
 */
package com.galnoto.fieldweb.DTO.LeaveManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllLeavesListDTO {
    /**
     * Paging numbers are kept as sent, with no checks against one another; a missing key leaves 0,
     * so a PageSize of 0 can mean either "absent" or "zero".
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
    /**
     * Message and Code stay null when the response omits them, so compare them null-first, as in
     * "200".equals(getCode()).
     */
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Code")
    private String Code;
    /**
     * Unlike the list-shaped ResultData of the leave-types and balance responses, this is a single
     * nested object. A JSON null or a missing key leaves it null, so reaching LeaveCounts or
     * LeaveDetails needs a null check at each level.
     */
    @Expose
    @SerializedName("ResultData")
    private ResultData ResultData;

    /**
     * Returns the stored instance itself, not a copy, so changes made through it show up in this
     * response.
     */
    public GetAllLeavesListDTO.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(GetAllLeavesListDTO.ResultData resultData) {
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
     * Body of the response: one tally object and the list of individual leaves. Nothing ties the
     * counts to the list, so the counts need not equal the list size, for example when the list
     * holds only one page.
     */
    public static class ResultData {
        @Expose
        @SerializedName("LeaveCounts")
        private LeaveCounts LeaveCounts;
        /**
         * Gson builds a list for a JSON array (empty for []) and leaves the field null when the
         * key is missing or null.
         */
        @Expose
        @SerializedName("LeaveDetails")
        private List<LeaveDetails> LeaveDetails;

        /**
         * Hands back the live list, so sorting or removing items through it changes this DTO.
         */
        public List<LeaveDetails> getLeaveDetails() {
            return LeaveDetails;
        }

        public void setLeaveDetails(List<LeaveDetails> leaveDetails) {
            LeaveDetails = leaveDetails;
        }

        public GetAllLeavesListDTO.LeaveCounts getLeaveCounts() {
            return LeaveCounts;
        }

        public void setLeaveCounts(GetAllLeavesListDTO.LeaveCounts leaveCounts) {
            LeaveCounts = leaveCounts;
        }
    }

    /**
     * Three whole-number tallies taken from the JSON. The class keeps no total, so a sum is left
     * to the caller: 3 approved, 1 rejected and 2 pending give 6.
     */
    public static class LeaveCounts {
        @Expose
        @SerializedName("ApprovedLeaveCount")
        private int ApprovedLeaveCount;
        @Expose
        @SerializedName("RejectedLeaveCount")
        private int RejectedLeaveCount;
        @Expose
        @SerializedName("PendingLeaveCount")
        private int PendingLeaveCount;

        public int getPendingLeaveCount() {
            return PendingLeaveCount;
        }

        public void setPendingLeaveCount(int pendingLeaveCount) {
            PendingLeaveCount = pendingLeaveCount;
        }

        public int getRejectedLeaveCount() {
            return RejectedLeaveCount;
        }

        public void setRejectedLeaveCount(int rejectedLeaveCount) {
            RejectedLeaveCount = rejectedLeaveCount;
        }

        public int getApprovedLeaveCount() {
            return ApprovedLeaveCount;
        }

        public void setApprovedLeaveCount(int approvedLeaveCount) {
            ApprovedLeaveCount = approvedLeaveCount;
        }
    }


    /**
     * Implements Serializable and holds only Strings and primitives, so a record can be written
     * with Java serialization on its own; the other nested classes here cannot. No
     * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
     * removing a field makes copies written earlier unreadable.
     */
    public static class LeaveDetails implements Serializable {
        /**
         * These keys repeat the paging, Message and Code fields of the outer response. They are
         * filled only when a record's own JSON carries them; otherwise they stay 0 or null.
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
        @Expose
        @SerializedName("UserName")
        private String UserName;
        /**
         * A String here, not the nested object of the outer class. Gson fails with a parse error
         * if a record sends a JSON object under this key.
         */
        @Expose
        @SerializedName("ResultData")
        private String ResultData;
        @Expose
        @SerializedName("Code")
        private String Code;
        @Expose
        @SerializedName("LeaveID")
        private int LeaveID;
        /**
         * The status id and name arrive as separate values, and nothing here maps one to the
         * other, so each shows only what the server sent.
         */
        @Expose
        @SerializedName("LeaveStatusId")
        private int LeaveStatusId;
        @Expose
        @SerializedName("LeaveStatusName")
        private String LeaveStatusName;
        @Expose
        @SerializedName("UserDesignation")
        private String UserDesignation;
        @Expose
        @SerializedName("Zone")
        private String Zone;
        @Expose
        @SerializedName("ZoneManager")
        private String ZoneManager;
        @Expose
        @SerializedName("ContactNo")
        private String ContactNo;
        @Expose
        @SerializedName("EmailId")
        private String EmailId;
        @Expose
        @SerializedName("UserID")
        private int UserID;
        /**
         * Dates are stored as raw strings with no parsing or format check, so comparing or sorting
         * leaves by date requires parsing them first.
         */
        @Expose
        @SerializedName("LeaveStartDate")
        private String LeaveStartDate;
        @Expose
        @SerializedName("LeaveEndDate")
        private String LeaveEndDate;
        @Expose
        @SerializedName("LeaveCreatedDate")
        private String LeaveCreatedDate;
        @Expose
        @SerializedName("LeaveType")
        private String LeaveType;
        @Expose
        @SerializedName("LeaveTypeId")
        private int LeaveTypeId;
        @Expose
        @SerializedName("ReasonOfLeave")
        private String ReasonOfLeave;
        @Expose
        @SerializedName("CommentsByApprover")
        private String CommentsByApprover;
        /**
         * A missing key leaves false, which reads the same as an explicit "not approved".
         */
        @Expose
        @SerializedName("IsApproved")
        private boolean IsApproved;
        /**
         * Left at 0 when the key is absent, so 0 cannot be told apart from an id of 0.
         */
        @Expose
        @SerializedName("ActionedBy")
        private int ActionedBy;
        @Expose
        @SerializedName("ApproverName")
        private String ApproverName;
        @Expose
        @SerializedName("ProfileImageUrl")
        private String ProfileImageUrl;
        @Expose
        @SerializedName("ApproverDesignation")
        private String ApproverDesignation;
        @Expose
        @SerializedName("FirstName")
        private String FirstName;
        @Expose
        @SerializedName("LastName")
        private String LastName;
        /**
         * A double, unlike the other numeric fields, so a JSON value such as 1.5 for a half-day
         * leave is kept as is.
         */
        @Expose
        @SerializedName("NoOfDays")
        private double NoOfDays;

        public double getNoOfDays() {
            return NoOfDays;
        }

        public void setNoOfDays(double noOfDays) {
            NoOfDays = noOfDays;
        }

        public String getApproverDesignation() {
            return ApproverDesignation;
        }

        public void setApproverDesignation(String approverDesignation) {
            ApproverDesignation = approverDesignation;
        }

        public String getProfileImageUrl() {
            return ProfileImageUrl;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            ProfileImageUrl = profileImageUrl;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public void setApproverName(String approverName) {
            ApproverName = approverName;
        }

        public int getActionedBy() {
            return ActionedBy;
        }

        public void setActionedBy(int actionedBy) {
            ActionedBy = actionedBy;
        }

        /**
         * Named getIsApproved rather than isApproved. Gson reads and writes the field directly, so
         * the accessor name has no effect on parsing.
         */
        public boolean getIsApproved() {
            return IsApproved;
        }

        public void setIsApproved(boolean isApproved) {
            IsApproved = isApproved;
        }

        public String getCommentsByApprover() {
            return CommentsByApprover;
        }

        public void setCommentsByApprover(String commentsByApprover) {
            CommentsByApprover = commentsByApprover;
        }

        public String getReasonOfLeave() {
            return ReasonOfLeave;
        }

        public void setReasonOfLeave(String reasonOfLeave) {
            ReasonOfLeave = reasonOfLeave;
        }

        public String getLeaveType() {
            return LeaveType;
        }

        public void setLeaveType(String leaveType) {
            LeaveType = leaveType;
        }

        public String getLeaveCreatedDate() {
            return LeaveCreatedDate;
        }

        public void setLeaveCreatedDate(String leaveCreatedDate) {
            LeaveCreatedDate = leaveCreatedDate;
        }

        public String getLeaveEndDate() {
            return LeaveEndDate;
        }

        public void setLeaveEndDate(String leaveEndDate) {
            LeaveEndDate = leaveEndDate;
        }

        public String getLeaveStartDate() {
            return LeaveStartDate;
        }

        public void setLeaveStartDate(String leaveStartDate) {
            LeaveStartDate = leaveStartDate;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getZoneManager() {
            return ZoneManager;
        }

        public void setZoneManager(String zoneManager) {
            ZoneManager = zoneManager;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getUserDesignation() {
            return UserDesignation;
        }

        public void setUserDesignation(String userDesignation) {
            UserDesignation = userDesignation;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getLeaveStatusName() {
            return LeaveStatusName;
        }

        public void setLeaveStatusName(String leaveStatusName) {
            LeaveStatusName = leaveStatusName;
        }

        public int getLeaveStatusId() {
            return LeaveStatusId;
        }

        public void setLeaveStatusId(int leaveStatusId) {
            LeaveStatusId = leaveStatusId;
        }

        public int getLeaveID() {
            return LeaveID;
        }

        public void setLeaveID(int leaveID) {
            LeaveID = leaveID;
        }

        public int getLeaveTypeId() {
            return LeaveTypeId;
        }

        public void setLeaveTypeId(int leaveTypeId) {
            LeaveTypeId = leaveTypeId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        /**
         * Returns the raw string held under the record's ResultData key, or null when the key was
         * absent.
         */
        public String getResultData() {
            return ResultData;
        }

        public void setResultData(String resultData) {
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
    }
}
