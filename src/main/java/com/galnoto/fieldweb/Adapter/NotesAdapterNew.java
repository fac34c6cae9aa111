/*
 * Shows an editable list of technical notes in which row 0 is a fixed header for adding a note and
 * each later row is a note that can be edited or removed. The list passed in is used directly, so
 * inserts, removals and note text written by the holders change the caller's list, which getData
 * hands back. Each click goes first to the fragment given to the constructor, then the holder adds
 * a row, removes one or opens the note dialog. The dialog returns text through
 * NotesUpdateListener, which the holder implements, and the holder stores it in the list at the
 * given position.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskClosureDialogNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;

import java.util.List;

public class NotesAdapterNew extends RecyclerView.Adapter<NotesAdapterNew.ViewHolder> {

    protected final String TAG = NotesAdapterNew.class.getSimpleName();
    private List<TaskClosure.TechnicalNotedto> mNotesList;

    private LayoutInflater mInflater;
    private RecyclerTouchListener mClickListener;
    private Context mContext;

    /**
     * The fragment is stored as the click listener, so it must implement RecyclerTouchListener;
     * setClickListener can replace it later.
     */
    public NotesAdapterNew(List<TaskClosure.TechnicalNotedto> notesList, Context mContext, TaskClosureFragmentNew taskClosureFragmentNew) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mNotesList = notesList;
        this.mContext = mContext;
        this.mClickListener = taskClosureFragmentNew;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_closure_note_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TaskClosure.TechnicalNotedto notedto = mNotesList.get(position);

        // Index 0 is always drawn as the add header, whatever the DTO stored there holds, and its
        // number field is cleared.
        if (position == 0) {

            holder.textViewAddOrRemove.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_plus));
            holder.textViewNoteSummary.setText(R.string.add_new_notes);
            holder.textViewNoteNo.setText("");

        } else {

            holder.textViewAddOrRemove.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_cross));
            holder.textViewNoteSummary.setGravity(Gravity.CENTER_VERTICAL);
            holder.textViewNoteSummary.setPadding(10, 0, 0, 0);
            // The shown number comes from the DTO id, not the row position, so it is only right
            // while ids stay in step with the list.
            holder.textViewNoteNo.setText(Integer.toString(notedto.getId()));
            holder.textViewNoteSummary.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_grey600));

            // A null or empty note clears the text and shows a hint asking the user to tap and
            // enter details.
            if (notedto.getTechnicalNote1() != null && !notedto.getTechnicalNote1().equalsIgnoreCase("")) {
                holder.textViewNoteSummary.setText(notedto.getTechnicalNote1());
            } else {
                holder.textViewNoteSummary.setText("");
                holder.textViewNoteSummary.setHint(R.string.click_here_note_details);
            }

        }

    }

    @Override
    public int getItemCount() {
        return mNotesList.size();
    }

    public TaskClosure.TechnicalNotedto getItem(int id) {
        return mNotesList.get(id);
    }

    public List<TaskClosure.TechnicalNotedto> getData() {
        return mNotesList;
    }

    public void setClickListener(RecyclerTouchListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Removes the row, then lowers by one the ids of rows 1 through position-1 and leaves header
     * index 0 alone; for example, removing position 3 lowers the ids at indices 2 and 1.
     * notifyDataSetChanged then rebinds every row so the shown numbers follow the ids.
     */
    public void removeItem(int position) {

        mNotesList.remove(position);
        for (int i = (position - 1); i > 0; i--) {
            mNotesList.get(i).setId(mNotesList.get(i).getId() - 1);
        }
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Inserts the item into the shared list and animates only that row; position must lie between
     * 0 and the current list size.
     */
    public void restoreItem(TaskClosure.TechnicalNotedto item, int position) {
        mNotesList.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, NotesUpdateListener {
        TextView textViewNoteNo;
        TextView textViewAddOrRemove;
        TextView textViewNoteSummary;
        RelativeLayout mRelativeLayoutNotesWrapper;

        NotesUpdateListener mNotesUpdateListener;

        public ViewHolder(View itemView) {
            super(itemView);
            // Holders are never recycled, so state set during binding, such as padding, gravity or
            // the hint, stays with the row it was bound for.
            this.setIsRecyclable(false);
            mRelativeLayoutNotesWrapper = itemView.findViewById(R.id.relative_layout_notes_header_wrapper);

            textViewNoteNo = itemView.findViewById(R.id.textView_note_no);
            textViewNoteSummary = itemView.findViewById(R.id.textView_note_summary_text);
            textViewAddOrRemove = itemView.findViewById(R.id.textView_add_or_remove_note);

            textViewNoteSummary.setOnClickListener(this);
            textViewAddOrRemove.setOnClickListener(this);

            // The holder passes itself to the note dialog so the text entered there comes back to
            // this row.
            mNotesUpdateListener = this;

        }

        @Override
        public void onClick(View v) {

            // The outer listener hears about every click, with the current adapter position,
            // before the row handles it.
            mClickListener.onClick(v, getAdapterPosition());
            switch (v.getId()) {
                case R.id.textView_note_summary_text:
                    // The header adds a note only while it is the only row: with size 1, a note
                    // with id 1 is inserted at index 1, and any later tap shows the not-allowed
                    // toast.
                    if (getAdapterPosition() == 0) {
                        if (mNotesList.size() == 1) {
                            TaskClosure.TechnicalNotedto notedto = new TaskClosure.TechnicalNotedto();
                            notedto.setId(mNotesList.size());
                            restoreItem(notedto, 1);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            // Opens the note dialog filled with this row's current text and passes
                            // the position so onNotesAdded writes back to the same list entry.
                            TaskClosureDialogNew.getInstance().addNotesDialog(mContext, getAdapterPosition(), mNotesUpdateListener, mNotesList.get(getAdapterPosition()).getTechnicalNote1());
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    break;
                case R.id.textView_add_or_remove_note:
                    if (getAdapterPosition() == 0) {
                        if (mNotesList.size() == 1) {
                            TaskClosure.TechnicalNotedto notedto = new TaskClosure.TechnicalNotedto();
                            notedto.setId(mNotesList.size());
                            restoreItem(notedto, 1);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Tapping the cross on a note row deletes it; removeItem then renumbers
                        // the ids of the earlier rows.
                        removeItem(getAdapterPosition());
                    }

                    break;
            }
        }

        @Override
        public void onNotesAdded(String notes, int mPositionToUpdate) {
            if (notes != null || !notes.equalsIgnoreCase("")) {
                textViewNoteSummary.setError(null);
                textViewNoteSummary.setText(notes);
            }
            // Position 0 is the header, so the text is saved into the list only for note rows.
            if (mPositionToUpdate != 0) {
                mNotesList.get(mPositionToUpdate).setTechnicalNote1(notes);
            }
        }
    }

    public interface NotesUpdateListener {
        void onNotesAdded(String s, int mPositionToUpdate);
    }
}
