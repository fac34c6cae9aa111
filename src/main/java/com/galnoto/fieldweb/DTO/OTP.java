/*
 * Gson model of a response that carries a Message, a Code and a nested ResultData holding one OTP
 * value. The nested object is null when ResultData is missing, so callers must check it before
 * calling getOtp.
 */
package com.galnoto.fieldweb.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTP {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    public OTP.ResultData getResultData() {
        return ResultData;
    }

    public void setResultData(OTP.ResultData resultData) {
        this.ResultData = resultData;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public static class ResultData {

        /**
         * Stored as an int, so the code loses any leading zeros, turning 0123 into 123, and a
         * missing key gives 0.
         */
        @SerializedName("Otp")
        @Expose
        private int otp;

        public int getOtp() {
            return otp;
        }

        public void setOtp(int otp) {
            this.otp = otp;
        }

    }
}
