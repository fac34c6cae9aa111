/*
 * Checks the phone's task tables through `DatabaseHandler` directly, without any screen. One test
 * shows that a kept accept, a closure, its devices and its technical notes are stored and read
 * back by task id, with updates to one task leaving another unchanged. The other test shows that
 * picking the same checkpoint twice leaves a single row holding the later status.
 */
package com.galnoto.fieldweb.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnoto.fieldweb.DTO.FSR.SaveSelectedChkPointData;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules of the phone's task tables that the offline and checkpoint jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * handler.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /**
     * User 7 and status 3 are fixed, so rows differ only by task id and state.
     */
    private static UpdateTaskStatus status(int taskId, int state) {
        UpdateTaskStatus s = new UpdateTaskStatus();
        s.setTaskId(taskId);
        s.setUserId(7);
        s.setTaskStatus(3);
        s.setTaskState(state);
        return s;
    }

    /** A kept accept moves on for its own task only; a closure keeps all its devices and notes, read back by its task. */
    @Test
    public void offlineRowsBelongToTheirTask() {
        // Both rows are kept with "0", the same value they are read back with below.
        db.insertAcceptTask1(status(41, 0), "0");
        db.insertAcceptTask1(status(42, 0), "0");
        // The update returns 1 here, and the reads below show that task 42's row kept state 0.
        assertEquals(1, db.UpdateTaskState(status(41, 1)));
        ArrayList<UpdateTaskStatus> kept = db.getAcceptTask1("0");
        assertEquals(1, kept.stream().filter(s -> s.getTaskId() == 41).findFirst().get().getTaskState());
        assertEquals(0, kept.stream().filter(s -> s.getTaskId() == 42).findFirst().get().getTaskState());

        TaskClosure.ResultData closure = new TaskClosure.ResultData();
        closure.setTaskId(41);
        closure.setUserId(7);
        closure.setSignedBy("Asha");
        assertTrue(db.insertSummaryDetails(closure) > 0);
        // The same closure object is accepted a second time, and both inserts return a positive
        // value.
        assertTrue(db.insertSummaryDetails(closure) > 0); // a second closure row is kept too
        List<TaskClosure.DeviceInfoList> devices = new ArrayList<>();
        for (String name : new String[]{"Pump", "Valve"}) {
            TaskClosure.DeviceInfoList device = new TaskClosure.DeviceInfoList();
            device.setDeviceName(name);
            devices.add(device);
        }
        // The devices and the note are stored under task 41 only, so task 42 has none.
        db.insertDeviceInfoList(devices, 41);
        TaskClosure.TechnicalNotedto note = new TaskClosure.TechnicalNotedto();
        note.setTechnicalNote1("Seal replaced");
        db.insertTechnicalNotesList(List.of(note), 41);

        // The first row read back with "0" is task 41's closure, with user 7.
        assertEquals(41, db.getSummaryDetails("0").get(0).getTaskId());
        assertEquals(7, db.getSummaryDetails("0").get(0).getUserId());
        assertEquals("[Pump, Valve]", db.getDeviceInfo(41).stream().map(TaskClosure.DeviceInfoList::getDeviceName).toList().toString());
        assertEquals("Seal replaced", db.getTechnicalNotes(41).get(0).getTechnicalNote1());
        // A task with no devices gives an empty list, not null.
        assertTrue(db.getDeviceInfo(42).isEmpty());
    }

    /** A checkpoint picked again keeps only its latest status. */
    @Test
    public void aCheckpointKeepsItsLatestPick() {
        // Checkpoint 11 in category 5 is inserted with status 2 and then 1. A single row holding 1
        // shows that the later insert replaced the earlier one.
        for (int status : new int[]{2, 1}) {
            SaveSelectedChkPointData.ResultData pick = new SaveSelectedChkPointData.ResultData();
            pick.setCheckpointId(11);
            pick.setCategoryId(5);
            pick.setCheckpointStatusId(status);
            db.insertChkPtData(pick);
        }
        ArrayList<SaveSelectedChkPointData.ResultData> picks = db.getChkPtData();
        assertEquals(1, picks.size());
        assertEquals(1, picks.get(0).getCheckpointStatusId());
    }
}
