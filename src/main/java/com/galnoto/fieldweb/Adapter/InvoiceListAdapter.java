/*
 * Shows a paged list of invoices and opens an invoice's details when a row is tapped. Rows arrive
 * through add or addAll, and each insertion is notified on its own. While another page loads,
 * addLoadingFooter sets isLoadingAdded and appends an empty ResultData placeholder, so
 * getItemViewType reports the last row as LOADING and onCreateViewHolder gives it a progress-row
 * LoadingVH; removeLoadingFooter clears the flag and drops that placeholder. Invoice rows show
 * task name, id, customer, amounts with the stored currency symbol, a formatted creation date and
 * a status badge styled by status name. A tap reports the position to the RecyclerTouchListener,
 * then swaps InvoiceDetailsFragment into the home fragment container.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Account.InvoiceListDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Accounts.InvoiceDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {

    private static String TAG = "InvoiceListAdapter";
    private RecyclerTouchListener mClickListener;
    private LayoutInflater mInflater;
    private List<InvoiceListDTO.ResultData> mResultDataList;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last element of mInvoiceList is the placeholder appended by addLoadingFooter;
     * getItemViewType reads it to pick the footer row type.
     */
    private boolean isLoadingAdded;

    private Context mContext;
    private List<InvoiceListDTO.ResultData> mInvoiceList;


    public InvoiceListAdapter(Context context, List<InvoiceListDTO.ResultData> taskListResponseList, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.isLoadingAdded = false;
        // Starts empty; rows are added later through add, addAll, addLoadingFooter and
        // restoreItem, and every other method reads this list.
        this.mInvoiceList = new ArrayList<>();
        this.mClickListener = clickListener;
    }

    @Override
    public InvoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns only ITEM or LOADING. LoadingVH is a subclass of ViewHolder, so
        // the cast below holds for both row types.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.task_list_progress, parent, false);
                viewHolder = new InvoiceListAdapter.LoadingVH(v2);
                break;
        }
        return (InvoiceListAdapter.ViewHolder) viewHolder;
    }

    private InvoiceListAdapter.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        InvoiceListAdapter.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.invoice_list, parent, false);
        viewHolder = new InvoiceListAdapter.ViewHolder(v1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(InvoiceListAdapter.ViewHolder holder, int position) {
        InvoiceListDTO.ResultData result = mInvoiceList.get(position);

        // Only ITEM rows are bound, because the LOADING placeholder carries no data. A null entry
        // is skipped and its row keeps whatever the recycled holder last showed.
        switch (getItemViewType(position)) {
            case ITEM:

                if (result != null)
                    setTaskRowDetails(holder, result);

        }

    }

    private void setTaskRowDetails(final InvoiceListAdapter.ViewHolder holder, InvoiceListDTO.ResultData result) {
        holder.mTaskName.setText(result.getQuoteTaskName());

        // The id is wrapped as a label, e.g. id 42 shows "[INV42]".
        holder.mTextViewID.setText("[INV"+result.getId()+"]");

        holder.minvoiceCustName.setText(result.getCustomerName());

        // "Rs" is shown as the Unicode sign U+20B9 and any other symbol is prefixed as stored with
        // a space, e.g. "$" and an invoice amount printing as 100.0 give "$ 100.0". The pending
        // amount gets the same prefix.
        String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        if(countrySymbol.equals("Rs")){
            holder.mtxtTotalAmt.setText("\u20B9 "+String.valueOf(result.getInvoiceAmount()));
            holder.mTextViewPendingAmt.setText("\u20B9 "+String.valueOf(result.getRemainingAmount()));

        }else {
            holder.mtxtTotalAmt.setText(countrySymbol+" "+String.valueOf(result.getInvoiceAmount()));
            holder.mTextViewPendingAmt.setText(countrySymbol+" "+String.valueOf(result.getRemainingAmount()));

        }

        // A missing or unparsable creation date is caught here, so the status styling below still
        // runs. The date view is then cleared.
        try {
            String IssueDate = result.getCreatedDate();
            String formattedDate = DateUtils.convertDateFormat(IssueDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
            holder.mtxtInvoiceDate.setText(formattedDate);
        } catch (Exception e) {
            holder.mtxtInvoiceDate.setText("");
            e.getMessage();
        }

        try {
            // A null or empty status, or any name other than the three cases below, leaves badge,
            // label, colours and visibility as the view last had them.
            if(null != result.getStatusName() && !result.getStatusName().isEmpty()) {
                // Holders are recycled, so every case sets badge drawable and text, amount label
                // text and colour, total colour, and the visibility of status text and pending
                // amount. Paid and Partial Paid restore the layout's own colours saved in the
                // ViewHolder, undoing the red label an UnPaid row may have left.
                switch (result.getStatusName()){

                    case "Paid":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.completed_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.paid));
                        holder.mtxtAmt.setText("Paid Amount :");
                        holder.mtxtAmt.setTextColor(holder.mAmtColors);
                        holder.mtxtTotalAmt.setTextColor(holder.mTotalAmtColors);
                        holder.mTextViewTaskStatus.setVisibility(View.GONE);
                        // Paid rows show only the total amount; the pending amount and its status
                        // text are hidden.
                        holder.mTextViewPendingAmt.setVisibility(View.GONE);

                        break;
                    case "Partial Paid":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.ongoing_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.partialpaid));
                        holder.mTextViewTaskStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                        holder.mtxtAmt.setText("Total Amount :");
                        holder.mtxtAmt.setTextColor(holder.mAmtColors);
                        holder.mtxtTotalAmt.setTextColor(holder.mTotalAmtColors);
                        // Only Partial Paid shows the pending amount, with its status text
                        // coloured orange.
                        holder.mTextViewTaskStatus.setVisibility(View.VISIBLE);
                        holder.mTextViewPendingAmt.setVisibility(View.VISIBLE);

                        break;
                    case "UnPaid":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.rejected_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.unpaid));
                        holder.mtxtAmt.setText("Pending Amount :");
                        // UnPaid uses red for the label and colorPrimaryDark for the amount
                        // instead of the saved defaults.
                        holder.mtxtAmt.setTextColor(mContext.getResources().getColor(R.color.red));
                        holder.mtxtTotalAmt.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                        holder.mTextViewTaskStatus.setVisibility(View.GONE);
                        holder.mTextViewPendingAmt.setVisibility(View.GONE);
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        return mInvoiceList == null ? 0 : mInvoiceList.size();
    }

    // The last row is the loading footer while a page is being fetched
    @Override
    public int getItemViewType(int position) {
        // Example: three invoices plus the placeholder give size 4, so position 3 is LOADING; with
        // the flag false the same position is ITEM.
        return (position == mInvoiceList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    public InvoiceListDTO.ResultData getItem(int position) {
        return mInvoiceList.get(position);
    }


    public List<InvoiceListDTO.ResultData> getData() {
        return mInvoiceList;
    }


    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public void add(InvoiceListDTO.ResultData result) {
        mInvoiceList.add(result);
        // The notified index is the new last index, that is, the old size.
        notifyItemInserted(mInvoiceList.size() - 1);
    }

    public void addAll(List<InvoiceListDTO.ResultData> taskResultList) {
        // Elements are appended in order after the current last row. Call removeLoadingFooter
        // first, or the new rows land after the placeholder.
        for (InvoiceListDTO.ResultData result : taskResultList) {
            add(result);
        }
    }

    public void addLoadingFooter() {
        // The flag is set before the placeholder is added, so getItemViewType already reports the
        // new last row as LOADING when it is laid out.
        isLoadingAdded = true;
        add(new InvoiceListDTO.ResultData());
    }

    public void removeLoadingFooter() {
        // The flag is cleared first, then the last element is removed if the list is not empty.
        // Call this only while a footer is present, since it removes whatever element is last.
        isLoadingAdded = false;

        int position = mInvoiceList.size() - 1;
        if (position >= 0) {
            InvoiceListDTO.ResultData result = getItem(position);

            // The placeholder is a new ResultData and so not null, and it passes this test; a null
            // last element would be left in place.
            if (result != null) {
                mInvoiceList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mtxtAmt;

        private TextView mTextViewPendingAmt;
        private TextView mtxtTotalAmt;
        private TextView mTaskName, mTextViewTaskStatus;
        private TextView mTechName, mTextViewTaskDate;
        private ImageView mProfile;
        private TextView mTextViewID, mTextViewType, mTextViewReassign;
        private CardView mCardViewTask;
        private ImageView mPNRImageView, mImageViewPaymentMode;
        private TextView minvoiceCustName,mtxtInvoiceDate;
        /**
         * Default text colours of the amount label and total, read once from the inflated layout
         * so recycled rows can be reset to them. They are null when the layout has no such view.
         */
        private ColorStateList mAmtColors, mTotalAmtColors;

        ViewHolder(View itemView) {
            super(itemView);

            // The whole row is clickable; LoadingVH removes this listener again for the footer
            // row.
            itemView.setOnClickListener(this);

            mTaskName = (TextView) itemView.findViewById(R.id.task_name);
            mTextViewID = (TextView) itemView.findViewById(R.id.task_id);
            minvoiceCustName = (TextView) itemView.findViewById(R.id.invoiceCustName);
            mtxtAmt = (TextView) itemView.findViewById(R.id.txtamt);
            mtxtTotalAmt = (TextView) itemView.findViewById(R.id.txtTotalAmt);
            mAmtColors = mtxtAmt != null ? mtxtAmt.getTextColors() : null;
            mTotalAmtColors = mtxtTotalAmt != null ? mtxtTotalAmt.getTextColors() : null;
            mTextViewPendingAmt = (TextView) itemView.findViewById(R.id.pendingamt);
            mtxtInvoiceDate = (TextView) itemView.findViewById(R.id.txtInvoiceDate);
            mTechName = (TextView) itemView.findViewById(R.id.task_tech_name);
            mTextViewReassign = (TextView) itemView.findViewById(R.id.textView_reassign_from_list);
            mTextViewTaskStatus = (TextView) itemView.findViewById(R.id.task_status_text);
            mTextViewTaskDate = (TextView) itemView.findViewById(R.id.task_date);
            mTextViewType = (TextView) itemView.findViewById(R.id.textView_type);
            mCardViewTask = (CardView) itemView.findViewById(R.id.task_card_view);
            // The reassign view is looked up but may be absent, so its listener is attached only
            // when it exists. Taps on it go to mClickListener with the row's current position and
            // do not open the details screen.
            if (mTextViewReassign != null) {
                mTextViewReassign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mClickListener.onClick(view, getAdapterPosition());
                    }
                });

            }
            mProfile = (ImageView) itemView.findViewById(R.id.task_profile_pic);
        }

        @Override
        public void onClick(View view) {

            // A holder that is being removed or is not yet laid out reports NO_POSITION (-1).
            // Returning here keeps mInvoiceList.get from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            mClickListener.onClick(view, getAdapterPosition());

            ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.invoice_details);
            // The toolbar title is set just above by casting mContext to HomeActivityNew, so this
            // adapter must be built with that activity. The view's own context is then used as the
            // activity that runs the fragment transaction.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            InvoiceDetailsFragment myFragment = new InvoiceDetailsFragment();
            // The tapped invoice's status, id and task name go to InvoiceDetailsFragment under the
            // keys invoiceStatus, invoiceID and invoiceName.
            Bundle bundle = new Bundle();
            bundle.putString("invoiceStatus", mInvoiceList.get(getAdapterPosition()).getStatusName());
            bundle.putInt("invoiceID", mInvoiceList.get(getAdapterPosition()).getId());
            bundle.putString("invoiceName", mInvoiceList.get(getAdapterPosition()).getQuoteTaskName());
            myFragment.setArguments(bundle);
            // Replacing the home container and adding the transaction to the back stack lets Back
            // return to this list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
        }
    }


    public void removeItem(int position) {
        mInvoiceList.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(TasksList.ResultData result) {
        // The lookup uses equals. An element not found gives -1 and leaves both the list and the
        // view untouched.
        int position = mInvoiceList.indexOf(result);
        if (position > -1) {
            mInvoiceList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void restoreItem(InvoiceListDTO.ResultData item, int position) {
        // position must lie in 0..size, or List.add throws before the notify.
        mInvoiceList.add(position, item);
        notifyItemInserted(position);
    }

    protected class LoadingVH extends InvoiceListAdapter.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
            // Clears the row listener set by the ViewHolder constructor, so tapping the progress
            // row does nothing.
            itemView.setOnClickListener(null);

        }
    }
}
