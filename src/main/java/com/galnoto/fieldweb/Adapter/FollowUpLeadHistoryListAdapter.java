/*
 * Shows a lead's status history as numbered rows with follow-up notes, a creation date and time,
 * and a status label. Status names that match one of the listed values get a localized label, and
 * the status and the date are both drawn in that status's colour. Any other name keeps its own
 * text and gets back the text colours the views had when the holder was created, so recycled rows
 * lose earlier colours. Missing notes, dates or status names are shown as "-NA-".
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;

import java.util.List;

public class FollowUpLeadHistoryListAdapter extends RecyclerView.Adapter<FollowUpLeadHistoryListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Log entries in the order they are shown; each row is numbered position + 1.
     */
    List<LeadDetailsDTO.LeadStatusLogObj> leadStatusLogObjs;
    private LayoutInflater mInflater;

    public FollowUpLeadHistoryListAdapter(Context context, List<LeadDetailsDTO.LeadStatusLogObj> leadStatusLogObjs) {
        this.mInflater = LayoutInflater.from(context);
        this.leadStatusLogObjs = leadStatusLogObjs;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.lead_details_follow_up_item_row, parent, false);
        return new FollowUpLeadHistoryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        LeadDetailsDTO.LeadStatusLogObj leadStatusLogObj = leadStatusLogObjs.get(position);

        try {

            // Null notes are shown as "-NA-"; any other value is shown via String.valueOf.
            if(leadStatusLogObj.getLeadNotes() != null)
            holder.mtxtFollowUpNotes.setText(String.valueOf(leadStatusLogObj.getLeadNotes()));
            else
            holder.mtxtFollowUpNotes.setText("-"+"NA"+"-");

            // Converts a 24-hour timestamp with a 'T' separator into day-month-year with a 12-hour
            // clock and AM/PM marker. A missing or unparsable date is shown as "-NA-".
            String strLeadDate = leadStatusLogObj.getCreatedDate() == null ? null : DateUtils.convertDateFormat(leadStatusLogObj.getCreatedDate() , "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm aa");

            if(strLeadDate != null)
            holder.mtxtLeadDateTime.setText(strLeadDate);
            else
            holder.mtxtLeadDateTime.setText("-"+"NA"+"-");

                // Only these exact status names get their own label and colours. Any other name,
                // including a different letter case or a null name, is shown as is in the
                // default colours.
                String strStatusName = leadStatusLogObj.getLeadStatusName();
                // A null name is swapped for "" because a Java switch on a null String throws
                // NullPointerException; "" then falls to the default case. Example: "Converted" at
                // position 0 shows "1. " followed by the converted string, in green.
                switch (strStatusName != null ? strStatusName : "") {

                    case "Converted":
                    holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.converted));

                    holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;

                    case "Quote Sent":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.dot_light_screen1));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.quotesent));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.dot_light_screen1));
                    break;

                    case "Dormant":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.dot_dark_screen1));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.dormant));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.dot_dark_screen1));
                    break;

                    case "Called":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.called));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                    break;

                    case "In discussion":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.quantum_lightblue));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.indiscussion));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.quantum_lightblue));
                    break;

                    case "Assigned":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.task_ongoing_dark));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.assigned));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.task_ongoing_dark));
                    break;

                    case "InActive":
                        holder.mtxtLeadStatus.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + mContext.getResources().getString(R.string.inactive));

                        holder.mtxtLeadDateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    break;

                    default:
                        // Restores the colours saved in the ViewHolder, so a recycled row that
                        // last showed a coloured status does not keep that colour.
                        holder.mtxtLeadStatus.setTextColor(holder.mDefaultStatusColors);
                        holder.mtxtLeadStatus.setText((position + 1) + ". " + (strStatusName != null ? strStatusName : "-"+"NA"+"-"));

                        holder.mtxtLeadDateTime.setTextColor(holder.mDefaultDateColors);
                    break;

            }
        } catch (Exception e) {
            // Any exception during binding is swallowed, so the row can be left showing what was
            // set before the failure.
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // One row per log entry; the list is not sorted or filtered here.
        return leadStatusLogObjs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mtxtLeadStatus, mtxtFollowUpNotes, mtxtLeadDateTime;
        /**
         * Saved straight after inflation, before any bind has changed the colours.
         */
        private ColorStateList mDefaultStatusColors, mDefaultDateColors;

        ViewHolder(View v) {
            super(v);
            mtxtLeadStatus    = v.findViewById(R.id.txtLeadStatus);
            mtxtFollowUpNotes = v.findViewById(R.id.txtFollowUpNotes);
            mtxtLeadDateTime  = v.findViewById(R.id.txtLeadDateTime);
            mDefaultStatusColors = mtxtLeadStatus.getTextColors();
            mDefaultDateColors   = mtxtLeadDateTime.getTextColors();
        }
    }

    public LeadDetailsDTO.LeadStatusLogObj getItem(int id) {
        return leadStatusLogObjs.get(id);
    }

    public List<LeadDetailsDTO.LeadStatusLogObj> getData(){
        return leadStatusLogObjs;
    }

}
