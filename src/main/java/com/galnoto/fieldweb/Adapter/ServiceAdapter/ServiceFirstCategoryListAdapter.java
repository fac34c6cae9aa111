/*
 * Shows service categories in a RecyclerView, one row each with a name, a remote image and
 * edit/delete icons, and filters them by name as the user types a query. Two list references are
 * kept. The full list is what the caller supplied, and the shown list is either that same object
 * or a list of matches built by the Filter. Binding, counts and all click handlers index the shown
 * list. Tapping a row reports to the click listener and then opens a sub-category screen. The edit
 * and delete icons pass the row's fields to the shared dialog helper.
 */
package com.galnoto.fieldweb.Adapter.ServiceAdapter;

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
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceSubCategoryFragmentFirstElement;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceFirstCategoryListAdapter extends RecyclerView.Adapter<ServiceFirstCategoryListAdapter.ViewHolder> implements Filterable {

    int mCount = 0;
    Fragment fragment;
    /**
     * Scratch fields shared by every row, because ViewHolder is an inner class. Each edit or
     * delete click overwrites them just before the values go to the dialog, so they only ever hold
     * the most recently clicked row.
     */
    int serviceCategoryID;
    String serviceCategoryName;
    String serviceCategoryDescription;
    String serviceCategoryImage;
    private RecyclerTouchListener clickListener;
    private LayoutInflater mInflater;
    /**
     * Full, unfiltered list from the caller. Every search scans this list, and removeItem and
     * restoreItem change it.
     */
    private List<ServiceCategoryListDTO.ResultData> mItemsList;
    /**
     * List that is actually displayed. It starts as the very same object as mItemsList, so while
     * no search is active a removal from the full list shows here too. After a non-empty search it
     * is a separate list of matches.
     */
    private List<ServiceCategoryListDTO.ResultData> mItemsListFilter;
    private Context mContext;

    public  ServiceFirstCategoryListAdapter(Context context, List<ServiceCategoryListDTO.ResultData> itemsList, RecyclerTouchListener clickListener,Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = itemsList;
        this.mItemsListFilter = itemsList;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment=fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicecategory_first_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes the displayed list, not the full list, so it stays correct while a
        // search is active.
        ServiceCategoryListDTO.ResultData itemsInfo = mItemsListFilter.get(position);

        try {
            // A missing name is shown as "NA" rather than leaving the previous row's text in a
            // recycled view.
            if(itemsInfo.getServiceTypeCategoryName()==null){
                holder.mItemName.setText("NA");
            }else {
                holder.mItemName.setText(itemsInfo.getServiceTypeCategoryName());
            }
        }catch (Exception e){
            e.getMessage();
        }



        try {
            // Turning off both the memory cache and the HTTP cache makes every bind fetch the
            // image again. A changed category image therefore appears on the next rebind. The
            // placeholder shows while the request is running.
            Picasso.get().load(itemsInfo.getServiceTypeCategoryImage())
                    .placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed download falls back to the default artwork.
                            holder.itemImg.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        }catch (Exception e){
            e.getMessage();
            // If building the request throws, the default image is set directly so the row is not
            // left showing a recycled image.
            holder.itemImg.setImageResource(R.drawable.servicelist_default);
        }


    }


    @Override
    public int getItemCount() {
        // The count comes from the displayed list so that it matches what onBindViewHolder and
        // getItem index.
        return mItemsListFilter.size();

    }

    /**
     * id is a position in the displayed list, the same space as the RecyclerView's positions.
     */
    public ServiceCategoryListDTO.ResultData getItem(int id) {
        return mItemsListFilter.get(id);
    }


    /**
     * Returns the live displayed list, not a copy; changing it does not redraw until a notify call
     * is made.
     */
    public List<ServiceCategoryListDTO.ResultData> getData() {
        return this.mItemsListFilter;
    }


    /**
     * Replaces the listener that a row tap reports to before opening the sub-category screen.
     */
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<ServiceCategoryListDTO.ResultData> resultList;
                // An empty query hands back the full list object itself, which re-links the
                // displayed list to mItemsList.
                if (charString.isEmpty()) {
                    resultList = mItemsList;
                } else {
                    List<ServiceCategoryListDTO.ResultData> filteredList = new ArrayList<>();
                    for (ServiceCategoryListDTO.ResultData row : mItemsList) {

                        // Matching is a case-insensitive substring test. For example, the query
                        // "plu" keeps "Plumbing", because "plumbing" contains "plu". The second
                        // test keeps a row when its upper-cased name contains the query exactly as
                        // typed, such as "PLU". String.valueOf turns a null name into the text
                        // "null", so only the second test needs a null guard.
                        if (String.valueOf(row.getServiceTypeCategoryName()).toLowerCase().contains(charString.toLowerCase()) ||
                                (row.getServiceTypeCategoryName() != null && row.getServiceTypeCategoryName().toUpperCase().contains(constraint))) {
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
                // Swaps in the new displayed list and redraws every row, since no per-item change
                // information is available.
                mItemsListFilter = (ArrayList<ServiceCategoryListDTO.ResultData>) results.values;
                notifyDataSetChanged();
            }
        };
    }



    /**
     * Removes from the full list. The position lines up with the display only while no search is
     * active, because only then are both references the same list.
     */
    public void removeItem(int position) {
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts an item back into the full list. Called with the item and position that removeItem
     * took, it restores the previous order.
     */
    public void restoreItem(ServiceCategoryListDTO.ResultData item, int position) {
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Being an inner class lets the listeners read the adapter's current displayed list and write
     * its scratch fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mItemName;
        private ImageView mEditCategory, mItemDelete, mDedials;
        private ImageView itemImg;

        ViewHolder(View itemView) {
            super(itemView);
            mItemName = (TextView) itemView.findViewById(R.id.item_name);
            mEditCategory = (ImageView) itemView.findViewById(R.id.editservice);
            mItemDelete = (ImageView) itemView.findViewById(R.id.deleteservice);
            itemImg = (ImageView) itemView.findViewById(R.id.itemImg);
            // A tap on the row body goes to onClick below. The edit and delete icons have their
            // own listeners.
            itemView.setOnClickListener(this);
            mEditCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The adapter position is read again for each field. If the row is no
                        // longer bound (NO_POSITION, -1), the lookup throws and the catch below
                        // swallows it, so no dialog opens.
                        serviceCategoryID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId();
                        serviceCategoryName = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryName();
                        serviceCategoryDescription = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryDescription();
                        serviceCategoryImage = mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryImage();

                        // The cast needs the row's context to be an AppCompatActivity. Rows are
                        // inflated from mInflater, so this depends on the context passed to the
                        // constructor.
                        AppCompatActivity activity = (AppCompatActivity) view.getContext();
                        AddUpdateServiceDialog.getInstance().EditCategory(mContext, activity,serviceCategoryID,serviceCategoryName,serviceCategoryDescription,serviceCategoryImage);
                    }
                    catch (Exception e){
                        e.getMessage();
                    }

                }
            });

            mItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION is reported while the row is being removed or the data changed
                    // before the next layout. Returning here avoids indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    serviceCategoryID = mItemsListFilter.get(position).getServiceTypeCategoryId();
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddUpdateServiceDialog.getInstance().DeleteCategory(mContext, activity, serviceCategoryID);
                }
            });


        }

        @Override
        public void onClick(View view) {
            // The listener is told first, with the same position, and navigation follows.
            clickListener.onClick(view, getAdapterPosition());

            AppCompatActivity activity = (AppCompatActivity) view.getContext();

            ServiceSubCategoryFragmentFirstElement mFragment = new ServiceSubCategoryFragmentFirstElement();
            Bundle mBundle = new Bundle();
            // The bundle keys are plain string literals, so any code reading these arguments must
            // spell them the same way. All values come from the displayed list.
            mBundle.putInt("serviceCategoryID", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryId());


            mBundle.putString("serviceCategoryName", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryName());
            mBundle.putString("serviceCategoryDescription", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryDescription());
            mBundle.putString("serviceCategoryImage", mItemsListFilter.get(getAdapterPosition()).getServiceTypeCategoryImage());

            mFragment.setArguments(mBundle);
            // replace swaps out whatever fragment occupies home_fragment_container. addToBackStack
            // lets Back return to this category list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, mFragment).addToBackStack(null).commit();

        }


    }

}
