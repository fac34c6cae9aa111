/*
 * Shows a list of named text-input fields, each with an EditText, and records what the user types
 * in selectedInputFormArray, indexed by row position. Each user edit updates the entry at the
 * row's position, padding the array with blank entries when needed, stamps it with that row's
 * input text id and category id, and sends the whole array to the MultiplDescriptPostListener.
 * onBindViewHolder writes the stored text back into the EditText with the holder's isBinding flag
 * set, so the watcher ignores that change. isAllEditTextFilled reports whether every row has a
 * non-empty stored text.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.R;

import java.util.ArrayList;
import java.util.List;

public class FSRWithTextInputFormAdapter extends RecyclerView.Adapter<FSRWithTextInputFormAdapter.ViewHolder>  {

    /**
     * Called with the whole array after every user edit that the watcher accepts.
     */
    MultiplDescriptPostListener descriptPostListener;
    List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> lstInputTextCategoryDTo;
    private LayoutInflater mInflater;
    /**
     * Entry i holds the text typed for row i. The array can be shorter than the item count until
     * later rows are edited, and gaps are filled with blank entries.
     */
    ArrayList<SaveSelectedChkPointData.ResultData> selectedInputFormArray = new ArrayList<>();

    public FSRWithTextInputFormAdapter(Context context, List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> lstInputTextCategoryDTo, MultiplDescriptPostListener multiplDescriptPostListener) {
        this.mInflater = LayoutInflater.from(context);
        this.lstInputTextCategoryDTo = lstInputTextCategoryDTo;
        this.descriptPostListener = multiplDescriptPostListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.fsr_with_textinputform_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo inputTextDto = lstInputTextCategoryDTo.get(i);

        try {
            holder.txtInputFormName.setText(inputTextDto.getName());
        } catch (Exception e) {
            e.getMessage();
        }

        // A recycled holder gets this row's stored text, or an empty string, so text typed in
        // another row is never carried over.
        String storedDesc = "";
        if(i < selectedInputFormArray.size() && selectedInputFormArray.get(i).getInputtextDescription() != null) {
            storedDesc = selectedInputFormArray.get(i).getInputtextDescription();
        }
        // The flag is raised around setText because setText fires onTextChanged, and without it
        // binding would write the shown text back into the array and call the listener.
        holder.isBinding = true;
        holder.edittextDescribe.setText(storedDesc);
        holder.isBinding = false;
    }

    @Override
    public int getItemCount() {
        return lstInputTextCategoryDTo.size();
    }

    public GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo getItem(int id) {
        return lstInputTextCategoryDTo.get(id);
    }

    public List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> getData(){
        return lstInputTextCategoryDTo;
    }

    public void removeItem(int position) {
        lstInputTextCategoryDTo.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo item, int position) {
        lstInputTextCategoryDTo.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * True only when the array has exactly one entry per row and every entry has a non-null,
     * non-empty description. Example: with three rows where only rows 0 and 2 were typed, the
     * array holds three entries, entry 1 has no text, and the result is false. With no rows and an
     * empty array the result is true.
     */
    public boolean isAllEditTextFilled() {
        int it = getItemCount();
        int it2 = selectedInputFormArray.size();
        if(it != it2) {
            return false;
        }
        for(int i = 0 ; i < it ; i++) {
            if(i >= it2) {
                return false;
            }
            String inputtextDesc = selectedInputFormArray.get(i).getInputtextDescription();
            if(inputtextDesc == null || inputtextDesc.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the same array object every time, not a copy.
     */
    public interface MultiplDescriptPostListener {
        void MultiplDescriptPostListener(ArrayList<SaveSelectedChkPointData.ResultData> selectedInputFormArray);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtInputFormName;
        private EditText edittextDescribe;
        /**
         * True only while onBindViewHolder sets the text; tells the watcher the change did not
         * come from the user.
         */
        private boolean isBinding;
        ViewHolder(View itemView) {
            super(itemView);
            txtInputFormName    = itemView.findViewById(R.id.txtInputFormName);
            edittextDescribe    = itemView.findViewById(R.id.edittextDescribe);

            edittextDescribe.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String tempText = edittextDescribe.getText().toString();
                    // Empty text only updates a row that already has an entry, so a cleared field
                    // stores an empty description in the array.
                    if(!isBinding && (!s.toString().isEmpty() || getAdapterPosition() < selectedInputFormArray.size())) {
                        
                        // Pads the array with blank entries so the row's index exists. Example:
                        // with one entry, typing in row 3 adds entries for rows 1, 2 and 3.
                        while(selectedInputFormArray.size() <= getAdapterPosition()) {
                            selectedInputFormArray.add(new SaveSelectedChkPointData.ResultData());
                        }

                        SaveSelectedChkPointData.ResultData resultData =  selectedInputFormArray.get(getAdapterPosition());
                        resultData.setInputtextDescription(s.toString());
                        // The ids come from the row's input definition, so an entry is always tied
                        // to the field currently at that position.
                        resultData.setInputTextId(lstInputTextCategoryDTo.get(getAdapterPosition()).getInputTextId());
                        resultData.setInputTextCategoryId(lstInputTextCategoryDTo.get(getAdapterPosition()).getInputTextCategoryId());

                        selectedInputFormArray.set(getAdapterPosition(), resultData);
                        descriptPostListener.MultiplDescriptPostListener(selectedInputFormArray);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
    }
}
