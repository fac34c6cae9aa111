/*
 * Request body built through setters: an app id, a secret, from and to numbers, and an ordered
 * list of Pcmo steps, with no getters. Appid is a primitive, so it is sent as 0 if never set.
 */
package com.galnoto.fieldweb.DTO.TeleCMI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeleCMICall {

    @SerializedName("appid")
    @Expose
    private int Appid;
    @SerializedName("secret")
    @Expose
    private String Secret;
    @SerializedName("from")
    @Expose
    private Long From;
    @SerializedName("to")
    @Expose
    private Long To;
    /**
     * Serialized in list order.
     */
    @SerializedName("pcmo")
    @Expose
    private ArrayList<Pcmo> Pcmo;

    public void setAppid(int Appid) {
        this.Appid = Appid;
    }

    public void setSecret(String Secret) {
        this.Secret = Secret;
    }

    public void setFrom(Long From) {
        this.From = From;
    }

    public void setTo(Long To) {
        this.To = To;
    }

    public void setPcmo(ArrayList<Pcmo> Pcmo) {
        this.Pcmo = Pcmo;
    }
}
