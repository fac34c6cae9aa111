/*
 * Shows a chat-style list in which each row pairs a user text with an AI reply text taken from the
 * same index of two parallel lists.
 */
package com.galnoto.fieldweb.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.R;

import java.util.List;

public class OpenAIResponseAdapter extends RecyclerView.Adapter<OpenAIResponseAdapter.ViewHolder> {
    private List<String> mUserResponseList;
    private List<String> mAIresponseList;

    /**
     * Both lists are held by reference, so the adapter must be notified after the caller adds to
     * them.
     */
    public OpenAIResponseAdapter(List<String> responseList, List<String> aIresponseList) {
        this.mUserResponseList = responseList;
        this.mAIresponseList = aIresponseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.open_ai_response_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.userResponseText.setText(mUserResponseList.get(position));
        holder.aiResponseText.setText(mAIresponseList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the user list only, so the AI list needs at least as many entries;
        // otherwise the get in onBindViewHolder throws IndexOutOfBoundsException for the extra
        // rows.
        return mUserResponseList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView userResponseText;
        public TextView aiResponseText;

        public ViewHolder(View itemView) {
            super(itemView);
            userResponseText = itemView.findViewById(R.id.user_response_text);
            aiResponseText = itemView.findViewById(R.id.ai_response_text);
        }
    }
}
