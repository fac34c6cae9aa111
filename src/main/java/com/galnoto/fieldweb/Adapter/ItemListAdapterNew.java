/*
 * Shows inventory items in a paged RecyclerView, with each row giving the item's name, unit, id,
 * unassigned, issued and used quantities, description and image, plus icons to edit, assign and
 * delete it. Rows start empty and arrive through add or addAll. While more rows load,
 * addLoadingFooter appends a placeholder row, and removeLoadingFooter drops it again. The edit,
 * assign and delete icons open ItemDialog dialogs filled from the tapped row. Tapping the row
 * itself opens a details fragment that receives the item's id, purchase price, image path and full
 * record. Every position indexes the single list mItemsList.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryDetailsEnhancedFragment;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemListAdapterNew extends RecyclerView.Adapter<ItemListAdapterNew.ViewHolder> {
    private int mPosition;
    private List<ItemsList.ResultData> mItemsList;

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the same row layout
     * for both.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    private Context mContext;
    private LayoutInflater mInflater;
    private RecyclerTouchListener clickListener;

    /**
     * Handed to the edit dialog and to the delete-confirm dialog.
     */
    Fragment fragment;

    /**
     * True between addLoadingFooter and removeLoadingFooter, while the last row is the
     * placeholder.
     */
    private boolean isLoadingAdded = false;

    public ItemListAdapterNew(Context context, int mPosition, List<ItemsList.ResultData> mItemsList, RecyclerTouchListener clickListener, Fragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        this.mPosition = mPosition;
        this.mContext = context;
        this.clickListener = clickListener;
        this.fragment = fragment;
        // The list argument is not kept; the adapter starts with its own empty list, so rows only
        // come from add, addAll or restoreItem.
        this.mItemsList = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.itemslist_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ItemsList.ResultData resultData = mItemsList.get(position);


        try {

            if (resultData.getItemUnitTypeName() != null) {
                viewHolder.mItemName.setText(resultData.getName());
            } else {
                viewHolder.mItemName.setText(resultData.getName());
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // A missing unit name shows "NA". If a setter throws, these try blocks swallow the
            // exception, and the view keeps whatever text it had from a recycled row.
            if (resultData.getItemUnitTypeName() != null) {
                viewHolder.mItemUnit.setText(resultData.getItemUnitTypeName());
            } else {
                viewHolder.mItemUnit.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The quantity column shows the unassigned count and the issued column shows the assigned
        // count, for example 7 and 3.
        viewHolder.mItemQuantity.setText(String.valueOf(resultData.getUnAssignedQuantity()));
        viewHolder.textViewIssuedQty.setText(String.valueOf(resultData.getAssignedQuantity()));
        // The id is shown in brackets, so id 42 reads "[42]".
        viewHolder.mID.setText("[" + resultData.getId() + "]");

        try {
            // The used-item details may be absent. In that case the exception is swallowed and the
            // used quantity text is cleared on this bind.
            viewHolder.txtUsedQty.setText(String.valueOf(resultData.getUsedItemDetailsDtoObj().getUsedQty()));
        } catch (Exception e) {
            e.getMessage();
            viewHolder.txtUsedQty.setText("");
        }

        // A null or empty description clears the view's current text.
        if (resultData.getDescription() != null && !resultData.getDescription().isEmpty()) {
            viewHolder.mItemDescription.setText(resultData.getDescription());
        } else {
            viewHolder.mItemDescription.setText("");
        }

        try {
            // Caching is off in both memory and disk, so each bind fetches the image again; the
            // default item drawable shows while it loads.
            Picasso.get()
                    .load(resultData.getItemImagePath())
                    .placeholder(R.drawable.ic_default_item)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(viewHolder.itemImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure, the default item drawable stays in place of the image.
                            viewHolder.itemImg.setImageResource(R.drawable.ic_default_item);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {

        // Returns 0 if the list is null; the constructor sets it to an empty list.
        return mItemsList == null ? 0 : mItemsList.size();
    }

    public ItemsList.ResultData getItem(int id) {
        return mItemsList.get(id);
    }

    public List<ItemsList.ResultData> getData() {
        // Returns the live list, so changes made through it are not announced to the RecyclerView.
        return mItemsList;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mItemName, mItemUnit;
        private TextView mID;
        private TextView mItemQuantity;
        private TextView mItemDescription;
        private ImageView mItemUpdate;
        private ImageView mItemAssign;
        private ImageView mItemDelete, itemImg;
        private TextView textViewIssuedQty, textViewTotalQty, txtUsedQty;

        ViewHolder(View itemView) {
            super(itemView);
            mItemName = itemView.findViewById(R.id.item_name);
            mItemUnit = itemView.findViewById(R.id.item_unit);
            mID = itemView.findViewById(R.id.item_id);
            mItemQuantity = itemView.findViewById(R.id.item_quantity);
            mItemDescription = itemView.findViewById(R.id.item_description);
            mItemUpdate = itemView.findViewById(R.id.image_item_update);
            mItemAssign = itemView.findViewById(R.id.image_enter);
            mItemDelete = itemView.findViewById(R.id.image_delete);
            textViewIssuedQty = itemView.findViewById(R.id.textView_issued_qty);
            txtUsedQty = itemView.findViewById(R.id.textView_used_qty);
            itemImg = itemView.findViewById(R.id.itemImg);

            // These four registrations point at this holder's onClick. A view holds only one click
            // listener at a time, and the three icon listeners are replaced just below, so only
            // the row itself keeps onClick.
            mItemUpdate.setOnClickListener(this);
            mItemAssign.setOnClickListener(this);
            mItemDelete.setOnClickListener(this);
            itemView.setOnClickListener(this);


            mItemUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fills the edit dialog from the tapped row, passing the quantity as text; the
                    // position is read again for each argument.
                    ItemDialog.getInstance().updateItemEditDialog(mContext, fragment,
                            mItemsList.get(getAdapterPosition()).getName(),
                            String.valueOf(mItemsList.get(getAdapterPosition()).getQuantity()),
                            mItemsList.get(getAdapterPosition()).getId(),
                            mItemsList.get(getAdapterPosition()).getItemUnitTypeName(),
                            mItemsList.get(getAdapterPosition()).getSalesPrice(),
                            mItemsList.get(getAdapterPosition()).getPurchasePrice(),
                            mItemsList.get(getAdapterPosition()).getItemImagePath(),
                            mItemsList.get(getAdapterPosition()).getDescription());
                }
            });

            mItemAssign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemDialog.getInstance().assignItemDialogFromAdapter(mContext,
                            mItemsList.get(getAdapterPosition()).getName(),
                            mItemsList.get(getAdapterPosition()).getTechFullName(),
                            mItemsList.get(getAdapterPosition()).getUserId(),
                            mItemsList.get(getAdapterPosition()).getId());
                }
            });

            mItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An item with any assigned quantity, for example 2, goes to deleteItemDialog
                    // with just the id; an assigned quantity of 0 or less goes to
                    // SureTodeleteItemDialog, which also gets the fragment.
                    if (mItemsList.get(getAdapterPosition()).getAssignedQuantity() > 0) {
                        ItemDialog.getInstance().deleteItemDialog(mContext, mItemsList.get(getAdapterPosition()).getId());
                    } else {
                        ItemDialog.getInstance().SureTodeleteItemDialog(mContext, mItemsList.get(getAdapterPosition()).getId(), fragment);
                    }
                }
            });

        }

        @Override
        public void onClick(View view) {
            // The cast requires that the row was inflated with an AppCompatActivity context; any
            // other context throws here.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();

            ItemInventoryDetailsEnhancedFragment itemInventoryDetails = new ItemInventoryDetailsEnhancedFragment();
            Bundle args = new Bundle();
            // The details fragment gets its arguments under the keys itemId, PurchasePrice,
            // ItemImage and ItemDetails; ItemDetails carries the whole row record, cast to
            // Serializable.
            args.putInt("itemId", mItemsList.get(getAdapterPosition()).getId());
            args.putDouble("PurchasePrice", mItemsList.get(getAdapterPosition()).getPurchasePrice());
            args.putString("ItemImage", mItemsList.get(getAdapterPosition()).getItemImagePath());
            args.putSerializable("ItemDetails", (Serializable) mItemsList.get(getAdapterPosition()));
            itemInventoryDetails.setArguments(args);
            // Replacing the home container and adding the transaction to the back stack lets Back
            // return to this list.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, itemInventoryDetails)
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row is LOADING, and only while the footer flag is set; for example, with
        // 11 rows and the flag on, position 10 is LOADING and positions 0 to 9 are ITEM.
        return (position == mItemsList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void removeItem(int position) {
        mItemsList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ItemsList.ResultData item, int position) {
        mItemsList.add(position, item);
        notifyItemInserted(position);
    }

    public void addLoadingFooter() {

        isLoadingAdded = true;
        // The footer is an empty ResultData appended through add, so it counts toward getItemCount
        // and onBindViewHolder binds it like any other row.
        add(new ItemsList.ResultData());
    }

    public void add(ItemsList.ResultData rdata) {
        mItemsList.add(rdata);
        // Announces the index just filled: once the list grows to 10 rows, position 9 is notified.
        notifyItemInserted(mItemsList.size() - 1);
    }

    public void addAll(List<ItemsList.ResultData> rdata) {
        // Adds rows one at a time, so each row gets its own insert notification.
        for (ItemsList.ResultData items : rdata) {
            add(items);
        }
    }

    /**
     * Drops whatever row is last, footer or not, so calling this without a prior addLoadingFooter
     * removes a real item.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = mItemsList.size() - 1;

        // Skips the removal when the list is empty (position -1) or the last entry is null.
        if (position >= 0 && getItem(position) != null) {
            mItemsList.remove(position);
            notifyItemRemoved(position);
        }
    }
}
