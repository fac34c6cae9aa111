/*
 * Shows a read-only list of input-text categories, each row showing its name and its description
 * in a disabled edit field. The adapter stores a reference to the list passed to its constructor,
 * so removeItem and restoreItem change the caller's list and notify the RecyclerView of that one
 * position. isAllEditTextFilled checks a separate list of saved entries, selectedInputFormArray,
 * against the row count and by position.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class SummaryTextInputFormAdapter extends RecyclerView.Adapter<SummaryTextInputFormAdapter.ViewHolder> {

    List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> lstInputTextCategoryDTo;
    /**
     * Saved entries are compared position by position with the rows in isAllEditTextFilled; the
     * list starts empty.
     */
    ArrayList<SaveSelectedChkPointData.ResultData> selectedInputFormArray = new ArrayList<>();
    private LayoutInflater mInflater;

    public SummaryTextInputFormAdapter(Context context, List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> lstInputTextCategoryDTo) {
        this.mInflater = LayoutInflater.from(context);
        this.lstInputTextCategoryDTo = lstInputTextCategoryDTo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the RecyclerView attaches the row itself, while the
        // parent still supplies layout params.
        View view = mInflater.inflate(R.layout.fsr_with_textinputform_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AllChkPointInputFormDTO.LstInputTextCategoryDtos mResultData = lstInputTextCategoryDTo.get(position);
        try {
            holder.txtInputFormName.setText(mResultData.getName());
            holder.edittextDescribe.setText(mResultData.getDescription());
            // Disabling the field shows the description without letting it be edited in this
            // summary.
            holder.edittextDescribe.setEnabled(false);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public int getItemCount() {
        return lstInputTextCategoryDTo.size();
    }

    /**
     * Returns the element held in the list, and List.get throws for a position outside 0 to
     * size-1.
     */
    public AllChkPointInputFormDTO.LstInputTextCategoryDtos getItem(int position) {
        return lstInputTextCategoryDTo.get(position);
    }

    public List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> getData() {
        return lstInputTextCategoryDTo;
    }

    /**
     * The item is removed from the list before notifying, so the RecyclerView sees the new size
     * when it animates, and position must be 0 to size-1.
     */
    public void removeItem(int position) {
        lstInputTextCategoryDTo.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * This is the inverse of removeItem, so reinserting a removed item at its old position
     * restores the previous order, and position may be 0 to size.
     */
    public void restoreItem(AllChkPointInputFormDTO.LstInputTextCategoryDtos item, int position) {
        lstInputTextCategoryDTo.add(position, item);
        notifyItemInserted(position);
    }

    public boolean isAllEditTextFilled() {
        // Check if the number of items in the adapter is the same as the number of items in selectedInputFormArray
        if (getItemCount() != selectedInputFormArray.size()) {
            return false; // Not all items have corresponding entries in the array
        }
        // Check if all the EditText fields have values at their respective positions in the selectedInputFormArray
        for (int position = 0; position < getItemCount(); position++) {
            // Check if the input description at the current position in the array is not null or empty
            if (position >= selectedInputFormArray.size()) {
                return false;
            } else {
                // For example, with 3 rows and 3 saved entries, a null or empty description at any
                // index gives false, while all non-empty descriptions give true.
                String inputDescription = selectedInputFormArray.get(position).getInputtextDescription();
                if (inputDescription == null || inputDescription.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up the name and description views once when the holder is created, so binding a row
     * does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtInputFormName;
        private EditText edittextDescribe;

        ViewHolder(View itemView) {
            super(itemView);
            txtInputFormName = itemView.findViewById(R.id.txtInputFormName);
            edittextDescribe = itemView.findViewById(R.id.edittextDescribe);
        }
    }
}
