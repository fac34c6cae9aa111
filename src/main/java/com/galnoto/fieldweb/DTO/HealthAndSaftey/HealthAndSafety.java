/*
 * Reads a nested ResultData with a flag for whether health features are enabled and an
 * IsTodayHealthStatus object whose flag tells whether today's values were added.
 */
package com.galnoto.fieldweb.DTO.HealthAndSaftey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthAndSafety {

    @SerializedName("ResultData")
    @Expose
    private ResultData ResultData;

    public ResultData getResultData() {
        return ResultData;
    }

    public static class ResultData {

        @SerializedName("IsHealthFeaturesEnabled")
        @Expose
        private boolean IsHealthFeaturesEnabled;
        /**
         * Null when the key is missing, so reading the inner flag needs a null check first; both
         * booleans read false when their keys are absent.
         */
        @SerializedName("IsTodayHealthStatus")
        @Expose
        private IsTodayHealthStatus IsTodayHealthStatus;

        public boolean getIsHealthFeaturesEnabled() {
            return IsHealthFeaturesEnabled;
        }

        public IsTodayHealthStatus getIsTodayHealthStatus() {
            return IsTodayHealthStatus;
        }

        public static class IsTodayHealthStatus {

            @SerializedName("IsHealthAndSafetyValuesAddedForToday")
            @Expose
            private boolean IsHealthAndSafetyValuesAddedForToday;

            public boolean getIsHealthAndSafetyValuesAddedForToday() {
                return IsHealthAndSafetyValuesAddedForToday;
            }
        }
    }
}
