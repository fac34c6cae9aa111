/*
 * Lists issued items in a RecyclerView, with each row showing the item name, the assignee, the
 * quantity and the assignee's photo, and offers a search filter over those fields. The adapter
 * holds the source list that the filter searches and a displayed list that binding, counting,
 * lookups, removal and restore read. Both start as the caller's same list object. A non-empty
 * search replaces the displayed list and triggers a full rebind. Taps on a row or on its update
 * icon go, with the row's adapter position, to the click listener given to the constructor or set
 * later with setClickListener.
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

import com.galnoto.fieldweb.DTO.Item.AllItemIssueList;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ItemIssueListAdapterNew extends RecyclerView.Adapter<ItemIssueListAdapterNew.ViewHolder> implements Filterable {
    private int mPosition;
    /**
     * Source rows searched by the filter.
     */
    private List<AllItemIssueList.ResultData> mItemIssueList;
    /**
     * Rows on screen; the positions given to getItem, removeItem and restoreItem index this list.
     */
    private List<AllItemIssueList.ResultData> mItemIssueListFilter;

    private Context mContext;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;


    // data is passed into the constructor
    public ItemIssueListAdapterNew(Context context, int mPosition, List<AllItemIssueList.ResultData> mItemIssueList, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemIssueList = mItemIssueList;
        // Not copied: both fields point at the caller's list until a non-empty search swaps in a
        // new one, so removeItem before any search also shrinks the source.
        mItemIssueListFilter = mItemIssueList;
        this.mContext = context;
        this.mClickListener = clickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.itemissuelist_new, parent, false);
        // Logs each holder creation; the view type is the default one, since this class does not
        // override getItemViewType.
        FWLogger.logInfo(" onCreateViewHolder = ", viewType + "");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AllItemIssueList.ResultData resultData = mItemIssueListFilter.get(position);
        viewHolder.mItemName.setText(resultData.getName());
        viewHolder.mItemIssueTech.setText(resultData.getAssignedTo());
        viewHolder.mItemQuantity.setText(String.valueOf(resultData.getQuantity()));
        // NO_CACHE on both policies makes Picasso skip its memory and disk caches on every bind,
        // so each bind fetches the photo again. The profile icon is shown while the photo loads.
        Picasso.get()
                .load(resultData.getTechPhoto())
                .placeholder(R.drawable.profile_icon)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(viewHolder.mProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load leaves the default profile icon in place of the photo.
                        viewHolder.mProfile.setImageResource(R.drawable.profile_icon);

                    }
                });
        FWLogger.logInfo("onBindViewHolder = ", position + "");

    }

    @Override
    public int getItemCount() {
        // Logs the displayed count, which follows the current search rather than the full source.
        FWLogger.logInfo("Issue_getItemCount = ", mItemIssueListFilter.size() + "");
        return mItemIssueListFilter.size();
    }

    public AllItemIssueList.ResultData getItem(int id) {
        return mItemIssueListFilter.get(id);
    }

    /**
     * Returns the displayed list itself, not a copy.
     */
    public List<AllItemIssueList.ResultData> getData() {
        return mItemIssueListFilter;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mItemName;
        private TextView mItemIssueTech;
        private TextView mItemQuantity;
        private ImageView mProfile;
        private ImageView mItemIssueUpdate;


        ViewHolder(View itemView) {
            super(itemView);
            mItemName = itemView.findViewById(R.id.item_name);
            mItemIssueTech = itemView.findViewById(R.id.item_issue_tech);
            mItemQuantity = itemView.findViewById(R.id.item_issue_list_quantity);
            mProfile = itemView.findViewById(R.id.imageView_technician);
            mItemIssueUpdate = itemView.findViewById(R.id.image_issue_item_update);

            // The update icon and the whole row report to the same listener with the row position;
            // the listener receives the tapped view, so it can tell the two apart.
            mItemIssueUpdate.setOnClickListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onClick(view, getAdapterPosition());
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Handles update-icon taps; if the row is being removed, getAdapterPosition returns
            // NO_POSITION (-1), and that value is passed on unchanged.
            mClickListener.onClick(view, getAdapterPosition());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread and only builds a result list.
                String charString = charSequence.toString();
                List<AllItemIssueList.ResultData> result;
                if (charString.isEmpty()) {
                    // An empty query returns the source list object itself, which restores the
                    // full list on publish.
                    result = mItemIssueList;
                } else {
                    List<AllItemIssueList.ResultData> filteredList = new ArrayList<>();
                    for (AllItemIssueList.ResultData resultData : mItemIssueList) {
                        // A row matches if the query occurs in the assignee, the item name or the
                        // quantity's digits, e.g. quantity 150 matches "5". The query is
                        // lowercased as well.
                        if (resultData.getAssignedTo().toLowerCase().contains(charString.toLowerCase())
                                || resultData.getName().toLowerCase().contains(charString.toLowerCase())
                                || String.valueOf(resultData.getQuantity()).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(resultData);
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
                // Runs on the UI thread; replacing the whole displayed list needs
                // notifyDataSetChanged rather than item-level notifications.
                mItemIssueListFilter = (ArrayList<AllItemIssueList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void removeItem(int position) {
        // notifyItemRemoved animates just this row and shifts the rows after it up by one, so
        // later taps report their new positions.
        mItemIssueListFilter.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(AllItemIssueList.ResultData item, int position) {
        // Inserts at position, which must lie between 0 and the displayed size; restoreItem(row,
        // 3) after removeItem(3) returns the row to its old slot.
        mItemIssueListFilter.add(position, item);
        notifyItemInserted(position);
    }
}
