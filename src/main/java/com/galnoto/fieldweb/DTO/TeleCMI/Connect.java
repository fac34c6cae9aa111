/*
 * One call target written to JSON under the lower-case keys type and number; a null Number is
 * omitted under Gson defaults.
 */
package com.galnoto.fieldweb.DTO.TeleCMI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Connect {

    @SerializedName("type")
    @Expose
    private String Type;
    @SerializedName("number")
    @Expose
    private Long Number;

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setNumber(Long Number) {
        this.Number = Number;
    }
}
