/*
 * Backend replacement (stubs/server): the in-memory state of the small working replacement of the
 * app's backend (users and their tokens, saved places, markers with images, comments, ratings,
 * likes and reports, groups with 6-digit join codes, messages, photos, devices and the request log),
 * and how each entity is written out under the field names of the app's models
 * (data/network/model/**). Tests read it through these public fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    public static class User {
        public long id;
        public String email, username, fullName, fbId, googleId, avatar, cover, status, icon, phone,
                address, birthday, website;
        public Boolean sex;
        public Date createdAt = new Date();
    }

    public static class SavedPlace {
        public long id, userId;
        public String name, address;
        public double lat, lng;
        public Date createdAt = new Date(), updatedAt = new Date();
    }

    public static class Image {
        public long id, markerId, userId;
        public String url, title;
        public Date createdAt = new Date();
    }

    public static class Comment {
        public long id, markerId, userId;
        public String content, imageUrl;
        public Date createdAt = new Date();
    }

    public static class Marker {
        public long id, userId;
        public int typeId;
        public String code, typeName, name, address, number, street, district, province, infoReview,
                phone, lookType, lookLike, iconUrl, iconBgColor, status = "active";
        public double lat, lng;
        public int movingSpeed;
        public Double openHour, closeHour;
        public boolean allOfDay;
        public List<String> forVehicleTypes = new ArrayList<>();
        public Date createdAt = new Date(), updatedAt = new Date();
        public final List<Image> images = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Map<Long, Integer> ratings = new LinkedHashMap<>();
        public final Set<Long> likes = new LinkedHashSet<>();
        public final Set<Long> dislikes = new LinkedHashSet<>();
        public final List<Integer> speedAnswers = new ArrayList<>();
        /** The request it was added with (traffic fields: jam status, prices, start/end points...). */
        public JsonObject request = new JsonObject();

        public float ratingPoint() {
            if (ratings.isEmpty()) return 0f;
            double sum = 0;
            for (int r : ratings.values()) sum += r;
            return (float) (sum / ratings.size());
        }
    }

    public static class Report {
        public long id, userId;
        public String markerId, type;
        public JsonObject body;
        public Date createdAt = new Date();
    }

    public static class Group {
        public long id, ownerId;
        public String name, avatar, description;
        public boolean isPrivate, autoRemove;
        public int code, removeAfter;
        public Date createdAt = new Date(), removeAt;
        /** member user id -> time joined, in joining order */
        public final Map<Long, Date> members = new LinkedHashMap<>();
    }

    public static class Message {
        public long id, fromUserId;
        public Long groupId, toUserId;
        public String content, image, markerId;
        public List<Double> lngLat;
        public Date createdAt = new Date();
    }

    public static class Photo {
        public String alias, contentType;
        public long userId;
        public byte[] bytes;
        public boolean profileVisit;
        public Date createdAt = new Date();

        public String url() {
            return PHOTO_URL_PREFIX + alias;
        }
    }

    public static class Device {
        public String uuid, phone, status;
        public long userId;
        public double lat, lng, speed;
        public boolean sharing, sharingOnlyGroup, sos;
        public long delayTimeUpdate;
        public Date sosAt, updatedAt = new Date();
    }

    /** How uploaded photos are named to the app; the backend serves the bytes back at this URL. */
    public static final String PHOTO_URL_PREFIX = "http://photos.mapservice.example/graph/photo.php?src=/photos/";

    public final Map<Long, User> users = new LinkedHashMap<>();
    /** access token -> user id */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** "fb:" / "google:" + sign-in token -> user id */
    public final Map<String, Long> identities = new LinkedHashMap<>();
    public final Map<Long, SavedPlace> savedPlaces = new LinkedHashMap<>();
    public final Map<Long, Marker> markers = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** alias (file name) -> photo */
    public final Map<String, Photo> photos = new LinkedHashMap<>();
    /** device uuid -> last pushed location */
    public final Map<String, Device> devices = new LinkedHashMap<>();
    /** bodies of POST client/log */
    public final List<JsonObject> requestLog = new ArrayList<>();
    /** bodies of POST client/tracking */
    public final List<JsonObject> tracking = new ArrayList<>();
    /** bodies of POST maps/api/PushAnswer */
    public final List<JsonObject> pushAnswers = new ArrayList<>();
    /** bodies of POST question/api/speedanswer */
    public final List<JsonObject> speedAnswers = new ArrayList<>();
    /** every request served: "METHOD /label/path" */
    public final List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();

    private long nextId = 1;
    final Random random = new Random();

    public synchronized long newId() {
        return nextId++;
    }

    public static String date(Date d) {
        return d == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(d);
    }

    public synchronized int newGroupCode() {
        while (true) {
            int code = 100000 + random.nextInt(900000);
            boolean used = false;
            for (Group g : groups.values()) used |= g.code == code;
            if (!used) return code;
        }
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public List<Group> groupsOf(long userId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.containsKey(userId)) out.add(g);
        return out;
    }

    public List<Device> devicesOf(long userId) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (d.userId == userId) out.add(d);
        return out;
    }

    // ---- JSON under the app's model names ----

    public JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("username", u.username);
        o.addProperty("full_name", u.fullName);
        o.addProperty("fbId", u.fbId);
        o.addProperty("googleId", u.googleId);
        int stars = 0, likes = 0, ratings = 0, fund = 0;
        for (Marker m : markers.values()) {
            if (m.userId != u.id) continue;
            fund++;
            likes += m.likes.size();
            for (int r : m.ratings.values()) { stars += r; ratings++; }
        }
        o.addProperty("total_star", String.valueOf(stars));
        o.addProperty("total_like", String.valueOf(likes));
        o.addProperty("avatar", orEmpty(u.avatar));
        o.addProperty("fund", String.valueOf(fund));
        o.addProperty("status", orEmpty(u.status));
        o.addProperty("icon", u.icon);
        o.addProperty("phone", u.phone);
        o.addProperty("cover", orEmpty(u.cover));
        o.addProperty("address", u.address);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("website", u.website);
        JsonArray devs = new JsonArray();
        for (Device d : devicesOf(u.id)) devs.add(deviceJson(d));
        o.add("devices", devs);
        return o;
    }

    /** The real server sends a user's unset avatar, cover and status as "" (the app calls equals/replace on them). */
    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public JsonObject deviceJson(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", d.uuid);
        o.add("latlng", pair(d.lat, d.lng));
        o.addProperty("sos", d.sos);
        o.addProperty("sos_at", date(d.sosAt));
        o.addProperty("updated_at", date(d.updatedAt));
        return o;
    }

    /** A device as RealtimeDevice (client/devices): the device and who carries it. */
    public JsonObject realtimeDeviceJson(Device d) {
        JsonObject o = deviceJson(d);
        User u = users.get(d.userId);
        o.addProperty("id", d.userId);
        o.addProperty("user_id", d.userId);
        o.addProperty("icon", u == null ? null : u.avatar);
        o.addProperty("avatar", u == null ? null : u.avatar);
        o.addProperty("user_full_name", u == null ? null : u.fullName);
        o.addProperty("status", d.status != null ? d.status : u == null ? null : u.status);
        o.addProperty("phone", d.phone != null ? d.phone : u == null ? null : u.phone);
        o.addProperty("speed", d.speed);
        o.addProperty("sharing", d.sharing);
        o.addProperty("sharingOnlyGroup", d.sharingOnlyGroup);
        return o;
    }

    /** A device as MemberRealTime (Pusher update-location). */
    public JsonObject memberRealTimeJson(Device d) {
        JsonObject o = new JsonObject();
        User u = users.get(d.userId);
        o.addProperty("uuid", d.uuid);
        o.addProperty("user_id", d.userId);
        o.addProperty("description", u == null ? null : u.status);
        o.addProperty("avatar", u == null ? null : u.avatar);
        o.addProperty("phone", d.phone);
        o.addProperty("delayTimeUpdate", d.delayTimeUpdate);
        o.addProperty("sharing", d.sharing);
        o.addProperty("sharingOnlyGroup", d.sharingOnlyGroup);
        o.addProperty("sos", d.sos);
        o.addProperty("name", u == null ? null : u.fullName);
        o.addProperty("status", d.status);
        o.add("lat_lng", pair(d.lat, d.lng));
        return o;
    }

    public JsonObject savedPlaceJson(SavedPlace p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("user_id", p.userId);
        o.addProperty("name", p.name);
        o.add("lng_lat", pair(p.lng, p.lat));
        o.addProperty("address", p.address);
        o.addProperty("created_at", date(p.createdAt));
        o.addProperty("updated_at", date(p.updatedAt));
        return o;
    }

    public JsonObject myMarkerJson(Marker m) {
        JsonObject o = new JsonObject();
        User u = users.get(m.userId);
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("name", m.name);
        o.addProperty("marker_type_code", m.code);
        o.addProperty("marker_type_id", m.typeId);
        o.addProperty("user_id", m.userId);
        o.addProperty("user_name", u == null ? null : u.username);
        addScores(o, m);
        o.add("lng_lat", pair(m.lng, m.lat));
        o.addProperty("marker_type_name", m.typeName);
        o.addProperty("user_full_name", u == null ? null : u.fullName);
        o.addProperty("user_email", u == null ? null : u.email);
        o.addProperty("look_type", m.lookType);
        o.addProperty("moving_speed", m.movingSpeed);
        o.addProperty("foursquare_cats", (String) null);
        o.addProperty("foursquare_icons", (String) null);
        o.addProperty("icon_url", m.iconUrl);
        o.addProperty("icon_bg_corlor", m.iconBgColor);
        JsonArray vt = new JsonArray();
        for (String v : m.forVehicleTypes) vt.add(v);
        o.add("for_vehicle_types", vt);
        return o;
    }

    /** Likes, dislikes and the mean rating of a marker, as both marker models name them. */
    static void addScores(JsonObject o, Marker m) {
        o.addProperty("like_count", m.likes.size());
        o.addProperty("dislike_count", m.dislikes.size());
        o.addProperty("rating_point", m.ratingPoint());
        o.addProperty("count_rating", m.ratings.size());
    }

    public JsonObject markerDetailsJson(Marker m) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", m.id);
        o.addProperty("foursquare_id", (String) null);
        addScores(o, m);
        o.addProperty("name", m.name);
        o.addProperty("created_at", date(m.createdAt));
        o.addProperty("updated_at", date(m.updatedAt));
        o.addProperty("status", m.status);
        o.addProperty("user_id", m.userId);
        o.addProperty("marker_type_id", m.typeId);
        JsonObject type = new JsonObject();
        type.addProperty("name", m.typeName);
        type.addProperty("code", m.code);
        type.addProperty("id", m.typeId);
        o.add("type", type);
        JsonObject desc = new JsonObject();
        desc.addProperty("address", m.address);
        desc.addProperty("number", m.number);
        desc.addProperty("street", m.street);
        desc.addProperty("district", m.district);
        desc.addProperty("province", m.province);
        desc.addProperty("info_review", m.infoReview);
        desc.addProperty("updated_at", date(m.updatedAt));
        desc.addProperty("phone", m.phone == null || m.phone.isEmpty() ? null : m.phone);
        o.add("description", desc);
        User u = users.get(m.userId);
        o.add("user", u == null ? JsonNull.INSTANCE : userJson(u));
        JsonArray imgs = new JsonArray();
        for (Image i : m.images) {
            JsonObject io = new JsonObject();
            io.addProperty("image_url", i.url);
            io.addProperty("id", i.id);
            io.addProperty("image_title", i.title);
            imgs.add(io);
        }
        o.add("image", imgs);
        o.addProperty("comment_total", m.comments.size());
        JsonArray comments = new JsonArray();
        for (int i = m.comments.size() - 1; i >= 0; i--) {
            Comment c = m.comments.get(i);
            JsonObject co = new JsonObject();
            co.addProperty("id", c.id);
            co.addProperty("content", c.content);
            User cu = users.get(c.userId);
            JsonObject cuo = new JsonObject();
            if (cu != null) {
                cuo.addProperty("Avatar", cu.avatar);
                cuo.addProperty("Full_Name", cu.fullName);
                cuo.addProperty("Phone", cu.phone);
                cuo.addProperty("Cover", cu.cover);
                cuo.addProperty("Icon", cu.icon);
                cuo.addProperty("Status", cu.status);
            }
            co.add("user", cuo);
            comments.add(co);
        }
        o.add("comment", comments);
        JsonArray ll = new JsonArray();
        ll.add(String.valueOf(m.lng));
        ll.add(String.valueOf(m.lat));
        o.add("lng_lat", ll);
        return o;
    }

    public JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("marker_id", c.markerId);
        o.addProperty("user_id", c.userId);
        User u = users.get(c.userId);
        JsonObject uo = new JsonObject();
        if (u != null) {
            uo.addProperty("email", u.email);
            uo.addProperty("full_name", u.fullName);
            uo.addProperty("avatar", u.avatar);
        }
        o.add("user", uo);
        o.addProperty("image_url", c.imageUrl);
        o.addProperty("content", c.content);
        o.addProperty("created_at", date(c.createdAt));
        o.addProperty("foursquare_user", (String) null);
        return o;
    }

    public JsonObject imageJson(Image i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("marker_id", i.markerId);
        o.addProperty("image_url", i.url);
        o.addProperty("image_title", i.title);
        o.addProperty("created_at", date(i.createdAt));
        return o;
    }

    /** GroupInfo; the join code only for members (or for public groups). */
    public JsonObject groupJson(Group g, long viewerId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("auto_remove", g.autoRemove);
        o.addProperty("avatar", g.avatar);
        o.addProperty("created_at", date(g.createdAt));
        o.addProperty("remove_at", date(g.removeAt));
        o.addProperty("description", g.description);
        o.addProperty("is_private", g.isPrivate);
        o.addProperty("user_create", g.ownerId);
        o.addProperty("name", g.name);
        if (!g.isPrivate || g.members.containsKey(viewerId)) o.addProperty("code", g.code);
        o.addProperty("remove_after", g.removeAfter);
        o.addProperty("member_count", g.members.size());
        return o;
    }

    public JsonObject messageJson(Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("send_from", m.fromUserId);
        addUserNameAvatar(o, m.fromUserId);
        o.addProperty("created_at", date(m.createdAt));
        o.addProperty("content", m.content);
        o.addProperty("marker_id", m.markerId);
        if (m.lngLat != null) {
            JsonArray a = new JsonArray();
            for (Double d : m.lngLat) a.add(d);
            o.add("lng_lat", a);
        }
        o.addProperty("image", m.image);
        o.addProperty("status", true);
        if (m.groupId != null) o.addProperty("send_to_group", m.groupId);
        if (m.toUserId != null) o.addProperty("send_to", m.toUserId);
        return o;
    }

    /** OnJoinedResponse / OnLeavedResponse */
    public JsonObject memberEventJson(long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        addUserNameAvatar(o, userId);
        return o;
    }

    /** A message's sender or a member event's user, as user_name / user_avatar. */
    void addUserNameAvatar(JsonObject o, long userId) {
        User u = users.get(userId);
        o.addProperty("user_name", u == null ? null : u.fullName);
        o.addProperty("user_avatar", u == null ? null : u.avatar);
    }

    public JsonObject photoJson(Photo p) {
        JsonObject o = new JsonObject();
        o.addProperty("url", p.url());
        o.addProperty("alias", p.alias);
        o.addProperty("user_id", p.userId);
        o.addProperty("created_at", date(p.createdAt));
        return o;
    }

    static JsonArray pair(double a, double b) {
        JsonArray arr = new JsonArray();
        arr.add(a);
        arr.add(b);
        return arr;
    }
}
