/*
 * Shows CRM quotations in a RecyclerView, with an optional loading footer at the end for paged
 * loading. Each row shows the customer name, the grand total with a currency symbol from
 * SharedPrefManager, the created date as day-month-year, the quote name, a "[QUO<id>]" tag and a
 * coloured status badge. mQuotationList is the caller's own list, and add, remove and restore
 * change it in place and send fine-grained notifications. While isLoadingAdded is set, the last
 * list entry is an empty placeholder drawn as the LOADING type. Tapping a row calls the touch
 * listener, retitles the toolbar and opens CRMQuotationDetailsFragment with the quote id and
 * customer id.
 */
package com.galnoto.fieldweb.Adapter.CRMAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.CRM.CRMQuotationDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMQuotationDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class CRMQuotationListAdapter extends RecyclerView.Adapter<CRMQuotationListAdapter.ViewHolder> {
    private static String TAG ="CRMQuotationListAdapter";
    /**
     * View-type codes returned by getItemViewType; LOADING is used only for the last position, and
     * only while the footer flag is set.
     */
    private static final int LOADING = 1;
    private static final int ITEM = 0;
    /**
     * Stored as given rather than copied, so every add and remove here also changes the caller's
     * list.
     */
    private List<CRMQuotationDTO.ResultData> mQuotationList;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isLoadingAdded = false;
    private RecyclerTouchListener mClickListener;
    /**
     * Passed on unchanged to the details fragment as "CUSTID" when a row is tapped.
     */
    private int custId = 0;

    public CRMQuotationListAdapter(Context mContext, List<CRMQuotationDTO.ResultData> mTaskList, RecyclerTouchListener mClickListener, int custID) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mQuotationList = mTaskList;
        this.mClickListener = mClickListener;
        this.custId = custID;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // getItemViewType returns only ITEM or LOADING, so one of the two cases always assigns
        // this.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v1 = inflater.inflate(R.layout.task_list_progress, parent, false);
                // LoadingVH extends ViewHolder, so the cast in the return below holds for both
                // view types.
                viewHolder = new LoadingVH(v1);
                break;
        }
        return (ViewHolder) viewHolder;
    }

    private ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.quotation_list, parent, false);
        viewHolder = new ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read before the type switch; for the footer row this is the empty placeholder added by
        // addLoadingFooter, and nothing is bound from it.
        CRMQuotationDTO.ResultData quotData = mQuotationList.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                if(quotData!=null)
                    setTaskRowDetails(holder, quotData);
                break;
            case LOADING:
//                Do nothing
                break;
        }
    }

    private void setTaskRowDetails(ViewHolder holder, CRMQuotationDTO.ResultData task) {
        try{
            holder.mtxtCustName.setText(task.getCustomerName());
        }
        catch (Exception e){
            e.getMessage();
        }
        // The symbol is read from shared preferences on every bind, using the inflater's context.
        String currencySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        // The exact text "Rs" is swapped for a single currency glyph; any other symbol is used as
        // is, so "$" gives "$ " followed by the total.
        if (currencySymbol.equals("Rs"))
            holder.mtxtQuotAmount.setText("\u20b9 "+ String.valueOf(task.getGrandTotalAmount()));
        else
            holder.mtxtQuotAmount.setText(currencySymbol +" "+ String.valueOf(task.getGrandTotalAmount()));
        try {
            // Turns the server's ISO-style timestamp into day-month-year and drops the time; if
            // parsing throws, the date view keeps whatever text the recycled row had.
            String dateString = DateUtils.convertDateFormat(task.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
            holder.mtxtQuoteDate.setText(dateString);
        } catch (Exception e) {

        }
        holder.mtxtQuotName.setText(task.getQuoteName());
        // An id of 42 is shown as "[QUO42]".
        holder.mtxtQuotID.setText("[QUO"+ task.getId()+"]");

        try {
            // Only four status names change the badge; any other name leaves the recycled badge as
            // it was.
            if (task.getStatusName() != null && !task.getStatusName().isEmpty()) {
                switch (task.getStatusName()) {
                    case "Assigned":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.assigned_background));
                        holder.mTextViewType.setText(mContext.getResources().getString(R.string.assigned));
                        break;
                    case "Not Assigned":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.unassigned_background));
                        holder.mTextViewType.setText("Not Assigned");
                        break;
                    case "Task Completed":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.completed_background));
                        holder.mTextViewType.setText("Task Completed");
                        break;
                    case "Lost":
                        holder.mTextViewType.setBackground(mContext.getResources().getDrawable(R.drawable.rejected_background));
                        holder.mTextViewType.setText("Lost");
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        // mQuotationList is the data set
        return (mQuotationList == null) ? 0 : mQuotationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 entries and the footer added, position 9 is LOADING and positions 0
        // to 8 are ITEM.
        return (position == mQuotationList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTextViewTaskStatus, mtxtQuoteDate;
        private TextView mtxtQuotAmount,  mtxtQuotName,  mtxtQuotID;
        private TextView mtxtCustName;
        private TextView mTextViewType, mTextViewReassign;


        ViewHolder(View itemView) {
            super(itemView);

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
        public void onClick(View view) {
            // A row that is being removed reports NO_POSITION; returning here keeps the list
            // lookup below from using -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The listener runs first; the code then needs mContext to be a HomeActivityNew and
            // the view's context to be an AppCompatActivity, or the casts throw.
            mClickListener.onClick(view, getAdapterPosition());
            ((HomeActivityNew) mContext).mToolbar.setTitle(R.string.quotation_details);
            FragmentManager fragmentManager = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
            CRMQuotationDetailsFragment taskDetailsFragment = new CRMQuotationDetailsFragment();
            Bundle args = new Bundle();
            // A click while the row is being removed gives position -1 and is ignored above.
            int quoteId = mQuotationList.get(getAdapterPosition()).getId();
            args.putInt("quoteID", quoteId);
            args.putInt("CUSTID", custId);
            taskDetailsFragment.setArguments(args);
            // The details fragment replaces the home container and is put on the back stack, so
            // Back returns to this list.
            fragmentManager.beginTransaction()
                    .replace(R.id.home_fragment_container, taskDetailsFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    public CRMQuotationDTO.ResultData getItem(int id) {
        return mQuotationList.get(id);
    }
    public List<CRMQuotationDTO.ResultData> getData() {
        return mQuotationList;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Appends at the end and notifies that one new last index, so a footer already present is no
     * longer last after this call.
     */
    public void add(CRMQuotationDTO.ResultData mc) {
        mQuotationList.add(mc);
        notifyItemInserted(mQuotationList.size() - 1);
    }

    /**
     * Each item is added and notified on its own, one insertion event per element.
     */
    public void addAll(List<CRMQuotationDTO.ResultData> tasksList) {
        for (CRMQuotationDTO.ResultData task : tasksList) {
            add(task);
        }
    }

    /**
     * The flag is set before the empty placeholder is appended, so getItemViewType already treats
     * the new last index as LOADING when it is bound.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new CRMQuotationDTO.ResultData());
    }

    /**
     * Clears the flag and drops the last entry whenever the list is not empty and that entry is
     * not null; it does not check that this is the placeholder, so call it only after
     * addLoadingFooter.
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
     * Removes by index from the shared list; later rows shift up by one.
     */
    public void removeItem(int position) {
        mQuotationList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Footer holder; it runs the ViewHolder constructor, so it looks up the row ids in the
     * progress layout.
     */
    protected class LoadingVH extends ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
    /**
     * Finds the entry by equals on a TasksList.ResultData; when nothing matches, indexOf gives -1
     * and the list is left unchanged.
     */
    public void remove(TasksList.ResultData r) {
        int position = mQuotationList.indexOf(r);
        if (position > -1) {
            mQuotationList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Inserts at the given index and shifts later entries down.
     */
    public void restoreItem(CRMQuotationDTO.ResultData item, int position) {
        mQuotationList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }
}
