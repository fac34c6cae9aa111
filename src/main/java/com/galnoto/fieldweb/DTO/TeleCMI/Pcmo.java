/*
 * Built through setters and placed in TeleCMICall's pcmo list; the connect list nests Connect
 * targets inside a step.
 */
package com.galnoto.fieldweb.DTO.TeleCMI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One call-flow step. Boxed numbers stay null and out of the JSON for steps that do not set them.
 */
public class Pcmo {

    @SerializedName("action")
    @Expose
    private String Action;
    @SerializedName("duration")
    @Expose
    private Integer Duration;
    @SerializedName("timeout")
    @Expose
    private Integer Timeout;
    @SerializedName("from")
    @Expose
    private Long From;
    @SerializedName("loop")
    @Expose
    private Integer Loop;
    @SerializedName("connect")
    @Expose
    private ArrayList<Connect> Connect;

    public void setAction(String Action) {
        this.Action = Action;
    }

    /**
     * The int setters box their argument, so once setDuration, setTimeout or setLoop is called the
     * key is always sent; no setter here resets it to null.
     */
    public void setDuration(int Duration) {
        this.Duration = Duration;
    }

    public void setTimeout(int Timeout) {
        this.Timeout = Timeout;
    }

    /**
     * Takes a Long, so passing null keeps from out of the JSON.
     */
    public void setFrom(Long From) {
        this.From = From;
    }

    public void setLoop(int Loop) {
        this.Loop = Loop;
    }

    public void setConnect(ArrayList<Connect> Connect) {
        this.Connect = Connect;
    }
}
