package com.galnoto.fieldweb.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a month strip: day of month and weekday name.
 */
public class DatesDto {

    @SerializedName("Date")
    @Expose
    private int Date;
    @SerializedName("Day")
    @Expose
    private String Day;

    public int getDate() {
        return Date;
    }

    public void setDate(int Date) {
        this.Date = Date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }
}
