/*
 * Shows a searchable list of technicians, each row with a name, remaining advance balance and
 * profile photo, and sends row taps to a RecyclerTouchListener and the add or deduct buttons to
 * the hosting HomeActivityNew. Two lists are kept: the full list given to the constructor, which
 * the filter searches, and the displayed list, which starts as the same object and is swapped by
 * publishResults. Binding, the item count, getItem, getData and the button handlers all read the
 * displayed list, so their positions are positions among the visible rows. setClickListener has to
 * be called before any row is tapped, because the row click handler calls the listener without a
 * null check.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ExpenseTechListAdapter extends RecyclerView.Adapter<ExpenseTechListAdapter.ViewHolder> implements Filterable  {

    /**
     * Full list as passed in; every search in performFiltering runs over this list, never over the
     * current filtered one.
     */
    private List<ExpenseTechList.ResultData>  mExpenseTechList;
    /**
     * Rows currently shown. It starts as the very same list object as mExpenseTechList and is only
     * replaced by publishResults.
     */
    private List<ExpenseTechList.ResultData> mResultDataListFilter;
    private LayoutInflater mInflater;
    private int mPosition;
    private RecyclerTouchListener mClickListener;
    private Context mContext;

    // data is passed into the constructor
    public ExpenseTechListAdapter(Context context, int position, List<ExpenseTechList.ResultData>  expenseTechList) {
        this.mInflater = LayoutInflater.from(context);
        this.mExpenseTechList = expenseTechList;
        this.mResultDataListFilter = expenseTechList;
        this.mPosition = position;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ExpenseTechListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.technician_list_expense_new, parent, false);
        return new ExpenseTechListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExpenseTechListAdapter.ViewHolder holder, int position) {
        // position indexes the displayed list, so after a search it points into the matching
        // subset.
        ExpenseTechList.ResultData resultData = mResultDataListFilter.get(position);
        holder.mTechnicianName.setText(resultData.getName());
        // The symbol is read from shared preferences on every bind. The stored value "Rs" is shown
        // as the rupee sign U+20B9; any other value is shown as stored. Example: symbol "$" and a
        // balance of 150 gives "$ 150".
        String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        if(countrySymbol.equals("Rs"))
            holder.mAdvanceBalance.setText(String.valueOf("\u20B9"+" "+resultData.getRemainingBalance()));
        else
            holder.mAdvanceBalance.setText(String.valueOf(countrySymbol+" "+resultData.getRemainingBalance()));

        // Both Picasso caches are skipped: the memory cache and, through NetworkPolicy.NO_CACHE,
        // the disk cache, so the photo is fetched over the network on every bind. The profile icon
        // shows while loading.
        Picasso.get().load(resultData.getPhoto())
                .placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(holder.mProfile, new Callback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) {
                        // On a failed load the placeholder is set again explicitly, so the row
                        // never keeps a photo left by a recycled view.
                        holder.mProfile.setImageResource(R.drawable.profile_icon);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Counting the displayed list makes RecyclerView draw only the rows that match the current
        // search.
        return mResultDataListFilter.size();
    }

    public ExpenseTechList.ResultData getItem(int id) {
        return mResultDataListFilter.get(id);
    }

    /**
     * Returns the displayed list object itself, so changes made through it change what the adapter
     * shows.
     */
    public List<ExpenseTechList.ResultData> getData(){
        return mResultDataListFilter;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ExpenseTechList.ResultData> result;
                // An empty query hands back the full list object. Any other query keeps rows whose
                // name contains it, ignoring case: "ra" matches both "Ravi" and "Kiran".
                if (charString.isEmpty()) {
                    result = mExpenseTechList;
                } else {
                    ArrayList<ExpenseTechList.ResultData> filteredList = new ArrayList<>();
                    for (ExpenseTechList.ResultData row : mExpenseTechList) {

                        // Names and the query are both lowercased before the contains check.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result and redraws every row, because the old and new lists are not
                // compared item by item.
                mResultDataListFilter = (ArrayList<ExpenseTechList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Declared as an inner class so its click handlers can reach the adapter's listener, context
     * and displayed list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTechnicianName;
        private TextView mAdvanceBalance;
        private ImageView mProfile,mAddBal,mDeductBal;

        ViewHolder(View itemView) {
            super(itemView);
            mTechnicianName = itemView.findViewById(R.id.technician_name);
            mAdvanceBalance = itemView.findViewById(R.id.technician_advance_balance);
            mProfile        = itemView.findViewById(R.id.technician_image);
            mAddBal         = itemView.findViewById(R.id.add_bal);
            mDeductBal      = itemView.findViewById(R.id.deduct_bal);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the tap reports the row's
                    // current position in the displayed list, not the one it had when bound.
                    mClickListener.onClick(view, getAdapterPosition());
                }
            });
            // Passes the tapped row's name, user id and remaining balance to the activity. The
            // adapter's context has to be a HomeActivityNew, or this cast throws
            // ClassCastException.
            mAddBal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivityNew)mContext).addBalance(mResultDataListFilter.get(getAdapterPosition()).getName(),
                            mResultDataListFilter.get(getAdapterPosition()).getUserId(),
                            mResultDataListFilter.get(getAdapterPosition()).getRemainingBalance());
                }
            });
            // Same data and the same context requirement as the add button, but it goes to
            // DeductBalance.
            mDeductBal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeActivityNew)mContext).DeductBalance(mResultDataListFilter.get(getAdapterPosition()).getName(),
                            mResultDataListFilter.get(getAdapterPosition()).getUserId(),
                            mResultDataListFilter.get(getAdapterPosition()).getRemainingBalance());
                }
            });
        }

    }
    /**
     * position is an index into the full list, and only that list is changed here; until a filter
     * result is published, the displayed list is that same object.
     */
    public void removeItem(int position) {
        mExpenseTechList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reverses removeItem when given the removed item and its former index in the full list.
     */
    public void restoreItem(ExpenseTechList.ResultData item, int position) {
        mExpenseTechList.add(position, item);
        notifyItemInserted(position);
    }

}
