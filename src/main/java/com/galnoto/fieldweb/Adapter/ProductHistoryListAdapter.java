/*
 * Renders a lead's status history as rows showing the status, its notes and a reformatted creation
 * time. Each bind sets the notes and converts the timestamp through DateUtils. It then resets the
 * status and date views to the colours captured when the holder was built. Last, a switch on the
 * status name applies a colour and a localized label for known statuses. The reset matters because
 * RecyclerView reuses holders: without it, a row that last showed a coloured status would keep
 * that colour for an unmatched one.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;

import java.util.List;

public class ProductHistoryListAdapter extends RecyclerView.Adapter<ProductHistoryListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    List<LeadDetailsDTO.LeadStatusLogObj> leadStatusLogObjs;
    private Context mContext;

    /**
     * Holds the three text views plus their original text colours, read once at construction while
     * the views still carry the layout's styling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mtxtLeadStatus;
        private TextView mtxtFollowUpNotes;
        private TextView mtxtLeadDateTime;
        private ColorStateList mDefaultStatusColors;
        private ColorStateList mDefaultDateColors;

        ViewHolder(View itemView) {
            super(itemView);
            mtxtLeadStatus = itemView.findViewById(R.id.txtLeadStatus);
            mtxtFollowUpNotes = itemView.findViewById(R.id.txtFollowUpNotes);
            mtxtLeadDateTime = itemView.findViewById(R.id.txtLeadDateTime);
            mDefaultStatusColors = mtxtLeadStatus.getTextColors();
            mDefaultDateColors = mtxtLeadDateTime.getTextColors();

        }

    }

    /**
     * Keeps the caller's list reference, not a copy. It must not be null, because getItemCount
     * calls size() on it.
     */
    public ProductHistoryListAdapter(Context context, List<LeadDetailsDTO.LeadStatusLogObj> leadObjects)
    {
        this.mInflater = LayoutInflater.from(context);
        this.leadStatusLogObjs = leadObjects;
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.product_list_history_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        LeadDetailsDTO.LeadStatusLogObj leadStatusLogObj = leadStatusLogObjs.get(position);

        try {

            if (leadStatusLogObj.getLeadNotes() != null) {
                // String.valueOf turns the notes into text whatever their declared type; null
                // notes show "-NA-".
                holder.mtxtFollowUpNotes.setText(String.valueOf(leadStatusLogObj.getLeadNotes()));
            }
            else {
                holder.mtxtFollowUpNotes.setText("-NA-");
            }

            // Parses the stored creation time with the pattern yyyy-MM-dd'T'HH:mm:ss and formats
            // it as day-month-year with 12-hour time and a marker, so a 14:05 time shows as 02:05
            // PM.
            String date = DateUtils.convertDateFormat(leadStatusLogObj.getCreatedDate(),"yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm aa");
            // When conversion returns null, this bind leaves the date view untouched.
            if (date != null) {
                holder.mtxtLeadDateTime.setText(date);
            }

            // Matching is exact and case-sensitive. An unmatched or null name shows the raw name
            // (or "-NA-") in the layout's default colours.
            String statusName = leadStatusLogObj.getLeadStatusName();
            holder.mtxtLeadStatus.setText(statusName != null ? statusName : "-NA-");
            // The reset comes before the switch, so the default branch, which changes nothing,
            // still ends with the layout's colours.
            holder.mtxtLeadStatus.setTextColor(holder.mDefaultStatusColors);
            holder.mtxtLeadDateTime.setTextColor(holder.mDefaultDateColors);
            // A null name switches on the empty string, which matches no case, so the switch never
            // gets null; switching on a null String would throw.
            switch (statusName != null ? statusName : "") {
                // Each matched case uses one colour for both the status and the date. It also
                // replaces the server's name with a string resource, so the label shown can differ
                // from the text matched here.
                case  "InActive":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.inactive));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    break;

                case  "Assigned":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.task_ongoing_dark));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.assigned));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.task_ongoing_dark));
                    break;

                case  "In discussion":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.quantum_lightblue));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.indiscussion));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.quantum_lightblue));
                    break;

                case  "Called":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.called));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                    break;

                case  "Dormant":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.dot_dark_screen1));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.dormant));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.dot_dark_screen1));
                    break;

                case  "Quote Sent":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.dot_light_screen1));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.quotesent));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.dot_light_screen1));
                    break;

                case  "Converted":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    holder.mtxtLeadStatus.setText(mContext.getResources().getString(R.string.converted));
                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                default:
                    break;
            }



        }catch (Exception e){
            // Exceptions from date conversion or resource lookup are swallowed. The remaining
            // steps of this bind are skipped, and the row keeps what was set before the failure.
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
