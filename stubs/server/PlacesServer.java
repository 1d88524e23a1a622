// Stands in for the app's HTTPS server (https://api.example/service/v2/), which can't be had here:
// a small local server (JDK com.sun.net.httpserver) answering the three requests the app sends,
// from a data file of made-up stations (stubs/server/places.json):
//   GET  /service/v2/places?country=..&northLat=..&eastLng=..&southLat=..&westLng=..[&code=tag]..
//   GET  /service/v2/places/<id>
//   POST /service/v2/feedback
// Every request must carry an X-Checksum header as app.places.ServerSession computes it.
// Key and certificate: stubs/server/server.p12 (PKCS12, password "tankservice",
// SAN IP:127.0.0.1, DNS:localhost).
//
// Use: PlacesServer server = PlacesServer.start(0); server.useFromApp(); ... server.stop();
// or from the command line: java ... server.PlacesServer [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves every path under PREFIX on the server's handler threads. stations is loaded
 * once and only read after that, while feedback and requests grow from those threads, which is why
 * both are copy-on-write lists.
 */
public final class PlacesServer implements HttpHandler {

    /**
     * Name of the system property that useFromApp sets to baseUrl().
     */
    public static final String PROPERTY = "tankservice.server";
    /**
     * Relative path, resolved against the JVM working directory, so start(int) only finds the file
     * when run from the folder that holds stubs.
     */
    public static final String KEY_STORE = "stubs/server/server.p12";
    /**
     * Relative like KEY_STORE. start requires the whole file to be one JSON array of station
     * objects.
     */
    public static final String DATA_FILE = "stubs/server/places.json";
    /**
     * Opens both the PKCS12 store and its key entry in start. useFromApp also passes it as the
     * store password for the JVM's certificate check.
     */
    public static final String PASSWORD = "tankservice";
    /**
     * handle strips this from the raw path to get the route name, so "/service/v2/places/7"
     * becomes "places/7".
     */
    public static final String PREFIX = "/service/v2/";
    /** A box with a larger height (degrees) is answered with cluster groups. */
    public static final double GROUPS_ABOVE_LAT_SPAN = 3.0;

    /**
     * Its bound address gives port() after start(0) lets the system pick a port.
     */
    public final HttpsServer server;
    /**
     * Parsed once in start. find, places and averages read it on every request but never change
     * it.
     */
    public final JSONArray stations;
    /** Bodies of the accepted feedback requests, in arrival order. */
    public final List<JSONObject> feedback = new CopyOnWriteArrayList<>();
    /** "METHOD path?query -> status" of every request, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private PlacesServer(HttpsServer server, JSONArray stations) {
        this.server = server;
        this.stations = stations;
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free port). */
    public static PlacesServer start(int port) throws Exception {
        // Delegates with the two relative default files.
        return start(port, new File(KEY_STORE), new File(DATA_FILE));
    }

    public static PlacesServer start(int port, File keyStore, File dataFile) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            // try-with-resources closes the key store stream even when the load fails, for example
            // on a wrong password.
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No trust managers or random source are given, so the defaults apply. The server presents
        // its own key and asks the client for none.
        ssl.init(kmf.getKeyManagers(), null, null);
        // A parse error here throws out of start before anything is bound, so a bad data file
        // leaves no half-started server.
        JSONArray stations = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        // Bound to the loopback address only. A backlog of 0 lets the system pick its default
        // queue length.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        PlacesServer server = new PlacesServer(https, stations);
        // The context is registered before start(), so even the first request reaches this
        // handler.
        https.createContext(PREFIX, server);
        https.start();
        return server;
    }

    public int port() {
        // Gives the real bound port, which differs from the argument when start was called with 0.
        return this.server.getAddress().getPort();
    }

    /** The base URL the app's ServerConfig takes from the system property. */
    public String baseUrl() {
        return "https://127.0.0.1:" + port() + PREFIX;
    }

    /**
     * Points the app at this server: the system property read by ServerConfig and
     * PinnedTrustManager, and the JVM trust store (the key store holding this server's
     * certificate) for the platform check. Call before the app's first connection.
     */
    public void useFromApp() {
        // These properties are JVM-wide. The default SSLContext reads the javax.net.ssl ones once,
        // when it is first built, so setting them after the first TLS connection leaves it
        // unchanged.
        System.setProperty(PROPERTY, baseUrl());
        System.setProperty("javax.net.ssl.trustStore", new File(KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public void stop() {
        // A delay of 0 closes the listener at once, without waiting for exchanges still in
        // progress.
        this.server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        // Falls back to 8443 when no argument is given. A non-numeric argument throws
        // NumberFormatException before anything starts.
        PlacesServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("places server at " + server.baseUrl() + " (-D" + PROPERTY + "=" + server.baseUrl() + ")");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        // The checksum covers the raw, still percent-encoded path plus query, exactly as sent. A
        // request without a query hashes the bare path, for example "/service/v2/places/7".
        String file = query == null ? path : path + "?" + query;
        int status;
        String answer;
        try {
            // The body is read before the checksum test, so it is consumed on every branch,
            // including the 403 one.
            byte[] body = readAll(exchange.getRequestBody());
            // A missing or wrong header gives 403 before the route is even looked at.
            if (!checksumValid(exchange.getRequestHeaders().getFirst("X-Checksum"), file)) {
                status = HttpURLConnection.HTTP_FORBIDDEN;
                answer = "{\"error\":\"bad checksum\"}";
            } else {
                String name = path.substring(PREFIX.length());
                String method = exchange.getRequestMethod();
                // Only the exact name "places" with GET runs the box search. Any other method on
                // it falls through to 404.
                if (name.equals("places") && method.equals("GET")) {
                    status = HttpURLConnection.HTTP_OK;
                    answer = places(params(query)).toString();
                } else if (name.startsWith("places/") && method.equals("GET")) {
                    // find matches the id as its decimal string, so "7" finds a station and "007"
                    // gives 404.
                    JSONObject station = find(name.substring("places/".length()));
                    status = station == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK;
                    answer = station == null ? "{\"error\":\"unknown place\"}" : station.toString();
                } else if (name.equals("feedback") && method.equals("POST")) {
                    // The body must parse as a JSON object. Otherwise the JSONException is caught
                    // below as 400 and nothing is stored.
                    this.feedback.add(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                    status = HttpURLConnection.HTTP_OK;
                    answer = "{\"result\":\"ok\"}";
                } else {
                    status = HttpURLConnection.HTTP_NOT_FOUND;
                    answer = "{\"error\":\"not found\"}";
                }
            }
        } catch (Exception e) {
            // Every failure inside the try becomes 400 with the exception text quoted as a JSON
            // string. For example, a places request without northLat makes
            // Double.parseDouble(null) throw NullPointerException.
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            answer = "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        // Logged after the status is settled, so 403, 400 and 404 answers are recorded too.
        this.requests.add(exchange.getRequestMethod() + " " + file + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        // The byte length is known in advance, so the response is sent with a fixed
        // Content-Length.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the response body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Header "appId/seconds/sha1hex" with sha1hex = SHA-1 of "appId/seconds/" + file +
     * "/X-Checksum" (the app id may hold '/', so the header is split from the right).
     */
    public static boolean checksumValid(String header, String file) throws Exception {
        if (header == null) return false;
        int hashStart = header.lastIndexOf('/');
        // No '/' at all, or one only at index 0 (an empty app id), fails at once.
        if (hashStart <= 0) return false;
        // prefix keeps the trailing '/'. Since file starts with '/', header "app/12345/<hex>" for
        // "/service/v2/places/7" hashes "app/12345//service/v2/places/7/X-Checksum".
        String prefix = header.substring(0, hashStart + 1);
        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
        byte[] digest = sha1.digest((prefix + file + "/X-Checksum").getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Lowercase, two digits per byte, giving 40 characters in all, so a header with
            // uppercase hex fails the comparison.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString().equals(header.substring(hashStart + 1));
    }

    private static Map<String, List<String>> params(String query) {
        Map<String, List<String>> params = new HashMap<>();
        if (query == null) return params;
        // Values stay as sent, percent-escapes included. Repeated names collect in order, so
        // "country=NL&country=BE" gives country → [NL, BE], and a pair without '=' gets the value
        // "".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        // Only the first value of a repeated name is used. A value list is never empty, because
        // params adds a value each time it creates one.
        return values == null ? null : values.get(0);
    }

    private JSONObject find(String id) throws JSONException {
        for (int i = 0; i < this.stations.length(); i++) {
            JSONObject station = this.stations.getJSONObject(i);
            // getInt throws if a station lacks a numeric id, which turns the request into a 400.
            if (String.valueOf(station.getInt("id")).equals(id)) return station;
        }
        return null;
    }

    /** The places answer: stations in the box that match the filters (or groups), averages, date. */
    private JSONObject places(Map<String, List<String>> params) throws JSONException {
        // All four bounds are required. A missing one throws and handle answers 400.
        double north = Double.parseDouble(first(params, "northLat"));
        double east = Double.parseDouble(first(params, "eastLng"));
        double south = Double.parseDouble(first(params, "southLat"));
        double west = Double.parseDouble(first(params, "westLng"));
        List<String> countries = params.get("country");
        String fuel = first(params, "fuel");
        List<String> brands = params.get("brand");

        List<JSONObject> matching = new ArrayList<>();
        for (int i = 0; i < this.stations.length(); i++) {
            JSONObject station = this.stations.getJSONObject(i);
            double lat = station.getDouble("lat");
            double lng = station.getDouble("lng");
            // west > east means the box crosses the 180° meridian. With west 170 and east -170,
            // longitudes 175 and -175 pass but 0 does not.
            boolean inLng = west <= east ? (lng >= west && lng <= east) : (lng >= west || lng <= east);
            // The box edges are inclusive.
            if (lat < south || lat > north || !inLng) continue;
            // A station must equal one of the repeated country values exactly (case-sensitive).
            // With no country parameter, all countries pass.
            if (countries != null && !countries.contains(station.getString("country"))) continue;
            // With a fuel parameter, a station must list that fuel key, compared
            // case-insensitively.
            if (fuel != null && fuelOf(station, fuel) == null) continue;
            // optString gives "" for a station without a brand, so such a station passes only if a
            // brand value is itself empty.
            if (brands != null && !brands.contains(station.optString("brand"))) continue;
            // Any other parameter whose value is "true" acts as a required service.
            if (!servicesMatch(station, params)) continue;
            matching.add(station);
        }

        JSONObject answer = new JSONObject();
        JSONObject area = new JSONObject();
        area.put("southLat", south).put("westLng", west).put("northLat", north).put("eastLng", east);
        answer.put("area", area);
        // The Amsterdam zone fixes both "date" and which weekday todaysHours picks. Calendar.MONTH
        // counts from 0, hence the +1, so "date" is [year, month 1–12, day].
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"));
        answer.put("date", new JSONArray().put(now.get(Calendar.YEAR)).put(now.get(Calendar.MONTH) + 1)
                .put(now.get(Calendar.DAY_OF_MONTH)));
        // Averages are taken over every station in the data, not only the matching ones. euro95 is
        // used when no fuel is asked for.
        answer.put("avgPrice", averages(fuel == null ? "euro95" : fuel));

        // Only a latitude span strictly above 3.0 switches to groups. A span of exactly 3.0 still
        // lists places.
        if (north - south > GROUPS_ABOVE_LAT_SPAN) {
            // zoomed out: one group per 0.5 degree cell
            Map<String, double[]> cells = new HashMap<>();
            for (JSONObject station : matching) {
                // Cells are half a degree square. lat 52.37 and lng 4.89 give key "104.0/9.0", the
                // cell covering 52.0–52.5 and 4.5–5.0.
                String cell = Math.floor(station.getDouble("lat") * 2) + "/" + Math.floor(station.getDouble("lng") * 2);
                double[] sum = cells.computeIfAbsent(cell, k -> new double[3]);
                sum[0] += station.getDouble("lat");
                sum[1] += station.getDouble("lng");
                // Sums of lat and lng plus a count, so each group's position is the mean of its
                // members, not the cell centre.
                sum[2]++;
            }
            JSONArray groups = new JSONArray();
            for (double[] sum : cells.values()) {
                groups.put(new JSONObject().put("lat", sum[0] / sum[2]).put("lng", sum[1] / sum[2]).put("cnt", (int) sum[2]));
            }
            answer.put("groups", groups);
            // An empty places array is still sent alongside the groups.
            answer.put("places", new JSONArray());
            return answer;
        }

        JSONArray places = new JSONArray();
        for (JSONObject station : matching) {
            JSONObject place = new JSONObject();
            place.put("id", station.getInt("id"));
            place.put("brand", station.optString("brand"));
            place.put("name", station.getString("name"));
            place.put("city", station.getString("city"));
            place.put("country", station.getString("country"));
            place.put("lat", station.getDouble("lat"));
            place.put("lng", station.getDouble("lng"));
            place.put("services", station.getJSONArray("services"));
            // fuelOf gives null when no fuel was asked for, so the place then carries no "fuel"
            // object.
            JSONObject fuelEntry = fuelOf(station, fuel);
            if (fuelEntry != null) {
                // opt gives null for a missing price or nextPrice, and org.json put with null
                // removes the key, so those keys are simply left out.
                place.put("fuel", new JSONObject().put("name", fuelEntry.getString("name"))
                        .put("price", fuelEntry.opt("price")).put("nextPrice", fuelEntry.opt("nextPrice")));
            }
            int[] hours = todaysHours(station, "fuel", now);
            // null means the station has no fuel-category hours, so the key is left out. An empty
            // array still gives "hours": [].
            if (hours != null) {
                JSONArray hoursArray = new JSONArray();
                for (int v : hours) hoursArray.put(v);
                place.put("hours", hoursArray);
            }
            places.put(place);
        }
        answer.put("places", places);
        return answer;
    }

    private static JSONObject fuelOf(JSONObject station, String key) throws JSONException {
        if (key == null) return null;
        JSONArray fuels = station.optJSONArray("fuels");
        // A station without a fuels array matches no key. getString throws if an entry lacks
        // "key".
        for (int i = 0; fuels != null && i < fuels.length(); i++) {
            if (fuels.getJSONObject(i).getString("key").equalsIgnoreCase(key)) return fuels.getJSONObject(i);
        }
        return null;
    }

    private static boolean servicesMatch(JSONObject station, Map<String, List<String>> params) throws JSONException {
        JSONArray services = station.getJSONArray("services");
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            // Parameters with no "true" value are skipped, which covers the bounds, fuel, country,
            // brand and any "x=false".
            if (!param.getValue().contains("true")) continue;
            String service = param.getKey();
            // gas247 is not a listed service. It requires the fuel opening-times entry to have
            // open247 set.
            if (service.equals("gas247")) {
                JSONObject hours = hoursOf(station, "fuel");
                if (hours == null || !hours.optBoolean("open247")) return false;
                continue;
            }
            boolean found = false;
            for (int i = 0; i < services.length(); i++) {
                // Case-insensitive, so "shop=true" matches a listed "Shop".
                found |= services.getString(i).equalsIgnoreCase(service);
            }
            if (!found) return false;
        }
        return true;
    }

    private static JSONObject hoursOf(JSONObject station, String category) throws JSONException {
        JSONArray times = station.optJSONArray("openingTimes");
        // Returns the first openingTimes entry whose categories include the category, ignoring
        // case. A station without openingTimes gives null.
        for (int i = 0; times != null && i < times.length(); i++) {
            JSONArray categories = times.getJSONObject(i).getJSONArray("categories");
            for (int c = 0; c < categories.length(); c++) {
                if (categories.getString(c).equalsIgnoreCase(category)) return times.getJSONObject(i);
            }
        }
        return null;
    }

    /** Today's hhmm pairs for the category, or null when the station lists no hours for it. */
    private static int[] todaysHours(JSONObject station, String category, Calendar now) throws JSONException {
        JSONObject hours = hoursOf(station, category);
        if (hours == null) return null;
        // A round-the-clock entry is reported as the single pair 0–2400, whatever the day arrays
        // say.
        if (hours.optBoolean("open247")) return new int[]{0, 2400};
        // day arrays are Monday first
        int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        JSONArray days = hours.optJSONArray("days");
        JSONArray today = days == null ? null : days.optJSONArray(day);
        // A missing days array or day entry gives an empty array, not null.
        int[] result = new int[today == null ? 0 : today.length()];
        for (int i = 0; i < result.length; i++) result[i] = today.getInt(i);
        return result;
    }

    private JSONObject averages(String fuel) throws JSONException {
        Map<String, int[]> sums = new HashMap<>();
        for (int i = 0; i < this.stations.length(); i++) {
            JSONObject station = this.stations.getJSONObject(i);
            JSONObject fuelEntry = fuelOf(station, fuel);
            // Stations lacking the fuel, or with a null price, don't count, so a country with no
            // priced station is absent from the result.
            if (fuelEntry == null || fuelEntry.isNull("price")) continue;
            int[] sum = sums.computeIfAbsent(station.getString("country"), k -> new int[2]);
            sum[0] += fuelEntry.getInt("price");
            sum[1]++;
        }
        JSONObject avg = new JSONObject();
        for (Map.Entry<String, int[]> entry : sums.entrySet()) {
            // Integer division truncates: prices 1999 and 2000 average to 1999. The count is at
            // least 1 for every country present, so it never divides by zero.
            avg.put(entry.getKey(), entry.getValue()[0] / entry.getValue()[1]);
        }
        return avg;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
