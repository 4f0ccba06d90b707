/*
 * Pusher replacement (stubs/server): a small WebSocket server speaking the Pusher protocol v7 that
 * com.pusher:pusher-java-client speaks (ws://host:port/app/<key>?protocol=7): connection_established
 * with a socket_id, subscribe / unsubscribe to public, private-* and presence-* channels (the auth
 * signature must be the one the backend replacement issued at /realtime/api/auth), presence members
 * (subscription_succeeded, member_added, member_removed), client-* events relayed to the other
 * subscribers, ping / pong. The backend replacement publishes its events through publish().
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PusherServer extends WebSocketServer {

    /** The app secret the auth signatures are made with (the key is the one the client connects with). */
    public static final String APP_SECRET = "ixrefen-pusher-replacement-secret";
    public static final String APP_KEY = "YOUR_PUSHER_APP_KEY";

    /** A subscription of one socket to one channel. */
    static class Sub {
        final WebSocket socket;
        final String userId;
        final JsonElement userInfo;

        Sub(WebSocket socket, String userId, JsonElement userInfo) {
            this.socket = socket;
            this.userId = userId;
            this.userInfo = userInfo;
        }
    }

    /** channel -> subscriptions */
    public final Map<String, List<Sub>> channels = new LinkedHashMap<>();
    /** socket -> socket_id */
    private final Map<WebSocket, String> socketIds = new HashMap<>();
    /** every event published or relayed: "channel event data" */
    public final List<String> published = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private int counter = 1000;

    public PusherServer(int port) {
        // The server binds only to the loopback address, so only clients on the same machine can
        // connect, unlike the hosted Pusher service, which clients reach over the network and
        // usually over TLS.
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Pusher replacement did not start");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] h = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The auth answer for a socket joining a channel; channelData null for private channels. */
    public static JsonObject auth(String socketId, String channel, String channelData) {
        String text = socketId + ":" + channel + (channelData == null ? "" : ":" + channelData);
        JsonObject o = new JsonObject();
        o.addProperty("auth", APP_KEY + ":" + sign(text));
        if (channelData != null) o.addProperty("channel_data", channelData);
        return o;
    }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        String socketId = (counter++) + "." + (100000 + (int) (Math.random() * 900000));
        socketIds.put(conn, socketId);
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        send(conn, "pusher:connection_established", null, data.toString());
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (String channel : new ArrayList<>(channels.keySet())) unsubscribe(conn, channel);
        socketIds.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[pusher] " + ex);
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            error(conn, 4200, "Invalid JSON");
            return;
        }
        String event = msg.has("event") ? msg.get("event").getAsString() : "";
        JsonElement dataEl = msg.get("data");
        JsonObject data = null;
        if (dataEl != null && dataEl.isJsonObject()) data = dataEl.getAsJsonObject();
        else if (dataEl != null && dataEl.isJsonPrimitive()) {
            try {
                JsonElement p = JsonParser.parseString(dataEl.getAsString());
                if (p.isJsonObject()) data = p.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
        }
        switch (event) {
            case "pusher:ping":
                send(conn, "pusher:pong", null, "{}");
                return;
            case "pusher:pong":
                return;
            case "pusher:subscribe":
                subscribe(conn, data);
                return;
            case "pusher:unsubscribe":
                if (data != null && data.has("channel")) unsubscribe(conn, data.get("channel").getAsString());
                return;
            default:
                if (event.startsWith("client-")) {
                    relay(conn, msg.has("channel") ? msg.get("channel").getAsString() : null, event,
                            dataEl == null ? "{}" : dataEl.isJsonPrimitive() ? dataEl.getAsString() : dataEl.toString());
                }
        }
    }

    private void subscribe(WebSocket conn, JsonObject data) {
        if (data == null || !data.has("channel")) {
            error(conn, 4200, "subscribe without channel");
            return;
        }
        String channel = data.get("channel").getAsString();
        String socketId = socketIds.get(conn);
        String channelData = data.has("channel_data") && !data.get("channel_data").isJsonNull() ? data.get("channel_data").getAsString() : null;
        boolean presence = channel.startsWith("presence-");
        if (presence || channel.startsWith("private-")) {
            String given = data.has("auth") && !data.get("auth").isJsonNull() ? data.get("auth").getAsString() : "";
            String expected = sign(socketId + ":" + channel + (presence ? ":" + (channelData == null ? "" : channelData) : ""));
            int colon = given.indexOf(':');
            if (colon < 0 || !given.substring(colon + 1).equals(expected)) {
                error(conn, 4009, "Invalid signature for channel " + channel);
                return;
            }
        }
        List<Sub> subs = channels.get(channel);
        if (subs == null) channels.put(channel, subs = new ArrayList<>());
        for (Sub s : subs) if (s.socket == conn) return;
        if (!presence) {
            subs.add(new Sub(conn, null, null));
            send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
            return;
        }
        JsonObject cd = JsonParser.parseString(channelData).getAsJsonObject();
        String userId = cd.get("user_id").getAsString();
        JsonElement userInfo = cd.get("user_info");
        boolean alreadyPresent = false;
        for (Sub s : subs) alreadyPresent |= userId.equals(s.userId);
        subs.add(new Sub(conn, userId, userInfo));
        send(conn, "pusher_internal:subscription_succeeded", channel, presenceData(subs).toString());
        if (!alreadyPresent) {
            JsonObject added = new JsonObject();
            added.addProperty("user_id", userId);
            if (userInfo != null) added.add("user_info", userInfo);
            for (Sub s : subs) if (s.socket != conn) send(s.socket, "pusher_internal:member_added", channel, added.toString());
        }
    }

    private static JsonObject presenceData(List<Sub> subs) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        JsonObject hash = new JsonObject();
        for (Sub s : subs) {
            if (hash.has(s.userId)) continue;
            ids.add(s.userId);
            hash.add(s.userId, s.userInfo == null ? new JsonObject() : s.userInfo);
        }
        JsonObject presence = new JsonObject();
        presence.add("ids", ids);
        presence.add("hash", hash);
        presence.addProperty("count", ids.size());
        JsonObject out = new JsonObject();
        out.add("presence", presence);
        return out;
    }

    private void unsubscribe(WebSocket conn, String channel) {
        List<Sub> subs = channels.get(channel);
        if (subs == null) return;
        Sub gone = null;
        for (Sub s : subs) if (s.socket == conn) gone = s;
        if (gone == null) return;
        subs.remove(gone);
        if (gone.userId != null) {
            boolean still = false;
            for (Sub s : subs) still |= gone.userId.equals(s.userId);
            if (!still) {
                JsonObject removed = new JsonObject();
                removed.addProperty("user_id", gone.userId);
                for (Sub s : subs) send(s.socket, "pusher_internal:member_removed", channel, removed.toString());
            }
        }
        if (subs.isEmpty()) channels.remove(channel);
    }

    private void relay(WebSocket from, String channel, String event, String data) {
        List<Sub> subs = channel == null ? null : channels.get(channel);
        Sub sender = null;
        if (subs != null) for (Sub s : subs) if (s.socket == from) sender = s;
        // Client events are accepted on any subscribed private or presence channel without further
        // setup, unlike Pusher, which rejects them unless client events are enabled in the app's
        // settings.
        if (sender == null || !(channel.startsWith("private-") || channel.startsWith("presence-"))) {
            error(from, 4301, "Client events need a subscribed private or presence channel");
            return;
        }
        published.add(channel + " " + event + " " + data);
        for (Sub s : subs) {
            if (s.socket == from) continue;
            JsonObject m = new JsonObject();
            m.addProperty("event", event);
            m.addProperty("channel", channel);
            m.addProperty("data", data);
            if (sender.userId != null) m.addProperty("user_id", sender.userId);
            s.socket.send(m.toString());
        }
    }

    /** Sends an event to every subscriber of the channel; data is the JSON text of the payload. */
    public synchronized void publish(String channel, String event, String data) {
        // No socket id can be passed to leave a subscriber out, so every subscriber of the channel
        // receives the event, unlike Pusher's trigger API, which accepts an optional socket_id and
        // then skips that connection.
        published.add(channel + " " + event + " " + data);
        List<Sub> subs = channels.get(channel);
        if (subs == null) return;
        for (Sub s : subs) send(s.socket, event, channel, data);
    }

    /** User ids present on a presence channel. */
    public synchronized List<String> members(String channel) {
        List<String> out = new ArrayList<>();
        List<Sub> subs = channels.get(channel);
        if (subs != null) for (Sub s : subs) if (s.userId != null && !out.contains(s.userId)) out.add(s.userId);
        return out;
    }

    private static void send(WebSocket conn, String event, String channel, String data) {
        JsonObject m = new JsonObject();
        m.addProperty("event", event);
        if (channel != null) m.addProperty("channel", channel);
        m.addProperty("data", data);
        if (conn.isOpen()) conn.send(m.toString());
    }

    private static void error(WebSocket conn, int code, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("message", message);
        send(conn, "pusher:error", null, d.toString());
    }
}
