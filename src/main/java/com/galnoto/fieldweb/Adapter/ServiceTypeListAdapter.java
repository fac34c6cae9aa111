/*
 * Shows services as rows with name, description, a currency-prefixed price and a struck-through
 * higher price, and narrows them by name through a text filter. As with sub-categories, mItemsList
 * holds the full list and mItemsListFilter the displayed one; they start as the same object, and
 * binding and clicks read the displayed one. The currency symbol is read from SharedPrefManager on
 * every bind, and "Rs" is shown as the rupee sign. A row tap notifies the RecyclerTouchListener
 * and then opens ServiceDetailsFragment with the service's fields. The minus and plus buttons
 * change a quantity field, using the adapter-wide mCount as scratch.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO.ResultData;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceDetailsFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ServiceTypeListAdapter extends RecyclerView.Adapter<ServiceTypeListAdapter.ViewHolder> implements Filterable {

    /**
     * Shared scratch counter for the minus and plus buttons; each click re-parses it from that
     * row's field, so a value left by another row never carries over.
     */
    int mCount = 0;
    private LayoutInflater mInflater;
    private List<ResultData> mItemsList;
    private List<ResultData> mItemsListFilter;
    private Context mContext;
    private RecyclerTouchListener clickListener;
    Fragment fragment;

    public ServiceTypeListAdapter(Context context, List<ResultData> itemsList,  RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsList = itemsList;
        this.mItemsListFilter = itemsList;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.servicetype_list_row, parent, false);
        return new ServiceTypeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the filtered list.
        final ResultData serviceItem = mItemsListFilter.get(position);
        try {
            if(serviceItem.getServiceName()==null){
                holder.mItemName.setText("NA");
            }else {
                holder.mItemName.setText(serviceItem.getServiceName());
            }
        }catch (Exception e){
            e.getMessage();
        }
        try {
            // The unit view also shows the description, with "NA" when it is null.
            if(serviceItem.getDescription()==null){
                holder.mItemUnit.setText("NA");
            }else {
                holder.mItemUnit.setText(serviceItem.getDescription());
            }
        }catch (Exception e){
            e.getMessage();
        }
        // The symbol is read on each bind, so a change in preferences shows as rows rebind.
        String countrySymbol = SharedPrefManager.getInstance(mInflater.getContext()).getCountrySymbol();

        // "Rs" is replaced by the rupee sign U+20B9, so a price of 450 shows "₹ 450"; any other
        // symbol is used as stored, e.g. "$ 450".
        if (countrySymbol.equals("Rs")){
            holder.mItemQuantity.setText("\u20B9"+" "+String.valueOf(serviceItem.getPrice()));
        }else {
            holder.mItemQuantity.setText(countrySymbol + " " + String.valueOf(serviceItem.getPrice()));
        }
        // An empty or missing description clears this view's text.
        if(serviceItem.getDescription()!=null && !serviceItem.getDescription().isEmpty()){
            holder.mItemDescription.setText(serviceItem.getDescription());
        }else {
            holder.mItemDescription.setText("");
        }
        try {
            // The struck-out price is always 200 above the real one, so a price of 450 shows a
            // struck-out 650. A price of 0 clears this text.
            if(serviceItem.getPrice()!=0){
                int price = serviceItem.getPrice();
                int difPrice,strikeOutPrice;
                difPrice = 200;
                strikeOutPrice = price + difPrice;
                if (countrySymbol.equals("Rs")){
                    holder.mstrikeOutText.setText("\u20B9"+" "+String.valueOf(strikeOutPrice));
                }else {
                    holder.mstrikeOutText.setText(countrySymbol + " " + String.valueOf(strikeOutPrice));
                }
            }else {
                holder.mstrikeOutText.setText("");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            // The span covers the full current text, so the whole struck-out price is crossed out,
            // and it is rebuilt on every bind because the text was just set again.
            SpannableString spannableString = new SpannableString(holder.mstrikeOutText.getText().toString());
            spannableString.setSpan(new StrikethroughSpan(), 0, holder.mstrikeOutText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mstrikeOutText.setText(spannableString);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // After filtering, this counts only matching rows.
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
     * Each call builds a new Filter; an empty constraint republishes the full list itself.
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
                        // A null name is compared as the text "null"; the lower-case check makes
                        // "ac" match "AC Repair", and an upper-cased name also matches the
                        // constraint as typed.
                        if (String.valueOf(item.getServiceName()).toLowerCase().contains(charString.toString().toLowerCase()) || (item.getServiceName() != null && item.getServiceName().toUpperCase().contains(constraint))) {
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
                // Swaps the displayed list and redraws every row.
                mItemsListFilter = (ArrayList<ResultData>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * The index is taken in the full list, which is also the displayed one until a filter result
     * is published.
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

        private TextView mItemName, mItemUnit, mID, mItemQuantity, mItemDescription, mstrikeOutText;
        private ImageView mItemUpdate,mItemAssign, mItemDelete, itemImg;
        private TextView mtextViewMinus, mtextViewPlus;
        private EditText mEdittextitemquantity;


        /**
         * The click listeners below are set once per holder and act only on this row's quantity
         * views.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mItemName =  itemView.findViewById(R.id.item_name);
            mItemUnit =  itemView.findViewById(R.id.item_unit);
            mID = itemView.findViewById(R.id.item_id);
            mItemQuantity =  itemView.findViewById(R.id.item_quantity);
            mItemDescription =  itemView.findViewById(R.id.item_description);
            mItemUpdate = itemView.findViewById(R.id.image_item_update);
            mItemAssign = itemView.findViewById(R.id.image_enter);
            mItemDelete = itemView.findViewById(R.id.image_delete);
            mtextViewMinus = itemView.findViewById(R.id.textView_minus);
            mtextViewPlus = itemView.findViewById(R.id.textView_plus);
            mEdittextitemquantity = itemView.findViewById(R.id.edittext_item_quantity);
            mstrikeOutText  = itemView.findViewById(R.id.strikeOutText);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemView.setOnClickListener(this);

            // An empty field is ignored; otherwise the value is parsed and lowered by one, and a
            // result of 0 or below shows a toast and leaves the field unchanged, e.g. 1 gives the
            // toast while 3 becomes 2.
            mtextViewMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mEdittextitemquantity.getText()==null || mEdittextitemquantity.getText().toString().isEmpty()){
                    }else {
                        mCount = Integer.parseInt(mEdittextitemquantity.getText().toString());
                        mCount--;
                        if(mCount <=0){
                            Toast.makeText(mContext, "Quantity should not less than 1", Toast.LENGTH_SHORT).show();
                        }else {
                            // view.VISIBLE is the static View.VISIBLE reached through the
                            // instance; this keeps the minus button shown.
                            mtextViewMinus.setVisibility(view.VISIBLE);
                            mEdittextitemquantity.setText(String.valueOf(mCount));
                        }
                    }
                }
            });

            // An empty field is ignored; otherwise the parsed value rises by one, e.g. 2 becomes
            // 3, and the toast appears only when the typed value was -1 or lower.
            mtextViewPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mEdittextitemquantity.getText()==null || mEdittextitemquantity.getText().toString().isEmpty()){

                    }else {
                        mCount = Integer.parseInt(mEdittextitemquantity.getText().toString());
                        mCount++;
                        if(mCount <=0){
                            Toast.makeText(mContext, "Quantity should not less than 1", Toast.LENGTH_SHORT).show();
                        }else {
                            mtextViewMinus.setVisibility(view.VISIBLE);
                            mEdittextitemquantity.setText(String.valueOf(mCount));
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The listener is notified before navigating, so it must be non-null.
            clickListener.onClick(v, getAdapterPosition());
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            ServiceDetailsFragment myFragment = new ServiceDetailsFragment();

            // Every value is read from the displayed list at the holder's current position.
            int serviceID = mItemsListFilter.get(getAdapterPosition()).getId();
            String name = mItemsListFilter.get(getAdapterPosition()).getServiceName();
            int price = mItemsListFilter.get(getAdapterPosition()).getPrice();
            // A service with no contact number leaves "contactNo" out of the arguments.
            Long mContactNo = mItemsListFilter.get(getAdapterPosition()).getContactNo();
            String description = mItemsListFilter.get(getAdapterPosition()).getDescription();
            Bundle bundle = new Bundle();
            bundle.putInt("serviceID", serviceID);
            // The sub-category ID is a nullable Integer; null is sent as 0, because putInt needs a
            // primitive and unboxing null would throw.
            Integer subcatID = mItemsListFilter.get(getAdapterPosition()).getServiceTypeSubCategoryId();
            bundle.putInt("subcatID", subcatID == null ? 0 : subcatID);
            bundle.putString("serviceName", name);
            bundle.putInt("servicePrice", price);
            if (mContactNo != null) {
                bundle.putLong("contactNo", mContactNo);
            }
            bundle.putString("description", description);
            myFragment.setArguments(bundle);
            // Replacing the home container and adding to the back stack lets Back return to this
            // list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();

        }
    }
}
