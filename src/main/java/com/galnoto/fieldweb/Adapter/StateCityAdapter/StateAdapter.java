/*
 * Backs a drop-down of state names that narrows as the user types. The constructor stores a copy
 * of every state in mCustomers, because the adapter's own list gets cleared. performFiltering
 * picks the states whose text contains the typed characters, ignoring case. publishResults then
 * swaps those matches into the adapter. It shows the full list whenever the result count is 0.
 */
package com.galnoto.fieldweb.Adapter.StateCityAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends ArrayAdapter<StateDTO.ResultData> {

    /**
     * Unfiltered copy of all states; each search scans it, and an empty result restores from it.
     */
    List<StateDTO.ResultData> mCustomers;

    private LayoutInflater layoutInflater;

    public StateAdapter(Context context, int resource, List<StateDTO.ResultData> objects) {
        super(context, resource, objects);
        mCustomers = new ArrayList<StateDTO.ResultData>(objects.size());
        this.mCustomers.addAll(objects);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A recycled convertView skips inflation, so only the text is set for it.
            convertView = layoutInflater.inflate(R.layout.state_name, null);
        }

        StateDTO.ResultData stateDTO = getItem(position);

        TextView text = (TextView) convertView.findViewById(R.id.textView_customer);
        text.setText(stateDTO.getText());

        return convertView;
    }



    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Text the filter reports for a selected state.
            return((StateDTO.ResultData)resultValue).getText();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint returns empty results (count 0), which publishResults treats as
            // "show everything".
            if (constraint != null)
            {
                ArrayList<StateDTO.ResultData>tempList=new ArrayList<>();
                //search content in state list
                for (StateDTO.ResultData customer : mCustomers)
                {
                    // Case-insensitive substring test, for example "ra" matches "Maharashtra".
                    if (customer.getText().toLowerCase().contains(constraint.toString().toLowerCase()))
                    {
                        tempList.add(customer);
                    }
                }

                filterResults.values = tempList;
                filterResults.count = tempList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            clear();
            // A count of 0, whether from no match or a null constraint, falls back to mCustomers.
            if (results != null && results.count > 0) {
                addAll((ArrayList<StateDTO.ResultData>) results.values);
            }else{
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
