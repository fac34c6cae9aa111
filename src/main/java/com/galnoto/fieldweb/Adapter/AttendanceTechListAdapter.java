/*
 * Lists technicians by name and profile photo in a RecyclerView and lets the caller search them by
 * user name, first name or last name. mUserList keeps every user and mResultDataListFilter keeps
 * those shown; both start as the same list, and the filter swaps the shown one. Row taps go to a
 * listener set through setClickListener. The constructor does not take one, so it must be set
 * before the first tap.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTechListAdapter extends RecyclerView.Adapter<AttendanceTechListAdapter.ViewHolder> implements Filterable {

    /**
     * Rows on screen. Binding, counting, getItem, getData, removeItem and restoreItem all use this
     * list, so after a non-empty search those edits touch only the filtered list.
     */
    private List<UsersList.ResultData> mResultDataListFilter;
    /**
     * Full list of users; it is what the filter searches and what an empty query shows again.
     */
    private List<UsersList.ResultData> mUserList;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;



    // data is passed into the constructor
    public AttendanceTechListAdapter(Context context, List<UsersList.ResultData> mUserList) {
        this.mInflater = LayoutInflater.from(context);
        this.mUserList = mUserList;
        this.mResultDataListFilter = mUserList;
        this.mContext = context;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.attendance_tech_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final UsersList.ResultData mResultData = mResultDataListFilter.get(position);
        // The first and last names are joined by one space, and a null part is shown as the text
        // "null".
        viewHolder.mTechnicianName.setText(mResultData.getFirstName() + " " + mResultData.getLastName());

        // The memory and network policies skip cached copies, so the photo is requested again on
        // every bind, and the placeholder shows until it arrives.
        Picasso.get().load(mResultData.getPhoto()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.mProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // If the load fails, the default icon is set, so a missing or bad photo still
                // shows an icon.
                viewHolder.mProfile.setImageResource(R.drawable.profile_icon);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mResultDataListFilter.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTechnicianName;
        private ImageView mProfile;

        ViewHolder(View itemView) {
            super(itemView);
            mTechnicianName = itemView.findViewById(R.id.technician_name);
            mProfile = itemView.findViewById(R.id.technician_image);
            // This anonymous listener is the one attached to the row. It passes the view and
            // adapter position to mClickListener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onClick(v, getAdapterPosition());
                }
            });
        }

        @Override
        public void onClick(View view) {
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public UsersList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    public List<UsersList.ResultData> getData() {
        return mResultDataListFilter;

    }


    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void removeItem(int position) {
        // Removal works on the shown list and reports its positions, so the positions line up with
        // the rows on screen.
        mResultDataListFilter.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased once here. An empty query returns mUserList itself,
                // which restores the full list.
                String charString = charSequence.toString().toLowerCase();
                List<UsersList.ResultData> resultList;
                if (charString.isEmpty()) {
                    resultList = mUserList;
                } else {
                    List<UsersList.ResultData> filteredList = new ArrayList<>();
                    // The user name and last name are lowercased directly, so a row with either
                    // one null makes filtering throw. Only the first name goes through
                    // String.valueOf.
                    for (UsersList.ResultData row : mUserList) {
                        // The names and the query are lowercased, so "Ra" and "ra" both match
                        // "Ravi". A null first name is tested as the text "null".
                        if (row.getUserName().toLowerCase().contains(charString) || String.valueOf(row.getFirstName()).toLowerCase().contains(charString)
                                || row.getLastName().toLowerCase().contains(charString)) {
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
                // The cast needs an ArrayList. The matching branch always builds one, and the
                // empty-query branch passes mUserList, so that list must be an ArrayList as well.
                mResultDataListFilter = (ArrayList<UsersList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void restoreItem(UsersList.ResultData item, int position) {
        // Mirrors removeItem on the shown list. The position must be from 0 up to the size, and
        // later rows shift up by one.
        mResultDataListFilter.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
