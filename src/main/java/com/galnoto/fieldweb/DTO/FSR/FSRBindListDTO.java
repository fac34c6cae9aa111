/*
 * Reads a ResultData array of name and id pairs; getResultData returns null when the key is
 * absent, and an empty list for an empty array.
 */
package com.galnoto.fieldweb.DTO.FSR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FSRBindListDTO {

    @SerializedName("ResultData")
    @Expose
    private List<ResultData> ResultData;

    public List<ResultData> getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("FSRName")
        @Expose
        private String FSRName;
        /**
         * Stays 0 when an element lacks the FSRId key.
         */
        @SerializedName("FSRId")
        @Expose
        private int FSRId;

        public String getFSRName() {
            return FSRName;
        }

        public int getFSRId() {
            return FSRId;
        }
    }
}
