/*
 * Shows an item catalogue in a RecyclerView with each item's name, unit, assigned quantity,
 * description and image. The rows can be filtered by name or by the assigned or unassigned
 * quantity. The constructor stores one list as both the master list that the filter searches and
 * the displayed list that binding and clicks index. Publishing a filter result replaces only the
 * displayed list. Tapping a row first reports the click to the supplied listener and then opens
 * the item inventory screen for that item.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UsedItemListAdapterNew extends RecyclerView.Adapter<UsedItemListAdapterNew.ViewHolder> implements Filterable {


    Fragment fragment;
    private RecyclerTouchListener clickListener;
    private List<ItemsList.ResultData> mItemsList;
    /**
     * The rows are drawn from and indexed by this list; it starts as the same object as mItemsList
     * and is replaced by each published filter result.
     */
    private List<ItemsList.ResultData> mItemsListFilter;
    private Context mContext;
    private int mPosition;
    private LayoutInflater mInflater;

    /**
     * The click listener given here is used by every row, and setClickListener can swap it later.
     */
    public UsedItemListAdapterNew(Context context, int position, List<ItemsList.ResultData> data, RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = data;
        this.mItemsListFilter = data;
        this.mPosition = position;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.used_itemslist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemsList.ResultData item = mItemsListFilter.get(position);

        try {

            // Both branches show only the name; the unit type name is set in its own view below.
            if (item.getItemUnitTypeName() == null) {
                holder.mItemName.setText(item.getName());
            } else {
                holder.mItemName.setText(item.getName());
            }

        } catch (Exception ex) {
            ex.getMessage();
        }

        // This is outside the try block, so a failure while setting the name does not stop the
        // unit and quantity from being bound.
        holder.mItemUnit.setText(item.getItemUnitTypeName());
        // The number is turned into text so that setText does not read it as a string resource ID.
        holder.textViewIssuedQty.setText(String.valueOf(item.getAssignedQuantity()));


        // With a null or empty description the text is cleared, so a recycled holder does not keep
        // the text it last showed.
        if (item.getDescription() != null && !item.getDescription().isEmpty()) {
            holder.mItemDescription.setText(item.getDescription());
        } else {
            holder.mItemDescription.setText("");
        }

        try {
            // The placeholder replaces any image left from a recycled row while loading. NO_CACHE
            // on both the memory and network policies makes each bind fetch the image again
            // instead of reusing a cached copy.
            Picasso.get().load(item.getItemImagePath()).placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                            // A failed load, including a bad or missing path, falls back to the
                            // same icon used as the placeholder.
                            holder.itemImg.setImageResource(R.drawable.profile_icon);

                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the positions used by binding and getItem.
        return mItemsListFilter.size();
    }

    public ItemsList.ResultData getItem(int position) {

        return mItemsListFilter.get(position);

    }

    public List<ItemsList.ResultData> getData() {
        return mItemsListFilter;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<ItemsList.ResultData> resultList;
                if (charString.isEmpty()) {
                    // An empty query shows the master list object itself again.
                    resultList = mItemsList;
                } else {

                    List<ItemsList.ResultData> filteredList = new ArrayList<>();

                    for (ItemsList.ResultData row : mItemsList) {
                        // The quantities are compared as decimal text, so query "5" matches an
                        // assigned quantity of 15. The name is matched case-insensitively against
                        // the query.
                        if (String.valueOf(row.getUnAssignedQuantity()).toLowerCase().contains(charString) || row.getName().toLowerCase().contains(charString.toLowerCase())
                                || String.valueOf(row.getAssignedQuantity()).toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                // This runs on the filter's worker thread and only builds the result; the field is
                // not changed until publishResults.
                FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The displayed list is replaced and every row is redrawn on the main thread.
                mItemsListFilter = (ArrayList<ItemsList.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public void removeItem(int position) {
        // This changes the master list and notifies the removed position; the displayed list is
        // the same object only until a filter result is published.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ItemsList.ResultData item, int position) {
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textViewIssuedQty, textViewTotalQty;
        private TextView mItemQuantity;
        private TextView mItemName;
        private TextView mItemUnit;
        private TextView mItemDescription;
        private ImageView mItemUpdate;
        private ImageView mItemAssign;
        private ImageView mItemDelete;
        private ImageView itemImg;

        ViewHolder(View itemView) {
            super(itemView);

            mItemName = itemView.findViewById(R.id.item_name);
            mItemUnit = itemView.findViewById(R.id.item_unit);
            mItemQuantity = itemView.findViewById(R.id.item_quantity);
            mItemDescription = itemView.findViewById(R.id.item_description);
            mItemUpdate = itemView.findViewById(R.id.image_item_update);
            mItemAssign = itemView.findViewById(R.id.image_enter);
            mItemDelete = itemView.findViewById(R.id.image_delete);
            textViewIssuedQty = itemView.findViewById(R.id.textView_issued_qty);
            itemImg = itemView.findViewById(R.id.itemImg);

            // The holder itself handles taps on the whole row through onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called before navigation and without a null check, so one must be
            // supplied through the constructor or setClickListener.
            clickListener.onClick(v, getAdapterPosition());

            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            ItemInventoryFragment itemInventoryFragment = new ItemInventoryFragment();
            Bundle dataBundle = new Bundle();
            // The item is read from the filtered list at the current adapter position, and the
            // inventory screen receives its ID under "itemId".
            dataBundle.putInt("itemId", mItemsListFilter.get(getAdapterPosition()).getId());
            // set dataBundle to the item inventory fragment
            itemInventoryFragment.setArguments(dataBundle);
            // The inventory screen replaces the container's content and is placed on the back
            // stack, so Back returns to this list.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.home_fragment_container, itemInventoryFragment)
                    .addToBackStack(null)
                    .commit();

        }
    }
}
