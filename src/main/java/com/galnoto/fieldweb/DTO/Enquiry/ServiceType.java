/*
 * Maps a JSON response made of a Code, a Message and a list of service entries. Each entry has an
 * Id, a ServiceName, an active flag and created/updated fields, in the same shape as
 * ReferenceType. Gson fills the private fields by reflection through the @SerializedName keys, and
 * absent keys leave ints at 0, IsActive false, and Strings and the list null.
 */
package com.galnoto.fieldweb.DTO.Enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceType {
    @Expose
    @SerializedName("Code")
    private String Code;

    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("ResultData")
    private List<ResultData> ResultData;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<ServiceType.ResultData> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ServiceType.ResultData> ResultData) {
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
     * This row does not implement Serializable, unlike EnquiryList.ResultData, so Java
     * serialization of it fails as written.
     */
    public static class ResultData {

        @Expose
        @SerializedName("UpdatedDate")
        private String UpdatedDate;

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        @Expose
        @SerializedName("CreatedDate")
        private String CreatedDate;

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        /**
         * Held as an int here, while EnquiryList.ResultData stores UpdatedBy as a String. A
         * non-numeric value under this key makes Gson fail the whole parse.
         */
        @Expose
        @SerializedName("UpdatedBy")
        private int UpdatedBy;

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        @Expose
        @SerializedName("CreatedBy")
        private int CreatedBy;

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        @Expose
        @SerializedName("IsActive")
        private boolean IsActive;

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        @Expose
        @SerializedName("ServiceName")
        private String ServiceName;

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        /**
         * Id is a primitive int, so an entry missing the key reads as 0.
         */
        @Expose
        @SerializedName("Id")
        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
