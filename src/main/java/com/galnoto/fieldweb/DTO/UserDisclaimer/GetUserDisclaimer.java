/*
 * Models the server's reply when a user's disclaimer is fetched, read from JSON by Gson. An outer
 * object with Message and Code wraps one nested ResultData holding the disclaimer as HTML plus
 * acceptance and audit fields. Keys are matched by exact case, and absent keys leave fields at
 * null, 0 or false.
 */
package com.galnoto.fieldweb.DTO.UserDisclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserDisclaimer {
    @SerializedName("ResultData")
    @Expose
    private GetUserDisclaimer.ResultData ResultData;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public GetUserDisclaimer.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(GetUserDisclaimer.ResultData ResultData) {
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
     * Shares its id, audit, DCN and isAccepted keys with the record in AcceptDisclaimer, but adds
     * DisclaimerHtml and has no user, owner, disclaimer-link or accepted-date fields.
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


        @SerializedName("DCN")
        @Expose
        private String DCN;


        /**
         * The disclaimer body as an HTML string, stored as received; this class does no escaping
         * or rendering.
         */
        @SerializedName("DisclaimerHtml")
        @Expose
        private String DisclaimerHtml;

        /**
         * Defaults to false when the key is missing, so an absent flag reads the same as not
         * accepted.
         */
        @SerializedName("isAccepted")
        @Expose
        private boolean isAccepted;

        public boolean getIsAccepted() {
            return isAccepted;
        }

        public void setIsAccepted(boolean accepted) {
            isAccepted = accepted;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.UpdatedDate = updatedDate;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.UpdatedBy = updatedBy;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy) {
            this.CreatedBy = createdBy;
        }

        public String getDCN() {
            return DCN;
        }

        public void setDCN(String DCN) {
            this.DCN = DCN;
        }

        public String getDisclaimerHtml() {
            return DisclaimerHtml;
        }

        public void setDisclaimerHtml(String disclaimerHtml) {
            DisclaimerHtml = disclaimerHtml;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }
    }
}
