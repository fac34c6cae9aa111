/*
 * Shows a list of date entries and highlights one selected position. Binding compares each row's
 * position with mSelectedPosition to choose the selected or the plain background and text colours.
 * A row click reports the view and position to the listener from setClickListener, then makes that
 * position the selected one and rebinds all rows. The listener must be set before the first click,
 * because the click handler calls it directly.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;

import java.util.List;

public class DatesListAdapter extends RecyclerView.Adapter<DatesListAdapter.ViewHolder> {
    private List<DatesDto> mDatesList;
    private LayoutInflater mInflater;
    private Context mContext;

    private RecyclerTouchListener mClickListener;
    /**
     * Position of the highlighted row, first taken from the constructor; a value that matches no
     * row leaves every row in the plain style.
     */
    int mSelectedPosition;

    // data is passed into the constructor
    public DatesListAdapter(Context context, List<DatesDto> monthCalendarList, int position) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatesList = monthCalendarList;
        this.mContext = context;
        this.mSelectedPosition = position;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dates_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        DatesDto monthCalendarList = mDatesList.get(position);

        holder.mDate.setText(monthCalendarList.getDate() + "");
        holder.mDay.setText(monthCalendarList.getDay());

        FWLogger.logInfo("Dates : ", "mSelectedPosition : " + mSelectedPosition + " position : " + position);

        // Both branches set the background and both text colours because holders are recycled;
        // setting only one style would leave a reused row showing the previous row's look.
        if (mSelectedPosition != position) {
            holder.relativeDate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_curve_border));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.White));
            holder.mDay.setTextColor(mContext.getResources().getColor(R.color.White));
        } else {
            holder.relativeDate.setBackground(mContext.getResources().getDrawable(R.drawable.bg_curve_border_selected));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mDay.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mDatesList.size();
    }

    // returns the date entry at the given position
    public DatesDto getMonth(int id) {
        return mDatesList.get(id);
    }

    public List<DatesDto> getMonthData() {
        return mDatesList;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mDate, mDay;
        private RelativeLayout relativeDate;

        ViewHolder(View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.textView_date);
            mDay = itemView.findViewById(R.id.textView_day);
            relativeDate = itemView.findViewById(R.id.relative_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mClickListener.onClick(v, getAdapterPosition());
                    // The listener is called before the selection changes, and rebinding every row
                    // afterwards is what clears the highlight from the previously selected row.
                    mSelectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View view) {
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    public void setClickListener(RecyclerTouchListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
