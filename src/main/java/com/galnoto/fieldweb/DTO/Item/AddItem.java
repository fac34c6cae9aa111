/*
 * Holds a Code, a Message and a Resultdata item; callers fill Resultdata through setters, and of
 * its fields only Quantity and Name can be read back.
 */
package com.galnoto.fieldweb.DTO.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddItem {

    /**
     * Null when the reply lacks the Resultdata key; the outer class has no setter, so a Resultdata
     * built by callers stands apart from any parsed AddItem.
     */
    @SerializedName("Resultdata")
    @Expose
    private Resultdata Resultdata;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;

    public Resultdata getResultdata() {
        return Resultdata;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public static class Resultdata {

        @SerializedName("Quantity")
        @Expose
        private int Quantity;
        /**
         * Name and Quantity have getters as well as setters, so these two can be read back after
         * parsing or after being set.
         */
        @SerializedName("Name")
        @Expose
        private String Name;
        @SerializedName("Createdby")
        @Expose
        private int Createdby;
        @SerializedName("Description")
        @Expose
        private String Description;
        @SerializedName("Id")
        @Expose
        private int Id;
        /**
         * Ismodelerror and Issuccessful have setters only, so they are written out, as false when
         * unset, but never read.
         */
        @SerializedName("Ismodelerror")
        @Expose
        private boolean Ismodelerror;
        @SerializedName("Issuccessful")
        @Expose
        private boolean Issuccessful;
        @SerializedName("Itemtype")
        @Expose
        private int Itemtype;
        @SerializedName("Updatedby")
        @Expose
        private int Updatedby;
        /**
         * Sent as a number, 0 when never set, like every other int field in this class.
         */
        @SerializedName("ItemUnitTypeId")
        @Expose
        private int ItemUnitTypeId;
        /**
         * SalesPrice and PurchasePrice are strings here and go out as JSON strings, whereas
         * EditItem.ResultData holds both as int and sends JSON numbers, so the same price must be
         * set in different forms for the two types.
         */
        @SerializedName("SalesPrice")
        @Expose
        private String SalesPrice;
        @SerializedName("PurchasePrice")
        @Expose
        private String PurchasePrice;
        @SerializedName("ImageFileName")
        @Expose
        private String ImageFileName;
        /**
         * Paired with ImageFileName; both stay null and are left out of the JSON under Gson
         * defaults when no image is set.
         */
        @SerializedName("ImageFileBase64Str")
        @Expose
        private String ImageFileBase64Str;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCreatedby(int Createdby) {
            this.Createdby = Createdby;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsmodelerror(boolean Ismodelerror) {
            this.Ismodelerror = Ismodelerror;
        }

        public void setIssuccessful(boolean Issuccessful) {
            this.Issuccessful = Issuccessful;
        }

        public void setItemtype(int Itemtype) {
            this.Itemtype = Itemtype;
        }

        public void setUpdatedby(int Updatedby) {
            this.Updatedby = Updatedby;
        }

        public void setItemUnitTypeId(int ItemUnitTypeId) {
            this.ItemUnitTypeId = ItemUnitTypeId;
        }

        public void setSalesPrice(String SalesPrice) {
            this.SalesPrice = SalesPrice;
        }

        public void setPurchasePrice(String PurchasePrice) {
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
