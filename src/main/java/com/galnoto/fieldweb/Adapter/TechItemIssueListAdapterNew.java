package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for issued items that can be filtered by item name. Rows are always read from
 * mResultDataListFilter, never from mItemIssueList directly.
 */
public class TechItemIssueListAdapterNew extends RecyclerView.Adapter<TechItemIssueListAdapterNew.ViewHolder>
        implements Filterable {

    /**
     * mItemIssueList holds every item. mResultDataListFilter holds the items currently shown and
     * is replaced on each filter pass.
     */
    private List<ItemIssueList.ResultData> mItemIssueList, mResultDataListFilter;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;
    private int position;


    // data is passed into the constructor
    public TechItemIssueListAdapterNew(Context context, int position, List<ItemIssueList.ResultData> mItemIssueList) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemIssueList = mItemIssueList;
        // Both fields start as the same list instance. removeItem and restoreItem change the list
        // passed in as well, whether or not a filter has built a new shown list.
        this.mResultDataListFilter = mItemIssueList;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.itemslist_new_tech, parent, false);
        FWLogger.logInfo("onCreateViewHolder = ", "" + viewType);
        // Return a new holder instance
        return new ViewHolder(view);
    }

    /**
     * setClickListener must be called before a row is tapped, because the listener is read at
     * click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView mItemName,mItemQuantity,textViewUsedTitle,
                textViewReturnTitle,  textViewIssuedQty,textViewTotalQty;
        private TextView mItemDescription;
        private TextView mlabelTaskid, mlabelDirectTask, textViewNote;
        private CircleImageView itemImg;
        private ImageView mImageViewAddItem;
        private LinearLayout linearLayoutNote;


        ViewHolder(View itemView) {
            super(itemView);

            mItemName = itemView.findViewById(R.id.item_name);
            mItemQuantity = itemView.findViewById(R.id.item_quantity);
            textViewNote = itemView.findViewById(R.id.textView_notes);
            itemImg = itemView.findViewById(R.id.itemImg);
            mlabelTaskid = itemView.findViewById(R.id.labelTask_id);
            mlabelDirectTask = itemView.findViewById(R.id.labelDirectTask);
            // Bold is applied once when the holder is created. Every row uses it, so recycled
            // holders keep it.
            mItemName.setTypeface(mItemName.getTypeface(), Typeface.BOLD);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {

                    // The position passed on can be RecyclerView.NO_POSITION (-1) if the row is
                    // being removed or has not been laid out yet.
                    mClickListener.onClick(clickedView, getAdapterPosition());
                }
            });

        }

        @Override
        public void onClick(View view) {
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position indexes the filtered list, so it matches getItemCount.
        ItemIssueList.ResultData mItemData = mResultDataListFilter.get(position);
        holder.mItemName.setText(mItemData.getName());
        holder.mItemQuantity.setText(String.valueOf(mItemData.getQuantity()));
        holder.textViewNote.setText(mItemData.getDescription());

        try {
            // A task id of 0 marks an item not tied to a task. Both branches set both labels
            // because holders are recycled.
            if (mItemData.getTaskId() != 0) {
                holder.mlabelDirectTask.setVisibility(View.GONE);
                holder.mlabelTaskid.setVisibility(View.VISIBLE);
                holder.mlabelTaskid.setText("TASK ID: " + mItemData.getTaskId());
            } else {
                holder.mlabelTaskid.setVisibility(View.GONE);
                holder.mlabelDirectTask.setVisibility(View.VISIBLE);
                holder.mlabelDirectTask.setText("     DIRECT   ");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // The placeholder shows while loading. Memory and network caches are both bypassed, so
            // a new image at the same path is fetched again.
            if (mItemData.getItemImagePath() != null && !mItemData.getItemImagePath().isEmpty()) {
                // .memoryPolicy(MemoryPolicy.NO_CACHE) for loading load fresh even after delete data of image
                Picasso.get().load(mItemData.getItemImagePath()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE).into(holder.itemImg, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // On a failed load the default item drawable replaces the placeholder.
                        holder.itemImg.setImageResource(R.drawable.ic_default_item);
                    }
                });
            } else {
                Picasso.get().cancelRequest(holder.itemImg);
                holder.itemImg.setImageResource(R.drawable.ic_default_item);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    // total number of rows
    @Override
    public int getItemCount() {
        FWLogger.logInfo("getItemCount = ", "" + mResultDataListFilter.size());
        return mResultDataListFilter.size();
    }

    // convenience method for getting data at click position
    public ItemIssueList.ResultData getItem(int id) {
        // id is a position in the filtered list, the same index the click listener receives.
        return mResultDataListFilter.get(id);
    }

    /**
     * This returns the live shown list, not a copy. Changes made through it are not announced to
     * the RecyclerView.
     */
    public List<ItemIssueList.ResultData> getData() {
        return mResultDataListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise the item name and the
                // query are both lowercased, so "bolt" matches "Bolt M6".
                String charString = charSequence.toString().toLowerCase();
                List<ItemIssueList.ResultData> resultList;
                if (charString.isEmpty()) {
                    resultList = mItemIssueList;
                } else {
                    List<ItemIssueList.ResultData> filteredList = new ArrayList<>();
                    for (ItemIssueList.ResultData row : mItemIssueList) {

                        if ((row.getName()).toLowerCase().contains(charString)) {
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
                // Replaces the shown list with the filter result and redraws every row.
                mResultDataListFilter = (ArrayList<ItemIssueList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // Remove the RecyclerView item at the given position
    public void removeItem(int position) {
        // position is in the filtered list. Only that row is animated out. While a query is
        // applied the two fields hold different lists, so the item leaves the full list too.
        ItemIssueList.ResultData removed = mResultDataListFilter.remove(position);
        if (mResultDataListFilter != mItemIssueList) {
            mItemIssueList.remove(removed);
        }
        notifyItemRemoved(position);
    }

    // Add a RecyclerView item containing a specified Data object
    public void restoreItem(ItemIssueList.ResultData item, int position) {
        // position may range from 0 to the current size inclusive. Equal to the size appends.
        // While a query is applied the item also goes back into the full list, before the row it
        // now precedes (or at the end).
        if (mResultDataListFilter != mItemIssueList) {
            int fullPosition = position < mResultDataListFilter.size()
                    ? mItemIssueList.indexOf(mResultDataListFilter.get(position)) : mItemIssueList.size();
            mItemIssueList.add(fullPosition, item);
        }
        mResultDataListFilter.add(position, item);
        notifyItemInserted(position);
    }




}
