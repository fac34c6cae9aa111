// Stand-in for the back end's people endpoints: the team of an owner (employees and technicians)
// with their live status (today's attendance, the device's last GPS and battery report, and the
// last live location, which it also writes to the realtime database node the app's map reads);
// adding employees one by one or in bulk with validation, editing and deleting them; designations,
// zones, managers and KYC document types; attendance reports computed from the Attendance table;
// the expense ledger (credits, deductions, expenses) and the balances it gives per technician; the
// item inventory with issued, returned and used quantities kept consistent; free-of-cost item
// requests; and leave requests with their balances and approvals.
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
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers handlers on the BackEnd that read and change rows of the shared Store; most of them
 * resolve the caller to an owner through ownerOf and keep to that owner's rows. The constructor
 * seeds the lookup tables only while ItemUnitType is empty, and zones and designations are created
 * for an owner the first time they are asked for. Item quantities stay consistent through
 * ItemIssue rows: assigning moves unassigned stock into an issue's Quantity, and marking use moves
 * it from there into UsedQty and out of the item's own Quantity. Approving a leave inserts On
 * Leave rows into Attendance, which status then reads for the team lists and reports.
 */
final class People {

    // The English texts of the string resources that the callers compare the message with.
    static final String VALIDATION_FAILED = "Validation failed";
    static final String CREDIT_ADDED = "Credit added successfully";
    static final String AMOUNT_DEDUCTED = "Amount deducted successfully";
    static final String EXPENSE_ADDED = "Expense added successfully";
    static final String ITEM_ADDED = "Item added successfully";
    static final String ITEM_EXISTS = "Item name already exist";
    static final String ITEM_UPDATED = "Item updated successfully";

    /** Attendance types: the AttendanceTypeId the Attendance table holds, and the name the screens compare. */
    static final Map<Integer, String> ATTENDANCE = Map.of(2, "Present", 3, "Absent", 5, "Idle", 6, "On Leave");
    private static final Map<Integer, String> LEAVE_STATUS = Map.of(1, "Pending", 2, "Approved", 3, "Rejected");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00");
    private static final int PAGE = 10;

    private final Store store;

    People(BackEnd server) {
        store = server.store;
        // Lookups the portal keeps and no screen of the app edits: unit types, KYC document types,
        // leave types (with the days a year allows), FOC statuses and attachment types.
        if (store.table("ItemUnitType", "ItemUnitTypeId").all().isEmpty()) {
            for (String unit : new String[]{"Nos", "Kg", "Litre", "Metre", "Box"}) {
                store.table("ItemUnitType", "ItemUnitTypeId").insert(row("UnitTypeName", unit, "UnitTypeDescription", unit, "IsActive", true));
            }
            for (String doc : new String[]{"Aadhaar Card", "PAN Card", "Driving Licence", "Passport", "Voter ID"}) {
                store.table("KycType", "DocTypeId").insert(row("DocTypeName", doc, "IsActive", true));
            }
            for (Object[] type : new Object[][]{{"Sick Leave", 12}, {"Casual Leave", 12}, {"Earned Leave", 15}}) {
                store.table("LeaveType", "Id").insert(row("Name", type[0], "TotalLeaves", type[1]));
            }
            for (String status : new String[]{"Requested", "Received", "Issue Reported"}) {
                store.table("FocStatus", "FocStatusId").insert(row("FocStatusName", status, "IsActive", true));
            }
            for (String type : new String[]{"Invoice", "Photo", "Warranty Card"}) {
                store.table("FocAttachmentType", "AttachmentTypeID").insert(row("AttachmentTypeName", type, "IsActive", true));
            }
        }
        server.on("/people/file", this::file);
        // Team
        server.on("Users/AllUsersList", this::allUsers);
        server.on("UM_EmployeeList/AllEmployeeListByUserIdAndSearchParam", this::employeeList);
        server.on("UM_EmployeeList/GetEmployeeDetailsForUpdate", this::employeeDetails);
        server.on("UM_EmployeeList/UpdateEmployeeDetails", this::updateEmployee);
        server.on("UM_EmployeeList/AddEmployeeDetailsForUMList", this::addEmployees);
        server.on("UM_EmployeeList/GetDocumentTypeListByUserId", r -> BackEnd.list("success", store.table("KycType", "DocTypeId").all()));
        server.on("UM_Designations/GetDesignationAndZoneList", this::designationsAndZones);
        server.on("UM_Designations/DesignationTypeList", r -> BackEnd.list("success", designations(ownerOf(user(r.getInt("OwnerId"))))));
        server.on("UM_ServiceZone/GetAllZoneListByUserId", r -> BackEnd.list("success", zones(ownerOf(user(r.getInt("UserId"))))));
        server.on("UM_ServiceZone/GetManagerListByServiceZone", this::managers);
        server.on("Users/DeleteLoginCredentialsList", this::deleteEmployees);
        server.on("Users/GetAllTechnicianListDownloadForMobile", this::technicianFile);
        // Attendance
        server.on("Attendance/GetAttendanceRecords", this::attendanceRecords);
        server.on("Attendance/GetAttendanceMonthlyForAdmin", this::attendanceOfDay);
        // Expenditure
        server.on("Expenditure/AddCredit", r -> ledger(r, "Credit", r.getInt("ReceivedBy"), r.getInt("GivenBy"), r.get("CredidDescription")));
        server.on("Expenditure/AddDeduction", r -> ledger(r, "Deduction", r.getInt("UserId"), r.getInt("DeductBy"), r.get("Description")));
        server.on("Expenditure/AddExpense", r -> ledger(r, "Expense", r.getInt("UserId"), r.getInt("UserId"), r.get("ExpenseName")));
        server.on("Expenditure/GetTechnicianList", this::balances);
        server.on("Expenditure/GetTechnicianExpenditure", this::expensesOfDay);
        // Items
        server.on("Item/GetItemUnitTypes", r -> BackEnd.list("successfully.", store.table("ItemUnitType", "ItemUnitTypeId").all()));
        server.on("Item/AllItemListAssignAndUnAssign", r -> BackEnd.page("success", items(r), r.getInt("pageIndex"), PAGE));
        server.on("Item/AllItemList", r -> BackEnd.list("success", items(r)));
        server.on("Item/AllItemListAssignAndUnAssignV2", r -> BackEnd.list("success", items(r)));
        server.on("Item/AddItem", this::addItem);
        server.on("Item/UpdateEditItemByItemId", this::updateItem);
        server.on("Item/DeleteItemPortal", this::deleteItem);
        server.on("Item/AssignItem", this::assignItem);
        server.on("Item/UnAssignItem", this::unassignItem);
        server.on("Item/UnAssignItemPortal", this::unassignItem);
        server.on("Item/GetAllAssignedItemsListForAdmin", this::issuedForAdmin);
        server.on("Item/GetAllAssignedItemList", this::issueList);
        server.on("Item/GetAssignedItemsListByUserId", this::issuedToUser);
        server.on("Item/GetAssignedItemsListForFieldWorker", this::issuedToUser);
        server.on("Item/GetUsedItemList", this::issueList);
        server.on("Item/AddUsedItem", r -> usedItem(r, 1));
        server.on("Item/DeductUsedItem", r -> usedItem(r, -1));
        // FOC requests
        server.on("FOC_Item_Request/Add_FOC_Request_Details", this::addFoc);
        server.on("FOC_Item_Request/GET_FOC_List", this::focList);
        server.on("FOC_Item_Request/FOC_Request_Details_Update_Status", this::updateFoc);
        server.on("FOC_Item_Request/Delete_FOC_Request_Sub_Items", this::deleteFocItem);
        server.on("FOC_Item_Request/DeleteFOC_Request_Items_Details", this::deleteFoc);
        server.on("FOC_Item_Request/Get_Foc_Status_Tag_List", r -> BackEnd.list("success", store.table("FocStatus", "FocStatusId").all()));
        server.on("FOC_Item_Request/Get_FOC_Att_types_List", r -> BackEnd.list("success", store.table("FocAttachmentType", "AttachmentTypeID").all()));
        // Leave
        server.on("Leave/GetLeaveTypes", r -> BackEnd.list("success", store.table("LeaveType", "Id").all()));
        server.on("Leave/GetLeaveBalanceSummary", r -> BackEnd.list("success", leaveBalances(r.getInt("UserId"))));
        server.on("Leave/LeaveRequest", this::requestLeave);
        server.on("Leave/AllLeavesListByUserId", this::leaveList);
        server.on("Leave/DeleteLeaveDetails", this::deleteLeave);
        server.on("Leave/Approve-Reject-Leave", this::actionLeave);
    }

    // ---- Users, owners and the team ----

    private JsonObject user(int id) {
        return store.users().get(id);
    }

    static int ownerOf(JsonObject user) {
        return user == null ? 0 : num(user, "RoleId") == 1 ? num(user, "UserID") : num(user, "OwnerId");
    }

    /** The owner's employees of every group, in the order they were added. */
    private List<JsonObject> team(int ownerId) {
        return store.users().where(u -> num(u, "OwnerId") == ownerId && num(u, "RoleId") != 1);
    }

    private JsonObject member(int ownerId, int userId) {
        JsonObject user = user(userId);
        return user != null && ownerId != 0 && num(user, "RoleId") != 1 && num(user, "OwnerId") == ownerId ? user : null;
    }

    private static String name(JsonObject user) {
        return user == null ? null : (str(user, "FirstName") + " " + str(user, "LastName")).trim();
    }

    /** "Y-M-D" with or without padding, or a "yyyy-MM-ddT..." date; null when there is none. */
    static LocalDate date(String text) {
        try {
            String[] ymd = text.trim().split("T")[0].split("-");
            return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double dbl(JsonObject row, String key) {
        try {
            return row.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Keeps a file (base64) and answers the URL it is served at; null when there is none. */
    private String keep(BackEnd.Req r, String base64, String type) {
        if (blank(base64)) {
            return null;
        }
        JsonObject file = store.table("File", "FileId").insert(row("Type", type, "Data", base64.replaceAll("\\s", "")));
        return "http://" + r.header("Host") + "/people/file?Id=" + num(file, "FileId");
    }

    private Object file(BackEnd.Req r) {
        JsonObject file = store.table("File", "FileId").get(r.getInt("Id"));
        return file == null ? noData() : new BackEnd.Bytes(str(file, "Type"), Base64.getDecoder().decode(str(file, "Data")));
    }

    // ---- Live status: today's attendance, the device report and the live location ----

    private Store.Table attendance() {
        return store.table("Attendance", "Id");
    }

    /** The user's attendance record of the day, or null. */
    private JsonObject mark(int userId, LocalDate day) {
        String key = day.format(DAY);
        return attendance().first(a -> num(a, "UserId") == userId && key.equals(str(a, "Date")));
    }

    /** The attendance type of the day: the record's, or Absent without one. */
    private int status(int userId, LocalDate day) {
        JsonObject mark = mark(userId, day);
        return mark == null || !ATTENDANCE.containsKey(num(mark, "AttendanceTypeId")) ? 3 : num(mark, "AttendanceTypeId");
    }

    /**
     * Writes the user's last live location to the realtime database node the live map listens to
     * ({lat, lng} under the user id), as the real back end feeds it. The node lives in the app's
     * process, so this reaches the map only when the app runs beside this stand-in.
     */
    static void publishLocation(JsonObject user) {
        if (str(user, "Latitude") == null || str(user, "Longitude") == null) {
            return;
        }
        try {
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference(String.valueOf(num(user, "UserID")))
                    .setValue(Map.of("lat", dbl(user, "Latitude"), "lng", dbl(user, "Longitude")));
        } catch (Throwable e) {
            // Started on its own, with no app beside it: there is no database node to write.
        }
    }

    private JsonObject zone(int zoneId) {
        return store.table("Zone", "ZoneServiceId").get(zoneId);
    }

    private Object allUsers(BackEnd.Req r) {
        int roleId = r.getInt("RoleId");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(ownerOf(user(r.getInt("OwnerId"))))) {
            if (roleId == 0 || num(u, "RoleId") == roleId) {
                JsonObject row = row("Id", num(u, "UserID"), "FirstName", str(u, "FirstName"), "LastName", str(u, "LastName"),
                        "ContactNo", str(u, "ContactNo"), "Email", str(u, "Email"), "Address", str(u, "Address"),
                        "UserName", str(u, "UserName"), "Role", str(u, "Role"), "RoleId", num(u, "RoleId"),
                        "OwnerId", num(u, "OwnerId"), "Photo", str(u, "Photo"), "IsActive", true,
                        "AadharCardNo", str(u, "AadharCardNo"), "DOB", str(u, "DOB"),
                        "Attendance", ATTENDANCE.get(status(num(u, "UserID"), today)), "AttendanceId", status(num(u, "UserID"), today),
                        "BatteryPercentage", num(u, "BatteryPercentage"), "GPSOnOrOff", u.has("GPSOnOrOff") && u.get("GPSOnOrOff").getAsBoolean());
                rows.add(row);
            }
        }
        return BackEnd.list("success", rows);
    }

    /** The employee list: search (name, contact, e-mail), group, zone and today's status filters, 10 a page. */
    private Object employeeList(BackEnd.Req r) {
        String search = r.get("SearchParam") == null ? "" : r.get("SearchParam").trim().toLowerCase(Locale.ROOT);
        int group = r.getInt("employeeTypeId"), zoneId = r.getInt("zoneId"), statusId = r.getInt("status");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(ownerOf(user(r.getInt("OwnerId"))))) {
            int status = status(num(u, "UserID"), today);
            String text = (name(u) + " " + str(u, "ContactNo") + " " + str(u, "Email")).toLowerCase(Locale.ROOT);
            if (text.contains(search) && (group == 0 || num(u, "RoleId") == group)
                    && (zoneId == 0 || num(u, "AssignZoneId") == zoneId) && (statusId == 0 || status == statusId)) {
                JsonObject zone = zone(num(u, "AssignZoneId"));
                JsonObject designation = store.table("Designation", "DesigationId").get(num(u, "DesignationId"));
                rows.add(row("EmployeeNumber", num(u, "UserID"), "FirstNameM", name(u), "ContactM", str(u, "ContactNo"),
                        "EmailId", str(u, "Email"), "ProfileImage", str(u, "Photo"), "UserGroupName", str(u, "Role"),
                        "UserGroupCodeId", num(u, "RoleId"), "ZoneName", zone == null ? "NA" : str(zone, "ZoneName"),
                        "DesignationName", designation == null ? "NA" : str(designation, "DesigationName"),
                        "BatteryPercentage", num(u, "BatteryPercentage"),
                        "GPSOnOrOff", u.has("GPSOnOrOff") && u.get("GPSOnOrOff").getAsBoolean(),
                        "AttendenceTypeName", ATTENDANCE.get(status)));
                publishLocation(u);
            }
        }
        return BackEnd.page("success", rows, r.getInt("pageIndex"), PAGE);
    }

    private Object employeeDetails(BackEnd.Req r) {
        JsonObject u = member(ownerOf(user(r.getInt("UserId"))), r.getInt("EmployeeId"));
        if (u == null) {
            return noData();
        }
        return ok("success", row("EmployeeNumber", num(u, "UserID"), "FirstnameM", str(u, "FirstName"),
                "LastnameM", str(u, "LastName"), "EmailId", str(u, "Email"), "ContactNo", str(u, "ContactNo"),
                "DesignationId", num(u, "DesignationId"), "ServiceZoneMId", num(u, "AssignZoneId"),
                "ManagerId", num(u, "ManagerId"), "UserGroupCodeId", num(u, "RoleId"), "RoleAutoId", num(u, "RoleId"),
                "EmpAddress", str(u, "Address"), "LandMark", str(u, "LandMark"), "JoiningDate", str(u, "JoiningDate"),
                "EmpDocType", num(u, "EmpDocType"), "EmpDocument", str(u, "EmpDocument")));
    }

    /** Another user than this one already uses the contact (mobile number or e-mail). */
    private boolean taken(String contact, JsonObject self) {
        JsonObject other = blank(contact) ? null : store.userByContact(contact);
        return other != null && other != self;
    }

    private Object updateEmployee(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject u = member(ownerOf(user(num(body, "UserId"))), num(body, "EmployeeNumber"));
        if (u == null) {
            return reply("404", "Employee not found.", null);
        }
        String contact = str(body, "ContactM"), email = str(body, "EmailId");
        if (taken(contact, u)) {
            return reply("409", "Mobile number already exists.", null);
        }
        if (taken(email, u)) {
            return reply("409", "Email already exists.", null);
        }
        if (blank(str(body, "FristName")) || blank(str(body, "LastName"))) {
            return reply("400", "First and last name are required.", null);
        }
        u.addProperty("FirstName", str(body, "FristName"));
        u.addProperty("LastName", str(body, "LastName"));
        u.addProperty("ContactNo", blank(contact) ? "" : contact);
        u.addProperty("Email", blank(email) ? "" : email);
        if (Store.GROUPS.containsKey(num(body, "UserGroupCode"))) {
            u.addProperty("RoleId", num(body, "UserGroupCode"));
            u.addProperty("Role", Store.GROUPS.get(num(body, "UserGroupCode")));
        }
        for (String[] field : new String[][]{{"DesignationId", "DesignationId"}, {"ServiceZoneMId", "AssignZoneId"},
                {"ManagerId", "ManagerId"}, {"EmpDocumentType", "EmpDocType"}}) {
            u.addProperty(field[1], num(body, field[0]));
        }
        for (String[] field : new String[][]{{"EmpAddress", "Address"}, {"LandMark", "LandMark"}, {"JoiningDate", "JoiningDate"}}) {
            u.addProperty(field[1], str(body, field[0]));
        }
        String document = keep(r, str(body, "EmployeeDocumentBase64"), "application/octet-stream");
        if (document != null) {
            u.addProperty("EmpDocument", document);
        }
        u.addProperty("UpdatedBy", num(body, "CreatedBy"));
        u.addProperty("UpdatedDate", BackEnd.now());
        return ok("Success.", body);
    }

    /**
     * Adds the rows of FieldworkerBulkInsertArray as employees of the adder's owner. A row needs a
     * first and a last name and a contact: a 10-digit mobile number, or an e-mail address; a
     * contact that is in use or repeated is refused. The good rows are added; the refused rows are
     * answered with "Validation failed" for the screen to show again (one list entry a row).
     */
    private Object addEmployees(BackEnd.Req r) {
        List<JsonObject> added = new ArrayList<>(), refused = new ArrayList<>();
        JsonObject first = null;
        Set<String> seen = new HashSet<>();
        for (JsonElement e : r.array()) {
            JsonObject batch = e.getAsJsonObject();
            first = first == null ? batch : first;
            JsonObject adder = user(num(batch, "UserId") != 0 ? num(batch, "UserId") : r.userId());
            JsonObject owner = user(ownerOf(adder));
            if (owner == null) {
                return reply("404", "User not found.", null);
            }
            int group = Store.GROUPS.containsKey(num(batch, "UserGroupCode")) && num(batch, "UserGroupCode") != 1
                    ? num(batch, "UserGroupCode") : 2;
            JsonArray rows = batch.has("FieldworkerBulkInsertArray") && batch.get("FieldworkerBulkInsertArray").isJsonArray()
                    ? batch.getAsJsonArray("FieldworkerBulkInsertArray") : new JsonArray();
            for (JsonElement element : rows) {
                JsonObject fw = element.getAsJsonObject();
                String contact = str(fw, "AE_FW_Contact") == null ? "" : str(fw, "AE_FW_Contact").trim();
                boolean email = contact.contains("@");
                boolean valid = !blank(str(fw, "AE_FW_Firstname")) && !blank(str(fw, "AE_FW_Lastname"))
                        && (email ? contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : contact.matches("\\d{10}"))
                        && store.userByContact(contact) == null && seen.add(contact.toLowerCase(Locale.ROOT));
                if (!valid) {
                    refused.add(fw);
                    continue;
                }
                JsonObject u = store.users().insert(row("FirstName", str(fw, "AE_FW_Firstname").trim(),
                        "LastName", str(fw, "AE_FW_Lastname").trim(), "ContactNo", email ? "" : contact,
                        "Email", email ? contact : "", "UserName", contact, "RoleId", group, "Role", Store.GROUPS.get(group),
                        "OwnerId", num(owner, "UserID"), "CompanyId", num(owner, "CompanyId"),
                        "CountryDetailsId", num(owner, "CountryDetailsId"),
                        "AssignZoneId", Math.max(num(batch, "ServicezoneId"), num(batch, "ServiceZoneMId")),
                        "DesignationId", num(batch, "DesignationId"), "ManagerId", num(batch, "ManagerId"),
                        "UserPreferredLanguage", "en", "IsActive", true, "CreatedBy", num(adder, "UserID"),
                        "CreatedDate", BackEnd.now()));
                u.addProperty("Id", num(u, "UserID"));
                added.add(u);
            }
        }
        if (first == null) {
            return reply("400", "No employees to add.", null);
        }
        if (!refused.isEmpty()) {
            JsonArray again = new JsonArray();
            for (int i = 0; i < refused.size(); i++) {
                JsonObject copy = first.deepCopy();
                copy.add("FieldworkerBulkInsertArray", BackEnd.GSON.toJsonTree(refused));
                again.add(copy);
            }
            return ok(VALIDATION_FAILED, again);
        }
        JsonObject done = first.deepCopy();
        done.add("FieldworkerBulkInsertArray", BackEnd.GSON.toJsonTree(added.stream().map(u -> row("AE_FW_Firstname",
                str(u, "FirstName"), "AE_FW_Lastname", str(u, "LastName"), "AE_FW_Contact", str(u, "UserName"),
                "EmployeeNumber", num(u, "UserID"))).toList()));
        JsonArray result = new JsonArray();
        result.add(done);
        return ok("Success", result);
    }

    /** Deletes each listed employee ({UserId: who deletes, Id: whom}) of the deleter's team and ends their logins. */
    private Object deleteEmployees(BackEnd.Req r) {
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : r.array()) {
            JsonObject target = member(ownerOf(user(num(e.getAsJsonObject(), "UserId"))), num(e.getAsJsonObject(), "Id"));
            if (target == null) {
                return reply("404", "Employee not found.", null);
            }
            targets.add(target);
        }
        if (targets.isEmpty()) {
            return reply("400", "No employee to delete.", null);
        }
        for (JsonObject target : targets) {
            int id = num(target, "UserID");
            store.users().remove(id);
            store.sessions().where(s -> num(s, "UserID") == id).forEach(s -> s.addProperty("Active", false));
        }
        return reply("200", "Success.", null);
    }

    /** The team as a CSV file, served at the answered TechFilePath. */
    private Object technicianFile(BackEnd.Req r) {
        StringBuilder csv = new StringBuilder("Id,Name,Contact,Email,Role,Attendance\n");
        for (JsonObject u : team(ownerOf(user(r.getInt("OwnerId"))))) {
            csv.append(num(u, "UserID")).append(',').append(name(u)).append(',').append(str(u, "ContactNo")).append(',')
                    .append(str(u, "Email")).append(',').append(str(u, "Role")).append(',')
                    .append(ATTENDANCE.get(status(num(u, "UserID"), LocalDate.now()))).append('\n');
        }
        String url = keep(r, Base64.getEncoder().encodeToString(csv.toString().getBytes(StandardCharsets.UTF_8)), "text/csv");
        return ok("success", row("TechFilePath", url));
    }

    // ---- Designations, zones and managers (the portal's, made for an owner when first asked for) ----

    private List<JsonObject> zones(int ownerId) {
        Store.Table zones = store.table("Zone", "ZoneServiceId");
        if (ownerId != 0 && zones.first(z -> num(z, "OwnerId") == ownerId) == null) {
            for (String zone : new String[]{"North Zone", "South Zone"}) {
                zones.insert(row("OwnerId", ownerId, "ZoneName", zone, "Description", zone, "Active", true));
            }
        }
        return zones.where(z -> num(z, "OwnerId") == ownerId);
    }

    private List<JsonObject> designations(int ownerId) {
        Store.Table designations = store.table("Designation", "DesigationId");
        if (ownerId != 0 && designations.first(d -> num(d, "OwnerId") == ownerId) == null) {
            for (Object[] d : new Object[][]{{2, "Technician"}, {2, "Senior Technician"}, {3, "Manager"}, {4, "Zone Head"}, {7, "Sub Admin"}}) {
                designations.insert(row("OwnerId", ownerId, "DesigationTypeId", d[0], "DesigationName", d[1],
                        "UserGroupCodeId", d[0], "UserGroupName", Store.GROUPS.get((Integer) d[0]), "Active", 1));
            }
        }
        return designations.where(d -> num(d, "OwnerId") == ownerId);
    }

    /** One row a user group that can be given, then one row a zone. */
    private Object designationsAndZones(BackEnd.Req r) {
        int ownerId = ownerOf(user(r.getInt("UserId")));
        List<JsonObject> rows = new ArrayList<>();
        for (int group : new int[]{2, 3, 4, 7}) {
            rows.add(row("UserGroupCodeId", group, "UserGroupName", Store.GROUPS.get(group), "ZoneServiceId", 0));
        }
        for (JsonObject zone : zones(ownerId)) {
            rows.add(row("UserGroupCodeId", 0, "ZoneServiceId", num(zone, "ZoneServiceId"), "ZoneName", str(zone, "ZoneName")));
        }
        return BackEnd.list("success", rows);
    }

    private Object managers(BackEnd.Req r) {
        int zoneId = r.getInt("ServiceZoneId");
        return BackEnd.list("success", team(ownerOf(user(r.getInt("UserId")))).stream()
                .filter(u -> (num(u, "RoleId") == 3 || num(u, "RoleId") == 4) && num(u, "AssignZoneId") == zoneId)
                .map(u -> row("EmployeeNumber", num(u, "UserID"), "FirstName", str(u, "FirstName"),
                        "LastName", str(u, "LastName"), "ContactNo", str(u, "ContactNo"), "AssignZoneId", zoneId)).toList());
    }

    // ---- Attendance reports ----

    /** The user's days of the month of StartDate, up to today: the day's record, or Absent. */
    private Object attendanceRecords(BackEnd.Req r) {
        JsonObject u = user(r.getInt("UserId"));
        LocalDate start = date(r.get("StartDate"));
        if (u == null || start == null) {
            return noData();
        }
        LocalDate joined = date(str(u, "CreatedDate")) == null ? start.withDayOfMonth(1) : date(str(u, "CreatedDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate day = start.withDayOfMonth(1); day.getMonth() == start.getMonth() && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            if (day.isBefore(joined)) {
                continue;
            }
            JsonObject mark = mark(num(u, "UserID"), day);
            int type = status(num(u, "UserID"), day);
            rows.add(row("Id", mark == null ? 0 : num(mark, "Id"), "UserId", num(u, "UserID"), "Date", day.format(DAY),
                    "AttendanceTypeId", type, "Attendance", ATTENDANCE.get(type),
                    "CheckIn", str(mark, "CheckIn"), "CheckOut", str(mark, "CheckOut")));
        }
        return BackEnd.list("success", rows);
    }

    /** The team's totals of the day Sdate, by attendance type. */
    private Object attendanceOfDay(BackEnd.Req r) {
        LocalDate day = date(r.get("Sdate"));
        if (day == null) {
            return reply("400", "Date is required.", null);
        }
        int[] counts = new int[7];
        for (JsonObject u : team(ownerOf(user(r.getInt("OwnerId"))))) {
            LocalDate joined = date(str(u, "CreatedDate"));
            if (joined == null || !joined.isAfter(day)) {
                counts[status(num(u, "UserID"), day)]++;
            }
        }
        return ok("success", row("Date", day.format(DAY), "PresentCount", counts[2], "AbsentCount", counts[3],
                "IdleCount", counts[5], "LeaveCount", counts[6]));
    }

    // ---- Expenditure: a ledger of credits (+), deductions (-) and expenses (-) per technician ----

    private List<JsonObject> ledgerOf(int userId, Predicate<LocalDate> when) {
        return store.table("Expenditure", "Id").where(e -> num(e, "UserId") == userId && when.test(date(str(e, "Date"))));
    }

    private static int sum(List<JsonObject> entries, String type) {
        return entries.stream().filter(e -> type.equals(str(e, "Type"))).mapToInt(e -> num(e, "Amount")).sum();
    }

    private static int balance(List<JsonObject> entries) {
        return sum(entries, "Credit") - sum(entries, "Deduction") - sum(entries, "Expense");
    }

    /** Payments the technician recorded on tasks (kept on the task by the tasks area) in the period. */
    private int earned(int userId, Predicate<LocalDate> when) {
        return (int) store.table("Task", "TaskId").where(t -> num(t, "UserId") == userId && when.test(date(str(t, "TaskDate"))))
                .stream().mapToDouble(t -> dbl(t, "EarnedAmount")).sum();
    }

    private Object ledger(BackEnd.Req r, String type, int userId, int by, String text) {
        JsonObject u = user(userId), actor = user(by);
        int amount = r.getInt("Amount");
        if (u == null || actor == null || (by != userId && member(ownerOf(actor), userId) == null)) {
            return reply("404", "Technician not found.", null);
        }
        if (amount <= 0 || type.equals("Expense") && blank(text)) {
            return reply("400", type.equals("Expense") ? "Amount and expense name are required." : "Amount is required.", null);
        }
        if (type.equals("Deduction") && amount > balance(ledgerOf(userId, d -> true))) {
            return reply("400", "Amount is more than the remaining balance.", null);
        }
        String photo = type.equals("Expense") ? keep(r, r.get("ExpensePhoto"), "image/jpeg") : null;
        JsonObject entry = store.table("Expenditure", "Id").insert(row("UserId", userId, "OwnerId", ownerOf(u), "Type", type,
                "Amount", amount, "Description", text, "ExpenseName", type.equals("Expense") ? text : null,
                "ExpensePhoto", photo, "CreatedBy", by, "Date", BackEnd.now()));
        return ok(Map.of("Credit", CREDIT_ADDED, "Deduction", AMOUNT_DEDUCTED, "Expense", EXPENSE_ADDED).get(type), entry);
    }

    /** Every technician of the owner with the ledger's totals and remaining balance. */
    private Object balances(BackEnd.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(ownerOf(user(r.getInt("OwnerId"))))) {
            if (num(u, "RoleId") == 2) {
                List<JsonObject> entries = ledgerOf(num(u, "UserID"), d -> true);
                rows.add(row("UserId", num(u, "UserID"), "Name", name(u), "Photo", str(u, "Photo"), "OpeningBalance", 0,
                        "CreditedAmonut", sum(entries, "Credit"), "ReturnAmount", sum(entries, "Deduction"),
                        "EarnedAmount", earned(num(u, "UserID"), d -> true), "RemainingBalance", balance(entries)));
            }
        }
        return BackEnd.list("success", rows);
    }

    /** One day of a technician's ledger: the balance before it, the day's totals and expenses, the balance after it. */
    private Object expensesOfDay(BackEnd.Req r) {
        JsonObject u = user(r.getInt("UserId"));
        LocalDate day = date(r.get("ExpsDate"));
        if (u == null || day == null) {
            return noData();
        }
        int userId = num(u, "UserID");
        List<JsonObject> before = ledgerOf(userId, d -> d.isBefore(day)), of = ledgerOf(userId, d -> d.equals(day));
        JsonArray expenses = new JsonArray();
        of.stream().filter(e -> "Expense".equals(str(e, "Type"))).forEach(e -> expenses.add(row("Amount", num(e, "Amount"),
                "ExpenseName", str(e, "ExpenseName"), "Description", str(e, "Description"), "UserId", userId,
                "UserName", name(u), "OwnerId", num(e, "OwnerId"), "ExpenseDate", str(e, "Date"), "ExpensePhoto", str(e, "ExpensePhoto"))));
        JsonObject result = row("UserId", userId, "FullName", name(u), "OpeningBalance", balance(before),
                "CreditedAmonut", sum(of, "Credit"), "ReturnAmount", sum(of, "Deduction"), "Expenses", sum(of, "Expense"),
                "EarnedAmount", earned(userId, d -> d.equals(day)), "RemainingBalance", balance(before) + balance(of));
        result.add("ExpenseList", expenses);
        return ok("success", result);
    }

    // ---- Items: stock, issues to technicians (held and used quantities) ----

    private Store.Table items() {
        return store.table("Item", "ItemId");
    }

    private Store.Table issues() {
        return store.table("ItemIssue", "ItemIssuedId");
    }

    private List<JsonObject> issuesOf(int itemId) {
        return issues().where(i -> num(i, "ItemId") == itemId);
    }

    private static int total(List<JsonObject> rows, String key) {
        return rows.stream().mapToInt(i -> num(i, key)).sum();
    }

    /** The item with its quantities: Quantity in stock in all, AssignedQuantity held by technicians, the rest unassigned. */
    private JsonObject itemView(JsonObject item) {
        JsonObject view = item.deepCopy();
        List<JsonObject> issued = issuesOf(num(item, "ItemId"));
        view.addProperty("Id", num(item, "ItemId"));
        view.addProperty("AssignedQuantity", total(issued, "Quantity"));
        view.addProperty("UnAssignedQuantity", num(item, "Quantity") - total(issued, "Quantity"));
        view.add("UsedItemDetailsDtoObj", row("ItemId", num(item, "ItemId"), "UsedQty", total(issued, "UsedQty"),
                "AssignedQty", total(issued, "Quantity")));
        view.remove("ImageFileBase64Str");
        return view;
    }

    private List<JsonObject> items(BackEnd.Req r) {
        int ownerId = ownerOf(user(r.getInt("OwnerId")));
        String search = r.get("SearchParam") == null ? "" : r.get("SearchParam").trim().toLowerCase(Locale.ROOT);
        return items().where(i -> num(i, "OwnerId") == ownerId && str(i, "Name").toLowerCase(Locale.ROOT).contains(search))
                .stream().map(this::itemView).toList();
    }

    private JsonObject unitType(int id) {
        return store.table("ItemUnitType", "ItemUnitTypeId").get(id);
    }

    private Object addItem(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject actor = user(num(body, "Createdby") != 0 ? num(body, "Createdby") : r.userId());
        int ownerId = ownerOf(actor);
        String name = str(body, "Name") == null ? "" : str(body, "Name").trim();
        if (ownerId == 0 || name.isEmpty() || num(body, "Quantity") < 0) {
            return reply("400", "Item name and quantity are required.", null);
        }
        if (items().first(i -> num(i, "OwnerId") == ownerId && name.equalsIgnoreCase(str(i, "Name"))) != null) {
            JsonObject refused = reply("400", ITEM_EXISTS, null);
            refused.add("Resultdata", body);
            return refused;
        }
        JsonObject item = items().insert(row("OwnerId", ownerId, "Name", name, "Quantity", num(body, "Quantity"),
                "Description", str(body, "Description"), "ItemUnitTypeId", num(body, "ItemUnitTypeId"),
                "ItemUnitTypeName", str(unitType(num(body, "ItemUnitTypeId")), "UnitTypeName"),
                "SalesPrice", dbl(body, "SalesPrice"), "PurchasePrice", dbl(body, "PurchasePrice"),
                "ImageFileName", str(body, "ImageFileName"), "ItemImagePath", keep(r, str(body, "ImageFileBase64Str"), "image/jpeg"),
                "IsActive", true, "CreatedBy", num(actor, "UserID"), "CreatedDate", BackEnd.now()));
        JsonObject reply = reply("200", ITEM_ADDED, null);
        JsonObject result = itemView(item);
        result.addProperty("Createdby", num(actor, "UserID"));
        reply.add("Resultdata", result); // AddItem reads its result under this key
        return reply;
    }

    private Object updateItem(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject item = items().get(num(body, "Id"));
        if (item == null) {
            return reply("404", "Item not found.", null);
        }
        int held = total(issuesOf(num(item, "ItemId")), "Quantity");
        if (num(body, "Quantity") < held) {
            return reply("400", "Quantity can not be less than the issued quantity (" + held + ").", body);
        }
        item.addProperty("Quantity", num(body, "Quantity"));
        item.addProperty("Description", str(body, "Description"));
        item.addProperty("SalesPrice", dbl(body, "SalesPrice"));
        item.addProperty("PurchasePrice", dbl(body, "PurchasePrice"));
        if (unitType(num(body, "ItemUnitTypeId")) != null) {
            item.addProperty("ItemUnitTypeId", num(body, "ItemUnitTypeId"));
            item.addProperty("ItemUnitTypeName", str(unitType(num(body, "ItemUnitTypeId")), "UnitTypeName"));
        }
        String image = keep(r, str(body, "ImageFileBase64Str"), "image/jpeg");
        if (image != null) {
            item.addProperty("ItemImagePath", image);
            item.addProperty("ImageFileName", str(body, "ImageFileName"));
        }
        item.addProperty("UpdatedBy", num(body, "UpdatedBy"));
        item.addProperty("UpdatedDate", BackEnd.now());
        return ok(ITEM_UPDATED, itemView(item));
    }

    private Object deleteItem(BackEnd.Req r) {
        JsonObject item = items().get(r.getInt("Id"));
        if (item == null) {
            return reply("404", "Item not found.", null);
        }
        if (total(issuesOf(num(item, "ItemId")), "Quantity") > 0) {
            return reply("400", "Item is issued to technicians and can not be deleted.", null);
        }
        items().remove(num(item, "ItemId"));
        issuesOf(num(item, "ItemId")).forEach(i -> issues().remove(num(i, "ItemIssuedId")));
        return reply("200", "Item deleted successfully.", null);
    }

    /** Issues a quantity of unassigned stock to a technician of the item's owner (added to what the technician holds). */
    private Object assignItem(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject item = items().get(num(body, "ItemId"));
        int quantity = num(body, "Quantity");
        if (item == null || member(num(item, "OwnerId"), num(body, "UserId")) == null) {
            return reply("404", "Item or technician not found.", body);
        }
        int free = num(item, "Quantity") - total(issuesOf(num(item, "ItemId")), "Quantity");
        if (quantity <= 0 || quantity > free) {
            return reply("400", "Only " + free + " unassigned to issue.", body);
        }
        JsonObject issue = issues().first(i -> num(i, "ItemId") == num(item, "ItemId") && num(i, "UserId") == num(body, "UserId")
                && num(i, "TaskId") == 0);
        if (issue == null) {
            issue = issues().insert(row("ItemId", num(item, "ItemId"), "UserId", num(body, "UserId"), "TaskId", 0,
                    "Quantity", 0, "UsedQty", 0, "CreatedBy", num(body, "CreatedBy"), "CreatedDate", BackEnd.now()));
        }
        issue.addProperty("Quantity", num(issue, "Quantity") + quantity);
        issue.addProperty("UpdatedDate", BackEnd.now());
        JsonObject result = body.deepCopy();
        result.addProperty("Id", num(issue, "ItemIssuedId"));
        return ok("Item issued successfully.", result);
    }

    /**
     * Returns a quantity a technician holds to the unassigned stock: from the issue ItemIssuedId,
     * or (Item/UnAssignItem) from the technician's issues of the item.
     */
    private Object unassignItem(BackEnd.Req r) {
        int userId = r.getInt("UserId"), itemId = r.getInt("ItemId"), quantity = r.getInt("Quantity");
        List<JsonObject> held = issues().where(i -> (r.getInt("ItemIssuedId") != 0 ? num(i, "ItemIssuedId") == r.getInt("ItemIssuedId")
                : num(i, "ItemId") == itemId && num(i, "UserId") == userId) && num(i, "Quantity") > 0);
        if (quantity <= 0 || quantity > total(held, "Quantity")) {
            return reply("400", "Quantity is more than the technician holds (" + total(held, "Quantity") + ").", null);
        }
        for (JsonObject issue : held) {
            int back = Math.min(quantity, num(issue, "Quantity"));
            issue.addProperty("Quantity", num(issue, "Quantity") - back);
            issue.addProperty("Notes", r.get("Notes"));
            quantity -= back;
        }
        return reply("200", "Quantity updated Successfully.", null);
    }

    /** Marks a held quantity of an issue as used on a task (sign 1), or takes a used quantity back (sign -1). */
    private Object usedItem(BackEnd.Req r, int sign) {
        JsonObject body = r.json();
        JsonObject issue = issues().get(num(body, "ItemIssuedId"));
        int quantity = num(body, "UsedQty");
        if (issue == null) {
            return reply("404", "Issued item not found.", null);
        }
        int limit = sign > 0 ? num(issue, "Quantity") : num(issue, "UsedQty");
        if (quantity <= 0 || quantity > limit) {
            return reply("400", "Quantity should be between 1 and " + limit + ".", null);
        }
        JsonObject item = items().get(num(issue, "ItemId"));
        issue.addProperty("Quantity", num(issue, "Quantity") - sign * quantity);
        issue.addProperty("UsedQty", num(issue, "UsedQty") + sign * quantity);
        if (num(body, "TaskId") != 0) {
            issue.addProperty("TaskId", num(body, "TaskId"));
        }
        if (item != null) { // used stock leaves the store
            item.addProperty("Quantity", num(item, "Quantity") - sign * quantity);
        }
        return ok(sign > 0 ? "Used quantity added successfully." : "Used quantity deducted successfully.", issue);
    }

    private JsonObject issueView(JsonObject issue) {
        JsonObject item = items().get(num(issue, "ItemId")), tech = user(num(issue, "UserId"));
        JsonObject task = store.table("Task", "TaskId").get(num(issue, "TaskId"));
        JsonObject view = item == null ? new JsonObject() : itemView(item);
        view.addProperty("Id", num(issue, "ItemIssuedId"));
        view.addProperty("ItemIssuedId", num(issue, "ItemIssuedId"));
        view.addProperty("ItemId", num(issue, "ItemId"));
        view.addProperty("ItemName", str(item, "Name"));
        view.addProperty("UserId", num(issue, "UserId"));
        view.addProperty("TechFullName", name(tech));
        view.addProperty("AssignedTo", name(tech));
        view.addProperty("TechPhoto", str(tech, "Photo"));
        view.addProperty("Quantity", num(issue, "Quantity"));
        view.addProperty("CurrentAssignedQty", num(issue, "Quantity"));
        view.addProperty("AssignedQty", num(issue, "Quantity") + num(issue, "UsedQty"));
        view.addProperty("ItemIssuedQuantity", num(issue, "Quantity") + num(issue, "UsedQty"));
        view.addProperty("UsedQty", num(issue, "UsedQty"));
        view.addProperty("TaskId", num(issue, "TaskId"));
        view.addProperty("TaskName", task == null ? "NA" : str(task, "TaskName"));
        return view;
    }

    /** What each technician holds of each item of the owner (Id is the item's). */
    private Object issuedForAdmin(BackEnd.Req r) {
        int ownerId = ownerOf(user(r.getInt("OwnerId")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items().where(i -> num(i, "OwnerId") == ownerId)) {
            for (JsonObject tech : team(ownerId)) {
                int held = total(issues().where(i -> num(i, "ItemId") == num(item, "ItemId") && num(i, "UserId") == num(tech, "UserID")), "Quantity");
                if (held > 0) {
                    rows.add(row("Id", num(item, "ItemId"), "Name", str(item, "Name"), "AssignedTo", name(tech),
                            "Quantity", held, "UserId", num(tech, "UserID"), "TechPhoto", str(tech, "Photo")));
                }
            }
        }
        return BackEnd.list("success", rows);
    }

    /** The issues of one item, one row an issue (technician-wise and used-item views). */
    private Object issueList(BackEnd.Req r) {
        return BackEnd.list("success", issuesOf(r.getInt("itemId")).stream().map(this::issueView).toList());
    }

    /** What the technician holds, one row an issue still held. */
    private Object issuedToUser(BackEnd.Req r) {
        int userId = r.getInt("UserId");
        return BackEnd.list("success", issues().where(i -> num(i, "UserId") == userId && num(i, "Quantity") > 0)
                .stream().map(this::issueView).toList());
    }

    // ---- FOC (free-of-cost) item requests ----

    private Store.Table focs() {
        return store.table("FocRequest", "FocRequestId");
    }

    private Store.Table focItems() {
        return store.table("FocItem", "ItemRequestId");
    }

    private Object addFoc(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject tech = user(num(body, "UserId") != 0 ? num(body, "UserId") : r.userId());
        JsonArray asked = body.has("FOC_Item_Request_Details") && body.get("FOC_Item_Request_Details").isJsonArray()
                ? body.getAsJsonArray("FOC_Item_Request_Details") : new JsonArray();
        if (tech == null || asked.isEmpty()) {
            return reply("400", "Items to request are required.", null);
        }
        JsonObject foc = focs().insert(row("UserID", num(tech, "UserID"), "OwnerId", ownerOf(tech), "TaskId", num(body, "TaskId"),
                "CustomerDetailsId", num(body, "CustomerDetailsId"), "Notes", str(body, "Notes"), "FocStatusTagId", 1,
                "SourceTypeId", num(body, "SourceTypeId"), "SourceName", str(body, "SourceName"), "CreatedDate", BackEnd.now()));
        for (JsonElement e : asked) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("ItemRequestId");
            item.addProperty("FocRequestId", num(foc, "FocRequestId"));
            item.addProperty("UserId", num(tech, "UserID"));
            item.addProperty("ItemRequestStatusTagId", 1);
            item.addProperty("IsItemRecieved", false);
            item.addProperty("IsAnyIssue", false);
            item.addProperty("CreatedDate", BackEnd.now());
            focItems().insert(item);
        }
        return ok("FOC request added successfully.", focView(foc));
    }

    private JsonObject focView(JsonObject foc) {
        JsonObject view = foc.deepCopy(), tech = user(num(foc, "UserID"));
        JsonObject task = store.table("Task", "TaskId").get(num(foc, "TaskId"));
        String status = str(store.table("FocStatus", "FocStatusId").get(num(foc, "FocStatusTagId")), "FocStatusName");
        view.addProperty("FOCStatusName", status);
        view.addProperty("FirstName", str(tech, "FirstName"));
        view.addProperty("LastName", str(tech, "LastName"));
        view.addProperty("MobileNo", str(tech, "ContactNo"));
        view.addProperty("TaskName", task == null ? null : str(task, "TaskName"));
        JsonArray items = new JsonArray();
        for (JsonObject item : focItems().where(i -> num(i, "FocRequestId") == num(foc, "FocRequestId"))) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("ItemRequestStatusTagName",
                    str(store.table("FocStatus", "FocStatusId").get(num(item, "ItemRequestStatusTagId")), "FocStatusName"));
            items.add(copy);
        }
        view.add("FOC_ItemList", items);
        return view;
    }

    /** The owner's requests (a technician's own, for a technician), the latest first, by status and text. */
    private Object focList(BackEnd.Req r) {
        JsonObject u = user(r.getInt("OwnerId"));
        int statusId = r.getInt("FOCStatusTagID");
        String search = r.get("SearchParam") == null ? "" : r.get("SearchParam").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject foc : focs().all()) {
            boolean mine = num(u, "RoleId") == 2 ? num(foc, "UserID") == num(u, "UserID") : num(foc, "OwnerId") == ownerOf(u);
            JsonObject view = focView(foc);
            StringBuilder text = new StringBuilder(str(view, "FirstName") + " " + str(view, "LastName") + " " + str(view, "TaskName"));
            view.getAsJsonArray("FOC_ItemList").forEach(i -> text.append(' ').append(str(i.getAsJsonObject(), "ItemRequestName")));
            if (u != null && mine && (statusId == 0 || num(foc, "FocStatusTagId") == statusId)
                    && text.toString().toLowerCase(Locale.ROOT).contains(search)) {
                rows.add(0, view);
            }
        }
        return BackEnd.page("success", rows, r.getInt("Pageindex"), Math.max(r.getInt("Pagesize"), 1));
    }

    /** The technician tells, item by item, whether it was received and any issue; the request's status follows. */
    private Object updateFoc(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject foc = focs().get(num(body, "FocRequestId"));
        if (foc == null) {
            return reply("404", "FOC request not found.", null);
        }
        JsonArray updates = body.has("FOC_Item_Request_Details") && body.get("FOC_Item_Request_Details").isJsonArray()
                ? body.getAsJsonArray("FOC_Item_Request_Details") : new JsonArray();
        for (JsonElement e : updates) {
            JsonObject update = e.getAsJsonObject();
            JsonObject item = focItems().get(num(update, "ItemRequestId"));
            if (item == null || num(item, "FocRequestId") != num(foc, "FocRequestId")) {
                return reply("404", "Requested item not found.", null);
            }
            boolean issue = update.has("IsAnyIssue") && update.get("IsAnyIssue").getAsBoolean();
            boolean received = update.has("IsItemRecieved") && update.get("IsItemRecieved").getAsBoolean();
            item.addProperty("IsAnyIssue", issue);
            item.addProperty("IsItemRecieved", received);
            item.addProperty("FieldWorkerDescribeIssue", str(update, "FieldWorkerDescribeIssue"));
            item.addProperty("ItemRequestStatusTagId", issue ? 3 : received ? 2 : 1);
            item.addProperty("UpdatedDate", BackEnd.now());
        }
        List<JsonObject> items = focItems().where(i -> num(i, "FocRequestId") == num(foc, "FocRequestId"));
        boolean anyIssue = items.stream().anyMatch(i -> num(i, "ItemRequestStatusTagId") == 3);
        boolean allReceived = items.stream().allMatch(i -> num(i, "ItemRequestStatusTagId") == 2);
        foc.addProperty("FocStatusTagId", anyIssue ? 3 : allReceived ? 2 : 1);
        foc.addProperty("IsAnyIssue", anyIssue);
        foc.addProperty("UpdatedDate", BackEnd.now());
        return ok("FOC request updated successfully.", focView(foc));
    }

    private Object deleteFocItem(BackEnd.Req r) {
        JsonObject item = focItems().remove(r.getInt("ItemRequestId"));
        if (item == null) {
            return reply("404", "Requested item not found.", null);
        }
        int focId = num(item, "FocRequestId");
        if (focItems().first(i -> num(i, "FocRequestId") == focId) == null) {
            focs().remove(focId);
        }
        return reply("200", "Requested item deleted successfully.", null);
    }

    private Object deleteFoc(BackEnd.Req r) {
        JsonObject foc = focs().remove(r.getInt("id"));
        if (foc == null) {
            return reply("404", "FOC request not found.", null);
        }
        focItems().where(i -> num(i, "FocRequestId") == num(foc, "FocRequestId")).forEach(i -> focItems().remove(num(i, "ItemRequestId")));
        return reply("200", "FOC request deleted successfully.", null);
    }

    // ---- Leave: requests (1 Pending, 2 Approved, 3 Rejected) and the balance of each type this year ----

    private Store.Table leaves() {
        return store.table("Leave", "LeaveID");
    }

    /** Days of the user's leaves of the type this year with those statuses, other than the leave skipped. */
    private double daysOf(int userId, int typeId, Set<Integer> statuses, int skip) {
        int year = LocalDate.now().getYear();
        return leaves().where(l -> num(l, "UserID") == userId && num(l, "LeaveTypeId") == typeId && num(l, "LeaveID") != skip
                && statuses.contains(num(l, "LeaveStatusId")) && date(str(l, "LeaveStartDate")).getYear() == year)
                .stream().mapToDouble(l -> dbl(l, "NoOfDays")).sum();
    }

    private List<JsonObject> leaveBalances(int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : store.table("LeaveType", "Id").all()) {
            double taken = daysOf(userId, num(type, "Id"), Set.of(2), 0);
            rows.add(row("LeaveTypeId", num(type, "Id"), "LeaveTypeName", str(type, "Name"), "TotalLeaves", num(type, "TotalLeaves"),
                    "LeavesTaken", taken, "RemainingLeaves", num(type, "TotalLeaves") - taken));
        }
        return rows;
    }

    /** A new leave request (LeaveId 0) or a change to a pending one; the days must fit in the type's balance. */
    private Object requestLeave(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject u = user(num(body, "UserId")), type = store.table("LeaveType", "Id").get(num(body, "LeaveTypeId"));
        LocalDate start = date(str(body, "StartDate")), end = date(str(body, "EndDate"));
        JsonObject leave = num(body, "LeaveId") == 0 ? null : leaves().get(num(body, "LeaveId"));
        if (u == null || type == null || start == null || end == null || end.isBefore(start) || blank(str(body, "Reason"))) {
            return reply("400", "Leave type, dates and reason are required.", null);
        }
        if (num(body, "LeaveId") != 0 && (leave == null || num(leave, "UserID") != num(u, "UserID"))) {
            return reply("404", "Leave not found.", null);
        }
        if (leave != null && num(leave, "LeaveStatusId") != 1) {
            return reply("400", "Only a pending leave can be changed.", null);
        }
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        double left = num(type, "TotalLeaves") - daysOf(num(u, "UserID"), num(type, "Id"), Set.of(1, 2), num(body, "LeaveId"));
        if (days > left) {
            return reply("400", "Insufficient leave balance: " + str(type, "Name") + " has " + left + " days left.", null);
        }
        if (leave == null) {
            leave = leaves().insert(row("UserID", num(u, "UserID"), "OwnerId", ownerOf(u), "LeaveStatusId", 1,
                    "LeaveStatusName", LEAVE_STATUS.get(1), "LeaveCreatedDate", BackEnd.now()));
        }
        leave.addProperty("LeaveTypeId", num(type, "Id"));
        leave.addProperty("LeaveType", str(type, "Name"));
        leave.addProperty("LeaveStartDate", start.format(DAY));
        leave.addProperty("LeaveEndDate", end.format(DAY));
        leave.addProperty("NoOfDays", days);
        leave.addProperty("ReasonOfLeave", str(body, "Reason"));
        // ApplyForLeaveDTO reads ResultData as a string: the leave's id
        return ok(num(body, "LeaveId") == 0 ? "Leave applied successfully." : "Leave updated successfully.",
                String.valueOf(num(leave, "LeaveID")));
    }

    private JsonObject leaveView(JsonObject leave) {
        JsonObject view = leave.deepCopy(), u = user(num(leave, "UserID")), approver = user(num(leave, "ActionedBy"));
        JsonObject designation = u == null ? null : store.table("Designation", "DesigationId").get(num(u, "DesignationId"));
        JsonObject zone = u == null ? null : zone(num(u, "AssignZoneId"));
        view.addProperty("FirstName", str(u, "FirstName"));
        view.addProperty("LastName", str(u, "LastName"));
        view.addProperty("UserName", name(u));
        view.addProperty("ContactNo", str(u, "ContactNo"));
        view.addProperty("EmailId", str(u, "Email"));
        view.addProperty("ProfileImageUrl", str(u, "Photo"));
        view.addProperty("UserDesignation", designation != null ? str(designation, "DesigationName") : str(u, "Role"));
        view.addProperty("Zone", str(zone, "ZoneName"));
        view.addProperty("ApproverName", name(approver));
        view.addProperty("ApproverDesignation", str(approver, "Role"));
        return view;
    }

    /** One's own leaves (IsPersonal) or the whole team's, by month "yyyy-MM", status and text, a page at a time. */
    private Object leaveList(BackEnd.Req r) {
        JsonObject u = user(r.getInt("UserId"));
        boolean personal = Boolean.parseBoolean(r.get("IsPersonal")) || num(u, "RoleId") == 2;
        String month = r.get("MonthYear") == null ? "" : r.get("MonthYear").trim();
        String search = r.get("SearchParams") == null ? "" : r.get("SearchParams").trim().toLowerCase(Locale.ROOT);
        int statusId = r.getInt("LeaveStatusId");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject leave : leaves().all()) {
            JsonObject view = leaveView(leave);
            boolean whose = personal ? num(leave, "UserID") == num(u, "UserID") : num(leave, "OwnerId") == ownerOf(u);
            boolean inMonth = month.isEmpty() || str(leave, "LeaveStartDate").startsWith(month) || str(leave, "LeaveEndDate").startsWith(month);
            String text = (str(view, "UserName") + " " + str(leave, "LeaveType") + " " + str(leave, "ReasonOfLeave")).toLowerCase(Locale.ROOT);
            if (u != null && whose && inMonth && text.contains(search)) {
                matching.add(0, view);
            }
        }
        int pageSize = Math.max(r.getInt("PageSize"), 1), from = (Math.max(r.getInt("PageNumber"), 1) - 1) * pageSize;
        List<JsonObject> shown = matching.stream().filter(l -> statusId == 0 || num(l, "LeaveStatusId") == statusId).toList();
        JsonObject result = new JsonObject();
        result.add("LeaveCounts", row("PendingLeaveCount", matching.stream().filter(l -> num(l, "LeaveStatusId") == 1).count(),
                "ApprovedLeaveCount", matching.stream().filter(l -> num(l, "LeaveStatusId") == 2).count(),
                "RejectedLeaveCount", matching.stream().filter(l -> num(l, "LeaveStatusId") == 3).count()));
        result.add("LeaveDetails", BackEnd.GSON.toJsonTree(shown.subList(Math.min(from, shown.size()), Math.min(from + pageSize, shown.size()))));
        JsonObject reply = ok("success", result);
        reply.addProperty("RecordCount", shown.size());
        return reply;
    }

    private Object deleteLeave(BackEnd.Req r) {
        JsonObject leave = leaves().get(r.getInt("LeaveId"));
        if (leave == null || num(leave, "UserID") != r.getInt("UserId")) {
            return reply("404", "Leave not found.", null);
        }
        if (num(leave, "LeaveStatusId") != 1) {
            return reply("400", "Only a pending leave can be deleted.", null);
        }
        leaves().remove(num(leave, "LeaveID"));
        return reply("200", "Leave deleted successfully.", null);
    }

    /** Approves (the days are marked On Leave in the attendance) or rejects a pending leave of the approver's team. */
    private Object actionLeave(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject leave = leaves().get(num(body, "LeaveID")), approver = user(num(body, "ActionedBy"));
        if (leave == null || approver == null || num(leave, "OwnerId") != ownerOf(approver)) {
            return reply("404", "Leave not found.", null);
        }
        if (num(leave, "LeaveStatusId") != 1) {
            return reply("400", "Leave is already " + str(leave, "LeaveStatusName").toLowerCase(Locale.ROOT) + ".", null);
        }
        boolean approved = body.has("IsApproved") && body.get("IsApproved").getAsBoolean();
        int userId = num(leave, "UserID");
        if (approved && dbl(leave, "NoOfDays") > num(store.table("LeaveType", "Id").get(num(leave, "LeaveTypeId")), "TotalLeaves")
                - daysOf(userId, num(leave, "LeaveTypeId"), Set.of(2), 0)) {
            return reply("400", "Insufficient leave balance.", null);
        }
        leave.addProperty("LeaveStatusId", approved ? 2 : 3);
        leave.addProperty("LeaveStatusName", LEAVE_STATUS.get(approved ? 2 : 3));
        leave.addProperty("IsApproved", approved);
        leave.addProperty("CommentsByApprover", str(body, "CommentsByApprover"));
        leave.addProperty("ActionedBy", num(approver, "UserID"));
        if (approved) {
            for (LocalDate day = date(str(leave, "LeaveStartDate")); !day.isAfter(date(str(leave, "LeaveEndDate"))); day = day.plusDays(1)) {
                if (mark(userId, day) == null) {
                    attendance().insert(row("UserId", userId, "Date", day.format(DAY), "AttendanceTypeId", 6, "CreatedBy", num(approver, "UserID")));
                }
            }
        }
        // The reply is read as a LeaveDetails, whose ResultData is a string: the new status
        return ok(approved ? "Leave successfully approved" : "Leave successfully rejected", str(leave, "LeaveStatusName"));
    }
}
