/*
 * Checks DatabaseHandler's offline tables under Robolectric. The first test stores an accepted
 * task, its before-photo, a free-of-cost request and a selected checkpoint, and reads each back
 * field by field; marking the task synced then moves its accept row from the "0" list to the "1"
 * list. The second test writes a version-2 database file by hand and then opens it through
 * DatabaseHandler, so the inserts only succeed if opening the handler brings the old tables up to
 * the current layout.
 */
package com.galnoto.fieldweb.FieldWeb.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galnoto.fieldweb.DTO.FOC.AddFocDTO;
import com.galnoto.fieldweb.DTO.Task.AddPhotoBeforeTask;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * The second test builds the file named FW_DB at this context's database path, so the handler
     * opened afterwards finds that file there.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A task accepted offline and its before-photo are kept until the accept is synced. */
    @Test
    public void offlineTaskRowsAreStoredAndReadBackUntilSynced() {
        DatabaseHandler db = new DatabaseHandler(context);
        UpdateTaskStatus status = new UpdateTaskStatus();
        status.setTaskId(42);
        status.setUserId(7);
        status.setTaskStatus(3);
        status.setTaskState(0);
        status.setRejectedTaskNotes("none");
        // A result of -1 is taken as a failed insert; the "0" passed here is the flag that
        // getAcceptTask1 filters on below and that updateIsSyncDoneForTask changes.
        assertNotEquals(-1, db.insertAcceptTask1(status, "0"));

        AddPhotoBeforeTask.ResultData photo = new AddPhotoBeforeTask.ResultData();
        photo.setTaskId(42);
        photo.setCreatedBy(7);
        photo.setDeviceInfoImageName("before.jpg");
        photo.setDeviceInfoNotes("scratched");
        photo.setDeviceInfoImagePath("/files/1.jpg");
        assertNotEquals(-1, db.insertBeforeAfterImg3_Details(photo));

        // Task state 0 is stored but not asserted; the other four fields must come back as set
        // above.
        ArrayList<UpdateTaskStatus> pending = db.getAcceptTask1("0");
        assertEquals(1, pending.size());
        assertEquals(42, pending.get(0).getTaskId());
        assertEquals(7, pending.get(0).getUserId());
        assertEquals(3, pending.get(0).getTaskStatus());
        assertEquals("none", pending.get(0).getRejectedTaskNotes());

        ArrayList<AddPhotoBeforeTask.ResultData> photos = db.getBeforeAfterImg3_Details(42);
        assertEquals(1, photos.size());
        assertEquals("before.jpg", photos.get(0).getDeviceInfoImageName());
        assertEquals("scratched", photos.get(0).getDeviceInfoNotes());
        assertEquals("/files/1.jpg", photos.get(0).getDeviceInfoImagePath());
        // Photos are looked up by task id, so another id such as 43 gives an empty list, not null.
        assertTrue(db.getBeforeAfterImg3_Details(43).isEmpty());

        // a free-of-cost request and a selected checkpoint of the task read back as stored
        AddFocDTO.ResultData foc = new AddFocDTO.ResultData();
        foc.setTaskId(42);
        foc.setIsActive(true);
        foc.setNotes("two filters");
        assertNotEquals(-1, db.insertAddFOC_1(foc));
        assertEquals("two filters", db.getFOC_1(42).get(0).getNotes());
        assertTrue(db.getFOC_1(42).get(0).getIsActive());
        TaskClosure.SelectedCheckpointList checkpoint = new TaskClosure.SelectedCheckpointList();
        checkpoint.setTaskId(42);
        checkpoint.setCheckpointId(5);
        checkpoint.setIsActive(true);
        // The checkpoint insert takes a list and its result is not checked; only the read-back
        // below proves the row was written.
        db.insertSelectedChkPointList(Collections.singletonList(checkpoint));
        TaskClosure.SelectedCheckpointList stored = db.getSelectedChkPointList(42).get(0);
        assertEquals(42, stored.getTaskId());
        assertEquals(5, stored.getCheckpointId());
        assertTrue(stored.getIsActive());

        // The return value is the number of accept rows changed, here the single row of task 42,
        // which afterwards is listed under "1" and no longer under "0".
        assertEquals(1, db.updateIsSyncDoneForTask(42));
        assertTrue(db.getAcceptTask1("0").isEmpty());
        assertEquals(1, db.getAcceptTask1("1").size());
    }

    /** A version-2 database is rebuilt with every offline table on the first open. */
    @Test
    public void upgradeFromVersion2CreatesTheOfflineTables() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("FW_DB"), null);
        // These tables reuse the offline table names but have only id columns, so the address,
        // latitude and note inserts below would fail unless the tables are rebuilt.
        old.execSQL("CREATE TABLE TtravelledData (_id INTEGER PRIMARY KEY, Id TEXT)");
        old.execSQL("CREATE TABLE focReqItems_tbl (id INTEGER PRIMARY KEY)");
        old.execSQL("CREATE TABLE chkPointData (id INTEGER PRIMARY KEY)");
        old.setVersion(2);
        // The file must be closed before the handler opens it.
        old.close();

        DatabaseHandler db = new DatabaseHandler(context);
        TravelledPathHistory.ResultData point = new TravelledPathHistory.ResultData();
        point.setTaskId(42);
        point.setLatitude("18.52");
        point.setLocAddress("Pune");
        assertNotEquals(-1, db.insertTravelledPathData(point));
        assertEquals("Pune", db.getTravelledPathData().get(0).getLocAddress());

        UpdateTaskStatus status = new UpdateTaskStatus();
        status.setTaskId(42);
        // The accept table was not in the version-2 file at all, so this insert needs it to be
        // created on open.
        assertNotEquals(-1, db.insertAcceptTask1(status, "0"));
        assertEquals(1, db.getAcceptTask1("0").size());
    }
}
