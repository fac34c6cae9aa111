package com.galnoto.fieldweb.Adapter.CustAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-name suggestions. The list passed in is the adapter's own list, and filtering empties
 * and refills it in place, so callers can index their list with the dropdown position. A private
 * copy keeps the full set to filter from.
 */
public class CustomerAdapter extends ArrayAdapter<CustomerList.ResultData> implements Filterable {
    List<CustomerList.ResultData> mCustomers;
    private final LayoutInflater layoutInflater;
    private final int mResource;

    public CustomerAdapter(Activity context, int resource, List<CustomerList.ResultData> customers) {
        // A company with no customers yet has no list (null): it suggests nothing.
        super(context, resource, customers != null ? customers : new ArrayList<>());
        mResource = resource;
        mCustomers = customers != null ? new ArrayList<>(customers) : new ArrayList<>();
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The field of a customer that is shown, matched and written into the input.
     */
    protected String getText(CustomerList.ResultData customer) {
        return customer.getCustomerName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(mResource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView_customer)).setText(getText(getItem(position)));
        return convertView;
    }

    private final Filter mFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return getText((CustomerList.ResultData) resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CustomerList.ResultData> suggestions = new ArrayList<>();
            for (CustomerList.ResultData customer : mCustomers) {
                String text = getText(customer);
                if (constraint == null || (text != null && text.toLowerCase().contains(constraint.toString().toLowerCase()))) {
                    suggestions.add(customer);
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);
            clear();
            addAll((List<CustomerList.ResultData>) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
