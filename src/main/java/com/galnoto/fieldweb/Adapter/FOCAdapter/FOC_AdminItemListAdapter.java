/*
 * Shows the free-of-charge item requests in a list for an administrator, one row per item. The
 * rows are filled from the list and the header record passed to the constructor. Each row shows
 * the numbered item name and status, the quantity, reformatted invoice and install dates, the
 * attachment type, notes, the received and issue flags, the field worker's issue text and an
 * optional product ID. Tapping a row's attachment label downloads the file. Tapping its delete
 * icon opens a confirmation dialog that passes the item's request id to FOCFragment's delete
 * method.
 */
package com.galnoto.fieldweb.Adapter.FOCAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FOC.FOC_UpdateItemRequestDTO;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.FOC.FOCFragment;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows read mFocItemList by position, so the caller must call the RecyclerView notify methods
 * after changing that list.
 */
public class FOC_AdminItemListAdapter extends RecyclerView.Adapter<FOC_AdminItemListAdapter.ViewHolder> {

    private Context mContext;
    private Activity mActivity;
    /**
     * Scratch value written just before each date is set on a view; it only holds meaning right
     * after its assignment within one bind.
     */
    private String convertedDate;


    /**
     * Callback contract that receives a list of item request details.
     */
    public interface MultipleItemStatusPostListener {
        void MultipleItemStatusPostListener(List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> resultData);
    }

    private List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> resultData = new ArrayList<>();
    private List<FOC_UpdateItemRequestDTO.ResultData> finalPostArry = new ArrayList<>();
    /**
     * The caller's list is stored by reference, so getData hands back that same list object.
     */
    private List<GetFOCList.FOC_ItemList> mFocItemList;
    private GetFOCList.ResultData mFocHeaderItem;
    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;

    // data is passed into the constructor
    public FOC_AdminItemListAdapter(Context context, List<GetFOCList.FOC_ItemList> data, GetFOCList.ResultData resultData, Activity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.mFocItemList = data;
        this.mFocHeaderItem = resultData;
        this.mContext = context;
        this.mActivity = activity;
    }

    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = mInflater.inflate(R.layout.adapter_admin_request_foc_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and indexes straight into mFocItemList.
        GetFOCList.FOC_ItemList focItemList = this.mFocItemList.get(position);

        // Numbering is one-based, so position 0 with name "Cable" shows "#1 Cable".
        holder.lbl1.setText("#"+(position+1)+ " "+ focItemList.getItemRequestName());

        // Each field is bound in its own try block, so a null value (for example a null status tag
        // failing on isEmpty) skips only that field. On such a failure a recycled row's view keeps
        // the text it already held.
        try {
            if (!focItemList.getItemRequestStatusTagName().isEmpty()) {
                holder.status_name.setText(focItemList.getItemRequestStatusTagName());
            } else {
                holder.status_name.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // String.valueOf turns the quantity into text before setText.
        holder.reqQty.setText(String.valueOf(focItemList.getItemRequestQty()));

        try {
            if (focItemList.getItemRequestInvoice_Date() != null) {

                // Server timestamps in the year-month-day form with a T before the time are shown
                // as day-month-year, with the time part dropped.
                convertedDate = DateUtils.convertDateFormat(focItemList.getItemRequestInvoice_Date(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy");
                holder.inv_date.setText(convertedDate);
            } else {
                holder.inv_date.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (focItemList.getItemRequestInstall_date() != null) {

                convertedDate = DateUtils.convertDateFormat(focItemList.getItemRequestInstall_date(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy");
                holder.install_date.setText(convertedDate);
            } else {
                holder.install_date.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (!focItemList.getAttachmentTypeName().isEmpty()) {

                holder.attachment_type.setText(focItemList.getAttachmentTypeName());

            } else {
                holder.attachment_type.setText("NA");
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (!focItemList.getDescribeIssue().isEmpty()) {

                holder.itemNotes.setText(focItemList.getDescribeIssue());

            } else {
                holder.itemNotes.setText("NA");
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // The label shows "Yes" or "No" instead of the radio buttons found in the holder.
            if (focItemList.getIsItemRecieved()) {
                holder.lblItmRecvd.setText("Yes");
            } else {
                holder.lblItmRecvd.setText("No");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (focItemList.getIsAnyIssue()) {
                holder.lblAnyIssue.setText("Yes");
            } else {
                holder.lblAnyIssue.setText("No");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // INVISIBLE keeps the label's space in the row when there is no attachment, so the row
        // layout does not shift.
        try {
            if (focItemList.getAttachmentDoc() != null) {
                holder.attachment.setVisibility(View.VISIBLE);
            } else {
                holder.attachment.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // The null test comes first, so isEmpty is never called on a null value. An empty or
            // missing text hides the label with GONE.
            if (null == focItemList.getFieldWorkerDescribeIssue() ||
                    focItemList.getFieldWorkerDescribeIssue().isEmpty()) {
                holder.lblTechDescrbIssue.setVisibility(View.GONE);
            } else {
                holder.lblTechDescrbIssue.setText(focItemList.getFieldWorkerDescribeIssue());
                holder.lblTechDescrbIssue.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // The listener is set again on every bind, so a recycled holder always acts on the item
        // bound to it now. The null check is repeated because the click happens later.
        holder.attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (focItemList.getAttachmentDoc() != null) {

                        //File Download
                        DownloadFile.downloadFile(focItemList.getAttachmentDoc(), mActivity);

                    } else {
                        CommonFunction.showFailureMsg("No Attachment!!", mActivity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        try {
            // The whole product ID row is collapsed when there is no ID, so no empty label is left
            // behind.
            if (focItemList.getProductID() != null) {

                holder.lnlproductID.setVisibility(View.VISIBLE);
                holder.txtProductId.setText(focItemList.getProductID());
            } else {
                holder.lnlproductID.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    // total number of cells
    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return mFocItemList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Views are looked up once per holder in the constructor and reused each time the holder
         * is bound to another item.
         */
        private TextView lbl1, status_name, reqQty, inv_date, install_date, attachment_type, itemNotes, attachment;
        private RadioButton itemRecvdNoBtn, itmRecvdYesBtn, anyIssueNoBtn, anyIssueYesBtn;
        private TextView lblItmRecvd, lblAnyIssue, lblTechDescrbIssue;
        private LinearLayout anyIssueLnl;
        private WebView webView;
        private ImageView deleteReqItem;
        private TextView txtProductId;
        private LinearLayout lnlproductID;


        ViewHolder(View itemView) {
            super(itemView);

            lbl1 = itemView.findViewById(R.id.lbl1);
            status_name = itemView.findViewById(R.id.status_name);
            reqQty = itemView.findViewById(R.id.reqQty);
            inv_date = itemView.findViewById(R.id.inv_date);
            install_date = itemView.findViewById(R.id.install_date);
            attachment_type = itemView.findViewById(R.id.attachment_type);
            itemNotes = itemView.findViewById(R.id.itemNotes);
            attachment = itemView.findViewById(R.id.attachment);

            itemRecvdNoBtn = itemView.findViewById(R.id.itemRecvdNoBtn);
            itmRecvdYesBtn = itemView.findViewById(R.id.itmRecvdYesBtn);

            anyIssueNoBtn = itemView.findViewById(R.id.anyIssueNoBtn);
            anyIssueYesBtn = itemView.findViewById(R.id.anyIssueYesBtn);

            anyIssueLnl = itemView.findViewById(R.id.anyIssueLnl);

            lblItmRecvd = itemView.findViewById(R.id.lblItmRecvd);
            lblItmRecvd = itemView.findViewById(R.id.lblItmRecvd);
            lblAnyIssue = itemView.findViewById(R.id.lblAnyIssue);
            lblTechDescrbIssue = itemView.findViewById(R.id.lblTechDescrbIssue);

            webView = itemView.findViewById(R.id.webView);

            deleteReqItem = itemView.findViewById(R.id.deleteReqItem);
            txtProductId = itemView.findViewById(R.id.productId);
            lnlproductID = itemView.findViewById(R.id.lnlproductID);


            // The holder is its own click listener, but only the delete icon is registered, so
            // onClick only ever sees that view.
            deleteReqItem.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, not bind time, so the id comes from the
            // item at the row's current position.
            if (view.getId() == R.id.deleteReqItem) {
                /*delete a Requested Item*/
                DeleteUsedItemsDialog(mContext, mFocItemList.get(getAdapterPosition()).getItemRequestId(), mActivity);
            }

        }

    }


    /**
     * id is a list index, not a request id; an index out of range throws from List.get.
     */
    public GetFOCList.FOC_ItemList getItem(int id) {
        return mFocItemList.get(id);
    }

    /**
     * Returns the same list the adapter reads from, not a copy.
     */
    public List<GetFOCList.FOC_ItemList> getData() {
        return mFocItemList;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        // Only stores the listener; no code in this adapter calls it.
        this.mClickListener = itemClickListener;
    }


    // Asks for confirmation, then deletes the requested item
    private void DeleteUsedItemsDialog(Context context, int focRequestedID, Activity mActivity) {
        // Builds a bottom-anchored dialog with no title that cannot be cancelled. It can only be
        // closed by one of its two buttons.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_foc_requested_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Both buttons are looked up in the inflated delete_foc_requested_item layout, so they
        // must exist there or the listener calls below throw.
        Button btnDeleteFoc = (Button) dialog.findViewById(R.id.btnDeleteFoc);
        Button btnNotYet = (Button) dialog.findViewById(R.id.btnNotYet);

        btnDeleteFoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks FOCFragment to delete the request by id, then closes the dialog. The
                // context and Activity are passed along for the fragment method's use.
                new FOCFragment().DeleteFOCReqSubItem(focRequestedID, context, mActivity);
                dialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without deleting anything.
                dialog.dismiss();
            }
        });
        // The dialog is shown only after both listeners are set, so neither button is live without
        // its handler.
        dialog.show();
    }
}
