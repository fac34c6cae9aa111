/*
 * Lists service categories with a name, a bracketed id and an image, and narrows the list by name
 * as a search query is typed. mItemsList keeps the full list and mItemsListFilter the displayed
 * one; both start as the same list object. Binding and clicks read rows by position from the
 * displayed list. Tapping a row notifies clickListener and opens the subcategory screen for that
 * category, while the edit and delete icons pass the category's fields to AddUpdateServiceDialog.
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

import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceCategoryListDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceSubCategoryFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceCategoryListAdapter  extends RecyclerView.Adapter<ServiceCategoryListAdapter.ViewHolder> implements Filterable {

    private RecyclerTouchListener clickListener;
    private LayoutInflater mInflater;
    /**
     * Full list from the caller. Filtering reads it but does not change it, while removeItem and
     * restoreItem change it in place.
     */
    private List<ServiceCategoryListDTO.ResultData> mItemsList;
    private Context mContext;
    int mCount=0;
    //filters the items
    private List<ServiceCategoryListDTO.ResultData> mItemsListFilter;
    Fragment fragment;
    /**
     * Set from the clicked row just before a dialog opens. These fields are shared by all rows and
     * overwritten on every edit or delete click.
     */
    int serviceCategoryID;
    String serviceCategoryName;
    String serviceCategoryDescription;
    String serviceCategoryImage;

    // data is passed into the constructor
    public ServiceCategoryListAdapter(Context context, List<ServiceCategoryListDTO.ResultData> itemList, RecyclerTouchListener listener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = itemList;
        this.mItemsListFilter = itemList;
        this.mContext = context;
        this.clickListener = listener;
        this.fragment = fragment;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicecategory_list_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        ServiceCategoryListDTO.ResultData data = mItemsListFilter.get(position);
        try {
            // A missing name shows "NA", while the id is still shown; id 12 gives "[12]".
            if (data.getServiceTypeCategoryName() == null) {
                viewHolder.mItemName.setText(String.valueOf("NA"));
                viewHolder.mItemId.setText("[" + String.valueOf(data.getServiceTypeCategoryId()) + "]");
            } else {
                viewHolder.mItemName.setText(data.getServiceTypeCategoryName());
                viewHolder.mItemId.setText("[" + String.valueOf(data.getServiceTypeCategoryId()) + "]");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {

            // The placeholder shows until the load finishes. Both caches are skipped, so each bind
            // fetches the image again and a changed image at the same address appears on the next
            // bind.
            Picasso.get()
                    .load(data.getServiceTypeCategoryImage()).placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)//skip memory cache
                    .networkPolicy(NetworkPolicy.NO_CACHE)//skip disk cache
                    .into(viewHolder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load leaves the default drawable, the same one used as
                            // placeholder.
                            viewHolder.itemImg.setImageResource(R.drawable.servicelist_default);
                        }
                    });


        } catch (Exception ex) {
            ex.getMessage();
            // If building the request throws, any pending request on this view is cancelled, so a
            // late result cannot replace the default image set next.
            Picasso.get().cancelRequest(viewHolder.itemImg);
            viewHolder.itemImg.setImageResource(R.drawable.servicelist_default);
        }

    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mItemsListFilter.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mItemName;
        private ImageView mDedials;
        private TextView mItemId;
        private ImageView mEditCategory;
        private ImageView mItemDelete;
        private ImageView itemImg;

        ViewHolder(View itemView) {
            super(itemView);
            mItemName = itemView.findViewById(R.id.item_name);
            mItemId = itemView.findViewById(R.id.item_id);
            mEditCategory = itemView.findViewById(R.id.editservice);
            mItemDelete = itemView.findViewById(R.id.deleteservice);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemView.setOnClickListener(this);
            mEditCategory.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // Each getter call reads getAdapterPosition again. Any exception from
                        // these lookups or from the dialog call is caught, so the click then does
                        // nothing.
                        serviceCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId();
                        serviceCategoryName = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryName();
                        serviceCategoryDescription = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryDescription();
                        serviceCategoryImage = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryImage();
                        AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
                        AddUpdateServiceDialog.getInstance().EditCategory(mContext, activity, serviceCategoryID, serviceCategoryName, serviceCategoryDescription, serviceCategoryImage);
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            });
            mItemDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before layout; returning here keeps -1 from indexing the list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    serviceCategoryID = mItemsListFilter.get(position).getServiceTypeCategoryId();
                    AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
                    AddUpdateServiceDialog.getInstance().DeleteCategory(mContext, activity, serviceCategoryID);
                }
            });

        }

        @Override
        public void onClick(View view) {
            // The listener is told first; then the subcategory screen replaces the home container
            // and the transaction is added to the back stack.
            clickListener.onClick(view, getAdapterPosition());
            AppCompatActivity activity = (AppCompatActivity) view.getContext();

            Fragment myFragment = new ServiceSubCategoryFragment();
            Bundle args = new Bundle();
            // The four values are read from the displayed list at the clicked position and passed
            // as fragment arguments under these keys.
            args.putInt("serviceCategoryID", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId());
            args.putString("serviceCategoryName", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryName());
            args.putString("serviceCategoryDescription", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryDescription());
            args.putString("serviceCategoryImage", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryImage());
            myFragment.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
        }


    }
    public ServiceCategoryListDTO.ResultData getItem(int pos) {
        return mItemsListFilter.get(pos);
    }
    /**
     * Returns the displayed list itself, which after filtering is a different list from the full
     * one.
     */
    public List<ServiceCategoryListDTO.ResultData> getData() {
        return mItemsListFilter;
    }
    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener listener) {
        this.clickListener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. performFiltering builds the matching list, and
        // publishResults makes it the displayed list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<ServiceCategoryListDTO.ResultData> resultList;

                // An empty query restores the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = mItemsList;
                } else {

                    List<ServiceCategoryListDTO.ResultData> filteredList = new ArrayList<>();
                    for (ServiceCategoryListDTO.ResultData dtos : mItemsList) {
                        // A name matches if it contains the query, ignoring case. For "Plumbing",
                        // the queries "pl", "PL" and "Pl" all match. A missing name matches
                        // nothing.
                        if (dtos.getServiceTypeCategoryName() != null && dtos.getServiceTypeCategoryName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(dtos);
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
                // Replaces the displayed list and redraws all rows; the full list is left
                // unchanged.
                mItemsListFilter = (ArrayList<ServiceCategoryListDTO.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Removes from the full list and notifies that position. While no filter is applied, the
     * displayed list is the same object, so the row disappears.
     */
    public void removeItem(int position) {
        mItemsList.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    /**
     * Inserts into the full list at the given position and notifies an insertion there. As with
     * removeItem, this matches the display only while it shows the full list.
     */
    public void restoreItem(ServiceCategoryListDTO.ResultData assigned, int position) {
        mItemsList.add(position, assigned);
        // notify item added by position
        notifyItemInserted(position);
    }

}
