/*
 * Backend replacement (stubs/server): the small working replacement of the app's backend, one HTTP
 * server (JDK com.sun.net.httpserver, JSON by gson) with in-memory state (State) doing the real work
 * for every endpoint of api/*, network/api/* and cache/MapApi*: the first path segment is the host
 * label the app's URL had (napi, rsapi, search, photos, pusher, maps, question, realtime), so
 * https://napi.mapservice.example/v1/user/signin is served at /napi/v1/user/signin (see CONTRACT.md).
 * It starts the Pusher replacement (PusherServer) on port + 1 and publishes the group events to it.
 * Start: BackendServer.start(port), or `java -cp <classes>:<gson>:<Java-WebSocket> backend.BackendServer 8765`.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Requests are handled one at a time on the state: handle holds the state's monitor while it logs
 * the call, resolves the caller from its token and routes it. Each handler returns one of two
 * things, a JsonElement or a Raw. handle writes either one with status 200. Errors travel as
 * exceptions and never as return values.
 */
public class BackendServer {

    /**
     * The single in-memory store behind every endpoint. Its monitor is the lock that handle takes
     * around routing, so code outside a request that reads or changes it should hold the same
     * lock.
     */
    public final State state = new State();
    /**
     * Loaded before seedMarkers runs, because seeding reads geo.places and geo.markerTypes; routes
     * also use it for geocoding, directions, search and road lookups.
     */
    public final Geo geo;
    /**
     * Gets events for presence-group-{id}, private-myself-{user id} and public-broadcast channels
     * from the group, location and message handlers.
     */
    public final PusherServer pusher;
    private final HttpServer http;
    /**
     * Runs the HttpServer's exchanges on daemon threads named backend-http, so these threads alone
     * do not keep the JVM alive.
     */
    private final ExecutorService executor;

    /** An answer other than 200: written as {"success":false,"message":...,"status":...}. */
    static class HttpError extends RuntimeException {
        /**
         * The HTTP status handle sends; it is also copied into the status field of the error body.
         */
        final int status;

        /**
         * Thrown anywhere below route; handle turns it into an error(status, message) body. Other
         * runtime exceptions get 400 or 500 instead, see handle.
         */
        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Raw bytes answer (photos). */
    static class Raw {
        /**
         * Sent as the response body exactly as stored, with type as the Content-Type in place of
         * the JSON default.
         */
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request: method, the path segments after the host label, query, body and the caller. */
    static class Req {
        /**
         * label is the lowercased first path segment. path is the remaining segments joined with
         * '/', and it is used only in the served log and in 404 messages.
         */
        String method, label, path;
        /**
         * Segments after the label, and for napi after an optional leading v1; m matches its
         * patterns against these.
         */
        String[] seg;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        String contentType, token;
        /**
         * Parsed body cached by obj(); stays null until a handler asks for JSON, so form and
         * multipart bodies are never parsed as JSON.
         */
        JsonElement json;
        /**
         * Filled in by handle from the token before routing; null for a missing or unknown token,
         * which need() turns into 401.
         */
        State.User user;

        /**
         * Parses the body once as UTF-8 and caches it. An empty or whitespace-only body counts as
         * {}. A body that is valid JSON but not an object is cached as is, so every call then
         * fails with 400 "must be a JSON object".
         */
        JsonObject obj() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Body is not JSON");
                }
            }
            if (!json.isJsonObject()) throw new HttpError(400, "Body must be a JSON object");
            return json.getAsJsonObject();
        }

        String q(String key) {
            return query.get(key);
        }

        /**
         * Missing or empty parameter gives def; surrounding spaces are trimmed, so "?page= 2"
         * reads as 2, while "?page=x" is a 400.
         */
        int qi(String key, int def) {
            String v = query.get(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(400, key + " must be a number");
            }
        }
    }

    /**
     * The order matters. The bound HTTP address must exist before port() is read, so with port 0
     * the Pusher replacement gets the port actually chosen plus one. Geo must load before
     * seedMarkers. If anything throws here, start wraps it.
     */
    private BackendServer(int port) throws IOException, InterruptedException {
        geo = Geo.load();
        seedMarkers();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for every path: all routing is done by label and segments in route, not by
        // HttpServer contexts.
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            }
        });
        // Without setExecutor the HttpServer would run every exchange on its own dispatcher
        // thread; the cached pool lets slow exchanges overlap, though routing still serialises on
        // state.
        http.setExecutor(executor);
        http.start();
        pusher = new PusherServer(port() + 1);
        pusher.startAndWait();
    }

    /** Starts HTTP on port (0 = any free port) and the Pusher replacement on port + 1. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start on port " + port, e);
        }
    }

    /**
     * Reads the bound socket, so after start(0) this is the real ephemeral port.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Stops HTTP with no grace delay and interrupts pool threads, then gives the Pusher
     * replacement up to 1000 (the argument to its stop). An interrupt during that wait restores
     * the thread's interrupt flag instead of propagating.
     */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            pusher.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws Exception {
        // Default port 8765; a non-numeric argument ends main with NumberFormatException before
        // anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = start(port);
        System.out.println("Backend replacement on http://127.0.0.1:" + server.port()
                + ", Pusher replacement on ws://127.0.0.1:" + (server.port() + 1));
        // Joining the current thread never returns, which keeps the JVM running; the server
        // threads are daemons and would not.
        Thread.currentThread().join();
    }

    /** The places of the data file that are map markers (gas stations, ATMs, bus stops, suggestions). */
    private void seedMarkers() {
        for (Geo.Place p : geo.places) {
            State.Marker m = new State.Marker();
            m.id = state.newId();
            m.code = p.category;
            JsonObject type = geo.markerTypes.get(p.category);
            m.typeId = geo.typeId(p.category);
            // The marker's display type comes from the type's "name" field. The marker's code
            // stays the raw category, and type_code filters match against that code.
            m.typeName = type == null ? p.category : Geo.str(type, "name");
            m.iconBgColor = type == null ? null : Geo.str(type, "color");
            m.name = p.name;
            m.address = p.address;
            m.number = p.number;
            m.street = p.street;
            m.district = p.district;
            m.province = geo.city;
            m.infoReview = p.description;
            m.phone = p.phone;
            m.lookType = p.lookType;
            m.lookLike = p.bank;
            m.lat = p.lat;
            m.lng = p.lng;
            m.openHour = p.openHour;
            m.closeHour = p.closeHour;
            m.allOfDay = p.allOfDay;
            // place_id and, when present, routes are kept in the marker's request object under the
            // keys shown, alongside what addMarker would store there for user markers.
            m.request.addProperty("place_id", p.id);
            if (p.routes != null) m.request.addProperty("sh_tuyen", p.routes);
            state.markers.put(m.id, m);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            Object result;
            // Everything from the served log through routing runs under the state's monitor. Two
            // requests therefore never change State, or publish to Pusher, at the same time.
            synchronized (state) {
                // Each served call is logged as "METHOD /label/path?rawquery". The path is the
                // normalised one, so for napi it has no v1, while the query stays in its raw,
                // still-encoded form.
                state.served.add(r.method + " /" + r.label + "/" + r.path
                        + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
                String t = r.token;
                r.user = state.userByToken(t);
                result = route(r);
            }
            if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).type;
            } else {
                // A handler may return any JsonElement, including a bare JsonPrimitive; signIn
                // relies on that to answer with a JSON string.
                out = ((JsonElement) result).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = error(e.status, e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            status = 400;
            out = error(400, String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error(500, e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange takes -1 to mean no body, which is why an empty answer sends -1 rather than
        // 0 and skips opening the response stream.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("status", status);
        return o;
    }

    /**
     * For example, GET /NAPI/v1/user/get-info?x=1 gives label "napi", seg [user, get-info], path
     * "user/get-info" and query {x=1}. Empty segments from doubled or trailing slashes are dropped
     * before the label is taken.
     */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        List<String> parts = new ArrayList<>();
        for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) parts.add(s);
        r.label = parts.isEmpty() ? "" : parts.remove(0).toLowerCase(Locale.ROOT);
        // Only napi drops a leading v1, in any case; for every other label, v1 stays a segment
        // that patterns must match.
        if (r.label.equals("napi") && !parts.isEmpty() && parts.get(0).equalsIgnoreCase("v1")) parts.remove(0);
        r.seg = parts.toArray(new String[0]);
        r.path = String.join("/", parts);
        r.query = form(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
            r.body = bo.toByteArray();
        }
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        // The Authorization header wins over X-Access-Token. A "Bearer " prefix, in any case, is
        // stripped. A blank value leaves token null, so the caller counts as anonymous rather than
        // refused.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) auth = ex.getRequestHeaders().getFirst("X-Access-Token");
        if (auth != null) {
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            r.token = auth.isEmpty() ? null : auth;
        }
        return r;
    }

    /**
     * Splits on '&'. A pair without '=' maps its key to "". A repeated key keeps its last value.
     * URLDecoder turns '+' into a space. The resulting map keeps the order of the query.
     */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                out.put(k, v);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Captures of the '*' segments when method and path match the pattern, else null. */
    static String[] m(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return null;
        String[] p = pattern.isEmpty() ? new String[0] : pattern.split("/");
        if (p.length != r.seg.length) return null;
        List<String> caps = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) caps.add(r.seg[i]);
            else if (!p[i].equalsIgnoreCase(r.seg[i])) return null;
        }
        return caps.toArray(new String[0]);
    }

    /**
     * Two failures give 401 with different messages: "Missing access token" when no token was
     * sent, and "Access token refused" when the token matched no user.
     */
    static State.User need(Req r) {
        if (r.user == null)
            throw new HttpError(401, r.token == null ? "Missing access token" : "Access token refused");
        return r.user;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.addProperty("status", 200);
        return o;
    }

    /**
     * Trims before parsing, so " 12" is 12; anything that is not a whole long, such as "12.5", is
     * a 400 naming what.
     */
    static long id(String s, String what) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, what + " must be a number");
        }
    }

    // ---- JSON reading helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Null for missing or JSON null. A value gson cannot read as a double becomes a 400 naming the
     * key.
     */
    static Double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    /** A required number. */
    static double need(JsonObject o, String key) {
        Double v = d(o, key);
        if (v == null) throw new HttpError(400, key + " is required");
        return v;
    }

    /** A number, or def when absent. */
    static double num(JsonObject o, String key, double def) {
        Double v = d(o, key);
        return v == null ? def : v;
    }

    /**
     * Missing or JSON null gives null, which lets callers tell "not sent" from false. The
     * getAsBoolean call decides how anything else is read. Objects throw
     * UnsupportedOperationException, which handle answers with 400.
     */
    static Boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    /** The value of the first key that equals one of names, ignoring case and '_' (Full_Name = fullName). */
    static JsonElement loose(JsonObject o, String... names) {
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().replace("_", "").equalsIgnoreCase(n.replace("_", "")) && !e.getValue().isJsonNull())
                    return e.getValue();
            }
        }
        return null;
    }

    static String ls(JsonObject o, String... names) {
        JsonElement e = loose(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Null when the key is missing or JSON null, so callers can treat the field as not sent.
     * Elements that are not numbers fail in getAsDouble and are answered 400 through handle.
     */
    static List<Double> doubles(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonArray()) throw new HttpError(400, key + " must be a list of numbers");
        List<Double> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsDouble());
        return out;
    }

    /**
     * Never null. An array gives its non-null elements as text. Anything else is read as a string
     * and split on ',' or ';', with blanks dropped. For example, "ATM; XD,,BUSSTOP" gives [ATM,
     * XD, BUSSTOP].
     */
    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split("[,;]")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /**
     * A limit of zero or below returns the given list itself, not a copy. A negative page counts
     * as page 0. With 25 items and a limit of 10, page 1 gives items 10 to 19, page 2 gives 20 to
     * 24, and page 3 gives an empty list.
     */
    static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) return all;
        int from = Math.max(0, page) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    // ---- routing ----

    private Object route(Req r) {
        // The label comes from read and is already lowercased, so host labels match in any case.
        switch (r.label) {
            case "napi":
                return napi(r);
            case "rsapi":
                return rsapi(r);
            case "search":
                return search(r);
            case "photos":
                return photos(r);
            case "pusher":
                return pusherHost(r);
            case "maps":
                return maps(r);
            case "question":
                return question(r);
            case "realtime":
                return realtime(r);
            default:
                throw new HttpError(404, "Unknown host label: " + r.label);
        }
    }

    private Object napi(Req r) {
        String[] c;
        // user and sign-in
        if (m(r, "POST", "user/signin") != null) return signIn(r);
        if (m(r, "GET", "user/get-info") != null) return state.userJson(need(r));
        // get-about needs no token: ?id is required, must be numeric, and an unknown id gives 404.
        if (m(r, "GET", "user/get-about") != null) return state.userJson(user(id(required(r.q("id"), "id"), "id")));
        if (m(r, "PUT", "user/update-info") != null) return updateUser(r);
        // saved places
        if (m(r, "GET", "user/location") != null) return savedPlaces(r);
        if (m(r, "POST", "user/location") != null) return addSavedPlace(r);
        if (m(r, "PUT", "user/location") != null) return changeSavedPlace(r);
        if ((c = m(r, "DELETE", "user/location/*")) != null) return deleteSavedPlace(r, id(c[0], "location id"));
        // client
        if (m(r, "GET", "client/tabs") != null) return geo.data.get("tabs");
        if (m(r, "GET", "client/all") != null) return geo.data.get("configs");
        if (m(r, "POST", "client/log") != null) return log(r);
        if (m(r, "POST", "client/tracking") != null) return tracking(r);
        if (m(r, "POST", "client/devices") != null) return devicesInBox(r);
        // markers
        if (m(r, "POST", "marker/get_markers_in_box") != null) return markersInBox(r);
        if (m(r, "POST", "marker/get_markers_in_bear") != null) return markersNear(r);
        if (m(r, "POST", "marker/set_marker") != null) return addMarker(r);
        if ((c = m(r, "GET", "marker/get_marker_detail/*")) != null) return markerDetail(c[0]);
        if ((c = m(r, "GET", "marker/get_marker_detail/*/comments")) != null) return comments(r, c[0]);
        if ((c = m(r, "GET", "marker/get_marker_detail/*/images")) != null) return images(r, c[0]);
        if (m(r, "POST", "marker/update_marker") != null) return updateMarker(r);
        if (m(r, "POST", "marker/add_comment") != null) return addComment(r);
        if (m(r, "POST", "marker/rating") != null) return rate(r);
        if (m(r, "POST", "marker/report") != null) return report(r);
        if ((c = m(r, "POST", "marker/like_toggle/*")) != null) return toggle(r, c[0], true);
        if ((c = m(r, "POST", "marker/dislike_toggle/*")) != null) return toggle(r, c[0], false);
        // groups and messages
        purgeExpiredGroups();
        if (m(r, "GET", "user/groups/new") != null) return newestGroups(r);
        if (m(r, "POST", "user/groups/near_by") != null) return groupsNearby(r);
        if (m(r, "POST", "user/new-group") != null) return createGroup(r);
        if ((c = m(r, "GET", "user/groups/join/*")) != null) return joinGroup(r, c[0]);
        if ((c = m(r, "POST", "user/groups/*/leave")) != null) return leaveGroup(r, id(c[0], "group id"));
        // Three '*' captures: c[0] must be "group_{id}", c[1] is the page and c[2] the page size;
        // see groupMessages.
        if ((c = m(r, "GET", "message/*/*/*")) != null) return groupMessages(r, c);
        if ((c = m(r, "POST", "user/groups/*/kick/*")) != null) return kick(r, id(c[0], "group id"), id(c[1], "user id"));
        if ((c = m(r, "PUT", "user/groups/*")) != null) return updateGroup(r, id(c[0], "group id"));
        if (m(r, "DELETE", "user/groups") != null) return deleteGroup(r);
        if ((c = m(r, "GET", "user/groups/*/list")) != null) return groupMembers(r, id(c[0], "group id"));
        if (m(r, "GET", "user/groups") != null) return myGroups(r);
        if ((c = m(r, "GET", "user/groups/*/join_code")) != null) return joinCode(r, id(c[0], "group id"));
        if ((c = m(r, "GET", "user/groups/*")) != null) return groupInfo(r, id(c[0], "group id"));
        throw new HttpError(404, "No such endpoint: " + r.method + " napi/v1/" + r.path);
    }

    /**
     * Blank counts as missing, yet the value is returned untrimmed; callers that parse it trim
     * themselves.
     */
    static String required(String v, String name) {
        if (v == null || v.trim().isEmpty()) throw new HttpError(400, name + " is required");
        return v;
    }

    /**
     * Looks up by id only; a missing user is 404, not 400, which also covers user ids given in
     * paths.
     */
    private State.User user(long id) {
        State.User u = state.users.get(id);
        if (u == null) throw new HttpError(404, "No user " + id);
        return u;
    }

    // ---- users ----

    /** user/signin: {tokenFb | tokenGoogle}; the same sign-in token is the same user. Answers a JSON
     *  string holding {"access_token": ...}, which LoginTokenObserver parses. */
    private Object signIn(Req r) {
        JsonObject body = r.obj();
        String fb = null, google = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // Only primitive, non-blank values count. A later key of the same kind overwrites an
            // earlier one.
            if (!e.getValue().isJsonPrimitive()) continue;
            String k = e.getKey().toLowerCase(Locale.ROOT).replaceAll("[^a-z]", ""), v = e.getValue().getAsString();
            if (v.trim().isEmpty()) continue;
            if (k.contains("google")) google = v;
            else if (k.contains("fb") || k.contains("facebook")) fb = v;
        }
        if (fb == null && google == null) throw new HttpError(400, "tokenFb or tokenGoogle is required");
        // Identity is the provider prefix plus the raw token text, so the same token signs into
        // the same user each time, while a different token for one real account creates a new user
        // unless update-info linked it.
        String identity = fb != null ? "fb:" + fb : "google:" + google;
        Long uid = state.identities.get(identity);
        State.User u;
        if (uid == null) {
            u = new State.User();
            u.id = state.newId();
            u.username = "user" + u.id;
            String name = ls(body, "fullName", "name", "displayName");
            // The name is taken from fullName, name or displayName, read loosely. Without one, the
            // user is called "Facebook user 42" or "Google user 42" after the new id. The stored
            // fbId or googleId is derived from the token's hashCode, not from any provider account
            // id.
            u.fullName = name != null ? name : (fb != null ? "Facebook user " : "Google user ") + u.id;
            u.email = ls(body, "email");
            if (fb != null) u.fbId = "fb" + Math.abs(fb.hashCode());
            else u.googleId = "g" + Math.abs(google.hashCode());
            state.users.put(u.id, u);
            state.identities.put(identity, u.id);
        } else {
            u = state.users.get(uid);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u.id);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", token);
        result.addProperty("token_type", "Bearer");
        result.addProperty("user_id", u.id);
        // Wrapped as a JsonPrimitive, so the body is a quoted JSON string that itself holds the
        // object, e.g. "{\"access_token\":\"...\",...}", rather than the object.
        return new JsonPrimitive(result.toString());
    }

    /** user/update-info: UpdateUserInfoRequest (Avatar, Full_Name, Phone, Cover, Icon, Status). */
    private Object updateUser(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        String v;
        if ((v = ls(b, "avatar")) != null) u.avatar = v;
        if ((v = ls(b, "fullname", "full_name")) != null) {
            if (v.trim().isEmpty()) throw new HttpError(400, "Full name cannot be empty");
            u.fullName = v.trim();
        }
        if ((v = ls(b, "phone")) != null) u.phone = v;
        if ((v = ls(b, "cover")) != null) u.cover = v;
        if ((v = ls(b, "icon")) != null) u.icon = v;
        if ((v = ls(b, "status")) != null) u.status = v;
        if ((v = ls(b, "address")) != null) u.address = v;
        if ((v = ls(b, "birthday")) != null) u.birthday = v;
        if ((v = ls(b, "website")) != null) u.website = v;
        if ((v = ls(b, "email")) != null) u.email = v;
        JsonElement sex = loose(b, "sex");
        // sex is stored as a boolean from gson's getAsBoolean, whatever kind of JSON value was
        // sent.
        if (sex != null) u.sex = sex.getAsBoolean();
        if ((v = ls(b, "tokenFb", "token_fb")) != null) state.identities.put("fb:" + v, u.id);
        if ((v = ls(b, "tokenGoogle", "token_google")) != null) state.identities.put("google:" + v, u.id);
        if (ls(b, "newPassword") != null)
            throw new HttpError(400, "Accounts sign in with Facebook or Google and have no password");
        JsonObject out = state.userJson(u);
        out.addProperty("success", true);
        out.addProperty("message", "updated");
        return out;
    }

    // ---- saved places ----

    private Object savedPlaces(Req r) {
        // Lists only the caller's places, in the map's iteration order, with no paging.
        State.User u = need(r);
        List<JsonElement> out = new ArrayList<>();
        for (State.SavedPlace p : state.savedPlaces.values()) if (p.userId == u.id) out.add(state.savedPlaceJson(p));
        return array(out);
    }

    /**
     * Shared by add and change. Only fields present in the body change. lng_lat is ordered [lng,
     * lat], the reverse of pushLocation's lat_lng. updatedAt is refreshed even when nothing else
     * changed.
     */
    private void applyPlace(State.SavedPlace p, JsonObject b) {
        String name = s(b, "name");
        if (name != null) p.name = name;
        List<Double> lngLat = doubles(b, "lng_lat");
        if (lngLat != null) {
            if (lngLat.size() < 2) throw new HttpError(400, "lng_lat must be [lng, lat]");
            p.lng = lngLat.get(0);
            p.lat = lngLat.get(1);
        }
        String address = s(b, "address");
        if (address != null) p.address = address;
        p.updatedAt = new Date();
    }

    /** user/location POST {name: saved|home|work, lng_lat, address}; home and work are one each. */
    private Object addSavedPlace(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        String name = required(s(b, "name"), "name");
        // lng_lat is checked here only for presence; its length is checked later, in applyPlace.
        if (doubles(b, "lng_lat") == null) throw new HttpError(400, "lng_lat is required");
        State.SavedPlace p = null;
        // home and work are matched ignoring case, and they update the user's existing place of
        // that name if there is one. When several match, the loop keeps the last. Any other name
        // always creates a new place.
        if (name.equalsIgnoreCase("home") || name.equalsIgnoreCase("work")) {
            for (State.SavedPlace x : state.savedPlaces.values())
                if (x.userId == u.id && x.name.equalsIgnoreCase(name)) p = x;
        }
        if (p == null) {
            p = new State.SavedPlace();
            p.id = state.newId();
            p.userId = u.id;
            state.savedPlaces.put(p.id, p);
        }
        applyPlace(p, b);
        JsonObject out = ok("saved");
        out.addProperty("id", p.id);
        return out;
    }

    private State.SavedPlace ownPlace(State.User u, long id) {
        State.SavedPlace p = state.savedPlaces.get(id);
        if (p == null || p.userId != u.id) throw new HttpError(404, "No saved place " + id);
        return p;
    }

    /**
     * The id comes from the JSON body as a number and is truncated by longValue. A place that
     * belongs to another user gives the same 404 as a missing one.
     */
    private Object changeSavedPlace(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        Double id = d(b, "id");
        if (id == null) throw new HttpError(400, "id is required");
        applyPlace(ownPlace(u, id.longValue()), b);
        return ok("updated");
    }

    /**
     * ownPlace runs first, so deleting another user's place, or an unknown id, is 404 and leaves
     * state unchanged.
     */
    private Object deleteSavedPlace(Req r, long id) {
        State.User u = need(r);
        state.savedPlaces.remove(ownPlace(u, id).id);
        return ok("deleted");
    }

    // ---- client ----

    private Object log(Req r) {
        JsonObject b = r.obj();
        b.addProperty("received_at", State.date(new Date()));
        if (r.user != null) b.addProperty("user_id", r.user.id);
        state.requestLog.add(b);
        JsonObject out = ok("logged");
        out.addProperty("count", state.requestLog.size());
        return out;
    }

    /** client/tracking {deviceUuid, locations ["lat;lng"], speeds}. */
    private Object tracking(Req r) {
        JsonObject b = r.obj();
        List<String> locations = strings(b, "locations");
        for (String l : locations)
            if (Geo.parseLatLng(l.replace(';', ',')) == null) throw new HttpError(400, "locations must be \"lat;lng\"");
        b.addProperty("received_at", State.date(new Date()));
        if (r.user != null) b.addProperty("user_id", r.user.id);
        state.tracking.add(b);
        JsonObject out = ok("tracked");
        out.addProperty("points", locations.size());
        return out;
    }

    /** [minLat, minLng, maxLat, maxLng] of box_point [{lat,lng},{lat,lng}]. */
    static double[] box(JsonObject b) {
        JsonElement e = b.get("box_point");
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() < 2) throw new HttpError(400, "box_point needs two points");
        JsonObject p1 = e.getAsJsonArray().get(0).getAsJsonObject(), p2 = e.getAsJsonArray().get(1).getAsJsonObject();
        double lat1 = need(p1, "lat"), lng1 = need(p1, "lng"), lat2 = need(p2, "lat"), lng2 = need(p2, "lng");
        return new double[]{Math.min(lat1, lat2), Math.min(lng1, lng2), Math.max(lat1, lat2), Math.max(lng1, lng2)};
    }

    /**
     * All four edges are inclusive, so a point exactly on the border counts as inside.
     */
    static boolean inBox(double[] box, double lat, double lng) {
        return lat >= box[0] && lat <= box[2] && lng >= box[1] && lng <= box[3];
    }

    /** client/devices: devices shared publicly (or in SOS when had_sos) inside the box. */
    private Object devicesInBox(Req r) {
        JsonObject b = r.obj();
        double[] box = box(b);
        boolean hadSos = !Boolean.FALSE.equals(b(b, "had_sos"));
        List<JsonElement> out = new ArrayList<>();
        for (State.Device dv : state.devices.values()) {
            boolean visible = (dv.sharing && !dv.sharingOnlyGroup) || (hadSos && dv.sos);
            if (visible && inBox(box, dv.lat, dv.lng)) out.add(state.realtimeDeviceJson(dv));
        }
        int limit = (int) num(b, "limit", 20), pg = (int) num(b, "page", 0);
        return array(page(out, pg, limit));
    }

    // ---- markers ----

    private boolean typeMatches(State.Marker mk, List<String> codes) {
        return codes.isEmpty() || codes.contains(mk.code);
    }

    /**
     * Filters in order: the box, type_code, looklike, look_type, then hour. Results are ranked by
     * rating and then likes unless had_sort is false, and paged with a limit of 50 and page 0 by
     * default.
     */
    private Object markersInBox(Req r) {
        JsonObject b = r.obj();
        double[] box = box(b);
        List<String> codes = strings(b, "type_code");
        String lookLike = s(b, "looklike"), lookType = s(b, "look_type");
        Double hour = d(b, "hour");
        List<State.Marker> found = new ArrayList<>();
        for (State.Marker mk : state.markers.values()) {
            if (!inBox(box, mk.lat, mk.lng) || !typeMatches(mk, codes)) continue;
            // looklike is a substring test on the name plus lookLike, with both sides passed
            // through Geo.fold; addMarker sets lookLike to the name for ATMs.
            if (lookLike != null && !lookLike.isEmpty()
                    && !Geo.fold(mk.name + " " + (mk.lookLike == null ? "" : mk.lookLike)).contains(Geo.fold(lookLike))) continue;
            // look_type is a case-insensitive substring test; a marker without a lookType is
            // excluded whenever look_type is given.
            if (lookType != null && !lookType.isEmpty()
                    && (mk.lookType == null || !mk.lookType.toUpperCase(Locale.ROOT).contains(lookType.toUpperCase(Locale.ROOT)))) continue;
            if (hour != null && !openAt(mk, hour)) continue;
            found.add(mk);
        }
        if (!Boolean.FALSE.equals(b(b, "had_sort"))) {
            Collections.sort(found, new Comparator<State.Marker>() {
                @Override
                public int compare(State.Marker x, State.Marker y) {
                    // Sorted by rating point in descending order; ties go to the marker with more
                    // likes.
                    int c = Float.compare(y.ratingPoint(), x.ratingPoint());
                    return c != 0 ? c : Integer.compare(y.likes.size(), x.likes.size());
                }
            });
        }
        int limit = (int) num(b, "limit", 50), pg = (int) num(b, "page", 0);
        List<JsonElement> out = new ArrayList<>();
        for (State.Marker mk : page(found, pg, limit)) out.add(state.myMarkerJson(mk));
        return array(out);
    }

    /**
     * Markers that are open all day, or that lack either hour, always count as open. The close
     * hour is exclusive. When open is later than close the range wraps midnight. For example, with
     * open 22 and close 6, hour 23 and hour 5 are open and hour 12 is closed. With open 8 and
     * close 17, hour 17 is closed.
     */
    static boolean openAt(State.Marker mk, double hour) {
        if (mk.allOfDay || mk.openHour == null || mk.closeHour == null) return true;
        return mk.openHour <= mk.closeHour ? hour >= mk.openHour && hour < mk.closeHour
                : hour >= mk.openHour || hour < mk.closeHour;
    }

    /** marker/get_markers_in_bear: within distance (m) of lat,lng; inside bearing +- angle/2 when 0 < angle < 360. */
    private Object markersNear(Req r) {
        // distance defaults to 1000. An angle of 0 or 360 and above disables the bearing filter.
        // Results are sorted nearest first, and paged with a limit of 20 and page 0 by default.
        JsonObject b = r.obj();
        final double lat = need(b, "lat"), lng = need(b, "lng");
        double dist = num(b, "distance", 1000);
        double angle = num(b, "angle", 0), bearing = num(b, "bearing", 0);
        List<String> codes = strings(b, "type_code");
        List<State.Marker> found = new ArrayList<>();
        for (State.Marker mk : state.markers.values()) {
            if (!typeMatches(mk, codes)) continue;
            double dd = Geo.distance(lat, lng, mk.lat, mk.lng);
            // Markers closer than 0.5 are skipped as well, so a marker at the query point itself
            // is not returned.
            if (dd > dist || dd < 0.5) continue;
            if (angle > 0 && angle < 360) {
                // The smallest signed gap between the two bearings, folded into 0 to 180. For
                // example, with bearing 350 and a marker at 10: (10 - 350 + 540) % 360 = 200, and
                // 200 - 180 = 20. With an angle of 60 the half-width is 30, so the marker is kept.
                double diff = Math.abs((Geo.bearing(lat, lng, mk.lat, mk.lng) - bearing + 540) % 360 - 180);
                if (diff > angle / 2) continue;
            }
            found.add(mk);
        }
        Collections.sort(found, new Comparator<State.Marker>() {
            @Override
            public int compare(State.Marker x, State.Marker y) {
                // Distances are computed again on every comparison rather than cached; the order
                // is the same as the filter's distances.
                return Double.compare(Geo.distance(lat, lng, x.lat, x.lng), Geo.distance(lat, lng, y.lat, y.lng));
            }
        });
        int limit = (int) num(b, "limit", 20), pg = (int) num(b, "page", 0);
        List<JsonElement> out = new ArrayList<>();
        for (State.Marker mk : page(found, pg, limit)) out.add(state.myMarkerJson(mk));
        return array(out);
    }

    /**
     * A non-numeric id is reported the same way as an unknown one: 404 "No marker ...", not 400.
     */
    private State.Marker marker(String id) {
        State.Marker mk = null;
        try {
            mk = state.markers.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (mk == null) throw new HttpError(404, "No marker " + id);
        return mk;
    }

    /**
     * Blank entries are skipped and URLs are trimmed. Each image gets a fresh id, is credited to
     * userId, takes the marker's current name as its title, and is appended to the marker's
     * images.
     */
    private void addImages(State.Marker mk, List<String> urls, long userId) {
        for (String url : urls) {
            if (url == null || url.trim().isEmpty()) continue;
            State.Image img = new State.Image();
            img.id = state.newId();
            img.markerId = mk.id;
            img.userId = userId;
            img.url = url.trim();
            img.title = mk.name;
            mk.images.add(img);
        }
    }

    /** marker/set_marker: a new place (XD, ATM, BUSSTOP, SUGGESTION) or traffic report (OC, TD, ...). */
    private Object addMarker(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        String code = required(s(b, "marker_type_code"), "marker_type_code");
        JsonObject type = geo.markerTypes.get(code);
        if (type == null) throw new HttpError(400, "Unknown marker_type_code " + code);
        // When both location fields are missing, the road's start point is used instead. If only
        // one location field is present, the fallback is not tried and the request fails with 400.
        Double lat = d(b, "locationLat"), lng = d(b, "locationLng");
        // a no-entry road (OC) is sent by its start and end points only: it stands at its start
        if (lat == null && lng == null) { lat = d(b, "start_point_lat"); lng = d(b, "start_point_lng"); }
        if (lat == null || lng == null) throw new HttpError(400, "locationLat and locationLng are required");
        State.Marker mk = new State.Marker();
        mk.id = state.newId();
        mk.userId = u.id;
        mk.code = code;
        mk.typeId = geo.typeId(code);
        mk.typeName = Geo.str(type, "name");
        mk.lat = lat;
        mk.lng = lng;
        String name = s(b, "name");
        // A blank or missing name falls back to the type's name from markerTypes.
        mk.name = name == null || name.trim().isEmpty() ? mk.typeName : name.trim();
        Geo.RoadHit hit = geo.nearestRoad(lat, lng);
        // Street and district are set only when the nearest road is within 300 (Geo.RoadHit's
        // distance unit); otherwise both stay null.
        mk.street = hit != null && hit.distance <= 300 ? hit.road.name : null;
        mk.district = hit != null && hit.distance <= 300 ? hit.road.district : null;
        mk.province = geo.city;
        String address = s(b, "description_address");
        // Without description_address, the address is the description of the first result of Geo's
        // reverse geocode for the same point.
        mk.address = address != null ? address : geo.reverseGeocode(lat, lng).getAsJsonArray("results").get(0).getAsJsonObject().get("description").getAsString();
        mk.number = s(b, "description_number");
        mk.infoReview = s(b, "description_info_review");
        mk.phone = s(b, "phone");
        mk.lookType = s(b, "look_type");
        mk.lookLike = "ATM".equals(code) ? mk.name : null;
        Double speed = d(b, "moving_speed");
        // moving_speed is truncated to an int and is 0 when absent; question's speed answers later
        // overwrite it with their mean.
        mk.movingSpeed = speed == null ? 0 : speed.intValue();
        mk.openHour = d(b, "open_hour");
        mk.closeHour = d(b, "close_hour");
        mk.allOfDay = Boolean.TRUE.equals(b(b, "all_of_day"));
        mk.forVehicleTypes = strings(b, "for_vehicle_types");
        mk.iconUrl = s(b, "icon_url");
        String bg = s(b, "icon_bg_color");
        mk.iconBgColor = bg != null ? bg : Geo.str(type, "color");
        // The whole request body is kept on the marker as sent, including fields not copied above.
        mk.request = b;
        List<String> imgs = new ArrayList<>();
        // image_avatar becomes the first image, followed by every image_slide entry; both go
        // through addImages, so blanks are dropped.
        if (s(b, "image_avatar") != null) imgs.add(s(b, "image_avatar"));
        imgs.addAll(strings(b, "image_slide"));
        addImages(mk, imgs, u.id);
        state.markers.put(mk.id, mk);
        JsonObject out = ok("created");
        out.addProperty("id", mk.id);
        return out;
    }

    /**
     * Needs no token; wraps State's detail JSON under "data" in an ok envelope, and an unknown id
     * is 404.
     */
    private Object markerDetail(String id) {
        JsonObject out = ok("found");
        out.add("data", state.markerDetailsJson(marker(id)));
        return out;
    }

    private Object comments(Req r, String id) {
        State.Marker mk = marker(id);
        // Comments are stored in the order they were added; reversing a copy pages them newest
        // first, with a limit of 10 by default, without reordering the marker's own list.
        List<State.Comment> newest = new ArrayList<>(mk.comments);
        Collections.reverse(newest);
        List<JsonElement> out = new ArrayList<>();
        for (State.Comment c : page(newest, r.qi("page", 0), r.qi("limit", 10))) out.add(state.commentJson(c));
        return array(out);
    }

    private Object images(Req r, String id) {
        State.Marker mk = marker(id);
        List<JsonElement> out = new ArrayList<>();
        // Unlike comments, images are paged oldest first, in the order addImages appended them.
        for (State.Image i : page(mk.images, r.qi("page", 0), r.qi("limit", 10))) out.add(state.imageJson(i));
        return array(out);
    }

    /** marker/update_marker {id, image_slide}: adds the uploaded images to the place. */
    private Object updateMarker(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        // id is read as text here, so both "12" and 12 work; marker() parses it.
        State.Marker mk = marker(required(s(b, "id"), "id"));
        List<String> imgs = strings(b, "image_slide");
        if (imgs.isEmpty()) throw new HttpError(400, "image_slide is required");
        addImages(mk, imgs, u.id);
        mk.updatedAt = new Date();
        JsonObject out = ok("updated");
        out.addProperty("image_count", mk.images.size());
        return out;
    }

    /** marker/add_comment {marker_id, comment, image_url (";"-joined)}. */
    private Object addComment(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        State.Marker mk = marker(required(s(b, "marker_id"), "marker_id"));
        String content = s(b, "comment"), image = s(b, "image_url");
        // At least one of comment or image_url must be non-blank. A comment may therefore be
        // image-only, with null content.
        if ((content == null || content.trim().isEmpty()) && (image == null || image.trim().isEmpty()))
            throw new HttpError(400, "comment or image_url is required");
        State.Comment c = new State.Comment();
        c.id = state.newId();
        c.markerId = mk.id;
        c.userId = u.id;
        c.content = content;
        c.imageUrl = image == null || image.trim().isEmpty() ? null : image;
        mk.comments.add(c);
        // image_url may hold several URLs joined by ';' (or ','). The comment keeps the joined
        // text, and each URL also becomes a separate image on the marker.
        if (c.imageUrl != null) addImages(mk, strings(b, "image_url"), u.id);
        JsonObject out = ok("commented");
        out.addProperty("id", c.id);
        out.addProperty("comment_total", mk.comments.size());
        return out;
    }

    /** marker/rating {marker_id, rating_point}: one rating per user, the place's point is their mean. */
    private Object rate(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        State.Marker mk = marker(required(s(b, "marker_id"), "marker_id"));
        Double point = d(b, "rating_point");
        // Ratings from 0 to 10 inclusive are accepted, then truncated: 7.9 is stored as 7. Ratings
        // are keyed by user id, so rating again replaces the user's earlier value instead of
        // adding a second one.
        if (point == null || point < 0 || point > 10) throw new HttpError(400, "rating_point must be 0..10");
        mk.ratings.put(u.id, point.intValue());
        JsonObject out = ok("rated");
        out.addProperty("rating_point", mk.ratingPoint());
        out.addProperty("count_rating", mk.ratings.size());
        return out;
    }

    /** marker/report: ReportRequest about a place (wrong data, new name / position). Kept for review. */
    private Object report(Req r) {
        JsonObject b = r.obj();
        String markerId = required(s(b, "id"), "id");
        marker(markerId);
        State.Report rep = new State.Report();
        rep.id = state.newId();
        rep.userId = r.user == null ? 0 : r.user.id;
        rep.markerId = markerId;
        rep.type = s(b, "type");
        rep.body = b;
        state.reports.add(rep);
        JsonObject out = ok("reported");
        out.addProperty("id", rep.id);
        return out;
    }

    /** marker/like_toggle/{id}, marker/dislike_toggle/{id}?comment: ReportResult {liked, disliked}. */
    private Object toggle(Req r, String id, boolean like) {
        State.User u = need(r);
        State.Marker mk = marker(id);
        if (like) {
            if (!mk.likes.remove(u.id)) {
                mk.likes.add(u.id);
                mk.dislikes.remove(u.id);
            }
        } else {
            if (!mk.dislikes.remove(u.id)) {
                mk.dislikes.add(u.id);
                mk.likes.remove(u.id);
                // A dislike comment is saved as a "dislike" report only when the dislike is being
                // turned on; ?comment is ignored when the toggle removes a dislike.
                String comment = r.q("comment");
                if (comment != null && !comment.isEmpty()) {
                    State.Report rep = new State.Report();
                    rep.id = state.newId();
                    rep.userId = u.id;
                    rep.markerId = id;
                    rep.type = "dislike";
                    rep.body = new JsonObject();
                    rep.body.addProperty("comment", comment);
                    state.reports.add(rep);
                }
            }
        }
        JsonObject out = ok(like ? (mk.likes.contains(u.id) ? "liked" : "unliked") : (mk.dislikes.contains(u.id) ? "disliked" : "undisliked"));
        out.addProperty("liked", mk.likes.contains(u.id));
        out.addProperty("disliked", mk.dislikes.contains(u.id));
        out.addProperty("like_count", mk.likes.size());
        out.addProperty("dislike_count", mk.dislikes.size());
        return out;
    }

    // ---- groups ----

    private void purgeExpiredGroups() {
        Date now = new Date();
        for (Iterator<State.Group> it = state.groups.values().iterator(); it.hasNext(); ) {
            State.Group g = it.next();
            if (g.autoRemove && g.removeAt != null && g.removeAt.before(now)) {
                it.remove();
                destroyed(g, "expired");
            }
        }
    }

    /**
     * Publishes on-destroyed to presence-group-{id} with {status, group_id}; the status is
     * "expired", "empty" or "deleted", depending on the caller.
     */
    private void destroyed(State.Group g, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("group_id", g.id);
        pusher.publish("presence-group-" + g.id, "on-destroyed", o.toString());
    }

    private State.Group group(long id) {
        State.Group g = state.groups.get(id);
        if (g == null) throw new HttpError(404, "No group " + id);
        return g;
    }

    /**
     * 404 when the group is missing, else 403 for a non-member; callers rely on the 404 being
     * checked first.
     */
    private State.Group memberGroup(State.User u, long id) {
        State.Group g = group(id);
        if (!g.members.containsKey(u.id)) throw new HttpError(403, "Not a member of group " + id);
        return g;
    }

    private State.Group ownedGroup(State.User u, long id) {
        State.Group g = group(id);
        if (g.ownerId != u.id) throw new HttpError(403, "Only the group's owner can do this");
        return g;
    }

    private JsonObject groupResponse(State.Group g, long viewer) {
        JsonObject out = ok("ok");
        out.add("group", state.groupJson(g, viewer));
        return out;
    }

    private JsonObject groupList(List<State.Group> groups, long viewer) {
        JsonArray arr = new JsonArray();
        for (State.Group g : groups) arr.add(state.groupJson(g, viewer));
        JsonObject out = ok("ok");
        out.add("groups", arr);
        out.addProperty("total", arr.size());
        return out;
    }

    /**
     * -1 stands for an anonymous viewer and is passed to State.groupJson, which receives it as the
     * viewer id.
     */
    private long viewer(Req r) {
        return r.user == null ? -1 : r.user.id;
    }

    /** user/groups/new: the newest public groups. */
    private Object newestGroups(Req r) {
        // Takes only public groups, reverses the map's iteration order, and keeps the first 10. No
        // page or limit parameters are read.
        List<State.Group> list = new ArrayList<>();
        for (State.Group g : state.groups.values()) if (!g.isPrivate) list.add(g);
        Collections.reverse(list);
        return groupList(page(list, 0, 10), viewer(r));
    }

    /** Where a group is: its members' last pushed positions. */
    private double nearestMember(State.Group g, double lat, double lng) {
        double best = Double.MAX_VALUE;
        for (State.Device dv : state.devices.values())
            if (g.members.containsKey(dv.userId)) best = Math.min(best, Geo.distance(lat, lng, dv.lat, dv.lng));
        return best;
    }

    /** user/groups/near_by {locationLat, locationLng, distance, page, limit}: public groups with a member that near. */
    private Object groupsNearby(Req r) {
        // Only public groups are included, and only those with at least one member's device within
        // distance (1000 by default). Results are sorted by that member's distance, with a limit
        // of 10 by default.
        JsonObject b = r.obj();
        final double lat = need(b, "locationLat"), lng = need(b, "locationLng");
        double dist = num(b, "distance", 1000);
        List<State.Group> list = new ArrayList<>();
        for (State.Group g : state.groups.values())
            if (!g.isPrivate && nearestMember(g, lat, lng) <= dist) list.add(g);
        Collections.sort(list, new Comparator<State.Group>() {
            @Override
            public int compare(State.Group x, State.Group y) {
                return Double.compare(nearestMember(x, lat, lng), nearestMember(y, lat, lng));
            }
        });
        int limit = (int) num(b, "limit", 10), pg = (int) num(b, "page", 0);
        return groupList(page(list, pg, limit), viewer(r));
    }

    /** user/new-group: GroupInfo {name, is_private, auto_remove, remove_after (minutes), ...}. */
    private Object createGroup(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        String name = s(b, "name");
        if (name == null || name.trim().isEmpty()) throw new HttpError(400, "name is required");
        State.Group g = new State.Group();
        g.id = state.newId();
        g.name = name.trim();
        g.ownerId = u.id;
        g.code = state.newGroupCode();
        g.avatar = s(b, "avatar");
        g.description = s(b, "description");
        g.isPrivate = Boolean.TRUE.equals(b(b, "is_private"));
        g.autoRemove = Boolean.TRUE.equals(b(b, "auto_remove"));
        // remove_after is in minutes and truncated to an int. With auto_remove it must be above 0,
        // and removeAt becomes the creation time plus minutes × 60000 ms; for example, 30 minutes
        // adds 1,800,000 ms. Without auto_remove the value is kept but schedules nothing.
        Double after = d(b, "remove_after");
        g.removeAfter = after == null ? 0 : after.intValue();
        if (g.autoRemove) {
            if (g.removeAfter <= 0) throw new HttpError(400, "remove_after (minutes) is required for auto_remove");
            g.removeAt = new Date(g.createdAt.getTime() + g.removeAfter * 60000L);
        }
        // The creator is the first member, joined now; no on-joined event is published for the
        // creator.
        g.members.put(u.id, new Date());
        state.groups.put(g.id, g);
        return groupResponse(g, u.id);
    }

    /** user/groups/join/{code}: the 6-digit code joins the group. */
    private Object joinGroup(Req r, String codeText) {
        State.User u = need(r);
        int code;
        try {
            code = Integer.parseInt(codeText.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "The join code has 6 digits");
        }
        State.Group found = null;
        for (State.Group g : state.groups.values()) if (g.code == code) found = g;
        if (found == null) throw new HttpError(404, "The join code is expired or unknown");
        if (!found.members.containsKey(u.id)) {
            found.members.put(u.id, new Date());
            pusher.publish("presence-group-" + found.id, "on-joined", state.memberEventJson(u.id).toString());
        }
        return groupResponse(found, u.id);
    }

    /**
     * Shared by leave and kick. It publishes on-leaved, then remove-location for every device of
     * the user. An emptied group is removed and destroyed with status "empty". If the owner left,
     * ownership passes to the first member the members map yields.
     */
    private void removeMember(State.Group g, long userId) {
        g.members.remove(userId);
        pusher.publish("presence-group-" + g.id, "on-leaved", state.memberEventJson(userId).toString());
        for (State.Device dv : state.devicesOf(userId)) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", dv.uuid);
            o.addProperty("user_id", userId);
            pusher.publish("presence-group-" + g.id, "remove-location", o.toString());
        }
        if (g.members.isEmpty()) {
            state.groups.remove(g.id);
            destroyed(g, "empty");
        } else if (g.ownerId == userId) {
            g.ownerId = g.members.keySet().iterator().next();
        }
    }

    private Object leaveGroup(Req r, long id) {
        State.User u = need(r);
        removeMember(memberGroup(u, id), u.id);
        return ok("left");
    }

    /** message/group_{id}/{page}/{size}: the group's messages, newest first. */
    private Object groupMessages(Req r, String[] c) {
        // The first capture must start with "group_" (any case); substring(6) drops that prefix,
        // so message/group_12/0/20 reads group 12, page 0, size 20. Only members may read, and
        // messages come newest first.
        State.User u = need(r);
        if (!c[0].toLowerCase(Locale.ROOT).startsWith("group_")) throw new HttpError(404, "No such endpoint: message/" + c[0]);
        State.Group g = memberGroup(u, id(c[0].substring(6), "group id"));
        List<State.Message> list = new ArrayList<>();
        // Only group messages are considered; direct messages have a null groupId and are skipped
        // before the unboxing comparison.
        for (State.Message msg : state.messages) if (msg.groupId != null && msg.groupId == g.id) list.add(msg);
        Collections.reverse(list);
        List<JsonElement> out = new ArrayList<>();
        for (State.Message msg : page(list, (int) id(c[1], "page"), (int) id(c[2], "size"))) out.add(state.messageJson(msg));
        return array(out);
    }

    private Object kick(Req r, long groupId, long userId) {
        State.User u = need(r);
        State.Group g = ownedGroup(u, groupId);
        // The owner cannot kick themselves; removeMember would otherwise hand ownership on, so
        // leaving or deleting is the way out for an owner.
        if (userId == u.id) throw new HttpError(400, "The owner leaves or deletes the group instead");
        if (!g.members.containsKey(userId)) throw new HttpError(404, "User " + userId + " is not in the group");
        removeMember(g, userId);
        return ok("removed");
    }

    /** PUT user/groups/{id}: RequestUpdateGroup {name, avatar_url, description, is_private, auto_remove, remove_at}. */
    private Object updateGroup(Req r, long id) {
        State.User u = need(r);
        State.Group g = ownedGroup(u, id);
        JsonObject b = r.obj();
        String v;
        if ((v = s(b, "name")) != null) {
            if (v.trim().isEmpty()) throw new HttpError(400, "name cannot be empty");
            g.name = v.trim();
        }
        // avatar_url wins: because of the short-circuit, avatar is read only when avatar_url is
        // absent.
        if ((v = s(b, "avatar_url")) != null || (v = s(b, "avatar")) != null) g.avatar = v;
        if ((v = s(b, "description")) != null) g.description = v;
        if (b(b, "is_private") != null) g.isPrivate = b(b, "is_private");
        if (b(b, "auto_remove") != null) g.autoRemove = b(b, "auto_remove");
        if ((v = s(b, "remove_at")) != null) {
            try {
                // remove_at is parsed in the JVM's default time zone with SimpleDateFormat's
                // default leniency.
                g.removeAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(v);
            } catch (ParseException e) {
                throw new HttpError(400, "remove_at must be yyyy-MM-dd'T'HH:mm:ss");
            }
        }
        // When auto_remove ends up on with no removeAt, one is derived from the stored
        // remove_after minutes, counted from now rather than from creation.
        if (g.autoRemove && g.removeAt == null && g.removeAfter > 0)
            g.removeAt = new Date(System.currentTimeMillis() + g.removeAfter * 60000L);
        return groupResponse(g, u.id);
    }

    /** DELETE user/groups {group_id}: the owner deletes the group; members get on-destroyed. */
    private Object deleteGroup(Req r) {
        State.User u = need(r);
        // group_id is read from the JSON body of the DELETE and truncated to a long; only the
        // owner may delete. The group is removed before members are told.
        Double id = d(r.obj(), "group_id");
        if (id == null) throw new HttpError(400, "group_id is required");
        State.Group g = ownedGroup(u, id.longValue());
        state.groups.remove(g.id);
        destroyed(g, "deleted");
        return ok("deleted");
    }

    /** user/groups/{id}/list?page&limit: UserInGroupResponse {joined_at, user}. */
    private Object groupMembers(Req r, long id) {
        // A public group lists its members to anyone, signed in or not. A private group answers
        // 401 without a token and 403 to non-members. Members are paged in the members map's
        // order, with a limit of 10 by default.
        State.Group g = group(id);
        if (g.isPrivate && (r.user == null || !g.members.containsKey(r.user.id)))
            throw new HttpError(r.user == null ? 401 : 403, "Members of a private group are shown to its members only");
        List<Map.Entry<Long, Date>> members = new ArrayList<>(g.members.entrySet());
        List<JsonElement> out = new ArrayList<>();
        for (Map.Entry<Long, Date> e : page(members, r.qi("page", 0), r.qi("limit", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("joined_at", State.date(e.getValue()));
            o.addProperty("group_id", g.id);
            State.User mu = state.users.get(e.getKey());
            // A member id with no matching user still gets an entry, with user set to JSON null.
            o.add("user", mu == null ? JsonNull.INSTANCE : state.userJson(mu));
            out.add(o);
        }
        return array(out);
    }

    /** user/groups: GroupList {group, joined_time} of my groups, last joined first. */
    private Object myGroups(Req r) {
        State.User u = need(r);
        List<State.Group> mine = state.groupsOf(u.id);
        final long uid = u.id;
        // Sorted by the caller's own join time, latest first; every group from groupsOf is assumed
        // to hold the caller's id in members, since the comparator unboxes that date.
        Collections.sort(mine, new Comparator<State.Group>() {
            @Override
            public int compare(State.Group x, State.Group y) {
                return y.members.get(uid).compareTo(x.members.get(uid));
            }
        });
        List<JsonElement> out = new ArrayList<>();
        for (State.Group g : mine) {
            JsonObject o = new JsonObject();
            o.add("group", state.groupJson(g, u.id));
            o.addProperty("joined_time", State.date(g.members.get(u.id)));
            out.add(o);
        }
        return array(out);
    }

    /**
     * Needs neither a token nor membership; private groups are returned too, with the viewer id
     * passed for the caller-specific parts.
     */
    private Object groupInfo(Req r, long id) {
        return groupResponse(group(id), viewer(r));
    }

    /**
     * Only members may read the join code; a non-member gets 403.
     */
    private Object joinCode(Req r, long id) {
        State.User u = need(r);
        State.Group g = memberGroup(u, id);
        JsonObject out = ok("ok");
        out.addProperty("code", g.code);
        return out;
    }

    // ---- rsapi and search ----

    private Object rsapi(Req r) {
        if (m(r, "GET", "Geocode") != null) {
            // latlng is a single "lat,lng" parameter; an unreadable pair gives 400 before
            // geocoding.
            double[] ll = Geo.parseLatLng(required(r.q("latlng"), "latlng"));
            if (ll == null) throw new HttpError(400, "latlng must be lat,lng");
            return geo.reverseGeocode(ll[0], ll[1]);
        }
        if (m(r, "GET", "Direction") != null) {
            // steps defaults to true only when absent; any given value other than "true" (any
            // case) turns steps off.
            String steps = r.q("steps");
            return geo.directions(required(r.q("origin"), "origin"), required(r.q("destination"), "destination"),
                    r.q("vehicle"), steps == null || Boolean.parseBoolean(steps));
        }
        if (m(r, "GET", "roadinfo") != null) {
            double lat, lon;
            try {
                lat = Double.parseDouble(required(r.q("lat"), "lat"));
                lon = Double.parseDouble(required(r.q("lon"), "lon"));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "lat and lon must be numbers");
            }
            return geo.speedLimit(lat, lon);
        }
        if (m(r, "GET", "Place/AutoComplete") != null)
            return geo.autocomplete(r.q("input"), r.q("location"), r.qi("limit", 10), r.qi("radius", 0));
        if (m(r, "GET", "Place/Detail") != null) return geo.placeDetail(required(r.q("placeid"), "placeid"));
        if (m(r, "POST", "TrafficAlert") != null) return trafficAlert(r);
        throw new HttpError(404, "No such endpoint: " + r.method + " rsapi/" + r.path);
    }

    /** TrafficAlert {encoded_geometry, start_lat, start_lon, alert_types}: markers of those types within 50 m of the way. */
    private Object trafficAlert(Req r) {
        // Each marker of the wanted types is tested against every decoded point and kept once,
        // when any point lies within 50 of it. Hits are ordered by distance from the start, which
        // defaults to the first decoded point, or (0, 0) when nothing decodes.
        JsonObject b = r.obj();
        List<double[]> way = Geo.decodePolyline(required(s(b, "encoded_geometry"), "encoded_geometry"));
        List<String> types = strings(b, "alert_types");
        final double sLat = num(b, "start_lat", way.isEmpty() ? 0 : way.get(0)[0]);
        final double sLng = num(b, "start_lon", way.isEmpty() ? 0 : way.get(0)[1]);
        List<State.Marker> hits = new ArrayList<>();
        for (State.Marker mk : state.markers.values()) {
            if (!typeMatches(mk, types)) continue;
            for (double[] p : way) {
                if (Geo.distance(p[0], p[1], mk.lat, mk.lng) <= 50) {
                    hits.add(mk);
                    break;
                }
            }
        }
        Collections.sort(hits, new Comparator<State.Marker>() {
            @Override
            public int compare(State.Marker x, State.Marker y) {
                return Double.compare(Geo.distance(sLat, sLng, x.lat, x.lng), Geo.distance(sLat, sLng, y.lat, y.lng));
            }
        });
        JsonArray arr = new JsonArray();
        for (State.Marker mk : hits) {
            JsonObject o = new JsonObject();
            o.addProperty("id", mk.id);
            o.addProperty("name", mk.name);
            o.addProperty("code", mk.code);
            o.addProperty("lat", mk.lat);
            o.addProperty("lon", mk.lng);
            o.addProperty("icon_url", mk.iconUrl);
            // Key spelled as the response already uses it; only iconUrl and iconBgColor are taken
            // from the marker here.
            o.addProperty("icon_bg_corlor", mk.iconBgColor);
            arr.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("alert_points", arr);
        return out;
    }

    private Object search(Req r) {
        // Search and Suggest share one handler; the JSON body goes to Geo.searchResponse
        // unchanged.
        if (m(r, "POST", "Location/Search") != null || m(r, "POST", "Location/Suggest") != null)
            return geo.searchResponse(r.obj());
        throw new HttpError(404, "No such endpoint: " + r.method + " search/" + r.path);
    }

    // ---- photos ----

    private Object photos(Req r) {
        String[] c;
        if (m(r, "POST", "api/upload") != null) return upload(r);
        if (m(r, "GET", "api/myphotos") != null) return photoList(r, need(r).id);
        if ((c = m(r, "GET", "api/photos/*")) != null) return photoList(r, user(id(c[0], "user id")).id);
        if (m(r, "DELETE", "api/delete") != null) return deletePhoto(r);
        if (m(r, "GET", "graph/photo.php") != null) {
            // src may be a bare alias, a /photos/ path or a full URL; alias() reduces it to the
            // stored key. No token is needed to fetch the bytes.
            State.Photo p = state.photos.get(alias(required(r.q("src"), "src")));
            if (p == null) throw new HttpError(404, "No photo " + r.q("src"));
            return new Raw(p.bytes, p.contentType);
        }
        throw new HttpError(404, "No such endpoint: " + r.method + " photos/" + r.path);
    }

    /** The file name of a photo from its alias, its src path (/photos/x) or its full URL. */
    static String alias(String s) {
        int i = s.lastIndexOf("/photos/");
        return i >= 0 ? s.substring(i + 8) : s;
    }

    /** POST upload?profile_visit (multipart, part "photo"): keeps the bytes; PhotoResult {url}. */
    private Object upload(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (!ct.toLowerCase(Locale.ROOT).startsWith("multipart/") || bi < 0) throw new HttpError(400, "Upload must be multipart");
        // The boundary runs up to the next ';', is trimmed, and has its quotes dropped. For
        // example, multipart/form-data; boundary="xyz"; charset=utf-8 gives xyz.
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] file = null;
        String fileName = null;
        for (byte[][] part : multipart(r.body, boundary)) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            String name = param(headers, "name");
            // The first part that has a filename is taken, but a part named "photo" replaces it
            // whenever one appears. Parts without a filename are skipped unless they are named
            // "photo".
            if (file == null || "photo".equals(name)) {
                if (param(headers, "filename") == null && !"photo".equals(name)) continue;
                file = part[1];
                fileName = param(headers, "filename");
            }
        }
        if (file == null || file.length == 0) throw new HttpError(400, "No photo part in the upload");
        State.Photo p = new State.Photo();
        p.bytes = file;
        // The type is read from the first bytes: 0x89 'P' means PNG, and 0xFF 0xD8 means JPEG.
        // Anything else is served as octet-stream, with the upload's own extension when its
        // filename has one.
        boolean png = file.length > 4 && (file[0] & 0xff) == 0x89 && file[1] == 'P';
        boolean jpg = file.length > 2 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
        p.contentType = png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream";
        String ext = png ? ".png" : jpg ? ".jpg" : fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        // The alias is 16 hex characters from a random UUID plus the extension. It is also the key
        // in state.photos and what graph/photo.php and delete look up.
        p.alias = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext;
        // An anonymous upload is stored under user 0; profile_visit is true only for "true" in any
        // case.
        p.userId = r.user == null ? 0 : r.user.id;
        p.profileVisit = Boolean.parseBoolean(r.q("profile_visit"));
        state.photos.put(p.alias, p);
        JsonObject out = ok("uploaded");
        out.addProperty("url", p.url());
        out.addProperty("alias", p.alias);
        return out;
    }

    /**
     * Only the Content-Disposition line is searched. A piece must start with exactly name=, so
     * "filename=" does not match a search for "name". Quotes are removed from the value.
     */
    static String param(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(name + "=")) return t.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    /** Parts of a multipart body as {header bytes, content bytes}. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each boundary character to one byte, which lets the body be searched as
        // raw bytes without decoding it.
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // A delimiter followed by "--" closes the body; parsing stops there, so any epilogue
            // is ignored.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // Skips the two bytes assumed to be the CRLF after the delimiter line.
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part whose blank line is missing, or falls after the next delimiter, stops
            // parsing; parts found before it are still returned.
            if (headerEnd < 0 || headerEnd > next) break;
            byte[] headers = java.util.Arrays.copyOfRange(body, start, headerEnd);
            // Content ends two bytes before the next delimiter, dropping its preceding CRLF; the
            // max keeps an empty part from getting a negative length.
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            parts.add(new byte[][]{headers, content});
            pos = next;
        }
        return parts;
    }

    /**
     * A plain forward scan; -1 when the pattern is not found or is longer than the data.
     */
    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** MyPhotos {photos [{url: /photos/<alias>, alias}], total}, newest first. */
    private Object photoList(Req r, long userId) {
        // The list is newest first by reversing the map's order. total counts all of the user's
        // photos, not just the page; limit defaults to 20.
        List<State.Photo> list = new ArrayList<>();
        for (State.Photo p : state.photos.values()) if (p.userId == userId) list.add(p);
        Collections.reverse(list);
        JsonArray arr = new JsonArray();
        for (State.Photo p : page(list, r.qi("page", 0), r.qi("limit", 20))) {
            JsonObject o = state.photoJson(p);
            // The url is overridden with the relative /photos/<alias> form, whatever photoJson put
            // there.
            o.addProperty("url", "/photos/" + p.alias);
            arr.add(o);
        }
        JsonObject out = ok("ok");
        out.add("photos", arr);
        out.addProperty("total", list.size());
        return out;
    }

    /** DELETE delete {file}: the owner deletes one of their photos. */
    private Object deletePhoto(Req r) {
        State.User u = need(r);
        // file may be an alias, a /photos/ path or a full URL. The owner check comes after the
        // lookup, so an unknown file is 404 and someone else's is 403.
        String file = alias(required(s(r.obj(), "file"), "file"));
        State.Photo p = state.photos.get(file);
        if (p == null) throw new HttpError(404, "No photo " + file);
        if (p.userId != u.id) throw new HttpError(403, "Not your photo");
        state.photos.remove(file);
        JsonObject out = ok("deleted");
        out.addProperty("url", p.url());
        return out;
    }

    // ---- pusher host: location and messages ----

    private Object pusherHost(Req r) {
        if (m(r, "POST", "api/pushLocation") != null) return pushLocation(r);
        if (m(r, "POST", "api/sendMessage") != null) return sendMessage(r);
        throw new HttpError(404, "No such endpoint: " + r.method + " pusher/" + r.path);
    }

    /** api/pushLocation: PushLocationRequest {uuid, lat_lng [lat, lng], sharing, sharingOnlyGroup, sos, ...}.
     *  The device's groups get update-location; public-broadcast gets it while shared publicly,
     *  and remove-location when public sharing stops. */
    private Object pushLocation(Req r) {
        JsonObject b = r.obj();
        String uuid = required(s(b, "uuid"), "uuid");
        List<Double> ll = doubles(b, "lat_lng");
        if (ll == null || ll.size() < 2) throw new HttpError(400, "lat_lng must be [lat, lng]");
        State.Device dv = state.devices.get(uuid);
        // Taken before the update so the code can tell when public sharing has just stopped.
        boolean wasPublic = dv != null && dv.sharing && !dv.sharingOnlyGroup;
        if (dv == null) {
            dv = new State.Device();
            dv.uuid = uuid;
            state.devices.put(uuid, dv);
        }
        if (r.user != null) dv.userId = r.user.id;
        dv.lat = ll.get(0);
        dv.lng = ll.get(1);
        Double speed = d(b, "speed");
        dv.speed = speed == null ? 0 : speed;
        dv.phone = s(b, "phone");
        dv.status = s(b, "status");
        dv.sharing = Boolean.TRUE.equals(b(b, "sharing"));
        dv.sharingOnlyGroup = Boolean.TRUE.equals(b(b, "sharingOnlyGroup"));
        boolean sos = Boolean.TRUE.equals(b(b, "sos"));
        // sosAt is stamped only when SOS turns on, so repeated SOS pushes keep the first time.
        if (sos && !dv.sos) dv.sosAt = new Date();
        dv.sos = sos;
        Double delay = d(b, "delayTimeUpdate");
        dv.delayTimeUpdate = delay == null ? 0 : delay.longValue();
        dv.updatedAt = new Date();
        String member = state.memberRealTimeJson(dv).toString();
        int groups = 0;
        // Every group of the device's owner gets update-location, whatever the sharing flags. A
        // device with no known owner (user 0) reaches no groups.
        if (dv.userId != 0) {
            for (State.Group g : state.groupsOf(dv.userId)) {
                pusher.publish("presence-group-" + g.id, "update-location", member);
                groups++;
            }
        }
        boolean isPublic = dv.sharing && !dv.sharingOnlyGroup;
        // Public means sharing without sharingOnlyGroup. While public, each push is broadcast. The
        // first push after that ends sends one remove-location, and later non-public pushes send
        // nothing.
        if (isPublic) pusher.publish("public-broadcast", "update-location", member);
        else if (wasPublic) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", uuid);
            o.addProperty("user_id", dv.userId);
            pusher.publish("public-broadcast", "remove-location", o.toString());
        }
        JsonObject out = ok("location updated");
        out.addProperty("groups", groups);
        out.addProperty("public", isPublic);
        return out;
    }

    /** api/sendMessage: SendMessageRequest {send_to_group | send_to, content, image, lat_lng};
     *  on-message goes to presence-group-{id} or private-myself-{user id}. */
    private Object sendMessage(Req r) {
        State.User u = need(r);
        JsonObject b = r.obj();
        // send_to_group wins when both are given; the sender must be a member (403) or the
        // recipient must exist (404).
        Double groupId = d(b, "send_to_group"), to = d(b, "send_to");
        String content = s(b, "content"), image = s(b, "image");
        if ((content == null || content.isEmpty()) && (image == null || image.isEmpty()))
            throw new HttpError(400, "content or image is required");
        State.Message msg = new State.Message();
        if (groupId != null) {
            msg.groupId = memberGroup(u, groupId.longValue()).id;
        } else if (to != null) {
            msg.toUserId = user(to.longValue()).id;
        } else {
            throw new HttpError(400, "send_to_group or send_to is required");
        }
        msg.id = state.newId();
        msg.fromUserId = u.id;
        msg.content = content;
        msg.image = image;
        msg.lngLat = doubles(b, "lat_lng");
        state.messages.add(msg);
        JsonObject json = state.messageJson(msg);
        // Group messages go to the group's presence channel; direct messages go only to the
        // recipient's private-myself channel, not to the sender's.
        pusher.publish(msg.groupId != null ? "presence-group-" + msg.groupId : "private-myself-" + msg.toUserId,
                "on-message", json.toString());
        JsonObject out = ok("sent");
        out.addProperty("id", msg.id);
        out.addProperty("message_id", msg.id);
        out.add("data", json);
        return out;
    }

    // ---- maps / question ----

    /** maps api/PushAnswer {device_uuid, money, accepted}. */
    private Object maps(Req r) {
        // No token is needed. Each answer is stored stamped with received_at. The reply counts
        // every stored answer from the same device_uuid, this one included; for example, a second
        // answer gives "answer 2".
        if (m(r, "POST", "api/PushAnswer") == null) throw new HttpError(404, "No such endpoint: " + r.method + " maps/" + r.path);
        JsonObject b = r.obj();
        String uuid = required(s(b, "device_uuid"), "device_uuid");
        b.addProperty("received_at", State.date(new Date()));
        state.pushAnswers.add(b);
        int count = 0;
        for (JsonObject a : state.pushAnswers) if (uuid.equals(s(a, "device_uuid"))) count++;
        boolean accepted = Boolean.TRUE.equals(b(b, "accepted"));
        Double money = d(b, "money");
        // The money amount is truncated to a whole number in the message; a missing amount reads
        // as 0.
        return ok((accepted ? "Accepted " + (money == null ? 0 : money.longValue()) : "Declined")
                + " - answer " + count + " from this device recorded");
    }

    /** question api/speedanswer {marker_id, gid, device_uuid, speed}: the marker's moving_speed becomes the mean answer. */
    private Object question(Req r) {
        // speed must be from 0 to 200. The answer is always stored, while the marker's
        // moving_speed changes only when marker_id names an existing marker.
        if (m(r, "POST", "api/speedanswer") == null) throw new HttpError(404, "No such endpoint: " + r.method + " question/" + r.path);
        JsonObject b = r.obj();
        Double speed = d(b, "speed");
        if (speed == null || speed < 0 || speed > 200) throw new HttpError(400, "speed must be 0..200");
        b.addProperty("received_at", State.date(new Date()));
        state.speedAnswers.add(b);
        JsonObject out = ok("answer recorded");
        String markerId = s(b, "marker_id");
        // marker_id is parsed as a double and cast, so both "12" and "12.0" find marker 12; a
        // non-numeric id throws NumberFormatException, which handle answers with 400.
        if (markerId != null && state.markers.containsKey((long) Double.parseDouble(markerId))) {
            State.Marker mk = state.markers.get((long) Double.parseDouble(markerId));
            mk.speedAnswers.add(speed.intValue());
            int sum = 0;
            for (int v : mk.speedAnswers) sum += v;
            // An integer mean with truncation: answers 40 and 45 give 85 / 2 = 42.
            mk.movingSpeed = sum / mk.speedAnswers.size();
            out.addProperty("moving_speed", mk.movingSpeed);
        }
        return out;
    }

    // ---- realtime: Pusher channel auth ----

    /** POST api/auth (socket_id, channel_name): presence-group-{id} for its members,
     *  private-myself-{id} for that user; presence channel_data carries user_id and user_info. */
    private Object realtime(Req r) {
        if (m(r, "POST", "api/auth") == null) throw new HttpError(404, "No such endpoint: " + r.method + " realtime/" + r.path);
        State.User u = need(r);
        // The body may be JSON or form-encoded; the Content-Type picks the parser, and anything
        // that does not mention json is read as a form.
        Map<String, String> f = r.contentType != null && r.contentType.contains("json")
                ? jsonForm(r.obj()) : form(new String(r.body, StandardCharsets.UTF_8));
        String socketId = required(f.get("socket_id"), "socket_id"), channel = required(f.get("channel_name"), "channel_name");
        // presence-group channels first purge expired groups, then require membership;
        // private-myself requires the caller's own id. Any other private- or presence- channel is
        // signed for any signed-in user, and a public channel is a 400.
        if (channel.startsWith("presence-group-")) {
            purgeExpiredGroups();
            memberGroup(u, id(channel.substring("presence-group-".length()), "group id"));
        } else if (channel.startsWith("private-myself-")) {
            if (id(channel.substring("private-myself-".length()), "user id") != u.id)
                throw new HttpError(403, "private-myself is only for its own user");
        } else if (!channel.startsWith("private-") && !channel.startsWith("presence-")) {
            throw new HttpError(400, "Public channels need no auth");
        }
        String channelData = null;
        if (channel.startsWith("presence-")) {
            JsonObject cd = new JsonObject();
            // user_id is sent as a string, with the caller's full name and avatar as user_info;
            // only presence channels carry channel_data.
            cd.addProperty("user_id", String.valueOf(u.id));
            JsonObject info = new JsonObject();
            info.addProperty("name", u.fullName);
            info.addProperty("avatar", u.avatar);
            cd.add("user_info", info);
            channelData = cd.toString();
        }
        return PusherServer.auth(socketId, channel, channelData);
    }

    /**
     * Only primitive values are kept, as text; nested objects and arrays are dropped, so
     * channel_name and socket_id must be plain strings.
     */
    private static Map<String, String> jsonForm(JsonObject o) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
        return out;
    }
}
