/*
 * Shows service sub-categories in a RecyclerView, binding each row's name, bracketed ID and remote
 * image, and narrows the rows by name through a text filter. Two list references drive it:
 * mItemsList is the full list and mItemsListFilter is the list on screen; both start as the same
 * object, and binding, counting and the click handlers all read the displayed one. A row tap first
 * reports its position to the RecyclerTouchListener and then swaps in
 * ServiceInsideSubCategoryFragment with that row's data. The edit and delete icons instead pass
 * the row's fields to the shared AddUpdateServiceDialog instance.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceSubCategoryListDTO.ResultData;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceInsideSubCategoryFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ServiceSubCategoryListAdapter extends RecyclerView.Adapter<ServiceSubCategoryListAdapter.ViewHolder> implements Filterable {

    /**
     * Scratch fields filled by the edit-icon click just before the dialog call; every row shares
     * them and each click overwrites them.
     */
    int serviceCategoryID,serviceSubCategoryID;
    int mCount = 0;
    String serviceSubCategoryName,serviceSubCategoryDescription,serviceSubCategoryImage;
    private LayoutInflater mInflater;
    private List<ResultData> mItemsList;
    /**
     * Only a published filter result reassigns this list; everything the user sees is indexed
     * against it.
     */
    private List<ResultData> mItemsListFilter;
    private Context mContext;
    private RecyclerTouchListener clickListener;
    Fragment fragment;

    public ServiceSubCategoryListAdapter(Context context, List<ResultData> itemsList,  RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = itemsList;
        // Both references point at one list, so until a filter is published, removeItem and
        // restoreItem change the displayed rows too.
        this.mItemsListFilter = itemsList;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicecategory_list_row, parent, false);
        return new ServiceSubCategoryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the filtered list, not the full one.
        final ResultData serviceItem = mItemsListFilter.get(position);
        try {
            // A null name shows "NA", but the ID is still shown in brackets, e.g. ID 12 shows
            // "[12]".
            if(serviceItem.getServiceTypeSubCategoryName()==null){
                holder.mItemName.setText("NA");
                holder.mItemId.setText("["+String.valueOf(serviceItem.getServiceTypeSubCategoryId())+"]");
            }else {
                holder.mItemName.setText(serviceItem.getServiceTypeSubCategoryName());
                holder.mItemId.setText("["+String.valueOf(serviceItem.getServiceTypeSubCategoryId())+"]");
            }
        }catch (Exception e){
            // A failure while setting text is swallowed here so the image load below still runs.
            e.getMessage();
        }
        try {
            // With both cache policies set to NO_CACHE, Picasso skips its memory and disk caches
            // and fetches the image again on each bind; the placeholder shows until it arrives.
            Picasso.get().load(serviceItem.getServiceTypeSubCategoryImage()).placeholder(R.drawable.servicelist_default).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.itemImg, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    // On a failed load the default drawable replaces the placeholder, so a
                    // recycled row never keeps another row's image.
                    holder.itemImg.setImageResource(R.drawable.servicelist_default);
                }
            });
        }catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // After filtering, this is the number of matching rows, not the size of the full list.
        return mItemsListFilter.size();
    }

    public ResultData getItem(int id) {
        return mItemsListFilter.get(id);
    }

    public List<ResultData> getData() {
        return mItemsListFilter;
    }

    public void setClickListener(RecyclerTouchListener myClickListener) {
        this.clickListener = myClickListener;
    }

    /**
     * Each call builds a new Filter; an empty constraint republishes the full list itself, not a
     * copy.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ResultData> resultList;
                if (charString.isEmpty()) {
                    resultList = mItemsList;
                } else {
                    List<ResultData> filteredList = new ArrayList<>();
                    for (ResultData item : mItemsList) {
                        // The name goes through String.valueOf, so a null name is matched as the
                        // text "null"; the lower-case comparison makes "pl" match "Plumbing". A
                        // name also matches when its upper-case form contains the constraint as
                        // typed.
                        if (String.valueOf(item.getServiceTypeSubCategoryName()).toLowerCase().contains(charString.toString().toLowerCase()) || (item.getServiceTypeSubCategoryName() != null && item.getServiceTypeSubCategoryName().toUpperCase().contains(constraint))) {
                            filteredList.add(item);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list and redraws every row, since any number of rows may
                // have changed.
                mItemsListFilter = (ArrayList<ResultData>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * The index is taken in the full list; while no filter result has been published, that is also
     * the displayed list.
     */
    public void removeItem(int position) {
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ResultData item, int position) {
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mItemName,mItemId;
        private ImageView mDedials, mEditSubCategory, mItemDelete, itemImg;




        /**
         * Listeners are attached once per holder and read getAdapterPosition at click time, so a
         * recycled holder acts on the row it currently shows.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mItemName =  itemView.findViewById(R.id.item_name);
            mItemId = itemView.findViewById(R.id.item_id);
            mEditSubCategory =  itemView.findViewById(R.id.editservice);
            mItemDelete = itemView.findViewById(R.id.deleteservice);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemView.setOnClickListener(this);

            mEditSubCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                         // Each field is read from the displayed list at the holder's current
                         // position and kept in the adapter's shared fields.
                         serviceCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId();
                         serviceSubCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId();
                         serviceSubCategoryName = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryName();
                         serviceSubCategoryDescription = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryDescription();
                         serviceSubCategoryImage = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryImage();

                        // Relies on the row's context being an AppCompatActivity for the dialog
                        // call.
                        AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
                        AddUpdateServiceDialog addSubCategoryDialog = AddUpdateServiceDialog.getInstance();
                        addSubCategoryDialog.EditSubCategory(mContext,activity,serviceCategoryID,serviceSubCategoryID,serviceSubCategoryName,serviceSubCategoryDescription,serviceSubCategoryImage );
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            //noinspection Convert2Lambda
            mItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or the data changed
                    // before layout; returning early keeps -1 from being used as an index.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    serviceSubCategoryID = mItemsListFilter.get(position).getServiceTypeSubCategoryId();

                    AppCompatActivity activity = (AppCompatActivity) itemView.getContext();
                    AddUpdateServiceDialog addSubCategoryDialog = AddUpdateServiceDialog.getInstance();
                    // Only the sub-category ID is passed for deletion.
                    addSubCategoryDialog.DeleteSubCategory(mContext,activity,serviceSubCategoryID);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The listener is notified before navigating, so it must be non-null.
            clickListener.onClick(v, getAdapterPosition());
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            ServiceInsideSubCategoryFragment myFragment = new ServiceInsideSubCategoryFragment();
            // These locals shadow the adapter fields of the same names, so a row tap leaves the
            // values stored by the edit icon untouched.
            int serviceSubCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId();
            String serviceSubCategoryName = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryName();
            String serviceSubCategoryDescription = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryDescription();
            String serviceSubCategoryImage = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryImage();
            // Only sub-category ID, name, description and image go to the new fragment; the
            // category ID is not included.
            Bundle bundle = new Bundle();
            bundle.putInt("serviceSubCategoryID", serviceSubCategoryID);
            bundle.putString("serviceSubCategoryName", serviceSubCategoryName);
            bundle.putString("serviceSubCategoryDescription", serviceSubCategoryDescription);
            bundle.putString("serviceSubCategoryImage", serviceSubCategoryImage);
            myFragment.setArguments(bundle);
            // Replacing the home container and adding to the back stack lets Back return to this
            // list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();

        }
    }
}
