/*
 * Holds a Code, a Message and a ResultData item record; the record's setters build the values to
 * send, and Id, Quantity and ItemUnitTypeId have getters so they can also be read back.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditItem {

    /**
     * Null when the ResultData key is missing; the outer class has no setter for it.
     */
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;

    public ResultData getResultData() {
        return ResultData;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public static class ResultData {

        /**
         * Id, Quantity and ItemUnitTypeId are the only record fields with getters; the rest are
         * write-only and leave the object only through serialization.
         */
        @SerializedName("Id")
        @Expose
        private int Id;
        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        @SerializedName("UpdatedBy")
        @Expose
        private int UpdatedBy;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("ItemUnitTypeId")
        @Expose
        private int ItemUnitTypeId;
        /**
         * Ints here, so prices go out as JSON numbers and a fractional price cannot be held;
         * AddItem.Resultdata holds the same keys as strings.
         */
        @SerializedName("SalesPrice")
        @Expose
        private int SalesPrice;
        @SerializedName("PurchasePrice")
        @Expose
        private int PurchasePrice;
        @SerializedName("ImageFileName")
        @Expose
        private String ImageFileName;
        /**
         * Null when no image is set, and null strings are omitted under Gson defaults.
         */
        @SerializedName("ImageFileBase64Str")
        @Expose
        private String ImageFileBase64Str;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getItemUnitTypeId() {
            return ItemUnitTypeId;
        }

        public void setItemUnitTypeId(int ItemUnitTypeId) {
            this.ItemUnitTypeId = ItemUnitTypeId;
        }

        public void setSalesPrice(int SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public void setPurchasePrice(int PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }

        public void setImageFileName(String ImageFileName) {
            this.ImageFileName = ImageFileName;
        }

        public void setImageFileBase64Str(String ImageFileBase64Str) {
            this.ImageFileBase64Str = ImageFileBase64Str;
        }
    }
}
