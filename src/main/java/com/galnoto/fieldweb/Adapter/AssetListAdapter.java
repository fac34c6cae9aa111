/*
 * Shows asset rows built from lead records in a RecyclerView, and opens an asset details screen
 * when a row is tapped. Two list fields drive it: mLeadList holds every row and mLeadListFilter
 * holds the rows on screen, and both start as the same list object. The filter swaps
 * mLeadListFilter for either mLeadList or a new list of matching rows, while add, the loading
 * footer methods, removeItem and restoreItem change mLeadList by position. Binding reads
 * mLeadListFilter and writes the customer and service names, the lead id, the date and time, and a
 * status badge chosen from the lead status. The edit and delete icons in each row hand off to the
 * shared AddEditAssetDialog instance.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.FieldWeb.AssetManagement.AddEditAssetDialog;
import com.galnoto.fieldweb.FieldWeb.AssetManagement.AssetDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.AssetManagement.AssetManagementFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetListAdapter extends RecyclerView.Adapter<AssetListAdapter.ViewHolder> implements Filterable {


    /**
     * Full backing list. add, addAll, the loading footer methods, removeItem and restoreItem
     * change this list and report positions in it.
     */
    private List<LeadListDTO.ResultData> mLeadList;
    /**
     * Rows currently shown. getItemCount, binding, row taps, getItem and getData all read this
     * list; it stays the same object as mLeadList until a non-empty query replaces it with a new
     * list.
     */
    private List<LeadListDTO.ResultData> mLeadListFilter;
    private LayoutInflater mInflater;
    /**
     * Holds the row being bound and is overwritten by every later bind call.
     */
    LeadListDTO.ResultData leadDataTele;
    private RecyclerTouchListener clickListener;
    String custContactnum;

    private Context mContext;

    private boolean isLoadingAdded = false;
    Fragment fragment;
    /**
     * Passed unchanged to the edit dialog when a row's edit icon is tapped.
     */
    public List<com.galnoto.fieldweb.DTO.Customer.CustomerList.ResultData > mCustomerList;


    // data is passed into the constructor
    public AssetListAdapter(Context context, List<LeadListDTO.ResultData> data, RecyclerTouchListener itemClickListener,Fragment mfragment,List<CustomerList.ResultData> customerList) {
        this.mInflater = LayoutInflater.from(context);
        this.mLeadList = data;
        this.mLeadListFilter = mLeadList;
        this.mContext=context;
        this.clickListener =itemClickListener;
        this.fragment=mfragment;
        this.mCustomerList=customerList;
    }


    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.asset_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null entry is not bound, so the holder's views are left unchanged.
        leadDataTele = mLeadListFilter.get(position);

        if (leadDataTele  != null) {
            setLeadRowDetails(holder, leadDataTele );
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mLeadListFilter.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView  mtextViewtype;
        TextView mdateTime;

        ImageView mleadlistCallbtn;
        private TextView mleadCustName;
        private TextView mtxtServiceName;
        private TextView mCustLeadId;
        ImageView meditProduct;
        ImageView mdeleteProduct;

        ViewHolder(View itemView) {
            super(itemView);


            mleadCustName = (TextView)itemView.findViewById(R.id.leadCustName);
            mtxtServiceName = (TextView)itemView.findViewById(R.id.txtServiceName);
            mCustLeadId = (TextView)itemView.findViewById(R.id.custLeadId);
            mtextViewtype = (TextView) itemView.findViewById(R.id.textView_type);
            mdateTime = (TextView) itemView.findViewById(R.id.dateTime);
            mleadlistCallbtn = (ImageView) itemView.findViewById(R.id.leadlistCallbtn);
            meditProduct=(ImageView)itemView.findViewById(R.id.editProduct);
            mdeleteProduct=(ImageView)itemView.findViewById(R.id.deleteProduct);

            // A tap on the row itself goes to this holder's onClick, which opens the details
            // screen. The two icons below get their own listeners, so a tap on an icon is handled
            // there instead.
            itemView.setOnClickListener(this);

            meditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AssetManagementFragment().checkCameraPermission();
                    // The cast needs the row to be hosted by an AppCompatActivity, and the next
                    // line also needs it to be HomeActivityNew. Its mServiceTypeResultData is
                    // passed to the dialog together with mCustomerList.
                    final AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    AddEditAssetDialog mAddEditAssetDialogs = AddEditAssetDialog.getInstance(); //static
                    mAddEditAssetDialogs.editProduct(mContext, activity,((HomeActivityNew)activity).mServiceTypeResultData,mCustomerList);
                }
            });

            mdeleteProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete needs only an AppCompatActivity and the adapter's context.
                    final AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    AddEditAssetDialog mAddEditAssetDialogs = AddEditAssetDialog.getInstance(); //static
                    mAddEditAssetDialogs.deleteProduct(mContext, activity);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The registered listener is told the adapter position first, before the details
            // screen replaces the list.
            clickListener.onClick(view, getAdapterPosition());

            final AppCompatActivity activity = (AppCompatActivity) view.getContext();
            AssetDetailsFragment apartFragment = new AssetDetailsFragment();
            Bundle args = new Bundle();
            // The lead id is read from mLeadListFilter. After filtering it is therefore the id of
            // the row as shown, not the id at the same index in the full list.
            args.putInt("leadID",mLeadListFilter.get(getAdapterPosition()).getLeadId());
            apartFragment.setArguments(args);
            // The details fragment replaces whatever the home container holds, and the transaction
            // goes on the back stack, so Back returns to this list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container,apartFragment).addToBackStack(null).commit();

        }


    }


    private void setLeadRowDetails(final ViewHolder holder, LeadListDTO.ResultData data) {
        // Any exception thrown by a step below is caught and ignored, and the remaining setters
        // for that row are skipped.
        try {

                // set the data in items
                holder.mleadCustName.setText(data.getCustomerName());
                holder.mtxtServiceName.setText(data.getServiceName());
                holder.mCustLeadId.setText("[Ld" + String.valueOf(data.getLeadId()) + "]");
                // The server date form yyyy-MM-dd'T'HH:mm:ss becomes dd-MM-yyyy. The time goes
                // from HH:mm:ss to a 12-hour hh:mm with an AM/PM marker.
                String date = DateUtils.convertDateFormat(data.getLeadDate(), "yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy");
                String time = DateUtils.timeFormatConversion(data.getLeadTime(), "HH:mm:ss", "hh:mm aa");
                // If either converted value is null, the date-time text is not set at all.
                if(date != null && time != null) {
                    holder.mdateTime.setText(date+ "  " + time);
                }
            // Only the seven listed status strings change the badge, and they must match exactly,
            // including case. A null status or any other value leaves the badge background and
            // text as they were.
            if (data.getLeadStatus() != null) {
                switch (data.getLeadStatus()) {
                    case "InActive":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.inactive_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.inactive));
                        break;
                    case "Assigned":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.assigned_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.assigned));
                        break;
                    case "In discussion":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.indiscussion_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.indiscussion));
                        break;
                    case "Called":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.called_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.called));
                        break;
                    case "Dormant":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.dormant_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.dormant));
                        break;
                    case "Quote Sent":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.quotesent_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.quotesent));
                        break;
                    case "Converted":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.converted_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.converted));
                        break;

                }
            }
        }catch (Exception e)
            {
                e.getMessage();
            }

    }


    // convenience method for getting data at click position
    public LeadListDTO.ResultData getItem(int id) {
        // The index is into the shown list, so it matches adapter positions.
        return mLeadListFilter.get(id);
    }

    public List<LeadListDTO.ResultData> getData() {
        // Returns the shown list field itself, which is mLeadList while no non-empty query is
        // active.
        return mLeadListFilter;

    }


    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener clickListener) {
        // Replaces the listener given to the constructor. Each row tap reads the current value.
        this.clickListener = clickListener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<LeadListDTO.ResultData> shownList;
                // An empty query shows mLeadList itself, so later add and remove calls change the
                // shown rows directly again.
                if (charString.isEmpty()) {
                    shownList = mLeadList;
                } else {
                    List<LeadListDTO.ResultData> filteredList = new ArrayList<>();
                    for (LeadListDTO.ResultData row : mLeadList) {
                        // The lowercased name is tested against the lowercased query, the uppercased
                        // name against the raw query, and so is the lead id as text. "ra" matches "Ravi" through
                        // the lowercased name and "RA" through the uppercased one. The query "12"
                        // matches lead ids 112 and 1203.
                        if (String.valueOf(row.getCustomerName()).toLowerCase().contains(charString.toLowerCase())
                                || String.valueOf(row.getCustomerName()).toUpperCase().contains(charSequence) || String.valueOf(row.getLeadId()).toLowerCase().contains(charString)) {

                            filteredList.add(row);
                        }
                    }
                    shownList  = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs an ArrayList. The matching branch always builds one, but the
                // empty-query branch passes mLeadList, so that list must be an ArrayList too.
                // Filter runs performFiltering off the main thread and this method on it, where
                // the shown list is swapped and every row is redrawn.
                mLeadListFilter = (ArrayList<LeadListDTO.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public void add(LeadListDTO.ResultData mc) {
        mLeadList.add(mc);
        // The new row sits at the end of mLeadList, so its index is size minus one. For example,
        // with 10 rows it lands at index 10 and is reported as inserted at 10.
        notifyItemInserted(mLeadList.size() - 1);
    }

    public void addAll(List<LeadListDTO.ResultData> mcList) {
        for (LeadListDTO.ResultData mc : mcList) {
            // Each item is appended and reported on its own, so a list of 3 sends 3 insert
            // notices.
            add(mc);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is an empty ResultData appended as an ordinary last row. It is counted by
        // getItemCount while mLeadListFilter is the same list.
        add(new LeadListDTO.ResultData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Removes the last row if it is not null, without checking that it is the footer, so this
        // must follow addLoadingFooter. On an empty list the position is -1 and nothing happens.
        int position = mLeadList.size() - 1;
        if (position >= 0 && mLeadList.get(position) != null) {
            mLeadList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(int position) {
        // The position indexes mLeadList and must lie from 0 to size minus one, or remove throws
        // IndexOutOfBoundsException.
        mLeadList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    public void restoreItem(LeadListDTO.ResultData item, int position) {
        // Inserting at the position shifts later rows up by one. A position equal to the size
        // appends the row.
        mLeadList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}
