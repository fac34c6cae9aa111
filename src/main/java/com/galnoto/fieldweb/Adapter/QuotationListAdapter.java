/*
 * Shows a paged list of quotations in a RecyclerView. Each row gives the customer name, the grand
 * total with the stored currency symbol, the creation date, the quote name, a "[QUO<id>]" tag and
 * a status badge. Callers fill the adapter through add or addAll. They bracket each page load with
 * addLoadingFooter and removeLoadingFooter, which add and drop a blank entry that getItemViewType
 * draws as a progress row while the isLoadingAdded flag is set. Tapping a row notifies the
 * RecyclerTouchListener, retitles the HomeActivityNew toolbar and swaps a
 * QuotationDetailsFragment, given the quote's id, into the home fragment container.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.QuotationListDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Accounts.QuotationDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class QuotationListAdapter extends RecyclerView.Adapter<QuotationListAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Backing list for every row, created empty in the constructor; when the footer placeholder is
     * present it is the last entry here.
     */
    private List<QuotationListDTO.ResultData> mQuotationList;
    private List<QuotationListDTO.ResultData> mResultDataList;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    private static String TAG = "QuotationListAdapter";
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True only between addLoadingFooter and removeLoadingFooter; while true the last position is
     * drawn as a progress row instead of a quotation.
     */
    private boolean isLoadingAdded = false;

    public QuotationListAdapter(Context context, List<QuotationListDTO.ResultData> quotationList, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mQuotationList = new ArrayList<>();
        this.mClickListener = clickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type other than ITEM or LOADING, but getItemViewType produces only
        // these two.
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // The progress row reuses the task list's progress layout and gets a LoadingVH so
                // that taps on it are ignored.
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                viewHolder = new QuotationListAdapter.LoadingVH(v2);
                break;
        }

        return viewHolder;
    }

    @NonNull
    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.quotation_list, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder  holder, int position) {
        // The entry is fetched for every view type, but only ITEM rows are bound; a LOADING row
        // keeps its layout as inflated.
        QuotationListDTO.ResultData result = mQuotationList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                if (result != null) {
                    setTaskRowDetails(holder, result);
                }

        }
    }

    private void setTaskRowDetails(@NonNull ViewHolder holder, QuotationListDTO.ResultData result) {

        // A failure reading the customer leaves the name field blank.
        try {
            holder.mtxtCustName.setText(result.getCustomer().getCustomerName());
        }
        catch (Exception ex)
        {
            String message = ex.getMessage();
            holder.mtxtCustName.setText("");
        }

        // The symbol comes from SharedPrefManager; "Rs" is shown as the rupee sign, so an amount
        // of 1500 reads "₹ 1500", while any other symbol such as "$" gives "$ 1500".
        String CurrencySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        if(CurrencySymbol.equals("Rs"))
        {
            holder.mtxtQuotAmount.setText("" + "\u20b9 " + String.valueOf(result.getGrandTotalAmount()));
        }
        else
        {
            holder.mtxtQuotAmount.setText(CurrencySymbol + " " + String.valueOf(result.getGrandTotalAmount()));

        }
        try {
            String myDate = result.getCreatedDate();
            // Server timestamps like yyyy-MM-ddTHH:mm:ss become dd-MM-yyyy with the time dropped.
            // A parse failure leaves the date text blank.
            String date = DateUtils.convertDateFormat(myDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
            holder.mtxtQuoteDate.setText(date);
        }
        catch (Exception e)
        {
            e.getMessage();
            holder.mtxtQuoteDate.setText("");
        }

        holder.mtxtQuotName.setText(result.getQuoteName());
        // An id of 42 is shown as "[QUO42]".
        holder.mtxtQuotID.setText("[QUO" + result.getId() + "]");

        // Only four status names set the badge; an empty or unlisted name leaves whatever this
        // recycled holder showed before, and a null status object throws and is caught below.
        try {
            if (result.getStatus().getStatusName() == null || result.getStatus().getStatusName().isEmpty()) {

            } else {
                switch (result.getStatus().getStatusName()) {

                    case "Not Assigned":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.unassigned_background));
                        holder.mTextViewType.setText("Not Assigned");
                        break;
                    case "Assigned":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.assigned_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.assigned));
                        break;
                    case "Lost":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.rejected_background));
                        holder.mTextViewType.setText("Lost");
                        break;
                    case "Task Completed":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.completed_background));
                        holder.mTextViewType.setText("Task Completed");
                        break;
                }
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the footer placeholder, so while loading it is one more than the
        // number of quotations shown.
        return mQuotationList == null ? 0 : mQuotationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 11 entries and the flag set, position 10 is LOADING and positions 0 to 9
        // are ITEM; with the flag clear, all 11 are ITEM.
        return (position == mQuotationList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public QuotationListDTO.ResultData getItem(int position) {
        return mQuotationList.get(position);
    }

    public List<QuotationListDTO.ResultData> getData() {
        return mQuotationList;
    }


    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(QuotationListDTO.ResultData resultData) {
        // Each insert is announced on its own so the list animates the new row at the end.
        mQuotationList.add(resultData);
        notifyItemInserted(mQuotationList.size() - 1);
    }

    /**
     * addAll goes through add, so 20 results produce 20 separate insert notifications.
     */
    public void addAll(List<QuotationListDTO.ResultData> resultDataList) {
        for (QuotationListDTO.ResultData resultData : resultDataList) {
            add(resultData);
        }
    }


    /**
     * The flag is set before adding so that the new last entry is typed LOADING when it is bound;
     * the blank ResultData is never drawn as a quotation.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new QuotationListDTO.ResultData());
    }

    /**
     * Clears the flag, then drops the last entry if it is non-null; call it while the footer is
     * still last, since an entry added after the footer would be removed in its place.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mQuotationList.size() - 1;

        if (position >= 0 && getItem(position) != null) {
            mQuotationList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Extends this adapter's ViewHolder to fit its type parameter. Its constructor removes the
     * row click handler that the base constructor attaches.
     */
    protected class LoadingVH extends ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
        }
    }
    /**
     * Removes by position with no bounds check, so the caller must pass an index inside the list.
     */
    public void removeItem(int position) {
        mQuotationList.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    /**
     * The lookup uses indexOf and so the element's equals; an item that is not found leaves the
     * list and the view untouched.
     */
    public void remove(TasksList.ResultData item) {
        int position = mQuotationList.indexOf(item);
        if (position > -1) {
            mQuotationList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Inserts at the given index and shifts later rows down; the index may range from 0 to the
     * current size.
     */
    public void restoreItem(QuotationListDTO.ResultData item, int position) {
        mQuotationList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView
                mtxtCustName,
                mtxtQuotAmount,
                mtxtQuoteDate,
                mtxtQuotName,
                mtxtQuotID,
                 mTextViewReassign,    mTextViewTaskStatus,
        mTextViewType;


        ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; LoadingVH clears this for the footer row.
            itemView.setOnClickListener(this);
            mtxtCustName = itemView.findViewById(R.id.txtCustName);
            mtxtQuotAmount = itemView.findViewById(R.id.txtQuotAmount);
            mtxtQuoteDate = itemView.findViewById(R.id.txtQuoteDate);
            mtxtQuotName = itemView.findViewById(R.id.txtQuotName);
            mTextViewTaskStatus = itemView.findViewById(R.id.task_status_text);
            mTextViewType = itemView.findViewById(R.id.textView_type);
            mtxtQuotID = itemView.findViewById(R.id.txtQuotID);

        }


        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is being removed or a layout is pending, so the tap is
            // dropped.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener runs first, before the detail screen opens.
            mClickListener.onClick(v, position);

            ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.quotation_details);
            // The view's context must be an AppCompatActivity, and mContext must be a
            // HomeActivityNew for the toolbar cast above; otherwise the casts throw.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            QuotationDetailsFragment myFragment = new QuotationDetailsFragment();

            Bundle args = new Bundle();
            // The detail fragment receives only the quotation id, under the "quoteID" key.
            args.putInt("quoteID", mQuotationList.get(position).getId());
            myFragment.setArguments(args);
            // addToBackStack lets the back button return from the details to this list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
        }

    }
}
