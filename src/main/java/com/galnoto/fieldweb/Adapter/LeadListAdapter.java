/*
 * Shows lead rows in a searchable, pageable list, and opens the dialer, WhatsApp or a lead details
 * screen from a row. mLeadList holds every loaded lead and mLeadListFilter holds the rows on
 * screen; both start as the same list object. The paging methods append to mLeadList, and
 * getFilter swaps mLeadListFilter for a filtered copy. Binding, clicks and getItem all read
 * positions from mLeadListFilter, so a position always refers to the list currently on screen.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadDetailsFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class LeadListAdapter extends RecyclerView.Adapter<LeadListAdapter.ViewHolder> implements Filterable {

    /**
     * Full, unfiltered list that paging methods append to; it is the constructor's list itself, so
     * the caller's list changes too.
     */
    private List<LeadListDTO.ResultData> mLeadList;
    /**
     * Rows currently on screen; it is the same object as mLeadList until a non-empty filter query
     * replaces it with a new list.
     */
    private List<LeadListDTO.ResultData> mLeadListFilter;
    private LayoutInflater mInflater;
    private RecyclerTouchListener clickListener;
    private Context mContext;
    /**
     * Overwritten on every bind, so it holds whichever lead was bound last, not any particular
     * row's lead.
     */
    LeadListDTO.ResultData leadDataTele;
    String custContactnum;
    private boolean isLoadingAdded = false;
    /**
     * Written only by the WhatsApp click handler, which uses them to build the chat link.
     */
    private String countryCode, number, phoneNumber;
    Fragment fragment;

    // data is passed into the constructor
    public LeadListAdapter(Context context, List<LeadListDTO.ResultData> mLeadList, RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mLeadList = mLeadList;
        this.mLeadListFilter = mLeadList;
        mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lead_list_owner, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Reads from the filtered list because the position refers to what is on screen; a null
        // entry leaves the recycled row as it was.
        leadDataTele = mLeadListFilter.get(position);
        if (leadDataTele != null) {
            setLeadRowDetails(holder, leadDataTele);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mLeadListFilter.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mleadCustName, mtxtServiceName, mCustLeadId, mtextViewtype, mdateTime;
        ImageView mleadlistCallbtn, mleadmessage;

        /**
         * Wires three click targets per row: the whole row opens details, the call icon dials and
         * the message icon opens WhatsApp.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mleadCustName = itemView.findViewById(R.id.leadCustName);
            mtxtServiceName = itemView.findViewById(R.id.txtServiceName);
            mCustLeadId = itemView.findViewById(R.id.custLeadId);
            mtextViewtype = itemView.findViewById(R.id.textView_type);
            mdateTime = itemView.findViewById(R.id.dateTime);
            mleadlistCallbtn = itemView.findViewById(R.id.leadlistCallbtn);
            mleadmessage = itemView.findViewById(R.id.leadmessage);

            itemView.setOnClickListener(this);
            //Click listener for Calling
            mleadlistCallbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent;
                    try {
                        final AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        // When the TeleCMI module flag is "true" in any letter case, the call is
                        // routed through CommonFunction.TelCMIForLead instead of the phone dialer.
                        if (SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true") || SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                            CommonFunction.TelCMIForLead(activity, mLeadListFilter.get(getAdapterPosition()).getMobileNumber());
                            Toast.makeText(activity, "Please wait your call is in-progress.", Toast.LENGTH_SHORT).show();
                        } else {
                            if (mLeadListFilter.get(getAdapterPosition()).getMobileNumber() != null && !mLeadListFilter.get(getAdapterPosition()).getMobileNumber().isEmpty()) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // the user still confirms the call.
                                callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.fromParts("tel", mLeadListFilter.get(getAdapterPosition()).getMobileNumber().trim(), null));
                                activity.startActivity(callIntent);
                            } else
                                Toast.makeText(activity, activity.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Failures here, including a view context that is not an
                        // AppCompatActivity, end in a toast instead of a crash.
                        e.getMessage();
                        Toast.makeText(v.getContext(), "Unable to place the call.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //Click listener for Sending Text message to WhatsApp
            mleadmessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only null is checked, so an empty number still builds a link that holds just
                    // the country code.
                    if (mLeadListFilter.get(getAdapterPosition()).getMobileNumber() != null) {
                        try {
                            AppCompatActivity activity = (AppCompatActivity) view.getContext();
                            countryCode = SharedPrefManager.getInstance(activity).getCountryCode();
                            number = mLeadListFilter.get(getAdapterPosition()).getMobileNumber();
                            phoneNumber = countryCode + number;
                            Uri uri = Uri.parse("https://wa.me/" + phoneNumber);
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(sendIntent);

                        } catch (Exception e) {
                            Toast.makeText((AppCompatActivity) view.getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText((AppCompatActivity) view.getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The caller's listener is told first, then the details screen replaces the list
            // inside R.id.home_fragment_container, which the host activity must contain.
            clickListener.onClick(view, getAdapterPosition());
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            LeadDetailsFragment leadDetailsFragment = new LeadDetailsFragment();
            Bundle args = new Bundle();
            args.putInt("leadID", mLeadListFilter.get(getAdapterPosition()).getLeadId());
            leadDetailsFragment.setArguments(args);
            // addToBackStack lets Back return to this list instead of leaving the screen.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, leadDetailsFragment).addToBackStack(null).commit();
        }
    }

    /**
     * A lead with a missing or empty status gets every field and the badge cleared, so a recycled
     * row does not keep an earlier lead's text.
     */
    private void setLeadRowDetails(ViewHolder holder, LeadListDTO.ResultData mleadResultData) {
        try {
            if (mleadResultData.getLeadStatus() != null && !mleadResultData.getLeadStatus().isEmpty()) {
                holder.mleadCustName.setText(mleadResultData.getCustomerName());
                holder.mtxtServiceName.setText(mleadResultData.getServiceName());
                // The lead id is shown in brackets with an "Ld" prefix, e.g. id 57 is shown as
                // "[Ld57]".
                holder.mCustLeadId.setText("[Ld" + mleadResultData.getLeadId() + "]");

                // The date is shown as day-month-year and the time as 12-hour with AM/PM; the text
                // is set only when both conversions return non-null, otherwise the field is left
                // as it was.
                String convertedDate = DateUtils.convertDateFormat(mleadResultData.getLeadDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                String convertedTime = DateUtils.timeFormatConversion(mleadResultData.getLeadTime(), "HH:mm:ss", "hh:mm aa");
                if (convertedDate != null && convertedTime != null)
                    holder.mdateTime.setText(convertedDate + "  " + convertedTime);

                // Each known status gets its own badge background and localized label; any other
                // status leaves the badge unchanged from the view's previous use.
                switch (mleadResultData.getLeadStatus()) {
                    case "Assigned":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.assigned_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.assigned));
                        break;
                    case "Converted":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.converted_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.converted));
                        break;
                    case "Called":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.called_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.called));
                        break;
                    case "Dormant":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.dormant_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.dormant));
                        break;
                    case "In discussion":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.indiscussion_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.indiscussion));
                        break;
                    case "Quote Sent":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.quotesent_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.quotesent));
                        break;
                    case "InActive":
                        holder.mtextViewtype.setBackground(mContext.getResources().getDrawable(R.drawable.inactive_background));
                        holder.mtextViewtype.setText(mContext.getResources().getString(R.string.inactive));
                        break;
                }
            } else {
                holder.mleadCustName.setText("");
                holder.mtxtServiceName.setText("");
                holder.mCustLeadId.setText("");
                holder.mdateTime.setText("");
                holder.mtextViewtype.setText("");
                holder.mtextViewtype.setBackground(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // convenience method for getting data at click position
    public LeadListDTO.ResultData getItem(int id) {
        return mLeadListFilter.get(id);
    }

    /**
     * Returns the list on screen, which after filtering is not the full list.
     */
    public List<LeadListDTO.ResultData> getData() {
        return mLeadListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    //Implemented logic for implementing filtering techniques in Recycler View items
    @Override
    public Filter getFilter() {
        // Filters against the full mLeadList, never the current result, so each new query starts
        // from every loaded lead.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<LeadListDTO.ResultData> resultList;

                // An empty query returns mLeadList itself, which makes mLeadListFilter the same
                // object again and turns paging notifications back on.
                if (charString.isEmpty()) {
                    resultList = mLeadList;

                } else {
                    List<LeadListDTO.ResultData> filteredList = new ArrayList<>();
                    for (LeadListDTO.ResultData leadListCustomization : mLeadList) {
                        // A lead matches if its lowercased name contains the query as typed, its
                        // uppercased name contains it, or its id contains it; e.g. "ra" matches
                        // "Ravi", "RA" also matches through the uppercase check, and "12" matches
                        // lead 1234.
                        if ((leadListCustomization.getCustomerName() != null && (leadListCustomization.getCustomerName().toLowerCase().contains(charString) || leadListCustomization.getCustomerName().toUpperCase().contains(charSequence)))
                                || String.valueOf(leadListCustomization.getLeadId()).toLowerCase().contains(charString)) {
                            filteredList.add(leadListCustomization);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the visible list and redrawing everything is what makes the filtered
                // rows appear.
                mLeadListFilter = (ArrayList<LeadListDTO.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    //Pagination
    public void add(LeadListDTO.ResultData resultData) {
        mLeadList.add(resultData);
        // Notifies using mLeadList's index, which equals the on-screen position only while no
        // filter is applied, so the notice is sent only then.
        if (mLeadListFilter == mLeadList)
            notifyItemInserted(mLeadList.size() - 1);
    }

    /**
     * Each lead goes through add, so each one gets its own insert notice while no filter is
     * applied.
     */
    public void addAll(List<LeadListDTO.ResultData> resultData) {
        for (LeadListDTO.ResultData result : resultData) {
            add(result);
        }
    }

    /**
     * The footer is an empty lead row, drawn blank by setLeadRowDetails if its status is missing;
     * it must be removed before the next page is appended, or it ends up between the pages.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new LeadListDTO.ResultData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes the last entry whatever it is, so it should only be called while the footer is
        // the last row.
        int position = mLeadList.size() - 1;

        if (position >= 0 && mLeadList.get(position) != null) {
            mLeadList.remove(position);
            if (mLeadListFilter == mLeadList)
                notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the full list and notifies the same index, so positions match the screen only
     * while no filter is applied.
     */
    public void removeItem(int position) {
        mLeadList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts an item back into the full list at the given index, the reverse of removeItem.
     */
    public void restoreItem(LeadListDTO.ResultData item, int position) {
        mLeadList.add(position, item);
        notifyItemInserted(position);
    }

}
