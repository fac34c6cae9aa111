// Stand-in for the outside hosts the app calls besides its own back end, answered plainly: the map
// service's directions (a straight route between the two points, its length computed from the
// coordinates), the vehicle-registration lookup, the TeleCMI click-to-call API, the lead webhook of
// the sign-up screen and the speed-test download.
package stubs.server;

import static stubs.server.Store.row;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class OutsideHosts {

    /** Average speed of a drive, for the duration of a route: 30 km/h. */
    private static final double METRES_A_SECOND = 30_000 / 3600.0;

    OutsideHosts(BackEnd server) {
        server.on("/maps/api/directions/json", this::directions);
        server.on("/getVehicleInfo", r -> row("reg_no", r.get("reg_no")));
        server.on("/telecmi/v2/ind_pcmo_make_call", r -> BackEnd.ok("success", null));
        server.on("/webhook/lead", r -> "ok");
        server.on("/speedtest/1MB.zip", r -> new BackEnd.Bytes("application/zip", new byte[1 << 20]));
    }

    /** origin and destination as "lat,lng": one route of one leg; anything else: no route. */
    private Object directions(BackEnd.Req r) {
        double[] from = point(r.get("origin")), to = point(r.get("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.addProperty("status", from == null || to == null ? "NOT_FOUND" : "OK");
        answer.add("routes", routes);
        if (from == null || to == null) {
            return answer;
        }
        long metres = Math.round(metres(from, to));
        long seconds = Math.round(metres / METRES_A_SECOND);
        JsonObject leg = row("distance", row("text", metres < 1000 ? metres + " m"
                        : String.format(Locale.ROOT, "%.1f km", metres / 1000.0), "value", metres),
                "duration", row("text", duration(seconds), "value", seconds),
                "start_address", r.get("origin"), "end_address", r.get("destination"),
                "start_location", row("lat", from[0], "lng", from[1]), "end_location", row("lat", to[0], "lng", to[1]),
                "steps", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);
        routes.add(row("summary", "", "legs", legs, "overview_polyline", row("points", polyline(from, to)),
                "warnings", new JsonArray(), "waypoint_order", new JsonArray()));
        return answer;
    }

    private static double[] point(String text) {
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance. */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static String duration(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String mins = minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        return minutes < 60 ? mins : minutes / 60 + (minutes / 60 == 1 ? " hour " : " hours ") + mins;
    }

    /** The encoded polyline format: each coordinate's change in 1e-5 degrees, 5 bits a character. */
    private static String polyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                for (; v >= 0x20; v >>= 5) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
