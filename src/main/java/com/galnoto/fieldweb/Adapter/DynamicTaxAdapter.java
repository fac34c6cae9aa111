/*
 * Holds an editable list of tax rows, each with a name and an integer percentage, and writes every
 * edit straight back into the list it was given. Each ViewHolder installs its TextWatchers and
 * click handlers once, when it is created, and looks up its row through getAdapterPosition when an
 * event happens, so a recycled holder edits the row it currently shows. After each name or
 * percentage edit, the listener receives a fresh shallow copy of the list. Rows are added only
 * from the add-more link on the last row and removed with the cancel button, except the first row,
 * which cannot be removed.
 */
package com.galnoto.fieldweb.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicTaxAdapter extends RecyclerView.Adapter<DynamicTaxAdapter.ViewHolder>  {

    private final String TAG = "DynamicTaxAdapter";
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * The caller's list is used and changed in place, so additions, removals and edits made here
     * are visible through that list and through getData.
     */
    private final List<UserDetails.LstOwnerTaxDetailsDtos> dynamicTaxList;
    private final MultipleServicePostListener listener;

    // data is passed into the constructor
    public DynamicTaxAdapter(MultipleServicePostListener listener ,Context mContext, List<UserDetails.LstOwnerTaxDetailsDtos> _profile) {
        // mContext is later cast to Activity for messages and for hiding the keyboard, so it must
        // be an Activity.
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.dynamicTaxList = _profile;
        this.listener= listener;

    }

    // inflates the cell layout from xml when needed
    @Override
    public DynamicTaxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.add_bulk_dynamic_tax, parent, false);
        return new DynamicTaxAdapter.ViewHolder(view);
    }

    // binds the data to the view and textview in each cell
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DynamicTaxAdapter.ViewHolder holder, int position) {
        UserDetails.LstOwnerTaxDetailsDtos taxDto = dynamicTaxList.get(position);

        // Toggle visibility for the last item
        if (position == dynamicTaxList.size() - 1) {
            holder.mTextViewAddMore.setVisibility(View.VISIBLE);
        } else {
            holder.mTextViewAddMore.setVisibility(View.GONE);
        }

        holder.mImageButtonCancelAddTech.setVisibility(View.VISIBLE);
        // Labels are 1-based: the row at position 0 reads "Tax #1".
        holder.mTextViewTechnicianNo.setText("Tax #" + (position + 1));

        // Set EditText values
        holder.edittextTaxname.setText(taxDto.getTaxName());
        // Setting text on either field fires the TextWatchers added in the ViewHolder, so each
        // bind writes the shown values back into the DTO and reports the list to the listener.
        holder.edittextPrice.setText(String.valueOf(taxDto.getTaxPercentage()));
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return dynamicTaxList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView mTextViewAddMore, mTextViewTechnicianNo;
        ImageButton mImageButtonCancelAddTech;
        EditText edittextTaxname,edittextPrice;

        public ViewHolder(View v) {
            super(v);

            mTextViewAddMore = v.findViewById(R.id.textView_add_more);
            mTextViewTechnicianNo = v.findViewById(R.id.textView_technician_no);
            mImageButtonCancelAddTech = v.findViewById(R.id.imageButton_cancel_add_tech);
            edittextTaxname = v.findViewById(R.id.edittextTaxname);
            edittextPrice = v.findViewById(R.id.edittextPrice);

            // Add TextWatcher for Tax Name
            edittextTaxname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the edit happens, not captured at bind time,
                    // because the holder is reused for other rows; it is NO_POSITION while a
                    // layout update is pending, and the edit is then ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        UserDetails.LstOwnerTaxDetailsDtos taxDto = dynamicTaxList.get(position);
                        taxDto.setTaxName(s.toString());
                        // A new ArrayList is sent, so adding to or removing from the listener's
                        // list leaves this adapter's list alone, but it holds the same DTO
                        // objects, so changes to entries are shared.
                        listener.onMultipleServicePost(new ArrayList<>(dynamicTaxList));
                    }
                }
            });

            // Add TextWatcher for Price (Convert to Integer Safely)
            edittextPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        String enteredAmount = s.toString();

                        // Safely parse to int
                        if (!enteredAmount.isEmpty()) {
                            try {
                                int taxPercentage = Integer.parseInt(enteredAmount);
                                UserDetails.LstOwnerTaxDetailsDtos taxDto = dynamicTaxList.get(position);
                                taxDto.setTaxPercentage(taxPercentage);
                            } catch (NumberFormatException e) {
                                // Invalid input keeps the previous value
                            }
                        } else {
                            dynamicTaxList.get(position).setTaxPercentage(0);
                        }

                        listener.onMultipleServicePost(new ArrayList<>(dynamicTaxList));
                    }
                }
            });

            mTextViewAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is refused once the list holds 10 rows, so this link can grow the
                    // list to at most 10 rows.
                    if (dynamicTaxList.size() < 10) {
                        if (areFieldsFilled()) {
                            addNewTax();
                        } else {
                            CommonFunction.showFailureMsg("Please fill in all fields in the existing containers before adding a new one.", (Activity) mContext);
                        }
                    } else {
                        CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed), (Activity) mContext);
                    }
                }

                // Checks only the last row, which is the row holding the link; it needs a
                // non-empty name and a percentage above 0, so a value like -2 also blocks adding.
                private boolean areFieldsFilled() {
                    int size = dynamicTaxList.size();
                    UserDetails.LstOwnerTaxDetailsDtos taxDto = dynamicTaxList.get(size - 1);
                    return !taxDto.getTaxName().isEmpty() && taxDto.getTaxPercentage() > 0;
                }
            });

            mImageButtonCancelAddTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Because the first row is kept, this button can never empty the list,
                        // which keeps the last-row lookup in areFieldsFilled valid.
                        if (position == 0) {
                            CommonFunction.showFailureMsg(mContext.getResources().getString(R.string.not_allowed), (Activity) mContext);
                        } else {
                            removeItem(position);
                        }
                    }
                }
            });
        }

        /**
         * Hides the keyboard, appends an empty DTO and notifies the insertion, then rebinds the
         * former last row so its add-more link is hidden. Example: with 2 rows, the new row lands
         * at index 2 and index 1 is rebound.
         */
        private void addNewTax() {
            ViewUtils.hideKeyboard((Activity) mContext);

            // Create a new LstOwnerTaxDetailsDtos object and add to list
            UserDetails.LstOwnerTaxDetailsDtos newTax = new UserDetails.LstOwnerTaxDetailsDtos();
            dynamicTaxList.add(newTax);

            // Notify adapter that a new item has been inserted
            notifyItemInserted(dynamicTaxList.size() - 1);

            // Notify the previous last item to update its visibility if there was one
            if (dynamicTaxList.size() > 1) {
                notifyItemChanged(dynamicTaxList.size() - 2);
            }
        }

        private void removeItem(int position) {
            if (position >= 0 && position < dynamicTaxList.size()) {
                dynamicTaxList.remove(position);

                // Notify adapter about item removal and range changes
                notifyItemRemoved(position);
                // Rows after the removed one shift down and are rebound so that their labels
                // renumber. Example: removing index 1 from 4 rows leaves 3 and rebinds indexes 1
                // and 2, which then read "Tax #2" and "Tax #3".
                notifyItemRangeChanged(position, dynamicTaxList.size() - position);

                // Notify the last item if needed
                if (dynamicTaxList.size() > 0) {
                    // The new last row is rebound so that it shows the add-more link again when
                    // the removed row was the last one.
                    notifyItemChanged(dynamicTaxList.size() - 1);
                }
            }
        }
    }
    /**
     * Returns the live list, not a copy.
     */
    public List<UserDetails.LstOwnerTaxDetailsDtos> getData() {
        return dynamicTaxList;
    }

    /**
     * Unlike the add-more check, this scans every row and rejects only a percentage of exactly 0;
     * an empty list passes.
     */
    public boolean areAllFieldsFilled() {
        for (UserDetails.LstOwnerTaxDetailsDtos serviceDet : dynamicTaxList) {
            if (serviceDet.getTaxName().isEmpty() || serviceDet.getTaxPercentage() == 0) {
                return false;
            }
        }
        return true;
    }

    // Interface to communicate changes to the activity/fragment
    public interface MultipleServicePostListener {
        /**
         * Called after every name or percentage edit with a copy of the whole list.
         */
        void onMultipleServicePost(ArrayList<UserDetails.LstOwnerTaxDetailsDtos> dynamicTaxes);
    }
}
