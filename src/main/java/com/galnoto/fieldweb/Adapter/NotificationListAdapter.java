/*
 * Binds notification records from a list into card rows of a RecyclerView. For each row it picks
 * the title, colour, icon, subtitle and visible action buttons from the notification type and, for
 * tasks, from the task status. onBindViewHolder hands each case to one setDetailsFor method. The
 * earnings, completed and ongoing texts also depend on the signed-in user's group, read from
 * SharedPrefManager. Clicks on four views of each row go, with the row position, to a
 * RecyclerTouchListener. The list is held by reference and changed in place by removeItem and
 * updateItems; updateItems uses a DiffUtil callback that compares rows by id and equals.
 */
package com.galnoto.fieldweb.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Notification.Notification;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    private static String TAG = NotificationListAdapter.class.getSimpleName();
    private int mPosition;
    /**
     * Every ViewHolder reads this field at click time, so a listener swapped in by
     * setClickListener also applies to rows already created; a click while it is null throws
     * NullPointerException.
     */
    private RecyclerTouchListener mClickListener;
    private LayoutInflater mInflater;
    /**
     * This is the caller's list object itself, not a copy. removeItem and updateItems mutate it,
     * so the caller sees those changes, and a change the caller makes to it needs a notify call on
     * this adapter.
     */
    private List<Notification.ResultData> mResultData;
    private Context mContext;

    /**
     * The inflater is built once from this context. Binding also uses the same context for
     * strings, colours, drawables and SharedPrefManager lookups.
     */
    public NotificationListAdapter(Context context, int pos, List<Notification.ResultData> resultData, RecyclerTouchListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mResultData = resultData;
        this.mPosition = pos;
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root layout params of the row layout apply. There is a single view type, so
        // viewType is ignored.
        View view = mInflater.inflate(R.layout.item_notification_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notification.ResultData data = mResultData.get(position);
        // A null type throws NullPointerException in this string switch. A type other than these
        // four matches no case, and only the time text and read flag below are updated for it.
        switch (data.getNotificationType()) {
            case "Task":
                // Each status setter sets the title, its colour, the icon, the subtitle and the
                // action buttons. A status outside 1 to 5 matches no case.
                switch (data.getTaskStatusId()) {
                    case 2:// rejected
                        setDetailsForRejected(holder, data);
                        break;
                    case 4:// inactive
                        setDetailsForInActive(holder, data);
                        break;
                    case 3:// ongoing
                        setDetailsForOnGoing(holder, data);
                        break;
                    case 1:// completed
                        setDetailsForCompleted(holder, data);
                        break;
                    case 5: // On-hold
                        setDetailsForOnHold(holder, data);
                        break;
                }
                // Holders are recycled and the status setters leave these two views alone, so
                // without these lines a task row reusing an AMC row's holder would keep the AMC
                // block and urgent label visible.
                holder.mLinearLayoutAMC.setVisibility(View.GONE);
                holder.mTextViewUrgent.setVisibility(View.GONE);
                break;
            case "UserInfo":
                setDetailsForUserInfo(holder, data);
                break;
            case "Earning":
                setDetailsForEarnings(holder, data);
                break;
            case "AMC":
                setDetailsForAMC(holder, data);
                break;
        }

        // Set Time and Date
        if (data.getNotificationDay().equalsIgnoreCase("Today")) {
            holder.mTextViewNotificationTime.setText(mContext.getString(R.string.today) + " " + data.getNotificationTime());
        } else if (data.getNotificationDay().equalsIgnoreCase("YesterDay")) {
            holder.mTextViewNotificationTime.setText(mContext.getString(R.string.yesterday) + " " + data.getNotificationTime());
        } else if (data.getNotificationDay().equalsIgnoreCase("Old")) {
            holder.mTextViewNotificationTime.setText(data.getNotificationDate() + " " + data.getNotificationTime());
        }

        // Set New Notification Flag
        if (data.getIsRead()) {
            holder.mTextViewNewNotiFlag.setVisibility(View.GONE);
        } else {
            holder.mTextViewNewNotiFlag.setVisibility(View.VISIBLE);
        }
        // The tag holds the position at bind time. It is not refreshed when removeItem shifts
        // later rows, only when a row is bound again.
        holder.itemView.setTag(position);
    }

    /**
     * AMC rows show the view-details action and the due-date and service block, and hide the
     * assign action.
     */
    private void setDetailsForAMC(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.VISIBLE);
        holder.mLinearLayoutAMC.setVisibility(View.VISIBLE);

        // The null check comes first, so a missing reminder type hides the urgent label instead of
        // throwing. The comparison with the extreme string resource ignores case.
        if (data.getAMCServiceDetailDtoObj().getAMCSetReminderType() != null && data.getAMCServiceDetailDtoObj().getAMCSetReminderType().equalsIgnoreCase(mContext.getString(R.string.extreme))) {
            holder.mTextViewUrgent.setVisibility(View.VISIBLE);
        } else {
            holder.mTextViewUrgent.setVisibility(View.GONE);
        }

        // Only the part before the first T is kept, so a value shaped like yyyy-MM-ddTHH:mm:ss
        // shows yyyy-MM-dd. A value with no T is shown whole.
        holder.mTextViewDueDate.setText(data.getAMCServiceDetailDtoObj().getAMCServiceDate().split("T")[0]);
        // Shows the service number over the total; for example, service 2 of 6 shows 2/6.
        holder.mTextViewTotalService.setText(data.getAMCServiceDetailDtoObj().getServiceNo() + "/" + data.getAMCServiceDetailDtoObj().getTotalServices());

        holder.mTextViewNotificationTitle.setText(R.string.amc_reminder);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        // Html.fromHtml renders the <b> markers, so the AMC name and the customer name appear
        // bold.
        String subTitle = "You have a " + data.getAMCServiceDetailDtoObj().getAMCTypeName()
                + " " + data.getAMCServiceDetailDtoObj().getServiceOccuranceType()
                + " <b>" + data.getAMCServiceDetailDtoObj().getAMCName() + "</b> AMC for <b>" + data.getAMCServiceDetailDtoObj().getCustomerName() + "</b>";
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_amc);
    }

    /**
     * Earnings rows carry no actions, so the assign, view-details and remove controls are all
     * hidden.
     */
    private void setDetailsForEarnings(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);
        holder.mTextViewNotificationTitle.setText(R.string.earnings);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        String subTitle = "";
        // Group name Owner, or group id 1, 7, 3 or 4, gets the third-person text that names the
        // technician. This test runs first, so a user matching both tests gets it. Fieldworker, or
        // id 2, gets the second-person text, and any other group leaves the subtitle empty.
        // setDetailsForCompleted and setSubTitle use the same split.
        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
            // For example, amount 500 on task Repair reads "Technician" followed by the first and
            // last name, "earned Rs 500 for the task Repair", with the name, amount and task in
            // bold.
            subTitle = "Technician <b>" + data.getFirstName() + " " + data.getLastName()
                    + "</b> earned <b>Rs " + data.getEarningAmount()
                    + "</b> for the task <b>" + data.getTaskName() + "</b>.";
        } else if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Fieldworker")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
            subTitle = "</b> You have earned <b>Rs " + data.getEarningAmount() + "</b> for the task <b>" + data.getTaskName() + "</b>.";
        }
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_book);
        holder.mLinearLayoutAMC.setVisibility(View.GONE);
        holder.mTextViewUrgent.setVisibility(View.GONE);
    }

    /**
     * Among the three action controls, only the assign action shows on a new-technician row. Its
     * label is set from task_assign because the same view shows re_assign on rejected rows.
     */
    private void setDetailsForUserInfo(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.VISIBLE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);
        holder.mTextViewReAssignOrAssign.setText(mContext.getResources().getString(R.string.task_assign));

        holder.mTextViewNotificationTitle.setText(R.string.info);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.green));

        String subTitle = "New technician <b>" + data.getFirstName() + " " + data.getLastName() + "</b> is added into your technician list.";
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_add_tech);
        holder.mLinearLayoutAMC.setVisibility(View.GONE);
        holder.mTextViewUrgent.setVisibility(View.GONE);
    }


    /**
     * Uses the ongoing icon with a black title. The subtitle names the task and the person who put
     * it on hold.
     */
    private void setDetailsForOnHold(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);

        holder.mTextViewNotificationTitle.setText(R.string.onhold);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        String subTitle = "Task <b>" + data.getTaskName() + "</b> is put on hold by <b>" + data.getFirstName() + " " + data.getLastName() + "</b>.";
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_noti_ongoing);
    }

    /**
     * Blue title with the inactive icon. The subtitle names only the task and no person.
     */
    private void setDetailsForInActive(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);

        holder.mTextViewNotificationTitle.setText(R.string.inactive);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        String subTitle = "Task <b>" + data.getTaskName() + "</b> is assign to you.";
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_noti_inactive);
    }

    /**
     * Uses the same user-group split as setDetailsForEarnings: owner-side users see who completed
     * the task, and field workers see "by you".
     */
    private void setDetailsForCompleted(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);

        holder.mTextViewNotificationTitle.setText(R.string.completed);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        String subTitle = "";
        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
            subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by <b>" + data.getFirstName() + " " + data.getLastName() + "</b>.";
        } else if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Fieldworker")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
            subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by you.";
        }


        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_noti_completed);
    }

    /**
     * Orange title. The subtitle goes to setSubTitle because it depends on the user group and also
     * on the task's state and payment mode.
     */
    private void setDetailsForOnGoing(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.GONE);
        holder.mTextViewViewDetails.setVisibility(View.GONE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);

        holder.mTextViewNotificationTitle.setText(R.string.ongoing);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        setSubTitle(holder, data);
        holder.bindImageDrawableWithColor(R.drawable.ic_noti_ongoing);
    }

    /**
     * Rejected is the only task status whose rows show actions: view details and the re-assign
     * action. The label is set here because this view reads task_assign on info rows.
     */
    private void setDetailsForRejected(ViewHolder holder, Notification.ResultData data) {
        holder.mTextViewReAssignOrAssign.setVisibility(View.VISIBLE);
        holder.mTextViewViewDetails.setVisibility(View.VISIBLE);
        holder.mImageViewRemoveNotification.setVisibility(View.GONE);
        holder.mTextViewReAssignOrAssign.setText(mContext.getResources().getString(R.string.re_assign));


        holder.mTextViewNotificationTitle.setText(R.string.rejected);
        holder.mTextViewNotificationTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red));

        String subTitle = "Task <b>" + data.getTaskName() + "</b> has rejected by <b>" + data.getFirstName() + " " + data.getLastName() + "</b>.";
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
        holder.bindImageDrawableWithColor(R.drawable.ic_noti_reject);
    }

    /**
     * For owner-side users, task state 0 or 1 gives text whatever the payment mode. State 2 with
     * payment mode 1, or state 3 with mode 2, reads waiting for closure, and state 2 with mode 2
     * reads waiting for payment. Any other pair, such as state 3 with mode 1, sets an empty
     * subtitle, which also clears text left on a recycled row.
     */
    private void setSubTitle(ViewHolder holder, Notification.ResultData data) {
        String subTitle = "";
        if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
            if (data.getTaskState() == 0) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is accepted by <b>" + data.getFirstName() + " " + data.getLastName() + "</b>.";
            } else if (data.getTaskState() == 1) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is in progress by <b>" + data.getFirstName() + " " + data.getLastName() + "</b>.";
            } else if (data.getTaskState() == 2 && data.getPaymentModeId() == 1) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by <b>" + data.getFirstName() + " " + data.getLastName() + "</b> and is waiting for closure.";
            } else if (data.getTaskState() == 2 && data.getPaymentModeId() == 2) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by <b>" + data.getFirstName() + " " + data.getLastName() + "</b> and is waiting for payment.";
            } else if (data.getTaskState() == 3 && data.getPaymentModeId() == 2) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by <b>" + data.getFirstName() + " " + data.getLastName() + "</b> and is waiting for closure.";
            } else {
                subTitle = "";
            }
        } else if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Fieldworker")
                || SharedPrefManager.getInstance(mContext).getUserGroupId() == 2) {
            // Field workers only get text for state 2 with payment mode 2, the prompt to collect
            // cash. Any other pair, and any user in neither group, gets an empty subtitle.
            if (data.getTaskState() == 2 && data.getPaymentModeId() == 2) {
                subTitle = "Task <b>" + data.getTaskName() + "</b> is completed by you please collect cash";
            } else {
                subTitle = "";
            }
        }
        holder.mTextViewNorificationSubTitle.setText(Html.fromHtml(subTitle));
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list, so the count follows removeItem and updateItems at
        // once.
        return mResultData.size();
    }


    public Notification.ResultData getItem(int id) {
        // Indexes the held list directly; an id outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return mResultData.get(id);
    }

    public List<Notification.ResultData> getData() {
        // Returns the live list, not a copy, so a change made through it must be followed by a
        // notify call or by updateItems.
        return mResultData;
    }

    public void setClickListener(RecyclerTouchListener recyclerTouchListener) {
        this.mClickListener = recyclerTouchListener;
    }

    public void removeItem(int position) {
        // The list shrinks before notifyItemRemoved, so getItemCount already matches the removal
        // RecyclerView is told about. Rows after the removed one move down one position.
        mResultData.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItems(List<Notification.ResultData> newNotificationList) {
        // The diff is computed before clear because the callback holds mResultData itself;
        // clearing first would empty the old list and report every row as inserted.
        // newNotificationList must be a different list object, or clear would empty it too and
        // addAll would add nothing. The diff runs on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationDiffCallback(mResultData, newNotificationList));
        mResultData.clear();
        mResultData.addAll(newNotificationList);
        // Notify the adapter of the data changes
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * The class is not static, so it can reach the adapter's listener and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView circleImageView;
        private TextView mTextViewNotificationTitle;
        private TextView mTextViewNorificationSubTitle;
        private TextView mTextViewNotificationTime;
        private ImageView mImageViewRemoveNotification;
        private TextView mTextViewViewDetails;
        private TextView mTextViewReAssignOrAssign;
        private TextView mTextViewNewNotiFlag;
        private TextView mTextViewDueDate;
        private TextView mTextViewTotalService;
        private TextView mTextViewUrgent;
        private LinearLayout mLinearLayout;
        private LinearLayout mLinearLayoutAMC;
        private CardView mCardViewNotification;

        ViewHolder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.circular_image_view_notification);
            mTextViewNotificationTitle = itemView.findViewById(R.id.textView_noti_task_title);
            mTextViewNorificationSubTitle = itemView.findViewById(R.id.textView_noti_task_sub_title);
            mTextViewNotificationTime = itemView.findViewById(R.id.textView_noti_task_time);
            mImageViewRemoveNotification = itemView.findViewById(R.id.image_view_remove_noti);
            mTextViewViewDetails = itemView.findViewById(R.id.textView_view_details);
            mTextViewReAssignOrAssign = itemView.findViewById(R.id.textView_reassign);
            mTextViewNewNotiFlag = itemView.findViewById(R.id.textView_new_noti_flag);
            mTextViewDueDate = itemView.findViewById(R.id.textView_due_date);
            mTextViewTotalService = itemView.findViewById(R.id.textView_total_service);
            mTextViewUrgent = itemView.findViewById(R.id.textView_urgent);
            mLinearLayout = itemView.findViewById(R.id.linear_layout_noti_view);
            mLinearLayoutAMC = itemView.findViewById(R.id.linearLayout_amc);
            mCardViewNotification = itemView.findViewById(R.id.card_view_notification);
            // These four views share one handler, and the listener tells them apart by the clicked
            // view.
            mImageViewRemoveNotification.setOnClickListener(this);
            mTextViewReAssignOrAssign.setOnClickListener(this);
            mTextViewViewDetails.setOnClickListener(this);
            mLinearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending,
            // so the listener should check it before indexing the list.
            mClickListener.onClick(view, getAdapterPosition());
        }

        private void bindImageDrawableWithColor(int drawableResId) {
            // Resolves the drawable through ContextCompat with the adapter's context and sets it
            // on the row icon.
            Drawable drawable = ContextCompat.getDrawable(mContext, drawableResId);
            circleImageView.setImageDrawable(drawable);
        }
    }

    /**
     * Compares the old and new lists for DiffUtil: rows match by id, and a matched row counts as
     * unchanged when equals returns true. So ResultData's equals decides whether a matched row is
     * bound again.
     */
    private class NotificationDiffCallback extends DiffUtil.Callback {
        private final List<Notification.ResultData> mOldNotificationList;
        private final List<Notification.ResultData> mNewNotificationList;

        public NotificationDiffCallback(List<Notification.ResultData> oldNotificationList, List<Notification.ResultData> newNotificationList) {
            this.mOldNotificationList = oldNotificationList;
            this.mNewNotificationList = newNotificationList;
        }

        @Override
        public int getOldListSize() {
            return mOldNotificationList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewNotificationList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Notification.ResultData oldProduct = mOldNotificationList.get(oldItemPosition);
            Notification.ResultData newProduct = mNewNotificationList.get(newItemPosition);
            return oldProduct.getId() == newProduct.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Notification.ResultData oldProduct = mOldNotificationList.get(oldItemPosition);
            Notification.ResultData newProduct = mNewNotificationList.get(newItemPosition);
            return oldProduct.equals(newProduct);
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Returns the default payload, so a changed row is bound again in full through
            // onBindViewHolder.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
