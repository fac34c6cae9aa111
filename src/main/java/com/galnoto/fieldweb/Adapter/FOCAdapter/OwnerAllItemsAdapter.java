/*
 * Feeds an autocomplete dropdown of items shown by name, matching by case-insensitive substring.
 * The constructor keeps its own copy of the full list because ArrayAdapter's clear and addAll work
 * on the caller's list itself. performFiltering runs on a worker thread and only reads that copy.
 * publishResults then replaces the displayed items with the matches, or with the full list when
 * nothing matched or no constraint was given.
 */
package com.galnoto.fieldweb.Adapter.FOCAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class OwnerAllItemsAdapter extends ArrayAdapter<ItemsList.ResultData> {
    /**
     * Full unfiltered item list, filled once in the constructor; the filter rebuilds the shown
     * list from it on every query.
     */
    List<ItemsList.ResultData> mCustomers;
    private LayoutInflater layoutInflater;

    public OwnerAllItemsAdapter(Context context, int textViewResourceId,
                                List<ItemsList.ResultData> _customers) {
        super(context, textViewResourceId, _customers);
        mCustomers = new ArrayList<ItemsList.ResultData>(_customers.size());
        mCustomers.addAll(_customers);
        layoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.customer_name_item, null);
        }
        // Reads from the currently filtered contents, not from mCustomers.
        ItemsList.ResultData customer = getItem(position);
        ((TextView) convertView.findViewById(R.id.textView_customer)).setText(customer.getName());
        return convertView;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Makes choosing a suggestion put the item's name, not the object's toString, into the
            // text field.
            return ((ItemsList.ResultData) resultValue).getName();

        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint returns empty results with count 0, which publishResults treats as
            // "show everything".
            if (constraint != null) {
                ArrayList<ItemsList.ResultData> suggestions = new ArrayList<ItemsList.ResultData>();
                for (ItemsList.ResultData customer : mCustomers) {
                    // Note: change the "contains" to "startsWith" if you only want starting matches
                    if (customer.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(customer);
                    }
                }

                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            clear();
            // With items "Cable" and "Tab", "cab" shows only Cable, while "xyz" matches nothing
            // and restores both instead of an empty dropdown.
            if (results != null && results.count > 0) {
                addAll((ArrayList<ItemsList.ResultData>) results.values);
            } else {
                addAll(mCustomers);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
