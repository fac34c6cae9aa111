/*
 * Models a paged list reply of a user's permissions, read from JSON by Gson. RecordCount, PageSize
 * and PageIndex describe the page, and ResultData holds one entry per permission row with its user
 * group, permission code and ids. Keys are matched by exact case, and absent keys leave the list
 * and strings null and the numbers and flags 0 or false.
 */
package com.galnoto.fieldweb.DTO.UserPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPermissionDTO {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * The paging values are copied as sent; nothing here checks that the list size agrees with
     * them.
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
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<UserPermissionDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<UserPermissionDTO.ResultData> ResultData) {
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
     * One permission row. The JSON keys mix casings, such as UserID beside Permissioncode, and
     * Gson fills a field only from its exact spelling.
     */
    public static class ResultData {
        @SerializedName("UserID")
        @Expose
        private int UserID;

        @SerializedName("UserGroupName")
        @Expose
        private String UserGroupName;

        @SerializedName("UserGroupCodeID")
        @Expose
        private int UserGroupCodeID;

        /**
         * Reads false when the key is absent, the same as an inactive row.
         */
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("Permissioncode")
        @Expose
        private String Permissioncode;
        @SerializedName("PermissionMasterID")
        @Expose
        private int PermissionMasterID;
        @SerializedName("PermissionAccessID")
        @Expose
        private int PermissionAccessID;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            this.UserID = userID;
        }

        public String getUserGroupName() {
            return UserGroupName;
        }

        public void setUserGroupName(String userGroupName) {
            this.UserGroupName = userGroupName;
        }

        public int getUserGroupCodeID() {
            return UserGroupCodeID;
        }

        public void setUserGroupCodeID(int userGroupCodeID) {
            this.UserGroupCodeID = userGroupCodeID;
        }


        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            this.IsActive = isActive;
        }

        public String getPermissioncode() {
            return Permissioncode;
        }

        public void setPermissioncode(String permissioncode) {
            this.Permissioncode = permissioncode;
        }

        public int getPermissionMasterID() {
            return PermissionMasterID;
        }

        public void setPermissionMasterID(int permissionMasterID) {
            this.PermissionMasterID = permissionMasterID;
        }


        public int getPermissionAccessID() {
            return PermissionAccessID;
        }

        public void setPermissionAccessID(int permissionAccessID) {
            this.PermissionAccessID = permissionAccessID;
        }
    }
}
