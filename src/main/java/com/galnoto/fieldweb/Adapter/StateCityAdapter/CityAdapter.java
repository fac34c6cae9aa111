/*
 * Backs a drop-down of city names that the user can narrow by typing. The constructor keeps its
 * own copy of the full city list in mCustomers. The filter searches that copy for a
 * case-insensitive substring match and then refills the adapter with the matches. When nothing
 * matches, it refills the adapter with the full list instead. getView draws each entry by putting
 * the city's text into a single TextView.
 */
package com.galnoto.fieldweb.Adapter.StateCityAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<CityDTO.ResultData> {

    /**
     * Full city list, copied in the constructor; clear() empties the adapter's own list, so this
     * copy is what gets searched and restored.
     */
    List<CityDTO.ResultData> mCustomers;

    private LayoutInflater layoutInflater;

    public CityAdapter(Context context, int resource, List<CityDTO.ResultData> objects) {
        super(context, resource, objects);
        mCustomers = new ArrayList<CityDTO.ResultData>(objects.size());
        this.mCustomers.addAll(objects);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflates only when there is no recycled row; a reused row keeps its layout and only
            // its text is replaced below.
            convertView = layoutInflater.inflate(R.layout.state_name, null);
        }

        CityDTO.ResultData stateDTO = getItem(position);

        TextView text = (TextView) convertView.findViewById(R.id.textView_customer);
        text.setText(stateDTO.getText());

        return convertView;
    }



    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Gives the text the filter reports for a chosen result.
            return((CityDTO.ResultData)resultValue).getText();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // With a null constraint the results stay at count 0, so publishResults shows the full
            // list.
            if (constraint != null)
            {
                ArrayList<CityDTO.ResultData>tempList=new ArrayList<>();
                //search content in city list
                for (CityDTO.ResultData customer : mCustomers)
                {
                    // Lowercases both sides, so typing "NA" matches "Chennai".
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
            // Zero matches shows all cities again rather than an empty list.
            if (results != null && results.count > 0) {
                addAll((ArrayList<CityDTO.ResultData>) results.values);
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
