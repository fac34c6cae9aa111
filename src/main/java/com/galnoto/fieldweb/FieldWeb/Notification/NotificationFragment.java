/*
 * Shows the signed-in user's notifications in a RecyclerView and reacts to row taps.
 * getNotificationList loads the list, replaces the adapter's items, switches between the list and
 * the empty text, and resets the unread count. Each tap first marks the row read, locally at once
 * and on the server through a background task, then removes the row, opens a task (details or
 * re-assign), opens the AMC list or starts adding a task, depending on the tapped view and the
 * notification type. The listener field lets the host ask for a reload. It is created in
 * onCreateView and cleared in onDestroyView.
 */
package com.galnoto.fieldweb.FieldWeb.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.NotificationListAdapter;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Notification.Notification;
import com.galnoto.fieldweb.DTO.Notification.UpdateNotificationIsRead;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.AMC.AMCListFragment;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateNotificationIsReadAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskDetailsFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification list of the signed-in user (GET Notification/NotificationList). Opening the list
 * clears the unread badge; tapping a row marks it read; rejected tasks can be re-assigned or
 * viewed, AMC reminders open the AMC list and a new-technician note opens the add-task dialog.
 */
public class NotificationFragment extends Fragment implements RecyclerTouchListener, OnTaskCompleteListener {
    /**
     * Log tag for API failures and the read-update result.
     */
    private static String TAG = NotificationFragment.class.getSimpleName();

    /**
     * HomeActivityNew calls this when a new notification arrives or a task was re-assigned from
     * here, so the list is loaded again.
     */
    public interface MNewNotificationListener {
        /**
         * Implemented in onCreateView by reloading the whole list.
         */
        void onNewNotification();
    }

    /**
     * Null before onCreateView and after onDestroyView, so callers must check it before use.
     */
    public MNewNotificationListener mNewNotificationListener;

    private View mRootView;
    private RecyclerView mRecyclerViewNotification;
    private TextView mTextViewNoNotification;
    private NotificationListAdapter mNotificationListAdapter;
    /**
     * Handed to the adapter as its starting list; later loads go through updateItems.
     */
    private List<Notification.ResultData> mNotificationList = new ArrayList<>();
    /**
     * Only the latest read-update task is kept, so only that one can be cancelled in
     * onDestroyView.
     */
    private UpdateNotificationIsReadAsyncTask mUpdateNotificationIsReadAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_notification, container, false);
        mRecyclerViewNotification = mRootView.findViewById(R.id.recycler_notification);
        mTextViewNoNotification = mRootView.findViewById(R.id.textView_no_notification);

        // The fragment is passed as the RecyclerTouchListener, so row taps reach onClick with the
        // adapter position.
        mNotificationListAdapter = new NotificationListAdapter(getContext(), 0, mNotificationList, this);
        mRecyclerViewNotification.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewNotification.setAdapter(mNotificationListAdapter);

        mNewNotificationListener = new MNewNotificationListener() {
            @Override
            public void onNewNotification() {
                getNotificationList();
            }
        };
        // Every view creation loads the list again, for example on return from the back stack.
        getNotificationList();
        return mRootView;
    }

    /**
     * Public so the host or the listener can ask for a reload; offline it shows the no-connection
     * dialog instead.
     */
    public void getNotificationList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                Call<Notification> call = RetrofitClient.getInstance(getContext()).getMyApi()
                        .getsyncNotification(SharedPrefManager.getInstance(getContext()).getUserId());
                call.enqueue(new Callback<Notification>() {
                    @Override
                    public void onResponse(Call<Notification> call, Response<Notification> response) {
                        // The progress dialog is hidden before the body is read, so an exception
                        // while parsing does not leave it on screen.
                        CommonFunction.hideProgressDialog(getActivity());
                        try {
                            if (response.code() == 200) {
                                Notification notification = response.body();
                                // Starts empty, so an HTTP 200 whose code is not "200" or that has
                                // no result data clears the list and shows the empty text.
                                List<Notification.ResultData> resultData = new ArrayList<>();
                                if (notification != null && notification.getCode().equalsIgnoreCase("200") && notification.getResultData() != null) {
                                    resultData = notification.getResultData();
                                }
                                mNotificationListAdapter.updateItems(resultData);
                                setEmptyView();
                                // Runs after every HTTP 200 reload, including empty ones, so the
                                // badge resets whenever the list was loaded.
                                clearUnreadBadge();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<Notification> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in NotificationList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in NotificationList API:");
            e.getMessage();
        }
    }

    /**
     * Shows exactly one of the list and the "no notification" text, based on the adapter's current
     * item count.
     */
    private void setEmptyView() {
        if (mNotificationListAdapter.getItemCount() == 0) {
            mTextViewNoNotification.setVisibility(View.VISIBLE);
            mRecyclerViewNotification.setVisibility(View.GONE);
        } else {
            mTextViewNoNotification.setVisibility(View.GONE);
            mRecyclerViewNotification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list has been seen, so the unread count goes back to 0 and the toolbar badge is redrawn
     * (the broadcast carries no "UpdateBadge" extra, so the list is not reloaded by it).
     */
    private void clearUnreadBadge() {
        // A shared static count, so every screen that reads it sees 0 after this.
        Constant.UNREAD_COUNT = 0;
        if (getActivity() != null) {
            // Skipped when the fragment is detached, since there is no context to send the
            // broadcast from.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("Unread Foreground"));
        }
    }

    @Override
    public void onClick(View view, int position) {
        // A tap on a row whose position is no longer valid is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The row is read before any change to the list, so it is the tapped one.
        Notification.ResultData data = mNotificationListAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.image_view_remove_noti:
                // Marked read before removal, so the server is updated even though the row
                // disappears.
                markAsRead(data);
                mNotificationListAdapter.removeItem(position);
                setEmptyView();
                break;
            case R.id.textView_reassign:
                markAsRead(data);
                // "UserInfo" notifications (any case) start a new task; any other type loads the
                // task and opens the re-assign dialog with its values.
                if (data.getNotificationType().equalsIgnoreCase("UserInfo")) {
                    // A technician was added: assign a task to the team.
                    ((HomeActivityNew) getActivity()).addTask();
                } else {
                    getTaskDetails(data.getTaskId(), false);
                }
                break;
            case R.id.textView_view_details:
                markAsRead(data);
                // "AMC" notifications open the AMC list; other types load the task and show its
                // details.
                if (data.getNotificationType().equalsIgnoreCase("AMC")) {
                    ((HomeActivityNew) getActivity()).addFragment(new AMCListFragment());
                } else {
                    getTaskDetails(data.getTaskId(), true);
                }
                break;
            default:
                // Any other view in the row only marks it read.
                markAsRead(data);
                break;
        }
    }

    private void markAsRead(Notification.ResultData data) {
        // Already-read rows send nothing, so tapping again does not repeat the server update.
        if (data.getIsRead()) {
            return;
        }
        UpdateNotificationIsRead updateNotificationIsRead = new UpdateNotificationIsRead();
        updateNotificationIsRead.setId(data.getId());
        updateNotificationIsRead.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
        updateNotificationIsRead.setOwnerId(data.getOwnerId());
        updateNotificationIsRead.setIsRead(true);
        updateNotificationIsRead.setTaskId(data.getTaskId());
        updateNotificationIsRead.setNotificationType(data.getNotificationType());
        updateNotificationIsRead.setTaskStatus(data.getTaskStatusId());
        updateNotificationIsRead.setTaskType(data.getTaskTypeId());
        updateNotificationIsRead.setTaskState(data.getTaskState());
        updateNotificationIsRead.setPaymentMode(data.getPaymentModeId());
        updateNotificationIsRead.setTaskClosureStatus(data.getTaskClosureStatus());
        updateNotificationIsRead.setPaymentNotReceived(data.getPaymentNotReceived());
        // The AMC service id is set only when the notification carries AMC details.
        if (data.getAMCServiceDetailDtoObj() != null) {
            updateNotificationIsRead.setAMCServiceDetailsId(data.getAMCServiceDetailDtoObj().getAMCServiceDetailsId());
        }
        // Shown as read at once; the server is told in the background.
        data.setIsRead(true);
        // The whole list is redrawn so the row shows as read.
        mNotificationListAdapter.notifyDataSetChanged();
        mUpdateNotificationIsReadAsyncTask = new UpdateNotificationIsReadAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
        // The new task replaces the field, so an earlier task can no longer be cancelled through
        // it.
        mUpdateNotificationIsReadAsyncTask.execute(updateNotificationIsRead);
    }

    /**
     * Loads the task behind a notification (GET Task/TaskListByTaskId), then shows its details or
     * opens the re-assign dialog.
     */
    private void getTaskDetails(int taskId, final boolean viewDetails) {
        // viewDetails true shows the task's details; false opens the re-assign dialog through the
        // host.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                Call<TasksList> call = RetrofitClient.getInstance(getContext()).getMyApi()
                        .getTaskDetail(SharedPrefManager.getInstance(getContext()).getUserId(), taskId,
                                "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());
                call.enqueue(new Callback<TasksList>() {
                    @Override
                    public void onResponse(Call<TasksList> call, Response<TasksList> response) {
                        CommonFunction.hideProgressDialog(getActivity());
                        try {
                            if (response.code() == 200) {
                                TasksList tasksList = response.body();
                                if (tasksList != null && tasksList.getCode().equalsIgnoreCase("200")
                                        && tasksList.getResultData() != null && tasksList.getResultData().size() > 0) {
                                    // Only the first returned task is used, since the call asks
                                    // for one task id.
                                    TasksList.ResultData task = tasksList.getResultData().get(0);
                                    if (viewDetails) {
                                        TaskDetailsFragmentNew fragment = new TaskDetailsFragmentNew();
                                        Bundle bundle = new Bundle();
                                        // Lets the details screen offer re-assigning.
                                        bundle.putBoolean("allowToReassign", true);
                                        bundle.putSerializable("taskResult", task);
                                        fragment.setArguments(bundle);
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.home_fragment_container, fragment);
                                        // Back returns from the details to this list.
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    } else {
                                        ((HomeActivityNew) getActivity()).addTaskWithReassignDefaults(task);
                                    }
                                } else if (tasksList != null) {
                                    // A non-"200" code or an empty result shows the server's
                                    // message; an empty body shows nothing.
                                    CommonFunction.showFailureMsg(tasksList.getMessage(), getActivity());
                                }
                            }
                        } catch (Exception e) {
                            FWLogger.logInfo(TAG, "Exception in TaskListByTaskId API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<TasksList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in TaskListByTaskId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in TaskListByTaskId API:");
            e.getMessage();
        }
    }

    @Override
    public void onTaskComplete(URLConnectionResponse response, String taskName) {
        // Only the read-update result is handled, and it is just logged; the row already shows as
        // read.
        if (taskName.equalsIgnoreCase("UpdateNotificationIsRead")) {
            FWLogger.logInfo(TAG, "Notification marked as read");
        }
    }

    @Override
    public void onDestroyView() {
        if (mUpdateNotificationIsReadAsyncTask != null) {
            // Stops a pending read update so it does not report back to a destroyed view.
            mUpdateNotificationIsReadAsyncTask.cancel(true);
        }
        // Cleared so the host's reload requests stop reaching this fragment once its view is gone.
        mNewNotificationListener = null;
        super.onDestroyView();
    }
}
