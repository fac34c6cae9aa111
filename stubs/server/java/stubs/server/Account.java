// Stand-in for the back end's start and account endpoints: the country list (and its flag images),
// owner sign-up (a temporary registration that sends an OTP, then the company, its owner and its task tags), login
// by mobile number or e-mail with a fresh OTP, device registration for push messages, a user's
// details and profile, and the preferred language; and for what the app sends in the background
// or daily: health-and-safety statuses, GPS and battery status, live locations and the travelled
// path. Each is kept in the Store, and the latest values also on the user's record, where lists
// of users read them.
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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Account {

    // The English texts of the string resources that the callers compare the message with.
    static final String OTP_SENT = "OTP sent successfully.";
    static final String LOGIN_SUCCESSFULLY = "Login successfully.";
    static final String OWNER_CREATED_SUCCESSFULLY = "Owner created successfully.";
    static final String ALREADY_EXIST = "Credentails already exist";

    private static final Map<String, Color> FLAG_COLOURS = Map.of("IN", new Color(0xFF9933),
            "US", new Color(0x3C3B6E), "GB", new Color(0x012169), "AE", new Color(0x00732F),
            "AU", new Color(0x00008B), "SG", new Color(0xEF3340));
    /** Profile fields whose share of filled ones is the profile's ProgressBarPercentage. */
    private static final List<String> PROFILE_FIELDS = List.of("FirstName", "LastName", "Email", "ContactNo",
            "Address", "DOB", "Photo", "CompanyName", "CompanyAddress", "CompanyWebsite", "CompanyGSTorPanNo");

    private final Store store;

    Account(BackEnd server) {
        store = server.store;
        server.on("CountryDetails/GetCountryList", this::countries);
        FLAG_COLOURS.forEach((code, colour) -> server.on("/flags/" + code + ".png", r -> flag(colour)));
        server.on("SignUp/TouchlessTempRegistration", this::tempRegistration);
        server.on("SignUp/RegisterOwner", this::registerOwner);
        server.on("Login/UserLoginMobile", this::login);
        server.on("Notification/RegisterDevice", this::registerDevice);
        server.on("Users/GetUsersByUserId", this::userDetails);
        server.on("Users/GetProfileDetails", this::userDetails);
        server.on("Login/UserPreferredLanguage", this::preferredLanguage);

        Store.Table units = store.table("BodyTemperatureUnitType", "TemperatureUnitTypeId");
        units.insert(row("TemperatureUnitType", "°F"));
        units.insert(row("TemperatureUnitType", "°C"));
        Store.Table statuses = store.table("ArogyaSetuStatus", "Id");
        for (String[] s : new String[][]{{"You are safe", "#2E7D32"}, {"Moderate risk", "#F9A825"},
                {"High risk", "#C62828"}, {"Tested positive", "#6A1B9A"}}) {
            statuses.insert(row("ArogyaSetuStatus", s[0], "Description", s[1]));
        }
        server.on("HealthAndSafety/GetBodyTemperatureUnitType", r -> BackEnd.list("successfully.", units.all()));
        server.on("HealthAndSafety/GetArogyaSetuStatusList", r -> BackEnd.list("Successfully.", statuses.all()));
        server.on("HealthAndSafety/IsHealthAndSafetyFeatureEnabled", this::healthFeature);
        server.on("HealthAndSafety/AddHealthAndSafetyStatus", r -> healthStatus(r, true));
        server.on("HealthAndSafety/UpdateHealthAndSafetyStatus", r -> healthStatus(r, false));
        server.on("HealthAndSafety/GetHealthAndSafetyStatus", r -> BackEnd.list("Successfully.",
                store.table("HealthAndSafety", "Id").where(h -> num(h, "UserId") == r.getInt("TechUserId"))));
        server.on("DeviceStatus/AddOrUpdateGPSBatteryStatus", this::deviceStatus);
        server.on("Task/AddLiveLocation", this::addLiveLocation);
        server.on("Task/GetLiveLocation", this::liveLocation);
        server.on("Users/AddPathTravelledHistory", this::travelledPath);
    }

    /** Countries, India first; each flag is a URL on this stand-in. */
    private Object countries(BackEnd.Req r) {
        String host = "http://" + r.header("Host");
        List<JsonObject> countries = store.countries().all().stream().map(JsonObject::deepCopy).toList();
        countries.forEach(c -> c.addProperty("CountryFlag", host + str(c, "CountryFlag")));
        return BackEnd.list("success", countries);
    }

    /**
     * Each flag is one solid 48×32 colour, not a drawing of the country's flag.
     */
    private static Object flag(Color colour) throws Exception {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 48, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new BackEnd.Bytes("image/png", png.toByteArray());
    }

    /** Sign-up step 1: a known contact is refused; otherwise a sign-up record and a fresh OTP. */
    private Object tempRegistration(BackEnd.Req r) {
        String contact = r.get("EmailOrContactNo");
        if (contact == null || contact.isBlank()) {
            return reply("400", "Mobile number or e-mail is required.", null);
        }
        if (store.userByContact(contact) != null) {
            return reply("404", ALREADY_EXIST, null);
        }
        Store.Table signUps = store.table("TouchlessSignup", "TouchlessSignupId");
        JsonObject signUp = signUps.first(s -> contact.trim().equalsIgnoreCase(str(s, "EmailOrContactNo")));
        if (signUp == null) {
            signUp = signUps.insert(row("EmailOrContactNo", contact.trim(), "FirstName", "", "LastName", "",
                    "NoOfUsers", 0, "CreatedDate", BackEnd.now(), "CreatedBy", 0));
        }
        signUp.addProperty("CountryDetailsId", r.getInt("CountryDetailsId"));
        signUp.addProperty("OTP", Integer.parseInt(store.newOtp(contact)));
        signUp.addProperty("UpdatedDate", BackEnd.now());
        return ok(OTP_SENT, signUp);
    }

    /** Sign-up step 2: the company and its owner for the contact of the sign-up record, logged in. */
    private Object registerOwner(BackEnd.Req r) {
        JsonObject body = r.json();
        JsonObject signUp = store.table("TouchlessSignup", "TouchlessSignupId").get(num(body, "TouchlessSignupId"));
        if (signUp == null) {
            return reply("404", "Sign-up not found. Please ask for a new OTP.", null);
        }
        String contact = str(signUp, "EmailOrContactNo");
        if (store.userByContact(contact) != null) {
            return reply("404", ALREADY_EXIST, null);
        }
        int countryId = num(signUp, "CountryDetailsId");
        JsonObject company = store.companies().insert(row("CompanyName", str(body, "CompanyName"),
                "NoOfUsers", num(body, "NoOfUsers"), "CountryDetailsId", countryId, "CreatedDate", BackEnd.now()));
        boolean email = contact.contains("@");
        JsonObject owner = store.users().insert(row("FirstName", str(body, "FirstName"),
                "LastName", str(body, "LastName"), "Email", email ? contact : "", "ContactNo", email ? "" : contact,
                "UserName", contact, "RoleId", 1, "Role", Store.GROUPS.get(1), "CompanyId", num(company, "CompanyId"),
                "CountryDetailsId", countryId, "AssignZoneId", 0, "UserPreferredLanguage", "en",
                "IsActive", true, "IsAppTourCompleted", false, "CreatedDate", BackEnd.now()));
        int ownerId = num(owner, "UserID");
        owner.addProperty("Id", ownerId);
        owner.addProperty("OwnerId", ownerId);
        company.addProperty("OwnerId", ownerId);
        // a new company starts with a few task tags, as the back end sets them up
        for (String tag : new String[]{"Installation", "Repair", "Warranty"}) {
            store.table("TaskTag", "TaskTagId").insert(row("UserId", ownerId, "TaskTagName", tag, "TaskTagDescription", tag,
                    "IsActive", true, "CreatedBy", ownerId, "CreatedDate", BackEnd.now()));
        }
        signUp.addProperty("FirstName", str(owner, "FirstName"));
        signUp.addProperty("LastName", str(owner, "LastName"));
        signUp.addProperty("NoOfUsers", num(company, "NoOfUsers"));

        String androidId = str(body.has("LgModel") && body.get("LgModel").isJsonObject()
                ? body.getAsJsonObject("LgModel") : null, "AndroidID");
        String token = store.login(ownerId, androidId);
        JsonObject result = signUp.deepCopy();
        result.addProperty("CompanyName", str(company, "CompanyName"));
        result.add("LoginOutPut", row("Token", token, "UserID", ownerId, "AssignZoneId", 0, "UserGroupCode", 1,
                "UserGroupName", Store.GROUPS.get(1), "NoOfUsers", num(company, "NoOfUsers"),
                "CountryDetailsId", countryId, "IsAppTourCompleted", false, "OTP", num(signUp, "OTP"),
                "PortalDeviceId", androidId, "UserPreferredLanguage", "en", "IsForgotPassword", false));
        result.add("LgModel", row("UserID", ownerId, "UserName", contact, "AndroidID", androidId,
                "UserPreferredLanguage", "en", "Password", ""));
        return ok(OWNER_CREATED_SUCCESSFULLY, result);
    }

    /** Login by mobile or e-mail of a known user: a new session (ending the others) and a fresh OTP. */
    private Object login(BackEnd.Req r) {
        String userName = r.get("UserName");
        JsonObject user = store.userByContact(userName);
        if (user == null) {
            return reply("404", "No account with this mobile number or e-mail. Please sign up.", null);
        }
        String language = r.get("UserPreferredLanguage");
        if (language != null && !language.isBlank()) {
            user.addProperty("UserPreferredLanguage", language);
        }
        int userId = num(user, "UserID");
        String token = store.login(userId, r.get("AndroidID"));
        JsonObject result = row("OTP", store.newOtp(userName), "Userid", userId, "OwnerId", num(user, "OwnerId"),
                "Token", token, "Usergroupname", str(user, "Role"), "UserGroupCode", num(user, "RoleId"),
                "AssignZoneId", num(user, "AssignZoneId"), "CountryDetailsId", num(user, "CountryDetailsId"));
        JsonObject reply = reply("200", LOGIN_SUCCESSFULLY, null);
        reply.add("Resultdata", result); // FWUser reads its result under this key
        return reply;
    }

    /** Keeps the push-message instance id of a user's device (one device a user). */
    private Object registerDevice(BackEnd.Req r) {
        int userId = r.getInt("UserId");
        if (store.users().get(userId) == null) {
            return reply("404", "User not found.", null);
        }
        Store.Table devices = store.table("Device", "Id");
        JsonObject device = devices.first(d -> num(d, "UserId") == userId);
        if (device == null) {
            device = devices.insert(row("UserId", userId, "CreatedBy", r.getInt("CreatedBy"), "CreatedDate", BackEnd.now()));
        }
        device.addProperty("UserDeviceId", r.get("UserDeviceId"));
        device.addProperty("ToInstanceDeviceId", r.get("ToInstanceDeviceId"));
        device.addProperty("UpdatedBy", r.getInt("CreatedBy"));
        device.addProperty("UpdatedDate", BackEnd.now());
        return ok("success", device);
    }

    private Object userDetails(BackEnd.Req r) {
        JsonObject user = store.users().get(r.getInt("UserId"));
        return user == null ? noData() : ok("success", profile(store, user));
    }

    /**
     * A user's details as UserDetails.ResultData reads them (for other areas too): the user's record
     * with the company's and country's fields, defaults for what no area has stored yet, and the
     * profile's completeness.
     */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject profile = user.deepCopy();
        JsonObject owner = store.users().get(num(user, "OwnerId"));
        JsonObject company = store.companies().get(num(owner != null ? owner : user, "CompanyId"));
        JsonObject country = store.countries().get(num(user, "CountryDetailsId"));
        if (owner != null) {
            profile.addProperty("OwnerFirstName", str(owner, "FirstName"));
            profile.addProperty("OwnerLastName", str(owner, "LastName"));
        }
        if (company != null) {
            company.entrySet().stream().filter(e -> !profile.has(e.getKey()))
                    .forEach(e -> profile.add(e.getKey(), e.getValue().deepCopy()));
            profile.addProperty("NoOfUsers", String.valueOf(num(company, "NoOfUsers")));
        }
        if (country != null) {
            profile.addProperty("CountryCode", str(country, "CountryCode"));
            profile.addProperty("CurrencySymbol", str(country, "CurrencySymbol"));
        }
        Map<String, JsonElement> defaults = Map.of("IsTeleCmiEnabled", BackEnd.GSON.toJsonTree("false"),
                "lstOwnerTaxDetailsDtos", new JsonArray(), "lstOwnerDynamicFieldDtos", new JsonArray(),
                "ownerAccountDetailsDto", new JsonObject(), "TaskConfigurationOBJ", row("UserID", num(user, "OwnerId"),
                        "IsStateEnable", false, "IsCityEnable", false, "IsPincodeEnable", false, "IsTaskTagEnable", false));
        defaults.forEach((key, value) -> {
            if (!profile.has(key)) {
                profile.add(key, value);
            }
        });
        long filled = PROFILE_FIELDS.stream().filter(f -> str(profile, f) != null && !str(profile, f).isBlank()).count();
        profile.addProperty("ProgressBarPercentage", String.valueOf(filled * 100 / PROFILE_FIELDS.size()));
        return profile;
    }

    private Object preferredLanguage(BackEnd.Req r) {
        JsonObject user = store.users().get(r.getInt("userId"));
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        user.addProperty("UserPreferredLanguage", r.get("PreferredLanguage"));
        return reply("200", "User Preferred language updated successfully", null);
    }

    /** The user of the request's UserId (or TechUserId), or of its token. */
    private JsonObject user(BackEnd.Req r, String key) {
        int id = r.getInt(key);
        return store.users().get(id != 0 ? id : r.userId());
    }

    private static String today() {
        return BackEnd.now().substring(0, 10);
    }

    /** Enabled for the user, or for the whole company by its owner; and whether today's status is in. */
    private Object healthFeature(BackEnd.Req r) {
        JsonObject user = user(r, "TechUserId");
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        JsonObject owner = store.users().get(num(user, "OwnerId"));
        boolean enabled = isTrue(user, "IsHealthFeaturesEnabled") || isTrue(owner, "IsHealthFeaturesEnabled");
        boolean today = store.table("HealthAndSafety", "Id").first(h -> num(h, "UserId") == num(user, "UserID")
                && str(h, "CreatedDate").startsWith(today())) != null;
        return ok("success", row("IsHealthFeaturesEnabled", enabled,
                "IsTodayHealthStatus", row("IsHealthAndSafetyValuesAddedForToday", today)));
    }

    private static boolean isTrue(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsBoolean();
    }

    /** A new status (add) or a change of the user's status of that Id (update); the user's record shows the latest. */
    private Object healthStatus(BackEnd.Req r, boolean add) {
        JsonObject user = user(r, "UserId");
        JsonObject status = store.table("ArogyaSetuStatus", "Id").get(r.getInt("AarogyaSetuStatusId"));
        if (user == null || status == null) {
            return reply("400", user == null ? "User not found." : "Please select the Aarogya Setu status.", null);
        }
        Store.Table table = store.table("HealthAndSafety", "Id");
        JsonObject record = add ? table.insert(row("UserId", num(user, "UserID"), "CreatedDate", BackEnd.now()))
                : table.get(r.getInt("Id"));
        if (record == null || num(record, "UserId") != num(user, "UserID")) {
            return reply("404", "Health status not found.", null);
        }
        JsonObject unit = store.table("BodyTemperatureUnitType", "TemperatureUnitTypeId").get(1);
        for (JsonObject target : new JsonObject[]{record, user}) {
            target.addProperty("AarogyaSetuStatusId", num(status, "Id"));
            target.addProperty("ArogyaSetuStatus", str(status, "ArogyaSetuStatus"));
            target.addProperty("Description", str(status, "Description"));
            target.add("Temperature", r.json().get("Temperature"));
            target.addProperty("TemperatureUnitTypeId", num(unit, "TemperatureUnitTypeId"));
            target.addProperty("TemperatureUnitType", str(unit, "TemperatureUnitType"));
        }
        record.addProperty("UpdatedDate", BackEnd.now());
        return ok(add ? "Body Temperature added successfully." : "Successfully.", record);
    }

    /** One status record a user, updated by each report; the user's record shows it too. */
    private Object deviceStatus(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null) {
            return reply("404", "User not found.", null);
        }
        Store.Table table = store.table("DeviceStatus", "Id");
        JsonObject status = table.first(d -> num(d, "UserId") == num(user, "UserID"));
        if (status == null) {
            status = table.insert(row("UserId", num(user, "UserID"), "CreatedDate", BackEnd.now()));
        }
        for (JsonObject target : new JsonObject[]{status, user}) {
            target.addProperty("GPSOnOrOff", Boolean.parseBoolean(r.get("GPSOnOrOff")));
            target.addProperty("BatteryPercentage", r.getInt("BatteryPercentage"));
        }
        status.addProperty("UpdatedDate", BackEnd.now());
        return ok("success", status);
    }

    private Object addLiveLocation(BackEnd.Req r) {
        JsonObject user = user(r, "UserId");
        if (user == null || r.get("Latitude") == null || r.get("Longitude") == null) {
            return reply("400", "User and location are required.", null);
        }
        JsonObject point = store.table("LiveLocation", "Id").insert(row("UserId", num(user, "UserID"),
                "Latitude", r.get("Latitude"), "Longitude", r.get("Longitude"), "CreatedDate", BackEnd.now()));
        user.addProperty("Latitude", r.get("Latitude"));
        user.addProperty("Longitude", r.get("Longitude"));
        People.publishLocation(user); // the live map's node follows each update
        return ok("Live location updated successfully.", point);
    }

    /** The user's live locations, the latest first. */
    private Object liveLocation(BackEnd.Req r) {
        List<JsonObject> points = new ArrayList<>(store.table("LiveLocation", "Id").where(p -> num(p, "UserId") == r.getInt("UserId")));
        Collections.reverse(points);
        return BackEnd.list("success", points);
    }

    /** Keeps the points; answers the last one kept (the caller reads one ResultData) and how many. */
    private Object travelledPath(BackEnd.Req r) {
        JsonObject last = null;
        for (JsonElement e : r.array()) {
            JsonObject point = e.getAsJsonObject().deepCopy();
            point.remove("Id");
            if (num(point, "UserID") == 0) {
                point.addProperty("UserID", r.userId());
            }
            last = store.table("TravelledPath", "Id").insert(point);
        }
        if (last == null) {
            return reply("400", "No path to save.", null);
        }
        JsonObject reply = ok("Path travel saved successfully.", last);
        reply.addProperty("RecordCount", r.array().size());
        return reply;
    }
}
