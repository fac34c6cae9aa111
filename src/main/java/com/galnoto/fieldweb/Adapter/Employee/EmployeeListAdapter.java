/*
 * Shows a paged list of employees in a RecyclerView, one card per employee with name, group, zone,
 * designation, battery level, GPS state, profile photo and an attendance badge. Rows enter through
 * add, addAll and restoreItem. While a page loads, addLoadingFooter appends an empty placeholder
 * that getItemViewType turns into a progress row, and removeLoadingFooter takes it off again. Each
 * card wires three tap targets to the row under it: a tracking map, an attendance dialog and an
 * edit flow. The edit flow goes through getEmpDetailsForEdit, which fetches details over Retrofit
 * and hands them, with the list row and the host fragment, to UserDialog.
 */
package com.galnoto.fieldweb.Adapter.Employee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.UM.EditEmpDTO;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerAttendanceFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TechnicianGMapFragment;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Both view types share ViewHolder, because LoadingVH extends it, so the adapter's single generic
 * type also covers the progress row.
 */
public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.ViewHolder> {

    private static String TAG= "EmployeeListAdapter";

    private LayoutInflater mInflater;
    /**
     * Backing list for every row, including the empty loading placeholder while isLoadingAdded is
     * set; getData hands out this same list.
     */
    private List<EmployListDTO.ResultData> mTasksList;
    private List<EditEmpDTO.ResultData> editEmpArry=null;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    /**
     * Host fragment, passed on to UserDialog when the edit dialog opens.
     */
    Fragment fragment;

    // Pager
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * When true, the last entry of mTasksList is the progress footer rather than an employee.
     */
    private boolean isLoadingAdded = false;

    /**
     * The list starts empty; rows arrive through add or addAll, which raise the insert
     * notifications the RecyclerView needs.
     */
    public EmployeeListAdapter(Context context, List<EmployListDTO.ResultData> data,Fragment fragment){
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.fragment=fragment;
        this.mTasksList = new ArrayList<EmployListDTO.ResultData>();
    }

    /**
     * viewType comes from getItemViewType: ITEM inflates the employee card, and LOADING inflates
     * the progress layout wrapped in LoadingVH.
     */
    @Override
    public EmployeeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.technician_list_details_enhanced, parent, false);
        viewHolder = new EmployeeListAdapter.ViewHolder(v1);
        return viewHolder;
    }

    /**
     * Only ITEM rows with a non-null entry are filled in, so the footer placeholder is never
     * rendered as an employee.
     */
    @Override
    public void onBindViewHolder(EmployeeListAdapter.ViewHolder holder, int position) {
        final EmployListDTO.ResultData result = mTasksList.get(position);
        if(getItemViewType(position)==ITEM && result != null){
            setTaskRowDetails(holder,result);
        }
    }

    /**
     * Every optional label gets its visibility set in both branches because holders are recycled:
     * a view hidden for one employee must be shown again when the holder is reused for another.
     */
    private void setTaskRowDetails(ViewHolder viewHolder, EmployListDTO.ResultData result) {

        viewHolder.mTechnicianName.setText(result.getFirstNameM());
        // Group, zone and designation follow the same rule: shown only when the value is non-null
        // and not the text NA, otherwise GONE.
        if(result.getUserGroupName() != "NA" && result.getUserGroupName() != null){
            viewHolder.mTechnicianEmpType.setVisibility(View.VISIBLE);
            try {
                if(!result.getUserGroupName().equals("NA")){
                    viewHolder.mTechnicianEmpType.setText(result.getUserGroupName());
                }else {
                    viewHolder.mTechnicianEmpType.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }else {
            viewHolder.mTechnicianEmpType.setVisibility(View.GONE);
        }
        if(result.getZoneName() != "NA" && result.getZoneName() != null){
            viewHolder.mTechnicianZoneName.setVisibility(View.VISIBLE);
            try {
                if(!result.getZoneName().equals("NA")){
                    viewHolder.mTechnicianZoneName.setText(result.getZoneName());
                }else {
                    viewHolder.mTechnicianZoneName.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }else {
            viewHolder.mTechnicianZoneName.setVisibility(View.GONE);
        }
        if(result.getDesignationName() != "NA" && result.getDesignationName() != null){
            viewHolder.mTextViewRole.setVisibility(View.VISIBLE);
            try {
                if(!result.getDesignationName().equals("NA")){
                    viewHolder.mTextViewRole.setText(result.getDesignationName());
                }else {
                    viewHolder.mTextViewRole.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }else {
            viewHolder.mTextViewRole.setVisibility(View.GONE);
        }
        // Battery colour bands are 51 and above green, 21 to 50 orange, and anything lower
        // colorPrimaryDark. For example, 51 gives green, 50 gives orange and 20 gives
        // colorPrimaryDark.
        viewHolder.mTextViewBattery.setText(result.getBatteryPercentage()+"%");
        if(result.getBatteryPercentage() >= 51){
            viewHolder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if ((result.getBatteryPercentage() >= 21 && result.getBatteryPercentage() <=50)){
            viewHolder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            viewHolder.mTextViewBattery.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }
        if( result.getGPSOnOrOff()){
            viewHolder.mTextViewGPS.setText("On");
            viewHolder.mTextViewGPS.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            viewHolder.mTextViewGPS.setText("Off");
            viewHolder.mTextViewGPS.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Both Picasso caches are bypassed, so each bind fetches the photo from the network again.
        // The placeholder shows while it loads, and onError puts the default icon back.
        Picasso.get()
                .load(result.getProfileImage())
                .placeholder(R.drawable.profile_icon)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(viewHolder.mProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                        viewHolder.mProfile.setImageResource(R.drawable.profile_icon);
                    }
                });

        setAttendanceBackgroundColor(viewHolder, result);
    }

    /**
     * Matches the server's attendance name, ignoring case, against string resources looked up with
     * an English Locale, while the badge text set from R.string follows the context's own locale.
     * The first match wins; any other name gets the default badge with the raw name as its text.
     */
    private void setAttendanceBackgroundColor(ViewHolder holder, EmployListDTO.ResultData result) {
        if(result.getAttendenceTypeName().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),R.string.present,mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_present);
            holder.mTechnicianAttendance.setText(R.string.present);
        }else if(result.getAttendenceTypeName().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),R.string.absent,mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_absentt);
            holder.mTechnicianAttendance.setText(R.string.absent);
        }else if(result.getAttendenceTypeName().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),R.string.idle,mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_idle);
            holder.mTechnicianAttendance.setText(R.string.idle);
        }else if(result.getAttendenceTypeName().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"),R.string.onleave,mContext))) {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_onleave);
            holder.mTechnicianAttendance.setText(R.string.onleave);
        }else {
            holder.mTechnicianAttendance.setBackgroundResource(R.drawable.tech_defaault);
            holder.mTechnicianAttendance.setText(result.getAttendenceTypeName());
        }
    }


    /**
     * Counts the loading placeholder too, so the progress row takes up a position of its own.
     */
    @Override
    public int getItemCount() {
        return mTasksList == null ? 0 : mTasksList.size();
    }

    /**
     * With ten employees plus a footer, size is 11 and only position 10 reports LOADING; while
     * isLoadingAdded is false, every position is ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == mTasksList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public EmployListDTO.ResultData getItem(int id){return mTasksList.get(id);}

    /**
     * Returns the live list, not a copy; changes made through it skip the adapter's notify calls.
     */
    public List<EmployListDTO.ResultData> getData(){ return mTasksList;}

    public void setClickListener(RecyclerTouchListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * Notifies only the new last position, so the rows already bound are not rebound.
     */
    public void add(EmployListDTO.ResultData r) {
        mTasksList.add(r);
        notifyItemInserted(mTasksList.size() - 1);
    }

    /**
     * Each element goes through add, so each one raises its own insert notification at the end of
     * the list.
     */
    public void addAll(List<EmployListDTO.ResultData> moveResults) {
        for (EmployListDTO.ResultData result : moveResults) {
            add(result);
        }
    }

    /**
     * The flag is set before the insert so that the new last position already reports LOADING when
     * it is bound.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new EmployListDTO.ResultData());
    }

    /**
     * Call this only while the footer is the last entry, because it removes whatever sits at the
     * last position. On an empty list, position is -1 and nothing happens.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mTasksList.size() - 1;
        if(position >= 0) {
            EmployListDTO.ResultData result = getItem(position);
            if (result != null) {
                mTasksList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Position must lie within 0 to size-1, otherwise List.remove throws.
     */
    public void removeItem(int position) {
        mTasksList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * indexOf compares with equals; a result of -1 means no match, so nothing is removed or
     * notified.
     */
    public void remove(TasksList.ResultData item) {
        int position = mTasksList.indexOf(item);
        if (position > -1) {
            mTasksList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Inserts at position and shifts later rows down by one; position may range from 0 to size.
     */
    public void restoreItem(EmployListDTO.ResultData item, int position) {
        mTasksList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Looks up the card's views once and binds tap handlers that read their row through
     * getAdapterPosition at tap time, so each handler follows the row after it moves.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTechnicianName,mTechnicianEmpType,mTechnicianZoneName,mTextViewRole,mTechOccupation,mTechnicianAttendance,
                mTextViewTemp,mTextViewBattery,mTextViewGPS,mTextView_trackHistory;
        private ImageView mProfile,mImageViewCall,mImageViewMessage,mImageViewArogyaStatus,mImageViewThermometer,mImageViewCalender;

        private RelativeLayout relativeTechDetails;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTechnicianName = itemView.findViewById(R.id.technician_name);
            mTechnicianEmpType = itemView.findViewById(R.id.emptype);
            mTechnicianZoneName = itemView.findViewById(R.id.zone_name);
            mTextViewRole = itemView.findViewById(R.id.textView_role);
            mTechOccupation = itemView.findViewById(R.id.technician_occupation);
            mProfile = itemView.findViewById(R.id.technician_image);
            mTechnicianAttendance = itemView.findViewById(R.id.technician_attendance);
            mTextViewTemp = itemView.findViewById(R.id.textView_body_temp);
            mTextViewBattery = itemView.findViewById(R.id.textView_battery_status);
            mTextViewGPS = itemView.findViewById(R.id.textView_gps_status);
            mImageViewArogyaStatus = itemView.findViewById(R.id.imageView_arogyastatus);
            mImageViewThermometer = itemView.findViewById(R.id.imageView_thermometer);
            mImageViewCalender =itemView.findViewById(R.id.imageView_calender);
            mImageViewCall = itemView.findViewById(R.id.imageView_call);
            mImageViewMessage = itemView.findViewById(R.id.imageView_message);
            mTextView_trackHistory =itemView.findViewById(R.id.imageView_trackHistory);
            relativeTechDetails= itemView.findViewById(R.id.relative_tech_details);


            // An exception while wiring a listener is caught here, which leaves the listeners
            // after it unset for that holder. LoadingVH runs this same constructor on the progress
            // layout.
            try {
                mTextView_trackHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // NO_POSITION means the row is being removed or is not yet laid out, so
                        // there is no entry to read.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Only rows whose attendance name is not Absent, in any case, open the
                        // map; an absent employee gets the technician_status message instead.
                        if(!mTasksList.get(getAdapterPosition()).getAttendenceTypeName().equalsIgnoreCase("Absent")) {
                            // The cast assumes the row was inflated with an AppCompatActivity
                            // context. It needs that activity's fragment manager.
                            final AppCompatActivity activity = (AppCompatActivity) view.getContext();
                            // The employee number reaches the fragment twice, through its
                            // constructor and under the EMPID key of its arguments; show() then
                            // adds it through the activity's support fragment manager.
                            final TechnicianGMapFragment myFragment = new TechnicianGMapFragment(mTasksList.get(getAdapterPosition()).getEmployeeNumber());
                            Bundle bundle = new Bundle();
                            bundle.putInt("EMPID", mTasksList.get(getAdapterPosition()).getEmployeeNumber());
                            myFragment.setArguments(bundle);
                            myFragment.show(activity.getSupportFragmentManager(), null);
                        }else {
                            final AppCompatActivity activity = (AppCompatActivity) view.getContext();
                            CommonFunction.showSuccessMsg(mContext.getString(R.string.technician_status),activity);
                        }
                    }
                });
                mImageViewCalender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // A new OwnerAttendanceFragment serves only to call its dialog method with
                        // this row's name, number, designation, contact and photo; the shown code
                        // never adds it to a fragment manager.
                        OwnerAttendanceFragment obj = new OwnerAttendanceFragment();
                        obj.showTechAttendanceDialogNew(mContext,mTasksList.get(getAdapterPosition()).getFirstNameM(),mTasksList.get(getAdapterPosition()).getEmployeeNumber(),
                                mTasksList.get(getAdapterPosition()).getDesignationName(),mTasksList.get(getAdapterPosition()).getContactM(),mTasksList.get(getAdapterPosition()).getProfileImage());
                    }
                });
                relativeTechDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The current position is passed along so the response handler can read
                        // this row again when the reply arrives.
                        final AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        final EmployListDTO.ResultData eList = mTasksList.get(getAdapterPosition());

                        getEmpDetailsForEdit(activity,eList.getEmployeeNumber(), getAdapterPosition());
                    }
                });
            }catch (Exception e){
                e.getMessage();
            }
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Requests one employee's editable details and, on a 200 reply, opens UserDialog's edit dialog
     * with them. The progress dialog shown before the call is hidden in onResponse, in onFailure
     * and in the outer catch.
     */
    public void getEmpDetailsForEdit(Activity mActivity, int emp_id, int getAdapterPosition) {

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);
                // The client id and the token both come from SharedPrefManager, and the token is
                // sent with a Bearer prefix.
                final int clientid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                final Api myApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String userToken = SharedPrefManager.getInstance(mActivity).getUserToken();
                // enqueue runs the request in the background and delivers the callbacks later, so
                // this method returns before any dialog appears.
                myApi.getEmpDetailsForEdit(clientid, emp_id, "Bearer " +userToken).enqueue(new retrofit2.Callback<EditEmpDTO>() {
                    @Override
                    public void onResponse(Call<EditEmpDTO> call, Response<EditEmpDTO> response ) {

                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            // Any code other than 200 only hides the progress dialog and shows
                            // nothing else.
                            if (response.code() == 200) {
                                EditEmpDTO obj = response.body();

                                // The row is read at the position captured at tap time and is not
                                // looked up again, so this expects the list not to have shifted
                                // while the request was in flight.
                                final EmployListDTO.ResultData eList = mTasksList.get(getAdapterPosition);

                                UserDialog dialog = UserDialog.getInstance();
                                dialog.empDetailsDialog(mContext,eList,obj.getResultData(),mActivity,fragment);
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    }
                    @Override
                    public void onFailure(Call<EditEmpDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in GetEmployeeDetailsForUpdate API:");
                    }
                });
            }else {
                // Offline, neither the request nor the progress dialog is started; the
                // no-connection dialog is shown instead.
                ServiceDialog obj = ServiceDialog.getInstance();
                obj.noConnectionDialogRetro(mActivity);
            }

        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetEmployeeDetailsForUpdate API:");
            ex.getMessage();
        }
    }


    /**
     * Holder for the progress row; it inherits the card holder's constructor, so the same view
     * lookups and listener setup run on the progress layout.
     */
    protected class LoadingVH extends ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
