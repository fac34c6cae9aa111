/*
 * Models a JSON reply whose ResultData is a list of service entries, each with a name, id, active
 * flag, audit fields, a double Price and an int Qty. The list sits inside the same paging and
 * status envelope as the other service-management DTOs. Gson maps each key named in
 * @SerializedName to its field and creates one ResultData per array element; the accessors serve
 * application code only.
 */
package com.galnoto.fieldweb.DTO.ServiceManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnquiryServiceTypeDTO {
    /**
     * Starts null and stays null when the key is absent or null, so callers must check it before
     * iterating. The getter hands out this same list, so edits made to the returned list change
     * this object.
     */
    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData = null;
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
     * Text code; a numeric JSON value is read in as its digits, so 200 becomes "200".
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    public List<EnquiryServiceTypeDTO.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<EnquiryServiceTypeDTO.ResultData> ResultData) {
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

    public static class ResultData {
        @SerializedName("IsActive")
        @Expose
        private boolean IsActive;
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
        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * A double, unlike the int Price in the other service DTOs, so a value such as 12.5
         * survives parsing. Sums can pick up binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        @SerializedName("Price")
        @Expose
        private double Price;
        /**
         * Reads as 0 when the key is absent, which cannot be told apart from a real zero quantity.
         */
        @SerializedName("Qty")
        @Expose
        private int Qty;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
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

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field without needing this.
         */
        public void setPrice(double price) {
            Price = price;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }
    }
}
