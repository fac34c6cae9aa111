/*
 * Lists the services of a subcategory with name and id, description, price with currency symbol, a
 * struck-out higher price and a photo loaded through Picasso. The list can be narrowed by a name
 * filter, and tapping a row opens a detail fragment. Two list fields are kept: mItemsList is the
 * full source the filter reads, and mItemsListFilter is what the rows, count and getters use. Each
 * filter result replaces mItemsListFilter. removeItem and restoreItem edit mItemsList, which is
 * the same object as the shown list until a filter is applied. Each row also has plus and minus
 * controls that step a quantity field.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceListInsideSubCategoryDTO;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceDetailsInsideSubCategoryFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceListInsideSubCategoryAdapter extends RecyclerView.Adapter<ServiceListInsideSubCategoryAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Full list the filter searches; an empty query restores it as the shown list.
     */
    private List<ServiceListInsideSubCategoryDTO.ResultData> mItemsList;
    private List<ServiceListInsideSubCategoryDTO.ResultData> mItemsListFilter;
    private RecyclerTouchListener clickListener;
    /**
     * Shared by the plus and minus handlers of every row; it only holds the quantity parsed on the
     * latest click.
     */
    int mCount = 0;
    Fragment fragment;
    // data is passed into the constructor
    public ServiceListInsideSubCategoryAdapter(Context context, List<ServiceListInsideSubCategoryDTO.ResultData> data, RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = data;
        // The shown list starts as the very same object as mItemsList, so edits to one are seen
        // through the other until publishResults assigns a new list.
        this.mItemsListFilter = data;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment=fragment;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicetype_list_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows read from the filtered list, so positions here follow the current filter.
        ServiceListInsideSubCategoryDTO.ResultData items = mItemsListFilter.get(position);

        try {
            // A null name shows "NA". The id is always wrapped in brackets, so id 42 shows "[42]".
            if (items.getServiceName() == null) {

                holder.mItemName.setText(("NA"));
                holder.mItemId.setText("" + ("[" + String.valueOf(items.getId()) + "]"));
            } else {
                holder.mItemName.setText((items.getServiceName()));
                holder.mItemId.setText("" + ("[" + String.valueOf(items.getId()) + "]"));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        try {
            // The unit view also shows the description, with "NA" when it is null.
            if (items.getDescription() == null) {

                holder.mItemUnit.setText((("NA")));
            } else {
                holder.mItemUnit.setText((items.getDescription()));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The symbol "Rs" is replaced by the rupee sign, and any other symbol is used as stored. A
        // price of 500 with "$" shows "$ 500".
        String currency = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();
        if (currency.equals("Rs")) {
            holder.mItemQuantity.setText(("₹ "+String.valueOf(items.getPrice())));
        } else {
            holder.mItemQuantity.setText((currency+" "+String.valueOf(items.getPrice())));
        }
        // The description is cleared when it is null or empty.
        if(items.getDescription() != null && !items.getDescription().isEmpty()) {
            holder.mItemDescription.setText((items.getDescription()));

        } else {
            holder.mItemDescription.setText("");
        }
        // The struck-out price is the price plus 200, so 500 shows as "₹ 700". A price of 0 clears
        // the text.
        try {
            if (items.getPrice() != 0) {
                int price = items.getPrice() + 200;
                if (currency.equals("Rs")) {
                    holder.mstrikeOutText.setText(("₹ "+String.valueOf(price)));
                } else {
                    holder.mstrikeOutText.setText((currency+" "+String.valueOf(price)));
                }
            } else {
                holder.mstrikeOutText.setText("");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {

            // The memory and network cache policies are set to NO_CACHE, so each bind fetches the
            // photo again instead of reading a cached copy. The placeholder is shown while the
            // photo loads.
            Picasso.get().load((items.getPhotoPath())).placeholder(R.drawable.servicelist_default).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the default image replaces the placeholder, so the row
                            // never keeps a broken image.
                            holder.itemImg.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

            try {
            // Applied after the price text has been set, and spans its whole length. When the
            // price is 0 the text is empty and the span has zero length.
            SpannableString spannableString = new SpannableString(holder.mstrikeOutText.getText().toString());
            spannableString.setSpan(new StrikethroughSpan(), 0, holder.mstrikeOutText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mstrikeOutText.setText(spannableString);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the positions used in onBindViewHolder.
        return mItemsListFilter.size();
    }

    public ServiceListInsideSubCategoryDTO.ResultData getItem(int position) {
        return mItemsListFilter.get(position);
    }

    public List<ServiceListInsideSubCategoryDTO.ResultData> getData() {
        return mItemsListFilter;
    }

    /**
     * Replaces the listener that ViewHolder.onClick notifies before it navigates.
     */
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Per the Filter contract this runs on a worker thread, and its result is handed
                // to publishResults on the UI thread.
                String charString = charSequence.toString();
                List<ServiceListInsideSubCategoryDTO.ResultData> resultList;
                if (charString.isEmpty()) {
                    resultList = mItemsList;
                } else {
                    List<ServiceListInsideSubCategoryDTO.ResultData> filteredList = new ArrayList<>();
                    for (ServiceListInsideSubCategoryDTO.ResultData row : mItemsList) {
                        // A row matches if its lowercased name contains the query as typed, or its
                        // uppercased name does. For the name "AC Repair", "ac" matches through the
                        // lowercase branch and "AC" through the uppercase branch, but "Ac" matches
                        // neither. A null name becomes the text "null" through String.valueOf.
                        if (String.valueOf(row.getServiceName()).toLowerCase().contains(charString) || (row.getServiceName() != null && row.getServiceName().toUpperCase().contains(charSequence))) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and redraws every row; mItemsList is left unchanged.
                mItemsListFilter = (ArrayList<ServiceListInsideSubCategoryDTO.ResultData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Edits the full list, not the filtered one, and the position must be in range for
     * List.remove(int).
     */
    public void removeItem(int position) {
        mItemsList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * Inserts into the full list, shifting later items down; the position may range from 0 to its
     * size.
     */
    public void restoreItem(ServiceListInsideSubCategoryDTO.ResultData item, int position) {
        mItemsList.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mItemName;
        private TextView mItemId;
        private TextView mItemUnit;
        private TextView mID;
        private TextView mItemQuantity;
        private TextView mItemDescription;
        private ImageView mItemUpdate;
        private ImageView mItemAssign;
        private ImageView mItemDelete;

        private TextView mtextViewMinus;
        private TextView mtextViewPlus;
        private EditText mEdittextitemquantity;
        private TextView mstrikeOutText;

        private ImageView itemImg;

        ViewHolder(View itemView) {
            super(itemView);

            mItemName = itemView.findViewById(R.id.item_name);
            mItemId = itemView.findViewById(R.id.item_id);
            mItemUnit = itemView.findViewById(R.id.item_unit);

            // Looks up the same view id as mItemId, so both fields refer to one view.
            mID = itemView.findViewById(R.id.item_id);
            mItemQuantity = itemView.findViewById(R.id.item_quantity);
            mItemDescription = itemView.findViewById(R.id.item_description);
            mItemUpdate = itemView.findViewById(R.id.image_item_update);
            mItemAssign = itemView.findViewById(R.id.image_enter);
            mItemDelete = itemView.findViewById(R.id.image_delete);

            mtextViewMinus = itemView.findViewById(R.id.textView_minus);
            mtextViewPlus = itemView.findViewById(R.id.textView_plus);
            mEdittextitemquantity = itemView.findViewById(R.id.edittext_item_quantity);

            mstrikeOutText = itemView.findViewById(R.id.strikeOutText);
            itemImg = itemView.findViewById(R.id.itemImg);
            // Tapping anywhere on the row goes to onClick below.
            itemView.setOnClickListener(this);
            mtextViewMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parses the current quantity and decrements it. When the result is 0 or less
                    // a toast is shown and the field keeps its value, so 1 stays 1 while 3 becomes
                    // 2. An empty field is ignored.
                    if (mEdittextitemquantity.getText() != null) {
                        if (!mEdittextitemquantity.getText().toString().isEmpty()) {
                            mCount = Integer.parseInt(mEdittextitemquantity.getText().toString());

                            mCount--;

                            if (mCount <= 0) {
                                Toast.makeText(mContext, "Quantity should not less than 1", Toast.LENGTH_SHORT).show();
                            } else {
                                mtextViewMinus.setVisibility(View.VISIBLE);
                                mEdittextitemquantity.setText(String.valueOf(mCount));
                            }

                        }

                    }
                }
            });

            mtextViewPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEdittextitemquantity.getText() != null) {
                        if (!mEdittextitemquantity.getText().toString().isEmpty()) {
                            mCount = Integer.parseInt(mEdittextitemquantity.getText().toString());

                            // Increments the parsed quantity, so 2 becomes 3. The "not less than
                            // 1" check only triggers when the field held 0 or less before the
                            // click, for example -1 becoming 0.
                            mCount++;
                            if (mCount <= 0) {
                                Toast.makeText(mContext, "Quantity should not less than 1", Toast.LENGTH_SHORT).show();
                            } else {
                                mtextViewMinus.setVisibility(View.VISIBLE);
                                mEdittextitemquantity.setText(String.valueOf(mCount));
                            }

                        }

                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            // The listener is told about the click first, and then navigation happens.
            clickListener.onClick(v, getAdapterPosition());

            // Requires the row's context to be an AppCompatActivity, otherwise the cast throws.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            ServiceDetailsInsideSubCategoryFragment fragment = new ServiceDetailsInsideSubCategoryFragment();
            Bundle args = new Bundle();
            // Every value comes from the filtered list at the current adapter position, so the
            // detail screen receives the row the user tapped.
            args.putInt("subserviceID", mItemsListFilter.get(getAdapterPosition()).getId());
            args.putInt("subcatID", mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId());
            args.putString("subserviceName", mItemsListFilter.get(getAdapterPosition()).getServiceName());
            args.putInt("subservicePrice", mItemsListFilter.get(getAdapterPosition()).getPrice());
            Long contactNo = mItemsListFilter.get(getAdapterPosition()).getContactNo();
            // A null contact number is stored as 0 because Bundle.putLong takes a primitive long.
            args.putLong("subcontactNo", contactNo == null ? 0 : contactNo);
            args.putString("subdescription", mItemsListFilter.get(getAdapterPosition()).getDescription());
            args.putString("subserviceimgname1", mItemsListFilter.get(getAdapterPosition()).getImageFileName());
            args.putString("subserviceimgname2", mItemsListFilter.get(getAdapterPosition()).getImageFileName1());
            args.putString("subserviceimgname3", mItemsListFilter.get(getAdapterPosition()).getImageFileName2());


            args.putString("subserviceimg1", mItemsListFilter.get(getAdapterPosition()).getPhotoPath());
            args.putString("subserviceimg2", mItemsListFilter.get(getAdapterPosition()).getPhotoPath1());
            args.putString("subserviceimg3", mItemsListFilter.get(getAdapterPosition()).getPhotoPath2());
            fragment.setArguments(args);

            // Replaces the content of home_fragment_container and adds the transaction to the back
            // stack, so Back returns to this list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
        }
    }
}
