/*
 * Shows annual maintenance contract records in a RecyclerView and opens a contract details screen
 * for the tapped row. All rows come from the single list given to the constructor. Binding writes
 * the contract name, services left, total services, occurrence type, activation date and an Active
 * or DeActive status. View types separate contract rows from a loading row at the last position
 * while isLoadingAdded is true, and both holder kinds share the ViewHolder class. A tap first
 * notifies the listener, then hides two views of HomeActivityNew and puts the details fragment on
 * the back stack.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.CRMTask.CRMAMCkList;
import com.galnoto.fieldweb.FieldWeb.AMC.CRM_AMCDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CRMAMCListAdapter extends RecyclerView.Adapter<CRMAMCListAdapter.ViewHolder> {

    private List<CRMAMCkList.ResultData> mAmcList;
    /**
     * Holds the row being bound and is overwritten by every later bind call.
     */
    CRMAMCkList.ResultData tasksList;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private static String TAG = "CRMAMCListAdapter";
    private Context mContext;

    private boolean isLoadingAdded = false;
    /**
     * ITEM marks a contract row and LOADING marks the progress row that getItemViewType gives for
     * the last position.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    // data is passed into the constructor
    public CRMAMCListAdapter(Context context, List<CRMAMCkList.ResultData> mAmcList, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        List<String> filter = new ArrayList<>();
        this.mAmcList = mAmcList;
        this.mClickListener = clickListener;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // ITEM rows get the contract layout through getViewHolder. LOADING rows get the progress
        // layout wrapped in LoadingVH, which subclasses ViewHolder, so the final cast holds. Any
        // other view type leaves the holder null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return (ViewHolder) viewHolder;

    }

    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        // Inflates the contract row layout against the parent without attaching it, as
        // RecyclerView requires.
        View v1 = inflater.inflate(R.layout.crm_amc_list_new, parent, false);
        viewHolder = new ViewHolder(v1);
        return (ViewHolder) viewHolder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        tasksList = mAmcList.get(position);
        // Only contract rows with data are bound. The progress row and null entries keep their
        // views as they were inflated.
        if (getItemViewType(position) == 0 && tasksList != null) {
            setTaskRowDetails(holder, tasksList);
        }

    }


    private void setTaskRowDetails(final ViewHolder holder, CRMAMCkList.ResultData data) {
        holder.txtAmcName.setText(data.getAMCName());
        holder.txtServiceLeft.setText(String.valueOf(data.getAMCServicesLeftCount()));
        // The date is cleared first, so a recycled holder does not keep an earlier row's date when
        // this row has none or its date fails to parse.
        holder.txtActivationDate.setText("");
        try{
            if(data.getActivationDate() != null) {
                // Only the part before "T" is parsed, so "yyyy-MM-ddTHH:mm:ss" is shown as
                // dd-MM-yyyy. A null or unparsable date leaves the field empty.
                String date = DateUtils.convertDateFormat(data.getActivationDate().split("T")[0], "yyyy-MM-dd", "dd-MM-yyyy");
                holder.txtActivationDate.setText(date);
            }
        }catch (Exception e) {
            e.getMessage();
        }

        holder.txtNoofServices.setText(String.valueOf(data.getTotalServices()));
        holder.txtserviceOccurance.setText(String.valueOf(data.getServiceOccuranceType()));

        try{
            // The status reads "Active" in green when getIsActive is true and "DeActive" in dark
            // gray otherwise. Any exception here leaves the status text as it was.
            if(data.getIsActive()) {
                holder.txtAmcStatus.setText("Active");
                holder.txtAmcStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.txtAmcStatus.setText("DeActive");
                holder.txtAmcStatus.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }}catch (Exception e) {
            e.getMessage();
        }
    }


    // total number of rows
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing.
        return mAmcList == null ? 0 : mAmcList.size();
    }



    @Override
    public int getItemViewType(int position) {
        // With 5 rows and isLoadingAdded true, position 4 is LOADING and positions 0 to 3 are
        // ITEM; with the flag false all five are ITEM. This is only reached while the count is
        // above zero, so mAmcList is not null here.
        return (position == mAmcList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }



    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtAmcName, txtAmcStatus, txtActivationDate, txtNoofServices, txtserviceOccurance, txtServiceLeft;

        ViewHolder(View itemView) {
            super(itemView);

            // The whole row is clickable and is handled by onClick below.
            itemView.setOnClickListener(this);

            txtAmcName = (TextView) itemView.findViewById(R.id.txtAmcName);
            txtAmcStatus = (TextView) itemView.findViewById(R.id.txtAmcStatus);
            txtActivationDate = (TextView) itemView.findViewById(R.id.txtActivationDate);
            txtNoofServices = (TextView) itemView.findViewById(R.id.txtNoofServices);
            txtserviceOccurance = (TextView) itemView.findViewById(R.id.txtserviceOccurance);
            txtServiceLeft = (TextView) itemView.findViewById(R.id.txtServiceLeft);

        }

        @Override
        public void onClick(View view) {
            // The listener is notified before navigation, so it receives the position even if the
            // steps below fail.
            mClickListener.onClick(view, getAdapterPosition());
            try {
                // The casts need the row's context to be an AppCompatActivity and mContext to be
                // HomeActivityNew. A failed cast or any other error is caught, and the details
                // screen is then not opened.
                final AppCompatActivity activity = (AppCompatActivity) view.getContext();
                ((HomeActivityNew) mContext).mLinearHeaderLayout.setVisibility(View.GONE);
                ((HomeActivityNew) mContext).mDatesRecyclerView.setVisibility(View.GONE);
                CRM_AMCDetailsFragment apartFragment = new CRM_AMCDetailsFragment();
                Bundle args = new Bundle();
                // The tapped row's AMCsId becomes the fragment's argument. The transaction
                // replaces the home container and goes on the back stack, so Back returns here.
                args.putInt("AMCsId", mAmcList.get(getAdapterPosition()).getAMCsId());
                apartFragment.setArguments(args);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, apartFragment).addToBackStack(null).commit();
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    // convenience method for getting data at click position
    public CRMAMCkList.ResultData getItem(int id) {
        // The id is a position in mAmcList.
        return mAmcList.get(id);
    }

    public List<CRMAMCkList.ResultData> getData() {
        return mAmcList;

    }


    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Runs the ViewHolder constructor on the progress layout, so its text fields are looked up in
     * that layout. Binding never writes them, because onBindViewHolder skips LOADING rows.
     */
    protected class LoadingVH extends ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);

        }
    }
}
