package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;

import stubs.server.BackEnd;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** H7: the bell opens the user's notifications, newest first with the unread ones flagged; the badge clears and a tapped one is read. */
    @Test
    public void bellListsNotificationsAndMarksOneRead() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        Store.Table notes = HomeScreen.server().store.table("Notification", "Id");
        notes.insert(Store.row("UserId", ownerId, "OwnerId", ownerId, "NotificationType", "UserInfo", "FirstName", "Ravi",
                "LastName", "Kumar", "IsRead", true, "CreatedDate", LocalDateTime.now().minusDays(3).withNano(0).toString()));
        JsonObject completed = notes.insert(Store.row("UserId", ownerId, "OwnerId", ownerId, "NotificationType", "Task",
                "TaskStatusId", 1, "TaskName", "Fix the pump", "FirstName", "Ravi", "LastName", "Kumar", "IsRead", false,
                "CreatedDate", BackEnd.now()));
        Constant.UNREAD_COUNT = 1;
        HomeActivityNew home = HomeScreen.open();

        home.mToolbar.getMenu().performIdentifierAction(R.id.notification_toolbar, 0);
        TestApp.waitUntil(() -> home.findViewById(R.id.recycler_notification) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_notification)).getChildCount() == 2);
        RecyclerView list = home.findViewById(R.id.recycler_notification);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof NotificationFragment);
        assertEquals(0, Constant.UNREAD_COUNT);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Task Fix the pump is completed by Ravi Kumar.",
                ((TextView) newest.findViewById(R.id.textView_noti_task_sub_title)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.textView_new_noti_flag).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView_new_noti_flag).getVisibility());

        newest.findViewById(R.id.linear_layout_noti_view).performClick();
        TestApp.waitUntil(() -> completed.get("IsRead").getAsBoolean());
        HomeScreen.idle(100);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_new_noti_flag).getVisibility());
    }
}
