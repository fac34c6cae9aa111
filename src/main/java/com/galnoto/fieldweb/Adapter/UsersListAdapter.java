/*
 * Lists users with their name, role, battery level, GPS state, photo, attendance badge and, when
 * health features are on, a status icon tinted by a colour string. Two list references are kept:
 * mUserList is the full list, and mResultDataListFilter is the list that is shown, counted,
 * indexed and edited. Both start as the same object. A text filter builds a new list of matches
 * off the UI thread and then swaps it in as the shown list. Taps on a row and on several of its
 * child views are all passed to one RecyclerTouchListener, together with the adapter position in
 * the shown list.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UsersListAdapter extends RecyclerView.Adapter<UsersListAdapter.ViewHolder> implements Filterable {

    private List<UsersList.ResultData> mUserList;
    private List<UsersList.ResultData> mResultDataListFilter;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    private int mPosition;
    Fragment fragment;

    // data is passed into the constructor
    public UsersListAdapter(Context context, int pos, List<UsersList.ResultData> userList, RecyclerTouchListener recyclerItemClick, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mUserList = userList;
        this.mPosition = pos;
        this.mContext = context;
        this.mClickListener = recyclerItemClick;
        // Both references point to the same list object until a filter publishes, so removeItem
        // and restoreItem also change mUserList until then.
        this.mResultDataListFilter = userList;
        this.fragment = fragment;
    }

    // data is passed into the constructor
    public UsersListAdapter(Context context, int pos, List<UsersList.ResultData> userList) {
        // mClickListener and fragment are left unset; setClickListener must be called before any
        // row or child view can be tapped.
        this.mInflater = LayoutInflater.from(context);
        this.mUserList = userList;
        this.mResultDataListFilter = userList;
        this.mPosition = pos;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public UsersListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.technician_list_details_enhanced, parent, false);
        return new UsersListAdapter.ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull UsersListAdapter.ViewHolder holder, int position) {
        // Positions index the shown list, so after filtering they follow the order of the matches,
        // not the full list.
        UsersList.ResultData user = mResultDataListFilter.get(position);
        holder.mTechnicianName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));
        // A battery value of 75 is shown as "75%".
        holder.mTextViewBattery.setText(user.getBatteryPercentage()+"%");
        holder.mTextViewRole.setText(user.getRole());
        // Colour bands: 51 and above is green, 21 to 50 is orange, and anything else, including 20
        // or less, uses colorPrimaryDark.
        if (user.getBatteryPercentage() >= 51){
            holder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if (user.getBatteryPercentage() >= 21 && user.getBatteryPercentage() <= 50){
            holder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            holder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }
        if (user.isGPSOnOrOff()){
            holder.mTextViewGPS.setText("On");
            holder.mTextViewGPS.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            holder.mTextViewGPS.setText("Off");
            holder.mTextViewGPS.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Both the memory and the network cache are skipped, so each bind downloads the photo
        // again; the placeholder shows until it loads, and on failure the default icon is set.
        Picasso.get().load(user.getPhoto())
                .placeholder(R.drawable.profile_icon)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(holder.mProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.mProfile.setImageResource(R.drawable.profile_icon);
                    }
                });
        setAttendanceBackgroundColor(holder, user);
        // A recycled holder may still carry the previous user's tint, so it is cleared before the
        // tint is decided again.
        holder.mImageViewArogyaStatus.clearColorFilter();
        if (user.isHealthFeaturesEnabled()){
            // The description is read as a colour string such as "#FF0000"; SRC_ATOP then paints
            // that colour over the icon's opaque pixels.
            if (user.getAarogyaSetuStatusId() != 0 && user.getArogyaSetuStatus() != null && user.getDescription() != null) {
                try {
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(user.getDescription()), PorterDuff.Mode.SRC_ATOP);
                    holder.mImageViewArogyaStatus.setColorFilter(filter);
                } catch (IllegalArgumentException e) {
                    // A description that is not a colour leaves the icon untinted.
                }
            }
        }
    }

    private void setAttendanceBackgroundColor(@NonNull UsersListAdapter.ViewHolder holder, UsersList.ResultData user) {
        // Attendance is compared without regard to case against the English-locale value of each
        // string, but the badge shows the resource in the current locale; unmatched values are
        // shown as raw text on the default background.
        if (user.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.present, mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_present);
            holder.mTechnicianAttendance.setText(R.string.present);
        } else if (user.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.absent, mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_absentt);
            holder.mTechnicianAttendance.setText(R.string.absent);
        } else if (user.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.idle, mContext))){
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_idle);
            holder.mTechnicianAttendance.setText(R.string.idle);
        } else {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_defaault);
            holder.mTechnicianAttendance.setText(user.getAttendance());
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the shown list, which is the filtered one after a search.
        return mResultDataListFilter.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTechnicianName, mTechOccupation, mTechnicianAttendance, mTextViewRole;
        private TextView mTextViewBattery, mTextViewGPS;
        private TextView mTextViewTemp, mTextView_trackHistory;
        private ImageView mImageViewArogyaStatus, mProfile, mImageViewCall, mImageViewMessage, mImageViewCalender, mImageViewThermometer;
        private LinearLayout mLinearLayoutHealthAndSafety;
        private RelativeLayout relativeTechDetails;

        ViewHolder(View itemView) {
            super(itemView);
            mTechnicianName = itemView.findViewById(R.id.technician_name);
            mTextViewRole = itemView.findViewById(R.id.textView_role);
            mTechOccupation = itemView.findViewById(R.id.technician_occupation);
            mProfile = itemView.findViewById(R.id.technician_image);
            mTechnicianAttendance = itemView.findViewById(R.id.technician_attendance);

            mLinearLayoutHealthAndSafety = itemView.findViewById(R.id.linear_layout_health_and_safety);
            mTextViewTemp = itemView.findViewById(R.id.textView_body_temp);
            mTextViewBattery = itemView.findViewById(R.id.textView_battery_status);
            mTextViewGPS = itemView.findViewById(R.id.textView_gps_status);
            mImageViewArogyaStatus = itemView.findViewById(R.id.imageView_arogyastatus);
            mImageViewThermometer = itemView.findViewById(R.id.imageView_thermometer);
            mImageViewCalender = itemView.findViewById(R.id.imageView_calender);
            mImageViewCall = itemView.findViewById(R.id.imageView_call);
            mImageViewMessage = itemView.findViewById(R.id.imageView_message);
            mTextView_trackHistory = itemView.findViewById(R.id.imageView_trackHistory);
            relativeTechDetails = itemView.findViewById(R.id.relative_tech_details);

            // The row, calendar, call, message, track-history and details views all route to the
            // onClick below.
            itemView.setOnClickListener(this);
            mImageViewCalender.setOnClickListener(this);
            mImageViewCall.setOnClickListener(this);
            mImageViewMessage.setOnClickListener(this);
            mTextView_trackHistory.setOnClickListener(this);
            relativeTechDetails.setOnClickListener(this);


            // Setting a listener again replaces the one set just above, so taps on the calendar
            // icon do nothing.
            mImageViewCalender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public void onClick(View view) {
            // The tapped view itself is passed, so the listener can tell which child was pressed.
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public UsersList.ResultData getItem(int id) {
        // Indexes the shown list, matching the positions used in onBindViewHolder and onClick.
        return mResultDataListFilter.get(id);
    }

    public List<UsersList.ResultData> getData() {
        return mResultDataListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Removes from the shown list; before any filter this is also the full list.
     */
    public void removeItem(int position) {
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
                // Filter runs performFiltering off the UI thread. It builds the result list there,
                // and publishResults assigns it to mResultDataListFilter on the UI thread before
                // notifying. Matching is a case-insensitive substring test in
                // the default locale, so "an" matches a first name "Anil".
                String charString = charSequence.toString().toLowerCase();
                List<UsersList.ResultData> result;
                // An empty query makes the full list itself the shown list again, not a copy.
                if (charString.isEmpty()) {
                    result = mUserList;
                } else {
                    List<UsersList.ResultData> filteredList = new ArrayList<>();
                    // Every search scans the full list, not the current matches, so narrowing and
                    // widening a query both work from all users.
                    for (UsersList.ResultData row : mUserList) {
                        // match against user name, first name or last name
                        if (row.getUserName().toLowerCase().contains(charString)
                        || row.getFirstName().toLowerCase().contains(charString)
                        || row.getLastName().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is replaced wholesale and the whole view is refreshed, since the
                // number and order of rows can change in any way.
                mResultDataListFilter = (ArrayList<UsersList.ResultData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inserts into the shown list at the given index and shifts the rows after it down.
     */
    public void restoreItem(UsersList.ResultData item, int position) {
        mResultDataListFilter.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
