/*
 * Shows one row per requested FOC item with its name, status, quantity, dates, attachment and
 * notes. Each row also has received and issue radio pairs, an issue text box, an attachment
 * download and a delete action. onBindViewHolder copies item values into the row and locks a radio
 * pair once the item already reports it as true. Each radio tap or text edit goes through
 * updateResultData, which keeps one pending entry per item request id in resultData. The whole
 * accumulated list is then handed to the MultipleItemStatusPostListener, so it sees every row
 * changed so far, not just the latest.
 */
package com.galnoto.fieldweb.Adapter.FOCAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FOC_TechItemListAdapter extends RecyclerView.Adapter<FOC_TechItemListAdapter.ViewHolder> {

    /**
     * Pending updates, at most one per item request id. Entries are only added or changed here,
     * never removed, and this same list object is passed to the listener after every change.
     */
    private List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> resultData = new ArrayList<>();
    private List<FOC_UpdateItemRequestDTO.ResultData> finalPostArry = new ArrayList<>();
    /**
     * Held by reference from the constructor; getItem and getData return it directly, and rows
     * index into it by adapter position.
     */
    private List<GetFOCList.FOC_ItemList> mFocItemList;
    private String convertedDate;
    /**
     * Shared by all rows. onBindViewHolder writes these, and each radio or text handler resets
     * both from its own row's radios before calling updateResultData, so their value between calls
     * carries no meaning.
     */
    private boolean itemRecvdFlagYesNo;
    private boolean isAnyIssueYesNo;
    private Context mContext;
    private RecyclerTouchListener mClickListener;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private GetFOCList.ResultData mFocHeaderItem;
    private ProgressDialog mProgressDialog;

    private MultipleItemStatusPostListener multipleItemStatusPostListener;

    public FOC_TechItemListAdapter(Context context, List<GetFOCList.FOC_ItemList> data, GetFOCList.ResultData mFocHeaderItem,
                                   Activity mActivity, MultipleItemStatusPostListener multipleItemStatusPostListener, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mFocItemList = data;
        this.mFocHeaderItem = mFocHeaderItem;
        mContext = context;
        this.mActivity = mActivity;
        this.multipleItemStatusPostListener = multipleItemStatusPostListener;
        mClickListener = clickListener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_tech_request_foc_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Views are recycled, so any field not set in a branch below keeps whatever the previous
        // row left in it.
        final GetFOCList.FOC_ItemList foc_itemList = mFocItemList.get(position);

        // Labels are 1-based: position 0 with name "Cable" shows "#1 Cable".
        holder.lbl1.setText("#" + (position + 1) + " " + foc_itemList.getItemRequestName());

        // Any exception from these getters is swallowed, leaving the previous values in the shared
        // flags.
        try {
            itemRecvdFlagYesNo = foc_itemList.getIsItemRecieved();
            isAnyIssueYesNo = foc_itemList.getIsAnyIssue();
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // A null tag name throws inside the try and is swallowed, leaving the recycled view's
            // old text; only an empty name shows "NA".
            if (!foc_itemList.getItemRequestStatusTagName().isEmpty()) {
                holder.status_name.setText(foc_itemList.getItemRequestStatusTagName());
            } else {
                holder.status_name.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        holder.reqQty.setText(String.valueOf(foc_itemList.getItemRequestQty()));

        try {
            if (foc_itemList.getItemRequestInvoice_Date() != null) {
                // Reformats the server timestamp pattern into day-month-year text; a parse failure
                // is swallowed and leaves the old text in the view.
                convertedDate = DateUtils.convertDateFormat(foc_itemList.getItemRequestInvoice_Date(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                holder.inv_date.setText(convertedDate);
            } else {
                holder.inv_date.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (foc_itemList.getItemRequestInstall_date() != null) {
                convertedDate = DateUtils.convertDateFormat(foc_itemList.getItemRequestInstall_date(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                holder.install_date.setText(convertedDate);
            } else {
                holder.install_date.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (!foc_itemList.getAttachmentTypeName().isEmpty()) {
                holder.attachment_type.setText(foc_itemList.getAttachmentTypeName());
            } else {
                holder.attachment_type.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            if (!foc_itemList.getDescribeIssue().isEmpty()) {
                holder.itemNotes.setText(foc_itemList.getDescribeIssue());
            } else {
                holder.itemNotes.setText("NA");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // A received item gets both radios disabled so the answer cannot be changed here, and the
        // issue section is shown. Otherwise both radios are re-enabled and the issue section is
        // hidden; only the yes radio is unchecked, the no radio's checked state is left as
        // recycled.
        try {
            if (foc_itemList.getIsItemRecieved()) {
                holder.itmRecvdYesBtn.setChecked(true);
                holder.itemRecvdNoBtn.setEnabled(false);
                holder.itmRecvdYesBtn.setEnabled(false);
                holder.anyIssueLnl.setVisibility(View.VISIBLE);
            } else {
                holder.itmRecvdYesBtn.setChecked(false);
                holder.itemRecvdNoBtn.setEnabled(true);
                holder.itmRecvdYesBtn.setEnabled(true);
                holder.anyIssueLnl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // Same locking for the issue pair. The description box stays editable only while no
            // worker description has been saved for this item.
            if (foc_itemList.getIsAnyIssue()) {
                holder.anyIssueYesBtn.setChecked(true);
                holder.anyIssueNoBtn.setEnabled(false);
                holder.anyIssueYesBtn.setEnabled(false);
                holder.edtDescrbIssue.setVisibility(View.VISIBLE);
                if (foc_itemList.getFieldWorkerDescribeIssue() != null && !foc_itemList.getFieldWorkerDescribeIssue().isEmpty()) {
                    holder.edtDescrbIssue.setEnabled(false);
                } else {
                    holder.edtDescrbIssue.setEnabled(true);
                }
            } else {
                holder.anyIssueYesBtn.setChecked(false);
                holder.anyIssueNoBtn.setEnabled(true);
                holder.anyIssueYesBtn.setEnabled(true);
                holder.edtDescrbIssue.setEnabled(true);
                holder.edtDescrbIssue.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // INVISIBLE rather than GONE keeps the attachment slot's space in the layout.
        try {
            if (foc_itemList.getAttachmentDoc() != null) {
                holder.attachment.setVisibility(View.VISIBLE);
            } else {
                holder.attachment.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // Setting text here fires the TextWatcher added in ViewHolder, so binding a row with a
            // saved description also records an entry for it in resultData and notifies the
            // listener. An empty or null description leaves the recycled box's text untouched.
            if (foc_itemList.getFieldWorkerDescribeIssue() != null && !foc_itemList.getFieldWorkerDescribeIssue().isEmpty()) {
                holder.edtDescrbIssue.setText(foc_itemList.getFieldWorkerDescribeIssue());
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The null check is repeated at click time, so a row bound with no attachment still
        // reports a failure message if the hidden view is ever clicked.
        holder.attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (foc_itemList.getAttachmentDoc() != null) {
                        DownloadFile.downloadFile(foc_itemList.getAttachmentDoc(), mActivity);
                    } else {
                        CommonFunction.showFailureMsg("No Attachment!!", mActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Passes the item request id, not the row position, to the confirmation dialog.
        holder.deleteReqItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteUsedItemsDialog(mContext, foc_itemList.getItemRequestId(), mActivity);
            }
        });

        try {
            // A null product id hides the whole product row; an empty string still shows it with
            // blank text.
            if (foc_itemList.getProductID() != null) {
                holder.lnlproductID.setVisibility(View.VISIBLE);
                holder.txtProductId.setText(foc_itemList.getProductID());
            } else {
                holder.lnlproductID.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mFocItemList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Listeners are attached once per holder in the constructor, not per bind, so they resolve
         * the current row through getAdapterPosition on every event.
         */
        private TextView lbl1, status_name, reqQty, inv_date, install_date, attachment_type, itemNotes, attachment, txtProductId;
        private RadioButton itemRecvdNoBtn, itmRecvdYesBtn, anyIssueNoBtn, anyIssueYesBtn;
        private LinearLayout anyIssueLnl, lnlproductID;
        private EditText edtDescrbIssue;
        private ImageView deleteReqItem;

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
            edtDescrbIssue = itemView.findViewById(R.id.edtDescrbIssue);
            deleteReqItem = itemView.findViewById(R.id.deleteReqItem);
            txtProductId = itemView.findViewById(R.id.productId);
            lnlproductID = itemView.findViewById(R.id.lnlproductID);

            // Forwards the view and current adapter position; any exception, including one from a
            // null mClickListener, is swallowed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        mClickListener.onClick(view, getAdapterPosition());
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            itemRecvdNoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the issue section also hides the description box. Like every radio, the
                    // update keeps the typed description while the issue radio is checked, and sends
                    // an empty one otherwise.
                    itemRecvdFlagYesNo = false;
                    isAnyIssueYesNo = anyIssueYesBtn.isChecked();
                    anyIssueLnl.setVisibility(View.GONE);
                    edtDescrbIssue.setVisibility(View.GONE);

                    // The id is looked up at click time from the current position, so it follows
                    // the row even after items move.
                    int mFICItemRequestID = mFocItemList.get(getAdapterPosition()).getItemRequestId();
                    updateResultData(mFICItemRequestID, itemRecvdFlagYesNo, isAnyIssueYesNo, isAnyIssueYesNo ? edtDescrbIssue.getText().toString() : "", getAdapterPosition());
                    multipleItemStatusPostListener.MultipleItemStatusPostListener(resultData);
                }
            });

            itmRecvdYesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the issue radio so the entry keeps the row's current issue answer
                    // instead of the shared field's stale value.
                    itemRecvdFlagYesNo = true;
                    isAnyIssueYesNo = anyIssueYesBtn.isChecked();
                    anyIssueLnl.setVisibility(View.VISIBLE);

                    int mFICItemRequestID = mFocItemList.get(getAdapterPosition()).getItemRequestId();
                    updateResultData(mFICItemRequestID, itemRecvdFlagYesNo, isAnyIssueYesNo, isAnyIssueYesNo ? edtDescrbIssue.getText().toString() : "", getAdapterPosition());
                    multipleItemStatusPostListener.MultipleItemStatusPostListener(resultData);

                    // The description box reappears only if this row's issue radio is checked.
                    if(isAnyIssueYesNo){
                        edtDescrbIssue.setVisibility(View.VISIBLE);
                    }
                }
            });

            anyIssueNoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAnyIssueYesNo = false;
                    // Keeps the received answer from this row's radio; the description is sent as
                    // "" because the issue flag is now false.
                    itemRecvdFlagYesNo = itmRecvdYesBtn.isChecked();
                    edtDescrbIssue.setVisibility(View.GONE);

                    int mFICItemRequestID = mFocItemList.get(getAdapterPosition()).getItemRequestId();
                    updateResultData(mFICItemRequestID, itemRecvdFlagYesNo, isAnyIssueYesNo, isAnyIssueYesNo ? edtDescrbIssue.getText().toString() : "", getAdapterPosition());
                    multipleItemStatusPostListener.MultipleItemStatusPostListener(resultData);
                }
            });

            anyIssueYesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAnyIssueYesNo = true;
                    // The typed description is included immediately, since the issue flag is now
                    // true.
                    itemRecvdFlagYesNo = itmRecvdYesBtn.isChecked();
                    edtDescrbIssue.setVisibility(View.VISIBLE);

                    int mFICItemRequestID = mFocItemList.get(getAdapterPosition()).getItemRequestId();
                    updateResultData(mFICItemRequestID, itemRecvdFlagYesNo, isAnyIssueYesNo, isAnyIssueYesNo ? edtDescrbIssue.getText().toString() : "", getAdapterPosition());
                    multipleItemStatusPostListener.MultipleItemStatusPostListener(resultData);
                }
            });

            // Unlike the radio handlers, this sends the text as typed even when the issue radio is
            // unchecked. Typing "ab" calls afterTextChanged twice, updating the same entry to "a"
            // then "ab", and notifies the listener each time.
            edtDescrbIssue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both flags come from this row's radios, so a text edit never changes the
                    // recorded yes/no answers.
                    itemRecvdFlagYesNo = itmRecvdYesBtn.isChecked();
                    isAnyIssueYesNo = anyIssueYesBtn.isChecked();
                    int mFICItemRequestID = mFocItemList.get(getAdapterPosition()).getItemRequestId();
                    updateResultData(mFICItemRequestID, itemRecvdFlagYesNo, isAnyIssueYesNo, s.toString(), getAdapterPosition());
                    multipleItemStatusPostListener.MultipleItemStatusPostListener(resultData);
                }
            });

        }
    }

    // convenience method for getting data at click position
    public GetFOCList.FOC_ItemList getItem(int id) {
        return mFocItemList.get(id);
    }

    // convenience method for getting data
    public List<GetFOCList.FOC_ItemList> getData() {
        return mFocItemList;
    }

    // allows clicks events to be caught
    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Inserts or updates the entry for itemRequestId, overwriting all three fields each time. For
     * example, if item 7 has text "broken" recorded, tapping its no-issue radio records "" for it.
     */
    private void updateResultData(int itemRequestId, Boolean isItemRecieved, Boolean isAnyIssue, String fieldWorkerDescribeIssue, int position) {
        boolean found = false;
        for (FOC_UpdateItemRequestDTO.FOC_Item_Request_Details resultDatum : resultData) {
            if (resultDatum.getItemRequestId() == itemRequestId) {
                resultDatum.setIsItemRecieved(isItemRecieved);
                resultDatum.setIsAnyIssue(isAnyIssue);
                resultDatum.setFieldWorkerDescribeIssue(fieldWorkerDescribeIssue);
                found = true;
                break;
            }
        }
        if (!found) {
            FOC_UpdateItemRequestDTO.FOC_Item_Request_Details newDatum = new FOC_UpdateItemRequestDTO.FOC_Item_Request_Details();
            newDatum.setItemRequestId(itemRequestId);
            newDatum.setIsItemRecieved(isItemRecieved);
            newDatum.setIsAnyIssue(isAnyIssue);
            newDatum.setFieldWorkerDescribeIssue(fieldWorkerDescribeIssue);
            resultData.add(newDatum);
        }
    }



    /**
     * Shows a bottom-anchored confirmation that cannot be cancelled by back or outside taps, so
     * only its two buttons close it.
     */
    private void DeleteUsedItemsDialog(final Context context, final int focRequestedID, final Activity mActivity) {
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_foc_requested_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteFoc = dialog.findViewById(R.id.btnDeleteFoc);
        Button btnNotYet = dialog.findViewById(R.id.btnNotYet);
        btnDeleteFoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is delegated to a fresh FOCFragment instance with the item request id.
                // Nothing in this adapter removes the row from mFocItemList or from resultData.
                new FOCFragment().DeleteFOCReqSubItem(focRequestedID, context, mActivity);
                dialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Receives the complete pending list after every change, not a single item, so an
     * implementation can replace its stored copy each time.
     */
    public interface MultipleItemStatusPostListener {
        void MultipleItemStatusPostListener(List<FOC_UpdateItemRequestDTO.FOC_Item_Request_Details> result_data);
    }

}
