package stubs.live;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.springframework.util.DigestUtils;

/**
 * Small working replacement of the outside live-class server, which can't be had here. It keeps
 * rooms in memory and answers the form posts the course service sends (create-room, edit-room,
 * delete-room, get-room-info, get-room-monitor, enter-room, school-class-play-list) with JSON
 * {"code":1,"data":...}; it refuses with code 0 a wrong SID or safeKey (md5 of its salt +
 * timeStamp) and an unknown classId.
 * Start: java -Dloader.main=stubs.live.LiveClassServer -cp curricula.jar
 * org.springframework.boot.loader.PropertiesLauncher [port] [sid] [salt]
 */
public class LiveClassServer {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;

    private final String sid;

    private final String salt;

    private final AtomicInteger nextClassId = new AtomicInteger(10000);

    private final Map<Integer, Map<String, Object>> rooms = new ConcurrentHashMap<>();

    private final Map<Integer, Map<String, Map<String, Object>>> entrants = new ConcurrentHashMap<>();

    public LiveClassServer(int port, String sid, String salt) throws IOException {
        this.sid = sid;
        this.salt = salt;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        LiveClassServer server = new LiveClassServer(port, args.length > 1 ? args[1] : "YOUR_SID",
                args.length > 2 ? args[2] : "YOUR_SALT_KEY");
        server.start();
        System.out.println("live-class stand-in at " + server.urlPrefix());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the service's live.url-prefix setting points at. */
    public String urlPrefix() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
        byte[] body = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String action, Map<String, String> form) {
        String safeKey = DigestUtils.md5DigestAsHex((salt + form.get("timeStamp")).getBytes(StandardCharsets.UTF_8));
        if (!sid.equals(form.get("SID")) || !safeKey.equals(form.get("safeKey"))) {
            return refuse("wrong SID or safeKey");
        }
        if ("create-room".equals(action)) {
            return ok(createRoom(form));
        }
        Integer classId = parseClassId(form.get("classId"));
        Map<String, Object> room = classId == null ? null : rooms.get(classId);
        if (room == null) {
            return refuse("unknown classId");
        }
        switch (action) {
            case "edit-room":
                for (String key : new String[] {"className", "beginTime", "endTime", "isRecord"}) {
                    if (form.containsKey(key)) {
                        room.put(key, form.get(key));
                    }
                }
                return ok(room);
            case "delete-room":
                rooms.remove(classId);
                entrants.remove(classId);
                return ok(Map.of("classId", classId));
            case "get-room-info":
                return ok(room);
            case "enter-room":
                return ok(enterRoom(classId, form));
            case "get-room-monitor":
                return ok(new ArrayList<>(entrants.get(classId).values()));
            case "school-class-play-list":
                return ok(playbacks(classId, room));
            default:
                return refuse("unknown path " + action);
        }
    }

    private Map<String, Object> createRoom(Map<String, String> form) {
        int classId = nextClassId.incrementAndGet();
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("classId", classId);
        room.put("className", form.get("className"));
        room.put("beginTime", form.get("beginTime"));
        room.put("endTime", form.get("endTime"));
        room.put("isRecord", form.getOrDefault("isRecord", "0"));
        room.put("teacherUuid", form.get("uuid"));
        room.put("teacherRoomUrl", roomUrl(classId, form.get("uuid")));
        rooms.put(classId, room);
        entrants.put(classId, new ConcurrentHashMap<>());
        return Map.of("classId", classId, "teacherRoomUrl", room.get("teacherRoomUrl"));
    }

    private Map<String, Object> enterRoom(int classId, Map<String, String> form) {
        Map<String, Object> entrant = new LinkedHashMap<>();
        for (String key : new String[] {"uuid", "nickName", "role", "avatar"}) {
            entrant.put(key, form.get(key));
        }
        entrants.get(classId).put(String.valueOf(form.get("uuid")), entrant);
        return Map.of("classId", classId, "url", roomUrl(classId, form.get("uuid")));
    }

    /** The playback of a recorded room whose end has passed. */
    private List<Map<String, Object>> playbacks(int classId, Map<String, Object> room) {
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        Object endTime = room.get("endTime");
        if ("1".equals(room.get("isRecord")) && endTime != null && Long.parseLong(endTime.toString()) < now) {
            Map<String, Object> playback = new LinkedHashMap<>();
            playback.put("classId", classId);
            playback.put("className", room.get("className"));
            playback.put("playUrl", urlPrefix() + "playback/" + classId + ".mp4");
            list.add(playback);
        }
        return list;
    }

    private String roomUrl(int classId, String uuid) {
        return urlPrefix() + "room/" + classId + "?uuid=" + uuid;
    }

    private static Integer parseClassId(String classId) {
        return classId != null && classId.matches("\\d{1,9}") ? Integer.valueOf(classId) : null;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", message);
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
