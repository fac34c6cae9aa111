/*
 * Shows lead status log entries as numbered "Feature" rows, each inflated from
 * product_list_features_row with a label and a name. The constructor stores the caller's list as
 * given, so getItem, getData and getItemCount read that same list. Changes to that list need a
 * RecyclerView notify call before they appear on screen.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.R;

import java.util.List;

public class ProductFeatureListAdapter extends RecyclerView.Adapter<ProductFeatureListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    List<LeadDetailsDTO.LeadStatusLogObj> leadStatusLogObjs;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mtxtLabel;
        private TextView mtxtFeatureName;

        ViewHolder(View itemView) {
            super(itemView);
            mtxtLabel = itemView.findViewById(R.id.txtLabel);
            mtxtFeatureName = itemView.findViewById(R.id.txtFeatureName);

        }

    }

    /**
     * Keeps the caller's list reference, not a copy. It must not be null, since getItemCount calls
     * size() on it.
     */
    public ProductFeatureListAdapter(Context context, List<LeadDetailsDTO.LeadStatusLogObj> leadObjects)
    {
        this.mInflater = LayoutInflater.from(context);
        this.leadStatusLogObjs = leadObjects;
        this.mContext = context;

    }

    @Override
    public ProductFeatureListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.product_list_features_row,parent,false);
        return new ProductFeatureListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductFeatureListAdapter.ViewHolder holder, final int position) {

        LeadDetailsDTO.LeadStatusLogObj leadStatusLogObj = leadStatusLogObjs.get(position);

        try {

            // Null notes show "-NA-" in place of the name, while the label is set the same way in
            // both branches.
            if (leadStatusLogObj.getLeadNotes() != null) {
                // Position is zero-based, so the first row reads "Feature 0:" and the third reads
                // "Feature 2:".
                holder.mtxtLabel.setText("Feature "+(position)+":");
                holder.mtxtFeatureName.setText(leadStatusLogObj.getLeadNotes());
            }
            else {
                holder.mtxtLabel.setText("Feature "+(position)+":");
                holder.mtxtFeatureName.setText("-NA-");
            }

        }catch (Exception e){
            // Any exception while binding is swallowed, and the row keeps whatever text it already
            // held.
            String m = e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return leadStatusLogObjs.size();
    }

    public LeadDetailsDTO.LeadStatusLogObj getItem(int position) {
        return leadStatusLogObjs.get(position);
    }

    public List<LeadDetailsDTO.LeadStatusLogObj> getData() {
        return leadStatusLogObjs;
    }

}
