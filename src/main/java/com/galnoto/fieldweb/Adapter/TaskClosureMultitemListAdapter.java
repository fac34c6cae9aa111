/*
 * Lists the items assigned to a task, one row each with the item name, its assigned quantity and
 * an editable used quantity, and turns what is typed into a list of used-item DTOs. Each row's
 * TextWatcher saves the raw text in usedQtyTexts, checks it against the assigned quantity shown in
 * the same row, and adds, updates or removes that item's entry in selectedUsdItemArray. After each
 * such change the listener is handed the list. onBindViewHolder restores the saved text when a
 * holder is reused for another row, and that restore passes through the same watcher.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskClosureMultitemListAdapter extends RecyclerView.Adapter<TaskClosureMultitemListAdapter.ViewHolder> {
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set once in the constructor; the watcher calls it after every add, update or removal in
     * selectedUsdItemArray.
     */
    MultipleUsdItemPostListener listener;

    // data is passed into the constructor
    public TaskClosureMultitemListAdapter(MultipleUsdItemPostListener listener, Context context, List<TasksList.MultipleItemAssigned> multipleItemAssigneds) {
        this.mInflater = LayoutInflater.from(context);
        // Kept by reference, not copied; rows and the watcher index into it by adapter position,
        // so its order is the row order.
        this.multipleItemAssignedArrayList = multipleItemAssigneds;
        this.mContext = context;
        this.listener = listener;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtItemDetails;
        private TextView txtAssignQty;
        private TextView txtUsedQty;


        ViewHolder(View itemView) {
            super(itemView);
            txtItemDetails = itemView.findViewById(R.id.txtItemDetails);
            txtAssignQty = itemView.findViewById(R.id.txtAssignQty);
            txtUsedQty = itemView.findViewById(R.id.edittext_task_item_quantity);

            // Attached once when the holder is created, so the same watcher serves every row this
            // holder is later bound to; it finds the current row through getAdapterPosition on
            // each change instead of capturing a position.
            txtUsedQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // When getAdapterPosition returns RecyclerView.NO_POSITION (-1), get throws
                    // before the text is saved, and the outer catch drops the change.
                    try {
                        String txtusedQty = txtUsedQty.getText().toString();
                        int rowItemId = multipleItemAssignedArrayList.get(getAdapterPosition()).getItemId();
                        // The raw text is saved before any check, numeric or not, and is what
                        // onBindViewHolder shows when this item's row is bound again; over-limit
                        // text is replaced by the empty text the clear below writes.
                        usedQtyTexts.put(rowItemId, txtusedQty);
                        // Empty text means the item is not used: its entry is removed and the
                        // listener notified, and when no entry exists the listener is not called.
                        if (txtusedQty.isEmpty()) {
                            int index = indexOfUsedItem(rowItemId);
                            if (index >= 0) {
                                selectedUsdItemArray.remove(index);
                                listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                            }
                            return;
                        }

                        // The assigned quantity is parsed back from the text that onBindViewHolder
                        // wrote. Empty used text removes this item's entry above. Other empty or
                        // non-numeric text in either field makes parseInt throw, the outer catch
                        // swallows it, and nothing is recorded.
                        int assignqty = Integer.parseInt(txtAssignQty.getText().toString());
                        // Exactly "0" is recorded as a used quantity of 0 without comparing it to
                        // the assigned quantity. Other text that parses to zero, such as "00",
                        // goes to the else branch and shows a toast.
                        if (txtusedQty.equals("0")) {

                            int usedqty = Integer.parseInt(txtusedQty);
                            // The DTO takes the assigned quantity from the model, not from the
                            // displayed text, and is added only when the item has no entry yet; an
                            // existing entry is updated in place instead.
                            TaskClosure.UsedItemDetailsDto usedItemDetailsDto = new TaskClosure.UsedItemDetailsDto();
                            usedItemDetailsDto.setItemId(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemId());
                            usedItemDetailsDto.setUsedQty(usedqty);
                            usedItemDetailsDto.setAssignedQty(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemQuantity());
                            usedItemDetailsDto.setItemIssuedId(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemIssuedId());
                            try {


                                int id = multipleItemAssignedArrayList.get(getAdapterPosition()).getItemId();

                                // Entries are looked up by item id. When no entry exists for the
                                // item yet, get throws and the catch below appends the
                                // new DTO.
                                if (selectedUsdItemArray.get(indexOfUsedItem(id)).getItemId() != id) {
                                    selectedUsdItemArray.get(indexOfUsedItem(id)).setUsedQty(Integer.parseInt(txtusedQty));


                                    selectedUsdItemArray.add(usedItemDetailsDto);
                                    listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                } else {

                                    // Updating in place keeps one entry per item id and leaves the
                                    // list in the order items were first recorded.
                                    selectedUsdItemArray.get(indexOfUsedItem(id)).setUsedQty(Integer.parseInt(txtusedQty));
                                    listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                }

                            } catch (Exception e) {
                                selectedUsdItemArray.add(usedItemDetailsDto);
                                listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                e.getMessage();
                            }

                        } else {

                            // Reached for any text other than "0". Text that parses to zero shows
                            // the toast and records nothing, so an earlier entry for this item
                            // keeps its old quantity.
                            if (Integer.parseInt(txtusedQty) == 0 && (txtusedQty.isEmpty() || Integer.parseInt(txtusedQty) <= 0)) {
                                Toast.makeText(mContext, "Used Qty should not be zero or empty!!", Toast.LENGTH_SHORT).show();
                            } else if (Integer.parseInt(txtusedQty) <= assignqty) {
                                int usedqty = Integer.parseInt(txtusedQty);
                                TaskClosure.UsedItemDetailsDto usedItemDetailsDto = new TaskClosure.UsedItemDetailsDto();
                                usedItemDetailsDto.setItemId(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemId());
                                usedItemDetailsDto.setUsedQty(usedqty);
                                usedItemDetailsDto.setAssignedQty(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemQuantity());
                                usedItemDetailsDto.setItemIssuedId(multipleItemAssignedArrayList.get(getAdapterPosition()).getItemIssuedId());
                                try {


                                    int id = multipleItemAssignedArrayList.get(getAdapterPosition()).getItemId();

                                    if (selectedUsdItemArray.get(indexOfUsedItem(id)).getItemId() != id) {
                                        selectedUsdItemArray.get(indexOfUsedItem(id)).setUsedQty(Integer.parseInt(txtusedQty));


                                        selectedUsdItemArray.add(usedItemDetailsDto);
                                        listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                    } else {

                                        selectedUsdItemArray.get(indexOfUsedItem(id)).setUsedQty(Integer.parseInt(txtusedQty));
                                        listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                    }

                                } catch (Exception e) {
                                    selectedUsdItemArray.add(usedItemDetailsDto);
                                    listener.onMultipleUsdItemPostListener(selectedUsdItemArray);
                                    e.getMessage();
                                }

                            } else {
                                // Example with an assigned quantity of 5: typing "3" records 3,
                                // then typing "7" gives "37", which is over the limit, so this
                                // toast shows and the clear below removes the entry holding 3.
                                Toast.makeText(mContext, "Used Qty should not be greater than assigned qty!!", Toast.LENGTH_SHORT).show();
                                // Clearing the field fires onTextChanged again with empty text.
                                // That removes this item's entry and returns before parsing, so no
                                // second toast appears.
                                txtUsedQty.setText("");
                            }


                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }


                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters while attachToRoot is false, leaving attachment to
        // RecyclerView.
        View view = mInflater.inflate(R.layout.task_closure_multiple_item_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the item in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TasksList.MultipleItemAssigned multipleItemAssigned = multipleItemAssignedArrayList.get(position);
        try {
            // Numbering is 1-based: position 0 shows as "1. " followed by the item name.
            holder.txtItemDetails.setText((position + 1) + ". " + multipleItemAssigned.getItemName());
            holder.txtAssignQty.setText(String.valueOf(multipleItemAssigned.getItemQuantity()));
            int itemId = multipleItemAssigned.getItemId();
            // Items never edited get the empty text, so a reused holder does not keep the value
            // typed for the row it showed before.
            String usedText = usedQtyTexts.containsKey(itemId) ? usedQtyTexts.get(itemId) : "";
            // setText fires the watcher, so writing only on a difference avoids re-running the
            // checks and the listener for text already in the field; when it does differ, the
            // watcher handles the restored text like typed input.
            if (!holder.txtUsedQty.getText().toString().equals(usedText)) {
                holder.txtUsedQty.setText(usedText);
            }
        } catch (Exception e) {
            e.getMessage();
        }


    }


    // total number of rows
    @Override
    public int getItemCount() {
        // One row per assigned item; the count does not depend on how many used entries exist.
        return multipleItemAssignedArrayList.size();
    }


    // convenience method for getting data at click position
    public TasksList.MultipleItemAssigned getItem(int id) {
        // Takes a list position; an out-of-range value makes get throw.
        return multipleItemAssignedArrayList.get(id);
    }


    List<TasksList.MultipleItemAssigned> multipleItemAssignedArrayList;
    /**
     * The watcher keeps at most one entry per item id here; an item leaves the list when its field
     * is emptied.
     */
    ArrayList<TaskClosure.UsedItemDetailsDto> selectedUsdItemArray = new ArrayList<>();

    // text last shown in the used-quantity field, keyed by item id, restored on bind
    HashMap<Integer, String> usedQtyTexts = new HashMap<>();

    // index of the used-item entry for the given item id, or -1 when none is recorded
    private int indexOfUsedItem(int id) {
        // Linear scan in list order, returning the first match.
        for (int i = 0; i < selectedUsdItemArray.size(); i++) {
            if (selectedUsdItemArray.get(i).getItemId() == id) {
                return i;
            }
        }
        return -1;
    }

    public List<TasksList.MultipleItemAssigned> getData() {
        // Returns the list the adapter renders, not a copy.
        return multipleItemAssignedArrayList;
    }

    // receives the used item details each time a used quantity is entered
    public interface MultipleUsdItemPostListener {
        /**
         * Each call passes selectedUsdItemArray itself, the same instance every time, so a kept
         * reference sees later edits without a further call.
         */
        void onMultipleUsdItemPostListener(ArrayList<TaskClosure.UsedItemDetailsDto> multipleItemAssigneds);
    }


}
