/*
 * Supplies country rows, each a flag image and a name, to a list or spinner widget and narrows
 * them by a text query. The constructor stores the given list as both the source list and the
 * shown list. getCount and getView read the shown list. The filter searches the source list, swaps
 * the matches in as the shown list when it publishes, and then tells the widget to redraw.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter implements Filterable {
    private Context mContext;
    public List<GetCountryList.ResultData> mCountryLists;
    LayoutInflater inflter;
    /**
     * The shown subset starts as the same list object as mCountryLists; the filter reassigns it
     * rather than changing its contents.
     */
    private List<GetCountryList.ResultData> mResultDataListFilter;
    public SpinnerAdapter(Context applicationContext, List<GetCountryList.ResultData> countryLists) {
        this.mContext = applicationContext;
        this.mCountryLists = countryLists;
        this.mResultDataListFilter = countryLists;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The count comes from the filtered list, which starts as the full list given to the constructor.
        return mResultDataListFilter.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call and the recycled view is ignored; with a null
        // parent, the layout's root params are not applied.
        View filterView = inflter.inflate(R.layout.spinner_value_layout, null);
        ImageView mImageView = filterView.findViewById(R.id.spinnerImages);
        TextView textView = filterView.findViewById(R.id.spinnerTextView);
        // Picasso loads the flag image into the view asynchronously; any exception from this call
        // is caught, so the name below is still set.
        try {
            Picasso.get().load(mResultDataListFilter.get(i).getCountryFlag()).into(mImageView);
        }
        catch (Exception e){
            e.getMessage();
        }
        textView.setText(mResultDataListFilter.get(i).getCountryName());
        return filterView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both the query and the fields makes matching case-insensitive, so
                // the query "IN" matches the name "India" or a code containing "in".
                String string = constraint.toString().toLowerCase();
                // An empty query returns the full list itself, not a copy. The shown list is
                // replaced only in publishResults, on the UI thread.
                List<GetCountryList.ResultData> resultList;
                if (string.isEmpty()) {
                    resultList = mCountryLists;
                } else {
                    List<GetCountryList.ResultData> filterList = new ArrayList<>();
                    for (GetCountryList.ResultData resultData : mCountryLists) {
                        // A row matches when the query is a substring of either its country code
                        // or its name, and matches keep their order from the source list.
                        if (resultData.getCountryCode().toLowerCase().contains(string) || resultData.getCountryName().toLowerCase().contains(string)) {
                            filterList.add(resultData);
                        }
                    }
                    resultList = filterList;
                }
                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this reassignment, notifyDataSetChanged makes getCount and getView read
                // the new subset.
                mResultDataListFilter = (ArrayList<GetCountryList.ResultData>) results.values;
                notifyDataSetChanged();

            }
        };
        return filter;
    }
}
