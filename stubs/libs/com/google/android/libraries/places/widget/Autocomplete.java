// Stand-in for the Places SDK's Autocomplete: builds the intent that opens the place picker
// (AutocompleteActivity) and reads the picked place, or the error status, back from its result.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    // Result extras: whoever answers the picker's intent (AutocompleteActivity or a test) sets these.
    public static final String EXTRA_ID = "place_id";
    public static final String EXTRA_NAME = "place_name";
    public static final String EXTRA_ADDRESS = "place_address";
    public static final String EXTRA_LAT = "place_lat";
    public static final String EXTRA_LNG = "place_lng";
    public static final String EXTRA_STATUS = "place_status";

    public static Place getPlaceFromIntent(Intent data) {
        LatLng latLng = data.hasExtra(EXTRA_LAT) && data.hasExtra(EXTRA_LNG)
                ? new LatLng(data.getDoubleExtra(EXTRA_LAT, 0), data.getDoubleExtra(EXTRA_LNG, 0)) : null;
        return new Place(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_ADDRESS), latLng);
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(CommonStatusCodes.ERROR, data == null ? null : data.getStringExtra(EXTRA_STATUS));
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Activity activity) {
            return new Intent(activity, AutocompleteActivity.class)
                    .putExtra("mode", mode.name())
                    .putExtra("fields", fields.toString());
        }
    }
}
