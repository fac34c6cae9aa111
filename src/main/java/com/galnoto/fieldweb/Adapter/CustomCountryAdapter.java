/*
 * Shows a searchable list of countries, each row with a name and a flag. It keeps the full list in
 * prods and the shown list in mCountryList. getFilter matches the query against the code or name
 * of every country in the full list and publishes the matches as the shown list. A bitmap list
 * indexed by full-list position decides whether Picasso loads the flag URL or the app logo is
 * shown. Every bind also reports the bound position to the position listener.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.CountryList.GetCountryList;
import com.galnoto.fieldweb.FieldWeb.TouchLessSignupActivity;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CustomCountryAdapter extends RecyclerView.Adapter<CustomCountryAdapter.HistoryViewHolder>
        implements Filterable {
    /**
     * mCountryList is the shown list and is replaced by each filter result. prods is the full list
     * and is never replaced. Both start as the same list object.
     */
    List<GetCountryList.ResultData> mCountryList;
    private RecyclerTouchListener mClickListener;
    List<GetCountryList.ResultData> prods;
    /**
     * getItem reads this list, which stays empty until the first filter has run.
     */
    List<GetCountryList.ResultData> productListFiltered = new ArrayList<>();
    ArrayList<Bitmap> mbitmap_array;
    Context context;
    TouchLessSignupActivity activity;
    CommonAdapterPositionListener mpositionListener;

    public CustomCountryAdapter(TouchLessSignupActivity activity, Context context,
                                List<GetCountryList.ResultData> countryList,
                                ArrayList<Bitmap> bitmap_array, CommonAdapterPositionListener positionListener) {
        this.context = context;
        mCountryList = countryList;
        this.activity = activity;
        prods = countryList;
        mbitmap_array = bitmap_array;
        mpositionListener = positionListener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.country_list_item, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder viewHolder, int i) {
        GetCountryList.ResultData spinnerData = mCountryList.get(i);
        try {
            // Called on every bind, including rebinds while scrolling, with the position in the
            // shown list rather than the full list.
            mpositionListener.onItemSelected(i);
            viewHolder.txtTitle.setText(spinnerData.getCountryName());
            // The bitmap only decides whether a flag is loaded. The image itself comes
            // from getCountryFlag() through Picasso. The bitmap is looked up by the item's
            // position in the full list.
            if (mbitmap_array.get(prods.indexOf(spinnerData)) != null) {
                Picasso.get().load(spinnerData.getCountryFlag()).into(viewHolder.imageView);

            } else {
                viewHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.fw_logo));
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    public GetCountryList.ResultData getItem(int id) {
        return productListFiltered.get(id);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which is the filtered list after a filter has run.
        return mCountryList.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView imageView;

        public HistoryViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.spinnerTextView);
            imageView = (ImageView) view.findViewById(R.id.spinnerImages);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint throws here. An empty one restores the whole list.
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    productListFiltered = prods;
                } else {
                    ArrayList<GetCountryList.ResultData> filteredList = new ArrayList<>();
                    // match on code or name against the full list
                    for (GetCountryList.ResultData product : prods) {
                        // Case-insensitive substring match on either field. For example, "us"
                        // matches code "US" and also the name "Australia". A null code or name
                        // throws.
                        if (product.getCountryCode().toLowerCase().contains(charString.toLowerCase())
                                || product.getCountryName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(product);
                        }
                    }
                    productListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // Filter runs this method off the UI thread and then hands the result to
                // publishResults on the UI thread.
                filterResults.values = productListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // When the query was empty, the value is prods itself, so prods must be an
                // ArrayList or this cast fails.
                mCountryList = (ArrayList<GetCountryList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives the shown-list position of each row as it is bound.
     */
    public interface CommonAdapterPositionListener {
        void onItemSelected(int position);
    }
}
