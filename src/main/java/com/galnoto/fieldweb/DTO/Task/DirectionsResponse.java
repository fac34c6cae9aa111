package com.galnoto.fieldweb.DTO.Task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Directions API response (directions/json). The keys are the map service's own lower-case ones,
 * and the callers read the fields directly.
 */
public class DirectionsResponse {

    @SerializedName("routes")
    @Expose
    public List<Route> routes;

    public static class Route {

        @SerializedName("overview_polyline")
        @Expose
        public OverviewPolyline overviewPolyline;
        @SerializedName("legs")
        @Expose
        public List<Leg> legs;

        public static class OverviewPolyline {

            /**
             * Encoded polyline of the whole route.
             */
            @SerializedName("points")
            @Expose
            public String points;
        }
    }

    public static class Leg {

        @SerializedName("distance")
        @Expose
        public Distance distance;
        @SerializedName("duration")
        @Expose
        public Duration duration;

        public static class Distance {

            @SerializedName("text")
            @Expose
            public String text;
        }

        public static class Duration {

            @SerializedName("text")
            @Expose
            public String text;
        }
    }
}
