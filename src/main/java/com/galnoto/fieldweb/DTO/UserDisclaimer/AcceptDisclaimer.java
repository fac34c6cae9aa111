/*
 * Holds the server's reply to accepting a disclaimer, read from JSON by Gson. Each @SerializedName
 * gives the exact, case-sensitive JSON key. The outer object carries a Message and a Code and
 * wraps one nested ResultData record. Fields keep their Java defaults when a key is absent, so a
 * missing ResultData stays null and missing numbers and flags read as 0 and false. Dates stay as
 * the raw strings received, and nothing here parses them.
 */
package com.galnoto.fieldweb.DTO.UserDisclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptDisclaimer {
    @SerializedName("ResultData")
    @Expose
    private AcceptDisclaimer.ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public AcceptDisclaimer.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(AcceptDisclaimer.ResultData ResultData) {
        this.ResultData = ResultData;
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
     * One acceptance record. Its int ids read 0 when their key is absent, so a real 0 can't be
     * told apart from a missing value.
     */
    public static class ResultData {
        @SerializedName("Id")
        @Expose
        private int Id;

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;

        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;

        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;

        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;

        @SerializedName("UserDisclaimerId")
        @Expose
        private int UserDisclaimerId;

        @SerializedName("UserId")
        @Expose
        private int UserId;


        @SerializedName("OwnerId")
        @Expose
        private int OwnerId;


        @SerializedName("DCN")
        @Expose
        private String DCN;
        @SerializedName("AcceptedDate")
        @Expose
        private String AcceptedDate;
        /**
         * Gson fills this field only from a key spelled exactly isAccepted, with a lowercase first
         * letter, unlike the capitalised keys around it.
         */
        @SerializedName("isAccepted")
        @Expose
        private boolean isAccepted;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        public void setCreatedBy(int createdBy) {
            this.CreatedBy = createdBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public String getDCN() {
            return DCN;
        }

        public void setDCN(String DCN) {
            this.DCN = DCN;
        }

        public String getAcceptedDate() {
            return AcceptedDate;
        }

        public void setAcceptedDate(String acceptedDate) {
            this.AcceptedDate = acceptedDate;
        }

        public boolean getIsAccepted() {
            return isAccepted;
        }

        public void setIsAccepted(boolean accepted) {
            isAccepted = accepted;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            this.UserId = userId;
        }

        public int getOwnerId() {
            return OwnerId;
        }

        public void setOwnerId(int ownerId) {
            this.OwnerId = ownerId;
        }

        public int getUserDisclaimerId() {
            return UserDisclaimerId;
        }

        public void setUserDisclaimerId(int userDisclaimerId) {
            this.UserDisclaimerId = userDisclaimerId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }
    }
}
