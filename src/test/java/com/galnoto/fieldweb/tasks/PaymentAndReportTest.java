/*
 * Drives the task screens under Robolectric against the stub back end, each test making a new
 * owner, a technician and a task, then posting a closure for it before any screen opens. The state
 * and status given to `closed` decide the screen the test then waits for: 2 and 3 lead the
 * technician to the payment screen, and 3 and 1 lead the owner to the details screen. The tests
 * use `until` and `idle` from `TaskScreens` to run the main looper while replies arrive. They then
 * check what the screens show, what the stored task, the `Email` table and the report PDF hold
 * afterwards.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static com.galnoto.fieldweb.tasks.WorkTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskDetailsFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TechPaymentReceivedFragmentNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndReportTest {

    /** The closure as the summary screen sends it, for a task in that state and status. */
    static void closed(JsonObject task, JsonObject tech, int state, int status) throws Exception {
        // Builds the closure with a fixed signer, "Asha", and rating 5, which the report test
        // later finds on the details screen and in the PDF.
        JsonObject closure = new JsonObject();
        closure.addProperty("TaskId", Store.num(task, "TaskId"));
        closure.addProperty("UserId", Store.num(tech, "UserID"));
        closure.addProperty("TaskState", state);
        closure.addProperty("TaskStatus", status);
        closure.addProperty("SignedBy", "Asha");
        closure.addProperty("RatingBar", 5);
        closure.addProperty("WorkModeType", "Repair");
        TaskScreens.post("Task/AddTaskClosureDetails", closure);
    }

    /** The technician records the payment of a Rate task with extra amounts; the total follows every row, and the earnings are kept on the task. */
    @Test
    public void technicianRecordsThePayment() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = WorkTest.taskAt(ownerId, ravi, "Fix the geyser", 3, 2);
        closed(task, ravi, 2, 3);
        HomeActivityNew home = WorkTest.open(ravi, "Fix the geyser");
        until(() -> shown(home) instanceof TechPaymentReceivedFragmentNew);
        View screen = shown(home).getView();
        TextView total = screen.findViewById(R.id.textview_finish_amount);
        // The total starts as "500" with no decimal, while the totals read after rows are added
        // carry ".0".
        until(() -> "500".equals(total.getText().toString()));
        // no amount field is shown that the total leaves out
        for (int unused : new int[]{R.id.textView_add_more, R.id.lnlAmt_1, R.id.lnlAmt_2, R.id.lnlAmt_3}) {
            assertFalse(screen.findViewById(unused).isShown());
        }

        // four extra rows, the fourth closed again, then the second (open again) edited
        String[][] rows = {{"Pipe", "100"}, {"Valve", "50"}, {"Tape", "25"}, {"Visit", "10"}};
        // Each click on `addServices` opens the next extra row, whose ids are found by name with
        // `i + 1`. The total becomes 500 + 100 + 50 + 25 + 10 = 685.
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(R.id.addServices).performClick();
            ((TextView) screen.findViewById(id("edtDesc" + (i + 1)))).setText(rows[i][0]);
            ((TextView) screen.findViewById(id("edtAmt" + (i + 1)))).setText(rows[i][1]);
        }
        assertEquals("685.0", total.getText().toString());
        // Closing row four takes its 10 off the total, leaving 675, and the edit of row two from
        // 50 to 70 brings it to 695.
        screen.findViewById(R.id.cls4).performClick();
        screen.findViewById(R.id.addServices).performClick();
        ((TextView) screen.findViewById(R.id.edtAmt2)).setText("70");
        assertEquals("695.0", total.getText().toString()); // 500 + 100 + 70 + 25

        ((Spinner) screen.findViewById(R.id.spinPaymntMode)).setSelection(1); // Cash
        // an extra amount with a decimal is refused, and nothing is sent
        ((TextView) screen.findViewById(R.id.edtAmt3)).setText("2.5");
        ((TextView) screen.findViewById(R.id.edittext_finish_task_amount)).setText("600");
        // With "2.5" in row three and 600 as the amount, the close must not complete the task.
        screen.findViewById(R.id.button_close_task).performClick();
        // A fixed wait rather than `until`, because the check is that the status does not change.
        TaskScreens.idle(300);
        assertNotEquals("Completed", Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus"));
        ((TextView) screen.findViewById(R.id.edtAmt3)).setText("25");
        ((TextView) screen.findViewById(R.id.edittext_finish_task_amount)).setText("695");
        // Row three is back to 25 and the amount entered matches the shown total of 695, so this
        // close is expected to complete the task.
        screen.findViewById(R.id.button_close_task).performClick();
        until(() -> "Completed".equals(Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus")));
        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        // The entered 695 is kept under both `EarningAmount` and `WagesPerHours`, and spinner
        // position 1 is kept as "Cash".
        assertEquals(695, Store.num(stored, "EarningAmount"));
        assertEquals(695, Store.num(stored, "WagesPerHours"));
        assertEquals("Cash", Store.str(stored, "PaymentTransactionName"));
        assertEquals(4, stored.getAsJsonArray("Task_Excess_Amount_Dtls").size());
        // After a completed close the activity goes back to the task list.
        until(() -> shown(home) instanceof MainTaskFragmentNew);
    }

    /**
     * Looks up a view id from its resource name, so the numbered row fields can be reached in a
     * loop. `getIdentifier` returns 0 when no id has that name.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The owner opens a completed task's details, downloads its report (a PDF of the task) and has it e-mailed. */
    @Test
    public void ownerViewsTheDetailsAndTheReport() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = WorkTest.taskAt(ownerId, ravi, "Replace the valve", 3, 2);
        closed(task, ravi, 3, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        // The owner is new, so the list holds exactly this one task once loaded.
        until(() -> TaskScreens.rows(tab).size() == 1);
        TaskScreens.tapRow(tab, "Replace the valve");
        until(() -> shown(home) instanceof TaskDetailsFragmentNew);
        View details = shown(home).getView();
        // Waiting for the signer shows that the closure details have reached the screen before the
        // download is tapped.
        until(() -> "Asha".equals(((TextView) details.findViewById(R.id.textView_signed_by)).getText().toString()));

        details.findViewById(R.id.imageView_download).performClick();
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's shadow download manager only records enqueued requests, so the test
        // fetches the request's URI itself.
        until(() -> shadowOf(downloads).getRequestCount() == 1);
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        try (okhttp3.Response pdf = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // ISO-8859-1 maps each byte to one char, so the PDF's bytes can be searched as text
            // without decoding errors.
            String text = new String(pdf.body().bytes(), StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("%PDF-1.4"));
            assertTrue(text.contains("(Name: Replace the valve)"));
            // The closure's rating of 5 appears in the report as "5.0".
            assertTrue(text.contains("(Signed by: Asha, rating 5.0)"));
        }

        // Calls the activity's method directly instead of going through a view, then waits for a
        // row in the stub store's `Email` table with this task's id.
        home.sendEmailTask(Store.num(task, "TaskId"), ownerId, "asha@example.com");
        // `first` gives null until such a row exists.
        until(() -> TaskScreens.server().store.table("Email", "Id").first(m -> Store.num(m, "TaskId") == Store.num(task, "TaskId")) != null);
        JsonObject mail = TaskScreens.server().store.table("Email", "Id").first(m -> Store.num(m, "TaskId") == Store.num(task, "TaskId"));
        assertEquals("asha@example.com", Store.str(mail, "To"));
    }

    /** A completed task kept with an empty latitude still shows its details after the place. */
    @Test
    public void ownerViewsTheDetailsOfATaskWithNoLatitude() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = WorkTest.taskAt(ownerId, ravi, "Replace the valve", 3, 2);
        closed(task, ravi, 3, 1);
        // The empty latitude is set after the closure is posted and before the home screen loads
        // the list.
        task.addProperty("Latitude", "");
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 1);
        TaskScreens.tapRow(tab, "Replace the valve");
        until(() -> shown(home) instanceof TaskDetailsFragmentNew);
        TextView id = shown(home).getView().findViewById(R.id.task_id);
        // The id field shows the task's `NewTaskId` in brackets, and its arrival shows that the
        // details loaded past the place.
        until(() -> id.getText().toString().equals("[" + Store.str(task, "NewTaskId") + "]"));
    }
}
