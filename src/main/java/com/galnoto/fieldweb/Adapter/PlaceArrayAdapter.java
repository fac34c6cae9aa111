/*
 * Turns typed text into city suggestions from the Google Places autocomplete service for an
 * adapter-backed dropdown. The Filter from getFilter runs getPredictions on its worker thread.
 * getPredictions builds a request biased to the given bounds, blocks until the response arrives or
 * 60 seconds pass, and maps each prediction to a PlaceAutocomplete. publishResults then swaps the
 * new list into mResultList on the UI thread. getCount, getItem and the inherited getView all read
 * rows from that field rather than from ArrayAdapter's own list.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {

    private static final String TAG = "PlaceArrayAdapter";
    /**
     * Current suggestions. publishResults replaces the whole list and never edits it in place; it
     * starts empty, so no rows show before the first query.
     */
    private ArrayList<PlaceAutocomplete> mResultList = new ArrayList<>();
    public Context context;
    /**
     * Passed as a location bias, so places outside these bounds can still be returned.
     */
    private RectangularBounds mBounds;
    private final PlacesClient placesClient;

    /**
     * The resource is the row layout handed to ArrayAdapter, whose default view expects a TextView
     * layout. A Places client is created here, so the Places SDK must already be initialized.
     */
    public PlaceArrayAdapter(Context context, int resource, RectangularBounds bounds) {
        super(context, resource);
        this.context = context;
        mBounds = bounds;
        // Create a new Places client instance.
        placesClient = Places.createClient(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's view writes getItem(position).toString() into the row, which resolves to
        // the overridden getItem and so shows the prediction's full text.
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        if(mResultList == null){
            return 0;
        }
        return mResultList.size();
    }

    @Override
    public PlaceAutocomplete getItem(int position) {
        // Reads the filtered list, so position must be below getCount().
        return mResultList.get(position);
    }


    /**
     * Returns an autocomplete prediction
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        // Stays empty unless the request succeeds; otherwise it holds one entry per prediction, in
        // the order the service returned them.
        ArrayList<PlaceAutocomplete> resultList = new ArrayList<>();

        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(mBounds)
                .setTypeFilter(TypeFilter.CITIES)
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build();
        // The call is asynchronous; the await below makes it blocking, so this method must run off
        // the UI thread, as it does inside performFiltering.
        Task<FindAutocompletePredictionsResponse> findAutocompletePredictionsResponseTask =
                placesClient.findAutocompletePredictions(request);
        try {
            Tasks.await(findAutocompletePredictionsResponseTask, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        // If the wait ended by timeout, failure or interruption, the task is normally not
        // successful here, and the empty list is returned; the caught exception is only printed.
        if (findAutocompletePredictionsResponseTask.isSuccessful()) {
            FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = findAutocompletePredictionsResponseTask.getResult();
            if(findAutocompletePredictionsResponse !=null){
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    Log.i(TAG, prediction.getPlaceId());
                    Log.i(TAG, prediction.getPrimaryText(null).toString());

                    // The full text becomes the description shown in the dropdown, while the
                    // primary text is only logged.
                    resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null).toString()));
                }
            }
        }
        return resultList;
    }

    @Override
    public Filter getFilter() {

        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null constraint skips the network call, leaving values null and count 0.
                if (constraint != null) {
                    Log.d(TAG,"Before Prediction");
                    // Built on the filter thread; publishResults stores it in mResultList on the
                    // UI thread. The adapter reads that field directly, not results.values.
                    ArrayList<PlaceAutocomplete> predictions = getPredictions(constraint);
                    Log.d(TAG,"After Prediction");

                    if (predictions != null) {
                        filterResults.values = predictions;
                        filterResults.count = predictions.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null values from a null constraint keep the previous list, while an empty
                // prediction list replaces it and shows no rows.
                if (results != null && results.values != null) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                }
                // Five predictions give count 5 and notifyDataSetChanged; zero predictions or a
                // null constraint give notifyDataSetInvalidated.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * An inner, non-static class, so each instance is tied to an adapter instance. placeId holds
     * the prediction's place ID and description its full text.
     */
    public class PlaceAutocomplete {
        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            // The text that ArrayAdapter's default row view displays, and the string that Filter's
            // default convertResultToString returns.
            return description.toString();
        }
    }
}
