// Stand-in for the back end's database: tables of records kept in memory, each record numbered as
// it is created and linked to others by the ids that requests carry. A record is a Gson JsonObject
// under the keys the app's DTOs read, so an area adds a table by naming it and its id key. It also
// holds the countries, the login sessions (tokens) and the OTPs sent, which a test or the device
// stand-in reads with lastOtp(), as a phone reads the SMS.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    /** User groups: the UserGroupCode (RoleId) the app tests, and its name. */
    public static final Map<Integer, String> GROUPS = Map.of(1, "Owner", 2, "Fieldworker", 3, "Manager",
            4, "Zone Head", 7, "Sub Admin");

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static final class Table {
        public final String idKey;
        private int next = 1;
        private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();

        Table(String idKey) {
            this.idKey = idKey;
        }

        /** Numbers the record (under idKey) and keeps it. */
        public JsonObject insert(JsonObject row) {
            row.addProperty(idKey, next);
            rows.put(next++, row);
            return row;
        }

        public JsonObject get(int id) {
            return rows.get(id);
        }

        public JsonObject remove(int id) {
            return rows.remove(id);
        }

        /** The records in the order they were made. */
        public List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        public List<JsonObject> where(Predicate<JsonObject> test) {
            return rows.values().stream().filter(test).toList();
        }

        public JsonObject first(Predicate<JsonObject> test) {
            return rows.values().stream().filter(test).findFirst().orElse(null);
        }
    }

    public Store() {
        Table countries = countries();
        for (String[] c : new String[][]{{"India", "91", "₹", "IN"}, {"United States", "1", "$", "US"},
                {"United Kingdom", "44", "£", "GB"}, {"United Arab Emirates", "971", "AED", "AE"},
                {"Australia", "61", "A$", "AU"}, {"Singapore", "65", "S$", "SG"}}) {
            countries.insert(row("CountryName", c[0], "CountryCode", c[1], "CurrencySymbol", c[2],
                    "CountryFlag", "/flags/" + c[3] + ".png"));
        }
    }

    /** The table of that name, made on first use with records numbered under idKey. */
    public synchronized Table table(String name, String idKey) {
        return tables.computeIfAbsent(name, n -> new Table(idKey));
    }

    public Table countries() {
        return table("Country", "CountryDetailsId");
    }

    public Table companies() {
        return table("Company", "CompanyId");
    }

    /** Users of every group; a record has the keys of UserDetails.ResultData (UserID, RoleId, OwnerId...). */
    public Table users() {
        return table("User", "UserID");
    }

    /** Login sessions: Token, UserID, AndroidID, Active (false once a newer login ends it). */
    public Table sessions() {
        return table("Session", "SessionId");
    }

    /** The user whose mobile number or e-mail this is. */
    public JsonObject userByContact(String contact) {
        String c = contact == null ? "" : contact.trim();
        return c.isEmpty() ? null : users().first(u -> c.equalsIgnoreCase(str(u, "ContactNo"))
                || c.equalsIgnoreCase(str(u, "Email")));
    }

    /** A new login of the user: ends the user's other sessions and answers the new token. */
    public String login(int userId, String androidId) {
        sessions().where(s -> num(s, "UserID") == userId).forEach(s -> s.addProperty("Active", false));
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions().insert(row("Token", token, "UserID", userId, "AndroidID", androidId, "Active", true,
                "CreatedDate", BackEnd.now()));
        return token;
    }

    public JsonObject session(String token) {
        return sessions().first(s -> token.equals(str(s, "Token")));
    }

    /** The user's session that is still active, or null. */
    public JsonObject latestSession(int userId) {
        return sessions().first(s -> num(s, "UserID") == userId && s.get("Active").getAsBoolean());
    }

    /** A fresh random 4-digit OTP "sent" to the mobile number or e-mail. */
    public synchronized String newOtp(String contact) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(contact.trim().toLowerCase(Locale.ROOT), otp);
        return otp;
    }

    /** The last OTP sent to the mobile number or e-mail, or null: what the SMS or mail would show. */
    public synchronized String lastOtp(String contact) {
        return otps.get(contact.trim().toLowerCase(Locale.ROOT));
    }

    /** A record from name, value pairs. */
    public static JsonObject row(Object... namesAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            row.add((String) namesAndValues[i], value == null ? JsonNull.INSTANCE : BackEnd.GSON.toJsonTree(value));
        }
        return row;
    }

    public static String str(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int num(JsonObject row, String key) {
        try {
            return row.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
