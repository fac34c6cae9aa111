/*
 * Shows enquiries as cards from a source list, with a text filter that swaps in a narrower list of
 * matches. Binding, counting, getItem, getData and the edit methods all read
 * mResultDataListFilter. That field starts as the same object as mResultDataList and is replaced
 * by a new list after a non-empty query. Every tap on a card or on its action views goes to one
 * RecyclerTouchListener with the view and the adapter position, so that position indexes the
 * currently filtered list.
 */
package com.galnoto.fieldweb.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;

import java.util.ArrayList;
import java.util.List;

public class EnquiryListAdapterNew extends RecyclerView.Adapter<EnquiryListAdapterNew.ViewHolder> implements Filterable {
    protected final String TAG = "EnquiryListAdapterNew";
    /**
     * Source of the filter; it is assigned only in the constructor, so clearing the query restores
     * it.
     */
    private List<EnquiryList.ResultData> mResultDataList;
    /**
     * Until a non-empty filter runs, this is the same list object as mResultDataList, so
     * removeItem and restoreItem then change the source list too; an empty query points it back at
     * that object.
     */
    private List<EnquiryList.ResultData> mResultDataListFilter;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private int mPosition;
    private Context mContext;

    // data is passed into the constructor
    public EnquiryListAdapterNew(List<EnquiryList.ResultData> data, Context context, RecyclerTouchListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mResultDataList = data;
        this.mResultDataListFilter = data;
        this.mContext = context;
        this.mClickListener = listener;

    }

    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.enquirylists_custom_new, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each cell
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnquiryList.ResultData enquiryDet = mResultDataListFilter.get(position);

        holder.textViewName.setText(enquiryDet.getServiceName());

        holder.textViewEnquiryNo.setText("#" + enquiryDet.getEnquiryNo());

        // The customer row is hidden when the name is null or empty, so a recycled card does not
        // leave an earlier customer's name visible.
        if(enquiryDet.getCustomerName()!=null && !enquiryDet.getCustomerName().isEmpty()){
            holder.linearMobile.setVisibility(View.VISIBLE);


            String custName = enquiryDet.getCustomerName();

            holder.textCustName.setText(custName);

        }else {
            holder.linearMobile.setVisibility(View.GONE);
        }

        if (enquiryDet.getPreferableDate() != null && !enquiryDet.getPreferableDate().isEmpty()) {
            // Keeps the part before the first "T" of the timestamp and converts it from yyyy-MM-dd
            // to dd-MM-yyyy; with no value, the text is cleared so a recycled card does not show
            // an old date.
            String prefDate = enquiryDet.getPreferableDate().split("T")[0];
            holder.textViewEnquiryDate.setText(DateUtils.convertDateFormat(prefDate, "yyyy-MM-dd", "dd-MM-yyyy"));
        } else {
            holder.textViewEnquiryDate.setText("");
        }

        holder.textViewAddress.setText(enquiryDet.getAddress());
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // Logs the current count on every call.
        FWLogger.logInfo("getItemCount = ", "" + mResultDataListFilter.size());
        return mResultDataListFilter.size();
    }

    /**
     * The id is a position in the filtered list, matching the position passed to the click
     * listener.
     */
    public EnquiryList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View layout;
        ImageView imageViewEdit, imageViewCall, imageViewMessage;
        TextView textViewName, textViewEnquiryNo, textViewEnquiryDate, textViewCustNumber, textViewAddress,textCustName;

        LinearLayout linearMobile;


        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.enquiry_card_view);
            textViewEnquiryNo = itemView.findViewById(R.id.textView_enq_id);
            textViewAddress = itemView.findViewById(R.id.textView_address);
            textViewName = itemView.findViewById(R.id.textView_service_name);
            textViewEnquiryDate = itemView.findViewById(R.id.textView_date);
            textCustName = itemView.findViewById(R.id.textView_customer_name);
            textViewCustNumber = itemView.findViewById(R.id.textView_customer_number);
            imageViewEdit = itemView.findViewById(R.id.imageView_edit);
            imageViewCall = itemView.findViewById(R.id.imageView_call_cust);
            imageViewMessage = itemView.findViewById(R.id.imageView_message);
            linearMobile=itemView.findViewById(R.id.linear_mobile);


            // All five clickable views share this holder's onClick, so the listener tells them
            // apart by the view it receives.
            textViewCustNumber.setOnClickListener(this);
            imageViewEdit.setOnClickListener(this);
            imageViewCall.setOnClickListener(this);
            imageViewMessage.setOnClickListener(this);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

                // getAdapterPosition can be NO_POSITION during a pending layout update, and it is
                // passed on unchanged.
                mClickListener.onClick(v, getAdapterPosition());

        }

    }
    public List<EnquiryList.ResultData> getData() {
        return mResultDataListFilter;
    }

    public void setClickListener(RecyclerTouchListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<EnquiryList.ResultData> resultList;
                // An empty query returns the unfiltered source list itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = mResultDataList;
                } else {
                    List<EnquiryList.ResultData> filteredList = new ArrayList<>();
                    for (EnquiryList.ResultData row : mResultDataList) {

                        // A row is a candidate only when its service name, customer name, task
                        // type name and pref date are all non-null. It then matches if the query
                        // appears, ignoring case, in any of those fields, or appears as typed in
                        // the enquiry number or mobile number. The date searched is getPrefDate,
                        // not the getPreferableDate shown on the card. Example: the query "ac"
                        // matches the service name "AC Repair".
                        if (row.getServiceName() != null && row.getCustomerName() != null && row.getTaskTypeName() != null && String.valueOf(row.getEnquiryNo()) != null && row.getPrefDate() != null && ((row.getServiceName().toLowerCase().contains(charString.toLowerCase()))
                                || (row.getCustomerName().toLowerCase().contains(charString.toLowerCase()))
                                || (String.valueOf(row.getEnquiryNo()).contains(charSequence))
                                || (row.getPrefDate().toLowerCase().contains(charString.toLowerCase()))
                                || (row.getCustomerName().toLowerCase().contains(charString.toLowerCase()))
                                || (row.getTaskTypeName().toLowerCase().contains(charString.toLowerCase()))
                                || (row.getMobileNumber() != null && row.getMobileNumber().contains(charString)))) {
                            filteredList.add(row);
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
                // Replaces the shown list and redraws everything, since the set of matches can
                // differ at any position.
                mResultDataListFilter = (ArrayList<EnquiryList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    // remove the item
    public void removeItem(int position) {
        // Removes from the shown list only; position must be valid within it.
        mResultDataListFilter.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    public void restoreItem(EnquiryList.ResultData item, int position) {
        // Inserts at position in the shown list; position may equal the list size, which appends.
        mResultDataListFilter.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

}
