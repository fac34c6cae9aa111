// Stand-in for the back end's task endpoints: tasks created (by the owner, from another record or
// by a technician for a looked-up customer), edited and reassigned; their status changes kept as a
// history (accept, reject with photos, start with before-photos, hold and resume, end, closure,
// payment with the earnings kept on the task); task lists with filters and paging, today's tasks,
// details and closure summary; the task report as a PDF made from the task's data, and its e-mail;
// task tags, FSR checkpoint forms with their saved answers, custom task inputs, and the photos the
// app uploads (served back by URL). A status change leaves a notice for the one it concerns, which
// the bell list (Home) reads, and a push to each device that person registered (table "Push").
package stubs.server;

import static stubs.server.BackEnd.noData;
import static stubs.server.BackEnd.ok;
import static stubs.server.BackEnd.reply;
import static stubs.server.Store.num;
import static stubs.server.Store.row;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Tasks {

    static final String[] STATUSES = {"", "Completed", "Rejected", "Ongoing", "InActive", "OnHold"};
    static final String[] TYPES = {"", "Urgent", "Today", "Schedule"};
    static final String UPDATED = "Task updated successfully";
    private static final int PAGE = 10;

    private final Store store;

    Tasks(BackEnd server) {
        store = server.store;
        server.on("TaskList/AddTaskDetails", r -> addTask(r, r.json(), "Task added successfully."));
        server.on("Task/TechSelfTaskCreation", r -> addTask(r, r.json(), "Task added successfully."));
        server.on("Task/UpdateTaskDetailsByTaskID", r -> editTask(r, UPDATED));
        server.on("Task/ReassignTask", r -> editTask(r, "Task Reassigned Successfully."));
        server.on("Task/UpdateTaskStatus", this::status);
        server.on("Task/OnHoldTaskDetails", this::onHold);
        server.on("Task/ValidateTaskDetails", this::validate);
        server.on("Task/AddPreDeviceInfoDetails", this::beforePhotos);
        server.on("Task/AddTaskClosureDetails", this::closure);
        server.on("Passbook/UpdateTaskStatusWithEarnedAmount", this::payment);
        server.on("TaskList/AllTasksListByUserId", this::list);
        server.on("Task/TodayTaskListNew", this::today);
        server.on("Task/TaskListByTaskId", r -> task(r.getInt("TaskID")) == null ? noData()
                : BackEnd.list("success", List.of(view(r, task(r.getInt("TaskID"))))));
        server.on("Task/CRMGetTaskListSearchByParam", r -> page(r, tasksOf(r.getInt("UserId"), t ->
                num(t, "CustomerDetailsid") == r.getInt("CustomerDetailsId") && inMonth(t, r)
                        && (r.getInt("TaskStatusID") == 0 || num(t, "TaskStatusId") == r.getInt("TaskStatusID")))));
        server.on("Task/GetTaskTagList", r -> BackEnd.list("success",
                tags().where(t -> num(t, "UserId") == ownerOf(r.getInt("UserId")))));
        server.on("Tasklist/GetTaskClosureList", this::closureDetails);
        server.on("TaskList/GetTaskClosureList-1", this::taskDetails);
        server.on("Report/GenerateReportPDF", r -> task(r.getInt("TaskID")) == null ? noData()
                : reply("200", host(r) + "/reports/TaskReport.pdf?TaskID=" + r.getInt("TaskID"), null));
        server.on("Report/SendEmailToCustomerPDFReport", this::email);
        server.on("Users/Get-CF-FieldDefinitions", this::customFields);
        server.on("Users/Add-Update-CF-FieldDefinitions", this::saveCustomFields);
        server.on("FSRManagement/GetAllFSRListByUserId", r -> BackEnd.list("success",
                fsrs().where(f -> num(f, "UserId") == ownerOf(r.getInt("UserId")))));
        server.on("FSRManagement/GetCheckpointStatusByUserId", r -> BackEnd.list("Success",
                store.table("CheckpointStatus", "CheckpointStatusId").where(s -> num(s, "UserId") == ownerOf(r.getInt("UserId")))));
        server.on("FSRManagement/GetAllCheckpointWithCategoriesAndInputFormByTaskId", this::checkpointForm);
        server.on("FSRManagement/SaveSelectedCheckpoint", this::saveCheckpoints);
        server.on("FSRManagement/GetSavedSelectedCheckpoint", this::savedCheckpoints);
        server.on("FSRManagement/GetCustomerDetailsByAssetIdOrCustomerNumber", this::routineCustomer);
        server.on("/reports/TaskReport.pdf", r -> report(task(r.getInt("TaskID"))));
        server.on("/taskfiles", r -> {
            JsonObject f = files().get(r.getInt("Id"));
            return f == null ? noData() : new BackEnd.Bytes(str(f, "Type"), Base64.getMimeDecoder().decode(str(f, "Data")));
        });
    }

    // ---------------------------------------------------------------- tables and shared helpers

    private Store.Table tasks() {
        return store.table("Task", "TaskId");
    }

    private Store.Table tags() {
        return store.table("TaskTag", "TaskTagId");
    }

    private Store.Table fsrs() {
        return store.table("FSR", "FSRId");
    }

    private Store.Table files() {
        return store.table("TaskFile", "Id");
    }

    private Store.Table history() {
        return store.table("TaskStatusHistory", "Id");
    }

    private JsonObject task(int id) {
        return tasks().get(id);
    }

    /** The owner (company) of a user; an owner is its own. */
    private int ownerOf(int userId) {
        JsonObject user = store.users().get(userId);
        return user == null || num(user, "OwnerId") == 0 ? userId : num(user, "OwnerId");
    }

    private boolean isTechnician(int userId) {
        return num(store.users().get(userId), "RoleId") == 2;
    }

    private static String host(BackEnd.Req r) {
        return "http://" + r.header("Host");
    }

    private static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Keeps an uploaded Base64 photo or document and answers its URL; a URL or nothing stays as it is. */
    private String file(BackEnd.Req r, String data, String type) {
        if (data == null || data.isBlank() || data.startsWith("http")) {
            return data;
        }
        int id = num(files().insert(row("Type", type, "Data", data)), "Id");
        return host(r) + "/taskfiles?Id=" + id + "&Name=" + id + "." + type.substring(type.indexOf('/') + 1); // named as stored: 7.wav
    }

    /** A task's date as the lists carry it: "yyyy-MM-ddT00:00:00". */
    private static String day(String date) {
        return date == null || date.isBlank() ? LocalDate.now() + "T00:00:00" : date.split("T")[0].trim() + "T00:00:00";
    }

    private void log(JsonObject task, int userId, String notes) {
        history().insert(row("TaskId", num(task, "TaskId"), "UserId", userId, "TaskStatusId", num(task, "TaskStatusId"),
                "TaskState", num(task, "TaskState"), "Notes", notes, "CreatedDate", BackEnd.now()));
    }

    private void setStatus(JsonObject task, int status, int state) {
        int before = num(task, "TaskStatusId");
        task.addProperty("TaskStatusId", status);
        task.addProperty("TaskStatus", STATUSES[Math.max(0, Math.min(status, 5))]);
        task.addProperty("TaskState", state);
        task.addProperty("UpdatedDate", BackEnd.now());
        notice(task, before);
    }

    /**
     * The notice of a task's new status, as the bell list reads it: a task assigned or reassigned goes
     * to its technician; an accept, reject, hold or completion to its owner; none to the one who made the change.
     * Each device that the one it concerns registered gets it as a push too (table "Push", which the phone stand-in reads).
     */
    private void notice(JsonObject task, int before) {
        int status = num(task, "TaskStatusId"), tech = num(task, "UserId");
        int to = status == 4 ? (before != 4 ? tech : 0) : status != before && (status == 1 || status == 2 || status == 5
                || status == 3 && num(task, "TaskState") == 0) ? num(task, "OwnerId") : 0;
        int by = status != 4 ? tech : num(task, "UpdatedBy") != 0 ? num(task, "UpdatedBy") : num(task, "CreatedBy");
        if (to == 0 || to == by) {
            return;
        }
        JsonObject user = store.users().get(tech);
        JsonObject n = row("UserId", to, "OwnerId", num(task, "OwnerId"), "NotificationType", "Task", "TaskName", str(task, "Name"),
                "FirstName", str(user, "FirstName"), "LastName", str(user, "LastName"), "IsRead", false, "CreatedDate", BackEnd.now());
        for (String key : new String[]{"TaskId", "TaskStatusId", "TaskState", "TaskTypeId", "PaymentModeId", "TaskClosureStatus",
                "PaymentNotReceived"}) {
            if (task.has(key)) {
                n.add(key, task.get(key).deepCopy());
            }
        }
        store.table("Notification", "Id").insert(n);
        String what = status == 4 ? "is assigned to you." : "is " + new String[]{"", "completed", "rejected", "accepted", "", "put on hold"}[status]
                + " by " + (str(user, "FirstName") + " " + str(user, "LastName")).trim() + ".";
        for (JsonObject device : store.table("Device", "Id").where(d -> num(d, "UserId") == to)) {
            store.table("Push", "Id").insert(row("ToInstanceDeviceId", str(device, "ToInstanceDeviceId"), "Title", "Task " + str(task, "Name"),
                    "Body", "Task " + str(task, "Name") + " " + what));
        }
    }

    /** A list row or details of a task: the record with its id under "Id". */
    private JsonObject view(BackEnd.Req r, JsonObject task) {
        JsonObject v = task.deepCopy();
        v.addProperty("Id", num(task, "TaskId"));
        return v;
    }

    // ---------------------------------------------------------------- create, edit, reassign

    /** A new task from the add-task forms (and from a reassigned completed task, with OnHoldTaskId). */
    private Object addTask(BackEnd.Req r, JsonObject body, String message) {
        int creator = num(body, "CreatedBy") != 0 ? num(body, "CreatedBy") : r.userId();
        if (store.users().get(num(body, "UserId")) == null) {
            return reply("404", "Please select a technician.", null);
        }
        JsonObject task = tasks().insert(row("OwnerId", ownerOf(creator), "CreatedBy", creator, "CreatedDate", BackEnd.now(),
                "IsActive", true, "EarningAmount", 0, "TaskClosureStatus", false));
        task.addProperty("NewTaskId", "TSK" + (1000 + num(task, "TaskId")));
        fill(r, task, body);
        setStatus(task, num(body, "TaskStatus") == 0 ? 4 : num(body, "TaskStatus"), 0);
        log(task, creator, "Created");
        JsonObject result = body.deepCopy(); // answered in the form's own shape
        result.addProperty("Id", num(task, "TaskId"));
        result.addProperty("NewAddedTaskId", num(task, "TaskId"));
        result.addProperty("NewTaskId", str(task, "NewTaskId"));
        result.remove("Base64AudioString");
        return ok(message, result);
    }

    /** Edit (status stays InActive) or reassign (back to InActive, state 0, answered with the task's number) of a known task. */
    private Object editTask(BackEnd.Req r, String message) {
        JsonObject body = r.json();
        JsonObject task = task(num(body, "Id"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        fill(r, task, body);
        setStatus(task, num(body, "TaskStatus") == 0 ? 4 : num(body, "TaskStatus"), 0);
        task.addProperty("UpdatedBy", num(body, "UpdatedBy"));
        log(task, num(body, "UpdatedBy"), message);
        JsonObject result = body.deepCopy();
        result.remove("Base64AudioString");
        return ok(message, message.equals(UPDATED) ? result : str(task, "NewTaskId")); // ReassignTaskDTO reads a String
    }

    /** Copies the form's fields (AddTask, UpdateTask and ReassignTaskDTO share their keys) onto the task. */
    private void fill(BackEnd.Req r, JsonObject t, JsonObject b) {
        // the form's own keys are kept (other areas read them), and the list's names added below
        b.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()
                        && !List.of("Id", "NewTaskId", "TaskStatus", "TaskType", "TaskDate", "AudioFilePath", "Base64AudioString").contains(e.getKey()))
                .forEach(e -> t.add(e.getKey(), e.getValue().deepCopy()));
        String[][] renamed = {{"latitude", "Latitude"}, {"LocName", "LocationName"}, {"LocDescription", "LocationDesc"},
                {"Address", "FullAddress"}, {"City", "CityName"}, {"PinCode", "Zipcode"}, {"WagesPerHour", "WagesPerHours"},
                {"Time", "TaskTime"}, {"TaskTagId", "Task_TagId"}, {"UserId", "UserId"}};
        for (String[] k : renamed) {
            if (b.has(k[0]) && !b.get(k[0]).isJsonNull()) {
                t.add(k[1], b.get(k[0]).deepCopy());
            }
        }
        t.addProperty("TaskDate", day(str(b, "TaskDate")));
        int type = Math.max(1, Math.min(num(b, "TaskType"), 3));
        t.addProperty("TaskTypeId", type);
        t.addProperty("TaskType", TYPES[type]);
        JsonObject tech = store.users().get(num(t, "UserId"));
        t.addProperty("AssignedTo", (text(tech, "FirstName") + " " + text(tech, "LastName")).trim());
        t.addProperty("TechContactNo", text(tech, "ContactNo"));
        JsonObject tag = tags().get(num(t, "Task_TagId"));
        t.addProperty("Task_TagName", tag == null ? null : str(tag, "TaskTagName"));
        JsonObject fsr = fsrs().get(num(t, "FSRId"));
        t.addProperty("FSRName", fsr == null ? null : str(fsr, "FSRName"));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(b, "MultipleItemAssigned")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (num(item, "ItemId") != 0 && num(item, "ItemQuantity") > 0) {
                items.add(item);
            }
        }
        t.add("MultipleItemAssigned", items);
        if (str(b, "Base64AudioString") != null && !str(b, "Base64AudioString").isEmpty()) {
            t.addProperty("AudioFilePath", file(r, str(b, "Base64AudioString"), "audio/wav"));
        }
        customer(t);
    }

    /** Links the task to its customer: the picked one, else the owner's customer with that number, else a new one. */
    private void customer(JsonObject t) {
        Store.Table customers = store.table("Customer", "CustomerDetailsid");
        JsonObject c = customers.get(num(t, "CustomerDetailsid"));
        String mobile = str(t, "ContactNo");
        if (c == null && mobile != null && !mobile.isBlank()) {
            c = customers.first(x -> num(x, "OwnerId") == num(t, "OwnerId") && mobile.equals(str(x, "MobileNumber")));
            if (c == null && !text(t, "CustomerName").isBlank()) {
                c = customers.insert(row("OwnerId", num(t, "OwnerId"), "CustomerName", str(t, "CustomerName"),
                        "MobileNumber", mobile, "Address", str(t, "FullAddress"), "Description", str(t, "LocationDesc"),
                        "latitude", str(t, "Latitude"), "Longitude", str(t, "Longitude"), "ModelNumber", str(t, "ModelNumber"),
                        "BrandName", str(t, "BrandName"), "State", str(t, "State"), "City", str(t, "CityName"),
                        "PinCode", str(t, "Zipcode"), "IsActive", true, "CreatedDate", BackEnd.now()));
                c.addProperty("LocationId", num(c, "CustomerDetailsid"));
            }
        }
        if (c != null) {
            t.addProperty("CustomerDetailsid", num(c, "CustomerDetailsid"));
            t.addProperty("CustomerName", str(c, "CustomerName"));
            t.addProperty("ContactNo", str(c, "MobileNumber"));
            t.addProperty("CustomerEmailId", str(c, "EmailId") != null ? str(c, "EmailId") : str(c, "Email"));
            if (text(t, "Latitude").isBlank() || text(t, "Longitude").isBlank()) { // sent with no place (routine service): the customer's
                t.addProperty("Latitude", str(c, "latitude"));
                t.addProperty("latitude", str(c, "latitude"));
                t.addProperty("Longitude", str(c, "Longitude"));
            }
        }
    }

    // ---------------------------------------------------------------- the technician's steps

    /** Accept {3,0}, start {3,1}, end {3,2}, reject {2,0} with notes and photos, closure {3,4} or completion {1,3}. */
    private Object status(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskId"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        int status = r.getInt("TaskStatus"), state = r.getInt("TaskState");
        setStatus(task, status, state);
        if (status == 3 && state == 0) {
            task.addProperty("DistanceTravelled", r.get("TotalDistance"));
            task.addProperty("TaskAcceptedDate", BackEnd.now());
        } else if (status == 3 && state == 1) {
            task.addProperty("StartDate", System.currentTimeMillis());
        } else if (status == 3 && state == 2) {
            task.addProperty("EndDate", System.currentTimeMillis());
        } else if (status == 2) {
            task.addProperty("RejectedTaskNotes", r.get("RejectedTaskNotes"));
            JsonArray photos = new JsonArray();
            for (JsonElement e : arr(r.json(), "Task_Rejected_Image_Dtls")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("ImagePath", file(r, str(p, "ImagePath"), "image/jpeg"));
                p.addProperty("RejectedDate", BackEnd.now());
                photos.add(p);
            }
            task.add("Task_Rejected_Image_Dtls", photos);
        }
        log(task, r.getInt("UserId"), r.get("RejectedTaskNotes"));
        JsonObject result = row("TaskId", num(task, "TaskId"), "UserId", num(task, "UserId"), "TaskStatus", status, "TaskState", state);
        JsonObject answer = reply("200", UPDATED, null);
        result.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        return answer;
    }

    /** Put on hold (status 5, note and photos) or resumed (status 3). */
    private Object onHold(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject task = task(num(body, "TaskId"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        setStatus(task, num(body, "TaskStatus"), num(body, "TaskStatus") == 5 ? num(task, "TaskState") : 1);
        if (num(body, "TaskStatus") == 5) {
            task.add("OnHoldTaskDtos", row("TaskId", num(task, "TaskId"), "UserId", num(body, "UserId"),
                    "OnHoldNotes", str(body, "OnHoldNotes"), "Pick1", file(r, str(body, "Pick1"), "image/jpeg"),
                    "Pick2", file(r, str(body, "Pick2"), "image/jpeg"), "Pick3", file(r, str(body, "Pick3"), "image/jpeg"),
                    "CreatedDate", BackEnd.now(), "TaskStatus", 5));
        }
        log(task, num(body, "UserId"), str(body, "OnHoldNotes"));
        return reply("200", num(body, "TaskStatus") == 5 ? "Task put on hold successfully." : "Task resumed successfully.", null);
    }

    /** The server's copy of the fields the app compares before an accept or resume. */
    private Object validate(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskId"));
        if (task == null) {
            return reply("201", "No Data Found.", null);
        }
        return ok("success", row("TaskId", num(task, "TaskId"), "UserId", num(task, "UserId"),
                "NewTaskId", str(task, "NewTaskId"), "CustomerDetailsId", num(task, "CustomerDetailsid"),
                "LocationId", num(task, "LocationId"), "TaskDate", str(task, "TaskDate"),
                "TaskStatus", num(task, "TaskStatusId"), "TaskTime", str(task, "TaskTime")));
    }

    /** Photos and a note taken before work starts (a second upload replaces the first). */
    private Object beforePhotos(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskId"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        boolean again = task.has("PreDeviceInfoDto");
        JsonObject pre = row("PreDeviceInfoId", r.getInt("TaskId"), "TaskId", r.getInt("TaskId"),
                "DeviceInfoImageName", r.get("DeviceInfoImageName"), "DeviceInfoNotes", r.get("DeviceInfoNotes"),
                "DeviceInfoImagePath", file(r, r.get("DeviceInfoImagePath"), "image/jpeg"),
                "DeviceInfoImagePath1", file(r, r.get("DeviceInfoImagePath1"), "image/jpeg"),
                "DeviceInfoImagePath2", file(r, r.get("DeviceInfoImagePath2"), "image/jpeg"),
                "CreatedBy", r.getInt("CreatedBy"), "CreatedDate", BackEnd.now());
        task.add("PreDeviceInfoDto", pre);
        return ok(again ? "Pre task closure updated successfully" : "Pre task closure saved successfully", pre);
    }

    /** The closure: photos, signature, rating, notes, devices, used items; the task becomes done or awaits payment. */
    private Object closure(BackEnd.Req r) {
        JsonObject c = r.json().deepCopy();
        JsonObject task = task(num(c, "TaskId"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        for (String photo : new String[]{"CustomerSignatureImage", "FieldPhoto", "FieldPhoto1", "FieldPhoto2", "TechImage",
                "TechSignatureImage", "CustomerImage"}) {
            c.addProperty(photo, file(r, str(c, photo), "image/jpeg"));
        }
        for (JsonElement e : arr(c, "DeviceInfoList")) {
            JsonObject d = e.getAsJsonObject();
            for (String photo : new String[]{"DevicePhoto1", "DevicePhoto2", "DevicePhoto3"}) {
                d.addProperty(photo, file(r, str(d, photo), "image/jpeg"));
            }
        }
        if (str(c, "Tsk_Doc_Base64") != null && !str(c, "Tsk_Doc_Base64").isEmpty()) {
            c.addProperty("DocPath", file(r, str(c, "Tsk_Doc_Base64"), "application/octet-stream"));
            c.remove("Tsk_Doc_Base64");
        }
        Store.Table closures = store.table("TaskClosure", "Id");
        JsonObject old = closures.first(x -> num(x, "TaskId") == num(c, "TaskId"));
        if (old != null) {
            closures.remove(num(old, "Id"));
        }
        c.addProperty("CreatedDate", BackEnd.now());
        closures.insert(c);
        setStatus(task, num(c, "TaskStatus"), num(c, "TaskState"));
        task.addProperty("TaskClosureStatus", true);
        log(task, num(c, "UserId"), "Closure");
        return ok("Success", c);
    }

    /** The payment received for a Rate task: the earnings and the extra amounts are kept on the task, which is completed. */
    private Object payment(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject task = task(num(body, "TaskId"));
        if (task == null) {
            return reply("404", "Task not found.", null);
        }
        task.addProperty("EarningAmount", num(body, "EarningAmount"));
        task.addProperty("EarnedAmount", num(body, "EarningAmount"));
        task.addProperty("PaymentNotReceived", num(body, "EarningAmount") == 0);
        task.addProperty("PaymentTransactionName", str(body, "PaymentTransactionType"));
        if (dbl(body, "NewWagePerHours") > 0) {
            task.addProperty("WagesPerHours", (int) Math.round(dbl(body, "NewWagePerHours")));
        }
        task.add("Task_Excess_Amount_Dtls", arr(body, "Task_Excess_Amount_Dtls"));
        task.addProperty("PaymentProofImage", file(r, str(body, "QRCodeImageFileBase64Str"), "image/jpeg"));
        setStatus(task, num(body, "TaskStatus") == 0 ? 1 : num(body, "TaskStatus"), num(body, "TaskState") == 0 ? 3 : num(body, "TaskState"));
        log(task, num(body, "UserId"), "Payment " + str(body, "PaymentTransactionType"));
        return reply("200", "Passbook updated successfully", null);
    }

    // ---------------------------------------------------------------- lists and details

    /** The tasks a user sees: a technician's own, a company's for the owner and its managers. */
    private List<JsonObject> tasksOf(int userId, Predicate<JsonObject> test) {
        int owner = ownerOf(userId);
        boolean tech = isTechnician(userId);
        List<JsonObject> rows = new ArrayList<>(tasks().where(t -> (tech ? num(t, "UserId") == userId : num(t, "OwnerId") == owner)
                && test.test(t)));
        rows.sort(Comparator.comparing((JsonObject t) -> text(t, "TaskDate")).thenComparing(t -> num(t, "TaskId")).reversed());
        return rows;
    }

    private static boolean inMonth(JsonObject t, BackEnd.Req r) {
        return r.getInt("TaskYear") == 0 || text(t, "TaskDate").startsWith(
                String.format(Locale.ROOT, "%04d-%02d", r.getInt("TaskYear"), r.getInt("TaskMonth")));
    }

    /** Page pageIndex of the rows, 10 a page; an empty page ends the list (the list screens read it as code 200). */
    private JsonObject page(BackEnd.Req r, List<JsonObject> rows) {
        JsonObject answer = BackEnd.page("success", rows.stream().map(t -> view(r, t)).toList(), r.getInt("pageIndex"), PAGE);
        answer.addProperty("Code", "200");
        return answer;
    }

    private Object list(BackEnd.Req r) {
        String search = r.get("searchparam") == null ? "" : r.get("searchparam").trim().toLowerCase(Locale.ROOT);
        return page(r, tasksOf(r.getInt("UserId"), t -> inMonth(t, r)
                && (r.getInt("TaskStatusID") == 0 || num(t, "TaskStatusId") == r.getInt("TaskStatusID"))
                && (r.getInt("TaskTypeID") == 0 || num(t, "TaskTypeId") == r.getInt("TaskTypeID"))
                && (r.getInt("TaskTagId") == 0 || num(t, "Task_TagId") == r.getInt("TaskTagId"))
                && (search.isEmpty() || (text(t, "Name") + " " + text(t, "CustomerName") + " " + text(t, "ContactNo") + " "
                + text(t, "NewTaskId")).toLowerCase(Locale.ROOT).contains(search))));
    }

    /** Today's tasks of a technician (the dashboard and the route map). */
    private Object today(BackEnd.Req r) {
        List<JsonObject> rows = tasksOf(r.getInt("UserId"), t -> text(t, "TaskDate").startsWith(LocalDate.now().toString()));
        return Boolean.parseBoolean(r.get("AllData")) ? BackEnd.list("success", rows.stream().map(t -> view(r, t)).toList())
                : page(r, rows);
    }

    /** The closure of a task with the task's items, for the summary and payment screens. */
    private Object closureDetails(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskID"));
        JsonObject c = store.table("TaskClosure", "Id").first(x -> num(x, "TaskId") == r.getInt("TaskID"));
        if (task == null || c == null) {
            return reply("201", "No Data Found.", null);
        }
        JsonObject result = c.deepCopy();
        JsonArray items = new JsonArray(); // each assigned item with what the closure used of it, at the item's price
        for (JsonElement e : arr(task, "MultipleItemAssigned")) {
            JsonObject item = e.getAsJsonObject().deepCopy(), stock = store.table("Item", "ItemId").get(num(item, "ItemId"));
            arr(c, "UsedItemDetailsDto").forEach(u -> {
                if (num(u.getAsJsonObject(), "ItemId") == num(item, "ItemId")) item.addProperty("UsedItemQty", num(u.getAsJsonObject(), "UsedQty"));
            });
            if (stock != null) item.add("SalesPrice", stock.get("SalesPrice"));
            items.add(item);
        }
        result.add("MultipleItemAssigned", items);
        result.add("PreDeviceInfoDto", task.get("PreDeviceInfoDto"));
        result.add("Task_Excess_Amount_Dtls", arr(task, "Task_Excess_Amount_Dtls"));
        return ok("Success", result);
    }

    /** A task with its closure, rejection, photos, checkpoints and custom inputs, for the details screen. */
    private Object taskDetails(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskID"));
        if (task == null) {
            return reply("201", "No Data Found.", null);
        }
        JsonObject d = view(r, task);
        JsonObject c = store.table("TaskClosure", "Id").first(x -> num(x, "TaskId") == r.getInt("TaskID"));
        if (c != null) {
            c.entrySet().stream().filter(e -> !d.has(e.getKey()) || e.getKey().equals("DeviceInfoList"))
                    .forEach(e -> d.add(e.getKey(), e.getValue().deepCopy()));
            d.addProperty("RatingBar", Math.round(dbl(c, "RatingBar")));
            d.addProperty("TaskClosureDetailsId", num(c, "Id"));
        }
        for (String key : new String[]{"StartDate", "EndDate", "StartTime", "EndTime", "MobileNo", "TaskStatus", "CreatedBy", "UpdatedBy"}) {
            d.remove(key); // numbers beyond int, or of other types, in this screen's DTO
        }
        d.addProperty("TaskStatus", STATUSES[num(task, "TaskStatusId")]);
        JsonArray list = new JsonArray();
        list.add(d);
        JsonObject answer = ok("Success", list);
        return answer;
    }

    // ---------------------------------------------------------------- report and e-mail

    private Object report(JsonObject task) {
        if (task == null) {
            return noData();
        }
        JsonObject c = store.table("TaskClosure", "Id").first(x -> num(x, "TaskId") == num(task, "TaskId"));
        List<String> lines = new ArrayList<>(List.of("Task report " + text(task, "NewTaskId")));
        for (String key : new String[]{"Name", "Description", "CustomerName", "ContactNo", "FullAddress", "AssignedTo",
                "TaskDate", "TaskTime", "TaskType", "TaskStatus", "PaymentMode", "WagesPerHours", "EarningAmount",
                "PaymentTransactionName", "RejectedTaskNotes"}) {
            if (str(task, key) != null) {
                lines.add(key + ": " + str(task, key));
            }
        }
        for (JsonElement e : arr(task, "MultipleItemAssigned")) {
            lines.add("Item: " + text(e.getAsJsonObject(), "ItemName") + " x " + num(e.getAsJsonObject(), "ItemQuantity"));
        }
        if (c != null) {
            lines.add("Signed by: " + text(c, "SignedBy") + ", rating " + dbl(c, "RatingBar"));
            for (JsonElement e : arr(c, "TechnicalNotedto")) {
                lines.add("Note: " + text(e.getAsJsonObject(), "TechnicalNote1"));
            }
            for (JsonElement e : arr(c, "DeviceInfoList")) {
                lines.add("Device: " + text(e.getAsJsonObject(), "DeviceName") + " " + text(e.getAsJsonObject(), "ModelNumber"));
            }
        }
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 800 Td 15 TL");
        lines.forEach(l -> content.append(" (").append(l.replaceAll("[()\\\\]", " ").replaceAll("[^\\x20-\\x7e]", "?")).append(") '"));
        content.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return new BackEnd.Bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Sends (keeps) the report mail to the address given, else to the task's customer. */
    private Object email(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskID"));
        if (task == null) {
            return noData();
        }
        String to = r.get("EmailId") == null || r.get("EmailId").isBlank() ? str(task, "CustomerEmailId") : r.get("EmailId");
        if (to == null || !to.contains("@")) {
            return reply("400", "Customer e-mail not available.", null);
        }
        store.table("Email", "Id").insert(row("TaskId", num(task, "TaskId"), "UserId", r.getInt("UserId"), "To", to,
                "Subject", "Task report " + str(task, "NewTaskId"), "Attachment", host(r) + "/reports/TaskReport.pdf?TaskID=" + num(task, "TaskId"),
                "SentDate", BackEnd.now()));
        return reply("200", "Email sent successfully.", null);
    }

    // ---------------------------------------------------------------- custom inputs, FSR and routine service

    /** The owner's custom task fields, each with the value saved for the task. */
    private Object customFields(BackEnd.Req r) {
        Store.Table values = store.table("CustomFieldValue", "Id");
        List<JsonObject> fields = store.table("CustomField", "FieldId").where(f -> num(f, "UserId") == ownerOf(r.getInt("UserId")))
                .stream().map(f -> {
                    JsonObject v = f.deepCopy();
                    JsonObject saved = values.first(x -> num(x, "TaskId") == r.getInt("TaskId") && num(x, "FieldId") == num(f, "FieldId"));
                    v.addProperty("TaskId", r.getInt("TaskId"));
                    v.addProperty("UserValue", saved == null ? null : str(saved, "UserValue"));
                    return v;
                }).toList();
        return BackEnd.list("success", fields);
    }

    private Object saveCustomFields(BackEnd.Req r) {
        Store.Table values = store.table("CustomFieldValue", "Id");
        for (JsonElement e : r.array()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject saved = values.first(x -> num(x, "TaskId") == r.getInt("TaskId") && num(x, "FieldId") == num(in, "FieldId"));
            if (saved == null) {
                saved = values.insert(row("TaskId", r.getInt("TaskId"), "FieldId", num(in, "FieldId")));
            }
            saved.addProperty("UserValue", str(in, "UserValue"));
        }
        return customFields(r);
    }

    private List<JsonObject> selections(int taskId) {
        return store.table("SelectedCheckpoint", "SelectedCheckpointId").where(s -> num(s, "TaskId") == taskId);
    }

    /** The task's FSR form: its categories and checkpoints, the statuses to pick and whether it is answered. */
    private Object checkpointForm(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskId"));
        JsonObject fsr = task == null ? null : fsrs().get(num(task, "FSRId"));
        if (fsr == null) {
            return reply("201", "No FSR assigned to this task.", null);
        }
        JsonObject form = fsr.deepCopy();
        form.addProperty("IsCheckpoint", !selections(r.getInt("TaskId")).isEmpty());
        form.add("lstCheckpointStatusDTo", BackEnd.GSON.toJsonTree(store.table("CheckpointStatus", "CheckpointStatusId")
                .where(s -> num(s, "UserId") == num(fsr, "UserId"))));
        JsonArray list = new JsonArray();
        list.add(form);
        return ok("Success", list);
    }

    /** Keeps the checkpoint answers of a task; a checkpoint answered again keeps its latest status. */
    private Object saveCheckpoints(BackEnd.Req r) {
        Store.Table table = store.table("SelectedCheckpoint", "SelectedCheckpointId");
        for (JsonElement e : r.array()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject old = table.first(s -> num(s, "TaskId") == num(in, "TaskId") && num(s, "CheckpointId") == num(in, "CheckpointId"));
            if (old != null) {
                table.remove(num(old, "SelectedCheckpointId"));
            }
            JsonObject saved = in.deepCopy();
            saved.remove("SelectedCheckpointId");
            table.insert(saved);
        }
        return reply("200", "Checkpoint saved successfully.", null);
    }

    /** The FSR of a task with the status picked for each checkpoint, for the summary and details. */
    private Object savedCheckpoints(BackEnd.Req r) {
        JsonObject task = task(r.getInt("TaskId"));
        JsonObject fsr = task == null ? null : fsrs().get(num(task, "FSRId"));
        if (fsr == null || selections(r.getInt("TaskId")).isEmpty()) {
            return reply("201", "No Data Found.", null);
        }
        JsonObject form = fsr.deepCopy();
        Store.Table statuses = store.table("CheckpointStatus", "CheckpointStatusId");
        for (JsonElement cat : arr(form, "lstFSRCategories")) {
            for (JsonElement cp : arr(cat.getAsJsonObject(), "lstCheckpointDTo")) {
                JsonObject point = cp.getAsJsonObject();
                selections(r.getInt("TaskId")).stream().filter(s -> num(s, "CheckpointId") == num(point, "CheckpointId"))
                        .findFirst().ifPresent(s -> point.add("SelectedCheckpointStatus",
                                statuses.get(num(s, "CheckpointStatusId")) == null ? null : statuses.get(num(s, "CheckpointStatusId")).deepCopy()));
            }
        }
        JsonArray list = new JsonArray();
        list.add(form);
        return ok("Success", row("lstFSRManagement", list));
    }

    /** Routine service: the owner's customer with that asset (model number) or mobile number. */
    private Object routineCustomer(BackEnd.Req r) {
        String asset = r.get("assetId"), number = r.get("customerNum");
        int owner = ownerOf(r.getInt("userId"));
        JsonObject c = store.table("Customer", "CustomerDetailsid").first(x -> num(x, "OwnerId") == owner
                && (asset != null ? asset.trim().equalsIgnoreCase(str(x, "ModelNumber")) : number != null && number.trim().equals(str(x, "MobileNumber"))));
        if (c == null) {
            return reply("201", "Customer does not exist.", null);
        }
        return ok("success", c.deepCopy());
    }
}
