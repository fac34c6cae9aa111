/*
 * Runs a chat-style question-and-answer screen. A tap on send adds the question, with a "..."
 * placeholder answer, to two parallel lists that back the adapter. It then starts OpenAIAsyncTask,
 * which posts the user id and the question on a background thread and returns the raw reply
 * through onTaskComplete. That callback replaces the last placeholder with the answer, or with an
 * empty string when the reply fails or cannot be read. Only one request runs at a time, so the
 * last row is the one waiting for its answer.
 */
package com.galnoto.fieldweb.FieldWeb.OpenAI;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.OpenAIResponseAdapter;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.Request;
import com.galnoto.fieldweb.Network.RequestBuilder;
import com.galnoto.fieldweb.Network.URLConnectionRequest;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * "FieldWeb AI" assistant: the user's question is sent to the back end (POST OpenAI/GetAIResponse,
 * body {"UserId", "Prompt"}) and each question is listed with the answer in ResultData beside it.
 */
public class OpenAIFragment extends Fragment implements OnTaskCompleteListener {
    private static String TAG = OpenAIFragment.class.getSimpleName();

    private View mRootView;
    private RecyclerView mRecyclerViewResponse;
    private EditText mEditTextPrompt;
    private ImageButton mButtonSend;
    private OpenAIResponseAdapter mResponseAdapter;
    /**
     * The adapter is built over this list and mAIResponseList and is notified when they change, so
     * both lists must grow and change together: index i holds the i-th question and its answer.
     */
    private final List<String> mUserResponseList = new ArrayList<>();
    private final List<String> mAIResponseList = new ArrayList<>();
    /**
     * Holds the last request started; it blocks a second send while that request runs and is
     * cancelled when the view goes away.
     */
    private OpenAIAsyncTask mOpenAIAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_open_ai, container, false);
        mRecyclerViewResponse = mRootView.findViewById(R.id.recycler_ai_response);
        mEditTextPrompt = mRootView.findViewById(R.id.editText_ai_prompt);
        mButtonSend = mRootView.findViewById(R.id.imageButton_ai_send);

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.AI);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);

        // Built over the two list fields, so the notify calls below are how the adapter learns
        // about the rows added to them.
        mResponseAdapter = new OpenAIResponseAdapter(mUserResponseList, mAIResponseList);
        mRecyclerViewResponse.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewResponse.setAdapter(mResponseAdapter);

        mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prompt = mEditTextPrompt.getText().toString().trim();
                if (prompt.isEmpty()) {
                    mEditTextPrompt.setError("Type a question");
                    return;
                }
                // A question is sent only after the previous answer has come back.
                if (mOpenAIAsyncTask != null && mOpenAIAsyncTask.getStatus() != android.os.AsyncTask.Status.FINISHED) {
                    return;
                }
                // The row is added before the request so the question shows at once; the "..."
                // placeholder is what onTaskComplete later overwrites at the last index.
                mUserResponseList.add(prompt);
                mAIResponseList.add("...");
                // The new row's index is size minus one: after the third question the lists hold 3
                // entries, so row 2 is inserted and scrolled to.
                mResponseAdapter.notifyItemInserted(mUserResponseList.size() - 1);
                mRecyclerViewResponse.scrollToPosition(mUserResponseList.size() - 1);
                mEditTextPrompt.setText("");
                // A new task is built for each question because an AsyncTask can run only once;
                // the parameters are user id then prompt, matching params[0] and params[1] in
                // doInBackground.
                mOpenAIAsyncTask = new OpenAIAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, OpenAIFragment.this);
                mOpenAIAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId(), prompt);
            }
        });
        return mRootView;
    }

    @Override
    public void onTaskComplete(URLConnectionResponse response, String taskName) {
        // Other task names and an empty list are ignored. The answer goes to the last row, which
        // holds the question just sent, because a send is refused while a task is unfinished.
        if (taskName.equalsIgnoreCase("OpenAIResponse") && mAIResponseList.size() > 0) {
            int position = mAIResponseList.size() - 1;
            try {
                // A null response, as after a failed send, makes this throw, and the catch below
                // turns that into an empty answer.
                JSONObject reply = new JSONObject(response.resultData);
                // The body's own Code field, compared as text, decides success. A reply like
                // {"Code":"200","ResultData":"..."} fills the row; any other code blanks it and
                // shows the reply's Message.
                if (reply.optString("Code").equalsIgnoreCase("200")) {
                    mAIResponseList.set(position, reply.optString("ResultData"));
                } else {
                    mAIResponseList.set(position, "");
                    CommonFunction.showFailureMsg(reply.optString("Message"), getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Invalid AI response : " + e.getMessage());
                mAIResponseList.set(position, "");
            }
            mResponseAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroyView() {
        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so onTaskComplete is
        // not called against a view that no longer exists.
        if (mOpenAIAsyncTask != null) {
            mOpenAIAsyncTask.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Posts {"UserId": params[0], "Prompt": params[1]} and reports the reply as "OpenAIResponse".
     */
    private static class OpenAIAsyncTask extends BaseAsyncTask {
        private static final String TAG = OpenAIAsyncTask.class.getSimpleName();

        /**
         * The listener field comes from BaseAsyncTask and is what onPostExecute reports to.
         */
        OpenAIAsyncTask(Context context, Priority priority, OnTaskCompleteListener onTaskCompleteListener) {
            super(context, priority);
            this.onTaskCompleteListener = onTaskCompleteListener;
        }

        @Override
        protected Boolean doInBackground(Object[] params) {
            // Stays null when the base check in super.doInBackground fails, and then nothing is
            // sent. After a send attempt it is true only for HTTP 200 and false otherwise.
            Boolean bReturn = null;
            if (super.doInBackground(null)) {
                try {
                    bReturn = false;
                    JSONObject body = new JSONObject();
                    body.put("UserId", params[0]);
                    body.put("Prompt", params[1]);
                    // Supplies the URL, headers and token for the endpoint; the same JSON body is
                    // then posted as text.
                    Request requestInfo = RequestBuilder.buildRequest(mContext, "OpenAI/GetAIResponse", body);
                    mUrlConnectionResponse = new URLConnectionRequest().sendPostRequest(requestInfo.getmURL(),
                            requestInfo.getmHeader(), body.toString(), requestInfo.getToken());
                    if (mUrlConnectionResponse != null && mUrlConnectionResponse.statusCode == HttpURLConnection.HTTP_OK) {
                        bReturn = true;
                    }
                } catch (Exception e) {
                    FWLogger.logInfo(TAG, "Exception in background service");
                    bReturn = false;
                }
            }
            return bReturn;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (onTaskCompleteListener != null) {
                // The listener gets the response even when the result is false, so the fragment
                // decides from the reply's content; the response may be null here.
                onTaskCompleteListener.onTaskComplete(mUrlConnectionResponse, "OpenAIResponse");
            }
        }
    }
}
