// Stand-in for the back end's home-screen endpoints: the dashboards (tasks by status, the team's
// attendance, earnings), the passbook (today, the days of this week, the weeks of this month, the
// months of a year, the years) summed from the tasks' earnings and the Expenditure table, the
// notifications and their read state, attendance check-in and check-out, the disclaimer to accept,
// user permissions, profile update and photo upload, account deletion, a user's country code and
// currency, and the AI assistant, whose outside service is stood in for by answers read from the
// store for the words of the question.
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

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each handler is registered with the server in the constructor and reads the shared store's
 * users, tasks, ledger, attendance and other tables on every call, so the figures are recomputed
 * for each request instead of being kept; a request naming an unknown user gets the no-data, 400
 * or 404 reply, and the write endpoints set fields on the rows the store hands back.
 */
final class Home {

    /** Task statuses as the app numbers and names them. */
    private static final Map<Integer, String> STATUSES = Map.of(1, "Completed", 2, "Rejected", 3, "Ongoing",
            4, "InActive", 5, "OnHold");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00");
    /** Fields of the user record that Users/UpdateUser never overwrites. */
    private static final Set<String> FIXED = Set.of("UserId", "UserID", "Id", "OwnerId", "RoleId", "Role", "CompanyId",
            "IsActive", "UpdatedBy", "IsModelError", "IsSuccessful", "File", "FileName", "EmployeeDocumentBase64");

    private final Store store;

    Home(BackEnd server) {
        store = server.store;
        server.on("Dashboard/GetDashboardData", this::dashboard);
        server.on("Dashboard/GetTaskDataForDashboard", this::techDashboard);
        server.on("Passbook/GetPassbookDetailsForDashboard", this::dashboardEarnings);
        server.on("Passbook/GetTodaysPassbookByUserId", this::todayPassbook);
        server.on("Passbook/GetDailyOfCurrentWeekPassbook", this::dailyPassbook);
        server.on("Passbook/GetWeeklyPassbook", this::weeklyPassbook);
        server.on("Passbook/GetMonthlyPassbookV2", this::monthlyPassbook);
        server.on("Passbook/GetYearlyPassbookV2", this::yearlyPassbook);
        server.on("Notification/NotificationList", this::notifications);
        server.on("Notification/UpdateNotificationIsReadStatus", this::markRead);
        server.on("Attendance/GetTodayAttandanceIsExist", this::attendanceToday);
        server.on("Attendance/AddAttendance", this::checkIn);
        server.on("Attendance/CheckOutAttendance", this::checkOut);
        server.on("UserDisclaimer/GetUserDisclaimer", this::disclaimer);
        server.on("UserDisclaimer/AcceptUserDisclaimer", this::acceptDisclaimer);
        server.on("UserPermission/GetUserPermission", this::permissions);
        server.on("Users/UploadPhoto", this::uploadPhoto);
        server.on("/photos", this::photo);
        server.on("Users/UpdateUser", this::updateUser);
        server.on("Users/DeleteLoginCredentials", this::deleteAccount);
        server.on("CountryDetails/GetCountryExtensionCodeByUserId", this::countryOfUser);
        server.on("OpenAI/GetAIResponse", this::aiAnswer);
    }


    // ---- What the figures are computed from ----

    private Store.Table tasks() {
        return store.table("Task", "TaskId");
    }

    private Store.Table ledger() {
        return store.table("Expenditure", "Id");
    }

    private Store.Table attendance() {
        return store.table("Attendance", "Id");
    }

    private static int ownerOf(JsonObject user) {
        return num(user, "OwnerId") != 0 ? num(user, "OwnerId") : num(user, "UserID");
    }

    private static boolean admin(JsonObject user) {
        return num(user, "RoleId") != 2;
    }

    /** The users whose work a user sees: the whole company for its admins, else the user alone. */
    private Set<Integer> scope(JsonObject user) {
        Set<Integer> ids = new HashSet<>();
        if (admin(user)) {
            store.users().where(u -> ownerOf(u) == ownerOf(user)).forEach(u -> ids.add(num(u, "UserID")));
        }
        ids.add(num(user, "UserID"));
        return ids;
    }

    private List<JsonObject> tasksOf(JsonObject user) {
        Set<Integer> ids = scope(user);
        return tasks().where(t -> ids.contains(num(t, "UserId")) || admin(user) && num(t, "OwnerId") == ownerOf(user));
    }

    private List<JsonObject> ledgerOf(JsonObject user) {
        Set<Integer> ids = scope(user);
        return ledger().where(e -> ids.contains(num(e, "UserId")));
    }

    /** The date part of the app's and the areas' date texts (2024-05-03T.., 2024-5-3, 03-05-2024, 03/05/2024). */
    static LocalDate date(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String d = text.trim().split("[T ]")[0];
        for (String pattern : new String[]{"yyyy-M-d", "d-M-yyyy", "d/M/yyyy", "yyyy/M/d"}) {
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException e) {
                // next pattern
            }
        }
        return null;
    }

    private static boolean within(String text, LocalDate from, LocalDate to) {
        LocalDate d = date(text);
        return d != null && !d.isBefore(from) && !d.isAfter(to);
    }

    private static double amount(JsonObject row, String... keys) {
        for (String key : keys) {
            try {
                if (row.has(key) && !row.get(key).isJsonNull()) {
                    return row.get(key).getAsDouble();
                }
            } catch (RuntimeException e) {
                // not a number: try the next key
            }
        }
        return 0;
    }

    private static String type(JsonObject entry) {
        String type = str(entry, "Type");
        return type == null ? "" : type.toLowerCase(Locale.ROOT);
    }

    /** Sums of one period: estimated and earned from the tasks, credit, expenses and deduction from the ledger. */
    private record Sums(long estimated, long earned, long credit, long expenses, long deduction) {
    }

    private Sums sums(List<JsonObject> tasks, List<JsonObject> ledger, LocalDate from, LocalDate to) {
        double estimated = 0, earned = 0, credit = 0, expenses = 0, deduction = 0;
        for (JsonObject t : tasks) {
            if (within(str(t, "TaskDate"), from, to)) {
                estimated += amount(t, "WagesPerHours");
                earned += amount(t, "EarningAmount", "EarnedAmount");
            }
        }
        for (JsonObject e : ledger) {
            if (within(str(e, "Date"), from, to)) {
                double a = amount(e, "Amount");
                if (type(e).startsWith("credit")) {
                    credit += a;
                } else if (type(e).startsWith("deduct")) {
                    deduction += a;
                } else {
                    expenses += a;
                }
            }
        }
        return new Sums(Math.round(estimated), Math.round(earned), Math.round(credit), Math.round(expenses),
                Math.round(deduction));
    }

    /** What is left of the credits after the expenses and deductions, up to the day. */
    private long balance(List<JsonObject> ledger, LocalDate to) {
        Sums s = sums(List.of(), ledger, LocalDate.MIN, to);
        return s.credit() - s.expenses() - s.deduction();
    }

    /** The first day of the dashboard period (today, week from Sunday, month, year) that ends today. */
    private static LocalDate start(String filter) {
        LocalDate today = LocalDate.now();
        return switch (filter == null ? "" : filter.toLowerCase(Locale.ROOT)) {
            case "today" -> today;
            case "week" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
            case "month" -> today.withDayOfMonth(1);
            case "year" -> today.withDayOfYear(1);
            default -> LocalDate.MIN;
        };
    }

    private JsonObject user(BackEnd.Req r, String key) {
        return store.users().get(r.getInt(key));
    }

    // ---- Dashboards ----

    private JsonArray statusCounts(List<JsonObject> tasks, boolean withTimes) {
        JsonArray counts = new JsonArray();
        for (int status = 1; status <= 5; status++) {
            int s = status;
            List<JsonObject> of = tasks.stream().filter(t -> num(t, "TaskStatusId") == s).toList();
            JsonObject count = row("TaskStatusId", s, "Name", STATUSES.get(s), "Taskcount", of.size());
            if (withTimes && s == 1) {
                double hours = of.stream().mapToDouble(this::resolutionHours).filter(h -> h >= 0).average().orElse(0);
                double rating = of.stream().mapToDouble(t -> amount(t, "RatingBar")).filter(x -> x > 0).average().orElse(0);
                count.addProperty("AvgResolutionTime", String.format(Locale.ROOT, "%05.2f Hrs.", hours));
                count.addProperty("AvgCustomerRating", String.format(Locale.ROOT, "%.2f", rating));
            }
            counts.add(count);
        }
        return counts;
    }

    /** Hours from acceptance (or creation) to the last update of a task, or -1 when unknown. */
    private double resolutionHours(JsonObject task) {
        try {
            String from = str(task, "TaskAcceptedDate") != null ? str(task, "TaskAcceptedDate") : str(task, "CreatedDate");
            return ChronoUnit.MINUTES.between(LocalDateTime.parse(from), LocalDateTime.parse(str(task, "UpdatedDate"))) / 60.0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Object dashboard(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        LocalDate from = start(r.get("Duration")), today = LocalDate.now();
        List<JsonObject> tasks = tasksOf(user).stream().filter(t -> within(str(t, "TaskDate"), from, today)).toList();
        int present = 0, idle = 0, leave = 0;
        List<JsonObject> team = store.users().where(u -> ownerOf(u) == ownerOf(user) && num(u, "RoleId") != 1);
        for (JsonObject member : team) {
            JsonObject mark = todaysMark(num(member, "UserID"));
            int kind = mark == null ? 3 : num(mark, "AttendanceTypeId");
            present += kind == 2 ? 1 : 0;
            idle += kind == 5 ? 1 : 0;
            leave += kind == 6 ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.add("TasksCount", statusCounts(tasks, true));
        result.add("Attendance", row("Date", today.format(DAY), "PresentCount", present, "IdleCount", idle,
                "LeaveCount", leave, "AbsentCount", team.size() - present - idle - leave));
        JsonObject reply = ok("success", result);
        reply.addProperty("PageIndex", Math.max(r.getInt("pageIndex"), 1));
        return reply;
    }

    /** A technician's task counts by status for the period (OwnerId is the technician's own id). */
    private Object techDashboard(BackEnd.Req r) {
        JsonObject user = user(r, "OwnerId");
        if (user == null) {
            return noData();
        }
        LocalDate from = start(r.get("Flag")), today = LocalDate.now();
        int id = num(user, "UserID");
        List<JsonObject> tasks = tasks().where(t -> num(t, "UserId") == id && within(str(t, "TaskDate"), from, today));
        return ok("success", statusCounts(tasks, false));
    }

    private Object dashboardEarnings(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        LocalDate today = LocalDate.now(), from = start(r.get("InputFilter"));
        List<JsonObject> tasks = tasksOf(user), ledger = ledgerOf(user);
        Sums now = sums(tasks, ledger, from, today), yesterday = sums(tasks, ledger, today.minusDays(1), today.minusDays(1));
        JsonObject result = row("EstimatedAmount", now.estimated(), "EarningAmount", now.earned(),
                "Expenses", now.expenses(), "Return", now.deduction(), "Credit", now.credit(),
                "Balance", balance(ledger, today), "EstimatedAmountYesterDay", yesterday.estimated(),
                "EarningAmountYesterDay", yesterday.earned());
        return ok("success", result);
    }

    // ---- Passbook ----

    private static JsonObject totals(Sums s, long balance) {
        return row("TotalEstimated", s.estimated(), "TotalEarned", s.earned(), "TotalCredit", s.credit(),
                "TotalExpenses", s.expenses(), "TotalDeduction", s.deduction(), "TotalOpening", balance);
    }

    private Object todayPassbook(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> ledger = ledgerOf(user);
        Sums s = sums(tasksOf(user), ledger, today, today);
        return ok("success", row("EstimatedAmount", s.estimated(), "EarningAmount", s.earned(), "Credit", s.credit(),
                "Expenses", s.expenses(), "Return", s.deduction(), "Balance", balance(ledger, today)));
    }

    /** The days of this week, Sunday to Saturday. */
    private Object dailyPassbook(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        List<JsonObject> tasks = tasksOf(user), ledger = ledgerOf(user);
        LocalDate first = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = first.plusDays(i);
            Sums s = sums(tasks, ledger, day, day);
            days.add(row("Date", day.format(DAY), "Estimated", s.estimated(), "Earned", s.earned(), "Expenses", s.expenses()));
        }
        JsonObject result = totals(sums(tasks, ledger, first, first.plusDays(6)), balance(ledger, first.plusDays(6)));
        result.add("GetCurrentWeekData", days);
        return ok("success", result);
    }

    /** The weeks of this month: week 1 is the 1st to the 7th, and so on. */
    private Object weeklyPassbook(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        List<JsonObject> tasks = tasksOf(user), ledger = ledgerOf(user);
        LocalDate first = LocalDate.now().withDayOfMonth(1), last = first.with(TemporalAdjusters.lastDayOfMonth());
        JsonArray weeks = new JsonArray();
        for (LocalDate from = first; !from.isAfter(last); from = from.plusDays(7)) {
            LocalDate to = from.plusDays(6).isAfter(last) ? last : from.plusDays(6);
            Sums s = sums(tasks, ledger, from, to);
            weeks.add(row("Week", "Week " + (weeks.size() + 1), "WeekStart", from.format(DAY), "WeekEnd", to.format(DAY),
                    "Estimated", s.estimated(), "Earning", s.earned(), "Expenses", s.expenses()));
        }
        JsonObject result = totals(sums(tasks, ledger, first, last), balance(ledger, last));
        result.add("WeeklyData", weeks);
        return ok("success", result);
    }

    /** The twelve months of PassbookYear; the totals are those of PassbookMonth (1-12), or of the year. */
    private Object monthlyPassbook(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        int year = r.getInt("PassbookYear") > 0 ? r.getInt("PassbookYear") : LocalDate.now().getYear();
        int month = r.getInt("PassbookMonth");
        List<JsonObject> tasks = tasksOf(user), ledger = ledgerOf(user);
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            LocalDate from = LocalDate.of(year, m, 1);
            Sums s = sums(tasks, ledger, from, from.with(TemporalAdjusters.lastDayOfMonth()));
            months.add(row("Month", from.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "Year", String.valueOf(year),
                    "Estimated", s.estimated(), "Earning", s.earned(), "Expenses", s.expenses()));
        }
        LocalDate from = month >= 1 && month <= 12 ? LocalDate.of(year, month, 1) : LocalDate.of(year, 1, 1);
        LocalDate to = month >= 1 && month <= 12 ? from.with(TemporalAdjusters.lastDayOfMonth()) : LocalDate.of(year, 12, 31);
        JsonObject result = totals(sums(tasks, ledger, from, to), balance(ledger, to));
        result.add("MonthlyALlDataList", months);
        return ok("success", result);
    }

    /** Every year from the first record's to PassbookYear; the totals are those of PassbookYear. */
    private Object yearlyPassbook(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        int year = r.getInt("PassbookYear") > 0 ? r.getInt("PassbookYear") : LocalDate.now().getYear();
        List<JsonObject> tasks = tasksOf(user), ledger = ledgerOf(user);
        int firstYear = year;
        for (JsonObject row : tasks) {
            firstYear = date(str(row, "TaskDate")) == null ? firstYear : Math.min(firstYear, date(str(row, "TaskDate")).getYear());
        }
        for (JsonObject row : ledger) {
            firstYear = date(str(row, "Date")) == null ? firstYear : Math.min(firstYear, date(str(row, "Date")).getYear());
        }
        JsonArray years = new JsonArray();
        for (int y = firstYear; y <= year; y++) {
            Sums s = sums(tasks, ledger, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31));
            years.add(row("Year", y, "Estimate", s.estimated(), "Earned", s.earned(), "Expenses", s.expenses()));
        }
        LocalDate end = LocalDate.of(year, 12, 31);
        JsonObject result = totals(sums(tasks, ledger, LocalDate.of(year, 1, 1), end), balance(ledger, end));
        result.add("GetYearlyData", years);
        return ok("success", result);
    }

    // ---- Notifications ----

    /** The user's notifications, newest first, each with its day (Today, YesterDay, Old), date and time. */
    private Object notifications(BackEnd.Req r) {
        int userId = r.getInt("UserId");
        List<JsonObject> rows = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject n : store.table("Notification", "Id").where(n -> num(n, "UserId") == userId)) {
            JsonObject copy = n.deepCopy();
            LocalDateTime at;
            try {
                at = LocalDateTime.parse(str(n, "CreatedDate"));
            } catch (RuntimeException e) {
                at = (date(str(n, "CreatedDate")) != null ? date(str(n, "CreatedDate")) : LocalDate.now()).atStartOfDay();
            }
            LocalDate day = at.toLocalDate();
            copy.addProperty("NotificationDay", day.equals(today) ? "Today" : day.equals(today.minusDays(1)) ? "YesterDay" : "Old");
            copy.addProperty("NotificationDate", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            copy.addProperty("NotificationTime", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
            if (!copy.has("IsRead")) {
                copy.addProperty("IsRead", false);
            }
            rows.add(0, copy);
        }
        long unread = rows.stream().filter(n -> !n.get("IsRead").getAsBoolean()).count();
        rows.forEach(n -> n.addProperty("NotificationCount", unread));
        return BackEnd.list("success", rows);
    }

    private Object markRead(BackEnd.Req r) {
        JsonObject n = store.table("Notification", "Id").get(r.getInt("Id"));
        if (n == null || num(n, "UserId") != r.getInt("UserId")) {
            return noData();
        }
        n.addProperty("IsRead", r.json().has("IsRead") ? r.json().get("IsRead").getAsBoolean() : true);
        n.addProperty("UpdatedDate", BackEnd.now());
        return ok("Notification updated successfully.", n);
    }

    // ---- Attendance and the disclaimer ----

    private JsonObject todaysMark(int userId) {
        String today = LocalDate.now().format(DAY);
        return attendance().first(a -> num(a, "UserId") == userId && today.equals(str(a, "Date")));
    }

    private Object attendanceToday(BackEnd.Req r) {
        JsonObject mark = todaysMark(r.getInt("UserId"));
        return mark != null && num(mark, "AttendanceTypeId") == 2 ? ok("Attendance already added.", mark)
                : reply("201", "Attendance not added.", null);
    }

    private Object checkIn(BackEnd.Req r) {
        JsonObject body = r.json();
        int userId = num(body, "UserId");
        if (store.users().get(userId) == null) {
            return reply("404", "User not found.", null);
        }
        LocalDate day = date(str(body, "AttendanceDate")) != null ? date(str(body, "AttendanceDate")) : LocalDate.now();
        JsonObject mark = attendance().first(a -> num(a, "UserId") == userId && day.format(DAY).equals(str(a, "Date")));
        if (mark != null && num(mark, "AttendanceTypeId") == 2) {
            return ok("Attendance already added.", answer(mark));
        }
        if (mark == null) {
            mark = attendance().insert(row("UserId", userId, "Date", day.format(DAY), "CreatedBy", num(body, "CreatedBy")));
        }
        mark.addProperty("AttendanceTypeId", 2);
        mark.addProperty("CheckIn", BackEnd.now());
        mark.addProperty("Latitude", str(body, "Latitude"));
        mark.addProperty("Longitude", str(body, "Longitude"));
        mark.addProperty("AttendanceMarkedPlace", str(body, "AttendanceMarkedPlace"));
        return ok("Attendance added successfully.", answer(mark));
    }

    /** The record as AddAttendance.ResultData reads it. */
    private static JsonObject answer(JsonObject mark) {
        JsonObject copy = mark.deepCopy();
        copy.addProperty("AttendanceDate", str(mark, "Date"));
        return copy;
    }

    private Object checkOut(BackEnd.Req r) {
        JsonObject mark = todaysMark(r.getInt("UserId"));
        if (mark == null || num(mark, "AttendanceTypeId") != 2) {
            return reply("201", "You have not checked in today.", null);
        }
        mark.addProperty("CheckOut", BackEnd.now());
        mark.addProperty("CheckOutLatitude", r.get("Latitude"));
        mark.addProperty("CheckOutLongitude", r.get("Longitude"));
        mark.addProperty("CheckOutPlace", r.get("CheckOutPlace"));
        return ok("Check out successfully.", null);
    }

    /** The company's disclaimer, made from its name when first asked for; DCN numbers its text. */
    private JsonObject companyDisclaimer(JsonObject user) {
        int ownerId = ownerOf(user);
        Store.Table texts = store.table("Disclaimer", "DisclaimerId");
        JsonObject text = texts.first(d -> num(d, "OwnerId") == ownerId);
        if (text == null) {
            JsonObject owner = store.users().get(ownerId);
            String company = str(owner != null ? Account.profile(store, owner) : user, "CompanyName");
            text = texts.insert(row("OwnerId", ownerId, "DisclaimerHtml", "<p>While you are checked in for <b>"
                    + company + "</b>, your location, battery and GPS status are shared with your employer.</p>",
                    "CreatedDate", BackEnd.now()));
            text.addProperty("DCN", "DCN-" + ownerId + "-" + num(text, "DisclaimerId"));
        }
        return text;
    }

    private Object disclaimer(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return noData();
        }
        JsonObject text = companyDisclaimer(user);
        JsonObject accepted = store.table("UserDisclaimer", "UserDisclaimerId").first(a -> num(a, "UserId") == num(user, "UserID")
                && str(text, "DCN").equals(str(a, "DCN")) && a.get("isAccepted").getAsBoolean());
        JsonObject result = text.deepCopy();
        result.addProperty("isAccepted", accepted != null);
        return ok("successfully.", result);
    }

    private Object acceptDisclaimer(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject user = store.users().get(num(body, "UserId"));
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        JsonObject text = companyDisclaimer(user);
        if (!str(text, "DCN").equals(str(body, "DCN"))) {
            return reply("409", "The disclaimer has changed. Please read it again.", null);
        }
        boolean accepted = body.has("isAccepted") && body.get("isAccepted").getAsBoolean();
        JsonObject record = store.table("UserDisclaimer", "UserDisclaimerId").insert(row("UserId", num(user, "UserID"),
                "OwnerId", ownerOf(user), "DCN", str(text, "DCN"), "isAccepted", accepted, "AcceptedDate", BackEnd.now(),
                "CreatedBy", num(user, "UserID"), "CreatedDate", BackEnd.now()));
        return ok("successfully.", record);
    }

    // ---- Permissions, profile, account ----

    /**
     * The user's permissions; the portal grants them, so a user not yet granted one has it inactive
     * for technicians (downloading task reports) and active for the other groups.
     */
    private Object permissions(BackEnd.Req r) {
        JsonObject user = user(r, "UserID");
        if (user == null) {
            return noData();
        }
        Store.Table table = store.table("UserPermission", "PermissionAccessID");
        int userId = num(user, "UserID");
        if (table.first(p -> num(p, "UserID") == userId) == null) {
            table.insert(row("UserID", userId, "UserGroupCodeID", num(user, "RoleId"), "UserGroupName", str(user, "Role"),
                    "PermissionMasterID", 1, "Permissioncode", "DownloadTaskReport", "IsActive", admin(user)));
        }
        return BackEnd.list("User Permission submitted successfully", table.where(p -> num(p, "UserID") == userId));
    }

    /** Keeps the photo, served at /photos?UserId=, which becomes the user's Photo. */
    private Object uploadPhoto(BackEnd.Req r) {
        JsonObject body = r.json();
        int userId = num(body, "UserId");
        JsonObject user = store.users().get(userId);
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(String.valueOf(str(body, "File")));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return reply("400", "Please choose a photo.", null);
        }
        Store.Table photos = store.table("Photo", "PhotoId");
        JsonObject photo = photos.first(p -> num(p, "UserId") == userId);
        if (photo == null) {
            photo = photos.insert(row("UserId", userId));
        }
        photo.addProperty("FileName", str(body, "FileName"));
        photo.addProperty("Data", Base64.getEncoder().encodeToString(image));
        user.addProperty("Photo", "http://" + r.header("Host") + "/photos?UserId=" + userId);
        return ok("Profile photo updated successfully.", row("UserId", userId, "FileName", str(body, "FileName"),
                "Photo", str(user, "Photo")));
    }

    private Object photo(BackEnd.Req r) {
        JsonObject photo = store.table("Photo", "PhotoId").first(p -> num(p, "UserId") == r.getInt("UserId"));
        return photo == null ? reply("404", "No photo.", null)
                : new BackEnd.Bytes("image/jpeg", Base64.getDecoder().decode(str(photo, "Data")));
    }

    /** Stores the sent fields on the user (profile, company, bank and tax details); zero and false are unset fields. */
    private Object updateUser(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject user = store.users().get(num(body, "UserId"));
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        String contact = str(body, "ContactNo"), email = str(body, "Email");
        for (String c : new String[]{contact, email}) {
            JsonObject other = c == null || c.isBlank() ? null : store.userByContact(c);
            if (other != null && other != user) {
                return reply("409", "Credentails already exist", Account.profile(store, user));
            }
        }
        Map<String, String> renamed = Map.of("lstownerTaxDetailsDtos", "lstOwnerTaxDetailsDtos",
                "lstOwnerDynamicFieldDetails", "lstOwnerDynamicFieldDtos");
        JsonObject company = store.companies().get(num(user, "CompanyId"));
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            JsonElement value = field.getValue();
            boolean unset = value.isJsonNull() || value.isJsonPrimitive() && (value.getAsJsonPrimitive().isNumber()
                    && value.getAsDouble() == 0 || value.getAsJsonPrimitive().isBoolean() && !value.getAsBoolean());
            if (!FIXED.contains(field.getKey()) && !unset) {
                String key = renamed.getOrDefault(field.getKey(), field.getKey());
                user.add(key, value.deepCopy());
                if (company != null && key.startsWith("Company")) {
                    company.add(key, value.deepCopy());
                }
            }
        }
        user.addProperty("UpdatedBy", num(body, "UpdatedBy"));
        user.addProperty("UpdatedDate", BackEnd.now());
        return ok("Profile updated successfully", Account.profile(store, user));
    }

    /** Ends the user's login: the user and the sessions are removed. */
    private Object deleteAccount(BackEnd.Req r) {
        int userId = r.getInt("UserId");
        if (store.users().remove(userId) == null) {
            return reply("404", "User not found.", null);
        }
        store.sessions().where(s -> num(s, "UserID") == userId).forEach(s -> s.addProperty("Active", false));
        return ok("Your account has been deleted.", row("Id", userId, "IsSuccessful", true, "IsModelError", false));
    }

    private Object countryOfUser(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        JsonObject country = user == null ? null : store.countries().get(num(user, "CountryDetailsId"));
        return country == null ? noData() : ok("success", row("CountryCode", str(country, "CountryCode"),
                "CurrencySymbol", str(country, "CurrencySymbol")));
    }

    // ---- The AI assistant ----

    /** Answers from the company's records for the subjects the question names. */
    private Object aiAnswer(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        String prompt = r.get("Prompt");
        if (user == null || prompt == null || prompt.isBlank()) {
            return reply("400", "Please type a question.", null);
        }
        String q = prompt.toLowerCase(Locale.ROOT);
        List<String> answers = new ArrayList<>();
        List<JsonObject> tasks = tasksOf(user);
        if (q.contains("task") || q.contains("job")) {
            StringBuilder s = new StringBuilder("You have " + tasks.size() + " task" + (tasks.size() == 1 ? "" : "s"));
            String sep = ": ";
            for (int status = 1; status <= 5; status++) {
                int st = status;
                long n = tasks.stream().filter(t -> num(t, "TaskStatusId") == st).count();
                if (n > 0) {
                    s.append(sep).append(n).append(' ').append(STATUSES.get(status));
                    sep = ", ";
                }
            }
            answers.add(s + ".");
        }
        if (q.contains("customer") || q.contains("client")) {
            int owner = ownerOf(user);
            answers.add("You have " + store.table("Customer", "CustomerDetailsid").where(c -> num(c, "OwnerId") == owner
                    || num(c, "UserId") == owner).size() + " customers.");
        }
        if (q.contains("technician") || q.contains("employee") || q.contains("team") || q.contains("attendance")
                || q.contains("present")) {
            List<JsonObject> team = store.users().where(u -> ownerOf(u) == ownerOf(user) && num(u, "RoleId") != 1);
            long present = team.stream().filter(u -> todaysMark(num(u, "UserID")) != null).count();
            answers.add("Your team has " + team.size() + " members; " + present + " checked in today.");
        }
        if (q.contains("earn") || q.contains("passbook") || q.contains("expense") || q.contains("money")) {
            LocalDate today = LocalDate.now();
            Sums s = sums(tasks, ledgerOf(user), today.withDayOfMonth(1), today);
            answers.add("This month: earned " + s.earned() + ", estimated " + s.estimated() + ", expenses "
                    + s.expenses() + ".");
        }
        if (answers.isEmpty()) {
            answers.add("I have no records about \"" + prompt.trim() + "\". Ask about your tasks, customers, team or earnings.");
        }
        return ok("success", String.join(" ", answers));
    }
}
