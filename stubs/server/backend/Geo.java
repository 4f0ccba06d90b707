/*
 * Backend replacement (stubs/server): the place list shipped beside it (places.json: places, roads
 * with speed limits, tabs, marker types) and what the rsapi and search hosts compute over it:
 * reverse geocode, search / suggest, place autocomplete and detail, directions (haversine distance,
 * duration from a speed per vehicle capped by the road's limit, steps, geometry as an encoded
 * polyline of precision 5, the form PolylineUtil.decodePolyline reads) and road speed limits.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Geo {

    public static class Place {
        public String id, name, address, street, number, district, category, phone, bank, lookType,
                routes, description;
        public double lat, lng;
        public Double openHour, closeHour;
        public boolean allOfDay;
    }

    public static class Road {
        public String name, district;
        public int speedLimit;
        public List<double[]> points = new ArrayList<>();
    }

    /** Where a point lies nearest on a road. */
    public static class RoadHit {
        public Road road;
        public double distance, lat, lng;
    }

    public final JsonObject data;
    public final String city;
    public final List<Place> places = new ArrayList<>();
    public final List<Road> roads = new ArrayList<>();
    public final Map<String, Integer> vehicleSpeeds = new LinkedHashMap<>();
    public final Map<String, JsonObject> markerTypes = new LinkedHashMap<>();

    public Geo(JsonObject data) {
        this.data = data;
        this.city = str(data, "city");
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject o = e.getAsJsonObject();
            Place p = new Place();
            p.id = str(o, "id");
            p.name = str(o, "name");
            p.address = str(o, "address");
            p.street = str(o, "street");
            p.number = str(o, "number");
            p.district = str(o, "district");
            p.category = str(o, "category");
            p.phone = str(o, "phone");
            p.bank = str(o, "bank");
            p.lookType = str(o, "look_type");
            p.routes = str(o, "routes");
            p.description = str(o, "description");
            p.lat = o.get("lat").getAsDouble();
            p.lng = o.get("lng").getAsDouble();
            p.openHour = o.has("open_hour") ? o.get("open_hour").getAsDouble() : null;
            p.closeHour = o.has("close_hour") ? o.get("close_hour").getAsDouble() : null;
            p.allOfDay = o.has("all_of_day") && o.get("all_of_day").getAsBoolean();
            places.add(p);
        }
        for (JsonElement e : data.getAsJsonArray("roads")) {
            JsonObject o = e.getAsJsonObject();
            Road r = new Road();
            r.name = str(o, "name");
            r.district = str(o, "district");
            r.speedLimit = o.get("speed_limit").getAsInt();
            for (JsonElement pt : o.getAsJsonArray("points")) {
                JsonArray a = pt.getAsJsonArray();
                r.points.add(new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()});
            }
            roads.add(r);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("vehicle_speeds").entrySet())
            vehicleSpeeds.put(e.getKey(), e.getValue().getAsInt());
        for (JsonElement e : data.getAsJsonArray("marker_types"))
            markerTypes.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
    }

    /** Loads places.json: system property ixrefen.places, else the classpath (backend/places.json),
     *  else stubs/server/backend/places.json under the working directory. */
    public static Geo load() {
        try {
            String path = System.getProperty("ixrefen.places");
            if (path != null) return new Geo(parse(Files.newInputStream(new File(path).toPath())));
            InputStream in = Geo.class.getResourceAsStream("/backend/places.json");
            if (in != null) return new Geo(parse(in));
            File f = new File("stubs/server/backend/places.json");
            if (f.isFile()) return new Geo(parse(Files.newInputStream(f.toPath())));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read places.json", e);
        }
        throw new IllegalStateException("places.json not found (set -Dixrefen.places=<file>)");
    }

    private static JsonObject parse(InputStream in) throws Exception {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- geometry ----

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    public static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    public RoadHit nearestRoad(double lat, double lng) {
        RoadHit best = null;
        double kx = Math.cos(Math.toRadians(lat));
        for (Road r : roads) {
            for (int i = 0; i + 1 < r.points.size(); i++) {
                double[] a = r.points.get(i), b = r.points.get(i + 1);
                double ax = a[1] * kx, ay = a[0], bx = b[1] * kx, by = b[0], px = lng * kx, py = lat;
                double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len));
                double qLat = a[0] + t * (b[0] - a[0]), qLng = a[1] + t * (b[1] - a[1]);
                double d = distance(lat, lng, qLat, qLng);
                if (best == null || d < best.distance) {
                    best = new RoadHit();
                    best.road = r;
                    best.distance = d;
                    best.lat = qLat;
                    best.lng = qLng;
                }
            }
        }
        return best;
    }

    /** Encoded polyline, precision 5, points as {lat, lng}. */
    public static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - pLat, sb);
            encode(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    public static List<double[]> decodePolyline(String s) {
        List<double[]> out = new ArrayList<>();
        int i = 0;
        long lat = 0, lng = 0;
        while (i < s.length()) {
            long[] r = decode(s, i);
            lat += r[0];
            r = decode(s, (int) r[1]);
            lng += r[0];
            i = (int) r[1];
            out.add(new double[]{lat / 1e5, lng / 1e5});
        }
        return out;
    }

    private static long[] decode(String s, int i) {
        long result = 0;
        int shift = 0, b;
        do {
            b = s.charAt(i++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && i < s.length());
        return new long[]{(result & 1) != 0 ? ~(result >> 1) : result >> 1, i};
    }

    // ---- text matching ----

    /** Lower case without Vietnamese diacritics. */
    public static String fold(String s) {
        if (s == null) return "";
        String n = Normalizer.normalize(s.toLowerCase(Locale.ROOT).replace('đ', 'd'), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}+", "").trim();
    }

    /** How well a place answers a query: 3 name starts with it, 2 every word starts a word of the
     *  name, 1 every word starts a word of name, address or category, 0 no. */
    public static int score(Place p, String query) {
        String q = fold(query);
        if (q.isEmpty()) return 0;
        String name = fold(p.name);
        if (name.startsWith(q)) return 3;
        String[] nameWords = name.split("[\\s,.-]+");
        String[] allWords = fold(p.name + " " + p.address + " " + (p.category == null ? "" : p.category)).split("[\\s,.-]+");
        boolean inName = true, inAll = true;
        for (String w : q.split("[\\s,.-]+")) {
            if (w.isEmpty()) continue;
            inName &= startsAWord(nameWords, w);
            inAll &= startsAWord(allWords, w);
        }
        return inName ? 2 : inAll ? 1 : 0;
    }

    private static boolean startsAWord(String[] words, String prefix) {
        for (String w : words) if (w.startsWith(prefix)) return true;
        return false;
    }

    public Place place(String id) {
        for (Place p : places) if (p.id.equals(id)) return p;
        return null;
    }

    /** Places answering the query, best match first, then nearest to (lat, lng) when given. */
    public List<Place> find(String query, final Double lat, final Double lng, Double radiusMeters, int limit) {
        final Map<Place, Integer> scores = new LinkedHashMap<>();
        for (Place p : places) {
            int s = score(p, query);
            if (s == 0) continue;
            if (radiusMeters != null && lat != null && lng != null
                    && distance(lat, lng, p.lat, p.lng) > radiusMeters) continue;
            scores.put(p, s);
        }
        List<Place> out = new ArrayList<>(scores.keySet());
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                int c = scores.get(b) - scores.get(a);
                if (c != 0 || lat == null || lng == null) return c;
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return out.size() > limit ? out.subList(0, limit) : out;
    }

    // ---- rsapi / search answers ----

    /** GeoCodingResponse of /Location/Search and /Location/Suggest. */
    public JsonObject searchResponse(JsonObject body) {
        String query = firstString(body, "description", "keyword", "keywork", "query", "input", "text", "q", "name", "address");
        int limit = body.has("limit") && !body.get("limit").isJsonNull() ? body.get("limit").getAsInt() : 10;
        Double lat = number(body, "lat"), lng = number(body, "lon");
        if (lng == null) lng = number(body, "lng");
        JsonArray locations = new JsonArray();
        for (Place p : find(query == null ? "" : query, lat, lng, null, Math.max(limit, 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("lon", p.lng);
            o.addProperty("lat", p.lat);
            o.addProperty("content", p.name);
            o.addProperty("address", p.address);
            o.addProperty("type", typeId(p.category));
            o.addProperty("place_id", p.id);
            locations.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("locations", locations);
        return out;
    }

    /** ReverseGeoCodingResponse of /Geocode?latlng=lat,lng: places within 150 m, nearest first, then the nearest road. */
    public JsonObject reverseGeocode(double lat, double lng) {
        JsonArray results = new JsonArray();
        List<Place> near = new ArrayList<>();
        for (Place p : places) if (distance(lat, lng, p.lat, p.lng) <= 150) near.add(p);
        final double fLat = lat, fLng = lng;
        Collections.sort(near, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(fLat, fLng, a.lat, a.lng), distance(fLat, fLng, b.lat, b.lng));
            }
        });
        for (Place p : near) {
            JsonObject o = new JsonObject();
            o.addProperty("description", p.name + ", " + p.address);
            o.addProperty("formatted_address", p.address);
            o.addProperty("name", p.name);
            o.addProperty("address", p.address);
            o.addProperty("place_id", p.id);
            o.addProperty("lat", p.lat);
            o.addProperty("lng", p.lng);
            o.addProperty("distance", Math.round(distance(lat, lng, p.lat, p.lng)));
            results.add(o);
        }
        RoadHit hit = nearestRoad(lat, lng);
        JsonObject o = new JsonObject();
        if (hit != null && hit.distance <= 2000) {
            String address = hit.road.district + ", " + city;
            o.addProperty("description", hit.road.name + ", " + address);
            o.addProperty("formatted_address", hit.road.name + ", " + address);
            o.addProperty("name", hit.road.name);
            o.addProperty("address", address);
            o.addProperty("distance", Math.round(hit.distance));
        } else {
            String coords = String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
            o.addProperty("description", coords);
            o.addProperty("formatted_address", coords);
            o.addProperty("name", coords);
            o.addProperty("address", "");
        }
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        results.add(o);
        JsonObject out = new JsonObject();
        out.add("results", results);
        out.addProperty("status", "OK");
        return out;
    }

    /** AutoCompleteResponse of Place/AutoComplete; radius in km around location "lat,lng". */
    public JsonObject autocomplete(String input, String location, int limit, int radiusKm) {
        double[] loc = parseLatLng(location);
        Double lat = loc == null ? null : loc[0], lng = loc == null ? null : loc[1];
        JsonArray predictions = new JsonArray();
        for (Place p : find(input == null ? "" : input, lat, lng, radiusKm > 0 ? radiusKm * 1000.0 : null, limit > 0 ? limit : 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("description", p.name + ", " + p.address);
            o.addProperty("place_id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("address", p.address);
            if (lat != null) o.addProperty("distance", Math.round(distance(lat, lng, p.lat, p.lng)));
            predictions.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        out.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return out;
    }

    /** LocationDetailsResponse of Place/Detail. */
    public JsonObject placeDetail(String placeId) {
        JsonObject out = new JsonObject();
        Place p = placeId == null ? null : place(placeId);
        if (p == null) {
            out.addProperty("status", "NOT_FOUND");
            return out;
        }
        JsonObject r = new JsonObject();
        r.addProperty("place_id", p.id);
        r.addProperty("name", p.name);
        r.addProperty("formatted_address", p.address);
        r.addProperty("formatted_phone_number", p.phone);
        JsonObject location = new JsonObject();
        location.addProperty("lat", p.lat);
        location.addProperty("lng", p.lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        r.add("geometry", geometry);
        out.add("result", r);
        out.addProperty("status", "OK");
        return out;
    }

    /** SpeedLimit of /roadinfo: the limit of the road within 100 m, 0 when there is none. */
    public JsonObject speedLimit(double lat, double lng) {
        RoadHit hit = nearestRoad(lat, lng);
        JsonObject out = new JsonObject();
        boolean on = hit != null && hit.distance <= 100;
        out.addProperty("speed", on ? hit.road.speedLimit : 0);
        if (on) {
            out.addProperty("road", hit.road.name);
            out.addProperty("distance", Math.round(hit.distance));
        }
        return out;
    }

    public int typeId(String code) {
        JsonObject t = code == null ? null : markerTypes.get(code);
        return t == null ? 0 : t.get("id").getAsInt();
    }

    /** Routes from origin to destination ("lat,lng"): the direct way and the two ways turning once,
     *  fastest first. Turn types: 0 straight on, -2 left, 2 right, 4 arrived. */
    public JsonObject directions(String origin, String destination, String vehicle, boolean steps) {
        double[] o = parseLatLng(origin), d = parseLatLng(destination);
        if (o == null || d == null) throw new IllegalArgumentException("origin and destination must be lat,lng");
        Integer speed = vehicle == null ? null : vehicleSpeeds.get(vehicle.toLowerCase(Locale.ROOT));
        int vSpeed = speed != null ? speed : vehicleSpeeds.get("car");
        List<List<double[]>> ways = new ArrayList<>();
        List<double[]> direct = new ArrayList<>();
        direct.add(o);
        direct.add(d);
        ways.add(direct);
        if (distance(o[0], o[1], d[0], d[1]) > 50) {
            List<double[]> a = new ArrayList<>();
            a.add(o);
            a.add(new double[]{o[0], d[1]});
            a.add(d);
            ways.add(a);
            List<double[]> b = new ArrayList<>();
            b.add(o);
            b.add(new double[]{d[0], o[1]});
            b.add(d);
            ways.add(b);
        }
        List<JsonObject> routes = new ArrayList<>();
        for (List<double[]> way : ways) routes.add(route(way, vSpeed, steps));
        Collections.sort(routes, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("duration").getAsDouble(), b.get("duration").getAsDouble());
            }
        });
        JsonArray arr = new JsonArray();
        for (int i = 0; i < routes.size(); i++) {
            routes.get(i).addProperty("route_type", i == 0 ? "fastest" : "alternative");
            arr.add(routes.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("routes", arr);
        out.addProperty("status", "OK");
        out.addProperty("vehicle", vehicle);
        return out;
    }

    private JsonObject route(List<double[]> corners, int vehicleSpeed, boolean steps) {
        List<double[]> points = new ArrayList<>();
        JsonArray instructions = new JsonArray();
        double total = 0, totalTime = 0;
        String mainRoad = null;
        double mainLength = -1;
        for (int i = 0; i + 1 < corners.size(); i++) {
            double[] a = corners.get(i), b = corners.get(i + 1);
            double len = distance(a[0], a[1], b[0], b[1]);
            int n = Math.max(1, (int) Math.ceil(len / 50));
            RoadHit hit = nearestRoad((a[0] + b[0]) / 2, (a[1] + b[1]) / 2);
            String road = hit != null && hit.distance <= 150 ? hit.road.name : "";
            int speed = hit != null && hit.distance <= 150 ? Math.min(vehicleSpeed, hit.road.speedLimit) : vehicleSpeed;
            double time = len / (speed / 3.6);
            for (int k = i == 0 ? 0 : 1; k <= n; k++)
                points.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
            int turn = 0;
            String text;
            String onto = road.isEmpty() ? "" : (i == 0 ? " on " : " onto ") + road;
            if (i == 0) {
                text = "Head " + compass(bearing(a[0], a[1], b[0], b[1])) + onto;
            } else {
                double[] p = corners.get(i - 1);
                double delta = (bearing(a[0], a[1], b[0], b[1]) - bearing(p[0], p[1], a[0], a[1]) + 540) % 360 - 180;
                turn = delta > 20 ? 2 : delta < -20 ? -2 : 0;
                text = (turn == 2 ? "Turn right" : turn == -2 ? "Turn left" : "Continue") + onto;
            }
            JsonObject ins = new JsonObject();
            ins.addProperty("distance", round1(len));
            ins.addProperty("duration", round1(time));
            ins.addProperty("road", road);
            ins.addProperty("lat", a[0]);
            ins.addProperty("lon", a[1]);
            ins.addProperty("turn_type", turn);
            ins.addProperty("description", text);
            instructions.add(ins);
            total += len;
            totalTime += time;
            if (len > mainLength) {
                mainLength = len;
                mainRoad = road;
            }
        }
        double[] end = corners.get(corners.size() - 1);
        JsonObject arrive = new JsonObject();
        arrive.addProperty("distance", 0);
        arrive.addProperty("duration", 0);
        arrive.addProperty("road", "");
        arrive.addProperty("lat", end[0]);
        arrive.addProperty("lon", end[1]);
        arrive.addProperty("turn_type", 4);
        arrive.addProperty("description", "Arrive at destination");
        instructions.add(arrive);
        JsonObject r = new JsonObject();
        r.addProperty("geometry", encodePolyline(points));
        r.addProperty("distance", round1(total));
        r.addProperty("distance_text", total >= 1000 ? String.format(Locale.ROOT, "%.1f km", total / 1000) : Math.round(total) + " m");
        r.addProperty("duration", round1(totalTime));
        long minutes = Math.max(1, Math.round(totalTime / 60));
        r.addProperty("duration_text", minutes >= 60 ? (minutes / 60) + " h " + (minutes % 60) + " min" : minutes + " min");
        r.addProperty("description", mainRoad == null || mainRoad.isEmpty() ? "" : "via " + mainRoad);
        r.add("instructions", steps ? instructions : new JsonArray());
        return r;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String compass(double b) {
        String[] names = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};
        return names[(int) Math.round(b / 45) % 8];
    }

    static double[] parseLatLng(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length < 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : Double.valueOf(e.getAsDouble());
    }

    static String firstString(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) return v;
        }
        return null;
    }
}
