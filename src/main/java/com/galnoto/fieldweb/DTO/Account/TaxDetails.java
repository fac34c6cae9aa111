/*
 * Holds a paged list of tax entries that Gson decodes from JSON. The outer object carries the
 * list, paging counters and a Message/Code status pair, and each nested ResultData is one tax
 * entry with audit fields. Gson matches each field to its JSON key through @SerializedName,
 * case-sensitively, and ignores keys that have no field. Nothing is validated or derived: values
 * stay as parsed until read through the getters or replaced through the setters.
 */
package com.galnoto.fieldweb.DTO.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxDetails {

    /**
     * This is null when the response has no ResultData key or sends null, and an empty list when
     * it sends []. Callers that iterate it must handle both cases. The getter returns this same
     * list object, so changes made through it show up here.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;
    /**
     * A missing numeric key leaves its int at 0, so an absent PageSize reads the same as an
     * explicit 0.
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
     * Code is a String, so compare it with equals rather than ==.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<TaxDetails.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<TaxDetails.ResultData> ResultData) {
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
     * A single tax entry. It is static so that Gson can build it without an enclosing TaxDetails
     * instance.
     */
    public static class ResultData {

        @SerializedName("CreatedBy")
        @Expose
        private int CreatedBy;
        /**
         * Dates stay as the raw JSON text; no format is parsed or checked here.
         */
        @SerializedName("CreatedDate")
        @Expose
        private String CreatedDate;
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
        @SerializedName("TaxName")
        @Expose
        private String TaxName;
        /**
         * TaxPercentage is an int. A JSON value such as 18 parses, but a fractional value such as
         * 7.5 makes Gson fail with a syntax error rather than round it.
         */
        @SerializedName("TaxPercentage")
        @Expose
        private int TaxPercentage;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("UpdatedDate")
        @Expose
        private String UpdatedDate;
        @SerializedName("UserId")
        @Expose
        private int UserId;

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

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getTaxName() {
            return TaxName;
        }

        public void setTaxName(String TaxName) {
            this.TaxName = TaxName;
        }

        public int getTaxPercentage() {
            return TaxPercentage;
        }

        public void setTaxPercentage(int TaxPercentage) {
            this.TaxPercentage = TaxPercentage;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
