/*
 * One end-to-end test of the notification bell, backed by helpers that open the bell and read its
 * rows. The owner assigns two tasks and sets the first to status 3 through the same API calls the
 * app makes; the technician, and then the owner, each sign in and open a new home screen to read
 * their notices. The bell helper triggers the toolbar item and waits for the list to hold a given
 * number of rows; the others read a row's subtitle and the visibility of its new-flag.
 * Constant.UNREAD_COUNT is a static field shared with the app, so the test sets it before the home
 * screen opens.
 */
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

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * The tasks the owner assigns reach the technician's bell, newest first and unread; opening it clears the badge and
     * a tapped one is read; the technician's accept reaches the owner's bell.
     */
    @Test
    public void assignmentsReachTheTechniciansBellAndAnAcceptTheOwners() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        JsonObject ravi = HomeScreen.technician(ownerId, "Ravi");
        int pump = HomeScreen.assign(ownerId, ravi, "Fix the pump");
        HomeScreen.assign(ownerId, ravi, "Check the meter");
        // Status 3 with state 0 on the first task is the update that, per the last assertion,
        // gives the owner an "accepted by" notice.
        HomeScreen.post("Task/UpdateTaskStatus", Store.row("TaskId", pump, "UserId", Store.num(ravi, "UserID"),
                "TaskStatus", 3, "TaskState", 0));

        HomeScreen.signIn(ravi);
        Constant.UNREAD_COUNT = 2; // as the push messages of the two assignments counted them
        RecyclerView list = bell(HomeScreen.open(), 2);
        // Opening the bell resets the shared unread count to 0.
        assertEquals(0, Constant.UNREAD_COUNT);
        // Rows come newest first, so the second assignment is row 0 and the first is row 1.
        assertEquals("Task Check the meter is assign to you.", subtitle(list, 0));
        assertEquals("Task Fix the pump is assign to you.", subtitle(list, 1));
        assertEquals(View.VISIBLE, flag(list, 0));
        assertEquals(View.VISIBLE, flag(list, 1));

        // Tapping row 0 should mark that notice read at the back end; the test then polls the
        // stored notification row for it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_layout_noti_view).performClick();
        JsonObject meter = HomeScreen.server().store.table("Notification", "Id").first(n ->
                Store.num(n, "UserId") == Store.num(ravi, "UserID") && "Check the meter".equals(Store.str(n, "TaskName")));
        TestApp.waitUntil(() -> meter.get("IsRead").getAsBoolean());
        // A short idle lets the screen update the tapped row's flag; only row 0 loses it, row 1
        // stays unread.
        HomeScreen.idle(100);
        assertEquals(View.GONE, flag(list, 0));
        assertEquals(View.VISIBLE, flag(list, 1));

        // Signs in with the owner's store row to open a fresh home screen in the owner's role.
        HomeScreen.signIn(HomeScreen.server().store.users().get(ownerId));
        assertEquals("Task Fix the pump is accepted by Ravi Tech.", subtitle(bell(HomeScreen.open(), 1), 0));
    }

    /** The bell's list, once it shows that many notices. */
    private static RecyclerView bell(HomeActivityNew home, int count) throws InterruptedException {
        // Triggers the bell item of the toolbar menu as a tap would.
        home.mToolbar.getMenu().performIdentifierAction(R.id.notification_toolbar, 0);
        // The wait ends only once the list view exists and holds exactly count rows; the check for
        // existence comes first so the cast never meets null.
        TestApp.waitUntil(() -> home.findViewById(R.id.recycler_notification) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_notification)).getChildCount() == count);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof NotificationFragment);
        return home.findViewById(R.id.recycler_notification);
    }

    private static String subtitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_noti_task_sub_title))
                .getText().toString();
    }

    private static int flag(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_new_noti_flag).getVisibility();
    }
}
