// Stand-in for the Places SDK's FindAutocompletePredictionsRequest: one autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    /**
     * PlacesClient reads these fields directly here, whereas the SDK's request offers them through
     * getters such as getQuery.
     */
    final String query;
    final RectangularBounds locationBias;
    final TypeFilter typeFilter;
    final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        locationBias = b.locationBias;
        typeFilter = b.typeFilter;
        sessionToken = b.sessionToken;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String query;
        private RectangularBounds locationBias;
        private TypeFilter typeFilter;
        private AutocompleteSessionToken sessionToken;

        public Builder setLocationBias(RectangularBounds bounds) { locationBias = bounds; return this; }

        public Builder setTypeFilter(TypeFilter filter) { typeFilter = filter; return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { sessionToken = token; return this; }

        public Builder setQuery(String q) { query = q; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
