package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

/**
 * Lists language names and marks the one whose position equals the preferred language position
 * stored in SharedPrefManager. The list order must therefore match the order those stored
 * positions were saved in.
 */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {

    Context mContext;

    private List<String> mLanguageList;
    private LayoutInflater mInflater;
    private LanguageClickListener mClickListener;

    // data is passed into the constructor
    public LanguageListAdapter(Context context, List<String> mLanguageList) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes to it show only after a notify
        // call.
        this.mLanguageList = mLanguageList;

    }

    @NonNull
    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.language_list_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String language = mLanguageList.get(position);
        holder.textViewLanguage.setText(language);

        FWLogger.logInfo("TAG", "LANG selected : "+SharedPrefManager.getInstance(mContext).getPreferredLanguagePos()+
                "   language : "+language);

        if (SharedPrefManager.getInstance(mContext).getPreferredLanguagePos() == position) {
            holder.imageViewChecked.setVisibility(View.VISIBLE);
        } else {
            // GONE must be set explicitly because recycled holders may still show the check mark
            // from another row.
            holder.imageViewChecked.setVisibility(View.GONE);
        }
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mLanguageList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewLanguage;
        ImageView imageViewChecked;

        ViewHolder(View itemView) {
            super(itemView);
            textViewLanguage = itemView.findViewById(R.id.textView_language);
            imageViewChecked = itemView.findViewById(R.id.imageView_checked);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be NO_POSITION (-1) while a change is pending layout, and
            // that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(LanguageClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface LanguageClickListener {
        void onItemClick(View view, int position);
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        // Throws IndexOutOfBoundsException for an id outside the list, including -1.
        return mLanguageList.get(id);
    }

}
