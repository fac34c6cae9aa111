/*
 * Lists the sub-categories of a service category in a RecyclerView. Each row has a name, a remote
 * image and edit/delete icons, and the list can be narrowed by a name search. The adapter holds
 * the full list and a displayed list that starts as the same object. The Filter replaces the
 * displayed list with a new list of matches, or with the full list again for an empty query.
 * Binding and all click handlers index the displayed list. A row tap reports to the listener and
 * opens the screen for the items inside that sub-category. The icons pass the row's IDs and fields
 * to the shared dialog helper.
 */
package com.galnoto.fieldweb.Adapter.ServiceAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceSubCategoryListDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceInsideSubCategoryFragmentFirstElement;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceFirstSubCategoryListAdapter extends RecyclerView.Adapter<ServiceFirstSubCategoryListAdapter.ViewHolder> implements Filterable {
    int mCount = 0;
    Fragment fragment;
    /**
     * Adapter-wide scratch values written by whichever row's edit or delete icon was tapped last,
     * just before the dialog call. serviceCategoryID is only set by the edit path.
     */
    int serviceCategoryID;
    int serviceSubCategoryID;
    String serviceSubCategoryName;
    String serviceSubCategoryDescription;
    String serviceSubCategoryImage;
    private RecyclerTouchListener clickListener;
    private LayoutInflater mInflater;
    /**
     * Full list as passed in. Searches scan it, and removeItem and restoreItem change it.
     */
    private List<ServiceSubCategoryListDTO.ResultData> mItemsList;
    /**
     * Displayed list. It is the same object as mItemsList until a non-empty search publishes a
     * separate list of matches.
     */
    private List<ServiceSubCategoryListDTO.ResultData> mItemsListFilter;
    private Context mContext;

    public ServiceFirstSubCategoryListAdapter(Context context, List<ServiceSubCategoryListDTO.ResultData> itemsList, RecyclerTouchListener clickListener,Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = itemsList;
        this.mItemsListFilter = itemsList;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicecategory_first_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position belongs to the displayed list, so it is correct whether or not a search is
        // active.
        ServiceSubCategoryListDTO.ResultData itemsInfo = mItemsListFilter.get(position);
        try {
            // A null name shows "NA" so a recycled row does not keep an older name.
            if (itemsInfo.getServiceTypeSubCategoryName() == null) {
                holder.mItemName.setText("NA");
            } else {
                holder.mItemName.setText(itemsInfo.getServiceTypeSubCategoryName());
            }
        } catch (Exception e) {
            e.getMessage();
        }


        try {
            // With the memory cache and the HTTP cache both disabled, every bind downloads the
            // image again, so an updated sub-category image shows without a restart. The default
            // drawable is shown while the request is pending.
            Picasso.get().load(itemsInfo.getServiceTypeSubCategoryImage())
                    .placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // When the download fails, the default drawable replaces whatever the
                            // view held.
                            holder.itemImg.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

    }


    @Override
    public int getItemCount() {
        // The count must come from the displayed list, since binding and getItem index that list.
        return mItemsListFilter.size();

    }

    public ServiceSubCategoryListDTO.ResultData getItem(int id) {
        // id is a displayed-list position, not an index into the full list.
        return mItemsListFilter.get(id);
    }


    public List<ServiceSubCategoryListDTO.ResultData> getData() {
        // Hands out the displayed list itself. Edits to it are visible to the adapter but need a
        // notify call to redraw.
        return this.mItemsListFilter;
    }


    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // Sets the listener that a row tap calls before navigating.
        this.clickListener = itemClickListener;
    }


    @Override
    public Filter getFilter() {
        // A fresh Filter per call. Android filters on a background thread and publishes on the
        // main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ServiceSubCategoryListDTO.ResultData> resultList;
                // An empty query returns the full list object, so afterwards removeItem again
                // affects what is displayed.
                if (charString.isEmpty()) {
                    resultList = mItemsList;
                } else {
                    List<ServiceSubCategoryListDTO.ResultData> filteredList = new ArrayList<>();
                    for (ServiceSubCategoryListDTO.ResultData row : mItemsList) {

                        // Both tests are substring checks. Lower-casing both sides means "elec"
                        // keeps "Electrical". The second test compares the upper-cased name
                        // against the query as typed, so "ELEC" also matches. A null name passes
                        // through String.valueOf as the text "null" in the first test and is
                        // skipped by the guard in the second.
                        if (String.valueOf(row.getServiceTypeSubCategoryName()).toLowerCase().contains(charString.toLowerCase()) ||
                                (row.getServiceTypeSubCategoryName() != null && row.getServiceTypeSubCategoryName().toUpperCase().contains(constraint))) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list wholesale and redraws all rows, since the filter
                // produces no per-item changes.
                mItemsListFilter = (ArrayList<ServiceSubCategoryListDTO.ResultData>) results.values;
                notifyDataSetChanged();
            }
        };
    }



    public void removeItem(int position) {
        // Works on the full list. Its positions equal displayed positions only while the two
        // references are the same list, that is, with no active search.
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ServiceSubCategoryListDTO.ResultData item, int position) {
        // Re-inserts into the full list. With the item and position taken by removeItem, the
        // earlier order comes back.
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }


    /**
     * As an inner class it reads the adapter's current displayed list at click time, not at bind
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mItemName;
        private ImageView mEditSubCategory, mItemDelete, mDedials;
        private ImageView itemImg;

        ViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.item_name);
            mEditSubCategory = (ImageView) itemView.findViewById(R.id.editservice);
            mItemDelete = (ImageView) itemView.findViewById(R.id.deleteservice);
            itemImg = (ImageView) itemView.findViewById(R.id.itemImg);
            // The row body opens the inner screen through onClick below. The two icons handle
            // their own taps.
            itemView.setOnClickListener(this);
            mEditSubCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The parent category ID travels with the sub-category fields because the
                        // edit dialog takes both. A stale position (-1) makes these lookups throw,
                        // and the catch logs it instead of opening the dialog.
                        serviceCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId();
                        serviceSubCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId();
                        serviceSubCategoryName = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryName();
                        serviceSubCategoryDescription = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryDescription();
                        serviceSubCategoryImage = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryImage();

                        // The cast succeeds only when the row's context is an AppCompatActivity,
                        // which follows from the context given to the constructor.
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        AddUpdateServiceDialog.getInstance().EditSubCategory(mContext, activity, serviceCategoryID, serviceSubCategoryID, serviceSubCategoryName, serviceSubCategoryDescription, serviceSubCategoryImage);
                    } catch (Exception e) {
                        Log.e("ServiceFirstSubCategory", "Unable to open edit sub-category dialog", e);
                    }
                }
            });

            mItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    // A row that is mid-removal or not yet laid out reports NO_POSITION. Leaving
                    // early keeps get(-1) from being called.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    serviceSubCategoryID = mItemsListFilter.get(position).getServiceTypeSubCategoryId();

                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    // Only the sub-category ID is sent for deletion.
                    AddUpdateServiceDialog.getInstance().DeleteSubCategory(mContext, activity, serviceSubCategoryID);
                }
            });


        }

        @Override
        public void onClick(View view) {
            // The listener hears about the tap before the fragment transaction is built.
            clickListener.onClick(view, getAdapterPosition());

            AppCompatActivity activity = (AppCompatActivity) view.getContext();

            ServiceInsideSubCategoryFragmentFirstElement mFragment = new ServiceInsideSubCategoryFragmentFirstElement();
            Bundle mBundle = new Bundle();
            // The keys are literal strings that must match wherever the arguments are read. The
            // parent category ID is not included, only the sub-category's own fields.
            mBundle.putInt("serviceSubCategoryID", mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId());


            mBundle.putString("serviceSubCategoryName", mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryName());
            mBundle.putString("serviceSubCategoryDescription", mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryDescription());
            mBundle.putString("serviceSubCategoryImage", mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryImage());

            mFragment.setArguments(mBundle);
            // The new fragment replaces the current content of home_fragment_container, and the
            // back-stack entry lets Back return to this sub-category list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, mFragment).addToBackStack(null).commit();

        }


    }
}
