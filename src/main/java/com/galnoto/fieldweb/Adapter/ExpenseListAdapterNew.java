/*
 * Lists expenses with a name, an amount in the saved currency and an optional photo loaded by
 * Picasso. Rows are read straight from the list passed to the constructor, and removeItem and
 * restoreItem change that same list. Only the photo is clickable, and setClickListener must be
 * called before a photo is tapped, because the constructor does not set mClickListener.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Expenditure.ExpenseDetails;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExpenseListAdapterNew extends RecyclerView.Adapter<ExpenseListAdapterNew.ViewHolder> {
    private List<ExpenseDetails.ExpenseList> mExpenseList;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private int mPosition;
    private Context mContext;

    // data is passed into the constructor
    public ExpenseListAdapterNew(Context context, int position, List<ExpenseDetails.ExpenseList> expenseList) {
        this.mInflater = LayoutInflater.from(context);
        this.mExpenseList = expenseList;
        this.mPosition = position;
        this.mContext = context;
    }

    // inflates the cell layout from xml when needed
    @Override
    public ExpenseListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.expense_list_new, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each cell
    @Override
    public void onBindViewHolder(ExpenseListAdapterNew.ViewHolder holder, int position) {
        ExpenseDetails.ExpenseList expenseList = mExpenseList.get(position);
        holder.mExpenseName.setText(expenseList.getExpenseName());

        // The symbol "Rs" is shown as the rupee sign, and any other symbol is printed as stored.
        // Example: an amount of 250 shows "₹ 250" for "Rs" and "$ 250" for "$".
        String Symbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        if (Symbol.equals("Rs"))
            holder.mExpenseAmount.setText("₹ " + String.valueOf(expenseList.getAmount()));
        else
            holder.mExpenseAmount.setText(Symbol + " " + String.valueOf(expenseList.getAmount()));

        // Hidden first so that a recycled row does not keep a photo from an earlier expense.
        holder.mExpensePhoto.setVisibility(View.GONE);
        if(expenseList.getExpensePhoto()!=null && !expenseList.getExpensePhoto().isEmpty()){
            holder.mExpensePhoto.setVisibility(View.VISIBLE);
            // Both the memory and network caches are skipped, so the photo is fetched again on
            // each bind; fit() sizes it to the view, and the placeholder shows while loading and
            // is set again on error.
            Picasso.get().load(mExpenseList.get(position).getExpensePhoto()).placeholder(R.drawable.ic_image_view).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).fit().into(holder.mExpensePhoto, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    holder.mExpensePhoto.setImageResource(R.drawable.ic_image_view);
                }
            });

        }
        else
            holder.mExpensePhoto.setVisibility(View.GONE);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mExpenseList.size();
    }

    public ExpenseDetails.ExpenseList getItem(int id) {
        return mExpenseList.get(id);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mExpenseName, mExpenseAmount;
        private ImageView mExpensePhoto;

        ViewHolder(View itemView) {
            super(itemView);
            mExpenseName = itemView.findViewById(R.id.expense_name);
            mExpenseAmount = itemView.findViewById(R.id.expense_amount);
            mExpensePhoto = itemView.findViewById(R.id.expense_photo);

            mExpensePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and indexes mExpenseList, the same list
                    // that getItem reads.
                    mClickListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public List<ExpenseDetails.ExpenseList> getData() {
        return mExpenseList;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener listener) {
        this.mClickListener = listener;
    }

    // util method to remove data at specific position
    public void removeItem(int position) {
        // Changes the caller's list directly; position must be within it.
        mExpenseList.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    public void restoreItem(ExpenseDetails.ExpenseList item, int position) {
        // Inserts into the caller's list; position may equal the list size, which appends.
        mExpenseList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }


}
