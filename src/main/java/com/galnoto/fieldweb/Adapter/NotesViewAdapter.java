/*
 * Shows technical notes read-only, one text row per note, numbered by list position rather than by
 * the note's id. The list passed in is kept and returned by getData, so each bind reflects
 * whatever the caller's list holds at that moment.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.R;

import java.util.List;

public class NotesViewAdapter extends RecyclerView.Adapter<NotesViewAdapter.ViewHolder> {

    protected final String TAG = NotesViewAdapter.class.getSimpleName();
    private List<TaskClosure.TechnicalNotedto> mNotesList;

    private LayoutInflater mInflater;
    private Context mContext;

    public NotesViewAdapter(List<TaskClosure.TechnicalNotedto> notesList, Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mNotesList = notesList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.task_closure_note_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TaskClosure.TechnicalNotedto technicalNotedto = mNotesList.get(position);
        // The display number is one-based: position 0 shows as "1. " in front of the note text.
        int posi = position + 1;
        // The colour is set again on every bind so each row shows grey text whatever state its
        // holder had.
        holder.textViewNoteSummary.setTextColor(ContextCompat.getColor(mContext, R.color.quantum_grey600));
        // Text is only shown when the note is non-null and non-empty; otherwise the row is cleared.
        if (technicalNotedto.getTechnicalNote1() != null && !technicalNotedto.getTechnicalNote1().equalsIgnoreCase("")) {
            holder.textViewNoteSummary.setText(posi + ". " + technicalNotedto.getTechnicalNote1());
        } else {
            holder.textViewNoteSummary.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mNotesList.size();
    }

    /**
     * The index follows list order; an index outside the list throws from List.get.
     */
    public TaskClosure.TechnicalNotedto getItem(int id) {
        return mNotesList.get(id);
    }

    public List<TaskClosure.TechnicalNotedto> getData() {
        return mNotesList;
    }

    /**
     * Holds the summary text view, looked up once per inflated row so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNoteSummary;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewNoteSummary = itemView.findViewById(R.id.textView_note_view_text);

        }
    }
}
